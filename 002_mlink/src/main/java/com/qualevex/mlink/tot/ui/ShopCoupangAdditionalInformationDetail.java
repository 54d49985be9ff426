/*
 * Builds and runs a modal editor for one shop's marketplace add-on settings, used both to create a
 * record and to edit an existing one. Which list the caller passes decides the mode: with joinlist
 * present, its element 0 keys every lookup and init copies its positional values into the widgets;
 * otherwise element 0 of list is the key and the form starts with defaults. createDialogArea lays
 * out the widgets, then setIdcheck loads the courier and shop-ID choices before init selects saved
 * values among them. The two address search buttons call the marketplace API through
 * getFactoryAddress, which fills visible and hidden fields. okPressed validates the form, turns
 * every field into a string and inserts or updates through ShoppingMallDao.
 */
package com.qualevex.mlink.tot.ui;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.tot.common.CommonCalander;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * The form keeps no model object besides its widgets: okPressed reads every value straight from a
 * widget. A value that has to be saved therefore needs a widget, visible or hidden, and init must
 * write into that same widget.
 */
public class ShopCoupangAdditionalInformationDetail extends CommandDialog {
	
	
	/**
	 * Used both as the window text and as the caption of every information box the dialog opens.
	 */
	String TITLE = "쿠팡 부가정보 관리";
	ShopAdditionalInforMationManager opener;
	static String host = null;
	Button btnOk, btnCancel;
	JFrame frame;
	FileDialog fd;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	String imgTargetPath, imgTargetPath2, imgTargetPath3, Prodprodcd;
	private Label label;
	private Text txt_title;
	private Label label_3;
	private Label label_4;
	private Label label_5;
	private Label label_7;
	private Composite composite_4;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label label_23;
	/**
	 * Key list for create mode. Only element 0 is read: as the shop key for the courier lookup,
	 * the shop-ID list, the shop detail lookup, the sequence number and the insert.
	 */
	List<String> list;
	private Label label_8;
	private Button btn_new;
	private Button btn_used_best;
	private Button btn_refurbished;
	private Button btn_used_good;
	private Button btn_used_normal;
	private Label label_22;
	private Button btn_adult_only;
	private Button btn_everyone;
	private Label label_29;
	private Text txt_outaddr;
	private Label label_30;
	private Text txt_returnaddr;
	private Label label_35;
	private Combo cb_whether;
	private Button btn_fixed;
	private Composite composite_12;
	private Composite composite_13;
	private Button btn_outsearch;
	private Button txt_returnaddrsearch;
	/**
	 * Saved record for edit mode, read by position. Element 0 is the shop key and element 1 the
	 * record key passed to the update. Elements 2 to 62 hold field values, and init reads each
	 * index in the same order as the argument list that okPressed passes to the insert and update
	 * calls. For example, 5 is the shop ID, 30 to 32 are delivery codes and 58 to 62 are the
	 * price-setting texts.
	 */
	List<String> joinlist;
	private ScrolledComposite scrolledComposite;
	private Composite composite_28;
	private Composite composite_29;
	Combo cb_idcheck;
	String shopseq;
	private Label lblNewLabel_7;
	private Composite composite_30;
	private Button btn_barcodeY;
	private Button btn_barcodeN;
	private Combo cb_barcodereason;
	private Text txt_barcodereason;
	private Composite composite_32;
	private Button btn_not_imported;
	private Button btn_imported;
	private Label lblNewLabel_13;
	private Label lblNewLabel_14;
	private Text txt_botproddtl;
	private Text txt_topproddtl;
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	private Text txt_prodnm1st;
	private Text txt_prodnm2nd;
	private Label lblNewLabel_17;
	private Label lblNewLabel_18;
	private Label lblNewLabel_19;
	private Label lblNewLabel_20;
	private Text txt_returncost_1;
	private Button btn_returncostY;
	private Button btn_returncostN;
	private Text txt_asdtl;
	private Text txt_asnumber;
	private Label lblNewLabel_21;
	private Composite composite_2;
	private Button btn_areaY;
	private Label lblNewLabel_22;
	private Composite composite_8;
	private Label lblNewLabel_23;
	private Combo cb_delivery;
	private Label lblNewLabel_24;
	private Label lblNewLabel_25;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Label lblNewLabel_28;
	private Label lblNewLabel_29;
	private Label lblNewLabel_30;
	private Label lblNewLabel_31;
	private Combo cb_express;
	private Combo cb_delvtype;
	private Text txt_deliverycost;
	private Text txt_freeshipcost;
	private Text txt_returncost;
	private Text txt_remotearea;
	private Combo cb_uniondelivery;
	private Label lblNewLabel_32;
	private Label lblNewLabel_33;
	private Composite composite_9;
	private Combo cb_prodnm;
	private Label lblNewLabel_34;
	private Label lblNewLabel_35;
	private Composite composite_10;
	private Combo cb_incomeimg;
	private Label lblNewLabel_36;
	private Label lblNewLabel_37;
	private Combo cb_otherimg;
	private Label lblNewLabel_38;
	private Label lblNewLabel_39;
	private Label lblNewLabel_40;
	private Label lblNewLabel_41;
	private Label lblNewLabel_42;
	private Combo cb_paintimg;
	private Combo cb_reviewimg;
	private Combo cb_carimg;
	private Combo cb_rectimg;
	private Combo cb_img1;
	private Label lblNewLabel_43;
	private Composite composite_11;
	private Text txt_buymax;
	private Label lblNewLabel_44;
	private Label lblNewLabel_45;
	private Text txt_buyperson;
	private Label lblNewLabel_46;
	private Composite composite_14;
	private Text txt_timeday;
	private Label lblNewLabel_47;
	private Label lblNewLabel_48;
	private Composite composite_15;
	private Text txt_message;
	private Label lblNewLabel_49;
	private Label lblNewLabel_50;
	private Combo cb_receipt;
	private Label lblNewLabel_51;
	private Composite composite_16;
	private Button btn_not_overseas;
	private Button btn_overseas;
	private Label lblNewLabel_52;
	private Button btn_pccNeededN;
	private Button btn_pccNeededY;
	private Label lblNewLabel_53;
	private Label lblNewLabel_54;
	private Label lblNewLabel_55;
	private Composite composite_17;
	private Button btn_prodcd;
	private Button btn_goodcd;
	private Button btn_modelnm;
	private Button btn_opbarcode;
	private Button btn_opaliase;
	private Label lblNewLabel_56;
	private Composite composite_18;
	private Button btn_originalpriceN;
	private Button btn_originalpriceY;
	private Label lblNewLabel_57;
	private Text txt_memo;
	private Text txt_returncode;
	private Text txt_placename;
	private Text txt_delivercode;
	private Text txt_telno;
	private Text txt_zipcode;
	private Text txt_addr;
	private Text txt_addrdtl;
	private Text txt_outcode;
	private Text txt_outaddress;
	private Text txt_outaddrdtl;
	private Button btn_areaN;
	private ShopCombo scb_delivery;
	private ShopCombo scb_delvtype;
	private ShopCombo scb_uniondelivery;
	private ShopCombo scb_express;
	
	/**
	 * Scratch index left by setbarcodesetting and reset to 0 at the start of init. init reads a
	 * value of 6 as "the stored reason matched none of the preset combo items".
	 */
	private int bar=0;
	
	/**
	 * Courier rows fetched by the constructor for the shop key. setIdcheck maps each row's ID and
	 * name into the courier combo.
	 */
	private List<ShopDeliveryDto> datasource = null;
	
	private Group grpD;

	private Group grpL;
	private Label lblNewLabel_3;
	private Composite composite;
	private Text txt_salefrom;
	private Label lblNewLabel_4;
	private Text txt_saleto;
	private Button btn_salepreioddel;
	private Composite composite_3;
	private Composite composite_19;
	private Composite composite_20;
	private Composite composite_21;
	private Composite composite_22;
	private Composite composite_23;
	private Composite composite_24;
	private Composite composite_25;
	private Composite composite_26;
	private Composite composite_27;
	private Composite composite_31;
	private Composite composite_33;
	private Label lblNewLabel_5;
	private Composite composite_34;
	private Text txt_salesagency;
	private Label lblNewLabel_6;
	private Label lblNewLabel_9;
	private Composite composite_35;
	private Text txt_md;
	private Button btn_mdsearch;
	private Button btn_mddelete;
	private Label lblNewLabel_10;
	private Composite composite_36;
	private Label lblNewLabel_11;
	private Text txt_saller_dc_rate;
	private Label lblNewLabel_12;
	private Label lblNewLabel_15;
	private Text txt_dc_rate;
	private Label lblNewLabel_16;
	private Label lblNewLabel_58;
	private Label lblNewLabel_59;
	private Text txt_float_dc;
	private Label lblNewLabel_60;
	private Text txt_margin_rate;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Text txt_commission_rate;
	private Label lblNewLabel_63;

	/**
	 * One of list or joinlist must be non-null, because element 0 of the one given is read at
	 * once. The constructor only stores its arguments and fetches the courier rows; widgets are
	 * created later, in createDialogArea.
	 */
	@SuppressWarnings("static-access")
	public ShopCoupangAdditionalInformationDetail(Shell sh, ShopAdditionalInforMationManager opener, List<String> list, List<String> joinlist, String shopseq) {
		super(sh);
		this.opener = opener;
		this.list = list;
		this.joinlist = joinlist;
		this.shopseq = shopseq;
		
		
		try {
			// The courier rows are keyed by element 0 of whichever list was passed. This test
			// checks list, while setIdcheck, getFactoryAddress and okPressed check joinlist.
			if(list == null){
				datasource = ShopCommonDao.get().getExpress(joinlist.get(0));
			}else {
				datasource = ShopCommonDao.get().getExpress(list.get(0));
			}
		} catch (Exception e) {
			e.getMessage();
		}
		
	}
	@Override
	protected Control createDialogArea(Composite parent) {
		// The whole form sits in a scrolling area because its fixed width hints and dozens of rows
		// can exceed the dialog. The scroller, not the inner container, is what this method
		// returns.
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		Composite container = new Composite(scrolledComposite, SWT.NONE);
		container.setLayout(new GridLayout(2, false));
		
		grpD = new Group(container, SWT.NONE);
		// Like grpL below, this group is a two-column grid. Each row must add exactly one label
		// and one control; an extra or missing child shifts every later row by one cell.
		grpD.setLayout(new GridLayout(2, false));
		grpD.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		grpD.setText("■ [KEY 정보]");
		
		label = new Label(grpD, SWT.NONE);
		label.setText("※ 제 목");
		
		txt_title = new Text(grpD, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 700;
		txt_title.setLayoutData(gd_txt_title);
		
		
		lblNewLabel_57 = new Label(grpD, SWT.NONE);

		lblNewLabel_57.setText("메 모");
		
		txt_memo = new Text(grpD, SWT.BORDER);
		GridData gd_txt_memo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_memo.widthHint = 700;
		txt_memo.setLayoutData(gd_txt_memo);
		
		Label label_15 = new Label(grpD, SWT.NONE);
		label_15.setText("※ 형태구분");
		
		// This is the only radio button in grpD, so it starts and stays selected unless init
		// clears it. init clears it when the stored code is not "01", and okPressed saves "01" or
		// "00" from its state.
		btn_fixed = new Button(grpD, SWT.RADIO);
		btn_fixed.setText("고정가판매");	
		btn_fixed.setSelection(true);
		
		label_5 = new Label(grpD, SWT.NONE);
		GridData gd_label_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_5.widthHint = 200;
		label_5.setLayoutData(gd_label_5);
		label_5.setText("※ 아이디선택");
		// Index 0 of this combo is always a placeholder, both here and after setIdcheck reloads
		// the items. getFactoryAddress and okPressed refuse to continue while index 0 is selected,
		// and the selected text is what gets saved as the shop ID.
		cb_idcheck = new Combo(grpD, SWT.NONE);
		
		cb_idcheck.setItems(new String[]{"아이디선택"});
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		grpL = new Group(container, SWT.NONE);
		grpL.setLayout(new GridLayout(2, false));
		grpL.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		grpL.setText("■ [판매조건정보]");
		
		lblNewLabel_9 = new Label(grpL, SWT.NONE);
		lblNewLabel_9.setText("   담당MD");
		
		composite_35 = new Composite(grpL, SWT.NONE);
		composite_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Three columns in one row: the MD text field, then its search button, then its delete
		// button.
		composite_35.setLayout(new GridLayout(3, false));
		
		txt_md = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_md = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_md.widthHint = 700;
		txt_md.setLayoutData(gd_txt_md);
		
		btn_mdsearch = new Button(composite_35, SWT.NONE);
		btn_mdsearch.setText("검색");
		
		btn_mddelete = new Button(composite_35, SWT.NONE);
		btn_mddelete.setText("삭제");
		
		btn_mdsearch.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_mddelete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
		lblNewLabel_5 = new Label(grpL, SWT.NONE);
		lblNewLabel_5.setText("※ 판매대행수수료");
		
		composite_34 = new Composite(grpL, SWT.NONE);
		composite_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_34.setLayout(new GridLayout(2, false));
		
		// An empty or blank entry here is saved as "0" by okPressed. Any other text is saved
		// exactly as typed, with no check that it is numeric.
		txt_salesagency = new Text(composite_34, SWT.BORDER);
		GridData gd_txt_salesagency = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_salesagency.widthHint = 70;
		txt_salesagency.setLayoutData(gd_txt_salesagency);
		
		lblNewLabel_6 = new Label(composite_34, SWT.NONE);
		lblNewLabel_6.setText(" %");
		
		label_8 = new Label(grpL, SWT.NONE);
		label_8.setText("   상품상태");
		
		composite_12 = new Composite(grpL, SWT.NONE);
		composite_12.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// The five radios share one parent and form one exclusive group. okPressed maps them, in
		// order, to NEW, REFURBISHED, USED_BEST, USED_GOOD and USED_NORMAL, and saves "" when none
		// is selected; no selection is ever required.
		composite_12.setLayout(new GridLayout(5, false));
		
		btn_new = new Button(composite_12, SWT.RADIO);
		btn_new.setText("새상품");
		
		btn_refurbished = new Button(composite_12, SWT.RADIO);
		btn_refurbished.setText("리퍼상품");
		
		btn_used_best = new Button(composite_12, SWT.RADIO);
		btn_used_best.setText("중고(최상)");
		
		btn_used_good = new Button(composite_12, SWT.RADIO);
		btn_used_good.setText("중고(상)");
		
		btn_used_normal = new Button(composite_12, SWT.RADIO);
		btn_used_normal.setText("중고(중)");
		
		lblNewLabel_56 = new Label(grpL, SWT.NONE);
		lblNewLabel_56.setText("   할인율 기준가");
		
		composite_18 = new Composite(grpL, SWT.NONE);
		composite_18.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		composite_18.setLayout(new GridLayout(2, false));
		
		// Saved as "N" for the first button and "Y" for the second; init maps the same letters
		// back.
		btn_originalpriceN = new Button(composite_18, SWT.RADIO);
		btn_originalpriceN.setText("적용안함(수정 송신 시 반영되지 않습니다.) ");
		
		btn_originalpriceY = new Button(composite_18, SWT.RADIO);
		btn_originalpriceY.setText("품번TAG가 적용");
		
		lblNewLabel_55 = new Label(grpL, SWT.NONE);
		lblNewLabel_55.setText("   판매자상품코드");
		
		composite_17 = new Composite(grpL, SWT.NONE);
		composite_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_17.setLayout(new GridLayout(5, false));
		
		// The five choices are saved as "1" to "5" in the order the buttons are created. init
		// restores them by the same digits, so reordering the buttons changes what stored records
		// mean.
		btn_prodcd = new Button(composite_17, SWT.RADIO);
		btn_prodcd.setText("M-Link품번적용");
		
		btn_goodcd = new Button(composite_17, SWT.RADIO);
		btn_goodcd.setText("M-Link 자체코드적용");
		
		btn_modelnm = new Button(composite_17, SWT.RADIO);
		btn_modelnm.setText("M-Link 모델명적용");
		
		btn_opbarcode = new Button(composite_17, SWT.RADIO);
		btn_opbarcode.setText("옵션 바코드");
		
		btn_opaliase = new Button(composite_17, SWT.RADIO);
		btn_opaliase.setText("옵션 별칭");
		
		lblNewLabel_7 = new Label(grpL, SWT.NONE);
		lblNewLabel_7.setText("   바코드");
		
		composite_30 = new Composite(grpL, SWT.NONE);
		composite_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_30.setLayout(new GridLayout(5, false));
		
		// The stored flag describes a missing barcode, so it reads inverted: "has barcode" is
		// saved as "false" and "no barcode" as "true". init uses the same inversion.
		btn_barcodeY = new Button(composite_30, SWT.RADIO);
		btn_barcodeY.setText("있음");
		
		btn_barcodeN = new Button(composite_30, SWT.RADIO);
		btn_barcodeN.setText("없음");
		
		cb_barcodereason = new Combo(composite_30, SWT.NONE);
		// Index 0 is a placeholder and index 6 means the reason is typed into the text field
		// beside it. okPressed saves "" for index 0, the field's text for index 6, and the item
		// text for 1 to 5. That is why init can only restore indices 1 to 5 by matching text.
		cb_barcodereason.setItems(new String[] {"바코드없음 사유선택", "온라인 판매를 위한 소규모 제작 상품임", "주문 제작으로 유통하는 상품임", "색상이 다르지만 바코드가 동일한 상품임", "국내외 표준 바코드가 아닌 상품임", "제조사에서 바코드를 제공 받지 못함", "※직접입력"});
		cb_barcodereason.select(0);
		
		Label lblNewLabel_8 = new Label(composite_30, SWT.NONE);
		lblNewLabel_8.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_8.setText("※직접입력사유:");
		
		txt_barcodereason = new Text(composite_30, SWT.BORDER);
		GridData gd_txt_barcodereason = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_barcodereason.widthHint = 400;
		txt_barcodereason.setLayoutData(gd_txt_barcodereason);
		
		label_22 = new Label(grpL, SWT.NONE);
		label_22.setText("   19세 이상 여부");
		
		composite_13 = new Composite(grpL, SWT.NONE);
		composite_13.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		composite_13.setLayout(new GridLayout(2, false));
		
		btn_adult_only = new Button(composite_13, SWT.RADIO);
		btn_adult_only.setText("예");
		
		btn_everyone = new Button(composite_13, SWT.RADIO);
		btn_everyone.setText("아니오");
		
		label_7 = new Label(grpL, SWT.NONE);
		label_7.setText("   병행수입여부");
		
		composite_32 = new Composite(grpL, SWT.NONE);
		composite_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_32.setLayout(new GridLayout(3, false));
		
		btn_not_imported = new Button(composite_32, SWT.RADIO);
		btn_not_imported.setText("N");
		
		btn_imported = new Button(composite_32, SWT.RADIO);
		btn_imported.setText("Y");
		
		lblNewLabel_13 = new Label(composite_32, SWT.NONE);
		lblNewLabel_13.setText("※ 병행수입여부가 Y인경우에는 M-Link 상품정보의 '수입면장이미지'를 반드시 첨부하시기 바랍니다.");
		
		lblNewLabel_51 = new Label(grpL, SWT.NONE);
		lblNewLabel_51.setText("   해외 구매 대행 여부");
		
		composite_16 = new Composite(grpL, SWT.NONE);
		composite_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_16.setLayout(new GridLayout(6, false));
		
		btn_not_overseas = new Button(composite_16, SWT.RADIO);
		btn_not_overseas.setText("아니오");
		
		btn_overseas = new Button(composite_16, SWT.RADIO);
		btn_overseas.setText("예");
		
		lblNewLabel_52 = new Label(composite_16, SWT.NONE);
		lblNewLabel_52.setText(" (구매시 개인통관부호를 반드시 입력해야하는 상품입니까? ");
		
		btn_pccNeededN = new Button(composite_16, SWT.RADIO);
		btn_pccNeededN.setText("아니오");
		
		btn_pccNeededY = new Button(composite_16, SWT.RADIO);
		btn_pccNeededY.setText("예");
		
		lblNewLabel_53 = new Label(composite_16, SWT.NONE);
		lblNewLabel_53.setText(")");
		
		lblNewLabel_54 = new Label(composite_16, SWT.NONE);
		// Spans all six columns so the note sits on its own row under the two radio pairs.
		lblNewLabel_54.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_54.setText("* 배송 방법을 '구매대행'으로 선택한 경우 반영됩니다.");
		
		lblNewLabel_50 = new Label(grpL, SWT.NONE);
		lblNewLabel_50.setText("   해외구매대행 인보이스영수증");
		
		cb_receipt = new Combo(grpL, SWT.NONE);
		cb_receipt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		// The saved value is the selected index as a decimal string, not the item text. Index 0
		// means nothing chosen, and reordering these items would change what every stored record
		// points to. The same holds for the other image combos below.
		cb_receipt.setItems(new String[] {"선택하세요", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_receipt.select(0);
		
		lblNewLabel_48 = new Label(grpL, SWT.NONE);
		lblNewLabel_48.setText("   추가정보요청메세지");
		
		composite_15 = new Composite(grpL, SWT.NONE);
		composite_15.setLayout(new GridLayout(1, false));
		composite_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_message = new Text(composite_15, SWT.BORDER);
		GridData gd_txt_message = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_message.widthHint = 700;
		txt_message.setLayoutData(gd_txt_message);
		
		lblNewLabel_49 = new Label(composite_15, SWT.NONE);
		lblNewLabel_49.setText(" * 배송 방법을 '주문제작', '설치배송 또는 판매자 직접전달'로 선택한 경우 반영됩니다.");
		
		lblNewLabel_46 = new Label(grpL, SWT.NONE);
		lblNewLabel_46.setText("   출고리드타임");
		
		composite_14 = new Composite(grpL, SWT.NONE);
		composite_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_14.setLayout(new GridLayout(2, false));
		
		txt_timeday = new Text(composite_14, SWT.BORDER);
		GridData gd_txt_timeday = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_timeday.widthHint = 70;
		txt_timeday.setLayoutData(gd_txt_timeday);
		
		lblNewLabel_47 = new Label(composite_14, SWT.NONE);
		lblNewLabel_47.setText("일");
		
		lblNewLabel_45 = new Label(grpL, SWT.NONE);
		lblNewLabel_45.setText("   인당최대구매수량");
		
		composite_33 = new Composite(grpL, SWT.NONE);
		composite_33.setLayout(new GridLayout(1, false));
		composite_33.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_buyperson = new Text(composite_33, SWT.BORDER);
		GridData gd_txt_buyperson = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_buyperson.widthHint = 70;
		txt_buyperson.setLayoutData(gd_txt_buyperson);
		
		lblNewLabel_43 = new Label(grpL, SWT.NONE);
		lblNewLabel_43.setText("   최대구매수량기간");
		
		composite_11 = new Composite(grpL, SWT.NONE);
		composite_11.setLayout(new GridLayout(2, false));
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_buymax = new Text(composite_11, SWT.BORDER);
		GridData gd_txt_buymax = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_buymax.widthHint = 70;
		txt_buymax.setLayoutData(gd_txt_buymax);
		
		lblNewLabel_44 = new Label(composite_11, SWT.NONE);
		lblNewLabel_44.setText("일");
		
		lblNewLabel_42 = new Label(grpL, SWT.NONE);
		lblNewLabel_42.setText("※ 대표이미지");
		
		composite_26 = new Composite(grpL, SWT.NONE);
		composite_26.setLayout(new GridLayout(1, false));
		composite_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_img1 = new Combo(composite_26, SWT.NONE);
		// Unlike its sibling combos, index 0 here is a real choice, the main image, rather than a
		// placeholder. It is never validated and is saved as an index like the rest.
		cb_img1.setItems(new String[] {"대표이미지", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_img1.select(0);
		
		lblNewLabel_41 = new Label(grpL, SWT.NONE);
		lblNewLabel_41.setText("   직사각형 이미지");
		
		composite_27 = new Composite(grpL, SWT.NONE);
		composite_27.setLayout(new GridLayout(1, false));
		composite_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_rectimg = new Combo(composite_27, SWT.NONE);
		cb_rectimg.setItems(new String[] {"선택하세요", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_rectimg.select(0);
		
		lblNewLabel_40 = new Label(grpL, SWT.NONE);
		lblNewLabel_40.setText("   자동차부품 자기인증 이미지");
		
		composite_31 = new Composite(grpL, SWT.NONE);
		composite_31.setLayout(new GridLayout(1, false));
		composite_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_carimg = new Combo(composite_31, SWT.NONE);
		cb_carimg.setItems(new String[] {"선택하세요", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_carimg.select(0);
		
		lblNewLabel_39 = new Label(grpL, SWT.NONE);
		lblNewLabel_39.setText("   기능성표시,광고심의결과통보서");
		
		composite_25 = new Composite(grpL, SWT.NONE);
		composite_25.setLayout(new GridLayout(1, false));
		composite_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_reviewimg = new Combo(composite_25, SWT.NONE);
		cb_reviewimg.setItems(new String[] {"선택하세요", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_reviewimg.select(0);
		
		lblNewLabel_38 = new Label(grpL, SWT.NONE);
		lblNewLabel_38.setText("   화장품제조업등록필증");
		
		composite_24 = new Composite(grpL, SWT.NONE);
		composite_24.setLayout(new GridLayout(1, false));
		composite_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_paintimg = new Combo(composite_24, SWT.NONE);
		cb_paintimg.setItems(new String[] {"선택하세요", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_paintimg.select(0);
		
		lblNewLabel_37 = new Label(grpL, SWT.NONE);
		lblNewLabel_37.setText("   기타인증서류");
		
		composite_23 = new Composite(grpL, SWT.NONE);
		composite_23.setLayout(new GridLayout(1, false));
		composite_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_otherimg = new Combo(composite_23, SWT.NONE);
		cb_otherimg.setItems(new String[] {"선택하세요", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_otherimg.select(0);
		
		lblNewLabel_35 = new Label(grpL, SWT.NONE);
		lblNewLabel_35.setText("   수입신고필증 이미지2");
		
		composite_10 = new Composite(grpL, SWT.NONE);
		composite_10.setLayout(new GridLayout(2, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_incomeimg = new Combo(composite_10, SWT.NONE);
		cb_incomeimg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_incomeimg.setItems(new String[] {"선택하세요", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22"});
		cb_incomeimg.select(0);
		
		lblNewLabel_36 = new Label(composite_10, SWT.NONE);
		lblNewLabel_36.setText("※ 수입면장 이미지가 2개일 경우 사용합니다.");
		
		lblNewLabel_33 = new Label(grpL, SWT.NONE);
		lblNewLabel_33.setText("※ 제품명 선택");
		
		composite_9 = new Composite(grpL, SWT.NONE);
		composite_9.setLayout(new GridLayout(2, false));
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		cb_prodnm = new Combo(composite_9, SWT.NONE);
		cb_prodnm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		// Saved as the selected index. okPressed rejects index 0, so a saved record always holds a
		// value from 1 to 5.
		cb_prodnm.setItems(new String[] {"선택하세요", "M-Link상품명", "모델명", "상품약어", "영문 상품명", "출력 상품명"});
		cb_prodnm.select(0);
		
		lblNewLabel_34 = new Label(composite_9, SWT.NONE);
		lblNewLabel_34.setText(" ※ 상품 연동 시 제품명과 제조사 항목에 해당 특수기호가 있을 경우 제거 후 송신됩니다.[제품명,제조사 입력 불가 특수기호 : /,^,;,:,￦,{,}");
		
		lblNewLabel_22 = new Label(grpL, SWT.NONE);
		lblNewLabel_22.setText("※ 배송정보");
		
		composite_8 = new Composite(grpL, SWT.BORDER);
		// Nine-column grid: the first nine labels make a header row and the nine controls after
		// them form the input row, in the same column order. The empty label lblNewLabel_32 takes
		// the "bundle count" column, so the union-delivery combo lines up under its own header.
		composite_8.setLayout(new GridLayout(9, false));
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_23 = new Label(composite_8, SWT.NONE);
		lblNewLabel_23.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_23 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_23.widthHint = 200;
		lblNewLabel_23.setLayoutData(gd_lblNewLabel_23);
		lblNewLabel_23.setText("배송 방법");
		
		lblNewLabel_24 = new Label(composite_8, SWT.NONE);
		lblNewLabel_24.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_24.setText("택배사");
		
		lblNewLabel_25 = new Label(composite_8, SWT.NONE);
		lblNewLabel_25.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_25.setText("배송비 종류");
		
		lblNewLabel_26 = new Label(composite_8, SWT.NONE);
		lblNewLabel_26.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_26.setText("기본배송비");
		
		lblNewLabel_27 = new Label(composite_8, SWT.NONE);
		lblNewLabel_27.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_27.setText("조건부무료");
		
		lblNewLabel_28 = new Label(composite_8, SWT.NONE);
		lblNewLabel_28.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_28.setText("   초도반품\n배송비(편도)");
		
		lblNewLabel_29 = new Label(composite_8, SWT.NONE);
		lblNewLabel_29.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_29.setText("도서산간\n  배송비");
		
		lblNewLabel_30 = new Label(composite_8, SWT.NONE);
		lblNewLabel_30.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_30.setText("묶음배송\n   개수");
		
		lblNewLabel_31 = new Label(composite_8, SWT.NONE);
		lblNewLabel_31.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_31.setText("합배송 여부");
		
		cb_delivery = new Combo(composite_8, SWT.NONE);
		GridData gd_cb_delivery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_delivery.widthHint = 170;

		cb_delivery.setLayoutData(gd_cb_delivery);
		// Each add call gives a display label, the code that okPressed saves through
		// getSelectionValue, and a position. init restores the choice by code with selectValue,
		// and the empty-code entry at position 0 is the placeholder that okPressed rejects by
		// index.
		scb_delivery = new ShopCombo(cb_delivery);
		scb_delivery.add("선택하세요", "", 0);
		scb_delivery.add("일반배송", "SEQUENCIAL", 1);
		scb_delivery.add("주문제작", "MAKE_ORDER", 2);
		scb_delivery.add("구매대행", "AGENT_BUY", 3);
		scb_delivery.add("신선냉동", "COLD_FRESH", 4);
		scb_delivery.add("설치배송 또는 판매자 직접전달", "VENDOR_DIRECT", 5);
		scb_delivery.add("주문제작(업체직접전달)", "MAKE_ORDER_DIRECT", 6);
		scb_delivery.selectValue("");
		
		cb_express = new Combo(composite_8, SWT.NONE);
		GridData gd_cb_express = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_express.widthHint = 100;
		cb_express.setLayoutData(gd_cb_express);
		// No entries are added here; setIdcheck fills this combo from the courier rows after
		// layout, before init selects a saved courier code.
		this.scb_express = new ShopCombo(cb_express);
		
		cb_delvtype = new Combo(composite_8, SWT.NONE);
		GridData gd_cb_delvtype = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_delvtype.widthHint = 100;
		cb_delvtype.setLayoutData(gd_cb_delvtype);
		scb_delvtype = new ShopCombo(cb_delvtype);
		scb_delvtype.add("선택하세요", "", 0);
		scb_delvtype.add("무료배송", "FREE", 1);
		scb_delvtype.add("9800이상 무료배송", "FREE_DELIVERY_OVER_9800", 2);
		scb_delvtype.add("유료배송", "NOT_FREE", 3);
		scb_delvtype.add("착불배송", "CHARGE_RECEIVED", 4);
		// Entries 5 to 7 all carry the code CONDITIONAL_FREE and differ only in their labels.
		scb_delvtype.add("29800이상 무료배송", "CONDITIONAL_FREE", 5);
		scb_delvtype.add("19800이상 무료배송", "CONDITIONAL_FREE", 6);
		scb_delvtype.add("30000이상 무료배송", "CONDITIONAL_FREE", 7);
		scb_delvtype.selectValue("");
		
		txt_deliverycost = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_deliverycost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_deliverycost.widthHint = 100;
		txt_deliverycost.setLayoutData(gd_txt_deliverycost);
		// These four cost fields start at "0", but okPressed saves whatever they hold, including
		// an empty string if the user clears one.
		txt_deliverycost.setText("0");
		
		txt_freeshipcost = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_freeshipcost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_freeshipcost.widthHint = 100;
		txt_freeshipcost.setLayoutData(gd_txt_freeshipcost);
		txt_freeshipcost.setText("0");
		
		txt_returncost = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_returncost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_returncost.widthHint = 100;
		txt_returncost.setLayoutData(gd_txt_returncost);
		txt_returncost.setText("0");
		
		txt_remotearea = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_remotearea = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_remotearea.widthHint = 100;
		txt_remotearea.setLayoutData(gd_txt_remotearea);
		txt_remotearea.setText("0");
		
		lblNewLabel_32 = new Label(composite_8, SWT.NONE);
		lblNewLabel_32.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_32.setText("");
		
		cb_uniondelivery = new Combo(composite_8, SWT.NONE);
		GridData gd_cb_uniondelivery = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_uniondelivery.widthHint = 100;
		cb_uniondelivery.setLayoutData(gd_cb_uniondelivery);
		scb_uniondelivery = new ShopCombo(cb_uniondelivery);
		scb_uniondelivery.add("선택하세요", "", 0);
		scb_uniondelivery.add("합배송", "UNION_DELIVERY", 1);
		scb_uniondelivery.add("개별배송", "NOT_UNION_DELIVERY", 2);
		scb_uniondelivery.selectValue("");
		
		lblNewLabel_21 = new Label(grpL, SWT.NONE);
		lblNewLabel_21.setText("※ 도서산간 배송");
		
		composite_2 = new Composite(grpL, SWT.NONE);
		composite_2.setLayout(new GridLayout(2, false));
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_areaY = new Button(composite_2, SWT.RADIO);
		btn_areaY.setText("가능");
		
		btn_areaN = new Button(composite_2, SWT.RADIO);
		btn_areaN.setText("불가");
		
		label_29 = new Label(grpL, SWT.NONE);
		label_29.setText("※ 출고지");
		
		composite_28 = new Composite(grpL, SWT.NONE);
		GridData gd_composite_28 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_28.widthHint = 679;
		gd_composite_28.heightHint = 35;
		// This composite has no layout manager, so its children are placed with absolute bounds.
		// The 35-pixel height hint leaves room for the text at y=5 with height 26 (bottom 31) and
		// the button at y=3 with height 30 (bottom 33).
		composite_28.setLayoutData(gd_composite_28);
		
		txt_outaddr = new Text(composite_28, SWT.BORDER);
		txt_outaddr.setBounds(5, 5, 500, 26);
		
		btn_outsearch = new Button(composite_28, SWT.NONE);
		btn_outsearch.setBounds(511, 3, 42, 30);
		btn_outsearch.setText("검색");
		btn_outsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// true selects the outbound shipping-place request. The result lands in
				// txt_outaddr and in the hidden outbound fields.
				getFactoryAddress(true);
			}
		});
		
		//조회된 출고지 정보를 보관하는 숨김 필드
		txt_outcode = new Text(composite_28, SWT.BORDER);
		// These hidden texts never get bounds, so they take no visible space. They act as storage:
		// getFactoryAddress or init fills them and okPressed saves the outbound code, address and
		// detail from them.
		txt_outcode.setVisible(false);
		
		txt_outaddress = new Text(composite_28, SWT.BORDER);
		txt_outaddress.setVisible(false);
		
		txt_outaddrdtl = new Text(composite_28, SWT.BORDER);
		txt_outaddrdtl.setVisible(false);
		
		label_30 = new Label(grpL, SWT.NONE);
		label_30.setText("※ 반품지");
		
		composite_29 = new Composite(grpL, SWT.NONE);
		GridData gd_composite_29 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_composite_29.heightHint = 35;
		composite_29.setLayoutData(gd_composite_29);
		
		txt_returnaddr = new Text(composite_29, SWT.BORDER);
		txt_returnaddr.setBounds(5, 5, 500, 26);
		
		txt_returnaddrsearch = new Button(composite_29, SWT.NONE);
		txt_returnaddrsearch.setBounds(511, 3, 42, 30);
		txt_returnaddrsearch.setText("검색");
		txt_returnaddrsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// false selects the return shipping-center request, which fills txt_returnaddr and
				// the hidden return fields below.
				getFactoryAddress(false);
				
			}
		});
		
		//조회된 반품지 정보를 보관하는 숨김 필드
		txt_returncode = new Text(composite_29, SWT.BORDER);
		// okPressed saves the return code, phone, zip, address and detail from these hidden texts;
		// the place name and deliver code are filled by getFactoryAddress but never saved.
		txt_returncode.setVisible(false);
		
		txt_placename = new Text(composite_29, SWT.BORDER);
		txt_placename.setVisible(false);
		
		txt_delivercode = new Text(composite_29, SWT.BORDER);
		txt_delivercode.setVisible(false);
		
		txt_telno = new Text(composite_29, SWT.BORDER);
		txt_telno.setVisible(false);
		
		txt_zipcode = new Text(composite_29, SWT.BORDER);
		txt_zipcode.setVisible(false);
		
		txt_addr = new Text(composite_29, SWT.BORDER);
		txt_addr.setVisible(false);
		
		txt_addrdtl = new Text(composite_29, SWT.BORDER);
		txt_addrdtl.setVisible(false);
		
		Label lblNewLabel_16 = new Label(grpL, SWT.NONE);
		lblNewLabel_16.setText("※ 반품교환정보");
		
		Composite composite_1 = new Composite(grpL, SWT.BORDER);
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Three columns: each label is followed either by a text field spanning two cells or by
		// the two radio buttons, so every row stays aligned.
		composite_1.setLayout(new GridLayout(3, false));
		
		lblNewLabel_17 = new Label(composite_1, SWT.NONE);
		lblNewLabel_17.setAlignment(SWT.CENTER);
		lblNewLabel_17.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_17.setText("반품배송비(편도) ");
		
		txt_returncost_1 = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_returncost_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_returncost_1.widthHint = 120;
		txt_returncost_1.setLayoutData(gd_txt_returncost_1);
		
		lblNewLabel_18 = new Label(composite_1, SWT.NONE);
		lblNewLabel_18.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_18.setAlignment(SWT.CENTER);
		lblNewLabel_18.setText("착불여부");
		
		btn_returncostY = new Button(composite_1, SWT.RADIO);
		btn_returncostY.setText("착불");
		
		btn_returncostN = new Button(composite_1, SWT.RADIO);
		btn_returncostN.setText("선불");
		
		lblNewLabel_19 = new Label(composite_1, SWT.NONE);
		lblNewLabel_19.setAlignment(SWT.CENTER);
		lblNewLabel_19.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_19.setText("A/S 안내");
		
		txt_asdtl = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_asdtl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_asdtl.widthHint = 500;
		txt_asdtl.setLayoutData(gd_txt_asdtl);
		
		lblNewLabel_20 = new Label(composite_1, SWT.NONE);
		lblNewLabel_20.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_20.setText("A/S 전화번호");
		
		txt_asnumber = new Text(composite_1, SWT.BORDER);
		GridData gd_txt_asnumber = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_asnumber.widthHint = 200;
		txt_asnumber.setLayoutData(gd_txt_asnumber);
		
		lblNewLabel_3 = new Label(grpL, SWT.NONE);
		lblNewLabel_3.setText("   판매요청일정");
		
		composite = new Composite(grpL, SWT.NONE);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite.setLayout(new GridLayout(4, false));
		
		txt_salefrom = new Text(composite, SWT.BORDER);
		GridData gd_txt_salefrom = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_salefrom.widthHint = 100;
		txt_salefrom.setLayoutData(gd_txt_salefrom);
		// A mouse release anywhere on the field opens a new calendar popup bound to it. The text
		// it ends up with is saved as the sales start date exactly as typed.
		txt_salefrom.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_salefrom);
				calander.open();
			}
		});
		
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_4.setText(" ~ ");
		
		txt_saleto = new Text(composite, SWT.BORDER);
		GridData gd_txt_saleto = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_saleto.widthHint = 100;
		txt_saleto.setLayoutData(gd_txt_saleto);
		txt_saleto.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_saleto);
				calander.open();
			}
		});
		
		btn_salepreioddel = new Button(composite, SWT.NONE);
		btn_salepreioddel.setText("삭제");
		
		lblNewLabel_10 = new Label(grpL, SWT.NONE);
		lblNewLabel_10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, true, 1, 1));
		lblNewLabel_10.setText("   판매가 설정");
		
		composite_36 = new Composite(grpL, SWT.NONE);
		// Ten columns used as five pairs. The first row is a header label followed by an empty
		// filler label five times; the second row is each text field followed by its unit label.
		// This puts every header over its input, for example "할인율" above txt_dc_rate.
		GridLayout gl_composite_36 = new GridLayout(10, false);
		gl_composite_36.horizontalSpacing = 10;
		composite_36.setLayout(gl_composite_36);
		GridData gd_composite_36 = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
		gd_composite_36.widthHint = 552;
		composite_36.setLayoutData(gd_composite_36);
		
		lblNewLabel_11 = new Label(composite_36, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_11.setText("판매자즉시할인");
		
		new Label(composite_36, SWT.NONE);
		
		lblNewLabel_15 = new Label(composite_36, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_15.setText("할인율");
		
		new Label(composite_36, SWT.NONE);
		
		lblNewLabel_58 = new Label(composite_36, SWT.NONE);
		lblNewLabel_58.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_58.setText("정액할인");
		
		new Label(composite_36, SWT.NONE);
		
		lblNewLabel_60 = new Label(composite_36, SWT.NONE);
		lblNewLabel_60.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_60.setText("마진율");
		
		new Label(composite_36, SWT.NONE);
		
		lblNewLabel_62 = new Label(composite_36, SWT.NONE);
		lblNewLabel_62.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_62.setText("수수료율");
		
		new Label(composite_36, SWT.NONE);
		
		txt_saller_dc_rate = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_saller_dc_rate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txt_saller_dc_rate.setLayoutData(gd_txt_saller_dc_rate);
		
		lblNewLabel_12 = new Label(composite_36, SWT.NONE);
		lblNewLabel_12.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_12.setText("%");
		
		txt_dc_rate = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_dc_rate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txt_dc_rate.setLayoutData(gd_txt_dc_rate);
		
		lblNewLabel_16 = new Label(composite_36, SWT.NONE);
		lblNewLabel_16.setText("%");
		
		txt_float_dc = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_float_dc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txt_float_dc.setLayoutData(gd_txt_float_dc);
		
		lblNewLabel_59 = new Label(composite_36, SWT.NONE);
		lblNewLabel_59.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_59.setText("원");
		
		txt_margin_rate = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_margin_rate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txt_margin_rate.setLayoutData(gd_txt_margin_rate);
		
		lblNewLabel_61 = new Label(composite_36, SWT.NONE);
		lblNewLabel_61.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_61.setText("%");
		
		txt_commission_rate = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_commission_rate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		txt_commission_rate.setLayoutData(gd_txt_commission_rate);
		
		lblNewLabel_63 = new Label(composite_36, SWT.NONE);
		lblNewLabel_63.setText("%");
		
		lblNewLabel_2 = new Label(grpL, SWT.NONE);
		lblNewLabel_2.setText("   상품명 앞 추가문구");
		
		composite_3 = new Composite(grpL, SWT.NONE);
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_3.setLayout(new GridLayout(1, false));
		
		txt_prodnm1st = new Text(composite_3, SWT.BORDER);
		GridData gd_txt_prodnm1st = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodnm1st.widthHint = 750;
		txt_prodnm1st.setLayoutData(gd_txt_prodnm1st);
		
		lblNewLabel_1 = new Label(grpL, SWT.NONE);
		lblNewLabel_1.setText("   상품명 뒷 추가문구");
		
		composite_19 = new Composite(grpL, SWT.NONE);
		composite_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_19.setLayout(new GridLayout(1, false));
		
		txt_prodnm2nd = new Text(composite_19, SWT.BORDER);
		GridData gd_txt_prodnm2nd = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodnm2nd.widthHint = 750;
		txt_prodnm2nd.setLayoutData(gd_txt_prodnm2nd);
		
		lblNewLabel = new Label(grpL, SWT.NONE);
		lblNewLabel.setText("   상품설명 상단 추가문구");
		
		composite_20 = new Composite(grpL, SWT.NONE);
		composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_20.setLayout(new GridLayout(1, false));
		
		txt_topproddtl = new Text(composite_20, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		GridData gd_txt_topproddtl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_topproddtl.heightHint = 70;
		gd_txt_topproddtl.widthHint = 700;
		txt_topproddtl.setLayoutData(gd_txt_topproddtl);
		
		lblNewLabel_14 = new Label(grpL, SWT.NONE);
		lblNewLabel_14.setText("   상품설명 하단 추가문구");
		
		composite_21 = new Composite(grpL, SWT.NONE);
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_21.setLayout(new GridLayout(1, false));
		
		txt_botproddtl = new Text(composite_21, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER);
		GridData gd_txt_botproddtl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_botproddtl.heightHint = 70;
		gd_txt_botproddtl.widthHint = 700;
		txt_botproddtl.setLayoutData(gd_txt_botproddtl);
		
		label_35 = new Label(grpL, SWT.NONE);
		label_35.setText("※ 사용여부");
		
		composite_22 = new Composite(grpL, SWT.NONE);
		composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_22.setLayout(new GridLayout(1, false));
		
		cb_whether = new Combo(composite_22, SWT.NONE);
		cb_whether.setItems(new String[] {"사용여부", "사용중", "미사용"});
		// okPressed rejects index 0 and saves "Y" for index 1 and "N" otherwise; init maps "Y" to
		// 1, "N" to 2 and anything else to 0.
		cb_whether.select(0);		
		
		
		// The container is set as the content before the expand flags, and the scroller then
		// stretches it to fill its width and height.
		scrolledComposite.setContent(container);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setAlwaysShowScrollBars(true);
		// On each resize the minimum size is recomputed at the current client width, so the
		// vertical scrollbar covers exactly the height the form needs at that width.
		scrolledComposite.addListener(SWT.Resize, event -> {
		    int width = scrolledComposite.getClientArea().width;
		    scrolledComposite.setMinSize(parent.computeSize(width, SWT.DEFAULT));
		});
		
		// Order matters here: setIdcheck must load the courier entries and shop IDs before init.
		// Otherwise init's selectValue for the courier and setidsetting for the ID would find
		// nothing to match.
		setIdcheck();
		init();
		return scrolledComposite;
	}
	
	/**
	 * Copies a saved record into the widgets; in create mode it does nothing, so the layout
	 * defaults remain. Each index matches an argument position of the save calls, which lets a
	 * record saved by okPressed reload unchanged.
	 */
	private void init() {
		bar = 0;
		if(joinlist != null) {
			//상단
			txt_title.setText(joinlist.get(2));
			txt_memo.setText(joinlist.get(3));
			btn_fixed.setSelection(joinlist.get(4).equals("01") ? true : false);
			// Picks the saved shop ID among the items that setIdcheck just loaded. An ID no longer
			// in the list leaves the combo on its placeholder.
			setidsetting(joinlist.get(5));
			txt_md.setText(joinlist.get(6));
			txt_salesagency.setText(joinlist.get(7));
			
			// Each stored code selects one radio. The default branch clears the whole group, so an
			// unknown or empty code shows no choice, and okPressed would then save "" for it.
			switch (joinlist.get(8)) {
			
			case "NEW":
				btn_new.setSelection(true);
				break;
			case "REFURBISHED":
				btn_refurbished.setSelection(true);
				break;
			case "USED_BEST":
				btn_used_best.setSelection(true);
				break;
			case "USED_GOOD":
				btn_used_good.setSelection(true);
				break;
			case "USED_NORMAL":
				btn_used_normal.setSelection(true);
				break;
			default:
				btn_new.setSelection(false);
				btn_refurbished.setSelection(false);
				btn_used_best.setSelection(false);
				btn_used_good.setSelection(false);
				btn_used_normal.setSelection(false);
				break;
			}
			
			switch (joinlist.get(9)) {
			case "Y":
				btn_originalpriceY.setSelection(true);
				break;
			case "N":
				btn_originalpriceN.setSelection(true);
				break;
			default:
				btn_originalpriceN.setSelection(false);
				btn_originalpriceY.setSelection(false);
				break;
			}
			
			switch (joinlist.get(10)) {
			case "1":
				btn_prodcd.setSelection(true);
				break;
			case "2":
				btn_goodcd.setSelection(true);
				break;
			case "3":
				btn_modelnm.setSelection(true);
				break;
			case "4":
				btn_opbarcode.setSelection(true);
				break;
			case "5":
				btn_opaliase.setSelection(true);
				break;
			default:
				btn_prodcd.setSelection(false);
				btn_goodcd.setSelection(false);
				btn_modelnm.setSelection(false);
				btn_opbarcode.setSelection(false);
				btn_opaliase.setSelection(false);
				break;
			}
			
			// Inverted on purpose: "false" (barcode not empty) selects "has barcode" and "true"
			// selects "no barcode", matching how okPressed writes emptybarcode.
			switch (joinlist.get(11)) {
			case "false":
				btn_barcodeY.setSelection(true);
				break;
			case "true":
				btn_barcodeN.setSelection(true);
				break;
			default:
				btn_barcodeY.setSelection(false);
				btn_barcodeN.setSelection(false);
				break;
			}
			
			
			// A reason is restored only for "no barcode". An empty reason selects the placeholder,
			// and a reason matching none of the preset items goes into the direct-input field with
			// index 6 selected.
			if(joinlist.get(11).equals("true")) {
				if(joinlist.get(12).equals("")) {
					cb_barcodereason.select(0);
				}else {
					setbarcodesetting(joinlist.get(12));
					
					if(bar == 6) {
						cb_barcodereason.select(6);
						txt_barcodereason.setText(joinlist.get(12));
					}
				}
			}
			
			switch (joinlist.get(13)) {
			case "ADULT_ONLY":
				btn_adult_only.setSelection(true);
				break;
			case "EVERYONE":
				btn_everyone.setSelection(true);
				break;
			default:
				btn_adult_only.setSelection(false);
				btn_everyone.setSelection(false);
				break;
			}
			
			switch (joinlist.get(14)) {
			case "PARALLEL_IMPORTED":
				btn_imported.setSelection(true);
				break;
			case "NOT_PARALLEL_IMPORTED":
				btn_not_imported.setSelection(true);
				break;
			default:
				btn_imported.setSelection(false);
				btn_not_imported.setSelection(false);
				break;
			}
			
			switch (joinlist.get(15)) {
			case "OVERSEAS_PURCHASED":
				btn_overseas.setSelection(true);
				break;
			case "NOT_OVERSEAS_PURCHASED":
				btn_not_overseas.setSelection(true);
				break;
			default:
				btn_overseas.setSelection(false);
				btn_not_overseas.setSelection(false);
				break;
			}
			
			switch (joinlist.get(16)) {
			case "true":
				btn_pccNeededY.setSelection(true);
				break;
			case "false":
				btn_pccNeededN.setSelection(true);
				break;
			default:
				btn_pccNeededN.setSelection(false);
				btn_pccNeededY.setSelection(false);
				break;
			}
			
			
			// These elements must be decimal indices, as okPressed writes them with
			// String.valueOf. Any other text throws NumberFormatException, which init does not
			// catch, and an index past the item count leaves the combo as it was.
			cb_receipt.select(Integer.parseInt(joinlist.get(17)));
			txt_message.setText(joinlist.get(18));
			txt_timeday.setText(joinlist.get(19));
			txt_buyperson.setText(joinlist.get(20));
			txt_buymax.setText(joinlist.get(21));
			cb_img1.select(Integer.parseInt(joinlist.get(22)));
			cb_rectimg.select(Integer.parseInt(joinlist.get(23)));
			cb_carimg.select(Integer.parseInt(joinlist.get(24)));
			cb_reviewimg.select(Integer.parseInt(joinlist.get(25)));
			cb_paintimg.select(Integer.parseInt(joinlist.get(26)));
			cb_otherimg.select(Integer.parseInt(joinlist.get(27)));
			cb_incomeimg.select(Integer.parseInt(joinlist.get(28)));
			cb_prodnm.select(Integer.parseInt(joinlist.get(29)));
			
			// Choices are restored by their saved code rather than by position. For the charge
			// type, a stored CONDITIONAL_FREE matches three entries that share that code.
			scb_delivery.selectValue(joinlist.get(30));
			
			scb_express.selectValue(joinlist.get(31));
			
			scb_delvtype.selectValue(joinlist.get(32));
			
			txt_deliverycost.setText(joinlist.get(33));
			txt_freeshipcost.setText(joinlist.get(34));
			txt_returncost.setText(joinlist.get(35));
			txt_remotearea.setText(joinlist.get(36));
			
			scb_uniondelivery.selectValue(joinlist.get(37));
			
			switch (joinlist.get(38)) {
			case "Y":
				btn_areaY.setSelection(true);
				break;
			case "N":
				btn_areaN.setSelection(true);
				break;
			default:
				btn_areaY.setSelection(false);
				btn_areaN.setSelection(false);
				break;
			}
			txt_outcode.setText(joinlist.get(39));
			txt_outaddress.setText(joinlist.get(40));
			txt_outaddrdtl.setText(joinlist.get(41));
			// The visible outbound text is rebuilt by joining address and detail with no
			// separator, while getFactoryAddress puts a space between them. Either form passes
			// okPressed's non-empty check.
			txt_outaddr.setText(joinlist.get(40)+joinlist.get(41));
			
			txt_returncode.setText(joinlist.get(42));
			txt_telno.setText(joinlist.get(43));
			txt_zipcode.setText(joinlist.get(44));
			txt_addr.setText(joinlist.get(45));
			txt_addrdtl.setText(joinlist.get(46));
			// Same rebuild for the return address from elements 45 and 46. Element 43 fills the
			// hidden phone and 44 the zip.
			txt_returnaddr.setText(joinlist.get(45)+joinlist.get(46));
			
			txt_returncost_1.setText(joinlist.get(47));
			
			switch (joinlist.get(48)) {
			case "Y":
				btn_returncostY.setSelection(true);
				break;
			case "N":
				btn_returncostN.setSelection(true);
				break;
			default:
				btn_returncostY.setSelection(false);
				btn_returncostN.setSelection(false);
				break;
			}
			
			txt_asdtl.setText(joinlist.get(49));
			txt_asnumber.setText(joinlist.get(50));
			txt_salefrom.setText(joinlist.get(51));
			txt_saleto.setText(joinlist.get(52));
			// Elements 58 to 62 are read before 53 to 57 only because of statement order; each
			// widget gets exactly one element, so the order has no effect.
			txt_saller_dc_rate.setText(joinlist.get(58));
			txt_dc_rate.setText(joinlist.get(59));
			txt_float_dc.setText(joinlist.get(60));
			txt_margin_rate.setText(joinlist.get(61));
			txt_commission_rate.setText(joinlist.get(62));
			txt_prodnm1st.setText(joinlist.get(53));
			txt_prodnm2nd.setText(joinlist.get(54));
			txt_topproddtl.setText(joinlist.get(55));
			txt_botproddtl.setText(joinlist.get(56));
			
			switch (joinlist.get(57)) {
			case "Y":
				cb_whether.select(1);
				break;
			case "N":
				cb_whether.select(2);
				break;
			default:
				cb_whether.select(0);
				break;
			}

		}
		
	}
	
	/**
	 * Scans the barcode-reason items for an exact text match and sets the combo text to it. bar
	 * holds the last index that did not match. With seven items, a preset reason at index 2 breaks
	 * out with bar=1; a stored text matching nothing runs the full loop and leaves bar=6, which
	 * init treats as a direct-input reason.
	 */
	void setbarcodesetting(String info) {
		for (int i = 0; i < cb_barcodereason.getItems().length; i++) {
			String type = cb_barcodereason.getItems()[i];
			if(type.equals(info)) {
				cb_barcodereason.setText(type);
				break;
			}
			bar = i;
		}
		
	}
	
	/**
	 * Sets the combo text to the first item equal to info. When nothing matches, the combo keeps
	 * its current text, which after setIdcheck is the placeholder.
	 */
	void setidsetting(String info) {
		for (int i = 0; i < cb_idcheck.getItems().length; i++) {
			String type = cb_idcheck.getItems()[i];
			if(type.equals(info)) {
				cb_idcheck.setText(type);
				break;
			}
		}
		
		
	}
	/**
	 * Fills the two lookup-backed combos. Courier rows become items from their ID and name, then
	 * the shop's IDs are joined into one comma string behind a placeholder and split back into
	 * items. For example, IDs "a" and "b" give "쇼핑몰ID,a,b,", which splits into three items because
	 * split drops the trailing empty entry. An ID containing a comma would become two items.
	 */
	private void setIdcheck() {
		
		List<CodeItem> datas = datasource.stream()
				.map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());
		// The courier combo is filled outside the try, so it is loaded even when the shop-ID
		// lookup below fails.
		scb_express.setDataSource(datas);
		
		ShoppingMallDao dao = new ShoppingMallDao();
		
		try {
			List<List<String>> shoplist = new ArrayList<>();
			if(joinlist == null) {
				shoplist = dao.getShopidListCheck(list.get(0));
			}else {
				shoplist = dao.getShopidListCheck(joinlist.get(0));
			}
			
			
			String id = "쇼핑몰ID,";
			for (List<String> idche : shoplist) {
				id += idche.get(1) + ",";
			}
			
			// setItems replaces the initial placeholder list; selecting index 0 keeps a
			// placeholder selected until the user or init picks an ID.
			cb_idcheck.setItems(id.split(","));
			cb_idcheck.select(0);
		} catch (Exception e) {
			e.getStackTrace();
		}
		
	}
	/**
	 * Looks up the selected shop account's credentials, asks the marketplace API for either the
	 * outbound shipping place (flag true) or the return shipping center (flag false), and copies
	 * the first result's address into the form. Nothing is sent until a shop ID other than the
	 * placeholder is selected.
	 */
	protected void getFactoryAddress(boolean flag) {
		if(cb_idcheck.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
		}else {
			CloseableHttpClient client = null;
	        CloseableHttpResponse response = null;
			try {
				List<String> list = null;
				ShoppingMallDao dao = new ShoppingMallDao();
				//조회시 쇼핑몰을 찾기
				if(this.list == null) {
					// Finds the detail row for the chosen shop ID under this dialog's shop key.
					// Element 6 is read as the vendor ID, 7 as the access key and 8 as the secret
					// key.
					list = dao.getShopdtlOneList(cb_idcheck.getText(), joinlist.get(0));
				}else {
					list = dao.getShopdtlOneList(cb_idcheck.getText(), this.list.get(0));
				}
				
				String URL = "";
				if(flag) {
					URL = "/v2/providers/marketplace_openapi/apis/api/v1/vendor/shipping-place/outbound";
				}else {
					// The return-center path has a placeholder that String.format fills with the
					// vendor ID just below; the outbound path takes no vendor ID.
					URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnShippingCenters";
				}
				
				String acessKey = list.get(7);
				String secretKey = list.get(8);
				String vendorid = list.get(6);
				
				if(!flag) {
					URL = String.format(URL, vendorid);
				}
				
				URIBuilder uriBuilder = null;
				if(!flag) {
					uriBuilder = new URIBuilder().setPath(URL);
				}else {
					// The outbound request asks for page 1 with 50 entries, but only the first
					// entry is ever read.
					uriBuilder = new URIBuilder().setPath(URL).addParameter("pageSize", "50").addParameter("pageNum", "1");
				}
				
				// The signature is computed over the method and the relative path with its query
				// string. The builder has no scheme or host yet, so build() yields just
				// "/path?query". The absolute target is set only after signing, and signing after
				// that step would change the signed string.
				String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
				
				
				uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
				
				client = HttpClients.createDefault();
				// The request URL is rebuilt from the same builder, so its path and query match
				// exactly what was signed.
				HttpGet get = new HttpGet(uriBuilder.build().toString());
				get.addHeader("Authorization", authorization);
				get.addHeader("content-type", "application/json");
				
				response = client.execute(get);
				
				int status = response.getStatusLine().getStatusCode();
				String message = response.getStatusLine().getReasonPhrase();
				
				// Only status 200 is handled. Any other status changes no field and shows no
				// message, and the reason phrase read above is not used.
				if(status == 200) {
					InputStream is = response.getEntity().getContent();
					BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
					
					//json 파싱
					JsonParser parser = new JsonParser();
					
					// Reads the body as UTF-8 JSON. Casting to JsonObject fails with
					// ClassCastException if the top level is not an object, and that exception is
					// caught below.
					JsonObject resObject = (JsonObject) parser.parse(br);
					
					// The outbound response lists places under "content". The first place's code
					// and its first address entry are used, and even here the address comes from
					// the return-prefixed keys. A missing key gives "", but an empty array throws
					// and leaves every field unchanged, because all reads happen before any
					// setText.
					if(flag) {
						JsonArray datas = (JsonArray) resObject.get("content");
						JsonObject child = (JsonObject) datas.get(0);
						String outplacecode = child.get("outboundShippingPlaceCode") == null ? "" : child.get("outboundShippingPlaceCode").getAsString();
						JsonArray placeAddresses = (JsonArray) child.get("placeAddresses");
						JsonObject child1 = (JsonObject) placeAddresses.get(0);
						String telno = child1.get("companyContactNumber") == null ? "" : child1.get("companyContactNumber").getAsString();
						String zipcode = child1.get("returnZipCode") == null ? "" : child1.get("returnZipCode").getAsString();
						String addr = child1.get("returnAddress") == null ? "" : child1.get("returnAddress").getAsString();
						String addrdtl = child1.get("returnAddressDetail") == null ? "" : child1.get("returnAddressDetail").getAsString();
						// Only the address, its detail and the place code reach the form; the
						// phone and zip read above are not stored for the outbound place.
						txt_outaddr.setText(addr+" "+addrdtl);
						txt_outcode.setText(outplacecode);
						txt_outaddress.setText(addr);
						txt_outaddrdtl.setText(addrdtl);
					}else {
						// The return response nests its list one level deeper, under data.content.
						// Again only the first center and its first address entry are used.
						JsonObject datas = (JsonObject) resObject.get("data");
						JsonArray contents = (JsonArray) datas.get("content");
						JsonObject child = (JsonObject) contents.get(0);
						
						String returncode = child.get("returnCenterCode") == null ? "" : child.get("returnCenterCode").getAsString();
						String placename = child.get("shippingPlaceName") == null ? "" : child.get("shippingPlaceName").getAsString();
						String delivercode = child.get("deliverCode") == null ? "" : child.get("deliverCode").getAsString();
						
						JsonArray placeAddresses = (JsonArray) child.get("placeAddresses");
						JsonObject child1 = (JsonObject) placeAddresses.get(0);
						
						String telno = child1.get("companyContactNumber") == null ? "" : child1.get("companyContactNumber").getAsString();
						String zipcode = child1.get("returnZipCode") == null ? "" : child1.get("returnZipCode").getAsString();
						String addr = child1.get("returnAddress") == null ? "" : child1.get("returnAddress").getAsString();
						String addrdtl = child1.get("returnAddressDetail") == null ? "" : child1.get("returnAddressDetail").getAsString();
						
						txt_returncode.setText(returncode);
						txt_placename.setText(placename);
						txt_delivercode.setText(delivercode);
						txt_telno.setText(telno);
						txt_zipcode.setText(zipcode);
						txt_addr.setText(addr);
						txt_addrdtl.setText(addrdtl);
						// The visible field gets address and detail joined by a space, while the
						// hidden fields keep the parts that okPressed saves separately.
						txt_returnaddr.setText(addr+" "+addrdtl);
					}
					
				}
				
			} catch (Exception e1) {
				// Any failure, from the DAO lookup through JSON parsing, is only printed. The form
				// keeps its previous values and the user sees no message.
				e1.printStackTrace();
			}finally {
				// Response and client are closed separately, each guarded against null and its own
				// IOException, so a failure closing one still lets the other close.
				if(response != null)
					try {
						response.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				if(client != null)
					try {
						client.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}
	}
	/**
	 * Returns "" for a JSON null and the element's string form otherwise. A Java null argument is
	 * not handled, because isJsonNull is called on it directly.
	 */
	public String jsonElementNullStr(JsonElement val){
	    if(val.isJsonNull()){
	        return "";
	    }
	    return val.getAsString();
	}
	/**
	 * Saves the form. The checks run in a fixed order, and the first failing one shows a message,
	 * focuses the offending control and returns with the dialog still open. After all checks pass,
	 * every widget is turned into a string and the record is inserted (create mode) or updated
	 * (edit mode). The dialog closes only when the DAO reports a non-zero result.
	 */
	@Override
	protected void okPressed() {
		// Title, outbound address, return address, return charge and A/S fields count as empty
		// when they contain only whitespace.
		if(txt_title.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
			txt_title.setFocus();
			return;
		}else if (cb_idcheck.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하시기 바랍니다.");
			cb_idcheck.setFocus();
			return;
		} else if (cb_prodnm.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제품명선택을 선택하여 주시기 바랍니다.");
			cb_prodnm.setFocus();
			return;
		} else if (cb_delivery.getSelectionIndex() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "배송방법을 선택하여 주시기 바랍니다.");
			cb_delivery.setFocus();
			return;
		} else if (cb_express .getSelectionIndex() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
			cb_express .setFocus();
			return;
		} else if (cb_delvtype .getSelectionIndex() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "배송비종류를 선택하여 주시기 바랍니다.");
			cb_delvtype .setFocus();
			return;
		} else if (cb_delvtype.getSelectionIndex() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "배송비종류를 선택하여 주시기 바랍니다.");
			cb_delvtype .setFocus();
			return;
		}else if (cb_uniondelivery .getSelectionIndex() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "합배송여부를 선택하여 주시기 바랍니다.");
			cb_uniondelivery .setFocus();
			return;
		}else if (!(btn_areaY.getSelection() || btn_areaN.getSelection())) {
			MessageDialog.openInformation(getShell(), TITLE, "도서산간배송을 선택하여 주시기 바랍니다.");
			btn_areaY.setFocus();
			return;
		} else if (txt_outaddr.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "출고지를 선택하여 주시기 바랍니다.");
			txt_outaddr.setFocus();
			return;
		} else if (txt_returnaddr.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "반품지를 선택하여 주시기 바랍니다.");
			txt_returnaddr.setFocus();
			return;
		} else if(txt_returncost_1.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "반품배송비(편도)를 작성하여 주시기 바랍니다.");
			txt_returncost_1.setFocus();
			return;
		}else if (!(btn_returncostN.getSelection() || btn_returncostY.getSelection())) {
			MessageDialog.openInformation(getShell(), TITLE, "착불여부를 선택하여 주시기 바랍니다.");
			btn_returncostN.setFocus();
			return;
		}else if (txt_asdtl.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "A/S안내를 작성하여 주시기 바랍니다.");
			txt_asdtl.setFocus();
			return;
		}else if (txt_asnumber.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "A/S전화번호를 작성하여 주시기 바랍니다.");
			txt_asnumber.setFocus();
			return;
		} else if (cb_whether.getSelectionIndex() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 선택하여 주시기 바랍니다.");
			cb_whether.setFocus();
			return;
		}
		
	
		String title = txt_title.getText();
		String memo = txt_memo.getText();
		// From here every value becomes a string in the exact argument order of the DAO calls.
		// That order matches the joinlist indices init reads, from title at 2 to commission rate
		// at 62.
		String selmthdcd = (btn_fixed.getSelection() ? "01" : "00");
		String shopid = cb_idcheck.getText();
		String chargemd = txt_md.getText();
		// Blank-only input counts as empty here because of trim; for the lead-time and
		// purchase-limit fields below, only a truly empty string becomes "0".
		String saleagencyfee = (txt_salesagency.getText().trim().length() == 0 ? "0" : txt_salesagency.getText());
		// Radio groups become codes by testing buttons in creation order, falling back to "" when
		// none is selected; the same pattern is used for the flags below.
		String offercondition = (btn_new.getSelection() ? "NEW" : btn_refurbished.getSelection() ? "REFURBISHED" : btn_used_best.getSelection() ? "USED_BEST" : 
									btn_used_good.getSelection() ? "USED_GOOD" : btn_used_normal.getSelection() ? "USED_NORMAL" : "");
		String originalPricd = (btn_originalpriceN.getSelection() ? "N" : (btn_originalpriceY.getSelection() ? "Y" : ""));
		String company_Goods_cd = (btn_prodcd.getSelection() ? "1" : btn_goodcd.getSelection() ? "2" : btn_modelnm.getSelection() ? "3" : btn_opbarcode.getSelection() ? "4" : btn_opaliase.getSelection() ? "5" : "");
		String emptybarcode = (btn_barcodeY.getSelection() ? "false" : btn_barcodeN.getSelection() ? "true" : "");
		// Index 6 saves the typed reason, index 0 saves "", and any other index saves the item
		// text, which init later matches back to that item.
		String emptybarcodereason = cb_barcodereason.getSelectionIndex() == 6 ? txt_barcodereason.getText() : cb_barcodereason.getSelectionIndex() == 0 ? "" : cb_barcodereason.getText();
		String adultonly = (btn_adult_only.getSelection() ? "ADULT_ONLY" : btn_everyone.getSelection() ? "EVERYONE" : "");
		String parallelimported = (btn_imported.getSelection() ? "PARALLEL_IMPORTED" : btn_not_imported.getSelection() ? "NOT_PARALLEL_IMPORTED" : "");
		String overseaspurchased = (btn_overseas.getSelection() ? "OVERSEAS_PURCHASED" : btn_not_overseas.getSelection() ? "NOT_OVERSEAS_PURCHASED" : "");
		String pccneeded = (btn_pccNeededN.getSelection() ? "false" : btn_pccNeededY.getSelection() ? "true" : "");
		// Combo choices are saved as their selection indices, for example "3" for the fourth item,
		// which init parses back with Integer.parseInt.
		String receipt = String.valueOf(cb_receipt.getSelectionIndex());
		String message = txt_message.getText();
		String outboundShippingTimeDay = (txt_timeday.getText().equals("") ? "0" : txt_timeday.getText());
		String maximumbuyforperson = (txt_buyperson.getText().equals("") ? "0" : txt_buyperson.getText());
		String maximumbuyforpersonperiod = (txt_buymax.getText().equals("") ? "0" : txt_buymax.getText());
		String repimage = String.valueOf(cb_img1.getSelectionIndex());
		String rectimage = String.valueOf(cb_rectimg.getSelectionIndex());
		String carimage = String.valueOf(cb_carimg.getSelectionIndex());
		String noticeimage = String.valueOf(cb_reviewimg.getSelectionIndex());
		String ptimage = String.valueOf(cb_paintimg.getSelectionIndex());
		String otherimage = String.valueOf(cb_otherimg.getSelectionIndex());
		String incomeimage = String.valueOf(cb_incomeimg.getSelectionIndex());
		String prodnm = String.valueOf(cb_prodnm.getSelectionIndex());
		String deliverymethod = scb_delivery.getSelectionValue();
		String deliverycompanycd = scb_express.getSelectionValue();
		String deliverychagetype = scb_delvtype.getSelectionValue();
		String deliverycharge = txt_deliverycost.getText();
		String freeshipoveramount = txt_freeshipcost.getText();
		String deliverychargeonreturn = txt_returncost.getText();
		String remotearea = txt_remotearea.getText();
		String uniondeliverytype = scb_uniondelivery.getSelectionValue();
		// Validation above guarantees one of the pair is selected, so "N" here always means the
		// second button was chosen.
		String remoteareadeliverable = (btn_areaY.getSelection() ? "Y" : "N");
		String outboundshippingplacecode = txt_outcode.getText();
		String outaddress = txt_outaddress.getText();
		String outaddressdetail = txt_outaddrdtl.getText();
		String returncentercode = txt_returncode.getText();
		String companycontactnumber = txt_telno.getText();
		String returnzipcode = txt_zipcode.getText();
		String returnaddress = txt_addr.getText();
		String returnaddressdetail = txt_addrdtl.getText();
		String returncharge = txt_returncost_1.getText();
		String returnchargevendor = (btn_returncostY.getSelection() ? "Y" : "N");
		String afterserviceinformation = txt_asdtl.getText();
		String afterservicecontactnumber = txt_asnumber.getText();
		String salesstdate = txt_salefrom.getText();
		String salesendate = txt_saleto.getText();
		//상품명 및 상세설명
		String prodnmfirst = txt_prodnm1st.getText();
		String prodnmend = txt_prodnm2nd.getText();
		String prodnmdetailtop = txt_topproddtl.getText();
		String prodnmdetailbottom = txt_botproddtl.getText();
		// Validation has already excluded index 0, so index 1 saves "Y" and index 2 saves "N".
		String useyn = cb_whether.getSelectionIndex() == 1? "Y" : "N";
		String saller_dc_rate = txt_saller_dc_rate.getText();
		String dc_rate = txt_dc_rate.getText();
		String float_dc = txt_float_dc.getText();
		String margin_rate = txt_margin_rate.getText();
		String commission_rate = txt_commission_rate.getText();
		
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// Create mode reads the shop's current sequence number and passes that value plus one
			// with the new record. Edit mode passes joinlist element 0 as the shop key and element
			// 1 as the record key instead.
			if(joinlist == null) {
				int seq = dao.getSeqNumber(list.get(0));
				int result =  dao.ShopAddrDtlCoupangInsert(list.get(0), title, memo, selmthdcd, shopid, chargemd, saleagencyfee, offercondition, originalPricd, company_Goods_cd, emptybarcode, emptybarcodereason, adultonly, parallelimported, overseaspurchased, pccneeded, receipt, message,
						outboundShippingTimeDay, maximumbuyforperson, maximumbuyforpersonperiod, repimage, rectimage, carimage, noticeimage, ptimage, otherimage, incomeimage, prodnm, deliverymethod, deliverycompanycd, deliverychagetype, deliverycharge, freeshipoveramount, deliverychargeonreturn, remotearea, uniondeliverytype,
						remoteareadeliverable, outboundshippingplacecode, outaddress, outaddressdetail, returncentercode, companycontactnumber, returnzipcode, returnaddress, returnaddressdetail, returncharge, returnchargevendor, afterserviceinformation, afterservicecontactnumber, salesstdate, salesendate, prodnmfirst, prodnmend, prodnmdetailtop,
						prodnmdetailbottom, useyn, saller_dc_rate, dc_rate, float_dc, margin_rate, commission_rate, seq+1);
				// A zero result shows a failure message and keeps the dialog open with its input
				// intact; only a non-zero result closes the dialog through super.okPressed.
				if(result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				}else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					
				}
			}else {
				int result = dao.ShopAddrDtlCoupangUpdate(joinlist.get(0), title, memo, selmthdcd, shopid, chargemd, saleagencyfee, offercondition, originalPricd, company_Goods_cd, emptybarcode, emptybarcodereason, adultonly, parallelimported, overseaspurchased, pccneeded, receipt, message,
						outboundShippingTimeDay, maximumbuyforperson, maximumbuyforpersonperiod, repimage, rectimage, carimage, noticeimage, ptimage, otherimage, incomeimage, prodnm, deliverymethod, deliverycompanycd, deliverychagetype, deliverycharge, freeshipoveramount, deliverychargeonreturn, remotearea, uniondeliverytype,
						remoteareadeliverable, outboundshippingplacecode, outaddress, outaddressdetail, returncentercode, companycontactnumber, returnzipcode, returnaddress, returnaddressdetail, returncharge, returnchargevendor, afterserviceinformation, afterservicecontactnumber, salesstdate, salesendate, prodnmfirst, prodnmend, prodnmdetailtop,
						prodnmdetailbottom, useyn, saller_dc_rate, dc_rate, float_dc, margin_rate, commission_rate, joinlist.get(1));
				if(result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
					super.okPressed();
				}else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
				}
			}
		} catch (Exception e) {
			// A thrown exception is only printed, so the dialog stays open without any message to
			// the user.
			e.printStackTrace();
		}
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Standard OK and cancel IDs are used so the buttons lead to okPressed and cancelPressed;
		// only their labels and icons change.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		// The window text is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}	
	@Override
	protected Point getInitialSize() {
		// A fixed starting size; the form is taller than most screens at this size, and the
		// scrolled area handles the overflow.
		return new Point(1500, 1465);
	}

}
