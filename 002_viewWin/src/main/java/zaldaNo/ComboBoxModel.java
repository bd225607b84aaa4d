package zaldaNo;

import java.util.Date;
import java.util.Vector;

/**
 * Modello che rappresenta una lista a scelta all'interno della quale viene visualizzata la coppia codificata/codifca.
 * Nella lista di per se non viene fatto direttamente il caricamento della coppia codificata/codifca.
 */
public class ComboBoxModel extends ListModel {
    //indice del valore di default da assegnare ad ListModel
    private int defaultValue = 0;
    /**
     * ComboBoxModel constructor comment.
     * @param code <BR>
     * @param errorDescription <BR>
     * @param length <BR>
     * @param listaValori vettore dei dati conternenti codici... <BR>
     * (N.B. il valore di default è settato alla prima occorrenza del vettore
     * passato).
     */
    public ComboBoxModel(String code, String errorDescription, int length, Vector listaValori)
    {
        super(code, errorDescription, length, listaValori);
        setDefaultValue();
    }
    /**
     * Vero se il contenuto è quello di default.<BR>
     */
    public boolean isDefaultValue() {
        return indexSelectedObject == (defaultValue);
    }
    /**
     * Inizializza il contenuto.<BR>
     */
    public void setDefaultValue() {
        try {
            // Calls the superclass setValue with "0"; isDefaultValue compares the selected index
            // with 0, so the first item is the default.
            super.setValue(String.valueOf(defaultValue));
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
}
