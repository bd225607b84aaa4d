/*
 * Swing UI delegate for a position-selection panel that keeps a JTree selection in step with a
 * studies combo box, an activity-code field and two buttons. installUI stores the panel in view,
 * installDefaults hides the combo and sets the status text, and installListeners creates each
 * listener once and attaches it; uninstallUI detaches them. Each inner listener class only
 * forwards its event to a method of the outer class, and subclasses implement the key-release and
 * tree-selection handlers. Tree lookups use ricercaNodo, a depth-first prefix match, and
 * selezionaNodo, which expands, selects and scrolls; tree must be non-null before these run, and
 * nothing in this class assigns it.
 */
package controller;

import java.awt.Point;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.EventObject;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import viewWin.AbstractTreePane;
import viewWin.PannelloSceltaPosizione;

public abstract class PannelloSceltaPosizioneUI extends ComponentUI {
	protected JTree tree = null;
	protected TreeSelectionListener treeSelectionListener = null;
	private ComboStudiItemListener comboStudiItemListener = null;
	protected PannelloSceltaPosizione view = null;
	private KeyListener codiceAttivitaKeyListener = null;
	protected MouseListener fineMouseListener = null;
	protected MouseListener annullaMouseListener = null;
	/**
	 * Status-bar text saved when the mouse enters a button and restored when it leaves; both
	 * buttons share it, so only the latest enter is remembered.
	 */
	private String oldStatusBarText = null;
	/**
	 * Returned by getCurrentNode; this class never assigns it.
	 */
	protected DefaultMutableTreeNode currentNode = null;
	/**
	 * While true, comboValueChanged ignores every combo change.
	 */
	protected boolean treeChanged = false;


	private class ComboStudiItemListener implements ItemListener {

		@Override
		public void itemStateChanged(ItemEvent e) {
			PannelloSceltaPosizioneUI.this.comboValueChanged(e);
		}

	}
	/**
	 * Last combo value acted on, so a repeat of the same value is skipped.
	 */
	private String comboStudiValue = "";
	/**
	 * Prefix searched for beneath the node matched by the combo value.
	 */
	protected String comboCodiciAttivitaValue = "";

	public PannelloSceltaPosizioneUI() {
		super();
		this.oldStatusBarText = "";
	}

	/**
	 * The current text is saved before being replaced so that annullaMouseExited can put it back.
	 */
	private void annullaMouseEntered(MouseEvent e) {
		oldStatusBarText = view.getTextStatusBar();
		view.setTextStatusBar("Premere il pulsante per uscire da questa finestra");

	}

	private void annullaMouseExited(MouseEvent e) {
		view.setTextStatusBar(oldStatusBarText);
	}

	private class AnnullaMouseListener extends MouseAdapter {

		public void mouseEntered(MouseEvent e) {
			PannelloSceltaPosizioneUI.this.annullaMouseEntered(e);
		}

		public void mouseExited(MouseEvent e) {
			PannelloSceltaPosizioneUI.this.annullaMouseExited(e);
		}

	}

	// Selects the first node whose text starts with the given value; false if none is found
	protected boolean apriAlberoNodo(String value) throws Exception {
		DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
		DefaultMutableTreeNode node = ricercaNodo(model, root, value);
		if (node == null) {
			return false;
		}
		selezionaNodo(node);
		return true;
	}

	protected abstract void codiceAttivitaKeyReleased(EventObject e);

	/**
	 * Both DESELECTED and SELECTED item events arrive here: switching from A to B skips the event
	 * for A when comboStudiValue already holds A, and runs the search for B.
	 */
	private void comboValueChanged(ItemEvent e) {
		try {
			JComboBox comboStudi = view.getPannelloInserimentoDatiPosizione().getCodiciStudio();
			comboStudi.getAccessibleContext().setAccessibleName("Codici studio");
			comboStudi.getAccessibleContext().setAccessibleDescription("Codici studio");
			// Assumes the combo items are Strings; any other type throws ClassCastException, which
			// is caught below.
			String value = (String)e.getItem();

			if (!treeChanged
					&& !comboStudiValue.equals(value)
					&& comboStudi.isVisible()) {
				// Stored before searching, so a repeated event for the same value does nothing
				// even if the search fails.
				comboStudiValue=value;
				DefaultTreeModel model = (DefaultTreeModel) tree.getModel();
				DefaultMutableTreeNode node = null;

				DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
				node = ricercaNodo(model, root, value);
				// The second search starts at the study node and checks that node itself first; if
				// either search misses, node is null and selezionaNodo does nothing.
				node = ricercaNodo(model, node, comboCodiciAttivitaValue);
				selezionaNodo(node);
				
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * These protected factories let a subclass return different listener instances;
	 * installListeners calls each one only while its field is null.
	 */
	protected MouseListener createAnnullaMouseListener() {
		return new AnnullaMouseListener();
	}

	protected KeyListener createCodiceAttivitaKeyListener() {
		return new CodiceAttivitaKeyListener();
	}

	private class CodiceAttivitaKeyListener extends KeyAdapter {

		public void keyReleased(KeyEvent e) {
			PannelloSceltaPosizioneUI.this.codiceAttivitaKeyReleased(e);
		}

	}

	protected ComboStudiItemListener createComboStudiItemListener() {
		return new ComboStudiItemListener();
	}
	
	protected MouseListener createFineMouseListener() {
		return new FineMouseListener();
	}
	
	protected TreeSelectionListener createTreeSelectionListener() {
		return new PosizioneTreeSelectionListener();
	}

	private void fineMouseEntered(MouseEvent e) {
		oldStatusBarText = view.getTextStatusBar();
		view.setTextStatusBar("Premere il pulsante per confermare i dati inseriti");
	}

	protected class FineMouseListener extends MouseAdapter {

		public void mouseEntered(MouseEvent e) {
			PannelloSceltaPosizioneUI.this.fineMouseEntered(e);
		}

		public void mouseExited(MouseEvent e) {
			PannelloSceltaPosizioneUI.this.fineMouseExited(e);
		}

	}

	private void fineMouseExited(MouseEvent e) {
		view.setTextStatusBar(oldStatusBarText);
	}

	public DefaultMutableTreeNode getCurrentNode() {
		return currentNode;
	}
	
	// Maps the "X"-prefixed codes to their numeric equivalent; empty string if unknown
	public static String getXCodice(String codiceSo) {
		// Exact, case-sensitive match: "X20100" returns "620100"; a null argument throws
		// NullPointerException.
		if (codiceSo.equals("X82100")) {
			return "582100";
		}
		if (codiceSo.equals("X82900")) {
			return "582900";
		}
		if (codiceSo.equals("X20100")) {
			return "620100";
		}
		if (codiceSo.equals("X20200")) {
			return "620200";
		}
		if (codiceSo.equals("X20300")) {
			return "620300";
		}
		if (codiceSo.equals("X20909")) {
			return "620909";
		}
		if (codiceSo.equals("X31111")) {
			return "631111";
		}
		if (codiceSo.equals("X31119")) {
			return "631119";
		}
		if (codiceSo.equals("X31130")) {
			return "631130";
		}
		if (codiceSo.equals("X41021")) {
			return "741021";
		}
		if (codiceSo.equals("X92013")) {
			return "692013";
		}
		if (codiceSo.equals("X62203")) {
			return "862203";
		}
		if (codiceSo.equals("X62206")) {
			return "862206";
		}
		if (codiceSo.equals("X62209")) {
			return "862209";
		}
		if (codiceSo.equals("X69011")) {
			return "869011";
		}
		if (codiceSo.equals("X69012")) {
			return "869012";
		}
		// Any code not listed above yields the empty string.
		return "";
	}

	protected void installDefaults() {
		// comboValueChanged acts only while the combo is visible, so combo events change nothing
		// until it is shown.
		view.getPannelloInserimentoDatiPosizione().setCodiciStudioVisible(false);
		view.setTextStatusBar("Posizioni presenti in archivio");
	}

	private class PosizioneTreeSelectionListener implements TreeSelectionListener {

		public void valueChanged(TreeSelectionEvent e) {
			PannelloSceltaPosizioneUI.this.treeValueChanged(e);
		}

	}

	protected void installListeners() {
		// Creation is guarded so a reinstall reuses the same instances, which uninstallListeners
		// then removes.
		if (codiceAttivitaKeyListener==null)
			codiceAttivitaKeyListener = createCodiceAttivitaKeyListener();
		if (fineMouseListener==null)
			fineMouseListener = createFineMouseListener();
		if (annullaMouseListener==null)
			annullaMouseListener = createAnnullaMouseListener();
		if (comboStudiItemListener==null)
			comboStudiItemListener = createComboStudiItemListener();
		
		view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().addKeyListener(codiceAttivitaKeyListener);
		view.getPannelloInserimentoDatiPosizione().getFine().addMouseListener(fineMouseListener);
		view.getPannelloInserimentoDatiPosizione().getAnnulla().addMouseListener(annullaMouseListener);
		view.getPannelloInserimentoDatiPosizione().getCodiciStudio().addItemListener(comboStudiItemListener);
	}

	public void installUI(JComponent c) {
		// Installing this UI on any other component type throws ClassCastException.
		view = (PannelloSceltaPosizione) c;
		view.getAccessibleContext().setAccessibleName("Pannello Scelta Posizione");
		view.getAccessibleContext().setAccessibleDescription("Pannello Scelta Posizione");
		installDefaults();
		installListeners();
	}

	
	// Depth-first search for the first node whose text starts with value
	protected DefaultMutableTreeNode ricercaNodo(DefaultTreeModel model, DefaultMutableTreeNode node, String value) {
		// A null node yields null, which lets comboValueChanged chain two searches without its own
		// null check.
		if (node != null) {
			// Matches on the node's display text: value "62" matches "6201 x" but not "5620".
			if (node.toString().startsWith(value)) {
				return node;
			}

			// Children are visited in model order and each subtree is searched fully before the
			// next sibling, so the first pre-order match wins.
			int cc = model.getChildCount(node);
			DefaultMutableTreeNode child = null;
			for (int i = 0; i < cc; i++) {
				child = (DefaultMutableTreeNode) model.getChild(node, i);
				child = ricercaNodo(model, child, value);
				if (child != null) {
					return child;
				}
			}

			return null;
		}

		return null;
	}
	
	protected void selezionaNodo(DefaultMutableTreeNode node) {
		if (node != null) {
			// The path runs from the root down to node through its ancestors.
			TreePath treePath = new TreePath(node.getPath());
			
			tree.expandPath(treePath);
			tree.setSelectionPath(treePath);
			tree.scrollPathToVisible(treePath);

			// keep the tree scrolled fully to the left
			Point pos = ((AbstractTreePane)view.getComponentSelezione()).getScrollPaneAlbero().getViewport().getViewPosition();
			// Only x is reset; the vertical offset chosen by scrollPathToVisible is kept, and the
			// casts assume getComponentSelezione returns an AbstractTreePane.
			pos.x=0;
			((AbstractTreePane)view.getComponentSelezione()).getScrollPaneAlbero().getViewport().setViewPosition(pos);
		}

	}

	protected abstract void treeValueChanged(TreeSelectionEvent e);

	protected void uninstallListeners() {
		// Removes the same instances that installListeners added; view must still hold the panel
		// set by installUI.
		view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().removeKeyListener(codiceAttivitaKeyListener);
		view.getPannelloInserimentoDatiPosizione().getFine().removeMouseListener(fineMouseListener);
		view.getPannelloInserimentoDatiPosizione().getAnnulla().removeMouseListener(annullaMouseListener);
	}

	public void uninstallUI(JComponent c) {
		uninstallListeners();
	}
}
