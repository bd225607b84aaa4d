package viewWin;

import common.IConst;
import common.MetodiUtili;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel with two white footers: a left one with four caption/value rows and a right one repeating
 * the four values above two icon buttons. Each private getter builds its component on the first
 * call, caches it in a field and returns that same instance afterwards, so setup code inside the
 * null checks runs once per panel.
 */
public class FrmEsito2008 extends JPanel {

	private int numIndCoerenza = 0;
	private int numIndNormalita = 0;
	
	private Vector nomeIndicatoreCoVect = null;
	private Vector nomeIndicatoreNormVect = null;
	private Vector coerenteVect = null;
	private Vector normaleVect = null;
	
	private JLabel jLabelRicaviVal = null;
	private JLabel jLabelAdeguamentoVal = null;
	private JLabel jLabelAggiVal = null;
	private JLabel jLabelTotRicaviVal = null;
	private JLabel jLabelCostoDelVendutoVal = null;
	private JLabel jLabelSpeseAcquisiVal = null;
	private JLabel jLabelAltriCostiVal = null;
	private JLabel jLabelCostiTerziVal = null;
	private JLabel jLabelOneriDiversiVal = null;
	private JLabel jLabelValAggVal = null;
	private JLabel jLabelSpeseLavDipVal = null;
	private JLabel jLabelMolVal = null;
	private JLabel jLabelAmmorEAccanVal = null;
	private JLabel jLabelRisGestVal = null;
	private JLabel jLabelUtiliVal = null;
	private JLabel jLabelRedditoImprVal = null;
	
	private JPanel jPanelFooterSxRN = null;
	private JPanel jPanelFooterDxRN = null;
	private JLabel jLabelValoreCalcolatoRN = null;
	private JLabel jLabelValoreRiferimentoRN = null;
	private JLabel jLabelMaggiorRicavoRN = null;
	private JLabel jLabelRisultatoRN = null;
	private JLabel jLabelValoreCalcolatoValRN = null;
	private JLabel jLabelValoreRiferimentoValRN = null;
	private JLabel jLabelMaggiorRicavoValRN = null;
	private JLabel jLabelRisultatoValRN = null;
	private JLabel jLabelValoreRicalcolatoRN = null;
	private JLabel jLabelRiferimentoRicalcolatoValRN = null;
	private JLabel jLabelMaggiorRicavoRicalcolatoRN = null;
	private JLabel jLabelRisultatoRicalcolatoRN = null;
	
	private JButton jButtonRicalcola = null;
	private JButton jButtonRipristina = null;
	private JCheckBox jCheckBoxNonAdeguamento = null;
	private JCheckBox jCheckBoxNonApplico = null;
	
	private Vector gruppiOmogeneiVect = new Vector();
	private Vector labelProbVect = null;
	private Vector panelIstoVect = new Vector();
	private Vector constraintsLabelIstoValoreVect = new Vector();
	private Vector constraintsLabelIstoSfondoVect = null;
	private Vector labelIstoValoreVect = new Vector();
	private Vector labelIstoSfondoVect = new Vector();
	private int numGruppiOmogenei =  0;
	
	private Vector labelValoreCalcolatoCoVect = new Vector();
	private Vector labelValoreMinimoCoVect = new Vector();
	private Vector labelValoreMassimoCoVect = new Vector();
	private Vector panelRisultatiIndicatoreCoerenzaVect = new Vector();
	private Vector labelValoreCalcolatoNormVect = new Vector();
	private Vector labelValoreMinimoNormVect = new Vector();
	private Vector labelValoreMassimoNormVect = new Vector();
	/**
	 * Read when the left footer is first built, where it completes the third caption; changing it
	 * after that first build does not update the caption.
	 */
	private String ricavoCompenso = "";

	/**
	 * This method initializes jPanelFooterSxRN	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelFooterSxRN() {
		// The caption built from ricavoCompenso is fixed here, so ricavoCompenso has to hold its
		// final text before this getter is first called.
		if (jPanelFooterSxRN == null) {
			
			jPanelFooterSxRN = new JPanel();
			jPanelFooterSxRN.setLayout(new GridBagLayout());
			jPanelFooterSxRN.setBackground(Color.white);
			/* LABEL DEL RISULTATO */
			GridBagConstraints labelRisultatoConstraints = new GridBagConstraints();
			// Caption column takes weight 0.8 and value column 0.2, so when the panel widens, 80%
			// of the spare width goes to the captions, keeping the values in a narrow right-hand
			// column.
			labelRisultatoConstraints.weightx = 0.8D;
			labelRisultatoConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelRisultatoConstraints.gridy = 3;
			labelRisultatoConstraints.gridx = 0;
			labelRisultatoConstraints.ipady = 5;
			
			/* LABEL DEL VALORE DEL RISULTATO */
			GridBagConstraints labelRisultatoValConstraints = new GridBagConstraints();
			labelRisultatoValConstraints.gridx = 1;
			labelRisultatoValConstraints.weightx = 0.2D;
			// Value labels fill vertically only and anchor EAST, so they keep their preferred
			// width and sit against the right edge of their cell instead of stretching.
			labelRisultatoValConstraints.fill = GridBagConstraints.VERTICAL;
			labelRisultatoValConstraints.gridy = 3;
			labelRisultatoValConstraints.ipady = 5;
			labelRisultatoValConstraints.insets = new Insets(3, 0, 3, 0);
			labelRisultatoValConstraints.anchor = GridBagConstraints.EAST;
			
			/* LABEL DEL MAGGIOR RICAVO CALCOLATO */
			GridBagConstraints labelMaggiorRicavoConstraints = new GridBagConstraints();
			labelMaggiorRicavoConstraints.weightx = 0.8D;
			labelMaggiorRicavoConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelMaggiorRicavoConstraints.gridy = 2;
			labelMaggiorRicavoConstraints.gridx = 0;
			labelMaggiorRicavoConstraints.ipady = 5;
			
			/* LABEL DEL VALORE DEL MAGGIOR RICAVO CALCOLATO */
			GridBagConstraints labelMaggiorRicavoValConstraints = new GridBagConstraints();
			labelMaggiorRicavoValConstraints.gridx = 1;
			labelMaggiorRicavoValConstraints.weightx = 0.2D;
			labelMaggiorRicavoValConstraints.fill = GridBagConstraints.VERTICAL;
			labelMaggiorRicavoValConstraints.gridy = 2;
			labelMaggiorRicavoValConstraints.ipady = 5;
			labelMaggiorRicavoValConstraints.insets = new Insets(3, 0, 3, 0);
			labelMaggiorRicavoValConstraints.anchor = GridBagConstraints.EAST;
			
			/* LABEL DEL VALORE DI RIFERIMENTO */
			GridBagConstraints labelValoreRiferimentoConstraints = new GridBagConstraints();
			labelValoreRiferimentoConstraints.weightx = 0.8D;
			labelValoreRiferimentoConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelValoreRiferimentoConstraints.gridy = 1;
			labelValoreRiferimentoConstraints.gridx = 0;
			labelValoreRiferimentoConstraints.ipady = 5;
			
			/* LABEL DEL VALORE DEL RIFERIMENTO */
			GridBagConstraints labelValoreRiferimentoValConstraints = new GridBagConstraints();
			labelValoreRiferimentoValConstraints.gridx = 1;
			labelValoreRiferimentoValConstraints.weightx = 0.2D;
			labelValoreRiferimentoValConstraints.fill = GridBagConstraints.VERTICAL;
			labelValoreRiferimentoValConstraints.gridy = 1;
			labelValoreRiferimentoValConstraints.ipady = 5;
			labelValoreRiferimentoValConstraints.anchor = GridBagConstraints.EAST;
			labelValoreRiferimentoValConstraints.insets = new Insets(3, 0, 3, 0);
			
			/* LABEL DEL VALORE CALCOLATO */
			GridBagConstraints labelValCalcolatoConstraints = new GridBagConstraints();
			labelValCalcolatoConstraints.weightx = 0.8D;
			labelValCalcolatoConstraints.fill = GridBagConstraints.HORIZONTAL;
			// Rows run top to bottom as gridy 0 to 3: calculated value, reference value, "Maggior"
			// row, result. The matching value constraints reuse the same gridy, which pairs each
			// caption with its value.
			labelValCalcolatoConstraints.gridy = 0;
			labelValCalcolatoConstraints.gridx = 0;
			labelValCalcolatoConstraints.ipady = 5;
			
			/* LABEL DEL VALORE CALCOLATO */
			GridBagConstraints labelValCalcolatoValConstraints = new GridBagConstraints();
			labelValCalcolatoValConstraints.gridx = 1;
			labelValCalcolatoValConstraints.weightx = 0.2D;
			labelValCalcolatoValConstraints.fill = GridBagConstraints.VERTICAL;
			labelValCalcolatoValConstraints.gridy = 0;
			labelValCalcolatoValConstraints.ipady = 5;
			labelValCalcolatoValConstraints.insets = new Insets(3, 0, 3, 0);
			labelValCalcolatoValConstraints.anchor = GridBagConstraints.EAST;
			
			jLabelValoreCalcolatoRN = new JLabel();
			jLabelValoreCalcolatoRN.setText("Valore calcolato");
			jLabelValoreRiferimentoRN = new JLabel();
			jLabelValoreRiferimentoRN.setText("Valore di riferimento");
			jLabelMaggiorRicavoRN = new JLabel();
			jLabelMaggiorRicavoRN.setText("Maggior "+ricavoCompenso);
			jLabelRisultatoRN = new JLabel();
			jLabelRisultatoRN.setText("Risultato");
			jLabelValoreCalcolatoValRN = new JLabel();
			
			jLabelValoreCalcolatoValRN.setText("\u20ac 15,00");
			jLabelValoreCalcolatoValRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValoreCalcolatoValRN.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelValoreRiferimentoValRN = new JLabel();
			
			jLabelValoreRiferimentoValRN.setText("\u20ac 15,00");
			jLabelValoreRiferimentoValRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValoreRiferimentoValRN.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMaggiorRicavoValRN = new JLabel();
			
			jLabelMaggiorRicavoValRN.setText("\u20ac 15,00");
			jLabelMaggiorRicavoValRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelMaggiorRicavoValRN.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRisultatoValRN = new JLabel();
			
			jLabelRisultatoValRN.setText("\u20ac 15,00");
			jLabelRisultatoValRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRisultatoValRN.setHorizontalAlignment(SwingConstants.RIGHT);

			jPanelFooterSxRN.add(jLabelValoreCalcolatoRN, labelValCalcolatoConstraints);
			jPanelFooterSxRN.add(jLabelValoreCalcolatoValRN, labelValCalcolatoValConstraints);
			jPanelFooterSxRN.add(jLabelValoreRiferimentoRN,labelValoreRiferimentoConstraints);
			jPanelFooterSxRN.add(jLabelValoreRiferimentoValRN,labelValoreRiferimentoValConstraints);
			jPanelFooterSxRN.add(jLabelMaggiorRicavoRN, labelMaggiorRicavoConstraints);
			jPanelFooterSxRN.add(jLabelMaggiorRicavoValRN, labelMaggiorRicavoValConstraints);
			jPanelFooterSxRN.add(jLabelRisultatoRN, labelRisultatoConstraints);
			jPanelFooterSxRN.add(jLabelRisultatoValRN, labelRisultatoValConstraints);

		}
		return jPanelFooterSxRN;
	}

	/**
	 * This method initializes jPanelFooterDxRN	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelFooterDxRN() {
		if (jPanelFooterDxRN == null) {

			jPanelFooterDxRN = new JPanel();
			jPanelFooterDxRN.setLayout(new GridBagLayout());
			jPanelFooterDxRN.setBackground(Color.white);
			/* LABEL DEL RISULTATO RICALCOLATO */
			GridBagConstraints labelRisultatoRNRicalcConstraints = new GridBagConstraints();
			// Every value row spans both columns (gridwidth 2) with weight 1.0, so the four values
			// use the full width above the two buttons in row 4.
			labelRisultatoRNRicalcConstraints.weightx = 1.0D;
			labelRisultatoRNRicalcConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelRisultatoRNRicalcConstraints.gridy = 3;
			labelRisultatoRNRicalcConstraints.gridwidth = 2;
			labelRisultatoRNRicalcConstraints.gridx = 0;
			labelRisultatoRNRicalcConstraints.ipady = 7;
			
			/* LABEL DEL MAGGIOR RICAVO RICALCOLATO */
			GridBagConstraints labelRicavoNormaleRNRicalcConstraints  = new GridBagConstraints();
			labelRicavoNormaleRNRicalcConstraints.gridx = 0;
			labelRicavoNormaleRNRicalcConstraints.weightx = 1.0D;
			labelRicavoNormaleRNRicalcConstraints.gridwidth = 2;
			labelRicavoNormaleRNRicalcConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelRicavoNormaleRNRicalcConstraints.gridy = 2;
			labelRicavoNormaleRNRicalcConstraints.ipady = 7;
			labelRicavoNormaleRNRicalcConstraints.anchor = GridBagConstraints.EAST;
			labelRicavoNormaleRNRicalcConstraints.insets = new Insets(3, 0, 3, 0);
			
			/* LABEL DEL VALORE DI RIFERIMENTO RICALCOLATO */
			GridBagConstraints labelRiferimentoRNRicalcConstraints  = new GridBagConstraints();
			labelRiferimentoRNRicalcConstraints.weightx = 1.0D;
			labelRiferimentoRNRicalcConstraints.gridwidth = 2;
			labelRiferimentoRNRicalcConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelRiferimentoRNRicalcConstraints.gridy = 1;
			labelRiferimentoRNRicalcConstraints.gridx = 0;
			labelRiferimentoRNRicalcConstraints.ipady = 7;
			
			/* LABEL DEL VALORE RICALCOLATO */
			GridBagConstraints labelValoreRNRicalcConstraints  = new GridBagConstraints();
			labelValoreRNRicalcConstraints.gridx = 0;
			labelValoreRNRicalcConstraints.weightx = 1.0D;
			labelValoreRNRicalcConstraints.gridwidth = 2;
			labelValoreRNRicalcConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelValoreRNRicalcConstraints.gridy = 0;
			labelValoreRNRicalcConstraints.ipady = 7;
			labelValoreRNRicalcConstraints.insets = new Insets(3, 0, 3, 0);
			labelValoreRNRicalcConstraints.anchor = GridBagConstraints.EAST;
			
			/* PULSANTE RICALCOLA */
			GridBagConstraints labelRicalcolaRNRicalcConstraints  = new GridBagConstraints();
			labelRicalcolaRNRicalcConstraints.gridx = 0;
			// The two buttons share row 4 with equal weights of 0.5, splitting spare width evenly.
			// The 20-pixel top inset separates them from the values.
			labelRicalcolaRNRicalcConstraints.weightx = 0.5D;
			labelRicalcolaRNRicalcConstraints.gridy = 4;
			labelRicalcolaRNRicalcConstraints.insets = new Insets(20, 0, 0, 0);

			/* PULSANTE RIPRISTINA */
			GridBagConstraints labelRipristinaCoeffRNRicalcConstraints  = new GridBagConstraints();
			labelRipristinaCoeffRNRicalcConstraints.weightx = 0.5D;
			labelRipristinaCoeffRNRicalcConstraints.gridy = 4;
			labelRipristinaCoeffRNRicalcConstraints.gridx = 1;
			labelRipristinaCoeffRNRicalcConstraints.insets = new Insets(20, 0, 0, 0);
			
			jLabelValoreRicalcolatoRN = new JLabel();
			jLabelValoreRicalcolatoRN.setText("JLabel");
			jLabelValoreRicalcolatoRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelValoreRicalcolatoRN.setHorizontalAlignment(SwingConstants.RIGHT);
			// JLabel is not opaque by default and would ignore its background. setOpaque(true) is
			// needed for the green or grey fill to show. Every label in this footer except the
			// reference one uses the green.
			jLabelValoreRicalcolatoRN.setBackground(new Color(160,255,160));
			jLabelValoreRicalcolatoRN.setOpaque(true);
			jLabelRiferimentoRicalcolatoValRN = new JLabel();
			jLabelRiferimentoRicalcolatoValRN.setText("JLabel");
			jLabelRiferimentoRicalcolatoValRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRiferimentoRicalcolatoValRN.setHorizontalAlignment(SwingConstants.RIGHT);
			// The reference value is grey while the other three rows are green, setting it apart
			// visually.
			jLabelRiferimentoRicalcolatoValRN.setBackground(new Color(241,241,241));
			jLabelRiferimentoRicalcolatoValRN.setOpaque(true);
			jLabelMaggiorRicavoRicalcolatoRN = new JLabel();
			jLabelMaggiorRicavoRicalcolatoRN.setText("JLabel");
			jLabelMaggiorRicavoRicalcolatoRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelMaggiorRicavoRicalcolatoRN.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMaggiorRicavoRicalcolatoRN.setBackground(new Color(160,255,160));
			jLabelMaggiorRicavoRicalcolatoRN.setOpaque(true);
			jLabelRisultatoRicalcolatoRN = new JLabel();
			jLabelRisultatoRicalcolatoRN.setText("JLabel");
			jLabelRisultatoRicalcolatoRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRisultatoRicalcolatoRN.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRisultatoRicalcolatoRN.setBackground(new Color(160,255,160));
			jLabelRisultatoRicalcolatoRN.setOpaque(true);
			jPanelFooterDxRN.add(jLabelValoreRicalcolatoRN, labelValoreRNRicalcConstraints);
			jPanelFooterDxRN.add(jLabelRiferimentoRicalcolatoValRN, labelRiferimentoRNRicalcConstraints);
			jPanelFooterDxRN.add(jLabelMaggiorRicavoRicalcolatoRN, labelRicavoNormaleRNRicalcConstraints);
			jPanelFooterDxRN.add(jLabelRisultatoRicalcolatoRN, labelRisultatoRNRicalcConstraints);
			// Buttons are added through their getters, so they are created here if not yet built
			// and then placed in the same cached instance.
			jPanelFooterDxRN.add(getJButtonRicalcola(),labelRicalcolaRNRicalcConstraints);
			jPanelFooterDxRN.add(getJButtonRipristina(),labelRipristinaCoeffRNRicalcConstraints);
				
		}
		return jPanelFooterDxRN;
	}

	
	/**
	 * This method initializes jButtonRicalcola	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonRicalcola() {
		if (jButtonRicalcola == null) {
			jButtonRicalcola = new JButton();
			// The button shows only an icon and empty text, so the accessible name and description
			// are what assistive technologies announce.
			jButtonRicalcola.getAccessibleContext().setAccessibleName("Pulsante ricalcola");
			jButtonRicalcola.getAccessibleContext().setAccessibleDescription("Pulsante ricalcola");
			jButtonRicalcola.setToolTipText("RICALCOLA INDICATORE");
			// Fixed preferred size, so the button does not shrink to the icon's size. The restore
			// button uses 121 x 27.
			jButtonRicalcola.setPreferredSize(new Dimension(96, 27));
			jButtonRicalcola.setIcon(new ImageIcon(IConst.ICONA_RICALCOLA));
			jButtonRicalcola.setText("");
		}
		return jButtonRicalcola;
	}

	/**
	 * This method initializes jButtonRipristina	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getJButtonRipristina() {
		if (jButtonRipristina == null) {
			jButtonRipristina = new JButton();
			jButtonRipristina.getAccessibleContext().setAccessibleName("Pulsante ripristina");
			jButtonRipristina.getAccessibleContext().setAccessibleDescription("Pulsante ripristina");
			jButtonRipristina.setText("");
			jButtonRipristina.setPreferredSize(new Dimension(121, 27));
			jButtonRipristina.setIcon(new ImageIcon(IConst.ICONA_RIPRISTINA));
		}
		return jButtonRipristina;
	}

	/**
	 * This method initializes jCheckBoxNonAdeguamento	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxNonAdeguamento() {
		if (jCheckBoxNonAdeguamento == null) {
			jCheckBoxNonAdeguamento = new JCheckBox();
			jCheckBoxNonAdeguamento.getAccessibleContext().setAccessibleName("Casella di Non Adeguamento");
			jCheckBoxNonAdeguamento.getAccessibleContext().setAccessibleDescription("Casella di Non Adeguamento");
			jCheckBoxNonAdeguamento.setText(MetodiUtili.spezzaStringaPerJLabel("PRESENZA DI CAUSE GIUSTIFICATIVE DEL NON ADEGUAMENTO AGLI INDICATORI DI NORMALITA' SEGNALATE DAL CONTRIBUENTE",50));
			jCheckBoxNonAdeguamento.setForeground(new Color(0,153,51));
			jCheckBoxNonAdeguamento.setHorizontalAlignment(SwingConstants.LEFT);
			jCheckBoxNonAdeguamento.setHorizontalTextPosition(SwingConstants.TRAILING);
			jCheckBoxNonAdeguamento.setBackground(Color.white);
			// Listeners receiving this box's ActionEvent can tell it apart by the command string
			// "AttestazioneNonAdeguamento" instead of its caption text.
			jCheckBoxNonAdeguamento.setActionCommand("AttestazioneNonAdeguamento");
		}
		return jCheckBoxNonAdeguamento;
	}

	/**
	 * This method initializes jCheckBoxNonApplico	
	 * 	
	 * @return javax.swing.JCheckBox	
	 */
	private JCheckBox getJCheckBoxNonApplico() {
		if (jCheckBoxNonApplico == null) {
			jCheckBoxNonApplico = new JCheckBox();
			jCheckBoxNonApplico.getAccessibleContext().setAccessibleName("Casella di Non Applico");
			jCheckBoxNonApplico.getAccessibleContext().setAccessibleDescription("Casella di Non Applico");
			jCheckBoxNonApplico.setText("NON APPLICO");
			jCheckBoxNonApplico.setBackground(Color.white);
			jCheckBoxNonApplico.setOpaque(true);
			// JCheckBox does not paint its border by default. Without setBorderPainted(true)
			// below, this green line border would not appear.
			jCheckBoxNonApplico.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160), 2));
			jCheckBoxNonApplico.setBorderPainted(true);
			// Created hidden. It stays invisible until something calls setVisible(true) on it.
			jCheckBoxNonApplico.setVisible(false);
		}
		return jCheckBoxNonApplico;
	}

	/**
	 * The Vector getters return the field itself, not a copy, so changes made by callers affect
	 * this panel's state. This field, labelProbVect, the indicator name, coerenteVect and
	 * normaleVect fields start as null. Callers must expect null unless these fields have been
	 * assigned.
	 */
	public Vector getConstraintsLabelIstoSfondoVect() {
		return constraintsLabelIstoSfondoVect;
	}

	/**
	 * Starts as an empty Vector, so callers can add to it right away without a null check.
	 */
	public Vector getGruppiOmogeneiVect() {
		return gruppiOmogeneiVect;
	}

	public Vector getLabelProbVect() {
		return labelProbVect;
	}

	public int getNumGruppiOmogenei() {
		return numGruppiOmogenei;
	}
	/**
	 * Only records the count. It does not resize or fill any of the group Vectors.
	 */
	public void setNumGruppiOmogenei(int numGruppiOmogenei) {
		this.numGruppiOmogenei = numGruppiOmogenei;
	}

	public Vector getConstraintsLabelIstoValoreVect() {
		return constraintsLabelIstoValoreVect;
	}

	public Vector getPanelIstoVect() {
		return panelIstoVect;
	}

	public Vector getLabelIstoValoreVect() {
		return labelIstoValoreVect;
	}

	public Vector getLabelIstoSfondoVect() {
		return labelIstoSfondoVect;
	}

	public int getNumIndCoerenza() {
		return numIndCoerenza;
	}
	/**
	 * Only records the count. It does not create any per-indicator labels or panels.
	 */
	public void setNumIndCoerenza(int numIndCoerenza) {
		this.numIndCoerenza = numIndCoerenza;
	}

	public Vector getPanelRisultatiIndicatoreCoerenzaVect() {
		return panelRisultatiIndicatoreCoerenzaVect;
	}

	public Vector getNomeIndicatoreCoVect() {
		return nomeIndicatoreCoVect;
	}

	public Vector getCoerenteVect() {
		return coerenteVect;
	}

	public Vector getLabelValoreCalcolatoCoVect() {
		return labelValoreCalcolatoCoVect;
	}

	public Vector getLabelValoreCalcolatoNormVect() {
		return labelValoreCalcolatoNormVect;
	}

	public Vector getLabelValoreMassimoCoVect() {
		return labelValoreMassimoCoVect;
	}

	public Vector getLabelValoreMassimoNormVect() {
		return labelValoreMassimoNormVect;
	}

	public Vector getLabelValoreMinimoCoVect() {
		return labelValoreMinimoCoVect;
	}

	public Vector getLabelValoreMinimoNormVect() {
		return labelValoreMinimoNormVect;
	}

	public int getNumIndNormalita() {
		return numIndNormalita;
	}

	public Vector getNormaleVect() {
		return normaleVect;
	}

	public Vector getNomeIndicatoreNormVect() {
		return nomeIndicatoreNormVect;
	}

	/**
	 * The Val labels below start as null and are returned as stored. Callers setting their text
	 * need them assigned first.
	 */
	public JLabel getJLabelRicaviVal() {
		return jLabelRicaviVal;
	}

	public JLabel getJLabelAdeguamentoVal() {
		return jLabelAdeguamentoVal;
	}

	public JLabel getJLabelAggiVal() {
		return jLabelAggiVal;
	}

	public JLabel getJLabelAltriCostiVal() {
		return jLabelAltriCostiVal;
	}

	public JLabel getJLabelAmmorEAccanVal() {
		return jLabelAmmorEAccanVal;
	}

	public JLabel getJLabelCostiTerziVal() {
		return jLabelCostiTerziVal;
	}

	public JLabel getJLabelCostoDelVendutoVal() {
		return jLabelCostoDelVendutoVal;
	}

	public JLabel getJLabelTotRicaviVal() {
		return jLabelTotRicaviVal;
	}

	public JLabel getJLabelSpeseAcquisiVal() {
		return jLabelSpeseAcquisiVal;
	}

	public JLabel getJLabelOneriDiversiVal() {
		return jLabelOneriDiversiVal;
	}

	public JLabel getJLabelValAggVal() {
		return jLabelValAggVal;
	}

	public JLabel getJLabelSpeseLavDipVal() {
		return jLabelSpeseLavDipVal;
	}

	public JLabel getJLabelMolVal() {
		return jLabelMolVal;
	}

	public JLabel getJLabelRisGestVal() {
		return jLabelRisGestVal;
	}

	public JLabel getJLabelUtiliVal() {
		return jLabelUtiliVal;
	}

	public JLabel getJLabelRedditoImprVal() {
		return jLabelRedditoImprVal;
	}
}
