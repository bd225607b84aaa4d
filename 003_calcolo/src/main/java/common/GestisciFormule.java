/*
 * Evaluates a formula string to a double. calcolaEspressione scans the text into numbers, field
 * codes, operators and parentheses, pushes each as a token onto an ExpressionStack, and reads the
 * result after pushing EndExp. Field codes are resolved against htCalcoli through
 * CalcoliUtili.getDoubleValue. Any exception is caught, logged with MetodiUtili.logEccezioni and
 * yields 0, the same value returned for a null or blank expression.
 */
package common;

import java.util.Hashtable;

public class GestisciFormule implements IConstCodiciCampo {

  public static double calcolaEspressione (String expression, Hashtable htCalcoli) {
    double dRet = 0.;
    int i;
    char ch;
    ExpressionStack stack;
    StringBuffer strBuff;

    try {
      if (expression == null)
        return dRet;

      expression = expression.trim();
      if (expression.equals(""))
        return dRet;

    stack = new ExpressionStack();


      // The number and field branches advance i so that it points at the last consumed character,
      // and the loop's i++ then moves past it.
      for (i = 0;  i < expression.length();  i++) {
        ch = expression.charAt(i);

        if (Character.isDigit(ch)) {
          strBuff = new StringBuffer(10);
          strBuff.append(ch);
          boolean bSepFound = false;
          // Collects further digits and at most one comma as decimal separator; "1,5" becomes 1.5
          // after the replace below, while a second comma ends the number and then fails as an
          // invalid character.
          for (int j = i + 1;  j < expression.length();  j++) {
            char c = expression.charAt(j);
            if (Character.isDigit(c) || (c == ',' && bSepFound == false)) {
              strBuff.append(c);
              if (c == ',')
                bSepFound = true;
              i++;
            }
            else
              break;
          }

          if (i < expression.length()) {
            if (Character.isLetter(expression.charAt(i))) {
              throw new Exception("Espressione errata");
            }
          }

          try {
            String str = strBuff.toString().replace(',', '.');
            stack.push(new Value(Double.parseDouble(str)));
          } catch (NumberFormatException f) {
            throw new Exception("Espressione errata");
          } catch (Exception e) {
            throw new Exception("Espressione errata");
          }
          continue;
        }

        if (Character.isLetter(ch)) {
          // codice campo: una lettera seguita da cinque cifre
          strBuff = new StringBuffer(6);
          strBuff.append(ch);
          // Exactly five digits must follow the letter; running out of text or meeting a non-digit
          // throws.
          int j = 1;
          while (j <= 5) {
            if (i + j >= expression.length()) {
              throw new Exception("Espressione errata");
            }
            char c = expression.charAt(i + j);
            if (Character.isDigit(c)) {
              strBuff.append(c);
              j++;
            }
            else {
              throw new Exception("Espressione errata: carattere " + (i + j));
            }
          }
          // j ends at 6, so i moves five places to the last digit of the code.
          i += j - 1;

          // A field code must not run into further letters or digits, so "A001012" is rejected.
          if ((i + 1) < expression.length()) {
            if (Character.isDigit(expression.charAt(i + 1)) || Character.isLetter(expression.charAt(i + 1))) {
              throw new Exception("Espressione errata");
            }
          }


          double dValue;
          try {
            dValue = CalcoliUtili.getDoubleValue(strBuff.toString(), htCalcoli);
          } catch (Exception f) {
            throw (new Exception("Errore durante la lettura del valore del campo " + strBuff.toString()));
          }

          try {
            stack.push(new Value(dValue));
          } catch (Exception e) {
            throw new Exception("Espressione errata");
          }

          continue;
        }

        if (ch =='+' || ch == '-' || ch == '*' || ch == '/') {
          try {
            stack.push(new Operator(ch));
          } catch (Exception e) {
            throw new Exception("Espressione errata");
          }
          continue;
        }
        if (ch == '(' || ch == ')') {
          try {
            stack.push(new Parenth(ch));
          } catch (Exception e) {
            throw new Exception("Espressione errata");
          }
          continue;
        }

        // Spaces and tabs only separate tokens; any other character is invalid.
        if (ch == ' ' || ch == '\t')
          continue;

        throw new Exception("Espressione errata: carattere non valido");
      }
      try {
       stack.push(new EndExp());
     } catch (Exception e) {
       throw new Exception("Espressione errata: carattere non valido");
     }


      // For example "1,5*(2+2)" ends with 6.0 here.
      dRet = stack.pop();
    } catch (Exception e) {
      MetodiUtili.logEccezioni(e);
    }
    return dRet;
  }

  /**
   * Double values are used directly and Strings parsed; anything else, including a missing key
   * that yields null, logs the CodiceFiscale entry of the same table and throws.
   */
  private static double getDoubleValue(String strCampo, Hashtable htCalcoli) throws Exception {
    double dValue = 0.;
    Object objValue = htCalcoli.get(strCampo);
    if (objValue instanceof Double)
      dValue = ((Double)objValue).doubleValue();
    else if (objValue instanceof String) {
      dValue = Double.parseDouble((String)objValue);
    } else {
      System.err.println("Metodo: GestisciFormule.getDoubleValue, CF: " + htCalcoli.get("CodiceFiscale"));
      System.err.println("Codice in errore passato: " + strCampo);
      throw new Exception();
    }

    return dValue;
  }



}
