package modelEntity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

/**
 * Errors go into a single Vector as pairs, a type code ("I" or "E") followed by the message. The
 * Vector is never cleared, so messages pile up across calls.
 */
public class FornituraSet {
   
    private Vector errori = new Vector();

    /**
     * Verifica l'esistenza di un file
     * @param cartella Il percorso del file di cui verificare l'esistenza
     * @return boolean true se il file esiste, false altrimenti
     */
	
    public boolean controlloEsistenza(String cartella) {
		
        File nuovafile = new File(cartella);

        if (nuovafile.exists()) {
            // An existing file is reported as an "I" message asking for confirmation, and the
            // method still returns true.
            errori.addElement("I");
            errori.addElement(
		              "Il file esiste si vuole procedere ugualmente?");

            return true;
        }

        return false;
    }

    /**
     * Restituisce l'esito relativo all'elaborazione dei dati sottoforma
     * di StringBuffer; la riga alla posizione indicata viene saltata e la
     * lettura si ferma alla prima riga vuota. Ogni riga letta e' seguita da \n.
     * @param posizione Il valore da dove partire per leggere
     * @param cartella La cartella di partenza dove recuperare il file
     * @return StringBuffer stringa con i dati letti dal file
     */
    public StringBuffer getEsito(long posizione, String cartella) {

		
        try {

            // This stays null when nothing follows the skipped line, so callers must handle a null
            // return as well as the error cases.
            StringBuffer stringa = null;
            RandomAccessFile nuovafile =
                new RandomAccessFile(cartella + "esito.txt", "r");

            nuovafile.seek(posizione);

            String linea = null;

            // This skips the rest of the line at the seek position, so the offset does not need to
            // fall on a line start.
            nuovafile.readLine();

            linea = nuovafile.readLine();

            if (linea != null) {
                stringa = new StringBuffer();
                while (linea != null && !linea.equals("")) {

                    stringa.append(linea);
                    stringa.append("\n");
                    linea = nuovafile.readLine();
                }
            }
            nuovafile.close();
	    
            return stringa;
        } catch (FileNotFoundException eccezione) {
            errori.addElement("E");
            errori.addElement("Impossibile trovare il file esito.txt");

            return null;
        } catch (IOException eccezione) {
            errori.addElement("E");
            errori.addElement("Impossibile accedere al file esito.txt");

            return null;
        }
    }

    /**
     * Fornisce un vettore dell'intero contenuto di un file, un elemento per riga
     * @param cartella la cartella in cui si trova il file esito.txt
     * @return Vector ogni elemento e' una linea del file esito.txt 
     */
    public Vector getEsito(String cartella) {

		
        try {

            Vector listaLinee=new Vector();
            File nuovofile = new File(cartella + "esito.txt");
            FileReader nuovareader = new FileReader(nuovofile);
            BufferedReader nuovobuffer = null;
            // A zero-length file would give a buffer size of 0, which BufferedReader rejects, so
            // the default size is used then.
            if (nuovofile.length() == 0)
                nuovobuffer = new BufferedReader(nuovareader);
            else
                nuovobuffer = new BufferedReader(nuovareader, (int)nuovofile.length());

            String riga =nuovobuffer.readLine();
            while (riga!=null){
		listaLinee.addElement(riga);
		riga =nuovobuffer.readLine();
	    }
	    // The loop only ends once riga is null, so this check is always true.
	    if (riga == null){
		nuovobuffer.close();
		nuovareader.close();
	    }
            return listaLinee;
        } catch (IOException eccezione) {
            return null;
        }
    }
    
    /**
     * Fornisce il vettore degli eventuali messaggi d'errore
     * @return Vector vettore contenente gli eventuali messaggi di errore
     */

    public Vector getMessaggioErrore() {

        return errori;
    }

    /**
     * Crea il file contenente i dati della fornitura o in append o ribrascia il file esistente
     * @param dati I dati da scrivere nel file
     * @param nomefile Il nome del file da scrivere
     * @param append Boolean true append, false sostituzione
     * @return boolean true se e' andato tutto bene, falso altrimenti
     */
    public boolean scrivi(StringBuffer dati, String nomefile, boolean append) {
		
        try {
            BufferedWriter buffer = null;
            FileWriter writer = null;

            // false truncates and rewrites the file and true appends to it.
            if (append == false) {
                writer = new FileWriter(nomefile);
                buffer = new BufferedWriter(writer);

                buffer.write(dati.toString());

                buffer.close();
            } else {
                writer = new FileWriter(nomefile, true);
                buffer = new BufferedWriter(writer);

                buffer.write(dati.toString());

                buffer.close();
            }

            return true;
        } catch (IOException elemento) {
            errori.addElement("E");
            errori.addElement("Impossibile creare il file");

            return false;
        }
    }
}
