/*
 * Backs a two-state toggle whose value is "1" when selected and "0" otherwise, and notifies its
 * own ModelListener list alongside the Swing item listeners. setSelected stores the value before
 * the change in oldValue, the Swing item-state event then calls fireModelEvent, and that method
 * notifies only when the current value differs from oldValue. setValue accepts just "0" or "1".
 */
package zaldaNo;

import common.MetodiUtili;

import java.awt.event.ItemEvent;

import javax.swing.JToggleButton;
import javax.swing.event.EventListenerList;

public abstract class ButtonModel extends JToggleButton.ToggleButtonModel implements AlvirexModel {

	public static final String ON_VALUE = "1";
	public static final String OFF_VALUE = "0";

	protected EventListenerList listaAscoltatori = new EventListenerList();
	protected String code;
	protected String errorDescription;
	protected int length = 1;
	protected String oldValue;
	private boolean onlyWrite = false;

	public ButtonModel(String code, String errorDescription) {
		// A code that is null or a single space is stored as null.
		this.code = code == null || code.equals(" ") ? null : code;
		this.errorDescription = errorDescription;
	}

	public void addModelListener(ModelListener lis, boolean addNow) {
		listaAscoltatori.add(ModelListener.class, lis);

		if (addNow) {
			// With addNow the new listener is called at once, so it can sync with the current
			// value.
			lis.modelChanged(new ModelEvent(this));
		}
	}

	public double doubleValue() {
		return new Double(getValue()).doubleValue();
	}

	/**
	 * True only for a model of exactly the same class with the same formatted value.
	 */
	public boolean equals(AlvirexModel gm) {

		if (gm == null) {
			return false;
		}

		if (!(getClass().equals(gm.getClass()))) {
			return false;
		}

		return getFormattedValue().equals(gm.getFormattedValue());
	}

	
	@Override
	protected void fireItemStateChanged(ItemEvent e) {
		super.fireItemStateChanged(e);
		fireModelEvent();
		
	}
	
	protected void fireModelEvent() {
		
		if (getValue().equals(oldValue)) {
			return;
		}
		
		Object[] vettore;

		// After removeAllListeners the list is null, and the NullPointerException caught below
		// makes this send nothing.
		try {
			vettore = listaAscoltatori.getListenerList();

			// EventListenerList returns alternating listener classes and listeners, hence the step
			// of 2.
			for (int i = 0; i <= vettore.length - 2; i += 2) {
				if (vettore[i] == ModelListener.class) {
					((ModelListener) vettore[i + 1]).modelChanged(new ModelEvent(this));
				}
			}
		} catch (NullPointerException ne) {
		}
	}

	public String getCode() {
		return code;
	}

	public String getDescription() {
		return errorDescription;
	}

	public String getFormattedValue() {
		return getValue();
	}

	public String getPrintValue() {
		// Any value other than "0", that is "1", prints as "Si".
		return getValue().equals("0") ? "No" : "Si";
	}

	public String getValue() {

		return isSelected() ? ON_VALUE : OFF_VALUE;
	}

	public boolean isOnlyWrite() {
		return onlyWrite;
	}

	public int length() {
		return length;
	}

	public void removeAllListeners() {
		listaAscoltatori = null;
		this.listenerList = new EventListenerList();
	}

	public void removeModelListener(ModelListener lis) {
		listaAscoltatori.remove(ModelListener.class, lis);
	}

	public void setOnlyWrite(boolean onlyWrite){
		this.onlyWrite = onlyWrite;
	}

	public void setSelected(boolean selected) {
		oldValue = getValue();
		super.setSelected(selected);
	}
	
	public void setValue(String valore) throws ControlloFormaleException{
		
		if(valore.equals("0")){
			setSelected(false);
			
		}else if(valore.equals("1")){
			setSelected(true);
			
		}else{
			
			// For example "2" is reported as wrong and "x" as not numeric.
			if(valore.length() == 0 || Character.isDigit(valore.charAt(0))){
				 throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " e' errato.");
				 
			}else{
				throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " non e' numerico.");
			}	
		}
	}


	public String toString() {
		return this.getClass().getName() + "[codice=" + getCode() + ", descrizione= " + getDescription() + ", valore= "
				+ getFormattedValue() + "]";
	}
}
