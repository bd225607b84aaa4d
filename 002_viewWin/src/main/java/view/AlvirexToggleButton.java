/*
 * A Swing toggle button whose tooltip can be held as an array of strings instead of a single text.
 * setMultiToolTipText stores the array, optionally built by cutting one string in two, and
 * getToolTipText then returns the pieces joined end to end in place of the superclass text.
 * createToolTip supplies a plain JToolTip bound to this button, with an accessible name and
 * description set.
 */
package view;

import jaldeTia.AlvirexViewToolTip;

import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.JToolTip;

public class AlvirexToggleButton extends JToggleButton
                                implements AlvirexViewToolTip {
  /**
   * Null means no array is set; while it is non-null, even when empty, it takes precedence over
   * the superclass text in getToolTipText.
   */
  private String[] multiToolTipText = null;

  public AlvirexToggleButton() {
    super();
  }

  public AlvirexToggleButton(Icon icon) {
    super(icon);
  }

  public AlvirexToggleButton(Icon icon,
                            boolean selected) {
    super(icon, selected);
  }

  public AlvirexToggleButton(String text) {
    super(text);
  }

  public AlvirexToggleButton(String text,
                             Icon icon) {
    super(text, icon);
  }

  public AlvirexToggleButton(String text,
                             Icon icon,
                             boolean selected) {
    super(text, icon, selected);
  }

  public AlvirexToggleButton(String s,
                            boolean selected) {
    super(s, selected);
  }

  /**
   * A new tooltip is built on every call, so the accessible name and description are set each
   * time.
   */
  public JToolTip createToolTip() {
    JToolTip toolTip = new JToolTip();
    toolTip.getAccessibleContext().setAccessibleName("Suggerimento");
    toolTip.getAccessibleContext().setAccessibleDescription("Suggerimento");
    toolTip.setComponent(this);
    return toolTip;
  }

  /**
   * Concatenates the elements with no separator, and a null array gives the empty string. Because
   * getStringArray keeps the space at the start of its second piece, joining its result rebuilds
   * the original string.
   */
  private String getArrayString(String[] arrayString) {
    String tmp = "";

    if (arrayString != null) {
      for (int i = 0; i < arrayString.length; i++) {
        tmp = tmp + arrayString[i];
      }
    }

    return tmp;

  }

  public String[] getMultiToolTipText() {
    return multiToolTipText;
  }

  /**
   * Splits at the last space at or before the middle, so the second piece starts with that space.
   * With no space it cuts at length/2, e.g. "abcdef" gives "abc" and "def". It also cuts at
   * length/2 if the only spaces lie past the middle or at index 0.
   */
  private String[] getStringArray(String s) {
    int index;
    if (s.indexOf(" ") > -1) {
      for (index = (s.length() / 2); index > 0; index--) {
        if (s.charAt(index) == ' ') {
          return new String[] {s.substring(0, index),
                             s.substring(index, s.length())};
        }
      }
    }
    return new String[] {s.substring(0, (s.length() / 2)),
                       s.substring((s.length() / 2), s.length())};
  }

  public String getToolTipText() {
    if (multiToolTipText != null) {
      return getArrayString(multiToolTipText);
    } else {
      return super.getToolTipText();
    }
  }

  /**
   * setMultiToolTipText
   *
   * @param s String[]
   */
  public void setMultiToolTipText(String[] s) {
    // A non-null text keeps the button registered with Swing's tooltip manager, so a tooltip is
    // still requested. Calling super directly avoids this class's setToolTipText, which ignores
    // empty strings.
    if ( (s != null) && (s.length > 0)) {
      super.setToolTipText("");
    }
    // Null clears the override so getToolTipText falls back to the superclass text; an empty array
    // still overrides it and yields "".
    multiToolTipText = s;
  }

  /**
   * s must not be null. It stays one piece only when maxRow is positive and s is shorter than it;
   * a maxRow of zero or less always splits. For example, maxRow 10 and "hello world" (11 chars)
   * splits at the space at index 5 into "hello" and " world".
   */
  public void setMultiToolTipText(String s, int maxRow) {
    if ( (maxRow > 0) && (s.length() < maxRow)) {
      setMultiToolTipText(new String[] {s});
    } else {
      setMultiToolTipText(getStringArray(s));
    }
  }

  public void setToolTipText(String s) {
    // An empty string is ignored and leaves the previous tooltip in place; only null clears it.
    // Neither case touches multiToolTipText.
    if ( (s != null) && (s.length() > 0)) {
      super.setToolTipText(s);
    } else if (s == null) {
      super.setToolTipText(null);
    }
  }
}
