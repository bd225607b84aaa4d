/*
 * Builds a fixed-position Swing panel for entering apprentice data. It holds a title band, fields
 * for the tax-period months, the contract length, a start date split into three boxes, and the
 * expense amount, plus Insert and Delete buttons, a table, a count label and two read-only summary
 * fields. Each component is built lazily by a private getter that caches it in a field.
 * initialize() places them with absolute bounds after setLayout(null). Several vertical positions
 * and sizes switch on IConstGraphics.SCREEN_WIDTH > 800, so narrower screens get a shorter table
 * and a lower block moved up. Public accessors hand the buttons, table and count label to other
 * code, since this panel attaches no listeners itself.
 */
package viewWin;

import jaldeTia.AlvirexTextField;

import java.awt.Color;
import java.awt.Font;
import java.awt.LayoutManager;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.SwingConstants;

import view.AlvirexButton;
import view.AlvirexLabel;
import view.IConstGraphics;
import view.PannelloNavigatore;
import view.PannelloPerTabbed;

/**
 * Panel shown as a tab page; all children are positioned by hand because the layout manager is
 * removed in initialize().
 */
public class FrmScontiApprendisti extends PannelloPerTabbed {
	/**
	 * Table panel created by getScontiTablePL1() and exposed to callers through getTabelView().
	 */
	private FrmScontiTable scontiTablePL1 = null;
	private AlvirexLabel titolo1LB = null;
	private AlvirexLabel titoloLB = null;
	/**
	 * Contract duration field, on the same right-hand column (x 625) as s00 and s04.
	 */
	private AlvirexTextField s01 = null;
	private AlvirexTextField s03 = null; 
	private AlvirexLabel slash1 = null;
	private AlvirexLabel slash2 = null;
	private AlvirexLabel apprInseriti = null;
	private AlvirexLabel slb1 = null;
	private AlvirexLabel slb2 = null;
	private AlvirexLabel slb3 = null;
	private AlvirexLabel numApprInseriti = null;
	/**
	 * s02, s03 and s04 sit left to right on the start-date row, separated by slash1 and slash2.
	 */
	private AlvirexTextField s02 = null;
	private AlvirexTextField s04 = null;
	private AlvirexTextField s05 = null;
	private AlvirexTextField x01 = null;
	private AlvirexLabel x01LB = null;
	private AlvirexTextField x02 = null;
	private AlvirexLabel x02LB = null;
	private AlvirexButton eliminaGB = null;
	private AlvirexButton inserisciGB = null;	
	private AlvirexLabel slb11 = null;
	private AlvirexLabel slb12 = null;
	/**
	 * Field for the number of months in the tax period, on the row of label SLB12.
	 */
	private AlvirexTextField s00 = null;

	/**
	 * Only this constructor runs initialize(); the other three just forward to the superclass and
	 * leave the panel empty, with every component field still null until its getter is called.
	 */
	public FrmScontiApprendisti() 
    {
        initialize();
    }

    public FrmScontiApprendisti(LayoutManager layout) 
    {
        super(layout);
    }

    public FrmScontiApprendisti(LayoutManager layout, boolean isDoubleBuffered) 
    {
        super(layout, isDoubleBuffered);
    }

    public FrmScontiApprendisti(boolean isDoubleBuffered) 
    {
        super(isDoubleBuffered);
    }
	
	/**
	 * Lazy getter: builds the label on the first call and returns the same instance afterwards,
	 * the pattern shared by every private getter here.
	 */
	private AlvirexLabel getApprInseriti() {
		if (apprInseriti == null) {
			try {
				apprInseriti = new AlvirexLabel();
				apprInseriti.setName("ApprInseriti");
                apprInseriti.setText("Apprendisti inseriti:");

				// Wide screens place the label at y 480, below the 159-pixel table that ends at
				// 295 + 159 = 454; narrow screens use y 375, below the 74-pixel table ending at
				// 369.
				if (IConstGraphics.SCREEN_WIDTH > 800)
					apprInseriti.setBounds(25, 480, 123, 20);
				else
					apprInseriti.setBounds(25, 375, 123, 20);
                apprInseriti.setForeground(new Color(102, 102, 153));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return apprInseriti;
	}
	
	/**
	 * Public access to the Delete button so outside code can attach its action; the panel
	 * registers none.
	 */
	public AlvirexButton getElimina()
	{
		return getEliminaGB();
	}

	private AlvirexButton getEliminaGB() 
	{
		if (eliminaGB == null) 
		{
			try 
			{
				eliminaGB = new AlvirexButton();
				eliminaGB.getAccessibleContext().setAccessibleName("Menu Elimina");
				eliminaGB.getAccessibleContext().setAccessibleDescription(
						"Menu Elimina");
				eliminaGB.setName("EliminaGB");
                eliminaGB.setText("Elimina");
				// Same row (y 250) as the Insert button at x 150.
				eliminaGB.setBounds(534, 250, 100, 25);
				eliminaGB.setEnabled(true);
				eliminaGB.setOpaque(true);
			} catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return eliminaGB;
	}

	/**
	 * Public access to the Insert button so outside code can attach its action.
	 */
	public AlvirexButton getInserisci() 
	{
		return getInserisciGB();
	}

	private AlvirexButton getInserisciGB() 
	{
		if (inserisciGB == null) 
		{
			try 
			{
				inserisciGB = new AlvirexButton();
				inserisciGB.getAccessibleContext().setAccessibleName("Menu Inserisci");
				inserisciGB.getAccessibleContext().setAccessibleDescription(
						"Menu Inserisci");
				inserisciGB.setName("InserisciGB");
                inserisciGB.setText("Inserisci");
				inserisciGB.setBounds(150, 250, 100, 25);
				inserisciGB.setEnabled(true);
				inserisciGB.setOpaque(true);
			} catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return inserisciGB;
	}
	
	/**
	 * Returns the count label, which starts at "0"; whatever updates the table must also set this
	 * text.
	 */
	public AlvirexLabel getLabelApprendisti()
	{
		return getNumApprInseriti();
	}

	private AlvirexLabel getNumApprInseriti() 
	{
		if (numApprInseriti == null) {
			try {
				numApprInseriti = new AlvirexLabel();
				numApprInseriti.setName("NumApprInseriti");
                numApprInseriti.setText("0");

				// The x position also changes with screen width (135 versus 145), not only the y
				// position.
				if (IConstGraphics.SCREEN_WIDTH > 800)
					numApprInseriti.setBounds(135, 480, 123, 20);
				else
					numApprInseriti.setBounds(145, 375, 123, 20);					
				numApprInseriti.setForeground(new Color(102, 102, 153));
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return numApprInseriti;
	}

	/**
	 * Returns null, so this tab page provides no navigator panel.
	 */
	@Override
	public PannelloNavigatore getPannelloNavigatore() 
	{
		return null;
	}
    
    private AlvirexTextField getS00() 
    {
        if (s00 == null) 
        {
            try 
            {
                s00 = new AlvirexTextField();
                s00.setName("S00");
                s00.getAccessibleContext().setAccessibleName("Campo testo S00");
                s00.getAccessibleContext().setAccessibleDescription("Campo testo S00");
                // Style 0 is Font.PLAIN; the title labels below use 1, Font.BOLD.
                s00.setFont(new Font("dialog", 0, 14));
                // Right edge at 625 + 55 = 680, the same right margin used by s01, s04, s05, x01
                // and x02.
                s00.setBounds(625, 90, 55, 20);
                s00.setAllineamentoOrizzontaleComponente(2);
                s00.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
            } 
            catch (java.lang.Throwable e) 
            {
                handleException(e);
            }
        }
        return s00;
    }

	private AlvirexTextField getS01() 
	{
		if (s01 == null) 
		{
			try 
			{
				s01 = new AlvirexTextField();
				s01.setName("S01");
				s01.getAccessibleContext().setAccessibleName("Campo testo S01");
				s01.getAccessibleContext().setAccessibleDescription("Campo testo S01");
				s01.setFont(new Font("dialog", 0, 14));
				// Row y 130 matches label SLB1.
				s01.setBounds(625, 130, 55, 20);
				s01.setAllineamentoOrizzontaleComponente(2);
				s01.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return s01;
	}

	private AlvirexTextField getS02() 
	{
		if (s02 == null) 
		{
			try 
			{
				s02 = new AlvirexTextField();
				s02.setName("S02");
				s02.getAccessibleContext().setAccessibleName("Campo testo S02");
				s02.getAccessibleContext().setAccessibleDescription("Campo testo S02");
				s02.setFont(new Font("dialog", 0, 14));
				// Date row geometry: s02 spans 487–541, slash1 542... starts at 543 and is 12
				// wide, s03 starts at 556 and ends at 611, slash2 at 612, s04 at 625, so the three
				// boxes and two slashes form one continuous gg/mm/aaaa input.
				s02.setBounds(487, 170, 55, 20);
				s02.setAllineamentoOrizzontaleComponente(2);
				s02.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return s02;
	}

	private AlvirexTextField getS03() 
	{
		if (s03 == null) 
		{
			try 
			{
				s03 = new AlvirexTextField();
				s03.setName("S03");
				s03.getAccessibleContext().setAccessibleName("Campo testo S03");
				s03.getAccessibleContext().setAccessibleDescription("Campo testo S03");
				s03.setFont(new Font("dialog", 0, 14));
				s03.setBounds(556, 170, 55, 20);
				s03.setAllineamentoOrizzontaleComponente(2);
				s03.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return s03;
	}

	private AlvirexTextField getS04() 
	{
		if (s04 == null) 
		{
			try 
			{
				s04 = new AlvirexTextField();
				s04.setName("S04");
				s04.getAccessibleContext().setAccessibleName("Campo testo S04");
				s04.getAccessibleContext().setAccessibleDescription("Campo testo S04");
				s04.setFont(new Font("dialog", 0, 14));
				s04.setBounds(625, 170, 55, 20);
				s04.setAllineamentoOrizzontaleComponente(2);
				s04.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return s04;
	}
	
	private AlvirexTextField getS05() 
	{
		if (s05 == null) 
		{
			try 
			{
				s05 = new AlvirexTextField();
				s05.setName("S05");
				s05.getAccessibleContext().setAccessibleName("Campo testo S05");
				s05.getAccessibleContext().setAccessibleDescription("Campo testo S05");
				s05.setFont(new Font("dialog", 0, 14));
				// Twice the width of the other fields (109), starting at 571 so it still ends at x
				// 680.
				s05.setBounds(571, 210, 109, 20);
				s05.setAllineamentoOrizzontaleComponente(2);
				s05.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return s05;
	}
	
	/**
	 * Builds the table panel once; its size here overrides the 744 x 209 that FrmScontiTable sets
	 * in its own initialize().
	 */
	private FrmScontiTable getScontiTablePL1() 
	{
		if (scontiTablePL1 == null) 
		{
			try 
			{
				scontiTablePL1 = new FrmScontiTable();
				scontiTablePL1.getAccessibleContext().setAccessibleName("Form Tabella Sconti");
				scontiTablePL1.getAccessibleContext().setAccessibleDescription(
						"Form Tabella Sconti");
				scontiTablePL1.setName("ScontiTablePL1");
				scontiTablePL1.setEspansioneOrizzontale(true);
				
				// Height 159 on wide screens, 74 otherwise, which is what lets the count and
				// X01/X02 rows move up on small screens.
				if (IConstGraphics.SCREEN_WIDTH > 800)
					scontiTablePL1.setBounds(20, 295, 744, 159);
				else
					scontiTablePL1.setBounds(20, 295, 744, 74);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return scontiTablePL1;
	}
	
	private AlvirexLabel getSlash1() 
	{
		if (slash1 == null) {
			try 
			{
				slash1 = new AlvirexLabel();
				slash1.setName("Slash1");
				slash1.setText("/");
				// Placed between s02 (ends at 542) and s03 (starts at 556), at y 173 so the
				// 15-pixel glyph is vertically centred on the 20-pixel field row at 170.
				slash1.setBounds(543, 173, 12, 15);
                slash1.setHorizontalAlignment(SwingConstants.CENTER);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return slash1;
	}
	

	private AlvirexLabel getSlash2() 
	{
		if (slash2 == null) 
		{
			try 
			{
				slash2 = new AlvirexLabel();
				slash2.setName("Slash2");
				slash2.setText("/");
				// Placed between s03 (ends at 611) and s04 (starts at 625).
				slash2.setBounds(612, 173, 12, 15);
				slash2.setAllineamentoOrizzontaleComponente(2);
                slash2.setHorizontalAlignment(SwingConstants.CENTER);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return slash2;
	}
	
	private AlvirexLabel getSLB1() 
	{
		if (slb1 == null) 
		{
			try 
			{
				slb1 = new AlvirexLabel();
				slb1.setName("SLB1");
                slb1.setText("Durata del contratto di apprendistato (in mesi)");
				slb1.setBounds(25, 130, 400, 20);
                slb1.setForeground(new Color(0, 0, 120));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return slb1;
	}
	

	private AlvirexLabel getSLB11() 
	{
		if (slb11 == null) 
		{
			try 
			{
				slb11 = new AlvirexLabel();
				slb11.setName("SLB11");
                slb11.setText("Contribuente con periodo d'imposta non coincidente con l'anno solare");
				// Wider than the other captions (457) so the longer text fits; it heads the
				// tax-period rows at y 70–90.
				slb11.setBounds(25, 70, 457, 20);
                slb11.setForeground(new Color(0, 0, 120));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return slb11;
	}

	private AlvirexLabel getSLB12() 
	{
		if (slb12 == null) 
		{
			try 
			{
				slb12 = new AlvirexLabel();
				slb12.setName("SLB12");
                slb12.setText("Numero di mesi del periodo d'imposta");
				slb12.setBounds(25, 90, 400, 20);
                slb12.setForeground(new Color(0, 0, 120));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return slb12;
	}
	
	private AlvirexLabel getSLB2() 
	{
		if (slb2 == null) 
		{
			try 
			{
				slb2 = new AlvirexLabel();
				slb2.setName("SLB2");
                slb2.setText("Data di inizio del contratto (gg/mm/aaaa)");
				slb2.setBounds(25, 170, 400, 20);
                slb2.setForeground(new Color(0, 0, 120));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return slb2;
	}

	private AlvirexLabel getSLB3() 
	{
		if (slb3 == null) 
		{
			try 
			{
				slb3 = new AlvirexLabel();
				slb3.setName("SLB3");
                slb3.setText("Spese per le prestazioni di lavoro dell'apprendista");
				slb3.setBounds(25, 210, 400, 20);
                slb3.setForeground(new Color(0, 0, 120));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return slb3;
	}
	
	/**
	 * Public access to the table panel; callers reach the JTable through its getTabella().
	 */
	public FrmScontiTable getTabelView()
	{
		return getScontiTablePL1();
	}
	
	/**
	 * Decorative stripe: empty text, opaque, 3 pixels tall at y 52, just under the 20-pixel title
	 * that ends at y 50.
	 */
	private AlvirexLabel getTITOLO1LB() 
	{
		if (titolo1LB == null) 
		{
			try 
			{
				titolo1LB = new AlvirexLabel();
				titolo1LB.setName("TITOLO1LB");
				titolo1LB.setOpaque(true);
                titolo1LB.setText("");
				titolo1LB.setBackground(IConstGraphics.AZZURRO_SCURO);
				titolo1LB.setEspansioneOrizzontale(true);
				titolo1LB.setForeground(Color.white);
				titolo1LB.setFont(new Font("dialog", 1, 18));
				titolo1LB.setBounds(10, 52, 764, 3);
				titolo1LB.setAllineamentoOrizzontaleComponente(
						1);
						titolo1LB.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return titolo1LB;
	}

	/**
	 * Title bar across the full width (x 10 to 774) at the top of the panel, below the 12-pixel
	 * top border.
	 */
	private AlvirexLabel getTITOLOLB() 
	{
		if (titoloLB == null) 
		{
			try 
			{
				titoloLB = new AlvirexLabel();
				titoloLB.setName("TITOLOLB");
				titoloLB.setOpaque(true);
                titoloLB.setText("APPRENDISTI");
				titoloLB.setBackground(IConstGraphics.AZZURRO_SCURO);
				titoloLB.setEspansioneOrizzontale(true);
				titoloLB.setForeground(new Color(0, 0, 120));
				titoloLB.setFont(new Font("dialog", 1, 18));
				titoloLB.setBounds(10, 30, 764, 20);
				titoloLB.setAllineamentoOrizzontaleComponente(1);
                titoloLB.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return titoloLB;
	}
	
	/**
	 * Summary field for the X01 total; created disabled, so it displays values but takes no typing
	 * until something enables it.
	 */
	private AlvirexTextField getX01() 
	{
		if (x01 == null) 
		{
			try 
			{
                x01 = new AlvirexTextField();
				x01.setName("X01");
				x01.getAccessibleContext().setAccessibleName("Campo testo X01");
				x01.getAccessibleContext().setAccessibleDescription("Campo testo X01");
				x01.setFont(new Font("dialog", 0, 14));
										
				// y 525 on wide screens, 45 pixels under the count label at 480; on narrow screens
				// 400, 25 pixels under 375.
				if (IConstGraphics.SCREEN_WIDTH > 800)
					x01.setBounds(571, 525, 109, 20);
				else
					x01.setBounds(571, 400, 109, 20);
				x01.setEditable(true);
				x01.setAllineamentoOrizzontaleComponente(2);
				x01.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
				x01.setEnabled(false);

			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return x01;
	}
	
	private AlvirexLabel getX01LB() 
	{
		if (x01LB == null) 
		{
			try 
			{
				x01LB = new AlvirexLabel();
				x01LB.setName("X01LB");
                x01LB.setText("X01 - Spese per le prestazioni di lavoro degli apprendisti");
				if (IConstGraphics.SCREEN_WIDTH > 800)
					x01LB.setBounds(25, 525, 400, 20);
				else
					x01LB.setBounds(25, 400, 400, 20);
                x01LB.setForeground(new Color(102, 102, 153));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return x01LB;
	}
	
	/**
	 * Summary field for the X02 amount, also created disabled.
	 */
	private AlvirexTextField getX02() 
	{
		if (x02 == null) {
			try 
			{
				x02 = new AlvirexTextField();
				x02.setName("X02");
				x02.getAccessibleContext().setAccessibleName("Campo testo X02");
				x02.getAccessibleContext().setAccessibleDescription("Campo testo X02");
				x02.setFont(new Font("dialog", 0, 14));

				// Kept 40 pixels below X01 on wide screens (565 vs 525) and 25 pixels below on
				// narrow ones (425 vs 400).
				if (IConstGraphics.SCREEN_WIDTH > 800)
					x02.setBounds(571, 565, 109, 20);
				else
					x02.setBounds(571, 425, 109, 20);
				x02.setEnabled(false);
				x02.setAllineamentoOrizzontaleComponente(2);
				x02.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
				
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return x02;
	}
	
	private AlvirexLabel getX02LB() 
	{
		if (x02LB == null) 
		{
			try 
			{
				x02LB = new AlvirexLabel();
				x02LB.setName("X02LB");
                x02LB.setText("X02 - Ammontare delle spese di cui al rigo X01 utilizzate ai fini del calcolo");
				if (IConstGraphics.SCREEN_WIDTH > 800)
					x02LB.setBounds(25, 565, 450, 20);
				else
					x02LB.setBounds(25, 425, 450, 20);
                x02LB.setForeground(new Color(102, 102, 153));
			} 
			catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return x02LB;
	}
	
	/**
	 * Discards every exception passed in, so failures during construction leave no trace.
	 */
	private void handleException(Throwable exception) 
	{
			
	}

	/**
	 * Configures the panel and adds every component; must run before the panel is shown, which
	 * only the no-arg constructor guarantees.
	 */
	private void initialize() 
	{
		try 
		{
			setName("ScontiApprendisti");
			// With no layout manager, each child shows only because its getter called setBounds.
			setLayout(null);
            setBackground(IConstGraphics.AZZURRO_CHIARO);

			// Panel height 620 on wide screens and 447 on narrow ones, matching the two sets of
			// child positions.
			if (IConstGraphics.SCREEN_WIDTH > 800)
				setSize(784, 620);
			else
                setSize(784, 447);
            // Adds a 12-pixel top edge only, in the selected-tab colour.
            setBorder(BorderFactory.createMatteBorder(12, 0, 0, 0, IConstGraphics.TABBED_SELECTED_COLOR));

			// Each getter is called twice per line; the second call returns the cached instance,
			// so only one component is created. The name is passed as the constraint, which a null
			// layout ignores.
			add(getTITOLOLB(), getTITOLOLB().getName());
			add(getTITOLO1LB(), getTITOLO1LB().getName());
            add(getSLB11(), getSLB11().getName());
            add(getSLB12(), getSLB12().getName());
            add(getS00(), getS00().getName());
            add(getSLB1(), getSLB1().getName());
			add(getS01(), getS01().getName());
			add(getSLB2(), getSLB2().getName());
			add(getS02(), getS02().getName());
            add(getS03(), getS03().getName());
            add(getS04(), getS04().getName());
			add(getSlash1(), getSlash1().getName());
			add(getSlash2(), getSlash2().getName());
            add(getSLB3(), getSLB3().getName());
			add(getS05(), getS05().getName());
			add(getInserisciGB(), getInserisciGB().getName());
			add(getEliminaGB(), getEliminaGB().getName());
			// Added after the buttons and fields; in Swing, children added earlier are painted on
			// top where they overlap.
			add(getScontiTablePL1(), getScontiTablePL1().getName());
			add(getApprInseriti(), getApprInseriti().getName());
			add(getNumApprInseriti(), getNumApprInseriti().getName());
			add(getX01LB(), getX01LB().getName());
			add(getX01(), getX01().getName());
			add(getX02LB(), getX02LB().getName());
			add(getX02(), getX02().getName());
		} 
		catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
	}

	/**
	 * Standalone preview: shows the panel alone in a frame sized to the panel.
	 */
	public static void main(String[] args) 
	{
		try 
		{
			JFrame frame = new javax.swing.JFrame();
			FrmScontiApprendisti pannello = new FrmScontiApprendisti();
			// "Center" is the BorderLayout.CENTER constraint of the frame's content pane.
			frame.getContentPane().add("Center", pannello);
			frame.setSize(pannello.getSize());
			frame.setVisible(true);
		} 
		catch (java.lang.Throwable e)
		{
			System.err.println("Eccezione occorsa in main() di view.PannelloPerTabbed");
			e.printStackTrace(System.out);
		}
	}
}
