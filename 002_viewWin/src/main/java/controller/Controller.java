package controller;

import zaldaNo.AlvirexModel;
import zaldaNo.ValutaNumericModel;
import zaldaNo.ValutaNumericModelConSegno;

import jaldeTia.AlvirexTextField;
import jaldeTia.AlvirexView;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingConstants;

/**
 * Classi derivate definiscono i comportamenti in base alla tipologia
 * di finestra da visualizzare (Benvenuto, posizione, inserisci, ecc)
 */
public abstract class Controller implements ActionListener{
	/**
	 * Shared main controller, set once in the constructor; subclasses use it for the window, the
	 * menu and the controller stack.
	 */
	protected MainCtrl owner = null; //MainCtrl
	/**
	 * Panel shown for this controller; subclasses create it in estraiDati, so it is null until
	 * that method has run.
	 */
	protected JComponent pannelloAttivo = null; //pannello attivo (nuovo,benvenuto,posizione...)

	public Controller(MainCtrl owner) {
	  this.owner = owner;

	}

	//definisce cos'è da fare alla generazione di ogni evento del programma
	public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
		try{
			// All controllers share these help-file commands; subclasses call super first and then
			// handle their own commands.
			String action = actionEvent.getActionCommand().toString();
			if (action.equals("ModalitaOperative")) {
				// The existence check uses the bare constant while exec prefixes PATH_INIZIALE, so
				// the two paths match only when the working directory equals that prefix.
				if(new File(IConst.ALVIREX_GUIDA_GEN_GUIDAOPERATIVA).exists())
					// apre la guida operativa
					MetodiUtili.exec(IConst.PATH_INIZIALE+IConst.ALVIREX_GUIDA_GEN_GUIDAOPERATIVA);
				else{
					// se il file della guida operativa non esiste visualizzo un messaggio
					Messaggio msg = new Messaggio();
					Vector par = new Vector();
					par.addElement("I");
					par.addElement("Componente non presente. Installare la guida operativa.");
					msg.lanciaMessaggio(owner.getFinestra(), par);
				}
		  	}else{
				if (action.equals("NormalitaImprese")) {
					//apre il file delle normalità economiche imprese
					MetodiUtili.exec(IConst.PATH_INIZIALE+IConst.ALVIREX_GUIDA_NORM_ECON_IMPRESE);
				}else{
					if (action.equals("NormalitaAutonomo")) {
						//apre il file delle normalità economiche autonomo
						MetodiUtili.exec(IConst.PATH_INIZIALE+
								IConst.ALVIREX_GUIDA_NORM_ECON_AUTONOMO);
					}
				}
		  	}
		}catch(IOException e){
			  // Failures to launch an external file are only logged; the user sees no message for
			  // them.
			  MetodiUtili.logEccezioni(e);
		  }
	}

    /**
     * Aggiunge ai campi numerici il componente con la parte decimale
     * @param codicegruppo String
     * @param modelli Hashtable
     * @param campi Hashtable
     * @param hashGruppi Hashtable
     * @param utente boolean
     */
    protected void creaLabelsDecimale(String codicegruppo,Hashtable modelli,Hashtable campi,Hashtable hashGruppi,boolean utente){
      try{
        Enumeration enu = modelli.keys();
        // Ciclo tutti i model in modelli
        // Cerco il component view corrispondente
        // Se e' una textfield con un model numerico
        // prendo il componente padre e li aggiungo una text che riporta la
        // parte decimale del campo numerico
        while(enu.hasMoreElements()){
          Object nomecomponente = enu.nextElement();
          Object objModelco = modelli.get(nomecomponente);
          
          AlvirexModel model = (AlvirexModel)objModelco;
          // Views are looked up by the model's code, not by the hashtable key, so a model without
          // a view of the same code is skipped.
          AlvirexView view = (AlvirexView)campi.get(model.getCode());
          //Prendendo in considerazione i vecchi filtri dei campi numerici(ValutaNumericModel)
          //oppure i nuovi filtri dei campi numerici 
          //inclusi i segni(ValutaNumericModelConSegno)
          if(view != null && 
             view instanceof AlvirexTextField &&
             (	
            		 ((AlvirexTextField)view).getDocument() instanceof ValutaNumericModel 
            		 ||
            		 ((AlvirexTextField)view).getDocument() instanceof ValutaNumericModelConSegno
            		 ))
          {
          	AlvirexTextField campo = (AlvirexTextField)view;
            Container padre = campo.getParent();
            // The companion component is created for every numeric field, even when the group
            // rules below decide not to add it.
            Component figlio = createComponentDecimale((AlvirexTextField)view);
            
            //metto i componenti se: se non ho un gruppo di ingresso
            if(codicegruppo == null ||
            		//oppure non ho l'hashtable dei gruppi
            		hashGruppi == null ||
            		//oppure il gruppo non e' presente nell'hashtable
            		(codicegruppo = codicegruppo.toUpperCase())==null ||
            		!hashGruppi.containsKey(codicegruppo) ||
            		(
            			//se non è il gruppo che devo verificare
            			!((Vector)((Object[])hashGruppi.get(codicegruppo))[0]).contains(campo.getName().toUpperCase()) &&
            			//se non sono i prefissati
            			!((Vector)((Object[])hashGruppi.get(codicegruppo))[2]).contains(campo.getName().toUpperCase())
            		) 
               ) 
            		padre.add(figlio);
            // setVisible is called even when the component was not added to a parent, which has no
            // visible effect.
            figlio.setVisible(true);
          }
        }

      }catch(Exception scarta){
    	  // Any failure, such as a ClassCastException from a malformed group entry, ends the loop,
    	  // so fields not yet visited get no decimal component.
    	  scarta.printStackTrace();
      }
    }
    
    
    /**
     * Creo i component dei decimali che devono seguire i campi
     * numerici.
     * 
     * @param campo AlvirexTextField
     * @return AlvirexTextField
     */
    private Component createComponentDecimale(AlvirexTextField campo) {
      String testo = ",00";
      AlvirexTextField gtf = new AlvirexTextField(testo);
      gtf.setName(campo.getName() + "Decimale");
      gtf.getAccessibleContext().setAccessibleName(campo.getName() + "Decimale");
      gtf.getAccessibleContext().setAccessibleDescription(campo.getName() + "Decimale");
      
      
      // The width is the text width in the field's own font plus 5 px of padding; for example, a
      // ",00" that is 15 px wide gives 20.
      int width = gtf.getFontMetrics(campo.getFont()).
          stringWidth(testo) + 5;
      // The component is placed directly to the right of the field, at the same height, so it
      // appears as a continuation of the number.
      gtf.setBounds(campo.getX() + campo.getWidth(), campo.getY(),
                    width, campo.getHeight());
      gtf.setAllineamentoOrizzontaleComponente(0);
      gtf.setFont(campo.getFont());
      gtf.setHorizontalAlignment(SwingConstants.LEFT);
      gtf.setDisabledTextColor(campo.getForeground());
      // The selection colour is the parent's background, so selecting the text shows no highlight;
      // this needs the field to be attached to a parent already.
      gtf.setSelectionColor(campo.getParent().getBackground());
      gtf.setEditable(false);
      gtf.setEnabled(false);
      gtf.setOpaque(false);
      gtf.setBorder(BorderFactory.createEmptyBorder());
      gtf.setRequestFocusEnabled(false);
      return gtf;
      
    }
    
    


	//definisce l'eventuale estrazione dei dati da visualizzare nel pannello attivo
	protected abstract boolean estraiDati(Vector dati);

	//indica i menu da attivare in base al tipo di pannello.
	protected abstract String[] menuItemsDaAttivare();

}
