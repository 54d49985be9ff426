/*
 * Keeps a map from combo position to ComboItem beside an SWT Combo, so a selection index leads
 * back to the item's value. add inserts into both and shifts the later positions;
 * setDataSourceTotalAndNew rebuilds both with two fixed head lines. The map has to change with
 * every combo change, or positions point at the wrong items.
 */
package com.qualevex.mlink.tot.controls;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.widgets.Combo;

/**
 * Wraps an SWT Combo so that each line has a value (code) besides its text. Entries are kept by their
 * position in the combo.
 */
public class CustomCombo {
	private final Combo combo;
	private final Map<Integer, ComboItem> items = new TreeMap<>();

	public CustomCombo(Combo combo) {
		this.combo = combo;
	}

	/** Puts the line name with value code at position index. */
	public void add(String name, String code, int index) {
		// Out-of-range indexes are clamped: -5 inserts at 0, and 10 on a three-line combo appends
		// at 3.
		int at = Math.max(0, Math.min(index, combo.getItemCount()));
		combo.add(name, at);
		Map<Integer, ComboItem> moved = new TreeMap<>();
		for (Map.Entry<Integer, ComboItem> e : items.entrySet()) {
			// Entries at or after the insert point move down one: items at 0, 1, 2 with at = 1 end
			// at 0, 2, 3, which leaves 1 for the new item.
			moved.put(e.getKey() >= at ? e.getKey() + 1 : e.getKey(), e.getValue());
		}
		moved.put(at, new ComboItem(name, code));
		items.clear();
		items.putAll(moved);
	}

	public void clear() {
		combo.removeAll();
		items.clear();
	}

	/** All entries by position. */
	public Map<Integer, ComboItem> getDataAll() {
		return items;
	}

	/** Value of the selected line, or "" when nothing is selected. */
	public String getSelectionValue() {
		// A selection index of -1 finds no entry, which also gives "".
		ComboItem item = items.get(combo.getSelectionIndex());
		return item == null || item.getCode() == null ? "" : item.getCode();
	}

	/** Position of the selected line (-1 when nothing is selected). */
	public int getSelectionValueIndex() {
		return combo.getSelectionIndex();
	}

	public void select(int index) {
		combo.select(index);
	}

	/** Selects the first line whose value is code; leaves the selection when none has it. */
	public void selectValue(String code) {
		for (Map.Entry<Integer, ComboItem> e : items.entrySet()) {
			if (e.getValue().getCode() != null && e.getValue().getCode().equals(code)) {
				combo.select(e.getKey());
				return;
			}
		}
	}

	/**
	 * Fills the combo with "전체" (all, value "") and "미지정" (none, value "") followed by the given items,
	 * and selects "전체". Callers tell these two apart by position (0 and 1).
	 */
	public void setDataSourceTotalAndNew(List<ComboItem> list) {
		clear();
		add("전체", "", 0);
		add("미지정", "", 1);
		if (list != null) {
			for (ComboItem item : list) {
				// List items are stored as given, so their DOMEINFO and dates stay reachable
				// through getDataAll.
				int index = combo.getItemCount();
				combo.add(item.getName() == null ? "" : item.getName());
				items.put(index, item);
			}
		}
		combo.select(0);
	}
}
