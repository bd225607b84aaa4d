package common;

import static org.junit.Assert.assertEquals;

import modelSession.ApriEliminaPosizioneModel;

import org.junit.Test;

/**
 * TableSorter over the list model of PannelloListaPosizioni: sorting by a column reorders the view
 * only, getRealIndex maps a view row to its model row, and a value set through the view reaches
 * the caller's data array at the model row.
 */
public class TableSorterTest {

	@Test
	public void ordinaPerColonnaERiportaLaRigaDelModello() {
		Object[][] dati = {
			{Boolean.FALSE, "VRDGPP70B15L219X", "2008"},
			{Boolean.FALSE, "BNCLRA75C41F205Z", "2007"},
			{Boolean.FALSE, "RSSMRA80A01H501U", "2008"}};
		// Column 0 is the selection box, hence the blank header.
		TableSorter sorter = new TableSorter(new ApriEliminaPosizioneModel(new String[] {"    ", "CF", "Anno"}, dati));

		// Ascending by tax code: the model rows in view order are 1, 2, 0.
		sorter.sortByColumn(1, true);
		assertEquals("BNCLRA75C41F205Z", sorter.getValueAt(0, 1));
		assertEquals(1, sorter.getRealIndex(0));
		assertEquals(2, sorter.getRealIndex(1));
		assertEquals(0, sorter.getRealIndex(2));

		// View row 2 is model row 0, so the write lands in dati[0].
		sorter.setValueAt(Boolean.TRUE, 2, 0);
		assertEquals(Boolean.TRUE, dati[0][0]);
		// the order stays after the model's update event
		assertEquals(0, sorter.getRealIndex(2));

		// Descending by year puts both 2008 rows first; the 2007 one (model row 1) is last.
		sorter.sortByColumn(2, false);
		assertEquals("2007", sorter.getValueAt(2, 2));
		assertEquals(1, sorter.getRealIndex(2));
	}
}
