/*
 * Builds a confirmation dialog that lays out grouped shop orders before they are forwarded through
 * DomesinCommon. The constructor stores a map of order lists and a key list. createDialogArea
 * walks the keys in that order and draws one block per key: recipient details, a group delivery
 * fee and subtotal, then one row per order with its image, an option combo and price cells. Every
 * drawn order is also added to the shared retList. The option combos rewrite price and option
 * fields on those DTOs, and the delete buttons remove entries from retList. okPressed hides the
 * shell and hands retList to getDosinOrderList, which drops sold-out orders and passes the rest
 * on.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import com.qualevex.mlink.shop.domesin.DomesinMarginDto;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;
import javax.swing.JLabel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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

/**
 * 도매의신으로 보낼 주문 내용을 확인하는 화면
 */
public class DomesinNewOrdersDetail2 extends CommandDialog {
	/**
	 * Order lists keyed by group. createDialogArea calls mapList.get(key) and then get(0) for each
	 * key, so every key in keyList must map to a non-empty list.
	 */
	private Map<String, List<ShopOrderMstDto>> mapList;
	/**
	 * Sets the order in which groups are drawn; map entries whose key is not in this list are
	 * never shown or sent.
	 */
	private List<String> keyList;
	public DomesinNewOrdersDetail2(Shell parentShell) {
		super(parentShell);
	}
	/**
	 * Only this constructor supplies mapList and keyList, which createDialogArea reads when the
	 * dialog is created; the shell-only constructor leaves both null.
	 */
	public DomesinNewOrdersDetail2(Shell shell, OrderListUpload11stManager orderListUpload11stManager, Map<String, List<ShopOrderMstDto>> maplist, List<String> keylist) {
		super(shell);
		this.mapList =maplist;
		this.keyList =keylist;
		this.opener = orderListUpload11stManager;
	}
	/**
	 * Used as the window title in configureShell and as the title of the empty-order message in
	 * okPressed.
	 */
	String TITLE = "도매의신 보내기";
	OrderListUpload11stManager opener;
	static String host;
	Button btnOk, btnCancel;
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
	String shopseq;
	Button btn_price, btn_price1;
	Button btn_detail, btn_detail1;
	Button btn_prodnm, btn_prodnm1;
	Button btn_categ, btn_categ1;
	Button btn_addrone, btn_addrone1;
	Button btn_save, btn_dosin;
	ShopOrderMstDto dto;
	private List<ShopOrderMstDto> retlist;
	private Label user_name;
	private Label receive_cel;
	/**
	 * Collects every order drawn in the dialog, across all groups. Delete buttons remove from it
	 * and okPressed sends whatever remains. It differs from retlist above only by letter case.
	 */
	List<ShopOrderMstDto> retList = new ArrayList();
	private Label delv_msg;
	/**
	 * Overwritten for each group, so after createDialogArea it holds the fee of the last key
	 * drawn.
	 */
	int delv_value = 0;
	/**
	 * Builds the whole body in one pass over keyList. It relies on lambdas and listeners capturing
	 * per-order locals (orderdto, text, text_3, lblNewLabel_22) so that each row's handlers update
	 * only that row and its group's subtotal.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setForeground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_FOREGROUND));
		container.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// The fixed 575-pixel height makes many groups scroll inside the dialog instead of growing
		// it. The scrollable size is set only after every group has been built.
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
		retlist = new ArrayList<>();
		// One bordered block per key. saleCost sums goods cost times quantity for this group, and
		// cnt starts at 1 for the fee below.
		for(String key : keyList) {
			int saleCost = 0;
			int cnt = 1;
			List<ShopOrderMstDto> orderList = mapList.get(key);
			// The first order of the group supplies the recipient, phone, address, delivery
			// message and delivery fee, so all orders in one group are shown as sharing them.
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
			
			// user_name, receive_cel and delv_msg are fields reassigned on every pass, so after
			// the loop they point at the last group's labels.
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
			receive_cel.setText(detailorder.getReceive_tel() + " / " + detailorder.getReceive_cel());
			
			Label lblNewLabel_3 = new Label(composite_8, SWT.NONE);
			lblNewLabel_3.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			lblNewLabel_3.setText("주      소 : ");
			
			Label lblNewLabel_4 = new Label(composite_8, SWT.NONE);
			lblNewLabel_4.setBackground(SWTResourceManager.getColor(239, 239, 239));
			// Shows "(zipcode)address", cut to its first 100 characters plus "..." when longer.
			// For example, a 130-character string shows 100 characters followed by the ellipsis.
			String addr = "(" + detailorder.getReceive_zipcode() + ")" + detailorder.getReceive_addr();
			if(addr.length() > 100) {
				lblNewLabel_4.setText(addr.substring(0, 100) + "...");
			}else {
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
			
			Composite composite_10 = new Composite(composite_8, SWT.BORDER);
			composite_10.setBackground(SWTResourceManager.getColor(239, 239, 239));
			composite_10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 2, 1));
			composite_10.setLayout(new GridLayout(1, false));
			
			Composite composite_12 = new Composite(composite_10, SWT.NONE);
			composite_12.setBackground(SWTResourceManager.getColor(239, 239, 239));
			composite_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			composite_12.setLayout(new GridLayout(4, false));
			
			Label lblNewLabel_15 = new Label(composite_12, SWT.NONE);
			lblNewLabel_15.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblNewLabel_15.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_15.setText("배송비계");
			
			// cnt is still 1 here, so deliveryFee is the first order's Dsdelv_cost parsed as an
			// int, e.g. "3000" gives 3000. A non-numeric value throws NumberFormatException and
			// stops the dialog from building.
			int deliveryFee = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
			// Both branches store the same product, so delv_value always equals deliveryFee at
			// this point.
			if(Integer.parseInt(orderList.get(0).getDsdelv_cost()) != deliveryFee) {
				delv_value = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
			}else {
				delv_value = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
			}
			
			Label label_7 = new Label(composite_12, SWT.SEPARATOR | SWT.VERTICAL);
			GridData gd_label_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_label_7.heightHint = 10;
			label_7.setLayoutData(gd_label_7);
			
			Label lblNewLabel_17 = new Label(composite_12, SWT.NONE);
			lblNewLabel_17.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblNewLabel_17.setBackground(SWTResourceManager.getColor(239, 239, 239));
			lblNewLabel_17.setText(String.valueOf(delv_value));
			
			new Label(composite_12, SWT.NONE);
			Label label_6 = new Label(composite_12, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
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
			
			// Holds the group subtotal as plain integer text. It is filled after the order loop
			// and later parsed back by the option and delete handlers, so its text must stay a
			// bare number.
			Label lblNewLabel_22 = new Label(composite_12, SWT.NONE);
			lblNewLabel_22.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblNewLabel_22.setBackground(SWTResourceManager.getColor(239, 239, 239));
			new Label(composite_12, SWT.NONE);
						
			// Every order of the group is queued for sending and added to the group's goods total
			// before its row is drawn.
			for(ShopOrderMstDto orderdto : orderList) {
				retList.add(orderdto);
				// For example, a cost of "5000" and a quantity of "2" add 10000 to saleCost.
				saleCost += Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt());
				
				// Each order row is a child of the group header composite and spans both of its
				// columns, so rows appear under the recipient lines. The delete button disposes
				// this composite.
				Composite composite_1 = new Composite(composite_8, SWT.BORDER);
				composite_1.setBackground(SWTResourceManager.getColor(214, 205, 190));
				composite_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
				composite_1.setLayout(new GridLayout(10, false));
		
				Composite composite_2 = new Composite(composite_1, SWT.NONE);
				GridData gd_composite_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				gd_composite_2.widthHint = 491;
				composite_2.setLayoutData(gd_composite_2);
				composite_2.setBackground(SWTResourceManager.getColor(214, 205, 190));
				composite_2.setLayout(new GridLayout(2, false));
				
				Label lblNewLabel_6 = new Label(composite_2, SWT.BORDER);
				GridData gd_lblNewLabel_6 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2);
				gd_lblNewLabel_6.heightHint = 120;
				gd_lblNewLabel_6.widthHint = 120;
				lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
				lblNewLabel_6.setVisible(true);
				
				// Fills the 120-by-120 label with the order image, or leaves it blank when the
				// name is null or loading fails.
				getOpenImage(orderdto.getOrdimg(), lblNewLabel_6);
				
				Composite composite_9 = new Composite(composite_2, SWT.BORDER);
				GridData gd_composite_9 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
				gd_composite_9.widthHint = 393;
				composite_9.setLayoutData(gd_composite_9);
				composite_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				composite_9.setLayout(new GridLayout(4, false));
				
				Label lblNewLabel_11 = new Label(composite_9, SWT.NONE);
				lblNewLabel_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
				lblNewLabel_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				// A null status shows as an empty red label rather than the text "null".
				lblNewLabel_11.setText(orderdto.getDosinstatus() == null ? "" : orderdto.getDosinstatus());

				Label lblNewLabel_7 = new Label(composite_9, SWT.NONE);
				lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_7.setText("상품코드 :");
				
				Label lblNewLabel_18 = new Label(composite_9, SWT.NONE);
				lblNewLabel_18.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
				lblNewLabel_18.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_18.setText(orderdto.getCompayny_goods_cd());
				
				Label lblNewLabel_19 = new Label(composite_9, SWT.NONE);
				lblNewLabel_19.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_19.setText("업체코드 :");
				
				Label lblNewLabel_20 = new Label(composite_9, SWT.NONE);
				lblNewLabel_20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
				lblNewLabel_20.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_20.setText(orderdto.getVendorId());
				
				Label lblNewLabel_21 = new Label(composite_9, SWT.WRAP);
				lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_21.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				lblNewLabel_21.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 4, 1));
				lblNewLabel_21.setText(orderdto.getP_product_name());
				
				Combo combo = new Combo(composite_2, SWT.NONE);
				combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				// Cancelling wheel events keeps scrolling over the page from silently changing an
				// option, which would fire the price handler below.
				combo.addListener(SWT.MouseWheel, new Listener() {
					public void handleEvent(Event event) {					//마우스 휠로 옵션 선택이 바뀌지 않도록 막음
						event.doit = false;
					}
				});
				ShopCombo scombo = new ShopCombo(combo);
				// The option string is split on "``". A single piece means no options, so the
				// combo is disabled. Otherwise entry 0 gets the placeholder "옵션선택" and every later
				// entry gets its text before the last "+". For example, "Red+1000" stores "Red"
				// alongside the full string. Every entry after the first must contain "+", since
				// lastIndexOf returns -1 without it and substring(0, -1) throws.
				String[] CBmenu_1 = orderdto.getDosinoption().split("``");
				if(CBmenu_1.length != 1) {
					for(int i=0; i<CBmenu_1.length; i++) {
						if(i == 0) {
							scombo.add(CBmenu_1[i], "옵션선택", i);
						}else {
							scombo.add(CBmenu_1[i], CBmenu_1[i].substring(0, CBmenu_1[i].toString().lastIndexOf("+")), i);
						}
					}
					scombo.select(0);
				}else {
					combo.setEnabled(false);
				}
				
				Composite composite_3 = new Composite(composite_1, SWT.BORDER);
				composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_composite_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
				gd_composite_3.widthHint = 385;
				composite_3.setLayoutData(gd_composite_3);
				composite_3.setLayout(new GridLayout(5, false));
				
				Composite composite_11 = new Composite(composite_3, SWT.NONE);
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
				// Only the value "1" leaves this label empty. Any other value shows "반품불가" (not
				// returnable). A null Order_etc_9 throws here.
				lblNewLabel_12.setText(orderdto.getOrder_etc_9().equals("1") ? "" : "반품불가");
				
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
				lblNewLabel_13.setText(orderdto.getMall_won_cost() + " / 쇼핑몰 배송비 : " + orderdto.getDelv_cost());
				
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
				
				Composite composite_13 = new Composite(composite_3, SWT.NONE);
				composite_13.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				GridData gd_composite_13 = new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1);
				gd_composite_13.widthHint = 375;
				composite_13.setLayoutData(gd_composite_13);
				composite_13.setLayout(new GridLayout(7, false));
				
				Label text = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
				text.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				text.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
				text.setText(orderdto.getDsGoods_cost());
				
				Label label = new Label(composite_13, SWT.SEPARATOR | SWT.VERTICAL);
				label.setBackground(SWTResourceManager.getColor(214, 205, 190));
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				GridData gd_label = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
				gd_label.heightHint = 20;
				label.setLayoutData(gd_label);
				
				Label text_1 = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
				text_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				text_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				text_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
				text_1.setText(orderdto.getSale_cnt());
				
				Label label_1 = new Label(composite_13, SWT.SEPARATOR | SWT.VERTICAL);
				label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				GridData gd_label_1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
				gd_label_1.heightHint = 20;
				label_1.setLayoutData(gd_label_1);	
				
				Label text_2 = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
				text_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				String value = "";
				String dsdelv_type = orderdto.getDsdelv_type();
				// Maps delivery type codes 0 to 3 to basic, free, cash-on-delivery and
				// per-quantity labels. Any other code leaves the cell empty. A null type throws,
				// because switching on a null String throws NullPointerException.
				switch (dsdelv_type) {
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
					break;
				}
				
				if(value.equals("수량별")) {
					// Per-quantity delivery counts bundles by rounding up quantity divided by
					// bundle size. For example, 5 items with a bundle size of 2 gives 2.5 and then
					// cnt = 3. The label itself shows only the bundle size, as in "수량별(2개 묶음)".
					double price = Float.valueOf(orderdto.getSale_cnt()) / Float.valueOf(orderdto.getDsdelv_qty());
					cnt = (int) Math.ceil(price);
					value = String.format("수량별(%s개 묶음)", orderdto.getDsdelv_qty(), cnt);

				}
				// Cash-on-delivery is drawn in red so it stands out from the other delivery types.
				if(value.equals("착불")) {
					text_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
				}else {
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
				
				Label text_3 = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
				text_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				text_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				text_3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
				// The line total is the unit cost times the quantity, e.g. 5000 × 2 = 10000. The
				// option handler later rewrites this cell.
				text_3.setText(String.valueOf(Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt())));

				int sale_cnt = Integer.parseInt(orderdto.getSale_cnt());
				// The initial won cost is the goods total, plus the group's first delivery cost
				// when the delivery method is "무료". For example, 5000 × 2 + 3000 gives 13000;
				// otherwise it is 10000.
				if(orderdto.getDelivery_method_str2().equals("무료")) {
					orderdto.setWon_cost(String.valueOf((Integer.parseInt(orderdto.getDsGoods_cost()) * sale_cnt) + Integer.parseInt(orderList.get(0).getDsdelv_cost())));
				}else {
					orderdto.setWon_cost(String.valueOf(Integer.parseInt(orderdto.getDsGoods_cost()) * sale_cnt));
				}
				// Captured before any selection so that choosing the placeholder again restores
				// the order's original option value.
				String org_sku_value2 = orderdto.getP_sku_value2();
				// On each option change the handler first records the chosen option value, or
				// restores the original for the placeholder. It then swaps this row's old line
				// total out of the group subtotal and the new one in. The new unit price is the
				// base goods cost plus the number after the last "+" in the combo text. For
				// example, take subtotal 13000, unit 5000, quantity 2 and a pick of "Red+1000":
				// 13000 - 10000 = 3000, the unit becomes 6000, and the subtotal becomes 3000 +
				// 12000 = 15000. won cost is recomputed the same way as at the initial setting.
				combo.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						if(!scombo.getSelectionValue().equals("옵션선택")) {
							// Matches on order id and order sequence rather than object identity,
							// so every DTO in this group with the same pair gets the chosen
							// option.
							for(ShopOrderMstDto dto : orderList) {
								if(dto.getOrder_id().equals(orderdto.getOrder_id()) && dto.getOrdseq().equals(orderdto.getOrdseq())) {
									dto.setP_sku_value2(scombo.getSelectionValue());
								}
							}
						}else {
							orderdto.setP_sku_value2(org_sku_value2);
						}
						String[] option_price = combo.getText().split("\\+");			//\\ : +기호가 특수문자라 \를 넣줘야 분리가 된다.
						int price = Integer.parseInt(orderdto.getDsGoods_cost());
						// Combo text without "+" (such as the placeholder entry) resets the unit
						// price to the base goods cost, using the same subtract-then-add update of
						// the subtotal.
						if(combo.getText().contains("+")) {
							int price_add = price + Integer.parseInt(option_price[option_price.length - 1]);
							// Subtracting the currently shown unit times quantity removes this
							// row's previous contribution, whatever option was selected before.
							String total = String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) - (Integer.parseInt(text.getText()) * Integer.parseInt(orderdto.getSale_cnt())));
							lblNewLabel_22.setText(total);
							text.setText(String.valueOf(price_add));			//변경 후 단가
							total = String.valueOf(Integer.parseInt((lblNewLabel_22.getText())) + (price_add * Integer.parseInt(orderdto.getSale_cnt())));
							lblNewLabel_22.setText(total);
							price_add = Integer.parseInt(orderdto.getSale_cnt()) * price_add;
							text_3.setText(String.valueOf(price_add));
							if(orderdto.getDelivery_method_str2().equals("무료")) {
								orderdto.setWon_cost(String.valueOf(price_add + Integer.parseInt(orderList.get(0).getDsdelv_cost())));
							}else {
								orderdto.setWon_cost(String.valueOf(price_add));
							}
						}else {
							// Reverts to the base cost: this row's current line is removed from
							// the subtotal and the line at the base price is added back.
							String total = String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) - (Integer.parseInt(text.getText()) * Integer.parseInt(orderdto.getSale_cnt())));
							lblNewLabel_22.setText(total);
							text.setText(orderdto.getDsGoods_cost());			//변경 후 단가
							total = String.valueOf(Integer.parseInt((lblNewLabel_22.getText())) + (Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt())));
							lblNewLabel_22.setText(total);
							text_3.setText(String.valueOf(price * Integer.parseInt(orderdto.getSale_cnt())));
							if(orderdto.getDelivery_method_str2().equals("무료")) {
								orderdto.setWon_cost(String.valueOf(price * Integer.parseInt(orderdto.getSale_cnt()) + Integer.parseInt(orderList.get(0).getDsdelv_cost())));
							}else {
								orderdto.setWon_cost(String.valueOf(price * Integer.parseInt(orderdto.getSale_cnt())));
							}
						}
					}
				});
				int delv_cost = Integer.parseInt(orderdto.getDsdelv_cost());
				
				Button btnNewButton = new Button(composite_1, SWT.NONE);
				btnNewButton.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				btnNewButton.setText("삭제");
				btnNewButton.setParent(composite_1);
				// Delete subtracts this row's current line total from the subtotal, disposes the
				// row, and removes the order from both its group list and retList. The group's
				// delivery fee stays in the subtotal.
				btnNewButton.addSelectionListener(new SelectionAdapter() {
					public void widgetSelected(SelectionEvent e) {
						lblNewLabel_22.setText(String.valueOf(Integer.parseInt(lblNewLabel_22.getText()) - (Integer.parseInt(text.getText()) * Integer.parseInt(orderdto.getSale_cnt()))));
						composite_1.dispose();
						btnNewButton.dispose();
						// orderList is the same list object stored in mapList, so the removal also
						// changes the caller's map. The option handlers of the remaining rows
						// iterate this shortened list.
						orderList.remove(orderdto);
						retList.remove(orderdto);
						// When the last order of a group is deleted, the whole group block,
						// including the recipient header, is disposed.
						if(orderList.size() == 0) {
							composite_15.dispose();
						}
						// Re-lays out the inner composite and the outer container so the remaining
						// rows close the gap left by disposed controls.
						composite.layout();
						container.layout();
					}
				});
				
			}
			// The group subtotal is the goods total plus the group delivery fee, e.g. 10000 + 3000
			// = 13000.
			lblNewLabel_22.setText(String.valueOf(saleCost + deliveryFee));
		}
		
		// The minimum size is computed once from all groups, so the scrollbars cover the full
		// content as first built.
		scrolledComposite_1.setContent(composite);
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		// The footer uses no layout manager, so its consent label is placed with absolute bounds
		// of 595 by 25 pixels.
		Composite composite_1 = new Composite(container, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.CENTER, SWT.BOTTOM, true, true, 1, 1);
		gd_composite_1.heightHint = 45;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setLayout(null);
		
		Label lblNewLabel_5 = new Label(composite_1, SWT.NONE);
		lblNewLabel_5.setAlignment(SWT.CENTER);
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		lblNewLabel_5.setBounds(0, 0, 595, 25);
		lblNewLabel_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_5.setText("주문내용을 확인하였으며, 정보 제공 등에 동의합니다.(도매의신 홈페이지 내 약관 참조)");
		
		return container;
	}

	public void init() {  
		
	}
	
	/**
	 * Hides the shell before sending so it no longer shows while the progress bar runs. If the
	 * delete buttons have emptied retList, the user gets a message and the shell is disposed. In
	 * the sending path the shell is only hidden here, not disposed.
	 */
	protected void okPressed() {
		this.getShell().setVisible(false);
		if(retList.size() > 0) {
			getDosinOrderList(retList);
		}else {
			MessageDialog.openInformation(getShell(), TITLE, "주문 넣을 상품이 없습니다.다시 시도해주세요.");
			this.getShell().dispose();
		}
	}
	
	protected void cancelPressed() {
		super.cancelPressed();
	}
	/**
	 * Adds an OK button labelled "주문하기" (place order) and a cancel button labelled "닫기" (close),
	 * each with a plugin icon, using the standard dialog IDs.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "주문하기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnOk.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {


			}
		});

		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}
	/**
	 * Sets the window title before the superclass configures the rest of the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	/**
	 * Fixed initial size of 1009 by 696 pixels, matching the roughly 970-pixel group blocks plus
	 * scrollbar and margins.
	 */
	protected Point getInitialSize() {
		return new Point(1009, 696);
	}

	/**
	 * Arrays are returned as they are, collections are converted with toArray, and any other
	 * input, including null, gives an empty array so the viewer shows no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider 
	{
		public Object[] getElements(Object inputElement) {
			if(inputElement instanceof Object[]){
				return (Object[])inputElement;
			}else if(inputElement instanceof Collection){
				return ((Collection)inputElement).toArray();
			}else{
				return new Object[0];
			}
		}
	}

	/**
	 * Treats each row element as a List<String> and returns the entry at the column index. Column
	 * 4 joins entries 4 and 5 on two lines, so rows need at least six entries for that column.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {

		public String getColumnText(Object element, int columnIndex) {

			String value = "";
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
			if(columnIndex == 4){
				value = String.format("%s\n%s", rowContent.get(4), rowContent.get(5));
			}
			return value;
		}

		public Color getBackground(Object element, int columnIndex) {
			return null;
		}

		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}	
	/**
	 * Reads DomesinMarginDto fields by column: 1 title, 2 margin sequence, 3 market sale price, 4
	 * insert date, 5 modify date. Column indexes not handled return an empty string.
	 */
	class MyMarginLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			int idx =1;
			String value = "";
			DomesinMarginDto dto = (DomesinMarginDto)element;

			if(columnIndex == 0) {
				value = String.valueOf(idx++);
			}
			if(columnIndex == 1) {
				value = dto.getTitle();
			}
			if(columnIndex == 2) {
				value = dto.getMarginseq();
			}
			if(columnIndex == 3) {
				value = dto.getMarketselprice();
			}
			if(columnIndex == 4){
				value = dto.getInsertdt();
			}
			if(columnIndex == 5) {
				value = dto.getModifydt();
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
	 * Starts the progress bar with the unfiltered count, then drops orders whose status is "품절"
	 * (sold out) and reports how many remain. The rest go to DomesinCommon.OrderListComplate. Any
	 * exception, including one from an order with a null status in the filter, is printed and
	 * stops the send without a message to the user.
	 */
	protected void getDosinOrderList(List<ShopOrderMstDto> list) {
		try {
			YDMAProgressBar.get().start("주문정보 도매의신으로 보내기", list.size(), 100, true);
			list = list.stream().filter(d -> !d.getDosinstatus().equals("품절"))
			.collect(Collectors.toList());
			YDMAProgressBar.get().setValue("품절상품 제외 " + list.size() + "건의 주문 정보 전송을 시작합니다", 0);
			DomesinCommon.get().OrderListComplate(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Names containing "http" are read from a URL stream and other names from a local file path.
	 * The image is resized to 120 by 120 through ShopCommon, converted to SWT ImageData, and
	 * created on the default display. A null name leaves the label blank, and any read or convert
	 * failure is printed and leaves it blank too.
	 */
	private void getOpenImage(String imageName, Label label ) {
		Image imgValue = null;
		try 
		{
			String imagename = imageName;

			if( imagename != null) 
			{
				BufferedImage image = null;
				URL u = null;
				if ( imagename.contains("http")){                 
					u = new URL(imagename); 
					image = ImageIO.read(u.openStream());
				}else {
					image = ImageIO.read(new File(imagename));
				}

				image = ShopCommon.resize(image, 120, 120);
				ImageData data = ShopCommon.convertToSWT2b(image);
				Display display = Display.getDefault();
				imgValue = new Image(display, data);   		
				label.setImage(imgValue);
			}

		}
		catch(Exception e) 
		{
			e.printStackTrace();
		} 

	}

}
