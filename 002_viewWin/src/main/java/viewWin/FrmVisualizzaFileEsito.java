/*
 * Shows a list of lines in a read-only, scrollable text area, with a title label above it and a
 * colored strip below it. The constructor stores the vector of lines, then initialize() builds the
 * layout. The lazy getters create each child component once and cache it in its field. Each
 * builder catches any Throwable and passes it to handleException, which ignores it, so a failed
 * step leaves that component partly set up instead of stopping construction.
 */
package viewWin;

import java.awt.BorderLayout;
import java.awt.Font;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;

import view.IConstGraphics;

/**
* Questa classe definisce un FrmVisualizzaFileEsito, derivato da JPanel.
*/
public class FrmVisualizzaFileEsito extends JPanel {
	private JLabel ivjJLFine = null;
	private JLabel ivjJLTitolo = null;
	private BorderLayout ivjFrmVisualizzaFileEsitoBorderLayout = null;
	private JScrollPane ivjJScrollPane1 = null;
	private JTextArea ivjJTEsito = null;
	private Vector p_vEsito = null;
/**
 * FrmVisualizzaFileEsito constructor comment.
 */
public FrmVisualizzaFileEsito() {
	super();
	
	initialize();

}
/**
 * FrmVisualizzaFileEsito constructor comment.
 * @param esito java.util.Vector righe da visualizzare
 */
public FrmVisualizzaFileEsito(java.util.Vector esito) {
	super();
	// The vector must be stored before initialize(), because getJTEsito reads it while the panel
	// is being built. With the no-argument constructor it stays null; p_vEsito.size() then throws
	// inside the try, the empty handler swallows the error, and the text area is shown empty.
	p_vEsito = esito;
	
	initialize();
	
}
/**
 * Return the BorderLayout property value.
 * @return java.awt.BorderLayout
 */
private BorderLayout getFrmVisualizzaFileEsitoBorderLayout() {
	// This local shadows the field, so every call builds a new layout and the field itself stays
	// null.
	BorderLayout ivjFrmVisualizzaFileEsitoBorderLayout = null;
	try {
		ivjFrmVisualizzaFileEsitoBorderLayout = new BorderLayout();
		// The 10-pixel vertical gap separates the title, the scroll area and the bottom strip.
		ivjFrmVisualizzaFileEsitoBorderLayout.setVgap(10);
		ivjFrmVisualizzaFileEsitoBorderLayout.setHgap(0);
		;
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjFrmVisualizzaFileEsitoBorderLayout;
}
/**
 * Return the JLFine property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLFine() {
	if (ivjJLFine == null) {
		try {
			ivjJLFine = new javax.swing.JLabel();
			ivjJLFine.setName("JLFine");
			// JLabel is not opaque by default, so without this the dark background color would not
			// be painted.
			ivjJLFine.setOpaque(true);
			ivjJLFine.setBackground(IConstGraphics.AZZURRO_SCURO);
			ivjJLFine.setPreferredSize(new java.awt.Dimension(800, 20));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLFine;
}
/**
 * Return the JLTitolo property value.
 * @return javax.swing.JLabel
 */
private JLabel getJLTitolo() {
	if (ivjJLTitolo == null) {
		try {
			ivjJLTitolo = new javax.swing.JLabel();
			ivjJLTitolo.setName("JLTitolo");
			// The title text is fixed; it does not depend on the vector that is shown.
			ivjJLTitolo.setText("Visualizzazione file Esito.txt");
			ivjJLTitolo.setPreferredSize(new java.awt.Dimension(800, 26));
			ivjJLTitolo.setBackground(IConstGraphics.AZZURRO_SCURO);
			ivjJLTitolo.setHorizontalTextPosition(SwingConstants.CENTER);
			ivjJLTitolo.setHorizontalAlignment(SwingConstants.CENTER);
			ivjJLTitolo.setFont(new java.awt.Font("dialog", Font.PLAIN, 18));
			ivjJLTitolo.setOpaque(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLTitolo;
}
/**
 * Return the JScrollPane1 property value.
 * @return javax.swing.JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
			ivjJScrollPane1.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
			ivjJScrollPane1.setName("JScrollPane1");
			// The field was assigned a few lines above, so these nested getJScrollPane1() calls
			// return that same pane and do not recurse.
			getJScrollPane1().setViewportView(getJTEsito());
			getJScrollPane1().setBorder(javax.swing.BorderFactory.createLoweredBevelBorder());
			// Both scrollbars always show, so the viewport keeps the same size whether the text is
			// short or long.
			getJScrollPane1().setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			getJScrollPane1().setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JTEsito property value.
 * @return javax.swing.JTextArea
 */
private JTextArea getJTEsito() {
	if (ivjJTEsito == null) {
		try {
			ivjJTEsito = new javax.swing.JTextArea();
			ivjJTEsito.getAccessibleContext().setAccessibleName("Area Testo Esito");
			ivjJTEsito.getAccessibleContext().setAccessibleDescription("Esito");
			ivjJTEsito.setName("JTEsito");
			ivjJTEsito.setBounds(0, 0, 15, 19);
			ivjJTEsito.setEditable(false);
			// Each element is turned into text by string concatenation and ends with a newline, so
			// elements "A" and "B" give "A\nB\n".
			for(int i=0;i<p_vEsito.size();i++){
				ivjJTEsito.append(p_vEsito.elementAt(i)+"\n");
			}			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTEsito;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Initializes connections
 */
private void initialize() {
	try {
		setName("FrmVisualizzaFileEsito");
		// The 408x290 size is what main copies into the frame through getSize().
		setBounds(new java.awt.Rectangle(0, 0, 408, 290));
		setLayout(getFrmVisualizzaFileEsitoBorderLayout());
		setSize(408, 290);
		// A non-opaque panel lets the parent's background show through the gaps left by the
		// layout.
		setOpaque(false);
		// These constraint strings match BorderLayout.NORTH, SOUTH and CENTER.
		add(getJLTitolo(), "North");
		add(getJLFine(), "South");
		add(getJScrollPane1(), "Center");
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		JFrame frame = new javax.swing.JFrame();
		// main uses the no-argument constructor, so this test window always shows an empty text
		// area.
		FrmVisualizzaFileEsito aFrmVisualizzaFileEsito = new FrmVisualizzaFileEsito();
		frame.setContentPane(aFrmVisualizzaFileEsito);
		frame.setSize(aFrmVisualizzaFileEsito.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of JPanel");
		exception.printStackTrace(System.out);
	}
}
}
