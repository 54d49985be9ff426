/*
 * Builds one JRadioButton per CodeItem, labelled with the item's name, and puts them all in one
 * ButtonGroup so at most one is selected. Selection is read and written by code rather than by
 * button. Buttons and items share list indexes, and every method relies on that.
 */
package com.qualevex.mlink.shop.common;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * A group of Swing radio buttons, one per CodeItem, placed in a null-layout panel at the bounds
 * written in each item's sname ("x, y, width, height").
 */
public class ShopRadioButton {

	private final List<CodeItem> items;
	private final List<JRadioButton> buttons = new ArrayList<JRadioButton>();
	private final ButtonGroup group = new ButtonGroup();
	private final String defaultCode;

	/**
	 * Adds the buttons to panel and selects the one at selectIndex, or the one whose code is
	 * defaultCode when that exists. getSelectCode returns defaultCode while nothing is selected.
	 */
	public ShopRadioButton(List<CodeItem> items, JPanel panel, int selectIndex, String defaultCode) {
		// A null list gives no buttons, and getSelectCode then always returns defaultCode.
		this.items = items == null ? new ArrayList<CodeItem>() : items;
		this.defaultCode = defaultCode == null ? "" : defaultCode;
		for (CodeItem item : this.items) {
			JRadioButton button = new JRadioButton(item.getName());
			int[] b = bounds(item.getSname());
			if (b != null) {
				button.setBounds(b[0], b[1], b[2], b[3]);
			}
			group.add(button);
			buttons.add(button);
			panel.add(button);
		}
		// A code match overrides selectIndex. With codes [A, B, C], selectIndex 0 and defaultCode
		// "C", button 2 is selected. An out-of-range index with no match leaves every button
		// unselected.
		int sel = selectIndex;
		for (int i = 0; i < this.items.size(); i++) {
			if (this.defaultCode.equals(this.items.get(i).getCode())) {
				sel = i;
				break;
			}
		}
		if (sel >= 0 && sel < buttons.size()) {
			buttons.get(sel).setSelected(true);
		}
	}

	/**
	 * Parses "x, y, width, height"; for example, "10, 20, 120, 25" gives {10, 20, 120, 25}. Any
	 * count other than four parts, or any part that is not an integer after trimming, returns null
	 * and the button keeps its default bounds.
	 */
	private static int[] bounds(String text) {
		if (text == null) {
			return null;
		}
		String[] parts = text.split(",");
		if (parts.length != 4) {
			return null;
		}
		try {
			int[] b = new int[4];
			for (int i = 0; i < 4; i++) {
				b[i] = Integer.parseInt(parts[i].trim());
			}
			return b;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Code of the selected button; the default code when none is selected. */
	public String getSelectCode() {
		for (int i = 0; i < buttons.size(); i++) {
			if (buttons.get(i).isSelected()) {
				return items.get(i).getCode();
			}
		}
		return defaultCode;
	}

	/** Selects the button whose code equals code; nothing changes when none does. */
	public void setSelectValue(String code) {
		for (int i = 0; i < buttons.size(); i++) {
			// Only the first matching item is selected, and the ButtonGroup clears the previous
			// selection. A null code matches nothing.
			if (items.get(i).getCode() != null && items.get(i).getCode().equals(code)) {
				buttons.get(i).setSelected(true);
				return;
			}
		}
	}

	/** Disables the buttons of these items in panel, so they cannot be chosen. */
	public void setEnableFalse(List<CodeItem> list, JPanel panel) {
		for (int i = 0; i < buttons.size(); i++) {
			// A null list disables every button; otherwise membership is decided by CodeItem's
			// equals. The panel is disabled whether or not any button matched.
			if (list == null || list.contains(items.get(i))) {
				buttons.get(i).setEnabled(false);
			}
		}
		panel.setEnabled(false);
	}
}
