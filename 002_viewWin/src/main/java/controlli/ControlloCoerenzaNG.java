/*
 * Checks the legal-nature code against the declaration model code, parsed as integers from the
 * first and second models, and builds error 131's message on a mismatch.
 */
package controlli;

import zaldaNo.AlvirexModel;

public class ControlloCoerenzaNG extends AlvirexControllo {

  protected void creaMessaggioErrore() {
    if (codErrore == 131)
      messaggio = "-- Il campo Natura Giuridica non e' coerente per il Modello Dichiarazione inserito.";
  }

  public boolean verifica() {
    esito = true;
    AlvirexModel natGiu = (AlvirexModel)listaModel.elementAt(0);
    AlvirexModel modDich = (AlvirexModel)listaModel.elementAt(1);
    int mod = Integer.parseInt(modDich.getValue());
    int nat = Integer.parseInt(natGiu.getValue());
    // Nature 0 always passes; models 1–3 allow only 0, 4–6 only 23–29, 7 anything but 23–29, 8–10
    // up to 22 or 30–37, and other models anything. Example: model 5 with nature 30 fails.
    if (mod > 0 && mod < 4) {
      if (nat != 0)	//natura diversa
        esito = false;
    } else if (mod > 3 && mod < 7) {
      if (nat != 0)	//c'e' la natura
        if (!(nat >= 23 && nat <= 29))//codice fuori lista
          esito =  false;
    } else if (mod == 7) {
      if (nat != 0)	//c'e' la natura
        if (nat > 22 && nat < 30) //cod. in lista
          esito =  false;
    } else if (mod > 7 && mod < 11) {
      if (nat != 0)	//c'e' la natura
        if ((nat > 22 && nat < 30) || nat > 37) //cod. non ammesso
          esito =  false;
    }
    if (!esito)
      creaMessaggioErrore();
    return esito;
  }
}
