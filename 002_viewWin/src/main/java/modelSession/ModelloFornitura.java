package modelSession;

import common.IConst;

/**
 * La classe 'ModelloFornitura' contiene i controlli formali dei record di
 * una fornitura esterna: ogni record e' lungo 1898 caratteri (1900 con il
 * fine riga CR LF); il primo e' il record di testa 'A' con il codice
 * fornitura, l'ultimo e' il record di coda 'Z' con il numero dei record
 * della fornitura (colonne 77-84).
 */
public class ModelloFornitura {

	/**
	 * Length without the CR LF line end, which makes 1900 with it.
	 */
	private static final int LUNGHEZZA_RECORD = 1898;

	/**
	 * Controlla il record di testa: tipo record 'A' e codice fornitura
	 * nelle colonne 15-19.
	 */
	public boolean controllaRecordTesta(String record) {
		// The length test comes first so substring(15, 20) cannot throw; the code sits at
		// zero-based indexes 15 to 19.
		return record.length() >= 20
			&& record.charAt(0) == 'A'
			&& record.substring(15, 20).equals(IConst.REC_A_CODICE_FORNITURA);
	}

	/**
	 * Controlla la lunghezza di un record.
	 */
	public boolean controllaRecord(String record) {
		return record.length() == LUNGHEZZA_RECORD;
	}

	/**
	 * Controlla il record di coda: tipo record 'Z' e numero dei record
	 * (8 cifre) nelle colonne 77-84.
	 */
	public boolean controllaRecordCoda(String record) {
		// At least 85 characters so substring(77, 85) cannot throw; exactly eight digits, so a
		// count padded with spaces fails.
		return record.length() >= 85
			&& record.charAt(0) == 'Z'
			&& record.substring(77, 85).matches("[0-9]{8}");
	}

	/**
	 * Controlla che i record contati nel file (testa e coda comprese)
	 * siano quanti dichiarati nel record di coda.
	 */
	public boolean controllaNumeroRecord(int contati, int dichiarati) {
		return contati == dichiarati;
	}
}
