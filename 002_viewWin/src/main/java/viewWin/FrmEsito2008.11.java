package viewWin;

import common.IConst;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel for the "ANALISI NORMALITA'" section. It shows a title band, column headings and one row
 * per prestazione (name, value, warning label, Dettagli button), followed by a detail panel. Rows
 * 0 to 8 hold the headings and separators.
 */
public class FrmEsito2008 extends JPanel {
	private JLabel jLabelTitoloAN = null;
	private JLabel jLabelElementiCongruitaTitle = null;
	private JLabel jLabelSegnalazioni = null;
	private JLabel jLabelRicaviDichTitle = null;
	private JLabel jLabelRicavoMinimo = null;
	private JLabel jLabelRicavoPuntuale = null;
	private JLabel jLabelRicaviDichDidasc = null;
	private JLabel jLabelValoriAdeguamento = null;
	private JPanel jPanelAnalisiNormalitaUK = null;
	private JLabel jLabelMessaggioCongruita = null;
	private JLabel jLabelTitoloSottolineatura = null;
	private JLabel jLabelSpazioLibero = null;
	private JLabel jLabelTitoloSpazio = null;
	private int numIndNormalita = 0;
	private JLabel jLabelProspetto = null;
	private JLabel jLabelDatiDichiarati = null;
	private JLabel jLabelSott1 = null;
	private JLabel jLabelSott2 = null;
	private JLabel jLabelSott3 = null;
	private JLabel jLabelSott4 = null;
	private JLabel jLabelPrestazione = null;
	private JLabel jLabelPrestazioneVal = null;
	private JLabel jLabelPrestazioneError = null;
	private Vector<JLabel> prestazioneVect = null;
	private Vector<JLabel> prestazioneValVect = null;
	private Vector<JLabel> prestazioneErrorVect = null;
	private int numPrestazioni = 0;
	private JLabel jLabelIVA = null;
	private JLabel jLabelSott7 = null;
	private JLabel jLabelAliquotaMedia = null;
	private JLabel jLabelAliquotaMediaVal = null;
	private JLabel jLabelIVADovutaStimato = null;
	private JLabel jLabelIVADovutaStimatoVal = null;
	private JLabel jLabelNumPrestTitle = null;
	private Hashtable errorButtonHash = null;
	private JButton jButtonDettagli = null;
	private JLabel jLabelIVADovutaStimatoReload = null;
	/**
	 * This method initializes jPanelAnalisiNormalitaUK	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelAnalisiNormalitaUK() {
		// The panel and its collections are built once, on the first call. numPrestazioni is read
		// only during that build, so it must hold its final value before the first call. Later
		// changes do not add or remove rows.
		if (jPanelAnalisiNormalitaUK == null) {
			// errorButtonHash and the three vectors are created only here. Until this method has
			// run, their getters return null and disabilitaComponentiGrafici cannot iterate the
			// buttons.
			errorButtonHash = new Hashtable();
			prestazioneVect = new Vector<JLabel>();
			prestazioneValVect = new Vector<JLabel>();
			prestazioneErrorVect = new Vector<JLabel>();
			GridBagConstraints gridBagConstraints103 = new GridBagConstraints();
			gridBagConstraints103.gridx = 1;
			gridBagConstraints103.fill = GridBagConstraints.BOTH;
			gridBagConstraints103.ipady = 5;
			gridBagConstraints103.gridwidth = 2;
			gridBagConstraints103.insets = new Insets(10, 10, 10, 10);
			gridBagConstraints103.gridy = 6;
			// Empty opaque grey labels such as this one, with ipady giving them height, serve as
			// horizontal separator bars between sections.
			jLabelSott1 = new JLabel();
			jLabelSott1.setText("");
			jLabelSott1.setBackground(new Color(215, 215, 215));
			jLabelSott1.setOpaque(true);
			GridBagConstraints gridBagConstraints118 = new GridBagConstraints();
			gridBagConstraints118.gridx = 3;
			gridBagConstraints118.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints118.ipady = 5;
			gridBagConstraints118.insets = new Insets(0, 10, 0, 10);
			gridBagConstraints118.gridy = 6;
			gridBagConstraints118.gridwidth = 2;
			jLabelSott2 = new JLabel();
			jLabelSott2.setText("");
			jLabelSott2.setBackground(new Color(215, 215, 215));
			jLabelSott2.setOpaque(true);
			GridBagConstraints gridBagConstraints80 = new GridBagConstraints();
			gridBagConstraints80.gridx = 3;
			gridBagConstraints80.weightx = 0.8D;
			gridBagConstraints80.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints80.insets = new Insets(10, 10, 0, 10);
			gridBagConstraints80.gridy = 5;
			jLabelSegnalazioni = new JLabel();
			jLabelSegnalazioni.setText("SEGNALAZIONI SULLA NORMALITA' ECONOMICA");
			jLabelSegnalazioni.setHorizontalTextPosition(SwingConstants.LEFT);
			jLabelSegnalazioni.setHorizontalAlignment(SwingConstants.LEFT);
			jLabelSegnalazioni.setForeground(new Color(0, 153, 51));
			GridBagConstraints gridBagConstraints67 = new GridBagConstraints();
			gridBagConstraints67.gridx = 0;
			gridBagConstraints67.insets = new Insets(10, 12, 0, 0);
			gridBagConstraints67.fill = GridBagConstraints.BOTH;
			gridBagConstraints67.weightx = 0.0D;
			gridBagConstraints67.ipadx = 12;
			gridBagConstraints67.gridwidth = 2;
			gridBagConstraints67.gridy = 7;
			jLabelElementiCongruitaTitle = new JLabel();
			jLabelElementiCongruitaTitle.setText("ELEMENTI UTILI PER LA CONGRUITA'");
			jLabelElementiCongruitaTitle.setForeground(new Color(0, 153, 51));
			jLabelElementiCongruitaTitle.setBackground(Color.white);
			GridBagConstraints gridBagConstraints107 = new GridBagConstraints();
			gridBagConstraints107.gridx = 1;
			gridBagConstraints107.fill = GridBagConstraints.BOTH;
			gridBagConstraints107.ipady = 5;
			gridBagConstraints107.gridwidth = 2;
			gridBagConstraints107.insets = new Insets(10, 10, 10, 10);
			gridBagConstraints107.gridy = 8;
			jLabelSott3 = new JLabel();
			jLabelSott3.setText("");
			jLabelSott3.setBackground(new Color(215, 215, 215));
			jLabelSott3.setOpaque(true);
			GridBagConstraints gridBagConstraints62 = new GridBagConstraints();
			gridBagConstraints62.gridx = 2;
			gridBagConstraints62.insets = new Insets(10, 0, 0, 10);
			gridBagConstraints62.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints62.weightx = 0.4D;
			gridBagConstraints62.gridy = 5;
			jLabelDatiDichiarati = new JLabel();
			jLabelDatiDichiarati.setText("DATI DICHIARATI");
			jLabelDatiDichiarati.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setHorizontalAlignment(SwingConstants.RIGHT);
			jLabelDatiDichiarati.setForeground(new Color(0, 153, 51));
			GridBagConstraints gridBagConstraints66 = new GridBagConstraints();
			gridBagConstraints66.gridx = 1;
			gridBagConstraints66.gridwidth = 4;
			gridBagConstraints66.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints66.ipady = 8;
			gridBagConstraints66.insets = new Insets(0, 10, 10, 10);
			gridBagConstraints66.gridy = 4;
			jLabelProspetto = new JLabel();
			// The leading spaces indent the text inside the bordered heading box.
			jLabelProspetto.setText("   RIEPILOGO DELLE PRESTAZIONI");
			jLabelProspetto.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelProspetto.setBackground(Color.white);
			jLabelProspetto.setForeground(new Color(0, 153, 51));
			jLabelProspetto.setOpaque(true);
			jLabelProspetto.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167), 2));
			GridBagConstraints gridBagConstraints65 = new GridBagConstraints();
			gridBagConstraints65.gridx = 1;
			gridBagConstraints65.weightx = 1.0D;
			gridBagConstraints65.weighty = 0.0D;
			gridBagConstraints65.gridwidth = 2;
			gridBagConstraints65.fill = GridBagConstraints.BOTH;
			gridBagConstraints65.ipady = 30;
			gridBagConstraints65.gridy = 3;
			// Empty label whose ipady of 30 only adds vertical space under the title underline.
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			GridBagConstraints gridBagConstraints61 = new GridBagConstraints();
			gridBagConstraints61.gridx = 1;
			gridBagConstraints61.weightx = 1.0D;
			gridBagConstraints61.gridwidth = 4;
			gridBagConstraints61.weighty = 0.0D;
			gridBagConstraints61.fill = GridBagConstraints.BOTH;
			gridBagConstraints61.ipady = 3;
			gridBagConstraints61.gridy = 2;
			// Green bar under the title, a few pixels high from ipady 3. It spans four columns to
			// match the title's width.
			jLabelTitoloSottolineatura = new JLabel();
			jLabelTitoloSottolineatura.setText("");
			jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
			jLabelTitoloSottolineatura.setOpaque(true);
			GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
			gridBagConstraints28.gridx = 1;
			gridBagConstraints28.fill = GridBagConstraints.BOTH;
			gridBagConstraints28.gridwidth = 3;
			gridBagConstraints28.weightx = 1.0D;
			gridBagConstraints28.weighty = 0.0D;
			gridBagConstraints28.ipady = 2;
			gridBagConstraints28.gridy = 1;
			jLabelTitoloSpazio = new JLabel();
			jLabelTitoloSpazio.setText("");
			GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
			gridBagConstraints27.gridx = 1;
			gridBagConstraints27.weightx = 1.0D;
			gridBagConstraints27.fill = GridBagConstraints.BOTH;
			gridBagConstraints27.gridwidth = 4;
			gridBagConstraints27.weighty = 0.0D;
			gridBagConstraints27.gridy = 0;
			jLabelTitoloAN = new JLabel();
			jLabelTitoloAN.setText("ANALISI NORMALITA'");
			jLabelTitoloAN.setBackground(new Color(0, 153, 51));
			jLabelTitoloAN.setFont(new Font("Dialog", Font.BOLD, 18));
			jLabelTitoloAN.setForeground(Color.white);
			jLabelTitoloAN.setHorizontalTextPosition(SwingConstants.TRAILING);
			jLabelTitoloAN.setHorizontalAlignment(SwingConstants.CENTER);
			jLabelTitoloAN.setOpaque(true);
			GridBagConstraints gridBagConstraints119 = new GridBagConstraints();
			gridBagConstraints119.gridx = 0;
			gridBagConstraints119.weightx = 0.8D;
			gridBagConstraints119.weighty = 1.0D;
			gridBagConstraints119.fill = GridBagConstraints.BOTH;
			gridBagConstraints119.gridwidth = 1;
			gridBagConstraints119.insets = new Insets(0, 10, 0, 2);
			gridBagConstraints119.gridy = 1;
			jPanelAnalisiNormalitaUK = new JPanel();
			jPanelAnalisiNormalitaUK.setLayout(new GridBagLayout());
			jPanelAnalisiNormalitaUK.setBackground(Color.white);
			jPanelAnalisiNormalitaUK.add(jLabelTitoloAN, gridBagConstraints27);
			jPanelAnalisiNormalitaUK.add(jLabelTitoloSpazio, gridBagConstraints28);
			jPanelAnalisiNormalitaUK.add(jLabelTitoloSottolineatura, gridBagConstraints61);
			jPanelAnalisiNormalitaUK.add(jLabelSpazioLibero, gridBagConstraints65);
			jPanelAnalisiNormalitaUK.add(jLabelProspetto, gridBagConstraints66);
			jPanelAnalisiNormalitaUK.add(jLabelDatiDichiarati, gridBagConstraints62);
			jPanelAnalisiNormalitaUK.add(jLabelElementiCongruitaTitle, gridBagConstraints67);
			jPanelAnalisiNormalitaUK.add(jLabelSegnalazioni, gridBagConstraints80);
			jPanelAnalisiNormalitaUK.add(jLabelSott1, gridBagConstraints103);
			jPanelAnalisiNormalitaUK.add(jLabelSott2, gridBagConstraints118);
			jPanelAnalisiNormalitaUK.add(jLabelSott3, gridBagConstraints107);	

			GridBagConstraints gridBagConstraints63 = new GridBagConstraints();
			gridBagConstraints63.gridx = 3;
			gridBagConstraints63.fill = GridBagConstraints.BOTH;
			gridBagConstraints63.insets = new Insets(2, 10, 2, 0);
			gridBagConstraints63.gridy = 9;
			jLabelPrestazioneError = new JLabel();
			jLabelPrestazioneError.setText("JLabel");
			jLabelPrestazioneError.setBackground(new Color(254, 254, 171));
			jLabelPrestazioneError.setOpaque(true);
			jLabelPrestazioneError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
			// The warning label and its Dettagli button start hidden. Showing them for a row is
			// left to whoever reads the vectors and the hash.
			jLabelPrestazioneError.setVisible(false);
			GridBagConstraints gridBagConstraints64 = new GridBagConstraints();
			gridBagConstraints64.gridx = 4;
			gridBagConstraints64.gridy = 9;
			gridBagConstraints64.fill = GridBagConstraints.BOTH;
			gridBagConstraints64.insets = new Insets(2, 0, 2, 10);
			gridBagConstraints64.ipadx = 5;
			jButtonDettagli = new JButton();
			jButtonDettagli.setText("Dettagli");
			jButtonDettagli.setBackground(new Color(254, 254, 171));
			jButtonDettagli.setVisible(false);
			// The action command equals this button's key in errorButtonHash, so a listener can
			// find the matching row from the command string.
			jButtonDettagli.setActionCommand("Prestazione"+0);
		    jButtonDettagli.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(254, 254, 171),2));
			GridBagConstraints gridBagConstraints139 = new GridBagConstraints();
			gridBagConstraints139.gridx = 2;
			gridBagConstraints139.fill = GridBagConstraints.BOTH;
			gridBagConstraints139.insets = new Insets(0, 0, 0, 10);
			gridBagConstraints139.gridy = 9;
			jLabelPrestazioneVal = new JLabel();
			jLabelPrestazioneVal.setText("JLabel");
			jLabelPrestazioneVal.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelPrestazioneVal.setHorizontalAlignment(SwingConstants.RIGHT);
			GridBagConstraints gridBagConstraints75 = new GridBagConstraints();
			gridBagConstraints75.gridx = 1;
			gridBagConstraints75.fill = GridBagConstraints.BOTH;
			gridBagConstraints75.insets = new Insets(0, 10, 0, 0);
			gridBagConstraints75.ipady = 11;
			gridBagConstraints75.gridy = 9;
			jLabelPrestazione = new JLabel();
			jLabelPrestazione.setText("Prestazione");
			jPanelAnalisiNormalitaUK.add(jLabelPrestazione, gridBagConstraints75);
			// Each entry adds one label to each vector and one button to the hash, in the same
			// order. Vector index i and hash key "Prestazione" + i therefore refer to the same
			// row. Entry 0 takes index 0 and key "Prestazione0".
			prestazioneVect.add(jLabelPrestazione);
			jPanelAnalisiNormalitaUK.add(jLabelPrestazioneVal, gridBagConstraints139);
			prestazioneValVect.add(jLabelPrestazioneVal);
			jPanelAnalisiNormalitaUK.add(jLabelPrestazioneError, gridBagConstraints63);
			prestazioneErrorVect.add(jLabelPrestazioneError);
			jPanelAnalisiNormalitaUK.add(jButtonDettagli, gridBagConstraints64);
			errorButtonHash.put("Prestazione" + 0, jButtonDettagli);
			
			// A fresh constraints object is used for each add, so earlier rows keep their own row
			// numbers.
			gridBagConstraints67 = new GridBagConstraints();
			gridBagConstraints67.gridx = 0;
			gridBagConstraints67.insets = new Insets(10, 12, 0, 0);
			gridBagConstraints67.fill = GridBagConstraints.BOTH;
			gridBagConstraints67.weightx = 0.0D;
			gridBagConstraints67.ipadx = 12;
			gridBagConstraints67.gridwidth = 2;
			gridBagConstraints67.gridy = 9 + 1;
			jLabelNumPrestTitle = new JLabel();
			jLabelNumPrestTitle.setText("NUMERO DELLE PRESTAZIONI");
			jLabelNumPrestTitle.setForeground(new Color(0, 153, 51));
			jLabelNumPrestTitle.setBackground(Color.white);
			jPanelAnalisiNormalitaUK.add(jLabelNumPrestTitle, gridBagConstraints67);

			GridBagConstraints gridBagConstraints111 = new GridBagConstraints();
			gridBagConstraints111.gridx = 1;
			gridBagConstraints111.fill = GridBagConstraints.BOTH;
			gridBagConstraints111.ipady = 5;
			gridBagConstraints111.gridwidth = 2;
			gridBagConstraints111.insets = new Insets(10, 10, 10, 10);
			gridBagConstraints111.gridy = 9 + 2;
			jLabelSott4 = new JLabel();
			jLabelSott4.setText("");
			jLabelSott4.setBackground(new Color(215, 215, 215));
			jLabelSott4.setOpaque(true);
			jPanelAnalisiNormalitaUK.add(jLabelSott4, gridBagConstraints111);

			// Rows for the remaining entries start at 9 + 2 + i, below the title and separator at
			// rows 10 and 11. For example, with numPrestazioni = 3, i = 1 and 2 land on rows 12
			// and 13. Entry 0 is built above at row 9 whatever numPrestazioni holds, so at least
			// one entry row always exists, even when numPrestazioni is 0 or 1.
			for (int i = 1; i < numPrestazioni; i++) {
				gridBagConstraints63 = new GridBagConstraints();
				gridBagConstraints63.gridx = 3;
				gridBagConstraints63.fill = GridBagConstraints.BOTH;
				gridBagConstraints63.insets = new Insets(2, 10, 2, 0);
				gridBagConstraints63.gridy = 9 + 2 + i;
				jLabelPrestazioneError = new JLabel();
				jLabelPrestazioneError.setText("JLabel");
				jLabelPrestazioneError.setBackground(new Color(254, 254, 171));
				jLabelPrestazioneError.setOpaque(true);
				jLabelPrestazioneError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
				jLabelPrestazioneError.setVisible(false);
				// Loop-built warning labels carry the same "Prestazione" + i name as their row's
				// button key.
				jLabelPrestazioneError.setName("Prestazione"+i);
				gridBagConstraints64 = new GridBagConstraints();
				gridBagConstraints64.gridx = 4;
				gridBagConstraints64.gridy = 9 + 2 + i;
				gridBagConstraints64.fill = GridBagConstraints.BOTH;
				gridBagConstraints64.insets = new Insets(2, 0, 2, 10);
				gridBagConstraints64.ipadx = 5;
				jButtonDettagli = new JButton();
				jButtonDettagli.setText("Dettagli");
				jButtonDettagli.setBackground(new Color(254, 254, 171));
				jButtonDettagli.setVisible(false);
				jButtonDettagli.setActionCommand("Prestazione"+i);
			    jButtonDettagli.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(254, 254, 171),2));
				GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
				gridBagConstraints5.gridx = 2;
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				gridBagConstraints5.insets = new Insets(0, 0, 0, 10);
				gridBagConstraints5.gridy = 9 + 2 + i;
				jLabelPrestazioneVal = new JLabel();
				jLabelPrestazioneVal.setText("JLabel");
				jLabelPrestazioneVal.setHorizontalTextPosition(SwingConstants.RIGHT);
				jLabelPrestazioneVal.setHorizontalAlignment(SwingConstants.RIGHT);
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 1;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				gridBagConstraints3.insets = new Insets(0, 10, 0, 0);
				gridBagConstraints3.ipady = 11;
				gridBagConstraints3.gridy = 9 + 2 + i;
				jLabelPrestazione = new JLabel();
				jLabelPrestazione.setText("Prestazione");
				jPanelAnalisiNormalitaUK.add(jLabelPrestazione, gridBagConstraints3);
				prestazioneVect.add(jLabelPrestazione);
				jPanelAnalisiNormalitaUK.add(jLabelPrestazioneVal, gridBagConstraints5);
				prestazioneValVect.add(jLabelPrestazioneVal);
				jPanelAnalisiNormalitaUK.add(jLabelPrestazioneError, gridBagConstraints63);
				prestazioneErrorVect.add(jLabelPrestazioneError);
				jPanelAnalisiNormalitaUK.add(jButtonDettagli, gridBagConstraints64);
				errorButtonHash.put("Prestazione" + i, jButtonDettagli);
			}
			gridBagConstraints67 = new GridBagConstraints();
			gridBagConstraints67.gridx = 0;
			gridBagConstraints67.gridwidth = 4 ;
			gridBagConstraints67.weighty = 1.0;
			gridBagConstraints67.fill = GridBagConstraints.BOTH;
			gridBagConstraints67.weightx = 1.0;
			gridBagConstraints67.insets = new Insets(10, 0, 0, 0);
			// The detail panel goes at 9 + 3 + numPrestazioni, one row past the last entry row (11
			// + numPrestazioni - 1). With numPrestazioni = 3 that is row 15, so row 14 stays
			// empty. GridBagLayout gives an empty row no height, so no gap shows.
			gridBagConstraints67.gridy = 9 + 3 + numPrestazioni;

			// This is the only component added here with weighty above zero. It takes all spare
			// vertical space, which keeps the rows above packed at the top.
			jPanelAnalisiNormalitaUK.add(getJPanelDettaglio(), gridBagConstraints67);
		}
		return jPanelAnalisiNormalitaUK;
	}

	/**
	 * The row count is fixed when the panel is built; see getJPanelAnalisiNormalitaUK.
	 */
	public int getNumPrestazioni() {
		return numPrestazioni;
	}
	
	public Vector<JLabel> getPrestazioneErrorVect() {
		return prestazioneErrorVect;
	}
	
	public Vector<JLabel> getPrestazioneValVect() {
		return prestazioneValVect;
	}
	
	/**
	 * Returns the vector itself, not a copy, so changes made through it affect the labels the
	 * panel shows.
	 */
	public Vector<JLabel> getPrestazioneVect() {
		return prestazioneVect;
	}
	
	public JLabel getJLabelRicaviDichTitle() {
		return jLabelRicaviDichTitle;
	}

	public JLabel getJLabelAliquotaMediaVal() {
		return jLabelAliquotaMediaVal;
	}

	public JLabel getJLabelIVADovutaStimatoVal() {
		return jLabelIVADovutaStimatoVal;
	}

	public JLabel getJLabelIVADovutaStimato() {
		return jLabelIVADovutaStimato;
	}

	public JLabel getJLabelIVA() {
		return jLabelIVA;
	}

	public JLabel getJLabelSott7() {
		return jLabelSott7;
	}

	public JLabel getJLabelAliquotaMedia() {
		return jLabelAliquotaMedia;
	}

	public JLabel getJLabelMessaggioCongruita() {
		return jLabelMessaggioCongruita;
	}
	
	public JLabel getJLabelRicavoPuntuale() {
		return jLabelRicavoPuntuale;
	}
	
	public JLabel getJLabelRicavoMinimo() {
		return jLabelRicavoMinimo;
	}
	
	public Hashtable getErrorButtonHash() {
		return errorButtonHash;
	}
	/**
	 * Disables every Dettagli button, the non-adjustment check box, and the per-indicator
	 * controls. The order in which Hashtable yields its keys does not matter, because every button
	 * gets the same treatment. errorButtonHash must already exist, so the panel has to have been
	 * built first.
	 */
	public void disabilitaComponentiGrafici() {
		Enumeration keys = errorButtonHash.keys();
		while (keys.hasMoreElements()) {
			// The hash stores raw values, so each one is cast. Only JButton instances are put into
			// it.
			JComponent buttonComp = (JComponent) errorButtonHash.get(keys.nextElement());
			buttonComp.setEnabled(false);

		}
		// The check box is changed only while it is still enabled: it is forced to selected, then
		// locked. One that is already disabled keeps whatever selection it had.
		if (getJCheckBoxNonAdeguamento().isEnabled()) {
			getJCheckBoxNonAdeguamento().setSelected(true);
			getJCheckBoxNonAdeguamento().setEnabled(false);
		}
		// Both vectors returned by the getters must hold at least numIndNormalita elements each.
		// With numIndNormalita at 0 the loop does nothing.
		for (int i = 0; i < numIndNormalita; i++) {
			((JComponent) getRisCongrNormNonApplicoVet().elementAt(i)).setEnabled(false);
			((JComponent) getRisCongrNormRicalcoloVet().elementAt(i)).setEnabled(false);
		}
	}
	public JLabel getJLabelRicaviDichDidasc() {
		return jLabelRicaviDichDidasc;
	}

	public JLabel getJLabelValoriAdeguamento() {
		return jLabelValoriAdeguamento;
	}

	public JLabel getJLabelIVADovutaStimatoReload() {
		return jLabelIVADovutaStimatoReload;
	}
	

}
