package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import org.eclipse.swt.widgets.Combo;

public class ShopProductDialog extends CommandDialog implements IShopListener {
	
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private Combo cb_largeCategory2;
	private Combo cb_midCategory2;
	private Combo cb_smallCategory2;
	private Combo cb_detailCategory2;
	private Combo cb_detailCategory2_2;
	private Combo cb_detailCategory2_3;
	
	/**
	 * Keys 1 to 5 hold the cb_EsmCategory chain and 6 to 11 the second chain, so a reset from key
	 * 5 or below also clears the whole second chain. For example, val 5 resets keys 6 to 11, and
	 * val 11 resets nothing.
	 */
	Map<Integer,Consumer<Void>> catagory_combo_map = new HashMap<>();
	// Resets every category combo whose key is greater than val to its placeholder item.
	private void initCatagory_combo_map(Integer val) {
		// Filled once, on first use. The lambdas read the combo fields when they run, so they
		// always act on the current combos.
		if(catagory_combo_map.size() == 0) {
			catagory_combo_map.put(1, (Consumer<Void>)v->{
				cb_EsmCategory1.setItems(new String[]{"-- 대분류 선택 --"});
				cb_EsmCategory1.select(0);
			});
			catagory_combo_map.put(2, (Consumer<Void>)v->{
				cb_EsmCategory2.setItems(new String[]{"-- 중분류 선택 --"});
				cb_EsmCategory2.select(0);
			});
			catagory_combo_map.put(3, (Consumer<Void>)v->{
				cb_EsmCategory3.setItems(new String[]{"-- 소분류 선택 --"});
				cb_EsmCategory3.select(0);
			});
			catagory_combo_map.put(4, (Consumer<Void>)v->{
				cb_EsmCategory4.setItems(new String[]{"-- 세분류 선택 --"});
				cb_EsmCategory4.select(0);
			});
			catagory_combo_map.put(5, (Consumer<Void>)v->{
				cb_EsmCategory5.setItems(new String[]{"-- 상세분류 선택 --"});
				cb_EsmCategory5.select(0);
			});
			catagory_combo_map.put(6, (Consumer<Void>)v->{
				cb_largeCategory2.setItems(new String[]{"-- 대분류 선택 --"});
				cb_largeCategory2.select(0);
			});
			catagory_combo_map.put(7, (Consumer<Void>)v->{
				cb_midCategory2.setItems(new String[]{"-- 중분류 선택 --"});
				cb_midCategory2.select(0);
			});
			catagory_combo_map.put(8, (Consumer<Void>)v->{
				cb_smallCategory2.setItems(new String[]{"-- 소분류 선택 --"});
				cb_smallCategory2.select(0);
			});
			catagory_combo_map.put(9, (Consumer<Void>)v->{
				cb_detailCategory2.setItems(new String[]{"-- 세분류 선택 --"});
				cb_detailCategory2.select(0);
			});
			catagory_combo_map.put(10, (Consumer<Void>)v->{
				cb_detailCategory2_2.setItems(new String[]{"-- 세분류 선택 2 --"});
				cb_detailCategory2_2.select(0);
			});
			catagory_combo_map.put(11, (Consumer<Void>)v->{
				cb_detailCategory2_3.setItems(new String[]{"-- 세분류 선택 3 --"});
				cb_detailCategory2_3.select(0);
			});
		}
		// HashMap order is unspecified, which is harmless here because each reset touches only its
		// own combo.
		for(Map.Entry<Integer, Consumer<Void>> entry : catagory_combo_map.entrySet()) {
			if(entry.getKey() > val) {
				entry.getValue().accept(null);
			}
		}
	}
	/**
	 * Matching is by reference, so a combo that equals none of these fields changes nothing.
	 */
	public void comboInit(Combo combo) {
		if(combo == cb_EsmCategory1)
			initCatagory_combo_map(1);
		if(combo == cb_EsmCategory2)
			initCatagory_combo_map(2);
		if(combo == cb_EsmCategory2)
			initCatagory_combo_map(3);
		if(combo == cb_EsmCategory3)
			initCatagory_combo_map(4);
		if(combo == cb_EsmCategory4)
			initCatagory_combo_map(5);
		if(combo == cb_EsmCategory5)
			initCatagory_combo_map(6);
		if(combo == cb_largeCategory2)
			initCatagory_combo_map(7);
		if(combo == cb_midCategory2)
			initCatagory_combo_map(8);
		if(combo == cb_detailCategory2)
			initCatagory_combo_map(9);
		if(combo == cb_detailCategory2_2)
			initCatagory_combo_map(10);
		if(combo == cb_detailCategory2_3)
			initCatagory_combo_map(11);
	}
}
