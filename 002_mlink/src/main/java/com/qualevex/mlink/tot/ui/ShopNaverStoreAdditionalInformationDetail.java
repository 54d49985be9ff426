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

/**
 * Dialog form for a product's store additional information, backed by a
 * ShopProductNaverStoreAdditionDto. It can be opened from three different windows, and each
 * constructor records only its own opener, so exactly one of opener, opener1 and opener2 is
 * non-null in any instance.
 */
public class ShopNaverStoreAdditionalInformationDetail extends CommandDialog {
	String TITLE="스토어팜 부가정보 관리";
	/**
	 * Set only by the constructor taking a ShopAdditionalInforMationManager; null when the dialog
	 * is opened from ProductSetDialog or Product11stManager.
	 */
	ShopAdditionalInforMationManager opener;
	/**
	 * Static, so one value is shared by every instance of this dialog rather than held per window.
	 */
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
	 * May be null, in which case the shop code comes from dto instead. When it is non-null, only
	 * its first element is read while loading express companies.
	 */
	List<String> list;
	private Label label_35;
	private Combo cb_whether;
	List<String> joinlist;
	private ScrolledComposite scrolledComposite;
	Combo cb_idcheck;
	/**
	 * Assigned only by the ShopAdditionalInforMationManager constructor. The other two
	 * constructors fill seq instead and leave this null.
	 */
	String shopseq;
	/**
	 * Assigned by the ProductSetDialog and Product11stManager constructors; stays null when the
	 * dialog is opened with a shopseq.
	 */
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
	 * Stays null if the express lookup in the constructor throws, so later readers must allow for
	 * a null list as well as an empty one.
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
	ShopCombo scb_idcheck;
	/**
	 * Set only by the ProductSetDialog constructor; null in the other two cases.
	 */
	private ProductSetDialog opener1;
	private ShopProductNaverStoreAdditionDto dto;
	private Combo cb_retNexchaddr;
	private Combo cb_outaddr;
	private Combo cb_retaddr;
	private ShopCombo scb_retNexchaddr;
	private ShopCombo scb_outaddr;
	private ShopCombo scb_retaddr;
	/**
	 * Set only by the Product11stManager constructor; null in the other two cases.
	 */
	Product11stManager opener2;


	/**
	 * Opened from ShopAdditionalInforMationManager. Keeps the shop sequence in shopseq, leaving
	 * seq, opener1 and opener2 null. Construction still finishes when the express lookup fails;
	 * datasource then remains null.
	 */
	public ShopNaverStoreAdditionalInformationDetail(Shell parentShell,ShopAdditionalInforMationManager opener,List<String> list,ShopProductNaverStoreAdditionDto dto,String shopseq) {
		super(parentShell);
		this.opener=opener;
		this.list=list;
		this.dto=dto;
		this.shopseq=shopseq;
		
		// load the express companies of the shop, taken from the DTO when no shop list is given
		try {
			// A null list is the only case that falls back to dto. In that case dto must be
			// non-null, or the call throws and is caught below.
			if(list==null){
				datasource= ShopCommonDao.get().getExpress(dto.getShopcd());	
				}else{
					// Only the first shop in the list decides which express companies are loaded.
					// An empty list makes get(0) throw IndexOutOfBoundsException, which lands in
					// the catch and leaves datasource null.
					datasource= ShopCommonDao.get().getExpress(list.get(0));
				}
		} catch (Exception e) {
			// The message is read but not kept or shown. Whatever was thrown, whether a DAO error,
			// a null dto or an empty list, construction continues with datasource still null.
			e.getMessage();
		}
	}
	/**
	 * Opened from ProductSetDialog. Stores the sequence in seq, leaving shopseq, opener and
	 * opener2 null. The express companies are loaded the same way as in the first constructor,
	 * with the same null and empty-list behaviour.
	 */
	public ShopNaverStoreAdditionalInformationDetail(Shell shell,ProductSetDialog opener1,List<String>list,ShopProductNaverStoreAdditionDto dto,String seq) {
		super(shell);
		this.opener1=opener1;
		this.list=list;
		this.dto=dto;
		this.seq=seq;
		
		try {
			// With a null list, dto supplies the shop code and must not be null.
			if(list==null){
				datasource= ShopCommonDao.get().getExpress(dto.getShopcd());	
				}else{
					// Reads only index 0; an empty list throws here and is handled by the catch
					// below.
					datasource= ShopCommonDao.get().getExpress(list.get(0));
				}
		} catch (Exception e) {
			// Leaves datasource null on any exception; the dialog is still constructed.
			e.getMessage();
		}
		
		
	}
	/**
	 * Opened from Product11stManager. The parameter names differ from the field names, so the
	 * plain assignments below write the fields without needing this. The sequence goes into seq,
	 * and shopseq, opener and opener1 stay null.
	 */
	public ShopNaverStoreAdditionalInformationDetail(Shell shell,Product11stManager opener2,List<String> list2,ShopProductNaverStoreAdditionDto naverdto,String seq2) {
		super(shell);
		this.opener2=opener2;
		list=list2;
		dto=naverdto;
		seq=seq2;
		
		try {
			// Same rule as the other constructors: dto is used only when list2 was null, and it
			// must then be non-null.
			if(list==null){
				datasource= ShopCommonDao.get().getExpress(dto.getShopcd());	
				}else{
					// Only the first entry of list2 is used; an empty list2 ends in the catch with
					// datasource null.
					datasource= ShopCommonDao.get().getExpress(list.get(0));
				}
		} catch (Exception e) {
			// No retry or report follows, so a failed lookup is visible later only as a null
			// datasource.
			e.getMessage();
		}
	}
	
}
