/*
 * Builds a three-tab Swing panel that shows the result of a batch run over positions read from an
 * input archive. The tabs are a table of per-position rows with summary counters, an information
 * tab, and a tab for the outcome file; callers fill the last two. The data constructor stores the
 * row vectors and the counter array. initialize then builds the tabs through lazy getters, loads
 * the column headers, hands rows and headers to the table, hides and sizes columns, and fills the
 * counters. verificaApriStudio checks the selected row and stores the ChiaveStudio that
 * getChiaveRigaSelezionata returns, and stampa appends a printed page holding the table to a
 * report book.
 */
package viewWin;

import common.Messaggio;
import common.TableModelHideColumn;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.SystemColor;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.table.TableModel;

import modelEntity.MacchinaSet;
import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import modelSession.ChiaveStudio;

import view.IConstGraphics;

import viewReport.RptComponenteStampabile;
import viewReport.RptLibro;
import viewReport.RptPagina;
import viewReport.RptTesto;

/**
 * Holds the table panel, the counter fields and the three tab panels in fields that stay null
 * until their getter first runs. Each getter creates its component once and returns the cached
 * instance afterwards, so layout code can call them repeatedly.
 */
public class FrmFornitura extends JPanel implements RptComponenteStampabile 
{
	/**
	 * Table panel built by getScrollPaneTable. initialize passes it rows and headers, and
	 * impostaTabella, stampa and verificaApriStudio all read its inner table.
	 */
	private FrmListePannello scrollPaneTable = null;

	private JLabel jLPosCon = null;
	private JLabel jLPosEla = null;
	private JLabel jLPosMem = null;
	private JLabel jLPosNonCon = null;
	private JLabel jLPosNonEla = null;
	private JLabel jLPosNonMem = null;
	private JLabel jLPosPre = null;
	private JLabel jLTitolo = null;
	private JLabel jLInfo = null;
	private JTextField jTPosCon = null;
	private JTextField jTPosEla = null;
	private JTextField jTPosMem = null;
	private JTextField jTPosNonCon = null;
	private JTextField jTPosNonEla = null;
	private JTextField jTPosNonMem = null;
	private JTextField jTPosPre = null;
	private JPanel jPRisultati = null;
	private JPanel jPTabella = null;

	/**
	 * Positions in the datiRiepilogo array read by caricaInfoRiassuntive. Entries 0 through 6 are
	 * shown, so the array needs at least seven elements. impostaTabella also uses the values 0 to
	 * 6 as table column positions.
	 */
	private final static int TOTALE_STUDI = 0;
	private final static int STUDI_ELABORATI = 1;
	private final static int STUDI_NON_ELABORATI = 2;
	private final static int STUDI_CONGRUI = 3;
	private final static int STUDI_NON_CONGRUI = 4;
	private final static int STUDI_MEMORIZZATI = 5;
	private final static int STUDI_NON_MEMORIZZATI = 6;
	private final static int STUDI_MARGINALI = 7;
	private final static int STUDI_NON_MARGINALI = 8;

	/**
	 * Header names built by riempiTabella, with nine entries, one per table column.
	 */
	private Vector nomiColonne;
	/**
	 * Row data: each element is itself a Vector of cell values, read by position in
	 * verificaApriStudio. It stays null when the no-argument constructor is used.
	 */
	private Vector datiTabella;
	/**
	 * Counters indexed by the constants above. The field is null unless the data constructor
	 * supplies it, and initialize checks for that before showing them.
	 */
	private int[] datiRiepilogo;
	/**
	 * Code passed to MacchinaSet.operazioneFileMacchine at the start of verificaApriStudio.
	 */
	private final int BATCH = 3;

	/**
	 * Positions inside a row vector of datiTabella that verificaApriStudio reads to build the
	 * study key. INDICE_STATO is instead used as a column of the table view when reading the state
	 * cell.
	 */
	public static final int INDICE_CODICE_FISCALE = 0;
	public static final int INDICE_ANNO = 1;
	public static final int INDICE_CODICE_ATTIVITA = 2;
	public static final int INDICE_PROGRESSIVO = 3;
	public static final int INDICE_STATO = 6;
	public static final int INDICE_ESITO = 4;
	public static final int INDICE_NOTE = 6;
	/**
	 * Text that a row's state cell must equal exactly (case-sensitive) for verificaApriStudio to
	 * go on and look the position up.
	 */
	public static final String VALORE_MEMORIZZAZIONE_RIUSCITA = "memorizzato";
	/**
	 * Key built by verificaApriStudio for the last selected row whose state matched. It is null
	 * until that happens.
	 */
	private ChiaveStudio chiave;
	private JLabel jLPosMarg = null;
	private JLabel jLPosNonMarg = null;
	private JTextField jTPosMarg = null;
	private JTextField jTPosNonMarg = null;
	private JLabel jLRisultati1 = null;
	private JLabel jLRisultati2 = null;
	private JPanel jPanel1 = null;
	private JTabbedPane tabbed = null;
	private JPanel jPDatiRiepilogiativi = null;
	private JPanel jPInformazioni = null;
	private JPanel jPEsito = null;

	/**
	 * Size given to the inner panel placed in each tab. The tab panels use a null layout, so this
	 * size and the location set next to it are what fix where the content appears.
	 */
	protected final static Dimension DATI_RIEPILOGATIVI_SIZE = new Dimension(788,450);
	protected final static Dimension INFORMAZIONI_SIZE = new Dimension(788,450);
	protected final static Dimension ESITO_SIZE = new Dimension(788,450);

	/**
	 * Builds the full panel with no data. datiTabella and datiRiepilogo stay null, so initialize
	 * leaves the counter fields empty.
	 */
	public FrmFornitura() 
	{
		super();
		initialize();
	}

	/**
	 * Only configures the underlying JPanel. initialize is not called, so no tab exists until
	 * getTabbed or another getter runs.
	 */
	public
	FrmFornitura(LayoutManager layout)
	{
		super(layout);
	}

	/**
	 * Like the single-layout constructor, this skips initialize.
	 */
	public
	FrmFornitura(LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
	}

	/**
	 * Stores rows and counters before initialize runs, because initialize reads both. The
	 * references are kept as given, so later changes to the same vectors affect this panel.
	 */
	public
	FrmFornitura(Vector datiTabella, int[] datiRiepilogo)
	{
		super();

		this.datiTabella = datiTabella;
		this.datiRiepilogo = datiRiepilogo;

		initialize();
	}

	/**
	 * Skips initialize like the other JPanel-style constructors.
	 */
	public
	FrmFornitura(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
	}

	/**
	 * Wraps the given component in a transparent BorderLayout panel of ESITO_SIZE and adds it to
	 * the outcome tab. This method uses the jPEsito field directly, so getJPEsito must already
	 * have run. initialize does this through getTabbed, but a panel built with a constructor that
	 * skips initialize still has a null field here.
	 */
	public void addJPEsito(Component panel) {

		BorderLayout LM = new BorderLayout();
		LM.setVgap(20);
		JPanel detailPanel = new JPanel(LM);

		detailPanel.setOpaque(false);//prima inizializzo il layout poi il pnl
		detailPanel.setSize(ESITO_SIZE);

		// The tab panel has no layout manager, so this explicit position places the content. It
		// goes to (0,30) on screens narrower than 1024 pixels and to (60,60) otherwise.
		if (IConstGraphics.SCREEN_WIDTH < 1024)
			detailPanel.setLocation(0,30);
		else
			detailPanel.setLocation(60,60);

		detailPanel.add(panel,BorderLayout.CENTER);
		this.jPEsito.add(detailPanel);
	}

	/**
	 * Same wrapping as addJPEsito, but for the information tab. This one goes through
	 * getJPInformazioni, so the tab panel is created here if it does not exist yet.
	 */
	public void addJPInformazioni(Component panel) {

		BorderLayout LM = new BorderLayout();
		LM.setVgap(20);
		JPanel detailPanel = new JPanel(LM);

		detailPanel.setOpaque(false);//prima inizializzo il layout poi il pnl
		detailPanel.setSize(INFORMAZIONI_SIZE);

		if (IConstGraphics.SCREEN_WIDTH < 1024)
			detailPanel.setLocation(0,30);
		else
			detailPanel.setLocation(60,60);

		detailPanel.add(panel,BorderLayout.CENTER);
		this.getJPInformazioni().add(detailPanel);
	}

	/*
	 * Riempie i campi di testo con le informazioni
	 * sul riepilogo dell'elaborazione del BATCH
	 */
	private void caricaInfoRiassuntive()
	{
		// Each count is written as decimal text into its read-only field. For datiRiepilogo
		// starting {120, 100, 20}, the present field shows "120", the processed field "100" and
		// the not-processed field "20".
		getJTPosPre().setText(Integer.toString(datiRiepilogo[TOTALE_STUDI]));
		getJTPosEla().setText(Integer.toString(datiRiepilogo[STUDI_ELABORATI]));
		getJTPosNonEla().setText(Integer.toString(datiRiepilogo[STUDI_NON_ELABORATI]));
		getJTPosCon().setText(Integer.toString(datiRiepilogo[STUDI_CONGRUI]));
		getJTPosNonCon().setText(Integer.toString(datiRiepilogo[STUDI_NON_CONGRUI]));
		getJTPosMem().setText(Integer.toString(datiRiepilogo[STUDI_MEMORIZZATI]));
		getJTPosNonMem().setText(Integer.toString(datiRiepilogo[STUDI_NON_MEMORIZZATI]));
	}	
	/**
	 * Ritorna la chiave dello studio selezionato nella tabella
	 */
	public ChiaveStudio getChiaveRigaSelezionata()
	{
		// Returns the key from the latest verificaApriStudio call that reached a row in the stored
		// state, even when that call then returned false because the document was flagged deleted.
		// Before any such call the result is null.
		return chiave;
	}	
	/**
	 * This method initializes jLInfo	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLInfo() {
		// Hint shown under the table, on an opaque light background so it reads as a separate
		// strip.
		if(jLInfo == null) {
			try {
				jLInfo = new JLabel();
				jLInfo.setName("JLInfo");
				jLInfo.setPreferredSize(new java.awt.Dimension(100,20));
				jLInfo.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
				jLInfo.setOpaque(true);
				jLInfo.setText("  Per accedere alla visualizzazione delle informazioni sulla posizione occorre selezionarne una");
				jLInfo.setFont(new java.awt.Font("Dialog",java.awt.Font.BOLD | java.awt.Font.ITALIC,12));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLInfo;
	}
	/**
	 * This method initializes jLPosCon	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLPosCon() {
		if(jLPosCon == null) {
			try {
				jLPosCon = new JLabel();
				jLPosCon.setName("JLPosCon");
				jLPosCon.setPreferredSize(new java.awt.Dimension(180,20));
				jLPosCon.setText("Posizioni congrue");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLPosCon;
	}
	/**
	 * This method initializes jLPosEla	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLPosEla() {
		if(jLPosEla == null) {
			try {
				jLPosEla = new JLabel();
				jLPosEla.setName("JLPosEla");
				jLPosEla.setPreferredSize(new java.awt.Dimension(180,20));
				jLPosEla.setText("Posizioni elaborate");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLPosEla;
	}
	/**
	 * This method initializes jLPosMem	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLPosMem() {
		if(jLPosMem == null) {
			try {
				jLPosMem = new JLabel();
				jLPosMem.setName("JLPosMem");
				jLPosMem.setPreferredSize(new java.awt.Dimension(180,20));
				jLPosMem.setText("Posizioni memorizzate");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLPosMem;
	}
	/**
	 * This method initializes jLPosNonCon	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLPosNonCon() {
		if(jLPosNonCon == null) {
			try {
				jLPosNonCon = new JLabel();
				jLPosNonCon.setName("JLPosNonCon");
				jLPosNonCon.setPreferredSize(new java.awt.Dimension(180,20));
				jLPosNonCon.setText("Posizioni non congrue");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLPosNonCon;
	}
	/**
	 * This method initializes jLPosNonEla	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLPosNonEla() {
		if(jLPosNonEla == null) {
			try {
				jLPosNonEla = new JLabel();
				jLPosNonEla.setName("JLPosNonEla");
				jLPosNonEla.setPreferredSize(new java.awt.Dimension(180,20));
				jLPosNonEla.setText("Posizioni non elaborate");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLPosNonEla;
	}
	/**
	 * This method initializes jLPosNonMem	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLPosNonMem() {
		if(jLPosNonMem == null) {
			try {
				jLPosNonMem = new JLabel();
				jLPosNonMem.setName("JLPosNonMem");
				jLPosNonMem.setPreferredSize(new java.awt.Dimension(180,20));
				jLPosNonMem.setText("Posizioni non memorizzate");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLPosNonMem;
	}
	/**
	 * This method initializes jLPosPre	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLPosPre() {
		if(jLPosPre == null) {
			try {
				jLPosPre = new JLabel();
				jLPosPre.setName("JLPosPre");
				jLPosPre.setPreferredSize(new java.awt.Dimension(100,20));
				// The leading spaces indent the text inside the BorderLayout centre, where it sits
				// left of the jTPosPre field.
				jLPosPre.setText("   Posizioni presenti sull'archivio di input");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLPosPre;
	}
	/**
	 * This method initializes jLRisultati1	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLRisultati1() {
		if(jLRisultati1 == null) {
			try {
				jLRisultati1 = new JLabel();
				jLRisultati1.setName("JLRisultati1");
				jLRisultati1.setText("Per informazioni relative all'esito di tutte le");
				jLRisultati1.setVerticalAlignment(SwingConstants.TOP);
				jLRisultati1.setForeground(new Color(230,0,0));
				jLRisultati1.setVerticalTextPosition(SwingConstants.TOP);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLRisultati1;
	}
	/**
	 * This method initializes jLRisultati2	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLRisultati2() {
		if(jLRisultati2 == null) {
			try {
				jLRisultati2 = new JLabel();
				jLRisultati2.setName("JLRisultati2");
				jLRisultati2.setText("Posizioni elaborate consultare il file esito.txt");
				jLRisultati2.setVerticalAlignment(SwingConstants.CENTER);
				jLRisultati2.setForeground(new Color(230,0,0));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLRisultati2;
	}
	/**
	 * This method initializes jLTitolo	
	 * 	
	 * @return javax.swing.JLabel	
	 */    
	private JLabel getJLTitolo() {
		// Title bar of the summary tab.
		if(jLTitolo == null) {
			try {
				jLTitolo = new JLabel();
				jLTitolo.setName("JLTitolo");
				jLTitolo.setOpaque(true);
				jLTitolo.setText("  Dati riepilogativi");
				jLTitolo.setBackground(IConstGraphics.AZZURRO_SCURO);
				// Minimum, preferred and maximum heights are all 26 with zero width. In the
				// BorderLayout north slot this gives a fixed 26-pixel strip that spans the panel's
				// width.
				jLTitolo.setMaximumSize(new java.awt.Dimension(0,26));
				jLTitolo.setForeground(SystemColor.textHighlight);
				jLTitolo.setPreferredSize(new java.awt.Dimension(0,26));
				jLTitolo.setFont(new java.awt.Font("dialog", java.awt.Font.PLAIN, 18));
				jLTitolo.setMinimumSize(new java.awt.Dimension(0,26));
				jLTitolo.setHorizontalAlignment(SwingConstants.CENTER);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jLTitolo;
	}
	/**
	 * This method initializes jPanel1	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanel1() {
		// Bottom strip of the summary tab. It has the present-positions count on the left, a grid
		// of six counter boxes in the centre and a dark 20-pixel bar along the bottom.
		if(jPanel1 == null) {
			try {
				jPanel1 = new JPanel();
				jPanel1.getAccessibleContext().setAccessibleName("Pannello1");
				jPanel1.getAccessibleContext().setAccessibleDescription("Pannello 1");
				jPanel1.setName("JPanel1");
				jPanel1.setPreferredSize(new java.awt.Dimension(800,160));
				BorderLayout layoutManager = new BorderLayout();
				layoutManager.setHgap(10);
				layoutManager.setVgap(0);
				jPanel1.setLayout(layoutManager);
				jPanel1.setBackground(IConstGraphics.AZZURRO_CHIARO);

				// With no layout manager, the six boxes below are placed by setBounds in two
				// 240-pixel columns. The three rows start at y 0, 34 and 68 and are each 30 high,
				// leaving a 4-pixel gap between rows.
				JPanel panelCenter = new JPanel(null);
				panelCenter.getAccessibleContext().setAccessibleName("Pannello Etichetta");
				panelCenter.getAccessibleContext().setAccessibleDescription("Pannello Etichetta");
				panelCenter.setOpaque(false);
				{
					FlowLayout layout = new FlowLayout(); 
					layout.setVgap(2);
					layout.setAlignment(FlowLayout.LEFT);
					JPanel jPNumPosElab = new JPanel(layout);
					jPNumPosElab.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
					jPNumPosElab.setBounds(0,0,240,30);
					jPNumPosElab.add(getJLPosEla());
					// setLabelFor points at the enclosing box rather than the text field; every
					// counter box below follows the same pattern.
					getJLPosEla().setLabelFor(jPNumPosElab);
					jPNumPosElab.add(getJTPosEla());
					panelCenter.add(jPNumPosElab);
				}
				{
					FlowLayout layout = new FlowLayout(); 
					layout.setVgap(2);
					layout.setAlignment(FlowLayout.LEFT);
					JPanel jPNumPosNonElab = new JPanel(layout);
					jPNumPosNonElab.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
					// The right column starts at x 240, right after the left box's 240-pixel
					// width.
					jPNumPosNonElab.setBounds(240,0,240,30);
					jPNumPosNonElab.add(getJLPosNonEla());
					getJLPosNonEla().setLabelFor(jPNumPosNonElab);
					jPNumPosNonElab.add(getJTPosNonEla());
					panelCenter.add(jPNumPosNonElab);
				}
				{
					FlowLayout layout = new FlowLayout(); 
					layout.setVgap(2);
					layout.setAlignment(FlowLayout.LEFT);
					JPanel jPNumPosMem = new JPanel(layout);
					jPNumPosMem.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
					jPNumPosMem.setBounds(0,34,240,30);
					jPNumPosMem.add(getJLPosMem());
					getJLPosMem().setLabelFor(jPNumPosMem);
					jPNumPosMem.add(getJTPosMem());
					panelCenter.add(jPNumPosMem);
				}
				{
					FlowLayout layout = new FlowLayout(); 
					layout.setVgap(2);
					layout.setAlignment(FlowLayout.LEFT);
					JPanel jPNumPosNonMem = new JPanel(layout);
					jPNumPosNonMem.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
					jPNumPosNonMem.setBounds(240,34,240,30);
					jPNumPosNonMem.add(getJLPosNonMem());
					getJLPosNonMem().setLabelFor(jPNumPosNonMem);
					jPNumPosNonMem.add(getJTPosNonMem());
					panelCenter.add(jPNumPosNonMem);
				}
				{
					FlowLayout layoutEtichAdo = new FlowLayout(); 
					layoutEtichAdo.setVgap(2);
					layoutEtichAdo.setAlignment(FlowLayout.LEFT);
					JPanel jPNumPosCon = new JPanel(layoutEtichAdo);
					jPNumPosCon.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
					jPNumPosCon.setBounds(0,68,240,30);
					jPNumPosCon.add(getJLPosCon());
					getJLPosCon().setLabelFor(jPNumPosCon);
					jPNumPosCon.add(getJTPosCon());
					panelCenter.add(jPNumPosCon);
				}
				{
					FlowLayout layoutEtichAdo = new FlowLayout(); 
					layoutEtichAdo.setVgap(2);
					layoutEtichAdo.setAlignment(FlowLayout.LEFT);
					JPanel jPNumPosNonCon = new JPanel(layoutEtichAdo);
					jPNumPosNonCon.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
					jPNumPosNonCon.setBounds(240,68,240,30);
					jPNumPosNonCon.add(getJLPosNonCon());
					getJLPosNonCon().setLabelFor(jPNumPosNonCon);
					jPNumPosNonCon.add(getJTPosNonCon());
					panelCenter.add(jPNumPosNonCon);
				}
				// Left area of 300 by 320 that keeps the present-positions label and field pinned
				// to its top.
				JPanel titolotot = new JPanel(new BorderLayout());
				titolotot.getAccessibleContext().setAccessibleName("Pannello Posizioni Presenti");
				titolotot.getAccessibleContext().setAccessibleDescription("Pannello Posizioni Presenti");
				titolotot.setOpaque(false);
				{
					BorderLayout layout = new BorderLayout();
					JPanel jPNumPosPre = new JPanel(layout);
					jPNumPosPre.setOpaque(false);
					jPNumPosPre.add(getJLPosPre(), BorderLayout.CENTER);
					getJLPosPre().setLabelFor(jPNumPosPre);
					jPNumPosPre.add(getJTPosPre(), BorderLayout.EAST);
					titolotot.add(jPNumPosPre, BorderLayout.NORTH);
				}
				titolotot.setPreferredSize(new Dimension(300,320));

				JPanel jPfine = new JPanel();
				jPfine.getAccessibleContext().setAccessibleName("Pannello Fine");
				jPfine.getAccessibleContext().setAccessibleDescription("Pannello Fine");
				jPfine.setBackground(IConstGraphics.AZZURRO_SCURO);
				jPfine.setPreferredSize(new java.awt.Dimension(800,20));

				// These calls return the jPanel1 field already assigned above, so they do not
				// recurse into this initialisation.
				getJPanel1().add(titolotot,		BorderLayout.WEST);
				getJPanel1().add(panelCenter,	BorderLayout.CENTER);
				getJPanel1().add(jPfine, 		BorderLayout.SOUTH);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jPanel1;
	}
	/**
	 * This method initializes jPDatiRiepilogiativi	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPDatiRiepilogiativi() {
		// Summary tab: a null-layout panel with a 12-pixel top border. It holds one inner
		// BorderLayout panel with the title on top, the table in the middle and jPanel1 below.
		if(jPDatiRiepilogiativi == null) {
			try {
				jPDatiRiepilogiativi = new JPanel();
				jPDatiRiepilogiativi.getAccessibleContext().setAccessibleName("Pannello Dati Riepilogativi");
				jPDatiRiepilogiativi.getAccessibleContext().setAccessibleDescription("Pannello dati riepilogativi");   
				jPDatiRiepilogiativi.setName("JPDatiRiepilogiativi");
				jPDatiRiepilogiativi.setLayout(null);           
				jPDatiRiepilogiativi.setBackground(IConstGraphics.AZZURRO_CHIARO);
				jPDatiRiepilogiativi.setBorder(BorderFactory.createMatteBorder(12,0,0,0, IConstGraphics.TABBED_SELECTED_COLOR));
				BorderLayout BL = new BorderLayout();
				BL.setVgap(20);
				JPanel detailPanel = new JPanel(BL);
				detailPanel.setOpaque(false); //prima inizializzo il layout poi il pnl
				detailPanel.setSize(DATI_RIEPILOGATIVI_SIZE);
				// Same placement rule as addJPEsito: (0,30) below 1024 pixels of screen width,
				// (60,60) otherwise.
				if (IConstGraphics.SCREEN_WIDTH < 1024)
					detailPanel.setLocation(0,30);
				else
					detailPanel.setLocation(60,60);
				detailPanel.add(getJLTitolo(), 		BorderLayout.NORTH);
				detailPanel.add(getJPTabella(), 	BorderLayout.CENTER);
				detailPanel.add(getJPanel1(), 		BorderLayout.SOUTH);
				jPDatiRiepilogiativi.add(detailPanel);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jPDatiRiepilogiativi;
	}
	/**
	 * This method initializes jPEsito	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	public JPanel getJPEsito() {
		// Outcome tab panel, empty until addJPEsito adds to it. Its null layout means added
		// content must carry its own size and location, which addJPEsito sets.
		if(jPEsito == null) {
			try {
				jPEsito = new JPanel();
				jPEsito.getAccessibleContext().setAccessibleName("Pannello esito");
				jPEsito.getAccessibleContext().setAccessibleDescription("Pannello esito");   
				jPEsito.setName("JPEsito");
				jPEsito.setLayout(null);           
				jPEsito.setBackground(IConstGraphics.AZZURRO_CHIARO);
				jPEsito.setBorder(BorderFactory.createMatteBorder(12,0,0,0, IConstGraphics.TABBED_SELECTED_COLOR));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jPEsito;
	}
	/**
	 * This method initializes jPInformazioni	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	public JPanel getJPInformazioni() {
		// Information tab panel, filled by addJPInformazioni under the same null-layout rule.
		if(jPInformazioni == null) {
			try {
				jPInformazioni = new JPanel();
				jPInformazioni.setName("JPInformazioni");
				jPInformazioni.getAccessibleContext().setAccessibleName("Pannello Informazioni");
				jPInformazioni.getAccessibleContext().setAccessibleDescription("Pannello informazioni");
				jPInformazioni.setLayout(null);
				jPInformazioni.setBackground(IConstGraphics.AZZURRO_CHIARO);
				jPInformazioni.setBorder(BorderFactory.createMatteBorder(12,0,0,0, IConstGraphics.TABBED_SELECTED_COLOR));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jPInformazioni;
	}
	/**
	 * This method initializes jPRisultati	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPRisultati() {
		// Two red text lines stacked in one GridBagLayout column, in rows 0 and 1. The first has
		// 10 pixels of padding above it and the second 10 pixels below.
		if(jPRisultati == null) {
			try {
				jPRisultati = new JPanel();
				jPRisultati.setName("JPRisultati");
				jPRisultati.getAccessibleContext().setAccessibleName("Pannello Risultati");
				jPRisultati.getAccessibleContext().setAccessibleDescription("Pannello risultati");
				jPRisultati.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
				jPRisultati.setLayout(new GridBagLayout());
				jPRisultati.setBackground(new Color(200,255,200));
				{
					GridBagConstraints constraints = new GridBagConstraints();
					constraints.gridx = 0;
					constraints.gridy = 0;
					constraints.fill = GridBagConstraints.BOTH;
					constraints.weighty = 1.0;
					constraints.insets = new Insets(10,0,0,0);
					// getJPRisultati returns the field already set above, so calling it inside its
					// own initialisation does not recurse.
					getJPRisultati().add(getJLRisultati1(), constraints);
					getJLRisultati1().setLabelFor(getJPRisultati());
				}
				{
					GridBagConstraints constraints = new GridBagConstraints();
					constraints.gridx = 0;
					constraints.gridy = 1;
					constraints.fill = GridBagConstraints.BOTH;
					constraints.weighty = 1.0;
					constraints.insets = new Insets(0,0,10,0);
					getJPRisultati().add(getJLRisultati2(), constraints);
					getJLRisultati2().setLabelFor(getJPRisultati());
				}
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jPRisultati;
	}
	/**
	 * This method initializes jPTabella	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPTabella() {
		// Table area: the table fills the centre and the selection hint sits under it with a
		// 5-pixel gap.
		if(jPTabella == null) {
			try {
				jPTabella = new JPanel();
				jPTabella.getAccessibleContext().setAccessibleName("Pannello Tabella");
				jPTabella.getAccessibleContext().setAccessibleDescription("Pannello tabella");
				jPTabella.setName("JPTabella");
				BorderLayout BL = new BorderLayout();
				BL.setVgap(5);
				jPTabella.setLayout(BL);
				jPTabella.setOpaque(false);
				jPTabella.setPreferredSize(new Dimension(800,300));
				jPTabella.add(getScrollPaneTable(),BorderLayout.CENTER);
				jPTabella.add(getJLInfo(),BorderLayout.SOUTH);
				getJLInfo().setLabelFor(jPTabella);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jPTabella;
	}
	/**
	 * This method initializes jTPosCon	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTPosCon() {
		// Counter fields are read-only, right-aligned and fixed at 43 by 20 pixels. Only
		// caricaInfoRiassuntive writes their text.
		if(jTPosCon == null) {
			try {
				jTPosCon = new JTextField();
				jTPosCon.setName("JTPosCon");
				jTPosCon.getAccessibleContext().setAccessibleName("Campo Testo Posizioni Congrue");
				jTPosCon.getAccessibleContext().setAccessibleDescription("Campo Testo Posizioni Congrue");
				jTPosCon.setBackground(Color.white);
				jTPosCon.setMaximumSize(new java.awt.Dimension(43,20));
				jTPosCon.setDisabledTextColor(new java.awt.Color(153,153,153));
				jTPosCon.setPreferredSize(new java.awt.Dimension(43,20));
				jTPosCon.setMinimumSize(new java.awt.Dimension(43,20));
				jTPosCon.setEditable(false);
				jTPosCon.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jTPosCon;
	}
	/**
	 * This method initializes jTPosEla	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTPosEla() {
		if(jTPosEla == null) {
			try {
				jTPosEla = new JTextField();
				jTPosEla.getAccessibleContext().setAccessibleName("Campo Testo Posizioni Elaborate");
				jTPosEla.getAccessibleContext().setAccessibleDescription("Campo Testo Posizioni Elaborate");
				jTPosEla.setName("JTPosEla");
				jTPosEla.setBackground(Color.white);
				jTPosEla.setMaximumSize(new java.awt.Dimension(43,20));
				jTPosEla.setPreferredSize(new java.awt.Dimension(43,20));
				jTPosEla.setMinimumSize(new java.awt.Dimension(43,20));
				jTPosEla.setEditable(false);
				jTPosEla.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jTPosEla;
	}
	/**
	 * This method initializes jTPosMem	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTPosMem() {
		if(jTPosMem == null) {
			try {
				jTPosMem = new JTextField();
				jTPosMem.setName("JTPosMem");
				jTPosMem.getAccessibleContext().setAccessibleName("Campo Testo Posizioni Memorizzate");
				jTPosMem.getAccessibleContext().setAccessibleDescription("Campo Testo Posizioni Memorizzate");
				jTPosMem.setBackground(Color.white);
				jTPosMem.setMaximumSize(new java.awt.Dimension(43,20));
				jTPosMem.setPreferredSize(new java.awt.Dimension(43,20));
				jTPosMem.setMinimumSize(new java.awt.Dimension(43,20));
				jTPosMem.setEditable(false);
				jTPosMem.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jTPosMem;
	}
	/**
	 * This method initializes jTPosNonCon	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTPosNonCon() {
		if(jTPosNonCon == null) {
			try {
				jTPosNonCon = new JTextField();
				jTPosNonCon.setName("JTPosNonCon");
				jTPosNonCon.getAccessibleContext().setAccessibleName("Campo Testo Posizioni Non Congrue");
				jTPosNonCon.getAccessibleContext().setAccessibleDescription("Campo Testo Posizioni Non Congrue");
				jTPosNonCon.setBackground(Color.white);
				jTPosNonCon.setMaximumSize(new java.awt.Dimension(43,20));
				jTPosNonCon.setPreferredSize(new java.awt.Dimension(43,20));
				jTPosNonCon.setMinimumSize(new java.awt.Dimension(43,20));
				jTPosNonCon.setEditable(false);
				jTPosNonCon.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jTPosNonCon;
	}
	/**
	 * This method initializes jTPosNonEla	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTPosNonEla() {
		if(jTPosNonEla == null) {
			try {
				jTPosNonEla = new JTextField();
				jTPosNonEla.setName("JTPosNonEla");
				jTPosNonEla.getAccessibleContext().setAccessibleName("Campo Testo Posizioni Non Elaborate");
				jTPosNonEla.getAccessibleContext().setAccessibleDescription("Campo Testo Posizioni Non Elaborate");
				jTPosNonEla.setBackground(Color.white);
				jTPosNonEla.setMaximumSize(new java.awt.Dimension(43,20));
				jTPosNonEla.setPreferredSize(new java.awt.Dimension(43,20));
				jTPosNonEla.setMinimumSize(new java.awt.Dimension(43,20));
				jTPosNonEla.setEditable(false);
				jTPosNonEla.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jTPosNonEla;
	}
	/**
	 * This method initializes jTPosNonMem	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTPosNonMem() {
		if(jTPosNonMem == null) {
			try {
				jTPosNonMem = new JTextField();
				jTPosNonMem.setName("JTPosNonMem");
				jTPosNonMem.getAccessibleContext().setAccessibleName("Campo Testo Posizioni Non Memorizzate");
				jTPosNonMem.getAccessibleContext().setAccessibleDescription("Campo Testo Posizioni Non Memorizzate");
				jTPosNonMem.setBackground(Color.white);
				jTPosNonMem.setMaximumSize(new java.awt.Dimension(43,20));
				jTPosNonMem.setPreferredSize(new java.awt.Dimension(43,20));
				jTPosNonMem.setMinimumSize(new java.awt.Dimension(43,20));
				jTPosNonMem.setEditable(false);
				jTPosNonMem.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jTPosNonMem;
	}
	/**
	 * This method initializes jTPosPre	
	 * 	
	 * @return javax.swing.JTextField	
	 */    
	private JTextField getJTPosPre() {
		if(jTPosPre == null) {
			try {
				jTPosPre = new JTextField();
				jTPosPre.setName("JTPosPre");
				jTPosPre.getAccessibleContext().setAccessibleName("Campo Testo Posizioni Presenti");
				jTPosPre.getAccessibleContext().setAccessibleDescription("Campo Testo Posizioni Presenti");
				jTPosPre.setText("");
				jTPosPre.setBackground(Color.white);
				jTPosPre.setMaximumSize(new java.awt.Dimension(43,20));
				jTPosPre.setDisabledTextColor(new java.awt.Color(153,153,153));
				jTPosPre.setPreferredSize(new java.awt.Dimension(43,20));
				jTPosPre.setMinimumSize(new java.awt.Dimension(43,20));
				jTPosPre.setEditable(false);
				jTPosPre.setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return jTPosPre;
	}

	/**
	 * Single-row selection matches verificaApriStudio, which reads one selected row. The table
	 * panel's own button and top areas are hidden. A preferred and minimum size of zero leaves the
	 * BorderLayout centre of jPTabella to decide its size.
	 */
	private FrmListePannello getScrollPaneTable() 
	{
		if(scrollPaneTable == null) 
		{
			try {
				scrollPaneTable = new FrmListePannello();
				scrollPaneTable.getAccessibleContext().setAccessibleName("Form Fornitura");
				scrollPaneTable.getAccessibleContext().setAccessibleDescription("Form Fornitura");
				scrollPaneTable.setName("ScrollPaneTable");
				scrollPaneTable.setPreferredSize(new Dimension(0,0));
				scrollPaneTable.setMinimumSize(new Dimension(0,0));
				scrollPaneTable.getJScrollPane().getViewport().setBackground(Color.white);
				scrollPaneTable.getJScrollPane().getAccessibleContext().setAccessibleName("Pannello Scorrimento");
				scrollPaneTable.getJScrollPane().getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
				scrollPaneTable.getTabellaEsterno().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
				scrollPaneTable.getTabellaEsterno().setBackground(Color.white);
				scrollPaneTable.getPannelloPulsante().setVisible(false);
				scrollPaneTable.getPannelloSuperiore().setVisible(false);
			} catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return scrollPaneTable;
	}

	/**
	 * This method initializes tabbed	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */    
	public JTabbedPane getTabbed() {
		// The order of addTab fixes the indices: 0 is the summary, 1 the information tab and 2 the
		// outcome file. Only index 0 gets the selected colour here. Building the tab panels here
		// is what makes jPEsito non-null for addJPEsito.
		if(tabbed == null) {
			try {
				tabbed = new JTabbedPane();
				tabbed.getAccessibleContext().setAccessibleName("Pannello a tab");
				tabbed.getAccessibleContext().setAccessibleDescription("Pannello a tab");
				tabbed.setName("Tabbed");
				tabbed.setBackground(IConstGraphics.TABBED_DEFAULT_COLOR);
				tabbed.addTab("Dati riepilogativi", getJPDatiRiepilogiativi());
				tabbed.addTab("Informazioni", getJPInformazioni());
				tabbed.addTab("Visualizzazione file Esito.txt", getJPEsito());
				tabbed.setBackgroundAt(0,IConstGraphics.TABBED_SELECTED_COLOR);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return tabbed;
	}

	/**
	 * Torna la tabella della visualizzazione esterna
	 */
	public FrmListePannello getTabellaEsterna()
	{
		// Returns the same instance used inside this panel, so callers share its data and current
		// selection.
		return getScrollPaneTable();
	}
	
	/**
	 * Receives throwables caught by the getters and by initialize. The body is empty, so
	 * construction continues with whatever was built before the throw.
	 */
	private void handleException(Throwable exception) {
	}

	/*
	 * Imposta alcune proprietà della tabella dei dati
	 */
	protected void impostaTabella(FrmListePannello frm)
	{
		//Nascondo le colonne 4 e 8 se il modello lo consente
		TableModel model = frm.getTabellaEsterno().getModel();
		// Columns can be hidden only when the model is a TableModelHideColumn; with any other
		// model all nine columns stay visible. In the header order from riempiTabella, positions 4
		// and 8 are "Codice Studio" and "Indice riga".
		if (model instanceof TableModelHideColumn)
		{
			TableModelHideColumn betterModel = (TableModelHideColumn)model;
			betterModel.setColonnaVisibile(false, 4);
			betterModel.setColonnaVisibile(false, 8);
		}

		//Larghezze delle colonne
		getScrollPaneTable().getTabellaEsterno().getColumnModel().getColumn(TOTALE_STUDI).setPreferredWidth(180);
		// Preferred widths are set on view columns 0 to 6, addressed through the numeric values of
		// the summary constants. For example, column 0 gets 180 pixels, column 3 gets 80 and
		// column 6 gets 180.
		getScrollPaneTable().getTabellaEsterno().getColumnModel().getColumn(STUDI_ELABORATI).setPreferredWidth(110);
		getScrollPaneTable().getTabellaEsterno().getColumnModel().getColumn(STUDI_NON_ELABORATI).setPreferredWidth(110);
		getScrollPaneTable().getTabellaEsterno().getColumnModel().getColumn(STUDI_CONGRUI).setPreferredWidth(80);
		getScrollPaneTable().getTabellaEsterno().getColumnModel().getColumn(STUDI_NON_CONGRUI).setPreferredWidth(151);
		getScrollPaneTable().getTabellaEsterno().getColumnModel().getColumn(STUDI_MEMORIZZATI).setPreferredWidth(151);
		getScrollPaneTable().getTabellaEsterno().getColumnModel().getColumn(STUDI_NON_MEMORIZZATI).setPreferredWidth(180);
	}

	/**
	 * The order matters here. The tab panels and the table are created first. riempiTabella must
	 * then fill nomiColonne before setDatiTabella uses it. impostaTabella needs the columns that
	 * setDatiTabella creates. caricaInfoRiassuntive reads datiRiepilogo, which is null when the
	 * no-argument constructor is used, so in that case it is skipped.
	 */
	private void initialize() {
		// Building the panel and its tabs is guarded separately, so the table steps below run even
		// if this block throws.
		try {
			setName("ArchiviEsterniJP");
			BorderLayout lm = new java.awt.BorderLayout();
			lm.setVgap(0);
			this.setLayout(lm);
			setBackground(IConstGraphics.TABBED_SELECTED_COLOR);
			// Initial size of 750 by 550; main sizes its frame from this value.
			setSize(750, 550);
			this.add(getTabbed(), BorderLayout.CENTER);
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
		riempiTabella();
		getScrollPaneTable().setDatiTabella(datiTabella,nomiColonne);
		impostaTabella(getScrollPaneTable());
		if (datiRiepilogo != null)
			caricaInfoRiassuntive();
	}

	/**
	 * Shows a panel built with the no-argument constructor in a frame, so the table receives a
	 * null row vector and the counters stay empty.
	 */
	public static void main(String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			FrmFornitura aFrmFornitura = new FrmFornitura();
			// The string "Center" places the panel in the centre of the content pane's
			// BorderLayout.
			frame.getContentPane().add("Center", aFrmFornitura);
			frame.setSize(aFrmFornitura.getSize());
			frame.setVisible(true);
		} catch (java.lang.Throwable e) {
			System.err.println("Eccezione occorsa in main() di com.sun.java.swing.JPanel");
			e.printStackTrace(System.out);
		}
	}

	/**
	 * Sets only the header names; rows come from the constructor. The order must match the
	 * positions inside each row vector, because verificaApriStudio reads cells by index.
	 */
	private void riempiTabella()
	{
		nomiColonne = new Vector();
		nomiColonne.addElement("CodiceFiscale");
		nomiColonne.addElement("Anno");
		nomiColonne.addElement("Codice Attivita'");
		nomiColonne.addElement("Progressivo");
		nomiColonne.addElement("Codice Studio");
		nomiColonne.addElement("Stato");
		nomiColonne.addElement("Esito");
		nomiColonne.addElement("Note");
		nomiColonne.addElement("Indice riga");
	}

	/**
	 * Accepts only an RptLibro; for anything else it prints nothing. For a book it builds one page
	 * sized from the book's page size and this panel's size. It then adds a bold 18-point title at
	 * (20,20), lets the table draw itself onto the page and appends the page to the book. The
	 * method returns false in both cases.
	 */
	public boolean stampa(Object oggetto)
	{
		/*
		 * Controllo l'oggetto; mi aspetto di ricevere un libro su cui
		 * appendere le pagine di stampa
		 */
		if (!(oggetto instanceof RptLibro))
		{
			return false;
		}

		RptLibro libro = (RptLibro)oggetto;
		RptPagina pagina = new RptPagina(libro.getDimensioniPagina(), this.getSize());
		RptTesto etichetta = new RptTesto("Posizioni elaborate da archivi esterni", new Font("dialog", Font.BOLD, 18), 20, 20);
		pagina.aggiungiTesto(etichetta);
		getScrollPaneTable().getTabellaEsterno().stampa(pagina);
		libro.aggiungiPagina(pagina);
		return false;
	}         

	/**
	 * Returns true only when the MacchinaSet call succeeds, a row is selected, its state cell
	 * equals VALORE_MEMORIZZAZIONE_RIUSCITA and the stored document is not flagged deleted. A
	 * MacchinaSet failure shows its messages and makes the result false, but the row checks still
	 * run and may show further messages.
	 */
	public boolean verificaApriStudio()
	{
		boolean operazioneRiuscita = true;
		MacchinaSet macchinaSet = new MacchinaSet();
		operazioneRiuscita = macchinaSet.operazioneFileMacchine(BATCH,null);
		Messaggio messaggio = new Messaggio();
		if (!operazioneRiuscita)
		{
			messaggio.lanciaMessaggio(this,macchinaSet.getMessaggiErrore());
		}
		// getSelectedRow returns -1 when nothing is selected. Single selection mode guarantees at
		// most one selected row.
		int riga = getScrollPaneTable().getTabellaEsterno().getSelectedRow();
		// The state cell is read from the table view at column INDICE_STATO and cast to String. A
		// cell holding another type throws a ClassCastException, and a null cell throws a
		// NullPointerException at equals.
		if (riga != -1)
		{
			//Controllo se lo stato è memorizzato
			if (!((String)scrollPaneTable.getTabellaEsterno().getValueAt(riga, INDICE_STATO)).equals(VALORE_MEMORIZZAZIONE_RIUSCITA))
			{
				// Messages are passed as a two-element vector, the code "I" first and the text
				// second. This is the form lanciaMessaggio receives throughout this class.
				Vector messaggioDiInfo = new Vector();
				messaggioDiInfo.addElement("I");
				messaggioDiInfo.addElement("La posizione selezionata non e' presente sulla base dati, impossibile aprirla.");
				messaggio.lanciaMessaggio(this,messaggioDiInfo);
				operazioneRiuscita = false;
			} else
			{
				PosizioneSet posizioneSet = new PosizioneSet();
				new RigaPosizioneSet();
				// The selected view row is used directly as an index into datiTabella, so the
				// table's row order must match the vector order.
				Vector vector = (Vector) datiTabella.elementAt(riga);
				String codiceFiscale = (String) vector.elementAt(INDICE_CODICE_FISCALE);
				// Integer.parseInt throws NumberFormatException when the year cell is not a plain
				// integer string, for example if it has surrounding spaces.
				int anno = Integer.parseInt((String) vector.elementAt(INDICE_ANNO));
				String codiceAttivita = (String) vector.elementAt(INDICE_CODICE_ATTIVITA);
				String progressivo = (String) vector.elementAt(INDICE_PROGRESSIVO);
				String codStudio = (String) vector.elementAt(INDICE_ESITO);
				// Only the progressivo is trimmed before the key is built. chiave is assigned
				// before the deleted-flag check, so the key stays available even when that check
				// fails.
				chiave = new ChiaveStudio(codiceFiscale,anno,codiceAttivita,progressivo.trim(),codStudio);
				// A flag equal to "1" marks the document deleted. The message shown then comes
				// from posizioneSet rather than from this class.
				if (posizioneSet.getDocumento(chiave).getFlagEliminato().equalsIgnoreCase("1"))
				{
					messaggio.lanciaMessaggio(this,posizioneSet.getMessaggioErrore());
					operazioneRiuscita = false;
				}
			}
		} else		//Nessuna riga selezionata
		{
			// With no selection the user gets an information message and the result is false.
			Vector vector = new Vector();
			vector.addElement("I");
			vector.addElement("Nessuna riga selezionata");
			messaggio.lanciaMessaggio(this,vector);
			operazioneRiuscita = false;
		}
		return operazioneRiuscita;
	}
}
