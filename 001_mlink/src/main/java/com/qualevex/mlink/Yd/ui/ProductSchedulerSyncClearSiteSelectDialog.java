/*
 * Builds a read-only shop picker whose choices come from the shopping-mall detail list returned by
 * ShopCommonDao, shaped by the mode string given to the constructor. In ADD mode each shop code is
 * offered once. In MODIFY mode only shops that also appear, by code and sequence, in the given
 * scheduler sync entries are offered. createDialogArea fills the combo through
 * getShoppingMallComboItems, which also keeps the full, unfiltered list in _shopInfos. okPressed
 * later hands that list and the chosen item to ProductSchedulerSyncClearSiteDetailDialog.
 */
package com.qualevex.mlink.Yd.ui;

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
    /**
     * Holds the full list from the load, taken before any filtering or de-duplication; it stays
     * null until createDialogArea has run, and okPressed passes it on as is.
     */
    private List<ShoppingMallDetailDto> _shopInfos = null;
    private List<ProductSchedulerSyncDTO> _syncInfos ;
    /**
     * Mode string compared with equals against ADD and MODIFY, so it must be non-null; any other
     * value leaves the item list null, and null is then passed to setDataSource.
     */
    private String _flag;
    
    private ShopCombo scb_site;

    public ProductSchedulerSyncClearSiteSelectDialog(Shell parentShell,String flag, List<ProductSchedulerSyncDTO> syncInfos) {
        super(parentShell);
        _flag = flag;
        _syncInfos = syncInfos;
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
        // Items are loaded once, here, while the dialog area is built, so the combo does not
        // reflect later changes to the shop list.
        scb_site.setDataSource(getShoppingMallComboItems());
        
        return container;
    }
    
    private List<CodeItem> getShoppingMallComboItems() {

        List<CodeItem> datas = null;
        try {
            
          // Keep a single entry per shop code
            List<ShoppingMallDetailDto> shopInfos = ShopCommonDao.get().ShoppingMallDetailList();
            // Stored before the ADD/MODIFY reassignments below, so this field keeps every row the
            // DAO returned, duplicate shop codes included.
            _shopInfos  = shopInfos;
            if(_flag.equals("ADD")) {
                // toMap is keyed by shop code, and its merge function keeps the first row, so
                // later rows with the same code are dropped. For example, rows (A, seq 1), (A, seq
                // 2), (B, seq 1) give A with seq 1 and B. The values come out of a HashMap, so the
                // combo order need not follow the DAO order.
                shopInfos  = shopInfos.stream()
                        .collect(Collectors.collectingAndThen(Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing), map -> new ArrayList<>(map.values())));
                if (shopInfos != null){
                    
                    datas =         shopInfos.stream().map(p -> new CodeItem(p.getShopcd(), p.getShopnm())).collect(Collectors.toList());
                }
            }else if(_flag.equals("MODIFY")) {

                // A shop row is kept when some sync entry has the same shop code and a sequence
                // whose String.valueOf text equals the row's sequence string; a sync seq 3 matches
                // a row seq "3". The kept rows are then reduced to one per shop code, as in ADD
                // mode.
                shopInfos  = shopInfos.stream().filter(a -> _syncInfos.stream()
                        .anyMatch(b -> b.getShopcd().equals(a.getShopcd()) && String.valueOf(b.getShopseq()).equals(a.getShopseq())))
                        .collect(Collectors.collectingAndThen(Collectors.toMap(ShoppingMallDetailDto::getShopcd, p -> p, (existing, replacement) -> existing), map -> new ArrayList<>(map.values())));
                
                if (shopInfos != null){
                    datas =         shopInfos.stream().map(p -> new CodeItem(p.getShopcd(), p.getShopnm())).collect(Collectors.toList());
                }
                
            }


        } catch (Exception e) {
            // Failures are only printed; the method then returns null unless the item list had
            // already been built.
            e.printStackTrace();
        }

        return datas;
    }

    @Override
    protected void okPressed() {
        // Always opens the detail dialog in ADD mode with the full unfiltered list, whatever mode
        // this dialog was built with; it is opened before super.okPressed closes this dialog.
        ProductSchedulerSyncClearSiteDetailDialog dialog = new ProductSchedulerSyncClearSiteDetailDialog(getShell(),_shopInfos, "ADD",scb_site.getSelectionItem());
        dialog.open();
        super.okPressed();
    }
    @Override
    protected void cancelPressed() {
        super.cancelPressed();
    }
    protected void createButtonsForButtonBar(Composite parent) {    
        Button btnOk = createButton(parent, IDialogConstants.OK_ID, "열기", false);
        btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
        Button btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);    
        btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
    }
    @Override
    protected void configureShell(Shell newShell) {
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }
   
}
