/*
 * Builds a Swing panel that shows one record's details: a title, a block of caption and value
 * labels for fiscal code, year, activity code, progressive, state, outcome and notes, and a
 * scrolling list of detected anomalies. Each component is created lazily by its own private
 * getter, which caches it in a field. The container getters pull in the others: initialize adds
 * getJPPrincipale, which adds the title and getJPInformazioni, which in turn adds getJPLabel above
 * getJPAnomalie. Value labels start with placeholder text until caricaInformazioni overwrites them
 * and fills the list from the Vector dati. Only the no-arg and Vector constructors run initialize,
 * and data is loaded there only when dati is non-null.
 */
package viewWin;

import java.awt.Color;
import java.awt.LayoutManager;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import view.IConstGraphics;

/**
 *  Questa classe serve per inserire in un JPanel le informazioni relative alla posizione
 *  di cui è stata richiesta la funzione di visualizzazione informazioni.
 *  Sono contenute le informazioni che caratterizzano una registrazione di una posizione,
 *  quali il CODFIS, l'anno, il codice attività, il progressivo, l'esito dell'elaborazione
 *  e l'elenco delle anomalie rilevate quando disponibili.
*/
public class FrmInformazioni extends JPanel
{ 
// componenti del frame    
  private JLabel ivjJLCodAtt = null;
  /**
   * Caption labels (CodFis, CodAtt, Pro, Stato, Esito, Note, An) keep fixed text; the value labels
   * (Codice, Anno, NumAtt, NumPro, EsitoStato, EsitoEsito, EsitoNote) are the ones
   * caricaInformazioni rewrites.
   */
  private JLabel ivjJLCodFis = null;
  private JLabel ivjJLCodice = null;
  private JLabel ivjJLNumAtt = null;
  private JLabel ivjJLPro = null;
  private JLabel ivjJLTitolo = null;
  private JLabel ivjJLEsitoStato = null;
  private JLabel ivjJLNumPro = null;
  private JLabel ivjJLStato = null;
  private JLabel ivjJLNote = null;
  private JLabel ivjJLEsito = null;
  private JLabel ivjJLEsitoEsito = null;
  private JLabel ivjJLEsitoNote = null;
  private JLabel ivjJLAnoRil = null; 
  /**
   * Holds the anomaly list; caricaInformazioni replaces its viewport view on every call.
   */
  private JScrollPane ivjJScrollPane1 = null;  
  private JLabel ivjJLAn = null;
  private JLabel ivjJLAnno = null;
 //riga selezionata nella tabella
  private int indiceRigaSelezionata;
 //indici delle informazioni presenti nel vettore      
  private static final int CODICE_FISCALE = 0;
  private static final int ANNO = 1;
  private static final int CODICE_ATTIVITA = 2;
  private static final int PROGRESSIVO = 3;
  private static final int STATO = 4;
  private static final int ESITO = 5;
  private static final int NOTE = 6;
  private static final int ANOMALIE_RILEVATE = 7;
//vettore contentente le informazioni
  private Vector dati;
 // componenti del frame 
  private javax.swing.JPanel ivjJPPrincipale = null;
  private javax.swing.JPanel ivjJPInformazioni = null;
  private javax.swing.JPanel ivjJPLabel = null;
  private javax.swing.JPanel ivjJPAnomalie = null;
  private javax.swing.JLabel ivjJLFine = null;
    /**
     * costruttore
     */
    public FrmInformazioni() {
	    // Builds the full component tree with placeholder values; dati stays null, so initialize
	    // skips caricaInformazioni.
	    super();
	      initialize();
    }

    /**
     * costruttore
     */
    public FrmInformazioni(LayoutManager param0) {
	    // Does not call initialize, so no child components are added and dati stays null; calling
	    // caricaInformazioni on such an instance throws NullPointerException at the first dati
	    // access.
	    super(param0);
    }

  /**      
   * costruttore
   */
    public FrmInformazioni(LayoutManager param0,boolean param1) {
	    // Like the other layout constructor this leaves the panel without children; param1 is
	    // passed to JPanel as its double-buffering flag.
	    super(param0,param1);
    }

  /**      
   * @param   vec vettore contentente le informazioni 
   * costruttore
   */
    public FrmInformazioni(Vector vec) 
    {
	   super();
             // dati must be assigned before initialize, which loads the labels only when dati is
             // non-null; the field keeps the caller's Vector itself, so later changes to it show
             // up if caricaInformazioni is called again.
             dati=vec;
	   initialize();
    }

  /**      
   * costruttore
   */
    public FrmInformazioni(boolean param0) {
	    // JPanel(boolean) only sets double buffering; initialize is not run, so the panel stays
	    // empty.
	    super(param0);
    }
    
  /**
    * Tale metodo dedicato al caricamento delle informazioni nelle varie componenti 
    * del frame.
    */
    public void caricaInformazioni()
    {
     // Requires dati to hold at least ten elements: element 9 becomes the anomaly text through
     // toString, and elements 0 to 3 and 5 to 7 are cast to String, so a null dati, a shorter
     // vector, a null element 9 or a non-String value in those slots throws.
     StringTokenizer st;
     String temp = new String();
     String stringa = dati.elementAt(9).toString();
     DefaultListModel vet= new DefaultListModel();  
     // StringTokenizer drops empty tokens, so blank lines and a trailing newline add no rows and
     // an empty string yields an empty list; every token has at least one character, which keeps
     // the substring below in range.
     st = new StringTokenizer(stringa,"\n");
     //Caricamento del JList, eliminando l'eventuale ritorno carrello finale
     while (st.hasMoreTokens())
        {
            temp = st.nextToken();
            // For a one-character string hashCode equals that character's code, so this tests
            // whether the token ends with a carriage return (13). Example: "A1\r\nB2" splits on \n
            // into "A1\r" and "B2", and the list shows "A1" and "B2".
            if(temp.substring(temp.length()-1,temp.length()).hashCode()==13)
               vet.addElement(temp.substring(0,temp.length()-1));
            else vet.addElement(temp);
        }
     // A new JList is built on every call and set as the scroll pane's view, replacing any earlier
     // list rather than adding to it.
     javax.swing.JList list = new javax.swing.JList(vet);
     list.getAccessibleContext().setAccessibleName("Lista");
     list.getAccessibleContext().setAccessibleDescription("Lista");
     // Selected rows are drawn black on white.
     list.setSelectionBackground(Color.white);
     list.setSelectionForeground(Color.black);
     getJScrollPane1().setViewportView(list);
     // esame del vettore contenente le informazioni     
        getJLCodice().setText((String)(dati.elementAt(CODICE_FISCALE)));
        getJLAnno().setText((String)(dati.elementAt(ANNO)));
        getJLNumAtt().setText((String)(dati.elementAt(CODICE_ATTIVITA)));
        getJLNumPro().setText((String)(dati.elementAt(PROGRESSIVO)));
        // Elements 5, 6 and 7 fill the stato, esito and note value labels; elements 4 and 8 are
        // not read here.
        getJLEsitoStato().setText((String)(dati.elementAt(5))); 
        getJLEsitoEsito().setText((String)(dati.elementAt(6))); 
        getJLEsitoNote().setText((String)(dati.elementAt(7))); 
  }  

    /**
     * Return the JLAn property value.
     * @return JLabel
     */
    private JLabel getJLAn() 
    {
	// Same lazy pattern as every component getter in this class: build and configure on the first
	// call, cache in the field, return the cached object afterwards. A Throwable during setup goes
	// to handleException, which does nothing, so the getter can return a partly configured
	// component, or null if the constructor itself failed.
	if (ivjJLAn == null) 
        {
	        try 
                {
	            ivjJLAn = new JLabel();
	            ivjJLAn.setName("JLAn");
	            ivjJLAn.setText("Anno :");
	            ivjJLAn.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLAn.setPreferredSize(new java.awt.Dimension(70, 30));
	            // 0 is SwingConstants.CENTER for both text position and alignment, so the caption
	            // is centred in its 70x30 box.
	            ivjJLAn.setHorizontalTextPosition(0);
	            ivjJLAn.setHorizontalAlignment(0);
	            ivjJLAn.setOpaque(true);
	        } 
            catch (java.lang.Throwable ivjExc) 
            {
	        handleException(ivjExc);
	    }
	}
	return ivjJLAn;
    }

  /**
    * Return the JLAnno property value.
    * @return JLabel
    */
    private JLabel getJLAnno() 
    {
	if (ivjJLAnno == null) 
        {
	        try 
                {
	            ivjJLAnno = new JLabel();
	            ivjJLAnno.setName("JLAnno");
	            // Placeholder shown until caricaInformazioni sets element 1 of dati; the no-arg
	            // constructor keeps it.
	            ivjJLAnno.setText("1492");
	            ivjJLAnno.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLAnno.setPreferredSize(new java.awt.Dimension(50, 30));
	            // Style 1 is Font.BOLD, setting value labels apart from the captions, which keep
	            // the default font.
	            ivjJLAnno.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLAnno.setOpaque(true);
	        } 
            catch (java.lang.Throwable ivjExc) 
               {
	         handleException(ivjExc);
	   }
	}
	return ivjJLAnno;
    }

    /**
     * Return the JLAnoRil property value.
     * @return JLabel
     */
    private JLabel getJLAnoRil() 
    {
	if (ivjJLAnoRil == null) 
        {
	        try 
                {
	            ivjJLAnoRil = new JLabel();
	            ivjJLAnoRil.setName("JLAnoRil");
	            ivjJLAnoRil.setOpaque(true);
	            // The leading spaces indent the heading inside the 800x25 dark strip above the
	            // list.
	            ivjJLAnoRil.setText("   Anomalie rilevate");
	            ivjJLAnoRil.setBackground(IConstGraphics.AZZURRO_SCURO);
	            ivjJLAnoRil.setPreferredSize(new java.awt.Dimension(800, 25));
	            ivjJLAnoRil.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLAnoRil.setOpaque(true);
	        } 
             catch (java.lang.Throwable ivjExc) 
               {
	            handleException(ivjExc);
	   }
	}
	return ivjJLAnoRil;
    }

  /**
     * Return the JLCodAtt property value.
     * @return JLabel
     */
    private JLabel getJLCodAtt() 
    {
	if (ivjJLCodAtt == null) 
        {
	       try 
               {
	            ivjJLCodAtt = new JLabel();
	            ivjJLCodAtt.setName("JLCodAtt");
	            ivjJLCodAtt.setText("Codice Attivita\' :");
	            ivjJLCodAtt.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLCodAtt.setPreferredSize(new java.awt.Dimension(100, 30));
	            ivjJLCodAtt.setHorizontalTextPosition(0);
	            ivjJLCodAtt.setHorizontalAlignment(0);
	            ivjJLCodAtt.setOpaque(true);
	        } 
           catch (java.lang.Throwable ivjExc) 
           {
	     handleException(ivjExc);
	     }
	}
	return ivjJLCodAtt;
    }

  /**
   * Return the JLCodFis property value.
   * @return JLabel
   */
    private JLabel getJLCodFis() 
    {
	if (ivjJLCodFis == null) 
        {
	     try 
             {
	        ivjJLCodFis = new JLabel();
	        ivjJLCodFis.setName("JLCodFis");
	        ivjJLCodFis.setText("  Codice Fiscale :");
	        ivjJLCodFis.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	        ivjJLCodFis.setPreferredSize(new java.awt.Dimension(100, 30));
	        ivjJLCodFis.setOpaque(true);
	    } 
            catch (java.lang.Throwable ivjExc) 
               {
	        handleException(ivjExc);
	   }
	}
	return ivjJLCodFis;
    }

  /**
   * Return the JLCodice property value.
   * @return JLabel
   */
  private JLabel getJLCodice() 
  {
	if (ivjJLCodice == null) 
        {
	        try 
                {
	            ivjJLCodice = new JLabel();
	            ivjJLCodice.setName("JLCodice");
	            // Placeholder text until caricaInformazioni puts element 0 of dati here.
	            ivjJLCodice.setText("XXXYYY00Z000W");
	            ivjJLCodice.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLCodice.setPreferredSize(new java.awt.Dimension(130, 30));
	            ivjJLCodice.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLCodice.setOpaque(true);
	        } 
            catch (java.lang.Throwable ivjExc) 
               {
	        handleException(ivjExc);
	   }
	}
	return ivjJLCodice;
  }

  /**
   * Return the JLEsito property value.
   * @return JLabel
   */
  private JLabel getJLEsito() 
  {
	if (ivjJLEsito == null) 
        {
	       try 
               {
	            ivjJLEsito = new JLabel();
	            ivjJLEsito.setName("JLEsito");
	            ivjJLEsito.setText("Esito :");
	            ivjJLEsito.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLEsito.setPreferredSize(new java.awt.Dimension(60, 30));
	            ivjJLEsito.setHorizontalTextPosition(0);
	            ivjJLEsito.setHorizontalAlignment(0);
	            ivjJLEsito.setOpaque(true);
	        } 
            catch (java.lang.Throwable ivjExc) 
               {
	              handleException(ivjExc);
	   }
      }
	
   return ivjJLEsito;
  }

  /**
   * Return the JLEsitoEsito property value.
   * @return JLabel
   */
  private JLabel getJLEsitoEsito() 
  {
	if (ivjJLEsitoEsito == null) 
        {
	       try 
               {
	            ivjJLEsitoEsito = new JLabel();
	            ivjJLEsitoEsito.setName("JLEsitoEsito");
	            // Placeholder until element 6 of dati replaces it.
	            ivjJLEsitoEsito.setText("non congruo");
	            ivjJLEsitoEsito.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLEsitoEsito.setPreferredSize(new java.awt.Dimension(100, 30));
	            ivjJLEsitoEsito.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLEsitoEsito.setOpaque(true);
	        } 
             catch (java.lang.Throwable ivjExc) 
               {
	            handleException(ivjExc);
	  }
	}
	return ivjJLEsitoEsito;
    }

    /**
     * Return the JLEsitoNote property value.
     * @return JLabel
     */
    private JLabel getJLEsitoNote() 
    {
	if (ivjJLEsitoNote == null) 
        {
	       try 
               {
	            ivjJLEsitoNote = new JLabel();
	            ivjJLEsitoNote.setName("JLEsitoNote");
	            // Placeholder until element 7 of dati replaces it.
	            ivjJLEsitoNote.setText("non memorizzato");
	            ivjJLEsitoNote.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            // Width is FrmFornitura.INFORMAZIONI_SIZE less 50, the width of the Note caption
	            // placed just before it, so caption and value together span that size.
	            ivjJLEsitoNote.setPreferredSize(new java.awt.Dimension(FrmFornitura.INFORMAZIONI_SIZE.width-50, 30));
	            ivjJLEsitoNote.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLEsitoNote.setOpaque(true);
	        } 
            catch (java.lang.Throwable ivjExc) 
              {
	        handleException(ivjExc);
	  }
	}
	return ivjJLEsitoNote;
    }

    /**
     * Return the JLEsitoStato property value.
     * @return JLabel
     */
    private JLabel getJLEsitoStato() 
    {
	if (ivjJLEsitoStato == null) 
        {
	         try 
                 {
	            ivjJLEsitoStato = new JLabel();
	            ivjJLEsitoStato.setName("JLEsitoStato");
	            // Placeholder until element 5 of dati replaces it.
	            ivjJLEsitoStato.setText("non elaborato");
	            ivjJLEsitoStato.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLEsitoStato.setPreferredSize(new java.awt.Dimension(80, 30));
	            ivjJLEsitoStato.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLEsitoStato.setOpaque(true);
	        } 
             catch (java.lang.Throwable ivjExc) 
             {
	        handleException(ivjExc);
	   }
	}
	return ivjJLEsitoStato;
    }

  /**
   * Return the JLFine property value.
   * @return JLabel
   */
  private JLabel getJLFine() 
  {
	if (ivjJLFine == null) 
        {
	        try 
                {
	            ivjJLFine = new JLabel();
	            ivjJLFine.setName("JLFine");
	            ivjJLFine.setOpaque(true);
	            ivjJLFine.setBackground(IConstGraphics.AZZURRO_SCURO);
	            // Empty dark strip, 20 pixels high, closing the anomaly area at the bottom.
	            ivjJLFine.setPreferredSize(new java.awt.Dimension(800, 20));
	        } 
              catch (java.lang.Throwable ivjExc) 
                 {
	              handleException(ivjExc);
	       }
	}
	return ivjJLFine;
  }

  /**
   * Return the JLNote property value.
   * @return JLabel
   */
  private JLabel getJLNote() 
  {
	if (ivjJLNote == null) 
        {
	       try 
               {
	            ivjJLNote = new JLabel();
	            ivjJLNote.setName("JLNote");
	            ivjJLNote.setText("  Note :");
	            ivjJLNote.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLNote.setPreferredSize(new java.awt.Dimension(50, 30));
	            ivjJLNote.setOpaque(true);
	        } 
             catch (java.lang.Throwable ivjExc) 
                {
	          handleException(ivjExc);
	  }
	}
	return ivjJLNote;
  }

  /**
   * Return the JLNumAtt property value.
   * @return JLabel
   */
  private JLabel getJLNumAtt() 
  {
	if (ivjJLNumAtt == null) 
        {
	       try 
               {
	            ivjJLNumAtt = new JLabel();
	            ivjJLNumAtt.setName("JLNumAtt");
	            // Placeholder until element 2 of dati replaces it.
	            ivjJLNumAtt.setText("01257");
	            ivjJLNumAtt.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLNumAtt.setPreferredSize(new java.awt.Dimension(60, 30));
	            ivjJLNumAtt.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLNumAtt.setOpaque(true);
	        } 
              catch (java.lang.Throwable ivjExc) 
                 {
	        handleException(ivjExc);
	   }
	}
	return ivjJLNumAtt;
  }

    /**
     * Return the JLNumPro property value.
     * @return JLabel
     */
  private JLabel getJLNumPro() 
  {
	if (ivjJLNumPro == null) 
        {
	       try 
               {
	            ivjJLNumPro = new JLabel();
	            ivjJLNumPro.setName("JLNumPro");
	            // Placeholder until element 3 of dati replaces it.
	            ivjJLNumPro.setText("125");
	            ivjJLNumPro.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLNumPro.setPreferredSize(new java.awt.Dimension(50, 30));
	            ivjJLNumPro.setFont(new java.awt.Font("dialog", 1, 12));
	            ivjJLNumPro.setOpaque(true);
	        } 
             catch (java.lang.Throwable ivjExc) 
               {
	              handleException(ivjExc);
	   }
      }
	
  return ivjJLNumPro;
  }

  /**
   * Return the JLPro property value.
   * @return JLabel
   */
  private JLabel getJLPro() 
  {
	if (ivjJLPro == null) 
        {
	        try 
                {
	            ivjJLPro = new JLabel();
	            ivjJLPro.setName("JLPro");
	            ivjJLPro.setText("Progressivo :");
	            ivjJLPro.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLPro.setPreferredSize(new java.awt.Dimension(95, 30));
	            ivjJLPro.setHorizontalTextPosition(0);
	            ivjJLPro.setHorizontalAlignment(0);
	            ivjJLPro.setOpaque(true);
	        } 
              catch (java.lang.Throwable ivjExc) 
                 {
	         handleException(ivjExc);
	   }
	}
	return ivjJLPro;
  }

  /**
   * Return the JLStato property value.
   * @return JLabel
   */
  private JLabel getJLStato() 
  {
	if (ivjJLStato == null) 
        {
	       try 
               {
	            ivjJLStato = new JLabel();
	            ivjJLStato.setName("JLStato");
	            ivjJLStato.setText("Stato :");
	            ivjJLStato.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
	            ivjJLStato.setPreferredSize(new java.awt.Dimension(60, 30));
	            ivjJLStato.setHorizontalTextPosition(0);
	            ivjJLStato.setHorizontalAlignment(0);
	            ivjJLStato.setOpaque(true);
	        } 
             catch (java.lang.Throwable ivjExc) 
                {
	         handleException(ivjExc);
	 }
      }
      return ivjJLStato;
  }

    /**
     * Return the JLTitolo property value.
     * @return JLabel
     */
  private JLabel getJLTitolo() 
  {
	if (ivjJLTitolo == null) 
        {
	       try 
               {
	            ivjJLTitolo = new JLabel();
	            ivjJLTitolo.setName("JLTitolo");
	            ivjJLTitolo.setText("Informazioni sulla posizione");
	            ivjJLTitolo.setPreferredSize(new java.awt.Dimension(800, 26));
	            ivjJLTitolo.setBackground(IConstGraphics.AZZURRO_SCURO);
	            ivjJLTitolo.setHorizontalTextPosition(0);
	            ivjJLTitolo.setHorizontalAlignment(0);
	            // Style 0 is Font.PLAIN; at 18 points the title is the only label larger than the
	            // 12-point value labels.
	            ivjJLTitolo.setFont(new java.awt.Font("dialog", 0, 18));
	            ivjJLTitolo.setOpaque(true);
	        } 
             catch (java.lang.Throwable ivjExc) 
                {
	        handleException(ivjExc);
	   }
	}
	return ivjJLTitolo;
  }

  /**
   * Return the JPAnomalie property value.
   * @return JPanel
   */
  private JPanel getJPAnomalie() 
  {
	if (ivjJPAnomalie == null) 
        {
	        try 
                {
	            ivjJPAnomalie = new JPanel();
	            ivjJPAnomalie.getAccessibleContext().setAccessibleName("Pannello Anomalie");
	            ivjJPAnomalie.getAccessibleContext().setAccessibleDescription("Pannello anomalie");
	            ivjJPAnomalie.setName("JPAnomalie");
	            ivjJPAnomalie.setOpaque(false);
	            java.awt.BorderLayout ivjLocalLayout = new java.awt.BorderLayout();
	            ivjLocalLayout.setVgap(5);
	            ivjJPAnomalie.setLayout(ivjLocalLayout);
	            // Calling getJPAnomalie inside its own getter works because the field was assigned
	            // above, so the call returns the same panel; moving that assignment below these
	            // lines would make the getter recurse without end.
	            getJPAnomalie().add(getJLAnoRil(), "North");
	            // setLabelFor only links the label to the panel for accessibility and does not
	            // affect layout.
	            getJLAnoRil().setLabelFor(getJPAnomalie());
	            // BorderLayout gives the centre, and so the scroll pane, all space left between
	            // the heading and the bottom strip, with a 5-pixel vertical gap on each side.
	            getJPAnomalie().add(getJScrollPane1(), "Center");
	            getJPAnomalie().add(getJLFine(), "South");
	            getJLFine().setLabelFor(getJPAnomalie());
	        } 
             catch (java.lang.Throwable ivjExc) 
                {
	        handleException(ivjExc);
	   }
	}
	return ivjJPAnomalie;
  }

    /**
     * Return the JPInformazioni property value.
     * @return JPanel
     */
  private JPanel getJPInformazioni() 
  {
	if (ivjJPInformazioni == null) 
        {
	        try 
                {
	            ivjJPInformazioni = new JPanel();
	            ivjJPInformazioni.setName("JPInformazioni");
	            ivjJPInformazioni.getAccessibleContext().setAccessibleName("Pannello Informazioni");
	            ivjJPInformazioni.getAccessibleContext().setAccessibleDescription("Pannello informazioni");
	            ivjJPInformazioni.setOpaque(false);
	            java.awt.BorderLayout ivjLocalLayout = new java.awt.BorderLayout();
	            ivjLocalLayout.setVgap(0);
	            ivjJPInformazioni.setLayout(ivjLocalLayout);
	            // JPLabel asks for 170 pixels of height in the north; the anomaly panel in the
	            // centre gets whatever height remains.
	            getJPInformazioni().add(getJPLabel(), "North");
	            getJPInformazioni().add(getJPAnomalie(), "Center");
	        } 
             catch (java.lang.Throwable ivjExc) 
                {
	         handleException(ivjExc);
	   }
	}
	return ivjJPInformazioni;
  }

    /**
     * Return the JPLabel property value.
     * @return JPanel
     */
    private JPanel getJPLabel() 
    {
	if (ivjJPLabel == null) 
        {
	        try 
                {
	            ivjJPLabel = new JPanel();
	            ivjJPLabel.setName("JPLabel");
	            ivjJPLabel.getAccessibleContext().setAccessibleName("Pannello Etichetta");
	            ivjJPLabel.getAccessibleContext().setAccessibleDescription("Pannello Etichetta");
	            ivjJPLabel.setPreferredSize(new java.awt.Dimension(800, 170));
	            ivjJPLabel.setOpaque(false);
	            java.awt.FlowLayout ivjLocalLayout = new java.awt.FlowLayout();
	            // Alignment 0 is FlowLayout.LEFT; with no horizontal gap the preferred widths
	            // alone decide where rows wrap, and vgap 10 separates the rows.
	            ivjLocalLayout.setAlignment(0);
	            ivjLocalLayout.setHgap(0);
	            ivjLocalLayout.setVgap(10);
	            ivjJPLabel.setLayout(ivjLocalLayout);
        
                    // Their preferred widths on this first row add up to 785 pixels
                    // (100+130+10+70+50+110+100+60+10+95+50), so they share one row only while the
                    // panel is at least 785 wide; otherwise FlowLayout moves the last labels down.
                    getJPLabel().add(getJLCodFis());
	            getJLCodFis().setLabelFor(getJPLabel());
	            getJPLabel().add(getJLCodice());
	            getJLCodice().setLabelFor(getJPLabel());
	            // Unnamed, empty labels like this one only add horizontal space between caption
	            // and value pairs.
	            JLabel label1 = new JLabel();
	            label1.setPreferredSize(new java.awt.Dimension(10, 30));
	            getJPLabel().add(label1);
	            label1.setLabelFor(getJPLabel());
	            getJPLabel().add(getJLAn());
	            getJLAn().setLabelFor(getJPLabel());
	            getJPLabel().add(getJLAnno());
	            getJLAnno().setLabelFor(getJPLabel());
	            JLabel label2 = new JLabel();
	            label2.setPreferredSize(new java.awt.Dimension(110, 30));
	            getJPLabel().add(label2);
	            label2.setLabelFor(getJPLabel());
	            getJPLabel().add(getJLCodAtt());
	            getJPLabel().add(getJLNumAtt());
	            getJLCodAtt().setLabelFor(getJPLabel());
	            getJLNumAtt().setLabelFor(getJPLabel());
	            JLabel label3 = new JLabel();
	            label3.setPreferredSize(new java.awt.Dimension(10, 30));
	            getJPLabel().add(label3);
	            label3.setLabelFor(getJPLabel());
	            getJPLabel().add(getJLPro());
	            getJLPro().setLabelFor(getJPLabel());
	            getJPLabel().add(getJLNumPro());
	            getJLNumPro().setLabelFor(getJPLabel());
	            JLabel label4 = new JLabel();
	            // Spacer 20 pixels high and as wide as FrmFornitura.INFORMAZIONI_SIZE; when that
	            // width reaches the panel's width FlowLayout gives it a row of its own, so Stato
	            // starts the next row.
	            label4.setPreferredSize(new java.awt.Dimension(FrmFornitura.INFORMAZIONI_SIZE.width, 20));
	            getJPLabel().add(label4);
	            label4.setLabelFor(getJPLabel());
	            getJPLabel().add(getJLStato());
	            getJLStato().setLabelFor(getJPLabel());
	            getJPLabel().add(getJLEsitoStato());
	            getJLEsitoStato().setLabelFor(getJPLabel());
	            JLabel label5 = new JLabel();
	            label5.setPreferredSize(new java.awt.Dimension(10, 30));
	            getJPLabel().add(label5);
	            label5.setLabelFor(getJPLabel());
	            getJPLabel().add(getJLEsito());
	            getJLEsito().setLabelFor(getJPLabel());
	            getJPLabel().add(getJLEsitoEsito());
	            getJLEsitoEsito().setLabelFor(getJPLabel());
	            JLabel label6 = new JLabel();
	            // The labels before it on this row take 60+80+10+60+100 = 310 pixels, so with this
	            // 430-pixel spacer the row reaches 740 before the Note caption.
	            label6.setPreferredSize(new java.awt.Dimension(430, 40));
	            getJPLabel().add(label6);
	            label6.setLabelFor(getJPLabel());
	            getJPLabel().add(getJLNote());
	            getJLNote().setLabelFor(getJPLabel());
	            getJPLabel().add(getJLEsitoNote());
	            getJLEsitoNote().setLabelFor(getJPLabel());
	        } 
              catch (java.lang.Throwable ivjExc) 
                 {
	             handleException(ivjExc);
	   }
	}
	return ivjJPLabel;
  }

  /**
   * Return the JPPrincipale property value.
   * @return JPanel
   */
  private JPanel getJPPrincipale() 
  {
	if (ivjJPPrincipale == null) 
        {
	        try 
                {
	            ivjJPPrincipale = new JPanel();
	            ivjJPPrincipale.getAccessibleContext().setAccessibleName("Pannello Principale");
	            ivjJPPrincipale.getAccessibleContext().setAccessibleDescription("Pannello principale");
	            ivjJPPrincipale.setName("JPPrincipale");
	            ivjJPPrincipale.setOpaque(false);
	            java.awt.BorderLayout ivjLocalLayout = new java.awt.BorderLayout();
	            ivjJPPrincipale.setLayout(ivjLocalLayout);
	            // The title sits north, above JPInformazioni in the centre.
	            getJPPrincipale().add(getJLTitolo(), "North");
	            getJLTitolo().setLabelFor(getJPPrincipale());
	            getJPPrincipale().add(getJPInformazioni(), "Center");
	        } 
                catch (java.lang.Throwable ivjExc) 
                 {
	            handleException(ivjExc);
	 }
      }
      return ivjJPPrincipale;
  }

  /**
   * Return the JScrollPane1 property value.
   * @return JScrollPane
   */
  private JScrollPane getJScrollPane1() 
  {
	if (ivjJScrollPane1 == null) 
        {
	      try 
              {
	            ivjJScrollPane1 = new JScrollPane();
	            ivjJScrollPane1.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
	            ivjJScrollPane1.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
	            ivjJScrollPane1.setName("JScrollPane1");
	            // 30 is ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED.
	            ivjJScrollPane1.setHorizontalScrollBarPolicy(30);
	        } 
               catch (java.lang.Throwable ivjExc) 
               {
	           handleException(ivjExc);
	   }
	}
	return ivjJScrollPane1;
  }

    /**
     * Return the JScrollPane1 property value, costruito sulla lista indicata.
     * @return JScrollPane
     */
  private JScrollPane getJScrollPane1(JList list) 
  {
	// Shares ivjJScrollPane1 with the no-argument getter: the list is used only if no scroll pane
	// exists yet; otherwise the existing pane is returned unchanged and the list ignored. Panes
	// built here get no accessible name.
	if (ivjJScrollPane1 == null) 
        {
	        try 
                {
	            ivjJScrollPane1 = new JScrollPane(list);
	            ivjJScrollPane1.setName("JScrollPane1");
	            ivjJScrollPane1.setHorizontalScrollBarPolicy(30);
	        } 
               catch (java.lang.Throwable ivjExc) 
               {
	          handleException(ivjExc);
	   }
      }
      return ivjJScrollPane1;
  }

    /**
     * Gestione delle eccezioni: le eccezioni vengono ignorate.
     */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
     * Inizializza il pannello e carica le informazioni.
     */
    private void initialize() {
	// Order: the panel's own name, layout, colour and size first, then the component tree through
	// getJPPrincipale, then the data; a Throwable in setup is swallowed and loading still runs.
	try 
        {
	      setName("ArchiviEsterniInfoJP");
	      setLayout(new java.awt.BorderLayout());
	      setBackground(IConstGraphics.AZZURRO_CHIARO);
	      // 784x480 is also the size main copies onto its test frame.
	      setSize(784, 480);
	      add(getJPPrincipale(), "Center");
	  } 
          catch (java.lang.Throwable ivjExc) 
             {
	       handleException(ivjExc);
	}
	// Only the Vector constructor can set dati, so every other path keeps the placeholder texts.
	if (dati != null)
	    caricaInformazioni();
    }

    /**
     * Avvio di prova del pannello.
     */
    public static void main(java.lang.String[] args) {
	try 
        { 
	    JFrame frame = new javax.swing.JFrame();
	    FrmInformazioni aFrmInformazioni; 
	    // Uses the no-arg constructor, so dati is null and the placeholder texts are shown.
	    aFrmInformazioni = new FrmInformazioni();
	    frame.getContentPane().add("Center", aFrmInformazioni);
	    // The frame takes the 784x480 size set in initialize.
	    frame.setSize(aFrmInformazioni.getSize());
	    frame.setVisible(true);
	} 
        catch (Throwable exception) 
        {
	    // The message goes to System.err while the stack trace goes to System.out.
	    System.err.println("Eccezione occorsa in main() di JPanel");
	    exception.printStackTrace(System.out);
	}
    }
}
