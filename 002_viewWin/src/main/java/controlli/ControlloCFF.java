/*
 * Checks that one fiscal code field is either empty or recognised as a fiscal code by its model,
 * whose key is the second "*"-separated token of the parameter.
 */
package controlli;

import zaldaNo.CodFiscModel;
import zaldaNo.AlvirexModel;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class ControlloCFF extends AlvirexControllo {

  ControlloCFF(String param, Hashtable tabModelli, String nomeQuadro) {
    super();
    this.nomeQuadro = nomeQuadro;
    StringTokenizer st = new StringTokenizer(param, "*");
    st.nextToken();
    addModel((AlvirexModel)tabModelli.get(st.nextToken()));
  }

  protected void creaMessaggioErrore() {
    // Only code 113 gives a message; this class never sets codErrore or campiMsg itself.
    if (codErrore == 113)
      messaggio = "-- Il campo " + (String)campiMsg.elementAt(0) + " non e' corretto. ";
  }

  public boolean verifica() {
    esito = false;
    CodFiscModel codFisc = (CodFiscModel)listaModel.elementAt(0);
    esito = codFisc.isCodFisc() || codFisc.getValue().length() == 0;
    if (!esito)
      creaMessaggioErrore();
    return esito;
  }
}
