/*
 * Validates a code kept in upper case, either a 16-character fiscal code or an 11-character CAF
 * number depending on isCodFisc. controlloPosizionale checks a possibly partial code character by
 * character against its position, and setValue replaces the text, then throws only for over-long
 * input or a failing 16-character code.
 */
package zaldaNo;

import common.MetodiUtili;

import javax.swing.text.AttributeSet;

public class CodCAFModel extends CodFiscModel {
	private String codice = "";
		
	private boolean omoCodice;
	private boolean omoCodiceImpostato;
	
	public CodCAFModel(String code, String errorDescription, short length,boolean cifreFinaliLettere) {
		super(code, errorDescription,length,cifreFinaliLettere);
	}
	
	public CodCAFModel(String code, String errorDescription,boolean cifreFinaliLettere) {
		super(code, errorDescription,cifreFinaliLettere);
	}
	
	public boolean controlloPosizionale(int idx, String codice) {

		int i;

		int pos = codice.length();
		
		
		// Fiscal-code layout: positions 1-6 and 9 use lettere, 7, 8, 10 and 11 use numeri, 12 to
		// 15 use lettere_numeri, and position 16 is checked after the loop.
		if (isCodFisc()) {   //codice fiscale (16 caratteri)
			if(pos > 16)
				return false;
			
			String st;
			boolean flag = true;

			for (i = 1; i <= pos; i++) {
				st = codice.substring(i - 1, i);
				int j = i;
				if (j > 6 && j != 9 && j != 12) {
					if (j == 7 || j == 8 || j == 10 || j == 11 || j == 13 || j == 14 || j == 15) {
						// posizioni relative all'anno, al giorno e al comune
						if (j == 13 || j == 14 || j == 15) {
							if (!lettere_numeri(st))
								return false;
						} else {
							if (!numeri(st))
								return false;
						}
					}
				} else {
					if (j == 12) {
						if (!lettere_numeri(st))
							return false;

					} else {

						if (!lettere(st))
							return false;
					}
				}
			}
			// va controllato il carattere in posizione 16
			if (flag && pos == 16) {
				String cifrolink = codice.substring(15, 16);
				flag = lettere_numeri(cifrolink);
			}

			return flag;
		}
		else {  //NUMERO CAF (11 cifre)
			
			// Every character of the CAF number goes through numeri; more than 11 characters fails
			// at once.
			if(pos > 11)
				return false;
			
			String st;
			boolean flag = true;

			for (i = 1; i <= pos; i++) {
				st = codice.substring(i - 1, i);
				if (!numeri(st))
					return false;
			}

			return flag;
		}
	}

	
	/**
	 * Si sovrascrive il metodo insertString in modo da inserire il testo
	 * sempre in maiuscolo
	 */
	public void insertString(int offs, String str, AttributeSet a) {
		super.insertString(offs, str.toUpperCase(), a);
	}

	public void setValue(String str) throws ControlloFormaleException {
        
		removeAllText(); // si rimuove tutto prima dell'aggiornamento
		insertString(0, str.trim(), null);
		
		// A shorter code that fails the check stays in the field without an exception; both length
		// tests use the untrimmed string.
		if(!this.controlloPosizionale(0, str.trim()) &&  str.length()==16)
			throw new ControlloFormaleException("Il codice impostato non e' un " + MetodiUtili.controllaCodice(code, errorDescription) + " valido");
		if(str.length()>16)
			throw new ControlloFormaleException("Il codice impostato non e' un " + MetodiUtili.controllaCodice(code, errorDescription) + " valido");
	}
}
