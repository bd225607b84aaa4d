/*
 * Checks that MyString.substring returns the text between two markers, and an empty string when
 * nothing lies between them.
 */
package libreria.lang;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MyStringTest {

	@Test
	public void substringTraDueMarcatori() {
		assertEquals("", new MyString("<a></a>").substring("<a>", "</a>"));
		assertEquals("x", new MyString("<a>x</a>").substring("<a>", "</a>"));
	}
}
