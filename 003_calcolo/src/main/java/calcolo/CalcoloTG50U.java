/*
 * Builds the TG50U input vectors for the parent Calcolo. getAD turns the A and C fields, plus
 * D00101, into a long positional vector in which most amount fields are weighted by their
 * percentage and followed by that percentage. getRegressione first looks up three territorial
 * cluster codes, stores each in the model and registers it with addTerr, then builds the
 * regression vector. Its last three slots read slot 7 back by position, so they depend on the
 * order of the earlier addElement calls. Exceptions in either vector method are logged and the
 * partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG50U extends Calcolo
{

  /**
   * Keeps no state; the table goes to Calcolo, whose getters the methods below use.
   */
  public CalcoloTG50U(Hashtable hashtable)
  {
    super(hashtable);
  }
  
  /**
   * A new 33-entry array on each call; index i is the label of group i.
   */
  public String[] getDescrizioniGruppiOmogenei()
  {
    String descrizione[] = new String[33];
    descrizione[0] = "Imprese specializzate in lavori di muratura";
    descrizione[1] = "Imprese che svolgono lavori diversi di completamento di edifici di nuova costruzione";
    descrizione[2] = "Imprese specializzate in lavori di pavimentazione stradale";
    descrizione[3] = "Imprese specializzate nei rivestimenti in opera incerta/selciati";
    descrizione[4] = "Imprese specializzate in intonaci premiscelati";
    descrizione[5] = "Imprese specializzate nei rivestimenti in ceramica e cotto";
    descrizione[6] = "Imprese specializzate nella posa in opera di vetrate e specchi";
    descrizione[7] = "Imprese con offerta diversificata di piccole dimensioni";
    descrizione[8] = "Imprese specializzate in rivestimenti e nella levigatura di pavimenti";
    descrizione[9] = "Imprese che eseguono lavori di pavimentazione stradale e altri lavori edili";
    descrizione[10] = "Imprese che eseguono lavori diversi di completamento di edifici in sub-appalto";
    descrizione[11] = "Imprese operanti nell'ambito dell'edilizia pubblica";
    descrizione[12] = "Imprese specializzate in intonacatura";
    descrizione[13] = "Imprese specializzate nei rivestimenti in ceramica, cotto, marmo e pietra";
    descrizione[14] = "Imprese specializzate in posa in opera del cartongesso e controsoffittatura";
    descrizione[15] = "Imprese di dimensioni medio-grandi";
    descrizione[16] = "Imprese operanti nei comparti pubblico e privato";
    descrizione[17] = "Imprese specializzate nella posa in opera di parquet";
    descrizione[18] = "Imprese specializzate in tinteggiatura e verniciatura operanti prevalentemente nell'ambito delle nuove costruzioni private";
    descrizione[19] = "Imprese di piccole dimensioni operanti in appalto pubblico";
    descrizione[20] = "Imprese specializzate in intonaci civili e per esterni";
    descrizione[21] = "Imprese specializzate in lavori di muratura operanti in sub-appalto";
    descrizione[22] = "Imprese di grandi dimensioni";
    descrizione[23] = "Imprese specializzate nella levigatura di pavimenti";
    descrizione[24] = "Imprese specializzate nella costruzione di sottofondi per pavimenti";
    descrizione[25] = "Imprese di grandi dimensioni operanti in appalto pubblico";
    descrizione[26] = "Imprese che svolgono lavori diversi di completamento di edifici nell'ambito della riqualificazione e recupero";
    descrizione[27] = "Imprese specializzate nei rivestimenti in marmo e pietra";
    descrizione[28] = "Imprese specializzate nei rivestimenti in linoleum e moquette";
    descrizione[29] = "Imprese specializzate in impermeabilizzazione e coibentazione";
    descrizione[30] = "Imprese che affidano prevalentemente la realizzazione dei lavori a terzi";
    descrizione[31] = "Imprese specializzate in tinteggiatura e verniciatura operanti nell'ambito della riqualificazione e recupero";
    descrizione[32] = "Imprese specializzate nella installazione e manutenzione di grondaie";
    return descrizione;
  }
 
 	/**
 	 * Slot 0 is the plain sum of A001 to A008 and slot 1 the local-unit sum of B00301; the C
 	 * fields follow in the order written, which is not always the numeric order of their codes.
 	 */
 	public Vector getAD()
	{
		Vector ris = new Vector();

		double value = 0;
    try
    {
      // somma dei campi A001..A008
      value = getDoubleValue("A00101") + getDoubleValue("A00201") +

          getDoubleValue("A00301") +
          getDoubleValue("A00401") + getDoubleValue("A00501") +
          getDoubleValue("A00601") +
          getDoubleValue("A00701") + getDoubleValue("A00801");
      ris.addElement(new Double(value));

      value = getSommaUnitaLocali("B00301");
      ris.addElement(new Double(value));

      // importo pesato per la percentuale
      value = getDoubleValue("C00101") * (getDoubleValue("C00102") / 100);
      // Weighted pairs follow one pattern: amount times percentage / 100, then the percentage
      // itself in the next slot. E.g. C00101 = 1000 and C00102 = 40 give 400, then 40.
      ris.addElement(new Double(value));

      value = getDoubleValue("C00102");
      ris.addElement(new Double(value));

      value = getDoubleValue("C00202");
      ris.addElement(new Double(value));

      // Two percentage columns share one slot: C00302 = 10 and C00402 = 15 store 25.
      value = getDoubleValue("C00302") + getDoubleValue("C00402");
      ris.addElement(new Double(value));

      value = getDoubleValue("C00501") * (getDoubleValue("C00502") / 100);
      ris.addElement(new Double(value));

      value = getDoubleValue("C00502");
      ris.addElement(new Double(value));

      value = getDoubleValue("C00601") * (getDoubleValue("C00602") / 100);
      ris.addElement(new Double(value));
      value = getDoubleValue("C00602");
      ris.addElement(new Double(value));

      value = getDoubleValue("C00702") + getDoubleValue("C00802");
      ris.addElement(new Double(value));

      value = getDoubleValue("C00902");
      ris.addElement(new Double(value));

      value = getDoubleValue("C01002");
      ris.addElement(new Double(value));

	    	  value = getDoubleValue("C01101") * (getDoubleValue("C01102") / 100);
	  	      ris.addElement(new Double(value));
	  	      value = getDoubleValue("C01102");
	  	      ris.addElement(new Double(value));	  

        value = getDoubleValue("C01201") * (getDoubleValue("C01202") / 100);
        ris.addElement(new Double(value));
        value = getDoubleValue("C01202");
        ris.addElement(new Double(value));

            value = getDoubleValue("C01301") * (getDoubleValue("C01302") / 100);
            ris.addElement(new Double(value));
            value = getDoubleValue("C01302");
            ris.addElement(new Double(value));

                value = getDoubleValue("C01401") * (getDoubleValue("C01402") / 100);
                ris.addElement(new Double(value));
                value = getDoubleValue("C01402");
                ris.addElement(new Double(value));

                value = getDoubleValue("C01501") * (getDoubleValue("C01502") / 100);
              ris.addElement(new Double(value));
                value = getDoubleValue("C01502");
                ris.addElement(new Double(value));

                    // C01702 sits before the C016/C018 pair; slot position, not field code,
                    // defines each value.
                    value = getDoubleValue("C01702");
                    ris.addElement(new Double(value));

                   // Two weighted amounts share one slot and their percentages share the next:
                   // C01601 = 200 at 50 and C01801 = 100 at 20 give 120, then 70.
                   value = getDoubleValue("C01601") * (getDoubleValue("C01602") / 100) + getDoubleValue("C01801") * (getDoubleValue("C01802") / 100);
                    ris.addElement(new Double(value));
                    
                    	 value =  getDoubleValue("C01602") + getDoubleValue("C01802");
                    	ris.addElement(new Double(value));
                    	
                      value = getDoubleValue("C01901") * (getDoubleValue("C01902") / 100);
                      ris.addElement(new Double(value));
                      value = getDoubleValue("C01902");
                      ris.addElement(new Double(value));              

                        value = getDoubleValue("C02102");
                        ris.addElement(new Double(value));

                        value = getDoubleValue("C02202");
                        ris.addElement(new Double(value));

                            value = getDoubleValue("C02302");
                            ris.addElement(new Double(value));

                    // C02002 and C02402 are added together and stored after C02302.
                    value = getDoubleValue("C02002") + getDoubleValue("C02402");
                    ris.addElement(new Double(value));

                       value = getDoubleValue("C02601") * (getDoubleValue("C02602") / 100);
                       ris.addElement(new Double( value));
                       value = getDoubleValue("C02602");
                       ris.addElement(new Double(value));

                    value = getDoubleValue("C02701");
                    ris.addElement(new Double(value));

                    value = getDoubleValue("C02801");
                    ris.addElement(new Double(value));

					value = getDoubleValue("C02901");
					ris.addElement(new Double(value));

					value = getDoubleValue("C03001");
					ris.addElement(new Double(value));

					value = getDoubleValue("C03101");
					ris.addElement(new Double(value));

					// C03201 × C04201 / 100 passes through the inherited round before storage;
					// C04201 is also stored raw a few slots later.
					value = round(getDoubleValue("C03201") * getDoubleValue("C04201") / 100);
					ris.addElement(new Double(value));

					value = getDoubleValue("C03301");
					ris.addElement(new Double(value));

					value = getDoubleValue("C03401") + getDoubleValue("C03601");
					ris.addElement(new Double(value));                  

						// Four C fields collapse into a single slot.
						value = getDoubleValue("C03501") +
									getDoubleValue("C03701") +
									getDoubleValue("C03901") +
									getDoubleValue("C04101");
						ris.addElement(new Double(value));                  

						value = getDoubleValue("C04201");
						ris.addElement(new Double(value));

						value = getDoubleValue("C04901");
					      ris.addElement(new Double(value));

					      value = getDoubleValue("C05001");
					      ris.addElement(new Double(value));

					      value = getDoubleValue("C05101");
					      ris.addElement(new Double(value));

					      value = getDoubleValue("D00101");
					      ris.addElement(new Double(value));

		}
    catch (Exception e)
    {
      // Only logged, so callers can receive fewer slots than the full list above.
      MetodiUtili.logEccezioni(e);
    }
    return ris;
  }
  	/**
  	 * Slot order is 0 apT, 1 getColNew(1), 2 getSociNew(1), 3 getSociFam(1), 4 spese, 5 beni, 6
  	 * appp, 7 log10(beni), then three area terms. The area terms rely on slot 7 staying at index
  	 * 7.
  	 */
  	public Vector getRegressione()
	{
		Vector ris = new Vector();

		try
		{


			/*
			 * <BR>Valore dei BENI STRUMENTALI
			 */			
			double beni = CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",this.getPosizione());
						
			/*
			 * <BR>Calcoli cluster						
			 */
			
            double comune = getClusterAnagrafico("gentr.txt","comunale");
            // Each cluster code is written into the model first and then read back by getModel for
            // addTerr, so the set has to come before the addTerr call.
            this.setValueInAlvirexModel("ClusterGenerale", comune);
            addTerr(this.getModel("ClusterGenerale"));
            
            
            // The cProv and cReg lookups repeat the same set-then-addTerr pattern with their own
            // file and model key.
            double cProv = getClusterAnagrafico("sg50tpro.txt","provinciale"); 
            this.setValueInAlvirexModel("ClusterSpecifico1", cProv);
            addTerr(this.getModel("ClusterSpecifico1"));
            
			
			double cReg = getClusterAnagrafico("sg50treg.txt","regionale");
			this.setValueInAlvirexModel("ClusterSpecifico2", cReg);
			addTerr(this.getModel("ClusterSpecifico2"));

			/*
			 * <BR>Ultra articolo 93
			 */
			double apT = CalcoliUtili.getCvProd(this.getPosizione()) +
				 		 CalcoliUtili.getEsistenzeUltraArt93(this.getPosizione()) - 
				 		 CalcoliUtili.getRimanenzeUltraArt93(this.getPosizione());
			// Clamped at 0: e.g. CvProd 1000, plus 200, minus 1500 gives -300, stored as 0 in the
			// model and in slot 0.
			if(apT<=0)apT = 0;
			this.setValueInAlvirexModel("CvProd1",apT);
			
			double appp = CalcoliUtili.calcolaAbbattimentoF12(this.getPosizione());
			this.setValueInAlvirexModel("SpeseLavDip", appp);
						
			ris.addElement(new Double(apT));
			ris.addElement(new Double(getColNew(1)));
			// getColNew, getSociNew and getSociFam are each called a second time to fill the
			// model, all with argument 1.
			this.setValueInAlvirexModel("ColNew", getColNew(1));
			
			ris.addElement(new Double(getSociNew(1)));
			this.setValueInAlvirexModel("SociNewPerc", getSociNew(1));
			
			ris.addElement(new Double(getSociFam(1)));
			this.setValueInAlvirexModel("SociFamPerc", getSociFam(1));
			
			double spese = CalcoliUtili.getSpeseAcquistiServizi(this.getPosizione());
            ris.addElement(new Double(spese));
            this.setValueInAlvirexModel("SpeseAcqSer", spese);
            
            ris.addElement(new Double(beni));
            this.setValueInAlvirexModel("Beni", beni);
			ris.addElement(new Double(appp));
			
			// Slot 7 is log10(beni) for positive beni and 0 otherwise; every area term below
			// multiplies by this slot.
			if (beni > 0)
			{
				ris.addElement(new Double(log10(beni)));
			}
			else
			{
				ris.addElement(new Double(0));
			}
//			comune
			double areaBeniNordCom = 0;
			// Code 2 selects a per-cluster percentage field: D00901 for comune, D01001 for cProv,
			// D01101 for cReg. E.g. beni = 10000 gives slot 7 = 4; with comune = 2 and D00901 = 50
			// the term is 50 × 4 / 100 = 2.
			if (comune == 2)
			{
				areaBeniNordCom = getDoubleValue("D00901") * ((Double) ris.
					elementAt(7)).doubleValue() / 100;
			}
//			Prov
			double areaBeniNordProv = 0;
			if (cProv == 2)
			{
				areaBeniNordProv = getDoubleValue("D01001") * ((Double) ris.
					elementAt(7)).doubleValue() / 100;
			}
//			Reg
			double areaBeniNordRegio = 0;
			if (cReg == 2)
			{
				areaBeniNordRegio = getDoubleValue("D01101") * ((Double) ris.
					elementAt(7)).doubleValue() / 100;
			}
			
			// Slot 8 sums the code-2 terms of the three clusters; a cluster with any other code
			// adds 0.
			ris.addElement(new Double( 0 + areaBeniNordCom+areaBeniNordProv+
									 areaBeniNordRegio));
			
			
			double areaBeniIndCom = 0;
			// Same computation for code 5, summed into slot 9.
			if (comune == 5)
			{
				areaBeniIndCom = getDoubleValue("D00901") * ((Double) ris.
					elementAt(7)).doubleValue() / 100;
			}

			double areaBeniIndProv = 0;
			if (cProv == 5)
			{
				areaBeniIndProv = getDoubleValue("D01001") * ((Double) ris.
					elementAt(7)).doubleValue() / 100;
			}

			double areaBeniIndRegio = 0;
			if (cReg == 5)
			{
				areaBeniIndRegio = getDoubleValue("D01101") * ((Double) ris.
					elementAt(7)).doubleValue() / 100;
			}
			
			ris.addElement(new Double(0 + areaBeniIndCom + areaBeniIndProv +
									 areaBeniIndRegio));
			
					double areaBeniEuroCom = 0;
					double areaBeniEuroProv = 0;
					double areaBeniEuroRegio = 0;

					// Code 2 or 5 both qualify here, so slot 10 equals slot 8 plus slot 9 for the
					// same inputs.
					if ((comune == 2) || (comune == 5))
					{
						areaBeniEuroCom = getDoubleValue("D00901") *
							((Double) ris.elementAt(7)).doubleValue() / 100;
					}

					if ((cProv == 2) || (cProv == 5))
					{
						areaBeniEuroProv = getDoubleValue("D01001") *
							((Double) ris.elementAt(7)).doubleValue() / 100;
					}

					if ((cReg == 2) || (cReg == 5))
					{
						areaBeniEuroRegio = getDoubleValue("D01101") *
							((Double) ris.elementAt(7)).doubleValue() / 100;
					}

					ris.addElement(new Double(0 + areaBeniEuroCom +
											 areaBeniEuroProv + areaBeniEuroRegio));
					
		}


		catch (Exception e)
		{
		  // Only logged; a failure before slot 7 exists also stops the area terms.
		  MetodiUtili.logEccezioni(e);
		}


		return ris;
	}



}
