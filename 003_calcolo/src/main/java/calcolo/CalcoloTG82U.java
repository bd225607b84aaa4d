/*
 * Builds the input vectors for another calculation from the position table, taking one of two
 * paths chosen by getTipoReddito(). getAD scales a revenue sum, a partner/family factor and two
 * local-unit sums by a reduction derived from the largest expense percentage, then appends the raw
 * and summed percentage fields. getRegressione first loads territorial clusters for column B00101
 * from sgprovtr.txt into inherited state, then appends either enterprise-style cost and asset
 * terms (type 1) or professional-style ones (type 2). soci_fam supplies the type 1 equivalent
 * partners term. Exceptions are logged and the partial vector is returned.
 */
package calcolo;

import common.CalcoliUtili;
import common.MetodiUtili;

import java.util.Hashtable;
import java.util.Vector;

public class CalcoloTG82U extends Calcolo
{
	public CalcoloTG82U(Hashtable posizione)
	{
		super(posizione);
	}

	/**
	 * When getTipoReddito() is neither 1 nor 2, fattore_reddito stays 0, so the second element is
	 * 0.
	 */
	public Vector getAD() throws Exception
	{
		Vector ad=new Vector();

		try
		{
			double fattore_reddito=0;
			// Sum of the eight A fields from A00101 through A00801; it becomes the first element
			// after the reduction.
			double reddito_prof=
			    getDoubleValue("A00101")+
			    getDoubleValue("A00201")+
			    getDoubleValue("A00301")+
			    getDoubleValue("A00401")+
			    getDoubleValue("A00501")+
			    getDoubleValue("A00601")+
			    getDoubleValue("A00701")+
			    getDoubleValue("A00801");

			double fattore_terr_coer=1;
			int tr=getTipoReddito();

			// Calcolo i familiari equivalenti
			if (tr==1)
			{
				// Percentage fields are divided by 100 and added as fractions of one person.
				double soci_fam_equivalenti;

				// With isCodFisc() the holder counts as 1. For example, A00901 = 0 with
				// percentages 50 and 50 gives 1 + 0 + 1 = 2.
				if (isCodFisc())
				{
					soci_fam_equivalenti=1+getDoubleValue("A00901")+
					                     (getDoubleValue("A01202")+
					                      getDoubleValue("A01302")+
					                      getDoubleValue("A01402")+
					                      getDoubleValue("A01502"))
					                     /100;
				}
				else
				{
					soci_fam_equivalenti=getDoubleValue("A00901")+
					                     (getDoubleValue("A01302")+
					                      getDoubleValue("A01402")+
					                      getDoubleValue("A01502")+
					                      getDoubleValue("A01602")+
					                      getDoubleValue("A01702"))
					                     /100+
					                     getDoubleValue("A01801");
				}

				// The factor is never below 1 on this path.
				fattore_reddito=max(1,soci_fam_equivalenti);
			}

			if (tr==2)
			{
				// Months are capped at 48 and time at 50, so each ratio is at most 1. For example,
				// 24 months at 50 gives 0.5 × 1 = 0.5.
				double numero_di_mesi=min(48,getDoubleValue("D04701"));
				double tempo_effettivo_impiego=min(50,getDoubleValue("D04801"));
				double soci_fam_equivalenti=
				    (numero_di_mesi/48)*
				    (tempo_effettivo_impiego/50);

				if (isCodFisc())
					fattore_reddito=getDoubleValue("A00901")+soci_fam_equivalenti;
				else
				{
					// Divides by A01101; a zero there gives an imputed share of 0. A result of
					// exactly 0 is replaced with 1.
					double soci_fam_imputati=getDoubleValue("A01101")==0 ? 0 :
						(min(48,getDoubleValue("D04701")/getDoubleValue("A01101"))/48)*
						(min(50,getDoubleValue("D04801")/getDoubleValue("A01101"))/50);

					// Multiplying by A01101 again gives the total imputed share across all
					// partners counted in A01101.
					soci_fam_equivalenti=getDoubleValue("A00901")+
						getDoubleValue("A01101")*soci_fam_imputati;

					if (soci_fam_equivalenti==0.0)
						fattore_reddito=1;
					else
						fattore_reddito=soci_fam_equivalenti;
				}
			}

			// Both values are summed across the local units.
			double noleggio_beni_materiali=getSommaUnitaLocali("B00501");
			double ricavi_corrispettivi_noleggio=getSommaUnitaLocali("B00701");

			// Abbattimento in base alla quota massima tra le percentuali di spesa e i valori Z
			double abb=Math.pow(1-max(getDoubleValue("D00101"),
				max(getDoubleValue("D00201"),
				max(getDoubleValue("D00301"),
				max(getDoubleValue("D00401")+getDoubleValue("D00501"),
				max(getDoubleValue("D00601")+getDoubleValue("D00701"),
				max(getDoubleValue("D00801"),
				max(getDoubleValue("D00901")+getDoubleValue("D01001"),
				max(getDoubleValue("D01101")+getDoubleValue("D01201"),
				max(getDoubleValue("D01301")+getDoubleValue("D01401")+getDoubleValue("D01501"),
				max(getDoubleValue("D01701")+getDoubleValue("D01801")+getDoubleValue("D01901"),
				max(getDoubleValue("D02001")+getDoubleValue("D02101")+getDoubleValue("D02201")+getDoubleValue("D02301"),
				max(getDoubleValue("D02401")+getDoubleValue("D02501"),
				max(getDoubleValue("D02601")+getDoubleValue("D02701")+getDoubleValue("D03001"),
				max(getDoubleValue("D02801")+getDoubleValue("D02901"),
				max(getDoubleValue("D03201"),max(getDoubleValue("Z00101"),getDoubleValue("Z00501")))))))))))))))))
				/100,2);

			// Abbattimento in base alla quota massima tra le sole percentuali di spesa
			double abb_z=Math.pow(1-max(getDoubleValue("D00101"),
				max(getDoubleValue("D00201"),
				max(getDoubleValue("D00301"),
				max(getDoubleValue("D00401")+getDoubleValue("D00501"),
				max(getDoubleValue("D00601")+getDoubleValue("D00701"),
				max(getDoubleValue("D00801"),
				max(getDoubleValue("D00901")+getDoubleValue("D01001"),
				max(getDoubleValue("D01101")+getDoubleValue("D01201"),
				max(getDoubleValue("D01301")+getDoubleValue("D01401")+getDoubleValue("D01501"),
				max(getDoubleValue("D01701")+getDoubleValue("D01801")+getDoubleValue("D01901"),
				max(getDoubleValue("D02001")+getDoubleValue("D02101")+getDoubleValue("D02201")+getDoubleValue("D02301"),
				max(getDoubleValue("D02401")+getDoubleValue("D02501"),
				max(getDoubleValue("D02601")+getDoubleValue("D02701")+getDoubleValue("D03001"),
				max(getDoubleValue("D02801")+getDoubleValue("D02901"),getDoubleValue("D03201")))))))))))))))
				/100,2);

			// abb is (1 − m/100)², where m is the largest of the single or summed D percentages
			// and the Z00101 and Z00501 values. For example, m = 20 gives 0.8² = 0.64, so a
			// revenue of 1000 becomes 640. abb_z is built the same way without the Z values.
			ad.addElement(new Double((reddito_prof)*abb));
			ad.addElement(new Double(fattore_reddito*abb));
			ad.addElement(new Double(noleggio_beni_materiali*abb));
			ad.addElement(new Double(ricavi_corrispettivi_noleggio*abb));

			double affitto=getDoubleValue("D00101");
			ad.addElement(new Double(affitto));

			// The band uses the same thresholds as elsewhere: (0,25] → 1, (25,50] → 2, (50,75] →
			// 3, above 75 → 4. Anything else keeps the initial 0.
			double D00101=getDoubleValue("D00101");
			double provincia=0;

			if ((0<D00101)&&(D00101<=25))
				provincia=1;

			if ((25<D00101)&&(D00101<=50))
				provincia=2;

			if ((50<D00101)&&(D00101<=75))
				provincia=3;

			if (D00101>75)
				provincia=4;

			ad.addElement(new Double(provincia));
			ad.addElement(new Double(getDoubleValue("D00201")));
			ad.addElement(new Double(getDoubleValue("D00301")));

			double pulizia_vigilanza=getDoubleValue("D00401")+getDoubleValue("D00501");
			ad.addElement(new Double(pulizia_vigilanza));
			ad.addElement(new Double(getDoubleValue("D00501")));

			ad.addElement(new Double(getDoubleValue("D00601")));
			ad.addElement(new Double(getDoubleValue("D00701")));
			ad.addElement(new Double(getDoubleValue("D00801")));

			double trasferte=getDoubleValue("D00901")+getDoubleValue("D01001");
			ad.addElement(new Double(trasferte));
			ad.addElement(new Double(getDoubleValue("D01001")));

			ad.addElement(new Double(getDoubleValue("D01101")));
			ad.addElement(new Double(getDoubleValue("D01201")));
			ad.addElement(new Double(getDoubleValue("D01501")));

			double riparazioni_imp=getDoubleValue("D01301")+getDoubleValue("D01401")
			                       +getDoubleValue("D01501");
			ad.addElement(new Double(riparazioni_imp));
			ad.addElement(new Double(getDoubleValue("D01701")));

			double spese_marketing=getDoubleValue("D01701")+
			                       getDoubleValue("D01801")+
			                       getDoubleValue("D01901");
			ad.addElement(new Double(spese_marketing));

			double consulenze=getDoubleValue("D02001")+getDoubleValue("D02101")
			                  +getDoubleValue("D02201")+getDoubleValue("D02301");
			ad.addElement(new Double(consulenze));

			ad.addElement(new Double(getDoubleValue("D02201")));
			ad.addElement(new Double(getDoubleValue("D02401")));
			ad.addElement(new Double(getDoubleValue("D02501")));
			ad.addElement(new Double(getDoubleValue("D02701")));
			ad.addElement(new Double(getDoubleValue("D02801")));
			ad.addElement(new Double(getDoubleValue("D02901")));

			double spese_generali=getDoubleValue("D02601")+
					getDoubleValue("D02701")+getDoubleValue("D03001");

			ad.addElement(new Double(spese_generali));

			ad.addElement(new Double(getDoubleValue("D03201")));

			// The two Z values are scaled by abb_z, which leaves them out of the maximum that sets
			// their own reduction.
			ad.addElement(new Double(abb_z*getDoubleValue("Z00101")));
			ad.addElement(new Double(abb_z*getDoubleValue("Z00501")));
		}
		catch(Exception e)
		{
			// A failure is only logged, and the elements appended so far are returned.
			MetodiUtili.logEccezioni(e);
		}

		return ad;
	}

	/**
	 * Nineteen group texts, returned in a new array on each call.
	 */
	public String[] getDescrizioniGruppiOmogenei()
	{
		String[] ret={
									"Studi di consulenza strategica",
									"Studi di pianificazione e gestione media",
									"Studi specializzati nell'acquisto di spazi pubblicitari",
									"Studi specializzati nella creazione e realizzazione di campagne pubblicitarie",
									"Studi di pubblicita' specializzati nella creazione e realizzazione di cartellonistica",
									"Studi di comunicazione specializzati nel canale web",
									"Studi di comunicazione specializzati nella progettazione e realizzazione dell'immagine coordinata",
									"Studi specializzati nella progettazione e realizzazione editoriale",
									"Studi di progettazione, costruzione ed allestimento di stand per fiere, mostre e congressi",
									"Studi specializzati nell'organizzazione e realizzazione di campagne promozionali e di servizi promopubblicitari",
									"Studi specializzati nell'organizzazione di eventi speciali",
									"Studi specializzati nella progettazione e realizzazione di azioni di direct marketing",
									"Studi di pubbliche relazioni",
									"Studi specializzati nella progettazione e realizzazione di interventi formativi",
									"Studi pubblicitari che prestano servizi per agenzie di pubblicita'",
									"Studi pubblicitari che prestano servizi per la Grande Distribuzione/Distribuzione Organizzata",
									"Studi di comunicazione e promozione pubblicitaria despecializzati di medie dimensioni",
									"Studi di comunicazione e promozione pubblicitaria despecializzati di grandi dimensioni",
									"Studi di comunicazione e promozione pubblicitaria despecializzati di piccole dimensioni"
		};

		return ret;
	}

	/**
	 * The cluster setup runs before the type branch, so terrCoerenza and the weighted territory
	 * are set even when neither branch adds elements.
	 */
	public Vector getRegressione() throws Exception
	{
		Vector reg=new Vector();

		try
		{
			String[] colonne={"B00101"};
			// Fills the inherited terrCoerenza field. The arguments after the column list are
			// passed through to getCluster as they stand.
			terrCoerenza=getCluster("sgprovtr.txt",colonne,true,true,2,5);
			double[] territori=getClustersTerritoriali("sgprovtr.txt",colonne,true,true);
			// territori is used again below through indices 1 and 4.
			impostaTerrPonderata(territori);

			double val;
			int tr=getTipoReddito();

			if (tr==1)
			{
				// Type 1 starts with the equivalent partners term from soci_fam(), so CvProd is
				// the second element on this path.
				reg.addElement(new Double(soci_fam()));

				double CvProd=CalcoliUtili.getCvProdCond(getPosizione());
				reg.addElement(new Double(CvProd));
				setValueInAlvirexModel("CvProd",CvProd);
				val=CalcoliUtili.getCostoProduzioneServizi(getPosizione());
				setValueInAlvirexModel("CostoProdSer",val);

				val=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
				reg.addElement(new Double(val));

				setValueInAlvirexModel("SpeseAcqSer",val);

				// When getCvProd is negative, the spending on purchased services replaces the
				// getCvProse value.
				val=CalcoliUtili.getCvProse(getPosizione());
				if (CalcoliUtili.getCvProd(getPosizione())<0)
				{
					val=CalcoliUtili.getSpeseAcquistiServizi(getPosizione());
				}
				reg.addElement(new Double(val));

				// Exponents 0.6, 0.5 and 0.4 follow in that order, each 0 for a non-positive asset
				// value.
				double BeniStrum=CalcoliUtili.getBeniStrumentaliMobili(getPosizione());
				if (BeniStrum>0)
					reg.addElement(new Double(Math.pow(BeniStrum,0.6)));
				else
					reg.addElement(new Double(0));

				setValueInAlvirexModel("Beni",CalcoliUtili.getStock(getPosizione()));

				if (BeniStrum>0)
					reg.addElement(new Double(Math.sqrt(BeniStrum)));
				else
					reg.addElement(new Double(0));

				if (BeniStrum>0)
					reg.addElement(new Double(Math.pow(BeniStrum,0.4)));
				else
					reg.addElement(new Double(0));

				double CostoLavoro=CalcoliUtili.calcolaAbbattimentoF12(getPosizione());
				reg.addElement(new Double(CostoLavoro));
				setValueInAlvirexModel("SpeseLavDip",CostoLavoro);

				reg.addElement(new Double(CalcoliUtili.getAltriCostiServizi(getPosizione())));

				reg.addElement(new Double(CalcoliUtili.getSpeseAcquistiServizi(getPosizione())+
																	CalcoliUtili.getAltriCostiServizi(getPosizione())));

				// Each term applies a D percentage to CvProd. For example, CvProd 50000 with
				// D00501 = 10 gives 5000.
				reg.addElement(new Double(CvProd*getDoubleValue("D00501")/100));
				reg.addElement(new Double(CvProd*getDoubleValue("D01201")/100));
				reg.addElement(new Double(CvProd*getDoubleValue("D01801")/100));
				reg.addElement(new Double(CvProd*getDoubleValue("D01901")/100));

				// Scales CvProd by the share of local units in territories 1 and 4. For example,
				// territori[1] = 1, territori[4] = 1 and cu = 4 give CvProd × 0.5. With no
				// filled-in units, the full CvProd is used if either territory is positive,
				// otherwise 0.
				double cu=getUnitaLocaliCompilate(colonne);

				if (cu>0)
					reg.addElement(new Double(CvProd*(territori[1]+territori[4])/cu));
				else if ((cu==0)&&((territori[1]>0)||(territori[4]>0)))
					reg.addElement(new Double(CvProd));
				else
					reg.addElement(new Double(0));
			}

			if (tr==2)
			{
				// Reads the posizione field directly. Labour cost is the G staff expense plus
				// X00201 minus X00101.
				double CostoLav=CalcoliUtili.getSpeseLavDipG(posizione)+getDoubleValue("X00201")-getDoubleValue("X00101");
				double Stock=CalcoliUtili.getValBeniStrumMobG(posizione);

				// The square root is appended first on this path, which the later reg.get(0)
				// relies on. Reordering these appends changes what primo_valore holds.
				if (Stock>0)
					reg.addElement(new Double(Math.sqrt(Stock)));
				else
					reg.addElement(new Double(0));
				setValueInAlvirexModel("BeniProf",CalcoliUtili.getValBeniStrumMobG(posizione));

				if (Stock>0)
					reg.addElement(new Double(Math.pow(Stock,0.4)));
				else
					reg.addElement(new Double(0));

				if (Stock>0)
					reg.addElement(new Double(Math.pow(Stock,0.6)));
				else
					reg.addElement(new Double(0));

				// Primo valore del vettore (radice dei beni strumentali)
				double primo_valore=((Double)reg.get(0)).doubleValue();
				// Labour cost plus the CoCoCo and third-party compensation amounts. Later elements
				// repeat these sums with consumption and other expenses added.
				reg.addElement(new Double(CostoLav+CalcoliUtili.getSpeseCoCoCoG(posizione)+CalcoliUtili.getCompensiTerziG(posizione)));

				setValueInAlvirexModel("SpeseLavDipProf",CostoLav);

				reg.addElement(new Double(CalcoliUtili.getConsumiG(posizione)));

				reg.addElement(new Double(CalcoliUtili.getAltreSpeseG(posizione)));
				reg.addElement(new Double(CalcoliUtili.getConsumiG(posizione)+CalcoliUtili.getAltreSpeseG(posizione)));
				reg.addElement(new Double(CostoLav+CalcoliUtili.getSpeseCoCoCoG(posizione)+CalcoliUtili.getCompensiTerziG(posizione)+CalcoliUtili.getAltreSpeseG(posizione)));

				// Same percentage scaling as type 1, but applied to the square-root asset term
				// instead of CvProd.
				reg.addElement(new Double(primo_valore*getDoubleValue("D00501")/100));
				reg.addElement(new Double(primo_valore*getDoubleValue("D01001")/100));
				reg.addElement(new Double(primo_valore*getDoubleValue("D01801")/100));
				reg.addElement(new Double(primo_valore*getDoubleValue("D01901")/100));

				double cu=getUnitaLocaliCompilate(colonne);

				// Same territorial share rule as type 1, applied to primo_valore.
				if (cu>0)
					reg.addElement(new Double(primo_valore*(territori[1]+territori[4])/cu));
				else if ((cu==0)&&((territori[1]>0)||(territori[4]>0)))
					reg.addElement(new Double(primo_valore));
				else
					reg.addElement(new Double(0));
			}
		}
		catch(Exception e)
		{
			MetodiUtili.logEccezioni(e);
		}

		return reg;
	}

	/**
	 * Returns 0 if reading any field throws, because the result is assigned only after all reads
	 * succeed.
	 */
	private double soci_fam()
	{
		double soci_fam_equivalenti=0;

		try {
			double a160=getDoubleValue("A01602")+getDoubleValue("A01702");
			double a140=getDoubleValue("A01402")+getDoubleValue("A01502");
			double a120=getDoubleValue("A01202")+getDoubleValue("A01302");

			// When the A01602/A01702 pair is non-zero, its first 100 points are dropped and the
			// remainder is floored at 0. For example, a160 = 150 contributes 0.5 and a160 = 80
			// contributes 0. The other two pairs are always added as fractions of 100.
			if (a160==0)
				soci_fam_equivalenti=a120/100+a140/100;
			else
				soci_fam_equivalenti=max(0,a160/100-1)+a140/100+a120/100;
		}
		catch(Exception e)
		{
			MetodiUtili.logEccezioni(e);
		}

		return soci_fam_equivalenti;
	}
}
