/*
 * Passes when one field model's text value exactly equals one of a list of allowed strings taken
 * from the rule, and builds a message listing the allowed values on failure.
 */
package controlli;

import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;




public class ControlloUguaglianzaInsieme extends AlvirexControllo {
    String[] Valori;

    /**
     * In the rule head*K*v1*v2...%code&g1&g2, the head token is dropped, K selects the checked
     * model and every remaining token is an allowed value. Valori is sized by countTokens after
     * two tokens have been consumed, so it holds exactly those values.
     */
    ControlloUguaglianzaInsieme(String controllo, Hashtable hash, String nomeQuadro) {
        this.nomeQuadro = nomeQuadro;
        StringTokenizer st = new StringTokenizer(controllo, "%");
        StringTokenizer t2 = new StringTokenizer(st.nextToken(), "*");
        t2.nextToken();
        addModel((AlvirexModel) hash.get(t2.nextToken()));
        Valori = new String[t2.countTokens()];
        int count = 0;
        while (t2.hasMoreTokens()) {
            Valori[count] = t2.nextToken();
            count++;
        }
        try {
            t2 = new StringTokenizer(st.nextToken(), "&");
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

    /**
     * Only code 165 has a text, which lists each name of the second message group; other codes
     * leave messaggio empty.
     */
    protected void creaMessaggioErrore(){
      StringBuffer str = new StringBuffer();
      if(codErrore==165){
        String[] s1=(String[])((String[])campiMsg.elementAt(0));
        String[] s2=(String[])((String[])campiMsg.elementAt(1));
        str.append("-- Il campo ").append(s1[0]).append(" deve essere uguale ad almeno uno dei seguenti valori: ").append(s2[0]);
        for(int i=1;i<s2.length;i++)str.append(", ").append(s2[i]) ;
        str.append(" .");
      }
        messaggio=str.toString();
    }


    public boolean verifica() {
        String appoggio=((AlvirexModel) listaModel.elementAt(
                    0)).getValue();
        esito=false;

        // Matching uses exact, case-sensitive String.equals, and an empty Valori always fails.
        for (int i=0;i<Valori.length;i++)
            if (appoggio.equals(Valori[i])) {
                esito = true;
                break;
            }

        if (esito == false)  creaMessaggioErrore();
        return esito;
    }

}
