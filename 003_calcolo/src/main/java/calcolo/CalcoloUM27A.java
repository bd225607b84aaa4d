/*
 * Feeds a calculation for eight homogeneous groups through the Calcolo parent, exposing two
 * Vectors of Doubles whose meaning lies in element position. It also overrides the no-argument
 * getClustersTerritoriali. getAD adds a worker count with a floor of 1, unit sums, three flags
 * that can be 1 only when exactly one unit is compiled, and plain D fields. getRegressione clamps
 * revenue, breaks down costs, builds a logarithmic value-added term, and weights revenue or that
 * term by the share of units in territorial clusters. Exceptions are logged and the partly built
 * Vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUM27A extends Calcolo {


  public CalcoloUM27A(Hashtable inputVars) 
  {
    super(inputVars);
  }

  public String[] getDescrizioniGruppiOmogenei(){
    String[] str = { "Punti vendita localizzati su area pubblica",
                     "Punti vendita localizzati in supermercati o ipermercati",
                     "Punti vendita di frutta, verdura e prodotti confezionati",
                     "Punti vendita tradizionali",
                     "Punti vendita con assortimento ampio",
                     "Punti vendita con apertura stagionale",
                     "Punti vendita di medie dimensioni",
                     "Punti vendita di grandi dimensioni"};


    return str;
  }



  public Vector getAD()
  {
    Vector ad = new Vector();
    try
    {
      NumeroAddetti n = NumeroAddetti.getInstance(1.0);

      double noAddettiFormula5;
      // Both branches apply a floor of 1.0; only the formula differs.
      if(isCodFisc())
      {
        noAddettiFormula5 = n.calcola(n.FORMULA_3,getPosizione());
        if(noAddettiFormula5<1)
          ad.addElement(new Double(1.0));
        else
          ad.addElement(new Double(noAddettiFormula5));
      }else
      {
        noAddettiFormula5 = n.calcola(n.FORMULA_8,getPosizione());
        if(noAddettiFormula5<1)
          ad.addElement(new Double(1.0));
        else
          ad.addElement(new Double(noAddettiFormula5));
      }

      ad.addElement(new Double(getSommaUnitaLocali("B00401")));
      
      // The sum of B00501 over units plus the sum of B13101.
      ad.addElement(new Double(getSommaUnitaLocali("B00501")+getSommaUnitaLocali("B13101")));
     
     double numUnitaLoc = getUnitaLocaliCompilate(new String[]{"B00401"});
          // The three flags read section 0 only, and each is 1 only when exactly one unit with
          // B00401 is compiled. This first flag also needs B00901 in (0, 186] and B01101 equal to
          // 1 or 2: B00901 = 150 with B01101 = 2 gives 1, while B00901 = 200 gives 0.
          if(numUnitaLoc==1 && getDoubleValueQuadroMultiplo("B00901",0)>0 && getDoubleValueQuadroMultiplo("B00901",0)<=186 && (getDoubleValueQuadroMultiplo("B01101",0)==1||getDoubleValueQuadroMultiplo("B01101",0)==2))
        	 ad.addElement(new Double(1));
          else
        	  ad.addElement(new Double(0));
          
          // The key is read with the literal suffix shown, and the flag is 1 only when the value
          // is exactly 1.
          if(numUnitaLoc==1 && getDoubleValueQuadroMultiplo("B01201 (nuova variabile)",0)==1)
        	  ad.addElement(new Double(1));
          else
        	  ad.addElement(new Double(0));
          
          
          if(numUnitaLoc==1 && getDoubleValueQuadroMultiplo("B13B (nuova variabile)",0)==1 )
        	  ad.addElement(new Double(1));
          else
        	  ad.addElement(new Double(0));
          
            
      ad.addElement(new Double(getDoubleValue("D00301")));
      
      ad.addElement(new Double(getDoubleValue("D00401")));
      
      ad.addElement(new Double(getDoubleValue("D00501")));
      
      ad.addElement(new Double(getDoubleValue("D00601")));
      
      ad.addElement(new Double(getDoubleValue("D00701")));
      
      ad.addElement(new Double(getDoubleValue("D00801")));
      
      

    }
    catch(Exception e)
    {
      MetodiUtili.logEccezioni(e);
    }
      return ad;
    }


                    
    public Vector getRegressione()
    {
      Vector regressori = new Vector();
      try
      {
        double ric_tot =0;
        double abbattF12 = CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
        double beniStrumentaliMax=0;
        
        // terrCoerenza is set from getCluster over B00401 units before impostaTerrPonderata
        // receives the territorial counts.
        terrCoerenza = getCluster("comtr.txt", new String[]{"B00401"},false,false,1, 4);
        String[] bflussi = { "B00401"};
        double unitaLocali[]  = getClustersTerritoriali("comtr.txt", bflussi,false,false);
        impostaTerrPonderata(unitaLocali);    
 
        ric_tot = CalcoliUtili.getCvProd(getPosizione())+
		    	CalcoliUtili.getEsistenzeUltraArt93(getPosizione())-
		    	CalcoliUtili.getRimanenzeUltraArt93(getPosizione());
        
        // Negative revenue is clamped to 0 before any regressor uses it.
        if(ric_tot<0)
        	ric_tot=0.0;

        regressori.addElement(new Double(ric_tot));

	    double costoGoodArt = CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
	    regressori.addElement(new Double(costoGoodArt));

	    double costoServiziArt = CalcoliUtili.getAltriCostiServizi(getPosizione());
	    regressori.addElement(new Double(costoServiziArt));

	    double canoneTot = CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione());
	    regressori.addElement(new Double(canoneTot));

	    // Here costoProdotti covers services and rent only; goods purchases are added to it
	    // separately for element 5.
	    double costoProdotti = costoServiziArt + canoneTot;
	    regressori.addElement(new Double(costoProdotti));

	    regressori.addElement(new Double(costoGoodArt + costoProdotti));

        // Value added sums revenue, all three costs and abbattF12. The +10 keeps the logarithm at
        // 1.0 when all of them are zero.
        double valAggiunto = ric_tot+costoGoodArt+costoProdotti+abbattF12;
        
        double logValAggiunto = Math.log10(valAggiunto+10);
        regressori.addElement(new Double(logValAggiunto));

        regressori.addElement(new Double(abbattF12));
                    
        beniStrumentaliMax = Math.max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()),0.0);
        regressori.addElement(new Double(beniStrumentaliMax));
        
	    double collaboratori = getColNew(3);
		regressori.addElement(new Double(collaboratori));
		
		double soci = getSociNew(3);
		regressori.addElement(new Double(soci));

		regressori.addElement(new Double(collaboratori + soci));

		// Revenue capped at 25000: 40000 gives 25000, and 10000 stays 10000.
		regressori.addElement(new Double(Math.min(ric_tot, 25000.0)));

		// D00401 and D00701 act as percentages of revenue: values of 30 and 20 keep half of it.
		double ricQuotaD004D007 = ric_tot*(getDoubleValue("D00401")+getDoubleValue("D00701"))/100;
		regressori.addElement(new Double(ricQuotaD004D007));

		double ricaviArt85ab = CalcoliUtili.getRicaviArt85ab(getPosizione());
		// D01301 is turned into a fraction of ricaviArt85ab, capped at 1. When ricaviArt85ab is
		// zero or negative the element is 0. Example: D01301 = 5000 with ricaviArt85ab = 20000
		// keeps a quarter of the revenue.
		if(ricaviArt85ab>0)
		{
			double ricQuotaD013 = ric_tot*Math.min(1.0, getDoubleValue("D01301")/ricaviArt85ab);
			regressori.addElement(new Double(ricQuotaD013));
		}
		else
		{
			regressori.addElement(new Double(0));
		}

		// The three percentages are read under keys that carry the literal suffix shown.
		double ricQuotaD014D016 = ric_tot*(getDoubleValue("D01401 (nuova variabile)")+getDoubleValue("D01501 (nuova variabile)")
				+getDoubleValue("D01601 (nuova variabile)"))/100;
		regressori.addElement(new Double(ricQuotaD014D016));

		// Per-unit average of the municipal differential, rounded to 4 decimals by roundSas8
		// before scaling revenue; a zero unit sum gives 0.
		double ricDiffCanone = getSommaUnitaLocali("B00401")<=0 ? 0 : ric_tot*CalcoliUtili.roundSas8(getProdottoDifferenzialiComunali(IConstMotore.FILE_DIFFERENZIALI_COMUNALE_CANONE_AFFITTO_LOCALI,
				"B00101", new String[]{"B00401"}, "B00401")/getSommaUnitaLocali("B00401"), 4);
		regressori.addElement(new Double(ricDiffCanone));

		double sommaUnitaLocali = getSommaUnitaLocali("B00401");
		// Revenue scaled by the share of B00401 units that getSommaUnitaLocaliTerritoriale returns
		// for the bounds 3 and 5; a zero or negative total gives 0.
		double ricTerr35 = (sommaUnitaLocali>0 ? ric_tot*(getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 3, 5)/sommaUnitaLocali) : 0);
		regressori.addElement(new Double(ricTerr35));

		// The same share computation with the bounds 1 and 4, applied to the logarithmic term.
		double logTerr14 = (sommaUnitaLocali>0 ? logValAggiunto*(getSommaUnitaLocaliTerritoriale("comtr.txt", "B00401", 1, 4)/sommaUnitaLocali) : 0);
		regressori.addElement(new Double(logTerr14));

    }
    catch(Exception e){
            MetodiUtili.logEccezioni(e);
    }
    return regressori;
  }

  
	/**
	 * Counts units per cluster on the first call and caches the array in clustersTerritoriali, so
	 * later calls return the cached counts without reading the sections again. If an exception
	 * occurs before the assignment, the field is returned as it stands, which is null unless it
	 * was already set.
	 */
	@Override
	public double[] getClustersTerritoriali()
	{
		try
		{
			if(clustersTerritoriali==null)
			{
				
				String regionePrec = "";
				double numAreaA = 0;
				double numAreaB = 0;
				double numAreaC = 0;
				double numAreaA2 = 0;
				double numAreaB2 = 0;
				double numAreaC2 = 0;
				double numAreaC3 = 0;

				// conta, per ogni cluster territoriale (1..7), le unita' locali con B00401 valorizzato
				int nr = getNumeroQuadriMultipli();
				for(int quadro=0;quadro<nr;quadro++)
				{
					String comune = getStringValueQuadroMultiplo("B00101",quadro);

					// Only sections with a non-blank B00101 and a positive B00401 are counted.
					if(comune!="" && !comune.trim().equals("") && getDoubleValueQuadroMultiplo("B00401",quadro)>0)
					{
						// A cluster outside 1 to 7 is counted in no slot.
						int cluster = getClusterTerritoriale("comtr.txt",comune,0);
						numAreaA = (cluster==1 ? numAreaA+1:numAreaA);
						numAreaB = (cluster==2 ? numAreaB+1:numAreaB);
						numAreaC = (cluster==3 ? numAreaC+1:numAreaC);
						numAreaA2 = (cluster==4 ? numAreaA2+1:numAreaA2);
						numAreaB2 = (cluster==5 ? numAreaB2+1:numAreaB2);
						numAreaC2 = (cluster==6 ? numAreaC2+1:numAreaC2);
						numAreaC3 = (cluster==7 ? numAreaC3+1:numAreaC3);
						
					}
				}

				// Slot order follows the cluster numbers, so index = cluster − 1.
				clustersTerritoriali = new double[]{ numAreaA, numAreaB, numAreaC, numAreaA2, numAreaB2, numAreaC2 , numAreaC3 };
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return clustersTerritoriali;
	}

}
