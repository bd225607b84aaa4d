package viewWin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Results panel built lazily from its sub-panels. Each getter creates its component on the first
 * call and returns the same instance after that. Counts and flags such as numIndNormalita,
 * numGruppiOmogenei and isTerrSempl must therefore be set before the first call, because later
 * changes are not picked up.
 */
public class FrmEsito2008 extends JPanel {

	private JScrollPane jScrollPaneNormalita = null;

	private JPanel jPanelNormalita = null;

	private JScrollPane jScrollPaneRisultatiCongruitaNormalita = null;

	private JScrollPane jScrollPaneTerritorialita = null;

	private JPanel jPanelAnalisiDiscriminante = null;

	private JLabel jLabelTitoloAD = null;

	private JLabel jLabelTitoloSpazio = null;

	private JLabel jLabelTitoloSottolineatura = null;

	private JLabel jLabelSpazioLibero = null;

	private JLabel jLabelGruppiOmogenei = null;

	private JLabel jLabelProbabilita = null;

	private JPanel jPanelBodySxAD = null;

	private JLabel jLabelTitoloNormalita = null;

	private JLabel jLabelNomeIndicatore = null;

	private JLabel jLabelRisultatoIndicatore = null;

	private JPanel jPanelRisultatiIndicatoreNormalita = null;

	private int numIndCoerenza = 0;

	private int numIndNormalita = 0;

	private Vector nomeIndicatoreNormVect = null;

	private Vector normaleVect = null;

	private Vector pannelloRisultatiIndicatoreNormalita = null;

	private Vector terrVect = null;

	private Vector gruppiOmogeneiVect = new Vector();

	private int numGruppiOmogenei = 0;

	private boolean isTerrSempl = false;

	/**
	 * This method initializes jScrollPaneNormalita
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneNormalita() {
		if (jScrollPaneNormalita == null) {
			jScrollPaneNormalita = new JScrollPane();
			jScrollPaneNormalita.getAccessibleContext().setAccessibleName(
					"Pannello Normalit\u00E0");
			jScrollPaneNormalita.getAccessibleContext()
					.setAccessibleDescription("Pannello Normalit\u00E0");
			jScrollPaneNormalita.setViewportView(getJPanelNormalita());
		}
		return jScrollPaneNormalita;
	}

	/**
	 * This method initializes jPanelNormalita
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelNormalita() {
		// Header rows 0 to 3 are the title, a small gap, a green bar and free space. Indicator i
		// then takes rows 4 + 2i and 5 + 2i; for example, i = 0 uses rows 4 and 5, and i = 2 uses
		// rows 8 and 9.
		if (jPanelNormalita == null) {
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.gridx = 0;
			gridBagConstraints15.fill = GridBagConstraints.BOTH;
			gridBagConstraints15.weightx = 1.0D;
			gridBagConstraints15.weighty = 0.0D;
			gridBagConstraints15.gridwidth = 2;
			// ipady adds height to the otherwise empty label, so it acts as vertical spacing.
			gridBagConstraints15.ipady = 30;
			gridBagConstraints15.gridy = 3;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			jLabelSpazioLibero.setBackground(Color.white);
			// A JLabel paints its background only when opaque. Without this the colour is ignored.
			jLabelSpazioLibero.setOpaque(true);
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.ipady = 3;
			gridBagConstraints5.gridy = 2;
			// An empty opaque label with ipady 3 draws a thin coloured bar under the title.
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new java.awt.Color(0, 153,
					51));
			jLabelTitoloSottolineatura.setOpaque(true);
			GridBagConstraints gridBagConstraints137 = new GridBagConstraints();
			gridBagConstraints137.gridx = 0;
			gridBagConstraints137.fill = GridBagConstraints.BOTH;
			gridBagConstraints137.gridwidth = 2;
			gridBagConstraints137.weightx = 1.0D;
			gridBagConstraints137.weighty = 0.0D;
			gridBagConstraints137.ipady = 2;
			gridBagConstraints137.gridy = 1;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.weightx = 1.0D;
			gridBagConstraints1.fill = GridBagConstraints.BOTH;
			gridBagConstraints1.gridwidth = 2;
			gridBagConstraints1.weighty = 0.0D;
			gridBagConstraints1.gridy = 0;
			jLabelTitoloNormalita = new JLabel();
			jLabelTitoloNormalita.setText("NORMALITA'");
			jLabelTitoloNormalita.setBackground(new java.awt.Color(0, 153, 51));
			jLabelTitoloNormalita.setFont(new java.awt.Font("Dialog",
					java.awt.Font.BOLD, 18));
			jLabelTitoloNormalita.setForeground(java.awt.Color.white);
			jLabelTitoloNormalita.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloNormalita.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloNormalita.setOpaque(true);
			jPanelNormalita = new JPanel();
			jPanelNormalita.setLayout(new GridBagLayout());
			jPanelNormalita.setBackground(Color.white);
			// These lists are recreated whenever the panel is built. Entry i in
			// nomeIndicatoreNormVect and normaleVect belongs to indicator i, in the order the loop
			// adds them.
			nomeIndicatoreNormVect = new Vector();
			normaleVect = new Vector();
			pannelloRisultatiIndicatoreNormalita = new Vector();
			jPanelNormalita.add(jLabelTitoloNormalita, gridBagConstraints1);
			jPanelNormalita.add(jLabelTitoloSpazio, gridBagConstraints137);
			jPanelNormalita.add(jLabelTitoloSottolineatura, gridBagConstraints5);
			jPanelNormalita.add(jLabelSpazioLibero, gridBagConstraints15);
			// With numIndNormalita at 0 no indicator rows are added, and the panel shows only the
			// header and the trailing filler.
			for (int i = 0; i < numIndNormalita; i++) {
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 0;
				gridBagConstraints2.ipady = 25;
				gridBagConstraints2.ipadx = 40;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				gridBagConstraints2.insets = new java.awt.Insets(0, 20, 0, 0);
				gridBagConstraints2.gridy = 4 + i * 2;
				// The field is reassigned on every pass, so after the loop it points at the last
				// indicator's label. The lists are the way to reach the others.
				jLabelNomeIndicatore = new JLabel();
				jLabelNomeIndicatore.setText("Durata delle Scorte");
				jLabelNomeIndicatore.setBackground(new java.awt.Color(160, 255,
						160));
				jLabelNomeIndicatore.setHorizontalTextPosition(SwingConstants.CENTER);
				jLabelNomeIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jLabelNomeIndicatore.setOpaque(true);
				jPanelNormalita.add(jLabelNomeIndicatore, gridBagConstraints2);
				nomeIndicatoreNormVect.add(jLabelNomeIndicatore);
				GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.gridx = 1;
				gridBagConstraints4.fill = GridBagConstraints.VERTICAL;
				gridBagConstraints4.ipady = 5;
				gridBagConstraints4.ipadx = 20;
				gridBagConstraints4.weightx = 0.0D;
				gridBagConstraints4.anchor = GridBagConstraints.WEST;
				gridBagConstraints4.gridy = 4 + i * 2;
				jLabelRisultatoIndicatore = new JLabel();
				jLabelRisultatoIndicatore.setText("NORMALE/NON NORMALE");
				jLabelRisultatoIndicatore.setHorizontalAlignment(SwingConstants.CENTER);
				jPanelNormalita.add(jLabelRisultatoIndicatore,
						gridBagConstraints4);
				normaleVect.add(jLabelRisultatoIndicatore);
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 0;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				gridBagConstraints3.weightx = 1.0D;
				gridBagConstraints3.weighty = 0.0D;
				gridBagConstraints3.gridwidth = 2;
				// The bottom inset of 60 leaves space between this results panel and the next
				// indicator's name row.
				gridBagConstraints3.insets = new java.awt.Insets(0, 20, 60, 20);
				gridBagConstraints3.ipady = 70;
				gridBagConstraints3.gridy = 5 + i * 2;
				jPanelNormalita.add(getJPanelRisultatiIndicatoreNormalita(),
						gridBagConstraints3);
				// reset so the next indicator gets a new results panel
				jPanelRisultatiIndicatoreNormalita = null;
			}
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.gridx = 0;
			gridBagConstraints31.gridy = numIndCoerenza * 2 + 5;
			gridBagConstraints31.fill = GridBagConstraints.BOTH;
			gridBagConstraints31.weightx = 0.0D;
			gridBagConstraints31.insets = new java.awt.Insets(0, 0, 0, 1);
			gridBagConstraints31.gridwidth = 2;
			// weighty 1 lets this filler take all spare height, keeping the indicator rows packed
			// at the top.
			gridBagConstraints31.weighty = 1.0D;
			JLabel jLabel = new JLabel();
			jLabel.setOpaque(true);
			jLabel.setBackground(Color.white);
			jPanelNormalita.add(jLabel, gridBagConstraints31);
		}
		return jPanelNormalita;
	}

	/**
	 * This method initializes jScrollPaneRisultatiCongruitaNormalita
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneRisultatiCongruitaNormalita() {
		if (jScrollPaneRisultatiCongruitaNormalita == null) {
			jScrollPaneRisultatiCongruitaNormalita = new JScrollPane();
			jScrollPaneRisultatiCongruitaNormalita.getAccessibleContext()
					.setAccessibleName(
							"Pannello Risultati Congruit\u00E0 Normalit\u00E0");
			jScrollPaneRisultatiCongruitaNormalita
					.getAccessibleContext()
					.setAccessibleDescription(
							"Pannello Risultati Congruit\u00E0 Normalit\u00E0");
			jScrollPaneRisultatiCongruitaNormalita.setBackground(Color.white);
			jScrollPaneRisultatiCongruitaNormalita
					.setViewportView(getJPanelRisultatiCongruitaNormalita());
		}
		return jScrollPaneRisultatiCongruitaNormalita;
	}

	/**
	 * This method initializes jScrollPaneTerritorialita
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPaneTerritorialita() {
		if (jScrollPaneTerritorialita == null) {
			// terrVect is recreated before the view is built, so the chosen view starts from an
			// empty list.
			terrVect = new Vector();
			jScrollPaneTerritorialita = new JScrollPane();
			jScrollPaneTerritorialita.getAccessibleContext().setAccessibleName(
					"Pannello Territorialit\u00E0");
			jScrollPaneTerritorialita.getAccessibleContext()
					.setAccessibleDescription("Pannello Territorialit\u00E0");
			// isTerrSempl is read only on the first call. It chooses the simple panel or the
			// tabbed view, and that choice stays fixed afterwards.
			if (isTerrSempl)
				jScrollPaneTerritorialita
						.setViewportView(getJPanelTerritorialitaSemplice());
			else
				jScrollPaneTerritorialita
						.setViewportView(getJTabbedPaneTerritorialita());
		}
		
		return jScrollPaneTerritorialita;
	}

	/**
	 * This method initializes jPanelAnalisiDiscriminante
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelAnalisiDiscriminante() {
		// Two columns sit below a full-width header in rows 0 to 3. Column 0 holds the groups and
		// column 1 the probabilities, with their headers in row 4 and their bodies in row 5.
		if (jPanelAnalisiDiscriminante == null) {
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.weighty = 0.8D;
			gridBagConstraints11.weightx = 0.4D;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
			// The right column's left inset of 1 and the left column's right inset of 1 leave a
			// thin gap between the two columns.
			gridBagConstraints11.insets = new java.awt.Insets(0, 1, 0, 10);
			gridBagConstraints11.gridy = 5;
			GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
			gridBagConstraints13.gridx = 0;
			gridBagConstraints13.weighty = 0.8D;
			gridBagConstraints13.weightx = 0.8D;
			gridBagConstraints13.fill = GridBagConstraints.BOTH;
			gridBagConstraints13.gridy = 5;
			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			gridBagConstraints10.gridx = 1;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.weightx = 0.4D;
			gridBagConstraints10.weighty = 0.0D;
			gridBagConstraints10.ipady = 10;
			gridBagConstraints10.insets = new java.awt.Insets(0, 1, 3, 10);
			gridBagConstraints10.gridy = 4;
			jLabelProbabilita = new JLabel();
			jLabelProbabilita.setText("PROBABILITA'");
			jLabelProbabilita.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelProbabilita.setFont(new java.awt.Font("Dialog",
					java.awt.Font.BOLD, 16));
			jLabelProbabilita.setForeground(new java.awt.Color(0, 153, 51));
			jLabelProbabilita.setBackground(Color.white);
			jLabelProbabilita.setBorder(BorderFactory.createLineBorder(
					new Color(160, 255, 160), 1));
			GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
			gridBagConstraints12.gridx = 0;
			gridBagConstraints12.fill = GridBagConstraints.BOTH;
			gridBagConstraints12.weightx = 0.8D;
			gridBagConstraints12.weighty = 0.0D;
			gridBagConstraints12.ipady = 10;
			gridBagConstraints12.insets = new java.awt.Insets(0, 10, 3, 1);
			gridBagConstraints12.gridy = 4;
			jLabelGruppiOmogenei = new JLabel();
			jLabelGruppiOmogenei.setText("GRUPPI OMOGENEI");
			jLabelGruppiOmogenei.setForeground(new Color(0, 153, 51));
			jLabelGruppiOmogenei.setBackground(Color.white);
			jLabelGruppiOmogenei.setFont(new Font("Dialog", 1, 16));
			jLabelGruppiOmogenei.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelGruppiOmogenei.setBorder(BorderFactory.createLineBorder(
					new Color(160, 255, 160), 1));
			GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
			gridBagConstraints14.gridx = 0;
			gridBagConstraints14.weightx = 1.0D;
			gridBagConstraints14.weighty = 0.0D;
			gridBagConstraints14.gridwidth = 2;
			gridBagConstraints14.fill = GridBagConstraints.BOTH;
			gridBagConstraints14.ipady = 30;
			gridBagConstraints14.gridy = 3;
			// These label fields are shared with getJPanelNormalita. Building this panel makes
			// them point at the new labels, while the labels already placed in the other panel
			// stay on screen. A Swing component can have only one parent, so each panel needs its
			// own instances.
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.gridx = 0;
			gridBagConstraints5.weightx = 1.0D;
			gridBagConstraints5.gridwidth = 2;
			gridBagConstraints5.weighty = 0.0D;
			gridBagConstraints5.fill = GridBagConstraints.BOTH;
			gridBagConstraints5.ipady = 3;
			gridBagConstraints5.gridy = 2;
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new java.awt.Color(0, 153,
					51));
			jLabelTitoloSottolineatura.setOpaque(true);
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.fill = GridBagConstraints.BOTH;
			gridBagConstraints4.gridwidth = 2;
			gridBagConstraints4.weightx = 1.0D;
			gridBagConstraints4.weighty = 0.0D;
			gridBagConstraints4.ipady = 2;
			gridBagConstraints4.gridy = 1;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 0;
			gridBagConstraints2.weightx = 1.0D;
			gridBagConstraints2.fill = GridBagConstraints.BOTH;
			gridBagConstraints2.gridwidth = 2;
			gridBagConstraints2.weighty = 0.0D;
			gridBagConstraints2.gridy = 0;
			jLabelTitoloAD = new JLabel();
			jLabelTitoloAD.setText("ANALISI DISCRIMINANTE");
			jLabelTitoloAD.setBackground(new java.awt.Color(0, 153, 51));
			jLabelTitoloAD.setFont(new java.awt.Font("Dialog",
					java.awt.Font.BOLD, 18));
			jLabelTitoloAD.setForeground(java.awt.Color.white);
			jLabelTitoloAD.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloAD.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloAD.setOpaque(true);
			GridBagConstraints gridBagConstraints122 = new GridBagConstraints();
			gridBagConstraints122.gridx = 0;
			gridBagConstraints122.weightx = 0.8D;
			gridBagConstraints122.weighty = 1.0D;
			gridBagConstraints122.fill = GridBagConstraints.BOTH;
			gridBagConstraints122.gridwidth = 1;
			gridBagConstraints122.insets = new java.awt.Insets(0, 10, 0, 2);
			gridBagConstraints122.gridy = 1;
			jPanelAnalisiDiscriminante = new JPanel();
			jPanelAnalisiDiscriminante.setLayout(new GridBagLayout());
			jPanelAnalisiDiscriminante.setBackground(Color.white);
			// Rows 0 to 3 repeat the header structure of the NORMALITA' panel, using the same
			// colours and spacing.
			jPanelAnalisiDiscriminante.add(jLabelTitoloAD, gridBagConstraints2);
			jPanelAnalisiDiscriminante.add(jLabelTitoloSpazio,
					gridBagConstraints4);
			jPanelAnalisiDiscriminante.add(jLabelTitoloSottolineatura,
					gridBagConstraints5);
			jPanelAnalisiDiscriminante.add(jLabelSpazioLibero,
					gridBagConstraints14);
			jPanelAnalisiDiscriminante.add(jLabelGruppiOmogenei,
					gridBagConstraints12);
			jPanelAnalisiDiscriminante.add(jLabelProbabilita,
					gridBagConstraints10);
			jPanelAnalisiDiscriminante.add(getJPanelBodySxAD(),
					gridBagConstraints13);
			jPanelAnalisiDiscriminante.add(getJPanelBodyDxAD(),
					gridBagConstraints11);
		}
		return jPanelAnalisiDiscriminante;
	}

	/**
	 * This method initializes jPanelBodySxAD
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanelBodySxAD() {
		// Builds one row per group, numGruppiOmogenei in total, followed by a filler row.
		if (jPanelBodySxAD == null) {
			jPanelBodySxAD = new JPanel();
			jPanelBodySxAD.setLayout(new GridBagLayout());
			jPanelBodySxAD.setBackground(Color.white);
			// alternates the row background colour
			int j = 0;
			for (int i = 0; i < numGruppiOmogenei; i++) {
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = i;
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints.weightx = 1.0D;
				gridBagConstraints.weighty = 0.0D;
				gridBagConstraints.ipady = 15;
				gridBagConstraints.insets = new java.awt.Insets(1, 10, 1, 0);
				JLabel jLabel56 = new JLabel();
				if (j == 0) {
					jLabel56.setBackground(new java.awt.Color(160, 255, 160));
					j = 1;
				} else {
					jLabel56.setBackground(new java.awt.Color(241, 241, 241));
					j = 0;
				}
				jLabel56.setOpaque(true);
				jLabel56.setText("ciaoooo");
				jPanelBodySxAD.add(jLabel56, gridBagConstraints);
				// gruppiOmogeneiVect is created with the object and is not cleared here. Because
				// this loop runs only once, entry i is the label in row i.
				gruppiOmogeneiVect.add(jLabel56);
			}
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
			// The filler goes in the row just after the last group, so with zero groups it is at
			// row 0. weighty 1 lets it take the spare height and keeps the group rows at the top.
			gridBagConstraints.gridy = numGruppiOmogenei;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1.0D;
			gridBagConstraints.insets = new java.awt.Insets(0, 10, 0, 1);
			gridBagConstraints.weighty = 1.0D;
			JLabel jLabel = new JLabel();
			jLabel.setOpaque(true);
			jLabel.setBackground(Color.white);
			jPanelBodySxAD.add(jLabel, gridBagConstraints);
		}
		return jPanelBodySxAD;
	}

}
