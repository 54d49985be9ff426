/*
 * Shows a dialog where the user picks one shopping mall from a read-only combo, then opens the
 * shop detail dialog for that choice. When the dialog area is built, getShoppingMallComboItems
 * loads every mall detail row and keeps the full list in _shopInfos. It then reduces that list to
 * one combo entry per shop code, following the ADD or MODIFY flag. On OK, the full list, the
 * combo's selected item and the additional info from the constructor are all passed to
 * ProductSchedulerShopDetailDialog.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductSchedulerShopSelectDialog extends CommandDialog {

	public static String TITLE = "사이트 선택";
	
	private ProductSchedulerDialog _opener = null; 
	private List<ShoppingMallDetailDto> _shopInfos = null; 
	private List<ScheduleInfoDto> _scheduleInfos = null; 
	private List<ShopAddrMstDto> _additionInfos = null; 

	/**
	 * Compared with equals against "ADD" and "MODIFY". Any other value leaves the combo without
	 * items, because getShoppingMallComboItems then returns null.
	 */
	private String _flag = ""; // ADD Or MODIFY
	
	private ShopCombo scb_site;
	
	public ProductSchedulerShopSelectDialog(Shell shell, ProductSchedulerDialog opener, String flag, List<ScheduleInfoDto> scheduleInfos, List<ShopAddrMstDto> additionInfos) {
		super(shell);
		this._opener = opener;
		_flag = flag;
		_scheduleInfos = scheduleInfos;
		_additionInfos = additionInfos;
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_label = new Composite(container, SWT.NONE);
		composite_label.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1));
		composite_label.setLayout(new GridLayout(1, false));
		
		Label lb1 = new Label(composite_label, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("● 스케쥴러에 추가하실 쇼핑몰을 선택하여 주시길 바랍니다.");
		
		Label lb2 = new Label(composite_label, SWT.NONE);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb2.setText("● 추가하시는 쇼핑몰은 현재 환경설정에 등록된 쇼핑몰만 가능합니다.");
		
		Composite composite_combo = new Composite(container, SWT.NONE);
		composite_combo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_combo.setLayout(new GridLayout(1, false));
				
		Combo cb_site = new Combo(composite_combo, SWT.READ_ONLY);
		cb_site.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
		
		scb_site = new ShopCombo(cb_site);
		// The DAO lookup runs while the dialog area is built, so _shopInfos is only filled after
		// createDialogArea has run.
		scb_site.setDataSource(getShoppingMallComboItems());
		
		return container;
	}
	
	/**
	 * Returns null on any exception, and also when the flag is neither ADD nor MODIFY.
	 * Collectors.toMap builds a HashMap, so the combo follows hash order rather than the DAO's
	 * order.
	 */
	private List<CodeItem> getShoppingMallComboItems() {
		
		List<CodeItem> datas = null;
		
		try {
			 List<ShoppingMallDetailDto> shopInfos = ShopCommonDao.get().ShoppingMallDetailList();
			 // The full, unfiltered list is kept here because okPressed passes all rows, with
			 // every shopseq, to the detail dialog.
			 _shopInfos = shopInfos;
			 
			 // ADD 
			if(_flag.equals("ADD")) {
				// shopcd 중복제거
				shopInfos = shopInfos.stream().collect(Collectors.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing), 
						map -> new ArrayList<>(map.values())));
				
				// Example: rows (A,1,"x"), (A,2,"y"), (B,1,"z") collapse to A→"x" and B→"z",
				// because the merge function keeps the first row for each shop code.
				if(shopInfos != null)
					datas = shopInfos.stream().map(p -> new CodeItem(p.getShopcd(), p.getShopnm())).collect(Collectors.toList());
			}
			else if (_flag.equals("MODIFY")) {
				// A row survives only if some schedule entry matches both its shopcd and its
				// shopseq. For rows (A,1), (A,2), (B,1) and a schedule of (A,2), only (A,2)
				// remains, so the combo shows A with that row's name.
				shopInfos = shopInfos.stream().filter(a -> _scheduleInfos.stream().anyMatch(b -> b.getShopcd().equals(a.getShopcd()) && b.getShopseq().equals(a.getShopseq())))
				.collect(Collectors.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p->p, (existing, replacement) -> existing), 
						map -> new ArrayList<>(map.values())));
				
				if(shopInfos != null) 
					datas = shopInfos.stream().map(p -> new CodeItem(p.getShopcd(), p.getShopnm())).collect(Collectors.toList());
			}
		}
		catch(Exception e) {
			// The error is only printed, so a failed load shows an empty combo instead of an error
			// message.
			e.printStackTrace();
		}
		
		return datas;
	}
	
	@Override
	protected void okPressed() {
		
		// "ADD" is passed here whatever _flag holds. The combo's current selection is handed over
		// as it stands.
		ProductSchedulerShopDetailDialog dialog = new ProductSchedulerShopDetailDialog(getShell(), this, "ADD", _shopInfos, scb_site.getSelectionItem(), _additionInfos);
		dialog.open();
		
		// The base OK handling runs only after the open call returns.
		super.okPressed();
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK_ID and CANCEL_ID button ids send clicks to okPressed and cancelPressed through
		// the base dialog.
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "열기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the base class configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
}
