package modelSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

import common.CartellaLavoro;

/**
 * The record checks of ModelloFornitura as Fornitura.verificaFornitura runs them on a supply file
 * (1898-character records with CR LF, head A, trailer Z with the record count at cols 77-84).
 */
public class ModelloFornituraTest {

	@BeforeClass
	public static void preparaCartella() throws IOException {
		// Fornitura's record processor loads the installed studies (dati/installati.txt) on creation.
		Path dati = CartellaLavoro.prepara().resolve("dati");
		Files.createDirectories(dati);
		// One installed study line, ended by CR LF.
		Files.write(dati.resolve("installati.txt"), "471100*Commercio*TM05U\r\n".getBytes(StandardCharsets.US_ASCII));
	}

	private static String riga(String inizio, int lunghezza) {
		StringBuilder sb = new StringBuilder(inizio);
		while (sb.length() < lunghezza) {
			sb.append(' ');
		}
		return sb.toString();
	}

	/**
	 * Head and record are padded with spaces to exactly 1898 characters.
	 */
	private static final String TESTA = riga("A              GER08", 1898);
	private static final String RECORD = riga("SRSSMRA80A01H501U", 1898);

	private static String coda(String numero) {
		// "Z" is padded to 77 characters, so the 8-digit count starts at index 77.
		// coda("00000004") counts head, two records and the trailer.
		return riga(riga("Z", 77) + numero, 1898);
	}

	/** Writes the lines with CR LF and runs the check; returns {result, final state}. */
	private static Object[] verifica(String... righe) throws IOException {
		File f = File.createTempFile("fornitura", ".txt");
		f.deleteOnExit();
		try (FileOutputStream out = new FileOutputStream(f)) {
			for (String r : righe) {
				// Each line is written as ASCII with CR LF appended. The 1898 characters do not
				// include the CR LF.
				out.write((r + "\r\n").getBytes(StandardCharsets.US_ASCII));
			}
		}
		StatoElaborazione stato = new StatoElaborazione(1);
		Fornitura fornitura = new Fornitura(stato, f.getAbsolutePath(), false, false);
		boolean esito;
		try {
			esito = fornitura.verificaFornitura();
		} catch (Fornitura.ArchivioNonConformeException e) {
			esito = false;
		}
		// r[0] is the result, r[1] the final state, r[2] the error messages.
		return new Object[] {esito, stato.getStato(), fornitura.getMessaggiErrore()};
	}

	@Test
	public void accettaTestaRecordECoda() throws Exception {
		Object[] r = verifica(TESTA, RECORD, RECORD, coda("00000004"));
		assertTrue((Boolean) r[0]);
		assertEquals(1, r[1]);
	}

	@Test
	public void rifiutaRecordCortoENumeroErrato() throws Exception {
		// Three lines with a matching count of 3, so only the short record can cause the
		// rejection.
		Object[] corto = verifica(TESTA, RECORD.substring(0, 1000), coda("00000003"));
		assertFalse((Boolean) corto[0]);
		assertEquals(4, corto[1]);
		assertTrue(corto[2].toString().contains("lunghezza errata"));

		// Three lines but a count of 4, so only the count is wrong.
		Object[] conteggio = verifica(TESTA, RECORD, coda("00000004"));
		assertFalse((Boolean) conteggio[0]);
		assertTrue(conteggio[2].toString().contains("numero di record"));
	}
}
