/*
 * Maps question status codes to display names and RGB colours held by one shared instance, and
 * checks each command against a static table of the statuses it may start from. findCode and
 * findColor fall back to "" and to white for null or unknown codes. validate uses findCode to name
 * the status in its refusal text, and shows the raw code when the status has no name.
 */
package com.qualevex.mlink.shop.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Status codes of shop questions (qnastat): names, colours and the check whether a question in one
 * status may take a command (101 답변저장, 102 보류, 202 보류해제, 103 답변송신, 104 확인).
 */
public class QuestionStatus {

	/**
	 * Created when the class loads; the constructor fills only the two instance maps, so it does
	 * not depend on the static allowed table set up below it.
	 */
	private static final QuestionStatus instance = new QuestionStatus();

	private final Map<String, String> names = new HashMap<>();
	private final Map<String, int[]> colors = new HashMap<>();
	/**
	 * Keys are command codes and values the statuses a question must be in; a command code not
	 * listed here is always allowed, since validate returns "0" for it.
	 */
	private static final Map<String, List<String>> allowed = new HashMap<>();

	static {
		allowed.put("101", Arrays.asList("100", "101"));
		allowed.put("102", Arrays.asList("100", "101"));
		allowed.put("202", Arrays.asList("102"));
		allowed.put("103", Arrays.asList("101"));
		allowed.put("104", Arrays.asList("100", "101", "102", "103"));
	}

	private QuestionStatus() {
		put("100", "신규문의", 255, 242, 204);
		put("101", "답변저장", 226, 239, 218);
		put("102", "보류", 237, 237, 237);
		put("103", "답변송신", 221, 235, 247);
		put("104", "확인완료", 217, 217, 217);
	}

	private void put(String code, String name, int r, int g, int b) {
		names.put(code, name);
		colors.put(code, new int[] { r, g, b });
	}

	public static QuestionStatus getInstance() {
		return instance;
	}

	public String findCode(String code) {
		if (code == null)
			return "";
		String name = names.get(code);
		return name == null ? "" : name;
	}

	public Color findColor(String code) {
		int[] rgb = code == null ? null : colors.get(code);
		if (rgb == null)
			return SWTResourceManager.getColor(255, 255, 255);
		return SWTResourceManager.getColor(rgb[0], rgb[1], rgb[2]);
	}

	/** "0" when a question in status may take the command code, else the reason. */
	public static String validate(String status, String code) {
		String s = status == null ? "" : status;
		// Example: status "102" with command "103" is not in ["101"], so the result is "(보류) 상태에서는
		// 처리할 수 없습니다."; a null status becomes "", which no listed command accepts.
		List<String> from = allowed.get(code);
		if (from == null || from.contains(s))
			return "0";
		String name = getInstance().findCode(s);
		return String.format("(%s) 상태에서는 처리할 수 없습니다.", name.isEmpty() ? s : name);
	}
}
