/*
 * Keeps combo-box items in a MyVector and the selection in a separate field. Adding, inserting and
 * removing items fire the matching interval event, and choosing a selection fires a contents
 * change. The selection need not be one of the items, and removing items leaves it as it was.
 */
package zaldaNo;

import javax.swing.AbstractListModel;

import libreria.util.MyVector;

public class DefaultComboBoxModel extends AbstractListModel implements javax.swing.ComboBoxModel {
  private MyVector items = null;
  private Object selectedItem = null;
  

  public DefaultComboBoxModel() {
    items = new MyVector();
  }
  

  public DefaultComboBoxModel(Object items[]) {
    this.items = new MyVector(items);
  }
  
  public void addItem(Object anObject) {
    items.addElement(anObject);
    // The new item sits at the last index, so the event covers that single row; e.g. the third
    // item added reports 2 to 2.
    fireIntervalAdded(this, items.size()-1, items.size()-1);
  }
  
  public Object getElementAt(int i) {
    return items.elementAt(i);
  }

  public int getSelectedIndex() {
    for (int i=0; i<getSize(); i++) {
      // With nothing selected no item matches, and -1 is returned.
      if (getSelectedItem() != null && getSelectedItem().equals(getElementAt(i)))
        return i;
    }
    return -1;
  }

  public Object getSelectedItem() {
    return selectedItem;
  }
  
  public int getSize() {
    return items.size();
  }

  public int indexItem(Object anObject) {
    return items.indexOf(anObject);
  }

  public void insertItemAt(Object anObject, int index) {
    items.insertElementAt(anObject, index);
    fireIntervalAdded(this, index, index);
  }
  
  public void removeAllItems() {
    // The size is read before clearing, because afterwards it would be zero and the end of the
    // removed range would be lost.
    int size = items.size();
    // Listeners are told about the removed rows, if there were any.
    items.removeAllElements();
    if (size > 0)
      fireIntervalRemoved(this, 0, size-1);
  }
  
  public void removeItem(Object anObject) {
    // Only the first equal item found by indexOf is removed; an absent item changes nothing and
    // fires no event.
    int index = items.indexOf(anObject);
    if (index != -1)
      removeItemAt(index);
  }
  
  public void removeItemAt(int anIndex) {
    items.removeElementAt(anIndex);
    fireIntervalRemoved(this, anIndex, anIndex);
  }

  public void setSelectedIndex(int anIndex) {
    // The selection is stored as the item, not the index, so with duplicates getSelectedIndex
    // returns the first equal item's position.
    setSelectedItem(getElementAt(anIndex));
  }
  
  public void setSelectedItem(Object anObject) {
    selectedItem = anObject;
    // The -1 to -1 range reports that the selection changed rather than any row.
    fireContentsChanged(this, -1, -1);
  }
  
}
