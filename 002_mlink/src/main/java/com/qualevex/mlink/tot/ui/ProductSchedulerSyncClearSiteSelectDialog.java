/*
 * Lets the user pick one shopping mall from a combo and then opens the site detail dialog for it.
 * The constructor's flag decides what the combo offers: in ADD mode every mall returned by
 * ShoppingMallDetailList, in MODIFY mode only those matching a given sync entry, in both cases cut
 * to one entry per shop code. The unfiltered mall list is kept from loading and is passed on, with
 * the combo's selected item, to the detail dialog when the open button is pressed.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ProductSchedulerSyncDTO;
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

public class ProductSchedulerSyncClearSiteSelectDialog extends CommandDialog {
	
	public static String TITLE = "사이트 선택";	
		
	public ProductSchedulerSyncClearSiteSelectDialog(Shell parentShell, String flag, List<ProductSchedulerSyncDTO> syncInfos) {
		super(parentShell);
		
		this._flag = flag;
		this._syncInfos = syncInfos;
	}

	/**
	 * Holds the full mall list from the last load, kept unfiltered for the detail dialog; it stays
	 * null if loading threw before assignment.
	 */
	private List<ShoppingMallDetailDto> _shopInfos 	= null;
	private List<ProductSchedulerSyncDTO> _syncInfos;
	private String _flag;
	
	private ShopCombo scb_site;		
	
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
	    cb_site.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, true, 1, 1));
	    
	    scb_site = new ShopCombo(cb_site);	    
	    scb_site.setDataSource(getShoppingMallComboItems());	    		
	    
		return container;
	}
	
	private List<CodeItem> getShoppingMallComboItems() {
		List<CodeItem> datas = null;

		try {
			List<ShoppingMallDetailDto> shopInfos = ShopCommonDao.get().ShoppingMallDetailList();

			_shopInfos = shopInfos;
			
			if(_flag.equals("ADD")) {
				// Collapses malls sharing a shop code into one entry, keeping the first one met
				// because the merge function returns the existing value. For example,
				// (A,1),(A,2),(B,1) leaves A's first entry and B. The list comes from the map's
				// values, so its order need not follow the DAO's order.
				shopInfos = shopInfos.stream().collect(Collectors.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing),
						map -> new ArrayList<>(map.values())));
				
				if (shopInfos != null) {
					datas = shopInfos.stream().map(p -> {
						return new CodeItem(p.getShopcd(), p.getShopnm());
					}).collect(Collectors.toList());
				}
			} else if(_flag.equals("MODIFY")) {
				// Keeps a mall only if some sync entry has the same shop code and a shop sequence
				// whose text form equals the mall's, then removes duplicate shop codes the same
				// way as in ADD mode.
				shopInfos = shopInfos.stream().filter(a -> _syncInfos.stream()
						.anyMatch(b -> b.getShopcd().equals(a.getShopcd()) && String.valueOf(b.getShopseq()).equals(a.getShopseq())))
						.collect(Collectors
						.collectingAndThen(
						Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing),
						map -> new ArrayList<>(map.values())));
				
				if (shopInfos != null) {
					datas = shopInfos.stream().map(p -> {
						return new CodeItem(p.getShopcd(), p.getShopnm());
					}).collect(Collectors.toList());
				}
			}

		} catch (Exception e) {
			// On failure, or with a flag other than ADD or MODIFY, datas stays null, and that null
			// is what the combo receives.
			e.printStackTrace();
		}

		return datas;
	}
	
	@Override
	protected void okPressed() {	
		// The detail dialog gets the full mall list, ADD as its mode and the combo's current
		// selection. It is opened before super.okPressed closes this picker.
		ProductSchedulerSyncClearSiteDetailDialog dialog = new ProductSchedulerSyncClearSiteDetailDialog(getShell(), this._shopInfos, "ADD", this.scb_site.getSelectionItem());
		dialog.open();
		
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		Button btnOk = createButton(parent, IDialogConstants.OK_ID, "열기", false);		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		
		Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);		
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}	
}
