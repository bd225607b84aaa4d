/*
 * Writes a formula map with one study and one index, then unmarshals it with JAXB, checking that
 * each of the three formula kinds lands in its own list with its attributes intact.
 */
package libreria.xml.normalita;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import javax.xml.bind.JAXBContext;
import javax.xml.transform.stream.StreamSource;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reading the normality formula map as the engine does (package context, declared root type): each
 * Formula element keeps its name, form model and coefficient.
 */
public class FormuleIndiciNormalitaTest {

	@Rule
	public TemporaryFolder cartella = new TemporaryFolder();

	@Test
	public void letturaFormuleDiUnIndice() throws Exception {
		File xml = cartella.newFile("ne_mappaturaformule.xml");
		Files.write(xml.toPath(), ("<FormuleIndiciNormalita><CodiceStudio nome=\"TG95U\" doppioReddito=\"false\">"
				+ "<Indice nome=\"IncCosDispNE\">"
				+ "<FormulaCalcolo nome=\"01_740\" modello=\"740\"/>"
				+ "<FormulaCoerenza nome=\"02_750\" modello=\"750\"/>"
				+ "<FormulaMR nome=\"03_740\" modello=\"740\" coeff=\"0.5\"/>"
				+ "</Indice></CodiceStudio></FormuleIndiciNormalita>").getBytes("UTF-8"));
		// The package name builds the context, and the declared-type unmarshal wraps the root in a
		// JAXBElement of FormuleIndiciNormalitaType, so getValue needs no cast.
		FormuleIndiciNormalitaType root = JAXBContext.newInstance("libreria.xml.normalita").createUnmarshaller()
				.unmarshal(new StreamSource(xml), FormuleIndiciNormalitaType.class).getValue();

		// Each level is a list; index 0 is the only entry written.
		IndiceType indice = root.getCodiceStudio().get(0).getIndice().get(0);
		assertEquals("01_740", indice.getFormulaCalcolo().get(0).getNome());
		assertEquals("750", indice.getFormulaCoerenza().get(0).getModello());
		// The coefficient stays text, so it is compared as the string "0.5".
		assertEquals("0.5", indice.getFormulaMR().get(0).getCoeff());
	}

}
