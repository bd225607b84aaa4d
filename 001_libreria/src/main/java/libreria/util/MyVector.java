/*
 * Extends Vector so that its backing array can have a specific component type, which lets
 * toArray() return an array of that runtime type instead of a plain Object[]. The field arrayType
 * records that type. setElementData and the constructors that take a Class set it. The other
 * constructors leave it null, so toArray() falls back to Object.class.
 */
package libreria.util;

import java.lang.reflect.Array;
import java.util.Comparator;
import java.util.Vector;

public class MyVector extends Vector {

	/**
	 * Stays null unless a typed constructor or setElementData ran; toArray() reads it to choose
	 * the result's component type.
	 */
	private Class arrayType = null;

	public MyVector() {

		super();

		arrayType = null;

	}

	public MyVector(Object[] inElementData) {

		super();

		setElementData(inElementData);

	}

	public MyVector(Object[] inElementData, Class inArrayType) {

		super();

		setElementData(inElementData, inArrayType);

	}

	public MyVector(int initialCapacity) {

		super(initialCapacity);

		arrayType = null;

	}

	public MyVector(int initialCapacity, int capacityIncrement) {

		super(initialCapacity, capacityIncrement);

		arrayType = null;

	}

	public MyVector(int initialCapacity, int capacityIncrement, Class inArrayType) {

		super();

		if (initialCapacity < 0)
			throw new IllegalArgumentException("Illegal Capacity: " +

			initialCapacity);

		// The backing array is created with the requested component type, so storing an element
		// that is not assignable to it throws ArrayStoreException.
		this.elementData = (Object[]) Array.newInstance(inArrayType,

		initialCapacity);

		this.capacityIncrement = capacityIncrement;

		arrayType = inArrayType;

	}

	public MyVector(Class inArrayType) {

		this(10, 0, inArrayType);

	}

	/**
	 * Inserts before the first element that compares greater, or after the last equal one, so
	 * equal elements keep insertion order. Expects the vector already sorted by comp.
	 */
	public synchronized void addElementSorted(Object obj, Comparator comp) {

		int result;

		// The loop below cannot insert into an empty vector because its body never runs, so the
		// empty case needs this separate addElement.
		if (size() != 0) {

			for (int i = 0; i < size(); i++) {

				result = comp.compare(elementAt(i), obj);

				if (result > 0) {

					insertElementAt(obj, i);

					break;

				} else if (i == size() - 1) {

					insertElementAt(obj, i + 1);

					break;

				}

			}

		} else {

			addElement(obj);

		}

	}

	public void removeLastElement() {

		// On an empty vector the index is -1, so removeElementAt throws
		// ArrayIndexOutOfBoundsException.
		removeElementAt(size() - 1);

	}

	public void setElementData(Object[] inElementData) {

		// Takes the runtime component type of the given array, so passing a String[] makes later
		// toArray() calls return String[].
		setElementData(inElementData, inElementData.getClass()

		.getComponentType());

	}

	public void setElementData(Object[] inElementData, Class inArrayType) {

		arrayType = inArrayType;

		elementData = (Object[]) Array.newInstance(inArrayType,

		inElementData.length);

		System.arraycopy(inElementData, 0, elementData, 0, elementData.length);

		// The vector is left exactly full, and with capacityIncrement set to 10 the next add grows
		// the array by 10 slots.
		elementCount = elementData.length;

		capacityIncrement = 10;

	}

	public Object[] toArray() {

		if (arrayType != null)

			return toArray(arrayType);

		else

			return toArray(Object.class);

	}

	public Object[] toArray(Class inArrayType) {

		Object result[] = (Object[]) Array.newInstance(inArrayType, size());

		// Only the first size() slots are copied, so spare capacity in elementData never reaches
		// the result.
		System.arraycopy(elementData, 0, result, 0, result.length);

		return result;

	}

}
