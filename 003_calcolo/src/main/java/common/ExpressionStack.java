/*
 * Evaluates an arithmetic expression incrementally as tokens are pushed. Multiplications and
 * divisions are applied as soon as their right operand arrives. Additions and subtractions stay on
 * the stack as an alternating Value/Operator chain, folded left to right when a closing
 * parenthesis or the EndExp marker arrives. A token out of place throws an Exception, and after
 * EndExp pop reads the result from the top. GestisciFormule.calcolaEspressione tokenizes the text
 * and drives push.
 */
package common;

// Operator tipo: 0 = *, 1 = /, 2 = +, 3 = -; priorita: 0 = alta (* /), 1 = bassa (+ -).
// Parenth tipo: 0 = aperta, 1 = chiusa.
class ExpressionStack {

  /**
   * Capacity of the array: at most 100 items can be pending at once.
   */
  private final int MAX_LEN = 100;
  private StackItem stack[];
  /**
   * Index of the top item; -1 means empty.
   */
  private int head = -1;

  ExpressionStack() {
    stack = new StackItem[MAX_LEN];
  }

  /**
   * Returns 0 instead of a value when the top is not a Value.
   */
  double pop() {
    if (stack[head] instanceof Value)
      return ((Value)stack[head]).getValue();
    else
      return 0.;
  }

  void push(StackItem item) throws Exception {

    // Folds the chain from stack[0]: odd slots must hold + or - and even slots Values, and
    // afterwards the single result sits at index 0. For example [2, +, 3, -, 1] gives 4.
    if (item instanceof EndExp) {
      if (!(stack[0] instanceof Value)) {
        throw new Exception("Espressione errata");
      } else {
        double dRet = ((Value)stack[0]).getValue();
        for (int i = 1;  i<head;  i+=2) {
          if (!(stack[i] instanceof Operator)) {
            throw new Exception("Espressione errata");
          } else {
            if (!(stack[i+1] instanceof Value)) {
              throw new Exception("Espressione errata");
            } else {
              Operator op = (Operator)stack[i];
              if (op.getTipo() == 2) {
                dRet = dRet + ((Value)stack[i+1]).getValue();
              } else if (op.getTipo() == 3) {
                dRet = dRet - ((Value)stack[i+1]).getValue();
              } else {
                throw new Exception("Espressione errata");
              }
            }
          }
        }
        head = 0;
        stack[head] = new Value(dRet);
      }
      return;
    }

    // An operator may only follow a Value, so a leading or doubled operator, such as the minus in
    // "-3", is rejected.
    if (item instanceof Operator) {
      Operator op = (Operator)item;
      if (head == -1) {
        throw new Exception("Espressione errata");
      } else if (stack[head] instanceof Operator) {
       throw new Exception("Espressione errata");
      } else {
        if (stack[head] instanceof Value) {
            stack[++head] = op;
        } else {
          throw new Exception("Espressione errata");
        }
      }
      return;
    }

    if (item instanceof Parenth) {
      Parenth par = (Parenth)item;
      // An opening parenthesis is accepted at the start or after an operator or another opening
      // parenthesis, never right after a Value.
      if (par.getTipo() == 0) {
        if (head == -1 || !(stack[head] instanceof Value)) {
          stack[++head] = par;
        } else {
          throw new Exception("Espressione errata");
        }
      } else if (par.getTipo() == 1) {
        if (head == -1) {
           throw new Exception("Espressione errata");
        } else if (stack[head] instanceof Value) {
          // Scans down from below the top for the nearest opening parenthesis; closing ones are
          // never stored, so meeting one is an error.
          int i = head-1;
            while (1 == 1) {
              if (i ==  -1) {
               throw new Exception("Espressione errata");
              } else {
                if (stack[i] instanceof Parenth) {
                  if (((Parenth)stack[i]).getTipo() == 1) {
                    throw new Exception("Espressione errata") ;
                  } else if (!(stack[i+1] instanceof Value)) {
                      throw new Exception("Espressione errata") ;
                  } else {

                    // Folds the + and - chain inside the parentheses and puts its result where the
                    // opening parenthesis was.
                    double dRet = ((Value)stack[i+1]).getValue();
                    for (int j = i+2;  j<head;  j+=2) {
                      if (!(stack[j] instanceof Operator)) {
                        throw new Exception("Espressione errata");
                      } else {
                        if (!(stack[j+1] instanceof Value)) {
                          throw new Exception("Espressione errata");
                        } else {
                          Operator op = (Operator)stack[j];
                          if (op.getTipo() == 2) {
                            dRet = dRet + ((Value)stack[j+1]).getValue();
                          } else if (op.getTipo() == 3) {
                            dRet = dRet - ((Value)stack[j+1]).getValue();
                          } else {
                            throw new Exception("Espressione errata");
                          }
                        }
                      }
                    }
                    // If a * or / precedes the parenthesis, the result is pushed again so that
                    // operator is applied now: for 2*(3+4) the inner 7 is pushed onto [2, *] and
                    // becomes 14.
                    if (i > 0 && stack[i-1] instanceof Operator && ((Operator)stack[i-1]).getPriorita() == 0) {
                      head = i-1;
                      push(new Value(dRet));
                    }
                    else {
                      head = i;
                      stack[head] = new Value(dRet);
                    }
                    return;
                  }
                }
              }
              i--;
            }
        } else {
          throw new Exception("Espressione errata") ;
        }
      }
      return;
    }
    if (item instanceof Value) {
      Value val = (Value)item;
      if (head == -1) {
        stack[++head] = val;
      } else {
        if (stack[head] instanceof Value) {
          throw new Exception("Espressione errata") ;
        } else if (stack[head] instanceof Parenth) {
          Parenth parTmp = (Parenth)stack[head];
          if (parTmp.getTipo() == 0) {
            stack[++head] = val;
          } else if (parTmp.getTipo() == 0) {
            throw new Exception("Espressione errata") ;
          } else {
            throw new Exception("Espressione errata") ;
          }
        } else if (stack[head] instanceof Operator) {
          Operator opTmp = (Operator)stack[head];
          // Priority 0 reduces at once with the Value below the operator, overwriting that slot:
          // [6, /] plus 3 leaves [2].
          if (opTmp.getPriorita() == 0) {
            if (stack[head-1] instanceof Value) {
              Value valTmp = (Value)stack[head-1];
              if (opTmp.getTipo() == 0) {
                stack[--head] = new Value(valTmp.getValue()*val.getValue());
              } else if (opTmp.getTipo() == 1) {
                stack[--head] = new Value(valTmp.getValue()/val.getValue());
              } else {
                throw new Exception("Espressione errata") ;
              }
            } else {
              throw new Exception("Espressione errata") ;
            }
          } else if (opTmp.getPriorita() == 1) {
            // Low-priority operands wait for the later fold, which keeps * and / ahead of + and -.
            stack[++head] = val;
          }
        }
      }
      return;
    }
  }
}
