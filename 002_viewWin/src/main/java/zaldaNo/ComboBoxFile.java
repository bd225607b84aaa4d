package zaldaNo;

import common.MetodiUtili;

import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

import modelEntity.ModelloSet;

/**
 * Modello che gestisce una lista a scelta all'interno della quale vengono visualizzati valori contenuti in
 * un file con formato ****, con tante righe quante sono le occorrenze delle coppie, separate da un asterisco (*), che
 * si vogliono vedere sia a video che codificate (gestione del controllo per il tipo di dato associato al model).
 */
public class ComboBoxFile extends ListModel {
    private int defaultValue = 0;
    private int ultimoValore = 999;
    /**
     * ComboBoxFile constructor comment.
     * @param code codice del campo associato al modello
     * @param errorDescription descrizione del campo usata nei messaggi di errore
     * @param nomeFile nome del file che contiene le coppie codice/valore
     */
    public ComboBoxFile(String code, String errorDescription, String nomeFile) {
        super(code, errorDescription, 3, null);

        // Replaces the list given to the superclass as null; each row becomes "code -
        // description", taken from the first two '*' fields, and a row with fewer fields throws
        // NoSuchElementException.
        objects = caricaListaInizialeDaFile(nomeFile);
        setDefaultValue();
    }
    /**
     * Metodo che legge le informazioni dal file passato e le carica in lista.
     */
    private Vector caricaListaInizialeDaFile(String nomeFile) {
        String riga;
        //Vettore che conterrà tutte le informazioni relative al file passato
        Vector lista = new Vector();
        //Legge dal file l'elenco delle informazioni
        Vector vettoreFile = new ModelloSet().getInformazioniModel(nomeFile);

        int sz = vettoreFile.size();
        //Cicla l'intero file e al primo * lo sostituisce con un -
        for (int i = 0;i<sz;i++)
        {
            riga = (String) vettoreFile.elementAt(i);
            StringTokenizer str = new StringTokenizer(riga, "*");
            lista.addElement(str.nextToken().trim() + " - " + str.nextToken().trim());
        }
        return lista;
    }
    /**
     * Vero se il contenuto è quello di default.<BR>
     */
    public boolean isDefaultValue()
    {
        return indexSelectedObject == (defaultValue);
    }
    /**
     * Inizializza il contenuto.<BR>
     */
    public void setDefaultValue()
    {
        try {
            // Default is code 0, so the file must contain a row with code 0 or the program exits
            // while the model is being built.
            setValue(String.valueOf(defaultValue));
            return;
        }
        catch (ControlloFormaleException cde) {
            System.out.println(" ");
            System.out.println("---- Si e' verificata una eccezione.");
            System.out.println("---- " + new Date());
            System.out.println("---- " + cde.getMessage());
            cde.printStackTrace(System.out);
            System.out.println("---- Fine ");
            System.out.println(" ");
            System.exit(0);
        }
    }
    /**
     * Assegna dei valori al contenuto.<BR>
     * Recupera l'indice associato al codice passato e lo setta sulla lista degli
     * oggetti corrispondente al modello.<BR>
     */
    public void setValue(String codice) throws ControlloFormaleException
    {

        int valore = 0;
        int indice = 0;
        try
        {
            valore = Integer.parseInt(codice);
        }
        catch (NumberFormatException nfe)
        {
            throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(this.code, this.errorDescription) + " non e' numerico.");
        }
        // Parsing first normalises the code, so "007" is looked up as "7"; file codes are compared
        // after trimming, but not parsed, so a file code "07" never matches.
        indice = getIndexElementContained(String.valueOf(valore));
        if (indice!=-1)
            setSelectedItem((objects.elementAt(indice)));
        else
        {
            // Codes below 0 or from 999 upward are reported as out of range; other codes not in
            // the file are reported as not allowed.
            if (valore<0||valore>=ultimoValore)
                throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(this.code, this.errorDescription) + " e' fuori range.");
            else if (indice==-1)
                throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(this.code, this.errorDescription) + " assume un valore non ammesso.");
        }
    }
    /**
     * restituisce l'indice relativo all'oggetto corrispondente alla stringa contenente il valore passato.<BR>
     * @param valore valore di cui si vuole recuperare l'indice.<BR>
     */
    private int getIndexElementContained(String valore)
    {
        for (int i = 0;i<objects.size();i++)
        {
            String subStr = (String) objects.elementAt(i);
            // Every item must contain '-'; the code is the text before the first one.
            if (subStr.substring(0, subStr.indexOf('-')).trim().equalsIgnoreCase(valore.trim()))
                return i;

        }
        return -1;
    }
    /**
     * Ritorna l'oggetto in formatto stringa.<BR>
     * @return in formatto stringa l'oggetto recuperato.
     */
    private String convertiIndiceInSettMerc()
    {
    return (String) objects.elementAt(indexSelectedObject);
    }
    /**
     * Ritorna il valore in modo formattato.<BR>
     * @return valore formattato.
     */
    public String getFormattedValue()
    {
        String codiceSettMerc = convertiIndiceInSettMerc();
        // The formatted value is only the code, without the description.
        return codiceSettMerc.substring(0, codiceSettMerc.indexOf('-')).trim();
    }
    /**
     * Ritorna il valore in formato doppio.<BR>
     * @return valore in formato doppio.
     */
    public double doubleValue()
    {
        return new Double(((String) getFormattedValue())).doubleValue();
    }
}
