/*
 * Holds a type and a value, and on selection writes them into the event's data as "type|value",
 * e.g. "menu|A"; default selection does nothing.
 */
package com.qualevex.mlink.Yd.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class CSelectionAdapter implements SelectionListener{
	public String type = "";
	public String value = "";
	
	public CSelectionAdapter(String type, String value) {
		this.type = type;
		this.value = value;
	}
	
	@Override
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		
		e.data = String.format("%s|%s", this.type, this.value);
	}

}
