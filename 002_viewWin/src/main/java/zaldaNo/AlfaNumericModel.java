/*
 * Keeps single-line text capped at length characters, reading empty text as defaultValue and
 * padding it with spaces when formatted; over-long insertions are refused and flagged in isValid,
 * which setValue turns into a ControlloFormaleException.
 */
package zaldaNo;

import common.MetodiUtili;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class AlfaNumericModel extends DocumentModel {
	private String defaultValue = "";
	
	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_ERRATO = 1;
	private final short LUNGHEZZA_ERRATA = 2;
	
	public AlfaNumericModel(String code, String errorDescription,int length){
		super(code, errorDescription, length);
		setDefaultValue();
	}

	@Override
	public String getFormattedValue() {

		String valore = this.getValue();
		// Pads to length with spaces: with length 5, "AB" becomes "AB   "; values already at or
		// over length are returned as they are.
		for(int i = valore.length();i < length;i++){
			valore += " ";
		}
		return valore;
	}
	
	@Override
	public String getValue(){
		
		String valore = super.getValue();
		
		if(valore.equals("")){
			return String.valueOf(defaultValue);
			
		}else{
			return valore;
		}
	}
	
	@Override
	public void insertString(int offset, String str, AttributeSet a) throws BadLocationException{
		
		// The whole insertion is refused when the total would pass the cap: with length 4 and 3
		// characters present, inserting "AB" gives 5, so nothing is inserted.
		if(getLength() + str.length() <= length){
			checkChanged();
	
			super.insertString(offset, str, a);
			
			if(str.length() == 0)
			fireModelEvent();
			
		}else{
			isValid = LUNGHEZZA_ERRATA;
		}
	}

	public boolean isDefaultValue() {
		return(getValue().equals(defaultValue));
	}
	
	public void setDefaultValue(){
		try{
			super.setValue(defaultValue);
		}catch(ControlloFormaleException e){
			
		}
		// The superclass exception is dropped and the flag is reset, so construction never fails
		// here.
		isValid = CAMPO_CORRETTO;
	}
	
	public void setValue(String valore) throws ControlloFormaleException{
		super.setValue(valore.trim());
		
		// Any other isValid value lets the call return normally.
		switch(isValid){
			case CAMPO_ERRATO:
				throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " e' errato.");
			case LUNGHEZZA_ERRATA:
				throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " ha lunghezza errata.");
		}
	}
}
