package view;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

/**
 * Tema Metal usato fuori da Windows: finestre e controlli nel grigio di IConstGraphics.
 */
public class AlvirexMetal extends DefaultMetalTheme {
	/**
	 * Wrapped in ColorUIResource so Swing treats them as look-and-feel values, replaceable when
	 * the theme changes.
	 */
	private final ColorUIResource secondario2 = new ColorUIResource(IConstGraphics.TABBED_SELECTED_COLOR);
	private final ColorUIResource secondario3 = new ColorUIResource(IConstGraphics.GRIGIO_FINESTRE);

	public AlvirexMetal() {
		super();
	}

	protected ColorUIResource getSecondary2() {
		return secondario2;
	}

	protected ColorUIResource getSecondary3() {
		return secondario3;
	}
}
