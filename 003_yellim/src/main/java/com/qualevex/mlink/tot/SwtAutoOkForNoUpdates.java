/*
 * Dismisses p2's "no updates found" message automatically by inspecting every shell that becomes
 * visible. install adds a display-wide Show filter, and after a short timer tryAutoOk collects the
 * shell title plus all nested label and link text. It matches that text against the English and
 * Korean patterns, and on a match fires Selection on the OK button, or closes the shell when no
 * button is found. An "autoOkHandled" data flag on the shell stops it from being handled twice.
 */
package com.qualevex.mlink.tot;

import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * "No updates were found" 계열 다이얼로그 자동 OK.
 */
public final class SwtAutoOkForNoUpdates {

	private static final boolean ENABLED = true;

	// 영문/한국어 모두 커버
	private static final Pattern[] MSG = { Pattern.compile("No\\s+updates\\s+were\\s+found.*available\\s+software\\s+sites",
			Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE), Pattern.compile("업데이트.*없습니다", Pattern.UNICODE_CASE) };

	private SwtAutoOkForNoUpdates() {
	}

	/**
	 * Each call adds one more filter, so two calls schedule two checks per shell; the
	 * autoOkHandled flag makes the later check return early.
	 */
	public static void install() {
		if (!PlatformUI.isWorkbenchRunning())
			return;
		Display d = PlatformUI.getWorkbench().getDisplay();

		d.addFilter(SWT.Show, (Event e) -> {
			// Show events reach the filter for all kinds of widgets, and only shells are examined.
			if (!(e.widget instanceof Shell))
				return;
			final Shell shell = (Shell) e.widget;
			// ★ 창 등장 직후 잠깐 딜레이 후 처리(등장 중 최대한 안 보이게)
			d.timerExec(120, () -> tryAutoOk(shell));
		});
	}

	private static void tryAutoOk(Shell shell) {
		if (shell == null || shell.isDisposed())
			return;
		// Repeated Show events on the same dialog return here once the first match has been
		// handled.
		if (Boolean.TRUE.equals(shell.getData("autoOkHandled")))
			return;

		// The title comes first in the text, so a pattern can match on the title alone or on the
		// body text.
		final String payload = (shell.getText() == null ? "" : shell.getText()) + "\n" + collectText(shell);
		if (!matches(payload))
			return;

		// The flag is set before the delayed click, so a Show event that arrives in the meantime
		// does not schedule a second click.
		shell.setData("autoOkHandled", Boolean.TRUE);

		// OK 버튼 찾기: 기본버튼 → 라벨(영/한)
		Button ok = shell.getDefaultButton();
		// The shell's default button is tried first, and a label search runs only when there is
		// none or it has been disposed.
		if (ok == null || ok.isDisposed())
			ok = findOk(shell);
		final Button toClick = ok;

		// ★ 클릭도 약간 지연(80ms) → 깜빡임 최소화
		shell.getDisplay().timerExec(80, () -> {
			if (toClick != null && !toClick.isDisposed()) {
				Event ev = new Event(); // ★ UI 이벤트만 전달 (workbench 없음!)
				ev.widget = toClick;
				// notifyListeners calls the button's Selection listeners directly, as if it had
				// been clicked, without a real mouse event.
				toClick.notifyListeners(SWT.Selection, ev);
			} else if (!shell.isDisposed()) {
				shell.close(); // 버튼 못 찾으면 그냥 닫기
			}
		});
	}

	private static boolean matches(String t) {
		if (t == null)
			return false;
		// Removing "&" turns mnemonic text such as "&OK" into "OK", so the patterns match what the
		// user sees.
		String s = t.replace("&", ""); // 메뉴니모닉 제거
		for (Pattern p : MSG)
			if (p.matcher(s).find())
				return true;
		return false;
	}

	/* ===== 텍스트/버튼 탐색 ===== */
	private static String collectText(Composite root) {
		StringBuilder sb = new StringBuilder(256);
		collect(root, sb);
		return sb.toString();
	}

	/**
	 * Only Label and Link text is collected, each on its own line, and other leaf widgets add
	 * nothing.
	 */
	private static void collect(Composite parent, StringBuilder out) {
		for (Control c : parent.getChildren()) {
			if (c instanceof Composite) {
				collect((Composite) c, out);
			} else if (c instanceof Label) {
				String t = ((Label) c).getText();
				if (t != null && !t.isEmpty())
					out.append(t).append('\n');
			} else if (c instanceof Link) {
				String t = ((Link) c).getText();
				if (t != null && !t.isEmpty())
					out.append(t).append('\n');
			}
		}
	}

	private static Button findOk(Composite root) {
		return findButton(root, "OK", "확인"); // 영문→한국어
	}

	private static Button findButton(Control c, String... labels) {
		// Only PUSH-style buttons count. The search is depth-first and returns the first button
		// whose text matches a label, ignoring case, so "Ok" also matches.
		if (c instanceof Button && (((Button) c).getStyle() & SWT.PUSH) != 0) {
			String txt = ((Button) c).getText();
			txt = txt == null ? "" : txt.replace("&", "");
			for (String want : labels)
				if (txt.equalsIgnoreCase(want))
					return (Button) c;
		}
		if (c instanceof Composite) {
			for (Control child : ((Composite) c).getChildren()) {
				Button r = findButton(child, labels);
				if (r != null)
					return r;
			}
		}
		return null;
	}
}
