/*
 * Checks that trasformaComeDaSpecificaOld turns a positive and a negative amount into
 * eight-character strings using two decimals.
 */
package common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MetodiUtiliTest {

	@Test
	public void trasformaComeDaSpecificaOldUsaIDecimali() {
		assertEquals("00001234", MetodiUtili.trasformaComeDaSpecificaOld(8, 12.34, 2));
		assertEquals("01000000", MetodiUtili.trasformaComeDaSpecificaOld(8, -10000, 2));
	}
}
