/*
 * Checks that a signed sum of numeric fields is not negative. The constructor parses the spec into
 * a sign list op and a parallel model list, plus an error code and message field lists. verifica
 * adds or subtracts each model's value by the sign at the same index, and on a negative total
 * builds the message.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NumericModel;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/***  warning: la somma algebrica dei campi (segno + o - davanti al codice)               ***/
/**   non deve essere minore di 0                                                         **/
public class WarningCV extends  AlvirexWarning {
/**
 * One sign string per model, at the same index as in listaModel; verifica pairs them by position.
 */
private  Vector op=new Vector();

    WarningCV(String s,Hashtable ht,String nomeQuadro)
{
   this.nomeQuadro=nomeQuadro;
       StringTokenizer st = new StringTokenizer(s,"%");
       StringTokenizer st1=  new StringTokenizer(st.nextToken(),"*");
                       st1.nextToken();// tipo di controllo
       while(st1.hasMoreTokens())
           {  String appS=st1.nextToken();//  (+|-)  code
               // Only the first character is the sign and the rest is the lookup key: a token +R1
               // stores + and the model under R1.
               op.addElement(appS.substring(0,1));
               addModel((AlvirexModel)ht.get(appS.substring(1)));
           }
               // The part after % is read inside the try, so when it is absent or its code is not
               // an integer the exception is dropped and codErrore keeps the value it had.
               try{
                      StringTokenizer st2=new StringTokenizer(st.nextToken(),"&");
                      codErrore=Integer.parseInt(st2.nextToken());
                                   while(st2.hasMoreTokens())
                                   {
                                    StringTokenizer st3=new StringTokenizer(st2.nextToken(),"*");
                                    String[] s1=new String[st3.countTokens()];
                                    for (int i=0,j= s1.length;i<j;i++) s1[i]=st3.nextToken();
                                    campiMsg.addElement(s1);
               }
               } catch(Exception e)
                 {
           }
}


/**
 * Only code 510 produces text; for any other code messaggio is left as it was.
 */
protected  void  creaMessaggioErrore()
      {    if(codErrore==510)
                  {
                          StringBuffer mess=new StringBuffer();
                          String[] app=(String[])campiMsg.elementAt(0);
                          mess
                          .append("-- Il costo del venduto, somma dei campi ")
                          .append(app[0])
                          .append(" non puo' essere minore di 0.");
                          messaggio=mess.toString();
                   }
    }

public boolean verifica()
{
     esito=false;
     double somma=0;
     int lM= listaModel.size();

    // Every model must be a NumericModel; another AlvirexModel type throws ClassCastException here.
    for(int i=0;i< lM;i++)
       {  NumericModel nm=(NumericModel)listaModel.elementAt(i);
          // Any sign other than + subtracts. Example: tokens +A and -B with A=10 and B=15 give -5,
          // so the check fails; a total of exactly 0 passes.
          if(((String)op.elementAt(i)).equals("+"))
          {somma+=nm.getNumericValue();}
           else
                  {somma-=nm.getNumericValue();}
       }
         if(somma>=0)
         {  esito=true;}

        if(!esito){creaMessaggioErrore();}
        return esito;
   }
}
