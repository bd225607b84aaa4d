package jalbelix;

import common.MetodiUtili;

import java.io.Serializable;

/**
 * La classe <code>Matrice</code> e' utilizzata per rappresentare 
 * le matrici ed effettuare le operrazioni algebriche ad esse relative.
 * Gli elementi della matrice sono rappresentati in un vettore in 
 * accesso sequeziale. La classe fornisce piu' costruttori
 * e la modalita' di accesso al singolo elemento di 
 * una matrice
 */
public class Matrice implements Cloneable, Serializable{
	
	// numero di righe della matrice
	public int righe = 0;
	
	// numero di colonne della matrice
	public int colonne = 0;
	
	// elementi della matrice
	public double[] elementi;

	// versione della serializzazione
	static final long serialVersionUID = 2L;

	// Costruttori
	
	
	/**
	 * Costruttore inizializza una matrice senza righe
	 * e senza colonne
	 */
	public Matrice() {}
	
	/**
	 * Costruttore di matrice che ha due parametri
	 * 
	 * @param riga     righe della matrice
	 * @param colonna  colonne della matrice
	 * 
	 * @throws MatriceException DimensioneMatriceErrataException e' generata
	 *         nel caso in cui le righe o le colonne non abbiano valore positivo
	 */
	public Matrice(int riga, int colonna)
	    throws MatriceException {
		
		// controlla se i parametri sono corretti
		if ((riga > 0) && (colonna > 0)) {
			
		    // setta righe e colonne
		    this.righe    = riga;
		    // Elements are stored row by row in one array, so element (i, j) sits at index i *
		    // colonne + j. In a 3x4 matrix, element (2, 1) is at index 9. Every other method
		    // relies on this layout.
		    this.colonne  = colonna;
		    
		    // Alloca la memoria per gli elementi della matrice
		    this.elementi = new double[righe * colonne];
		    
		    // inizializza la matrice a zera
			for (int i = 0; i < this.righe; i++)
				for (int j = 0; j < this.colonne; j++)
					this.elementi[i * this.colonne + j] = 0;
		  
		} else
			// I parametri passati al costruttore 
			// non sono validi
			throw new DimensioneMatriceErrataException();
	}
	
	/**
	 * metodo elementAt() restituisce l'elemento 
	 * posto alla riga e colonna passati come parametri
	 * 
	 * @param righe riga dell'elemento che si vuole cercare
	 * @param colonne colonna dell'elemento da cercare
	 * 
	 * @throws MatriceException IndiceRigaMatriceOutOfRange e' generata quando 
	 *         la riga ha valore negativo o e' maggiore al numero di righe 
	 *         della matrice
	 * @throws MatriceException IndiceColonnaMatriceOutOfRange e' generata quando 
	 *         la colonna ha valore negativo o e' maggiore al numero di colonne 
	 *         della matrice
	 */
	public double elementAt(int righe, int colonne) 
	    throws MatriceException{
	
		// controlla se il parametro riga e' corretto
		if ((righe >= 0) && (righe < this.righe)) {
			
			// controlla se il parametro colonna e' corretto
			if ((colonne >= 0) && (colonne < this.colonne)) {
				
				// restituisce l'elemento posto alla riga e colonna indicati
				return this.elementi[righe * this.colonne + colonne];
			} else 
				// colonna non risulta corretta
				// lancia un'eccezione
				throw new IndiceColonnaMatriceOutOfRange();
		} else
			// riga non risulta corretta
			// lancia un'eccezione
			throw new IndiceRigaMatriceOutOfRange();
	}
	
	/**
	 * Permette di moltiplicare la matrice per un'altra passata come parametro
	 * 
	 * @param matrice matrice da moltiplicare
	 * 
	 * @throws MatriceException MoltiplicaDimensioniMatriciNonCongruentiException
	 *         e' lanciata nel caso in cui il numero di righe nella matrice passata come 
	 *         parametro sia diverso al numero di colonne della matrice che
	 *         deve essere moltiplicata
	 * 
	 * @return un'instanza di <code>Matrice</code> che e' il risultato 
	 *         dell'operazione di prodotto 
	 */
	public Matrice moltiplica(Matrice matrice) 
	    throws MatriceException {
	
		// inizializza la matrice risultato
		Matrice risultato;
		
		// numero di righe e' uguale al numero di colonne
		// della matrice che viene passata come parametro
		if (colonne == matrice.righe) {
			
			// istanzia la matrice risultato con le giuste
			// misure di righe e colonne
			risultato = new Matrice(righe, matrice.colonne);
			
			// costruisce la matrice risultato 
			for (int i = 0; i < righe; i++)
				for (int j = 0; j < matrice.colonne; j++) {
					
					// setta la variabile temporaneamente a zero
					double temp = 0;
					
					// The inner index runs up to this.colonne, which the check above makes equal
					// to matrice.righe. For example, a 2x3 matrix times a 3x4 matrix gives a 2x4
					// result, and each entry is the sum of 3 products.
					for (int k = 0; k < colonne; k++) {
						
						// elementAt checks bounds on every call. With these loop limits the
						// indices are always valid, so no exception comes from here.
						temp += (elementAt(i, k) * matrice.elementAt(k, j));
					}
					
					// setta l'elemento della matrice che viene restituita
					risultato.setElementAt(i,j, temp);
				}
		} else
			// matrici passate non risultano correte
			// quindi lancia un'eccezione
			throw new MoltiplicaDimensioniMatriciNonCongruentiException();
		
		// restituisce la matrice risultato
		return risultato;
	}
	
	/**
	 * metodo che setta il valore passato come parametro
	 * all'elemento della matrice indicato dalla riga 
	 * e colonna passati come parametri
	 * 
	 * @param righe indica la riga dell'elemento
	 * @param colonne indica la colonna dell'elemento
	 * @param valoreDaSettare valore dell'elemento
	 * 
	 * @throws MatriceException IndiceRigaMatriceOutOfRange e' generata quando 
	 *         la riga e' negativa oppure e' maggiore al numero di righe della matrice
	 * @throws MatriceException IndiceColonnaMatriceOutOfRange e' generata quando 
	 *         la colonna e' negativa oppure e' maggiore al numero di colonne della matrice
	 */
	public void setElementAt(int righe, int colonne, double valoreDaSettare)
        throws MatriceException {
	
		// controlla se la riga e' corretta
		if ((righe >= 0) && (righe < this.righe)) {
			
			// controlla se la colonna e' corretta
			if ((colonne >= 0) && (colonne < this.colonne))
				
				// setta il valore passato al singolo elemento
			    // della matrice
				this.elementi[righe * this.colonne + colonne] = valoreDaSettare;
			else
				// colonna non risulta corretta
				// quindi lancia un'eccezione
				throw new IndiceColonnaMatriceOutOfRange();		
		} else
			// riga risulta errata
			// quindi lancia un'eccezione
			throw new IndiceRigaMatriceOutOfRange();
	}
	
	/**
	 * Permette di sottrarre alla matrice un'altra passata come parametro
	 * 
	 * @param matrice matrice da sottrare
	 * 
	 * @throws MatriceException SottraiDimensioniMatriciNonCongruentiException
	 *         e' lanciata nel caso in cui le due matrici non abbiano la stesse dimensioni
	 * 
	 * @return un'instanza di <code>Matrice</code> che e' il risultato 
	 *         dell'operazione di sottrazione 
	 */
	public Matrice sottrai(Matrice matrice) 
	    throws MatriceException {
	
		// Matrice risultato
		Matrice risultato;
		
		// Verifica la dimensione del numero di righe
		// e numero di colonne delle due matrici sia la stessa
		if ((matrice.righe == this.righe) && (matrice.colonne == this.colonne)) {
			
			// Istanzio la matrice risultato con le dimensioni di righe
			// e di colonne che ho la matrice che deve sottrare
			risultato = new Matrice(righe, colonne);
			
			// setta il nuovo valore di ciascun elemento della matrice
			// utilizzando il numero di righe e di colonne nella quale 
			// e' stata istanziata la matrice risultato
			for (int i = 0; i < righe; i++)
				for (int j = 0; j < colonne; j++)
					risultato.setElementAt(i, j, this.elementAt(i,j) - matrice.elementAt(i, j));
		} else
			throw new SottraiDimensioniMatriciNonCongruentiException();
	
		
		// The result is a new matrix; neither this matrix nor the argument is modified.
		return risultato;
	}
	
	/**
	 * Ridefinizione del metodo toString.
	 * ritorna una stringa contenente il risultato della 
	 * conversione dell'oggetto in una stringa
	 * ed utilizzabile con il metodo 
	 * System.out.println( oggetto )
	 */
	public String toString() {
        // Nuova stringa che contiene gli elementi della matrice
        String matrice = "";
        
		// For a 0x0 matrix the row loop does not run, and the result is just "[", a line separator
		// and "]".
		try{
            // Apre la matrice
		    matrice += "[" + System.getProperty("line.separator");
            
		    // Each row is printed on its own line, enclosed in its own pair of brackets.
		    for (int i = 0; i < righe; i++){
                
                // apre la riga
                matrice += "[";
                
			    // This loop stops one element early so the last element can be added without a
			    // trailing space. A 1x2 matrix holding 1 and 2 gives the row "[1.0 2.0]".
			    for (int j = 0; j < colonne - 1; j++) {
                    // concatena il doppio
				    matrice += Double.toString(elementAt(i, j)) + " ";
                }
                
			    // aggiunge ultimo elemento alla stringa
                matrice += Double.toString(elementAt(i, colonne - 1));
                
                // chiude la riga
                matrice += "]" + System.getProperty("line.separator");
            }
            
            // Chiude la matrice
            matrice += "]";
        }catch (MatriceException e){
			// toString never throws. If an exception occurs, it is logged and the partial string
			// built so far is returned.
			MetodiUtili.logEccezioni(e);
		}
  		// Rows are separated using the platform line separator, so the output differs between
  		// systems.
  		return matrice;
	}
	
	/**
	 * Permette di restituire una matrice trasposta
	 * 
	 * @throws MatriceException e' generata nel caso in cuil numero di righe 
     *         o il numero di colonne siano nulli.
     * 
     * @return la matrice trasposta
	 */
	public Matrice trasposta() 
        throws MatriceException{
		
        // definisco ed inizializzo matrice 
		Matrice matriceT = null;
		
		// The constructor rejects zero rows or columns. A matrix built with the no-argument
		// constructor (0x0) therefore cannot be transposed and ends up in the catch below.
		try{
            // Inizializza la matrice 'trasposta' con le le colonne che diventanto
            // righe e le righe che diventano colonne
			matriceT = new Matrice(colonne, righe);
			
            // scambio elementi che sono nelle rispettive righe e colonne
			for (int i = 0; i < righe; i++)
				for (int j = 0; j < colonne; j++) 
					matriceT.setElementAt(j, i, this.elementAt(i, j));
        } catch (DimensioneMatriceErrataException e){
			MetodiUtili.logEccezioni(e);
            // A new exception is thrown, so the caller gets DimensioneMatriceErrataException
            // without the original stack trace. Other MatriceException subclasses from elementAt
            // or setElementAt are not caught here and pass through unchanged. Their indices stay
            // within bounds because of the loop limits.
            throw new DimensioneMatriceErrataException();
		}
		
		// matriceT is never null here, because the catch block always rethrows.
		return matriceT;
	}
}
