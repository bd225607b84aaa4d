/*
 * Builds a bold, centred, opaque Swing label whose background shade is chosen either from an
 * integer code or from a boolean outcome, with black text in every chosen case. Both constructors
 * apply the same border, a bold font of the given family and size, and centred alignment. They
 * also set the minimum, preferred and maximum sizes all to 0x0.
 */
package menu;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import view.IConstGraphics;

/**
 * Creazione di EsitoLabel  tramite il quale si ricevono in input tre parametri
 * e si visualizza l'etichetta relativa in due varianti di colore  a secondo che l'esito
 * sia positivo o negativo
 */

public class EsitoLabel extends JLabel {

    public EsitoLabel(String name, int size, int code) {

        super();

        this.setOpaque(true);

        this.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);

        // Codes 0 to 3 each pick a shade, and codes 1 and 3 give the same one. Any other code
        // reaches default and keeps the inherited colors, while the label stays opaque.
        switch (code) {
            default:
                break;

            case 0:
                this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
                this.setForeground(Color.black);
                break;

            case 1:
                this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
                this.setForeground(Color.black);
                break;

            case 2:
                this.setBackground(IConstGraphics.AZZURRO_CHIARO);
                this.setForeground(Color.black);
                break;
            
            case 3:
                this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
                this.setForeground(Color.black);
                break;

        }

        this.setHorizontalTextPosition(SwingConstants.CENTER);
        this.setFont(new Font(name, Font.BOLD, size));

        this.setVerticalAlignment(SwingConstants.CENTER);
        this.setHorizontalAlignment(SwingConstants.CENTER);

        // All three sizes are 0x0, so the label takes no space unless its container's layout
        // stretches it.
        this.setMaximumSize(new Dimension(0, 0));
        this.setPreferredSize(new Dimension(0, 0));
        this.setMinimumSize(new Dimension(0, 0));

    }

    public EsitoLabel(String name, int size, boolean esito) {

        super();

        this.setOpaque(true);

        this.setBorder(IConstGraphics.DEFAULT_FLUSH_BORDER);

        // True uses the same shade as code 0 in the other constructor, and false uses the same
        // shade as code 1.
        if (esito) {
            // label per scritta: esito positivo
            this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_SCURO);
            this.setForeground(Color.black);
        } else {
            // label per scritta: esito negativo

            this.setBackground(IConstGraphics.AZZURRO_INTERMEDIO_CHIARO);
            this.setForeground(Color.black);
        }

        this.setHorizontalTextPosition(SwingConstants.CENTER);
        this.setFont(new Font(name, Font.BOLD, size));

        this.setVerticalAlignment(SwingConstants.CENTER);
        this.setHorizontalAlignment(SwingConstants.CENTER);

        this.setMaximumSize(new Dimension(0, 0));
        this.setPreferredSize(new Dimension(0, 0));
        this.setMinimumSize(new Dimension(0, 0));

    }

}
