/*
 * Holds the text fields of one line of the positions guide file and joins them into the single
 * line that gets stored. ServizioPosizioneSet.setRigaFileGuida takes that joined line from an
 * instance and, when not in recovery mode, writes it under the key RigaFileGuida of the saved
 * document.
 */
package modelEntity;

/**
 * La classe 'RigaPosizioneSet' rappresenta una riga
 * del file di guida delle posizioni.
 */
public class RigaPosizioneSet extends RigaFileGuida{

	/**
	 * Every field is a String that starts as null; the class declares no setters, so values reach
	 * these protected fields from subclasses or same-package code.
	 */
	protected String nomefilesalvato = null;
	protected String codstudio = null;
	protected String codfiscale = null;
	protected String codattivita = null;
	protected String progressivo = null;
	protected String annomodello = null;
	protected String flag_trasferito = null;
	protected String flag_non_calcolabile = null;
	protected String flag_eliminato = null;
	protected String flag_non_congruo = null;
	protected String flag_non_coerente = null;
	protected String ricavo_dichiarato = null;
	protected String ricavo_minimo = null;
	protected String ricavo_stimato = null;
	/**
	 * Read through getFlagEuro and placed after ricavo_stimato in the joined line.
	 */
	protected String euro = null;
	protected String denominazione = null;
	protected String flag_marginali = null;
	protected String flag_richiesta_marginali = null;
		
	public String getAnnomodello() {
		return annomodello;
	}

	public String getCodFiscale() {
		return codfiscale;
	}

	public String getCodiceAttivita() {
		return codattivita;
	}

	public String getCodStudio() {
		return codstudio;
	}

	public String getDenominazione() {
		return denominazione;
	}

	public String getFlagEliminato() {
		return flag_eliminato;
	}
	
	public String getFlagEuro(){
		return euro;
	}

	public String getFlagMarginale() {
		return flag_marginali;
	}

	public String getFlagNonCalcolabile(){
		return flag_non_calcolabile;
	}
	
	public String getFlagNonCoerente(){
		return flag_non_coerente;
	}

	public String getFlagNonCongruo(){
		return flag_non_congruo;
	}

	public String getFlagRichistaMarginale() {
		return flag_richiesta_marginali;
	}
	
	public String getFlagTrasferito(){
		return flag_trasferito;
	}

	public String getNomeFile(){
		return nomefilesalvato;
	}
	
	public String getProgressivo() {
		return progressivo;
	}
	
	public String getRicavoDichiarato(){
		return ricavo_dichiarato;
	}
	
	public String getRicavoMinimo(){
		return ricavo_minimo;
	}
	
	public String getRicavoStimato(){
		return ricavo_stimato;
	}

	
	/**
	 * Appends the 18 fields in a fixed order, nomefilesalvato first and denominazione last, with
	 * one "*" between each pair, so 17 separators. This order differs from the getters' order, so
	 * code that splits the line must follow this sequence. A null field is appended as the text
	 * null, so with only nomefilesalvato set to 123 the line starts 123*null*null and continues
	 * that way.
	 */
	public String getRigaFormattata(){
		//metto insieme tutti i campi della classe
		StringBuffer sb = new StringBuffer();
		sb.append(nomefilesalvato)
		  .append("*")
		  .append(codstudio)
		  .append("*")
		  .append(codfiscale)
		  .append("*")
		  .append(codattivita)
		  .append("*")
		  .append(progressivo)
		  .append("*")
		  .append(annomodello)
		  .append("*")
		  .append(flag_trasferito)
		  .append("*")
		  .append(flag_non_calcolabile)
		  .append("*")
		  .append(flag_eliminato)
		  .append("*")
		  .append(flag_non_congruo)
		  .append("*")
		  .append(flag_non_coerente)
		  .append("*")
		  .append(ricavo_dichiarato)
		  .append("*")
		  .append(ricavo_minimo)
		  .append("*")
		  .append(ricavo_stimato)
		  .append("*")
		  .append(euro)
		  .append("*")
		  .append(flag_marginali)
		  .append("*")
		  .append(flag_richiesta_marginali)
		  .append("*")
		  .append(denominazione);

		return sb.toString();
	}
	
}
