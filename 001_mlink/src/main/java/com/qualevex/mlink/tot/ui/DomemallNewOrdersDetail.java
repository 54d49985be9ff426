/*
 * Builds a scrollable dialog that lists grouped orders and sends them on when the user confirms.
 * For each key in keyList, createDialogArea takes that key's order list from mapList and draws one
 * bordered group. Each group shows the recipient, the delivery fee and a subtotal, then one row
 * per item with an image, an option combo, prices and a delete button. Option choices rewrite each
 * item DTO's p_sku_value2 and won_cost in place, and deletes remove items from the shared lists.
 * okPressed then hands retList, shopdtoMap, shopdto and driver to
 * MLinkDomeOrderSendConnection.domeSend, so the DTOs must be final by the time the order button is
 * pressed.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDomeOrderSendConnection;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Dialog for one batch of orders. The four data constructors decide whether it works from a single
 * shopdto or from a shopdtoMap of several shops, and whether a ChromeDriver is passed on to the
 * send step.
 */
public class DomemallNewOrdersDetail extends CommandDialog {

	/**
	 * Order lists keyed by the strings in keyList; createDialogArea looks up only keys from
	 * keyList, so a key absent here gives a null list and the build fails at orderList.get(0).
	 */
	private Map<String, List<ShopOrderMstDto>> mapList;
	/**
	 * Sets the order in which groups are drawn; each key yields one bordered group.
	 */
	private List<String> keyList;
	/**
	 * Set only by the single-shop constructors and passed unchanged to domeSend; it stays null in
	 * the shopdtoMap constructors.
	 */
	ShoppingMallDetailDto shopdto;
	/**
	 * Passed through to domeSend as given; null when the constructor used takes no driver.
	 */
	private ChromeDriver driver;
	/**
	 * Set only by the multi-shop constructors; when it is non-null, the delete button removes the
	 * item from every list in this map instead of from retList.
	 */
	private Map<ShoppingMallDetailDto, List<ShopOrderMstDto>> shopdtoMap;
	
	/**
	 * Leaves mapList and keyList null, so opening a dialog built this way fails when
	 * createDialogArea iterates keyList.
	 */
	public DomemallNewOrdersDetail(Shell parentShell) {
		super(parentShell);
	}
	
	/**
	 * Single-shop form without a driver; shopdtoMap and driver stay null.
	 */
	public DomemallNewOrdersDetail(Shell shell, OrderListUpload11stManager orderListUpload11stManager, Map<String, List<ShopOrderMstDto>> maplist, List<String> keylist, ShoppingMallDetailDto shopdto) {
		super(shell);
		this.mapList = maplist;
		this.keyList = keylist;
		this.opener = orderListUpload11stManager;
		this.shopdto = shopdto;
	}
	
	/**
	 * Single-shop form that also carries the browser driver for the send step.
	 */
	public DomemallNewOrdersDetail(Shell shell, OrderListUpload11stManager orderListUpload11stManager, Map<String, List<ShopOrderMstDto>> maplist, List<String> keylist, ShoppingMallDetailDto shopdto, ChromeDriver driver) {
		super(shell);
		this.mapList = maplist;
		this.keyList = keylist;
		this.opener = orderListUpload11stManager;
		this.shopdto = shopdto;
		this.driver = driver;
	}
	
	/**
	 * Multi-shop form without a driver; shopdto stays null and shopdtoMap drives delete handling.
	 */
	public DomemallNewOrdersDetail(Shell shell, OrderListUpload11stManager orderListUpload11stManager, Map<String, List<ShopOrderMstDto>> maplist, List<String> keylist, Map<ShoppingMallDetailDto, List<ShopOrderMstDto>> shopdtoMap) {
		super(shell);
		this.mapList = maplist;
		this.keyList = keylist;
		this.opener = orderListUpload11stManager;
		this.shopdtoMap = shopdtoMap;
	}
	
	/**
	 * Multi-shop form that also carries the browser driver for the send step.
	 */
	public DomemallNewOrdersDetail(Shell shell, OrderListUpload11stManager orderListUpload11stManager, Map<String, List<ShopOrderMstDto>> maplist, List<String> keylist, Map<ShoppingMallDetailDto, List<ShopOrderMstDto>> shopdtoMap, ChromeDriver driver) {
		super(shell);
		this.mapList = maplist;
		this.keyList = keylist;
		this.opener = orderListUpload11stManager;
		this.shopdtoMap = shopdtoMap;
		this.driver = driver;
	}

	/**
	 * Window title applied in configureShell.
	 */
	String TITLE = "도매몰 보내기";
	
	OrderListUpload11stManager opener;
	static String host;
	
	Button btnOk;
	Button btnCancel;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
 	
	Label lbImage1;
	JLabel lb;
	
	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;
	String Prodprodcd;
	private Label label_3;
	private Label label_4;
	private Composite composite_4;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label label_23;
	List<String> list;
	List<String> joinlist;
	private ScrolledComposite scrolledComposite;
	String shopseq ;
	Button btn_price;
	Button btn_price1;
	Button btn_detail;
	Button btn_detail1;
	Button btn_prodnm;
	Button btn_prodnm1;
	Button btn_categ;
	Button btn_categ1;
	Button btn_addrone;
	Button btn_addrone1;
	Button btn_save;
	Button btn_dosin;
	ShopOrderMstDto dto;
	private List<ShopOrderMstDto> retlist;
	private Label user_name;
	private Label receive_cel;
	/**
	 * Gathers every item of every group while rows are built, and okPressed sends this list;
	 * deletes remove from it only when shopdtoMap is null.
	 */
	List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
	private Label delv_msg;
	/**
	 * Delivery fee total of the group currently being built, shown next to 배송비계; it is overwritten
	 * for every group.
	 */
	int delv_value = 0;
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE); 
		container.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gd_scrolledComposite_1 = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_scrolledComposite_1.heightHint = 575;
		scrolledComposite_1.setLayoutData(gd_scrolledComposite_1);
		scrolledComposite_1.setExpandHorizontal(true);
        scrolledComposite_1.setExpandVertical(true);
        
        Composite composite = new Composite(scrolledComposite_1, SWT.NONE);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        GridLayout gl_composite = new GridLayout(1, false);
        gl_composite.marginHeight = 1;
        gl_composite.marginWidth = 3;
        gl_composite.verticalSpacing = 3;
		composite.setLayout(gl_composite);
		
		// One pass per order group; the running values below are reset for every group.
		for (String key : keyList) {
			// 주문건별 금액, 배송비 계산
			int saleCost = 0;
			// cnt is still 1 when deliveryFee is computed, so the base fee is exactly one
			// dsdelv_cost of the first item; for example, "3000" gives 3000.
			int cnt = 1;
			int totalDeliveryFee = 0;
			// The same list object as in mapList, so removals by the delete buttons are seen by
			// every holder of mapList.
			List<ShopOrderMstDto> orderList = mapList.get(key);	// ordid별 정보들이 있는 리스트
			// The first item supplies the recipient, address, delivery message and the DMT check;
			// an empty list throws here.
			ShopOrderMstDto detailorder = orderList.get(0);
			
			Composite composite_15 = new Composite(composite, SWT.NONE);
			GridData gd_composite_15 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_composite_15.widthHint = 970;
			composite_15.setLayoutData(gd_composite_15);
			composite_15.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_15.setLayout(new GridLayout(1, false));
			
			Composite composite_8 = new Composite(composite_15, SWT.BORDER);
			GridData gd_composite_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_composite_8.widthHint = 955;
			composite_8.setLayoutData(gd_composite_8);
			composite_8.setBackground(SWTResourceManager.getColor(239, 239, 239));
			GridLayout gl_composite_8 = new GridLayout(2, false);
			gl_composite_8.horizontalSpacing = 4;
			composite_8.setLayout(gl_composite_8);
			
			Label lblNewLabel = new Label(composite_8, SWT.NONE);
			lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel.setText("수 취 인  :");
			
			// This field is reassigned for each group, so after the loop it refers to the last
			// group's label.
			user_name = new Label(composite_8, SWT.NONE);
			user_name.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
			user_name.setBackground(SWTResourceManager.getColor(239, 239, 239));
			user_name.setText(detailorder.getReceive_name());
			
			Label lblNewLabel_1 = new Label(composite_8, SWT.NONE);
			lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_1.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_1.setText("전화번호 :");
			
			receive_cel = new Label(composite_8, SWT.NONE);
			receive_cel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
			receive_cel.setBackground(SWTResourceManager.getColor(239, 239, 239));
			// Joins phone and mobile with " / "; by Java string concatenation, a null value
			// appears as the text "null".
			receive_cel.setText(detailorder.getReceive_tel() + " / " + detailorder.getReceive_cel());
			
			Label lblNewLabel_3 = new Label(composite_8, SWT.NONE);
			lblNewLabel_3.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_3.setText("주      소 : ");
			
			Label lblNewLabel_4 = new Label(composite_8, SWT.NONE);
			lblNewLabel_4.setBackground(SWTResourceManager.getColor(239, 239, 239));
			String addr = "(" + detailorder.getReceive_zipcode() +")" + detailorder.getReceive_addr();
			// Longer addresses are cut to their first 100 characters plus "...", so a
			// 130-character address shows 100 characters and the ellipsis.
			if(addr.length() > 100) {
				lblNewLabel_4.setText(addr.substring(0, 100) + "...");
			} else {
				lblNewLabel_4.setText(addr);
			}
			
			Label lblNewLabel_2 = new Label(composite_8, SWT.NONE);
			lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_2.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_2.setText("배송요청 :");
			
			delv_msg = new Label(composite_8, SWT.NONE);
			delv_msg.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
			delv_msg.setBackground(SWTResourceManager.getColor(239, 239, 239));
			delv_msg.setText(detailorder.getDelv_msg());
			
			Composite composite_10 = new Composite(composite_8, SWT.BORDER);	// 배송비 및 업체별 정보
			composite_10.setBackground(SWTResourceManager.getColor(239, 239, 239));
			composite_10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
			composite_10.setLayout(new GridLayout(1, false));
					
			Composite composite_12 = new Composite(composite_10, SWT.NONE);	// 배송비 및 업체 정보들
			composite_12.setBackground(SWTResourceManager.getColor(239, 239, 239));
			composite_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			composite_12.setLayout(new GridLayout(4, false));
			
			// 배송비
			Label lblNewLabel_15 = new Label(composite_12, SWT.NONE);
			lblNewLabel_15.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblNewLabel_15.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_15.setText("배송비계");
			
			// 기본 배송비(첫 상품의 배송비 기준)
			int deliveryFee = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
			if(Integer.parseInt(orderList.get(0).getDsdelv_cost()) != deliveryFee) {
				delv_value = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
			} else {
				delv_value = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
			}
				
			// 배송비 예외처리
			// DMT 상품은 상품별 배송비 * 구매수량의 합계
			if(detailorder.getCompayny_goods_cd().contains("DMT")) {
				for(ShopOrderMstDto orderdto : orderList) {
					int individualDeliveryFee = Integer.parseInt(orderdto.getDsdelv_cost()) * Integer.parseInt(orderdto.getSale_cnt());
					totalDeliveryFee += individualDeliveryFee;
				}
				delv_value = totalDeliveryFee;
			}
			Label label_7 = new Label(composite_12, SWT.SEPARATOR | SWT.VERTICAL);
			GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_label_7.heightHint = 10;
			label_7.setLayoutData(gd_label_7);
			
			Label lblNewLabel_17 = new Label(composite_12, SWT.NONE);
			lblNewLabel_17.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblNewLabel_17.setBackground(SWTResourceManager.getColor(239, 239, 239));
			// Shows delv_value as plain digits with no separators.
			lblNewLabel_17.setText(String.valueOf(delv_value));		// 배송비 합계
			
			// 공백
			new Label(composite_12, SWT.NONE);
			
			Label label_6 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
			
			// 업체 정보들	
			Label lblNewLabel_16 = new Label(composite_12, SWT.NONE);
			lblNewLabel_16.setForeground(SWTResourceManager.getColor(0, 0, 0));
			lblNewLabel_16.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblNewLabel_16.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_16.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_16.setText("업체소계");
			
			Label label_8 = new Label(composite_12, SWT.SEPARATOR | SWT.VERTICAL);
			GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_label_8.heightHint = 10;
			label_8.setLayoutData(gd_label_8);
			
			// Subtotal label: after the item loop it is set to saleCost + deliveryFee, and the
			// combo and delete listeners then adjust it by parsing its text, so it must always
			// hold a plain integer string.
			Label lblNewLabel_22 = new Label(composite_12, SWT.NONE);
			lblNewLabel_22.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblNewLabel_22.setBackground(SWTResourceManager.getColor(239, 239, 239));
			
			// 공백
			new Label(composite_12, SWT.NONE);
			
			// One row per item of the group; each iteration creates its own combo, labels and
			// listeners bound to that orderdto.
			for(ShopOrderMstDto orderdto : orderList) {	// 해당 주문건(ord_id)의 상품 관련 정보들
				// Every displayed item is queued for sending, whatever combo choice or delete
				// comes later.
				retList.add(orderdto);
				// Adds goods cost × quantity; for example, 12000 × 3 adds 36000.
				saleCost += (Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt()));
				// Row container for this item; the delete button disposes it to remove the row
				// from view.
				Composite composite_1 = new Composite(composite_8, SWT.BORDER);	// 이미지와 상품정보
				composite_1.setBackground(SWTResourceManager.getColor(214, 205, 190));
				composite_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				composite_1.setLayout(new GridLayout(10, false));
				
				Composite composite_2 = new Composite(composite_1, SWT.NONE);
				GridData gd_composite_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_composite_2.widthHint = 491;
				composite_2.setLayoutData(gd_composite_2);
				composite_2.setBackground(SWTResourceManager.getColor(214, 205, 190));
				composite_2.setLayout(new GridLayout(2, false));
				
				// 이미지 추가 부분
				Label lblNewLabel_6 = new Label(composite_2, SWT.BORDER);
				GridData gd_lblNewLabel_6 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2);
				gd_lblNewLabel_6.heightHint = 120;
				gd_lblNewLabel_6.widthHint = 120;
				lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
				lblNewLabel_6.setVisible(true);
				
				// The keyword is compared with equals, so a null goods keyword throws here; every
				// other keyword loads its image through getOpenImage.
				if(orderdto.getGoods_keyword().equals("shop9987")) {
					getOpenImageOnnme(orderdto.getOrdimg(), lblNewLabel_6);
				} else {
					getOpenImage(orderdto.getOrdimg(), lblNewLabel_6);
				}
				
				
				Composite composite_9 = new Composite(composite_2, SWT.BORDER);
				GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_composite_9.widthHint = 393;
				composite_9.setLayoutData(gd_composite_9);
				composite_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				composite_9.setLayout(new GridLayout(4, false));
				
				// 주문 상태
				Label lblNewLabel_11 = new Label(composite_9, SWT.NONE);
				lblNewLabel_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				lblNewLabel_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				// A null status is shown as empty text.
				lblNewLabel_11.setText(orderdto.getDosinstatus()==null?"":orderdto.getDosinstatus());
				
				Label lblNewLabel_7 = new Label(composite_9, SWT.NONE);
				lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_7.setText("상품코드 :");
				
				Label lblNewLabel_18 = new Label(composite_9, SWT.NONE);
				lblNewLabel_18.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
				lblNewLabel_18.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_18.setText(orderdto.getCompayny_goods_cd());
				
				Label lblNewLabel_19 = new Label(composite_9, SWT.NONE);
				lblNewLabel_19.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_19.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_19.setText("업체코드 :");
				
				Label lblNewLabel_20 = new Label(composite_9, SWT.NONE);
				lblNewLabel_20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
				lblNewLabel_20.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_20.setText("");
				
				Label lblNewLabel_21 = new Label(composite_9, SWT.WRAP);
				lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_21.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_21.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 4, 1));
				lblNewLabel_21.setText(orderdto.getP_product_name());
				
				Combo combo = new Combo(composite_2, SWT.NONE);
				combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				// 마우스 휠로 선택이 바뀌지 않도록 막음
				combo.addListener(SWT.MouseWheel, new Listener() {
					public void handleEvent(Event event) {
						event.doit = false;
					}
				});
				
					// ShopCombo pairs each visible combo entry with a value; the later lookups and
					// getSelectionValue go through this wrapper.
					ShopCombo scombo = new ShopCombo(combo);
					// Options arrive joined by "``"; when the split yields one piece, the item is
					// treated as a simple product and the combo is disabled.
					String[] CBmenu_1 = orderdto.getDosinoption().split("``");
					if(CBmenu_1.length != 1) {
						for(int i=0; i<CBmenu_1.length; i++) {
							if(i==0) {
								// Index 0 is added with "옵션선택" as its second argument.
								scombo.add(CBmenu_1[i], "옵션선택", i);
							} else {
								// Each later entry's second argument is its text up to the last
								// '+', so "Red+1000" gives "Red"; an entry with no '+' makes
								// lastIndexOf return -1, and substring then throws
								// StringIndexOutOfBoundsException.
								scombo.add(CBmenu_1[i], CBmenu_1[i].substring(0, CBmenu_1[i].toString().lastIndexOf("+")), i);
							}
						}
						// 잘못된 형태의 옵션포멧에 따른 조건분기 처리
						String optionValue = TrimAndSetOptionNamesByShoppingMall(orderdto);
						
						// Stores the value that ShopCombo matches against optionValue as the
						// item's p_sku_value2.
						orderdto.setP_sku_value2(scombo.selectContainsValue(optionValue));
						
						String selectedName = scombo.selectContainsNameByAutoSetting(optionValue);
						
						// Reads the auto-selected combo text and takes the piece after the last
						// '+' as the added price. For example, "Blue+2000" with cost 10000 gives
						// 12000 per unit, and quantity 2 gives 24000.
						String[] option_price = combo.getText().split("\\+");
						int price = Integer.parseInt(orderdto.getDsGoods_cost());
						
						// The branch depends on the matched name containing '+', while the added
						// price comes from the combo text set by the auto-selection.
						if(selectedName.contains("+")) {
							int price_add = (price + Integer.parseInt(option_price[option_price.length-1]));
							price_add = Integer.parseInt(orderdto.getSale_cnt()) * price_add;
							// When the delivery method is "무료", won_cost also includes the first
							// item's dsdelv_cost, as in basicWonCostSetting.
							if(orderdto.getDelivery_method_str2().equals("무료")) {
								orderdto.setWon_cost(String.valueOf(price_add + Integer.parseInt(orderList.get(0).getDsdelv_cost())));
							} else {
								orderdto.setWon_cost(String.valueOf(price_add));
							}
						} else {
							// 옵션 추가금액이 없는 경우
							basicWonCostSetting(orderdto, orderList);
						}
					} else {	// 옵션이 없는 경우(단순상품)
						// A simple product has nothing to choose, so its cost is set once from the
						// base price.
						combo.setEnabled(false);
						basicWonCostSetting(orderdto, orderList);
					}
				
				combo.addSelectionListener(new SelectionAdapter() {});
				
				// 오른쪽 상세정보 영역
				Composite composite_3 = new Composite(composite_1, SWT.BORDER);
				composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_composite_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
				gd_composite_3.widthHint = 385;
				composite_3.setLayoutData(gd_composite_3);
				composite_3.setLayout(new GridLayout(5, false));
				
				Composite composite_11 = new Composite(composite_3, SWT.NONE);	// 반환가능여부 및 정산금액, 옵션 영역
				composite_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_composite_11 = new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1);
				gd_composite_11.widthHint = 407;
				composite_11.setLayoutData(gd_composite_11);
				composite_11.setLayout(new GridLayout(2, false));
				
				Label lblNewLabel_8 = new Label(composite_11, SWT.NONE);
				lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_8.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
				lblNewLabel_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_8.setText("반품가능여부 : ");
				
				Label lblNewLabel_12 = new Label(composite_11, SWT.NONE);
				lblNewLabel_12.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_12.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				lblNewLabel_12.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_lblNewLabel_12 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
				gd_lblNewLabel_12.widthHint = 278;
				lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
				// order_etc_9 "1" shows 반품가능, "0" shows 반품불가, and any other value shows the
				// conditional text; a null value throws.
				lblNewLabel_12.setText(orderdto.getOrder_etc_9().equals("1")?"반품가능":orderdto.getOrder_etc_9().equals("0")?"반품불가":"반품가능(업체에 따라 상이)");
				
				Label lblNewLabel_9 = new Label(composite_11, SWT.NONE);
				lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_9.setText("정산예정금액  : ");
				
				Label lblNewLabel_13 = new Label(composite_11, SWT.NONE);
				lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_13.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_lblNewLabel_13 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_13.widthHint = 268;
				lblNewLabel_13.setLayoutData(gd_lblNewLabel_13);
				// Shows the mall-side amount and the shop delivery fee as given by the DTO, with
				// no arithmetic.
				lblNewLabel_13.setText(orderdto.getMall_won_cost()+" / 쇼핑몰 배송비 : "+orderdto.getDelv_cost());
				
				Label lblNewLabel_10 = new Label(composite_11, SWT.NONE);
				lblNewLabel_10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_10.setText("옵  션  내  용 : ");
				
				Label lblNewLabel_14 = new Label(composite_11, SWT.WRAP);
				lblNewLabel_14.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_14.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_lblNewLabel_14 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_14.widthHint = 264;
				lblNewLabel_14.setLayoutData(gd_lblNewLabel_14);
				lblNewLabel_14.setText(orderdto.getP_sku_value());
				
				Label label_5 = new Label(composite_3, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
				
				Composite composite_13 = new Composite(composite_3, SWT.NONE);	// 수량, 배송방법, 계산영역
				composite_13.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_composite_13 = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
				gd_composite_13.widthHint = 375;
				composite_13.setLayoutData(gd_composite_13);
				composite_13.setLayout(new GridLayout(7, false));
				
				Label text = new Label(composite_13, SWT.SHADOW_OUT | SWT.CENTER);	// 상품가, 수량, 배송형태, 소계(상품가*수량) 
				text.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				text.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
				// Unit price label; the listeners read it back to subtract this item's old
				// contribution from the subtotal, so it must hold the unit price last applied.
				text.setText(orderdto.getDsGoods_cost());
				
				Label label = new Label(composite_13, SWT.SEPARATOR | SWT.VERTICAL);
				label.setBackground(SWTResourceManager.getColor(214, 205, 190));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				GridData gd_label = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
				gd_label.heightHint = 20;
				label.setLayoutData(gd_label);
				
				Label text_1 = new Label(composite_13, SWT.SHADOW_OUT | SWT.CENTER);
				text_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				text_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				text_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
				text_1.setText(orderdto.getSale_cnt());
				
				Label label_1 = new Label(composite_13, SWT.SEPARATOR | SWT.VERTICAL);
				label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				GridData gd_label_1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
				gd_label_1.heightHint = 20;
				label_1.setLayoutData(gd_label_1);
				
				Label text_2 = new Label(composite_13, SWT.SHADOW_OUT | SWT.CENTER);
				text_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				String value = "";
				// Maps dsdelv_type codes to labels, and unknown codes fall back to 기본배송; switching
				// on a null String throws NullPointerException.
				switch (orderdto.getDsdelv_type()) {
				case "0":
					value = "기본배송";
					break;
				case "1":
					value = "무료";
					break;
				case "2":
					value = "착불";
					break;
				case "3":
					value = "수량별";
					break;
				default:
					value = "기본배송";
					break;
				}
				if(value.equals("수량별")) {
					// 수량별일 때
					double price = Float.valueOf(orderdto.getSale_cnt()) / Float.valueOf(orderdto.getDsdelv_qty());
					cnt = (int) Math.ceil(price);
					// The label shows only the bundle size, for example "수량별(2개 묶음)".
					value = String.format("수량별(%s개 묶음)", orderdto.getDsdelv_qty(), cnt);
				}
				
				// Cash-on-delivery is shown in red and all other types in black.
				if(value.equals("착불")) {
					text_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				} else {
					text_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
				}
				text_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				text_2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
				text_2.setText(value);
				
				Label label_2 = new Label(composite_13, SWT.SEPARATOR | SWT.VERTICAL);
				label_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				GridData gd_label_2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
				gd_label_2.heightHint = 20;
				label_2.setLayoutData(gd_label_2);
				
				Label text_3 = new Label(composite_13, SWT.SHADOW_OUT | SWT.CENTER);
				text_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				text_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				text_3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
				// Row total at the base price; the combo listener rewrites it when an option with
				// an added price is chosen.
				text_3.setText(String.valueOf(Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt())));
				
				// Captured after the auto-selection above, so choosing the placeholder later
				// restores the auto-matched value, not the value the DTO had on arrival.
				String org_sku_value2 = orderdto.getP_sku_value2();
				combo.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						// The placeholder entry "옵션선택" puts back the order's own p_sku_value2. Every
						// row in the order with the same order_id and ordseq takes the chosen value.
						if(!scombo.getSelectionValue().equals("옵션선택")) {
							for(ShopOrderMstDto dto : orderList) {
								if(dto.getOrder_id().equals(orderdto.getOrder_id()) && dto.getOrdseq().equals(orderdto.getOrdseq())) {
									dto.setP_sku_value2(scombo.getSelectionValue());
								}
							}
						} else {
							orderdto.setP_sku_value2(org_sku_value2);
						}
						// Recomputes the row from the newly selected text: the old unit price ×
						// quantity comes off the subtotal, then the new unit price × quantity is
						// added back. For example, with a subtotal of 40000, an old unit of 10000
						// and quantity 2, the subtotal drops to 20000; choosing "Blue+2000" sets
						// the unit to 12000 and the subtotal becomes 44000.
						String[] option_price = combo.getText().split("\\+");
						int price = Integer.parseInt(orderdto.getDsGoods_cost());
						if(combo.getText().contains("+")) {
							int price_add = (price + Integer.parseInt(option_price[option_price.length-1]));
							String total = String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) - Integer.parseInt(text.getText()) * Integer.parseInt(orderdto.getSale_cnt()));
							lblNewLabel_22.setText(total);
							text.setText(String.valueOf(price_add));
							total = String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) + price_add * Integer.parseInt(orderdto.getSale_cnt()));
							lblNewLabel_22.setText(total);
							price_add = Integer.parseInt(orderdto.getSale_cnt()) * price_add;
							text_3.setText(String.valueOf(price_add));
							if(orderdto.getDelivery_method_str2().equals("무료")) {
								orderdto.setWon_cost(String.valueOf(price_add + Integer.parseInt(orderList.get(0).getDsdelv_cost())));
							} else {
								orderdto.setWon_cost(String.valueOf(price_add));	
							}
						} else {
							// Without '+', the same subtract-and-add steps use the base goods
							// cost, and won_cost is reset through basicWonCostSetting.
							String total = String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) - Integer.parseInt(text.getText()) * Integer.parseInt(orderdto.getSale_cnt()));
							lblNewLabel_22.setText(total);
							text.setText(orderdto.getDsGoods_cost());
							total = String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) + Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt()));
							lblNewLabel_22.setText(total);
							text_3.setText(String.valueOf(price*Integer.parseInt(orderdto.getSale_cnt())));
							basicWonCostSetting(orderdto, orderList);
						}
					}
				});
				
				// Delete button for this item's row.
				Button btnNewButton = new Button(composite_1, SWT.NONE);	// 삭제버튼
				btnNewButton.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				btnNewButton.setText("삭제");
				btnNewButton.setParent(composite_1);
				btnNewButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						// Takes this item's current unit price × quantity off the group subtotal
						// before the row is disposed, because after that the label can no longer
						// be read.
						lblNewLabel_22.setText(String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) - Integer.parseInt(text.getText()) * Integer.parseInt(orderdto.getSale_cnt())));
						composite_1.dispose();
						btnNewButton.dispose();
						// In multi-shop mode the item is dropped from every shop's list in
						// shopdtoMap so that the send step no longer sees it.
						if(shopdtoMap != null) {
							orderList.remove(orderdto);
							for(ShoppingMallDetailDto shopdto : shopdtoMap.keySet()) {
								shopdtoMap.get(shopdto).remove(orderdto);
							}
						} else {
							orderList.remove(orderdto);
							retList.remove(orderdto);	
						}
						
						// When the last item of a group is deleted, the whole group block is
						// disposed.
						if(orderList.size() == 0) {
							composite_15.dispose();	// 주문건 영역 제거
						}
						// Layout runs on both levels so the remaining groups close the gap left by
						// the disposed widgets.
						composite.layout();	// 작업창 재정렬
						container.layout();	// 작업창 재정렬
					}
				});
			}
			// Group subtotal = item costs + base fee; for example, 36000 + 3000 shows 39000.
			lblNewLabel_22.setText(String.valueOf(saleCost + deliveryFee));
			
		}
		
		
		scrolledComposite_1.setContent(composite);
        // Sets the minimum size from the content's preferred size so that scroll bars appear when
        // the groups are taller or wider than the visible area.
        scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));	// 내부 Composite가 scrolledComposite 크기가 작을 경우
        
        Composite composite_1 = new Composite(container, SWT.NONE);
        GridData gd_composite_1 = new GridData(SWT.CENTER, SWT.BOTTOM, true, true, 1, 1);
        gd_composite_1.heightHint = 45;
        composite_1.setLayoutData(gd_composite_1);
        // Null layout, so the consent label below is placed by explicit bounds.
        composite_1.setLayout(null);
        
        Label lblNewLabel_5 = new Label(composite_1, SWT.NONE);
        lblNewLabel_5.setAlignment(SWT.CENTER);
        lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
        lblNewLabel_5.setBounds(0, 0, 595, 25);
        lblNewLabel_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        lblNewLabel_5.setText("주문내용을 확인하였으며, 정보 제공 등에 동의합니다.(각 도매몰의 홈페이지 내 약관 참조)");
		
		return container;
	}
	
	public void init() {
	}
	
	@Override
	protected void okPressed() {
		// Unlike the default JFace okPressed, this does not set the OK return code: the orders as
		// edited here are sent, and domeSend hides the shell while it sends and disposes it after.
		MLinkDomeOrderSendConnection.get().domeSend(retList, opener, getShell(), shopdtoMap, shopdto, driver, null);
	}
	

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Id SWT.NONE is 0, the same value as IDialogConstants.OK_ID, so JFace's button handling
		// routes this button to okPressed.
		btnOk = createButton(parent, SWT.NONE, "주문하기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnOk.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) { 
			}
		});
		
		// CANCEL_ID routes this button to cancelPressed, which closes the dialog with the cancel
		// return code.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before the default shell setup runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels, 1009 × 696, matching the roughly 970-pixel-wide groups.
		return new Point( 1009, 696);
	}
	
	/**
	 * Returns arrays as they are, turns collections into arrays, and yields an empty array for any
	 * other input, null included.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/**
	 * Rows are List<String>; column 4 shows elements 4 and 5 on two lines, and the other columns
	 * show their own element.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			// The unchecked cast assumes each row is a List<String>; an index past the row's size
			// throws IndexOutOfBoundsException.
			value = rowContent.get(columnIndex);
			
			// 상품명 옵션
			if(columnIndex == 4) {
				value = String.format("%s\n%s", rowContent.get(4), rowContent.get(5));
			}
			return value; 
			
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
	/**
	 * Gives empty text for every column and no colors or images.
	 */
	class MyMarginLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			return ""; 
			
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
	/**
	 * Loads an image from a URL when the path contains "http" and otherwise from a local file,
	 * scales it to 120×120 and converts it to SWT ImageData for the label. A null path does
	 * nothing, and any exception is printed and leaves the label without an image.
	 */
	private void getOpenImage(String imagePath, Label label) {
		 Image imgValue = null;
		 try {
			 String imagename =  imagePath;
			 if(imagename != null) {
				 BufferedImage image = null;
				 URL u = null;
				 if(imagename.contains("http")) {
					 u = new URL(imagename);
					 image = ImageIO.read(u.openStream());
				 } else {
					 image = ImageIO.read(new File(imagename));
				 }
				 // Scaling happens before the SWT conversion so that the label's 120×120 layout
				 // hint matches the image.
				 image = ShopCommon.resize(image, 120, 120);
				 ImageData data = ShopCommon.convertToSWT2b(image);
				 Display display = Display.getDefault();
				 imgValue = new org.eclipse.swt.graphics.Image(display, data);
				 label.setImage(imgValue);
			 }
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}
	
	private void getOpenImageOnnme(String imagePath, Label label) {
	}
		
   /**
    * Turns each shop's p_sku_value format into colon-joined option names that can be matched
    * against combo entries. The case is chosen by shopid, and shops that are not listed pass the
    * raw value through. Any exception, such as a missing delimiter or a null field, returns "".
    */
   private String TrimAndSetOptionNamesByShoppingMall(ShopOrderMstDto orderdto) {
      String value = "";
      try {
         switch (orderdto.getShopid()) {
         case "shop0003" : case "shop00031":
            // Takes the text between the first and second ':' up to the first '-', then turns '/'
            // into ':'; for example, "옵션:Red/L-1" gives "Red/L" and then "Red:L".
            String optionValue = orderdto.getP_sku_value().split(":")[1];
            optionValue = optionValue.substring(0, optionValue.indexOf("-"));
            if(optionValue.contains("/")) {
               value = optionValue.replaceAll("/", ":");
            } else {
               value = optionValue;   
            }
            break;
         case "shop0055" : case "shop9984" :
            // shop0055 separates options with '/' and shop9984 with a newline; each piece keeps
            // the trimmed text after its first ':', so "색상:Red/사이즈:L" gives "Red:L".
            String gubun = orderdto.getShopid().equals("shop0055")?"/":"\n";
            if(orderdto.getP_sku_value().contains(gubun)) {
               String[] splitValue = orderdto.getP_sku_value().split(gubun);
               StringBuilder sb = new StringBuilder();
               for(int i=0; i<splitValue.length; i++) {
                  sb.append(splitValue[i].split(":")[1].trim());
                  if(i+1!=splitValue.length) {
                     sb.append(":");
                  }
               }
               value = sb.toString();
            } else {
               value = orderdto.getP_sku_value().split(":")[1].trim();   
            }
            break;
         case "shop0067" : case "shop00671" : case "shop0068" : case "shop00681" :
            String optionValue_2 = orderdto.getP_sku_value();
            // Keeps the text before the first '/'; if that contains sku_value, only the part after
            // the first ':' remains, so "Color:Red/2" with sku_value "Red" gives "Red". A value
            // with no '/' throws and returns "".
            value = optionValue_2.substring(0,optionValue_2.indexOf("/"));
            if(value.contains(orderdto.getSku_value())) {
               value = value.split(":")[1];   
            }
            break;
         case "shop0106" :
            // Keeps the part before the first '/' and trims the pieces around each ':', so "Red :
            // L/x" gives "Red:L".
            String optionValue_3 = orderdto.getP_sku_value().split("/")[0];
            if(optionValue_3.contains(":")) {
               String[] splitValue = optionValue_3.split("/")[0].split(":");
               StringBuilder sb = new StringBuilder();
               for(int i=0; i<splitValue.length; i++) {
                  sb.append(splitValue[i].trim());
                  if(i+1!=splitValue.length) {
                     sb.append(":");
                  }
               }
               value = sb.toString();
            } else {
               value = optionValue_3.split("/")[0].trim();   
            }
            break;
         case "shop0273" :
            // Comma-separated pieces each keep the text after their first '/', so "색상/Red,사이즈/L"
            // gives "Red:L".
            value = orderdto.getP_sku_value();
            if(value.contains(",")) {
               String[] splitValue = value.split(",");
               StringBuilder sb = new StringBuilder();
               for(int i=0; i<splitValue.length; i++) {
                  sb.append(splitValue[i].split("/")[1].trim());
                  if(i+1!=splitValue.length) {
                     sb.append(":");
                  }
               }
               value = sb.toString();
            } else {
               value = value.split("/")[1];   
            }
            break;
         case "shop0372" : case "shop9982" :
            // shop9982 separates options with ',' and shop0372 with '/'; the pieces are trimmed
            // and joined with ':', so "Red / L" gives "Red:L".
            String gubunza = orderdto.getShopid().equals("shop9982")?",":"/";
            if(orderdto.getP_sku_value().contains(gubunza)) {
               String[] splitValue = orderdto.getP_sku_value().split(gubunza);
               StringBuilder sb = new StringBuilder();
               for(int i=0; i<splitValue.length; i++) {
                  sb.append(splitValue[i].trim());
                  if(i+1!=splitValue.length) {
                     sb.append(":");
                  }
               }
               value = sb.toString();
            } else {
               value = orderdto.getP_sku_value().trim();   
            }
            break;
         case "shop0075" :
            // 옵션 예외처리(:인 경우도 있음)
            if(orderdto.getDosinoption().contains(":")) {
               value = orderdto.getP_sku_value().replace(" ", ":");      
            } else {
               value = orderdto.getP_sku_value();
            }
            break;
         default :
            value = orderdto.getP_sku_value();
         }
      } catch (Exception e) {
         return "";
      }
      
      
      return value;
   }
   
   /**
    * Sets won_cost to goods cost × quantity, and adds the first item's dsdelv_cost when the
    * delivery method is "무료"; for example, 10000 × 2 gives 20000, or 23000 with a 3000 fee.
    */
   private void basicWonCostSetting(ShopOrderMstDto orderdto, List<ShopOrderMstDto> orderList) {
      int sale_cnt = Integer.parseInt(orderdto.getSale_cnt());
      if(orderdto.getDelivery_method_str2().equals("무료")) {
         orderdto.setWon_cost(String.valueOf((Integer.parseInt(orderdto.getDsGoods_cost()) * sale_cnt) + Integer.parseInt(orderList.get(0).getDsdelv_cost())));
      } else {
         orderdto.setWon_cost(String.valueOf(Integer.parseInt(orderdto.getDsGoods_cost()) * sale_cnt));
      }    
   }
}
