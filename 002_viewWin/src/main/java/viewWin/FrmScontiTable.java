/*
 * Wraps a single JTable in a scroll pane inside a BorderLayout panel, and hands out the table
 * through getTabella() so callers can set its model and read its selection. getJScrollPane1 and
 * getScrollPaneTable build each other lazily. The pane getter sets the table as its viewport view,
 * while the table getter installs the table header as the pane's column header. After building,
 * initialize limits selection to one row and locks the column order.
 */
package viewWin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;

import view.PannelloLayout;

/**
 * Pannello con layout BorderLayout() che contiene una tabella
 * dentro un pannello a scorrimento.
 *
 */
public class FrmScontiTable extends PannelloLayout
{
	private javax.swing.JScrollPane jScrollPane1 = null;
	private javax.swing.JTable scrollPaneTable = null;

	/**
	 * Only this constructor runs initialize(); the others forward to the superclass and leave the
	 * panel without its table.
	 */
	public FrmScontiTable() 
    {
        initialize();
    }

    public FrmScontiTable(LayoutManager layout) 
    {
        super(layout);
    }

    public FrmScontiTable(LayoutManager layout, boolean isDoubleBuffered) 
    {
        super(layout, isDoubleBuffered);
    }

    public FrmScontiTable(boolean isDoubleBuffered) 
    {
        super(isDoubleBuffered);
    }
	
	private javax.swing.JScrollPane getJScrollPane1() 
	{
		if (jScrollPane1 == null) 
		{
			try 
			{
				jScrollPane1 = new javax.swing.JScrollPane();
				jScrollPane1.getAccessibleContext().setAccessibleName("Pannello Scorrimento");
				jScrollPane1.getAccessibleContext().setAccessibleDescription(
						"Pannello scorrimento");
				jScrollPane1.setName("JScrollPane1");
				jScrollPane1.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
				jScrollPane1.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				// Minimum, preferred and maximum are all 744 x 200, so layouts that honour them
				// keep the pane at that size.
				jScrollPane1.setMaximumSize(new Dimension(744, 200));
				jScrollPane1.setPreferredSize(new Dimension(744, 200));
				jScrollPane1.setMinimumSize(new Dimension(744, 200));
				// Safe self-call: jScrollPane1 is already assigned, so getJScrollPane1() returns
				// it, and getScrollPaneTable() gets the same cached pane back when it adds the
				// header.
				getJScrollPane1().setViewportView(getScrollPaneTable());
			} catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return jScrollPane1;
	}

	private javax.swing.JTable getScrollPaneTable() 
	{
		if (scrollPaneTable == null) 
		{
			try 
			{
				scrollPaneTable = new javax.swing.JTable();
				scrollPaneTable.getAccessibleContext().setAccessibleName("Tabella Pannello Scorrimento");
				scrollPaneTable.getAccessibleContext().setAccessibleDescription(
						"Tabella Pannello Scorrimento");
				scrollPaneTable.getAccessibleContext().setAccessibleName("Tabella Pannello Scorrimento");
				scrollPaneTable.getAccessibleContext().setAccessibleDescription(
						"Tabella Pannello Scorrimento");
				scrollPaneTable.setName("ScrollPaneTable");
				getJScrollPane1().setColumnHeaderView(
						scrollPaneTable.getTableHeader());
				getJScrollPane1().getViewport().setBackingStoreEnabled(true);
				scrollPaneTable.setBounds(0, 0, 200, 200);
				
			} catch (java.lang.Throwable e) 
			{
				handleException(e);
			}
		}
		return scrollPaneTable;
	}
	
	public javax.swing.JTable getTabella()
	{
		return getScrollPaneTable();
	}


	private void handleException(Throwable exception) 
	{
					
	}

	private void initialize() 
	{
		try 
		{
			setName("ScontiTablePL");
			setLayout(new BorderLayout());
			setEspansioneOrizzontale(true);
			setBackground(new Color(200, 255, 200));
			setSize(744, 209);
			setAllineamentoOrizzontaleComponente(1);
			add(getJScrollPane1(), BorderLayout.CENTER);
		} 
		catch (java.lang.Throwable e) 
		{
			handleException(e);
		}
		 
		// Runs outside the try block and relies on scrollPaneTable having been built by
		// getJScrollPane1() above; if that failed, this line throws NullPointerException.
		scrollPaneTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);	
		scrollPaneTable.getTableHeader().setReorderingAllowed(false);	 	        		    		   		    				
	}
}
