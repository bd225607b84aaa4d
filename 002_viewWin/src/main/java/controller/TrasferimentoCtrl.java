/*
 * Restricts the inherited list screen to rows that can still be transferred and sends the selected
 * ones to a file. When rows are loaded, caricaElencoRiga and creaRigheTabella drop every row whose
 * year is not 2008, and the loaded document rows also drop those already transferred or deleted.
 * impostaTabella prepares the table, makes single clicks toggle rows and attaches the transfer and
 * select-all buttons. trasferimento then turns the selected rows into ChiaveStudio keys with
 * creaChiavi, asks for a target file and hands the keys and path to StrutturaTrasferimento. The
 * table model must be a TableModelHideColumn; otherwise no keys are built.
 */
package controller;

import jaldeTia.AlvirexTable;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;
import common.TableModelHideColumn;

import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import modelEntity.MacchinaSet;
import modelEntity.RigaPosizioneSet;

import modelSession.AbstractFiltraListe;
import modelSession.ChiaveStudio;
import modelSession.FiltraTrasferimento;
import modelSession.StrutturaTrasferimento;

import viewWin.FrmAlvirexFileChooser;
import viewWin.FrmListePannello;

/**
 * Controller dei trasferimenti.
 *
 */
public class TrasferimentoCtrl extends ListeCtrl
{
  /**
   * Reassigned from the active panel on every creaChiavi call; tuttiActionPerformed uses its own
   * local table instead.
   */
  private AlvirexTable tabella = null;
  /**
   * Selection count from the latest creaChiavi call; it sizes the key array.
   */
  private int numeroRigheSelezionate = 0;
  
  /**
   * Created at most once by installListener and reused on later calls.
   */
  private ActionListener trasferimentoActionListener = null;
  private ActionListener tuttiActionListener = null;

  /**
   * Forwards the transfer button to trasferimento; the instance comes from
   * createTrasferimentoActionListener, which a subclass can override.
   */
  private class TrasferimentoActionListener
                                      implements ActionListener
  {
    public void actionPerformed (ActionEvent evento)
    {
      trasferimentoActionPerformed (evento);
    }
  }
  
  private class TuttiActionListener
                                      implements ActionListener
  {
    public void actionPerformed (ActionEvent evento)
    {
      tuttiActionPerformed (evento);
    }
  }
  
  public TrasferimentoCtrl (MainCtrl owner)
  {
    super (owner);
  }
  
  /**
   * The superclass handles the event first; only the "Stampa" and "Chiudi" commands are handled
   * here, and any other command is ignored.
   */
  public void actionPerformed (ActionEvent evento)
  {
    super.actionPerformed (evento);

    String nomeEvento = evento.getActionCommand ().toString ();

    if (nomeEvento.equals ("Stampa"))
    {
      stampa ();
    }
    else if (nomeEvento.equals ("Chiudi"))
    {
      chiudi ();
    }
  }

  /**
   * Carica l'elenco delle righe che possono essere trasferite
   * (non ancora trasferite, non eliminate e di annomodello 2008)
   */
  private void caricaElencoDaTrasferire()
  {
    // With no rows there is nothing to filter, so the vector is left as it is.
    if (righeDocumento == null || righeDocumento.size() == 0)
    {
      return;
    }
    
    // The shallow copy keeps the original elements while righeDocumento is emptied and refilled
    // with the rows that pass.
    Vector tmp = (Vector) righeDocumento.clone ();
    
    righeDocumento.removeAllElements ();
    
    for (int i = 0; i < tmp.size (); i++)
    {
      RigaPosizioneSet riga = (RigaPosizioneSet) tmp.elementAt (i);
      
      // A row is kept only if both flags are exactly "0" and the year string equals "2008"; unlike
      // creaRigheTabella, the year is not trimmed here.
      if (riga.getFlagTrasferito ().equals ("0") &&
          riga.getFlagEliminato ().equals ("0") &&
          riga.getAnnomodello ().equals (String.valueOf (2008)))
      {
        righeDocumento.addElement (riga);
      }
    }
  }
  
  protected void caricaElencoRiga ()
  {
    // The superclass loads righeDocumento first, then it is narrowed; getFiltroListe later works
    // on this narrowed vector.
    super.caricaElencoRiga ();
    
    caricaElencoDaTrasferire ();
  }
  
  /**
   * Esclude la finestra corrente. Vedi MainCtrl.rimuoviPannello().
   * 
   * @see MainCtrl.rimuoviPannello()
   */
  private void chiudi ()
  {
    // Leaves the closing of the panel to the owner controller.
    owner.rimuoviPannello ();
  }

  /**
   * Crea un array di chiavi corrispondenti ai dati da trasferire, basandoci sulle righe
   * effettivamente selezionate per il transfert
   * 
   * @return Ritorna un array di chiavi corrispondenti ai dati da trasferire, basandoci sulle righe
   * effettivamente selezionate per il transfert
   */
  protected ChiaveStudio[] creaChiavi ()
  {
    ChiaveStudio[] chiavi = null;
    //Dati necessari alla creazione di una ChiaveStudio
    String tipoLavorazione = "";
    String numeroMacchina = "";
    String descrizionemacchina = "";
    String accessorio = "";
    int progpersona = 0;

    // The table is always taken from the active panel, which must be a FrmListePannello.
    tabella = ((FrmListePannello)pannelloAttivo).getTabellaEsterno ();
    tabella.getAccessibleContext().setAccessibleName("Form Pannello Liste");
    tabella.getAccessibleContext().setAccessibleDescription("Form Pannello Liste");

    // A null return means "nothing to transfer"; trasferimento answers it with an error message.
    if (! (tabella.getModel () instanceof TableModelHideColumn))
    {
      return null;
    }
    
    numeroRigheSelezionate = tabella.getSelectedRowCount(); 
    
    if (numeroRigheSelezionate == 0)
    {
      return null;
    }
    
    TableModelHideColumn model = (TableModelHideColumn)tabella.getModel ();

    chiavi = new ChiaveStudio[numeroRigheSelezionate];

    // Builds one key per selected row, in the order of getSelectedRows. For example, with rows 2
    // and 5 selected the array has two keys, from row 2 and then from row 5.
    for (int i = 0; i <= (numeroRigheSelezionate-1); i++)
    {
      // Columns 1 to 5 of the model row hold work type, machine number, machine description,
      // person progressive and accessory. Column 5 is hidden in the view, but it is still read
      // from the model.
      Object[] riga = model.getRow (tabella.getSelectedRows ()[i]);

      tipoLavorazione = (String) riga[1];
      numeroMacchina = (String) riga[2];
      descrizionemacchina = (String) riga[3];
      String ss = (String) riga[4]; //--> progpersona
      accessorio = (String) riga[5];
      // The person progressive is stored as text; a value that is not an integer throws
      // NumberFormatException.
      progpersona = Integer.parseInt(ss);
      
      chiavi[i] = new ChiaveStudio(tipoLavorazione,
                                   progpersona,
                                   numeroMacchina,
                                   descrizionemacchina,
                                   accessorio);
    }
    
    return chiavi;
   }
  
  protected Vector creaRigheTabella (Vector righeEnte,
                                     Vector righeMacchina,
                                     String codPers,
                                     String progrImpresa)
  {
    // Rows are removed in place. After each removal i is stepped back, so the element that moved
    // into slot i is also checked.
    Vector tutticodici = super.creaRigheTabella (righeEnte, righeMacchina, codPers, progrImpresa);
    
    /* Elimina dalla lista le righe con annomodello diverso da 2008 */
    for (int i = 0; i < tutticodici.size (); i++)
    {
      // For example, years [2008, 2007, 2006, 2008]: at i=1 the 2007 row is removed and i returns
      // to 1, then 2006 is removed the same way, leaving two rows. A year that is not numeric
      // after trimming throws NumberFormatException.
      int annomodello = Integer.parseInt (((RigaPosizioneSet)tutticodici.elementAt (i)).getAnnomodello ().trim ());
      
      if (annomodello != 2008)
      {
        tutticodici.removeElementAt (i);
        i--;
      }
    }
    
    return tutticodici;
  }

  protected ActionListener createTrasferimentoActionListener ()      
  {
    return new TrasferimentoActionListener ();
  }
  
  protected ActionListener createTuttiActionListener ()      
  {
    return new TuttiActionListener ();
  }
  
  protected AbstractFiltraListe getFiltroListe ()
  {
    // The filter works on righeDocumento after caricaElencoDaTrasferire has narrowed it.
    return new FiltraTrasferimento (righeDocumento);
  }

  /**
   * Recupera il riferimento all'oggetto gestito dalla finestra di tipo JFrame
   * 
   * @return Ritorna il riferimento all'oggetto gestito dalla finestra 
   */    
  public JFrame getFinestra ()
  {
    return owner.getFinestra ();
  }

  public JComponent getPannello ()
  {
    return pannelloAttivo;
  }

  protected String getTestoLabel ()
  {
    // The transfer prefix goes in front of the inherited label text.
    return "   Trasferimento - " + super.getTestoLabel ();
  }

  /**
   * Expects at least eleven columns, because columns 0 to 10 are sized by index.
   */
  protected void impostaTabella (AlvirexTable tabella)
  {
    TableModel tm = tabella.getModel ();
    
    // Column 5 is hidden only in the view; creaChiavi still reads it from the model.
    if (tm instanceof TableModelHideColumn)
    {
      ((TableModelHideColumn)tm).setColonnaVisibile (false, 5);
    }
    
    tabella.addMouseListener (new MouseAdapter ()
                              {
                                public void mouseClicked (MouseEvent evento)
                                {
                                  mouseClick (evento);
                                }
                              });
      
    /* Imposta la larghezza preferita in pixel di ogni colonna della tabella */
    FontMetrics fmt = Toolkit.getDefaultToolkit ().getFontMetrics (new Font ("dialog", Font.PLAIN, 12));

    /* Si mantiene almeno la larghezza in pixel dell'intestazione della colonna. */
    tabella.getColumnModel ().getColumn (0).setPreferredWidth (Math.max (40, fmt.stringWidth (tabella.getColumnName(0))));
    // Each width is the larger of a minimum and the header text measured in a 12-point plain
    // dialog font. For example, a header 150 pixels wide for column 1 gives 150 instead of 140.
    tabella.getColumnModel ().getColumn (1).setPreferredWidth (Math.max (140, fmt.stringWidth (tabella.getColumnName(1))));
    tabella.getColumnModel ().getColumn (2).setPreferredWidth (Math.max (80, fmt.stringWidth (tabella.getColumnName(2))));
    tabella.getColumnModel ().getColumn (3).setPreferredWidth (Math.max (70, fmt.stringWidth (tabella.getColumnName(3))));
    tabella.getColumnModel ().getColumn (4).setPreferredWidth (Math.max (70, fmt.stringWidth (tabella.getColumnName(4))));
    tabella.getColumnModel ().getColumn (5).setPreferredWidth (Math.max (200, fmt.stringWidth (tabella.getColumnName(5))));
    tabella.getColumnModel ().getColumn (6).setPreferredWidth (Math.max (90, fmt.stringWidth (tabella.getColumnName(6))));
    tabella.getColumnModel ().getColumn (7).setPreferredWidth (Math.max (110, fmt.stringWidth (tabella.getColumnName(7))));
    tabella.getColumnModel ().getColumn (8).setPreferredWidth (Math.max (110, fmt.stringWidth (tabella.getColumnName(8))));
    tabella.getColumnModel ().getColumn (9).setPreferredWidth (Math.max (110, fmt.stringWidth (tabella.getColumnName(9))));
    tabella.getColumnModel ().getColumn (10).setPreferredWidth (Math.max (270, fmt.stringWidth (tabella.getColumnName(10))));
    
    // This controller renders the cells of column 0's class; allowCustomSelection lets mouseClick
    // toggle rows one by one.
    tabella.setDefaultRenderer (tabella.getColumnClass (0), this);
    tabella.allowCustomSelection (true);

    // Must run after the panel is active, because it reads the buttons from pannelloAttivo.
    installListener ();
  }

  private void installListener ()
  {
    // The factories are called only if the listener is still null; each call still adds the
    // listener to the buttons again.
    if (trasferimentoActionListener == null)
    {
      trasferimentoActionListener = createTrasferimentoActionListener ();
    }
    if (tuttiActionListener == null)
    {
      tuttiActionListener = createTuttiActionListener ();
    }

    ((FrmListePannello)pannelloAttivo).getPulsante ().addActionListener (trasferimentoActionListener);
    ((FrmListePannello)pannelloAttivo).getTutti ().addActionListener (tuttiActionListener);
  }

  protected String[] menuItemsDaAttivare ()
  {
    // Names of the menu items to enable while this screen is shown.
    String[] tmp = {"JMenuItemChiudi",
                    "JMenuItemStampa",
                    "JMenuItemModalitaOperative",
                    "JMenuItemNormalitaImprese",
                    "JMenuItemNormalitaAutonomo"};
    
    return tmp;
  }
  
  /**
   * Gestisce la selezione con il mouse delle singole righe della tabella
   * 
   * @param evento : evento che ha determinato l'azione
   */
  private void mouseClick (MouseEvent evento)
  {
    /* Considera solo il pulsante sinistro del mouse */
    if (SwingUtilities.isLeftMouseButton (evento))
    {
      // The table is taken from the event source, which is the table given to impostaTabella.
      AlvirexTable gt = (AlvirexTable) evento.getSource ();
      // The row is the one under the click; its state is toggled so several rows can
      // be picked without modifier keys.
      int row = gt.rowAtPoint (evento.getPoint ());
      
      /* Inverte lo stato di selezione della riga cliccata */
      if (gt.isCellSelected (row, 0))
      {
        gt.setRowSelected (row, false);
      }
      else
      {
        gt.setRowSelected (row, true);
      }
    }
  }

  /* Rimuove il pannello corrente e riapre la predisposizione aggiornata */
  public void rimuoviTrasferiti ()
  {
    // The owner receives the parameters "Predisposizione" and "refresh"; the current panel is
    // removed before the new controller is added.
    Vector parametri = new Vector ();
    parametri.addElement ("Predisposizione");
    parametri.addElement ("refresh");
    
    owner.rimuoviPannello ();
    owner.aggiungiController (parametri);
  }
  
  public void trasferimento ()
  {
    MacchinaSet ms = new MacchinaSet ();
    // Keys are built before any dialog opens, so an empty selection stops here with an error.
    ChiaveStudio[] datidatrasferire = creaChiavi ();

    if (datidatrasferire == null)
    {
      Messaggio messageBox = new Messaggio ();
      Vector parametri = new Vector ();
      parametri.addElement ("E");
      parametri.addElement ("Non e' stato selezionato nessuno studio");
      messageBox.lanciaMessaggio (owner.getFinestra (), parametri);
      
      return;
    }
    
    // The last character of ALVIREX_ARCHIVI_PER_UNICO is dropped to form the starting directory of
    // the chooser.
    String path = IConst.PATH_INIZIALE +
                  IConst.ALVIREX_ARCHIVI_PER_UNICO.substring (0, IConst.ALVIREX_ARCHIVI_PER_UNICO.length () - 1);
    
    // The chooser accepts files only and opens in the directory built above.
    FrmAlvirexFileChooser dialogoInputFileChooser = new FrmAlvirexFileChooser (owner.getFinestra (),
                                                                             JFileChooser.FILES_ONLY,
                                                                             path);
    dialogoInputFileChooser.getAccessibleContext().setAccessibleName ("Selezionatore di file");
    dialogoInputFileChooser.getAccessibleContext().setAccessibleDescription ("Selezionatore di file");
    
    int returnVal = dialogoInputFileChooser.showSaveDialog (pannelloAttivo);
    
    if (returnVal == JFileChooser.APPROVE_OPTION)
    {
      Messaggio messageBox = new Messaggio ();

      // A null or blank name is treated as no file chosen.
      if (dialogoInputFileChooser.getName (dialogoInputFileChooser.getSelectedFile ()) == null ||
          dialogoInputFileChooser.getName (dialogoInputFileChooser.getSelectedFile ()).trim ().length () == 0)
      {
        Vector parametri = new Vector ();
        parametri.addElement ("E");
        parametri.addElement ("Non e' stato selezionato nessun file");
        messageBox.lanciaMessaggio (owner.getFinestra (), parametri);
        
        return;
      }
      
      // Only the OK answer overwrites the file. The existing file is deleted before the transfer
      // writes a new one.
      if (dialogoInputFileChooser.getSelectedFile ().exists ())
      {
        Vector parametri = new Vector ();
        parametri.addElement ("Q");
        parametri.addElement ("Il file selezionato e' gia' presente. Si vuole sovrascriverlo?");
        int scelta = messageBox.lanciaMessaggio (owner.getFinestra (), parametri);

        if (scelta != JOptionPane.OK_OPTION)
        {
          return;
        }
        
        /* Cancella il file esistente prima di sovrascriverlo */
        dialogoInputFileChooser.getSelectedFile ().delete ();
      }

      /* Cambia il puntatore del mouse (a orologio) in modo da far capire che una attivita'
         e' in corso */
      MetodiUtili.cambiaCursore (Cursor.WAIT_CURSOR, owner.getFinestra ());

      // If the machine-file operation fails, its error messages are shown and nothing is
      // transferred.
      if (! ms.operazioneFileMacchine (4, null))
      {
        messageBox.lanciaMessaggio (owner.getFinestra (), ms.getMessaggiErrore ());
        return;
      }
      ms.registraUtente (4, null);
      // This controller, the keys and the trimmed file path are passed to the transfer structure,
      // which then does the writing.
      StrutturaTrasferimento strTrasf = new StrutturaTrasferimento (this,
                                                                    datidatrasferire,
                                                                    dialogoInputFileChooser.getSelectedFile ().toString ().trim ());
      
      strTrasf.trasferimentoStudi ();
    }
  }

  private void trasferimentoActionPerformed (ActionEvent evento)
  {
    trasferimento ();
  }
  
  private void tuttiActionPerformed (ActionEvent evento)
  {
    // A local table from the active panel, not the tabella field.
    AlvirexTable tabella = ((FrmListePannello)pannelloAttivo).getTabellaEsterno ();
    tabella.getAccessibleContext().setAccessibleName("Tabella trasferimento");
    tabella.getAccessibleContext().setAccessibleDescription("Tabella trasferimento");
    int righe = tabella.getRowCount ();
    
    // With an empty table nothing changes, whatever the checkbox state.
    if (righe > 0)
    {
      // The listener is attached only to the "Tutti" checkbox, so the source is that checkbox.
      // Checked selects every row; unchecked clears the whole selection.
      JCheckBox cb = (JCheckBox) evento.getSource ();
      cb.getAccessibleContext().setAccessibleName("Casella di controllo");
      cb.getAccessibleContext().setAccessibleDescription("Casella di controllo");
      
      if (cb.isSelected ())
      {
         for (int i = 0; i < righe; i++)
         {
           tabella.setRowSelected (i, true);
         }
      }
      else
      {
        tabella.deselectAllRow ();
      }
    }
  }

}
