/*
 * Checks a conditional rule. A rule string is parsed into a condition control, a consequence
 * control and an optional error description, and the check fails only when the condition holds and
 * the consequence does not. The constructor registers the models named in the rule, builds both
 * sub-controls through getIstanza and fills the inherited codErrore and campiMsg. verifica then
 * runs the condition, runs the consequence only if the condition passed, and on failure calls
 * creaMessaggioErrore, which turns codErrore and campiMsg into Italian text stored in messaggio.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * codErrore, campiMsg, messaggio, esito and nomeQuadro are not declared here; they come from
 * AlvirexControllo and are written by the constructor, verifica and creaMessaggioErrore.
 */
public class ControlloCondizionato extends AlvirexControllo {

    /**
     * Condition control, evaluated on every call to verifica.
     */
    protected AlvirexControllo gc_If;
    /**
     * Consequence control, evaluated only when gc_If reports success; its outcome becomes this
     * control's esito. It is protected so subclasses can query it.
     */
    protected AlvirexControllo gc_Then;
    private int thisCodErrore;
    private Vector thisCampiMsg;

    /**
     * Leaves gc_If and gc_Then null, so they must be assigned before verifica is called, because
     * verifica dereferences gc_If first.
     */
    ControlloCondizionato() {
        super();
    }

    /**
     * Expects regola as header^condition^consequence^message. The header is '*'-separated: its
     * first token is discarded and the rest are model keys. The message part is code&entry&entry,
     * with each entry made of '*'-separated names. Example: "X*M1*M2^c^t^114&S1&V1*V2" adds models
     * M1 and M2, sets codErrore to 114 and sets campiMsg to [["S1"],["V1","V2"]]. A missing
     * header, condition or consequence segment makes nextToken throw from outside the try.
     */
    ControlloCondizionato(
        String regola, Hashtable listaModelli, String quadro)
        throws NonCoerenzaException {
        // Set before the sub-controls are built because both getIstanza calls pass it on.
        this.nomeQuadro = quadro;
        // Every '^' splits a segment, so neither nested rule text handed to getIstanza can contain
        // that character.
        StringTokenizer st1 = new StringTokenizer(regola, "^");
        StringTokenizer st2 =
            new StringTokenizer(st1.nextToken(), "*");
        st2.nextToken(); //scarto il primo token
        // Each remaining header token is looked up in listaModelli, and the result, cast to
        // AlvirexModel, is passed to addModel; a key absent from the table yields null.
        while (st2.hasMoreTokens())
            addModel(
                (AlvirexModel)listaModelli.get(st2.nextToken()));

        // Condition and consequence are read in this order from the second and third segments,
        // each paired with the panel name in the array given to getIstanza.
        gc_If =
            getIstanza(new String[] { st1.nextToken(), this.nomeQuadro }, listaModelli);
        gc_Then =
            getIstanza(new String[] { st1.nextToken(), this.nomeQuadro }, listaModelli);

        // The message segment is optional. A missing segment or a non-numeric code ends parsing
        // here without error, keeping codErrore as it was and keeping any campiMsg entries added
        // before the failure.
        try {
            // Only the text before the first '%' is read; anything after it is ignored.
            st2 = new StringTokenizer(st1.nextToken(), "%");
            StringTokenizer st3 = new StringTokenizer(st2.nextToken(), "&");
            // The leading '&' token is the numeric code that selects the template in
            // creaMessaggioErrore.
            codErrore = Integer.parseInt(st3.nextToken());
            String[] tmp;
            // Each further '&' token becomes one campiMsg entry in rule order, so positions match
            // the elementAt indexes the templates read; "A1*A2" yields {"A1","A2"}.
            while (st3.hasMoreTokens()) {
                StringTokenizer st4 =
                    new StringTokenizer(st3.nextToken(), "*");
                // countTokens is read before any token is consumed, so the array holds exactly the
                // '*'-separated names.
                tmp = new String[st4.countTokens()];
                for (int i = 0, s = tmp.length; i < s; i++)
                    tmp[i] = st4.nextToken();
                campiMsg.addElement(tmp);
            }
        } catch (Exception ee) {
            //blocco per salvare eventuali errori della scrittura del codice della regola
        }

    }

    /**
     * Each code reads a fixed number of campiMsg entries by position. It uses element 0 for a
     * single field name and joins every element with ", " where a list is shown. campiMsg must
     * hold at least as many entries as the chosen template reads; a code with no template produces
     * an empty message.
     */
    protected void creaMessaggioErrore() {
        StringBuffer sb = new StringBuffer();
        if (codErrore == 105) {
            String[] dal = (String[])campiMsg.elementAt(0);
            String[] al = (String[])campiMsg.elementAt(1);
            sb.append("-- Almeno uno dei campi da ").append(dal[0]).append(
                " a ").append(
                al[0]).append(
                " deve essere presente.");
        } else if (codErrore == 106) {
            String[] dal = (String[])campiMsg.elementAt(0);
            String[] al = (String[])campiMsg.elementAt(1);
            // With campiMsg [["A1"],["A2"]] this gives "-- In presenza del campo A1, il campo A2
            // deve essere presente. ".
            sb.append("-- In presenza del campo ").append(dal[0]).append(
                ", il campo ");
            sb.append(al[0]).append("  deve essere presente. ");
        } else if (codErrore == 107) {
            String[] dal = (String[])campiMsg.elementAt(0);
            String[] al = (String[])campiMsg.elementAt(1);
            String[] cc = (String[])campiMsg.elementAt(2);
            sb.append("-- In presenza del campo ").append(dal[0]).append(
                ",  almeno uno dei campi da ");
            sb.append(al[0]).append(" a ").append(
                cc[0]).append(
                " deve essere presente.");
        } else if (codErrore == 109) {
            sb.append("-- Inserire l'anno di iscrizione ad albi professionali o, se non iscritto, l'anno inizio attivita'. ");
        } else if (codErrore == 113) {
            String[] dal = (String[])campiMsg.elementAt(0);
            // Code 113 reads one entry; the second field is fixed text, not a name from campiMsg.
            sb.append("-- In presenza del campo ").append(dal[0]);
            sb.append(" il campo Comune deve essere presente.");
        } else if (codErrore == 114) {
            String[] se = (String[])campiMsg.elementAt(0);
            String[] val = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza del campo ").append(se[0]).append(
                " almeno uno dei campi ").append(
                val[0]);
            // Example: campiMsg [["S1"],["V1","V2","V3"]] gives "-- In presenza del campo S1
            // almeno uno dei campi V1, V2, V3 deve essere presente."
            for (int i = 1; i < val.length; i++)
                sb.append(", ").append(val[i]);
            sb.append(" deve essere presente.");
        } else if (codErrore == 115) {
            String[] se = (String[])campiMsg.elementAt(0);
            String[] val = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza del campo ").append(se[0]);
            sb.append(" il suo valore deve essere diverso da quello del campo ").append(val[0]).append(
                ".");
        } else if (codErrore == 116) {
            String[] se = (String[])campiMsg.elementAt(0);
            String[] val = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza del campo ").append(se[0]);
            sb.append(" il suo valore deve essere diverso da quello dei campi ").append(val[0]);
            for (int i = 1; i < val.length; i++)
                sb.append(", ").append(val[i]);
            sb.append(".");
        } else if (codErrore == 119) {
            String[] se = (String[])campiMsg.elementAt(0);
            String[] val = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza di almeno un campo tra ").append(se[0]);
            // Both entries are joined as lists here, so each may hold any number of names as long
            // as it holds at least one.
            for (int i = 1; i < se.length; i++)
                sb.append(", ").append(se[i]);
            sb.append(" deve essere presente almeno un campo tra ").append(val[0]);
            for (int i = 1; i < val.length; i++)
                sb.append(", ").append(val[i]);
            sb.append(".");
        } else if (codErrore == 124) {
            String[] se = (String[])campiMsg.elementAt(0);
            String[] dal = (String[])campiMsg.elementAt(1);
            String[] al = (String[])campiMsg.elementAt(2);
            sb.append("-- In presenza del campo ").append(se[0]).append(
                " la somma delle percentuali dei campi da ");
            sb.append(dal[0]).append(" a ").append(
                al[0]).append(
                " deve essere uguale a 100.");
        } else if (codErrore == 125) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            // Codes 125 and 126 read two single-name entries: the first is the field whose absence
            // or value matters, and the second is the field whose presence is checked.
            sb.append("-- In assenza del campo ").append(a[0]).append(" il campo ").append(b[0]);
            sb.append(" non puo' essere presente.");
        } else if (codErrore == 126) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            sb.append("-- Incongruenza tra  il campo ").append(a[0]).append(" e la presenza del campo ").append(b[0]).append(
                ".");
        } else if (codErrore == 127) {
            String[] cf = (String[])campiMsg.elementAt(0);
            sb.append("-- Incongruenza tra  Codice Fiscale e presenza dei campi ").append(cf[0]);
            for (int i = 1; i < cf.length; i++)
                sb.append(", ").append(cf[i]);
            sb.append(".");
        } else if (codErrore == 128) {
            String[] cf = (String[])campiMsg.elementAt(0);
            sb.append("-- Incongruenza tra Codice Fiscale e presenza del campo ").append(
                cf[0]).append(
                ".");
        } else if (codErrore == 129) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] c = (String[])campiMsg.elementAt(2);
            sb.append("-- Incongruenza tra  il campo ").append(a[0]).append(" e la presenza dei campi da ").append(b[0]).append(
                " a ").append(
                c[0]).append(
                ".");
        } else if (codErrore == 130) {
            sb.append("-- Incongruenza tra il campo Omocodice CAF e presenza di Codice Fiscale CAF (Asseverazione).");
        } else if (codErrore == 301) {
            sb.append("-- Incongruenza tra il campo Omocodice CAF e presenza di Codice Fiscale CAF (Attestazione).");
        } else if (codErrore == 131) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza di almeno un campo tra ").append(a[0]);
            for (int i = 1; i < a.length; i++)
                sb.append(", ").append(a[i]);
            sb.append(" deve essere presente il campo ").append(b[0]).append(".");
        } else if (codErrore == 132) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] c = (String[])campiMsg.elementAt(2);
            String[] d = (String[])campiMsg.elementAt(3);
            sb.append("-- In presenza di almeno un campo da ").append(a[0]).append(" a ").append(b[0]);
            // Code 132 reads four entries; c and d are lists, while a and b bound a range.
            sb.append(" (Conto Proprio e Conto Terzi) o almeno un campo tra ").append(c[0]);
            for (int i = 1; i < c.length; i++)
                sb.append(", ").append(c[i]);
            sb.append(" deve essere presente almeno un campo tra ").append(d[0]);
            for (int i = 1; i < d.length; i++)
                sb.append(", ").append(d[i]);
            sb.append(".");
        } else if (codErrore == 133) {
            String[] cf = (String[])campiMsg.elementAt(0);
            sb.append("-- Per il Codice Fiscale inserito il campo ").append(cf[0]).append(
                " deve essere presente.");
        } else if (codErrore == 134) {
            String[] cf = (String[])campiMsg.elementAt(0);
            sb.append("-- Per il Codice Fiscale inserito il campo ").append(cf[0]).append(
                " deve essere maggiore o uguale a 1900.");
        } else if (codErrore == 135) {
            String[] cf = (String[])campiMsg.elementAt(0);
            String[] mese = (String[])campiMsg.elementAt(1);
            sb.append("-- Per il Codice Fiscale inserito il campo ").append(cf[0]);
            sb.append(" deve essere maggiore di 0 e minore o uguale a ").append(mese[0]).append(
                ".");
        } else if (codErrore == 138) {
            String[] se = (String[])campiMsg.elementAt(0);
            String[] val = (String[])campiMsg.elementAt(1);
            String[] min = (String[])campiMsg.elementAt(2);
            String[] max = (String[])campiMsg.elementAt(3);
            sb.append("-- In presenza del campo ").append(se[0]).append(" il campo ").append(val[0]);
            sb.append(" deve essere compreso tra ").append(min[0]).append(" e ").append(max[0]).append(
                ".");
        } else if (codErrore == 141) {
            String[] perc = (String[])campiMsg.elementAt(0);
            String[] a = (String[])campiMsg.elementAt(1);
            String[] b = (String[])campiMsg.elementAt(2);
            String[] c = (String[])campiMsg.elementAt(3);
            // Code 141 reads four entries: perc[0] names the percentage fields as one token, and
            // a, b and c give a range and an extra field.
            sb.append("-- Se la somma delle percentuali dei campi  ").append(perc[0]);
            sb.append(" e' diversa da 100, allora deve essere presente almeno un campo da ").append(a[0]).append(
                " a ").append(
                b[0]).append(
                " e ").append(
                c[0]).append(
                ".");
        } else if (codErrore == 142) {
            // Code 142 picks its wording from the entry count. Two entries bound the value by the
            // first field, and three bound it by an explicit maximum taken from the third entry;
            // any other count leaves the message empty.
            if (campiMsg.size() == 2) {
                String[] se = (String[])campiMsg.elementAt(0);
                String[] val = (String[])campiMsg.elementAt(1);
                sb.append("-- In presenza del campo ").append(se[0]).append(", il campo ").append(val[0]);
                sb.append(" deve essere presente e il suo valore deve essere minore o uguale al campo ").append(se[0]);
                sb.append(", moltiplicato per 100.");
            }
            if (campiMsg.size() == 3) {
                String[] se = (String[])campiMsg.elementAt(0);
                String[] val = (String[])campiMsg.elementAt(1);
                String[] max = (String[])campiMsg.elementAt(2);
                sb.append("-- In presenza del campo ").append(se[0]).append(" il campo ").append(val[0]);
                sb.append(" deve essere presente e il suo valore deve essere minore o uguale a ").append(max[0]).append(
                    ".");
            }
        } else if (codErrore == 145) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] c = (String[])campiMsg.elementAt(2);
            sb.append("-- In presenza di almeno un campo da ").append(a[0]).append(" a ").append(
                b[0]);
            sb.append(" deve essere presente il campo ").append(c[0]).append(".");
        } else if (codErrore == 146) {
            String[] a = (String[])campiMsg.elementAt(0);
            // Code 146 reads a single entry and lists every name in it.
            sb.append("-- In presenza del Posteggio i campi ").append(a[0]);
            for (int i = 1; i < a.length; i++)
                sb.append(", ").append(a[i]);
            sb.append(" devono essere presenti. ");
        } else if (codErrore == 147) {
            String[] a = (String[])campiMsg.elementAt(0);
            sb.append("-- In presenza dell'Unita' Locale dev'essere presente il campo ").append(
                a[0]).append(
                ".");
        } else if (codErrore == 149) {
            String[] a = (String[])campiMsg.elementAt(0);
            sb.append("-- In presenza della Struttura Territoriale dev'essere presente il campo ").append(
                a[0]).append(
                ".");
        } else if (codErrore == 152) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza del campo ").append(a[0]).append(" deve essere indicato almeno un campo tra ").append(
                b[0]);
            for (int i = 1; i < b.length; i++)
                sb.append(", ").append(b[i]);
            sb.append(" - Numero delle Prestazioni a forfait.");
        } else if (codErrore == 153) {
            String[] a = (String[])campiMsg.elementAt(0);
            sb.append("-- Incongruenza tra Attivita' di Impresa e presenza del campo ").append(a[0]).append(
                " .");
        } else if (codErrore == 154) {
            String[] a = (String[])campiMsg.elementAt(0);
            sb.append("-- Incongruenza tra Attivita' di Lavoro Autonomo e presenza dei campi ").append(a[0]);
            for (int i = 1; i < a.length; i++)
                sb.append(", ").append(a[i]);
            sb.append(".");
        } else if (codErrore == 158) {
            String[] perc = (String[])campiMsg.elementAt(0);
            String[] a = (String[])campiMsg.elementAt(1);
            String[] b = (String[])campiMsg.elementAt(2);
            sb.append("-- Se la somma delle percentuali dei campi ").append(perc[0]);
            sb.append(" e' diversa da 100, allora deve essere presente almeno un campo da ").append(a[0]).append(
                " a ").append(
                b[0]).append(
                ".");
        } else if (codErrore == 162) {
            String[] a = (String[])campiMsg.elementAt(0); //campo su cui riportare il risultato
            String[] b = (String[])campiMsg.elementAt(1); //percentuale da applicare
            String[] c = (String[])campiMsg.elementAt(2); //leggere il valore di questo campo
            sb.append("-- In presenza del campo ").append(c[0]).append(" calcolare il ").append(b[0]).append(
                "% del valore del campo ");
            // The threshold amount is literal text, not read from campiMsg. c[0] is named twice:
            // as the field whose excess is taken and as the field whose net value is reported.
            sb.append(c[0]).append(" eccedente i 12.911 euro.");
            sb.append("Riportare sul campo ").append(a[0]).append(" il valore del campo ").append(
                c[0]);
            sb.append(" al netto del valore sopra calcolato.");
        } else if (codErrore == 164) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            // The 12911 limit is again literal text; a[0] is the field that must match b[0].
            sb.append("-- Se il campo ").append(b[0]).append(" e' minore o uguale a 12911 euro il campo ").append(
                a[0]).append(
                " deve essere uguale al campo ").append(
                b[0]);
        } else if (codErrore == 166) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            sb.append("-- Se il campo ").append(a[0]).append(" e' uguale ad uno dei seguenti valori: ");
            // a[0] is the field name and a[1] onward are the values. The loop writes every value
            // but the last, each followed by ", ", and then the last value is written. With a =
            // {"F","1","2","3"} the loop writes "1, 2, " and then "3 ". The entry needs at least
            // one value after the field name, since a[i] is read with i = 1 even when the loop
            // does not run.
            int i = 1;
            for (; i < a.length - 1; i++)
                sb.append(a[i]).append(", ");
            sb.append(a[i]).append(" ");
            sb.append("allora il campo ").append(b[0]).append(" deve essere valorizzato.");
        } else if (codErrore == 173) {
            String[] val = (String[])campiMsg.elementAt(0);
            String[] min = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza del campo ").append(val[0]);
            sb.append(" il suo valore deve essere maggiore di quello del campo ").append(min[0]).append(
                ".");
        } else if (codErrore == 200) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] c = (String[])campiMsg.elementAt(2);
            String[] d = (String[])campiMsg.elementAt(3);
            sb.append("-- In presenza di almeno un campo da ").append(a[0]).append(" a ").append(
                b[0]);
            sb.append(",  i campi da ");
            // Code 200 needs four single-name entries describing two ranges: the trigger range a
            // to b and the required range c to d.
            sb.append(c[0]).append(" a ").append(d[0]).append(" devono essere presenti.");
        } else if (codErrore == 201) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] c = (String[])campiMsg.elementAt(2);
            sb.append("-- In presenza di almeno un campo da ").append(a[0]).append(" a ").append(
                b[0]);
            sb.append(" devono essere presenti i campi ").append(c[0]);
            for (int i = 1; i < c.length; i++) {
                sb.append(", ").append(c[i]);
            }
            sb.append(".");
        } else if (codErrore == 202) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] d = (String[])campiMsg.elementAt(2);
            sb.append("-- In presenza di almeno un campo tra ").append(a[0]);
            for (int i = 1; i < a.length; i++)
                sb.append(", ").append(a[i]);
            sb.append(" devono essere presenti i campi da ").append(b[0]).append(" a ").append(
                d[0]);
        } else if (codErrore == 203) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza di almeno un campo tra ").append(a[0]);
            for (int i = 1; i < a.length; i++)
                sb.append(", ").append(a[i]);
            sb.append(" devono essere presenti i campi ").append(b[0]);
            for (int i = 1; i < b.length; i++)
                sb.append(", ").append(b[i]);
            sb.append(".");
        } else if (codErrore == 214) {
            String[] cf = (String[])campiMsg.elementAt(0);
            sb.append("-- In presenza di Codice Fiscale numerico il campo ").append(cf[0]).append(
                " deve essere presente.");
        } else if (codErrore == 215) {
            String[] a = (String[])campiMsg.elementAt(0);
            sb.append("-- Per le Attivita' di Lavoro Autonomo il campo ").append(a[0]).append(
                " deve essere presente.");
        } else if (codErrore == 216) {
            // Fixed text; the fields it names are described in words, not taken from campiMsg.
            sb.append("-- Se il campo \"Mesi di attivita' nel periodo di imposta\" e' diverso da 12 allora il campo precedente non puo' essere \"Non indicata\"");
        } else if (codErrore == 217) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] c = (String[])campiMsg.elementAt(2);
            sb.append("-- In presenza di almeno un campo tra ").append(a[0]).append(", ");
            // Codes 217, 219 and 221 read the second element of an entry directly, so those
            // entries need at least two '*'-separated names.
            sb.append(a[1]).append(" la somma delle percentuali dei campi da ");
            sb.append(b[0]).append(" a ").append(c[0]).append(" deve essere uguale a 100.");
        } else if (codErrore == 218) {
            // Like 109, 130, 301 and 216, code 218 reads nothing from campiMsg; unlike those, its
            // text has no leading "-- ".
            sb.append("In presenza di almeno un campo Ricavi (esclusi Aggi o ricavi fissi) ");
            sb.append(
                "nella sezione \"Imprese multiattivita'\" la somma di tali ricavi deve essere ");
            sb.append("uguale a F01 + F02 (altri proventi) \u2013 F02 (di cui all'art. 85) + ");
            sb.append(
                "F07 (rimanenze finali) \u2013 F07 (di cui rimanenze finali all'art. 93) \u2013 ");
            sb.append("F06 (esistenze iniziali) + F06 (di cui esistenze iniziali all'art. 93)");
        } else if (codErrore == 219) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza di almeno un campo tra ").append(a[0]).append(", ");
            sb.append(a[1]).append(" il valore del campo ");
            sb.append(b[0]).append(" deve essere maggiore di quello del campo ").append(b[1]).append(".");
        } else if (codErrore == 220) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            sb.append("-- In presenza del campo ").append(a[0]);
            sb.append(" il valore del campo ");
            sb.append(b[0]).append(" deve essere maggiore di quello del campo ").append(b[1]).append(".");
        } else if (codErrore == 221) {
            String[] a = (String[])campiMsg.elementAt(0);
            String[] b = (String[])campiMsg.elementAt(1);
            String[] c = (String[])campiMsg.elementAt(2);
            // Example: entries [["E1","E5"],["P1"],["P9"]] give "-- In presenza di almeno un campo
            // da E1 a E5 la somma delle percentuali dei campi da P1 a P9 deve essere uguale a
            // 100."
            sb.append("-- In presenza di almeno un campo da ").append(a[0]).append(" a ").append(
                a[1]).append(
                " la somma delle percentuali dei campi da ");
            sb.append(b[0]).append(" a ").append(c[0]).append(" deve essere uguale a 100.");
        } else if (codErrore == 320) {
            String[] a = (String[])campiMsg.elementAt(0);
            // Code 320 uses the first name of the first entry as the whole message, so that text
            // cannot contain '^', '%', '&' or '*', which the constructor treats as separators.
            sb.append(a[0]);
        }
        // Assigned even when no branch matched, so an unknown code sets messaggio to an empty
        // string rather than leaving it unchanged.
        messaggio = sb.toString();
    }

    /**
     * A false condition leaves esito true, so the rule passes without the consequence being
     * evaluated; only a true condition followed by a failing consequence gives false.
     */
    public boolean verifica() {
        esito = true;
        // The boolean returned by the sub-control is ignored; its outcome is read back through
        // getEsito.
        gc_If.verifica();
        if (gc_If.getEsito()) {
            gc_Then.verifica();
            esito = gc_Then.getEsito();
            if ((!esito) && (thisCampiMsg != null) && (thisCodErrore != 0)) {
                codErrore = thisCodErrore;
                campiMsg = thisCampiMsg;
                thisCodErrore = 0;
                thisCampiMsg = null;
            }
        }
        // The message is built only on failure, from whatever codErrore and campiMsg hold at that
        // point.
        if (!esito)
            creaMessaggioErrore();
        return esito;
    }

}
