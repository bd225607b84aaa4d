/*
 * Checks that finalizing one HashCodeManagerAltri2 does not change the hash another instance
 * computes, with each instance built on its own temporary file.
 */
package libreria.sogei;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

public class HashCodeManagerAltri2Test {

	/**
	 * Writes the text to a new temporary file that the JVM removes on exit, and returns its path
	 * so each manager gets a distinct file.
	 */
	private static String file(String testo) throws Exception {
		File f = File.createTempFile("record", ".txt");
		f.deleteOnExit();
		FileWriter w = new FileWriter(f);
		w.write(testo);
		w.close();
		return f.getPath();
	}

	@Test
	public void finalizeNonCancellaLaCopiaDiUnAltraIstanza() throws Throwable {
		HashCodeManagerAltri2 a = new HashCodeManagerAltri2(file("primo"));
		HashCodeManagerAltri2 b = new HashCodeManagerAltri2(file("secondo"));
		String hash = b.computeHash();
		a.finalize();
		// The second instance must still give the hash it gave before the first one was finalized.
		assertEquals(hash, b.computeHash());
		b.finalize();
	}
}
