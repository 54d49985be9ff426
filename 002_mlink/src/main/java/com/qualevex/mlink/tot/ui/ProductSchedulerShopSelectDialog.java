/*
 * Lets the user pick one shopping mall from a read-only combo before opening
 * ProductSchedulerShopDetailDialog for it. The combo items come from ShopCommonDao, filtered by
 * _flag. With "ADD" every registered mall is offered. With "MODIFY" only malls matching an
 * existing schedule by both shop code and sequence are offered. In both modes the list is reduced
 * to one entry per shop code. Pressing OK hands the flag, the unfiltered mall list, the chosen
 * item and _additionInfos to the detail dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopAddrMstDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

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
	private ProductSchedulerDialog _opener;
	/**
	 * Full, unfiltered result of ShoppingMallDetailList, stored while the combo is filled and
	 * passed to the detail dialog. It stays null if that query throws.
	 */
	private List<ShoppingMallDetailDto> _shopInfos = null;
	private List<ScheduleInfoDto> _scheduleInfos = null;
	private List<ShopAddrMstDto> _additionInfos = null;
	/**
	 * Only "ADD" and "MODIFY" produce combo items; any other value leaves the data source null.
	 */
	private String _flag;
	private ShopCombo scb_site;
	
	
	/**
	 * Create the dialog.
	 * @param shell
	 */
	public ProductSchedulerShopSelectDialog(Shell shell, ProductSchedulerDialog opener, String flag, List<ScheduleInfoDto> scheduleInfos, List<ShopAddrMstDto> additionInfos) {
		super(shell);
		_opener = opener;
		_flag = flag;
		_scheduleInfos = scheduleInfos;
		_additionInfos = additionInfos;
	}
	
	
	/**
	 * Create dialog area.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		{
			GridData gd_container = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			container.setLayoutData(gd_container);
		}
		container.setLayout(new GridLayout(1, false));
		
		Composite composite_label = new Composite(container, SWT.NONE);
		{
			GridData gd_composite_label = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
			composite_label.setLayoutData(gd_composite_label);
		}
		composite_label.setLayout(new GridLayout(1, false));
		
		Label lb1 = new Label(composite_label, SWT.NONE);
		lb1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb1.setText("● 스케줄러에 추가하실 쇼핑몰을 선택하여 주시길 바랍니다.");
		
		Label lb2 = new Label(composite_label, SWT.NONE);
		lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lb2.setText("● 추가하시는 쇼핑몰은 현재 환경설정에 등록된 쇼핑몰만 가능합니다.");
		
		Composite composite_combo= new Composite(container, SWT.NONE);
		{
			GridData gd_composite_combo= new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
			composite_combo.setLayoutData(gd_composite_combo);
		}
		composite_combo.setLayout(new GridLayout(1, false));
		
		Combo cb_site = new Combo(composite_combo, SWT.READ_ONLY);
		{
			GridData gd_cb_site = new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1);
			cb_site.setLayoutData(gd_cb_site);
		}
		scb_site = new ShopCombo(cb_site);
		scb_site.setDataSource(getShoppingMallComboItems());
		
		
		return container;
	}
	
	/**
	 * Builds CodeItem(shopcd, shopnm) entries and returns null on any exception or for an unknown
	 * flag. Deduplication uses Collectors.toMap, which is backed by a HashMap, so the item order
	 * comes from the map rather than from the query.
	 */
	private List<CodeItem> getShoppingMallComboItems() {
		List<CodeItem> datas = null;
		try {
			
			List<ShoppingMallDetailDto> shopInfos = ShopCommonDao.get().ShoppingMallDetailList();
			_shopInfos = shopInfos;
			
			// 중복값 제거(ShopCd만의 값으로 구분했을때)
			if (_flag.equals("ADD")) {
				// Keeps the first row per shop code. For example, rows (A,1), (A,2), (B,1) reduce
				// to A with its (A,1) row and B with its (B,1) row.
				shopInfos = shopInfos.stream()
					.collect(Collectors.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing), // 동일한 key가 발생할 경우 먼저 들어온 값을 유지
						map -> new ArrayList<>(map.values())
				));
				
				// List<ShoppingMallDetailDto>를 List<CodeItem>으로 매핑
				if (shopInfos != null)
					datas = shopInfos.stream()
						.map(p -> new CodeItem(p.getShopcd(), p.getShopnm()))
						.collect(Collectors.toList());
			} else if (_flag.equals("MODIFY")) {
				// 스케줄에 등록된 쇼핑몰만 구분하기
				shopInfos = shopInfos.stream()
					.filter(a -> _scheduleInfos.stream()
						.anyMatch(b -> b.getShopcd().equals(a.getShopcd()) && b.getShopseq().equals(a.getShopseq())))	// shopcd & shopseq가 일치하는 항목 필터
					.collect(Collectors.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing), // 중복 값 제거 
						map -> new ArrayList<>(map.values()) // 맵의 값을 리스트로 변환
				));
				// The filter keeps a mall only if some schedule has the same shopcd and shopseq.
				// For example, a schedule (A,2) keeps mall row (A,2) but not (A,1). The survivors
				// are then deduplicated by code, as in ADD mode.
				if (shopInfos != null)
					datas = shopInfos.stream()
							.map(p -> new CodeItem(p.getShopcd(), p.getShopnm()))
							.collect(Collectors.toList());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return datas;
	}
	
	
	@Override
	protected void okPressed() {
		// This dialog is passed as the opener. The detail dialog is opened first, and this dialog
		// is closed by super.okPressed only after open returns.
		ProductSchedulerShopDetailDialog dialog = new ProductSchedulerShopDetailDialog(
				getShell(), this, _flag, _shopInfos, scb_site.getSelectionItem(), _additionInfos);
		dialog.open();
		super.okPressed();
	}


	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	// Override method to create buttons
	protected void createButtonsForButtonBar(Composite parent) {
		// Window.OK and Window.CANCEL are used as button ids. They equal IDialogConstants.OK_ID
		// and CANCEL_ID, so these buttons reach okPressed and cancelPressed.
		Button btnOk = createButton(parent, OK, "열기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
	    Button btnCancel = createButton(parent, CANCEL, "닫기", false);
	    btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	
	/**
	 * Configure the shell.
	 *
	 * @param newShell
	 */
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	
	}


}
