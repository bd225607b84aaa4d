package viewWin;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Panel of results built from lazily created sub-panels. Each getter builds its panel only on the
 * first call. The row counts, livelloTerr and ricavoCompenso are read at that moment, so they must
 * be set before the first call, and later changes do not rebuild anything.
 */
public class FrmEsito2008 extends javax.swing.JPanel {

	private JPanel jPanelBodySxAD = null;
	private JPanel jPanelBodyDxAD = null;
	private JPanel jPanelBodySxTerr = null;
	private JPanel jPanelBodyDxTerr = null;
	private JPanel jPanelRisultatiIndicatoreCoerenza = null;
	private JPanel jPanelRisultatiIndicatoreNormalita = null;

	private JLabel jLabelCalcolato = null;
	private JLabel jLabelValoreCalcolato = null;
	private JLabel jLabelMinimo = null;
	private JLabel jLabelValoreMinimo = null;
	private JLabel jLabelMassimo = null;
	private JLabel jLabelValoreMassimo = null;

	private JScrollPane jScrollPaneSpaziatrice = null;
	
	
	/**
	 * This is the key under which the cluster label vectors are stored in both hashes.
	 */
	private String livelloTerr = "";
	private Hashtable descrClusterTerrHash = null;
	private Vector descrClusterTerrVect = null;
	private Hashtable valClusterTerrHash = null;
	private Vector valClusterTerrVect = null;
	private int numClusterTerritoriali = 0;
	
	private Vector labelProbVect = null;
	private Vector panelIstoVect = new Vector();
	private Vector constraintsLabelIstoValoreVect = new Vector();
	private Vector constraintsLabelIstoSfondoVect = null;
	private Vector labelIstoValoreVect = new Vector();
	private Vector labelIstoSfondoVect = new Vector();
	private int numGruppiOmogenei = 0;

	// Risultati indicatore coerenza
	private Vector labelValoreCalcolatoCoVect = new Vector();
	private Vector labelValoreMinimoCoVect = new Vector();
	private Vector labelValoreMassimoCoVect = new Vector();

	// Risultati indicatore normalita'
	private Vector labelValoreCalcolatoNormVect = new Vector();
	private Vector labelValoreMinimoNormVect = new Vector();
	private Vector labelValoreMassimoNormVect = new Vector();

	private String ricavoCompenso = "";

	/**
	 * This method initializes jPanelBodyDxAD	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanelBodyDxAD() {
		// Built only once. numGruppiOmogenei is fixed at the first call, and the number of rows
		// equals that count plus one spacer.
		if(jPanelBodyDxAD == null) {
			jPanelBodyDxAD = new JPanel();
			jPanelBodyDxAD.setLayout(new GridBagLayout());
			jPanelBodyDxAD.setBackground(Color.white);
			
			// Rows alternate starting with green: with 3 groups, rows 0 and 2 are green and row 1
			// is grey. Every row-building method starts from false, so matching rows in the
			// different panels get the same colour.
			boolean alterna = false;
			labelProbVect = new Vector();
			constraintsLabelIstoSfondoVect = new Vector();
			
			for(int i=0; i<numGruppiOmogenei; i++)
			{
				// istogrammi probabilita'
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = i;		// riga
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				// Extra width is split 0.3 to the probability label and 0.7 to the histogram panel
				// in column 1. For example, 100 spare pixels give 30 and 70.
				gridBagConstraints.weightx = 0.3;
				gridBagConstraints.weighty = 0.0;
				gridBagConstraints.ipady = 15;
				gridBagConstraints.insets = new Insets(1, 0, 1, 0);
				
				JLabel label = new JLabel();
				label.setHorizontalTextPosition(SwingConstants.TRAILING);
				label.setHorizontalAlignment(SwingConstants.CENTER);
				// colori alterni per riga
				if(!alterna) {
					label.setBackground(new Color(160, 255, 160));
					alterna = true;
				}
				else {
					label.setBackground(new Color(241,241,241));
					alterna = false;
				}
				label.setOpaque(true);
				
				jPanelBodyDxAD.add(label, gridBagConstraints);
				labelProbVect.add(label);
				
				// riquadro di righe colorate
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 1;
				gridBagConstraints1.gridy = i;
				gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints1.weightx = 0.7;
				gridBagConstraints1.weighty = 0.0;
				gridBagConstraints1.ipady = 15;
				// The left inset of 5 separates the histogram box from the probability label in
				// the same row.
				gridBagConstraints1.insets = new Insets(1, 5, 1, 0);
				
				JPanel panel = new JPanel();
				panel.setLayout(new GridBagLayout());
				panel.setBorder(BorderFactory.createLineBorder(new java.awt.Color(157,98,135),1));
				panel.setBackground(Color.white);
				
				jPanelBodyDxAD.add(panel, gridBagConstraints1);
				
				// colori sfondo e individuatore istogramma
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 1;
				gridBagConstraints2.gridy = 0;     // su tutta l'altezza del panel
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				gridBagConstraints2.weighty = 1.0;
				gridBagConstraints2.anchor = GridBagConstraints.EAST;
				
				JLabel labelIstoSfondo = new JLabel();
				labelIstoSfondo.setBackground(Color.white);
				labelIstoSfondo.setOpaque(true);
				labelIstoSfondo.setText("");
				
				// The background and value labels are only stored here, not added to the panel.
				// Index i of labelIstoSfondoVect, labelIstoValoreVect, both constraint vectors and
				// panelIstoVect all refer to row i, which holds only while the vectors start empty
				// on this single build.
				constraintsLabelIstoSfondoVect.add(gridBagConstraints2);
				labelIstoSfondoVect.add(labelIstoSfondo);
				
				// istogramma effettivo
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				// Inside each histogram panel, the value bar is column 0 and the white background
				// is column 1, so the bar is drawn from the left edge. Both fill the whole height
				// of the row.
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.gridy = 0;     // su tutta l'altezza del panel
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				gridBagConstraints3.weighty = 1.0;
				gridBagConstraints3.anchor = GridBagConstraints.EAST;
				
				JLabel labelIstoValore = new JLabel();
				labelIstoValore.setBackground(new Color(225,140,193));
				labelIstoValore.setOpaque(true);
				labelIstoValore.setText("");
				
				constraintsLabelIstoValoreVect.add(gridBagConstraints3);
				labelIstoValoreVect.add(labelIstoValore);
				
				panelIstoVect.add(panel);
			}
				
			// tirapiede spaziatore
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			// The spacer row sits right after the last data row, and it alone has weighty 1.0, so
			// it absorbs all extra height and the data rows stay packed at the top at their
			// natural height. With numGruppiOmogenei at 0, it is the only row, at gridy 0.
			gridBagConstraints.gridy = numGruppiOmogenei;		// riga
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.insets = new java.awt.Insets(0,0,0,1);
			gridBagConstraints.weighty = 1.0;
			
			JLabel label = new JLabel();
			label.setOpaque(true);
			label.setBackground(Color.white);
			
			// jPanelBodySxAD is never created in this method, so getJPanelBodySxAD-side
			// construction must already have run; with the field still null this call throws
			// NullPointerException.
			jPanelBodySxAD.add(label, gridBagConstraints);
			jPanelBodyDxAD.add(label, gridBagConstraints);
		}
				
		return jPanelBodyDxAD;
	}

	//Panel dei risultati territorio
	/**
	 * This method initializes jPanelBodySxTerr	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanelBodySxTerr() {
		// Built only once, with one row per cluster as given by numClusterTerritoriali at the
		// first call, plus a spacer.
		if(jPanelBodySxTerr == null) {
			jPanelBodySxTerr = new JPanel();
			jPanelBodySxTerr.setLayout(new GridBagLayout());
			jPanelBodySxTerr.setBackground(Color.white);
			boolean alterna = false;
			descrClusterTerrVect = new Vector();
				
			// One row is built per territorial cluster, and descrClusterTerrVect index i holds the
			// label of row i. The value panel uses the same indexing, so index i in both vectors
			// refers to the same cluster.
			for(int i=0; i<numClusterTerritoriali; i++)
			{
				// gestione cluster territoriali
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = i;		// riga
				gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints1.weightx = 1.0;
				gridBagConstraints1.weighty = 0.0;
				gridBagConstraints1.ipady = 15;
				// The left inset of 10 matches the spacer below, keeping the description column
				// flush along its whole height.
				gridBagConstraints1.insets = new Insets(1, 10, 1, 0);
				
				JLabel label = new JLabel();
				// colori alterni per riga
				if(!alterna) {
					label.setBackground(new Color(160, 255, 160));
					alterna = true;
				}
				else {
					label.setBackground(new Color(241,241,241));
					alterna = false;
				}
				label.setOpaque(true);
				
				jPanelBodySxTerr.add(label, gridBagConstraints1);
				descrClusterTerrVect.add(label);
			}
				
			// tirapiede spaziatore
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			// The spacer follows the last cluster row. Its weighty of 1.0 takes the vertical
			// slack, so cluster rows keep their height, which is padded by ipady 15.
			gridBagConstraints.gridy = numClusterTerritoriali;		// riga
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new java.awt.Insets(0,10,0,1);
			gridBagConstraints.weighty = 1.0;
			
			JLabel label = new JLabel();
			label.setOpaque(true);
			label.setBackground(Color.white);
			
			jPanelBodySxTerr.add(label, gridBagConstraints);
			// descrClusterTerrHash must already be assigned, otherwise this throws
			// NullPointerException. The vector is filed under the current livelloTerr, and a
			// second build with the same key replaces the earlier entry.
			descrClusterTerrHash.put(livelloTerr, descrClusterTerrVect);
		}
				
		return jPanelBodySxTerr;
	}

	/**
	 * This method initializes jPanelBodyDxTerr	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanelBodyDxTerr() {
		// Built only once, with the same row count as the description panel so that values and
		// descriptions correspond row by row.
		if(jPanelBodyDxTerr == null) {
			jPanelBodyDxTerr = new JPanel();
			jPanelBodyDxTerr.setLayout(new GridBagLayout());
			jPanelBodyDxTerr.setBackground(Color.white);
			
			boolean alterna = false;
			valClusterTerrVect = new Vector();
			
			for(int i=0; i<numClusterTerritoriali; i++)
			{
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 0;
				gridBagConstraints2.gridy = i;		// riga
				gridBagConstraints2.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2.weightx = 0.3;
				gridBagConstraints2.weighty = 0.0;
				gridBagConstraints2.ipady = 15;
				gridBagConstraints2.insets = new Insets(1, 0, 1, 0);
				
				JLabel label = new JLabel();
				label.setHorizontalTextPosition(SwingConstants.TRAILING);
				label.setHorizontalAlignment(SwingConstants.CENTER);
				// colori alterni per riga
				if(!alterna) {
					label.setBackground(new Color(160, 255, 160));
					alterna = true;
				}
				else {
					label.setBackground(new Color(241,241,241));
					alterna = false;
				}
				label.setOpaque(true);
				
				jPanelBodyDxTerr.add(label, gridBagConstraints2);
				valClusterTerrVect.add(label);
			}
			
			// tirapiede spaziatore
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			// This spacer has the same role as the one on the description side. Both panels have
			// the same number of rows and the same padding, so their rows line up when shown side
			// by side.
			gridBagConstraints.gridy = numClusterTerritoriali;		// riga
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.insets = new java.awt.Insets(0,0,0,1);
			gridBagConstraints.weighty = 1.0;
			
			JLabel label = new JLabel();
			label.setOpaque(true);
			label.setBackground(Color.white);
			
			jPanelBodyDxTerr.add(label, gridBagConstraints);
			// Same rule as the description side: valClusterTerrHash must be non-null, and the
			// entry for livelloTerr is overwritten if one already exists.
			valClusterTerrHash.put(livelloTerr, valClusterTerrVect);
		}
				
		return jPanelBodyDxTerr;
	}

	/**
	 * This method initializes jPanelRisultatiIndicatoreCoerenza	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanelRisultatiIndicatoreCoerenza() {
		if (jPanelRisultatiIndicatoreCoerenza == null) {
            
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            // The row holds six cells in caption/value pairs: Calcolato, Minimo and Massimo.
            // Captions get weightx 0.3 and values 0.1, so the captions take three times as much
            // extra width.
            gridBagConstraints5.gridx = 5;
            gridBagConstraints5.weightx = 0.1;
            gridBagConstraints5.fill = GridBagConstraints.BOTH;
            // The right inset of 10 on the last cell and the left inset of 10 on the first cell
            // keep the text off the 3-pixel border.
            gridBagConstraints5.insets = new java.awt.Insets(0,0,0,10);
            gridBagConstraints5.gridy = 0;
            jLabelValoreMassimo = new JLabel();
            jLabelValoreMassimo.setText("JLabel");
            jLabelValoreMassimo.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabelValoreMassimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            jLabelValoreMassimo.setPreferredSize(new java.awt.Dimension(30,18));
            jLabelValoreMassimo.setHorizontalAlignment(SwingConstants.CENTER);
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 4;
            gridBagConstraints4.weightx = 0.3;
            gridBagConstraints4.fill = GridBagConstraints.BOTH;
            gridBagConstraints4.ipady = 10;
            gridBagConstraints4.ipadx = 20;
            gridBagConstraints4.gridy = 0;
            jLabelMassimo = new JLabel();
            jLabelMassimo.setText("  Massimo");
            jLabelMassimo.setPreferredSize(new java.awt.Dimension(61,18));
            jLabelMassimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 3;
            gridBagConstraints3.weightx = 0.1;
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 0;
            jLabelValoreMinimo = new JLabel();
            jLabelValoreMinimo.setText("1,23");
            jLabelValoreMinimo.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabelValoreMinimo.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelValoreMinimo.setPreferredSize(new java.awt.Dimension(30,18));
            jLabelValoreMinimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
			
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 2;
            gridBagConstraints2.weightx = 0.3;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;
            gridBagConstraints2.ipadx = 20;
            gridBagConstraints2.ipady = 10;
            gridBagConstraints2.gridy = 0;
            jLabelMinimo = new JLabel();
            jLabelMinimo.setText("  Minimo    ");
            jLabelMinimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
			
			// valore calcolato
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.weightx = 0.1;
            gridBagConstraints1.fill = GridBagConstraints.BOTH;
            gridBagConstraints1.ipady = 10;
            gridBagConstraints1.gridy = 0;
            jLabelValoreCalcolato = new JLabel();
            jLabelValoreCalcolato.setText("3345");
            jLabelValoreCalcolato.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            jLabelValoreCalcolato.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelValoreCalcolato.setHorizontalTextPosition(SwingConstants.CENTER);
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.ipady = 10;
            gridBagConstraints.ipadx = 20;
            gridBagConstraints.weightx = 0.3;
            gridBagConstraints.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints.gridy = 0;
            jLabelCalcolato = new JLabel();
            jLabelCalcolato.setText("  Calcolato");
            jLabelCalcolato.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            
            jPanelRisultatiIndicatoreCoerenza = new JPanel();
            jPanelRisultatiIndicatoreCoerenza.setLayout(new GridBagLayout());
            jPanelRisultatiIndicatoreCoerenza.setBackground(Color.white);
            jPanelRisultatiIndicatoreCoerenza.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160),3));
            jPanelRisultatiIndicatoreCoerenza.setOpaque(true);
            jPanelRisultatiIndicatoreCoerenza.add(jLabelCalcolato, gridBagConstraints);
            jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreCalcolato, gridBagConstraints1);
            jPanelRisultatiIndicatoreCoerenza.add(jLabelMinimo, gridBagConstraints2);
            jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMinimo, gridBagConstraints3);
            jPanelRisultatiIndicatoreCoerenza.add(jLabelMassimo, gridBagConstraints4);
            jPanelRisultatiIndicatoreCoerenza.add(jLabelValoreMassimo, gridBagConstraints5);
            // memorizzo le label in vettori
            labelValoreCalcolatoCoVect.add(jLabelValoreCalcolato);
            labelValoreMinimoCoVect.add(jLabelValoreMinimo);
            labelValoreMassimoCoVect.add(jLabelValoreMassimo);
           }
		return jPanelRisultatiIndicatoreCoerenza;
	}

	/**
	 * This method initializes jPanelRisultatiIndicatoreNormalita	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanelRisultatiIndicatoreNormalita() {
		if (jPanelRisultatiIndicatoreNormalita == null) {
            
			// maggior compenso
            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            // Same six-column layout as the coerenza panel, with different captions. The two
            // panels keep identical column weights so that they align when stacked.
            gridBagConstraints5.gridx = 5;
            gridBagConstraints5.weightx = 0.1;
            gridBagConstraints5.fill = GridBagConstraints.BOTH;
            gridBagConstraints5.insets = new java.awt.Insets(0,0,0,10);
            gridBagConstraints5.gridy = 0;
            jLabelValoreMassimo = new JLabel();
            jLabelValoreMassimo.setText("JLabel");
            jLabelValoreMassimo.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabelValoreMassimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            jLabelValoreMassimo.setPreferredSize(new java.awt.Dimension(30,18));
            jLabelValoreMassimo.setHorizontalAlignment(SwingConstants.CENTER);
			
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 4;
            gridBagConstraints4.weightx = 0.3;
            gridBagConstraints4.fill = GridBagConstraints.BOTH;
            gridBagConstraints4.ipady = 10;
            gridBagConstraints4.ipadx = 20;
            gridBagConstraints4.gridy = 0;
            jLabelMassimo = new JLabel();
            // ricavoCompenso is read only here, once. If it is still the empty default, the
            // caption is just "  Maggior ".
            jLabelMassimo.setText("  Maggior " + this.ricavoCompenso);
            jLabelMassimo.setPreferredSize(new java.awt.Dimension(61,18));
            jLabelMassimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
			
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 3;
            gridBagConstraints3.weightx = 0.1;
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 0;
            jLabelValoreMinimo = new JLabel();
            jLabelValoreMinimo.setText("1,23");
            jLabelValoreMinimo.setHorizontalTextPosition(SwingConstants.CENTER);
            jLabelValoreMinimo.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelValoreMinimo.setPreferredSize(new java.awt.Dimension(30,18));
            jLabelValoreMinimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
			
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 2;
            gridBagConstraints2.weightx = 0.3;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;
            gridBagConstraints2.ipadx = 20;
            gridBagConstraints2.ipady = 10;
            gridBagConstraints2.gridy = 0;
            jLabelMinimo = new JLabel();
            jLabelMinimo.setText("  Valore di riferimento    ");
            jLabelMinimo.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
			
			// valore calcolato
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.weightx = 0.1;
            gridBagConstraints1.fill = GridBagConstraints.BOTH;
            gridBagConstraints1.ipady = 10;
            gridBagConstraints1.gridy = 0;
            jLabelValoreCalcolato = new JLabel();
            jLabelValoreCalcolato.setText("3345");
            jLabelValoreCalcolato.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            jLabelValoreCalcolato.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelValoreCalcolato.setHorizontalTextPosition(SwingConstants.CENTER);
			
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.ipady = 10;
            gridBagConstraints.ipadx = 20;
            gridBagConstraints.weightx = 0.3;
            gridBagConstraints.insets = new java.awt.Insets(0,10,0,0);
            gridBagConstraints.gridy = 0;
            jLabelCalcolato = new JLabel();
            jLabelCalcolato.setText("  Valore Calcolato");
            jLabelCalcolato.setBorder(BorderFactory.createLineBorder(Color.GRAY, 1));
            
            jPanelRisultatiIndicatoreNormalita = new JPanel();
            jPanelRisultatiIndicatoreNormalita.setLayout(new GridBagLayout());
            jPanelRisultatiIndicatoreNormalita.setBackground(Color.white);
            jPanelRisultatiIndicatoreNormalita.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160),3));
            jPanelRisultatiIndicatoreNormalita.setOpaque(true);
            jPanelRisultatiIndicatoreNormalita.add(jLabelCalcolato, gridBagConstraints);
            jPanelRisultatiIndicatoreNormalita.add(jLabelValoreCalcolato, gridBagConstraints1);
            jPanelRisultatiIndicatoreNormalita.add(jLabelMinimo, gridBagConstraints2);
            jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMinimo, gridBagConstraints3);
            jPanelRisultatiIndicatoreNormalita.add(jLabelMassimo, gridBagConstraints4);
            jPanelRisultatiIndicatoreNormalita.add(jLabelValoreMassimo, gridBagConstraints5);
            // memorizzo le label in vettori
            labelValoreCalcolatoNormVect.add(jLabelValoreCalcolato);
            labelValoreMinimoNormVect.add(jLabelValoreMinimo);
            labelValoreMassimoNormVect.add(jLabelValoreMassimo);
           }
		return jPanelRisultatiIndicatoreNormalita;
	}

	/**
	 * This method initializes jScrollPaneSpaziatrice	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */    
	private JScrollPane getJScrollPaneSpaziatrice() {
		if(jScrollPaneSpaziatrice == null) {
			jScrollPaneSpaziatrice = new JScrollPane();
			
			// The scroll pane is created hidden and stays invisible unless a caller shows it.
			jScrollPaneSpaziatrice.setVisible(false);
		}
		return jScrollPaneSpaziatrice;
	}
}
