package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 * Controlla data
 */

public class ControlloData extends AlvirexControllo {

    // Tokens separatori

    private static final String TOKEN_INTERVALLO_ANNO  = "_";
    /**
     * The year range in the specification is written as "lower-upper" after the "_" marker, e.g.
     * "_1900-2099", which gives limiteInfAnno 1900 and limiteSupAnno 2099.
     */
    private static final String TOKEN_ANNI_SEPARATOR   = "-";


    // Caso in cui i dati per la verifica provengono dal Model

    private static final String VAL_MODEL              = "model";

    // Caso in cui i dati per la verifica sono costanti

    private static final String VAL_CONSTANT           = "constant";


    // Indici nell'array giorno/mese/anno

    private static final int   INDICE_GIORNO      =  0;
    private static final int   INDICE_MESE        =  1;
    private static final int   INDICE_ANNO        =  2;


    /**
     * The array is static and shared by every instance, and controllaData rewrites February on
     * each call, so its value depends on the year checked last.
     */
    private static final int[] GIORNI_MESE   = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    //                                           ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^   ^
    //                                         Gen Feb Mar Apr Mag Giu Lug Ago Set Ott Nov Dic



    private Object[] token = new Object[3];

    // Limiti per l'anno.

    // Il loro valore e' -1 se il controllo sull'anno NON ESISTE.


    private int limiteInfAnno = -1;
    /**
     * Only limiteInfAnno is tested against -1, so both limits are set together or not at all.
     */
    private int limiteSupAnno = -1;



    /**
     * The specification is "source*day*month*year%code&msgfield...". Each of the three parts is
     * either a key into ht or a literal integer kept as a constant.
     */
    ControlloData(String specifica, Hashtable ht, String nqCorrente ) {
        AlvirexModel model = null;

        nomeQuadro = nqCorrente;


        // The tokens are split on "%" first, so the part before it holds both the year range and
        // the three date parts.
        StringTokenizer st1 = new StringTokenizer(specifica, "%");
        String Sst1 =  st1.nextToken();

        // Verifica se e' presente l'intervallo di anni.

        if (Sst1.indexOf( TOKEN_INTERVALLO_ANNO ) != -1) {

            // -------------------------------------------------------------
            // Avendo trovato un intervallo di anni, estraggo gli estremi.
            // -------------------------------------------------------------

            StringTokenizer st0 = new StringTokenizer(Sst1, TOKEN_INTERVALLO_ANNO);
            st0.nextToken();
            String sAnni = st0.nextToken();
            StringTokenizer st = new StringTokenizer(sAnni, TOKEN_ANNI_SEPARATOR);
            limiteInfAnno = Integer.parseInt(st.nextToken(), 10);
            limiteSupAnno = Integer.parseInt(st.nextToken(), 10);
        }


        // The second "*" token onward are the date parts. Any "_" range suffix stays attached to
        // them, which only works if the range text never reaches one of the three parts that are
        // parsed.
        StringTokenizer st2 = new StringTokenizer(Sst1, "*");

        // salta il tipo di sorgente
        st2.nextToken();

        // Costruisco l'array token
        // Nell'array ci sono le tre posizioni del tipo gg/mm/aa

        for (int i=0; i<3; i++) {
            String s3 = st2.nextToken();
            model = (AlvirexModel)ht.get(s3);
            if (model!=null) {
                addModel(model);
                token[i] = model;
            } else {
                token[i] = s3; // valore costante
            }
        }


        // This part has no try/catch, unlike the other checks, so a specification without a "%"
        // error section throws here.
        StringTokenizer st3 = new StringTokenizer(st1.nextToken(), "&");

        this.codErrore = Integer.parseInt(st3.nextToken());

        while (st3.hasMoreTokens()) {
            StringTokenizer st4 = new StringTokenizer(st3.nextToken(), "*");

            int sz = st4.countTokens();
            String[] sa = new String[sz];

            for (int i= 0, len = sz; i<len; i++) sa[i] = st4.nextToken();

            this.campiMsg.addElement(sa);
        }

        // Verifica controllo
        verifica();
    }


    protected void creaMessaggioErrore() {
        String[] sa;

        StringBuffer sb = new StringBuffer();

        if (this.codErrore == 300)    {   // controllo data - generazione messaggio di errore
            sa = (String[]) this.campiMsg.elementAt(0);
            sb.append( "-- La data inserita nel campo " ).append( sa[0] ).append( " e' errata." );
        }

        this.messaggio = sb.toString();
    }


    public boolean verifica() {
        this.esito = controllaData();

        // se il controllo non e' andato ok, genero il messaggio di errore
        if (!esito) this.creaMessaggioErrore();

        return this.esito;
    }


    /**
     * A constant part counts as a default value, so a date made only of constants always passes.
     */
    private boolean controllaData() {

        boolean isValoriDefault     = true;
        AlvirexModel  mTemp          = null;
        int  ooTemp[]               = new int[3];

        // Costruisco l'array di supporto.

        for (int ix=0,lix=ooTemp.length;ix<lix;ix++) {
            if (token[ix] instanceof AlvirexModel ) {
                mTemp = (AlvirexModel) token[ix];

                if (isValoriDefault && !mTemp.isDefaultValue()) {
                    isValoriDefault = false;
                }
                // getValue must be parseable as a base-10 integer; otherwise a
                // NumberFormatException leaves the constructor.
                ooTemp[ix] = Integer.parseInt(mTemp.getValue(), 10);
            } else {
                ooTemp[ix] = Integer.parseInt((String) token[ix], 10);
            }
        }

        // se tutti i campi hanno il valore di default non c'e' nulla da controllare
        if (isValoriDefault) return true;


        // The day is range-checked before the month, and the month before indexing GIORNI_MESE, so
        // the index below is always 0 to 11.
        if ((ooTemp[INDICE_GIORNO] > 31) || (ooTemp[INDICE_GIORNO] < 1) )                                                                                                    return false;
        if ((ooTemp[INDICE_MESE]   > 12) || (ooTemp[INDICE_MESE]   < 1) )                                                                                                    return false;

        if (this.limiteInfAnno != -1) {
            if ((ooTemp[INDICE_ANNO]   < this.limiteInfAnno) ||
                (ooTemp[INDICE_ANNO]   > this.limiteSupAnno)) return false;
        }


        // anno bisestile: febbraio ha 29 giorni
        if ((ooTemp[INDICE_ANNO]   - ((ooTemp[INDICE_ANNO]   / 4  ) * 4)  ) == 0 ) {
            // This is the Gregorian rule: 2000 is leap, 1900 is not, and 2024 is leap.
            if ((ooTemp[INDICE_ANNO]   - ((ooTemp[INDICE_ANNO]   / 100) * 100)  ) == 0 ) {
                if ((ooTemp[INDICE_ANNO]   - ((ooTemp[INDICE_ANNO]   / 400) * 400)  ) == 0 ) {
                    GIORNI_MESE[1] = 29;
                } else {
                    GIORNI_MESE[1] = 28;
                }
            } else {
                GIORNI_MESE[1] = 29;
            }
        } else {
            GIORNI_MESE[1]   = 28;
        }

        // For example, 29/2/1900 fails here because February was set to 28.
        if (ooTemp[INDICE_GIORNO] > GIORNI_MESE[ooTemp[INDICE_MESE]-1]) return false;


        return true;
    }
}
