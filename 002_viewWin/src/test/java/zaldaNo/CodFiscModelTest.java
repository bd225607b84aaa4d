/*
 * Builds code fields directly and sets or inserts values on them, checking the stored value, the
 * formatted value and the exception message after each step.
 */
package zaldaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Il campo codice fiscale / partita IVA e un campo numerico tengono l'input buono e rifiutano
 * quello errato.
 */
public class CodFiscModelTest {

	@Test
	public void codiceFiscaleConCarattereDiControllo() throws Exception {
		CodFiscModel m = new CodFiscModel("CodiceFiscale", "codice fiscale", true);
		m.setOmo(false);
		m.setValue("RSSMRA80A01H501U");
		assertEquals("RSSMRA80A01H501U", m.getValue());
		try {
			m.setValue("RSSMRA80A01H501V");
			fail("carattere di controllo errato accettato");
		} catch (ControlloFormaleException e) {
			// A rejected value leaves the field empty rather than keeping the previous valid code.
			assertEquals("", m.getValue());
		}
	}

	@Test
	public void partitaIvaConCifraDiControllo() throws Exception {
		CodFiscModel m = new CodFiscModel("CodiceFiscale", "codice fiscale", true);
		// With the same model, an eleven-digit value is checked as a partita IVA by its control
		// digit.
		m.setValue("00743110157");
		assertEquals("00743110157", m.getValue());
		try {
			m.setValue("00743110158");
			fail("cifra di controllo errata accettata");
		} catch (ControlloFormaleException e) {
			assertEquals("Il codice impostato non e' un codice fiscale valido", e.getMessage());
		}
	}

	@Test
	public void campoNumericoRifiutaLettere() throws Exception {
		DefaultNumericModel m = new DefaultNumericModel("A00101", "ricavi", 5);
		m.setValue("123");
		// The five-digit field pads 123 with leading zeros to 00123.
		assertEquals("00123", m.getFormattedValue());
		try {
			m.setValue("12a");
			fail("lettere accettate");
		} catch (ControlloFormaleException e) {
			assertEquals("Il campo A00101 non e' numerico.", e.getMessage());
			// After the rejected input the numeric field falls back to 0.
			assertEquals("0", m.getValue());
		}
	}

	@Test
	public void incollaInMezzoSostituisceIlValore() throws Exception {
		CodFiscModel m = new CodFiscModel("CodiceFiscale", "codice fiscale", true);
		m.setValue("00743110157");
		// Inserting a whole eleven-digit code at offset 5 replaces the stored value instead of
		// splicing the text into it.
		m.insertString(5, "12345678903", null);
		assertEquals("12345678903", m.getValue());
	}

	@Test
	public void cifraInTestaTieneIlSegno() throws Exception {
		ValutaNumericModelConSegno m = new ValutaNumericModelConSegno("A00101", "importo", 9);
		m.setValue("-1234");
		// Inserting at offset 0 puts the digit after the minus sign, so -1234 becomes -51234.
		m.insertString(0, "5", null);
		assertEquals("-51234", m.getValue());
	}

	@Test
	public void dueCodiciAttivitaTengonoCiascunoIlProprio() throws Exception {
		CodAttModel a = new CodAttModel("CodiceAttivita", "codice attivita'");
		CodAttModel b = new CodAttModel("CodiceAttivita", "codice attivita'");
		a.setValue("930410", false);
		b.setValue("960410", false);
		// Setting b afterwards must not change a; both its raw and formatted values stay 930410.
		assertEquals("930410", a.getValue());
		assertEquals("930410", a.getFormattedValue());
	}
}
