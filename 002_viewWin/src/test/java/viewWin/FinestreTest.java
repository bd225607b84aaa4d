package viewWin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.CartellaLavoro;

import controller.MainCtrl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Le finestre del programma avviato da MainCtrl: la pagina di benvenuto con i menu, Posizione >
 * Apri con l'elenco delle posizioni salvate e i suoi filtri (l'esito di Applica studio e' in
 * controller.ApplicaStudioTest).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FinestreTest {

	private static FrmMain finestra;

	@BeforeClass
	public static void avvia() throws Exception {
		// The index must be written after prepara and before main so that Apri lists both rows;
		// the filter test expects only the second one, tax code in table column 1, as
		// non-congruent.
		CartellaLavoro.prepara();
		// due posizioni salvate nell'indice degli archivi: una congrua, una non congrua
		Files.write(Paths.get("archivi", "studi.txt"), Arrays.asList(
				"1.txt*TG95U*BNCGNN75C03L219Z*960410*1*2008*0*0*0*0*0*1000*0*0*1*0*0*Rossi",
				"2.txt*TG95U*VRDLGU70B02F205V*960410*1*2008*0*0*0*1*0*2000*2500*3000*1*0*0*Verdi"),
				StandardCharsets.ISO_8859_1);
		MainCtrl.main(new String[0]);
		finestra = MainCtrl.getFinestra();
	}

	private static Component centro() {
		return ((BorderLayout) finestra.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	@Test(timeout = 60000)
	public void a_benvenutoConMenu() {
		assertTrue(centro() instanceof FrmBenvenuto);
		Hashtable voci = finestra.getAllMenuItems();
		// le voci dei sottomenu (Aiuto > Studio di Settore) sono raccolte anch'esse
		assertTrue(voci.containsKey("JMenuItemIstruzioni"));
		// una voce senza comando invia la sua etichetta
		assertEquals("Chiudi", ((JMenuItem) voci.get("JMenuItemChiudi")).getActionCommand());
		assertTrue(((JMenuItem) voci.get("JMenuItemApri")).isEnabled());
		assertTrue(!((JMenuItem) voci.get("JMenuItemChiudi")).isEnabled());
	}

	@Test(timeout = 60000)
	public void b_apriElencaEFiltra() throws Exception {
		JMenuItem apri = (JMenuItem) finestra.getAllMenuItems().get("JMenuItemApri");
		SwingUtilities.invokeAndWait(() -> apri.doClick());
		PannelloApriEliminaPosizione pannello = (PannelloApriEliminaPosizione) centro();
		JTable tabella = pannello.getPanListaRisultati().getTabellaRisultati();
		assertEquals(2, tabella.getRowCount());

		SwingUtilities.invokeAndWait(() -> {
			pannello.getCongruita().setSelectedItem("Posizioni non congrue");
			pannello.getCercaButton().doClick();
		});
		tabella = pannello.getPanListaRisultati().getTabellaRisultati();
		assertEquals(1, tabella.getRowCount());
		assertEquals("VRDLGU70B02F205V", tabella.getValueAt(0, 1));

		SwingUtilities.invokeAndWait(() -> {
			// The congruity filter is cleared first, since BNCGNN75C03L219Z was left out by the
			// non-congruent filter and the two together would match nothing.
			pannello.getCongruita().setSelectedItem("");
			pannello.getCodFiscPI().setSelectedItem("BNCGNN75C03L219Z");
			pannello.getCercaButton().doClick();
		});
		tabella = pannello.getPanListaRisultati().getTabellaRisultati();
		assertEquals(1, tabella.getRowCount());
		assertEquals("BNCGNN75C03L219Z", tabella.getValueAt(0, 1));

		SwingUtilities.invokeAndWait(() -> pannello.getAnnullaButton().doClick());
		assertTrue(centro() instanceof FrmBenvenuto);
	}

	@Test(timeout = 60000)
	public void c_messaggioNellaBarraDiStato() throws Exception {
		// The label is read from the SOUTH slot of the content pane's BorderLayout, and it must be
		// showing as well as holding the text.
		SwingUtilities.invokeAndWait(() -> finestra.settaStatusBar("Posizione salvata", Color.black));
		Component barra = ((BorderLayout) finestra.getContentPane().getLayout()).getLayoutComponent(BorderLayout.SOUTH);
		assertTrue(barra instanceof JLabel && barra.isShowing());
		assertEquals("Posizione salvata", ((JLabel) barra).getText());
	}
}
