/*
 * Keeps an SWT Combo and a map from combo position to BrandCodeItem in step, so a selected row can
 * be turned back into its brand code. build and setDataSource clear both, can put a placeholder
 * text at position 0 with no map entry, then append items at the following positions. Because the
 * placeholder has no map entry, selecting it yields -1 from getSelectionValue and null from
 * getSelectionItem. Call one of the filling methods before reading selections, since the map
 * starts empty.
 */
package com.qualevex.mlink.tot.common;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Combo;

/**
 * 콤보 박스 관리
 */
public class BrandCombo {
	
	/**
	 * Keys are combo positions, not brand codes; a placeholder row at position 0 has no entry, so
	 * lookups for it return null.
	 */
	Map<Integer, BrandCodeItem> data = new HashMap<Integer, BrandCodeItem>();
	Combo combo = null;
	List<BrandCodeItem> list = null;
	
	public BrandCombo(Combo combo) {
		this.combo = combo;
	}
	
	public String firstValue() {
		String ret = "";
		
		try {
			
			// HashMap keeps no key order, so the name returned is whichever entry iteration yields
			// first; an empty map gives the empty string.
			ret = data.entrySet().stream()
			.map(entry -> entry.getValue())
			.map(item -> item.getName())
			.findFirst()
			.orElse("");
		} catch (Exception e) {
		}
		
		return ret;
	}
	
	public int getSelectionValue(int index) {
		int ret = -1;
		
		try {
			if(index==-1)
				return -1;
			
			// A position with no entry makes getCode throw, and the empty catch leaves ret at -1,
			// so unknown positions and -1 both yield -1.
			BrandCodeItem item = data.get(index);
			
			ret = item.getCode();
			
			if(item==null)
				return -1;
		} catch (Exception e) {
		}

		return ret;
	}
	
	public void add(String text, int value, int index) {
		data.put(index, new BrandCodeItem(value, text, index));
		combo.add(text, index);
	}
	
	public int getSelectionValue() {
		Integer sel = (Integer)combo.getSelectionIndex();
		
		if(sel==-1)
			return -1;
		
		BrandCodeItem item = data.get(combo.getSelectionIndex());
		
		if(item==null)
			return -1;
		
		
		return item.getCode();
	}
	
	public BrandCodeItem getSelectionItem() {
		Integer sel = (Integer)combo.getSelectionIndex();
		
		if(sel==-1)
			return null;
		
		return data.get(combo.getSelectionIndex());
	}
	
	public void selectIdex(int idx) {
		combo.select(idx);
	}
	
	public void selectValue(int code) {
		int ret = -1;
		
		// Takes the first item whose code matches and selects its dspseq, which add sets to the
		// item's position; with no match, position 0 is selected (the placeholder when one was
		// added).
		for(Integer key : data.keySet()) {
			BrandCodeItem item = data.get(key);
			
			if(item.getCode()==code) {
				ret = item.getDspseq();
				break;
			}
		}
		
		if(ret>-1) {
			combo.select(ret);
		}else {
			combo.select(0);
		}
	}
	
	
	public void init(String defaultValue) {
		data.clear();
		combo.removeAll();

		if(defaultValue.isEmpty()==false) {
			combo.add(defaultValue, 0);
		}else {
			combo.add(defaultValue, 0);
		}
	}
	
	public void build(String firstText, boolean isFirstText) {
		int i = 0;
		
		data.clear();
		combo.removeAll();
		
		if(isFirstText) {
			combo.add(firstText, i++);
		}
		
		// Reads the list field, which build does not fill itself; iterating a null list throws.
		// After a placeholder, positions count on from 1, e.g. two items land at 1 and 2.
		for( BrandCodeItem item : list) {
			data.put(i, item);
			combo.add(item.getName(), i++);
		}
		
		combo.select(0);
	}
	
	public void build(String firstText) {
		build(firstText, true);
	}
	
	public void setDataSource(List<BrandCodeItem> list, String defaultText) {
		int i = 0;
		
		data.clear();
		combo.removeAll();
		
		// The placeholder is added only for non-empty text; without it items start at position 0,
		// so the initial select(0) picks a real item.
		if(defaultText.isEmpty()==false) {
			combo.add(defaultText, i++);
		}
		
		for( BrandCodeItem item : list) {
			data.put(i, item);
			combo.add(item.getName(), i++);
		}
		
		combo.select(0);
	}
	
	public void setDataSource(List<BrandCodeItem> list) {
		setDataSource(list, "선택해주세요");
	}
	
	public void setDataSource() {
		build("선택해주세요");
	}
	
	public void select(int index) {
		combo.select(index);
	}

}
