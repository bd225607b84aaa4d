/*
 * Checks an arithmetic relation between form fields, where each side is an expression of +, -, x
 * and / over field keys or numeric literals, with multiplication and division applied before
 * addition and subtraction. The constructor validates the operators and keeps the operands as
 * strings, registering a model only for keys found in componentiModel. verifica evaluates both
 * sides through calcolaValue, which resolves each operand via getValue at call time. It then
 * compares the two results with the relational operator and builds messaggio on failure.
 */
package controlli;

import zaldaNo.AlvirexModel;
import zaldaNo.NonCoerenzaException;
import zaldaNo.NumericModel;
import zaldaNo.ToggleButtonModel;

import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class ControlloTemplate2 extends AlvirexControllo {

  private String relationalOp;
  private double value;
  private Vector listaModel2;
  /**
   * Operand texts of the left expression, index-aligned with op; they are kept as strings so that
   * literals such as 2 can appear beside field keys.
   */
  private Vector listaOperandi1;
  private Vector listaOperandi2;
  private Vector op;
  private Vector op2;
  private Hashtable componentiModel;

  /**
   * Uses the same rule layout as ControlloTemplate, but each operator must be +, -, x or /, and
   * operands not found in componentiModel are kept only as text, not as models.
   */
  ControlloTemplate2(String controllo, Hashtable componentiModel, String nomeQuadro) throws NonCoerenzaException{
    op = new Vector();
    listaModel2 = new Vector();
    op2 = new Vector();
    listaOperandi1=new Vector();
    listaOperandi2=new Vector();
    this.nomeQuadro = nomeQuadro;
    this.componentiModel = componentiModel;
    StringTokenizer st = new StringTokenizer(controllo,"%");
    StringTokenizer temp = new StringTokenizer(st.nextToken(),"_");
    StringTokenizer t2 = new StringTokenizer(temp.nextToken(),"*");
    // The first token of the left side is read and discarded.
    String var=t2.nextToken();
    String oper;
    while(t2.hasMoreTokens()){
      var = t2.nextToken();
      oper = var.substring(0,1);
      if(!oper.equals("+") && !oper.equals("-") && !oper.equals("x") && !oper.equals("/")) throw new NonCoerenzaException("Errore nell'uso degli operatori algebrici prima espressione.");
      op.addElement(oper);
      listaOperandi1.addElement(var.substring(1));
      if(componentiModel.get(var.substring(1))!=null)addModel ((AlvirexModel)componentiModel.get(var.substring(1)));
    }

    relationalOp = temp.nextToken();
    if(!(relationalOp.equals("<") || relationalOp.equals("<=") || relationalOp.equals(">") || relationalOp.equals(">=") || relationalOp.equals("==") || relationalOp.equals("!=")))throw new NonCoerenzaException("Errore nell'operatore relazionale.");

    String next = temp.nextToken();
    try{
      value = new Double(next).doubleValue();
    }
    catch(NumberFormatException nfe){
      t2 = new StringTokenizer(next,"*");
      String varient;
      String operatoreDestro;
      while(t2.hasMoreTokens()){
        varient = t2.nextToken();
        operatoreDestro = varient.substring(0,1);
        if(!operatoreDestro.equals("+") && !operatoreDestro.equals("-") && !operatoreDestro.equals("x") && !operatoreDestro.equals("/")) throw new NonCoerenzaException("Errore nell'uso degli operatori algebrici seconda espressione.");

        op2.addElement(operatoreDestro);
        listaOperandi2.addElement(varient.substring(1));
        AlvirexModel g = (AlvirexModel)componentiModel.get(varient.substring(1));
        if(g!=null)listaModel2.addElement(g);
      }
    }
    try{
        t2 = new StringTokenizer(st.nextToken(),"&");
        codErrore = Integer.parseInt(t2.nextToken());
        while(t2.hasMoreTokens()){
          StringTokenizer t1 = new StringTokenizer(t2.nextToken(),"*");
          String[] str = new String[t1.countTokens()];
          int n = str.length;
          for(int i=0;i<n;i++)str[i]=t1.nextToken();
          campiMsg.addElement(str);
        }
      }
      catch(Exception e){}

  }

  /**
   * Resolves an operand: a NumericModel gives its numeric value, and a ToggleButtonModel has its
   * text value parsed. A name with no model is itself parsed as a number, which is how literals
   * and the intermediate products built by calcolaValue are read.
   */
  private double getValue(String nomecampo){
    AlvirexModel c=(AlvirexModel)componentiModel.get(nomecampo);
    if(c!=null){
      if(c instanceof NumericModel) return ((NumericModel)componentiModel.get(nomecampo)).getNumericValue();
      if(c instanceof ToggleButtonModel) return Double.parseDouble(((ToggleButtonModel)componentiModel.get(nomecampo)).getValue());
      return Double.parseDouble("Occorre implementare un'altro instanceof!");
    }
    else return Double.parseDouble(nomecampo);
  }

  // Evaluates the expression giving "x" and "/" precedence over "+" and "-"
  private double calcolaValue(Vector lista, Vector op){
    // op.elementAt(0) is never read, because newOp starts with + and so the first operand is
    // always added. For example, operands A,B,C,D with ops +,+,x,- and values 2,3,4,5: the loop
    // folds B x C into 12.0, newLista becomes A,12.0,D with signs +,+,-, and the result is
    // 2+12-5=9.
    Vector newOp=new Vector();
    Vector newLista=new Vector();
    double temp=0;
    double temp2=0;
    // isAdd is true while a run of x or / is being folded into temp2.
    boolean isAdd=false;
    newOp.add("+");
    for(int i=1;i<op.size();i++){
      if(((String)op.elementAt(i)).equals("x")){
        if(isAdd==true) temp2*=getValue((String)lista.elementAt(i));
        else{
          temp2=getValue((String)lista.elementAt(i-1))*getValue((String)lista.elementAt(i));
        }
        isAdd=true;
      }
      else if (((String)op.elementAt(i)).equals("/")){
        if(isAdd==true) temp2/=getValue((String)lista.elementAt(i));
        else{
          temp2=getValue((String)lista.elementAt(i-1))/getValue((String)lista.elementAt(i));
        }
        isAdd=true;
        }
       else{
         // A + or - closes the previous term, which is the folded product if a run was open and
         // otherwise the plain operand before it.
         if(isAdd==true){
           newLista.add(Double.toString(temp2));
           newOp.add((String)op.elementAt(i));
         }
         else{
           newLista.add((String)lista.elementAt(i-1));
           newOp.add((String)op.elementAt(i));
         }
         temp2=0;
         isAdd=false;
       }
     }
     // The last term is added after the loop; an empty operand list makes lastElement throw
     // NoSuchElementException.
     if(isAdd==true)newLista.add(Double.toString(temp2));
     else{
       newLista.add((String)lista.lastElement());
     }
     for(int i=0;i<newLista.size();i++){
       double g=getValue((String)newLista.elementAt(i));
       if(((String)newOp.elementAt(i)).equals("+"))temp+=g;
       else temp-=g;
     }
    return temp;
  }

  /**
   * Only code 320 has a text, the first name of the first message group; any other code leaves
   * messaggio empty.
   */
  protected void creaMessaggioErrore(){
    StringBuffer str = new StringBuffer();
    if(codErrore==320){
      String[] s = (String[]) ((String[])campiMsg.elementAt(0));
      String msgGenerico = s[0];
      str.append(msgGenerico);
    }
    messaggio = str.toString();
  }

  /**
   * Only operands that matched a model appear here; numeric literals are not listed.
   */
  public String[] getCampiControllati(){
    String[] s = new String[listaModel.size()+listaModel2.size()];
    int size1 = listaModel.size();
    for(int i=0;i< size1;i++){
      s[i]=((AlvirexModel)listaModel.elementAt(i)).getCode();
    }
    int size2 = listaModel2.size();
    int k =  listaModel.size();
    for(int i=0;i<size2;i++){
      s[k]=((AlvirexModel)listaModel2.elementAt(i)).getCode();
      k++;
    }
    return s;
  }

  /**
   * Both sides are recomputed on every call, so the result follows the current field values.
   */
  public boolean verifica(){
    double appoggio =0;
    double appoggio2=0;
    esito=false;
    appoggio=calcolaValue(this.listaOperandi1,this.op);
    // The right side is evaluated when it is an expression; otherwise the parsed constant is
    // used.
    if(listaOperandi2.size()>0)appoggio2=calcolaValue(this.listaOperandi2,this.op2);
    else appoggio2=value;
    if((relationalOp.equals("<") && appoggio<appoggio2) ||
       (relationalOp.equals("<=") && appoggio<=appoggio2) ||
       (relationalOp.equals(">") && appoggio>appoggio2) ||
       (relationalOp.equals(">=") && appoggio>=appoggio2) ||
       (relationalOp.equals("==") && appoggio==appoggio2) ||
       (relationalOp.equals("!=") && appoggio!=appoggio2))
    esito = true;
    if(esito==false){
    creaMessaggioErrore();
    }
    return esito;
  }

}
