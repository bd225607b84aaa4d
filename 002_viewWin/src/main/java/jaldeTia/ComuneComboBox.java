/*
 * A ComuneProvinciaComboBox subclass that, whenever setListData replaces the items, also asks the
 * list's UI for the list's preferred size.
 */
package jaldeTia;

import java.util.Vector;

import view.AlvirexViewLayout;

public class ComuneComboBox extends ComuneProvinciaComboBox implements AlvirexViewLayout {
	
	public ComuneComboBox(){
		super();
	
	}
	
	public ComuneComboBox(Vector v){
		super(v);
	
	}

	@Override
	public void setListData(Vector v) {
		super.setListData(v);
		this.getlist().getUI().getPreferredSize(this.getlist());
	}
	
}
