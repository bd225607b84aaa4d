/*
 * Turns one declaration position into ordered vectors of Double values, and also supplies a fixed
 * list of group descriptions. The position is a Hashtable handed to the Calcolo superclass and
 * read back through getPosizione, getDoubleValue and the local-unit helpers. getAD emits raw field
 * values, sums over local units and 0/1 flags. getRegressione first sets territorial weighting
 * from clusters and pushes several amounts into the model, then emits derived amounts plus power
 * and log transforms of one amount. Both methods catch any exception, log it and return the vector
 * filled so far, so a failure yields a shorter vector rather than a thrown exception.
 */
package calcolo;

import common.CalcoliUtili;
import common.GestisciFormule;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTD05U extends Calcolo{

	/**
	 *
	 * Costruttore della classe
	 *
	 */

	public CalcoloTD05U(Hashtable posizione)
	{
		// Every getter used below reads this position, so it must already hold the field codes
		// they look up.
		super(posizione);
	}

    /** AD gruppi
    
     */
    
	public Vector getAD() throws Exception{
	    // Each element's meaning is its index, so inserting, removing or reordering an element
	    // shifts every later one for whoever reads this vector.
	    Vector risp = new Vector();
		try{

		double val=0;

		//Riga 1
		
		NumeroAddetti addetti = NumeroAddetti.getInstance(1.0);
		// The staff count uses FORMULA_51 when isCodFisc holds and FORMULA_50 otherwise, both
		// computed on the same position.
		if (isCodFisc())
			val = addetti.calcola(addetti.FORMULA_51, getPosizione());
		else
			val = addetti.calcola(addetti.FORMULA_50, getPosizione());
		
		risp.addElement(new Double(val));
		// These three values are summed across the local units rather than read from one field.
		risp.addElement(new Double(getSommaUnitaLocali("B00401")));

		risp.addElement(new Double(getSommaUnitaLocali("B00601")));

		risp.addElement(new Double(getSommaUnitaLocali("B00901")));
		//Fine Riga 1

		risp.addElement(new Double(getDoubleValue("C00201")));

		// Four fields collapse into a single element, so their split is not recoverable from the
		// vector.
		risp.addElement(new Double(getDoubleValue("C00301")+getDoubleValue("C00302")+getDoubleValue("C00401")+getDoubleValue("C00402")));

		risp.addElement(new Double(getDoubleValue("C00701")));

		// Indicatori 0/1 sul valore di C00901
		if (getDoubleValue("C00901")==1)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		// Together with the previous flag this encodes C00901: a value of 1 gives 1,0; a value of
		// 3 gives 0,1; any other value gives 0,0.
		if (getDoubleValue("C00901")==3)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		risp.addElement(new Double(getDoubleValue("C01001")));

		risp.addElement(new Double(getDoubleValue("C01401")));

		// Values 1 and 2 give 1 here.
		if (getDoubleValue("C01801")==1 || getDoubleValue("C01801")==2)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		// This flag is independent of the previous one: C01801=2 with C01901=5 gives 1 then 1,
		// while C01801=4 gives 0 then 1.
		if (getDoubleValue("C01801")==4 || getDoubleValue("C01901")>0 || getDoubleValue("C02001")>0)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		risp.addElement(new Double(getDoubleValue("C02101")));

		risp.addElement(new Double(getDoubleValue("C02401")));

		risp.addElement(new Double(getDoubleValue("C02501")));

		risp.addElement(new Double(getDoubleValue("C02601")));

		// Indicatori 0/1 di presenza dei valori nel quadro D
		if (getDoubleValue("D00103")>0)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		// Like its neighbours, this flag is 1 only for strictly positive values, so zero and
		// negative values both give 0.
		if (getDoubleValue("D00203")>0)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		if (getDoubleValue("D00301_NEW")>0)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		if (getDoubleValue("D00303")>0)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		if (getDoubleValue("D00403")>0)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		if (getDoubleValue("D00603")>0)
			risp.addElement(new Double(1));
		else
			risp.addElement(new Double(0));

		// From here on, quadro D and E fields are copied unchanged, with a missing or zero field
		// showing up as 0 only if getDoubleValue yields 0 for it.
		risp.addElement(new Double(getDoubleValue("D00801_NEW")));

		risp.addElement(new Double(getDoubleValue("D00901_NEW")));

		risp.addElement(new Double(getDoubleValue("D01001_NEW")));

		risp.addElement(new Double(getDoubleValue("D01101_NEW")));

		risp.addElement(new Double(getDoubleValue("D01201_NEW")));

		risp.addElement(new Double(getDoubleValue("D01301_NEW")));

		risp.addElement(new Double(getDoubleValue("D01401_NEW")));

		risp.addElement(new Double(getDoubleValue("D01501_NEW")));
		
		risp.addElement(new Double(getDoubleValue("D01601_NEW")));
        
		risp.addElement(new Double(getDoubleValue("D01701_NEW")));

		risp.addElement(new Double(getDoubleValue("D01801_NEW")));

		risp.addElement(new Double(getDoubleValue("D01901_NEW")));

		risp.addElement(new Double(getDoubleValue("D02001_NEW")));

		risp.addElement(new Double(getDoubleValue("D02201_NEW")));

		risp.addElement(new Double(getDoubleValue("D02301_NEW")));

		risp.addElement(new Double(getDoubleValue("D02401_NEW")));

		risp.addElement(new Double(getDoubleValue("D02501_NEW")));

		risp.addElement(new Double(getDoubleValue("D02601_NEW")));

		risp.addElement(new Double(getDoubleValue("D02801_NEW")));

		risp.addElement(new Double(getDoubleValue("D02901_NEW")));

		risp.addElement(new Double(getDoubleValue("D03001_NEW")));

		risp.addElement(new Double(getDoubleValue("D03201_NEW")));

		risp.addElement(new Double(getDoubleValue("D01103_NEW")));

		risp.addElement(new Double(getDoubleValue("D01703_NEW")));

		risp.addElement(new Double(getDoubleValue("D01803_NEW")));

		risp.addElement(new Double(getDoubleValue("D03301")));

		risp.addElement(new Double(getDoubleValue("D03401")));

		risp.addElement(new Double(getDoubleValue("D03501")));

		risp.addElement(new Double(getDoubleValue("D03601")));

		risp.addElement(new Double(getDoubleValue("D03901")));

		risp.addElement(new Double(getDoubleValue("D04001")));

		risp.addElement(new Double(getDoubleValue("D04301")));

		risp.addElement(new Double(getDoubleValue("D04401")));

		risp.addElement(new Double(getDoubleValue("D04501")));

		risp.addElement(new Double(getDoubleValue("E00101")));

		risp.addElement(new Double(getDoubleValue("E00201")));

		risp.addElement(new Double(getDoubleValue("E00301")));

		risp.addElement(new Double(getDoubleValue("E00401")));

		risp.addElement(new Double(getDoubleValue("E00501")));

		risp.addElement(new Double(getDoubleValue("E00601")));

		risp.addElement(new Double(getDoubleValue("E00701")));

		risp.addElement(new Double(getDoubleValue("E00901")));
		
		risp.addElement(new Double(getDoubleValue("E01001")));

		risp.addElement(new Double(getDoubleValue("E01101")));

		risp.addElement(new Double(getDoubleValue("E01501")));

		risp.addElement(new Double(getDoubleValue("E01601")));

		risp.addElement(new Double(getDoubleValue("E01801")));
		
		} catch (Exception  e){
			// After logging, the method still returns the elements added before the failure.
			MetodiUtili.logEccezioni(e);
		}
		return risp;

	}

	/**
	 * A new array of nine descriptions is built on each call.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		return new String[]{"Salumifici di grandi dimensioni","Salumifici di piccole dimensioni",
				"Imprese specializzate nella produzione di prosciutto crudo",
				"Salumifici specializzati nella produzione di prosciutto cotto",
				"Imprese specializzate nella produzione di carni avicole",
				"Imprese che effettuano lavorazioni di carni",
				"Laboratori che effettuano sezionamento e taglio della carne in conto terzi",
				"Imprese specializzate nella produzione di prodotti a base di carni precotte o pronti da cuocere",
				"Macelli"};
	}
	
	/** Variabili esplicative e dipendenti della regressione.
	 *
	 * 
	 *
	 * @return Vector
	 * @throws Exception
	 */

	public Vector getRegressione() throws Exception
	{
		Vector vRisp = new Vector();
		
		try{

			
			double probabilita=0;
			double costi_commissioni=0;
			// The same single field code drives both the cluster lookup and the count of compiled
			// local units at the end.
			String[] ccc = new String[]{"B00101"};
			boolean mis_ter=false;
			boolean ter_nascosti=false;
			// The returned array is used both for the territorial weighting and, through index 4,
			// in the final variable, so it needs at least five entries.
			double[] clusters=getClustersTerritoriali("gentr.txt",ccc,mis_ter,ter_nascosti);
			
			/****** Impostazione Ponderatore Territoriale (cluster) ******/

			impostaTerrPonderata(clusters);

			// The same amount becomes the first element, the CvProd model value and the base of
			// the next percentage.
			costi_commissioni=CalcoliUtili.getCvProdCond(getPosizione());
			
			vRisp.addElement(new Double(costi_commissioni));

			// These model values are side effects only; apart from CvProd, SpeseLavDip and
			// SpeseAcqSer, they do not appear in the returned vector.
			setValueInAlvirexModel("CvProd",costi_commissioni);
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));
			setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(getPosizione()));
			setValueInAlvirexModel("SpeseLavDip",CalcoliUtili.calcolaAbbattimentoF12(getPosizione()));
			setValueInAlvirexModel("Beni",CalcoliUtili.getStock(getPosizione()));
						
			// C00801 is applied as a percentage: 200000 with C00801 = 25 gives 50000.
			vRisp.addElement(new Double((costi_commissioni*getDoubleValue("C00801")/100)));
			vRisp.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(getPosizione())));			
			vRisp.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())));			
			vRisp.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));			
			// Negative amounts are clamped to 0 here, while valoreX below keeps the raw value.
			vRisp.addElement(new Double(Math.max(CalcoliUtili.getBeniStrumentaliMobili(getPosizione()),0)));
						
			double valoreX=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			
			// Each fractional power is guarded because Math.pow of a negative base with a
			// non-integer exponent is NaN. For example, valoreX = 10000 gives 100 for the 0.5
			// power.
			if (valoreX>0)
				vRisp.addElement(new Double(Math.pow(valoreX,0.45)));
			else
				vRisp.addElement(new Double(0));

			// Potenza 0.47, riusata anche nell'ultima variabile
			double valoreXPow;
			if (valoreX>0)
				valoreXPow=Math.pow(valoreX,0.47);
			else
				valoreXPow=0;
			vRisp.addElement(new Double(valoreXPow));

			if (valoreX>0)
				vRisp.addElement(new Double(Math.pow(valoreX,0.5)));
			else
				vRisp.addElement(new Double(0));
			
			if (valoreX>0)
				vRisp.addElement(new Double(Math.pow(valoreX,0.7)));
			else
				vRisp.addElement(new Double(0));
			
			if (valoreX>0)
				vRisp.addElement(new Double(Math.pow(valoreX,0.8)));
			else
				vRisp.addElement(new Double(0));
			
			// The log term is emitted only for values above 1; anything at or below 1 gives 0.
			if (valoreX>1)
				vRisp.addElement(new Double(log10(valoreX)));
			else
				vRisp.addElement(new Double(0));
			
			// The expression is evaluated against the position: A01202 = 50 and A01302 = 50 give
			// 1.
			probabilita=GestisciFormule.calcolaEspressione("(A01202+A01302)/100",getPosizione());						
			vRisp.addElement(new Double(probabilita));

			// probabilita is reused as a scratch variable, and each value is appended before being
			// overwritten.
			probabilita=getSociNew(8);
			vRisp.addElement(new Double(probabilita));	

			// The first part cannot go below 0: A01602 + A01702 = 150 contributes 0.5, while 80
			// contributes 0, and the second expression is then added.
			probabilita=Math.max(0,GestisciFormule.calcolaEspressione("(A01602+A01702)/100-1",getPosizione()))+GestisciFormule.calcolaEspressione("(A01202+A01302)/100+(A01402+A01502)/100",getPosizione());
			vRisp.addElement(new Double(probabilita));
		
			vRisp.addElement(new Double(getSommaUnitaLocali("B00601")));
			
			
			// The zero check prevents division by zero. For example, with valoreXPow = 50,
			// clusters[4] = 2 and 4 compiled units, this gives 25.
			double unita_operative=getUnitaLocaliCompilate(ccc);
			if (unita_operative==0)
				vRisp.addElement(new Double(0));
			else
				vRisp.addElement(new Double(valoreXPow*clusters[4]/unita_operative));

		}catch (Exception e){
			// The returned vector may be shorter than expected if any step failed.
			MetodiUtili.logEccezioni(e);
		}
		return vRisp;
	}

}
