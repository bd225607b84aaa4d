/*
 * Uses a minimal subclass to check two things: a formula name with no matching method makes the
 * indicator not calculable, and declared values are restored.
 */
package calcolo.normalita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Hashtable;

import org.junit.Test;

public class IndiceNormalitaNETest {

	/**
	 * Indicatore con le sole formule 01: valore calcolato 10, coerente, senza maggior ricavo.
	 */
	public static class Indice extends IndiceNormalitaNE {
		public Indice(Hashtable<String, String> h, String formulaCalcolo) {
			// The formula name comes from the test, so one subclass covers both the defined
			// formulaCA01 and the missing formulaCA02.
			super("Indice", "", h, 0, new MaggiorRicavo(1), formulaCalcolo, "formulaCO01", "formulaMR01", 0, 20, 0, 1, 1, 0);
		}
		public void valorizzaProprieta() {}
		public void formulaCA01() { valoreCalcolato = 10; }
		public void formulaCO01() {}
		public void formulaMR01() {}
	}

	@Test
	public void formulaAssenteNonCalcolabile() {
		// No formulaCA02 method exists, so the index is neither calculable nor coherent and its
		// computed value stays 0.
		Indice indice = new Indice(new Hashtable<String, String>(), "formulaCA02");
		assertFalse(indice.isCalcolabile());
		assertFalse(indice.isCoerente());
		assertEquals(0, indice.getValoreCalcolato(), 0);
	}

	@Test
	public void valoriDichiaratiRipristinatiAdOgniRicalcolo() {
		Hashtable<String, String> h = new Hashtable<String, String>();
		h.put("D00101", "5");
		h.put("JD00101", "3");
		Indice indice = new Indice(h, "formulaCA01");
		// The value under JD00101 (3) replaces the one under D00101 (5), and a second call on the
		// same table gives 3 again.
		assertEquals("3", indice.ripristinaValoriDichiarati(h).get("D00101"));
		assertEquals("3", indice.ripristinaValoriDichiarati(h).get("D00101"));
	}
}
