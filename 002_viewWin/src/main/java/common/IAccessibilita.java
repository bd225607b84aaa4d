package common;

/**
 * Nomi e descrizioni accessibili dei componenti grafici.
 */
public interface IAccessibilita {
    /** Pulsante freccia. */
    public final static String JBUTTON_PULSANTEFRECCIA_NAME = "Pulsante freccia";

    /** Pulsante freccia - descrizione. */
    public final static String JBUTTON_PULSANTEFRECCIA_TOOLTIP = "Pulsante freccia";

    /** Pulsante informazioni. */
    public final static String JBUTTON_PULSANTEINFORMAZIONI_NAME = 
            "Pulsante Informazioni";

    /** Pulsante informazioni - descrizione. */
    public final static String JBUTTON_PULSANTEINFORMAZIONI_TOOLTIP = 
            "Pulsante Informazioni";

    /** Pulsante cartella su. */
    public final static String JBUTTON_PULSANTECARTELLASU_NAME = 
            "Cartella su";
    /** Pulsante cartella su - descrizione. */
    public final static String JBUTTON_PULSANTECARTELLASU_TOOLTIP =
            "Cartella su";

    /** Pulsante directory principale. */
    public final static String JBUTTON_PULSANTEDIRECTORYPRINCIPALE_NAME = 
            "Directory principale";
        
    /** Pulsante directory principale - descrizione. */
    public final static String JBUTTON_PULSANTEDIRECTORYPRINCIPALE_TOOLTIP = 
        "Directory principale";

    /** Pulsante nuova cartella. */
    public final static String JBUTTON_PULSANTENUOVACARTELLA_NAME =
            "Nuova Cartella";
        
    /** Pulsante nuova cartella - descrizione. */
    public final static String JBUTTON_PULSANTENUOVACARTELLA_TOOLTIP =
        "Nuova Cartella";

    /** Pulsante uscita senza salvataggio. */
    public final static String JBUTTON_PULSANTEANNULLA_NAME = 
            "Annulla";
    /** Pulsante uscita senza salvataggio - descrizione. */
    public final static String JBUTTON_PULSANTEANNULLA_TOOLTIP = 
            "Annulla";

    /** Pulsante uscita con salvataggio. */
    public final static String JBUTTON_PULSANTEOK_NAME = 
            "OK";
    /** Pulsante uscita con salvataggio - descrizione. */
    public final static String JBUTTON_PULSANTEOK_TOOLTIP = 
            "OK";

    /** Pulsante trasferisci. */
    public final static String JBUTTON_PULSANTETRASFERISCI_NAME = 
            "Pulsante trasferisci";
    
    /** Pulsante trasferisci - descrizione. */
    public final static String JBUTTON_PULSANTETRASFERISCI_TOOLTIP =
        "Pulsante trasferisci";

    /** Applica variazioni imputate nel dettaglio della tabella. */
    public final static String JBUTTON_PULSANTEAPPLICAMARGINALI_NAME = 
        "Pulsante Applica Marginali";
    
    /** Applica variazioni imputate nel dettaglio della tabella - 
     * descrizione. */
    public final static String JBUTTON_PULSANTEAPPLICAMARGINALI_TOOLTIP =
        "Pulsante Applica Marginali";

    /** Applica variazioni imputate nel dettaglio della tabella eseguendo 
     * l'applica studio. */
    public final static String JBUTTON_PULSANTEAPPLICASTUDIO_NAME = 
        "Pulsante Applica Studio";
    
    /** Applica variazioni imputate nel dettaglio della tabella eseguendo 
     * l'applica studio - descrizione. */
    public final static String JBUTTON_PULSANTEAPPLICASTUDIO_TOOLTIP =
        "Pulsante Applica Studio";

    /** Apri. */
    public final static String JBUTTON_PULSANTEAPRI_NAME = "Apri";
    
    /** Apri - descrizione. */
    public final static String JBUTTON_PULSANTEAPRI_TOOLTIP =
        "Apri";
    
    /** Chiudi. */
    public final static String JBUTTON_PULSANTECHIUDI_NAME = "Chiudi";
    
    /** Chiudi - descrizione. */
    public final static String JBUTTON_PULSANTECHIUDI_TOOLTIP =
        "Chiudi";

    /** Pulsante elimina. */
    public final static String JBUTTON_PULSANTEELIMINA_NAME = "Elimina";
    
    /** Pulsante elimina - descrizione. */
    public final static String JBUTTON_PULSANTEELIMINA_TOOLTIP =
        "Elimina";

    /** Guida operativa di Alvirex. */
    public final static String JBUTTON_PULSANTEBARRASTRUMENTIINFORMAZIONIGENERALI_NAME =
        "Pulsante Guida Operativa";
    
    /** Guida operativa di Alvirex - descrizione. */
    public final static String JBUTTON_PULSANTEBARRASTRUMENTIINFORMAZIONIGENERALI_TOOLTIP =
        "Guida Operativa di Alvirex";

    /** Nuova. */
    public final static String JBUTTON_PULSANTEBARRASTRUMENTINUOVA_NAME =
        "Nuova";

    /** Nuova - descrizione. */
    public final static String JBUTTON_PULSANTEBARRASTRUMENTINUOVA_TOOLTIP =
        "Nuova";

    /** Elenco posizioni trasferibili. */
    public final static String JBUTTON_PULSANTEPREDISPOSIZIONE_NAME =
        "Pulsante elenco posizioni trasferibili";

    /** Elenco posizioni trasferibili - descrizione. */
    public final static String JBUTTON_PULSANTEPREDISPOSIZIONE_TOOLTIP =
        "Elenco posizioni trasferibili";

    /** Pulsante salva. */
    public final static String JBUTTON_PULSANTESALVA_NAME = "Salva";
    
    /** Pulsante salva - descrizione. */
    public final static String JBUTTON_PULSANTESALVA_TOOLTIP =
        "Salva";

    /** Pulsante SOGEI. */
    public final static String JBUTTON_PULSANTESOGEI_NAME = 
            "Pulsante Sogei";
    /** Pulsante SOGEI - descrizione. */
    public final static String JBUTTON_PULSANTESOGEI_TOOLTIP = 
            "Sogei";
    
    /** Stampa. */
    public final static String JBUTTON_PULSANTESTAMPA_NAME = 
            "Pulsante Stampa";
    
    /** Stampa - descrizione. */
    public final static String JBUTTON_PULSANTESTAMPA_TOOLTIP = 
            "Stampa";
    
    /** Pulsante Trasferimento. */
    public final static String JBUTTON_PULSANTETRASFERIMENTO_NAME = 
            "Pulsante Trasferimento";
    /** Pulsante Trasferimento - descrizione. */
    public final static String JBUTTON_PULSANTETRASFERIMENTO_TOOLTIP = 
            "Trasferimento";

    /** Pulsante visualizzazione elenchi. */
    public final static String JBUTTON_PULSANTEVISUALIZZAZIONEELENCHI_NAME = 
        "Pulsante Visualizzazione Elenchi";
    
    /** Pulsante visualizzazione elenchi- descrizione. */
    public final static String JBUTTON_PULSANTEVISUALIZZAZIONEELENCHI_TOOLTIP =
        "Visualizzazione elenchi";

    /** Pulsante aggiungi. */
    public final static String JBUTTON_PULSANTEAGGIUNGI_NAME = "Pulsante Aggiungi";
    
    /** Pulsante aggiungi- descrizione. */
    public final static String JBUTTON_PULSANTEAGGIUNGI_TOOLTIP = "Aggiungi";
    
    /** Pulsante rimuovi. */
    public final static String JBUTTON_PULSANTERIMUOVI_NAME = "Pulsante Rimuovi";
    
    /** Pulsante rimuovi- descrizione. */
    public final static String JBUTTON_PULSANTERIMUOVI_TOOLTIP = "Rimuovi";  
    

    /** Pulsante fine. */
    public final static String JBUTTON_PULSANTEFINE_NAME = "Pulsante fine";
    
    /** Pulsante fine - descrizione. */
    public final static String JBUTTON_PULSANTEFINE_TOOLTIP = "fine";
    
    /** Pulsante sfoglia. */
    public final static String JBUTTON_PULSANTESFOGLIA_NAME = "Pulsante sfoglia";
    
    /** Pulsante sfoglia - descrizione. */
    public final static String JBUTTON_PULSANTESFOGLIA_TOOLTIP = "sfoglia";

    /** Casella di controllo. */
    public final static String JCHECKBOX_CASELLACONTROLLO_NAME =
            "Casella di controllo";
    /** Casella di controllo - descrizione. */
    public final static String JCHECKBOX_CASELLACONTROLLO_TOOLTIP = 
            "Casella di controllo";
    
    /** Casella di controllo tutti. */
    public final static String JCHECKBOX_CASELLACONTROLLOTUTTI_NAME = 
            "Tutti";
    /** Casella di controllo tutti - descrizione. */
    public final static String JCHECKBOX_CASELLACONTROLLOTUTTI_TOOLTIP = 
            "Seleziona tutti";
    
    /** Casella di controllo elabora. */
    public final static String JCHECKBOX_CASELLACONTROLLOELABORA_NAME =
            "Elabora";
    /** Casella di controllo elabora - descrizione. */
    public final static String JCHECKBOX_CASELLACONTROLLOELABORA_TOOLTIP =
            "Seleziona elabora";
    
    /** Casella di controllo memorizza. */
    public final static String JCHECKBOX_CASELLACONTROLLOMEMORIZZA_NAME =
            "Memorizza";
    /** Casella di controllo memorizza - descrizione. */
    public final static String JCHECKBOX_CASELLACONTROLLOMEMORIZZA_TOOLTIP =
            "Memorizza";

    /** Combobox Codici attivita'. */
    public final static String JCOMBOBOX_COMBOCODICIATTIVITA_NAME =
            "Codici attivita";
    
    /** Combobox Codici attivita' - descrizione. */
    public final static String JCOMBOBOX_COMBOCODICIATTIVITA_TOOLTIP =
            "Codici attivita";

    /** Combobox Codici studio. */
    public final static String JCOMBOBOX_COMBOCODICISTUDIO_NAME =
            "Codici studio";
    
    /** Combobox Codici studio - descrizione. */
    public final static String JCOMBOBOX_COMBOCODICISTUDIO_TOOLTIP =
            "Codici studio";
    
    /** Combobox Radice. */
    public final static String JCOMBOBOX_COMBORADICE_NAME = "Radice";
    
    /** Combobox Radice- descrizione. */
    public final static String JCOMBOBOX_COMBORADICE_TOOLTIP = "Radice";
    
    /** Combobox Filtro. */
    public final static String JCOMBOBOX_COMBOFILTRO_NAME = "Filtro";
    
    /** Combobox Filtro- descrizione. */
    public final static String JCOMBOBOX_COMBOFILTRO_TOOLTIP = "Filtro";

    /** Lista. */
    public final static String JLIST_LISTA_NAME = "Lista";
    
    /** Lista- descrizione. */
    public final static String JLIST_LISTA_TOOLTIP = "Lista";
    
    /** Lista errori. */
    public final static String JLIST_LISTAERRORI_NAME = "Lista errori";
    
    /** Lista errori- descrizione. */
    public final static String JLIST_LISTAERRORI_TOOLTIP = "Lista errori";

    /** Barra dei menu principale. */
    public final static String JMENUBAR_BARRAMENUPRINCIPALE_NAME = 
            "Barra dei menu principale";
    /** Barra dei menu principale - descrizione. */
    public final static String JMENUBAR_BARRAMENUPRINCIPALE_TOOLTIP = 
            "Barra dei menu principale";

    /** Pannello dialogo. */
    public final static String JPANEL_PANNELLODIALOGO_NAME = "Pannello dialogo";
    
    /** Pannello dialogo- descrizione. */
    public final static String JPANEL_PANNELLODIALOGO_TOOLTIP =
        "Pannello di dialogo";
    
    /** Pannello territorialità. */
    public final static String JPANEL_PANNELLOTERRITORIALITA_NAME = 
        "Pannello territorialità";
    
    /** Pannello territorialità- descrizione. */
    public final static String JPANEL_PANNELLOTERRITORIALITA_TOOLTIP =
        "Pannello territorialità";
    
    /** Pannello controllo. */
    public final static String JPANEL_PANNELLOCONTROLLO_NAME =
            "Pannello di controllo";
    /** Pannello controllo - descrizione. */
    public final static String JPANEL_PANNELLOCONTROLLO_TOOLTIP =
            "Pannello controllo";

    /** Pannello dettagli. */
    public final static String JPANEL_PANNELLODETTAGLI_NAME =
            "Pannello di dettagli";
    /** Pannello dettagli - descrizione. */
    public final static String JPANEL_PANNELLODETTAGLI_TOOLTIP =
            "Pannello dettagli";

    /** Pannello esito. */
    public final static String JPANEL_PANNELLOESITO_NAME = "Pannello esito";
    
    /** Pannello esito - descrizione. */
    public final static String JPANEL_PANNELLOESITO_TOOLTIP =
        "Pannello esito";
    

    /** Pannello impo. */
    public final static String JPANEL_PANNELLOIMPO_NAME = "Pannello impo";
    
    /** Pannello impo - descrizione. */
    public final static String JPANEL_PANNELLOIMPO_TOOLTIP =
        "Pannello impo";

    /** Pannello ricavi. */
    public final static String JPANEL_PANNELLORICAVI_NAME = "Pannello ricavi";
    
    /** Pannello ricavi - descrizione. */
    public final static String JPANEL_PANNELLORICAVI_TOOLTIP =
        "Pannello ricavi";

    /** Pannello riduzioni. */
    public final static String JPANEL_PANNELLORIDUZIONI_NAME = 
        "Pannello riduzioni";
    
    /** Pannello riduzioni - descrizione. */
    public final static String JPANEL_PANNELLORIDUZIONI_TOOLTIP =
        "Pannello riduzioni";

    /** Pannello soglia. */
    public final static String JPANEL_PANNELLOSOGLIA_NAME = 
        "Pannello soglia";
    
    /** Pannello soglia - descrizione. */
    public final static String JPANEL_PANNELLOSOGLIA_TOOLTIP =
        "Pannello soglia";

    /** Pannello pagina. */
    public final static String JPANEL_PANNELLOPAGINA_NAME = 
        "Pannello pagina";
    
    /** Pannello pagina - descrizione. */
    public final static String JPANEL_PANNELLOPAGINA_TOOLTIP =
        "Pannello pagina";

    /** Pannello separatoredettagli1. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI1_NAME =
            "Pannello separatoredettagli1";
        
    /** Pannello separatoredettagli1 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI1_TOOLTIP =
        "Pannello separatore dettagli 1";
    
    /** Pannello separatoredettagli10. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI10_NAME =
            "Pannello separatoredettagli10";
    
    /** Pannello separatoredettagli10 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI10_TOOLTIP =
        "Pannello separatore dettagli 10";

    /** Pannello separatoredettagli2. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI2_NAME =
            "Pannello separatoredettagli2";
        
    /** Pannello separatoredettagli2 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI2_TOOLTIP =
        "Pannello separatore dettagli 2";

    /** Pannello separatoredettagli3. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI3_NAME =
        "Pannello separatoredettagli3";
    
    /** Pannello separatoredettagli3 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI3_TOOLTIP =
        "Pannello separatore dettagli 3";

    /** Pannello separatoredettagli4. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI4_NAME =
        "Pannello separatoredettagli4";
    
    /** Pannello separatoredettagli4 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI4_TOOLTIP =
        "Pannello separatore dettagli 4";

    /** Pannello separatoredettagli5. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI5_NAME =
            "Pannello separatoredettagli5";
    /** Pannello separatoredettagli5 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI5_TOOLTIP =
            "Pannello separatore dettagli 5";

    /** Pannello separatoredettagli6. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI6_NAME =
            "Pannello separatoredettagli6";
    
    /** Pannello separatoredettagli6 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI6_TOOLTIP =
        "Pannello separatore dettagli 6";

    /** Pannello separatoredettagli7. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI7_NAME =
        "Pannello separatoredettagli7";
    
    /** Pannello separatoredettagli7 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI7_TOOLTIP =
        "Pannello separatore dettagli 7";

    /** Pannello separatoredettagli8. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI8_NAME =
            "Pannello separatoredettagli8";
    
    /** Pannello separatoredettagli8 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI8_TOOLTIP =
        "Pannello separatore dettagli 8";

    /** Pannello separatoredettagli9. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI9_NAME =
        "Pannello separatoredettagli9";
    
    /** Pannello separatoredettagli9 - descrizione. */
    public final static String JPANEL_PANNELLOSEPARATOREDETTAGLI9_TOOLTIP =
        "Pannello separatore dettagli 9";

    /** Pannello riga2. */
    public final static String JPANEL_PANNELLORIGA2_NAME = "Pannello riga2";
    
    /** Pannello riga2- descrizione. */
    public final static String JPANEL_PANNELLORIGA2_TOOLTIP =
        "Pannello riga 2";

    /** Pannello riga3. */
    public final static String JPANEL_PANNELLORIGA3_NAME = "Pannello riga3";
    
    /** Pannello riga3- descrizione. */
    public final static String JPANEL_PANNELLORIGA3_TOOLTIP =
        "Pannello riga 3";

    /** Pannello info1. */
    public final static String JPANEL_PANNELLOINFO1_NAME = "Pannello info1";
    
    /** Pannello info1- descrizione. */
    public final static String JPANEL_PANNELLOINFO1_TOOLTIP =
        "Pannello info 1";

    /** Pannello info2. */
    public final static String JPANEL_PANNELLOINFO2_NAME = "Pannello info2";
    
    /** Pannello info2- descrizione. */
    public final static String JPANEL_PANNELLOINFO2_TOOLTIP =
        "Pannello info 2";

    /** Pannello info4. */
    public final static String JPANEL_PANNELLOINFO4_NAME = "Pannello info4";
    
    /** Pannello info4- descrizione. */
    public final static String JPANEL_PANNELLOINFO4_TOOLTIP =
        "Pannello info 4";

    /** Pannello 1. */
    public final static String JPANEL_PANNELLO1_NAME = "Pannello1";
    
    /** Pannello 1- - descrizione. */
    public final static String JPANEL_PANNELLO1_TOOLTIP =
        "Pannello 1";

    /** Pannello Etichetta. */
    public final static String JPANEL_PANNELLOETICHETTA_NAME = "Pannello Etichetta";
    
    /** Pannello Etichetta- - descrizione. */
    public final static String JPANEL_PANNELLOETICHETTA_TOOLTIP =
        "Pannello Etichetta";

    /** Pannello Posizioni Presenti. */
    public final static String JPANEL_PANNELLOPOSIZIONIPRESENTI_NAME = "Pannello Posizioni Presenti";
    
    /** Pannello Posizioni Presenti- - descrizione. */
    public final static String JPANEL_PANNELLOPOSIZIONIPRESENTI_TOOLTIP =
        "Pannello Posizioni Presenti";

    /** Pannello Fine. */
    public final static String JPANEL_PANNELLOFINE_NAME = "Pannello Fine";
    
    /** Pannello Fine- - descrizione. */
    public final static String JPANEL_PANNELLOFINE_TOOLTIP =
        "Pannello Fine";

    /** Pannello Dati Riepilogativi. */
    public final static String JPANEL_PANNELLODATIRIEPILOGATIVI_NAME = 
        "Pannello Dati Riepilogativi";
    
    /** Pannello Dati Riepilogativi - descrizione. */
    public final static String JPANEL_PANNELLODATIRIEPILOGATIVI_TOOLTIP =
        "Pannello dati riepilogativi";

    /** Pannello Informazioni. */
    public final static String JPANEL_PANNELLOINFORMAZIONI_NAME = 
        "Pannello Informazioni";
    
    /** Pannello Informazioni - descrizione. */
    public final static String JPANEL_PANNELLOINFORMAZIONI_TOOLTIP =
        "Pannello informazioni";

    /** Pannello Risultati. */
    public final static String JPANEL_PANNELLORISULTATI_NAME = 
        "Pannello Risultati";
    
    /** Pannello Risultati - descrizione. */
    public final static String JPANEL_PANNELLORISULTATI_TOOLTIP =
        "Pannello risultati";

    /** Pannello Tabella. */
    public final static String JPANEL_PANNELLOTABELLA_NAME = 
        "Pannello Tabella";
    
    /** Pannello Tabella - descrizione. */
    public final static String JPANEL_PANNELLOTABELLA_TOOLTIP =
        "Pannello tabella";

    /** Pannello S. */
    public final static String JPANEL_PANNELLOS_NAME =
        "Pannello S";
    
    /** Pannello S - descrizione. */
    public final static String JPANEL_PANNELLOS_TOOLTIP =
        "Pannello S";

    /** Pannello C. */
    public final static String JPANEL_PANNELLOC_NAME =
        "Pannello C";
    
    /** Pannello C - descrizione. */
    public final static String JPANEL_PANNELLOC_TOOLTIP =
        "Pannello C";

    /** Pannello I. */
    public final static String JPANEL_PANNELLOI_NAME =
        "Pannello I";
    
    /** Pannello I - descrizione. */
    public final static String JPANEL_PANNELLOI_TOOLTIP =
        "Pannello I";

    /** Pannello C1. */
    public final static String JPANEL_PANNELLOC1_NAME =
        "Pannello C1";
    
    /** Pannello C1 - descrizione. */
    public final static String JPANEL_PANNELLOC1_TOOLTIP =
        "Pannello C1";

    /** Pannello C2. */
    public final static String JPANEL_PANNELLOC2_NAME =
        "Pannello C2";
    
    /** Pannello C2 - descrizione. */
    public final static String JPANEL_PANNELLOC2_TOOLTIP =
        "Pannello C2";

    /** Pannello Anomalie. */
    public final static String JPANEL_PANNELLOANOMALIE_NAME = 
        "Pannello Anomalie";
    
    /** Pannello Anomalie - descrizione. */
    public final static String JPANEL_PANNELLOANOMALIE_TOOLTIP =
        "Pannello anomalie";

    /** Pannello Principale. */
    public final static String JPANEL_PANNELLOPRINCIPALE_NAME = 
        "Pannello Principale";
    
    /** Pannello Principale - descrizione. */
    public final static String JPANEL_PANNELLOPRINCIPALE_TOOLTIP =
        "Pannello principale";

    /** Pannello Contenuto. */
    public final static String JPANEL_PANNELLOCONTENUTO_NAME = 
        "Pannello Contenuto";
    
    /** Pannello Contenuto - descrizione. */
    public final static String JPANEL_PANNELLOCONTENUTO_TOOLTIP =
        "Pannello contenuto";

    /** Pannello Bordo. */
    public final static String JPANEL_PANNELLOBORDO_NAME = 
        "Pannello Bordo";
    
    /** Pannello Bordo - descrizione. */
    public final static String JPANEL_PANNELLOBORDO_TOOLTIP =
        "Pannello bordo";

    /** Pannello Pulsante. */
    public final static String JPANEL_PANNELLOPULSANTE_NAME = 
        "Pannello Pulsante";
    
    /** Pannello Pulsante - descrizione. */
    public final static String JPANEL_PANNELLOPULSANTE_TOOLTIP =
        "Pannello pulsante";

    /** Pannello Superiore. */
    public final static String JPANEL_PANNELLOSUPERIORE_NAME = 
        "Pannello Superiore";
    
    /** Pannello Superiore - descrizione. */
    public final static String JPANEL_PANNELLOSUPERIORE_TOOLTIP =
        "Pannello superiore";
    
    /** Pannello Contenuto Frame. */
    public final static String JPANEL_PANNELLOCONTENUTOFRAME_NAME =
        "Pannello Contenuto Frame";
    
    /** Pannello Contenuto Frame - descrizione. */
    public final static String JPANEL_PANNELLOCONTENUTOFRAME_TOOLTIP =
        "Pannello Contenuto Frame";
    
    /** Pannello Albero Codici Attività. */
    public final static String JPANEL_PANNELLOALBEROCODICIATTIVITA_NAME =
        "Pannello Albero Codici Attività";
    
    /** Pannello Albero Codici Attività - descrizione. */
    public final static String JPANEL_PANNELLOALBEROCODICIATTIVITA_TOOLTIP =
        "Pannello Albero Codici Attività";
    
    /** Pannello Sfoglia Contenuto. */
    public final static String JPANEL_PANNELLOSFOGLIACONTENUTO_NAME =
        "Pannello Sfoglia Contenuto";
    
    /** Pannello Sfoglia Contenuto - descrizione. */
    public final static String JPANEL_PANNELLOSFOGLIACONTENUTO_TOOLTIP =
        "Pannello Sfoglia Contenuto";
    
    /** Pannello Contenuto Finestra. */
    public final static String JPANEL_PANNELLOCONTENUTOFINESTRA_NAME =
        "Pannello Contenuto Finestra";
    
    /** Pannello Contenuto Finestra - descrizione. */
    public final static String JPANEL_PANNELLOCONTENUTOFINESTRA_TOOLTIP =
        "Pannello Contenuto Finestra";
    
    /** Pannello Bottoniera. */
    public final static String JPANEL_PANNELLOBOTTONIERA_NAME =
        "Pannello Bottoniera";
    
    /** Pannello Bottoniera - descrizione. */
    public final static String JPANEL_PANNELLOBOTTONIERA_TOOLTIP =
        "Pannello Bottoniera";

    /** Pannello Campi Dati. */
    public final static String JPANEL_PANNELLOCAMPIDATI_NAME =
        "Pannello Campi Dati";
    
    /** Pannello Campi Dati - descrizione. */
    public final static String JPANEL_PANNELLOCAMPIDATI_TOOLTIP =
        "Pannello Campi Dati";

    /** Barra Avanzamento. */
    public final static String JPROGRESSBAR_BARRAAVANZAMENTO_NAME =
        "Barra Avanzamento";
    
    /** Barra Avanzamento - descrizione. */
    public final static String JPROGRESSBAR_BARRAAVANZAMENTO_TOOLTIP =
        "Barra Avanzamento";

    /** Pannello Scorrimento. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO_NAME = 
        "Pannello Scorrimento";
    
    /** Pannello Scorrimento - descrizione. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO_TOOLTIP =
        "Pannello scorrimento";

  /** Pannello di scorrimento 1. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO1_NAME =
        "Pannello Scorrimento 1";
        
    /** Pannello di scorrimento 1 - descrizione. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO1_TOOLTIP =
        "Pannello scorrimento1";

    /** Pannello di scorrimento 2. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO2_NAME =
        "Pannello Scorrimento 2";
        
    /** Pannello di scorrimento 2 - descrizione. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO2_TOOLTIP =
        "Pannello scorrimento 2";
    
    /** Pannello di scorrimento 3. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO3_NAME =
        "Pannello Scorrimento 3";
    
    /** Pannello di scorrimento 3 - descrizione. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO3_TOOLTIP =
        "Pannello scorrimento 3";

    /** Pannello di scorrimento 4. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO4_NAME =
        "Pannello Scorrimento 4";
    
    /** Pannello di scorrimento 4 - descrizione. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTO4_TOOLTIP =
        "Barra scorrimento 4";
    
    /** Pannello Scorrimento Quadri. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTOQUADRI_NAME =
        "Pannello Scorrimento Quadri";
    
    /** Pannello di scorrimento Quadri - descrizione. */
    public final static String JSCROLLPANE_PANNELLOSCORRIMENTOQUADRI_TOOLTIP =
        "Barra scorrimento Quadri";

    /** Separatore 1. */
    public final static String JSEPARATOR_SEPARATORE1_NAME = "Separatore 1";
    
  /** Separatore 1 - descrizione. */
  public final static String JSEPARATOR_SEPARATORE1_TOOLTIP =
            "Separatore 1";

    /** Separatore 2. */
    public final static String JSEPARATOR_SEPARATORE2_NAME = "Separatore 2";
    
  /** Separatore 2 - descrizione. */
  public final static String JSEPARATOR_SEPARATORE2_TOOLTIP =
            "Separatore 2";

    /** Separatore 3. */
    public final static String JSEPARATOR_SEPARATORE3_NAME = "Separatore 3";
    
    /** Separatore 3 - descrizione. */
    public final static String JSEPARATOR_SEPARATORE3_TOOLTIP =
        "Separatore 3";

    /** Pannello atab. */
    public final static String JTABBEDPANE_PANNELLOATAB_NAME = 
            "Pannello a tab";
    /** Pannello atab - descrizione. */
    public final static String JTABBEDPANE_PANNELLOATAB_TOOLTIP =
            "Pannello a tab";

    /** Pannello a tab 1. */
    public final static String JTABBEDPANE_PANNELLOATAB1_NAME =
        "Pannello a tab 1";
    
    /** Pannello atab 1  - descrizione. */
    public final static String JTABBEDPANE_PANNELLOATAB1_TOOLTIP =
        "Pannello a tab 1";

    /** Pannello a tab 2. */
    public final static String JTABBEDPANE_PANNELLOATAB2_NAME =
        "Pannello a tab 2";
        
    /** Pannello atab 2  - descrizione. */
    public final static String JTABBEDPANE_PANNELLOATAB2_TOOLTIP =
        "Pannello a tab 2";

    /** Tabella posizioni. */
    public final static String JTABLE_TABELLAPOSIZIONI_NAME =
            "Tabella Posizioni";
    /** Tabella posizioni - descrizione. */
    public final static String JTABLE_TABELLAPOSIZIONI_TOOLTIP =
            "Tabella posizioni";

    /** Tabella. */
    public final static String JTABLE_TABELLA_NAME =
        "Tabella";
    
    /** Tabella - descrizione. */
    public final static String JTABLE_TABELLA_TOOLTIP =
        "Tabella";
        
    /** Tabella Pannello Scorrimento. */
    public final static String JTABLE_TABELLAPANNELLOSCORRIMENTO_NAME =
                    "Tabella Pannello Scorrimento";
    
    /** Tabella Pannello Scorrimento - descrizione. */
    public final static String JTABLE_TABELLAPANNELLOSCORRIMENTO_TOOLTIP =
            "Tabella Pannello Scorrimento";
    
    /** Tabella Quadri. */
    public final static String JTABLE_TABELLAQUADRI_NAME =
                    "Tabella Quadri";
    
    /** Tabella Quadri - descrizione. */
    public final static String JTABLE_TABELLAQUADRI_TOOLTIP =
            "Tabella Quadri";

    /** Intestazione Tabella. */
    public final static String JTABLEHEADER_INTESTAZIONETABELLA_NAME =
            "Intestazione Tabella";
    
    /** Intestazione Tabella - descrizione. */
    public final static String JTABLEHEADER_INTESTAZIONETABELLA_TOOLTIP =
            "Intestazione Tabella";
    
    /** Componente di Testo "Codice Attivita'. */
    public final static String JTEXTCOMPONENT_COMPONENTETESTOCODICEATTIVITA_NAME =
            "Codice Attività";
    
    /** Componente di Testo "Codice Attivita' - descrizione. */
    public final static String JTABLEHEADER_COMPONENTETESTOCODICEATTIVITA_TOOLTIP =
            "Descrizione Codice Attività";
    
    /** Componente di Testo "Esito". */
    public final static String JTEXTAREA_AREATESTOESITO_NAME =
            "Area Testo Esito";
    
    /** Componente di Testo "Esito" - descrizione. */
    public final static String JTEXTAREA_AREATESTOESITO_TOOLTIP =
            "Esito";

    /** Componente di Testo "combo". */
    public final static String JTEXTFIELD_CAMPOTESTOCOMBO_NAME =
            "Campo Testo Combo";
    /** Componente di Testo "combo" - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOCOMBO_TOOLTIP =
            "Campo Testo Combo";

    /** Componente di Testo "progressivo". */
    public final static String JTEXTFIELD_CAMPOTESTOPROGRESSIVO_NAME =
            "Campo Testo Progressivo";
    /** Componente di Testo "progressivo" - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPROGRESSIVO_TOOLTIP =
            "Campo Testo Progressivo";

    /** Componente di Testo per Ricerca. */
    public final static String JTEXTFIELD_CAMPOTESTORICERCA_NAME =
            "Campo Testo Ricerca";
    /** Componente di Testo per Ricerca - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTORICERCA_TOOLTIP =
            "Campo Testo Ricerca";

    /** Componente di Testo Posizioni Congrue. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONICONGRUE_NAME =
        "Campo Testo Posizioni Congrue";
    
    /** Componente di Testo Posizioni Congrue - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONICONGRUE_TOOLTIP =
        "Campo Testo Posizioni Congrue";

    /** Componente di Testo Posizioni Elaborate. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIELABORATE_NAME =
        "Campo Testo Posizioni Elaborate";
    
    /** Componente di Testo Posizioni Elaborate - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIELABORATE_TOOLTIP =
        "Campo Testo Posizioni Elaborate";

    /** Componente di Testo Posizioni Non Elaborate. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONELABORATE_NAME =
        "Campo Testo Posizioni Non Elaborate";
    
    /** Componente di Testo Posizioni Non Elaborate - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONELABORATE_TOOLTIP =
        "Campo Testo Posizioni Non Elaborate";
    
    /** Componente di Testo Posizioni Memorizzate. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIMEMORIZZATE_NAME =
        "Campo Testo Posizioni Memorizzate";
    
    /** Componente di Testo Posizioni Memorizzate - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIMEMORIZZATE_TOOLTIP =
        "Campo Testo Posizioni Memorizzate";

    /** Componente di Testo Posizioni Non Congrue. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONCONGRUE_NAME =
        "Campo Testo Posizioni Non Congrue";
    
    /** Componente di Testo Posizioni Non Congrue - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONCONGRUE_TOOLTIP =
        "Campo Testo Posizioni Non Congrue";

    /** Componente di Testo Posizioni Non Memorizzate. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONMEMORIZZATE_NAME =
        "Campo Testo Posizioni Non Memorizzate";
    
    /** Componente di Testo Posizioni Non Memorizzate - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONMEMORIZZATE_TOOLTIP =
        "Campo Testo Posizioni Non Memorizzate";

    /** Componente di Testo Posizioni Presenti. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIPRESENTI_NAME =
        "Campo Testo Posizioni Presenti";

    /** Componente di Testo Posizioni Presenti - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIPRESENTI_TOOLTIP =
        "Campo Testo Posizioni Presenti";
    
    /** Componente di Testo Posizioni Marginali. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIMARGINALI_NAME =
        "Campo Testo Posizioni Marginali";
    
    /** Componente di Testo Posizioni Marginali - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONIMARGINALI_TOOLTIP =
        "Campo Testo Posizioni Marginali";

    /** Componente di Testo Posizioni Non Marginali. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONMARGINALI_NAME =
        "Campo Testo Posizioni Non Marginali";
    
    /** Componente di Testo Posizioni Non Marginali - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPOSIZIONINONMARGINALI_TOOLTIP =
        "Campo Testo Posizioni Non Marginali";

    /** Componente di Testo file. */
    public final static String JTEXTFIELD_CAMPOTESTOFILE_NAME =
        "Campo Testo File";
    
    /** Componente di Testo file - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOFILE_TOOLTIP =
        "Campo Testo File";

    /** Componente di Testo percorso. */
    public final static String JTEXTFIELD_CAMPOTESTOPERCORSO_NAME =
        "Campo Testo Percorso";
    
    /** Componente di Testo percorso - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOPERCORSO_TOOLTIP =
        "Campo Testo Percorso";

    /** Componente di Testo Anno. */
    public final static String JTEXTFIELD_CAMPOTESTOANNO_NAME =
        "Campo Testo Anno";
    
    /** Componente di Testo Anno - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOANNO_TOOLTIP =
        "Campo Testo Anno";

    /** Componente di Testo Codice Attivita. */
    public final static String JTEXTFIELD_CAMPOTESTOCODICEATTIVITA_NAME =
        "Campo Testo Codice Attivita";
    
    /** Componente di Testo Codice Attivita - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOCODICEATTIVITA_TOOLTIP =
        "Campo Testo Codice Attivita";

    /** Componente di Testo Codice Fiscale. */
    public final static String JTEXTFIELD_CAMPOTESTOCODICEFISCALE_NAME =
        "Campo Testo Codice Fiscale";
    
    /** Componente di Testo Codice Fiscale - descrizione. */
    public final static String JTEXTFIELD_CAMPOTESTOCODICEFISCALE_TOOLTIP =
        "Campo Testo Codice Fiscale";

    /** Pannello Testo Indicatore. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORE_NAME =
            "Pannello Testo Indicatore";
    /** Pannello Testo Indicatore - descrizione. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORE_TOOLTIP =
            "Pannello Testo Indicatore";

    /** Pannello Normalità. */
    public final static String JTEXTPANE_PANNELLOTESTORIGANORMALITA_NAME =
            "Pannello Testo Normalita";
    /** Pannello Normalità - descrizione. */
    public final static String JTEXTPANE_PANNELLOTESTORIGANORMALITA_TOOLTIP =
            "Pannello Testo Normalita";

    /** Pannello Indicatore Normalità 1. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA1_NAME =
        "Pannello Testo Indicatore Normalita 1";
    
    /** Pannello Indicatore Normalità 1 - descrizione. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA1_TOOLTIP = 
        "Pannello Testo Indicatore Normalita 1";

    /** Pannello Indicatore Normalità 2. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA2_NAME =
        "Pannello Testo Indicatore Normalita 2";
    
    /** Pannello Indicatore Normalità 2 - descrizione. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA2_TOOLTIP = 
        "Pannello Testo Indicatore Normalita 2";

    /** Pannello Indicatore Normalità 3. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA3_NAME =
        "Pannello Testo Indicatore Normalita 3";
    
    /** Pannello Indicatore Normalità 3 - descrizione. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA3_TOOLTIP =
        "Pannello Testo Indicatore Normalita 3";

    /** Pannello Indicatore Normalità 4. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA4_NAME =
        "Pannello Testo Indicatore Normalita 4";
    
    /** Pannello Indicatore Normalità 4 - descrizione. */
    public final static String JTEXTPANE_PANNELLOTESTOINDICATORENORMALITA4_TOOLTIP =
        "Pannello Testo Indicatore Normalita 4";

    /** Barra degli strumenti. */
    public final static String JTOOLBAR_BARRASTRUMENTI_NAME =
            "Barra degli strumenti";
    /** Barra degli strumenti - descrizione. */
    public final static String JTOOLBAR_BARRASTRUMENTI_TOOLTIP =
            "Barra degli strumenti";

    /** Suggerimento. */
    public final static String JTOOLTIP_SUGGERIMENTO_NAME =
            "Suggerimento";
    /** Suggerimento - descrizione. */
    public final static String JTOOLTIP_SUGGERIMENTO_TOOLTIP =
            "Suggerimento";

    /** Albero. */
    public final static String JTREE_ALBERO_NAME =
            "Albero";
    /** Albero - descrizione. */
    public final static String JTREE_ALBERO_TOOLTIP =
            "Albero";

    /** Voce di menu Applica marginali*/
    public final static String JMENUITEMGERICO_VOCEMENUAPPLICAMARGINALI_NAME =
        "Voce di menu Applica marginali";
    
    /** Voce di menu Applica marginali - descrizione */
    public final static String JMENUITEMGERICO_VOCEMENUAPPLICAMARGINALI_TOOLTIP =
        "Voce di menu Applica marginali";

    /** Voce di menu Applica studio */
    public final static String JMENUITEMGERICO_VOCEMENUAPPLICASTUDIO_NAME =
        "Voce di menu Applica studio";
    
    /** Voce di menu Applica studio - descrizione */
    public final static String JMENUITEMGERICO_VOCEMENUAPPLICASTUDIO_TOOLTIP =
        "Voce di menu Applica studio";
    
    /** Voce di menu Apri. */
    public final static String JMENUITEMGERICO_VOCEMENUAPRI_NAME =
            "Voce di menu Apri";
    /** Voce di menu Apri - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUAPRI_TOOLTIP =
            "Voce di menu Apri";

    /** Voce di menu Applica riduzioni. */
    public final static String JMENUITEMGERICO_VOCEMENUAPPLICARIDUZIONI_NAME =
        "Voce di menu Applica riduzioni";

    /** Voce di menu Applica riduzioni - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUAPPLICARIDUZIONI_TOOLTIP =
        "Voce di menu Applica riduzioni";

    /** Voce di menu Chiudi. */
    public final static String JMENUITEMGERICO_VOCEMENUCHIUDI_NAME =
            "Voce di menu Chiudi";
    /** Voce di menu Chiudi - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUCHIUDI_TOOLTIP =
            "Voce di menu Chiudi";
    
    /** Voce di menu Cluster. */
    public final static String JMENUITEMGERICO_VOCEMENUCLUSTER_NAME =
            "Voce di menu Cluster";
    /** Voce di menu Cluster- descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUCLUSTER_TOOLTIP =
            "Voce di menu Cluster";

    /** Voce di menu V.I.I. Elimina. */
    public final static String JMENUITEMGERICO_VOCEMENUELIMINA_NAME =
            "Voce di menu Elimina";
    /** Voce di menu V.I.I. Elimina- descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUELIMINA_TOOLTIP =
            "Voce di menu Elimina";

    /** Voce di menu Esci. */
    public final static String JMENUITEMGERICO_VOCEMENUESCI_NAME =
            "Voce di menu Esci";
    /** Voce di menu Esci - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUESCI_TOOLTIP =
            "Voce di menu Esci";

    /** Voce di menu Indici di coerenza. */
    public final static String JMENUITEMGERICO_VOCEMENUINDICICOERENZA_NAME =
            "Voce di menu Indici di Coerenza";
    /** Voce di menu Indici di coerenza - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUINDICICOERENZA_TOOLTIP =
            "Voce di menu Indici di Coerenza";

    /** Voce di menu Informazioni. */
    public final static String JMENUITEMGERICO_VOCEMENUINFORMAZIONI_NAME =
            "Voce di menu Informazioni";
    /** Voce di menu Informazioni - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUINFORMAZIONI_TOOLTIP =
            "Voce di menu Informazioni";

    /** Voce di menu Informazioni Generali. */
    public final static String JMENUITEMGERICO_VOCEMENUINFORMAZIONIGENERALI_NAME =
            "Voce di menu Informazioni Generali";
    /** Voce di menu Informazioni Generali - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUINFORMAZIONIGENERALI_TOOLTIP =
            "Voce di menu Informazioni Generali";

    /** Voce di menu Istruzioni per la compilazione. */
    public final static String JMENUITEMGERICO_VOCEMENUISTRUZIONICOMPILAZIONE_NAME =
        "Voce di menu Istruzioni per la compilazione";
    
    /** Voce di menu Istruzioni per la compilazione - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUISTRUZIONICOMPILAZIONE_TOOLTIP =
        "Voce di menu Istruzioni per la compilazione";

    /** Voce di menu Normalità Imprese. */
    public final static String JMENUITEMGERICO_VOCEMENUNORMALITAIMPRESE_NAME =
        "Voce di menu Normalità imprese";

    /** Voce di menu Normalità Imprese - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUNORMALITAIMPRESE_TOOLTIP =
        "Voce di menu Normalità imprese";
    
    /** Voce di menu Normalità Autonomo. */
    public final static String JMENUITEMGERICO_VOCEMENUNORMALITAAUTONOMO_NAME =
        "Voce di menu Normalità Lavoro autonomo";

    /** Voce di menu Normalità Autonomo - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUNORMALITAAUTONOMO_TOOLTIP =
        "Voce di menu Normalità Lavoro autonomo";    
    
    /** Voce di menu Guida operativa di Alvirex. */
    public final static String JMENUITEMGERICO_VOCEMENUGUIDAOPERATIVA_NAME =
            "Voce di menu Guida operativa di Alvirex";
    /** Voce di menu Guida operativa di Alvirex - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUGUIDAOPERATIVA_TOOLTIP =
            "Voce di menu Guida operativa di Alvirex";

    /** Voce di menu Normativa. */
    public final static String JMENUITEMGERICO_VOCEMENUNORMATIVA_NAME =
            "Voce di menu Normativa";
    /** Voce di menu Normativa - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUNORMATIVA_TOOLTIP =
            "Voce di menu Normativa";
    
    /** Voce di menu Nuova. */
    public final static String JMENUITEMGERICO_VOCEMENUNUOVA_NAME =
            "Voce di menu Nuova";
    /** Voce di menu Nuova - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUNUOVA_TOOLTIP =
            "Voce di menu Nuova";

    /** Voce di menu Acquisizione archivi esterni. */
    public final static String JMENUITEMGERICO_VOCEMENUACQUISIZIONEARCHIVIESTERNI_NAME =
        "Voce di menu Acquisizione archivi esterni";

    /** Voce di menu Acquisizione archivi esterni - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUACQUISIZIONEARCHIVIESTERNI_TOOLTIP =
        "Voce di menu Acquisizione archivi esterni";

    /** Voce di menu Elenco posizioni trasferibili. */
    public final static String JMENUITEMGERICO_VOCEMENUELENCOPOSIZIONITRASFERIBILI_NAME =
        "Voce di menu Elenco posizioni trasferibili";
    
    /** Voce di menu Elenco posizioni trasferibili - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUELENCOPOSIZIONITRASFERIBILI_TOOLTIP =
        "Voce di menu Elenco posizioni trasferibili";

    /** Voce di menu Ripristino archivi. */
    public final static String JMENUITEMGERICO_VOCEMENURIPRISTINOARCHIVI_NAME =
            "Voce di menu Ripristino archivi";
    /** Voce di menu Ripristino archivi- descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENURIPRISTINOARCHIVI_TOOLTIP =
            "Voce di menu Ripristino archivi";

    /** Voce di menu Salva. */
    public final static String JMENUITEMGERICO_VOCEMENUSALVA_NAME =
            "Voce di menu Salva";
    
    /** Voce di menu Salva - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUSALVA_TOOLTIP =
            "Voce di menu Salva";

    /** Voce di menu Salva anno attuale. */
    public final static String JMENUITEMGERICO_VOCEMENUSALVAANNOATTUALE_NAME =
            "Voce di menu Salva anno attuale";
    
    /** Voce di menu Salva anno attuale - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUSALVAANNOATTUALE_TOOLTIP =
            "Voce di menu Salva anno attuale";

    /** Voce di menu Salvataggio archivi. */
    public final static String JMENUITEMGERICO_VOCEMENUSALVATAGGIOARCHIVI_NAME =
            "Voce di menu Salvataggio archivi";
    
    /** Voce di menu Salvataggio archivi - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUSALVATAGGIOARCHIVI_TOOLTIP =
            "Voce di menu Salvataggio archivi";

    /** Voce di menu Stampa. */
    public final static String JMENUITEMGERICO_VOCEMENUSTAMPA_NAME =
            "Voce di menu Stampa";
    
    /** Voce di menu Stampa - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUSTAMPA_TOOLTIP =
            "Voce di menu Stampa";
    
    /** Voce di menu Territorialità. */
    public final static String JMENUITEMGERICO_VOCEMENUTERRITORIALITA_NAME =
        "Voce di menu Territorialità";

    /** Voce di menu Territorialità - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUTERRITORIALITA_TOOLTIP =
        "Voce di menu Territorialità";

    /** Voce di menu Visualizzazione Elenchi. */
    public final static String JMENUITEMGERICO_VOCEMENUVISUALIZZAZIONEELENCHI_NAME =
        "Voce di menu Visualizzazione Elenchi";

    /** Voce di menu Visualizzazione Elenchi - descrizione. */
    public final static String JMENUITEMGERICO_VOCEMENUVISUALIZZAZIONEELENCHI_TOOLTIP =
        "Voce di menu Visualizzazione Elenchi";

    /** Menu Gestione archivi esterni. */
    public final static String JMENUGERICO_MENUARCHIVIESTERNI_NAME =
        "Voce di menu Gestione archivi esterni";

    /** Menu Gestione archivi esterni - descrizione. */
    public final static String JMENUGERICO_MENUARCHIVIESTERNI_TOOLTIP =
        "Gestione archivi esterni";

    /** Voce di menu Importo. */
    public final static String JMENUGERICO_MENUIMPORTO_NAME =
            "Menu Importo";
    /** Voce di menu Importo - descrizione. */
    public final static String JMENUGERICO_MENUIMPORTO_TOOLTIP =
            "Menu Importo";

    /** Voce di menu Menu Aiuto. */
    public final static String JMENUGERICO_MENUAIUTO_NAME =
            "Menu Aiuto";
    /** Voce di menu Aiuto - descrizione. */
    public final static String JMENUGERICO_MENUAIUTO_TOOLTIP =
            "Menu Aiuto";

    /** Voce di menu Posizione. */
    public final static String JMENUGERICO_MENUPOSIZIONE_NAME =
            "Menu Posizione";
    /** Voce di menu Posizione - descrizione. */
    public final static String JMENUGERICO_MENUPOSIZIONE_TOOLTIP =
            "Menu Posizione";

    /** Voce di menu Sogei. */
    public final static String JMENUGERICO_MENUSOGEI_NAME =
            "Menu Sogei";
    /** Voce di menu Sogei - descrizione. */
    public final static String JMENUGERICO_MENUSOGEI_TOOLTIP =
            "Menu Sogei";

    /** Voce di menu Spazio. */
    public final static String JMENUGERICO_MENUSPAZIO_NAME =
            "Menu Spazio";
    /** Voce di menu Spazio - descrizione. */
    public final static String JMENUGERICO_MENUSPAZIO_TOOLTIP =
            "Menu Spazio";
    
    /** Voce di menu Strumenti. */
    public final static String JMENUGERICO_MENUSTRUMENTI_NAME =
            "Menu Calcolo";
    /** Voce di menu Strumenti - descrizione. */
    public final static String JMENUGERICO_MENUSTRUMENTI_TOOLTIP =
            "Menu Calcolo";

    /** Voce di menu Studio di settore. */
    public final static String JMENUGERICO_MENUSTUDIODISETTORE_NAME =
            "Menu Studio di settore";
    /** Voce di menu Studio di settore - descrizione. */
    public final static String JMENUGERICO_MENUSTUDIODISETTORE_TOOLTIP =
            "Menu Studio di settore";

    /** Voce di menù indici di normalità.*/
    public final static String JMENUGERICO_MENUNORMALITA_NAME =
        "Voce di menù indici di normalità";
    
    /** Voce di menù indici di normalità - descrizione.*/
    public final static String JMENUGERICO_MENUNORMALITA_TOOLTIP =
        "Voce di menù indici di normalità";

    /** Menu Utilità */
    public final static String JMENUGERICO_MENUUTILITA_NAME =
        "Menu Utilità";
    /** Menu Utilità - descrizione */
    public final static String JMENUGERICO_MENUUTILITA_TOOLTIP =
        "Menu Utilità";

    /** Menu Elimina. */
    public final static String GERICOBUTTON_PULSANTEGERICOELIMINA_NAME =
            "Menu Elimina";
    /** Menu Elimina - descrizione. */
    public final static String GERICOBUTTON_PULSANTEGERICOELIMINA_TOOLTIP =
            "Menu Elimina";

    /** Menu Inserisci. */
    public final static String GERICOBUTTON_PULSANTEGERICOINSERISCI_NAME =
        "Menu Inserisci";
    /** Menu Inserisci - descrizione. */
    public final static String GERICOBUTTON_PULSANTEGERICOINSERISCI_TOOLTIP =
        "Menu Inserisci";

    /** Casella combinata modello dichiarazione. */
    public final static String
            GERICOCOMBOBOX_CASELLACOMBINATAMODELLODICHIARAZIONE_NAME =
                    "Casella Combinata Modello Dichiarazione";
    
    /** Casella combinata modello dichiarazione - descrizione. */
    public final static String
            GERICOCOMBOBOX_CASELLACOMBINATAMODELLODICHIARAZIONE_TOOLTIP =
                    "Casella Combinata Modello Dichiarazione";

    /** Selezionatore di file. */
    public final static String FRMGERICOFILECHOOSER_SELEZIONATOREFILE_NAME =
        "Selezionatore di file";
    
    /** Selezionatore di file - descrizione. */
    public final static String
            FRMGERICOFILECHOOSER_SELEZIONATOREFILE_TOOLTIP =
                    "Selezionatore di file";

    /** Tabella trasferimento. */
    public final static String
            GERICOTABLE_TABELLAGERICOTRASFERIMENTO_NAME =
                    "Tabella trasferimento";

    /** Tabella trasferimento - descrizione. */
    public final static String
        GERICOTABLE_TABELLAGERICOTRASFERIMENTO_TOOLTIP =
                "Tabella trasferimento";

    /** Tabella Alvirex. */
    public final static String
    GERICOTABLE_TABELLAGERICO_NAME =
            "Tabella";

    /** Tabella Alvirex - descrizione. */
    public final static String
    GERICOTABLE_TABELLAGERICO_TOOLTIP =
            "Tabella";

    /** Campo testo provincia. */
    public final static String
            GERICOTEXTFIELD_CAMPOTESTOPROVINCIA_NAME =
                    "Campo testo provincia";
    /** Campo testo provincia - descrizione. */
    public final static String
            GERICOTEXTFIELD_CAMPOTESTOPROVINCIA_TOOLTIP =
                    "Campo testo provincia";

    /** Campo testo editor. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOEDITOR_NAME =
            "Campo testo editor";
    /** Campo testo editor - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOEDITOR_TOOLTIP =
            "Campo testo editor";

    /** Campo testo S00. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS00_NAME =
        "Campo testo S00";
    
    /** Campo testo S00 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS00_TOOLTIP =
        "Campo testo S00";

    /** Campo testo S01. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS01_NAME =
            "Campo testo S01";
    /** Campo testo S01 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS01_TOOLTIP =
            "Campo testo S01";

    /** Campo testo S02. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS02_NAME =
            "Campo testo S02";
    /** Campo testo S02 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS02_TOOLTIP =
            "Campo testo S02";

    /** Campo testo S03. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS03_NAME =
            "Campo testo S03";
    /** Campo testo S03 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS03_TOOLTIP =
            "Campo testo S03";

    /** Campo testo S04. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS04_NAME =
            "Campo testo S04";
    /** Campo testo S04 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS04_TOOLTIP =
            "Campo testo S04";

    /** Campo testo S05. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS05_NAME =
            "Campo testo S05";
    /** Campo testo S05 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOS05_TOOLTIP =
            "Campo testo S05";

    /** Campo testo X01. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOX01_NAME =
            "Campo testo X01";
    /** Campo testo X01 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOX01_TOOLTIP =
            "Campo testo X01";

    /** Campo testo X02. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOX02_NAME =
            "Campo testo X02";
    /** Campo testo X02 - descrizione. */
    public final static String GERICOTEXTFIELD_CAMPOTESTOX02_TOOLTIP =
            "Campo testo X02";

    /** Casella di controllo omocodice. */
    public final static String GERICOCHECKBOX_CASELLACONTROLLOOMOCODICE_NAME =
            "Casella di controllo omocodice";
    /** Casella di controllo omocodice - descrizione. */
    public final static String GERICOCHECKBOX_CASELLACONTROLLOOMOCODICE_TOOLTIP =
            "Casella di controllo omocodice";

    /** Casella combinata Comune Provincia. */
    public final static String
            COMUNEPROVINCIACOMBOBOX_CASELLACOMBINATACOMUNEPROVINCIA_NAME =
                    "Comune provincia combo box";
    /** Casella combinata Comune Provincia - descrizione. */
    public final static String
            COMUNEPROVINCIACOMBOBOX_CASELLACOMBINATACOMUNEPROVINCIA_TOOLTIP =
                    "Comune provincia combo box";

    /** Combo box provincia. */
    public final static String PROVINCIA_PROVINCIA_NAME =
            "Combo box provincia";
    /** Combo box provincia- descrizione. */
    public final static String PROVINCIA_PROVINCIA_TOOLTIP =
            "Combo box provincia";

    /** Form di benvenuto. */
    public final static String FRMBENVENUTO_FORMBENVENUTO_NAME =
            "Form di benvenuto";
    /** Form di benvenuto - descrizione. */
    public final static String FRMBENVENUTO_FORMBENVENUTO_TOOLTIP =
            "Form di benvenuto";

    /** Form Esito. */
    public final static String FRMESITO_FORMESITO_NAME =
        "Form Esito";
    /** Form Esito - descrizione. */
    public final static String FRMESITO_FORMESITO_TOOLTIP =
        "Form Esito";

    /** Form Esito Marginali. */
    public final static String FRMESITOMARG_FORMESITOMARGINALI_NAME =
        "Form Esito Marginali";
    /** Form Esito Marginali - descrizione. */
    public final static String FRMESITOMARG_FORMESITOMARGINALI_TOOLTIP =
        "Form Esito Marginali";

    /** Form Fornitura. */
    public final static String FRMFORNITURA_FORMFORNITURA_NAME =
            "Form Fornitura";
    /** Form Fornitura - descrizione. */
    public final static String FRMFORNITURA_FORMFORNITURA_TOOLTIP =
            "Form Fornitura";
    
    /** Form Albero. */
    public final static String FRMALBERO_FORMALBERO_NAME =
        "Form Albero";
    /** Form Albero - descrizione. */
    public final static String FRMALBERO_FORMALBERO_TOOLTIP =
        "Form Albero";
    
    /** Form Albero Studi. */
    public final static String FRMALBERO_FORMALBEROSTUDI_NAME =
        "Form Albero Studi";
    /** Form Albero Studi - descrizione. */
    public final static String FRMALBERO_FORMALBEROSTUDI_TOOLTIP =
        "Form Albero Studi";
    
    /** Form Tabella Sconti. */
    public final static String FRMSCONTITABLE_FORMTABELLASCONTI_NAME =
        "Form Tabella Sconti";
    /** Form Tabella Sconti - descrizione. */
    public final static String FRMSCONTITABLE_FORMTABELLASCONTI_TOOLTIP =
        "Form Tabella Sconti";

    /** Form Informazioni. */
    public final static String FRMINFORMAZIONI_FORMINFORMAZIONI_NAME =
            "Form Informazioni";
    /** Form Informazioni - descrizione. */
    public final static String FRMINFORMAZIONI_FORMINFORMAZIONI_TOOLTIP =
            "Form Informazioni";

    /** Grafico Esit. */
    public final static String FRMISTO_FORMGRAFICOESITO_NAME =
            "Grafico Esito";
    /** Grafico Esit - descrizione. */
    public final static String FRMISTO_FORMGRAFICOESITO_TOOLTIP =
            "Grafico Esito";
    
    /** Form Liste Dialog Posizioni. */
    public final static String FRMLISTEDIALOG_FORMDIALOGPOSIZIONI_NAME =
            "Dialog Posizioni";
    /** Form Liste Dialog Posizioni - descrizione. */
    public final static String FRMLISTEDIALOG_FORMDIALOGPOSIZIONI_TOOLTIP =
            "Dialog  scelta posizioni da visualizzare";
        
    /** Form Liste Pannello. */
    public final static String FRMLISTEPANNELLO_FORMLISTEPANNELLO_NAME =
                "Form Pannello Liste";
    /** Form Liste Pannello - descrizione. */
    public final static String FRMLISTEPANNELLO_FORMLISTEPANNELLO_TOOLTIP =
            "Form Pannello Liste";

    /** Form Principale. */
    public final static String FRMMAIN_FORMPRINCIPALE_NAME =
            "Form Principale";
    /** Form Principale - descrizione. */
    public final static String FRMMAIN_FORMPRINCIPALE_TOOLTIP =
            "Form Principale";
    
    /** Form Posizione. */
    public final static String FRMPOSIZIONE_FORMPOSIZIONE_NAME =
            "Form Posizione";
    /** Form Posizione - descrizione. */
    public final static String FRMPOSIZIONE_FORMPOSIZIONE_TOOLTIP =
            "Form Posizione";
    
    /** Form Posizione Vista Sconti. */
    public final static String FRMPOSIZIONE_FORMPOSIZIONEVISTASCONTI_NAME =
                "Form Posizione Vista Sconti";
    /** Form Posizione Vista Sconti - descrizione. */
    public final static String FRMPOSIZIONE_FORMPOSIZIONEVISTASCONTI_TOOLTIP =
            "Form Posizione Vista Sconti";
    
    /** Form Acquisizione Archivi esterni. */
    public final static String FRMSFOGLIA_FRMSFOGLIAARCHIVIESTERNI_NAME =
                "Form Acquisizione Archivi esterni";
    /** Form Acquisizione Archivi esterni - descrizione. */
    public final static String FRMSFOGLIA_FRMSFOGLIAARCHIVIESTERNI_TOOLTIP =
        "Form Acquisizione Archivi esterni";
    
    /** Form conversione base dati. */
    public final static String FRMSFOGLIA_FRMSFOGLIACONVERSIONE_NAME =
        "Conversione base dati GE.RI.CO. 2000";
    /** Form conversione base dati - descrizione. */
    public final static String FRMSFOGLIA_FRMSFOGLIACONVERSIONE_TOOLTIP =
        "Conversione base dati GE.RI.CO. 2000";

    /** Form Ripristino archivi. */
    public final static String FRMSFOGLIA_FRMSFOGLIARIPRISTINO_NAME =
                "Form Ripristino archivi";
    /** Form Ripristino archivi - descrizione. */
    public final static String FRMSFOGLIA_FRMSFOGLIARIPRISTINO_TOOLTIP =
        "Form Ripristino archivi";
    
    /** Form Salvataggio archivi. */
    public final static String FRMSFOGLIA_FRMSFOGLIASALVATAGGIO_NAME =
                "Form Salvataggio archivi";
    /** Form Salvataggio archivi - descrizione. */
    public final static String FRMSFOGLIA_FRMSFOGLIASALVATAGGIO_TOOLTIP =
            "Form Salvataggio archivi";

    /** Form Splash. */
    public final static String FRMSPLASH_FORMSPLASH_NAME =
            "Form Splash";
    /** Form Splash - descrizione. */
    public final static String FRMSPLASH_FORMSPLASH_TOOLTIP =
            "Form Finestra Splash";
    
    /** Form Stato Elaborazione. */
    public final static String FRMSTATOELAB_FORMSTATOELABORAZIONE_NAME =
                "Form Stato Elaborazione";
    /** Form Stato Elaborazione - descrizione. */
    public final static String FRMSTATOELAB_FORMSTATOELABORAZIONE_TOOLTIP =
            "Form Finestra Di Dialogo Stato Elaborazione";
    
    /** Form Sconti Apprendisti. */
    public final static String FRMSCONTIAPPRENDISTI_FORMSCONTIAPPRENDISTI_NAME =
        "Form Sconti Apprendisti";

    /** Form Sconti Apprendisti - descrizione. */
    public final static String FRMSCONTIAPPRENDISTI_FORMSCONTIAPPRENDISTI_TOOLTIP =
        "Form Sconti Apprendisti";
    
    /** Form Pannello Codici Attività. */
    public final static String FRMPANNELLOCODICIATTIVITA_FORMPANNELLOCODICIATTIVITA_NAME =
        "Form Pannello Codici Attività";
    /** Form Pannello Codici Attività - descrizione. */
    public final static String FRMPANNELLOCODICIATTIVITA_FORMPANNELLOCODICIATTIVITA_TOOLTIP =
        "Form Pannello Codici Attività";

    /** Pannello Scelta Posizione. */
    public final static String PANNELLOSCELTAPOSIZIONE_PANNELLOSCELTAPOSIZIONE_NAME =
                "Pannello Scelta Posizione";
    /** Pannello Scelta Posizione - descrizione. */
    public final static String PANNELLOSCELTAPOSIZIONE_PANNELLOSCELTAPOSIZIONE_TOOLTIP =
            "Pannello Scelta Posizione";
    
    /** Pannello Apri Posizione. */
    public final static String PANNELLOAPRIPOSIZIONE_PANNELLOAPRIPOSIZIONE_NAME =
                "Pannello Apri Posizione";
    /** Pannello Apri Posizione - descrizione. */
    public final static String PANNELLOAPRIPOSIZIONE_PANNELLOAPRIPOSIZIONE_TOOLTIP =
            "Pannello Apri Posizione";
    
    /** Pannello Nuova Posizione. */
    public final static String PANNELLONUOVAPOSIZIONE_PANNELLONUOVAPOSIZIONE_NAME =
                "Pannello Nuova Posizione";
    /** Pannello Nuova Posizione - descrizione. */
    public final static String PANNELLONUOVAPOSIZIONE_PANNELLONUOVAPOSIZIONE_TOOLTIP =
            "Pannello Nuova Posizione";
    
    /** Pannello Elimina Posizione. */
    public final static String PANNELLOELIMINAPOSIZIONE_PANNELLOELIMINAPOSIZIONE_NAME =
                "Pannello Elimina Posizione";
    /** Pannello Elimina Posizione - descrizione. */
    public final static String PANNELLOELIMINAPOSIZIONE_PANNELLOELIMINAPOSIZIONE_TOOLTIP =
            "Pannello Elimina Posizione";
    
    /** Pannello Trasferimento Posizione. */
    public final static String PANNELLOTRASFERISCIPOSIZIONE_PANNELLOTRASFERISCIPOSIZIONE_NAME =
                    "Pannello Trasferimento Posizione";
    
    /** Pannello Trasferimento Posizione - descrizione. */
    public final static String PANNELLOTRASFERISCIPOSIZIONE_PANNELLOTRASFERISCIPOSIZIONE_TOOLTIP =
            "Pannello Trasferimento Posizione";
    
    /** Pannello Inserimento Dati Posizione. */
    public final static String PANNELLOINSERIMENTODATIPOSIZIONE_PANNELLOINSERIMENTODATIPOSIZIONE_NAME =
                        "Pannello inserimento dati posizione";
        
    /** Pannello Inserimento Dati Posizione - descrizione. */
    public final static String PANNELLOINSERIMENTODATIPOSIZIONE_PANNELLOINSERIMENTODATIPOSIZIONE_TOOLTIP =
            "Pannello inserimento dati posizione";

    /** Form Indici Coerenza - pannello con testo dettaglio. */
    public final static String JEDITORPANE_DETTAGLIO_NAME =
        "Pannello dettaglio";
    
    /** Form Indici Coerenza - pannello con testo dettaglio - descrizione. */
    public final static String JEDITORPANE_DETTAGLIO_TOOLTIP =
        "Pannello dettaglio";

    /** Form Indici Coerenza - pulsante ricalcola. */
    public final static String JBUTTON_PULSANTE_RICALCOLA_NAME =
        "Pulsante ricalcola";
    
    /** Form Indici Coerenza - pulsante ricalcola - descrizione. */
    public final static String JBUTTON_PULSANTE_RICALCOLA_TOOLTIP =
        "Pulsante ricalcola";
    
    /** Form Indici Coerenza - pulsante ripristina. */
    public final static String JBUTTON_PULSANTE_RIPRISTINA_NAME =
        "Pulsante ripristina";
    
    /** Form Indici Coerenza - pulsante ripristina - descrizione. */
    public final static String JBUTTON_PULSANTE_RIPRISTINA_TOOLTIP =
        "Pulsante ripristina";
    
    /** Form Indici Coerenza - Casella di controllo per controllo coerenza. */
    public final static String JCHECKBOX_CASELLANONADEGUAMENTO_NAME =
        "Casella di Non Adeguamento";
    
    /** Form Indici Coerenza - Casella di controllo per controllo coerenza
     * - descrizione. */
    public final static String JCHECKBOX_CASELLANONADEGUAMENTO_TOOLTIP =
        "Casella di Non Adeguamento";

    /** Form Indici Coerenza - Casella di controllo per controllo
     * amministratori che non applicano la coerenza. */
    public final static String JCHECKBOX_CASELLANONAPPLICO_NAME =
        "Casella di Non Applico";
    
    /** Form Indici Coerenza - Casella di controllo per controllo
     * amministratori che non applicano la coerenza - descrizione. */
    public final static String JCHECKBOX_CASELLANONAPPLICO_TOOLTIP =
        "Casella di Non Applico";

    /** Form Analisi Discriminante - panello che contiene la visualizzazione
     * del risultato dell'analisi discriminante. */
    public final static String JSCROLLPANE_PANNELLOANALISIDISCRIMINANTE_NAME =
        "Pannello Analisi Discriminante";
    
    /** Form Analisi Discriminante - pannello che contiene la visualizzazione
     * del risultato dell'analisi discriminante - descrizione. */
    public final static String JSCROLLPANE_PANNELLOANALISIDISCRIMINANTE_TOOLTIP =
        "Pannello Analisi Discriminante";
 
    /** Form Coerenza - panello che contiene la visualizzazione
     * del risultato del controllo sulla coerenza. */
    public final static String JSCROLLPANE_PANNELLOCOERENZA_NAME =
        "Pannello Coerenza";
    
    /** Form Coerenza - pannello che contiene la visualizzazione
     * del risultato del controllo sulla coerenza - descrizione. */
    public final static String JSCROLLPANE_PANNELLOCOERENZA_TOOLTIP =
        "Pannello Coerenza";
 
    /** Form Analisi Normalità - panello che contiene la visualizzazione
     * del risultato del controllo sulla normalità. */
    public final static String JSCROLLPANE_PANNELLOANALISINORMALITA_NAME =
        "Pannello Analisi Normalità";
    
    /** Form Analisi Normalità - pannello che contiene la visualizzazione
     * del risultato del controllo sulla normalità - descrizione. */
    public final static String JSCROLLPANE_PANNELLOANALISINORMALITA_TOOLTIP =
        "Pannello Analisi Normalità";
 
    /** Form Analisi Normalità - panello che contiene la visualizzazione
     * del risultato del controllo sulla normalità. */
    public final static String JSCROLLPANE_PANNELLONORMALITA_NAME =
        "Pannello Normalità";
    
    /** Form Analisi Normalità - pannello che contiene la visualizzazione
     * del risultato del controllo sulla normalità - descrizione. */
    public final static String JSCROLLPANE_PANNELLONORMALITA_TOOLTIP =
        "Pannello Normalità";
 
    /** Form Coerenza - panello che contiene la visualizzazione
     * del risultato del controllo sulla coerenza tra congruita' e normalita'. */
    public final static String JSCROLLPANE_PANNELLORISCONGRUITANORMALITA_NAME =
        "Pannello Risultati Congruità Normalità";
    
    /** Form Coerenza - pannello che contiene la visualizzazione
     * del risultato del controllo sulla coerenza tra congruita' e
     * normalita' - descrizione. */
    public final static String JSCROLLPANE_PANNELLORISCONGRUITANORMALITA_TOOLTIP =
        "Pannello Risultati Congruità Normalità";

    /** Form Territorialita' del comune. */
    public final static String JSCROLLPANE_PANNELLOTERRITORIALITA_NAME =
        "Pannello Territorialità";
    
    /** Form Territorialita' del comune. */
    public final static String JSCROLLPANE_PANNELLOTERRITORIALITA_TOOLTIP =
        "Pannello Territorialità";

    /** Form Analisi Normalità - panello che contiene la visualizzazione
     * del risultato del controllo sulla normalità. */
    public final static String JSCROLLPANE_PANNELLORICALCOLONORMALITA_NAME =
        "Pannello Ricalcolo Normalità";
    
    /** Form Analisi Normalità - pannello che contiene la visualizzazione
     * del risultato del controllo sulla normalità - descrizione. */
    public final static String JSCROLLPANE_PANNELLORICALCOLONORMALITA_TOOLTIP =
        "Pannello Ricalcolo Normalità";

}
