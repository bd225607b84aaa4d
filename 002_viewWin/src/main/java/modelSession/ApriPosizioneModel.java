/*
 * Backs the "open position" view: the constructor loads every saved, non-deleted position into a
 * table of string rows, and the filters and checks read that table and the values in the panel
 * models. Each row holds fiscal code, model year, activity code, study code, progressive,
 * non-congruous flag and non-computable flag, in that order, so every column index used here must
 * follow getPosizioniSalvate. Validation runs through isCorretto(FrmAlbero), whose chained checks
 * stop at the first failure after adding an "E" error or a "Q" question to descrizioniErrori.
 * selezionaPosizioniTrasferibili replaces the table with the year-2008 rows that can still be
 * transferred.
 */
package modelSession;

import common.IConst;

import zaldaNo.CodAttModel;
import zaldaNo.CodFiscModel;
import zaldaNo.CodStudioModel;
import zaldaNo.RangeNumericModel;

import java.util.Vector;

import javax.swing.text.Document;

import libreria.alvirex.UtilityAlvirex;
import libreria.util.MyVector;

import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import viewWin.FrmAlbero;

/**
 * Classe contenente la logica del sotto-componente View "Apri posizione".
 */
public class ApriPosizioneModel extends SceltaPosizioneModel {

  private static final String MSG_ANNO = "Si possono aprire solo posizioni con anno 2007 o 2008";
  /**
   * Saved row for the current selection, refreshed on each isCorretto(FrmAlbero) call; a null
   * value makes isPosizioneSalvata fail.
   */
  private RigaPosizioneSet rigaPosizione = null;
  /**
   * Cached study-code document, built lazily by getCodiceStudioModel so every caller gets the same
   * instance.
   */
  private Document codiceStudioModel = null;

  // metodi costruttori //
  public ApriPosizioneModel() {
    // The row table must come from a static method, because no instance member can be used before
    // the superclass constructor has run.
    super(getPosizioniSalvate());
  }

  public ApriPosizioneModel(String[][] posizioni) {
    super(posizioni);
  }

  // metodi setter e getter //
  /**
   * ritorna la chiave dello studio listata nei pannelli.
   */
  public ChiaveStudio getChiaveSelezionata() {
    String stringaCodiceFiscale = ((CodFiscModel) getCodiceFiscaleModel()).getValue();
    String codiceAttivita = ((CodAttModel) getCodiceAttivitaModel()).getValue();
    String codiceStudio = ((CodStudioModel) getCodiceStudioModel()).getValue();
    // The key is built from the current fiscal, activity and study codes; the second and fourth
    // arguments are always 0 and null here.
    return new ChiaveStudio(stringaCodiceFiscale, 0, codiceAttivita, null, codiceStudio);
  }

  /**
   * ritorna il modello del codice studio, creandolo al primo utilizzo.
   */
  public Document getCodiceStudioModel() {
    // Created on the first call and reused afterwards, so text entered into it persists across
    // calls.
    if (codiceStudioModel == null) codiceStudioModel = createCodiceStudioModel();
    return codiceStudioModel;
  }

  // metodi propri //
  /**
   * crea il modello del codice studio.
   */
  protected Document createCodiceStudioModel() {
    // Anonymous subclass: getValue returns the whole text, or null if reading it throws, and
    // setDefaultValue empties the field.
    return new CodStudioModel("CodStudioModel", "codice studio") {
      public String getValue() {
        try {
          return getText(0, getLength());
        } catch (Exception ex) {
          return null;
        }
      }

      public void setDefaultValue() {
        removeAllText();
      }
    };
  }

  /**
   * {@inheritDoc}
   */
  protected String getCodiceAttivita(String[] riga) {
    // Column 2 in the row layout built by getPosizioniSalvate.
    return riga[2];
  }

  /**
   * {@inheritDoc}
   */
  public String getCodiceStudio(String[] riga) {
    // Column 3 in the same row layout.
    return riga[3];
  }

  /**
   * ritorna i casi presenti nel file.
   */
  private static String[][] getPosizioniSalvate() {
    Vector positionSel = new PosizioneSet().getDocumenti();
    MyVector myVector;

    // A missing or empty archive gives a 0 x 0 table rather than null, so callers can loop without
    // a null check.
    if (positionSel == null || positionSel.size() == 0)
      return new String[0][0];
    else {
      myVector = new MyVector();
      for (int i = 0; i < positionSel.size(); i++) {
        RigaPosizioneSet myPos = (RigaPosizioneSet) positionSel.elementAt(i);
        // Only rows whose deleted flag is exactly "0" are listed; any other value, such as "1",
        // hides the row.
        if (myPos.getFlagEliminato().equals("0"))
          myVector.addElement(new String[] { myPos.getCodFiscale(), myPos.getAnnomodello(),
              myPos.getCodiceAttivita(), myPos.getCodStudio(), myPos.getProgressivo(),
              myPos.getFlagNonCongruo(), myPos.getFlagNonCalcolabile() });

      }
      return (String[][]) myVector.toArray(String[].class);
    }
  }

  /**
   * controlla il modello di dichiarazione della posizione selezionata.
   */
  protected boolean isAutonomo() {
    int valAttuale;
    // Opens the selected position to read its declaration model field. Values 1, 4 and 8 are
    // rejected with an "E" error, and any other value passes. Each getChiaveSelezionata call
    // builds a fresh key from the current panel values.
    Posizione myPosizione = new Posizione(getChiaveSelezionata());
    myPosizione.apriPosizione(getChiaveSelezionata());
    valAttuale = new Integer((((RangeNumericModel) myPosizione.getCampi().get("ModelloDichiarazione"))).getValue()).intValue();
    if (valAttuale != 1 && valAttuale != 4 && valAttuale != 8) return true;
    descrizioniErrori.addElement(new String[] { "E",
        "Si possono aprire solo le posizioni con reddito da impresa" });
    return false;
  }

  /**
   * Controlla che l'anno indicato sia compreso tra 2007 e 2008.
   * 
   * @return <code>true</code> se l'anno indicato è corretto; <code>false</code> altrimenti.
   */
  protected boolean isAnnoCorretto() {
    long annoX = ((RangeNumericModel) getAnnoModel()).getNumericValue();

    // Bounds are inclusive: a year equal to ANNO_MIN or ANNO_MAX passes, and one below or above is
    // rejected.
    if (annoX < IConst.ANNO_MIN || annoX > IConst.ANNO_MAX) {
      descrizioniErrori.addElement(new String[] { "E",
          "Si possono aprire solo le posizioni con l'anno che va dal 2007 al 2008" });
      return false;
    }
    return true;
  }

  public boolean isCorretto(FrmAlbero frmAlbero) {
    // Refreshes the cached row before the checks so they see the current selection.
    rigaPosizione = getRigaPosizione();
    if (frmAlbero != null) {
      frmAlbero.getAccessibleContext().setAccessibleName("Form Albero Studi");
      frmAlbero.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
    }
    // The && chain stops at the first false. isPosizioneSalvata must stay before the checks that
    // call methods on rigaPosizione, because a null row would otherwise throw. A true from
    // isStudioModificato means failure, hence the negation.
    return (super.isCorretto() && isPosizioneSalvata(rigaPosizione) && !isStudioModificato(frmAlbero)
        && PosizioneSet.isStudioInstallato(descrizioniErrori, rigaPosizione.getCodiceAttivita())
        && isPosizioneEuro(rigaPosizione) && isPosizioneTrasferita(rigaPosizione));
  }

  protected boolean isPosizioneEuro(RigaPosizioneSet rigaPosizione) {
    long annoX = ((RangeNumericModel) getAnnoModel()).getNumericValue();
    // Only year 2008 needs the euro flag; for any other year the flag is not read and the check
    // passes.
    if (annoX == 2008)
      if (!UtilityAlvirex.toBoolean(rigaPosizione.getFlagEuro())) {
        descrizioniErrori.addElement(new String[] { "E", "Le posizioni dell'anno 2008 si possono aprire solo se sono in euro" });
        return false;
      }
    return true;
  }

  protected boolean isPosizioneSalvata(RigaPosizioneSet rigaPosizione) {
    if (rigaPosizione == null) {
      descrizioniErrori.addElement(new String[] { "E", "Posizione non presente in archivio" });
      return false;
    }
    return true;
  }

  protected boolean isPosizioneTrasferita(RigaPosizioneSet rigaPosizione) {
    // A transferred position adds a "Q" question entry rather than an "E" error, and still returns
    // false, which stops the chain.
    if (UtilityAlvirex.toBoolean(rigaPosizione.getFlagTrasferito())) {
      descrizioniErrori.addElement(new String[] { "Q", "La posizione e' stata trasferita. Si vuole procedere con l'operazione?" });
      return false;
    }
    return true;
  }

  protected boolean isStudioModificato() {
    // The no-argument overload always reports the study as unmodified; the FrmAlbero overload
    // below performs the actual check.
    return false;
  }

  /**
   * controlla se lo studio e' stato modificato
   */
  protected boolean isStudioModificato(FrmAlbero frmAlbero) {
    if (frmAlbero != null) {
      frmAlbero.getAccessibleContext().setAccessibleName("Form Albero Studi");
      frmAlbero.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
    }
    String attivita = getCodiceAttivita();
    // frmAlbero is consulted only when the year is 2007; a null form counts as not modified.
    if (getAnno().equals("2007") && frmAlbero != null && frmAlbero.isModificato(attivita, getCodiceStudio())) {
      // A modified study returns true after adding an "E" error, which makes isCorretto fail.
      descrizioniErrori.addElement(new String[] { "E", "Attenzione studio non visualizzabile in formato Alvirex 2008. Creare una nuova posizione." });
      return true;
    }
    return false;
  }

  /**
   * controlla lo stato di marginalita' della posizione indicata.
   */
  protected boolean isMargOk(int index, String statoMarginalita) {
    // Looks the row up in a fresh read of the archive. Column 2 is compared with the activity code
    // and column 3 with the study code, and if several archive rows match, the last one decides.
    // Example: state "Posizioni entro i limiti di marginalità" with marginal flag "1" gives true
    // and with "0" gives false; an unknown state or no match gives false.
    String cf = dati[index][0];
    String studio = dati[index][2];
    String attivita = dati[index][3];
    Vector posizioni = (new PosizioneSet()).getDocumenti();
    boolean result = false;
    if (posizioni != null && posizioni.size() > 0) {
      for (int i = 0; i < posizioni.size(); i++) {
        RigaPosizioneSet conP = (RigaPosizioneSet) posizioni.elementAt(i);
        if (cf.equals(conP.getCodFiscale()) && studio.equals(conP.getCodiceAttivita()) && attivita.equals(conP.getCodStudio())) {
          result = (statoMarginalita.equals("Posizioni entro i limiti di marginalità") && conP.getFlagMarginale().equals("1")) || (statoMarginalita.equals("Posizioni fuori dai limiti di marginalità") && conP.getFlagMarginale().equals("0"));
        }
      }
    }
    return result;
  }

  protected boolean isCongrOk(int index, String statoCongruita) {
    boolean result = false;
    // Columns 5 and 6 are the non-congruous and non-computable flags. Example: 5="1" and 6="0"
    // match only "Posizioni non congrue"; any row with 6="1" matches "Posizioni non calcolate"
    // whatever column 5 holds.
    if (statoCongruita.equals("Posizioni congrue") && dati[index][6].equals("0") && dati[index][5].equals("0")) result = true;
    if (statoCongruita.equals("Posizioni non congrue") && dati[index][6].equals("0") && dati[index][5].equals("1")) result = true;
    if (statoCongruita.equals("Posizioni non calcolate") && dati[index][6].equals("1")) result = true;
    return result;
  }

  public String[][] selezionaPosizioni(String cod_fisc, String studio, String attivita, String flagNonCalcolabile, String statoMarginalita) {
    MyVector myVector = new MyVector();
    for (int i = 0; i < dati.length; i++) {
      // An empty filter string matches every row; otherwise the column must be equal to it. Column
      // 2 is tested against studio and column 3 against attivita, and the flagNonCalcolabile
      // argument holds a congruity state that is checked through isCongrOk.
      if ((cod_fisc.equals("") || dati[i][0].equals(cod_fisc)) && (studio.equals("") || dati[i][2].equals(studio)) && (attivita.equals("") || dati[i][3].equals(attivita)) && (flagNonCalcolabile.equals("") || isCongrOk(i, flagNonCalcolabile))) myVector.add(dati[i]);
    }
    return (String[][]) myVector.toArray(String[].class);
  }

  /** carica la tabella delle posizioni trasferibili */
  public void selezionaPosizioniTrasferibili() {

    Vector positionSel = (new PosizioneSet()).getDocumenti();
    MyVector myVector = new MyVector();
    if (positionSel != null) {
      for (int i = 0; i < positionSel.size(); i++) {
        RigaPosizioneSet myPos = (RigaPosizioneSet) positionSel.elementAt(i);

        // Keeps rows that are not transferred, not deleted and from year "2008". The row shape
        // matches getPosizioniSalvate, so the column-based filters still work.
        if (myPos.getFlagTrasferito().equals("0") && myPos.getFlagEliminato().equals("0") && myPos.getAnnomodello().equals(String.valueOf(2008))) {
          myVector.addElement(new String[] {
              myPos.getCodFiscale(),
              myPos.getAnnomodello(),
              myPos.getCodiceAttivita(),
              myPos.getCodStudio(),
              myPos.getProgressivo(),
              myPos.getFlagNonCongruo(),
              myPos.getFlagNonCalcolabile()
          });

        }
      }
    }

    // Replaces the inherited table; a null archive leaves it empty.
    dati = ((String[][]) myVector.toArray(String[].class));

  }

}
