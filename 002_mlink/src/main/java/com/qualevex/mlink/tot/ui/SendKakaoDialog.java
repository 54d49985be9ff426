/*
 * Builds a Kakao alimtalk message, checks the prepaid balance, sends it to every parsed receiver
 * and charges each success. The form is filled from the constructor arguments and, when isClaim is
 * false, from the order row. The message comes from a template chosen in the combo or is typed
 * directly, and fill replaces the placeholders. okPressed validates the input, compares the
 * balance from charge() with price × receiver count, and builds one row per number for
 * EcountDao.sendKakao. It then records used and balance per successful result through
 * AlimTalkChargeDao and refreshes the balance line.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.AlimTalkChargeDao;
import com.qualevex.mlink.tot.data.dao.EcountDao;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 알림톡관리 (menu 메세지관리) and the message dialog of 상담처리: sends a Kakao alimtalk message to
 * one or more receivers (numbers separated by commas or lines). The text comes from a message
 * template (#{이름}, #{상품}, #{송장번호} are filled in) and can be edited. Each message is charged
 * to the user's prepaid balance like 발주처리 does (AlimTalkChargeDao); 발송내역 opens the sent
 * list. order is the order row of 상담처리 (1 receiver, 8 product, 13 invoice) when isClaim is
 * false; a claim row (isClaim true) or none only gives the numbers passed.
 */
public class SendKakaoDialog extends CommandDialog {

	/**
	 * Public identifier string of this dialog.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.SendKakaoDialog.ID";
	public String TITLE = "알림톡관리";
	/**
	 * One above CLIENT_ID so it does not clash with OK_ID or CANCEL_ID; buttonPressed uses it for
	 * 발송내역.
	 */
	static final int HISTORY_ID = IDialogConstants.CLIENT_ID + 1;

	String receiveNum;
	String invoiceNo;
	List<String> order;
	boolean isClaim;
	Text txt_receivers;
	Text txt_name;
	Text txt_invoice;
	Text txt_sender;
	Combo cb_template;
	Text txt_message;
	Label lb_charge;
	Label lb_length;
	/**
	 * Kept in step with cb_template: combo entry i (i ≥ 1) is templates.get(i - 1), because entry
	 * 0 is 직접입력.
	 */
	List<List<String>> templates = new ArrayList<List<String>>();

	public SendKakaoDialog(Shell parentShell, String receiveNum, String invoiceNo, List<String> order, boolean isClaim) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.receiveNum = receiveNum == null ? "" : receiveNum;
		this.invoiceNo = invoiceNo == null ? "" : invoiceNo;
		this.order = order;
		this.isClaim = isClaim;
	}

	/** Description of a Kakao alimtalk result code (success is "success" / "0000"). */
	public static String kakaoResponseCode(String code) {
		if (code == null) return "알 수 없는 오류";
		switch (code.trim().toUpperCase()) {
		case "SUCCESS":
		case "0000":
		case "K000": return "성공";
		case "K101":
		case "3018": return "메시지를 전송할 수 없습니다.(카카오톡 미사용자 또는 수신차단)";
		case "K102":
		case "3008": return "전화번호가 올바르지 않습니다.";
		case "K103":
		case "3013": return "메시지 길이 제한을 초과하였습니다.";
		case "K104":
		case "3016": return "템플릿을 찾을 수 없습니다.";
		case "K105":
		case "3015": return "메시지 내용이 템플릿과 일치하지 않습니다.";
		case "K106": return "첨부 이미지 또는 링크 정보가 올바르지 않습니다.";
		case "K107": return "발신프로필을 찾을 수 없습니다.";
		case "K108":
		case "3019": return "메시지 발송 가능시간이 아닙니다.";
		case "K109": return "차단된 발신프로필입니다.";
		case "K110": return "발송 한도를 초과하였습니다.";
		case "K111":
		case "3014": return "잔액이 부족합니다.";
		case "E999": return "알림톡 서버에 연결하지 못하였습니다.";
		case "K999":
		case "9999": return "알림톡 시스템 오류입니다.";
		default: return "알 수 없는 오류(" + code + ")";
		}
	}

	/**
	 * Bounds- and null-safe list read: returns "" when the row is null, shorter than i + 1, or
	 * holds null at i.
	 */
	static String at(List<String> row, int i) {
		return row != null && i < row.size() && row.get(i) != null ? row.get(i) : "";
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		lb_charge = new Label(container, SWT.NONE);
		lb_charge.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		label(container, "수신번호");
		txt_receivers = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData gd_receivers = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_receivers.heightHint = 40;
		txt_receivers.setLayoutData(gd_receivers);
		// Pre-filled from the constructor; receivers() later splits and cleans whatever the user
		// leaves here.
		txt_receivers.setText(receiveNum);

		label(container, "수신자명");
		txt_name = new Text(container, SWT.BORDER);
		txt_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label(container, "송장번호");
		txt_invoice = new Text(container, SWT.BORDER);
		txt_invoice.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_invoice.setText(invoiceNo);
		// The name always comes from the order row at index 1. Index 13 fills the invoice only
		// when no invoice number was passed in, so a passed number takes priority.
		if (!isClaim && order != null) {
			txt_name.setText(at(order, 1));
			if (invoiceNo.isEmpty()) txt_invoice.setText(at(order, 13));
		}
		label(container, "발신번호");
		txt_sender = new Text(container, SWT.BORDER);
		txt_sender.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		txt_sender.setText("0000000000");

		label(container, "템플릿");
		cb_template = new Combo(container, SWT.READ_ONLY);
		cb_template.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		cb_template.add("직접입력");
		// If the template list fails to load, only 직접입력 stays in the combo and the message has to
		// be typed by hand.
		try {
			for (List<String> t : new AlimTalkChargeDao().getSmsTemplateList()) {
				templates.add(t);
				cb_template.add("[" + at(t, 1) + "] " + at(t, 2));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		cb_template.select(0);
		cb_template.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				int idx = cb_template.getSelectionIndex();
				// Index 0 (직접입력) leaves the current text untouched. Any other entry replaces the
				// whole message with template column 3 after fill has inserted the current name,
				// invoice and product.
				if (idx > 0) txt_message.setText(fill(at(templates.get(idx - 1), 3)));
			}
		});

		Label lb_message = new Label(container, SWT.NONE);
		lb_message.setLayoutData(new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1));
		lb_message.setText("메시지");
		txt_message = new Text(container, SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		GridData gd_message = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_message.heightHint = 200;
		txt_message.setLayoutData(gd_message);
		new Label(container, SWT.NONE);
		lb_length = new Label(container, SWT.NONE);
		lb_length.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		txt_message.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// Counts the raw text, before placeholders are replaced, so the count can differ
				// from the length okPressed checks after fill.
				lb_length.setText(txt_message.getText().length() + " / 1000자");
			}
		});
		lb_length.setText("0 / 1000자");
		showCharge();
		return container;
	}

	void label(Composite parent, String text) {
		Label lb = new Label(parent, SWT.NONE);
		lb.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb.setText(text);
	}

	/**
	 * Placeholders take the current field values at call time. It runs both when a template is
	 * chosen and again on send, so a placeholder typed by hand is also replaced. #{상품} becomes
	 * order index 8 only for a non-claim order, and "" otherwise.
	 */
	String fill(String template) {
		return template.replace("#{송장번호}", txt_invoice.getText().trim()).replace("#{이름}", txt_name.getText().trim())
				.replace("#{상품}", isClaim || order == null ? "" : at(order, 8));
	}

	String userId() {
		// Gives "" when there is no session user, so the balance query still runs.
		return YDMASessonUtil.getUserInfo() == null ? "" : YDMASessonUtil.getUserInfo().getUserId();
	}

	/**
	 * Blank, null or unparsable text gives 0 instead of throwing, so balance and price fields that
	 * are missing count as zero.
	 */
	static int toInt(String s) {
		try {
			return Integer.parseInt(s == null || s.trim().isEmpty() ? "0" : s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Balance line: 0 compno .. 3 used, 4 balance, 5 price of one message. */
	List<String> charge() throws Exception {
		return new AlimTalkChargeDao().getAlimTalkChargeList(userId());
	}

	/**
	 * Formats the balance (index 4), unit price (5) and used amount (3) with thousands separators.
	 * Any failure replaces the line with an error text, and the dialog keeps working.
	 */
	void showCharge() {
		try {
			List<String> c = charge();
			lb_charge.setText(String.format("보유잔액 %,d원   건당 %,d원   사용금액 %,d원", toInt(at(c, 4)), toInt(at(c, 5)), toInt(at(c, 3))));
		} catch (Exception e) {
			lb_charge.setText("잔액 정보를 가져오지 못하였습니다.");
		}
	}

	/**
	 * Splits on commas, semicolons and line breaks, strips every non-digit, and keeps numbers of
	 * at least 9 digits in first-seen order without duplicates. For example, "010-1234-5678,
	 * 01012345678\n123" gives only "01012345678".
	 */
	List<String> receivers() {
		List<String> list = new ArrayList<String>();
		for (String s : txt_receivers.getText().split("[,;\\r\\n]+")) {
			String tel = s.replaceAll("[^0-9]", "");
			if (tel.length() >= 9 && !list.contains(tel)) list.add(tel);
		}
		return list;
	}

	@Override
	protected void okPressed() {
		// Checks run in this order: receivers, an empty message, then the 1000-character limit on
		// the filled text. Each failure returns with the dialog still open.
		List<String> tels = receivers();
		String message = fill(txt_message.getText());
		if (tels.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "수신번호를 올바르게 입력하세요.");
			txt_receivers.setFocus();
			return;
		}
		if (message.trim().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "메시지를 입력하세요.");
			txt_message.setFocus();
			return;
		}
		if (message.length() > 1000) {
			MessageDialog.openInformation(getShell(), TITLE, "메시지는 1000자까지 보낼 수 있습니다.");
			return;
		}
		try {
			AlimTalkChargeDao aldao = new AlimTalkChargeDao();
			List<String> before = charge();
			int price = toInt(at(before, 5));
			int balance = toInt(at(before, 4));
			// The whole batch must be covered up front. With price 15, three receivers and a
			// balance of 40, 45 > 40 and nothing is sent.
			if (balance < price * tels.size()) {
				MessageDialog.openInformation(getShell(), TITLE, "현재 보유중인 카카오톡전송 가능한 잔여금액은 " + String.format("%,d", balance)
						+ "원 입니다.\n발송 가능한 금액보다 적기 때문에 충전후에 이용하시기 바랍니다.");
				return;
			}
			if (!MessageDialog.openQuestion(getShell(), TITLE, tels.size() + "건의 알림톡을 발송하시겠습니까?")) return;
			// Rows in the order layout sendKakao reads: 0 line, 2 receiver name, 5 mobile, 10 product.
			List<List<String>> rows = new ArrayList<List<String>>();
			for (String tel : tels) {
				List<String> row = new ArrayList<String>();
				// Each row is 11 empty strings, so every index set below exists. Column 0 is a
				// running line number starting at 1.
				for (int i = 0; i < 11; i++) row.add("");
				row.set(0, String.valueOf(rows.size() + 1));
				row.set(2, txt_name.getText().trim());
				row.set(5, tel);
				row.set(10, isClaim || order == null ? "" : at(order, 8));
				rows.add(row);
			}
			// BASIC_ISO_DATE gives the date as yyyyMMdd, e.g. 20240105 for 5 January 2024.
			String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
			List<List<String>> result = new EcountDao().sendKakao(getShell(), rows, today, "", message, false, rows.size(),
					txt_sender.getText().trim());
			int fail = 0;
			Map<String, String> reasons = new HashMap<String, String>();
			// used and balance start from the snapshot taken before sending and are updated per
			// successful result. With used 100, balance 1000 and price 15, two successes record
			// (115, 985) and then (130, 970).
			int used = toInt(at(before, 3));
			for (List<String> r : result) {
				// Only "Y" in column 0 counts as success. A failure keeps one reason per column-6
				// value, so a later failure with the same value replaces the earlier one.
				if (!"Y".equals(at(r, 0))) {
					fail++;
					reasons.put(at(r, 6), kakaoResponseCode(at(r, 2)));
				} else {
					used += price;
					balance -= price;
					aldao.updateMoneyKakaoInfo(userId(), used, balance, at(r, 6), "KAKAO", at(r, 5));
				}
			}
			showCharge();
			// After any failure the dialog stays open with the summary. Only a batch where every
			// result succeeded closes it.
			if (fail > 0) {
				StringBuilder sb = new StringBuilder("카카오톡 발송이 [" + fail + "]건 실패하였습니다.");
				for (Map.Entry<String, String> e : reasons.entrySet()) sb.append("\n").append(e.getKey()).append(" : ").append(e.getValue());
				MessageDialog.openInformation(getShell(), TITLE, sb.toString());
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "카카오톡 발송이 완료되었습니다. \n사용 가능한 잔액은 " + String.format("%,d", balance) + "원 입니다. ");
				super.okPressed();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void buttonPressed(int buttonId) {
		// 발송내역 opens the sent list and refreshes the balance line when it returns, without closing
		// this dialog; other buttons go to the default handling.
		if (buttonId == HISTORY_ID) {
			new KakaoSendListDialog(getShell(), this).open();
			showCharge();
			return;
		}
		super.buttonPressed(buttonId);
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "발송", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문자.png"));
		createButton(parent, HISTORY_ID, "발송내역", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N문서.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(560, 640);
	}
}
