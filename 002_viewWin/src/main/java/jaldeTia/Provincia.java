/*
 * Province picker made of a text editor with a popup list. The editor's text lives in a
 * ProvinciaModel, which also supplies the list entries. A value is committed to the model by
 * pressing the editor's action key or by releasing the mouse on the list. Each model change comes
 * back through modelChanged, which selects the matching entry and shows or hides the popup. Keys
 * handled by the editor move through the list only while the popup is visible. setAlvirexModel
 * must be called before editing, so that the document is a model.
 */
package jaldeTia;

import zaldaNo.ControlloFormaleException;
import zaldaNo.DocumentModel;
import zaldaNo.AlvirexModel;
import zaldaNo.ModelEvent;
import zaldaNo.ModelListener;
import zaldaNo.ProvinciaModel;

import common.MetodiUtili;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;

import view.AlvirexViewLayout;

/**
	Classe che rappresenta una scelta tramite bean di una provincia
 */

public class Provincia extends ComuneProvinciaComboBox implements AlvirexViewLayout, ModelListener {

	/**
	 * The model set by setAlvirexModel. It is null until that call.
	 */
	private ProvinciaModel pm;

	/**
		Costruttore di default
	 */

	public Provincia() {
		super();
	}

	/**
		Costruttore che usa un vector con la lista di possibili valori
	 */

	public Provincia(Vector data) {
		super(data);
	}

	protected void configuraEditor() {

		
		// Copies the selected list entry into the document model only while the popup is open. A
		// commit that fails the formal check is logged and leaves the popup open.
		geteditor().addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				String selectedString = (String)getlist().getSelectedValue();

				if (selectedString != null)
				{
					
						if (getpopupMenu().isVisible()) {
							try {
								((AlvirexModel)geteditor().getDocument()).setValue(selectedString);
							} catch (ControlloFormaleException e) {
								MetodiUtili.logEccezioni(e);
							};
							hidePopup();
						}
					
				}
			}
		});


		// A temporary focus loss, such as switching windows, keeps the popup open. Only a
		// permanent one closes it.
		geteditor().addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent feFL) {
				if (feFL.isTemporary() == false) {
					hidePopup();
				}
			}
		});

		AbstractAction metodoEscape = new AbstractAction() {
			public void actionPerformed(ActionEvent aeEscape) {
				hidePopup();
			}
		};

		// The key bindings are active while focus is in the editor or one of its descendants.
		geteditor().registerKeyboardAction(metodoEscape, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		// Tasto giu            

		AbstractAction metodoDown = new AbstractAction() {
			public void actionPerformed(ActionEvent aeEscape) {
				if (getpopupMenu().isVisible()) {
					selectNextPossibleValue(1);
				}
			}
		};

		geteditor().registerKeyboardAction(metodoDown, KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);     
		
		// Tasto su
		
		AbstractAction metodoUp = new AbstractAction() {
			public void actionPerformed(ActionEvent aeEscape) {
				if (getpopupMenu().isVisible()) {
					selectPreviousPossibleValue(1);
				}
			}
		};

		geteditor().registerKeyboardAction(metodoUp, KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

		
		// Pagina Giu'
		
		AbstractAction metodoPageDown = new AbstractAction() {
			public void actionPerformed(ActionEvent aeEscape) {
				if (getpopupMenu().isVisible()) {
					// A page step moves by the popup's visible row count.
					selectNextPossibleValue(getMaximumRowCount());
				}
			}
		};

		geteditor().registerKeyboardAction(metodoPageDown, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);



		// Pagina Su
		
		AbstractAction metodoPageUp = new AbstractAction() {
			public void actionPerformed(ActionEvent aeEscape) {
				if (getpopupMenu().isVisible()) {
					selectPreviousPossibleValue(getMaximumRowCount());
				}
			}
		};

		geteditor().registerKeyboardAction(metodoPageUp, KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);


		geteditor().setBorder(null);

		geteditor().setFont(getFont());

	}

	protected void configuraLista() {

		getlist().setBorder(null);
		// The list cannot take focus, so a click on it leaves keyboard focus with the editor.
		getlist().setRequestFocusEnabled(false);
		getlist().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		getlist().addMouseListener(new MouseAdapter() {
			  public void mouseReleased(MouseEvent me) {
					// Commits on release rather than press, so the entry under the pointer is
					// already selected. Focus then returns to the editor before the popup closes.
					try {
							((AlvirexModel)geteditor().getDocument()).setValue((String)getlist().getSelectedValue());
						} catch (ControlloFormaleException e) {
							MetodiUtili.logEccezioni(e);
						};
					geteditor().requestFocus();
					hidePopup();
				}
			});

	}

	/**
	 * Richiesta di focus al campo di testo
	 */

	public void requestFocus() {
		geteditor().requestFocus();
	}

	/**
		Richiesta di apparizione di un controllo formale
		@param mi l'evento causa
		@return <code>true</code>
	 */

	protected boolean verifica(ModelEvent mi) {
		int identif;
		ProvinciaModel lm = (ProvinciaModel) mi.getSource();
		// ricerca returns -1 when no entry matches, and then the selection is left unchanged.
		identif = super.ricerca(lm.getValue());
		if (identif != -1) {
			setSelectedIndexList(identif);
			showPopup();
		}
		// Runs after the show step, so a non-default value closes the popup that was just opened.
		// The popup stays open only while the value is still the default.
		if (!(lm.isDefaultValue())) {
			hideErrors();
			hidePopup();
		}
		return true;
	}
	
	/**
		Cambiamento del modello
		@param me l'evento causa
	 */

	public void modelChanged(ModelEvent me) {
		verifica(me);
	}

	/**
		Associa un modello al campo di testo
		@param gm il modello
	 */

	public void setAlvirexModel(AlvirexModel gm) {
		// The cast fails for any model that is not a ProvinciaModel. The province list is filled
		// from this model.
		pm = (ProvinciaModel)gm;
		super.setListData(pm.getVettoreProvince());
		getlist().getUI().getPreferredSize(getlist());
		try {
			geteditor().setDocument((DocumentModel) gm);
		} catch (ClassCastException cce) {
			// The document cast failure is reported as a bad argument and the listener is not
			// registered.
			throw new IllegalArgumentException("Il campo " + gm + " non e' un DocumentModel");
		}
		gm.addModelListener(this, false);
	}

}
