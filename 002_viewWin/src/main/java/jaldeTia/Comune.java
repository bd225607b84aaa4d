package jaldeTia;

import zaldaNo.CodiceCatastaleModel;
import zaldaNo.AlvirexModel;
import zaldaNo.ModelEvent;
import zaldaNo.ModelListener;

import controlli.AlvirexControllo;

import java.awt.Font;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JPanel;

import view.AlvirexViewLayout;

import viewReport.RptComponenteStampabile;
import viewReport.RptPagina;
import viewReport.RptTesto;

public class Comune extends JPanel  implements AlvirexView,AlvirexViewLayout,RptComponenteStampabile{

	private Vector comuni=null;
	
	public CodiceCatastaleModel gm;
		
	private int i = 0;
	
	// Allineamento testo
	protected int fieldAllineamentoOrizzontaleComponente = 0;
	
	// Proprietà espansione orizzontale
	protected boolean fieldEspansioneOrizzontale = false;
	/**
	* errori
	*/
	private boolean isStatoErrore = false;	
	
	private AlvirexTextField ivjProvincia = null;
	
	private ComuneProvinciaComboBox ivjComuneProvinciaComboBox = null;

public Comune() {
	super();
	initialize();
}
/**
 * @param layout java.awt.LayoutManager
 */
public Comune(java.awt.LayoutManager layout) {
	super(layout);
}
/**
 * @param layout java.awt.LayoutManager
 * @param isDoubleBuffered boolean
 */
public Comune(java.awt.LayoutManager layout, boolean isDoubleBuffered) {
	super(layout, isDoubleBuffered);
}
/**
 * @param isDoubleBuffered boolean
 */
public Comune(boolean isDoubleBuffered) {
	super(isDoubleBuffered);
}

	/**
	* Ridefinito, nessuna operazione.
	*
	* @param c alvirex controllo
	* @see AlvirexView#add(AlvirexControllo)
	*/
	public void add(AlvirexControllo c){
	}
	/**
	 * Aggiunge il listener nel caso di evento focusGained. 
	 * 
	 * @param l  FocusListener
	 */
	public synchronized void addFocusListener(FocusListener l) {
		super.addFocusListener(l);
		// Gli eventi focusGained dell'editor vengono inoltrati come eventi
		// di focus di Comune.
		getComuneProvinciaComboBox().geteditor().addFocusListener(new FocusAdapter(){
			public void focusGained(FocusEvent event) {
				processFocusEventComponent(event);
			}
		});
	}

	/**
	 * Recupera il valore della proprietà allineamentoOrizzontaleComponente. 
	 * 
	 * @return  int
	 */
	public int getAllineamentoOrizzontaleComponente() {
	  return this.fieldAllineamentoOrizzontaleComponente;
	 }
	/**
	 * Recupera il valore della proprietà comuneProvinciaComboBox. 
	 * 
	 * @return  comuneProvinciaComboBox
	 */
	private ComuneProvinciaComboBox getComuneProvinciaComboBox() {
		// The combo box is created lazily once and reused. If construction throws, the error is
		// swallowed and null is returned.
		if (ivjComuneProvinciaComboBox == null) {
			try {
				ivjComuneProvinciaComboBox = new ComuneProvinciaComboBox();
				ivjComuneProvinciaComboBox.setName("ComuneProvinciaComboBox");
				ivjComuneProvinciaComboBox.getAccessibleContext().setAccessibleName("Comune provincia combo box");
				ivjComuneProvinciaComboBox.getAccessibleContext().setAccessibleDescription("Comune provincia combo box");
				ivjComuneProvinciaComboBox.setBounds(0, 0, 315, 25);
				ivjComuneProvinciaComboBox.setAllineamentoOrizzontaleComponente(2);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjComuneProvinciaComboBox;
	}
	/**
	 * Recupera il valore della proprietà espansioneOrizzontale. 
	 * 
	 * @return  boolean
	 */
	public boolean getEspansioneOrizzontale() {
		return this.fieldEspansioneOrizzontale;
	}
	/**
	 * Recupera il valore della proprietà provincia. 
	 * 
	 * @return  provincia
	 */
	public AlvirexTextField getProvincia() {
		// Created once on first use. If construction throws, null is returned silently.
		if (ivjProvincia == null) {
			try {
				ivjProvincia = new AlvirexTextField();
				ivjProvincia.setName("Provincia");
				ivjProvincia.getAccessibleContext().setAccessibleName("Combo box provincia");
				ivjProvincia.getAccessibleContext().setAccessibleDescription("Combo box provincia");
				ivjProvincia.setBackground(java.awt.Color.white);
				ivjProvincia.setDisabledTextColor(java.awt.Color.black);
				ivjProvincia.setFont(new java.awt.Font("dialog", 0, 14));
				// The province field sits at the lower right of the 315x62 panel, under the combo
				// box.
				ivjProvincia.setBounds(280, 42, 35, 20);
				ivjProvincia.setEditable(false);
				ivjProvincia.setHorizontalAlignment(javax.swing.JTextField.LEFT);
				// Disabled and non-editable, so the province is display-only and shows in black
				// through the disabled text colour.
				ivjProvincia.setEnabled(false);
				ivjProvincia.setRequestFocusEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjProvincia;
	}
	/**
	* Gestore delle eccezioni: le ignora.
	*/
	private void handleException(Throwable exception) {
	}
	/**
	* Minimizza gli errori relativi al component.
	* Torna lo stato inziale del component.
	*
	* @see AlvirexView#hideErrors()
	*/
	public void hideErrors(){
		getComuneProvinciaComboBox().hideErrors();
	}
	/**
	 * Inizializza le connessioni.
	 */
	private void initialize() {
		try {
			setName("Comune");
			setOpaque(false);
			// A null layout is used, so children rely on the explicit setBounds values.
			setLayout(null);
			setBackground(java.awt.Color.white);
			setSize(315, 62);
			add(getProvincia(), getProvincia().getName());
			add(getComuneProvinciaComboBox(), getComuneProvinciaComboBox().getName());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		// Applica il modello solo se è già stato impostato.
		if(gm!=null)
			setAlvirexModel(gm); 
	}
	/**
	 * Ritorna "vero", ovvero che questo component è traversabile dal focus.
	 *
	 * @return  boolean
	 */
	public boolean isFocusTraversable() {
		return true;
	}
	/**
	* Mostra il component in una finestra di prova.
	*/
	public static void main(java.lang.String[] args) {
		try {
			// Il framepadre del component per le prove.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			Comune aComune = new Comune();
			frame.setContentPane(aComune);
			frame.setSize(aComune.getSize());
			frame.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			frame.setVisible(true);
		} catch (java.lang.Throwable exception) {
			System.err.println("Eccezione verificatasi in main() di com.sun.java.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	* Processa l'evento per il component. 
	*
	* @param e evento da processare
	*/
	private void processFocusEventComponent(FocusEvent e) {
		// The event is re-created with this panel as its source, so listeners see Comune, not the
		// inner editor, gaining focus.
		FocusEvent eNew = new FocusEvent(this,e.getID(),e.isTemporary());
		processFocusEvent(eNew);
	}
	/**
	* Ridefinito, nessuna operazione.
	*
	* @param c alvirex controllo
	* @see AlvirexView#remove(AlvirexControllo)
	*/
	public void remove(AlvirexControllo c){
	}
	/**
	* Ridefinito, nessuna operazione.
	*
	* @see AlvirexView#removeAllListeners()
	*/
	public void removeAllListeners(){
	}
	/**
	 * Richiede il focus per il componente EDIT.
	 */
	public void requestFocus() {
		// Focus is sent straight to the editor so typing starts in the combo box.
		getComuneProvinciaComboBox().geteditor().requestFocus();
	}
	/**
	 * ricerca se il comando si trova nel vettore comuni di stringhe
	 *
	 * @param parola  String
	 * @return  posizione trovata, -1 se non trovato 
	 */
	private int ricerca(String parola)
	{
		if (comuni!=null){
			int dimensioni= comuni.size();
			// The search matches by prefix, ignoring the case of the input, and returns the first
			// match. It assumes the entries are upper-case Strings, and a null parola throws.
			parola=parola.toUpperCase();
			if (dimensioni >0)
			{
				for (int i=0; i<dimensioni; ++i)
				{
					if (((String)comuni.elementAt(i)).startsWith(parola))
					return i;
				}
			}
		}
		return -1; // -1= negativo, non trovato
	}
	/**
	 * Imposta il parametro allineamentoOrizzontaleComponente. 
	 * 
	 * @param allineameOrizzontaleComponente int
	 */
	public void setAllineamentoOrizzontaleComponente(int allineameOrizzontaleComponente) {
		this.fieldAllineamentoOrizzontaleComponente = allineameOrizzontaleComponente;
	}
	/**
	 * Imposta il parametro espansioneOrizzontale. 
	 * 
	 * @param espansioneOrizzontale  boolean
	 */
	public void setEspansioneOrizzontale(boolean espansioneOrizzontale) {
		this.fieldEspansioneOrizzontale = espansioneOrizzontale;
	}
	/**
	* Carica il gm del comune.
	*
	* @param model gericomodel
	* @see AlvirexView#setAlvirexModel(AlvirexModel)
	*/
	public void setAlvirexModel(AlvirexModel model){
		// The province field is obtained through getProvincia(), so it exists whichever
		// constructor was used.
		getProvincia().setText("");
		// Any model that is not a CodiceCatastaleModel fails here with ClassCastException.
		gm =(CodiceCatastaleModel) model;
		CodiceCatastaleModel rm =(CodiceCatastaleModel) model;
		comuni = CodiceCatastaleModel.getVettComuniProvince();
		// The same list is given both to the list view and to listData, so the combo box shows and
		// searches the same entries.
		getComuneProvinciaComboBox().getlist().setListData(comuni);
		getComuneProvinciaComboBox().listData=comuni;
		
		if (gm.valueProvincia!=null)
			ivjProvincia.setText(gm.valueProvincia);
	
		getComuneProvinciaComboBox().setAlvirexModel(((CodiceCatastaleModel)model).getuclmModel());
	
		// Si registra a ricevere notifiche di cambiamento modello.
		model.addModelListener(new ModelListener(){
			public void modelChanged(ModelEvent e){
				// Unlike the initial load, this runs with no null check, so a null valueProvincia
				// clears the field.
				ivjProvincia.setText(gm.valueProvincia);				
			}
		}, true);
	}
	/**
	 * Rende visibili gli errori relativi al component. 
	 *
	 * @see AlvirexView#showErrors()
	 */
	public void showErrors() {
		getComuneProvinciaComboBox().showErrors();
	}
	/**
	* Il sistema delega al component e alle sue sottoclassi di trovare la posizione di stampa
	* all'interno della pagina. La pagina è gestita da RptPagina che è di fatto un
	* contenitore.
	*
	* @param dati  Object
	* @return  boolean
	*/
	public boolean stampa(Object dati) {
		int gap = 48;
		Font font = new Font("dialog", 0, 12);
		
		// Only a 4-element array takes this branch; any other array or object falls through to the
		// RptPagina check, then returns false without printing.
		if (dati instanceof Object[] && ((Object[])dati).length == 4){
			Object[] data = (Object[])dati;
			RptPagina p = (RptPagina)data[0];
			String testoComune = (String)data[1];			
			String testoProvincia = (String)data[2];
			int i=((Integer)data[3]).intValue();
			// y = getY() / 2.5 più lo scostamento ricevuto in data[3]
			RptTesto txt1 = new RptTesto(testoComune, font, getX(), (int)(getY() / 2.5)+i);
			// The text is printed at 8 points, i.e. the 12-point font minus 4.
			txt1.setFont(new Font(txt1.getFont().getName(), txt1.getFont().getStyle(), txt1.getFont().getSize() - 4));
			p.aggiungiTesto(txt1);
			
			// aggiunge il testo della provincia sotto il comune
			RptTesto txt2 = new RptTesto(testoProvincia, font, getX(), (int)((getY() + 38) / 2.5)+i);
			txt2.setFont(new Font(txt2.getFont().getName(), txt2.getFont().getStyle(), txt2.getFont().getSize() - 4));
			p.aggiungiTesto(txt2);
			return true;
		}
		else if (dati instanceof RptPagina){
			// Without a caller offset, a fixed 48-pixel gap is used, so the comune prints at
			// (getY()+48)/2.5. Example: getY()=100 gives 59.
			int y = gap;
			RptPagina p = (RptPagina)dati;
			// This branch prints the text currently shown in the editor and province field, not
			// the model values.
			String testoComune = getComuneProvinciaComboBox().geteditor().getText();
			String testoProvincia =getProvincia().getText(); 
			
			RptTesto txt1 = new RptTesto(testoComune, font, getX(), (int)((getY() + y) / 2.5));
			txt1.setFont(new Font(txt1.getFont().getName(), txt1.getFont().getStyle(), txt1.getFont().getSize() - 4));
			p.aggiungiTesto(txt1);
			
			RptTesto txt2 = new RptTesto(testoProvincia, font, getX(), (int)((getY() + y + 38) / 2.5));
			txt2.setFont(new Font(txt2.getFont().getName(), txt2.getFont().getStyle(), txt2.getFont().getSize() - 4));
			p.aggiungiTesto(txt2);
			
			return true;
		}
		else{
			return false;
		}
	}
}
