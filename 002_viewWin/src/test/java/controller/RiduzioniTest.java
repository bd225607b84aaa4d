package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.Hashtable;

import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.Test;

import viewWin.FrmPosizione;
import viewWin.FrmScontiApprendisti;

/**
 * Calcolo > Applica riduzioni su una posizione TG95U nuova: senza apprendisti (A03) e' rifiutata;
 * con gli apprendisti si apre la scheda dei contratti, dove Inserisci ed Elimina tengono in passo
 * X01 (spese) e X02 (spese ridotte), che alla chiusura passano in X00101 e X00201 della posizione.
 */
public class RiduzioniTest {

	/**
	 * Keeps only digits, so formatted amounts compare as plain numbers, e.g. "15.000" becomes
	 * "15000".
	 */
	private static String cifre(Object vista) {
		return ((JTextComponent) vista).getText().replaceAll("\\D", "");
	}

	@Test(timeout = 120000)
	public void contrattiApprendisti() throws Exception {
		Utente.avvia();
		FrmPosizione modulo = Utente.nuova("RSSMRA80A01H501U");
		Hashtable viste = modulo.getAlvirexViews();
		SwingUtilities.invokeAndWait(() -> ((JTextComponent) viste.get("F01901")).setText("30000"));

		Utente.clicca("JMenuItemCalcoloRiduzioni");
		assertTrue(Utente.rispondi("Errore", "Ok").replaceAll("\\s+", " ").contains("non risulta essere presente alcun"));
		// The refusal leaves the position's form in the centre.
		assertTrue(Utente.centro() == modulo);

		// With apprentices in A03 the same command now opens the contract tab.
		SwingUtilities.invokeAndWait(() -> ((JTextComponent) viste.get("A00301")).setText("200"));
		Utente.clicca("JMenuItemCalcoloRiduzioni");
		Utente.attendi(() -> Utente.centro() != modulo);
		FrmPosizione sconti = (FrmPosizione) Utente.centro();
		assertEquals("Applica riduzioni Apprendisti", sconti.getTitleAt(0));
		RiduzioniCtrl ctrl = (RiduzioniCtrl) Utente.attivo();
		Hashtable v = sconti.getAlvirexViews();
		FrmScontiApprendisti pannello = Utente.cerca(sconti, FrmScontiApprendisti.class, c -> true);
		// durata, giorno, mese, anno di inizio, spesa: 10000 ridotte a 8875 e 5000 a 3875
		// (Riduzioni.calcolaApprendisti)
		String[][] contratti = { { "24", "1", "3", "2006", "10000" }, { "12", "1", "6", "2007", "5000" } };
		// Each contract fills S01 to S05 in the order listed above, then is added with Inserisci.
		for (String[] c : contratti)
			SwingUtilities.invokeAndWait(() -> {
				for (int i = 1; i <= 5; i++)
					((JTextComponent) v.get("S0" + i)).setText(c[i - 1]);
				pannello.getInserisci().doClick();
			});
		assertEquals("2", pannello.getLabelApprendisti().getText());
		// X01 sums the expenses, 10000 + 5000 = 15000; X02 sums the reduced ones, 8875 + 3875 =
		// 12750.
		assertEquals("15000", cifre(v.get("X01")));
		assertEquals("12750", cifre(v.get("X02")));
		SwingUtilities.invokeAndWait(() -> {
			// Deleting row 0, the first contract, leaves 5000 and 3875.
			pannello.getTabelView().getTabella().setRowSelectionInterval(0, 0);
			pannello.getElimina().doClick();
		});
		assertEquals("1", pannello.getLabelApprendisti().getText());
		assertEquals("5000", cifre(v.get("X01")));
		assertEquals("3875", cifre(v.get("X02")));

		Utente.clicca("JMenuItemChiudi");
		// Closing asks twice: the first question is answered Si, the second names X01 and X02.
		Utente.rispondi("Domanda", "Si");
		assertTrue(Utente.rispondi("Domanda", "Si").replaceAll("\\s+", " ").contains("campi X01 e X02"));
		Utente.attendi(() -> Utente.centro() == modulo);
		// The position receives the totals left after Elimina, not those of both contracts.
		assertEquals("5000", ctrl.riduzioni.getPosizione().getCampo("X00101").getValue());
		assertEquals("3875", ctrl.riduzioni.getPosizione().getCampo("X00201").getValue());
	}
}
