package viewWin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;

/**
 * Panel holding the labels and sub-panels of the normality-recalculation results. Most labels are
 * exposed through getters so that other code can fill in their text. Every field starts as null; a
 * getter returns null until the component has been built or assigned.
 */
public class FrmEsito2008 extends javax.swing.JPanel{
	
	private JScrollPane jScrollPaneRisultatiCongruitaNormalita = null;
	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;
	
//	variabili di servzizio sui dati del contribuente
	private Hashtable descrClusterTerrHash = null;	
	private Vector descrClusterTerrVect = null;
	private Hashtable valClusterTerrHash = null;	
		
	//	Metodi per i pannelli di ricalcolo della normalit? economica
    
	private JPanel jPanelRisultatiCongruitaNormalita = null;
	private JTabbedPane jTabbedPaneRicalcoloNormalita = null;
	private JPanel jPanelRicalcoloNormalita = null;
	private JLabel jLabelTitoloRN = null;
	private JPanel jPanelBodySxRN = null;
	private JPanel jPanelBodyDxRN = null;
	private Vector variabileCalcoloValDicVect = null;
	private int numVariabiliRicalcolo = 0;
	private Vector alvirexTextFieldValRicalcoloVect = null;
	private Vector jLabelImportoVect = null;
	private JPanel jPanelFooterSxRN = null;
	private JPanel jPanelFooterDxRN = null;
	private JLabel jLabelValoreCalcolatoValRN = null;
	private JLabel jLabelValoreRiferimentoValRN = null;
	private JLabel jLabelMaggiorRicavoValRN = null;
	private JLabel jLabelRisultatoValRN = null;
	private JLabel jLabelValoreRicalcolatoRN = null;
	private JLabel jLabelRiferimentoRicalcolatoValRN = null;
	private JLabel jLabelMaggiorRicavoRicalcolatoRN = null;
	private JLabel jLabelRisultatoRicalcolatoRN = null;
	private JLabel jLabelRisultati2 = null;
	private JLabel jLabelSott1 = null;
	private JLabel jLabelMAggRicPuntIRAP; 
	private JLabel jLabelMAggRicPuntIVA;
	private JLabel jLabelMAggRicPuntIRAPVal;
	private JLabel jLabelMAggRicPuntIRAPReload;
	private JLabel jLabelOneriDiversiError = null;	
	private JLabel jLabelConsumiEnerg = null;
	private JLabel jLabelConsumiEnergVal = null;
	private JLabel jLabelCostoDelVendutoError = null;
	private JLabel jLabelValAggError = null;
	private JLabel jLabelMolError = null;
	private JLabel jLabelValBeniStrumError = null;
	private JLabel jLabelConsumiEnergError = null;
	private JLabel jLabelTitleTerrCom = null;
	private JLabel jLabelTitleTerrProv = null;
	private JLabel jLabelTitleTerrReg = null;
	private JLabel jLabelDescrTerrCom = null;
	private JLabel jLabelDescrTerrReg = null;
	private JLabel jLabelDescrTerrProv = null;
	private Hashtable dettaglioWarning = null;
		
	private JLabel jLabelCompensiVal = null;
	private JLabel jLabelTotCompensiVal = null;
	private JLabel jLabelCompensiTerziVal = null;
	private JLabel jLabelConsumiVal = null;
	private JLabel jLabelAltreSpeseVal = null;
	private JLabel jLabelSpesePrestVal = null;
	private JLabel jLabelSpesePrestCoCoCoVal = null;		 
	private JLabel jLabelAmmortVal = null; 
	private JLabel jLabelCostiTotVal = null;
	private JLabel jLabelCompensiError = null;
	private JLabel jLabelGestStraordVal = null;	 
	private JLabel jLabelReddPerdVal = null;
	private JLabel jLabelNumeroOre = null;
	private JLabel jLabelNumeroOreVal = null;
	private JLabel jLabelNumeroOreError = null;
	private JLabel jLabelNumeroGiorni = null;
	private JLabel jLabelNumeroGiorniVal = null;
	private JLabel jLabelNumeroGiorniError = null;
	private JLabel jLabelAltriProventiVal = null;	
	private JLabel jLabelAltreCompNegVal = null;
	
	private Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect = null;
	
	private JPanel jPanelRiduzioni = null;
	private JLabel jLabelTitoloRiduzioni = null; 
	private JLabel jLabelRiduzione1 = null;	
	private JLabel jLabelRiduzione1Val = null;
	private JLabel jLabelRiduzione2 = null;
	private JLabel jLabelRiduzione2Val = null;
	private JLabel jLabelRiduzioniTitle = null;

	/**
	 * @return the jLabelSott1
	 */
	public JLabel getJLabelSott1() {
		return jLabelSott1;
	}
	
	/**
	 * @return the jLabelMAggRicPuntIRAP
	 */
	public JLabel getJLabelMAggRicPuntIRAP() {
		return jLabelMAggRicPuntIRAP;
	}
	/**
	 * @return the jLabelMAggRicPuntIRAPReload
	 */
	public JLabel getJLabelMAggRicPuntIRAPReload() {
		return jLabelMAggRicPuntIRAPReload;
	}
	/**
	 * @return the jLabelMAggRicPuntIRAPVal
	 */
	public JLabel getJLabelMAggRicPuntIRAPVal() {
		return jLabelMAggRicPuntIRAPVal;
	}
		
	/**
	 * @return the jLabelMAggRicPuntIVA
	 */
	public JLabel getJLabelMAggRicPuntIVA() {
		return jLabelMAggRicPuntIVA;
	}
	

	/**
	 * @return the descrClusterTerrHash
	 */
	public Hashtable getDescrClusterTerrHash() {
		return descrClusterTerrHash;
	}
	/**
	 * @return the descrClusterTerrVect
	 */
	public Vector getDescrClusterTerrVect() {
		return descrClusterTerrVect;
	}
	/**
	 * @return the valClusterTerrHash
	 */
	public Hashtable getValClusterTerrHash() {
		return valClusterTerrHash;
	}
	
	/**
	 * @return the jLabelTitleTerrCom
	 */
	public JLabel getJLabelTitleTerrCom() {
		return jLabelTitleTerrCom;
	}
	/**
	 * @return the jLabelTitleTerrProv
	 */
	public JLabel getJLabelTitleTerrProv() {
		return jLabelTitleTerrProv;
	}
	/**
	 * @return the jLabelTitleTerrReg
	 */
	public JLabel getJLabelTitleTerrReg() {
		return jLabelTitleTerrReg;
	}
	/**
	 * @return the jLabelDescrTerrCom
	 */
	public JLabel getJLabelDescrTerrCom() {
		return jLabelDescrTerrCom;
	}
	/**
	 * @return the jLabelDescrTerrProv
	 */
	public JLabel getJLabelDescrTerrProv() {
		return jLabelDescrTerrProv;
	}
	/**
	 * @return the jLabelDescrTerrReg
	 */
	public JLabel getJLabelDescrTerrReg() {
		return jLabelDescrTerrReg;
	}
	
 	/**
	 * @return the jLabelConsumiEnergError
	 */
	public JLabel getJLabelConsumiEnergError() {
		return jLabelConsumiEnergError;
	}
	/**
	 * @return the jLabelCostoDelVendutoError
	 */
	public JLabel getJLabelCostoDelVendutoError() {
		return jLabelCostoDelVendutoError;
	}
	/**
	 * @return the jLabelMolError
	 */
	public JLabel getJLabelMolError() {
		return jLabelMolError;
	}
	/**
	 * @return the jLabelValAggError
	 */
	public JLabel getJLabelValAggError() {
		return jLabelValAggError;
	}
	 
	/**
	 * @return the jLabelConsumiEnergVal
	 */
	public JLabel getJLabelConsumiEnergVal() {
		return jLabelConsumiEnergVal;
	}
	/**
	 * @return the jLabelConsumiEnerg
	 */
	public JLabel getJLabelConsumiEnerg() {
		return jLabelConsumiEnerg;
	}

	/**
     * This method sets the DettaglioWarning
     *
     */
    public void setDettaglioWarning(Hashtable dettaglioWarning){
        this.dettaglioWarning=dettaglioWarning;
    }
    /**
	 * @return the jLabelOneriDiversiError
	 */
	public JLabel getJLabelOneriDiversiError() {
		return jLabelOneriDiversiError;
	}
	/**
	 * @return the jLabelValBeniStrumError
	 */
	public JLabel getJLabelValBeniStrumError() {
		return jLabelValBeniStrumError;
	}
	/**
	 * @return the jLabelCompensiVal
	 */
	public JLabel getJLabelCompensiVal() {
		return jLabelCompensiVal;
	}
	
	/**
	 * @return the jLabelTotCompensiVal
	 */
	public JLabel getJLabelTotCompensiVal() {
		return jLabelTotCompensiVal;
	}
	/**
	 * @return the jLabelCompensiTerziVal
	 */
	public JLabel getJLabelCompensiTerziVal() {
		return jLabelCompensiTerziVal;
	}
	
	/**
	 * @return the jLabelAltriProventiVal
	 */
	public JLabel getJLabelAltriProventiVal() {
		return jLabelAltriProventiVal;
	}
	/**
	 * @return the jLabelConsumiVal
	 */
	public JLabel getJLabelConsumiVal() {
		return jLabelConsumiVal;
	}
	
	/**
	 * @return the jLabelCostiTotVal
	 */
	public JLabel getJLabelCostiTotVal() {
		return jLabelCostiTotVal;
	}
	
	/**
	 * @return the jLabelGestStraordVal
	 */
	public JLabel getJLabelGestStraordVal() {
		return jLabelGestStraordVal;
	}
	 
	/**
	 * @return jLabelSpesePrestCoCoCoVal
	 */
	public JLabel getJLabelSpesePrestCoCoCoVal() {
		return jLabelSpesePrestCoCoCoVal;
	}
	/**
	 * @return the jLabelSpesePrestVal
	 */
	public JLabel getJLabelSpesePrestVal() {
		return jLabelSpesePrestVal;
	}
	/**
	 * @return the jLabelAltreSpeseVal
	 */
	public JLabel getJLabelAltreSpeseVal() {
		return jLabelAltreSpeseVal;
	}
	/**
	 * @return the jLabelAmmortVal
	 */
	public JLabel getJLabelAmmortVal() {
		return jLabelAmmortVal;
	}
	
	/**
	 * @return the jLabelAltreCompNegVal
	 */
	public JLabel getJLabelAltreCompNegVal() {
		return jLabelAltreCompNegVal;
	}
	/**
	 * @return the jLabelReddPerdVal
	 */
	public JLabel getJLabelReddPerdVal() {
		return jLabelReddPerdVal;
	}
	
	/**
	 * @return the jLabelNumeroOre
	 */
	public JLabel getJLabelNumeroOre() {
		return jLabelNumeroOre;
	}
	
	/**
	 * @return the jLabelNumeroGiorni
	 */
	public JLabel getJLabelNumeroGiorni() {
		return jLabelNumeroGiorni;
	}
	
	/**
	 * @return jLabelNumeroGiorniError
	 */
	public JLabel getJLabelNumeroGiorniError() {
		return jLabelNumeroGiorniError;
	}
	/**
	 * @return jLabelNumeroGiorniVal
	 */
	public JLabel getJLabelNumeroGiorniVal() {
		return jLabelNumeroGiorniVal;
	}
	/**
	 * @return the jLabelNumeroOreError
	 */
	public JLabel getJLabelNumeroOreError() {
		return jLabelNumeroOreError;
	}
	/**
	 * @return the jLabelNumeroOreVal
	 */
	public JLabel getJLabelNumeroOreVal() {
		return jLabelNumeroOreVal;
	}
	
	/**
	 * @return JLabelCompensiError
	 */
	public JLabel getJLabelCompensiError() {
		return jLabelCompensiError;
	}
	
	/**
	 * Stores the vector reference as given. Nothing is copied or checked.
	 */
	public void setInfoCampiRicalcoloVect(Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect) {
		this.infoCampiRicalcoloVect = infoCampiRicalcoloVect;
	}
	
	/**
	 * Stores the count as given. No range check is made.
	 */
	public void setNumVariabiliRicalcolo(int numVariabiliRicalcolo) {
		this.numVariabiliRicalcolo = numVariabiliRicalcolo;
	}
	
	/**
	 * Puts the recalculation tabbed pane inside the results panel and also makes it the scroll
	 * pane's viewport view. jPanelRisultatiCongruitaNormalita and
	 * jScrollPaneRisultatiCongruitaNormalita must already be non-null, or this throws
	 * NullPointerException.
	 */
	public void impostaJTabbedPaneRicalcoloNormalita(){
			
		// One constraint object with fill BOTH and both weights set to 1.0, so the tabbed pane
		// takes all the space its container gives it.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = java.awt.GridBagConstraints.BOTH;
		constraints.weighty = 1.0;
		constraints.weightx = 1.0;		
		
		jPanelRisultatiCongruitaNormalita.add(getJTabbedPaneRicalcoloNormalita(), constraints);
		jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJTabbedPaneRicalcoloNormalita());
		
	}
	
	/**
	 * Reverses impostaJTabbedPaneRicalcoloNormalita: takes the tabbed pane out of the results
	 * panel and shows the results panel in the scroll pane again.
	 */
	public void chiudiJTabbedPaneRicalcoloNormalita(){
		// The removal must run before jTabbedPaneRicalcoloNormalita is cleared, while the field
		// still refers to the pane that is on screen.
		jPanelRisultatiCongruitaNormalita.remove(getJTabbedPaneRicalcoloNormalita());
		// Clearing these references drops the tabbed pane and its panels from this object.
		// jPanelRisultatiCongruitaNormalita and the scroll pane stay set, so the panel can be
		// shown again.
		jTabbedPaneRicalcoloNormalita = null;
		jPanelRicalcoloNormalita = null;
		jPanelBodySxRN = null;
		jPanelBodyDxRN = null;
		jPanelFooterDxRN = null;
		jPanelFooterSxRN = null;
		jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJPanelRisultatiCongruitaNormalita());
	}

	/**
	 * @return the variabileCalcoloValDicVect
	 */
	public Vector getVariabileCalcoloValDicVect() {
		return variabileCalcoloValDicVect;
	}

	/**
	 * @return the alvirexTextFieldValRicalcoloVect
	 */
	public Vector getAlvirexTextFieldValRicalcoloVect() {
		return alvirexTextFieldValRicalcoloVect;
	}

	/**
	 * @return the jLabelImportoVect
	 */
	public Vector getJLabelImportoVect() {
		return jLabelImportoVect;
	}	

	/**
	 * @return the jLabelMaggiorRicavoValRN
	 */
	public JLabel getJLabelMaggiorRicavoValRN() {
		return jLabelMaggiorRicavoValRN;
	}
	/**
	 * @return the jLabelRisultatoValRN
	 */
	public JLabel getJLabelRisultatoValRN() {
		return jLabelRisultatoValRN;
	}	
	/**
	 * @return the jLabelValoreCalcolatoValRN
	 */
	public JLabel getJLabelValoreCalcolatoValRN() {
		return jLabelValoreCalcolatoValRN;
	}
	/**
	 * @return the jLabelValoreRiferimentoValRN
	 */
	public JLabel getJLabelValoreRiferimentoValRN() {
		return jLabelValoreRiferimentoValRN;
	}
	/**
	 * @return the jLabelTitoloRN
	 */
	public JLabel getJLabelTitoloRN() {
		return jLabelTitoloRN;
	}
	
	/**
	 * @return the jLabelValoreRicalcolatoRN
	 */
	public JLabel getJLabelValoreRicalcolatoRN() {
		return jLabelValoreRicalcolatoRN;
	}
	/**
	 * @return the jLabelRiferimentoRicalcolatoValRN
	 */
	public JLabel getJLabelRiferimentoRicalcolatoValRN() {
		return jLabelRiferimentoRicalcolatoValRN;
	}	
	
	/**
	 * @return the jLabelMaggiorRicavoRicalcolatoRN
	 */
	public JLabel getJLabelMaggiorRicavoRicalcolatoRN() {
		return jLabelMaggiorRicavoRicalcolatoRN;
	}
	/**
	 * @return the jLabelRisultatoRicalcolatoRN
	 */
	public JLabel getJLabelRisultatoRicalcolatoRN() {
		return jLabelRisultatoRicalcolatoRN;
	}
	/**
	 * @return the jPanelRiduzioni, built on first use
	 */
	private JPanel getJPanelRiduzioni() {
		if (jPanelRiduzioni == null) {
			jPanelRiduzioni = new JPanel();
			jPanelRiduzioni.setLayout(new GridBagLayout());
			jPanelRiduzioni.setBackground(Color.white);
			
			// Row 7, column 2: an empty white label with weighty 1 and weightx 1. It takes the
			// spare height, which keeps rows 0 to 6 packed at the top. It is the only component
			// placed in column 2 alone.
			GridBagConstraints constraintsJLabelFill = new GridBagConstraints();
			constraintsJLabelFill.gridx = 2;				
			constraintsJLabelFill.gridy = 7;			
			constraintsJLabelFill.fill = GridBagConstraints.BOTH;
			constraintsJLabelFill.weightx = 1.0D;	
			constraintsJLabelFill.insets = new Insets(0, 10, 0, 1);
			constraintsJLabelFill.weighty = 1;		
			JLabel jLabelFill = new JLabel();
			jLabelFill.setOpaque(true);
			jLabelFill.setBackground(Color.white);
			
			// Row 4, three columns wide. This is the subtitle framed by a 2-pixel grey line
			// border, with ipady 8 for extra height.
			GridBagConstraints constraintsJLabelTitleSx = new GridBagConstraints();
			constraintsJLabelTitleSx.gridx = 0;
			constraintsJLabelTitleSx.gridwidth = 3;
			constraintsJLabelTitleSx.fill = GridBagConstraints.HORIZONTAL;	
			constraintsJLabelTitleSx.ipady = 8;	
			constraintsJLabelTitleSx.insets = new Insets(0, 10, 10, 10);
			constraintsJLabelTitleSx.gridy = 4;			
			jLabelRiduzioniTitle = new JLabel();
			// The leading spaces keep the text away from the left edge of the border.
			jLabelRiduzioniTitle.setText("   RIDUZIONI APPLICABILI ALLA STIMA DEI RICAVI");
			jLabelRiduzioniTitle.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelRiduzioniTitle.setBackground(Color.white);
			jLabelRiduzioniTitle.setForeground(new Color(0, 153, 51));
			jLabelRiduzioniTitle.setOpaque(true);
			jLabelRiduzioniTitle.setBorder(BorderFactory.createLineBorder(new Color(167,167,167), 2));
			
			
			// Rows 5 and 6 each hold a description in column 0 and a value in column 1. Both have
			// weightx 1.0, so the two columns share the width equally. Column 0 has a left inset
			// of 10 and column 1 a right inset of 10, so each pair sits as one block 10 pixels in
			// from the sides. Row 5 has a top inset of 10 and row 6 a top inset of 5.
			GridBagConstraints constraintsJLabelRiduzione2Val = new GridBagConstraints();
			constraintsJLabelRiduzione2Val.gridx = 1;				
			constraintsJLabelRiduzione2Val.weightx = 1.0D;
			constraintsJLabelRiduzione2Val.weighty = 0;
			constraintsJLabelRiduzione2Val.gridwidth = 1;	
			constraintsJLabelRiduzione2Val.fill = GridBagConstraints.BOTH;
			constraintsJLabelRiduzione2Val.ipady = 2;
			constraintsJLabelRiduzione2Val.insets = new Insets(5, 0, 0, 10);
			constraintsJLabelRiduzione2Val.gridy = 6;
			jLabelRiduzione2Val = new JLabel();
			// The initial text stays until a caller sets it through getJLabelRiduzione2Val.
			jLabelRiduzione2Val.setText("Valore");
			jLabelRiduzione2Val.setBackground(new Color(160, 255, 160));
			jLabelRiduzione2Val.setOpaque(true);	
			// Value labels are right-aligned so that amounts in rows 5 and 6 line up on the right.
			jLabelRiduzione2Val.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRiduzione2Val.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);			
			
			GridBagConstraints constraintsJLabelRiduzione2Sx = new GridBagConstraints();
			constraintsJLabelRiduzione2Sx.gridx = 0;				
			constraintsJLabelRiduzione2Sx.weightx = 1.0D;
			constraintsJLabelRiduzione2Sx.weighty = 0;
			constraintsJLabelRiduzione2Sx.gridwidth = 1;
			constraintsJLabelRiduzione2Sx.fill = GridBagConstraints.BOTH;
			constraintsJLabelRiduzione2Sx.ipady = 2;			
			constraintsJLabelRiduzione2Sx.insets = new Insets(5, 10, 0, 0);
			constraintsJLabelRiduzione2Sx.gridy = 6;
			jLabelRiduzione2 = new JLabel();
			jLabelRiduzione2.setText("Riduzione ricavo minimo");
			jLabelRiduzione2.setBackground(new Color(160, 255, 160));
			jLabelRiduzione2.setOpaque(true);	
			
			GridBagConstraints constraintsJLabelRiduzione1Val = new GridBagConstraints();
			constraintsJLabelRiduzione1Val.gridx = 1;				
			constraintsJLabelRiduzione1Val.weightx = 1.0D;
			constraintsJLabelRiduzione1Val.weighty = 0;
			constraintsJLabelRiduzione1Val.gridwidth = 1;	
			constraintsJLabelRiduzione1Val.fill = GridBagConstraints.BOTH;
			constraintsJLabelRiduzione1Val.ipady = 2;
			constraintsJLabelRiduzione1Val.insets = new Insets(10, 0, 0, 10);
			constraintsJLabelRiduzione1Val.gridy = 5;
			jLabelRiduzione1Val = new JLabel();
			jLabelRiduzione1Val.setText("Valore");
			jLabelRiduzione1Val.setBackground(new Color(160, 255, 160));
			jLabelRiduzione1Val.setOpaque(true);	
			jLabelRiduzione1Val.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			jLabelRiduzione1Val.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);			
			
			GridBagConstraints constraintsJLabelRiduzione1Sx = new GridBagConstraints();
			constraintsJLabelRiduzione1Sx.gridx = 0;				
			constraintsJLabelRiduzione1Sx.weightx = 1.0D;
			constraintsJLabelRiduzione1Sx.weighty = 0;
			constraintsJLabelRiduzione1Sx.gridwidth = 1;	
			constraintsJLabelRiduzione1Sx.fill = GridBagConstraints.BOTH;
			constraintsJLabelRiduzione1Sx.ipady = 2;
			constraintsJLabelRiduzione1Sx.insets = new Insets(10, 10, 0, 0);
			constraintsJLabelRiduzione1Sx.gridy = 5;
			jLabelRiduzione1 = new JLabel();
			jLabelRiduzione1.setText("Riduzione ricavo puntuale");
			jLabelRiduzione1.setBackground(new Color(160, 255, 160));
			jLabelRiduzione1.setOpaque(true);				
			
			// Row 3: an empty label whose ipady of 30 makes a fixed vertical gap between the
			// header and the subtitle.
			GridBagConstraints constraintsJLabelSpazioLibero = new GridBagConstraints();
			constraintsJLabelSpazioLibero.gridx = 0;		
			constraintsJLabelSpazioLibero.weightx = 1.0D;
			constraintsJLabelSpazioLibero.gridwidth = 3;
			constraintsJLabelSpazioLibero.weighty = 0;
			constraintsJLabelSpazioLibero.fill = GridBagConstraints.BOTH;
			constraintsJLabelSpazioLibero.ipady = 30;
			constraintsJLabelSpazioLibero.gridy = 3;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			
			// Row 2: an empty, opaque green label. ipady 3 gives it a fixed 3-pixel height, so it
			// draws as a line under the title.
			GridBagConstraints constraintsJLabelUnderscoreTitle = new GridBagConstraints();
			constraintsJLabelUnderscoreTitle.gridx = 0;	
			constraintsJLabelUnderscoreTitle.weightx = 1.0D;
			constraintsJLabelUnderscoreTitle.gridwidth = 3;	
			constraintsJLabelUnderscoreTitle.weighty = 0;
			constraintsJLabelUnderscoreTitle.fill = GridBagConstraints.BOTH;
			constraintsJLabelUnderscoreTitle.ipady = 3;
			constraintsJLabelUnderscoreTitle.gridy = 2;	
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);

			// Row 1: an empty label with ipady 2, which leaves a small gap between the title and
			// the green line.
			GridBagConstraints constraintsJLabelTitleSpace = new GridBagConstraints();
			constraintsJLabelTitleSpace.gridx = 0;
			constraintsJLabelTitleSpace.fill = GridBagConstraints.BOTH;
			constraintsJLabelTitleSpace.gridwidth = 3;
			constraintsJLabelTitleSpace.weightx = 1.0D;
			constraintsJLabelTitleSpace.weighty = 0;
			constraintsJLabelTitleSpace.ipady = 2;
			constraintsJLabelTitleSpace.gridy = 1;		
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");

			// Row 0: the white-on-green title, spanning all three columns.
			GridBagConstraints constraintsJLabelTitoloRiduzioni = new GridBagConstraints();
			constraintsJLabelTitoloRiduzioni.gridx = 0;
			constraintsJLabelTitoloRiduzioni.weightx = 1.0D;
			constraintsJLabelTitoloRiduzioni.fill = GridBagConstraints.BOTH;
			constraintsJLabelTitoloRiduzioni.gridwidth = 3;
			constraintsJLabelTitoloRiduzioni.weighty = 0;
			constraintsJLabelTitoloRiduzioni.gridy = 0;
			jLabelTitoloRiduzioni = new JLabel();
			jLabelTitoloRiduzioni.setText("RIDUZIONI");
			jLabelTitoloRiduzioni.setBackground(new Color(0, 153, 51));
			jLabelTitoloRiduzioni.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloRiduzioni.setForeground(Color.white);				
			jLabelTitoloRiduzioni.setHorizontalTextPosition(javax.swing.SwingConstants.TRAILING);
			jLabelTitoloRiduzioni.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			jLabelTitoloRiduzioni.setOpaque(true);
												
			// The grid position comes from the gridx and gridy in each constraint, not from the
			// order of these add calls.
			jPanelRiduzioni.add(jLabelTitoloRiduzioni, constraintsJLabelTitoloRiduzioni);
			jPanelRiduzioni.add(jLabelTitoloSpazio, constraintsJLabelTitleSpace);
			jPanelRiduzioni.add(jLabelTitoloSottolineatura, constraintsJLabelUnderscoreTitle);
			jPanelRiduzioni.add(jLabelSpazioLibero, constraintsJLabelSpazioLibero);
			jPanelRiduzioni.add(jLabelRiduzione1, constraintsJLabelRiduzione1Sx);
			jPanelRiduzioni.add(jLabelRiduzione1Val, constraintsJLabelRiduzione1Val);
			jPanelRiduzioni.add(jLabelRiduzione2, constraintsJLabelRiduzione2Sx);			
			jPanelRiduzioni.add(jLabelRiduzione2Val, constraintsJLabelRiduzione2Val);
			jPanelRiduzioni.add(jLabelRiduzioniTitle, constraintsJLabelTitleSx);			
			jPanelRiduzioni.add(jLabelFill, constraintsJLabelFill);

		}
		return jPanelRiduzioni;
	}

	/**
	 * @return the jLabelRiduzione1
	 */
	public JLabel getJLabelRiduzione1() {
		return jLabelRiduzione1;
	}

	/**
	 * @return the jLabelRiduzione1Val
	 */
	public JLabel getJLabelRiduzione1Val() {
		return jLabelRiduzione1Val;
	}
	

	/**
	 * @return the jLabelRiduzione2
	 */
	public JLabel getJLabelRiduzione2() {
		return jLabelRiduzione2;
	}
	

	/**
	 * @return the jLabelRiduzione2Val
	 */
	public JLabel getJLabelRiduzione2Val() {
		return jLabelRiduzione2Val;
	}
	
	/**
	 * @return the jPanelRiduzioni
	 */
	public JPanel giveJPanelRiduzioni() {
		return getJPanelRiduzioni();
	}
	
	/**
	 * @return the jLabelRiduzioniTitle
	 */
	public JLabel getJLabelRiduzioniTitle() {
		return jLabelRiduzioniTitle;
	}
	
	/**
	 * @return the jLabelRisultati2
	 */
	public JLabel getJLabelRisultati2() {
		return jLabelRisultati2;
	}
}
