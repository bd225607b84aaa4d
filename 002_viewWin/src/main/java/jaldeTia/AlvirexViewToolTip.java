package jaldeTia;

/**
 * Interfaccia dei componenti con un tool-tip su piu' righe, disegnato da AlvirexToolTipUI.
 */
public interface AlvirexViewToolTip {
	/**
	 * Righe del tool-tip, null se non impostate.
	 */
	String[] getMultiToolTipText();
}
