/*
 * Pairs an SWT Combo with a TreeMap from combo position to CodeItem, so a selected index maps back
 * to a code and a name. Entries come in three ways. setDataSource and its fixed-prompt variants
 * rebuild everything, and setCodeBind followed by build does the same from table rows. init plus
 * add builds the list one entry at a time, and add shifts keys so they stay aligned with the
 * widget. The select methods scan in position order and fall back to position 0.
 */
package com.qualevex.mlink.shop.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.swt.widgets.Combo;

/**
 * An SWT Combo whose entries carry codes (CodeItem). Entries are kept by combo position; a
 * prompt row ("선택해주세요", "전체", ...) at position 0 has no entry, so selecting it gives the
 * value "".
 */
public class ShopCombo {

	/** Keys are combo positions. */
	Map<Integer, CodeItem> data = new TreeMap<Integer, CodeItem>();
	Combo combo = null;
	/** Rows waiting for build(), set by setCodeBind. */
	List<CodeItem> list = null;

	public ShopCombo(Combo combo) {
		this.combo = combo;
	}

	/** Inserts name at position index with code value. Entries at or after index move down one. */
	public void add(String name, String value, int index) {
		// The index is clamped to 0..itemCount, so -1 inserts at the top and a too-large index
		// appends.
		int pos = Math.max(0, Math.min(index, combo.getItemCount()));
		// Keys go into a new map so the shift cannot overwrite entries not yet read. Example: with
		// entries at 1 and 2, adding at 1 moves them to 2 and 3.
		Map<Integer, CodeItem> moved = new TreeMap<Integer, CodeItem>();
		for (Map.Entry<Integer, CodeItem> e : data.entrySet()) {
			moved.put(e.getKey() >= pos ? e.getKey() + 1 : e.getKey(), e.getValue());
		}
		data = moved;
		// CodeItem takes the code first and the name second.
		data.put(pos, new CodeItem(value, name));
		combo.add(name, pos);
	}

	/** The selected entry, or null for no selection or a prompt row. */
	public CodeItem getSelectionItem() {
		int sel = combo.getSelectionIndex();
		if (sel == -1) {
			return null;
		}
		// A position without an entry, such as a prompt row, gives null.
		return data.get(sel);
	}

	/** Code of the selected entry; "" for no selection or a prompt row. */
	public String getSelectionValue() {
		CodeItem item = getSelectionItem();
		if (item == null || item.getCode() == null) {
			return "";
		}
		return item.getCode();
	}

	/** Empties the combo and puts text at position 0 as a prompt row. */
	public void init(String text) {
		data.clear();
		combo.removeAll();
		// Nothing is selected afterwards; call select(0) to show the prompt, and add entries with
		// index 1 or more to keep them after it.
		combo.add(text == null ? "" : text, 0);
	}

	public void select(int index) {
		combo.select(index);
	}

	/** Selects the first entry whose code equals value; position 0 when none does. */
	public void selectValue(String value) {
		for (Map.Entry<Integer, CodeItem> e : data.entrySet()) {
			// Null codes never match, so a null value falls through to position 0.
			if (e.getValue().getCode() != null && e.getValue().getCode().equals(value)) {
				combo.select(e.getKey());
				return;
			}
		}
		combo.select(0);
	}

	/** Selects the first entry whose name equals name; position 0 when none does. */
	public void selectEqualsName(String name) {
		for (Map.Entry<Integer, CodeItem> e : data.entrySet()) {
			if (e.getValue().getName() != null && e.getValue().getName().equals(name)) {
				combo.select(e.getKey());
				return;
			}
		}
		combo.select(0);
	}

	private static boolean matches(String entry, String text) {
		// A blank text or a blank entry never matches, so an empty search always selects position
		// 0.
		if (entry == null || entry.trim().isEmpty() || text == null || text.trim().isEmpty()) {
			return false;
		}
		// Only plain spaces are removed, and the check runs both ways: text "A B" matches an entry
		// "AB 1" and also an entry "A".
		String a = entry.replace(" ", "");
		String b = text.replace(" ", "");
		return a.contains(b) || b.contains(a);
	}

	/**
	 * Selects the first entry whose code contains text (or is contained in it), ignoring spaces,
	 * and returns that code; "" (and the prompt position 0) when none matches.
	 */
	public String selectContainsValue(String text) {
		// The first match in position order wins, even when a later entry matches exactly.
		for (Map.Entry<Integer, CodeItem> e : data.entrySet()) {
			if (matches(e.getValue().getCode(), text)) {
				combo.select(e.getKey());
				return e.getValue().getCode();
			}
		}
		combo.select(0);
		return "";
	}

	/**
	 * Selects the first entry whose name contains text (or is contained in it), ignoring spaces,
	 * and returns that name; "" (and position 0) when none matches.
	 */
	public String selectContainsNameByAutoSetting(String text) {
		for (Map.Entry<Integer, CodeItem> e : data.entrySet()) {
			if (matches(e.getValue().getName(), text)) {
				combo.select(e.getKey());
				return e.getValue().getName();
			}
		}
		combo.select(0);
		return "";
	}

	/**
	 * Takes column codeIndex as the code and nameIndex as the name of each row; the entries appear
	 * when build is called. key names the code column, kept as the combo's data "bindKey".
	 */
	public ShopCombo setCodeBind(List<List<String>> rows, int codeIndex, int nameIndex, String key) {
		list = new ArrayList<CodeItem>();
		if (rows != null) {
			for (List<String> row : rows) {
				// Each row must have both indexes or get throws; the new list replaces any earlier
				// bind.
				list.add(new CodeItem(row.get(codeIndex), row.get(nameIndex)));
			}
		}
		// Only stored as widget data; nothing in this class reads it.
		combo.setData("bindKey", key);
		return this;
	}

	/** Fills the combo from the rows of setCodeBind with firstText as prompt row, and selects it. */
	public void build(String firstText) {
		// Calling build without setCodeBind gives just the prompt row.
		setDataSource(list == null ? new ArrayList<CodeItem>() : list, firstText);
	}

	/** Fills the combo with the items after a prompt row defaultText ("" adds none) and selects position 0. */
	public void setDataSource(List<CodeItem> items, String defaultText) {
		int i = 0;
		data.clear();
		combo.removeAll();
		// A null or empty defaultText adds no prompt, so the first item takes position 0 and is
		// the one selected.
		if (defaultText != null && !defaultText.isEmpty()) {
			combo.add(defaultText, i++);
		}
		if (items != null) {
			for (CodeItem item : items) {
				data.put(i, item);
				combo.add(item.getName() == null ? "" : item.getName(), i++);
			}
		}
		if (combo.getItemCount() > 0) {
			combo.select(0);
		}
	}

	public void setDataSource(List<CodeItem> items) {
		setDataSource(items, "선택해주세요");
	}

	/** Mall shortcut list of the tool bar, headed "쇼핑몰 바로가기". */
	public void setDataSource1(List<CodeItem> items) {
		setDataSource(items, "쇼핑몰 바로가기");
	}

	/** Wholesale-mall shortcut list of the tool bar, headed "도매몰 바로가기". */
	public void setDataSourceDome(List<CodeItem> items) {
		setDataSource(items, "도매몰 바로가기");
	}

	/** The items alone, first one selected. */
	public void setDataSourceHome(List<CodeItem> items) {
		setDataSource(items, "");
	}

	/** The items alone, first one selected. */
	public void setDataSourceNew(List<CodeItem> items) {
		setDataSource(items, "");
	}

	/** The items after a "전체" row (value ""), which is selected. */
	public void setDataSourceTotal(List<CodeItem> items) {
		setDataSource(items, "전체");
	}

	/** Just this one item, selected. */
	public void setDataSourceItem(CodeItem item) {
		List<CodeItem> items = new ArrayList<CodeItem>();
		items.add(item);
		setDataSource(items, "");
	}
}
