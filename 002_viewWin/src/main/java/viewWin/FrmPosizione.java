/*
 * Shows a tax position's form panels as tabs and prints them. Once the panels are added,
 * inizializzaHtView walks every tab and fills two lookup tables: AlvirexView fields keyed by
 * component name, and multi-panel labels keyed by the text before " - ". Other code reads those
 * tables through the getters, and reset strips the listeners from the registered views. Tab
 * switches go through setSelectedIndex, which saves a component of the tab being left, asks the
 * registered PosizioneCtrl whether the switch may happen and then hands focus to the new panel.
 * Printing has two paths: stampa renders the tab panels page by page, while stampaCalcolo checks
 * and calculates the position and lays out one result page through a chain of section printers,
 * each taking the y where it starts and returning the y it reached.
 */
package viewWin;

import zaldaNo.ControlloFormaleException;
import zaldaNo.AlvirexModel;
import zaldaNo.ToggleButtonModel;

import jaldeTia.AlvirexView;

import calcolo.Calcolo;
import calcolo.Indice;
import calcolo.Normalita;
import calcolo.normalita.IndiceNE;

import common.CalcoliUtili;
import common.IConstMotore;
import common.MetodiUtili;

import controller.MainCtrl;
import controller.PosizioneCtrl;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import libreria.alvirex.UtilityAlvirex;
import libreria.xml.io.territorialita.TerritorialitaXmlSet;

import modelSession.Esito;
import modelSession.GestioneQuadroMultiplo;
import modelSession.Posizione;

import view.AlvirexScrollPane;
import view.IConstGraphics;
import view.PannelloBase;
import view.PannelloMultiplo;
import view.PannelloPerTabbed;

import viewReport.RptComponenteStampabile;
import viewReport.RptLibro;
import viewReport.RptPagina;
import viewReport.RptTesto;

/**
 * GESTIONE DELLA FINESTRA CHE VISUALIZZA I QUADRI DI UNA POSIZIONE FISCALE
 */
public class FrmPosizione extends javax.swing.JTabbedPane implements RptComponenteStampabile {

	// Hashtable delle AlvirexView dei Panels di ciascun AlvirexScrollPane -- CHIAVE NomeComponente --
	protected java.util.Hashtable alvirexViews = null;

	// Hashtable delle label dei pannelli multipli -- CHIAVE testo della label prima di " - " --
	protected java.util.Hashtable labelMultiplo = null;

	/**
	 * Read by setSelectedIndex to find the panel whose focus component is saved. Only
	 * setIndexOldTab changes it, so whoever switches tabs must keep it in step with the tab being
	 * left; it starts at 0, the first tab.
	 */
	private int indexOldTab = 0; // indice della JTabbedPane da cui si effettua lo switch
	/**
	 * Written by setSelectedIndex before the listener is asked, so the listener can read the
	 * target tab through getIndexNewTab, and the value stays even when the listener refuses the
	 * switch.
	 */
	private int indexNewTab = 0; // indice della JTabbedPane su cui si e' fatto lo switch
	private final int VIEW_TAB_NAME = 0;
	private final int VIEW_PANEL_NAME = 1;

	public boolean tabbedSconti = false; // true se stiamo in qualche tabbed che siano sconti.

	/**
	 * Runs initialize, which also recolours the main window's content pane, so MainCtrl must
	 * already provide that window when this constructor is used.
	 */
	public FrmPosizione() 
	{
		super();
		initialize();
	}

	/**
	 * Costruttore con la specifica del tabbedplacement
	 * @param tabPlacement<int> indica la posizione delle tab della tabbedpane
	 */
	public FrmPosizione(int tabPlacement) 
	{
		// This constructor skips initialize(), so alvirexViews and labelMultiplo stay null, and
		// every method that uses them throws until they are set.
		super(tabPlacement);
	}

	/**
	 * (SOLO IN FASE DI CARICAMENTO DEI QUADRI)
	 * Analizza ricorsivamente il container registrando le AlvirexView per nome
	 * e le label dei Pannelli Multipli
	 */
	protected void analizzaContainer(Container container) 
	{
		// getComponents gives only the direct children; deeper levels are reached through the
		// recursive call in the loop.
		Component[] comp = container.getComponents();

		for (int i=0; i < comp.length; i++) 
		{
			// Every child is cast to Container, so each must be one, as every Swing JComponent is.
			// The recursion runs before the child itself is tested, so views nested inside a child
			// are registered before the child.
			if (((Container)comp[i]).getComponents().length>0)
				analizzaContainer( (Container)comp[i] );
			// A view is keyed by its name property. Hashtable.put replaces an earlier view with
			// the same name, and throws NullPointerException for a view whose name is null.
			if (comp[i] instanceof AlvirexView)
			{
				//	Proprieta' name di ciascuna AlvirexView in componente del AlvirexScrollPane
				alvirexViews.put(comp[i].getName(), comp[i]);
			}
			else if (container instanceof PannelloMultiplo && comp[i] instanceof JLabel)
			{
				// Labels are only taken when their direct parent is a PannelloMultiplo; labels
				// anywhere else are ignored here.
				String  label =((JLabel)comp[i]).getText();

				// The key is the text before the first " - ": a label "Quadro A - Dati" is stored
				// under "Quadro A". A label without " - " is not registered, and two labels with
				// the same prefix leave only the last one found.
				int posizione = label.indexOf(" - ");
				if (posizione != -1) 	labelMultiplo.put(label.substring (0,posizione),comp[i]);
			}
		}

	}

	//-----------------------------------------------FORMATTA-- NUMERI --------------------------------------------------------------

	//	FORMATTAZIONE DI DOUBLE (scrittura decimali)
	private String formattaDouble(double numero)
	{
		// Works on Double's own string form, so it keeps every digit Java prints and adds no
		// thousands separators.
		String  sNumero = String.valueOf(numero);
		String  ret     = null;

		// String.valueOf uses exponent notation for magnitudes below 0.001, for example 3.0E-4,
		// and every such text contains "E-", so all of them print as "0".
		if (sNumero.lastIndexOf("E-") == -1)  //	ES: "3E-4"
		{
			// The split is at the last '.': 12.0 gives the parts "12" and "0", and -3.25 gives
			// "-3" and "25".
			String numeroInt = sNumero.substring(0,sNumero.lastIndexOf('.'));
			String numeroDec = sNumero.substring(sNumero.lastIndexOf('.')+1,sNumero.length());

			// A fraction that parses to zero is dropped, so 12.0 prints as "12". Otherwise a comma
			// becomes the decimal mark, so 3.25 prints as "3,25".
			if (Integer.parseInt(numeroDec) == 0)	ret = numeroInt;
			else 									ret = numeroInt+","+numeroDec;

			return ret;
		}
		else return "0";

	}

	// FORMATTAZIONE DI UNA STRINGA  (Inserimento ',' dopo il carattere di posizione <a>).
	private String formattaStringhe(String toF, int a)
	{
		// When a is at or past the end there is nothing to put after the comma, so the text comes
		// back unchanged: ("7", 1) returns "7".
		if (a>=toF.length()) return toF;

		// The first a characters come before the comma and the rest after it: ("0345", 1) splits
		// into "0" and "345" and returns "0,345".
		String parteIntera = toF.substring(0,a);
		String parteDec    = toF.substring(a,toF.length());

		return parteIntera+","+parteDec;

	}

	//----------------------------------GETTERS	-----------------------------------------------------------------------------------------------------------------------------

	/**
	 * Restituisce la AlvirexView di nome <nomeComponente>, ricercata all'interno
	 * delle AlvirexView dei Panels dei AlvirexScrollPanel che costituiscono le
	 * varie Tab dell'oggetto FrmPosizione
	 */
	public AlvirexView getComponenteView(String nomeComponente) 
	{
		// Returns null when no view is registered under that name, which is the case for every
		// name until inizializzaHtView has run.
		return (AlvirexView) alvirexViews.get(nomeComponente);
	}

	/**
	 * Ritorna l'Hashtable delle AlvirexViews delle componenti inerenti
	 * ai pannelli dei Quadri di un'oggetto Posizione
	 * @return Hashtable delle AlvirexViews
	 */
	public java.util.Hashtable getAlvirexViews() 
	{
		// Returns the table held in the field itself, so entries the caller adds or removes are
		// seen by getComponenteView and reset.
		return alvirexViews;
	}

	/**
	 * @return l'indice della tab su cui si e' fatto lo switch
	 */
	public int getIndexNewTab() 
	{
		return indexNewTab;
	}

	/**
	 * @return l'indice della tab da cui si effettua lo switch
	 */
	public int getIndexOldTab() 
	{
		return indexOldTab;
	}

	/**
	 * Ritorna la Label di un pannello multiplo registrata con la chiave indicata
	 * @param chiave
	 * @return JLabel
	 */
	public JLabel getLabelMultiplo(String chiave) 
	{
		// The key is the label text before " - ", as stored by analizzaContainer; an unknown key
		// returns null.
		return (JLabel) labelMultiplo.get(chiave);
	}

	/**
	 * Restituisce il numero di Label residenti in labelMultiplo
	 */
	public int getNumeroLabelsMultiplo() 
	{
		// Counts distinct keys, so labels sharing the same prefix before " - " count once.
		return labelMultiplo.size();
	}

	/**
	 * Restituisce il pannello contenuto in un AlvirexScrollPane residente in
	 * una Tab di FrmPosizione identificata con il parametro int <tab>
	 */
	public JPanel getPanelTab(int tab) 
	{
		// The tab at that index must be a JScrollPane whose viewport view is a JPanel, or the
		// casts throw ClassCastException. An index outside the tab range makes getComponentAt
		// throw.
		return (JPanel) ((JScrollPane)getComponentAt(tab)).getViewport().getView();
	}

	private void handleException(Throwable exception) 
	{
		System.out.println("--------- UNCAUGHT EXCEPTION ---------");
		exception.printStackTrace(System.out);
	}

	//------------------------------------------INITIALIZE------------------------------------------------------------------------------

	/**
	 * Initialize the class.
	 */
	private void initialize() 
	{
		// Hashtable rejects null keys and values, so every view registered later needs a non-null
		// name.
		alvirexViews = new java.util.Hashtable();  
		labelMultiplo  = new java.util.Hashtable();    

		setName("AlvirexTabbedPane");
		setDoubleBuffered(true);
		setSize(160, 120);
		setBackground (IConstGraphics.TABBED_DEFAULT_COLOR);
		// The colour goes to the main window's content pane, not to this pane, so creating an
		// FrmPosizione changes the shared frame's background.
		MainCtrl.getFinestra().getJFrameContentPane().setBackground (IConstGraphics.TABBED_SELECTED_COLOR);
		
	}

	/**
	 * Hashtable per l'individuazione della AlvirexView a partire dal nome della componente corrispondente!!
	 * Va fatto solo dopo avere caricato i componenti nella struttura GUI.
	 */
	public void inizializzaHtView() 
	{
		// Must run after all tabs are added. Tabs added later are only scanned when it runs again,
		// and a second run puts the same names again, replacing the earlier entries.
		int nTab=this.getTabCount(); 
			for (int i=0;i<nTab;i++)
				 analizzaContainer((Container)this.getComponent(i));
	}

	public static void main(String[] args) 
	{
		try 
		{
			javax.swing.JFrame aJFrame;
			aJFrame = new javax.swing.JFrame();
			// Uses the default constructor, so this stand-alone start also depends on MainCtrl
			// providing its main window.
			FrmPosizione aF = new FrmPosizione();
			aJFrame.getContentPane().add("Center", aF);
			// The frame takes the pane's preset 160 by 120 size from initialize.
			aJFrame.setSize(aF.getSize());
			aJFrame.setVisible(true);
		}
		catch (Throwable exception) 
		{
			System.err.println("Exception occurred in main() of viewWin.FrmPosizione");
			exception.printStackTrace(System.out);
		}
	}

	/**
	 * Rimuove tutti i listener dalle AlvirexView registrate.
	 */
	public void reset() 
	{

		// Entries stay in the table after their listeners are removed, so getComponenteView still
		// finds them and a second reset walks them again.
		Enumeration e=alvirexViews.elements();
		while (e.hasMoreElements())
		{
			  AlvirexView obj= (AlvirexView)e.nextElement();
			  obj.removeAllListeners();
		}

	}

	/**
	 * @param indexOldTab indice della tab da cui si effettua lo switch
	 */
	public void setIndexOldTab(int indexOldTab) 
	{
		this.indexOldTab = indexOldTab;
	}

	/**
	 * Memorizza la componente con il fuoco del pannello della vecchia tab (e del suo
	 * eventuale pannello multiplo), poi, se l'ascoltatore lo consente, seleziona la
	 * nuova tab e ne assegna il fuoco.
	 */
	@Override
	public void setSelectedIndex(int newIndex) 
	{
		// Reads the panel of the tab being left. Every tab must be an AlvirexScrollPane whose
		// viewport holds a PannelloPerTabbed as its first child, otherwise the casts throw before
		// anything is switched.
		PannelloPerTabbed actualPannello =(PannelloPerTabbed)((AlvirexScrollPane)this.getComponentAt(this.indexOldTab)).getViewport().getComponent(0);
		// The cast requires the current focus manager to be a DefaultFocusManager. Its
		// getFirstComponent returns the first component in a container's focus traversal order,
		// and that component is what gets saved below.
		DefaultFocusManager focusManager = (DefaultFocusManager) FocusManager.getCurrentManager();
		
//		si preleva il pannello multiplo, si cerca la AlvirexView con il fuoco e la si memorizza nel pannello multiplo stesso

		if (actualPannello instanceof PannelloBase && ((PannelloBase)actualPannello).getPannelloNavigatore()!=null)
		{
			// When the panel has a navigator, its multi-panel saves its own component, chosen the
			// same way. This happens before the outer panel's own component is saved.
			PannelloMultiplo pnl=((PannelloBase)actualPannello).getPannelloNavigatore().getPannelloMultiplo();
			Component focus =  focusManager.getFirstComponent(pnl);
			// A null, non-focusable or non-AlvirexView result stores null in the multi-panel
			// rather than leaving an older reference in place.
			if (focus != null && focus.isFocusable() && focus instanceof AlvirexView)
				pnl.ultimoComponenteConFuoco=focus;
			else
				pnl.ultimoComponenteConFuoco=null;
		}
		
		// Only a focusable AlvirexView is remembered. Any other focused component clears the saved
		// reference to null.
		Component focus = focusManager.getFirstComponent(actualPannello);

		//		Se un componente del vecchio quadro possiede un fuoco, allora lo recupero
		//		altrimenti assegno al quadro precedente un riferimento nullo.

		if (focus != null && focus.isFocusable() && focus instanceof AlvirexView)
		{
			actualPannello.ultimoComponenteConFuoco = focus;
		}
		else
		{
			actualPannello.ultimoComponenteConFuoco = null;
		}
		// Stored before the listener is consulted, so getIndexNewTab returns the requested index
		// during the listener call and afterwards, whatever the listener decides.
		indexNewTab = newIndex;

		// The target panel is looked up with the same casts, so the requested tab must also be an
		// AlvirexScrollPane holding a PannelloPerTabbed, even if the switch is later refused.
		PannelloPerTabbed pp = (PannelloPerTabbed)((AlvirexScrollPane)this.getComponentAt(indexNewTab)).getViewport().getComponent(0);


		// With no listener registered through addAscoltatore, every switch goes through. A
		// listener returning false leaves the visible tab unchanged, although the old tab's saved
		// component has already been updated.
		if (this.ascoltatore == null || ascoltatore.stateChanged1(this)) 		// l'ascoltatore puo' impedire il cambio di tab
		{
			super.setSelectedIndex(newIndex);
			// Focus is given only after the base class has made the new tab visible.
			pp.assegnaFocus();
		}

	}

	/**
	 * Stampa le pagine dei pannelli delle tab
	 *
	 * @param oggetto </code>Object[] in cui i parametri indicano rispettivamente:
 	 *
	 * <li> [0]  				-> <code> RptLibro </code>
	 * <li> [1] 				-> <code> String[] <code> contenente i dati della <u><i>copertina</i></u>
	 * <li> [2] 				-> <code>GestioneQuadroMultiplo </code>
	 *
	 * @return true se i parametri sono validi e la stampa e' stata eseguita
	 */
	public boolean stampa(Object oggetto) 
	{
		// Any argument that is not an Object[] of exactly three items of the listed types returns
		// false and adds no page to any book.
		if (!(oggetto instanceof Object[]))
			return false;
		Object[] parmd = (Object[])oggetto;
		if ( parmd.length == 3 && parmd[0] instanceof RptLibro && parmd[1] instanceof String[] && parmd[2] instanceof GestioneQuadroMultiplo )
				{
					RptLibro rl = (RptLibro)parmd[0]; // libro per la stampa

					// A null cover array is accepted: no cover page is printed and the first panel
					// page gets no header.
					String copertina[]	  = (String[])parmd[1]; // dati di copertina
					RptTesto retroCopert [] = null;
					if (copertina!=null)
					{	retroCopert = new RptTesto[copertina.length];
						// Each cover value becomes one header line with a trailing ";": the values
						// "AB" and "C" give the lines "AB;" and "C;".
						for (int i=0; i<retroCopert.length;i++)
							retroCopert[i] = new RptTesto(copertina[i]+";",null);
					}
					// Pages follow the order of the pane's children. Children that are not
					// JScrollPanes are skipped but still advance i, so i == 0 means the first
					// child, not the first printed tab.
					Component vy[] = getComponents();
					for (int i=0; i < vy.length; i++) {
							if (vy[i] instanceof JScrollPane) {
										// The viewport view must be a JPanel, or the cast throws
										// and nothing further is printed.
										JPanel viewport = (JPanel)(((JScrollPane)vy[i]).getViewport().getView());
										// The cover page is added before the first child's own
										// page, and only for a non-empty cover array.
										// stampaCopertina reads seven entries, so a shorter
										// non-empty array throws ArrayIndexOutOfBoundsException.
										if (i==0 && copertina!=null && copertina.length>0) {
												RptPagina rp = new RptPagina(rl.getDimensioniPagina(), viewport.getSize());
												 stampaCopertina(rp,copertina);
												 rl.aggiungiPagina(rp);
										}
										if (viewport instanceof RptComponenteStampabile) {
												// Each page is sized from the book's page dimensions
												// together with the panel's current on-screen size.
												RptPagina rp = new RptPagina(rl.getDimensioniPagina(), viewport.getSize());
												// Esegue la stampa di ogni pannello
												RptComponenteStampabile rcs = (RptComponenteStampabile)viewport;
												// Only the first child's page gets the cover lines
												// as its header; an empty cover array sets an empty
												// header there.
												if (i==0) rp.setIntestazione(retroCopert);
												// The panel prints itself into rp, receiving this
												// pane, the page and the GestioneQuadroMultiplo
												// passed in, in that order.
												rcs.stampa(new Object[] { this,rp,parmd[2]});
												//  aggiunge una pagina
												rl.aggiungiPagina(rp);
										}
							 }
					}
			 // Returns true once the loop ends, even when no child was printable and the book
			 // received no page.
			 return true;
		}
		 else return false;
	}

 /**
  * Stampa un calcolo.
  */
	public boolean stampaCalcolo(Object oggetto) throws ControlloFormaleException
	{
		if (!(oggetto instanceof Object[]))
			return false;
		Object[] parmd = (Object[])oggetto;
		// The argument must be an Object[3] of RptLibro, String[] and Posizione. Only the book and
		// the position are used below, but the middle item must still be a String[].
		if ( parmd.length == 3 && parmd[0] instanceof RptLibro && parmd[1] instanceof String[] && parmd[2] instanceof Posizione)
		{
			RptLibro rl = (RptLibro)parmd[0]; // libro per la stampa

			Posizione pos = (Posizione)parmd[2];
			
			//Controlli formali
			if(!pos.eseguiControlliDocumento()){
				// Returns false before any calculation when the position's document checks fail,
				// so no page is added.
				return false;
			}

			// A null calculation ends the print with false and no page.
			Calcolo calcolo = pos.calcola();
			if (calcolo == null) return false;

			// The result of calcola() is used here only when it is not null.
			boolean isRicalcoloNE = pos.verificaNonApplicoOrRicalcoloNE (calcolo.creaElencoNomiIndiciNE ());
			
			// The position's field models are passed on. The normality section reads models such
			// as MaggiorCV from this table, and the territoriality section hands it to Esito.
			Hashtable campi = pos.getCampi();

			if (calcolo == null) return false;
			else stampaCalcoloCongruita(rl, calcolo, campi, isRicalcoloNE);

			return true;
		}
		else return false;
	}

    /**
     Stampa il calcolo sotto forma di prospetto Congruita'.
     @param campi	E' la Hashtable contenente tutti i valori recuperati dai quadri per il calcolo
     il controllo sull'esistenza dei parametri e' stato fatto in Posizione.eseguiControlliDocumento
     */
	private void stampaCalcoloCongruita(RptLibro rl, Calcolo calcolo, Hashtable campi, boolean isRicalcoloNE) throws ControlloFormaleException
	{		
		// congruo and studioSpeciale together decide whether the normality index table is printed.
		boolean congruo = false, studioSpeciale=false;
		
		// Every section goes onto this one page, created with a zero content size. It is added to
		// the book only at the end, so an exception escaping a section leaves the book without it.
		RptPagina rp = new RptPagina (rl.getDimensioniPagina(), new Dimension (0, 0));

		Font fGrassettoLetStampa = new Font("dialog", Font.BOLD,18);

		int inizio=0;
		// The title sits at y 0. Each section printer below takes the y where it should start and
		// returns the y it reached.
		RptTesto t = new RptTesto ("Esito del Calcolo", fGrassettoLetStampa, 20, inizio);

		rp.aggiungiTesto(t);

		try
		{
			// A Congruo value of 0 means congruous. If the value cannot be read, the empty catch
			// leaves congruo false, so the normality table is printed.
			if(calcolo.getDoubleValue("Congruo")== 0)
			{
				congruo =true;	
			}
		}
		catch (Exception e){};			
		
		// Calculations with one of these three study codes, compared ignoring case, are treated as
		// special. The same test is repeated in stampaAnalisiNormalita and
		// stampaRisultatiCongruitaNormalitaAN.
		if( calcolo.getCodiceStudio().equalsIgnoreCase("UK02U") || calcolo.getCodiceStudio().equalsIgnoreCase("UK06U") || calcolo.getCodiceStudio().equalsIgnoreCase("UK17U"))
		{
			studioSpeciale=true;	
		}
	
		// The sections are chained through their return values, so reordering these calls reorders
		// the page from top to bottom.
		int inizio2 = stampaAnalisiDiscriminante(rp, calcolo,inizio);
		int inizio3 = stampaCoerenza(rp, calcolo,inizio2);
		inizio2 = stampaAnalisiNormalita (rp, calcolo, inizio3);
		// The normality index table is skipped when the result is congruous or the study is
		// special; the next section then starts where the normality analysis ended.
		if (!congruo && !studioSpeciale)
		{
			inizio2 = stampaNormalita (rp, calcolo, inizio2);	
		}		
		int inizio4 = stampaRisultatiCongruitaNormalita	(rp, calcolo, campi, inizio2, isRicalcoloNE);
		inizio4 = stampaRiduzioni	(rp, calcolo,inizio4);
		
		// Only one territoriality form is printed, chosen by the calculation. The y it returns is
		// not kept because nothing is printed after it.
		if (calcolo.hasTerritorialitaPonderata())
			stampaTerritorialitaPonderata(rp, calcolo, campi, inizio4);
		else
			stampaTerritorialitaSemplice(rp, calcolo, campi, inizio4);
	
		rl.aggiungiPagina(rp);
	}
	
	private void stampaCopertina (RptPagina rp, String [] parms) {

		   // stampa lo studio in corso
		   int inizioX = 30;
		   // Lines start at y 150 and each following line is 25 lower: 150 for the study, then
		   // 175, 200, 225, 250, 275 and 300 for the six detail lines.
		   int inizioY = 150;

		   // leading is 0, so the first step is also exactly 25.
		   int leading= 0	;
		   Font f11   = new Font("dialog", Font.BOLD,24);
		   // parms must hold at least seven entries, read in order as study, tax code, activity
		   // code, position number, form year, declaration form and currency.
		   RptTesto t = new RptTesto("Studio : "+parms[0],f11 , inizioX, inizioY);
		   rp.aggiungiTesto(t);

		   Font f12   = new Font("dialog", Font.BOLD,14);
		   String stringFinOut = "Codice Fiscale : "+parms[1];
		   inizioY += 25 + leading;

		   RptTesto r = new RptTesto(stringFinOut, f12, inizioX, inizioY);
		   rp.aggiungiTesto(r);

		   stringFinOut = "Codice Attivita' : "+parms[2];
		   inizioY += 25;
		   r = new RptTesto(stringFinOut, f12, inizioX, inizioY);
		   rp.aggiungiTesto(r);
		   stringFinOut = "Progressivo Posizione : "+parms[3];
		   inizioY += 25;
		   r = new RptTesto(stringFinOut, f12, inizioX, inizioY);
		   rp.aggiungiTesto(r);
		   stringFinOut = "Anno Modello : "+parms[4];
		   inizioY += 25;
		   r = new RptTesto(stringFinOut, f12, inizioX, inizioY);
		   rp.aggiungiTesto(r);
		   stringFinOut = "Modello dichiarazione : "+parms[5];
		   inizioY += 25;
		   r = new RptTesto(stringFinOut, f12, inizioX, inizioY);
		   rp.aggiungiTesto(r);
		   stringFinOut = "Gli importi all'interno sono espressi in : "+parms[6];
		   inizioY += 25;
		   r = new RptTesto(stringFinOut, f12, inizioX, inizioY);
		   rp.aggiungiTesto(r);

		   return ;
	   }


	/**
	Stampa Analisi Discriminante
	 */
	private int stampaAnalisiDiscriminante(RptPagina rp, Calcolo calcolo, int inizioY)
	{
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fGrassettoLetStampa = new Font("dialog", Font.BOLD,12);
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,16);

		//	Elenco stringe inerenti a risultati di analisi Discriminante
		int maxWidth = 320;
	 	// Group descriptions and cluster probabilities are paired by index, so the probability
	 	// array must be at least as long as the group array or the loop throws.
	 	String[] gruppi = calcolo.getDescrizioniGruppiOmogenei();
	 	String[] probabi = calcolo.getValoriProbabilitaCluster();
		RptTesto r = null;

		// The section title sits 40 below the incoming y: 10 of spacing plus 30.
		inizioY += 10;

		//	Titolo
		inizioY +=30;
		r= new RptTesto("ANALISI DISCRIMINANTE",fTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);

		//	Subtitle
		int leading= 20	;
		// Column headings sit 45 below the title. The probability heading is at x 450 and the
		// probability values at x 475.
		inizioY+=45;
		int posizionePerc = 450;

		r= new RptTesto("Gruppi omogenei",fGrassettoLetStampa,20,inizioY);
		rp.aggiungiTesto(r);

		r= new RptTesto("Probabilita'",fGrassettoLetStampa,posizionePerc,inizioY);
		rp.aggiungiTesto(r);
		inizioY+=leading;
		for (int i=0; i < gruppi.length; i++)
		{
			// Groups are numbered from 1: the first row reads "1 - " followed by its description.
			r= new RptTesto(String.valueOf(i+1) + " - " + gruppi[i],fLetStampa,20,inizioY);

			// Descriptions wider than 320 units in the 8 point font are split by dividi into
			// several text pieces.
			if(r.getLunghezza() > maxWidth)
			{
				RptTesto[] v = r.dividi(maxWidth,0);
				for (int is=0; is < v.length; is++)
				{
					// Continuation pieces are shifted right by the width of six spaces in the same
					// font, so they are indented under the first piece.
					if (is > 0)
					{
						String sA = "      ";
						int pos = RptTesto.getLunghezza(sA,fLetStampa);
						v[is].setX(v[is].getX()+pos);
					}
					rp.aggiungiTesto(v[is]);
					// The probability goes on the row of the last piece. formattaStringhe inserts
					// a comma after the first character, so "0345" prints as "0,345".
					if(is >= (v.length - 1))
					{
						RptTesto r2 = new RptTesto(formattaStringhe(probabi[i],1),fLetStampa,475,inizioY);
						rp.aggiungiTesto(r2);
					}
					// y advances by the full text's height once per piece, so a three-piece
					// description moves the next group down three line heights.
					inizioY+=r.getAltezza();
				}
			}
			else
			{
				rp.aggiungiTesto(r);
				// A description that fits on one row gets its probability on that same row.
				RptTesto r2 = new RptTesto(formattaStringhe(probabi[i],1),fLetStampa,475,inizioY);
				rp.aggiungiTesto(r2);
				inizioY+=r.getAltezza();
			}
		}
		// Returns the y below the last group, where stampaCoerenza starts.
		return inizioY;
	}

	/**
	ANALISI COERENZA
	 */
	private int stampaCoerenza(RptPagina rp, Calcolo calcolo, int inizioY)
	{
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fIntestazioneTabella = new Font("dialog", Font.BOLD,10);
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,16);
		Font fSubTitoloLetStampa = new Font("dialog", Font.BOLD,14);

		int j;
		// Five columns, filled by position from datiRiga below: description, computed value,
		// minimum, maximum and result.
		String[] intestazioniTabella = {"Nome indice","Calcolato","Minimo","Massimo","Risultato"};
		String sRiga = "";

		RptTesto r = null;

		// Indices are printed in the order the calculation returns them.
		Indice[] indCoerenza = calcolo.getIndici();

		//	Stringa Indici di coerenza
		inizioY +=30;
		r= new RptTesto("COERENZA",fTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);

		//	Intestazione Tabella di indici di Coerenza

		inizioY +=30;
		r= new RptTesto("Indici di Coerenza",fSubTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);

		inizioY +=40;
		// primaRiga holds the y of the heading row, 40 below the subtitle; data rows start 20
		// below it.
		int primaRiga = inizioY;
		inizioY +=20;
		// Column x positions are 20 for the name, then 20 + 160 + 70 = 250, then 320, 390 and 460,
		// because the name column gets an extra 160.
		int leadingTab = 70;
		int leadingPrimaColonna = 160;
		int leadingIniziale = 20;
		String valCalcolato="";
		String descrizione="";
		String coerenza = "";
		String valMinimo = "";
		String valMassimo = "";
		double valoreNormalizzato;

		//	Il resto delle informazioni necessarie all'analisi di coerenza
		for (int i=0; i < indCoerenza.length; i++)
		{
			int inizioX = leadingIniziale;
			//	Nome Indice
			descrizione = indCoerenza[i].getDescrizione();
			valCalcolato = "";
			// calcolabile() returning 0 means the index was computed; any other value prints "--"
			// and "Non Calcolabile" instead of a value and an outcome.
			if (indCoerenza[i].calcolabile()==0)
			{
				if (indCoerenza[i].segno()==0)
				{
					// Values are stored as scaled integers: getValoreCalcolato "1250" with
					// precision 100 becomes 12.5 and prints as "12,5".
					valoreNormalizzato = Double.valueOf(indCoerenza[i].getValoreCalcolato())/calcolo.getPrecisione();
					valCalcolato = formattaDouble(valoreNormalizzato);
				}
				else
				{
					// A non-zero segno marks a negative value, so "-" is prepended, except that
					// zero prints as "0" with no sign. coerente() returning 0 then gives
					// "Coerente", anything else "Non Coerente".
					valoreNormalizzato = Double.valueOf(indCoerenza[i].getValoreCalcolato())/calcolo.getPrecisione();

					if (valoreNormalizzato==0) valCalcolato = formattaDouble(valoreNormalizzato);
					else valCalcolato = "-"+formattaDouble(valoreNormalizzato);
				}
				//	Il valore calcolato
				if (indCoerenza[i].coerente()==0)	coerenza = "Coerente";
				else 								coerenza = "Non Coerente";
			}
			else
			{
				valCalcolato = "--";
				coerenza = "Non Calcolabile";
			}

			// Minimum and maximum are scaled by the same precision and printed without sign
			// handling, whether or not the index was computable.
			valoreNormalizzato = Double.valueOf(indCoerenza[i].getValoreMinimo())/calcolo.getPrecisione();
			valMinimo = formattaDouble(valoreNormalizzato);

			valoreNormalizzato = Double.valueOf(indCoerenza[i].getValoreMassimo())/calcolo.getPrecisione();
			valMassimo = formattaDouble(valoreNormalizzato);

			Object[] datiRiga={descrizione, valCalcolato, valMinimo, valMassimo, coerenza};

			for (j=0; j < intestazioniTabella.length; j++)
			{
				//	Stampa titoli colonna una sola volta
				if (i <= 0)
				{
					// Column headings are printed only for the first index, at primaRiga, so with
					// no indices only the two titles appear.
					r = new RptTesto(intestazioniTabella[j],fIntestazioneTabella,inizioX,primaRiga);
					rp.aggiungiTesto(r);
				}

				sRiga = (String)datiRiga[j];
				r = new RptTesto(sRiga,fLetStampa,inizioX,inizioY);

				// Only the name column wraps, at 180 units; the other columns are printed on one
				// line whatever their width.
				if (j==0 && r.getLunghezza()> 180)
				{
					RptTesto[] v = r.dividi(180,0);
					for (int is=0; is < v.length; is++)
					{
						if (is > 0)
						{
							String sA = "      ";
							int pos = RptTesto.getLunghezza(sA,fLetStampa);
							v[is].setX(v[is].getX()+pos);
						}
						else
						{
							int subMax = v.length - 1;
							// Handling the first piece moves y to the last piece's y, so the
							// remaining columns of the row line up with the last line of the
							// wrapped name.
							inizioY = v[subMax].getY();
						}
						rp.aggiungiTesto(v[is]);
					}
				}
				else rp.aggiungiTesto(r);

				// The name column is 160 units wider than the others.
				if (j==0) inizioX+=leadingPrimaColonna;
				inizioX+=leadingTab;
			}
			// Each row ends one 8 point line height lower, measured from the last name piece when
			// the name was wrapped.
			inizioY+=RptTesto.getAltezza(fLetStampa);
		}
		return inizioY;
	}

	/**
	 stampa il prospetto dei dati contabili per l'analisi di normalita'
	 */
	private int stampaAnalisiNormalita(RptPagina rp, Calcolo calcolo, int inizioY)
	{
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fLetStampaGrassetto = new Font("dialog", Font.BOLD,8);
		Font fSubTitoloLetStampa = new Font("dialog", Font.PLAIN,12);
		Font fSubTitoloLetStampaGrassetto = new Font("dialog", Font.BOLD,14);
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,16);

		RptTesto r = null;
		// Amounts use the default locale's grouping with at least two decimals.
		NumberFormat f = NumberFormat.getInstance();
		f.setMinimumFractionDigits(2);

		inizioY +=30;
		r= new RptTesto("ANALISI NORMALITA'", fTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);

		// One line height of the 8 point font spaces ordinary rows; totals and new blocks are
		// spaced by two.
		int altezzaLinea = RptTesto.getAltezza(fLetStampa);

		// The calculation's input values, from which each CalcoliUtili getter below computes its
		// row.
		Hashtable formCaricamento = calcolo.getPosizione();
		
		boolean studioSpeciale=false;		
		if( calcolo.getCodiceStudio().equalsIgnoreCase("UK02U") || calcolo.getCodiceStudio().equalsIgnoreCase("UK06U") || calcolo.getCodiceStudio().equalsIgnoreCase("UK17U"))
		{
			studioSpeciale=true;	
		}

		// quadroG selects the professional layout of compensi and costs. Otherwise the business
		// layout with value added and operating margin is printed.
		if(calcolo.quadroG)	
		{			
			try
			{
				if (!studioSpeciale)
				{
					inizioY +=30;
					r= new RptTesto("Prospetto economico", fSubTitoloLetStampaGrassetto,20,inizioY);
					rp.aggiungiTesto(r);

					// stampo i compensi dichiarati										
					r= new RptTesto("Compensi dichiarati", fLetStampa,20,inizioY+=30+altezzaLinea);
					rp.aggiungiTesto(r);
					// y is advanced inside the label's constructor call, so the label and its
					// amount share one row.
					double compensi = CalcoliUtili.getCompensiDichiaratiG(formCaricamento);
					String val = f.format(compensi);
					// Amounts are right-aligned: x is 480 minus the width of the number alone, so
					// every amount ends at 480 plus the width of the "€ " prefix, whatever its
					// length.
					int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);	
					
					//stampo l'adeguamento
					r= new RptTesto("Adeguamento agli Studi di Settore", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double adeguamento = CalcoliUtili.getAdeguamentoStudiSettore(formCaricamento);
					val = f.format(adeguamento);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					
					// stampo gli altri compensi						 
					r= new RptTesto("Altri proventi lordi", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double altriProventi = CalcoliUtili.getAltriProventiLordi(formCaricamento);
					val = f.format(altriProventi);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("COMPENSI TOTALI",fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
					rp.aggiungiTesto(r);										
					// COMPENSI TOTALI adds the three rows above, for example 50,000 + 2,000 +
					// 1,000 = 53,000.
					double valoreT = compensi+adeguamento+altriProventi;
					String valT = f.format(valoreT);
					int wT=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valT);
					r= new RptTesto("€"+" "+valT,fLetStampaGrassetto,480-wT,inizioY);
					rp.aggiungiTesto(r);					

					// stampo le spese
					r= new RptTesto("Spese per prestazioni di lavoro dipendente", fLetStampa,20,inizioY+=2*altezzaLinea);										
					rp.aggiungiTesto(r);					
					double speseLavDip = CalcoliUtili.getSpeseLavDipG(formCaricamento);
					val = f.format(speseLavDip);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
          
					r= new RptTesto("Spese per prestazioni di collaborazione coordinata e continuativa", fLetStampa,20,inizioY+=altezzaLinea);					
					rp.aggiungiTesto(r);					
					double speseCoCoCo = CalcoliUtili.getSpeseCoCoCoG(formCaricamento);
					val = f.format(speseCoCoCo);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attivita' professionale e artistica", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);		
					double compensiTerzi = CalcoliUtili.getCompensiTerziG(formCaricamento);
					val = f.format(compensiTerzi);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("Consumi", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double consumi = CalcoliUtili.getConsumiG(formCaricamento);
					val = f.format(consumi);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("Altre spese", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double altreSpese = CalcoliUtili.getAltreSpeseG(formCaricamento);
					val = f.format(altreSpese);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("Ammortamenti", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double ammortamenti = CalcoliUtili.getAmmortamentiG(formCaricamento);
					val = f.format(ammortamenti);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);					
					
					r= new RptTesto("Altre componenti negative", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double altreCompNeg = CalcoliUtili.getAltreComponentiNegativeG(formCaricamento);
					val = f.format(altreCompNeg);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);					
					
					r= new RptTesto("COSTI TOTALI",fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
					rp.aggiungiTesto(r);										
					// COSTI TOTALI adds the seven cost rows printed above it.
					double toSpese = speseLavDip+speseCoCoCo+compensiTerzi+consumi+altreSpese+ammortamenti+altreCompNeg;
					String valToSpese = f.format(toSpese);
					int wToSpese=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valToSpese);
					r= new RptTesto("€"+" "+valToSpese,fLetStampaGrassetto,480-wToSpese,inizioY);
					rp.aggiungiTesto(r);						
					
					r= new RptTesto("Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)", fLetStampa,20,inizioY+=2*altezzaLinea);
					rp.aggiungiTesto(r);
					double gestioneStraordinaria = CalcoliUtili.getGestioneStraordinariaG(formCaricamento);
					val = f.format(gestioneStraordinaria);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					 
					r= new RptTesto("Reddito (o perdita) delle attivita' professionali e artistiche", fLetStampa,20,inizioY+=2*altezzaLinea);
					rp.aggiungiTesto(r);
					// Income is total compensi minus total costs plus the extraordinary result:
					// 53,000 − 30,000 + 500 = 23,500.
					val = f.format(valoreT-toSpese+gestioneStraordinaria);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);										
																			
					// altri elementi per la congruita'
					inizioY +=30;
					r= new RptTesto("Altri elementi utili per la congruita'", fSubTitoloLetStampaGrassetto,20,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("VALORE DEI BENI STRUMENTALI", fLetStampa,20,inizioY+=2*altezzaLinea+10);
					rp.aggiungiTesto(r);
					// Movable equipment value net of the leased part: 40,000 − 5,000 = 35,000.
					val = f.format(CalcoliUtili.getValBeniStrumMobG(formCaricamento)-CalcoliUtili.getValBeniStrumMobLocazioneG(formCaricamento));
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
					r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("(al netto del valore relativo a beni acquisiti in dipendenza di contratti di localizzazione non finanziaria)", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					
					// indicatore di normalita' su ore o giornate lavorate, solo per gli studi 2008
					if (UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
					{
						// Only the first NE index is inspected. Its description picks an hours row
						// or a days row, and neither appears for any other description. An empty
						// array throws, and the catch below ends the section.
						IndiceNE [] indici = calcolo.getIndiciNormalitaNE();

						if(indici[0].getDescrizione().equalsIgnoreCase("Rendimento orario"))
						{
							 r= new RptTesto("Numero delle ore lavorate dal professionista", fLetStampa,20,inizioY+=2*altezzaLinea);
							 rp.aggiungiTesto(r);											 
							 // Hours, and days below, are rounded to the nearest whole number
							 // before printing.
							 String totOre = String.valueOf(Math.round(indici[0].getNumOre()));
							 int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(totOre);
							 r= new RptTesto(" "+totOre,fLetStampa,480-w2,inizioY);
							 rp.aggiungiTesto(r);
						}
          
						if(indici[0].getDescrizione().equalsIgnoreCase("Rendimento giornaliero"))
						{
							 r= new RptTesto("Numero delle giornate lavorate dal professionista", fLetStampa,20,inizioY+=2*altezzaLinea);
							 rp.aggiungiTesto(r);                       
							 String totOre = String.valueOf(Math.round(indici[0].getNumGiorni()));
							 int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(totOre);
							 r= new RptTesto(" "+totOre,fLetStampa,480-w2,inizioY);
							 rp.aggiungiTesto(r);
						}
					}
				}
				else
				{
					inizioY +=30;
					// Special studies get a summary of the professional's services instead of the
					// economic statement.
					r= new RptTesto("Riepilogo delle prestazioni", fSubTitoloLetStampaGrassetto,20,inizioY);
					rp.aggiungiTesto(r);
					inizioY +=20;
					// la stringa elementi utili per la congruita'
					r= new RptTesto("ELEMENTI UTILI PER LA CONGRUITA'", fSubTitoloLetStampa,20,inizioY);
					rp.aggiungiTesto(r);

					String normalizzato = "";
					String normal = "";
					// Index 0 gives the hours row; each later index gets its own description and
					// declared value.
					for (int k=0; k < calcolo.getIndiciNormalitaNE().length; k++)
					{
						if(k==0)
						{
							inizioY +=30+altezzaLinea;
							r= new RptTesto("Numero delle ore lavorate dal professionista" , fLetStampa,20,inizioY);						 
							rp.aggiungiTesto(r);
							//recupero il valore dichiarato
							normalizzato = Double.toString(calcolo.getIndiciNormalitaNE()[k].getValoreDich());
							// Double.toString ends whole values in ".0", and cutting the last two
							// characters drops it: 1500.0 prints as "1500".
							normal = normalizzato.substring(0,normalizzato.length()-2);
							int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(normal);
							r= new RptTesto(" "+normal,fLetStampa,480-w2,inizioY);
							rp.aggiungiTesto(r);
							inizioY +=20;
							// The heading is printed again after the hours row, so the remaining
							// indices appear under a second copy of it.
							r= new RptTesto("ELEMENTI UTILI PER LA CONGRUITA'", fSubTitoloLetStampa,20,inizioY);
							rp.aggiungiTesto(r);
							inizioY +=10;
						}
						else
						{
							inizioY+=altezzaLinea;
							r = new RptTesto(calcolo.getIndiciNormalitaNE()[k].getDescrizione(),fLetStampa,20,inizioY);
							rp.aggiungiTesto(r);
							//recupero il valore dichiarato
							normalizzato = Double.toString(calcolo.getIndiciNormalitaNE()[k].getValoreDich());
							normal = normalizzato.substring(0,normalizzato.length()-2);
							int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(normal);
							r= new RptTesto(" "+normal,fLetStampa,480-w2,inizioY);
							rp.aggiungiTesto(r);
						}
					}
				}				
			}
			catch(Exception ex)
			{
				// Any exception stops the section where it happened; the y reached so far is still
				// returned.
				ex.printStackTrace();
			}
		}
		else
		{			
			try
			{
				inizioY +=30;
				r= new RptTesto("Prospetto riepilogativo dei dati contabili", fSubTitoloLetStampaGrassetto,20,inizioY);
				rp.aggiungiTesto(r);
				
				// ricavi dichiarati ai fini della congruita'
				r= new RptTesto("Ricavi dichiarati ai fini della congruita'", fLetStampa,20,inizioY+=30+altezzaLinea);
				rp.aggiungiTesto(r);
				// Declared revenue for congruity is computed according to the calculation's income
				// type.
				double ricaviEd = CalcoliUtili.getRicaviEdilizia(formCaricamento,calcolo.tipoReddito);					
				String val = f.format(ricaviEd);
				int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);
				
				//stampo l'adeguamento
				r= new RptTesto("Adeguamento agli Studi di Settore", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				double adeguamento = CalcoliUtili.getAdeguamento(formCaricamento);
				val = f.format(adeguamento);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// stampo gli aggi						 
				r= new RptTesto("Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo fisso", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				// Aggi are shown net: revenue from aggio sales minus its cost of goods.
				double aggi = CalcoliUtili.getRicaviAggi(formCaricamento)-CalcoliUtili.getCvAggi(formCaricamento);
				val = f.format(aggi);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);
				
				//stampo il totale dei ricavi da gestione caratteristica
				r= new RptTesto("TOTALE RICAVI DA GESTIONE CARATTERISTICA",fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);										
				// Total revenue from operations = declared revenue + adjustment + aggi.
				double totRicaviOper = ricaviEd+adeguamento+aggi;
				val = f.format(totRicaviOper);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampaGrassetto,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// costo del venduto al netto del maggior costo del venduto
				r= new RptTesto("COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DEI SERVIZI", fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);
				// The cost of goods subtracts the MaggiorCV entry, cast to String and parsed. If
				// that entry is missing or not a numeric String, the exception skips the rest of
				// this section.
				double cv = CalcoliUtili.getCvProdDeltaArt93(formCaricamento)-new Double((String)formCaricamento.get("MaggiorCV"));
				val = f.format(cv);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampaGrassetto,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// spese per acquisti di servizi
				r= new RptTesto("Spese per acquisti di servizi",fLetStampa,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);
				double speseServizi = CalcoliUtili.getSpeseAcquistiServizi(formCaricamento);		
				val = f.format(speseServizi);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// altri costi servizi
				r= new RptTesto("Altri costi servizi", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				double altriCostiServizi = CalcoliUtili.getAltriCostiServizi(formCaricamento);
				val = f.format(altriCostiServizi);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// costi godimento beni di terzi
				r= new RptTesto("Costi per il godimento di beni di terzi", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				double costoGodBeniTer = CalcoliUtili.getCostoGodBeniTer(formCaricamento);
				val = f.format(costoGodBeniTer);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// oneri diversi di gestione
				r= new RptTesto("ONERI DIVERSI DI GESTIONE ED ALTRE COMPONENTI NEGATIVE",fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);
				double oneri = CalcoliUtili.getOneriDiversi(formCaricamento)+CalcoliUtili.getComponentiNegativeNettoUtili(formCaricamento);
				val = f.format(oneri);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampaGrassetto,480-w1,inizioY);
				rp.aggiungiTesto(r);

				r= new RptTesto("VALORE AGGIUNTO",fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);
				// Value added = total revenue − (cost of goods + services + other service costs +
				// third-party assets + sundry charges): 200,000 − (120,000 + 10,000 + 5,000 +
				// 8,000 + 2,000) = 55,000.
				double valAgg = totRicaviOper-(cv+speseServizi+altriCostiServizi+costoGodBeniTer+oneri);	
				val = f.format(valAgg);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampaGrassetto,480-w1,inizioY);
				rp.aggiungiTesto(r);
              
				// spese lavoro dipendente
				r= new RptTesto("Spese per lavoro dipendente", fLetStampa,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);
				double speseLavDip = CalcoliUtili.getSpeseLavDip(formCaricamento);
				val = f.format(speseLavDip);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// margine operativo lordo				
				r= new RptTesto("MARGINE OPERATIVO LORDO", fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);
				// Gross operating margin = value added − staff costs: 55,000 − 25,000 = 30,000.
				double mol = valAgg-speseLavDip;
				val = f.format(mol);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampaGrassetto,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// amm accantonamenti
				r= new RptTesto("Ammortamenti e accantonamenti", fLetStampa,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);				
				// Depreciation and provisions are added into one row.
				double ammAcc = CalcoliUtili.getAmmortamenti(formCaricamento)+CalcoliUtili.getAccantonamenti(formCaricamento);
				val = f.format(ammAcc);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// risultato netto gestione finanziaria e straordinaria			
				r= new RptTesto("Risultato della gestione finanziaria e straordinaria", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);				
				double risultFin = CalcoliUtili.getRisultGestFinanzStraord(formCaricamento);
				val = f.format(risultFin);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// utili spettanti Associati
				r= new RptTesto("Utili spettanti agli associati in partecipazione con apporti di solo lavoro", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				double utili = CalcoliUtili.getUtili(formCaricamento);
				val = f.format(utili);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// Reddito di impresa
				r= new RptTesto("REDDITO D'IMPRESA", fLetStampaGrassetto,20,inizioY+=2*altezzaLinea);
				rp.aggiungiTesto(r);
				// Business income = margin − depreciation and provisions + financial and
				// extraordinary result − associates' profits: 30,000 − 6,000 + 1,000 − 0 = 25,000.
				val = f.format(mol-ammAcc+risultFin-utili);
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampaGrassetto,480-w1,inizioY);
				rp.aggiungiTesto(r);

				// altri elementi per la congruita'
				inizioY +=30;
				r= new RptTesto("Altri elementi utili per la congruita'", fSubTitoloLetStampaGrassetto,20,inizioY);
				rp.aggiungiTesto(r);
				r= new RptTesto("VALORE DEI BENI STRUMENTALI", fLetStampa,20,inizioY+=2*altezzaLinea+10);
				rp.aggiungiTesto(r);
				// Unlike the professional layout, this value is printed as returned, with no
				// leased part subtracted.
				val = f.format(CalcoliUtili.getBeniStrumentaliMobili(formCaricamento));
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
				r= new RptTesto("€"+" "+val,fLetStampa,480-w1,inizioY);
				rp.aggiungiTesto(r);
				r= new RptTesto("(al netto del valore relativo a beni acquisiti in dipendenza di contratti di localizzazione non finanziaria)", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
			}				
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}		
		
		return inizioY;
	}

	/**
	 stampa gli indici di normalita' economica
	 */
	private int stampaNormalita(RptPagina rp, Calcolo calcolo, int inizioY)
	{
		Font fLetStampaPiccolo = new Font("dialog", Font.PLAIN,7);
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fLetStampaGrassetto = new Font("dialog", Font.BOLD,8);
		Font fSubTitoloLetStampaGrassetto = new Font("dialog", Font.BOLD,14);
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,16);

		RptTesto r = null;
		String etRic;
		// The heading word switches between Compenso and Ricavo on quadroG.
		if (calcolo.quadroG) 	etRic = "Compenso";
		else					etRic = "Ricavo";

		// The heading block uses 45 + 30 + 15 + 10 + 5 = 105 units before the first row.
		inizioY +=45;
		r= new RptTesto("NORMALITA'", fTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);
		inizioY +=30;
		r= new RptTesto("Indici di normalita' economica", fSubTitoloLetStampaGrassetto,20,inizioY);
		rp.aggiungiTesto(r);
		inizioY +=15;
		// Column headings sit at x 300, 355, 420 and 480; the values below are right-aligned to
		// 320, 380 and 520.
		rp.aggiungiTesto(new RptTesto("Valore", fLetStampaGrassetto,300,inizioY));
		rp.aggiungiTesto(new RptTesto("Valore", fLetStampaGrassetto,355,inizioY));
		rp.aggiungiTesto(new RptTesto("Normalita'", fLetStampaGrassetto,420,inizioY));
		rp.aggiungiTesto(new RptTesto("Maggior "+etRic, fLetStampaGrassetto,480,inizioY));
		inizioY +=10;
		rp.aggiungiTesto(new RptTesto("calcolato", fLetStampaGrassetto,297,inizioY));
		rp.aggiungiTesto(new RptTesto("di riferimento", fLetStampaGrassetto,345,inizioY));
		inizioY +=5;

		double sommaMaggRicavi = 0.0;
		int numIndici = 0;
		// No minimum fraction digits are set here, so 12.0 prints as 12 and 12.3456 as 12.346, the
		// default formatter keeping up to three decimals.
		NumberFormat f = NumberFormat.getInstance();
		int altezzaLinea = RptTesto.getAltezza(fLetStampa);

		// Studies recognised by isStudio2008 are read as IndiceNE objects with double values; the
		// others are read as Normalita objects whose values are strings scaled by 100.
		if (UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
		{
			IndiceNE[] indici = calcolo.getIndiciNormalitaNE();
			for (int k=0; k < indici.length; k++)
			{
				// Each row starts one line height plus 2 below the previous one.
				inizioY = inizioY+altezzaLinea+2;
				String s = "- "+indici[k].getDescrizione();
				int rigaY = inizioY;
				int nRighe = 0;
				if (s.length() > 50)
				{
					// Descriptions over 50 characters, counting the "- " prefix, are split into
					// pieces. With line height 10 and a row at y 100, three pieces go at 100, 110
					// and 120, and the values at 100 + 3/2*10 = 110 using integer division. Two
					// pieces also put the values at 110.
					List vect = MetodiUtili.spezzaStringa(s, 50);
					for (nRighe=0; nRighe < vect.size(); nRighe++)
					{
						rp.aggiungiTesto(new RptTesto((String)vect.get(nRighe), fLetStampa, 20, rigaY+nRighe*altezzaLinea));
					}
					// i valori sono allineati a meta' della descrizione
					rigaY = inizioY+nRighe/2*altezzaLinea;
				}
				else
				{
					rp.aggiungiTesto(new RptTesto(s, fLetStampa, 20, rigaY));
				}
				// A non-computable index shows "-" instead of a value but still prints its
				// reference value and extra revenue.
				if (!indici[k].isCalcolabile())
				{
					rp.aggiungiTesto(new RptTesto("-", fLetStampa, 310, rigaY));
				}
				else
				{
					String valCalcolato = f.format(indici[k].getValoreCalcolato());
					int w1 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valCalcolato);
					rp.aggiungiTesto(new RptTesto(valCalcolato, fLetStampa, 320-w1, rigaY));
				}
				String valRiferimento = f.format(indici[k].getSogliaRiferimento());
				int w1 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valRiferimento);
				rp.aggiungiTesto(new RptTesto(valRiferimento, fLetStampa, 380-w1, rigaY));
				// The status reads not normal / not computable, normal when isCoerente is true,
				// otherwise not normal.
				if (!indici[k].isCalcolabile())
					rp.aggiungiTesto(new RptTesto("Non normale / non calcolabile", fLetStampaPiccolo, 410, rigaY));
				else if (indici[k].isCoerente())
					rp.aggiungiTesto(new RptTesto("Normale", fLetStampaPiccolo, 420, rigaY));
				else
					rp.aggiungiTesto(new RptTesto("Non normale", fLetStampaPiccolo, 420, rigaY));
				String maggioreRicavo = f.format(indici[k].getMaggiorRicavo());
				int w2 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggioreRicavo);
				rp.aggiungiTesto(new RptTesto(maggioreRicavo, fLetStampa, 520-w2, rigaY));
				sommaMaggRicavi += indici[k].getMaggiorRicavo();
				numIndici++;
				// A wrapped description pushes the next row down by its extra lines: three pieces
				// add two line heights.
				if (nRighe > 0)
					inizioY += (nRighe-1)*altezzaLinea;
			}
		}
		else
		{
			Normalita[] indici = calcolo.getIndiciNormalita();
			for (int k=0; k < indici.length; k++)
			{
				inizioY = inizioY+altezzaLinea+2;
				String s = "- "+indici[k].getNomeIndice();
				int rigaY = inizioY;
				int nRighe = 0;
				if (s.length() > 50)
				{
					List vect = MetodiUtili.spezzaStringa(s, 50);
					for (nRighe=0; nRighe < vect.size(); nRighe++)
					{
						rp.aggiungiTesto(new RptTesto((String)vect.get(nRighe), fLetStampa, 20, rigaY+nRighe*altezzaLinea));
					}
					// i valori sono allineati a meta' della descrizione
					rigaY = inizioY+nRighe/2*altezzaLinea;
				}
				else
				{
					rp.aggiungiTesto(new RptTesto(s, fLetStampa, 20, rigaY));
				}
				if (!indici[k].getCalcolabilita())
				{
					rp.aggiungiTesto(new RptTesto("-", fLetStampa, 310, rigaY));
				}
				else
				{
					// String values are scaled by 100: "1234" prints as 12.34 in the default
					// locale's format.
					String valCalcolato = f.format(Double.valueOf(indici[k].getValoreIndiceConSegno()).doubleValue()/100.0);
					int w1 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valCalcolato);
					rp.aggiungiTesto(new RptTesto(valCalcolato, fLetStampa, 320-w1, rigaY));
				}
				String valRiferimento = f.format(Double.valueOf(indici[k].getValoreRiferimentoConSegno()).doubleValue()/100.0);
				int w1 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valRiferimento);
				rp.aggiungiTesto(new RptTesto(valRiferimento, fLetStampa, 380-w1, rigaY));
				if (!indici[k].getCalcolabilita())
					rp.aggiungiTesto(new RptTesto("Non normale / non calcolabile", fLetStampaPiccolo, 410, rigaY));
				else if (indici[k].getCoerenza())
					rp.aggiungiTesto(new RptTesto("Normale", fLetStampaPiccolo, 420, rigaY));
				else
					rp.aggiungiTesto(new RptTesto("Non normale", fLetStampaPiccolo, 420, rigaY));
				String maggioreRicavo = f.format(indici[k].getMaggiorRicavo());
				int w2 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggioreRicavo);
				rp.aggiungiTesto(new RptTesto(maggioreRicavo, fLetStampa, 520-w2, rigaY));
				sommaMaggRicavi += indici[k].getMaggiorRicavo();
				numIndici++;
				if (nRighe > 0)
					inizioY += (nRighe-1)*altezzaLinea;
			}
		}
		return inizioY;
	}

	/**
	 stampa riduzioni di studio di settore.
	 */
	private int stampaRiduzioni(RptPagina rp, Calcolo calcolo, int inizioY)
	{
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fSubTitoloLetStampaGrassetto = new Font("dialog", Font.BOLD,12);
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,14);

		RptTesto r = null;
		String etRic="", etRicSing="";

		NumberFormat f = NumberFormat.getInstance();
		// Reduction amounts are printed with at least two decimals.
		f.setMinimumFractionDigits(2);		
		int altezzaLinea = RptTesto.getAltezza(fLetStampa);
		
		//Affari percepiti da etichetta
		if (calcolo.quadroG) 	
		{
			etRic = "Compensi";
			etRicSing = "Compenso";
		}
		else	
		{
			etRic = "Ricavi";
			etRicSing = "Ricavo";
		}		
	
		// Reductions are printed only when the congruity flag is false and a reduction calculation
		// exists and is applicable. Otherwise nothing is added and y comes back unchanged.
		if(!calcolo.getFlagCongruita() && calcolo.getCalcoloConRiduzione()!=null&&calcolo.getCalcoloConRiduzione().isApplicabile())
		{
			try
			{
				// recupero i ricavi per applicazione delle riduzioni
				double ricavoStimatoSimulato = calcolo.getDoubleValue("RicavoStimatoSimulato");
	 			// If either value cannot be read, the catch below prints the trace and y is
	 			// returned where it had reached, which may be unchanged.
	 			double ricavoMinimo  = calcolo.getDoubleValue("RicavoMinimo");
				 				 														
				// The title sits 40 below the incoming y, and the line listing the reduction codes
				// sits 45 below the title.
				inizioY+=10;
				// stampo titolo riduzioni
				inizioY +=30;
				r= new RptTesto("RIDUZIONI", fTitoloLetStampa,20,inizioY);
				rp.aggiungiTesto(r);
			
				// recupero i codici delle riduzioni
				String riduzioniCodici = calcolo.getCalcoloConRiduzione().getCodiciCampoRiduzioni();
				// The reduction codes are appended exactly as the reduction calculation returns
				// them.
				String riduzioni = "Riduzioni applicabili alla stima dei "+etRic+" "+riduzioniCodici;							
				inizioY +=45;				
				r= new RptTesto(riduzioni, fSubTitoloLetStampaGrassetto,20,inizioY);				
				rp.aggiungiTesto(r);
				inizioY+=20;
				
				if (UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
				{                	
					// recupero i ricavi puntuali
					double ricavoStimato = calcolo.getDoubleValue("RicavoStimato");                			
					double ricavoMinimoSimulato  = calcolo.getDoubleValue("RicavoMinimoSimulato");
  							
					// stampo la somma dei valori delle riduzioni inerenti al ricavo puntuale
					r= new RptTesto("Riduzione "+etRicSing+" puntuale di riferimento", fLetStampa,20,inizioY+=altezzaLinea);

					rp.aggiungiTesto(r);
					// The point reduction is the simulated value minus the plain one: 95,000 −
					// 100,000 prints −5,000 with two decimals, right-aligned at 470 with no
					// currency prefix.
					String importoPuntualeSimulato = f.format(ricavoStimatoSimulato-ricavoStimato);
					int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importoPuntualeSimulato);				
					r= new RptTesto(importoPuntualeSimulato,fLetStampa,470-w1,inizioY);
					rp.aggiungiTesto(r);
					
					// stampo la somma delle riduzioni inerenti al ricavo minimo
					r= new RptTesto("Riduzione "+etRicSing+" minimo di riferimento", fLetStampa,20,inizioY+=2*altezzaLinea);
					rp.aggiungiTesto(r);					
					// The minimum reduction follows the same rule: simulated minimum minus plain
					// minimum.
					importoPuntualeSimulato = f.format(ricavoMinimoSimulato-ricavoMinimo);
					w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importoPuntualeSimulato);				
					r= new RptTesto(importoPuntualeSimulato,fLetStampa,470-w1,inizioY);
					rp.aggiungiTesto(r);
				}
				else 
				{
					// stampo riduzione per il ricavo minimo
					double ricMax = Math.max(ricavoMinimo, calcolo.getDoubleValue("RicavoStimatoCongruita"));

					// Other studies print one reduction, against the larger of the minimum and the
					// congruity estimate: max(80,000, 90,000) = 90,000, so a simulated 85,000
					// gives −5,000.
					r= new RptTesto("Abbattimento del "+etRicSing+" di riferimento", fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					String importoPuntualeSimulato = f.format(ricavoStimatoSimulato-ricMax);
					int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importoPuntualeSimulato);				
					r= new RptTesto(importoPuntualeSimulato,fLetStampa,470-w1,inizioY);
					rp.aggiungiTesto(r);															
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		return inizioY;	
	}

	/**
	 stampa risultati dell'applicazione congruita
	 */
	private int stampaRisultatiCongruitaNormalita (RptPagina rp, Calcolo calcolo, Hashtable campi, int inizioY, boolean isRicalcoloNE) 
	{
		// The outcome and the declared revenue are always printed.
		int temp = stampaRisultatiCongruitaNormalitaRICAVI (rp, calcolo, inizioY);
		
		try {
			// The congruity and normality analyses follow only when Congruo is not 0. If the value
			// cannot be read they are skipped, and the y after the declared revenue is returned.
			if (calcolo.getDoubleValue("Congruo")!=0 ) {
				
				temp = stampaRisultatiCongruitaNormalitaAC (rp, calcolo, temp);
				temp = stampaRisultatiCongruitaNormalitaAN (rp, calcolo, campi, temp, isRicalcoloNE);
			}			
		}
		catch(Exception e) {
			e.printStackTrace();
		}		
		
		return temp;
	}
	
	/**
	 Stampa dei risultati dell'applicazione di CONGRUITA' e NORMALITA' ECONOMICA
	 */
	private int stampaRisultatiCongruitaNormalitaRICAVI(RptPagina rp, Calcolo calcolo, int inizioY)
	{
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fLetStampaGrassetto = new Font("dialog", Font.BOLD,8);
		Font fSubTitoloLetStampaGrassetto = new Font("dialog", Font.BOLD,14);
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,16);
		Font fLetStampaGrassettoGrande = new Font("dialog", Font.BOLD,12);
		
		// Row height here comes from the bold 8 point font.
		int altezzaLinea = RptTesto.getAltezza(fLetStampaGrassetto);
				
		String esito="", ricavo="";
		RptTesto r = null;
		NumberFormat f = NumberFormat.getInstance();
		f.setMinimumFractionDigits(2);
		
		// stampa etichetta
		if(calcolo.quadroG)
		{
			ricavo="Compensi";
		}
		else
		{
			ricavo="Ricavi";
		}
		// The title sits 45 below the incoming y, and the outcome row 45 below the title.
		inizioY +=30;
		inizioY+=15;
		r= new RptTesto("RISULTATI CONGRUITA\' NORMALITA\'" , fTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);		
		inizioY +=45;
		r= new RptTesto("Esito", fLetStampa,20,inizioY);
		rp.aggiungiTesto(r);
		
		try
		{
			// Congruo 0 prints CONGRUO and any other value NON CONGRUO; if the value cannot be
			// read, an empty outcome text is printed.
			if(calcolo.getDoubleValue("Congruo")== 0)
			{
				esito ="CONGRUO";				
			}
			else
			{
				esito ="NON CONGRUO";			
			}
		}		
		catch (Exception e) 
		{
			e.printStackTrace();
		}
			
		// The outcome uses a 12 point bold font at x 420.
		r= new RptTesto(esito, fLetStampaGrassettoGrande, 420,inizioY);
		rp.aggiungiTesto(r);
			
		// Analisi dei ricavi o compensi
		inizioY+=30;
		r= new RptTesto(ricavo+" dichiarati ai fini della congruita'", fSubTitoloLetStampaGrassetto,20,inizioY);
		rp.aggiungiTesto(r);
				
		try
		{
			// The same wording serves as the subtitle and again as the row label.
			r= new RptTesto(ricavo+" dichiarati ai fini della congruita'", fLetStampa,20,inizioY+=30+altezzaLinea);
			rp.aggiungiTesto(r);	
			
			double ricavoLordo = calcolo.getRicavoDichiarato();
			String t  = f.format(ricavoLordo);		
			// The declared amount starts at a fixed x of 470, left-aligned, unlike the
			// right-aligned amounts in the other sections.
			r= new RptTesto("€"+" "+t,fLetStampa,470,inizioY);
			rp.aggiungiTesto(r);
		}		
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return inizioY;
	}
	
	/**
	 ANALISI CONGRUITA
	 */
	private int stampaRisultatiCongruitaNormalitaAC(RptPagina rp, Calcolo calcolo, int inizioY)
	{					
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fLetStampaGrassetto = new Font("dialog", Font.BOLD,8);		
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,14);
		
		int altezzaLinea = RptTesto.getAltezza(fLetStampaGrassetto);
				
		String ricavo="";
		RptTesto r = null;
		NumberFormat f = NumberFormat.getInstance();
		f.setMinimumFractionDigits(2);
		double valor = 0.0;
	
		if(calcolo.quadroG)
		{
			ricavo="Compenso";
		}
		else
		{
			ricavo="Ricavo";
		}		

		try
		{			
			inizioY+=30;
			r= new RptTesto("Analisi congruita'", fTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);					 			
			
			// stampo i valori di ricavo puntuale e minimo
			r= new RptTesto(ricavo+" puntuale", fLetStampa,20,inizioY+=30+altezzaLinea);
			rp.aggiungiTesto(r);
			valor = calcolo.getDoubleValue("RicavoStimatoCongruita");
			String valorRS = f.format(valor);			
			r= new RptTesto("€"+" "+valorRS,fLetStampa,470,inizioY);
			rp.aggiungiTesto(r);
			
			
			r= new RptTesto(ricavo+" minimo", fLetStampa,20,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);
			 valor = calcolo.getDoubleValue("RicavoMinimoCongruita");
			String valorCM = f.format(valor);			
			r= new RptTesto("€"+" "+valorCM,fLetStampa,470,inizioY);
			rp.aggiungiTesto(r);		
			
		}		
		catch (Exception e) 
		{
			// Any failure is printed and the y reached so far is returned.
			e.printStackTrace();
		}
		return inizioY;
	}		

/**
 * Prints the normality analysis rows, the combined congruity and normality results, the adjustment
 * amounts and, unless VAT exempt, the VAT block. isRicalcoloNE selects a layout with both the
 * computed column and the column recalculated from the taxpayer's values; otherwise only the
 * computed value is shown.
 */
private int stampaRisultatiCongruitaNormalitaAN(RptPagina rp, Calcolo calcolo, Hashtable campi, int inizioY, boolean isRicalcoloNE) 
{
	Font fLetStampa = new Font("dialog", Font.PLAIN,8);
	Font fLetStampaGrassetto = new Font("dialog", Font.BOLD,8);
	Font fTitoloLetStampa = new Font("dialog", Font.BOLD,14);
	Font fSubTitoloLetStampa = new Font("dialog", Font.PLAIN,12);	
	
	// Row height here comes from the bold 8 point font.
	int altezzaLinea = RptTesto.getAltezza(fLetStampaGrassetto);
			
	String ricavo="";
	String upperRicavo="";		
	RptTesto r = null;

	NumberFormat f = NumberFormat.getInstance();
	f.setMinimumFractionDigits(2);
	
	// stampa etichetta
	if(calcolo.quadroG)
	{
		ricavo="Compenso";
		upperRicavo="Compensi";
	}
	else
	{
		ricavo="Ricavo";
		upperRicavo="Ricavi";
	}
	
	boolean studioSpeciale=false;
	// The special-study test again decides which NE rows and which recalculated keys are used.
	if( calcolo.getCodiceStudio().equalsIgnoreCase("UK02U") || calcolo.getCodiceStudio().equalsIgnoreCase("UK06U") || calcolo.getCodiceStudio().equalsIgnoreCase("UK17U"))
	{
		studioSpeciale=true;	
	}
	
	//******************** CONGIUNTURALE	
	boolean congiunt = false;	
	// The lookup key is the literal with every U+200B character removed; a missing model leaves
	// congiunt false.
	ToggleButtonModel model = (ToggleButtonModel)campi.get("Congiuntur​ale".replace("\u200b", ""));
	if(model!=null)
	{
		// Only the exact value "1" switches the reference rows to the wording that mentions the
		// cyclical coefficient.
		if(model.getValue().equals("1"))
		{
			congiunt=true;	
		}
		else
		{
			congiunt=false;	
		}
	}		
	
	// Stampa normalita 
	double riN = -1;
	// riN and roN stay −1 unless the study is not a 2008 one and the declaration form maps to
	// income type 2; a −1 then suppresses the hourly footnotes.
	double roN = -1;
	double modello = 0.0;

	try
	{
		// modello stays 0 if the read fails; its int value feeds the mapping from form to income
		// type.
		modello = calcolo.getDoubleValue("ModelloDichiarazione");		
		if (!UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()) && UtilityAlvirex.modelloDichiarazioneToTipologiaReddito((int)modello) == 2)
		{
			riN = calcolo.getDoubleValue("ResaOraProfNE_MaggiorRicavi");
	 		roN = calcolo.getDoubleValue("ResaOraNE_MaggiorRicavi");
		}	
	}
	catch (Exception e) {
		// valori non disponibili: restano i valori di default
	}

	try
	{
		inizioY+=30;
		r= new RptTesto("Analisi normalita'", fTitoloLetStampa,20,inizioY);

		rp.aggiungiTesto(r);	
	 														
		// The heading reads "MAGGIORI RICAVI ..." or "MAGGIORI COMPENSI ..." according to quadroG.
		String maggioriRicavi = "MAGGIORI "+upperRicavo.toUpperCase()+" DA INDICATORI DI NORMALITA\' ECONOMICA";
		inizioY+=30;
		r= new RptTesto(maggioriRicavi, fSubTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);
		inizioY+=10;
		int size = 0;
		
		double contributi = 0;
		double contributiRicalc = 0;
		AlvirexModel gmC = null;
		AlvirexModel gmCR = null;
		gmC = (AlvirexModel)campi.get("MaggiorCV");
		// MaggiorCV and MaggiorCVRicalc are optional, and a missing model leaves its amount at 0.
		// The first feeds the computed column, the second the recalculated one.
		gmCR = (AlvirexModel)campi.get("MaggiorCVRicalc");
		
		// The text is parsed with Double.parseDouble, so a non-numeric value throws and the outer
		// catch ends the whole section.
		if (gmC != null)
			contributi = Double.parseDouble(((AlvirexModel)campi.get("MaggiorCV")).getValue());
		
		if (gmCR != null)
	 		contributiRicalc = Double.parseDouble(((AlvirexModel)campi.get("MaggiorCVRicalc")).getValue());
 	
		try {
			// size comes from the Normalita array. If getIndiciNormalita returns null, the
			// NullPointerException switches to the NE array instead.
			size = calcolo.getIndiciNormalita().length;
		} catch (NullPointerException npe) {
			size = calcolo.getIndiciNormalitaNE().length;
		}
		
		
		if (isRicalcoloNE)
		{
			//	Il resto delle informazioni necessarie all'analisi di Normalita'
			inizioY+=15;
			// Three value columns are headed at x 320, 390 and 470.
			r= new RptTesto("Valore", fLetStampaGrassetto,320,inizioY);
			rp.aggiungiTesto(r);		
			r= new RptTesto("Applicazione", fLetStampaGrassetto,390,inizioY);
			rp.aggiungiTesto(r);		
			r= new RptTesto("Valore ricalcolato", fLetStampaGrassetto,470,inizioY);
			rp.aggiungiTesto(r);
			r= new RptTesto("proposto dal", fLetStampaGrassetto,470,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);
			r= new RptTesto("contribuente", fLetStampaGrassetto,470,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);		
			inizioY+=5;
			double maggioreRn = 0.0;		
			for (int i=0; i < size; i++)
			{
				// Other studies read Normalita indices; 2008 studies read NE indices, and special
				// studies print one row only.
				if(!UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio())){
  				String s = "- "+calcolo.getIndiciNormalita()[i].getNomeIndice();
  				
  				// For income type 2 only one of the two hourly indices is shown: when riN > roN
  				// the ResaOraNE row is dropped, otherwise, including a tie, the ResaOraProfNE row
  				// is dropped. With riN 5,000 and roN 3,000, ResaOraProfNE stays.
  				if(UtilityAlvirex.modelloDichiarazioneToTipologiaReddito((int)modello) != 2 || (riN > roN  ? !calcolo.getIndiciNormalita()[i].getCodiceIndice().equals("ResaOraNE") : !calcolo.getIndiciNormalita()[i].getCodiceIndice().equals("ResaOraProfNE"))){
    				if(s.length()>50)
    				{
    					List vect = MetodiUtili.spezzaStringa(s, 50);
    					for (int k=0; k < vect.size(); k++)
    					{
    						r= new RptTesto((String)vect.get(k),fLetStampa, 20, inizioY+=altezzaLinea);
    						rp.aggiungiTesto(r);
    					}
    				}
    				else
    				{
    					r= new RptTesto(s, fLetStampa,20,inizioY+=altezzaLinea);
    					rp.aggiungiTesto(r);				
    				}
    				// The computed extra revenue is right-aligned at 340 after a "€ " prefix.
    				String m = f.format(calcolo.getIndiciNormalita()[i].getMaggiorRicavo());
    				int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(m);				
    				r= new RptTesto("€"+" "+m,fLetStampa,340-w1,inizioY);
    				rp.aggiungiTesto(r);
    				// The applied state is read from the index code plus "Ricalc_Applicazione": 0
    				// prints applied, anything else not applied.
    				if(calcolo.getDoubleValue(calcolo.getIndiciNormalita()[i].getCodiceIndice() + "Ricalc" + "_Applicazione") == 0.0)
    				{
    					r= new RptTesto("Applicato", fLetStampa,400,inizioY);
    					rp.aggiungiTesto(r);
    				}
    				else
    				{
    					r= new RptTesto("Non Applicato", fLetStampa,400,inizioY);
    					rp.aggiungiTesto(r);
    				}
    
    				// The recalculated extra revenue comes from the index code plus
    				// "Ricalc_MaggiorRicavi" and is right-aligned at 500 with no currency prefix.
    				double temp = calcolo.getDoubleValue(calcolo.getIndiciNormalita()[i].getCodiceIndice() + "Ricalc" + "_MaggiorRicavi");
    				String val = f.format(temp);
    				int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
    				r= new RptTesto(val,fLetStampa,500-w2,inizioY);
    				rp.aggiungiTesto(r);
    
    				maggioreRn += temp;
    			}
				}
				else if(studioSpeciale)
				{
					// per gli studi speciali si stampa solo l'ultimo indice
					String s = "- "+calcolo.getIndiciNormalitaNE()[size-1].getDescrizione();
           
					if(s.length() > 50)
					{
						List vect = MetodiUtili.spezzaStringa(s, 50);
						for (int k=0; k < vect.size(); k++)
						{
							r= new RptTesto((String)vect.get(k),fLetStampa, 20, inizioY+=altezzaLinea);
							rp.aggiungiTesto(r);
						}
					}
					else
					{
						r= new RptTesto(s, fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);				
					} 
 						
					// Special studies print the last NE index only. When it is applied, its own
					// computed extra revenue fills the recalculated column, otherwise 0 does.
					double maggior = calcolo.getIndiciNormalitaNE()[size-1].getMaggiorRicavo();     
					String m = f.format(maggior);
					int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(m);				
					r= new RptTesto("€"+" "+m,fLetStampa,340-w1,inizioY);
					rp.aggiungiTesto(r);
					// This lookup uses index size-1, the same index as the printed row.
					if(calcolo.getDoubleValue(calcolo.getIndiciNormalitaNE()[size-1].getCodiceIndice() + "Ricalc" + "_Applicazione") == 0.0)
					{
						r= new RptTesto("Applicato", fLetStampa,400,inizioY);
						rp.aggiungiTesto(r);
						
						String val = f.format(maggior);
						int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
						r= new RptTesto(val,fLetStampa,510-w2,inizioY);
						rp.aggiungiTesto(r);
						maggioreRn += maggior;
					}
					else
					{
						r= new RptTesto("Non Applicato", fLetStampa,400,inizioY);
						rp.aggiungiTesto(r);						
						
						double temp = 0.0;
						String val = f.format(temp);
						int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
						r= new RptTesto("€"+" "+val,fLetStampa,510-w2,inizioY);
						rp.aggiungiTesto(r);
						maggioreRn += temp;
					}            
            
					// Adding size − 1 lets the loop's i++ reach size, so the loop ends after this
					// single row: with size 4, i goes 0 → 3 → 4.
					i += size-1;					 				
				}
				else
				{	  
    				String s = "- "+calcolo.getIndiciNormalitaNE()[i].getDescrizione();	
            
    				if(s.length()>50)
    				{
    					List vect = MetodiUtili.spezzaStringa(s, 50);
    					for (int k=0; k < vect.size(); k++)
    					{
    						r= new RptTesto((String)vect.get(k),fLetStampa, 20, inizioY+=altezzaLinea);
    						rp.aggiungiTesto(r);
    					}
    				}
    				else
    				{
    					r= new RptTesto(s, fLetStampa,20,inizioY+=altezzaLinea);
    					rp.aggiungiTesto(r);				
    				}
    				String m = f.format(calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo());
    				int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(m);				
    				r= new RptTesto("€"+" "+m,fLetStampa,340-w1,inizioY);
    				rp.aggiungiTesto(r);
    				// Three states are printed here: 0 applied, 1 not applied, anything else
    				// recalculated.
    				double applicazione = calcolo.getDoubleValue(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice()+"Ricalc"+"_Applicazione");

    				if (applicazione == 0.0)
    				{
    					r= new RptTesto("Applicato", fLetStampa,400,inizioY);
    					rp.aggiungiTesto(r);
    				}
    				else if (applicazione == 1.0)
    				{
      					r= new RptTesto("Non Applicato", fLetStampa,400,inizioY);
      					rp.aggiungiTesto(r);
    				}
      				else
    				{
    					r= new RptTesto("Ricalcolato", fLetStampa,400,inizioY);
    					rp.aggiungiTesto(r);
    				}
	
    				double temp = calcolo.getDoubleValue(calcolo.getIndiciNormalitaNE()[i].getCodiceIndice() + "Ricalc" + "_MaggiorRicavi");
    				String val = f.format(temp);
    				int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(val);
    				r= new RptTesto("€"+" "+val,fLetStampa,510-w2,inizioY);
    				rp.aggiungiTesto(r);
    	
    				maggioreRn += temp;
				}
			}
      
	        if(!UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio())){
        				// Footnotes appear only when both hourly values were read and differ. riN
        				// 5,000 over roN 3,000 says the professional's hourly rate was applied
        				// instead of the per-employee one, and the reverse case says the opposite;
        				// equal values or −1 print no note.
        				if (riN > roN && roN!=-1 )
        				{
        					String stringa = "*  "+generaNota1("Resa Oraria del Professionista");
        					stringa += " "+generaNota2 ("Resa Oraria per Addetto");
        					// The two halves of the note are joined and wrapped at 150 characters,
        					// one printed line per piece.
        					List gr = MetodiUtili.spezzaStringa(stringa, 150);
        					inizioY+=20;
        					for (int i=0; i < gr.size(); i++)
        					{
        						String str = (String)gr.get(i);
        						inizioY+=altezzaLinea;
        						r= new RptTesto(str,fLetStampa,20,inizioY);
        						rp.aggiungiTesto(r);
        					}				
        				}
        				else if ((roN > riN) && riN!=-1)
        				{
        					String stringa1 = "*  "+generaNota1("Resa Oraria per Addetto");
        					stringa1 += " "+generaNota2 ("Resa Oraria del Professionista");
        					List gr = MetodiUtili.spezzaStringa(stringa1, 150);
        					inizioY+=20;
        					for (int i=0; i < gr.size(); i++)
        					{
        						String str = (String)gr.get(i);
        						inizioY+=altezzaLinea;
        						r= new RptTesto(str,fLetStampa,20,inizioY);
        						rp.aggiungiTesto(r);
        					}		
        				}
	        }	
			
			//	RISULTATI DELL'APPLICAZIONE DELLA CONGRUITA' E DELLA NORMALITA'
		
			inizioY +=30;
			r= new RptTesto("RISULTATI DELL\'APPLICAZIONE DELL\'ANALISI DELLA CONGRUITA\'" , fSubTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);
			inizioY+=RptTesto.getAltezza(fSubTitoloLetStampa);
			r= new RptTesto("E DELLA NORMALITA\' ECONOMICA" , fSubTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);
		
			inizioY+=10;
			inizioY+=15;
			// Two value columns are headed at x 355 and 420; amounts below are right-aligned to
			// 370 and 460.
			r= new RptTesto("Valore", fLetStampaGrassetto,355,inizioY);
			rp.aggiungiTesto(r);
			r= new RptTesto("Valore Ricalcolato", fLetStampaGrassetto,420,inizioY);
			rp.aggiungiTesto(r);
			r= new RptTesto("proposto dal", fLetStampaGrassetto,420,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);
			r= new RptTesto("contribuente", fLetStampaGrassetto,420,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);
			
			inizioY+=5;
			double normaleFin = 0, maxNonFin = 0;
			double normaleMin, maxMinNonFin;
			if (UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
			{
				if(!congiunt)
				{
					r= new RptTesto(ricavo+" puntuale di riferimento", fLetStampa,20,inizioY+=altezzaLinea);
				}
				else
				{
					r= new RptTesto(ricavo+" puntuale di riferimento (a seguito dell'applicazione del coefficiente congiunturale)", fLetStampa,20,inizioY+=altezzaLinea);
				}
				rp.aggiungiTesto(r);
				// Computed column: RicavoStimato. Recalculated column: RicavoStimatoCongruita for
				// special studies, RicavoStimatoRicalc otherwise. The minimum row below repeats
				// the pattern with the Minimo keys.
				normaleFin = calcolo.getDoubleValue("RicavoStimato");				
				if (studioSpeciale)
				{
					maxNonFin = calcolo.getDoubleValue("RicavoStimatoCongruita");
				}
				else
				{
					maxNonFin = calcolo.getDoubleValue("RicavoStimatoRicalc");
				}				
				String v = f.format(normaleFin);
				int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(v);
				r= new RptTesto("€"+" "+v,fLetStampa,370-w2,inizioY);
				rp.aggiungiTesto(r);
				String v1 = f.format(maxNonFin);
				int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(v1);
				r= new RptTesto("€"+" "+v1,fLetStampa,460-w3,inizioY);
				rp.aggiungiTesto(r);	
				if(!congiunt)
				{
					r= new RptTesto(ricavo+" minimo di riferimento", fLetStampa,20,inizioY+=altezzaLinea);
				}
				else
				{
					r= new RptTesto(ricavo+" minimo di riferimento (a seguito dell'applicazione del coefficiente congiunturale)", fLetStampa,20,inizioY+=altezzaLinea);
				}
				rp.aggiungiTesto(r);
				normaleMin = calcolo.getDoubleValue("RicavoMinimo");
				if (studioSpeciale)
				{
					maxMinNonFin = calcolo.getDoubleValue("RicavoMinimoCongruita");
				}
				else
				{
					maxMinNonFin = calcolo.getDoubleValue("RicavoMinimoRicalc");	
				}				
				
				String v2 = f.format(normaleMin);
				w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(v2);
				r= new RptTesto("€"+" "+v2,fLetStampa,370-w2,inizioY);
				rp.aggiungiTesto(r);
				String v3 = f.format(maxMinNonFin);
				w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(v3);
				r= new RptTesto("€"+" "+v3,fLetStampa, 460-w3,inizioY);
				rp.aggiungiTesto(r);
			}
			else
			{
				normaleMin = calcolo.getDoubleValue("RicavoMinimo");
				double normTemp = calcolo.getDoubleValue("RicavoStimatoCongruita");
				// Other studies print one reference row, the larger of the minimum and the
				// congruity estimate: max(90,000, 95,000) = 95,000.
				double max = Math.max(normaleMin, normTemp);
				r= new RptTesto(ricavo+" di riferimento", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				String p = f.format(max);
				int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(p);
				r= new RptTesto("€"+" "+p, fLetStampa,370-w2,inizioY);
				rp.aggiungiTesto(r);
				
				maxMinNonFin = calcolo.getDoubleValue("RicavoMinimoRicalc");		
				// The recalculated column uses max(RicavoMinimoRicalc, congruity estimate) in the
				// same way.
				p = f.format(Math.max(maxMinNonFin, normTemp));
				int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(p);
				r= new RptTesto("€"+" "+p, fLetStampa,460-w3,inizioY);
				rp.aggiungiTesto(r);
			}
			// Valori di Adeguamento	
			inizioY +=30;
			r= new RptTesto("VALORI DI ADEGUAMENTO" , fSubTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);
			//	Frase di esito dei ricavi
			String dicituraInizio = calcolo.getMessaggioRicavi();
			r= new RptTesto(dicituraInizio , fLetStampa,20,inizioY+=2*RptTesto.getAltezza(fSubTitoloLetStampa));
			rp.aggiungiTesto(r);
			
			inizioY+=20;
			double dichiarato = calcolo.getRicavoDichiarato();
      
			if(UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
			{
				// Each extra amount is the reference value minus the declared one, floored at 0:
				// 120,000 − 100,000 = 20,000, while a declared 130,000 gives 0.
				double stampa = Math.max (normaleFin-dichiarato, 0);
				double stampa10 = Math.max (maxNonFin-dichiarato, 0);
				double stampa2 = Math.max (normaleMin-dichiarato, 0);
				double stampa20 = Math.max (maxMinNonFin-dichiarato, 0);
				//	Maggior ricavo al netto del maggior costo del venduto
				double importoNetto = Math.max(0,stampa-contributi);
				double importoNettoMax = Math.max(0,stampa10-contributiRicalc);
				double minNetto = Math.max(0,stampa2-contributi);
				double minNettoMax = Math.max(0,stampa20-contributiRicalc);
				
				// With both MaggiorCV amounts at 0, a single row covers all purposes; its label
				// names the tax purposes only when the MaggiorCV model exists.
				if (contributi == 0.0 && contributiRicalc == 0.0)
				{
					if (gmC != null) {
						r= new RptTesto("Maggior "+ricavo+" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA" , fLetStampa,20,inizioY+=20+altezzaLinea);
					} else {
						r= new RptTesto("Maggior "+ricavo+" ai fini dell\'adeguamento" , fLetStampa,20,inizioY+=20+altezzaLinea);
					}
          
					rp.aggiungiTesto(r);
					String imp5 = f.format(stampa);
					int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(imp5);
					r= new RptTesto("€" +" "+ imp5,fLetStampa,370-w2,inizioY);
					rp.aggiungiTesto(r);
					imp5 = f.format(stampa10);
					int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(imp5);
					r= new RptTesto("€"+" " +imp5,fLetStampa,460-w3,inizioY);
					rp.aggiungiTesto(r);
				}
				else
				{
					// Otherwise two rows follow: the VAT figure gross, then the direct-tax figure
					// net of MaggiorCV.
					r= new RptTesto("Maggior volume di affari ai fini dell'IVA" , fLetStampa,20,inizioY+=20+altezzaLinea);
					rp.aggiungiTesto(r);	
					
					String importo = f.format(stampa);
					int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
					r= new RptTesto("€"+" " +importo,fLetStampa,370-w2,inizioY);
					rp.aggiungiTesto(r);
					importo = f.format(stampa10);
					int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
					r= new RptTesto("€"+" " +importo,fLetStampa,460-w3,inizioY);
					rp.aggiungiTesto(r);
					
					r= new RptTesto("Maggior "+ricavo+" ai fini delle Imposte Dirette e dell\'IRAP" , fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					String imp5 = f.format(importoNetto);
					w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(imp5);
					r= new RptTesto("€"+" " + imp5,fLetStampa,370-w2,inizioY);
					rp.aggiungiTesto(r);
					imp5 = f.format(importoNettoMax);
					w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(imp5);
					r= new RptTesto("€"+" " +imp5,fLetStampa,460-w3,inizioY);
					rp.aggiungiTesto(r);
				}
			}
			else
			{
				double ricavoStimatoCongruita = calcolo.getDoubleValue("RicavoStimatoCongruita");

				//	Maggior ricavo							
				double stampa2 = Math.max(Math.max(normaleMin, ricavoStimatoCongruita)-dichiarato, 0);
				double parziale = Math.max (stampa2-contributi, 0);
								
				//	Min riferimento ricalcolato
				double stampa20 = Math.max(Math.max(maxMinNonFin, ricavoStimatoCongruita)-dichiarato, 0);
				double parziale2 = Math.max (stampa20-contributiRicalc, 0);
							
				// Separate VAT and direct-tax rows are printed only when a MaggiorCV amount is
				// positive and the minimum exceeds the congruity estimate. Both quadroG arms print
				// the same rows.
				if ((contributi > 0 || contributiRicalc > 0) && normaleMin > ricavoStimatoCongruita)
				{
					if (!calcolo.quadroG)
					{						
						r= new RptTesto("Maggior volume di affari ai fini dell'IVA" , fLetStampa,20,inizioY+=20+altezzaLinea);
						rp.aggiungiTesto(r);							
						String maggVaAff = f.format(stampa2);
						int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggVaAff);
						r= new RptTesto("€"+" " +maggVaAff,fLetStampa,370-w2,inizioY);
						rp.aggiungiTesto(r);
						maggVaAff = f.format(stampa20);
						int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggVaAff);
						r= new RptTesto("€"+" " +maggVaAff,fLetStampa,460-w3,inizioY);
						rp.aggiungiTesto(r);
						
						r= new RptTesto("Maggior "+ricavo+" ai fini delle Imposte Dirette e dell\'IRAP" , fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);
						String maggiorMaggRicavo = f.format(parziale);
						w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggiorMaggRicavo);
						r= new RptTesto("€"+" " + maggiorMaggRicavo,fLetStampa,370-w2,inizioY);
						rp.aggiungiTesto(r);
						
						maggiorMaggRicavo = f.format(parziale2);
						w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggiorMaggRicavo);
						r= new RptTesto("€"+" " + maggiorMaggRicavo,fLetStampa,460-w3,inizioY);
						rp.aggiungiTesto(r);
					}
					else
					{
						r= new RptTesto("Maggior volume di affari ai fini dell'IVA" , fLetStampa,20,inizioY+=20+altezzaLinea);
						rp.aggiungiTesto(r);							
						String maggVaAff = f.format(stampa2);
						int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggVaAff);
						r= new RptTesto("€"+" " +maggVaAff,fLetStampa,370-w2,inizioY);
						rp.aggiungiTesto(r);
						maggVaAff = f.format(stampa20);
						int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggVaAff);
						r= new RptTesto("€"+" " +maggVaAff,fLetStampa,460-w3,inizioY);
						rp.aggiungiTesto(r);

						r= new RptTesto("Maggior "+ricavo+" ai fini delle Imposte Dirette e dell\'IRAP" , fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);
						String maggiorMaggRicavo = f.format(parziale);
						w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggiorMaggRicavo);
						r= new RptTesto("€"+" " + maggiorMaggRicavo,fLetStampa,370-w2,inizioY);
						rp.aggiungiTesto(r);

						maggiorMaggRicavo = f.format(parziale2);
						w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(maggiorMaggRicavo);
						r= new RptTesto("€"+" " + maggiorMaggRicavo,fLetStampa,460-w3,inizioY);
						rp.aggiungiTesto(r);
					}
				}
				else 
				{
					// In every other case one row shows the gross amounts in both columns.
					if (gmC != null) 
					{
						r= new RptTesto("Maggior "+ricavo+" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA" , fLetStampa,20,inizioY+=20+altezzaLinea);
					}
					else 
					{
						r= new RptTesto("Maggior "+ricavo+" ai fini dell\'adeguamento" , fLetStampa,20,inizioY+=20+altezzaLinea);
					}
					
					rp.aggiungiTesto(r);
					
					String temp = f.format(stampa2);
					int w4 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(temp);
					r= new RptTesto("€"+" "+ temp,fLetStampa,370-w4,inizioY);
					rp.aggiungiTesto(r);
					
					temp = f.format(stampa20);
					w4 = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(temp);
					r= new RptTesto("€"+" "+ temp,fLetStampa,460-w4,inizioY);
					rp.aggiungiTesto(r);
				}
			}
		}
		else
		{
			// Without recalculation, one value column is headed at x 450 and amounts are
			// right-aligned to 460.
			inizioY+=15;
			r= new RptTesto("Valore", fLetStampaGrassetto,450,inizioY);
			rp.aggiungiTesto(r);
			inizioY+=5;
			double maggioreRn = 0.0;
			for (int i=0; i < size; i++)
			{
				if(!UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
				{
					// The same income-type filter on the two hourly indices applies as in the
					// recalculated layout.
					if(UtilityAlvirex.modelloDichiarazioneToTipologiaReddito((int)modello) != 2 || (riN > roN  ? !calcolo.getIndiciNormalita()[i].getCodiceIndice().equals("ResaOraNE") : !calcolo.getIndiciNormalita()[i].getCodiceIndice().equals("ResaOraProfNE")))
					{
						r= new RptTesto(calcolo.getIndiciNormalita()[i].getNomeIndice(), fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);
						double maggior = calcolo.getIndiciNormalita()[i].getMaggiorRicavo();
						String m = f.format(maggior);
						int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(m);
						r= new RptTesto("€"+" "+m,fLetStampa,460-w1,inizioY);
						rp.aggiungiTesto(r);
						maggioreRn += maggior;
					}
				}
				else
				{
					// per gli studi speciali si stampa solo l'ultimo indice
					if (studioSpeciale)
					{
						// For special studies, i jumps to size − 1 before printing, so only the
						// last NE index is printed and the loop then ends.
						i += size-1;
					}
					r= new RptTesto(calcolo.getIndiciNormalitaNE()[i].getDescrizione(), fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double maggior = calcolo.getIndiciNormalitaNE()[i].getMaggiorRicavo();
					String m = f.format(maggior);
					int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(m);
					r= new RptTesto("€"+" "+m,fLetStampa,460-w1,inizioY);
					rp.aggiungiTesto(r);
					maggioreRn += maggior;
				}
			}

			// The footnotes follow the same rule as in the recalculated layout.
			if(!UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio())){
				if (riN > roN && roN!=-1 )
				{
					String stringa = "*  "+generaNota1("Resa Oraria del Professionista");
					stringa += " "+generaNota2 ("Resa Oraria per Addetto");
					List gr = MetodiUtili.spezzaStringa(stringa, 150);
					inizioY+=20;
					for (int i=0; i < gr.size(); i++)
					{
						String str = (String)gr.get(i);
						inizioY+=altezzaLinea;
						r= new RptTesto(str,fLetStampa,20,inizioY);
						rp.aggiungiTesto(r);
					}				
				}
				else if ((roN > riN) && riN!=-1)
				{
					String stringa1 = "*  "+generaNota1("Resa Oraria per Addetto");
					stringa1 += " "+generaNota2 ("Resa Oraria del Professionista");
					List gr = MetodiUtili.spezzaStringa(stringa1, 150);
					inizioY+=20;
					for (int i=0; i < gr.size(); i++)
					{
						String str = (String)gr.get(i);
						inizioY+=altezzaLinea;
						r= new RptTesto(str,fLetStampa,20,inizioY);
						rp.aggiungiTesto(r);
					}		
				}
			}

			inizioY +=30;
			r= new RptTesto("RISULTATI DELL\'APPLICAZIONE DELL\'ANALISI DELLA CONGRUITA\'" , fSubTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);
			inizioY+=RptTesto.getAltezza(fSubTitoloLetStampa);
			r= new RptTesto("E DELLA NORMALITA\' ECONOMICA" , fSubTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);

			inizioY+=10;
			inizioY+=15;
			r= new RptTesto("Valore", fLetStampaGrassetto,450,inizioY);
			rp.aggiungiTesto(r);
			inizioY+=5;

			double normaleFin = 0;
			double normaleMin;
			if (UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
			{
				if(!congiunt)
				{
					r= new RptTesto(ricavo+" puntuale di riferimento", fLetStampa,20,inizioY+=altezzaLinea);
				}
				else
				{
					r= new RptTesto(ricavo+" puntuale di riferimento (a seguito dell'applicazione del coefficiente congiunturale)", fLetStampa,20,inizioY+=altezzaLinea);
				}
				rp.aggiungiTesto(r);
				// 2008 studies print point and minimum reference values, labelled according to
				// congiunt.
				normaleFin = calcolo.getDoubleValue("RicavoStimato");
				String v = f.format(normaleFin);
				int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(v);
				r= new RptTesto("€"+" "+v,fLetStampa,460-w2,inizioY);
				rp.aggiungiTesto(r);
				if(!congiunt)
				{
					r= new RptTesto(ricavo+" minimo di riferimento", fLetStampa,20,inizioY+=altezzaLinea);
				}
				else
				{
					r= new RptTesto(ricavo+" minimo di riferimento (a seguito dell'applicazione del coefficiente congiunturale)", fLetStampa,20,inizioY+=altezzaLinea);
				}
				rp.aggiungiTesto(r);
				normaleMin = calcolo.getDoubleValue("RicavoMinimo");
				String v2 = f.format(normaleMin);
				int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(v2);
				r= new RptTesto("€"+" "+v2,fLetStampa,460-w3,inizioY);
				rp.aggiungiTesto(r);
			}
			else
			{
				r= new RptTesto(ricavo+" di riferimento", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				// Other studies print max(minimum, congruity estimate) as the single reference
				// value.
				normaleMin = calcolo.getDoubleValue("RicavoMinimo");
				String p = f.format(Math.max(normaleMin, calcolo.getDoubleValue("RicavoStimatoCongruita")));
				int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(p);
				r= new RptTesto("€"+" "+p, fLetStampa,460-w2,inizioY);
				rp.aggiungiTesto(r);
			}

			// Valori di Adeguamento	
			inizioY +=30;
			r= new RptTesto("VALORI DI ADEGUAMENTO" , fSubTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);
			String dicituraInizio = calcolo.getMessaggioRicavi();
			r= new RptTesto(dicituraInizio , fLetStampa,20,inizioY+=2*RptTesto.getAltezza(fSubTitoloLetStampa));
			rp.aggiungiTesto(r);

			inizioY+=20;
			double dichiarato = calcolo.getRicavoDichiarato();

			if(UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
			{
				// A non-zero MaggiorCV splits the result into a VAT row and a direct-tax row net
				// of it, for example 20,000 and 20,000 − 3,000 = 17,000.
				if (contributi != 0.0)
				{
					r= new RptTesto("Maggior volume di affari ai fini dell'IVA" , fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					double stampa = Math.max(normaleFin-dichiarato, 0);
					String importo = f.format(stampa);
					int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
					r= new RptTesto("€"+" " +importo,fLetStampa,460-w2,inizioY);
					rp.aggiungiTesto(r);
					r= new RptTesto("Maggior "+ricavo+" ai fini delle Imposte Dirette e dell\'IRAP" , fLetStampa,20,inizioY+=altezzaLinea);
					rp.aggiungiTesto(r);
					importo = f.format(Math.max(0, stampa-contributi));
					int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
					r= new RptTesto("€"+" " +importo,fLetStampa,460-w3,inizioY);
					rp.aggiungiTesto(r);
				}
				else
				{
					// Otherwise one row shows the reference value minus the declared one, floored
					// at 0.
					if (gmC != null) {
						r= new RptTesto("Maggior "+ricavo+" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA" , fLetStampa,20,inizioY+=altezzaLinea);
					} else {
						r= new RptTesto("Maggior "+ricavo+" ai fini dell\'adeguamento" , fLetStampa,20,inizioY+=altezzaLinea);
					}
					rp.aggiungiTesto(r);
					String importo = f.format(Math.max(normaleFin-dichiarato, 0));
					int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
					r= new RptTesto("€"+" " +importo,fLetStampa,460-w2,inizioY);
					rp.aggiungiTesto(r);
				}
			}
			else
			{
				double ricavoStimatoCongruita = calcolo.getDoubleValue("RicavoStimatoCongruita");
				// Same two steps as the recalculated layout, without the recalculated column.
				double stampa2 = Math.max(Math.max(normaleMin, ricavoStimatoCongruita)-dichiarato, 0);
				double parziale = Math.max(stampa2-contributi, 0);
				// Here only the computed MaggiorCV decides the split, and both quadroG arms print
				// the same two rows.
				if (contributi > 0 && normaleMin > ricavoStimatoCongruita)
				{
					if (calcolo.quadroG)
					{
						r= new RptTesto("Maggior volume di affari ai fini dell'IVA" , fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);
						String importo = f.format(stampa2);
						int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
						r= new RptTesto("€"+" " +importo,fLetStampa,460-w2,inizioY);
						rp.aggiungiTesto(r);
						r= new RptTesto("Maggior "+ricavo+" ai fini delle Imposte Dirette e dell\'IRAP" , fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);
						importo = f.format(parziale);
						int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
						r= new RptTesto("€"+" " +importo,fLetStampa,460-w3,inizioY);
						rp.aggiungiTesto(r);
					}
					else
					{
						r= new RptTesto("Maggior volume di affari ai fini dell'IVA" , fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);
						String importo = f.format(stampa2);
						int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
						r= new RptTesto("€"+" " +importo,fLetStampa,460-w2,inizioY);
						rp.aggiungiTesto(r);
						r= new RptTesto("Maggior "+ricavo+" ai fini delle Imposte Dirette e dell\'IRAP" , fLetStampa,20,inizioY+=altezzaLinea);
						rp.aggiungiTesto(r);
						importo = f.format(parziale);
						int w3=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
						r= new RptTesto("€"+" " +importo,fLetStampa,460-w3,inizioY);
						rp.aggiungiTesto(r);
					}
				}
				else
				{
					if (gmC != null) {
						r= new RptTesto("Maggior "+ricavo+" / volume di affari ai fini delle Imposte Dirette e dell\'IRAP / dell\'IVA" , fLetStampa,20,inizioY+=altezzaLinea);
					} else {
						r= new RptTesto("Maggior "+ricavo+" ai fini dell\'adeguamento" , fLetStampa,20,inizioY+=altezzaLinea);
					}
					rp.aggiungiTesto(r);
					String importo = f.format(stampa2);
					int w2=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(importo);
					r= new RptTesto("€"+" " +importo,fLetStampa,460-w2,inizioY);
					rp.aggiungiTesto(r);
				}
			}
		}
	
		// controllo se il contribuente e' esente IVA
		double esenzioneIva = 0.0;
		// Exemption is read from the professional or the business inputs, by quadroG; a value of
		// exactly 1 skips the whole VAT block.
		double esenzioneIvaG = 0.0;
		boolean ivaEsente=false;
		if(calcolo.quadroG)
		{					
			esenzioneIvaG = CalcoliUtili.getEsenzioneIvaG(calcolo.getPosizione());
		}
		else
		{
			esenzioneIva = CalcoliUtili.getEsenzioneIva(calcolo.getPosizione());
		}
				
		if(esenzioneIvaG==1||esenzioneIva==1)
		{
			ivaEsente=true;
		}
      
		if(!ivaEsente){
			inizioY+=30;
			r= new RptTesto("IVA" , fSubTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);					
  			  
			if (isRicalcoloNE) {	  	
				// ALIQUOTA MEDIA
				r= new RptTesto("Aliquota media (%)", fLetStampa,20,inizioY+=20+altezzaLinea);
				rp.aggiungiTesto(r);
				// AliquotaMedia is stored times 100: 2000 becomes 20.0, printed as the average
				// rate in percent.
				double aliqNew = calcolo.getDoubleValue("AliquotaMedia")/100;
				String aliqIva = f.format(aliqNew);
				int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(aliqIva);
				r= new RptTesto("€"+" "+aliqIva, fLetStampa,370-w1,inizioY);
				rp.aggiungiTesto(r);
		 		// The same rate fills both the computed and the recalculated columns.
		 		r= new RptTesto("€"+" "+aliqIva, fLetStampa,460-w1,inizioY);
				rp.aggiungiTesto(r);
			
				inizioY+=8;
					
				//IVA DOVUTA AI FINI DELL'ADEGUAMENTO
				r= new RptTesto("IVA dovuta ai fini dell'adeguamento", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);
				// VAT due for the adjustment fills the computed column only.
				String valoreIva = f.format(calcolo.getDoubleValue("IvaDovutaStimato"));
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valoreIva);				
		 		r= new RptTesto("€"+" "+valoreIva, fLetStampa,370-w1,inizioY);
				rp.aggiungiTesto(r);
					
				// IVA sul maggior ricavo ricalcolato
			 	double maggRicavi = 0.0;
				// VAT on the recalculated value uses RicavoStimatoRicalc for 2008 studies and the
				// larger of RicavoMinimoRicalc and the congruity estimate otherwise.
				if (UtilityAlvirex.isStudio2008(calcolo.getCodiceStudio()))
				{
					maggRicavi = calcolo.getDoubleValue("RicavoStimatoRicalc");                				
				}
				else {
					maggRicavi = Math.max(calcolo.getDoubleValue("RicavoMinimoRicalc"), calcolo.getDoubleValue("RicavoStimatoCongruita"));
				}
				double parzIva = Math.max (maggRicavi-calcolo.getRicavoDichiarato(), 0);							
				// Extra revenue over the declared value, floored at 0, times the rate, rounded to
				// whole units: 10,000 × 20.0 / 100 = 2,000.
				String pp = f.format((double)Math.round(parzIva*aliqNew/100.0));
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(pp);				
			 	r= new RptTesto("€"+" "+pp, fLetStampa,460-w1,inizioY);
				rp.aggiungiTesto(r);				
		  	} else {
		  		//ALIQUOTA MEDIA
				r= new RptTesto("Aliquota media (%)", fLetStampa,20,inizioY+=20+altezzaLinea);
				rp.aggiungiTesto(r);
				String aliq = f.format (calcolo.getDoubleValue("AliquotaMedia")/100);
				int w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(aliq);				
				r= new RptTesto("€"+" "+aliq,fLetStampa,460-w1,inizioY);
				rp.aggiungiTesto(r);			
			
				//IVA DOVUTA AI FINI DELL'ADEGUAMENTO
				r= new RptTesto("IVA dovuta ai fini dell'adeguamento", fLetStampa,20,inizioY+=altezzaLinea);
				rp.aggiungiTesto(r);			  	
				String valoreIva = f.format(calcolo.getDoubleValue("IvaDovutaStimato"));
				w1=Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(valoreIva);				
				r= new RptTesto("€"+" "+valoreIva,fLetStampa,460-w1,inizioY);
				rp.aggiungiTesto(r);
		  	}
		}  
	}
	catch(Exception e)
	{
		// Any exception ends the section where it occurred; rows already added stay on the page
		// and the y reached is returned.
		e.printStackTrace();
	}
		
	return inizioY;
}

	/**
	 * Stampa territorialità semplice.
	 */
	private int stampaTerritorialitaSemplice(RptPagina rp, Calcolo calcolo, Hashtable campi, int inizioY) throws ControlloFormaleException
	{
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fLetStampaGrassetto = new Font("dialog", Font.BOLD,8);			
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,14);
		
		NumberFormat.getInstance().setMinimumFractionDigits(2);

		int altezzaLinea = RptTesto.getAltezza(fLetStampa);

		String realPath = IConstMotore.FILE_TERRITORIALITA_XML;
		// The territoriality XML is loaded from a fixed path on every print.
		TerritorialitaXmlSet  xmlTerritorialita = new TerritorialitaXmlSet (realPath);

		// Entries are chosen by study code and by the income type as text, with ".txt" passed as
		// the last argument.
		List listaTerr = xmlTerritorialita.ottieniListaTerritorialita(calcolo.getCodiceStudio(),String.valueOf(calcolo.tipoReddito),".txt");
		
		// Esito turns the list into description and value pairs, using the calculation and the
		// field models.
		Esito.myDescrzioniDue[] rptTerr = new Esito(calcolo,campi).setTerrSempl(listaTerr);

		RptTesto r = null;
		// At most three pairs are printed. With none, the section title is also left out and y
		// comes back unchanged.
		if (rptTerr.length>=1)
		{
			inizioY +=30;
			r= new RptTesto("TERRITORIALITA'", fTitoloLetStampa,20,inizioY);
			rp.aggiungiTesto(r);
			// Each pair prints a bold description, then its value one line lower; pairs are two
			// lines apart.
			r= new RptTesto(rptTerr[0].miaDescrizione,fLetStampaGrassetto, 20, inizioY+=30+2*altezzaLinea);
			rp.aggiungiTesto(r);
			r= new RptTesto(rptTerr[0].mioDescValore,fLetStampa,20,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);
		}
		
		if (rptTerr.length>=2)
		{
			r= new RptTesto(rptTerr[1].miaDescrizione,fLetStampaGrassetto, 20, inizioY+=2*altezzaLinea);
			rp.aggiungiTesto(r);
			r= new RptTesto(rptTerr[1].mioDescValore,fLetStampa,20,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);
		}
		
		if (rptTerr.length>=3)
		{
			r= new RptTesto(rptTerr[2].miaDescrizione,fLetStampaGrassetto, 20, inizioY+=2*altezzaLinea);
			rp.aggiungiTesto(r);
			r= new RptTesto(rptTerr[2].mioDescValore,fLetStampa,20,inizioY+=altezzaLinea);
			rp.aggiungiTesto(r);
		}

		return inizioY;
	}

	/**
	 * Stampa territorialità ponderata.
	 */
	 private int stampaTerritorialitaPonderata(RptPagina rp, Calcolo calcolo, Hashtable campi, int inizioY)  throws ControlloFormaleException
	{
		Font fLetStampa = new Font("dialog", Font.PLAIN,8);
		Font fLetStampaGrassetto = new Font("dialog", Font.BOLD,10);
		Font fLetStampaGrassettoGrande = new Font("dialog", Font.BOLD,12);		
		Font fTitoloLetStampa = new Font("dialog", Font.BOLD,14);
		
		NumberFormat.getInstance().setMinimumFractionDigits(2);

	  	int altezzaLinea = RptTesto.getAltezza(fLetStampa);
		
	  	int numQuadri = 1;

	  	// Two weighted blocks are printed when hasDoppiaPonderata is true, otherwise one.
	  	if (calcolo.hasDoppiaPonderata())
		{
			numQuadri = 2;
		}

		int numCluster;

	  	RptTesto r = null;

		String realPath1 = IConstMotore.FILE_TERRITORIALITA_XML;
		TerritorialitaXmlSet  xmlTerritorialita = new TerritorialitaXmlSet (realPath1);

		List listaTerr = xmlTerritorialita.ottieniListaTerritorialita(calcolo.getCodiceStudio(),String.valueOf(calcolo.tipoReddito),".txt");

		Esito esito = new Esito(calcolo, campi);
		
		// Parameters are loaded up to block numQuadri − 1 before the loop reads myTerrPondParamS.
		esito.caricaParametriTerrPond(numQuadri-1,listaTerr);
		
		String tipoTerritorialita="";

		//TERRITORIALITA'
		inizioY+=30;
		r= new RptTesto("TERRITORIALITA'", fTitoloLetStampa,20,inizioY);
		rp.aggiungiTesto(r);

		// uno o due quadri di territorialita' ponderata
		for (int i=0; i < numQuadri; i++)
		{
			// numCluster is parsed from text. A non-numeric value throws NumberFormatException out
			// of this method, so the result page is never added to the book.
			numCluster	   = Integer.parseInt(esito.myTerrPondParamS[i].numCluster);
			tipoTerritorialita = esito.myTerrPondParamS[i].tipoTerr;
		
			inizioY+=30;
			r= new RptTesto(tipoTerritorialita, fLetStampaGrassettoGrande, 20, inizioY);
			rp.aggiungiTesto(r);		
	
			inizioY +=45;
			r= new RptTesto("Cluster Territoriali", fLetStampaGrassetto, 20, inizioY);
			rp.aggiungiTesto(r);
			r= new RptTesto("Probabilita'", fLetStampaGrassetto, 450, inizioY);
			rp.aggiungiTesto(r);
			// The array must hold at least numCluster entries, since the loop indexes it up to
			// numCluster − 1.
			Esito.myDescrzioniValore[] rptTerr = esito.setTerrPond(i, listaTerr);
			inizioY+=20;
		
			// stampo le varie stringhe di territorialità
			for (int j=0; j < numCluster; j++)
			{
				// Descriptions over 100 characters, measured without the "- " prefix, are wrapped
				// at 100; the probability is printed on the row of the last piece.
				if(rptTerr[j].miaDescrizione.length()>100)
				{
					List vect = MetodiUtili.spezzaStringa("- "+rptTerr[j].miaDescrizione, 100);
					for (int k=0; k < vect.size(); k++)
					{
						String str = (String)vect.get(k);    				    		
						r= new RptTesto(str, fLetStampa, 20, inizioY +=altezzaLinea);
						rp.aggiungiTesto(r); 						
					}
				}
				else
				{
					r= new RptTesto("- "+rptTerr[j].miaDescrizione,fLetStampa, 20, inizioY +=altezzaLinea);
					rp.aggiungiTesto(r);
	   			}    		
				//	Inizio valori parte destra della tabella
				int val = 0;
				String str2 = String.valueOf(rptTerr[j].mioValore);
				val = Toolkit.getDefaultToolkit().getFontMetrics(fLetStampa).stringWidth(str2);
				// The probability is printed as String.valueOf gives it and right-aligned at 470.
				r= new RptTesto(str2, fLetStampa,470-val,inizioY);
	    		rp.aggiungiTesto(r);    
			}
		}
	  return inizioY;
	}

	/**
	 Generatore di Nota.
	 */
    private String generaNota1 (String indicatore) {
	
		// First half of the footnote. generaNota2 supplies the comparison half, and the callers
		// join the two with a space.
		return "Si applica l'indicatore "+indicatore+" in quanto il maggior compenso risulta piu\' elevato";
    }
	
    private String generaNota2 (String indicatore) {
		return "di quello derivante dall'applicazione dell'indicatore "+indicatore;
    }
	
    public void addAscoltatore (PosizioneCtrl ascoltatore) {
		// Replaces any earlier listener; passing null makes every tab switch go through again.
		this.ascoltatore = ascoltatore;
    }
    /**
     * Starts as null like any field, so until addAscoltatore runs, setSelectedIndex lets every
     * switch through.
     */
    private PosizioneCtrl ascoltatore;
}
