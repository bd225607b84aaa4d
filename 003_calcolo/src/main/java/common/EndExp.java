/*
 * Marker that, when pushed, makes ExpressionStack evaluate its pending sum.
 */
package common;

class EndExp extends StackItem {

  EndExp() {
    super();
  }

}
