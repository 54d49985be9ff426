package com.qualevex.mlink.shop.common;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * CS (call service) close flag colours: "Y" = 미처리 (open), anything else = 처리완료.
 */
public class CallServiceStatus {

	private static final CallServiceStatus instance = new CallServiceStatus();

	private CallServiceStatus() {
	}

	public static CallServiceStatus getInstance() {
		return instance;
	}

	public Color findColor(String csClose) {
		if ("Y".equals(csClose))
			return SWTResourceManager.getColor(255, 230, 153);
		if ("N".equals(csClose))
			return SWTResourceManager.getColor(226, 239, 218);
		return SWTResourceManager.getColor(255, 255, 255);
	}

	/** One name/value row of the CS detail grid. */
	public static class csDetail {
		private String No;
		private String Name;
		private String Value;

		public String getNo() {
			return No;
		}

		public void setNo(String no) {
			No = no;
		}

		public String getName() {
			return Name;
		}

		public void setName(String name) {
			Name = name;
		}

		public String getValue() {
			return Value;
		}

		public void setValue(String value) {
			Value = value;
		}
	}
}
