package jaldeTia;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JToolTip;
import javax.swing.plaf.metal.MetalToolTipUI;

/**
	Realizza la classe del tooltip personalizzato
 */

public class AlvirexToolTipUI extends MetalToolTipUI {

	/**
		Ritorna la lunghezza della stringa più grande in pixel
		@param m metriche del font usato
		@param msgs array di stringhe
		@return la lunghezza in pixel
	 */

	private int getMaxLen(FontMetrics m, String msgs[]) {
		int res = 0;

		for (int i=0; i<msgs.length;i++) {
			if (msgs[i] != null) {
				res = Math.max(res, m.stringWidth(msgs[i]));
			}
		}
		return res;
	}

	/**
		Ritorna la dimensione del tooltip
		@param c componente
		@return la dimensione
	 */

	public Dimension getPreferredSize(JComponent c) 
	{
	   // Metrics of the component font, while paint uses the Graphics font; if they differ, size
	   // and drawing disagree.
	   FontMetrics fontMetrics = c.getFontMetrics(c.getFont());
	   String tipPresente = ((JToolTip)c).getTipText();
		 // Ottengo la stringa nel caso di più righe
	   String msgs[] = null;
	   // Multi-line text is taken from the owning component, and when present it overrides the
	   // plain tip text.
	   if (((JToolTip)c).getComponent() instanceof AlvirexViewToolTip) {
			AlvirexViewToolTip g = (AlvirexViewToolTip)((JToolTip)c).getComponent();
			msgs = g.getMultiToolTipText();
		 }
	   if (msgs != null) {
			int maxLen = getMaxLen(fontMetrics, msgs);
			  // Se ci sono più messaggi restituisco la dimensione modificata
			if (msgs.length > 1) {
				// Several lines: height is lines times font height, e.g. 3 lines at 15 px gives
				// 45, with no extra padding; 6 px wide padding matches the 3 px left inset in
				// paint.
				return new Dimension(maxLen + 6, fontMetrics.getHeight() * msgs.length);
			} else {
				return new Dimension(maxLen + 6, fontMetrics.getHeight() + 4);
			}
		} else {
		     // tooltip fornito dal costruttore di JTOOLTIP
			if (tipPresente == null || tipPresente.length() == 0) {
				// Null size for an empty tip with no multi-line text.
				return null;
			} else {
				 return new Dimension(fontMetrics.stringWidth(tipPresente) + 6, fontMetrics.getHeight() + 4);
			}
		}
    	}

	/**
		Stampa il tooltip di una o più stringhe
		@param g il tool grafico
		@param c il componente
	 */

	public void paint(Graphics g, JComponent c) 
	{
         FontMetrics m = c.getFontMetrics(g.getFont());
         Dimension size = c.getSize();
         g.setColor( c.getBackground() );
         g.fillRect( 0, 0, size.width, size.height );
         g.setColor( c.getForeground() );
         String tipPresente = ((JToolTip)c).getTipText();
     		 // Ottengo la stringa nel caso di più righe
         String msgs[] = null;
		 if (((JToolTip)c).getComponent() instanceof AlvirexViewToolTip) {
			  AlvirexViewToolTip g1 = (AlvirexViewToolTip)((JToolTip)c).getComponent();
			  msgs = g1.getMultiToolTipText();
		    }
		if (msgs != null) {
        	for (int i=0; i<msgs.length; i++) {
				if (msgs[i] != null) {
		            // Baselines step one ascent per line starting 2 px down, so null entries leave
		            // a blank line rather than shifting later ones.
		            g.drawString(msgs[i], 3,  2 + ((i+1)*m.getAscent()));
				}
				
        	}
		} else if (tipPresente != null && tipPresente.length() != 0) {
	            g.drawString(tipPresente, 3, 2 + m.getAscent()); 
		}
	}      

}
