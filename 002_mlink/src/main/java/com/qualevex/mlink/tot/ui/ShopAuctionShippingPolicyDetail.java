/*
 * Edits the shipping policy text of an auction or market additional-info form as three inputs and
 * writes it back in one fixed text form. The current value is parsed with POLICY into number, name
 * and cut-off time when the dialog area is built. okPressed validates the inputs, rebuilds the
 * text in the same form that POLICY reads, and passes it to the opener set by the constructor.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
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
 * 발송정책 of an ESM (옥션 / G마켓) account for the additional-info template: the policy number
 * registered in the seller's ESM account, its name and the same-day dispatch cut-off. 적용 writes
 * "[번호] 정책명 (당일발송 HH:mm 마감)" into the opener's 발송정책 field (setShippingPolicyText).
 */
public class ShopAuctionShippingPolicyDetail extends CommandDialog {

	String TITLE = "발송정책 설정";
	/**
	 * Groups: 1 is the digits in brackets (may be empty), 2 is the name, and 3 is an optional
	 * HH:mm cut-off. The name is lazy and the suffix is optional before $, so "[123] 기본 (당일발송
	 * 14:00 마감)" gives "123", "기본" and "14:00".
	 */
	static final Pattern POLICY = Pattern.compile("^\\[(\\d*)\\]\\s*(.*?)(?:\\s*\\(당일발송 (\\d{2}:\\d{2}) 마감\\))?$");

	/**
	 * Only one opener is set, depending on the constructor, and okPressed writes to whichever is
	 * non-null.
	 */
	ShopAuctionAdditionalInformationDetail auctionOpener;
	ShopGmarketAdditionalInformationDetail gmarketOpener;
	List<String> list;
	String shopid;
	/**
	 * Never null: it stays "" unless the DTO holds a policy, so trim and matcher in
	 * createDialogArea are always safe to call.
	 */
	String current = "";
	private Text txt_policyNo;
	private Text txt_policyName;
	private Combo cb_cutoff;

	public ShopAuctionShippingPolicyDetail(Shell parentShell, ShopAuctionAdditionalInformationDetail opener, List<String> list,
			ShopProductAuctionAdditionDto dto, String shopid) {
		super(parentShell);
		this.auctionOpener = opener;
		this.list = list;
		this.shopid = shopid;
		if (dto != null && dto.getShippingpolicy() != null) current = dto.getShippingpolicy();
	}

	public ShopAuctionShippingPolicyDetail(Shell parentShell, ShopGmarketAdditionalInformationDetail opener, List<String> list,
			ShopProductGmarketAdditionDto dto, String shopid) {
		super(parentShell);
		this.gmarketOpener = opener;
		this.list = list;
		this.shopid = shopid;
		if (dto != null && dto.getShippingpolicy() != null) current = dto.getShippingpolicy();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		new Label(container, SWT.NONE).setText("판매자 아이디");
		Label lb_id = new Label(container, SWT.NONE);
		lb_id.setText(shopid == null ? "" : shopid);

		new Label(container, SWT.NONE).setText("*발송정책 번호");
		txt_policyNo = new Text(container, SWT.BORDER);
		GridData gd_no = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_no.widthHint = 120;
		txt_policyNo.setLayoutData(gd_no);

		new Label(container, SWT.NONE).setText("*발송정책명");
		txt_policyName = new Text(container, SWT.BORDER);
		GridData gd_name = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_name.widthHint = 300;
		txt_policyName.setLayoutData(gd_name);

		new Label(container, SWT.NONE).setText("당일발송 마감시간");
		cb_cutoff = new Combo(container, SWT.READ_ONLY);
		cb_cutoff.add("사용안함");
		// Index 0 means no cut-off. Indexes 1 to 10 are 09:00 to 18:00 on the hour, so 14:00 is
		// index 6.
		for (int h = 9; h <= 18; h++) cb_cutoff.add(String.format("%02d:00", h));
		cb_cutoff.select(0);

		Label lb_help = new Label(container, SWT.WRAP);
		GridData gd_help = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_help.widthHint = 420;
		lb_help.setLayoutData(gd_help);
		lb_help.setText("ESM PLUS > 배송정보 관리 > 발송정책 관리에 등록된 정책번호와 정책명을 입력하세요.");

		Matcher m = POLICY.matcher(current.trim());
		// A stored cut-off that is not one of the combo's hours is ignored and 사용안함 stays
		// selected. Text that does not match POLICY goes unchanged into the name field, and the
		// number field is left empty.
		if (m.matches()) {
			txt_policyNo.setText(m.group(1));
			txt_policyName.setText(m.group(2));
			if (m.group(3) != null) {
				int idx = cb_cutoff.indexOf(m.group(3));
				if (idx >= 0) cb_cutoff.select(idx);
			}
		} else {
			txt_policyName.setText(current);
		}
		return container;
	}

	@Override
	protected void okPressed() {
		String no = txt_policyNo.getText().trim();
		String name = txt_policyName.getText().trim();
		// The number must be one or more digits, so the empty number that POLICY accepts is
		// refused here.
		if (!no.matches("\\d+")) {
			MessageDialog.openInformation(getShell(), TITLE, "발송정책 번호는 숫자로 입력하여 주시기 바랍니다.");
			txt_policyNo.setFocus();
			return;
		}
		if (name.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "발송정책명을 입력하여 주시기 바랍니다.");
			txt_policyName.setFocus();
			return;
		}
		// Produces the form POLICY parses. Number "12", name "A" and index 6 give "[12] A (당일발송
		// 14:00 마감)"; index 0 leaves out the parenthesised part.
		String text = "[" + no + "] " + name + (cb_cutoff.getSelectionIndex() > 0 ? " (당일발송 " + cb_cutoff.getText() + " 마감)" : "");
		if (auctionOpener != null) auctionOpener.setShippingPolicyText(text);
		if (gmarketOpener != null) gmarketOpener.setShippingPolicyText(text);
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "적용", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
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
		return new Point(520, 300);
	}
}
