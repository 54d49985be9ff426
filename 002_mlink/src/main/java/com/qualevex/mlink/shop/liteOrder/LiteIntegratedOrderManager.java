/*
 * Builds a tabbed panel of nine order-status views whose contents are created only when first
 * needed. Each tab item keeps a Supplier under the "factory" data key. ensureControl (run on tab
 * selection and once for the first tab) and refreshAllTabs both read that Supplier, build the
 * control, give it fill layout data and attach it to the item. A toolbar at the right of the tab
 * row offers a bulk refresh, which creates any missing tab content and calls refresh() on controls
 * implementing Refreshable. It also has a help button that opens a looked-up URL. Once attached, a
 * control stays on its item and is reused on later selections.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;

import java.util.function.Supplier;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;

public class LiteIntegratedOrderManager extends Composite {
	
	public static String ID = "com.qualevex.mlink.tot.command.LiteIntegratedOrderManager.ID";
	public static String TITLE = "주문LITE";
	
	/**
	 * Tabs are stored in display order; the bulk refresh walks folder.getItems() in this same
	 * left-to-right order.
	 */
	private CTabFolder tabFolder;
	private CTabItem tabItem_1;
	private CTabItem tabItem_2;
	private CTabItem tabItem_3;
	private CTabItem tabItem_4;
	private CTabItem tabItem_5;
	private CTabItem tabItem_6;
	private CTabItem tabItem_7;
	private CTabItem tabItem_8;
	private CTabItem tabItem_9;

	/**
	 * Create the composite.
	 */
	public LiteIntegratedOrderManager(Composite parent, int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		
		tabFolder = new CTabFolder(this, SWT.BORDER);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tabFolder.setTabHeight(26);
		
		tabItem_1 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_1.setText("전체주문");
		
		tabItem_2 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_2.setText("신규주문");
		
		tabItem_3 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_3.setText("발주후주문");
		
		tabItem_4 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_4.setText("배송중주문");
		
		tabItem_5 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_5.setText("배송완료주문");
		
		tabItem_6 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_6.setText("구매확정주문");
		
		tabItem_7 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_7.setText("취소주문");
		
		tabItem_8 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_8.setText("반품주문");
		
		tabItem_9 = new CTabItem(tabFolder, SWT.NONE);
		tabItem_9.setText("교환주문");
		
		// Lazy: 탭을 누를 때만 컨트롤 생성
		tabItem_1.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteTotalOrderManager(tabFolder, SWT.NONE));
		// Every factory builds its view with tabFolder as parent, because CTabItem.setControl only
		// accepts a control whose parent is the item's folder.
		tabItem_2.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteNewOrderManager(tabFolder, SWT.NONE));
		tabItem_3.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteConfirmedOrderManager(tabFolder, SWT.NONE));
		tabItem_4.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteShippingOrderManager(tabFolder, SWT.NONE));
		tabItem_5.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteDeliveredOrderManager(tabFolder, SWT.NONE));
		tabItem_6.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteConfirmedPurchaseOrderManager(tabFolder, SWT.NONE));
		tabItem_7.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteCancelOrderManager(tabFolder, SWT.NONE));
		tabItem_8.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteReturnOrderManager(tabFolder, SWT.NONE));
		tabItem_9.setData("factory", (java.util.function.Supplier<Control>) () -> new LiteExchangeOrderManager(tabFolder, SWT.NONE));
		

		// Creation is deferred until the user picks a tab; e.item is checked because the cast and
		// factory lookup need an item.
		tabFolder.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent e) {
				if (e.item == null) return;
				ensureControl((CTabItem)e.item); // lazy factory 검사
			}
		});

		// Selecting a tab in code does not fire the selection listener, so the first tab's content
		// must be created explicitly here.
		tabFolder.setSelection(tabItem_1);
		ensureControl(tabItem_1); // 첫 탭 바로 생성
		
		
		// The wrapper is parented to tabFolder because setTopRight requires a child of the folder.
		Composite topRightWrap = new Composite(tabFolder, SWT.NONE);
		RowLayout rowLayout = new RowLayout(SWT.HORIZONTAL);
		rowLayout.marginRight = 0;
		rowLayout.marginLeft = 0;
		rowLayout.marginBottom = 0;
		rowLayout.marginTop = 0;
		rowLayout.spacing = 3;
		topRightWrap.setLayout(rowLayout);

		ToolBar topRight = new ToolBar(topRightWrap, SWT.FLAT | SWT.RIGHT | SWT.NO_FOCUS);
		topRight.setBackground(topRightWrap.getBackground());

		Image imgRefresh = PlatformUI.getWorkbench().getSharedImages().getImage("IMG_ETOOL_CLEAR");
		ToolItem tiRefreshAll = new ToolItem(topRight, SWT.PUSH);
		tiRefreshAll.setImage(imgRefresh);
		tiRefreshAll.setText("일괄조회");
		tiRefreshAll.setToolTipText("전체주문 탭을 제외하고 전부 조회합니다. 연결상태 확인하고 클릭해주세요");
		tiRefreshAll.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent e) {
				String message = "좌측 첫 번째 ‘전체주문’ 탭을 제외하고 나머지 탭을 모두 조회하시겠습니까?\n"
						+ "실행 전에 모든 쇼핑몰 계정의 연결 상태를 확인하세요. (여러 계정 동시 로그인 시 오류가 발생할 수 있습니다.)\n"
						+ "OK시 각각의 탭을 누르면 수집중이거나 완료된걸 확인할 수 있습니다.";
				// openConfirm returns true only when the user accepts. BusyIndicator then runs the
				// refresh synchronously on the UI thread while showing a busy cursor.
				if (MessageDialog.openConfirm(getShell(),"일괄조회", message)) {
					BusyIndicator.showWhile(tabFolder.getDisplay(), () -> refreshAllTabs(tabFolder));
				}
			}
		});

		ToolItem tiHelp = new ToolItem(topRight, SWT.PUSH);
		tiHelp.setText("도움말");
		tiHelp.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		tiHelp.setToolTipText("카페에 주문 Lite 설명글로 이동합니다.");
		tiHelp.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// If the lookup returns null, clicking does nothing.
				String url = MLinkHelpArticleManager.getUrl("LiteOrderManager", "Common");
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});

		tabFolder.setTopRight(topRightWrap, SWT.RIGHT);
		
	}
	
    /**
     * Any tab not yet opened gets its content built here, so after one bulk refresh all tabs with
     * a factory have controls. The creation steps mirror ensureControl, and the two must stay in
     * step so a tab built either way looks the same.
     */
    private static void refreshAllTabs(CTabFolder folder) {
        for (CTabItem item : folder.getItems()) {
            Control c = item.getControl();
            if (c == null) {
                // lazy 탭은 없으면 지금 생성
                @SuppressWarnings("unchecked")
                java.util.function.Supplier<Control> factory =
                    (java.util.function.Supplier<Control>) item.getData("factory");
                // An item without a factory and without a control is skipped entirely and gets no
                // refresh.
                if (factory == null) continue;
                c = factory.get();
                c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
                item.setControl(c);
            }
            // Controls that do not implement Refreshable are created but otherwise left alone.
            if (c instanceof Refreshable) {
                ((Refreshable)c).refresh();
            }
        }
    }

	
	private void ensureControl(CTabItem item) {
		// Returning early keeps repeated selections from building a second control for the same
		// tab.
		if (item.getControl() != null) return;
		@SuppressWarnings("unchecked")
		java.util.function.Supplier<Control> factory =
		(java.util.function.Supplier<Control>) item.getData("factory");
		// Unlike refreshAllTabs, this step has no null check, so it requires the item to carry a
		// factory; every tab built in the constructor gets one before this method can run.
		Control c = factory.get();
		c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		item.setControl(c);
	}
}
