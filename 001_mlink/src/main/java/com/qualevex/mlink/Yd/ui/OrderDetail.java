/*
 * A modal JFace dialog that shows one marketplace order, taken from a ShopOrderMstDto, as a
 * single-tab form and writes the edited values back through ShopOrderDao. The constructor loads
 * the shop's delivery-company list first. createDialogArea builds every widget and then calls
 * setGrid, which fills the courier combo from that list and copies the dto's values into the
 * fields. When Save is pressed, okPressed reads the fields back, calls OrderDetailUpdate and picks
 * the message to show. The Text and Combo fields are null until createDialogArea has run, so
 * setGrid and okPressed depend on it having run first.
 */
package com.qualevex.mlink.Yd.ui;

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

import org.eclipse.jface.dialogs.IDialogConstants;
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
 * Order detail dialog. The dto it is given is read twice: once to fill the form, and again on save
 * for the key values (compno, shopid, ordseq), the delv_msg1 suffix and the original product code.
 */
public class OrderDetail extends CommandDialog{
	// 팝업창  타이틀 입니다.
	String TITLE = "주문상세";
	GridTableViewer gridTableViewer;
	// 저장 , 닫기 버튼입니다.
	Button btn_ok = null;
	Button btn_cancel = null;
	
	/**
	 * Must be non-null, because the constructor calls getShopid on it at once. createDialogArea
	 * also calls equals on getOrder_status, so the order status must be non-null too.
	 */
	ShopOrderMstDto dto;
	
	OrderListUpload11stManager opener; 
	/**
	 * Wraps cb_customer. createDialogArea gives it a single entry, and okPressed never reads its
	 * selection.
	 */
	private ShopCombo scb_customer;
	/**
	 * Wraps cb_delivery and holds the fixed list of delivery methods added in createDialogArea.
	 * setGrid selects the dto's method, and okPressed saves the selected value.
	 */
	private ShopCombo txt_scb_delivery;
	/**
	 * Wraps cb_express. It starts empty, and setGrid fills it from datasource before it selects
	 * the dto's delivery id.
	 */
	private ShopCombo txt_scb_express;
	private ShopCombo txt_scb_country;
	
	// 마켓별 제공하는 배송업체 목록입니다.
	private List<ShopDeliveryDto> datasource = null;
	

	/**
	 * Queries the delivery companies for the dto's shop id before any widget exists, so setGrid
	 * can rely on datasource being set. If the DAO call throws, the exception leaves the
	 * constructor and no dialog is created.
	 */
	public OrderDetail(Shell shell, OrderListUpload11stManager opener , ShopOrderMstDto dto) throws Exception {
		super(shell);
		this.dto = dto;
		this.opener = opener;
		datasource = ShopCommonDao.get().getExpress_ExpSeq(dto.getShopid());
		
	}


	/**
	 * Builds the form on a 15-column GridLayout and then fills it by calling setGrid. The many
	 * empty Labels are placeholders: GridLayout places children strictly in creation order, so
	 * each one pushes the next real widget into its intended column. Adding or removing a single
	 * placeholder shifts every later widget by one cell.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setText("주문 상세 정보");
		
		Composite composite = new Composite(tabFolder, SWT.NONE);
		tabItem.setControl(composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		// Every row has to add up to 15 columns. For example, the first row is the 6-column
		// heading, two 1-column placeholders and the 7-column "주문 상품 정보" heading: 6 + 1 + 1 + 7 =
		// 15.
		composite.setLayout(new GridLayout(15, false));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_lblNewLabel.widthHint = 731;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("주문 상세 정보");
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_34 = new Label(composite, SWT.NONE);
		lblNewLabel_34.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		GridData gd_lblNewLabel_34 = new GridData(SWT.FILL, SWT.FILL, false, false, 7, 1);
		gd_lblNewLabel_34.widthHint = 536;
		lblNewLabel_34.setLayoutData(gd_lblNewLabel_34);
		lblNewLabel_34.setText("주문 상품 정보");
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_1.setText("사이트명");
		
		// This field is not editable, and okPressed does not read it, so the shop name is
		// display-only.
		shoppingMall = new Text(composite, SWT.BORDER);
		shoppingMall.setEditable(false);
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 148;
		shoppingMall.setLayoutData(gd_text);
		
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		lblNewLabel_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_9.setText("주문번호");
		
		// The field is both READ_ONLY and non-editable, but okPressed still reads it and passes it
		// as order_id to OrderDetailUpdate. The loaded order id therefore goes back unchanged.
		txt_order_id = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		txt_order_id.setEditable(false);
		
		GridData gd_text_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text_7.widthHint = 140;
		txt_order_id.setLayoutData(gd_text_7);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_43 = new Label(composite, SWT.NONE);
		// Hidden controls like this label, the text after it and the button below still take up
		// their grid cells, because GridData.exclude is not set. Removing them would shift the
		// layout.
		lblNewLabel_43.setVisible(false);
		lblNewLabel_43.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_43.setText("마스터상품: ");
		
		txt_companycd = new Text(composite, SWT.BORDER | SWT.READ_ONLY );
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
		lblNewLabel_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_2.setText("판매자ID");
		
		txt_shop_userId = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		txt_shop_userId.setEditable(false);
		txt_shop_userId.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_11 = new Label(composite, SWT.NONE);
		lblNewLabel_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_11.setText("주문상태");
		
		txt_order_status = new Text(composite, SWT.NONE | SWT.CENTER);
		txt_order_status.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		// The background colour comes from OrderStatus for the raw status code, while setGrid
		// later puts OrderStatus's findCode text for the same code into the field.
		txt_order_status.setBackground(OrderStatus.getInstance().findColor(dto.getOrder_status()));
		
		// The foreground turns white only for these five exact, case-sensitive codes. For any
		// other status the default text colour stays.
		if(dto.getOrder_status().equals("403") || dto.getOrder_status().equals("410") || dto.getOrder_status().equals("C01") || dto.getOrder_status().equals("R01") || dto.getOrder_status().equals("E01") ) {
			txt_order_status.setForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		}
		
		
		
		GridData gd_text11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text11.heightHint = 16;
		gd_text11.widthHint = 61;
		txt_order_status.setLayoutData(gd_text11);
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_36 = new Label(composite, SWT.NONE);
		lblNewLabel_36.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_36.widthHint = 95;
		lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
		lblNewLabel_36.setText("사이트상품: ");
		
		txt_mall_product_id = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_text_5.widthHint = 112;
		txt_mall_product_id.setLayoutData(gd_text_5);
		new Label(composite, SWT.NONE);
		
		Button btnNewButton_3 = new Button(composite, SWT.NONE);
		btnNewButton_3.setVisible(false);
		btnNewButton_3.setText("보기");
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_3.setText("수집일");
		
		txt_reg_date = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
		
		GridData gd_text1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text1.widthHint = 163;
		txt_reg_date.setLayoutData(gd_text1);
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_13.setText("거래처");
		
		// A READ_ONLY combo, so the user can only pick from its entries. Its only entry is added
		// further down, after the product-code row.
		cb_customer = new Combo(composite, SWT.READ_ONLY);
		GridData gd_combo_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_1.widthHint = 124;
		cb_customer.setLayoutData(gd_combo_1);
		scb_customer = new ShopCombo(cb_customer);
		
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
		
		
		GridData gd_dateTime_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_dateTime_1.widthHint = 162;
		
		
		Label lblNewLabel_5 = new Label(composite, SWT.NONE);
		lblNewLabel_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_5.setText("주문일");
		
		// Unlike the collection date above it, the order date is editable, and okPressed sends it
		// as the first argument of OrderDetailUpdate.
		txt_order_date = new Text(composite, SWT.BORDER);
		txt_order_date.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_14 = new Label(composite, SWT.NONE);
		lblNewLabel_14.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_14.setText("등록자");
		
		// setGrid fills this with the seller id (the same value as txt_shop_userId), and okPressed
		// does not read it back.
		txt_registrant = new Text(composite, SWT.READ_ONLY | SWT.BORDER);
		GridData gd_txt_registrant = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_registrant.widthHint = 218;
		txt_registrant.setLayoutData(gd_txt_registrant);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label label_2 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 7, 1);
		gd_label_2.widthHint = 526;
		label_2.setLayoutData(gd_label_2);
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_4.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText("도매몰 주문번호");
		
		// Editable. Its text is saved as the last argument of OrderDetailUpdate.
		txt_dosinOrder_code = new Text(composite, SWT.BORDER);
		txt_dosinOrder_code.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_35 = new Label(composite, SWT.NONE);
		lblNewLabel_35.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_35.setText("판매자상품코드");
		
		// okPressed compares this text with the dto's original product code. Only a changed code
		// triggers the product-existence lookup.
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
		
		/**
		 * 콤보 박스 바인딩 
		 * 
		 * 
		 */
		scb_customer.add("자체", "", 0);
		// Adds a single entry at index 0 and selects it straight away, so the customer combo never
		// starts with no selection.
		scb_customer.selectValue("");
		
		
		
		Label lblNewLabel_37 = new Label(composite, SWT.NONE);
		lblNewLabel_37.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_37.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 3));
		lblNewLabel_37.setText("상품명");
		
		// A multi-line field that spans 5 columns and 3 rows. That is why the label before it has
		// a vertical span of 3 and the rows that follow need fewer placeholders.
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
		
		
		
		Label label = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		GridData gd_label = new GridData(SWT.LEFT, SWT.CENTER, false, false, 8, 1);
		gd_label.widthHint = 768;
		label.setLayoutData(gd_label);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_15.setText("주문자명");
		
		txt_user_name = new Text(composite, SWT.BORDER);
		txt_user_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_18 = new Label(composite, SWT.NONE);
		lblNewLabel_18.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_18.setText("E_mail");
		
		txt_user_email = new Text(composite, SWT.BORDER);
		GridData gd_text_14 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_14.widthHint = 127;
		txt_user_email.setLayoutData(gd_text_14);
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_38 = new Label(composite, SWT.NONE);
		lblNewLabel_38.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_38.setText("주문수량");
		
		// Quantity and the cost fields below are plain Text fields. okPressed passes their
		// contents on as strings, with no numeric check in this class.
		txt_sale_cnt = new Text(composite, SWT.BORDER);
		GridData gd_text111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_text111.widthHint = 98;
		txt_sale_cnt.setLayoutData(gd_text111);
		
		Label lblNewLabel_40 = new Label(composite, SWT.NONE);
		lblNewLabel_40.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_40.setText("개");
		
		Label lblNewLabel_41 = new Label(composite, SWT.NONE);
		lblNewLabel_41.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_41.setText("판매가");
		
		txt_total_cost = new Text(composite, SWT.BORDER);
		GridData gd_txt_sale_cost = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sale_cost.widthHint = 104;
		txt_total_cost.setLayoutData(gd_txt_sale_cost);
		
		Label label_3 = new Label(composite, SWT.NONE);
		label_3.setText("원");
		label_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_16 = new Label(composite, SWT.NONE);
		lblNewLabel_16.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_16.setText("전화번호");
		
		txt_user_tel = new Text(composite, SWT.BORDER);
		txt_user_tel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_19 = new Label(composite, SWT.NONE);
		lblNewLabel_19.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_19.setText("주문자 ID");
		
		txt_user_id = new Text(composite, SWT.BORDER);
		GridData gd_text_15 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_15.widthHint = 123;
		txt_user_id.setLayoutData(gd_text_15);
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_39 = new Label(composite, SWT.NONE);
		lblNewLabel_39.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_39.setText("정산예정가");
		
		txt_mall_won_cost = new Text(composite, SWT.BORDER);
		txt_mall_won_cost.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Label lblNewLabel_44 = new Label(composite, SWT.NONE);
		lblNewLabel_44.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_44.setText("원");
		
		Label lblNewLabel_45 = new Label(composite, SWT.NONE);
		lblNewLabel_45.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_45.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_45.setText("원가");
		
		txt_won_cost = new Text(composite, SWT.BORDER);
		GridData gd_txt_won_cost = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_txt_won_cost.widthHint = 105;
		txt_won_cost.setLayoutData(gd_txt_won_cost);
		
		Label label_4 = new Label(composite, SWT.NONE);
		label_4.setText("원");
		label_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_17 = new Label(composite, SWT.NONE);
		lblNewLabel_17.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_17.setText("핸드폰번호");
		
		txt_user_cel = new Text(composite, SWT.BORDER);
		txt_user_cel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_47 = new Label(composite, SWT.NONE);
		lblNewLabel_47.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_47.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 4));
		lblNewLabel_47.setText("옵션");
		
		// Spans 5 columns and 4 rows; the "옵션" label's vertical span of 4 matches it.
		txt_p_sku_value = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_4 = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 4);
		gd_text_4.heightHint = 98;
		gd_text_4.widthHint = 439;
		txt_p_sku_value.setLayoutData(gd_text_4);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_32 = new Label(composite, SWT.NONE);
		lblNewLabel_32.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		GridData gd_lblNewLabel_32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_lblNewLabel_32.widthHint = 731;
		lblNewLabel_32.setLayoutData(gd_lblNewLabel_32);
		lblNewLabel_32.setText("배송 정보");
		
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
		
		Label lblNewLabel_20 = new Label(composite, SWT.NONE);
		lblNewLabel_20.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_20.setText("수령자명");
		
		txt_receive_name = new Text(composite, SWT.BORDER);
		txt_receive_name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_23 = new Label(composite, SWT.NONE);
		lblNewLabel_23.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_23.setText("배송방법");
		
		// Created with SWT.NONE rather than READ_ONLY, so the combo's text can also be typed in as
		// well as picked from the list.
		cb_delivery = new Combo(composite, SWT.NONE);
		GridData gd_combo_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_combo_2.widthHint = 109;
		cb_delivery.setLayoutData(gd_combo_2);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		txt_scb_delivery = new ShopCombo(cb_delivery);
		// Each entry pairs a display label with a value and an index. "무료배송" is the one entry
		// whose label differs from its value ("무료"), and the first entry holds an empty value.
		// setGrid selects by dto.getDelivery_method_str2(), and okPressed saves
		// getSelectionValue().
		txt_scb_delivery.add("선택하세요" , "" , 0);
		txt_scb_delivery.add("무료배송" , "무료" , 1);
		txt_scb_delivery.add("착불" , "착불" , 2);
		txt_scb_delivery.add("선불" , "선불" , 3);
		txt_scb_delivery.add("선결제" , "선결제" , 4);
		txt_scb_delivery.add("공급업체" , "공급업체" , 5);
		txt_scb_delivery.add("유료" , "유료" , 6);
		 
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_21 = new Label(composite, SWT.NONE);
		lblNewLabel_21.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_21.setText("전화번호");
		
		txt_receive_tel = new Text(composite, SWT.BORDER);
		txt_receive_tel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_24 = new Label(composite, SWT.NONE);
		lblNewLabel_24.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_24.setText("배송비");
		
		// composite_3 has no layout, so its children are placed by the absolute setBounds calls
		// below: the text box at x 0 to 116 and the "원" label from x 122.
		Composite composite_3 = new Composite(composite, SWT.NONE);
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_composite_3 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_composite_3.heightHint = 30;
		composite_3.setLayoutData(gd_composite_3);
		
		Label lblNewLabel_33 = new Label(composite_3, SWT.NONE);
		lblNewLabel_33.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_33.setBounds(122, 5, 28, 23);
		lblNewLabel_33.setText("원");
		
		txt_delv_cost = new Text(composite_3, SWT.BORDER);
		txt_delv_cost.setBounds(0, 2, 116, 26);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_48 = new Label(composite, SWT.NONE);
		lblNewLabel_48.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 4));
		lblNewLabel_48.setText("추가구매");
		
		// Spans 5 columns and 4 rows next to its label. setGrid does not fill it and okPressed
		// does not read it.
		text_25 = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_25 = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 4);
		gd_text_25.widthHint = 439;
		text_25.setLayoutData(gd_text_25);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_22 = new Label(composite, SWT.NONE);
		lblNewLabel_22.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_22.setText("핸드폰번호");
		
		txt_receive_cel = new Text(composite, SWT.BORDER);
		txt_receive_cel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_26 = new Label(composite, SWT.NONE);
		lblNewLabel_26.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_26.setText("배송사");
		
		// composite_1 has no layout, so cb_express is sized by its setBounds (143 by 28), and the
		// GridData set on it has no effect on its size.
		Composite composite_1 = new Composite(composite, SWT.NONE);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		cb_express = new Combo(composite_1, SWT.NONE);
		cb_express.setBounds(0, 0, 143, 28);
		GridData gd_cb_express = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_express.widthHint = 100;
		cb_express.setLayoutData(gd_cb_express);
		 
		// 바인딩 시켜준다.
		txt_scb_express = new ShopCombo(cb_express);
		
		// Hidden, and it sits at x 151 inside composite_1, to the right of the combo.
		Button btnNewButton_1 = new Button(composite_1, SWT.NONE);
		btnNewButton_1.setVisible(false);
		btnNewButton_1.setBounds(151, 0, 93, 30);
		btnNewButton_1.setText("배송추천");
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_25 = new Label(composite, SWT.NONE);
		lblNewLabel_25.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_25.setText("우편번호");
		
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
		lblNewLabel_27.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_27.setText("송장번호");
		
		txt_invoice_no = new Text(composite, SWT.BORDER);
		txt_invoice_no.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_28 = new Label(composite, SWT.NONE);
		lblNewLabel_28.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_28.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lblNewLabel_28.setText("주소");
		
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
		lblNewLabel_49.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_lblNewLabel_49 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_49.heightHint = 20;
		lblNewLabel_49.setLayoutData(gd_lblNewLabel_49);
		lblNewLabel_49.setText("옵션가격");
		
		// Local spinners: neither setGrid nor okPressed reads or sets their values.
		Spinner spinner_9 = new Spinner(composite, SWT.BORDER);
		spinner_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		Label lblNewLabel_50 = new Label(composite, SWT.NONE);
		lblNewLabel_50.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_50.setText("원");
		
		Label lblNewLabel_51 = new Label(composite, SWT.NONE);
		lblNewLabel_51.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_51.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_51.setText("추가금액");
		
		Spinner spinner_11 = new Spinner(composite, SWT.BORDER);
		GridData gd_spinner_11 = new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1);
		gd_spinner_11.widthHint = 91;
		spinner_11.setLayoutData(gd_spinner_11);
		
		Label label_5 = new Label(composite, SWT.NONE);
		label_5.setText("원");
		label_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_29 = new Label(composite, SWT.NONE);
		lblNewLabel_29.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_29.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lblNewLabel_29.setText("배송메시지");
		
		txt_delv_msg = new Text(composite, SWT.BORDER | SWT.MULTI);
		GridData gd_text_18 = new GridData(SWT.FILL, SWT.FILL, false, false, 5, 2);
		gd_text_18.heightHint = 56;
		txt_delv_msg.setLayoutData(gd_text_18);
		
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_53 = new Label(composite, SWT.NONE);
		lblNewLabel_53.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_53.setText("결제방법");
		
		// A local combo with no entries added and no selection read on save.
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
		lblNewLabel_54.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_54.setText("사은품");
		
		// text_26, text_19 and text_20 are laid out here, but neither setGrid nor okPressed
		// touches them.
		text_26 = new Text(composite, SWT.BORDER);
		text_26.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 5, 1));
		new Label(composite, SWT.NONE);
		
		// composite_2 has no layout, so the label (x 0, width 158) and text_19 (x 160, width 153)
		// fit inside its 323-pixel width hint.
		Composite composite_2 = new Composite(composite, SWT.NONE);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_composite_2.widthHint = 323;
		gd_composite_2.heightHint = 35;
		composite_2.setLayoutData(gd_composite_2);
		
		Label label_1 = new Label(composite_2, SWT.NONE);
		label_1.setText("수령자주민등록번호(통관용)");
		label_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		label_1.setBounds(0, 10, 158, 15);
		
		text_19 = new Text(composite_2, SWT.BORDER);
		text_19.setBounds(160, 7, 153, 21);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_31 = new Label(composite, SWT.NONE);
		lblNewLabel_31.setBackground(SWTResourceManager.getColor(SWT.COLOR_TRANSPARENT));
		lblNewLabel_31.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_31.setText("수령자영문이름");
		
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
		
		// Must be the last step, because setGrid writes into every field created above. Called any
		// earlier, it would hit null fields.
		setGrid();
		
		return container;
	
	}
	
	
	/**
	 * 
	 * edittext Bind 
	 * 
	 */
	private Text shoppingMall;
	/**
	 * These widget fields are all assigned in createDialogArea, so they are null before it runs.
	 * setGrid fills them from the dto, and okPressed reads them back.
	 */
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
	/**
	 * The inner control of txt_scb_express, placed inside composite_1.
	 */
	private Combo cb_express;
	
	private Combo cb_delivery;
	private Combo cb_customer;
	/**
	 * A display-only copy of the seller id, which okPressed does not read back.
	 */
	private Text txt_registrant;
	/**
	 * Shows the OrderStatus code text. Its background and foreground are set in createDialogArea
	 * from the raw status.
	 */
	private Text txt_order_status;
	private Text txt_dosinOrder_code;

	
	/**
	 * 
	 * EditText 에 값 binding 
	 * 
	 */
	private void setGrid() {
		// 마켓별 제공하는 배송업체 콤보박스를 구합니다.
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID() , p.getDivNM())).collect(Collectors.toList());
		datas = datas.stream().collect(Collectors.toList());
		// The data source must be set before selectValue(dto.getDelivery_id()) further down, or
		// there would be no entry to match. Each entry carries dlvID as its code and divNM as its
		// label.
		txt_scb_express.setDataSource(datas);
		
		
		// SWT's Text.setText throws IllegalArgumentException on null, so every dto getter used
		// from here on has to return a non-null string. Otherwise the dialog fails while it is
		// being built.
		shoppingMall.setText  (dto.getShopnm());
		txt_shop_userId.setText (dto.getShop_userid());
		txt_p_product_name.setText (dto.getP_product_name());
		// The two message parts are joined with no separator: "문 앞" and "부재시 연락" become "문 앞부재시
		// 연락". Both parts must be non-null. On save, the second part is cut off again and the rest
		// goes back as delv_msg.
		txt_delv_msg.setText (dto.getDelv_msg().concat(dto.getDelv_msg1()));
		txt_receive_zipcode.setText (dto.getReceive_zipcode());
		txt_receive_addr.setText (dto.getReceive_addr());
		txt_order_id.setText (dto.getOrder_id());
		txt_user_email.setText (dto.getUser_email());
		txt_user_name.setText (dto.getUser_name());
		txt_user_tel.setText (dto.getUser_tel());
		txt_user_cel.setText (dto.getUser_cel());
		txt_user_id.setText (dto.getUser_id());
		txt_receive_name.setText (dto.getReceive_name());
		txt_receive_tel.setText (dto.getReceive_tel());
		txt_receive_cel.setText (dto.getReceive_cel());
		txt_invoice_no.setText (dto.getInvoice_no());
		txt_p_sku_value.setText (dto.getP_sku_value());
		txt_mall_product_id.setText (dto.getMall_product_id());
		// Quantity and costs arrive as strings and are shown exactly as stored, with no
		// formatting.
		txt_sale_cnt.setText (dto.getSale_cnt());
		txt_mall_won_cost.setText (dto.getMall_won_cost());
		txt_total_cost.setText (dto.getTotal_cost());
		txt_won_cost.setText (dto.getWon_cost());
		txt_delv_cost.setText (dto.getDelv_cost());
		txt_company_good_cd.setText ( dto.getCompayny_goods_cd() );
		txt_reg_date.setText (dto.getReg_date());
		txt_order_date.setText (dto.getOrder_date());
		txt_registrant.setText( dto.getShop_userid() );
		// Shows the fixed entry whose value equals the dto's delivery method. For example, "무료"
		// shows as "무료배송".
		txt_scb_delivery.selectValue(dto.getDelivery_method_str2());
		txt_scb_express.selectValue(dto.getDelivery_id());
		// The background colour was already chosen from the same raw status in createDialogArea.
		// This line only sets the text.
		txt_order_status.setText(OrderStatus.getInstance().findCode(dto.getOrder_status()));
		txt_dosinOrder_code.setText(dto.getDosinOrder_code());

	}
	
	
	/**
	 *  modal 창 자체의 이벤트 설정
	 *  
	 */
	@Override
	protected void okPressed() {
		// Reads every editable field back as raw strings. Key values (compno, shopid, ordseq) come
		// from the dto, not from the form, so the update always targets the loaded order.
		String p_product_name = txt_p_product_name.getText();
		String delv_msg = txt_delv_msg.getText();
		// Removes delv_msg1 again before saving. For example, with delv_msg1 = "부재시 연락" (6
		// characters) and text "문 앞부재시 연락" (9 characters), substring(0, 3) leaves "문 앞". If the
		// user changed the end so it no longer ends with delv_msg1, the whole text is saved.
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
		// Both combo values come from the ShopCombo selections, not from what the combo text
		// shows.
		String scb_delivery = txt_scb_delivery.getSelectionValue();
		String scb_express = txt_scb_express.getSelectionValue();
		String compno = dto.getCompno();
		String shopid = dto.getShopid();
		String orderSeq = dto.getOrdseq();
		String dosinOrder_code = txt_dosinOrder_code.getText();
		
		// A new DAO is created for each save.
		ShopOrderDao dao = new ShopOrderDao();
		try {
			// The update runs before the product-code check, so the row is written whichever
			// message is shown next. result is the value OrderDetailUpdate returns, and only a
			// non-zero result counts as success below.
			int result = dao.OrderDetailUpdate(order_date, p_product_name, delv_msg, receive_zipcode, receive_addr, user_email, user_name, user_tel, user_cel, user_id
											 , receive_name, receive_tel, receive_cel, invoice_no, p_sku_value, sale_cnt, mall_won_cost, total_cost, won_cost, delv_cost
											 , scb_delivery, scb_express, order_id, compno, shopid, company_good_cd
											 , orderSeq, dosinOrder_code);
	
			
			// && short-circuits, so isproductexists is called only when the product code was
			// changed. Example: the original is "A100" and the user types "B200", which the lookup
			// does not find; the "상품 정보 수신이 필요합니다" notice appears and the dialog stays open. An
			// unchanged "A100" skips the lookup.
			if(!txt_company_good_cd.getText().equals(dto.getCompayny_goods_cd()) &&  !dao.isproductexists(txt_company_good_cd.getText())   )   {
				MessageDialog.openInformation(this.getShell(), TITLE, "상품 정보 수신이 필요합니다.");
			} else {
				// Only this branch calls super.okPressed(), which closes the dialog with OK. On a
				// zero result the failure message is shown and the dialog stays open for another
				// try.
				if(result != 0) {
					MessageDialog.openInformation(this.getShell(), TITLE, "주문 상세 정보를 수정하였습니다.");
					super.okPressed();
				}
				else { MessageDialog.openInformation(this.getShell(), TITLE, "주문 상세 정보수정에 실패하였습니다.");  }
			}
			
			
		} catch (Exception e) {
			// Exceptions from the DAO are only printed. No message is shown and the dialog stays
			// open.
			e.printStackTrace();
		}		
		
	}
	/**
	 * Delegates to the base class, which closes the dialog with CANCEL. Nothing is saved.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Save uses OK_ID, so pressing it goes to okPressed, and Close uses CANCEL_ID, so it goes to
	 * cancelPressed. Neither is the default button. The buttons are held in locals, so the fields
	 * of the same names are not assigned here.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		Button btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);	
		Button btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);	
		// Both icons are looked up by plugin id and relative path in the named bundle.
		btn_ok.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png")  );
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd" , "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the base configuration runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// A fixed starting size of 1411 by 882 pixels, wide enough for the 15-column grid and its
		// width hints.
		return new Point(1411, 882);
	}
	 /**
     *             테이블   content provider  
     * 
     *
     */
    class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider  {
		/**
		 * Returns an Object[] input as it is, turns any Collection into an array and returns an
		 * empty array for anything else. A null input fails both instanceof tests, so it also
		 * yields an empty array.
		 */
		@Override
		public Object[] getElements(Object inputElement) {
			if( inputElement instanceof Object[] )
				return (Object[] ) inputElement;
			else if(  inputElement instanceof Collection )
				return ((Collection)inputElement).toArray();
			else  
				return new Object[0];
		}
	}
}
