/*
 * Extends StringTokenizer with array access to the tokens not yet read.
 */
package libreria.lang;

import java.util.StringTokenizer;

public class MyStringTokenizer extends StringTokenizer{
	
	public MyStringTokenizer(String str) {
		super(str);
	}

	public MyStringTokenizer(String str, String delim) {
		super(str, delim);
	}

	public MyStringTokenizer(String str, String delim, boolean returnTokens) {
		super(str, delim, returnTokens);
	}

	public String getTokenAt(int number) {
		return getTokens()[number];
	}

	/**
	 * Consumes every remaining token, so a second call, or getTokenAt after it, sees an empty
	 * array.
	 */
	public String[] getTokens() {
		String[] strings;
		strings = new String[countTokens()];
		for (int i = 0; i < strings.length; i++)
			strings[i] = nextToken();
		return strings;
	}
}
