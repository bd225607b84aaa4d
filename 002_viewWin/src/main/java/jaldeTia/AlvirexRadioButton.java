package jaldeTia;

import javax.swing.JRadioButton;

import view.AlvirexViewLayout;

/**
 * Pulsante di scelta dei pannelli letti da file (CreaPannello): conserva l'allineamento e
 * l'espansione orizzontale usati da AlvirexLayout.
 */
public class AlvirexRadioButton extends JRadioButton implements AlvirexViewLayout {
	/**
	 * Both start as 0 and false and keep those values until a setter changes them; AlvirexLayout
	 * reads them through the getters.
	 */
	private int fieldAllineamentoOrizzontaleComponente = 0;
	private boolean fieldEspansioneOrizzontale = false;

public AlvirexRadioButton() {
	super();
}
public int getAllineamentoOrizzontaleComponente() {
	return fieldAllineamentoOrizzontaleComponente;
}
public boolean getEspansioneOrizzontale() {
	return fieldEspansioneOrizzontale;
}
public void setAllineamentoOrizzontaleComponente(int param) {
	fieldAllineamentoOrizzontaleComponente = param;
}
public void setEspansioneOrizzontale(boolean newEspansioneOrizzontale) {
	fieldEspansioneOrizzontale = newEspansioneOrizzontale;
}
}
