/*
 * Builds and runs a scrollable JFace dialog for editing one shop's additional product settings. It
 * loads the settings from a ShopProductNaverStoreAdditionDto when one is given and saves them
 * through ShoppingMallDao. Each of the three constructors stores its opener, the shop code list
 * and the DTO, then loads the express list. createDialogArea builds the widgets, fills the account
 * combo, copies the DTO into the widgets and sets which fields are enabled. Three search buttons
 * log in with the selected account and fetch a return courier or an address into their combos.
 * okPressed validates the required choices in order, encodes every selection as a short code or
 * combo index, and inserts or updates a record.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;

import java.awt.FileDialog;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import com.qualevex.mlink.tot.common.CommonCalander;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.wb.swt.SWTResourceManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.data.naverstore.NaverStoreProductRegService;
import java.util.Arrays;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import com.google.gson.JsonElement;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wb.swt.ResourceManager;

public class ShopNaverStoreAdditionalInformationDetail extends CommandDialog {
	/**
	 * Used as the shell text in configureShell and as the title of every message box this dialog
	 * opens, so changing it renames both at once.
	 */
	String TITLE="스토어팜 부가정보 관리";
	/**
	 * Assigned only by the first constructor. The other two constructors keep their opener in
	 * opener1 or opener2, so only the field that matches the constructor used holds a value.
	 */
	ShopAdditionalInforMationManager opener;
	static String host;
	Button btnOk;
	Button btnCancel;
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
	 * Shop codes passed in by the opener, of which only element 0 is read. It is the express shop
	 * code whenever the list is non-null. When dto is null it is also the shop code for the
	 * account list, the sequence lookup and the insert.
	 */
	List<String> list;
	private Label label_35;
	private Combo cb_whether;
	List<String> joinlist;
	private ScrolledComposite scrolledComposite;
	Combo cb_idcheck;
	/**
	 * shopseq comes from the first constructor and seq from the other two.
	 */
	String shopseq;
	String seq;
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
	private int bar=0;
	/**
	 * Express company rows for the shop, loaded by whichever constructor runs. It stays null when
	 * that lookup throws.
	 */
	private List<ShopDeliveryDto> datasource = null;
	private Label lblNewLabel_31;
	private Combo cb_repimage;
	private Label lblNewLabel_36;
	private Composite composite_20;
	private Button btn_new;
	private Button btn_used;
	private Group group;
	private Text txt_suminfo5_1;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	private Composite composite_1;
	private Text txt_suminfo4_1;
	private Label lblNewLabel_4;
	private Label lblNewLabel_5;
	private Label lblNewLabel_6;
	private Composite composite_2;
	private Label lblNewLabel_7;
	private Composite composite_3;
	private Button btn_suminfo3_1;
	private Button btn_suminfo3_2;
	private Button btn_suminfo3_3;
	private Label lblNewLabel_8;
	private Text txt_suminfo3_1;
	private Label lblNewLabel_9;
	private Composite composite_8;
	private Button btn_suminfo2_1;
	private Button btn_suminfo2_2;
	private Button btn_suminfo2_3;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private Composite composite_9;
	private Label lblNewLabel_13;
	private Text txt_suminfo2_1;
	private Label lblNewLabel_14;
	private Composite composite_10;
	private Button btn_suminfo1_1;
	private Button btn_suminfo1_2;
	private Button btn_suminfo1_3;
	private Label lblNewLabel_15;
	private Label lblNewLabel_16;
	private Label lblNewLabel_17;
	private Composite composite_11;
	private Label lblNewLabel_18;
	private Text txt_suminfo1_1;
	private Button btn_suminfo4_1;
	private Button btn_suminfo4_2;
	private Button btn_suminfo4_3;
	private Button btn_suminfo5_1;
	private Button btn_suminfo5_2;
	private Button btn_suminfo5_3;
	private Label lblNewLabel_19;
	private Button btn_custom;
	private Label lblNewLabel_20;
	private Composite composite_12;
	private Button btn_opttyp1;
	private Button btn_opttyp2;
	private Label lblNewLabel_21;
	private Label lblNewLabel_22;
	private Composite composite_13;
	private Button btn_periodN;
	private Button btn_periodY;
	private Text txt_periodfrom;
	private Label lblNewLabel_23;
	private Text txt_periodto;
	private Label lblNewLabel_24;
	private Combo cb_kcexempt;
	private Label lblNewLabel_25;
	private Composite composite_14;
	private Button btn_eco;
	private Label lblNewLabel_26;
	private Label lblNewLabel_27;
	private Composite composite_15;
	private Combo cb_notexempt;
	private Label lblNewLabel_28;
	private Label lblNewLabel_29;
	private Button btn_child;
	private Label lblNewLabel_40;
	private Composite composite_17;
	private Combo cb_prodcd;
	private Label lblNewLabel_41;
	private Text txt_prodcd;
	private Label lblNewLabel_42;
	private Composite composite_18;
	private Label lblNewLabel_43;
	private Button btn_retNchangeexpsearch;
	private Label lblNewLabel_44;
	private Label lblNewLabel_45;
	private Text txt_retcost;
	private Label lblNewLabel_46;
	private Label lblNewLabel_47;
	private Label lblNewLabel_48;
	private Text txt_changecost;
	private Label lblNewLabel_49;
	private Label lblNewLabel_50;
	private Button btn_outaddrsearch;
	private Label lblNewLabel_51;
	private Button btn_returnaddrsearch;
	private Composite composite_22;
	private Composite composite_23;
	private Label lblNewLabel_52;
	private Composite composite_24;
	private Button btn_jejuNisland1;
	private Button btn_jejuNisland2;
	private Button btn_jejuNisland3;
	private Composite composite_25;
	private Label lblNewLabel_53;
	private Label lblNewLabel_54;
	private Label lblNewLabel_55;
	private Label lblNewLabel_56;
	private Label lblNewLabel_58;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Text txt_jejuNisland1;
	private Text txt_jejuNisland2;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Label lblNewLabel_65;
	private Label lblNewLabel_66;
	private Label lblNewLabel_67;
	private Composite composite_26;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Text txt_delvcost;
	private Label lblNewLabel_73;
	private Button btn_delvcosttyp4;
	private Button btn_delvcosttyp4_2;
	private Text txt_delvcost4_2;
	private Label lblNewLabel_72;
	private Text txt_delvcost4_3;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
	private Text txt_delvcost4_4;
	private Text txt_delvcost4_5;
	private Label lblNewLabel_76;
	private Combo cb_prepayment;
	private Button btn_delvcosttyp3;
	private Label lblNewLabel_77;
	private Button btn_delvcosttyp2;
	private Label lblNewLabel_78;
	private Button btn_delvcosttyp4_1;
	private Text txt_delvcost4_1;
	private Label lblNewLabel_79;
	private Text txt_delvcost2_1;
	private Label lblNewLabel_80;
	private Button btn_delvcosttyp2_1;
	private Button btn_delvcosttyp1;
	private Label lblNewLabel_81;
	private Label lblNewLabel_82;
	private Label lblNewLabel_83;
	private Composite composite_27;
	private Button btn_bundleshipY;
	private Button btn_bundleshipN;
	private Text txt_bundleshipYcode;
	private Button btn_bundleshipsearch;
	private Button btn_bundleshipdelete;
	private Label lblNewLabel_84;
	private Combo cb_shipmethod;
	private Label lblNewLabel_91;
	private Label lblNewLabel_92;
	private Composite composite_33;
	private Composite composite_34;
	private Button btn_maximumN;
	private Button btn_maximumY;
	private Text txt_maxiumqty;
	private Text txt_minimumqty;
	Combo cb_maximum;
	Button btn_minimumN;
	Button btn_minimumY;
	private Label lblNewLabel_30;
	private Composite composite_35;
	private Button btn_reviewY;
	private Button btn_reviewN;
	private Label lblNewLabel_95;
	private Label lblNewLabel_96;
	private Composite composite_36;
	private Button btn_pricecompY;
	private Button btn_pricecompN;
	private Label lblNewLabel_101;
	private Composite composite_38;
	private Button btn_minoY;
	private Button btn_minoN;
	private Label label_1;
	private Label label_2;
	private Label label_6;
	private Label label_7;
	private Label label_8;
	private Label label_9;
	private Label label_10;
	private Label label_11;
	private Label label_12;
	private Label label_13;
	private Label label_14;
	private Label label_15;
	private Label label_16;
	private Label label_17;
	private Label label_18;
	private Label label_19;
	private Composite composite_16;
	Text txt_astelno;
	Text txt_asdtl;
	Button btn_shipattr1;
	Button btn_shipattr2;
	Button btn_shipattrN;
	Button btn_shipattrY;
	Combo cb_shipattrday;
	private Group grpH;
	private Composite composite_19;
	private Composite composite_21;
	private Composite composite_28;
	private Group grpO;
	private Composite composite_29;
	private Composite composite_30;
	private Label label_20;
	private Label label_21;
	private Label lblNewLabel_32;
	private Label label_22;
	private Label lblNewLabel_33;
	private Label lblNewLabel_34;
	private Label lblNewLabel_35;
	private Label lblNewLabel_37;
	private Composite composite_31;
	private Button btn_ecoupone1;
	private Button btn_ecoupone2;
	private Label lblNewLabel_38;
	private Composite composite_32;
	private Button btn_gift1;
	private Button btn_gift2;
	private Composite composite_37;
	private Label lblNewLabel_39;
	private Combo cb_ecoupone1;
	private Composite composite_39;
	private Text txt_ecoupone2_1;
	private Label lblNewLabel_85;
	private Text txt_ecoupone2_2;
	private Button btn_ecoupone2del;
	private Composite composite_40;
	private Label lblNewLabel_86;
	private Text txt_ecoupone3;
	private Composite composite_41;
	private Label lblNewLabel_87;
	private Text txt_ecoupone4;
	private Composite composite_42;
	private Label lblNewLabel_88;
	private Combo cb_ecoupone5_1;
	private Text txt_ecoupone5_1;
	private Composite composite_43;
	private Label lblNewLabel_89;
	private Combo cb_ecoupone6;
	private Text txt_gift;
	private Label lblNewLabel_90;
	private Composite composite_44;
	private Button btn_interest1;
	private Button btn_interest2;
	private Combo cb_interest1;
	private Label lblNewLabel_93;
	private Text txt_interest1;
	private Label lblNewLabel_94;
	private Text txt_interest2;
	private Button btn_interestdel;
	private Label lblNewLabel_97;
	private Composite composite_45;
	private Label lblNewLabel_98;
	private Button btn_point1;
	private Button btn_point2;
	private Composite composite_46;
	private Label lblNewLabel_99;
	private Text txt_point1;
	private Label lblNewLabel_100;
	private Composite composite_47;
	private Label lblNewLabel_102;
	private Text txt_point2;
	private Label lblNewLabel_103;
	private Composite composite_48;
	private Label lblNewLabel_104;
	private Text txt_point3;
	private Label lblNewLabel_105;
	private Composite composite_49;
	private Label lblNewLabel_106;
	private Text txt_point4;
	private Label lblNewLabel_107;
	private Composite composite_50;
	private Label lblNewLabel_108;
	private Text txt_point5;
	private Label lblNewLabel_109;
	private Composite composite_51;
	private Label lblNewLabel_110;
	private Text txt_pointst;
	private Label lblNewLabel_111;
	private Text txt_pointen;
	private Button btn_pointdel;
	private Composite composite_52;
	private Label lblNewLabel_112;
	private Button btn_pointprod1;
	private Button btn_pointprod2;
	private Label lblNewLabel_113;
	private Text txt_pointprod1;
	private Combo cb_pointprod1;
	private Label lblNewLabel_114;
	private Text txt_pointprodst;
	private Label lblNewLabel_115;
	private Text txt_pointproden;
	private Button btn_pointproddel;
	private Label lblNewLabel_116;
	private Composite composite_53;
	private Button btn_multi1;
	private Button btn_multi2;
	private Label lblNewLabel_117;
	private Text txt_multi1;
	private Combo cb_multi1;
	private Label lblNewLabel_118;
	private Text txt_multi2;
	private Combo cb_multi2;
	private Label lblNewLabel_119;
	private Text txt_multist;
	private Label lblNewLabel_120;
	private Text txt_multien;
	private Button btn_multidel;
	private Label lblNewLabel_121;
	private Composite composite_54;
	private Button btn_disprc1;
	private Button btn_disprc2;
	private Combo cb_disprc1;
	private Label lblNewLabel_122;
	private Text txt_disprc1;
	private Combo cb_disprc2;
	private Label lblNewLabel_123;
	private Text txt_disprcst;
	private Label lblNewLabel_124;
	private Text txt_disprcen;
	private Button btn_disprcdel;
	private Label lblNewLabel_125;
	private Composite composite_55;
	private Text txt_bottom;
	private Label lblNewLabel_126;
	private Composite composite_56;
	private Text txt_top;
	private Label lblNewLabel_127;
	private Composite composite_57;
	private Text txt_end;
	private Label lblNewLabel_128;
	private Composite composite_58;
	private Text txt_start;
	private Composite composite_59;
	private Label lblNewLabel_129;
	private Label lblNewLabel_130;
	private Composite composite_60;
	private Composite composite_61;
	private Combo cb_expenses;
	private Combo cb_independent;
	private Label lblNewLabel_131;
	private Label lblNewLabel_132;
	private Label lblNewLabel_133;
	private Composite composite_62;
	private Composite composite_63;
	private Button btn_addproddesc1;
	private Button btn_addproddesc2;
	private Button btn_addproddesc3;
	private Button btn_addproddesc4;
	private Label lblNewLabel_134;
	private Composite composite_64;
	private Button btn_optmanager1;
	private Button btn_optmanager2;
	private Button btn_optmanager3;
	private Composite composite_65;
	private Label lblNewLabel_135;
	private Composite composite_66;
	private Label lblNewLabel_136;
	private Label lblNewLabel_137;
	private Composite composite_67;
	private Text txt_specifics;
	private Composite composite_68;
	private Composite composite_69;
	private Button btn_express1;
	private Button btn_express2;
	private Composite composite_70;
	private Label lblNewLabel_138;
	private Combo cb_now1;
	private Text txt_now1;
	private Label lblNewLabel_139;
	private Label lblNewLabel_140;
	private Composite composite_71;
	private Combo cb_expyn;
	private Label lblNewLabel_141;
	private Composite composite_72;
	private Label lblNewLabel_142;
	private Text txt_inputopt1;
	private Label lblNewLabel_143;
	private Text txt_inputopt2;
	private Label lblNewLabel_144;
	private Text txt_inputopt3;
	private Label lblNewLabel_145;
	private Text txt_inputopt4;
	private Label lblNewLabel_146;
	private Composite composite_73;
	private Button btn_optdesc1;
	private Button btn_optdesc2;
	private Button btn_optdesc3;
	private Button btn_optdesc4;
	private Label lblNewLabel_147;
	private Composite composite_74;
	private Button btn_store1;
	private Button btn_store2;
	private Composite composite_75;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Composite composite_76;
	private Text txt_maker;
	private Text txt_brand;
	Button btn_brandsearch;
	Button btn_branddel;
	private Label lblNewLabel_150;
	private Composite composite_78;
	private Text txt_modelchoice;
	private Button btn_modelchoice1;
	private Button btn_modelchoice2;
	private Label lblNewLabel_151;
	private Composite composite_79;
	private Text txt_modelnm;
	private Button btn_modelsearch;
	private Button btn_modeldel;
	private Label lblNewLabel_152;
	private Label lblNewLabel_153;
	private Composite composite_80;
	private Text txt_origin;
	private Button btn_originsearch;
	private Button btn_origindel;
	private Button btn_origin;
	private Label lblNewLabel_154;
	private Text txt_origin1;
	private Label lblNewLabel_155;
	private Label lblNewLabel_156;
	private Label lblNewLabel_157;
	private Label lblNewLabel_158;
	private Label lblNewLabel_159;
	private Composite composite_81;
	private Button btn_certuseyn;
	private Label lblNewLabel_160;
	private Composite composite_82;
	private Button btn_certchoice;
	private Label lblNewLabel_161;
	private Label lblNewLabel_162;
	private Label lblNewLabel_163;
	private Composite composite_83;
	private Text txt_event;
	private Label lblNewLabel_164;
	private Composite composite_77;
	private Label lblNewLabel_165;
	private Text txt_saller_dc_rate;
	private Label lblNewLabel_166;
	private Label lblNewLabel_167;
	private Label lblNewLabel_168;
	private Text txt_dc_rate;
	private Label lblNewLabel_169;
	private Text txt_float_dc;
	private Label lblNewLabel_170;
	private Label lblNewLabel_171;
	private Label lblNewLabel_172;
	private Text txt_margin_rate;
	private Label lblNewLabel_173;
	private Text txt_commission_rate;
	private Label lblNewLabel_174;
	/**
	 * Wraps cb_idcheck. Each item's value is the comma-joined login data built in setIdcheck, and
	 * the three search methods split that value by position.
	 */
	ShopCombo scb_idcheck;
	private ProductSetDialog opener1;
	/**
	 * The record being edited; null means a new record. A null DTO skips init's copying, turns on
	 * the defaults in listinit, and makes okPressed insert a new row instead of updating this one.
	 */
	private ShopProductNaverStoreAdditionDto dto;
	private Combo cb_retNexchaddr;
	private Combo cb_outaddr;
	private Combo cb_retaddr;
	/**
	 * ShopCombo wrappers over the courier, shipping-out address and return address combos.
	 * okPressed checks and saves their selected values, init seeds them from the DTO, and the
	 * search buttons add fetched entries to them.
	 */
	private ShopCombo scb_retNexchaddr;
	private ShopCombo scb_outaddr;
	private ShopCombo scb_retaddr;
	Product11stManager opener2;


	/**
	 * Constructor used when opened from ShopAdditionalInforMationManager. The express list is read
	 * for list.get(0) when a list is given, and for the DTO's shop code otherwise, so at least one
	 * of list and dto must be usable. A null list with a null DTO, or an empty list, throws inside
	 * the try and leaves datasource null.
	 */
	public ShopNaverStoreAdditionalInformationDetail(Shell parentShell,ShopAdditionalInforMationManager opener,List<String> list,ShopProductNaverStoreAdditionDto dto,String shopseq) {
		super(parentShell);
		this.opener=opener;
		this.list=list;
		this.dto=dto;
		this.shopseq=shopseq;
		
		// load the express companies of the shop, taken from the DTO when no shop list is given
		try {
			if(list==null){
				datasource= ShopCommonDao.get().getExpress(dto.getShopcd());	
				}else{
					datasource= ShopCommonDao.get().getExpress(list.get(0));
				}
		} catch (Exception e) {
			// Only the exception's message is fetched and nothing is shown, so construction still
			// succeeds and the dialog opens with datasource left null.
			e.getMessage();
		}
	}
	/**
	 * Constructor used when opened from ProductSetDialog. It keeps the opener in opener1 and the
	 * sequence in seq, then loads the express list by the same rule: the list first, then the
	 * DTO's shop code.
	 */
	public ShopNaverStoreAdditionalInformationDetail(Shell shell,ProductSetDialog opener1,List<String>list,ShopProductNaverStoreAdditionDto dto,String seq) {
		super(shell);
		this.opener1=opener1;
		this.list=list;
		this.dto=dto;
		this.seq=seq;
		
		try {
			if(list==null){
				datasource= ShopCommonDao.get().getExpress(dto.getShopcd());	
				}else{
					datasource= ShopCommonDao.get().getExpress(list.get(0));
				}
		} catch (Exception e) {
			e.getMessage();
		}
		
		
	}
	/**
	 * Constructor used when opened from Product11stManager. It fills the same fields as the second
	 * constructor but keeps the opener in opener2, and loads the express list by the same
	 * list-first rule.
	 */
	public ShopNaverStoreAdditionalInformationDetail(Shell shell,Product11stManager opener2,List<String> list2,ShopProductNaverStoreAdditionDto naverdto,String seq2) {
		super(shell);
		this.opener2=opener2;
		list=list2;
		dto=naverdto;
		seq=seq2;
		
		try {
			if(list==null){
				datasource= ShopCommonDao.get().getExpress(dto.getShopcd());	
				}else{
					datasource= ShopCommonDao.get().getExpress(list.get(0));
				}
		} catch (Exception e) {
			e.getMessage();
		}
	}
	


	/**
	 * Builds the whole form and then fills it. Three groups stack in a two-column container: key
	 * information, sale conditions, and paid and extra services, followed by the use-flag row. In
	 * most rows a bold caption takes column one and a holder composite for that row's controls
	 * takes column two. Notes span both columns. Once the widgets exist, the method loads the
	 * accounts, copies the DTO, applies defaults and sets enabled states. It returns the scroller
	 * as the dialog area.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// 스크롤형태로 컴포지트를 사용하는 다이얼로그
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		// Grabbing space in both directions lets the scroller take the whole dialog area; the
		// container placed inside it then scrolls within that area.
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// 스크롤 컴포지트에 담을 컨테이너
		Composite container = new Composite(scrolledComposite, SWT.NONE);
		// Two columns. Each group below spans both columns, so the groups stack one under another
		// rather than sitting side by side.
		container.setLayout(new GridLayout(2, false));

		/**
		 * 타이틀곽 1단
		 */
		grpH = new Group(container, SWT.NONE);
		grpH.setLayout(new GridLayout(2, false));
		// Spanning both container columns gives the group a full row. Inside, its own two columns
		// pair a caption cell with a holder cell for every setting.
		grpH.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		grpH.setText("\u25A0 [KEY 정보]");

		// 제목
		label = new Label(grpH, SWT.NONE);
		// The title is the first field okPressed checks. Text that is empty or only whitespace
		// stops saving and moves focus back here.
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label.setText("※ 제 목");

		composite_19 = new Composite(grpH, SWT.NONE);
		composite_19.setLayout(new GridLayout(1, false));
		composite_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_title = new Text(composite_19, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 700;
		txt_title.setLayoutData(gd_txt_title);

		// 메모
		lblNewLabel_57 = new Label(grpH, SWT.NONE);
		lblNewLabel_57.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_57.setText("   메 모");

		composite_21 = new Composite(grpH, SWT.NONE);
		composite_21.setLayout(new GridLayout(1, false));
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_memo = new Text(composite_21, SWT.BORDER);
		GridData gd_txt_memo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_memo.widthHint = 700;
		txt_memo.setLayoutData(gd_txt_memo);

		// 아이디 선택
		label_5 = new Label(grpH, SWT.NONE);
		GridData gd_label_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_5.widthHint = 200;
		label_5.setLayoutData(gd_label_5);
		label_5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_5.setText("※ 아이디선택");

		composite_28 = new Composite(grpH, SWT.NONE);
		composite_28.setLayout(new GridLayout(1, false));
		composite_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The single placeholder item sits at index 0, and okPressed treats index 0 as no account
		// chosen. The real accounts are handed to the ShopCombo wrapper by setIdcheck.
		cb_idcheck = new Combo(composite_28, SWT.NONE);
		GridData gd_cb_idcheck = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_idcheck.widthHint = 150;
		cb_idcheck.setLayoutData(gd_cb_idcheck);
		cb_idcheck.setItems(new String[] { "아이디선택" });
		// The search methods and setIdcheck go through this wrapper. okPressed and setidsetting
		// still read cb_idcheck directly for its text, index and items.
		scb_idcheck = new ShopCombo(cb_idcheck);

		// 상품상태
		lblNewLabel_36 = new Label(grpH, SWT.NONE);
		lblNewLabel_36.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_36.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_36.setText("※ 상품상태");

		composite_20 = new Composite(grpH, SWT.NONE);
		composite_20.setLayout(new GridLayout(2, false));

		// The new and used radios share composite_20, so SWT makes them one exclusive group.
		// Neither is on until init or listinit selects one, which is why okPressed checks that at
		// least one is selected.
		btn_new = new Button(composite_20, SWT.RADIO);
		btn_new.setText("새상품");

		btn_used = new Button(composite_20, SWT.RADIO);
		btn_used.setText("중고상품");

		// Gives the container fill-and-grab layout data inside the scroller. It is applied at
		// layout time, so setting it between groups has the same effect as setting it right after
		// creation.
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		/**	
		 * 판매조건 설정 둘곽
		 **/
		grpO = new Group(container, SWT.NONE);
		grpO.setLayout(new GridLayout(2, false));
		// The sale-conditions group also spans both container columns and pairs captions with
		// holders in its own two columns.
		grpO.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		grpO.setText("\u25A0 [판매조건정보]");

		// 이벤트문구
		lblNewLabel_163 = new Label(grpO, SWT.NONE);
		lblNewLabel_163.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_163.setText("   이벤트 문구");

		composite_83 = new Composite(grpO, SWT.NONE);
		composite_83.setLayout(new GridLayout(1, false));
		composite_83.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_event = new Text(composite_83, SWT.BORDER);
		GridData gd_txt_event = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_event.widthHint = 700;
		txt_event.setLayoutData(gd_txt_event);

		// Span 2 gives this note a full row, so the caption and holder pairing starts again on the
		// next row. Without the span, the next caption would drop into column two and shift every
		// row after it.
		lblNewLabel_162 = new Label(grpO, SWT.NONE);
		lblNewLabel_162.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_162.setText("* 이벤트 문구는 검색대상에 포함되지 않으며 상품과 직접 관련이 없는 유명 상품 유사 문구, 허위과대광고 등을 입력 시 판매 금지 될 수 있습니다.");
		lblNewLabel_162.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 인증 처리
		lblNewLabel_160 = new Label(grpO, SWT.NONE);
		lblNewLabel_160.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_160.setText("   인증정보 적용여부");

		composite_82 = new Composite(grpO, SWT.NONE);
		composite_82.setLayout(new GridLayout(2, false));
		composite_82.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_certchoice = new Button(composite_82, SWT.CHECK);
		btn_certchoice.setText(" 체크 시 사방넷 품번코드 내 인증정보가 올바르지 않은 경우, 인증정보 적용하지 않음");

		lblNewLabel_161 = new Label(composite_82, SWT.NONE);
		lblNewLabel_161.setText("\t*인증정보 미필수인 카테고리만 적용됩니다.");
		lblNewLabel_161.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 인증마크 처리
		lblNewLabel_159 = new Label(grpO, SWT.NONE);
		lblNewLabel_159.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_159.setText("   인증마크 사용여부");

		composite_81 = new Composite(grpO, SWT.NONE);
		composite_81.setLayout(new GridLayout(1, false));
		composite_81.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_certuseyn = new Button(composite_81, SWT.CHECK);
		btn_certuseyn.setText("인증마크 사용함");

		// Each of the four blue notes below takes a full row with span 2, so adding or removing
		// one does not disturb the pairing of the rows around it.
		lblNewLabel_158 = new Label(grpO, SWT.NONE);
		lblNewLabel_158.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_158.setText("* 부가정보의 원산지 설정시 상품의 원산지보다 우선 사용됩니다.");
		lblNewLabel_158.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_157 = new Label(grpO, SWT.NONE);
		lblNewLabel_157.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_157.setText("* 국산, 원양산, 수입산 중에서 택하시기 바랍니다.");
		lblNewLabel_157.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_156 = new Label(grpO, SWT.NONE);
		lblNewLabel_156.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_156.setText("* 수입산은 수입사를 반드시 입력하시 바랍니다.");
		lblNewLabel_156.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_155 = new Label(grpO, SWT.NONE);
		lblNewLabel_155.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_155.setText("* 원양산은 스마트스토어에서 선택가능한지 확인 후, 설정하시기 바랍니다. 예) 수산물 카테고리");
		lblNewLabel_155.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 원산지
		lblNewLabel_153 = new Label(grpO, SWT.NONE);
		lblNewLabel_153.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_153.setText("   원산지");

		composite_80 = new Composite(grpO, SWT.NONE);
		// Four columns: the origin text spans two and the search and delete buttons take the other
		// two. The checkbox then spans all four on its own row, and the importer label and text
		// fill the first two cells of the third row.
		composite_80.setLayout(new GridLayout(4, false));
		composite_80.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_origin = new Text(composite_80, SWT.BORDER);
		GridData gd_txt_origin = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txt_origin.widthHint = 400;
		txt_origin.setLayoutData(gd_txt_origin);

		btn_originsearch = new Button(composite_80, SWT.NONE);
		btn_originsearch.setText("검색");

		btn_origindel = new Button(composite_80, SWT.NONE);
		btn_origindel.setText("삭제");

		btn_origin = new Button(composite_80, SWT.CHECK);
		btn_origin.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_origin.setText(" 원산지 다른 상품 같이 등록함");

		lblNewLabel_154 = new Label(composite_80, SWT.NONE);
		lblNewLabel_154.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_154.setText("수입산선택시 수입사 : ");

		txt_origin1 = new Text(composite_80, SWT.BORDER);
		GridData gd_txt_origin1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_origin1.widthHint = 150;
		txt_origin1.setLayoutData(gd_txt_origin1);

		// 빈공간
		new Label(composite_80, SWT.NONE);
		// This and the empty label just before it complete the four-cell importer row, so the grid
		// keeps an even column count.
		new Label(composite_80, SWT.NONE);

		lblNewLabel_152 = new Label(grpO, SWT.NONE);
		lblNewLabel_152.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_152.setText("* 부가정보의 모델명 설정시 상품의 모델명보다 우선 사용 됩니다.");
		lblNewLabel_152.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_151 = new Label(grpO, SWT.NONE);
		lblNewLabel_151.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_151.setText("   모델명");

		composite_79 = new Composite(grpO, SWT.NONE);
		composite_79.setLayout(new GridLayout(3, false));
		composite_79.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_modelnm = new Text(composite_79, SWT.BORDER);
		GridData gd_txt_modelnm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_modelnm.widthHint = 700;
		txt_modelnm.setLayoutData(gd_txt_modelnm);

		btn_modelsearch = new Button(composite_79, SWT.NONE);
		btn_modelsearch.setText("검색");

		btn_modeldel = new Button(composite_79, SWT.NONE);
		btn_modeldel.setText("삭제");

		lblNewLabel_150 = new Label(grpO, SWT.NONE);
		lblNewLabel_150.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_150.setText("   모델명 선택");

		composite_78 = new Composite(grpO, SWT.NONE);
		composite_78.setLayout(new GridLayout(2, false));
		composite_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Free text for model choice saved as typed. Both radios beside it live in composite_78
		// and so form one exclusive group.
		txt_modelchoice = new Text(composite_78, SWT.BORDER);
		GridData gd_txt_modelchoice = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_modelchoice.widthHint = 300;
		txt_modelchoice.setLayoutData(gd_txt_modelchoice);

		btn_modelchoice1 = new Button(composite_78, SWT.RADIO);
		btn_modelchoice1.setText(" + M-Link 모델명");

		// Fills the first cell of the second row so the second model radio lines up under the
		// first one.
		new Label(composite_78, SWT.NONE);

		btn_modelchoice2 = new Button(composite_78, SWT.RADIO);
		btn_modelchoice2.setText(" + M-Link 모델No");

		// 브랜드
		lblNewLabel_149 = new Label(grpO, SWT.NONE);
		lblNewLabel_149.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_149.setText("   브랜드");

		// This local composite_77 is a separate object from the field of the same name. The field
		// is assigned later for the price-setting row, so changes to the brand row must go through
		// this local.
		Composite composite_77 = new Composite(grpO, SWT.NONE);
		composite_77.setLayout(new GridLayout(3, false));
		composite_77.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_brand = new Text(composite_77, SWT.BORDER);
		GridData gd_txt_brand = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_brand.widthHint = 700;
		txt_brand.setLayoutData(gd_txt_brand);

		btn_brandsearch = new Button(composite_77, SWT.NONE);
		btn_brandsearch.setText("검색");

		btn_branddel = new Button(composite_77, SWT.NONE);
		btn_branddel.setText("삭제");

		// 제조사
		lblNewLabel_148 = new Label(grpO, SWT.NONE);
		lblNewLabel_148.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_148.setText("   제조사");

		composite_76 = new Composite(grpO, SWT.NONE);
		composite_76.setLayout(new GridLayout(3, false));
		composite_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_maker = new Text(composite_76, SWT.BORDER);
		GridData gd_txt_maker = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_maker.widthHint = 700;
		txt_maker.setLayoutData(gd_txt_maker);

		// The maker buttons are locals, so no method outside this one can reach them once it
		// returns.
		Button btn_markersearch = new Button(composite_76, SWT.NONE);
		btn_markersearch.setText("검색");

		Button btn_makerdel = new Button(composite_76, SWT.NONE);
		btn_makerdel.setText("삭제");

		// 미성년자 구매
		lblNewLabel_101 = new Label(grpO, SWT.NONE);
		lblNewLabel_101.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_101.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_101.setText("※ 미성년자 구매");

		composite_38 = new Composite(grpO, SWT.NONE);
		composite_38.setLayout(new GridLayout(2, false));

		// The minor-purchase radios form one group in composite_38. okPressed saves Y only when
		// allowed is on; for a new record listinit selects allowed.
		btn_minoY = new Button(composite_38, SWT.RADIO);
		btn_minoY.setText("가능");

		btn_minoN = new Button(composite_38, SWT.RADIO);
		btn_minoN.setText("불가능");

		// 대표이미지 선택
		lblNewLabel_31 = new Label(grpO, SWT.NONE);
		lblNewLabel_31.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_31.setText("대표이미지 선택");

		composite_75 = new Composite(grpO, SWT.NONE);
		composite_75.setLayout(new GridLayout(1, false));
		composite_75.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Index 0 is the placeholder and each later index names one extra image. okPressed saves
		// the index itself, so index 1 is saved as "1" and init selects it back with parseInt.
		cb_repimage = new Combo(composite_75, SWT.NONE);
		cb_repimage.setItems(new String[] { "선택하세요", "부가이미지6", "부가이미지7", "부가이미지8", "부가이미지9", "부가이미지10", "부가이미지11", "부가이미지12", "부가이미지13", "부가이미지14", "부가이미지15", "부가이미지16", "부가이미지17", "부가이미지18", "부가이미지19", "부가이미지20", "부가이미지21", "부가이미지22" });
		cb_repimage.select(0);

		// A/S 정보
		Label lblNewLabel_97 = new Label(grpO, SWT.NONE);
		lblNewLabel_97.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_97.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_97.setText("※ A/S 정보");

		// Several locals in this block, such as lblNewLabel_97 and composite_37, share names with
		// fields. Those fields are assigned later to widgets in the service group, so the A/S
		// widgets here are reachable only through txt_astelno and txt_asdtl.
		Composite composite_37 = new Composite(grpO, SWT.BORDER);
		composite_37.setLayout(new GridLayout(3, false));
		composite_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Label lblNewLabel_98 = new Label(composite_37, SWT.NONE);
		lblNewLabel_98.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_98.setText("A/S 전화번호");

		// okPressed requires both the phone and the guide text to be non-blank before it saves,
		// and puts focus on the phone field when either is missing.
		txt_astelno = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_astelno = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_astelno.widthHint = 250;
		txt_astelno.setLayoutData(gd_txt_astelno);

		Label lblNewLabel_100 = new Label(composite_37, SWT.NONE);
		lblNewLabel_100.setText("\t* 숫자, -(하이픈) 기호만 입력 가능합니다.");
		lblNewLabel_100.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_99 = new Label(composite_37, SWT.NONE);
		lblNewLabel_99.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_99.setText("A/S 안내");

		// SWT.MULTI allows line breaks, and the height hint of 92 shows several lines. The text,
		// line breaks included, is saved and restored as typed.
		txt_asdtl = new Text(composite_37, SWT.BORDER | SWT.MULTI);
		GridData gd_txt_asdtl = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txt_asdtl.heightHint = 92;
		gd_txt_asdtl.widthHint = 650;
		txt_asdtl.setLayoutData(gd_txt_asdtl);

		// 스토어찜 회원 전용상품
		lblNewLabel_147 = new Label(grpO, SWT.NONE);
		lblNewLabel_147.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_147.setText("   스토어찜 회원 전용상품");

		composite_74 = new Composite(grpO, SWT.NONE);
		composite_74.setLayout(new GridLayout(2, false));
		composite_74.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_store1 = new Button(composite_74, SWT.RADIO);
		btn_store1.setText("적용안함");

		btn_store2 = new Button(composite_74, SWT.RADIO);
		btn_store2.setText("적용함");

		// 가격비교 사이트 등록
		lblNewLabel_96 = new Label(grpO, SWT.NONE);
		lblNewLabel_96.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_96.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_96.setText("※ 가격비교 사이트 등록");

		composite_36 = new Composite(grpO, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));
		composite_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// One exclusive group in composite_36. okPressed refuses to save unless one radio is on
		// and stores Y for register, N otherwise. listinit selects register for new records.
		btn_pricecompY = new Button(composite_36, SWT.RADIO);
		btn_pricecompY.setText("등록함");

		btn_pricecompN = new Button(composite_36, SWT.RADIO);
		btn_pricecompN.setText("등록안함");

		// 구매평 노출
		lblNewLabel_95 = new Label(grpO, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_95.setText("* 구매평 노출 설정이 가능한 카테고리일 경우에만, 구매평 노출여부가 적용됩니다.");
		lblNewLabel_95.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_30 = new Label(grpO, SWT.NONE);
		lblNewLabel_30.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_30.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_30.setText("※ 구매평 노출여부");

		composite_35 = new Composite(grpO, SWT.NONE);
		composite_35.setLayout(new GridLayout(2, false));
		composite_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Same pattern for review display: one group, checked by okPressed, and saved as Y only
		// for the show radio.
		btn_reviewY = new Button(composite_35, SWT.RADIO);
		btn_reviewY.setText("노출함");

		btn_reviewN = new Button(composite_35, SWT.RADIO);
		btn_reviewN.setText("노출안함");

		// 옵션 정렬 순서 
		lblNewLabel_146 = new Label(grpO, SWT.NONE);
		lblNewLabel_146.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_146.setText("   옵션정렬순서");

		composite_73 = new Composite(grpO, SWT.NONE);
		composite_73.setLayout(new GridLayout(4, false));
		composite_73.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The four sort radios share composite_73 and so form one exclusive group. Neither init
		// nor listinit selects one of them.
		btn_optdesc1 = new Button(composite_73, SWT.RADIO);
		btn_optdesc1.setText("등록순");

		btn_optdesc2 = new Button(composite_73, SWT.RADIO);
		btn_optdesc2.setText("가나다순");

		btn_optdesc3 = new Button(composite_73, SWT.RADIO);
		btn_optdesc3.setText("낮은 가격순");

		btn_optdesc4 = new Button(composite_73, SWT.RADIO);
		btn_optdesc4.setText("높은 가격순");

		// 입력형 옵션
		lblNewLabel_141 = new Label(grpO, SWT.NONE);
		lblNewLabel_141.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_141.setText("   입력형 옵션");

		// Eight columns hold four number-and-text pairs on one row. okPressed joins the four texts
		// into one comma-separated string, and init splits that string back into the boxes.
		composite_72 = new Composite(grpO, SWT.NONE);
		composite_72.setLayout(new GridLayout(8, false));
		composite_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_142 = new Label(composite_72, SWT.NONE);
		lblNewLabel_142.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_142.setText(" 1. ");

		txt_inputopt1 = new Text(composite_72, SWT.BORDER);
		GridData gd_txt_inputopt1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_inputopt1.widthHint = 150;
		txt_inputopt1.setLayoutData(gd_txt_inputopt1);

		lblNewLabel_143 = new Label(composite_72, SWT.NONE);
		lblNewLabel_143.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_143.setText(" 2. ");

		txt_inputopt2 = new Text(composite_72, SWT.BORDER);
		GridData gd_txt_inputopt2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_inputopt2.widthHint = 150;
		txt_inputopt2.setLayoutData(gd_txt_inputopt2);

		lblNewLabel_144 = new Label(composite_72, SWT.NONE);
		lblNewLabel_144.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_144.setText(" 3. ");

		txt_inputopt3 = new Text(composite_72, SWT.BORDER);
		GridData gd_txt_inputopt3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_inputopt3.widthHint = 150;
		txt_inputopt3.setLayoutData(gd_txt_inputopt3);

		lblNewLabel_145 = new Label(composite_72, SWT.NONE);
		lblNewLabel_145.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_145.setText(" 4. ");

		txt_inputopt4 = new Text(composite_72, SWT.BORDER);
		GridData gd_txt_inputopt4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_inputopt4.widthHint = 150;
		txt_inputopt4.setLayoutData(gd_txt_inputopt4);

		// 최소구매수량
		lblNewLabel_92 = new Label(grpO, SWT.NONE);
		lblNewLabel_92.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_92.setText("   최소구매수량");

		composite_34 = new Composite(grpO, SWT.NONE);
		composite_34.setLayout(new GridLayout(4, false));
		composite_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// These radios form their own group in composite_34. okPressed saves "01" for limited,
		// "02" for unlimited and an empty code when neither is on. The quantity is saved only with
		// "01", and a blank box becomes "0".
		btn_minimumN = new Button(composite_34, SWT.RADIO);
		btn_minimumN.setText("제한안함");

		btn_minimumY = new Button(composite_34, SWT.RADIO);
		btn_minimumY.setText("제한함");

		txt_minimumqty = new Text(composite_34, SWT.BORDER);
		GridData gd_txt_minimumqty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_minimumqty.widthHint = 80;
		txt_minimumqty.setLayoutData(gd_txt_minimumqty);

		Label lblNewLabel_94 = new Label(composite_34, SWT.NONE);
		lblNewLabel_94.setText("개 이상 구매 가능");

		// 최대구매수량
		lblNewLabel_91 = new Label(grpO, SWT.NONE);
		lblNewLabel_91.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_91.setText("   최대구매수량");

		composite_33 = new Composite(grpO, SWT.NONE);
		composite_33.setLayout(new GridLayout(5, false));
		composite_33.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The maximum radios form their own group in composite_33 and use the same codes: "01" for
		// limited, "02" for unlimited, and an empty code when neither is on.
		this.btn_maximumN = new Button(composite_33, SWT.RADIO);
		btn_maximumN.setText("제한암함");

		btn_maximumY = new Button(composite_33, SWT.RADIO);
		btn_maximumY.setText("제한함");

		// Index 0 limits each purchase and index 1 limits each person. okPressed saves this index
		// as maximumval only with the limited radio, and init selects it back by parsing that
		// value.
		cb_maximum = new Combo(composite_33, SWT.NONE);
		GridData gd_cb_maximum = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_maximum.widthHint = 120;
		cb_maximum.setLayoutData(gd_cb_maximum);
		cb_maximum.setItems(new String[] { "1회 구매 시 최대", "1인 구매 시 최대" });
		cb_maximum.select(0);

		txt_maxiumqty = new Text(composite_33, SWT.BORDER);
		GridData gd_txt_maxiumqty = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_maxiumqty.widthHint = 80;
		txt_maxiumqty.setLayoutData(gd_txt_maxiumqty);

		Label lblNewLabel_93 = new Label(composite_33, SWT.NONE);
		lblNewLabel_93.setText("개 까지 구매 가능");

		// 배송여부
		lblNewLabel_140 = new Label(grpO, SWT.NONE);
		lblNewLabel_140.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_140.setText("   배송여부");

		composite_71 = new Composite(grpO, SWT.NONE);
		composite_71.setLayout(new GridLayout(1, false));
		composite_71.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		cb_expyn = new Combo(composite_71, SWT.NONE);
		cb_expyn.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_expyn.setItems(new String[] { "배송", "배송없음" });
		cb_expyn.select(0);

		// 배송 속성
		Label lblNewLabel_85 = new Label(grpO, SWT.NONE);
		lblNewLabel_85.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_85.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_85.setText("※ 배송속성");

		// Another local that shares a field name. The field composite_30 is assigned later to the
		// use-flag holder, so this delivery box is reachable only here.
		Composite composite_30 = new Composite(grpO, SWT.BORDER);
		composite_30.setLayout(new GridLayout(3, false));
		composite_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The general and today-dispatch radios sit in their own composite so they do not join the
		// made-to-order N and Y radios, which are added directly to composite_30; SWT groups
		// radios by parent.
		Composite composite_31 = new Composite(composite_30, SWT.NONE);
		composite_31.setLayout(new GridLayout(2, false));
		composite_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		btn_shipattr1 = new Button(composite_31, SWT.RADIO);
		btn_shipattr1.setText("일반배송");

		btn_shipattr2 = new Button(composite_31, SWT.RADIO);
		btn_shipattr2.setText("오늘출발");

		// 오늘출발 가능수량
		composite_70 = new Composite(composite_30, SWT.NONE);
		composite_70.setLayout(new GridLayout(4, false));
		composite_70.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_138 = new Label(composite_70, SWT.NONE);
		lblNewLabel_138.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_138.setText("오늘출발 가능수량 ");

		cb_now1 = new Combo(composite_70, SWT.NONE);
		cb_now1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_now1.setItems(new String[] { "총재고", "직접입력" });
		cb_now1.select(0);

		txt_now1 = new Text(composite_70, SWT.BORDER);
		GridData gd_txt_now1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_now1.widthHint = 70;
		txt_now1.setLayoutData(gd_txt_now1);

		lblNewLabel_139 = new Label(composite_70, SWT.NONE);
		lblNewLabel_139.setText(" 개");

		Label lblNewLabel_86 = new Label(composite_30, SWT.NONE);
		lblNewLabel_86.setText("주문확인 후 제작 : ");

		// N and Y are direct children of composite_30 and form the made-to-order group. okPressed
		// saves "N" when N is on and "Y" in every other case. listinit selects N for new records.
		btn_shipattrN = new Button(composite_30, SWT.RADIO);
		btn_shipattrN.setText("N");

		btn_shipattrY = new Button(composite_30, SWT.RADIO);
		btn_shipattrY.setText("Y");

		Composite composite_32 = new Composite(composite_30, SWT.NONE);
		composite_32.setLayout(new GridLayout(3, false));
		composite_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		Label lblNewLabel_87 = new Label(composite_32, SWT.NONE);
		lblNewLabel_87.setText("발송예정일 : ");

		// Index 0 is the placeholder, and index i (1 to 13) shows i+1 days. okPressed rejects
		// index 0 and stores the index, so choosing the 5-day item saves "4", which init passes
		// back to select.
		cb_shipattrday = new Combo(composite_32, SWT.NONE);
		cb_shipattrday.setItems(new String[] { "선택", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14" });
		cb_shipattrday.select(0);

		Label lblNewLabel_90 = new Label(composite_32, SWT.NONE);
		lblNewLabel_90.setText("일 이내 발송예정");

		Label lblNewLabel_88 = new Label(composite_30, SWT.NONE);
		lblNewLabel_88.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_88.setText("* 주문확인 후 제작 여부가 'Y'인 상품은 발송예정일을 필수로 선택합니다.");
		lblNewLabel_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_89 = new Label(composite_30, SWT.NONE);
		lblNewLabel_89.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_89.setText("* 발송예정일을 기준으로 발송기한이 설정되므로 주말, 공휴일을 제외한 영업일 기준으로 선택합니다.");
		lblNewLabel_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 배송방법
		lblNewLabel_84 = new Label(grpO, SWT.NONE);
		lblNewLabel_84.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_84.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_84.setText("※ 배송방법");

		composite_68 = new Composite(grpO, SWT.NONE);
		composite_68.setLayout(new GridLayout(1, false));
		composite_68.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// okPressed saves the selection index, 0 for parcel and post and 1 for direct freight
		// delivery, and init selects it back by parsing the saved string.
		cb_shipmethod = new Combo(composite_68, SWT.NONE);
		cb_shipmethod.setItems(new String[] { "택배,소포,등기", "직접배송(화물배달)" });
		cb_shipmethod.select(0);

		composite_69 = new Composite(composite_68, SWT.NONE);
		composite_69.setLayout(new GridLayout(2, false));
		composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_express1 = new Button(composite_69, SWT.CHECK);
		btn_express1.setText("방문수령");

		btn_express2 = new Button(composite_69, SWT.CHECK);
		btn_express2.setText("퀵서비스");

		// 묶음배송 설정
		lblNewLabel_83 = new Label(grpO, SWT.NONE);
		lblNewLabel_83.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_83.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_83.setText("※ 묶음배송설정");

		composite_27 = new Composite(grpO, SWT.BORDER);
		composite_27.setLayout(new GridLayout(4, false));
		composite_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Both bundle radios are in composite_27 and form one group. The code text next to the Y
		// radio is saved only when Y is on, and init refills it only in that case.
		btn_bundleshipY = new Button(composite_27, SWT.RADIO);
		btn_bundleshipY.setText("묶음배송 가능 - 배송비 묶음그룹코드 : ");

		txt_bundleshipYcode = new Text(composite_27, SWT.BORDER);
		GridData gd_txt_bundleshipYcode = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_bundleshipYcode.widthHint = 300;
		txt_bundleshipYcode.setLayoutData(gd_txt_bundleshipYcode);

		btn_bundleshipsearch = new Button(composite_27, SWT.NONE);
		btn_bundleshipsearch.setText("검색");

		btn_bundleshipdelete = new Button(composite_27, SWT.NONE);
		btn_bundleshipdelete.setText("삭제");

		// The N radio starts the second row of this four-column box. The three empty labels after
		// it fill the remaining cells.
		btn_bundleshipN = new Button(composite_27, SWT.RADIO);
		btn_bundleshipN.setText("묶음배송 불가 (배송비 개별 계산)");

		// 빈공간
		new Label(composite_27, SWT.NONE);
		new Label(composite_27, SWT.NONE);
		new Label(composite_27, SWT.NONE);

		/**
		 *  상품별 배송정책설정
		 */
		lblNewLabel_67 = new Label(grpO, SWT.NONE);
		lblNewLabel_67.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_67.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_67.setText("※ 상품별 배송비설정");

		composite_26 = new Composite(grpO, SWT.BORDER);
		// Thirteen columns form a table. The four vertical separators in the first row each span
		// ten rows. Later, the base-cost text, its unit label and the payment combo each span six
		// rows, so every following row has fewer free cells. The horizontal separators and empty
		// labels fill exactly those cells, so adding or removing any widget here shifts every
		// widget after it.
		composite_26.setLayout(new GridLayout(13, false));
		composite_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_68 = new Label(composite_26, SWT.NONE);
		lblNewLabel_68.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_68 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_68.widthHint = 130;
		lblNewLabel_68.setLayoutData(gd_lblNewLabel_68);
		lblNewLabel_68.setText("배송비 유형");

		label_1 = new Label(composite_26, SWT.SEPARATOR | SWT.VERTICAL);
		label_1.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 10));

		lblNewLabel_69 = new Label(composite_26, SWT.NONE);
		lblNewLabel_69.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_69 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1);
		gd_lblNewLabel_69.widthHint = 120;
		lblNewLabel_69.setLayoutData(gd_lblNewLabel_69);
		lblNewLabel_69.setText("기본 배송비");

		label_2 = new Label(composite_26, SWT.SEPARATOR);
		label_2.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 10));

		lblNewLabel_70 = new Label(composite_26, SWT.NONE);
		lblNewLabel_70.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_70 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 5, 1);
		gd_lblNewLabel_70.widthHint = 450;
		lblNewLabel_70.setLayoutData(gd_lblNewLabel_70);
		lblNewLabel_70.setText("상세 조건");

		label_6 = new Label(composite_26, SWT.SEPARATOR);
		label_6.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 10));

		lblNewLabel_71 = new Label(composite_26, SWT.NONE);
		lblNewLabel_71.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_71 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_71.widthHint = 150;
		lblNewLabel_71.setLayoutData(gd_lblNewLabel_71);
		lblNewLabel_71.setText("결제방식");

		label_19 = new Label(composite_26, SWT.SEPARATOR | SWT.VERTICAL);
		GridData gd_label_19 = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 10);
		gd_label_19.heightHint = 240;
		label_19.setLayoutData(gd_label_19);

		label_7 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		label_8 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		label_9 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		label_10 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The four cost-type radios (free, conditional, paid, per quantity) are all direct
		// children of composite_26, so they form one group. okPressed encodes them as "01" to
		// "04".
		btn_delvcosttyp1 = new Button(composite_26, SWT.RADIO);
		btn_delvcosttyp1.setText("무료");

		lblNewLabel_81 = new Label(composite_26, SWT.NONE);
		lblNewLabel_81.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_81.setText("0원");

		// This label takes the first detail cell. The five empty labels after it fill the other
		// four detail cells and the payment cell of the free row.
		lblNewLabel_82 = new Label(composite_26, SWT.NONE);
		lblNewLabel_82.setText("무조건 무료");

		// 빈공간
		new Label(composite_26, SWT.NONE);
		new Label(composite_26, SWT.NONE);
		new Label(composite_26, SWT.NONE);
		new Label(composite_26, SWT.NONE);
		new Label(composite_26, SWT.NONE);

		label_15 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		label_16 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		label_17 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		label_18 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_delvcosttyp2 = new Button(composite_26, SWT.RADIO);
		btn_delvcosttyp2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		btn_delvcosttyp2.setText("조건부 무료");

		// Spanning six rows, this one text holds the base cost for the conditional, paid and
		// per-quantity types. It must be non-blank for every type to pass validation, but free
		// shipping saves "0" instead of its contents.
		txt_delvcost = new Text(composite_26, SWT.BORDER);
		GridData gd_txt_delvcost = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 6);
		gd_txt_delvcost.widthHint = 80;
		txt_delvcost.setLayoutData(gd_txt_delvcost);

		lblNewLabel_73 = new Label(composite_26, SWT.NONE);
		lblNewLabel_73.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 6));
		lblNewLabel_73.setText("원");

		lblNewLabel_78 = new Label(composite_26, SWT.NONE);
		lblNewLabel_78.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lblNewLabel_78.setText("상품 구매액 함계");

		// Purchase total above which shipping is free. It is saved as delvcost2 only for the
		// conditional type, and a blank box becomes "0".
		txt_delvcost2_1 = new Text(composite_26, SWT.BORDER);
		GridData gd_txt_delvcost2_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_txt_delvcost2_1.widthHint = 80;
		txt_delvcost2_1.setLayoutData(gd_txt_delvcost2_1);

		lblNewLabel_80 = new Label(composite_26, SWT.NONE);
		lblNewLabel_80.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_80.setText("원 이상 무료");

		// Saved by index: 0 is cash on delivery, 1 is prepaid, 2 is either. okPressed saves it for
		// every cost type, and init selects it back by parsing the saved string.
		cb_prepayment = new Combo(composite_26, SWT.NONE);
		GridData gd_cb_prepayment = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 6);
		gd_cb_prepayment.widthHint = 100;
		cb_prepayment.setLayoutData(gd_cb_prepayment);
		cb_prepayment.setItems(new String[] { "착불", "선결제", "착불 또는 선결제" });
		cb_prepayment.select(0);

		// Saved as the conditional-free flag, Y or N, only when the conditional type is chosen.
		// init restores it under the same condition.
		btn_delvcosttyp2_1 = new Button(composite_26, SWT.CHECK);
		btn_delvcosttyp2_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_delvcosttyp2_1.setText("구매액합계 이상 무료정책 사용");

		label_13 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		label_14 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		btn_delvcosttyp3 = new Button(composite_26, SWT.RADIO);
		btn_delvcosttyp3.setText("유료");

		lblNewLabel_77 = new Label(composite_26, SWT.NONE);
		lblNewLabel_77.setText("고정 배송비 부과");

		// Fills the first detail cell after the paid caption. The three empty labels after it
		// finish this row, and the fourth takes column one of the next row, which places label_12
		// under the detail columns.
		label_11 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// 빈공간
		new Label(composite_26, SWT.NONE);
		new Label(composite_26, SWT.NONE);
		new Label(composite_26, SWT.NONE);
		new Label(composite_26, SWT.NONE);

		label_12 = new Label(composite_26, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		btn_delvcosttyp4 = new Button(composite_26, SWT.RADIO);
		btn_delvcosttyp4.setText("수량별 부과");

		// The two quantity sub-radios have their own parent, so choosing one does not clear the
		// outer cost-type radio. Five columns fit both the repeat row and the range row.
		composite_16 = new Composite(composite_26, SWT.NONE);
		composite_16.setLayout(new GridLayout(5, false));
		composite_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));

		// With repeat-every-N, the single count in the box beside it is saved as delvcost2 under
		// division code "01". A blank box becomes "0".
		btn_delvcosttyp4_1 = new Button(composite_16, SWT.RADIO);
		btn_delvcosttyp4_1.setText("수량");

		txt_delvcost4_1 = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_delvcost4_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delvcost4_1.widthHint = 70;
		txt_delvcost4_1.setLayoutData(gd_txt_delvcost4_1);

		lblNewLabel_79 = new Label(composite_16, SWT.NONE);
		lblNewLabel_79.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_79.setText("개마다 반복부과");

		btn_delvcosttyp4_2 = new Button(composite_16, SWT.RADIO);
		btn_delvcosttyp4_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		btn_delvcosttyp4_2.setText("구간직접 설정");

		// The four range boxes are read left to right and joined with commas into delvcost2 under
		// division code "02". init splits that string back into them in the same order.
		txt_delvcost4_2 = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_delvcost4_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delvcost4_2.widthHint = 70;
		txt_delvcost4_2.setLayoutData(gd_txt_delvcost4_2);

		lblNewLabel_72 = new Label(composite_16, SWT.NONE);
		lblNewLabel_72.setText("개 이상  ");

		txt_delvcost4_3 = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_delvcost4_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delvcost4_3.widthHint = 70;
		txt_delvcost4_3.setLayoutData(gd_txt_delvcost4_3);

		lblNewLabel_74 = new Label(composite_16, SWT.NONE);
		lblNewLabel_74.setText("원 추가");

		txt_delvcost4_4 = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_delvcost4_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delvcost4_4.widthHint = 70;
		txt_delvcost4_4.setLayoutData(gd_txt_delvcost4_4);

		lblNewLabel_75 = new Label(composite_16, SWT.NONE);
		lblNewLabel_75.setText("개 이상  ");

		txt_delvcost4_5 = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_delvcost4_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delvcost4_5.widthHint = 70;
		txt_delvcost4_5.setLayoutData(gd_txt_delvcost4_5);

		lblNewLabel_76 = new Label(composite_16, SWT.NONE);
		lblNewLabel_76.setText("원 추가");

		// 판매자특이사항
		lblNewLabel_137 = new Label(grpO, SWT.NONE);
		lblNewLabel_137.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_137.setText("   판매자 특이사항");

		composite_67 = new Composite(grpO, SWT.NONE);
		composite_67.setLayout(new GridLayout(1, false));
		composite_67.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_specifics = new Text(composite_67, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_txt_specifics = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_specifics.heightHint = 50;
		gd_txt_specifics.widthHint = 700;
		txt_specifics.setLayoutData(gd_txt_specifics);

		lblNewLabel_65 = new Label(grpO, SWT.NONE);
		lblNewLabel_65.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_65.setText("* 하단의 지역별 추가 배송비 설정은 묶음배송 불가일때만 적용됩니다.");
		lblNewLabel_65.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_66 = new Label(grpO, SWT.NONE);
		lblNewLabel_66.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_66.setText("* 묶음배송 가능함일 때, 지역별 추가 배송비를 설정해야할 경우에는 스마트스토어 어드민의 배송비관리> 배송비 묶음그룹 관리에서 지역별 추가배송비를 설정하시기 바랍니다.");
		lblNewLabel_66.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 지역별 추가  배송비
		lblNewLabel_52 = new Label(grpO, SWT.NONE);
		lblNewLabel_52.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_52.setText("   지역별 추가 배송비 설정\r\n   (묶음배송 불가 전용)");

		composite_24 = new Composite(grpO, SWT.BORDER);
		composite_24.setLayout(new GridLayout(3, false));
		composite_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// All three region radios call setJejuNisland. It reads the state of the whole group, so
		// the result is the same whichever radio's selection event fires.
		btn_jejuNisland1 = new Button(composite_24, SWT.RADIO);
		btn_jejuNisland1.setText("설정안함");
		btn_jejuNisland1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setJejuNisland();
			}
		});

		btn_jejuNisland2 = new Button(composite_24, SWT.RADIO);
		btn_jejuNisland2.setText("내륙/제주 및 도서산간지역으로 구분 (2권역)");
		btn_jejuNisland2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setJejuNisland();
			}
		});

		btn_jejuNisland3 = new Button(composite_24, SWT.RADIO);
		btn_jejuNisland3.setText("내륙/제주/제주 외 도서산간지역으로 구분 (3권역)");
		btn_jejuNisland3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setJejuNisland();
			}
		});

		// Five columns: region, area, area detail, extra cost and unit. The header cost label
		// spans the last two columns so the header row lines up with the data rows.
		composite_25 = new Composite(composite_24, SWT.NONE);
		composite_25.setLayout(new GridLayout(5, false));
		composite_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_53 = new Label(composite_25, SWT.NONE);
		GridData gd_lblNewLabel_53 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_53.widthHint = 100;
		lblNewLabel_53.setLayoutData(gd_lblNewLabel_53);
		lblNewLabel_53.setText("설정권역");

		lblNewLabel_54 = new Label(composite_25, SWT.NONE);
		GridData gd_lblNewLabel_54 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_54.widthHint = 150;
		lblNewLabel_54.setLayoutData(gd_lblNewLabel_54);
		lblNewLabel_54.setText("배송지역");

		lblNewLabel_55 = new Label(composite_25, SWT.NONE);
		GridData gd_lblNewLabel_55 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_55.widthHint = 300;
		lblNewLabel_55.setLayoutData(gd_lblNewLabel_55);
		lblNewLabel_55.setText("지역설정");

		lblNewLabel_56 = new Label(composite_25, SWT.NONE);
		GridData gd_lblNewLabel_56 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblNewLabel_56.widthHint = 200;
		lblNewLabel_56.setLayoutData(gd_lblNewLabel_56);
		lblNewLabel_56.setText("추가배송비");

		lblNewLabel_58 = new Label(composite_25, SWT.NONE);
		// Spans two rows so the Jeju row and the island row share one region caption and keep the
		// other four cells aligned.
		lblNewLabel_58.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lblNewLabel_58.setText("권역");

		lblNewLabel_59 = new Label(composite_25, SWT.NONE);
		lblNewLabel_59.setText("제주");

		lblNewLabel_61 = new Label(composite_25, SWT.NONE);
		lblNewLabel_61.setText("제주도 및 그 부속도서");

		// Jeju surcharge. It is saved and restored for both the two-region and the three-region
		// settings, and a blank box saves "0".
		txt_jejuNisland1 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_jejuNisland1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_jejuNisland1.widthHint = 80;
		txt_jejuNisland1.setLayoutData(gd_txt_jejuNisland1);

		lblNewLabel_63 = new Label(composite_25, SWT.NONE);
		lblNewLabel_63.setText("원 추가");

		lblNewLabel_60 = new Label(composite_25, SWT.NONE);
		lblNewLabel_60.setText("제주 및 도서산간");

		lblNewLabel_62 = new Label(composite_25, SWT.NONE);
		lblNewLabel_62.setText("제주 외 도서지방 및 기타 산간지방");

		// Surcharge for other islands and mountain areas. It is saved and restored only with the
		// three-region setting, and a blank box saves "0".
		txt_jejuNisland2 = new Text(composite_25, SWT.BORDER);
		GridData gd_txt_jejuNisland2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_jejuNisland2.widthHint = 80;
		txt_jejuNisland2.setLayoutData(gd_txt_jejuNisland2);

		lblNewLabel_64 = new Label(composite_25, SWT.NONE);
		lblNewLabel_64.setText("원 추가");

		// 지역별 차등배송비
		lblNewLabel_135 = new Label(grpO, SWT.NONE);
		lblNewLabel_135.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_135.setText("   지역별 차등배송비");

		composite_66 = new Composite(grpO, SWT.NONE);
		composite_66.setLayout(new GridLayout(1, false));
		composite_66.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_136 = new Label(composite_66, SWT.NONE);
		lblNewLabel_136.setText("스마트스토어 API는 지역별 차등배송비 항목을 지원하지 않습니다.");

		// 반품/교환 배송 설정
		lblNewLabel_42 = new Label(grpO, SWT.NONE);
		lblNewLabel_42.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_42.setText("※ 반품/교환 배송정보 설정");
		lblNewLabel_42.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_18 = new Composite(grpO, SWT.BORDER);
		composite_18.setLayout(new GridLayout(4, false));
		composite_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		lblNewLabel_43 = new Label(composite_18, SWT.NONE);
		lblNewLabel_43.setText("반품/교환 택배사");

		// Spans two of the four columns so the search button closes the row. okPressed requires a
		// non-blank selected value from the wrapper here.
		cb_retNexchaddr = new Combo(composite_18, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_combo.widthHint = 521;
		cb_retNexchaddr.setLayoutData(gd_combo);
		scb_retNexchaddr = new ShopCombo(cb_retNexchaddr);

		btn_retNchangeexpsearch = new Button(composite_18, SWT.NONE);
		btn_retNchangeexpsearch.setText("검색");
		// Uses the account chosen in cb_idcheck. Without an account it only shows a message.
		btn_retNchangeexpsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getreturnexp();
			}
		});

		lblNewLabel_44 = new Label(composite_18, SWT.NONE);
		lblNewLabel_44.setText("반품배송비 설정");

		composite_22 = new Composite(composite_18, SWT.NONE);
		composite_22.setLayout(new GridLayout(3, false));
		composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_45 = new Label(composite_22, SWT.NONE);
		lblNewLabel_45.setText("편도 ");

		txt_retcost = new Text(composite_22, SWT.BORDER);
		GridData gd_txt_retcost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_retcost.widthHint = 80;
		txt_retcost.setLayoutData(gd_txt_retcost);

		lblNewLabel_46 = new Label(composite_22, SWT.NONE);
		lblNewLabel_46.setText("원 청구 최초 배송시의 배송비가 무료인 경우 왕복 배송비는 입력한 편도배송비의 두배가 청구됩니다.");

		lblNewLabel_47 = new Label(composite_18, SWT.NONE);
		lblNewLabel_47.setText("교환배송비 설정");

		composite_23 = new Composite(composite_18, SWT.NONE);
		composite_23.setLayout(new GridLayout(3, false));
		composite_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_48 = new Label(composite_23, SWT.NONE);
		lblNewLabel_48.setText("왕복 배송비 ");

		txt_changecost = new Text(composite_23, SWT.BORDER);
		GridData gd_txt_changecost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_changecost.widthHint = 80;
		txt_changecost.setLayoutData(gd_txt_changecost);

		lblNewLabel_49 = new Label(composite_23, SWT.NONE);
		lblNewLabel_49.setText("원 청구");

		lblNewLabel_50 = new Label(composite_18, SWT.NONE);
		lblNewLabel_50.setText("출고지주소");

		// Spans two columns like the courier combo. Its value comes from init's saved address or
		// from the shipping-out address search.
		cb_outaddr = new Combo(composite_18, SWT.NONE);
		cb_outaddr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		scb_outaddr = new ShopCombo(cb_outaddr);

		btn_outaddrsearch = new Button(composite_18, SWT.NONE);
		btn_outaddrsearch.setText("검색");
		btn_outaddrsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getNaverOutAddress();
			}
		});

		lblNewLabel_51 = new Label(composite_18, SWT.NONE);
		lblNewLabel_51.setText("반품지주소");

		cb_retaddr = new Combo(composite_18, SWT.NONE);
		cb_retaddr.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		scb_retaddr = new ShopCombo(cb_retaddr);

		btn_returnaddrsearch = new Button(composite_18, SWT.NONE);
		btn_returnaddrsearch.setText("검색");
		btn_returnaddrsearch.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				getNaverReturnAddress();
			}
		});

		// 판매자상품코드
		lblNewLabel_40 = new Label(grpO, SWT.NONE);
		lblNewLabel_40.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_40.setText("   판매자 상품코드");

		composite_17 = new Composite(grpO, SWT.NONE);
		composite_17.setLayout(new GridLayout(3, false));
		composite_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Saved by index. Index 2 is direct input, the only case in which the typed code beside it
		// is saved and restored.
		cb_prodcd = new Combo(composite_17, SWT.NONE);
		GridData gd_cb_prodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_prodcd.widthHint = 100;
		cb_prodcd.setLayoutData(gd_cb_prodcd);
		cb_prodcd.setItems(new String[] { "자체상품코드", "송신No", "직접입력", "모델NO" });
		cb_prodcd.select(0);

		lblNewLabel_41 = new Label(composite_17, SWT.NONE);
		lblNewLabel_41.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_41.setText("    직접입력 : ");

		txt_prodcd = new Text(composite_17, SWT.BORDER);
		GridData gd_txt_prodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodcd.widthHint = 300;
		txt_prodcd.setLayoutData(gd_txt_prodcd);

		// 어린이제품 인증 대상 제외 여부
		lblNewLabel_29 = new Label(grpO, SWT.NONE);
		lblNewLabel_29.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_29.setText("   어린이제품 인증 대상 제외 여부");

		composite_65 = new Composite(grpO, SWT.NONE);
		composite_65.setLayout(new GridLayout(1, false));
		composite_65.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Saved as Y when checked and N otherwise. init checks it for Y and clears it for N.
		btn_child = new Button(composite_65, SWT.CHECK);
		btn_child.setText("제외함");

		// KC 인증 대상 제외 여부
		lblNewLabel_27 = new Label(grpO, SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setText("   KC 인증 대상 제외 여부");

		composite_15 = new Composite(grpO, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
		composite_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Saved as its selection index in kccert, with 0 for the placeholder, and selected back by
		// parseInt in init.
		cb_notexempt = new Combo(composite_15, SWT.NONE);
		GridData gd_cb_notexempt = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_notexempt.widthHint = 100;
		cb_notexempt.setLayoutData(gd_cb_notexempt);
		cb_notexempt.setItems(new String[] { "선택", "인증대상", "인증대상아님", "KC 면제 대상" });
		cb_notexempt.select(0);

		lblNewLabel_28 = new Label(composite_15, SWT.NONE);
		lblNewLabel_28.setText("\t* 해당 카테고리만 적용됩니다.");
		lblNewLabel_28.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 친환경 인증 대상 제외 여부
		lblNewLabel_25 = new Label(grpO, SWT.NONE);
		lblNewLabel_25.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_25.setText("   친환경 인증 대상 제외 여부");

		composite_14 = new Composite(grpO, SWT.NONE);
		composite_14.setLayout(new GridLayout(2, false));
		composite_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_eco = new Button(composite_14, SWT.CHECK);
		btn_eco.setText("제외함");

		lblNewLabel_26 = new Label(composite_14, SWT.NONE);
		lblNewLabel_26.setText("\t* 해당 카테고리만 적용됩니다.");
		lblNewLabel_26.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// KC 면제 대상 여부
		lblNewLabel_24 = new Label(grpO, SWT.NONE);
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setText("   KC 면제 대상 여부");

		composite_62 = new Composite(grpO, SWT.NONE);
		composite_62.setLayout(new GridLayout(1, false));
		composite_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Saved as its selection index in kcexemption, with 0 for the placeholder, and restored
		// the same way.
		cb_kcexempt = new Combo(composite_62, SWT.NONE);
		cb_kcexempt.setItems(new String[] { "선택", "안전기준준수대상", "구매대행", "병행수입" });
		cb_kcexempt.select(0);

		// 옵션관리코드
		lblNewLabel_134 = new Label(grpO, SWT.NONE);
		lblNewLabel_134.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_134.setText("   옵션 관리코드");

		composite_64 = new Composite(grpO, SWT.NONE);
		composite_64.setLayout(new GridLayout(3, false));
		composite_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_optmanager1 = new Button(composite_64, SWT.RADIO);
		btn_optmanager1.setText("사용안함");

		btn_optmanager2 = new Button(composite_64, SWT.RADIO);
		btn_optmanager2.setText("바코드");

		btn_optmanager3 = new Button(composite_64, SWT.RADIO);
		btn_optmanager3.setText("옵션별칭");

		// 추가상품 정렬순서 
		lblNewLabel_133 = new Label(grpO, SWT.NONE);
		lblNewLabel_133.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_133.setText("   추가상품 정렬순서");

		composite_63 = new Composite(grpO, SWT.NONE);
		composite_63.setLayout(new GridLayout(4, false));
		composite_63.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_addproddesc1 = new Button(composite_63, SWT.RADIO);
		btn_addproddesc1.setText("등록순");

		btn_addproddesc2 = new Button(composite_63, SWT.RADIO);
		btn_addproddesc2.setText("가나다순");

		btn_addproddesc3 = new Button(composite_63, SWT.RADIO);
		btn_addproddesc3.setText("낮은 가격순");

		btn_addproddesc4 = new Button(composite_63, SWT.RADIO);
		btn_addproddesc4.setText("높은 가격순");

		// 판매기간 설정
		lblNewLabel_22 = new Label(grpO, SWT.NONE);
		lblNewLabel_22.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_22.setText("   판매기간 설정");

		composite_13 = new Composite(grpO, SWT.NONE);
		composite_13.setLayout(new GridLayout(5, false));
		composite_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Both period radios re-run setSalesperiod so the date fields follow the choice. okPressed
		// saves "01" for not set and "02" for set, and saves the two dates only with "02".
		btn_periodN = new Button(composite_13, SWT.RADIO);
		btn_periodN.setText("설정안함");
		btn_periodN.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setSalesperiod();
			}
		});

		btn_periodY = new Button(composite_13, SWT.RADIO);
		btn_periodY.setText("설정함");
		btn_periodY.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setSalesperiod();
			}
		});

		txt_periodfrom = new Text(composite_13, SWT.BORDER);
		GridData gd_txt_periodfrom = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_periodfrom.widthHint = 100;
		txt_periodfrom.setLayoutData(gd_txt_periodfrom);
		// Disabled SWT controls get no mouse events, so this calendar opens only while the set
		// radio has enabled the field.
		txt_periodfrom.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_periodfrom);
				calander.open();
			}
		});

		lblNewLabel_23 = new Label(composite_13, SWT.NONE);
		lblNewLabel_23.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_23.setText("~");

		txt_periodto = new Text(composite_13, SWT.BORDER);
		GridData gd_txt_periodto = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_periodto.widthHint = 100;
		txt_periodto.setLayoutData(gd_txt_periodto);
		txt_periodto.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander =new CommonCalander(txt_periodto);
				calander.open();
			}
		});

		// 독립출판물 여부
		lblNewLabel_129 = new Label(grpO, SWT.NONE);
		lblNewLabel_129.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_129.setText("   독립출판물 여부");

		composite_60 = new Composite(grpO, SWT.NONE);
		composite_60.setLayout(new GridLayout(2, false));
		composite_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		cb_independent = new Combo(composite_60, SWT.NONE);
		GridData gd_cb_independent = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_independent.widthHint = 70;
		cb_independent.setLayoutData(gd_cb_independent);
		cb_independent.setItems(new String[] { "선택", "가능", "불가능" });
		cb_independent.select(0);

		lblNewLabel_132 = new Label(composite_60, SWT.NONE);
		lblNewLabel_132.setText("* 해당 카테고리만 적용됩니다.");

		// 문화비 소득공제 여부
		lblNewLabel_130 = new Label(grpO, SWT.NONE);
		lblNewLabel_130.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_130.setText("   문화비 소득공제 여부");
		lblNewLabel_130.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		composite_61 = new Composite(grpO, SWT.NONE);
		composite_61.setLayout(new GridLayout(2, false));
		composite_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		cb_expenses = new Combo(composite_61, SWT.NONE);
		GridData gd_cb_expenses = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_expenses.widthHint = 70;
		cb_expenses.setLayoutData(gd_cb_expenses);
		cb_expenses.setItems(new String[] { "선택", "가능", "불가능" });
		cb_expenses.select(0);

		lblNewLabel_131 = new Label(composite_61, SWT.NONE);
		lblNewLabel_131.setText("* 해당 카테고리만 적용됩니다.");
		lblNewLabel_131.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 옵션타입
		lblNewLabel_20 = new Label(grpO, SWT.NONE);
		lblNewLabel_20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_20.setText("   옵션타입");

		composite_12 = new Composite(grpO, SWT.NONE);
		composite_12.setLayout(new GridLayout(3, false));
		composite_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// One group, saved as "01" for combination, "02" for single, or an empty code when neither
		// is on. listinit selects combination for new records.
		btn_opttyp1 = new Button(composite_12, SWT.RADIO);
		btn_opttyp1.setText("조합형");

		btn_opttyp2 = new Button(composite_12, SWT.RADIO);
		btn_opttyp2.setText("단독형");

		lblNewLabel_21 = new Label(composite_12, SWT.NONE);
		lblNewLabel_21.setText("\t* '조합형'으로 선택된 경우에만 추가금액이 전송됩니다.");
		lblNewLabel_21.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		// 맞춤제작
		lblNewLabel_19 = new Label(grpO, SWT.NONE);
		lblNewLabel_19.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_19.setText("   맞춤제작");

		composite_59 = new Composite(grpO, SWT.NONE);
		composite_59.setLayout(new GridLayout(1, false));
		composite_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_custom = new Button(composite_59, SWT.CHECK);
		btn_custom.setText("특정 주문자의 요구사항에 맞춰 개별 맞춤제작되는 상품");

		// 판매가 설정
		lblNewLabel_164 = new Label(grpO, SWT.NONE);
		lblNewLabel_164.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_164.setText("   판매가 설정");

		composite_77 = new Composite(grpO, SWT.NONE);
		// Ten columns hold five caption cells over five value-and-unit pairs. horizontalSpacing of
		// 10 separates the pairs.
		GridLayout gl_composite_77 = new GridLayout(10, false);
		gl_composite_77.horizontalSpacing = 10;
		composite_77.setLayout(gl_composite_77);
		composite_77.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));

		lblNewLabel_165 = new Label(composite_77, SWT.NONE);
		lblNewLabel_165.setAlignment(SWT.CENTER);
		lblNewLabel_165.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_165.setText("판매자\n즉시할인");

		// Each empty label pads the caption row so every caption sits above its text field and the
		// unit label takes the cell beside it.
		new Label(composite_77, SWT.NONE);

		lblNewLabel_167 = new Label(composite_77, SWT.NONE);
		lblNewLabel_167.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_167.setText("할인율");

		new Label(composite_77, SWT.NONE);

		lblNewLabel_169 = new Label(composite_77, SWT.NONE);
		lblNewLabel_169.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_169.setText("정액할인");

		new Label(composite_77, SWT.NONE);

		lblNewLabel_171 = new Label(composite_77, SWT.NONE);
		lblNewLabel_171.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_171.setText("마진율");

		new Label(composite_77, SWT.NONE);

		lblNewLabel_173 = new Label(composite_77, SWT.NONE);
		lblNewLabel_173.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_173.setText("수수료율");

		new Label(composite_77, SWT.NONE);

		// SWT.RIGHT aligns numbers to the right. These five fields are saved exactly as typed,
		// with no blank-to-zero conversion.
		txt_saller_dc_rate = new Text(composite_77, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_saller_dc_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_saller_dc_rate.widthHint = 40;
		txt_saller_dc_rate.setLayoutData(gd_txt_saller_dc_rate);

		lblNewLabel_166 = new Label(composite_77, SWT.NONE);
		lblNewLabel_166.setText("%");

		txt_dc_rate = new Text(composite_77, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_dc_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_dc_rate.widthHint = 40;
		txt_dc_rate.setLayoutData(gd_txt_dc_rate);

		lblNewLabel_168 = new Label(composite_77, SWT.NONE);
		lblNewLabel_168.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_168.setText("%");

		txt_float_dc = new Text(composite_77, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_float_dc = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_float_dc.widthHint = 40;
		txt_float_dc.setLayoutData(gd_txt_float_dc);

		lblNewLabel_170 = new Label(composite_77, SWT.NONE);
		lblNewLabel_170.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_170.setText("원");

		txt_margin_rate = new Text(composite_77, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_margin_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_margin_rate.widthHint = 40;
		txt_margin_rate.setLayoutData(gd_txt_margin_rate);

		lblNewLabel_172 = new Label(composite_77, SWT.NONE);
		lblNewLabel_172.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_172.setText("%");

		txt_commission_rate = new Text(composite_77, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_commission_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_commission_rate.widthHint = 40;
		txt_commission_rate.setLayoutData(gd_txt_commission_rate);

		lblNewLabel_174 = new Label(composite_77, SWT.NONE);
		lblNewLabel_174.setText("%");

		// 상품명 앞 추가문구
		lblNewLabel_128 = new Label(grpO, SWT.NONE);
		lblNewLabel_128.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_128.setText("   상품명 앞 추가문구");

		composite_58 = new Composite(grpO, SWT.NONE);
		composite_58.setLayout(new GridLayout(1, false));
		composite_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Text saved as prodnmstart; the end, top and bottom texts below are saved as typed under
		// their own names.
		txt_start = new Text(composite_58, SWT.BORDER);
		GridData gd_txt_start = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_start.widthHint = 750;
		txt_start.setLayoutData(gd_txt_start);

		// 상품명 뒷 추가문구
		lblNewLabel_127 = new Label(grpO, SWT.NONE);
		lblNewLabel_127.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_127.setText("   상품명 뒷 추가문구");

		composite_57 = new Composite(grpO, SWT.NONE);
		composite_57.setLayout(new GridLayout(1, false));
		composite_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_end = new Text(composite_57, SWT.BORDER);
		GridData gd_txt_end = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_end.widthHint = 750;
		txt_end.setLayoutData(gd_txt_end);

		// 상품설명 상단 추가문구
		lblNewLabel_126 = new Label(grpO, SWT.NONE);
		lblNewLabel_126.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_126.setText("   상품설명 상단 추가문구");

		composite_56 = new Composite(grpO, SWT.NONE);
		composite_56.setLayout(new GridLayout(1, false));
		composite_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_top = new Text(composite_56, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_txt_top = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_top.widthHint = 700;
		gd_txt_top.heightHint = 70;
		txt_top.setLayoutData(gd_txt_top);

		lblNewLabel_125 = new Label(grpO, SWT.NONE);
		lblNewLabel_125.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_125.setText("   상품설명 하단 추가문구");

		composite_55 = new Composite(grpO, SWT.NONE);
		composite_55.setLayout(new GridLayout(1, false));

		txt_bottom = new Text(composite_55, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_txt_bottom = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_bottom.widthHint = 700;
		gd_txt_bottom.heightHint = 70;
		txt_bottom.setLayoutData(gd_txt_bottom);

		/**
		 * 유료활용
		 */
		group = new Group(container, SWT.NONE);
		group.setLayout(new GridLayout(2, false));
		// The third group also grabs horizontal space, so it widens with the container while the
		// two groups above keep their natural width.
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		group.setText("\u25A0 [유료 및 부가서비스]");

		// 판매가
		lblNewLabel_121 = new Label(group, SWT.NONE);
		lblNewLabel_121.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_121.setText("   판매가(할인)");

		composite_54 = new Composite(group, SWT.NONE);
		// Eleven columns keep the whole discount line on one row: two radios, target combo,
		// caption, amount, unit, caption, two dates, tilde and delete button.
		composite_54.setLayout(new GridLayout(11, false));
		composite_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_disprc1 = new Button(composite_54, SWT.RADIO);
		btn_disprc1.setText("설정안함");

		btn_disprc2 = new Button(composite_54, SWT.RADIO);
		btn_disprc2.setText("설정함");

		cb_disprc1 = new Combo(composite_54, SWT.NONE);
		GridData gd_cb_disprc1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_disprc1.widthHint = 40;
		cb_disprc1.setLayoutData(gd_cb_disprc1);
		cb_disprc1.setItems(new String[] { "전체", "PC", "Mobile" });
		cb_disprc1.select(0);

		lblNewLabel_122 = new Label(composite_54, SWT.NONE);
		lblNewLabel_122.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_122.setText(" 판매가에서 ");

		txt_disprc1 = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_disprc1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_disprc1.widthHint = 70;
		txt_disprc1.setLayoutData(gd_txt_disprc1);

		cb_disprc2 = new Combo(composite_54, SWT.NONE);
		GridData gd_cb_disprc2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_disprc2.widthHint = 30;
		cb_disprc2.setLayoutData(gd_cb_disprc2);
		cb_disprc2.setItems(new String[] { "원", "%" });
		cb_disprc2.select(0);

		lblNewLabel_123 = new Label(composite_54, SWT.NONE);
		lblNewLabel_123.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_123.setText(" 할인 | 기간설정 ");

		txt_disprcst = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_disprcst = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_disprcst.widthHint = 100;
		txt_disprcst.setLayoutData(gd_txt_disprcst);

		lblNewLabel_124 = new Label(composite_54, SWT.NONE);
		lblNewLabel_124.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_124.setText(" ~ ");

		txt_disprcen = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_disprcen = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_disprcen.widthHint = 100;
		txt_disprcen.setLayoutData(gd_txt_disprcen);

		// 판매가(할인)삭제버튼
		btn_disprcdel = new Button(composite_54, SWT.NONE);
		btn_disprcdel.setText("삭제");

		// 복수구매할인
		lblNewLabel_116 = new Label(group, SWT.NONE);
		lblNewLabel_116.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_116.setText("   복수구매할인");

		composite_53 = new Composite(group, SWT.NONE);
		// Thirteen columns hold the multi-purchase line on one row in the same order as the
		// discount line, with an extra amount-and-unit pair.
		composite_53.setLayout(new GridLayout(13, false));
		composite_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_multi1 = new Button(composite_53, SWT.RADIO);
		btn_multi1.setText("설정안함");

		btn_multi2 = new Button(composite_53, SWT.RADIO);
		btn_multi2.setText("설정함");

		lblNewLabel_117 = new Label(composite_53, SWT.NONE);
		lblNewLabel_117.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_117.setText(" : 주문 금액(수량)");

		txt_multi1 = new Text(composite_53, SWT.BORDER);
		GridData gd_txt_multi1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_multi1.widthHint = 70;
		txt_multi1.setLayoutData(gd_txt_multi1);

		cb_multi1 = new Combo(composite_53, SWT.NONE);
		GridData gd_cb_multi1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_multi1.widthHint = 30;
		cb_multi1.setLayoutData(gd_cb_multi1);
		cb_multi1.setItems(new String[] { "원", "개" });
		cb_multi1.select(0);

		lblNewLabel_118 = new Label(composite_53, SWT.NONE);
		lblNewLabel_118.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_118.setText(" 이상이면 판매가에서 ");

		txt_multi2 = new Text(composite_53, SWT.BORDER);
		GridData gd_txt_multi2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_multi2.widthHint = 70;
		txt_multi2.setLayoutData(gd_txt_multi2);

		cb_multi2 = new Combo(composite_53, SWT.NONE);
		GridData gd_cb_multi2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_multi2.widthHint = 30;
		cb_multi2.setLayoutData(gd_cb_multi2);
		cb_multi2.setItems(new String[] { "원", "%" });
		cb_multi2.select(0);

		lblNewLabel_119 = new Label(composite_53, SWT.NONE);
		lblNewLabel_119.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_119.setText(" 할인 | 기간설정 ");

		txt_multist = new Text(composite_53, SWT.BORDER);
		GridData gd_txt_multist = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_multist.widthHint = 100;
		txt_multist.setLayoutData(gd_txt_multist);

		lblNewLabel_120 = new Label(composite_53, SWT.NONE);
		lblNewLabel_120.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_120.setText("~");

		txt_multien = new Text(composite_53, SWT.BORDER);
		GridData gd_txt_multien = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_multien.widthHint = 100;
		txt_multien.setLayoutData(gd_txt_multien);

		btn_multidel = new Button(composite_53, SWT.NONE);
		btn_multidel.setText("삭제");

		// 포인트
		lblNewLabel_97 = new Label(group, SWT.NONE);
		lblNewLabel_97.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_97.setText("   포인트");

		// Three columns: a caption and two radios for review points. The sub-rows below each span
		// all three columns.
		composite_45 = new Composite(group, SWT.NONE);
		composite_45.setLayout(new GridLayout(3, false));
		composite_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The purchase-points row is its own composite, so its radios form a group apart from the
		// review-points radios in composite_45.
		composite_52 = new Composite(composite_45, SWT.NONE);
		composite_52.setLayout(new GridLayout(11, false));
		composite_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		// 상품 구매 시 지급
		lblNewLabel_112 = new Label(composite_52, SWT.NONE);
		lblNewLabel_112.setText("상품 구매 시 지급 ");

		btn_pointprod1 = new Button(composite_52, SWT.RADIO);
		btn_pointprod1.setText("설정안함");

		btn_pointprod2 = new Button(composite_52, SWT.RADIO);
		btn_pointprod2.setText("설정함");

		lblNewLabel_113 = new Label(composite_52, SWT.NONE);
		lblNewLabel_113.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_113.setText(" 판매가에서 ");

		txt_pointprod1 = new Text(composite_52, SWT.BORDER);
		GridData gd_txt_pointprod1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_pointprod1.widthHint = 100;
		txt_pointprod1.setLayoutData(gd_txt_pointprod1);

		cb_pointprod1 = new Combo(composite_52, SWT.NONE);
		GridData gd_cb_pointprod1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_pointprod1.widthHint = 40;
		cb_pointprod1.setLayoutData(gd_cb_pointprod1);
		cb_pointprod1.setItems(new String[] { "원", "%" });
		cb_pointprod1.select(0);

		lblNewLabel_114 = new Label(composite_52, SWT.NONE);
		lblNewLabel_114.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_114.setText(" 지급 | 기간설정 ");

		txt_pointprodst = new Text(composite_52, SWT.BORDER);
		GridData gd_txt_pointprodst = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_pointprodst.widthHint = 100;
		txt_pointprodst.setLayoutData(gd_txt_pointprodst);

		lblNewLabel_115 = new Label(composite_52, SWT.NONE);
		lblNewLabel_115.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_115.setText(" ~ ");

		txt_pointproden = new Text(composite_52, SWT.BORDER);
		GridData gd_txt_pointproden = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_pointproden.widthHint = 100;
		txt_pointproden.setLayoutData(gd_txt_pointproden);

		btn_pointproddel = new Button(composite_52, SWT.NONE);
		btn_pointproddel.setText("삭제");

		// 상품리뷰 작성시 지급
		lblNewLabel_98 = new Label(composite_45, SWT.NONE);
		lblNewLabel_98.setText("상품리뷰 작성시 지급 ");

		// These review-point radios are children of composite_45. Selecting them does not affect
		// the purchase-point radios inside composite_52.
		btn_point1 = new Button(composite_45, SWT.RADIO);
		btn_point1.setText("설정안함");

		btn_point2 = new Button(composite_45, SWT.RADIO);
		btn_point2.setText("설정함");

		composite_46 = new Composite(composite_45, SWT.NONE);
		composite_46.setLayout(new GridLayout(3, false));
		composite_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_99 = new Label(composite_46, SWT.NONE);
		lblNewLabel_99.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_99.setText("텍스트 리뷰 작성 ");

		txt_point1 = new Text(composite_46, SWT.BORDER);
		GridData gd_txt_point1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_point1.widthHint = 70;
		txt_point1.setLayoutData(gd_txt_point1);

		lblNewLabel_100 = new Label(composite_46, SWT.NONE);
		lblNewLabel_100.setText(" 원");

		composite_47 = new Composite(composite_45, SWT.NONE);
		composite_47.setLayout(new GridLayout(3, false));
		composite_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_102 = new Label(composite_47, SWT.NONE);
		lblNewLabel_102.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_102.setText("포토/동영상 리뷰 작성 ");

		txt_point2 = new Text(composite_47, SWT.BORDER);
		GridData gd_txt_point2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_point2.widthHint = 70;
		txt_point2.setLayoutData(gd_txt_point2);

		lblNewLabel_103 = new Label(composite_47, SWT.NONE);
		lblNewLabel_103.setText(" 원");

		composite_48 = new Composite(composite_45, SWT.NONE);
		composite_48.setLayout(new GridLayout(3, false));
		composite_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_104 = new Label(composite_48, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_104.setText("한달사용 텍스트 리뷰 작성 ");

		txt_point3 = new Text(composite_48, SWT.BORDER);
		GridData gd_txt_point3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_point3.widthHint = 70;
		txt_point3.setLayoutData(gd_txt_point3);

		lblNewLabel_105 = new Label(composite_48, SWT.NONE);
		lblNewLabel_105.setText(" 원");

		composite_49 = new Composite(composite_45, SWT.NONE);
		composite_49.setLayout(new GridLayout(3, false));
		composite_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_106 = new Label(composite_49, SWT.NONE);
		lblNewLabel_106.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_106.setText("한달사용 포토/동영상 리뷰 작성");

		txt_point4 = new Text(composite_49, SWT.BORDER);
		GridData gd_txt_point4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_point4.widthHint = 70;
		txt_point4.setLayoutData(gd_txt_point4);

		lblNewLabel_107 = new Label(composite_49, SWT.NONE);
		lblNewLabel_107.setText(" 원");

		composite_50 = new Composite(composite_45, SWT.NONE);
		composite_50.setLayout(new GridLayout(3, false));
		composite_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_108 = new Label(composite_50, SWT.NONE);
		lblNewLabel_108.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_108.setText("톡톡친구/스토어찜 고객리뷰 작성 ");

		txt_point5 = new Text(composite_50, SWT.BORDER);
		GridData gd_txt_point5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_point5.widthHint = 70;
		txt_point5.setLayoutData(gd_txt_point5);

		lblNewLabel_109 = new Label(composite_50, SWT.NONE);
		lblNewLabel_109.setText(" 원 추가");

		// 특정기간 설정
		composite_51 = new Composite(composite_45, SWT.NONE);
		composite_51.setLayout(new GridLayout(5, false));
		composite_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));

		lblNewLabel_110 = new Label(composite_51, SWT.NONE);
		lblNewLabel_110.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_110.setText("특정기간 설정 ");

		txt_pointst = new Text(composite_51, SWT.BORDER);
		GridData gd_txt_pointst = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_pointst.widthHint = 100;
		txt_pointst.setLayoutData(gd_txt_pointst);

		lblNewLabel_111 = new Label(composite_51, SWT.NONE);
		lblNewLabel_111.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_111.setText(" ~ ");

		txt_pointen = new Text(composite_51, SWT.BORDER);
		GridData gd_txt_pointen = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_pointen.widthHint = 100;
		txt_pointen.setLayoutData(gd_txt_pointen);

		btn_pointdel = new Button(composite_51, SWT.NONE);
		btn_pointdel.setText("삭제");

		// 무이자할부
		lblNewLabel_90 = new Label(group, SWT.NONE);
		lblNewLabel_90.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_90.setText("   무이자할부");

		composite_44 = new Composite(group, SWT.NONE);
		composite_44.setLayout(new GridLayout(8, false));
		composite_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The interest-free radios form one group in composite_44. The month combo starts at index
		// 0.
		btn_interest1 = new Button(composite_44, SWT.RADIO);
		btn_interest1.setText("설정안함");

		btn_interest2 = new Button(composite_44, SWT.RADIO);
		btn_interest2.setText("설정함 : ");

		cb_interest1 = new Combo(composite_44, SWT.NONE);
		GridData gd_cb_interest1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_interest1.widthHint = 70;
		cb_interest1.setLayoutData(gd_cb_interest1);
		cb_interest1.setItems(new String[] { "3개월", "6개월", "9개월", "12개월" });
		cb_interest1.select(0);

		lblNewLabel_93 = new Label(composite_44, SWT.NONE);
		lblNewLabel_93.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_93.setText(" | 기간설정 ");

		txt_interest1 = new Text(composite_44, SWT.BORDER);
		GridData gd_txt_interest1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_interest1.widthHint = 100;
		txt_interest1.setLayoutData(gd_txt_interest1);

		lblNewLabel_94 = new Label(composite_44, SWT.NONE);
		lblNewLabel_94.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_94.setText(" ~ ");

		txt_interest2 = new Text(composite_44, SWT.BORDER);
		GridData gd_txt_interest2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_interest2.widthHint = 100;
		txt_interest2.setLayoutData(gd_txt_interest2);

		btn_interestdel = new Button(composite_44, SWT.NONE);
		btn_interestdel.setText("삭제");

		// 사은품
		lblNewLabel_38 = new Label(group, SWT.NONE);
		lblNewLabel_38.setText("   사은품");
		lblNewLabel_38.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_32 = new Composite(group, SWT.NONE);
		composite_32.setLayout(new GridLayout(3, false));
		composite_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Gift radios form one group; the text beside them spans the third column.
		btn_gift1 = new Button(composite_32, SWT.RADIO);
		btn_gift1.setText("설정안함");

		btn_gift2 = new Button(composite_32, SWT.RADIO);
		btn_gift2.setText("설정함");

		txt_gift = new Text(composite_32, SWT.BORDER);
		GridData gd_txt_gift = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_gift.widthHint = 500;
		txt_gift.setLayoutData(gd_txt_gift);

		// eCoupone 설정
		lblNewLabel_37 = new Label(group, SWT.NONE);
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("   e쿠폰");

		composite_31 = new Composite(group, SWT.NONE);
		composite_31.setLayout(new GridLayout(2, false));
		composite_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// The e-coupon radios take the two columns of composite_31. Each detail row below spans
		// both columns.
		btn_ecoupone1 = new Button(composite_31, SWT.RADIO);
		btn_ecoupone1.setText("설정안함");

		btn_ecoupone2 = new Button(composite_31, SWT.RADIO);
		btn_ecoupone2.setText("설정함");

		// 1. e쿠폰 유효 기간
		composite_37 = new Composite(composite_31, SWT.NONE);
		composite_37.setLayout(new GridLayout(2, false));
		composite_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_39 = new Label(composite_37, SWT.NONE);
		lblNewLabel_39.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_39.setText("쿠폰 유효 기간(필수) ");

		cb_ecoupone1 = new Combo(composite_37, SWT.NONE);
		GridData gd_cb_ecoupone1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_ecoupone1.widthHint = 100;
		cb_ecoupone1.setLayoutData(gd_cb_ecoupone1);
		cb_ecoupone1.setItems(new String[] { "특정기간", "자동기간" });
		cb_ecoupone1.select(0);

		// 2. e쿠폰 기간 입력
		composite_39 = new Composite(composite_31, SWT.NONE);
		composite_39.setLayout(new GridLayout(4, false));
		composite_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		txt_ecoupone2_1 = new Text(composite_39, SWT.BORDER);
		GridData gd_txt_ecoupone2_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_ecoupone2_1.widthHint = 100;
		txt_ecoupone2_1.setLayoutData(gd_txt_ecoupone2_1);

		lblNewLabel_85 = new Label(composite_39, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_85.setText(" ~ ");

		txt_ecoupone2_2 = new Text(composite_39, SWT.BORDER);
		GridData gd_txt_ecoupone2_2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_ecoupone2_2.widthHint = 100;
		txt_ecoupone2_2.setLayoutData(gd_txt_ecoupone2_2);

		btn_ecoupone2del = new Button(composite_39, SWT.NONE);
		btn_ecoupone2del.setText("삭제");

		// 3. e쿠폰 발행처
		composite_40 = new Composite(composite_31, SWT.NONE);
		composite_40.setLayout(new GridLayout(2, false));
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_86 = new Label(composite_40, SWT.NONE);
		lblNewLabel_86.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_86.setText("발행처(필수) ");

		txt_ecoupone3 = new Text(composite_40, SWT.BORDER);
		GridData gd_txt_ecoupone3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_ecoupone3.widthHint = 300;
		txt_ecoupone3.setLayoutData(gd_txt_ecoupone3);

		// 4. e쿠폰 연락처
		composite_41 = new Composite(composite_31, SWT.NONE);
		composite_41.setLayout(new GridLayout(2, false));
		composite_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_87 = new Label(composite_41, SWT.NONE);
		lblNewLabel_87.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_87.setText("연락처(필수) ");

		txt_ecoupone4 = new Text(composite_41, SWT.BORDER);
		GridData gd_txt_ecoupone4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_ecoupone4.widthHint = 300;
		txt_ecoupone4.setLayoutData(gd_txt_ecoupone4);

		// 5. e쿠폰 사용장소
		composite_42 = new Composite(composite_31, SWT.NONE);
		composite_42.setLayout(new GridLayout(3, false));
		composite_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_88 = new Label(composite_42, SWT.NONE);
		lblNewLabel_88.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_88.setText("사용장소(필수) ");

		cb_ecoupone5_1 = new Combo(composite_42, SWT.NONE);
		cb_ecoupone5_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_ecoupone5_1.setItems(new String[] { "장소", "주소", "URL" });
		cb_ecoupone5_1.select(0);

		txt_ecoupone5_1 = new Text(composite_42, SWT.BORDER);
		GridData gd_txt_ecoupone5_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_ecoupone5_1.widthHint = 300;
		txt_ecoupone5_1.setLayoutData(gd_txt_ecoupone5_1);

		// 6. e쿠폰 장바구니 제한
		composite_43 = new Composite(composite_31, SWT.NONE);
		composite_43.setLayout(new GridLayout(2, false));
		composite_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_89 = new Label(composite_43, SWT.NONE);
		lblNewLabel_89.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_89.setText("장바구니 제한(필수) ");

		cb_ecoupone6 = new Combo(composite_43, SWT.NONE);
		GridData gd_cb_ecoupone6 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_ecoupone6.widthHint = 150;
		cb_ecoupone6.setLayoutData(gd_cb_ecoupone6);
		cb_ecoupone6.setItems(new String[] { "장바구니 사용", "즉시구매만 가능" });
		cb_ecoupone6.select(0);

		// Blue notes spanning both group columns, placed under the coupon settings.
		lblNewLabel_35 = new Label(group, SWT.NONE);
		lblNewLabel_35.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_35.setText("* 사용장소(필수)가 [URL]일 경우, HTTP://는 필수입니다.");
		lblNewLabel_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_34 = new Label(group, SWT.NONE);
		lblNewLabel_34.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_34.setText("* 사용장소(필수)중 [주소]는 사방넷에서 지원불가한 항목입니다.");
		lblNewLabel_34.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		lblNewLabel_33 = new Label(group, SWT.NONE);
		lblNewLabel_33.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_33.setText("* [사이트명]은 사방넷에서 지원불가한 항목입니다.");
		lblNewLabel_33.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		label_22 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_32 = new Label(group, SWT.NONE);
		lblNewLabel_32.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_32.setText("[요약상품정보]");

		label_21 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Each of the five summary rows pairs a multi-line caption with a composite of three
		// radios: statutory text, see details, and direct input. The text box is used only with
		// direct input. okPressed encodes them as "01" to "03".
		lblNewLabel_14 = new Label(group, SWT.NONE);
		lblNewLabel_14.setText("※ 제품하자가 아닌 소비자의 단순변심,\r\n착오구매에 따른 청약철회가 불가능한 경우\r\n그 구체적 사유와 근거");

		composite_10 = new Composite(group, SWT.NONE);
		composite_10.setLayout(new GridLayout(2, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// This radio has no text of its own; the label in the next cell carries it, and clicking
		// that label does not select the radio.
		btn_suminfo1_1 = new Button(composite_10, SWT.RADIO);

		lblNewLabel_15 = new Label(composite_10, SWT.NONE);
		lblNewLabel_15.setText("전자상거래등에서의소비자보호에관한법률 등에 의한 청약철회 제한 사유에 해당하는 경우 및 기타 객관적으로 이에 준하는 것으로 인정되는 경우\r\n청약철회가 제한될 수 있습니다.");

		btn_suminfo1_2 = new Button(composite_10, SWT.RADIO);

		lblNewLabel_16 = new Label(composite_10, SWT.NONE);
		lblNewLabel_16.setText("상품상세참조");

		btn_suminfo1_3 = new Button(composite_10, SWT.RADIO);

		lblNewLabel_17 = new Label(composite_10, SWT.NONE);
		lblNewLabel_17.setText("직접입력");

		composite_11 = new Composite(composite_10, SWT.NONE);
		composite_11.setLayout(new GridLayout(2, false));
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_18 = new Label(composite_11, SWT.NONE);
		lblNewLabel_18.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_18.setText("직접입력 선택시 내용 : ");

		txt_suminfo1_1 = new Text(composite_11, SWT.BORDER);
		GridData gd_txt_suminfo1_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_suminfo1_1.widthHint = 495;
		txt_suminfo1_1.setLayoutData(gd_txt_suminfo1_1);

		lblNewLabel_9 = new Label(group, SWT.NONE);
		lblNewLabel_9.setText("※ 제품하자.오배송 등에 따른 청약철회 등의 경우\r\n청약철회 등을 할 수 있는 기간 및 통신판매업자가\r\n부담하는 반품비용 등에 관한 정보");

		composite_8 = new Composite(group, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_suminfo2_1 = new Button(composite_8, SWT.RADIO);

		lblNewLabel_10 = new Label(composite_8, SWT.NONE);
		lblNewLabel_10.setText("전자상거래등에서의소비자보호에관한법률 등에 의한 제품의 하자 또는 오배송 등으로 인한 청역철회의 경우에는 상품 수령 후 3개월 이내,\r\n그 사실을 안 날 또는 알 수 있었던 날로부터 30일 이내에 청약철회를 할 수 있으며, 반품 비용은 통신판매업자가 부담합니다.");

		btn_suminfo2_2 = new Button(composite_8, SWT.RADIO);

		lblNewLabel_11 = new Label(composite_8, SWT.NONE);
		lblNewLabel_11.setText("상품상세참조");

		btn_suminfo2_3 = new Button(composite_8, SWT.RADIO);

		lblNewLabel_12 = new Label(composite_8, SWT.NONE);
		lblNewLabel_12.setText("직접입력");

		composite_9 = new Composite(composite_8, SWT.NONE);
		composite_9.setLayout(new GridLayout(2, false));
		composite_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_13 = new Label(composite_9, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_13.setText("직접입력 선택시 내용 : ");

		txt_suminfo2_1 = new Text(composite_9, SWT.BORDER);
		GridData gd_txt_suminfo2_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_suminfo2_1.widthHint = 495;
		txt_suminfo2_1.setLayoutData(gd_txt_suminfo2_1);

		lblNewLabel_7 = new Label(group, SWT.NONE);
		lblNewLabel_7.setText("※ 재화등의 교환·반품·보증 조건 및 품질보증기준");

		composite_3 = new Composite(group, SWT.NONE);
		composite_3.setLayout(new GridLayout(2, false));
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Unlike rows one, two and four, this radio carries its text itself and spans both
		// columns, so empty labels fill the second column of the next two rows.
		btn_suminfo3_1 = new Button(composite_3, SWT.RADIO);
		btn_suminfo3_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_suminfo3_1.setText("소비자분쟁해결기준(공정거래위원회 고시) 및 관계법령에 따릅니다.");

		btn_suminfo3_2 = new Button(composite_3, SWT.RADIO);
		btn_suminfo3_2.setText("상품상세참조");

		new Label(composite_3, SWT.NONE);

		btn_suminfo3_3 = new Button(composite_3, SWT.RADIO);
		btn_suminfo3_3.setText("직접입력");

		new Label(composite_3, SWT.NONE);

		lblNewLabel_8 = new Label(composite_3, SWT.NONE);
		lblNewLabel_8.setLayoutData(new GridData(SWT.TRAIL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_8.setText("직접입력 선택시 내용 : ");

		txt_suminfo3_1 = new Text(composite_3, SWT.BORDER);
		GridData gd_txt_suminfo3_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_suminfo3_1.widthHint = 500;
		txt_suminfo3_1.setLayoutData(gd_txt_suminfo3_1);

		lblNewLabel_2 = new Label(group, SWT.NONE);
		lblNewLabel_2.setText("※ 대금을 환불받기 위한 방법과 환불이 지연될 경우\r\n지연에 따른 배상금을 지급받을 수 있다는 사실\r\n및 배상금 지급의 구체적 조건 및 절차");

		composite_1 = new Composite(group, SWT.NONE);
		composite_1.setLayout(new GridLayout(2, false));
		composite_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		btn_suminfo4_1 = new Button(composite_1, SWT.RADIO);

		lblNewLabel_4 = new Label(composite_1, SWT.NONE);
		lblNewLabel_4.setText("주문취소 및 대금의 환불은 체크아웃 마이페이지에서 신청할 수 있으며, 전자상거래 등에서의 소비자보호에 관한 법률에 따라\r\n소비자의 청약철회 후 판매자가 재화 등을 반환 받은 날로부터 3영업일 이내에 지급받은 대금의 환급을 정당한 사유 없이 지연하는 때에는\r\n소비자는 지연기간에 대해서 연 20%의 지연배상금을 판매자에게 청구할 수 있습니다.");

		btn_suminfo4_2 = new Button(composite_1, SWT.RADIO);

		lblNewLabel_5 = new Label(composite_1, SWT.NONE);
		lblNewLabel_5.setText("상품상세참조");

		btn_suminfo4_3 = new Button(composite_1, SWT.RADIO);

		lblNewLabel_6 = new Label(composite_1, SWT.NONE);
		lblNewLabel_6.setText("직접입력");

		composite_2 = new Composite(composite_1, SWT.NONE);
		composite_2.setLayout(new GridLayout(2, false));
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Label lblNewLabel_3 = new Label(composite_2, SWT.NONE);
		lblNewLabel_3.setText("직접입력 선택시 내용 : ");

		txt_suminfo4_1 = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_suminfo4_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_suminfo4_1.widthHint = 495;
		txt_suminfo4_1.setLayoutData(gd_txt_suminfo4_1);

		Label lblNewLabel = new Label(group, SWT.NONE);
		lblNewLabel.setText("※ 소비자피해보상의 처리, 재화등에 대한 불만\r\n처리 및 소비자와 사업자 사이의 분쟁처리에\r\n관한 사항 ");

		// Local holder for the fifth summary row, with the same radio-plus-text layout as the
		// third row.
		Composite composite = new Composite(group, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		btn_suminfo5_1 = new Button(composite, SWT.RADIO);
		btn_suminfo5_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_suminfo5_1.setText("소비자분쟁해결기준(공정거래위원회 고시) 및 관계법령에 따릅니다.");

		btn_suminfo5_2 = new Button(composite, SWT.RADIO);
		btn_suminfo5_2.setText("상품상세참조");

		new Label(composite, SWT.NONE);

		btn_suminfo5_3 = new Button(composite, SWT.RADIO);
		btn_suminfo5_3.setText("직접입력");

		new Label(composite, SWT.NONE);

		lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setText("직접입력 선택시 내용 : ");

		txt_suminfo5_1 = new Text(composite, SWT.BORDER);
		GridData gd_txt_suminfo5_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_suminfo5_1.widthHint = 500;
		txt_suminfo5_1.setLayoutData(gd_txt_suminfo5_1);

		label_20 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		composite_29 = new Composite(group, SWT.NONE);
		composite_29.setLayout(new GridLayout(2, false));
		composite_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		label_35 = new Label(composite_29, SWT.NONE);
		GridData gd_label_35 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_label_35.widthHint = 150;
		label_35.setLayoutData(gd_label_35);
		label_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_35.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_35.setText("※ 사용여부");

		composite_30 = new Composite(composite_29, SWT.NONE);
		composite_30.setLayout(new GridLayout(1, false));
		composite_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Index 1 saves "Y" and any other index, including the placeholder 0, saves "N". init
		// selects 1 for Y and 2 for N, so a record saved from the placeholder reopens showing not
		// used.
		cb_whether = new Combo(composite_30, SWT.NONE);
		cb_whether.setItems(new String[] { "사용여부", "사용중", "미사용" });
		cb_whether.select(0);

		// 스크롤 컴포지트 설정
		scrolledComposite.setContent(container);
		// With expansion on in both directions, the container stretches to fill the viewport. The
		// minimum size set in the resize listener makes it scroll once its content needs more room
		// than that.
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setAlwaysShowScrollBars(true);
		// On every resize the minimum size is recomputed at the current client width, so the
		// height needed at that width becomes the scroll range. It measures parent, the composite
		// that holds the scroller.
		scrolledComposite.addListener(SWT.Resize, event -> {
			int width = scrolledComposite.getClientArea().width;
			scrolledComposite.setMinSize(parent.computeSize(width, SWT.DEFAULT));
		});

		// setIdcheck must run before init, since init's setidsetting looks up the saved account
		// among the items it loads. init and listinit set the radios before setSalesperiod and
		// setJejuNisland read them to enable or disable dependent fields.
		setIdcheck();
		init();
		listinit();
		setDelvDeatil();

		setSalesperiod();
		setJejuNisland();
		return scrolledComposite;
	}

	
	/**
	 * 반품 택배사 불러오기
	 */
	protected void getreturnexp() {
		// Fetches the primary return courier for the selected account and adds it to the return
		// and exchange combo. It splits the account value, logs in for cookies, requests return
		// couriers from the seller info endpoint with those cookies, and reads
		// companies.PRIMARY.deliveryCompanyName from the JSON. Any failure in login, network or
		// JSON is printed and leaves the combo unchanged.
		String sel = scb_idcheck.getSelectionValue();
		// An empty value means no account is chosen and there is nothing to log in with, so the
		// user is told and the method stops.
		if(sel.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Positions come from setIdcheck. A shop row with columns 0, 1, 4 and 5 equal to S01,
		// user1, pw and U7 gives "U7,user1,pw,S01", so index 1 is the login id, 2 the password and
		// 3 the shop id. A comma inside any column would shift every later position.
		List<String> selData = Arrays.asList(sel.split(","));
		try{
			new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
			/* 로그인 */
			String loginId = selData.get(1);
			String password = selData.get(2);
			String shopid = selData.get(3);
			String authkey = "";
			// An empty anonymous subclass used only to reach loginCookie, which returns the
			// session cookies as a name-to-value map for the request below.
			IShopCommonLogin login = new IShopCommonLogin() {};
			Map<String, String> cookies = login.loginCookie(loginId, password, shopid, true, authkey);
			String url = "https://sell.smartstore.naver.com/api/seller/info?_action=initReturnDeliveryCompanies";
			// ignoreContentType lets Jsoup accept the JSON reply, which it would otherwise refuse
			// as a non-HTML body. The browser user agent, the referrer and the session cookies go
			// with the request, and redirects are followed.
			Connection.Response response = Jsoup.connect(url)
					.cookies(cookies)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
					.method(Connection.Method.GET)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			String body = response.body();
			JsonParser parser = new JsonParser();
			// The casts assume a JSON object whose companies member is an object holding PRIMARY.
			// Any other shape throws a cast or null-pointer exception, which the catch below
			// prints.
			JsonObject parsedJson = (JsonObject) parser.parse(body);
			JsonObject companies = (JsonObject) parsedJson.get("companies");
			JsonObject rtnObj = (JsonObject) companies.get("PRIMARY");
			String exp = rtnObj.get("deliveryCompanyName").getAsString();
			// The courier name is both the text and the value. The third argument 0 matches the
			// one init uses just before selecting index 0.
			scb_retNexchaddr.add(exp, exp,0);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	
	/**
	 * 네이버 반품/교환지 주소 가지고 올 때
	 */
	protected void getNaverReturnAddress() {
		// Logs in with the selected account through ProductService.urlLogin, then adds the return
		// address from NaverStoreProductRegService to the return address combo as both text and
		// value. The static getter is called only after urlLogin has run for this selection.
		// Failures are printed and leave the combo unchanged.
		String sel = scb_idcheck.getSelectionValue();
		if(sel.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<String> selData = Arrays.asList(sel.split(","));
		try{
			// The register bean is picked by the shop id at position 3 of the split account value,
			// and urlLogin receives the whole split list.
			ProductService service  = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
			service.urlLogin(selData);
			String address = NaverStoreProductRegService.getReturnAddress();
			scb_retaddr.add(address, address,0);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 네이버 출고지주소 가지고 올 때
	 */
	protected void getNaverOutAddress() {
		// Same steps as the return address search, but it reads the shipping-out address and adds
		// it to the shipping-out combo.
		String sel = scb_idcheck.getSelectionValue();
		if(sel.isEmpty()) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<String> selData = Arrays.asList(sel.split(","));
		try{
			ProductService service  = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
			service.urlLogin(selData);
			String address = NaverStoreProductRegService.getAddress();
			scb_outaddr.add(address, address,0);
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Gives a new record its defaults: one radio in every group that okPressed requires, plus the
	 * option type, period and region groups. As a result, every radio check in okPressed passes
	 * for a new record, while the ship date, texts and combos still need input. When a DTO exists
	 * it does nothing, because init has already applied the saved choices.
	 */
	private void listinit() {
		if(dto == null) {
			btn_new.setSelection(true);
			btn_minoY.setSelection(true);
			btn_pricecompY.setSelection(true);
			btn_reviewY.setSelection(true);
			btn_shipattr1.setSelection(true);
			btn_shipattrN.setSelection(true);
			btn_bundleshipY.setSelection(true);
			btn_delvcosttyp1.setSelection(true);
			btn_jejuNisland1.setSelection(true);
			btn_periodN.setSelection(true);
			btn_opttyp1.setSelection(true);
			btn_suminfo1_1.setSelection(true);
			btn_suminfo2_1.setSelection(true);
			btn_suminfo3_1.setSelection(true);
			btn_suminfo4_1.setSelection(true);
			btn_suminfo5_1.setSelection(true);
		}
	}
	


	/**
	 * Enables the two period dates only while the set radio is on. Any other state, including
	 * neither radio selected, disables them. It runs from both period radios and once after the
	 * form is filled.
	 */
	protected void setSalesperiod() {
		if (btn_periodY.getSelection()){
			txt_periodfrom.setEnabled(true);
			txt_periodto.setEnabled(true);
		}
		else{
			txt_periodfrom.setEnabled(false);
			txt_periodto.setEnabled(false);
		}
	}

	/**
	 * Copies a saved record into the form. Y and N pick one of a radio pair, two-digit codes pick
	 * one of several radios, and numeric strings become combo indexes through Integer.parseInt. A
	 * code with no matching case leaves that group unchanged, and SWT ignores out-of-range combo
	 * indexes. A null value throws in a switch and a non-numeric index throws
	 * NumberFormatException; neither is caught here, so every field used must be non-null and
	 * parsed ones must be integers.
	 */
	private void init(){
		if(dto!=null){
			txt_title.setText(dto.getTitle());
			// Runs after setIdcheck has loaded the account items, because the saved account text
			// is matched against them.
			setidsetting(dto.getShopid());
			txt_memo.setText(dto.getMemo());
			switch(dto.getProdstats()){
				case "Y" :
					btn_new.setSelection(true);
					break;
				case "N" :
					btn_used.setSelection(true);
					break;
			}

			switch(dto.getMinortyp()){
				case "Y" :
					btn_minoY.setSelection(true);
					break;
				case "N" :
					btn_minoN.setSelection(true);
					break;
			}


			// The image index is the only parsed value that maps blank to "0"; for example, "3"
			// selects index 3.
			cb_repimage.select(Integer.parseInt(dto.getImage().equals("")?"0":dto.getImage()));

			txt_astelno.setText(dto.getAstelno());
			txt_asdtl.setText(dto.getAsdtl());

			switch(dto.getPricecomparison()){
				case "Y" :
					btn_pricecompY.setSelection(true);
					break;
				case "N" :
					btn_pricecompN.setSelection(true);
					break;
			}

			switch(dto.getReview()){
				case "Y" :
					btn_reviewY.setSelection(true);
					break;
				case "N" :
					btn_reviewN.setSelection(true);
					break;
			}

			switch(dto.getMinimumtyp()){
				case "01" :
					btn_minimumY.setSelection(true);
					break;
				case "02" :
					btn_minimumN.setSelection(true);
					break;
			}

			// The quantity is restored only for limited code "01", the same condition under which
			// okPressed saves it.
			if(dto.getMinimumtyp().equals("01")) {
				txt_minimumqty.setText(dto.getMinimumqty());
			}

			switch(dto.getMaximumtyp()){
				case "01" :
					btn_maximumY.setSelection(true);
					break;
				case "02" :
					btn_maximumN.setSelection(true);
					break;
			}

			if(dto.getMaximumtyp().equals("01")) {
				// maximumval is the period combo index: "0" is per purchase and "1" is per person.
				cb_maximum.select(Integer.parseInt(dto.getMaximumval()));
				txt_maxiumqty.setText(dto.getMaximumqty());
			}

			switch(dto.getGeneraldelvtyp()){
				case "Y" :
					btn_shipattr1.setSelection(true);
					break;
				case "N" :
					btn_shipattr2.setSelection(true);
					break;
			}

			switch(dto.getCustomordtyp()){
				case "Y" :
					btn_shipattrY.setSelection(true);
					break;
				case "N" :
					btn_shipattrN.setSelection(true);
					break;
			}

			// senddate is a combo index, so "4" selects the 5-day item and "0" the placeholder.
			cb_shipattrday.select(Integer.parseInt(dto.getSenddate()));
			cb_shipmethod.select(Integer.parseInt(dto.getShipmethod()));

			switch(dto.getBundledshiptyp()){
				case "Y" :
					btn_bundleshipY.setSelection(true);
					break;
				case "N" :
					btn_bundleshipN.setSelection(true);
					break;
			}

			if(dto.getBundledshiptyp().equals("Y")) {
				txt_bundleshipYcode.setText(dto.getBundledshipcd());
			}

			switch(dto.getShipdelvtyp()){
				case "01" :
					btn_delvcosttyp1.setSelection(true);
					break;
				case "02" :
					btn_delvcosttyp2.setSelection(true);
					break;
				case "03" :
					btn_delvcosttyp3.setSelection(true);
					break;
				case "04" :
					btn_delvcosttyp4.setSelection(true);
					break;
			}

			// Type "02" restores the base cost, the free-above flag and the threshold. "03"
			// restores only the base cost, and "04" the base cost plus the quantity fields. "01"
			// restores none, since okPressed saved "0" for it.
			if(dto.getShipdelvtyp().equals("02")) {
				txt_delvcost.setText(dto.getDelvcost());

				switch(dto.getConditionaltyp()) {
					case "Y":
						btn_delvcosttyp2_1.setSelection(true);
						break;
					case "N":
						btn_delvcosttyp2_1.setSelection(false);
						break;
				}
				txt_delvcost2_1.setText(dto.getDelvcost2());
			}else if(dto.getShipdelvtyp().equals("03")) {
				txt_delvcost.setText(dto.getDelvcost());
			}else if(dto.getShipdelvtyp().equals("04")) {
				txt_delvcost.setText(dto.getDelvcost());

				switch(dto.getQtydivisiontyp()) {
					case "01":
						btn_delvcosttyp4_1.setSelection(true);
						break;
					case "02":
						btn_delvcosttyp4_2.setSelection(true);
						break;
				}
				// Division "01" keeps a single repeat count in delvcost2. Otherwise delvcost2 is
				// the comma list of up to four range values.
				if(dto.getQtydivisiontyp().equals("01")) {
					txt_delvcost4_1.setText(dto.getDelvcost2());
				}else{
					// "3,2000,10,5000" splits into four parts and fills all four range boxes,
					// while "3,2000" fills only the first two. A string with more than four parts
					// matches no case and fills nothing. okPressed skips blank boxes when joining,
					// so values come back in the same boxes only if they were filled from the
					// left.
					if(dto.getDelvcost2().contains(",")) {
						String[] size = dto.getDelvcost2().split(",");
						switch (size.length) {
							case 1:
								txt_delvcost4_2.setText(size[0]);
								break;
							case 2:
								txt_delvcost4_2.setText(size[0]);
								txt_delvcost4_3.setText(size[1]);
								break;
							case 3:
								txt_delvcost4_2.setText(size[0]);
								txt_delvcost4_3.setText(size[1]);
								txt_delvcost4_4.setText(size[2]);
								break;
							case 4:
								txt_delvcost4_2.setText(size[0]);
								txt_delvcost4_3.setText(size[1]);
								txt_delvcost4_4.setText(size[2]);
								txt_delvcost4_5.setText(size[3]);
								break;
						}
					}else{
						// A value without a comma is a single range value and goes into the first
						// range box.
						txt_delvcost4_2.setText(dto.getDelvcost2());
					}
				}
			}

			// The payment mode is restored for every cost type, including free shipping, because
			// okPressed saves it for every type.
			cb_prepayment.select(Integer.parseInt(dto.getPrepayment()));
			switch(dto.getAreadelvtyp()){
				case "01" :
					btn_jejuNisland1.setSelection(true);
					break;
				case "02" :
					btn_jejuNisland2.setSelection(true);
					break;
				case "03" :
					btn_jejuNisland3.setSelection(true);
					break;
			}

			// "02" restores the Jeju cost alone and "03" restores both costs, matching what
			// okPressed saves for each code.
			if(dto.getAreadelvtyp().equals("02")) {
				txt_jejuNisland1.setText(dto.getJejucost());
			}else if(dto.getAreadelvtyp().equals("03")) {
				txt_jejuNisland1.setText(dto.getJejucost());
				txt_jejuNisland2.setText(dto.getIslandcost());
			}

			// The saved courier becomes an item and is selected at once, so okPressed sees a value
			// without another search.
			scb_retNexchaddr.add(dto.getRetncngexp(),dto.getRetncngexp(),0);
			scb_retNexchaddr.select(0);
			txt_retcost.setText(dto.getRetcost());

			txt_changecost.setText(dto.getCngcost());

			scb_outaddr.add(dto.getOutaddr(),dto.getOutaddr(),0);
			// selectValue picks the entry by its value, the same string just added as text and
			// value.
			scb_outaddr.selectValue(dto.getOutaddr());

			scb_retaddr.add(dto.getRetaddr(),dto.getRetaddr(),0);
			scb_retaddr.selectValue(dto.getRetaddr());

			cb_prodcd.select(Integer.parseInt(dto.getProdcdtyp()));

			// "2" is the direct-input index, the only one saved with typed text.
			if(dto.getProdcdtyp().equals("2")) {
				txt_prodcd.setText(dto.getProdcdinput());
			}
			// The three Y/N checkboxes below are set for Y and cleared for N. Any other value
			// leaves them as created.
			switch(dto.getChildcert()){
				case "Y" :
					btn_child.setSelection(true);
					break;
				case "N" :
					btn_child.setSelection(false);
					break;
			}

			cb_notexempt.select(Integer.parseInt(dto.getKccert()));
			switch(dto.getEcocert()){
				case "Y" :
					btn_eco.setSelection(true);
					break;
				case "N" :
					btn_eco.setSelection(false);
					break;
			}

			cb_kcexempt.select(Integer.parseInt(dto.getKcexemption()));

			switch(dto.getOptiontyp()){
				case "01" :
					btn_opttyp1.setSelection(true);
					break;
				case "02" :
					btn_opttyp2.setSelection(true);
					break;
			}

			switch(dto.getCustommade()){
				case "Y" :
					btn_custom.setSelection(true);
					break;
				case "N" :
					btn_custom.setSelection(false);
					break;
			}


			// The summary codes match okPressed: "01" statutory, "02" see details, "03" direct
			// input. Only "03" brings back its typed text.
			switch(dto.getSummarytyp1()){
				case "01" :
					btn_suminfo1_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo1_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo1_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp1().equals("03")) {
				txt_suminfo1_1.setText(dto.getSummaryval1());
			}

			switch(dto.getSummarytyp2()){
				case "01" :
					btn_suminfo2_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo2_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo2_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp2().equals("03")) {
				txt_suminfo2_1.setText(dto.getSummaryval2());
			}

			switch(dto.getSummarytyp3()){
				case "01" :
					btn_suminfo3_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo3_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo3_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp3().equals("03")) {
				txt_suminfo3_1.setText(dto.getSummaryval3());
			}

			switch(dto.getSummarytyp4()){
				case "01" :
					btn_suminfo4_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo4_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo4_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp4().equals("03")) {
				txt_suminfo4_1.setText(dto.getSummaryval4());
			}

			switch(dto.getSummarytyp5()){
				case "01" :
					btn_suminfo5_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo5_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo5_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp5().equals("03")) {
				txt_suminfo5_1.setText(dto.getSummaryval5());
			}

			// Rates and the appended texts are restored verbatim, with no parsing, since okPressed
			// saves them as typed.
			txt_saller_dc_rate.setText(dto.getSaller_dc_rate());
			txt_dc_rate.setText(dto.getDc_rate());
			txt_float_dc.setText(dto.getFloat_dc());
			txt_margin_rate.setText(dto.getMargin_rate());
			txt_commission_rate.setText(dto.getCommission_rate());

			txt_start.setText(dto.getProdnmstart());
			txt_end.setText(dto.getProdnmend());

			txt_top.setText(dto.getProdinfotop());
			txt_bottom.setText(dto.getProdinfobottom());
			txt_specifics.setText(dto.getSpecifies());
			txt_event.setText(dto.getEvent());


			txt_origin.setText(dto.getOrigin());
			txt_origin1.setText(dto.getOrigin1());
			txt_modelnm.setText(dto.getModelnm());
			txt_modelchoice.setText(dto.getModelchoice());
			txt_brand.setText(dto.getBrand());
			txt_maker.setText(dto.getMaker());
			// An empty string leaves all four boxes blank. Otherwise the comma-split rule used for
			// the range boxes applies, so "size,colour" fills the first two boxes.
			if(!dto.getInputopt().equals("")) {
				if (dto.getInputopt().contains(",")) {
					String[] size = dto.getInputopt().split(",");
					switch (size.length) {
						case 1:
							txt_inputopt1.setText(size[0]);
							break;
						case 2:
							txt_inputopt1.setText(size[0]);
							txt_inputopt2.setText(size[1]);
							break;
						case 3:
							txt_inputopt1.setText(size[0]);
							txt_inputopt2.setText(size[1]);
							txt_inputopt3.setText(size[2]);
							break;
						case 4:
							txt_inputopt1.setText(size[0]);
							txt_inputopt2.setText(size[1]);
							txt_inputopt3.setText(size[2]);
							txt_inputopt4.setText(size[3]);
							break;
					}
				} else {
					txt_inputopt1.setText(dto.getInputopt());
				}
			}

			// Y selects index 1 and N index 2. Any other value leaves the placeholder at index 0.
			switch (dto.getUseyn()) {
				case "Y":
					cb_whether.select(1);
					break;
				case "N":
					cb_whether.select(2);
					break;
			}
		}
	}

	/**
	 * Enables the region cost rows to match the chosen region radio. Not set disables both rows,
	 * two regions enables only the Jeju row, and any other state enables both. The last branch
	 * also covers the case where no radio is on.
	 */
	protected void setJejuNisland(){
		if(btn_jejuNisland1.getSelection()){
			lblNewLabel_58.setEnabled(false);
			lblNewLabel_59.setEnabled(false);
			lblNewLabel_61.setEnabled(false);
			txt_jejuNisland1.setEnabled(false);
			lblNewLabel_63.setEnabled(false);

			lblNewLabel_60.setEnabled(false);
			lblNewLabel_62.setEnabled(false);
			txt_jejuNisland2.setEnabled(false);
			lblNewLabel_64.setEnabled(false);

		}else if(btn_jejuNisland2.getSelection()){
			lblNewLabel_58.setEnabled(true);
			lblNewLabel_59.setEnabled(true);
			lblNewLabel_61.setEnabled(true);
			txt_jejuNisland1.setEnabled(true);
			lblNewLabel_63.setEnabled(true);

			lblNewLabel_60.setEnabled(false);
			lblNewLabel_62.setEnabled(false);
			txt_jejuNisland2.setEnabled(false);
			lblNewLabel_64.setEnabled(false);
		}else{
			lblNewLabel_58.setEnabled(true);
			lblNewLabel_59.setEnabled(true);
			lblNewLabel_61.setEnabled(true);
			txt_jejuNisland1.setEnabled(true);
			lblNewLabel_63.setEnabled(true);

			lblNewLabel_60.setEnabled(true);
			lblNewLabel_62.setEnabled(true);
			txt_jejuNisland2.setEnabled(true);
			lblNewLabel_64.setEnabled(true);
		}
	}



	/**
	 * Selects the account item whose text equals info. It scans the items in order and stops at
	 * the first match, setting both the text and the index so they agree. With no match, including
	 * a null info, the combo is left as it was.
	 */
	void setidsetting(String info){
		String idcheckinfo = info;
		for(int i = 0; i<cb_idcheck.getItems().length; i++){
			String type = cb_idcheck.getItems()[i];
			if(type.equals(idcheckinfo)){
				cb_idcheck.setText(type);
				cb_idcheck.select(i);
				break;
			}
		}
	}


	/**
	 * 아이디별 쇼핑몰 정보
	 *
	 */
	private void setIdcheck(){
		// Loads the accounts for the shop and hands them to the account ShopCombo. The shop code
		// is list.get(0) for a new record and the DTO's shop code otherwise. Each row becomes a
		// CodeItem whose value joins columns 5, 1, 4 and 0 with commas and whose text is column 1.
		// Any exception, such as a row with fewer than six columns, skips setDataSource, so no
		// account is handed to the combo.
		final List<CodeItem> urlItem = new ArrayList<>();
		ShoppingMallDao shopDao = new ShoppingMallDao();
		try {
			List<List<String>> shoplist = new ArrayList<>();
			if(dto == null){
				shoplist = shopDao.getShopidListCheck(list.get(0));
			}else{
				shoplist = shopDao.getShopidListCheck(dto.getShopcd());
			}
			for (List<String> idche : shoplist) {
				// A row ["S01","user1","a","b","pw","U7"] gives the value "U7,user1,pw,S01" and
				// the text "user1".
				urlItem.add(new CodeItem(idche.get(5)+","+idche.get(1)+","+idche.get(4)+","+idche.get(0), idche.get(1)));
			}
			scb_idcheck.setDataSource(urlItem);

		} catch (Exception e) {
			e.getStackTrace();
		}
	}



	/**
	 * Returns "" for a JSON null and the string form of any other element. A Java null argument
	 * throws NullPointerException.
	 */
	public String jsonElementNullStr(JsonElement val){
		if(val.isJsonNull()) return "";
		else return val.getAsString();
	}

	/**
	 * Validates, encodes and saves. The checks run top to bottom, and the first failure shows a
	 * message, focuses a control and returns with the dialog still open. The values are then
	 * turned into strings: radios into Y/N or two-digit codes, combos into their selection index,
	 * blank numeric fields into "0". With no DTO it inserts a new record under the next sequence
	 * number, otherwise it updates the DTO's record. The dialog closes only when the DAO returns a
	 * nonzero result.
	 */
	@Override
	protected void okPressed() {
		if (txt_title.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		// Reads the raw combo index, not the ShopCombo value; index 0 is the placeholder.
		if (cb_idcheck.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하시기 바랍니다.");
			cb_idcheck.setFocus();
			return;
		}
		if (!btn_new.getSelection() && !btn_used.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE, "상품상태를 선택하시기 바랍니다.");
			btn_new.setFocus();
			return;
		}
		// --------------- A/S 정보 입력 체크 ----------
		if (txt_astelno.getText().trim().length() == 0 || txt_asdtl.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"A/S 정보를 입력하여 주시기 바랍니다.");
			txt_astelno.setFocus();
			return;
		}

		// ---------- 가격비교 사이트 등록/구매평 ----------
		if (!btn_pricecompY.getSelection() && !btn_pricecompN.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"가격비교 사이트 등록을 선택하여 주시기 바랍니다.");
			btn_pricecompY.setFocus();
			return;
		}
		if (!btn_reviewY.getSelection() && !btn_reviewN.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"구매평 노출여부를 선택하여 주시기 바랍니다.");
			btn_reviewN.setFocus();
			return;
		}

		// --------- 배송속성 --------------------
		if (!btn_shipattr1.getSelection() && !btn_shipattr2.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"배송속성을 선택하여 주시기 바랍니다.");
			btn_shipattr1.setFocus();
			return;
		}
		if (!btn_shipattrN.getSelection() && !btn_shipattrY.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"배송속성을 선택하여 주시기 바랍니다.");
			btn_shipattrN.setFocus();
			return;
		}
		// Index 0 of the ship date combo is rejected whichever made-to-order radio is on, so a
		// date is always required.
		if (cb_shipattrday.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"배송속성을 선택하여 주시기 바랍니다.");
			cb_shipattrday.setFocus();
			return;
		}

		// --------- 묶음배송 설정 --------------------
		if (!btn_bundleshipY.getSelection() && !btn_bundleshipN.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"묶음배송설정을 선택하여 주시기 바랍니다.");
			btn_bundleshipY.setFocus();
			return;
		}

		// ------------- 배송비 설정 ------------------
		if (!btn_delvcosttyp1.getSelection()
				&& !btn_delvcosttyp2.getSelection()
				&& !btn_delvcosttyp3.getSelection()
				&& !btn_delvcosttyp4.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"상품별 배송비설정을 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		// The base cost must be non-blank for every cost type, even though free shipping later
		// saves "0" instead of this text.
		if (txt_delvcost.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"기본배송비를 입력하여 주시기 바랍니다.");
			txt_delvcost.setFocus();
			return;
		}
		// ------------- 반품/교환배송정보 -----------
		if (scb_retNexchaddr.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			cb_retNexchaddr.setFocus();
			return;
		}
		if (txt_retcost.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			txt_retcost.setFocus();
			return;
		}
		if (txt_changecost.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			txt_changecost.setFocus();
			return;
		}
		if (scb_outaddr.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			cb_outaddr.setFocus();
			return;
		}
		if (scb_retaddr.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			cb_retaddr.setFocus();
			return;
		}
		// ------------- 요약상품정보 -----------------------
		if (!btn_suminfo1_1.getSelection() && !btn_suminfo1_2.getSelection()
				&& !btn_suminfo1_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo2_1.getSelection() && !btn_suminfo2_2.getSelection()
				&& !btn_suminfo2_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo3_1.getSelection() && !btn_suminfo3_2.getSelection()
				&& !btn_suminfo3_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo4_1.getSelection() && !btn_suminfo4_2.getSelection()
				&& !btn_suminfo4_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo5_1.getSelection() && !btn_suminfo5_2.getSelection()
				&& !btn_suminfo5_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}

		String title = txt_title.getText(); // 제목
		String memo = txt_memo.getText(); // 메모
		String shopid = cb_idcheck.getText(); // 아이디(선택 인덱스가 아닌 선택된 아이디값)
		String prodstat = btn_new.getSelection() ? "Y" : "N"; // 상품상태 (새상품이면 Y)
		String minor = btn_minoY.getSelection() ? "Y" : "N"; // 미성년자 구매
		String image = String.valueOf(cb_repimage.getSelectionIndex()); // 대표이미지종류
		String astelno = txt_astelno.getText(); // A/S 전화번호
		String asdtl = txt_asdtl.getText(); // A/S 상세내역

		String pricecomparison = btn_pricecompY.getSelection() ? "Y" : "N"; // 가격비교 사이트 등록
		String review = btn_reviewY.getSelection() ? "Y" : "N"; // 구매평
		// If neither radio is on, the type is an empty code. The quantity stays "0" unless the
		// type is "01".
		String minimumtyp = btn_minimumY.getSelection() ? "01" : 
							btn_minimumN.getSelection() ? "02" : "";  // 최소구매수량 타입
		String minimumqty = "0"; // 최소구매수량
		if (minimumtyp.equals("01")) {
			// Only an all-blank box becomes "0"; anything else is saved exactly as typed, without
			// trimming.
			minimumqty = txt_minimumqty.getText().trim().length() == 0 ? "0" : txt_minimumqty.getText();
		}
		
		String maximumtyp = btn_maximumY.getSelection() ? "01" : 
						    btn_maximumN.getSelection() ? "02" : ""; // 최대구매수량 타입
		String maximumval = "0"; // 구매한도기간
		String maximumqty = "0"; // 최대구매수량
		if (maximumtyp.equals("01")) {
			maximumval = String.valueOf(cb_maximum.getSelectionIndex());		 
			maximumqty = txt_maxiumqty.getText().trim().length() == 0 ? "0" : txt_maxiumqty.getText();
		}
		
		String generaldelvtyp = btn_shipattr1.getSelection() ? "Y" : "N"; // 배송속성 일반배송 여부
		// Any state other than N on is saved as "Y". After validation, that means the Y radio.
		String customordtyp = btn_shipattrN.getSelection() ? "N" : "Y"; // 주문제작 여부
		String senddate = String.valueOf(cb_shipattrday.getSelectionIndex()); // 발송예정일
		String shipmethod = String.valueOf(cb_shipmethod.getSelectionIndex()); // 발송방법
		String bundledshiptyp = btn_bundleshipY.getSelection() ? "Y" : "N";	// 묶음배송 여부
		String bundledshipcd = "";
		
		if (bundledshiptyp.equals("Y")) {
			bundledshipcd = txt_bundleshipYcode.getText(); // 묶음배송 코드
		}
		
		// Validation guarantees one cost type is on, so the final fallback to "04" is reached only
		// when the per-quantity radio is selected.
		String shiptyp = btn_delvcosttyp1.getSelection() ? "01" : 
						 btn_delvcosttyp2.getSelection() ? "02" :
						 btn_delvcosttyp3.getSelection() ? "03" : "04"; // 상품별 배송비 타입
		String delvcost = "0";
		String conditionalfreetyp = "";
		String qtydivisiontyp = "";
		String delvcost2 = "0";
		if (shiptyp.equals("02")) { // 조건부무료
			delvcost = txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText(); // 기본배송비			
			delvcost2 = txt_delvcost2_1.getText().trim().length() == 0 ? "0" : txt_delvcost2_1.getText(); // 배송비
			conditionalfreetyp = btn_delvcosttyp2_1.getSelection() ? "Y" : "N"; // 조건부무료 타입
		} else if (shiptyp.equals("03")) { // 유료배송
			delvcost = txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText();
		} else if (shiptyp.equals("04")) { //수량별차등
			delvcost = txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText();
			qtydivisiontyp = btn_delvcosttyp4_1.getSelection() ? "01" : "02"; // txt_delvcost4_1 or txt_delvcost4_2~5
			if (qtydivisiontyp.equals("01")) {
				delvcost2 = txt_delvcost4_1.getText().trim().length() == 0 ? "0" : txt_delvcost4_1.getText();
			} else {
				// Each box after the first gets a leading comma only when it is non-blank. Boxes
				// "3", "2000", "", "" give "3,2000", while a blank first box with "2000" in the
				// second gives ",2000".
				String sear1 = txt_delvcost4_2.getText().trim().length() == 0 ? "" : txt_delvcost4_2.getText();
				String sear2 = txt_delvcost4_3.getText().trim().length() == 0 ? "" : "," + txt_delvcost4_3.getText();	
				String sear3 = txt_delvcost4_4.getText().trim().length() == 0 ? "" : "," + txt_delvcost4_4.getText();	
				String sear4 = txt_delvcost4_5.getText().trim().length() == 0 ? "" : "," + txt_delvcost4_5.getText();	
				String inputtypopt = sear1 + sear2 + sear3 + sear4;
				delvcost2 = inputtypopt;
			}
		}
		// Saved for every cost type, as the plain selection index of the payment combo.
		String prepayment = String.valueOf(cb_prepayment.getSelectionIndex()); // 선결제여부
		// With no region radio on, the code is empty and both costs stay "0". listinit selects not
		// set for new records.
		String areadelvtyp = btn_jejuNisland1.getSelection() ? "01" : // 지역별배송비 
							 btn_jejuNisland2.getSelection() ? "02" :
							 btn_jejuNisland3.getSelection() ? "03" : "";
		String jejucost = "0";
		String islandcost = "0";
		if (areadelvtyp.equals("02")) { // 제주
			jejucost = txt_jejuNisland1.getText().trim().length() == 0 ? "0" : txt_jejuNisland1.getText();
		} else if (areadelvtyp.equals("03")) { // 제주 및 도서산간
			jejucost = txt_jejuNisland1.getText().trim().length() == 0 ? "0" : txt_jejuNisland1.getText();
			islandcost = txt_jejuNisland2.getText().trim().length() == 0 ? "0" : txt_jejuNisland2.getText();
		}
		String retNcngexp = scb_retNexchaddr.getSelectionValue(); // 반품/교환 비용정보
		String retcost = txt_retcost.getText().trim().length() == 0 ? "0" : txt_retcost.getText(); // 반품배송비
		String changecost = txt_changecost.getText().trim().length() == 0 ? "0" : txt_changecost.getText(); // 교환배송비
		String outaddr = scb_outaddr.getSelectionValue(); // 출고지 주소
		String retaddr = scb_retaddr.getSelectionValue(); // 반품/교환지 주소
		
		// The index of the code-source combo. Only index 2, direct input, also saves the typed
		// code.
		String prodcd = String.valueOf(cb_prodcd.getSelectionIndex()); // 상품정보제공고시
		String prodcdinput = ""; // 직접입력
		if (prodcd.equals("2")) {
			prodcdinput = txt_prodcd.getText();
		}
						
		String childcert = btn_child.getSelection() ? "Y" : "N"; // 어린이제품 인증여부
		String kccert = String.valueOf(cb_notexempt.getSelectionIndex()); // KC 인증대상
		String ecocert = btn_eco.getSelection() ? "Y" : "N"; // 친환경 인증여부 
		String kcexemption = String.valueOf(cb_kcexempt.getSelectionIndex()); // KC 인증면제소명 
		
		String salesperiod = btn_periodN.getSelection() ? "01" : 
							 btn_periodY.getSelection() ? "02" : ""; // 판매기간설정
		String salesfrom = "";
		String salesto = "";
		if (salesperiod.equals("02")) {
			salesfrom = txt_periodfrom.getText(); // 시작
			salesto = txt_periodto.getText(); // 종료
		}
						 
		String optiontyp = btn_opttyp1.getSelection() ? "01" : 
						   btn_opttyp2.getSelection() ? "02" : ""; // 옵션 타입
		
		String custommade = btn_custom.getSelection() ? "Y" : "N";
		
		// Validation guarantees one of the three radios is on, so "03" here means direct input,
		// and only then is the text saved.
		String summaryinfotyp1 = btn_suminfo1_1.getSelection() ? "01" : 
						 		 btn_suminfo1_2.getSelection() ? "02" : "03"; // 요약상품정보 1
		String summaryinfoval1 = "";
		if (summaryinfotyp1.equals("03")) {
			summaryinfoval1 = txt_suminfo1_1.getText();
		}
		String summaryinfotyp2 = btn_suminfo2_1.getSelection() ? "01" :
				 				 btn_suminfo2_2.getSelection() ? "02" : "03"; // 요약상품정보 2
		String summaryinfoval2 = "";
		if (summaryinfotyp2.equals("03")) {
			summaryinfoval2 = txt_suminfo2_1.getText();
		}
		String summaryinfotyp3 = btn_suminfo3_1.getSelection() ? "01" :
				 				 btn_suminfo3_2.getSelection() ? "02" : "03"; // 요약상품정보 3
		String summaryinfoval3 = "";
		if (summaryinfotyp3.equals("03")) {
			summaryinfoval3 = txt_suminfo3_1.getText();
		}
		String summaryinfotyp4 = btn_suminfo4_1.getSelection() ? "01" :
				 				 btn_suminfo4_2.getSelection() ? "02" : "03"; // 요약상품정보 4
		String summaryinfoval4 = "";
		if (summaryinfotyp4.equals("03")) {
			summaryinfoval4 = txt_suminfo4_1.getText();
		}
		String summaryinfotyp5 = btn_suminfo5_1.getSelection() ? "01" :
				 				 btn_suminfo5_2.getSelection() ? "02" : "03"; // 요약상품정보 5
		String summaryinfoval5 = "";
		if (summaryinfotyp5.equals("03")) {
			summaryinfoval5 = txt_suminfo5_1.getText();
		}

		String saller_dc_rate = txt_saller_dc_rate.getText(); // 판매자 할인율
		String dc_rate = txt_dc_rate.getText(); // 네이버 할인율
		String float_dc = txt_float_dc.getText(); // 할인판매가
		String margin_rate = txt_margin_rate.getText(); // 수수료율
		// Each rate is read from its own field.
		String commission_rate = txt_commission_rate.getText();

		String prodnmstart = txt_start.getText(); // 상품명 앞
		String prodnmend = txt_end.getText(); // 뒤
		String prodinfotop = txt_top.getText(); // 상품간단설명
		String prodinfobottom = txt_bottom.getText(); // 상품상세설명
		String specifies = txt_specifics.getText(); // 사양
		String event = txt_event.getText(); // 이벤트
		String origin = txt_origin.getText(); // 원산지(국내)
		String origin1 = txt_origin1.getText(); // 원산지(국외)
		String modelnm = txt_modelnm.getText(); // 모델명
		String modelchoice = txt_modelchoice.getText(); // 모델선택
		String brand = txt_brand.getText(); // 브랜드
		String maker = txt_maker.getText(); // 제조사

		// Same joining rule as the range boxes: commas only before non-blank later boxes, so
		// "size", "", "colour", "" gives "size,colour".
		String sear1 = txt_inputopt1.getText().trim().length() == 0 ? "" : txt_inputopt1.getText(); // 입력옵션명
		String sear2 = txt_inputopt2.getText().trim().length() == 0 ? "" : "," + txt_inputopt2.getText();
		String sear3 = txt_inputopt3.getText().trim().length() == 0 ? "" : "," + txt_inputopt3.getText();
		String sear4 = txt_inputopt4.getText().trim().length() == 0 ? "" : "," + txt_inputopt4.getText();
		String inputopt = sear1 + sear2 + sear3 + sear4;

		// Only the in-use item gives "Y". The placeholder and not-used items both give "N".
		String useyn = cb_whether.getSelectionIndex() == 1 ? "Y" : "N";
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			if (dto == null) {
				// The new record takes one more than the number getSeqNumber returns for the shop;
				// for example, 4 gives 5.
				int seq = dao.getSeqNumber(list.get(0));
				 int result = dao.ShopAddrDtlNaverStoreInsert
						(list.get(0), title, memo, shopid, prodstat, minor,  image,
						astelno, asdtl,
						pricecomparison, review,
						minimumtyp, minimumqty, maximumtyp, maximumval, maximumqty,
						generaldelvtyp, customordtyp, senddate, shipmethod, bundledshiptyp, bundledshipcd,
						shiptyp, delvcost, conditionalfreetyp, qtydivisiontyp, delvcost2, 
						prepayment, areadelvtyp, jejucost, islandcost, 
						retNcngexp, retcost, changecost, outaddr, retaddr,
						prodcd, prodcdinput, childcert, kccert, ecocert, kcexemption,
						salesperiod, salesfrom, salesto, 
						optiontyp, custommade,
						summaryinfotyp1,  summaryinfoval1,  summaryinfotyp2,
						summaryinfoval2,  summaryinfotyp3,  summaryinfoval3,
						summaryinfotyp4,  summaryinfoval4,  summaryinfotyp5,
						summaryinfoval5, useyn, saller_dc_rate, dc_rate, float_dc,
						margin_rate, commission_rate,
						prodnmstart, prodnmend, prodinfotop,
						prodinfobottom, specifies,event, origin, origin1, modelnm, modelchoice, brand, maker, inputopt,  seq + 1);
				// Nonzero means the insert succeeded and super.okPressed closes the dialog. Zero
				// shows a failure message and keeps it open for another try.
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
				}
			} else {
				// The update targets the DTO's own shop code and seq, so the shop list is not read
				// on this path.
				int result = dao.ShopAddrDtlNaverStoreUpdate
						(dto.getShopcd(), title, memo, shopid, prodstat, minor,  image,
						astelno, asdtl,
						pricecomparison, review,
						minimumtyp, minimumqty, maximumtyp, maximumval, maximumqty,
						generaldelvtyp, customordtyp, senddate, shipmethod, bundledshiptyp, bundledshipcd,
						shiptyp, delvcost, conditionalfreetyp, qtydivisiontyp, delvcost2, 
						prepayment, areadelvtyp, jejucost, islandcost, 
						retNcngexp, retcost, changecost, outaddr, retaddr,
						prodcd, prodcdinput, childcert, kccert, ecocert, kcexemption,
						salesperiod, salesfrom, salesto, 
						optiontyp, custommade,
						summaryinfotyp1,  summaryinfoval1,  summaryinfotyp2,
						summaryinfoval2,  summaryinfotyp3,  summaryinfoval3,
						summaryinfotyp4,  summaryinfoval4,  summaryinfotyp5,
						summaryinfoval5, useyn, saller_dc_rate, dc_rate, float_dc,
						margin_rate, commission_rate,
						prodnmstart, prodnmend, prodinfotop,
						prodinfobottom, specifies, event, origin, origin1, modelnm,
						modelchoice, brand, maker, inputopt,  dto.getSeq());
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
				}
			}
		} catch (Exception e) {
			// Any DAO exception is printed, and the dialog stays open without a message.
			e.printStackTrace();
		}
	}

	/**
	 * Delegates to the default cancel, which closes the dialog without saving anything.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Fixed 1600 by 1465 pixels. The scroller handles any content larger than the window.
	 */
	protected Point getInitialSize() {
		return new Point(1600, 1465);
	}

	private void setDelvDeatil() {
				
	}

	/**
	 * Replaces the default buttons with OK and Cancel buttons labelled save and close. Because
	 * they use OK_ID and CANCEL_ID, JFace routes their clicks to okPressed and cancelPressed. Both
	 * images load from the plugin's icons folder.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
	    // Construct OK/Cancel buttons.
	    btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
	    btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
	    btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
	    btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	/**
	 * Sets the window text to TITLE before the superclass configures the rest of the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);	
	}
}
