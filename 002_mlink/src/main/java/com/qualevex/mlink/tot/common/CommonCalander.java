package com.qualevex.mlink.tot.common;

import java.time.format.DateTimeFormatter;

import org.eclipse.swt.widgets.Text;

/** The drop-down calendar of CommonCal writing the day as yyyyMMdd (receive and plan dates). */
public class CommonCalander extends CommonCal {

	public CommonCalander(Text text) {
		super(text);
	}

	@Override
	protected DateTimeFormatter format() {
		return DateTimeFormatter.ofPattern("yyyyMMdd");
	}
}
