package com.qualevex.mlink.tot.ui;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JLabel;
import okhttp3.OkHttpClient;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the LotteOn additional-information settings; it implements IShopListener. Each
 * constructor only stores its arguments, and the widgets below start out null. Any code that reads
 * them must run only after they have been created.
 */
public class ShopLotteOnAdditionalDialog extends CommandDialog implements IShopListener{
	/**
	 * The title is written with Unicode escapes, so it reads the same whatever encoding the source
	 * file is compiled with. It is a per-instance field that is neither static nor final, so it
	 * can be reassigned.
	 */
	String TITLE = "\ub86f\ub370\uc628 \ubd80\uac00\uc815\ubcf4 \uad00\ub9ac";
	Button btnOk,btnCancel,btn_help;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	String imgTargetPath,imgTargetPath2,imgTargetPath3,Prodprodcd;
	List<String> joinlist;
	/**
	 * This field is separate from shopSeq below, because Java names are case-sensitive. No
	 * constructor shown here assigns it.
	 */
	String shopseq;
	Button btn_proddtl,btn_setdtl;
	Composite composite_3;
	Label lblNewLabel_3;
	Label lblNewLabel_4;
	Label lblNewLabel_5;
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;
	Button btn_discountN;
	Button btn_discountY;
	Composite composite_39;
	Label lblNewLabel_34;
	Label lblNewLabel_107;
	Label lblNewLabel_106;
	Composite composite_40;
	Label lblNewLabel_108;
	Composite composite_105;
	Label lblNewLabel_110;
	Label lblNewLabel_111;
	Label lblNewLabel_112;
	Label lblNewLabel_113;
	Label lblNewLabel_114;
	Label label_47;
	Composite composite_106;
	Label lblNewLabel_109;
	Combo cb_usedstatus;
	Label label_48;
	Label lblNewLabel_115;
	Button btn_usedN;
	Button btn_usedY;
	Button btn_importN;
	Button btn_importY;
	Composite composite_33;
	Label lblNewLabel_27;
	Button btn_coutomcdN;
	Button btn_coutomcdY;
	Button btn_overareaY;
	Button btn_overareaN;
	Composite composite_9;
	Combo cb_image1;
	Combo cb_image2;
	Composite composite_30;
	Label lblNewLabel_22;
	Combo cb_barcode;
	Combo cb_as;
	Combo cb_delvcosttyp;
	Combo cb_express;
	ShopOrderMstDto dto;
	Combo cb_outset;
	Combo cb_retset;
	Button btn_allage;
	Button btn_prodoptY;
	Button btn_prodoptN;
	Button btn_19age;
	Button btn_keywordY;
	Button btn_keywordN;
	Button btn_barcodeY;
	Button btn_barcodeN;
	Button btn_currantyN;
	Button btn_currantyY;
	Button btn_islandY;
	Button btn_islandN;
	Combo cb_delvmethod;
	Button btn_exchange1;
	Button btn_exchange2;
	Button btn_exchange3;
	Button btn_exchange4;
	Button btn_exchange5;
	Button btn_prepayY;
	Button btn_prepayN;
	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Button btn_noticeY;
	Button btn_noticeN;
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	/**
	 * Holds the DTO the caller passed in; the dialog does not copy it. The first constructor calls
	 * it addiDto and the others call it selectDto, but they all store it here the same way.
	 */
	ShopLotteOnAdditionalDto addiDto;
	ShopCombo scb_delvmethod,scb_usedstatus,scb_as,scb_barcode;
	/**
	 * Set only by the constructors that take a status argument. After the other two constructors
	 * it stays null, so readers must handle null.
	 */
	String status;
	private IShopProgress	loading;
	Label lblNewLabel_21;
	/**
	 * Set only by the eight-argument constructor. After every other constructor it and shopSeq
	 * stay null.
	 */
	private String shoppingId;
	private String shopSeq;
	private Label lblNewLabel_13;
	private Composite composite_20;
	private Composite composite_21;
	private Composite composite_37;
	private Label lblNewLabel_105;
	private Composite composite_112;
	private Label label_1;
	private Label label;
	private Composite composite_113;
	private Label lblNewLabel_121;
	private Composite composite_120;
	private Label label_52;
	private Composite composite_114;
	private Label lblNewLabel_122;
	private Composite composite_121;
	private Composite composite_122;
	private Label label_55;
	private Composite composite_115;
	private Composite composite_128;
	private Label lblNewLabel_123;
	private Composite composite_123;
	private Composite composite_129;
	private Label label_53;
	private Composite composite_116;
	private Label lblNewLabel_124;
	private Composite composite_124;
	private Composite composite_130;
	private Label label_54;
	private Composite composite_117;
	private Label lblNewLabel_125;
	private Composite composite_125;
	private Composite composite_131;
	private Label lblNewLabel_128;
	private Label lblNewLabel_129;
	private Label label_56;
	private Composite composite_118;
	private Label lblNewLabel_126;
	private Composite composite_126;
	private Composite composite_132;
	private Button btnRadioButton_26;
	private Button btnRadioButton_27;
	private Label lblNewLabel_130;
	private Label lblNewLabel_131;
	private Label lblNewLabel_132;
	private Label label_57;
	private Composite composite_119;
	private Label lblNewLabel_127;
	private Composite composite_127;
	private Composite composite_133;
	private Button btnRadioButton_28;
	private Button btnRadioButton_29;
	private Label lblNewLabel_133;
	private Text text_1;
	private Text text_2;
	private Text text_5;
	private Text text_6;
	private Composite composite_2;
	private Label lblNewLabel_1;
	private Composite composite_16;
	private Combo combo;
	private Label lblNewLabel_15;
	private Label lblNewLabel_16;
	private Label lblNewLabel_17;
	private Label label_4;
	private Composite composite_4;
	private Label lblNewLabel_2;
	private Composite composite_17;
	private Label label_12;
	private Composite composite_5;
	private Label lblNewLabel_6;
	private Composite composite_18;
	private Combo combo_1;
	private Label label_10;
	private Composite composite_6;
	private Label lblNewLabel_7;
	private Composite composite_19;
	private Label label_8;
	private Composite composite_7;
	private Label lblNewLabel_8;
	private Composite composite_22;
	private Combo combo_2;
	private Label label_7;
	private Composite composite_8;
	private Label lblNewLabel_9;
	private Composite composite_23;
	private Combo combo_3;
	private Text text_3;
	private Label label_11;
	private Composite composite_10;
	private Label lblNewLabel_10;
	private Composite composite_24;
	private Label label_9;
	private Composite composite_11;
	private Label lblNewLabel_11;
	private Composite composite_25;
	private Label label_3;
	private Label lblNewLabel_14;
	private Composite composite_27;
	private Combo combo_4;
	private Label label_13;
	private Composite composite_29;
	private Label lblNewLabel_19;
	private Composite composite_31;
	private Combo combo_5;
	private Label label_16;
	private Composite composite_32;
	private Label lblNewLabel_20;
	private Composite composite_38;
	private Label lblNewLabel_30;
	private Label lblNewLabel_31;
	private Label label_15;
	private Composite composite_34;
	private Label lblNewLabel_23;
	private Composite composite_103;
	private Label lblNewLabel_32;
	private Label lblNewLabel_33;
	private Label label_23;
	private Composite composite_35;
	private Label lblNewLabel_24;
	private Composite composite_104;
	private Label label_14;
	private Composite composite_36;
	private Label lblNewLabel_25;
	private Composite composite_107;
	private Label label_49;
	private ShopCombo scb_ctrtTypCd;
	private Button btncshbltyPdY;
	private Button btncshbltyPdN;
	private ShopCombo scb_ageLmtCd;
	private Button btnbookCultCstDdctY;
	private Button btnbookCultCstDdctN;
	private ShopCombo scb_slTypCd;
	private ShopCombo scb_pdTypCd;
	private ShopCombo scb_impDvsCd;
	private ShopCombo scb_pdStatCd;
	private Button btnprcCmprEpsrY;
	private Button btnprcCmprEpsrN;
	private Button btncnclPsbY;
	private Button btncnclPsbN;
	private Button btnimmdCnclPsbY;
	private Button btnimmdCnclPsbN;
	private Button btnbrkHmapPkcpPsbY;
	private Button btnbrkHmapPkcpPsbN;
	private Button btnprstPsbY;
	private Button btnprstPsbN;
	private Button btnitmByMinPurY;
	private Button btnitmByMinPurN;
	private Button btnitmByMaxPurPsbQtyY;
	private Button btnitmByMaxPurPsbQtyN;
	private Button btnstkMgtY;
	private Button btnstkMgtN;
	private Text text;
	private Text text_10;
	private Text text_12;
	private Text text_17;
	private Text text_18;
	private Text text_19;
	private Text text_20;
	private Text text_21;
	private Composite composite;
	private Label lblNewLabel_49;
	private Label label_17;
	private Composite composite_41;
	private Label lblNewLabel_28;
	private Composite composite_42;
	private Label label_18;
	private Composite composite_43;
	private Label lblNewLabel_29;
	private Composite composite_51;
	private Label lblNewLabel_42;
	private Label label_26;
	private Composite composite_44;
	private Label lblNewLabel_35;
	private Composite composite_52;
	private Combo combo_7;
	private Label label_20;
	private Composite composite_45;
	private Label lblNewLabel_36;
	private Composite composite_53;
	private Combo combo_8;
	private Text text_11;
	private Label label_24;
	private Composite composite_46;
	private Label lblNewLabel_37;
	private Composite composite_54;
	private Combo combo_9;
	private Label label_22;
	private Composite composite_47;
	private Label lblNewLabel_38;
	private Composite composite_55;
	private Label label_25;
	private Composite composite_48;
	private Label lblNewLabel_39;
	private Composite composite_56;
	private Combo combo_11;
	private Text text_14;
	private Label label_21;
	private Composite composite_49;
	private Label lblNewLabel_40;
	private Composite composite_57;
	private Combo combo_13;
	private Label label_19;
	private Composite composite_50;
	private Label lblNewLabel_41;
	private Composite composite_58;
	private Combo combo_14;
	private Label label_27;
	private Composite composite_59;
	private Label lblNewLabel_45;
	private Composite composite_64;
	private Combo combo_15;
	private Label label_30;
	private Composite composite_60;
	private Label lblNewLabel_43;
	private Composite composite_65;
	private Combo combo_16;
	private Label label_31;
	private Composite composite_61;
	private Label lblNewLabel_44;
	private Composite composite_66;
	private Combo combo_17;
	private Label lblNewLabel_48;
	private Label label_28;
	private Composite composite_62;
	private Label lblNewLabel_46;
	private Composite composite_67;
	private Combo combo_18;
	private Label label_29;
	private Composite composite_63;
	private Label lblNewLabel_47;
	private Composite composite_68;
	private Label label_32;
	private Label label_33;
	private Label label_34;
	private Label label_50;
	private Label label_51;
	private Label label_58;
	private Label label_59;
	private Label label_60;
	private Label label_61;
	private Label label_62;
	private Composite composite_69;
	private Composite composite_70;
	private Composite composite_71;
	private Composite composite_72;
	private Composite composite_73;
	private Composite composite_74;
	private Composite composite_75;
	private Composite composite_76;
	private Composite composite_77;
	private Label lblNewLabel_50;
	private Label lblNewLabel_51;
	private Label lblNewLabel_52;
	private Label lblNewLabel_53;
	private Label lblNewLabel_54;
	private Label lblNewLabel_55;
	private Label lblNewLabel_56;
	private Label lblNewLabel_57;
	private Label lblNewLabel_58;
	private Composite composite_108;
	private Composite composite_109;
	private Composite composite_110;
	private Composite composite_111;
	private Composite composite_134;
	private Composite composite_135;
	private Composite composite_136;
	private Composite composite_137;
	private Composite composite_138;
	private Label lblNewLabel_59;
	private Text text_22;
	private Label lblNewLabel_60;
	private Combo combo_19;
	private Text text_23;
	private Combo combo_21;
	private Text text_25;
	private Label label_63;
	private Label label_64;
	private Label label_65;
	private Label label_66;
	private Composite composite_139;
	private Composite composite_140;
	private Composite composite_141;
	private Composite composite_142;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Label lblNewLabel_64;
	private Composite composite_143;
	private Composite composite_144;
	private Composite composite_145;
	private Composite composite_146;
	private Combo combo_22;
	private Text text_26;
	private Combo combo_23;
	private Text text_27;
	private ShopCombo scb_dmstOvsDvDvsCd;
	private ShopCombo scb_dvProcTypCd;
	private Button pstkY;
	private Button pstkN;
	private ShopCombo scb_dvPdTypCd;
	private ShopCombo scb_nldySndCloseTm;
	private Button satSndPsbY;
	private Button satSndPsbN;
	private ShopCombo scb_satSndCloseTm;
	private ShopCombo scb_dvRgsprGrpCd;
	private ShopCombo scb_dvMnsCd;
	private ShopCombo scb_owhpNo;
	private ShopCombo scb_rtngHdcCd;
	private ShopCombo scb_dvCstPolNo;
	private ShopCombo scb_adtnDvCstPolNo;
	private Button cmbnDvPsbY;
	private Button cmbnDvPsbN;
	private Button qckDvUseY;
	private Button qckDvUseN;
	private Button crdayDvPsbY;
	private Button crdayDvPsbN;
	private ShopCombo scb_odCloseTm;
	private Button hpDdDvPsbY;
	private Button hpDdDvPsbN;
	private ShopCombo scb_saveTypCd;
	private Button rtngPsbY;
	private Button rtngPsN;
	private Button xchgPsbY;
	private Button xchgPsbN;
	private Button echgPsbY;
	private Button echgPsbN;
	private Button cmbnRtngPsbY;
	private Button cmbnRtngPsbN;
	private Button rtngRtrvPsbY;
	private Button rtngRtrvPsbN;
	private ShopCombo scb_rtrpNo;
	private Combo combo_6;
	private Text text_9;
	private Combo combo_24;
	private Button btn_pdItmsInfoY;
	private Button btn_pdItmsInfoN;
	/**
	 * Base address for LotteOn Open API requests. It has no trailing slash, so a path appended to
	 * it must start with one.
	 */
	private static final String Host = "https://openapi.lotteon.com";
	private Text text_28;
	private Composite composite_78;
	private Button btnCheckButton_3;
	private Text text_30;
	private Label lblNewLabel_66;
	private Text slEndDttm;
	private Text asGuide;
	private Text txt_sellerdc;
	private Text txt_dcrate;
	private Text txt_commdc;
	private Text txt_margindc;
	private Text txt_cumdc;
	private ShopCombo scb2_rtngHdcCd;
	private Label label_35;
	private Composite composite_79;
	private Label lblNewLabel_65;
	private Composite composite_80;
	private Combo combo_25;
	private Text text_29;
	private ShopCombo scb_tdfDvsCd;
	private Combo combo_26;
	private Text text_31;
	private ShopCombo scb_oplcCd;
	private Text text_32;
	private Text text_33;
	private Label lblNewLabel_12;
	private Label lblNewLabel_68;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Label lblNewLabel_74;
	private Label lblNewLabel_76;
	private Label lblNewLabel_77;
	private Composite composite_12;
	private Label lblNewLabel_78;
	private Text text_34;
	private Button btn_brdpdinfoy;
	private Button btn_brdregyn;
	private Button btn_brdpdinfon;
	private Button btn_brdpdregprcy;
	private Label lblNewLabel_18;
	private Button btnNewButton;
	private ShopCombo scb_setbrand;
	private Button button;
	private Combo combo_27;
	private Button btn_brdpdregprcn;
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;
	/* 카테고리: 카테고리 불러오기 관련 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Starts as an empty string rather than null, unlike shopId, shopPw, apiKey and authkey1,
	 * which start null until assigned.
	 */
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	/**
	 * Starts as an empty list, so it can be iterated or added to before anything fills it.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();	//매칭
	/**
	 * Per-level row tables for levels two to four, keyed by a string. Hashtable rejects null keys
	 * and values with a NullPointerException, so get(null) or put with a null row throws instead
	 * of returning null. Hashtable is synchronized, which does not replace running on the SWT UI
	 * thread for widget work.
	 */
	Hashtable<String, List<List<String>> > L2_contents = new Hashtable<String, List<List<String>> >();
	Hashtable<String, List<List<String>> > L3_contents = new Hashtable<String, List<List<String>> >();
	Hashtable<String, List<List<String>> > L4_contents = new Hashtable<String, List<List<String>> >();
	/**
	 * These four ShopCombo fields pair with the four Combo fields on the next line, one pair per
	 * category level.
	 */
	private ShopCombo scb_categlagcd,scb_categmidcd,scb_categsmlcd,scb_categdetcd;		//대,중,소,상세
	private Combo cb_lagcate,cb_midcate,cb_smlcate,cb_detcate;
	
	/**
	 * Created when the dialog is constructed, so it is never null before category data is put into
	 * it.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();											//카테고리 Dto
	
	private Button btnCategoryQuery;
	public Text txt_categNo;

	public Text txt_shopcatsitenm;
	private Label label_37;
	// 이미지 속성설정
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Composite composite_261;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Label label_36;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Button btnCategoryQuery_1;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label label_39;
	Button btn_mirrorImgYN;
	/**
	 * Each dialog builds its own client with default settings. Building from newBuilder() of a
	 * fresh client shares that client's connection pool and dispatcher, and that fresh client is
	 * not kept.
	 */
	OkHttpClient client = new OkHttpClient().newBuilder()
			.build();
	/**
	 * One parser is kept per dialog and reused for JSON responses.
	 */
	JsonParser parser = new JsonParser();

	private Label label_67;

	/**
	 * Used when there is no status: the status field stays null. prodSetDlg only selects this
	 * overload and is not stored.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ProductSetDialog prodSetDlg, ShopOrderMstDto dto,ShopLotteOnAdditionalDto addiDto, IShopProgress loading) {
		// The superclass constructor must run first, and it gets only the parent shell.
		super(parentShell);
		this.dto = dto;
		this.addiDto  = addiDto;
		this.loading = loading;
	}

	/**
	 * Same caller type as the constructor above, with a status added. prodSetDlg is still not
	 * stored.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ProductSetDialog prodSetDlg, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto,String status, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * The caller type only selects this overload, and shopaddiprodsenddlg is not stored. With no
	 * status argument, status stays null.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopaddiprodsenddlg, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.loading = loading;
	}

	/**
	 * Like the constructor above, plus a status. shopaddiprodsenddlg is still not stored.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopaddiprodsenddlg, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto, String status, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * The manager argument only selects this overload and is not stored. Apart from that, the
	 * fields are set the same way as by the other status constructors.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, Product11stManager manager, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto,String status, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * The only constructor that sets shoppingId and shopSeq. It sets neither shopseq nor shopcd.
	 * Here the parameter is spelled shoppingID and is stored in shoppingId.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ProductSetDialog prodSetDlg, ShopOrderMstDto dto,ShopLotteOnAdditionalDto selectDto,String status, IShopProgress loading, String shoppingID, String shopSeq) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
		this.shoppingId = shoppingID;
		this.shopSeq = shopSeq;
	}

}
