/*
 * Presents a scrollable SWT dialog for editing one shop account's additional product-registration
 * settings, then validates the form and saves it as a ShopProductGmarketAdditionDto through
 * ShoppingMallDao. Each constructor stores its caller, the shop-code list and an optional existing
 * record, and loads a courier list from ShopCommonDao. createDialogArea builds every control,
 * fills the account and courier combos, copies the record into the controls with init, and runs
 * the show/enable helpers so the form matches the loaded choices. Radio and combo listeners rerun
 * those helpers as the user changes options, and the address search buttons log in with the chosen
 * account to fetch addresses. Whether the field dto was given decides, in okPressed, between
 * inserting a new row and updating the existing one.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;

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
import com.qualevex.mlink.shop.common.ProductFactory;
import com.qualevex.mlink.shop.common.ProductService;
import com.qualevex.mlink.shop.data.auction.AuctionProductRegService;
import java.util.Arrays;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.stream.Collectors;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Form controls are kept in instance fields so that init, the visibility helpers and okPressed can
 * all reach what createDialogArea built; none of them hold a control before createDialogArea has
 * run.
 */
public class ShopGmarketAdditionalInformationDetail extends CommandDialog {
	/**
	 * Used both as the shell title in configureShell and as the title of every information message
	 * box this dialog opens.
	 */
	String TITLE = "지마켓 부가정보 관리";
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
	private Composite composite_3;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label lblNewLabel_6;
	Combo cb_roud;
	Text txt_template;
	/**
	 * Shop codes from the caller. Only element 0 is read: as the shop code for the courier lookup,
	 * for the account list and for the insert in okPressed when no record is being edited.
	 */
	List<String> list;
	private Label label_8;
	private Button btn_prodstats1;
	private Button btn_prodstats4;
	private Button btn_prodstats2;
	private Button btn_templatesearch;
	private Button btn_templatedelete;
	private Label label_35;
	private Combo cb_whether;
	private Button btn_fixed;
	private Composite composite_12;
	/**
	 * Record being edited, or null for a new entry. init copies it into the controls, and
	 * okPressed uses its presence to choose update over insert and takes the shop code and seq
	 * from it; okPressed builds its own local dto for the values to save.
	 */
	ShopProductGmarketAdditionDto dto;
	private ScrolledComposite scrolledComposite;
	String shopseq;
	private Label lblNewLabel_57;
	private Text txt_memo;
	private Label lblNewLabel_27;
	private Text txt_asdtl;
	private Label lblNewLabel;
	private Text txt_delaytime;
	private Label lblNewLabel_1;
	private Composite composite;
	private Label lblNewLabel_2;
	private Label lblNewLabel_3;
	private Text txt_retdeliverycost;
	private Label lblNewLabel_4;
	private Button btn_retdeliveryaddrS;
	private Button btn_retdeliveryaddrD;
	private Label lblNewLabel_7;
	private Composite composite_1;
	private Button btn_shipcostmethod1;
	private Button btn_shipcostmethod2;
	private Label lblNewLabel_8;
	private Composite composite_2;
	private Button btn_costtyp1;
	private Button btn_costtyp2;
	private Button btn_costtyp3;
	private Button btn_costtyp4;
	private Label lblNewLabel_9;
	private Text txt_cost2_1;
	private Composite composite_8;
	private Button btn_costsale1;
	private Button btn_costsale2;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Label lblNewLabel_12;
	private Label lblNewLabel_13;
	private Label lblNewLabel_14;
	private Label lblNewLabel_15;
	private Label lblNewLabel_16;
	private Text txt_cost4_1;
	private Text txt_cost4_3;
	private Text txt_cost4_5;
	private Text txt_cost4_7;
	private Text txt_cost4_9;
	private Label lblNewLabel_17;
	private Label lblNewLabel_18;
	private Label lblNewLabel_19;
	private Label lblNewLabel_20;
	private Label lblNewLabel_21;
	private Text txt_cost4_2;
	private Text txt_cost4_4;
	private Text txt_cost4_6;
	private Text txt_cost4_8;
	private Text txt_cost4_10;
	private Label lblNewLabel_22;
	private Label lblNewLabel_23;
	private Label lblNewLabel_24;
	private Label lblNewLabel_25;
	private Label lblNewLabel_26;
	private Label lblNewLabel_28;
	private Text txt_cost3_1;
	private Label lblNewLabel_42;
	private Text txt_cost3_2;
	private Label lblNewLabel_43;
	private Combo cb_prepayment;
	private Label lblNewLabel_44;
	private Composite composite_9;
	private Combo cb_express;
	private Label lblNewLabel_56;
	private Composite composite_15;
	private Button btn_shipmethod1;
	private Label lblNewLabel_60;
	private Composite composite_16;
	private Text txt_shippolicy;
	private Button btn_shippolicysearch;
	private Button btn_shippolicydelete;
	private Label lblNewLabel_61;
	private Composite composite_17;
	private Button btn_multiorgN;
	private Button btn_multiorgY;
	private Label lblNewLabel_62;
	private Composite composite_18;
	private Button btn_orgin1;
	private Button btn_orgin2;
	private Button btn_orgin3;
	private Button btn_orgin4;
	private Button btn_orgin5;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Composite composite_19;
	private Button btn_mediN;
	private Button btn_mediY;
	private Label lblNewLabel_65;
	private Composite composite_20;
	private Button btn_ecoN;
	private Button btn_ecoY;
	private Label lblNewLabel_66;
	private Composite composite_25;
	private Button btn_biocidal1;
	private Button btn_biocidal2;
	private Button btn_biocidal3;
	private Label lblNewLabel_67;
	private Composite composite_26;
	private Button btn_electric1;
	private Button btn_electric2;
	private Button btn_electric3;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Composite composite_27;
	private Composite composite_28;
	private Composite composite_29;
	private Button btn_life1;
	private Button btn_life2;
	private Button btn_life3;
	private Button btn_child1;
	private Button btn_child2;
	private Button btn_child3;
	private Button btn_adultN;
	private Button btn_adultY;
	private Label lblNewLabel_71;
	private Label lblNewLabel_72;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Combo cb_advert;
	private Combo cb_addconf;
	private Combo cb_prodinfo;
	private Composite composite_32;
	private Combo cb_img;
	private Label lblNewLabel_76;
	private Label lblNewLabel_29;
	private Composite composite_33;
	private Button btn_period1;
	private Button btn_period2;
	private Button btn_period3;
	private Button btn_period4;
	private Button btn_period5;
	private Button btn_period6;
	private Label lblNewLabel_30;
	private Label lblNewLabel_78;
	private Composite composite_34;
	private Button btn_optexhi1;
	private Button btn_optexhi2;
	private Label lblNewLabel_79;
	private Composite composite_35;
	private Label lblNewLabel_80;
	private Text txt_opt1;
	private Label lblNewLabel_81;
	private Text txt_opt2;
	private Label lblNewLabel_82;
	private Text txt_opt3;
	private Label lblNewLabel_83;
	private Text txt_opt4;
	private Label lblNewLabel_84;
	private Text txt_opt5;
	private Label lblNewLabel_85;
	private Label lblNewLabel_86;
	private Composite composite_36;
	private Button btn_max1;
	private Button btn_max2;
	private Button btn_max3;
	private Button btn_max4;
	private Text txt_max1;
	private Label lblNewLabel_87;
	private Text txt_max2;
	private Label lblNewLabel_88;
	private Label lblNewLabel_89;
	private Composite composite_37;
	private Text txt_used;
	private Label lblNewLabel_90;
	private Label lblNewLabel_5;
	private Combo cb_shopid;
	private ShopCombo scb_delivery;
	private ShopCombo scb_delvtype;
	private ShopCombo scb_uniondelivery;
	private ShopCombo scb_express;
	/**
	 * Courier rows loaded by the constructors; setIdcheck turns each into a CodeItem of its
	 * delivery id and name for the courier combo.
	 */
	private List<ShopDeliveryDto> datasource = null;
	String gubun;
	private Group group_3;
	private Group group_1;
	private Group group_2;
	private Group group;
	private Label lblNewLabel_31;
	private Label lblNewLabel_33;
	private Composite composite_4;
	private Composite composite_13;
	private Composite composite_14;
	private Button btn_multi1;
	private Button btn_multi2;
	private Label lblNewLabel_39;
	private Text txt_smilecash;
	private Label lblNewLabel_40;
	private Composite composite_21;
	private Label lb_spcdis1;
	private Text txt_multist;
	private Label lb_spcdis2;
	private Text txt_multien;
	private Button btn_multidel;
	private Label lb_spcdis3;
	private Label lb_spcdis4;
	private Composite composite_24;
	private Button btn_sellerburden1;
	private Button btn_sellerburden2;
	private Button btn_sellerburden3;
	private Text txt_sellerburden1;
	private Label lblNewLabel_41;
	private Text txt_sellerburden2;
	private Label lblNewLabel_45;
	private Text txt_sellerburden3;
	private Button btn_sellerburdendel;
	private Label lblNewLabel_46;
	private Composite composite_31;
	private Text txt_bottom;
	private Label lblNewLabel_47;
	private Composite composite_38;
	private Text txt_top;
	private Label lblNewLabel_48;
	private Label lblNewLabel_49;
	private Composite composite_39;
	private Text txt_end;
	private Text txt_start;
	private Label lblNewLabel_50;
	private Composite composite_41;
	private Text txt_other;
	private Label lblNewLabel_51;
	private Composite composite_42;
	private Button btn_optmanager1;
	private Button btn_optmanager2;
	private Button btn_optmanager3;
	private Label lblNewLabel_52;
	private Composite composite_43;
	private Label lblNewLabel_53;
	private Text txt_rental1;
	private Label lblNewLabel_54;
	private Text txt_rental2;
	private Label lblNewLabel_91;
	private Text txt_rental3;
	private Label lblNewLabel_92;
	private Label lblNewLabel_93;
	private Label lblNewLabel_94;
	private Composite composite_44;
	private Text txt_phoneurl;
	private Label lblNewLabel_95;
	private Composite composite_45;
	private Button btn_site1;
	private Button btn_site2;
	private Label lblNewLabel_97;
	private Composite composite_47;
	private Button btn_sitecoupone1;
	private Button btn_sitecoupone2;
	private Label lblNewLabel_98;
	private Composite composite_48;
	private Button btn_siteenro1;
	private Button btn_siteenro2;
	private Label lblNewLabel_99;
	private Composite composite_49;
	private Text txt_gifts;
	private Label lblNewLabel_100;
	private Composite composite_50;
	private Text txt_categ;
	private Button btn_categsearch;
	private Button btn_categdelete;
	private Label lblNewLabel_101;
	private Composite composite_51;
	private Combo cb_sellerprodcd;
	private Text txt_sellerprodcd;
	private Composite composite_52;
	private Label lblNewLabel_105;
	private Composite composite_53;
	private Label lblNewLabel_106;
	private Label lblNewLabel_107;
	private Label lblNewLabel_108;
	private Composite composite_54;
	private Button btn_visit1;
	private Button btn_visit2;
	private Button btn_visit3;
	private Text txt_visit3_1;
	private Label lblNewLabel_109;
	private Button btn_visit4;
	private Text txt_visit4_1;
	private Label lblNewLabel_110;
	private Text txt_visit5;
	private Button btn_visitsearch;
	private Button btn_visitdelete;
	private Composite composite_55;
	private Label lblNewLabel_111;
	private Label lblNewLabel_112;
	private Text txt_quick1;
	private Label lblNewLabel_113;
	private Text txt_quick2;
	private Text txt_quick3;
	private Button btn_quicksearch;
	private Button btn_quickdelete;
	private Composite composite_56;
	private Button btn_reg1;
	private Label lblNewLabel_114;
	private Label lblNewLabel_115;
	private Composite composite_57;
	private Button btn_opt1;
	private Button btn_opt2;
	private Button btn_opt3;
	private Label lblNewLabel_119;
	private Composite composite_59;
	private Text txt_esmbrand;
	private Button btn_esmbrandsearch;
	private Button btn_esmbranddelete;
	private Label lblNewLabel_120;
	private Label lblNewLabel_121;
	private Composite composite_60;
	private Button btn_modeleditY;
	private Button btn_modeleditN;
	private Label lblNewLabel_122;
	private Label lblNewLabel_123;
	private Composite composite_61;
	private Text txt_modelnm;
	private Button btn_modelsearch;
	private Button btn_modeldelete;
	private Label lblNewLabel_124;
	private Composite composite_62;
	private Button btn_mdcadallog1;
	private Button btn_mdcadallog2;
	private Label lblNewLabel_126;
	private Composite composite_64;
	private Label lblNewLabel_128;
	private Text txt_soho1;
	private Label lblNewLabel_129;
	private Text txt_soho2;
	private Label lblNewLabel_130;
	private Text txt_soho3;
	private Label lblNewLabel_131;
	private Text txt_soho4;
	private Button btn_sohodelete;
	private Composite composite_66;
	private Label lblNewLabel_132;
	private Label lblNewLabel_133;
	private Label lblNewLabel_134;
	private Label lblNewLabel_135;
	private Composite composite_67;
	private Text txt_brandcateg;
	private Button btn_brandcategdelete;
	private Label lblNewLabel_136;
	private Label lblNewLabel_137;
	private Composite composite_68;
	private Text txt_requiredinfo;
	private Button btn_requiredinfosearch;
	private Button txt_requiredinfodelete;
	private Composite composite_69;
	private Label lblNewLabel_138;
	private Label lblNewLabel_140;
	private Composite composite_70;
	private Button btn_addprodY;
	private Button btn_addprodN;
	private Label lblNewLabel_32;
	private Composite composite_10;
	private Composite composite_11;
	private Composite composite_40;
	private Button btn_focusplus;
	private Label lblNewLabel_34;
	private Button btn_focusplus1;
	private Combo cb_focusplus1;
	private Label lblNewLabel_35;
	private Text txt_focus1;
	private Label lblNewLabel_144;
	private Label label_1;
	private Button btn_focus;
	private Label lblNewLabel_145;
	private Button btn_focus1;
	private Combo cb_focus1;
	private Label lblNewLabel_146;
	private Combo cb_focus2;
	private Label lblNewLabel_147;
	private Combo cb_focus3;
	private Label lblNewLabel_148;
	private Label label_2;
	/**
	 * These combos and the labels below have package access rather than private, so other classes
	 * in com.qualevex.mlink.tot.ui can reach them directly. Renaming or making them private can
	 * break that access.
	 */
	Combo cb_focus4;
	Combo cb_focusplus2;
	Combo cb_focusplus3;
	private Label lblNewLabel_149;
	private Composite composite_71;
	private Label lblNewLabel_150;
	private Composite composite_72;
	private Label lblNewLabel_151;
	private Label lblNewLabel_152;
	private Label lblNewLabel_153;
	private Label lblNewLabel_154;
	private Text txt_supportst;
	private Label lblNewLabel_155;
	private Text txt_supporten;
	private Button btn_supportdel;
	private Text txt_support1;
	private Label lblNewLabel_156;
	private Label lblNewLabel_157;
	private Text txt_support2;
	private Combo cb_support1;
	private Label label_5;
	private Label label_6;
	private Label label_7;
	private Label label_9;
	private Label label_10;
	private Label label_11;
	private Label lblNewLabel_158;
	private Label lblNewLabel_159;
	private Button btn_multi3;
	private Composite composite_73;
	private Label label_12;
	private Label label_13;
	private Composite composite_22;
	private Label lb_app1_1;
	private Text txt_app1_1;
	private Combo cb_app1_1;
	private Label lb_app1_2;
	private Text txt_app1_2;
	private Combo cb_app1_2;
	private Label lb_app2_1;
	private Text txt_app2_1;
	private Label lb_app2_2;
	private Label lblNewLabel_160;
	private Composite composite_23;
	private Text txt_prodweight;
	private Label lblNewLabel_161;
	private Label lblNewLabel_162;
	private Label lblNewLabel_163;
	private Label lblNewLabel_164;
	private Composite composite_74;
	private Button btn_overseas;
	private Label lblNewLabel_165;
	private Label lblNewLabel_55;
	private Label lblNewLabel_58;
	private Combo cb_prodeng;
	private Combo cb_prodchi;
	private Button btn_prodstats3;
	private Button btn_prodstats5;
	private Button btn_prodstats6;
	private Label lblNewLabel_59;
	private Label lblNewLabel_75;
	private Composite composite_30;
	private Text txt_bizon;
	private Button btn_bizondel;
	private Label lb_focus1;
	private Label lb_focus3;
	private Combo cb_focus3_1;
	private Label lb_focus3_1;
	private Text txt_focus3_1;
	private Label lb_focus3_2;
	Label lb_focus2;
	Label lb_focus2_1;
	Label lblNewLabel_36;
	Label lblNewLabel_38;
	Label lblNewLabel_142;
	Label lblNewLabel_143;
	private Label lblNewLabel_37;
	private Composite composite_46;
	private Label lblNewLabel_77;
	private Text txt_saller_dc_rate;
	private Label lblNewLabel_96;
	private Label lblNewLabel_102;
	private Label lblNewLabel_103;
	private Text txt_dc_rate;
	private Label lblNewLabel_104;
	private Label lblNewLabel_116;
	private Text txt_float_dc;
	private Label lblNewLabel_117;
	private Label lblNewLabel_118;
	private Text txt_margin_rate;
	private Label lblNewLabel_125;
	private Label lblNewLabel_127;
	private Text txt_commission_rate;
	
	/**
	 * Wraps cb_shopid. Its selection value is the comma-joined string built in setIdcheck, which
	 * getReturnAddress and getgmarketAddress split to log in and look up addresses.
	 */
	ShopCombo scb_idcheck;
	private Combo combo;
	/**
	 * Wraps the ship-from combo; okPressed requires its selection value to be non-blank and saves
	 * it as the out address.
	 */
	private ShopCombo scb_address;
	private ProductSetDialog opener1;
	private Combo cb_retNexchaddr;
	/**
	 * Wraps the return/exchange address combo, filled from the stored record in init and from a
	 * login lookup in getReturnAddress.
	 */
	private ShopCombo scb_retNexchaddr;
	Product11stManager opener2;
	
	/**
	 * Constructor for a ShopAdditionalInforMationManager caller. Either list must hold at least
	 * one shop code or dto must be non-null, because the courier lookup reads list.get(0) when
	 * list is given and dto.getShopcd() when it is null.
	 */
	public ShopGmarketAdditionalInformationDetail(Shell parentShell, ShopAdditionalInforMationManager opener, List<String> list, ShopProductGmarketAdditionDto dto, String shopseq) {
		super(parentShell);
		this.opener = opener;
		this.list = list;
		this.dto = dto;
		this.shopseq = shopseq;
 
		// If getExpress throws, the exception is caught and only its message is read, so
		// datasource keeps its initial null value.
		try {
			if(list==null) {
				datasource = ShopCommonDao.get().getExpress(dto.getShopcd());
			}else {
				datasource = ShopCommonDao.get().getExpress(list.get(0));
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
	
	
	/**
	 * Same setup as the first constructor, but the caller is kept in opener1 and opener is left
	 * unset.
	 */
	public ShopGmarketAdditionalInformationDetail(Shell shell, ProductSetDialog opener1, List<String> list, ShopProductGmarketAdditionDto dto, String shopseq) {
		super(shell);
		this.opener1 = opener1;

		this.list = list;
		this.dto = dto;
		this.shopseq = shopseq;
		try {
			if(list==null) {
				datasource = ShopCommonDao.get().getExpress(dto.getShopcd());
			}else {
				datasource = ShopCommonDao.get().getExpress(list.get(0));
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
	/**
	 * Same setup for a Product11stManager caller, kept in opener2; list1, gmarketdto and seq fill
	 * list, dto and shopseq.
	 */
	public ShopGmarketAdditionalInformationDetail(Shell shell, Product11stManager opener2, List<String> list1, ShopProductGmarketAdditionDto gmarketdto, String seq) {
		super(shell);
		this.opener2 = opener2;
		
		this.list = list1;
		this.dto = gmarketdto;
		this.shopseq = seq;
		try {
			if(list==null) {
				datasource = ShopCommonDao.get().getExpress(dto.getShopcd());
			}else {
				datasource = ShopCommonDao.get().getExpress(list.get(0));
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}



	@Override
	protected Control createDialogArea(Composite parent) {
		// The whole form sits inside a ScrolledComposite with both scroll bars, so a form taller
		// or wider than the dialog can scroll; the scrolled composite, not the inner container, is
		// returned as the dialog area.
		scrolledComposite = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		// Two-column grid; each of the three groups below spans both columns with a horizontal
		// span of 2.
		Composite container = new Composite(scrolledComposite, SWT.NONE);
		container.setLayout(new GridLayout(2, false));

		// group_1 holds the basic fields: title, account, memo and sale type. In a two-column grid
		// each row is a label in column 1 and its control in column 2 in creation order, so adding
		// a label without a matching control shifts every later row.
		group_1 = new Group(container, SWT.SHADOW_IN);
		group_1.setLayout(new GridLayout(2, false));
		group_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		group_1.setText("\u25A3 기본정보");
		group_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		label = new Label(group_1, SWT.NONE);
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label.setText("※ 제 목");
		
		txt_title = new Text(group_1, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_title.widthHint = 500;
		txt_title.setLayoutData(gd_txt_title);
		
		lblNewLabel_5 = new Label(group_1, SWT.NONE);
		GridData gd_lblNewLabel_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_5.widthHint = 197;
		lblNewLabel_5.setLayoutData(gd_lblNewLabel_5);
		lblNewLabel_5.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_5.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_5.setText("※ 아이디선택");
		
		composite_69 = new Composite(group_1, SWT.NONE);
		composite_69.setLayout(new GridLayout(2, false));
		composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// With SWT.NONE this combo is editable as well as selectable. setidsetting, okPressed and
		// setShippingPolicy read cb_shopid directly, while the address lookups read the value
		// wrapped by scb_idcheck.
		cb_shopid = new Combo(composite_69, SWT.NONE);
		scb_idcheck = new ShopCombo(cb_shopid);
		
		lblNewLabel_138 = new Label(composite_69, SWT.NONE);
		lblNewLabel_138.setText("* 아이디 선택을 먼저 하시기 바랍니다.");
		lblNewLabel_138.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_57 = new Label(group_1, SWT.NONE);
		lblNewLabel_57.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_57.setText("   메 모");
		
		txt_memo = new Text(group_1, SWT.BORDER);
		GridData gd_txt_memo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_memo.widthHint = 500;
		txt_memo.setLayoutData(gd_txt_memo);
		
		Label label_15 = new Label(group_1, SWT.NONE);
		label_15.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_15.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_15.setText("※ 형태구분");
		
		// The only radio in its parent, so once selected a click cannot clear it; okPressed saves
		// "01" when it is selected and an empty code otherwise.
		btn_fixed = new Button(group_1, SWT.RADIO);
		btn_fixed.setText("오픈마켓 판매");
		btn_fixed.setSelection(true);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// group_2 holds the sales-condition rows. Like group_1 it has two columns, so
		// label/control pairs must stay paired in creation order, and the blue full-width notes
		// use a horizontal span of 2 to take a whole row.
		group_2 = new Group(container, SWT.NONE);
		group_2.setLayout(new GridLayout(2, false));
		group_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		group_2.setText("\u25A3 판매조건정보");
		group_2.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		lblNewLabel_137 = new Label(group_2, SWT.NONE);
		lblNewLabel_137.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_137.setText("  필수속성정보");
		
		composite_68 = new Composite(group_2, SWT.NONE);
		composite_68.setLayout(new GridLayout(3, false));
		composite_68.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Free text for the required-attribute info; okPressed saves it as value1 and init reloads
		// it from value1.
		txt_requiredinfo = new Text(composite_68, SWT.BORDER);
		GridData gd_txt_requiredinfo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_requiredinfo.widthHint = 700;
		txt_requiredinfo.setLayoutData(gd_txt_requiredinfo);
		
		btn_requiredinfosearch = new Button(composite_68, SWT.NONE);
		btn_requiredinfosearch.setText("검색");
		
		txt_requiredinfodelete = new Button(composite_68, SWT.NONE);
		txt_requiredinfodelete.setText("삭제");
		
		lblNewLabel_136 = new Label(group_2, SWT.NONE);
		lblNewLabel_136.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_136.setText("* 현재는 브랜드ON 카테고리는 ESM 어드민에서 지원하고 있지 않습니다.");
		lblNewLabel_136.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_135 = new Label(group_2, SWT.NONE);
		lblNewLabel_135.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_135.setText("   브랜드관ON 카테고리 선택");
		
		composite_67 = new Composite(group_2, SWT.NONE);
		composite_67.setLayout(new GridLayout(2, false));
		composite_67.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_brandcateg = new Text(composite_67, SWT.BORDER);
		GridData gd_txt_brandcateg = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_brandcateg.widthHint = 700;
		txt_brandcateg.setLayoutData(gd_txt_brandcateg);
		
		btn_brandcategdelete = new Button(composite_67, SWT.NONE);
		btn_brandcategdelete.setText("삭제");
		
		lblNewLabel_59 = new Label(group_2, SWT.NONE);
		lblNewLabel_59.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_59.setText("* 현재는 Biz ON 카테고리는 ESM 어드민에서 지원하고 있지 않습니다.");
		lblNewLabel_59.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_75 = new Label(group_2, SWT.NONE);
		lblNewLabel_75.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_75.setText("   Biz ON 카테고리 선택");
		
		composite_30 = new Composite(group_2, SWT.NONE);
		composite_30.setLayout(new GridLayout(2, false));
		composite_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_bizon = new Text(composite_30, SWT.BORDER);
		GridData gd_txt_bizon = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_bizon.widthHint = 700;
		txt_bizon.setLayoutData(gd_txt_bizon);
		
		btn_bizondel = new Button(composite_30, SWT.NONE);
		btn_bizondel.setText("삭제");
		
		lblNewLabel_134 = new Label(group_2, SWT.NONE);
		lblNewLabel_134.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_134.setText("* SOHO#은 지원되지 않습니다.");
		lblNewLabel_134.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_133 = new Label(group_2, SWT.NONE);
		lblNewLabel_133.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_133.setText("* 사방넷 부가정보내의 브랜드 입력을 하지 않으면, 사방넷 상품의 브랜드 정보가 적용됩니다.");
		lblNewLabel_133.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_132 = new Label(group_2, SWT.NONE);
		lblNewLabel_132.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_132.setText("* 추가상품 전시방법은 재고관리 적용 체크시 기본수량 200개만 이용가능합니다.");
		lblNewLabel_132.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_126 = new Label(group_2, SWT.NONE);
		lblNewLabel_126.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_126.setText("   SOHO# 노출");
		
		composite_64 = new Composite(group_2, SWT.NONE);
		composite_64.setLayout(new GridLayout(5, false));
		composite_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Nested layout: composite_66 spans all 5 columns of composite_64, and inside it five
		// columns hold label, text, label, text and one more cell per row.
		composite_66 = new Composite(composite_64, SWT.NONE);
		composite_66.setLayout(new GridLayout(5, false));
		composite_66.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		lblNewLabel_128 = new Label(composite_66, SWT.NONE);
		lblNewLabel_128.setText("2.카테고리");
		
		txt_soho1 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho1.widthHint = 250;
		txt_soho1.setLayoutData(gd_txt_soho1);
		
		lblNewLabel_129 = new Label(composite_66, SWT.NONE);
		lblNewLabel_129.setText("\tStyle");
		
		txt_soho2 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho2.widthHint = 250;
		txt_soho2.setLayoutData(gd_txt_soho2);
		// Filler for the fifth cell of the first row, so the Shape label starts the second row,
		// followed by Color and the delete button.
		new Label(composite_66, SWT.NONE);
		
		lblNewLabel_130 = new Label(composite_66, SWT.NONE);
		lblNewLabel_130.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_130.setText("Shape");
		
		txt_soho3 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho3.widthHint = 250;
		txt_soho3.setLayoutData(gd_txt_soho3);
		
		lblNewLabel_131 = new Label(composite_66, SWT.NONE);
		lblNewLabel_131.setText("\tColor");
		
		txt_soho4 = new Text(composite_66, SWT.BORDER);
		GridData gd_txt_soho4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_soho4.widthHint = 250;
		txt_soho4.setLayoutData(gd_txt_soho4);
		
		btn_sohodelete = new Button(composite_66, SWT.NONE);
		btn_sohodelete.setText("삭제");
		
		lblNewLabel_124 = new Label(group_2, SWT.NONE);
		lblNewLabel_124.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_124.setText("   모델명(카탈로그) 적용");
		
		composite_62 = new Composite(group_2, SWT.NONE);
		composite_62.setLayout(new GridLayout(2, false));
		composite_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// btn_mdcadallog1 and btn_mdcadallog2 share composite_62, so SWT keeps at most one
		// selected; okPressed saves "01", "02" or an empty code when neither is set.
		btn_mdcadallog1 = new Button(composite_62, SWT.RADIO);
		btn_mdcadallog1.setText("사방넷 모델명 사용");
		
		btn_mdcadallog2 = new Button(composite_62, SWT.RADIO);
		btn_mdcadallog2.setText("부가정보 모델명 사용");
		
		lblNewLabel_123 = new Label(group_2, SWT.NONE);
		lblNewLabel_123.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_123.setText("   모델명");
		
		composite_61 = new Composite(group_2, SWT.NONE);
		composite_61.setLayout(new GridLayout(3, false));
		composite_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_modelnm = new Text(composite_61, SWT.BORDER);
		GridData gd_txt_modelnm = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_modelnm.widthHint = 700;
		txt_modelnm.setLayoutData(gd_txt_modelnm);
		
		btn_modelsearch = new Button(composite_61, SWT.NONE);
		btn_modelsearch.setText("검색");
		
		btn_modeldelete = new Button(composite_61, SWT.NONE);
		btn_modeldelete.setText("삭제");
		
		lblNewLabel_121 = new Label(group_2, SWT.NONE);
		lblNewLabel_121.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_121.setText("   모델명 수정여부");
		
		composite_60 = new Composite(group_2, SWT.NONE);
		composite_60.setLayout(new GridLayout(3, false));
		composite_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_modeleditY = new Button(composite_60, SWT.RADIO);
		btn_modeleditY.setText("수정함");
		
		btn_modeleditN = new Button(composite_60, SWT.RADIO);
		btn_modeleditN.setText("수정안함");
		
		lblNewLabel_122 = new Label(composite_60, SWT.NONE);
		lblNewLabel_122.setText("\t* 상품수정 시만 지원됩니다.");
		lblNewLabel_122.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_119 = new Label(group_2, SWT.NONE);
		lblNewLabel_119.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_119.setText("   ESM 브랜드");
		
		composite_59 = new Composite(group_2, SWT.NONE);
		composite_59.setLayout(new GridLayout(3, false));
		composite_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_esmbrand = new Text(composite_59, SWT.BORDER);
		GridData gd_txt_esmbrand = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_esmbrand.widthHint = 700;
		txt_esmbrand.setLayoutData(gd_txt_esmbrand);
		
		btn_esmbrandsearch = new Button(composite_59, SWT.NONE);
		btn_esmbrandsearch.setText("검색");
		
		btn_esmbranddelete = new Button(composite_59, SWT.NONE);
		btn_esmbranddelete.setText("삭제");
		
		lblNewLabel_120 = new Label(composite_59, SWT.NONE);
		lblNewLabel_120.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_120.setText("* 브랜드명/제조사/상품브랜드가 적용됩니다.");
		lblNewLabel_120.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		label_8 = new Label(group_2, SWT.NONE);
		label_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_8.setText("※ 상품상태");
		
		// Six radios in one six-column row. SWT makes radios with the same parent mutually
		// exclusive, so each option group in this form lives in its own composite; moving a radio
		// to another parent would let two options be selected at once.
		composite_12 = new Composite(group_2, SWT.NONE);
		composite_12.setLayout(new GridLayout(6, false));
		
		btn_prodstats1 = new Button(composite_12, SWT.RADIO);
		btn_prodstats1.setText("신상품");
		
		btn_prodstats2 = new Button(composite_12, SWT.RADIO);
		btn_prodstats2.setText("중고상품");
		
		btn_prodstats3 = new Button(composite_12, SWT.RADIO);
		btn_prodstats3.setText("재고상품");
		
		btn_prodstats4 = new Button(composite_12, SWT.RADIO);
		btn_prodstats4.setText("전시상품");
		
		btn_prodstats5 = new Button(composite_12, SWT.RADIO);
		btn_prodstats5.setText("반품상품");
		
		btn_prodstats6 = new Button(composite_12, SWT.RADIO);
		btn_prodstats6.setText("리퍼상품");
		
		lblNewLabel_89 = new Label(group_2, SWT.NONE);
		lblNewLabel_89.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_89.setText("   중고개월수");
		
		composite_37 = new Composite(group_2, SWT.NONE);
		composite_37.setLayout(new GridLayout(2, false));
		
		// Months of use; okPressed saves this text only when the product status is 02 (the second
		// radio) and saves "0" for every other status.
		txt_used = new Text(composite_37, SWT.BORDER);
		GridData gd_txt_used = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_used.widthHint = 60;
		txt_used.setLayoutData(gd_txt_used);
		
		lblNewLabel_90 = new Label(composite_37, SWT.NONE);
		lblNewLabel_90.setText("개월");
		
		lblNewLabel_86 = new Label(group_2, SWT.NONE);
		lblNewLabel_86.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_86.setText("   최대구매허용수량");
		
		composite_36 = new Composite(group_2, SWT.NONE);
		composite_36.setLayout(new GridLayout(8, false));
		
		// The four limit types map to codes 01 to 04 in button order. okPressed saves txt_max1 for
		// 02 and 04, txt_max2 for 03, and "0" for the other field.
		btn_max1 = new Button(composite_36, SWT.RADIO);
		btn_max1.setText("제한없음");
		
		btn_max2 = new Button(composite_36, SWT.RADIO);
		btn_max2.setText("최대구매제한");
		
		btn_max3 = new Button(composite_36, SWT.RADIO);
		btn_max3.setText("기간제한");
		
		btn_max4 = new Button(composite_36, SWT.RADIO);
		btn_max4.setText("1회제한    /제한수량 : ");
		
		txt_max1 = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_max1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_max1.widthHint = 65;
		txt_max1.setLayoutData(gd_txt_max1);
		
		lblNewLabel_87 = new Label(composite_36, SWT.NONE);
		lblNewLabel_87.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_87.setText("개     /제한기간 : ");
		
		txt_max2 = new Text(composite_36, SWT.BORDER);
		GridData gd_txt_max2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_max2.widthHint = 65;
		txt_max2.setLayoutData(gd_txt_max2);
		
		lblNewLabel_88 = new Label(composite_36, SWT.NONE);
		lblNewLabel_88.setText("일");
		
		lblNewLabel_78 = new Label(group_2, SWT.NONE);
		lblNewLabel_78.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_78.setText("   옵션 전시방법");
		
		composite_34 = new Composite(group_2, SWT.NONE);
		composite_34.setLayout(new GridLayout(2, false));
		
		btn_optexhi1 = new Button(composite_34, SWT.RADIO);
		btn_optexhi1.setText("재고수량관리적용");
		
		btn_optexhi2 = new Button(composite_34, SWT.RADIO);
		btn_optexhi2.setText("재고수량관리해제");
		
		lblNewLabel_115 = new Label(group_2, SWT.NONE);
		lblNewLabel_115.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_115.setText("   옵션노출 정렬");
		
		composite_57 = new Composite(group_2, SWT.NONE);
		composite_57.setLayout(new GridLayout(3, false));
		composite_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_opt1 = new Button(composite_57, SWT.RADIO);
		btn_opt1.setText("등록순");
		
		btn_opt2 = new Button(composite_57, SWT.RADIO);
		btn_opt2.setText("가격순");
		
		btn_opt3 = new Button(composite_57, SWT.RADIO);
		btn_opt3.setText("가나다순");
		
		lblNewLabel_79 = new Label(group_2, SWT.NONE);
		lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_79.setText("   입력형 옵션");
		
		composite_35 = new Composite(group_2, SWT.NONE);
		composite_35.setLayout(new GridLayout(10, false));
		
		lblNewLabel_80 = new Label(composite_35, SWT.NONE);
		lblNewLabel_80.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_80 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_80.widthHint = 30;
		lblNewLabel_80.setLayoutData(gd_lblNewLabel_80);
		lblNewLabel_80.setText("1.");
		
		// Five input-option fields. okPressed joins the non-blank ones with commas in order and
		// init splits the stored string back, so blanks in the middle close up: A, empty, C is
		// saved as "A,C" and reloads as A in field 1 and C in field 2.
		txt_opt1 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt1.widthHint = 150;
		txt_opt1.setLayoutData(gd_txt_opt1);
		
		lblNewLabel_81 = new Label(composite_35, SWT.NONE);
		lblNewLabel_81.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_81 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_81.widthHint = 30;
		lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
		lblNewLabel_81.setText("2.");
		
		txt_opt2 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt2.widthHint = 150;
		txt_opt2.setLayoutData(gd_txt_opt2);
		
		lblNewLabel_82 = new Label(composite_35, SWT.NONE);
		lblNewLabel_82.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_82 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_82.widthHint = 30;
		lblNewLabel_82.setLayoutData(gd_lblNewLabel_82);
		lblNewLabel_82.setText("3.");
		
		txt_opt3 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt3.widthHint = 150;
		txt_opt3.setLayoutData(gd_txt_opt3);
		
		lblNewLabel_83 = new Label(composite_35, SWT.NONE);
		lblNewLabel_83.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_83 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_83.widthHint = 30;
		lblNewLabel_83.setLayoutData(gd_lblNewLabel_83);
		lblNewLabel_83.setText("4.");
		
		txt_opt4 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt4 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt4.widthHint = 150;
		txt_opt4.setLayoutData(gd_txt_opt4);
		
		lblNewLabel_84 = new Label(composite_35, SWT.NONE);
		lblNewLabel_84.setAlignment(SWT.RIGHT);
		GridData gd_lblNewLabel_84 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_84.widthHint = 30;
		lblNewLabel_84.setLayoutData(gd_lblNewLabel_84);
		lblNewLabel_84.setText("5.");
		
		txt_opt5 = new Text(composite_35, SWT.BORDER);
		GridData gd_txt_opt5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_opt5.widthHint = 150;
		txt_opt5.setLayoutData(gd_txt_opt5);
		
		lblNewLabel_85 = new Label(composite_35, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 10, 1));
		lblNewLabel_85.setText("* ESM 2.0은 지원되지 않는 항목입니다.");
		lblNewLabel_85.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_140 = new Label(group_2, SWT.NONE);
		lblNewLabel_140.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_140.setText("   추가상품 전시방법");
		
		composite_70 = new Composite(group_2, SWT.NONE);
		composite_70.setLayout(new GridLayout(2, false));
		composite_70.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_addprodY = new Button(composite_70, SWT.RADIO);
		btn_addprodY.setText("재고수량관리적용");
		
		btn_addprodN = new Button(composite_70, SWT.RADIO);
		btn_addprodN.setText("재고수량관리해제");
		
		lblNewLabel_29 = new Label(group_2, SWT.NONE);
		lblNewLabel_29.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_29.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_29.setText("※ 판매기간");
		
		composite_33 = new Composite(group_2, SWT.NONE);
		composite_33.setLayout(new GridLayout(7, false));
		
		// Sales period codes 01 to 06 follow the button order. init sets no default here for a new
		// entry, and okPressed refuses to save until one is chosen.
		btn_period1 = new Button(composite_33, SWT.RADIO);
		btn_period1.setText("15일");
		
		btn_period2 = new Button(composite_33, SWT.RADIO);
		btn_period2.setText("30일");
		
		btn_period3 = new Button(composite_33, SWT.RADIO);
		btn_period3.setText("60일");
		
		btn_period4 = new Button(composite_33, SWT.RADIO);
		btn_period4.setText("90일");
		
		btn_period5 = new Button(composite_33, SWT.RADIO);
		btn_period5.setText("1년");
		
		btn_period6 = new Button(composite_33, SWT.RADIO);
		btn_period6.setText("3년");
		
		lblNewLabel_30 = new Label(composite_33, SWT.NONE);
		lblNewLabel_30.setText("* ESM 어드민에서 확인되는 판매기간을 선택하시기 바랍니다.(일부 고객사만 1년, 3년 선택 가능)");
		lblNewLabel_30.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_74 = new Label(group_2, SWT.NONE);
		lblNewLabel_74.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_74.setText("   대표이미지 선택");
		
		composite_32 = new Composite(group_2, SWT.NONE);
		composite_32.setLayout(new GridLayout(2, false));
		
		// The selection index, not the text, is saved as the image setting. Index 0 is the
		// placeholder; index n for n of 1 or more is the additional image numbered n + 4, so index
		// 3 is image 7.
		cb_img = new Combo(composite_32, SWT.NONE);
		GridData gd_cb_img = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_img.widthHint = 90;
		cb_img.setLayoutData(gd_cb_img);
		cb_img.setItems(new String[] {"선택하세요", "부가이미지5","부가이미지6","부가이미지7","부가이미지8","부가이미지9","부가이미지10","부가이미지11","부가이미지12","부가이미지13","부가이미지14","부가이미지15","부가이미지16","부가이미지17","부가이미지18","부가이미지19","부가이미지20","부가이미지21","부가이미지22"});
		cb_img.select(0);
		
		lblNewLabel_76 = new Label(composite_32, SWT.NONE);
		lblNewLabel_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_76.setText("* ESM 2.0 상품은 동일한 이미지 중복 등록이 불가하니 쇼핑몰에 추가이미지로 반영되는 부가이미지6,7번은 선택하지 않습니다.");
		lblNewLabel_76.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_73 = new Label(group_2, SWT.NONE);
		lblNewLabel_73.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_73.setText("   상품정보 입력영역");
		
		// Unlike the four combos that follow, this list has no "not entered" item at index 0, so
		// the same saved index names a different item: index 1 here is the first extra
		// description, while in cb_addconf index 1 is the main description.
		cb_prodinfo = new Combo(group_2, SWT.NONE);
		cb_prodinfo.setItems(new String[] {"M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_prodinfo.select(0);
		
		lblNewLabel_72 = new Label(group_2, SWT.NONE);
		GridData gd_lblNewLabel_72 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_72.widthHint = 193;
		lblNewLabel_72.setLayoutData(gd_lblNewLabel_72);
		lblNewLabel_72.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_72.setText("   추가구성 상품정보 입력영역");
		
		cb_addconf = new Combo(group_2, SWT.NONE);
		cb_addconf.setItems(new String[] {"입력안함", "M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_addconf.select(0);
		
		lblNewLabel_71 = new Label(group_2, SWT.NONE);
		lblNewLabel_71.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_71.setText("   광고/홍보 입력영역");
		
		cb_advert = new Combo(group_2, SWT.NONE);
		cb_advert.setItems(new String[] {"입력안함", "M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_advert.select(0);
		
		lblNewLabel_55 = new Label(group_2, SWT.NONE);
		lblNewLabel_55.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_55.setText("   상품정보 입력영역(중문)");
		
		cb_prodchi = new Combo(group_2, SWT.NONE);
		cb_prodchi.setItems(new String[] {"입력안함", "M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_prodchi.select(0);
		
		lblNewLabel_58 = new Label(group_2, SWT.NONE);
		lblNewLabel_58.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_58.setText("   상품정보 입력영역(영문)");
		
		cb_prodeng = new Combo(group_2, SWT.NONE);
		cb_prodeng.setItems(new String[] {"입력안함", "M-Link 상품상세설명", "사방넷 추가 상품상세설명_1", "사방넷 추가 상품상세설명_2", "사방넷 추가 상품상세설명_3"});
		cb_prodeng.select(0);
		
		lblNewLabel_70 = new Label(group_2, SWT.NONE);
		GridData gd_lblNewLabel_70 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_70.widthHint = 190;
		lblNewLabel_70.setLayoutData(gd_lblNewLabel_70);
		lblNewLabel_70.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_70.setText("   성인용품");
		
		composite_29 = new Composite(group_2, SWT.NONE);
		composite_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_29.setLayout(new GridLayout(2, false));
		
		// okPressed saves N only when btn_adultN is selected and Y in every other case, including
		// when neither radio is.
		btn_adultN = new Button(composite_29, SWT.RADIO);
		btn_adultN.setText("아니요");
		
		btn_adultY = new Button(composite_29, SWT.RADIO);
		btn_adultY.setText("예");
		
		lblNewLabel_69 = new Label(group_2, SWT.NONE);
		lblNewLabel_69.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_69.setText("   어린이제품");
		
		composite_28 = new Composite(group_2, SWT.NONE);
		composite_28.setLayout(new GridLayout(3, false));
		
		btn_child1 = new Button(composite_28, SWT.RADIO);
		btn_child1.setText("인증대상 아님");
		
		btn_child2 = new Button(composite_28, SWT.RADIO);
		btn_child2.setText("인증대상");
		
		btn_child3 = new Button(composite_28, SWT.RADIO);
		btn_child3.setText("상세설명에 별도표기");
		
		lblNewLabel_68 = new Label(group_2, SWT.NONE);
		lblNewLabel_68.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_68.setText("   생활용품");
		
		composite_27 = new Composite(group_2, SWT.NONE);
		composite_27.setLayout(new GridLayout(3, false));
		
		btn_life1 = new Button(composite_27, SWT.RADIO);
		btn_life1.setText("인증대상 아님");
		
		btn_life2 = new Button(composite_27, SWT.RADIO);
		btn_life2.setText("인증대상");
		
		btn_life3 = new Button(composite_27, SWT.RADIO);
		btn_life3.setText("상세설명에 별도표기");
		
		lblNewLabel_67 = new Label(group_2, SWT.NONE);
		lblNewLabel_67.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_67.setText("   전기용품");
		
		composite_26 = new Composite(group_2, SWT.NONE);
		composite_26.setLayout(new GridLayout(3, false));
		
		btn_electric1 = new Button(composite_26, SWT.RADIO);
		btn_electric1.setText("인증대상 아님");
		
		btn_electric2 = new Button(composite_26, SWT.RADIO);
		btn_electric2.setText("인증대상");
		
		btn_electric3 = new Button(composite_26, SWT.RADIO);
		btn_electric3.setText("상세설명에 별도표기");
		
		lblNewLabel_66 = new Label(group_2, SWT.NONE);
		lblNewLabel_66.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_66.setText("   생활화학/살생물제품");
		
		composite_25 = new Composite(group_2, SWT.NONE);
		composite_25.setLayout(new GridLayout(3, false));
		
		btn_biocidal1 = new Button(composite_25, SWT.RADIO);
		btn_biocidal1.setText("승인/신고대상 아님");
		
		btn_biocidal2 = new Button(composite_25, SWT.RADIO);
		btn_biocidal2.setText("승인/신고대상");
		
		btn_biocidal3 = new Button(composite_25, SWT.RADIO);
		btn_biocidal3.setText("상세설명에 별도표기");
		
		lblNewLabel_65 = new Label(group_2, SWT.NONE);
		lblNewLabel_65.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_65.setText("   친환경");
		
		composite_20 = new Composite(group_2, SWT.NONE);
		composite_20.setLayout(new GridLayout(2, false));
		
		btn_ecoN = new Button(composite_20, SWT.RADIO);
		btn_ecoN.setText("인증대상 아님");
		
		btn_ecoY = new Button(composite_20, SWT.RADIO);
		btn_ecoY.setText("인증대상");
		
		lblNewLabel_64 = new Label(group_2, SWT.NONE);
		lblNewLabel_64.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_64.setText("   의료기기");
		
		composite_19 = new Composite(group_2, SWT.NONE);
		composite_19.setLayout(new GridLayout(2, false));
		
		btn_mediN = new Button(composite_19, SWT.RADIO);
		btn_mediN.setText("신고대상 아님");
		
		btn_mediY = new Button(composite_19, SWT.RADIO);
		btn_mediY.setText("신고대상");
		
		lblNewLabel_62 = new Label(group_2, SWT.NONE);
		lblNewLabel_62.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_62.setText("   원산지 선택");
		
		composite_18 = new Composite(group_2, SWT.NONE);
		composite_18.setLayout(new GridLayout(6, false));
		
		// Origin codes 01 to 05 follow the button order; okPressed saves an empty code when no
		// origin radio is selected.
		btn_orgin1 = new Button(composite_18, SWT.RADIO);
		btn_orgin1.setText("농산물");
		
		btn_orgin2 = new Button(composite_18, SWT.RADIO);
		btn_orgin2.setText("수산물");
		
		btn_orgin3 = new Button(composite_18, SWT.RADIO);
		btn_orgin3.setText("가공품");
		
		btn_orgin4 = new Button(composite_18, SWT.RADIO);
		btn_orgin4.setText("원산지 의무표시 대상이 아님");
		// Created disabled, so a user cannot pick this origin; init can still select it when the
		// stored origin code is 04.
		btn_orgin4.setEnabled(false);
		
		btn_orgin5 = new Button(composite_18, SWT.RADIO);
		btn_orgin5.setText("각 상품별 원산지는 상세설명 참조");
		
		lblNewLabel_63 = new Label(composite_18, SWT.NONE);
		lblNewLabel_63.setText("* 특정 카테고리만 지원됩니다.");
		lblNewLabel_63.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_61 = new Label(group_2, SWT.NONE);
		lblNewLabel_61.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_61.setText("   복수원산지 여부");
		
		composite_17 = new Composite(group_2, SWT.NONE);
		composite_17.setLayout(new GridLayout(2, false));
		
		btn_multiorgN = new Button(composite_17, SWT.RADIO);
		btn_multiorgN.setText("아니요");
		
		btn_multiorgY = new Button(composite_17, SWT.RADIO);
		btn_multiorgY.setText("예");
		
		lblNewLabel_27 = new Label(group_2, SWT.NONE);
		lblNewLabel_27.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_27.setText("   A/S정보");
		
		txt_asdtl = new Text(group_2, SWT.BORDER);
		GridData gd_txt_asdtl = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_asdtl.widthHint = 700;
		txt_asdtl.setLayoutData(gd_txt_asdtl);
		
		lblNewLabel_60 = new Label(group_2, SWT.NONE);
		lblNewLabel_60.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_60.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_60.setText("※ 발송정책");
		
		composite_16 = new Composite(group_2, SWT.NONE);
		composite_16.setLayout(new GridLayout(3, false));
		
		// Required: okPressed rejects blank text here. It can be typed or set through
		// setShippingPolicyText.
		txt_shippolicy = new Text(composite_16, SWT.BORDER);
		GridData gd_txt_shippolicy = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_shippolicy.widthHint = 700;
		txt_shippolicy.setLayoutData(gd_txt_shippolicy);
		
		btn_shippolicysearch = new Button(composite_16, SWT.NONE);
		btn_shippolicysearch.setText("검색");
		// Opens the shipping-policy search, which first needs an account selected at an index
		// other than 0.
		btn_shippolicysearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShippingPolicy();
			}
		});
		
		btn_shippolicydelete = new Button(composite_16, SWT.NONE);
		btn_shippolicydelete.setText("삭제");
		
		lblNewLabel_56 = new Label(group_2, SWT.NONE);
		lblNewLabel_56.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_56.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_56.setText("※ 배송방법");
		
		composite_15 = new Composite(group_2, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
		
		btn_shipmethod1 = new Button(composite_15, SWT.RADIO);
		btn_shipmethod1.setText("일반배송");
		
		// Courier combo; setIdcheck gives it the datasource items, init selects the stored courier
		// by value and okPressed saves the selected value.
		cb_express = new Combo(composite_15, SWT.NONE);
		scb_express = new ShopCombo(cb_express);
		
		lblNewLabel_105 = new Label(group_2, SWT.NONE);
		lblNewLabel_105.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_105.setText("   추가배송방법");
		
		composite_53 = new Composite(group_2, SWT.NONE);
		composite_53.setLayout(new GridLayout(2, false));
		composite_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_106 = new Label(composite_53, SWT.NONE);
		lblNewLabel_106.setText("방문수령");
		
		composite_54 = new Composite(composite_53, SWT.NONE);
		composite_54.setLayout(new GridLayout(8, false));
		composite_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Pick-up codes 01 to 04 follow the button order; only 03 keeps its amount from
		// txt_visit3_1 (value69) and only 04 keeps its gift text from txt_visit4_1 (value70).
		btn_visit1 = new Button(composite_54, SWT.RADIO);
		btn_visit1.setText("선택안함");
		
		btn_visit2 = new Button(composite_54, SWT.RADIO);
		btn_visit2.setText("구매자 혜택없음");
		
		btn_visit3 = new Button(composite_54, SWT.RADIO);
		btn_visit3.setText("가격할인(금액환불)");
		
		txt_visit3_1 = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_visit3_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_visit3_1.widthHint = 70;
		txt_visit3_1.setLayoutData(gd_txt_visit3_1);
		
		lblNewLabel_109 = new Label(composite_54, SWT.NONE);
		lblNewLabel_109.setText("원   ");
		
		btn_visit4 = new Button(composite_54, SWT.RADIO);
		btn_visit4.setText("사은품");
		
		txt_visit4_1 = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_visit4_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_visit4_1.widthHint = 150;
		txt_visit4_1.setLayoutData(gd_txt_visit4_1);
		
		lblNewLabel_110 = new Label(composite_54, SWT.NONE);
		lblNewLabel_110.setText("방문수령 주소");
		
		txt_visit5 = new Text(composite_54, SWT.BORDER);
		GridData gd_txt_visit5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_txt_visit5.widthHint = 500;
		txt_visit5.setLayoutData(gd_txt_visit5);
		
		btn_visitsearch = new Button(composite_54, SWT.NONE);
		btn_visitsearch.setText("검색");
		
		btn_visitdelete = new Button(composite_54, SWT.NONE);
		btn_visitdelete.setText("삭제");
		
		lblNewLabel_107 = new Label(composite_53, SWT.NONE);
		lblNewLabel_107.setText("퀵서비스");
		
		composite_55 = new Composite(composite_53, SWT.NONE);
		composite_55.setLayout(new GridLayout(6, false));
		composite_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_111 = new Label(composite_55, SWT.NONE);
		lblNewLabel_111.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_111.setText("퀵서비스업체명");
		
		txt_quick1 = new Text(composite_55, SWT.BORDER);
		GridData gd_txt_quick1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_quick1.widthHint = 200;
		txt_quick1.setLayoutData(gd_txt_quick1);
		
		lblNewLabel_113 = new Label(composite_55, SWT.NONE);
		lblNewLabel_113.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_113.setText("\t연락처");
		
		txt_quick2 = new Text(composite_55, SWT.BORDER);
		GridData gd_txt_quick2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_txt_quick2.widthHint = 200;
		txt_quick2.setLayoutData(gd_txt_quick2);
		new Label(composite_55, SWT.NONE);
		
		lblNewLabel_112 = new Label(composite_55, SWT.NONE);
		lblNewLabel_112.setText("배송가능지역");
		
		txt_quick3 = new Text(composite_55, SWT.BORDER);
		GridData gd_txt_quick3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_txt_quick3.widthHint = 500;
		txt_quick3.setLayoutData(gd_txt_quick3);
		
		btn_quicksearch = new Button(composite_55, SWT.NONE);
		btn_quicksearch.setText("검색");
		
		btn_quickdelete = new Button(composite_55, SWT.NONE);
		btn_quickdelete.setText("삭제");
		
		lblNewLabel_108 = new Label(composite_53, SWT.NONE);
		lblNewLabel_108.setText("오늘출발");
		
		composite_56 = new Composite(composite_53, SWT.NONE);
		composite_56.setLayout(new GridLayout(2, false));
		composite_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Check box saved as Y or N in value22; init leaves it unchanged for any other stored
		// code.
		btn_reg1 = new Button(composite_56, SWT.CHECK);
		btn_reg1.setText("오늘출발");
		
		lblNewLabel_114 = new Label(composite_56, SWT.NONE);
		lblNewLabel_114.setText("    * ESM 지마켓 2.0은 지원되지 않는 항목입니다.");
		lblNewLabel_114.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_44 = new Label(group_2, SWT.NONE);
		lblNewLabel_44.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_44.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_44.setText("※ 출하지선택");
		
		composite_9 = new Composite(group_2, SWT.NONE);
		composite_9.setLayout(new GridLayout(3, false));
		
		// Ship-from address combo, filled by getgmarketAddress and by init, which adds the
		// record's address at index 0 and selects it.
		combo = new Combo(composite_9, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 665;
		combo.setLayoutData(gd_combo);
		scb_address = new ShopCombo(combo);
		
		Button btn_outsearch = new Button(composite_9, SWT.NONE);
		btn_outsearch.setText("검색");
		// Fetches ship-from addresses for the selected account; an account must be chosen first.
		btn_outsearch.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getgmarketAddress();
			}
		});
		
		Button btn_outdelete = new Button(composite_9, SWT.NONE);
		btn_outdelete.setText("삭제");
		
		lblNewLabel_7 = new Label(group_2, SWT.NONE);
		lblNewLabel_7.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_7.setText("※ 배송비 설정");
		
		composite_1 = new Composite(group_2, SWT.BORDER);
		composite_1.setLayout(new GridLayout(3, false));
		
		// Both shipping-cost radios call setShipCostMethodSetting, which checks only
		// btn_shipcostmethod1, so the same method serves whichever button is clicked.
		btn_shipcostmethod1 = new Button(composite_1, SWT.RADIO);
		btn_shipcostmethod1.setText("묶음 배송비");
		btn_shipcostmethod1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShipCostMethodSetting();
			}
		});
		
		btn_shipcostmethod2 = new Button(composite_1, SWT.RADIO);
		btn_shipcostmethod2.setText("상풍별 배송비");
		btn_shipcostmethod2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShipCostMethodSetting();
			}
		});
		
		lblNewLabel_8 = new Label(composite_1, SWT.NONE);
		lblNewLabel_8.setText("\tESM 2.0 상품은 '묶음 배송비'만 선택이 가능합니다.");
		lblNewLabel_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		composite_3 = new Composite(composite_1, SWT.NONE);
		composite_3.setLayout(new GridLayout(4, false));
		composite_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_6 = new Label(composite_3, SWT.NONE);
		lblNewLabel_6.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_6.setText("묶음여부 선택");
		
		// Bundle rule; okPressed saves its selection index (0 smallest fee, 1 largest fee) only
		// for bundled shipping, and init selects that index back.
		cb_roud = new Combo(composite_3, SWT.NONE);
		GridData gd_cb_roud = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_roud.widthHint = 200;
		cb_roud.setLayoutData(gd_cb_roud);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		cb_roud.setItems(new String[] {"배송비 중 가장 작은 값으로 부과", "배송비 중 가장 큰값으로 부과"});
		cb_roud.select(0);
		
		// lblNewLabel_27 was first assigned to the A/S label above; this second assignment makes
		// the field refer to the template label, which setShipCostMethodSetting enables and
		// disables. The A/S label is no longer reachable through the field.
		lblNewLabel_27 = new Label(composite_3, SWT.NONE);
		lblNewLabel_27.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_27.setText("배송비 템플릿");
		
		txt_template = new Text(composite_3, SWT.BORDER);
		GridData gd_txt_template = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_template.widthHint = 500;
		txt_template.setLayoutData(gd_txt_template);
		
		btn_templatesearch = new Button(composite_3, SWT.NONE);
		btn_templatesearch.setText("검색");
		
		btn_templatedelete = new Button(composite_3, SWT.NONE);
		btn_templatedelete.setText("삭제");
		
		// Seven-column grid for the per-product fee types: free, paid, free above a threshold and
		// quantity tiers, each row divided by a 5-column horizontal line. The vertical separator
		// and cb_prepayment span 7 rows so they sit beside all four types.
		composite_2 = new Composite(composite_1, SWT.BORDER);
		composite_2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		composite_2.setLayout(new GridLayout(7, false));
		
		btn_costtyp1 = new Button(composite_2, SWT.RADIO);
		btn_costtyp1.setText("무료");
		
		lblNewLabel_9 = new Label(composite_2, SWT.NONE);
		lblNewLabel_9.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_9.setText("0원 (판매자 부담)");
		new Label(composite_2, SWT.NONE);
		
		// label_1, label_2, label_5 and label_6 in this block are locals that hide the fields of
		// the same names; those fields are assigned later in the paid-service section.
		Label label_1 = new Label(composite_2, SWT.SEPARATOR | SWT.VERTICAL);
		label_1.setLayoutData(new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 7));
		
		// Prepayment choice, indices 0 to 2; okPressed saves the index only for per-product
		// shipping and init parses it back.
		cb_prepayment = new Combo(composite_2, SWT.NONE);
		cb_prepayment.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 7));
		cb_prepayment.setItems(new String[] {"착불/선결제 가능", "선결제만 가능", "착불만 가능"});
		cb_prepayment.select(0);
		
		Label label_2 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		btn_costtyp2 = new Button(composite_2, SWT.RADIO);
		btn_costtyp2.setText("유료");
		
		txt_cost2_1 = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_cost2_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost2_1.widthHint = 100;
		txt_cost2_1.setLayoutData(gd_txt_cost2_1);
		
		lblNewLabel_28 = new Label(composite_2, SWT.NONE);
		lblNewLabel_28.setText("원");
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);
		
		Label label_5 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		btn_costtyp3 = new Button(composite_2, SWT.RADIO);
		btn_costtyp3.setText("조건부 무료");
		
		txt_cost3_1 = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_cost3_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost3_1.widthHint = 100;
		txt_cost3_1.setLayoutData(gd_txt_cost3_1);
		
		lblNewLabel_42 = new Label(composite_2, SWT.NONE);
		lblNewLabel_42.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_42.setText("원");
		
		txt_cost3_2 = new Text(composite_2, SWT.BORDER);
		GridData gd_txt_cost3_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost3_2.widthHint = 100;
		txt_cost3_2.setLayoutData(gd_txt_cost3_2);
		
		lblNewLabel_43 = new Label(composite_2, SWT.NONE);
		lblNewLabel_43.setText("원 이상 구매시 무료");
		
		Label label_6 = new Label(composite_2, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		
		btn_costtyp4 = new Button(composite_2, SWT.RADIO);
		btn_costtyp4.setText("수량별 차등");
		
		composite_8 = new Composite(composite_2, SWT.NONE);
		composite_8.setLayout(new GridLayout(5, false));
		composite_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		// Discount or surcharge for the quantity tiers, saved as costdiscount 01 or 02 only when
		// fee type 04 is chosen.
		btn_costsale1 = new Button(composite_8, SWT.RADIO);
		btn_costsale1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btn_costsale1.setText("배송비할인");
		
		btn_costsale2 = new Button(composite_8, SWT.RADIO);
		btn_costsale2.setText("배송비 할증");
		new Label(composite_8, SWT.NONE);
		new Label(composite_8, SWT.NONE);
		
		lblNewLabel_10 = new Label(composite_8, SWT.NONE);
		lblNewLabel_10.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_10.setText("수량구간");
		
		lblNewLabel_11 = new Label(composite_8, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_11.setText("배송비");
		
		lblNewLabel_12 = new Label(composite_8, SWT.NONE);
		lblNewLabel_12.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_12.setText("1.");
		
		// Tier rows: txt_cost4_1, 3, 5, 7 and 9 hold the quantity bounds (value24 to value28) and
		// txt_cost4_2, 4, 6, 8 and 10 hold the fee per tier (value29 to value33).
		txt_cost4_1 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_1.widthHint = 50;
		txt_cost4_1.setLayoutData(gd_txt_cost4_1);
		
		lblNewLabel_17 = new Label(composite_8, SWT.NONE);
		lblNewLabel_17.setText("개 미만\t");
		
		txt_cost4_2 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_2.widthHint = 100;
		txt_cost4_2.setLayoutData(gd_txt_cost4_2);
		
		lblNewLabel_22 = new Label(composite_8, SWT.NONE);
		lblNewLabel_22.setText("원");
		
		lblNewLabel_13 = new Label(composite_8, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_13.setText("2.");
		
		txt_cost4_3 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_3.widthHint = 50;
		txt_cost4_3.setLayoutData(gd_txt_cost4_3);
		
		lblNewLabel_18 = new Label(composite_8, SWT.NONE);
		lblNewLabel_18.setText("개 이상\t");
		
		txt_cost4_4 = new Text(composite_8, SWT.BORDER);
		txt_cost4_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_23 = new Label(composite_8, SWT.NONE);
		lblNewLabel_23.setText("원");
		
		lblNewLabel_14 = new Label(composite_8, SWT.NONE);
		lblNewLabel_14.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_14.setText("3.");
		
		txt_cost4_5 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_5 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_5.widthHint = 50;
		txt_cost4_5.setLayoutData(gd_txt_cost4_5);
		
		lblNewLabel_19 = new Label(composite_8, SWT.NONE);
		lblNewLabel_19.setText("개 이상\t");
		
		txt_cost4_6 = new Text(composite_8, SWT.BORDER);
		txt_cost4_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_24 = new Label(composite_8, SWT.NONE);
		lblNewLabel_24.setText("원");
		
		lblNewLabel_15 = new Label(composite_8, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_15.setText("4.");
		
		txt_cost4_7 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_7 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_7.widthHint = 50;
		txt_cost4_7.setLayoutData(gd_txt_cost4_7);
		
		lblNewLabel_20 = new Label(composite_8, SWT.NONE);
		lblNewLabel_20.setText("개 이상\t");
		
		txt_cost4_8 = new Text(composite_8, SWT.BORDER);
		txt_cost4_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_25 = new Label(composite_8, SWT.NONE);
		lblNewLabel_25.setText("원");
		
		lblNewLabel_16 = new Label(composite_8, SWT.NONE);
		lblNewLabel_16.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_16.setText("5.");
		
		txt_cost4_9 = new Text(composite_8, SWT.BORDER);
		GridData gd_txt_cost4_9 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_cost4_9.widthHint = 50;
		txt_cost4_9.setLayoutData(gd_txt_cost4_9);
		
		lblNewLabel_21 = new Label(composite_8, SWT.NONE);
		lblNewLabel_21.setText("개 이상\t");
		
		txt_cost4_10 = new Text(composite_8, SWT.BORDER);
		txt_cost4_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_26 = new Label(composite_8, SWT.NONE);
		lblNewLabel_26.setText("원");
		
		lblNewLabel_1 = new Label(group_2, SWT.NONE);
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_1.setText("   반품/교환 설정");
		
		composite = new Composite(group_2, SWT.NONE);
		composite.setLayout(new GridLayout(5, false));
		
		lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_2.setText("반품/교환 주소");
		
		// Return/exchange address combo spanning two of the five columns of composite.
		cb_retNexchaddr = new Combo(composite, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_combo_1.widthHint = 465;
		cb_retNexchaddr.setLayoutData(gd_combo_1);
		scb_retNexchaddr = new ShopCombo(cb_retNexchaddr);
		
		btn_retdeliveryaddrS = new Button(composite, SWT.NONE);
		btn_retdeliveryaddrS.setText("검색");
		// Fetches the return address for the selected account and adds it to cb_retNexchaddr.
		btn_retdeliveryaddrS.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getReturnAddress();
			}
		});
		
		btn_retdeliveryaddrD = new Button(composite, SWT.NONE);
		btn_retdeliveryaddrD.setText("삭제");
		
		lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setText("반품/교환 배송비(편도기준)");
		
		txt_retdeliverycost = new Text(composite, SWT.BORDER);
		GridData gd_txt_retdeliverycost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_retdeliverycost.widthHint = 70;
		txt_retdeliverycost.setLayoutData(gd_txt_retdeliverycost);
		
		lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setText("원");
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		lblNewLabel = new Label(group_2, SWT.NONE);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setText("※ 주문후 예상 배송기간");
		
		composite_52 = new Composite(group_2, SWT.NONE);
		composite_52.setLayout(new GridLayout(1, false));
		composite_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Required: okPressed rejects blank text here.
		txt_delaytime = new Text(composite_52, SWT.BORDER);
		GridData gd_txt_delaytime = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_delaytime.widthHint = 750;
		txt_delaytime.setLayoutData(gd_txt_delaytime);
		
		lblNewLabel_101 = new Label(group_2, SWT.NONE);
		lblNewLabel_101.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_101.setText("   판매자관리코드");
		
		composite_51 = new Composite(group_2, SWT.NONE);
		composite_51.setLayout(new GridLayout(2, false));
		composite_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Seller-code source; only index 2 (direct entry) enables txt_sellerprodcd, and okPressed
		// saves that text as value38 only for index 2.
		cb_sellerprodcd = new Combo(composite_51, SWT.NONE);
		cb_sellerprodcd.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_sellerprodcd.setItems(new String[] {"자체상품코드", "송신no", "직접입력", "모델no", "모델명"});
		cb_sellerprodcd.select(0);
		cb_sellerprodcd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerProdcd();
			}
		});
		
		txt_sellerprodcd = new Text(composite_51, SWT.BORDER);
		GridData gd_txt_sellerprodcd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerprodcd.widthHint = 200;
		txt_sellerprodcd.setLayoutData(gd_txt_sellerprodcd);
		
		lblNewLabel_100 = new Label(group_2, SWT.NONE);
		lblNewLabel_100.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_100.setText("   판매자 카테고리");
		
		composite_50 = new Composite(group_2, SWT.NONE);
		composite_50.setLayout(new GridLayout(3, false));
		composite_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_categ = new Text(composite_50, SWT.BORDER);
		GridData gd_txt_categ = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_categ.widthHint = 750;
		txt_categ.setLayoutData(gd_txt_categ);
		
		btn_categsearch = new Button(composite_50, SWT.NONE);
		btn_categsearch.setText("검색");
		
		btn_categdelete = new Button(composite_50, SWT.NONE);
		btn_categdelete.setText("삭제");
		
		lblNewLabel_99 = new Label(group_2, SWT.NONE);
		lblNewLabel_99.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_99.setText("   사은품");
		
		composite_49 = new Composite(group_2, SWT.NONE);
		composite_49.setLayout(new GridLayout(1, false));
		composite_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_gifts = new Text(composite_49, SWT.BORDER);
		GridData gd_txt_gifts = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_gifts.widthHint = 750;
		txt_gifts.setLayoutData(gd_txt_gifts);
		
		lblNewLabel_98 = new Label(group_2, SWT.NONE);
		lblNewLabel_98.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_98.setText("   포탈가격비교 사이트 등록\n   여부");
		
		composite_48 = new Composite(group_2, SWT.NONE);
		composite_48.setLayout(new GridLayout(2, false));
		composite_48.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_siteenro1 = new Button(composite_48, SWT.RADIO);
		btn_siteenro1.setText("등록함");
		
		btn_siteenro2 = new Button(composite_48, SWT.RADIO);
		btn_siteenro2.setText("등록안함");
		
		lblNewLabel_97 = new Label(group_2, SWT.NONE);
		lblNewLabel_97.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_97.setText("   포탈가격비교 사이트 쿠폰 \n   적용여부");
		
		composite_47 = new Composite(group_2, SWT.NONE);
		composite_47.setLayout(new GridLayout(3, false));
		composite_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_sitecoupone1 = new Button(composite_47, SWT.RADIO);
		btn_sitecoupone1.setText("적용함");
		
		btn_sitecoupone2 = new Button(composite_47, SWT.RADIO);
		btn_sitecoupone2.setText("적용안함");
		
		lblNewLabel_165 = new Label(composite_47, SWT.NONE);
		lblNewLabel_165.setText("   * G마켓은 쿠폰적용여부 변경 불가");
		lblNewLabel_165.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_164 = new Label(group_2, SWT.NONE);
		lblNewLabel_164.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_164.setText("   해외판매여부");
		
		composite_74 = new Composite(group_2, SWT.NONE);
		composite_74.setLayout(new GridLayout(1, false));
		composite_74.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Saved as value74, Y when checked and N otherwise.
		btn_overseas = new Button(composite_74, SWT.CHECK);
		btn_overseas.setText(" 해외판매를 진행하지 않음");
		
		lblNewLabel_95 = new Label(group_2, SWT.NONE);
		lblNewLabel_95.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_95.setText("   사이트 부담 지원할인");
		
		composite_45 = new Composite(group_2, SWT.NONE);
		composite_45.setLayout(new GridLayout(3, false));
		composite_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_site1 = new Button(composite_45, SWT.RADIO);
		btn_site1.setText("적용함");
		
		btn_site2 = new Button(composite_45, SWT.RADIO);
		btn_site2.setText("적용안함");
		
		lblNewLabel_163 = new Label(composite_45, SWT.NONE);
		lblNewLabel_163.setText("   * 지마켓 SCM [사이트 부담 지원할인] 항목이 '적용함'으로 되어있는 경우에만 '적용함'으로 선택합니다.");
		lblNewLabel_163.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_94 = new Label(group_2, SWT.NONE);
		lblNewLabel_94.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_94.setText("   휴대폰 가입신청서 URL");
		
		composite_44 = new Composite(group_2, SWT.NONE);
		composite_44.setLayout(new GridLayout(1, false));
		composite_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_phoneurl = new Text(composite_44, SWT.BORDER);
		GridData gd_txt_phoneurl = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_phoneurl.widthHint = 750;
		txt_phoneurl.setLayoutData(gd_txt_phoneurl);

		lblNewLabel_160 = new Label(group_2, SWT.NONE);
		lblNewLabel_160.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_160.setText("   상품무게");
		
		composite_23 = new Composite(group_2, SWT.NONE);
		composite_23.setLayout(new GridLayout(3, false));
		composite_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_prodweight = new Text(composite_23, SWT.BORDER);
		GridData gd_txt_prodweight = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodweight.widthHint = 60;
		txt_prodweight.setLayoutData(gd_txt_prodweight);
		
		lblNewLabel_161 = new Label(composite_23, SWT.NONE);
		lblNewLabel_161.setText(" KG ");
		
		lblNewLabel_162 = new Label(composite_23, SWT.NONE);
		lblNewLabel_162.setText("   * 최대 30kg까지 가능 하면 소수점 한자리까지만 가능합니다.   ex)30.0");
		lblNewLabel_162.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_52 = new Label(group_2, SWT.NONE);
		lblNewLabel_52.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_52.setText("   렌탈추가정보");
		
		composite_43 = new Composite(group_2, SWT.NONE);
		composite_43.setLayout(new GridLayout(6, false));
		composite_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_53 = new Label(composite_43, SWT.NONE);
		lblNewLabel_53.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_53.setText("설치비(원) : ");
		
		txt_rental1 = new Text(composite_43, SWT.BORDER);
		GridData gd_txt_rental1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_rental1.widthHint = 150;
		txt_rental1.setLayoutData(gd_txt_rental1);
		
		lblNewLabel_54 = new Label(composite_43, SWT.NONE);
		lblNewLabel_54.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_54.setText("   /   의무사용기간(개월) : ");
		
		txt_rental2 = new Text(composite_43, SWT.BORDER);
		GridData gd_txt_rental2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_rental2.widthHint = 150;
		txt_rental2.setLayoutData(gd_txt_rental2);
		
		lblNewLabel_91 = new Label(composite_43, SWT.NONE);
		lblNewLabel_91.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_91.setText("   /   등록비(원) : ");
		
		txt_rental3 = new Text(composite_43, SWT.BORDER);
		GridData gd_txt_rental3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_rental3.widthHint = 150;
		txt_rental3.setLayoutData(gd_txt_rental3);
		
		lblNewLabel_92 = new Label(composite_43, SWT.NONE);
		lblNewLabel_92.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_92.setText("* 렌탈 서비스 카테고리 설정 시 의무사용기간(개월)은 필수입니다.");
		lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_93 = new Label(composite_43, SWT.NONE);
		lblNewLabel_93.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_93.setText("* 위 항목 외 '월 렌탈료(원)'는 상품의 판매가, '출고가(원)'는 상품의 TAG가가 반영됩니다.");
		lblNewLabel_93.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_51 = new Label(group_2, SWT.NONE);
		lblNewLabel_51.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_51.setText("   옵션 관리코드");
		
		composite_42 = new Composite(group_2, SWT.NONE);
		composite_42.setLayout(new GridLayout(3, false));
		composite_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_optmanager1 = new Button(composite_42, SWT.RADIO);
		btn_optmanager1.setText("사용안함");
		
		btn_optmanager2 = new Button(composite_42, SWT.RADIO);
		btn_optmanager2.setText("바코드");
		
		btn_optmanager3 = new Button(composite_42, SWT.RADIO);
		btn_optmanager3.setText("옵션별칭");
		
		lblNewLabel_50 = new Label(group_2, SWT.NONE);
		lblNewLabel_50.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_50.setText("   기타 특이사항");
		
		composite_41 = new Composite(group_2, SWT.NONE);
		composite_41.setLayout(new GridLayout(1, false));
		composite_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_other = new Text(composite_41, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData gd_txt_other = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_other.heightHint = 70;
		gd_txt_other.widthHint = 700;
		txt_other.setLayoutData(gd_txt_other);
		
		lblNewLabel_37 = new Label(group_2, SWT.NONE);
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("   판매가 설정");
		
		composite_46 = new Composite(group_2, SWT.NONE);
		GridData gd_composite_46 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_46.widthHint = 795;
		composite_46.setLayoutData(gd_composite_46);
		GridLayout gl_composite_46 = new GridLayout(10, false);
		gl_composite_46.horizontalSpacing = 10;
		composite_46.setLayout(gl_composite_46);
		
		lblNewLabel_77 = new Label(composite_46, SWT.NONE);
		lblNewLabel_77.setAlignment(SWT.CENTER);
		lblNewLabel_77.setText("판매자\n즉시할인");
		new Label(composite_46, SWT.NONE);
		
		lblNewLabel_102 = new Label(composite_46, SWT.NONE);
		lblNewLabel_102.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_102.setText("할인율");
		new Label(composite_46, SWT.NONE);
		
		lblNewLabel_104 = new Label(composite_46, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_104.setText("정액할인");
		new Label(composite_46, SWT.NONE);
		
		lblNewLabel_117 = new Label(composite_46, SWT.NONE);
		lblNewLabel_117.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_117.setText("마진율");
		new Label(composite_46, SWT.NONE);
		
		lblNewLabel_125 = new Label(composite_46, SWT.NONE);
		lblNewLabel_125.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_125.setText("수수료율");
		new Label(composite_46, SWT.NONE);
		
		// Five pricing fields: seller discount percent, discount percent, flat discount in won,
		// margin percent and commission percent. okPressed parses each as a float with blank read
		// as 0, and init writes the floats back with String.valueOf, so a stored 5 shows as "5.0".
		txt_saller_dc_rate = new Text(composite_46, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_saller_dc_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_saller_dc_rate.widthHint = 40;
		txt_saller_dc_rate.setLayoutData(gd_txt_saller_dc_rate);
		
		lblNewLabel_96 = new Label(composite_46, SWT.NONE);
		lblNewLabel_96.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_96.setText("%");
		
		txt_dc_rate = new Text(composite_46, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_dc_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_dc_rate.widthHint = 40;
		txt_dc_rate.setLayoutData(gd_txt_dc_rate);
		
		lblNewLabel_103 = new Label(composite_46, SWT.NONE);
		lblNewLabel_103.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_103.setText("%");
		
		txt_float_dc = new Text(composite_46, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_float_dc = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_float_dc.widthHint = 40;
		txt_float_dc.setLayoutData(gd_txt_float_dc);
		
		lblNewLabel_116 = new Label(composite_46, SWT.NONE);
		lblNewLabel_116.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_116.setText("원");
		
		txt_margin_rate = new Text(composite_46, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_margin_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_margin_rate.widthHint = 40;
		txt_margin_rate.setLayoutData(gd_txt_margin_rate);
		
		lblNewLabel_118 = new Label(composite_46, SWT.NONE);
		lblNewLabel_118.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_118.setText("%");
		
		txt_commission_rate = new Text(composite_46, SWT.BORDER | SWT.RIGHT);
		GridData gd_txt_commission_rate = new GridData(SWT.RIGHT, SWT.FILL, false, false, 1, 1);
		gd_txt_commission_rate.widthHint = 40;
		txt_commission_rate.setLayoutData(gd_txt_commission_rate);
		
		lblNewLabel_127 = new Label(composite_46, SWT.NONE);
		lblNewLabel_127.setText("%");
		
		lblNewLabel_48 = new Label(group_2, SWT.NONE);
		lblNewLabel_48.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_48.setText("   상품명 앞 추가문구");
		
		composite_39 = new Composite(group_2, SWT.NONE);
		composite_39.setLayout(new GridLayout(1, false));
		composite_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_start = new Text(composite_39, SWT.BORDER);
		GridData gd_txt_start = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_start.widthHint = 750;
		txt_start.setLayoutData(gd_txt_start);
		
		lblNewLabel_49 = new Label(group_2, SWT.NONE);
		lblNewLabel_49.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_49.setText("   상품명 뒷 추가문구");
		
		// Local variable named like the field composite_40; the field is assigned separately in
		// the listing-service section.
		Composite composite_40 = new Composite(group_2, SWT.NONE);
		composite_40.setLayout(new GridLayout(1, false));
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_end = new Text(composite_40, SWT.BORDER);
		GridData gd_txt_end = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_end.widthHint = 750;
		txt_end.setLayoutData(gd_txt_end);
		
		lblNewLabel_47 = new Label(group_2, SWT.NONE);
		lblNewLabel_47.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_47.setText("   상품설명 상단 추가문구");
		
		composite_38 = new Composite(group_2, SWT.NONE);
		composite_38.setLayout(new GridLayout(1, false));
		composite_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_top = new Text(composite_38, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData gd_txt_top = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_top.widthHint = 700;
		gd_txt_top.heightHint = 70;
		txt_top.setLayoutData(gd_txt_top);
		
		lblNewLabel_46 = new Label(group_2, SWT.NONE);
		lblNewLabel_46.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_46.setText("   상품설명 하단 추가문구");
		
		composite_31 = new Composite(group_2, SWT.NONE);
		composite_31.setLayout(new GridLayout(1, false));
		composite_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_bottom = new Text(composite_31, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		GridData gd_txt_bottom = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_bottom.heightHint = 70;
		gd_txt_bottom.widthHint = 700;
		txt_bottom.setLayoutData(gd_txt_bottom);
		new Label(group_2, SWT.NONE);
		
		group = new Group(container, SWT.NONE);
		group.setLayout(new GridLayout(3, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		group.setText("\u25A0 [유료 및 부가서비스]");
		
		lblNewLabel_31 = new Label(group, SWT.NONE);
		lblNewLabel_31.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_31.setText("   판매자 부담할인");
		
		composite_24 = new Composite(group, SWT.NONE);
		composite_24.setLayout(new GridLayout(9, false));
		composite_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Seller-discount type 01 (none), 02 (amount) or 03 (rate); each radio reruns
		// setSellerDiscount to show or hide the amount and period fields.
		btn_sellerburden1 = new Button(composite_24, SWT.RADIO);
		btn_sellerburden1.setText("미사용");
		btn_sellerburden1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
			}
		});
		
		btn_sellerburden2 = new Button(composite_24, SWT.RADIO);
		btn_sellerburden2.setText("정액");
		btn_sellerburden2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
			}
		});
		
		btn_sellerburden3 = new Button(composite_24, SWT.RADIO);
		btn_sellerburden3.setText("정율\t");
		btn_sellerburden3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSellerDiscount();
			}
		});
		
		txt_sellerburden1 = new Text(composite_24, SWT.BORDER);
		GridData gd_txt_sellerburden1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerburden1.widthHint = 100;
		txt_sellerburden1.setLayoutData(gd_txt_sellerburden1);
		
		lblNewLabel_41 = new Label(composite_24, SWT.NONE);
		lblNewLabel_41.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_41.setText(" 원 | 기간 : ");
		
		txt_sellerburden2 = new Text(composite_24, SWT.BORDER);
		GridData gd_txt_sellerburden2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerburden2.widthHint = 100;
		txt_sellerburden2.setLayoutData(gd_txt_sellerburden2);
		// A mouse-up on a date field opens a CommonCalander bound to that field; the same pattern
		// serves the other period fields in this group.
		txt_sellerburden2.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_sellerburden2);
				calander.open();
			}
		});
		
		lblNewLabel_45 = new Label(composite_24, SWT.NONE);
		lblNewLabel_45.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_45.setText(" ~ ");
		
		txt_sellerburden3 = new Text(composite_24, SWT.BORDER);
		GridData gd_txt_sellerburden3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerburden3.widthHint = 100;
		txt_sellerburden3.setLayoutData(gd_txt_sellerburden3);
		txt_sellerburden3.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_sellerburden3);
				calander.open();
			}
		});

		btn_sellerburdendel = new Button(composite_24, SWT.NONE);
		btn_sellerburdendel.setText("삭제");
		// Clears only the two period dates; the discount amount in txt_sellerburden1 is kept.
		btn_sellerburdendel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_sellerburden2.setText("");
				txt_sellerburden3.setText("");
			}
		});
		
		label_11 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_158 = new Label(group, SWT.NONE);
		lblNewLabel_158.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_158.setText("   구매자 금액 혜택 서비스");
		
		composite_14 = new Composite(group, SWT.NONE);
		composite_14.setLayout(new GridLayout(2, false));
		composite_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		composite_21 = new Composite(composite_14, SWT.NONE);
		composite_21.setLayout(new GridLayout(5, false));
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		lblNewLabel_159 = new Label(composite_21, SWT.NONE);
		lblNewLabel_159.setText("   복수구매 할인");
		
		composite_73 = new Composite(composite_21, SWT.NONE);
		composite_73.setLayout(new GridLayout(3, false));
		composite_73.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		// btn_multi1 has no listener of its own. Switching to it from btn_multi2 or btn_multi3
		// still reruns setMultiDiscount, because SWT also fires a selection event on the radio
		// that loses its selection.
		btn_multi1 = new Button(composite_73, SWT.RADIO);
		btn_multi1.setText("미사용");

		btn_multi2 = new Button(composite_73, SWT.RADIO);
		btn_multi2.setText("구매수량별 할인설정");
		btn_multi2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMultiDiscount();
			}
		});
		
		btn_multi3 = new Button(composite_73, SWT.RADIO);
		btn_multi3.setText("구매수량별 무료제공 설정");
		btn_multi3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setMultiDiscount();
			}
		});

		label_12 = new Label(composite_21, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		lb_spcdis1 = new Label(composite_21, SWT.NONE);
		lb_spcdis1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 2));
		lb_spcdis1.setText("   적용기간");
		
		txt_multist = new Text(composite_21, SWT.BORDER);
		GridData gd_txt_multist = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_multist.widthHint = 100;
		txt_multist.setLayoutData(gd_txt_multist);
		txt_multist.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_multist);
				calander.open();
			}
		});
		
		lb_spcdis2 = new Label(composite_21, SWT.NONE);
		lb_spcdis2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_spcdis2.setText(" ~ ");
		
		txt_multien = new Text(composite_21, SWT.BORDER);
		GridData gd_txt_multien = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_multien.widthHint = 100;
		txt_multien.setLayoutData(gd_txt_multien);
		txt_multien.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_multien);
				calander.open();
			}
		});

		btn_multidel = new Button(composite_21, SWT.NONE);
		btn_multidel.setText("삭제");
		btn_multidel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				txt_multist.setText("");
				txt_multien.setText("");
			}
		});
		
		lb_spcdis3 = new Label(composite_21, SWT.NONE);
		lb_spcdis3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lb_spcdis3.setText("* ESM 지마켓 2.0은 적용기간 시작일이 상품등록 송신일보다 이전인 경우\r\n   시작일은 등록 송신일로 반영됩니다.\r\n   (임의생성인 경우 수정 송신일로 반영됩니다.)");
		lb_spcdis3.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		label_13 = new Label(composite_21, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		lb_spcdis4 = new Label(composite_21, SWT.NONE);
		GridData gd_lb_spcdis4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lb_spcdis4.widthHint = 150;
		lb_spcdis4.setLayoutData(gd_lb_spcdis4);
		lb_spcdis4.setText("   적용사항");
		
		// Null layout: the controls below are placed with setBounds. The amount row (lb_app1_1 to
		// cb_app1_2) and the free-item row (lb_app2_1 to lb_app2_2) overlap at about x 5 and y 8,
		// and setMultiDiscount shows only one set at a time.
		composite_22 = new Composite(composite_21, SWT.NONE);
		composite_22.setLayout(null);
		composite_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		
		lb_app1_1 = new Label(composite_22, SWT.NONE);
		lb_app1_1.setBounds(5, 9, 100, 20);
		lb_app1_1.setText("구매(수량)금액");
		
		txt_app1_1 = new Text(composite_22, SWT.BORDER);
		txt_app1_1.setBounds(110, 6, 79, 26);
		
		cb_app1_1 = new Combo(composite_22, SWT.NONE);
		cb_app1_1.setBounds(194, 5, 86, 28);
		cb_app1_1.setItems(new String[] {"원(금액)", "개(수량)"});
		cb_app1_1.select(0);
		
		lb_app1_2 = new Label(composite_22, SWT.NONE);
		lb_app1_2.setBounds(285, 9, 158, 20);
		lb_app1_2.setText(" 이상이면 : 상품별할인 ");
		
		txt_app1_2 = new Text(composite_22, SWT.BORDER);
		txt_app1_2.setBounds(448, 6, 79, 26);
		
		cb_app1_2 = new Combo(composite_22, SWT.NONE);
		cb_app1_2.setBounds(532, 5, 58, 28);
		cb_app1_2.setItems(new String[] {"%", "원"});
		cb_app1_2.select(0);

		lb_app2_1 = new Label(composite_22, SWT.NONE);
		lb_app2_1.setBounds(5, 8, 65, 20);
		lb_app2_1.setText("구매수량 ");
		
		txt_app2_1 = new Text(composite_22, SWT.BORDER);
		txt_app2_1.setBounds(70, 5, 79, 26);
		
		lb_app2_2 = new Label(composite_22, SWT.NONE);
		lb_app2_2.setBounds(154, 8, 248, 20);
		lb_app2_2.setText(" 개 이상이면 1개 상품을 무료로 제공");

		label_10 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_33 = new Label(group, SWT.NONE);
		lblNewLabel_33.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_33.setText("   판매자 지급 스마일캐시");
		
		composite_13 = new Composite(group, SWT.NONE);
		composite_13.setLayout(new GridLayout(3, false));
		composite_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		lblNewLabel_39 = new Label(composite_13, SWT.NONE);
		lblNewLabel_39.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_39.setText("상품가격의 ");
		
		txt_smilecash = new Text(composite_13, SWT.BORDER);
		GridData gd_txt_smilecash = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_smilecash.widthHint = 100;
		txt_smilecash.setLayoutData(gd_txt_smilecash);
		
		lblNewLabel_40 = new Label(composite_13, SWT.NONE);
		lblNewLabel_40.setText(" %");
		
		label_9 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_149 = new Label(group, SWT.NONE);
		lblNewLabel_149.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_149.setText("   후원쇼핑");
		
		composite_71 = new Composite(group, SWT.NONE);
		composite_71.setLayout(new GridLayout(1, false));
		composite_71.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		composite_72 = new Composite(composite_71, SWT.NONE);
		composite_72.setLayout(new GridLayout(5, false));
		composite_72.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_151 = new Label(composite_72, SWT.NONE);
		lblNewLabel_151.setText(" 후원기간");
		
		// Support period and amounts; okPressed saves txt_support1 and txt_support2 with blank
		// read as "0", and the cb_support1 index as value77.
		txt_supportst = new Text(composite_72, SWT.BORDER);
		GridData gd_txt_supportst = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_supportst.widthHint = 100;
		txt_supportst.setLayoutData(gd_txt_supportst);
		txt_supportst.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_supportst);
				calander.open();
			}
		});
		
		lblNewLabel_155 = new Label(composite_72, SWT.NONE);
		lblNewLabel_155.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_155.setText(" ~ ");
		
		txt_supporten = new Text(composite_72, SWT.BORDER);
		GridData gd_txt_supporten = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_supporten.widthHint = 100;
		txt_supporten.setLayoutData(gd_txt_supporten);
		txt_supporten.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				CommonCalander calander = new CommonCalander(txt_supporten);
				calander.open();
			}
		});

		btn_supportdel = new Button(composite_72, SWT.NONE);
		btn_supportdel.setText("삭제");
		
		lblNewLabel_152 = new Label(composite_72, SWT.NONE);
		lblNewLabel_152.setText(" 후원금액");
		
		txt_support1 = new Text(composite_72, SWT.BORDER);
		txt_support1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_156 = new Label(composite_72, SWT.NONE);
		lblNewLabel_156.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_156.setText(" 최소 100원 이상 ~ 최대판매가의 80%이하");
		lblNewLabel_156.setForeground(SWTResourceManager.getColor(SWT.COLOR_DARK_YELLOW));
		
		lblNewLabel_153 = new Label(composite_72, SWT.NONE);
		lblNewLabel_153.setText(" 누적적립한도액");
		
		txt_support2 = new Text(composite_72, SWT.BORDER);
		txt_support2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_157 = new Label(composite_72, SWT.NONE);
		lblNewLabel_157.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_157.setText(" 최소 10,000원 이상 ~ 최대 제한없음");
		lblNewLabel_157.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		lblNewLabel_154 = new Label(composite_72, SWT.NONE);
		GridData gd_lblNewLabel_154 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_154.widthHint = 180;
		lblNewLabel_154.setLayoutData(gd_lblNewLabel_154);
		lblNewLabel_154.setText(" 후원분야");
		
		cb_support1 = new Combo(composite_72, SWT.NONE);
		GridData gd_cb_support1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 3, 1);
		gd_cb_support1.widthHint = 120;
		cb_support1.setLayoutData(gd_cb_support1);
		cb_support1.setItems(new String[] {"후원분야선택", "아동복지", "여성권익", "환경보호", "국제구호", "소비자권익", "기타"});
		cb_support1.select(0);
		new Label(composite_72, SWT.NONE);
		
		label_7 = new Label(composite_71, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		lblNewLabel_150 = new Label(composite_71, SWT.NONE);
		lblNewLabel_150.setText("   * ESM 지마켓 2.0은 지원되지 않는 항목입니다.");
		lblNewLabel_150.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		label_5 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		lblNewLabel_32 = new Label(group, SWT.NONE);
		lblNewLabel_32.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_32.setText("   리스팅 부가서비스");
		
		composite_10 = new Composite(group, SWT.NONE);
		composite_10.setLayout(new GridLayout(1, false));
		composite_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		// Null-layout panel for the focus service. The OFF note, the unlimited-renewal row and the
		// limited-renewal row all sit from x 367 on the same line, so setFocus shows only one of
		// them.
		composite_11 = new Composite(composite_10, SWT.NONE);
		composite_11.setLayout(null);
		composite_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Focus on or off, saved as value78; its sub-options are saved only when it is checked.
		btn_focus = new Button(composite_11, SWT.CHECK);
		btn_focus.setBounds(5, 37, 150, 20);
		btn_focus.setText(" 포커스");
		
		lblNewLabel_145 = new Label(composite_11, SWT.NONE);
		lblNewLabel_145.setBounds(160, 5, 220, 20);
		lblNewLabel_145.setText("동일 조건의 상품 보다 우선 전시");
		
		btn_focus1 = new Button(composite_11, SWT.RADIO);
		btn_focus1.setBounds(160, 34, 132, 20);
		btn_focus1.setText(" 기간등록&연장 : ");
		
		cb_focus1 = new Combo(composite_11, SWT.NONE);
		cb_focus1.setBounds(297, 30, 65, 28);
		cb_focus1.setItems(new String[] {"-일", "1일", "3일", "5일", "7일", "15일", "30일", "60일", "90일"});
		cb_focus1.select(0);
		
		lblNewLabel_146 = new Label(composite_11, SWT.NONE);
		lblNewLabel_146.setBounds(160, 66, 73, 20);
		lblNewLabel_146.setText("· 자동연장 ");
		
		// Renewal mode 0 OFF, 1 unlimited, 2 limited; each change reruns setFocus.
		cb_focus2 = new Combo(composite_11, SWT.NONE);
		cb_focus2.setBounds(238, 62, 124, 28);
		cb_focus2.setItems(new String[] {"OFF", "ON(무제한)", "ON(기간제한)"});
		cb_focus2.select(0);
		cb_focus2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setFocus();
			}
		});
		
		lblNewLabel_36 = new Label(composite_11, SWT.NONE);
		lblNewLabel_36.setBounds(367, 63, 496, 20);
		lblNewLabel_36.setText(" : 자동연장 기능은 자동으로 부가서비스 기간을 연장시키는 서비스입니다.");
		
		// lblNewLabel_147 and lblNewLabel_38 have identical bounds, as do cb_focus3 and cb_focus4;
		// which of each pair appears depends on setFocus.
		lblNewLabel_147 = new Label(composite_11, SWT.NONE);
		lblNewLabel_147.setBounds(367, 65, 150, 20);
		lblNewLabel_147.setText(" 부가서비스 종료일에 ");
		
		cb_focus3 = new Combo(composite_11, SWT.NONE);
		cb_focus3.setBounds(522, 61, 68, 28);
		cb_focus3.setItems(new String[] {"-일", "1일", "3일", "5일", "7일", "15일", "30일", "60일", "90일"});
		cb_focus3.select(0);
		
		lblNewLabel_148 = new Label(composite_11, SWT.NONE);
		lblNewLabel_148.setBounds(595, 65, 301, 20);
		lblNewLabel_148.setText(" 마다 0원씩 기간 제한 없이 자동 연장합니다.");
		
		lblNewLabel_38 = new Label(composite_11, SWT.NONE);
		lblNewLabel_38.setBounds(367, 65, 150, 20);
		lblNewLabel_38.setText(" 부가서비스 종료일에 ");
		
		cb_focus4 = new Combo(composite_11, SWT.NONE);
		cb_focus4.setBounds(522, 61, 68, 28);
		cb_focus4.setItems(new String[] {"-일", "1일", "3일", "5일", "7일", "15일", "30일", "60일", "90일"});
		cb_focus4.select(0);
		
		lblNewLabel_142 = new Label(composite_11, SWT.NONE);
		lblNewLabel_142.setBounds(595, 65, 83, 20);
		lblNewLabel_142.setText(" 마다 0원씩 ");
		
		txt_focus1 = new Text(composite_11, SWT.BORDER);
		txt_focus1.setBounds(683, 62, 109, 26);
		
		lblNewLabel_143 = new Label(composite_11, SWT.NONE);
		lblNewLabel_143.setBounds(797, 65, 148, 20);
		lblNewLabel_143.setText("까지 자동 연장합니다.");
		
		label_1 = new Label(composite_10, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// The field composite_40, the focus-plus panel, laid out like composite_11 with
		// overlapping rows switched by setFocusPlus.
		composite_40 = new Composite(composite_10, SWT.NONE);
		composite_40.setLayout(null);
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		btn_focusplus = new Button(composite_40, SWT.CHECK);
		btn_focusplus.setBounds(5, 35, 150, 20);
		btn_focusplus.setText(" 포커스 플러스");
		
		lblNewLabel_34 = new Label(composite_40, SWT.NONE);
		lblNewLabel_34.setBounds(160, 5, 280, 20);
		lblNewLabel_34.setText("포커스 전시권을 구매한 상품만 등록 가능");
		
		btn_focusplus1 = new Button(composite_40, SWT.RADIO);
		btn_focusplus1.setBounds(160, 34, 127, 20);
		btn_focusplus1.setText("기간등록&연장 : ");
		
		cb_focusplus1 = new Combo(composite_40, SWT.NONE);
		cb_focusplus1.setBounds(292, 30, 70, 28);
		cb_focusplus1.setItems(new String[] {"-일", "1일", "3일", "5일", "7일", "15일", "30일", "60일", "90일"});
		cb_focusplus1.select(0);
		
		lb_focus1 = new Label(composite_40, SWT.NONE);
		lb_focus1.setBounds(367, 63, 496, 20);
		lb_focus1.setText(" : 자동연장 기능은 자동으로 부가서비스 기간을 연장시키는 서비스입니다.");
		
		lblNewLabel_35 = new Label(composite_40, SWT.NONE);
		lblNewLabel_35.setBounds(160, 66, 73, 20);
		lblNewLabel_35.setText("· 자동연장 ");
		
		cb_focusplus2 = new Combo(composite_40, SWT.NONE);
		cb_focusplus2.setBounds(238, 62, 124, 28);
		cb_focusplus2.setItems(new String[] {"OFF", "ON(무제한)", "ON(기간제한)"});
		cb_focusplus2.select(0);
		cb_focusplus2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setFocusPlus();
			}
		});
		
		lb_focus2 = new Label(composite_40, SWT.NONE);
		lb_focus2.setBounds(367, 65, 150, 20);
		lb_focus2.setText(" 부가서비스 종료일에 ");
		
		cb_focusplus3 = new Combo(composite_40, SWT.NONE);
		cb_focusplus3.setBounds(522, 61, 68, 28);
		cb_focusplus3.setItems(new String[] {"-일", "1일", "3일", "5일", "7일", "15일", "30일", "60일", "90일"});
		cb_focusplus3.select(0);
		
		lb_focus2_1 = new Label(composite_40, SWT.NONE);
		lb_focus2_1.setBounds(595, 65, 301, 20);
		lb_focus2_1.setText(" 마다 0원씩 기간 제한 없이 자동 연장합니다.");
		
		lb_focus3 = new Label(composite_40, SWT.NONE);
		lb_focus3.setBounds(367, 65, 150, 20);
		lb_focus3.setText(" 부가서비스 종료일에 ");
		
		cb_focus3_1 = new Combo(composite_40, SWT.NONE);
		cb_focus3_1.setBounds(522, 61, 68, 28);
		cb_focus3_1.setItems(new String[] {"-일", "1일", "3일", "5일", "7일", "15일", "30일", "60일", "90일"});
		cb_focus3_1.select(0);
		
		lb_focus3_1 = new Label(composite_40, SWT.NONE);
		lb_focus3_1.setBounds(595, 65, 83, 20);
		lb_focus3_1.setText(" 마다 0원씩 ");
		
		txt_focus3_1 = new Text(composite_40, SWT.BORDER);
		txt_focus3_1.setBounds(683, 62, 109, 26);
		
		lb_focus3_2 = new Label(composite_40, SWT.NONE);
		lb_focus3_2.setBounds(797, 65, 148, 20);
		lb_focus3_2.setText("까지 자동 연장합니다.");
		
		label_2 = new Label(composite_10, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		lblNewLabel_144 = new Label(composite_10, SWT.NONE);
		lblNewLabel_144.setText("   * ESM 지마켓 2.0은 지원되지 않는 항목입니다.");
		lblNewLabel_144.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		label_6 = new Label(group, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_6.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 3, 1));
		
		label_35 = new Label(group, SWT.NONE);
		label_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_35.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_35.setText("※ 사용여부");
		
		composite_4 = new Composite(group, SWT.NONE);
		composite_4.setLayout(new GridLayout(1, false));
		composite_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Index 0 is the placeholder; okPressed rejects it and saves Y for index 1 and N
		// otherwise.
		cb_whether = new Combo(composite_4, SWT.NONE);
		cb_whether.setItems(new String[] {"사용여부", "사용중", "미사용"});
		cb_whether.select(0);
		new Label(group, SWT.NONE);
		// Expanding in both directions together with the resize listener lets the container fill
		// the viewport while still scrolling once the viewport is smaller than the minimum size.
		scrolledComposite.setContent(container);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setAlwaysShowScrollBars(true);
		
		
		// On each resize the minimum size is recomputed for the current client width, so the
		// vertical scroll range follows how tall the content is at that width.
		scrolledComposite.addListener(SWT.Resize, event -> {
			int width = scrolledComposite.getClientArea().width;
			scrolledComposite.setMinSize(parent.computeSize(width, SWT.DEFAULT));
		});

		// Order matters: setIdcheck fills the account and courier combos before init selects
		// stored values in them, and the show/enable helpers run after init so they reflect the
		// loaded selections rather than the creation defaults.
		setIdcheck();
		init();
		setShipCostMethodSetting();
		setMultiDiscount();
		setFocus();
		setFocusPlus();
		setSellerProdcd();
		setSellerDiscount();
		return scrolledComposite;
	}

    // Logs in with the selected account and adds its return address to the combo.
    protected void getReturnAddress()
    {
        // The selection value is the comma-joined string from setIdcheck; an empty value means no
        // account is chosen, and the user is told so.
        String sel = scb_idcheck.getSelectionValue();
        if(sel.isEmpty())
        {
            MessageDialog.openInformation(getShell(), TITLE , "아이디를 선택하신 후에 진행하여 주시기 바랍니다." );
            return;
        }
        
        // Positions follow setIdcheck's join order: element 3 is the row's column 0, used to pick
        // the register bean, and element 1 is column 1, passed to the address lookup.
        List<String> selData = Arrays.asList(sel.split(","));
        
        try
        {
            // Logs in with the full split account data before the address lookup.
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            service.urlLogin(selData);
            String address = AuctionProductRegService.getGmarketReturnAddress(selData.get(1));
            // The fetched address is added at index 0 with the same text as label and value; it is
            // not selected here.
            scb_retNexchaddr.add(address, address, 0); 
         }
        catch (Exception e1)
        {
            // Any failure in login or lookup is printed and the combo is left as it was.
            e1.printStackTrace();
        }
    }
    
    // Logs in with the selected account and fills the address combo.
    protected void getgmarketAddress(){
        
        // Same empty-selection check and split as getReturnAddress.
        String sel = scb_idcheck.getSelectionValue();
        if(sel.isEmpty()) 
        {
            MessageDialog.openInformation(getShell(), TITLE , "아이디를 선택하신 후에 진행하여 주시기 바랍니다." );
            return;
        }
        
        List<String> selData = Arrays.asList(sel.split(","));
        
        try
        {
            ProductService service = new ProductService(ProductFactory.getRegisterBean(selData.get(3)));
            service.urlLogin(selData);
            List<String> address = AuctionProductRegService.getGmarketAddress(selData.get(1));
            // Adds each address at its list position with the text as both label and value; an
            // empty list adds nothing.
            for(int i=0; i<address.size(); i++)
            {
                scb_address.add(address.get(i), address.get(i), i); 
            }
         }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }
    
    
    //다중가격할인 selection event
    protected void setMultiDiscount(){
        
        // Shows the control set matching the multi-purchase type: none for btn_multi1, the
        // amount/rate row for btn_multi2, the free-item row for btn_multi3. With no radio
        // selected, visibility is left unchanged.
        if(btn_multi1.getSelection()){
            //미적용하기
            lb_app1_1.setVisible(false);
            txt_app1_1.setVisible(false);
            cb_app1_1.setVisible(false);
            lb_app1_2.setVisible(false);
            txt_app1_2.setVisible(false);
            cb_app1_2.setVisible(false);
            lb_app2_1.setVisible(false);
            txt_app2_1.setVisible(false);
            lb_app2_2.setVisible(false);
        }else if(btn_multi2.getSelection()){
            //적용하기.(수량기준)
            lb_app1_1.setVisible(true);
            txt_app1_1.setVisible(true);
            cb_app1_1.setVisible(true);
            lb_app1_2.setVisible(true);
            txt_app1_2.setVisible(true);
            cb_app1_2.setVisible(true);
            lb_app2_1.setVisible(false);
            txt_app2_1.setVisible(false);
            lb_app2_2.setVisible(false);
        }else if(btn_multi3.getSelection()){
            //적용하기.(금액기준)
            lb_app1_1.setVisible(false);
            txt_app1_1.setVisible(false);
            cb_app1_1.setVisible(false);
            lb_app1_2.setVisible(false);
            txt_app1_2.setVisible(false);
            cb_app1_2.setVisible(false);
            lb_app2_1.setVisible(true);
            txt_app2_1.setVisible(true);
            lb_app2_2.setVisible(true);
        }
    }
    
    /*
    * setFocus Event
    */
    protected void setFocus(){
        
         // Index 0 shows only the explanation label, 1 the unlimited-renewal row, 2 the
         // limited-renewal row with its end text; any other index leaves visibility unchanged.
         if(cb_focus2.getSelectionIndex()==0){
             
            lblNewLabel_36.setVisible(true);
            lblNewLabel_147.setVisible(false);
            cb_focus3.setVisible(false);
            lblNewLabel_148.setVisible(false);
            lblNewLabel_38.setVisible(false);
            cb_focus4.setVisible(false);
            lblNewLabel_142.setVisible(false);
            txt_focus1.setVisible(false);
            lblNewLabel_143.setVisible(false);

         }else  if(cb_focus2.getSelectionIndex()==1){
             
             lblNewLabel_36.setVisible(false);
             lblNewLabel_147.setVisible(true);
             cb_focus3.setVisible(true);
             lblNewLabel_148.setVisible(true);
             lblNewLabel_38.setVisible(false);
             cb_focus4.setVisible(false);
             lblNewLabel_142.setVisible(false);
             txt_focus1.setVisible(false);
             lblNewLabel_143.setVisible(false);
             
         }else  if(cb_focus2.getSelectionIndex()==2){
             
             lblNewLabel_36.setVisible(false);
             lblNewLabel_147.setVisible(false);
             cb_focus3.setVisible(false);
             lblNewLabel_148.setVisible(false);
             lblNewLabel_38.setVisible(true);
             cb_focus4.setVisible(true);
             lblNewLabel_142.setVisible(true);
             txt_focus1.setVisible(true);
             lblNewLabel_143.setVisible(true);
         }
        
    }
    
    /*
     * setFocusPlus Event
     */
     protected void setFocusPlus(){
         
          // Same scheme as setFocus, driven by cb_focusplus2 and applied to the focus-plus panel.
          if(cb_focusplus2.getSelectionIndex()==0){
             
             lb_focus1.setVisible(true);
             lb_focus2.setVisible(false);
             cb_focusplus3.setVisible(false);
             lb_focus2_1.setVisible(false);
             lb_focus3.setVisible(false);
             cb_focus3_1.setVisible(false);
             lb_focus3_1.setVisible(false);
             txt_focus3_1.setVisible(false);
             lb_focus3_2.setVisible(false);

         }else  if(cb_focusplus2.getSelectionIndex()==1){
             
             lb_focus1.setVisible(false);
             lb_focus2.setVisible(true);
             cb_focusplus3.setVisible(true);
             lb_focus2_1.setVisible(true);
             lb_focus3.setVisible(false);
             cb_focus3_1.setVisible(false);
             lb_focus3_1.setVisible(false);
             txt_focus3_1.setVisible(false);
             lb_focus3_2.setVisible(false);
             
         }else  if(cb_focusplus2.getSelectionIndex()==2){
             
             lb_focus1.setVisible(false);
             lb_focus2.setVisible(false);
             cb_focusplus3.setVisible(false);
             lb_focus2_1.setVisible(false);
             lb_focus3.setVisible(true);
             cb_focus3_1.setVisible(true);
             lb_focus3_1.setVisible(true);
             txt_focus3_1.setVisible(true);
             lb_focus3_2.setVisible(true);
             
         }
         
     }
    
    /*
     * 셀러독점상품코드
     */
    protected  void setSellerProdcd(){
        // Only index 2 enables the text box. Every other index, including -1 for no selection,
        // disables it.
        if(cb_sellerprodcd.getSelectionIndex()==2){
            txt_sellerprodcd.setEnabled(true);
        }else{
            txt_sellerprodcd.setEnabled(false);
        }
    }
    
    /*
     * 상품별판매자부담할인
     */
    protected void setSellerDiscount(){
        
        // With btn_sellerburden1 selected the amount, period and delete controls are hidden;
        // otherwise they are shown with a unit label chosen below.
        if(btn_sellerburden1.getSelection()){
            //해당사항없음
            txt_sellerburden1.setVisible(false);
            lblNewLabel_41.setVisible(false);
            txt_sellerburden2.setVisible(false);
            lblNewLabel_45.setVisible(false);
            txt_sellerburden3.setVisible(false);
            btn_sellerburdendel.setVisible(false);
        }else{
            
            // The else branch covers btn_sellerburden3 and also no selection at all, so both get
            // the percent label.
            if(btn_sellerburden2.getSelection()){
                lblNewLabel_41.setText(" 원 | 기간 : ");
            }else{
                lblNewLabel_41.setText(" % | 기간 : ");
            }
            
            txt_sellerburden1.setVisible(true);
            lblNewLabel_41.setVisible(true);
            txt_sellerburden2.setVisible(true);
            lblNewLabel_45.setVisible(true);
            txt_sellerburden3.setVisible(true);
            btn_sellerburdendel.setVisible(true);
            
        }
    }

	// Fills the dialog's controls from the product's Gmarket additional-information
	// record, or sets default selections when no record is given.
	private void init() {
		// Most getters go straight into setText or a switch; a switch on a null String throws
		// NullPointerException, so the record's code fields must be non-null. A code that matches
		// no case leaves the controls as created.
		if (dto != null) {

			txt_title.setText(dto.getTitle());
			txt_memo.setText(dto.getMemo());

			// Selects the account combo item whose text equals the stored shop id; setIdcheck must
			// have filled the combo first.
			setidsetting(dto.getShopid());

			// Sale type "01" selects btn_fixed and any other code clears it.
			switch (dto.getSelmthdcd()) {
			case "01":
				btn_fixed.setSelection(true);
				break;
			default:
				btn_fixed.setSelection(false);
				break;
			}
			txt_requiredinfo.setText(dto.getValue1());
			txt_brandcateg.setText(dto.getValue2());

			txt_bizon.setText(dto.getValue71());
			txt_soho1.setText(dto.getValue4());
			txt_soho2.setText(dto.getValue5());
			txt_soho3.setText(dto.getValue6());
			txt_soho4.setText(dto.getValue7());

			switch (dto.getValue9()) {
			case "01":
				btn_mdcadallog1.setSelection(true);
				break;
			case "02":
				btn_mdcadallog2.setSelection(true);
				break;
			default:
				break;
			}
			txt_modelnm.setText(dto.getValue10());

			switch (dto.getValue11()) {
			case "Y":
				btn_modeleditY.setSelection(true);
				break;
			case "N":
				btn_modeleditN.setSelection(true);
			default:
				break;
			}
			txt_esmbrand.setText(dto.getValue12());
			switch (dto.getProdstatcd()) {
			case "01":
				btn_prodstats1.setSelection(true);
				break;
			case "02":
				btn_prodstats2.setSelection(true);
				break;
			case "03":
				btn_prodstats3.setSelection(true);
				break;
			case "04":
				btn_prodstats4.setSelection(true);
				break;
			case "05":
				btn_prodstats5.setSelection(true);
				break;
			case "06":
				btn_prodstats6.setSelection(true);
				break;
			default:
				break;
			}
			// Used months are loaded only for status 02, matching how okPressed saves them.
			if (dto.getProdstatcd().equals("02")) {
				txt_used.setText(dto.getUsedperiod());
			}
			switch (dto.getMaximumqtytyp()) {
			case "01":
				btn_max1.setSelection(true);
				break;
			case "02":
				btn_max2.setSelection(true);
				break;
			case "03":
				btn_max3.setSelection(true);
				break;
			case "04":
				btn_max4.setSelection(true);
				break;
			default:
				break;
			}

			// The limit amount goes back into txt_max1 for types 02 and 04 and the period into
			// txt_max2 for 03.
			if (dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04")) {
				txt_max1.setText(dto.getLimitqty());
			} else if (dto.getMaximumqtytyp().equals("03")) {
				txt_max2.setText(dto.getLimittime());
			}

			switch (dto.getOptexhibition()) {
			case "01":
				btn_optexhi1.setSelection(true);
				break;
			case "02":
				btn_optexhi2.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getValue14()) {
			case "01":
				btn_opt1.setSelection(true);
				break;
			case "02":
				btn_opt2.setSelection(true);
				break;
			case "03":
				btn_opt3.setSelection(true);
				break;
			default:
				break;
			}
			// An empty stored string leaves all five fields blank. With a comma the parts fill
			// fields in order; split drops trailing empty parts, so "a,b,," fills two fields, and
			// more than five parts reach default and fill none. Without a comma the whole string
			// goes to txt_opt1.
			if (!dto.getInputtypopt().equals("")) {
				if (dto.getInputtypopt().contains(",")) {
					String[] size = dto.getInputtypopt().split(",");
					switch (size.length) {
					case 1:
						txt_opt1.setText(size[0]);
						break;
					case 2:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						break;
					case 3:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						txt_opt3.setText(size[2]);
						break;
					case 4:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						txt_opt3.setText(size[2]);
						txt_opt4.setText(size[3]);
						break;
					case 5:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						txt_opt3.setText(size[2]);
						txt_opt4.setText(size[3]);
						txt_opt5.setText(size[4]);
						break;
					default:
						break;
					}
				} else {
					txt_opt1.setText(dto.getInputtypopt());
				}
			}

			switch (dto.getValue15()) {
			case "Y":
				btn_addprodY.setSelection(true);
				break;
			case "N":
				btn_addprodN.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getSalesperiod()) {
			case "01":
				btn_period1.setSelection(true);
				break;
			case "02":
				btn_period2.setSelection(true);
				break;
			case "03":
				btn_period3.setSelection(true);
				break;
			case "04":
				btn_period4.setSelection(true);
				break;
			case "05":
				btn_period5.setSelection(true);
				break;
			case "06":
				btn_period6.setSelection(true);
				break;
			default:
				break;
			}

			// Combo indices are stored as decimal strings and parsed here; Integer.parseInt throws
			// NumberFormatException on blank or non-numeric text, so these fields must hold index
			// numbers such as "0".
			cb_img.select(Integer.parseInt(dto.getImage()));
			cb_prodinfo.select(Integer.parseInt(dto.getProdinfoarea()));

			cb_addconf.select(Integer.parseInt(dto.getProdadditional()));
			cb_advert.select(Integer.parseInt(dto.getPromotion()));

			cb_prodchi.select(Integer.parseInt(dto.getValue72()));
			cb_prodeng.select(Integer.parseInt(dto.getValue73()));

			switch (dto.getAdultgoods()) {
			case "Y":
				btn_adultY.setSelection(true);
				break;
			case "N":
				btn_adultN.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getChildprod()) {
			case "01":
				btn_child1.setSelection(true);
				break;
			case "02":
				btn_child2.setSelection(true);
				break;
			case "03":
				btn_child3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getHomeholdprod()) {
			case "01":
				btn_life1.setSelection(true);
				break;
			case "02":
				btn_life2.setSelection(true);
				break;
			case "03":
				btn_life3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getElectrical()) {
			case "01":
				btn_electric1.setSelection(true);
				break;
			case "02":
				btn_electric2.setSelection(true);
				break;
			case "03":
				btn_electric3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getChemistry()) {
			case "01":
				btn_biocidal1.setSelection(true);
				break;
			case "02":
				btn_biocidal2.setSelection(true);
				break;
			case "03":
				btn_biocidal3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getEco()) {
			case "Y":
				btn_ecoY.setSelection(true);
				break;
			case "N":
				btn_ecoN.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getMedical()) {
			case "Y":
				btn_mediY.setSelection(true);
				break;
			case "N":
				btn_mediN.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getOrigin()) {
			case "01":
				btn_orgin1.setSelection(true);
				break;
			case "02":
				btn_orgin2.setSelection(true);
				break;
			case "03":
				btn_orgin3.setSelection(true);
				break;
			case "04":
				btn_orgin4.setSelection(true);
				break;
			case "05":
				btn_orgin5.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getMultiorigin()) {
			case "Y":
				btn_multiorgY.setSelection(true);
				break;
			case "N":
				btn_multiorgN.setSelection(true);
				break;
			default:
				break;
			}

			txt_asdtl.setText(dto.getAsdtl());
			txt_shippolicy.setText(dto.getShippingpolicy());
			switch (dto.getShippingmethod()) {
			case "01":
				btn_shipmethod1.setSelection(true);
				break;
			default:
				break;
			}
			// Selects the stored courier by value among the items setIdcheck supplied.
			scb_express.selectValue(dto.getExpress());
			switch (dto.getValue17()) {
			case "01":
				btn_visit1.setSelection(true);
				break;
			case "02":
				btn_visit2.setSelection(true);
				break;
			case "03":
				btn_visit3.setSelection(true);
				break;
			case "04":
				btn_visit4.setSelection(true);
				break;
			default:
				break;
			}
			// The amount or gift text is restored only for the pick-up code that uses it.
			if (dto.getValue17().equals("03")) {
				txt_visit3_1.setText(dto.getValue69());
			} else if (dto.getValue17().equals("04")) {
				txt_visit4_1.setText(dto.getValue70());
			}
			txt_visit5.setText(dto.getValue18());
			txt_quick1.setText(dto.getValue19());
			txt_quick2.setText(dto.getValue20());
			txt_quick3.setText(dto.getValue21());
			switch (dto.getValue22()) {
			case "Y":
				btn_reg1.setSelection(true);
				break;
			case "N":
				btn_reg1.setSelection(false);
				break;
			default:
				break;
			}
			// The stored out address is added at index 0 and selected, so an existing record shows
			// its saved ship-from address without a lookup.
			scb_address.add(dto.getOutaddr(), dto.getOutaddr(), 0);
			scb_address.select(0);
			switch (dto.getBundledyn()) {
			case "Y":
				btn_shipcostmethod1.setSelection(true);
				break;
			case "N":
				btn_shipcostmethod2.setSelection(true);
				break;
			default:
				break;
			}

			// Mirrors okPressed: a bundled record restores the bundle rule and template, any other
			// record restores the fee type, its amounts and the prepayment index; the other
			// branch's controls stay blank.
			if (dto.getBundledyn().equals("Y")) {
				cb_roud.select(Integer.parseInt(dto.getBundlemaxnmin()));
				txt_template.setText(dto.getTemplate());
			} else {
				switch (dto.getDelvcosttyp()) {
				case "01":
					btn_costtyp1.setSelection(true);
					break;
				case "02":
					btn_costtyp2.setSelection(true);
					break;
				case "03":
					btn_costtyp3.setSelection(true);
					break;
				case "04":
					btn_costtyp4.setSelection(true);
					break;
				default:
					break;
				}
				// Fee type 02 fills the paid amount, 03 the fee and the free-above threshold, 04
				// the discount choice and the ten tier fields.
				if (dto.getDelvcosttyp().equals("02")) {
					txt_cost2_1.setText(dto.getDelvcost());
				} else if (dto.getDelvcosttyp().equals("03")) {
					txt_cost3_1.setText(dto.getDelvcost());
					txt_cost3_2.setText(dto.getDelvfreecost());
				} else if (dto.getDelvcosttyp().equals("04")) {
					switch (dto.getCostdiscount()) {
					case "01":
						btn_costsale1.setSelection(true);
						break;
					case "02":
						btn_costsale2.setSelection(true);
						break;
					default:
						break;
					}
					txt_cost4_1.setText(dto.getValue24());
					txt_cost4_3.setText(dto.getValue25());
					txt_cost4_5.setText(dto.getValue26());
					txt_cost4_7.setText(dto.getValue27());
					txt_cost4_9.setText(dto.getValue28());
					txt_cost4_2.setText(dto.getValue29());
					txt_cost4_4.setText(dto.getValue30());
					txt_cost4_6.setText(dto.getValue31());
					txt_cost4_8.setText(dto.getValue32());
					txt_cost4_10.setText(dto.getValue33());

				}
				cb_prepayment.select(Integer.parseInt(dto.getPrepayment()));
			}
			// The return address is added at index 0 and then selected by its value.
			scb_retNexchaddr.add(dto.getRetnexchangeaddr(), dto.getRetnexchangeaddr(), 0);
			scb_retNexchaddr.selectValue(dto.getRetnexchangeaddr());
			txt_retdeliverycost.setText(dto.getRetnexchangecost());
			txt_delaytime.setText(dto.getOrderdelaytime());
			// Index 2 is direct entry, the only case with a saved code text.
			cb_sellerprodcd.select(Integer.parseInt(dto.getValue37()));
			if (dto.getValue37().equals("2")) {
				txt_sellerprodcd.setText(dto.getValue38());
			}
			txt_categ.setText(dto.getValue39());
			txt_gifts.setText(dto.getValue40());
			switch (dto.getValue41()) {
			case "01":
				btn_siteenro1.setSelection(true);
				break;
			case "02":
				btn_siteenro2.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getValue42()) {
			case "01":
				btn_sitecoupone1.setSelection(true);
				break;
			case "02":
				btn_sitecoupone2.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getValue74()) {
			case "Y":
				btn_overseas.setSelection(true);
				break;
			case "N":
				btn_overseas.setSelection(false);
				break;
			default:
				break;
			}
			switch (dto.getValue43()) {
			case "01":
				btn_site1.setSelection(true);
				break;
			case "02":
				btn_site2.setSelection(true);
				break;
			default:
				break;
			}
			txt_phoneurl.setText(dto.getValue44());

			txt_rental1.setText(dto.getValue45());
			txt_rental2.setText(dto.getValue46());
			txt_rental3.setText(dto.getValue47());
			switch (dto.getValue48()) {
			case "01":
				btn_optmanager1.setSelection(true);
				break;
			case "02":
				btn_optmanager2.setSelection(true);
				break;
			case "03":
				btn_optmanager3.setSelection(true);
				break;
			default:
				break;
			}
			txt_other.setText(dto.getValue49());
			txt_start.setText(dto.getValue50());
			txt_end.setText(dto.getValue51());
			txt_top.setText(dto.getValue52());
			txt_bottom.setText(dto.getValue53());
			switch (dto.getValue54()) {
			case "01":
				btn_sellerburden1.setSelection(true);
				break;
			case "02":
				btn_sellerburden2.setSelection(true);
				break;
			case "03":
				btn_sellerburden3.setSelection(true);
				break;
			default:
				break;
			}
			if (dto.getValue54().equals("02") || dto.getValue54().equals("03")) {
				txt_sellerburden1.setText(dto.getValue55());
				txt_sellerburden2.setText(dto.getValue56());
				txt_sellerburden3.setText(dto.getValue57());
			}
			switch (dto.getValue58()) {
			case "01":
				btn_multi1.setSelection(true);
				break;
			case "02":
				btn_multi2.setSelection(true);
				break;
			case "03":
				btn_multi3.setSelection(true);
				break;
			default:
				break;
			}
			txt_multist.setText(dto.getValue59());
			txt_multien.setText(dto.getValue60());
			if (dto.getValue58().equals("02")) {
				txt_app1_1.setText(dto.getValue61());
				cb_app1_1.select(Integer.parseInt(dto.getValue62()));
				txt_app1_2.setText(dto.getValue63());
				cb_app1_2.select(Integer.parseInt(dto.getValue64()));
			} else if (dto.getValue58().equals("03")) {
				txt_app2_1.setText(dto.getValue75());
			}

			txt_smilecash.setText(dto.getValue65());
			txt_supportst.setText(dto.getValue66());
			txt_supporten.setText(dto.getValue67());
			txt_support1.setText(dto.getValue68());
			txt_support2.setText(dto.getValue76());
			// Support-field index parsed back from value77.
			cb_support1.select(Integer.parseInt(dto.getValue77()));
			switch (dto.getValue78()) {
			case "Y":
				btn_focus.setSelection(true);
				break;
			case "N":
				btn_focus.setSelection(false);
				break;
			default:
				break;
			}
			// Focus details are restored only when focus was on (value78 "Y"), matching okPressed,
			// which saves value79 to value84 only in that case.
			if (dto.getValue78().equals("Y")) {
				switch (dto.getValue79()) {
				case "Y":
					btn_focus1.setSelection(true);
					break;
				case "N":
					btn_focus1.setSelection(false);
					break;
				default:
					break;
				}
				if (dto.getValue79().equals("Y")) {
					cb_focus1.select(Integer.parseInt(dto.getValue80()));
				}
				cb_focus2.select(Integer.parseInt(dto.getValue81()));
				if (dto.getValue81().equals("1")) {
					cb_focus3.select(Integer.parseInt(dto.getValue82()));
				} else if (dto.getValue81().equals("2")) {
					cb_focus4.select(Integer.parseInt(dto.getValue83()));
					txt_focus1.setText(dto.getValue84());
				}
			}
			switch (dto.getValue85()) {
			case "Y":
				btn_focusplus.setSelection(true);
				break;
			case "N":
				btn_focusplus.setSelection(false);
				break;
			default:
				break;
			}
			// Same rule for focus plus: value86 to value91 are read only when value85 is "Y".
			if (dto.getValue85().equals("Y")) {
				switch (dto.getValue86()) {
				case "Y":
					btn_focusplus1.setSelection(true);
					break;
				case "N":
					btn_focusplus1.setSelection(false);
					break;
				default:
					break;
				}
				if (dto.getValue86().equals("Y")) {
					cb_focusplus1.select(Integer.parseInt(dto.getValue87()));
				}
				cb_focusplus2.select(Integer.parseInt(dto.getValue88()));
				if (dto.getValue88().equals("1")) {
					cb_focusplus3.select(Integer.parseInt(dto.getValue89()));
				} else if (dto.getValue88().equals("2")) {
					cb_focus3_1.select(Integer.parseInt(dto.getValue90()));
					txt_focus3_1.setText(dto.getValue91());
				}
			}
			// The pricing floats are shown with String.valueOf, so a stored 10 appears as "10.0".
			txt_saller_dc_rate.setText(String.valueOf(dto.getSellerDc()));
			txt_dc_rate.setText(String.valueOf(dto.getDc()));
			txt_float_dc.setText(String.valueOf(dto.getFlatDc()));
			txt_margin_rate.setText(String.valueOf(dto.getMargin()));
			txt_commission_rate.setText(String.valueOf(dto.getCommission()));
			// Y selects index 1 (in use) and N index 2; any other code leaves the placeholder at
			// index 0, which okPressed rejects.
			switch (dto.getUseyn()) {
			case "Y":
				cb_whether.select(1);
				break;
			case "N":
				cb_whether.select(2);
				break;
			default:
				break;
			}
		} else {// default selections
			// 기본정보
			btn_fixed.setSelection(true);
			// Defaults cover only these radios. Sales period, origin, multi-origin, fee type and
			// tier radios start unselected, so okPressed's ternaries fall to their final code or
			// an empty one for any left untouched, and a sales period must be chosen before
			// saving.
			btn_mdcadallog1.setSelection(true);
			btn_modeleditY.setSelection(true);
			btn_prodstats1.setSelection(true);
			btn_max1.setSelection(true);
			btn_optexhi1.setSelection(true);
			btn_opt1.setSelection(true);
			btn_addprodY.setSelection(true);
			btn_adultN.setSelection(true);
			btn_child1.setSelection(true);
			btn_life1.setSelection(true);
			btn_electric1.setSelection(true);
			btn_biocidal1.setSelection(true);
			btn_ecoN.setSelection(true);
			btn_mediN.setSelection(true);
			// 배송정보
			btn_shipmethod1.setSelection(true);
			btn_visit1.setSelection(true);
			btn_shipcostmethod1.setSelection(true);
			// 기타정보
			btn_siteenro1.setSelection(true);
			btn_sitecoupone1.setSelection(true);
			btn_site2.setSelection(true);
			btn_optmanager1.setSelection(true);
			btn_sellerburden1.setSelection(true);
			btn_multi1.setSelection(true);
		}
	}

	/**
	 * Linear search over the combo items; the first exact text match is selected and the loop
	 * stops. No match leaves the combo as it was.
	 */
	void setidsetting(String info)  {
		for(int i=0;i<cb_shopid.getItems().length;i++) {
			String type = cb_shopid.getItems()[i];

			if(type.equals(info)) {
				cb_shopid.setText(type);
				cb_shopid.select(i);
				break;
			}
		}
	}

	/**
	 * Enables the template controls when the first shipping-cost method is selected
	 * and the manual cost controls otherwise.
	 */
	protected void setShipCostMethodSetting() {
		// Bundled shipping enables the bundle rule and template controls and disables every
		// per-product fee control; any other state, including no selection, does the reverse. Only
		// the enabled state changes, so text typed earlier stays in disabled fields.
		if(btn_shipcostmethod1.getSelection()) {
			lblNewLabel_6.setEnabled(true);
			cb_roud.setEnabled(true);
			lblNewLabel_27.setEnabled(true);
			txt_template.setEnabled(true);
			btn_templatesearch.setEnabled(true);
			btn_templatedelete.setEnabled(true);
			
			btn_costtyp1.setEnabled(false);
			lblNewLabel_9.setEnabled(false);
			cb_prepayment.setEnabled(false);
			
			btn_costtyp2.setEnabled(false);
			txt_cost2_1.setEnabled(false);
			lblNewLabel_28.setEnabled(false);
			
			btn_costtyp3.setEnabled(false);
			txt_cost3_1.setEnabled(false);
			lblNewLabel_42.setEnabled(false);
			txt_cost3_2.setEnabled(false);
			lblNewLabel_43.setEnabled(false);
			
			btn_costtyp4.setEnabled(false);
			btn_costsale1.setEnabled(false);
			btn_costsale2.setEnabled(false);
			
			lblNewLabel_10.setEnabled(false);
			lblNewLabel_11.setEnabled(false);
			lblNewLabel_12.setEnabled(false);
			
			txt_cost4_1.setEnabled(false);
			lblNewLabel_17.setEnabled(false);
			txt_cost4_2.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			
			lblNewLabel_13.setEnabled(false);
			txt_cost4_3.setEnabled(false);
			lblNewLabel_18.setEnabled(false);
			txt_cost4_4.setEnabled(false);
			lblNewLabel_23.setEnabled(false);
			
			lblNewLabel_14.setEnabled(false);
			txt_cost4_5.setEnabled(false);
			lblNewLabel_19.setEnabled(false);
			txt_cost4_6.setEnabled(false);
			lblNewLabel_24.setEnabled(false);
			
			lblNewLabel_15.setEnabled(false);
			txt_cost4_7.setEnabled(false);
			lblNewLabel_20.setEnabled(false);
			txt_cost4_8.setEnabled(false);
			lblNewLabel_25.setEnabled(false);
			
			lblNewLabel_16.setEnabled(false);
			txt_cost4_9.setEnabled(false);
			lblNewLabel_21.setEnabled(false);
			txt_cost4_10.setEnabled(false);
			lblNewLabel_26.setEnabled(false);
		}else {
			lblNewLabel_6.setEnabled(false);
			cb_roud.setEnabled(false);
			lblNewLabel_27.setEnabled(false);
			txt_template.setEnabled(false);
			btn_templatesearch.setEnabled(false);
			btn_templatedelete.setEnabled(false);
			
			btn_costtyp1.setEnabled(true);
			lblNewLabel_9.setEnabled(true);
			cb_prepayment.setEnabled(true);
			
			btn_costtyp2.setEnabled(true);
			txt_cost2_1.setEnabled(true);
			lblNewLabel_28.setEnabled(true);
			
			btn_costtyp3.setEnabled(true);
			txt_cost3_1.setEnabled(true);
			lblNewLabel_42.setEnabled(true);
			txt_cost3_2.setEnabled(true);
			lblNewLabel_43.setEnabled(true);
			
			btn_costtyp4.setEnabled(true);
			btn_costsale1.setEnabled(true);
			btn_costsale2.setEnabled(true);
			
			lblNewLabel_10.setEnabled(true);
			lblNewLabel_11.setEnabled(true);
			lblNewLabel_12.setEnabled(true);
			
			txt_cost4_1.setEnabled(true);
			lblNewLabel_17.setEnabled(true);
			txt_cost4_2.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			
			lblNewLabel_13.setEnabled(true);
			txt_cost4_3.setEnabled(true);
			lblNewLabel_18.setEnabled(true);
			txt_cost4_4.setEnabled(true);
			lblNewLabel_23.setEnabled(true);
			
			lblNewLabel_14.setEnabled(true);
			txt_cost4_5.setEnabled(true);
			lblNewLabel_19.setEnabled(true);
			txt_cost4_6.setEnabled(true);
			lblNewLabel_24.setEnabled(true);
			
			lblNewLabel_15.setEnabled(true);
			txt_cost4_7.setEnabled(true);
			lblNewLabel_20.setEnabled(true);
			txt_cost4_8.setEnabled(true);
			lblNewLabel_25.setEnabled(true);
			
			lblNewLabel_16.setEnabled(true);
			txt_cost4_9.setEnabled(true);
			lblNewLabel_21.setEnabled(true);
			txt_cost4_10.setEnabled(true);
			lblNewLabel_26.setEnabled(true);
		}
		
	}
	private void setIdcheck() {
		// Builds the courier items from datasource, then loads the account rows for the record's
		// shop code, or for list.get(0) when there is no record, and gives them to scb_idcheck.
		List<CodeItem> datas = datasource.stream().map(p->new CodeItem(p.getDlvID(),p.getDivNM())).collect(Collectors.toList());		
		scb_express.setDataSource(datas);
		List<CodeItem> urlItem = new ArrayList<>();
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			List<List<String>> shoplist = new ArrayList<List<String>>();
			if(dto==null) {
				shoplist = dao.getShopidListCheck(list.get(0));
			}else {
				shoplist = dao.getShopidListCheck(dto.getShopcd());
			}
			for(List<String> idche :shoplist) {
				// The value string joins columns 5, 1, 4 and 0 with commas, and column 1 is also
				// the display text. For a row {a,b,c,d,e,f} the value is "f,b,e,a", which the
				// address lookups split to read "a" and "b"; a comma inside a column would shift
				// those positions.
				urlItem.add(new CodeItem(idche.get(5)+","+idche.get(1)+","+idche.get(4)+","+idche.get(0),idche.get(1)));
			}
			scb_idcheck.setDataSource(urlItem);
		}catch(Exception e) {
			e.getStackTrace();
		}
	}
	
	/**
	 * Index 0 counts as no account chosen. Otherwise the policy dialog opens with this dialog, the
	 * shop list, the record and the account text, not its index.
	 */
	protected void setShippingPolicy() {
		if(cb_shopid.getSelectionIndex()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하신 후에 진행하여 주시기 바랍니다.");
		}else {
			ShopAuctionShippingPolicyDetail d = new ShopAuctionShippingPolicyDetail(getShell(),this,list,dto,cb_shopid.getText());
			d.open();
		}
	}
	
	@Override
	protected void okPressed() {
		// Checks run in this order and each stops at the first failure with a message, mostly
		// moving focus to the field: title, account, sales period, shipping policy, ship-from
		// address, expected delivery time, usage status. The dialog stays open until all pass.
		if (txt_title.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		
		if(cb_shopid.getSelectionIndex() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하여 주시기 바랍니다.");
			cb_shopid.setFocus();
			return;
		}
		
		if(!(btn_period1.getSelection() || btn_period2.getSelection() || btn_period3.getSelection() || 
				btn_period4.getSelection() || btn_period5.getSelection() || btn_period6.getSelection())){
			MessageDialog.openInformation(getShell(), TITLE, "판매기간을 선택하여 주시기 바랍니다.");
			btn_period1.setFocus();
			return;
		}
		
		if (txt_shippolicy.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
			txt_shippolicy.setFocus();
			return;
		}

		// No focus is moved here; the value checked is the combo's selection value, not its text.
		if (scb_address.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
			return;
		}

		if (txt_delaytime.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
			txt_delaytime.setFocus();
			return;
		}
		if (cb_whether.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 선택하여 주시기 바랍니다.");
			cb_whether.setFocus();
			return;
		}

		// A fresh local dto holds the values to save; it hides the field this.dto, which is read
		// again only to choose insert or update.
		ShopProductGmarketAdditionDto dto = new ShopProductGmarketAdditionDto();
		dto.setTitle(txt_title.getText());
		dto.setShopid(cb_shopid.getText());
		dto.setMemo(txt_memo.getText());
		dto.setSelmthdcd(btn_fixed.getSelection() ? "01" : "");
		dto.setValue1(txt_requiredinfo.getText());	//정보고시 코드
		dto.setValue2(txt_brandcateg.getText());	//브랜드/카테고리 코드
		dto.setValue71(txt_bizon.getText());	//사업자식별번호
		dto.setValue4(txt_soho1.getText());
		dto.setValue5(txt_soho2.getText());
		dto.setValue6(txt_soho3.getText());
		dto.setValue7(txt_soho4.getText());
		dto.setValue9(btn_mdcadallog1.getSelection() ? "01" : btn_mdcadallog2.getSelection() ? "02" : "");
		dto.setValue10(txt_modelnm.getText()); // 모델명
		dto.setValue11(btn_modeleditY.getSelection() ? "Y" : "N");
		dto.setValue12(txt_esmbrand.getText()); // esm 브랜드
		// Each radio group becomes its code through a ternary chain; when no radio is selected the
		// chain falls to its final code, here "06".
		dto.setProdstatcd(btn_prodstats1.getSelection() ? "01"
				: btn_prodstats2.getSelection() ? "02" : btn_prodstats3.getSelection() ? "03" : btn_prodstats4.getSelection() ? "04" : btn_prodstats5.getSelection() ? "05" : "06");
		dto.setUsedperiod("0");
		if(dto.getProdstatcd().equals("02")) dto.setUsedperiod(txt_used.getText()); //개월

		// 최대구매
		dto.setLimitqty("0");
		dto.setLimittime("0");
		// No limit (btn_max1) is the fallback "01"; the matching amount is saved only for its type
		// and the other stays "0". Example: btn_max3 with txt_max2 blank saves limittime "0".
		dto.setMaximumqtytyp(btn_max2.getSelection() ? "02" : btn_max3.getSelection() ? "03" : btn_max4.getSelection() ? "04" : "01");
		if (dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04")) { // 1회 최대구매 수량
			dto.setLimitqty(setNumberFormat(txt_max1.getText()));
		} else if (dto.getMaximumqtytyp().equals("03")) { // 기간별
			dto.setLimittime(setNumberFormat(txt_max2.getText()));
		}
		// 옵션
		dto.setOptexhibition(btn_optexhi1.getSelection() ? "01" : btn_optexhi2.getSelection() ? "02" : ""); // 옵션선택
		dto.setValue14(btn_opt1.getSelection()? "01":btn_opt2.getSelection() ? "02" : "03");	//옵션사용 구분자
		// Each later field adds a leading comma only when non-blank, so "red", "", "blue" give
		// "red,blue". A blank first field with "x" in the second gives ",x", which init splits
		// into "" and "x".
		String sear1 = txt_opt1.getText().trim().length()==0 ? "":txt_opt1.getText();
		String sear2 = txt_opt2.getText().trim().length()==0 ? "":","+txt_opt2.getText();
		String sear3 = txt_opt3.getText().trim().length()==0 ? "":","+txt_opt3.getText();
		String sear4 = txt_opt4.getText().trim().length()==0 ? "":","+txt_opt4.getText();
		String sear5 = txt_opt5.getText().trim().length()==0 ? "":","+txt_opt5.getText();
		String inputtypopt = sear1+sear2+sear3+sear4+sear5;
		dto.setInputtypopt(inputtypopt);	//옵션사용값
		dto.setValue15(btn_addprodY.getSelection() ? "Y" : "N");	//추가상품 사용여부
		// 판매기간
		dto.setSalesperiod(btn_period1.getSelection() ? "01" : btn_period2.getSelection() ? "02" : btn_period3
				.getSelection() ? "03" : btn_period4.getSelection() ? "04" : btn_period5.getSelection() ? "05" : "06");

		// Combo indices are saved as strings so init can parse them back; a combo with no
		// selection would save "-1".
		dto.setImage(String.valueOf(cb_img.getSelectionIndex()));
		dto.setProdinfoarea(String.valueOf(cb_prodinfo.getSelectionIndex()));
		dto.setProdadditional(String.valueOf(cb_addconf.getSelectionIndex()));
		dto.setPromotion(String.valueOf(cb_advert.getSelectionIndex()));
		dto.setValue72(String.valueOf(cb_prodchi.getSelectionIndex()));
		dto.setValue73(String.valueOf(cb_prodeng.getSelectionIndex()));
		// Binary codes fall to Y whenever the N radio is not selected.
		dto.setAdultgoods(btn_adultN.getSelection() ? "N" : "Y");
		dto.setChildprod(btn_child1.getSelection() ? "01" : btn_child2.getSelection() ? "02" : "03");
		dto.setHomeholdprod(btn_life1.getSelection() ? "01" : btn_life2.getSelection() ? "02" : "03");
		dto.setElectrical(btn_electric1.getSelection() ? "01" : btn_electric2.getSelection() ? "02" : "03");
		dto.setChemistry(btn_biocidal1.getSelection() ? "01" : btn_biocidal2.getSelection() ? "02" : "03");
		dto.setEco(btn_ecoN.getSelection() ? "N" : "Y");
		dto.setMedical(btn_mediN.getSelection() ? "N" : "Y");
		dto.setOrigin(btn_orgin1.getSelection() ? "01" : btn_orgin2.getSelection() ? "02" : btn_orgin3.getSelection() ? "03" : btn_orgin4
				.getSelection() ? "04" : btn_orgin5.getSelection() ? "05" : "");
		dto.setMultiorigin(btn_multiorgN.getSelection() ? "N" : btn_multiorgY.getSelection() ? "Y" : "");

		// 배송정보
		dto.setAsdtl(txt_asdtl.getText()); // a/s상세내역
		dto.setShippingpolicy(txt_shippolicy.getText()); // 발송정책
		dto.setShippingmethod(btn_shipmethod1.getSelection() ? "01" : ""); // 발송방법.택배 설정..
		dto.setExpress(scb_express.getSelectionValue()); // 택배
		// The pick-up code falls to 04 when none of the first three radios is selected.
		dto.setValue17(btn_visit1.getSelection() ? "01" : btn_visit2.getSelection() ? "02" : btn_visit3.getSelection() ? "03" : "04"); //수령방식
		// The discount amount defaults to "0" and is replaced only for code 03; value70 is set
		// only for code 04.
		dto.setValue69("0");
		if(dto.getValue17().equals("03")){
			dto.setValue69(setNumberFormat(txt_visit3_1.getText()));
		} else if(dto.getValue17().equals("04")){
			dto.setValue70(txt_visit4_1.getText());
		}
		dto.setValue18(txt_visit5.getText());	//도서산간 추가 배송비 부과결재방법
		dto.setValue19(txt_quick1.getText());	//퀵 배송비A
		dto.setValue20(txt_quick2.getText());	//퀵 배송비B
		dto.setValue21(txt_quick3.getText());	//퀵 배송비C
		dto.setValue22(btn_reg1.getSelection()? "Y":"N"); //오토레지스터 등록여부
		dto.setOutaddr(scb_address.getSelectionValue());
		// Bundled shipping is Y only when btn_shipcostmethod1 is selected. All fee amounts are
		// first set to "0" so the branch not taken saves zeros; the bundle rule and template are
		// saved only when bundled, the fee type and prepayment only when not.
		dto.setBundledyn(btn_shipcostmethod1.getSelection() ? "Y" : "N");
		dto.setDelvcost("0");
		dto.setDelvfreecost("0");
		dto.setValue24("0");
		dto.setValue25("0");
		dto.setValue26("0");
		dto.setValue27("0");
		dto.setValue28("0");
		dto.setValue29("0");
		dto.setValue30("0");
		dto.setValue31("0");
		dto.setValue32("0");
		dto.setValue33("0");
		if(dto.getBundledyn().equals("Y")){
			dto.setBundlemaxnmin(String.valueOf(cb_roud.getSelectionIndex()));
			dto.setTemplate(txt_template.getText());
		}
		else{
			// The fee type falls to 04 when none of the first three radios is selected.
			dto.setDelvcosttyp((btn_costtyp1.getSelection() ? "01" : btn_costtyp2.getSelection() ? "02" : btn_costtyp3.getSelection() ? "03" : "04"));
			
			if(dto.getDelvcosttyp().equals("02")){
				dto.setDelvcost(setNumberFormat(txt_cost2_1.getText()));
			} else if(dto.getDelvcosttyp().equals("03")){
				dto.setDelvcost(setNumberFormat(txt_cost3_1.getText()));
				dto.setDelvfreecost(setNumberFormat(txt_cost3_2.getText()));
			} else if(dto.getDelvcosttyp().equals("04")){
				dto.setCostdiscount(btn_costsale1.getSelection() ? "01" : btn_costsale2.getSelection() ? "02" : "");
				dto.setValue24(setNumberFormat(txt_cost4_1.getText()));
				dto.setValue25(setNumberFormat(txt_cost4_3.getText()));
				dto.setValue26(setNumberFormat(txt_cost4_5.getText()));
				dto.setValue27(setNumberFormat(txt_cost4_7.getText()));
				dto.setValue28(setNumberFormat(txt_cost4_9.getText()));
				
				dto.setValue29(setNumberFormat(txt_cost4_2.getText()));
				dto.setValue30(setNumberFormat(txt_cost4_4.getText()));
				dto.setValue31(setNumberFormat(txt_cost4_6.getText()));
				dto.setValue32(setNumberFormat(txt_cost4_8.getText()));
				dto.setValue33(setNumberFormat(txt_cost4_10.getText()));
			}
			dto.setPrepayment(String.valueOf(cb_prepayment.getSelectionIndex()));
		}
		dto.setRetnexchangeaddr(scb_retNexchaddr.getSelectionValue());
		// A blank return cost is saved as "0".
		dto.setRetnexchangecost(setNumberFormat(txt_retdeliverycost.getText()));
		dto.setOrderdelaytime(txt_delaytime.getText());

		// The index string "2" is direct entry, the only case that saves the typed code.
		dto.setValue37(String.valueOf(cb_sellerprodcd.getSelectionIndex()));	//셀러상품코드 타입
		if(dto.getValue37().equals("2")) dto.setValue38(txt_sellerprodcd.getText()); //셀러 상품코드
		
		dto.setValue39(txt_categ.getText());	//비전시카테고리
		dto.setValue40(txt_gifts.getText());	//사은품
		// Each of these radio pairs saves 01 for the first button and 02 otherwise, including when
		// neither is selected.
		dto.setValue41(btn_siteenro1.getSelection()? "01":"02");	//회원전용
		dto.setValue42(btn_sitecoupone1.getSelection()? "01":"02");	//쿠폰전용
		dto.setValue74(btn_overseas.getSelection()? "Y":"N"); //해외배송상품 여부
		dto.setValue43(btn_site1.getSelection()? "01":"02");	//s+전용
		
		dto.setValue44(txt_phoneurl.getText());	//모바일 전용URL
		
		dto.setValue45(setNumberFormat(txt_rental1.getText()));
		dto.setValue46(setNumberFormat(txt_rental2.getText()));
		dto.setValue47(setNumberFormat(txt_rental3.getText()));
		
		dto.setValue48(btn_optmanager1.getSelection()? "01":btn_optmanager2.getSelection()? "02":"03"); //옵션 무게 및 관리번호
		
		dto.setValue49(txt_other.getText());	//기타옵션
		dto.setValue50(txt_start.getText());
		dto.setValue51(txt_end.getText());
		dto.setValue52(txt_top.getText());
		dto.setValue53(txt_bottom.getText());
		
		// value55 defaults to "0"; the amount and dates are saved only for types 02 and 03, and
		// the type is empty when no radio is selected.
		dto.setValue55("0");
		dto.setValue54((btn_sellerburden1.getSelection()? "01":btn_sellerburden2.getSelection()? "02":btn_sellerburden3.getSelection()? "03": ""));	//판매자 부담 쿠폰타입
		if(dto.getValue54().equals("02")||dto.getValue54().equals("03")){
			dto.setValue55(setNumberFormat(txt_sellerburden1.getText()));
			dto.setValue56(txt_sellerburden2.getText());
			dto.setValue57(txt_sellerburden3.getText());
		}
		dto.setValue58((btn_multi1.getSelection()? "01":btn_multi2.getSelection()? "02":btn_multi3.getSelection()? "03": ""));	//에누리 타입
		dto.setValue59(txt_multist.getText());
		dto.setValue60(txt_multien.getText());
		
		// Defaults of "0" for the two amounts and the free-item count; value62 and value64 are set
		// only for type 02.
		dto.setValue61("0");
		dto.setValue63("0");
		dto.setValue75("0");
		if(dto.getValue58().equals("02")){
			dto.setValue61(setNumberFormat(txt_app1_1.getText()));	//수량
			dto.setValue62(String.valueOf(cb_app1_1.getSelectionIndex()));	//에누리
			dto.setValue63(setNumberFormat(txt_app1_2.getText()));
			dto.setValue64(String.valueOf(cb_app1_2.getSelectionIndex()));
		} else if(dto.getValue58().equals("03")){
			dto.setValue75(setNumberFormat(txt_app2_1.getText()));
		}
		
		dto.setValue65(setNumberFormat(txt_smilecash.getText()));	// 스마일캐시
		
		dto.setValue66(txt_supportst.getText());
		dto.setValue67(txt_supporten.getText());
		dto.setValue68(setNumberFormat(txt_support1.getText()));
		
		dto.setValue76(setNumberFormat(txt_support2.getText()));
		
		dto.setValue77(String.valueOf(cb_support1.getSelectionIndex()));
		
		// Focus sub-fields are saved only when focus is checked; value80 needs the period radio,
		// and value82 or value83 with value84 depend on renewal mode 1 or 2.
		dto.setValue78(btn_focus.getSelection()? "Y":"N"); //포커스설정 사용여부
		if(dto.getValue78().equals("Y")){
			dto.setValue79(btn_focus1.getSelection()? "Y":"N");
			if(dto.getValue79().equals("Y")) dto.setValue80(String.valueOf(cb_focus1.getSelectionIndex()));
			dto.setValue81(String.valueOf(cb_focus2.getSelectionIndex()));
			if(dto.getValue81().equals("1")){
				dto.setValue82(String.valueOf(cb_focus3.getSelectionIndex()));
			} else if(dto.getValue81().equals("2")){
				dto.setValue83(String.valueOf(cb_focus4.getSelectionIndex()));
				dto.setValue84(txt_focus1.getText()); //전시제목
			}
		}
		
		dto.setValue85(btn_focusplus.getSelection()? "Y":"N"); //스폐셜설정 사용여부
		if(dto.getValue85().equals("Y")){
			dto.setValue86(btn_focusplus1.getSelection()? "Y":"N");
			if(dto.getValue86().equals("Y")) dto.setValue87(String.valueOf(cb_focusplus1.getSelectionIndex()));
			dto.setValue88(String.valueOf(cb_focusplus2.getSelectionIndex()));
			if(dto.getValue88().equals("1")){
				dto.setValue89(String.valueOf(cb_focusplus3.getSelectionIndex()));
			} else if(dto.getValue88().equals("2")){
				dto.setValue90(String.valueOf(cb_focus3_1.getSelectionIndex()));
				dto.setValue91(txt_focus3_1.getText()); //전시제목
			}
		}
		
		// Blank text is read as 0. Float.parseFloat throws NumberFormatException on non-numeric
		// text.
		dto.setSellerDc(Float.parseFloat(setNumberFormat(txt_saller_dc_rate.getText())));
		dto.setDc(Float.parseFloat(setNumberFormat(txt_dc_rate.getText())));
		dto.setFlatDc(Float.parseFloat(setNumberFormat(txt_float_dc.getText())));
		dto.setMargin(Float.parseFloat(setNumberFormat(txt_margin_rate.getText())));
		dto.setCommission(Float.parseFloat(setNumberFormat(txt_commission_rate.getText())));
		
		// Index 1 (in use) becomes Y and index 2 becomes N; index 0 was rejected above.
		dto.setUseyn(cb_whether.getSelectionIndex() == 1 ? "Y" : "N");

		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// no stored dto means a new entry: insert with the next sequence number, otherwise update
			if (this.dto == null) {
				// New entry: the sequence saved is one more than the current number for the shop
				// code, so 7 becomes 8.
				int seq = dao.getSeqNumber(list.get(0));
				int result = dao.ShopAddrDtlGmarketInsert(list.get(0), dto, seq + 1);
				// A non-zero result counts as saved and closes the dialog through super.okPressed;
				// zero shows a failure message and keeps the dialog open with the user's input.
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
				}
			} else {
				// The update uses the edited record's shop code and seq, not list.
				int result = dao.ShopAddrDtlGmarketUpdate(this.dto.getShopcd(), dto, this.dto.getSeq());
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
				}
			}
		} catch (Exception e) {
			// A thrown exception is printed with no message box, and the dialog stays open.
			e.printStackTrace();
		}
	}

	

	/**
	 * Blank or whitespace-only text becomes "0"; any other text is returned unchanged, untrimmed
	 * and unchecked. Example: "" and "  " give "0", " 15" gives " 15". A null argument throws
	 * NullPointerException.
	 */
	private String setNumberFormat(String text) {
		String value = "";
		if (text.trim().length() == 0) {
			value = "0";
		} else {
			value = text;
		}
		return value;
	}

	@Override
	protected void cancelPressed() {
		// Delegates to the default cancel handling; nothing is saved.
		super.cancelPressed();
	}

	
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK and CANCEL ids keep the default handling, so the save button runs okPressed and
		// the close button runs cancelPressed; neither is made the default button.
		btnOk = createButton(parent, OK, "저장", false);
		btnCancel = createButton(parent, CANCEL, "닫기", false);
		// Icons are loaded by plug-in id and path from the plug-in's icons folder.
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// Sets the title before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	protected Point getInitialSize() {
		// Fixed initial size of 1454 by 1450 pixels; content beyond the visible area scrolls.
		return new Point(1454, 1450);
	}
	
	public void setShippingPolicyText(String text) {
		// Public way to fill the shipping-policy field from outside this class; it must be called
		// after createDialogArea has built the field.
		txt_shippolicy.setText(text);
	}
}
