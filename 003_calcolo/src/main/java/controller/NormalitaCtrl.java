/*
 * Builds the normality indicators for a study code and writes their results into the shared
 * position Hashtable held by a Calcolo. calcolaNormalita gets the indicator codes from
 * MappaturaNormalita. For each code it finds thresholds and a weighting coefficient, creates the
 * indicator class by reflection, records the indicator's extra revenue in a MaggiorRicavo shared
 * by the whole loop, and copies the results into the position table through caricaHashcampi.
 * getIndiciNormalita and getNomiIndiciNormalita read the array that calcolaNormalita fills, so
 * they need it to have run first.
 */
package controller;

import calcolo.Calcolo;
import calcolo.normalita.IndiceNE;
import calcolo.normalita.IndiceNormalitaNE;
import calcolo.normalita.LettoreCoeffIncCosGestRicNE;
import calcolo.normalita.MaggiorRicavo;
import calcolo.normalita.MappaturaNormalita;
import calcolo.ventili.SogliaMinimaMassima;
import calcolo.ventili.VentilatoreNormalita;
import calcolo.ventili.VentilatoreUk;

import common.IConstCodiciCampo;
import common.MetodiUtili;

import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Vector;

import libreria.alvirex.UtilityAlvirex;

/**
 * CONTIENE I METODI
 *  che preparano i vari indici ed il controller
 *  del CALCOLO DELLA NORMALITA'
 *  in modo da permettere all'applicazione di
 *  calcolare la NORMALITA'
 *  
 */
public class NormalitaCtrl implements IConstCodiciCampo
{
	/**
	 * Supplies the position Hashtable read and written here, the fiscal code and the month
	 * weighting, and receives each indicator that is built.
	 */
	private Calcolo calcolo;
	
	// CONTIENE I VARI INDICI (anche onerosi) DELLA NORMALITA'
	private IndiceNE indiciNormalita[];

	public NormalitaCtrl(Calcolo calcolo)
	{
		this.calcolo = calcolo;
	}
	
	/**
	 * recupera tutti gli indicatori del codice studio
	 * e per ciascuno individua la partizione ventilica,
	 * determinando preliminarmente il MAGGIOR RICAVO
	 */
	protected double calcolaNormalita(String codStudio, int tipoConsulenza, boolean ricalcolo)
	{
		
		Object descr, formula[] = null;

		boolean isPersonaFisica = false;

		try
		{
			// A fiscal code that parses as a long counts as not a natural person; if reading it
			// throws, the flag stays false and the formulas for that case are used.
			isPersonaFisica = this.isCodFisc(this.calcolo.getStringValue("CodiceFiscale"));
		}
		catch (Exception ex)
		{ MetodiUtili.logEccezioni(ex); }

		// Company deciles apply only when the study is not self-employment and tipoConsulenza is
		// 1; the same flag also chooses which indicator table the mapping returns.
		boolean prendiVentiliAziendali = false;
		if( (!UtilityAlvirex.isLavoroAutonomo(codStudio)) && tipoConsulenza == 1 )
		  prendiVentiliAziendali = true;
		  
		VentilatoreNormalita ventilatoreNormalita =
			new VentilatoreNormalita(this.calcolo, codStudio, prendiVentiliAziendali);
		
		// Only UK02U, UK06U and UK17U get a second threshold source; other studies fall back to a
		// default range when soglia_UK is computed below.
		VentilatoreUk ventilatoreUk = null;
		if(  codStudio.equals("UK02U") || codStudio.equals("UK06U") || codStudio.equals("UK17U")  )
			ventilatoreUk = new VentilatoreUk(this.calcolo, codStudio, false);

		MappaturaNormalita mappatura = new MappaturaNormalita();

		// RECUPERA I CODICI DEGLI INDICATORI
		Vector codiciIndicatori =
		  mappatura.getTabellaIndicatoriPerStudio(codStudio, prendiVentiliAziendali);
					  
		// Sized to the indicator count; slot c stays null if building that indicator throws inside
		// the try below.
		this.indiciNormalita = new IndiceNE[codiciIndicatori.size()];
		
		MaggiorRicavo mr = new MaggiorRicavo(codiciIndicatori.size());
		
		double maggiorRicavoTotale = 0;
		
		for (int c = 0; c < codiciIndicatori.size(); c++)
		{
			// Read before setMaggiorRicavo stores this indicator's own result at index c, so the
			// order of codiciIndicatori decides what each indicator receives.
			double maggiorRicavo = mr.calcolaSommaMaggiorRicavi(c);

			String codiceIndicatore = (String)codiciIndicatori.elementAt(c);
			String descrizione = mappatura.getDescrizione(codStudio, codiceIndicatore);
			String formula_1 = mappatura.getFormula(codStudio, codiceIndicatore, 1, isPersonaFisica);
			String formula_2 = mappatura.getFormula(codStudio, codiceIndicatore, 2, isPersonaFisica);
			String formula_3 = mappatura.getFormula(codStudio, codiceIndicatore, 3, isPersonaFisica);
			double coefficienteConsumi = 1;
			
			String coefficienteMR =
			   mappatura.getCoefficienteMR(codStudio, codiceIndicatore, isPersonaFisica);
					
			double coeffPonderato;

			// The value "file" means the coefficient comes from LettoreCoeffIncCosGestRicNE; any
			// other text is parsed as a double outside the try, so a non-numeric value ends the
			// whole method with a NumberFormatException.
			if (coefficienteMR.equals("file"))
			{				
				coeffPonderato = new LettoreCoeffIncCosGestRicNE().
												 getCoeffPonderato(this.calcolo, codStudio);
			}
			else
			{
				coeffPonderato = Double.parseDouble(coefficienteMR);
			}
 
    		double ponderazioneMesi = this.calcolo.getPonderazioneMesi();
			
    		int posizioneindicatore=c;
    		

			try
			{
				SogliaMinimaMassima vv;
				double soglia_UK = 1;

				// PerformanceNE skips the decile lookup and uses a fixed range of 1 to 99999 with
				// a UK threshold of 1.
				if (codiceIndicatore.equalsIgnoreCase("PerformanceNE"))
				{
					vv = new SogliaMinimaMassima(1,99999);
					soglia_UK = 1;
				}
				else
				{
					vv = ventilatoreNormalita.individuaSoglie(codiceIndicatore);
					// Takes the minimum of the UK thresholds for this indicator, or of a default
					// SogliaMinimaMassima(1, 99999, 2) when the study has no UK ventilator.
					soglia_UK = (ventilatoreUk == null ? new SogliaMinimaMassima(1, 99999, 2)
					                                   : ventilatoreUk.individuaSoglie(codiceIndicatore))
					                                   .getMinimo(); 		
					
					// The exception is caught at the end of the loop body and logged, so this
					// indicator gets no array slot and nothing is stored for it in mr.
					if (vv == null)
						throw new NullPointerException("IN individuaSoglie() " +
							"PER LA NORMALITA' NON E' STATO POSSIBILE INDIVIDUARE LA " +
							"PARTIZIONE VENTILICA PER L'INDICATORE " + codiceIndicatore);
				}

				// The class is resolved from the package plus the indicator code, with a
				// subpackage for UK prefixes; for example, a code starting with UK06U is looked up
				// in calcolo.normalita.uk06u.
				String pathPartenza = "calcolo.normalita.";
				
				if(codiceIndicatore.startsWith("UK02U"))
				  pathPartenza += "uk02u.";
				else if(codiceIndicatore.startsWith("UK06U"))
					pathPartenza += "uk06u.";
				else if(codiceIndicatore.startsWith("UK17U"))
					pathPartenza += "uk17u.";
				
				Class classeIndiceNE = 
					Class.forName(pathPartenza + codiceIndicatore);

				// Each indicator class needs a public constructor with exactly this 14-parameter
				// signature, otherwise getConstructor throws and the indicator is skipped.
				Class paramClass[] = new Class[] { String.class,
					String.class,
					Hashtable.class,
					double.class,
				    MaggiorRicavo.class,	
					String.class,
					String.class,
					String.class,
					double.class,
					double.class,
					double.class,
					double.class,
					double.class,
					int.class					
				};

				Constructor costruttore = classeIndiceNE.getConstructor(paramClass);

				// Must match paramClass position by position; newInstance unboxes the Double and
				// Integer values for the primitive parameters.
				Object paramObject[] = new Object[] { codiceIndicatore,
					descrizione,
					this.calcolo.getPosizione(),
					maggiorRicavo,
					mr,
					formula_1,
					formula_2,
					formula_3,
					new Double(vv.getMinimo()).doubleValue(),
					new Double(vv.getMassimo()).doubleValue(),
					new Double(soglia_UK).doubleValue(),
					new Double(coeffPonderato).doubleValue(),
					new Double(ponderazioneMesi).doubleValue(),
					new Integer(posizioneindicatore).intValue()
					
				};

				IndiceNE indice = (IndiceNE)costruttore.newInstance(paramObject);

				// During a recalculation, a value of "1" under the key code +
				// "Ricalc_Applicazione" makes the indicator call azzeraIndice before its extra
				// revenue is stored in mr.
				if (ricalcolo)
				{
					String applicazione = codiceIndicatore + "Ricalc" + "_Applicazione";

					if (this.calcolo.getPosizione().get(applicazione) != null)
						if (((String)this.calcolo.getPosizione().get(applicazione)).equals( "1"))
							((IndiceNormalitaNE)indice).azzeraIndice();
				}

				// For DuScorteNE the same flag also writes "0.0" under MaggiorCVRicalc.
				if (ricalcolo && codiceIndicatore.equalsIgnoreCase("DuScorteNE"))
				{
					String applicazione = codiceIndicatore + "Ricalc" + "_Applicazione";

					if (this.calcolo.getPosizione().get(applicazione) != null)
						if (((String)this.calcolo.getPosizione().get(applicazione)).equals( "1"))
							this.calcolo.getPosizione().put("MaggiorCVRicalc", "0.0");
				}


				mr.setMaggiorRicavo(indice.getMaggiorRicavo(), c);

				this.caricaHashcampi(indice);

				this.indiciNormalita[c] = indice;
				this.calcolo.addIndiceNormalitaNE(this.indiciNormalita[c]);
			}
			catch (Exception ex)
			{ MetodiUtili.logEccezioni(ex); }
		}
		
	   // For UK studies, once all indicators are stored, each _MaggiorPrest value is rewritten in
	   // the fixed format of MetodiUtili.trasformaComeDaSpecifica; the RendOraNE branch runs
	   // whether or not _MaggiorPrest was present.
	   if( codStudio.equalsIgnoreCase("UK02U") || codStudio.equalsIgnoreCase("UK06U") || codStudio.equalsIgnoreCase("UK17U") )
	   {
		   Hashtable posizione = this.calcolo.getPosizione();
		   
	  		for (int c = 0; c < codiciIndicatori.size(); c++)
	  		{
	  			String codiceIndicatore = (String)codiciIndicatori.elementAt(c);
	  			String keyItemMaggiorRicavi = new StringBuffer(codiceIndicatore).append("_" + "MaggiorPrest").toString();;
	  			
	  			String sVal = (String) posizione.get(keyItemMaggiorRicavi);

	  			if (sVal != null)
	  				posizione.put(keyItemMaggiorRicavi, MetodiUtili.trasformaComeDaSpecifica(Double.parseDouble(sVal)));

	  				if(codiceIndicatore.equals("RendOraNE"))
	  		  		  {
	  		  			keyItemMaggiorRicavi = new StringBuffer(codiceIndicatore).append("_" + "MaggiorRicavi").toString();;
	  			  			
		  	  		  	sVal = (String) posizione.get(keyItemMaggiorRicavi);

		  	  		  	if (sVal != null)
		  	  		  		posizione.put(keyItemMaggiorRicavi, MetodiUtili.trasformaComeDaSpecifica(Double.parseDouble(sVal)));
	  		  		  }
	  			
	  		}   
	   }

		// HA CALCOLATO IL MAGGIOR RICAVO DI TUTTI GLI INDICATORI
		return mr.calcolaSommaMaggiorRicavi(codiciIndicatori.size());

	}


	/**
	 * Returns true for any text that is not a whole number within long range, null included,
	 * because parseLong throws; "12345678901" gives false.
	 */
	private boolean isCodFisc(String codFisc)
	{
	   boolean isString = true;

		try
		{
		  Long.parseLong(codFisc);
		  isString = false;
		}
		catch (Exception ex)
		{
		  isString = true;
		}

		return isString;

	}


	// GET DELLE AREE DI CONTROLLO PER LE NORMALITA'
	public IndiceNE[] getIndiciNormalita()
	{ return this.indiciNormalita; }

	/**
	 * Throws if called before calcolaNormalita has filled the array.
	 */
	public String[] getNomiIndiciNormalita()
	{
		String[] nomi = new String[this.indiciNormalita.length];

		for (int e = 0; e < this.indiciNormalita.length; e++)
			nomi[e] = this.indiciNormalita[e].getCodiceIndice();
		
		return nomi;
	}

	/**
	 * The flags use an inverted encoding: "0" means calculable or coherent, "1" means not.
	 * Optional fields are written only when their key is already in the table, so the existing
	 * keys decide the output.
	 */
	public void caricaHashcampi(IndiceNE indice)
	{
		Hashtable posizione = this.calcolo.getPosizione();

		String ni = indice.getCodiceIndice();

		// CARICA IL TUTTO
		posizione.put(ni + "_Calcolabile", indice.isCalcolabile() ? "0" : "1");
		posizione.put(ni + "_Coerente", indice.isCoerente() ? "0" : "1");
		posizione.put(ni + "_Segno", indice.isNegativo() ? "1" : "0");
		
		posizione.put(ni + "_ValoreCalcolato", this.trasformaComeDaSpecifica(indice.getValoreCalcolato()));
		posizione.put(ni + "_ValoreRiferimento", this.trasformaComeDaSpecifica(indice.getSogliaRiferimento()));

		if (posizione.containsKey(ni + "_ValoreNormale"))
			posizione.put(ni + "_ValoreNormale", this.trasformaComeDaSpecifica(indice.getValoreNormale()));

		if (posizione.containsKey(ni + "_Coeff"))
			posizione.put(ni + "_Coeff", String.valueOf(indice.getCoeff()*10000));

		if (posizione.containsKey(ni + "_NumOre"))
			posizione.put(ni + "_NumOre", this.trasformaComeDaSpecifica(indice.getNumOre()));

		if (posizione.containsKey(ni + "_NumGiorni"))
			posizione.put(ni + "_NumGiorni", this.trasformaComeDaSpecifica(indice.getNumGiorni()));

		if (posizione.containsKey(ni + "_Consumi"))
			posizione.put(ni + "_Consumi", String.valueOf(indice.getConsumi()));
      
		// Stored as plain String.valueOf, unlike the formatted fields above; the UK pass in
		// calcolaNormalita reformats this key only for RendOraNE.
		posizione.put(ni + "_" + "MaggiorRicavi", String.valueOf(indice.getMaggiorRicavo()));

	}

	/**
	 * ritorna il double trasformato in una stringa come specifica
	 * salvo il fatto che i numeri negativi sono letti in valore assoluto
	 */
	protected String trasformaComeDaSpecifica(double valore)
	{	
		// The cap is checked on the raw value, while the output is in hundredths: 999999 passes
		// the check and becomes "99999900".
		if (valore > 999999)
			return new String("99999999");

		// Negatives are capped only when their hundredths exceed eight digits; below that, only
		// the absolute value is kept.
		if ( valore < 0 && Math.round(Math.abs(valore) * 100 ) > 99999999 )
			return new String("99999999");
		
		int cifreSigAbs = 8;
		// Rounds to hundredths and pads to eight digits: 12.345 gives 1235 and then "00001235",
		// and -3.2 gives "00000320".
		StringBuffer res = new StringBuffer(String.valueOf(Math.round(Math.abs(valore) * 100)));
		while (res.length() < cifreSigAbs)
			res.insert(0, '0');

		return new String(res);
		
	}

}
