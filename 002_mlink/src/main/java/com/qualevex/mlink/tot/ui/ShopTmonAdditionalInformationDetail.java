/*
 * Shows a scrolling SWT form for entering or editing one set of Tmon additional-information
 * settings, then inserts or updates that record through ShoppingMallDao. The constructor loads
 * courier rows, and createDialogArea builds the widgets. It then runs setIdcheck, init and
 * setSalesperiod in that order: the ID and courier combos are filled first, init then selects from
 * them, and finally the extra-phrase field is enabled to match the loaded radio. A null joinlist
 * means a new record keyed by list.get(0). A non-null joinlist carries an existing record, whose
 * positions 0 and 1 key the update and whose positions 2 to 24 fill the form. okPressed checks the
 * required fields in a fixed order and closes the dialog only when the DAO reports a nonzero
 * result.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.tot.common.CommonCalander;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.awt.FileDialog;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;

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
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopTmonAdditionalInformationDetail extends CommandDialog{
	
	/**
	 * Used both as the shell text and as the title of every message box this dialog opens.
	 */
	String TITLE = "티몬 부가정보 관리"; //$NON-NLS-1$
	ShopAdditionalInforMationManager opener;

	static String host;
	Button btnOk,btnCancel;

	JFrame frame;
	FileDialog fd;


	Composite composite_opt; 
	public GridTableViewer tableViewer_opt;

	Label lbImage1;
	JLabel lb;

	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;

	String Prodprodcd;
	private Label label;
	private Text txt_title;
	private Label label_3;
	private Label label_4;
	private Label label_5;
	private Composite composite_4;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label label_23;
	/**
	 * Set when creating a new record: only its first element is read, as the key for the courier
	 * lookup, the shop-ID lookup, the sequence number and the insert.
	 */
	List<String> list;
	private Label label_35;
	private Combo cb_whether;
	/**
	 * Set when editing: a positional row in which indexes 0 and 1 are passed to the update call
	 * and indexes 2 to 24 are copied into the widgets by init.
	 */
	List<String> joinlist ;
	private ScrolledComposite scrolledComposite;
	Combo cb_idcheck;
	String shopseq;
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
	private ShopCombo scb_delivery;
	private ShopCombo scb_delvtype;
	private ShopCombo scb_uniondelivery;
	private ShopCombo scb_express;

	private int bar =0;
	/**
	 * Courier rows read once in the constructor; setIdcheck turns each row's getDlvID and getDivNM
	 * into the value and label of the courier combo.
	 */
	private List<ShopDeliveryDto> datasource = null;
	private Label lblNewLabel_36;
	private Composite composite_20;
	private Label lblNewLabel_101;
	private Composite composite_38;
	private Button btn_adultcertN;
	private Button btn_adultcertY;
	private Label lblNewLabel;
	private Combo cb_repimg;
	private Label lb_addphrases;
	private Label lblNewLabel_2;
	private Text txt_addphrases;
	private Composite composite;
	private Button btn_addphrasesY;
	private Button btn_addphrasesN;
	private Label lblNewLabel_1;
	private Label lblNewLabel_3;
	private Text txt_remorse;
	private Composite composite_1;
	private Button btn_remorseY;
	private Button btn_remorseN;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Text txt_regdiffcost;
	private Composite composite_2;
	private Button btn_regdiffcostY;
	private Button btn_regdiffcostN;
	private Label lblNewLabel_6;
	private Composite composite_3;
	private Combo cb_cert;
	private Label lblNewLabel_7;
	private Combo cb_certimg;
	private Label lblNewLabel_8;
	private Label lblNewLabel_9;
	private Composite composite_8;
	private Composite composite_9;
	private Button btn_importY;
	private Button btn_importN;
	private Button btn_prodstats1;
	private Button btn_prodstats2;
	private Button btn_prodstats3;
	private Button btn_prodstats4;
	private Button btn_prodstats5;
	private Button btn_prodstats6;
	private Label lblNewLabel_10;
	private Composite composite_10;
	private Label lblNewLabel_11;
	private Button btn_expprodtype1;
	private Button btn_expprodtype6;
	private Button btn_expprodtype2;
	private Button btn_expprodtype3;
	private Button btn_expprodtype4;
	private Button btn_expprodtype5;
	private Button btn_expprodtype7;
	private Button btn_expprodtype8;
	private Label lblNewLabel_12;
	private Combo cb_express;
	private Label lblNewLabel_13;
	private Label lblNewLabel_14;
	private Text txt_maximumcnt;
	private Label lblNewLabel_15;
	private Composite composite_11;
	private Text txt_saleenddate;
	private Button btn_datedelete;
	private Label lblNewLabel_16;
	private Text txt_prodpromotiontitle;
	private Label lblNewLabel_17;
	private Label lblNewLabel_18;
	private Label lblNewLabel_19;
	private Composite composite_12;
	private Text txt_shippingpolicy;
	private Button btn_shippingpolicysearch;
	private Button btn_shippingpolicydel;
	private Label lblNewLabel_20;
	private Label lblNewLabel_21;
	private Button btn_prodgubun;
	private Label lblNewLabel_22;
	private Composite composite_13;
	private Label lblNewLabel_23;
	private Text text;
	private Label lblNewLabel_24;
	private Label lblNewLabel_25;
	private Text text_1;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Text text_2;
	private Label lblNewLabel_28;
	private Label lblNewLabel_29;
	private Text text_3;
	private Label lblNewLabel_30;
	private Label lblNewLabel_31;
	private Text text_4;
	private Label lblNewLabel_32;

	/**
	 * When only one of list and joinlist is non-null, this constructor and setIdcheck both take
	 * that one's first element. When both are non-null, this constructor reads list while
	 * setIdcheck reads joinlist.
	 */
	public ShopTmonAdditionalInformationDetail(Shell parentShell,ShopAdditionalInforMationManager opener,List<String> list,List<String> joinlist,String shopseq) {
		super(parentShell);
        this.opener= opener;
		this.list = list;
		this.joinlist = joinlist;
		this.shopseq = shopseq;
        // datasource must be loaded before createDialogArea, since setIdcheck streams it into the
        // courier combo. If getExpress throws, the exception is discarded and datasource is set
        // to an empty list.
        try {
        	if(list == null) {
        		datasource = ShopCommonDao.get().getExpress(joinlist.get(0));
    		}else {
    			datasource = ShopCommonDao.get().getExpress(list.get(0));
    		}
		} catch (Exception e) {
			// Calling getMessage here has no side effect; the catch only guarantees that
			// datasource is non-null for the stream in setIdcheck.
			e.getMessage();
			datasource = new ArrayList<>();
		}
	}

	/**
	 * Builds the whole form as label/control pairs in a two-column grid inside a scrolled
	 * composite. It then loads data into the widgets, so every widget field must exist before the
	 * three calls at the end.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		// The form is far taller than most screens, so every control goes into a child container
		// that this composite scrolls.
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		Composite container = new Composite(scrolledComposite, SWT.NONE);
		// Two columns: each row puts a label on the left and a control, or a nested composite
		// holding several controls, on the right.
		container.setLayout(new GridLayout(2, false));

		label = new Label(container, SWT.NONE);
		label.setText("※ 제 목");
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		txt_title = new Text(container, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);

		
		lblNewLabel_57 = new Label(container, SWT.NONE);
		lblNewLabel_57.setText("메 모");

		txt_memo = new Text(container, SWT.BORDER);
		GridData gd_txt_memo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_memo.widthHint = 500;
		txt_memo.setLayoutData(gd_txt_memo);
		
		label_5 = new Label(container, SWT.NONE);
		label_5.setText("※ 아이디선택");
		
		// This placeholder item is replaced by setIdcheck. If the shop-ID lookup throws, this
		// single item stays, so okPressed's index-0 check keeps blocking the save.
		cb_idcheck = new Combo(container, SWT.NONE);
		cb_idcheck.setItems(new String[] {"아이디선택"});
		GridData gd_cb_idcheck = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_cb_idcheck.widthHint = 150;
		cb_idcheck.setLayoutData(gd_cb_idcheck);

		lblNewLabel_21 = new Label(container, SWT.NONE);
		lblNewLabel_21.setText("※ 형태구분");

		// A single radio selected by default. okPressed turns its state into "01" or an empty
		// string, and init selects it only when position 5 of joinlist is "01".
		btn_prodgubun = new Button(container, SWT.RADIO);
		btn_prodgubun.setText("고정가판매");
		btn_prodgubun.setSelection(true);

		lblNewLabel_19 = new Label(container, SWT.NONE);
		lblNewLabel_19.setText("※ 배송정책");
		
		// Four cells on one row: the policy text, the search and delete buttons, and the blue
		// note.
		composite_12 = new Composite(container, SWT.NONE);
		composite_12.setLayout(new GridLayout(4, false));
		composite_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_shippingpolicy = new Text(composite_12, SWT.BORDER);
		GridData gd_txt_shippingpolicy = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_shippingpolicy.widthHint = 700;
		txt_shippingpolicy.setLayoutData(gd_txt_shippingpolicy);
		
		btn_shippingpolicysearch = new Button(composite_12, SWT.NONE);
		btn_shippingpolicysearch.setText("검색");
		
		btn_shippingpolicydel = new Button(composite_12, SWT.NONE);
		btn_shippingpolicydel.setText("삭제");
		
		lblNewLabel_20 = new Label(composite_12, SWT.NONE);
		lblNewLabel_20.setText("▣ 수정송신 불가 항목");
		lblNewLabel_20.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_36 = new Label(container, SWT.NONE);
		lblNewLabel_36.setText("※ 상품 홍보 제목");
		
		composite_20 = new Composite(container, SWT.NONE);
		composite_20.setLayout(new GridLayout(1, false));
		composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_prodpromotiontitle = new Text(composite_20, SWT.BORDER);
		GridData gd_txt_prodpromotiontitle = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodpromotiontitle.widthHint = 700;
		txt_prodpromotiontitle.setLayoutData(gd_txt_prodpromotiontitle);
		
		lblNewLabel_17 = new Label(composite_20, SWT.NONE);
		lblNewLabel_17.setText("▣ 사방넷 상품정보의 쇼핑몰별 홍보문구가 우선 적용 됩니다.(최대 20자)");
		lblNewLabel_17.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_18 = new Label(composite_20, SWT.NONE);
		lblNewLabel_18.setText("▣ 상품 홍보 제목 수정은 상품명 수정 송신시 반영됩니다.");
		lblNewLabel_18.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_15 = new Label(container, SWT.NONE);
		lblNewLabel_15.setText("판매종료일");
		
		composite_11 = new Composite(container, SWT.NONE);
		composite_11.setLayout(new GridLayout(2, false));
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_saleenddate = new Text(composite_11, SWT.BORDER);
		GridData gd_txt_saleenddate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_saleenddate.widthHint = 100;
		txt_saleenddate.setLayoutData(gd_txt_saleenddate);
		// Clicking the date field opens CommonCalander bound to this Text, so the date is normally
		// picked rather than typed.
		txt_saleenddate.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_saleenddate);
				calander.open();
			}
		});
		btn_datedelete = new Button(composite_11, SWT.NONE);
		btn_datedelete.setText("삭제");
		// Clears the end date, which okPressed then saves as an empty string.
		btn_datedelete.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_saleenddate.setText("");
			}
		});
		
		lblNewLabel_16 = new Label(composite_11, SWT.NONE);
		lblNewLabel_16.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_16.setText("▣ 배송정책에서 배송유형을 [종료후발송]으로 선택한 경우 판매종료일 이후부터 주문 검색이 가능하며, 판매종료일 미설정 시 2900년으로 반영됩니다.(수정송신 불가 항목)");
		lblNewLabel_16.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		
		lblNewLabel_14 = new Label(container, SWT.NONE);
		lblNewLabel_14.setText("※ 1인당 최대 구매가능 수량");
		
		txt_maximumcnt = new Text(container, SWT.BORDER);
		GridData gd_txt_maximumcnt = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_maximumcnt.widthHint = 50;
		txt_maximumcnt.setLayoutData(gd_txt_maximumcnt);
		
		lblNewLabel_101 = new Label(container, SWT.NONE);
		lblNewLabel_101.setText("※ 성인인증");

		composite_38 = new Composite(container, SWT.NONE);
		composite_38.setLayout(new GridLayout(3, false));
		composite_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Neither adult-certification radio starts selected. For a new record the user must pick
		// one, or okPressed stops with a message.
		btn_adultcertN= new Button(composite_38, SWT.RADIO);
		btn_adultcertN.setText("미사용");
		
		btn_adultcertY= new Button(composite_38, SWT.RADIO);
		btn_adultcertY.setText("사용");
		
		lblNewLabel_13 = new Label(composite_38, SWT.NONE);
		lblNewLabel_13.setText("\t▣ 수정송신 불가 항목");
		lblNewLabel_13.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		
		lblNewLabel_12 = new Label(container, SWT.NONE);
		lblNewLabel_12.setText("배송사(택배사)");
		
		cb_express = new Combo(container, SWT.NONE);
		// ShopCombo wraps the combo so that okPressed can read the selected courier's value with
		// getSelectionValue, and init can select one by value with selectValue.
		scb_express = new ShopCombo(cb_express);
		
		lblNewLabel_10 = new Label(container, SWT.NONE);
		lblNewLabel_10.setText("배송 상품타입");
		
		composite_10 = new Composite(container, SWT.NONE);
		// Five columns: the note spans all five on the first row. The eight radios then take five
		// cells on the second row and three on the third, and the two empty labels below fill the
		// third row's remaining two cells.
		composite_10.setLayout(new GridLayout(5, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_11 = new Label(composite_10, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		lblNewLabel_11.setText("▣ 배송템플릿 배송 상품타입과 동일하게 설정하세요.");
		lblNewLabel_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		// The declaration order here only sets the on-screen layout. The codes "01" to "08" are
		// tied to each radio by the switch in init and the ternary chain in okPressed.
		btn_expprodtype1 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype1.setText("냉장/냉동/신선 식품");
		
		btn_expprodtype2 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype2.setText("해외직배송");
		
		btn_expprodtype3 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype3.setText("해외구매대행");
		
		btn_expprodtype4 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype4.setText("화물/설치");
		
		btn_expprodtype5 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype5.setText("주문제작");
		
		btn_expprodtype6 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype6.setText("주문 후 발주");
		
		btn_expprodtype7 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype7.setText("일반상품");
		
		btn_expprodtype8 = new Button(composite_10, SWT.RADIO);
		btn_expprodtype8.setText("예외상품");
		// Fillers that complete the last row of the five-column grid; without them the grid's last
		// row would be left short.
		new Label(composite_10, SWT.NONE);
		new Label(composite_10, SWT.NONE);
		
		
		lblNewLabel_9 = new Label(container, SWT.NONE);
		lblNewLabel_9.setText("상품상태");
		
		composite_9 = new Composite(container, SWT.NONE);
		// Six columns hold the six condition radios on one row; their codes "01" to "06" follow
		// the same mapping in init and okPressed.
		composite_9.setLayout(new GridLayout(6, false));
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_prodstats1 = new Button(composite_9, SWT.RADIO);
		btn_prodstats1.setText("신상품");
		
		btn_prodstats2 = new Button(composite_9, SWT.RADIO);
		btn_prodstats2.setText("중고");
		
		btn_prodstats3 = new Button(composite_9, SWT.RADIO);
		btn_prodstats3.setText("리퍼");
		
		btn_prodstats4 = new Button(composite_9, SWT.RADIO);
		btn_prodstats4.setText("전시");
		
		btn_prodstats5 = new Button(composite_9, SWT.RADIO);
		btn_prodstats5.setText("반품");
		
		btn_prodstats6 = new Button(composite_9, SWT.RADIO);
		btn_prodstats6.setText("스크래치");
		
		lblNewLabel_8 = new Label(container, SWT.NONE);
		lblNewLabel_8.setText("병행수입여부");
		
		composite_8 = new Composite(container, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_importY = new Button(composite_8, SWT.RADIO);
		btn_importY.setText("가능");
		
		btn_importN = new Button(composite_8, SWT.RADIO);
		btn_importN.setText("불가능");
		
		lblNewLabel_6 = new Label(container, SWT.NONE);
		lblNewLabel_6.setText("법적 허가/신고대상 상품");
		
		composite_3 = new Composite(container, SWT.NONE);
		composite_3.setLayout(new GridLayout(3, false));
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// The selected index, not the text, is what gets saved. For example, choosing "의료기기"
		// stores "2", and init restores it with select(2), so the item order must not change.
		cb_cert = new Combo(composite_3, SWT.NONE);
		GridData gd_cb_cert = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_cert.widthHint = 80;
		cb_cert.setLayoutData(gd_cb_cert);
		// Index 0 "해당없음" is selected by default, so a new record saves "0" unless the user changes
		// it.
		cb_cert.setItems(new String[] {"해당없음","건강기능식품","의료기기","기능성 화장품","특수용도 식품","의약외품"});
		cb_cert.select(0);

		lblNewLabel_7 = new Label(composite_3, SWT.NONE);
		lblNewLabel_7.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_7.setText(" 광고심의필증이미지 : ");

		// Saved as its selection index, like cb_cert. Index 0 is the "선택하세요" prompt.
		cb_certimg = new Combo(composite_3, SWT.NONE);
		GridData gd_cb_certimg = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_certimg.widthHint =100;
		cb_certimg.setLayoutData(gd_cb_certimg);
		cb_certimg.setItems(new String[] {"선택하세요","부가이미지12","부가이미지13","부가이미지14","부가이미지15","부가이미지16","부가이미지17","부가이미지18","부가이미지19","부가이미지20","부가이미지21","부가이미지22"});
		cb_certimg.select(0);

		lblNewLabel_5 = new Label(container, SWT.NONE);
		lblNewLabel_5.setText("지역별 차등 배송비 적용 여부");
		
		composite_2 = new Composite(container, SWT.NONE);
		composite_2.setLayout(new GridLayout(2, false));
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_regdiffcostY = new Button(composite_2, SWT.RADIO);
		btn_regdiffcostY.setText("적용함");

		btn_regdiffcostN = new Button(composite_2, SWT.RADIO);
		btn_regdiffcostN.setText("적용안함");
		
		lblNewLabel_4 = new Label(container, SWT.NONE);
		lblNewLabel_4.setText("지역별 차등 배송요금 설명");
		
		txt_regdiffcost = new Text(container, SWT.BORDER);
		GridData gd_txt_regdiffcost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_regdiffcost.widthHint = 500;
		txt_regdiffcost.setLayoutData(gd_txt_regdiffcost);

		
		lblNewLabel_3 = new Label(container, SWT.NONE);
		lblNewLabel_3.setText("단순변심 환불가능 여부");
		
		composite_1 = new Composite(container, SWT.NONE);
		composite_1.setLayout(new GridLayout(2, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_remorseY = new Button(composite_1, SWT.RADIO);
		btn_remorseY.setText("가능");
		
		btn_remorseN = new Button(composite_1, SWT.RADIO);
		btn_remorseN.setText("불가");
		
		lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setText("단순 변심 환불 불가 사유");
		
		txt_remorse = new Text(container, SWT.BORDER);
		GridData gd_txt_remorse = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_remorse.widthHint = 500;
		txt_remorse.setLayoutData(gd_txt_remorse);
		
		lblNewLabel_22 = new Label(container, SWT.NONE);
		lblNewLabel_22.setText("   판매가 설정");
		
		composite_13 = new Composite(container, SWT.NONE);
		// Ten columns: the first row is five headers, each followed by an empty filler label, and
		// the second row is five input boxes, each followed by its unit label, so each row fills
		// exactly ten cells.
		GridLayout gl_composite_13 = new GridLayout(10, false);
		gl_composite_13.horizontalSpacing = 10;
		composite_13.setLayout(gl_composite_13);
		composite_13.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
		
		lblNewLabel_23 = new Label(composite_13, SWT.NONE);
		lblNewLabel_23.setText("판매자즉시할인");
		new Label(composite_13, SWT.NONE);
		
		lblNewLabel_25 = new Label(composite_13, SWT.NONE);
		lblNewLabel_25.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_25.setText("할인율");
		new Label(composite_13, SWT.NONE);
		
		lblNewLabel_27 = new Label(composite_13, SWT.NONE);
		lblNewLabel_27.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_27.setText("정액할인");
		new Label(composite_13, SWT.NONE);
		
		lblNewLabel_29 = new Label(composite_13, SWT.NONE);
		lblNewLabel_29.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_29.setText("마진율");
		new Label(composite_13, SWT.NONE);
		
		lblNewLabel_31 = new Label(composite_13, SWT.NONE);
		lblNewLabel_31.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_31.setText("수수료율");
		new Label(composite_13, SWT.NONE);
		
		text = new Text(composite_13, SWT.BORDER);
		text.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_24 = new Label(composite_13, SWT.NONE);
		lblNewLabel_24.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_24.setText("%");
		
		text_1 = new Text(composite_13, SWT.BORDER);
		text_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_26 = new Label(composite_13, SWT.NONE);
		lblNewLabel_26.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_26.setText("%");
		
		text_2 = new Text(composite_13, SWT.BORDER);
		text_2.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_28 = new Label(composite_13, SWT.NONE);
		lblNewLabel_28.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_28.setText("원");
		
		text_3 = new Text(composite_13, SWT.BORDER);
		text_3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_30 = new Label(composite_13, SWT.NONE);
		lblNewLabel_30.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_30.setText("%");
		
		text_4 = new Text(composite_13, SWT.BORDER);
		text_4.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_32 = new Label(composite_13, SWT.NONE);
		lblNewLabel_32.setText("%");
		
		lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setText("※ 추가문구 입력여부");
		
		composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_addphrasesY = new Button(composite, SWT.RADIO);
		btn_addphrasesY.setText("예");
		// Both phrase radios call setSalesperiod so that the extra-phrase text box is enabled only
		// while "예" is chosen.
		btn_addphrasesY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSalesperiod();
			}
		});
		
		btn_addphrasesN = new Button(composite, SWT.RADIO);
		btn_addphrasesN.setText("아니오");
		btn_addphrasesN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSalesperiod();
			}
		});
		
		lb_addphrases = new Label(container, SWT.NONE);
		lb_addphrases.setText("추가 문구 입력");
		
		txt_addphrases = new Text(container, SWT.BORDER);
		GridData gd_txt_addphrases = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_addphrases.widthHint = 500;
		txt_addphrases.setLayoutData(gd_txt_addphrases);
		
		lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setText("대표이미지");
		
		// Saved by index like cb_certimg. Here index 1 is the first image option, so the indexes
		// differ between the two image combos.
		cb_repimg = new Combo(container, SWT.NONE);
		cb_repimg.setItems(new String[] {"선택하세요","부가이미지6","부가이미지7","부가이미지8","부가이미지9","부가이미지10","부가이미지11","부가이미지12","부가이미지13","부가이미지14","부가이미지15","부가이미지16","부가이미지17","부가이미지18","부가이미지19","부가이미지20","부가이미지21","부가이미지22"});
		cb_repimg.select(0);
		
		label_35 = new Label(container, SWT.NONE);
		label_35.setText("※ 사용여부");
		
		// Index 0 is a prompt that okPressed rejects. Index 1 is saved as "Y" and index 2 as "N",
		// and init maps them back the same way.
		cb_whether = new Combo(container, SWT.NONE);
		cb_whether.setItems(new String[] {"사용여부","사용중","미사용"});
		cb_whether.select(0);

		// The scrolled composite needs its content set before its expand and size settings have
		// anything to act on.
		scrolledComposite.setContent(container);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
        scrolledComposite.setAlwaysShowScrollBars(true);
        // On each resize, the minimum size is recomputed at the current client width. The height
        // needed at that width then drives the vertical scroll range, so narrowing the dialog
        // makes the wrapped content scroll.
        scrolledComposite.addListener(SWT.Resize, event -> {
            int width = scrolledComposite.getClientArea().width;
            scrolledComposite.setMinSize(parent.computeSize(width, SWT.DEFAULT));
        });

        // setIdcheck must run before init, because init selects the shop ID and courier from the
        // items it loads. setSalesperiod runs last so the extra-phrase box matches the radio that
        // init restored.
        setIdcheck();
        init();
        setSalesperiod();
        return scrolledComposite;
	}

	/**
	 * Fills both the courier combo and the shop-ID combo. Shop IDs are taken from element 1 of
	 * each row that getShopidListCheck returns.
	 */
	private void setIdcheck() {
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM())).collect(Collectors.toList());
		scb_express.setDataSource(datas);
		
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			List<List<String>> shoplist = new ArrayList<>(); 
			if(joinlist == null) {
				shoplist = dao.getShopidListCheck(list.get(0));
			}else {
				shoplist = dao.getShopidListCheck(joinlist.get(0));
			}
			// The IDs are joined with commas and split again, so "쇼핑몰ID" always lands at index 0
			// as a prompt. For example, rows with IDs "a" and "b" give "쇼핑몰ID,a,b," and then three
			// items, because split drops the trailing empty string.
			String id = "쇼핑몰ID,";
			for(List<String> idche : shoplist) {
				id += idche.get(1)+",";
			}
			cb_idcheck.setItems(id.split(","));
			cb_idcheck.select(0);
		} catch (Exception e) {
			// Any failure in the lookup leaves the combo with whatever items it had before this
			// method ran.
			e.getStackTrace();
		}
		
	}
	/**
	 * Turns the extra-phrase label and text box on or off to match the "예" radio. With neither
	 * radio selected, as on a new record, both stay disabled.
	 */
	protected void setSalesperiod() {
		if(btn_addphrasesY.getSelection()) {
			lb_addphrases.setEnabled(true);
			txt_addphrases.setEnabled(true);
		} else {
			lb_addphrases.setEnabled(false);
			txt_addphrases.setEnabled(false);
		}
	}
	/**
	 * Does nothing for a new record. For an edit it copies joinlist positions 2 to 24 into the
	 * widgets, in the same field order that okPressed passes to the DAO.
	 */
	private void init() {
		if(joinlist != null) {
			txt_title.setText(joinlist.get(2));
			setidsetting(joinlist.get(3));
			txt_memo.setText(joinlist.get(4));
			btn_prodgubun.setSelection(joinlist.get(5).equals("01") ? true : false); 																																													  
			txt_shippingpolicy.setText(joinlist.get(6));
			txt_prodpromotiontitle.setText(joinlist.get(7));
			txt_saleenddate.setText(joinlist.get(8));
			txt_maximumcnt.setText(joinlist.get(9));
			// Each switch selects at most one radio. A value with no matching case leaves the
			// group unselected, which for adult certification forces the user to choose before
			// saving.
			switch(joinlist.get(10)) {
            case "N" : btn_adultcertN.setSelection(true); break;
            case "Y" : btn_adultcertY.setSelection(true); break;
            }
			scb_express.selectValue(joinlist.get(11));
			switch(joinlist.get(12)) {
            case "01" : btn_expprodtype1.setSelection(true); break;
            case "02" : btn_expprodtype2.setSelection(true); break;
            case "03" : btn_expprodtype3.setSelection(true); break;
            case "04" : btn_expprodtype4.setSelection(true); break;
            case "05" : btn_expprodtype5.setSelection(true); break;
            case "06" : btn_expprodtype6.setSelection(true); break;
            case "07" : btn_expprodtype7.setSelection(true); break;
            case "08" : btn_expprodtype8.setSelection(true); break;
            }
			switch(joinlist.get(13)) {
            case "01" : btn_prodstats1.setSelection(true); break;
            case "02" : btn_prodstats2.setSelection(true); break;
            case "03" : btn_prodstats3.setSelection(true); break;
            case "04" : btn_prodstats4.setSelection(true); break;
            case "05" : btn_prodstats5.setSelection(true); break;
            case "06" : btn_prodstats6.setSelection(true); break;
            }
			switch(joinlist.get(14)) {
            case "N" : btn_importN.setSelection(true); break;
            case "Y" : btn_importY.setSelection(true); break;
            }
			// These three positions hold selection indexes saved by okPressed. A non-numeric value
			// throws NumberFormatException out of init, and SWT's select ignores an index outside
			// the item range.
			cb_cert.select(Integer.parseInt(joinlist.get(15)));
			cb_certimg.select(Integer.parseInt(joinlist.get(16)));
			switch(joinlist.get(17)) {
            case "N" : btn_regdiffcostN.setSelection(true); break;
            case "Y" : btn_regdiffcostY.setSelection(true); break;
            }
			txt_regdiffcost.setText(joinlist.get(18));
            switch(joinlist.get(19)) {
            case "N" : btn_remorseN.setSelection(true); break;
            case "Y" : btn_remorseY.setSelection(true); break;
            }
            txt_remorse.setText(joinlist.get(20));
			switch(joinlist.get(21)) {
            case "N" : btn_addphrasesN.setSelection(true); break;
            case "Y" : btn_addphrasesY.setSelection(true); break;
            }
			txt_addphrases.setText(joinlist.get(22));
			cb_repimg.select(Integer.parseInt(joinlist.get(23)));
			// Maps the stored flag back to the combo index: "N" selects index 2 ("미사용") and "Y"
			// selects index 1 ("사용중"). Any other value leaves the prompt at index 0.
			switch(joinlist.get(24)) {
            case "N" : cb_whether.select(2); break;
            case "Y" : cb_whether.select(1); break;
            }
		}

	}
	 /**
	  * Walks the loaded ID items and sets the combo text to the first exact match. An ID not in
	  * the list leaves the combo unchanged.
	  */
	 void setidsetting(String info) {
		 for(int i = 0; i < cb_idcheck.getItems().length; i++) {
			 String type = cb_idcheck.getItems()[i];
			 if(type.equals(info)) {
				 cb_idcheck.setText(type);
				 break;
			 }
		 }
		
	}

	/**
	 * Checks the required fields in order and stops at the first failure, showing a message and
	 * focusing that control while the dialog stays open. It then reads every widget into code
	 * strings and inserts or updates the record.
	 */
	@Override
	protected void okPressed() {
		if(txt_title.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		// Index 0 is the "쇼핑몰ID" prompt that setIdcheck puts first, so picking it counts as no ID
		// selected.
		if(cb_idcheck.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하시기 바랍니다.");
			cb_idcheck.setFocus();
			return;
		}
		
		if(txt_shippingpolicy.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "배송정책을 입력하시기 바랍니다.");
			txt_shippingpolicy.setFocus();
			return;
		}
		if(txt_prodpromotiontitle.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "상품 홍보 제목을 입력하시기 바랍니다.");
			txt_prodpromotiontitle.setFocus();
			return;
		}
		if(txt_maximumcnt.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "1인당 최대 구매가능 수량을 입력하시기 바랍니다.");
			txt_maximumcnt.setFocus();
			return;
		}
		if(!btn_adultcertN.getSelection() && !btn_adultcertY.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE, "성인인증여부를 선택하여 주시기 바랍니다.");
			btn_adultcertN.setFocus();
			return;
		}
		if(!btn_addphrasesY.getSelection() && !btn_addphrasesN.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE, "추가문구 입력여부를 선택하여 주시기 바랍니다.");
			btn_addphrasesY.setFocus();
			return;
		}
		if(cb_whether.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 선택하여 주시기 바랍니다.");
			cb_whether.setFocus();
			return;
		}
		

		String title =txt_title.getText();
		String memo = txt_memo.getText();
		String shopid =cb_idcheck.getText();
		String selmthdcd =btn_prodgubun.getSelection() ? "01" : "";
		String shippolicy =txt_shippingpolicy.getText();
		String promotiontitle =txt_prodpromotiontitle.getText();
		String saleenddate =txt_saleenddate.getText();
		String maximumqty =txt_maximumcnt.getText().trim().length()==0 ? "0":txt_maximumcnt.getText();
		// The adult-certification check above guarantees that one radio is selected, so "Y" here
		// always means "사용" was chosen.
		String adultcert =btn_adultcertN.getSelection() ? "N" : "Y";
		String express =scb_express.getSelectionValue();
		// The first selected radio wins in order 01 to 08. An empty string is saved when none is
		// selected, because this group is not validated.
		String expprodtyp =btn_expprodtype1.getSelection() ? "01":
						   btn_expprodtype2.getSelection() ? "02":
						   btn_expprodtype3.getSelection() ? "03":
						   btn_expprodtype4.getSelection() ? "04":
						   btn_expprodtype5.getSelection() ? "05":
						   btn_expprodtype6.getSelection() ? "06":
						   btn_expprodtype7.getSelection() ? "07":
						   btn_expprodtype8.getSelection() ? "08":"";
		String prodstats =btn_prodstats1.getSelection() ? "01":
						   btn_prodstats2.getSelection() ? "02":
						   btn_prodstats3.getSelection() ? "03":
						   btn_prodstats4.getSelection() ? "04":
						   btn_prodstats5.getSelection() ? "05":
						   btn_prodstats6.getSelection() ? "06":"";
		String parallelimport =btn_importY.getSelection() ? "Y":btn_importN.getSelection() ? "N":"";
		// Combo indexes are saved as decimal strings, for example "0" for the default cb_cert
		// item, and init turns them back into indexes.
		String certitem =String.valueOf(cb_cert.getSelectionIndex());
		String certimgpath =String.valueOf(cb_certimg.getSelectionIndex());
		String regdiffcosttyp =btn_regdiffcostY.getSelection() ? "Y" : btn_regdiffcostN.getSelection() ? "N":"";
		String regdiffcontent =txt_regdiffcost.getText();
		String remorserefundtyp =btn_remorseY.getSelection() ? "Y" : btn_remorseN.getSelection() ? "N":"";
		String remorserefundcontent =txt_remorse.getText();
		String addphrasestyp =btn_addphrasesY.getSelection() ? "Y":"N";
        String addphrasescontent =txt_addphrases.getText();
		String repimg =String.valueOf(cb_repimg.getSelectionIndex()); 
		// Index 0 was rejected earlier, so only index 1 gives "Y" and index 2 gives "N".
		String useyn =cb_whether.getSelectionIndex() == 1 ? "Y":"N";
		
		ShoppingMallDao dao = new ShoppingMallDao(); 
		try {
			// A null joinlist means a new record. The next sequence number is read for list.get(0)
			// and one higher is passed to the insert.
			if(joinlist == null){
				//저장
				int seq = dao.getSeqNumber(list.get(0));
				int result = dao.ShopAddrDtlTmonInsert(list.get(0),title,memo,shopid,selmthdcd,shippolicy,promotiontitle,saleenddate,maximumqty,adultcert,express,
										   expprodtyp,prodstats,parallelimport,certitem,certimgpath,regdiffcosttyp,regdiffcontent,
										   remorserefundtyp,remorserefundcontent,addphrasestyp,addphrasescontent,repimg,useyn,seq+1);
				// Only a nonzero result closes the dialog through super.okPressed. A zero result
				// shows the failure message and keeps the form open for another try.
				if(result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				}else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
				}
			}else {
				//수정
				int result = dao.ShopAddrDtlTmonUpdate(joinlist.get(0),title,memo,shopid,selmthdcd,shippolicy,promotiontitle,saleenddate,maximumqty,adultcert,express,
						   expprodtyp,prodstats,parallelimport,certitem,certimgpath,regdiffcosttyp,regdiffcontent,
						   remorserefundtyp,remorserefundcontent,addphrasestyp,addphrasescontent,repimg,useyn,joinlist.get(1));
				if(result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
					super.okPressed();
				}else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
				}
			}
		} catch (Exception e) {
			// An exception from the DAO is only printed. No message is shown and the dialog stays
			// open.
			e.printStackTrace();
		}

	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	
		// The Save button is wired to OK_ID and the Close button to CANCEL_ID, so they reach
		// okPressed and cancelPressed. The false argument means neither becomes the default
		// button.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the window title from TITLE before the superclass configures the rest of the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// A fixed starting size; content taller than the screen is still reachable through the
		// scrolled composite.
		return new Point(1500, 1465);
	}
}
