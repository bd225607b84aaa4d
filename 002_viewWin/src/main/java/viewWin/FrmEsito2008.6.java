package viewWin;

import jaldeTia.AlvirexTextField;
import common.MetodiUtili;

import java.awt.Insets;

import javax.swing.BorderFactory;

import libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;

/**
 * Panel for the "Ricalcolo Normalità" tab. It shows one row per recalculation variable, with its
 * description, the declared value and an editable recalculated value. Components are created
 * lazily and only once. The four Vectors keep the per-row components in row order, so index i in
 * each refers to the same variable.
 */
public class FrmEsito2008 extends javax.swing.JPanel {

	private javax.swing.JTabbedPane jTabbedPaneRicalcoloNormalita = null;
	private javax.swing.JPanel jPanelRicalcoloNormalita = null;
	private javax.swing.JLabel jLabelTitoloRN = null;
	private javax.swing.JLabel jLabelVariabiliUtilizzate = null;
	private javax.swing.JLabel jLabelSott3 = null;
	private javax.swing.JLabel jLabelSott4 = null;
	private javax.swing.JLabel jLabelSott5 = null;
	private javax.swing.JLabel jLabelSott6 = null;
	private javax.swing.JLabel jLabelValoreDichiarato = null;
	private javax.swing.JLabel jLabelValoreRicalcolo = null;

	private javax.swing.JPanel jPanelBodySxRN = null;
	private javax.swing.JPanel jPanelBodyDxRN = null;
	private javax.swing.JLabel jLabelVariabileCalcolo = null;
	private javax.swing.JLabel jLabelVariabileCalcoloValDic = null;
	private java.util.Vector variabileCalcoloVect = null;
	private java.util.Vector variabileCalcoloValDicVect = null;
	private int numVariabiliRicalcolo = 0;

	private javax.swing.JTextField alvirexTextFieldValRicalcolo = null;
	private java.util.Vector alvirexTextFieldValRicalcoloVect = null;

	private javax.swing.JPanel jPanelValoreRicalcolo = null;
	private javax.swing.JLabel jLabelImporto = null;
	private java.util.Vector jLabelImportoVect = null;
	private javax.swing.JLabel jLabelCalcoloIndicatore = null;

	private java.util.Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect = null;


	/**
	 * Questo metodo inizializza jTabbedPaneRicalcoloNormalita
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private javax.swing.JTabbedPane getJTabbedPaneRicalcoloNormalita() {
		// Built on the first call only. Later calls return the same tab, so nothing here rebuilds
		// or resets its content.
		if (jTabbedPaneRicalcoloNormalita == null) {
			  jTabbedPaneRicalcoloNormalita = new javax.swing.JTabbedPane();
			  jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleName("Pannello Ricalcolo Normalit\u00e0");
			  jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleDescription("Pannello Ricalcolo Normalit\u00e0");
			  // This pulls in getJPanelRicalcoloNormalita and, through it, the body panels.
			  // numVariabiliRicalcolo and infoCampiRicalcoloVect must already hold their final
			  // values when this first runs.
			  jTabbedPaneRicalcoloNormalita.addTab("Ricalcolo Normalit\u00e0", null, getJPanelRicalcoloNormalita(), "Ricalcolo Normalit\u00e0");
		}
		return jTabbedPaneRicalcoloNormalita;
	}

	/**
	 * Questo metodo inizializza jPanelRicalcoloNormalita
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanelRicalcoloNormalita() {
		// Outer grid rows by gridy: 0 title, 1 "variabili utilizzate" heading, 2 grey bars, 3
		// column headings, 4 body panels, 5 "calcolo dell'indicatore" heading, 6 grey bars, 7
		// footer panels, 8 elastic filler. Column 0 weighs 0.6 and column 1 weighs 0.4, so 100
		// spare pixels of width split 60 and 40.
		if (jPanelRicalcoloNormalita == null) {
			
			
			// The lower-case "footer" names are separate variables from the "Footer" ones below.
			// gridBagConstraintsfooterRN1/2 place the footer panels in row 7, while
			// gridBagConstraintsFooterRN1/2 place jLabelSott3 and jLabelSott4 in row 2.
			java.awt.GridBagConstraints gridBagConstraintsfooterRN1 = new java.awt.GridBagConstraints();
			gridBagConstraintsfooterRN1.gridx = 0;
			gridBagConstraintsfooterRN1.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsfooterRN1.weightx = (double)0.6;
			gridBagConstraintsfooterRN1.insets = new Insets(10, 10, 0, 10);
			gridBagConstraintsfooterRN1.gridy = 7;
			
			
			java.awt.GridBagConstraints gridBagConstraintsfooterRN2 = new java.awt.GridBagConstraints();
			gridBagConstraintsfooterRN2.gridx = 1;
			gridBagConstraintsfooterRN2.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsfooterRN2.weightx = (double)0.4;
			// Top inset 55 against 10 in the left footer cell, so the right footer content starts
			// 45 pixels lower than the left one.
			gridBagConstraintsfooterRN2.insets = new Insets(55, 10, 0, 10);
			gridBagConstraintsfooterRN2.gridy = 7;
			
			
			java.awt.GridBagConstraints gridBagConstraintsFooterRN = new java.awt.GridBagConstraints();
			gridBagConstraintsFooterRN.gridx = 1;
			gridBagConstraintsFooterRN.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsFooterRN.weightx = (double)0.4;
			gridBagConstraintsFooterRN.insets = new Insets(5, 10, 0, 10);
			gridBagConstraintsFooterRN.ipady = 5;
			gridBagConstraintsFooterRN.gridy = 6;
			jLabelSott6 = new javax.swing.JLabel();
			// An empty opaque label drawn as a grey bar; the ipady of 5 on its constraints gives
			// it height even without text.
			jLabelSott6.setText("");
			jLabelSott6.setBackground(new java.awt.Color(215,215,215));
			jLabelSott6.setOpaque(true);
			
			
			java.awt.GridBagConstraints gridBagConstraintsFooterRN3 = new java.awt.GridBagConstraints();
			gridBagConstraintsFooterRN3.gridx = 0;
			gridBagConstraintsFooterRN3.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsFooterRN3.weightx = (double)0.6;
			gridBagConstraintsFooterRN3.insets = new Insets(5, 10, 0, 10);
			gridBagConstraintsFooterRN3.ipady = 5;
			gridBagConstraintsFooterRN3.gridy = 6;
			jLabelSott5 = new javax.swing.JLabel();
			jLabelSott5.setText("");
			jLabelSott5.setBackground(new java.awt.Color(215,215,215));
			jLabelSott5.setOpaque(true);
			
			
			java.awt.GridBagConstraints gridBagConstraintsFooterRN4 = new java.awt.GridBagConstraints();
			gridBagConstraintsFooterRN4.gridx = 0;
			gridBagConstraintsFooterRN4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraintsFooterRN4.gridwidth = 2;
			gridBagConstraintsFooterRN4.insets = new Insets(10, 10, 5, 10);
			gridBagConstraintsFooterRN4.gridy = 5;
			jLabelCalcoloIndicatore = new javax.swing.JLabel();
			jLabelCalcoloIndicatore.setText("CALCOLO DELL'INDICATORE");
			jLabelCalcoloIndicatore.setForeground(new java.awt.Color(0,153,51));
			
			
			java.awt.GridBagConstraints gridBagConstraintsBodyDxRN = new java.awt.GridBagConstraints();
			gridBagConstraintsBodyDxRN.gridx = 1;
			gridBagConstraintsBodyDxRN.weightx = (double)0.4;	
			gridBagConstraintsBodyDxRN.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsBodyDxRN.gridy = 4;
			gridBagConstraintsBodyDxRN.insets = new Insets(10, 10, 0, 10);
				
			java.awt.GridBagConstraints gridBagConstraintsBodySxRN = new java.awt.GridBagConstraints();
			gridBagConstraintsBodySxRN.gridx = 0;
			gridBagConstraintsBodySxRN.weightx = (double)0.6;
			gridBagConstraintsBodySxRN.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsBodySxRN.insets = new Insets(10, 10, 0, 10);
			gridBagConstraintsBodySxRN.gridy = 4;

			
			java.awt.GridBagConstraints gridBagConstraintsFooterRN6 = new java.awt.GridBagConstraints();
			gridBagConstraintsFooterRN6.gridx = 1;
			gridBagConstraintsFooterRN6.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraintsFooterRN6.insets = new Insets(10, 10, 0, 10);
			gridBagConstraintsFooterRN6.gridy = 3;
			jLabelValoreRicalcolo = new javax.swing.JLabel();
			jLabelValoreRicalcolo.setText("VALORE RICALCOLO");
			// 4 is SwingConstants.RIGHT, for both the text alignment and its position.
			jLabelValoreRicalcolo.setHorizontalAlignment(4);
			jLabelValoreRicalcolo.setHorizontalTextPosition(4);
			jLabelValoreRicalcolo.setForeground(new java.awt.Color(0,153,51));
			
			
			java.awt.GridBagConstraints gridBagConstraintsFooterRN5 = new java.awt.GridBagConstraints();
			gridBagConstraintsFooterRN5.gridx = 0;
			gridBagConstraintsFooterRN5.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraintsFooterRN5.insets = new Insets(10, 10, 0, 10);
			gridBagConstraintsFooterRN5.gridy = 3;
			jLabelValoreDichiarato = new javax.swing.JLabel();
			jLabelValoreDichiarato.setText("VALORE DICHIARATO");
			jLabelValoreDichiarato.setHorizontalAlignment(4);
			jLabelValoreDichiarato.setHorizontalTextPosition(4);
			jLabelValoreDichiarato.setForeground(new java.awt.Color(0,153,51));
			
			
			java.awt.GridBagConstraints gridBagConstraintsFooterRN2 = new java.awt.GridBagConstraints();
			gridBagConstraintsFooterRN2.gridx = 1;
			gridBagConstraintsFooterRN2.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsFooterRN2.weightx = (double)0.4;
			gridBagConstraintsFooterRN2.insets = new Insets(5, 10, 0, 10);
			gridBagConstraintsFooterRN2.ipady = 5;
			gridBagConstraintsFooterRN2.gridy = 2;
			jLabelSott4 = new javax.swing.JLabel();
			jLabelSott4.setText("");
			jLabelSott4.setBackground(new java.awt.Color(215,215,215));
			jLabelSott4.setOpaque(true);


			java.awt.GridBagConstraints gridBagConstraintsFooterRN1 = new java.awt.GridBagConstraints();
			gridBagConstraintsFooterRN1.gridx = 0;
			gridBagConstraintsFooterRN1.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsFooterRN1.weightx = (double)0.6;
			gridBagConstraintsFooterRN1.insets = new Insets(5, 10, 0, 10);
			gridBagConstraintsFooterRN1.ipady = 5;
			gridBagConstraintsFooterRN1.gridy = 2;
			jLabelSott3 = new javax.swing.JLabel();
			jLabelSott3.setText("");
			jLabelSott3.setBackground(new java.awt.Color(215,215,215));
			jLabelSott3.setOpaque(true);
			
			
			java.awt.GridBagConstraints gridBagConstraintsVariableUtilizzate = new java.awt.GridBagConstraints();
			gridBagConstraintsVariableUtilizzate.gridx = 0;
			gridBagConstraintsVariableUtilizzate.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraintsVariableUtilizzate.gridwidth =2;
			gridBagConstraintsVariableUtilizzate.insets = new Insets(10, 10, 5, 10);
			gridBagConstraintsVariableUtilizzate.gridy = 1;
			jLabelVariabiliUtilizzate = new javax.swing.JLabel();
			jLabelVariabiliUtilizzate.setText("VARIABILI UTILIZZATE NEL CALCOLO");
			jLabelVariabiliUtilizzate.setForeground(new java.awt.Color(0,153,51));
			
			java.awt.GridBagConstraints gridBagConstraintsTitoloRN = new java.awt.GridBagConstraints();
			gridBagConstraintsTitoloRN.gridx = 0;
			gridBagConstraintsTitoloRN.weightx = 1.0;
			gridBagConstraintsTitoloRN.fill = java.awt.GridBagConstraints.HORIZONTAL;
			gridBagConstraintsTitoloRN.insets = new Insets(30, 10, 10, 10);
			gridBagConstraintsTitoloRN.ipadx = 0;
			gridBagConstraintsTitoloRN.ipady = 8;
			gridBagConstraintsTitoloRN.gridwidth = 2;
			gridBagConstraintsTitoloRN.gridy = 0;
			jLabelTitoloRN = new javax.swing.JLabel();
			// The leading spaces keep the text off the 2-pixel line border, which adds no inner
			// padding of its own.
			jLabelTitoloRN.setText("  NOME INDICATORE");
			jLabelTitoloRN.setForeground(new java.awt.Color(0,153,51));
			jLabelTitoloRN.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
			jLabelTitoloRN.setBorder(BorderFactory.createLineBorder(new java.awt.Color(167,167,167), 2));

			
			jPanelRicalcoloNormalita = new javax.swing.JPanel();
			jPanelRicalcoloNormalita.setLayout(new java.awt.GridBagLayout());
			jPanelRicalcoloNormalita.setToolTipText("Ricalcolo Normalit\u00e0");
			jPanelRicalcoloNormalita.setBackground(java.awt.Color.white);
			jPanelRicalcoloNormalita.add(jLabelTitoloRN, gridBagConstraintsTitoloRN);
			jPanelRicalcoloNormalita.add(jLabelVariabiliUtilizzate, gridBagConstraintsVariableUtilizzate);
			jPanelRicalcoloNormalita.add(jLabelSott3,gridBagConstraintsFooterRN1);
			jPanelRicalcoloNormalita.add(jLabelSott4,gridBagConstraintsFooterRN2);
			jPanelRicalcoloNormalita.add(jLabelValoreDichiarato,gridBagConstraintsFooterRN5);
			jPanelRicalcoloNormalita.add(jLabelValoreRicalcolo,gridBagConstraintsFooterRN6);
			jPanelRicalcoloNormalita.add(jLabelCalcoloIndicatore,gridBagConstraintsFooterRN4);
			jPanelRicalcoloNormalita.add(jLabelSott5,gridBagConstraintsFooterRN3);
			jPanelRicalcoloNormalita.add(jLabelSott6,gridBagConstraintsFooterRN);
			
			
			// creo i vettori di oggetti
			variabileCalcoloVect = new java.util.Vector();
			// These Vectors must exist before getJPanelBodySxRN and getJPanelBodyDxRN run below,
			// because their loops add every row to them. With numVariabiliRicalcolo above 0,
			// creating them afterwards would throw a NullPointerException.
			variabileCalcoloValDicVect = new java.util.Vector();
			alvirexTextFieldValRicalcoloVect = new java.util.Vector();
			jLabelImportoVect = new java.util.Vector();
			
			// aggiungo i contenuti delle celle del body
			jPanelRicalcoloNormalita.add(getJPanelBodySxRN(),gridBagConstraintsBodySxRN);
			jPanelRicalcoloNormalita.add(getJPanelBodyDxRN(),gridBagConstraintsBodyDxRN);
			// aggiungo i contenuti delle celle del footer
			jPanelRicalcoloNormalita.add(getJPanelFooterSxRN(),gridBagConstraintsfooterRN1);
			jPanelRicalcoloNormalita.add(getJPanelFooterDxRN(),gridBagConstraintsfooterRN2);
			
			// Etichetta vuota elastica
			java.awt.GridBagConstraints gridBagConstraintsEtichettaVuota = new java.awt.GridBagConstraints();
			// This is the only cell with weighty 1.0, so it takes all spare height and keeps rows
			// 0 to 7 packed at the top. Its white background matches the panel.
			gridBagConstraintsEtichettaVuota.gridx = 0;
			gridBagConstraintsEtichettaVuota.gridy = 8;
			gridBagConstraintsEtichettaVuota.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsEtichettaVuota.weightx = 0.0;
			gridBagConstraintsEtichettaVuota.insets = new Insets(0, 0, 0, 0);
			gridBagConstraintsEtichettaVuota.weighty = 1.0;
			
			javax.swing.JLabel jLabelEtichettaVuota = new javax.swing.JLabel();
			jLabelEtichettaVuota.setOpaque(true);
			jLabelEtichettaVuota.setBackground(java.awt.Color.white);
			jPanelRicalcoloNormalita.add(jLabelEtichettaVuota,gridBagConstraintsEtichettaVuota);
			
			jPanelRicalcoloNormalita.setVisible(true);
		}
		return jPanelRicalcoloNormalita;
	}

	
	/**
	 * This method initializes jPanelBodySxRN	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private javax.swing.JPanel getJPanelBodySxRN() {
		// The loop runs numVariabiliRicalcolo times and reads infoCampiRicalcoloVect.elementAt(i)
		// on each pass. The Vector must hold at least that many entries, or elementAt throws
		// ArrayIndexOutOfBoundsException. It may be null only when the count is 0, and then the
		// panel stays empty. The panel is built once, so a later change to the count has no effect
		// here.
		if (jPanelBodySxRN == null) {

			jPanelBodySxRN = new javax.swing.JPanel();
			jPanelBodySxRN.setLayout(new java.awt.GridBagLayout());
			jPanelBodySxRN.setBackground(java.awt.Color.white);

			// ciclo tanto quante sono le variabili RICALCOLO
			for(int i =0; i < numVariabiliRicalcolo; i++){
				java.awt.GridBagConstraints gridBagConstraintsBodySx1 = new java.awt.GridBagConstraints();
				// Within a row the description takes 0.8 of the spare width and the value 0.2.
				// gridy = i keeps rows in Vector order.
				gridBagConstraintsBodySx1.weightx = 0.8;
				gridBagConstraintsBodySx1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				gridBagConstraintsBodySx1.gridy = i;
				gridBagConstraintsBodySx1.gridx = 0;
				gridBagConstraintsBodySx1.ipady = 7;

				java.awt.GridBagConstraints gridBagConstraintsBodySx2 = new java.awt.GridBagConstraints();
				gridBagConstraintsBodySx2.gridx = 1;
				gridBagConstraintsBodySx2.weightx = 0.2;
				gridBagConstraintsBodySx2.fill = java.awt.GridBagConstraints.VERTICAL;
				gridBagConstraintsBodySx2.gridy = i;
				gridBagConstraintsBodySx2.ipady = 7;
				gridBagConstraintsBodySx2.insets = new Insets(3, 0, 3, 0);
				gridBagConstraintsBodySx2.anchor = java.awt.GridBagConstraints.EAST;


				// jLabelVariabileCalcoloValDic and jLabelVariabileCalcolo are overwritten on every
				// pass. After the loop they refer to the last row only, so earlier rows are
				// reachable only through the Vectors.
				jLabelVariabileCalcoloValDic = new javax.swing.JLabel();
				jLabelVariabileCalcoloValDic.setText("\u20ac 15,00");
				jLabelVariabileCalcoloValDic.setHorizontalTextPosition(4);
				jLabelVariabileCalcoloValDic.setHorizontalAlignment(4);

				jLabelVariabileCalcolo = new javax.swing.JLabel();

				// recupero di volta in volta la descrizione
				// faccio lo spezzamento riga per poter visualizzare piu righe
				String nomeVariabile = MetodiUtili.spezzaStringaPerJLabel(infoCampiRicalcoloVect.elementAt(i).getDescrizione(), 140);
				jLabelVariabileCalcolo.setText(nomeVariabile); // questo nome dinamico

				jPanelBodySxRN.add(jLabelVariabileCalcolo, gridBagConstraintsBodySx1);
				jPanelBodySxRN.add(jLabelVariabileCalcoloValDic, gridBagConstraintsBodySx2);

				// aggiungo all'array degli oggetti
				variabileCalcoloVect.add(jLabelVariabileCalcolo);
				variabileCalcoloValDicVect.add(jLabelVariabileCalcoloValDic);
			}
		}
		return jPanelBodySxRN;
	}



	/**
	 * This method initializes jPanelBodyDxRN	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private javax.swing.JPanel getJPanelBodyDxRN() {

		// The same count and build-once rules as getJPanelBodySxRN apply. Row i here pairs with
		// row i of the left panel and with index i in alvirexTextFieldValRicalcoloVect and
		// jLabelImportoVect.
		if (jPanelBodyDxRN == null) {
			jPanelBodyDxRN = new javax.swing.JPanel();
			jPanelBodyDxRN.setBackground(java.awt.Color.white);
			jPanelBodyDxRN.setLayout(new java.awt.GridBagLayout());

			// ciclo tanto quante sono le variabili RICALCOLO
			for(int i =0; i < numVariabiliRicalcolo; i++){

				// creo una jtexField
				alvirexTextFieldValRicalcolo = new AlvirexTextField();
				alvirexTextFieldValRicalcolo.setColumns(10);
				// With the field's default LEADING alignment, right-to-left orientation
				// right-aligns the typed text against the ",00" label that follows it.
				alvirexTextFieldValRicalcolo.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
				alvirexTextFieldValRicalcolo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));

				jLabelImporto = new javax.swing.JLabel();
				jLabelImporto.setText(",00");

				java.awt.GridBagConstraints gridBagConstraintsBodyDx1 = new java.awt.GridBagConstraints();
				gridBagConstraintsBodyDx1.fill = java.awt.GridBagConstraints.VERTICAL;
				gridBagConstraintsBodyDx1.gridx = 0;
				// The field and the ",00" label share row 0 of their own small panel. weightx 1.0
				// with anchor EAST pushes the field right, up against the label.
				gridBagConstraintsBodyDx1.gridy = 0;
				gridBagConstraintsBodyDx1.anchor = java.awt.GridBagConstraints.EAST;
				gridBagConstraintsBodyDx1.weightx = 1.0;
				gridBagConstraintsBodyDx1.insets = new Insets(3, 0, 3, 0);

				java.awt.GridBagConstraints gridBagConstraintsBodyDx2 = new java.awt.GridBagConstraints();
				gridBagConstraintsBodyDx2.fill = java.awt.GridBagConstraints.VERTICAL;
				gridBagConstraintsBodyDx2.gridx = 1;
				gridBagConstraintsBodyDx2.gridy = 0;

				java.awt.GridBagConstraints gridBagConstraintsBodyDx3 = new java.awt.GridBagConstraints();
				gridBagConstraintsBodyDx3.fill = java.awt.GridBagConstraints.BOTH;
				gridBagConstraintsBodyDx3.gridx = 0;
				// These constraints place each per-row panel in row i of jPanelBodyDxRN; the two
				// constraints above only arrange the inside of that panel.
				gridBagConstraintsBodyDx3.gridy = i;
				gridBagConstraintsBodyDx3.weighty = 0.0;
				gridBagConstraintsBodyDx3.weightx = 1.0;
				gridBagConstraintsBodyDx3.insets = new Insets(0, 0, 2, 0);

				jPanelValoreRicalcolo = new javax.swing.JPanel();
				jPanelValoreRicalcolo.setLayout(new java.awt.GridBagLayout());
				jPanelValoreRicalcolo.setBackground(new java.awt.Color(160,255,160));
				jPanelValoreRicalcolo.setOpaque(true);
				jPanelValoreRicalcolo.add(alvirexTextFieldValRicalcolo,gridBagConstraintsBodyDx1);
				jPanelValoreRicalcolo.add(jLabelImporto,gridBagConstraintsBodyDx2);

				// aggiungo all'array degli oggetti
				alvirexTextFieldValRicalcoloVect.add(alvirexTextFieldValRicalcolo);
				jLabelImportoVect.add(jLabelImporto);

				// resetto
				alvirexTextFieldValRicalcolo = null;
				jLabelImporto = null;

				jPanelBodyDxRN.add(jPanelValoreRicalcolo,gridBagConstraintsBodyDx3);
			}
		}
		return jPanelBodyDxRN;
	}
	
}
