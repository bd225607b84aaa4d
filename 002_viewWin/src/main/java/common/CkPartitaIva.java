package common;

/****************************************************************
 * Classe che verifica la cifra di controllo (11^ cifra) di una
 * partita IVA: le cifre in posizione dispari si sommano, quelle
 * in posizione pari si sommano raddoppiate (meno 9 se oltre 9);
 * la cifra di controllo porta la somma a un multiplo di 10.
 ****************************************************************/
public class CkPartitaIva {

	/**
	 * Verifica la cifra di controllo della partita IVA.
	 * 
	 * @param partitaIva partita IVA di 11 cifre.
	 * @return true se l'11^ cifra e' quella calcolata dalle prime 10.
	 */
	public boolean controlPartIva(String partitaIva) {
		int somma = 0;
		// The check digit is summed too, so a valid number makes the total a multiple of 10.
		for (int i = 0; i < 11; i++) {
			int cifra = partitaIva.charAt(i) - '0';
			// la posizione i (da 0) dispari e' una posizione pari della partita IVA
			if (i % 2 == 1) {
				// For example 7 doubles to 14 and counts as 5.
				cifra *= 2;
				if (cifra > 9)
					cifra -= 9;
			}
			somma += cifra;
		}
		return somma % 10 == 0;
	}
}
