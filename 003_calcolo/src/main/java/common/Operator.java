/*
 * Turns one operator character into a type code and a priority; * and / share HI, while + and -
 * share LO.
 */
package common;

class Operator extends StackItem {

	// se cambio i nomi occkio qui
	static final int MUL = 0;
	static final int DIV = 1;
	static final int ADD = 2;
	static final int SUB = 3;

	// priorita' operatori
	static final int HI = 0;
	static final int LO = 1;

	private int tipo;
	private int priorita;

	Operator(char op) {
		super();
		switch (op) {
		case '*':
			this.tipo = MUL;
			this.priorita = HI;
			break;
		case '/':
			this.tipo = DIV;
			this.priorita = HI;
			break;
		case '+':
			this.tipo = ADD;
			this.priorita = LO;
			break;
		case '-':
			this.tipo = SUB;
			this.priorita = LO;
			break;
		default:
			break;
		}
	}

	int getTipo() {
		return this.tipo;
	}

	int getPriorita() {
		return this.priorita;
	}

}
