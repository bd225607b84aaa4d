/*
 * A modal Swing dialog lets the user pick a position from a list and, when that position has a
 * Vector of codes, an activity code from a second combo box. The constructor receives a two-column
 * table: column 0 fills the filter combo through getPosizioni, and column 1 holds either a Vector
 * of codes or some other value. Each component is created lazily by its getter, and initialize
 * installs the content pane that assembles them. Changing the filter selection rebuilds the code
 * combo, OK records the choices and closes only when the controller allows it, and Annulla or the
 * window close box records a cancel. Callers read getTastoPremuto, getPosizione and
 * getCodiceAttivita once the modal dialog is dismissed.
 */
package viewWin;

import zaldaNo.ComboBoxModel;

import common.IConst;
import common.Messaggio;

import controller.ListeCtrl;

import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import view.IConstGraphics;

public class FrmListeDialog extends JDialog {
	/**
	 * Each of the three inner listeners only forwards its event to the matching private handler of
	 * the enclosing dialog.
	 */
	private class ControllerComboFiltro implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			comboFiltroActionPerformed(e);
		};
	}
	
	private class ControllerOkButton implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			okButtonActionPerformed(e);
		};
	}
	
	private class ControllerAnnullaButton implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			annullaButtonActionPerformed(e);
		};
	}
	
	private JButton ivjAnnullaJButton=null;
	private JLabel ivjJLabel1=null;
	private JLabel ivjJLabel11=null;
	private javax.swing.JButton ivjOkJButton=null;
	private javax.swing.JComboBox ivjCodAttJComboBox=null;
	private javax.swing.JComboBox ivjFiltroJComboBox=null;
	private int tastoPremuto;
	/**
	 * Cache of column 0 of listaScelta, built once by getPosizioni in row order, so a filter combo
	 * index equals a row index.
	 */
	private Vector posizioni=null;
	private String posizione=null;
	private String codiceAttivita=null;
	public static final int TASTO_OK=0;
	public static final int TASTO_ANNULLA=1;
	/**
	 * Each row is [label shown in the filter combo, Vector of activity codes or any non-Vector
	 * value meaning no codes].
	 */
	private Object[][] listaScelta=null;
	/**
	 * Only stored and returned through setCodiciAttivita and getCodiciAttivita; the dialog's own
	 * logic never reads it.
	 */
	private Vector codiciAttivita=null;
	private ListeCtrl controller=null;
	private javax.swing.JPanel ivjListeJDContentPane=null;
	/**
	 * Leaves controller and listaScelta null; main uses this form.
	 */
	public FrmListeDialog() {
		super();
		initialize();
	}
	
	/**
	 * Both arguments are checked before initialize, because initialize builds the filter model
	 * from listaScelta and the OK handler calls the controller. The dialog is modal.
	 */
	public FrmListeDialog(java.awt.Frame parent, String title, ListeCtrl ctrl,Object[][] listaScelta) {
		super(parent, title, true);
		if(ctrl==null) throw new IllegalArgumentException("Il controller non puo' essere null!");
		if(listaScelta==null) throw new IllegalArgumentException("La lista non puo' essere null!");
		controller=ctrl;
		this.listaScelta=listaScelta;
		initialize();
	}
	
	/**
	 * Also reached from the window close box with a null event, so closing the window counts as a
	 * cancel.
	 */
	private void annullaButtonActionPerformed(java.awt.event.ActionEvent e) {
		tastoPremuto=TASTO_ANNULLA;
		dispose();
	}
	
	/**
	 * The selected index reads the same row of listaScelta, e.g. index 2 reads listaScelta[2][1].
	 * If that is a Vector such as ["A01","B02"], the code combo and its label are enabled with
	 * those items. Otherwise the combo gets a one-item empty model and is disabled together with
	 * its label.
	 */
	private void comboFiltroActionPerformed(java.awt.event.ActionEvent e) {
		Object vettore=listaScelta[getFiltroJComboBox().getSelectedIndex()][1];
		if(vettore!=null && vettore instanceof Vector) {
			getCodAttJComboBox().setEnabled(true);
			getCodAttJComboBox().setModel(new ComboBoxModel("","",35,(Vector)vettore));
			getJLabel11().setEnabled(true);
			getJLabel11().repaint();
		} else {
			// A single empty string keeps the disabled combo showing a blank entry instead of
			// stale codes.
			Vector vettVuoto=new Vector();
			vettVuoto.addElement("");
			getCodAttJComboBox().setModel(new ComboBoxModel("","",35,vettVuoto));
			getCodAttJComboBox().setEnabled(false);
			getCodAttJComboBox().repaint();
			getJLabel11().setEnabled(false);
			getJLabel11().repaint();
		}
	};
	
	/**
	 * Like the other getters, builds the component on first call and returns the same instance
	 * afterwards. A Throwable during setup goes to handleException, which only prints a banner, so
	 * the returned component may be partly configured.
	 */
	private javax.swing.JButton getAnnullaJButton() {
		if (ivjAnnullaJButton==null) {
			try {
				ivjAnnullaJButton=new javax.swing.JButton();
				ivjAnnullaJButton.setName("AnnullaJButton");
				ivjAnnullaJButton.getAccessibleContext().setAccessibleName("Annulla");
				ivjAnnullaJButton.getAccessibleContext().setAccessibleDescription("Annulla");
				ivjAnnullaJButton.setLocation(new java.awt.Point(240,94));
				ivjAnnullaJButton.setText("");
				ivjAnnullaJButton.setBackground(new java.awt.Color(204,204,204));
				ivjAnnullaJButton.setMaximumSize(new java.awt.Dimension(77,25));
				ivjAnnullaJButton.setActionCommand("Annulla");
				ivjAnnullaJButton.setBounds(new java.awt.Rectangle(240,94,90,30));
				// This call replaces the bounds set just above, so the button ends up at 360,120
				// with size 75x35.
				ivjAnnullaJButton.setBounds(360, 120, 75, 35);
				ivjAnnullaJButton.setMinimumSize(new java.awt.Dimension(77,25));
				ivjAnnullaJButton.setIcon(new javax.swing.ImageIcon(IConst.ICONA_ANNULLARE));
				ivjAnnullaJButton.setRolloverIcon(new javax.swing.ImageIcon(IConst.ICONA_ANNULLARE_ROLL));
				ivjAnnullaJButton.setBorder(null);
				ivjAnnullaJButton.setOpaque(false);
				ivjAnnullaJButton.addActionListener(this.new ControllerAnnullaButton());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAnnullaJButton;
	}
	
	private javax.swing.JComboBox getCodAttJComboBox() {
		if (ivjCodAttJComboBox==null) {
			try {
				ivjCodAttJComboBox=new javax.swing.JComboBox();
				ivjCodAttJComboBox.getAccessibleContext().setAccessibleName("Codici attivita");
				ivjCodAttJComboBox.getAccessibleContext().setAccessibleDescription("Codici attivita");
				ivjCodAttJComboBox.setName("CodAttJComboBox");
				ivjCodAttJComboBox.setLocation(new java.awt.Point(240,36));
				ivjCodAttJComboBox.setBackground(new java.awt.Color(255,255,255));
				ivjCodAttJComboBox.setMaximumRowCount(4);
				ivjCodAttJComboBox.setActionCommand("codAttComboBoxChanged");
				// Starts disabled; only comboFiltroActionPerformed enables it, when the chosen row
				// carries a Vector.
				ivjCodAttJComboBox.setEnabled(false);
				ivjCodAttJComboBox.setBounds(320, 36, 120, 23);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCodAttJComboBox;
	}
	
	public String getCodiceAttivita() {
		return codiceAttivita;
	}
	
	public Vector getCodiciAttivita() {
		return codiciAttivita;
	}
	
	private javax.swing.JComboBox getFiltroJComboBox() {
		if (ivjFiltroJComboBox==null) {
			try {
				ivjFiltroJComboBox=new javax.swing.JComboBox();
				ivjFiltroJComboBox.setName("FiltroJComboBox");
				ivjFiltroJComboBox.getAccessibleContext().setAccessibleName("Filtro");
				ivjFiltroJComboBox.getAccessibleContext().setAccessibleDescription("Filtro");
				ivjFiltroJComboBox.setLocation(new java.awt.Point(7,36));
				ivjFiltroJComboBox.setBackground(new java.awt.Color(255,255,255));
				ivjFiltroJComboBox.setMaximumRowCount(4);
				ivjFiltroJComboBox.setBounds(7, 36, 290, 23);
				ivjFiltroJComboBox.addActionListener(this.new ControllerComboFiltro());
				// The model is built from getPosizioni, so item order matches the rows of
				// listaScelta that comboFiltroActionPerformed indexes.
				ivjFiltroJComboBox.setModel(new ComboBoxModel("","",35,getPosizioni()));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFiltroJComboBox;
	}
	
	private JLabel getJLabel1() {
		if (ivjJLabel1==null) {
			try {
				ivjJLabel1=new JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setLocation(new java.awt.Point(24,9));
				ivjJLabel1.setText("Visualizza posizioni");
				ivjJLabel1.setBackground(java.awt.SystemColor.activeCaptionBorder);
				ivjJLabel1.setMaximumSize(new java.awt.Dimension(116,15));
				ivjJLabel1.setForeground(java.awt.SystemColor.windowBorder);
				ivjJLabel1.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjJLabel1.setBounds(new java.awt.Rectangle(24,9,186,20));
				ivjJLabel1.setBounds(7, 9, 290, 20);
				ivjJLabel1.setMinimumSize(new java.awt.Dimension(116,15));
				ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}
	
	private JLabel getJLabel11() {
		if (ivjJLabel11==null) {
			try {
				ivjJLabel11=new JLabel();
				ivjJLabel11.setName("JLabel11");
				ivjJLabel11.setHorizontalTextPosition(javax.swing.SwingConstants.LEFT);
				ivjJLabel11.setBounds(new java.awt.Rectangle(240,9,186,20));
				// Overrides the rectangle set on the line before; the setLocation below repeats
				// the same origin.
				ivjJLabel11.setBounds(320, 9, 120, 20);
				ivjJLabel11.setMinimumSize(new java.awt.Dimension(84,15));
				ivjJLabel11.setLocation(new java.awt.Point(320,9));
				ivjJLabel11.setText("Codice Attivita'");
				ivjJLabel11.setBackground(java.awt.SystemColor.activeCaptionBorder);
				ivjJLabel11.setMaximumSize(new java.awt.Dimension(84,15));
				ivjJLabel11.setForeground(java.awt.SystemColor.windowBorder);
				ivjJLabel11.setEnabled(false);
				ivjJLabel11.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
				ivjJLabel11.setEnabled(false);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel11;
	}
	
	/**
	 * Uses a null layout, so every child is placed only by its own setBounds call.
	 */
	private JPanel getListeJDContentPane() {
		if (ivjListeJDContentPane==null) {
			try {
				ivjListeJDContentPane=new JPanel();
				ivjListeJDContentPane.getAccessibleContext().setAccessibleName("Pannello Contenuto");
				ivjListeJDContentPane.getAccessibleContext().setAccessibleDescription("Pannello contenuto");
				ivjListeJDContentPane.setName("ListeJDContentPane");
				ivjListeJDContentPane.setLayout(null);
				ivjListeJDContentPane.setBackground(new java.awt.Color(204,204,204));
				ivjListeJDContentPane.setMinimumSize(new java.awt.Dimension(0,0));
				// The recursive getter call returns the panel already stored in the field, so this
				// only replaces the grey set above with the shared window colour.
				getListeJDContentPane().setBackground(IConstGraphics.GRIGIO_FINESTRE);
				//panello bordo
				JPanel bordoPan=new JPanel();
				bordoPan.getAccessibleContext().setAccessibleName("Pannello Bordo");
				bordoPan.getAccessibleContext().setAccessibleDescription("Pannello bordo");
				bordoPan.setBorder(BorderFactory.createEtchedBorder());
				// A transparent panel with an etched border framing the combo area; it has no
				// children.
				bordoPan.setBounds(1, 1, 445, 100);
				bordoPan.setOpaque(false);
				getListeJDContentPane().add(bordoPan);
				// Components are added with their names as constraints; under a null layout these
				// constraints do not affect placement.
				getListeJDContentPane().add(getCodAttJComboBox(), getCodAttJComboBox().getName());
				getListeJDContentPane().add(getOkJButton(), getOkJButton().getName());
				getListeJDContentPane().add(getAnnullaJButton(), getAnnullaJButton().getName());
				getListeJDContentPane().add(getJLabel1(), getJLabel1().getName());
				getJLabel1().setLabelFor(getListeJDContentPane());
				getListeJDContentPane().add(getJLabel11(), getJLabel11().getName());
				getJLabel11().setLabelFor(getListeJDContentPane());
				getListeJDContentPane().add(getFiltroJComboBox(), getFiltroJComboBox().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjListeJDContentPane;
	}
	
	private javax.swing.JButton getOkJButton() {
		if (ivjOkJButton==null) {
			try {
				ivjOkJButton=new javax.swing.JButton();
				ivjOkJButton.setName("OkJButton");
				ivjOkJButton.getAccessibleContext().setAccessibleName("OK");
				ivjOkJButton.getAccessibleContext().setAccessibleDescription("OK");
				ivjOkJButton.setLocation(new java.awt.Point(120,94));
				ivjOkJButton.setText("");
				ivjOkJButton.setBackground(new java.awt.Color(204,204,204));
				ivjOkJButton.setMaximumSize(new java.awt.Dimension(51,25));
				ivjOkJButton.setActionCommand("OK");
				ivjOkJButton.setBounds(new java.awt.Rectangle(120,94,90,30));
				ivjOkJButton.setBounds(280, 120, 75, 35);
				ivjOkJButton.setMinimumSize(new java.awt.Dimension(51,25));
				ivjOkJButton.setIcon(new javax.swing.ImageIcon(IConst.ICONA_OK));
				ivjOkJButton.setRolloverIcon(new javax.swing.ImageIcon(IConst.ICONA_OK_ROLL));
				ivjOkJButton.setBorder(null);
				ivjOkJButton.setFocusPainted(false);
				ivjOkJButton.addActionListener(this.new ControllerOkButton());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjOkJButton;
	}
	
	public String getPosizione() {
		return posizione;
	}
	
	/**
	 * Built on first call from column 0 of listaScelta in row order and cached; later changes to
	 * listaScelta are not reflected. The returned Vector is the cached instance itself.
	 */
	public Vector getPosizioni() {
		if(posizioni==null) {
			posizioni=new Vector();
			for(int i=0;i<listaScelta.length;i++) {
				posizioni.addElement(listaScelta[i][0]);
			}
		}
		return posizioni;
	}
	
	public int getTastoPremuto() {
		return tastoPremuto;
	}
	
	/**
	 * The exception itself is discarded; only a fixed banner reaches standard output.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
	}
	
	/**
	 * Installs the content pane, which triggers creation of every component.
	 */
	private void initialize() {
		try {
			setName("ListeJD");
			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			setResizable(false);
			setModal(true);
			// setSize on the next line replaces this size, leaving the dialog 455x200.
			setBounds(new java.awt.Rectangle(0,0,450,160));
			setSize(455, 200);
			setTitle("Visualizzazione");
			setContentPane(getListeJDContentPane());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Registered after the content pane so the close box routes through the cancel handler and
		// sets TASTO_ANNULLA.
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				annullaButtonActionPerformed(null);
			}
		});
	}
	
	/**
	 * Shows a dialog built with the no-argument constructor; closing its window ends the JVM.
	 */
	public static void main(String[] args) {
		try {
			FrmListeDialog aFrmListeDialog;
			aFrmListeDialog=new FrmListeDialog();
			aFrmListeDialog.setModal(true);
			aFrmListeDialog.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aFrmListeDialog.setVisible(true);
		} catch (Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di JDialog");
			exception.printStackTrace(System.out);
		};
	}
	
	/**
	 * Records OK and the selected position, casting combo items to String. The activity code is
	 * taken only while the code combo is enabled; otherwise it becomes null.
	 */
	private void okButtonActionPerformed(java.awt.event.ActionEvent e) {
		tastoPremuto=TASTO_OK;
		posizione=(String)getFiltroJComboBox().getSelectedItem();
		if(getCodAttJComboBox().isEnabled()) {
			codiceAttivita=(String)getCodAttJComboBox().getSelectedItem();
		}
		else {
			codiceAttivita=null;
		}
		// Closes only when the controller reports something to show. Otherwise an information
		// message is shown and the dialog stays open, with TASTO_OK and the selections already
		// stored.
		if(controller.isVisualizzabile()) dispose();
		else {
			Messaggio msg=new Messaggio();
			Vector campi=new Vector();
			// The message fields are a type marker followed by the text that lanciaMessaggio
			// receives.
			campi.addElement("I");
			campi.addElement("Non ci sono documenti da visualizzare!");
			msg.lanciaMessaggio(this,campi);
		}
	}
	
	/**
	 * Stores the given reference as is; the dialog neither copies nor checks it.
	 */
	public void setCodiciAttivita(Vector vettore) {
		codiciAttivita=vettore;
	}
}
