package controller;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import modelSession.ChiaveStudio;

import org.junit.Test;

/**
 * FiltroChiaviStudio over ListaFiltrata/StackLIFO: only the keys its filter selects are listed, and
 * the list follows a new filter given with setFiltro; each listing can be read again (restore).
 */
public class FiltroChiaviStudioTest {

	/**
	 * Copies an enumeration into a list so it can be compared with List.of.
	 */
	private static List<Object> lista(Enumeration e) {
		return new ArrayList<Object>(Collections.list(e));
	}

	@Test
	public void tieneSoloLeChiaviDelFiltro() {
		Vector chiavi = new Vector();
		chiavi.add(new ChiaveStudio(null, 0, "471100", null, "TM05U"));
		chiavi.add(new ChiaveStudio(null, 0, "471200", null, "TM05U"));
		chiavi.add(new ChiaveStudio(null, 0, "692013", null, "UK21U"));
		// The filter key sets only the study code, so it selects the two TM05U keys and drops the
		// UK21U one.
		FiltroChiaviStudio filtro = new FiltroChiaviStudio(chiavi.elements(), new ChiaveStudio(null, 0, null, null, "TM05U"));

		assertEquals(List.of("471100", "471200"), lista(filtro.codiciAttivita()));
		// read again (the filtered stack is rewound after each listing); listings drop duplicates
		assertEquals(List.of("TM05U"), lista(filtro.codiciStudio()));

		// setFiltro replaces the filter on the same object, so the next listings show only the
		// UK21U key.
		filtro.setFiltro(new ChiaveStudio(null, 0, null, null, "UK21U"));
		assertEquals(List.of("692013"), lista(filtro.codiciAttivita()));
		assertEquals(1, lista(filtro.elementi()).size());
	}
}
