package view;

import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

/**
 * Shared colours, border and screen size for the view classes.
 */
public interface IConstGraphics {
  Color TABBED_DEFAULT_COLOR = new Color(198, 198, 198);
  Color TABBED_SELECTED_COLOR = new Color(167, 167, 167);

  /**
   * Read once, when the interface is first loaded; later display changes are not reflected.
   */
  int SCREEN_WIDTH = Toolkit.getDefaultToolkit().getScreenSize().width;
  int SCREEN_HEIGHT = Toolkit.getDefaultToolkit().getScreenSize().height;

  //BLU NORMALE  DECISO
  Color AZZURRO_SCURO = new Color(138,179,243);

  //BLU CHIARO INTERMEDIO DECISO
  Color AZZURRO_INTERMEDIO_SCURO = new Color(177,210,255);

  //BLU CHIARO INTERMEDIO DECISO
  Color AZZURRO_INTERMEDIO_CHIARO = new Color(211,225,251);

  //  BLU PIU CHIARO
  Color AZZURRO_CHIARO = new Color(243,248,254);

  //GRIGIO PER TABBED
  Color GRIGIO_FINESTRE = new Color(198,198,198);

  //GRIGIO PER PANNELLO TOOL BAR
  Color GRIGIO_TOOLBAR = new Color(224,224,224);

  /**
   * Built from TABBED_SELECTED_COLOR, so that constant must be declared above this line.
   */
  Border DEFAULT_FLUSH_BORDER = BorderFactory.createLineBorder(TABBED_SELECTED_COLOR);

  public static final Color COLOR_ERROR = java.awt.Color.red;
  public static final Color COLOR_NO_ERROR = java.awt.Color.black;

}
