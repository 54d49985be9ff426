/*
 * Builds a scrollable dialog that shows shop orders grouped by key and sends the kept ones onward.
 * createDialogArea walks keyList in order, looks up each key's order list in mapList, and draws
 * one block per key. Each block has recipient details taken from the first order, one row per
 * order with image, option combo, cost and delivery cells, and a footer with the delivery fee and
 * subtotal. Every drawn order is also added to retList, which the per-row delete buttons shrink.
 * okPressed hands retList to getDosinOrderList, which sends it through SellmallCommon and saves
 * the accepted results through ShopOrderDao; option choices made in the combos change each order's
 * won_cost before that.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.domesin.DomesinMarginDto;
import com.qualevex.mlink.shop.sellmall.SellmallCommon;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class SellmallNewOrdersDetail extends CommandDialog {

	/**
	 * Groups of orders by key; each list must be non-empty, because createDialogArea reads its
	 * first element for the recipient block and the footer.
	 */
	private  Map<String,List<ShopOrderMstDto>> mapList;
	/**
	 * Gives the order in which the groups are drawn; every entry is looked up in mapList.
	 */
	private  List<String> keyList;
	
	/**
	 * Leaves mapList and keyList null, so createDialogArea would fail on the keyList loop; only
	 * the four-argument constructor supplies the data the dialog area needs.
	 */
	public SellmallNewOrdersDetail(Shell parentShell) {
		super(parentShell);
		
	}
	
	/**
	 * Keeps the caller's map and key list as given, so deleting a row in the dialog removes the
	 * order from the same list object the map returned.
	 */
	public SellmallNewOrdersDetail(Shell shell, OrderListUpload11stManager orderListUpload11stManager, 
			Map<String,List<ShopOrderMstDto>> maplist, List<String> keylist) {
		super(shell);
		
		this.mapList = maplist;
		this.keyList = keylist;
		
		this.opener = orderListUpload11stManager;
	}

	/**
	 * Used as the shell title and as the title of the empty-list message in okPressed.
	 */
	String TITLE = "셀몰 보내기";
	OrderListUpload11stManager opener;
	static String host;

	Button btnOk, btnCancel;

	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;

	String imgTargetPath,imgTargetPath2,imgTargetPath3;
	
	String Prodprodcd;
	private Label label_3;
	private Label label_4;
	private Composite composite_4;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label label_23;
	
	List<String> list,joinlist;
	private ScrolledComposite scrolledComposite;
	String shopseq;
	Button btn_price,btn_price1;
	Button btn_detail,btn_detail1;
	Button btn_prodnm,btn_prodnm1;
	Button btn_categ,btn_categ1;
	Button btn_addrone,btn_addrone1;
	Button btn_save;
	Button btn_dosin;
	
	ShopOrderMstDto dto;
	private Label text;
	private Label text_1;
	private Label text_2;
	private List<ShopOrderMstDto> retlist;
	private Label user_name;
	private Label receive_cel;
	
	/**
	 * Collects every order drawn in createDialogArea; delete buttons remove from it and okPressed
	 * sends whatever is left.
	 */
	List<ShopOrderMstDto> retList = new ArrayList<ShopOrderMstDto>();
	private Label delv_msg;

	/**
	 * Rows are built once when the dialog opens; the running sums kept per key decide the footer
	 * figures, so all rows of a key must be built before its footer.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// Expands in both directions and gets its content and minimum size only after all blocks
		// are built, so scrollbars appear when the blocks outgrow the visible area.
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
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
		
			retlist = new ArrayList<ShopOrderMstDto>();
			
			// saleCost and cnt restart for each key, so every footer covers only its own group.
			for(String key : keyList) {
				int saleCost = 0; //상품 판매가
				int cnt = 1;  //수량별 배송의 수량 점검
				
				List<ShopOrderMstDto> orderList = mapList.get(key);
				
				// The first order of the group supplies the name, phones, address and delivery
				// message shared by the whole block.
				ShopOrderMstDto detailorder = orderList.get(0);

				// Outer block for one key; the delete handler disposes it once the key's list
				// becomes empty.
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

				user_name = new Label(composite_8, SWT.NONE);
				user_name.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
				user_name.setBackground(SWTResourceManager.getColor(239, 239, 239));
				user_name.setText(detailorder.getReceive_name());

				Label lblNewLabel_1 = new Label(composite_8, SWT.NONE);
				lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_1.setBackground(SWTResourceManager.getColor(239, 239, 239));
				lblNewLabel_1.setText("전화번호 :");

				receive_cel = new Label(composite_8, SWT.NONE);
				receive_cel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NONE));
				receive_cel.setBackground(SWTResourceManager.getColor(239, 239, 239));
				receive_cel.setText(detailorder.getReceive_tel() + " / " + detailorder.getReceive_cel());

				Label lblNewLabel_3 = new Label(composite_8, SWT.NONE);
				lblNewLabel_3.setBackground(SWTResourceManager.getColor(239, 239, 239));
				lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_3.setText("주      소 : ");

				Label lblNewLabel_4 = new Label(composite_8, SWT.NONE);
				lblNewLabel_4.setBackground(SWTResourceManager.getColor(239, 239, 239));
				lblNewLabel_4.setText("(" + detailorder.getReceive_zipcode() + ")" + detailorder.getReceive_addr());

				Label lblNewLabel_2 = new Label(composite_8, SWT.NONE);
				lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
				lblNewLabel_2.setBackground(SWTResourceManager.getColor(239, 239, 239));
				lblNewLabel_2.setText("배송요청 :");
				delv_msg = new Label(composite_8, SWT.NONE);
				delv_msg.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NONE));
				delv_msg.setBackground(SWTResourceManager.getColor(239, 239, 239));
				delv_msg.setText(detailorder.getDelv_msg());

				// Each order adds a row spanning both columns of composite_8, after the recipient
				// fields and before the footer.
				for (ShopOrderMstDto orderdto : orderList) {
						retList.add(orderdto);
						// Adds unit cost times quantity to the group total; both strings must
						// parse as integers or building the dialog stops with
						// NumberFormatException, e.g. cost 10000 and quantity 5 add 50000.
						saleCost += Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt());
						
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
						
						// Fills the 120 by 120 image cell; the label stays blank when the image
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

						// A null status shows as an empty red line instead of the text "null".
						lblNewLabel_11 .setText( (orderdto.getDosinstatus() == null ? "" : orderdto.getDosinstatus()));

						Label lblNewLabel_7 = new Label(composite_9, SWT.NONE);
						lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_7.setText("상품코드 :");

						Label lblNewLabel_18 = new Label(composite_9, SWT.NONE);
						lblNewLabel_18.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NONE));
						lblNewLabel_18.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_18.setText(orderdto.getCompayny_goods_cd());

						Label lblNewLabel_19 = new Label(composite_9, SWT.NONE);
						lblNewLabel_19.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_19.setText("업체코드 :");

						Label lblNewLabel_20 = new Label(composite_9, SWT.NONE);
						lblNewLabel_20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NONE));
						lblNewLabel_20.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_20.setText(orderdto.getVendorId());

						Label lblNewLabel_21 = new Label(composite_9, SWT.WRAP);
						lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						lblNewLabel_21.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						lblNewLabel_21.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, true, 4, 1));
						lblNewLabel_21.setText(orderdto.getP_product_name());

						Combo combo = new Combo(composite_2, SWT.NONE);
						combo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
						ShopCombo scombo = new ShopCombo(combo);
						
						// Option entries are separated by a double backtick; an entry after the
						// first holds an option name followed by a "+" and an added cost, and the
						// part before the last "+" is what the combo shows.
						String[] CBmenu_1 = orderdto.getDosinoption().split("``");

						// A single entry means there are no selectable options, so the combo is
						// disabled and never gets a choice that changes the cost.
						if (CBmenu_1.length != 1) {
							for (int i = 0; i < CBmenu_1.length; i++) {
								if (i == 0) {
									// Position 0 is the "옵션선택" placeholder and is selected below,
									// so an untouched combo keeps the base cost.
									scombo.add(CBmenu_1[i], "옵션선택", i); //기본적으로 선택하고나서 0번이 있어야함.
								} else {
									// For an entry such as "Red+1000" the shown text is "Red"; the
									// part from the "+" on is read again in the selection listener
									// as the added cost.
									scombo.add(CBmenu_1[i], CBmenu_1[i].substring(0, CBmenu_1[i].toString().lastIndexOf("+")), i);
								}
							}
							scombo.select(0);
						} else {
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
						// Only the code "1" leaves the cell blank; any other value shows "반품불가" in
						// red.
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
						// Shows the shop settlement amount and the shop delivery cost as stored on
						// the order, without any calculation.
						lblNewLabel_13.setText(orderdto.getMall_won_cost() +" / 쇼핑몰 배송비 : " + orderdto.getDelv_cost());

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

						text = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
						text.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						text.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
						text.setText(orderdto.getDsGoods_cost());

						Label label = new Label(composite_13, SWT.VERTICAL | SWT.SEPARATOR);
						label.setBackground(SWTResourceManager.getColor(214, 205, 190));
						label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						GridData gd_label = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
						gd_label.heightHint = 20;
						label.setLayoutData(gd_label);
						
						text_1 = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
						text_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						text_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						text_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
						text_1.setText(orderdto.getSale_cnt());

						Label label_1 = new Label(composite_13, SWT.VERTICAL | SWT.SEPARATOR);
						label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						GridData gd_label_1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
						gd_label_1.heightHint = 20;
						label_1.setLayoutData(gd_label_1);
						
						text_2 = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
						text_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						String value = "";
						// Maps the delivery type code to its label; a code outside 0 to 3 leaves
						// the cell empty and keeps cnt as it was.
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
						}

						// For quantity-based delivery cnt becomes the number of bundles; the label
						// shows only the bundle size.
						if(value.equals("수량별")) {
							// Float division keeps the remainder so a partial bundle rounds up: 5
							// items in bundles of 2 give 2.5, then ceil gives cnt 3.
							double price = Float.valueOf(orderdto.getSale_cnt()) / Float.valueOf(orderdto.getDsdelv_qty()) ;
							cnt = (int)Math.ceil(price);
							value = String.format("수량별(%s개 묶음)", orderdto.getDsdelv_qty(), cnt);					
						}

						// Cash-on-delivery is shown in red, every other type in black.
						if(value.equals("착불")) {
							text_2.setForeground( SWTResourceManager.getColor(SWT.COLOR_RED));
						} else {
							text_2.setForeground( SWTResourceManager.getColor(SWT.COLOR_BLACK));
						}
						
						text_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						text_2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
						text_2.setText(value);

						Label label_2 = new Label(composite_13, SWT.VERTICAL | SWT.SEPARATOR);
						label_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						GridData gd_label_2 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
						gd_label_2.heightHint = 20;
						label_2.setLayoutData(gd_label_2);
						
						Label text_3 = new Label(composite_13, SWT.CENTER | SWT.SHADOW_OUT);
						text_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						text_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
						text_3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 1, 1));
						// The line total shown here is read back below when won_cost is set, e.g.
						// cost 10000 and quantity 5 give 50000.
						text_3.setText(String.valueOf(Integer.parseInt(orderdto.getDsGoods_cost()) * Integer.parseInt(orderdto.getSale_cnt())));
				
						////////배송비별 정산금액 계산
						int deliFee = Integer.parseInt(orderdto.getDsdelv_cost()) * cnt;
						
						///배송비가 무료일때 상품금액에 배송비를 더해 정산금액을 셋팅한다.
						if(orderdto.getDelivery_method_str2().equals("무료")) { //무료일떄
							// With the delivery method "무료" the delivery fee is added to the
							// settlement amount: 50000 plus a fee of 2500 times 3 bundles gives
							// 57500; otherwise won_cost is the line total alone.
							orderdto.setWon_cost( String.valueOf(Integer.parseInt(text_3.getText()) + deliFee));
						} else {
							orderdto.setWon_cost( String.valueOf(Integer.parseInt(text_3.getText())));
						}
						
						//옵션 선택시 상품옵션과 정산금액 변경
						combo.addSelectionListener(new SelectionAdapter() {
							// Runs when an option is picked; choosing the placeholder changes
							// nothing.
							public void widgetSelected(SelectionEvent e) {
								if (!scombo.getSelectionValue().equals("옵션선택")) {
									for(ShopOrderMstDto dto : orderList ) {
										// Finds the entries matching this row by order id and
										// sequence, then stores the chosen option on each of them.
										if(dto.getOrder_id().equals(orderdto.getOrder_id()) && dto.getOrdseq().equals(orderdto.getOrdseq()) ) {
											dto.setP_sku_value2(scombo.getSelectionValue());
											for (int i = 1; i < CBmenu_1.length; i++) {
												// The substring starts at the "+" sign, which
												// Integer.parseInt accepts, so "+1000" gives an
												// added cost of 1000.
												int addCost =  Integer.parseInt(CBmenu_1[i].substring(CBmenu_1[i].toString().lastIndexOf("+")));
												String prodOptionValue = CBmenu_1[i].substring(0,CBmenu_1[i].toString().lastIndexOf("+"));
												// 선택하면 가격변동
												if (addCost > 0 && prodOptionValue.equals(scombo.getSelectionValue())) {
													// Adds the option's extra cost to the won_cost
													// currently stored, e.g. 57500 plus 1000 gives
													// 58500; options with no added cost leave it
													// unchanged.
													int optionAddCost = Integer.parseInt(dto.getWon_cost()) + addCost; //오른가격
													dto.setWon_cost( String.valueOf(optionAddCost));
												}
		
											}
										}								
									}
								}
							}
						});

						Button btnNewButton = new Button(composite_1, SWT.NONE);
						btnNewButton.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
						btnNewButton.setText("삭제");
						btnNewButton.setParent(composite_1);
						// Removing a row drops the order from both the key's list and retList, so
						// it is neither counted for its group afterwards nor sent by okPressed.
						btnNewButton.addSelectionListener(new SelectionAdapter() {
							public void widgetSelected(SelectionEvent e) {
								// Disposes the row and its button; the footer sums drawn earlier
								// are not recomputed.
								composite_1.dispose();
								btnNewButton.dispose();
								orderList.remove(orderdto);
								retList.remove(orderdto);
								
								if(orderList.size() == 0)
									composite_15.dispose();
								
								// Relayout is needed so the remaining rows close the gap left by
								// the disposed widgets.
								composite.layout();
								container.layout();
								
							}
						});
				}
				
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
				
				int delv_value = 0;
				// Uses the first order's delivery cost times cnt as left by the group's last built
				// row, e.g. 2500 times 3 gives 7500; with no quantity-based row cnt stays 1 and
				// the fee is the plain cost.
				int deliveryFee = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
				if( Integer.parseInt(orderList.get(0).getDsdelv_cost()) != deliveryFee) {
					// Both branches give the same product, so delv_value always equals
					// deliveryFee.
					delv_value = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
				} else {
					delv_value = Integer.parseInt(orderList.get(0).getDsdelv_cost()) * cnt;
				}
				
				Label label_7 = new Label(composite_12, SWT.VERTICAL | SWT.SEPARATOR);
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

				Label label_8 = new Label(composite_12, SWT.VERTICAL | SWT.SEPARATOR);
				GridData gd_label_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_label_8.heightHint = 10;
				label_8.setLayoutData(gd_label_8);

				Label lblNewLabel_22 = new Label(composite_12, SWT.NONE);
				lblNewLabel_22.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
				lblNewLabel_22.setBackground(SWTResourceManager.getColor(239, 239, 239));
				// The subtotal is the summed line totals plus the delivery fee, e.g. 50000 plus
				// 7500 gives 57500; option surcharges chosen later do not change this label.
				lblNewLabel_22.setText(String.valueOf(saleCost + deliveryFee));
				
				new Label(composite_12, SWT.NONE);

			}

		  scrolledComposite_1.setContent(composite);
		  // The minimum size is computed once from the fully built content and stays as it is
		  // after rows are deleted.
		  scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		  return container;
	}

	/**
	 * Holds no setup; everything is built in createDialogArea.
	 */
	public void init() {
	}


	/**
	 * Hides the dialog instead of closing it, then either sends the remaining orders or, when
	 * every row was deleted, shows a message and disposes the shell; super.okPressed is not
	 * called.
	 */
	@Override
	protected void okPressed() {
		
		////주문수정창을 안보이게 한다.
		getShell().setVisible(false);
		
		if(retList.size() > 0) {
			// Sends the orders with the won_cost and option values changed by the combos.
			getDosinOrderList( retList ); //--- 성공 -> db Update---	
		} else {
			MessageDialog.openInformation(getShell(), TITLE , "주문 넣을 상품이 없습니다.다시 시도해주세요.");
			getShell().dispose();
		}
		
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * The OK button's own listener is empty, so what it does comes from its OK_ID and the
	 * okPressed override.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "주문하기", false);
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before the base configuration runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed start size, wide enough for the 970-pixel blocks plus border and scrollbar.
		return new Point(1009, 696);
	}

	/**
	 * Arrays are returned as they are, collections are turned into arrays, and anything else,
	 * including null, gives no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection)
				return ((Collection<?>) inputElement).toArray();
			else
				return new Object[0];
		}
	}

	/**
	 * Expects each row to be a list of strings.
	 */
	class MyLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			@SuppressWarnings("unchecked")
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

			if (columnIndex == 4) {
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
	 * Expects each row to be a DomesinMarginDto.
	 */
	class MyMarginLableProvider extends StyledCellLabelProvider implements ITableLabelProvider, ITableColorProvider {
		@Override
		public String getColumnText(Object element, int columnIndex) {
			int idx = 1;
			String value = "";
			DomesinMarginDto dto = (DomesinMarginDto) element;

			if (columnIndex == 0) {
				value = String.valueOf(idx++);
			}

			if (columnIndex == 1) {
				value = dto.getTitle();
			}
			if (columnIndex == 2) {
				value = dto.getMarginseq();
			}
			if (columnIndex == 3) {
				value = dto.getMarketselprice();
			}
			if (columnIndex == 4) {
				value = dto.getInsertdt();
			}
			if (columnIndex == 5) {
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
	 * Sends orders in one pass and persists only those that come back with result code "1";
	 * exceptions are printed and not passed on, so the caller gets no sign of failure.
	 */
	protected void getDosinOrderList( List<ShopOrderMstDto> list){
		try {
			// The progress bar is sized by the number of orders being sent.
			YDMAProgressBar.get().start("주문정보 셀몰로 보내기", list.size(), 100, true);
			YDMAProgressBar.get().setValue("주문정보 보내기를 시작합니다", 0);
			
			// The list is replaced by the returned one, whose result codes decide what is saved.
			list =	 SellmallCommon.get().OrderListComplate(list);
			
			// Orders with a null result code or any code other than "1" are left out of the save.
			list = list.stream().filter(d->(d.getResult_code()  !=null   &&  d.getResult_code().equals("1"))).collect(Collectors.toList());
			
			// Skips the save call when no order succeeded.
			if(list.size()>0) {
				ShopOrderDao.get().SaveOrUpdate(list);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Loads an image from a URL or a local path, scales it to 120 by 120 to match the label's size
	 * hints, and shows it on the label.
	 */
	private void getOpenImage(String imageName, Label label) {
		Image imgValue = null;
		try {
			String imagename = imageName;

			// A null name leaves the label without an image.
			if(imagename != null) {
				BufferedImage  image = null;
	            URL u = null;
	            
				// Any name containing "http" is read as a URL stream; every other name is read as
				// a file path.
				if(imagename.contains("http")) {
		            u = new URL( imagename );
		            image = ImageIO.read(u.openStream());
				} else {
		            image = ImageIO.read(new File(imagename));
				}
				
				image = ShopCommon.resize(image, 120, 120);
				ImageData data = ShopCommon.convertToSWT2b(image);
				// The image is created on the default display, and the label only shows it, so
				// each call makes a new image.
				Display display = Display.getDefault();
				imgValue = new Image(display, data);
				
				label.setImage(imgValue);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

}
