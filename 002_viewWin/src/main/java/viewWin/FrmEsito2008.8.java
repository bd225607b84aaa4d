package viewWin;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingConstants;

/**
 * This panel holds result labels and the territorial cluster panel. Its getters return the live
 * label objects, so callers write values into them directly.
 */
public class FrmEsito2008 extends JPanel {

    private JTabbedPane jTabbedPane = null;
    private JLabel jLabelTitoloSpazio = null;
    private JLabel jLabelTitoloSottolineatura = null;
    private JLabel jLabelSpazioLibero = null;
    private int numIndNormalita = 0;
    private JLabel jLabelTitoloTerr = null;
    private JLabel jLabelSott1 = null;
    private JLabel jLabelSott2 = null;
    private JLabel jLabelValBeniStrumVal = null;
    private JLabel jLabelSott3 = null;
    private JLabel jLabelSott4 = null;
    private JLabel jLabelRicaviDichValue = null;

    private JLabel jLabelMaggioriRicavi = null;
    private JCheckBox jCheckBoxNonAdeguamento = null;

    /**
     * These five Vectors are parallel, with one element per row and numIndNormalita rows. The
     * getters hand out the Vectors themselves, so changes made by a caller reach the loop in
     * setRisultatiCongruitaNormalitaVisible.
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
    private JLabel jLabelRicavoPuntualeReload;
    private JLabel jLabelRicavoMinimoReload;
    private JLabel jLabelMAggRicPuntIVAReload;
    private JLabel jLabelMAggRicPuntIRAPReload;
    private JLabel jLabelAnalisiCongruitaTitle = null;
    private JLabel jLabelRicaviPuntuale = null;
    private JLabel jLabelRicaviPuntualeValue = null;
    private JLabel jLabelRicaviMinimi = null;
    private JLabel jLabelRicaviMinimiValue = null;
    private JLabel jLabelAnalisiNormalitaTitle = null;
    private JLabel jLabelSpaziatriceCalcoloCongruo = null;

    private JPanel jPanelTerritorialitaSemplice = null;

    private JLabel jLabelTitleTerrCom = null;

    private JLabel jLabelTitleTerrProv = null;

    private JLabel jLabelTitleTerrReg = null;

    private JLabel jLabelDescrTerrCom = null;

    private JLabel jLabelDescrTerrReg = null;

    private JLabel jLabelDescrTerrProv = null;

    private JLabel jLabelIVADovutaStimato = null;

    private JLabel jLabelV = null;

    private JLabel jLabelIVADovutaStimatoReload = null;

    public JLabel getJLabelValBeniStrumVal() {
        return jLabelValBeniStrumVal;
    }

    public JLabel getJLabelRicaviDichValue() {
        return jLabelRicaviDichValue;
    }

    public JLabel getJLabelRicaviPuntualeValue() {
        return jLabelRicaviPuntualeValue;
    }

    public JLabel getJLabelRicaviMinimiValue() {
        return jLabelRicaviMinimiValue;
    }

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

    public JCheckBox giveJCheckBoxNonAdeguamento() {
        return jCheckBoxNonAdeguamento;
    }

    public JTabbedPane giveJTabbedPane() {
        return jTabbedPane;
    }

    public JButton giveJButtonRicalcola() {
        return getJButtonRicalcola();
    }

    public JButton giveJButtonRipristina() {
        return getJButtonRipristina();
    }

    public JTabbedPane giveJTabbedPaneRicalcoloNormalita() {
        return getJTabbedPaneRicalcoloNormalita();
    }



    public JScrollPane givejScrollPaneRisultatiCongruitaNormalita() {
        return getJScrollPaneRisultatiCongruitaNormalita();
    }



    /**
     * The flag is inverted: true hides every result label, row control and checkbox and shows only
     * the spacer label, while false shows the results. The checkbox state is read only at call
     * time, so toggling it later changes nothing until this method is called again.
     */
    public void setRisultatiCongruitaNormalitaVisible(boolean visib) {
        // Every label touched here must already exist. A field still at its null default throws
        // NullPointerException.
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

        // The reload labels and the per-row recalculation controls appear only while results are
        // shown and jCheckBoxNonAdeguamento is selected.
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
        // This reads the current visibility of jLabelIVADovutaStimato, so that label must be shown
        // or hidden before this call. Its reload copy appears only when that label is visible,
        // jCheckBoxNonAdeguamento is selected and visib is false.
        jLabelIVADovutaStimatoReload.setVisible(!visib && jLabelIVADovutaStimato.isVisible() && getJCheckBoxNonAdeguamento().isSelected());

        int i = 0;
        // Row i is at index i in all five Vectors. Each Vector must hold at least numIndNormalita
        // entries of the types cast here (JButton, JLabel, JCheckBox), or this loop throws. When
        // numIndNormalita is 0 the loop does not run, so the Vectors may then still be null.
        while (i < numIndNormalita) {
            ((JButton) risCongrNormRicalcoloVet.elementAt(i)).setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());
            ((JLabel) risCongrNormRicalcoloValVet.elementAt(i)).setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());
            ((JCheckBox) risCongrNormNonApplicoVet.elementAt(i)).setVisible(!visib && getJCheckBoxNonAdeguamento().isSelected());

            ((JLabel) risCongrNormValVet.elementAt(i)).setVisible(!visib);
            ((JLabel) risCongrNormIndVet.elementAt(i)).setVisible(!visib);
            i++;
        }
        // This is the only component shown when visib is true, and it takes the place of the
        // hidden results.
        jLabelSpaziatriceCalcoloCongruo.setVisible(visib);
    }






    /**
     * This method initializes JPanelTerritorialitaSemplice
     *
     * @return javax.swing.JPanel
     */
    private JPanel getJPanelTerritorialitaSemplice() {
        // The panel is built once on the first call, and later calls return the same instance, so
        // anything set on its labels persists. The null check is not synchronized, so call this on
        // the Swing event thread.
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
            // A JLabel is not opaque by default. Without this call the green background would not
            // paint, and the white text would vanish on the white panel.
            jLabelTitoloTerr.setOpaque(true);

            GridBagConstraints gridBagConstraintsTitoloSpazio = new GridBagConstraints();
            gridBagConstraintsTitoloSpazio.gridx = 0;
            gridBagConstraintsTitoloSpazio.fill = GridBagConstraints.BOTH;
            gridBagConstraintsTitoloSpazio.gridwidth = 2;
            gridBagConstraintsTitoloSpazio.weightx = 1.0;
            gridBagConstraintsTitoloSpazio.weighty = 0.0;
            // This empty, non-opaque label leaves a 2 px gap in the panel's white between the
            // title band and the underline.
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
            // With empty text, the label's height comes from ipady alone, so this row is a 3 px
            // bar. Being opaque and green makes it the underline of the title band.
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
            // This is a 30 px empty row above the first cluster title, because the empty text adds
            // no height of its own.
            gridBagConstraintsSpazioLibero.ipady = 30;
            gridBagConstraintsSpazioLibero.gridy = 3;
            jLabelSpazioLibero = new JLabel();
            jLabelSpazioLibero.setText("");

            GridBagConstraints gridBagConstraintsCom = new GridBagConstraints();
            gridBagConstraintsCom.gridx = 0;
            gridBagConstraintsCom.fill = GridBagConstraints.BOTH;
            gridBagConstraintsCom.weightx = 0.8;
            gridBagConstraintsCom.weighty = 0.0;
            gridBagConstraintsCom.ipady = 7;
            // The left inset of 10 and right inset of 5 match the description rows, so the title
            // and its bar line up. The bottom inset of 3 plus the description's top inset of 4
            // leaves 7 px between them.
            gridBagConstraintsCom.insets = new Insets(0, 10, 3, 5);
            gridBagConstraintsCom.gridy = 4;
            jLabelTitleTerrCom = new JLabel();
            jLabelTitleTerrCom.setText("Collocazione cluster territoriale - Comunale");
            jLabelTitleTerrCom.setForeground(new Color(0, 153, 51));
            jLabelTitleTerrCom.setBackground(Color.white);
            jLabelTitleTerrCom.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));
            jLabelTitleTerrCom.setHorizontalAlignment(SwingConstants.LEFT);
            // The border colour matches the description background, so each title is framed in the
            // same light green as its bar.
            jLabelTitleTerrCom.setBorder(BorderFactory.createLineBorder(new Color(160, 255, 160), 1));
            // The label is hidden at creation. GridBagLayout skips invisible components, so the
            // Com, Prov and Reg rows take no height until shown, and the filler below moves up.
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
            // The leading space keeps the text off the left edge of the coloured background, since
            // the label has no border or inner padding.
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
            // The top inset of 30 sets this title 30 px below the previous description bar, the
            // same gap the spacer row gives above the first title.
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
            // Only this row has a non-zero weighty, so it absorbs all extra height and rows 0 to 9
            // stay at their preferred heights at the top.
            gridBagConstraintsSpaziatriceCalcoloCongruo.weighty = 1.0;
            // fills the remaining vertical space below the clusters
            JLabel jLabelRiempimentoResto = new JLabel();
            // This label is opaque white like the panel, so the filler shows no seam against the
            // background.
            jLabelRiempimentoResto.setOpaque(true);
            jLabelRiempimentoResto.setBackground(Color.white);

            // Each constraints object sets gridx and gridy explicitly, so the order of these add
            // calls does not change where the labels are placed.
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




}
