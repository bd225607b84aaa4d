package modelSession;

import common.IConst;
import common.Messaggio;
import common.MetodiUtili;

import controller.TrasferimentoCtrl;

import java.awt.Cursor;
import java.util.Hashtable;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import libreria.sogei.HashCodeManagerAltri2;

import modelEntity.FornituraSet;
import modelEntity.MacchinaSet;
import modelEntity.ModelloSet;
import modelEntity.PosizioneSet;

import viewWin.FrmStatoElaborazione;

/**
 * Builds the transfer text in one buffer on a worker thread: one A record, then for each study an
 * S record, one or more T records and an X record. Observers get {done, total} after each study.
 */
public class StrutturaTrasferimento extends Observable implements Runnable
{
	//Elenco degli studi da trasferire
	protected ChiaveStudio[] chiaviStudi = null;
	//Riferimento all'oggetto per la gestione delle posizioni da trasferire
	protected ModelloSet tipoValore = null;
	//Buffer contenete la struttura del record da trasferire
	protected StringBuffer posizione = null;
	//Riferimento al frame per i messaggi
	protected JFrame finestra = null;
	//Stringa fissa di assestamento
	private static final String CODA_T = "           A\r\n";
	//Stringa di assestamento
	protected String tempT = "";
	//Stringa annessa ad ogni tipo di record, tranne S
	protected String testa = "";
	//Tipi di dati presenti nel record
	protected java.util.Hashtable tipoBean; 
	//Costanti utilizzate per l'allineamento delle varie stringhe
	protected static final int SINISTRA = 0; 
	protected static final int DESTRA   = 1;
	//Puntatore per il controller
	private TrasferimentoCtrl trasferimento = null;
	//Stringa nella quale è contenuto il nome del file in cui devono essere trasferiti i dati
	private String fileTrasf = null;
	//Finestra che visualizza lo stato di avanzamento del trasferimento
	private FrmStatoElaborazione dialog = null;
  	//Thread in esecuzione
  	private Thread t = null;
  	
  	//Valore del record V
  	String sRecordV = "";

	public StrutturaTrasferimento(ChiaveStudio[] chiavi, JFrame finestra)
	{
		chiaviStudi = chiavi;
		this.finestra = finestra;
	}

	/**
	 * Only this constructor sets the controller, the file name and the thread; run() and
	 * trasferimentoStudi() need all three, so the two-argument form cannot be used to start a
	 * transfer.
	 */
	public StrutturaTrasferimento(TrasferimentoCtrl trasferimento,   ChiaveStudio[] chiavi, String File)
	{
		this.trasferimento = trasferimento; //puntatore alla controller
		chiaviStudi = chiavi;
		this.finestra = trasferimento.getFinestra();
		this.fileTrasf = File;
		t = new Thread(this);
	}

	/**
	 * Appends the S record and opens the T records for one study. tipoValore, tipoBean and testa
	 * must already be set by creaTesta(), or the first call to tipoValore throws
	 * NullPointerException.
	 */
	public void creaRecord(Hashtable hash,String codstudio,int tipoRiga)
	{
		int i = 0;
		int cont = 0;
		String[] param = null; 
		String val = "";
		String nomeCampo = ""; 
		String flag = "";
		String nomeCampoTemp = "";
		String nomeCampoTemp2 = ""; 
		
		StringTokenizer token = null; 
		StringTokenizer token1 = null;
		
		int dime;
		
		Vector vect = tipoValore.getModelTrasferimento(codstudio,String.valueOf(tipoRiga));
		posizione = posizione.append("S"); //I CAMPI DELLO STUDIO
		posizione.append(testa);
		
		// Each row of the model carries the data type key in param[0], "name*..." in param[1] and
		// the target record in param[2]: "S" goes to the S record, "X" keeps the value for the X
		// record, anything else goes into T.
		for (i = 0; i < vect.size(); i++)
		{
			param = (String[])vect.elementAt(i);
			//nome della parte
			token = new StringTokenizer(param[1],"*");
			nomeCampo = token.nextToken();
			val = (String)hash.get(nomeCampo);
			
			//per lo studio tg69u i campi ValCap assenti valgono 0
			if (codstudio != null && codstudio.equalsIgnoreCase("tg69u"))
			{
				if (nomeCampo.startsWith("ValCap"))
				{
					if (val==null)
					{
						val = "0";
					}
				}
			}
			
				
			//param[0] = nome del riferimento al dato
			token1 = new StringTokenizer((String)tipoBean.get(param[0]),"*"); 
			//Prelevo "N o A" dal tipoBean
			flag = token1.nextToken();
			//parte numerica di identificazione della lunghezza, allocazione e allineamento			
			if (token1.hasMoreElements())
			{
			  dime = Integer.parseInt(token1.nextToken());
			}
			else
			{
			  token.nextToken();
			  nomeCampoTemp = token.nextToken();
			  token1 = new StringTokenizer(nomeCampoTemp,"#");
			  dime = Integer.parseInt(token1.nextToken()); 
			}
			
			nomeCampoTemp2 = param[2];
			
			if (nomeCampoTemp2.equals("S"))
			{
			  if (flag.equals("N"))
			  {
			   posizione.append(MetodiUtili.formattaStringa(val,dime,SINISTRA,'0'));
			  }
			  else
			  {
			    posizione.append(MetodiUtili.formattaStringa(val,dime,DESTRA,' '));
			  }
			}
			else
			{
			  if (nomeCampoTemp2.equals("X")) 
			  {
				//valore del record V
			  	sRecordV=val;
			  }
			  else if (val != null)
			  	   {
					 cont++;
					 //cont = indica l'ennesimo campo che sicuramente non dovrà essere spazi
					 if (cont == 1)
					 {
					    posizione.replace(posizione.length() - "010004".length() - 1,posizione.length() - 1,"010004");
					    posizione.append("\r\n");
					    posizione.append("T").append(testa);
					    
					    tempT = "";
					    tempT = tempT + "T";
					    tempT = tempT + testa;					    
					 }
					 
					 //al 106° campo il record T viene chiuso e se ne apre uno nuovo
					 if (cont == 106)
					 {
					 	posizione.append(CODA_T);
					 	tempT = "";					 	
					 	cont = 1;
					 	posizione.append("T").append(testa);
					 	
					    tempT = "";
					    tempT = tempT + "T";
					    tempT = tempT + testa;
					 }
					  
					 // Each T field is the field name followed by an 11-character value: a numeric
					 // value is first zero-padded to its width and then padded again to 11, while
					 // text is padded straight to 11.
					 if (flag.equals("N"))
					 {
					   //allinea a sinistra con 0 completano i restanti campi fino a 11
					   posizione.append(nomeCampo);
		  
					   tempT = tempT + nomeCampo;					   

					   String tempStr = MetodiUtili.formattaStringa(val,dime,SINISTRA,'0');
					   String potStr = MetodiUtili.formattaStringa(tempStr,11,SINISTRA,' ');
	
					   posizione.append(potStr);
					   
					   tempT = tempT + MetodiUtili.formattaStringa(tempStr,11,SINISTRA,' ');
					 }
					 else
					 {
					   //allinea a destra
					   posizione.append(nomeCampo);
					   
					   tempT = tempT + nomeCampo;

					   posizione.append(MetodiUtili.formattaStringa(val,11,DESTRA,' '));
				  	   
					   tempT = tempT + MetodiUtili.formattaStringa(val,11,DESTRA,' ');
					  }
				   }
			  }
			  
			
		}
		// If no T field was written, the S line is still ended and an empty T line is opened, so
		// run() always has a T line to pad and close.
		if (cont == 0)
		{
		  posizione.append("\r\n");
		  posizione.append("T").append(testa);
		  
		  tempT = "";
		  tempT = tempT + "T";
		  tempT = tempT + testa;		  
		}
	}

	/**
	 * Widths 19, 1692 and 188 build a fixed-length A record, the last width including the CRLF.
	 */
	private void creaRecordA()
	{
		posizione.append("A");
		posizione.append(MetodiUtili.formattaStringa("GER08",19,SINISTRA,' '));
		posizione.append(MetodiUtili.formattaStringa("1",1692,SINISTRA,' '));
		posizione.append(MetodiUtili.formattaStringa("\r\n",188,SINISTRA,' '));
	}
	
	
	//Crea il record X con il valore del record V
	private void creaRecordV()
	{
	    int dime = 1796;
	    
		posizione.append("X").append(testa);
		String tmpStr = MetodiUtili.formattaStringa(sRecordV,dime,DESTRA,' ');
		posizione.append(tmpStr);
		posizione.append('A').append("\r\n");
	}
	
	/*
	 * Crea la "testa" alla quale saranno aggiunti i valori dei campi relativi alle varie tipologie di RECORD
	 */
	public void creaTesta(Hashtable hash)
	{	
	  int i = 0;
	  String param[] = null;
	  String val = null;
	  String nomeCampo = "";
	  StringTokenizer token = null;
	  StringTokenizer token1 = null;
	  String flag = "";
	  int dime = 0;
	  
	  String nomeCampoTemp = "";
	  
	  
	  tipoValore = new ModelloSet(); 
	  tipoBean = tipoValore.getTipoRecord();
	  Vector vect = tipoValore.getTesta();
	  
	  testa = "";
	  
      for (i = 0; i < vect.size(); i++)
      {
    	  param = (String[])vect.elementAt(i);
    	  
          //nome della parte
    	  token = new StringTokenizer(param[1],"*");
    	  nomeCampo = token.nextToken();

    	  val = (String)hash.get(nomeCampo);
    	  
      	  //param[0] = nome del riferimento al dato
    	  token1 = new StringTokenizer((String)tipoBean.get(param[0]),"*"); 
    	  //Prelevo "N o A" dal tipoBean
    	  flag = token1.nextToken();


  	  	  if (token1.hasMoreElements())
  	  	  {
    	   	if (flag.equals("N"))
    	   	{
    	   		dime = Integer.parseInt(token1.nextToken());
    	   		testa = testa + MetodiUtili.formattaStringa(val,dime,SINISTRA,'0');
    	   	}
    	   	else
    	   	{
    	   		dime = Integer.parseInt(token1.nextToken());
    	   		testa = testa + MetodiUtili.formattaStringa(val,dime,DESTRA,' ');
    	   	}
	      }
	      else
	      {
	    	  if (flag.equals("N"))
	    	  {
	    		    token.nextToken();
	    		    nomeCampoTemp = token.nextToken();
	    		    token1 = new StringTokenizer(nomeCampoTemp,"#");
	    		    dime = Integer.parseInt(token1.nextToken());
	    		    testa = testa + MetodiUtili.formattaStringa(val,dime,SINISTRA,'0');
	    	  }
	          else
	          {
	    		    token.nextToken();
	    		    nomeCampoTemp = token.nextToken();

	    		    token1 = new StringTokenizer(nomeCampoTemp,"#");
	    		    dime = Integer.parseInt(token1.nextToken());
	    		    testa = testa + MetodiUtili.formattaStringa(val,dime,DESTRA,' ');
	          }
          }
       }

	}
	/**
	 * Waits 1.5 s before starting, presumably so the modal progress dialog is shown first. The
	 * interrupt is ignored.
	 */
	public void run()
    {
			    try
			    {// attesa prima dell'avvio
	                t.sleep(1500);
			    }catch (InterruptedException e){}

			    Hashtable hash = null;
			    MacchinaSet macchina = null;
			    Messaggio messaggio = null;
                PosizioneSet pos = null;
			    //codice dello studio
			    String codstudio = "";
			    Integer[] pdm = {new Integer(0),new Integer(chiaviStudi.length)};
			    FornituraSet tr = null;
			    boolean esitoTrasferimento = false;


			    macchina = new MacchinaSet();
			    messaggio = new Messaggio();  // finestra con i messaggi
			    pos = new PosizioneSet();
			    posizione = new StringBuffer();

                            dialog.setMaximum(chiaviStudi.length);
			    dialog.getJLabelDescrizioneElaborazione().setText("Trasferimento in corso...");
                            dialog.getJLabelDescrizionePasso().setText("0/" + chiaviStudi.length);
			    dialog.getJProgressBarElaborazione().setValue(0);
				
			    try {
			    creaRecordA();  //costruisce record di tipo A

			    //Itera sugli studi da trasferire
			    for (int j = 0; j < chiaviStudi.length; j++)
			    {
					hash = pos.apriDocumento(chiaviStudi[j]);
					codstudio = pos.getDocumento(chiaviStudi[j]).getCodStudio();
				//Crea la testa invariabile per tutti i tipi di record
		      	creaTesta(hash);
		      	//Crea i record in base alla tipoReddito
	                creaRecord(hash,codstudio,pos.getTipoReddito(chiaviStudi[j],"TipRedd"));

				//Aggiorna l'applicazione
		      	pdm[0] = new Integer(j + 1);
		      	setChanged();
		      	notifyObservers(pdm);
				//completa il record T fino a 1900 caratteri
				if (this.posizione != null && tempT.length()!=1900)
				{
					int i = 0;
					
					// For example, if tempT holds 1200 characters, 1900 - (14 + 1200) = 686 spaces
					// are added before CODA_T.
					int intTemp = 1900 - (CODA_T.length()+tempT.length());
					
					for (i = 0; i<intTemp; i++)
					{
						this.posizione.append(' ');
					}
					
					this.posizione.append(CODA_T);
				}
				
				creaRecordV();				

			    }  //chiudo il for
			    } catch (RuntimeException e) {
				dialog.dispose();
				dialog = null;
				macchina.chiudiOperazione();
				MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,finestra);
				throw e;
			    }
				dialog.dispose();
				dialog = null;

				tr = new FornituraSet();
			
				// The studies are marked as transferred only if the file write succeeds, because
				// && skips the second call when scrivi() fails.
				esitoTrasferimento = tr.scrivi(this.posizione,fileTrasf,false) && pos.trasferimento(chiaviStudi);
			
				if (esitoTrasferimento)
				{
					//Calcolo del codice hash del file trasferito
					try {
						new HashCodeManagerAltri2(fileTrasf,IConst.REC_A_FLAG_INTERNET,IConst.REC_A_FLAG_COMPILAZIONE,IConst.REC_A_VERSIONE,IConst.REC_A_DATA_VERSIONE);
					}
					catch (Throwable e) {}

                    Vector v = new Vector();
	                v.addElement("I");
	                v.addElement("Sono state trasferite con successo n° " + chiaviStudi.length + " posizioni");
	                messaggio.lanciaMessaggio(finestra,v);
					macchina.chiudiOperazione();
					trasferimento.rimuoviTrasferiti();
					MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,finestra);
			    }
			    else{
				   messaggio.lanciaMessaggio(finestra,tr.getMessaggioErrore());
                                  macchina.chiudiOperazione();
				  MetodiUtili.cambiaCursore(Cursor.DEFAULT_CURSOR,finestra);
			     }
			    	
    }  //Run

	/**
	 * Shows the progress dialog on the EDT and starts the worker. It requires the three-argument
	 * constructor, because t is null otherwise.
	 */
	public void trasferimentoStudi()
	{
	  dialog = new FrmStatoElaborazione(finestra,true,"");
	  dialog.getAccessibleContext().setAccessibleName("Form Stato Elaborazione");
      dialog.getAccessibleContext().setAccessibleDescription("Form Finestra Di Dialogo Stato Elaborazione");
	  addObserver(dialog);
	  SwingUtilities.invokeLater
	  (
		new Runnable()
			{
	          public void run()
			  {
		         if (dialog != null)
			     {
		            dialog.show();
	             }

	           }
	        }
	   );
	  t.start();
	}

}
