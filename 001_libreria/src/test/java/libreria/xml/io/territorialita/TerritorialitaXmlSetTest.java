package libreria.xml.io.territorialita;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading the territoriality map: the file list of the first study entry that matches the study
 * and, when the entry names one, the income type.
 */
public class TerritorialitaXmlSetTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void listaFileDelPrimoStudioCorrispondente() throws Exception {
		File xml = cartella.newFile("mappaturaTerritorialita.xml");
		Files.write(xml.toPath(), ("<MappaturaTerritorialita>"
				+ "<Studio nome=\"TG95U\" tipoReddito=\"740\" file=\"comtr, gentr\"/>"
				+ "<Studio nome=\"TG95U\" file=\"descter\"/>"
				+ "</MappaturaTerritorialita>").getBytes("UTF-8"));
		TerritorialitaXmlSet set = new TerritorialitaXmlSet(xml.getPath());
		// Both entries match TG95U in any case; type 740 picks the first, and each name is trimmed
		// and given the extension.
		assertEquals(Arrays.asList("comtr.txt", "gentr.txt"), set.ottieniListaTerritorialita("tg95u", "740", ".txt"));
		// 750 skips the entry limited to 740 and falls through to the one with no income type.
		assertEquals(Arrays.asList("descter.txt"), set.ottieniListaTerritorialita("TG95U", "750", ".txt"));
	}

}
