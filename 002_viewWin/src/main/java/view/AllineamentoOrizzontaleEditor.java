/*
 * Property editor that maps an Integer value to one of three tags (0 to LEFT, 1 to CENTER, 2 to
 * RIGHT) and back, so a bean tool can offer the tag names as a choice list.
 */
package view;

import java.beans.PropertyEditorSupport;

/**
 * Un Editor Property.
 */

public class AllineamentoOrizzontaleEditor extends PropertyEditorSupport {

	String [] tags = {"LEFT",
	                  "CENTER",
	                  "RIGHT"
	                 };

	protected AllineamentoOrizzontaleEditor() {
		super();
		setValue(new Integer(0));
	}

	protected AllineamentoOrizzontaleEditor(Object pString) {
		super(pString);
	}

	@Override
	public String getAsText() {
		// Values from tags.length upward yield null instead of a tag.
		if (((Integer) getValue()).intValue() < tags.length)
			return tags[((Integer) getValue()).intValue()];

		return null;
	}

	@Override
	public String getJavaInitializationString() {
		int vLen = tags.length;

		for (int a = 0; a < vLen; a++) {
			// Returns the index as a decimal literal, e.g. value 2 gives "2"; values outside 0..2
			// give null.
			if ( ((Integer) getValue()).intValue() == a)
				return "" + a;
		}

		return null;
	}

	@Override
	public String[] getTags() { return tags; }

	@Override
	public void setAsText(String str) throws java.lang.IllegalArgumentException
	{
		int vLen = tags.length;

		for (int a = 0; a < vLen; a++) {
			if (str.equals(tags[a])) {
				setValue(new Integer(a));
				return;
			}
		}

		// Matching is exact and case-sensitive, so "left" is rejected here.
		throw new IllegalArgumentException(str);
	}
}
