package viewWin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Results panel for the congruity and normality outcome. The whole layout is one GridBagLayout
 * grid of six columns (0–5). Rows from 15 onward shift down by numIndNormalita, so that one row
 * per normality indicator fits in.
 */
public class FrmEsito2008 extends javax.swing.JPanel {
	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;
	/**
	 * Number of indicator rows. It is read only while the panel is first built, both as the loop
	 * count and as the row offset of every section below the indicators. It must be set before the
	 * first call to getJPanelRisultatiCongruitaNormalita. Changing it afterwards does not rebuild
	 * the grid.
	 */
	private int numIndNormalita = 0;
	private JLabel jLabelSott1 = null;
	private JLabel jLabelSott2 = null;
	private JPanel jPanelRisultatiCongruitaNormalita = null;
	private JLabel jLabelSott3 = null;
	private JLabel jLabelSott4 = null;
	private JLabel jLabelRicaviDichTitle = null;
	private JLabel jLabelRicaviDich = null;
	private JLabel jLabelRicaviDichValue = null;
	private JLabel jLabelRicaviDichDidasc = null;
	private JLabel jLabelMaggioriRicavi = null;
	private JLabel labelInd = null;
	private JLabel labelVal = null;
	private JCheckBox jCheckBoxNonApplico = null;
	private JLabel jLabelRicalcoloValue = null;
	private JButton jButtonRicalcolo = null;
	/**
	 * These five vectors run in parallel. The element at index i of each one belongs to indicator
	 * row i, and all five always hold the same number of elements after the build.
	 */
	private Vector risCongrNormIndVet = null;
	private Vector risCongrNormValVet = null;
	private Vector risCongrNormNonApplicoVet = null;
	private Vector risCongrNormRicalcoloVet = null;
	private Vector risCongrNormRicalcoloValVet = null;
	private JLabel jLabelRisultati1 = null;
	private JLabel jLabelRisultati2 = null;
	private JLabel jLabelRicavoPuntualeCongrNormVal = null;
	private JLabel jLabelRicavoPuntuale = null;
	private JLabel jLabelRicavoMinimoCongrNormVal = null;
	private JLabel jLabelRicavoMinimo = null;
	private JLabel jLabelValoriAdeguamento = null;
	private JLabel jLabelMAggRicPuntIVAVal;
	private JLabel jLabelMAggRicPuntIRAP;
	private JLabel jLabelMAggRicPuntIVA;
	private JLabel jLabelMAggRicPuntIRAPVal;
	private JLabel jLabelSpazio;
	private JLabel jLabelRicavoPuntualeReload;
	private JLabel jLabelRicavoMinimoReload;
	private JLabel jLabelMAggRicPuntIVAReload;
	private JLabel jLabelMAggRicPuntIRAPReload;
	private JLabel jLabelSpazioLibero2 = null;
	private JLabel jLabelTitoloRisultatiCongruitaNormalita = null;
	private JLabel jLabelAnalisiCongruitaTitle = null;
	private JLabel jLabelRicaviPuntuale = null;
	private JLabel jLabelRicaviPuntualeValue = null;
	private JLabel jLabelRicaviMinimi = null;
	private JLabel jLabelRicaviMinimiValue = null;
	private JLabel jLabelAnalisiNormalitaTitle = null;
	public JLabel jLabelSpazioLibero3 = null;
	private JLabel jLabelSpaziatriceCalcoloCongruo = null;
	private JLabel jLabelIVA = null;
	private JLabel jLabelSott7 = null;
	private JLabel jLabelAliquotaMedia = null;
	private JLabel jLabelAliquotaMediaVal = null;
	private JLabel jLabelIVADovutaStimato = null;
	private JLabel jLabelIVADovutaStimatoVal = null;
	private JLabel jLabelMessaggioCongruita = null;
	/**
	 * Words spliced into several label texts when the panel is built. The text is fixed at build
	 * time, so both must be set before the first build. While they are still "", labels such as "
	 * minimo di riferimento" start with a bare space.
	 */
	private String ricavoCompenso = "";
	private String ricaviCompensi = "";
	private JLabel jLabelV = null;
	private JLabel jLabelIVADovutaStimatoReload = null;

	/**
	 * Builds the panel once and caches it in the field. Later calls return the same instance and
	 * ignore any change to numIndNormalita, ricavoCompenso or ricaviCompensi. Placement comes
	 * entirely from each component's gridx/gridy, not from the order of the add calls. That is why
	 * the constraints can be built in any order here.
	 */
	private JPanel getJPanelRisultatiCongruitaNormalita() {
		if (jPanelRisultatiCongruitaNormalita == null) {

			// Weight 1.0 on row 5, columns 2–4. This cell takes the extra horizontal width, so the
			// value columns keep their preferred size.
			GridBagConstraints gridBagConstraints9;
			gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 2;
			gridBagConstraints9.gridwidth = 3;
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.weightx = 1.0;
			gridBagConstraints9.gridy = 5;
			jLabelSpaziatriceCalcoloCongruo = new JLabel();
			jLabelSpaziatriceCalcoloCongruo.setText("");

			// The vectors are created only on the first build, so the indicator rows are never
			// appended twice.
			risCongrNormIndVet = new Vector();
			risCongrNormValVet = new Vector();
			risCongrNormNonApplicoVet = new Vector();
			risCongrNormRicalcoloVet = new Vector();
			risCongrNormRicalcoloValVet = new Vector();
			// Bottom filler at row 32+numIndNormalita. It is the last row of the grid, and its
			// weighty 1.0 takes the spare vertical space so the content stays packed at the top.
			// For example, with 3 indicators it sits at row 35.
			GridBagConstraints gridBagConstraints8;
			gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.weighty = 1.0;
			gridBagConstraints8.gridx = 1;
			gridBagConstraints8.ipady = 10;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.insets = new Insets(15, 0, 0, 10);
			gridBagConstraints8.gridy = 32 + numIndNormalita;
			jLabelSpazio = new JLabel();
			jLabelSpazio.setText("");
			jLabelSpazio.setBackground(Color.white);
			jLabelSpazio.setOpaque(true);
			GridBagConstraints gridBagConstraints40;
			gridBagConstraints40 = new GridBagConstraints();
			gridBagConstraints40.gridx = 1;
			gridBagConstraints40.fill = GridBagConstraints.BOTH;
			gridBagConstraints40.insets = new Insets(15, 10, 0, 10);
			gridBagConstraints40.gridy = 31 + numIndNormalita;
			GridBagConstraints gridBagConstraints39;
			gridBagConstraints39 = new GridBagConstraints();
			gridBagConstraints39.gridx = 0;
			gridBagConstraints39.fill = GridBagConstraints.BOTH;
			gridBagConstraints39.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints39.gridy = 31 + numIndNormalita;
			GridBagConstraints gridBagConstraints35;
			gridBagConstraints35 = new GridBagConstraints();
			gridBagConstraints35.gridx = 5;
			gridBagConstraints35.fill = GridBagConstraints.BOTH;
			gridBagConstraints35.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints35.gridy = 30 + numIndNormalita;
			// Every "Reload" label sits in column 5, starts hidden and uses the green background
			// of the recalculated values. Its text starts as euro 0,00 in Italian format: dot for
			// thousands, comma for decimals.
			jLabelIVADovutaStimatoReload = new JLabel();
			jLabelIVADovutaStimatoReload.setText("\u20ac 0,00");
			jLabelIVADovutaStimatoReload.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelIVADovutaStimatoReload.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelIVADovutaStimatoReload.setBackground(new Color(160, 255, 160));
			jLabelIVADovutaStimatoReload.setOpaque(true);
			jLabelIVADovutaStimatoReload.setVisible(false);
			GridBagConstraints gridBagConstraints34;
			gridBagConstraints34 = new GridBagConstraints();
			gridBagConstraints34.gridx = 1;
			gridBagConstraints34.fill = GridBagConstraints.BOTH;
			gridBagConstraints34.insets = new Insets(15, 10, 0, 10);
			gridBagConstraints34.gridy = 30 + numIndNormalita;
			jLabelIVADovutaStimatoVal = new JLabel();
			jLabelIVADovutaStimatoVal.setText("\u20ac 0,00");
			jLabelIVADovutaStimatoVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelIVADovutaStimatoVal.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints gridBagConstraints27;
			gridBagConstraints27 = new GridBagConstraints();
			gridBagConstraints27.gridx = 0;
			gridBagConstraints27.fill = GridBagConstraints.BOTH;
			gridBagConstraints27.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints27.gridy = 30 + numIndNormalita;
			jLabelIVADovutaStimato = new JLabel();
			jLabelIVADovutaStimato.setText("IVA dovuta relativa al maggior volume d'affari stimato ");
			GridBagConstraints gridBagConstraints33;
			gridBagConstraints33 = new GridBagConstraints();
			gridBagConstraints33.gridx = 1;
			gridBagConstraints33.fill = GridBagConstraints.BOTH;
			gridBagConstraints33.insets = new Insets(15, 10, 0, 10);
			gridBagConstraints33.gridy = 29 + numIndNormalita;
			jLabelAliquotaMediaVal = new JLabel();
			jLabelAliquotaMediaVal.setText("\u20ac 0,00");
			jLabelAliquotaMediaVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelAliquotaMediaVal.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints gridBagConstraints32;
			gridBagConstraints32 = new GridBagConstraints();
			gridBagConstraints32.gridx = 0;
			gridBagConstraints32.fill = GridBagConstraints.BOTH;
			gridBagConstraints32.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints32.gridy = 29 + numIndNormalita;
			jLabelAliquotaMedia = new JLabel();
			jLabelAliquotaMedia.setText("Aliquota media (%) ");
			GridBagConstraints gridBagConstraints31;
			gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.gridx = 0;
			gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints31.ipady = 5;
			gridBagConstraints31.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints31.gridwidth = 2;
			gridBagConstraints31.gridy = 28 + numIndNormalita;
			jLabelSott7 = new JLabel();
			jLabelSott7.setText("");
			jLabelSott7.setBackground(new Color(215, 215, 215));
			jLabelSott7.setOpaque(true);
			GridBagConstraints gridBagConstraints30;
			gridBagConstraints30 = new GridBagConstraints();
			gridBagConstraints30.gridx = 0;
			gridBagConstraints30.insets = new Insets(15, 12, 0, 0);
			gridBagConstraints30.fill = GridBagConstraints.BOTH;
			gridBagConstraints30.weightx = 0.0;
			gridBagConstraints30.ipadx = 12;
			gridBagConstraints30.gridwidth = 2;
			gridBagConstraints30.gridy = 27 + numIndNormalita;
			jLabelIVA = new JLabel();
			jLabelIVA.setText("IVA");
			jLabelIVA.setForeground(new Color(0, 153, 51));
			jLabelIVA.setBackground(Color.white);
			
			// Rows 23+n and 25+n hold the two adjustment amounts. Label in column 0, value in
			// column 1, hidden recalculated value in column 5.
			GridBagConstraints gridBagConstraints29;
			gridBagConstraints29 = new GridBagConstraints();
			gridBagConstraints29.gridx = 5;
			gridBagConstraints29.fill = GridBagConstraints.BOTH;
			gridBagConstraints29.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints29.gridy = 23 + numIndNormalita;
			jLabelMAggRicPuntIVAReload = new JLabel();
			jLabelMAggRicPuntIVAReload.setText("\u20ac 0,00");
			jLabelMAggRicPuntIVAReload.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMAggRicPuntIVAReload.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelMAggRicPuntIVAReload.setBackground(new Color(160, 255, 160));
			jLabelMAggRicPuntIVAReload.setOpaque(true);
			jLabelMAggRicPuntIVAReload.setVisible(false);
			GridBagConstraints gridBagConstraints24;
			gridBagConstraints24 = new GridBagConstraints();
			gridBagConstraints24.gridx = 1;
			gridBagConstraints24.fill = GridBagConstraints.BOTH;
			gridBagConstraints24.insets = new Insets(15, 0, 0, 10);
			gridBagConstraints24.gridy = 23 + numIndNormalita;
			jLabelMAggRicPuntIVAVal = new JLabel();
			jLabelMAggRicPuntIVAVal.setText("\u20ac 0,00");
			jLabelMAggRicPuntIVAVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMAggRicPuntIVAVal.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints gridBagConstraints23;
			gridBagConstraints23 = new GridBagConstraints();
			gridBagConstraints23.gridx = 0;
			gridBagConstraints23.fill = GridBagConstraints.BOTH;
			gridBagConstraints23.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints23.gridy = 23 + numIndNormalita;
			jLabelMAggRicPuntIVA = new JLabel();
			jLabelMAggRicPuntIVA.setText("Maggior volume d'affari ai fini dell'IVA");
			GridBagConstraints gridBagConstraints28;
			gridBagConstraints28 = new GridBagConstraints();
			gridBagConstraints28.gridx = 5;
			gridBagConstraints28.fill = GridBagConstraints.BOTH;
			gridBagConstraints28.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints28.gridy = 24 + numIndNormalita;
			GridBagConstraints gridBagConstraints26;
			gridBagConstraints26 = new GridBagConstraints();
			gridBagConstraints26.gridx = 1;
			gridBagConstraints26.fill = GridBagConstraints.BOTH;
			gridBagConstraints26.insets = new Insets(15, 10, 0, 10);
			gridBagConstraints26.gridy = 24 + numIndNormalita;
			GridBagConstraints gridBagConstraints25;
			gridBagConstraints25 = new GridBagConstraints();
			gridBagConstraints25.gridx = 0;
			gridBagConstraints25.fill = GridBagConstraints.BOTH;
			gridBagConstraints25.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints25.gridy = 24 + numIndNormalita;
			GridBagConstraints gridBagConstraints22;
			gridBagConstraints22 = new GridBagConstraints();
			gridBagConstraints22.gridx = 5;
			gridBagConstraints22.fill = GridBagConstraints.BOTH;
			gridBagConstraints22.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints22.gridy = 25 + numIndNormalita;
			jLabelMAggRicPuntIRAPReload = new JLabel();
			jLabelMAggRicPuntIRAPReload.setText("\u20ac 0,00");
			jLabelMAggRicPuntIRAPReload.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMAggRicPuntIRAPReload.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelMAggRicPuntIRAPReload.setBackground(new Color(160, 255, 160));
			jLabelMAggRicPuntIRAPReload.setOpaque(true);
			jLabelMAggRicPuntIRAPReload.setVisible(false);
			GridBagConstraints gridBagConstraints20;
			gridBagConstraints20 = new GridBagConstraints();
			gridBagConstraints20.gridx = 1;
			gridBagConstraints20.fill = GridBagConstraints.BOTH;
			gridBagConstraints20.insets = new Insets(15, 10, 0, 10);
			gridBagConstraints20.gridy = 25 + numIndNormalita;
			jLabelMAggRicPuntIRAPVal = new JLabel();
			jLabelMAggRicPuntIRAPVal.setText("\u20ac 0,00");
			jLabelMAggRicPuntIRAPVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelMAggRicPuntIRAPVal.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints gridBagConstraints19;
			gridBagConstraints19 = new GridBagConstraints();
			gridBagConstraints19.gridx = 0;
			gridBagConstraints19.fill = GridBagConstraints.BOTH;
			gridBagConstraints19.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints19.gridy = 25 + numIndNormalita;
			jLabelMAggRicPuntIRAP = new JLabel();
			// The text is built from ricavoCompenso as it stands now. Later changes to the field
			// do not reach this label.
			jLabelMAggRicPuntIRAP.setText("Maggior " + ricavoCompenso + " ai fini delle Imposte Dirette e dell'IRAP");
			GridBagConstraints gridBagConstraints16;
			gridBagConstraints16 = new GridBagConstraints();
			gridBagConstraints16.gridx = 5;
			gridBagConstraints16.fill = GridBagConstraints.BOTH;
			gridBagConstraints16.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints16.gridy = 26 + numIndNormalita;
			GridBagConstraints gridBagConstraints18;
			gridBagConstraints18 = new GridBagConstraints();
			gridBagConstraints18.gridx = 1;
			gridBagConstraints18.fill = GridBagConstraints.BOTH;
			gridBagConstraints18.insets = new Insets(15, 10, 0, 10);
			gridBagConstraints18.gridy = 26 + numIndNormalita;
			GridBagConstraints gridBagConstraints17;
			gridBagConstraints17 = new GridBagConstraints();
			gridBagConstraints17.gridx = 0;
			gridBagConstraints17.fill = GridBagConstraints.BOTH;
			gridBagConstraints17.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints17.gridy = 26 + numIndNormalita;
			// riga per la SOTTOLINEATURA
			GridBagConstraints gridBagConstraints15;
			gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.gridx = 0;
			gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints15.ipady = 5;
			gridBagConstraints15.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints15.gridwidth = 2;
			gridBagConstraints15.gridy = 22 + numIndNormalita;
			// An empty opaque grey label. Its 5-pixel internal padding makes it show as a
			// horizontal rule across columns 0–1.
			jLabelSott4 = new JLabel();
			jLabelSott4.setText("");
			jLabelSott4.setBackground(new Color(215, 215, 215));
			jLabelSott4.setOpaque(true);
			GridBagConstraints gridBagConstraints14;
			gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 0;
			gridBagConstraints14.insets = new Insets(15, 12, 0, 0);
			gridBagConstraints14.fill = GridBagConstraints.BOTH;
			gridBagConstraints14.weightx = 0.0;
			gridBagConstraints14.ipadx = 12;
			gridBagConstraints14.gridwidth = 2;
			gridBagConstraints14.gridy = 21 + numIndNormalita;
			jLabelValoriAdeguamento = new JLabel();
			jLabelValoriAdeguamento.setText("VALORI DI ADEGUAMENTO");
			jLabelValoriAdeguamento.setForeground(new Color(0, 153, 51));
			jLabelValoriAdeguamento.setBackground(Color.white);
			// RIGA per il valore ricalcolato del RICAVO MINIMO
			GridBagConstraints gridBagConstraints13;
			gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 5;
			gridBagConstraints13.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints13.fill = GridBagConstraints.BOTH;
			gridBagConstraints13.ipady = 2;
			gridBagConstraints13.gridy = 20 + numIndNormalita;
			// Row 20+n is the minimum reference value, paired with its recalculated copy in column
			// 5.
			jLabelRicavoMinimoReload = new JLabel();
			jLabelRicavoMinimoReload.setText("\u20ac 0,00");
			jLabelRicavoMinimoReload.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRicavoMinimoReload.setBackground(new Color(160, 255, 160));
			jLabelRicavoMinimoReload.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelRicavoMinimoReload.setOpaque(true);
			jLabelRicavoMinimoReload.setVisible(false);
			// riga con valore nella colonna CONGRUITA'
			// RIGA per i valori del RICAVO MINIMO
			GridBagConstraints gridBagConstraints11;
			gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			gridBagConstraints11.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints11.gridy = 20 + numIndNormalita;
			jLabelRicavoMinimoCongrNormVal = new JLabel();
			jLabelRicavoMinimoCongrNormVal.setText("\u20ac 0,00");
			jLabelRicavoMinimoCongrNormVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRicavoMinimoCongrNormVal.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints gridBagConstraints10;
			gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 0;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.insets = new Insets(10, 10, 0, 0);
			gridBagConstraints10.gridy = 20 + numIndNormalita;
			gridBagConstraints10.ipady = 2;
			jLabelRicavoMinimo = new JLabel();
			jLabelRicavoMinimo.setText(ricavoCompenso + " minimo di riferimento");
			// RIGA per il valore ricalcolato del RICAVO PUNTUALE
			GridBagConstraints gridBagConstraints38;
			gridBagConstraints38 = new GridBagConstraints();
			gridBagConstraints38.gridx = 5;
			gridBagConstraints38.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints38.fill = GridBagConstraints.BOTH;
			gridBagConstraints38.ipady = 2;
			gridBagConstraints38.gridy = 19 + numIndNormalita;
			// Row 19+n is the point reference value, paired with its recalculated copy in column
			// 5.
			jLabelRicavoPuntualeReload = new JLabel();
			jLabelRicavoPuntualeReload.setText("\u20ac 0,00");
			jLabelRicavoPuntualeReload.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRicavoPuntualeReload.setBackground(new Color(160, 255, 160));
			jLabelRicavoPuntualeReload.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelRicavoPuntualeReload.setOpaque(true);
			jLabelRicavoPuntualeReload.setVisible(false);
			// riga con valore nella colonna CONGRUITA'
			// RIGA per i valori del RICAVO PUNTUALE
			GridBagConstraints gridBagConstraints36;
			gridBagConstraints36 = new GridBagConstraints();
			gridBagConstraints36.gridx = 1;
			gridBagConstraints36.fill = GridBagConstraints.BOTH;
			gridBagConstraints36.insets = new Insets(15, 10, 0, 10);
			gridBagConstraints36.gridy = 19 + numIndNormalita;
			jLabelRicavoPuntualeCongrNormVal = new JLabel();
			jLabelRicavoPuntualeCongrNormVal.setText("\u20ac 0,00");
			jLabelRicavoPuntualeCongrNormVal.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRicavoPuntualeCongrNormVal.setHorizontalTextPosition(SwingConstants.CENTER);
			GridBagConstraints gridBagConstraints37;
			gridBagConstraints37 = new GridBagConstraints();
			gridBagConstraints37.gridx = 0;
			gridBagConstraints37.fill = GridBagConstraints.BOTH;
			gridBagConstraints37.insets = new Insets(15, 10, 0, 0);
			gridBagConstraints37.gridy = 19 + numIndNormalita;
			jLabelRicavoPuntuale = new JLabel();
			jLabelRicavoPuntuale.setText(ricavoCompenso + " puntuale di riferimento");
			// riga per la SOTTOLINEATURA dei valori di congruita'
			GridBagConstraints gridBagConstraints41;
			gridBagConstraints41 = new GridBagConstraints();
			gridBagConstraints41.gridx = 0;
			gridBagConstraints41.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints41.ipady = 5;
			gridBagConstraints41.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints41.gridwidth = 2;
			gridBagConstraints41.gridy = 18 + numIndNormalita;
			jLabelSott3 = new JLabel();
			jLabelSott3.setText("");
			jLabelSott3.setBackground(new Color(215, 215, 215));
			jLabelSott3.setOpaque(true);
			// riga per la dicitura RISULTATI DELL'APPLICAZIONE DELL'ANALISI
			// DELLA CONGRUITA'
			GridBagConstraints gridBagConstraints3;
			gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.gridx = 0;
			gridBagConstraints3.insets = new Insets(15, 12, 0, 0);
			gridBagConstraints3.fill = GridBagConstraints.BOTH;
			gridBagConstraints3.weightx = 0.0;
			gridBagConstraints3.ipadx = 12;
			gridBagConstraints3.gridwidth = 2;
			// The results heading starts at 16+n. Indicator rows run 15 to 14+n, so row 15+n stays
			// empty as a gap. With 3 indicators: rows 15–17 are indicators, 18 is empty, and the
			// heading is at 19 and 20.
			gridBagConstraints3.gridy = 16 + numIndNormalita;
			jLabelRisultati1 = new JLabel();
			jLabelRisultati1.setText("RISULTATI DELL'APPLICAZIONE DELL'ANALISI DELLA CONGRUITÀ");
			jLabelRisultati1.setForeground(new Color(0, 153, 51));
			jLabelRisultati1.setBackground(Color.white);
			// riga per la dicitura E DELLA NORMALITA ECONOMICA
			GridBagConstraints gridBagConstraints4;
			gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.insets = new Insets(0, 12, 0, 0);
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.weightx = 0.0;
			gridBagConstraints4.ipadx = 12;
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.gridy = 17 + numIndNormalita;
			jLabelRisultati2 = new JLabel();
			jLabelRisultati2.setText("E DELLA NORMALITÀ ECONOMICA");
			jLabelRisultati2.setForeground(new Color(0, 153, 51));
			jLabelRisultati2.setBackground(Color.white);
			// sottolineatura
			GridBagConstraints gridBagConstraints2;
			gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.ipady = 5;
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints2.insets = new Insets(10, 10, 10, 10);
			// Rows 0–14 are above the indicator block, so they carry no numIndNormalita offset.
			gridBagConstraints2.gridy = 14;
			// Filled in at row 14 through gridBagConstraints1, at columns 3–5, the underline
			// beneath the checkbox heading.
			jLabelSott1 = new JLabel();
			jLabelSott1.setText("");
			jLabelSott1.setBackground(new Color(215, 215, 215));
			jLabelSott1.setOpaque(true);
			GridBagConstraints gridBagConstraints1;
			gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 3;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.ipady = 5;
			gridBagConstraints1.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints1.gridwidth = 3;
			gridBagConstraints1.gridy = 14;
			// Filled in at row 14 through gridBagConstraints2, at columns 0–1, the underline
			// beneath the MAGGIORI heading.
			jLabelSott2 = new JLabel();
			jLabelSott2.setText("");
			jLabelSott2.setBackground(new Color(215, 215, 215));
			jLabelSott2.setOpaque(true);
			GridBagConstraints gridBagConstraints66;
			gridBagConstraints66 = new GridBagConstraints();
			gridBagConstraints66.gridx = 2;
			gridBagConstraints66.anchor = GridBagConstraints.CENTER;
			gridBagConstraints66.insets = new Insets(10, 15, 0, 10);
			gridBagConstraints66.fill = GridBagConstraints.BOTH;
			gridBagConstraints66.gridwidth = 4;
			gridBagConstraints66.ipadx = 0;
			gridBagConstraints66.gridy = 13;
			GridBagConstraints gridBagConstraints65;
			gridBagConstraints65 = new GridBagConstraints();
			gridBagConstraints65.gridx = 2;
			gridBagConstraints65.anchor = GridBagConstraints.CENTER;
			gridBagConstraints65.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints65.fill = GridBagConstraints.BOTH;
			gridBagConstraints65.gridwidth = 1;
			gridBagConstraints65.gridheight = 20;
			gridBagConstraints65.ipadx = 5;
			// A vertical grey bar in column 2, from row 15 down through row 34. The span of 20 is
			// fixed and does not follow numIndNormalita.
			gridBagConstraints65.gridy = 15;
			jLabelV = new JLabel();
			jLabelV.setText("");
			jLabelV.setBackground(new Color(215, 215, 215));
			jLabelV.setOpaque(true);
			GridBagConstraints gridBagConstraints6b;
			gridBagConstraints6b = new GridBagConstraints();
			gridBagConstraints6b.gridx = 0;
			gridBagConstraints6b.insets = new Insets(10, 12, 0, 0);
			gridBagConstraints6b.fill = GridBagConstraints.BOTH;
			gridBagConstraints6b.weightx = 0.0;
			gridBagConstraints6b.ipadx = 12;
			gridBagConstraints6b.gridwidth = 2;
			gridBagConstraints6b.gridy = 13;
			jLabelMaggioriRicavi = new JLabel();
			// Upper-cased copy of ricaviCompensi taken at build time.
			jLabelMaggioriRicavi.setText("MAGGIORI " + ricaviCompensi.toUpperCase() + " DA INDICATORI DI NORMALITÀ ECONOMICA");
			jLabelMaggioriRicavi.setForeground(new Color(0, 153, 51));
			jLabelMaggioriRicavi.setBackground(Color.white);

			// The panel field becomes non-null only here. The labels created above are not yet
			// attached to it.
			jPanelRisultatiCongruitaNormalita = new JPanel();
			jPanelRisultatiCongruitaNormalita.setLayout(new GridBagLayout());
			jPanelRisultatiCongruitaNormalita.setBackground(Color.white);

			GridBagConstraints gridBagConstraints8xy;
			gridBagConstraints8xy = new GridBagConstraints();
			gridBagConstraints8xy.gridx = 1;
			gridBagConstraints8xy.gridwidth = 2;
			gridBagConstraints8xy.fill = GridBagConstraints.BOTH;
			gridBagConstraints8xy.ipady = 30;
			gridBagConstraints8xy.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints8xy.gridy = 11;
			jLabelAnalisiNormalitaTitle = new JLabel();
			jLabelAnalisiNormalitaTitle.setText("   ANALISI NORMALITA'");
			jLabelAnalisiNormalitaTitle.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelAnalisiNormalitaTitle.setBackground(Color.white);
			jLabelAnalisiNormalitaTitle.setForeground(new Color(0, 153, 51));
			jLabelAnalisiNormalitaTitle.setOpaque(true);
			jLabelAnalisiNormalitaTitle.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
			GridBagConstraints gridBagConstraints8a1;
			gridBagConstraints8a1 = new GridBagConstraints();
			gridBagConstraints8a1.gridx = 0;
			gridBagConstraints8a1.weightx = 1.0;
			gridBagConstraints8a1.weighty = 0.0;
			gridBagConstraints8a1.gridwidth = 6;
			gridBagConstraints8a1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints8a1.ipady = 8;
			gridBagConstraints8a1.gridy = 12;
			gridBagConstraints8a1.insets = new Insets(0, 10, 10, 10);
			jLabelSpazioLibero3 = new JLabel();
			jLabelSpazioLibero3.setText("");
			// RIGA RICAVI MINIMI RI DICHIARATI
			GridBagConstraints gridBagConstraints7a1;
			gridBagConstraints7a1 = new GridBagConstraints();
			gridBagConstraints7a1.gridx = 1;
			gridBagConstraints7a1.insets = new Insets(10, 0, 0, 10);
			gridBagConstraints7a1.fill = GridBagConstraints.BOTH;
			gridBagConstraints7a1.ipady = 2;
			gridBagConstraints7a1.gridy = 10;
			jLabelRicaviMinimiValue = new JLabel();
			// Initial display texts of the declared, point and minimum amounts, in the euro format
			// used throughout.
			jLabelRicaviMinimiValue.setText("\u20ac 122.911,00");
			jLabelRicaviMinimiValue.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRicaviMinimiValue.setBackground(new Color(160, 255, 160));
			jLabelRicaviMinimiValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelRicaviMinimiValue.setOpaque(true);
			GridBagConstraints gridBagConstraints6a1;
			gridBagConstraints6a1 = new GridBagConstraints();
			gridBagConstraints6a1.gridx = 0;
			gridBagConstraints6a1.fill = GridBagConstraints.BOTH;
			gridBagConstraints6a1.insets = new Insets(10, 10, 0, 0);
			gridBagConstraints6a1.ipady = 2;
			gridBagConstraints6a1.gridy = 10;
			jLabelRicaviMinimi = new JLabel();
			jLabelRicaviMinimi.setText(ricavoCompenso + " minimo");
			jLabelRicaviMinimi.setBackground(new Color(160, 255, 160));
			jLabelRicaviMinimi.setOpaque(true);
			// RIGA RICAVI PUNTUALI RI DICHIARATI
			GridBagConstraints gridBagConstraints5t;
			gridBagConstraints5t = new GridBagConstraints();
			gridBagConstraints5t.gridx = 1;
			gridBagConstraints5t.insets = new Insets(10, 0, 0, 10);
			gridBagConstraints5t.fill = GridBagConstraints.BOTH;
			gridBagConstraints5t.ipady = 2;
			gridBagConstraints5t.weightx = 0.0;
			gridBagConstraints5t.gridy = 9;
			jLabelRicaviPuntualeValue = new JLabel();
			jLabelRicaviPuntualeValue.setText("\u20ac 125.918,00");
			jLabelRicaviPuntualeValue.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRicaviPuntualeValue.setBackground(new Color(160, 255, 160));
			jLabelRicaviPuntualeValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelRicaviPuntualeValue.setOpaque(true);
			GridBagConstraints gridBagConstraints5;
			gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.insets = new Insets(10, 10, 0, 0);
			gridBagConstraints5.ipady = 2;
			gridBagConstraints5.gridy = 9;
			jLabelRicaviPuntuale = new JLabel();
			jLabelRicaviPuntuale.setText(ricavoCompenso + " puntuale");
			jLabelRicaviPuntuale.setBackground(new Color(160, 255, 160));
			jLabelRicaviPuntuale.setOpaque(true);

			GridBagConstraints gridBagConstraints7;
			gridBagConstraints7 = new GridBagConstraints();
			gridBagConstraints7.gridx = 0;
			gridBagConstraints7.gridwidth = 6;
			gridBagConstraints7.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints7.ipady = 8;
			gridBagConstraints7.insets = new Insets(0, 10, 10, 10);
			gridBagConstraints7.gridy = 8;
			jLabelAnalisiCongruitaTitle = new JLabel();
			jLabelAnalisiCongruitaTitle.setText("   ANALISI CONGRUITA'");
			jLabelAnalisiCongruitaTitle.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelAnalisiCongruitaTitle.setBackground(Color.white);
			jLabelAnalisiCongruitaTitle.setForeground(new Color(0, 153, 51));
			jLabelAnalisiCongruitaTitle.setOpaque(true);
			jLabelAnalisiCongruitaTitle.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
			GridBagConstraints gridBagConstraints6a;
			gridBagConstraints6a = new GridBagConstraints();
			gridBagConstraints6a.gridx = 1;
			gridBagConstraints6a.weightx = 1.0;
			gridBagConstraints6a.weighty = 0.0;
			gridBagConstraints6a.gridwidth = 2;
			gridBagConstraints6a.fill = GridBagConstraints.BOTH;
			gridBagConstraints6a.ipady = 30;
			gridBagConstraints6a.gridy = 7;
			jLabelSpazioLibero2 = new JLabel();
			jLabelSpazioLibero2.setText("");
			// riga per la nota di ricavi dichiarati
			GridBagConstraints gridBagConstraints6x;
			gridBagConstraints6x = new GridBagConstraints();
			gridBagConstraints6x.gridx = 0;
			gridBagConstraints6x.fill = GridBagConstraints.BOTH;
			gridBagConstraints6x.gridwidth = 5;
			gridBagConstraints6x.insets = new Insets(5, 10, 0, 0);
			gridBagConstraints6x.gridy = 6;
			jLabelRicaviDichDidasc = new JLabel();
			// Only a font is set here. The label still takes row 6 with its 5-pixel top inset.
			jLabelRicaviDichDidasc.setFont(new Font("Dialog", Font.PLAIN, 12));
			// RIGA RICAVI RI DICHIARATI
			GridBagConstraints gridBagConstraints6;
			gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.gridx = 1;
			gridBagConstraints6.insets = new Insets(10, 0, 0, 10);
			gridBagConstraints6.fill = GridBagConstraints.BOTH;
			gridBagConstraints6.ipady = 2;
			gridBagConstraints6.gridy = 5;
			jLabelRicaviDichValue = new JLabel();
			jLabelRicaviDichValue.setText("\u20ac 130.918,00");
			jLabelRicaviDichValue.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelRicaviDichValue.setBackground(new Color(160, 255, 160));
			jLabelRicaviDichValue.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelRicaviDichValue.setOpaque(true);
			GridBagConstraints gridBagConstraints9x;
			gridBagConstraints9x = new GridBagConstraints();
			gridBagConstraints9x.gridx = 0;
			gridBagConstraints9x.fill = GridBagConstraints.BOTH;
			gridBagConstraints9x.insets = new Insets(10, 10, 0, 0);
			gridBagConstraints9x.ipady = 2;
			gridBagConstraints9x.gridy = 5;
			jLabelRicaviDich = new JLabel();
			jLabelRicaviDich.setText(ricaviCompensi + " dichiarati ai fini della congruita'");
			jLabelRicaviDich.setBackground(new Color(160, 255, 160));
			jLabelRicaviDich.setOpaque(true);

			// riga del messaggio sull'esito della congruita'
			GridBagConstraints gridBagConstraintsm1;
			gridBagConstraintsm1 = new GridBagConstraints();
			gridBagConstraintsm1.gridx = 1;
			gridBagConstraintsm1.gridwidth = 1;
			gridBagConstraintsm1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraintsm1.ipady = 8;
			gridBagConstraintsm1.insets = new Insets(0, 10, 10, 10);
			gridBagConstraintsm1.gridy = 4;
			jLabelMessaggioCongruita = new JLabel();
			jLabelMessaggioCongruita.setText("CONGRUO");
			jLabelMessaggioCongruita.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelMessaggioCongruita.setBackground(new Color(0, 153, 51));
			jLabelMessaggioCongruita.setForeground(Color.white);
			jLabelMessaggioCongruita.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelMessaggioCongruita.setHorizontalTextPosition(SwingConstants.CENTER);
			jLabelMessaggioCongruita.setOpaque(true);
			GridBagConstraints gridBagConstraints6a1m1;
			gridBagConstraints6a1m1 = new GridBagConstraints();
			gridBagConstraints6a1m1.gridx = 0;
			gridBagConstraints6a1m1.gridwidth = 1;
			gridBagConstraints6a1m1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints6a1m1.ipady = 8;
			gridBagConstraints6a1m1.insets = new Insets(0, 10, 10, 10);
			gridBagConstraints6a1m1.gridy = 4;
			jLabelRicaviDichTitle = new JLabel();
			jLabelRicaviDichTitle.setText("   " + ricaviCompensi.toUpperCase() + " DICHIARATI AI FINI DELLA CONGRUITA'");
			jLabelRicaviDichTitle.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelRicaviDichTitle.setBackground(Color.white);
			jLabelRicaviDichTitle.setForeground(new Color(0, 153, 51));
			jLabelRicaviDichTitle.setOpaque(true);
			jLabelRicaviDichTitle.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
			GridBagConstraints gridBagConstraints6a11;
			gridBagConstraints6a11 = new GridBagConstraints();
			gridBagConstraints6a11.gridx = 0;
			gridBagConstraints6a11.weightx = 1.0;
			gridBagConstraints6a11.weighty = 0.0;
			gridBagConstraints6a11.gridwidth = 2;
			gridBagConstraints6a11.fill = GridBagConstraints.BOTH;
			gridBagConstraints6a11.ipady = 30;
			gridBagConstraints6a11.gridy = 3;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			// riga 2 (sottolineatura del titolo)
			GridBagConstraints gridBagConstraints6a2;
			gridBagConstraints6a2 = new GridBagConstraints();
			gridBagConstraints6a2.gridx = 0;
			gridBagConstraints6a2.weightx = 1.0;
			gridBagConstraints6a2.gridwidth = 6;
			gridBagConstraints6a2.weighty = 0.0;
			gridBagConstraints6a2.fill = GridBagConstraints.BOTH;
			gridBagConstraints6a2.ipady = 3;
			gridBagConstraints6a2.gridy = 2;
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);
			// riga 1 (spazio)
			GridBagConstraints gridBagConstraints6a3a;
			gridBagConstraints6a3a = new GridBagConstraints();
			gridBagConstraints6a3a.gridx = 0;
			gridBagConstraints6a3a.fill = GridBagConstraints.BOTH;
			gridBagConstraints6a3a.gridwidth = 6;
			gridBagConstraints6a3a.weightx = 1.0;
			gridBagConstraints6a3a.weighty = 0.0;
			gridBagConstraints6a3a.ipady = 2;
			gridBagConstraints6a3a.gridy = 1;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			// titolo
			GridBagConstraints gridBagConstraints6a3;
			gridBagConstraints6a3 = new GridBagConstraints();
			gridBagConstraints6a3.gridx = 0;
			gridBagConstraints6a3.weightx = 1.0;
			gridBagConstraints6a3.fill = GridBagConstraints.BOTH;
			gridBagConstraints6a3.gridwidth = 6;
			gridBagConstraints6a3.weighty = 0.0;
			gridBagConstraints6a3.gridy = 0;
			jLabelTitoloRisultatiCongruitaNormalita = new JLabel();
			jLabelTitoloRisultatiCongruitaNormalita.setText("RISULTATI CONGRUITA' NORMALITA'");
			jLabelTitoloRisultatiCongruitaNormalita.setBackground(new Color(0, 153, 51));
			jLabelTitoloRisultatiCongruitaNormalita.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloRisultatiCongruitaNormalita.setForeground(Color.white);
			jLabelTitoloRisultatiCongruitaNormalita.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloRisultatiCongruitaNormalita.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloRisultatiCongruitaNormalita.setOpaque(true);
			// Header block, rows 0–14. These rows do not depend on the indicator count.
			jPanelRisultatiCongruitaNormalita.add(jLabelTitoloRisultatiCongruitaNormalita, gridBagConstraints6a3);
			jPanelRisultatiCongruitaNormalita.add(jLabelTitoloSpazio, gridBagConstraints6a3a);
			jPanelRisultatiCongruitaNormalita.add(jLabelTitoloSottolineatura, gridBagConstraints6a2);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero, gridBagConstraints6a11);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichTitle, gridBagConstraints6a1m1);
			jPanelRisultatiCongruitaNormalita.add(jLabelMessaggioCongruita, gridBagConstraintsm1);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDich, gridBagConstraints9x);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichValue, gridBagConstraints6);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviDichDidasc, gridBagConstraints6x);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero2, gridBagConstraints6a);
			jPanelRisultatiCongruitaNormalita.add(jLabelAnalisiCongruitaTitle, gridBagConstraints7);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviPuntuale, gridBagConstraints5);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviPuntualeValue, gridBagConstraints5t);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviMinimi, gridBagConstraints6a1);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicaviMinimiValue, gridBagConstraints7a1);
			jPanelRisultatiCongruitaNormalita.add(jLabelAnalisiNormalitaTitle, gridBagConstraints8a1);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero3, gridBagConstraints8xy);
			jPanelRisultatiCongruitaNormalita.add(jLabelMaggioriRicavi, gridBagConstraints6b);
			// Row 13, columns 2–5, beside the MAGGIORI heading.
			jPanelRisultatiCongruitaNormalita.add(getJCheckBoxNonAdeguamento(), gridBagConstraints66);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott1, gridBagConstraints1);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott2, gridBagConstraints2);
			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati1, gridBagConstraints3);
			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati2, gridBagConstraints4);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott3, gridBagConstraints41);
			// Row 19+n, column 1. Its row label and the other result rows are added after the
			// indicator loop.
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntualeCongrNormVal, gridBagConstraints36);

			// una riga per ogni indicatore di normalita'
			for (int i = 0; i < numIndNormalita; i++) {
				GridBagConstraints gridBagConstraints2a;
				gridBagConstraints2a = new GridBagConstraints();
				gridBagConstraints2a.gridx = 4;
				gridBagConstraints2a.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2a.insets = new Insets(10, 10, 0, 0);
				gridBagConstraints2a.ipadx = 7;
				gridBagConstraints2a.ipady = 8;
				// Each indicator takes row 15+i, with columns 0 label, 1 value, 3 checkbox, 4
				// button and 5 recalculated value. When numIndNormalita is 0 or negative the loop
				// does not run and no indicator rows are added.
				gridBagConstraints2a.gridy = 15 + i;
				gridBagConstraints2a.weightx = 0.0;
				// These fields are overwritten on every pass. After the loop they hold only the
				// last row's components, or remain null when there are no rows. Reach a given row
				// through the vectors at index i.
				jButtonRicalcolo = new JButton();
				jButtonRicalcolo.setEnabled(true);
				jButtonRicalcolo.setVisible(false);
				jButtonRicalcolo.setText("RICALCOLO");
				jButtonRicalcolo.setHorizontalAlignment(SwingConstants.CENTER);
				jButtonRicalcolo.setHorizontalTextPosition(SwingConstants.LEADING);
				jButtonRicalcolo.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 2));
				GridBagConstraints gridBagConstraints4a;
				gridBagConstraints4a = new GridBagConstraints();
				gridBagConstraints4a.gridx = 5;
				gridBagConstraints4a.insets = new Insets(10, 10, 0, 10);
				gridBagConstraints4a.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints4a.ipady = 10;
				gridBagConstraints4a.gridy = 15 + i;
				jLabelRicalcoloValue = new JLabel();
				// The starting texts carry the row index i, counted from 0.
				jLabelRicalcoloValue.setText("\u20ac ValueReload" + i);
				jLabelRicalcoloValue.setBackground(new Color(160, 255, 160));
				jLabelRicalcoloValue.setHorizontalAlignment(SwingConstants.RIGHT);
				jLabelRicalcoloValue.setHorizontalTextPosition(SwingConstants.RIGHT);
				// Preferred size is only the starting point. HORIZONTAL fill widens the label to
				// the column, and ipady 10 adds to its height.
				jLabelRicalcoloValue.setPreferredSize(new Dimension(28, 16));
				jLabelRicalcoloValue.setOpaque(true);
				jLabelRicalcoloValue.setVisible(false);
				GridBagConstraints gridBagConstraints2gh;
				gridBagConstraints2gh = new GridBagConstraints();
				gridBagConstraints2gh.gridx = 3;
				gridBagConstraints2gh.insets = new Insets(10, 15, 0, 0);
				gridBagConstraints2gh.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2gh.ipadx = 5;
				gridBagConstraints2gh.ipady = 6;
				gridBagConstraints2gh.gridy = 15 + i;

				GridBagConstraints gridBagConstraints2ghj;
				gridBagConstraints2ghj = new GridBagConstraints();
				gridBagConstraints2ghj.gridx = 1;
				gridBagConstraints2ghj.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2ghj.insets = new Insets(10, 0, 0, 10);
				gridBagConstraints2ghj.gridy = 15 + i;
				gridBagConstraints2ghj.weightx = 0.0;
				labelVal = new JLabel();
				labelVal.setText("\u20ac Value" + i);
				labelVal.setHorizontalAlignment(SwingConstants.RIGHT);
				labelVal.setHorizontalTextPosition(SwingConstants.CENTER);
				GridBagConstraints gridBagConstraints2ghjk;
				gridBagConstraints2ghjk = new GridBagConstraints();
				gridBagConstraints2ghjk.gridx = 0;
				gridBagConstraints2ghjk.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2ghjk.insets = new Insets(10, 10, 0, 0);
				gridBagConstraints2ghjk.gridy = 15 + i;
				gridBagConstraints2ghjk.ipady = 12;
				gridBagConstraints2ghjk.weightx = 0.0;
				labelInd = new JLabel();
				labelInd.setText("Indicatore di normalita' " + i);

				// All five vectors get their element for row i in the same pass. This keeps the
				// indices aligned across them.
				risCongrNormRicalcoloValVet.addElement(jLabelRicalcoloValue);
				risCongrNormRicalcoloVet.addElement(jButtonRicalcolo);
				// The getter is called three times in this pass: here, for the listener and for
				// add. All three calls must give the same box, so that the stored, listened and
				// displayed instances match.
				risCongrNormNonApplicoVet.addElement(getJCheckBoxNonApplico());
				risCongrNormValVet.addElement(labelVal);
				risCongrNormIndVet.addElement(labelInd);

				// Each row's box gets its own listener instance.
				getJCheckBoxNonApplico().addItemListener(new CheckBoxListener());
				jPanelRisultatiCongruitaNormalita.add(labelInd, gridBagConstraints2ghjk);
				jPanelRisultatiCongruitaNormalita.add(labelVal, gridBagConstraints2ghj);
				jPanelRisultatiCongruitaNormalita.add(getJCheckBoxNonApplico(), gridBagConstraints2gh);
				jPanelRisultatiCongruitaNormalita.add(jLabelRicalcoloValue, gridBagConstraints4a);
				jPanelRisultatiCongruitaNormalita.add(jButtonRicalcolo, gridBagConstraints2a);
				// la prossima riga crea un nuovo checkbox
				jCheckBoxNonApplico = null;
			}

			// etichette vuote che danno larghezza alle colonne 3, 4 e 5
			GridBagConstraints grIcVdx;
			// GridBagLayout clones the constraints when a component is added. So grIcVdx can be
			// reused, with only gridx changed, for the next spacer without moving the previous
			// one.
			grIcVdx = new GridBagConstraints();
			grIcVdx.gridx = 3;
			grIcVdx.fill = GridBagConstraints.HORIZONTAL;
			grIcVdx.insets = new Insets(10, 10, 0, 0);
			grIcVdx.ipadx = 100;
			grIcVdx.gridy = 5;

			JLabel jLabelNonAss = new JLabel();
			jLabelNonAss.setVisible(true);
			jLabelNonAss.setText("");
			jLabelNonAss.setOpaque(true);
			jPanelRisultatiCongruitaNormalita.add(jLabelNonAss, grIcVdx);

			grIcVdx.gridx = 4;

			jLabelNonAss = new JLabel();
			jLabelNonAss.setVisible(true);
			jLabelNonAss.setText("");
			jLabelNonAss.setOpaque(true);
			jPanelRisultatiCongruitaNormalita.add(jLabelNonAss, grIcVdx);

			grIcVdx.gridx = 5;

			jLabelNonAss = new JLabel();
			jLabelNonAss.setVisible(true);
			jLabelNonAss.setText("");
			jLabelNonAss.setOpaque(true);
			jPanelRisultatiCongruitaNormalita.add(jLabelNonAss, grIcVdx);

			// The rest of the result section. Every row here carries the +numIndNormalita offset,
			// so the section follows the indicator rows.
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntuale, gridBagConstraints37);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoMinimoCongrNormVal, gridBagConstraints11);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoMinimo, gridBagConstraints10);
			jPanelRisultatiCongruitaNormalita.add(jLabelValoriAdeguamento, gridBagConstraints14);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott4, gridBagConstraints15);
			jPanelRisultatiCongruitaNormalita.add(jLabelV, gridBagConstraints65);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVAVal, gridBagConstraints24);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVA, gridBagConstraints23);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAPVal, gridBagConstraints20);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAP, gridBagConstraints19);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazio, gridBagConstraints8);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntualeReload, gridBagConstraints38);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoMinimoReload, gridBagConstraints13);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIVAReload, gridBagConstraints29);
			jPanelRisultatiCongruitaNormalita.add(jLabelMAggRicPuntIRAPReload, gridBagConstraints22);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpaziatriceCalcoloCongruo, gridBagConstraints9);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVA, gridBagConstraints30);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott7, gridBagConstraints31);
			jPanelRisultatiCongruitaNormalita.add(jLabelAliquotaMedia, gridBagConstraints32);
			jPanelRisultatiCongruitaNormalita.add(jLabelAliquotaMediaVal, gridBagConstraints33);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVADovutaStimato, gridBagConstraints27);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVADovutaStimatoVal, gridBagConstraints34);
			jPanelRisultatiCongruitaNormalita.add(jLabelIVADovutaStimatoReload, gridBagConstraints35);
		}
		// Returns the cached panel. After the first call this is the same instance with the layout
		// fixed at that time.
		return jPanelRisultatiCongruitaNormalita;
	}

}
