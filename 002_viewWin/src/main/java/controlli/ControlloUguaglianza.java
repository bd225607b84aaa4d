/*
 * Passes when at least one of a set of field models holds an integer value equal to a fixed number
 * parsed from the rule; otherwise it sets a fixed failure message.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;


public class ControlloUguaglianza extends AlvirexControllo {
    long valore;

    /**
     * In the rule head*N*K1*K2...%code, the head token is dropped, N becomes valore and the
     * remaining keys select models. Because the rule was already split at %, the second segment
     * yields one token, which is parsed whole as the error code.
     */
    ControlloUguaglianza(String controllo, Hashtable hash, String nomeQuadro) {
        this.nomeQuadro = nomeQuadro;
        StringTokenizer st = new StringTokenizer(controllo, "%");
        StringTokenizer t2 = new StringTokenizer(st.nextToken(), "*");
        t2.nextToken();
        String s = t2.nextToken();
        valore = Long.parseLong(s);
        while (t2.hasMoreTokens()) {
            AlvirexModel m = (AlvirexModel) hash.get(t2.nextToken());
            addModel(m);
        }
        try {
          t2 = new StringTokenizer(st.nextToken(), "%");
          codErrore = Integer.parseInt(t2.nextToken());
          while (t2.hasMoreTokens()) {
              StringTokenizer t1 = new StringTokenizer(t2.nextToken(), "*");
              String[] str = new String[t1.countTokens()];
              int n = str.length;
              for (int i = 0; i < n; i++) {
                  str[i] = t1.nextToken();
              }
              campiMsg.addElement(str);
          }
        } catch (Exception e) {}


    }

  protected void creaMessaggioErrore(){
    String msg="Controllo Uguaglianza";
    messaggio=msg;
  }

  public boolean verifica() {
      esito = false;
      AlvirexModel g;
      int size = listaModel.size();
      for (int i = 0; i < size; i++) {
          g = (AlvirexModel) listaModel.elementAt(i);
          // Each value is parsed as a long, so a non-numeric value throws NumberFormatException
          // out of verifica; with no models the result is false.
          if (Long.parseLong(g.getValue()) == valore) {
              esito = true;
              break;
          }
      }
      if (esito == false) {
          creaMessaggioErrore();
      }
      return esito;
  }
}
