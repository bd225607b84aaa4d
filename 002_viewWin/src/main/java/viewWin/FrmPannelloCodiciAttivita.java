package viewWin;

import common.IConst;

import controller.FiltroChiaviStudio;
import controller.PannelloSceltaPosizioneUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import modelEntity.PosizioneSet;

import modelSession.ChiaveStudio;

import view.IConstGraphics;

/**
 * Pannello di selezione di un codice attivita' da un albero di possibilita'.
 */

public class FrmPannelloCodiciAttivita extends AbstractTreePane {

	/**
	 * Enumerazione che restituisce una ChiaveStudio per ogni riga della
	 * matrice dei dati (codice attivita' in colonna 0, codice studio in colonna 2).
	 */
	private class ExtendedEnumeration implements Enumeration{
		private int index = 0;
		private String [][] dati = null;
		public ExtendedEnumeration(String [][] dat){
			dati = dat;
		}

		/**
		* @return true if and only if this enumeration object contains at least one more element to provide; false otherwise.
		*/
		public boolean hasMoreElements() {
			// Walks the rows of the matrix; each row must have at least 3 columns because column 2
			// is read.
			return ( index < dati.length);
		}

		/**
		* @return the next element of this enumeration if this enumeration object has at least one more element to provide.
		*/
		public Object nextElement() {
			ChiaveStudio key = new ChiaveStudio(null, 0, dati[index][0], null, dati[index][2]);
			index ++;
			return key;
		}

		/**
		* Porta in testa all'enumerazione
		*/
		public void restore() {
			// Rewinds the enumeration so that the same matrix can be read again by a second
			// filter.
			index = 0;
		}
	}

	/**
	 * Renderer per l'albero delle posizioni di attività.
	 */
	private class NuovaPosizioneTreeRenderer extends DefaultTreeCellRenderer {
		ImageIcon cartellaStudioApertaIcon;
		ImageIcon cartellaStudioChiusaIcon;
		ImageIcon attivitaIcon;

		/**
		 * NuovaPosizioneTreeRenderer costruttore
		 */
		public NuovaPosizioneTreeRenderer() {
			cartellaStudioApertaIcon = new ImageIcon(IConst.ICONA_FOLDEROPEN);
			cartellaStudioChiusaIcon = new ImageIcon(IConst.ICONA_FOLDER);
			attivitaIcon = new ImageIcon(IConst.ICONA_POSIZIONE);
		}
		/**
		 * Adatta icona, colore e carattere del nodo al suo livello.
		 */
		public Component getTreeCellRendererComponent(JTree tree,
							      Object value,
							      boolean sel,
							      boolean expanded,
							      boolean leaf,
							      int row,
							      boolean hasFocus) {
			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

			String stringValue = ((DefaultMutableTreeNode)value).toString();
			DefaultMutableTreeNode nodo = ((DefaultMutableTreeNode)value);
			TreeNode[] path = nodo.getPath();

			// The foreground is forced to white when selected and black otherwise, overriding the
			// colours the superclass set.
			if (sel) setForeground(new Color(255,255,255));
			else setForeground(new Color(0,0,0));

			// Level 0 is the root, level 1 a study code, level 2 an activity code; any deeper node
			// keeps the superclass icon.
			int level = nodo.getLevel();
			switch(level){
			case 0:
				if (expanded)setIcon(cartellaStudioApertaIcon);
				else setIcon(cartellaStudioChiusaIcon);
			setFont(new Font("Verdana", Font.PLAIN, 12));
			break;
			case 1:
				if (expanded)setIcon(cartellaStudioApertaIcon);
				else setIcon(cartellaStudioChiusaIcon);
			setFont(new Font("Verdana", Font.PLAIN, 12));
			break;
			case 2:
				setIcon(attivitaIcon);
			setFont(new Font("Verdana", Font.PLAIN, 12));
			break;
			default:
				break;
			}

			return this;
		}
	}

	/**
	 * Pannello superiore con l'albero delle possibili attività
	 */
	private JPanel alberoCodiciAttivitaPane = null;

	/**
	 * Ricerca un'attività
	 */
	private FrmPannelloRicerca ricercaPane = null;

	/**
	 * Riferimento al pannello di ricerca
	 * @return pannello di ricerca
	 */
	public FrmPannelloRicerca getRicercaPane(){
		// The field ricercaPane is not used; the search panel always comes from the owner, so a
		// null owner throws here.
		return p_owner.getRicercaPane();
	}

	/**
	 * Riferimento al contenitore seniore
	 */
	private PannelloNuovaPosizione p_owner = null;

	/**
	 * Combo di scelta del codice attività
	 */
	private JComboBox comboCodiceAttivita = null;

	/**
	 * Label relativa al combo del codice attività
	 */
	private JLabel labelCodiceAttivita = null;

	private JTextField textProgressivo = null;
	private JLabel labelProgressivo = null;

	/**
	 * Costruttore
	 */
	public FrmPannelloCodiciAttivita() {
		initialize();
	}

	/**
	 * Costruttore
	 */
	public FrmPannelloCodiciAttivita(PannelloNuovaPosizione owner) {
		p_owner = owner;
		initialize();
	}

	/**
	 * Nessuna operazione.
	 */
	public void addActionListener(ActionListener l) {
	}

	/**
	 * Compone il pannello
	 */
	private JPanel createAlberoCodiciAttivitaPane() {
		String titoloPannello = "Codice Attivita' in base alla nuova classificazione - Ateco 2007";

		// The root node is replaced each time the pane is composed; createTree reads this field.
		rootNode = new DefaultMutableTreeNode("Studi di settore");
		alberoCodiciAttivitaPane = new JPanel();
		alberoCodiciAttivitaPane.getAccessibleContext().setAccessibleName("Pannello Albero Codici Attivit\u00e0");
		alberoCodiciAttivitaPane.getAccessibleContext().setAccessibleDescription("Pannello Albero Codici Attivit\u00e0");
		alberoCodiciAttivitaPane.setSize(new Dimension(750,150));

		TitledBorder border = BorderFactory.createTitledBorder(new EtchedBorder(), titoloPannello);
		border.setTitleColor(Color.black);
		alberoCodiciAttivitaPane.setBorder(border);
		alberoCodiciAttivitaPane.setLayout(new BorderLayout());
		alberoCodiciAttivitaPane.setBackground(IConstGraphics.GRIGIO_FINESTRE);

		// Combo codici attivita'
		comboCodiceAttivita = new JComboBox<>();
		comboCodiceAttivita.setEditable(true);
		comboCodiceAttivita.getAccessibleContext().setAccessibleName("Codici attivita");
		comboCodiceAttivita.getAccessibleContext().setAccessibleDescription("Codici attivita");

		labelCodiceAttivita = new JLabel("Codice attivita'");
		labelCodiceAttivita.setFont(new Font("Verdana", Font.BOLD, 12));
		labelCodiceAttivita.setForeground(new Color(0,0,0));

		textProgressivo = new JTextField();
		textProgressivo.getAccessibleContext().setAccessibleName("Campo Testo Progressivo");
		textProgressivo.getAccessibleContext().setAccessibleDescription("Campo Testo Progressivo");
		textProgressivo.setPreferredSize(new Dimension(100, 20));
		// The progressive number starts at "1".
		textProgressivo.setText("1");
		labelProgressivo = new JLabel("Progressivo");
		labelProgressivo.setFont(new Font("Verdana", Font.BOLD, 12));
		labelProgressivo.setForeground(new Color(0,0,0));

		JPanel pComboAttivita = null;

		JPanel pSeparator = new JPanel();
		pSeparator.setPreferredSize(new Dimension(100,1));
		pSeparator.setBackground(IConstGraphics.GRIGIO_FINESTRE);

		// Pannello codici attivita'
		pComboAttivita = new JPanel();
		pComboAttivita.setBackground(IConstGraphics.GRIGIO_FINESTRE);
		pComboAttivita.setLayout(new FlowLayout());
		pComboAttivita.add(labelCodiceAttivita); labelCodiceAttivita.setLabelFor(pComboAttivita);
		pComboAttivita.add(comboCodiceAttivita);
		pComboAttivita.add(pSeparator);
		pComboAttivita.add(labelProgressivo);labelProgressivo.setLabelFor(pComboAttivita);
		pComboAttivita.add(textProgressivo);

		alberoCodiciAttivitaPane.add(pComboAttivita, BorderLayout.NORTH);

		return alberoCodiciAttivitaPane;
	}

	/**
	 * Crea l'albero dei codici
	 */
	protected JTree createTree(){
		treeModel = new DefaultTreeModel(rootNode);
		JTree tree = new JTree(treeModel);
		tree.getAccessibleContext().setAccessibleName("Albero");
		tree.getAccessibleContext().setAccessibleDescription("Albero");

		tree.setEditable(false);
		tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		tree.putClientProperty("JTree.lineStyle","Angled");
		tree.setShowsRootHandles(true);

		tree.setCellRenderer(new NuovaPosizioneTreeRenderer());
		return tree;
	}

	/**
	 * Vede se c'è un Elemento nella combo
	 */
	private boolean esisteItemCombo(String elemento){
		boolean trovato = false;
		int count = comboCodiceAttivita.getItemCount();

		for( int i = 0; i < count; i++){
			// The cast assumes that every combo item is a String.
			if (((String)comboCodiceAttivita.getItemAt(i)).equals(elemento) ){
				trovato = true;
				break;
			}
		}

		return trovato;
	}

	/**
	 * @return valore
	 */
	public JPanel getAlberoCodiciAttivitaPane() {
		if(alberoCodiciAttivitaPane == null){
			alberoCodiciAttivitaPane = createAlberoCodiciAttivitaPane();
		}
		return alberoCodiciAttivitaPane;
	}

	/**
	 * @return valore
	 */
	public JComboBox getComboCodiciAttivita() {
		return comboCodiceAttivita;
	}

	/**
	 * @return valore
	 */
	public JTextField getProgressivoTextField() {
		return textProgressivo;
	}

	/**
	 * @return valore
	 */
	public String getValueComboCodiceAttivita() {
		if( comboCodiceAttivita == null)
			return null;
		else
			return (String)comboCodiceAttivita.getSelectedItem();
	}

	/**
	 * @param e java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable e) {
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		e.printStackTrace(System.out);
	}

	/**
	 * Inizializza
	 */
	private void initialize() {
		BorderLayout layoutMgr = new BorderLayout();
		layoutMgr.setVgap(15);
		this.setLayout(layoutMgr);
		setOpaque(false);
		this.add(getAlberoCodiciAttivitaPane(), java.awt.BorderLayout.CENTER);
		// The no-argument constructor leaves p_owner null, so this line throws
		// NullPointerException and main() ends up in its catch block.
		this.add(p_owner.getPannelloInserimentoDatiPosizione().getBottonieraJP(), java.awt.BorderLayout.SOUTH);
	}

	/**
	 * @return true se nel combo non c'e' alcun codice attivita' selezionato
	 */
	public boolean isComboCodAttivitaValueDefault(){
		String value = null;

		value = (String)comboCodiceAttivita.getSelectedItem();

		// The selection is null only after setSelectedItem(null); since the combo is editable, any
		// typed text counts as a selection.
		return ( value == null);
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			javax.swing.JFrame frame = new javax.swing.JFrame();
			FrmPannelloCodiciAttivita aJPanel;
			aJPanel = new FrmPannelloCodiciAttivita();
			frame.setContentPane(aJPanel);
			frame.setSize(aJPanel.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di JPanel");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Aggiunge
	 * @param codici Stringa[][]
	 */
	public void setDati(String[][] codici) {
		// The activity descriptions come from the shared table in PosizioneSet, keyed by activity
		// code.
		visualizza(new ExtendedEnumeration(codici), PosizioneSet.getAttDescrHash());
	}

	/**
	 * Assegna il valore di default al combo dei codici attivita'
	 */
	public void setDefaultValueComboCodiceAttivita() {
		setValueComboCodiceAttivita(null);
	}

	/**
	 * Assegna il valore segnalato al combo dei codici attivita
	 */
	public void setValueComboCodiceAttivita(String value) {

		if( comboCodiceAttivita!= null)
			comboCodiceAttivita.setSelectedItem(value);
	}

	/**
	 * Visualizza i codici nell'albero e nel combo.
	 * @param chiavi ExtendedEnumeration
	 * @param inTabella Hashtable
	 */
	private void visualizza(ExtendedEnumeration chiavi, Hashtable inTabella) {

		visualizzaAlbero(chiavi, inTabella);
		// Both views read the same enumeration, so it must be rewound between the tree pass and
		// the combo pass.
		chiavi.restore();
		visulizzaItemCombo(chiavi);

		updateUI();
	}

	/**
	 * Visualizza il codice in albero
	 * @param chiavi
	 * @param inTabella
	 */
	private void visualizzaAlbero(ExtendedEnumeration chiavi, Hashtable inTabella) {
		// A new tree and scroll pane are built on each call; the old scroll pane is not removed,
		// so the CENTER slot of the BorderLayout is simply taken by the new one.
		tree = createTree();
		tree.setSelectionPath(new TreePath (rootNode));

		FiltroChiaviStudio filtro = new FiltroChiaviStudio(chiavi);

		Enumeration itStudio = filtro.codiciStudio();

		while (itStudio.hasMoreElements()){
			String studio = (String)itStudio.nextElement();
			DefaultMutableTreeNode nodo = addObject(rootNode, studio, true);
			filtro.setFiltro(new ChiaveStudio(null, 0, null, null, studio));
			Enumeration itAttivita = filtro.codiciAttivita();

			while (itAttivita.hasMoreElements()){
				String attivita = (String)itAttivita.nextElement();
				// The description is null when the code is missing from the table, and the node
				// text then ends in "null".
				String nome = (String) inTabella.get(attivita);
				// Codes containing "X" are shown in the tree converted by getXCodice.
				if( attivita.indexOf("X") != -1)
					attivita = PannelloSceltaPosizioneUI.getXCodice(attivita);
				addObject(nodo, attivita + " " + nome, false);
			}
		}

		// Metto l'albero con uno scroller
		scrollPane = new JScrollPane(tree);
		scrollPane.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
		scrollPane.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
		scrollPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		scrollPane.getHorizontalScrollBar().setUnitIncrement(10);
		scrollPane.getVerticalScrollBar().setUnitIncrement(10);

		scrollPane.setBounds(0, 0, 750, 120);

		getAlberoCodiciAttivitaPane().add(scrollPane, BorderLayout.CENTER);

	}

	/**
	 * Visualizza i codici nel combo
	 * @param chiavi ExtendedEnumeration
	 */
	private void visulizzaItemCombo(ExtendedEnumeration chiavi) {
		FiltroChiaviStudio filtro = new FiltroChiaviStudio(chiavi);

		// Metto l'attività

		Enumeration itAttivita = filtro.codiciAttivita();

		while (itAttivita.hasMoreElements()){
			String attivita = (String)itAttivita.nextElement();

			// Codes containing "X" appear only in the tree and are never offered in the combo.
			if( attivita.indexOf("X") == -1)
				comboCodiceAttivita.addItem(attivita);
		}

		// Leaves the combo with no selection, which isComboCodAttivitaValueDefault reports as the
		// default state.
		comboCodiceAttivita.setSelectedItem(null);
	}

}
