package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import java.awt.event.FocusListener;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * @brief      스토어팜 부가정보 관리 다이얼로그
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {

	/**
	 * Stored by reference, not copied, so values written into it through this dialog reach whoever
	 * passed it in. Every constructor assigns it without a null check.
	 */
	private ShopProductNaverStoreAdditionDto addidto;
	private ShopOrderMstDto mstdto;
	/**
	 * Holds the brandseq argument in every constructor except the first, which passes its own seq
	 * parameter. In the nine-argument constructor the parameter named seq goes to shopSeq, not
	 * here.
	 */
	private String seq;
	/**
	 * Package-private. It stays null after the two constructors that take no status argument.
	 */
	String status;
	/**
	 * Assigned as given by every constructor, so a null passed in is kept.
	 */
	private IShopProgress loading;
	
	/**
	 * Only the nine-argument constructor sets this, from its last parameter. It is null after
	 * every other constructor.
	 */
	private String shopSeq;
	/**
	 * Like shopSeq, only the nine-argument constructor fills it. Every other constructor leaves it
	 * null.
	 */
	private String shoppingId;
	
	/**
	 * 콤보와 마일리지 입력칸을 묶는 클래스
	 *
	 */
	private static class ScbMileage {
		/**
		 * Pairs a ShopCombo with the mileage Text beside it. Being static, it holds no reference
		 * to the dialog. Its fields are package-visible, so the outer class reads them directly.
		 */
		ShopCombo combo;
		Text txtMileage;
		
		/**
		 * Keeps both references as given, with no null check on either.
		 */
		public ScbMileage(ShopCombo combo, Text txtMileage)
		{
			this.combo = combo;
			this.txtMileage = txtMileage;
		}
	}

	
	/**
	* Create the dialog.
	*/
	public ShopNaverStoreAdditionalDialog(Shell parentShell, ProductSetDialog productSetDialog, ShopOrderMstDto dto, ShopProductNaverStoreAdditionDto addidto, String seq, IShopProgress loading) {
		// The ProductSetDialog argument is accepted but never stored. Here status, shopSeq and
		// shoppingId all stay null.
		super(parentShell);
		this.addidto = addidto;
		this.mstdto = dto;
		this.seq = seq;
		this.loading = loading;
	}
	
	/**
	 * The second parameter is not stored, so its static type only picks the overload. The
	 * ShopAdditionalSendDialog and Product11stManager overloads take the same remaining
	 * parameters. A call with a bare null as the second argument therefore fails to compile as
	 * ambiguous, and the argument needs a cast to the intended type.
	 */
	public ShopNaverStoreAdditionalDialog(Shell parentShell, ProductSetDialog productSetDialog, ShopOrderMstDto dto, ShopProductNaverStoreAdditionDto naverdto, String brandseq, String status, IShopProgress loading) {
		super(parentShell);
		this.addidto = naverdto;
		this.mstdto = dto;
		this.seq = brandseq;
		this.status = status;
		this.loading = loading;
	}
	
	/**
	 * Fills the same fields as the six-argument ProductSetDialog overload, with status left null.
	 * The ShopAdditionalSendDialog is not kept. A bare null second argument is ambiguous between
	 * this and that overload.
	 */
	public ShopNaverStoreAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto dto, ShopProductNaverStoreAdditionDto naverdto, String brandseq, IShopProgress loading) {
		super(parentShell);
		this.addidto = naverdto;
		this.mstdto = dto;
		this.seq = brandseq;
		this.loading = loading;
	}

	/**
	 * Fills the same fields as the ProductSetDialog overload that takes status.
	 */
	public ShopNaverStoreAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto dto, ShopProductNaverStoreAdditionDto naverdto, String brandseq, String status, IShopProgress loading) {
		super(parentShell);
		this.addidto = naverdto;
		this.mstdto = dto;
		this.seq = brandseq;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * The Product11stManager argument is not stored either. Only the declared type of the second
	 * argument tells this overload apart from the other two with the same tail.
	 */
	public ShopNaverStoreAdditionalDialog(Shell parentShell, Product11stManager product11stManager, ShopOrderMstDto dto, ShopProductNaverStoreAdditionDto naverdto, String brandseq, String status, IShopProgress loading) {
		super(parentShell);
		this.addidto = naverdto;
		this.mstdto = dto;
		this.seq = brandseq;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * The argument names swap places here: brandseq is stored in the seq field and the parameter
	 * called seq is stored in shopSeq. For example, passing brandseq "10" and seq "3" leaves
	 * this.seq equal to "10" and shopSeq equal to "3". This is also the only constructor that sets
	 * shoppingId.
	 */
	public ShopNaverStoreAdditionalDialog(Shell parentShell, ProductSetDialog productSetDialog, ShopOrderMstDto dto, ShopProductNaverStoreAdditionDto naverdto, String brandseq, String status, IShopProgress loading, String shoppingId, String seq) {
		super(parentShell);
		this.addidto = naverdto;
		this.mstdto = dto;
		this.seq = brandseq;
		this.status = status;
		this.loading = loading;
		this.shoppingId = shoppingId;
		this.shopSeq = seq;
	}


	
	/**
	 * An instance field, neither static nor final. Each dialog therefore holds its own copy, and
	 * code in the same package can reassign it.
	 */
	String TITLE = "스토어팜 부가정보 관리";
	private Text txt_title;
	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;
	private Button btnStatsNew;
	private Button btnStatsUsed;
	private Button btnCustom;
	/**
	 * Several Combo fields, like this one, are declared next to a ShopCombo with the same name
	 * suffix. Others, such as cb_delitype, cb_pointprod and cb_outaddr, have no ShopCombo partner.
	 * Check which case applies before renaming or removing one.
	 */
	private Combo cb_salePeriod;
	private ShopCombo scb_salePeriod;
	private Button btnCheckButton;
	private Button btnRadioButton_2;
	private Button btnRadioButton_3;
	private Label label_3;
	private Label lblNewLabel_4;
	private Label lblNewLabel_22;
	private Label lblNewLabel_21;
	private Label lblNewLabel_20;
	private Label lblNewLabel_19;
	private Label lblNewLabel_18;
	private Label lblNewLabel_17;
	private Label lblNewLabel_16;
	private Label lblNewLabel_15;
	private Label lblNewLabel_14;
	private Label label_1;
	private Composite composite_1;
	private Label lblNewLabel_2;
	/**
	 * Declared as a field rather than a local, so the layout data stays reachable after the
	 * control using it is created.
	 */
	private GridData gd_text;
	private Label lblNewLabel_11;
	private Composite composite_3;
	private Label lblNewLabel_12;
	private Label lblNewLabel_13;
	private Label label_6;
	private Label lblNewLabel_23;
	private Composite composite_5;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Label label_7;
	private Label lblNewLabel_24;
	private Text txt_astelno;
	private Label label_8;
	private Label lblNewLabel_25;
	private Text txt_asdtl;
	private Label label_9;
	private Label lblNewLabel_26;
	private Composite composite_6;
	private Button btnRadioButton_6;
	private Button btnRadioButton_7;
	private Label lblNewLabel_27;
	private Label label_10;
	private Label lblNewLabel_28;
	private Label lblNewLabel_28_1;
	private Label lblNewLabel_28_2;
	private Composite composite_7;
	private Composite composite_7_1;
	private Composite composite_7_2;
	private Button btnRadioButton_8;
	private Button btnRadioButton_8_1;
	private Button btnRadioButton_8_2;
	private Button btnRadioButton_9;
	private Button btnRadioButton_9_1;
	private Button btnRadioButton_9_2;
	private Label label_11;
	private Label label_11_1;
	private Label label_11_2;
	private Label lblNewLabel_29;
	private Composite composite_8;
	private Button btnRadioButton_10;
	private Button btnRadioButton_11;
	private Composite composite_9;
	private Text txt_minimumqty;
	private Label lblNewLabel_30;
	private Label label_12;
	private Label lblNewLabel_31;
	private Composite composite_10;
	private Button btnRadioButton_12;
	private Button btnRadioButton_13;
	private Composite composite_11;
	private Label lblNewLabel_32;
	private Label lblNewLabel_33;
	private Text txt_maximumval;
	private Text txt_maximumqty;
	private Label lblNewLabel_34;
	private Label lblNewLabel_35;
	private Label label_13;
	private Label lblNewLabel_36;
	private Combo cb_tax;
	private ShopCombo scb_tax;
	private Label lblNewLabel_37;
	private Composite composite_12;
	private Combo cb_banlanguage;
	private Label lblNewLabel_38;
	private Text txt_banlanguage;
	private ShopCombo scb_banlanguage;
	private Label label_14;
	private Label lblNewLabel_39;
	private Label label_15;
	private Label lblNewLabel_40;
	private Composite composite_13;
	private Button btnRadioButton_14;
	private Button btnRadioButton_15;
	private Label lblNewLabel_43;
	private Label lblNewLabel_44;
	private Label lblNewLabel_45;
	private Label lblNewLabel_46;
	private Label label_16;
	private Label lblNewLabel_50;
	private Label lblNewLabel_41;
	private Composite composite_16;
	private Text text_2;
	private Button btnCheckButton_1;
	private Label lblNewLabel_42;
	private Label lblNewLabel_51;
	private Label label_19;
	private Label lblNewLabel_52;
	private Composite composite_17;
	private Button btnCheckButton_2;
	private Label label_20;
	private Label lblNewLabel_53;
	private Composite composite_18;
	private Button btn_review01;
	private Button btn_review02;
	private Label label_21;
	private Label lblNewLabel_54;
	private Composite composite_19;
	private Button btnRadioButton_24;
	private Button btnRadioButton_25;
	private Label lblNewLabel_55;
	private Label lblNewLabel_56;
	private Label label_22;
	private Label lblNewLabel_57;
	private Composite composite_20;
	private Button btnRadioButton_26;
	private Button btnRadioButton_27;
	private Label lblNewLabel_58;
	private Composite composite_21;
	private Label lblNewLabel_59;
	private Button btnRadioButton_28;
	private Button btnRadioButton_29;
	private Label lblNewLabel_60;
	private Text text_3;
	private Label lblNewLabel_61;
	private Text text_4;
	private Composite composite_22;
	private Label lblNewLabel_62;
	private Combo cb_expirationdate;
	private Label lblNewLabel_63;
	private ShopCombo scb_expirationdate;
	private Composite composite_23;
	private Label lblNewLabel_64;
	private Text text_5;
	private Label lblNewLabel_65;
	private Composite composite_24;
	private Label lblNewLabel_66;
	private Text text_6;
	private Label lblNewLabel_67;
	private Label lblNewLabel_68;
	private Composite composite_25;
	private Label lblNewLabel_69;
	private Combo cb_mobilecouponplace;
	private Text text_7;
	private Label lblNewLabel_70;
	private Composite composite_26;
	private Label lblNewLabel_71;
	private Button btnRadioButton_30;
	private Button btnRadioButton_31;
	private Label label_23;
	private Label lblNewLabel_72;
	private Composite composite_27;
	private Button btnRadioButton_32;
	private Button btnRadioButton_33;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
	private Label label_24;
	private Label lblNewLabel_76;
	private Composite composite_28;
	private Button btnRadioButton_34;
	private Button btnRadioButton_35;
	private Label lblNewLabel_77;
	/**
	 * Like gd_text, these layout objects are fields and stay reachable after the controls are
	 * built.
	 */
	private GridData gd_combo11;
	private GridData gd_combo1;
	private Label label_26;
	private Label lblNewLabel_78;
	private Composite composite_29;
	private Button btnRadioButton_36;
	private Button btnRadioButton_37;
	private Label label_25;
	private Label lblNewLabel_79;
	private Composite composite_30;
	private Button btnRadioButton_38;
	private Button btnRadioButton_39;
	private Label label_27;
	private Label lblNewLabel_80;
	private Composite composite_31;
	private Button btnRadioButton_40;
	private Button btnRadioButton_41;
	private Label label_28;
	private Label lblNewLabel_81;
	private Composite composite_32;
	private Button btnCheckButton_3;
	private Label lblNewLabel_82;
	private Label lblNewLabel_83;
	private Label label_29;
	private Label lblNewLabel_84;
	private Combo cb_optionlength;
	private ShopCombo scb_optionlength;
	private Label label_30;
	private Label lblNewLabel_85;
	private Combo cb_addbuyoptionlength;
	private ShopCombo scb_addbuyoptionlength;
	private Label label_31;
	private Label lblNewLabel_86;
	private Composite composite_33;
	private Label lblNewLabel_87;
	private Label lblNewLabel_88;
	private Combo cb_optionchar;
	private Combo cb_addbuychar;
	private Label lblNewLabel_89;
	private ShopCombo scb_optionchar;
	private ShopCombo scb_addbuychar;
	private Composite composite_34;
	private Label lblNewLabel_90;
	private Text txt_optionchar;
	private Composite composite_35;
	private Label label_32;
	private Text txt_addbuychar;
	private Label label_33;
	private Label lblNewLabel_91;
	private Composite composite_36;
	private Button btnRadioButton_42;
	private Button btnRadioButton_43;
	private Button btnRadioButton_44;
	private Button btnRadioButton_45;
	private Label label_34;
	private Label lblNewLabel_92;
	private Composite composite_37;
	private Button btnRadioButton_46;
	private Button btnRadioButton_47;
	private Button btnCheckButton_4;
	private Button btnCheckButton_5;
	private Composite composite_38;
	private Label lblNewLabel_93;
	private Label lblNewLabel_94;
	private Text text_8;
	private Combo cb_pcdiscount;
	private Label lblNewLabel_95;
	private ShopCombo scb_pcdiscount;
	private Button btnCheckButton_6;
	private Composite composite_39;
	private Text text_9;
	private Combo cb_pchour1;
	/**
	 * The PC-side minute combos are named cb_minutes1 and cb_minutes2, with no pc prefix. Their
	 * mobile counterparts are cb_mobileminutes1 and cb_mobileminutes2. Each hour and minute Combo
	 * has a ShopCombo with the same suffix further down.
	 */
	private Combo cb_minutes1;
	private Label lblNewLabel_96;
	private Combo cb_pchour2;
	private Composite composite_40;
	private Label label_35;
	private Label label_36;
	private Text text_11;
	private Combo cb_mobilediscount;
	private Label label_37;
	private Button button;
	private Composite composite_41;
	private Text text_12;
	private Combo cb_mobilehour1;
	private Combo cb_mobileminutes1;
	private Label label_38;
	private Text text_13;
	private Combo cb_mobilehour2;
	private Combo cb_mobileminutes2;
	private ShopCombo scb_mobilediscount;
	private ShopCombo scb_pchour1;
	private ShopCombo scb_minutes1;
	private ShopCombo scb_pchour2;
	private Text text_10;
	private Combo cb_minutes2;
	private ShopCombo scb_minutes2;
	private ShopCombo scb_mobilehour1;
	private ShopCombo scb_mobileminutes1;
	private ShopCombo scb_mobilehour2;
	private ShopCombo scb_mobileminutes2;
	private Button btn_reservationSalePeriod;
	/**
	 * This one uses the cbo_ prefix instead of cb_. A search for cb_ alone misses it, though its
	 * ShopCombo partner still uses scb_.
	 */
	private Combo cbo_reservationSalePeriod;
	private ShopCombo scb_reservationSalePeriod;
	private Label label_39;
	private Label lblNewLabel_97;
	private Composite composite_42;
	private Button btnRadioButton_48;
	private Button btnRadioButton_49;
	private Label lblNewLabel_98;
	private Text text_14;
	private Combo cb_pluralbuyvalue1;
	private Label lblNewLabel_99;
	private Combo cb_pluralbuyvalue2;
	private Label lblNewLabel_100;
	private Button btnCheckButton_7;
	private Composite composite_43;
	private Text text_16;
	private Label lblNewLabel_101;
	private Text text_17;
	private ShopCombo scb_pluralbuyvalue1;
	private Text text_15;
	private ShopCombo scb_pluralbuyvalue2;
	private Label label_40;
	private Label label_41;
	private Composite composite_44;
	private Button btnRadioButton_50;
	private Button btnRadioButton_51;
	private Label lblNewLabel_102;
	private Text text_18;
	private Combo cb_pointprod;
	private Label lblNewLabel_103;
	private Button btnCheckButton_8;
	private Label lblNewLabel_104;
	private Composite composite_45;
	private Text text_19;
	private Label lblNewLabel_105;
	private Text text_20;
	private Label label_42;
	private Label lblNewLabel_106;
	private Composite composite_46;
	private Button btnRadioButton_52;
	private Button btnRadioButton_53;
	private Composite composite_47;
	private Label lblNewLabel_107;
	private Text text_21;
	private Label lblNewLabel_108;
	private Composite composite_48;
	private Label lblNewLabel_109;
	private Text text_22;
	private Label lblNewLabel_110;
	private Composite composite_49;
	private Label lblNewLabel_111;
	private Text text_23;
	private Label lblNewLabel_112;
	private Composite composite_50;
	private Label lblNewLabel_113;
	private Text text_24;
	private Label lblNewLabel_114;
	private Composite composite_51;
	private Label lblNewLabel_115;
	private Text text_25;
	private Label lblNewLabel_116;
	private Button btnCheckButton_9;
	private Composite composite_52;
	private Text text_26;
	private Label lblNewLabel_117;
	private Text text_27;
	private Label label_43;
	private Label lblNewLabel_118;
	private Composite composite_53;
	private Button btnRadioButton_54;
	private Button btnRadioButton_55;
	private Combo cb_interestfree;
	private Button btnCheckButton_10;
	private Composite composite_54;
	private Text text_28;
	private Label lblNewLabel_119;
	private Text text_29;
	private ShopCombo scb_interestfree;
	private Label label_44;
	private Label lblNewLabel_120;
	private Composite composite_55;
	private Button btnRadioButton_56;
	private Button btnRadioButton_57;
	/**
	 * The only free-gift Text is txtFreeGift1, in camel case unlike the neighbouring text_N and
	 * txt_ fields.
	 */
	private Text txtFreeGift1;
	private Label lblNewLabel_121;
	private Label label_45;
	private Label lblNewLabel_122;
	private Composite composite_56;
	private Label lblNewLabel_123;
	private Combo cb_dupliregist;
	private Label lblNewLabel_124;
	private Label label_46;
	private Label lblNewLabel_125;
	private ShopCombo scb_dupliregist;
	private Label lblNewLabel_126;
	private Composite composite_57;
	private Button btnRadioButton_58;
	private Button btnRadioButton_59;
	private Label lblNewLabel_127;
	private Label lblNewLabel_128;
	private Label label_47;
	private Label lblNewLabel_129;
	private Combo cb_notice;
	private ShopCombo scb_notice;
	private TabItem tabItem_1;
	private ScrolledComposite scrolledComposite;
	private Composite composite_58;
	private Label label_48;
	private Label lblNewLabel_130;
	private Composite composite_59;
	private Combo cb_delitype;
	private Label lblNewLabel_131;
	private Label lblNewLabel_132;
	private Label label_49;
	private Label lblNewLabel_133;
	private Composite composite_60;
	private Combo cb_generaldelvtyp;
	private Label lblNewLabel_134;
	private Label lblNewLabel_135;
	private Button btnCheckButton_11;
	private Label lblNewLabel_136;
	private Label label_50;
	private Label lblNewLabel_137;
	private Combo cb_sendschedule;
	private ShopCombo scb_sendschedule;
	private Label label_51;
	private Label lblNewLabel_138;
	private Composite composite_61;
	private Button btnRadioButton_60;
	private Button btnRadioButton_61;
	private Text txt_customdelischedule;
	private Label lblNewLabel_139;
	private Label lblNewLabel_140;
	private Label lblNewLabel_141;
	private Label lblNewLabel_142;
	private Label lblNewLabel_143;
	private Label label_52;
	private Label lblNewLabel_144;
	private Composite composite_62;
	private Combo cb_deliverymethod;
	private Label label_53;
	private ShopCombo scb_deliverymethod;
	private Label lblNewLabel_145;
	private Composite composite_63;
	private Button btnRadioButton_62;
	private Button btnRadioButton_63;
	private Composite composite_64;
	private Label lblNewLabel_146;
	private Combo cb_bundeldship;
	private Label lblNewLabel_147;
	private Button btnRadioButton_64;
	private Button btnRadioButton_65;
	private Composite composite_65;
	private Button btnRadioButton_66;
	private Button btnRadioButton_67;
	private Composite composite_66;
	private Label lblNewLabel_148;
	private Label lblNewLabel_149;
	private Label lblNewLabel_150;
	private Label lblNewLabel_151;
	private Label lblNewLabel_152;
	private Label lblNewLabel_153;
	private Label lblNewLabel_154;
	private Text text_32;
	private Label lblNewLabel_155;
	private Label lblNewLabel_156;
	private Label lblNewLabel_157;
	private Label lblNewLabel_158;
	private Label lblNewLabel_159;
	private Label lblNewLabel_160;
	private Text text_33;
	private Text text_34;
	private Label lblNewLabel_161;
	private Label lblNewLabel_162;
	private Label label_54;
	private Label lblNewLabel_163;
	private Combo cb_shipdelvtyp;
	private Composite composite_67;
	private Label lblNewLabel_164;
	private Label lblNewLabel_165;
	private Label lblNewLabel_166;
	private Label label_55;
	private Label label_56;
	private Label label_57;
	private Label label_58;
	private Label label_60;
	private Label label_61;
	private Label label_62;
	private Label lblNewLabel_167;
	private Label label_63;
	private Label label_64;
	private Label label_65;
	private Label label_66;
	private Button btnRadioButton_68;
	private Button btnRadioButton_69;
	private Button btnRadioButton_70;
	private Button btnRadioButton_71;
	private Label lblNewLabel_168;
	private Label lblNewLabel_170;
	private Composite composite_68;
	private Text text_35;
	private Label lblNewLabel_171;
	private Composite composite_69;
	private Label lblNewLabel_172;
	private Text text_36;
	private Label lblNewLabel_173;
	private Label lblNewLabel_174;
	private Composite composite_70;
	private Button btnRadioButton_72;
	private Text text_37;
	private Label lblNewLabel_175;
	private Composite composite_71;
	private Button btnRadioButton_73;
	private Button btnRadioButton_74;
	private Composite composite_72;
	private Text text_38;
	private Label lblNewLabel_176;
	private Text text_39;
	private Label lblNewLabel_177;
	private Text text_40;
	private Label lblNewLabel_178;
	private Composite composite_73;
	private Label lblNewLabel_179;
	private Text text_41;
	private Label lblNewLabel_180;
	private Combo cb_delvfeepaytype;
	private Label label_67;
	private Label label_68;
	private Label label_69;
	private Label label_70;
	private Label label_71;
	private Label label_72;
	private Label label_73;
	private Label label_74;
	private Label label_75;
	private Label label_76;
	private Label label_77;
	private Label label_78;
	private Label label_79;
	private Label label_80;
	private Label label_81;
	private Label label_82;
	private Composite composite_74;
	private Label lblNewLabel_181;
	private Text text_42;
	private Label lblNewLabel_182;
	private Label label_83;
	private Label lblNewLabel_183;
	private Combo cb_retncngexp;
	private Label label_84;
	private Label lblNewLabel_184;
	private Label label_85;
	private Composite composite_75;
	private Label lblNewLabel_185;
	private Text text_43;
	private Label lblNewLabel_186;
	private Label lblNewLabel_187;
	private Composite composite_76;
	private Label lblNewLabel_188;
	private Text text_44;
	private Label lblNewLabel_189;
	private Label label_86;
	private Label lblNewLabel_190;
	private Combo cb_outaddr;
	private Label label_87;
	private Label lblNewLabel_191;
	private Combo cb_retaddr;
	private Label label_88;

}
