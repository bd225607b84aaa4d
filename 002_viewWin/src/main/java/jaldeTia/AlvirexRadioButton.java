package jaldeTia;

import zaldaNo.ButtonModel;
import zaldaNo.AlvirexModel;

import controlli.AlvirexControllo;

import java.awt.Font;
import java.util.Vector;

import javax.swing.JRadioButton;

import view.AlvirexViewLayout;
import view.IConstGraphics;

import viewReport.RptComponenteStampabile;
import viewReport.RptTesto;

/**
 * Pulsante di scelta legato a un modello di tipo ButtonModel, gemello di AlvirexCheckBox:
 * l'errore e' mostrato colorando il testo.
 */
public class AlvirexRadioButton extends JRadioButton implements AlvirexView, AlvirexViewLayout, RptComponenteStampabile {
	private Vector listaAscoltatori = new Vector();
	private int fieldAllineamentoOrizzontaleComponente = 0;
	private boolean fieldEspansioneOrizzontale = false;

public AlvirexRadioButton() {
	super();
}
public void add(AlvirexControllo controllo) {
	listaAscoltatori.addElement(controllo);
}
public int getAllineamentoOrizzontaleComponente() {
	return fieldAllineamentoOrizzontaleComponente;
}
public boolean getEspansioneOrizzontale() {
	return fieldEspansioneOrizzontale;
}
public void hideErrors() {
	setForeground(IConstGraphics.COLOR_NO_ERROR);
	repaint();
}
public void remove(AlvirexControllo controllo) {
	int pos = listaAscoltatori.indexOf(controllo);
	if (pos != -1)
		listaAscoltatori.removeElementAt(pos);
}
public void removeAllListeners() {
	listaAscoltatori.removeAllElements();
}
public void setAllineamentoOrizzontaleComponente(int param) {
	fieldAllineamentoOrizzontaleComponente = param;
}
public void setEspansioneOrizzontale(boolean newEspansioneOrizzontale) {
	fieldEspansioneOrizzontale = newEspansioneOrizzontale;
}
public void setAlvirexModel(AlvirexModel model) {
	this.setModel((ButtonModel) model);
}
public void showErrors() {
	// come per AlvirexCheckBox, un pulsante disabilitato non mostra l'errore
	if (isEnabled()) {
		setForeground(IConstGraphics.COLOR_ERROR);
		repaint();
	}
}
public boolean stampa(Object doc) {
	if (!(doc instanceof RptTesto))
		return false;
	String etichetta = null;
	javax.swing.ButtonModel ggmm = this.getModel();
	if (ggmm instanceof AlvirexModel)
		etichetta = ((AlvirexModel) ggmm).getPrintValue();
	else
		etichetta = String.valueOf(this.isSelected());
	((RptTesto) doc).setTesto(etichetta);
	((RptTesto) doc).setFont(new Font("dialog",Font.PLAIN,12));
	((RptTesto) doc).setPosizione(this.getLocation());
	return true;
}
}
