/*
 * Swing UI delegate for the new-position panel. It attaches listeners to the activity-code tree,
 * the editable activity-code combo, the search field and button, the progressive field and the
 * tax-code inputs, and writes their values into a SceltaPosizioneModel. Tree selections and
 * six-character combo choices both end in codiceAttivitaKeyReleased, which fills the study-code
 * combo from the model's activity-code map. The shared treeChanged flag stops a tree-driven update
 * from reopening the tree through comboSetValue. installListeners needs tree, which
 * installDefaults assigns.
 */
package controller;

import zaldaNo.CodAttModel;
import zaldaNo.CodFiscModel;
import zaldaNo.ControlloFormaleException;
import zaldaNo.DefaultComboBoxModel;
import zaldaNo.RangeNumericModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.EventObject;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import modelSession.SceltaPosizioneModel;

import viewWin.FrmPannelloCodiciAttivita;
import viewWin.FrmRicercaAtecofin2007;
import viewWin.PannelloInserimentoDatiPosizione;

/**
 * Extends PannelloSceltaPosizioneUI, whose view, tree, currentNode and treeChanged are used
 * throughout.
 */
public class PannelloNuovaPosizioneUI extends PannelloSceltaPosizioneUI {

	private KeyListener codiceFiscaleKeyListener = null;

	private KeyListener ricercaKeyListener = null;

	private ActionListener omoCodiceActionListener = null;

	private ActionListener ricercaActionListener = null;

	private ActionListener codiceAttivitaActionListener = null;

	private ComboNuovaItemListener comboNuovaItemListener = null;
	
	private ComboNuovaKeyListener	comboNuovaKeyListener = null;
	
	private ProgressivoEventListener progressivoEventListener = null;

	/**
	 * Each inner listener is a thin adapter that forwards its event to one private handler of the
	 * outer UI.
	 */
	private class CodiceAttivitaActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			codiceAttivitaActionPerformed(e);
		}
	}

	private class OmoCodiceActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			omoCodiceActionPerformed(e);
		}
	}

	private class RicercaActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			ricercaActionPerformed(e);
		}
	}

	private class CodiceFiscaleKeyListener extends KeyAdapter {
		public void keyReleased(KeyEvent evt) {
			codiceFiscaleKeyListener(evt);
		}
	}

	private class RicercaKeyListener extends KeyAdapter {
		public void keyTyped(KeyEvent e) {
			ricercaKeyListener(e);
		}
	}

	/**
	 * Only keyTyped and focusGained are forwarded. The same handler receives both events but acts
	 * only on KeyEvent, so gaining focus has no effect.
	 */
	private class ComboNuovaKeyListener extends FocusAdapter implements KeyListener {
		
		public void focusGained(FocusEvent evt) {
			comboInsertValueKeyListener(evt);
		}
		
		@Override
		public void keyReleased(KeyEvent evt) {
		}

		@Override
		public void keyTyped(KeyEvent evt) {
			comboInsertValueKeyListener(evt);
		}

		@Override
		public void keyPressed(KeyEvent evt) {
		}
		
	}

	private class ComboNuovaItemListener implements ItemListener {

		@Override
		public void itemStateChanged(ItemEvent e) {
			comboValueChanged(e);
		}

	}

	/**
	 * Registered as both key and focus listener on the progressive field: typing filters
	 * characters, and losing focus commits the text.
	 */
	private class ProgressivoEventListener extends KeyAdapter implements FocusListener {

		@Override
		public void focusGained(FocusEvent e) {
		}

		@Override
		public void focusLost(FocusEvent e) {
			progressivoFocusLost(e);
		}

		@Override
		public void keyTyped(KeyEvent e) {
			progressivoKeyListener(e);
		}
		
	}

	protected KeyListener createCodiceFiscaleKeyListener() {
		return new CodiceFiscaleKeyListener();
	}
	
	protected ComboNuovaItemListener createComboItemListener() {
		return new ComboNuovaItemListener();
	}
	
	protected ComboNuovaKeyListener createComboNuovaKeyListener() {
		return new ComboNuovaKeyListener();
	}

	protected ActionListener createOmoCodiceActionListener() {
		return new OmoCodiceActionListener();
	}

	protected ProgressivoEventListener createProgressivoEventListener() {
		return new ProgressivoEventListener();
	}

	protected ActionListener createRicercaActionListener() {
		return new RicercaActionListener();
	}

	protected KeyListener createRicercaKeyListener() {
		return new RicercaKeyListener();
	}

	/**
	 * Swing factory hook that creates a new, separate delegate for each component.
	 */
	public static ComponentUI createUI(JComponent component) {
		return new PannelloNuovaPosizioneUI();
	}

	/**
	 * A button press selects an activity code. The button's component name is the code and its
	 * tooltip text goes to the status bar. The code is copied into the entry panel's field before
	 * the study-code combo is refreshed.
	 */
	private void codiceAttivitaActionPerformed(ActionEvent e) {
		((FrmPannelloCodiciAttivita) view.getComponentSelezione()).repaint();
		String stringCodAtt = ((JComponent) e.getSource()).getName();
		view.getPannelloInserimentoDatiPosizione().getCodiceAttivita().setText(stringCodAtt);
		codiceAttivitaKeyReleased(e);
		view.setTextStatusBar(((JComponent) e.getSource()).getToolTipText());
	}

	/**
	 * Rebuilds the study-code combo for the model's current activity code. If the model's map also
	 * holds the key made of X plus characters 1 to 5 of that code, and getXCodice maps it back to
	 * this code, its entries are appended. The code must therefore have at least six characters.
	 * Example: for "ABCDEF" the extra key is "XBCDEF".
	 */
	protected void codiceAttivitaKeyReleased(EventObject eo) {
		PannelloInserimentoDatiPosizione pe = view.getPannelloInserimentoDatiPosizione();
		pe.getAccessibleContext().setAccessibleName("Pannello inserimento dati posizione");
		pe.getAccessibleContext().setAccessibleDescription("Pannello inserimento dati posizione");
		SceltaPosizioneModel model = (SceltaPosizioneModel) view.getModel();
		String prefixCodiceAttivita = ((CodAttModel) model.getCodiceAttivitaModel()).getValue();

		if (model.getCodiciAttivita().containsKey(prefixCodiceAttivita)) {
			Vector elemCodiciAttivita = (Vector) model.getCodiciAttivita().get(prefixCodiceAttivita);

			// The vector taken from the map is modified in place by the appends below.
			String tmp = "X" + prefixCodiceAttivita.substring(1, 6);
			if (model.getCodiciAttivita().containsKey(tmp)) {
				if (prefixCodiceAttivita.equalsIgnoreCase(getXCodice(tmp))) {
					Vector elemTmp = (Vector) model.getCodiciAttivita().get(tmp);
					for (int j = 0; j < elemTmp.size(); j++)
						elemCodiciAttivita.addElement(elemTmp.elementAt(j));
				}
			}

			// Entries are string arrays turned into study codes by the model. indexItem screens
			// out duplicates, so three entries that give two distinct codes produce two combo
			// items.
			DefaultComboBoxModel comboModel = (DefaultComboBoxModel) pe.getCodiciStudio().getModel();
			comboModel.removeAllItems();
			for (int i = 0; i < elemCodiciAttivita.size(); i++) {
				String[] codiceAttivitaOut = (String[]) elemCodiciAttivita.elementAt(i);
				String insItem = model.getCodiceStudio(codiceAttivitaOut);
				if (comboModel.indexItem(insItem) == -1) {
					comboModel.addItem(insItem);
				}
			}

			// The combo is shown only when there is a real choice. The preselected study code is
			// the selected tree node's title, or its parent's title when the node is a leaf. With
			// one item, the combo is hidden and item 0 is chosen.
			if (comboModel.getSize() > 1) {
				if (currentNode != null) {
					String title = currentNode.toString();
					if (currentNode.isLeaf())
						title = currentNode.getParent().toString();
					pe.setCodiciStudioVisible(true);
					comboModel.setSelectedItem(title.trim());
				}
			} else {
				pe.setCodiciStudioVisible(false);
				comboModel.setSelectedIndex(0);
			}

		} else {
			pe.setCodiciStudioVisible(false);
		}
	}

	/**
	 * On every key release, the omocodice checkbox is enabled only while the model reports a valid
	 * tax code.
	 */
	private void codiceFiscaleKeyListener(KeyEvent evt) {
		SceltaPosizioneModel model = (SceltaPosizioneModel) view.getModel();
		boolean msk = ((CodFiscModel) model.getCodiceFiscaleModel()).isCodFisc();
		view.getPannelloInserimentoDatiPosizione().getOmoCodice().setEnabled(msk);
	}

	/**
	 * Type-ahead for the editable activity-code combo. Only ASCII digits and letters are accepted.
	 * Any other key, or a key whose prefix matches no item, is consumed so it never reaches the
	 * editor.
	 */
	private void comboInsertValueKeyListener(EventObject event) {
		
		if (event instanceof KeyEvent) {
			
			KeyEvent kEvent = (KeyEvent) event;
			
			if ((kEvent.getKeyChar() >= 48 && kEvent.getKeyChar() <= 57) || 
				  (kEvent.getKeyChar() >= 97 && kEvent.getKeyChar() <= 122) ||
				  (kEvent.getKeyChar() >= 65 && kEvent.getKeyChar() <= 90) ) {
				
				JComboBox cb = ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getComboCodiciAttivita();
				cb.getAccessibleContext().setAccessibleName("Codici attivita");
				cb.getAccessibleContext().setAccessibleDescription("Codici attivita");
				
				// tmp is the text before the typed character. The lookup uses that text plus the
				// character, upper-cased.
				String tmp = ((JTextField) cb.getEditor().getEditorComponent()).getText().toUpperCase();
		
				int index = getFirstElementIndex(cb, (((JTextField) cb.getEditor().getEditorComponent()).getText() + kEvent.getKeyChar()).toUpperCase());
				
				if (index != -1) {
					JTextField txtField = ((JTextField) cb.getEditor().getEditorComponent());
					txtField.getAccessibleContext().setAccessibleName("Campo Testo Combo");
					txtField.getAccessibleContext().setAccessibleDescription("Campo Testo Combo");
					// The typed character completes five characters. Example: text "ABCD" plus "E"
					// matches the first item starting with "ABCDE", sets it as the value and
					// closes the popup. Shorter prefixes keep the popup open.
					boolean comboReady = ((tmp.length() + 1) == 5);
					if ( comboReady ) {
						comboSetValue((String) ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getComboCodiciAttivita().getItemAt(index));
						cb.hidePopup();
					} else {
						cb.showPopup();	
					}
					// Selecting the index can fire an item event (see comboValueChanged). The
					// editor text is then reset to tmp so the unconsumed typed character is added
					// by the field itself rather than duplicated.
					cb.setSelectedIndex(index);
					txtField.setText(tmp);
				} else {
					kEvent.consume();
				}
				
			} else {
				kEvent.consume();
			}
			
		}
		
	}

	/**
	 * Linear scan that returns the first item starting with key, or -1. The result depends on item
	 * order, and every item must be a String.
	 */
	private int getFirstElementIndex(JComboBox jc, String key) {
		int index = -1;
		for (int i = 0; i < jc.getItemCount(); i++) {
			String tmp = (String) jc.getItemAt(i);
			if (tmp.startsWith(key)) {
				index = i;
				break;
			}
		}
		return index;
	}
	
	/**
	 * Stores the chosen code in the model, or resets the model when the combo shows its default
	 * entry. The tree is reopened on that code only when the change did not come from
	 * treeValueChanged, which sets treeChanged while it runs. The stored code is cached in
	 * comboCodiciAttivitaValue. Errors are printed, not propagated.
	 */
	private void comboSetValue(String value) {
		try {
			SceltaPosizioneModel model = (SceltaPosizioneModel) view.getModel();
			FrmPannelloCodiciAttivita fpsp = (FrmPannelloCodiciAttivita) view.getComponentSelezione();
			fpsp.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
			fpsp.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
			if (fpsp.isComboCodAttivitaValueDefault()) {
				((CodAttModel) model.getCodiceAttivitaModel()).setDefaultValue();
			} else {
				((CodAttModel) model.getCodiceAttivitaModel()).setValue(value);
			}
			if (!treeChanged)
				apriAlberoNodo(value);
			comboCodiciAttivitaValue = ((CodAttModel) model.getCodiceAttivitaModel()).getValue();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	private void comboValueChanged(ItemEvent e) {
		try {
			String value = (String) e.getItem();
			// Acts only on six-character items; shorter partial or default entries are ignored
			// here.
			if (value.length() == 6) {
				comboSetValue(value);
				codiceAttivitaKeyReleased(e);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Hides the activity-code and progressive fields of the entry panel, then takes tree from the
	 * selection component for installListeners to use.
	 */
	protected void installDefaults() {
		super.installDefaults();
		
		view.getPannelloInserimentoDatiPosizione().setCodiceAttivitaVisible(false);
		view.getPannelloInserimentoDatiPosizione().setProgressivoVisible(false);
		
		FrmPannelloCodiciAttivita pcs = (FrmPannelloCodiciAttivita) view.getComponentSelezione();
		pcs.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
		pcs.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
		tree = pcs.getTree();
	}

	/**
	 * Listeners are created lazily, so installing again reuses the same instances.
	 */
	protected void installListeners() {
		super.installListeners();

		if (treeSelectionListener == null)
			treeSelectionListener = createTreeSelectionListener();

		if (comboNuovaItemListener == null)
			comboNuovaItemListener = createComboItemListener();

		if (comboNuovaKeyListener == null)
			comboNuovaKeyListener = createComboNuovaKeyListener();
		
		if (progressivoEventListener == null)
			progressivoEventListener = createProgressivoEventListener();
		
		if (codiceFiscaleKeyListener == null)
			codiceFiscaleKeyListener = createCodiceFiscaleKeyListener();

		if (ricercaKeyListener == null)
			ricercaKeyListener = createRicercaKeyListener();

		if (omoCodiceActionListener == null)
			omoCodiceActionListener = createOmoCodiceActionListener();

		if (ricercaActionListener == null)
			ricercaActionListener = createRicercaActionListener();

		tree.addTreeSelectionListener(treeSelectionListener);
		
		FrmPannelloCodiciAttivita fpsp = (FrmPannelloCodiciAttivita) view.getComponentSelezione();
		fpsp.getAccessibleContext().setAccessibleName("Form Pannello Codici Attività");
		fpsp.getAccessibleContext().setAccessibleDescription("Form Pannello Codici Attività");
		
		JComboBox jcbStudio = fpsp.getComboCodiciAttivita();
		jcbStudio.getAccessibleContext().setAccessibleName("Codici attivita");
		jcbStudio.getAccessibleContext().setAccessibleDescription("Codici attivita");
		
		jcbStudio.addItemListener(comboNuovaItemListener);
		
		((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getRicercaPane().getButtonRicerca().
				addActionListener(ricercaActionListener);
		((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getRicercaPane().getTextFieldRicercaCodAttivita().
				addKeyListener(ricercaKeyListener);
		
		// Type-ahead listens on the combo's editor text field, not on the combo, so keys can be
		// consumed before they are inserted.
		JTextField txtField = (JTextField) jcbStudio.getEditor().getEditorComponent();
		txtField.getAccessibleContext().setAccessibleName("Campo Testo Combo");
		txtField.getAccessibleContext().setAccessibleDescription("Campo Testo Combo");
		txtField.addFocusListener(comboNuovaKeyListener);
		txtField.addKeyListener(comboNuovaKeyListener);
		
		fpsp.getProgressivoTextField().addKeyListener(progressivoEventListener);
		fpsp.getProgressivoTextField().addFocusListener(progressivoEventListener);
		
		view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().addKeyListener(codiceFiscaleKeyListener);
		view.getPannelloInserimentoDatiPosizione().getOmoCodice().addActionListener(omoCodiceActionListener);

	}

	/**
	 * Copies the checkbox state into the tax-code model's omocodice flag.
	 */
	private void omoCodiceActionPerformed(ActionEvent evt) {
		SceltaPosizioneModel model = (SceltaPosizioneModel) view.getModel();
		JCheckBox msk = (JCheckBox) evt.getSource();
		msk.getAccessibleContext().setAccessibleName("Casella di controllo");
		msk.getAccessibleContext().setAccessibleDescription("Casella di controllo");
		((CodFiscModel) model.getCodiceFiscaleModel()).setOmo(msk.isSelected());
	}

	/**
	 * Commits the progressive text to its range model when focus leaves. ControlloFormaleException
	 * is swallowed, so bad input produces no message. Other exceptions are printed.
	 */
	private void progressivoFocusLost(FocusEvent event) {
		try {
			JTextField progressivoTextField = ((FrmPannelloCodiciAttivita) view.getComponentSelezione())
					.getProgressivoTextField();
			progressivoTextField.getAccessibleContext().setAccessibleName("Campo Testo Progressivo");
			progressivoTextField.getAccessibleContext().setAccessibleDescription("Campo Testo Progressivo");
			SceltaPosizioneModel model = (SceltaPosizioneModel) view.getModel();
			try {
				RangeNumericModel progressivoModel = (RangeNumericModel) model.getProgressivoModel();
				progressivoModel.setValue(progressivoTextField.getText());
			} catch (ControlloFormaleException cfe) {
				// invalid values are ignored
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Lets only ASCII digits 0 to 9 through; every other typed character is consumed.
	 */
	private void progressivoKeyListener(KeyEvent evt) {
		if (evt.getKeyChar() < 48 || evt.getKeyChar() > 57)
			evt.consume();
	}

	/**
	 * Searches only on a code of exactly five characters, so an empty string is already excluded.
	 * When the search form accepts the code, the view's second child is hidden and the form is
	 * added in its place. Otherwise that child stays visible.
	 */
	private void ricercaActionPerformed(ActionEvent evt) {
		String codiceAttivitaRicerca = ((FrmPannelloCodiciAttivita) view.getComponentSelezione()).getRicercaPane()
				.getTextFieldRicercaCodAttivita().getText();
		if (!codiceAttivitaRicerca.equalsIgnoreCase("") && codiceAttivitaRicerca.length() == 5) {
			FrmRicercaAtecofin2007 frmRicerca = new FrmRicercaAtecofin2007(view, codiceAttivitaRicerca);
			if (frmRicerca.isValidCode()) {
				view.getComponent(1).setVisible(false);
				view.add(frmRicerca);
				view.revalidate();
			} else {
				view.getComponent(1).setVisible(true);
			}
		} else {
			JOptionPane.showMessageDialog(view.getComponentSelezione(), "Codice attivita' non valido");
		}
	}

	/**
	 * Accepts only ASCII letters and digits and caps the text at five characters. Once the field
	 * holds more than four, further input is consumed unless a selection is visible to be
	 * replaced.
	 */
	private void ricercaKeyListener(KeyEvent evt) {
		JTextField txt = (JTextField) evt.getSource();
		txt.getAccessibleContext().setAccessibleName("Campo Testo Ricerca");
		txt.getAccessibleContext().setAccessibleDescription("Campo Testo Ricerca");
		if (!((evt.getKeyChar() >= 48 && evt.getKeyChar() <= 57) || 
			  (evt.getKeyChar() >= 97 && evt.getKeyChar() <= 122) ||
			  (evt.getKeyChar() >= 65 && evt.getKeyChar() <= 90) ) ||
			((txt.getText().length() > 4) && (!txt.getCaret().isSelectionVisible()))) {
			evt.consume();
		}
	}

	/**
	 * The event path is replaced by the tree's current selection path. A null selection returns at
	 * once.
	 */
	protected void treeValueChanged(TreeSelectionEvent evt) {
		TreePath path = evt.getPath();
		path = tree.getSelectionPath();
		treeChanged = true;
		if (path == null) {
			return;
		} else {
			currentNode = (DefaultMutableTreeNode) path.getLastPathComponent();
			SceltaPosizioneModel model = (SceltaPosizioneModel) view.getModel();
			try {
				if (((DefaultMutableTreeNode) currentNode).isLeaf()) {
					String title = currentNode.toString();
					// The code is the leaf title before its first space. Example: "ABCDEF some
					// text" gives "ABCDEF". A title with no space throws, and the exception is
					// caught and printed below.
					String value = title.substring(0, title.indexOf(" "));
					((CodAttModel) model.getCodiceAttivitaModel()).setValue(value);
					((FrmPannelloCodiciAttivita) view.getComponentSelezione()).setValueComboCodiceAttivita(value);
					// Selecting a leaf refreshes the study-code combo. Selecting an inner node
					// only resets the activity-code combo to its default.
					codiceAttivitaKeyReleased(evt);
				} else {
					((FrmPannelloCodiciAttivita) view.getComponentSelezione()).setDefaultValueComboCodiceAttivita();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		treeChanged = false;
	}

	/**
	 * Only the tax-code key listener and the omocodice action listener are removed here, beyond
	 * what the superclass removes.
	 */
	protected void uninstallListeners() {
		super.uninstallListeners();

		view.getPannelloInserimentoDatiPosizione().getCodiceFiscale().removeKeyListener(codiceFiscaleKeyListener);
		view.getPannelloInserimentoDatiPosizione().getOmoCodice().removeActionListener(omoCodiceActionListener);
	}

}
