/*
 * A concrete PannelloNavigatore that holds its navigator and multi-entry panel in plain fields set
 * by the caller. Both start null, so they must be set before stampa: it always calls
 * getNavigatore().getNome(), and it calls getPannelloMultiplo() once per entry.
 */
package view;

import java.awt.LayoutManager;

import viewWin.Navigatore;

public class PannelloNavigatoreBase extends PannelloNavigatore {
  private Navigatore navigatore = null;
  private PannelloMultiplo pannelloMultiplo = null;

  public PannelloNavigatoreBase() {
    super();
  }

  public PannelloNavigatoreBase(LayoutManager layout) {
    super(layout);
  }

  public PannelloNavigatoreBase(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public PannelloNavigatoreBase(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public Navigatore getNavigatore() {
    return navigatore;
  }

  public PannelloMultiplo getPannelloMultiplo() {
    return pannelloMultiplo;
  }

  public void setNavigatore(Navigatore navigatore) {
    this.navigatore = navigatore;
  }

  public void setPannelloMultiplo(PannelloMultiplo pannelloMultiplo) {
    this.pannelloMultiplo = pannelloMultiplo;
  }
}
