/*
 * Shows one shop order in a tabbed form, lets the user edit it, and writes the edits back to the
 * database. The constructor stores the order DTO and the opening list screen, and loads the shop's
 * carrier list through ShopCommonDao. createDialogArea builds every widget into a 15-column grid
 * and ends by calling setGrid, which fills the carrier combo from that list and copies the DTO's
 * fields into the widgets. okPressed reads the widgets back, passes them with the DTO's keys to
 * ShopOrderDao.OrderDetailUpdate, and on a non-zero result closes through the parent and asks the
 * opener to reload. The carrier list must be loaded before setGrid runs, and setGrid must run only
 * after all widgets exist.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for one order, built on CommandDialog. It overrides the dialog-area, button-bar,
 * shell-title, initial-size, OK and Cancel hooks, so the parent drives when each one runs.
 */
public class OrderDetail extends CommandDialog {

	/**
	 * Used both as the shell title in configureShell and as the title of every message box that
	 * okPressed opens.
	 */
	String TITLE = "주문상세";

	GridTableViewer gridTableViewer;
	/**
	 * The order being shown. setGrid reads its fields into the form. okPressed takes compno,
	 * shopid and ordseq from it, because the form has no widgets for them. It also compares the
	 * current text against its goods code and its second delivery-message part.
	 */
	ShopOrderMstDto dto;
	/**
	 * Screen that opened this dialog. Its bindData is called only after a save whose update count
	 * is non-zero.
	 */
	OrderListUpload11stManager opener;
	Button btn_ok = null;
	Button btn_cancel = null;
	private Text shoppingMall;
	private Text txt_shop_userId;
	private Text txt_order_id;
	private Text txt_user_name;
	private Text txt_user_tel;
	private Text txt_user_cel;
	private Text txt_user_email;
	private Text txt_user_id;
	private Text txt_receive_zipcode;
	private Text txt_receive_addr;
	private Text txt_delv_msg;
	private Text text_19;
	private Text text_20;
	private Text txt_invoice_no;
	private Text txt_receive_name;
	private Text txt_receive_tel;
	private Text txt_receive_cel;
	private Text txt_company_good_cd;
	private Text txt_p_product_name;
	private Text txt_mall_product_id;
	private Text txt_companycd;
	private Text txt_p_sku_value;
	private Text text_25;
	private Text text_26;
	private Text txt_sale_cnt;
	private Text txt_mall_won_cost;
	private Text txt_total_cost;
	private Text txt_won_cost;
	private Text txt_delv_cost;
	private Text txt_reg_date;
	private Text txt_order_date;
	private Text text_1;
	private Combo cb_express;
	/**
	 * Wraps cb_express. setGrid fills it with one CodeItem per carrier from datasource and selects
	 * the order's delivery id. okPressed reads the selected value back as scb_express.
	 */
	private ShopCombo txt_scb_express;
	/**
	 * Carriers for the order's shop, loaded once in the constructor. setGrid calls stream() on it,
	 * so it must be non-null when setGrid runs.
	 */
	private List<ShopDeliveryDto> datasource = null;
	private Combo cb_delivery;
	/**
	 * Wraps cb_delivery with seven fixed entries. The first entry has an empty value. The value
	 * strings are what setGrid matches and what okPressed saves.
	 */
	private ShopCombo txt_scb_delivery;
	private ShopCombo txt_scb_country;
	private Combo cb_customer;
	/**
	 * Holds a single entry with an empty value, which createDialogArea selects straight away.
	 */
	private ShopCombo scb_customer;
	private Text txt_registrant;
	/**
	 * Coloured status box. setGrid fills its text from OrderStatus.findCode, and createDialogArea
	 * sets its background from findColor for the same status code.
	 */
	private Text txt_order_status;
	private Text txt_dosinOrder_code;

	/**
	 * dto must be non-null, because its shop id is read here. If the carrier query throws, the
	 * exception leaves the constructor, so no dialog object is created for the caller to open.
	 */
	public OrderDetail(Shell shell, OrderListUpload11stManager opener, ShopOrderMstDto dto) throws Exception {
		super(shell);
		this.dto = dto;
		this.opener = opener;
		datasource = ShopCommonDao.get().getExpress_ExpSeq(dto.getShopid());
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// Bordered outer container that grabs spare space in both directions, so the tab folder
		// inside can grow with the shell.
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// Tab folder with a single tab. That tab's page is `composite`, which holds the whole
		// form.
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText("주문 상세 정보");

		GridData gd_dateTime_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_1.widthHint = 162;

		Composite composite = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(composite);
		composite.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_BACKGROUND));
		// Fifteen columns. Each row's spans must add up to 15. For example, the first row is the
		// 6-column header, two blank cells and the 7-column header: 6 + 2 + 7 = 15.
		composite.setLayout(new GridLayout(15, false));

		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY));
		// Spans six columns, the left half of the header row, with a width hint of 731 pixels.
		GridData gd_lblNewLabel = new GridData(SWT.FILL, SWT.FILL, false, false, 6, 1);
		gd_lblNewLabel.widthHint = 731;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("주문 상세 정보");

		// These two blank cells separate the order header from the product header in the first
		// row.
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_34 = new Label(composite, SWT.NONE);
		lblNewLabel_34.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_34.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblNewLabel_34.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY));
		GridData gd_lblNewLabel_34 = new GridData(SWT.FILL, SWT.FILL, false, false, 7, 1);
		gd_lblNewLabel_34.widthHint = 536;
		lblNewLabel_34.setLayoutData(gd_lblNewLabel_34);
		lblNewLabel_34.setText("주문 상품 정보");

		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_1.setText("사이트명 : ");

		// Site name is shown only; setEditable(false) stops typing but still lets the user select
		// and copy the text.
		shoppingMall = new Text(composite, SWT.BORDER);
		shoppingMall.setEditable(false);
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 148;
		shoppingMall.setLayoutData(gd_text);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_9.setText("주문번호 : ");

		// Created READ_ONLY and also set non-editable. okPressed still reads the order id back and
		// passes it to the update.
		txt_order_id = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		txt_order_id.setEditable(false);
		GridData gd_text_7 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_7.widthHint = 140;
		txt_order_id.setLayoutData(gd_text_7);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		// Hidden with setVisible(false), but its GridData keeps exclude false. It therefore still
		// takes its cell, as do the hidden text and button after it, and the columns to its right
		// stay in place. Row two adds up as 1+1+2+1+1+3+1+2+1+1+1 = 15 cells.
		Label lblNewLabel_43 = new Label(composite, SWT.NONE);
		lblNewLabel_43.setVisible(false);
		lblNewLabel_43.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_43.setText("마스터상품: ");

		txt_companycd = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		txt_companycd.setVisible(false);
		GridData gd_txt_companycd = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txt_companycd.widthHint = 169;
		txt_companycd.setLayoutData(gd_txt_companycd);
		new Label(composite, SWT.NONE);

		Button btnNewButton_2 = new Button(composite, SWT.NONE);
		btnNewButton_2.setVisible(false);
		btnNewButton_2.setText("수정");
		new Label(composite, SWT.NONE);

		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_2.setText("판매자ID : ");

		txt_shop_userId = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		txt_shop_userId.setEditable(false);
		txt_shop_userId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_11 = new Label(composite, SWT.NONE);
		lblNewLabel_11.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_11.setText("주문상태 : ");

		// The status box has no border and no READ_ONLY style. Its text comes later in setGrid,
		// while its background is set here from the status code.
		txt_order_status = new Text(composite, SWT.CENTER);
		txt_order_status.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		txt_order_status.setBackground(OrderStatus.getInstance().findColor(dto.getOrder_status()));

		// getOrder_status must be non-null here, or equals throws. For these five status codes the
		// text is drawn in white over the findColor background. Every other code keeps the default
		// foreground colour.
		if (dto.getOrder_status().equals("403") || dto.getOrder_status().equals("410")
				|| dto.getOrder_status().equals("C01") || dto.getOrder_status().equals("R01")
				|| dto.getOrder_status().equals("E01")) {

			txt_order_status.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		}
		GridData gd_text11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text11.heightHint = 16;
		gd_text11.widthHint = 61;
		txt_order_status.setLayoutData(gd_text11);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_36 = new Label(composite, SWT.NONE);
		lblNewLabel_36.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_36.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_36.widthHint = 95;
		lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
		lblNewLabel_36.setText("사이트상품 : ");

		// Mall product id spans three columns and is READ_ONLY. setGrid fills it, and okPressed
		// does not read it back.
		txt_mall_product_id = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1);
		gd_text_5.widthHint = 112;
		txt_mall_product_id.setLayoutData(gd_text_5);
		new Label(composite, SWT.NONE);

		Button btnNewButton_3 = new Button(composite, SWT.NONE);
		btnNewButton_3.setVisible(false);
		btnNewButton_3.setText("보기");
		new Label(composite, SWT.NONE);

		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_3.setText("수집일 : ");

		txt_reg_date = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text1.widthHint = 163;
		txt_reg_date.setLayoutData(gd_text1);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_13.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_13.setText("거래처 : ");

		// Read-only combo, so the user can pick only from its items. The ShopCombo below gives it
		// one entry.
		cb_customer = new Combo(composite, SWT.READ_ONLY);
		GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_1.widthHint = 124;
		cb_customer.setLayoutData(gd_combo_1);

		scb_customer = new ShopCombo(cb_customer);
		// Single entry with an empty value, selected at once, so the combo never opens blank.
		scb_customer.add("자체", "", 0);
		scb_customer.selectValue("");

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Button btnNewButton_4 = new Button(composite, SWT.NONE);
		btnNewButton_4.setVisible(false);
		GridData gd_btnNewButton_4 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 3, 1);
		gd_btnNewButton_4.widthHint = 122;
		btnNewButton_4.setLayoutData(gd_btnNewButton_4);
		btnNewButton_4.setText("상품매칭");
		new Label(composite, SWT.NONE);

		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_5.setText("주문일 : ");

		// Order date stays editable. okPressed passes its text unchanged as the first argument of
		// OrderDetailUpdate, with no date parsing in this class.
		txt_order_date = new Text(composite, SWT.BORDER);
		txt_order_date.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_14 = new Label(composite, SWT.NONE);
		lblNewLabel_14.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_14.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_14.setText("등록자 : ");

		// Registrant is filled in setGrid from the same getShop_userid value as the seller id box.
		txt_registrant = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_registrant = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_registrant.widthHint = 140;
		txt_registrant.setLayoutData(gd_txt_registrant);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label label_2 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 7, 1);
		gd_label_2.widthHint = 526;
		label_2.setLayoutData(gd_label_2);

		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("도매몰 주문번호 : ");

		// The wholesale order code is the only field here that grabs extra horizontal space. Its
		// text is saved back as dosinOrder_code.
		txt_dosinOrder_code = new Text(composite, SWT.BORDER);
		txt_dosinOrder_code.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_35 = new Label(composite, SWT.NONE);
		lblNewLabel_35.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_35.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_35.setText("판매자상품코드 : ");

		// Seller goods code is editable. In okPressed a changed value triggers a check that the
		// product exists.
		txt_company_good_cd = new Text(composite, SWT.BORDER);
		GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_text_2.widthHint = 102;
		txt_company_good_cd.setLayoutData(gd_text_2);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_37 = new Label(composite, SWT.NONE);
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		// The label spans three rows, and the product name box spans five columns by three rows.
		// The blank labels after them fill the cells left over in those rows.
		lblNewLabel_37.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 3));
		lblNewLabel_37.setText("상품명 : ");

		txt_p_product_name = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_txt_p_product_name = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 3);
		gd_txt_p_product_name.widthHint = 439;
		txt_p_product_name.setLayoutData(gd_txt_p_product_name);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);
		// Eight-column separator placed between the product block and the buyer block.
		Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 8, 1);
		gd_label.widthHint = 768;
		label.setLayoutData(gd_label);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_15.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_15.setText("주문자명 : ");

		txt_user_name = new Text(composite, SWT.BORDER);
		txt_user_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_18 = new Label(composite, SWT.NONE);
		lblNewLabel_18.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_18.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_18.setText("E_mail : ");

		txt_user_email = new Text(composite, SWT.BORDER);
		GridData gd_text_14 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_14.widthHint = 127;
		txt_user_email.setLayoutData(gd_text_14);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_38 = new Label(composite, SWT.NONE);
		lblNewLabel_38.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_38.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_38.setText("주문수량 : ");

		// Quantity is kept as text. okPressed passes it on as a String, with no numeric check in
		// this class.
		txt_sale_cnt = new Text(composite, SWT.BORDER);
		GridData gd_text111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text111.widthHint = 98;
		txt_sale_cnt.setLayoutData(gd_text111);

		Label lblNewLabel_40 = new Label(composite, SWT.NONE);
		lblNewLabel_40.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_40.setText("개");

		Label lblNewLabel_41 = new Label(composite, SWT.NONE);
		lblNewLabel_41.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_41.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_41.setText("주문금액 : ");

		// Order total; setGrid leaves it empty for orders flagged as suspected duplicates.
		txt_total_cost = new Text(composite, SWT.BORDER);
		GridData gd_txt_sale_cost = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sale_cost.widthHint = 104;
		txt_total_cost.setLayoutData(gd_txt_sale_cost);

		Label label_3 = new Label(composite, SWT.NONE);
		label_3.setText("원");
		label_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		new Label(composite, SWT.NONE);

		Label lblNewLabel_16 = new Label(composite, SWT.NONE);
		lblNewLabel_16.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_16.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_16.setText("전화번호 : ");

		txt_user_tel = new Text(composite, SWT.BORDER);
		txt_user_tel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_19 = new Label(composite, SWT.NONE);
		lblNewLabel_19.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_19.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_19.setText("주문자 ID : ");

		txt_user_id = new Text(composite, SWT.BORDER);
		GridData gd_text_15 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_15.widthHint = 123;
		txt_user_id.setLayoutData(gd_text_15);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_39 = new Label(composite, SWT.NONE);
		lblNewLabel_39.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_39.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_39.setText("정산예정가 : ");

		txt_mall_won_cost = new Text(composite, SWT.BORDER);
		txt_mall_won_cost.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblNewLabel_44 = new Label(composite, SWT.NONE);
		lblNewLabel_44.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_44.setText("원");

		Label lblNewLabel_45 = new Label(composite, SWT.NONE);
		lblNewLabel_45.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_45.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_45.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_45.setText("원가 : ");

		txt_won_cost = new Text(composite, SWT.BORDER);
		GridData gd_txt_won_cost = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_txt_won_cost.widthHint = 105;
		txt_won_cost.setLayoutData(gd_txt_won_cost);

		Label label_4 = new Label(composite, SWT.NONE);
		label_4.setText("원");
		label_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		new Label(composite, SWT.NONE);

		Label lblNewLabel_17 = new Label(composite, SWT.NONE);
		lblNewLabel_17.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_17.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_17.setText("핸드폰번호 : ");

		txt_user_cel = new Text(composite, SWT.BORDER);
		txt_user_cel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_47 = new Label(composite, SWT.NONE);
		lblNewLabel_47.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_47.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_47.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 4));
		lblNewLabel_47.setText("옵션 : ");

		// Option text box spans five columns by four rows with a 90-pixel height hint. Its text is
		// saved back as p_sku_value.
		txt_p_sku_value = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_4 = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 4);
		gd_text_4.heightHint = 90;
		gd_text_4.widthHint = 439;
		txt_p_sku_value.setLayoutData(gd_text_4);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label label_6 = new Label(composite, SWT.NONE);
		GridData gd_label_6 = new GridData(SWT.FILL, SWT.CENTER, false, false, 6, 1);
		gd_label_6.widthHint = 720;
		label_6.setLayoutData(gd_label_6);
		label_6.setText("배송 정보");
		label_6.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_6.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		label_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_DARK_GRAY));

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_20 = new Label(composite, SWT.NONE);
		lblNewLabel_20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_20.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_20.setText("수령자명 : ");

		txt_receive_name = new Text(composite, SWT.BORDER);
		txt_receive_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_23 = new Label(composite, SWT.NONE);
		lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_23.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_23.setText("배송방법 : ");

		// Delivery-method combo without READ_ONLY, so its text field also accepts typing besides
		// the seven fixed entries.
		cb_delivery = new Combo(composite, SWT.NONE);
		GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_2.widthHint = 109;
		cb_delivery.setLayoutData(gd_combo_2);

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		// Values differ from labels only for the first two entries. Selecting the first entry
		// gives an empty value to save.
		txt_scb_delivery = new ShopCombo(cb_delivery);
		txt_scb_delivery.add("선택하세요", "", 0);
		txt_scb_delivery.add("무료배송", "무료", 1);
		txt_scb_delivery.add("착불", "착불", 2);
		txt_scb_delivery.add("선불", "선불", 3);
		txt_scb_delivery.add("선결제", "선결제", 4);
		txt_scb_delivery.add("공급업체", "공급업체", 5);
		txt_scb_delivery.add("유료", "유료", 6);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_21 = new Label(composite, SWT.NONE);
		lblNewLabel_21.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_21.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_21.setText("전화번호 : ");

		txt_receive_tel = new Text(composite, SWT.BORDER);
		txt_receive_tel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_24 = new Label(composite, SWT.NONE);
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_24.setText("배송비 : ");

		// This inner composite has no layout, so its children use absolute bounds. The cost box
		// runs from x 0 to 115 and the currency label starts at x 121, all inside one grid cell of
		// 30-pixel height.
		Composite composite_3 = new Composite(composite, SWT.NONE);
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_composite_3 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_composite_3.heightHint = 30;
		composite_3.setLayoutData(gd_composite_3);

		Label lblNewLabel_33 = new Label(composite_3, SWT.NONE);
		lblNewLabel_33.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_33.setBounds(121, 5, 21, 23);
		lblNewLabel_33.setText("원");

		// Delivery cost is left empty for suspected-duplicate orders, like the other amounts. If
		// the user does not type into it, an empty string is saved.
		txt_delv_cost = new Text(composite_3, SWT.BORDER);
		txt_delv_cost.setBounds(0, 2, 115, 26);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_48 = new Label(composite, SWT.NONE);
		lblNewLabel_48.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_48.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_48.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 4));
		lblNewLabel_48.setText("추가구매 : ");

		text_25 = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_25 = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 4);
		gd_text_25.widthHint = 439;
		text_25.setLayoutData(gd_text_25);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_22 = new Label(composite, SWT.NONE);
		lblNewLabel_22.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_22.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_22.setText("핸드폰번호 : ");

		txt_receive_cel = new Text(composite, SWT.BORDER);
		txt_receive_cel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_26 = new Label(composite, SWT.NONE);
		lblNewLabel_26.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_26.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_26.setText("배송사 : ");

		// Another composite without a layout. The carrier combo and the button inside it are
		// placed by their setBounds values.
		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		// Carrier combo; its entries come from the shop's carrier list in setGrid.
		cb_express = new Combo(composite_1, SWT.NONE);
		cb_express.setBounds(0, 3, 244, 23);
		GridData gd_cb_express = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_express.widthHint = 100;
		cb_express.setLayoutData(gd_cb_express);

		txt_scb_express = new ShopCombo(cb_express);

		Button btnNewButton_1 = new Button(composite_1, SWT.NONE);
		btnNewButton_1.setVisible(false);
		btnNewButton_1.setBounds(151, 0, 93, 30);
		btnNewButton_1.setText("배송추천");

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_25 = new Label(composite, SWT.NONE);
		lblNewLabel_25.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_25.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_25.setText("우편번호 : ");

		// Zipcode, saved back as receive_zipcode; the search button next to it is hidden.
		txt_receive_zipcode = new Text(composite, SWT.BORDER);
		txt_receive_zipcode.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Button btnNewButton = new Button(composite, SWT.NONE);
		btnNewButton.setVisible(false);
		GridData gd_btnNewButton = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_btnNewButton.widthHint = 105;
		btnNewButton.setLayoutData(gd_btnNewButton);
		btnNewButton.setText("우편번호 검색");

		new Label(composite, SWT.NONE);

		Label lblNewLabel_27 = new Label(composite, SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_27.setText("송장번호 : ");

		// Invoice number is plain editable text, saved back as invoice_no.
		txt_invoice_no = new Text(composite, SWT.BORDER);
		txt_invoice_no.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_28 = new Label(composite, SWT.NONE);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));
		lblNewLabel_28.setText("주소 : ");

		// Address box spans five columns by two rows with a 30-pixel height hint.
		txt_receive_addr = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_17 = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 2);
		gd_text_17.heightHint = 30;
		txt_receive_addr.setLayoutData(gd_text_17);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		new Label(composite, SWT.NONE);

		Label lblNewLabel_49 = new Label(composite, SWT.NONE);
		lblNewLabel_49.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_49.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_lblNewLabel_49 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_49.heightHint = 20;
		lblNewLabel_49.setLayoutData(gd_lblNewLabel_49);
		lblNewLabel_49.setText("옵션가격 : ");

		Spinner spinner_9 = new Spinner(composite, SWT.BORDER);
		spinner_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblNewLabel_50 = new Label(composite, SWT.NONE);
		lblNewLabel_50.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_50.setText("원");

		Label lblNewLabel_51 = new Label(composite, SWT.NONE);
		lblNewLabel_51.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_51.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_51.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_51.setText("추가금액 : ");

		Spinner spinner_11 = new Spinner(composite, SWT.BORDER);
		GridData gd_spinner_11 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_spinner_11.widthHint = 91;
		spinner_11.setLayoutData(gd_spinner_11);

		Label label_5 = new Label(composite, SWT.NONE);
		label_5.setText("원");
		label_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		new Label(composite, SWT.NONE);

		Label lblNewLabel_29 = new Label(composite, SWT.NONE);
		lblNewLabel_29.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_29.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_29.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 2));
		lblNewLabel_29.setText("배송 메세지 : ");

		// Shows delv_msg followed by delv_msg1. okPressed strips the second part only if it is
		// still at the end.
		txt_delv_msg = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_18 = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 2);
		gd_text_18.heightHint = 56;
		txt_delv_msg.setLayoutData(gd_text_18);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_53 = new Label(composite, SWT.NONE);
		lblNewLabel_53.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_53.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_53.setText("결제방법 : ");

		Combo combo_4 = new Combo(composite, SWT.NONE);
		GridData gd_combo_4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_combo_4.widthHint = 110;
		combo_4.setLayoutData(gd_combo_4);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_54 = new Label(composite, SWT.NONE);
		lblNewLabel_54.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_54.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_54.setText("사은품 : ");

		text_26 = new Text(composite, SWT.BORDER);
		GridData gd_text_26 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 5, 1);
		gd_text_26.widthHint = 101;
		text_26.setLayoutData(gd_text_26);
		new Label(composite, SWT.NONE);

		// Absolute-positioned strip three columns wide, 358 by 35 pixels. It holds a label at x 0
		// and a text box at x 173.
		Composite composite_2 = new Composite(composite, SWT.NONE);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_composite_2.widthHint = 358;
		gd_composite_2.heightHint = 35;
		composite_2.setLayoutData(gd_composite_2);

		Label label_1 = new Label(composite_2, SWT.NONE);
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_1.setText("수령자 주민등록번호(통관용) : ");
		label_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		label_1.setBounds(0, 10, 167, 15);

		text_19 = new Text(composite_2, SWT.BORDER);
		text_19.setBounds(173, 7, 185, 21);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_31 = new Label(composite, SWT.NONE);
		lblNewLabel_31.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_31.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_31.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_31.setText("수령자 영문 이름 : ");

		text_20 = new Text(composite, SWT.BORDER);
		GridData gd_text_20 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_20.widthHint = 165;
		text_20.setLayoutData(gd_text_20);

		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		// Must come after every widget above exists, because setGrid writes into them. Running it
		// before the return means the values are in place when the dialog first shows.
		setGrid();

		return container;
	}

	/**
	 * Fills the form from dto. First it turns each carrier into a CodeItem built from getDlvID and
	 * getDivNM for the express combo. Then it copies the DTO fields into the widgets and selects
	 * the combo entries by value.
	 */
	private void setGrid() {
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());

		// Collects into a new List, so the combo receives its own instance separate from the
		// mapped one above.
		datas = datas.stream().collect(Collectors.toList());
		txt_scb_express.setDataSource(datas);

		// SWT's Text.setText throws IllegalArgumentException on null. Each DTO getter used in
		// these setText calls must therefore return a string, even if it is empty.
		shoppingMall.setText(dto.getShopnm());
		txt_shop_userId.setText(dto.getShop_userid());
		txt_p_product_name.setText(dto.getP_product_name());
		// The two message parts are joined with no separator, so "ab" and "cd" show as "abcd".
		// Saving cuts the second part off again and writes the rest back as delv_msg. Neither getter
		// may return null, or concat throws NullPointerException.
		txt_delv_msg.setText(dto.getDelv_msg().concat(dto.getDelv_msg1()));
		txt_receive_zipcode.setText(dto.getReceive_zipcode());
		txt_receive_addr.setText(dto.getReceive_addr());
		txt_order_id.setText(dto.getOrder_id());
		txt_user_email.setText(dto.getUser_email());
		txt_user_name.setText(dto.getUser_name());
		txt_user_tel.setText(dto.getUser_tel());
		txt_user_cel.setText(dto.getUser_cel());
		txt_user_id.setText(dto.getUser_id());
		txt_receive_name.setText(dto.getReceive_name());
		txt_receive_tel.setText(dto.getReceive_tel());
		txt_receive_cel.setText(dto.getReceive_cel());
		txt_invoice_no.setText(dto.getInvoice_no());
		txt_p_sku_value.setText(dto.getP_sku_value());
		txt_company_good_cd.setText(dto.getCompayny_goods_cd());
		txt_reg_date.setText(dto.getReg_date());
		txt_order_date.setText(dto.getOrder_date());
		// Registrant shows the same shop user id as the seller id box.
		txt_registrant.setText(dto.getShop_userid());
		txt_mall_product_id.setText(dto.getMall_product_id());
		// Selects the delivery entry whose value equals getDelivery_method_str2, for example "착불"
		// picks the third entry.
		txt_scb_delivery.selectValue(dto.getDelivery_method_str2());
		// Selects the carrier whose id from the DTO matches a getDlvID in the list built above.
		txt_scb_express.selectValue(dto.getDelivery_id());
		// findCode turns the raw status code into the text shown in the coloured box.
		txt_order_status.setText(OrderStatus.getInstance().findCode(dto.getOrder_status()));
		txt_dosinOrder_code.setText(dto.getDosinOrder_code());
		txt_sale_cnt.setText(dto.getSale_cnt());
		// amounts are left empty for orders flagged as suspected duplicates
		if (!dto.getDs_order_status().equals("중복 주문 의심")) {
			txt_mall_won_cost.setText(dto.getMall_won_cost());
			txt_total_cost.setText(dto.getTotal_cost());
			txt_won_cost.setText(dto.getWon_cost());
			txt_delv_cost.setText(dto.getDelv_cost());
		}

	}

	@Override
	protected void okPressed() {
		String p_product_name = txt_p_product_name.getText();
		String delv_msg = txt_delv_msg.getText();
		// Example: delv_msg "ab" and delv_msg1 "cd" show as "abcd". Unchanged, 4 - 2 = 2 chars are
		// kept, so "ab" is saved. If the user edits the tail to "abce", no suffix matches and all
		// four chars are saved. If delv_msg1 is empty, endsWith is true, nothing is cut, and the
		// whole text is kept.
		if (delv_msg.endsWith(dto.getDelv_msg1())) delv_msg = delv_msg.substring(0, delv_msg.length() - dto.getDelv_msg1().length());
		String receive_zipcode = txt_receive_zipcode.getText();
		String receive_addr = txt_receive_addr.getText();
		String order_id = txt_order_id.getText();
		String user_email = txt_user_email.getText();
		String user_name = txt_user_name.getText();
		String user_tel = txt_user_tel.getText();
		String user_cel = txt_user_cel.getText();
		String user_id = txt_user_id.getText();
		String receive_name = txt_receive_name.getText();
		String receive_tel = txt_receive_tel.getText();
		String receive_cel = txt_receive_cel.getText();
		String invoice_no = txt_invoice_no.getText();
		String p_sku_value = txt_p_sku_value.getText();
		String sale_cnt = txt_sale_cnt.getText();
		String mall_won_cost = txt_mall_won_cost.getText();
		String total_cost = txt_total_cost.getText();
		String won_cost = txt_won_cost.getText();
		String delv_cost = txt_delv_cost.getText();
		String company_good_cd = txt_company_good_cd.getText();
		String order_date = txt_order_date.getText();
		// The combos give their selected values, not their visible labels, so the database gets
		// "무료" rather than "무료배송".
		String scb_delivery = txt_scb_delivery.getSelectionValue();
		String scb_express = txt_scb_express.getSelectionValue();
		// Company number, shop id and order sequence come from the DTO, not the form, so the user
		// cannot change the row's keys.
		String compno = dto.getCompno();
		String shopid = dto.getShopid();
		String orderSeq = dto.getOrdseq();
		String dosinOrder_code = txt_dosinOrder_code.getText();
		// A new DAO is created for each save attempt.
		ShopOrderDao dao = new ShopOrderDao();

		try {

			// The update runs before the product check below. When the product notice appears, the
			// row has already been written, yet the dialog stays open and the opener is not
			// reloaded.
			int result = dao.OrderDetailUpdate(order_date, p_product_name, delv_msg, receive_zipcode, receive_addr,
					user_email, user_name, user_tel, user_cel, user_id, receive_name, receive_tel, receive_cel,
					invoice_no, p_sku_value, sale_cnt, mall_won_cost, total_cost, won_cost, delv_cost, scb_delivery,
					scb_express, order_id, compno, shopid, company_good_cd, orderSeq, dosinOrder_code);

			// The product check runs only if the goods code changed, because && skips
			// isproductexists otherwise. Example: original "A1" and typed "B2" with no product B2
			// give the notice. Typed "A1" skips the query and falls through to the result check.
			if (!txt_company_good_cd.getText().equals(dto.getCompayny_goods_cd())
					&& !dao.isproductexists(txt_company_good_cd.getText())) {

				MessageDialog.openInformation(getShell(), TITLE, "상품 정보 수신이 필요합니다.");
			} else if (result != 0) {
				MessageDialog.openInformation(getShell(), TITLE, "주문 상세 정보를 수정하였습니다.");
				// Hands over to the parent's okPressed first, then the opener rebinds its data so
				// its list reflects the saved values.
				super.okPressed();
				opener.bindData();

			} else {
				// A result of 0 is treated as failure, and the dialog stays open with the user's
				// edits intact.
				MessageDialog.openInformation(getShell(), TITLE, "주문 상세 정보수정에 실패하였습니다.");
			}
		} catch (Exception e) {
			// An exception from the update or the product query is printed and shown in an error
			// box. The dialog stays open.
			e.printStackTrace();
			// getMessage may be null, in which case string concatenation shows the word null after
			// the fixed text.
			MessageDialog.openError(getShell(), TITLE, "주문 상세 정보 수정 중 오류가 발생하였습니다.\n" + e.getMessage());
		}

	}

	@Override
	protected void cancelPressed() {

		super.cancelPressed();
	}

	/**
	 * Ids 0 and 1 are the values JFace uses for OK and Cancel. If the parent keeps JFace's default
	 * button handling, these buttons therefore reach okPressed and cancelPressed. The local button
	 * variables hide the fields of the same names, so those fields are not assigned here.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		Button btn_ok = createButton(parent, 0, "저장", false);
		Button btn_cancel = createButton(parent, 1, "닫기", false);
		// The icons are loaded from the plugin bundle named by the first argument. The icon path
		// is relative to that bundle's root.
		btn_ok.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the parent configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		// Fixed initial size of 1411 by 882 pixels, used whatever the preferred size of the form.
		return new Point(1411, 882);
	}

	/**
	 * Content provider that turns an input into the array of elements a viewer shows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		@SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
		public Object[] getElements(Object inputElement) {

			// An Object[] is returned as the same array, and any Collection is copied out with
			// toArray, so a three-item List gives a three-element array. Anything else, including
			// null since it fails both instanceof tests, gives an empty array.
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			if (inputElement instanceof Collection)
				return ((Collection) inputElement).toArray();

			return new Object[0];
		}
	}
}
