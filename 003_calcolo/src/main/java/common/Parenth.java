/*
 * Records whether a parenthesis character opens or closes a group, as LPAREN or RPAREN.
 */
package common;

class Parenth extends StackItem {

	static final int LPAREN = 0;
	static final int RPAREN = 1;

	private int tipo;

	Parenth(char paren) {
		super();
		if (paren == '(') {
			this.tipo = LPAREN;
		} else if (paren == ')') {
			this.tipo = RPAREN;
		}
	}

	int getTipo() {
		return this.tipo;
	}
}
