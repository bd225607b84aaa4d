package viewWin;

import controller.PosizioneCtrl;

import java.awt.BorderLayout;
import java.util.Enumeration;

import javax.swing.JScrollPane;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Albero delle posizioni salvate mostrato dai pannelli di scelta: codice fiscale, "Anno AAAA",
 * "codice attivita' [codice studio]" and "Progressivo N", the texts PannelloApriPosizioneUI reads
 * back.
 */
public class FrmAlbero extends AbstractTreePane {

	public FrmAlbero() {
		super();
		setLayout(new BorderLayout());
		rootNode = new DefaultMutableTreeNode("Posizioni");
		// Replaces the tree made by the superclass constructor, after rootNode is set, since
		// createTree builds its model on rootNode.
		tree = createTree();
		tree.getAccessibleContext().setAccessibleName("Albero Posizioni");
		tree.getAccessibleContext().setAccessibleDescription("Albero Posizioni");
		scrollPane = new JScrollPane(tree);
		add(scrollPane, BorderLayout.CENTER);
	}

	/**
	 * Rebuilds the tree from rows {codice fiscale, anno, codice attivita', codice studio,
	 * progressivo, ...}; rows with the same leading parts share their nodes.
	 */
	public void setDati(String[][] dati) {
		rootNode.removeAllChildren();
		// Each row needs at least five values; a null year, code or progressive shows as "null",
		// as in "Anno null".
		for (int i = 0; i < dati.length; i++) {
			DefaultMutableTreeNode nodo = figlio(rootNode, dati[i][0]);
			nodo = figlio(nodo, "Anno " + dati[i][1]);
			nodo = figlio(nodo, dati[i][2] + " [" + dati[i][3] + "]");
			figlio(nodo, "Progressivo " + dati[i][4]);
		}
		// Nodes were changed directly on rootNode, so reload is needed for the view to show them.
		treeModel.reload();
	}

	/**
	 * Il figlio di padre con quel testo, creato se manca.
	 */
	private DefaultMutableTreeNode figlio(DefaultMutableTreeNode padre, String testo) {
		// Linear search by text: rows sharing leading parts reuse those nodes, in first-seen
		// order.
		for (Enumeration e = padre.children(); e.hasMoreElements();) {
			DefaultMutableTreeNode nodo = (DefaultMutableTreeNode) e.nextElement();
			if (nodo.getUserObject().equals(testo))
				return nodo;
		}
		DefaultMutableTreeNode nodo = new DefaultMutableTreeNode(testo);
		padre.add(nodo);
		return nodo;
	}

	/**
	 * True when the activity is listed in grcnofile.txt with "0" in its second field (see
	 * PosizioneCtrl.controllaNoStudi), that is the study changed and the position cannot be shown
	 * in the 2008 format; tg92u is never modified.
	 */
	public boolean isModificato(String codice, String codStudio) {
		//caso particolare tg92u
		if (codStudio != null && codStudio.equalsIgnoreCase("tg92u"))
			return false;
		// A null codStudio skips the tg92u check and is passed on unchanged.
		return !PosizioneCtrl.controllaNoStudi(codice, codStudio);
	}
}
