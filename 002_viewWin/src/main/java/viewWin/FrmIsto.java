/*
 * Shows cluster results as a two-row panel: a table of cluster descriptions with their
 * probabilities on top, and a bar chart with one numbered label and one bar per cluster below it.
 * The int constructor calls initialize, which lazily builds the table, its scroll pane and the
 * chart panel through their getters, lays them out and registers the panel as the table's
 * selection listener. creaCluster then fills the chart with creaBarre and the table with
 * riempiTabellaCluster from the same array, so table row i and bar i belong to the same cluster.
 * Selecting a row makes valueChanged recolor every bar and highlight the bar named after that row.
 */
package viewWin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.SystemColor;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionListener;

import modelSession.Esito;
import modelSession.MwTableModel;

import view.AlvirexLabel;
import view.IConstGraphics;

/**
 * Pannello con l'istogramma e la tabella delle probabilita' dei cluster.
 */
public class FrmIsto extends JPanel implements ListSelectionListener,  ActionListener {
  private JPanel ivjJPanel1 = null;
  private JScrollPane ivjJScrollPane2 = null;
  private JTable  ivjScrollPaneTable = null;
  
 
          /**
           * Read only by initialize: with a value of 40 or more the chart panel is not added to
           * the layout. The default of 0 always shows it.
           */
          int cluster=0;
          
  

     public FrmIsto() {
        super();
        initialize();
    }
    
     public FrmIsto(int  clus) {
        super();
        // Must be set before initialize runs, because initialize reads it to decide whether the
        // chart panel is shown.
        this.cluster=clus;
        initialize();
    }
    /**
     * Crea un'istanza di FrmIsto.
     * param layout LayoutManager
     */
    public FrmIsto(LayoutManager layout) {
        super(layout);
    }

    /**
     * Crea un'istanza di FrmIsto.
     */
    public FrmIsto(LayoutManager layout, boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }
    /**
     * Crea un'istanza di FrmIsto.
     */
    public FrmIsto(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
    }
    
    /**
     * Adds two components per cluster to the chart panel: a numbered label in grid row 0 and a bar
     * in grid row 1, both in column i. Only the "Horiz" branch sets the columns and sizes and
     * labels the bars. Each ValoreCluster must have at least four characters, because both the bar
     * text and the table use substrings up to index 4.
     */
    private void creaBarre(int numClass,String tipo,Esito.myCluster[] cluslett) {

        int zero=0;
        int fontSize=10;
        int altColBarraFocus=20;
        int largColBarra=15;
       
          // Only a horizontal chart with more than 10 clusters uses the smaller 8-point font.
          // Every other case uses 10.
          if (numClass>10) {
              if (tipo=="Horiz") fontSize=8;
              else fontSize=10;
          } else {
              if (tipo=="Horiz") fontSize=10;
              else fontSize=10;
          }
    
        // An empty array skips the loop, so the division by numClass below is never reached with
        // zero.
        for (int i=0; i< numClass;i++) {
           
            //Etichette
            AlvirexLabel JLEtichetta=new AlvirexLabel();
            JLEtichetta.setName("JLEtichetta"+i);
            String descrCluster=cluslett[i].DescrizioneCluster.trim();
                        
            // Tooltips keep the first 70 characters and add "..."; shorter descriptions are shown
            // whole.
            if (descrCluster.length()>70) {
                JLEtichetta.setToolTipText(descrCluster.substring(zero,70)+"...");
            } else {
                JLEtichetta.setToolTipText(descrCluster);
            }
            
            JLEtichetta.setOpaque(true);
            JLEtichetta.setBorder(new EtchedBorder());
            JLEtichetta.setText(" ("+(i+1)+") ");
            // With a preferred width of 0, the column width comes from weightx rather than from
            // the text.
            JLEtichetta.setPreferredSize(new java.awt.Dimension(zero,20));
            JLEtichetta.setBackground(IConstGraphics.AZZURRO_CHIARO);
            JLEtichetta.setHorizontalTextPosition(JLabel.CENTER);
            JLEtichetta.setFont(new java.awt.Font("dialog",1,fontSize));
            JLEtichetta.setHorizontalAlignment(JLabel.CENTER);
            
            GridBagConstraints constraintsJLEtichetta = new GridBagConstraints();
            constraintsJLEtichetta.gridy = 0;
            constraintsJLEtichetta.gridwidth = 1;
            constraintsJLEtichetta.gridheight = 1;
            constraintsJLEtichetta.fill = GridBagConstraints.HORIZONTAL;
            constraintsJLEtichetta.anchor = GridBagConstraints.SOUTHEAST;
            // Integer division gives each column an equal share, e.g. 3 clusters give 33 each.
            // With more than 100 clusters the share becomes 0.
            constraintsJLEtichetta.weightx = 100/numClass;
            constraintsJLEtichetta.weighty = altColBarraFocus;
            constraintsJLEtichetta.insets= new Insets(1,1,1,1);
            if (tipo=="Horiz") {
                constraintsJLEtichetta.gridx=i;
                
            }
                 // The label and then the bar are added for each cluster, so bar i sits at
                 // component index 2i+1. valueChanged relies on this order when it computes its
                 // colors.
                 getJPanel1().add(JLEtichetta, constraintsJLEtichetta);
                 JLEtichetta.setLabelFor(getJPanel1());
                 
            AlvirexLabel JLBarra=new AlvirexLabel();
            JLBarra.setName("JLBarra"+i);
             String descrCluster2=cluslett[i].DescrizioneCluster.trim();
            
            if (descrCluster2.length()>70) {
                JLBarra.setToolTipText(descrCluster2.substring(zero,70)+"...");
            } else {
                JLBarra.setToolTipText(descrCluster2);
            }
            
            // A zero size placeholder; the "Horiz" branch replaces it with the real bar size.
            JLBarra.setPreferredSize(new java.awt.Dimension(zero,zero));
            JLBarra.setOpaque(true);
            JLBarra.setBorder(new EtchedBorder());
            JLBarra.setForeground(Color.black);
            JLBarra.setHorizontalTextPosition(JLabel.CENTER);
            JLBarra.setFont(new java.awt.Font("dialog",1,fontSize));
            JLBarra.setHorizontalAlignment(JLabel.CENTER);
                
            GridBagConstraints constraintsJLBarra = new GridBagConstraints();
            constraintsJLBarra.gridy = 1;
            constraintsJLBarra.gridwidth = 1;
            constraintsJLBarra.gridheight = 1;
            constraintsJLBarra.fill = GridBagConstraints.HORIZONTAL;
            constraintsJLBarra.anchor = GridBagConstraints.NORTHEAST;
            constraintsJLBarra.weightx = zero;
            constraintsJLBarra.weighty = 80;
            constraintsJLBarra.insets= new Insets(1,1,1,1);
                if (tipo=="Horiz") {
                    constraintsJLBarra.gridx=i;
                    
                   // The four-digit string is read as thousandths, e.g. "0250" gives 0.25 and is
                   // shown as "0,250".
                   double valore=Double.valueOf(cluslett[i].ValoreCluster)/1000;
        
                    // A zero probability draws a flat light-blue bar with the minimum height of
                    // 20.
                    if (valore==0) {
                        JLBarra.setBackground(IConstGraphics.AZZURRO_CHIARO);
                        JLBarra.setText(cluslett[i].ValoreCluster.substring(0,1)+","+cluslett[i].ValoreCluster.substring(1,4));
                        JLBarra.setPreferredSize(new java.awt.Dimension(largColBarra,altColBarraFocus));
                    } else {
                        // The green component steps by 200/length per cluster, e.g. 4 clusters
                        // give 0, 50, 100 and 150. Integer division makes the step 0 when there
                        // are more than 200 clusters.
                        JLBarra.setBackground(new Color(225,i*(200/cluslett.length),193));
                        // The bar height in pixels equals the percentage: "0250" gives 25 and
                        // "1000" gives 100. A value below 20, such as "0100" (10), is raised to
                        // the minimum of 20 so the text still fits.
                        int val=(int)(valore*100);
                        JLBarra.setText(cluslett[i].ValoreCluster.substring(0,1)+","+cluslett[i].ValoreCluster.substring(1,4));
                        if (val>=20) {
                            JLBarra.setPreferredSize(new java.awt.Dimension(largColBarra,val));
                        } else {
                            JLBarra.setPreferredSize(new java.awt.Dimension(largColBarra,altColBarraFocus));
                        }
                     }
                    
                    
                }
        
                getJPanel1().add(JLBarra, constraintsJLBarra);
                JLBarra.setLabelFor(getJPanel1());
        }
    }
    
    /**
     * Public entry point that fills the chart and the table from the same array and in the same
     * order, then revalidates so the new components get laid out.
     */
    public void creaCluster(Esito.myCluster[] clusLett) {
        
        int nclass=clusLett.length;
        
        creaBarre(nclass,"Horiz",clusLett);
        riempiTabellaCluster(clusLett);
        getJPanel1().validate();
        getScrollPaneTable().validate();
        validate();
    }
    
    /**
     * Restituisce ivjJPanel1.
     * return ivjJPanel1
     */
    private JPanel getJPanel1() {
        // The chart panel is created once, on first request. A failure is logged by
        // handleException and leaves the field null.
        if (ivjJPanel1 == null) {
            try {
                ivjJPanel1 = new JPanel();
                ivjJPanel1.getAccessibleContext().setAccessibleName("Pannello1");
                ivjJPanel1.getAccessibleContext().setAccessibleDescription("Pannello 1");
                ivjJPanel1.setName("JPanel1");
                ivjJPanel1.setLayout(new GridBagLayout());
                ivjJPanel1.setBackground(IConstGraphics.AZZURRO_CHIARO);
                // The zero sizes leave the panel's share of the outer grid to the weights set in
                // initialize.
                ivjJPanel1.setMaximumSize(new java.awt.Dimension(0, 0));
                ivjJPanel1.setPreferredSize(new java.awt.Dimension(0, 0));
                ivjJPanel1.setMinimumSize(new java.awt.Dimension(0, 0));
                
                
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            };
        }
        return ivjJPanel1;
    }
    /**
     * Restituisce ivjJScrollPane2.
     * return ivjJScrollPane2
     */
    private JScrollPane getJScrollPane2() {
        if (ivjJScrollPane2 == null) {
            try {
                // The field is set before the nested getter calls below. That way getJScrollPane2
                // and getScrollPaneTable, which call each other, find the pane already built and
                // do not recurse again.
                ivjJScrollPane2 = new JScrollPane();
                ivjJScrollPane2.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
                ivjJScrollPane2.getAccessibleContext().setAccessibleDescription("Pannello scorrimento");
                ivjJScrollPane2.setName("JScrollPane2");
                ivjJScrollPane2.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
                ivjJScrollPane2.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
                ivjJScrollPane2.setMaximumSize(new java.awt.Dimension(0, 0));
                ivjJScrollPane2.setPreferredSize(new java.awt.Dimension(0, 0));
                ivjJScrollPane2.setMinimumSize(new java.awt.Dimension(0, 0));
                ivjJScrollPane2.getViewport().setBackground(Color.white);
                // This builds the table if needed and puts it into the viewport.
                getJScrollPane2().setViewportView(getScrollPaneTable());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPane2;
    }

    /**
     * Restituisce ivjScrollPaneTable.
     * return ivjScrollPaneTable
     */
    private JTable getScrollPaneTable() {
        if (ivjScrollPaneTable == null) {
            try {
                ivjScrollPaneTable = new JTable();
                ivjScrollPaneTable.getAccessibleContext().setAccessibleName("Tabella Pannello Scorrimento");
                ivjScrollPaneTable.getAccessibleContext().setAccessibleDescription("Tabella Pannello Scorrimento");
                ivjScrollPaneTable.setName("ScrollPaneTable");
                // Calling getJScrollPane2 here either returns the pane already under construction
                // or creates it. Either way the table header ends up as the pane's column header.
                getJScrollPane2().setColumnHeaderView(ivjScrollPaneTable.getTableHeader());
                getJScrollPane2().getViewport().setBackingStoreEnabled(true);
                ivjScrollPaneTable.setBackground(IConstGraphics.AZZURRO_CHIARO);
                ivjScrollPaneTable.setGridColor(SystemColor.menu);
                ivjScrollPaneTable.setFont(new java.awt.Font("dialog",1,12));
                ivjScrollPaneTable.setBounds(0, 0, 700, 200);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjScrollPaneTable;
    }
    /**
     * Gestione di eccezioni
     * param exception the exception
     */
    private void handleException(java.lang.Throwable exception) {
        // Exceptions are only printed to standard output and not rethrown, so the caller carries
        // on with whatever state the failed getter left behind.
        System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
        exception.printStackTrace(System.out);
    }
    /**
     * Inizializza il pannello con la tabella e l'istogramma.
     */
    private void initialize() {
        // Both children go in column 0: the table's scroll pane in row 0 with weighty 40, and the
        // chart in row 1 with weighty 60. The table therefore gets about 40% of the extra height
        // and the chart about 60%.
        GridBagConstraints constraintsJScrollPane2 = new GridBagConstraints();
        GridBagConstraints constraintsJPanel1 = new GridBagConstraints();

        setName("IstoJP");
        
        setLayout(new GridBagLayout());
        setBackground(IConstGraphics.AZZURRO_CHIARO);
        setPreferredSize(new java.awt.Dimension(0,0));
        //---- Gestione del Layout ----        
        
            constraintsJScrollPane2.gridx = 0;
            constraintsJScrollPane2.gridy = 0;
            constraintsJScrollPane2.gridwidth = 1; //1
            constraintsJScrollPane2.gridheight = 1; //1
            constraintsJScrollPane2.fill = GridBagConstraints.BOTH;
            constraintsJScrollPane2.anchor = GridBagConstraints.CENTER;
            constraintsJScrollPane2.weightx = 100;
            constraintsJScrollPane2.weighty = 40;
    
            add(getJScrollPane2(), constraintsJScrollPane2);
                    
            constraintsJPanel1.gridx = 0;
            constraintsJPanel1.gridy = 1;
            constraintsJPanel1.gridwidth = 1; //1
            constraintsJPanel1.gridheight = 1; //1
            constraintsJPanel1.fill = GridBagConstraints.BOTH;
            constraintsJPanel1.anchor = GridBagConstraints.CENTER;
            constraintsJPanel1.weightx = 100;
            constraintsJPanel1.weighty = 60;
            
            // With 40 or more clusters the chart panel is still created but never added.
            if (cluster< 40) {
                add(getJPanel1(), constraintsJPanel1);
            }
            
            getJPanel1().validate();
        //Listener
       
            getScrollPaneTable().getSelectionModel().addListSelectionListener(this); 
    }
    /**
     * Richiamato per riempiere la tabella dei cluster
     * @param clusLett
    */
    public void riempiTabellaCluster(Esito.myCluster[] clusLett) {
        // Writes straight to ivjScrollPaneTable without its getter, so it works only on an
        // instance whose initialize has already created the table, that is, one built with the
        // no-argument or int constructor. Each call replaces the table model with a new one.
        Object dati[] = null;
        int  tsz= clusLett.length;
        MwTableModel data = new MwTableModel();
            data.addColName("Descrizione Gruppo");
            data.addColName("Probabilita'");  
    
    for(int i = 0; i < tsz; i++) {
        int w=tsz;
          // Only slots 0 and 1 are filled. Raising the size to 2 keeps a one-cluster array from
          // getting a one-slot row, which could not hold the probability.
          if(w==1) w=2;
          dati = new Object[w];
       dati[0]=clusLett[i].DescrizioneCluster;
        // Same format as the bar text: "0250" becomes "0,250". This keeps the table and the chart
        // in agreement.
        dati[1]=clusLett[i].ValoreCluster.substring(0,1)+","+clusLett[i].ValoreCluster.substring(1,4);
        data.addElement(dati);
        dati= null;
    }
    ivjScrollPaneTable.setModel(data);
    ivjScrollPaneTable.setFont(new java.awt.Font("Dialog",  Font.BOLD, 10));
    ivjScrollPaneTable.getTableHeader().setFont(new java.awt.Font("Dialog",  Font.BOLD, 12));
    ivjScrollPaneTable.getTableHeader().setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
    ivjScrollPaneTable.setAutoscrolls(false);
    ivjScrollPaneTable.getColumnModel().setColumnSelectionAllowed(false);
    ivjScrollPaneTable.setCellSelectionEnabled(false);
    ivjScrollPaneTable.setShowVerticalLines(false);
    // Single selection means at most one bar is highlighted in valueChanged.
    ivjScrollPaneTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Only the description column gets a fixed width; the probability column is sized to fit its
    // content.
    ivjScrollPaneTable.getColumnModel().getColumn(0).setWidth(600);
    ivjScrollPaneTable.getColumnModel().getColumn(1).sizeWidthToFit();
    ivjScrollPaneTable.getTableHeader().setReorderingAllowed(false);
 }
 /**
     * Richiamato automaticamente quando cambia la selezione nella tabella.
     * Evidenzia la barra dell'istogramma corrispondente alla riga selezionata.
     * @param listSelectionEvent ListSelectionEvent
     */
    public void valueChanged(javax.swing.event.ListSelectionEvent listSelectionEvent) {
       
          try {
            // Every bar is reset to its normal color first, and then only the bar matching the
            // selected row is highlighted. This clears the highlight left by the previous
            // selection.
            Component elencoComponenti[] =getJPanel1().getComponents();
            JLabel unaLabel=null;
            for (int j=0; j<elencoComponenti.length;j++) {
                
                    if (elencoComponenti[j] instanceof JLabel) {
                        unaLabel=(JLabel)elencoComponenti[j];
                        // Components whose name contains "JLEtichetta" are the numbered labels and
                        // are left alone. All the others are bars.
                        if (unaLabel.getName().indexOf("JLEtichetta")==-1)  {
                        // A bar showing "0,000" returns to the flat zero color used in creaBarre.
                        if (unaLabel.getText().equals("0,000")) {
                            unaLabel.setBackground(IConstGraphics.AZZURRO_CHIARO);
                            unaLabel.setForeground(Color.black);
                        } else {
                            // The green value comes from the component index, not the cluster
                            // index. Bar i sits at index 2i+1, so it gets 66+(2i+1)*2, e.g. 68 for
                            // the first bar. This can differ from the shade creaBarre first gave
                            // it.
                            unaLabel.setBackground(new Color(225,66+j*2,193));
                            unaLabel.setForeground(Color.black);
                        }
                        
                        // With no row selected, getSelectedRow returns -1, so no bar name matches
                        // and every bar keeps its normal color.
                        if ( (unaLabel.getName()).equals("JLBarra"+getScrollPaneTable().getSelectedRow())) {
                            unaLabel.setBackground(SystemColor.activeCaption);
                            unaLabel.setForeground(SystemColor.activeCaptionText);
                        }
                
                     elencoComponenti[j].repaint();
                     elencoComponenti[j].validate();
                    }
                    }
                }
                getJPanel1().repaint();
                getJPanel1().validate();
            } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
         }
          
    }
}
