/*
 * Shows a small non-modal wait dialog with a message and a progress bar, animated on its own
 * thread. The constructor only stores the title, message and step count, and creates the dialog
 * owned by the main window. start runs run, which lays out and shows the dialog, then advances the
 * bar once per period for the given number of steps. interrupt is called from outside or at the
 * end of run; it clears the shared volatile flag, disposes the dialog and fills the bar.
 */
package jaldeTia;

import controller.MainCtrl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import view.IConstGraphics;

public class AlvirexProgressDialog
    extends Thread {

  private final int p_iScreenWidth = Toolkit.getDefaultToolkit().getScreenSize().
      width;
  private final int p_iScreenHeight = Toolkit.getDefaultToolkit().getScreenSize().
      height;
  private JDialog p_jd_Dialog = new JDialog();
  private JPanel p_jp_Dialog = new JPanel();
  private JProgressBar p_jpb_Progress = new JProgressBar();
  private JLabel p_jla_Info = new JLabel();
  /**
   * Written by interrupt and read by run's loop on another thread; volatile makes the change
   * visible without locking.
   */
  private volatile boolean ACTIVE;
  private static final int DIALOG_WIDTH = 400;
  private static final Dimension DEFAULT_SIZE = new Dimension(DIALOG_WIDTH, 70);
  private static final String DEFAULT_TITLE = "Attendere...";
  private static final String DEFAULT_INFO = "Elaborazione in corso";
  private static final int DEFAULT_PERIOD = 150;
  private static final int DEFAULT_PROGRESS_MAX = 5;
  private final Color DEFAULT_COLOR = IConstGraphics.GRIGIO_FINESTRE;
  private Rectangle p_r_bounds;
  private String p_s_Title;
  private String p_s_Info;
  private int p_i_Period;
  /**
   * Number of bar steps in run, not a time. The total time is about delay × period, for example 22
   * × 150 ms = 3300 ms.
   */
  private int p_i_delay;
  private int p_i_ProgressBarMax;
  private Color p_c_BackColor;
  private JComponent p_parent;

  /**
   * Costruttore
   *
   * @param s_Title String
   * @param s_Info String
   * @param delay int
   */
  public AlvirexProgressDialog(String s_Title, String s_Info, int delay) {
    ACTIVE = true;
    p_s_Title = s_Title;
    p_s_Info = s_Info;
    p_i_delay = delay;
    p_i_Period = DEFAULT_PERIOD;
    p_i_ProgressBarMax = DEFAULT_PROGRESS_MAX;
    p_c_BackColor = DEFAULT_COLOR;
    p_r_bounds = new Rectangle(new Dimension(DEFAULT_SIZE));
    // Replaces the panel and dialog created by the field initialisers; the new dialog gets the
    // main window as its owner.
    p_jp_Dialog = new JPanel();
    p_jp_Dialog.getAccessibleContext().setAccessibleName("Pannello dialogo");
    p_jp_Dialog.getAccessibleContext().setAccessibleDescription(
        "Pannello di dialogo");
    p_jd_Dialog = new JDialog(MainCtrl.getFinestra());
  }

  /**
   * Inizializza i parametri della dialog.
   *
   */
  private void init() {
    p_jd_Dialog.setTitle(p_s_Title);
    p_jd_Dialog.setResizable(true);
    p_jd_Dialog.setBounds(p_r_bounds);
    // setBounds set the 400×70 size; this call only changes the position, centring horizontally by
    // the fixed width. For example, a 1920-pixel-wide screen gives x = 760.
    p_jd_Dialog.setLocation( (p_iScreenWidth - DIALOG_WIDTH) / 2,
                            (p_iScreenHeight - 2 - 30) / 2);

    p_jd_Dialog.getContentPane().setLayout(new BorderLayout());
    p_jd_Dialog.getContentPane().add(p_jp_Dialog, BorderLayout.CENTER);
    p_jd_Dialog.getContentPane().setBackground(IConstGraphics.GRIGIO_FINESTRE);
    FlowLayout flowLayout = new FlowLayout();
    flowLayout.setAlignment(FlowLayout.LEFT);
    flowLayout.setHgap(20);
    p_jp_Dialog.setLayout(flowLayout);
    p_jp_Dialog.add(p_jla_Info);
    p_jla_Info.setLabelFor(p_jp_Dialog);
    p_jp_Dialog.setBackground(IConstGraphics.GRIGIO_FINESTRE);
    p_jla_Info.setHorizontalTextPosition(JLabel.LEFT);
    p_jla_Info.setHorizontalAlignment(JLabel.LEFT);
    p_jpb_Progress.setBorder(BorderFactory.createLoweredBevelBorder());
    p_jpb_Progress.getAccessibleContext().setAccessibleName("Barra Avanzamento");
    p_jpb_Progress.getAccessibleContext().setAccessibleDescription(
        "Barra Avanzamento");
    p_jpb_Progress.setBackground(IConstGraphics.GRIGIO_FINESTRE);
    p_jpb_Progress.setMaximum(p_i_ProgressBarMax);
    //Assegniamo al campo di testo il messaggio con le informazioni
    p_jla_Info.setText(p_s_Info);
    p_jpb_Progress.setBorderPainted(true);
    p_jpb_Progress.setForeground(new Color( (int) 0, (int) 0, 128));
    p_jpb_Progress.setBackground(p_c_BackColor);
    p_jp_Dialog.add(p_jpb_Progress);
    p_jd_Dialog.setModal(false);
    p_jd_Dialog.setVisible(true);
  }

  public void interrupt() {
    ACTIVE = false;
    p_jd_Dialog.dispose();
    p_jpb_Progress.setValue(p_i_ProgressBarMax);
    super.interrupt();
  }

  /**
   * Avvia e interrompe subito una dialog di prova.
   *
   * @param args argomenti della riga di comando
   */
  public static void main(String[] args) {
    try {
      AlvirexProgressDialog thread = new AlvirexProgressDialog("",
          "Salvataggio in corso...", 22);
      thread.start();
      thread.interrupt();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Mostra la dialog e fa avanzare ciclicamente la barra
   * per il numero di passi indicato dal ritardo.
   */
  public void run() {
    // If interrupt ran before this thread reached here, the dialog is never built or shown.
    if (!ACTIVE) {
      return;
    }
    init();

    int progress = 0;

    // The bar starts full; the first loop step resets it to 0.
    p_jpb_Progress.setValue(DEFAULT_PROGRESS_MAX);
    int z = p_i_delay % 2;

    for (int j = 0; j < p_i_delay && ACTIVE; j++) {
      // Wraps the counter into 0..max. With max 5 the bar shows 0,1,2,3,4,5,0,…, so 22 steps end
      // after three full cycles plus 0 to 3.
      progress = progress % ( (int) ( (double) p_i_ProgressBarMax) + 1);
      p_jpb_Progress.setValue( (int) ( (double) progress));
      progress++;
      // An interrupt during sleep is swallowed; the loop stops at the next step once the flag
      // is cleared.
      try {
        sleep( (int) ( (double) p_i_Period));
      }
      catch (Exception e) {}
    }
    // Closing at the end reuses interrupt, so the dialog is disposed in the same way as when it is
    // stopped from outside.
    interrupt();
    return;
  }

  /**
   * Only stores the text, and init copies it to the label. A call made after run has started does
   * not change the shown message.
   */
  public void setInfo(String info) {
    p_s_Info = info;
  }
}
