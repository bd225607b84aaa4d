/*
 * A PannelloPerTabbed panel that only adds a settable reference to a PannelloNavigatore, null
 * until set; each constructor passes its arguments unchanged to the superclass.
 */
package view;

import java.awt.LayoutManager;

public class PannelloBase extends PannelloPerTabbed {
  private PannelloNavigatore pannelloNavigatore = null;

  public PannelloBase() {
    super();
  }

  public PannelloBase(LayoutManager layout) {
    super(layout);
  }

  public PannelloBase(LayoutManager layout, boolean isDoubleBuffered) {
    super(layout, isDoubleBuffered);
  }

  public PannelloBase(boolean isDoubleBuffered) {
    super(isDoubleBuffered);
  }

  public PannelloNavigatore getPannelloNavigatore() {
    return pannelloNavigatore;
  }

  public void setPannelloNavigatore(PannelloNavigatore pannelloNavigatore) {
    this.pannelloNavigatore = pannelloNavigatore;
  }
}
