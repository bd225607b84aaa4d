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
 * Swing panel laid out as the "analisi normalità" summary. Captions and declared values form a
 * grid, and rows 11, 15, 16, 18, 25 and 26 also have a hidden warning label and Dettagli button.
 */
public class FrmEsito2008 extends JPanel {

    //Panel dell'analisi normalità
    private JPanel jPanelAnalisiNormalita = null;
    /**
     * Field pattern: a plain name is a caption, a Val suffix marks the value on the same row, and
     * an Error suffix marks the warning label on that row.
     */
    private JLabel jLabelTitoloSpazio = null;
    private JLabel jLabelTitoloSottolineatura = null;
    private JLabel jLabelSpazioLibero = null;
    private JLabel jLabelTitoloAN = null;
    private JLabel jLabelProspetto = null;
    private JLabel jLabelDatiDichiarati = null;
    private JLabel jLabelSegnalazioni = null;
    private JLabel jLabelRicaviDichiarati = null;
    private JLabel jLabelRicaviVal = null;
    private JLabel jLabelSott1 = null;
    private JLabel jLabelAdeguamento = null;
    private JLabel jLabelAdeguamentoVal = null;
    private JLabel jLabelAggi = null;
    private JLabel jLabelAggiVal = null;
    private JLabel jLabelSott2 = null;
    private JLabel jLabelTotRicavi = null;
    private JLabel jLabelTotRicaviVal = null;
    private JLabel jLabelCostoDelVenduto = null;
    private JLabel jLabelCostoDelVendutoVal = null;
    private JLabel jLabelSpeseAcquisti = null;
    private JLabel jLabelSpeseAcquisiVal = null;
    private JLabel jLabelAltriCosti = null;
    private JLabel jLabelAltriCostiVal = null;
    private JLabel jLabelCostiTerzi = null;
    private JLabel jLabelCostiTerziVal = null;
    private JLabel jLabelOneriDiversi = null;
    private JLabel jLabelOneriDiversiVal = null;
    private JLabel jLabelOneriDiversiError = null;
    private JLabel jLabelValAgg = null;
    private JLabel jLabelValAggVal = null;
    private JLabel jLabelSpeseLavDip = null;
    private JLabel jLabelSpeseLavDipVal = null;
    private JLabel jLabelMol = null;
    private JLabel jLabelMolVal = null;
    private JLabel jLabelAmmorEAccan = null;
    private JLabel jLabelAmmorEAccanVal = null;
    private JLabel jLabelRisGest = null;
    private JLabel jLabelRisGestVal = null;
    private JLabel jLabelUtili = null;
    private JLabel jLabelUtiliVal = null;
    private JLabel jLabelRedditoImpr = null;
    private JLabel jLabelRedditoImprVal = null;
    private JLabel jLabelAltriElementi = null;
    private JLabel jLabelValBeniStrum1 = null;
    private JLabel jLabelValBeniStrum2 = null;
    private JLabel jLabelValBeniStrumVal = null;
    private JLabel jLabelConsumiEnerg = null;
    private JLabel jLabelConsumiEnergVal = null;
    private JLabel jLabelCostoDelVendutoError = null;
    private JLabel jLabelValAggError = null;
    private JLabel jLabelMolError = null;
    private JLabel jLabelValBeniStrumError = null;
    private JLabel jLabelConsumiEnergError = null;

    /**
     * Maps a row key (OneriDiversi, ConsumiEnerg, ValBeniStrum, Mol, ValAgg, CostoDelVenduto) to
     * that row's Dettagli button. Stays null until getJPanelAnalisiNormalita runs for the first
     * time, and is filled only on that run.
     */
    private Hashtable errorButtonHash = null;

    /**
     * Reassigned for each of the six Dettagli buttons built in getJPanelAnalisiNormalita, so after
     * the build it refers only to the last one, the CostoDelVenduto button. Reach the other five
     * through errorButtonHash.
     */
    private JButton jButtonDettagli = null;

    /**
     * Wrapper per il panel dell'Analisi Normalità
     * In esso sono contenuti tutti gli altri oggetti
     *
     * @return panel relativo all'analisi normalità
     */
    private JPanel getJPanelAnalisiNormalita() {
        // Built once and cached, so later calls return the same panel without rebuilding it or
        // refilling errorButtonHash. Column 1 holds captions, column 2 values, column 3 warning
        // labels and column 4 Dettagli buttons. Rows run from the title at 0 down to the detail
        // panel at 27. Each component's cell comes only from the constraints passed with it to
        // add, and GridBagLayout copies those constraints at that moment.
        if (jPanelAnalisiNormalita == null) {
            errorButtonHash = new Hashtable<>();
            jPanelAnalisiNormalita = new JPanel();
            jPanelAnalisiNormalita.setLayout(new GridBagLayout());
            jPanelAnalisiNormalita.setBackground(Color.white);

            //----------------------
            //ONERI DIVERSI
            //----------------------
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 15;
            // fill BOTH lets the warning label's background cover the full cell height next to its
            // button.
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.insets = new Insets(0, 10, 0, 0);
            jLabelOneriDiversiError = new JLabel();
            jLabelOneriDiversiError.setText("JLabel");
            jLabelOneriDiversiError.setBackground(new Color(254, 254, 171));
            // JLabel does not paint its background unless it is opaque. Without this line the
            // warning colour would not show.
            jLabelOneriDiversiError.setOpaque(true);
            jLabelOneriDiversiError.setIcon(new ImageIcon(
                    IConst.ICONA_ATTENZ));
            // Warning label and button start hidden. GridBagLayout skips invisible components, so
            // hidden ones take no room. Showing a button can open up column 4 and shift the table
            // sideways.
            jLabelOneriDiversiError.setVisible(false);
            // This name is the same string as the action command and the errorButtonHash key of
            // the Dettagli button on the same row. The label and the button are otherwise
            // unrelated objects, so keep all three strings in step when renaming.
            jLabelOneriDiversiError.setName("OneriDiversi");

            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 4;
            gridBagConstraints1.gridy = 15;
            gridBagConstraints1.fill = GridBagConstraints.BOTH;
            gridBagConstraints1.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints1.ipadx = 5;
            jButtonDettagli = new JButton();
            jButtonDettagli.setText("Dettagli");
            jButtonDettagli.setBackground(new Color(254, 254, 171));
            jButtonDettagli.setVisible(false);
            jButtonDettagli.setActionCommand("OneriDiversi");
            // The border uses the same colour as the background, so the button has no contrasting
            // outline. The warning label beside it is filled with that same colour.
            jButtonDettagli.setBorder(BorderFactory
                    .createLineBorder(new Color(254, 254, 171), 2));
            errorButtonHash.put("OneriDiversi", jButtonDettagli);
            // Each button is added to the panel as soon as it is built, while every label is added
            // in the block at the end. Where the calls sit does not change where anything appears.
            jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints1);

            //------------------------
            //CONSUMI ENERGIA ELETTRICA
            //------------------------
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 3;
            gridBagConstraints2.gridy = 26;
            gridBagConstraints2.fill = GridBagConstraints.BOTH;
            gridBagConstraints2.insets = new Insets(0, 10, 0, 0);
            jLabelConsumiEnergError = new JLabel();
            jLabelConsumiEnergError.setText("JLabel");
            jLabelConsumiEnergError.setBackground(new Color(254, 254, 171));
            jLabelConsumiEnergError.setOpaque(true);
            jLabelConsumiEnergError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
            jLabelConsumiEnergError.setVisible(false);
            jLabelConsumiEnergError.setName("ConsumiEnerg");

            GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.gridx = 4;
            gridBagConstraints3.gridy = 26;
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints3.ipadx = 5;
            // Overwrites the field's reference to the OneriDiversi button. That button stays
            // reachable through errorButtonHash and stays on the panel.
            jButtonDettagli = new JButton();
            jButtonDettagli.setText("Dettagli");
            jButtonDettagli.setBackground(new Color(254, 254, 171));
            jButtonDettagli.setVisible(false);
            jButtonDettagli.setActionCommand("ConsumiEnerg");
            jButtonDettagli.setBorder(BorderFactory
                    .createLineBorder(new Color(254, 254, 171), 2));
            errorButtonHash.put("ConsumiEnerg", jButtonDettagli);
            jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints3);

            GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 2;
            gridBagConstraints4.gridy = 26;
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.insets = new Insets(0, 0, 0, 10);
            jLabelConsumiEnergVal = new JLabel();
            jLabelConsumiEnergVal.setText("JLabel");
            jLabelConsumiEnergVal.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelConsumiEnergVal.setHorizontalAlignment(SwingConstants.RIGHT);
            // The whole energy row (caption, value, warning and button) starts hidden, so row 26
            // takes no height until these components are made visible.
            jLabelConsumiEnergVal.setVisible(false);

            GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 1;
            gridBagConstraints5.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints5.gridy = 26;
            jLabelConsumiEnerg = new JLabel();
            jLabelConsumiEnerg.setText("CONSUMI DI ENERGIA ELETTRICA");
            jLabelConsumiEnerg.setVisible(false);

            //------------------
            //VALORI BENI STRUM
            //------------------
            GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 3;
            gridBagConstraints6.gridy = 25;
            gridBagConstraints6.fill = GridBagConstraints.BOTH;
            gridBagConstraints6.insets = new Insets(0, 10, 0, 0);
            jLabelValBeniStrumError = new JLabel();
            jLabelValBeniStrumError.setText("JLabel");
            jLabelValBeniStrumError.setBackground(new Color(254, 254, 171));
            jLabelValBeniStrumError.setOpaque(true);
            jLabelValBeniStrumError.setIcon(new ImageIcon(
                    IConst.ICONA_ATTENZ));
            jLabelValBeniStrumError.setVisible(false);
            jLabelValBeniStrumError.setName("ValBeniStrum");

            GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.gridx = 4;
            gridBagConstraints7.gridy = 25;
            gridBagConstraints7.fill = GridBagConstraints.BOTH;
            gridBagConstraints7.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints7.ipadx = 5;
            jButtonDettagli = new JButton();
            jButtonDettagli.setText("Dettagli");
            jButtonDettagli.setBackground(new Color(254, 254, 171));
            jButtonDettagli.setVisible(false);
            jButtonDettagli.setActionCommand("ValBeniStrum");
            jButtonDettagli.setBorder(BorderFactory
                    .createLineBorder(new Color(254, 254, 171), 2));
            errorButtonHash.put("ValBeniStrum", jButtonDettagli);
            jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints7);

            //----------------
            //MOL
            //----------------
            GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridx = 3;
            gridBagConstraints8.gridy = 18;
            gridBagConstraints8.fill = GridBagConstraints.BOTH;
            gridBagConstraints8.insets = new Insets(0, 10, 0, 0);
            jLabelMolError = new JLabel();
            jLabelMolError.setText("JLabel");
            jLabelMolError.setBackground(new Color(254, 254, 171));
            jLabelMolError.setOpaque(true);
            jLabelMolError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
            jLabelMolError.setVisible(false);
            jLabelMolError.setName("Mol");

            GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.gridx = 4;
            gridBagConstraints9.gridy = 18;
            gridBagConstraints9.fill = GridBagConstraints.BOTH;
            gridBagConstraints9.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints9.ipadx = 5;
            jButtonDettagli = new JButton();
            jButtonDettagli.setText("Dettagli");
            jButtonDettagli.setBackground(new Color(254, 254, 171));
            jButtonDettagli.setVisible(false);
            jButtonDettagli.setActionCommand("Mol");
            // Registered before its border is set. The map holds the same object, so the border
            // still applies.
            errorButtonHash.put("Mol", jButtonDettagli);
            jButtonDettagli.setBorder(BorderFactory
                    .createLineBorder(new Color(254, 254, 171), 2));
            jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints9);

            //errore valore aggiunto
            GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
            gridBagConstraints10.gridx = 3;
            gridBagConstraints10.gridy = 16;
            gridBagConstraints10.fill = GridBagConstraints.BOTH;
            gridBagConstraints10.insets = new Insets(0, 10, 0, 0);
            jLabelValAggError = new JLabel();
            jLabelValAggError.setText("JLabel");
            jLabelValAggError.setBackground(new Color(254, 254, 171));
            jLabelValAggError.setOpaque(true);
            jLabelValAggError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
            jLabelValAggError.setVisible(false);
            jLabelValAggError.setName("ValAgg");

            GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 4;
            gridBagConstraints11.gridy = 16;
            gridBagConstraints11.fill = GridBagConstraints.BOTH;
            gridBagConstraints11.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints11.ipadx = 5;
            jButtonDettagli = new JButton();
            jButtonDettagli.setText("Dettagli");
            jButtonDettagli.setBackground(new Color(254, 254, 171));
            jButtonDettagli.setVisible(false);
            jButtonDettagli.setActionCommand("ValAgg");
            jButtonDettagli.setBorder(BorderFactory
                    .createLineBorder(new Color(254, 254, 171), 2));
            errorButtonHash.put("ValAgg", jButtonDettagli);
            jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints11);

            // errore costo del venduto
            GridBagConstraints gridBagConstraints12 = new GridBagConstraints();
            gridBagConstraints12.gridx = 3;
            gridBagConstraints12.fill = GridBagConstraints.BOTH;
            gridBagConstraints12.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints12.gridy = 11;
            jLabelCostoDelVendutoError = new JLabel();
            jLabelCostoDelVendutoError.setText("JLabel");
            jLabelCostoDelVendutoError.setBackground(new Color(254, 254, 171));
            jLabelCostoDelVendutoError.setOpaque(true);
            jLabelCostoDelVendutoError.setIcon(new ImageIcon(
                    IConst.ICONA_ATTENZ));
            jLabelCostoDelVendutoError.setVisible(false);
            jLabelCostoDelVendutoError.setName("CostoDelVenduto");

            GridBagConstraints gridBagConstraints13 = new GridBagConstraints();
            gridBagConstraints13.gridx = 4;
            gridBagConstraints13.gridy = 11;
            gridBagConstraints13.fill = GridBagConstraints.BOTH;
            gridBagConstraints13.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints13.ipadx = 5;
            jButtonDettagli = new JButton();
            jButtonDettagli.setText("Dettagli");
            jButtonDettagli.setBackground(new Color(254, 254, 171));
            jButtonDettagli.setVisible(false);
            jButtonDettagli.setActionCommand("CostoDelVenduto");
            jButtonDettagli.setBorder(BorderFactory
                    .createLineBorder(new Color(254, 254, 171), 2));
            errorButtonHash.put("CostoDelVenduto", jButtonDettagli);
            jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints13);

            GridBagConstraints gridBagConstraints14 = new GridBagConstraints();
            gridBagConstraints14.gridx = 2;
            gridBagConstraints14.gridy = 25;
            gridBagConstraints14.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints14.insets = new Insets(0, 0, 0, 10);
            // The vehicle-asset value, warning and button sit on row 25, beside the second line of
            // the caption, not beside the title line on row 24.
            jLabelValBeniStrumVal = new JLabel();
            jLabelValBeniStrumVal.setText("JLabel");
            jLabelValBeniStrumVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelValBeniStrumVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
            gridBagConstraints15.gridx = 1;
            gridBagConstraints15.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints15.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints15.gridy = 25;
            // The caption is split over rows 24 and 25 because the qualifier is long. Only this
            // second line shares a row with the value.
            jLabelValBeniStrum2 = new JLabel();
            jLabelValBeniStrum2
                    .setText(" (al netto del valore relativo a beni acquisiti in dipendenza di contratti di localizzazione non finanziaria)");

            GridBagConstraints gridBagConstraints16 = new GridBagConstraints();
            gridBagConstraints16.gridx = 1;
            gridBagConstraints16.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints16.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints16.gridy = 24;
            jLabelValBeniStrum1 = new JLabel();
            jLabelValBeniStrum1.setText("VALORI DEI BENI STRUMENTALI");

            //-------------------------------
            //ALTRI ELEMENTI
            //-------------------------------
            GridBagConstraints gridBagConstraints17 = new GridBagConstraints();
            gridBagConstraints17.gridx = 1;
            gridBagConstraints17.gridy = 23;
            // Spans columns 1 to 4. The 30 px top inset separates this second section from the
            // income rows above.
            gridBagConstraints17.gridwidth = 4;
            gridBagConstraints17.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints17.ipady = 8;
            gridBagConstraints17.insets = new Insets(30, 10, 10, 10);
            jLabelAltriElementi = new JLabel();
            jLabelAltriElementi.setText("  ALTRI ELEMENTI PER LA CONGRUITA'");
            jLabelAltriElementi.setFont(new Font("Dialog", Font.BOLD, 16));
            jLabelAltriElementi.setBackground(Color.white);
            jLabelAltriElementi.setForeground(new Color(0, 153, 51));
            jLabelAltriElementi.setOpaque(true);
            jLabelAltriElementi.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelAltriElementi.setHorizontalTextPosition(SwingConstants.LEFT);
            jLabelAltriElementi.setBorder(BorderFactory.createLineBorder(
                    new java.awt.Color(167, 167, 167), 2));

            //---------------
            // REDDITO IMPR
            //---------------
            GridBagConstraints gridBagConstraints18 = new GridBagConstraints();
            gridBagConstraints18.gridx = 2;
            gridBagConstraints18.gridy = 22;
            gridBagConstraints18.fill = GridBagConstraints.BOTH;
            gridBagConstraints18.insets = new Insets(0, 0, 0, 10);
            jLabelRedditoImprVal = new JLabel();
            jLabelRedditoImprVal.setText("JLabel");
            // Highlighted rows (10, 16, 18 and 22) give caption and value the same background. The
            // value uses fill BOTH, so it stretches to the row height that the caption's ipady 11
            // sets. The caption has only a left inset and the value only a right inset, so nothing
            // separates the two cells and the band runs unbroken across columns 1 and 2.
            jLabelRedditoImprVal.setBackground(new Color(160, 255, 160));
            jLabelRedditoImprVal.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelRedditoImprVal.setHorizontalAlignment(SwingConstants.RIGHT);
            jLabelRedditoImprVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelRedditoImprVal.setOpaque(true);

            GridBagConstraints gridBagConstraints19 = new GridBagConstraints();
            gridBagConstraints19.gridx = 1;
            gridBagConstraints19.gridy = 22;
            gridBagConstraints19.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints19.ipady = 11;
            gridBagConstraints19.insets = new Insets(0, 10, 0, 0);
            jLabelRedditoImpr = new JLabel();
            jLabelRedditoImpr.setText("REDDITO D'IMPRESA");
            jLabelRedditoImpr.setBackground(new Color(160, 255, 160));
            jLabelRedditoImpr.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelRedditoImpr.setOpaque(true);

            // ------------
            //UTILI
            // ------------
            GridBagConstraints gridBagConstraints20 = new GridBagConstraints();
            gridBagConstraints20.gridx = 2;
            gridBagConstraints20.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints20.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints20.gridy = 21;
            jLabelUtiliVal = new JLabel();
            jLabelUtiliVal.setText("JLabel");
            jLabelUtiliVal.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelUtiliVal.setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints21 = new GridBagConstraints();
            gridBagConstraints21.gridx = 1;
            gridBagConstraints21.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints21.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints21.gridy = 21;
            jLabelUtili = new JLabel();
            jLabelUtili
                    .setText("Utili spettanti agli associati in partecipazione con apporti di solo lavoro");

            //-----------------
            //RISULTATO GESTIONE
            //-----------------
            GridBagConstraints gridBagConstraints22 = new GridBagConstraints();
            gridBagConstraints22.gridx = 2;
            gridBagConstraints22.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints22.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints22.gridy = 20;
            jLabelRisGestVal = new JLabel();
            jLabelRisGestVal.setText("JLabel");
            jLabelRisGestVal.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelRisGestVal.setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints23 = new GridBagConstraints();
            gridBagConstraints23.gridx = 1;
            gridBagConstraints23.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints23.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints23.gridy = 20;
            jLabelRisGest = new JLabel();
            jLabelRisGest
                    .setText("Risultato della gestione finanziaria e straordinaria");

            // ------------------------
            //AMMORTAMENTI E ACCANTONAMENTI
            // ------------------------
            GridBagConstraints gridBagConstraints24 = new GridBagConstraints();
            gridBagConstraints24.gridx = 2;
            gridBagConstraints24.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints24.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints24.gridy = 19;
            jLabelAmmorEAccanVal = new JLabel();
            jLabelAmmorEAccanVal.setText("JLabel");
            jLabelAmmorEAccanVal.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelAmmorEAccanVal.setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints25 = new GridBagConstraints();
            gridBagConstraints25.gridx = 1;
            gridBagConstraints25.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints25.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints25.gridy = 19;
            jLabelAmmorEAccan = new JLabel();
            jLabelAmmorEAccan
                    .setText("Ammortamenti e accantonamenti");

            GridBagConstraints gridBagConstraints26 = new GridBagConstraints();
            gridBagConstraints26.gridx = 2;
            gridBagConstraints26.gridy = 18;
            gridBagConstraints26.fill = GridBagConstraints.BOTH;
            gridBagConstraints26.insets = new Insets(0, 0, 0, 10);
            jLabelMolVal = new JLabel();
            jLabelMolVal.setText("JLabel");
            jLabelMolVal.setBackground(new Color(160, 255, 160));
            jLabelMolVal.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelMolVal.setHorizontalAlignment(SwingConstants.RIGHT);
            jLabelMolVal.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelMolVal.setOpaque(true);

            GridBagConstraints gridBagConstraints27 = new GridBagConstraints();
            gridBagConstraints27.gridx = 1;
            gridBagConstraints27.gridy = 18;
            gridBagConstraints27.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints27.ipady = 11;
            gridBagConstraints27.insets = new Insets(0, 10, 0, 0);
            jLabelMol = new JLabel();
            jLabelMol.setText("MARGINE OPERATIVO LORDO");
            jLabelMol.setBackground(new Color(160, 255, 160));
            jLabelMol.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelMol.setOpaque(true);

            //------------
            //Spese Lav Dip
            //------------
            GridBagConstraints gridBagConstraints28 = new GridBagConstraints();
            gridBagConstraints28.gridx = 2;
            gridBagConstraints28.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints28.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints28.gridy = 17;
            jLabelSpeseLavDipVal = new JLabel();
            jLabelSpeseLavDipVal.setText("JLabel");
            jLabelSpeseLavDipVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelSpeseLavDipVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints29 = new GridBagConstraints();
            gridBagConstraints29.gridx = 1;
            gridBagConstraints29.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints29.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints29.gridy = 17;
            jLabelSpeseLavDip = new JLabel();
            jLabelSpeseLavDip
                    .setText("Spese per lavoro dipendente");

            //-------------
            //VALORE AGGIUNTO
            //-------------
            GridBagConstraints gridBagConstraints30 = new GridBagConstraints();
            gridBagConstraints30.gridx = 2;
            gridBagConstraints30.gridy = 16;
            gridBagConstraints30.fill = GridBagConstraints.BOTH;
            gridBagConstraints30.insets = new Insets(0, 0, 0, 10);
            jLabelValAggVal = new JLabel();
            jLabelValAggVal.setText("JLabel");
            jLabelValAggVal.setBackground(new Color(160, 255, 160));
            jLabelValAggVal.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelValAggVal.setHorizontalAlignment(SwingConstants.RIGHT);
            jLabelValAggVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelValAggVal.setOpaque(true);

            GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
            gridBagConstraints31.gridx = 1;
            gridBagConstraints31.gridy = 16;
            gridBagConstraints31.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints31.ipady = 11;
            gridBagConstraints31.insets = new Insets(0, 10, 0, 0);
            jLabelValAgg = new JLabel();
            jLabelValAgg.setText("VALORE AGGIUNTO");
            jLabelValAgg.setBackground(new Color(160, 255, 160));
            jLabelValAgg.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelValAgg.setOpaque(true);

            GridBagConstraints gridBagConstraints32 = new GridBagConstraints();
            gridBagConstraints32.gridx = 2;
            gridBagConstraints32.fill = GridBagConstraints.BOTH;
            gridBagConstraints32.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints32.gridy = 15;
            jLabelOneriDiversiVal = new JLabel();
            jLabelOneriDiversiVal.setText("JLabel");
            jLabelOneriDiversiVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelOneriDiversiVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints33 = new GridBagConstraints();
            gridBagConstraints33.gridx = 1;
            gridBagConstraints33.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints33.insets = new Insets(0, 10, 0, 0);
            // ipady 5 makes this bold row a little taller than the plain rows, but not as tall as
            // the subtotals that use 11.
            gridBagConstraints33.ipady = 5;
            gridBagConstraints33.gridy = 15;
            jLabelOneriDiversi = new JLabel();
            jLabelOneriDiversi
                    .setText("ONERI DIVERSI DI GESTIONE ED ALTRE COMPONENTI NEGATIVE");
            jLabelOneriDiversi.setFont(new Font("Dialog", Font.BOLD, 14));

            //--------------
            //COSTI TERZI
            //--------------
            GridBagConstraints gridBagConstraints34 = new GridBagConstraints();
            gridBagConstraints34.gridx = 2;
            gridBagConstraints34.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints34.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints34.gridy = 14;
            jLabelCostiTerziVal = new JLabel();
            jLabelCostiTerziVal.setText("JLabel");
            jLabelCostiTerziVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelCostiTerziVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints35 = new GridBagConstraints();
            gridBagConstraints35.gridx = 1;
            gridBagConstraints35.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints35.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints35.gridy = 14;
            jLabelCostiTerzi = new JLabel();
            jLabelCostiTerzi
                    .setText("Costi per il godimento di beni di terzi");

            //-----------------
            //ALTRI COSTI SERVIZI
            //-----------------
            GridBagConstraints gridBagConstraints36 = new GridBagConstraints();
            gridBagConstraints36.gridx = 2;
            gridBagConstraints36.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints36.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints36.gridy = 13;
            jLabelAltriCostiVal = new JLabel();
            jLabelAltriCostiVal.setText("JLabel");
            jLabelAltriCostiVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelAltriCostiVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints37 = new GridBagConstraints();
            gridBagConstraints37.gridx = 1;
            gridBagConstraints37.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints37.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints37.gridy = 13;
            jLabelAltriCosti = new JLabel();
            jLabelAltriCosti
                    .setText("Altri costi servizi");

            //---------------------------
            // SPESE PER ACQUISTI DI SERVIZI
            //---------------------------
            GridBagConstraints gridBagConstraints38 = new GridBagConstraints();
            gridBagConstraints38.gridx = 2;
            gridBagConstraints38.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints38.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints38.gridy = 12;
            jLabelSpeseAcquisiVal = new JLabel();
            jLabelSpeseAcquisiVal.setText("JLabel");
            jLabelSpeseAcquisiVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints39 = new GridBagConstraints();
            gridBagConstraints39.gridx = 1;
            gridBagConstraints39.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints39.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints39.gridy = 12;
            jLabelSpeseAcquisti = new JLabel();
            jLabelSpeseAcquisti.setText("Spese per acquisti di servizi");

            //----------------------
            //COSTO DEL VENDUTO TOT
            //----------------------
            GridBagConstraints gridBagConstraints40 = new GridBagConstraints();
            gridBagConstraints40.gridx = 2;
            gridBagConstraints40.fill = GridBagConstraints.BOTH;
            gridBagConstraints40.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints40.gridy = 11;
            jLabelCostoDelVendutoVal = new JLabel();
            jLabelCostoDelVendutoVal.setText("JLabel");
            jLabelCostoDelVendutoVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelCostoDelVendutoVal.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelCostoDelVendutoVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
            gridBagConstraints41.gridx = 1;
            gridBagConstraints41.fill = GridBagConstraints.BOTH;
            gridBagConstraints41.insets = new Insets(0, 10, 0, 0);
            // Row 11 has no background. fill BOTH and ipady 11 only give this bold subtotal more
            // height than the plain rows.
            gridBagConstraints41.ipady = 11;
            gridBagConstraints41.gridy = 11;
            jLabelCostoDelVenduto = new JLabel();
            jLabelCostoDelVenduto
                    .setText("COSTO DEL VENDUTO E COSTO PER LA PRODUZIONE DI SERVIZI");
            jLabelCostoDelVenduto.setFont(new Font("Dialog", Font.BOLD, 14));

            // ----------------
            //TOTALE RICAVI DA GEST CARATTERISTICA
            // ----------------
            GridBagConstraints gridBagConstraints42 = new GridBagConstraints();
            gridBagConstraints42.gridx = 2;
            gridBagConstraints42.fill = GridBagConstraints.BOTH;
            gridBagConstraints42.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints42.gridy = 10;
            jLabelTotRicaviVal = new JLabel();
            jLabelTotRicaviVal.setText("JLabel");
            jLabelTotRicaviVal.setBackground(new Color(160, 255, 160));
            jLabelTotRicaviVal.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelTotRicaviVal.setHorizontalAlignment(SwingConstants.RIGHT);
            jLabelTotRicaviVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelTotRicaviVal.setOpaque(true);

            GridBagConstraints gridBagConstraints43 = new GridBagConstraints();
            gridBagConstraints43.gridx = 1;
            gridBagConstraints43.fill = GridBagConstraints.BOTH;
            gridBagConstraints43.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints43.ipady = 11;
            gridBagConstraints43.gridy = 10;
            jLabelTotRicavi = new JLabel();
            jLabelTotRicavi
                    .setText("TOTALE RICAVI DA GESTIONE CARATTERISTICA");
            jLabelTotRicavi.setBackground(new Color(160, 255, 160));
            jLabelTotRicavi.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelTotRicavi.setOpaque(true);

            // ---------------
            // SECONDO SOTTOTITOLO
            // ---------------
            GridBagConstraints gridBagConstraints44 = new GridBagConstraints();
            gridBagConstraints44.gridx = 3;
            gridBagConstraints44.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints44.ipady = 5;
            gridBagConstraints44.insets = new Insets(0, 10, 0, 10);
            gridBagConstraints44.gridy = 6;
            gridBagConstraints44.gridwidth = 2;
            jLabelSott2 = new JLabel();
            // With empty text a JLabel has no height of its own, so the grey bar's thickness comes
            // from ipady 5. Sott2 covers columns 3 and 4 and Sott1 covers 1 and 2, so together
            // they draw one divider under the row 5 headers.
            jLabelSott2.setText("");
            jLabelSott2.setBackground(new Color(215, 215, 215));
            jLabelSott2.setOpaque(true);

            // --------------------------
            //AGGI DERIVANTI DALL... AGGIO O RICAVO FISSO
            // --------------------------
            GridBagConstraints gridBagConstraints45 = new GridBagConstraints();
            gridBagConstraints45.gridx = 2;
            gridBagConstraints45.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints45.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints45.gridy = 9;
            jLabelAggiVal = new JLabel();
            jLabelAggiVal.setText("JLabel");
            jLabelAggiVal.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelAggiVal.setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints46 = new GridBagConstraints();
            gridBagConstraints46.gridx = 1;
            gridBagConstraints46.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints46.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints46.gridy = 9;
            jLabelAggi = new JLabel();
            jLabelAggi
                    .setText("Aggi derivanti dalla vendita di generi soggetti ad aggio o ricavo fisso");

            // -----------------------------
            //ADEGUAMENTO A STUDI DI SETTORE
            // -----------------------------
            GridBagConstraints gridBagConstraints47 = new GridBagConstraints();
            gridBagConstraints47.gridx = 2;
            gridBagConstraints47.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints47.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints47.gridy = 8;
            jLabelAdeguamentoVal = new JLabel();
            jLabelAdeguamentoVal.setText("JLabel");
            jLabelAdeguamentoVal
                    .setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelAdeguamentoVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints48 = new GridBagConstraints();
            gridBagConstraints48.gridx = 1;
            gridBagConstraints48.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints48.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints48.gridy = 8;
            jLabelAdeguamento = new JLabel();
            jLabelAdeguamento
                    .setText("Adeguamento agli Studi di Settore");

            // --------------------------
            //PANEL DETTAGLI
            // --------------------------
            GridBagConstraints gridBagConstraints49 = new GridBagConstraints();
            gridBagConstraints49.gridx = 0;
            gridBagConstraints49.gridwidth = 4;
            // The detail panel absorbs all spare height (weighty 1) and spare width. It starts at
            // column 0 and spans columns 0 to 3, so it does not reach the Dettagli column.
            gridBagConstraints49.weighty = 1.0;
            gridBagConstraints49.fill = GridBagConstraints.BOTH;
            gridBagConstraints49.weightx = 1.0;
            gridBagConstraints49.insets = new Insets(10, 0, 0, 0);
            gridBagConstraints49.gridy = 27;

            // ----------------
            //PRIMO SOTTOTITOLO
            // ----------------
            GridBagConstraints gridBagConstraints50 = new GridBagConstraints();
            gridBagConstraints50.gridx = 1;
            gridBagConstraints50.fill = GridBagConstraints.BOTH;
            gridBagConstraints50.ipady = 5;
            gridBagConstraints50.gridwidth = 2;
            // Sott1's 10 px top and bottom insets set the vertical spacing of row 6. Sott2 has no
            // top or bottom inset and is filled only horizontally, so it keeps its own height
            // inside that row.
            gridBagConstraints50.insets = new Insets(10, 10, 10, 10);
            gridBagConstraints50.gridy = 6;
            jLabelSott1 = new JLabel();
            jLabelSott1.setText("");
            jLabelSott1.setBackground(new Color(215, 215, 215));
            jLabelSott1.setOpaque(true);

            // ------------------------
            //RICAVI DICHIARATI AI FINI DELLA... CONGRUITA'
            // ------------------------
            GridBagConstraints gridBagConstraints51 = new GridBagConstraints();
            gridBagConstraints51.gridx = 2;
            gridBagConstraints51.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints51.insets = new Insets(0, 0, 0, 10);
            gridBagConstraints51.gridy = 7;
            jLabelRicaviVal = new JLabel();
            jLabelRicaviVal.setText("\u20ac 146.880,00");
            jLabelRicaviVal.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelRicaviVal.setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints52 = new GridBagConstraints();
            gridBagConstraints52.gridx = 1;
            gridBagConstraints52.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints52.insets = new Insets(0, 10, 0, 0);
            gridBagConstraints52.gridy = 7;
            jLabelRicaviDichiarati = new JLabel();
            jLabelRicaviDichiarati
                    .setText("Ricavi dichiarati ai fini della congruit\u00e0");

            // -------------------------------
            //SEGNALAZIONI SULLA... ECONOMICA
            // -------------------------------
            GridBagConstraints gridBagConstraints53 = new GridBagConstraints();
            gridBagConstraints53.gridx = 3;
            // Covers column 3 only. The warning column has a heading, but the Dettagli column
            // beside it has none.
            gridBagConstraints53.weightx = 0.8;
            gridBagConstraints53.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints53.insets = new Insets(10, 10, 0, 10);
            gridBagConstraints53.gridy = 5;
            jLabelSegnalazioni = new JLabel();
            jLabelSegnalazioni
                    .setText("SEGNALAZIONI SULLA NORMALITA' ECONOMICA");
            jLabelSegnalazioni.setHorizontalTextPosition(SwingConstants.LEFT);
            jLabelSegnalazioni.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelSegnalazioni.setForeground(new Color(0, 153, 51));

            // ----------------------
            //DATI DICHIARATI
            // -----------------------
            GridBagConstraints gridBagConstraints54 = new GridBagConstraints();
            gridBagConstraints54.gridx = 2;
            gridBagConstraints54.insets = new Insets(10, 0, 0, 10);
            gridBagConstraints54.fill = GridBagConstraints.HORIZONTAL;
            // Column weights come mostly from the row 5 headers: 0.4 here for the value column and
            // 0.8 for the warning column. Spare width therefore favours column 3. Changing either
            // weight reshapes the whole table.
            gridBagConstraints54.weightx = 0.4;
            gridBagConstraints54.gridy = 5;
            jLabelDatiDichiarati = new JLabel();
            jLabelDatiDichiarati.setText("DATI DICHIARATI");
            jLabelDatiDichiarati.setHorizontalTextPosition(SwingConstants.RIGHT);
            jLabelDatiDichiarati.setHorizontalAlignment(SwingConstants.RIGHT);
            jLabelDatiDichiarati.setForeground(new Color(0, 153, 51));

            //-------------------------------
            //PROSPETTO RIEPILOGATIVO DEI DATI CONTABILI
            //-------------------------------
            GridBagConstraints gridBagConstraints55 = new GridBagConstraints();
            gridBagConstraints55.gridx = 1;
            gridBagConstraints55.gridwidth = 4;
            gridBagConstraints55.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints55.ipady = 8;
            gridBagConstraints55.insets = new Insets(0, 10, 10, 10);
            gridBagConstraints55.gridy = 4;
            jLabelProspetto = new JLabel();
            jLabelProspetto
                    .setText("   PROSPETTO RIEPILOGATIVO DEI DATI CONTABILI");
            jLabelProspetto.setFont(new Font("Dialog", Font.BOLD, 16));
            jLabelProspetto.setBackground(Color.white);
            jLabelProspetto.setForeground(new Color(0, 153, 51));
            jLabelProspetto.setOpaque(true);
            jLabelProspetto.setBorder(BorderFactory.createLineBorder(
                    new java.awt.Color(167, 167, 167), 2));

            // ----------------------------
            //SPAZIO IN BIANCO
            // ----------------------------
            GridBagConstraints gridBagConstraints56 = new GridBagConstraints();
            gridBagConstraints56.gridx = 1;
            gridBagConstraints56.weightx = 1;
            gridBagConstraints56.weighty = 0;
            gridBagConstraints56.gridwidth = 2;
            gridBagConstraints56.fill = GridBagConstraints.BOTH;
            // A blank 30 px gap between the title block and the summary header. Its empty text
            // adds no height, so the gap is only ipady. It covers columns 1 and 2, and its weightx
            // 1 also gives those columns a share of spare width.
            gridBagConstraints56.ipady = 30;
            gridBagConstraints56.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");

            //----------
            //sottolineatura titolo
            //----------
            GridBagConstraints gridBagConstraints57 = new GridBagConstraints();
            gridBagConstraints57.gridx = 1;
            gridBagConstraints57.weightx = 1;
            gridBagConstraints57.gridwidth = 4;
            gridBagConstraints57.weighty = 0;
            gridBagConstraints57.fill = GridBagConstraints.BOTH;
            // A green underline 3 px thick, drawn only because the label is opaque. Its thickness
            // is ipady alone, since the empty text adds none.
            gridBagConstraints57.ipady = 3;
            gridBagConstraints57.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);

            GridBagConstraints gridBagConstraints58 = new GridBagConstraints();
            gridBagConstraints58.gridx = 1;
            gridBagConstraints58.fill = GridBagConstraints.BOTH;
            gridBagConstraints58.gridwidth = 4;
            gridBagConstraints58.weightx = 1;
            gridBagConstraints58.weighty = 0;
            // A 2 px gap between the title and the underline. The label has no background set.
            gridBagConstraints58.ipady = 2;
            gridBagConstraints58.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");

            //----------------------
            //PRIMO TITOLO
            // ----------------------
            GridBagConstraints gridBagConstraints59 = new GridBagConstraints();
            gridBagConstraints59.gridx = 1;
            gridBagConstraints59.weightx = 1;
            gridBagConstraints59.fill = GridBagConstraints.BOTH;
            gridBagConstraints59.gridwidth = 4;
            gridBagConstraints59.weighty = 0;
            gridBagConstraints59.gridy = 0;
            jLabelTitoloAN = new JLabel();
            jLabelTitoloAN.setText("ANALISI NORMALITA'");
            jLabelTitoloAN.setBackground(new Color(0, 153, 51));
            jLabelTitoloAN.setFont(new Font("Dialog", Font.BOLD, 18));
            jLabelTitoloAN.setForeground(Color.white);
            jLabelTitoloAN.setHorizontalTextPosition(SwingConstants.TRAILING);
            // Centred across columns 1 to 4, the full width of the table.
            jLabelTitoloAN.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelTitoloAN.setOpaque(true);

            GridBagConstraints gridBagConstraints60 = new GridBagConstraints();
            gridBagConstraints60.gridx = 0;
            gridBagConstraints60.weightx = 0.8;
            gridBagConstraints60.weighty = 1;
            gridBagConstraints60.fill = GridBagConstraints.BOTH;
            gridBagConstraints60.gridwidth = 1;
            gridBagConstraints60.insets = new Insets(0, 10, 0, 2);
            gridBagConstraints60.gridy = 1;

            // Positions come from the constraints, so reordering these add calls does not move
            // anything on screen.
            jPanelAnalisiNormalita.add(jLabelTitoloAN, gridBagConstraints59);
            jPanelAnalisiNormalita.add(jLabelTitoloSpazio, gridBagConstraints58);
            jPanelAnalisiNormalita.add(jLabelTitoloSottolineatura, gridBagConstraints57);
            jPanelAnalisiNormalita.add(jLabelSpazioLibero, gridBagConstraints56);
            jPanelAnalisiNormalita.add(jLabelProspetto, gridBagConstraints55);
            jPanelAnalisiNormalita.add(jLabelDatiDichiarati, gridBagConstraints54);
            jPanelAnalisiNormalita.add(jLabelSegnalazioni, gridBagConstraints53);
            jPanelAnalisiNormalita.add(jLabelRicaviDichiarati, gridBagConstraints52);
            jPanelAnalisiNormalita.add(jLabelRicaviVal, gridBagConstraints51);
            jPanelAnalisiNormalita.add(jLabelSott1, gridBagConstraints50);
            jPanelAnalisiNormalita.add(getJPanelDettaglio(), gridBagConstraints49);
            jPanelAnalisiNormalita.add(jLabelAdeguamento, gridBagConstraints48);
            jPanelAnalisiNormalita.add(jLabelAdeguamentoVal, gridBagConstraints47);
            jPanelAnalisiNormalita.add(jLabelAggi, gridBagConstraints46);
            jPanelAnalisiNormalita.add(jLabelAggiVal, gridBagConstraints45);
            jPanelAnalisiNormalita.add(jLabelSott2, gridBagConstraints44);
            jPanelAnalisiNormalita.add(jLabelTotRicavi, gridBagConstraints43);
            jPanelAnalisiNormalita.add(jLabelTotRicaviVal, gridBagConstraints42);
            jPanelAnalisiNormalita.add(jLabelCostoDelVenduto, gridBagConstraints41);
            jPanelAnalisiNormalita.add(jLabelCostoDelVendutoVal, gridBagConstraints40);
            jPanelAnalisiNormalita.add(jLabelSpeseAcquisti, gridBagConstraints39);
            jPanelAnalisiNormalita.add(jLabelSpeseAcquisiVal, gridBagConstraints38);
            jPanelAnalisiNormalita.add(jLabelAltriCosti, gridBagConstraints37);
            jPanelAnalisiNormalita.add(jLabelAltriCostiVal, gridBagConstraints36);
            jPanelAnalisiNormalita.add(jLabelCostiTerzi, gridBagConstraints35);
            jPanelAnalisiNormalita.add(jLabelCostiTerziVal, gridBagConstraints34);
            jPanelAnalisiNormalita.add(jLabelOneriDiversi, gridBagConstraints33);
            jPanelAnalisiNormalita.add(jLabelOneriDiversiVal, gridBagConstraints32);
            jPanelAnalisiNormalita.add(jLabelValAgg, gridBagConstraints31);
            jPanelAnalisiNormalita.add(jLabelValAggVal, gridBagConstraints30);
            jPanelAnalisiNormalita.add(jLabelSpeseLavDip, gridBagConstraints29);
            jPanelAnalisiNormalita.add(jLabelSpeseLavDipVal, gridBagConstraints28);
            jPanelAnalisiNormalita.add(jLabelMol, gridBagConstraints27);
            jPanelAnalisiNormalita.add(jLabelMolVal, gridBagConstraints26);
            jPanelAnalisiNormalita.add(jLabelAmmorEAccan, gridBagConstraints25);
            jPanelAnalisiNormalita.add(jLabelAmmorEAccanVal, gridBagConstraints24);
            jPanelAnalisiNormalita.add(jLabelRisGest, gridBagConstraints23);
            jPanelAnalisiNormalita.add(jLabelRisGestVal, gridBagConstraints22);
            jPanelAnalisiNormalita.add(jLabelUtili, gridBagConstraints21);
            jPanelAnalisiNormalita.add(jLabelUtiliVal, gridBagConstraints20);
            jPanelAnalisiNormalita.add(jLabelRedditoImpr, gridBagConstraints19);
            jPanelAnalisiNormalita.add(jLabelRedditoImprVal, gridBagConstraints18);
            jPanelAnalisiNormalita.add(jLabelAltriElementi, gridBagConstraints17);
            jPanelAnalisiNormalita.add(jLabelValBeniStrum1, gridBagConstraints16);
            jPanelAnalisiNormalita.add(jLabelValBeniStrum2, gridBagConstraints15);
            jPanelAnalisiNormalita.add(jLabelValBeniStrumVal, gridBagConstraints14);
            jPanelAnalisiNormalita.add(jLabelCostoDelVendutoError, gridBagConstraints12);
            jPanelAnalisiNormalita.add(jLabelValAggError, gridBagConstraints10);
            jPanelAnalisiNormalita.add(jLabelMolError, gridBagConstraints8);
            jPanelAnalisiNormalita.add(jLabelValBeniStrumError, gridBagConstraints6);
            jPanelAnalisiNormalita.add(jLabelConsumiEnerg, gridBagConstraints5);
            jPanelAnalisiNormalita.add(jLabelConsumiEnergVal, gridBagConstraints4);
            jPanelAnalisiNormalita.add(jLabelConsumiEnergError, gridBagConstraints2);
            jPanelAnalisiNormalita.add(jLabelOneriDiversiError, gridBagConstraints);
        }

        return jPanelAnalisiNormalita;
    }
}
