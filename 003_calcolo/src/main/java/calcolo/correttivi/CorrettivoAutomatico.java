package calcolo.correttivi;

import calcolo.Calcolo;

import common.CalcoliUtili;
import common.IConstMotore;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import modelEntity.CalcoloSet;

import jalbelix.Motore;

/**
 * Decides and applies the automatic correction for a fixed list of study codes. It reads and
 * writes the model values as strings in the shared hashCampi table, so every write is visible to
 * later readers of that table.
 */
public class CorrettivoAutomatico {

	private String codiceStudio = "";
	private Hashtable hashCampi = null;
	private double ricavoAnnoBase = 0;
	private double ricavoStimato = 0;
	private double ricavoStimatoNormalita = 0;
	private double ricavoMinimoNormalita = 0;
	private double ricavoDichiarato = 0;
	private Calcolo calcolo;

	/**
	 * Costruttore
	 * @param hashCampi
	 * @param calcolo
	 */
	public CorrettivoAutomatico(Hashtable hashCampi, Calcolo calcolo) {
		// If "CodiceStudio" is missing this is null, and the first equalsIgnoreCase call throws.
		// Inside isDaApplicare that exception is caught and the result is false.
		this.codiceStudio = (String) hashCampi.get("CodiceStudio");
		this.hashCampi = hashCampi;
		this.calcolo = calcolo;
	}

	/**
	 * Determina se si verifica l'applicazione del correttivo automatico
	 * @return boolean
	 *
	 */
	public boolean isDaApplicare() {
		// Any exception, such as a missing key or a non-numeric value, makes the result false.
		// "Congiunturale" may then be left unwritten.
		try{

			if ( !isCorrettivoAutomatico() )
				return false;

			//determina i ricavi
			setRicavi();

			// The conditions short-circuit in this order, so the income checks run only when
			// "Congruo" equals 1.
			boolean daApplicare = isNotCongruo() && isNormale() && isMaggiorRicavoAnnoBase();

			//imposta il correttivo congiunturale
			if ( daApplicare)
				this.setAlvirexModelValue("Congiunturale", 1);
			else
				this.setAlvirexModelValue("Congiunturale", 0);

			// The ricavo fields set by setRicavi stay populated, and applicaCorrettivoAutomatico
			// relies on them. Call it only after this method has returned true.
			return daApplicare;

		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * Determinazione del ricavo stimato e ricavo stimato normalita'
	 */
	private void setRicavi(){

		//determina il ricavo dell'anno base
		if ( codiceStudio.equalsIgnoreCase("UM05U") ){
			// For UM05U the base year is the mean of three fields. For example, 90, 100 and 110
			// give 100.
			ricavoAnnoBase = (getAlvirexModelValue("X00301_NEW") + getAlvirexModelValue("X00401_NEW") + getAlvirexModelValue("X00501_NEW"))/3;
		}else {
			ricavoAnnoBase = getAlvirexModelValue("X00301_NEW");
		}

		//recupera i ricavi stimati e stimati di normalita'
		ricavoStimato = this.getAlvirexModelValue("RicavoStimatoCongruita");
		ricavoStimatoNormalita = this.getAlvirexModelValue("RicavoStimato");
		ricavoMinimoNormalita = getAlvirexModelValue("RicavoMinimo");
		ricavoDichiarato = CalcoliUtili.getRicaviEdilizia(this.hashCampi, 1);
	}


	/**
	 * Determina se si calcola il correttivo per lo studio
	 * @return boolean
	 *
	 */
	private boolean isCorrettivoAutomatico(){

		if ( codiceStudio.equalsIgnoreCase("UD07A") ||
			 codiceStudio.equalsIgnoreCase("UD07B") ||
			 codiceStudio.equalsIgnoreCase("UD08U") ||
			 codiceStudio.equalsIgnoreCase("UD13U") ||
			 codiceStudio.equalsIgnoreCase("UD14U") ||
			 codiceStudio.equalsIgnoreCase("UD18U") ||
			 codiceStudio.equalsIgnoreCase("UM05U")
			)
			return true;
		else
			return false;
	}

	/**
	 * Condizione: la modalita della variabile congruo di base deve essere uguale a 1
	 * @return boolean
	 *
	 */
	private boolean isNotCongruo(){

		//la modalita della variabile congruo di base deve essere uguale a 1
		if ( getAlvirexModelValue("Congruo") == 1 )
			return true;
		else
			return false;
	}

	/**
	 * Condizione: Ricavo stimato di normalita non maggiore del ricavo stimato di congruita
	 * @return boolean
	 *
	 */
	private boolean isNormale(){

		// Equal values count as normal.
		if ( ricavoStimatoNormalita > ricavoStimato )
			return false;
		else
			return true;
	}

	/**
	 * Condizione: Ricavo dichiarato minore del ricavo dell'anno base
	 *
	 * @return boolean
	 *
	 */
	private boolean isMaggiorRicavoAnnoBase(){

		if ( ricavoDichiarato  < ricavoAnnoBase )
			return true;
		else
			return false;
	}

	/**
	 * Considera reale la differenza tra il ricavo dichiarato del supposto anno di accertamento e
	 * il ricavo di riferimento dell'anno precedente,
	 * eliminando la componente congiunturale dalle stime dei ricavi.
	 *
	 * La correzione avviene MODIFICANDO il ricavo stimato e il ricavo minimo di normalita'
	 * sulla base della componente stimata dal modello; l'iva dovuta viene poi ricalcolata.
	 *
	 */
	public void applicaCorrettivoAutomatico(){

		// Worked example: with declared 90, base 100 and coefficient 0.5, variation = -0.1 and
		// weight = -0.05 / (1 - 0.1 * 1.5) ≈ -0.0588. An estimate of 1000 then becomes 1059. A
		// base of 0 gives an infinite or NaN variation.
		double coefficienteCongiunturale = this.calcolaCoefficienteCongiunturale();

		//Determina il fattore peso da applicare a partire dalla variazione percentuale tra i 2 anni
		double variazionePercentuale = ( ricavoDichiarato - ricavoAnnoBase)/ricavoAnnoBase;
		double fattorePeso = (variazionePercentuale * coefficienteCongiunturale) / (1 + (variazionePercentuale * (1 + coefficienteCongiunturale)));

		//ricavo corretto
		double ricavoCorretto = Math.round( ricavoStimatoNormalita * (1 - fattorePeso));
		// Written before being read back at the VAT step, so the VAT uses the corrected values.
		setAlvirexModelValue("RicavoStimato", ricavoCorretto);

		//ricavo minimo corretto
		ricavoCorretto = Math.round( ricavoMinimoNormalita * (1 - fattorePeso));
		setAlvirexModelValue("RicavoMinimo", ricavoCorretto);

		//ricalcolo l'iva -------------------------------------------------------

		//aliquota media
		double aliquotaMedia = this.calcolo.getAliquotaMedia();
		// This local variable shadows the field. The VAT step uses the declared income from
		// calcolo, not the value used for the percentage above.
		double ricavoDichiarato = this.calcolo.getRicavoDichiarato();
		double variazMinimoDic = getAlvirexModelValue("RicavoMinimo") - ricavoDichiarato;
		double variazStimatoDic = getAlvirexModelValue("RicavoStimato") - ricavoDichiarato;

		// Se i ricavi stimati sono minori di quelli dichiarati
		if ( variazStimatoDic < 0){
			// When the corrected estimate falls below the declared income, only "Congruo" is
			// reset. The IvaDovuta fields keep their previous values.
			this.setAlvirexModelValue("Congruo", 0);
			return;
		}

		// Negative differences become 0 VAT. For example, a difference of 1000 at a rate of 20
		// gives 200.
		variazStimatoDic = Math.max(Math.round(variazStimatoDic * aliquotaMedia / 100), 0);
		variazMinimoDic = Math.max(Math.round(variazMinimoDic * aliquotaMedia / 100), 0);

		this.setAlvirexModelValue("IvaDovutaStimato", Math.round(variazStimatoDic));
		this.setAlvirexModelValue("IvaDovutaMinimo", Math.round(variazMinimoDic));
	}

	/**
	 * Calcola il coefficiente congiunturale
	 * @return double
	 *
	 */
	private double calcolaCoefficienteCongiunturale(){

		// If anything fails, including a missing coefficient file or fewer results than lines, the
		// sum built so far is returned. It may still be 0.
		double coefficienteCongiunturale = 0;
		Vector arrCoefficienti = new Vector();

		try{
			Motore m = new Motore();
			m.setNumCluster(calcolo.getDescrizioniGruppiOmogenei().length);
			m.caricaMatrici(codiceStudio);
			m.setMatriceInput(Motore.vector2matrix(calcolo.getValoriCalcolatiAnalisiDiscriminante()));
			Vector result =  m.calcolaAnalisiDiscriminante();

			/*
			 * Moltiplica le componenti canoniche per i coefficienti di congiuntura,
			 * letti dal file dei coefficienti dello studio.
			 */
			Vector coeff = CalcoloSet
					.leggi(  IConstMotore.ALVIREX_DATI
							+ codiceStudio.toLowerCase()
							+ IConstMotore.FILE_SEPARATOR
							+ codiceStudio.toLowerCase()
							+ "coeffcon.txt");

			// Each line is paired by position with result i. A line looks like "name*value", and a
			// decimal comma is accepted, so "X*0,25" reads as 0.25.
			for (int i = 0; i < coeff.size(); i++) {

				String riga = (String)coeff.elementAt(i);

				//Prende il coefficienti
				StringTokenizer st = new StringTokenizer(riga, "*");
				st.nextToken();//scarta la prima variabile
				double valueCoefficiente = Double.parseDouble(st.nextToken().replaceAll(",", "."));

				coefficienteCongiunturale += ((Double)result.get(i)) * valueCoefficiente;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Rounded to 4 decimals.
		return CalcoliUtili.roundSas8(coefficienteCongiunturale, 4);
	}

	public double getAlvirexModelValue(String fieldName){

		// Values are stored as strings. A missing key makes Double.parseDouble throw
		// NullPointerException.
		return Double.parseDouble((String)this.hashCampi.get(fieldName));

	}

	private void setAlvirexModelValue(String fieldName, double value){

		// Stored as String.valueOf, so 1 is written as "1.0", which parses back to 1.
		this.hashCampi.put(fieldName, String.valueOf(value));
	}


}
