/*
 * Draws one entry of a multi-entry form panel onto a report page. stampa takes a six-element array
 * (form, page, entry manager, entry index, starting y, caption). It reads from
 * GestioneQuadroMultiplo a vector of codes at index 0 and the entry's value vector, which are
 * paired by position. It then walks the panel's visible printable children: municipality fields
 * print themselves, while labels and views take their text from the matching values. Each
 * resulting RptTesto is shrunk, scaled down and shifted below the starting y before being added to
 * the page.
 */
package view;

import zaldaNo.CodiceCatastaleModel;
import zaldaNo.AlvirexModel;

import jaldeTia.Comune;
import jaldeTia.AlvirexTextField;
import jaldeTia.AlvirexView;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import modelSession.GestioneQuadroMultiplo;

import viewReport.RptComponenteStampabile;
import viewReport.RptPagina;
import viewReport.RptTesto;

import viewWin.FrmPosizione;

public abstract class PannelloMultiplo extends PannelloLayout {
  public PannelloMultiplo() {
    super();
  }

  public PannelloMultiplo(LayoutManager layout) {
    super(layout);
  }

  public PannelloMultiplo(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public PannelloMultiplo(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  /**
   * Finds the position in vCodici whose code equals the component's name and returns the print
   * value at the same position in v; returns null when no code matches.
   */
  private String getValore(Component component, Vector vCodici, Vector v) {
    String valore = null;
    AlvirexModel m = null;
    for (int j = 0; j < vCodici.size(); j++) {
      m = (AlvirexModel)vCodici.elementAt(j);
      if (component.getName().equals(m.getCode())) {
        valore = ( (AlvirexModel) v.elementAt(j)).getPrintValue();
        j = v.size();
      }
    }

    return valore;
  }

  public boolean stampa(Object object) {
    if (!(object instanceof Object[])) {
      return false;
    } else {
      Object[] oArray = (Object[])object;
      // Any other shape returns false without printing anything. A null element also fails here,
      // since instanceof is false for null.
      if (oArray.length != 6 || !(oArray[0] instanceof FrmPosizione) || !(oArray[1] instanceof RptPagina) || !(oArray[2] instanceof GestioneQuadroMultiplo) || !(oArray[3] instanceof Integer) || !(oArray[4] instanceof Integer) || !(oArray[5] instanceof String)) {
        return false;
      } else {
        FrmPosizione frm = (FrmPosizione) oArray[0];
        if (frm != null) {
          frm.getAccessibleContext().setAccessibleName("Form Posizione");
          frm.getAccessibleContext().setAccessibleDescription("Form Posizione");
        }

        RptPagina pagina = (RptPagina) oArray[1];
        GestioneQuadroMultiplo gestioneQuadroMultiplo = (GestioneQuadroMultiplo) oArray[2];
        int index = ( (Integer) oArray[3]).intValue();
        int yStart = ( (Integer) oArray[4]).intValue();
        String descrizioneNavigatore = (String) oArray[5];

        // Both calls pass 5 as the second argument; vCodici supplies the codes and vValori this
        // entry's values. For index 0 both come from the same entry.
        Vector vValori = gestioneQuadroMultiplo.getQuadroMultiplo(index, 5);
        Vector vCodici = gestioneQuadroMultiplo.getQuadroMultiplo(0, 5);
        int yMargine = 20;
        int xMargine = 25;

        // Everything for this entry is placed relative to yPartenza; for example, yStart 100 gives
        // 120.
        int yPartenza = yStart + yMargine;

        if (descrizioneNavigatore != null && descrizioneNavigatore.length() > 0) {
          // The caption is bold dialog 10 and numbers entries from 1, so index 4 reads "<caption>
          // nr. 5"; its y is replaced just below.
          RptTesto nomePannelloMultiplo = new RptTesto(descrizioneNavigatore +
              " nr. " +
              (index +
               1), new Font("dialog", 1, 10), 20, 0);
          double pesoPannello = (this.getComponentCount() / 150.0);
          double pesoIndex = ( (index + 1) / (10.0));
          // The caption sits above yPartenza by its height plus a small offset. For example, with
          // 30 components and index 4, pesoPannello is 0.2 and pesoIndex is 0.5, so round(0.5 * 20
          // * 0.2) = 2 and y = 120 - (height + 2).
          nomePannelloMultiplo.setY(yPartenza -
                                    (nomePannelloMultiplo.getAltezza() +
                                     ( (int) (Math.round(pesoIndex * yMargine * pesoPannello)))));
          pagina.aggiungiTesto(nomePannelloMultiplo);
        }

        Component component = null;
        for (int i = 0; i < this.getComponentCount(); i++) {
          component = this.getComponent(i);
          // Hidden components are skipped entirely.
          if (component.isVisible()) {
            if (component instanceof RptComponenteStampabile) {
              String parziale = null;
              RptTesto testo = new RptTesto();

              RptComponenteStampabile componenteStampabile = (
                  RptComponenteStampabile)
                  component;

              // A Comune component prints its own commune and province, placed at yPartenza + 20.
              // Nothing from testo is added for it.
              if (componenteStampabile instanceof Comune) {
                AlvirexModel mComuneSentinella = null;
                for (int j = 0; j < vCodici.size(); j++) {
                  AlvirexModel m = (AlvirexModel)vCodici.elementAt(j);
                  if (component.getName().equals(m.getCode())) {
                    mComuneSentinella = (AlvirexModel)vValori.elementAt(j);
                    j = vValori.size();
                  }
                }
                // Prints only when the matching value is a CodiceCatastaleModel with a non-blank
                // value; a missing or blank value prints nothing.
                if (mComuneSentinella != null && mComuneSentinella instanceof CodiceCatastaleModel) {
                  CodiceCatastaleModel model = (CodiceCatastaleModel) mComuneSentinella;
                  if (model.getValue() != null && model.getValue().trim().length() > 0) {
                    componenteStampabile.stampa(new Object[] {pagina,
                                                CodiceCatastaleModel.getComune(model.getValue()),
                                                CodiceCatastaleModel.getProvincia(model.getValue()),
                                                new Integer(yPartenza +
                                                yMargine)});
                  }
                }

              }
              else {
                // testo is handed to the component's own stampa first; the steps below read and
                // change its text, x, y and font.
                componenteStampabile.stampa(testo);
                if ( (componenteStampabile instanceof JLabel)) {
                  String tmp = ( (JLabel) componenteStampabile).getText();
                  // A label containing " - " is moved to x 25 and gets the value's description in
                  // place of the text before the separator. For example, label "A - B" with
                  // description "C" becomes "C - B".
                  int yTratto = tmp.indexOf(" - ");
                  if (yTratto != -1) {
                    testo.setX(xMargine);
                    for (int j = 0; j < vValori.size(); j++) {
                      AlvirexModel mCodice = (AlvirexModel)vCodici.elementAt(j);
                      AlvirexModel mValore = (AlvirexModel)vValori.elementAt(j);
                      // The province match does not stop the scan, so a later matching position
                      // overwrites parziale. The description match below does stop it.
                      if (mCodice instanceof CodiceCatastaleModel &&
                          componenteStampabile ==
                          frm.getLabelMultiplo(((CodiceCatastaleModel)mCodice).
                                               getDescriptionProvincia()
                                               )) {
                        parziale = tmp.substring(yTratto + 3,
                                                 tmp.length());
                        parziale = ( (CodiceCatastaleModel) mValore).
                            getDescriptionProvincia() + " - " + parziale;
                        }
                        else if (componenteStampabile == frm.getLabelMultiplo(mCodice.getDescription())) {
                          parziale = tmp.substring(tmp.indexOf(" - ") + 3,
                                                 tmp.length());
                        parziale = mValore.getDescription() + " - " +
                            parziale;
                        j = vValori.size();
                      }
                    }
                    }
                  }

                  else if (component instanceof AlvirexView) {
                    // For a component that is an AlvirexView but not a JLabel, the text is the
                    // print value at the position whose code equals the component's name.
                    for (int j = 0; j < vCodici.size(); j++) {
                      AlvirexModel m = (AlvirexModel)vCodici.elementAt(j);
                      if (component.getName().equals(m.getCode())) {
                        parziale = ( (AlvirexModel) vValori.elementAt(j)).getPrintValue();
                        j = vValori.size();
                      }
                    }

                  }

                  // When nothing matched, testo keeps the text the component gave it.
                  if (parziale != null) {
                    testo.setTesto(parziale);
                  }

                  if (component instanceof AlvirexTextField) {
                    AlvirexTextField field = (AlvirexTextField) component;
                    // A right-aligned field's text is placed to end at the field's right edge. For
                    // example, x 100, width 80 and text length 30 give x 150.
                    if (field.getHorizontalAlignment() ==
                        SwingConstants.RIGHT) {
                      testo.setX(field.getX() + field.getWidth() -
                                 testo.getLunghezza());
                    }

                  }
                  // Same font name and style, 4 points smaller.
                  testo.setFont(new Font(testo.getFont().getName(),
                                         testo.getFont().getStyle(),
                                         testo.getFont().getSize() - 4));
                  // Panel coordinates are compressed onto the page: (y + 40) / 2.5, truncated,
                  // plus yPartenza. For example, y 60 and yPartenza 120 give 40 + 120 = 160.
                  testo.setY( (int) ( (testo.getY() + (2 * yMargine)) /
                                      2.5) + yPartenza);
                  pagina.aggiungiTesto(testo);
                }
              }
            }
          }
        }
      // Returns true once the argument passes the check, however many texts were added.
      return true;
    }
  }
}
