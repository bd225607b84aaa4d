package zaldaNo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JList;

import org.junit.Test;

/**
 * Il modello della combo restituisce -1 senza selezione e avvisa la vista delle righe tolte.
 */
public class DefaultComboBoxModelTest {

	@Test
	public void indiceSelezionatoSenzaSelezione() {
		assertEquals(-1, new DefaultComboBoxModel(new Object[] {"A", "B"}).getSelectedIndex());
	}

	@Test
	public void rimozioneAggiornaLaVista() {
		DefaultComboBoxModel m = new DefaultComboBoxModel(new Object[] {"A", "B", "C"});
		JList lista = new JList(m);
		lista.setSelectedIndex(2);
		m.removeItemAt(0);
		assertEquals(1, lista.getSelectedIndex());
		m.removeAllItems();
		assertTrue(lista.isSelectionEmpty());
	}
}
