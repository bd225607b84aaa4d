package view;

import jaldeTia.Comune;
import jaldeTia.AlvirexTextArea;
import jaldeTia.AlvirexView;

import java.awt.Component;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.DefaultFocusManager;
import javax.swing.FocusManager;

import modelSession.GestioneQuadroMultiplo;

import viewReport.RptComponenteStampabile;
import viewReport.RptPagina;
import viewReport.RptTesto;

import viewWin.FrmPosizione;

/**
 * Estensione della classe "JPanel" per consentire la gestione del "focus" e la stampa nella classe
 * "Report".
 */
public abstract class AlvirexPannello extends javax.swing.JPanel implements RptComponenteStampabile {
	// Ultimo componente che ha avuto il "focus"
	public Component ultimoComponenteConFuoco = null;
	private static String name = "";

	/**
	 * Costruttore del "AlvirexPannello".
	 **/
	public AlvirexPannello() {
		super();
	}
	
	/**
	 * Costruttore del "AlvirexPannello".
	 **/
	public AlvirexPannello(LayoutManager layout) {
		super(layout);
	}
	
	/**
	 * Costruttore del "AlvirexPannello".
	 **/
	public AlvirexPannello(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout,isDoubleBuffered);
	}
	
	/**
	 * Costruttore del "AlvirexPannello".
	 **/
	public AlvirexPannello(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Metodo che consente l'aggiunta al pannello del componente registrando un "listener" che
	 * memorizza l'ultimo componente che ha avuto il "focus".
	 * 
	 * @param comp Componente da aggiungere al pannello.
	 * @param constraints Vincoli da applicare al componente.
	 * @param index Indice in cui collocare il componente.
	 */
	protected void addImpl(Component comp, Object constraints, int index) {
		// Per i componenti che possono ricevere il "focus" si memorizza l'ultimo
		// componente che lo ha ottenuto
		if(comp instanceof AlvirexView && comp.isFocusTraversable()) {
			// Components that can't take focus when added get no listener and are never recorded
			// as the last focused one.
			comp.addFocusListener(new FocusAdapter() {
				public void focusGained(FocusEvent fe) {
					focusGainedComponent(fe);
				}
			});
		}
		super.addImpl(comp, constraints, index);
	}
	
	/**
	 * Metodo invocato a seguito dell'ottenimento del "focus" da parte di un componente del 
	 * pannello.
	 * 
	 * @param fe Evento corrispondente all'ottenimento del "focus" da parte del componente.
	 */
	private void focusGainedComponent(FocusEvent fe) {
		Component source=((Component)fe.getSource());
		ultimoComponenteConFuoco = source;
		// Scrolls any enclosing scroll pane so the newly focused component is visible.
		this.scrollRectToVisible(source.getBounds());
	}
	
	/**
	 * Assegna il "focus" all'ultimo componente a cui era stato assegnato oppure al primo componente
	 * utilizzabile (nel caso di "pannelli sintetici" si cerca in quale componente si trovi
	 * attualmente l'ultimo "focus" e se si trova su un componente interno al "multiplo del sintetico"
	 * oppure direttamente associato al "pannello mono/multi/sintetico").
	 */
	public void assegnaFocus() {
		try {
			// Each call installs a new DefaultFocusManager as the current one; the two locals
			// after it are not read further.
			FocusManager.setCurrentManager(new DefaultFocusManager());
			DefaultFocusManager defaultFocusManager = (DefaultFocusManager)FocusManager.getCurrentManager();
			boolean isFocusEnabled = FocusManager.isFocusManagerEnabled();
			// Caso in cui il "pannello multiplo" (singolo o sintetico) abbia avuto almeno una
			// volta il "focus" scegliendo un componente all'interno di tutto il pannello
			// (gestito attraverso i "listener" aggiunti in addImpl).
			if(ultimoComponenteConFuoco!=null) {
				ultimoComponenteConFuoco.requestFocus();
			} else {
				PannelloNavigatore pannelloMultiplo = null;
				if(this instanceof PannelloBase)
					pannelloMultiplo = ((PannelloBase)this).getPannelloNavigatore();
				if(pannelloMultiplo!=null) {
					// Caso in cui il "pannello mono/multi/sintetico" abbia il "focus" su un componente al di
					// fuori dei "multipli dei sintetici".
					if(pannelloMultiplo.getPannelloMultiplo().ultimoComponenteConFuoco==null){
						boolean stopAssegnazioneFocus=false;
						for(int i=0; i<pannelloMultiplo.getComponentCount(); i++) {
							if(pannelloMultiplo.getComponent(i) instanceof AlvirexView &&
									pannelloMultiplo.getComponent(i).isFocusTraversable()) {
								pannelloMultiplo.getComponent(i).requestFocus();
								pannelloMultiplo.ultimoComponenteConFuoco=pannelloMultiplo.getComponent(i);
								stopAssegnazioneFocus=true;
								break;
							}
						}
						// Caso in cui non sia stato trovato alcun componente
						if(!stopAssegnazioneFocus) {
							pannelloMultiplo.getPannelloMultiplo().assegnaFocus();
						}
						return;
					}
					// Caso in cui il "pannello mono/multi/sintetico" abbia il "focus" su un componente all'interno
					// del "multiplo del sintetico".
					else {
						pannelloMultiplo.getPannelloMultiplo().ultimoComponenteConFuoco.requestFocus(); 
						return;
					}
				} else {
					// Pannello senza "PannelloNavigatore": si assegna il "focus" al primo
					// componente utilizzabile del pannello.
					for(int i=0; i<getComponentCount(); i++) {
						if(getComponent(i) instanceof AlvirexView && getComponent(i).isFocusTraversable()) {
							getComponent(i).requestFocus();
							ultimoComponenteConFuoco=getComponent(i);
							break;
						}
					}
				}
			}
		} catch(Exception ex) {
			return;
		}
	}
	
	/**
	 * Metodo che implementa la stampa nella classe "Report".
	 * 
	 * @param obj Oggetto "{FrmPosizione,RptPagina,GestioneQuadroMultiplo}".
	 * 
	 * @return Indica il successo o il fallimento dell'operazione di stampa.
	 */
	public boolean stampa(Object obj) {
		if(!(obj instanceof Object[]))
			return false;
		Object[] par = (Object[])obj;
		// Expects exactly three elements in the order FrmPosizione, RptPagina,
		// GestioneQuadroMultiplo.
		if(!(par.length==3 && par[0] instanceof FrmPosizione && par[1] instanceof RptPagina
				&& par[2] instanceof GestioneQuadroMultiplo))
			return false;
		int rapportoDiminuzioneAltezza=20;  
		RptPagina pagina=(RptPagina) par[1];
		int offsetY =-1; //inizio della prima riga stampata dopo un "PannelloNavigatore"
		
		//mettiamo i components in ordine per Y e poi per X
		Component component[] = this.getComponents();
		Arrays.sort(component,new Comparator() {
			public int compare(Object o1, Object o2) {
				Component c1 = (Component) o1;
				Component c2 = (Component) o2;
				// Components in the same 3-pixel vertical band count as one row and are ordered
				// by x, otherwise by y.
				if (c1.getLocation().y/3 == c2.getLocation().y/3)
					return (c1.getLocation().x - c2.getLocation().x);
				else
					return (c1.getLocation().y - c2.getLocation().y);
			}
		});
		
		//posizionamento dei componenti stampabili di riga in riga (con sfasamento del punto di partenza)
		RptTesto testoPrecedente=null;	//	ultimo testo stampato da un "PannelloNavigatore", usato per posizionare il testo corrente
		for(int i=0; i<component.length; i++) {
			Component c = component[i];
			// A component at the same position and of the same class as the one before it is
			// skipped, so stacked duplicates print once.
			if (i>0 && component[i-1].getX()==c.getX() && component[i-1].getY()==c.getY() && 
					component[i-1].getClass()==c.getClass())
				continue;
			
			if(c instanceof RptComponenteStampabile && c.isVisible()) {
				RptTesto testoGrande = new RptTesto(); 
				RptComponenteStampabile rptComponenteStampabile = (RptComponenteStampabile) c;
				
				boolean stampato = false;
				
				if(rptComponenteStampabile instanceof Comune) {
					// I componenti di tipo "Comune" lavorano direttamente con l'oggetto della "pagina"
					rptComponenteStampabile.stampa(pagina);
				} else if(rptComponenteStampabile instanceof PannelloNavigatore) {
					// I "PannelloNavigatore" lavorano direttamente con l'oggetto della "pagina"
					rptComponenteStampabile.stampa(new Object[] {par[0],pagina,par[2]});
					// Rows after a navigator are placed relative to the last text it printed.
					testoPrecedente = pagina.getUltimoTesto(); //ultimo testo stampato nel quadro multiplo
				} else if(rptComponenteStampabile instanceof AlvirexTextArea) {
					// Le "AlvirexTextArea" lavorano direttamente con l'oggetto della "pagina"
					rptComponenteStampabile.stampa(pagina);
				} else {
					// Gli altri tipi di oggetti si basano su un componente di tipo "RptTesto"
					stampato = rptComponenteStampabile.stampa(testoGrande);
				}

				// Only RptTesto-based prints reach this block; Comune, navigator and AlvirexTextArea
				// components write to the page on their own.
				if(stampato) {
					// Diminuiamo la dimensione del carattere del testo
					testoGrande.setFont(new Font(testoGrande.getFont().getName(),testoGrande.getFont().getStyle(),(testoGrande.getFont().getSize())-4));
					if (testoPrecedente!=null) {				  
						// The first row after a navigator sets offsetY, so it prints 40 below the
						// navigator's last text and later rows keep their spacing. Y=250 gives
						// offsetY 100.
						if (offsetY==-1) offsetY=(int)(testoGrande.getY()/2.5);
						testoGrande.setY(((int)(testoGrande.getY()/2.5 ))-offsetY + (2*rapportoDiminuzioneAltezza) + testoPrecedente.getY());
						}
					else	{
						// Without a preceding navigator, y is divided by 2.5 and shifted 20 down:
						// y=250 prints at 120.
						testoGrande.setY((int)(testoGrande.getY()/2.5 +rapportoDiminuzioneAltezza));
					}
							pagina.aggiungiTesto(testoGrande); 
				}
			}
		}
		return true;
	}

}
