/*
 * Edits one order of the order book in a form of twenty labelled text fields, then stores it
 * through OrderDao and mirrors the result into the opener's grid. createDialogArea builds the
 * fields from FIELDS and fills them from the selected row or with defaults. okPressed validates
 * the input, builds a ROW_SIZE row, asks for confirmation, writes the row and refreshes the
 * opener. The zip code button opens a search that reports back through setZipcodeInfo.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.data.dao.OrderDao;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * 주문추가 / 주문수정 of the order book (OrderListManager). keys are the upload date and sequence
 * of the opener's last search; order is the selected row (laid out like the opener's
 * column_name, 0 = order seq) or null for a new order. A new order is inserted into that date and
 * sequence and appended to the opener's grid as the order book reads it back; an edited one replaces the stored order (insert, then
 * delete of the old one, so a refused insert keeps it) and its grid row, which takes the new line number. 우편번호 opens the zip code search, which calls setZipcodeInfo.
 */
public class OrderDetailDialog extends CommandDialog {

	String TITLE = "주문내역관리";

	/** Editable columns of an order row: {row index, label}. */
	static final String[][] FIELDS = { { "1", "주문일시" }, { "2", "수취인명" }, { "3", "우편번호" }, { "4", "주소" },
			{ "5", "핸드폰" }, { "6", "일반전화" }, { "7", "수량" }, { "8", "배송비" }, { "9", "신용" }, { "10", "옵션(수집)" },
			{ "11", "상품코드" }, { "12", "메시지" }, { "13", "포장구분" }, { "14", "배송구분" }, { "15", "사방넷주문번호" },
			{ "16", "쇼핑몰아이디" }, { "17", "주문자명(예금주)" }, { "18", "기타메시지" }, { "19", "자사몰코드" }, { "20", "주문합계" } };
	/** Row entries the insert takes: 0 .. 21 (이카운트전송). */
	static final int ROW_SIZE = 22;

	String[] keys;
	List<String> order;
	OrderListManager opener;
	Text[] texts = new Text[FIELDS.length];

	public OrderDetailDialog(Shell parentShell, String[] keys, List<String> order, OrderListManager opener) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.keys = keys;
		this.order = order;
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// The form has three grid columns: a label, then a text spanning two. 우편번호 is the
		// exception: its text takes one column and leaves the third to the search button.
		container.setLayout(new GridLayout(3, false));

		Label lb_key = new Label(container, SWT.NONE);
		lb_key.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		// keys may be null here, and the label then shows empty values.
		lb_key.setText("업로드일자 " + (keys == null ? "" : keys[0]) + "   차수 " + (keys == null ? "" : keys[1]));

		for (int i = 0; i < FIELDS.length; i++) {
			Label lb = new Label(container, SWT.NONE);
			lb.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lb.setText(FIELDS[i][1]);
			texts[i] = new Text(container, SWT.BORDER);
			boolean isZip = FIELDS[i][1].equals("우편번호");
			GridData gd = new GridData(SWT.FILL, SWT.CENTER, true, false, isZip ? 1 : 2, 1);
			gd.widthHint = 420;
			texts[i].setLayoutData(gd);
			if (isZip) {
				Button btn_zip = new Button(container, SWT.NONE);
				btn_zip.setText("우편번호찾기");
				btn_zip.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
				btn_zip.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						openZipcodeListDialog();
					}
				});
			}
			if (order != null) {
				int idx = Integer.parseInt(FIELDS[i][0]);
				// Entries that are missing from a short row, or null, give an empty field, e.g. a
				// row of 10 entries leaves 옵션(수집) (index 10) and every later field blank.
				texts[i].setText(idx < order.size() && order.get(idx) != null ? order.get(idx) : "");
			}
		}
		if (order == null) {
			// A new order starts with the current time, quantity 1 and shipping fee 0.
			text("주문일시").setText(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
			text("수량").setText("1");
			text("배송비").setText("0");
		}
		return container;
	}

	/**
	 * Finds a field by its label in FIELDS; a label that is not listed gives null.
	 */
	Text text(String label) {
		for (int i = 0; i < FIELDS.length; i++) {
			if (FIELDS[i][1].equals(label)) return texts[i];
		}
		return null;
	}

	void openZipcodeListDialog() {
		ZipcodeListForOrderDialog d = new ZipcodeListForOrderDialog(getShell(), this, null, text("우편번호").getText(),
				text("주소").getText(), true);
		d.open();
	}

	/** Called back by the zip code search with the chosen zip code and address. */
	public void setZipcodeInfo(String zipcode, String addr) {
		text("우편번호").setText(zipcode == null ? "" : zipcode);
		text("주소").setText(addr == null ? "" : addr);
		text("주소").setFocus();
		// Moves the caret to the end of the address text, ready for more to be typed after it.
		text("주소").setSelection(text("주소").getText().length());
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void okPressed() {
		if (text("수취인명").getText().trim().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "수취인명을 입력하세요.");
			text("수취인명").setFocus();
			return;
		}
		// An address shorter than four characters after trimming, e.g. 서울 (2), is refused.
		if (text("주소").getText().trim().length() < 4) {
			MessageDialog.openInformation(getShell(), TITLE, "주소를 올바르게 입력하세요.(4자이상)");
			text("주소").setFocus();
			return;
		}
		if (text("상품코드").getText().trim().isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "상품코드를 입력하세요.");
			text("상품코드").setFocus();
			return;
		}
		// Only digits are accepted, so -1, 1.5 and an empty field fail the regex. 0 and 00 pass it
		// but parse to zero and are refused, while 05 is accepted as 5.
		if (!text("수량").getText().trim().matches("\\d+") || Integer.parseInt(text("수량").getText().trim()) == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "수량은 1이상의 숫자로 입력하세요.");
			text("수량").setFocus();
			return;
		}
		// A non-empty entry 23 in the selected row blocks editing; a row of 23 or fewer entries is
		// never blocked.
		if (order != null && order.size() > 23 && order.get(23) != null && !order.get(23).isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "이미 온라인할당된 주문은 수정할 수 없습니다.");
			return;
		}
		int brandcd = opener.bcb_brands.getSelectionValue();
		// -1 from the opener's combo is refused, so a specific shipper must be chosen before
		// saving.
		if (brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		List<String> row = new ArrayList<String>();
		// Row layout: entry 0 is the old order seq (empty for a new order), entries 1 to 20 are
		// the trimmed fields in FIELDS order, and entry 21 is taken from the old row or left
		// empty, giving ROW_SIZE entries.
		row.add(order == null ? "" : order.get(0));
		for (Text t : texts) row.add(t.getText().trim());
		row.add(order != null && order.size() > 21 ? order.get(21) : "");
		while (row.size() > ROW_SIZE) row.remove(row.size() - 1);

		// Declining the question keeps the dialog open with the entered values.
		if (!MessageDialog.openQuestion(getShell(), TITLE, order == null ? "주문을 추가하시겠습니까?" : "주문을 수정하시겠습니까?")) return;
		try {
			OrderDao dao = new OrderDao();
			List<List<String>> rows = new ArrayList<List<String>>();
			rows.add(row);
			dao.insertOrderList1(brandcd, keys[0], keys[1], rows);
			if (order != null) {
				List<List<String>> old = new ArrayList<List<String>>();
				old.add(order);
				dao.processDeleteOrder(brandcd, keys[0], old);
			}

			List<List<String>> input = (List<List<String>>) opener.tableViewer.getInput();
			// Reads back the stored orders of the same date and sequence and takes the last one as
			// the record just inserted; its entry 0 supplies the new seq.
			List<List<String>> stored = dao.getOrderListForOrderManage(brandcd, keys[0], keys[1], keys[1]);
			List<String> shown = stored.get(stored.size() - 1);
			if (order == null) {
				// An opener with no input yet gets a new list as its input, so the added row is
				// displayed and later additions go to the same list.
				if (input == null) {
					input = new ArrayList<List<String>>();
					opener.tableViewer.setInput(input);
				}
				input.add(shown);
			} else {
				order.set(0, shown.get(0));
				// The selected row list is changed in place: entries 1 to 21 come from the new
				// row, and entries past 21 keep their old values.
				for (int i = 1; i < row.size() && i < order.size(); i++) order.set(i, row.get(i));
			}
			opener.tableViewer.refresh();
			MessageDialog.openInformation(getShell(), TITLE, order == null ? "주문을 추가하였습니다." : "주문을 수정하였습니다.");
			// The dialog closes only on success. Any exception shows its message and leaves the
			// dialog open for another try.
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "저장", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(order == null ? "주문추가" : "주문수정");
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(640, 760);
	}
}
