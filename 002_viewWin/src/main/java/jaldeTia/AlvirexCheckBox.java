package jaldeTia;

import zaldaNo.ButtonModel;
import zaldaNo.AlvirexModel;

import controlli.AlvirexControllo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JToggleButton;
import javax.swing.plaf.UIResource;

import view.AlvirexViewLayout;
import view.IConstGraphics;

import viewReport.RptComponenteStampabile;
import viewReport.RptTesto;

public class AlvirexCheckBox extends JCheckBox implements AlvirexView, AlvirexViewLayout, RptComponenteStampabile {
	private Vector listaAscoltatori = new Vector();
	private int fieldAllineamentoOrizzontaleComponente = 0;
	private boolean fieldEspansioneOrizzontale = false;
	// true while the error state is shown
	private boolean statoErrore = false;
	
	/**
	 * Check box icon drawn with a sunken border and a check mark.
	 */
	private class AlvirexCheckBoxIcon implements Icon,UIResource {
	private int larghezza = 18;
	private JToggleButton.ToggleButtonModel model = null;
	
	private Color coloreVisto = null;
	private Color coloreSfondoInterno = null;
	private Color coloreErrore = null;
	private Color colLinIntAltSin = null;
	private Color colLinIntBasDes = null;
	private Color colLinEstAltSin = null;

public AlvirexCheckBoxIcon() {
	super();
}
public AlvirexCheckBoxIcon(int larghezza) {
	super();
	
	this.larghezza = larghezza;
}
public int getIconHeight() {
	return this.larghezza;
}
public int getIconWidth() {
	return this.larghezza;
}
public void paintIcon(Component c, Graphics g, int x, int y) {
	// The cast assumes the icon is only painted by a JCheckBox whose model is a ToggleButtonModel;
	// any other model throws ClassCastException.
	model = (JToggleButton.ToggleButtonModel)((JCheckBox) c).getModel();
	
	colLinIntAltSin = Color.black;
	colLinIntBasDes = new Color(206,206,206);
	colLinEstAltSin = new Color(132,132,132);

	// Translate to x,y position
    g.translate( x, y );
	
	if (model.isEnabled()) {
		coloreSfondoInterno = new Color(254,254,254);
		coloreVisto = Color.black;
		
		// This calls hasFocus on the enclosing check box, not on the component passed in, so it
		// reads the focus of the box that owns this icon.
		if (hasFocus()) {
	        g.setColor(Color.black);
	        // Draw dotted square around the icon
	        for(int i = 0; i < Math.round((larghezza/3f)); i++) {
	            // Around edge
				g.drawLine(i*3,0,i*3+1,0);
				g.drawLine(larghezza-1,i*3,larghezza-1,i*3+1);
				g.drawLine(i*3, larghezza-1, i*3+1, larghezza-1);
				g.drawLine(0,i*3,0,i*3+1);
	        }
		}
	}
	else {
		// Disabled boxes take the parent's background, so a check box without a parent would fail
		// here.
		coloreSfondoInterno = c.getParent().getBackground();
		coloreVisto = colLinEstAltSin;
	}
	
	// se esiste un errore viene rappresentato da un colore diverso
	if (statoErrore) {
		// The error colour also replaces the check mark colour, so a selected box in error shows a
		// red tick whatever the enabled state.
		coloreVisto = colLinIntAltSin = new Color(206,0,0);
		colLinIntBasDes = IConstGraphics.COLOR_ERROR;
	}

	// Fill box with background color
	g.setColor(coloreSfondoInterno);
	g.fillRect(3, 3, larghezza-6, larghezza-6);
	
	// Draw dark-gray and white inner border
	g.setColor(colLinEstAltSin);
	g.drawLine(1,1,larghezza-3,1);
	g.drawLine(1,1,1,larghezza-3);

	g.setColor(new Color(254,254,254));
	g.drawLine(1,larghezza-2,larghezza-2,larghezza-2);
	g.drawLine(larghezza-2,1,larghezza-2,larghezza-2);

	g.setColor(colLinIntAltSin);
	g.drawLine(2,2,larghezza-4,2);
	g.drawLine(2,2,2,larghezza-4);
	g.setColor(colLinIntBasDes);
	g.drawLine(2,larghezza-3,larghezza-3,larghezza-3);
	g.drawLine(larghezza-3,2,larghezza-3,larghezza-3);

	// Draw the check mark as two series of vertical strokes:
	// the long right part first, then the short left part
	if (model.isSelected()) {
		int k;
		// With the default width of 18 the inner side is 12, giving 6 long strokes and 4 short
		// ones, each of which starts 3 pixels lower than the row given by longLato/3.
		int longLato = (larghezza-6);

		g.setColor(coloreVisto);

	  	// The right arm is drawn from its top-right end moving left and down, one pixel per
	  	// column.
	  	for (k = 0; k < (longLato/2); k++) {
	   		g.drawLine(larghezza-5-k, 4+k, larghezza-5-k,(longLato/3)+3+k);
		}

		for (k = 0; k < (longLato/3); k++) {
	   		// The short left arm starts at the same height as the bottom of the first long stroke,
	   		// so the two arms meet in a V.
	   		g.drawLine(4+k, (longLato/3)+3+k, 4+k, (longLato/3)*2+2+k);
		}

	} 

	// now translate back to-x,y position (so components can be rendered over entire component)
    g.translate( -x, -y );
}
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
	statoErrore = false;
	repaint();
}
public AlvirexCheckBox() {
	super();
	initialize();
}
public AlvirexCheckBox(Icon icon) {
	super(icon);
	initialize();
}
public AlvirexCheckBox(Icon icon, boolean selected) {
	super(icon, selected);
	initialize();
}
public AlvirexCheckBox(String text) {
	super(text);
	initialize();
}
public AlvirexCheckBox(String text, Icon icon) {
	super(text, icon);
	initialize();
}
public AlvirexCheckBox(String text, Icon icon, boolean selected) {
	super(text, icon, selected);
	initialize();
}
public AlvirexCheckBox(String text, boolean selected) {
	super(text, selected);
	initialize();
}
private void initialize() {
	// Each instance gets its own icon so that the icon can read this box's error and focus state.
	setIcon(new AlvirexCheckBoxIcon());
	setSize( getIcon().getIconWidth(), getIcon().getIconHeight() );
}
public void remove(AlvirexControllo controllo) {
	// Only the first matching listener is removed, so one added twice needs two calls.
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
  	// The cast requires the given model to also be a zaldaNo.ButtonModel, otherwise
  	// ClassCastException is thrown.
  	this.setModel((ButtonModel) model);
}
public void showErrors() {
	// The error state is only set while the box is enabled, so a disabled box never shows it.
	if (isEnabled()) {
		statoErrore = true;
		repaint();
	}
}
/**
 * Only RptTesto targets are filled in; any other document returns false and is left unchanged.
 */
public boolean stampa(Object doc) {
	if (!(doc instanceof RptTesto))
		return false;
	else {
		String etichetta = null;
		javax.swing.ButtonModel ggmm = this.getModel();
		// The model's print value wins over the plain selected flag when the model is a
		// AlvirexModel.
		if (ggmm instanceof AlvirexModel)
			etichetta = ((AlvirexModel) ggmm).getPrintValue();
		else
			etichetta = String.valueOf(this.isSelected());
		((RptTesto) doc).setTesto(etichetta);
		((RptTesto) doc).setFont(new Font("dialog",Font.PLAIN,12));
		((RptTesto) doc).setPosizione(this.getLocation());
	}
	return true;
}
}
