/*
 * Writes a panel description file into a fresh working folder and checks that CreaPannello turns
 * it into a PannelloBase whose name, width and three children follow the file's lines. It then
 * types into the numeric field on the event thread. A second test shows that a text field and a
 * text area with no model take typed text as it is.
 */
package view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jaldeTia.AlvirexCheckBox;
import jaldeTia.AlvirexTextArea;
import jaldeTia.AlvirexTextField;

import java.awt.Component;
import java.awt.Rectangle;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.junit.Test;

import common.CartellaLavoro;

import zaldaNo.DefaultNumericModel;

/**
 * Un file di pannello diventa, tramite CreaPannello, un PannelloBase con i controlli del file;
 * una casella di testo legata a un modello numerico rifiuta le lettere e porta nel modello il
 * numero digitato.
 */
public class CreaPannelloTest {

	@Test
	public void pannelloDaFileConCampoNumerico() throws Exception {
		Path qui = CartellaLavoro.prepara();
		Path cartella = Files.createDirectories(qui.resolve("dati").resolve("prova"));
		// Lines are star-separated: the first field names the component class, the second its
		// name, the next four its bounds, as the asserted name, width and rectangles show.
		// CreaPannello finds the file as dati/prova/QuadroA.txt from the dotted name
		// prova.QuadroA.
		Files.write(cartella.resolve("QuadroA.txt"), (
				"view.PannelloBase*Quadro A*0*0*400*100*198*198*198\n"
				+ "view.AlvirexLabel*lA01*10*10*150*20*Giornate retribuite*0*false*false*198*198*198*0*0*0*Dialog*0*12*2*0\n"
				+ "jaldeTia.AlvirexTextField*A00101*170*10*80*20*0*Dialog*0*12*4\n"
				+ "jaldeTia.AlvirexCheckBox*A00201*260*10*20*20*0\n").getBytes("ISO-8859-1"));

		AlvirexPannello pannello = new CreaPannello("prova.QuadroA").getPannello();
		assertTrue(pannello instanceof PannelloBase);
		assertEquals("Quadro A", pannello.getName());
		assertEquals(400, pannello.getWidth());
		Component[] c = pannello.getComponents();
		assertEquals(3, c.length);
		assertEquals("lA01", c[0].getName());
		assertEquals("Giornate retribuite", ((AlvirexLabel) c[0]).getText());
		assertEquals(new Rectangle(170, 10, 80, 20), c[1].getBounds());
		assertEquals(SwingConstants.RIGHT, ((AlvirexTextField) c[1]).getHorizontalAlignment());
		assertEquals("A00201", c[2].getName());
		assertEquals(new Rectangle(260, 10, 20, 20), c[2].getBounds());
		assertTrue(c[2] instanceof AlvirexCheckBox);

		// la digitazione avviene sul thread degli eventi, dove il cursore segue il testo
		AlvirexTextField campo = (AlvirexTextField) c[1];
		DefaultNumericModel modello = new DefaultNumericModel("A00101", "Giornate", 6);
		String[] testi = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			campo.setAlvirexModel(modello);
			// The caret goes to the end so typing appends; after the letter a the text is still 0,
			// and typing 4 then 2 yields 42, not 042, with the model's numeric value following to
			// 42.
			campo.setCaretPosition(campo.getText().length());
			campo.replaceSelection("a");
			testi[0] = campo.getText();
			campo.replaceSelection("4");
			campo.replaceSelection("2");
			testi[1] = campo.getText();
		});
		assertEquals("0", testi[0]);
		assertEquals("42", testi[1]);
		assertEquals(42, modello.getNumericValue());
	}

	@Test
	public void campiSenzaModelloAccettanoLaDigitazione() throws Exception {
		AlvirexTextField campo = new AlvirexTextField();
		AlvirexTextArea area = new AlvirexTextArea();
		String[] testi = new String[2];
		SwingUtilities.invokeAndWait(() -> {
			campo.replaceSelection("4");
			area.replaceSelection("nota");
			testi[0] = campo.getText();
			testi[1] = area.getText();
		});
		assertEquals("4", testi[0]);
		assertEquals("nota", testi[1]);
	}
}
