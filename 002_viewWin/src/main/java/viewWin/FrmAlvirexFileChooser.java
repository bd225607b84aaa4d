package viewWin;

import java.awt.Frame;

import javax.swing.JFileChooser;

/**
 * File chooser of the supply import, the archive backup and restore and the transfer. The mode is
 * the JFileChooser selection mode: 0 files, 1 directories.
 */
public class FrmAlvirexFileChooser extends JFileChooser {

	private Frame owner;

	public FrmAlvirexFileChooser(Frame owner, int modo, String cartella) {
		// cartella is the starting directory; null opens the user's default directory.
		super(cartella);
		this.owner = owner;
		settaModo(modo);
	}

	public void settaModo(int modo) {
		setFileSelectionMode(modo);
	}

	/**
	 * Mostra la finestra di scelta sopra la finestra principale; se l'utente annulla non resta
	 * nessun file selezionato.
	 */
	public void mostra() {
		// After a cancel getSelectedFile returns null, so callers test for null.
		if (showOpenDialog(owner) != JFileChooser.APPROVE_OPTION)
			setSelectedFile(null);
	}
}
