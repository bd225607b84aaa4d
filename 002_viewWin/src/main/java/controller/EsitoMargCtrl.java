/*
 * Builds and fills the Swing form that shows the marginality outcome of a calculation. estraiDati
 * reads a Calcolo and a table of field models from the userObjects vector and wraps them in an
 * EsitoMarginali. It then creates a new FrmEsitoMarg and fills the revenue, threshold,
 * marginality-icon and reduction panels. Last, it either removes the "Normalita'" tab or fills the
 * congruity and normality detail panel. The fill methods read the fields es, hashcampi, myMP and
 * isQuadroG, so estraiDati must run before any of them. actionPerformed sends commands to the base
 * controller, to a help launcher, or to a PosizioneCtrl that sits second in the owner's controller
 * list.
 */
package controller;

import zaldaNo.ToggleButtonModel;
import zaldaNo.ValutaNumericModel;

import calcolo.Calcolo;
import calcolo.Normalita;

import common.IConst;
import common.IConstCodiciCampo;
import common.MetodiUtili;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTextPane;

import menu.EsitoLabel;

import modelSession.EsitoMarginali;

import view.IConstGraphics;

import viewWin.FrmEsitoMarg;
import viewWin.FrmMain;

public class EsitoMargCtrl extends Controller implements IConstCodiciCampo
{

    private FrmMain myJF = null;
    private String codAtt = null;
    /**
     * Form being filled; estraiDati replaces it with a new instance on each call, and every fill
     * method dereferences it.
     */
    private FrmEsitoMarg myMP = null;

    // GESTIONE DEI DATI E DELLE PREFERENZE
    private EsitoMarginali es = null;
    /**
     * Font sizes passed to EsitoLabel: myFont for data rows, myTitleFont for the section titles.
     */
    public int myFont = 12;
    public int myTitleFont = 14;
    public String myTipoFont = "dialog";
    /**
     * Copied from the calculation's quadroG flag in estraiDati; when true, labels say "compensi"
     * instead of "ricavi".
     */
    boolean isQuadroG = false;

    /**
     * Field models keyed by name; this class reads "FlagMarginali" as a ToggleButtonModel and
     * "RicavoMinimoCongruita" as a ValutaNumericModel, so a missing key or other type fails at the
     * cast or call.
     */
    private Hashtable hashcampi=null;

    /**
     * The main controller is handed to the base class, which keeps it as owner.
     */
    public EsitoMargCtrl(MainCtrl c)
    {
        super(c);
    }

    public void actionPerformed(ActionEvent event)
    {
        String command = null;

        command = event.getActionCommand();

        // Handled wholly by the base class; returning here keeps the command from also reaching
        // the Chiudi check or the PosizioneCtrl forwarding below.
        if (command.equals("ModalitaOperative"))
        {
            super.actionPerformed(event); // delegata alla classe base e ritorna
            return;
        }

        if (command.startsWith("info_"))
        {
           // Strips the five-character "info_" prefix, e.g. "info_abc.htm" gives "abc.htm", which
           // is appended to the guide path; setInfo in impostaPannelloDettagli registers this
           // controller with each row's help file name.
           String guida = command.substring(5);
           try
           {
              MetodiUtili.exec(IConst.PATH_INIZIALE+IConst.ALVIREX_GUIDA_NORM_ECON+guida);
           }
           catch (IOException e) {}
           
           // Help commands return without reaching the base class, even when launching the guide
           // throws.
           return;
        }

        // Every other command reaches the base class first; only then is it checked for closing or
        // forwarding.
        super.actionPerformed(event);

        // Case-insensitive, so "chiudi" also removes the panel.
        if (event.getActionCommand().equalsIgnoreCase("Chiudi"))
        {
            owner.rimuoviPannello();
        }
        else
        {
            // Forwards only when at least two controllers exist and the second one's class name is
            // exactly controller.PosizioneCtrl; a subclass would not match.
            if ( (owner.getVecController().size() > 1) && (owner.getVecController().elementAt(1).getClass().getName().equals("controller.PosizioneCtrl")) ) ((PosizioneCtrl)owner.getVecController().elementAt(1)).actionPerformed(event);
        }
    }

    /**
     * Expects the Calcolo at index 1 and the field Hashtable at index 2 of userObjects; index 0 is
     * not read. The shown code returns true or throws, for example on a bad cast or a non-numeric
     * minimum revenue.
     */
    public boolean estraiDati(Vector userObjects)
    {
        Calcolo cal = null;
        cal = (Calcolo) userObjects.elementAt(1);
        hashcampi = (Hashtable) userObjects.elementAt(2);
        es = new EsitoMarginali(cal,hashcampi);
        myMP = new FrmEsitoMarg();

        // Accessibilita'
        myMP.getAccessibleContext().setAccessibleName("Form Esito Marginali");
        myMP.getAccessibleContext().setAccessibleDescription("Form Esito Marginali");

        // riempimento dei pannelli
        isQuadroG = es.getIstanzaCalcolo().quadroG;
        EsitoMarginali.myDescrizioniValore[] rics = es.getRicavi();
        // Both branches differ only in the flag, so the call is the same as passing isQuadroG.
        if ( isQuadroG ) impostaRicavi(rics, true, cal.getCodiceStudio()); else impostaRicavi(rics, false, cal.getCodiceStudio());
        impostaSoglia();
        impostaMarginalita();
        impostaRiduzioni(es.getSconti());

        NumberFormat nf = NumberFormat.getInstance();

        // The first revenue entry is compared with the threshold; an empty array throws here.
        double maggRic = rics[0].mioValore;
        double soglia = es.getIstanzaCalcolo().getSogliaEuro();
        // The flag counts as set when the FlagMarginali model no longer holds its default value.
        boolean flagMarg = !((ToggleButtonModel)hashcampi.get("FlagMarginali")).isDefaultValue();

        // Example: first revenue 120000 with threshold 100000 removes the tab; 80000 with the flag
        // at default fills the detail panel instead.
        if ( maggRic >= soglia || flagMarg )
        {
            // Cancello l'intero Tab se sono nel caso di Fuoriscita ...
            int indiceTabIndicatori = myMP.getJTabbedPane1().indexOfTab("Normalita'");
            myMP.getJTabbedPane1().remove(indiceTabIndicatori);
        }
        else
        {
            impostaPannelloDettagli(nf, es.getRicavi());
        }

        // Publishes the filled form through the inherited pannelloAttivo field.
        pannelloAttivo = myMP;

        return true;
    }

    /**
     * Shared by the three fill methods' catch blocks, so a layout failure is logged and the form
     * stays partly filled instead of aborting estraiDati.
     */
    private void handleException(Throwable exception)
    {
        MetodiUtili.logEccezioni(exception);
    }


    /**
     * Imposta a pannello l'esito della marginalita'.
     */
    private void impostaMarginalita()
    {
        // imposta icona posizione marginale
        if (((ToggleButtonModel)hashcampi.get("FlagMarginali")).isDefaultValue())
        {
            // A default-valued flag means outside the limits (warning icon); a changed flag means
            // inside (info icon), the same case in which estraiDati drops the normality tab.
            myMP.giveImageEsito().setIcon(new ImageIcon(IConst.ICONA_ATTENZ));
            myMP.giveDescImageEsito().setText("Posizione al di fuori dei limiti di Marginalita'");
        }
        else
        {
            myMP.giveImageEsito().setIcon(new ImageIcon(IConst.ICONA_INFO));
            myMP.giveDescImageEsito().setText("Posizione all'interno dei limiti di Marginalita'");
        }

        myMP.validate();
    }

    /**
     * Imposta i ricavi nel tab corrispondente
     *
     * @param ricavi descrizioni e valori dei ricavi
     * @param isQuadroG true per mostrare i compensi (quadro G)
     * @param codiceStudio codice dello studio, sceglie la formula mostrata
     */
    private void impostaRicavi(EsitoMarginali.myDescrizioniValore[] ricavi, boolean isQuadroG, String codiceStudio)
    {
        // Any Throwable is caught, so the panel may keep the rows added before the failure.
        try
        {
            JLabel etichetta=null;
            GridBagConstraints gridBagConstraints = null;

            // Title row at grid row 0 spans both columns.
            etichetta = new EsitoLabel(myTipoFont,myTitleFont,2) ;
            etichetta.setName("JLTitolo");
            if ( isQuadroG ) etichetta.setText("COMPENSI"); else etichetta.setText("RICAVI");

            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 0;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.weightx = 100;      // % sup
            // Integer division before assignment to the double weighty, e.g. 3 entries give 100/4
            // = 25.
            gridBagConstraints.weighty = 100/(ricavi.length+1);  // % sup/inf

            myMP.giveJPRicavi().add(etichetta, gridBagConstraints);
            etichetta.setLabelFor(myMP.giveJPRicavi());
            gridBagConstraints = null;

            NumberFormat nf = null;
            // Grid row counter: it advances once per entry, plus once more after the first entry
            // for the formula row. With 3 entries the rows are title 0, entry 1, formula 2,
            // entries 3 and 4.
            int riga = 1;

            int limite =  ricavi.length;

            for (int i = 0; i < limite; i++, riga++)
            {
                // label con la descrizione del ricavo
                etichetta = new EsitoLabel(myTipoFont,myFont,3);
                // Names use riga-1, so with the formula row the sequence skips: JLabel40,
                // JLabel42, JLabel43.
                etichetta.setName("JLabel4" + (riga - 1));
                etichetta.setText( ricavi[i].miaDescrizione );

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = riga;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.gridheight = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.anchor = GridBagConstraints.CENTER;
                gridBagConstraints.weightx = 70;      // % sup
                // The first entry shares its space with the formula row, so it gets a smaller
                // weight: with 3 entries 100/5 = 20 versus 100/4 = 25 for later rows.
                if ( riga == 1 ) gridBagConstraints.weighty = 100 / (ricavi.length+2);  // % inf 100/(ricavi.length+2)
                else gridBagConstraints.weighty = 100 / (ricavi.length+1);  // % inf 100/(ricavi.length+1)
                myMP.giveJPRicavi().add(etichetta, gridBagConstraints);
                etichetta.setLabelFor(myMP.giveJPRicavi());

                gridBagConstraints = null;

                // JLRicavo4: valore del ricavo
                etichetta = new EsitoLabel(myTipoFont,myFont,2);
                etichetta.setName("JLRicavo4" + (riga - 1));
                // Default-locale formatter, created again on each pass.
                nf = NumberFormat.getInstance();
                etichetta.setText(" " + nf.format(ricavi[i].mioValore) + " ");

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = riga;
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.gridheight = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.anchor = GridBagConstraints.CENTER;
                gridBagConstraints.weightx = 30;      // % sup
                // The value cell carries zero vertical weight, leaving the row weight to the
                // description cell.
                gridBagConstraints.weighty = 0;  // % inf
                myMP.giveJPRicavi().add(etichetta, gridBagConstraints);
                etichetta.setLabelFor(myMP.giveJPRicavi());

                gridBagConstraints = null;

                // Only the first entry is followed by a formula row; riga is advanced here and
                // again by the loop.
                if ( riga == 1 )
                {
                    ++riga;

                    // sotto il primo ricavo, label con la descrizione della formula
                    etichetta = new EsitoLabel(myTipoFont,10,2);
                    etichetta.setName("Formu" + i);
                    if ( isQuadroG ) etichetta.setText("Formula compensi : [G07 (Compensi dichiarati)]");
                    else
                    {
                       // formula dei ricavi, con varianti per alcuni studi
                       Font font = etichetta.getFont();
                       etichetta.setFont(new Font(font.getName(), font.getStyle(), font.getSize()-1));
                       // The "SM81U" prefix check is case-sensitive, while "tg72b" matches in any
                       // case; these studies add a D43 or D14 term to the shared formula.
                       if ( codiceStudio.startsWith("SM81U") ) etichetta.setText("F01(Ricavi) + F02(Altri prov.) - F02(art.85 lett.f)) + F07(Riman.Fin. di Dur.Ultrann.) - F07(art.93 com.5) - F06(Esist.Iniz. di Dur.Ultrann.) + F06(art.93 com.5) + D43");
                       else if ( codiceStudio.equalsIgnoreCase("tg72b") ) etichetta.setText("F01(Ricavi) + F02(Altri prov.) - F02(art.85 lett.f)) + F07(Riman.Fin. di Dur.Ultrann.) - F07(art.93 com.5) - F06(Esist.Iniz. di Dur.Ultrann.) + F06(art.93 com.5) + D14");
                       else etichetta.setText("F01(Ricavi) + F02(Altri prov.) - F02(art.85 lett.f)) + F07(Riman.Fin. di Dur.Ultrann.) - F07(art.93 com.5) - F06(Esist.Iniz. di Dur.Ultrann.) + F06(art.93 com.5)");
                    }

                    gridBagConstraints = new GridBagConstraints();
                    gridBagConstraints.gridx = 0;
                    gridBagConstraints.gridy = riga;
                    gridBagConstraints.gridwidth = 2;
                    gridBagConstraints.gridheight = 1;
                    gridBagConstraints.fill = GridBagConstraints.BOTH;
                    gridBagConstraints.anchor = GridBagConstraints.CENTER;
                    gridBagConstraints.weightx = 70;      // % sup
                    gridBagConstraints.weighty = 100 / (ricavi.length+2);  // % inf 100/(ricavi.length+2)
                    myMP.giveJPRicavi().add(etichetta, gridBagConstraints);
                    etichetta.setLabelFor(myMP.giveJPRicavi());

                    gridBagConstraints = null;
                }
            }

            myMP.giveJPRicavi().validate();
            myMP.validate();
        }
        catch (Throwable e)
        {
            System.out.print("Errore nei Ricavi");
            handleException(e);
        }
    }

    /**
     * Imposta i valori delle riduzioni nel tab corrispondente
     *
     * @param sconti descrizioni e percentuali delle riduzioni applicate
     */
    private void impostaRiduzioni(EsitoMarginali.myDescrizioniValore2[] sconti)
    {
        // Grid row of the title; reduction rows then start at row 1, so entry i lands on row 1+i.
        int risigma = 0;
        try
        {
            JLabel etichetta = new EsitoLabel(myTipoFont,myTitleFont,2);
            etichetta.setName("JLTitolo_R");
            etichetta.setText("RIDUZIONI APPLICATE");
            etichetta.setOpaque(true);
            etichetta.setBackground( IConstGraphics.AZZURRO_INTERMEDIO_SCURO );

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = risigma;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.gridheight = 1;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.anchor = GridBagConstraints.CENTER;
            gridBagConstraints.weightx = 100;      // % sup
            // Same integer weight for the title and each description row, e.g. 4 reductions give
            // 100/5 = 20.
            gridBagConstraints.weighty = (100/(sconti.length+1))+0;  // % sup/inf

            myMP.giveJPRiduzioni().add(etichetta, gridBagConstraints);
            etichetta.setLabelFor(myMP.giveJPRiduzioni());
            gridBagConstraints = null;

            risigma = 1;
            NumberFormat nf = null;

            int limite = sconti.length;

            for (int i = 0; i < limite; i++)
            {
                // label con la descrizione della riduzione
                etichetta = new EsitoLabel(myTipoFont,myFont,3);
                // The last reduction row gets its own background colours, one for the description
                // and one for the value.
                if ( i == (limite-1) ) etichetta.setBackground( IConstGraphics.AZZURRO_INTERMEDIO_CHIARO );
                etichetta.setName("JLabel_RDescr" + (i));
                etichetta.setText( sconti[i].miaDescrizione );

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 0;
                gridBagConstraints.gridy = (risigma+i);
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.gridheight = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.anchor = GridBagConstraints.CENTER;
                gridBagConstraints.weightx = 70;      // % sup

                gridBagConstraints.weighty = (100/(sconti.length+1))+0;  // % inf

                 myMP.giveJPRiduzioni().add(etichetta, gridBagConstraints);
                etichetta.setLabelFor(myMP.giveJPRiduzioni());
                gridBagConstraints = null;

                // JLabel_RVal: percentuale della riduzione
                etichetta = new EsitoLabel(myTipoFont,myFont,2);

                if ( i == (limite-1) ) etichetta.setBackground( IConstGraphics.AZZURRO_CHIARO );
                etichetta.setName("JLabel_RVal" + i);
                nf = NumberFormat.getInstance();
                // The value is shown as given with " % " appended, not scaled by 100; e.g. 12.5
                // reads as " 12.5 % " in a locale using a dot.
                etichetta.setText(" " + nf.format(sconti[i].mioValore) + " % ");

                gridBagConstraints = new GridBagConstraints();
                gridBagConstraints.gridx = 1;
                gridBagConstraints.gridy = (risigma+i);
                gridBagConstraints.gridwidth = 1;
                gridBagConstraints.gridheight = 1;
                gridBagConstraints.fill = GridBagConstraints.BOTH;
                gridBagConstraints.anchor = GridBagConstraints.CENTER;
                gridBagConstraints.weightx = 30;      // % sup
                gridBagConstraints.weighty = 0;  // % inf
                myMP.giveJPRiduzioni().add(etichetta, gridBagConstraints);
                etichetta.setLabelFor(myMP.giveJPRiduzioni());
                gridBagConstraints = null;
            }

            myMP.giveJPRiduzioni().validate();
            myMP.validate();

        }
        catch (Throwable e)
        {
            System.out.print("Errore nelle Riduzioni");
            handleException(e);
        }
    }

    /**
    * Imposta i valori della soglia nel tab corrispondente
    *
    */
   private void impostaSoglia()
   {
       // Title at row 0; the Euro row is then placed at row 2, and row 1 has no component.
       int risigma = 0;
       try
       {
           JLabel etichetta = new EsitoLabel(myTipoFont,myTitleFont,2);
           etichetta.setName("JLTitolo_S");
           etichetta.setText("Valori limite per l'applicazione delle condizioni di Marginalita'");

           GridBagConstraints gridBagConstraints = new GridBagConstraints();
           gridBagConstraints.gridx = 0;
           gridBagConstraints.gridy = risigma;
           gridBagConstraints.gridwidth = 2;
           gridBagConstraints.gridheight = 1;
           gridBagConstraints.fill = GridBagConstraints.BOTH;
           gridBagConstraints.anchor = GridBagConstraints.CENTER;
           gridBagConstraints.weightx = 100;      // % sup
           // Title and description rows both weigh 33, splitting the vertical space evenly; the
           // value column weighs 0.
           gridBagConstraints.weighty = 33;  // % sup

           myMP.giveJPSoglia().add(etichetta, gridBagConstraints);
           etichetta.setLabelFor(myMP.giveJPSoglia());
           gridBagConstraints = null;

           risigma = 2;
           NumberFormat nf = null;


           etichetta = new EsitoLabel(myTipoFont,myFont,3);
           etichetta.setName("JLabel_SDescr_Euro");
           etichetta.setText("espresso in Euro ");

           gridBagConstraints = new GridBagConstraints();
           gridBagConstraints.gridx = 0;
           gridBagConstraints.gridy = risigma;
           gridBagConstraints.gridwidth = 1;
           gridBagConstraints.gridheight = 1;
           gridBagConstraints.fill = GridBagConstraints.BOTH;
           gridBagConstraints.anchor = GridBagConstraints.CENTER;
           gridBagConstraints.weightx = 70;      // % sup
           gridBagConstraints.weighty = 33;  // % inf

           myMP.giveJPSoglia().add(etichetta, gridBagConstraints);
           etichetta.setLabelFor(myMP.giveJPSoglia());
           gridBagConstraints = null;

           // valore della soglia in euro
           etichetta = new EsitoLabel(myTipoFont,myFont,2);
           etichetta.setName("JLabel_SVal_Euro");
           nf = NumberFormat.getInstance();
           // Shows the same threshold that estraiDati compares with the first revenue entry.
           etichetta.setText(" " + nf.format(es.getIstanzaCalcolo().getSogliaEuro()));

           gridBagConstraints = new GridBagConstraints();
           gridBagConstraints.gridx = 1;
           gridBagConstraints.gridy = risigma;
           gridBagConstraints.gridwidth = 1;
           gridBagConstraints.gridheight = 1;
           gridBagConstraints.fill = GridBagConstraints.BOTH;
           gridBagConstraints.anchor = GridBagConstraints.CENTER;
           gridBagConstraints.weightx = 30;      // % sup
           gridBagConstraints.weighty = 0;  // % inf
           myMP.giveJPSoglia().add(etichetta, gridBagConstraints);
           etichetta.setLabelFor(myMP.giveJPSoglia());
           gridBagConstraints = null;

           myMP.giveJPSoglia().validate();
           myMP.validate();

       }
       catch (Throwable e)
       {
           System.out.print("Errore nella Soglia");
           handleException(e);
       }
   }


    /**
     * Names of the menu items to enable; both branches build the same four names, so the result
     * does not depend on which controller is first, though an empty controller list throws at
     * elementAt(0).
     */
    protected String[] menuItemsDaAttivare()
    {
        String[] labelStrings = null;

        if ((owner.getVecController().elementAt(0)).getClass().getName().equals("controller.BenvenutoCtrl"))
        {
           labelStrings = new String[] {
                                  "JMenuItemChiudi",
                                  "JMenuItemModalitaOperative",
                                  "JMenuItemNormalitaImprese", 
                                  "JMenuItemNormalitaAutonomo"
                               };
        }
        else
        {
           labelStrings = new String[] { "JMenuItemChiudi",
                                 "JMenuItemModalitaOperative",
                                 "JMenuItemNormalitaImprese", 
                                 "JMenuItemNormalitaAutonomo"
               };
        }

        return labelStrings;
    }
    
    
    /**
     * Fills the congruity rows and then, unless no_normalita.txt exists, one row per normality
     * indicator, the total extra revenue and the combined minimum.
     */
    private void impostaPannelloDettagli(NumberFormat nf, EsitoMarginali.myDescrizioniValore[] dati)
    {
      double valoreRicavoDichiarato = 0;
      double difRic = 0;

      // Imposto i dati di dettaglio per la Congruita'

      valoreRicavoDichiarato = es.getIstanzaCalcolo().getRicavoDichiarato();
      myMP.getJLValoreRicavoDichiarato_3().setText(nf.format(valoreRicavoDichiarato));
      // Only the quadro G case relabels; otherwise the form's own label texts stay.
      if (isQuadroG)
      {
          myMP.getJLRicavoDichiarato_3().setText(" Compenso dichiarato");
          myMP.getJLRicavoMinimoCong().setText("    Compenso minimo ridotto");
          myMP.getJLMagRicTotNE().setText("    Maggiori compensi complessivi da normalita' economica");
          myMP.getJLRicPunCompl().setText(" Compenso minimo ridotto complessivo da congruita' e normalita' economica");
          myMP.getJLColMagRic1().setText("Maggiori");
          myMP.getJLColMagRic2().setText("compensi");
      }

      // Ricavo minimo congruita'
      double valoreRicavoMinimoCongruita = Double.parseDouble(((ValutaNumericModel)hashcampi.get("RicavoMinimoCongruita")).getValue());
      // The double is turned into a string and parsed again, e.g. 50000.0 becomes "50000.0" and is
      // shown as 50,000 or 50.000 by locale.
      myMP.getJLValoreRicavoMinimoCong().setText(formattaStringaInNumero(nf, valoreRicavoMinimoCongruita+""));

      difRic = valoreRicavoMinimoCongruita - valoreRicavoDichiarato;

      // Imposto i dati di dettaglio per la Normalita'
      // la presenza del file no_normalita.txt ne disattiva la visualizzazione

      if (! new File("no_normalita.txt").exists() )
      {
         Normalita[] vet = es.getIstanzaCalcolo().getIndiciNormalita();
         String nomeIndice;
         double totMaggiorRicaviNE = 0;
         double maggiorRicavoPunt = 0;
         int i = 0;
         int riga = 0;
         boolean trovato = false;
         String nomeApplicato = "";
         String nomeConfronto = "";

         // riga counts only displayed rows, so skipped comparison indicators leave no gap in the
         // table.
         for (i=0; i<vet.length; i++)
         {
           nomeIndice = vet[i].getNomeIndice();
           // l'indicatore di confronto non occupa una riga, finisce nella nota
           if ( vet[i].getApplicato() == 2 )
           {
              nomeConfronto = nomeIndice;
              trovato = true;
              continue;
           }
           // Records the applied indicator's name for the note; it still gets its own row.
           if ( vet[i].getApplicato() == 1 ) nomeApplicato = nomeIndice;


           Vector vettoreLabels = myMP.giveRigaIndicatoriNormalita(riga);
           ((JTextPane)vettoreLabels.elementAt(0)).setText("    " + nomeIndice );

           ((JTextPane)vettoreLabels.elementAt(0)).getAccessibleContext().setAccessibleName("Pannello Testo Indicatore " + nomeIndice);
           ((JTextPane)vettoreLabels.elementAt(0)).getAccessibleContext().setAccessibleDescription("Pannello Testo Indicatore " + nomeIndice);

           // A non-calculable index shows "-", while the reference value is always shown; both are
           // divided by 100, so 1250 displays as 12.5.
           if (! vet[i].getCalcolabilita())
              ((JLabel)vettoreLabels.elementAt(1)).setText( "-" );
           else
              ((JLabel)vettoreLabels.elementAt(1)).setText( nf.format( Double.valueOf(vet[i].getValoreIndiceConSegno()).doubleValue()/100 ) );
           ((JLabel)vettoreLabels.elementAt(2)).setText( nf.format( Double.valueOf(vet[i].getValoreRiferimentoConSegno()).doubleValue()/100 ) );

           // Coherent rows show green, non-coherent rows red.
           if ( vet[i].getCoerenza() )
           {
              ((JLabel)vettoreLabels.elementAt(3)).setText( "Coerente" );
              ((JLabel)vettoreLabels.elementAt(3)).setBackground( new Color(187,255,187) );
           }
           else
           {
              ((JLabel)vettoreLabels.elementAt(3)).setText( "Non coerente" );
              ((JLabel)vettoreLabels.elementAt(3)).setBackground( new Color(255,80,80) );
           }

           ((JLabel)vettoreLabels.elementAt(4)).setText( nf.format(vet[i].getMaggiorRicavo() ) );

           // Sums the extra revenue of every displayed row, coherent or not; comparison indicators
           // are excluded by the continue above.
           totMaggiorRicaviNE += vet[i].getMaggiorRicavo();

           // Registers this controller and the row's help file name, the source of the "info_"
           // commands handled in actionPerformed.
           myMP.setInfo(riga,vet[i].getNomeFileHelp(),this);
           riga++;
         }

         // The note always goes into the text pane of row 3, whatever number of rows the loop
         // filled.
         if ( trovato )
         {
           // If no indicator is marked applied, nomeApplicato stays empty and the note names no
           // applied indicator.
           Vector vettoreLabels = myMP.giveRigaIndicatoriNormalita(3);
           ((JTextPane)vettoreLabels.elementAt(0)).setText( "    " + generaNota(nomeApplicato, nomeConfronto) );
         }

         myMP.getJLValoreMagRicTotNE().setText(nf.format(totMaggiorRicaviNE));
         // Example: minimum 50000 plus total -60000 gives -10000, which is displayed as 0; a total
         // of 5000 gives 55000.
         maggiorRicavoPunt = valoreRicavoMinimoCongruita + totMaggiorRicaviNE;

         if ( maggiorRicavoPunt >= 0 ) myMP.getJLValoreRicPunCompl().setText(nf.format(maggiorRicavoPunt));
         else myMP.getJLValoreRicPunCompl().setText(nf.format(0.0));
      }

    }

    /**
     * Parses the text as a double and formats it; non-numeric text throws NumberFormatException.
     */
    private String formattaStringaInNumero(NumberFormat nf, String desc)
    {
       return nf.format(Double.parseDouble(desc));
    }

    /**
     * Builds the note with the applied indicator first and the comparison indicator second. The
     * embedded newline plus four spaces lines up with the four-space prefix the caller adds to the
     * first line.
     */
    private String generaNota(String valAttributo1, String valAttributo2)
    {
       StringBuilder ptr = new StringBuilder();

       ptr.append("Si applica l'indicatore ")
          .append(valAttributo1)
          .append(" in quanto il maggior compenso risulta\n    piu' elevato di quello derivante dall'applicazione dell'indicatore ")
          .append(valAttributo2);
          
       return ptr.toString();
    }

}
