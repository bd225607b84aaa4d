package viewWin;

import controller.PannelloSceltaPosizioneUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import modelSession.SceltaPosizioneModel;

import view.IConstGraphics;

/**
 * Abstract panel that stacks a title over a content area. The content area holds the position-data
 * fields, a selection component supplied by the subclass, and a bottom strip. Most parts are built
 * lazily by getters and are then cached, so each getter returns the same instance every time it is
 * called.
 */
public abstract class PannelloSceltaPosizione extends javax.swing.JPanel{
	// sessione attuale
	protected SceltaPosizioneModel model = null;
	private PannelloInserimentoDatiPosizione pannelloInserimentoDatiPosizione = null;
	private JComponent componentSelezione = null;
	private JLabel statusBar = null;
	private JPanel pannelloContenuti = null;
	private FrmPannelloRicerca ricercaPane = null;

	public PannelloSceltaPosizione() {
			initialize();
	}
	
	/**
	 * setModel runs before initialize. Its getter call creates the data-entry panel first, so
	 * initialize reuses that same instance with its documents already bound. The model must not be
	 * null, because its getters are called straight away.
	 */
	public PannelloSceltaPosizione(SceltaPosizioneModel model) {
		setModel(model);
		initialize();
	}

	/**
	 * This is called from initialize inside the superclass constructor, so an implementation runs
	 * before the subclass's own field initializers.
	 */
	protected abstract JComponent createComponentSelezione();
	
	private FrmPannelloRicerca createRicercaPane() {
		ricercaPane = new FrmPannelloRicerca();			
		return ricercaPane;
	}
	
	public JComponent getComponentSelezione() {
		if (componentSelezione == null)
			componentSelezione = createComponentSelezione();
		// The background is reapplied on every call, not only when the component is created.
		componentSelezione.setBackground(IConstGraphics.GRIGIO_FINESTRE);
		return componentSelezione;
	}
	
	public SceltaPosizioneModel getModel() { 
		return model; 
	}
	/**
	 * The layout puts the data fields NORTH and the selection component CENTER. The SOUTH slot
	 * gets the search pane for PannelloNuovaPosizione instances and the button bar for every other
	 * subclass. If a step throws, the error is only printed, and the partly filled panel is still
	 * cached and returned.
	 */
	public JPanel getPannelloContenuti() {
		if (pannelloContenuti == null)
		{
			try {
				pannelloContenuti = new javax.swing.JPanel();
				pannelloContenuti.getAccessibleContext().setAccessibleName("Pannello Contenuto");
				pannelloContenuti.getAccessibleContext().setAccessibleDescription("Pannello contenuto");
				pannelloContenuti.setName("PannelloContenutiJP");
				pannelloContenuti.setLayout(new java.awt.BorderLayout());
				pannelloContenuti.setBackground(IConstGraphics.GRIGIO_FINESTRE);
	
				pannelloContenuti.add(getPannelloInserimentoDatiPosizione().getCampiDatiJP(), java.awt.BorderLayout.NORTH);
				pannelloContenuti.add(getComponentSelezione(), java.awt.BorderLayout.CENTER);
				if (this instanceof PannelloNuovaPosizione)
					pannelloContenuti.add(getRicercaPane(), java.awt.BorderLayout.SOUTH);
				else
					pannelloContenuti.add(getPannelloInserimentoDatiPosizione().getBottonieraJP(), java.awt.BorderLayout.SOUTH);				
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return pannelloContenuti;
	}
	
	public PannelloInserimentoDatiPosizione getPannelloInserimentoDatiPosizione()
	{
		if (pannelloInserimentoDatiPosizione == null)
		{
			try {
				pannelloInserimentoDatiPosizione = new PannelloInserimentoDatiPosizione();
				pannelloInserimentoDatiPosizione.setName("PannelloInserimentoDatiPosizione");
				pannelloInserimentoDatiPosizione.setBackground(IConstGraphics.GRIGIO_FINESTRE);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return pannelloInserimentoDatiPosizione;
	}
	
	public FrmPannelloRicerca getRicercaPane() {
		if (ricercaPane == null)
		{
			// createRicercaPane also assigns the field itself, so the assignment here stores the
			// same object a second time.
			ricercaPane = createRicercaPane();
		}
		return ricercaPane;
	}

	/**
	 * The label is created on first use and holds the text read and written by getTextStatusBar
	 * and setTextStatusBar.
	 */
	private JLabel getStatusBar() {
		if (statusBar == null)
		{
			statusBar = new JLabel();
			statusBar.setName("StatusBar");
			statusBar.setText("");
			statusBar.setBackground(SystemColor.menu);
			statusBar.setForeground(new Color(0, 0, 130));
			statusBar.setBorder(BorderFactory.createLoweredBevelBorder());
			statusBar.setPreferredSize( new Dimension( 0, 20) );
		}
		
		return statusBar;
	}
/**
 * Metodo per l'ottenimento del testo dalla status bar.
 * @return java.lang.String
 */
public String getTextStatusBar() {
	return getStatusBar().getText();
}
	/**
	 * The JPanel constructor calls updateUI, and UIManager uses this ID to look up the delegate.
	 * It therefore runs before any constructor body in this hierarchy.
	 */
	public abstract String getUIClassID();
	
	/**
	 * Exceptions are printed to standard output instead of being rethrown, so the rest of panel
	 * construction carries on.
	 */
	private void handleException(Throwable exception) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
	private JLabel labelTitolo = null;
	
	/**
	 * Questo metodo restituisce il componente that render the current title.
	 */
	private JLabel getLabelTitolo(String titolo)
	{
		// The titolo argument is used only on the first call. Later calls return the cached label
		// unchanged, whatever text they pass.
		if (labelTitolo == null)
		{
			try {labelTitolo = new javax.swing.JLabel();
				labelTitolo.setName("LabelTitolo");
				labelTitolo.setText(titolo);
				if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux"))
					labelTitolo.setFont(new java.awt.Font("Lucida Sans", 1, 14));
				else
					labelTitolo.setFont(new java.awt.Font("Verdana", 1, 14));
				labelTitolo.setBounds(14, 10, 750, 25);
				labelTitolo.setForeground(new java.awt.Color(0,0,0));
				labelTitolo.setOpaque(true);
				labelTitolo.setBackground(new java.awt.Color(1.0f,1.0f,1.0f));
				labelTitolo.setHorizontalAlignment(SwingConstants.CENTER);	
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return labelTitolo;
	}
	/**
	 * Inizializza la connessione tra JFCs.
	 */
	private void initialize() {
		try {
			setName("PannelloSceltaPosizione");
			setBackground(IConstGraphics.GRIGIO_FINESTRE);
			setLayout(new java.awt.BorderLayout());
			// Every subclass gets this same fixed title text.
			add(getLabelTitolo("NUOVA POSIZIONE"), java.awt.BorderLayout.NORTH);
			JPanel primo = new JPanel();
			primo.setLayout(new java.awt.BorderLayout());
			primo.setSize(750, 460);
			primo.setLocation(5,5);
			// This call builds the whole content tree, including the subclass's selection
			// component and, depending on the subclass, the search pane.
			primo.add(getPannelloContenuti(), java.awt.BorderLayout.CENTER);
			primo.revalidate();
			primo.setBackground(IConstGraphics.GRIGIO_FINESTRE);		
			// With no constraint given, BorderLayout places primo in CENTER, below the title in
			// NORTH.
			add(primo);
			revalidate();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}


	public void setModel(SceltaPosizioneModel newModel)
	{
		this.model = newModel;
		// Each field now edits the model's own document, so typed text goes straight into the
		// session model. The study codes use a component model rather than a document.
		getPannelloInserimentoDatiPosizione().getCodiceFiscale().setDocument(newModel.getCodiceFiscaleModel());
		getPannelloInserimentoDatiPosizione().getAnno().setDocument(newModel.getAnnoModel());
		getPannelloInserimentoDatiPosizione().getCodiceAttivita().setDocument(newModel.getCodiceAttivitaModel());
		getPannelloInserimentoDatiPosizione().getCodiciStudio().setModel(newModel.getCodiciStudioModel());
		getPannelloInserimentoDatiPosizione().getProgressivo().setDocument(newModel.getProgressivoModel());
	}

	/**
	 * Metodo per l'impostazione del testo nella status bar.
	 * @param newTextStatusBar java.lang.String
	 */
	public void setTextStatusBar(String newTextStatusBar) {
		getStatusBar().setText(newTextStatusBar);
	}
	
	public void setUI(PannelloSceltaPosizioneUI ui) {
		super.setUI(ui);
	}
	public void updateUI() {
		// The delegate that UIManager returns is cast, so a registered UI of any other type causes
		// a ClassCastException here.
		setUI((PannelloSceltaPosizioneUI)UIManager.getUI(this));
	}
}
