/*
 * Writes a small recalculation map to a temporary file and reads it through RicalcoloXmlSet. The
 * mapping lists fields by recalculation code, and these resolve to full field entries from the
 * Campi section.
 */
package libreria.xml.io.normalita.ricalcolo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Vector;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading the normality recalculation map: the recalculation fields of an index for a study listed
 * in its mapping, none for a study not listed.
 */
public class RicalcoloXmlSetTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void campiRicalcoloDelloStudioMappato() throws Exception {
		File xml = cartella.newFile("ne_ricalcolo.xml");
		Files.write(xml.toPath(), ("<Ricalcolo><Campi>"
				+ "<Campo codiceDichiarato=\"F02002\" codiceRicalcolo=\"R02002\" descrizione=\"Ammortamenti\"/>"
				+ "</Campi><IndiceNormalita nome=\"IncCosDispNE\">"
				+ "<Mapping elencoStudi=\"TG40U, TG95U\" campiRicalcolo=\"R02002\"/>"
				+ "</IndiceNormalita></Ricalcolo>").getBytes("UTF-8"));
		RicalcoloXmlSet set = new RicalcoloXmlSet(xml.getPath());

		// The study is looked up in lowercase against "TG40U, TG95U", so the match ignores case
		// and the space after the comma; the result is keyed by index name.
		Map<String, Vector<InformazioneCampiRicalcolo>> ht = set.ottieniHtInformazioniCampiRicalcolo("IncCosDispNE", "tg95u");
		assertEquals(1, ht.get("IncCosDispNE").size());
		assertEquals("F02002", ht.get("IncCosDispNE").get(0).getCodiceDichiarato());
		// TG99U is in no mapping, so the vector comes back empty rather than null.
		assertTrue(set.ottieniVettoreCampiRicalcolo("IncCosDispNE", "TG99U").isEmpty());
	}

}
