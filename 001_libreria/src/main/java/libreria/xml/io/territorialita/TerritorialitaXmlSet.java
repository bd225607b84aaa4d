/*
 * Parses a territoriality mapping XML file once through JAXB into m_kTagMappaturaTerritorialita.
 * ottieniListaTerritorialita scans that parsed data to list the file names for a study and income
 * type, each with a suffix appended.
 */
package libreria.xml.io.territorialita;

import common.MetodiUtili;

import java.io.File;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import libreria.xml.territorialita.MappaturaTerritorialitaType;
import libreria.xml.territorialita.StudioType;

public class TerritorialitaXmlSet {

	private MappaturaTerritorialitaType m_kTagMappaturaTerritorialita;

	private final String SEPARATORE_ELEMENTI_ELENCO = ",";

	public TerritorialitaXmlSet(String nomeFileTerritorialita) {
		super();
		loadXml(nomeFileTerritorialita);
	}

	/**
	 * A JAXBException is only logged, which leaves the field null so that any later lookup throws
	 * NullPointerException.
	 */
	private void loadXml(String kNomeFileTerritorialita) {
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance("libreria.xml.territorialita");
			Unmarshaller um = jaxbContext.createUnmarshaller();
			JAXBElement<?> root = (JAXBElement<?>) um.unmarshal(new File(kNomeFileTerritorialita));
			this.m_kTagMappaturaTerritorialita = ((MappaturaTerritorialitaType) root.getValue());
		} catch (JAXBException e) {
			MetodiUtili.logEccezioni(e);
		}
	}

	/**
	 * Uses only the first entry whose name matches kNomeStudio and whose income type matches
	 * kTipoReddito or is absent, both compared ignoring case. For file "T1, T2" and suffix "_S" it
	 * returns [T1_S, T2_S]. With no match it returns an empty list.
	 */
	public List<String> ottieniListaTerritorialita(String kNomeStudio, String kTipoReddito, String kSuffisso) {
		StringTokenizer elencoFiles = null;
		List<String> listTerritorialita = new Vector<String>();
		List<StudioType> listStudio = this.m_kTagMappaturaTerritorialita.getStudio();
		for (StudioType uStudio : listStudio) {
			if (uStudio.getNome().equalsIgnoreCase(kNomeStudio)) {
				// An entry with no tipoReddito fits any income type, so file order decides between
				// it and a specific entry.
				if (((uStudio.getTipoReddito() != null) && (uStudio.getTipoReddito()
						.equalsIgnoreCase(kTipoReddito)))
						|| uStudio.getTipoReddito() == null) {
					elencoFiles = new StringTokenizer(uStudio.getFile(), SEPARATORE_ELEMENTI_ELENCO);
					while (elencoFiles.hasMoreTokens()) {
						listTerritorialita.add(elencoFiles.nextToken().trim() + kSuffisso);
					}
					return listTerritorialita;
				}
			}
		}
		return listTerritorialita;
	}

}
