/*
 * Builds, for one sector study, a fixed list of group descriptions and two input vectors drawn
 * from the form values handed to Calcolo. getAD turns answers keyed by field code into raw values,
 * sums and 0/1 flags. getRegressione derives cost aggregates and terms based on powers of a capped
 * asset value. Each element has meaning only through its index, so adding, removing or reordering
 * an addElement shifts every later entry. Both builders catch any Exception, log it and return
 * what had been appended so far, so a failure yields a shorter vector, not an error.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloUD14U extends Calcolo
{
	/**
	 * Keeps nothing itself; the whole map is passed up to Calcolo, where getDoubleValue and the
	 * other readers below get their data.
	 */
	public CalcoloUD14U(Hashtable valori) { super(valori); }

	/**
	 * Returns a new 17-entry array on each call; the //1, //7 and //13 markers give the 1-based
	 * position of the entry that follows, so moving an entry means moving the markers too.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[]
		{ //1
			"Imprese con prevalente lavorazione del rigenerato",
			"Imprese terziste specializzate nella filatura cardata",
			"Imprese operanti in conto proprio specializzate nella produzione di maglieria confezionata con vendita a privati",
			"Imprese operanti in conto proprio specializzate nella torcitura e roccatura",
			"Imprese di piu' grandi dimensioni operanti in conto proprio con focalizzazione della produzione sui tessuti per arredamento",
			"Imprese operanti in conto terzi specializzate nella produzione di ciniglia",
			//7
			"Converter",
			"Imprese in conto terzi specializzate nell'orditura",
			"Imprese specializzate nella produzione di filati in seta",
			"Imprese in conto terzi specializzate nella filatura pettinata",
			"Imprese operanti in conto terzi specializzate nella roccatura dei filati",
			"Piccole imprese operanti in conto terzi despecializzate",
			//13
			"Imprese operanti in conto terzi specializzate nella produzione di tessuti a maglia",
			"Imprese operanti in conto terzi specializzate nella tessitura di tessuti ortogonali",
			"Piccole imprese operanti in conto terzi specializzate nella tessitura di tessuti ortogonali",
			"Imprese terziste specializzate nella torcitura/ritorcitura",
			"Imprese terziste specializzate nella confezione di capi di maglieria"
		};
	}

	/**
	 * Appends worker-count flags, local-unit sums and then field values, sums and 0/1 flags in a
	 * fixed order, all stored as Double even where they are flags.
	 */
	public Vector getAD()
	{
		Vector valori=new Vector();
		try
		{
		   // The NumeroAddetti instance got with 1.0 supplies the formulas that are evaluated
		   // against posizione.
		   NumeroAddetti na=NumeroAddetti.getInstance(1.0);
		   // dip is employees less suspension days, both taken with argument 8; the same
		   // suspension term is removed from ad_un below, so the two counts stay comparable.
		   double dip=na.calcola(na.getDipendenti(8),posizione)-na.calcola(na.getGiornateSospensione(8),posizione); //CALCOLI crossvalidati
		   // 1 only when the net employee count is exactly zero.
		   valori.addElement(new Double(dip==0?1:0));
		   // isCodFisc() chooses FORMULA_51 when true and FORMULA_50 otherwise, before the
		   // suspension term is subtracted.
		   double ad_un=isCodFisc()?na.calcola(na.FORMULA_51,posizione):na.calcola(na.FORMULA_50,posizione);
		   ad_un-=na.calcola(na.getGiornateSospensione(8),posizione); //CALCOLI crossvalidati
		   // The next two flags split the D03402==1 case: with dip=0 and ad_un=2 only this one is
		   // 1, with dip=0 and ad_un=3 only the next one is 1, and when D03402 is anything but 1
		   // both are 0.
		   valori.addElement(new Double(dip==0 && ad_un<=2 && getDoubleValue("D03402")==1?1:0));
		   valori.addElement(new Double((dip>0 || ad_un>2) && getDoubleValue("D03402")==1?1:0));

		   valori.addElement(new Double(getSommaUnitaLocali("B00401")));
		   valori.addElement(new Double(getSommaUnitaLocali("B00501")));
		   valori.addElement(new Double(getSommaUnitaLocali("B00601")));

           valori.addElement(new Double(getDoubleValue("C00401")));  //tenute libri sociali
           valori.addElement(new Double(getDoubleValue("C00701")));  //libro giornale
            valori.addElement(new Double(getDoubleValue("C00801")+getDoubleValue("C00901")));							//Registri iva
            // C01001 is read as one coded answer: 4 sets this flag, 1 or 2 set the next one, and
            // any other value, such as 3, leaves both at 0.
            if (getDoubleValue("C01001")==4)																			//Controlli_qualita
            		valori.addElement(new Double(1)); else valori.addElement(new Double(0));
            if (getDoubleValue("C01001")==1 || getDoubleValue("C01001")==2)												//Manuale di qualita'
            		valori.addElement(new Double(1)); else valori.addElement(new Double(0));
            // Each field must equal exactly 1 to count; other nonzero values leave the flag at 0.
            if (getDoubleValue("C01101")==1 || getDoubleValue("C01201")==1)												//Tecnologie_informatizzate
            		valori.addElement(new Double(1)); else valori.addElement(new Double(0));

            // From here each field is copied unchanged as one element, in the listed order.
            valori.addElement(new Double(getDoubleValue("C01301")));
            valori.addElement(new Double(getDoubleValue("C01401")));
            valori.addElement(new Double(getDoubleValue("C01501")));
            valori.addElement(new Double(getDoubleValue("C01701")));
            valori.addElement(new Double(getDoubleValue("C01901")));
            valori.addElement(new Double(getDoubleValue("C02001")));
            valori.addElement(new Double(getDoubleValue("C02201")));
            valori.addElement(new Double(getDoubleValue("D00601")));
            valori.addElement(new Double(getDoubleValue("D01001")));
            valori.addElement(new Double(getDoubleValue("D01201")));
            valori.addElement(new Double(getDoubleValue("D01301")));
            valori.addElement(new Double(getDoubleValue("D01401")));
            valori.addElement(new Double(getDoubleValue("D01501")));
            valori.addElement(new Double(getDoubleValue("D01601")));
            valori.addElement(new Double(getDoubleValue("D01602")));
            valori.addElement(new Double(getDoubleValue("D01701")));
            valori.addElement(new Double(getDoubleValue("D01702")));
            valori.addElement(new Double(getDoubleValue("D01801")));
            valori.addElement(new Double(getDoubleValue("D01802")));
            valori.addElement(new Double(getDoubleValue("D01902")));
            valori.addElement(new Double(getDoubleValue("D02001")));
            valori.addElement(new Double(getDoubleValue("D02002")));
            valori.addElement(new Double(getDoubleValue("D02102")));
            valori.addElement(new Double(getDoubleValue("D02301")));
            valori.addElement(new Double(getDoubleValue("D02302")));
            valori.addElement(new Double(getDoubleValue("D02501")));
            valori.addElement(new Double(getDoubleValue("D02502")));
            valori.addElement(new Double(getDoubleValue("D03001")));
            valori.addElement(new Double(getDoubleValue("D03002")));
            valori.addElement(new Double(getDoubleValue("D03101")));
            valori.addElement(new Double(getDoubleValue("D03102")));
            valori.addElement(new Double(getDoubleValue("D03301")));
            valori.addElement(new Double(getDoubleValue("D03401")));
            valori.addElement(new Double(getDoubleValue("D03601")));
            valori.addElement(new Double(getDoubleValue("D03602")));
            valori.addElement(new Double(getDoubleValue("D03701")));
            valori.addElement(new Double(getDoubleValue("D03702")));
            valori.addElement(new Double(getDoubleValue("D03901")));
            valori.addElement(new Double(getDoubleValue("D03902")));
            valori.addElement(new Double(getDoubleValue("D04001")));
            valori.addElement(new Double(getDoubleValue("D04002")));
            valori.addElement(new Double(getDoubleValue("D04101")));
            valori.addElement(new Double(getDoubleValue("D04102")));

            // Three OR flags follow, each 1 when any field of its group equals 1: the first group
            // has 13 fields, the second 5, the third 6.
            if (getDoubleValue("D01603")==1 || getDoubleValue("D01703")==1 || getDoubleValue("D01803")==1 || getDoubleValue("D01903")==1 ||
            	getDoubleValue("D02003")==1 || getDoubleValue("D02103")==1 || getDoubleValue("D02303")==1 || getDoubleValue("D02503")==1 ||
            	getDoubleValue("D02603")==1 || getDoubleValue("D02703")==1 || getDoubleValue("D02803")==1 || getDoubleValue("D02903")==1 ||
            	getDoubleValue("D03003")==1)
            		valori.addElement(new Double(1)); else valori.addElement(new Double(0));
            if (getDoubleValue("D03103")==1 || getDoubleValue("D03203")==1 || getDoubleValue("D03303")==1 || getDoubleValue("D03403")==1 ||
            	getDoubleValue("D03503")==1)
            		valori.addElement(new Double(1)); else valori.addElement(new Double(0));
            if (getDoubleValue("D03603")==1 || getDoubleValue("D03703")==1 || getDoubleValue("D03803")==1 || getDoubleValue("D03903")==1 ||
            	getDoubleValue("D04003")==1 || getDoubleValue("D04103")==1)
            		valori.addElement(new Double(1)); else valori.addElement(new Double(0));

            valori.addElement(new Double(getDoubleValue("D04201")));
            valori.addElement(new Double(getDoubleValue("D04301")));
            valori.addElement(new Double(getDoubleValue("D04501")));
            valori.addElement(new Double(getDoubleValue("D04801")));
            valori.addElement(new Double(getDoubleValue("D05201")));
            valori.addElement(new Double(getDoubleValue("D05701")));
            valori.addElement(new Double(getDoubleValue("D05801")));
            valori.addElement(new Double(getDoubleValue("D05301")+getDoubleValue("D05401")));   //conto_terzi
            // Two fields summed into one element, like the pair above.
            valori.addElement(new Double(getDoubleValue("D04601")+getDoubleValue("D04901")));
            valori.addElement(new Double(getDoubleValue("E00301")));
            valori.addElement(new Double(getDoubleValue("E00701")));
            valori.addElement(new Double(getDoubleValue("E00801")));
            valori.addElement(new Double(getDoubleValue("E00901")));
            valori.addElement(new Double(getDoubleValue("E01101")));
            valori.addElement(new Double(getDoubleValue("E01201")));
            valori.addElement(new Double(getDoubleValue("E01301")));
            valori.addElement(new Double(getDoubleValue("E01501")));
            valori.addElement(new Double(getDoubleValue("E01701")));
            valori.addElement(new Double(getDoubleValue("E01801")));
            valori.addElement(new Double(getDoubleValue("E02201")));
            valori.addElement(new Double(getDoubleValue("E02301")));
            valori.addElement(new Double(getDoubleValue("E02401")));
            valori.addElement(new Double(getDoubleValue("E02501")));

            // The four fields are added before the test, so 2+2+1+1=6 gives 1 and 2+2+2+1=7 gives
            // 0; a sum of zero also gives 1.
            if (getDoubleValue("E02601")+getDoubleValue("E02701")+getDoubleValue("E02801")+getDoubleValue("E02901")<=6) //fascia oraria aperture
            	 valori.addElement(new Double(1));else valori.addElement(new Double(0));

            // The last four fields close the vector without transformation.
            valori.addElement(new Double(getDoubleValue("E03201")));
            valori.addElement(new Double(getDoubleValue("E03301")));
            valori.addElement(new Double(getDoubleValue("E03501")));
            valori.addElement(new Double(getDoubleValue("E03601")));
       }
       catch (Exception e) {MetodiUtili.logEccezioni(e);}

       return valori;
     }
     /**
      * Cost aggregates come first, then member counts with argument 8, then powers of the capped
      * asset value and terms scaled from them; var and var2 are reused, so each must be appended
      * before it is overwritten.
      */
     public Vector getRegressione()
 	{
     	 Vector valori=new Vector();
 		try
 		{
 			// The production value adjusted by the two Art93 terms is floored at zero, so a
 			// negative result contributes 0.
 			double cv_prod=max(0,CalcoliUtili.getCvProd(posizione)+CalcoliUtili.getEsistenzeUltraArt93(posizione)-CalcoliUtili.getRimanenzeUltraArt93(posizione)); //cv_prod
 			valori.addElement(new Double(cv_prod));
 			double deduzioni=CalcoliUtili.calcolaAbbattimentoF12(posizione);
 			valori.addElement(new Double(deduzioni));
 			double acq_ser=CalcoliUtili.getSpeseAcquistiServizi(posizione);
 			valori.addElement(new Double(acq_ser));
 			double serv_gb=CalcoliUtili.getAltriCostiServizi(posizione)+CalcoliUtili.getCostoGodBeniTerLocazione(posizione);
 			valori.addElement(new Double(serv_gb));
 			// The appends are cumulative: acq_ser, serv_gb, acq_ser+serv_gb, then that total plus
 			// deduzioni; changing the order of these updates changes the last two elements.
 			acq_ser+=serv_gb;
 			valori.addElement(new Double(acq_ser));
 			acq_ser+=deduzioni;
 			valori.addElement(new Double(acq_ser));
 			valori.addElement(new Double(getSociNew(8))); //soci_non_familiari
 			valori.addElement(new Double(getColNew(8)));  //addetti_conta_conto_proprio
 			valori.addElement(new Double(getSociFam(8))); //soci_familiari
 			// Raising the asset value to at least 1000 keeps the 1000.0/bene_max divisions below
 			// finite and that ratio at most 1.
 			double bene_max=max(CalcoliUtili.getBeniStrumentaliMobili(posizione),1000);
 			double var=Math.pow(bene_max,0.35);	valori.addElement(new Double(var));
 			// 1000/bene_max times D05901 is capped at 2700 and rescaled by var/2700, so for
 			// nonnegative D05901 the term runs from 0 to var; bene_max=1000 gives
 			// var=1000^0.35≈11.22, and D05901=3 then gives 11.22/2700*3≈0.0125.
 			double var2=1000.0/bene_max*getDoubleValue("D05901");
 			var2=var/2700.0*min(var2,2700.0);valori.addElement(new Double(var2));   //comandi_cnc
 			// totale telai, usato come denominatore nelle quote successive
 			double telai=getDoubleValue("E03701")+getDoubleValue("E03801")+getDoubleValue("E03901");
 			// The share of E03701 in the total, multiplied by var, is 0 when the total is not
 			// positive, which avoids dividing by zero; E03701=2, E03801=1 and E03901=1 give
 			// var*0.5.
 			var2=telai>0?var/telai*getDoubleValue("E03701"):0;valori.addElement(new Double(var2)); //telai_manual
 			// The same pattern repeats at exponents 0.4, 0.5, 0.6 and 0.7: each power is appended,
 			// then one or more terms scaled from it, with the cap changing to 2500 and later 1000.
 			var=Math.pow(bene_max,0.4);	valori.addElement(new Double(var));
 			var2=1000.0/bene_max*getDoubleValue("D05901");
 			var2=var/2500*min(var2,2500);valori.addElement(new Double(var2));   //aspo
 			var=Math.pow(bene_max,0.5);	valori.addElement(new Double(var));
 			var2=telai>0?var/telai*getDoubleValue("E03701"):0;valori.addElement(new Double(var2));
 			var=Math.pow(bene_max,0.6);	valori.addElement(new Double(var));
 			var2=telai>0?var/telai*getDoubleValue("E03701"):0;valori.addElement(new Double(var2));
 			var=Math.pow(bene_max,0.7);	valori.addElement(new Double(var));
 			var2=telai>0?var/telai*getDoubleValue("E03701"):0;valori.addElement(new Double(var2));
 			// Unlike the earlier shares, this one counts E03701 and E03801 together against the
 			// total, still on the 0.7 power.
 			var2=telai>0?var/telai*(getDoubleValue("E03701")+getDoubleValue("E03801")):0;valori.addElement(new Double(var2));
 			// The ratio is recomputed because var2 was overwritten by the share terms; here it is
 			// capped at 1000 and scaled by the 0.7 power.
 			var2=1000.0/bene_max*getDoubleValue("D05901");
 			var2=var/1000.0*min(var2,1000.0);valori.addElement(new Double(var2));   //rullatrici
 		}
 		catch (Exception e) {MetodiUtili.logEccezioni(e);}
 		return valori;
 	}
}
