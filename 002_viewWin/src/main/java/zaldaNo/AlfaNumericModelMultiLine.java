/*
 * Same capped, space-padded text field as AlfaNumericModel, except that any insertion containing a
 * line-feed byte is dropped without notice and an accepted insertion resets isValid to
 * CAMPO_CORRETTO; setValue still throws on CAMPO_ERRATO or LUNGHEZZA_ERRATA.
 */
package zaldaNo;

import common.MetodiUtili;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;

public class AlfaNumericModelMultiLine extends DocumentModel {
	private String defaultValue = "";
	
	private final short CAMPO_CORRETTO = 0;
	private final short CAMPO_ERRATO = 1;
	private final short LUNGHEZZA_ERRATA = 2;
	
	public AlfaNumericModelMultiLine(String code, String errorDescription,int length){
		super(code, errorDescription, length);
		setDefaultValue();
	}

	@Override
	public String getFormattedValue() {

		String valore = this.getValue();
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
		
		if(getLength() + str.length() <= length){
			
			// getBytes uses the platform default charset, and the whole string is scanned before
			// anything is inserted, so pasted text with a newline anywhere in it is rejected
			// entirely.
			byte[] arrayCaratteri = str.getBytes();
			
			// testo contenente un a capo (byte 10) non viene inserito
			for(int i = 0;i < arrayCaratteri.length;i++){
				
				if((new Byte(arrayCaratteri[i])).toString().equals("10")){
					// Returning here leaves both the text and isValid unchanged.
					return;
				}
			}
			
			checkChanged();
			super.insertString(offset, str, a);
			
			if(str.length() == 0)
			fireModelEvent();
			// Clears a length flag left behind by an earlier refused insertion.
			isValid = CAMPO_CORRETTO;
			
		}else{
			// With length 3 and "AB" present, inserting "CD" gives 4, so the text stays "AB".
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
		isValid = CAMPO_CORRETTO;
	}
	
	public void setValue(String valore) throws ControlloFormaleException{
		super.setValue(valore.trim());
		
		switch(isValid){
			case CAMPO_ERRATO:
				throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " e' errato.");
			case LUNGHEZZA_ERRATA:
				throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(code, errorDescription) + " ha lunghezza errata.");
		}
	}
}
