/*
 * Builds a Swing data-entry panel with text fields for codice fiscale, codice attività, anno and
 * progressivo, a codice studio combo, a modello dichiarazione combo and an omocodice check box,
 * placed above a right-aligned bar holding a Fine and an Annulla button. Every child component is
 * created lazily by a private getter that stores it in its field, so later calls return the same
 * instance. The constructors call initialize, which reaches the data panel and button bar getters,
 * and these in turn build every child. The data panel uses absolute positioning, and some labels
 * and the model combo get a bold font or different bounds when the os.name system property equals
 * linux, ignoring case. Public wrapper getters expose the inputs and buttons, and setXxxVisible
 * methods show or hide each label together with its input.
 */
package viewWin;

import jaldeTia.AlvirexCheckBox;
import jaldeTia.AlvirexComboBox;

import common.IConst;

import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * The panel owns all of its child components. Each one is built at most once per instance, because
 * its getter assigns the field before configuring it and the field is never reset to null
 * afterwards.
 */
@SuppressWarnings("serial")
public class PannelloInserimentoDatiPosizione extends JPanel {
    private JLabel ivjLabelTitolo = null;

    /**
     * Button bar, built by getBottonieraJP with a right-aligned FlowLayout; Fine is added before
     * Annulla.
     */
    private JPanel ivjBottonieraJP = null;

    private JButton ivjButtonAnnulla = null;

    private JButton ivjButtonFine = null;

    /**
     * Data panel with a null layout, so each child appears where the setBounds call in its own
     * getter puts it.
     */
    private JPanel ivjCampiDatiJP = null;

    private JLabel ivjLabelAnno = null;

    private JLabel ivjLabelCodiceAttivita = null;

    private JLabel ivjLabelCodiceFiscale = null;

    private JLabel ivjLabelProgressivo = null;

    private JTextField ivjTextFieldAnno = null;

    private JTextField ivjTextFieldCodiceAttivita = null;

    private JTextField ivjTextFieldCodiceFiscale = null;

    private JTextField ivjTextFieldProgressivo = null;

    private AlvirexCheckBox ivjCheckBoxOmoCodice = null;

    /**
     * Raw JComboBox type holding a JComboBox<Object> that is created with no items; outside code
     * reaches it through getCodiciStudio.
     */
    private JComboBox ivjComboBoxCodiceStudio = null;

    private AlvirexComboBox ivjComboBoxModelloDichiarazione = null;

    private JLabel ivjLabelCodiceStudio = null;

    private JLabel ivjLabelModelloDichiarazione = null;

    private JLabel ivjLabelOmocodice = null;

    /**
     * Set only by the boolean constructor, before initialize runs; it stays false when the
     * no-argument constructor is used.
     */
    private boolean nuovoStudio = false;

    private FlowLayout ivjBottonieraJPFlowLayout = null;

    public PannelloInserimentoDatiPosizione() {
        // Builds the whole component tree at once, so every getter afterwards returns an existing
        // instance and nuovoStudio keeps its default of false.
        super();
        initialize();
    }

    /**
     * @param nuovo
     *            boolean
     */
    public PannelloInserimentoDatiPosizione(boolean nuovo) {
        super();
        // Assigned before initialize, so the flag already holds the caller's value while the
        // components are being built.
        nuovoStudio = nuovo;
        initialize();
    }

    /**
     * @return javax.swing.JTextField
     */
    public JTextField getAnno() {
        // Like the other public wrappers, this returns the cached component from the private
        // getter and creates it on the first call. Callers therefore read and change the very
        // field shown in the panel.
        return getTextFieldAnno();
    }

    /**
     * @return javax.swing.JButton
     */
    public JButton getAnnulla() {
        return getButtonAnnulla();
    }

    /**
     * Return the BottonieraJP property value.
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getBottonieraJP() {
        // Lazy creation: this block runs only while the field is null, so the bar and its two
        // buttons are built once.
        if (ivjBottonieraJP == null) {
            try {
                ivjBottonieraJP = new javax.swing.JPanel();
                ivjBottonieraJP.getAccessibleContext().setAccessibleName("Pannello Bottoniera");
                ivjBottonieraJP.getAccessibleContext().setAccessibleDescription("Pannello Bottoniera");
                ivjBottonieraJP.setName("BottonieraJP");
                // Preferred width 0 and height 45: in the vertical BoxLayout the bar asks for a 45
                // pixel strip. That fits the 35 pixel buttons plus the 1 pixel vertical gap above
                // and below them (35 + 1 + 1 = 37).
                ivjBottonieraJP.setPreferredSize(new java.awt.Dimension(0, 45));
                ivjBottonieraJP.setLayout(getBottonieraJPFlowLayout());
                ivjBottonieraJP.setOpaque(false);
                // The nested getBottonieraJP() call returns the field assigned above rather than
                // building a second bar. Because Fine is added first, it sits to the left of
                // Annulla once right alignment is applied.
                getBottonieraJP().add(getButtonFine(), getButtonFine().getName());
                getBottonieraJP().add(getButtonAnnulla(), getButtonAnnulla().getName());
            } catch (java.lang.Throwable ivjExc) {
                // handleException has an empty body. If the JPanel constructor throws, the field
                // stays null and the next call tries again. A failure after the assignment leaves
                // a partly configured bar that is not rebuilt.
                handleException(ivjExc);
            }
        }
        return ivjBottonieraJP;
    }

    /**
     * Return the BottonieraJPFlowLayout property value.
     * 
     * @return java.awt.FlowLayout
     */
    private java.awt.FlowLayout getBottonieraJPFlowLayout() {
        // A new FlowLayout is made on every call; getBottonieraJP calls this once, while it builds
        // the bar.
        java.awt.FlowLayout ivjBottonieraJPFlowLayout = null;
        try {
            ivjBottonieraJPFlowLayout = new java.awt.FlowLayout();
            // RIGHT pushes the buttons to the bar's right edge, and a vertical gap of 1 keeps them
            // 1 pixel from the top edge.
            ivjBottonieraJPFlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
            ivjBottonieraJPFlowLayout.setVgap(1);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjBottonieraJPFlowLayout;
    }

    /**
     * Return the ButtonAnnulla property value.
     * 
     * @return javax.swing.JButton
     */
    private JButton getButtonAnnulla() {
        if (ivjButtonAnnulla == null) {
            try {
                ivjButtonAnnulla = new javax.swing.JButton();
                ivjButtonAnnulla.setName("ButtonAnnulla");
                ivjButtonAnnulla.getAccessibleContext().setAccessibleName("Annulla");
                ivjButtonAnnulla.getAccessibleContext().setAccessibleDescription("Annulla");
                ivjButtonAnnulla.setPreferredSize(new java.awt.Dimension(75, 35));
                // No border and zero margins let the 75 by 35 button show only its icon area; with
                // opaque false, the surrounding panel background shows through.
                ivjButtonAnnulla.setBorder(null);
                ivjButtonAnnulla.setFont(new java.awt.Font("serif", Font.PLAIN, 10));
                ivjButtonAnnulla.setMargin(new Insets(0, 0, 0, 0));
                ivjButtonAnnulla.setOpaque(false);
                // The field is already assigned, so getButtonAnnulla() returns it here. Swing
                // swaps in the rollover icon while the mouse is over the button and restores the
                // normal icon when it leaves.
                getButtonAnnulla().setIcon(new ImageIcon(IConst.ICONA_ANNULLARE));
                getButtonAnnulla().setRolloverIcon(new ImageIcon(IConst.ICONA_ANNULLARE_ROLL));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonAnnulla;
    }

    /**
     * Return the ButtonFine property value.
     * 
     * @return javax.swing.JButton
     */
    private JButton getButtonFine() {
        if (ivjButtonFine == null) {
            try {
                ivjButtonFine = new javax.swing.JButton();
                ivjButtonFine.setName("ButtonFine");
                ivjButtonFine.getAccessibleContext().setAccessibleName("Pulsante fine");
                ivjButtonFine.getAccessibleContext().setAccessibleDescription("fine");
                ivjButtonFine.setPreferredSize(new java.awt.Dimension(75, 35));
                ivjButtonFine.setBorder(null);
                ivjButtonFine.setFont(new java.awt.Font("serif", Font.PLAIN, 10));
                ivjButtonFine.setMargin(new Insets(0, 0, 0, 0));
                ivjButtonFine.setOpaque(false);
                // Same look and size as Annulla, using the ICONA_OK pair from IConst; both buttons
                // are 35 pixels high to fit the 45 pixel bar.
                getButtonFine().setIcon(new ImageIcon(IConst.ICONA_OK));
                getButtonFine().setRolloverIcon(new ImageIcon(IConst.ICONA_OK_ROLL));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjButtonFine;
    }

    /**
     * Return the CampiDatiJP property value.
     * 
     * @return javax.swing.JPanel
     */
    public JPanel getCampiDatiJP() {
        if (ivjCampiDatiJP == null) {
            try {
                ivjCampiDatiJP = new javax.swing.JPanel();
                ivjCampiDatiJP.getAccessibleContext().setAccessibleName("Pannello Campi Dati");
                ivjCampiDatiJP.getAccessibleContext().setAccessibleDescription("Pannello Campi Dati");
                ivjCampiDatiJP.setName("CampiDatiJP");
                // Preferred size 700 by 148 is what the vertical BoxLayout reserves for the data
                // area. Under a null layout this size is not computed from the children, so it has
                // to be raised by hand if a child is moved beyond it. Today the rightmost child is
                // the omocodice check box, ending at 600 + 100 = 700, and the lowest is the codice
                // studio combo, ending at 110 + 20 = 130.
                ivjCampiDatiJP.setPreferredSize(new java.awt.Dimension(700, 148));
                // With a null layout, positions come only from each child's setBounds, and hiding
                // a child leaves its space empty instead of shifting the others.
                ivjCampiDatiJP.setLayout(null);
                ivjCampiDatiJP.setOpaque(false);
                // Each child getter runs here for the first time, so this method is what actually
                // builds all the inputs and labels. The child's name is passed as the add
                // constraint.
                getCampiDatiJP().add(getLabelCodiceFiscale(), getLabelCodiceFiscale().getName());
                getLabelCodiceFiscale().setLabelFor(getCampiDatiJP());
                getCampiDatiJP().add(getLabelCodiceAttivita(), getLabelCodiceAttivita().getName());
                getLabelCodiceAttivita().setLabelFor(getCampiDatiJP());
                getCampiDatiJP().add(getLabelAnno(), getLabelAnno().getName());
                getLabelAnno().setLabelFor(getCampiDatiJP());
                getCampiDatiJP().add(getLabelProgressivo(), getLabelProgressivo().getName());
                getLabelProgressivo().setLabelFor(getCampiDatiJP());
                getCampiDatiJP().add(getTextFieldCodiceFiscale(), getTextFieldCodiceFiscale().getName());
                getCampiDatiJP().add(getTextFieldCodiceAttivita(), getTextFieldCodiceAttivita().getName());
                getCampiDatiJP().add(getTextFieldAnno(), getTextFieldAnno().getName());
                getCampiDatiJP().add(getTextFieldProgressivo(), getTextFieldProgressivo().getName());
                getCampiDatiJP().add(getLabelModelloDichiarazione(), getLabelModelloDichiarazione().getName());
                getLabelModelloDichiarazione().setLabelFor(getCampiDatiJP());
                getCampiDatiJP().add(getComboBoxCodiceStudio(), getComboBoxCodiceStudio().getName());
                getCampiDatiJP().add(getLabelCodiceStudio(), getLabelCodiceStudio().getName());
                getLabelCodiceStudio().setLabelFor(getCampiDatiJP());
                getCampiDatiJP().add(getCheckBoxOmoCodice(), getCheckBoxOmoCodice().getName());
                getCampiDatiJP().add(getLabelOmocodice(), getLabelOmocodice().getName());
                getLabelOmocodice().setLabelFor(getCampiDatiJP());
                getCampiDatiJP().add(getComboBoxModelloDichiarazione(), getComboBoxModelloDichiarazione().getName());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCampiDatiJP;
    }

    /**
     * Return the CheckBoxOmoCodice property value.
     * 
     * @return jaldeTia.AlvirexCheckBox
     */
    private AlvirexCheckBox getCheckBoxOmoCodice() {
        if (ivjCheckBoxOmoCodice == null) {
            try {
                ivjCheckBoxOmoCodice = new jaldeTia.AlvirexCheckBox();
                ivjCheckBoxOmoCodice.setName("CheckBoxOmoCodice");
                ivjCheckBoxOmoCodice.getAccessibleContext().setAccessibleName("Casella di controllo omocodice");
                ivjCheckBoxOmoCodice.getAccessibleContext().setAccessibleDescription("Casella di controllo omocodice");
                // Empty text: the caption comes from the separate Omocodice label, so the dark
                // blue foreground and the text positions set below affect no visible text unless
                // setText is called later.
                ivjCheckBoxOmoCodice.setText("");
                ivjCheckBoxOmoCodice.setForeground(new java.awt.Color(0, 0, 130));
                ivjCheckBoxOmoCodice.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
                ivjCheckBoxOmoCodice.setVerticalTextPosition(javax.swing.SwingConstants.TOP);
                ivjCheckBoxOmoCodice.setVerticalAlignment(javax.swing.SwingConstants.TOP);
                // The box spans x 600 to 700 at y 82. Centered horizontal alignment draws the box
                // near the middle of that span, around x 650.
                ivjCheckBoxOmoCodice.setBounds(600, 82, 100, 20);
                ivjCheckBoxOmoCodice.setOpaque(false);
                ivjCheckBoxOmoCodice.setMargin(new Insets(0, 0, 0, 0));
                ivjCheckBoxOmoCodice.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjCheckBoxOmoCodice;
    }

    /**
     * @return javax.swing.JTextField
     */
    public JTextField getCodiceAttivita() {
        return getTextFieldCodiceAttivita();
    }

    /**
     * @return javax.swing.JTextField
     */
    public JTextField getCodiceFiscale() {
        return getTextFieldCodiceFiscale();
    }

    /**
     * @return javax.swing.JComboBox
     */
    public JComboBox getCodiciStudio() {
        return getComboBoxCodiceStudio();
    }

    /**
     * Return the ComboBoxCodiceStudio property value.
     * 
     * @return javax.swing.JComboBox
     */
    private JComboBox getComboBoxCodiceStudio() {
        if (ivjComboBoxCodiceStudio == null) {
            try {
                ivjComboBoxCodiceStudio = new javax.swing.JComboBox<Object>();
                ivjComboBoxCodiceStudio.setName("ComboBoxCodiceStudio");
                ivjComboBoxCodiceStudio.getAccessibleContext().setAccessibleName("Codici studio");
                ivjComboBoxCodiceStudio.getAccessibleContext().setAccessibleDescription("Codici studio");
                // Placed at x 104 to 234 on the row at y 110, to the right of the Codice Studio
                // label, which ends at 13 + 79 = 92.
                ivjComboBoxCodiceStudio.setBounds(104, 110, 130, 20);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjComboBoxCodiceStudio;
    }

    /**
     * Return the ComboBoxModelloDichiarazione property value.
     * 
     * @return jaldeTia.AlvirexComboBox
     */
    private AlvirexComboBox getComboBoxModelloDichiarazione() {
        if (ivjComboBoxModelloDichiarazione == null) {
            try {
                ivjComboBoxModelloDichiarazione = new jaldeTia.AlvirexComboBox();
                ivjComboBoxModelloDichiarazione.setName("ComboBoxModelloDichiarazione");
                ivjComboBoxModelloDichiarazione.getAccessibleContext()
                        .setAccessibleName("Casella Combinata Modello Dichiarazione");
                ivjComboBoxModelloDichiarazione.getAccessibleContext()
                        .setAccessibleDescription("Casella Combinata Modello Dichiarazione");
                // os.name is compared ignoring case. On Linux the combo starts 20 pixels further
                // right and is 20 narrower: 139 + 375 = 514 and 119 + 395 = 514, so its right edge
                // stays at x 514 on every system. If the property were absent, getProperty would
                // return null and the call would throw inside this try, leaving the combo without
                // bounds.
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjComboBoxModelloDichiarazione.setBounds(139, 79, 375, 27);
                } else {
                    ivjComboBoxModelloDichiarazione.setBounds(119, 79, 395, 27);
                }
            } catch (java.lang.Throwable ivjExc) {
                // Unlike the other getters, this one also prints the throwable's stack trace
                // before passing it to handleException.
                ivjExc.printStackTrace();
                handleException(ivjExc);
            }
        }
        return ivjComboBoxModelloDichiarazione;
    }

    /**
     * @return javax.swing.JButton
     */
    public JButton getFine() {
        return getButtonFine();
    }

    /**
     * Return the LabelAnno property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelAnno() {
        if (ivjLabelAnno == null) {
            try {
                ivjLabelAnno = new javax.swing.JLabel();
                ivjLabelAnno.setName("LabelAnno");
                ivjLabelAnno.setText("Anno Di Riferimento");
                // On Linux the label gets bold Lucida Sans 11 and is 10 pixels wider, starting 10
                // pixels further left: 332 + 125 = 457 and 342 + 115 = 457, so it ends at the same
                // x on every system.
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjLabelAnno.setFont(new java.awt.Font("Lucida Sans", Font.BOLD, 11));
                    ivjLabelAnno.setBounds(332, 48, 125, 15);
                } else
                    ivjLabelAnno.setBounds(342, 48, 115, 15);
                ivjLabelAnno.setForeground(new java.awt.Color(0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelAnno;
    }

    /**
     * Return the LabelCodiceAttivita property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelCodiceAttivita() {
        if (ivjLabelCodiceAttivita == null) {
            try {
                ivjLabelCodiceAttivita = new javax.swing.JLabel();
                ivjLabelCodiceAttivita.setName("LabelCodiceAttivita");
                ivjLabelCodiceAttivita.setText("Codice Attivita'");
                // Only the font changes on Linux; the bounds below are the same on every system.
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjLabelCodiceAttivita.setFont(new java.awt.Font("Lucida Sans", Font.BOLD, 11));
                }
                ivjLabelCodiceAttivita.setBounds(84, 55, 85, 15);
                ivjLabelCodiceAttivita.setForeground(new java.awt.Color(0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelCodiceAttivita;
    }

    /**
     * Return the LabelCodiceFiscale property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelCodiceFiscale() {
        if (ivjLabelCodiceFiscale == null) {
            try {
                ivjLabelCodiceFiscale = new javax.swing.JLabel();
                ivjLabelCodiceFiscale.setName("LabelCodiceFiscale");
                ivjLabelCodiceFiscale.setText("Codice Fiscale");
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjLabelCodiceFiscale.setFont(new java.awt.Font("Lucida Sans", Font.BOLD, 11));
                }
                // First row at y 48, the same row as the Anno label; it is the leftmost label at x
                // 14.
                ivjLabelCodiceFiscale.setBounds(14, 48, 88, 15);
                ivjLabelCodiceFiscale.setForeground(new java.awt.Color(0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelCodiceFiscale;
    }

    /**
     * Return the LabelCodiceStudio property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelCodiceStudio() {
        if (ivjLabelCodiceStudio == null) {
            try {
                ivjLabelCodiceStudio = new javax.swing.JLabel();
                ivjLabelCodiceStudio.setName("LabelCodiceStudio");
                ivjLabelCodiceStudio.setText("Codice Studio");
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjLabelCodiceStudio.setFont(new java.awt.Font("Lucida Sans", Font.BOLD, 11));
                }
                // Row at y 113 to 128, lined up with the codice studio combo, which starts at y
                // 110 and is 20 pixels high.
                ivjLabelCodiceStudio.setBounds(13, 113, 79, 15);
                ivjLabelCodiceStudio.setForeground(new java.awt.Color(0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelCodiceStudio;
    }

    /**
     * Return the LabelModelloDichiarazione property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelModelloDichiarazione() {
        if (ivjLabelModelloDichiarazione == null) {
            try {
                ivjLabelModelloDichiarazione = new javax.swing.JLabel();
                ivjLabelModelloDichiarazione.setName("LabelModelloDichiarazione");
                ivjLabelModelloDichiarazione.setText("Modello Dichiarazione");
                // Linux gives the label 8 more pixels of width (140 instead of 132) for the bold
                // font; x 14 and y 85 stay the same.
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjLabelModelloDichiarazione.setFont(new java.awt.Font("Lucida Sans", Font.BOLD, 11));
                    ivjLabelModelloDichiarazione.setBounds(14, 85, 140, 15);
                } else
                    ivjLabelModelloDichiarazione.setBounds(14, 85, 132, 15);
                ivjLabelModelloDichiarazione.setForeground(new java.awt.Color(0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelModelloDichiarazione;
    }

    /**
     * Return the LabelOmocodice property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelOmocodice() {
        if (ivjLabelOmocodice == null) {
            try {
                ivjLabelOmocodice = new javax.swing.JLabel();
                ivjLabelOmocodice.setName("LabelOmocodice");
                ivjLabelOmocodice.setText("Omocodice");
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjLabelOmocodice.setFont(new java.awt.Font("Lucida Sans", Font.BOLD, 11));
                }
                ivjLabelOmocodice.setBounds(560, 85, 100, 15);
                ivjLabelOmocodice.setForeground(new java.awt.Color(0, 0, 0));
                // Centered text in the 100 pixel box starting at x 560 puts the caption's middle
                // at x 610.
                ivjLabelOmocodice.setHorizontalAlignment(SwingConstants.CENTER);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelOmocodice;
    }

    /**
     * Return the LabelProgressivo property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getLabelProgressivo() {
        if (ivjLabelProgressivo == null) {
            try {
                ivjLabelProgressivo = new javax.swing.JLabel();
                ivjLabelProgressivo.setName("LabelProgressivo");
                ivjLabelProgressivo.setText("Progressivo");
                if (System.getProperties().getProperty("os.name").equalsIgnoreCase("linux")) {
                    ivjLabelProgressivo.setFont(new java.awt.Font("Lucida Sans", Font.BOLD, 11));
                }
                // Spans x 380 to 453 at y 75, the same row as the progressivo field at x 520.
                ivjLabelProgressivo.setBounds(380, 75, 73, 15);
                ivjLabelProgressivo.setForeground(new java.awt.Color(0, 0, 0));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjLabelProgressivo;
    }

    /**
     * @return jaldeTia.AlvirexComboBox
     */
    public AlvirexComboBox getModelloDichiarazione() {
        return getComboBoxModelloDichiarazione();
    }

    /**
     * @return jaldeTia.AlvirexCheckBox
     */
    public AlvirexCheckBox getOmoCodice() {
        return getCheckBoxOmoCodice();
    }

    /**
     * @return javax.swing.JLabel
     */
    public JLabel getOmocodiceLabel() {
        return getLabelOmocodice();
    }

    /**
     * @return javax.swing.JTextField
     */
    public JTextField getProgressivo() {
        return getTextFieldProgressivo();
    }

    /**
     * Return the TextFieldAnno property value.
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getTextFieldAnno() {
        if (ivjTextFieldAnno == null) {
            try {
                ivjTextFieldAnno = new javax.swing.JTextField();
                ivjTextFieldAnno.getAccessibleContext().setAccessibleName("Campo Testo Anno");
                ivjTextFieldAnno.getAccessibleContext().setAccessibleDescription("Campo Testo Anno");
                ivjTextFieldAnno.setName("TextFieldAnno");
                // Year field at x 440 to 512, y 46 to 66, on the first row.
                ivjTextFieldAnno.setBounds(440, 46, 72, 20);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldAnno;
    }

    /**
     * Return the TextFieldCodiceAttivita property value.
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getTextFieldCodiceAttivita() {
        if (ivjTextFieldCodiceAttivita == null) {
            try {
                ivjTextFieldCodiceAttivita = new javax.swing.JTextField();
                ivjTextFieldCodiceAttivita.getAccessibleContext().setAccessibleName("Campo Testo Codice Attivita");
                ivjTextFieldCodiceAttivita.getAccessibleContext().setAccessibleDescription("Campo Testo Codice Attivita");
                ivjTextFieldCodiceAttivita.setName("TextFieldCodiceAttivita");
                // Spans x 155 to 227, y 75 to 95, next to the Codice Attivita' label.
                ivjTextFieldCodiceAttivita.setBounds(155, 75, 72, 20);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldCodiceAttivita;
    }

    /**
     * Return the TextFieldCodiceFiscale property value.
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getTextFieldCodiceFiscale() {
        if (ivjTextFieldCodiceFiscale == null) {
            try {
                ivjTextFieldCodiceFiscale = new javax.swing.JTextField();
                ivjTextFieldCodiceFiscale.getAccessibleContext().setAccessibleName("Campo Testo Codice Fiscale");
                ivjTextFieldCodiceFiscale.getAccessibleContext().setAccessibleDescription("Campo Testo Codice Fiscale");
                ivjTextFieldCodiceFiscale.setName("TextFieldCodiceFiscale");
                // Widest text field, 162 pixels, running from x 85 to 247 on the first row.
                ivjTextFieldCodiceFiscale.setBounds(85, 46, 162, 20);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldCodiceFiscale;
    }

    /**
     * Return the TextFieldProgressivo property value.
     * 
     * @return javax.swing.JTextField
     */
    private JTextField getTextFieldProgressivo() {
        if (ivjTextFieldProgressivo == null) {
            try {
                ivjTextFieldProgressivo = new javax.swing.JTextField();
                ivjTextFieldProgressivo.getAccessibleContext().setAccessibleName("Campo Testo Progressivo");
                ivjTextFieldProgressivo.getAccessibleContext().setAccessibleDescription("Campo Testo Progressivo");
                ivjTextFieldProgressivo.setName("TextFieldProgressivo");
                // Only 20 by 19 pixels. No length limit is set here, so longer text scrolls
                // horizontally inside that width.
                ivjTextFieldProgressivo.setBounds(520, 75, 20, 19);
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjTextFieldProgressivo;
    }

    /**
     * Ignores the given exception.
     * 
     * @param e
     *            java.lang.Throwable
     */
    private void handleException(java.lang.Throwable e) {
    }

    /**
     * Builds the panel and adds the data and button panels.
     */
    private void initialize() {
        // This panel stacks the data panel above the button bar; its size of 750 by 368 is what
        // main copies onto the test frame.
        try {
            setName("NuovoPannelloInserimentoDatiPosizione");
            // BoxLayout.Y_AXIS stacks children top to bottom in add order, so the data panel has
            // to be added before the button bar to stay above it.
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
            // setSize sets only the current size. A parent's layout manager would use the
            // preferred size instead, which the BoxLayout derives from the children: width 700 and
            // height 148 + 45 = 193.
            setSize(750, 368);
            setOpaque(false);
            // These two calls trigger the lazy getters, so once initialize returns, every
            // component field holds its component.
            add(getCampiDatiJP(), getCampiDatiJP().getName());
            add(getBottonieraJP(), getBottonieraJP().getName());
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
     * Starts the application.
     * 
     * @param args
     *            an array of command-line arguments
     */
    public static void main(java.lang.String[] args) {
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            PannelloInserimentoDatiPosizione aPannelloInserimentoDatiPosizione;
            aPannelloInserimentoDatiPosizione = new PannelloInserimentoDatiPosizione();
            frame.setContentPane(aPannelloInserimentoDatiPosizione);
            frame.setSize(aPannelloInserimentoDatiPosizione.getSize());
            // Closing the window calls System.exit(0), which ends the whole JVM rather than only
            // disposing the frame.
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                }
            });
            frame.setVisible(true);
        } catch (java.lang.Throwable exception) {
            // The message goes to standard error, while the stack trace below goes to standard
            // output.
            System.err.println("Exception occurred in main() of JPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * @param visible
     *            boolean
     */
    public void setCodiceAttivitaVisible(boolean visible) {
        // Shows or hides the label and its field together. Under the null layout, neighbouring
        // components keep their positions, so hiding leaves a gap.
        getLabelCodiceAttivita().setVisible(visible);
        getCodiceAttivita().setVisible(visible);
    }

    /**
     * @param visible
     *            boolean
     */
    public void setCodiciStudioVisible(boolean visible) {
        getLabelCodiceStudio().setVisible(visible);
        // Uses the private combo getter, which returns the same instance as getCodiciStudio.
        getComboBoxCodiceStudio().setVisible(visible);
    }

    /**
     * @param visible
     *            boolean
     */
    public void setModelloDichiarazioneVisible(boolean visible) {
        getLabelModelloDichiarazione().setVisible(visible);
        // Goes through the public getModelloDichiarazione wrapper, which returns the same cached
        // combo as the private getter.
        getModelloDichiarazione().setVisible(visible);
    }

    /**
     * @param visible
     *            boolean
     */
    public void setOmoCodiceVisible(boolean visible) {
        getLabelOmocodice().setVisible(visible);
        // The check box and its caption label are toggled as a pair, because the box itself shows
        // no text.
        getOmoCodice().setVisible(visible);
    }

    /**
     * @param visible
     *            boolean
     */
    public void setProgressivoVisible(boolean visible) {
        getLabelProgressivo().setVisible(visible);
        // The progressivo label and field share the row at y 75; they are hidden together so
        // neither is left on its own.
        getProgressivo().setVisible(visible);
    }
}
