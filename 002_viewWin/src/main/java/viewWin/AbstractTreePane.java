package viewWin;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Base of the panels that show a tree in a scroll pane (FrmAlbero, FrmPannelloCodiciAttivita):
 * it keeps the tree, its model and root, and adds nodes to it.
 */
public abstract class AbstractTreePane extends JPanel {

	protected JTree tree = null;
	protected DefaultTreeModel treeModel = null;
	protected DefaultMutableTreeNode rootNode = null;
	protected JScrollPane scrollPane = null;

	/**
	 * Starts with an empty tree, so that getTree has a tree to give before the subclass fills it
	 * (a UI delegate may be installed while the subclass is still being built).
	 */
	public AbstractTreePane() {
		super();
		rootNode = new DefaultMutableTreeNode();
		treeModel = new DefaultTreeModel(rootNode);
		tree = new JTree(treeModel);
	}

	/**
	 * Crea il modello sul nodo radice corrente e l'albero che lo mostra; rootNode va impostato
	 * prima.
	 */
	protected JTree createTree() {
		// Replaces treeModel but returns the tree unstored; the caller must assign it to tree, or
		// addObject would update one model and scroll another tree.
		treeModel = new DefaultTreeModel(rootNode);
		JTree albero = new JTree(treeModel);
		albero.setEditable(false);
		albero.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		albero.setShowsRootHandles(true);
		return albero;
	}

	/**
	 * Aggiunge un figlio al nodo indicato e, se richiesto, lo rende visibile.
	 * Restituisce il nuovo nodo.
	 */
	protected DefaultMutableTreeNode addObject(DefaultMutableTreeNode parent, Object child, boolean visibile) {
		DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(child);
		// insertNodeInto notifies the model's listeners, so the shown tree updates; the child goes
		// last.
		treeModel.insertNodeInto(childNode, parent, parent.getChildCount());
		if (visibile)
			tree.scrollPathToVisible(new TreePath(childNode.getPath()));
		return childNode;
	}

	public JTree getTree() {
		return tree;
	}

	public JScrollPane getScrollPaneAlbero() {
		return scrollPane;
	}
}
