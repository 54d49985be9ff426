/*
 * Keeps a TreeMap from combo position to SCodeItem beside an SWT Combo, so that a selected index
 * can be turned back into the object it stands for. setDataSource rebuilds the widget and the map
 * together, so their positions always agree. The selection methods read the map in position order,
 * so the first matching entry wins.
 */
package com.qualevex.mlink.shop.common;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import org.eclipse.swt.widgets.Combo;

/**
 * An SWT Combo whose entries stand for objects of type T (SCodeItem name + value). A prompt row
 * at position 0 has no entry, so selecting it gives null.
 */
public class SCombo<T> {

	/** Keys are combo positions. */
	Map<Integer, SCodeItem> data = new TreeMap<Integer, SCodeItem>();
	/**
	 * Must be non-null, because every method calls it without a check.
	 */
	Combo combo = null;

	public SCombo(Combo combo) {
		this.combo = combo;
	}

	/** The object of the selected entry, or null for no selection or the prompt row. */
	@SuppressWarnings("unchecked")
	public T getSelectionValue() {
		int sel = combo.getSelectionIndex();
		if (sel == -1) {
			return null;
		}
		SCodeItem item = data.get(sel);
		// The cast is unchecked, so a stored object of another type only fails where the caller
		// uses it as T.
		return item == null ? null : (T) item.getItem();
	}

	/** Selects the first entry shown as name (or whose value prints as name); position 0 when none. */
	public void selectValue(String name) {
		for (Map.Entry<Integer, SCodeItem> e : data.entrySet()) {
			// String.valueOf turns a null object into the text "null", so that text can match an
			// entry that carries no object.
			if (Objects.equals(e.getValue().getName(), name)
					|| Objects.equals(String.valueOf(e.getValue().getItem()), name)) {
				combo.select(e.getKey());
				return;
			}
		}
		combo.select(0);
	}

	/** Fills the combo with the items after a prompt row defaultText ("" adds none) and selects position 0. */
	public void setDataSource(List<SCodeItem> items, String defaultText) {
		setDataSource(items, defaultText, null);
	}

	/** As setDataSource(items, defaultText), then selects the entry whose value equals selected. */
	public void setDataSource(List<SCodeItem> items, String defaultText, T selected) {
		// i counts combo positions, so with a prompt row the first item lands at 1 and the map
		// keys stay equal to the combo indexes.
		int i = 0;
		data.clear();
		combo.removeAll();
		if (defaultText != null && !defaultText.isEmpty()) {
			combo.add(defaultText, i++);
		}
		if (items != null) {
			for (SCodeItem item : items) {
				data.put(i, item);
				combo.add(item.getName() == null ? "" : item.getName(), i++);
			}
		}
		int pos = 0;
		if (selected != null) {
			for (Map.Entry<Integer, SCodeItem> e : data.entrySet()) {
				if (selected.equals(e.getValue().getItem())) {
					pos = e.getKey();
					break;
				}
			}
		}
		// Guards select on an empty combo, which happens when there is neither a prompt row nor
		// any items.
		if (combo.getItemCount() > 0) {
			combo.select(pos);
		}
	}
}
