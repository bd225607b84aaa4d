/*
 * Checks a fiscal code field, taking its omocodice mode from a second field: the constructor reads
 * models, error code and message field from an encoded parameter and runs verifica at once, and an
 * empty code passes.
 */
package controlli;

import zaldaNo.CodFiscModel;
import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;

import java.util.Hashtable;
import java.util.StringTokenizer;

public class ControlloCF extends AlvirexControllo {

  /**
   * Indices into listaModel, fixed by the order of the keys in the parameter.
   */
  private final int CODICE_FISCALE_CAF = 0;
  private final int OMOCODICE_CAF = 1;
  
  ControlloCF(String param, Hashtable tabModelli, String nomeQuadro) {
    super();
    this.nomeQuadro = nomeQuadro;
    StringTokenizer st = new StringTokenizer(param, "%");    

    // Example: "X*CF*OMO%113&Codice fiscale" skips X, adds the models keyed CF then OMO, sets
    // codErrore to 113 and stores "Codice fiscale" as the message field.
    StringTokenizer st1 = new StringTokenizer(st.nextToken(), "*");
    st1.nextToken();
    while (st1.hasMoreTokens())
      addModel((AlvirexModel)tabModelli.get(st1.nextToken()));

    try {
      st1 = new StringTokenizer(st.nextToken(), "&");
      codErrore = Integer.parseInt(st1.nextToken());
      st1 = new StringTokenizer(st1.nextToken(), "*");
      String[] profili = new String[st1.countTokens()];
      profili[0] = st1.nextToken();
      campiMsg.addElement(profili);
    } catch (Exception e) {
    }
    verifica();  
  }

  protected void creaMessaggioErrore() {
    String[] mex = null;
    mex = (String[])campiMsg.elementAt(0);
    // Only error code 113 yields a message; other codes leave messaggio unchanged.
    if (codErrore == 113)
      messaggio = "-- Il campo " + mex[0] + " non e' corretto. ";
  }

  public String[] getCampiControllati() {
    if (listaModel.size() == 0)
      return null;
    String[] campi = new String[1];
    campi[0] = ((AlvirexModel)listaModel.elementAt(CODICE_FISCALE_CAF)).getCode();
    return campi;
  }

  public boolean verifica() {
    CodFiscModel codFisc = (CodFiscModel)listaModel.elementAt(CODICE_FISCALE_CAF);
    AlvirexModel omoCodice = (AlvirexModel)listaModel.elementAt(OMOCODICE_CAF);
    String value = omoCodice.getValue();
    try {
      // Any value other than "0" turns on omocodice mode before validation; a NonCoerenzaException
      // is ignored.
      codFisc.setOmoCodice(!value.equals("0"));
    } catch (NonCoerenzaException nce) {
    }
    esito = codFisc.getValue().trim().length() == 0 ? true : codFisc.codiceValido(codFisc.getValue());
    if (!esito)
      creaMessaggioErrore();
    return esito;
  }
}
