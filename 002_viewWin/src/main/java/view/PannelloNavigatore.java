/*
 * Prints the navigator part of a multi-entry form: a count line, then every entry in turn, stacked
 * down the page. stampa needs a three-element array (form, page, entry manager). Subclasses supply
 * the navigator, whose name captions the count line and each entry, and the PannelloMultiplo that
 * prints each entry.
 */
package view;

import java.awt.Font;
import java.awt.LayoutManager;

import modelSession.GestioneQuadroMultiplo;

import viewReport.RptPagina;
import viewReport.RptTesto;

import viewWin.FrmPosizione;
import viewWin.Navigatore;

public abstract class PannelloNavigatore extends PannelloLayout {
  public PannelloNavigatore() {
    super();
  }

  public PannelloNavigatore(LayoutManager layout) {
    super(layout);
  }

  public PannelloNavigatore(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public PannelloNavigatore(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public abstract Navigatore getNavigatore();
  public abstract PannelloMultiplo getPannelloMultiplo();

  public boolean stampa(Object object) {
    if (!(object instanceof Object[])) {
      return false;
    }
    else {
      Object[] oArray = (Object[])object;
      // A null element also fails here, since instanceof is false for null.
      if (oArray.length != 3 ||
          !(oArray[0] instanceof FrmPosizione) ||
          !(oArray[1] instanceof RptPagina) ||
          !(oArray[2] instanceof GestioneQuadroMultiplo)
         ) {
        return false;
      }
      else {
        RptPagina pagina = (RptPagina) oArray[1];
        GestioneQuadroMultiplo gestioneQuadroMultiplo = (
            GestioneQuadroMultiplo)
            oArray[2];

        int numero = gestioneQuadroMultiplo.getNumeroQuadriMultipli();

        String nomePannelliMultipli = getNavigatore().getNome();

        RptTesto testoPrecedente = pagina.getUltimoTesto();
        // The start is the bottom of the text most recently added to the page.
        int yIniziale = testoPrecedente.getY() +
            testoPrecedente.getAltezza();

        if (nomePannelliMultipli != null && nomePannelliMultipli.length() > 0) {
          // With a navigator name "X" and 3 entries this reads "Numero X: 3", placed at x 20, 20
          // below the start.
          String tmp = "Numero " + nomePannelliMultipli + ": " + numero;
          Font font = new Font("dialog",
                               Font.PLAIN,
                               10);
          yIniziale += 20;
          pagina.aggiungiTesto(new RptTesto(tmp,
                                            font,
                                            20,
                                            yIniziale));
        }
        for (int i = 0; i < numero; i++) {
          //SODDISFO L'IF DEL PANNELLO MULTIPLO PER LA STAMPA
          getPannelloMultiplo().stampa(new Object[] {
                                       oArray[0],
                                       pagina,
                                       gestioneQuadroMultiplo,
                                       new Integer(i),
                                       new Integer(yIniziale + 20),
                                       nomePannelliMultipli
                                       });
          // The next entry starts from the top of the last text added. If an entry adds nothing,
          // this is the y of whatever text was last on the page.
          yIniziale = pagina.getUltimoTesto().getY();

        }
        // Also true when there are no entries and only the count line, if any, was printed.
        return true;
      }
    }
  }
}
