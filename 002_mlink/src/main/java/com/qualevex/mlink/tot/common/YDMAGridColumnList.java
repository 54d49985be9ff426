package com.qualevex.mlink.tot.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The column list of a grid. Each column names a DTO field; getFieldValue reads that field
 * through the DTO's getter (field "SHOP_USER_ID" is read by getShop_user_id(), case ignored).
 */
public class YDMAGridColumnList {

	private final List<YDMAGridColumn> columns = new ArrayList<YDMAGridColumn>();

	public YDMAGridColumnList() {
	}

	public void add(int seq, String fieldName, String text, int width) {
		columns.add(new YDMAGridColumn(seq, fieldName, text, width));
	}

	/** The columns in the order they were added. */
	public List<YDMAGridColumn> getColumns() {
		return columns;
	}

	/** Field name of the column with the given seq ("" when there is none). */
	public String getFieldName(int seq) {
		for (YDMAGridColumn c : columns) {
			if (c.getSeq() == seq) {
				return c.getFiledName();
			}
		}
		return "";
	}

	/** The value of fieldName on dto as text; "" for null, an unknown field or a failing getter. */
	public String getFieldValue(Object dto, String fieldName) {
		if (dto == null || fieldName == null || fieldName.isEmpty()) {
			return "";
		}
		String getter = "get" + fieldName;
		for (Method m : dto.getClass().getMethods()) {
			if (m.getParameterCount() == 0 && m.getName().equalsIgnoreCase(getter)) {
				try {
					Object value = m.invoke(dto);
					return value == null ? "" : String.valueOf(value);
				} catch (Exception e) {
					return "";
				}
			}
		}
		return "";
	}
}
