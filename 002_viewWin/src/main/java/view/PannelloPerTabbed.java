package view;

import java.awt.LayoutManager;

/**
 * Pannello che costituisce una scheda della finestra della posizione; puo' contenere un
 * pannello navigatore per i quadri multipli.
 */
public abstract class PannelloPerTabbed extends AlvirexPannello {

	/**
	 * Constructors only forward; callers of getPannelloNavigatore must allow for null, a tab
	 * without multiple frames.
	 */
	public PannelloPerTabbed() {
		super();
	}

	public PannelloPerTabbed(LayoutManager layout) {
		super(layout);
	}

	public PannelloPerTabbed(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public PannelloPerTabbed(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	/**
	 * Pannello navigatore dei quadri multipli della scheda, null se non ce n'e'.
	 */
	public abstract PannelloNavigatore getPannelloNavigatore();
}
