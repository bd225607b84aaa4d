package zaldaNo;

import common.MetodiUtili;

import java.util.Date;
import java.util.Vector;

/**
 * Modello che rappresenta una lista a scelta all'interno della quale vengono visualizzati valori che rappresentano i codifica.
 * Nella lista di per se viene fatto il caricamento della coppia codificata/codifca.
 */
public class ComboBoxCustomModel extends ListModel {
    //vettore contenete i valori che possono essere visualizzati 
    private Vector listaValori = null;
    //indice del valore che ha generato un match tra i valori assumibili dal Model e quello proposto.
    private int indiceCorrente;
    private int defaultValue;
    /**
     * ComboBoxCustomModel constructor comment.
     * @param code <BR>
     * @param errorDescription <BR>
     * @param length <BR>
     * @param listaParteVisibile vettore dei dati che vengono rappresentati <BR>
     * @param listaValori vettore contenete i dati codificati.
     * con la precondizione che siano in posizione corrispondente alla lita dei dati da visualizzare
     * (N.B. il valore di default è settato al primo valore da visualizzare).
     */
    public ComboBoxCustomModel(String code, String errorDescription, int length, Vector listaParteVisibile, Vector listaValori)
    {
        super(code, errorDescription, length, listaParteVisibile);
        this.listaValori = listaValori;
        // The first code must be numeric or construction throws NumberFormatException. The default
        // item is the one at index 0.
        defaultValue = Integer.parseInt((String) listaValori.elementAt(0));

        setDefaultValue();
    }
    /**
     * Metodo che controlla il valore passato con quello dei valori nella lista
     * @param valore <BR>
     * @return vero se esiste un valore in lista uguale a quello passato<BR>
     */
    public boolean controlloValore(String valore)
    {
        boolean trovato = false;
        //Cicla la lista per vedere se il valore passato esiste
        for (int i = 0;i<listaValori.size();i++)
        {
            // Values are compared exactly, so "1" and "01" are different codes.
            trovato = ((String) listaValori.elementAt(i)).equals(valore);
            //Se trova il valore termina con TRUE
            if (trovato)
            {
                // Codes and visible items are matched by position, so both vectors must be
                // aligned.
                indiceCorrente = i;
                break;
            }
        }
        return trovato;
    }
    /**
     * Converte in formato double il valore codificato corrispondente all'oggetto selezionato.
     * @return valore convertito in formato double.<BR>
     */
    public double doubleValue() {
        double settimanaDouble = 0;

        // The selected item's code must be numeric; otherwise NumberFormatException.
        return Double.valueOf((String) listaValori.elementAt(indexSelectedObject)).doubleValue();
    }
    /**
     * Ritorna il valore del modello in formato stringa.
     * @return il valore del modello.
     */
    public String getFormattedValue() {
        return (String) (String) listaValori.elementAt(indexSelectedObject);
    }
    /**
     * Ritorna l'elemento selezionato in formato stringa.
     * @return l'elemento selezionato.
     */
    public String getValue() {
        return String.valueOf(getSelectedItem());
    }
    /**
     * Vero se il campo ha un valore default.<BR>
     * @return true/false campo con valore di default.
     */
    public boolean isDefaultValue()
    {
        return indexSelectedObject == 0;
    }
    /**
     * Inizializza il campo con il valore di default.
     */
    public void setDefaultValue()
    {
        try
        {
            // The first code is always selected, so listaValori must not be empty.
            setValue((String) listaValori.elementAt(0));
            return;
        }
        catch (ControlloFormaleException cde)
        {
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
     * Setta il valore relativo al modello.<BR>
     * @param codice codice del valore che si vuole settare<BR>
     */
    public void setValue(String codice) throws ControlloFormaleException
    {
        //controllo se il codice passato è valido
        if (controlloValore(codice))
            setSelectedItem(getElementAt(indiceCorrente));
        else
        {
            int valore = 0;
            //controlla se il codice da verificare è tutto numero
            try
            {
                // The second lookup repeats the first one and always fails, so this branch only
                // decides which error message is thrown: not numeric, or not allowed.
                valore = Integer.parseInt(codice);
            }
            catch (NumberFormatException nfe)
            {
                throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(this.code, this.errorDescription) + " non e' numerico.");
            }
            //controlla se il codice da verificare è contenuto nel vettore del model
            if (controlloValore(codice))
                //se matcha seleziona l'elemento indicato da indiceCorrente
                setSelectedItem(getElementAt(indiceCorrente));
            //non matcha lancia l'eccezione
            else
                throw new ControlloFormaleException("Il campo " + MetodiUtili.controllaCodice(this.code, this.errorDescription) + " e' un valore non ammesso.");}
}
}
