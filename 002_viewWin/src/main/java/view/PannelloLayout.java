/*
 * Panel that AlvirexLayout positions like a single component, keeping the horizontal alignment and
 * width expansion it reads through AlvirexViewLayout.
 */
package view;

import java.awt.LayoutManager;

/**
 * Pannello che AlvirexLayout riposiziona come un componente: conserva l'allineamento
 * orizzontale e l'espansione orizzontale.
 */
public class PannelloLayout extends AlvirexPannello implements AlvirexViewLayout {
	/**
	 * Alignment as AlvirexViewLayout codes it: 0 left, 1 centre, 2 right; new panels start
	 * left-aligned.
	 */
	private int fieldAllineamentoOrizzontaleComponente = 0;
	/**
	 * New panels keep their width unless this is set.
	 */
	private boolean fieldEspansioneOrizzontale = false;

	public PannelloLayout() {
		super();
	}

	public PannelloLayout(LayoutManager layout) {
		super(layout);
	}

	public PannelloLayout(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
	}

	public PannelloLayout(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
	}

	public int getAllineamentoOrizzontaleComponente() {
		return fieldAllineamentoOrizzontaleComponente;
	}

	public void setAllineamentoOrizzontaleComponente(int allineamento) {
		fieldAllineamentoOrizzontaleComponente = allineamento;
	}

	public boolean getEspansioneOrizzontale() {
		return fieldEspansioneOrizzontale;
	}

	/**
	 * The only way to change expansion, since AlvirexViewLayout declares just the getter.
	 */
	public void setEspansioneOrizzontale(boolean espansione) {
		fieldEspansioneOrizzontale = espansione;
	}
}
