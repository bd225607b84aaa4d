package view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Arrays;

import javax.swing.JComponent;

/**
 * Classe che definisce un opportuno "layout manager" per la gestione di una finestra
 * di dimensioni variabili.
 */
public class AlvirexLayout implements java.awt.LayoutManager2 {
	// Numero di componenti da posizionare all'interno del contenitore
	// specificato dal metodo "layoutContainer"
	private int numeroComponenti = 0;
	// La variabile "larghezza" contiene il valore della larghezza della
	// finestra all'interno della quale viene utilizzato il layout manager
	private int larghezza = 0;
	// La variabile "altezza" contiene il valore dell'altezza della finestra
	// all'interno della quale viene utilizzato il layout manager
	private int altezza = 0;
	// La variabile "componente" riferisce sempre l'ultimo componente associato
	// al layout manager esaminato
	private Component componente = null;
	// Vettore di oggetti di tipo "CoefficentiPosizioni"
	private CoefficentiPosizioni coefficentiPosizioni[]; 
	// Vettore di oggetti di tipo "CoefficentiDimensioni"
	private CoefficentiDimensioni coefficentiDimensioni[]; 
	// Vettore con le posizioni dei componenti
	private java.awt.Point posizioniComponenti[]=null; 

	/**
	 * Coefficenti associati ai componenti per determinarne la posizione.
	 */
	private class CoefficentiPosizioni {
		// Coefficente della posizione orizzontale
		private float cx=0; 
		// Coefficente della posizione verticale
		private float cy=0;

		/**
		 * cx and cy are positions expressed as fractions of the reference width and height given
		 * to the constructor.
		 */
		public CoefficentiPosizioni (float cx, float cy) {
			this.cx=cx; 
			this.cy=cy; 
		}

		public float getCoefficenteX() {return cx;}

		public float getCoefficenteY() {return cy;}
	}

	/**
	 * Coefficenti associati ai componenti per determinarne le dimensioni.
	 */	
	private class CoefficentiDimensioni {
		// Coefficente della larghezza
		private float cw=0; 
		// Coefficente dell'altezza
		private float ch=0;

		/**
		 * cw and ch are the component's size as fractions of the reference width and height.
		 */
		public CoefficentiDimensioni (float cw, float ch) {
			this.cw=cw; 
			this.ch=ch; 
		}

		public float getCoefficenteWidth() {return cw;}

		public float getCoefficenteHeight() {return ch;}
	}
	
	/**
	 * Costruttore.
	 **/
	public AlvirexLayout(int larghezza, int altezza) {
		this.larghezza= larghezza;
		this.altezza= altezza;
	}

	/**
	 * Costruttore.
	 *  
	 * @param c
	 *            componente di cui utilizzare larghezza ed altezza per
	 *            inizializzare il layout
	 */
	public AlvirexLayout(JComponent c) {
		// Uses the component's size when the layout is built, so a component not yet sized gives
		// zero and every later ratio divides by zero.
		this.larghezza= c.getSize().width;
		this.altezza= c.getSize().height; 
	}

	/**
	 * Costruttore.
	 *  
	 * @param d
	 *            dimensione da utilizzare per inizializzare il layout
	 */
	public AlvirexLayout(Dimension d) {
		this.larghezza= d.width;
		this.altezza= d.height; 
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager2" (NON utilizzato).
	 **/
	public void addLayoutComponent(Component comp, Object constraints) {}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager" (NON utilizzato).
	 **/
	public void addLayoutComponent(String name, Component comp) {}

	/**
	 * Metodo che determina il coefficente di alterazione della larghezza e
	 * dell'altezza di un componente all'interno del contenitore,
	 * abbracciando due possibili scenari:
	 * 1) il componente e' di classe "AlvirexLabel" ed è stato impostato un
	 *    allineamento orizzontale a sinistra, al centro o a destra del
	 *    componente stesso (dipende da come viene "disegnato" inizialmente).
	 *    In caso di dimensioni iniziali della casella di testo del
	 *    "AlvirexLabel" inferiore alla dimensione del testo effettivamente 
	 *    visualizzato si modificano (in modo da rispecchiare l'allineamento)
	 *    dimensioni e posizione dell'etichetta passata in ingresso per poter 
	 *    correttamente calcolare i coefficenti relativi.
	 * 2) il componente e' di classe "AlvirexLabel" ed e' stato impostato un
	 *    allineamento orizzontale a sinistra o al centro oppure e' una 
	 *    qualunque altra componente grafica visuale e viene calcolato il
	 *    coefficente relativo.
	 **/
	private CoefficentiDimensioni createCoefficenteDimensioni (Component componente) {
		if (componente instanceof AlvirexLabel) {
			// A AlvirexLabel whose preferred width exceeds its current width is first widened,
			// holding its left edge, centre or right edge according to its alignment, so that the
			// ratios measure the full text.
			if (componente.getPreferredSize().width>componente.getSize().width) {
				int difference;
				switch (((AlvirexViewLayout)componente).getAllineamentoOrizzontaleComponente()) {
				case 0:
					// Allineamento a sinistra
					componente.setBounds(componente.getBounds().x, componente.getBounds().y, componente.getPreferredSize().width, componente.getBounds().height);
					break;
				case 1:
					// Allineamento al centro
					difference = (componente.getPreferredSize().width-componente.getSize().width)/2;
					componente.setBounds(componente.getBounds().x-difference, componente.getBounds().y, componente.getPreferredSize().width, componente.getBounds().height);
					break;
				case 2:
					// Allineamento a destra
					difference = componente.getPreferredSize().width-componente.getSize().width;
					componente.setBounds(componente.getBounds().x-difference, componente.getBounds().y, componente.getPreferredSize().width, componente.getBounds().height);
					break;
				}
			}
		}
		// Width 200 in a reference width of 800 gives 0.25. Alignment values other than 0, 1 and 2
		// skip the widening above.
		CoefficentiDimensioni c=new CoefficentiDimensioni((float)componente.getSize().width/(float)larghezza, (float)componente.getSize().height/(float)altezza);
		return c;
	}

	/**
	 * Metodo che determina il coefficente di alterazione della posizione di un
	 * componente all'interno del contenitore nel caso in cui l'allineamento del
	 * componente stesso sia di tipo "SINISTRA", e' stato impostato un
	 * allineamento orizzontale a sinistra.
	 **/
	private CoefficentiPosizioni createCoefficentePosizioneLeft(Component componente, int lar) {
		// The x coefficient holds the left edge, or with a reference width lar the left edge of a
		// block lar wide centred in the component.
		int posLarghezza=componente.getLocation().x;
		if (lar>0)
			posLarghezza=componente.getLocation().x+(componente.getSize().width-lar)/2;
		CoefficentiPosizioni c=new CoefficentiPosizioni((float)posLarghezza/(float)larghezza, 
				(float)(componente.getLocation().y+(float)componente.getSize().height/2)/(float)altezza);
		return c;
	}

	/**
	 * Metodo che determina il coefficente di alterazione della posizione di un
	 * componente all'interno del contenitore nel caso in cui l'allineamento del
	 * componente stesso sia di tipo "DESTRA", e' stato impostato un
	 * allineamento orizzontale a destra.
	 **/
	private CoefficentiPosizioni createCoefficentePosizioneRight(Component componente, int lar) {
		// Right alignment keeps the right edge, or with lar>0 the right edge of a centred block
		// lar wide: x=100, width=200, lar=100 gives 250.
		int posLarghezza=componente.getLocation().x+componente.getSize().width;
		if (lar>0)
			posLarghezza=componente.getLocation().x+componente.getSize().width-(componente.getSize().width-lar)/2;
		CoefficentiPosizioni c=new CoefficentiPosizioni((float)posLarghezza/(float)larghezza, 
				(float)(componente.getLocation().y+(float)componente.getSize().height/2)/(float)altezza);
		return c;
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager2" che restituisce l'allineamento lungo l'asse X.
	 **/
	public float getLayoutAlignmentX(Container target) {
		return 0;
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager2" che restituisce l'allineamento lungo l'asse Y.
	 **/
	public float getLayoutAlignmentY(Container target) {
		return 0;
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager2" (NON utilizzato).
	 **/
	public void invalidateLayout (Container target){}

	/**
	 * Metodo che
	 * 1) inizializza i due vettori contenenti i coefficenti di alterazione di posizione e 
	 *    delle dimensioni;
	 * 2) cicla sui componenti presenti all'interno del contenitore;
	 * 3) per ogni componente a cui e' associato l'interfaccia "AlvirexViewLayout" utilizza
	 *    il "AlvirexLayout" specificando le caratteristiche geometriche ed il 
	 *    corretto allineamento;
	 * 4) vengono presi in considerazione tutti i componenti che utilizzano
	 *    "AlvirexViewLayout" dunque anche tutti i componenti presenti all'interno
	 *    di sotto-pannelli dato che il metodo "setLayout" deve essere utilizzato per
	 *    ognuno di essi.
	 **/
	public void layoutContainer (Container parent)	{ 
		synchronized (parent.getTreeLock()) {
			numeroComponenti=parent.getComponentCount();
			// The arrays are sized on the first layout and grown when components are added.
			// Both arrays and each entry are cached, so every coefficient reflects geometry
			// from the first pass that computed it.
			if (coefficentiPosizioni==null)
				coefficentiPosizioni=new CoefficentiPosizioni[numeroComponenti]; 
			else if (coefficentiPosizioni.length<numeroComponenti)
				coefficentiPosizioni=Arrays.copyOf(coefficentiPosizioni, numeroComponenti);
			if (coefficentiDimensioni==null)
				coefficentiDimensioni = new CoefficentiDimensioni[numeroComponenti];
			else if (coefficentiDimensioni.length<numeroComponenti)
				coefficentiDimensioni=Arrays.copyOf(coefficentiDimensioni, numeroComponenti);
			for (int i=0; i<numeroComponenti; i++) {
				componente=parent.getComponent(i); 
				if (componente instanceof AlvirexViewLayout) {
					// The size coefficient is computed before the position one because
					// createCoefficenteDimensioni may move and widen a AlvirexLabel.
					if (coefficentiDimensioni[i]==null)
						coefficentiDimensioni[i]=createCoefficenteDimensioni(componente);
					int lar=0;
					if (componente instanceof AlvirexLabel)
						lar=((AlvirexLabel)componente).getLarghezzaComponenteRiferimento();
					int delta=0;
					switch (((AlvirexViewLayout)componente).getAllineamentoOrizzontaleComponente()) {
					case 0: 
						if (coefficentiPosizioni[i]==null)
							coefficentiPosizioni[i]=createCoefficentePosizioneLeft(componente, lar);
						// La dimensione orizzontale del componente viene modificata con
						// la stessa percentuale di modifica che ha subito la finestra (mentre
						// resta inalterata l'altezza del componente stesso)
						if (((AlvirexViewLayout)componente).getEspansioneOrizzontale())
							componente.setSize(Math.round(coefficentiDimensioni[i].getCoefficenteWidth()*parent.getSize().width), componente.getSize().height);
						if (lar>0)
							delta=(componente.getSize().width-lar)/2; 
						componente.setLocation(Math.round(coefficentiPosizioni[i].getCoefficenteX()*parent.getSize().width)-delta, 
								Math.round(coefficentiPosizioni[i].getCoefficenteY()*parent.getSize().height-(float)componente.getSize().height/2));
						break;
					case 1: 
						// Caso base, in cui viene applicato l'algoritmo definito dal
						// layout manager.
						if (coefficentiPosizioni[i]==null)
							coefficentiPosizioni[i]=new CoefficentiPosizioni
							((float)(componente.getLocation().x+(float)componente.getSize().width/2)/(float)larghezza, 
									(float)(componente.getLocation().y+(float)componente.getSize().height/2)/(float)altezza);
						// La dimensione orizzontale del componente viene modificata con
						// la stessa percentuale di modifica che ha subito la finestra (mentre
						// resta inalterata l'altezza del componente stesso)
						if (((AlvirexViewLayout)componente).getEspansioneOrizzontale())
							componente.setSize(Math.round(coefficentiDimensioni[i].getCoefficenteWidth()*parent.getSize().width), componente.getSize().height);
						componente.setLocation(Math.round(coefficentiPosizioni[i].getCoefficenteX()*parent.getSize().width-(float)componente.getSize().width/2), 
								Math.round(coefficentiPosizioni[i].getCoefficenteY()*parent.getSize().height-(float)componente.getSize().height/2));
						break;
					case 2: 
						if (coefficentiPosizioni[i]==null)
							coefficentiPosizioni[i]=createCoefficentePosizioneRight(componente, lar);
						// La dimensione orizzontale del componente viene modificata con
						// la stessa percentuale di modifica che ha subito la finestra (mentre
						// resta inalterata l'altezza del componente stesso)
						if (((AlvirexViewLayout)componente).getEspansioneOrizzontale())
							componente.setSize(Math.round(coefficentiDimensioni[i].getCoefficenteWidth()*parent.getSize().width), componente.getSize().height);
						// By default the component's right edge lands on the scaled x; with lar>0
						// it's the right edge of the centred block.
						int delta1=componente.getSize().width;
						if (lar>0)
							delta1=(componente.getSize().width-lar)/2+lar;
						componente.setLocation(Math.round(coefficentiPosizioni[i].getCoefficenteX()*parent.getSize().width-delta1), 
								Math.round(coefficentiPosizioni[i].getCoefficenteY()*parent.getSize().height-(float)componente.getSize().height/2));
						break;
					}
				}
			}
		}
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager2".
	 **/
	public Dimension maximumLayoutSize (Container target) {
		// Preferred and maximum sizes are the reference size from the constructor, not the size of
		// the components.
		return new Dimension(larghezza,altezza);
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager2" (NON utilizzato).
	 **/
	public Dimension minimumLayoutSize (Container parent) {
		return null;
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager2".
	 **/
	public Dimension preferredLayoutSize (Container parent) {
		return new Dimension(larghezza,altezza);
	}

	/**
	 * Metodo necessario alla corretta implementazione dell'interfaccia
	 * "LayoutManager" (NON utilizzato).
	 **/
	public void removeLayoutComponent (Component comp) {}

}
