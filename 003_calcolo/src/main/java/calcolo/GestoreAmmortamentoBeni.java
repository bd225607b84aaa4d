/*
 * Checks whether the depreciation of movable capital goods stays within a percentage of their net
 * historical value. The reference percentage and the coefficient are read from per-studio files.
 * The calls must run in order: isApplicabile stores the reference, isCoerente sets the
 * depreciation and the allowed maximum, and determinaMaggiorRicavo uses both.
 */
package calcolo;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import java.util.Hashtable;

import modelEntity.GestisciIndiciSet;

public class GestoreAmmortamentoBeni extends Normalita implements IConstMotore {

    public static String codiceIndice = "RappAmmBeniNE";
    private double ammortamentiBeniStrum;
    private double amm_MAX;
    private double coefficiente;
    
    /**
     * Costruttore
     * @param hashForm java.util.Hashtable
     * @param calc calcolo.Calcolo
     */
    public GestoreAmmortamentoBeni(Hashtable hashForm, Calcolo calc) {
        super(hashForm, calc);
        nomeIndice = "Rapporto Ammortamenti sul valore storico dei beni strumentali mobili";

    }

    /**
     * La classe non e' applicabile se non viene trovato il valore di riferimento
     */
    @Override
    public boolean isApplicabile() {

        double val = GestisciIndiciSet.leggiValoreDaFile("ne_ammben_s.txt", getCodiceStudio());

        if (val == GestisciIndiciSet.VALORE_NON_TROVATO) {
            calcolabilita = false;
            return false;
        } else {
            valoreRiferimento = val;
            return true;
        }
    }

    /**
     * Metodo per la verifica dell'indicatore di Normalità
     */
    @Override
    public boolean isCoerente() {

        double valoreAssoluto = 0;
        try {

            // Stored in a field because determinaMaggiorRicavo reuses it.
            ammortamentiBeniStrum = CalcoliUtili.getAmmortamentiMobStrumG(hashCampi);

            double beniStrumentali =
                (CalcoliUtili.getValBeniStrumMobG(hashCampi) -
                 CalcoliUtili.getValBeniStrumMobLocazioneG(hashCampi)) * (calcolo.getPonderazioneMesi());

            // With a zero base, amm_MAX and valoreIndice are not updated, so the later extra
            // revenue uses the amount of depreciation without any maximum subtracted.
            if (beniStrumentali == 0) {
                coerenza = false;
            } else {

                // Example: a base of 50000 and a reference of 20 give a maximum of 10000; a
                // depreciation of 12000 is then incoherent, with an index of 24.0.
                amm_MAX = (beniStrumentali * valoreRiferimento / 100);

                valoreNormale = amm_MAX;//...per stampare nel report

                coerenza = ammortamentiBeniStrum <= amm_MAX;

                if (beniStrumentali > 0) {
                    valoreAssoluto = ((ammortamentiBeniStrum * 100) / beniStrumentali);
                } else {
                    valoreAssoluto = 0;
                }
                valoreIndice = Math.round(valoreAssoluto * 100) / 100d;//...per stampare nel report
            }

        } catch (Exception ex) {
            MetodiUtili.logEccezioni(ex);
        }
        return coerenza;
    }

    /**
     * Determino il maggior ricavo
     */
    @Override
    public double determinaMaggiorRicavo() {

        double coeff = GestisciIndiciSet.leggiValoreDaFile("ne_ammben_c.txt", getCodiceStudio());

        if (coeff == GestisciIndiciSet.VALORE_NON_TROVATO) {
            MetodiUtili.logEccezioni(new Exception("Coefficiente dell'indicatore " + codiceIndice + "non trovato per il codice studio " + getCodiceStudio()));
        } else {
            coefficiente = coeff;
            coeffMR = coeff; //per stampare nel report
        }

        // A missing coefficient leaves the earlier value, zero at first. Example: (12000 - 10000)
        // * 1.5 gives 3000.
        maggiorRicavo = Math.max(0, Math.round((ammortamentiBeniStrum - amm_MAX) * coefficiente));

        return maggiorRicavo;
    }

    @Override
    public String getNomeFileHelp() {
        return "RappAmmBeniNE.html";
    }
}
