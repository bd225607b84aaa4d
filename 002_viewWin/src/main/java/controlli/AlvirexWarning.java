package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/*****************************************************/
/** Classe base dei warning, gemella di AlvirexControllo: ogni    **/
/** warning riceve la struttura, la tabella dei model dei campi   **/
/** e il nome del quadro. Il codErrore sceglie il messaggio.      **/
/*****************************************************/
public abstract class AlvirexWarning
{ protected Vector listaModel = new Vector();               // lista dei modelli controllati
  protected int codErrore     = 0  ;                        // codice dell' errore
  protected boolean esito     = false;                      // esito del warning
  protected Vector  campiMsg  = new Vector();               // campi che formano un msg
  protected String messaggio  = null;                       // messagio
  protected String nomeQuadro = null;
  protected void addModel(AlvirexModel m){listaModel.addElement(m);}  // aggiunge un model alla lista

/** Restituisce l'esito del warning, aggiornato da verifica()                 **/
/*******************************************************************************/
       public boolean  getEsito() {return esito;}

/** metodo statico che genera il warning giusto in base al tipo, cioe' al      **/
/*  primo token "*" della struttura (values[0]); values[1] e' il nome del quadro */
/*  Dove c'e' un controllo gemello il codice e' il suo con la W al posto della C.*/
/*******************************************************************************/
     public static AlvirexWarning  getIstanza(String[] values,Hashtable ht)throws NonCoerenzaException
       {  String   struttura   = values[0] ;
          // An empty struttura makes nextToken throw NoSuchElementException; only the first token
          // picks the class, and the whole struttura goes to the constructor.
          StringTokenizer  st   = new StringTokenizer(struttura,"*") ;
          String   tipoWarning  = st.nextToken() ;
          // Type names match in any case; values needs at least two entries, since values[1] is
          // the quadro name.
          if(tipoWarning. equalsIgnoreCase("WCV") )  return  new    WarningCV(struttura,ht,values[1]);
          if(tipoWarning. equalsIgnoreCase("W2")  )  return  new    WarningCondizionato(struttura,ht,values[1]);
          if(tipoWarning. equalsIgnoreCase("WCS") )  return  new    WarningConsumi(struttura,ht,values[1]);
          if(tipoWarning. equalsIgnoreCase("WE")  )  return  new    WarningEsistenza(struttura,ht,values[1]);
          if(tipoWarning. equalsIgnoreCase("WIVA"))  return  new    WarningIVA(struttura,ht,values[1]);
          // WarningMD is the only warning built without the structure.
          if(tipoWarning. equalsIgnoreCase("WMD") )  return  new    WarningMD(ht,values[1]);
          if(tipoWarning. equalsIgnoreCase("WPC") )  return  new    WarningPersonaleContabile(struttura,ht,values[1]);
          if(tipoWarning. equalsIgnoreCase("WRP") )  return  new    WarningRicaviProventi(struttura,ht,values[1]);
          if(tipoWarning. equalsIgnoreCase("WT")  )  return  new    WarningTemplate(struttura,ht,values[1]);
          // An unknown type gives null, so callers must check the result before calling
          // verifica().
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

/** Effettua la verifica e ritorna l'esito del warning                       **/
/*******************************************************************************/
    public abstract boolean verifica();
}
