/*
 * Builds an XML trace of calculation results grouped by position, which is identified by CF,
 * progressivo, studio and activity code, using the JAXB classes in libreria.xml.log. Each
 * valorizzaDomCalcolo call first reloads the tree from filename through updateRootElement. It then
 * replaces the calculation of the same type in the matching position, or appends a new position.
 * Changes stay in memory until scriviFile marshals rootElement back to the same file, so
 * scriviFile must follow each valorizzaDomCalcolo whose change should persist. Field values are
 * read from the Hashtable under the IConstLog names and suffixes.
 */
package libreria.xml.io.log;

import common.MetodiUtili;

import java.io.File;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import libreria.xml.log.CalcoloType;
import libreria.xml.log.ClusterType;
import libreria.xml.log.CoerenzaType;
import libreria.xml.log.CongruitaType;
import libreria.xml.log.IndiceCoerenzaType;
import libreria.xml.log.IndiceNormalitaType;
import libreria.xml.log.NormalitaType;
import libreria.xml.log.ObjectFactory;
import libreria.xml.log.PosizioneType;
import libreria.xml.log.ProbabilitaType;
import libreria.xml.log.RegADType;
import libreria.xml.log.TipologiaCalcoloType;
import libreria.xml.log.TraceType;
import libreria.xml.log.VariableType;

public class Log implements IConstLog {

	/**
	 * Set only by updateRootElement or createEmptyRootElement, and overwritten from disk on every
	 * valorizzaDomCalcolo, which discards unsaved edits.
	 */
	private TraceType rootElement;

	/**
	 * LogsManager compares this against its threshold; a log is only used while level <=
	 * threshold.
	 */
	private int level = 1;

	private String filename;

	protected Log(int inlevel, String inFilename) {

		level = inlevel;
		filename = inFilename;

	}

	protected String getFilename() {
		return filename;
	}

	protected int getLevel() {
		return level;
	}

	/**
	 * Returns false when any exception occurs while building nodes, such as a missing hashtable
	 * key reaching toBoolean or an unparsable number; the tree may already hold partial removals
	 * then. Nothing is written to disk here.
	 */
	protected boolean valorizzaDomCalcolo(Hashtable<String, String> infoPosizione, TipologiaCalcoloType tipoCalcolo,
			String[] namesIndiciNormalita, String[] namesIndiciCoerenza, Vector<Double> linearDiscriminant,
			Vector<Double> multipleRegression, String maggiorRicavo, String ricavoDichiarato, String[] clusterProb) {
		
		boolean stessaPosizione = false;
		boolean stessaTipologia = false;
		updateRootElement();

		try {
			ObjectFactory factory = new ObjectFactory();
			String CF = infoPosizione.get(CODE_FISCALE);
			String studio = infoPosizione.get(CODE_STUDIO);
			String codiceAttivita = infoPosizione.get(CODE_ATTIVITA);
			String progressivo = infoPosizione.get(CODE_PROGRESSIVO);
			List<PosizioneType> posizioniPresenti = rootElement.getPosizione();

			if (posizioniPresenti.size() > 0) {
				for (PosizioneType posizione : posizioniPresenti) {

					// A match needs all four identifiers equal; a null CF, progressivo or studio
					// read from the table throws NullPointerException here.
					stessaPosizione = stessaPosizione(CF, progressivo, studio, codiceAttivita, posizione);

					if (stessaPosizione) {
						// sostituisce il calcolo della stessa tipologia gia' presente
						Iterator<CalcoloType> iteratore = posizione.getCalcolo().iterator();
						CalcoloType tmp;
						while (iteratore.hasNext()) {
							tmp = iteratore.next();
							stessaTipologia = stessaTipologia(tipoCalcolo, tmp);
							if (stessaTipologia) {
								// Only the first calculation of the same type is removed, and the
								// new one is appended, so a replaced calculation moves to the end
								// of the list.
								iteratore.remove();
								break;
							}
							
						}
						
						CalcoloType calcolo = creaCalcolo(factory, tipoCalcolo, clusterProb, infoPosizione,
								ricavoDichiarato, linearDiscriminant, multipleRegression, namesIndiciCoerenza,
								namesIndiciNormalita, maggiorRicavo);
						posizione.getCalcolo().add(calcolo);
					} else {
						continue;
					}

					// Stops after the first matching position, so duplicate positions already in
					// the file are never updated twice.
					break;
				}
				// stessaPosizione holds the result for the last position checked, which is true
				// only if the loop broke on a match.
				if (!stessaPosizione)	{
					PosizioneType posizione = creaPosizione(factory, CF, progressivo, studio, codiceAttivita,
							clusterProb, tipoCalcolo, infoPosizione, ricavoDichiarato, linearDiscriminant,
							multipleRegression, namesIndiciCoerenza, namesIndiciNormalita, maggiorRicavo);
					rootElement.getPosizione().add(posizione);
				}
			} else {
				PosizioneType posizione = creaPosizione(factory, CF, progressivo, studio, codiceAttivita, clusterProb,
						tipoCalcolo, infoPosizione, ricavoDichiarato, linearDiscriminant, multipleRegression,
						namesIndiciCoerenza, namesIndiciNormalita, maggiorRicavo);
				rootElement.getPosizione().add(posizione);

			}

		} catch (Exception e) {
			MetodiUtili.logEccezioni(e);
			return false;
		}
		return true;
	}

	private ClusterType creaCluster(ObjectFactory factory, String[] values) {
		ClusterType toReturn = factory.createClusterType();
		ProbabilitaType toAdd = null;
		double appoggio;

		// Probabilities are named "1", "2", … in array order.
		for (int i = 0; i < values.length; i++) {
			toAdd = factory.createProbabilitaType();
			toAdd.setNome(Integer.toString(i + 1));
			appoggio = Double.parseDouble(values[i]);
			// Example: "25000" becomes 0.25; the raw values are scaled by 100000.
			toAdd.setValore((double) appoggio / 100000);
			toReturn.getProbabilita().add(i, toAdd);
		}
		return toReturn;
	}

	private PosizioneType creaPosizione(ObjectFactory factory, String CF, String progressivo, String codeStudio,
			String CodeAttivita, String[] values, TipologiaCalcoloType type, Hashtable<String, String> infoPosizione,
			String ricavoDichiarato, Vector<Double> discriminant, Vector<Double> regression, String[] indiciCoerenza,
			String[] indiciNormalita, String ricavoSimulato) {

		PosizioneType toReturn = null;
		toReturn = factory.createPosizioneType();
		toReturn.setCf(CF);
		toReturn.setCodiceAttivita(CodeAttivita);
		toReturn.setCodiceStudio(codeStudio);
		toReturn.setProgressivo(progressivo);
		CalcoloType calcolo = creaCalcolo(factory, type, values, infoPosizione, ricavoDichiarato, discriminant,
				regression, indiciCoerenza, indiciNormalita, ricavoSimulato);
		toReturn.getCalcolo().add(calcolo);
		return toReturn;
	}

	private IndiceCoerenzaType creaIndiceCoerenzaType(ObjectFactory factory, Hashtable<String, String> valuesTable,
			String code) {
		IndiceCoerenzaType toReturn = factory.createIndiceCoerenzaType();
		toReturn.setNome(code);
		// Keys are the index name plus a suffix, e.g. "X" gives "X_Calcolabile"; an absent key
		// yields null, and the converters then throw.
		toReturn.setCalcolabitita(toBoolean(valuesTable.get(code + SUFFISSO_CALCOLABILE)));
		toReturn.setCoerenza(toBoolean(valuesTable.get(code + SUFFISSO_COERENTE)));
		toReturn.setSegno(toSegno(valuesTable.get(code + SUFFISSO_SEGNO)));
		toReturn.setValoreCalcolato(toDividiPer100(valuesTable.get(code + SUFFISSO_VALORE_CALCOLATO)));
		// Coherence indices take max/min values, while normality indices below take a reference
		// value and the raw maggior-ricavi string.
		toReturn.setValoreMax(toDividiPer100(valuesTable.get(code + SUFFISSO_VALORE_MASSIMO)));
		toReturn.setValoreMin(toDividiPer100(valuesTable.get(code + SUFFISSO_VALORE_MINIMO)));
		return toReturn;
	}

	private IndiceNormalitaType creaIndiceNormalitaType(ObjectFactory factory, Hashtable<String, String> valuesTable,
			String code) {
		IndiceNormalitaType toReturn = factory.createIndiceNormalitaType();
		toReturn.setNome(code);
		toReturn.setCalcolabitita(toBoolean(valuesTable.get(code + SUFFISSO_CALCOLABILE)));
		toReturn.setCoerenza(toBoolean(valuesTable.get(code + SUFFISSO_COERENTE)));
		toReturn.setSegno(toSegno(valuesTable.get(code + SUFFISSO_SEGNO)));
		toReturn.setValoreCalcolato(toDividiPer100(valuesTable.get(code + SUFFISSO_VALORE_CALCOLATO)));
		toReturn.setValoreRiferimento(toDividiPer100(valuesTable.get(code + SUFFISSO_VALORE_RIFERIMENTO)));
		toReturn.setMaggiorRicavo(valuesTable.get(code + SUFFISSO_MAGGIOR_RICAVI));
		return toReturn;
	}

	/**
	 * A missing file, or one JAXB cannot parse, both start an empty trace, so the next scriviFile
	 * replaces an unreadable file with only the new content.
	 */
	private void updateRootElement() {
		File oldFile = new File(filename);
		if (oldFile.exists()) {
			JAXBContext jaxbContext;
			try {
				jaxbContext = JAXBContext.newInstance("libreria.xml.log");
				Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();
				JAXBElement<TraceType> root = (JAXBElement) jaxbUnmarshaller.unmarshal(oldFile);
				rootElement = root.getValue();
			} catch (JAXBException e) {
				createEmptyRootElement();
			}
		} else {
			createEmptyRootElement();
		}
	}

	private void createEmptyRootElement() {
		ObjectFactory factory = new ObjectFactory();
		rootElement = factory.createTraceType();
	}

	protected boolean scriviFile() {
		JAXBContext jaxbContext;
		try {
			jaxbContext = JAXBContext.newInstance("libreria.xml.log");
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();

			// Formatted output only adds indentation; the marshalled file fully replaces any
			// existing file at filename.
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, new Boolean(true));
			ObjectFactory factory = new ObjectFactory();
			jaxbMarshaller.marshal(factory.createTrace(rootElement), new File(filename));
		} catch (JAXBException e) {
			MetodiUtili.logEccezioni(e);
			return false;
		}
		return true;
	}

	/**
	 * namesTestCoerenza and names supply the index names whose suffixed keys must all be present
	 * in value, or an exception aborts the whole calculation.
	 */
	private CalcoloType creaCalcolo(ObjectFactory factory, TipologiaCalcoloType tipoCalcolo, String[] clusterProb,
			Hashtable<String, String> value, String ricavoDich, Vector<Double> discriminant, Vector<Double> regression,
			String[] namesTestCoerenza, String[] names, String maxRicavi) {
		CalcoloType toReturn = null;

		CoerenzaType coerenza = null;
		CongruitaType congruita = null;
		NormalitaType normalita = null;
		toReturn = factory.createCalcoloType();
		toReturn.setTipologiaCalcolo(tipoCalcolo);
		toReturn.setCluster(creaCluster(factory, clusterProb));
		congruita = creaCongruita(factory, value, ricavoDich);
		congruita.setDiscriminante(creaAd(factory, discriminant));
		congruita.setRegressione(creaRegressione(factory, regression));
		coerenza = creaCoerenza(factory);
		IndiceCoerenzaType indiceCoerenzaAppoggio;
		for (int i = 0; i < namesTestCoerenza.length; i++) {
			indiceCoerenzaAppoggio = creaIndiceCoerenzaType(factory, value, namesTestCoerenza[i]);
			// Inserting at index i on a list that starts empty keeps the order of the names array.
			coerenza.getIndiceCoerenza().add(i, indiceCoerenzaAppoggio);
		}
		normalita = creaNormalita(factory, value, maxRicavi);
		IndiceNormalitaType normalitaAppoggio;
		for (int i = 0; i < names.length; i++) {
			normalitaAppoggio = creaIndiceNormalitaType(factory, value, names[i]);
			normalita.getIndiceNormalita().add(i, normalitaAppoggio);
		}
		toReturn.setCongruita(congruita);
		toReturn.setCoerenza(coerenza);
		toReturn.setNormalita(normalita);
		return toReturn;
	}

	private CongruitaType creaCongruita(ObjectFactory factory, Hashtable<String, String> value, String ricavoDich) {
		CongruitaType toReturn = factory.createCongruitaType();
		toReturn.setRicavoDichiarato(ricavoDich);
		toReturn.setRicavoMinimoC(value.get(CODE_RICAVO_MINIMO));
		toReturn.setRicavoPuntualeC(value.get(CODE_RICAVO_STIMATO));
		return toReturn;
	}

	private CoerenzaType creaCoerenza(ObjectFactory factory) {
		CoerenzaType toReturn = factory.createCoerenzaType();
		return toReturn;
	}

	private NormalitaType creaNormalita(ObjectFactory factory, Hashtable<String, String> value,
			String maxRicavoSimulatoNormalita) {
		NormalitaType toReturn = factory.createNormalitaType();
		toReturn.setMaggiorRicavoTotale(maxRicavoSimulatoNormalita);
		toReturn.setRicavoMinimoN(value.get(CODE_RICAVO_MINIMO_NORMALITA));
		toReturn.setRicavoPuntualeN(value.get(CODE_RICAVO_STIMATO_NORMALITA));
		return toReturn;
	}

	private RegADType creaRegressione(ObjectFactory factory, Vector<Double> values) {
		RegADType toReturn = null;
		toReturn = creaDiscriminateORegressione(factory, values);
		return toReturn;
	}

	private RegADType creaAd(ObjectFactory factory, Vector<Double> values) {
		RegADType toReturn = null;
		// Discriminant and regression share one builder, so both produce the same RegADType shape.
		toReturn = creaDiscriminateORegressione(factory, values);
		return toReturn;
	}

	private VariableType creaVariable(ObjectFactory factory, String name, double value) {
		VariableType toReturn = null;
		toReturn = factory.createVariableType();
		toReturn.setNome(name);
		toReturn.setValore(value);
		return toReturn;
	}

	private RegADType creaDiscriminateORegressione(ObjectFactory factory, Vector<Double> value) {
		RegADType toReturn = null;
		toReturn = factory.createRegADType();
		VariableType appoggio;
		for (int i = 0; i < value.size(); i++) {
			// Variables are named "1", "2", … by position; a null element in the Vector fails on
			// unboxing.
			appoggio = creaVariable(factory, Integer.toString(i + 1), (double) value.elementAt(i));
			toReturn.getVariable().add(i, appoggio);
		}
		return toReturn;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////

	private boolean toBoolean(String arg) {
		// The string "0" maps to true, any other value maps to false, and null throws
		// NullPointerException.
		if (arg.equals("0"))
			return true;
		return false;
	}

	private String toSegno(String arg) {
		// The string "0" maps to "+", and every other value maps to "-".
		if (arg.equals("0"))
			return "+";
		return "-";
	}

	private double toDividiPer100(String arg) {
		// Example: "1250" gives 12.5; non-numeric text throws NumberFormatException.
		return Double.parseDouble(arg) / 100;
	}

	private boolean stessaPosizione(String cf, String progressivo, String studio, String codiceAttivita,
			PosizioneType temp) {
		
		String tmpCf = temp.getCf();
		String tmpProgressivo = temp.getProgressivo();
		String tmpStudio = temp.getCodiceStudio();
		String tmpCodiceAttivita = temp.getCodiceAttivita();

		boolean ritorno = false;

		// The activity-code check calls equals on the stored value, so a position read without an
		// activity code throws instead of failing to match.
		ritorno = cf.equals(tmpCf) && progressivo.equals(tmpProgressivo) && studio.equals(tmpStudio)
				&& tmpCodiceAttivita.equals(codiceAttivita);

		return ritorno;
	}

	private boolean stessaTipologia(TipologiaCalcoloType calcolo, CalcoloType temp) {
		boolean ritorno = false;
		// Calculations are the same type when compareTo returns 0.
		ritorno = temp.getTipologiaCalcolo().compareTo(calcolo) == 0 ? true : false;
		return ritorno;
	}
}
