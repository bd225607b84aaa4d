/*
 * Enforces a conditional rule between two nested warnings: when the first one passes, the second
 * must pass too. The constructor splits its spec on ^ into a watched-field list, the spec of the
 * condition warning, the spec of the dependent warning and an optional message part, building both
 * nested warnings through AlvirexWarning.getIstanza with this panel name. verifica runs the
 * condition first and the dependent one only if the condition passes; on failure
 * creaMessaggioErrore turns codErrore and the positional field lists in campiMsg into one message
 * text.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/*****************************************************/
/**  Warning condizionato: se gw_If e' soddisfatto deve esserlo  **/
/**  anche gw_Then                                                **/
/******************************************************/
public class WarningCondizionato extends AlvirexWarning {
    /**
     * Set by the spec constructor; verifica runs gw_If on every call and gw_Then only when gw_If
     * passes.
     */
    protected AlvirexWarning gw_If   ;
    protected AlvirexWarning gw_Then ;
    private int thisCodErrore;              // per depositare temporaneamente gli altri valori utili a formare il messaggio
    /**
     * Paired with thisCodErrore: verifica uses both only when this one is non-null and the code is
     * non-zero.
     */
    private Vector thisCampiMsg; 
    
    /**
     * Leaves gw_If and gw_Then null, and verifica dereferences both, so whoever uses this
     * constructor must assign them before the first check.
     */
    WarningCondizionato(){};

    /**
     * Expects at least three ^-separated parts; a missing one makes nextToken throw outside the
     * try, and a failing getIstanza propagates its NonCoerenzaException, so the constructor does
     * not return an object with a null nested warning.
     */
    WarningCondizionato( String s, Hashtable ht ,String nomeQuadro) throws NonCoerenzaException
                        {   this.nomeQuadro=nomeQuadro;
                            // Splitting on ^ passes the *, % and & characters inside a nested spec
                            // on untouched; a nested spec cannot contain ^ itself.
                            StringTokenizer st = new StringTokenizer(s,"^");
                            StringTokenizer st1= new StringTokenizer(st.nextToken(),"*");
                            // Drops the leading type token; every following * token is a field
                            // code whose model is looked up in ht and added to listaModel.
                            st1.nextToken();
                            while(st1.hasMoreTokens())
                                                addModel((AlvirexModel)ht.get(st1.nextToken()));
                                // The nested spec goes in element 0 and the panel name in element
                                // 1, so both nested warnings are built for the same panel as this
                                // one.
                                gw_If=AlvirexWarning.getIstanza(new String[]{st.nextToken(),this.nomeQuadro},ht);
                                // Built from the third ^ part, after the condition warning; the
                                // order of the parts in the spec fixes which warning is the
                                // condition and which the dependent one.
                                gw_Then=AlvirexWarning.getIstanza(new String[]{st.nextToken(),this.nomeQuadro},ht);
                                // If the message part is missing or malformed, the exception is
                                // dropped here and codErrore and campiMsg keep whatever they
                                // already held.
                                try{
                                // Only the text before the first % is used; anything after it is
                                // ignored. Example: 114&X&Y*Z sets codErrore to 114 and adds the
                                // arrays {X} and {Y, Z} to campiMsg.
                                StringTokenizer st2=new StringTokenizer(st.nextToken(),"%");
                                StringTokenizer st3=new StringTokenizer(st2.nextToken(),"&");
                                // A code that is not an integer throws NumberFormatException,
                                // which the catch also absorbs, so none of the following field
                                // lists are added either.
                                codErrore=Integer.parseInt(st3.nextToken());
                                   while(st3.hasMoreTokens())
                                   {StringTokenizer st4=new StringTokenizer(st3.nextToken(),"*");
                                    // Each &-piece becomes one campiMsg entry, an array of its
                                    // *-separated items, so the message branches address entries
                                    // by position and items by index.
                                    String[] s1=new String[st4.countTokens()];
                                    for (int i=0,j= s1.length;i<j;i++) s1[i]=st4.nextToken();
                                    campiMsg.addElement(s1);
                                }
                                }catch(Exception e){/*non importa, visto che puo' essere omessa */}
                        }
    /**
     * Picks the message layout by codErrore and reads the needed campiMsg entries by position,
     * using item 0 of single-field entries and joining every item of list entries with commas. The
     * entries a code reads must exist or elementAt throws ArrayIndexOutOfBoundsException; a code
     * with no branch leaves mess empty, so messaggio becomes an empty string.
     */
    protected  void  creaMessaggioErrore()
                            {       StringBuffer mess=new StringBuffer();
                                    // Code 105 needs two entries whose first items are the first
                                    // and last field of the range named in the text.
                                    if(codErrore==105)
                                      {String[] capoLista=(String[])campiMsg.elementAt(0);
                                       String[] finLista =(String[])campiMsg.elementAt(1);
                                              mess.append("-- Almeno uno dei campi da ")
                                                           .append(capoLista[0])
                                                           .append(" a ")
                                                           .append(finLista[0])
                                                           .append(" deve essere presente.");
                                      }
                                  else if(codErrore==106)
                                             {String[] condizione=(String[])campiMsg.elementAt(0);
                                              // Code 106 reads entry 0 as the condition field and
                                              // entry 1 as the field required with it.
                                              String[] dipendente=(String[])campiMsg.elementAt(1);
                                              mess.append("-- In presenza del campo ")
                                                              .append(condizione[0])
                                                              .append(", il campo ")
                                                              .append(dipendente[0])
                                                              .append("  deve essere presente. ");
                                              }
                                    else if(codErrore==107)
                                  {String[] condizione=(String[])campiMsg.elementAt(0);
                                   // Code 107 needs three entries: the condition field, then the
                                   // first and last field of the required range.
                                   String[] capoLista=(String[])campiMsg.elementAt(1);
                                   String[] finLista =(String[])campiMsg.elementAt(2);

                                   mess
                                         .append("-- In presenza del campo ")
                                         .append(condizione[0])
                                         .append(",  i campi da ")
                                         .append(capoLista[0])
                                         .append(" a ")
                                         .append(finLista[0])
                                         .append(" devono essere presenti.");
                                  }
                                    else if(codErrore==109)
                                      {mess.append("-- Inserire l'anno di iscrizione ad albi professionali o, se non iscritto, l'anno inizio attivita'. ");
                                      }
                                    else if(codErrore==113)
                                              {String[] s=(String[])campiMsg.elementAt(0);
                                               // Code 113 reads only entry 0; the 109 branch above
                                               // uses fixed text and reads no entries.
                                               mess.append("-- In presenza del campo ")
                                                                 .append(s[0])
                                                                 .append(" il campo Comune deve essere presente.");
                                                                 }
                                      else if(codErrore==114)
                                                    {String[] y=(String[])campiMsg.elementAt(0);
                                                     // Code 114 names one condition field and lists every
                                                     // item of entry 1. With the entries {X} and {Y, Z}
                                                     // the text reads: In presenza del campo X i campi Y,
                                                     // Z devono essere presenti.
                                                     String[] z=(String[])campiMsg.elementAt(1);
                                                                   mess.append("-- In presenza del campo ")
                                                                    .append(y[0])
                                                                    .append(" i campi ")
                                                                    .append(z[0]);
                                                                          // Starts at 1 because item 0 is already appended;
                                                                          // each further item is prefixed with a comma, so a
                                                                          // one-item list yields no comma.
                                                                          for(int i=1;i<z.length;i++)
                                                                          {mess.append(", ")
                                                                                .append(z[i]);}
                                                                          mess.append(" devono essere presenti.");
                                                                      }
                                      else if(codErrore==115)
                                                  {String[] y=(String[])campiMsg.elementAt(0);
                                                   // Code 115 reads item 0 of entries 0 and 1: the
                                                   // field present and the field whose value it must
                                                   // differ from.
                                                   String[] z=(String[])campiMsg.elementAt(1);
                                                                 mess.append("-- In presenza del campo ")
                                                                   .append(y[0])
                                                                   .append(" il suo valore deve essere diverso da quello del campo ")
                                                                   .append(z[0])
                                                                   .append(".");
                                                                 }
                                      else if(codErrore==116)
                                                { String[] y=(String[])campiMsg.elementAt(0);
                                                  // Code 116 works like 115 but lists every item of
                                                  // entry 1, joined the same way as in code 114, and
                                                  // closes with a full stop.
                                                  String[] z=(String[])campiMsg.elementAt(1);
                                                   mess.append("-- In presenza del campo ")
                                                                .append(y[0])
                                                                .append(" il suo valore deve essere diverso da quello dei campi ")
                                                                .append(z[0]);
                                                                   for(int i=1;i<z.length;i++)
                                                                          {mess.append(", ")
                                                                                .append(z[i]);}
                                                                        mess.append(".");
                                                                 }
                                      else if(codErrore==119)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                    // Code 119 joins all items of both entries: any
                                                    // field of the first list requires at least one
                                                    // field of the second.
                                                    mess.append("-- In presenza di almeno un campo tra ")
                                                       .append(y[0]);
                                                        for(int i=1;i<y.length;i++)
                                                          {mess.append(", ")
                                                                .append(y[i]);}
                                                          mess.append(" deve essere presente almeno un campo tra ")
                                                               .append(z[0]);
                                                               for(int i=1;i<z.length;i++)
                                                                          {mess.append(", ")
                                                                                .append(z[i]);}
                                                          mess.append(".");
                              } else if(codErrore==124)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 124 needs three entries: the condition field
                                                 // and the first and last field whose percentages
                                                 // must total 100; the 100 is only text here, nothing
                                                 // is summed.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                 String[] w=(String[])campiMsg.elementAt(2);
                                                   mess.append("-- In presenza del campo ")
                                                       .append(y[0])
                                                       .append(" la somma delle percentuali dei campi da ")
                                                       .append(z[0])
                                                       .append(" a ")
                                                       .append(w[0])
                                                       .append(" deve essere uguale a 100.");
                                      }
                                    else if(codErrore==125)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 125 states the reverse dependency: the field
                                                 // of entry 1 may not be present while the field of
                                                 // entry 0 is absent.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                 mess.append("-- In assenza del campo ")
                                                      .append(y[0])
                                                      .append(" il campo ")
                                                      .append(z[0])
                                                      .append(" non puo' essere presente.");
                                             }                
                                    else if(codErrore==126)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 126 names the two fields from item 0 of
                                                 // entries 0 and 1.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                    mess.append("-- Incongruenza tra  il campo ")
                                                        .append(y[0])
                                                        .append(" e la presenza del campo ")
                                                        .append(z[0])
                                                        .append(".");
                                              }
                                    else if(codErrore==127)
                                                  {String[] y=(String[])campiMsg.elementAt(0);
                                                    // Code 127 reads only entry 0 and lists all its
                                                    // items after the fixed reference to the fiscal
                                                    // code.
                                                    mess.append("-- Incongruenza tra  Codice Fiscale e presenza dei campi ")
                                                            .append(y[0]);
                                                               for(int i=1;i<y.length;i++)
                                                                    {
                                                                         mess.append(", ")
                                                                              .append(y[i]);
                                                                    }
                                                    mess.append(".");
                                                      }
                                   else if(codErrore==128)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                    // Code 128 is the single-field form of 127 and reads
                                                    // item 0 of entry 0 only.
                                                    mess.append("-- Incongruenza tra Codice Fiscale e presenza del campo ")
                                                            .append(y[0])
                                                            .append(".");
                                              }
                                  else if(codErrore==129)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 129 needs three entries: one field, then the
                                                 // first and last field of a range.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                 String[] w=(String[])campiMsg.elementAt(2);
                                                    mess.append("-- Incongruenza tra  il campo ")
                                                        .append(y[0])
                                                        .append(" e la presenza dei campi da ")
                                                        .append(z[0])
                                                        .append(" a ")
                                                        .append(w[0])
                                                        .append(".");
                                              }
                                   else if(codErrore==130)
                                                {
                                                   // Code 130 uses fixed text only, so campiMsg may be
                                                   // empty for it.
                                                   mess.append("-- Incongruenza tra il campo Omocodice CAF e presenza di Codice Fiscale CAF.");
                                              }
                                 else if(codErrore==131)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 131 joins every item of entry 0 and names one
                                                 // required field from entry 1.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                  mess.append("-- In presenza di almeno un campo tra ")
                                                       .append(y[0]);
                                                              for(int i=1;i<y.length;i++)
                                                                     {mess.append(", ")
                                                                                 .append(y[i]);
                                                                     }
                                                       mess.append(" deve essere presente il campo ")
                                                              .append(z[0])
                                                              .append(".");
                                               }
                                 else if(codErrore==132)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 132 needs four entries: entries 0 and 1 give
                                                 // the ends of a range, while entries 2 and 3 are
                                                 // joined lists.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                 String[] h=(String[])campiMsg.elementAt(2);
                                                 String[] k=(String[])campiMsg.elementAt(3);
                                                   mess.append("-- In presenza di almeno un campo da ")
                                                     .append(y[0])
                                                     .append(" a ")
                                                     .append(z[0])
                                                     .append(" (Conto Proprio e Conto Terzi) o almeno un campo tra ")
                                                     .append(h[0]);
                                                          // Same comma joining as elsewhere, applied first to
                                                          // the alternative fields of entry 2 and then to the
                                                          // required fields of entry 3.
                                                          for(int i=1;i<h.length;i++)
                                                              {mess.append(", ")
                                                                      .append(h[i]);
                                                              }
                                                       mess.append(" deve essere presente almeno un campo tra ")
                                                     .append(k[0]);
                                                           for(int i=1;i<k.length;i++)
                                                              {mess.append(", ")
                                                                      .append(k[i]);
                                                              }
                                              mess.append(".");
                                                          }
                                  else if(codErrore==133)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                // Codes 133, 134 and 135 all start from the fiscal
                                                // code; 133 reads only entry 0.
                                                mess.append("-- Per il Codice Fiscale inserito il campo ")
                                                      .append(y[0])
                                                      .append(" deve essere presente.");
                                              }
                                   else if(codErrore==134)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                // The bound 1900 is part of the text only; no value
                                                // is compared in this method.
                                                mess.append("-- Per il Codice Fiscale inserito il campo ")
                                                      .append(y[0])
                                                      .append(" deve essere maggiore o uguale a 1900.");
                                                          }
                                   else if(codErrore==135)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 135 reads the field from entry 0 and the
                                                 // upper bound shown in the text from item 0 of entry
                                                 // 1.
                                                 String[] w=(String[])campiMsg.elementAt(1);
                                                mess.append("-- Per il Codice Fiscale inserito il campo ")
                                                     .append(y[0])
                                                     .append(" deve essere maggiore di 0 e minore o uguale a ")
                                                     .append(w[0])
                                                     .append(".");
                                                          }
                                   else if(codErrore==138)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 138 needs four entries: the condition field,
                                                 // the checked field and the low and high bounds
                                                 // quoted in the text.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                 String[] h=(String[])campiMsg.elementAt(2);
                                                 String[] k=(String[])campiMsg.elementAt(3);
                                                          mess.append("-- In presenza del campo ")
                                                               .append(y[0])
                                                               .append(" il campo ")
                                                               .append(z[0])
                                                               .append(" deve essere compreso tra ")
                                                               .append(h[0])
                                                               .append(" e ")
                                                               .append(k[0])
                                                               .append(".");
                                                                  }
                                   else if(codErrore==141)
                                                  {String[] y=(String[])campiMsg.elementAt(0);
                                                   // Code 141 needs four entries; entry 0 names the
                                                   // fields whose percentages are summed, entries 1 and
                                                   // 2 the ends of a range and entry 3 one more field.
                                                   String[] z=(String[])campiMsg.elementAt(1);
                                                   String[] h=(String[])campiMsg.elementAt(2);
                                                   String[] k=(String[])campiMsg.elementAt(3);
                                                            mess.append("-- Se la somma delle percentuali dei campi  ")
                                                                  .append(y[0])
                                                                  .append(" e' diversa da 100, allora deve essere presente almeno un campo da ")
                                                                  .append(z[0])
                                                                  .append(" a ")
                                                                  .append(h[0])
                                                                  .append(" e ")
                                                                  .append(k[0])
                                                                  .append(".");
                                                                 }
                                else if(codErrore==142)
                                {
                                                   // Code 142 chooses its layout by the number of
                                                   // entries: with two, the bound is the condition
                                                   // field times 100; with three, entry 2 holds the
                                                   // bound. Any other count matches neither test and
                                                   // leaves the message empty.
                                                   if(campiMsg.size()==2)
                                                       {String[] y=(String[])campiMsg.elementAt(0);
                                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                                  mess.append("-- In presenza del campo ")
                                                                        .append(y[0])
                                                                        .append(", il campo ")
                                                                        .append(z[0])
                                                                        .append(" deve essere presente e il suo valore deve essere minore o uguale al campo ")
                                                                        .append(y[0])
                                                                        .append(", moltiplicato per 100.");
                                                                   }
                                                   // Here item 0 of entry 2 gives the bound explicitly
                                                   // instead of the condition field times 100.
                                                   if(campiMsg.size()==3)
                                                       {String[] y=(String[])campiMsg.elementAt(0);
                                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                                 String[] w=(String[])campiMsg.elementAt(2);
                                                                  mess.append("-- In presenza del campo ")
                                                                       .append(y[0])
                                                                       .append(" il campo ")
                                                                        .append(z[0])
                                                                        .append(" deve essere presente e il suo valore deve essere minore o uguale a ")
                                                                        .append(w[0])
                                                                        .append(".");
                                                      }
                                }
                                  else if(codErrore==145)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 145 needs three entries: the first and last
                                                 // field of a range and the field required when any
                                                 // of them is present.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                 String[] w=(String[])campiMsg.elementAt(2);
                                                  mess.append("-- In presenza di almeno un campo da ")
                                                      .append(y[0])
                                                      .append(" a ")
                                                      .append(z[0])
                                                      .append(" deve essere presente il campo ")
                                                      .append(w[0])
                                                      .append(".");

                                              }
                                   else if(codErrore==146)
                                               {  String[] y=(String[])campiMsg.elementAt(0);
                                                   // Code 146 lists every item of entry 0 as required
                                                   // fields.
                                                   mess.append("-- In presenza del Posteggio i campi ")
                                                       .append(y[0]);
                                                         for(int i=1;i<y.length;i++)
                                                           {mess.append(", ")
                                                                    .append(y[i]);
                                                              }
                                                    mess.append(" devono essere presenti. ");
                                                }
                                   else if(codErrore==147)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                  // Codes 147 and 149 each read only item 0 of entry 0
                                                  // and differ only in the fixed lead text.
                                                  mess.append("-- In presenza dell'Unita' Locale dev'essere presente il campo ")
                                                       .append(y[0])
                                                       .append(".");
                                                }
                                   else if(codErrore==149)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                  mess.append("-- In presenza della Struttura Territoriale dev'essere presente il campo ")
                                                       .append(y[0])
                                                       .append(".");
                                                 }
                                   else if(codErrore==152)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                 // Code 152 names one field from entry 0 and joins
                                                 // every item of entry 1, then appends a fixed suffix
                                                 // instead of a full stop.
                                                 String[] z=(String[])campiMsg.elementAt(1);
                                                 mess.append("-- In presenza del campo ")
                                                     .append(y[0])
                                                     .append(" deve essere indicato almeno un campo tra ")
                                                     .append(z[0]);
                                                          for(int i=1;i<z.length;i++)
                                                              {mess.append(", ")
                                                                      .append(z[i]);
                                                              }
                                                     mess.append(" - Numero delle Prestazioni a forfait.");
                                                 }
                                               else if(codErrore==153)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                  // Code 153 reads item 0 of entry 0; code 154 below
                                                  // is its list form.
                                                  mess.append("-- Incongruenza tra Attivita' di Impresa e presenza del campo ")
                                                      .append(y[0])
                                                      .append(" .");
                                               }
                                               else if(codErrore==154)
                                                {String[] y=(String[])campiMsg.elementAt(0);
                                                  // Code 154 joins every item of entry 0 after the
                                                  // fixed lead text.
                                                  mess.append("-- Incongruenza tra Attivita' di Lavoro Autonomo e presenza dei campi ")
                                                      .append(y[0]);
                                                         for(int i=1;i<y.length;i++)
                                                           {mess.append(", ")
                                                                    .append(y[i]);
                                                              }
                                                            mess.append(".");
                                              }
                                    // Assigned on every call, so a previous message is always
                                    // overwritten, with an empty string when no branch matched.
                                    messaggio=mess.toString();
                       }

 /**
  * Returns true when the condition warning fails, because the rule then does not apply; otherwise
  * returns the dependent warning's result. Example: If fails gives true; If passes and Then fails
  * gives false and builds this warning's own message.
  */
 public  boolean verifica()
                    {
                        // Starting from true makes a failed condition count as a pass.
                        esito=true;
                        // verifica is called before getEsito so the result read belongs to this
                        // evaluation; the return value of verifica itself is not used.
                        gw_If.verifica();
                        if(gw_If.getEsito())
                            {gw_Then.verifica();
                            esito=gw_Then.getEsito();
                                        // When a pending code and field list are stored, a failure
                                        // swaps them into codErrore and campiMsg and then clears
                                        // both, so the swap happens on one failure only.
                                        if(!esito && thisCampiMsg !=null && thisCodErrore !=0)
                                            {codErrore=thisCodErrore;
                                                campiMsg=thisCampiMsg;
                                                thisCodErrore=0;
                                                thisCampiMsg=null;
                                          }
                       }
                     // The message always uses this warning's own codErrore and campiMsg, not
                     // those of the nested warnings.
                     if(!esito){creaMessaggioErrore();}
                     return esito;
                       }

}
