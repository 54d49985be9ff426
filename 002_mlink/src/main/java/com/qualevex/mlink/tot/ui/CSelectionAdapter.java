/*
 * A selection listener that, on each widgetSelected, stores type and value in the event's data as
 * one string: type A and value B give "A|B".
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class CSelectionAdapter implements SelectionListener {
	public String type = "";
	public String value = "";


	public CSelectionAdapter(String type, String value) {
		this.type = type;
		this.value = value;
	}


	public void widgetSelected(SelectionEvent e) {
		e.data = String.format("%s|%s", type, value);
	}


	public void widgetDefaultSelected(SelectionEvent e) {
	}
}
