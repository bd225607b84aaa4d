package jaldeTia;

import zaldaNo.AlvirexModel;
import zaldaNo.ListModel;

import controlli.AlvirexControllo;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.event.EventListenerList;
import javax.swing.event.ListDataEvent;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;

import view.AlvirexViewLayout;

import viewReport.RptComponenteStampabile;
import viewReport.RptTesto;

public class AlvirexComboBox
    extends JComboBox implements AlvirexView, AlvirexViewLayout,
    AlvirexViewToolTip, RptComponenteStampabile {

  private java.util.Vector listaAscoltatori = new java.util.Vector();
  private EventListenerList mouseListener = null;
  private EventListenerList focusListener = null;
  private int fieldAllineamentoOrizzontaleComponente = 0;
  private boolean fieldEspansioneOrizzontale = false;
  private String[] multiToolTipText = null;

  /**
   * Costruttore di default.
   *
   * @stereotype constructor
   */
  public AlvirexComboBox() {
    super();
    initialize();
  }

  /**
   * Costruttore.
   *
   * @param arrayList vettore contenente le stringhe da mostrare
   */
  public AlvirexComboBox(Object[] arrayList) {
    // Unlike the other constructors this one never calls initialize, so the Dialog 14 font and the
    // mouse-enter tool-tip listener are not installed for array-built combos.
    super(arrayList);
  }

  /**
   * Costruttore.
   *
   * @param vector vettore contenente le stringhe da mostrare
   * @stereotype constructor
   */
  public AlvirexComboBox(Vector vector) {
    super(vector);
    initialize();
  }

  /**
   * Costruttore.
   *
   * @param aModel modello della comboBox
   * @stereotype constructor
   */
  public AlvirexComboBox(ComboBoxModel aModel) {
    super(aModel);
    initialize();
  }

  /**
   * Classe interna per la grafica della comboBox.
   */
  public class AlvirexComboBoxUI
      extends BasicComboBoxUI {

    protected MouseListener mouseListener = null;

    /**
     * Restituisce il pulsante della combo.
     *
     * @return JButton
     */
    public JButton getArrowButton() {
      return arrowButton;
    }

    /**
     * Restituisce il popup.
     *
     * @return ComboPopup
     */
    public ComboPopup getPopup() {
      return popup;
    }

    /**
     * Installa la grafica, poi i listeners sul pulsante freccia e sull'editor, che solo allora
     * esistono.
     *
     * @param c JComponent
     */
    public void installUI(JComponent c) {
      super.installUI(c);
      installListeners(c);
    }

    /**
     * Installa i listeners.
     *
     * @param c JComponent
     */
    protected void installListeners(JComponent c) {
      // Called by installUI after the basic listeners and components are installed, so c is
      // ignored, comboBox is the target and the arrow button already exists.
      if (comboBox.isEditable()) {
        comboBox.getEditor().getEditorComponent().addFocusListener(
            createFocusListener());
        comboBox.getEditor().getEditorComponent().addMouseListener(
            createMouseListener());
      }
      ( (AlvirexComboBoxUI) comboBox.getUI()).getArrowButton().addFocusListener(
          createFocusListener());
      ( (AlvirexComboBoxUI) comboBox.getUI()).getArrowButton().addMouseListener(
          createMouseListener());
      ( (AlvirexComboBoxUI) comboBox.getUI()).getArrowButton().getAccessibleContext().
          setAccessibleName("Pulsante freccia");
      ( (AlvirexComboBoxUI) comboBox.getUI()).getArrowButton().getAccessibleContext().
          setAccessibleDescription("Pulsante freccia");
    }

    /**
     * Rimuove i listeners.
     */
    protected void uninstallListeners() {
      super.uninstallListeners();
    }

    /**
     * Crea il gestore messe in focus.
     *
     * @return FocusListener
     */
    protected FocusListener createFocusListener() {
      // Wrapping the Swing handler keeps the combo's own focus behaviour, then forwards the event
      // to the listeners kept in the private focus list.
      return new BasicComboBoxUI.FocusHandler() {

        public void focusGained(FocusEvent e) {
          super.focusGained(e);
          fireFocusEvent(e);
        }

        public void focusLost(FocusEvent e) {
          super.focusLost(e);
          fireFocusEvent(e);
        }
      };
    }
  }

  /**
   * Inizializza la grafica e gli ascoltatori.
   *
   */
  private void initialize() {
    setFont(new Font("Dialog", Font.PLAIN, 14));
    addMouseListener(new MouseAdapter() {
      public void mouseEntered(MouseEvent e) {
        // The cast fails when the selected item is not a String; a null selection would also reach
        // stringWidth.
        String tmpString = (String) getSelectedItem();
        FontMetrics fm = getFontMetrics(getFont());
        // The 28 pixels are kept back from the width before comparing, so text counts as
        // overflowing slightly before it reaches the edge.
        if (fm.stringWidth(tmpString) > getSize().width - 28) {
          // With a limit of 60, text shorter than 60 characters stays one tool-tip line, longer
          // text is split in two.
          setMultiToolTipText(tmpString, 60);
        }
        else {
          // The tool-tip is only cleared when a multi-line one was set, so a plain tool-tip set
          // elsewhere survives the mouse entering.
          if (multiToolTipText != null) {
            multiToolTipText = null;
            setToolTipText(null);
          }
        }
      }
    });
  }

  /**
   * Indica che il componente puo' ricevere il focus.
   *
   * @return boolean
   */
  public boolean isFocusTraversable() {
    return true;
  }

  /**
   * Setta il modello dei dati da visualizzare.
   *
   * @param model AlvirexModel struttura dati del modello dei dati
   */
  public void setAlvirexModel(AlvirexModel model) {
    setModel( (ListModel) model);
  }

  /**
   * Setta il modello dei dati da visualizzare.
   *
   * @param model ComboBoxModel struttura dei dati della comboBox
   */
  public void setModel(ComboBoxModel model) {
    // The ListModel's current value is read before super.setModel, because installing the model
    // can change the selection and the value must be restored afterwards.
    String item = null;
    if (model instanceof ListModel) {
      item = ( (ListModel) model).getValue();
    }
    super.setModel(model);
    if (item != null) {
      setSelectedItem(item);
    }
  }

  /**
   * Rimuove un controllo dai controlli dell'oggetto.
   *
   * @param controllo AlvirexControllo
   */
  public void remove(AlvirexControllo controllo) {
    int i = listaAscoltatori.indexOf(controllo);
    if (i != -1) {
      listaAscoltatori.removeElementAt(i);
    }
  }

  /**
   * Rimuove tutti i controlli dall'oggetto.
   *
   */
  public void removeAllListeners() {
    listaAscoltatori.removeAllElements();
  }

  /**
   * Aggiunge un controllo all'oggetto.
   *
   * @param controllo AlvirexControllo
   */
  public void add(AlvirexControllo controllo) {
    listaAscoltatori.addElement(controllo);
  }

  /**
   * Aggiunge un listener.
   *
   * @param listener MouseListener
   */
  public void addMouseListener(MouseListener listener) {
    // Mouse listeners never reach the JComboBox superclass; they are held here and only notified
    // through fireMouseEvent, which runs for events from the arrow button and the editor.
    getMouseListener().add(MouseListener.class, listener);
  }

  /**
   * Aggiunge un listener.
   *
   * @param listener FocusListener
   */
  public void addFocusListener(FocusListener listener) {
    // Listeners whose class is in a javax.swing package go to the real component, so the look and
    // feel keeps working; all others are held aside and called by fireFocusEvent with this combo
    // as source.
    if (listener.getClass().getName().startsWith("javax.swing")) {
      //Solo i listener di Swing vengono registrati su super
      super.addFocusListener(listener);
    }
    else {
      getFocusListener().add(FocusListener.class, listener);
    }
  }

  /**
   * Notifies this component that it now has a parent component.
   *
   */
  public void addNotify() {
    super.addNotify();
    // The UI is replaced on every addNotify so the custom UI is installed once the combo has a
    // parent, whichever constructor was used.
    updateUI();
  }

  /**
   * Aggiorna il colore del testo della comboBox
   * a seconda del parametro fornito
   *
   * @param enable boolean
   */
  private void aggiornaStatoErrore(boolean enable) {
    if (enable) {
      setForeground(Color.red);
    }
    else {
      setForeground(Color.black);
    }
    repaint();
  }

  /**
   * Forza il ridimensionamento del controllo se con il nuovo
   * modello cambia il massimo numero di caratteri
   *
   * @param e ListDataEvent
   */
  public void contentsChanged(ListDataEvent e) {
    // Revalidating makes the layout recompute the preferred size when the items change, since the
    // widest item sets the combo width.
    super.contentsChanged(e);
    this.revalidate();
    this.repaint();
  }

  /**
   * Creates the FocusListener.
   *
   * @return FocusListener
   */
  protected FocusListener createFocusListener() {
    return new FocusListener() {

      public void focusGained(FocusEvent e) {
        fireFocusEvent(e);
      }

      public void focusLost(FocusEvent e) {
        fireFocusEvent(e);
      }
    };
  }

  /**
   * Creates and returns an instance of JToolTip.
   *
   * @return JToolTip
   */
  public JToolTip createToolTip() {
    JToolTip result = new JToolTip();
    result.getAccessibleContext().setAccessibleName("Suggerimento");
    result.getAccessibleContext().setAccessibleDescription("Suggerimento");
    result.setComponent(this);
    return result;
  }

  /**
   * Creates the MouseListener.
   *
   * @return MouseListener
   */
  protected MouseListener createMouseListener() {
    return new MouseListener() {

      public void mouseClicked(MouseEvent e) {
        fireMouseEvent(e);
      }

      public void mouseEntered(MouseEvent e) {
        fireMouseEvent(e);
      }

      public void mouseExited(MouseEvent e) {
        fireMouseEvent(e);
      }

      public void mousePressed(MouseEvent e) {
        fireMouseEvent(e);
      }

      public void mouseReleased(MouseEvent e) {
        fireMouseEvent(e);
      }
    };
  }

  /**
   * Fire focus event to Alvirex view listeners.
   *
   * @param e FocusEvent
   */
  protected void fireFocusEvent(FocusEvent e) {
    Object[] listeners = getFocusListener().getListenerList();
    // EventListenerList stores pairs of class and listener, so the loop steps by two from the last
    // pair and listeners are called in reverse order of registration.
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == FocusListener.class) {
        switch (e.getID()) {
          case FocusEvent.FOCUS_GAINED:
            ( (FocusListener) listeners[i + 1]).focusGained(new
                FocusEvent(this,
                FocusEvent.FOCUS_GAINED));
            break;
          case FocusEvent.FOCUS_LOST:
            ( (FocusListener) listeners[i + 1]).focusLost(new
                FocusEvent(this,
                FocusEvent.FOCUS_LOST));
            break;
        } //switch
      } //if
    } //for
  } //fireFocusEvent()

  /**
   * Fire mouse event to Alvirex view listeners.
   *
   * @param e MouseEvent
   */
  protected void fireMouseEvent(MouseEvent e) {
    Object[] listeners = getMouseListener().getListenerList();
    for (int i = listeners.length - 2; i >= 0; i -= 2) {
      if (listeners[i] == MouseListener.class) {
        switch (e.getID()) {
          case MouseEvent.MOUSE_ENTERED:
            ( (MouseListener) listeners[i + 1]).mouseEntered(new
                MouseEvent(this,
                           e.getID(),
                           e.getWhen(),
                           e.getModifiers(),
                           e.getX(),
                           e.getY(),
                           e.getClickCount(),
                           e.isPopupTrigger()));
            break;
          case MouseEvent.MOUSE_EXITED:
            ( (MouseListener) listeners[i + 1]).mouseExited(new
                MouseEvent(this,
                           e.getID(),
                           e.getWhen(),
                           e.getModifiers(),
                           e.getX(),
                           e.getY(),
                           e.getClickCount(),
                           e.isPopupTrigger()));
            break;
          case MouseEvent.MOUSE_PRESSED:
            ( (MouseListener) listeners[i + 1]).mousePressed(new
                MouseEvent(this,
                           e.getID(),
                           e.getWhen(),
                           e.getModifiers(),
                           e.getX(),
                           e.getY(),
                           e.getClickCount(),
                           e.isPopupTrigger()));
            break;
          case MouseEvent.MOUSE_RELEASED:
            ( (MouseListener) listeners[i + 1]).mouseReleased(new
                MouseEvent(this,
                           e.getID(),
                           e.getWhen(),
                           e.getModifiers(),
                           e.getX(),
                           e.getY(),
                           e.getClickCount(),
                           e.isPopupTrigger()));
            break;
          case MouseEvent.MOUSE_CLICKED:
            ( (MouseListener) listeners[i + 1]).mouseClicked(new
                MouseEvent(this,
                           e.getID(),
                           e.getWhen(),
                           e.getModifiers(),
                           e.getX(),
                           e.getY(),
                           e.getClickCount(),
                           e.isPopupTrigger()));
            break;
        } //switch
      } //if
    } //for
  } //fireMouseEvent()

  /**
   * Nasconde gli indicatori di errore.
   *
   */
  public void hideErrors() {
    aggiornaStatoErrore(false);
  }

  /**
   * Setter per il parametro allineamento orizzontale.
   *
   * @param fieldAllineamentoOrizzontaleComponente int
   */
  public void setAllineamentoOrizzontaleComponente(int
      fieldAllineamentoOrizzontaleComponente) {
    this.fieldAllineamentoOrizzontaleComponente =
        fieldAllineamentoOrizzontaleComponente;
  }

  /**
   * Getter per il parametro allineamento orizzontale.
   *
   * @return int
   */
  public int getAllineamentoOrizzontaleComponente() {
    return fieldAllineamentoOrizzontaleComponente;
  }

  /**
   * Getter parametro espansione orizzontale.
   *
   * @return boolean
   */
  public boolean getEspansioneOrizzontale() {
    return fieldEspansioneOrizzontale;
  }

  /**
   * Setter parametro espansione orizzontale.
   *
   * @param fieldEspansioneOrizzontale boolean
   */
  public void setEspansioneOrizzontale(boolean fieldEspansioneOrizzontale) {
    this.fieldEspansioneOrizzontale = fieldEspansioneOrizzontale;
  }

  /**
   * Imposta un nuovo font da renderizzare nella JComboBox.
   *
   * @param font Font
   */
  public void setFont(Font font) {
    // os.name is read on every call; a missing property would make toLowerCase throw.
    String OSName = System.getProperties().getProperty("os.name");
    if (OSName.toLowerCase().indexOf("os/2") >= 0) {
      // On OS/2 the requested size is reduced by 2 points, so a 14 point request becomes 12.
      super.setFont(new Font(font.getName(), font.getStyle(), font.getSize() - 2));
    }
    else if (OSName.toLowerCase().indexOf("linux") >= 0) {
      // On Linux the family is always replaced by Lucida Sans, keeping only style and size.
      super.setFont(new Font("Lucida Sans", font.getStyle(), font.getSize()));
    }
    else {
      super.setFont(font);
    }
    // setFont also runs from the superclass constructor before the popup and arrow button exist;
    // the UI is rebuilt only once both are present.
    if (this.getUI() instanceof AlvirexComboBoxUI) {
      if ( ( (AlvirexComboBoxUI) this.getUI()).getPopup() != null) {
        if ( ( (AlvirexComboBoxUI) this.getUI()).getArrowButton() != null) {
          //Ricrea la grafica solo se la UI e' gia' installata del tutto
          updateUI();
          this.validate();
        }
      }
    }
  }

  /**
   * Restituisce l'attributo focusListener.
   */
  private EventListenerList getFocusListener() {
    if (focusListener == null) {
      focusListener = new EventListenerList();
    }
    return focusListener;
  }

  /**
   * Restituisce l'attributo mouseListener.
   */
  private EventListenerList getMouseListener() {
    if (mouseListener == null) {
      mouseListener = new EventListenerList();
    }
    return mouseListener;
  }

  /**
   * scrive il testo in rosso.
   *
   */
  public void showErrors() {
    aggiornaStatoErrore(true);
  }

  /**
   * Restituisce i tool-tips multiriga se
   * sono stati impostati.
   *
   * @return String[] tool-tips multiriga
   */
  public String[] getMultiToolTipText() {
    return multiToolTipText;
  }

  /**
   * Setta un tool-tip multiriga.
   *
   * @param text testo del tool-tip
   * @param textLength lunghezza sotto la quale il testo resta su una riga
   */
  public void setMultiToolTipText(String text, int textLength) {
    // A limit of zero or less, or text at least as long as the limit, splits the text; text is
    // dereferenced here, so null fails.
    if (textLength > 0 && text.length() < textLength) {
      setMultiToolTipText(new String[] {
                          text});
    }
    else {
      setMultiToolTipText(getStringArray(text));
    }
  }

  /**
   * Setta i tool-tips multiriga.
   *
   * @param textArray tool-tips multiriga
   */
  public void setMultiToolTipText(String[] textArray) {
    //Setto il tooltip normale per renderlo
    //attivo.
    if (textArray != null && textArray.length > 0) {
      // An empty tool-tip text is set on the superclass because Swing only shows a tool-tip when
      // some text is registered; the override of setToolTipText would drop an empty string.
      super.setToolTipText("");
    }
    multiToolTipText = textArray;
  }

  /**
   * Setta l'indice dell'elemento attualmente
   * selezionato.
   *
   * @param anIndex int indice dell'elemento
   */
  public void setSelectedIndex(int anIndex) {
    //Per preservare il valore attuale della selezione
    if (anIndex != -1) {
      super.setSelectedIndex(anIndex);
    }
  }

  /**
   * Sets the text to display in a tool tip.
   *
   * @param text String
   */
  public void setToolTipText(String text) {
    // An empty string is ignored and leaves the previous tool-tip in place; only null clears it.
    if (text != null && text.length() > 0) {
      super.setToolTipText(text);
    }
    else {
      if (text == null) {
        super.setToolTipText(null);
      }
    }
  }

  /**
   * Suddivide una stringa singola in un array
   * di tool-tips multiriga.
   *
   * @param text testo da suddividere
   * @return String[] tool-tips multiriga
   */
  private String[] getStringArray(String text) {
    // Text with a space is split at the last space at or before the middle, skipping the space;
    // for "aa bb cccc" the middle is 5 and the split is at 2, giving "aa" and "bb cccc".
    if (text.indexOf(" ") > -1) {
      for (int i = text.length() / 2; i > 0; i--) {
        if (text.charAt(i) == ' ') {
          return new String[] {
              text.substring(0, i), text.substring(i + 1, text.length())};
        }
      }
    }
    // Text without spaces, or whose only spaces lie after the middle or at position 0, is cut at
    // half its length, so "abcde" gives "ab" and "cde".
    return new String[] {
        text.substring(0, text.length() / 2),
        text.substring(text.length() / 2, text.length())};
  }

  /**
   * Stampa la combo.
   *
   * @param controllo Object
   * @return boolean
   */
  public boolean stampa(Object controllo) {
    // Only RptTesto targets are printed; any other object makes this return false without changes.
    if (!(controllo instanceof RptTesto)) {
      return false;
    }
    ( (RptTesto) controllo).setTesto( (String) this.getSelectedItem());
    ( (RptTesto) controllo).setFont(new Font("dialog", Font.PLAIN, 12));
    //poniamo manualmente il vertice in alto a sinistra (x,y)
    int x = this.getX();
    ( (RptTesto) controllo).setX(x);
    ( (RptTesto) controllo).setY(this.getY());
    return true;
  }

  public void updateUI() {
    // A fresh inner UI is always installed, replacing any look and feel chosen elsewhere.
    setUI(new AlvirexComboBoxUI());
  }

}
