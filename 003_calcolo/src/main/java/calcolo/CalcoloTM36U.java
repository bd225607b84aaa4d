/*
 * Builds the inputs of a four-group scoring model from declared form values, plus its fixed group
 * labels. getAD fills five slots with form values, unit sums and a composite floored at 1.
 * getRegressione records intermediate amounts with setValueInAlvirexModel and adds eight terms.
 * Exceptions are logged and whatever was added so far is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTM36U extends Calcolo{

	public CalcoloTM36U(Hashtable quadroB){
		super(quadroB);
	}

	@Override
	public String[] getDescrizioniGruppiOmogenei(){

		String[] descrizioni = {
				"Grossisti specializzati nel commercio di editoria scolastica e parascolastica",
				"Grossisti di piu' grandi dimensioni",
				"Grossisti con vendita al dettaglio",
				"Grossisti che trattano editoria di vario genere"
		};
		return descrizioni;

	}


	@Override
	public Vector getAD(){

		Vector valoriAD = new Vector();
		double adPuro = 0;

		try{


   			// The isCodFisc branch starts at 1 and uses A00702; the other uses A01102, A01202 and
   			// A01301 instead. The result is appended last, after the floor at 1.
   			if(isCodFisc())
  			{
  				adPuro = 1+ ( getDoubleValue("A00101")+
  						getDoubleValue("A00201")+
  						getDoubleValue("A00301")+
  						getDoubleValue("A00401")  		)/312+
  						getDoubleValue("A00501")+
  						(getDoubleValue("A00702")+
  						getDoubleValue("A00802")+
  						getDoubleValue("A00902")+
  						getDoubleValue("A01002")  		)/100;

  			}
  			else
  			{
  				adPuro = (getDoubleValue("A00101")+
  						 getDoubleValue("A00201")+
  						 getDoubleValue("A00301")+
  						 getDoubleValue("A00401")	)/312 +
  						 getDoubleValue("A00501")+
  						(getDoubleValue("A00802")+
  						 getDoubleValue("A00902")+
  						 getDoubleValue("A01002")+
  						 getDoubleValue("A01102")+
  						 getDoubleValue("A01202")   )/100  + getDoubleValue("A01301");

  			}


			valoriAD.addElement(new Double(getDoubleValue("D00501")) );
			valoriAD.addElement(new Double(getDoubleValue("D00802") + getDoubleValue("D00902")) );
			// Sums B00301 and B00401 over all local units into a single slot.
			valoriAD.addElement(new Double( getSommaUnitaLocali("B00301")+getSommaUnitaLocali("B00401") ) );
			valoriAD.addElement( new Double(getDoubleValue("E00101")) );

			// A composite below 1 is stored as 1, so 0.6 becomes 1.
			if(adPuro <1) valoriAD.addElement(new Double(1)) ;
			else valoriAD.addElement( new Double(adPuro) );


		}catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}

		return valoriAD;
	}

	@Override
	public Vector getRegressione(){
		Vector regressione = new Vector();

		try {

			double cvCond = CalcoliUtili.getCvCond(posizione);
			setValueInAlvirexModel("Cv",cvCond);

			double costoProdSer = CalcoliUtili.getCostoProduzioneServizi(posizione);
			setValueInAlvirexModel("CostoProdSer",costoProdSer);

			double speseAcqSer = CalcoliUtili.getSpeseAcquistiServizi(posizione);
			setValueInAlvirexModel("SpeseAcqSer",speseAcqSer);

			double spesaLavDip = CalcoliUtili.calcolaAbbattimentoF12(posizione);
			setValueInAlvirexModel("SpeseLavDip",spesaLavDip);


			regressione.addElement(new Double ( cvCond  ));



			regressione.addElement(new Double (
				costoProdSer+
				speseAcqSer));

			// Same amount as spesaLavDip, obtained by calling calcolaAbbattimentoF12 again with
			// the same posizione.
			regressione.addElement(new Double(CalcoliUtili.calcolaAbbattimentoF12(posizione)));

			regressione.addElement(new Double(CalcoliUtili.getDoubleValue("VAL_BENI_STRUM", posizione) ));
			setValueInAlvirexModel("Beni",CalcoliUtili.getDoubleValue("VAL_BENI_STRUM",posizione));

			regressione.addElement(new Double ( getSociFam(3) ));




			// Caps at 40000, 100000 and 200000: cvCond 150000 gives 40000, 100000 and 150000.
			regressione.addElement(
					new Double (Math.min(cvCond, 40*1000)));
			regressione.addElement(
					new Double (Math.min(cvCond, 100*1000)));
			regressione.addElement(
					new Double (Math.min(cvCond, 200*1000)));



			// Both exits return the same Vector, so after a logged exception the caller gets only
			// the terms added before it.
			return regressione;
		} catch(Exception e){
			MetodiUtili.logEccezioni(e);
		}
		return regressione;
	}

}
