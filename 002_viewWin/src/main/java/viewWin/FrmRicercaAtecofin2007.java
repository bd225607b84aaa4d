/*
 * Builds a Swing panel that looks up an entered activity code in GRCFILE2007_FILE, lists the
 * matching rows in a read-only text area, and offers the corresponding FILE_GRC entries as radio
 * buttons. Each constructor runs initData first. Only when at least one row matches does it build
 * the component tree through the lazy getters and attach the Conferma/Annulla listeners; otherwise
 * it shows a message and leaves validCode false. The study code of the selected radio button
 * drives isCodiceNonValido, which decides whether Conferma writes the chosen code into the owning
 * FrmPannelloCodiciAttivita or only shows a warning. Both buttons close the panel by removing it
 * from its owner and making the owner's second child visible again.
 */
package viewWin;

import common.IConst;
import common.MetodiUtili;

import controller.MainCtrl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.EtchedBorder;

import modelEntity.CalcoloSet;

import view.IConstGraphics;

public class FrmRicercaAtecofin2007 extends JPanel {
	private JPanel ivjjp_CodAtt = null;

	private JPanel ivjjp_Corrispondenza = null;

	private JPanel ivjjp_Principale = null;

	private JPanel ivjjp_Pulsanti = null;

	private JTextArea ivjjtf_CodAtt = null;

	private JPanel ivjFrmRicercaAtecofin93ContentPane1 = null;

	private BorderLayout ivjjp_CodAttBorderLayout = null;

	private BorderLayout ivjjp_CorrispondenzaBorderLayout = null;

	private FlowLayout ivjjp_DettagliFlowLayout = null;

	private BorderLayout ivjjp_PrincipaleBorderLayout = null;

	private JPanel ivjjp_Radio = null;

	private JButton ivjjb_Annulla = null;

	private JButton ivjjb_Conferma = null;

	private FlowLayout ivjjp_PulsantiFlowLayout = null;

	private ActionListener confermaActionListener = null;

	private ActionListener annullaActionListener = null; 

	private boolean isConfermaClicked = false;

	/**
	 * Starts true and turns false only when the constructor found no matching rows; in that case
	 * no child components or listeners were created, so callers should check isValidCode before
	 * showing the panel.
	 */
	private boolean validCode = true;
	/**
	 * True while the selected radio button's study code is "NULL", compared ignoring case; it is
	 * set from the preselected first entry in getjp_RadioButton and then updated by each button's
	 * listener.
	 */
	private boolean isCodiceNonValido = false;

	/**
	 * The searched activity code and an optional study filter; with p_sCodiceStudio null, every
	 * row for the code is kept.
	 */
	private String p_sCodAtt93 = null;
	private String p_sCodiceStudio = null;
	
	/**
	 * p_vStudi93 holds String display lines, one per matching GRC 2007 row; p_vStudi04 holds
	 * String[] pairs {label, study code} built by ricercaGrcFile.
	 */
	private Vector p_vStudi93 = null;
	private Vector p_vStudi04 = null;
	/**
	 * i_jpOwner is the container this panel is added to and removed from; p_jpOwner is the
	 * component it supplies, which receives the chosen code when it is a
	 * FrmPannelloCodiciAttivita.
	 */
	private PannelloSceltaPosizione i_jpOwner;
	/**
	 * Final and created eagerly, so getjp_RadioButton fills this same panel and both selection
	 * getters read its children; every child is a JRadioButton, which the casts there rely on.
	 */
	private final JPanel ivjjp_RadioButton = new JPanel();
	private JComponent p_jpOwner = null;
	private ButtonGroup ivjbg_Radio = null;

	private class annullaActionListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			annullaActionPerformed(evt);
		}
	}

	private class confermaActionListener implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			confermaActionPerformed(evt);
		}
	}

	/**
	 * Costruttore.
	 */
	public FrmRicercaAtecofin2007(PannelloSceltaPosizione i_jpOwner, String p_sCodAtt93) {
		super();
		this.i_jpOwner = i_jpOwner;
		this.p_jpOwner = i_jpOwner.getComponentSelezione();
		this.p_sCodAtt93 = p_sCodAtt93;
		initData();
		// initData must run before initialize, because the component getters read p_vStudi93 and
		// p_vStudi04.
		if (p_vStudi93.size()==0) {
			initErrorDialog();
			validCode = false;
		} else {
			initialize();
			installListeners();
			this.setVisible(true);
		}
	}

	/**
	 * Costruttore.
	 */
	public FrmRicercaAtecofin2007(PannelloSceltaPosizione i_jpOwner, String p_sCodAtt93, String p_sCodiceStudio) {
		super();
		this.i_jpOwner = i_jpOwner;
		this.p_jpOwner = i_jpOwner.getComponentSelezione();
		this.p_sCodAtt93 = p_sCodAtt93;
		// Unlike the other constructor, the study filter is set before initData, so
		// ricercaGrcFile2003 keeps only rows whose third field equals it.
		this.p_sCodiceStudio = p_sCodiceStudio;
		initData();
		if (p_vStudi93.size()==0) {
			initErrorDialog();
			validCode = false;
		} else {
			initialize();
			installListeners();
			this.setVisible(true);
		}
	}
	
	 public boolean isValidCode() {
          return validCode;
    }

	/**
	 * Azioni alla pressione di "ANNULLA".
	 */
	private void annullaActionPerformed(ActionEvent e) {
		// Clears the owner's search field so the cancelled code is not left there.
		if (p_jpOwner instanceof FrmPannelloCodiciAttivita){
			((FrmPannelloCodiciAttivita)p_jpOwner).getRicercaPane().getTextFieldRicercaCodAttivita().setText("");
		}
		setVisible(false);
		// Removes every instance of this class from the owner, then shows the component at index
		// 1; this requires the owner to still have at least two children after removal.
		for(int iCtr=0;iCtr<i_jpOwner.getComponentCount(); iCtr++){
			if (i_jpOwner.getComponent(iCtr) instanceof FrmRicercaAtecofin2007){
				i_jpOwner.remove(iCtr);
			}
		}
		i_jpOwner.getComponent(1).setVisible(true);
	}

	/**
	 * Azioni alla pressione di "CONFERMA".
	 */
	private void confermaActionPerformed(ActionEvent e) {
		// Set even when the warning below is shown and the panel stays open.
		isConfermaClicked = true;
		// The flag is set for the pre-selected first button and then updated by the radio
		// buttons' action listeners. It reflects the currently selected button.
		if (isCodiceNonValido) {
			// With a "NULL" study code, only the message is shown and the panel stays open, so the
			// user can pick another entry or cancel.
			JOptionPane.showMessageDialog(MainCtrl.getFinestra(),"Per il codice attivita' inserito non sono piu' applicabili gli studi di settore","Attenzione!!",JOptionPane.INFORMATION_MESSAGE);
		} else {
			if (p_jpOwner instanceof FrmPannelloCodiciAttivita){
				((FrmPannelloCodiciAttivita)p_jpOwner).getRicercaPane().getTextFieldRicercaCodAttivita().setText("");
				((FrmPannelloCodiciAttivita)p_jpOwner).setValueComboCodiceAttivita(getCodiceSelezionato());
			}
			setVisible(false);
			for(int iCtr=0;iCtr<i_jpOwner.getComponentCount(); iCtr++){
				if (i_jpOwner.getComponent(iCtr) instanceof FrmRicercaAtecofin2007){
					i_jpOwner.remove(iCtr);
				}
			}
			i_jpOwner.getComponent(1).setVisible(true);
		}
	}

	protected ActionListener createAnnullaActionListener() {
		return new annullaActionListener();
	}

	protected ActionListener createConfermaActionListener() {
		return new confermaActionListener();
	}

	/**
	 * Returns the name of the first selected button. It returns null when nothing is selected, or
	 * when the selected label had no "-", since the name is only set in that case. Example: label
	 * "12345 - 67890" gives "12345".
	 */
	public String getCodiceSelezionato () {
		String sCodice = null;
        for(int i=0; i<ivjjp_RadioButton.getComponentCount(); i++) {
            JRadioButton temp = (JRadioButton) ivjjp_RadioButton.getComponent(i);
            if(temp.isSelected()) {           
            	sCodice = temp.getName();
            	return sCodice;
            }
       }
        return sCodice;
	}

	/**
	 * Returns the selected label's text after its first "-", leading space kept: "12345 - 67890"
	 * gives " 67890". A label without "-" yields the whole text, because indexOf gives -1 and -1+1
	 * is 0. Returns null if nothing is selected.
	 */
	public String getDescrizioneCodiceSelezionato () {
	        for(int i=0; i<ivjjp_RadioButton.getComponentCount(); i++) {
	            JRadioButton temp = (JRadioButton) ivjjp_RadioButton.getComponent(i);
	            if(temp.isSelected()) {           
	            	String s = temp.getText();
	            	String out = s.substring(s.indexOf("-")+1,s.length());
	            	return out;
	            }
	        }
	        return null;
	}

	/**
	 * Lazily builds a null-layout pane with zero bounds that holds jp_Principale; because a Swing
	 * component has only one parent, adding it here moves it out of this panel if initialize
	 * already added it.
	 */
	public JPanel getFrmRicercaAtecofin93ContentPane1() {
		if (ivjFrmRicercaAtecofin93ContentPane1 == null) {
			try {
				ivjFrmRicercaAtecofin93ContentPane1 = new JPanel();
				ivjFrmRicercaAtecofin93ContentPane1.setName("FrmRicercaAtecofin93ContentPane1");
				ivjFrmRicercaAtecofin93ContentPane1.setLayout(null);
				ivjFrmRicercaAtecofin93ContentPane1.setBounds(0, 0, 0, 0);
				ivjFrmRicercaAtecofin93ContentPane1.setMinimumSize(new java.awt.Dimension(0, 0));
				ivjFrmRicercaAtecofin93ContentPane1.add(getjp_Principale(), getjp_Principale().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjFrmRicercaAtecofin93ContentPane1;
	}

	private JButton getjb_Annulla() {
		if (ivjjb_Annulla == null) {
			try {
				ivjjb_Annulla = new JButton();
				ivjjb_Annulla.setName("jb_Annulla");
				ivjjb_Annulla.setPreferredSize(new java.awt.Dimension(75, 35));
				ivjjb_Annulla.setBorder(null);
				// The buttons show only icons, with borders removed; the rollover icon replaces
				// the normal one while the mouse is over the button.
				ivjjb_Annulla.setIcon(new ImageIcon(IConst.ICONA_ANNULLARE));
				ivjjb_Annulla.setRolloverIcon(new ImageIcon(IConst.ICONA_ANNULLARE_ROLL));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjb_Annulla;
	}

	private JButton getjb_Conferma() {
		if (ivjjb_Conferma == null) {
			try {
				ivjjb_Conferma = new JButton();
				ivjjb_Conferma.setName("jb_Conferma");
				ivjjb_Conferma.setPreferredSize(new java.awt.Dimension(87, 35));
				ivjjb_Conferma.setBorder(null);
				ivjjb_Conferma.setIcon(new ImageIcon(IConst.ICONA_CONFERMA));
				ivjjb_Conferma.setRolloverIcon(new ImageIcon(IConst.ICONA_CONFERMA_ROLL));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjb_Conferma;
	}

	private JPanel getjp_CodAtt() {
		if (ivjjp_CodAtt == null) {
			try {
				ivjjp_CodAtt = new JPanel();
				ivjjp_CodAtt.setName("jp_CodAtt");
				ivjjp_CodAtt.setLayout(getjp_CodAttBorderLayout());
				// The text area sits in a scroll pane; its 1000-pixel preferred width is what
				// makes the horizontal bar appear when the pane is narrower.
				ivjjp_CodAtt.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),"Codice Attivit\u00e0 Atecofin 2004 in vigore fino al 31/12/2007"));
				JScrollPane jsp = new JScrollPane(getjtf_CodAtt());
				jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				ivjjp_CodAtt.add(jsp, "Center");
				ivjjp_CodAtt.setOpaque(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjp_CodAtt;
	}

	/**
	 * Each layout getter returns a new instance per call, so none is shared between containers;
	 * initialize also uses this one for the panel itself.
	 */
	private BorderLayout getjp_CodAttBorderLayout() {
		BorderLayout ivjLocalBorderLayout = null;
		try {
			/* Create part */
			ivjLocalBorderLayout = new BorderLayout();
			ivjLocalBorderLayout.setVgap(0);
			ivjLocalBorderLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjLocalBorderLayout;
	}

	private JPanel getjp_Corrispondenza() {
		if (ivjjp_Corrispondenza == null) {
			try {
				ivjjp_Corrispondenza = new JPanel();
				ivjjp_Corrispondenza.setName("jp_Corrispondenza");
				ivjjp_Corrispondenza.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),"Corrispondenza Codice Attivit\u00e0 Ateco 2007"));
				ivjjp_Corrispondenza.setLayout(getjp_CorrispondenzaBorderLayout());
				ivjjp_Corrispondenza.add(getjp_Radio(), "Center");
				ivjjp_Corrispondenza.setOpaque(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjp_Corrispondenza;
	}

	private BorderLayout getjp_CorrispondenzaBorderLayout() {
		BorderLayout ivjLocalBorderLayout = null;
		try {
			/* Create part */
			ivjLocalBorderLayout = new BorderLayout();
			ivjLocalBorderLayout.setVgap(0);
			ivjLocalBorderLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjLocalBorderLayout;
	}

	private FlowLayout getjp_DettagliFlowLayout() {
		FlowLayout ivjLocalFlowLayout = null;
		try {
			/* Create part */
			ivjLocalFlowLayout = new FlowLayout();
			ivjLocalFlowLayout.setAlignment(FlowLayout.LEFT);
			ivjLocalFlowLayout.setVgap(5);
			ivjLocalFlowLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjLocalFlowLayout;
	}

	public JPanel getjp_Principale() {
		if (ivjjp_Principale == null) {
			try {
				ivjjp_Principale = new JPanel();
				ivjjp_Principale.setName("jp_Principale");
				ivjjp_Principale.setLayout(getjp_PrincipaleBorderLayout());
				ivjjp_Principale.setSize(530, 324);
				ivjjp_Principale.setOpaque(false);
				// The nested getjp_Principale() calls return the field just assigned, because it
				// is no longer null, so they do not rebuild the panel.
				getjp_Principale().add(getjp_CodAtt(), "North");
				getjp_Principale().add(getjp_Pulsanti(), "South");
				getjp_Principale().add(getjp_Corrispondenza(), "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjp_Principale;
	}

	private BorderLayout getjp_PrincipaleBorderLayout() {
		BorderLayout ivjLocalBorderLayout = null;
		try {
			/* Create part */
			ivjLocalBorderLayout = new BorderLayout();
			// The 15-pixel vertical gap separates the code text, the radio list and the button
			// row.
			ivjLocalBorderLayout.setVgap(15);
			ivjLocalBorderLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjLocalBorderLayout;
	}

	private JPanel getjp_Pulsanti() {
		if (ivjjp_Pulsanti == null) {
			try {
				ivjjp_Pulsanti = new JPanel();
				ivjjp_Pulsanti.setName("jp_Pulsanti");
				ivjjp_Pulsanti.setLayout(getjp_PulsantiFlowLayout());
				ivjjp_Pulsanti.setMinimumSize(new java.awt.Dimension(0, 0));
				ivjjp_Pulsanti.setOpaque(false);
				getjp_Pulsanti().add(getjb_Conferma(), getjb_Conferma().getName());
				getjp_Pulsanti().add(getjb_Annulla(), getjb_Annulla().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjp_Pulsanti;
	}

	private FlowLayout getjp_PulsantiFlowLayout() {
		FlowLayout ivjLocalFlowLayout = null;
		try {
			/* Create part */
			ivjLocalFlowLayout = new FlowLayout();
			// Right alignment places Conferma and then Annulla at the right edge of the button
			// row.
			ivjLocalFlowLayout.setAlignment(FlowLayout.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjLocalFlowLayout;
	}

	private JPanel getjp_Radio() {
		if (ivjjp_Radio == null) {
			try {
				ivjjp_Radio = new JPanel();
				ivjjp_Radio.setName("jp_Radio");
				ivjjp_Radio.setLayout(getjp_RadioBorderLayout());
				ivjjp_Radio.setBorder(BorderFactory.createLoweredBevelBorder());
				ivjjp_Radio.setOpaque(true);
				JScrollPane jsp = new JScrollPane(getjp_RadioButton());
				// The horizontal bar is always shown; the preferred size is 500x250, and each
				// arrow click scrolls 10 pixels.
				jsp.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
				jsp.setPreferredSize(new java.awt.Dimension(500, 250));
				jsp.getHorizontalScrollBar().setUnitIncrement(10);
				jsp.getVerticalScrollBar().setUnitIncrement(10);
				jsp.setOpaque(true);
				ivjjp_Radio.add(jsp, "Center");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjp_Radio;
	}

	private BorderLayout getjp_RadioBorderLayout() {
		BorderLayout ivjLocalBorderLayout = null;
		try {
			/* Create part */
			ivjLocalBorderLayout = new BorderLayout();
			ivjLocalBorderLayout.setVgap(0);
			ivjLocalBorderLayout.setHgap(0);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjLocalBorderLayout;
	}

	/**
	 * Unlike the other getters, this one has no null check: each call creates a new ButtonGroup
	 * and appends another full set of buttons to the final panel. It must therefore run only once,
	 * which the lazy check in getjp_Radio ensures.
	 */
	private JPanel getjp_RadioButton () {
		
        ivjbg_Radio = new ButtonGroup();
        GridLayout layout = new GridLayout();
        layout.setColumns(1);
        // With one column, GridLayout gives every row the same height, so at least four rows keep
        // a short list from stretching: 2 entries give 4 rows with the bottom two empty, and 7
        // entries give 7 rows.
        if (p_vStudi04.size()<=4) {
        	layout.setRows(4);
        } else {
        	layout.setRows(p_vStudi04.size());
        }
        ivjjp_RadioButton.setLayout(layout);
        ivjjp_RadioButton.setBackground(Color.white);
        
        for(int i=0; i<p_vStudi04.size(); i++){
        	String nome = ((String[])(String[])p_vStudi04.elementAt(i))[0];
        	String cod_studio = ((String[])(String[])p_vStudi04.elementAt(i))[1];
        	
        	JRadioButton temp = new JRadioButton(nome);
        	if (i==0){
        		temp.setSelected(true);
        		// Selecting a button in code fires no ActionEvent, so the flag for the first entry
        		// is set here; a first study code of "null" opens the panel already in the
        		// non-valid state.
        		isCodiceNonValido = "NULL".equalsIgnoreCase(cod_studio);
        	}
        	// The name drops the character before the first "-", which is the space in " - "
        	// written by ricercaGrcFile: "12345 - 67890" gives "12345".
        	if (nome.indexOf("-")!=-1){
        		temp.setName(nome.substring(0, nome.indexOf("-")-1));
        	}
        	// The action command is stored on the button model, which is what
        	// ivjbg_Radio.getSelection().getActionCommand() reads in the listener.
        	temp.setActionCommand(cod_studio);
        	// un codice studio "NULL" indica che gli studi di settore non sono piu' applicabili
        	temp.addActionListener(new ActionListener(){
	        public void actionPerformed (ActionEvent e){
	        if(ivjbg_Radio.getSelection().getActionCommand().equalsIgnoreCase("NULL")){
	             isCodiceNonValido = true;   
	        } else {
	             isCodiceNonValido = false;	
	        }
	        }
        	}
			);
        	
        	ivjbg_Radio.add(temp);
        	// GridLayout ignores the name constraint, so buttons appear in the order added, which
        	// is the order of p_vStudi04.
        	ivjjp_RadioButton.add(temp,temp.getName());
        	
        }
        return ivjjp_RadioButton;
	}
	
	private JTextArea getjtf_CodAtt() {
		if (ivjjtf_CodAtt == null) {
			try {
				ivjjtf_CodAtt = new JTextArea();
				// Each display line from ricercaGrcFile2003 is placed on its own line.
				for (int i=0;i<p_vStudi93.size();i++){
					ivjjtf_CodAtt.append(((String)p_vStudi93.elementAt(i))+"\n");
				}
				ivjjtf_CodAtt.setName("jtf_CodAtt");
				ivjjtf_CodAtt.setBackground(java.awt.Color.white);
				ivjjtf_CodAtt.setPreferredSize(new java.awt.Dimension(1000, 80));
				ivjjtf_CodAtt.setEditable(false);
				// Selection colours match the normal ones, so selecting text in the read-only area
				// shows no highlight.
				ivjjtf_CodAtt.setSelectionColor(java.awt.Color.white);
				ivjjtf_CodAtt.setSelectedTextColor(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjjtf_CodAtt;
	}

	/**
	 * The lazy getters catch every Throwable and only print it, so a failed build returns a null
	 * or partly configured component instead of propagating the error.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	private void initData(){
		
		// Element 0 holds the display lines and element 1 the study codes of all matching
		// rows. Those study codes are then looked up in the GRC file.
		Vector[] p_vSomma = ricercaGrcFile2003();
		p_vStudi93 = p_vSomma[0];
		
		// The study codes in element 1 are turned into the {label, study code} pairs behind the
		// radio buttons.
		p_vStudi04 = ricercaGrcFile(p_vSomma[1]);
	}
	
	private void initErrorDialog() {
		JOptionPane.showMessageDialog(MainCtrl.getFinestra(),"Il codice attivita' inserito non \u00e8 un codice attivit\u00e0 Atecofin 2004\nin vigore fino al 31/12/2007","Attenzione!!",JOptionPane.INFORMATION_MESSAGE);
	}

	private void initialize() {
		try {
			setName("FrmRicercaAtecofin2007");
			int dim_ecrx = Toolkit.getDefaultToolkit().getScreenSize().width;
			int dim_ecry = Toolkit.getDefaultToolkit().getScreenSize().height;
			// Fixed bounds of 750x500 at offset 5,5; the panel itself uses a BorderLayout with
			// jp_Principale in the centre.
			setBounds(5,5,750,500);
			setLayout(getjp_CodAttBorderLayout());
			setOpaque(true);
			setBackground(IConstGraphics.GRIGIO_FINESTRE);
			add(getjp_Principale(), "Center");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
	}

	/**
	 * Each listener is created only on the first call and then attached to its button.
	 */
	protected void installListeners() {
		if (confermaActionListener == null)
			confermaActionListener = createConfermaActionListener();
		getjb_Conferma().addActionListener(confermaActionListener);

		if (annullaActionListener == null)
			annullaActionListener = createAnnullaActionListener();
		getjb_Annulla().addActionListener(annullaActionListener);
	}

	public boolean isConfermaClicked() {
		return isConfermaClicked;
	}
	
	/**
	 * Per il codice attivita indicato ricerca il relativa descrizione
	 */
	private String ricercaDescrizioneCodiceAttivita(String pCodiceAttivita) {
		// Returns "" when leggi yields null. Otherwise it returns the text from index 6 of the
		// first line that contains a space and whose first five characters equal the code,
		// ignoring case: "12345 Descr" gives "Descr". With no match, it returns a not-found
		// message ending in an HTML line break.
		String descrizioneAttivita = "";
		Vector codiciAttivita = new Vector();
		Vector vect = CalcoloSet.leggi(IConst.ATECO_FILE);
		if(vect==null) return descrizioneAttivita;
		for(int i=0; i< vect.size(); i++){
			String appo = (String)vect.elementAt(i);
			if(appo.indexOf(" ")!=-1){
				if(appo.substring(0,5).equalsIgnoreCase(pCodiceAttivita) ){
					return appo.substring(6, appo.length());
				}
			}
		}
		return "Descrizione codice ["+pCodiceAttivita+"] non trovata!<br>";
	}

	/**
	 * Legge il file GRC per calcolare
	 * le corrispondenze dei codici indicati.
	 */
	public Vector ricercaGrcFile(Vector p_vCodici04) {
		// For each code in input order, every FILE_GRC row is scanned, so the result is grouped by
		// input code and a code with no row adds nothing. A matching row "A1*B2*X*..." adds {"A1 -
		// B2", "X"}: the label, then the study code used as the button's action command.
		Vector p_vRet = new Vector();
		String p_codiceAttivita04 = "";
		String codiceAttivita= "";
		String codiceAttivita04= "";

		Vector tmpVetCodiciAtecofin2003 = CalcoloSet.leggi(IConst.FILE_GRC);
		
		for (int j=0;j<p_vCodici04.size();j++){
			p_codiceAttivita04 = (String)p_vCodici04.elementAt(j);
			
			for(int i=0; i<tmpVetCodiciAtecofin2003.size(); i++){
				codiceAttivita04 = MetodiUtili.getElementAt((String)tmpVetCodiciAtecofin2003.elementAt(i),0,"*");
				if (codiceAttivita04.equalsIgnoreCase(p_codiceAttivita04)) {
					codiceAttivita= MetodiUtili.getElementAt((String)tmpVetCodiciAtecofin2003.elementAt(i),1,"*");
					String descCod04= MetodiUtili.getElementAt((String)tmpVetCodiciAtecofin2003.elementAt(i),2,"*");
					p_vRet.addElement(new String[] {codiceAttivita04+" - "+codiceAttivita, descCod04});
				}
			}
		} 
		return p_vRet;
	}
	
	/**
	 * Legge il file GRC 2007 per calcolare
	 * le corrispondenze del codice attivita' e
	 * i relativi studi.
	 */
	public Vector[] ricercaGrcFile2003() {
		// Scans GRCFILE2007_FILE for rows whose field 0 equals p_sCodAtt93, ignoring case, and
		// whose field 2 matches the study filter when one is set. Each such row adds "field0 -
		// field1" to element 0 and merges its field-3 study codes into element 1.
		Vector[] p_vRet = new Vector[2];
		String p_vStudi = "";
		String codiceAttivita= "";
		String codiceAttivita04= "";
		Vector datiStudi = new Vector();
		// This local shadows the field of the same name; initData copies the result back through
		// ricercaGrcFile.
		Vector p_vStudi04 = new Vector();

		Vector tmpVetCodiciAtecofin2003 = CalcoloSet.leggi(IConst.GRCFILE2007_FILE);
		
		for(int i=0; i<tmpVetCodiciAtecofin2003.size(); i++){
			codiceAttivita = MetodiUtili.getElementAt((String)tmpVetCodiciAtecofin2003.elementAt(i),0,"*");
			
			
			if (codiceAttivita.equalsIgnoreCase(p_sCodAtt93)) {
				codiceAttivita04= MetodiUtili.getElementAt((String)tmpVetCodiciAtecofin2003.elementAt(i),1,"*");
				p_vStudi= MetodiUtili.getElementAt((String)tmpVetCodiciAtecofin2003.elementAt(i),2,"*");				
				if (p_sCodiceStudio == null || p_vStudi.equalsIgnoreCase(p_sCodiceStudio)){
					datiStudi.addElement(codiceAttivita+" - "+codiceAttivita04);
					// The codes of every matching row are collected, each code once.
					Vector vTmp = ricercaStudi((String)tmpVetCodiciAtecofin2003.elementAt(i));
					// Removing the already collected codes first keeps first-seen order: rows with
					// "A,B" and then "B,C" give [A, B, C].
					vTmp.removeAll(p_vStudi04);
					p_vStudi04.addAll(vTmp);
				}
			}
		}
		p_vRet[0] = datiStudi;
		p_vRet[1] = p_vStudi04;
		return p_vRet;
	}
	
	/**
	 * Estrae dal quarto campo della riga l'elenco degli studi separati da virgola.
	 */
	private static Vector ricercaStudi(String riga) {
		// StringTokenizer skips empty tokens and does not trim, so "A,,B" gives [A, B], " A" keeps
		// its space, and an empty field gives an empty vector.
		Vector<String> temp = new Vector<String>();

		String studi = MetodiUtili.getElementAt(riga,3,"*");

		StringTokenizer t = new StringTokenizer(studi,",");
		while (t.hasMoreElements()) {
			temp.addElement(t.nextToken());
		}
		return temp;
	}
}
