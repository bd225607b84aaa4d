/*
 * Produces the inputs of an eleven-group scoring model from declared form values: a fixed label
 * list, an indicator Vector from getAD and a regression Vector from getRegressione. getAD mostly
 * copies single form values and per-unit sums, adding one threshold flag and a composite floored
 * at 1. getRegressione first sets up territorial weights. It then builds capped and unit-weighted
 * variants of cvCond and cost totals, recording several amounts with setValueInAlvirexModel. Any
 * exception is logged and the partly filled Vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM37U extends Calcolo{

	public CalcoloTM37U(Hashtable quadroB){
		super(quadroB);
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei(){

		// Eleven labels; Java allows the trailing comma after the last one, and it adds no empty
		// entry.
		String[] descrizioni = {
				"Ingrossi operanti prevalentemente nel comparto della cosmesi con vendita sul territorio, che acquistano per lo piu' prodotti esclusivi e/o personalizzati",
				"Ingrossi di piu' grandi dimensioni che operano prevalentemente con vendita sul territorio e al dettaglio",
				"Ingrossi con vendita al dettaglio che presentano un assortimento despecializzato",
				"Ingrossi operanti principalmente nel comparto della detergenza con vendita prevalente sul territorio",
				"Ingrossi tradizionali e cash & carry che si approvvigionano prevalentemente di prodotti esclusivi e/o personalizzati",
				"Ingrossi di piu' grandi dimensioni operanti prevalentemente nel comparto della detergenza",
				"Grossisti con vendita ambulante (tentata vendita)",
				"Ingrossi tradizionali e cash & carry operanti nel comparto della cosmesi e della detergenza",
				"Ingrossi operanti prevalentemente nel comparto della cosmesi che si rivolgono principalmente al canale professionale",
				"Grossisti operanti con vendita ambulante (tentata vendita) prevalentemente nel comparto della detergenza",
				"Ingrossi di piu' grandi dimensioni con vendita prevalentemente sul territorio",
							
		};
		return descrizioni;

	}


	@Override
	public Vector getAD(){

		Vector valoriAD = new Vector();
		double adPuro = 0;

		try{

   			// The negated test puts the branches in the opposite order from the other models.
   			// Without isCodFisc the composite uses A01102, A01202 and A01301; with it the value
   			// starts at 1 and uses A00702.
   			if(!isCodFisc())
  			{
  				adPuro = (getDoubleValue("A00101")+
  						  getDoubleValue("A00201")+
  						  getDoubleValue("A00301")+
  						  getDoubleValue("A00401")	)/312+
  						  getDoubleValue("A00501")+
  						  (getDoubleValue("A00802") +
  						   getDoubleValue("A00902") +
  						   getDoubleValue("A01002") +
  						   getDoubleValue("A01102") +
  						   getDoubleValue("A01202") )/100 + getDoubleValue("A01301");
  			}
   			else
  			{
  				adPuro = 1 + (getDoubleValue("A00101")+
  						 	  getDoubleValue("A00201")+
  						 	  getDoubleValue("A00301")+
  						 	  getDoubleValue("A00401")	)/312 +
  						 	  getDoubleValue("A00501")+
  						 	  (getDoubleValue("A00702") +
  						 	   getDoubleValue("A00802") +
  						 	   getDoubleValue("A00902") +
  						 	   getDoubleValue("A01002")	)/100  ;
  			}



   			// Threshold flag: D00401 = 80 gives 1 and 79.9 gives 0. The raw D00401 is also
   			// appended later in its own slot.
   			if( getDoubleValue("D00401") >= 80	) valoriAD.addElement(new Double(1));
   			else 	valoriAD.addElement(new Double(0));
   			valoriAD.addElement(new Double(getDoubleValue("D00301")));
   			valoriAD.addElement(new Double(getDoubleValue("D00501")));

   			// The floored composite takes the fourth slot, so 0.5 is stored as 1.
   			if(adPuro < 1)  valoriAD.addElement( new Double (1) );
   			else	valoriAD.addElement( new Double (adPuro) );

   			valoriAD.addElement(new Double(getDoubleValue("D03001")));
   			valoriAD.addElement(new Double(getDoubleValue("D04601")));
   			// getSommaUnitaLocali totals a field over all local units. These sums are mixed in
   			// with single D values, so the order here must stay as written; 25 elements are added
   			// when nothing fails.
   			valoriAD.addElement(new Double( getSommaUnitaLocali("B00301")) );
   			valoriAD.addElement(new Double(getDoubleValue("D00701")) );
   			valoriAD.addElement(new Double( getSommaUnitaLocali("B00501")) );
   			valoriAD.addElement(new Double(getDoubleValue("D01201")) );
   			valoriAD.addElement(new Double(getDoubleValue("D02601")) );
   			valoriAD.addElement(new Double(getSommaUnitaLocali("B00701")) );
   			valoriAD.addElement( new Double(getSommaUnitaLocali("B01101") ) );
   			valoriAD.addElement(new Double(getDoubleValue("D00801")) );
   			valoriAD.addElement(new Double(getDoubleValue("D00401")) );
   			valoriAD.addElement(new Double(getDoubleValue("D01801")) );
   			valoriAD.addElement(new Double(getDoubleValue("D02001")) );
   			valoriAD.addElement( new Double(getSommaUnitaLocali("B00601")) );
   			valoriAD.addElement(new Double(getDoubleValue("D00201")) );
   			valoriAD.addElement(new Double(getDoubleValue("D00101")) );
   			valoriAD.addElement(new Double(getDoubleValue("D03101")) );
   			valoriAD.addElement(new Double(getDoubleValue("D02101")) );

   			valoriAD.addElement(new Double ( getDoubleValue("D01901") ));

   			valoriAD.addElement(new Double(getDoubleValue("D01101")) );
   			valoriAD.addElement(new Double(getDoubleValue("D01001")));


		}catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}

		return valoriAD;
	}

	public Vector getRegressione(){

    	Vector regressione = new Vector();

    	try{


			// Weights are read from sm21ter.txt over four unit fields and passed to
			// impostaTerrPonderata before use. Later terms read terr[0], terr[2], terr[3] and
			// terr[4], so at least five entries are needed.
			double[] terr = getClustersTerritoriali("sm21ter.txt",new String[]{"B00101", "B00301", "B00401","B00501" },false,true);

			impostaTerrPonderata(terr);


			double cvCond = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("CV",cvCond);

			double costoProdSer = CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer",costoProdSer);

			double speseAcqSer = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer",speseAcqSer);

			// Count of units with B00301, B00401 or B00501 filled in. It is the divisor for the
			// two territorial terms.
			double unitaLocali = getUnitaLocaliCompilate(new String[]{"B00301","B00401","B00501"});

			double spLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip",spLavDip);


			regressione.addElement(new Double(cvCond));

			// Seven caps from 35000 to 300000: cvCond = 60000 gives 35000, 50000, 55000, 60000,
			// 60000, 60000, 60000.
			regressione.addElement(new Double(Math.min(cvCond, 35*1000.0)));
			regressione.addElement(new Double(Math.min(cvCond, 50*1000.0)));
			regressione.addElement(new Double(Math.min(cvCond, 55*1000.0)));
			regressione.addElement(new Double(Math.min(cvCond, 70*1000.0)));
			regressione.addElement(new Double(Math.min(cvCond, 80*1000.0)));
			regressione.addElement(new Double(Math.min(cvCond, 200*1000.0)));
			regressione.addElement(new Double(Math.min(cvCond, 300*1000.0)));

			// Zero units give 0 instead of a division. Example: cvCond 60000, terr[0] + terr[3] =
			// 0.25 and 3 units give 5000.
			if(unitaLocali!=0) regressione.addElement(new Double(cvCond*(terr[0]+terr[3])/unitaLocali));
			else regressione.addElement(new Double(0));
			if(unitaLocali!=0) regressione.addElement(new Double(cvCond*(terr[2]+terr[4])/unitaLocali));
			else regressione.addElement(new Double(0));

			// Costs with staff spending come first, then the same total without it. The F12 amount
			// and purchases are fetched again from posizione.
			regressione.addElement(new Double(
					costoProdSer +
					CalcoliUtili.calcolaAbbattimentoF12(posizione) +
					speseAcqSer));

			regressione.addElement(new Double(
					costoProdSer +
					CalcoliUtili.getSpeseAcquistiServizi(posizione) ));

			regressione.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione)));
			setValueInAlvirexModel("Beni",CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));

			regressione.addElement(new Double(spLavDip));
			regressione.addElement(new Double(getSociFam(3)));
			// Treats D00701 as a percentage of cvCond: 20 with cvCond 60000 gives 12000.
			regressione.addElement(new Double( getDoubleValue("D00701") * cvCond /100 ));



		} catch(Exception e){

			MetodiUtili.logEccezioni(e);
		}

		return regressione;

	}

}
