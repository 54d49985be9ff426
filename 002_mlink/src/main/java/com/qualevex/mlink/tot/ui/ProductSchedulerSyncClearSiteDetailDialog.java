/*
 * Assigns one or all accounts of a mall to a schedule set by upserting their job 1 schedusite
 * rows. The item constructor edits one existing row with its account fixed. The shopInfos/site
 * constructor filters the given accounts down to the site's shop code and offers 전체 plus each
 * account. createDialogArea fills the account and set combos and the lists that back them.
 * okPressed turns the combo choices into (shopseq, shoppingid) targets and writes them in one
 * batch.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductSchedulerSyncDTO;
import com.qualevex.mlink.shop.dao.SchSetMstDTO;
import com.qualevex.mlink.shop.dao.ScheduleInfoDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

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
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Synchronisation / clean-up site of the product scheduler: which account(s) of a mall are
 * synchronised and when, by linking the account's product job entry (schedusite, job 1) to a
 * schedule set whose run day and time it then follows. "ADD" gets the mall's accounts and the
 * chosen mall (code item), offering one account or 전체; "MODIFY" gets the listed entry.
 */
public class ProductSchedulerSyncClearSiteDetailDialog extends CommandDialog {

	String TITLE = "동기화/정리 사이트 설정";

	String flag;
	ProductSchedulerSyncDTO item;
	List<ShoppingMallDetailDto> shopInfos;
	CodeItem site;
	List<ShoppingMallDetailDto> accounts = new ArrayList<ShoppingMallDetailDto>();
	List<SchSetMstDTO> sets = new ArrayList<SchSetMstDTO>();
	Combo cb_account;
	Combo cb_set;

	public ProductSchedulerSyncClearSiteDetailDialog(Shell parentShell, String flag, ProductSchedulerSyncDTO item) {
		super(parentShell);
		this.flag = flag;
		this.item = item;
	}

	public ProductSchedulerSyncClearSiteDetailDialog(Shell parentShell, List<ShoppingMallDetailDto> shopInfos, String flag, CodeItem site) {
		super(parentShell);
		this.flag = flag;
		this.shopInfos = shopInfos;
		this.site = site;
	}

	/**
	 * The shop code comes from the edited item first, then from the chosen site, and is "" when
	 * neither is present, in which case no account matches.
	 */
	String shopcd() {
		return item != null ? item.getShopcd() : site == null ? "" : site.getCode();
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(2, false));

		Label lb = new Label(container, SWT.NONE);
		lb.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lb.setText("● 선택한 계정은 세트의 실행 요일/시간에 동기화 및 정리됩니다.");

		new Label(container, SWT.NONE).setText("쇼핑몰");
		new Label(container, SWT.NONE).setText(ShopCommon.getShoppingMallName(shopcd()) + " (" + shopcd() + ")");

		new Label(container, SWT.NONE).setText("아이디");
		cb_account = new Combo(container, SWT.READ_ONLY);
		cb_account.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		if (item != null) {
			// In edit mode the combo holds only the item's account, with its nickname in
			// parentheses when one is set, and it cannot be changed.
			cb_account.add(item.getShoppingid() + (item.getNickname() == null || item.getNickname().isEmpty() ? "" : " (" + item.getNickname() + ")"));
			cb_account.select(0);
			cb_account.setEnabled(false);
		} else {
			// Index 0 is 전체, and combo index i maps to accounts.get(i - 1). okPressed depends on
			// this alignment.
			cb_account.add("전체");
			if (shopInfos != null) {
				for (ShoppingMallDetailDto d : shopInfos) {
					if (shopcd().equals(d.getShopcd())) {
						accounts.add(d);
						cb_account.add(d.getShoppingid());
					}
				}
			}
			// A mall with exactly one account has that account preselected. Otherwise 전체 is
			// selected.
			cb_account.select(accounts.size() == 1 ? 1 : 0);
		}

		new Label(container, SWT.NONE).setText("스케쥴 세트");
		cb_set = new Combo(container, SWT.READ_ONLY);
		cb_set.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Index 0 is the 선택 placeholder, and set i of the list sits at combo index i + 1.
		cb_set.add("선택");
		try {
			// If loading fails, the list stays empty. Only 선택 is offered then, and okPressed
			// refuses to save.
			sets = ScheduleInfoDao.get().selectSet_sche_mst();
		} catch (Exception e) {
			e.printStackTrace();
		}
		int selected = 0;
		for (int i = 0; i < sets.size(); i++) {
			SchSetMstDTO s = sets.get(i);
			cb_set.add(String.format("%s (매주 %s요일 %s시 %s분)", s.getSet_name(), ShopCommon.getDayString(s.getUseSetDay()), s.getUseSetHour(),
					s.getUseSetMin()));
			// In edit mode the combo starts on the item's current set. If no set matches, it stays
			// on 선택.
			if (item != null && item.getSet_seq() == s.getSet_seq()) selected = i + 1;
		}
		cb_set.select(selected);
		return container;
	}

	@Override
	protected void okPressed() {
		// Index 0 (선택) or no selection (-1) both block saving.
		if (cb_set.getSelectionIndex() <= 0) {
			MessageDialog.openInformation(getShell(), TITLE, "스케쥴 세트를 선택하세요. (세트는 상품 스케쥴러에서 만듭니다)");
			return;
		}
		int setSeq = sets.get(cb_set.getSelectionIndex() - 1).getSet_seq();
		List<String[]> targets = new ArrayList<String[]>();
		if (item != null) {
			targets.add(new String[] { String.valueOf(item.getShopseq()), item.getShoppingid() });
		} else if (cb_account.getSelectionIndex() == 0) {
			// Choosing 전체 targets every account of the mall. With no accounts the list stays empty
			// and the check below stops the save.
			for (ShoppingMallDetailDto d : accounts) targets.add(new String[] { d.getShopseq(), d.getShoppingid() });
		} else {
			ShoppingMallDetailDto d = accounts.get(cb_account.getSelectionIndex() - 1);
			targets.add(new String[] { d.getShopseq(), d.getShoppingid() });
		}
		if (targets.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "등록된 계정이 없습니다.");
			return;
		}
		Connection conn = null;
		PreparedStatement pstmt = null;
		try {
			conn = DBCPInit.getInstance().getConnection();
			// The upsert inserts a new row with just these columns. For an existing key it changes
			// only set_seq and shoppingid, and the account's other schedusite settings are kept.
			pstmt = conn.prepareStatement("INSERT INTO schedusite (compno, jobcd, shopcd, shopseq, shoppingid, set_seq) VALUES (?, 1, ?, ?, ?, ?) "
					+ "ON DUPLICATE KEY UPDATE set_seq = VALUES(set_seq), shoppingid = VALUES(shoppingid)");
			for (String[] t : targets) {
				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, shopcd());
				pstmt.setString(3, t[0]);
				pstmt.setString(4, t[1]);
				pstmt.setInt(5, setSeq);
				pstmt.addBatch();
			}
			// The batch runs on the pool's default commit mode with no explicit transaction. The
			// dialog closes only when the batch does not throw.
			pstmt.executeBatch();
			MessageDialog.openInformation(getShell(), TITLE, "정상적으로 저장이 완료되었습니다.");
			super.okPressed();
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		} finally {
			// A null is passed for the result set because this method opens none.
			DBCPInit.getInstance().freeConnection(conn, pstmt, null);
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
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(520, 280);
	}
}
