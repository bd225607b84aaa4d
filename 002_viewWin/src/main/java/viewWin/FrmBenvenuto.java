package viewWin;

import common.IConst;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import view.IConstGraphics;

/**
 * Pagina di benvenuto: the start page shown by BenvenutoCtrl, with the cover image in the centre.
 * A missing image shows nothing.
 */
public class FrmBenvenuto extends JPanel {

	public FrmBenvenuto() {
		// BorderLayout lets the label fill the page, so the image stays centred when the window is
		// resized.
		super(new BorderLayout());
		setBackground(IConstGraphics.GRIGIO_FINESTRE);
		JLabel copertina = new JLabel(new ImageIcon(IConst.IMMAGINE_SFONDO), SwingConstants.CENTER);
		add(copertina, BorderLayout.CENTER);
	}
}
