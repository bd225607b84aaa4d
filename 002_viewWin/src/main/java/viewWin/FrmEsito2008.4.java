package viewWin;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

import modelSession.Esito;

/**
 * Builds the territoriality tabs, the per-territory panels and the detail editor pane.
 */
public class FrmEsito2008 extends JPanel {

	private JLabel jLabelTitoloSpazio = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;
	private JPanel jPanelBodySxTerr = null;
	private JPanel jPanelBodyDxTerr = null;
	private JTabbedPane jTabbedPaneTerritorialita = null;
	private JPanel jPanelTerritorialita = null;
	private JLabel jLabelPercentuale = null;
	private JLabel jLabelTitoloTerr = null;
	private JLabel jLabelAreeTerr = null;
	private String tipoTerrit = "";
	private String livelloTerr = "";
	private Hashtable descrClusterTerrHash = null;
	private Vector descrClusterTerrVect = null;
	private Hashtable valClusterTerrHash = null;
	private Vector valClusterTerrVect = null;
	private int numTerritorialita = 0;
	private int numClusterTerritoriali = 0;
	private Vector terrVect = null;
	private JPanel jPanelDettaglio = null;
	private JLabel jLabelSeparatoreDettaglio = null;
	private JLabel jLabelDettaglio = null;
	private JEditorPane jEditorPaneDettaglio = null;
	private Esito.myTerrPondParam[] myTerrPondParamS = null;
	private int numTerritorialitaCorrente = 0;


	/**
	 * This method initializes jTabbedPaneTerritorialita	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */    
	private JTabbedPane getJTabbedPaneTerritorialita() {
		// The tabs are built once, from the values of numTerritorialita and myTerrPondParamS at
		// the first call. Later changes to them show only if this field is set back to null.
		if (jTabbedPaneTerritorialita == null) {
			jTabbedPaneTerritorialita = new JTabbedPane();
			descrClusterTerrHash = new Hashtable();
			descrClusterTerrVect = new Vector();
			valClusterTerrHash = new Hashtable();
			valClusterTerrVect = new Vector();
			jTabbedPaneTerritorialita.setBackground(new Color(157, 157, 157));
			// numTerritorialita must not exceed myTerrPondParamS.length, or indexing throws. With
			// zero, the pane has no tabs.
			for (int j = 0; j < numTerritorialita ; j++) {
				// This must be set before getJPanelTerritorialita() runs, because the panel reads
				// its heading from myTerrPondParamS at this index.
				numTerritorialitaCorrente = j;
				// Throws NumberFormatException if numCluster is null or not a decimal integer,
				// which aborts building the remaining tabs.
				numClusterTerritoriali = Integer.parseInt(myTerrPondParamS[j].numCluster);
				tipoTerrit = myTerrPondParamS[j].tipoTerr;
				livelloTerr = myTerrPondParamS[j].livelloTerr;
				jTabbedPaneTerritorialita.addTab("Territorialità "+ myTerrPondParamS[j].livelloTerr, null, getJPanelTerritorialita(), null);
				// Clearing the cached panel is what makes the next getJPanelTerritorialita() call
				// build a new panel. Without it the lazy getter would return the same panel for
				// every tab, and Swing would move that one component into the last tab.
				jPanelTerritorialita = null;
				// Only the first tab sees the vectors created above; later tabs start with these
				// null. The two hashtables are shared by all tabs.
				descrClusterTerrVect = null;
				valClusterTerrVect = null;
			}
		}
		return jTabbedPaneTerritorialita;
	}

	/**
	 * This method initializes jPanelTerritorialita	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelTerritorialita() {
		if (jPanelTerritorialita == null) {
			jPanelTerritorialita = new JPanel();
			jPanelTerritorialita.setLayout(new GridBagLayout());
			// GridBagConstraints constraintsTerr
			GridBagConstraints constraintsTerr = new GridBagConstraints();
			// Rows 0-3 span both columns (title, spacer, underline bar, free space), row 4 holds
			// the two column headers, and row 5 holds the two bodies. Extra width splits 0.8 to
			// 0.4 between columns 0 and 1, so the left column gets two thirds.
			constraintsTerr.gridx = 1;
			// Only the body rows have vertical weight. The header rows keep their preferred height
			// and the bodies take the remaining height.
			constraintsTerr.weighty = 0.8;
			constraintsTerr.weightx = 0.4;
			constraintsTerr.fill = GridBagConstraints.BOTH;
			constraintsTerr.insets = new Insets(0, 1, 0, 10);
			constraintsTerr.gridy = 5;
			// GridBagConstraints constraints2Terr
			GridBagConstraints constraints2Terr = new GridBagConstraints();
			constraints2Terr.gridx = 0;
			constraints2Terr.weighty = 0.8;
			constraints2Terr.weightx = 0.8;
			constraints2Terr.fill = GridBagConstraints.BOTH;
			constraints2Terr.gridy = 5;
			// GridBagConstraints constraints3Terr
			GridBagConstraints constraints3Terr = new GridBagConstraints();
			constraints3Terr.gridx = 1;
			constraints3Terr.fill = GridBagConstraints.BOTH;
			constraints3Terr.weightx = 0.4;
			constraints3Terr.weighty = 0.0;
			constraints3Terr.ipady = 10;
			constraints3Terr.insets = new Insets(0, 1, 3, 10);
			constraints3Terr.gridy = 4;
			jLabelPercentuale = new JLabel();
			jLabelPercentuale.setText("PERCENTUALE DI APPARTENENZA");
			jLabelPercentuale.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelPercentuale.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelPercentuale.setForeground(new Color(0, 153, 51));
			jLabelPercentuale.setBackground(Color.white);
			jLabelPercentuale.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(160, 255, 160), 1));
			// GridBagConstraints constraints4Terr
			GridBagConstraints constraints4Terr = new GridBagConstraints();
			constraints4Terr.gridx = 0;
			constraints4Terr.fill = GridBagConstraints.BOTH;
			constraints4Terr.weightx = 0.8;
			constraints4Terr.weighty = 0.0;
			constraints4Terr.ipady = 10;
			constraints4Terr.insets = new Insets(0, 10, 3, 1);
			constraints4Terr.gridy = 4;
			jLabelAreeTerr = new JLabel();
			// The heading comes from myTerrPondParamS[numTerritorialitaCorrente], so a null
			// tipoTerr throws here.
			jLabelAreeTerr.setText(myTerrPondParamS[numTerritorialitaCorrente].tipoTerr.toUpperCase()); 
			jLabelAreeTerr.setForeground(new Color(0, 153, 51));
			jLabelAreeTerr.setBackground(Color.white);
			jLabelAreeTerr.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelAreeTerr.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelAreeTerr.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(160, 255, 160), 1));
			// GridBagConstraints constraints5Terr
			GridBagConstraints constraints5Terr = new GridBagConstraints();
			constraints5Terr.gridx = 0;
			constraints5Terr.weightx = 1.0;
			constraints5Terr.weighty = 0.0;
			constraints5Terr.gridwidth = 2;
			constraints5Terr.fill = GridBagConstraints.BOTH;
			constraints5Terr.ipady = 30;
			constraints5Terr.gridy = 3;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			// GridBagConstraints constraints6Terr
			GridBagConstraints constraints6Terr = new GridBagConstraints();
			constraints6Terr.gridx = 0;
			constraints6Terr.weightx = 1.0;
			constraints6Terr.gridwidth = 2;
			constraints6Terr.weighty = 0.0;
			constraints6Terr.fill = GridBagConstraints.BOTH;
			constraints6Terr.ipady = 3;
			constraints6Terr.gridy = 2;
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			// A JLabel paints its background only when opaque. This empty label, with ipady 3,
			// therefore shows as a 3-pixel green bar under the title.
			jLabelTitoloSottolineatura.setOpaque(true);
			// GridBagConstraints constraints7Terr
			GridBagConstraints constraints7Terr = new GridBagConstraints();
			constraints7Terr.gridx = 0;
			constraints7Terr.fill = GridBagConstraints.BOTH;
			constraints7Terr.gridwidth = 2;
			constraints7Terr.weightx = 1.0;
			constraints7Terr.weighty = 0.0;
			constraints7Terr.ipady = 2;
			constraints7Terr.gridy = 1;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			// GridBagConstraints constraints8Terr
			GridBagConstraints constraints8Terr = new GridBagConstraints();
			constraints8Terr.gridx = 0;
			constraints8Terr.weightx = 1.0;
			constraints8Terr.fill = GridBagConstraints.BOTH;
			constraints8Terr.gridwidth = 2;
			constraints8Terr.weighty = 0.0;
			constraints8Terr.gridy = 0;
			jLabelTitoloTerr = new JLabel();
			jLabelTitoloTerr.setText("TERRITORIALITA'");
			jLabelTitoloTerr.setBackground(new Color(0, 153, 51));
			jLabelTitoloTerr.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloTerr.setForeground(Color.white);	
			jLabelTitoloTerr.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloTerr.setHorizontalAlignment(SwingConstants.CENTER);
			// Opaque is needed for the green background to show behind the white title text.
			jLabelTitoloTerr.setOpaque(true);
			// GridBagConstraints constraints9Terr
			GridBagConstraints constraints9Terr = new GridBagConstraints();
			constraints9Terr.gridx = 0;
			constraints9Terr.weightx = 0.8;
			constraints9Terr.weighty = 1.0;
			constraints9Terr.fill = GridBagConstraints.BOTH;
			constraints9Terr.gridwidth = 1;
			constraints9Terr.insets = new Insets(0, 10, 0, 2);
			constraints9Terr.gridy = 1;
			jPanelTerritorialita = new JPanel();
			jPanelTerritorialita.setLayout(new GridBagLayout());
			jPanelTerritorialita.setBackground(Color.white);
			jPanelTerritorialita.add(jLabelTitoloTerr, constraints8Terr);
			jPanelTerritorialita.add(jLabelTitoloSpazio, constraints7Terr);
			jPanelTerritorialita.add(jLabelTitoloSottolineatura, constraints6Terr);
			jPanelTerritorialita.add(jLabelSpazioLibero, constraints5Terr);
			jPanelTerritorialita.add(jLabelAreeTerr, constraints4Terr);
			jPanelTerritorialita.add(jLabelPercentuale, constraints3Terr);
			jPanelTerritorialita.add(getJPanelBodySxTerr(), constraints2Terr);
			jPanelTerritorialita.add(getJPanelBodyDxTerr(), constraintsTerr);
			// the body panels are rebuilt for the next territoriality tab
			jPanelBodySxTerr = null;
			jPanelBodyDxTerr = null;
			// Panels are appended in build order, so their index in terrVect matches their tab
			// index.
			terrVect.add(jPanelTerritorialita);
		}
		return jPanelTerritorialita;
	}

	/**
	 * This method initializes jPanelDettaglio	
	 * 	
	 * @return javax.swing.JPanel	
	 * 
	 * 	Contiene l'editor pane jEditorPaneDettaglio
	 */
	private JPanel getJPanelDettaglio() {
		if (jPanelDettaglio == null) {
			// GridBagConstraints constraintsDett
			GridBagConstraints constraintsDett = new GridBagConstraints();
			constraintsDett.fill = GridBagConstraints.BOTH;
			constraintsDett.weighty = 1.0;
			constraintsDett.gridx = 0;
			// The editor sits in row 2 and is the only cell with vertical weight, so it takes all
			// height left under the separator and the heading.
			constraintsDett.gridy = 2;
			constraintsDett.insets = new Insets(0, 10, 10, 10);
			constraintsDett.weightx = 1.0;
			// GridBagConstraints constraints2Dett
			GridBagConstraints constraints2Dett = new GridBagConstraints();
			constraints2Dett.gridx = 0;
			constraints2Dett.gridy = 1;
			constraints2Dett.gridwidth = 1;
			constraints2Dett.ipady = 8;
			constraints2Dett.fill = GridBagConstraints.HORIZONTAL;
			constraints2Dett.insets = new Insets(10, 10, 10, 0);
			jLabelDettaglio = new JLabel();
			jLabelDettaglio.setText("DETTAGLIO");
			jLabelDettaglio.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelDettaglio.setBackground(Color.white);
			jLabelDettaglio.setForeground(new Color(0, 153, 51));
			jLabelDettaglio.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelDettaglio.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelDettaglio.setOpaque(true);
			jLabelDettaglio.setVisible(false);
			// GridBagConstraints constraints3Dett
			GridBagConstraints constraints3Dett = new GridBagConstraints();
			constraints3Dett.gridx = 0;
			constraints3Dett.gridy = 0;
			constraints3Dett.fill = GridBagConstraints.HORIZONTAL;
			constraints3Dett.weightx = 1.0;
			constraints3Dett.ipady = 5;
			constraints3Dett.insets = new Insets(10, 10, 10, 10);
			constraints3Dett.weighty = 0.0;
			jLabelSeparatoreDettaglio = new JLabel();
			jLabelSeparatoreDettaglio.setText("");
			jLabelSeparatoreDettaglio.setBackground(new Color(0, 153, 51));
			jLabelSeparatoreDettaglio.setOpaque(true);
			// The separator, the heading and the editor all start hidden. A hidden component takes
			// no space in GridBagLayout, so the panel stays empty until they are made visible.
			jLabelSeparatoreDettaglio.setVisible(false);
			jPanelDettaglio = new JPanel();
			jPanelDettaglio.setLayout(new GridBagLayout());
			jPanelDettaglio.setBackground(Color.white);
			jPanelDettaglio.setVisible(true);
			jPanelDettaglio.add(jLabelSeparatoreDettaglio, constraints3Dett);
			jPanelDettaglio.add(jLabelDettaglio, constraints2Dett);
			jPanelDettaglio.add(getJEditorPaneDettaglio(), constraintsDett);
		}
		return jPanelDettaglio;
	}

	/**
	 * This method initializes jEditorPaneDettaglio	
	 * 	
	 * @return javax.swing.JEditorPane	
	 */
	private JEditorPane getJEditorPaneDettaglio() {
		if (jEditorPaneDettaglio == null) {
			jEditorPaneDettaglio = new JEditorPane();
		    jEditorPaneDettaglio.setVisible(false);
		    // The content type must be set before setText, so the markup is parsed as HTML and not
		    // shown as literal text.
		    jEditorPaneDettaglio.setContentType("text/html");	
		    jEditorPaneDettaglio.setEditable(false);
			jEditorPaneDettaglio.setBackground(Color.white);
			jEditorPaneDettaglio.setText("<html>\n" + "  <head>\n" +"\n" + 
					"  </head>\n" + "  <body>Ciaooooooooooooo <p style=\"margin-top: 0\">\n" + "      \n" + 
					"    </p>\n" + "  </body>\n" + "</html>\n");
		}
		return jEditorPaneDettaglio;
	}

}
