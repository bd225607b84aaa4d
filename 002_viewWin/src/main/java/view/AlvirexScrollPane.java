package view;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * Estensione della classe "JScrollPane" che dovra' contenere, in quasi tutti i casi, un pannello
 * di visualizzazione del contenuto dei menu'.
 * 
 */
public class AlvirexScrollPane extends javax.swing.JScrollPane implements AlvirexViewLayout,ComponentListener {
	/**
	 * Larghezza minima del contenuto visualizzato.
	 */
	private static final int MIN_WIDTH=780;
	
	/**
	 * Allineamento orizzontale del componente all'interno del pannello (SINISTRA, CENTRO, DESTRA).
	 **/
	private int fieldAllineamentoOrizzontaleComponente = 0;
	
	/**
	 * Indica se il "AlvirexScrollPane" viene espanso orizzontalmente nello spazio messo a 
	 * disposizione dal contenitore.
	 **/
	private boolean fieldEspansioneOrizzontale = false;
	/**
	 * This field is not read anywhere in the class.
	 */
	int w=0;
	
	/**
	 * Costruttore del "AlvirexScrollPane".
	 **/
	public AlvirexScrollPane() {
		super();
		initialize();
	}
	
	/**
	 * Costruttore del "AlvirexScrollPane".
	 **/
	public AlvirexScrollPane(int verticalScrollBarPolicy, int horizontalScrollBarPolicy) {
		super(verticalScrollBarPolicy, horizontalScrollBarPolicy);
		initialize();
	}
	
	/**
	 * Costruttore del "AlvirexScrollPane".
	 **/
	public AlvirexScrollPane(Component view) {
		super(view);
		initialize();
	}
	
	/**
	 * Costruttore del "AlvirexScrollPane".
	 **/
	public AlvirexScrollPane(Component view, int verticalScrollBarPolicy, int horizontalScrollBarPolicy) {
		super(view, verticalScrollBarPolicy, horizontalScrollBarPolicy);
		initialize();
	}
	
	/**
	 * Metodo che restituisce l'allineamento del "AlvirexScrollPane" all'interno del
	 * contenitore.
	 **/
	public int getAllineamentoOrizzontaleComponente() {
		return fieldAllineamentoOrizzontaleComponente;
	}

	/**
	 * Metodo che restituisce un valore che indica se il "AlvirexScrollPane" viene espanso
	 * orizzontalmente nello spazio messo a disposizione dal contenitore.
	 **/
	public boolean getEspansioneOrizzontale() {
		return fieldEspansioneOrizzontale;
	}

	/**
	 * Metodo che imposta lo scorrimento delle barre e aggiunge il "ComponentListener" al
	 * "JScrollPane" per gestire il cambio di dimensioni, mantenendo sempre una larghezza
	 * minima di 780.
	 */
	private void initialize() {
		// Scorrimento di 50 con un click del "mouse", sia verticale che orizzontale
		this.getVerticalScrollBar().setUnitIncrement(50);
		this.getHorizontalScrollBar().setUnitIncrement(50);
		// The pane listens to its own resize and show events to keep the view's width in step.
		addComponentListener(this);
	}

	/**
	 * Metodo che sostituisce l'analogo metodo definito nella classe base per consentire di
	 * utilizzare lo spazio minimo predefinito richiesto per tutti i componenti dei menu'.
	 **/
	public void paint (Graphics g) {
		if(this.getViewport()!=null && this.getViewport().getComponentCount()>0) {
			// The view's preferred width follows the viewport but is never below 780, so a
			// narrower viewport brings in horizontal scrolling. Setting it during paint keeps it
			// current on every repaint.
			int larg=Math.max(MIN_WIDTH, this.getViewport().getSize().width);
			this.getViewport().getComponent(0).setPreferredSize(new Dimension (larg, this.getViewport().getViewSize().height));
		}
		super.paint(g);
	}

	/**
	 * Metodo che consente di specificare l'allineamento del "AlvirexScrollPane" all'interno del
	 * contenitore.
	 **/
	public void setAllineamentoOrizzontaleComponente(int allinea) {
		fieldAllineamentoOrizzontaleComponente = allinea;
	}

	/**
	 * Metodo che consente di specificare la modalita' con la quale il "AlvirexScrollPane" sia
	 * espanso orizzontalmente all'interno del contenitore.
	 **/
	public void setEspansioneOrizzontale(boolean espandi) {
		fieldEspansioneOrizzontale = espandi;
	}
	
	/**
	 * Il componente e' stato reso invisibile (NON utilizzato).
	 * 
	 * @param e Riferimento al "ComponentEvent" relativo al componente (di tipo "java.awt.event.ComponentEvent").
	 */
	public void componentHidden(ComponentEvent e) {
	}

	/**
	 * Il componente e' stato spostato (NON utilizzato).
	 * 
	 * @param e Riferimento al "ComponentEvent" relativo al componente (di tipo "java.awt.event.ComponentEvent").
	 */
	public void componentMoved(ComponentEvent e) {
	}

	/**
	 * Il componente e' stato ridimensionato: il contenuto viene adattato alla larghezza
	 * disponibile, mai inferiore alla larghezza minima.
	 * 
	 * @param e Riferimento al "ComponentEvent" relativo al componente (di tipo "java.awt.event.ComponentEvent").
	 */
	public void componentResized(ComponentEvent e) {
		if(this.getViewport()!=null && this.getViewport().getComponentCount()>0
				&& this.getViewport().getComponent(0)!=null) {
			int larg=Math.max(MIN_WIDTH, this.getViewport().getSize().width);
			// The view gets the viewport width with a floor of 780 and keeps its preferred height;
			// validate then lays out its children at the new size.
			this.getViewport().getComponent(0).setSize(new Dimension(larg, this.getViewport().getComponent(0).getPreferredSize().height));
			this.getViewport().getComponent(0).validate();
			this.getViewport().getComponent(0).repaint();
		}
	}

	/**
	 * Il componente e' stato reso visibile: il contenuto viene adattato alla larghezza
	 * disponibile, mai inferiore alla larghezza minima.
	 * 
	 * @param e Riferimento al "ComponentEvent" relativo al componente (di tipo "java.awt.event.ComponentEvent").
	 */
	public void componentShown(ComponentEvent e) {
		if(this.getViewport()!=null && this.getViewport().getComponentCount()>0
				&& this.getViewport().getComponent(0)!=null) {
			int larg=Math.max(MIN_WIDTH, this.getViewport().getSize().width);
			// Same sizing as on resize, so a pane that becomes visible lays out at the right width
			// before any resize happens.
			this.getViewport().getComponent(0).setSize(new Dimension(larg, this.getViewport().getComponent(0).getPreferredSize().height));
			this.getViewport().getComponent(0).validate();
			this.getViewport().getComponent(0).repaint();
		}
	}
	
}
