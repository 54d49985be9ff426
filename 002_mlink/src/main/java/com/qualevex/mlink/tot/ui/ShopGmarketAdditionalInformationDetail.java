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

/**
 * Detail dialog that can be opened from three owners: ShopAdditionalInforMationManager,
 * ProductSetDialog or Product11stManager. Each owner has its own constructor, and that constructor
 * stores only its own opener in opener, opener1 or opener2. The other two stay null, so any code
 * that calls back into an opener has to check which one was set.
 */
public class ShopGmarketAdditionalInformationDetail extends CommandDialog {
	/**
	 * This is an instance field and not final, so each dialog has its own copy and code may
	 * reassign it before the title is used.
	 */
	String TITLE = "지마켓 부가정보 관리";
	/**
	 * This is set only by the ShopAdditionalInforMationManager constructor and is null when the
	 * dialog comes from either other owner.
	 */
	ShopAdditionalInforMationManager opener;
	/**
	 * This is static, so it is one value shared by every instance of this dialog, not a per-dialog
	 * setting. Assigning it from one dialog changes it for all open ones.
	 */
	static String host;
	Button btnOk;
	Button btnCancel;
	JFrame frame;
	FileDialog fd;
	Composite composite_opt;
	/**
	 * This field is public, so code outside the package can read or replace the viewer. It is not
	 * created by any constructor.
	 */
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
	 * The constructors read only element 0 of this list, as the shop code passed to getExpress.
	 * Any further elements are not used by the code shown.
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
	 * The constructors read this only through getShopcd(), and only when list is null. In that
	 * case it must be non-null for the lookup to run.
	 */
	ShopProductGmarketAdditionDto dto;
	private ScrolledComposite scrolledComposite;
	/**
	 * This is stored exactly as the caller passes it, including null. The constructors do not
	 * check or convert it.
	 */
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
	/**
	 * This is one of several ShopCombo wrappers kept alongside plain Combo fields. Both kinds are
	 * only declared here; no constructor creates them.
	 */
	private ShopCombo scb_delivery;
	private ShopCombo scb_delvtype;
	private ShopCombo scb_uniondelivery;
	private ShopCombo scb_express;
	/**
	 * This is null until a constructor's getExpress call returns, and it stays null if that call
	 * throws. Code that reads it cannot assume a list is present.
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
	
	ShopCombo scb_idcheck;
	private Combo combo;
	private ShopCombo scb_address;
	/**
	 * This is set only by the ProductSetDialog constructor and is null otherwise.
	 */
	private ProductSetDialog opener1;
	private Combo cb_retNexchaddr;
	private ShopCombo scb_retNexchaddr;
	/**
	 * This is set only by the Product11stManager constructor and is null otherwise.
	 */
	Product11stManager opener2;
	
	/**
	 * This constructor is used when opened from ShopAdditionalInforMationManager. It fills opener,
	 * list, dto and shopseq, then loads the delivery datasource. opener1 and opener2 are left
	 * null.
	 */
	public ShopGmarketAdditionalInformationDetail(Shell parentShell, ShopAdditionalInforMationManager opener, List<String> list, ShopProductGmarketAdditionDto dto, String shopseq) {
		super(parentShell);
		this.opener = opener;
		this.list = list;
		this.dto = dto;
		this.shopseq = shopseq;
 
		// The shop code for getExpress comes from the first element of list when a list is given,
		// and from dto otherwise. An empty list throws IndexOutOfBoundsException, and a null list
		// with a null dto throws NullPointerException. Both are caught below, so the dialog is
		// still built and datasource keeps its null initial value.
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
	 * This constructor is used when opened from ProductSetDialog. Only opener1 is set; opener and
	 * opener2 stay null.
	 */
	public ShopGmarketAdditionalInformationDetail(Shell shell, ProductSetDialog opener1, List<String> list, ShopProductGmarketAdditionDto dto, String shopseq) {
		super(shell);
		this.opener1 = opener1;

		this.list = list;
		this.dto = dto;
		this.shopseq = shopseq;
		// This has the same lookup rule as the first constructor: element 0 of list when list is
		// non-null, else dto.getShopcd(). On any exception datasource stays null.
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
	 * This constructor is used when opened from Product11stManager. Only opener2 is set. Its
	 * parameters list1, gmarketdto and seq are stored in the same list, dto and shopseq fields as
	 * in the other constructors.
	 */
	public ShopGmarketAdditionalInformationDetail(Shell shell, Product11stManager opener2, List<String> list1, ShopProductGmarketAdditionDto gmarketdto, String seq) {
		super(shell);
		this.opener2 = opener2;
		
		this.list = list1;
		this.dto = gmarketdto;
		this.shopseq = seq;
		// This is the third copy of the delivery lookup. If the rule for picking the shop code
		// changes, the three constructors must be changed together or the owners will load
		// different datasources.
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

}
