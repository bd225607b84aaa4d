/*
 * Builds one check and one warning from specification strings through their getIstanza factories.
 * Both share a two-field table, and each test flips the verdict by giving values to the numeric
 * models.
 */
package controlli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Hashtable;

import org.junit.Test;

import zaldaNo.DefaultNumericModel;

/**
 * Una riga di controllo e una riga di warning di una tabella di studio, costruite dalle
 * factory, segnalano i campi mancanti e passano quando sono presenti.
 */
public class AlvirexControlloTest {

	/**
	 * The field table both factories receive; JUnit makes a new test instance per method, so
	 * values set in one test never reach the other.
	 */
	private final Hashtable campi = new Hashtable();
	private final DefaultNumericModel a1 = new DefaultNumericModel("A00101", "a1", 5);
	private final DefaultNumericModel a2 = new DefaultNumericModel("A00102", "a2", 5);

	public AlvirexControlloTest() {
		campi.put("A00101", a1);
		campi.put("A00102", a2);
	}

	@Test
	public void controlloEsistenza() throws Exception {
		AlvirexControllo c = AlvirexControllo.getIstanza(
				new String[] { "CE*A00101*A00102%105&A00101&A00102", "A" }, campi);
		// Neither model has a value yet, so the existence check fails and lists both fields;
		// setting A00102 alone is then enough to pass.
		assertFalse(c.verifica());
		assertEquals("-- Almeno uno dei campi da A00101 a A00102 deve essere presente.", c.getMessaggio());
		assertEquals(Arrays.asList("A00101", "A00102"), c.getCampiErrati());
		a2.setValue("7");
		assertTrue(c.verifica());
	}

	@Test
	public void warningPersonaleContabile() throws Exception {
		AlvirexWarning w = AlvirexWarning.getIstanza(
				new String[] { "WPC*A00101*A00102%106&A00101&A00102", "A" }, campi);
		assertTrue(w.verifica());
		a1.setValue("3");
		assertFalse(w.verifica());
		assertEquals("-- In presenza del campo A00101 il campo A00102 deve essere presente.", w.getMessaggio());
		assertEquals("A", w.getNomeQuadro());
		a2.setValue("1");
		assertTrue(w.verifica());
	}
}
