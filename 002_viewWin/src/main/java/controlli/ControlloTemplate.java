/*
 * Checks a numeric relation between form fields: a signed sum of field models on the left is
 * compared with either a constant or a second signed sum on the right. The constructor parses a
 * rule string into parallel lists of signs and models, a relational operator, and an error code
 * with groups of message fields. Each call to verifica recomputes both sides from the models'
 * current values. When the relation fails, creaMessaggioErrore turns the error code and message
 * groups into an Italian text stored in messaggio, and getCampiControllati reports the codes of
 * the models involved.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;


public class ControlloTemplate extends AlvirexControllo {

    /**
     * Sign character for each left operand; verifica pairs op.elementAt(i) with
     * listaModel.elementAt(i), so the two must grow together as the constructor makes them.
     */
    private Vector op;
    private String relationalOp;
    /**
     * Right-hand side of the comparison: the constant parsed in the constructor, or, when the
     * right side names fields, the sum that calcolaValue rebuilds before each comparison.
     */
    private double value;
    /**
     * Models of the right-hand expression, index-aligned with the signs in op2; empty when the
     * right side is a constant.
     */
    private Vector listaModel2;
    private Vector op2;

    /**
     * Parses a rule such as X*+A*-B_<=_100%121&F1&F2*F3, which gives signs + and - for models A
     * and B, operator <=, value 100, codErrore 121 and the message groups [F1] and [F2, F3].
     */
    ControlloTemplate(String controllo, Hashtable hash, String nomeQuadro)
        throws NonCoerenzaException {
        op = new Vector();
        listaModel2 = new Vector();
        op2 = new Vector();
        this.nomeQuadro = nomeQuadro;
        StringTokenizer st = new StringTokenizer(controllo, "%");
        StringTokenizer temp = new StringTokenizer(st.nextToken(), "_");
        StringTokenizer t2 = new StringTokenizer(temp.nextToken(), "*");
        // The token before the first * is read and dropped; only the tokens after it are operands.
        t2.nextToken();
        while (t2.hasMoreTokens()) {
            String var = t2.nextToken();
            // The first character is the sign and the rest is the key into hash; a key absent from
            // hash passes null to addModel.
            String oper = var.substring(0, 1);
            op.addElement(oper);
            AlvirexModel g = (AlvirexModel) hash.get(var.substring(1));
            addModel(g);
        }
        relationalOp = temp.nextToken();
        if (!(relationalOp.equals("<") || relationalOp.equals("<=") || relationalOp.equals(">") || relationalOp.equals(">=") || relationalOp.equals("==") || relationalOp.equals("!="))) {
            throw new NonCoerenzaException(
                "Errore nell'operatore relazionale.");
        }

        String next = temp.nextToken();
        // A right side that parses as a number is a constant; any other text falls into the catch
        // and is read as a signed list of field keys.
        try {
            value = new Double(next);
        } catch (NumberFormatException nfe) {
            // Unlike the left side, no leading token is skipped here: every token, including the
            // first, is a sign followed by a key.
            t2 = new StringTokenizer(next, "*");
            while (t2.hasMoreTokens()) {
                String var = t2.nextToken();
                String oper = var.substring(0, 1);
                op2.addElement(oper);
                AlvirexModel g = (AlvirexModel) hash.get(var.substring(1));
                listaModel2.addElement(g);
            }
        }
        // Message segment after %: the first & token is the integer error code, and each further
        // one is a *-separated group of field names. Any exception here, for instance no % segment
        // or a non-integer code, is caught and leaves codErrore and campiMsg as they were.
        try {
            t2 = new StringTokenizer(st.nextToken(), "&");
            codErrore = Integer.parseInt(t2.nextToken());
            while (t2.hasMoreTokens()) {
                StringTokenizer t1 = new StringTokenizer(t2.nextToken(), "*");
                String[] s = new String[t1.countTokens()];
                int n = s.length;
                for (int i = 0; i < n; i++) {
                    s[i] = t1.nextToken();
                }
                campiMsg.addElement(s);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Rebuilds value from zero as the signed sum of the right-hand models' numeric values, where
     * any sign other than + subtracts; signs +,- over values 50 and 20 give 30.
     */
    private void calcolaValue() {
        AlvirexModel g;
        value = 0;
        int size2 = listaModel2.size();
        for (int i = 0; i < size2; i++) {
            g = (NumericModel) listaModel2.elementAt(i);
            if (((String) op2.elementAt(i)).equals("+")) {
                value += ((NumericModel) g).getNumericValue();
            } else {
                value -= ((NumericModel) g).getNumericValue();
            }
        }

    }

    /**
     * Chooses the text by codErrore and fills it from the campiMsg groups in constructor order.
     * Most codes read the first name of groups 0 and 1, and some need three or four groups. A code
     * not listed leaves messaggio empty, and a rule with fewer groups than its code reads makes
     * elementAt throw.
     */
    protected void creaMessaggioErrore() {
        StringBuffer str = new StringBuffer();
        if (codErrore == 120) {
            String[] s = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] v = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- La somma dei campi ").append(s[0]);
            str.append(" deve essere uguale a uno dei seguenti campi: ").append(v[0]);
            // Code 120 lists every name of the second group, comma-separated, as the accepted
            // alternatives.
            for (int i = 1; i < v.length; i++) {
                str.append(", ").append(v[i]);
            }
            str.append(" .");

        } else
          if (codErrore == 121) {
            String[] s = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] v = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- Il campo ").append(s[0]);
            str.append(" deve essere minore o uguale della somma dei campi ").append(v[0]).append(
                " .");
        } else
          if (codErrore == 122) {
            String[] s = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] v = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- Il campo ").append(s[0]).append(
                " deve essere minore o uguale al campo ");
            str.append(v[0]).append(" .");
        } else
          if (codErrore == 136) {
            String[] s = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] v = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- Il campo ").append(s[0]).append(" deve essere maggiore di ");
            str.append(v[0]).append(" .");
        } else
          if (codErrore == 137) {
            String[] s = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] v = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- La somma dei campi ").append(s[0]).append(
                " deve essere minore o uguale al campo ");
            str.append(v[0]).append(" .");
        } else
          if (codErrore == 139) {
            String[] s = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] v = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- Il campo ").append(s[0]).append(
                " deve essere maggiore o uguale alla somma dei campi ");
            str.append(v[0]).append(" .");
        } else
          if (codErrore == 140) {
            String[] s = (String[]) ((String[]) campiMsg.elementAt(0));
            str.append("-- La somma dei campi ").append(s[0]).append(" deve essere maggiore di 0.");
        } else
          if (codErrore == 143) {
            String[] s1 = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] s2 = (String[]) ((String[]) campiMsg.elementAt(1));
            String[] s3 = (String[]) ((String[]) campiMsg.elementAt(2));
            str.append("-- La somma dei campi da ").append(s1[0]).append(" a ").append(
                s2[0]);
            str.append(" deve essere uguale al campo ").append(s3[0]).append(".");
        } else
          if (codErrore == 144) {
            String[] s1 = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] s2 = (String[]) ((String[]) campiMsg.elementAt(1));
            String[] s3 = (String[]) ((String[]) campiMsg.elementAt(2));
            str.append("-- La somma dei campi da ").append(s1[0]).append(" a ").append(
                s2[0]);
            str.append(" deve essere minore del campo ").append(s3[0]).append(".");
        } else
          if (codErrore == 155) {
            String[] s1 = (String[]) ((String[]) campiMsg.elementAt(0));
            str.append("-- Il campo ").append(s1[0]).append(
                " deve essere minore o uguale all'anno corrente.");
        } else
          if (codErrore == 156) {
            str.append(
                "-- Per effettuare il salvataggio deve essere presente almeno una riga nel Modello M.");
        } else
          if (codErrore == 164) {
            String[] s1 = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] s2 = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- Il campo ").append(s1[0]).append(" deve essere uguale al campo ").
                append(s2[0]);
        } else
          if (codErrore==165){
            String[] s1=(String[])((String[])campiMsg.elementAt(0));
            String[] s2=(String[])((String[])campiMsg.elementAt(1));
            str.append("-- Il campo ").append(s1[0]).append(" deve essere minore o uguale di ").append(s2[0]);
        }  else
          if (codErrore == 174) {
            String[] s1 = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] s2 = (String[]) ((String[]) campiMsg.elementAt(1));
            str.append("-- La somma dei campi ").append(s1[0]).append(
                " deve essere maggiore o uguale a ").append(s2[0]);
        } else
          if (codErrore == 322) {
            String[] s1 = (String[]) ((String[]) campiMsg.elementAt(0));
            String[] s2 = (String[]) ((String[]) campiMsg.elementAt(1));
            String[] s3 = (String[]) ((String[]) campiMsg.elementAt(2));
            String[] s4 = (String[]) ((String[]) campiMsg.elementAt(3));
            str.append("-- La somma dei campi da ").append(s1[0]).append(" a ").append(
                s2[0]);
            str.append(" deve essere minore o uguale alla somma dei campi da ");
            str.append(s3[0]).append("a").append(s4[0]);
        } else
          if (codErrore == 320) {
            String[] s1 = (String[]) ((String[]) campiMsg.elementAt(0));
            // Code 320 uses the first name of the first group as the whole message.
            String msgGenerico = s1[0];
            str.append(msgGenerico);
        }

        messaggio = str.toString();
    }

    /**
     * Returns the codes of the left models followed by those of the right models, in parsing
     * order, so the array length is the sum of both list sizes.
     */
    public String[] getCampiControllati() {
        String[] s = new String[listaModel.size() + listaModel2.size()];
        int size1 = listaModel.size();
        for (int i = 0; i < size1; i++) {
            s[i] = ((AlvirexModel) listaModel.elementAt(i)).getCode();
        }
        int size2 = listaModel2.size();
        int k = listaModel.size();
        for (int i = 0; i < size2; i++) {
            s[k] = ((AlvirexModel) listaModel2.elementAt(i)).getCode();
            k++;
        }

        return s;
    }

    /**
     * Evaluates the rule against the current field values. For example, with signs +,- over A=30
     * and B=10 the left sum is 20; with <= and value 100 the result is true and no message is
     * built.
     */
    public boolean verifica() {
        esito = false;
        double appoggio = 0;
        AlvirexModel g;
        int size1 = listaModel.size();
        for (int i = 0; i < size1; i++) {
            g = (AlvirexModel) listaModel.elementAt(i);
            if (((String) op.elementAt(i)).equals("+")) {
                // Left operands are read through getValue and parsed as double, whereas right
                // operands use getNumericValue in calcolaValue.
                appoggio += new Double(g.getValue()).doubleValue();
            } else {
                appoggio -= new Double(g.getValue()).doubleValue();
            }
        }
        // value is recomputed only when the right side lists models; otherwise the constant from
        // the constructor is kept.
        if (listaModel2.size() > 0) {
            calcolaValue();
        }
        // The comparison is exact on doubles, so == and != are sensitive to rounding in the sums.
        if ((relationalOp.equals("<") && appoggio < value) ||
            (relationalOp.equals("<=") && appoggio <= value) ||
            (relationalOp.equals(">") && appoggio > value) ||
            (relationalOp.equals(">=") && appoggio >= value) ||
            (relationalOp.equals("==") && appoggio == value) ||
            (relationalOp.equals("!=") && appoggio != value)) {
            esito = true;
        }
        if (esito == false) {
            creaMessaggioErrore();
        }
        return esito;
    }
}
