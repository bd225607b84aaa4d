package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.ModelEvent;
import zaldaNo.NonCoerenzaException;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/*****************************************************/
/** Classe base dei controlli: ogni controllo riceve la struttura   **/
/** del controllo, la tabella dei model dei campi e il nome del     **/
/** quadro. Il codErrore sceglie il formato del messaggio.          **/
/*****************************************************/
public abstract class AlvirexControllo
{ protected Vector listaModel = new Vector();               // lista dei modelli controllati
  protected int codErrore     = 0  ;                        // codice dell' errore
  protected boolean esito     = false;                      // esito del controllo
  protected Vector  campiMsg  = new Vector();               // campi che formano un msg
  protected String messaggio  = null;                       // messagio
  protected String nomeQuadro = null;
  protected void addModel(AlvirexModel m){listaModel.addElement(m);}  // aggiunge un model alla lista
  protected abstract void creaMessaggioErrore();            // forma il messaggio di errore

/** Il metodo getCampiControllati restituisce i codici dei model controllati            **/
/******************************************************************************************/
   public  String[] getCampiControllati()
        { String[]s = new String[listaModel.size()];
          // Codes come out in the same order the models were added with addModel, so index i here
          // matches element i of listaModel.
          for (int i = 0, j = listaModel.size(); i < j; i++) s[i] = ((AlvirexModel)listaModel.elementAt(i)).getCode();
          return s;
        }
/** Il metodo getCampiErrati restituisce i campi che causano l'errore                     **/
/******************************************************************************************/
  public  Vector   getCampiErrati()
                  { Vector v = new Vector();
                    // Every controlled field is reported as wrong, not only the ones that actually
                    // broke the rule; an empty model list gives an empty Vector.
                    String[] s = getCampiControllati();
                    for(int i = 0, j = s.length; i < j; i++) v.addElement(s[i]);
                    return v;
                  }
/** Restituisce  gli id dei campi che formano il messaggio di errore                     **/
/*****************************************************************************************/

      public Vector    getCampiErrati_Msg()
                  {return campiMsg;}

/** Restituisce il codice dell' errore                                         **/
/*******************************************************************************/
       public int getCodErrore()
                  {return codErrore;}

/** Restituisce l'esito del controllo, aggiornato da verifica()                  **/
/******************************************************************************************/

       public boolean  getEsito() {return esito;}


/** metodo statico che genera il controllo giusto                              **/
/*  in base al tipo utilizzato                                                  */
/*******************************************************************************/


     public static AlvirexControllo  getIstanza(String[] values,Hashtable ht)throws NonCoerenzaException
       {  String   struttura   = values[0] ;
          // The structure string starts with the control type before the first "*", e.g.
          // "CU*A1*A2" gives type "CU" and the remaining tokens are left to the subclass
          // constructor.
          StringTokenizer  st   = new StringTokenizer(struttura,"*") ;
          // An empty or all-"*" structure throws NoSuchElementException here rather than returning
          // null.
          String   tipoControllo  = st.nextToken() ;
          // Type codes are matched ignoring case, and each constructor receives the whole
          // structure string plus values[1] as the quadro name, so values must hold at least two
          // elements.
          if(tipoControllo. equalsIgnoreCase("CD")  )  return  new    ControlloDiversita(struttura,ht,values[1]) ;
          if(tipoControllo. equalsIgnoreCase("CE")  )  return  new    ControlloEsistenza(struttura,ht,values[1]) ;
          if(tipoControllo. equalsIgnoreCase("CEB") )  return  new    ControlloEsistenzaBlocco(struttura,ht,values[1]) ;
          if(tipoControllo. equalsIgnoreCase("CP")  )  return  new    ControlloPercentuale(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CP2") )  return  new    ControlloPercentuale2(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CPP") )  return  new    ControlloPersonalePercentuale(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CPC") )  return  new    ControlloPersonaleContabile(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CPC2") ) return  new    ControlloPersonaleContabile2(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CR")  )  return  new    ControlloRange(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CRP") )  return  new    ControlloRicaviProventi(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CU")  )  return  new    ControlloUguaglianza(struttura,ht,values[1]) ;
          if(tipoControllo. equalsIgnoreCase("CUI") )  return  new    ControlloUguaglianzaInsieme(struttura,ht,values[1]) ;
          if(tipoControllo. equalsIgnoreCase("C2")  )  return  new    ControlloCondizionato(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CC2") )  return  new    ControlloCondizionato2(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CT")  )  return  new    ControlloTemplate(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CT2") )  return  new    ControlloTemplate2(struttura,ht,values[1]);

          // Order matters only for readability: every code is compared exactly, so "CP" never
          // captures "CP2" or "CPP".
          if(tipoControllo. equalsIgnoreCase("CS")  )  return  new    ControlloSomma(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CF")  )  return  new    ControlloCF(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CFF") )  return  new    ControlloCFF(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CPCS"))  return  new    ControlloPercentualeCampoSingolo(struttura,ht,values[1]);
          if(tipoControllo. equalsIgnoreCase("CDT") )  return  new    ControlloData(struttura,ht,values[1]);

             // An unknown type code yields null, so callers must check the result before using it.
             return  null;
            }

 /** Restituisce il messaggio                                                 **/
/*******************************************************************************/
   public String   getMessaggio()
                 {  return messaggio;}


/** Restituisce il nome del quadro                                           **/
/*******************************************************************************/
   public String  getNomeQuadro()
   {return nomeQuadro;}

/** Se un model cambia allora scateno il cambiamento avviando               **/
/*  la verifica  col metodo astratto.                                        */
/********************************************************************************/
     public void modelChanged(ModelEvent e)
                 {verifica();}


/**  imposta il nome del quadro                                              **/
/*******************************************************************************/
  public void setNomeQuadro(String s)
  {nomeQuadro=s;}


/** Effettua la verifica                                                     **/
/*  e  ritorna l'esito del controllo                                           */
/*******************************************************************************/
    public abstract boolean verifica();
}
