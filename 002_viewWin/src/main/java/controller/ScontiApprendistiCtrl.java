package controller;

import common.MetodiUtili;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import modelSession.ModelTabellaSconti;
import modelSession.Riduzioni;

import viewWin.FrmScontiApprendisti;

/**
 * Classe di controllo per la gestione della finestra relativa agli sconti degli apprendisti
 * Al momento del collegamento realizza le operazioni di default (inserimento di valori di
 * default relativamente ai campi S e X)
 */
public final class ScontiApprendistiCtrl implements ActionListener
{
  private Riduzioni    riduzioni;
  private FrmScontiApprendisti pannello;
  private ModelTabellaSconti modelloTabella = null;
  
  /**
   * E' il vettore dei nomi assegnati alle intestazioni di colonna della tabella
   */
  String[] nomiColonne = {"Durata contratto",
                          "Inizio contratto",
                          "Spese sostenute",
                          "Spese calcolate"};

  /**
   * E' la matrice contenente i dati da sottoporre alla tabella di presentazione
   */
  String[][] datiTabella = new String[1000][4];
  int numeroRigheTabella = 0;
  /* Indica se sono state effettuate modifiche sugli sconti degli apprendisti */
  public static boolean aggiornamentoAvvenutoAppr = false;
  private RiduzioniCtrl riduzioniCtrl = null;
  
  /**
   * Costruttore della classe i cui parametri sono costituiti da dal riferimento alla
   * classe wrapper di riferimento
   * @param riduzioni : riferimento alla classe wrapper di riferimento
   * @param pannello : riferimento al pannello di cui si esegue il controllo
   * @param riduzioniCtrl : riferimento al controller delle riduzioni
   */
  public ScontiApprendistiCtrl (Riduzioni riduzioni, FrmScontiApprendisti pannello, RiduzioniCtrl riduzioniCtrl)
  {
    this.riduzioni = riduzioni;
    this.pannello = pannello;
    this.riduzioniCtrl = riduzioniCtrl;
    initialize();
  }
  
  /**
   * Contiene l'elenco delle azioni da eseguire al verificarsi di eventi sui componenti
   * dipendenti dal pannello di controllo
   * @param evento : evento che ha determinato l'avvio delle operazioni
   */
  public void actionPerformed (ActionEvent evento)
  {
    if (evento.getSource () == pannello.getInserisci ())
    {
      inserisciRiga ();
    }
    if (evento.getSource () == pannello.getElimina ())
    {
      eliminaRiga ();
    }
  }

  private void eliminaRiga()
  {
    try
    {
      double x01Iniziale = riduzioni.getDoubleValueSconti("X01");
      double x02Iniziale = riduzioni.getDoubleValueSconti("X02");
      
      JTable tabella = pannello.getTabelView().getTabella();
      tabella.getAccessibleContext().setAccessibleName("Tabella");
      tabella.getAccessibleContext().setAccessibleDescription("Tabella");
      // getSelectedRow returns -1 with no selection; the check below does not catch it, so the
      // array access further down throws and the empty catch ends the deletion silently.
      int rigaEliminata = tabella.getSelectedRow();
      if (rigaEliminata > numeroRigheTabella - 1)
        return;

      // A fresh array with the same fixed capacity of 1000 rows is built so the old datiTabella
      // can still be read below for the amounts of the removed row.
      String[][] dati = new String[1000][4];
      for (int i = 0 ; i < rigaEliminata; i++)
        dati[i] = (String[])datiTabella[i];
      for (int i = rigaEliminata; i < numeroRigheTabella - 1 ; i++)
      {
        dati[i] = (String[])datiTabella[i + 1];
      }
      if (numeroRigheTabella != 0)
        numeroRigheTabella--;
      pannello.getLabelApprendisti().setText(String.valueOf(numeroRigheTabella));

      // The totals X01 and X02 are reduced by the stored spese sostenute and spese calcolate of
      // the removed row, read from the array before it is replaced; e.g. X01 500 minus a row with
      // 200 leaves 300.
      double x01 = x01Iniziale - Double.valueOf(datiTabella[rigaEliminata][2]).doubleValue();
      riduzioni.setStringValueSconti("X01", new Double(x01).longValue());
      double x02 = x02Iniziale - Double.valueOf(datiTabella[rigaEliminata][3]).doubleValue();
      riduzioni.setStringValueSconti("X02", new Double(x02).longValue());

      // The model is rebuilt on the new array because the old one still holds the removed row.
      datiTabella = dati;//Aggiorna la Tabella
      modelloTabella = new ModelTabellaSconti(datiTabella,nomiColonne);
      tabella.setModel(modelloTabella);
      if (numeroRigheTabella != 0)
        tabella.setRowSelectionInterval(0,0);
      
      riduzioni.setDefaultValueSconti("S01");
      riduzioni.setDefaultValueSconti("S02");
      riduzioni.setDefaultValueSconti("S03");
      riduzioni.setDefaultValueSconti("S04");
      riduzioni.setDefaultValueSconti("S05");
      aggiornamentoAvvenutoAppr = true;
      // When both totals drop to zero no apprentice discount is left, so the change flag is
      // cleared again.
      if ((riduzioni.getDoubleValueSconti("X01")==0)&&(riduzioni.getDoubleValueSconti("X02")==0))
        aggiornamentoAvvenutoAppr = false;
    }
    catch (Exception eccezione) {}
  }

  /**
   * Contiene le operazioni da eseguire all'avvio del controllo
   */
  private void initialize()
  {
    try
    {
      // All input fields S01-S05 and the totals X01, X02 start from their defaults, so the totals
      // accumulate only rows added through this controller.
      riduzioni.setDefaultValueSconti("S01");
      riduzioni.setDefaultValueSconti("S02");
      riduzioni.setDefaultValueSconti("S03");
      riduzioni.setDefaultValueSconti("S04");
      riduzioni.setDefaultValueSconti("S05");
      riduzioni.setDefaultValueSconti("X01");
      riduzioni.setDefaultValueSconti("X02");
    }
    catch (Exception eccezione) {}
    pannello.getInserisci().addActionListener(this);
    pannello.getElimina().addActionListener(this);
    modelloTabella= new ModelTabellaSconti(datiTabella,nomiColonne);
    pannello.getTabelView().getTabella().setModel(modelloTabella);
  }
  
  /**
   * Crea i dati e li inserisce nella tabella
   *
   */
  private void inserisciRiga()
  {
    try
    {
      double apprSpese = 0;      
      // A non-zero S00 selects the calcolaApprendisti overload that also takes S00.
      int valoreS00 = new Double(riduzioni.getDoubleValueSconti("S00")).intValue();
      int valoreS01 = new Double(riduzioni.getDoubleValueSconti("S01")).intValue();
      int valoreS02 = new Double(riduzioni.getDoubleValueSconti("S02")).intValue();
      int valoreS03 = new Double(riduzioni.getDoubleValueSconti("S03")).intValue();
      int valoreS04 = new Double(riduzioni.getDoubleValueSconti("S04")).intValue();
      double valoreS05 = riduzioni.getDoubleValueSconti("S05");
      double valoreX01 = riduzioni.getDoubleValueSconti("X01");
      double valoreX02 = riduzioni.getDoubleValueSconti("X02");

      String[] dati = new String[4];
      dati[0] = String.valueOf(valoreS01);
      dati[1] = String.valueOf(valoreS02)+"/"+String.valueOf(valoreS03)+"/"+String.valueOf(valoreS04);
      dati[2] = String.valueOf(new Double(valoreS05).longValue());
      double sconto;
      if (valoreS00 == 0)
        sconto = riduzioni.calcolaApprendisti(valoreS01, valoreS02, valoreS03, valoreS04, valoreS05);
      else
        sconto = riduzioni.calcolaApprendisti(valoreS01, valoreS02, valoreS03, valoreS04, valoreS05, valoreS00);
      // The computed discount is rounded to the nearest whole number before being stored as text,
      // e.g. 1234.5 becomes 1234 (rint rounds halves to even).
      dati[3] = String.valueOf(new Double(Math.rint(sconto)).longValue());
      
      // X01 is computed here but written only after both checks pass, so a rejected row leaves the
      // totals unchanged.
      double x01 = valoreS05 + valoreX01;
      
      // Lancio controlli sui campi inseriti
      if (! riduzioni.eseguiControlloApprCampiS())
      {
        riduzioniCtrl.lanciaMessaggio("E", riduzioni.getVecMsgErrori());
        riduzioniCtrl.arrossaCampi();       
        riduzioniCtrl.trasferisciFuocoCampoErrato((String)riduzioni.getVecCampiErrati().elementAt(0));
        return;
      }
      if (! riduzioni.eseguiControlloX01F12())
      {
        riduzioniCtrl.lanciaMessaggio("E", riduzioni.getVecMsgErrori());
        riduzioniCtrl.arrossaCampi();                 
        riduzioniCtrl.trasferisciFuocoCampoErrato("S05");      
        return;
      }    
      riduzioniCtrl.annerisceCampi();
      // The counter is advanced before storing, so the new row goes at index numeroRigheTabella-1;
      // past 1000 rows the store throws and is only logged.
      numeroRigheTabella++;
      datiTabella[numeroRigheTabella-1] = (String[])dati;

      riduzioni.setStringValueSconti("X01", new Double(x01).longValue());
      // X02 grows by the rounded value shown in the table, keeping it equal to the sum of the
      // visible spese calcolate column.
      double x02 = Double.valueOf(dati[3]).doubleValue() + valoreX02;
      riduzioni.setStringValueSconti("X02", new Double(x02).longValue());
      
      pannello.getLabelApprendisti().setText(String.valueOf(numeroRigheTabella));
      pannello.getTabelView().getTabella().setRowSelectionInterval(numeroRigheTabella-1,numeroRigheTabella-1);
      aggiornamentoAvvenutoAppr = true;
    }
    catch (Exception ex)
    {
      MetodiUtili.logEccezioni(ex);
    }
  }
    
}
