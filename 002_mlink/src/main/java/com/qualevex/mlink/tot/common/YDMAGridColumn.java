package com.qualevex.mlink.tot.common;

/** One grid column: its position (seq), the DTO field it shows, its header text and width. */
public class YDMAGridColumn {

	private final int seq;
	private final String filedName;
	private final String text;
	private final int width;

	public YDMAGridColumn(int seq, String filedName, String text, int width) {
		this.seq = seq;
		this.filedName = filedName;
		this.text = text;
		this.width = width;
	}

	public int getSeq() {
		return seq;
	}

	/** The field name, e.g. "SHOP_USER_ID". */
	public String getFiledName() {
		return filedName;
	}

	public String getText() {
		return text;
	}

	public int getWidth() {
		return width;
	}
}
