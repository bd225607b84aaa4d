/*
 * Builds the input vectors for one calculation from the position table passed to the constructor,
 * reading fields through the helpers inherited from Calcolo. getAD gathers a head-count estimate,
 * two local-unit sums and several percentage fields, three of which are each followed by a 0–4
 * band. getRegressione collects cost and asset figures, raises the asset value to several powers
 * and copies some figures into the Alvirex model. getDescrizioniGruppiOmogenei supplies the texts
 * of eleven groups. Both vector methods log any exception and return whatever they built up to
 * that point, so consumers depend on element positions.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG81U extends Calcolo
{
	public CalcoloTG81U(Hashtable posizione)
	{
		super(posizione);
	}

	/**
	 * Element order is fixed: head count, two local-unit sums, D00601, then D01601, D01701 and
	 * D02001 each followed by its band, with D01901 between the second and third, and D03601 last.
	 */
	public Vector getAD() throws Exception
	{
		Vector ad=new Vector();

		try
		{
			// The first element comes from NumeroAddetti, using FORMULA_1 when isCodFisc() holds
			// and FORMULA_6 with an extra 1.0 argument otherwise.
			NumeroAddetti numeroAddetti=NumeroAddetti.getInstance(1.0);

			if (isCodFisc())
			{
				double val=numeroAddetti.calcola(numeroAddetti.FORMULA_1,getPosizione());
				ad.addElement(new Double(val));
			}
			else
			{
				double val=numeroAddetti.calcola(numeroAddetti.FORMULA_6,getPosizione(),1.0);
				ad.addElement(new Double(val));
			}

			// These are summed across the local units rather than read from a single field.
			ad.addElement(new Double(getSommaUnitaLocali("B00501")));
			ad.addElement(new Double(getSommaUnitaLocali("B00701")));
			ad.addElement(new Double(getDoubleValue("D00601")));

			double D01601=getDoubleValue("D01601");
			ad.addElement(new Double(D01601));

			// Bands: exactly 0 gives 0; (0,25] gives 1; (25,50] gives 2; (50,75] gives 3; above 75
			// gives 4. For example, D01601 = 30 appends 30 and then 2.
			if (D01601==0)
				ad.addElement(new Double(0));
			else if ((D01601>0)&&(D01601<=25))
				ad.addElement(new Double(1));
			else if ((D01601>25)&&(D01601<=50))
				ad.addElement(new Double(2));
			else if ((D01601>50)&&(D01601<=75))
				ad.addElement(new Double(3));
			else if (D01601>75)
				ad.addElement(new Double(4));

			double D01701=getDoubleValue("D01701");
			ad.addElement(new Double(D01701));

			if (D01701==0)
				ad.addElement(new Double(0));
			else if ((D01701>0)&&(D01701<=25))
				ad.addElement(new Double(1));
			else if ((D01701>25)&&(D01701<=50))
				ad.addElement(new Double(2));
			else if ((D01701>50)&&(D01701<=75))
				ad.addElement(new Double(3));
			else if (D01701>75)
				ad.addElement(new Double(4));

			ad.addElement(new Double(getDoubleValue("D01901")));

			double D02001=getDoubleValue("D02001");
			ad.addElement(new Double(D02001));
			if (D02001==0)
				ad.addElement(new Double(0));
			else if ((D02001>0)&&(D02001<=25))
				ad.addElement(new Double(1));
			else if ((D02001>25)&&(D02001<=50))
				ad.addElement(new Double(2));
			else if ((D02001>50)&&(D02001<=75))
				ad.addElement(new Double(3));
			else if (D02001>75)
				ad.addElement(new Double(4));

			ad.addElement(new Double(getDoubleValue("D03601")));
		}
		catch(Exception e)
		{
			// Logging replaces rethrowing, so a failure partway returns a shorter vector.
			MetodiUtili.logEccezioni(e);
		}

		return ad;
	}

	/**
	 * A new array is built on each call, so a caller may change it without affecting later calls.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		String[] ret={
									"Imprese di piccole dimensioni che noleggiano macchine per movimento terra",
									"Imprese di piccole dimensioni che noleggiano ponteggi e strutture provvisorie",
									"Imprese di piccole dimensioni che noleggiano macchine per movimento terra con manovratore",
									"Imprese di piccole dimensioni che noleggiano macchine per sollevamento e trasporto",
									"Imprese che noleggiano macchine per produzione, lavorazione e trasporto di calcestruzzo e malta",
									"Imprese di piccole dimensioni che noleggiano macchine ed attrezzature di vario tipo",
									"Imprese di piu' grandi dimensioni che noleggiano macchine per sollevamento e trasporto",
									"Imprese di piu' grandi dimensioni che noleggiano ponteggi",
									"Imprese di piu' grandi dimensioni che noleggiano prevalentemente macchine per movimento terra e lavorazioni stradali",
									"Imprese di piccole dimensioni che noleggiano macchine e attrezzature per sollevamento e trasporto con manovratore",
									"Imprese di piccole dimensioni che noleggiano macchine ed attrezzature di vario tipo con manovratore",
		};

		return ret;
	}

	/**
	 * Builds the regression vector in a fixed order and copies some of the values into the Alvirex
	 * model as a side effect. An exception is logged and the partial vector is returned.
	 */
	public Vector getRegressione() throws Exception
	{
		Vector reg=new Vector();

		try
		{
			// CvProd is both the first regression element and a value stored in the Alvirex model.
			double CvProd=CalcoliUtili.getCvProdCond(getPosizione());
			reg.addElement(new Double(CvProd));
			setValueInAlvirexModel("CvProd",CvProd);
			setValueInAlvirexModel("CostoProdSer",CalcoliUtili.getCostoProduzioneServizi(getPosizione()));

			double AcquistiSer=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
			reg.addElement(new Double(AcquistiSer));
			setValueInAlvirexModel("SpeseAcqSer",AcquistiSer);

			double CostoLavoro=CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
			reg.addElement(new Double(CostoLavoro));
			setValueInAlvirexModel("SpeseLavDip",CostoLavoro);

			reg.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));
			reg.addElement(new Double(CalcoliUtili.getCostoGodBeniTerLocazione(getPosizione())));
			reg.addElement(new Double(getSociFam(1)));

			// A non-positive asset value gives 0, since Math.pow of a negative base with a
			// fractional exponent returns NaN. For example, 10000 gives 100 at exponent 0.5.
			double BeniStrum=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (BeniStrum>0)
				reg.addElement(new Double(Math.pow(BeniStrum,0.5)));
			else
				reg.addElement(new Double(0));
			setValueInAlvirexModel("Beni",CalcoliUtili.getStock(getPosizione()));


			// The same asset value is appended again at exponents 0.6, 0.7 and 0.8, in that order,
			// after the 0.5 term.
			BeniStrum=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (BeniStrum>0)
				reg.addElement(new Double(Math.pow(BeniStrum,0.6)));
			else
				reg.addElement(new Double(0));

			BeniStrum=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (BeniStrum>0)
				reg.addElement(new Double(Math.pow(BeniStrum,0.7)));
			else
				reg.addElement(new Double(0));

			BeniStrum=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
			if (BeniStrum>0)
				reg.addElement(new Double(Math.pow(BeniStrum,0.8)));
			else
				reg.addElement(new Double(0));
		}
		catch(Exception e)
		{
			MetodiUtili.logEccezioni(e);
		}

		return reg;
	}
}
