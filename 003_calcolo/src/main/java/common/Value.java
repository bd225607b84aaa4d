/*
 * Wraps one double operand, fixed at construction, so it can sit among operators and parentheses.
 */
package common;

class Value extends StackItem {
	
	private double val;
	
	Value(double valore) {
		super();
		this.val = valore;
	}

	double getValue() {
		return this.val;
	}
}
