package controller;

import common.CartellaLavoro;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import viewWin.FrmPannelloCodiciAttivita;
import viewWin.FrmPosizione;
import viewWin.PannelloInserimentoDatiPosizione;
import viewWin.PannelloSceltaPosizione;

import static org.junit.Assert.fail;

/**
 * Test helper that plays the user: starts the program on a fresh copy of the data folder, clicks
 * menu items on the Swing thread and answers the program's modal dialogs from the test thread.
 */
public final class Utente {

	/**
	 * The wait limit for attendi, in milliseconds (30 seconds).
	 */
	private static final long ATTESA = 30000;

	private Utente() {
	}

	/** Starts the program as MainCtrl.main does, on a fresh working folder, and returns its controller. */
	public static MainCtrl avvia() throws Exception {
		CartellaLavoro.prepara();
		MainCtrl.main(new String[0]);
		// main returns before the window is on screen, so the steps below would find nothing
		// without this wait.
		attendi(() -> MainCtrl.getFinestra() != null && MainCtrl.getFinestra().isShowing());
		return mainCtrl();
	}

	/** The MainCtrl of the running program: every menu item listens to its front controller. */
	public static MainCtrl mainCtrl() {
		// Any menu item would do; JMenuItemEsci is only a probe. Its first Controller listener
		// gives the owner, and an AssertionError is raised if there is none.
		for (ActionListener l : voce("JMenuItemEsci").getActionListeners())
			if (l instanceof Controller)
				return ((Controller) l).owner;
		throw new AssertionError("nessun controller in ascolto sui menu");
	}

	/** The controller in front (index 0), whose pannelloAttivo is the screen shown. */
	public static Controller attivo() {
		return (Controller) mainCtrl().getVecController().elementAt(0);
	}

	/** The screen in the centre of the main window. */
	public static Component centro() {
		return ((BorderLayout) MainCtrl.getFinestra().getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	/**
	 * Posizione > Nuova filled in the chooser: activity 960410 (TG95U), the given tax code,
	 * progressive 1, then Fine; returns the form that opens.
	 */
	public static FrmPosizione nuova(String codiceFiscale) throws Exception {
		// invokeAndWait, so the chooser is already in the centre when centro() reads it below.
		SwingUtilities.invokeAndWait(() -> voce("JMenuItemNuova").doClick());
		PannelloSceltaPosizione scelta = (PannelloSceltaPosizione) centro();
		PannelloInserimentoDatiPosizione dati = scelta.getPannelloInserimentoDatiPosizione();
		SwingUtilities.invokeAndWait(() -> {
			dati.getCodiceFiscale().setText(codiceFiscale);
			((FrmPannelloCodiciAttivita) scelta.getComponentSelezione()).setValueComboCodiceAttivita("960410");
			dati.getProgressivo().setText("1");
			dati.getModelloDichiarazione().setSelectedIndex(2);
			dati.getFine().doClick();
		});
		return (FrmPosizione) centro();
	}

	public static AbstractButton voce(String nome) {
		AbstractButton voce = (AbstractButton) MainCtrl.getFinestra().getAllMenuItems().get(nome);
		if (voce == null)
			throw new AssertionError("voce di menu assente: " + nome);
		return voce;
	}

	/** Clicks a menu item on the Swing thread without waiting, so that its dialogs can be answered. */
	public static void clicca(String nome) {
		AbstractButton voce = voce(nome);
		// invokeLater leaves the test thread free to answer any modal dialog the item opens.
		// invokeAndWait would block until that dialog closed.
		SwingUtilities.invokeLater(voce::doClick);
	}

	/** Runs r on the Swing thread without waiting. */
	public static void sulloSwing(Runnable r) {
		SwingUtilities.invokeLater(r);
	}

	/** Waits for a showing dialog whose title starts with titolo and returns it. */
	public static JDialog dialogo(String titolo) {
		JDialog[] trovato = new JDialog[1];
		attendi(() -> {
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && ((JDialog) w).getTitle() != null
						&& ((JDialog) w).getTitle().startsWith(titolo)) {
					trovato[0] = (JDialog) w;
					return true;
				}
			return false;
		});
		return trovato[0];
	}

	/** Answers the dialog titled titolo with the button whose trimmed text is bottone; returns its text. */
	public static String rispondi(String titolo, String bottone) throws Exception {
		JDialog d = dialogo(titolo);
		// The text is read before the click, because the click closes the dialog.
		String testo = testo(d);
		// Buttons with null text never match. Trimming lets padded labels such as " Ok " match
		// "Ok".
		AbstractButton b = cerca(d, AbstractButton.class, c -> bottone.equals(((AbstractButton) c).getText() == null ? null
				: ((AbstractButton) c).getText().trim()));
		if (b == null)
			throw new AssertionError("bottone " + bottone + " assente nel dialogo " + titolo + ": " + testo);
		SwingUtilities.invokeAndWait(b::doClick);
		return testo;
	}

	/** The text lines of a dialog (Messaggio puts them in a JList). */
	public static String testo(Container c) {
		StringBuilder sb = new StringBuilder();
		for (Component figlio : c.getComponents()) {
			if (figlio instanceof JList) {
				ListModel m = ((JList) figlio).getModel();
				for (int i = 0; i < m.getSize(); i++)
					sb.append(m.getElementAt(i)).append('\n');
			} else if (figlio instanceof javax.swing.JLabel) {
				sb.append(((javax.swing.JLabel) figlio).getText()).append('\n');
			}
			// Every child, including a JList or JLabel, is also searched below, so text in nested
			// panels is collected in depth-first order.
			if (figlio instanceof Container)
				sb.append(testo((Container) figlio));
		}
		return sb.toString();
	}

	/** The first component of type tipo under c whose name is nome. */
	public static <T extends Component> T componente(Container c, Class<T> tipo, String nome) {
		return cerca(c, tipo, x -> nome.equals(x.getName()));
	}

	public static <T extends Component> T cerca(Container c, Class<T> tipo, java.util.function.Predicate<Component> filtro) {
		for (Component figlio : c.getComponents()) {
			// Depth-first, pre-order: a component is tested before its children, and the first
			// match wins. Returns null if nothing matches.
			if (tipo.isInstance(figlio) && filtro.test(figlio))
				return tipo.cast(figlio);
			if (figlio instanceof Container) {
				T t = cerca((Container) figlio, tipo, filtro);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	/** Thrown in place of System.exit while bloccaUscita is in force; carries the exit status. */
	public static final class Uscita extends SecurityException {
		public final int stato;

		Uscita(int stato) {
			super("System.exit(" + stato + ")");
			this.stato = stato;
		}
	}

	/**
	 * volatile because it is written on whichever thread calls System.exit and read by the test
	 * thread.
	 */
	private static volatile Integer uscita;

	/** Turns every later System.exit into an Uscita exception, recording its status for uscita(). */
	@SuppressWarnings("removal")
	public static void bloccaUscita() {
		// checkPermission is empty, so every permission except exit is granted. On runtimes that
		// disallow installing a security manager, this call throws.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission p) {
			}

			@Override
			public void checkExit(int stato) {
				// The status is recorded before throwing, so uscita() still sees it if the caller
				// catches the exception.
				uscita = stato;
				throw new Uscita(stato);
			}
		});
	}

	/** The status of the last System.exit refused by bloccaUscita, or null. */
	public static Integer uscita() {
		return uscita;
	}

	/** Waits until condizione holds (checked on the Swing thread), failing after 30 seconds. */
	public static void attendi(BooleanSupplier condizione) {
		long fine = System.currentTimeMillis() + ATTESA;
		while (System.currentTimeMillis() < fine) {
			boolean[] ok = new boolean[1];
			try {
				// The condition runs on the Swing thread so it reads Swing state consistently. An
				// exception from it becomes an AssertionError rather than a retry.
				SwingUtilities.invokeAndWait(() -> ok[0] = condizione.getAsBoolean());
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			if (ok[0])
				return;
			try {
				// Poll every 100 ms until the deadline, then fail.
				Thread.sleep(100);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condizione non raggiunta entro " + ATTESA / 1000 + " secondi");
	}
}
