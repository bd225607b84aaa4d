package libreria.util;

/**
 * Comparator of the library, a java.util.Comparator that callers implement inline and pass to
 * MyVector.addElementSorted.
 */
public interface Comparator extends java.util.Comparator {

}
