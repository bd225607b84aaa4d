package modelEntity;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

import modelSession.ChiaveStudio;

public class RecoverySet extends Recovery {

	public RecoverySet() {
		super();
	}

	public RecoverySet(ChiaveStudio studio) {
		super(studio);
	}

	/**
	 * Builds the guide line of this host from the first line that starts with its name and "*";
	 * returns null when none matches. Opening in "rw" mode creates recovery.txt when it is missing.
	 */
	protected RigaFileGuida getRigaRecovery() throws IOException {
		String rigaAppoggio = "";
		String nomeMacchina = null;
		AlvirexRigaRecovery rigarec = null;
		RandomAccessFile rafInput = new RandomAccessFile(PATH_APPLICAZIONE+PATH_INIZIALE+RECOVERY,"rw");
		/*********************************************************************************/
           /******** SELEZIONO 'recovery.txt' E NE FACCIO UN CONTROLLO **********************/
           /*********************************************************************************/
		try {
     			InetAddress addr = InetAddress.getLocalHost();
     			nomeMacchina = addr.getHostName();
     		} catch (UnknownHostException uhe) {
     			nomeMacchina="LocalHost";
     		}
		//leggo linea per linea RECOVERY.TXT finchè non avvengono gli eventi necessari per uscire dal ciclo
		while((rigaAppoggio=rafInput.readLine())!=null){
			//va al controllo se nella riga di rigaAppoggio
		//esiste corrispondenza con gli stessi caratteri di nomeMacchina
			if(rigaAppoggio.startsWith(nomeMacchina + "*")){
				// Fields split on '*' in the order host, activity, study, tax code, progressivo,
				// year, file name; fewer than seven tokens throw NoSuchElementException, and
				// because empty fields are skipped the later fields shift. On that path the file
				// is not closed.
				StringTokenizer st = new StringTokenizer(rigaAppoggio,"*");
				rigarec = new AlvirexRigaRecovery();
				rigarec.setNomeMacchina((String)st.nextElement());
				rigarec.setCodiceAttivita((String)st.nextElement());
				rigarec.setCodiceStudio((String)st.nextElement());
				rigarec.setCodiceFiscale((String)st.nextElement());
				rigarec.setProgressivo((String)st.nextElement());
				rigarec.setAnno((String)st.nextElement());
				rigarec.setNomeFile((String)st.nextElement());
				//se esiste torno alla funzione chiamante il valore trovato
				rafInput.close();
				return rigarec;
			}
		}
		rafInput.close();
		return null;
	}
	
	/**
	 * Requires the constructor with a ChiaveStudio and nomeFile already set by getNomeFile; the
	 * host name falls back to "LocalHost" just as in lookup, so both match.
	 */
	public RigaFileGuida newRigaRecovery(){
		Object rigaAppoggio = null;
		String nomeMacchina = null;
		try {
 			InetAddress addr = InetAddress.getLocalHost();
 			nomeMacchina = addr.getHostName();
 		} catch (UnknownHostException uhe) {
 			nomeMacchina="LocalHost";
 		}
		rigaAppoggio =  new AlvirexRigaRecovery(nomeMacchina,chiaveDocumento.getCodiceAttivita(),chiaveDocumento.getCodiceStudio(),chiaveDocumento.getCodiceFiscale(), String.valueOf(chiaveDocumento.getProgressivo()),String.valueOf(chiaveDocumento.getAnno()),nomeFile);										
		return (RigaFileGuida)rigaAppoggio;
	}

}
