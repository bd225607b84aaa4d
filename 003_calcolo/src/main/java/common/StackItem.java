/*
 * Empty base type that Operator, Parenth and Value extend, so one container can hold all three.
 */
package common;

class StackItem {
	StackItem() {
		super();
	}
}
