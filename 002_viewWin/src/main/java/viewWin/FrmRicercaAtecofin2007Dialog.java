/*
 * Modal Swing dialog that maps an Atecofin 2004 activity code to its Ateco 2007 counterparts and
 * lets the user pick one. Construction reads the GRCFILE2007 correspondence file for rows of the
 * given code, optionally filtered by a study code, and collects their 2007 codes. It then looks
 * each code up in the GRC file and builds one radio button per matching line. If no 2004 row
 * matches, only a message is shown; otherwise the dialog is built, its listeners are attached and
 * it is shown. Two flags follow the selected button and decide whether Conferma closes the dialog.
 * Callers then read isConfermaClicked, getCodiceSelezionato and getDescrizioneCodiceSelezionato.
 */
package viewWin;

import common.IConst;
import common.MetodiUtili;

import controller.MainCtrl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

import modelEntity.CalcoloSet;

public class FrmRicercaAtecofin2007Dialog extends JDialog
{
	private JPanel ivjjp_CodAtt = null;
	private JPanel ivjjp_Corrispondenza = null;
	private JPanel ivjjp_Principale = null;
	private JPanel ivjjp_Pulsanti = null;
	/**
	 * Read-only area listing one "code - description" line per accepted 2004 row.
	 */
	private JTextArea ivjjtf_CodAtt = null;
	
	/**
	 * Content pane with a null layout; it holds only jp_Principale, which is placed by its own
	 * bounds.
	 */
	private JPanel ivjFrmRicercaAtecofin04ContentPane1 = null;
	private JPanel ivjjp_Radio = null;
	/**
	 * Created in getjp_RadioButton; the action command of its selection is the study field of the
	 * chosen entry.
	 */
	private ButtonGroup ivjbg_Radio = null;
	private JButton ivjjb_Annulla = null;
	private JButton ivjjb_Conferma = null;
	private ActionListener confermaActionListener=null;
	private ActionListener annullaActionListener=null;

	/**
	 * Set true only when Conferma passes both checks; it stays false on Annulla, on closing the
	 * window and on the error path.
	 */
	private boolean isConfermaClicked=false; 
	
	// boolean per il caso di ricerca per Codice Attività per un determinato Studio di Settore
	private boolean isCodiceMigrato=false;
	/**
	 * True when the selected entry's study field is "NULL" in any case; Conferma then shows a
	 * message instead of closing.
	 */
	private boolean isCodiceNonValido=false;
	
	/**
	 * Atecofin 2004 code compared with the first '*' field of each GRCFILE2007 row.
	 */
	private String p_sCodAtt04=null;
	/**
	 * Optional study code; null turns off both the row filter in ricercaGrcFile2003 and the
	 * migrated-code check.
	 */
	private String p_sCodiceStudio=null; 
	/**
	 * Labels "code - description", one per accepted GRCFILE2007 row; an empty vector sends the
	 * constructor down the error path.
	 */
	private Vector p_vStudi04=null;
	/**
	 * Entries String[]{"code - description", study}, one per matching GRC line, in the order the
	 * 2007 codes were collected.
	 */
	private Vector p_vStudi07=null;
	
	/**
	 * Holds only JRadioButtons, in p_vStudi07 order; the two getters cast each child and return
	 * data from the first selected one.
	 */
	private final JPanel ivjjp_RadioButton = new JPanel();
	private Component p_jpOwner=null;
	
	/**
	 * Handler that manages events dispatched by the conferma button.
	 */
	private class confermaActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
			confermaActionPerformed(evt);
		}
	}
	
	/**
	 * Handler that manages events dispatched by the annulla button.
	 */
	private class annullaActionListener implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
			annullaActionPerformed(evt);
		}
	}
	
	/**
	 * Passes the main window as owner, then stores the inputs before initData because the file
	 * search reads them.
	 */
	public FrmRicercaAtecofin2007Dialog(Component jpOwner,String sCodAtt04)
	{
		super(MainCtrl.getFinestra());
		
		p_jpOwner=jpOwner;
		p_sCodAtt04=sCodAtt04;
		initData();
		// No 2004 row matched, so only the message is shown. The dialog is never laid out or
		// shown, isConfermaClicked stays false and getCodiceSelezionato returns null.
		if(p_vStudi04.size()==0)initErrorDialog();
		else
		{
			initialize();
			installListeners();
			setVisible(true);		
		}
	}
	
	/**
	 * There is no explicit super call, so the no-argument JDialog constructor runs and no owner
	 * window is passed. The study code is stored before initData because ricercaGrcFile2003
	 * filters rows with it.
	 */
	public FrmRicercaAtecofin2007Dialog(Component jpOwner,String sCodAtt04,String sCodiceStudio)
	{
		
		p_jpOwner=jpOwner;
		p_sCodAtt04=sCodAtt04;
		p_sCodiceStudio=sCodiceStudio;
		initData();
		if(p_vStudi04.size()==0)initErrorDialog();
		else
		{
			initialize();
			installListeners();
			setVisible(true);		
		}
	}
	
	/**
	 * Handler that manages events dispatched by the annulla button.
	 */
	private void annullaActionPerformed(ActionEvent evt)
	{
		// Disposing ends the modal setVisible call made in the constructor.
		this.dispose();
		isConfermaClicked=false;
	}
	/**
	 * Handler that manages events dispatched by the conferma button.
	 */
	private void confermaActionPerformed(ActionEvent evt)
	{
		// The flag is set only when validation passes and the dialog closes.
		// Both flags follow the selected radio button, including the preselected first one.
		if(isCodiceNonValido)
		{
			// The dialog stays open so the user can choose another entry.
			JOptionPane.showMessageDialog(MainCtrl.getFinestra(),"Per il codice attivita' inserito non sono piu' applicabili gli studi di settore","Attenzione!!",JOptionPane.INFORMATION_MESSAGE);
		}
		else if(isCodiceMigrato)
		{
			JOptionPane.showMessageDialog(MainCtrl.getFinestra(),"Il codice attivita' inserito non è più un codice valido per lo studio "+p_sCodiceStudio,"Attenzione!!",JOptionPane.INFORMATION_MESSAGE);
		}
		else
		{
			isConfermaClicked=true;
			this.dispose();
		}
	}

	/**
	 * Return the annulla ActionListener() member variable.
	 */
	protected ActionListener createAnnullaActionListener()
	{
		return new annullaActionListener();
	}
	
	/**
	 * Return the conferma ActionListener() member variable.
	 */
	protected ActionListener createConfermaActionListener()
	{
		return new confermaActionListener();
	}

	/**
	 * Metodo che recupera il codice attività selezionato
	 * @return
	 */
	public String getCodiceSelezionato()
	{
		// Returns the name of the first selected button, which is the code part of its label. It
		// returns null when nothing is selected, when no button exists, or when the label had no
		// dash, since then no name was set.
		for(int i=0; i< ivjjp_RadioButton.getComponentCount(); i++)
		{
			JRadioButton rbTemp=(JRadioButton)ivjjp_RadioButton.getComponent(i);
			if(rbTemp.isSelected())
			{
				return rbTemp.getName();
			}
		}
		return null;
	}

	/**
	 * Metodo che recupera la descrizione del codice attività selezionato
	 * @return
	 */
	public String getDescrizioneCodiceSelezionato()
	{
		for(int i=0; i< ivjjp_RadioButton.getComponentCount(); i++)
		{
			JRadioButton rbTemp=(JRadioButton)ivjjp_RadioButton.getComponent(i);
			if(rbTemp.isSelected())
			{
				String sActionComm=rbTemp.getText();
				// Keeps everything after the first dash, so "12345 - Foo" gives " Foo" with its
				// leading space. A label without a dash makes indexOf return -1, so the whole text
				// is returned.
				String sRit=sActionComm.substring(sActionComm.indexOf("-")+1,sActionComm.length());
				return sRit;
			}
		}
		return null;
	}
	
	/**
	 * Return the FrmContentPane1 property value.
	 * @return JPanel
	 */
	private JPanel getFrmRicercaAtecofin04ContentPane1()
	{
		if (ivjFrmRicercaAtecofin04ContentPane1 == null)
		{
			try
			{
				ivjFrmRicercaAtecofin04ContentPane1 = new JPanel();
				ivjFrmRicercaAtecofin04ContentPane1.setName("FrmRicercaAtecofin04ContentPane1");
				// With a null layout, jp_Principale is placed only by the bounds set in
				// getjp_Principale: 530x324 at (5,5) inside the 548x365 dialog.
				ivjFrmRicercaAtecofin04ContentPane1.setLayout(null);
				ivjFrmRicercaAtecofin04ContentPane1.setBounds(0, 0, 0, 0);
				ivjFrmRicercaAtecofin04ContentPane1.setMinimumSize(new Dimension(0, 0));
				// Calling the getter again here is harmless because the field is already assigned,
				// so it returns the same panel at once.
				getFrmRicercaAtecofin04ContentPane1().add(getjp_Principale(), getjp_Principale().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjFrmRicercaAtecofin04ContentPane1;
	}
	/**
	 * Return the jb_Annulla property value.
	 * @return JButton
	 */
	private JButton getjb_Annulla()
	{
		if (ivjjb_Annulla == null)
		{
			try
			{
				ivjjb_Annulla = new JButton();
				ivjjb_Annulla.setName("jb_Annulla");
				ivjjb_Annulla.setPreferredSize(new Dimension(75, 35));
				ivjjb_Annulla.setBorder(null);
				ivjjb_Annulla.setIcon(new ImageIcon(IConst.ICONA_ANNULLARE));
				ivjjb_Annulla.setRolloverIcon(new ImageIcon(IConst.ICONA_ANNULLARE_ROLL));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjb_Annulla;
	}
	/**
	 * Return the jb_Conferma property value.
	 * @return JButton
	 */
	private JButton getjb_Conferma()
	{
		if (ivjjb_Conferma == null)
		{
			try
			{
				ivjjb_Conferma = new JButton();
				ivjjb_Conferma.setName("jb_Conferma");
				ivjjb_Conferma.setPreferredSize(new Dimension(87, 35));
				ivjjb_Conferma.setBorder(null);
				ivjjb_Conferma.setIcon(new ImageIcon(IConst.ICONA_CONFERMA));
				ivjjb_Conferma.setRolloverIcon(new ImageIcon(IConst.ICONA_CONFERMA_ROLL));
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjb_Conferma;
	}
	/**
	 * Return the jp_CodAtt property value.
	 * @return JPanel
	 */
	private JPanel getjp_CodAtt()
	{
		if (ivjjp_CodAtt == null)
		{
			try
			{
				ivjjp_CodAtt = new JPanel();
				ivjjp_CodAtt.setName("jp_CodAtt");
				ivjjp_CodAtt.setLayout(getjp_CodAttBorderLayout());
				ivjjp_CodAtt.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),"Codice Attività Atecofin 2004 in vigore fino al 31/12/2007"));
				// The scroll pane lets the text area, with its fixed preferred width of 1000
				// pixels, scroll horizontally.
				JScrollPane sc=new JScrollPane(getjtf_CodAtt());
				sc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				ivjjp_CodAtt.add(sc, "Center");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjp_CodAtt;
	}
	/**
	 * Return the jp_CodAttBorderLayout property value.
	 * @return BorderLayout
	 */
	private BorderLayout getjp_CodAttBorderLayout()
	{
		BorderLayout ivjjp_CodAttBorderLayout = null;
		try
		{
			ivjjp_CodAttBorderLayout = new BorderLayout();
			ivjjp_CodAttBorderLayout.setVgap(0);
			ivjjp_CodAttBorderLayout.setHgap(0);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjjp_CodAttBorderLayout;
	}
	/**
	 * Return the jp_Corrispondenza property value.
	 * @return JPanel
	 */
	private JPanel getjp_Corrispondenza()
	{
		if (ivjjp_Corrispondenza == null)
		{
			try
			{
				ivjjp_Corrispondenza = new JPanel();
				ivjjp_Corrispondenza.setName("jp_Corrispondenza");
				ivjjp_Corrispondenza.setBorder(BorderFactory.createTitledBorder(new EtchedBorder(),"Corrispondenza Codice Attività Ateco 2007"));
				ivjjp_Corrispondenza.setLayout(getjp_CorrispondenzaBorderLayout());
				getjp_Corrispondenza().add(getjp_Radio(), "Center");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjp_Corrispondenza;
	}
	/**
	 * Return the jp_CorrispondenzaBorderLayout property value.
	 * @return BorderLayout
	 */
	private BorderLayout getjp_CorrispondenzaBorderLayout()
	{
		BorderLayout ivjjp_CorrispondenzaBorderLayout = null;
		try
		{
			ivjjp_CorrispondenzaBorderLayout = new BorderLayout();
			ivjjp_CorrispondenzaBorderLayout.setVgap(0);
			ivjjp_CorrispondenzaBorderLayout.setHgap(0);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjjp_CorrispondenzaBorderLayout;
	}
	/**
	 * Return the jp_Principale property value.
	 * @return JPanel
	 */
	private JPanel getjp_Principale()
	{
		if (ivjjp_Principale == null)
		{
			try
			{
				ivjjp_Principale = new JPanel();
				ivjjp_Principale.setName("jp_Principale");
				ivjjp_Principale.setLocation(new Point(12, 18));
				ivjjp_Principale.setLayout(getjp_PrincipaleBorderLayout());
				ivjjp_Principale.setMaximumSize(new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));
				ivjjp_Principale.setBounds(5, 5, 530, 324);
				ivjjp_Principale.setOpaque(false);
				ivjjp_Principale.setMinimumSize(new Dimension(4, 23));
				// The 2004 codes go on top, the buttons at the bottom, and the 2007 choices fill
				// the centre, with a 15-pixel vertical gap between them.
				getjp_Principale().add(getjp_CodAtt(), "North");
				getjp_Principale().add(getjp_Pulsanti(), "South");
				getjp_Principale().add(getjp_Corrispondenza(), "Center");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjp_Principale;
	}
	/**
	 * Return the jp_PrincipaleBorderLayout property value.
	 * @return BorderLayout
	 */
	private BorderLayout getjp_PrincipaleBorderLayout()
	{
		BorderLayout ivjjp_PrincipaleBorderLayout = null;
		try
		{
			ivjjp_PrincipaleBorderLayout = new BorderLayout();
			ivjjp_PrincipaleBorderLayout.setVgap(15);
			ivjjp_PrincipaleBorderLayout.setHgap(0);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjjp_PrincipaleBorderLayout;
	}
	/**
	 * Return the jp_Pulsanti property value.
	 * @return JPanel
	 */
	private JPanel getjp_Pulsanti()
	{
		if (ivjjp_Pulsanti == null)
		{
			try
			{
				ivjjp_Pulsanti = new JPanel();
				ivjjp_Pulsanti.setName("jp_Pulsanti");
				ivjjp_Pulsanti.setLayout(getjp_PulsantiFlowLayout());
				ivjjp_Pulsanti.setMinimumSize(new Dimension(0, 0));
				ivjjp_Pulsanti.setOpaque(false);
				// Conferma is added first, so with right alignment it sits to the left of Annulla.
				getjp_Pulsanti().add(getjb_Conferma(), getjb_Conferma().getName());
				getjp_Pulsanti().add(getjb_Annulla(), getjb_Annulla().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjp_Pulsanti;
	}
	/**
	 * Return the jp_PulsantiFlowLayout property value.
	 * @return FlowLayout
	 */
	private FlowLayout getjp_PulsantiFlowLayout()
	{
		FlowLayout ivjjp_PulsantiFlowLayout = null;
		try
		{
			ivjjp_PulsantiFlowLayout = new FlowLayout();
			ivjjp_PulsantiFlowLayout.setAlignment(FlowLayout.RIGHT);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjjp_PulsantiFlowLayout;
	}
	/**
	 * Return the jp_Radio property value.
	 * @return JPanel
	 */
	private JPanel getjp_Radio()
	{
		if (ivjjp_Radio == null)
		{
			try
			{
				ivjjp_Radio = new JPanel();
				ivjjp_Radio.setName("jp_Radio");
				ivjjp_Radio.setLayout(getjp_RadioBorderLayout());
				ivjjp_Radio.setBorder(BorderFactory.createLoweredBevelBorder());
				ivjjp_Radio.setOpaque(false);
				
				// The radio panel is scrollable because it grows by one row per 2007 entry.
				JScrollPane sc=new JScrollPane(getjp_RadioButton());
				sc.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				sc.getHorizontalScrollBar().setUnitIncrement(10);
				sc.getVerticalScrollBar().setUnitIncrement(10);
				sc.setOpaque(false);
				ivjjp_Radio.add(sc, "Center");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjp_Radio;
	}
	/**
	 * Return the jp_RadioBorderLayout property value.
	 * @return BorderLayout
	 */
	private BorderLayout getjp_RadioBorderLayout()
	{
		BorderLayout ivjjp_RadioBorderLayout = null;
		try
		{
			ivjjp_RadioBorderLayout = new BorderLayout();
			ivjjp_RadioBorderLayout.setVgap(0);
			ivjjp_RadioBorderLayout.setHgap(0);
			
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return ivjjp_RadioBorderLayout;
	}
	/**
	 * Return the jp_RadioButton property value, filled with one radio button per Ateco 2007 code.
	 * @return JPanel
	 */
	private JPanel getjp_RadioButton()
	{
		
		// Unlike the other getters this one has no null guard. It is reached only from
		// getjp_Radio, whose own check keeps the buttons from being added twice.
		ivjbg_Radio= new ButtonGroup();
		GridLayout gl=new GridLayout();
		gl.setColumns(1);
		// The grid has one column and at least four rows. With one to four entries each button
		// takes a quarter of the height instead of stretching; with seven entries there are seven
		// rows.
		if(p_vStudi07.size()<=4) gl.setRows(4);
		else gl.setRows(p_vStudi07.size());
		ivjjp_RadioButton.setLayout(gl);
		ivjjp_RadioButton.setBackground(Color.white);
		for(int i=0;i<p_vStudi07.size();i++)
		{
			String sDescrRiga=((String []) p_vStudi07.elementAt(i))[0]; 
			String sTmp=((String []) p_vStudi07.elementAt(i))[1];
			JRadioButton jrb=new JRadioButton(sDescrRiga);
			if(i==0)
			{
				jrb.setSelected(true);
				// The first button is preselected without firing its listener, so both flags are
				// computed here from its study field.
				isCodiceNonValido=sTmp.equalsIgnoreCase("NULL");
				// The entry counts as migrated when a study code was given and differs from this
				// entry's study. For example, a given "S1" with entry study "S2" gives true.
				isCodiceMigrato=!(p_sCodiceStudio==null||p_sCodiceStudio.equalsIgnoreCase(sTmp));
			}
			if(sDescrRiga.indexOf("-")!=-1)
			{
				// The name is the text before the dash minus one character, which drops the space.
				// In "12345 - Foo" the dash is at index 6, so the name is "12345".
				jrb.setName(sDescrRiga.substring(0,sDescrRiga.indexOf("-")-1));
			}
			// The study field becomes the action command, which the listener below reads back
			// through the group's selection.
			jrb.setActionCommand(sTmp);
			jrb.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Recomputes both flags from the newly selected button, using the same rules
					// applied to the first one.
					if(ivjbg_Radio.getSelection().getActionCommand().equalsIgnoreCase("NULL"))
					{
						isCodiceNonValido=true;
					}
					else isCodiceNonValido=false;
					if(p_sCodiceStudio==null||p_sCodiceStudio.equalsIgnoreCase(ivjbg_Radio.getSelection().getActionCommand()))
					{
						isCodiceMigrato=false;
					}
					else isCodiceMigrato=true;
				}
			});
			
			ivjbg_Radio.add(jrb);
			ivjjp_RadioButton.add(jrb,jrb.getName());
		}
		
		return ivjjp_RadioButton;
	}
	/**
	 * Return the jtf_CodAtt property value.
	 * @return JTextArea
	 */
	private JTextArea getjtf_CodAtt()
	{
		if (ivjjtf_CodAtt == null)
		{
			try
			{
				ivjjtf_CodAtt = new JTextArea();
				// Writes one line per 2004 label, each ending in a newline.
				for(int i=0; i< p_vStudi04.size();i++)
				{
					ivjjtf_CodAtt.append((String)p_vStudi04.elementAt(i)+"\n");
				}
				ivjjtf_CodAtt.setName("jtf_CodAtt");
				ivjjtf_CodAtt.setBackground(java.awt.Color.white);
				// The fixed preferred size makes the area report 1000x55 whatever its content, and
				// that size sizes the scroll pane's view.
				ivjjtf_CodAtt.setPreferredSize(new Dimension(1000, 55));
				ivjjtf_CodAtt.setEditable(false);
				// The selection colours match the normal colours, so selected text looks
				// unselected.
				ivjjtf_CodAtt.setSelectionColor(Color.white);
				ivjjtf_CodAtt.setSelectedTextColor(Color.black);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return ivjjtf_CodAtt;
	}
	/**
	 * Called whenever a part throws an exception; exceptions are ignored.
	 * @param exception java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{
	}
	
	/**
	 * Nella initData viene memorizzato il codice attività a 5 caratteri, ricercato nella GRCfile2007 
	 * e la descrizione del codice Atecofin 04
	 */
	private void initData()
	{
		// Index 0 holds the 2004 labels and index 1 the distinct 2007 codes, which are then
		// resolved against the GRC file.
		Vector[] vRsi=ricercaGrcFile2003();
		p_vStudi04=vRsi[0];
		p_vStudi07= ricercaGrcFile(vRsi[1]);
	}
	/**
	 * Shows the message for an activity code without Atecofin 2004 correspondence and closes the dialog.
	 */
	private void initErrorDialog()
	{
		// Called before initialize, so the dialog was never shown and dispose only releases its
		// resources.
		JOptionPane.showMessageDialog(MainCtrl.getFinestra(),"Il codice attivita' inserito non è un codice attività Atecofin 2004"+
									  "\nin vigore fino al 31/12/2007"	,"Attenzione!!",JOptionPane.INFORMATION_MESSAGE);
		this.dispose();
	}
	
	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			setName("FrmRicercaAtecofin04");
			setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			setSize(548,365);
			setLocationRelativeTo(this.getParent());
			setContentPane(getFrmRicercaAtecofin04ContentPane1());
			// Being modal, the dialog makes the setVisible(true) call in the constructor block
			// until it is disposed.
			setModal(true);
			this.setTitle("Codice Attività");
			
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Installs listeners for this class.
	 */
	protected void installListeners()
	{
		// Only the creation of each listener is guarded by the null checks; the two
		// addActionListener calls run on every invocation.
		if (confermaActionListener == null)
			confermaActionListener = createConfermaActionListener();
			getjb_Conferma().addActionListener(confermaActionListener);
		if (annullaActionListener == null)
			annullaActionListener = createAnnullaActionListener();
			getjb_Annulla().addActionListener(annullaActionListener);
	}
	public boolean isConfermaClicked()
	{
		return isConfermaClicked;
	}
	
	/**
	 * Ricerca nel file ATECO la descrizione del codice attività indicato
	 */
	private String ricercaDescrizioneCodiceAttivita(String sCodAtt)
	{
		Vector vRisultato=new Vector();
		Vector vRiga=CalcoloSet.leggi(IConst.ATECO_FILE);
		// An unreadable file gives an empty description rather than the not-found text.
		if(vRiga==null) return "";
		for(int i=0;i<vRiga.size();i++)
		{
			String sRiga=(String)vRiga.elementAt(i);
			// Lines without a space are skipped. Other lines are split at fixed offsets: the first
			// five characters are the code and the text from index 6 is the description, so "12345
			// Foo bar" gives "Foo bar".
			if(sRiga.indexOf(" ")!=-1)
			{
				String sValore=sRiga.substring(0,5);
				if(sValore.equalsIgnoreCase(sCodAtt))
				{
					return sRiga.substring(6,sRiga.length());
				}
			}
		}
		return "Descrizione codice ["+sCodAtt+"] non trovata!";
	}
	
	/**
	 * Resolves each 2007 code against FILE_GRC, whose '*' fields are code, description and study.
	 * Every matching line is added, so a code with two lines yields two entries and an unknown
	 * code yields none. The output follows vStudi order, then file order.
	 */
	public Vector ricercaGrcFile(Vector vStudi)
	{
		Vector vRisultato=new Vector();
		Vector vRiga=CalcoloSet.leggi(IConst.FILE_GRC);
		for(int i=0;i<vStudi.size();i++)
		{
			String sCerca=(String)vStudi.elementAt(i);
			for(int j=0;j<vRiga.size();j++)
			{
				String sValore=MetodiUtili.getElementAt((String)vRiga.elementAt(j),0,"*");
				if(sValore.equalsIgnoreCase(sCerca))
				{
					String sDesc=MetodiUtili.getElementAt((String)vRiga.elementAt(j),1,"*");
					String sStudio=MetodiUtili.getElementAt((String)vRiga.elementAt(j),2,"*");
					vRisultato.addElement(new String [] {sValore+" - "+sDesc,sStudio});
				}
			}
		}
		return vRisultato;				
	}
	
	
	/**
	 * La ricercaGrcFile2003 ricerca nel file di corrispondenza GRCFILE2007 la corrispondenza del codice Atecofin 04
	 * e ritorna i codice attività Ateco 2007
	 * @return
	 */
	public Vector[] ricercaGrcFile2003()
	{
		// GRCFILE2007 rows use four '*' fields: the 2004 code, its description, a study code, and
		// comma-separated 2007 codes.
		Vector[] vRsi=new Vector[2]; 
		Vector vStudi=new Vector();
		Vector vStudi04=new Vector();
		Vector vRiga=CalcoloSet.leggi(IConst.GRCFILE2007_FILE);
		for(int i=0;i<vRiga.size();i++)
		{
			String sValore=MetodiUtili.getElementAt((String)vRiga.elementAt(i),0,"*");
			if(sValore.equalsIgnoreCase(p_sCodAtt04))
			{
				String sDescr=MetodiUtili.getElementAt((String)vRiga.elementAt(i),1,"*");
				String sTmp=MetodiUtili.getElementAt((String)vRiga.elementAt(i),2,"*");
				// With a study code, a row is kept only if its study matches or is "0"; without
				// one, every row for the code is kept.
				if(p_sCodiceStudio==null||sTmp.equalsIgnoreCase(p_sCodiceStudio)||sTmp.equals("0"))
				{
					vStudi04.addElement(sValore+" - "+sDescr);
					// When several rows match, every row's label and 2007 list are kept.
					Vector vTmp=ricercaStudi((String)vRiga.elementAt(i));
					// Removing the codes already gathered keeps the list distinct across rows:
					// [X,Y] followed by [Y,Z] gives [X,Y,Z].
					vTmp.removeAll(vStudi);
					vStudi.addAll(vTmp);
				}
			}
		}
		vRsi[0]=vStudi04;
		vRsi[1]=vStudi;
		return vRsi;
	}
	
	/**
	 * Splits the comma separated list in the fourth '*' field of the row.
	 * @param sRiga
	 * @return
	 */
	private static Vector ricercaStudi(String sRiga)
	{
		Vector vRis=new Vector();
		String sTmp=MetodiUtili.getElementAt(sRiga,3,"*");
		// StringTokenizer returns no empty tokens, so "X,,Y" gives [X,Y].
		StringTokenizer stTokenizer=new StringTokenizer(sTmp,",");
		while(stTokenizer.hasMoreElements())
		{
			vRis.addElement(stTokenizer.nextToken());
		}
		return vRis;
	}
	
	
	/**
	 * Shows the description of the selected code in a new window, one line per "<br>" segment.
	 */
	private void visualizzaDescrizioneTextArea()
	{
		// Looks up the selected code's description in the ATECO file.
		String sDesc=ricercaDescrizioneCodiceAttivita(getCodiceSelezionato());
		JFrame jfNew=new JFrame();
		jfNew.setTitle("Descrizione del codice "+getCodiceSelezionato());
		jfNew.setIconImage(Toolkit.getDefaultToolkit().getImage(IConst.ICONA_SOGEI));
		jfNew.setBounds(200,200,500,350);
		jfNew.getContentPane().setLayout(new BorderLayout());
		String sTmpDesc=sDesc;
		JTextArea jtaDescr=new JTextArea();
		jtaDescr.setEditable(false);
		// Each segment ending in "<br>" becomes one line, so "A<br>B<br>" gives the lines A and B;
		// the offset of 4 skips the tag itself.
		while(sTmpDesc.indexOf("<br>")!=-1)
		{
			jtaDescr.append(sTmpDesc.substring(0,sTmpDesc.indexOf("<br>"))+"\n");
			sTmpDesc=sTmpDesc.substring(sTmpDesc.indexOf("<br>")+4,sTmpDesc.length());
		}
		JScrollPane jspScrollPane=new JScrollPane(jtaDescr);
		jfNew.getContentPane().add(jspScrollPane,"Center");
		jfNew.setVisible(true);
	
	}
	
	
}
