package zaldaNo;

/**
 * Modello dei campi si/no: il valore di default e' "non selezionato" (valore "0").
 */
public class ToggleButtonModel extends ButtonModel {

	/**
	 * @param code             codice univoco identificativo del campo.
	 * @param errorDescription descrizione del campo usata nei messaggi.
	 */
	public ToggleButtonModel(String code, String errorDescription) {
		super(code, errorDescription);
	}

	/**
	 * Any selected state counts as a value different from the default.
	 */
	public boolean isDefaultValue() {
		return !isSelected();
	}

	/**
	 * Resetting only deselects; the code and description stay as given.
	 */
	public void setDefaultValue() {
		setSelected(false);
	}
}
