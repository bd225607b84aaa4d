package controlli;

/**
 * Controlla il campo Natura Giuridica
 */

public class ControlloNaturaGiuridica extends ControlloCondizionato {

    /**
     * Only code 104 sets a message; other codes leave messaggio unchanged.
     */
    protected void creaMessaggioErrore() {
        if (this.codErrore == 104)    {   // campo unico - generazione messaggio di errore
            this.messaggio = "-- Il campo Natura Giuridica deve essere presente.";
        }
    }
    
    
    public String[] getCampiControllati() {
        return new String[]{ "NaturaGiuridica" };
    }

    
}
