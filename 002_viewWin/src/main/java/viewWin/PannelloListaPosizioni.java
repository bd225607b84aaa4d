/*
 * Shows position search results as a sortable table whose title and behaviour depend on the panel
 * type: 0 opens one position, 1 deletes several and 2 transfers several. setDati stores the raw
 * rows and rebuilds the panel through initialize, which calls caricaDatiTab to match records from
 * a PosizioneSet against those rows, builds datiTab and wraps it in a TableSorter.
 * indiciSelezionati tracks the chosen rows. For type 0 valueChanged fills it from the table
 * selection; for types 1 and 2 actionPerformed fills it from the check column and enables or
 * disables the owner's action button. stampa copies the table as shown into a report page.
 */
package viewWin;

import common.TableSorter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import modelEntity.PosizioneSet;
import modelEntity.RigaPosizioneSet;

import modelSession.ApriEliminaPosizioneModel;
import modelSession.ModelTabellaSconti;

import view.AlvirexLabel;

import viewReport.RptPagina;
import viewReport.RptTesto;

public class PannelloListaPosizioni extends JPanel
implements ActionListener, ListSelectionListener {
	
    // costanti per le colonne da utilizzare nella tabella dei dati visualizzati
    public static int nColonne = 6;

    private String[] titolo={"APRI POSIZIONE", "ELIMINA POSIZIONI", "TRASFERIMENTO POSIZIONI"};
    /**
     * initialize looks columns up by these exact header strings, and the COLONNA_* constants index
     * into this array, so renaming or reordering must be done in both places.
     */
    private String[] intColonneTrasf = {"    ",
                                    "Codice Fiscale / Partita IVA",
                                    "Codice attivita'",
                                    "Progressivo", "Anno modello",
                                    "Denominazione / Cognome-Nome",
                                    "Ricavo / Compenso Dichiarato",
                                    "Ricavo / Compenso Minimo",
                                    "Ricavo / Compenso Puntuale","Note"};

    /**
     * Indexes into each datiTab row and into the headers, in the same order as intColonneTrasf.
     */
    public static final int COLONNA_CHECK=0;
    public static final int COLONNA_CODICEFISCALE=1;
    public static final int COLONNA_CODICEATTIVITA=2;
    public static final int COLONNA_PROGRESSIVO=3;
    public static final int COLONNA_ANNO=4;
    public static final int COLONNA_DENOMINAZIONE=5;
    public static final int COLONNA_RC_DICHIARATO=6;
    public static final int COLONNA_RC_MINIMO=7;
    public static final int COLONNA_RC_PUNTUALE=8;
    public static final int COLONNA_NOTE=9;

    /**
     * Receives selection events and owns the action button; owner.getOwner() also gets the table's
     * mouse events and reaches the controller.
     */
    PannelloApriEliminaPosizione owner=null;
    /**
     * Raw rows given to setDati; caricaDatiTab compares their columns 0, 1, 2 and 5 with each
     * record.
     */
    private String[][] dati=null;
    /**
     * Must be 0, 1 or 2, since it indexes titolo and selects the open, delete or transfer
     * behaviour.
     */
    private int tipoPannello;
    private AlvirexLabel jLabelTitolo=null;
    /**
     * Holds Integer row indexes: for type 0 the view index of the one selected row, for types 1
     * and 2 the datiTab indexes of checked rows.
     */
    private Vector indiciSelezionati=null;
    private ModelTabellaSconti modelloTabella=null;
    private TableSorter sorter;
    /**
     * Current table rows, ten cells each, as built by caricaDatiTab; select-all and the check
     * synchronisation read and write these cells directly.
     */
    private Object[][] datiTab;
    private JCheckBox jcSelectAll=null;
    private JTable table=null;

    /**
     * dati is still null here, so only the title and filler are built until setDati is called.
     */
    PannelloListaPosizioni(PannelloApriEliminaPosizione owner,int tipo) {
        super();
        this.owner=owner;
        this.tipoPannello=tipo;
        initialize();
    }
    /**
     * This method initializes this
     */
    private void initialize() {
      // The panel is rebuilt from scratch on each call, and a fresh index vector is created so
      // indexes from earlier data cannot refer to the new rows.
      removeAll();
      this.indiciSelezionati=new Vector();


      this.setBackground(new Color(240,240,240));
      this.setBorder(new TitledBorder("Risultati della ricerca"));
        this.setLayout(new GridBagLayout());
        // per sistemare la tabella
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = PannelloListaPosizioni.nColonne;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets = new Insets(1, 1, 5, 1);
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        jLabelTitolo = new AlvirexLabel(titolo[tipoPannello]);
        jLabelTitolo.setHorizontalAlignment(SwingConstants.CENTER);
           jLabelTitolo.setBackground(Color.white);
           jLabelTitolo.setOpaque(true);
           jLabelTitolo.setVisible(true);
           jLabelTitolo.setName(titolo[tipoPannello]);
        this.add(jLabelTitolo, gridBagConstraints);
        
        // With dati null, as after the constructor, only the title label and the filler panel are
        // added.
        if(dati!=null){
            if(tipoPannello==0
            || tipoPannello==1){
                // per l'apertura o eliminazione si mostrano anche le posizioni trasferite
                caricaDatiTab(true);
            }
            else{
                // i casi di trasferimento
                 caricaDatiTab(false);
            }
            // The sorter reorders rows only in the view when a header is clicked (registered
            // next), so view indexes must be mapped back through getRealIndex, as
            // getIndiciSelezionati does.
            sorter = new TableSorter(new ApriEliminaPosizioneModel(intColonneTrasf, datiTab));
            table = new JTable(sorter);
            sorter.addMouseListenerToHeaderInTable(table);

            // Columns are found by header text; JTable.getColumn throws IllegalArgumentException
            // if a string no longer matches intColonneTrasf.
            table.getColumn("    ").setMaxWidth(30);
            table.getColumn("    ").setPreferredWidth(30);

            table.getColumn("Codice Fiscale / Partita IVA").setMaxWidth(150);
            table.getColumn("Codice Fiscale / Partita IVA").setPreferredWidth(150);

            table.getColumn("Codice attivita'").setMaxWidth(120);
            table.getColumn("Codice attivita'").setPreferredWidth(120);

            table.getColumn("Progressivo").setMaxWidth(90);
            table.getColumn("Progressivo").setPreferredWidth(90);

            table.getColumn("Anno modello").setMaxWidth(90);
            table.getColumn("Anno modello").setPreferredWidth(90);

            table.getColumn("Denominazione / Cognome-Nome").setMinWidth(200);

            table.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);

            table.getColumn("Ricavo / Compenso Dichiarato").setMinWidth(200);

            table.getColumn("Ricavo / Compenso Minimo").setMinWidth(200);

            table.getColumn("Ricavo / Compenso Puntuale").setMinWidth(200);

            table.getColumn("Note").setMinWidth(190);

            // The last resize mode set is the one that applies: columns keep their widths, and the
            // scroll pane shows a horizontal bar when they exceed the view.
            table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

            table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

            // Both owner and this panel receive every selection change; owner was registered
            // first.
            table.getSelectionModel().addListSelectionListener(owner);
            // x mostrare info
            table.getSelectionModel().addListSelectionListener(this);
            table.addMouseListener(owner.getOwner());

            // Only delete and transfer get an editable check column; type 0 rows hold an empty
            // string there.
            if((tipoPannello==1)||(tipoPannello==2)){
                setUpCheckColumn(table,table.getColumnModel().getColumn(PannelloListaPosizioni.COLONNA_CHECK));
            }


            JScrollPane js = new JScrollPane(table);
            js.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
            js.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

            gridBagConstraints.anchor = GridBagConstraints.NORTH;
            gridBagConstraints.gridwidth = PannelloListaPosizioni.nColonne;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 1;
            gridBagConstraints.insets = new Insets(1, 2, 5, 2);
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            this.add(js, gridBagConstraints);

            if((tipoPannello==1)||
               (tipoPannello==2)){
                // The select-all box goes in grid row 2, under the table, only for the
                // multi-choice types.
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 2;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 0;
                gridBagConstraints.fill = GridBagConstraints.NONE;
                jcSelectAll = new JCheckBox();
                jcSelectAll.setName("Seleziona tutto");
                jcSelectAll.setText("Seleziona tutto");
                jcSelectAll.addActionListener(this);
                this.add(jcSelectAll, gridBagConstraints);
                gridBagConstraints.anchor = GridBagConstraints.WEST;
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = 3;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.weighty = 0;
                gridBagConstraints.fill = GridBagConstraints.NONE;

            }
        }
          // A filler panel in grid row 10 with a small vertical weight takes the leftover space,
          // so the content stays at the top.
          gridBagConstraints.anchor = GridBagConstraints.NORTH;
          gridBagConstraints.gridx = 0;
          gridBagConstraints.gridy = 10;
          gridBagConstraints.gridheight = 1;
          gridBagConstraints.gridwidth = PannelloListaPosizioni.nColonne;
          gridBagConstraints.weightx = 1.0;
          gridBagConstraints.weighty = 0.1;
          gridBagConstraints.insets = new Insets(0, 0, 0, 0);
          gridBagConstraints.fill = GridBagConstraints.NONE;
          this.add(new JPanel(), gridBagConstraints);

    }

    /**
     * Walks every record of a new PosizioneSet. For each record it scans dati for the first row
     * whose columns 0, 1, 2 and 5 equal, ignoring case, its codice fiscale, codice attività,
     * progressivo and studio code. Records flagged as deleted never match, and transferred ones
     * are skipped when abilitaAnno is false. Rows come out in record order, not dati order.
     */
    private void caricaDatiTab(boolean abilitaAnno){
            String s="",cod1="",cod2="",cod3="",cod4="";
            RigaPosizioneSet r = null;
            Object[][] dt = new Object[dati.length][10];
            int cont=0;
            PosizioneSet posizioneSet = new PosizioneSet();
            Vector v = posizioneSet.getDocumenti();
            // With no records or an empty dati the loop is skipped and cont stays 0.
            if(v!=null&&(v.size()>0)&&(dati.length>0)){
                for(int i=0;i<v.size();i++){
                    r = (RigaPosizioneSet)v.elementAt(i);
                    cod1=r.getCodFiscale();
                    cod2=r.getCodiceAttivita();
                    cod3=r.getProgressivo();
                    cod4=r.getCodStudio();
                    for(int j=0;j<dati.length;j++){
                        if(r.getFlagEliminato().equals("0") &&
                           dati[j][0].equalsIgnoreCase(cod1) &&
                           dati[j][1].equalsIgnoreCase(cod2) &&
                           dati[j][2].equalsIgnoreCase(cod3) &&
                           dati[j][5].equalsIgnoreCase(cod4) &&
                           // per poterle aprire si visualizzano anche le posizioni trasferite;
                           // si escludono se si viene da una richiesta di trasferimento
                           ( abilitaAnno || !(r.getFlagTrasferito().equals("1"))   )
                           ){
                            // Type 0 has no checkbox, so its cell holds an empty string; types 1
                            // and 2 start unchecked with Boolean false, which the renderer draws
                            // and actionPerformed reads.
                            if(tipoPannello==0 )
                               dt[cont][COLONNA_CHECK] = "";
                            else
                               dt[cont][COLONNA_CHECK] = new Boolean(false);
                            dt[cont][COLONNA_CODICEFISCALE] = cod1;
                            dt[cont][COLONNA_CODICEATTIVITA] = cod2;
                            dt[cont][COLONNA_PROGRESSIVO] = cod3;
                            dt[cont][COLONNA_ANNO] = r.getAnnomodello();
                            s=r.getDenominazione();
                            // A missing, empty or single-space denomination is shown as "--".
                            if((s==null)||(s.length()==0)||s.equals(" "))
                               s="--";
                            dt[cont][COLONNA_DENOMINAZIONE] = s;
                            String strR1 = "--";
                            String strR2 = "--";
                            String strR3 = "eliminato";
                               if(r.getFlagNonCalcolabile().equals("0")){
                                   if(r.getFlagRichistaMarginale().equals("0")){
                                      // il rigo è stato stimato
                                      // devo vedere se congruo o meno
                                      if(r.getFlagNonCongruo().equals("1")){
                                          // non è congruo
                                          strR1=r.getRicavoMinimo();
                                          strR2=r.getRicavoStimato();
                                      }
                                   }
                                   else{
                                     // il rigo è stato richiesto di marginale
                                     strR1=r.getRicavoMinimo();
                                   }
                               }
                               // The Notes text starts with the transfer state. It then adds
                               // congruity and coherence for estimated rows, the marginality
                               // result for rows where marginality was requested, or "non
                               // calcolato". Example: trasferito "0", non calcolabile "0",
                               // richiesta marginale "0", non congruo "1" and non coerente "0"
                               // give "non trasferito - non congruo - coerente".
                               String strFlags="";
                               if(r.getFlagTrasferito().equals("0"))
                                strFlags=strFlags+"non trasferito";
                               else
                                strFlags=strFlags+"trasferito";
                               if(r.getFlagNonCalcolabile().equals("0")){
                            if(r.getFlagRichistaMarginale().equals("0")){
                               // contiene la congruenza
                               if(r.getFlagNonCongruo().equals("0"))
                                strFlags=strFlags+" - congruo";
                               else
                                strFlags=strFlags+" - non congruo";
                               // contiene la coerenza
                               if(r.getFlagNonCoerente().equals("0"))
                                strFlags=strFlags+" - coerente";
                               else
                                strFlags=strFlags+" - non coerente";
                            }
                            else{
                             if(r.getFlagMarginale().equals("0"))
                                strFlags=strFlags+" - al di fuori dei limiti di Marginalita'";
                             else
                                strFlags=strFlags+" - entro i limiti di Marginalita'";
                            }
                               }else
                                strFlags=strFlags+" - non calcolato";

                               dt[cont][COLONNA_RC_DICHIARATO]=r.getRicavoDichiarato();// colonna RC dichiarato;
                               dt[cont][COLONNA_RC_MINIMO]=r.getRicavoMinimo();    // colonna RC Minimo;
                               dt[cont][COLONNA_RC_PUNTUALE]=r.getRicavoStimato();   // colonna RC  Puntuale;
                               dt[cont][COLONNA_NOTE]=strFlags;// colonna NOTE;
                               cont++;
                               // A record fills at most one row, so cont counts the matched
                               // records.
                               break;
                            }
                    }
                }
            }
          // In transfer mode with no rows, a one-element vector holding "Benvenuto" goes to
          // aggiungiController of owner.getOwner().owner, and the table gets zero rows.
          if(!abilitaAnno){
            if(cont==0){
                Vector vErr = new Vector();
                vErr.add("Benvenuto");
                owner.getOwner().owner.aggiungiController(vErr);
                datiTab=new String[cont][10];
            }
            else{
                // The first cont rows of dt are copied by reference into an array of exactly cont
                // rows, dropping the unused tail.
                datiTab=new Object[cont][10];
                for(int i=0;i<cont;i++)
                    datiTab[i]=dt[i];
            }
          }else{
                datiTab=new Object[cont][10];
                for(int i=0;i<cont;i++)
                    datiTab[i]=dt[i];
          }
    }
    public void sortAllRowsBy(DefaultTableModel model, int colIndex,
                              boolean ascending) {
        // Sorts the model's row vectors in place, then fires a structure change so the table
        // rebuilds its columns and repaints.
        Collections.sort(model.getDataVector(),
                         new ColumnSorter(colIndex, ascending));
        model.fireTableStructureChanged();
    }


    /**
     * Compares two row Vectors by one column. Empty strings count as null, and nulls sort after
     * all values in both directions. Other values use compareTo when Comparable, otherwise their
     * toString text. Example: ascending on "b", "", "a" gives "a", "b", "".
     */
    public class ColumnSorter implements Comparator {
        int colIndex;
        boolean ascending;
        
        ColumnSorter(int colIndex, boolean ascending) {
            this.colIndex = colIndex;
            this.ascending = ascending;
        }

        public int compare(Object a, Object b) {
            Vector v1 = (Vector) a;
            Vector v2 = (Vector) b;
            Object o1 = v1.get(this.colIndex);
            Object o2 = v2.get(this.colIndex);

            if (o1 instanceof String && ((String) o1).length() == 0) {
                o1 = null;
            }
            if (o2 instanceof String && ((String) o2).length() == 0) {
                o2 = null;
            }

            if (o1 == null && o2 == null){
                return 0;
            }
            else if (o1==null){
                return 1;
            }
            else if (o2==null){
                return -1;
            }
            else if (o1 instanceof Comparable) {
                if (ascending)
                    return ((Comparable) o1).compareTo(o2);
                else
                    return ((Comparable) o2).compareTo(o1);
            }
            else {
                if (ascending)
                    return o1.toString().compareTo(o2.toString());
                else
                    return o2.toString().compareTo(o1.toString());
            }
        }
    }

    public void setUpCheckColumn(JTable table, TableColumn checkColumn) {
        // Each cell of the column is drawn as a checkbox by the renderer.
        checkColumn.setCellRenderer(new MyTableCellRenderer());

        //Creo un checkbox e lo faccio vedere come se fosse una cella di tabella.
        final JCheckBox check = new JCheckBox();
        // The editor checkbox also reports to actionPerformed, so every click re-synchronises
        // indiciSelezionati and the action button.
        check.addActionListener(this);

        checkColumn.setCellEditor(new DefaultCellEditor(check));
    }

    /**
     * One JCheckBox is reused for every cell and reset on each call; any value that is not a
     * Boolean, such as the empty string of type 0, is drawn unchecked.
     */
    class MyTableCellRenderer implements TableCellRenderer {
        JCheckBox jcb = new JCheckBox();

        public Component getTableCellRendererComponent(JTable table,
                                                       Object value, boolean isSelected,
                                                       boolean hasFocus, int row, int column) {
            jcb.setSelected(false);
            if (value instanceof Boolean) {
                Boolean bool = (Boolean) value;
                jcb.setSelected(bool.booleanValue());
            }
            return jcb;
        }
    }

    /**
     * @param dati The dati to set.
     */
    public void setDati(String[][] dati) {
        // Replacing the rows rebuilds the whole panel, discarding the previous table, sorter and
        // selection; validate then lays out the new components.
        this.dati = dati;
        this.initialize();
        this.validate();
    }
    /**
     * @return Returns the dati.
     */
    public String[][] getDati() {
        return dati;
    }

    /**
     * Records selection only for type 0: each selected row replaces the vector with a new one
     * holding its view index. Under single selection min equals max; an empty selection leaves the
     * previous vector.
     */
    public void valueChanged(ListSelectionEvent e) {
        ListSelectionModel lsm = (ListSelectionModel) e.getSource();
        if (!lsm.isSelectionEmpty()) {
            int min = lsm.getMinSelectionIndex();
            int max = lsm.getMaxSelectionIndex();
            for (int r = min; r <= max; r++) {
                // se è selezionato il rigo r come apri posizione
                if (lsm.isSelectedIndex(r)) {
                   if(tipoPannello==0){
                    indiciSelezionati=new Vector();
                    indiciSelezionati.addElement(new Integer(r));
                   }
                }
            }
        }
    }

    /**
     * Handles the select-all box and the check-cell editor. Select-all first writes true or false
     * into every check cell of datiTab and repaints. Then every row is rescanned: rows holding
     * Boolean true are added if absent and all others are removed, with the int autoboxed to
     * Integer so contains and removeElement match the stored values.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JCheckBox) {
            if (e.getSource().equals(jcSelectAll)) {
                if (jcSelectAll.isSelected()) {
                    for (int r = 0; r < datiTab.length; r++) {
                        datiTab[r][COLONNA_CHECK] = true;
                    }
                    repaint();
                } else {
                    for (int r = 0; r < datiTab.length; r++) {
                        datiTab[r][COLONNA_CHECK] = false;
                    }
                    repaint();
                }
            }
            for (int r = 0; r < datiTab.length; r++) {
                Object x = datiTab[r][COLONNA_CHECK];
                boolean valore = false;
                if (x instanceof Boolean) {
                    valore = ((Boolean) x).booleanValue();
                }

                if (valore) {
                    // la riga r è stata selezionata nella lista a destra
                    if (!indiciSelezionati.contains(r)) {
                        indiciSelezionati.addElement(new Integer(r));
                    }
                } else {
                    // la riga r è stata eliminata dalla selezione nella lista a destra
                    if (indiciSelezionati.contains(r)) {
                        indiciSelezionati.removeElement(r);
                    }
                }
            }
            // The action button is enabled only while at least one row is checked; owner.repaint
            // runs in both branches.
            if(indiciSelezionati.isEmpty())
                owner.getActionButton().setEnabled(false);
            else
                owner.getActionButton().setEnabled(true);
                owner.repaint();
        }
    }

    public Vector getIndiciSelezionati() {
         if (indiciSelezionati==null) return null;
         // For type 0 the stored view indexes are translated through sorter.getRealIndex, so the
         // caller gets the model row even after header sorting. Types 1 and 2 already hold datiTab
         // indexes, and the same vector is returned.
         if(tipoPannello==0){
            Vector v  = new Vector(indiciSelezionati.size());
            for (Iterator iter = indiciSelezionati.iterator(); iter.hasNext();) {
               Integer element = (Integer) iter.next();
               v.add(new Integer(sorter.getRealIndex(element.intValue())));
            }
            return v;
         }else{
             return indiciSelezionati;
         }
    }
    public JTable getTabellaRisultati() {
        return table;
    }
    public TableSorter getTabellaRisultatiSorter() {
        return sorter;
    }

     /**
      * Returns false unless obj is an RptPagina. It builds a grid one row longer than the table:
      * row 0 holds the headers, and later rows hold cell values in the current view order. Cells
      * that are not Strings, such as check Booleans, become empty text. The font is four points
      * smaller than the panel's.
      */
     public boolean stampa(Object obj){

         if(!(obj instanceof RptPagina)) return false;
         RptPagina rpt = (RptPagina)obj;
        
        Font f=new Font(this.getFont().getName(),this.getFont().getStyle(),this.getFont().getSize()-4);

        RptTesto rTxt[][]=new RptTesto[this.getTabellaRisultati().getRowCount()+1][this.getTabellaRisultati().getColumnCount()];
        for(int r=0;r<rTxt.length;r++){
            RptTesto rTemp[]= new RptTesto[this.getTabellaRisultati().getColumnCount()];
            for(int c=0;c<this.getTabellaRisultati().getColumnCount();c++){
                if(r==0){
                    rTemp[c]=new RptTesto(this.getTabellaRisultati().getColumnName(c),f);
                }
                else{
                    if(this.getTabellaRisultati().getValueAt(r-1,c) instanceof String)
                        rTemp[c]=new RptTesto((String)this.getTabellaRisultati().getValueAt(r-1,c),f);
                    else
                        rTemp[c]=new RptTesto("",f);
                }
                // Every cell text gets a leading "[", the first column one more leading character,
                // and the last column a closing "]".
                rTemp[c].setTesto("["+rTemp[c].getTesto());
                if(c==0)
                    rTemp[c].setTesto("\u00af"+rTemp[c].getTesto());

                if(c==this.getTabellaRisultati().getColumnCount()-1)
                    rTemp[c].setTesto(rTemp[c].getTesto()+"]");

            }
            rTxt[r]=rTemp;
        }

        rpt.aggiungiTesti(rTxt);
        
        return true;
    }
    public AlvirexLabel getJLabelTitolo(){
        return jLabelTitolo;
    }
}
