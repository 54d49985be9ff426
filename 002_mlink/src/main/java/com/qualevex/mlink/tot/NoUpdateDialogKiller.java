/*
 * Automatically dismisses informational dialogs in the running workbench that report no software
 * updates. install hooks the workbench Display in two ways. One is a self-rescheduling scan of
 * every shell, repeated every 750 ms. The other is a Show/Activate filter that retries the same
 * shell after 40, 200 and 500 ms. Both lead to tryKill, which joins the shell title with the text
 * of its nested widgets, normalizes the result and tests it against MSG or a structural check. On
 * a hit it marks the shell and, 50 ms later, fires Selection on a button or closes the shell, all
 * through timerExec on the UI thread.
 */
package com.qualevex.mlink.tot;

import com.qualevex.mlink.tot.logging.AppLog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public final class NoUpdateDialogKiller {

    /**
     * Lets install register the scanner and filters at most once per JVM, even if install is
     * called from several threads at once.
     */
    private static final AtomicBoolean INSTALLED = new AtomicBoolean(false);
    /**
     * Read from the system property mlink.debug; when true, tryKill logs the title and normalized
     * text of every shell it checks, not only shells whose titles match.
     */
    private static final boolean DEBUG = Boolean.getBoolean("mlink.debug");

    /**
     * Each pattern is used with find(), so a match anywhere in the normalized text counts. Because
     * normalize turns newlines into spaces, [^\n]* can run to the end of the joined title and
     * body.
     */
    private static final Pattern[] MSG = {
        // English
        Pattern.compile("no\\s+updates\\s+were\\s+found", Pattern.CASE_INSENSITIVE),
        Pattern.compile("available\\s+software\\s+sites", Pattern.CASE_INSENSITIVE),
        Pattern.compile("\ufffd\ubfbd\ufffd\ub732\ufffd\uc520\ufffd\ub4c3[^\\n]*\ufffd\ubfbe\ufffd\ub4bf"),
        Pattern.compile("\ufffd\ubfbd\ufffd\ub732\ufffd\uc520\ufffd\ub4c3[^\\n]*\uf9e1\uc5a0\uc4e3\\s*\ufffd\ub2d4\\s*\ufffd\ubfbe")
    };

    private NoUpdateDialogKiller() {}

    /** 워크벤치가 켜진 뒤 1회만 호출 */
    public static void install() {
        // Returns before INSTALLED is set, so a later call made once the workbench is running can
        // still install.
        if (!PlatformUI.isWorkbenchRunning()) {
        	AppLog.info("NoUpdateDialogKiller.install() skipped: workbench not running");
            return;
        }
        // Only the first caller to flip false to true goes on to register the scanner and filters.
        if (!INSTALLED.compareAndSet(false, true)) {
        	AppLog.info("NoUpdateDialogKiller.install() skipped: already installed");
            return;
        }
        AppLog.info("NoUpdateDialogKiller.install(): OK");

        
        Display d = PlatformUI.getWorkbench().getDisplay();

        // 1) 폴링(0ms부터 주기적 탐색)
        startScanner(d, 750);
        AppLog.info("install: after startScanner");


        // 2) 이벤트 필터(Shell Show/Activate 직후 연타 시도)
        Listener l = e -> {
            if (e.widget instanceof Shell sh) {
            	AppLog.info("ShellEvent: type=" + (e.type == SWT.Show ? "Show" : "Activate")
                        + ", title='" + safe(sh.getText()) + "', style=0x" + Integer.toHexString(sh.getStyle()));
                // The three staggered retries cover dialogs whose labels or buttons are filled in
                // after Show/Activate. Once one retry matches, the noUpdateKilled flag turns the
                // rest into early returns.
                d.timerExec(40,  () -> tryKill(sh, "event#1"));
                d.timerExec(200, () -> tryKill(sh, "event#2"));
                d.timerExec(500, () -> tryKill(sh, "event#3"));
            }
        };
        // A Display filter sees these events for every widget before that widget's own listeners
        // run, which is why the listener checks for Shell.
        d.addFilter(SWT.Show, l);
        d.addFilter(SWT.Activate, l);

    }

    /** Display에 달린 주기 스캐너 */
    private static void startScanner(Display d, int intervalMs) {
        Runnable r = new Runnable() {
            @Override public void run() {
                // Stopping without rescheduling here is what ends the polling loop once the
                // display is gone.
                if (d.isDisposed()) return;
                for (Shell s : d.getShells()) {
                    tryKill(s, "scan");
                }
                // Rescheduling itself makes the loop periodic; intervalMs is the pause after each
                // pass finishes, not a fixed rate.
                d.timerExec(intervalMs, this);
            }
        };
        d.timerExec(0, r);
    }

    /** 해당 Shell이 ‘No updates…’ 알림이면 자동 클릭 + 중복 방지 */
    private static void tryKill(Shell shell, String origin) {
    	
    	// 1) 진입 로그
        AppLog.info("tryKill: begin [" + origin + "]");

        // 2) 안전성 체크
        if (shell == null || shell.isDisposed()) return;

        AppLog.info("tryKill: shell ok [" + origin + "] title='" + safe(shell.getText()) + "'");

        // 3) 재진입 방지(같은 Shell은 1회만 처리)
        if (Boolean.TRUE.equals(shell.getData("noUpdateKilled"))) return;

        AppLog.info("tryKill: noUpdateKilled ok [" + origin + "]");

        // 4) 제목+본문 수집 및 정규화
        String title = safe(shell.getText());
        // Example: title "Information" plus a label "No  updates were\nfound." normalizes to
        // "Information No updates were found.", which the first pattern finds.
        String normalized = normalize(title + "\n" + collectText(shell));

        // 5) 디버그 모드이거나 제목이 맞을 때 상세 로그
        if (DEBUG || titleMatches(title)) {
            AppLog.debug("Killer.try [" + origin + "] title='" + title + "'");
            AppLog.debug("Killer.try [" + origin + "] normalized='" + normalized + "'");
        }

        // 6) 매칭 판단
        AppLog.info("tryKill: before matches(normalized) [" + origin + "]");
        boolean contentHit = matches(normalized);
        // All three checks must pass. Because of short-circuit evaluation, the button search runs
        // only when the title is info-like and a Link exists.
        boolean structuralHit = isInfoLike(shell) && hasAnyLink(shell) && findPush(shell, "OK", "\ufffd\uc197\ufffd\uc524", "Close", "\ufffd\ub595\u6e72\ufffd") != null;

        if (contentHit || structuralHit) {
            // Setting the flag before the delayed click means scans and event retries that arrive
            // during the 50 ms gap skip this shell.
            shell.setData("noUpdateKilled", Boolean.TRUE);
            AppLog.info("Killer.MATCH [" + origin + "] \ufffd\ub102 auto-close (contentHit=" + contentHit + ", structuralHit=" + structuralHit + "), title='" + title + "'");

            // 7) 버튼 찾기
            Button ok = shell.getDefaultButton();
            // Falls back to searching the widget tree for a push button with one of the listed
            // labels when the shell has no live default button.
            if (ok == null || ok.isDisposed()) {
                ok = findPush(shell, "OK", "\ufffd\uc197\ufffd\uc524", "Close", "\ufffd\ub595\u6e72\ufffd");
            }
            // A final copy is needed because ok may be reassigned above, and the lambda can only
            // capture effectively final locals.
            final Button toClick = ok;

            // 8) UI 스레드에서, 아주 짧게 딜레이 후 클릭
            shell.getDisplay().timerExec(50, () -> {
                // With no usable button the shell is closed directly; if the shell is already
                // disposed as well, nothing happens.
                if (toClick != null && !toClick.isDisposed()) {
                    Event ev = new Event();
                    ev.widget = toClick;
                    // Calls the button's Selection listeners directly, as a click would, without
                    // any real mouse input.
                    toClick.notifyListeners(SWT.Selection, ev);
                    AppLog.info("Killer.CLICK [" + origin + "] default/OK button notified");
                } else if (!shell.isDisposed()) {
                    shell.close();
                    AppLog.info("Killer.CLOSE [" + origin + "] shell.close() called");
                }
            });
        }
    }

    /** 제목으로 대략 안내(information/message) 다이얼로그인지 판별 */
    private static boolean isInfoLike(Shell shell) {
        String t = safe(shell.getText()).toLowerCase();
        // Case-insensitive substring test on the title; for example, "Message" or "Product
        // Information" both return true.
        return t.contains("\ufffd\uc819\u8e42\ufffd") || t.contains("information") || t.contains("message");
    }

    private static boolean hasAnyLink(Composite root) {
        return findFirst(root, Link.class) != null;
    }

    /**
     * Depth-first search in child order that returns the first control of the type. It descends
     * only into Composite children.
     */
    private static <T extends Control> T findFirst(Composite parent, Class<T> type) {
        for (Control c : parent.getChildren()) {
            if (type.isInstance(c)) return type.cast(c);
            if (c instanceof Composite) {
                T r = findFirst((Composite) c, type);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static boolean titleMatches(String title) {
        String t = title.toLowerCase();
        // Used only to decide whether to write the detailed debug log; unlike isInfoLike, it
        // checks for "software updates" instead of "message".
        return t.contains("\ufffd\uc819\u8e42\ufffd") || t.contains("information") || t.contains("software updates");
    }

    private static String safe(String s) { return (s == null) ? "" : s; }

    private static boolean matches(String s) {
    	
    	AppLog.info("matches: " + s);
    	
    	// Stops at the first pattern that finds a match.
    	for (Pattern p : MSG) if (p.matcher(s).find()) return true;
        return false;
    }

    private static String normalize(String raw) {
        if (raw == null) return "";
        String s = raw;
        // 간단 엔티티/마크업 정리
        s = s.replace("&", "");
        // Replaces tags such as the <a> markup in Link text with spaces and keeps the text between
        // them.
        s = s.replaceAll("<[^>]+>", " ");
        s = s.replace('\u00A0', ' ');
        // Collapses runs of whitespace, including newlines, into single spaces; for example, "No\n
        // updates" becomes "No updates".
        s = s.replaceAll("\\s+", " ").trim();
        return s;
    }

    private static String collectText(Composite root) {
        StringBuilder sb = new StringBuilder(256);
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(Composite parent, StringBuilder out) {
        for (Control c : parent.getChildren()) {
            // The Composite check comes first, so a Composite's own text is never read, only that
            // of its descendants.
            if (c instanceof Composite) {
                collect((Composite) c, out);
            } else if (c instanceof Label) {
                String x = ((Label) c).getText(); if (x != null && !x.isEmpty()) out.append(x).append('\n');
            } else if (c instanceof Link) {
                String x = ((Link) c).getText();  if (x != null && !x.isEmpty()) out.append(x).append('\n');
            } else if (c instanceof Text) {
                String x = ((Text) c).getText();  if (x != null && !x.isEmpty()) out.append(x).append('\n');
            } else if (c instanceof Button) {
                String x = ((Button) c).getText();
                if (x != null && !x.isEmpty()) out.append(x).append('\n');
            }
        }
    }

    /** 주어진 라벨(&제거)과 일치하는 푸시버튼 찾기 */
    private static Button findPush(Control c, String... labels) {
        // Only push-style buttons count. The & is removed before a case-insensitive comparison, so
        // "&Close" matches "Close".
        if (c instanceof Button b && (b.getStyle() & SWT.PUSH) != 0) {
            String txt = safe(b.getText()).replace("&", "");
            for (String want : labels) {
                if (txt.equalsIgnoreCase(want)) return b;
            }
        }
        // Recurses depth-first and returns the first matching button in child order.
        if (c instanceof Composite) {
            for (Control child : ((Composite) c).getChildren()) {
                Button r = findPush(child, labels);
                if (r != null) return r;
            }
        }
        return null;
    }
}
