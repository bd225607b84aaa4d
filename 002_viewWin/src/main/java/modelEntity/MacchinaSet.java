package modelEntity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import modelSession.ChiaveStudio;

/**
 * Coordinates several workstations through shared files under "dati". macchine.txt holds one line
 * per running operation, "host*tipo*" or "host*tipo*key*". winFornitura.txt holds "host*path"
 * lines.
 */
public class MacchinaSet {

	private static String DATI = "dati" + System.getProperty("file.separator");
	private boolean transf = false;
	private boolean batch = false;
	private boolean annotazioneBatch = false;
	private boolean annotazioneTransf = false;
	/**
	 * This is static and set by every constructor, so all instances share the last host name read.
	 */
	private static String nomemacchina = null;
	private Vector chiaviinuso = null;
	private Vector chiaviAnnotazioni = null;
	private static final int DOCUMENTO = 1;
	private static final int ELENCHI = 2;
	private static final int BATCH = 3;
	private static final int TRANSF = 4;
	private static final int ANNOTAZIONE = 5;
	private static final int ANNOTAZIONEBATCH = 6;
	private static final int ANNOTAZIONETRANSF = 7;
	private String[] linea = null;
	private StringTokenizer st = null;
	private String testo = null;
	private int indice = 0;
	private Vector messaggierrore = new Vector();
	private String chiavestudio = null;
	private String chiaveAnnotazione = null;
	/**
	 * The marker file is created inside the given folder while the archive panel is open there.
	 * Its first line names the holder.
	 */
	private String winflag = System.getProperty("file.separator")
			+ "winfornitura.flg";

	/**
	 *  Construttore
	 */
	public MacchinaSet() {
		setNomeMacchina();

	}

	/**
	 * Legge le righe del file macchine.txt e ne carica le informazioni.
	 * 
	 * @return boolean false se il file non e' leggibile.
	 */
	private boolean apriFile() {

		try {

			// An empty or missing file leaves linea and the flags unchanged and still returns
			// true.
			if (new File(new File(" ").getAbsolutePath().trim() + DATI
					+ "macchine.txt").length() > 0) {
				FileReader reader = new FileReader(new File(" ")
						.getAbsolutePath().trim()
						+ DATI + "macchine.txt");
				BufferedReader buffer = new BufferedReader(reader);

				Vector listaLinee = new Vector();

				String riga = buffer.readLine();

				while (riga != null) {
					listaLinee.addElement(riga);
					riga = buffer.readLine();
				}

				buffer.close();

				linea = new String[listaLinee.size()];
				int i = 0;

				Enumeration en = listaLinee.elements();
				String singolariga = "";

				while (en.hasMoreElements()) {

					singolariga = (String) en.nextElement();

					linea[i] = singolariga;
					i++;

				}

				caricaInformazioni();
			}

			return true;
		} catch (FileNotFoundException eccezione) {
			return false;
		} catch (IOException eccezione) {
			return false;
		}
	}

	/**
	 * Effettua il tentativo di apertura del menu pannello archivi
	 * 
	 * @param percorso
	 *            String percorso del file winfornitura.flag
	 * @return boolean true se l'apertura e' possibile.
	 */
	public boolean apriWinFornitura(String percorso) {

		try {

			// The exists check and the file creation are separate steps, so two hosts can both get
			// through.
			File file = new File(percorso + this.winflag);

			// se file non esiste
			if (!file.exists()) {

				// creo file winfornitura
				FileWriter writer = new FileWriter(file);
				BufferedWriter buffer = new BufferedWriter(writer);

				buffer.write(nomemacchina);
				buffer.newLine();
				buffer.close();

				// creo file nomepostazione*percorsocartellafornitura
				File nuovafile = new File(new File(" ").getAbsolutePath()
						.trim()
						+ DATI + "winFornitura.txt");
				FileWriter nuovowriter = new FileWriter(nuovafile, true);
				BufferedWriter nuovobuffer = new BufferedWriter(nuovowriter);

				nuovobuffer.write(nomemacchina + "*" + percorso);
				nuovobuffer.newLine();

				nuovobuffer.close();

				return true;
			} else {

				FileReader reader = new FileReader(file);
				BufferedReader buffer = new BufferedReader(reader);

				String riga = buffer.readLine();

				buffer.close();

				this.messaggierrore.addElement("I");
				this.messaggierrore
						.addElement("Visualizzazione pannello archivi in corso presso la postazione "
								+ riga
								+ " o l'utente "
								+ riga
								+ " deve riavviare l'applicazione");

				return false;
			}

		} catch (IOException eccezione) {
			this.messaggierrore.addElement("E");
			this.messaggierrore
					.addElement("Impossibile accedere al file winFornitura.txt");

			return false;
		}
	}

	/**
	 * Effettua il controllo per verificare l'utilizzo della base informativa.
	 * 
	 * @return boolean true se esiste transf o batch.
	 */
	private boolean batchTransf() {
		return this.batch || this.transf;
	}

	/**
	 * Effettua il controllo per verificare l'utilizzo della base informativa.
	 * 
	 * @return boolean true se esiste transf o batch di annotazione.
	 */
	private boolean batchTransfAnnotazione() {
		return this.annotazioneBatch || this.annotazioneTransf;
	}

	/**
	 * Agisce dividendo le varie componenti della stringa all'interno del file
	 * in nomemacchina , operazione e chiave dello studio. Sulla base di questa
	 * considerazione si attua un popolamento del vettore con le chiavi studi in
	 * uso, set o reset operazioni in uso.
	 */

	private void caricaInformazioni() {
		// Lines are split on "*". StringTokenizer skips empty tokens, so "host*3*" gives 2 tokens
		// and "host*1*key*" gives 3.
		this.chiaviinuso = new Vector();
		this.chiaviAnnotazioni = new Vector();
		String nuovo = "";

		String tk = "";

		int numeroriga = 0;

		while (numeroriga < this.linea.length) {
			st = new StringTokenizer(this.linea[numeroriga], "*");

			if (st.countTokens() == 2) {
				nuovo = st.nextToken();

				nuovo = st.nextToken();

				// Returns at the first batch or transfer line found. Keys on later lines are not
				// collected, and indice is not updated.
				if (nuovo.equals(String.valueOf(this.BATCH))) {
					this.batch = true;

					return;
				}

				if (nuovo.equals(String.valueOf(this.TRANSF))) {
					this.transf = true;

					return;
				}

				if (nuovo.equals(String.valueOf(this.ANNOTAZIONEBATCH))) {
					this.annotazioneBatch = true;
				}

				if (nuovo.equals(String.valueOf(this.ANNOTAZIONETRANSF))) {
					this.annotazioneTransf = true;
				}

			}

			// Only tipo 1 and 5 lines add keys. Other 3-token lines are ignored.
			if (st.countTokens() == 3) {

				tk = st.nextToken();

				nuovo = st.nextToken();

				if (nuovo.equals(String.valueOf(this.DOCUMENTO))) {

					tk = st.nextToken();
					this.chiaviinuso.addElement(tk);
				}
				if (nuovo.equals(String.valueOf(this.ANNOTAZIONE))) {
					tk = st.nextToken();
					this.chiaviAnnotazioni.addElement(tk);
				}
			}

			// A 1-token line is a bare host name. The last one matching this host sets indice.
			if (st.countTokens() == 1) {

				tk = st.nextToken();

				if (nomemacchina.equals(tk)) {

					this.indice = numeroriga;
				}
			}

			numeroriga++;
		}
	}

	/**
	 * Effettua in chiusura dell'operazione precedentemente effettuata la
	 * riscrittura del file macchine.txt all'interno del quale l'operazione
	 * eliminata non esistera' piu'.
	 * 
	 * @return boolean false in caso di errore mentre true in caso di corretta
	 *         chiusura dell'operazione facendo si che si possa utilizzare la
	 *         base informativa.
	 */
	public boolean chiudiOperazione() {
		try {

			File lettura = new File(new File(" ").getAbsolutePath().trim()
					+ DATI + "macchine.txt");

			FileReader freader = new FileReader(lettura);
			BufferedReader bfreader = new BufferedReader(freader);

			File scrivi = new File(new File(" ").getAbsolutePath().trim()
					+ DATI + "macchine.bak");
			FileWriter fwriter = new FileWriter(scrivi);
			BufferedWriter bfwriter = new BufferedWriter(fwriter);

			String linea = bfreader.readLine();

			while (linea != null) {

				// Removes every line of this host. The rewrite goes through macchine.bak.
				if (!linea.equals(nomemacchina)
						&& !linea.startsWith(nomemacchina + "*")) {
					bfwriter.write(linea);
					bfwriter.newLine();
				}

				linea = bfreader.readLine();
			}

			bfreader.close();
			bfwriter.close();

			if (!lettura.delete()
					|| !scrivi.renameTo(new File(new File(" ").getAbsolutePath().trim()
							+ DATI + "macchine.txt")))
				throw new IOException("macchine.txt");

		} catch (IOException eccezione) {

			this.messaggierrore.addElement("E");
			this.messaggierrore
					.addElement("Impossibile accedere al file macchine.txt");

			return false;
		}

		return true;
	}

	public void chiudiWinFornitura(String percorso) {

		new File(percorso + winflag).delete();

		try {

			File lettura = new File(new File(" ").getAbsolutePath().trim()
					+ DATI + "winFornitura.txt");

			File scrivi = new File(new File(" ").getAbsolutePath().trim()
					+ DATI + "winFornitura.bak");
			if (lettura.exists()) {

				FileWriter fwriter = new FileWriter(scrivi);
				BufferedWriter bfwriter = new BufferedWriter(fwriter);

				FileReader freader = new FileReader(lettura);
				BufferedReader bfreader = new BufferedReader(freader);

				String linea = bfreader.readLine();

				while (linea != null) {

					// Matching lines are skipped; the others are written back one per line.
					if (!linea.startsWith(nomemacchina + "*")) {
						bfwriter.write(linea);
						bfwriter.newLine();
					}

					linea = bfreader.readLine();
				}

				bfreader.close();
				bfwriter.close();

				lettura.delete();

				scrivi.renameTo(new File(new File(" ").getAbsolutePath().trim()
						+ DATI + "winFornitura.txt"));

				File nuovofile = new File(new File(" ").getAbsolutePath()
						.trim()
						+ DATI + "winFornitura.txt");

				// An empty result means no holders remain, so the file is removed.
				if (nuovofile.length() == 0)
					nuovofile.delete();

			}

		} catch (FileNotFoundException eccezione) {
			this.messaggierrore.addElement("E");
			this.messaggierrore
					.addElement("Impossibile trovare il file winFornitura.txt");

		} catch (IOException eccezione) {
			this.messaggierrore.addElement("E");
			this.messaggierrore
					.addElement("Impossibile accedere al file winFornitura.txt");

		}

	}

	/**
	 * Effettua il controllo per verificare la presenza o l'assenza di
	 * operazioni che precludono l'accesso alla base informativa.
	 * 
	 * @return boolean false non esistono impedimenti.
	 */
	private boolean controlloBloccante() {

		if (this.chiaviinuso != null && this.chiaviinuso.size() != 0) {
			return true;
		}

		return false;
	}

	/**
	 * Effettua il controllo per verificare la presenza o l'assenza di
	 * operazioni che precludono l'accesso alla base informativa.
	 * 
	 * @return boolean false non esistono impedimenti.
	 */
	private boolean controlloBloccanteAnnotazione() {

		if (this.chiaviAnnotazioni != null && this.chiaviAnnotazioni.size() != 0) {
			return true;
		}

		return false;
	}

	/**
	 * Effettua il controllo per verificare la presenza o l'assenza di
	 * operazioni che precludono la apertura del menu winfornitura e allo stesso
	 * tempo di un'operazione.
	 */
	public boolean controlloWinFornitura() {

		try {

			File lettura = new File(new File(" ").getAbsolutePath().trim()
					+ DATI + "winFornitura.txt");

			File scrivi = new File(new File(" ").getAbsolutePath().trim()
					+ DATI + "winFornitura.bak");
			if (lettura.exists()) {

				FileWriter fwriter = new FileWriter(scrivi);
				BufferedWriter bfwriter = new BufferedWriter(fwriter);

				FileReader freader = new FileReader(lettura);
				BufferedReader bfreader = new BufferedReader(freader);

				String linea = bfreader.readLine();

				while (linea != null) {

					if (linea.startsWith(nomemacchina + "*")) {

						StringTokenizer st = new StringTokenizer(linea, "*");

						st.nextToken();

						(new File(st.nextToken() + this.winflag)).delete();
					} else {
						bfwriter.write(linea);
						bfwriter.newLine();
					}

					linea = bfreader.readLine();
				}

				bfreader.close();
				bfwriter.close();

				lettura.delete();

				scrivi.renameTo(new File(new File(" ").getAbsolutePath().trim()
						+ DATI + "winFornitura.txt"));

				File nuovofile = new File(new File(" ").getAbsolutePath()
						.trim()
						+ DATI + "winFornitura.txt");

				if (nuovofile.length() == 0)
					nuovofile.delete();

			}

			return true;

		} catch (FileNotFoundException eccezione) {

			this.messaggierrore.addElement("E");
			this.messaggierrore
					.addElement("Impossibile trovare il file winFornitura.txt");

			return false;
		} catch (IOException eccezione) {

			this.messaggierrore.addElement("E");
			this.messaggierrore
					.addElement("Impossibile accedere al file winFornitura.txt");

			return false;
		}
	}

	/**
	 * Ritorna il vettore dei messaggi di errore....
	 * 
	 * @return Vector vettore con i messaggi di errore.
	 */
	public Vector getMessaggiErrore() {

		return this.messaggierrore;
	}

	/**
	 *  Metodo per verificare se una specifica annotazione e' gia' in uso
	 * 
	 * @param chiave la chiave dell'annotazione
	 * @return boolean true -> prosegui, false -> c'e qualcosa che blocca
	 */
	private boolean isAnnotazioneUso(String chiave) {

		// chiaveAnnotazione is never assigned, so this call throws NullPointerException.
		if (this.chiaveAnnotazione.indexOf(chiave) != -1) {
			return false;
		}

		return true;
	}

	/**
	 * Metodo che controlla la presenza di un documento relativo alla chiave
	 * 
	 * @param chiave
	 *            la chiave dello studio di cui verificare la presenza
	 * @return boolean true -> prosegui, false -> c'e qualcosa che blocca
	 * 
	 */

	private boolean isDocumentoInUso(String chiave) {

		// Matching is exact on the concatenated key built by setChiaveDocumento.
		if (this.chiaviinuso.indexOf(chiave) != -1) {
			return false;
		}

		return true;
	}

	/**
	 * Effettua il controllo per verificare la disponibilita' di eseguire una
	 * nuova operazione
	 * 
	 * @param tipo
	 *            int numero relativo alla tipologia dell'operazione
	 * @param keystudio
	 *            ChiaveStudio chiave relativa allo studio.
	 * @return boolean true se l'operazione si puo' effettuare.
	 */
	public boolean operazioneFileMacchine(int tipo, ChiaveStudio keystudio) {

		// aggiorno la chiave documento etc una volta per tutte
		if (keystudio != null) {
			this.setChiaveDocumento(keystudio);
		}

		// file vuoto: nessuna operazione registrata

		if (new File(new File(" ").getAbsolutePath().trim() + DATI
				+ "macchine.txt").length() == 0) {
			return true;
		}

		// Each call appends to flags and messages without resetting them, so a batch seen once
		// keeps blocking on later calls of the same instance.
		if (!this.apriFile()) {
			this.messaggierrore.addElement("E");
			this.messaggierrore
					.addElement("Base informativa danneggiata. Reinstallare il pacchetto.");
			return false;
		}

		// se esiste un batch ovunque
		if (this.batchTransf()) {
			this.messaggierrore.addElement("I");
			if (this.batch)
				this.messaggierrore
						.addElement("Acquisizione in corso presso un'altra postazione");
			else
				this.messaggierrore
						.addElement("Trasferimento in corso presso un'altra postazione");

			return false;
		}

		// se documento in uso
		// controllo se la finestra documento e' in uso;
		if (tipo == this.DOCUMENTO) {
			// The document check runs only when a key is given. With a null key, a DOCUMENTO
			// request passes this step.
			if (keystudio != null) {
				if (!this.isDocumentoInUso(this.chiavestudio)) {
					this.messaggierrore.addElement("I");
					this.messaggierrore.addElement("Documento gia' in uso");

					return false;
				}
			}
		}

		// se elenchi in uso
		if (tipo == this.ELENCHI) {
			return true;
		}

		// se bloccante in uso
		if (tipo == this.BATCH) {
			if (this.controlloBloccante()) {
				this.messaggierrore.addElement("I");
				this.messaggierrore
						.addElement("Impossibile eseguire archivi esterni. Operazione in corso presso un'altra postazione");

				return false;
			}
		}

		// se bloccante in uso
		if (tipo == this.TRANSF) {
			if (this.controlloBloccante()) {
				this.messaggierrore.addElement("I");
				this.messaggierrore
						.addElement("Impossibile eseguire archivi esterni. Operazione in corso presso un'altra postazione");

				return false;
			}
		}

		return true;
	}

	/**
	 *  Metodo per inserire l'utente nel file macchine.txt
	 * 
	 * @param tipo Tipo di operazione che si va a chiedere, se < 2 la riga include la chiave dello studio
	 * @param keystudio Codice dello studio
	 * @return boolean true-> se posso inserire l'utente, false se non posso
	 */
	public boolean registraUtente(int tipo, ChiaveStudio keystudio) {

		if (this.operazioneFileMacchine(tipo, keystudio)) {

			String riga = "";
			// Types 0 and 1 carry the study key. With tipo 1 and a null key on a new instance,
			// "null" is written as the key.
			if (tipo < 2)
				riga = MacchinaSet.nomemacchina + "*" + tipo + "*"
						+ this.chiavestudio + "*";
			else
				riga = MacchinaSet.nomemacchina + "*" + tipo + "*";

			try {

				FileWriter writer = new FileWriter(new File(" ")
						.getAbsolutePath().trim()
						+ DATI + "macchine.txt", true);
				BufferedWriter buffer = new BufferedWriter(writer);

				buffer.write(riga);
				buffer.newLine();

				buffer.close();

			} catch (IOException eccezione) {
				this.messaggierrore.addElement("E");
				this.messaggierrore
						.addElement("Impossibile accedere al file macchine.txt");

				return false;
			}

			return true;
		}

		return false;
	}

	private void setChiaveDocumento(ChiaveStudio keystudio) {

		// Concatenated with no separator, so different field splits can produce the same key. For
		// example "AB"+"C" equals "A"+"BC".
		this.chiavestudio = keystudio.getCodiceStudio()
				+ keystudio.getCodiceFiscale() + keystudio.getCodiceAttivita()
				+ keystudio.getProgressivo() + keystudio.getAnno();
	}

	/**
	 * Assegna alla variabile statica nomemacchina il nome del computer locale
	 */

	private static void setNomeMacchina() {

		try {
			nomemacchina = InetAddress.getLocalHost().getHostName();
		} catch (UnknownHostException eccezione) {
			nomemacchina = "LocalHost";
		}

	}

}
