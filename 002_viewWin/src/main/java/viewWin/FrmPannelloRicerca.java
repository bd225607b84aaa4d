/*
 * Builds a Swing search panel with an etched, titled border around a two-row grid: a read-only
 * explanatory text above a left-aligned row of label, code text field and icon button. Only the
 * no-argument constructor calls initialize, which sets the layout and border and then adds each
 * child. Each child comes from a lazy getter that creates it on first call and stores it in a
 * field. Other code reaches the text field and button through their public getters, for example to
 * read the entered code or attach listeners. Any Throwable raised while building goes to
 * handleException, whose body is empty, so it is discarded.
 */
package viewWin;

import common.IConst;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

public class FrmPannelloRicerca extends JPanel{
	
	
	/** Valore: FrmPannelloRicerca ed Icona: RICERCA **/ 
	private JButton ivjButtonRicerca = null;
	
	/** Layout Manager **/
	private GridLayout ivjFrmPannelloRicercaGridLayout = null;
	
	/** Valore: FrmPannelloRicerca **/ 
	private JTextField ivjTextFieldRicercaCodAttivita = null;
	
	/** pannello: FrmPannelloRicerca **/ 
	private JPanel ivjRicercaPane = null;
	/** Layout Manager **/
	private FlowLayout ivjRicercaPaneFlowLayout = null;
	
	
    /** label: FrmPannelloRicerca **/ 
	private javax.swing.JLabel ivjLabelRicerca = null;
	
	/** Valore: FrmPannelloRicerca **/ 
	private JTextPane ivjJTextPane1 = null;
/**
 * Creates the search panel.
 */
public FrmPannelloRicerca() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public FrmPannelloRicerca(LayoutManager layout) {
	// Does not call initialize, so the panel gets no children, border or size from this class.
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public FrmPannelloRicerca(LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public FrmPannelloRicerca(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

/**
 * Return the ButtonRicerca property value.
 * @return javax.swing.JButton
 */
public JButton getButtonRicerca() {
	// Created once and kept, so the button added to RicercaPane is the same object callers receive
	// when they register listeners.
	if (ivjButtonRicerca == null) {
		try {
			ivjButtonRicerca = new javax.swing.JButton();
			ivjButtonRicerca.setName("ButtonRicerca");
			// Together with the null border, the button's area is sized to the icon alone rather
			// than to default button padding.
			ivjButtonRicerca.setPreferredSize(new java.awt.Dimension(54,27));		
			ivjButtonRicerca.setBorder(null);
			// This string is what listeners get back from ActionEvent.getActionCommand when the
			// button is pressed.
			ivjButtonRicerca.setActionCommand("Ricerca");
			ivjButtonRicerca.setIcon(new ImageIcon(IConst.ICONA_RICERCA));
			// Swing shows this icon in place of the normal one while the pointer is over the
			// button.
			ivjButtonRicerca.setRolloverIcon(new ImageIcon(IConst.ICONA_RICERCA_ROLL));
		} catch (java.lang.Throwable ivjExc) {
		    handleException(ivjExc);
		}
	}
	return ivjButtonRicerca;
}

/**
 * Return the FrmPannelloRicercaGridLayout property value.
 * @return java.awt.GridLayout
 */
private GridLayout getFrmPannelloRicercaGridLayout() {
	// The local variable hides the same-named field, so each call builds a new layout and the
	// field is not assigned here.
	java.awt.GridLayout ivjFrmPannelloRicercaGridLayout = null;
	try {
		/* Create part */
		ivjFrmPannelloRicercaGridLayout = new java.awt.GridLayout(2,1);
		ivjFrmPannelloRicercaGridLayout.setVgap(5);
		ivjFrmPannelloRicercaGridLayout.setHgap(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjFrmPannelloRicercaGridLayout;
}
/**
 * Return the JTextPane1 property value.
 * @return javax.swing.JTextPane
 */
private JTextPane getJTextPane1() {
	if (ivjJTextPane1 == null) {
		try {
			ivjJTextPane1 = new javax.swing.JTextPane();
			ivjJTextPane1.setName("JTextPane1");
			// Non-opaque, so the enclosing panel's background shows behind the text.
			ivjJTextPane1.setOpaque(false);
			ivjJTextPane1.setText("Se non conosci il nuovo codice corrispondente alla tua attività utilizza la seguente ricerca indicando il vecchio codice Atecofin 2004");
			ivjJTextPane1.setEditable(false);
			ivjJTextPane1.setMaximumSize(new java.awt.Dimension(2147483647, 10));
			ivjJTextPane1.setCaretColor(new Color(0,0,0));
			// setCaretPosition throws IllegalArgumentException for a position past the end of the
			// text. The catch would then discard it, and the font, selection and minimum size set
			// below would not be applied.
			ivjJTextPane1.setCaretPosition(134);
			// Style 0 is Font.PLAIN. The label below uses 1, which is Font.BOLD.
			ivjJTextPane1.setFont(new java.awt.Font("Verdana", 0,12));
			ivjJTextPane1.setSelectionEnd(134);
			ivjJTextPane1.setMinimumSize(new java.awt.Dimension(1, 10));
			ivjJTextPane1.setSelectionStart(134);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextPane1;
}

/**
 * INFORMAZIONI: Descrizione etichetta: FrmPannelloRicerca
 * @return javax.swing.JLabel
 */
     
private javax.swing.JLabel getLabelRicerca() {
	
	if (ivjLabelRicerca == null) {
		try {
			ivjLabelRicerca = new javax.swing.JLabel();
			ivjLabelRicerca.setName("LabelRicerca");
			ivjLabelRicerca.setText("Codice attività Atecofin 2004");
			// Minimum and maximum are both 150x15, so layouts that respect these limits keep the
			// label at that size.
			ivjLabelRicerca.setMaximumSize(new java.awt.Dimension(150, 15));
			ivjLabelRicerca.setForeground(new Color(0,0,0));
			ivjLabelRicerca.setFont(new java.awt.Font("Verdana", 1, 12));
			ivjLabelRicerca.setMinimumSize(new java.awt.Dimension(150, 15));
		} catch (java.lang.Throwable ivjExc) {
		    handleException(ivjExc);
		}
	}
	return ivjLabelRicerca;
}



/**
 * Return the RicercaPane property value.
 * @return javax.swing.JPanel
 */
private JPanel getRicercaPane() {
	if (ivjRicercaPane == null) {
		try {
			ivjRicercaPane = new JPanel();
			ivjRicercaPane.setName("RicercaPane");
			// Left-aligned FlowLayout places the label, field and button left to right in the
			// order they are added, 15 pixels apart.
			ivjRicercaPane.setLayout(getRicercaPaneFlowLayout());
			ivjRicercaPane.setMinimumSize(new java.awt.Dimension(359, 75));
			ivjRicercaPane.setOpaque(false);
			
			// By this point the field is already assigned, so the nested getRicercaPane calls
			// return it instead of building the pane again. The component name passed as the
			// constraint is ignored by FlowLayout.
			getRicercaPane().add(getLabelRicerca(), getLabelRicerca().getName());
			getRicercaPane().add(getTextFieldRicercaCodAttivita(), getTextFieldRicercaCodAttivita().getName());
			getRicercaPane().add(getButtonRicerca(), getButtonRicerca().getName());
			
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjRicercaPane;
}

/**
 * Return the RicercaPaneFlowLayout property value.
 * @return java.awt.FlowLayout
 */
private FlowLayout getRicercaPaneFlowLayout() {
	java.awt.FlowLayout ivjRicercaPaneFlowLayout = null;
	try {
		/* Create part */
		ivjRicercaPaneFlowLayout = new java.awt.FlowLayout();
		// Gaps of 15 horizontally and 5 vertically separate the three controls in the row.
		ivjRicercaPaneFlowLayout.setAlignment(FlowLayout.LEFT);
		ivjRicercaPaneFlowLayout.setVgap(5);
		ivjRicercaPaneFlowLayout.setHgap(15);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjRicercaPaneFlowLayout;
}

/**
 * Return a centered layout for the title.
 * @return java.awt.FlowLayout
 */
private FlowLayout getRicercaPaneTitleLayout() {
	// Same settings as getRicercaPaneFlowLayout except centered alignment; a new instance is
	// returned on each call.
	java.awt.FlowLayout ivjRicercaPaneFlowLayout = null;
	try {
		/* Create part */
		ivjRicercaPaneFlowLayout = new java.awt.FlowLayout();
		ivjRicercaPaneFlowLayout.setAlignment(FlowLayout.CENTER);
		ivjRicercaPaneFlowLayout.setVgap(5);
		ivjRicercaPaneFlowLayout.setHgap(15);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return ivjRicercaPaneFlowLayout;
}

/**
 * Return the TextFieldRicercaCodAttivita property value.
 * @return javax.swing.JTextField
 */
     
public javax.swing.JTextField getTextFieldRicercaCodAttivita() {
	
	if (ivjTextFieldRicercaCodAttivita == null) {
		try {
			ivjTextFieldRicercaCodAttivita = new javax.swing.JTextField();
			ivjTextFieldRicercaCodAttivita.setName("TextFieldRicercaCodAttivita");
			// FlowLayout sizes components by their preferred size, so this keeps the field 70
			// pixels wide whatever text it holds.
			ivjTextFieldRicercaCodAttivita.setMinimumSize(new java.awt.Dimension(70, 20));
			ivjTextFieldRicercaCodAttivita.setPreferredSize(new java.awt.Dimension(70, 20));
		} catch (java.lang.Throwable ivjExc) {
		    handleException(ivjExc);
		}
	}
	
	return ivjTextFieldRicercaCodAttivita;
}



/**
 * Called whenever the part throws an exception; exceptions are ignored.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}

/**
 * Initializes the panel.
 */
private void initialize() {
	try {
		final String nomeFramePrincipale = "Ricerca Codice Attivita'" ;
		setName("FrmPannelloRicerca");
		// The size 537x350 is set here and again below; main sizes its frame from this value
		// through getSize.
		setBounds(new java.awt.Rectangle(0,0,537,350));
		// The grid's vertical gap of 5 separates the text pane from the search row.
		setLayout(getFrmPannelloRicercaGridLayout());
		
		//varaibile titled border
		TitledBorder tb;
		//creazione del titled border all'interno del pannello
	
		tb=BorderFactory.createTitledBorder(new EtchedBorder(),nomeFramePrincipale);
		tb.setTitleColor(Color.black);

	    this.setBorder(tb);
	    setSize(537, 350);
		setOpaque(false);
		setMinimumSize(new java.awt.Dimension(363, 79));

		// The order of these two adds decides the grid rows: the explanation goes on top, the
		// search row below it.
		this.add(getJTextPane1(), getJTextPane1().getName());
		this.add(getRicercaPane(), getRicercaPane().getName());
		
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		// Standalone launcher that shows the panel as the content pane of a bare frame.
		javax.swing.JFrame frame = new javax.swing.JFrame();
		FrmPannelloRicerca aFrmPannelloRicerca;
		aFrmPannelloRicerca = new FrmPannelloRicerca();
		frame.setContentPane(aFrmPannelloRicerca);
		frame.setSize(aFrmPannelloRicerca.getSize());
		// Closing the window ends the whole JVM with status 0.
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
			
	} catch (Throwable exception) {
		// The message goes to standard error, but the stack trace goes to standard output.
		System.err.println("Exception occurred in main() of com.sun.java.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}



}
