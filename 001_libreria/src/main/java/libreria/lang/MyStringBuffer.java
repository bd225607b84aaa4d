/*
 * Wraps a StringBuffer and adds bulk edits: removing characters by a set, by case-insensitive
 * match, or by a digit or identifier test; replacing every occurrence of a fragment; and padding
 * to a width. Simple calls pass straight to the inner buffer. delete, deleteCharAt, replace and
 * the char-array insert instead rebuild the text in a char array from getValue and then swap in a
 * new StringBuffer, so the field may point to a different object after an edit. Every mutator that
 * returns a value returns this, so calls can be chained.
 */
package libreria.lang;

public class MyStringBuffer{
	/**
	 * Orientation codes read by setLength(int, int, char): LEFT puts the padding before the text,
	 * RIGHT puts it after.
	 */
	public final static int LEFT = 0;
	public final static int RIGHT = 1;
	
	private StringBuffer stringBuffer=null;
	public MyStringBuffer() {
		stringBuffer = new StringBuffer();
	}

	public MyStringBuffer(int capacity) {
		stringBuffer = new StringBuffer(capacity);
	}

	public MyStringBuffer(String str) {
		stringBuffer = new StringBuffer(str);
	}

	public synchronized MyStringBuffer append(char[] str) {
		stringBuffer.append(str);
		return this;
	}

	public synchronized MyStringBuffer append(char[] str, int offset, int len) {
		stringBuffer.append(str, offset, len);
		return this;
	}

	public synchronized MyStringBuffer append(char c) {
		stringBuffer.append(c);
		return this;
	}

	/**
	 * Appends len copies of c; a len of zero or less appends nothing.
	 */
	public MyStringBuffer append(char c, int len) {
		for (int i = 0; i < len; i++)
			stringBuffer.append(c);
		return this;
	}

	public MyStringBuffer append(double d) {
		stringBuffer.append(d);
		return this;
	}

	public MyStringBuffer append(float f) {
		stringBuffer.append(f);
		return this;
	}

	public MyStringBuffer append(int i) {
		stringBuffer.append(i);
		return this;
	}

	public MyStringBuffer append(long l) {
		stringBuffer.append(l);
		return this;
	}

	public synchronized MyStringBuffer append(Object obj) {
		stringBuffer.append(obj);
		return this;
	}

	public synchronized MyStringBuffer append(String str) {
		stringBuffer.append(str);
		return this;
	}

	public MyStringBuffer append(boolean b) {
		stringBuffer.append(b);
		return this;
	}

	public int capacity() {
		return stringBuffer.capacity();
	}

	public synchronized char charAt(int index) {
		return stringBuffer.charAt(index);
	}

	public synchronized MyStringBuffer delete(int start, int end) {
		if (start < 0)
			throw new StringIndexOutOfBoundsException(start);
		// An end past the text is clamped to length, so delete(2, 100) on "abcdef" leaves "ab".
		if (end > length())
			end = length();
		if (start > end)
			throw new StringIndexOutOfBoundsException();

		// Example "abcdef", delete(1, 3): len is 2, "def" shifts down to index 1, and the first 4
		// chars, "adef", become the new buffer.
		char[] value = getValue();
		int len = end - start;
		if (len > 0)
			System.arraycopy(value, start + len, value, start, length() - end);
		stringBuffer = new StringBuffer(new String(value, 0, value.length - len));
		return this;
	}

	/**
	 * toglie il carattere passato da tutta la stringa
	 * @param c
	 */
	public synchronized MyStringBuffer deleteCharacter(char c) {
		char[] array = new char[1];
		array[0] = c;
		
		deleteCharacters(array);
		return this;
	}

	/**
	 * toglie il carattere passato da tutta la stringa e lo fa ignorando il Case( A == a )
	 * @param c
	 */
	public synchronized MyStringBuffer deleteCharacterIgnoreCase(char c) {
		char[] array = new char[1];
		array[0] = c;
		
		deleteCharactersIgnoreCase(array);
		return this;
	}
	
	/**
	 * toglie i caratteri passati da tutta la stringa
	 * @param array
	 */
	public synchronized MyStringBuffer deleteCharacters(char[] array) {
		// Deleting at i shifts the next char into i, so i-- makes the loop test that position
		// again; break stops scanning the set once a match is removed. "aab" with {'a'} becomes
		// "b".
		for (int i=0;i<length();i++)
			for (int ii=0;ii<array.length;ii++)
				if (charAt(i) == array[ii]) {
					deleteCharAt(i--);
					break;
				}

		return this;
	}

	public MyStringBuffer deleteCharactersDigit() {
		for (int i = 0; i < stringBuffer.length(); i++) {
			if (Character.isDigit(stringBuffer.charAt(i)))
				deleteCharAt(i--);
		}
		return this;
	}
	
	public synchronized MyStringBuffer deleteCharactersIgnoreCase(char[] array) {
		for (int i=0;i<length();i++)
			for (int ii=0;ii<array.length;ii++)
				if (Character.toLowerCase(charAt(i)) == Character.toLowerCase(array[ii])) {
					deleteCharAt(i--);
					break;
				}

		return this;
	}

	public MyStringBuffer deleteCharactersNotJavaLetterOrDigit() {
		for (int i = 0; i < length(); i++)
			if (!Character.isJavaIdentifierPart(charAt(i)))
				deleteCharAt(i--);
		return this;
	}

	public synchronized MyStringBuffer deleteCharAt(int index) {
		if ((index < 0) || (index >= length()))
			throw new StringIndexOutOfBoundsException();

		// value is a copy; shifting it left by one and building a String one char shorter drops
		// the char at index.
		char value[] = getValue();

		System.arraycopy(value, index + 1, value, index, length() - index - 1);
		stringBuffer = new StringBuffer(new String(value, 0, value.length - 1));
		return this;
	}

	
	public synchronized MyStringBuffer deleteRegionMatches(String fragment) {
		// Only the first occurrence is removed; no match leaves the text unchanged.
		int index = toString().indexOf(fragment);

		if (index == -1)
			return this;

		delete(index, index + fragment.length());
		return this;
	}

	public synchronized MyStringBuffer deleteRegionMatchesIgnoreCase(String fragment) {
		// The span removed is fragment.length() chars starting at the index the lookup returns.
		int index = new MyString(stringBuffer).indexOfIgnoreCase(fragment);

		if (index == -1)
			return this;

		delete(index, index + fragment.length());

		return this;
	}
	
	public synchronized void ensureCapacity(int capacity) {
		stringBuffer.ensureCapacity(capacity);
	}

	public synchronized void getChars(int srcBegin, int srcEnd, char[] dst, int dstBegin) {
		stringBuffer.getChars(srcBegin, srcEnd, dst, dstBegin);
	}

	/**
	 * Returns the live inner buffer, but delete, deleteCharAt, replace and the char-array insert
	 * replace the field, so a reference kept from here stops reflecting later edits of those
	 * kinds.
	 */
	public StringBuffer getStringBuffer() {
		return stringBuffer;
	}

	private char[] getValue() {
		return stringBuffer.toString().toCharArray();
	}

	public synchronized MyStringBuffer insert(int index, char[] str) {
		stringBuffer.insert(index, str);
		return this;
	}

	public synchronized MyStringBuffer insert(int index, char[] str, int offset, int len) {
		if ((index < 0) || (index > length()))
			throw new StringIndexOutOfBoundsException();
		if (offset < 0 || offset + len > str.length)
			throw new StringIndexOutOfBoundsException(offset);
		if (len < 0)
			throw new StringIndexOutOfBoundsException(len);
		// Example "abc", insert(1, {'X','Y'}, 0, 2): newlen is 5, the three chars are copied, "bc"
		// moves to 3..4, then "XY" fills 1..2, giving "aXYbc".
		int newlen = length() + len;
		char[] value = new char[newlen];
		System.arraycopy(getValue(), 0, value, 0, Math.min(newlen, length()));

		System.arraycopy(getValue(), index, value, index + len, length() - index);
		System.arraycopy(str, offset, value, index, len);
		stringBuffer = new StringBuffer(new String(value));
		return this;
	}

	public synchronized MyStringBuffer insert(int offset, char c) {
		stringBuffer.insert(offset, c);
		return this;
	}

	public MyStringBuffer insert(int offset, double d) {
		stringBuffer.insert(offset, d);
		return this;
	}

	public MyStringBuffer insert(int offset, float f) {
		stringBuffer.insert(offset, f);
		return this;
	}

	public MyStringBuffer insert(int offset, int i) {
		stringBuffer.insert(offset, i);
		return this;
	}

	public synchronized MyStringBuffer insert(int offset, int len, char c) {
		// Inserting at the same offset each time leaves len copies of c there.
		for (int i = 0; i < len; i++)
			stringBuffer.insert(offset, c);
		return this;
	}

	public MyStringBuffer insert(int offset, long l) {
		stringBuffer.insert(offset, l);
		return this;
	}

	public synchronized MyStringBuffer insert(int offset, Object obj) {
		stringBuffer.insert(offset, obj);
		return this;
	}

	public synchronized MyStringBuffer insert(int offset, String str) {
		stringBuffer.insert(offset, str);
		return this;
	}

	public MyStringBuffer insert(int offset, boolean b) {
		stringBuffer.insert(offset, b);
		return this;
	}

	public int length() {
		return stringBuffer.length();
	}

	public synchronized MyStringBuffer replace(int start, int end, String str) {
		if (start < 0)
			throw new StringIndexOutOfBoundsException(start);
		if (end > length())
			end = length();
		if (start > length())
			throw new StringIndexOutOfBoundsException();

		int len = str.length();
		// Example "abcdef", replace(1, 3, "XYZ"): newCount is 6+3-2 = 7; the tail "def" lands at
		// 4..6 and "XYZ" at 1..3, giving "aXYZdef".
		int newCount = length() + len - (end - start);
		char[] value = new char[newCount];

		System.arraycopy(getValue(), 0, value, 0, Math.min(newCount, length()));
		System.arraycopy(getValue(), end, value, start + len, length() - end);
		str.getChars(0, len, value, start);
		stringBuffer = new StringBuffer(new String(value));
		return this;
	}

	public MyStringBuffer replace(String fragment, String fragment2) {
		int index = toString().indexOf(fragment);
		while (index != -1) {
			replace(index, index + fragment.length(), fragment2);
			// The search resumes after the inserted text, so a replacement containing the fragment
			// is not matched again: replacing "a" with "aa" in "aba" gives "aabaa".
			index = stringBuffer.toString().indexOf(fragment, index + fragment2.length());
		}
		return this;
	}

	public MyStringBuffer replaceIgnoreCase(String fragment, String fragment2) {
		int index = new MyString(stringBuffer).indexOfIgnoreCase(fragment);
		while (index != -1) {
			replace(index, index + fragment.length(), fragment2);
			// Same resume rule as the case-sensitive replace, with each lookup made on a fresh
			// MyString over the current buffer.
			index = new MyString(stringBuffer).indexOfIgnoreCase(fragment, index + fragment2.length());
		}

		return this;
	}

	public synchronized MyStringBuffer reverse() {
		stringBuffer.reverse();
		return this;
	}

	public synchronized void setCharAt(int index, char ch) {
		stringBuffer.setCharAt(index, ch);
	}

	public synchronized void setLength(int newLength) {
		stringBuffer.setLength(newLength);
	}

	public synchronized void setLength(int newLength, int orientation) {
		setLength(newLength, orientation, ' ');
	}

	public synchronized void setLength(int newLength, int orientation, char charTemp) {
		// The buffer is resized to the padding width and every char, old text included, is
		// overwritten with charTemp. Example "ab", newLength 5, LEFT: three fill chars, then "ab"
		// appended, giving "   ab"; RIGHT inserts "ab" first, giving "ab   ". A newLength shorter
		// than the text passes a negative length to StringBuffer, which throws.
		String temp = toString();
		setLength(newLength - temp.length());
		for (int i = 0; i < length(); i++)
			setCharAt(i, charTemp);

		// Any other orientation value leaves only the padding.
		switch (orientation) {
			case LEFT:
				append(temp);
				break;
			case RIGHT:
				insert(0, temp);
				break;
		}
	}

	public String substring(int start) {
		// Returns a String; the buffer is unchanged.
		return stringBuffer.toString().substring(start);
	}

	public synchronized String substring(int start, int end) {
		return stringBuffer.toString().substring(start, end);
	}

	public String toString() {
		return stringBuffer.toString();
	}

}
