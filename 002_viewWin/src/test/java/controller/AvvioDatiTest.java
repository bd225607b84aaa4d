package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import common.CartellaLavoro;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import modelEntity.ModelloSet;
import modelSession.ChiaveStudio;

import org.junit.BeforeClass;
import org.junit.Test;

import viewWin.FrmBenvenuto;
import viewWin.FrmMain;
import viewWin.FrmPosizione;
import viewWin.FrmSceltaPosizione;
import zaldaNo.AlvirexModel;

/**
 * Avvio del programma sui dati spediti in lavoro/: MainCtrl arriva alla pagina di benvenuto con i
 * menu attivi; Posizione > Nuova per TG95U apre il modulo con ogni scheda di [pannelli] e con i
 * campi legati ai model della posizione.
 */
public class AvvioDatiTest {

	private static FrmMain finestra;

	@BeforeClass
	public static void avvia() throws Exception {
		// Fresh data before the program starts, so the menus and forms come from the shipped
		// files.
		CartellaLavoro.prepara();
		MainCtrl.main(new String[0]);
		finestra = MainCtrl.getFinestra();
	}

	private static Component centro() {
		// The page on show is whatever fills the centre of the BorderLayout.
		return ((BorderLayout) finestra.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	@Test(timeout = 120000)
	public void avvioENuovaPosizioneTG95U() throws Exception {
		assertNotNull(finestra);
		assertTrue(centro() instanceof FrmBenvenuto);
		Hashtable voci = finestra.getAllMenuItems();
		assertTrue(((JMenuItem) voci.get("JMenuItemNuova")).isEnabled());
		assertTrue(((JMenuItem) voci.get("JMenuItemApri")).isEnabled());

		// il passo finale di Posizione > Nuova: la scelta confermata arriva a MainCtrl come "fase2"
		MainCtrl main = ((Controller) ((JMenuItem) voci.get("JMenuItemNuova")).getActionListeners()[0]).owner;
		ChiaveStudio chiave = new ChiaveStudio("RSSMRA80A01H501U", 2008, "960410", "1", "TG95U");
		chiave.setEuro(true);
		chiave.setModelloDic("2");
		chiave.setTipoReddito(1);
		// Returns a fixed key, so the choice dialog is skipped.
		FrmSceltaPosizione scelta = new FrmSceltaPosizione(main, null) {
			public ChiaveStudio getChiaveSelezionata() {
				return chiave;
			}
		};
		Vector comando = new Vector();
		comando.addElement("Nuova");
		comando.addElement(scelta);
		comando.addElement("fase2");
		// Run on the Swing thread, since the command builds the form's components.
		SwingUtilities.invokeAndWait(() -> main.aggiungiController(comando));

		FrmPosizione modulo = (FrmPosizione) centro();
		// One entry per tab; element 0 of each entry is the tab title.
		Vector schede = new ModelloSet().getView("TG95U", false, "1");
		assertEquals(schede.size(), modulo.getTabCount());
		for (int i = 0; i < schede.size(); i++)
			assertEquals(((String[]) schede.elementAt(i))[0], modulo.getTitleAt(i));

		// ogni controllo, tranne la descrizione dell'attivita', ha per model il campo del suo nome
		Hashtable viste = modulo.getAlvirexViews();
		assertTrue(viste.containsKey("A00101") && viste.containsKey("V00101") && viste.containsKey("Euro"));
		for (Enumeration e = viste.keys(); e.hasMoreElements();) {
			String nome = (String) e.nextElement();
			// DescrCodAtt is the one view whose model is not named after it.
			if (!nome.equals("DescrCodAtt"))
				assertEquals(nome, modello(viste.get(nome)).getCode());
		}

		// scrivere in F01 cambia il model della posizione: il reddito F28 si ricalcola
		SwingUtilities.invokeAndWait(() -> ((JTextComponent) viste.get("F00101")).setText("1000"));
		assertEquals("1000", modello(viste.get("F00101")).getValue());
		assertEquals("1000", modello(viste.get("F02801")).getValue());
	}

	private static AlvirexModel modello(Object vista) {
		// Text fields keep their field model as their Document, buttons as their ButtonModel.
		if (vista instanceof JTextComponent)
			return (AlvirexModel) ((JTextComponent) vista).getDocument();
		return (AlvirexModel) ((AbstractButton) vista).getModel();
	}
}
