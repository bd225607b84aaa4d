/*
 * Reuses the open-position checks for deletion: each isCorretto overload runs the parent's
 * no-argument check only to fill descrizioniErrori, then always adds a "Q" confirmation and
 * returns false.
 */
package modelSession;

import modelEntity.RigaPosizioneSet;

import viewWin.FrmAlbero;

/**
 * Classe contenente la logica del sotto-componente View "Elimina posizione".
 */
public class EliminaPosizioneModel extends ApriPosizioneModel {
  public boolean isCorretto() {
    super.isCorretto();
    descrizioniErrori.addElement(new String[] { "Q", "Si vuole procedere con l'eliminazione della Posizione?" });
    return false;
  }

  public boolean isCorretto(FrmAlbero frmAlbero) {
    if (frmAlbero != null) {
      frmAlbero.getAccessibleContext().setAccessibleName("Form Albero Studi");
      frmAlbero.getAccessibleContext().setAccessibleDescription("Form Albero Studi");
    }
    super.isCorretto();
    descrizioniErrori.addElement(new String[] { "Q", "Si vuole procedere con l'eliminazione della Posizione?" });
    return false;
  }

  /**
   * Skips the year-2008 euro rule, so that rule never blocks a deletion.
   */
  protected boolean isPosizioneEuro(RigaPosizioneSet rigaPosizione) {
    return true;
  }
}
