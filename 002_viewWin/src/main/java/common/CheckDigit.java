package common;

/****************************************************************
 * Classe che verifica il carattere di controllo (16^ carattere)
 * di un codice fiscale di 16 caratteri: i caratteri in posizione
 * dispari e pari dei primi 15 hanno valori diversi, e il resto
 * della loro somma diviso 26 indica la lettera di controllo.
 ****************************************************************/
public class CheckDigit {

	// valori dei caratteri in posizione dispari, per A..Z (le cifre 0..9 valgono come A..J)
	private static final int[] DISPARI = { 1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12,
			14, 16, 10, 22, 25, 24, 23 };

	/**
	 * Verifica il carattere di controllo del codice fiscale.
	 * 
	 * @param codiceFiscale codice fiscale di 16 lettere e cifre.
	 * @return true se il 16^ carattere e' quello calcolato dai primi 15.
	 */
	public boolean checkcontrol(String codiceFiscale) {
		// Needs at least 16 characters, or charAt throws; lower case is accepted through
		// toUpperCase.
		String cf = codiceFiscale.toUpperCase();
		int somma = 0;
		for (int i = 0; i < 15; i++) {
			char c = cf.charAt(i);
			int indice = (c <= '9') ? c - '0' : c - 'A';
			// la posizione i (da 0) pari e' una posizione dispari del codice
			somma += (i % 2 == 0) ? DISPARI[indice] : indice;
		}
		// For example a sum of 28 gives 28 % 26 = 2, so the 16th character must be C.
		return cf.charAt(15) == (char) ('A' + somma % 26);
	}
}
