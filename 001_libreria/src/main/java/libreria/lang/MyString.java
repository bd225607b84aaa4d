/*
 * Wraps one String and forwards most String methods to it. It adds locale-aware ordering through a
 * shared Collator, case-insensitive comparison and search, counting of characters and substrings,
 * trimming of chosen characters or repeated substrings from both ends, and number-to-text
 * formatting. The wrapped string is set only in constructors, so every method that returns text
 * builds it from that fixed value. Case-insensitive methods use CASE_INSENSITIVE_ORDER or compare
 * Character.toLowerCase results. A static character table for trimNotJavaLetterOrDigit is built on
 * first use and shared by all instances.
 */
package libreria.lang;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Vector;

public class MyString {

	// The comparison objects are defined to resolve the character comparison according to the languages suggested
	private static final Collator collator = Collator.getInstance();

	/**
	 * Shared comparator used by compareToIgnoreCase and indexOfIgnoreCase.
	 */
	public static final Comparator CASE_INSENSITIVE_ORDER = new CaseInsensitiveComparator();

	/**
	 * Compares character by character, trying exact, then upper-case, then lower-case forms before
	 * calling two characters different, e.g. abc against ABD stops at c and D and returns 'c' -
	 * 'd', that is -1.
	 */
	private static class CaseInsensitiveComparator implements Comparator,Serializable {
		public int compare(Object o1, Object o2) {
			String s1 = (String)o1;
			String s2 = (String)o2;
			int n1 = s1.length();
			int n2 = s2.length();
			for (int i = 0, j = 0; i < n1 && j <n2; i++, j++) {
				char c1 = s1.charAt(i);
				char c2 = s2.charAt(j);
				if (c1 != c2) {
					c1 = Character.toUpperCase(c1);
					c2 = Character.toUpperCase(c2);
					if (c1 != c2) {
						c1 = Character.toLowerCase(c1);
						c2 = Character.toLowerCase(c2);
						if (c1 != c2) {
							// No overflow because of numeric promotion
							return c1 - c2;
						}
					}
				}
			}
			// When one string is a prefix of the other the shorter sorts first: ab against abc
			// gives 2 - 3 = -1.
			return n1 - n2;
		}
	}

	/**
	 * MyString(String) stores its argument as given, so a null there makes most methods throw
	 * NullPointerException.
	 */
	private String string = null;
	/**
	 * Cache of characters below 255 that cannot appear in a Java identifier, filled on first use
	 * by getCharactersJavaIdentifierStart.
	 */
	private static char[] charactersJavaLetterOrDigit = null;

	public MyString() {
		super();
		string = new String();
	}
	/**
	 * Decodes with the platform default charset.
	 */
	public MyString(byte[] bytes) {
		super();
		string = new String(bytes);
	}
	public MyString(byte[] bytes, int offset, int length) {
		super();
		string = new String(bytes, offset, length);
	}
	public MyString(byte[] bytes, int offset, int length, String enc) throws UnsupportedEncodingException {
		super();
		string = new String(bytes, offset, length, enc);
	}
	public MyString(byte[] bytes, String enc) throws UnsupportedEncodingException {
		super();
		string = new String(bytes, enc);
	}
	public MyString(char[] value) {
		super();
		string = new String(value);
	}
	public MyString(char[] value, int offset, int count) {
		super();
		string = new String(value, offset, count);
	}
	public MyString(String value) {
		super();
		string = value;
	}
	public MyString(StringBuffer buffer) {
		super();
		string = new String(buffer);
	}

	public char charAt(int index) {
		return string.charAt(index);
	}
	/**
	 * Returns a copy with only the character at index lowered, e.g. Hello at 0 gives hello; an
	 * index outside the text throws.
	 */
	public String charAtToLowerCase(int index) {
		return string.substring(0, index) + String.valueOf(Character.toLowerCase(charAt(index))) + string.substring(index + 1);
	}
	public String charAtToUpperCase(int index) {
		return string.substring(0, index) + String.valueOf(Character.toUpperCase(charAt(index))) + string.substring(index + 1);
	}
	public int compare(String str) {
		return compare(string, str);
	}
	/**
	 * Orders by the default-locale Collator, following language rules, whereas compareTo compares
	 * UTF-16 code units.
	 */
	public static int compare(String str1, String str2) {
		return collator.compare(str1, str2);
	}
	public int compareTo(String anotherString) {
		return string.compareTo(anotherString);
	}
	public int compareToIgnoreCase(String str) {
		return CASE_INSENSITIVE_ORDER.compare(string, str);
	}
	public String concat(String str) {
		return string.concat(str);
	}
	public int counterCharacter(char cara) {
		int contatore = 0;
		for (int l = 0; l < string.length(); l++) {
			if (string.charAt(l) == cara) {
				contatore++;
			}
		}
		return contatore;
	}
	/**
	 * Compares lower-case forms, so Banana with 'A' gives 3, while counterCharacter('A') gives 0.
	 */
	public int counterCharacterIgnoreCase(char cara) {
		int contatore = 0;
		for (int l = 0; l < string.length(); l++) {
			if (Character.toLowerCase(string.charAt(l)) == Character.toLowerCase(cara)) {
				contatore++;
			}
		}
		return contatore;
	}
	/**
	 * Resumes each search just past the previous match, so occurrences never overlap: aaaa with aa
	 * gives 2, not 3.
	 */
	public int countTokens(String regola) {
		int contatore = 0;
		int posizione = string.indexOf(regola);
		while (posizione != -1) {
			contatore++;
			posizione = string.indexOf(regola, posizione + regola.length());
		}
		return contatore;
	}
	public boolean endsWith(String suffisso) {
		return string.endsWith(suffisso);
	}
	/**
	 * Starts the prefix test at length() - suffisso.length(); a suffix longer than the text makes
	 * that offset negative, so the result is false.
	 */
	public boolean endsWithIgnoreCase(String suffisso) {
		return startsWithIgnoreCase(suffisso, length() - suffisso.length());
	}
	/**
	 * Equal to a String or to a MyString with the same text. Equality with a String is not
	 * symmetric with String.equals.
	 */
	public boolean equals(Object anObject) {
		if (anObject instanceof MyString) {
			return string.equals(anObject.toString());
		}
		return string.equals(anObject);
	}
	public boolean equalsIgnoreCase(String anotherString) {
		return string.equalsIgnoreCase(anotherString);
	}
	public byte[] getBytes(String enc) throws UnsupportedEncodingException {
		return string.getBytes(enc);
	}
	/**
	 * Tests every char from 0 to 254 with Character.isJavaIdentifierPart and keeps those that
	 * fail, such as space, '(' and ';'; later calls return the cached array.
	 */
	private static char[] getCharactersJavaIdentifierStart() {
		if (charactersJavaLetterOrDigit == null) {
			Vector vector = new Vector(67);
			for (int i = 0; i < 255; i++) {
				if (!Character.isJavaIdentifierPart((char)i)) {
					vector.addElement(String.valueOf((char)i));
				}
			}
			charactersJavaLetterOrDigit = new char[vector.size()];
			for (int i = 0; i < charactersJavaLetterOrDigit.length; i++) {
				charactersJavaLetterOrDigit[i] = ((String)vector.elementAt(i)).charAt(0);
			}
		}
		return charactersJavaLetterOrDigit;
	}
	public void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin) {
		string.getChars(srcBegin, srcEnd, dst, dstBegin);
	}
	public int hashCode() {
		return string.hashCode();
	}
	public int indexOf(int ch) {
		return string.indexOf(ch);
	}
	public int indexOf(int ch, int fromIndex) {
		return string.indexOf(ch, fromIndex);
	}
	public int indexOf(String str) {
		return string.indexOf(str);
	}
	public int indexOf(String str, int fromIndex) {
		return string.indexOf(str, fromIndex);
	}
	public int indexOfIgnoreCase(String str) {
		return indexOfIgnoreCase(str, 0);
	}
	/**
	 * Tries each start from fromIndex up to limite, the last position where str still fits,
	 * comparing that slice with CASE_INSENSITIVE_ORDER: Hello World with WORLD gives 6. A str
	 * longer than the text gives -1, and a negative fromIndex makes substring throw.
	 */
	public int indexOfIgnoreCase(String str, int fromIndex) {
		int limite = string.length() - str.length() + 1;
		for (int i = fromIndex; i < limite; i++) {
			MyString mystring = new MyString(string.substring(i, i + str.length()));
			if (mystring.compareToIgnoreCase(str) == 0) {
				return i;
			}
		}
		return -1;
	}
	public String intern() {
		return string.intern();
	}
	public boolean isDigit() {
		return isDigit(string);
	}
	/**
	 * An empty string returns true; Character.isDigit also accepts digits outside ASCII.
	 */
	public static boolean isDigit(String stringa) {
		for (int p = 0; p < stringa.length(); p++) {
			if (!Character.isDigit(stringa.charAt(p))) {
				return false;
			}
		}
		return true;
	}
	/**
	 * Only letters are checked, so abc1! and the empty string both give true.
	 */
	public boolean isLowerCase() {
		for (int i = 0; i < string.length(); i++) {
			if (Character.isLetter(string.charAt(i)) && !Character.isLowerCase(string.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	public boolean isUpperCase() {
		for (int i = 0; i < string.length(); i++) {
			if (Character.isLetter(string.charAt(i)) && !Character.isUpperCase(string.charAt(i))) {
				return false;
			}
		}
		return true;
	}
	public int lastIndexOf(int ch) {
		return string.lastIndexOf(ch);
	}
	public int lastIndexOf(int ch, int fromIndex) {
		return string.lastIndexOf(ch, fromIndex);
	}
	public int lastIndexOf(String str) {
		return string.lastIndexOf(str);
	}
	public int lastIndexOf(String str, int fromIndex) {
		return string.lastIndexOf(str, fromIndex);
	}
	public int length() {
		return string.length();
	}
	public boolean regionMatches(int toffset, String other, int ooffset, int len) {
		return string.regionMatches(toffset, other, ooffset, len);
	}
	public boolean regionMatches(boolean ignoreCase, int toffset, String other, int ooffset, int len) {
		return string.regionMatches(ignoreCase, toffset, other, ooffset, len);
	}
	public String replace(char oldChar, char newChar) {
		return string.replace(oldChar, newChar);
	}
	public boolean startsWith(String prefisso) {
		return string.startsWith(prefisso);
	}
	public boolean startsWith(String prefisso, int toffset) {
		return string.startsWith(prefisso, toffset);
	}
	public boolean startsWithIgnoreCase(String tester) {
		return startsWithIgnoreCase(tester, 0);
	}
	/**
	 * The bounds check runs before the loop, so charAt never leaves either string; characters are
	 * compared in lower case, e.g. Hello with hE at 0 gives true.
	 */
	public boolean startsWithIgnoreCase(String tester, int toffset) {
		int to = toffset;
		int po = 0;
		int pc = tester.length();
		// Note: toffset might be near -1>>>1.
		if ((toffset < 0) || (toffset > string.length() - pc)) {
			return false;
		}
		while (--pc >= 0) {
			if (Character.toLowerCase(string.charAt(to++)) != Character.toLowerCase(tester.charAt(po++))) {
				return false;
			}
		}
		return true;
	}
	public String substring(int beginIndex) {
		return string.substring(beginIndex);
	}
	public String substring(int beginIndex, int endIndex) {
		return string.substring(beginIndex, endIndex);
	}
	/**
	 * Returns the text after the first occurrence of suffisso, e.g. key=value with = gives value.
	 */
	public String substring(String suffisso) {
		return string.substring(indexOf(suffisso) + suffisso.length());
	}
	/**
	 * Returns the text between the first suffisso and the next prefisso after it, e.g. a[b]c with
	 * [ and ] gives b; if prefisso is not found there, indexOf returns -1 and substring throws.
	 */
	public String substring(String suffisso, String prefisso) {
		int beginIndex = indexOf(suffisso) + suffisso.length();
		return string.substring(beginIndex, indexOf(prefisso, beginIndex));
	}
	public char[] toCharArray() {
		return string.toCharArray();
	}
	public String toLowerCase() {
		return string.toLowerCase();
	}
	public String toLowerCase(Locale locale) {
		return string.toLowerCase(locale);
	}
	public String toString() {
		return string;
	}
	public String toUpperCase() {
		return string.toUpperCase();
	}
	public String toUpperCase(Locale locale) {
		return string.toUpperCase(locale);
	}
	public String trim() {
		return string.trim();
	}
	/**
	 * Advances primo over leading characters found in caratteri, then moves ultimo back over
	 * trailing ones but never below primo. The carattere flag ends each scan at the first
	 * character outside the set, so --ab-+ with {'-','+'} gives ab, and text made only of those
	 * characters gives the empty string.
	 */
	public String trim(char[] caratteri) {
		int primo = 0;
		int ultimo = string.length();
		char[] stringaChar = string.toCharArray();
		boolean carattere = true;
		for (int s = 0; s < stringaChar.length && carattere; s++) {
			carattere = false;
			for (int c = 0; c < caratteri.length && !carattere; c++) {
				if (stringaChar[s] == caratteri[c]) {
					primo++;
					carattere = true;
				}
			}
		}
		carattere = true;
		for (int s = ultimo - 1; s >= primo && carattere; s--) {
			carattere = false;
			for (int c = 0; c < caratteri.length && !carattere; c++) {
				if (stringaChar[s] == caratteri[c]) {
					ultimo--;
					carattere = true;
				}
			}
			if (!carattere) {
				break;
			}
		}
		return string.substring(primo, ultimo);
	}

	/**
	 * Removes the leading and trailing occurrences of the character, and returns the resulting string
	 * @param carattere char
	 * @return String
	 */
	public String trim(char carattere) {
		// Example: xxaxx with 'x' gives a; an all-x string gives the empty string because the
		// second loop stops at primo.
		int primo = 0;
		int ultimo = string.length();
		char[] stringaChar = string.toCharArray();
		for (int s = 0; s < stringaChar.length; s++) {
			if (stringaChar[s] == carattere) {
				primo++;
			} else {
				break;
			}
		}
		for (int s = ultimo - 1; s >= primo; s--) {
			if (stringaChar[s] == carattere) {
				ultimo--;
			} else {
				break;
			}
		}
		return string.substring(primo, ultimo);
	}

	/**
	 * Strips whole copies of stringa from both ends, as many as there are: ababXab with ab gives
	 * X. The length test stops an empty stringa from looping forever, and the second loop stays at
	 * or above primo, so stripped copies never overlap.
	 */
	public String trim(String stringa) {
		int primo = 0;
		int ultimo = string.length();
		while (stringa.length() > 0 && primo + stringa.length() <= ultimo && string.substring(primo , primo + stringa.length()).equals(stringa)) {
			primo += stringa.length();
		}
		while (stringa.length() > 0 && ultimo - stringa.length() >= primo && string.substring(ultimo - stringa.length(), ultimo).equals(stringa)) {
			ultimo -= stringa.length();
		}
		return string.substring(primo, ultimo);
	}
	public String trimIgnoreCase(char[] caratteri) {
		for (int c = 0; c < caratteri.length; c++) {
			for (int i = 0; i < string.length(); i++) {
				if (string.charAt(i) == caratteri[c]) {
					trimIgnoreCase(caratteri[c]);
					i = 0;
				}
			}
		}
		return null;
	}
	/**
	 * Same as trim(char) but compares lower-case forms: XxaX with 'x' gives a.
	 */
	public String trimIgnoreCase(char carattere) {
		int primo = 0;
		int ultimo = string.length();
		char[] stringaChar = string.toCharArray();
		for (int s = 0; s < stringaChar.length; s++) {
			if (Character.toLowerCase(stringaChar[s]) == Character.toLowerCase(carattere)) {
				primo++;
			} else {
				break;
			}
		}
		for (int s = ultimo - 1; s >= primo; s--) {
			if (Character.toLowerCase(stringaChar[s]) == Character.toLowerCase(carattere)) {
				ultimo--;
			} else {
				break;
			}
		}
		return string.substring(primo, ultimo);
	}
	/**
	 * Strips leading and trailing characters below 255 that cannot be part of a Java identifier,
	 * so " (name); " gives name; characters from 255 up are never stripped.
	 */
	public String trimNotJavaLetterOrDigit() {
		return trim(getCharactersJavaIdentifierStart());
	}

	/**
	 * The returned string will be the number truncated to the given decimals
	 * Example: 123.456 -> 123.4
	 * @param numero double
	 * @param numeroDecimali int
	 * @return String
	 */
	public static String valueOf(double numero, int numeroDecimali) {
		// Truncates, never rounds: 123.456 with 2 gives 123.45, and 0 keeps the dot, giving
		// "123.". E-notation output is first rewritten with BigDecimal.toPlainString, so 1.0E10
		// becomes 10000000000 and, with no dot, is returned whole. Math.min stops at the end of a
		// shorter string, so 1.5 with 3 gives 1.5.
		String risultato = String.valueOf(numero);
		if (risultato.indexOf('E') != -1) {
			risultato = BigDecimal.valueOf(numero).toPlainString();
		}
		int posizioneVirgola = risultato.indexOf(".");
		if (posizioneVirgola == -1) {
			return risultato;
		}
		return new String(risultato.toCharArray(), 0, Math.min(risultato.length(), posizioneVirgola + numeroDecimali + 1));
	}

	/**
	 * The returned string will be the number left-padded with spaces
	 * Example: 1 -> "  1"
	 * @param numero int
	 * @param numeroCifre int
	 * @return String
	 */
	public static String valueOf(int numero, int numeroCifre) {
		// Left-pads with spaces to numeroCifre characters, e.g. 42 with 5 gives "   42"; a minus
		// sign counts toward the width, and a longer number throws IllegalArgumentException.
		String risultato = String.valueOf(numero);
		if (risultato.length() > numeroCifre) {
			throw new IllegalArgumentException();
		}
		char[] caratteri = new char[numeroCifre - risultato.length()];
		for (int i = 0; i < caratteri.length; i++) {
			caratteri[i] = ' ';
		}
		return new String(caratteri) + risultato;
	}

	/**
	 * The returned string will be the number left-padded with the given character
	 * Example: 1 -> 001
	 * @param numero int
	 * @param numeroCifre int
	 * @param riempimento char
	 * @return String
	 */
	public static String valueOf(int numero, int numeroCifre, char riempimento) {
		// Same as valueOf(int, int) with a chosen fill character, e.g. 7 with 3 and '0' gives 007.
		String risultato = String.valueOf(numero);
		if (risultato.length() > numeroCifre) {
			throw new IllegalArgumentException();
		}
		char[] caratteri = new char[numeroCifre - risultato.length()];
		for (int i = 0; i < caratteri.length; i++) {
			caratteri[i] = riempimento;
		}
		return new String(caratteri) + risultato;
	}
}
