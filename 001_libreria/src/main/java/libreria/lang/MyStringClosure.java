/*
 * Declares an empty package-private class with no members or behaviour.
 */
package libreria.lang;

class MyStringClosure {}
