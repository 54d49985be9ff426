/*
 * Shows the importable mall accounts from util in a checkable tree, with one parent row per mall
 * code and the accounts under it. The dialog also asks for a registration period and optional
 * goods codes. On OK it validates the input and calls util.addProducts for each checked account,
 * one after another on the UI thread, while CommonProgressDialog is shown. It adds up the master
 * and mall product counts, then refreshes the operating dialog and closes. The static isCanceled
 * flag is the only link between the progress window's cancel listener and the running loop.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.util.ProductAddUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * 상품추가: imports the products registered at the checked mall accounts in a period (optionally only
 * some goods codes) into the operating products, through each mall's import service. The progress
 * window can cancel the run; the import services poll getIsCanceled().
 */
public class ProductAddDialog extends CommandDialog {
	public static String TITLE_MST = "상품추가";
	/**
	 * The same pattern fills the default period and validates it, so a one-digit month or day
	 * fails to parse and is rejected.
	 */
	private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");

	/** Set when the user cancels the running import; cleared when a run starts. */
	private static volatile boolean isCanceled = false;

	/**
	 * May be null; when present and not disposed, its search is rerun after an import.
	 */
	private final ProductOperatingDialog operatingDialog;
	private final ProductAddUtil util;

	private Tree tree;
	private Text txt_startDate;
	private Text txt_endDate;
	private Text txt_codes;
	private Button btn_simply;

	public ProductAddDialog(Shell parentShell, ProductOperatingDialog operatingDialog, ProductAddUtil util) {
		super(parentShell);
		setShellStyle(SWT.PRIMARY_MODAL | SWT.TITLE | SWT.CLOSE | SWT.RESIZE);
		this.operatingDialog = operatingDialog;
		this.util = util;
	}

	/** True while the import in progress is to stop. */
	public static boolean getIsCanceled() {
		return isCanceled;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		container.setLayout(new GridLayout(4, false));

		Label lbl_period = new Label(container, SWT.NONE);
		lbl_period.setText("등록기간");
		txt_startDate = new Text(container, SWT.BORDER);
		txt_startDate.setLayoutData(new GridData(100, SWT.DEFAULT));
		// The period defaults to the month up to today.
		txt_startDate.setText(LocalDate.now().minusMonths(1).format(DATE));
		Label lbl_tilde = new Label(container, SWT.NONE);
		lbl_tilde.setText("~");
		txt_endDate = new Text(container, SWT.BORDER);
		txt_endDate.setLayoutData(new GridData(100, SWT.DEFAULT));
		txt_endDate.setText(LocalDate.now().format(DATE));

		// Mall rows are parents with no data. Only the account children carry a ShoppingmallDTO,
		// so only children are importable.
		tree = new Tree(container, SWT.BORDER | SWT.FULL_SELECTION | SWT.CHECK | SWT.MULTI);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		tree.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		tree.setHeaderBackground(SWTResourceManager.getColor(68, 80, 94));
		String[] headers = { "쇼핑몰", "ID", "닉네임" };
		int[] widths = { 200, 150, 150 };
		for (int i = 0; i < headers.length; i++) {
			TreeColumn column = new TreeColumn(tree, SWT.CENTER);
			column.setText(headers[i]);
			column.setWidth(widths[i]);
		}
		// checking a mall checks its accounts
		tree.addListener(SWT.Selection, event -> {
			// detail is SWT.CHECK only when the checkbox was toggled, not when a row is simply
			// selected. Unchecking a mall clears all its accounts, but checking an account never
			// updates its mall.
			if (event.detail == SWT.CHECK) {
				TreeItem item = (TreeItem) event.item;
				for (TreeItem child : item.getItems()) {
					child.setChecked(item.getChecked());
				}
			}
		});

		Label lbl_codes = new Label(container, SWT.NONE);
		lbl_codes.setText("자체상품코드 (한 줄에 하나, 비우면 전체)");
		lbl_codes.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		txt_codes = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData codesData = new GridData(SWT.FILL, SWT.FILL, true, false, 4, 1);
		codesData.heightHint = 60;
		txt_codes.setLayoutData(codesData);

		btn_simply = new Button(container, SWT.CHECK);
		btn_simply.setText("간편 추가 (상세정보 제외)");
		btn_simply.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));

		initDataBinding_tree();
		return container;
	}

	private void initDataBinding_tree() {
		// Keyed by SHOPCD in first-seen order, so accounts of the same mall share one parent even
		// when the list does not give them next to each other.
		Map<String, TreeItem> malls = new LinkedHashMap<>();
		for (ShoppingmallDTO info : util.getImportableAccounts()) {
			TreeItem mall = malls.computeIfAbsent(info.getSHOPCD(), k -> {
				TreeItem item = new TreeItem(tree, SWT.NONE);
				item.setText(new String[] { info.getSHOPNM(), "", "" });
				return item;
			});
			TreeItem account = new TreeItem(mall, SWT.NONE);
			// Both mall and account rows show the mall name in column 0. A null nickname shows as
			// blank.
			account.setText(new String[] { info.getSHOPNM(), info.getSHOPPINGID(), info.getNICKNM1() == null ? "" : info.getNICKNM1() });
			// okPressed casts this back to ShoppingmallDTO for each checked child.
			account.setData(info);
		}
		for (TreeItem item : tree.getItems()) {
			item.setExpanded(true);
		}
	}

	private boolean validDate(String text) {
		try {
			LocalDate.parse(text.trim(), DATE);
			return true;
		} catch (DateTimeParseException e) {
			return false;
		}
	}

	@Override
	protected void okPressed() {
		List<ShoppingmallDTO> accounts = new ArrayList<>();
		// Only children are read, so a checked mall with no accounts adds nothing and the empty
		// check below stops the run.
		for (TreeItem mall : tree.getItems()) {
			for (TreeItem account : mall.getItems()) {
				if (account.getChecked()) {
					accounts.add((ShoppingmallDTO) account.getData());
				}
			}
		}
		if (accounts.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "상품을 가져올 쇼핑몰 계정을 선택해 주세요.");
			return;
		}
		// Only the yyyy-MM-dd format of each field is checked; the trimmed text is what gets
		// passed on.
		if (!validDate(txt_startDate.getText()) || !validDate(txt_endDate.getText())) {
			MessageDialog.openInformation(getShell(), TITLE_MST, "등록기간을 yyyy-MM-dd 형식으로 입력해 주세요.");
			return;
		}
		String startDate = txt_startDate.getText().trim();
		String endDate = txt_endDate.getText().trim();
		// Splits on LF or CRLF, then trims and drops blank lines. For example, "A1\r\n\r\n B2 "
		// gives [A1, B2]. An empty list means no code filter, as the label says.
		List<String> codes = Arrays.stream(txt_codes.getText().split("\\r?\\n")).map(String::trim).filter(s -> !s.isEmpty())
				.collect(Collectors.toList());
		boolean simply = btn_simply.getSelection();

		// Reset before the listener is set, so a cancel from an earlier run cannot stop this one.
		isCanceled = false;
		CommonProgressDialog.get().setOperationCanceledListener(() -> isCanceled = true);
		CommonProgressDialog.get().start("[운영상품관리] 상품추가", 100, 100, true);
		int infoCount = 0;
		int inCount = 0;
		try {
			for (ShoppingmallDTO account : accounts) {
				// Checked once before each account. An account that is already importing is only
				// stopped if the import service itself polls the flag.
				if (isCanceled) {
					break;
				}
				try {
					ResultProcessDTO result = util.addProducts(account, startDate, endDate, codes, simply);
					if (result != null) {
						infoCount += result.getINFO_COUNT();
						inCount += result.getIN_COUNT();
					}
				} catch (Exception e) {
					e.printStackTrace();
					CommonProgressDialog.get().setValue(String.format("[%s - %s] 상품추가 중 오류가 발생했습니다. %s", account.getSHOPNM(),
							account.getSHOPPINGID(), e.getMessage()), 100);
				}
			}
			// Totals cover only the accounts whose results came back. For example, results of
			// 10/25 and 5/8 report 15 master and 33 mall products.
			CommonProgressDialog.get().setValue(String.format("%s 마스터 상품 %d건, 쇼핑몰 상품 %d건을 저장했습니다.",
					isCanceled ? "작업이 취소되었습니다." : "상품추가가 완료되었습니다.", infoCount, inCount), 100);
		} finally {
			// end() runs in finally, so the progress window closes even if an unchecked error
			// escapes the loop.
			CommonProgressDialog.get().end();
		}
		// Refreshes the operating product list so the new products show up.
		if (operatingDialog != null && !operatingDialog.isDisposed()) {
			operatingDialog.search_selectionEvent();
		}
		// Reached only after a run. The validation returns above keep the dialog open so the user
		// can correct the input.
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "상품추가", false);
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
	}

	@Override
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(TITLE_MST);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(560, 560);
	}
}
