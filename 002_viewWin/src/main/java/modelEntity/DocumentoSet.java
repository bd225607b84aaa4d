/*
 * Abstract base for documents stored as .txt files in an archivi folder under the working
 * directory. Subclasses supply opening, reading, writing and saving, while the base picks a random
 * file name not yet used in that folder.
 */
package modelEntity;

import java.io.File;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import modelSession.ChiaveStudio;

public abstract class DocumentoSet {

    protected static String ARCHIVI = "archivi" +
        System.getProperty("file.separator");
    protected String nomefile = null;

    protected ServizioPosizioneSet filedocumento = null;

    protected Vector documento = null;

    public abstract Hashtable apriDocumento(ChiaveStudio key);

    /**
     * Effettua il controllo sull'esistenza di un file.
     * @return boolean true -> esiste;false -> non esiste.
     */

    private boolean controlloEsistenzaFile() {
        // The absolute path of " " ends with a separator and a space, so trimming leaves the
        // working directory with its trailing separator.
        File file = new File(new File(" ").getAbsolutePath().trim() + ARCHIVI + nomefile +
            ".txt");

        if (file.exists()) {
            return true;
        }

        return false;
    }

    protected abstract String[] leggi();

    protected abstract String leggi(String riga);

    public abstract boolean salvaDocumento(Hashtable dati, String[] linea);

    protected abstract boolean scrivi();

    public abstract void setChiaveDocumento(ChiaveStudio key);

    protected abstract void setDocumento(Hashtable key, String[] riga);

    /**
     * Effettua il controllo sull'esistenza di un file.
     * Se il file esiste allora rigenera un altro nome casuale.
     */

    protected void setNomeFile() {
        String nuovo = String.valueOf(Math.abs((new Random()).nextLong()));

        // Keeps at most eight digits, so 1234567890 becomes 12345678.
        if (nuovo.length() > 8) {
            nomefile = nuovo.substring(0, 8);
        } else {
            nomefile = nuovo;
        }

        // If the name is already taken, the method calls itself with a fresh random value until it
        // finds an unused name.
        if (controlloEsistenzaFile()) {
            setNomeFile();
        }
    }
}
