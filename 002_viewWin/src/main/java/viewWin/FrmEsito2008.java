package viewWin;

import common.IConst;
import common.MetodiUtili;
import jaldeTia.AlvirexTextField;
import libreria.xml.io.normalita.ricalcolo.InformazioneCampiRicalcolo;
import modelSession.Esito;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * Swing panel laid out as the "analisi normalità" summary. Captions and declared values form a
 * grid, and rows 11, 15, 16, 18, 25 and 26 also have a hidden warning label and Dettagli button.
 *
 * Results panel built lazily from its sub-panels. Each getter creates its component on the first
 * call and returns the same instance after that. Counts and flags such as numIndNormalita,
 * numGruppiOmogenei and isTerrSempl must therefore be set before the first call, because later
 * changes are not picked up.
 *
 * Panel of results built from lazily created sub-panels. Each getter builds its panel only on the
 * first call. The row counts, livelloTerr and ricavoCompenso are read at that moment, so they must
 * be set before the first call, and later changes do not rebuild anything.
 *
 * Builds the territoriality tabs, the per-territory panels and the detail editor pane.
 *
 * Results panel for the congruity and normality outcome. The whole layout is one GridBagLayout
 * grid of six columns (0–5). Rows from 15 onward shift down by numIndNormalita, so that one row
 * per normality indicator fits in.
 *
 * Panel for the "Ricalcolo Normalità" tab. It shows one row per recalculation variable, with its
 * description, the declared value and an editable recalculated value. Components are created
 * lazily and only once. The four Vectors keep the per-row components in row order, so index i in
 * each refers to the same variable.
 *
 * Panel with two white footers: a left one with four caption/value rows and a right one repeating
 * the four values above two icon buttons. Each private getter builds its component on the first
 * call, caches it in a field and returns that same instance afterwards, so setup code inside the
 * null checks runs once per panel.
 *
 * This panel holds result labels and the territorial cluster panel. Its getters return the live
 * label objects, so callers write values into them directly.
 *
    Applicazione ai professionisti per il controllo della normalità economica.
 *
 * Panel holding the labels and sub-panels of the normality-recalculation results. Most labels are
 * exposed through getters so that other code can fill in their text. Every field starts as null; a
 * getter returns null until the component has been built or assigned.
 *
 * Panel for the "ANALISI NORMALITA'" section. It shows a title band, column headings and one row
 * per prestazione (name, value, warning label, Dettagli button), followed by a detail panel. Rows
 * 0 to 8 hold the headings and separators.
 */
public class FrmEsito2008 extends JPanel {

    //Panel dell'analisi normalità
    private JPanel jPanelAnalisiNormalita = null;
    /**
     * jLabelTitoloSpazio, jLabelTitoloSottolineatura and jLabelSpazioLibero are shared by almost
     * every builder in this class. Each builder puts a new label into these fields for its own
     * title band, so at any moment a field refers to the label built most recently, and the labels
     * built earlier are held only by the panel they were added to. Code that needs the title band
     * of one particular tab cannot rely on these fields.
     */
    private JLabel jLabelTitoloSpazio = null;
    private JLabel jLabelTitoloSottolineatura = null;
    private JLabel jLabelSpazioLibero = null;
    private JLabel jLabelTitoloAN = null;
    private JLabel jLabelProspetto = null;
    private JLabel jLabelDatiDichiarati = null;
    private JLabel jLabelSegnalazioni = null;
    private JLabel jLabelRicaviDichiarati = null;
    /**
     * The fields ending in Val hold the declared amounts of the enterprise layout. Callers write
     * the text into them through the public getters. Their captions are the fields without the
     * suffix, placed on the same grid row one column to the left.
     */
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
    /**
     * Each field ending in Error is a warning label with the attention icon and a pale yellow
     * background, and it starts hidden. Its component name is set to the key of its Dettagli
     * button in errorButtonHash, so the label and the button can be matched through that string.
     */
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
     * Maps the key of a warning row, such as "Mol" or "Prestazione2", to that row's Dettagli
     * button. Each normality-analysis builder creates a new table, so the table holds only the
     * buttons of the one layout built for this instance. The key is also set as the button's
     * action command. disabilitaComponentiGrafici walks every entry to disable the buttons.
     */
    private Hashtable errorButtonHash = null;

    /**
     * Reassigned for every warning row while a layout is built, so after construction it refers to
     * the last Dettagli button that was created. The other buttons are reached only through
     * errorButtonHash or through the panel tree.
     */
    private JButton jButtonDettagli = null;

    /**
     * Builds the result screen. The counts and flags are stored first, because each get* builder
     * reads them once, on its first call; then the tabs are laid out in the order by which
     * Esito2008Ctrl removes them: 0 analisi discriminante, 1 coerenza, 2 analisi normalita'
     * (imprese, professionisti or UK prestazioni), 3 normalita', 4 risultati, 5 riduzioni,
     * 6 territorialita', 7 spaziatrice.
     *
     * @param numGruppiOmogenei clusters
     * @param numIndCoerenza coherence indicators
     * @param numIndNormalita normality indicators
     * @param myTerrPondParamS territorial weighting levels, null when the study has none
     * @param isTerrSempl simple (comune) territoriality instead of the weighted one
     * @param is2008 study of 2008
     * @param isQuadroG professionals (quadro G): "compensi" instead of "ricavi"
     * @param adeguato a recalculation of the normality indicators is applied
     * @param numPrestazioni rows of prestazioni of the UK studies, 0 for the others
     */
    public FrmEsito2008(int numGruppiOmogenei, int numIndCoerenza, int numIndNormalita,
            Esito.myTerrPondParam[] myTerrPondParamS, boolean isTerrSempl, boolean is2008,
            boolean isQuadroG, boolean adeguato, int numPrestazioni) {
        // A BorderLayout lets the single tabbed pane, added to CENTER at the end, take all of this
        // panel's space.
        super(new BorderLayout());
        this.numGruppiOmogenei = numGruppiOmogenei;
        this.numIndCoerenza = numIndCoerenza;
        this.numIndNormalita = numIndNormalita;
        this.myTerrPondParamS = myTerrPondParamS;
        // When myTerrPondParamS is null, numTerritorialita stays 0. The weighted territoriality
        // view then gets no sub-tabs, and the array is never indexed.
        if (myTerrPondParamS != null)
            numTerritorialita = myTerrPondParamS.length;
        this.isTerrSempl = isTerrSempl;
        this.numPrestazioni = numPrestazioni;
        // Both words are read by the results, normality and recalculation builders when they
        // compose captions, so they are set before any tab is built. For a quadro G study
        // "Compenso" gives captions such as "Compenso puntuale" and "  Maggior Compenso", and the
        // plural gives "COMPENSI DICHIARATI AI FINI DELLA CONGRUITA'".
        ricavoCompenso = isQuadroG ? "Compenso" : "Ricavo";
        ricaviCompensi = isQuadroG ? "Compensi" : "Ricavi";

        JPanel analisiNormalita;
        // Exactly one of the three normality-analysis layouts is built. A non-zero numPrestazioni
        // takes precedence over isQuadroG, and the enterprise layout is the fallback. Each of them
        // creates errorButtonHash afresh and adds the cached detail panel. Because only one is
        // built, that panel gets a single parent.
        if (numPrestazioni != 0)
            analisiNormalita = getJPanelAnalisiNormalitaUK();
        else if (isQuadroG)
            analisiNormalita = getJPanelAnalisiNormalitaProf();
        else
            analisiNormalita = getJPanelAnalisiNormalita();

        // The analysis panel chosen above is built before the results tab. The results builder
        // later reassigns jLabelSott1 and jLabelSott2, so after construction those fields, and
        // getJLabelSott1, refer to the separators of the results tab rather than to those of the
        // analysis panel.
        jTabbedPane = new JTabbedPane();
        jTabbedPane.getAccessibleContext().setAccessibleName("Pannello Esito");
        jTabbedPane.getAccessibleContext().setAccessibleDescription("Pannello Esito");
        jTabbedPane.addTab("Analisi Discriminante", getJPanelAnalisiDiscriminante());
        // Coerenza, Analisi Normalità and Riduzioni are wrapped here in new scroll panes that no
        // field keeps. Normalità, Risultati and Territorialità come from getters that cache their
        // own scroll panes, so only those three can be reached again, for example the results one
        // through givejScrollPaneRisultatiCongruitaNormalita.
        jTabbedPane.addTab("Coerenza", new JScrollPane(getJPanelCoerenza()));
        jTabbedPane.addTab("Analisi Normalit\u00E0", new JScrollPane(analisiNormalita));
        jTabbedPane.addTab("Normalit\u00E0", getJScrollPaneNormalita());
        jTabbedPane.addTab("Risultati", getJScrollPaneRisultatiCongruitaNormalita());
        jTabbedPane.addTab("Riduzioni", new JScrollPane(getJPanelRiduzioni()));
        jTabbedPane.addTab("Territorialit\u00E0", getJScrollPaneTerritorialita());
        // The eighth tab has an empty title. It holds the scroll pane built by
        // getJScrollPaneSpaziatrice.
        jTabbedPane.addTab("", getJScrollPaneSpaziatrice());
        // The non-adjustment box was already created while the results tab was built, so this
        // getter returns that same instance. Its state is set before the listener is attached, so
        // the initial value fires no CheckBoxListener event. The recalculated labels therefore
        // keep their hidden start even when adeguato is true, until
        // setRisultatiCongruitaNormalitaVisible or a later toggle changes them.
        getJCheckBoxNonAdeguamento().setSelected(adeguato);
        getJCheckBoxNonAdeguamento().addItemListener(new CheckBoxListener());
        add(jTabbedPane, BorderLayout.CENTER);
    }

    /**
     * Coherence tab, the twin of getJPanelNormalita: a title, then for each of the numIndCoerenza
     * indicators its name, its COERENTE/NON COERENTE label and its values panel.
     */
    private JPanel getJPanelCoerenza() {
        JPanel jPanelCoerenza = new JPanel(new GridBagLayout());
        jPanelCoerenza.setBackground(Color.white);
        GridBagConstraints gbc = new GridBagConstraints();
        // One GridBagConstraints object is reused for every cell. GridBagLayout copies the
        // constraints when a component is added, so changing gbc afterwards does not move cells
        // that are already placed.
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0D;
        gbc.fill = GridBagConstraints.BOTH;
        JLabel titolo = new JLabel("COERENZA", SwingConstants.CENTER);
        titolo.setBackground(new Color(0, 153, 51));
        titolo.setForeground(Color.white);
        titolo.setFont(new Font("Dialog", Font.BOLD, 18));
        titolo.setOpaque(true);
        jPanelCoerenza.add(titolo, gbc);
        // Both vectors are recreated here and filled in row order. Index i in
        // nomeIndicatoreCoVect, coerenteVect and the three Co value vectors therefore refers to
        // indicator i.
        nomeIndicatoreCoVect = new Vector();
        coerenteVect = new Vector();
        for (int i = 0; i < numIndCoerenza; i++) {
            gbc.gridwidth = 1;
            // Each indicator takes two rows: its name and outcome on row 4 + 2i, and its values
            // panel on row 5 + 2i. For i = 2 these are rows 8 and 9.
            gbc.gridy = 4 + i * 2;
            gbc.insets = new Insets(20, 20, 0, 0);
            JLabel nome = new JLabel("", SwingConstants.CENTER);
            nome.setBackground(new Color(160, 255, 160));
            nome.setOpaque(true);
            jPanelCoerenza.add(nome, gbc);
            nomeIndicatoreCoVect.add(nome);
            // The outcome label sits in column 1 with no horizontal weight, so spare width goes to
            // the name in column 0.
            gbc.gridx = 1;
            gbc.weightx = 0.0D;
            JLabel coerente = new JLabel("", SwingConstants.CENTER);
            jPanelCoerenza.add(coerente, gbc);
            coerenteVect.add(coerente);
            // gridx, weightx and gridwidth go back to the values used for the first row before the
            // values panel is added. gridx 0 is also what the name label of the next iteration
            // needs, since the loop does not reset it at the top.
            gbc.gridx = 0;
            gbc.weightx = 1.0D;
            gbc.gridwidth = 2;
            gbc.gridy = 5 + i * 2;
            gbc.insets = new Insets(0, 20, 0, 20);
            jPanelCoerenza.add(getJPanelRisultatiIndicatoreCoerenza(), gbc);
            // Clearing the cached field makes the next call build a new values panel, one per
            // indicator. The panel built in this pass stays reachable only through the panel tree
            // and through the three Co value vectors it filled.
            jPanelRisultatiIndicatoreCoerenza = null;
        }
        // A filler label with weighty 1 after the last row takes the spare height and keeps the
        // rows packed at the top. With 3 indicators the last values panel is on row 9 and the
        // filler on row 11. GridBagLayout gives the empty row 10 no height.
        gbc.gridy = numIndCoerenza * 2 + 5;
        gbc.weighty = 1.0D;
        jPanelCoerenza.add(new JLabel(), gbc);
        return jPanelCoerenza;
    }

    /**
     * Wrapper per il panel dell'Analisi Normalità
     * In esso sono contenuti tutti gli altri oggetti
     *
     * @return panel relativo all'analisi normalità
     */
    private JPanel getJPanelAnalisiNormalita() {
        if (jPanelAnalisiNormalita == null) {
            // A new table on each build. It registers only this layout's Dettagli buttons, under
            // keys that are also their action commands and the names of their warning labels:
            // OneriDiversi, ConsumiEnerg, ValBeniStrum, Mol, ValAgg and CostoDelVenduto.
            errorButtonHash = new Hashtable<>();
            jPanelAnalisiNormalita = new JPanel();
            jPanelAnalisiNormalita.setLayout(new GridBagLayout());
            jPanelAnalisiNormalita.setBackground(Color.white);

            //----------------------
            //ONERI DIVERSI
            //----------------------
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            // Warning labels sit in column 3 and Dettagli buttons in column 4, on the same row as
            // the amount they refer to. Here that is row 15, beside the oneri diversi figure.
            // Captions are in column 1 and amounts in column 2.
            gridBagConstraints.gridx = 3;
            gridBagConstraints.gridy = 15;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.insets = new Insets(0, 10, 0, 0);
            jLabelOneriDiversiError = new JLabel();
            jLabelOneriDiversiError.setText("JLabel");
            jLabelOneriDiversiError.setBackground(new Color(254, 254, 171));
            jLabelOneriDiversiError.setOpaque(true);
            jLabelOneriDiversiError.setIcon(new ImageIcon(
                    IConst.ICONA_ATTENZ));
            jLabelOneriDiversiError.setVisible(false);
            // The name matches the errorButtonHash key used just below, which ties the warning
            // label to its button without any further field.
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
            jButtonDettagli.setBorder(BorderFactory
                    .createLineBorder(new Color(254, 254, 171), 2));
            errorButtonHash.put("OneriDiversi", jButtonDettagli);
            // Each button is added to the panel as soon as it is built, while its warning label is
            // added with the other cells at the end. GridBagLayout places components by their
            // constraints, so the order of the add calls does not change grid positions.
            jPanelAnalisiNormalita.add(jButtonDettagli, gridBagConstraints1);

            //------------------------
            //CONSUMI ENERGIA ELETTRICA
            //------------------------
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 3;
            // Row 26 holds the electricity-consumption line. Its caption, amount, warning and
            // button all start hidden. The caption and amount are exposed through
            // getJLabelConsumiEnerg and getJLabelConsumiEnergVal, so they can be made visible
            // later.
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
            // The beni strumentali warning is on row 25, the second line of that entry, which is
            // the line that also holds the amount.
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
            // Margine operativo lordo warning, row 18.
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
            // For this row the button is put into the table before its border is set. The table
            // holds the reference, so the order has no effect.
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
            // Costo del venduto warning, row 11, next to the first figure below the total revenue.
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
            // The beni strumentali entry takes two rows: the caption is on row 24, and the
            // qualifying note and the amount are on row 25.
            gridBagConstraints15.gridy = 25;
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
            // Spans columns 1 to 4, so the section heading runs across the caption, amount,
            // warning and button columns. The 30-pixel top inset separates it from the income
            // block above.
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
            // The totals (total ricavi, valore aggiunto, MOL and reddito d'impresa) get a green
            // opaque background and a bold 14-point font on both the caption and the amount. The
            // other lines stay plain.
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
            // ipady 11 on the caption makes each total row taller than the plain rows.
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
            // Oneri diversi gets a bold caption with ipady 5 but no green band, and its amount
            // stays plain, unlike the totals.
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
            // The costo del venduto amount is bold but not opaque, matching its bold caption.
            jLabelCostoDelVendutoVal.setFont(new Font("Dialog", Font.BOLD, 14));
            jLabelCostoDelVendutoVal
                    .setHorizontalAlignment(SwingConstants.RIGHT);

            GridBagConstraints gridBagConstraints41 = new GridBagConstraints();
            gridBagConstraints41.gridx = 1;
            gridBagConstraints41.fill = GridBagConstraints.BOTH;
            gridBagConstraints41.insets = new Insets(0, 10, 0, 0);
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
            // Grey separator under the SEGNALAZIONI heading, across columns 3 and 4 of row 6.
            // jLabelSott1 does the same under columns 1 and 2.
            gridBagConstraints44.gridx = 3;
            gridBagConstraints44.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints44.ipady = 5;
            gridBagConstraints44.insets = new Insets(0, 10, 0, 10);
            gridBagConstraints44.gridy = 6;
            gridBagConstraints44.gridwidth = 2;
            jLabelSott2 = new JLabel();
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
            // The detail panel goes on row 27, across columns 0 to 3, with weighty 1. It is the
            // only cell of this panel added with vertical weight, so it takes all the spare height
            // below the last figure row.
            gridBagConstraints49.gridx = 0;
            gridBagConstraints49.gridwidth = 4;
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
            // Among the single-column cells, these two headings are the only ones with horizontal
            // weight: 0.8 here for the warnings column and 0.4 on DATI DICHIARATI for the amounts
            // column.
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
            // ipady 30 on an empty label makes a fixed blank band between the title underline and
            // the PROSPETTO heading.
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

            // The remaining cells are all added here in one block. The Dettagli buttons were
            // already added one by one as they were built.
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
            // getJPanelDettaglio returns the cached detail panel, which the professional and
            // prestazioni layouts also add. Only one of the three layouts is built per instance.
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


	private JScrollPane jScrollPaneNormalita = null;

	private JPanel jPanelNormalita = null;

	private JScrollPane jScrollPaneRisultatiCongruitaNormalita = null;

	private JScrollPane jScrollPaneTerritorialita = null;

	private JPanel jPanelAnalisiDiscriminante = null;

	private JLabel jLabelTitoloAD = null;

	private JLabel jLabelGruppiOmogenei = null;

	private JLabel jLabelProbabilita = null;

	private JPanel jPanelBodySxAD = null;

	private JLabel jLabelTitoloNormalita = null;

	private JLabel jLabelNomeIndicatore = null;

	private JLabel jLabelRisultatoIndicatore = null;

	private JPanel jPanelRisultatiIndicatoreNormalita = null;

	/**
	 * Counts read once by their builders: numIndCoerenza sets the rows of the Coerenza tab,
	 * numIndNormalita the rows of the Normalità and Risultati tabs and the loops over their
	 * vectors, and numGruppiOmogenei the rows of the discriminant bodies. The setters further down
	 * change only the stored value, not the built panels.
	 */
	private int numIndCoerenza = 0;

	private int numIndNormalita = 0;

	/**
	 * One name label per normality indicator, in row order, recreated by getJPanelNormalita.
	 */
	private Vector nomeIndicatoreNormVect = null;

	private Vector normaleVect = null;

	private Vector pannelloRisultatiIndicatoreNormalita = null;

	private Vector terrVect = null;

	/**
	 * Created with the field and never cleared, unlike the other vectors of this group. Index i
	 * matches group i only because the discriminant body is built once.
	 */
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
			// The normality panel is built here, so numIndNormalita and ricavoCompenso must be set
			// before the first call. The constructor sets both before building any tab.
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
		if (jPanelNormalita == null) {
			// Rows 0 to 3 repeat the title band of the other tabs. This reassigns the shared
			// jLabelSpazioLibero, jLabelTitoloSottolineatura and jLabelTitoloSpazio fields.
			GridBagConstraints gridBagConstraints15 = new GridBagConstraints();
			gridBagConstraints15.gridx = 0;
			gridBagConstraints15.fill = GridBagConstraints.BOTH;
			gridBagConstraints15.weightx = 1.0D;
			gridBagConstraints15.weighty = 0.0D;
			gridBagConstraints15.gridwidth = 2;
			gridBagConstraints15.ipady = 30;
			gridBagConstraints15.gridy = 3;
			jLabelSpazioLibero = new JLabel();
			jLabelSpazioLibero.setText("");
			jLabelSpazioLibero.setBackground(Color.white);
			jLabelSpazioLibero.setOpaque(true);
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
			// The name and outcome vectors are recreated here and filled in row order. Together
			// with the Norm value vectors filled by getJPanelRisultatiIndicatoreNormalita, index i
			// in each refers to the same indicator.
			nomeIndicatoreNormVect = new Vector();
			normaleVect = new Vector();
			pannelloRisultatiIndicatoreNormalita = new Vector();
			jPanelNormalita.add(jLabelTitoloNormalita, gridBagConstraints1);
			jPanelNormalita.add(jLabelTitoloSpazio, gridBagConstraints137);
			jPanelNormalita.add(jLabelTitoloSottolineatura, gridBagConstraints5);
			jPanelNormalita.add(jLabelSpazioLibero, gridBagConstraints15);
			for (int i = 0; i < numIndNormalita; i++) {
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 0;
				gridBagConstraints2.ipady = 25;
				gridBagConstraints2.ipadx = 40;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				gridBagConstraints2.insets = new java.awt.Insets(0, 20, 0, 0);
				// Indicator i uses row 4 + 2i for its name and outcome and row 5 + 2i for its
				// values panel. With two indicators these are rows 4, 5, 6 and 7.
				gridBagConstraints2.gridy = 4 + i * 2;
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
				// The outcome label fills only vertically and is anchored WEST, so it keeps its
				// preferred width at the left edge of column 1.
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
				// A 60-pixel bottom inset and ipady 70 leave a tall gap between one indicator's
				// values panel and the next indicator's name.
				gridBagConstraints3.insets = new java.awt.Insets(0, 20, 60, 20);
				gridBagConstraints3.ipady = 70;
				gridBagConstraints3.gridy = 5 + i * 2;
				jPanelNormalita.add(getJPanelRisultatiIndicatoreNormalita(),
						gridBagConstraints3);
				// reset so the next indicator gets a new results panel
				jPanelRisultatiIndicatoreNormalita = null;
			}
			// White filler cell with weighty 1 that takes the height left below the indicator
			// rows.
			GridBagConstraints gridBagConstraints31 = new GridBagConstraints();
			gridBagConstraints31.gridx = 0;
			gridBagConstraints31.gridy = numIndCoerenza * 2 + 5;
			gridBagConstraints31.fill = GridBagConstraints.BOTH;
			gridBagConstraints31.weightx = 0.0D;
			gridBagConstraints31.insets = new java.awt.Insets(0, 0, 0, 1);
			gridBagConstraints31.gridwidth = 2;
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
			// This scroll pane is built once. Its viewport view is swapped by
			// impostaJTabbedPaneRicalcoloNormalita and put back by
			// chiudiJTabbedPaneRicalcoloNormalita.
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
			// terrVect is created before either view is built, because getJPanelTerritorialita
			// appends each weighted-level panel to it. In the simple case it stays empty.
			terrVect = new Vector();
			jScrollPaneTerritorialita = new JScrollPane();
			jScrollPaneTerritorialita.getAccessibleContext().setAccessibleName(
					"Pannello Territorialit\u00E0");
			jScrollPaneTerritorialita.getAccessibleContext()
					.setAccessibleDescription("Pannello Territorialit\u00E0");
			// isTerrSempl picks one of two views: a single panel with comunale, provinciale and
			// regionale labels, or one sub-tab per entry of myTerrPondParamS. Only the chosen
			// builder runs, so the getters of the other view return null.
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
		if (jPanelAnalisiDiscriminante == null) {
			// Row 5 holds the two body panels: groups in column 0 and probabilities in column 1.
			// Weights 0.8 against 0.4 give the groups column two thirds of the spare width, and
			// weighty 0.8 on both lets row 5 take the spare height.
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 1;
			gridBagConstraints11.weighty = 0.8D;
			gridBagConstraints11.weightx = 0.4D;
			gridBagConstraints11.fill = GridBagConstraints.BOTH;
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
			// Font style 1 is Font.BOLD.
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
			// Both bodies are built here, and both read numGruppiOmogenei, so the count must be
			// known before this panel is first requested.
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
		if (jPanelBodySxAD == null) {
			jPanelBodySxAD = new JPanel();
			jPanelBodySxAD.setLayout(new GridBagLayout());
			jPanelBodySxAD.setBackground(Color.white);
			// alternates the row background colour
			int j = 0;
			// One label per homogeneous group, on row i of column 0. The colours alternate
			// starting with green: with 3 groups, rows 0, 1 and 2 are green, grey and green.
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
				// gruppiOmogeneiVect is never cleared, so index i matches group i only because
				// this panel is built once and then cached.
				gruppiOmogeneiVect.add(jLabel56);
			}
			// Filler on row numGruppiOmogenei with weighty 1, which pushes the group rows to the
			// top.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0;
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
	private JPanel jPanelBodyDxAD = null;
	private JPanel jPanelBodySxTerr = null;
	private JPanel jPanelBodyDxTerr = null;
	private JPanel jPanelRisultatiIndicatoreCoerenza = null;

	private JLabel jLabelCalcolato = null;
	private JLabel jLabelValoreCalcolato = null;
	private JLabel jLabelMinimo = null;
	private JLabel jLabelValoreMinimo = null;
	private JLabel jLabelMassimo = null;
	private JLabel jLabelValoreMassimo = null;

	private JScrollPane jScrollPaneSpaziatrice = null;
	
	
	/**
	 * Level key of the territorial panel being built. The loop in getJTabbedPaneTerritorialita
	 * sets it, and the body builders use it as the key of both cluster hashes.
	 */
	private String livelloTerr = "";
//	variabili di servzizio sui dati del contribuente
	private Hashtable descrClusterTerrHash = null;
	private Vector descrClusterTerrVect = null;
	private Hashtable valClusterTerrHash = null;
	private Vector valClusterTerrVect = null;
	/**
	 * Rows for the territorial panel being built, parsed from the current level's numCluster.
	 */
	private int numClusterTerritoriali = 0;
	
	/**
	 * Probability labels, one per group in row order, recreated by getJPanelBodyDxAD.
	 */
	private Vector labelProbVect = null;
	private Vector panelIstoVect = new Vector();
	private Vector constraintsLabelIstoValoreVect = new Vector();
	private Vector constraintsLabelIstoSfondoVect = null;
	private Vector labelIstoValoreVect = new Vector();
	private Vector labelIstoSfondoVect = new Vector();

	// Risultati indicatore coerenza
	private Vector labelValoreCalcolatoCoVect = new Vector();
	private Vector labelValoreMinimoCoVect = new Vector();
	private Vector labelValoreMassimoCoVect = new Vector();

	// Risultati indicatore normalita'
	private Vector labelValoreCalcolatoNormVect = new Vector();
	private Vector labelValoreMinimoNormVect = new Vector();
	private Vector labelValoreMassimoNormVect = new Vector();

	/**
	 * "Ricavo" or "Compenso", set by the constructor from isQuadroG and read by the caption
	 * builders.
	 */
	private String ricavoCompenso = "";

	/**
	 * This method initializes jPanelBodyDxAD	
	 * 	
	 * @return javax.swing.JPanel	
	 */    
	private JPanel getJPanelBodyDxAD() {
		if(jPanelBodyDxAD == null) {
			jPanelBodyDxAD = new JPanel();
			jPanelBodyDxAD.setLayout(new GridBagLayout());
			jPanelBodyDxAD.setBackground(Color.white);
			
			boolean alterna = false;
			// labelProbVect and the background-constraints vector are recreated here. The vectors
			// of value labels, value constraints, background labels and row panels come from their
			// field initialisers. Each receives one entry per group in row order, so index i in
			// all of them refers to group i.
			labelProbVect = new Vector();
			constraintsLabelIstoSfondoVect = new Vector();
			
			// Row i pairs with row i of jPanelBodySxAD. Column 0 holds a probability label with
			// weight 0.3, and column 1 a bordered panel with weight 0.7 for the histogram bar. The
			// colours alternate the same way as on the left.
			for(int i=0; i<numGruppiOmogenei; i++)
			{
				// istogrammi probabilita'
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = i;		// riga
				gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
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
				
				constraintsLabelIstoSfondoVect.add(gridBagConstraints2);
				labelIstoSfondoVect.add(labelIstoSfondo);
				
				// istogramma effettivo
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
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
			gridBagConstraints.gridy = numGruppiOmogenei;		// riga
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.insets = new java.awt.Insets(0,0,0,1);
			gridBagConstraints.weighty = 1.0;
			
			JLabel label = new JLabel();
			label.setOpaque(true);
			label.setBackground(Color.white);
			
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
		if(jPanelBodySxTerr == null) {
			jPanelBodySxTerr = new JPanel();
			jPanelBodySxTerr.setLayout(new GridBagLayout());
			jPanelBodySxTerr.setBackground(Color.white);
			boolean alterna = false;
			// Reads numClusterTerritoriali and livelloTerr, which the loop of
			// getJTabbedPaneTerritorialita sets just before. It also files into
			// descrClusterTerrHash, which that method creates, so this builder works only when
			// reached from that loop.
			descrClusterTerrVect = new Vector();
				
			// One label per territorial cluster, alternating green and grey from row 0. They start
			// empty and receive their text through the vector filed in descrClusterTerrHash.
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
			gridBagConstraints.gridy = numClusterTerritoriali;		// riga
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.insets = new java.awt.Insets(0,10,0,1);
			gridBagConstraints.weighty = 1.0;
			
			JLabel label = new JLabel();
			label.setOpaque(true);
			label.setBackground(Color.white);
			
			jPanelBodySxTerr.add(label, gridBagConstraints);
			// The vector is filed under the current livelloTerr. Hashtable rejects a null key, and
			// two levels with the same name leave only the later vector in the table.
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
		if(jPanelBodyDxTerr == null) {
			jPanelBodyDxTerr = new JPanel();
			jPanelBodyDxTerr.setLayout(new GridBagLayout());
			jPanelBodyDxTerr.setBackground(Color.white);
			
			boolean alterna = false;
			// Same pattern as getJPanelBodySxTerr for the value column. Row i here holds the value
			// of the cluster whose description is on row i there, and the vector is filed in
			// valClusterTerrHash under the same level key.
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
			gridBagConstraints.gridy = numClusterTerritoriali;		// riga
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 0.0;
			gridBagConstraints.insets = new java.awt.Insets(0,0,0,1);
			gridBagConstraints.weighty = 1.0;
			
			JLabel label = new JLabel();
			label.setOpaque(true);
			label.setBackground(Color.white);
			
			jPanelBodyDxTerr.add(label, gridBagConstraints);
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
            
			// A single row of six bordered cells: caption and value for calcolato (columns 0 and
			// 1), minimo (2 and 3) and massimo (4 and 5). Caption columns weigh 0.3 and value
			// columns 0.1, so the captions get three times the spare width.
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
            gridBagConstraints5.gridx = 5;
            gridBagConstraints5.weightx = 0.1;
            gridBagConstraints5.fill = GridBagConstraints.BOTH;
            gridBagConstraints5.insets = new java.awt.Insets(0,0,0,10);
            gridBagConstraints5.gridy = 0;
            // The six label fields are shared with getJPanelRisultatiIndicatoreNormalita. After
            // both tabs are built they refer to the labels of the last normality panel.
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
            
            // The three value labels are appended to the Co vectors, which are never cleared.
            // Index i matches indicator i because getJPanelCoerenza requests exactly one new panel
            // per indicator, in order.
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
            // The same six-cell row as the coherence panel, with the captions Valore Calcolato,
            // Valore di riferimento and Maggior plus ricavoCompenso. ricavoCompenso must be set
            // before the first build, which the constructor does.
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
            
            // Each build appends its three value labels to the Norm vectors, which are never
            // cleared. The order of builds gives the index: the i-th panel requested by
            // getJPanelNormalita yields index i.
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
			
			jScrollPaneSpaziatrice.setVisible(false);
		}
		return jScrollPaneSpaziatrice;
	}
	private JTabbedPane jTabbedPaneTerritorialita = null;
	private JPanel jPanelTerritorialita = null;
	private JLabel jLabelPercentuale = null;
	private JLabel jLabelTitoloTerr = null;
	private JLabel jLabelAreeTerr = null;
	private String tipoTerrit = "";
	/**
	 * Number of weighted territorial levels, set from myTerrPondParamS.length in the constructor.
	 * One sub-tab is built per level.
	 */
	private int numTerritorialita = 0;
	private JPanel jPanelDettaglio = null;
	private JLabel jLabelSeparatoreDettaglio = null;
	private JLabel jLabelDettaglio = null;
	private JEditorPane jEditorPaneDettaglio = null;
	private Esito.myTerrPondParam[] myTerrPondParamS = null;
	/**
	 * Index of the level being built. getJPanelTerritorialita reads it to fetch that level's
	 * tipoTerr for the heading.
	 */
	private int numTerritorialitaCorrente = 0;


	/**
	 * This method initializes jTabbedPaneTerritorialita	
	 * 	
	 * @return javax.swing.JTabbedPane	
	 */    
	private JTabbedPane getJTabbedPaneTerritorialita() {
		if (jTabbedPaneTerritorialita == null) {
			jTabbedPaneTerritorialita = new JTabbedPane();
			// The hashes are created here, before the per-level loop, because the body builders
			// file their label vectors into them.
			descrClusterTerrHash = new Hashtable();
			descrClusterTerrVect = new Vector();
			valClusterTerrHash = new Hashtable();
			valClusterTerrVect = new Vector();
			jTabbedPaneTerritorialita.setBackground(new Color(157, 157, 157));
			for (int j = 0; j < numTerritorialita ; j++) {
				numTerritorialitaCorrente = j;
				// numCluster arrives as text and is parsed here. A non-numeric value throws
				// NumberFormatException out of the constructor. A level with numCluster "4" gets
				// four rows in each body panel.
				numClusterTerritoriali = Integer.parseInt(myTerrPondParamS[j].numCluster);
				tipoTerrit = myTerrPondParamS[j].tipoTerr;
				livelloTerr = myTerrPondParamS[j].livelloTerr;
				// getJPanelTerritorialita builds a fresh panel, because its field was cleared at
				// the end of the previous pass, and it reads the level values set just above.
				jTabbedPaneTerritorialita.addTab("Territorialità "+ myTerrPondParamS[j].livelloTerr, null, getJPanelTerritorialita(), null);
				// Clearing the cached panel and vectors makes the next pass build a new set, while
				// the vectors stay reachable through the two hashes under their level key. After
				// the loop getDescrClusterTerrVect returns null, unless there were no levels, in
				// which case it returns the empty vector created above.
				jPanelTerritorialita = null;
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
			constraintsTerr.gridx = 1;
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
			// The heading is the level's tipoTerr in upper case, read through
			// numTerritorialitaCorrente. This is the only place the builder reads the array.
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
			// Both body panels are built for the current level, from numClusterTerritoriali and
			// livelloTerr.
			jPanelTerritorialita.add(getJPanelBodySxTerr(), constraints2Terr);
			jPanelTerritorialita.add(getJPanelBodyDxTerr(), constraintsTerr);
			// the body panels are rebuilt for the next territoriality tab
			jPanelBodySxTerr = null;
			jPanelBodyDxTerr = null;
			// Each level panel is also appended to terrVect, in tab order.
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
			// Three stacked rows: a green separator on row 0, the DETTAGLIO heading on row 1 and
			// the editor pane on row 2, which is the only one with vertical weight. The separator,
			// heading and editor start hidden while the panel itself is visible, so the panel
			// shows as an empty white area until they are made visible.
			constraintsDett.fill = GridBagConstraints.BOTH;
			constraintsDett.weighty = 1.0;
			constraintsDett.gridx = 0;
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
			jLabelSeparatoreDettaglio.setVisible(false);
			jPanelDettaglio = new JPanel();
			jPanelDettaglio.setLayout(new GridBagLayout());
			jPanelDettaglio.setBackground(Color.white);
			jPanelDettaglio.setVisible(true);
			jPanelDettaglio.add(jLabelSeparatoreDettaglio, constraints3Dett);
			jPanelDettaglio.add(jLabelDettaglio, constraints2Dett);
			// The editor pane is cached as well, so whichever layout adds this panel uses the one
			// shared editor.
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
		    // The content type is set before the text, so the string is parsed as HTML.
		    // setEditable(false) blocks user edits, while setText still replaces the content.
		    jEditorPaneDettaglio.setContentType("text/html");	
		    jEditorPaneDettaglio.setEditable(false);
			jEditorPaneDettaglio.setBackground(Color.white);
			jEditorPaneDettaglio.setText("<html>\n" + "  <head>\n" +"\n" + 
					"  </head>\n" + "  <body>Ciaooooooooooooo <p style=\"margin-top: 0\">\n" + "      \n" + 
					"    </p>\n" + "  </body>\n" + "</html>\n");
		}
		return jEditorPaneDettaglio;
	}
	//	Metodi per i pannelli di ricalcolo della normalit? economica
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
	private String ricaviCompensi = "";
	private JLabel jLabelV = null;
	private JLabel jLabelIVADovutaStimatoReload = null;

	private JPanel getJPanelRisultatiCongruitaNormalita() {
		if (jPanelRisultatiCongruitaNormalita == null) {

			// Columns have fixed roles: captions in 0, declared values in 1, a vertical separator
			// in 2, NON APPLICO boxes in 3, RICALCOLO buttons in 4 and recalculated values in 5.
			// With 2 indicators the indicator rows are 15 and 16, the puntuale reference is on row
			// 21, the minimo on row 22, the IVA heading on row 29 and the final spacer on row 34.
			// Rows left empty get no height.
			GridBagConstraints gridBagConstraints9;
			gridBagConstraints9 = new GridBagConstraints();
			gridBagConstraints9.gridx = 2;
			gridBagConstraints9.gridwidth = 3;
			gridBagConstraints9.fill = GridBagConstraints.BOTH;
			gridBagConstraints9.weightx = 1.0;
			gridBagConstraints9.gridy = 5;
			jLabelSpaziatriceCalcoloCongruo = new JLabel();
			jLabelSpaziatriceCalcoloCongruo.setText("");

			// The five row vectors are recreated here and filled once per indicator in the loop
			// below. Index i in each refers to the controls of the indicator on row 15 + i.
			risCongrNormIndVet = new Vector();
			risCongrNormValVet = new Vector();
			risCongrNormNonApplicoVet = new Vector();
			risCongrNormRicalcoloVet = new Vector();
			risCongrNormRicalcoloValVet = new Vector();
			GridBagConstraints gridBagConstraints8;
			gridBagConstraints8 = new GridBagConstraints();
			gridBagConstraints8.weighty = 1.0;
			gridBagConstraints8.gridx = 1;
			gridBagConstraints8.ipady = 10;
			gridBagConstraints8.fill = GridBagConstraints.BOTH;
			gridBagConstraints8.insets = new Insets(15, 0, 0, 10);
			// Blank cell with weighty 1 after the IVA rows. It takes the spare height; with 2
			// indicators it is on row 34.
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
			// The recalculated labels in column 5 start hidden.
			// setRisultatiCongruitaNormalitaVisible and CheckBoxListener show them only while the
			// non-adjustment box is ticked.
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
			// Both CheckBoxListener and setRisultatiCongruitaNormalitaVisible test this caption's
			// visibility before showing its recalculated value, so hiding the caption also keeps
			// that figure hidden.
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
			// In CheckBoxListener the visibility of this caption also decides whether its
			// recalculated value may be shown.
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
			gridBagConstraints2.gridy = 14;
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
			// The non-adjustment box spans columns 2 to 5 of row 13, beside the MAGGIORI heading
			// in columns 0 and 1.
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
			// gridheight 20 from row 15 makes a grey vertical bar in column 2 through rows 15 to
			// 34, between the declared values and the recalculation columns. With 5 indicators the
			// final spacer is on row 37, so the lowest rows run past the bar.
			gridBagConstraints65.gridheight = 20;
			gridBagConstraints65.ipadx = 5;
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
			// The plural is upper-cased into the heading, for example "MAGGIORI COMPENSI DA
			// INDICATORI DI NORMALITÀ ECONOMICA" for quadro G.
			jLabelMaggioriRicavi.setText("MAGGIORI " + ricaviCompensi.toUpperCase() + " DA INDICATORI DI NORMALITÀ ECONOMICA");
			jLabelMaggioriRicavi.setForeground(new Color(0, 153, 51));
			jLabelMaggioriRicavi.setBackground(Color.white);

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
			// Outcome banner on row 4, column 1, beside the declared-revenue heading in column 0.
			// Its text is exposed through getJLabelMessaggioCongruita.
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
			// The constraints are crossed on add: the ANALISI NORMALITA' heading takes row 12
			// across all six columns, and the public blank label jLabelSpazioLibero3 takes row 11
			// with ipady 30.
			jPanelRisultatiCongruitaNormalita.add(jLabelAnalisiNormalitaTitle, gridBagConstraints8a1);
			jPanelRisultatiCongruitaNormalita.add(jLabelSpazioLibero3, gridBagConstraints8xy);
			jPanelRisultatiCongruitaNormalita.add(jLabelMaggioriRicavi, gridBagConstraints6b);
			// getJCheckBoxNonAdeguamento creates the box here the first time. The constructor
			// later sets its state and attaches its listener on this same instance.
			jPanelRisultatiCongruitaNormalita.add(getJCheckBoxNonAdeguamento(), gridBagConstraints66);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott1, gridBagConstraints1);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott2, gridBagConstraints2);
			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati1, gridBagConstraints3);
			jPanelRisultatiCongruitaNormalita.add(jLabelRisultati2, gridBagConstraints4);
			jPanelRisultatiCongruitaNormalita.add(jLabelSott3, gridBagConstraints41);
			jPanelRisultatiCongruitaNormalita.add(jLabelRicavoPuntualeCongrNormVal, gridBagConstraints36);

			// una riga per ogni indicatore di normalita'
			for (int i = 0; i < numIndNormalita; i++) {
				// Indicator i occupies row 15 + i: caption in column 0, declared value in 1, NON
				// APPLICO box in 3, RICALCOLO button in 4 and recalculated value in 5. Apart from
				// the two text labels, every control of the row starts hidden.
				GridBagConstraints gridBagConstraints2a;
				gridBagConstraints2a = new GridBagConstraints();
				gridBagConstraints2a.gridx = 4;
				gridBagConstraints2a.fill = GridBagConstraints.HORIZONTAL;
				gridBagConstraints2a.insets = new Insets(10, 10, 0, 0);
				gridBagConstraints2a.ipadx = 7;
				gridBagConstraints2a.ipady = 8;
				gridBagConstraints2a.gridy = 15 + i;
				gridBagConstraints2a.weightx = 0.0;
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
				jLabelRicalcoloValue.setText("\u20ac ValueReload" + i);
				jLabelRicalcoloValue.setBackground(new Color(160, 255, 160));
				jLabelRicalcoloValue.setHorizontalAlignment(SwingConstants.RIGHT);
				jLabelRicalcoloValue.setHorizontalTextPosition(SwingConstants.RIGHT);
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

				// The five controls of the row are appended in the same order to their vectors.
				// setRisultatiCongruitaNormalitaVisible, CheckBoxListener and
				// disabilitaComponentiGrafici reach them by index i, up to numIndNormalita.
				risCongrNormRicalcoloValVet.addElement(jLabelRicalcoloValue);
				risCongrNormRicalcoloVet.addElement(jButtonRicalcolo);
				// getJCheckBoxNonApplico returns the same box at each of the three calls in this
				// iteration, because its field is cleared only at the end. Each box therefore gets
				// one listener and one cell.
				risCongrNormNonApplicoVet.addElement(getJCheckBoxNonApplico());
				risCongrNormValVet.addElement(labelVal);
				risCongrNormIndVet.addElement(labelInd);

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
			grIcVdx = new GridBagConstraints();
			grIcVdx.gridx = 3;
			grIcVdx.fill = GridBagConstraints.HORIZONTAL;
			grIcVdx.insets = new Insets(10, 10, 0, 0);
			// The row controls in these columns start hidden, and hidden components take no space.
			// These always-visible labels keep the three columns at least 100 pixels wide, so the
			// layout does not shift when the controls appear.
			grIcVdx.ipadx = 100;
			grIcVdx.gridy = 5;

			JLabel jLabelNonAss = new JLabel();
			jLabelNonAss.setVisible(true);
			jLabelNonAss.setText("");
			jLabelNonAss.setOpaque(true);
			jPanelRisultatiCongruitaNormalita.add(jLabelNonAss, grIcVdx);

			// The same constraints object is reused with only gridx changed, since GridBagLayout
			// took a copy at each add.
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
		return jPanelRisultatiCongruitaNormalita;
	}


	private javax.swing.JTabbedPane jTabbedPaneRicalcoloNormalita = null;
	private javax.swing.JPanel jPanelRicalcoloNormalita = null;
	private javax.swing.JLabel jLabelTitoloRN = null;
	private javax.swing.JLabel jLabelVariabiliUtilizzate = null;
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
		if (jTabbedPaneRicalcoloNormalita == null) {
			  jTabbedPaneRicalcoloNormalita = new javax.swing.JTabbedPane();
			  jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleName("Pannello Ricalcolo Normalit\u00e0");
			  jTabbedPaneRicalcoloNormalita.getAccessibleContext().setAccessibleDescription("Pannello Ricalcolo Normalit\u00e0");
			  // Building the tab also builds the whole recalculation panel.
			  // setNumVariabiliRicalcolo and setInfoCampiRicalcoloVect must therefore come before
			  // the first call, and again before the first call after each close.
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
		if (jPanelRicalcoloNormalita == null) {
			
			
			// Two columns share width 0.6 to 0.4: descriptions and declared values on the left,
			// editable recalculated values on the right. Rows: 0 indicator title, 1 VARIABILI
			// heading, 2 separators, 3 column headings, 4 variable bodies, 5 CALCOLO heading, 6
			// separators, 7 the two footers, 8 filler.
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
			// The right footer starts 55 pixels below the top of its row, against 10 pixels for
			// the left footer.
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
			// Alignment 4 is SwingConstants.RIGHT, so both column headings sit at the right edge
			// of their cells, above the amounts.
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
			// This reassigns jLabelSott3 and jLabelSott4, which the results builder set first.
			// Once this panel is built, those fields, and what
			// setRisultatiCongruitaNormalitaVisible does with them, refer to these separators.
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
			// Placeholder heading. The label is exposed through getJLabelTitoloRN so that the
			// indicator's name can be written into it.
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
			// The four row vectors must exist before the body getters run, because those getters
			// append to them. The panel is rebuilt after each close, so every opening starts with
			// empty vectors.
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
			gridBagConstraintsEtichettaVuota.gridx = 0;
			gridBagConstraintsEtichettaVuota.gridy = 8;
			gridBagConstraintsEtichettaVuota.fill = java.awt.GridBagConstraints.BOTH;
			gridBagConstraintsEtichettaVuota.weightx = 0.0;
			gridBagConstraintsEtichettaVuota.insets = new Insets(0, 0, 0, 0);
			gridBagConstraintsEtichettaVuota.weighty = 1.0;
			
			javax.swing.JLabel jLabelEtichettaVuota = new javax.swing.JLabel();
			jLabelEtichettaVuota.setOpaque(true);
			jLabelEtichettaVuota.setBackground(java.awt.Color.white);
			// Filler with weighty 1 on row 8, which keeps the rows above packed at the top.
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
		if (jPanelBodySxRN == null) {

			jPanelBodySxRN = new javax.swing.JPanel();
			jPanelBodySxRN.setLayout(new java.awt.GridBagLayout());
			jPanelBodySxRN.setBackground(java.awt.Color.white);

			// ciclo tanto quante sono le variabili RICALCOLO
			for(int i =0; i < numVariabiliRicalcolo; i++){
				java.awt.GridBagConstraints gridBagConstraintsBodySx1 = new java.awt.GridBagConstraints();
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
				// The declared value fills only vertically and is anchored EAST, so it stays
				// against the right edge of its column.
				gridBagConstraintsBodySx2.insets = new Insets(3, 0, 3, 0);
				gridBagConstraintsBodySx2.anchor = java.awt.GridBagConstraints.EAST;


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
				// With RIGHT_TO_LEFT orientation the field's default leading alignment is the
				// right edge, so the amount lines up against the fixed ",00" label that follows
				// it.
				alvirexTextFieldValRicalcolo.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
				alvirexTextFieldValRicalcolo.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));

				jLabelImporto = new javax.swing.JLabel();
				jLabelImporto.setText(",00");

				java.awt.GridBagConstraints gridBagConstraintsBodyDx1 = new java.awt.GridBagConstraints();
				gridBagConstraintsBodyDx1.fill = java.awt.GridBagConstraints.VERTICAL;
				gridBagConstraintsBodyDx1.gridx = 0;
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
				// Each row's green panel holds the field and the label in a two-cell grid. The
				// panel goes on row i of the outer body with weightx 1 and a 2-pixel gap below.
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
	
	private Vector nomeIndicatoreCoVect = null;
	private Vector coerenteVect = null;
	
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
	private Vector panelRisultatiIndicatoreCoerenzaVect = new Vector();

	/**
	 * This method initializes jPanelFooterSxRN	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelFooterSxRN() {
		if (jPanelFooterSxRN == null) {
			
			jPanelFooterSxRN = new JPanel();
			jPanelFooterSxRN.setLayout(new GridBagLayout());
			jPanelFooterSxRN.setBackground(Color.white);
			/* LABEL DEL RISULTATO */
			GridBagConstraints labelRisultatoConstraints = new GridBagConstraints();
			labelRisultatoConstraints.weightx = 0.8D;
			labelRisultatoConstraints.fill = GridBagConstraints.HORIZONTAL;
			labelRisultatoConstraints.gridy = 3;
			labelRisultatoConstraints.gridx = 0;
			labelRisultatoConstraints.ipady = 5;
			
			/* LABEL DEL VALORE DEL RISULTATO */
			GridBagConstraints labelRisultatoValConstraints = new GridBagConstraints();
			labelRisultatoValConstraints.gridx = 1;
			labelRisultatoValConstraints.weightx = 0.2D;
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
			// Uses ricavoCompenso, so the caption reads "Maggior Compenso" for quadro G.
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
			jLabelValoreRicalcolatoRN.setBackground(new Color(160,255,160));
			jLabelValoreRicalcolatoRN.setOpaque(true);
			jLabelRiferimentoRicalcolatoValRN = new JLabel();
			jLabelRiferimentoRicalcolatoValRN.setText("JLabel");
			jLabelRiferimentoRicalcolatoValRN.setHorizontalTextPosition(SwingConstants.RIGHT);
			jLabelRiferimentoRicalcolatoValRN.setHorizontalAlignment(SwingConstants.RIGHT);
			// The recalculated reference value is grey, while the other three recalculated figures
			// are green.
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
			// The two buttons are cached apart from this footer. When the footer is rebuilt after
			// a close, the same button instances are added again, and any listener attached to
			// them stays in place.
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
			jButtonRicalcola.getAccessibleContext().setAccessibleName("Pulsante ricalcola");
			jButtonRicalcola.getAccessibleContext().setAccessibleDescription("Pulsante ricalcola");
			jButtonRicalcola.setToolTipText("RICALCOLA INDICATORE");
			jButtonRicalcola.setPreferredSize(new Dimension(96, 27));
			// Icon-only button: the text is empty, so the tooltip and the accessible name are its
			// only text.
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
			// Icon-only like Ricalcola, but without a tooltip.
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
			// The action command labels the button's action events. CheckBoxListener instead tells
			// this box apart by comparing the event source with the field.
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
			// Cached until getJPanelRisultatiCongruitaNormalita clears the field after each
			// indicator row, which is how each row gets its own box. After that loop the field is
			// null again.
			jCheckBoxNonApplico = new JCheckBox();
			jCheckBoxNonApplico.getAccessibleContext().setAccessibleName("Casella di Non Applico");
			jCheckBoxNonApplico.getAccessibleContext().setAccessibleDescription("Casella di Non Applico");
			jCheckBoxNonApplico.setText("NON APPLICO");
			jCheckBoxNonApplico.setBackground(Color.white);
			jCheckBoxNonApplico.setOpaque(true);
			jCheckBoxNonApplico.setBorder(BorderFactory.createLineBorder(new java.awt.Color(160,255,160), 2));
			jCheckBoxNonApplico.setBorderPainted(true);
			jCheckBoxNonApplico.setVisible(false);
		}
		return jCheckBoxNonApplico;
	}

	/**
	 * Null until getJPanelBodyDxAD runs. The constructor builds that panel, so afterwards the
	 * vector holds one constraints object per group.
	 */
	public Vector getConstraintsLabelIstoSfondoVect() {
		return constraintsLabelIstoSfondoVect;
	}

	/**
	 * One label per group in row order: group i is at index i.
	 */
	public Vector getGruppiOmogeneiVect() {
		return gruppiOmogeneiVect;
	}

	/**
	 * Probability labels of the discriminant tab, one per group, index i for group i.
	 */
	public Vector getLabelProbVect() {
		return labelProbVect;
	}

	public int getNumGruppiOmogenei() {
		return numGruppiOmogenei;
	}
	/**
	 * Only stores the count. The discriminant panels are already built by the constructor, so a
	 * new value neither adds nor removes rows.
	 */
	public void setNumGruppiOmogenei(int numGruppiOmogenei) {
		this.numGruppiOmogenei = numGruppiOmogenei;
	}

	public Vector getConstraintsLabelIstoValoreVect() {
		return constraintsLabelIstoValoreVect;
	}

	/**
	 * Row panels of the histogram. Element i has a GridBagLayout and no children yet, and pairs
	 * with index i of the value and background label vectors and their constraints.
	 */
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
	 * Stores the count only. The Coerenza tab keeps the rows it was built with.
	 */
	public void setNumIndCoerenza(int numIndCoerenza) {
		this.numIndCoerenza = numIndCoerenza;
	}

	public Vector getPanelRisultatiIndicatoreCoerenzaVect() {
		return panelRisultatiIndicatoreCoerenzaVect;
	}

	/**
	 * Null before getJPanelCoerenza runs; afterwards one name label per coherence indicator.
	 */
	public Vector getNomeIndicatoreCoVect() {
		return nomeIndicatoreCoVect;
	}

	/**
	 * Outcome labels of the coherence indicators, index i for indicator i. Null before the
	 * coherence tab is built.
	 */
	public Vector getCoerenteVect() {
		return coerenteVect;
	}

	/**
	 * Calculated values of the coherence indicators, one per values panel, in row order.
	 */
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

	/**
	 * The count the normality and results tabs were built with.
	 */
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
	 * Built only by the enterprise layout, so it is null for quadro G and prestazioni studies. The
	 * same holds for the other enterprise amount getters down to getJLabelRedditoImprVal, except
	 * getJLabelAdeguamentoVal.
	 */
	public JLabel getJLabelRicaviVal() {
		return jLabelRicaviVal;
	}

	/**
	 * Assigned by both the enterprise and the professional layouts, so it returns the label of
	 * whichever was built, and null for a prestazioni study.
	 */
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


    /**
     * The outer tab pane, built by the constructor. Its tab indices follow the order of the addTab
     * calls there.
     */
    private JTabbedPane jTabbedPane = null;

    /**
     * Built only when isTerrSempl is true.
     */
    private JPanel jPanelTerritorialitaSemplice = null;

    private JLabel jLabelTitleTerrCom = null;

    private JLabel jLabelTitleTerrProv = null;

    private JLabel jLabelTitleTerrReg = null;

    private JLabel jLabelDescrTerrCom = null;

    private JLabel jLabelDescrTerrReg = null;

    private JLabel jLabelDescrTerrProv = null;

    /**
     * Assigned by both the enterprise and the professional layouts. It is null only for a
     * prestazioni study.
     */
    public JLabel getJLabelValBeniStrumVal() {
        return jLabelValBeniStrumVal;
    }

    /**
     * From the results tab, which is always built, so it is non-null after construction.
     */
    public JLabel getJLabelRicaviDichValue() {
        return jLabelRicaviDichValue;
    }

    public JLabel getJLabelRicaviPuntualeValue() {
        return jLabelRicaviPuntualeValue;
    }

    public JLabel getJLabelRicaviMinimiValue() {
        return jLabelRicaviMinimiValue;
    }

    /**
     * The results-tab row vectors each hold numIndNormalita entries after construction. Element i
     * belongs to the indicator on row 15 + i.
     */
    public Vector getRisCongrNormIndVet() {
        return risCongrNormIndVet;
    }

    public Vector getRisCongrNormValVet() {
        return risCongrNormValVet;
    }

    public Vector getRisCongrNormNonApplicoVet() {
        return risCongrNormNonApplicoVet;
    }

    public Vector getRisCongrNormRicalcoloVet() {
        return risCongrNormRicalcoloVet;
    }

    public Vector getRisCongrNormRicalcoloValVet() {
        return risCongrNormRicalcoloValVet;
    }

    public JLabel getJLabelRicavoPuntualeCongrNormVal() {
        return jLabelRicavoPuntualeCongrNormVal;
    }

    public JLabel getJLabelRicavoMinimoCongrNormVal() {
        return jLabelRicavoMinimoCongrNormVal;
    }

    public JLabel getJLabelRicavoPuntualeReload() {
        return jLabelRicavoPuntualeReload;
    }

    public JLabel getJLabelRicavoMinimoReload() {
        return jLabelRicavoMinimoReload;
    }

    public JLabel getJLabelMAggRicPuntIVAVal() {
        return jLabelMAggRicPuntIVAVal;
    }

    public JLabel getJLabelMAggRicPuntIVAReload() {
        return jLabelMAggRicPuntIVAReload;
    }

    public JLabel getJLabelAnalisiCongruitaTitle() {
        return jLabelAnalisiCongruitaTitle;
    }

    public JLabel getJLabelRicaviPuntuale() {
        return jLabelRicaviPuntuale;
    }

    public JLabel getJLabelRicaviMinimi() {
        return jLabelRicaviMinimi;
    }

    public JLabel getJLabelAnalisiNormalitaTitle() {
        return jLabelAnalisiNormalitaTitle;
    }

    public JLabel getJLabelMaggioriRicavi() {
        return jLabelMaggioriRicavi;
    }

    /**
     * Returns the field directly. It is non-null after construction because building the results
     * tab creates it.
     */
    public JCheckBox giveJCheckBoxNonAdeguamento() {
        return jCheckBoxNonAdeguamento;
    }

    public JTabbedPane giveJTabbedPane() {
        return jTabbedPane;
    }

    /**
     * Goes through the lazy getter, so it can be called before the recalculation tab exists, and
     * it returns the button that tab will show.
     */
    public JButton giveJButtonRicalcola() {
        return getJButtonRicalcola();
    }

    public JButton giveJButtonRipristina() {
        return getJButtonRipristina();
    }

    /**
     * Builds the recalculation tab on first call, from the current count and descriptions.
     */
    public JTabbedPane giveJTabbedPaneRicalcoloNormalita() {
        return getJTabbedPaneRicalcoloNormalita();
    }



    public JScrollPane givejScrollPaneRisultatiCongruitaNormalita() {
        return getJScrollPaneRisultatiCongruitaNormalita();
    }



    /**
     * Passing true hides the congruity and normality result rows and shows only the spacer label;
     * passing false shows them again. The recalculated figures and the per-row RICALCOLO, value
     * and NON APPLICO controls appear only when false is passed and the non-adjustment box is
     * ticked. The declared-revenue rows, the banner and the IVA captions and values are not
     * touched.
     */
    public void setRisultatiCongruitaNormalitaVisible(boolean visib) {
        jLabelAnalisiCongruitaTitle.setVisible(!visib);
        jLabelRicaviMinimi.setVisible(!visib);
        jLabelRicaviMinimiValue.setVisible(!visib);
        jLabelAnalisiNormalitaTitle.setVisible(!visib);
        jLabelMaggioriRicavi.setVisible(!visib);
        jCheckBoxNonAdeguamento.setVisible(!visib);
        jLabelSott1.setVisible(!visib);
        jLabelSott2.setVisible(!visib);
        jLabelSott3.setVisible(!visib);
        jLabelSott4.setVisible(!visib);
        jLabelV.setVisible(!visib);
        jLabelRisultati1.setVisible(!visib);
        jLabelRisultati2.setVisible(!visib);
        jLabelRicavoPuntuale.setVisible(!visib);
        jLabelRicavoPuntualeCongrNormVal.setVisible(!visib);

        // For example, false with the box ticked shows all four recalculated labels, and false
        // with the box clear shows the reference rows but keeps the recalculated labels hidden.
        jLabelRicavoPuntualeReload.setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());
        jLabelValoriAdeguamento.setVisible(!visib);
        jLabelMAggRicPuntIRAP.setVisible(!visib);
        jLabelMAggRicPuntIRAPVal.setVisible(!visib);
        jLabelMAggRicPuntIRAPReload.setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());
        jLabelMAggRicPuntIVA.setVisible(!visib);
        jLabelMAggRicPuntIVAVal.setVisible(!visib);
        jLabelMAggRicPuntIVAReload.setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());
        jLabelRicavoMinimo.setVisible(!visib);
        jLabelRicavoMinimoCongrNormVal.setVisible(!visib);
        jLabelRicavoMinimoReload.setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());

        jLabelRicaviPuntuale.setVisible(!visib);
        jLabelRicaviPuntualeValue.setVisible(!visib);
        // The recalculated IVA figure also needs its caption to be visible, and this method does
        // not change that caption's visibility.
        jLabelIVADovutaStimatoReload.setVisible(!visib && jLabelIVADovutaStimato.isVisible() && getJCheckBoxNonAdeguamento().isSelected());

        int i = 0;
        // Walks the results-tab row vectors, which hold exactly numIndNormalita entries.
        while (i < numIndNormalita) {
            ((JButton) risCongrNormRicalcoloVet.elementAt(i)).setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());
            ((JLabel) risCongrNormRicalcoloValVet.elementAt(i)).setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());
            ((JCheckBox) risCongrNormNonApplicoVet.elementAt(i)).setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());

            ((JLabel) risCongrNormValVet.elementAt(i)).setVisible(!visib);
            ((JLabel) risCongrNormIndVet.elementAt(i)).setVisible(!visib);
            i++;
        }
        // The spacer is shown only when the results are hidden, so the tab keeps some content in
        // their place.
        jLabelSpaziatriceCalcoloCongruo.setVisible(visib);
    }






    /**
     * This method initializes JPanelTerritorialitaSemplice
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelTerritorialitaSemplice() {
        if (jPanelTerritorialitaSemplice == null) {
            jPanelTerritorialitaSemplice = new JPanel();
            jPanelTerritorialitaSemplice.setLayout(new GridBagLayout());
            jPanelTerritorialitaSemplice.setBackground(Color.white);

            GridBagConstraints gridBagConstraintsTitoloTerr = new GridBagConstraints();
            gridBagConstraintsTitoloTerr.gridx = 0;
            gridBagConstraintsTitoloTerr.weightx = 1.0;
            gridBagConstraintsTitoloTerr.fill = GridBagConstraints.BOTH;
            gridBagConstraintsTitoloTerr.gridwidth = 2;
            gridBagConstraintsTitoloTerr.weighty = 0.0;
            gridBagConstraintsTitoloTerr.gridy = 0;
            jLabelTitoloTerr = new JLabel();
            jLabelTitoloTerr.setText("TERRITORIALITA'");
            jLabelTitoloTerr.setBackground(new Color(0, 153, 51));
            jLabelTitoloTerr.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 18));
            jLabelTitoloTerr.setForeground(Color.white);
            jLabelTitoloTerr.setHorizontalTextPosition(SwingConstants.TRAILING);
            jLabelTitoloTerr.setHorizontalAlignment(SwingConstants.CENTER);
            jLabelTitoloTerr.setOpaque(true);

            GridBagConstraints gridBagConstraintsTitoloSpazio = new GridBagConstraints();
            gridBagConstraintsTitoloSpazio.gridx = 0;
            gridBagConstraintsTitoloSpazio.fill = GridBagConstraints.BOTH;
            gridBagConstraintsTitoloSpazio.gridwidth = 2;
            gridBagConstraintsTitoloSpazio.weightx = 1.0;
            gridBagConstraintsTitoloSpazio.weighty = 0.0;
            gridBagConstraintsTitoloSpazio.ipady = 2;
            gridBagConstraintsTitoloSpazio.gridy = 1;
            jLabelTitoloSpazio = new JLabel();
            jLabelTitoloSpazio.setText("");

            GridBagConstraints gridBagConstraintsSottoLinea = new GridBagConstraints();
            gridBagConstraintsSottoLinea.gridx = 0;
            gridBagConstraintsSottoLinea.weightx = 1.0;
            gridBagConstraintsSottoLinea.gridwidth = 2;
            gridBagConstraintsSottoLinea.weighty = 0.0;
            gridBagConstraintsSottoLinea.fill = GridBagConstraints.BOTH;
            gridBagConstraintsSottoLinea.ipady = 3;
            gridBagConstraintsSottoLinea.gridy = 2;
            jLabelTitoloSottolineatura = new JLabel();
            jLabelTitoloSottolineatura.setText("");
            jLabelTitoloSottolineatura.setBackground(new Color(0, 153, 51));
            jLabelTitoloSottolineatura.setOpaque(true);

            GridBagConstraints gridBagConstraintsSpazioLibero = new GridBagConstraints();
            gridBagConstraintsSpazioLibero.gridx = 0;
            gridBagConstraintsSpazioLibero.weightx = 1.0;
            gridBagConstraintsSpazioLibero.weighty = 0.0;
            gridBagConstraintsSpazioLibero.gridwidth = 2;
            gridBagConstraintsSpazioLibero.fill = GridBagConstraints.BOTH;
            gridBagConstraintsSpazioLibero.ipady = 30;
            gridBagConstraintsSpazioLibero.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");

            // Three heading and description pairs: comune on rows 4 and 5, provincia on 6 and 7,
            // regione on 8 and 9, all hidden at first. They are exposed by the getJLabelTitleTerr
            // and getJLabelDescrTerr getters, and a filler on row 10 takes the spare height.
            GridBagConstraints gridBagConstraintsCom = new GridBagConstraints();
            gridBagConstraintsCom.gridx = 0;
            gridBagConstraintsCom.fill = GridBagConstraints.BOTH;
            gridBagConstraintsCom.weightx = 0.8;
            gridBagConstraintsCom.weighty = 0.0;
            gridBagConstraintsCom.ipady = 7;
            gridBagConstraintsCom.insets = new Insets(0, 10, 3, 5);
            gridBagConstraintsCom.gridy = 4;
            jLabelTitleTerrCom = new JLabel();
            jLabelTitleTerrCom.setText("Collocazione cluster territoriale - Comunale");
            jLabelTitleTerrCom.setForeground(new Color(0, 153, 51));
            jLabelTitleTerrCom.setBackground(Color.white);
            jLabelTitleTerrCom.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
            jLabelTitleTerrCom.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelTitleTerrCom.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));
            jLabelTitleTerrCom.setVisible(false);

            GridBagConstraints gridBagConstraintsDescrCom = new GridBagConstraints();
            gridBagConstraintsDescrCom.gridx = 0;
            gridBagConstraintsDescrCom.gridy = 5;
            gridBagConstraintsDescrCom.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraintsDescrCom.weightx = 1.0;
            gridBagConstraintsDescrCom.weighty = 0.0;
            gridBagConstraintsDescrCom.ipady = 10;
            gridBagConstraintsDescrCom.insets = new Insets(4, 10, 7, 5);
            jLabelDescrTerrCom = new JLabel();
            jLabelDescrTerrCom.setText(" Cluster Com");
            jLabelDescrTerrCom.setBackground(new Color(160, 255, 160));
            jLabelDescrTerrCom.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelDescrTerrCom.setOpaque(true);
            jLabelDescrTerrCom.setVisible(false);

            GridBagConstraints gridBagConstraintsProv = new GridBagConstraints();
            gridBagConstraintsProv.gridx = 0;
            gridBagConstraintsProv.fill = GridBagConstraints.BOTH;
            gridBagConstraintsProv.weightx = 0.8;
            gridBagConstraintsProv.weighty = 0.0;
            gridBagConstraintsProv.ipady = 7;
            // The 30-pixel top inset separates the provincial pair, and likewise the regional
            // pair, from the pair above.
            gridBagConstraintsProv.insets = new Insets(30, 10, 3, 5);
            gridBagConstraintsProv.gridy = 6;
            jLabelTitleTerrProv = new JLabel();
            jLabelTitleTerrProv.setText("Collocazione cluster territoriale - Provinciale");
            jLabelTitleTerrProv.setForeground(new Color(0, 153, 51));
            jLabelTitleTerrProv.setBackground(Color.white);
            jLabelTitleTerrProv.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
            jLabelTitleTerrProv.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelTitleTerrProv.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));
            jLabelTitleTerrProv.setVisible(false);

            GridBagConstraints gridBagConstraintsDescrProv = new GridBagConstraints();
            gridBagConstraintsDescrProv.gridx = 0;
            gridBagConstraintsDescrProv.gridy = 7;
            gridBagConstraintsDescrProv.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraintsDescrProv.weightx = 1.0;
            gridBagConstraintsDescrProv.weighty = 0.0;
            gridBagConstraintsDescrProv.ipady = 10;
            gridBagConstraintsDescrProv.insets = new Insets(4, 10, 7, 5);
            jLabelDescrTerrProv = new JLabel();
            jLabelDescrTerrProv.setText(" Cluster Prov");
            jLabelDescrTerrProv.setBackground(new Color(160, 255, 160));
            jLabelDescrTerrProv.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelDescrTerrProv.setOpaque(true);
            jLabelDescrTerrProv.setVisible(false);

            GridBagConstraints gridBagConstraintsReg = new GridBagConstraints();
            gridBagConstraintsReg.gridx = 0;
            gridBagConstraintsReg.fill = GridBagConstraints.BOTH;
            gridBagConstraintsReg.weightx = 0.8;
            gridBagConstraintsReg.weighty = 0.0;
            gridBagConstraintsReg.ipady = 7;
            gridBagConstraintsReg.insets = new Insets(30, 10, 3, 5);
            gridBagConstraintsReg.gridy = 8;
            jLabelTitleTerrReg = new JLabel();
            jLabelTitleTerrReg.setText("Collocazione cluster territoriale - Regionale");
            jLabelTitleTerrReg.setForeground(new Color(0, 153, 51));
            jLabelTitleTerrReg.setBackground(Color.white);
            jLabelTitleTerrReg.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
            jLabelTitleTerrReg.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelTitleTerrReg.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));
            jLabelTitleTerrReg.setVisible(false);

            GridBagConstraints gridBagConstraintsDescrReg = new GridBagConstraints();
            gridBagConstraintsDescrReg.gridx = 0;
            gridBagConstraintsDescrReg.gridy = 9;
            gridBagConstraintsDescrReg.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraintsDescrReg.weightx = 1.0;
            gridBagConstraintsDescrReg.weighty = 0.0;
            gridBagConstraintsDescrReg.ipady = 10;
            gridBagConstraintsDescrReg.insets = new Insets(4, 10, 7, 5);
            jLabelDescrTerrReg = new JLabel();
            jLabelDescrTerrReg.setText(" Cluster Reg");
            jLabelDescrTerrReg.setBackground(new Color(160, 255, 160));
            jLabelDescrTerrReg.setHorizontalAlignment(SwingConstants.LEFT);
            jLabelDescrTerrReg.setHorizontalTextPosition(SwingConstants.TRAILING);
            jLabelDescrTerrReg.setOpaque(true);
            jLabelDescrTerrReg.setVisible(false);

            GridBagConstraints gridBagConstraintsSpaziatriceCalcoloCongruo = new GridBagConstraints();
            gridBagConstraintsSpaziatriceCalcoloCongruo.gridx = 0;
            gridBagConstraintsSpaziatriceCalcoloCongruo.gridy = 10;
            gridBagConstraintsSpaziatriceCalcoloCongruo.fill = GridBagConstraints.BOTH;
            gridBagConstraintsSpaziatriceCalcoloCongruo.weightx = 1.0;
            gridBagConstraintsSpaziatriceCalcoloCongruo.insets = new Insets(0, 10, 0, 1);
            gridBagConstraintsSpaziatriceCalcoloCongruo.weighty = 1.0;
            // fills the remaining vertical space below the clusters
            JLabel jLabelRiempimentoResto = new JLabel();
            jLabelRiempimentoResto.setOpaque(true);
            jLabelRiempimentoResto.setBackground(Color.white);

            jPanelTerritorialitaSemplice.add(jLabelTitoloTerr, gridBagConstraintsTitoloTerr);
            jPanelTerritorialitaSemplice.add(jLabelTitoloSpazio, gridBagConstraintsTitoloSpazio);
            jPanelTerritorialitaSemplice.add(jLabelTitoloSottolineatura, gridBagConstraintsSottoLinea);
            jPanelTerritorialitaSemplice.add(jLabelSpazioLibero, gridBagConstraintsSpazioLibero);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrCom, gridBagConstraintsCom);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrCom, gridBagConstraintsDescrCom);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrProv, gridBagConstraintsProv);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrProv, gridBagConstraintsDescrProv);
            jPanelTerritorialitaSemplice.add(jLabelTitleTerrReg, gridBagConstraintsReg);
            jPanelTerritorialitaSemplice.add(jLabelDescrTerrReg, gridBagConstraintsDescrReg);
            jPanelTerritorialitaSemplice.add(jLabelRiempimentoResto, gridBagConstraintsSpaziatriceCalcoloCongruo);

        }
        return jPanelTerritorialitaSemplice;
    }
  
    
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

    
    
    
	    /**
	     * Metodo che disegna e attiva il panel che riporta i valori dell'analisi di normalità
	     * @return il panel dell'analisi di normalità
	     */
	    private JPanel getJPanelAnalisiNormalitaProf() {
	        if (jPanelAnalisiNormalitaProf == null) {
	        	
	        	// Replaces the table, as the enterprise layout does. Here the keys are
	        	// NumeroGiorni, NumeroOre, ValBeniStrum and Compensi.
	        	errorButtonHash = new Hashtable();
	        	
	            jPanelAnalisiNormalitaProf = new JPanel();
	            jPanelAnalisiNormalitaProf.setLayout(new GridBagLayout());
	            jPanelAnalisiNormalitaProf.setBackground(Color.white);
	            
	            
	            // Rows 0 to 6 form the same title and heading band as the enterprise layout. Then
	            // come 7 compensi dichiarati, 8 adeguamento, 9 altri proventi, 10 compensi totali,
	            // 11 to 16 the cost items, 17 altre componenti negative, 18 costi totali, 19
	            // gestione straordinaria, 20 reddito, 21 the ALTRI ELEMENTI heading, 22 and 23
	            // beni strumentali, 24 ore and 25 giornate.
	            GridBagConstraints gridBagConstraints120;
	            gridBagConstraints120 = new GridBagConstraints();
	            gridBagConstraints120.gridx = 3;
	            gridBagConstraints120.fill = GridBagConstraints.BOTH;
	            gridBagConstraints120.insets = new Insets(5, 10, 0, 0);
	            // The giornate row (25) and the ore row (24) start fully hidden: caption, amount,
	            // warning and button.
	            gridBagConstraints120.gridy = 25;
	            jLabelNumeroGiorniError = new JLabel();
	            jLabelNumeroGiorniError.setText("");
	            jLabelNumeroGiorniError.setBackground(new Color(254, 254, 171));
	            jLabelNumeroGiorniError.setOpaque(true);
	            jLabelNumeroGiorniError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
	            jLabelNumeroGiorniError.setVisible(false);
	            jLabelNumeroGiorniError.setName("NumeroGiorni");
	            
	            // AGGIUNGO IL BOTTONE PER IL DETTAGLIO
		        GridBagConstraints gridBagConstraintsDettaglio122 = new GridBagConstraints();
		        gridBagConstraintsDettaglio122.gridx = 4;
		        gridBagConstraintsDettaglio122.gridy = 25;
		        gridBagConstraintsDettaglio122.fill = GridBagConstraints.BOTH;
		        gridBagConstraintsDettaglio122.insets = new Insets(2, 0, 2, 10);
		        gridBagConstraintsDettaglio122.ipadx = 5;
		        jButtonDettagli = new JButton();
		        jButtonDettagli.setText("Dettagli");
		        jButtonDettagli.setBackground(new Color(254, 254, 171));
		        jButtonDettagli.setVisible(false);
		        jButtonDettagli.setActionCommand("NumeroGiorni");
		        jButtonDettagli.setBorder(BorderFactory.createLineBorder(new Color(254, 254, 171),2));
		    	errorButtonHash.put("NumeroGiorni",jButtonDettagli);
		        jPanelAnalisiNormalitaProf.add(jButtonDettagli, gridBagConstraintsDettaglio122);
		        
	            
	            GridBagConstraints gridBagConstraints119;
	            gridBagConstraints119 = new GridBagConstraints();
	            gridBagConstraints119.gridx = 2;
	            gridBagConstraints119.gridy = 25;
	            gridBagConstraints119.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints119.insets = new Insets(0, 0, 0, 10);
	            jLabelNumeroGiorniVal = new JLabel();
	            jLabelNumeroGiorniVal.setText("JLabel");
	            jLabelNumeroGiorniVal.setHorizontalTextPosition(SwingConstants.RIGHT);
	            jLabelNumeroGiorniVal.setHorizontalAlignment(SwingConstants.RIGHT);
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
	            // The beni strumentali warning and its button span rows 22 and 23, the two lines
	            // of that caption.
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
		        gridBagConstraintsDettaglio.gridheight = 2;
		        gridBagConstraintsDettaglio.fill = GridBagConstraints.BOTH;
		        gridBagConstraintsDettaglio.insets = new Insets(2, 0, 2, 10);
		        gridBagConstraintsDettaglio.ipadx = 5;
		        jButtonDettagli = new JButton();
		        jButtonDettagli.setText("Dettagli");
		        jButtonDettagli.setBackground(new Color(254, 254, 171));
		        jButtonDettagli.setVisible(false);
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
	            // Warning for the declared compensi, on row 7.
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
	            gridBagConstraints55.gridwidth = 3;
	            gridBagConstraints55.fill = GridBagConstraints.HORIZONTAL;
	            gridBagConstraints55.ipady = 8;
	            gridBagConstraints55.insets = new Insets(30, 10, 10, 10);
	            jLabelAltriElementi = new JLabel();
	            jLabelAltriElementi.setText("  ALTRI ELEMENTI UTILI PER LA CONGRUITA'");
	            jLabelAltriElementi.setFont(new Font("Dialog", Font.BOLD, 16));
	            jLabelAltriElementi.setBackground(Color.white);
	            jLabelAltriElementi.setForeground(new Color(0, 153, 51));
	            jLabelAltriElementi.setOpaque(true);
	            jLabelAltriElementi.setHorizontalAlignment(SwingConstants.LEFT);
	            jLabelAltriElementi.setHorizontalTextPosition(SwingConstants.LEFT);
	            jLabelAltriElementi.setBorder(BorderFactory.createLineBorder(new Color(167, 167, 167),2));
	            GridBagConstraints gridBagConstraints54;
	            gridBagConstraints54 = new GridBagConstraints();
	            gridBagConstraints54.gridx = 2;
	            gridBagConstraints54.gridy = 18;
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
	            gridBagConstraints34.weighty = 1.0;
	            gridBagConstraints34.fill = GridBagConstraints.BOTH;
	            gridBagConstraints34.weightx = 1.0;
	            gridBagConstraints34.insets = new Insets(10, 0, 0, 0);
	            // The detail panel goes on row 28 with weighty 1, below the last figure row, 25.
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
	        
	        return jPanelAnalisiNormalitaProf;
	    }
	private Hashtable dettaglioWarning = null;
	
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
	 * Descriptions read by getJPanelBodySxRN, one per recalculation row. Set them together with
	 * setNumVariabiliRicalcolo before impostaJTabbedPaneRicalcoloNormalita. The panel reads both
	 * while it is built and ignores later changes until it is closed and opened again.
	 */
	public void setInfoCampiRicalcoloVect(Vector<InformazioneCampiRicalcolo> infoCampiRicalcoloVect) {
		this.infoCampiRicalcoloVect = infoCampiRicalcoloVect;
	}
	
	/**
	 * Row count of the recalculation body. It is read only when that panel is built.
	 */
	public void setNumVariabiliRicalcolo(int numVariabiliRicalcolo) {
		this.numVariabiliRicalcolo = numVariabiliRicalcolo;
	}
	
	public void impostaJTabbedPaneRicalcoloNormalita(){
			
		// Builds the recalculation tab pane if needed, adds it to the results panel and then makes
		// it the scroll pane's viewport view. A Swing component has a single parent, so the
		// viewport call moves it out of the results panel, and the scroll pane shows the tab pane
		// instead of the results.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.fill = java.awt.GridBagConstraints.BOTH;
		constraints.weighty = 1.0;
		constraints.weightx = 1.0;		
		
		jPanelRisultatiCongruitaNormalita.add(getJTabbedPaneRicalcoloNormalita(), constraints);
		jScrollPaneRisultatiCongruitaNormalita.setViewportView(getJTabbedPaneRicalcoloNormalita());
		
	}
	
	public void chiudiJTabbedPaneRicalcoloNormalita(){
		// The pane and its sub-panels are cleared so that the next opening rebuilds them from the
		// current count and descriptions, and then the results panel is put back as viewport view.
		// The Ricalcola and Ripristina buttons are not cleared, and the rebuilt footer reuses
		// them.
		jPanelRisultatiCongruitaNormalita.remove(getJTabbedPaneRicalcoloNormalita());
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
		// Declared-value labels of the recalculation rows, index i for variable i. It is null
		// until the tab is first built and is replaced by a new vector at each rebuild, so a
		// vector fetched before a close no longer matches the rows shown.
		return variabileCalcoloValDicVect;
	}

	/**
	 * @return the alvirexTextFieldValRicalcoloVect
	 */
	public Vector getAlvirexTextFieldValRicalcoloVect() {
		// Editable recalculated values, index i for variable i. Like the other recalculation
		// vectors, it is replaced at each rebuild.
		return alvirexTextFieldValRicalcoloVect;
	}

	/**
	 * @return the jLabelImportoVect
	 */
	public Vector getJLabelImportoVect() {
		// The ",00" labels beside each editable value, paired by index with
		// getAlvirexTextFieldValRicalcoloVect.
		return jLabelImportoVect;
	}	

	/**
	 * @return the jLabelMaggiorRicavoValRN
	 */
	public JLabel getJLabelMaggiorRicavoValRN() {
		// The footer labels are also replaced at each rebuild, and they are null before the first
		// opening.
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
			
			// Rows 0 to 3 form the title band, row 4 the section heading, row 5 riduzione ricavo
			// puntuale and row 6 riduzione ricavo minimo, with the values in column 1. Row 7 holds
			// a filler in column 2 that takes the spare width and height.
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
			
			GridBagConstraints constraintsJLabelTitleSx = new GridBagConstraints();
			constraintsJLabelTitleSx.gridx = 0;
			constraintsJLabelTitleSx.gridwidth = 3;
			constraintsJLabelTitleSx.fill = GridBagConstraints.HORIZONTAL;	
			constraintsJLabelTitleSx.ipady = 8;	
			constraintsJLabelTitleSx.insets = new Insets(0, 10, 10, 10);
			constraintsJLabelTitleSx.gridy = 4;			
			jLabelRiduzioniTitle = new JLabel();
			jLabelRiduzioniTitle.setText("   RIDUZIONI APPLICABILI ALLA STIMA DEI RICAVI");
			jLabelRiduzioniTitle.setFont(new Font("Dialog", Font.BOLD, 16));
			jLabelRiduzioniTitle.setBackground(Color.white);
			jLabelRiduzioniTitle.setForeground(new Color(0, 153, 51));
			jLabelRiduzioniTitle.setOpaque(true);
			jLabelRiduzioniTitle.setBorder(BorderFactory.createLineBorder(new Color(167,167,167), 2));
			
			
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
			jLabelRiduzione2Val.setText("Valore");
			jLabelRiduzione2Val.setBackground(new Color(160, 255, 160));
			jLabelRiduzione2Val.setOpaque(true);	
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
	private JLabel jLabelElementiCongruitaTitle = null;
	private JPanel jPanelAnalisiNormalitaUK = null;
	private JLabel jLabelPrestazione = null;
	private JLabel jLabelPrestazioneVal = null;
	private JLabel jLabelPrestazioneError = null;
	private Vector<JLabel> prestazioneVect = null;
	private Vector<JLabel> prestazioneValVect = null;
	private Vector<JLabel> prestazioneErrorVect = null;
	private int numPrestazioni = 0;
	private JLabel jLabelNumPrestTitle = null;
	/**
	 * This method initializes jPanelAnalisiNormalitaUK	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getJPanelAnalisiNormalitaUK() {
		if (jPanelAnalisiNormalitaUK == null) {
			// Prestazione rows are tracked in four places: the name, value and warning labels in
			// three vectors, and the Dettagli button in errorButtonHash under "Prestazione"
			// followed by the index, the same string used as its action command.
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
			// Entry 0 is built before the loop, on row 9. It sits above the NUMERO DELLE
			// PRESTAZIONI heading on row 10 and its separator on row 11.
			jLabelPrestazioneError = new JLabel();
			jLabelPrestazioneError.setText("JLabel");
			jLabelPrestazioneError.setBackground(new Color(254, 254, 171));
			jLabelPrestazioneError.setOpaque(true);
			jLabelPrestazioneError.setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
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
			prestazioneVect.add(jLabelPrestazione);
			jPanelAnalisiNormalitaUK.add(jLabelPrestazioneVal, gridBagConstraints139);
			prestazioneValVect.add(jLabelPrestazioneVal);
			jPanelAnalisiNormalitaUK.add(jLabelPrestazioneError, gridBagConstraints63);
			prestazioneErrorVect.add(jLabelPrestazioneError);
			jPanelAnalisiNormalitaUK.add(jButtonDettagli, gridBagConstraints64);
			errorButtonHash.put("Prestazione" + 0, jButtonDettagli);
			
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

			// Entries 1 and up go on row 11 + i. With numPrestazioni = 3 they are on rows 12 and
			// 13, and the detail panel is on row 9 + 3 + 3 = 15. With numPrestazioni = 1, only
			// entry 0 is built.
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
				// From entry 1 on, the warning label's name equals its button's key, for example
				// "Prestazione1".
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
			// The detail panel goes after the last prestazione row and takes the spare height with
			// weighty 1.
			gridBagConstraints67.gridy = 9 + 3 + numPrestazioni;

			jPanelAnalisiNormalitaUK.add(getJPanelDettaglio(), gridBagConstraints67);
		}
		return jPanelAnalisiNormalitaUK;
	}

	public int getNumPrestazioni() {
		return numPrestazioni;
	}
	
	/**
	 * Null unless the prestazioni layout was built. Otherwise it holds numPrestazioni entries,
	 * index i for the row whose button key is "Prestazione" followed by i.
	 */
	public Vector<JLabel> getPrestazioneErrorVect() {
		return prestazioneErrorVect;
	}
	
	public Vector<JLabel> getPrestazioneValVect() {
		return prestazioneValVect;
	}
	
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
	
	/**
	 * The table of the one layout built. It is never null after construction, because each layout
	 * creates it.
	 */
	public Hashtable getErrorButtonHash() {
		return errorButtonHash;
	}
	public void disabilitaComponentiGrafici() {
		// Every Dettagli button of the built layout is disabled through the table, whatever its
		// visibility.
		Enumeration keys = errorButtonHash.keys();
		while (keys.hasMoreElements()) {
			JComponent buttonComp = (JComponent) errorButtonHash.get(keys.nextElement());
			buttonComp.setEnabled(false);

		}
		// Ticking an enabled box fires CheckBoxListener when the state changes, which shows the
		// recalculated figures if the box is visible; the box is then locked. On a second call the
		// box is already disabled, so its state is left alone.
		if (getJCheckBoxNonAdeguamento().isEnabled()) {
			getJCheckBoxNonAdeguamento().setSelected(true);
			getJCheckBoxNonAdeguamento().setEnabled(false);
		}
		// The per-row NON APPLICO boxes and RICALCOLO buttons are disabled without any change to
		// their state or visibility.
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

	/**
	 * Listener of the check boxes of the results tab. The non-adjustment box, while the results
	 * are shown, shows or hides the recalculated figures (those whose declared row is shown) and
	 * the row controls, as setRisultatiCongruitaNormalitaVisible does. The "NON APPLICO" box of a
	 * normality row: while it is ticked the indicator is not applied, so the RICALCOLO button of
	 * the same row is disabled; unticking enables it.
	 */
	private class CheckBoxListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			// The visibility test limits this branch to the non-adjustment box while the results
			// are shown. After setRisultatiCongruitaNormalitaVisible(true) hides the box, toggling
			// it changes nothing else.
			if (e.getSource() == jCheckBoxNonAdeguamento && jCheckBoxNonAdeguamento.isVisible()) {
				boolean sel = jCheckBoxNonAdeguamento.isSelected();
				jLabelRicavoPuntualeReload.setVisible(sel);
				jLabelRicavoMinimoReload.setVisible(sel);
				jLabelMAggRicPuntIVAReload.setVisible(sel);
				jLabelMAggRicPuntIRAPReload.setVisible(sel && jLabelMAggRicPuntIRAP.isVisible());
				jLabelIVADovutaStimatoReload.setVisible(sel && jLabelIVADovutaStimato.isVisible());
				for (int i = 0; i < numIndNormalita; i++) {
					((JButton) risCongrNormRicalcoloVet.elementAt(i)).setVisible(sel);
					((JLabel) risCongrNormRicalcoloValVet.elementAt(i)).setVisible(sel);
					((JCheckBox) risCongrNormNonApplicoVet.elementAt(i)).setVisible(sel);
				}
			}
			// indexOf returns -1 for the non-adjustment box and for any other source, so only a
			// NON APPLICO box reaches the row update. For example, ticking the box at index 2
			// disables the RICALCOLO button of the indicator on row 17, and unticking it enables
			// the button again.
			int riga = risCongrNormNonApplicoVet.indexOf(e.getSource());
			if (riga >= 0)
				((JButton) risCongrNormRicalcoloVet.elementAt(riga)).setEnabled(e.getStateChange() != ItemEvent.SELECTED);
		}
	}
}
