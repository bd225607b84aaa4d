/*
 * Parses a recalculation XML file once through JAXB and answers which recalculation fields apply
 * to given normality index names for one study. Every other public lookup converts its arguments
 * and reaches the String-array form of ottieniHtInformazioniCampiRicalcolo. That form first maps
 * recalculation codes to field info filtered by study. It then walks each index's mappings whose
 * study list names the study or TUTTI, filing the listed fields under the index name.
 * ottieniVettoreCampiRicalcolo flattens that map into one vector without repeats.
 */
package libreria.xml.io.normalita.ricalcolo;

import common.MetodiUtili;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import libreria.xml.normalita.ricalcolo.CampoType;
import libreria.xml.normalita.ricalcolo.IndiceNormalitaType;
import libreria.xml.normalita.ricalcolo.MappingType;
import libreria.xml.normalita.ricalcolo.RicalcoloType;

public class RicalcoloXmlSet {
  
    /**
     * Parsed root shared by every query; it stays null when loading fails, so later queries then
     * throw NullPointerException.
     */
    private RicalcoloType m_kTagRicalcolo;

    /**
     * Splits both the study lists and the field lists of a mapping; each token is trimmed before
     * use.
     */
    private final String SEPARATORE_ELEMENTI_ELENCO = ",";

    /**
     * Study-list token that makes a mapping apply to every study; it is matched ignoring case.
     */
    private final String TRACCIANTE_TUTTI_STUDI = "TUTTI";

    public RicalcoloXmlSet(String nomeFileNormalita) {
        super();
        loadXml(nomeFileNormalita);
    }

    /**
     * On JAXBException the error is only logged and the object is left with no data.
     */
    private void loadXml(String nomeFileNormalita) {
        try {
            JAXBContext jaxbContext = JAXBContext.newInstance("libreria.xml.normalita.ricalcolo");
            Unmarshaller um = jaxbContext.createUnmarshaller();
            JAXBElement<?> root = (JAXBElement<?>) um.unmarshal(new File(nomeFileNormalita));
            this.m_kTagRicalcolo = ((RicalcoloType) root.getValue());
        } catch (JAXBException e) {
            MetodiUtili.logEccezioni(e);
        }
    }

    /**
     * Each name in vecIdxNormalita must be an index in the file, otherwise getMapping is called on
     * null. An index with no applicable mapping gets no key in the result.
     */
    public Map<String, Vector<InformazioneCampiRicalcolo>> ottieniHtInformazioniCampiRicalcolo(
            String[] vecIdxNormalita, String nomeStudio) {
        Hashtable<String, Vector<InformazioneCampiRicalcolo>> ht = new Hashtable<String, Vector<InformazioneCampiRicalcolo>>();
        // Built once per call, so the same recalculation code always yields the same object across
        // all indices in this call.
        Map<String, InformazioneCampiRicalcolo> htRicalcoloCampo = caricaMappaCampoRicalcoloInformazioni(nomeStudio);
        List<IndiceNormalitaType> listIndiciNormalita = this.m_kTagRicalcolo.getIndiceNormalita();
        String nomeIdx;
        // If two indices share a name, the later one in the file replaces the earlier.
        Hashtable<String, IndiceNormalitaType> hashtableIndici = new Hashtable<String, IndiceNormalitaType>();
        for (int k = 0; k < listIndiciNormalita.size(); k++) {
            hashtableIndici.put(listIndiciNormalita.get(k).getNome(), listIndiciNormalita.get(k));
        }
        for (int i = 0; i < vecIdxNormalita.length; i++) {
            nomeIdx = vecIdxNormalita[i];
            List<MappingType> listMapping = hashtableIndici.get(nomeIdx).getMapping();
            for (MappingType mappingIte : listMapping) {
                StringTokenizer elencoStudiIdx = new StringTokenizer(mappingIte.getElencoStudi(),
                        this.SEPARATORE_ELEMENTI_ELENCO);
                while (elencoStudiIdx.hasMoreTokens()) {
                    String stringMappato = elencoStudiIdx.nextToken().trim();
                    // For a study list "A01, TUTTI", the mapping applies to any study, and it runs
                    // twice when nomeStudio is A01. The repeat check in
                    // caricaMappaElementiRicalcolo keeps those fields from doubling.
                    if (stringMappato.equalsIgnoreCase(this.TRACCIANTE_TUTTI_STUDI)
                            || stringMappato.equalsIgnoreCase(nomeStudio)) {
                        caricaMappaElementiRicalcolo(mappingIte, ht, htRicalcoloCampo, nomeIdx);
                    }
                }
            }
        }
        return ht;
    }

    /**
     * Key order comes from the Hashtable, so the result need not follow the order of the requested
     * indices.
     */
    public Vector<InformazioneCampiRicalcolo> ottieniVettoreCampiRicalcolo(Vector<String> vecIdxNormalita, String nomeStudio) {
        Vector<InformazioneCampiRicalcolo> vecInfCamRic = new Vector<InformazioneCampiRicalcolo>();
        Vector<InformazioneCampiRicalcolo> vecCamRicPerIdx = new Vector<InformazioneCampiRicalcolo>();
        Map<String, Vector<InformazioneCampiRicalcolo>> ht = ottieniHtInformazioniCampiRicalcolo(vecIdxNormalita,
                nomeStudio);
        String chiave;
        for (Iterator<String> iterator = ht.keySet().iterator(); iterator.hasNext();) {
            chiave = (String) iterator.next();
            vecCamRicPerIdx = ht.get(chiave);
            for (int i = 0; i < vecCamRicPerIdx.size(); i++) {
                // A field shared by two indices is kept only once, at its first occurrence.
                if (vecInfCamRic.indexOf(vecCamRicPerIdx.elementAt(i)) == -1) {
                    vecInfCamRic.addElement(vecCamRicPerIdx.elementAt(i));
                }
            }
        }
        return vecInfCamRic;
    }

    public Vector<InformazioneCampiRicalcolo> ottieniVettoreCampiRicalcolo(String idxNormalita, String nomeStudio) {
        Vector<String> lstIndiciNormalita = new Vector<String>();
        lstIndiciNormalita.add(idxNormalita);
        return ottieniVettoreCampiRicalcolo(lstIndiciNormalita, nomeStudio);
    }

    public Map<String, Vector<InformazioneCampiRicalcolo>> ottieniHtInformazioniCampiRicalcolo(
            Vector<String> vecIdxNormalita, String nomeStudio) {
        String[] idxNormalita = new String[vecIdxNormalita.size()];
        for (int i = 0; i < vecIdxNormalita.size(); i++) {
            idxNormalita[i] = vecIdxNormalita.elementAt(i);
        }
        return ottieniHtInformazioniCampiRicalcolo(idxNormalita, nomeStudio);
    }

    public Map<String, Vector<InformazioneCampiRicalcolo>> ottieniHtInformazioniCampiRicalcolo(String idxNormalita,
            String nomeStudio) {
        String[] lstInd = new String[1];
        lstInd[0] = idxNormalita;
        return ottieniHtInformazioniCampiRicalcolo(lstInd, nomeStudio);
    }

    /**
     * Keeps only fields whose codiceStudio is absent or exactly equals nomeStudio. When two fields
     * share a recalculation code, the later one wins. A field with no recalculation code makes
     * Hashtable.put throw NullPointerException.
     */
    private Map<String, InformazioneCampiRicalcolo> caricaMappaCampoRicalcoloInformazioni(String nomeStudio) {
        Map<String, InformazioneCampiRicalcolo> htCampoIns = new Hashtable<String, InformazioneCampiRicalcolo>();
        String chiave = null;
        String valore = null;
        String codiceDichiarato = null;
        String codiceRicalcolo = null;
        String descrizione = null;
        List<CampoType> listCampi = this.m_kTagRicalcolo.getCampi().getCampo();
        for (CampoType campoTypeIte : listCampi) {
            String tipoNormalita = campoTypeIte.getCodiceStudio();
            codiceDichiarato = campoTypeIte.getCodiceDichiarato();
            codiceRicalcolo = campoTypeIte.getCodiceRicalcolo();
            descrizione = campoTypeIte.getDescrizione();
            if (tipoNormalita == null || tipoNormalita.equals(nomeStudio)) {
                htCampoIns.put(codiceRicalcolo, new InformazioneCampiRicalcolo(codiceDichiarato, codiceRicalcolo,
                        descrizione));
            }
        }
        return htCampoIns;
    }

    /**
     * For campiRicalcolo "R1, R2", this looks up R1 and R2. A code missing from htRicalcoloCampo
     * yields null, which is stored like any other entry.
     */
    private void caricaMappaElementiRicalcolo(MappingType mappingIte,
            Map<String, Vector<InformazioneCampiRicalcolo>> ht, Map<String, InformazioneCampiRicalcolo> htRicalcoloCampo,
            String nomeIdx) {
        Vector<InformazioneCampiRicalcolo> vecAppoggioCampiRicalcolo = null;
        InformazioneCampiRicalcolo infCampiRicalcolo = null;
        StringTokenizer elencoCampi = new StringTokenizer(mappingIte.getCampiRicalcolo(),
                this.SEPARATORE_ELEMENTI_ELENCO);
        while (elencoCampi.hasMoreTokens()) {
            infCampiRicalcolo = htRicalcoloCampo.get(elencoCampi.nextToken().trim());
            // The first field creates the index's vector; later fields are added only if not
            // already there.
            if (ht.containsKey(nomeIdx)) {
                vecAppoggioCampiRicalcolo = ht.get(nomeIdx);
                if (vecAppoggioCampiRicalcolo.indexOf(infCampiRicalcolo) == -1) {
                    vecAppoggioCampiRicalcolo.add(infCampiRicalcolo);
                }
            } else {
                vecAppoggioCampiRicalcolo = new Vector<InformazioneCampiRicalcolo>();
                vecAppoggioCampiRicalcolo.add(infCampiRicalcolo);
                ht.put(nomeIdx, vecAppoggioCampiRicalcolo);
            }
        }
    }
}
