package viewWin;

import common.IConst;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;


/**
    Applicazione ai professionisti per il controllo della normalità economica.
     *
     */
public class FrmEsito2008 extends  JPanel {


	  private JLabel jLabelTitoloSpazio = null;
	  private JLabel jLabelTitoloSottolineatura = null;

	    private JLabel jLabelSpazioLibero = null;

	    private JLabel jLabelTitoloAN = null;
    private JLabel jLabelProspetto = null;

    private JLabel jLabelDatiDichiarati = null;
    private JLabel jLabelSegnalazioni = null;



    private JLabel jLabelSott1 = null;
    private JLabel jLabelAdeguamento = null;

    private JLabel jLabelAdeguamentoVal = null;
    private JLabel jLabelSott2 = null;
    private JLabel jLabelAltriElementi = null;
    private JLabel jLabelValBeniStrum1 = null;
    private JLabel jLabelValBeniStrum2 = null;
    private JLabel jLabelValBeniStrumVal = null;
    private JLabel jLabelValBeniStrumError = null;
  
    
    private JPanel jPanelAnalisiNormalitaProf = null;
    
    private JLabel jLabelCompensiVal = null;

    private JLabel jLabelCompensiDichiarati = null;
    private JLabel jLabelTotCompensi = null;
    private JLabel jLabelTotCompensiVal = null;
    private JLabel jLabelCompensiTerziVal = null;
    private JLabel jLabelCompensiTerzi = null;
    private JLabel jLabelConsumiVal = null;

    private JLabel jLabelConsumi = null;
    private JLabel jLabelAltreSpese = null;
    private JLabel jLabelAltreSpeseVal = null;

    private JLabel jLabelSpesePrest = null;
    private JLabel jLabelSpesePrestVal = null;
    
    private JLabel jLabelSpesePrestCoCoCo = null;
    private JLabel jLabelSpesePrestCoCoCoVal = null;

    private JLabel jLabelAmmort = null;
    private JLabel jLabelAmmortVal = null;
    private JLabel jLabelCostiTot = null;
    private JLabel jLabelCostiTotVal = null;
    private JLabel jLabelCompensiError = null;
    
    
    
    private JLabel jLabelGestStraord = null;
    private JLabel jLabelGestStraordVal = null;
  
    private JLabel jLabelReddPerd = null;
    private JLabel jLabelReddPerdVal = null;
    private JLabel jLabelNumeroOre = null;
    private JLabel jLabelNumeroOreVal = null;
    private JLabel jLabelNumeroOreError = null;
    
    
    private JLabel jLabelNumeroGiorni = null;
    private JLabel jLabelNumeroGiorniVal = null;
    private JLabel jLabelNumeroGiorniError = null;
 
    private JLabel jLabelAtriProventi = null;
    private JLabel jLabelAltriProventiVal = null;
    
    private JLabel jLabelAltreCompNeg = null;
    private JLabel jLabelAltreCompNegVal = null;
    
    private Hashtable errorButtonHash = null;
    private JButton jButtonDettagli = null;

    
    
    
	    /**
	     * Metodo che disegna e attiva il panel che riporta i valori dell'analisi di normalità
	     * @return il panel dell'analisi di normalità
	     */
	    private JPanel getJPanelAnalisiNormalitaProf() {
	        // Built only once: later calls return the same panel, so the buttons and the
	        // errorButtonHash entries are never created twice.
	        if (jPanelAnalisiNormalitaProf == null) {
	        	
	        	// Created only inside this guard, so it is null until this method first runs. Each
	        	// key here is the same string as the button's action command and, where one is
	        	// set, the matching warning label's name. Holding any one of them is enough to
	        	// find the others.
	        	errorButtonHash = new Hashtable();
	        	
	            jPanelAnalisiNormalitaProf = new JPanel();
	            // Grid plan: column 1 holds captions, column 2 amounts, column 3 warnings and
	            // column 4 the Dettagli buttons. Rows 0 to 3 form the title band, 4 and 5 the
	            // headers, 6 the grey rules, 7 to 20 the accounting figures, 21 to 25 the other
	            // elements, and 28 the detail panel.
	            jPanelAnalisiNormalitaProf.setLayout(new GridBagLayout());
	            // Labels that are not opaque show this white through their cells.
	            jPanelAnalisiNormalitaProf.setBackground(Color.white);
	            
	            
	            GridBagConstraints gridBagConstraints120;
	            gridBagConstraints120 = new GridBagConstraints();
	            gridBagConstraints120.gridx = 3;
	            gridBagConstraints120.fill = GridBagConstraints.BOTH;
	            gridBagConstraints120.insets = new Insets(5, 10, 0, 0);
	            gridBagConstraints120.gridy = 25;
	            // Warning for row 25. It has no text, so only the icon shows on the warning
	            // background.
	            jLabelNumeroGiorniError = new JLabel();
	            jLabelNumeroGiorniError.setText("");
	            jLabelNumeroGiorniError.setBackground(new Color(254, 254, 171));
	            // A JLabel paints its background only when opaque. Without this the warning colour
	            // does not appear.
	            jLabelNumeroGiorniError.setOpaque(true);
	            // ImageIcon(String) loads from a file name. A missing file does not throw, and the
	            // label then shows no icon.
	            jLabelNumeroGiorniError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
	            // Starts hidden. GridBagLayout ignores invisible components, so a hidden warning
	            // takes no room in column 3.
	            jLabelNumeroGiorniError.setVisible(false);
	            // Same string as the button's action command and its key in errorButtonHash.
	            jLabelNumeroGiorniError.setName("NumeroGiorni");
	            
	            // AGGIUNGO IL BOTTONE PER IL DETTAGLIO
		        GridBagConstraints gridBagConstraintsDettaglio122 = new GridBagConstraints();
		        gridBagConstraintsDettaglio122.gridx = 4;
		        gridBagConstraintsDettaglio122.gridy = 25;
		        gridBagConstraintsDettaglio122.fill = GridBagConstraints.BOTH;
		        // Smaller vertical insets than the warning label beside it, plus ipadx 5 to widen
		        // the button.
		        gridBagConstraintsDettaglio122.insets = new Insets(2, 0, 2, 10);
		        gridBagConstraintsDettaglio122.ipadx = 5;
		        // A new button for each check. The field is overwritten each time, so the
		        // reference kept in errorButtonHash is the one that lasts.
		        jButtonDettagli = new JButton();
		        jButtonDettagli.setText("Dettagli");
		        jButtonDettagli.setBackground(new Color(254, 254, 171));
		        jButtonDettagli.setVisible(false);
		        jButtonDettagli.setActionCommand("NumeroGiorni");
		        // The 2-pixel border uses the button's own background colour, so the button's edge
		        // blends into the warning band.
		        jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
		    	// Key equals the action command set above. Hashtable rejects null keys and values,
		    	// and a repeated key would replace the earlier button.
		    	errorButtonHash.put("NumeroGiorni",jButtonDettagli);
		        // The buttons are added as soon as they are built, the labels only at the end.
		        // Each component carries its own gridx and gridy, so this order does not change
		        // where anything lands.
		        jPanelAnalisiNormalitaProf.add(jButtonDettagli, gridBagConstraintsDettaglio122);
		        
	            
	            GridBagConstraints gridBagConstraints119;
	            gridBagConstraints119 = new GridBagConstraints();
	            gridBagConstraints119.gridx = 2;
	            gridBagConstraints119.gridy = 25;
	            gridBagConstraints119.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints119.insets = new Insets(0, 0, 0, 10);
	            jLabelNumeroGiorniVal = new JLabel();
	            // Placeholder text. The cell shows the literal word "JLabel" unless other code
	            // replaces it.
	            jLabelNumeroGiorniVal.setText("JLabel");
	            jLabelNumeroGiorniVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            // Fill HORIZONTAL stretches the label across column 2, and RIGHT alignment keeps
	            // every amount flush with the column's right edge. The text position only matters
	            // relative to an icon, and these labels have none.
	            jLabelNumeroGiorniVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            // Caption, amount, warning and button of rows 24 and 25 all start hidden, so each
	            // of these rows collapses to no height until its parts are made visible.
	            jLabelNumeroGiorniVal.setVisible(false);
	            
	            GridBagConstraints gridBagConstraints118;
	            gridBagConstraints118 = new GridBagConstraints();
	            gridBagConstraints118.gridx = 1;
	            gridBagConstraints118.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints118.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints118.gridy = 25;
	            jLabelNumeroGiorni = new JLabel();
	            jLabelNumeroGiorni.setText("Numero delle giornate lavorate dal professionista");
	            jLabelNumeroGiorni.setVisible(false);
	            
	            
	            GridBagConstraints gridBagConstraints117;
	            gridBagConstraints117 = new GridBagConstraints();
	            gridBagConstraints117.gridx = 3;
	            gridBagConstraints117.fill = GridBagConstraints.BOTH;
	            gridBagConstraints117.insets = new Insets(5, 10, 0, 0);
	            gridBagConstraints117.gridy = 24;
	            jLabelNumeroOreError = new JLabel();
	            jLabelNumeroOreError.setText("I compensi hanno qualcosa che non va... ( vedi dettaglio )");
	            jLabelNumeroOreError.setBackground(new Color(254, 254, 171));
	            jLabelNumeroOreError.setOpaque(true);
	            jLabelNumeroOreError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
	            jLabelNumeroOreError.setVisible(false);
	            jLabelNumeroOreError.setName("NumeroOre");
	            
	        	GridBagConstraints gridBagConstraintsDettaglio116 = new GridBagConstraints();
		        gridBagConstraintsDettaglio116.gridx = 4;
		        gridBagConstraintsDettaglio116.gridy = 24;
		        gridBagConstraintsDettaglio116.fill = GridBagConstraints.BOTH;
		        gridBagConstraintsDettaglio116.insets = new Insets(2, 0, 2, 10);
		        gridBagConstraintsDettaglio116.ipadx = 5;
		        // Button for row 24. It follows the same pattern as the one for row 25, with its
		        // own key.
		        jButtonDettagli = new JButton();
		        jButtonDettagli.setText("Dettagli");
		        jButtonDettagli.setBackground(new Color(254, 254, 171));
		        jButtonDettagli.setVisible(false);
		        jButtonDettagli.setActionCommand("NumeroOre");
		        jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
		    	errorButtonHash.put("NumeroOre",jButtonDettagli);
		        jPanelAnalisiNormalitaProf.add(jButtonDettagli, gridBagConstraintsDettaglio116);
	            
	            GridBagConstraints gridBagConstraints114;
	            gridBagConstraints114 = new GridBagConstraints();
	            gridBagConstraints114.gridx = 2;
	            gridBagConstraints114.gridy = 24;
	            gridBagConstraints114.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints114.insets = new Insets(0, 0, 0, 10);
	            jLabelNumeroOreVal = new JLabel();
	            jLabelNumeroOreVal.setText("JLabel");
	            jLabelNumeroOreVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelNumeroOreVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            jLabelNumeroOreVal.setVisible(false);
	            
	            GridBagConstraints gridBagConstraints113;
	            gridBagConstraints113 = new GridBagConstraints();
	            gridBagConstraints113.gridx = 1;
	            gridBagConstraints113.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints113.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints113.gridy = 24;
	            jLabelNumeroOre = new JLabel();
	            jLabelNumeroOre.setText("Numero delle ore lavorate dal professionista");
	            jLabelNumeroOre.setVisible(false);
	            
	            GridBagConstraints gridBagConstraints108;
	            gridBagConstraints108 = new GridBagConstraints();
	            gridBagConstraints108.gridx = 2;
	            gridBagConstraints108.gridy = 20;
	            gridBagConstraints108.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints108.insets = new Insets(0, 0, 0, 10);
	            jLabelReddPerdVal = new JLabel();
	            jLabelReddPerdVal.setText("JLabel");
	            jLabelReddPerdVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelReddPerdVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            
	            GridBagConstraints gridBagConstraints107;
	            gridBagConstraints107 = new GridBagConstraints();
	            gridBagConstraints107.gridx = 1;
	            gridBagConstraints107.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints107.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints107.gridy = 20;
	            jLabelReddPerd = new JLabel();
	            // The Unicode escape keeps the accented letter out of the source file's character
	            // encoding.
	            jLabelReddPerd.setText("Reddito (o perdita) delle attivit\u00E0 professionali e artistiche");
	            GridBagConstraints gridBagConstraints102;
	            gridBagConstraints102 = new GridBagConstraints();
	            gridBagConstraints102.gridx = 2;
	            gridBagConstraints102.gridy = 19;
	            gridBagConstraints102.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints102.insets = new Insets(0, 0, 0, 10);
	            jLabelGestStraordVal = new JLabel();
	            jLabelGestStraordVal.setText("JLabel");
	            jLabelGestStraordVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelGestStraordVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints101;
	            gridBagConstraints101 = new GridBagConstraints();
	            gridBagConstraints101.gridx = 1;
	            gridBagConstraints101.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints101.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints101.gridy = 19;
	            jLabelGestStraord = new JLabel();
	            jLabelGestStraord.setText("Gestione straordinaria (Plusvalenze - Minusvalenze patrimoniali)");
	            GridBagConstraints gridBagConstraints94;
	            gridBagConstraints94 = new GridBagConstraints();
	            gridBagConstraints94.gridx = 2;
	            gridBagConstraints94.gridy = 17;
	            // Bottom inset of 5 leaves a small gap between the last cost line and the COSTI
	            // TOTALI row.
	            gridBagConstraints94.insets = new Insets(0, 0, 5, 10);
	            gridBagConstraints94.fill = GridBagConstraints.HORIZONTAL;
	            jLabelAltreCompNegVal = new JLabel();
	            jLabelAltreCompNegVal.setText("JLabel");
	            jLabelAltreCompNegVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelAltreCompNegVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints93;
	            gridBagConstraints93 = new GridBagConstraints();
	            gridBagConstraints93.gridx = 1;
	            gridBagConstraints93.gridy = 17;
	            gridBagConstraints93.insets = new Insets(0, 10, 5, 0);
	            gridBagConstraints93.fill = GridBagConstraints.HORIZONTAL;
	            jLabelAltreCompNeg = new JLabel();
	            jLabelAltreCompNeg.setText("Altre componenti negative");
	            GridBagConstraints gridBagConstraints78;
	            gridBagConstraints78 = new GridBagConstraints();
	            gridBagConstraints78.gridx = 2;
	            gridBagConstraints78.gridy = 9;
	            gridBagConstraints78.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints78.insets = new Insets(0, 0, 0, 10);
	            jLabelAltriProventiVal = new JLabel();
	            jLabelAltriProventiVal.setText("JLabel");
	            jLabelAltriProventiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints77;
	            gridBagConstraints77 = new GridBagConstraints();
	            gridBagConstraints77.gridx = 1;
	            gridBagConstraints77.gridy = 9;
	            gridBagConstraints77.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints77.fill = GridBagConstraints.HORIZONTAL;
	            jLabelAtriProventi = new JLabel();
	            jLabelAtriProventi.setText("Altri proventi lordi");
	            GridBagConstraints gridBagConstraints59;
	            gridBagConstraints59 = new GridBagConstraints();
	            gridBagConstraints59.gridx = 3;
	            gridBagConstraints59.gridy = 22;
	            gridBagConstraints59.fill = GridBagConstraints.BOTH;
	            gridBagConstraints59.insets = new Insets(0, 10, 0, 0);
	            // Spans rows 22 and 23 so the warning stands beside both lines of the two-line
	            // beni strumentali caption.
	            gridBagConstraints59.gridheight = 2;
	            jLabelValBeniStrumError = new JLabel();
	            jLabelValBeniStrumError.setText("JLabel");
	            jLabelValBeniStrumError.setBackground(new Color(254, 254, 171));
	            jLabelValBeniStrumError.setOpaque(true);
	            jLabelValBeniStrumError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
	            jLabelValBeniStrumError.setVisible(false);
	            
	        	GridBagConstraints gridBagConstraintsDettaglio = new GridBagConstraints();
		        gridBagConstraintsDettaglio.gridx = 4;
		        gridBagConstraintsDettaglio.gridy = 22;
		        // Same two-row span as the warning label, so the button lines up with it.
		        gridBagConstraintsDettaglio.gridheight = 2;
		        gridBagConstraintsDettaglio.fill = GridBagConstraints.BOTH;
		        gridBagConstraintsDettaglio.insets = new Insets(2, 0, 2, 10);
		        gridBagConstraintsDettaglio.ipadx = 5;
		        jButtonDettagli = new JButton();
		        jButtonDettagli.setText("Dettagli");
		        jButtonDettagli.setBackground(new Color(254, 254, 171));
		        jButtonDettagli.setVisible(false);
		        // Key for the beni strumentali check. This warning label has no name set, so the
		        // key is reached only through the button.
		        jButtonDettagli.setActionCommand("ValBeniStrum");
		        jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
		    	errorButtonHash.put("ValBeniStrum",jButtonDettagli);
		        jPanelAnalisiNormalitaProf.add(jButtonDettagli, gridBagConstraintsDettaglio);
	            
	            //Finito il dettaglio
	            
	            
	            GridBagConstraints gridBagConstraints110;
	            gridBagConstraints110 = new GridBagConstraints();
	            gridBagConstraints110.gridx = 3;
	            gridBagConstraints110.fill = GridBagConstraints.BOTH;
	            gridBagConstraints110.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints110.gridy = 7;
	            jLabelCompensiError = new JLabel();
	            jLabelCompensiError.setText("I compensi hanno qualcosa che non va... ( vedi dettaglio )");
	            jLabelCompensiError.setBackground(new Color(254, 254, 171));
	            jLabelCompensiError.setOpaque(true);
	            jLabelCompensiError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
	            jLabelCompensiError.setVisible(false);
	            jLabelCompensiError.setName("Compensi");
	        	
	            // AGGIUNGO IL BOTTONE PER IL DETTAGLIO
		        GridBagConstraints gridBagConstraintsDettaglio2 = new GridBagConstraints();
		        gridBagConstraintsDettaglio2.gridx = 4;
		        gridBagConstraintsDettaglio2.gridy = 7;
		        gridBagConstraintsDettaglio2.fill = GridBagConstraints.BOTH;
		        gridBagConstraintsDettaglio2.insets = new Insets(2, 0, 2, 10);
		        gridBagConstraintsDettaglio2.ipadx = 5;
		        jButtonDettagli = new JButton();
		        jButtonDettagli.setText("Dettagli");
		        jButtonDettagli.setBackground(new Color(254, 254, 171));
		        jButtonDettagli.setVisible(false);
		        jButtonDettagli.setActionCommand("Compensi");
		        jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
		    	errorButtonHash.put("Compensi",jButtonDettagli);
		        jPanelAnalisiNormalitaProf.add(jButtonDettagli, gridBagConstraintsDettaglio2);
		        

	            
	            GridBagConstraints gridBagConstraints58;
	            gridBagConstraints58 = new GridBagConstraints();
	            gridBagConstraints58.gridx = 2;
	            // The amount sits on row 23, level with the second caption line rather than the
	            // heading on row 22.
	            gridBagConstraints58.gridy = 23;
	            gridBagConstraints58.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints58.insets = new Insets(0, 0, 0, 10);
	            jLabelValBeniStrumVal = new JLabel();
	            jLabelValBeniStrumVal.setText("JLabel");
	            jLabelValBeniStrumVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelValBeniStrumVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints57;
	            gridBagConstraints57 = new GridBagConstraints();
	            gridBagConstraints57.gridx = 1;
	            gridBagConstraints57.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints57.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints57.gridy = 23;
	            jLabelValBeniStrum2 = new JLabel();
	            jLabelValBeniStrum2.setText(" (al netto del valore relativo a beni acquisiti in dipendenza di contratti di localizzazione non finanziaria)");
	            GridBagConstraints gridBagConstraints56;
	            gridBagConstraints56 = new GridBagConstraints();
	            gridBagConstraints56.gridx = 1;
	            gridBagConstraints56.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints56.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints56.gridy = 22;
	            jLabelValBeniStrum1 = new JLabel();
	            jLabelValBeniStrum1.setText("VALORI DEI BENI STRUMENTALI");
	            GridBagConstraints gridBagConstraints55;
	            gridBagConstraints55 = new GridBagConstraints();
	            gridBagConstraints55.gridx = 1;
	            gridBagConstraints55.gridy = 21;
	            // Spans columns 1 to 3, one column fewer than the header on row 4, which spans 1
	            // to 4.
	            gridBagConstraints55.gridwidth = 3;
	            gridBagConstraints55.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints55.ipady = 8;
	            // The 30-pixel top inset separates this section from the accounting rows above,
	            // and ipady 8 adds height around the text.
	            gridBagConstraints55.insets = new Insets(30, 10, 10, 10);
	            jLabelAltriElementi = new JLabel();
	            jLabelAltriElementi.setText("  ALTRI ELEMENTI UTILI PER LA CONGRUITA'");
	            jLabelAltriElementi.setFont(new Font("Dialog", Font.BOLD, 16));
	            jLabelAltriElementi.setBackground(Color.white);
	            jLabelAltriElementi.setForeground(new Color(0, 153, 51));
	            // Opaque so the white fill shows inside the grey border.
	            jLabelAltriElementi.setOpaque(true);
	            jLabelAltriElementi.setHorizontalAlignment(SwingConstants.LEFT);
	            jLabelAltriElementi.setHorizontalTextPosition(SwingConstants.LEFT);
	            jLabelAltriElementi.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167),2));
	            GridBagConstraints gridBagConstraints54;
	            gridBagConstraints54 = new GridBagConstraints();
	            gridBagConstraints54.gridx = 2;
	            gridBagConstraints54.gridy = 18;
	            // Fill BOTH lets the green background cover the whole cell height, which ipady on
	            // the caption makes taller than usual.
	            gridBagConstraints54.fill = GridBagConstraints.BOTH;
	            gridBagConstraints54.insets = new Insets(0, 0, 0, 10);
	            jLabelCostiTotVal = new JLabel();
	            jLabelCostiTotVal.setText("JLabel");
	            jLabelCostiTotVal.setBackground(new Color(160, 255, 160));
	            jLabelCostiTotVal.setFont(new Font("Dialog", Font.BOLD, 14));
	            jLabelCostiTotVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            jLabelCostiTotVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelCostiTotVal.setOpaque(true);
	            GridBagConstraints gridBagConstraints53;
	            gridBagConstraints53 = new GridBagConstraints();
	            gridBagConstraints53.gridx = 1;
	            gridBagConstraints53.gridy = 18;
	            gridBagConstraints53.fill = GridBagConstraints.HORIZONTAL;
	            // ipady 11 makes this row 11 pixels taller than the caption text. For example, a
	            // 17-pixel caption gives a 28-pixel row, and the value cell beside it fills to the
	            // same height.
	            gridBagConstraints53.ipady = 11;
	            gridBagConstraints53.insets = new Insets(0, 10, 0, 0);
	            jLabelCostiTot = new JLabel();
	            jLabelCostiTot.setText("COSTI TOTALI");
	            jLabelCostiTot.setBackground(new Color(160, 255, 160));
	            jLabelCostiTot.setFont(new Font("Dialog", Font.BOLD, 14));
	            jLabelCostiTot.setOpaque(true);
	            GridBagConstraints gridBagConstraints52;
	            gridBagConstraints52 = new GridBagConstraints();
	            gridBagConstraints52.gridx = 2;
	            gridBagConstraints52.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints52.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints52.gridy = 16;
	            jLabelAmmortVal = new JLabel();
	            jLabelAmmortVal.setText("JLabel");
	            jLabelAmmortVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelAmmortVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints51;
	            gridBagConstraints51 = new GridBagConstraints();
	            gridBagConstraints51.gridx = 1;
	            gridBagConstraints51.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints51.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints51.gridy = 16;
	            jLabelAmmort = new JLabel();
	            jLabelAmmort.setText("Ammortamenti");
	            GridBagConstraints gridBagConstraints50;
	            gridBagConstraints50 = new GridBagConstraints();
	            gridBagConstraints50.gridx = 2;
	            gridBagConstraints50.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints50.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints50.gridy = 12;
	            jLabelSpesePrestCoCoCoVal = new JLabel();
	            jLabelSpesePrestCoCoCoVal.setText("JLabel");
	            jLabelSpesePrestCoCoCoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelSpesePrestCoCoCoVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints49;
	            gridBagConstraints49 = new GridBagConstraints();
	            gridBagConstraints49.gridx = 1;
	            gridBagConstraints49.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints49.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints49.gridy = 12;
	            jLabelSpesePrestCoCoCo = new JLabel();
	            jLabelSpesePrestCoCoCo.setText("Spese per prestazioni di collaborazione coordinata e continuativa");
	            GridBagConstraints gridBagConstraints47;
	            gridBagConstraints47 = new GridBagConstraints();
	            gridBagConstraints47.gridx = 2;
	            gridBagConstraints47.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints47.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints47.gridy = 11;
	            jLabelSpesePrestVal = new JLabel();
	            jLabelSpesePrestVal.setText("JLabel");
	            jLabelSpesePrestVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelSpesePrestVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints46;
	            gridBagConstraints46 = new GridBagConstraints();
	            gridBagConstraints46.gridx = 1;
	            gridBagConstraints46.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints46.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints46.gridy = 11;
	            jLabelSpesePrest = new JLabel();
	            jLabelSpesePrest.setText("Spese per prestazioni di lavoro dipendente");
	            GridBagConstraints gridBagConstraints45;
	            gridBagConstraints45 = new GridBagConstraints();
	            gridBagConstraints45.gridx = 2;
	            gridBagConstraints45.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints45.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints45.gridy = 15;
	            jLabelAltreSpeseVal = new JLabel();
	            jLabelAltreSpeseVal.setText("JLabel");
	            jLabelAltreSpeseVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelAltreSpeseVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints44;
	            gridBagConstraints44 = new GridBagConstraints();
	            gridBagConstraints44.gridx = 1;
	            gridBagConstraints44.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints44.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints44.gridy = 15;
	            jLabelAltreSpese = new JLabel();
	            jLabelAltreSpese.setText("Altre Spese");
	            GridBagConstraints gridBagConstraints43;
	            gridBagConstraints43 = new GridBagConstraints();
	            gridBagConstraints43.gridx = 2;
	            gridBagConstraints43.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints43.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints43.gridy = 14;
	            jLabelConsumiVal = new JLabel();
	            jLabelConsumiVal.setText("JLabel");
	            jLabelConsumiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelConsumiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints42;
	            gridBagConstraints42 = new GridBagConstraints();
	            gridBagConstraints42.gridx = 1;
	            gridBagConstraints42.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints42.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints42.gridy = 14;
	            jLabelConsumi = new JLabel();
	            jLabelConsumi.setText("Consumi");
	            GridBagConstraints gridBagConstraints41;
	            gridBagConstraints41 = new GridBagConstraints();
	            gridBagConstraints41.gridx = 2;
	            gridBagConstraints41.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints41.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints41.gridy = 13;
	            jLabelCompensiTerziVal = new JLabel();
	            jLabelCompensiTerziVal.setText("JLabel");
	            jLabelCompensiTerziVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            GridBagConstraints gridBagConstraints40;
	            gridBagConstraints40 = new GridBagConstraints();
	            gridBagConstraints40.gridx = 1;
	            gridBagConstraints40.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints40.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints40.gridy = 13;
	            jLabelCompensiTerzi = new JLabel();
	            jLabelCompensiTerzi.setText("Compensi corrisposti a terzi per prestazioni direttamente afferenti l'attivit\u00E0 professionale e artistica");
	            GridBagConstraints gridBagConstraints39;
	            gridBagConstraints39 = new GridBagConstraints();
	            gridBagConstraints39.gridx = 2;
	            gridBagConstraints39.fill = GridBagConstraints.BOTH;
	            gridBagConstraints39.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints39.gridy = 10;
	            jLabelTotCompensiVal = new JLabel();
	            jLabelTotCompensiVal.setText("JLabel");
	            jLabelTotCompensiVal.setBackground(new Color(160, 255, 160));
	            jLabelTotCompensiVal.setFont(new Font("Dialog", Font.BOLD, 14));
	            jLabelTotCompensiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            jLabelTotCompensiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelTotCompensiVal.setOpaque(true);
	            GridBagConstraints gridBagConstraints38;
	            gridBagConstraints38 = new GridBagConstraints();
	            gridBagConstraints38.gridx = 1;
	            gridBagConstraints38.fill = GridBagConstraints.BOTH;
	            gridBagConstraints38.insets = new Insets(0, 10, 0, 0);
	            // Same padding and green band as the COSTI TOTALI row, so both totals look alike.
	            gridBagConstraints38.ipady = 11;
	            gridBagConstraints38.gridy = 10;
	            jLabelTotCompensi = new JLabel();
	            jLabelTotCompensi.setText("COMPENSI TOTALI");
	            jLabelTotCompensi.setBackground(new Color(160, 255, 160));
	            jLabelTotCompensi.setFont(new Font("Dialog", Font.BOLD, 14));
	            jLabelTotCompensi.setOpaque(true);
	            GridBagConstraints gridBagConstraints37;
	            gridBagConstraints37 = new GridBagConstraints();
	            gridBagConstraints37.gridx = 3;
	            gridBagConstraints37.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints37.ipady = 5;
	            gridBagConstraints37.insets = new Insets(0, 10, 0, 10);
	            gridBagConstraints37.gridy = 6;
	            // jLabelSott2 covers columns 3 and 4 and jLabelSott1 covers columns 1 and 2, which
	            // together draw a grey rule across row 6. The label has no text, so ipady 5 alone
	            // gives the rule its height.
	            gridBagConstraints37.gridwidth = 2;
	            jLabelSott2 = new JLabel();
	            jLabelSott2.setText("");
	            jLabelSott2.setBackground(new Color(215, 215, 215));
	            jLabelSott2.setOpaque(true);
	            GridBagConstraints gridBagConstraints35;
	            gridBagConstraints35 = new GridBagConstraints();
	            gridBagConstraints35.gridx = 2;
	            gridBagConstraints35.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints35.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints35.gridy = 8;
	            jLabelAdeguamentoVal = new JLabel();
	            jLabelAdeguamentoVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelAdeguamentoVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            jLabelAdeguamentoVal.setText("JLabel");
	            GridBagConstraints gridBagConstraints17;
	            gridBagConstraints17 = new GridBagConstraints();
	            gridBagConstraints17.gridx = 1;
	            gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints17.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints17.gridy = 8;
	            jLabelAdeguamento = new JLabel();
	            jLabelAdeguamento.setText("Adeguamento agli Studi di Settore");
	            GridBagConstraints gridBagConstraints34;
	            gridBagConstraints34 = new GridBagConstraints();
	            gridBagConstraints34.gridx = 0;
	            gridBagConstraints34.gridwidth = 4;
	            // The only component added with a nonzero weighty, so all extra vertical space
	            // goes to row 28. Rows 26 and 27 hold nothing and take no height.
	            gridBagConstraints34.weighty = 1.0;
	            // Starts at column 0 and spans four columns with weightx 1.0, so the detail panel
	            // also takes a share of any extra width.
	            gridBagConstraints34.fill = GridBagConstraints.BOTH;
	            gridBagConstraints34.weightx = 1.0;
	            gridBagConstraints34.insets = new Insets(10, 0, 0, 0);
	            gridBagConstraints34.gridy = 28;
	            GridBagConstraints gridBagConstraints25;
	            gridBagConstraints25 = new GridBagConstraints();
	            gridBagConstraints25.gridx = 1;
	            gridBagConstraints25.fill = GridBagConstraints.BOTH;
	            gridBagConstraints25.ipady = 5;
	            gridBagConstraints25.gridwidth = 2;
	            gridBagConstraints25.insets = new Insets(10, 10, 10, 10);
	            gridBagConstraints25.gridy = 6;
	            jLabelSott1 = new JLabel();
	            jLabelSott1.setText("");
	            jLabelSott1.setBackground(new Color(215, 215, 215));
	            jLabelSott1.setOpaque(true);
	            GridBagConstraints gridBagConstraints24;
	            gridBagConstraints24 = new GridBagConstraints();
	            gridBagConstraints24.gridx = 2;
	            gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints24.insets = new Insets(0, 0, 0, 10);
	            gridBagConstraints24.gridy = 7;
	            jLabelCompensiVal = new JLabel();
	            jLabelCompensiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelCompensiVal.setHorizontalAlignment(SwingConstants.RIGHT);
	            jLabelCompensiVal.setText("JLabel");
	            GridBagConstraints gridBagConstraints32;
	            gridBagConstraints32 = new GridBagConstraints();
	            gridBagConstraints32.gridx = 1;
	            gridBagConstraints32.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints32.insets = new Insets(0, 10, 0, 0);
	            gridBagConstraints32.gridy = 7;
	            jLabelCompensiDichiarati = new JLabel();
	            jLabelCompensiDichiarati.setText("Compensi dichiarati");
	            GridBagConstraints gridBagConstraints31;
	            gridBagConstraints31 = new GridBagConstraints();
	            gridBagConstraints31.gridx = 3;
	            // Columns 2 and 3 get their weights from these two single-cell headers. No
	            // single-cell component gives weight to column 1 or column 4.
	            gridBagConstraints31.weightx = 0.8D;
	            gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints31.insets = new Insets(10, 10, 0, 10);
	            gridBagConstraints31.gridy = 5;
	            jLabelSegnalazioni = new JLabel();
	            jLabelSegnalazioni.setText("SEGNALAZIONI SULLA NORMALITA' ECONOMICA");
	            jLabelSegnalazioni.setHorizontalTextPosition(SwingConstants.LEFT);
	            jLabelSegnalazioni.setHorizontalAlignment(SwingConstants.LEFT);
	            jLabelSegnalazioni.setForeground(new Color(0, 153, 51));
	            GridBagConstraints gridBagConstraints30;
	            gridBagConstraints30 = new GridBagConstraints();
	            gridBagConstraints30.gridx = 2;
	            gridBagConstraints30.insets = new Insets(10, 0, 0, 10);
	            gridBagConstraints30.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints30.weightx = 0.4D;
	            gridBagConstraints30.gridy = 5;
	            jLabelDatiDichiarati = new JLabel();
	            jLabelDatiDichiarati.setText("DATI DICHIARATI");
	            jLabelDatiDichiarati.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelDatiDichiarati.setHorizontalAlignment(SwingConstants.RIGHT);
	            jLabelDatiDichiarati.setForeground(new Color(0, 153, 51));
	            GridBagConstraints gridBagConstraints29;
	            gridBagConstraints29 = new GridBagConstraints();
	            gridBagConstraints29.gridx = 1;
	            gridBagConstraints29.gridwidth = 4;
	            gridBagConstraints29.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints29.ipady = 8;
	            gridBagConstraints29.insets = new Insets(0, 10, 10, 10);
	            gridBagConstraints29.gridy = 4;
	            jLabelProspetto = new JLabel();
	            jLabelProspetto.setText("   PROSPETTO RIEPILOGATIVO DEI DATI CONTABILI");
	            jLabelProspetto.setFont(new Font("Dialog", Font.BOLD, 16));
	            jLabelProspetto.setBackground(Color.white);
	            jLabelProspetto.setForeground(new Color(0, 153, 51));
	            jLabelProspetto.setOpaque(true);
	            jLabelProspetto.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167),2));
	            GridBagConstraints gridBagConstraints1;
	            gridBagConstraints1 = new GridBagConstraints();
	            gridBagConstraints1.gridx = 1;
	            gridBagConstraints1.weightx = 1.0D;
	            gridBagConstraints1.weighty = 0.0D;
	            gridBagConstraints1.gridwidth = 2;
	            gridBagConstraints1.fill = GridBagConstraints.BOTH;
	            // An empty label has almost no height of its own, so ipady 30 turns it into a gap
	            // of about 30 pixels above the PROSPETTO header.
	            gridBagConstraints1.ipady = 30;
	            gridBagConstraints1.gridy = 3;
	            jLabelSpazioLibero = new JLabel();
	            jLabelSpazioLibero.setText("");
	            GridBagConstraints gridBagConstraintsProva7;
	            gridBagConstraintsProva7 = new GridBagConstraints();
	            gridBagConstraintsProva7.gridx = 1;
	            gridBagConstraintsProva7.weightx = 1.0D;
	            gridBagConstraintsProva7.gridwidth = 4;
	            gridBagConstraintsProva7.weighty = 0.0D;
	            gridBagConstraintsProva7.fill = GridBagConstraints.BOTH;
	            // Empty, opaque and given a background colour, this label draws a 3-pixel rule in
	            // the title colour across columns 1 to 4.
	            gridBagConstraintsProva7.ipady = 3;
	            gridBagConstraintsProva7.gridy = 2;
	            jLabelTitoloSottolineatura = new JLabel();
	            jLabelTitoloSottolineatura.setText("");
	            jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
	            jLabelTitoloSottolineatura.setOpaque(true);
	            GridBagConstraints gridBagConstraintsProva6;
	            gridBagConstraintsProva6 = new GridBagConstraints();
	            gridBagConstraintsProva6.gridx = 1;
	            gridBagConstraintsProva6.fill = GridBagConstraints.BOTH;
	            gridBagConstraintsProva6.gridwidth = 3;
	            gridBagConstraintsProva6.weightx = 1.0D;
	            gridBagConstraintsProva6.weighty = 0.0D;
	            // Empty label that adds a 2-pixel gap between the title and its rule.
	            gridBagConstraintsProva6.ipady = 2;
	            gridBagConstraintsProva6.gridy = 1;
	            jLabelTitoloSpazio = new JLabel();
	            jLabelTitoloSpazio.setText("");
	            GridBagConstraints gridBagConstraints60;
	            gridBagConstraints60 = new GridBagConstraints();
	            gridBagConstraints60.gridx = 1;
	            gridBagConstraints60.weightx = 1.0D;
	            gridBagConstraints60.fill = GridBagConstraints.BOTH;
	            gridBagConstraints60.gridwidth = 4;
	            gridBagConstraints60.weighty = 0.0D;
	            gridBagConstraints60.gridy = 0;
	            jLabelTitoloAN = new JLabel();
	            jLabelTitoloAN.setText("ANALISI NORMALITA'");
	            jLabelTitoloAN.setBackground(new Color(0, 153, 51));
	            jLabelTitoloAN.setFont(new Font("Dialog", Font.BOLD, 18));
	            jLabelTitoloAN.setForeground(Color.white);
	            jLabelTitoloAN.setHorizontalTextPosition(SwingConstants.TRAILING);
	            jLabelTitoloAN.setHorizontalAlignment(SwingConstants.CENTER);
	            jLabelTitoloAN.setOpaque(true);
	            GridBagConstraints gridBagConstraints130;
	            gridBagConstraints130 = new GridBagConstraints();
	            gridBagConstraints130.gridx = 0;
	            gridBagConstraints130.weightx = 0.8D;
	            gridBagConstraints130.weighty = 1.0D;
	            gridBagConstraints130.fill = GridBagConstraints.BOTH;
	            gridBagConstraints130.gridwidth = 1;
	            gridBagConstraints130.insets = new Insets(0, 10, 0, 2);
	            gridBagConstraints130.gridy = 1;
	            jPanelAnalisiNormalitaProf.add(jLabelTitoloAN, gridBagConstraints60);
	            jPanelAnalisiNormalitaProf.add(jLabelTitoloSpazio, gridBagConstraintsProva6);
	            jPanelAnalisiNormalitaProf.add(jLabelTitoloSottolineatura, gridBagConstraintsProva7);
	            jPanelAnalisiNormalitaProf.add(jLabelSpazioLibero, gridBagConstraints1);
	            jPanelAnalisiNormalitaProf.add(jLabelProspetto, gridBagConstraints29);
	            jPanelAnalisiNormalitaProf.add(jLabelDatiDichiarati, gridBagConstraints30);
	            jPanelAnalisiNormalitaProf.add(jLabelSegnalazioni, gridBagConstraints31);
	            
	            jPanelAnalisiNormalitaProf.add(jLabelSott1, gridBagConstraints25);
	            // The panel returned by getJPanelDettaglio goes at row 28, below every numbered
	            // row, and receives the stretch set by gridBagConstraints34.
	            jPanelAnalisiNormalitaProf.add(getJPanelDettaglio(), gridBagConstraints34);
	            jPanelAnalisiNormalitaProf.add(jLabelAdeguamento, gridBagConstraints17);
	            jPanelAnalisiNormalitaProf.add(jLabelAdeguamentoVal, gridBagConstraints35);
	            jPanelAnalisiNormalitaProf.add(jLabelCompensiDichiarati, gridBagConstraints32);
	            jPanelAnalisiNormalitaProf.add(jLabelCompensiVal, gridBagConstraints24);

	            jPanelAnalisiNormalitaProf.add(jLabelSott2, gridBagConstraints37);
	            jPanelAnalisiNormalitaProf.add(jLabelTotCompensi, gridBagConstraints38);
	            jPanelAnalisiNormalitaProf.add(jLabelTotCompensiVal, gridBagConstraints39);
	            jPanelAnalisiNormalitaProf.add(jLabelCompensiTerzi, gridBagConstraints40);
	            jPanelAnalisiNormalitaProf.add(jLabelCompensiTerziVal, gridBagConstraints41);
	            jPanelAnalisiNormalitaProf.add(jLabelConsumi, gridBagConstraints42);
	            jPanelAnalisiNormalitaProf.add(jLabelConsumiVal, gridBagConstraints43);
	            jPanelAnalisiNormalitaProf.add(jLabelAltreSpese, gridBagConstraints44);
	            jPanelAnalisiNormalitaProf.add(jLabelAltreSpeseVal, gridBagConstraints45);
	            jPanelAnalisiNormalitaProf.add(jLabelSpesePrest, gridBagConstraints46);
	            jPanelAnalisiNormalitaProf.add(jLabelSpesePrestVal, gridBagConstraints47);
	            jPanelAnalisiNormalitaProf.add(jLabelSpesePrestCoCoCo, gridBagConstraints49);
	            jPanelAnalisiNormalitaProf.add(jLabelSpesePrestCoCoCoVal, gridBagConstraints50);
	            jPanelAnalisiNormalitaProf.add(jLabelAmmort, gridBagConstraints51);
	            jPanelAnalisiNormalitaProf.add(jLabelAmmortVal, gridBagConstraints52);
	            jPanelAnalisiNormalitaProf.add(jLabelCostiTot, gridBagConstraints53);
	            jPanelAnalisiNormalitaProf.add(jLabelCostiTotVal, gridBagConstraints54);
	            jPanelAnalisiNormalitaProf.add(jLabelAltriElementi, gridBagConstraints55);
	            jPanelAnalisiNormalitaProf.add(jLabelValBeniStrum1, gridBagConstraints56);
	            jPanelAnalisiNormalitaProf.add(jLabelValBeniStrum2, gridBagConstraints57);
	            jPanelAnalisiNormalitaProf.add(jLabelValBeniStrumVal, gridBagConstraints58);
	            // Warnings and their buttons share rows 7, 22 to 23, 24 and 25 in columns 3 and 4,
	            // so each one appears beside the figure it refers to.
	            jPanelAnalisiNormalitaProf.add(jLabelCompensiError, gridBagConstraints110);
	            jPanelAnalisiNormalitaProf.add(jLabelValBeniStrumError, gridBagConstraints59);
	            jPanelAnalisiNormalitaProf.add(jLabelAtriProventi, gridBagConstraints77);
	            jPanelAnalisiNormalitaProf.add(jLabelAltriProventiVal, gridBagConstraints78);
	            jPanelAnalisiNormalitaProf.add(jLabelAltreCompNeg, gridBagConstraints93);
	            jPanelAnalisiNormalitaProf.add(jLabelAltreCompNegVal, gridBagConstraints94);
	            jPanelAnalisiNormalitaProf.add(jLabelGestStraord, gridBagConstraints101);
	            jPanelAnalisiNormalitaProf.add(jLabelGestStraordVal, gridBagConstraints102);
	            jPanelAnalisiNormalitaProf.add(jLabelReddPerd, gridBagConstraints107);
	            jPanelAnalisiNormalitaProf.add(jLabelReddPerdVal, gridBagConstraints108);
	            jPanelAnalisiNormalitaProf.add(jLabelNumeroOre, gridBagConstraints113);
	            jPanelAnalisiNormalitaProf.add(jLabelNumeroOreVal, gridBagConstraints114);
	            jPanelAnalisiNormalitaProf.add(jLabelNumeroOreError, gridBagConstraints117);
	            jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorni, gridBagConstraints118);
	            jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorniVal, gridBagConstraints119);
	            jPanelAnalisiNormalitaProf.add(jLabelNumeroGiorniError, gridBagConstraints120);
	            
	        }
	        
	        // Returns the same instance on every call, including before this class's own panel has
	        // been shown.
	        return jPanelAnalisiNormalitaProf;
	    }

}
