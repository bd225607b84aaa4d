/*
 * Builds a Swing panel that shows the result of applying the marginal adjustments, split into two
 * tabs. The first tab stacks three bordered sections: a revenue area under a header, an outcome
 * area with a threshold panel, an icon and a text label, and a reductions area. The second tab is
 * a grid of labels covering declared revenue, congruity values, a four-row indicator table with
 * column headers and per-row info buttons, and closing totals. Every component is created lazily
 * by its own getter the first time it is asked for, and cached in a field. Callers fill the panel
 * through the public give and get methods, giveRigaIndicatoriNormalita and setInfo, rather than
 * building anything themselves.
 */
package viewWin;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.SwingConstants;

import view.IConstGraphics;

/**
 * Pannello che contiene le informazioni relative all'esito derivante dall'applicazione delle marginali
 */

public class FrmEsitoMarg extends JPanel
{
	/**
	 * Every component field starts as null and is filled only by its matching getter on first
	 * call. Code that needs a component must go through the getter rather than read the field, or
	 * it may see null before the layout has been built.
	 */
	private JLabel ivjJLabel2 = null;
	private JPanel ivjJPEsit = null;
	private JPanel ivjJPImpo = null;
	private JPanel ivjJPRicavi = null;
	private JLabel ivjJLEsito = null;
	private JLabel ivjJLImageEsito = null;
	private JPanel ivjPage = null;
	private JLabel ivjJLabelTestoMarg = null;
	private JLabel ivjJLRiduzioni = null;
	private JPanel ivjJPRiduzioni = null;
	private JPanel ivjJPSoglia = null;
	private JPanel ivjJPDettagli = null;
	private JPanel ivjJPEsito = null;
	private JTabbedPane ivjJTabbedPane1 = null;
	/**
	 * Ten empty spacer panels with a null layout, placed side by side in the first row of the
	 * details grid. Their only job is to fix the column structure and the horizontal weights that
	 * later rows span across.
	 */
	private JPanel ivjJPanelSeparatoreDettagli1 = null;
	private JPanel ivjJPanelSeparatoreDettagli10 = null;
	private JPanel ivjJPanelSeparatoreDettagli2 = null;
	private JPanel ivjJPanelSeparatoreDettagli3 = null;
	private JPanel ivjJPanelSeparatoreDettagli4 = null;
	private JPanel ivjJPanelSeparatoreDettagli5 = null;
	private JPanel ivjJPanelSeparatoreDettagli6 = null;
	private JPanel ivjJPanelSeparatoreDettagli7 = null;
	private JPanel ivjJPanelSeparatoreDettagli8 = null;
	private JPanel ivjJPanelSeparatoreDettagli9 = null;
	private JLabel ivjJLDettagliEAltreScritte = null;
	private JLabel ivjJLSeparatore2 = null;
	private JLabel ivjJLRicavoPuntualeCong = null;
	private JLabel ivjJLValoreRicavoPuntualeCong = null;
	private JLabel ivjJLRicavoMinimoCong = null;
	private JLabel ivjJLValoreRicavoMinimoCong = null;
	private JLabel ivjJLAnalisiNormalita = null;
	private JLabel ivjJLAnalisiCongruita = null;
	private JLabel ivjJLColCorenza1 = null;
	private JLabel ivjJLColCorenza2 = null;
	private JLabel ivjJLColMagRic1 = null;
	private JLabel ivjJLColMagRic2 = null;
	private JLabel ivjJLColValCal1 = null;
	private JLabel ivjJLColValCal2 = null;
	private JLabel ivjJLColValRif1 = null;
	private JLabel ivjJLColValRif2 = null;
	/**
	 * Read-only text panes that hold the description of each of the four indicator rows. Each sits
	 * in columns 0 to 5 of its row in the details grid.
	 */
	private JTextPane ivjJTPIndNorm1 = null;
	private JTextPane ivjJTPIndNorm2 = null;
	private JTextPane ivjJTPIndNorm3 = null;
	private JTextPane ivjJTPIndNorm4 = null;
	/**
	 * Four cells per indicator row: calculated value, reference value, coherence and extra
	 * revenue. They are laid out in grid columns 7 to 10 in that order, which is also the order
	 * giveRigaIndicatoriNormalita returns them in after the text pane.
	 */
	private JLabel ivjJLIndNorm1Coer = null;
	private JLabel ivjJLIndNorm1MagRic = null;
	private JLabel ivjJLIndNorm1ValCal = null;
	private JLabel ivjJLIndNorm1ValRif = null;
	private JLabel ivjJLIndNorm2Coer = null;
	private JLabel ivjJLIndNorm2MagRic = null;
	private JLabel ivjJLIndNorm2ValCal = null;
	private JLabel ivjJLIndNorm2ValRif = null;
	private JLabel ivjJLIndNorm3Coer = null;
	private JLabel ivjJLIndNorm3MagRic = null;
	private JLabel ivjJLIndNorm3ValCal = null;
	private JLabel ivjJLIndNorm3ValRif = null;
	private JLabel ivjJLIndNorm4Coer = null;
	private JLabel ivjJLIndNorm4MagRic = null;
	private JLabel ivjJLIndNorm4ValCal = null;
	private JLabel ivjJLIndNorm4ValRif = null;
	/**
	 * Label and value for a total of extra revenue. Their getters configure them, but
	 * getJPDettagli does not place them anywhere in the grid.
	 */
	private JLabel ivjJLMagRicTot = null;
	private JLabel ivjJLValoreMagRicTot = null;
	
	/**
	 * Cache for giveRigaIndicatoriNormalita: a Vector of four row Vectors, built on the first call
	 * and returned from then on. It stays null until that method runs.
	 */
	private Vector vecTabellaIndEcon;
	/**
	 * Components for the declared revenue row, the normality total row and the combined reduced
	 * minimum revenue row of the details tab. Each is a label plus a right-aligned value cell.
	 */
	private javax.swing.JLabel ivjJLRicavoDichiarato_3 = null;
	private javax.swing.JLabel ivjJLValoreRicavoDichiarato_3 = null;
	private javax.swing.JLabel ivjJLMaggRicavoCong = null;
	private javax.swing.JLabel ivjJLValoreMaggRicavoCong = null;
	private javax.swing.JLabel ivjJLMagRicTotNE = null;
	private javax.swing.JLabel ivjJLValoreMagRicTotNE = null;
	private javax.swing.JLabel ivjJLRicPunCompl = null;
	private javax.swing.JLabel ivjJLValoreRicPunCompl = null;
	/**
	 * Thin coloured strips used as horizontal rules in the details tab, plus the filler panel that
	 * takes up the spare height under the last row.
	 */
	private JPanel jpRiga2;
	private JPanel jpRiga3;
	private JPanel jpSpazioSotto2;

	/**
	 * One holder panel per indicator row, in grid column 6. Each is empty until setInfo adds an
	 * information button to it.
	 */
	private JPanel jpInfo1;
	private JPanel jpInfo2;
	private JPanel jpInfo3;
	private JPanel jpInfo4;
	/** costruttore */
	public FrmEsitoMarg()
	{
		// Only this constructor calls initialize, which adds the tab pane and sets the name,
		// border, layout and 750 by 550 size used by main.
		super();
		initialize();
	}
	/**
	 * Passes the layout straight to JPanel and skips initialize, so the panel starts with no
	 * children; the tabbed content exists only once getJTabbedPane1 is called and added by the
	 * caller.
	 */
	public FrmEsitoMarg(LayoutManager layout)
	{
		super(layout);		
	}
	/**
	 * Same as the one-argument form, but also forwards the double-buffering flag to JPanel;
	 * initialize is not called.
	 */
	public FrmEsitoMarg(LayoutManager layout, boolean booleano)
	{
		super(layout, booleano);		
	}
	/**
	 * Forwards only the double-buffering flag to JPanel and leaves the panel without the tabbed
	 * content.
	 */
	public FrmEsitoMarg(boolean booleano)
	{
		super(booleano);		
	}

	/**
	 * Metodo get accessor per la JLabel JLabel2.
	 * @return La JLabel ivjJLabel2.
	 */
	private JLabel getJLabel2()
	{
		// Lazy pattern shared by every getter here: build the component only while the field is
		// null, then return the cached instance on all later calls. Any exception is caught and
		// passed to handleException and is not rethrown. Because the field is assigned before the
		// setters run, a failure part way through leaves a partly configured label that is never
		// rebuilt.
		if (ivjJLabel2 == null)
		{
			try
			{
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setHorizontalTextPosition(JLabel.CENTER);
				ivjJLabel2.setVerticalAlignment(SwingConstants.CENTER);
				ivjJLabel2.setMinimumSize(new Dimension(0, 14));
				ivjJLabel2.setOpaque(true);
				ivjJLabel2.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
				ivjJLabel2.setText("Applica marginali - Esito");
				ivjJLabel2.setBackground(IConstGraphics.AZZURRO_SCURO);
				ivjJLabel2.setMaximumSize(new Dimension(0, 14));
				ivjJLabel2.setPreferredSize(new Dimension(0, 14));
				ivjJLabel2.setFont(new Font("serif", Font.BOLD, 14));
				ivjJLabel2.setHorizontalAlignment(SwingConstants.CENTER);
				// The size calls here come after the 14-pixel calls above and replace them. The
				// label therefore ends up with a 25-pixel height for minimum, maximum and
				// preferred size, while the zero width leaves the width to the GridBagLayout fill.
				ivjJLabel2.setMinimumSize(new Dimension(0, 25));
				ivjJLabel2.setMaximumSize(new Dimension(0, 25));
				ivjJLabel2.setPreferredSize(new Dimension(0, 25));
			}
			catch (java.lang.Throwable ivjExc)
			{
				// The error is only printed. The method still returns the field, which may be null
				// if the JLabel constructor itself failed.
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}
	/**
	 * Metodo get accessor per la JLabel JLabelTestoMarg.
	 * @return La JLabel ivjJLabelTestoMarg.
	 */
	private JLabel getJLabelTestoMarg()
	{
		// Header bar placed across the top of the outcome section by getJPEsit. It has a 25-pixel
		// fixed height and a zero width, so its width comes entirely from the two columns it spans
		// there.
		if (ivjJLabelTestoMarg == null)
		{
			try
			{
				ivjJLabelTestoMarg = new JLabel();
				ivjJLabelTestoMarg.setName("JLabelTestoMarg");
				ivjJLabelTestoMarg.setHorizontalTextPosition(JLabel.CENTER);
				ivjJLabelTestoMarg.setMinimumSize(new Dimension(0, 25));
				ivjJLabelTestoMarg.setOpaque(true);
				ivjJLabelTestoMarg.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
				ivjJLabelTestoMarg.setText("Marginalita'");
				ivjJLabelTestoMarg.setBackground(IConstGraphics.AZZURRO_SCURO);
				ivjJLabelTestoMarg.setMaximumSize(new Dimension(0, 25));
				ivjJLabelTestoMarg.setPreferredSize(new Dimension(0, 25));
				ivjJLabelTestoMarg.setFont(new Font("serif", Font.BOLD, 14));
				ivjJLabelTestoMarg.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLabelTestoMarg;
	}
	/**
	 * Metodo get accessor per la JLabel JLEsito.
	 * @return La JLabel ivjJLEsito.
	 */
	private JLabel getJLEsito()
	{
		// Text part of the outcome display; it starts empty and is reached by callers through
		// giveDescImageEsito. The zero sizes mean its space in getJPEsit comes from the 40
		// horizontal and 100 vertical weights, not from the length of the text written into it
		// later.
		if (ivjJLEsito == null)
		{
			try
			{
				ivjJLEsito = new JLabel();
				ivjJLEsito.setName("JLEsito");
				ivjJLEsito.setHorizontalTextPosition(JLabel.CENTER);
				ivjJLEsito.setVerticalAlignment(SwingConstants.TOP);
				ivjJLEsito.setMinimumSize(new Dimension(0, 0));
				// A non-opaque JLabel does not paint its background, so the colour set below is
				// not painted and the outcome panel's own background shows through.
				ivjJLEsito.setOpaque(false);
				ivjJLEsito.setText("");
				ivjJLEsito.setBackground(IConstGraphics.AZZURRO_CHIARO);
				ivjJLEsito.setMaximumSize(new Dimension(0, 0));
				ivjJLEsito.setVerticalTextPosition(SwingConstants.CENTER);
				ivjJLEsito.setPreferredSize(new Dimension(0, 0));
				ivjJLEsito.setFont(new Font("serif", Font.BOLD, 14));
				ivjJLEsito.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLEsito;
	}
	/**
	 * Metodo get accessor per la JLabel JLImageEsito.
	 * @return Il JLabel ivjJLImageEsito.
	 */
	private JLabel getJLImageEsito()
	{
		// Icon half of the outcome display, placed above the text label in column 1 of getJPEsit
		// and exposed through giveImageEsito so callers can swap the icon. The gap of 4 pixels
		// applies only if both text and icon are present.
		if (ivjJLImageEsito == null)
		{
			try
			{
				ivjJLImageEsito = new JLabel();
				ivjJLImageEsito.setName("JLImageEsito");
				ivjJLImageEsito.setIconTextGap(4);
				ivjJLImageEsito.setHorizontalTextPosition(JLabel.CENTER);
				ivjJLImageEsito.setVerticalAlignment(SwingConstants.CENTER);
				ivjJLImageEsito.setMinimumSize(new Dimension(0, 0));
				ivjJLImageEsito.setText("");
				ivjJLImageEsito.setBackground(IConstGraphics.AZZURRO_CHIARO);
				ivjJLImageEsito.setMaximumSize(new Dimension(0, 0));
				// ImageIcon with a file name resolves the path against the process working
				// directory, not the classpath. Launching from another directory changes which
				// file, if any, is found.
				ivjJLImageEsito.setIcon(new ImageIcon("immagini/attenz.gif"));
				ivjJLImageEsito.setPreferredSize(new Dimension(0, 0));
				ivjJLImageEsito.setFont(new Font("dialog", Font.BOLD, 14));
				ivjJLImageEsito.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLImageEsito;
	}
	/**
	 * Metodo get accessor per la JLabel JLRiduzioni.
	 * @return La JLabel ivjJLRiduzioni.
	 */
	private JLabel getJLRiduzioni()
	{
		// Header bar over the reductions section, added to row 0 of getPage. As in getJLabel2, the
		// later 25-pixel size calls override the 14-pixel ones above.
		if (ivjJLRiduzioni == null)
		{
			try
			{
				ivjJLRiduzioni = new JLabel();
				ivjJLRiduzioni.setName("JLRiduzioni");
				ivjJLRiduzioni.setHorizontalTextPosition(JLabel.CENTER);
				ivjJLRiduzioni.setVerticalAlignment(SwingConstants.CENTER);
				ivjJLRiduzioni.setMinimumSize(new Dimension(0, 14));
				ivjJLRiduzioni.setOpaque(true);
				ivjJLRiduzioni.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
				ivjJLRiduzioni.setText("Riduzioni");
				ivjJLRiduzioni.setBackground(IConstGraphics.AZZURRO_SCURO);
				ivjJLRiduzioni.setMaximumSize(new Dimension(0, 14));
				ivjJLRiduzioni.setPreferredSize(new Dimension(0, 14));
				ivjJLRiduzioni.setFont(new Font("serif", Font.BOLD, 14));
				ivjJLRiduzioni.setHorizontalAlignment(SwingConstants.CENTER);
				// These three calls replace the 14-pixel sizes set a few lines earlier, so the
				// final height is 25.
				ivjJLRiduzioni.setMinimumSize(new Dimension(0, 25));
				ivjJLRiduzioni.setMaximumSize(new Dimension(0, 25));
				ivjJLRiduzioni.setPreferredSize(new Dimension(0, 25));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLRiduzioni;
	}
	/**
	 * Metodo get accessor per il JPanel JPDettagli.
	 * @return Il JPanel ivjJPDettagli.
	 */
	private JPanel getJPDettagli()
	{
		// Builds the whole details tab as one GridBagLayout of 11 columns. The local counter righe
		// is raised before each new row, so rows are numbered in the order they are added. Worked
		// trace: separators 0, title 1, rule 2, declared revenue 3, congruity heading 4, reduced
		// minimum 5, normality heading and headers 6 and 7, indicators 8 to 11, rule 12, normality
		// total 13, combined total 14, filler 15.
		if (ivjJPDettagli == null)
		{
			try
			{
				// The field must be set before the add calls below. Each of them calls
				// getJPDettagli again, and that inner call returns this same instance only because
				// the field is no longer null. Moving the assignment later would make the getter
				// recurse without end.
				ivjJPDettagli = new JPanel();
				ivjJPDettagli.setName("JPDettagli");
				ivjJPDettagli.getAccessibleContext().setAccessibleName("Pannello di dettagli");
				ivjJPDettagli.getAccessibleContext().setAccessibleDescription("Pannello dettagli");
				ivjJPDettagli.setLayout(new GridBagLayout());
				ivjJPDettagli.setVisible(true);
				ivjJPDettagli.setBackground(new Color(211, 225, 251));
				ivjJPDettagli.setMinimumSize(new Dimension(0, 0));

				// Row counter for the grid; it is advanced with ++righe or righe++ whenever a new
				// row starts. Components sharing a row reuse the current value without advancing
				// it.
				int righe = 0;
				// Row 0 holds one spacer panel per column, each with weightx 1.0. Extra width is
				// therefore shared across the columns that have a spacer, and the spanning rows
				// below inherit that split.
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = righe;
				gridBagConstraints1.weightx = 1.0;
				gridBagConstraints1.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli1(), gridBagConstraints1);

				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 1;
				gridBagConstraints2.gridy = righe;
				gridBagConstraints2.weightx = 1.0;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli2(), gridBagConstraints2);

				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 2;
				gridBagConstraints3.gridy = righe;
				gridBagConstraints3.weightx = 1.0;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli3(), gridBagConstraints3);

				GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.gridx = 3;
				gridBagConstraints4.gridy = righe;
				gridBagConstraints4.weightx = 1.0;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli4(), gridBagConstraints4);

				GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
				gridBagConstraints5.gridx = 4;
				gridBagConstraints5.gridy = righe;
				gridBagConstraints5.weightx = 1.0;
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli5(), gridBagConstraints5);

				// Column 5 gets no spacer; this panel goes straight to column 6. No row below
				// places a component starting at column 5 either, and the indicator text panes
				// cover it by spanning columns 0 to 5.
				GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
				gridBagConstraints6.gridx = 6;
				gridBagConstraints6.gridy = righe;
				gridBagConstraints6.weightx = 1.0;
				gridBagConstraints6.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli6(), gridBagConstraints6);

				GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
				gridBagConstraints7.gridx = 7;
				gridBagConstraints7.gridy = righe;
				gridBagConstraints7.weightx = 1.0;
				gridBagConstraints7.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli7(), gridBagConstraints7);

				GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
				gridBagConstraints8.gridx = 8;
				gridBagConstraints8.gridy = righe;
				gridBagConstraints8.weightx = 1.0;
				gridBagConstraints8.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli8(), gridBagConstraints8);

				GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
				gridBagConstraints9.gridx = 9;
				gridBagConstraints9.gridy = righe;
				gridBagConstraints9.weightx = 1.0;
				gridBagConstraints9.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli9(), gridBagConstraints9);

				GridBagConstraints gridBagConstraints9_1 = new GridBagConstraints();
				gridBagConstraints9_1.gridx = 10;
				gridBagConstraints9_1.gridy = righe;
				gridBagConstraints9_1.weightx = 1.0;
				gridBagConstraints9_1.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPanelSeparatoreDettagli10(), gridBagConstraints9_1);

				// Row 1: the title label spans all 11 columns. The ipady of 10 adds 10 pixels to
				// its height beyond its preferred size.
				GridBagConstraints gribBagConstraints0 = new GridBagConstraints();
				gribBagConstraints0.gridx = 0;
				gribBagConstraints0.gridwidth = 11;
				gribBagConstraints0.fill = GridBagConstraints.BOTH;
				gribBagConstraints0.gridy = ++righe;
				gribBagConstraints0.insets = new Insets(0, 0, 0, 0);
				gribBagConstraints0.ipady = 10;
				getJPDettagli().add(getJLDettagliEAltreScritte(), gribBagConstraints0);
				getJLDettagliEAltreScritte().setLabelFor(getJPDettagli());

				// Row 2: the 1-pixel dark strip from getJPRiga2 spans all 11 columns with fill
				// BOTH. It stretches to the full width while keeping its 1-pixel height, which
				// draws a horizontal rule.
				GridBagConstraints gribBagConstraints01 = new GridBagConstraints();
				gribBagConstraints01.gridx = 0;
				gribBagConstraints01.gridwidth = 11;
				gribBagConstraints01.fill = GridBagConstraints.BOTH;
				gribBagConstraints01.gridy = ++righe;
				gribBagConstraints01.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJPRiga2(), gribBagConstraints01);

				// Row 3: the declared revenue caption takes columns 0 to 9 and its value goes in
				// column 10. The 8-pixel bottom inset separates this row from the congruity
				// heading.
				GridBagConstraints gribBagConstraints02 = new GridBagConstraints();
				gribBagConstraints02.gridx = 0;
				gribBagConstraints02.gridwidth = 10;
				gribBagConstraints02.fill = GridBagConstraints.BOTH;
				gribBagConstraints02.weightx = 1;
				gribBagConstraints02.gridy = ++righe;
				gribBagConstraints02.insets = new Insets(0, 0, 8, 0);
				getJPDettagli().add(getJLRicavoDichiarato_3(), gribBagConstraints02);

				getJLRicavoDichiarato_3().setLabelFor(getJPDettagli());

				// Same row as the caption, because gridy reuses righe without incrementing it.
				GridBagConstraints gribBagConstraints03 = new GridBagConstraints();
				gribBagConstraints03.gridx = 10;
				gribBagConstraints03.fill = GridBagConstraints.BOTH;
				gribBagConstraints03.weightx = 1;
				gribBagConstraints03.gridy = righe;
				gribBagConstraints03.insets = new Insets(0, 0, 8, 0);
				getJPDettagli().add(getJLValoreRicavoDichiarato_3(), gribBagConstraints03);

				getJLValoreRicavoDichiarato_3().setLabelFor(getJPDettagli());

				// Row 4: heading for the congruity block, spanning all 11 columns.
				GridBagConstraints gribBagConstraints090bis = new GridBagConstraints();
				gribBagConstraints090bis.gridx = 0;
				gribBagConstraints090bis.gridwidth = 11;
				gribBagConstraints090bis.fill = GridBagConstraints.BOTH;
				gribBagConstraints090bis.weightx = 1;
				gribBagConstraints090bis.gridy = ++righe;
				gribBagConstraints090bis.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLAnalisiCongruita(), gribBagConstraints090bis);

				getJLAnalisiCongruita().setLabelFor(getJPDettagli());

				// Row 5: the reduced minimum revenue caption, with its value cell in column 10 of
				// the same row.
				GridBagConstraints gribBagConstraints09 = new GridBagConstraints();
				gribBagConstraints09.gridx = 0;
				gribBagConstraints09.gridwidth = 10;
				gribBagConstraints09.fill = GridBagConstraints.BOTH;
				gribBagConstraints09.gridy = ++righe;
				gribBagConstraints09.insets = new Insets(0, 0, 8, 0);
				getJPDettagli().add(getJLRicavoMinimoCong(), gribBagConstraints09);

				getJLRicavoMinimoCong().setLabelFor(getJPDettagli());

				GridBagConstraints gribBagConstraints010 = new GridBagConstraints();
				gribBagConstraints010.gridx = 10;
				gribBagConstraints010.fill = GridBagConstraints.BOTH;
				gribBagConstraints010.gridy = righe;
				gribBagConstraints010.insets = new Insets(0, 0, 8, 0);
				getJPDettagli().add(getJLValoreRicavoMinimoCong(), gribBagConstraints010);

				getJLValoreRicavoMinimoCong().setLabelFor(getJPDettagli());

				// Row 6: the normality heading spans columns 0 to 6 and, with gridheight 2, rows 6
				// and 7. This leaves columns 7 to 10 of both rows free for the two-line column
				// headers added next.
				GridBagConstraints gribBagConstraints091 = new GridBagConstraints();
				gribBagConstraints091.gridx = 0;
				righe++;
				gribBagConstraints091.gridy = righe;
				gribBagConstraints091.gridwidth = 7;
				gribBagConstraints091.gridheight = 2;
				gribBagConstraints091.fill = GridBagConstraints.BOTH;
				gribBagConstraints091.weightx = 1.0;
				gribBagConstraints091.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLAnalisiNormalita(), gribBagConstraints091);
				getJLAnalisiNormalita().setLabelFor(getJPDettagli());

				// intestazioni delle colonne della tabella degli indicatori (due righe)
				GridBagConstraints GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 7;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLColValCal1(), GribBagConstraints025);
				getJLColValCal1().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 8;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLColValRif1(), GribBagConstraints025);
				getJLColValRif1().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 9;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLColCorenza1(), GribBagConstraints025);
				getJLColCorenza1().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLColMagRic1(), GribBagConstraints025);
				getJLColMagRic1().setLabelFor(getJPDettagli());

				// Second header line on row 7. A fresh constraints object starts from defaults
				// again, including zero insets and weights.
				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 7;
				GribBagConstraints025.gridy = ++righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLColValCal2(), GribBagConstraints025);
				getJLColValCal2().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 8;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLColValRif2(), GribBagConstraints025);
				getJLColValRif2().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 9;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLColCorenza2(), GribBagConstraints025);
				getJLColCorenza2().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLColMagRic2(), GribBagConstraints025);
				getJLColMagRic2().setLabelFor(getJPDettagli());

				// The normality heading's constraints are reused for indicator row 8.
				// GridBagLayout copied them when the heading was added, so changing gridy,
				// gridwidth and gridheight here does not affect the heading. gridx 0 and fill BOTH
				// carry over, the width becomes 6 columns (0 to 5), and weightx is reset to 0 for
				// this and every later indicator row.
				gribBagConstraints091.gridy = ++righe;
				gribBagConstraints091.gridwidth = 6;
				gribBagConstraints091.gridheight = 1;
				gribBagConstraints091.weightx = 0;
				gribBagConstraints091.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJTPIndNorm1(), gribBagConstraints091);

				// Column 6 of the row holds the info button holder that setInfo fills for index 0.
				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 6;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPInfo1(), GribBagConstraints025);

				// Columns 7 to 10 of row 8 receive the calculated value, reference value,
				// coherence and extra revenue cells for the first indicator, matching the header
				// columns above.
				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 7;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm1ValCal(), GribBagConstraints025);
				getJLValoreIndNorm1ValCal().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 8;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm1ValRif(), GribBagConstraints025);
				getJLValoreIndNorm1ValRif().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 9;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm1Coer(), GribBagConstraints025);
				getJLValoreIndNorm1Coer().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLValoreIndNorm1MagRic(), GribBagConstraints025);
				getJLValoreIndNorm1MagRic().setLabelFor(getJPDettagli());

				// Row 9, second indicator. Apart from the row number and which components are
				// used, the constraints are the same as row 8, including weightx 0 kept from that
				// step.
				gribBagConstraints091.gridy = ++righe;
				gribBagConstraints091.gridwidth = 6;
				gribBagConstraints091.gridheight = 1;
				gribBagConstraints091.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJTPIndNorm2(), gribBagConstraints091);

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 6;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPInfo2(), GribBagConstraints025);

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 7;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm2ValCal(), GribBagConstraints025);
				getJLValoreIndNorm2ValCal().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 8;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm2ValRif(), GribBagConstraints025);
				getJLValoreIndNorm2ValRif().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 9;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm2Coer(), GribBagConstraints025);
				getJLValoreIndNorm2Coer().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLValoreIndNorm2MagRic(), GribBagConstraints025);
				getJLValoreIndNorm2MagRic().setLabelFor(getJPDettagli());

				// Row 10, third indicator, built the same way; setInfo index 2 feeds the holder in
				// column 6.
				gribBagConstraints091.gridy = ++righe;
				gribBagConstraints091.gridwidth = 6;
				gribBagConstraints091.gridheight = 1;
				gribBagConstraints091.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJTPIndNorm3(), gribBagConstraints091);

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 6;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPInfo3(), GribBagConstraints025);

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 7;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm3ValCal(), GribBagConstraints025);
				getJLValoreIndNorm3ValCal().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 8;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm3ValRif(), GribBagConstraints025);
				getJLValoreIndNorm3ValRif().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 9;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm3Coer(), GribBagConstraints025);
				getJLValoreIndNorm3Coer().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLValoreIndNorm3MagRic(), GribBagConstraints025);
				getJLValoreIndNorm3MagRic().setLabelFor(getJPDettagli());

				// Row 11, fourth and last indicator row; setInfo index 3 feeds its holder.
				gribBagConstraints091.gridy = ++righe;
				gribBagConstraints091.gridwidth = 6;
				gribBagConstraints091.gridheight = 1;
				gribBagConstraints091.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJTPIndNorm4(), gribBagConstraints091);

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 6;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJPInfo4(), GribBagConstraints025);

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 7;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm4ValCal(), GribBagConstraints025);
				getJLValoreIndNorm4ValCal().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 8;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm4ValRif(), GribBagConstraints025);
				getJLValoreIndNorm4ValRif().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 9;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLValoreIndNorm4Coer(), GribBagConstraints025);
				getJLValoreIndNorm4Coer().setLabelFor(getJPDettagli());

				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLValoreIndNorm4MagRic(), GribBagConstraints025);
				getJLValoreIndNorm4MagRic().setLabelFor(getJPDettagli());

				// Row 12: a second 1-pixel strip, only in column 10, with 5 pixels above and
				// below. It draws a short rule under the extra revenue column before the totals.
				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.gridy = ++righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(5, 0, 5, 0);
				getJPDettagli().add(getJPRiga3(), GribBagConstraints025);

				// Row 13: caption for the total extra revenue from economic normality in columns 0
				// to 9, with its bold value in column 10.
				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 0;
				GribBagConstraints025.gridy = ++righe;
				GribBagConstraints025.gridwidth = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				getJPDettagli().add(getJLMagRicTotNE(), GribBagConstraints025);
				getJLMagRicTotNE().setLabelFor(getJPDettagli());

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(0, 0, 0, 0);
				getJPDettagli().add(getJLValoreMagRicTotNE(), GribBagConstraints025);
				getJLValoreMagRicTotNE().setLabelFor(getJPDettagli());

				// Row 14: the combined reduced minimum revenue caption and value. The 10-pixel top
				// inset on both cells keeps them aligned while pushing them away from row 13.
				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 0;
				GribBagConstraints025.gridy = ++righe;
				GribBagConstraints025.gridwidth = 10;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(10, 0, 0, 0);
				getJPDettagli().add(getJLRicPunCompl(), GribBagConstraints025);
				getJLRicPunCompl().setLabelFor(getJPDettagli());

				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 10;
				GribBagConstraints025.gridy = righe;
				GribBagConstraints025.fill = GridBagConstraints.BOTH;
				GribBagConstraints025.insets = new Insets(10, 0, 0, 0);
				getJPDettagli().add(getJLValoreRicPunCompl(), GribBagConstraints025);
				getJLValoreRicPunCompl().setLabelFor(getJPDettagli());

				//riga spazio sotto
				GribBagConstraints025 = new GridBagConstraints();
				GribBagConstraints025.gridx = 0;
				GribBagConstraints025.gridy = ++righe;
				GribBagConstraints025.gridwidth = 11;
				GribBagConstraints025.fill = GridBagConstraints.HORIZONTAL;
				GribBagConstraints025.anchor = GridBagConstraints.NORTH;
				GribBagConstraints025.weighty = 1;
				getJPDettagli().add(getJPSpazioSotto2(), GribBagConstraints025);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPDettagli;
	}
	/**
	 * Metodo get accessor per il JPanel JPEsit.
	 * @return Il JPanel ivjJPEsit.
	 */
	private JPanel getJPEsit()
	{
		// Outcome section: a two-column grid with the title across row 0. The threshold panel
		// fills column 0 over rows 1 and 2, and the icon and outcome text sit above one another in
		// column 1. The weightx values of 60 and 40 split any extra width 60 to 40 between the
		// threshold column and the icon column.
		if (ivjJPEsit == null)
		{
			try
			{
				ivjJPEsit = new JPanel();
				ivjJPEsit.setName("JPEsit");
				ivjJPEsit.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
				ivjJPEsit.setLayout(new GridBagLayout());
				ivjJPEsit.setBackground(IConstGraphics.AZZURRO_CHIARO);
				// All three sizes are zero, so the share of space this panel gets inside
				// getJPEsito comes from its weights rather than from what it contains.
				ivjJPEsit.setMaximumSize(new Dimension(0, 0));
				ivjJPEsit.setPreferredSize(new Dimension(0, 0));
				ivjJPEsit.setMinimumSize(new Dimension(0, 0));

				// Title row: gridwidth 2 spans both columns and weightx 100 keeps it stretching
				// the full width.
				GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
				gridBagConstraints1.gridx = 0;
				gridBagConstraints1.gridy = 0;
				gridBagConstraints1.gridwidth = 2;
				gridBagConstraints1.weightx = 100;
				gridBagConstraints1.fill = GridBagConstraints.BOTH;
				getJPEsit().add(getJLabelTestoMarg(), gridBagConstraints1);

				getJLabelTestoMarg().setLabelFor(getJPEsit());

				// The threshold panel spans rows 1 and 2 so it stands level with both the icon and
				// the text beside it.
				GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
				gridBagConstraints6.gridx = 0;
				gridBagConstraints6.gridy = 1;
				gridBagConstraints6.weightx = 60;
				gridBagConstraints6.weighty = 100;
				gridBagConstraints6.gridheight = 2;
				gridBagConstraints6.fill = GridBagConstraints.BOTH;
				getJPEsit().add(getJPSoglia(), gridBagConstraints6);

				// Icon cell on row 1. It gets weighty 100 like the text cell below, so the two
				// share the height of column 1 equally.
				GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
				gridBagConstraints2.gridx = 1;
				gridBagConstraints2.gridy = 1;
				gridBagConstraints2.weightx = 40;
				gridBagConstraints2.weighty = 100;
				gridBagConstraints2.fill = GridBagConstraints.BOTH;
				getJPEsit().add(getJLImageEsito(), gridBagConstraints2);
				getJLImageEsito().setLabelFor(getJPEsit());

				// Outcome text cell on row 2, directly under the icon.
				GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
				gridBagConstraints3.gridx = 1;
				gridBagConstraints3.gridy = 2;
				gridBagConstraints3.weightx = 40;
				gridBagConstraints3.weighty = 100;
				gridBagConstraints3.fill = GridBagConstraints.BOTH;
				getJPEsit().add(getJLEsito(), gridBagConstraints3);
				getJLEsito().setLabelFor(getJPEsit());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPEsit;
	}
	/**
	 * Metodo get accessor per il JPanel JPEsito.
	 * @return Il JPanel ivjJPEsito.
	 */
	private JPanel getJPEsito()
	{
		// First tab: stacks the revenue section, the outcome section and the reductions section in
		// rows 1, 2 and 3. Each has weight 1 in both directions and a 4-pixel inset, so extra
		// height is shared equally among the three. Row 0 is left empty, and GridBagLayout gives
		// an empty row no height.
		if (ivjJPEsito == null)
		{
			try
			{
				ivjJPEsito = new JPanel();
				ivjJPEsito.getAccessibleContext().setAccessibleName("Pannello esito");
				ivjJPEsito.getAccessibleContext().setAccessibleDescription("Pannello esito");
				ivjJPEsito.setName("JPEsito");
				ivjJPEsito.setLayout(new GridBagLayout());

				// The revenue section goes first, in row 1.
				GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
				gridBagConstraints4.gridx = 0;
				gridBagConstraints4.gridy = 1;
				gridBagConstraints4.weightx = 1;
				gridBagConstraints4.weighty = 1;
				gridBagConstraints4.fill = GridBagConstraints.BOTH;
				gridBagConstraints4.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPEsito().add(getJPImpo(), gridBagConstraints4);

				GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
				gridBagConstraints5.gridx = 0;
				gridBagConstraints5.gridy = 2;
				gridBagConstraints5.weightx = 1;
				gridBagConstraints5.weighty = 1;
				gridBagConstraints5.fill = GridBagConstraints.BOTH;
				gridBagConstraints5.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPEsito().add(getJPEsit(), gridBagConstraints5);

				GridBagConstraints gridBagConstraints99 = new GridBagConstraints();
				gridBagConstraints99.gridx = 0;
				gridBagConstraints99.gridy = 3;
				gridBagConstraints99.weightx = 1;
				gridBagConstraints99.weighty = 1;
				gridBagConstraints99.fill = GridBagConstraints.BOTH;
				gridBagConstraints99.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPEsito().add(getPage(), gridBagConstraints99);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPEsito;
	}
	/**
	 * Metodo get accessor per il JPanel JPImpo.
	 * @return Il JPanel ivjJPImpo.
	 */
	private JPanel getJPImpo()
	{
		// Revenue section: the title label across three columns in row 0, with the revenue panel
		// in row 1, column 0 below it. Only column 0 is used below the title even though the title
		// spans three.
		if (ivjJPImpo == null)
		{
			try
			{
				ivjJPImpo = new JPanel();
				ivjJPImpo.setName("JPImpo");
				ivjJPImpo.getAccessibleContext().setAccessibleName("Pannello impo");
				ivjJPImpo.getAccessibleContext().setAccessibleDescription("Pannello impo");
				ivjJPImpo.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
				ivjJPImpo.setLayout(new GridBagLayout());
				ivjJPImpo.setBackground(IConstGraphics.AZZURRO_CHIARO);
				// Zero sizes again, so in the stack of getJPEsito this section is sized by its
				// weight, not by the labels callers later put in the revenue panel.
				ivjJPImpo.setMaximumSize(new Dimension(0, 0));
				ivjJPImpo.setPreferredSize(new Dimension(0, 0));
				ivjJPImpo.setMinimumSize(new Dimension(0, 0));

				GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
				gridBagConstraints7.gridx = 0;
				gridBagConstraints7.gridy = 0;
				gridBagConstraints7.weightx = 100;
				gridBagConstraints7.gridwidth = 3;
				gridBagConstraints7.fill = GridBagConstraints.BOTH;
				getJPImpo().add(getJLabel2(), gridBagConstraints7);
				getJLabel2().setLabelFor(getJPImpo());

				// weighty 95 on the revenue panel makes it take the vertical space left under the
				// fixed-height title.
				GridBagConstraints gridBagConstraints = new GridBagConstraints();
				gridBagConstraints.gridx = 0;
				gridBagConstraints.gridy = 1;
				gridBagConstraints.weightx = 50;
				gridBagConstraints.weighty = 95;
				gridBagConstraints.fill = GridBagConstraints.BOTH;
				getJPImpo().add(getJPRicavi(), gridBagConstraints);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPImpo;
	}
	/**
	 * Metodo get accessor per il JPanel JPRicavi.
	 * @return Il JPanel ivjJPRicavi.
	 */
	private JPanel getJPRicavi()
	{
		// Empty GridBagLayout container. Callers reach it through giveJPRicavi and place the
		// revenue details themselves; this class adds nothing to it.
		if (ivjJPRicavi == null)
		{
			try
			{
				ivjJPRicavi = new JPanel();
				ivjJPRicavi.getAccessibleContext().setAccessibleName("Pannello ricavi");
				ivjJPRicavi.getAccessibleContext().setAccessibleDescription("Pannello ricavi");
				ivjJPRicavi.setName("JPRicavi");
				ivjJPRicavi.setLayout(new GridBagLayout());
				ivjJPRicavi.setBackground(IConstGraphics.AZZURRO_CHIARO);
				ivjJPRicavi.setMaximumSize(new Dimension(0, 0));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPRicavi;
	}
	/**
	 * Metodo get accessor per il JPanel JPRiduzioni.
	 * @return Il JPanel ivjJPRiduzioni.
	 */
	private JPanel getJPRiduzioni()
	{
		// Empty container for reduction details, filled by callers through giveJPRiduzioni. Its
		// minimum, preferred and maximum heights are all fixed at 12 pixels, while the weighty 95
		// it gets in getPage lets GridBagLayout stretch it when space is available.
		if (ivjJPRiduzioni == null)
		{
			try
			{
				ivjJPRiduzioni = new JPanel();
				ivjJPRiduzioni.getAccessibleContext().setAccessibleName("Pannello riduzioni");
				ivjJPRiduzioni.getAccessibleContext().setAccessibleDescription("Pannello riduzioni");
				ivjJPRiduzioni.setName("JPRiduzioni");
				ivjJPRiduzioni.setLayout(new GridBagLayout());
				ivjJPRiduzioni.setBackground(IConstGraphics.AZZURRO_CHIARO);
				ivjJPRiduzioni.setMaximumSize(new Dimension(0, 12));
				ivjJPRiduzioni.setPreferredSize(new Dimension(0, 12));
				ivjJPRiduzioni.setMinimumSize(new Dimension(0, 12));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPRiduzioni;
	}
	/**
	 * Metodo get accessor per il JPanel JPSoglia.
	 * @return Il JPanel ivjJPSoglia.
	 */
	private JPanel getJPSoglia()
	{
		// Empty GridBagLayout container for the threshold display, filled by callers through
		// giveJPSoglia. Its font is set here, but a JPanel uses it only if the caller's child
		// components inherit it.
		if (ivjJPSoglia == null)
		{
			try
			{
				ivjJPSoglia = new JPanel();
				ivjJPSoglia.getAccessibleContext().setAccessibleName("Pannello soglia");
				ivjJPSoglia.getAccessibleContext().setAccessibleDescription("Pannello soglia");
				ivjJPSoglia.setName("JPSoglia");
				ivjJPSoglia.setLayout(new GridBagLayout());
				ivjJPSoglia.setAlignmentY(0.5F);
				ivjJPSoglia.setMaximumSize(new Dimension(0, 0));
				ivjJPSoglia.setAlignmentX(0.5F);
				ivjJPSoglia.setFont(new Font("dialog", Font.PLAIN, 10));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPSoglia;
	}
	/**
	 * Metodo get accessor per il JTabbedPane JTabbedPane1.
	 * @return Il JTabbedPane ivjJTabbedPane1.
	 */
	public JTabbedPane getJTabbedPane1()
	{
		// Public entry to the whole component tree: creating the tab pane builds both tab
		// contents, and through them every component they contain. initialize adds it to this
		// panel; callers can also use it to switch tabs.
		if (ivjJTabbedPane1 == null)
		{
			try
			{
				ivjJTabbedPane1 = new JTabbedPane();
				ivjJTabbedPane1.getAccessibleContext().setAccessibleName("Pannello a tab 1");
				ivjJTabbedPane1.getAccessibleContext().setAccessibleDescription("Pannello a tab 1");
				ivjJTabbedPane1.setName("JTabbedPane1");
				// Tab indices are fixed by insertion: 0 is the outcome tab and 1 is the normality
				// details tab.
				ivjJTabbedPane1.insertTab("Esito", null, getJPEsito(), null, 0);
				ivjJTabbedPane1.insertTab("Normalita'", null, getJPDettagli(), null, 1);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJTabbedPane1;
	}
	/**
	 * Metodo get accessor per il JPanel Page.
	 * @return Il JPanel ivjPage.
	 */
	private JPanel getPage()
	{
		// Reductions section: the header label in row 0 and the reductions panel in row 1 of a
		// one-column grid.
		if (ivjPage == null)
		{
			try
			{
				ivjPage = new JPanel();
				ivjPage.getAccessibleContext().setAccessibleName("Pannello pagina");
				ivjPage.getAccessibleContext().setAccessibleDescription("Pannello pagina");
				ivjPage.setName("Page");
				ivjPage.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
				ivjPage.setLayout(new GridBagLayout());
				ivjPage.setBackground(IConstGraphics.AZZURRO_CHIARO);

				GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
				gridBagConstraints8.gridx = 0;
				gridBagConstraints8.gridy = 0;
				gridBagConstraints8.weightx = 100;
				gridBagConstraints8.fill = GridBagConstraints.BOTH;
				getPage().add(getJLRiduzioni(), gridBagConstraints8);
				getJLRiduzioni().setLabelFor(getPage());

				// weighty 95 makes the reductions panel take the height left under the 25-pixel
				// header.
				GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
				gridBagConstraints9.gridx = 0;
				gridBagConstraints9.gridy = 1;
				gridBagConstraints9.weighty = 95;
				gridBagConstraints9.fill = GridBagConstraints.BOTH;
				getPage().add(getJPRiduzioni(), gridBagConstraints9);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjPage;
	}
	/**
	 * Restituisce il riferimento al JLabel dove viene scritto il significato
	 * dell'immagine d'esito.
	 * @return Il JLabel JLDescImageEsito.
	 */
	public JLabel giveDescImageEsito()
	{
		// Returns the same cached label that getJPEsit places under the icon, so setting text on
		// it updates the visible outcome text directly.
		return getJLEsito();
	}
	/**
	 * Restituisce il riferimento alla JLabel dell'immagine d'esito.
	 * @return Il JLabel JLImageEsito.
	 */
	public JLabel giveImageEsito()
	{
		// Gives callers the icon label, for example to replace the default icon loaded in
		// getJLImageEsito.
		return getJLImageEsito();
	}
	/**
	 * Restituisce il riferimento al JPanel dei ricavi.
	 * @return Il JPanel JPRicavi.
	 */
	public JPanel giveJPRicavi()
	{
		// The returned panel is the one already placed in the revenue section; components added to
		// it by the caller show up there.
		return getJPRicavi();
	}
	/**
	 * Restituisce il riferimento al JPanel delle riduzioni.
	 * @return Il JPanel JPRiduzioni.
	 */
	public JPanel giveJPRiduzioni()
	{
		// Returns the fixed-height reductions container already placed in getPage.
		return getJPRiduzioni();
	}
	/**
	 * Restituisce il riferimento al JPanel della soglia.
	 * @return Il JPanel JPSoglia.
	 */
	public JPanel giveJPSoglia()
	{
		// Returns the threshold container occupying the left column of the outcome section.
		return getJPSoglia();
	}
	/**
	 * Gestione delle eccezioni.
	 * @param exception Il riferimento all'eccezione verificatasi.
	 */
	private void handleException(Throwable exception)
	{
		// Everything goes to System.out, including the stack trace; nothing is rethrown. The
		// calling getter or initialize carries on and returns whatever state it had reached.
		System.out.println("--------- ECCEZIONE NON TRATTENUTA ---------");
		exception.printStackTrace(System.out);
	}
	/**
	 * Inizializza la form.
	 */
	private void initialize()
	{
		try
		{
			// The panel uses GridBagLayout with one child, the tab pane. Without this method
			// running, this panel stays empty.
			this.setName("Esito");
			this.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);
			this.setLayout(new GridBagLayout());
			this.setBackground(IConstGraphics.AZZURRO_CHIARO);

			// setSize gives the panel an explicit 750 by 550 size before any layout, which main
			// reads to size its frame.
			this.setSize(750, 550);
			this.setMaximumSize(new Dimension(0, 0));

			GridBagConstraints gridBagConstraints10 = new GridBagConstraints();
			// RELATIVE positions on an empty container put the tab pane in the first cell. Weight
			// 1 in both directions with fill BOTH makes it take all the space inside a 4-pixel
			// margin.
			gridBagConstraints10.gridx = GridBagConstraints.RELATIVE;
			gridBagConstraints10.gridy = GridBagConstraints.RELATIVE;
			gridBagConstraints10.weightx = 1;
			gridBagConstraints10.weighty = 1;
			gridBagConstraints10.fill = GridBagConstraints.BOTH;
			gridBagConstraints10.insets = new java.awt.Insets(4, 4, 4, 4);
			this.add(getJTabbedPane1(), gridBagConstraints10);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Metodo main di prova per il pannello.
	 * @param args L'array di stringhe passato dalla JVM.
	 */
	public static void main(String[] args)
	{
		try
		{
			// Stand-alone launcher for viewing the panel: the panel becomes the frame's content
			// pane and the frame takes the panel's 750 by 550 size.
			javax.swing.JFrame frame = new javax.swing.JFrame();
			FrmEsitoMarg aEsitoMarg = new FrmEsitoMarg();
			frame.setContentPane(aEsitoMarg);
			frame.setSize(aEsitoMarg.getSize());
			// Closing the window ends the whole JVM with exit code 0.
			frame.addWindowListener(new java.awt.event.WindowAdapter()
			{
				public void windowClosing(java.awt.event.WindowEvent e)
				{
					System.exit(0);
				};
			});
			frame.setVisible(true);
		}
		catch (Throwable exception)
		{
			// Any failure during setup is reported on standard error, and its stack trace goes to
			// standard output.
			System.err.println("Eccezione verificatasi in main() di com.sun.java.swing.JPanel");
			exception.printStackTrace(System.out);
		}
	}
	/**
	 * Metodo get accessor per la JLabel JLRicavoMinimoCong.
	 * @return La JLabel ivjJLRicavoMinimoCong.
	 */
	public JLabel getJLRicavoMinimoCong()
	{
		// Caption for row 5 of the details tab. The leading spaces in the text indent it from the
		// cell edge, and the fixed 169 by 15 minimum and maximum sizes match the other captions of
		// this style.
		if (ivjJLRicavoMinimoCong == null)
		{
			try
			{
				ivjJLRicavoMinimoCong = new JLabel();
				ivjJLRicavoMinimoCong.setName("JLRicavoMinimoCong");
				ivjJLRicavoMinimoCong.setOpaque(true);
				ivjJLRicavoMinimoCong.setText("    Ricavo minimo ridotto");
				ivjJLRicavoMinimoCong.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLRicavoMinimoCong.setMaximumSize(new Dimension(169, 15));
				ivjJLRicavoMinimoCong.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLRicavoMinimoCong.setMinimumSize(new Dimension(169, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLRicavoMinimoCong;
	}
	/**
	 * Metodo get accessor per la JLabel JLValoreRicavoMinimoCong.
	 * @return La JLabel ivjJLValoreRicavoMinimoCong.
	 */
	public JLabel getJLValoreRicavoMinimoCong()
	{
		// Value cell paired with the caption above in column 10. The placeholder text is shown
		// until a caller replaces it through this public getter; right alignment keeps figures
		// lined up with the other value cells.
		if (ivjJLValoreRicavoMinimoCong == null)
		{
			try
			{
				ivjJLValoreRicavoMinimoCong = new JLabel();
				ivjJLValoreRicavoMinimoCong.setName("JLValoreRicavoMinimoCong");
				ivjJLValoreRicavoMinimoCong.setOpaque(true);
				ivjJLValoreRicavoMinimoCong.setText("Ric Min Con");
				ivjJLValoreRicavoMinimoCong.setBackground(new java.awt.Color(243, 248, 254));
				ivjJLValoreRicavoMinimoCong.setMaximumSize(new Dimension(47, 15));
				ivjJLValoreRicavoMinimoCong.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLValoreRicavoMinimoCong.setMinimumSize(new Dimension(47, 15));
				ivjJLValoreRicavoMinimoCong.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLValoreRicavoMinimoCong;
	}
	/**
	 * Restituisce i componenti della riga della tabella degli indicatori di normalita'
	 * passata come parametro.
	 */
	public Vector giveRigaIndicatoriNormalita(int tipo)
	{
		// Hands back the five components of indicator row tipo: the description pane first, then
		// calculated value, reference value, coherence and extra revenue. For example tipo 2
		// returns the row holding getJTPIndNorm3. Valid indices are 0 to 3; any other value makes
		// Vector.elementAt throw ArrayIndexOutOfBoundsException.
		Vector riga = null;
		if (vecTabellaIndEcon == null)
		{
			// The table is built once, on the first call. Later calls return the same row Vectors,
			// so changes a caller makes to a returned Vector are seen by later callers.
			vecTabellaIndEcon = new Vector();
			riga = new Vector();
			riga.add(getJTPIndNorm1());
			riga.add(getJLValoreIndNorm1ValCal());
			riga.add(getJLValoreIndNorm1ValRif());
			riga.add(getJLValoreIndNorm1Coer());
			riga.add(getJLValoreIndNorm1MagRic());
			vecTabellaIndEcon.add(riga);

			riga = new Vector();
			riga.add(getJTPIndNorm2());
			riga.add(getJLValoreIndNorm2ValCal());
			riga.add(getJLValoreIndNorm2ValRif());
			riga.add(getJLValoreIndNorm2Coer());
			riga.add(getJLValoreIndNorm2MagRic());
			vecTabellaIndEcon.add(riga);

			riga = new Vector();
			riga.add(getJTPIndNorm3());
			riga.add(getJLValoreIndNorm3ValCal());
			riga.add(getJLValoreIndNorm3ValRif());
			riga.add(getJLValoreIndNorm3Coer());
			riga.add(getJLValoreIndNorm3MagRic());
			vecTabellaIndEcon.add(riga);

			riga = new Vector();
			riga.add(getJTPIndNorm4());
			riga.add(getJLValoreIndNorm4ValCal());
			riga.add(getJLValoreIndNorm4ValRif());
			riga.add(getJLValoreIndNorm4Coer());
			riga.add(getJLValoreIndNorm4MagRic());
			vecTabellaIndEcon.add(riga);
		}
		// The cast is needed because the raw Vector returns Object; every element added above is
		// itself a Vector.
		return (Vector) vecTabellaIndEcon.elementAt(tipo);
	}
	/**
	 * Metodo get accessor per il JTextPane JTPIndNorm1.
	 * @return Il JTextPane ivjJTPIndNorm1.
	 */
	private JTextPane getJTPIndNorm1()
	{
		// Description pane for indicator row 0; giveRigaIndicatoriNormalita returns it first in
		// that row and the grid puts it in columns 0 to 5 of row 8.
		if (ivjJTPIndNorm1 == null)
		{
			try
			{
				ivjJTPIndNorm1 = new JTextPane();
				ivjJTPIndNorm1.setName("JTPIndNorm1");
				ivjJTPIndNorm1.getAccessibleContext().setAccessibleName("Pannello Testo Indicatore Normalita 1");
				ivjJTPIndNorm1.getAccessibleContext().setAccessibleDescription("Pannello Testo Indicatore Normalita 1");
				ivjJTPIndNorm1.setText("");
				ivjJTPIndNorm1.setBackground(new java.awt.Color(177, 210, 255));
				ivjJTPIndNorm1.setDisabledTextColor(Color.black);
				ivjJTPIndNorm1.setFont(new Font("dialog", Font.PLAIN, 12));
				// Not editable, so users cannot change the text; callers set it with setText
				// through the Vector from giveRigaIndicatoriNormalita.
				ivjJTPIndNorm1.setEditable(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJTPIndNorm1;
	}
	/**
	 * Metodo get accessor per il JTextPane JTPIndNorm2.
	 * @return Il JTextPane ivjJTPIndNorm2.
	 */
	private JTextPane getJTPIndNorm2()
	{
		// Description pane for indicator row 1 (grid row 9), configured like the first one.
		if (ivjJTPIndNorm2 == null)
		{
			try
			{
				ivjJTPIndNorm2 = new JTextPane();
				ivjJTPIndNorm2.getAccessibleContext().setAccessibleName("Pannello Testo Indicatore Normalita 2");
				ivjJTPIndNorm2.getAccessibleContext().setAccessibleDescription("Pannello Testo Indicatore Normalita 2");
				ivjJTPIndNorm2.setName("JTPIndNorm2");
				ivjJTPIndNorm2.setText("");
				ivjJTPIndNorm2.setBackground(new java.awt.Color(177, 210, 255));
				ivjJTPIndNorm2.setDisabledTextColor(Color.black);
				ivjJTPIndNorm2.setFont(new Font("dialog", Font.PLAIN, 12));
				ivjJTPIndNorm2.setEditable(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJTPIndNorm2;
	}
	/**
	 * Metodo get accessor per il JTextPane JTPIndNorm3.
	 * @return Il JTextPane ivjJTPIndNorm3.
	 */
	private JTextPane getJTPIndNorm3()
	{
		// Description pane for indicator row 2 (grid row 10).
		if (ivjJTPIndNorm3 == null)
		{
			try
			{
				ivjJTPIndNorm3 = new JTextPane();
				ivjJTPIndNorm3.getAccessibleContext().setAccessibleName("Pannello Testo Indicatore Normalita 3");
				ivjJTPIndNorm3.getAccessibleContext().setAccessibleDescription("Pannello Testo Indicatore Normalita 3");
				ivjJTPIndNorm3.setName("JTPIndNorm3");
				ivjJTPIndNorm3.setText("");
				ivjJTPIndNorm3.setBackground(new java.awt.Color(177, 210, 255));
				ivjJTPIndNorm3.setDisabledTextColor(Color.black);
				ivjJTPIndNorm3.setFont(new Font("dialog", Font.PLAIN, 12));
				ivjJTPIndNorm3.setEditable(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJTPIndNorm3;
	}
	/**
	 * Metodo get accessor per il JTextPane JTPIndNorm4.
	 * @return Il JTextPane ivjJTPIndNorm4.
	 */
	private JTextPane getJTPIndNorm4()
	{
		// Description pane for indicator row 3 (grid row 11), the last one in the table.
		if (ivjJTPIndNorm4 == null)
		{
			try
			{
				ivjJTPIndNorm4 = new JTextPane();
				ivjJTPIndNorm4.getAccessibleContext().setAccessibleName("Pannello Testo Indicatore Normalita 4");
				ivjJTPIndNorm4.getAccessibleContext().setAccessibleDescription("Pannello Testo Indicatore Normalita 4");
				ivjJTPIndNorm4.setName("JTPIndNorm4");
				ivjJTPIndNorm4.setText("");
				ivjJTPIndNorm4.setBackground(new java.awt.Color(177, 210, 255));
				ivjJTPIndNorm4.setDisabledTextColor(Color.black);
				ivjJTPIndNorm4.setFont(new Font("dialog", Font.PLAIN, 12));
				ivjJTPIndNorm4.setEditable(false);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJTPIndNorm4;
	}

	/**
	 * Coherence cell for indicator row 0, in grid column 9 and fourth in the Vector from
	 * giveRigaIndicatoriNormalita. It starts empty, and its fixed 47 by 15 minimum and maximum
	 * match the other value cells.
	 */
	private JLabel getJLValoreIndNorm1Coer()
	{
		if (ivjJLIndNorm1Coer == null)
		{
			try
			{
				ivjJLIndNorm1Coer = new JLabel();
				ivjJLIndNorm1Coer.setName("JLIndNorm1Coer");
				ivjJLIndNorm1Coer.setOpaque(true);
				ivjJLIndNorm1Coer.setText("");
				ivjJLIndNorm1Coer.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm1Coer.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm1Coer.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm1Coer.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm1Coer.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm1Coer;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm1MagRic.
	 * @return La JLabel ivjJLIndNorm1MagRic.
	 */
	private JLabel getJLValoreIndNorm1MagRic()
	{
		// Extra revenue cell for indicator row 0, in grid column 10. Unlike the centred value
		// cells it is right aligned, like the totals below it in the same column.
		if (ivjJLIndNorm1MagRic == null)
		{
			try
			{
				ivjJLIndNorm1MagRic = new JLabel();
				ivjJLIndNorm1MagRic.setName("JLIncCosMagRic");
				ivjJLIndNorm1MagRic.setOpaque(true);
				ivjJLIndNorm1MagRic.setText("");
				ivjJLIndNorm1MagRic.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm1MagRic.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm1MagRic.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm1MagRic.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm1MagRic.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm1MagRic;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm1ValCal.
	 * @return La JLabel ivjJLIndNorm1ValCal.
	 */
	private JLabel getJLValoreIndNorm1ValCal()
	{
		// Calculated value cell for indicator row 0, in grid column 7, second in the row Vector.
		if (ivjJLIndNorm1ValCal == null)
		{
			try
			{
				ivjJLIndNorm1ValCal = new JLabel();
				ivjJLIndNorm1ValCal.setName("JLIndNorm1ValCal");
				ivjJLIndNorm1ValCal.setOpaque(true);
				ivjJLIndNorm1ValCal.setText("");
				ivjJLIndNorm1ValCal.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm1ValCal.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm1ValCal.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm1ValCal.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm1ValCal.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm1ValCal;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm1ValRif.
	 * @return La JLabel ivjJLIndNorm1ValRif.
	 */
	private JLabel getJLValoreIndNorm1ValRif()
	{
		// Reference value cell for indicator row 0, in grid column 8, third in the row Vector.
		if (ivjJLIndNorm1ValRif == null)
		{
			try
			{
				ivjJLIndNorm1ValRif = new JLabel();
				ivjJLIndNorm1ValRif.setName("JLIndNorm1ValRif");
				ivjJLIndNorm1ValRif.setOpaque(true);
				ivjJLIndNorm1ValRif.setText("");
				ivjJLIndNorm1ValRif.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm1ValRif.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm1ValRif.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm1ValRif.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm1ValRif.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm1ValRif;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm2Coer.
	 * @return La JLabel ivjJLIndNorm2Coer.
	 */
	private JLabel getJLValoreIndNorm2Coer()
	{
		// Coherence cell for indicator row 1 (grid row 9, column 9).
		if (ivjJLIndNorm2Coer == null)
		{
			try
			{
				ivjJLIndNorm2Coer = new JLabel();
				ivjJLIndNorm2Coer.setName("JLIndNorm2Coer");
				ivjJLIndNorm2Coer.setOpaque(true);
				ivjJLIndNorm2Coer.setText("");
				ivjJLIndNorm2Coer.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm2Coer.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm2Coer.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm2Coer.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm2Coer.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm2Coer;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm2MagRic.
	 * @return La JLabel ivjJLIndNorm2MagRic.
	 */
	private JLabel getJLValoreIndNorm2MagRic()
	{
		// Extra revenue cell for indicator row 1, right aligned in column 10.
		if (ivjJLIndNorm2MagRic == null)
		{
			try
			{
				ivjJLIndNorm2MagRic = new JLabel();
				ivjJLIndNorm2MagRic.setName("JLIndNorm2MagRic");
				ivjJLIndNorm2MagRic.setOpaque(true);
				ivjJLIndNorm2MagRic.setText("");
				ivjJLIndNorm2MagRic.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm2MagRic.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm2MagRic.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm2MagRic.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm2MagRic.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm2MagRic;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm2ValCal.
	 * @return La JLabel ivjJLIndNorm2ValCal.
	 */
	private JLabel getJLValoreIndNorm2ValCal()
	{
		// Calculated value cell for indicator row 1, column 7.
		if (ivjJLIndNorm2ValCal == null)
		{
			try
			{
				ivjJLIndNorm2ValCal = new JLabel();
				ivjJLIndNorm2ValCal.setName("JLIndNorm2ValCal");
				ivjJLIndNorm2ValCal.setOpaque(true);
				ivjJLIndNorm2ValCal.setText("");
				ivjJLIndNorm2ValCal.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm2ValCal.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm2ValCal.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm2ValCal.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm2ValCal.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm2ValCal;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm2ValRif.
	 * @return La JLabel ivjJLIndNorm2ValRif.
	 */
	private JLabel getJLValoreIndNorm2ValRif()
	{
		// Reference value cell for indicator row 1, column 8.
		if (ivjJLIndNorm2ValRif == null)
		{
			try
			{
				ivjJLIndNorm2ValRif = new JLabel();
				ivjJLIndNorm2ValRif.setName("JLIndNorm2ValRif");
				ivjJLIndNorm2ValRif.setOpaque(true);
				ivjJLIndNorm2ValRif.setText("");
				ivjJLIndNorm2ValRif.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm2ValRif.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm2ValRif.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm2ValRif.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm2ValRif.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm2ValRif;
	}

	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm3Coer.
	 * @return La JLabel ivjJLIndNorm3Coer.
	 */
	private JLabel getJLValoreIndNorm3Coer()
	{
		// Coherence cell for indicator row 2 (grid row 10, column 9).
		if (ivjJLIndNorm3Coer == null)
		{
			try
			{
				ivjJLIndNorm3Coer = new JLabel();
				ivjJLIndNorm3Coer.setName("JLIndNorm3Coer");
				ivjJLIndNorm3Coer.setOpaque(true);
				ivjJLIndNorm3Coer.setText("");
				ivjJLIndNorm3Coer.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm3Coer.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm3Coer.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm3Coer.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm3Coer.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm3Coer;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm3MagRic.
	 * @return La JLabel ivjJLIndNorm3MagRic.
	 */
	private JLabel getJLValoreIndNorm3MagRic()
	{
		// Extra revenue cell for indicator row 2, right aligned in column 10.
		if (ivjJLIndNorm3MagRic == null)
		{
			try
			{
				ivjJLIndNorm3MagRic = new JLabel();
				ivjJLIndNorm3MagRic.setName("JLIndNorm3MagRic");
				ivjJLIndNorm3MagRic.setOpaque(true);
				ivjJLIndNorm3MagRic.setText("");
				ivjJLIndNorm3MagRic.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm3MagRic.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm3MagRic.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm3MagRic.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm3MagRic.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm3MagRic;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm3ValCal.
	 * @return La JLabel ivjJLIndNorm3ValCal.
	 */
	private JLabel getJLValoreIndNorm3ValCal()
	{
		// Calculated value cell for indicator row 2, column 7.
		if (ivjJLIndNorm3ValCal == null)
		{
			try
			{
				ivjJLIndNorm3ValCal = new JLabel();
				ivjJLIndNorm3ValCal.setName("JLIndNorm3ValCal");
				ivjJLIndNorm3ValCal.setOpaque(true);
				ivjJLIndNorm3ValCal.setText("");
				ivjJLIndNorm3ValCal.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm3ValCal.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm3ValCal.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm3ValCal.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm3ValCal.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm3ValCal;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm3ValRif.
	 * @return La JLabel ivjJLIndNorm3ValRif.
	 */
	private JLabel getJLValoreIndNorm3ValRif()
	{
		// Reference value cell for indicator row 2, column 8.
		if (ivjJLIndNorm3ValRif == null)
		{
			try
			{
				ivjJLIndNorm3ValRif = new JLabel();
				ivjJLIndNorm3ValRif.setName("JLIndNorm3ValRif");
				ivjJLIndNorm3ValRif.setOpaque(true);
				ivjJLIndNorm3ValRif.setText("");
				ivjJLIndNorm3ValRif.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm3ValRif.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm3ValRif.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm3ValRif.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm3ValRif.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm3ValRif;
	}

	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm4Coer.
	 * @return La JLabel ivjJLIndNorm4Coer.
	 */
	private JLabel getJLValoreIndNorm4Coer()
	{
		// Coherence cell for indicator row 3 (grid row 11, column 9).
		if (ivjJLIndNorm4Coer == null)
		{
			try
			{
				ivjJLIndNorm4Coer = new JLabel();
				ivjJLIndNorm4Coer.setName("JLIndNorm4Coer");
				ivjJLIndNorm4Coer.setOpaque(true);
				ivjJLIndNorm4Coer.setText("");
				ivjJLIndNorm4Coer.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm4Coer.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm4Coer.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm4Coer.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm4Coer.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm4Coer;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm4MagRic.
	 * @return La JLabel ivjJLIndNorm4MagRic.
	 */
	private JLabel getJLValoreIndNorm4MagRic()
	{
		// Extra revenue cell for indicator row 3, right aligned in column 10.
		if (ivjJLIndNorm4MagRic == null)
		{
			try
			{
				ivjJLIndNorm4MagRic = new JLabel();
				ivjJLIndNorm4MagRic.setName("JLIndNorm4MagRic");
				ivjJLIndNorm4MagRic.setOpaque(true);
				ivjJLIndNorm4MagRic.setText("");
				ivjJLIndNorm4MagRic.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm4MagRic.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm4MagRic.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm4MagRic.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm4MagRic.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm4MagRic;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm4ValCal.
	 * @return La JLabel ivjJLIndNorm4ValCal.
	 */
	private JLabel getJLValoreIndNorm4ValCal()
	{
		// Calculated value cell for indicator row 3, column 7.
		if (ivjJLIndNorm4ValCal == null)
		{
			try
			{
				ivjJLIndNorm4ValCal = new JLabel();
				ivjJLIndNorm4ValCal.setName("JLIndNorm4ValCal");
				ivjJLIndNorm4ValCal.setOpaque(true);
				ivjJLIndNorm4ValCal.setText("");
				ivjJLIndNorm4ValCal.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm4ValCal.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm4ValCal.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm4ValCal.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm4ValCal.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm4ValCal;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreIndNorm4ValRif.
	 * @return La JLabel ivjJLIndNorm4ValRif.
	 */
	private JLabel getJLValoreIndNorm4ValRif()
	{
		// Reference value cell for indicator row 3, column 8.
		if (ivjJLIndNorm4ValRif == null)
		{
			try
			{
				ivjJLIndNorm4ValRif = new JLabel();
				ivjJLIndNorm4ValRif.setName("JLIndNorm4ValRif");
				ivjJLIndNorm4ValRif.setOpaque(true);
				ivjJLIndNorm4ValRif.setText("");
				ivjJLIndNorm4ValRif.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLIndNorm4ValRif.setMaximumSize(new Dimension(47, 15));
				ivjJLIndNorm4ValRif.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLIndNorm4ValRif.setMinimumSize(new Dimension(47, 15));
				ivjJLIndNorm4ValRif.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLIndNorm4ValRif;
	}
	/**
	 * Metodo get accessor per la JLabel JLValoreMagRicTot.
	 * @return La JLabel ivjJLValoreMagRicTot.
	 */
	public JLabel getJLValoreMagRicTot()
	{
		// Public value label with the same size and right alignment as the other extra revenue
		// cells. getJPDettagli does not add it, so it appears only where a caller places it.
		if (ivjJLValoreMagRicTot == null)
		{
			try
			{
				ivjJLValoreMagRicTot = new JLabel();
				ivjJLValoreMagRicTot.setName("JLValoreMagRicTot");
				ivjJLValoreMagRicTot.setOpaque(true);
				ivjJLValoreMagRicTot.setText("");
				ivjJLValoreMagRicTot.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLValoreMagRicTot.setMaximumSize(new Dimension(47, 15));
				ivjJLValoreMagRicTot.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLValoreMagRicTot.setMinimumSize(new Dimension(47, 15));
				ivjJLValoreMagRicTot.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLValoreMagRicTot;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli1.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli1.
	 */
	private JPanel getJPanelSeparatoreDettagli1()
	{
		// Spacer for column 0 of the details grid. With a null layout it has no children to size,
		// so it contributes only its column position and weight.
		if (ivjJPanelSeparatoreDettagli1 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli1 = new JPanel();
				ivjJPanelSeparatoreDettagli1.getAccessibleContext().setAccessibleName("Pannello separatoredettagli1");
				ivjJPanelSeparatoreDettagli1.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 1");
				ivjJPanelSeparatoreDettagli1.setName("JPanelSeparatoreDettagli1");
				ivjJPanelSeparatoreDettagli1.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli1;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli10.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli10.
	 */
	private JPanel getJPanelSeparatoreDettagli10()
	{
		// Spacer for column 10, the last column, where the value cells sit.
		if (ivjJPanelSeparatoreDettagli10 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli10 = new JPanel();
				ivjJPanelSeparatoreDettagli10.getAccessibleContext().setAccessibleName("Pannello separatoredettagli10");
				ivjJPanelSeparatoreDettagli10.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 10");
				ivjJPanelSeparatoreDettagli10.setName("JPanelSeparatoreDettagli10");
				ivjJPanelSeparatoreDettagli10.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli10;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli2.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli2.
	 */
	private JPanel getJPanelSeparatoreDettagli2()
	{
		// Spacer for column 1.
		if (ivjJPanelSeparatoreDettagli2 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli2 = new JPanel();
				ivjJPanelSeparatoreDettagli2.getAccessibleContext().setAccessibleName("Pannello separatoredettagli2");
				ivjJPanelSeparatoreDettagli2.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 2");
				ivjJPanelSeparatoreDettagli2.setName("JPanelSeparatoreDettagli2");
				ivjJPanelSeparatoreDettagli2.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli2;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli3.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli3.
	 */
	private JPanel getJPanelSeparatoreDettagli3()
	{
		// Spacer for column 2.
		if (ivjJPanelSeparatoreDettagli3 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli3 = new JPanel();
				ivjJPanelSeparatoreDettagli3.getAccessibleContext().setAccessibleName("Pannello separatoredettagli3");
				ivjJPanelSeparatoreDettagli3.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 3");
				ivjJPanelSeparatoreDettagli3.setName("JPanelSeparatoreDettagli3");
				ivjJPanelSeparatoreDettagli3.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli3;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli4.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli4.
	 */
	private JPanel getJPanelSeparatoreDettagli4()
	{
		// Spacer for column 3.
		if (ivjJPanelSeparatoreDettagli4 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli4 = new JPanel();
				ivjJPanelSeparatoreDettagli4.getAccessibleContext().setAccessibleName("Pannello separatoredettagli4");
				ivjJPanelSeparatoreDettagli4.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 4");
				ivjJPanelSeparatoreDettagli4.setName("JPanelSeparatoreDettagli4");
				ivjJPanelSeparatoreDettagli4.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli4;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli5.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli5.
	 */
	private JPanel getJPanelSeparatoreDettagli5()
	{
		// Spacer for column 4, the last one before the column 5 that has no spacer.
		if (ivjJPanelSeparatoreDettagli5 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli5 = new JPanel();
				ivjJPanelSeparatoreDettagli5.getAccessibleContext().setAccessibleName("Pannello separatoredettagli5");
				ivjJPanelSeparatoreDettagli5.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 5");
				ivjJPanelSeparatoreDettagli5.setName("JPanelSeparatoreDettagli5");
				ivjJPanelSeparatoreDettagli5.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli5;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli6.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli6.
	 */
	private JPanel getJPanelSeparatoreDettagli6()
	{
		// Spacer for column 6, the column of the info button holders.
		if (ivjJPanelSeparatoreDettagli6 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli6 = new JPanel();
				ivjJPanelSeparatoreDettagli6.setName("JPanelSeparatoreDettagli6");
				ivjJPanelSeparatoreDettagli6.getAccessibleContext().setAccessibleName("Pannello separatoredettagli6");
				ivjJPanelSeparatoreDettagli6.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 6");
				ivjJPanelSeparatoreDettagli6.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli6;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli7.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli7.
	 */
	private JPanel getJPanelSeparatoreDettagli7()
	{
		// Spacer for column 7, the calculated value column.
		if (ivjJPanelSeparatoreDettagli7 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli7 = new JPanel();
				ivjJPanelSeparatoreDettagli7.setName("JPanelSeparatoreDettagli7");
				ivjJPanelSeparatoreDettagli7.getAccessibleContext().setAccessibleName("Pannello separatoredettagli7");
				ivjJPanelSeparatoreDettagli7.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 7");
				ivjJPanelSeparatoreDettagli7.setLayout(null);

			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli7;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli8.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli8.
	 */
	private JPanel getJPanelSeparatoreDettagli8()
	{
		// Spacer for column 8, the reference value column.
		if (ivjJPanelSeparatoreDettagli8 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli8 = new JPanel();
				ivjJPanelSeparatoreDettagli8.getAccessibleContext().setAccessibleName("Pannello separatoredettagli8");
				ivjJPanelSeparatoreDettagli8.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 8");
				ivjJPanelSeparatoreDettagli8.setName("JPanelSeparatoreDettagli8");
				ivjJPanelSeparatoreDettagli8.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli8;
	}
	/**
	 * Metodo get accessor per il JPanel JPanelSeparatoreDettagli9.
	 * @return Il JPanel ivjJPanelSeparatoreDettagli9.
	 */
	private JPanel getJPanelSeparatoreDettagli9()
	{
		// Spacer for column 9, the coherence column.
		if (ivjJPanelSeparatoreDettagli9 == null)
		{
			try
			{
				ivjJPanelSeparatoreDettagli9 = new JPanel();
				ivjJPanelSeparatoreDettagli9.getAccessibleContext().setAccessibleName("Pannello separatoredettagli9");
				ivjJPanelSeparatoreDettagli9.getAccessibleContext().setAccessibleDescription("Pannello separatore dettagli 9");
				ivjJPanelSeparatoreDettagli9.setName("JPanelSeparatoreDettagli9");
				ivjJPanelSeparatoreDettagli9.setLayout(null);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJPanelSeparatoreDettagli9;
	}
	/**
	 * Metodo get accessor per la JLabel JLDettagliEAltreScritte.
	 * @return La JLabel ivjJLDettagliEAltreScritte.
	 */
	private JLabel getJLDettagliEAltreScritte()
	{
		// Title for the details tab, placed in row 1 across all 11 columns; getJPDettagli adds 10
		// pixels of internal height padding to it.
		if (ivjJLDettagliEAltreScritte == null)
		{
			try
			{
				ivjJLDettagliEAltreScritte = new JLabel();
				ivjJLDettagliEAltreScritte.setName("JLDettagliEAltreScritte");
				ivjJLDettagliEAltreScritte.setOpaque(true);
				ivjJLDettagliEAltreScritte.setText("Dettagli");
				ivjJLDettagliEAltreScritte.setBackground(new java.awt.Color(138, 179, 243));
				ivjJLDettagliEAltreScritte.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLDettagliEAltreScritte;
	}
	/**
	 * Metodo get accessor per l'attributo ivjJLSeparatore2.
	 * @return Un'istanza di JLabel.
	 */
	private JLabel getJLSeparatore2()
	{
		// A 3 by 15 label with a single space and the tab's background colour. getJPDettagli does
		// not add it to the grid.
		if (ivjJLSeparatore2 == null)
		{
			try
			{
				ivjJLSeparatore2 = new JLabel();
				ivjJLSeparatore2.setName("JLSeparatore2");
				ivjJLSeparatore2.setOpaque(true);
				ivjJLSeparatore2.setText(" ");
				ivjJLSeparatore2.setBackground(new java.awt.Color(211, 225, 251));
				ivjJLSeparatore2.setMaximumSize(new Dimension(3, 15));
				ivjJLSeparatore2.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLSeparatore2.setMinimumSize(new Dimension(3, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLSeparatore2;
	}
	/**
	 * Metodo get accessor per la JLabel JLAnalisiCongruita.
	 * @return La JLabel ivjJLAnalisiCongruita.
	 */
	private JLabel getJLAnalisiCongruita()
	{
		// Heading for the congruity block, row 4 of the details tab, spanning every column.
		if (ivjJLAnalisiCongruita == null)
		{
			try
			{
				ivjJLAnalisiCongruita = new JLabel();
				ivjJLAnalisiCongruita.setName("JLAnalisiCongruita");
				ivjJLAnalisiCongruita.setOpaque(true);
				// Deriving twice gives a bold 13-point font. The first call changes only the
				// style, and the second changes only the size while keeping the bold style from
				// the first.
				ivjJLAnalisiCongruita.setFont(ivjJLAnalisiCongruita.getFont().deriveFont(java.awt.Font.BOLD));
				ivjJLAnalisiCongruita.setFont(ivjJLAnalisiCongruita.getFont().deriveFont(13f));
				ivjJLAnalisiCongruita.setText(" Analisi della Congruita'");
				ivjJLAnalisiCongruita.setBackground(new java.awt.Color(138, 179, 243));
				ivjJLAnalisiCongruita.setMaximumSize(new Dimension(98, 15));
				ivjJLAnalisiCongruita.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLAnalisiCongruita.setMinimumSize(new Dimension(98, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLAnalisiCongruita;
	}
	/**
	 * Metodo get accessor per la JLabel JLRicavoPuntualeCong.
	 * @return La JLabel ivjJLRicavoPuntualeCong.
	 */
	public JLabel getJLRicavoPuntualeCong()
	{
		// Public caption configured like the reduced minimum caption. getJPDettagli does not place
		// it, so it appears only where a caller adds it.
		if (ivjJLRicavoPuntualeCong == null)
		{
			try
			{
				ivjJLRicavoPuntualeCong = new JLabel();
				ivjJLRicavoPuntualeCong.setName("JLRicavoPuntualeCong");
				ivjJLRicavoPuntualeCong.setOpaque(true);
				ivjJLRicavoPuntualeCong.setText("    Ricavo puntuale di riferimento");
				ivjJLRicavoPuntualeCong.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLRicavoPuntualeCong.setMaximumSize(new Dimension(169, 15));
				ivjJLRicavoPuntualeCong.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLRicavoPuntualeCong.setMinimumSize(new Dimension(169, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLRicavoPuntualeCong;
	}
	/**
	 * Metodo get accessor per la JLabel JLValoreRicavoPuntualeCong.
	 * @return La JLabel ivjJLValoreRicavoPuntualeCong.
	 */
	public JLabel getJLValoreRicavoPuntualeCong()
	{
		// Value cell for the caption above; it starts with placeholder text and is also not placed
		// by getJPDettagli.
		if (ivjJLValoreRicavoPuntualeCong == null)
		{
			try
			{
				ivjJLValoreRicavoPuntualeCong = new JLabel();
				ivjJLValoreRicavoPuntualeCong.setName("JLValoreRicavoPuntualeCong");
				ivjJLValoreRicavoPuntualeCong.setOpaque(true);
				ivjJLValoreRicavoPuntualeCong.setText("Ric Punt Con");
				ivjJLValoreRicavoPuntualeCong.setBackground(new java.awt.Color(255, 255, 255));
				ivjJLValoreRicavoPuntualeCong.setMaximumSize(new Dimension(47, 15));
				ivjJLValoreRicavoPuntualeCong.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLValoreRicavoPuntualeCong.setMinimumSize(new Dimension(47, 15));
				ivjJLValoreRicavoPuntualeCong.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLValoreRicavoPuntualeCong;
	}
	/**
	 * Metodo get accessor per la JLabel JLAnalisiNormalita.
	 * @return La JLabel ivjJLAnalisiNormalita.
	 */
	private JLabel getJLAnalisiNormalita()
	{
		// Heading for the indicator table. Its grid cell spans rows 6 and 7 so it sits beside both
		// lines of column headers. It uses the same bold 13-point derivation as the congruity
		// heading.
		if (ivjJLAnalisiNormalita == null)
		{
			try
			{
				ivjJLAnalisiNormalita = new JLabel();
				ivjJLAnalisiNormalita.setName("JLAnalisiNormalita");
				ivjJLAnalisiNormalita.setOpaque(true);
				ivjJLAnalisiNormalita.setFont(ivjJLAnalisiNormalita.getFont().deriveFont(java.awt.Font.BOLD));
				ivjJLAnalisiNormalita.setFont(ivjJLAnalisiNormalita.getFont().deriveFont(13f));
				ivjJLAnalisiNormalita.setText(" Analisi della Normalita' Economica");
				ivjJLAnalisiNormalita.setBackground(new java.awt.Color(138, 179, 243));
				ivjJLAnalisiNormalita.setMaximumSize(new Dimension(98, 15));
				ivjJLAnalisiNormalita.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLAnalisiNormalita.setMinimumSize(new Dimension(98, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLAnalisiNormalita;
	}
	/**
	 * Metodo get accessor per la JLabel JLColCorenza1.
	 * @return La JLabel ivjJLColCorenza1.
	 */
	private JLabel getJLColCorenza1()
	{
		// First line of the coherence column header, over grid column 9 in row 6.
		if (ivjJLColCorenza1 == null)
		{
			try
			{
				ivjJLColCorenza1 = new JLabel();
				ivjJLColCorenza1.setName("JLColCorenza1");
				ivjJLColCorenza1.setOpaque(true);
				ivjJLColCorenza1.setText("Coerenza");
				ivjJLColCorenza1.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColCorenza1.setForeground(Color.black);
				ivjJLColCorenza1.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColCorenza1;
	}
	/**
	 * Metodo get accessor per la JLabel JLColCorenza2.
	 * @return La JLabel ivjJLColCorenza2.
	 */
	private JLabel getJLColCorenza2()
	{
		// Second line of the coherence header. It is empty, so the coloured cell on row 7 is kept
		// filled even though this header fits on one line.
		if (ivjJLColCorenza2 == null)
		{
			try
			{
				ivjJLColCorenza2 = new JLabel();
				ivjJLColCorenza2.setName("JLColCorenza2");
				ivjJLColCorenza2.setOpaque(true);
				ivjJLColCorenza2.setText("");
				ivjJLColCorenza2.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColCorenza2.setForeground(Color.black);
				ivjJLColCorenza2.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColCorenza2;
	}
	/**
	 * Metodo get accessor per la JLabel JLColMagRic1.
	 * @return La JLabel ivjJLColMagRic1.
	 */
	public JLabel getJLColMagRic1()
	{
		// First line of the extra revenue header over column 10, row 6; public, unlike the other
		// header getters.
		if (ivjJLColMagRic1 == null)
		{
			try
			{
				ivjJLColMagRic1 = new JLabel();
				ivjJLColMagRic1.setName("JLColMagRic1");
				ivjJLColMagRic1.setOpaque(true);
				ivjJLColMagRic1.setText("Maggior");
				ivjJLColMagRic1.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColMagRic1.setForeground(Color.black);
				ivjJLColMagRic1.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColMagRic1;
	}
	/**
	 * Metodo get accessor per la JLabel JLColMagRic2.
	 * @return La JLabel ivjJLColMagRic2.
	 */
	public JLabel getJLColMagRic2()
	{
		// Second line of the extra revenue header, on row 7.
		if (ivjJLColMagRic2 == null)
		{
			try
			{
				ivjJLColMagRic2 = new JLabel();
				ivjJLColMagRic2.setName("JLColMagRic2");
				ivjJLColMagRic2.setOpaque(true);
				ivjJLColMagRic2.setText("ricavo");
				ivjJLColMagRic2.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColMagRic2.setForeground(Color.black);
				ivjJLColMagRic2.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColMagRic2;
	}
	/**
	 * Metodo get accessor per la JLabel JLColValCal1.
	 * @return La JLabel ivjJLColValCal1.
	 */
	private JLabel getJLColValCal1()
	{
		// First line of the calculated value header over column 7.
		if (ivjJLColValCal1 == null)
		{
			try
			{
				ivjJLColValCal1 = new JLabel();
				ivjJLColValCal1.setName("JLColValCal1");
				ivjJLColValCal1.setOpaque(true);
				ivjJLColValCal1.setText("Valore");
				ivjJLColValCal1.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColValCal1.setForeground(Color.black);
				ivjJLColValCal1.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColValCal1;
	}
	/**
	 * Metodo get accessor per la JLabel JLColValCal2.
	 * @return La JLabel ivjJLColValCal2.
	 */
	private JLabel getJLColValCal2()
	{
		// Second line of the calculated value header, on row 7.
		if (ivjJLColValCal2 == null)
		{
			try
			{
				ivjJLColValCal2 = new JLabel();
				ivjJLColValCal2.setName("JLColValCal2");
				ivjJLColValCal2.setOpaque(true);
				ivjJLColValCal2.setText("calcolato");
				ivjJLColValCal2.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColValCal2.setForeground(Color.black);
				ivjJLColValCal2.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColValCal2;
	}
	/**
	 * Metodo get accessor per la JLabel JLColValRif1.
	 * @return La JLabel ivjJLColValRif1.
	 */
	private JLabel getJLColValRif1()
	{
		// First line of the reference value header over column 8.
		if (ivjJLColValRif1 == null)
		{
			try
			{
				ivjJLColValRif1 = new JLabel();
				ivjJLColValRif1.setName("JLColValRif1");
				ivjJLColValRif1.setOpaque(true);
				ivjJLColValRif1.setText("Valore di");
				ivjJLColValRif1.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColValRif1.setForeground(Color.black);
				ivjJLColValRif1.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColValRif1;
	}
	/**
	 * Metodo get accessor per la JLabel JLColValRif2.
	 * @return La JLabel ivjJLColValRif2.
	 */
	private JLabel getJLColValRif2()
	{
		// Second line of the reference value header, on row 7.
		if (ivjJLColValRif2 == null)
		{
			try
			{
				ivjJLColValRif2 = new JLabel();
				ivjJLColValRif2.setName("JLColValRif2");
				ivjJLColValRif2.setOpaque(true);
				ivjJLColValRif2.setText("riferimento");
				ivjJLColValRif2.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLColValRif2.setForeground(Color.black);
				ivjJLColValRif2.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLColValRif2;
	}
	/**
	 * Metodo get accessor per la JLabel JLMagRicTot.
	 * @return La JLabel ivjJLMagRicTot.
	 */
	private JLabel getJLMagRicTot()
	{
		// Centred caption in the header style; getJPDettagli does not place it in the grid.
		if (ivjJLMagRicTot == null)
		{
			try
			{
				ivjJLMagRicTot = new JLabel();
				ivjJLMagRicTot.setName("JLMagRicTot");
				ivjJLMagRicTot.setOpaque(true);
				ivjJLMagRicTot.setText("Totale");
				ivjJLMagRicTot.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLMagRicTot.setForeground(Color.black);
				ivjJLMagRicTot.setHorizontalAlignment(SwingConstants.CENTER);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLMagRicTot;
	}
	/**
	 * Restituisce il riferimento alla JLabel per il ricavo dichiarato.
	 * @return Il JLabel JLRicavoDichiarato.
	 */
	public JLabel getJLRicavoDichiarato_3()
	{

		// Caption of row 3 of the details tab, spanning columns 0 to 9. It uses the same heading
		// colour as the section headings, which sets it apart from the lighter indented captions.
		if (ivjJLRicavoDichiarato_3 == null)
		{
			try
			{
				ivjJLRicavoDichiarato_3 = new JLabel();
				ivjJLRicavoDichiarato_3.setName("JLRicavoDichiarato");
				ivjJLRicavoDichiarato_3.setOpaque(true);

				// Bold first, then 13 points; deriveFont with a float keeps the bold style set by
				// the previous line.
				ivjJLRicavoDichiarato_3.setFont(ivjJLRicavoDichiarato_3.getFont().deriveFont(java.awt.Font.BOLD));
				ivjJLRicavoDichiarato_3.setFont(ivjJLRicavoDichiarato_3.getFont().deriveFont(13f));
				ivjJLRicavoDichiarato_3.setText(" Ricavo dichiarato");
				ivjJLRicavoDichiarato_3.setBackground(new java.awt.Color(138, 179, 243));
				ivjJLRicavoDichiarato_3.setMaximumSize(new Dimension(98, 15));
				ivjJLRicavoDichiarato_3.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLRicavoDichiarato_3.setMinimumSize(new Dimension(98, 15));

			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLRicavoDichiarato_3;

	}
	/**
	 * Restituisce il riferimento alla JLabel di presentazione del valore del ricavo dichiarato.
	 * @return Il JLabel JLValoreRicavoDichiarato_3.
	 */
	public JLabel getJLValoreRicavoDichiarato_3()
	{
		// Value cell in column 10 of row 3. Its fixed size is 39 pixels wide instead of the 47
		// used by the other value cells; the placeholder text stays until a caller replaces it.
		if (ivjJLValoreRicavoDichiarato_3 == null)
		{
			try
			{
				ivjJLValoreRicavoDichiarato_3 = new JLabel();
				ivjJLValoreRicavoDichiarato_3.setName("JLValoreRicavoDichiarato_3");
				ivjJLValoreRicavoDichiarato_3.setOpaque(true);
				ivjJLValoreRicavoDichiarato_3.setText("Ric Dic3");
				ivjJLValoreRicavoDichiarato_3.setBackground(new java.awt.Color(243, 248, 254));
				ivjJLValoreRicavoDichiarato_3.setMaximumSize(new Dimension(39, 15));
				ivjJLValoreRicavoDichiarato_3.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLValoreRicavoDichiarato_3.setMinimumSize(new Dimension(39, 15));
				ivjJLValoreRicavoDichiarato_3.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLValoreRicavoDichiarato_3;
	}
	/**
	 * One-pixel panel used as the full-width rule in row 2 of the details tab; it is created
	 * without a try block, unlike the other getters.
	 */
	private JPanel getJPRiga2()
	{
		if (jpRiga2 == null)
		{
			jpRiga2 = new JPanel();
			jpRiga2.getAccessibleContext().setAccessibleName("Pannello riga2");
			jpRiga2.getAccessibleContext().setAccessibleDescription("Pannello riga 2");
			// Preferred size copies the 1 by 1 maximum. With fill BOTH in the grid, the strip
			// stretches in width but the row stays 1 pixel tall.
			jpRiga2.setMaximumSize(new Dimension(1,1));
			jpRiga2.setPreferredSize(jpRiga2.getMaximumSize());
			jpRiga2.setBackground(new Color(0,0,110));
		}
		return jpRiga2;
	}
	/**
	 * Second 1-pixel rule, placed only in column 10 on row 12 with 5-pixel insets, so it
	 * underlines just the value column.
	 */
	private JPanel getJPRiga3()
	{
		if (jpRiga3 == null)
		{
			jpRiga3 = new JPanel();
			jpRiga3.getAccessibleContext().setAccessibleName("Pannello riga3");
			jpRiga3.getAccessibleContext().setAccessibleDescription("Pannello riga 3");
			jpRiga3.setMaximumSize(new Dimension(1,1));
			jpRiga3.setPreferredSize(jpRiga3.getMaximumSize());
			jpRiga3.setBackground(new Color(0,0,110));
		}
		return jpRiga3;
	}
	/**
	 * Metodo get accessor per la JLabel getJLMagRicTotNE.
	 * @return La JLabel ivjJLMagRicTotNE.
	 */
	public JLabel getJLMagRicTotNE()
	{
		// Caption of row 13 for the total extra revenue from economic normality, spanning columns
		// 0 to 9. It sets no fixed sizes, so its preferred width follows the length of the text.
		if (ivjJLMagRicTotNE == null)
		{
			try
			{
				ivjJLMagRicTotNE = new JLabel();
				ivjJLMagRicTotNE.setName("ivjJLMagRicTotNE");
				ivjJLMagRicTotNE.setOpaque(true);
				ivjJLMagRicTotNE.setText("    Maggior ricavo complessivo da normalita' economica");
				ivjJLMagRicTotNE.setBackground(new java.awt.Color(177, 210, 255));
				ivjJLMagRicTotNE.setForeground(new java.awt.Color(0, 0, 0));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLMagRicTotNE;
	}
	/**
	 * Value for row 13 in column 10, bold at the label's default size and empty until a caller
	 * sets it.
	 */
	public JLabel getJLValoreMagRicTotNE()
	{
		if (ivjJLValoreMagRicTotNE == null)
		{
			try
			{
				ivjJLValoreMagRicTotNE = new JLabel();
				ivjJLValoreMagRicTotNE.setName("ivjJLValoreMagRicTotNE");
				ivjJLValoreMagRicTotNE.setOpaque(true);
				ivjJLValoreMagRicTotNE.setFont(ivjJLValoreMagRicTotNE.getFont().deriveFont(java.awt.Font.BOLD));
				ivjJLValoreMagRicTotNE.setText("");
				ivjJLValoreMagRicTotNE.setBackground(new java.awt.Color(243, 248, 254));
				ivjJLValoreMagRicTotNE.setMaximumSize(new Dimension(47, 15));
				ivjJLValoreMagRicTotNE.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLValoreMagRicTotNE.setMinimumSize(new Dimension(47, 15));
				ivjJLValoreMagRicTotNE.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLValoreMagRicTotNE;
	}
	/**
	 * Metodo get accessor per la JLabel getJLRicPunCompl.
	 * @return La JLabel ivjJLRicPunCompl.
	 */
	public JLabel getJLRicPunCompl()
	{
		// Caption of row 14, the combined total, styled like the section headings with bold
		// 13-point text and a 10-pixel gap above it in the grid.
		if (ivjJLRicPunCompl == null)
		{
			try
			{
				ivjJLRicPunCompl = new JLabel();
				ivjJLRicPunCompl.setName("ivjJLRicPunCompl");
				ivjJLRicPunCompl.setOpaque(true);

				ivjJLRicPunCompl.setFont(ivjJLRicPunCompl.getFont().deriveFont(java.awt.Font.BOLD));
				ivjJLRicPunCompl.setFont(ivjJLRicPunCompl.getFont().deriveFont(13f));
				ivjJLRicPunCompl.setText(" Ricavo minimo ridotto complessivo da congruita' e normalita' economica");
				ivjJLRicPunCompl.setBackground(new java.awt.Color(138, 179, 243));
				ivjJLRicPunCompl.setMaximumSize(new Dimension(98, 15));
				ivjJLRicPunCompl.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLRicPunCompl.setMinimumSize(new Dimension(98, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLRicPunCompl;
	}
	/**
	 * Metodo get accessor per la JLabel getJLValoreRicPunCompl.
	 * @return La JLabel ivjJLValoreRicPunCompl.
	 */
	public JLabel getJLValoreRicPunCompl()
	{
		// Value for row 14, bold 13 points and right aligned, starting empty for the caller to
		// fill.
		if (ivjJLValoreRicPunCompl == null)
		{
			try
			{
				ivjJLValoreRicPunCompl = new JLabel();
				ivjJLValoreRicPunCompl.setName("ivjJLValoreRicPunCompl");
				ivjJLValoreRicPunCompl.setOpaque(true);

				ivjJLValoreRicPunCompl.setFont(ivjJLValoreRicPunCompl.getFont().deriveFont(java.awt.Font.BOLD));
				ivjJLValoreRicPunCompl.setFont(ivjJLValoreRicPunCompl.getFont().deriveFont(13f));
				ivjJLValoreRicPunCompl.setText("");
				ivjJLValoreRicPunCompl.setBackground(new java.awt.Color(243, 248, 254));
				ivjJLValoreRicPunCompl.setMaximumSize(new Dimension(47, 15));
				ivjJLValoreRicPunCompl.setForeground(new java.awt.Color(0, 0, 0));
				ivjJLValoreRicPunCompl.setMinimumSize(new Dimension(47, 15));
				ivjJLValoreRicPunCompl.setHorizontalAlignment(SwingConstants.RIGHT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjJLValoreRicPunCompl;
	}
	/**
	 * Filler for the last grid row. It shares the tab's background colour, so the extra height it
	 * takes stays invisible; it exists for its weighty of 1.
	 */
	private JPanel getJPSpazioSotto2()
	{
		if (jpSpazioSotto2 == null)
		{
			jpSpazioSotto2 = new JPanel();
			jpSpazioSotto2.setMaximumSize(new Dimension(1,1));
			jpSpazioSotto2.setPreferredSize(jpSpazioSotto2.getMaximumSize());
			jpSpazioSotto2.setBackground(new Color(211,225,251));
		}
		return jpSpazioSotto2;
	}
	/**
	 * Holder in column 6 of indicator row 0. A plain JPanel uses FlowLayout, so every button
	 * setInfo adds with index 0 is appended beside any already there.
	 */
	private JPanel getJPInfo1()
	{
		if (jpInfo1 == null)
		{
			try
			{
				jpInfo1 = new JPanel();
				jpInfo1.getAccessibleContext().setAccessibleName("Pannello info1");
				jpInfo1.getAccessibleContext().setAccessibleDescription("Pannello info 1");
				jpInfo1.setName("jpInfo1");
				jpInfo1.setOpaque(true);
				jpInfo1.setBackground(new java.awt.Color(177, 210, 255));
				jpInfo1.setMaximumSize(new Dimension(47, 15));
				jpInfo1.setForeground(new java.awt.Color(0, 0, 0));
				jpInfo1.setMinimumSize(new Dimension(47, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jpInfo1;
	}
	/**
	 * Holder for indicator row 1, filled by setInfo with index 1.
	 */
	private JPanel getJPInfo2()
	{
		if (jpInfo2 == null)
		{
			try
			{
				jpInfo2 = new JPanel();
				jpInfo2.getAccessibleContext().setAccessibleName("Pannello info2");
				jpInfo2.getAccessibleContext().setAccessibleDescription("Pannello info 2");
				jpInfo2.setName("jpInfo2");
				jpInfo2.setOpaque(true);
				jpInfo2.setBackground(new java.awt.Color(177, 210, 255));
				jpInfo2.setMaximumSize(new Dimension(47, 15));
				jpInfo2.setForeground(new java.awt.Color(0, 0, 0));
				jpInfo2.setMinimumSize(new Dimension(47, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jpInfo2;
	}
	/**
	 * Holder for indicator row 2, filled by setInfo with index 2; it gets no accessible name or
	 * description, unlike the other three.
	 */
	private JPanel getJPInfo3()
	{
		if (jpInfo3 == null)
		{
			try
			{
				jpInfo3 = new JPanel();
				jpInfo3.setName("jpInfo3");
				jpInfo3.setOpaque(true);
				jpInfo3.setBackground(new java.awt.Color(177, 210, 255));
				jpInfo3.setMaximumSize(new Dimension(47, 15));
				jpInfo3.setForeground(new java.awt.Color(0, 0, 0));
				jpInfo3.setMinimumSize(new Dimension(47, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jpInfo3;
	}
	/**
	 * Holder for indicator row 3, filled by setInfo with index 3.
	 */
	private JPanel getJPInfo4()
	{
		if (jpInfo4 == null)
		{
			try
			{
				jpInfo4 = new JPanel();
				jpInfo4.setName("jpInfo4");
				jpInfo4.getAccessibleContext().setAccessibleName("Pannello info4");
				jpInfo4.getAccessibleContext().setAccessibleDescription("Pannello info 4");
				jpInfo4.setOpaque(true);
				jpInfo4.setBackground(new java.awt.Color(177, 210, 255));
				jpInfo4.setMaximumSize(new Dimension(47, 15));
				jpInfo4.setForeground(new java.awt.Color(0, 0, 0));
				jpInfo4.setMinimumSize(new Dimension(47, 15));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jpInfo4;
	}
	/**
	 * Adds a 20 by 20 information button to the holder of indicator row informazione, using the
	 * same 0 to 3 indexing as giveRigaIndicatoriNormalita. Its action command is "info_" followed
	 * by data, so one listener can tell the buttons apart; for data "7" the command is info_7, and
	 * a null data gives info_null.
	 */
	public void setInfo(int informazione, String data, ActionListener listener)
	{
		JButton jbInformazioni;

		// Only indices 0 to 3 match a case; any other value falls through the switch and adds
		// nothing. Each call builds a new button, so repeating a call for the same index adds
		// another button next to the first one.
		switch (informazione)
		{
			case 0:
				// The four cases are identical except for the target holder: a blue bold
				// monospaced "i" on the table's background colour with an etched border.
				jbInformazioni = new JButton("i");
				jbInformazioni.getAccessibleContext().setAccessibleName("Pulsante Informazioni");
				jbInformazioni.getAccessibleContext().setAccessibleDescription("Pulsante Informazioni");
				jbInformazioni.setForeground(Color.blue);
				jbInformazioni.setFont(new Font("Monospaced",Font.BOLD,12));
				jbInformazioni.setBackground(new java.awt.Color(177, 210, 255));
				jbInformazioni.setMinimumSize(new Dimension(20,20));
				jbInformazioni.setFocusPainted(false);
				// Preferred size copies the 20 by 20 minimum so FlowLayout in the holder gives the
				// button exactly that size.
				jbInformazioni.setPreferredSize(jbInformazioni.getMinimumSize());
				jbInformazioni.setActionCommand("info_"+data);
				jbInformazioni.setBorderPainted(true);
				jbInformazioni.setContentAreaFilled(true);
				jbInformazioni.setBorder(BorderFactory.createEtchedBorder());
				jbInformazioni.addActionListener(listener);
				// Index 0 goes to the holder beside grid row 8.
				getJPInfo1().add(jbInformazioni);
				break;
			// Index 1: the same button, added to the holder beside grid row 9.
			case 1:
				jbInformazioni = new JButton("i");
				jbInformazioni.getAccessibleContext().setAccessibleName("Pulsante Informazioni");
				jbInformazioni.getAccessibleContext().setAccessibleDescription("Pulsante Informazioni");
				jbInformazioni.setForeground(Color.blue);
				jbInformazioni.setFont(new Font("Monospaced",Font.BOLD,12));
				jbInformazioni.setBackground(new java.awt.Color(177, 210, 255));
				jbInformazioni.setMinimumSize(new Dimension(20,20));
				jbInformazioni.setFocusPainted(false);
				jbInformazioni.setPreferredSize(jbInformazioni.getMinimumSize());
				jbInformazioni.setActionCommand("info_"+data);
				jbInformazioni.setBorderPainted(true);
				jbInformazioni.setContentAreaFilled(true);
				jbInformazioni.setBorder(BorderFactory.createEtchedBorder());
				jbInformazioni.addActionListener(listener);
				getJPInfo2().add(jbInformazioni);
				break;
			// Index 2: the same button, added to the holder beside grid row 10.
			case 2:
				jbInformazioni = new JButton("i");
				jbInformazioni.getAccessibleContext().setAccessibleName("Pulsante Informazioni");
				jbInformazioni.getAccessibleContext().setAccessibleDescription("Pulsante Informazioni");
				jbInformazioni.setForeground(Color.blue);
				jbInformazioni.setFont(new Font("Monospaced",Font.BOLD,12));
				jbInformazioni.setBackground(new java.awt.Color(177, 210, 255));
				jbInformazioni.setMinimumSize(new Dimension(20,20));
				jbInformazioni.setFocusPainted(false);
				jbInformazioni.setPreferredSize(jbInformazioni.getMinimumSize());
				jbInformazioni.setActionCommand("info_"+data);
				jbInformazioni.setBorderPainted(true);
				jbInformazioni.setContentAreaFilled(true);
				jbInformazioni.setBorder(BorderFactory.createEtchedBorder());
				jbInformazioni.addActionListener(listener);
				getJPInfo3().add(jbInformazioni);
				break;
			// Index 3: the same button, added to the holder beside grid row 11, the last indicator
			// row.
			case 3:
				jbInformazioni = new JButton("i");
				jbInformazioni.getAccessibleContext().setAccessibleName("Pulsante Informazioni");
				jbInformazioni.getAccessibleContext().setAccessibleDescription("Pulsante Informazioni");
				jbInformazioni.setForeground(Color.blue);
				jbInformazioni.setFont(new Font("Monospaced",Font.BOLD,12));
				jbInformazioni.setBackground(new java.awt.Color(177, 210, 255));
				jbInformazioni.setMinimumSize(new Dimension(20,20));
				jbInformazioni.setFocusPainted(false);
				jbInformazioni.setPreferredSize(jbInformazioni.getMinimumSize());
				jbInformazioni.setActionCommand("info_"+data);
				jbInformazioni.setBorderPainted(true);
				jbInformazioni.setContentAreaFilled(true);
				jbInformazioni.setBorder(BorderFactory.createEtchedBorder());
				jbInformazioni.addActionListener(listener);
				getJPInfo4().add(jbInformazioni);
				break;
		}
	}
}
