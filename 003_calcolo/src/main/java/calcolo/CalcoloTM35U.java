/*
 * Builds the inputs of a scoring model from declared form values: a fixed list of eleven group
 * labels, an indicator Vector from getAD and a regression Vector from getRegressione. Both methods
 * read values through inherited helpers (getDoubleValue, the per-unit lookups and the CalcoliUtili
 * calls on the inherited posizione), and getRegressione also stores several intermediate amounts
 * with setValueInAlvirexModel. Each case adds exactly one element per slot, so positions do not
 * depend on which branch runs. Any exception is logged and the partly filled Vector is returned as
 * it stands.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM35U extends Calcolo{

	public CalcoloTM35U(Hashtable quadroB){
		super(quadroB);
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei(){

		// A new array is built on each call, so a caller that changes it does not affect later
		// calls.
		String[] descrizioni = {
				"Erboristerie che commercializzano articoli prodotti da terzi con marchio commerciale del punto vendita",
				"Erboristerie di grandi dimensioni",
				"Erboristerie di medie dimensioni",
				"Erboristerie di piccole dimensioni",
				"Catene di erboristerie",
				"Erboristerie con offerta prevalente di prodotti di alimentazione naturale e/o biologica",
				"Erboristerie in franchising o affiliate",
				"Erboristerie specializzate in erbe, piante officinali e derivati da piante officinali",
				"Erboristerie con vendita di prodotti di propria produzione in laboratorio",
				"Erboristerie specializzate in cosmesi naturale e derivati da piante officinali",
				"Punti vendita localizzati in super/ipermercato o in centro commerciale al dettaglio"
		};
		return descrizioni;

	}


	@Override
	public Vector getAD(){

		Vector valoriAD = new Vector();
		double adPuro = 0;
		double unitaLocali = 0;

		try{

			// The two branches read different A fields. This one starts from 1 and adds A00702,
			// while the other adds A01102, A01202 and A01301 instead. Both divide the first four
			// fields by 312 and the percentage group by 100. Example for the other branch:
			// A00101..A00401 summing to 624, A00501 = 1, percentage fields summing to 50 and
			// A01301 = 0 give 2 + 1 + 0.5 = 3.5.
			if(isCodFisc())
			{
				adPuro = 1+ (getDoubleValue("A00101")+
							getDoubleValue("A00201")+
							getDoubleValue("A00301")+
							getDoubleValue("A00401")	)/312+
							getDoubleValue("A00501")+
							(getDoubleValue("A00702")+
							getDoubleValue("A00802")+
							getDoubleValue("A00902")+
							getDoubleValue("A01002")	)/100;

			}
			else
			{
				adPuro = (getDoubleValue("A00101")+
						 getDoubleValue("A00201")+
						 getDoubleValue("A00301")+
						 getDoubleValue("A00401")	)/312+
						 getDoubleValue("A00501")+
						 (getDoubleValue("A00802")+
						  getDoubleValue("A00902")+
						  getDoubleValue("A01002")+
						  getDoubleValue("A01102")+
						  getDoubleValue("A01202")  )/100 + getDoubleValue("A01301");

			}



   			// Count of units with B00501 filled in. It picks what fills the unit slots below:
   			// first-row values for exactly one, conditional sums for more than one, zeros
   			// otherwise.
   			unitaLocali = getUnitaLocaliCompilate(new String[]{"B00501"} );

			// Floors the composite at 1: a computed 0.4 is stored as 1, while 3.5 is stored
			// unchanged.
			if(adPuro < 1){
				valoriAD.addElement(new Double(1));
			}else{
				valoriAD.addElement(new Double(adPuro));
			}

			// These four single-unit slots read row 0 only and are 0 for zero or several units.
			// The three multi-unit slots below use B00501 as the condition field and are 0 unless
			// there are several units. So every count adds exactly seven elements.
			if(unitaLocali == 1)
			   valoriAD.addElement(new Double(getDoubleValueQuadroMultiplo("B00501", 0)) );
			else
				valoriAD.addElement(new Double(0));

			if(unitaLocali == 1)
				valoriAD.addElement(new Double(getDoubleValueQuadroMultiplo("B00601", 0)) );
			else
				valoriAD.addElement(new Double(0));

			if(unitaLocali == 1)
				valoriAD.addElement( new Double(getDoubleValueQuadroMultiplo("B00801", 0)) );
			else
				valoriAD.addElement( new Double(0));

			if(unitaLocali == 1)
				valoriAD.addElement( new Double(getDoubleValueQuadroMultiplo("B00901", 0)) );
			else
				valoriAD.addElement( new Double(0));

			if(unitaLocali > 1)
				valoriAD.addElement( new Double(getSommaCondizionataUnitaLocali("B00501","B00501")) );
			else
				valoriAD.addElement( new Double(0));
			if(unitaLocali > 1)
				valoriAD.addElement( new Double(getSommaCondizionataUnitaLocali("B00601","B00501")) );
			else
				valoriAD.addElement( new Double(0));
			if(unitaLocali > 1)
				valoriAD.addElement( new Double(getSommaCondizionataUnitaLocali("B00801","B00501")) );
			else
				valoriAD.addElement( new Double(0));

			// The flag is 1 only for a single unit where B01301 is 2 or 3, or where B01401 is
			// positive and D02301 is 0. Example: B01301 = 1, B01401 = 5 and D02301 = 0 give 1, but
			// D02301 = 1 gives 0.
			if( (unitaLocali == 1) &&
				((getDoubleValueQuadroMultiplo("B01301", 0) == 2) ||
					(getDoubleValueQuadroMultiplo("B01301", 0) == 3) ||
					((getDoubleValueQuadroMultiplo("B01401", 0) > 0) &&
					(getDoubleValue("D02301") == 0)	)
				) )
			{
				valoriAD.addElement( new Double(1));
			}else{

				valoriAD.addElement( new Double(0));
			}
			// Here D02301 only has to differ from 1, unlike the flag above where it must equal 0.
			// So a value such as 2 still passes B01401 through.
			if( (unitaLocali == 1) && (getDoubleValue("D02301")!=1 ) )
			{
				valoriAD.addElement( new Double(getDoubleValueQuadroMultiplo("B01401", 0)) );
			}else{

				valoriAD.addElement( new Double(0));
			}

			// Each is a product of two percentages scaled back by 100: D00101 = 40 and D00201 = 50
			// give 20.
			valoriAD.addElement( new Double(getDoubleValue("D00101")*getDoubleValue("D00201")/100) );
			valoriAD.addElement( new Double(getDoubleValue("D00201")*getDoubleValue("D00301")/100) );
			valoriAD.addElement( new Double(getDoubleValue("D00401")) );
			valoriAD.addElement( new Double(getDoubleValue("D01701")) );
			// Scales D01801 by the share left after D00101..D00401. D01801 = 10 with those four
			// summing to 60 gives 10 × 40 / 100 = 4; a sum above 100 makes the term negative.
			valoriAD.addElement( new Double(getDoubleValue("D01801") *
							(100-( getDoubleValue("D00101") + getDoubleValue("D00201")+
								getDoubleValue("D00301")+ getDoubleValue("D00401") ))/100 ));
			valoriAD.addElement( new Double(getDoubleValue("D02301")) );
			valoriAD.addElement( new Double(getDoubleValue("D02501")) );


			valoriAD.addElement( new Double( getDoubleValue("E00201")+ getDoubleValue("E00301")+
							getDoubleValue("E00401")+ getDoubleValue("E00501")+
							getDoubleValue("E00601")));

		}catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return valoriAD;
	}

	@Override
	public Vector getRegressione(){
		Vector regressione = new Vector();

		try {

			// Territorial weights are looked up from comtr.txt for B00101 and handed to
			// impostaTerrPonderata before any term reads terr.
			double[] terr = getClustersTerritoriali("comtr.txt",new String[]{"B00101"},false,false);

			impostaTerrPonderata(terr);

			double cvCond = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("Cv",cvCond);

			double spLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip",spLavDip);


			regressione.addElement(new Double (cvCond));

			// Copies of cvCond capped at increasing thresholds: cvCond = 30000 yields 25000,
			// 30000, 30000, 30000.
			regressione.addElement(new Double(Math.min(cvCond, 25000) ));
			regressione.addElement(new Double(Math.min(cvCond, 35000) ));
			regressione.addElement(new Double(Math.min(cvCond, 40000) ));
			regressione.addElement(new Double(Math.min(cvCond, 65000) ));

			regressione.addElement(new Double(
					CalcoliUtili.getCostoProduzioneServizi(posizione) +
					CalcoliUtili.getSpeseAcquistiServizi(posizione)
					));
			setValueInAlvirexModel("SpeseAcqSer",CalcoliUtili.getSpeseAcquistiServizi(posizione));
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(posizione));

			regressione.addElement(new Double(spLavDip));
			regressione.addElement(new Double(
					CalcoliUtili.getCostoProduzioneServizi(posizione) +
					spLavDip +
					CalcoliUtili.getSpeseAcquistiServizi(posizione)));
			regressione.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione)));
			setValueInAlvirexModel("Beni",CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));

			regressione.addElement(new Double(getSociNew(3)));
			regressione.addElement(new Double(getColNew(3)));
			regressione.addElement(new Double(getSociFam(3)));

			// Divides the weighted share by the B00101 unit count, and zero units give 0. terr
			// needs at least five entries. Example: cvCond 50000, terr[2] + terr[4] = 0.5 and two
			// units give 12500.
			if(getUnitaLocaliCompilate(new String[]{"B00101"}) >0){
				regressione.addElement(
						new Double( cvCond*(terr[2]+terr[4]) /getUnitaLocaliCompilate(new String[]{"B00101"}) ));
			}
			else regressione.addElement(new Double( 0 ));


			// Parts of cvCond given by percentage fields: D00201 = 30 with cvCond 50000 gives
			// 15000.
			regressione.addElement(new Double( cvCond*getDoubleValue("D00201")/100 ) );
			regressione.addElement(new Double( cvCond*getDoubleValue("D00301")/100 ) );
			regressione.addElement(new Double( cvCond*getDoubleValue("D01001")/100 ) );


		} catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}

		return regressione;
	}
}
