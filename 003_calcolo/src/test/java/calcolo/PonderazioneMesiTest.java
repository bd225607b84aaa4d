/*
 * Writes a small weighting file under dati/ and checks how PonderazioneMesi changes a vector of
 * values in place over repeated calls.
 */
package calcolo;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

import org.junit.Test;

public class PonderazioneMesiTest {

	/**
	 * Reddito di lavoro autonomo (riga "_2" di dati/pondreg.txt): il mese 2 e' ponderato a ogni
	 * chiamata sullo stesso oggetto.
	 */
	@Test
	public void ponderaPiuVolteRedditoAutonomo() throws Exception {
		// The path is relative to the working directory, so this overwrites any existing file
		// there; the finally block deletes it.
		File file = new File("dati/pondreg.txt");
		FileWriter fw = new FileWriter(file);
		fw.write("XX00U*1\r\nXX00U_2*2\r\n");
		fw.close();
		try {
			Vector ricavi = new Vector();
			ricavi.add(new Double(8));
			ricavi.add(new Double(8));
			PonderazioneMesi ponderazione = new PonderazioneMesi("XX00U", true);
			ponderazione.ponderaPerMesi(ricavi, 0.5);
			ponderazione.ponderaPerMesi(ricavi, 0.5);
			// After two calls the first element is still 8 and the second has gone from 8 to 2.
			assertEquals(8, ((Double) ricavi.get(0)).doubleValue(), 0);
			assertEquals(2, ((Double) ricavi.get(1)).doubleValue(), 0);
		} finally {
			file.delete();
		}
	}
}
