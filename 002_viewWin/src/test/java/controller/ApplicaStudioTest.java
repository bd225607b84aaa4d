package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import viewWin.FrmEsito2008;
import viewWin.FrmPosizione;

/**
 * Calcolo > Applica studio su una posizione TG95U nuova, riempita dal modulo come quella non
 * congrua di MotoreCtrlTest (003_calcolo): l'esito mostra cluster, coerenza, normalita' e
 * congruita' calcolati dai valori del modulo; con le cause di non adeguamento, Ricalcola e
 * Ripristina cambiano e riportano l'indicatore, Non applico cambia e riporta i totali.
 */
public class ApplicaStudioTest {

	/** the digits of a figure on screen, so that the test does not depend on the locale */
	private static String cifre(Object etichetta) {
		// Keeps digits only, whatever the separators: "13,33" gives "1333".
		return ((JLabel) etichetta).getText().replaceAll("\\D", "");
	}

	@Test(timeout = 120000)
	public void esitoERicalcoloNormalita() throws Exception {
		Utente.avvia();
		// vicino al centroide del cluster 3, con ammortamenti al 24% dei beni strumentali
		Hashtable viste = Utente.nuova("RSSMRA80A01H501U").getAlvirexViews();
		// Pairs of field name and value, read as [i] and [i + 1].
		String[] valori = { "A00101", "312", "A00702", "100", "B00901", "600", "D00701", "5", "D01001", "75",
				"D01101", "5", "D01401", "5", "D01501", "5", "D01701", "5", "E00901", "1", "E02301", "30", "E02401", "1",
				"F00101", "100000", "F01401", "20000", "F01601", "15000", "F01701", "25000", "F01803", "5000",
				"F02002", "12000", "F02901", "50000", "F03101", "100000", "F03301", "20000" };
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < valori.length; i += 2)
				((JTextComponent) viste.get(valori[i])).setText(valori[i + 1]);
		});
		Utente.clicca("JMenuItemApplicaStudio");
		Utente.attendi(() -> Utente.centro() instanceof FrmEsito2008);
		FrmEsito2008 esito = (FrmEsito2008) Utente.centro();

		assertEquals("100000", cifre(esito.getLabelProbVect().elementAt(2)));
		// valore aggiunto per addetto 40000 / 3 addetti = 13,33 sotto il minimo 18
		assertEquals("NON COERENTE", ((JLabel) esito.getCoerenteVect().elementAt(0)).getText());
		assertEquals("1333", cifre(esito.getLabelValoreCalcolatoCoVect().elementAt(0)));
		assertEquals("NON NORMALE", ((JLabel) esito.getNormaleVect().elementAt(0)).getText());
		assertEquals("300000", cifre(esito.getLabelValoreMassimoNormVect().elementAt(0)));
		assertEquals("NON CONGRUO", esito.getJLabelMessaggioCongruita().getText());
		assertEquals("15121300", cifre(esito.getJLabelRicaviPuntualeValue()));
		assertEquals("14433700", cifre(esito.getJLabelRicaviMinimiValue()));

		// le cause di non adeguamento mostrano i comandi di ricalcolo della riga
		AbstractButton ricalcolo = (AbstractButton) esito.getRisCongrNormRicalcoloVet().elementAt(0);
		AbstractButton nonApplico = (AbstractButton) esito.getRisCongrNormNonApplicoVet().elementAt(0);
		// Ticking the causes of non-adeguamento shows the row's Ricalcolo and Non applico
		// commands.
		SwingUtilities.invokeAndWait(esito.giveJCheckBoxNonAdeguamento()::doClick);
		assertTrue(ricalcolo.isVisible() && nonApplico.isVisible() && esito.getJLabelRicavoPuntualeReload().isVisible());
		SwingUtilities.invokeAndWait(ricalcolo::doClick);
		// Element 1 is the amortisation field of the recalculation, as its name shows.
		JTextComponent ammortamenti = (JTextComponent) esito.getAlvirexTextFieldValRicalcoloVect().elementAt(1);
		assertEquals("F02002Ricalc", ammortamenti.getName());
		SwingUtilities.invokeAndWait(() -> {
			// 9000 in place of 12000 makes the row normal, with no higher revenue.
			ammortamenti.setText("9000");
			esito.giveJButtonRicalcola().doClick();
		});
		assertEquals("NORMALE", esito.getJLabelRisultatoRicalcolatoRN().getText());
		assertEquals("000", cifre(esito.getJLabelMaggiorRicavoRicalcolatoRN()));
		// Ripristina brings back the first result: 3000,00, shown as 300000.
		SwingUtilities.invokeAndWait(esito.giveJButtonRipristina()::doClick);
		assertEquals("NON NORMALE", esito.getJLabelRisultatoRicalcolatoRN().getText());
		assertEquals("300000", cifre(esito.getJLabelMaggiorRicavoRicalcolatoRN()));
		// Closing asks for confirmation; the wait below holds until the view has left the tabbed
		// results.
		Utente.sulloSwing(MainCtrl.getFinestra().giveJToolBarButtonChiudi()::doClick);
		Utente.rispondi("Domanda", "Si");

		// Non applico toglie i 3000 di maggior ricavo dal puntuale; tolta la spunta tornano
		Utente.attendi(() -> !(esito.givejScrollPaneRisultatiCongruitaNormalita().getViewport().getView() instanceof JTabbedPane));
		SwingUtilities.invokeAndWait(nonApplico::doClick);
		// Without the 3000,00: 154213,00 − 3000,00 = 151213,00, and the row shows 0.
		assertEquals("15121300", cifre(esito.getJLabelRicavoPuntualeReload()));
		assertEquals("000", cifre(esito.getRisCongrNormRicalcoloValVet().elementAt(0)));
		SwingUtilities.invokeAndWait(nonApplico::doClick);
		// Unticked, the 3000,00 is added back: 151213,00 + 3000,00 = 154213,00.
		assertEquals("15421300", cifre(esito.getJLabelRicavoPuntualeReload()));
		assertEquals("300000", cifre(esito.getRisCongrNormRicalcoloValVet().elementAt(0)));
	}
}
