/*
 * Edits one set of marketplace listing defaults (basic product data, delivery and returns, product
 * notice, and name and description extras) and stores it through ShoppingMallDao. createDialogArea
 * builds four scrolled tabs of controls, then fills the shipping address, return address, region
 * group and delivery policy combos from the marketplace open API, and only after that calls init
 * to copy an existing ShopLotteOnAdditionalDto into the controls, because init selects values that
 * exist only once those combos are filled. The category picker chains getCatefory, setCateglarge,
 * setCategmidium and setCategsmall, caching each level in hashtables, and categorySave resolves
 * the deepest chosen code into catDto. okPressed checks required choices in screen order, reads
 * every control into a new DTO and then inserts, updates or copies it, depending on whether
 * addiDto is null and on the status string.
 */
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
import com.qualevex.mlink.tot.common.CommonCal;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * The dialog is also an IShopListener so that it can register itself on each category command it
 * runs; the two listener callbacks near the end have empty bodies, so events from those commands
 * change nothing here. All state lives in the widget fields below, which createDialogArea assigns,
 * init fills from a stored DTO and okPressed reads back.
 */
public class ShopLotteOnAdditionalDialog extends CommandDialog implements IShopListener{
	/**
	 * Caption shared by the shell title in configureShell and by every message box the dialog
	 * opens, so a change here renames the window and all its prompts at once.
	 */
	String TITLE = "\ub86f\ub370\uc628 \ubd80\uac00\uc815\ubcf4 \uad00\ub9ac";
	Button btnOk,btnCancel,btn_help;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	String imgTargetPath,imgTargetPath2,imgTargetPath3,Prodprodcd;
	List<String> joinlist;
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
	/**
	 * Shop account record the dialog works for. Its API key and affiliate key (getAuthkey1) go
	 * into every open API request, its shop id and name drive the category lookup, and its shop
	 * id, sequence and seller id end up in the saved DTO.
	 */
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
	 * Settings being edited or copied. Null means a brand-new entry: init then only arranges the
	 * brand controls, and okPressed takes the insert path with a fresh sequence number.
	 */
	ShopLotteOnAdditionalDto addiDto;
	ShopCombo scb_delvmethod,scb_usedstatus,scb_as,scb_barcode;
	/**
	 * Mode string compared with "copy" and "modify". In init, "copy" appends a suffix to the
	 * title; in okPressed, "modify" updates the row under addiDto's sequence and "copy" inserts a
	 * new row. Overloads that take no mode leave it null.
	 */
	String status;
	/**
	 * Progress indicator opened by the caller before the dialog; createDialogArea closes it once
	 * the controls exist and the remote lookups and init have finished.
	 */
	private IShopProgress	loading;
	Label lblNewLabel_21;
	/**
	 * Target seller id for copy mode, set only by the last constructor; okPressed uses it together
	 * with shopSeq when both are non-null, otherwise it falls back to the ids on dto.
	 */
	private String shoppingId;
	/**
	 * Target shop sequence for copy mode, paired with shoppingId; both must be non-null for
	 * okPressed to prefer them over dto's own sequence.
	 */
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
	 * Base address of the marketplace open API. getOutAddress, getDeliveryCode and
	 * getDeliveryPolicy write the same prefix inline, so a change of host has to be made in those
	 * request builders as well.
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
	 * Shop code found from the shop name in getCatefory. It stays empty until a category search
	 * runs, and categorySave refuses to save while it is empty, which forces the search before the
	 * save.
	 */
	private String shopcd = "";
	/**
	 * Seller id copied from txt_shopid in getCatefory and sent with every category request;
	 * shopPw, apiKey and authkey1 below are filled in the same method from fixed positions of the
	 * shop detail row.
	 */
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	/**
	 * Passed unchanged as the match list into each mid, small and detail category request; no code
	 * in this dialog adds entries, so the list goes out empty.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();	//매칭
	/**
	 * Per-parent caches for the lower category levels: L2 maps a large code to its mid rows, L3 a
	 * mid code to its small rows, L4 a small code to its detail rows, each row being [code, name].
	 * They are not cleared by getCatefory, so reopening a parent later in the same dialog reuses
	 * the first answer without another request.
	 */
	Hashtable<String, List<List<String>> > L2_contents = new Hashtable<String, List<List<String>> >();
	Hashtable<String, List<List<String>> > L3_contents = new Hashtable<String, List<List<String>> >();
	Hashtable<String, List<List<String>> > L4_contents = new Hashtable<String, List<List<String>> >();
	private ShopCombo scb_categlagcd,scb_categmidcd,scb_categsmlcd,scb_categdetcd;		//대,중,소,상세
	/**
	 * Raw combos behind the four ShopCombo wrappers; the large, mid and small listeners pass their
	 * wrapper's selected value to the method that loads the next level down.
	 */
	private Combo cb_lagcate,cb_midcate,cb_smlcate,cb_detcate;
	
	/**
	 * Holds the saved category choice across the dialog's life: init seeds it from addiDto,
	 * categorySave overwrites its codes, number and name, setcategSetting clears number and name,
	 * and okPressed copies all of its fields into the DTO it saves.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();											//카테고리 Dto
	
	private Button btnCategoryQuery;
	/**
	 * Read-only display of the category number from the last save or from the stored entry;
	 * okPressed reads catDto rather than this box.
	 */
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
	 * One HTTP client shared by every request in the dialog. The calls run synchronously with
	 * execute() from createDialogArea and button handlers, so the UI waits for each response
	 * before continuing.
	 */
	OkHttpClient client = new OkHttpClient().newBuilder()
			.build();
	/**
	 * Gson parser shared by the response handlers; each handler casts the parsed tree straight to
	 * JsonObject or JsonArray, so a body of another shape throws a ClassCastException that the
	 * handler's catch then absorbs.
	 */
	JsonParser parser = new JsonParser();

	private Label label_67;

	/**
	 * Keeps the shop record, the settings to show and the loading indicator; status and the
	 * copy-target ids stay null with this overload.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ProductSetDialog prodSetDlg, ShopOrderMstDto dto,ShopLotteOnAdditionalDto addiDto, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto  = addiDto;
		this.loading = loading;
	}

	/**
	 * Same as the first overload but also records the mode, which decides the title suffix in init
	 * and whether okPressed updates or copies an existing entry.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ProductSetDialog prodSetDlg, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto,String status, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * Overload used when the owner is the additional-send dialog; it keeps the same three values
	 * as the first overload and leaves status null.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopaddiprodsenddlg, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.loading = loading;
	}

	/**
	 * Additional-send overload that also records the mode, so the same edit or copy paths as the
	 * second overload apply.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopaddiprodsenddlg, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto, String status, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * Overload for the product manager as owner; it stores the record, the settings, the mode and
	 * the indicator exactly like the other mode-carrying overloads.
	 */
	public ShopLotteOnAdditionalDialog(Shell parentShell, Product11stManager manager, ShopOrderMstDto dto, ShopLotteOnAdditionalDto selectDto,String status, IShopProgress loading) {
		super(parentShell);
		this.dto = dto;
		this.addiDto = selectDto;
		this.status = status;
		this.loading = loading;
	}

	/**
	 * The only overload that receives a target seller id and shop sequence; in copy mode okPressed
	 * writes the copy under these ids, which lets an entry be duplicated onto another shop
	 * account.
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


	/**
	 * Builds four tabs in order (basic info, delivery, product notice, name and description
	 * extras), each a ScrolledComposite whose minimum size comes from its content, then runs the
	 * remote lookups and init. Each combo that okPressed checks holds a prompt entry at index 0,
	 * and index 0 is how okPressed recognises a missing choice.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// Each of the four TabItems is given only an icon image and no text, so the tabs are told
		// apart by their pictures.
		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		
			tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		// Expanding in both directions with scroll bars always shown lets the long basic page fill
		// the tab and scroll once its content outgrows it; the setMinSize call at the end of the
		// page supplies the size it scrolls to.
		final ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		tabItem.setControl(scrolledComposite_1);
		
		Composite composite_1 = new Composite(scrolledComposite_1, SWT.NONE);
		composite_1.setForeground(SWTResourceManager.getColor(30, 144, 255));
		composite_1.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		composite_21 = new Composite(composite_1, SWT.NONE);
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_21.setLayout(new GridLayout(2,false));
		composite_21.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_13 = new Label(composite_21, SWT.NONE);
		GridData gd_lblNewLabel_13 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_13.widthHint = 300;
		lblNewLabel_13.setLayoutData(gd_lblNewLabel_13);
		lblNewLabel_13.setText("* 부가정보 이름");
		lblNewLabel_13.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_13.setFont(SWTResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		lblNewLabel_13.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		composite_20 = new Composite(composite_21, SWT.NONE);
		composite_20.setLayout(new GridLayout(1,false));
		composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Entry name. okPressed refuses a value that is empty after trimming and puts the focus
		// back here; in copy mode init appends a copy suffix to the stored title.
		txt_title = new Text(composite_20, SWT.BORDER);
		GridData gd_txt_title= new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gd_txt_title.widthHint = 200;
		txt_title.setLayoutData(gd_txt_title);
		txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		Composite composite_c14 = new Composite(composite_1, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2,false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		
		Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 300;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("쇼핑몰 카테고리");
		
		Composite composite_15= new Composite(composite_c14, SWT.NONE);
		composite_15.setLayout(new GridLayout(4,false));
		
		// Category switch. Turning it off through setcategSetting clears the saved category number
		// and name from the screen and from catDto, and okPressed only insists on a category while
		// it is checked.
		btn_isCategY = new Button(composite_15, SWT.CHECK);
		btn_isCategY.setText("쇼핑몰 카테고리 사용");
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setcategSetting();
			}
		});
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		// Container for every category control; setcategSetting enables or disables it as a whole,
		// which blocks input to the search buttons, the four level combos and the save button
		// together.
		composite151 = new Composite(composite_15, SWT.NONE);
		composite151.setLayout(new GridLayout(7, false));
		composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Shop name and seller id are filled by setShopCodeforCategory and cannot be edited;
		// getCatefory reads both back to find the shop code and the stored credentials.
		txt_shopnam = new Text(composite151, SWT.BORDER);
		txt_shopnam.setEditable(false);
		GridData gd_txt_shopnam = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_shopnam.widthHint = 120;
		txt_shopnam.setLayoutData(gd_txt_shopnam);
		
		txt_shopid = new Text(composite151, SWT.BORDER);
		txt_shopid.setEditable(false);
		GridData gd_txt_shopid = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_shopid.widthHint = 123;
		txt_shopid.setLayoutData(gd_txt_shopid);
		
		// Search loads the large categories for the shop shown in the two boxes to its left; it
		// must run before the level combos or categorySave can do anything useful, because it sets
		// shopcd and the credentials.
		btnCategoryQuery = new Button(composite151, SWT.NONE);
		btnCategoryQuery.setText("검색");
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		//쇼핑몰 카테고리 조회
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			
				getCatefory();
			}
		});
		
		// Opens the category-name search view through openSearchToCategoryName, handing it this
		// dialog and the shop record.
		btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
		btnCategoryQuery_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		btnCategoryQuery_1.setText("카테고리 검색");
		btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		
		//카테고리 헬퍼 
		btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				openSearchToCategoryName();
			}
		});
		
		new Label(composite151, SWT.NONE);
		new Label(composite151, SWT.NONE);
		
		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
		cb_lagcate.select(0);
		
		// Selecting a large category loads its mid categories. setCateglarge reports its own
		// request errors in a message box; anything else it throws is swallowed here, leaving the
		// mid combo as it was.
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
				setCateglarge(scb_categlagcd.getSelectionValue());
				}catch(Exception e1){
					
				}
 				
			}
		});
		// The wrapper is created after the listener is attached, which is fine because the
		// listener reads scb_categlagcd only when a selection fires, by which time the field has
		// been assigned.
		scb_categlagcd = new ShopCombo(cb_lagcate);
		
		cb_midcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_midcate.widthHint = 120;
		cb_midcate.setLayoutData(gd_cb_midcate);
		cb_midcate.setItems(new String[] {"-- 중분류 선택 --"});
		cb_midcate.select(0);
		
		// Selecting a mid category loads its small categories through setCategmidium; exceptions
		// that escape it are ignored, so the small combo keeps its previous rows.
		cb_midcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					setCategmidium(scb_categmidcd.getSelectionValue());
				}catch(Exception e1){
					
				}
			}
		});
		// Wrapper for the mid combo, created after its listener for the same reason as the large
		// one; setCateglarge rebinds its rows.
		scb_categmidcd = new ShopCombo(cb_midcate);
		
		cb_smlcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.setItems(new String[] {"-- 소분류 선택 --"});
		cb_smlcate.select(0);
		
		// Selecting a small category loads the detail level through setCategsmall; the empty catch
		// keeps a failure from reaching the UI.
		cb_smlcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try{
					setCategsmall(scb_categsmlcd.getSelectionValue());
				}catch(Exception e1){
					
				}
			}
		});
		// Wrapper for the small combo; setCategmidium rebinds it, and setCategsmall reads the
		// large and mid wrappers to build its request.
		scb_categsmlcd = new ShopCombo(cb_smlcate);
		
		cb_detcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] {"-- 세분류 선택 --"});
		cb_detcate.select(0);
		// The detail level has no selection listener; its value is read only when categorySave
		// resolves the deepest chosen code.
		scb_categdetcd = new ShopCombo(cb_detcate);
		
		//쇼핑몰 카테고리설정
		Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnCategorySave_1.widthHint = 92;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("저장");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		// Save resolves the deepest selected code and its full name and stores them in catDto and
		// the two read-only boxes; it writes nothing to the database, which happens only in
		// okPressed.
		btnCategorySave_1.addSelectionListener(new SelectionAdapter() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
			categorySave();
				
			}
		});
				
		// Read-only results of the last category save, full name and number; init also fills them
		// from the stored entry so an existing choice is visible before any search.
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		
		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		
		label_3 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		
		Composite composite_pdImg1= new Composite(composite_1, SWT.NONE);
		composite_pdImg1.setLayout(new GridLayout(4,false));
		composite_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_pdImg = new Label(composite_pdImg1, SWT.NONE);
		GridData gd_lblNewLabel_pdImg = new GridData(SWT.LEFT, SWT.TOP, false, false, 3, 2);
		gd_lblNewLabel_pdImg.widthHint = 300;
		lblNewLabel_pdImg.setLayoutData(gd_lblNewLabel_pdImg);
		lblNewLabel_pdImg.setText("* 상품이미지");
		lblNewLabel_pdImg.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg.setFont(ResourceManager.getFont("맑은고딕", 12,SWT.BOLD));
		lblNewLabel_pdImg.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Composite composite_pdImg2 = new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg2.setLayout(new GridLayout(5,false));
		composite_pdImg2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Image-ratio radios. setProductImgRatio keeps exactly one selected after each click, and
		// okPressed stores each radio as its own Y/N flag, ImgOneOnOne and ImgThreeOnFour.
		btn_imgOneOnOne= new Button(composite_pdImg2, SWT.RADIO);
		btn_imgOneOnOne.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		btn_imgOneOnOne.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_imgOneOnOne.setText("기본 이미지 1:1 비율 노출");
		btn_imgOneOnOne.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			setProductImgRatio();
				
			}
		});
		
		// Second ratio choice; init decides between the two radios from the stored flags, see the
		// ratio logic there.
		btn_imgThreeOnFour= new Button(composite_pdImg2, SWT.RADIO);
		btn_imgThreeOnFour.setText("기본 이미지 3:4 비율 노출");
		btn_imgThreeOnFour.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_imgThreeOnFour.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setProductImgRatio();	
			}
		});			
				
		Composite composite_pdImg3= new Composite(composite_pdImg1, SWT.NONE);
		composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3.setLayout(new GridLayout(4,false));
		composite_pdImg3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		Label lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1.setText("- 이미지 권장 사이즈는 600x600 입니다.");
		lblNewLabel_pdImg1.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_pdImg2= new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg2.setText("- png,jpg,jpeg 형식의 이미지만 등록 가능합니다.");
		lblNewLabel_pdImg2.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg2.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		
		Label label_pdImg1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_pdImg1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		label_pdImg1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// 상품이미지 구간 완료 ..			
		composite_2 = new Composite(composite_1, SWT.NONE);
		composite_2.setLayout(new GridLayout(2, false));
		
		lblNewLabel_1 = new Label(composite_2, SWT.NONE);
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_1.widthHint = 300;
		lblNewLabel_1.setLayoutData(gd_lblNewLabel_1);
		lblNewLabel_1.setText("* 계약유형");
		
		composite_16 = new Composite(composite_2, SWT.NONE);
		composite_16.setLayout(new GridLayout(2, false));
		
		combo = new Combo(composite_16, SWT.NONE);
		GridData gd_combo = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo.widthHint = 106;
		combo.setLayoutData(gd_combo);
		
		// Only the prompt entry and one contract type are offered; okPressed refuses index 0, so
		// the single real entry has to be picked before saving.
		scb_ctrtTypCd = new ShopCombo(combo);

		scb_ctrtTypCd.add("선택","",0);
		scb_ctrtTypCd.add("중개","A",1);
		scb_ctrtTypCd.select(0);
		
		// Mirrors the chosen label into the read-only box beside it. Each combo on these tabs that
		// has a read-only box gets a listener of this shape, and init copies the label itself
		// after each selectValue instead of relying on the listener.
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text.setText(combo.getText());
			}
		});
		
		text = new Text(composite_16, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text.widthHint = 105;
		text.setLayoutData(gd_text);
		
		
		lblNewLabel_15 = new Label(composite_16, SWT.NONE);
		lblNewLabel_15.setForeground(SWTResourceManager.getColor(30, 144, 255));
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_15.setText("*롯데ON 정책상 상품 등록시에는 [중개] 유형만 가능합니다.");
		
		lblNewLabel_16 = new Label(composite_16, SWT.NONE);
		lblNewLabel_16.setForeground(SWTResourceManager.getColor(30, 144, 255));
		lblNewLabel_16.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_16.setText("이후 상품 수정시, 계정별로 가능한 계약유형을 선택하여 수정 가능합니다.");
		
		lblNewLabel_17 = new Label(composite_16, SWT.NONE);
		lblNewLabel_17.setForeground(SWTResourceManager.getColor(30, 144, 255));
		lblNewLabel_17.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_17.setText("*계정이 사용할 수 없는 계약유형을 선택하여 상품등록/수정은 불가능합니다.");
		
		label_4 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_4 = new Composite(composite_1, SWT.NONE);
		composite_4.setLayout(new GridLayout(2, false));
		
		lblNewLabel_2 = new Label(composite_4, SWT.NONE);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_2 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_2.widthHint = 300;
		lblNewLabel_2.setLayoutData(gd_lblNewLabel_2);
		lblNewLabel_2.setText("환금성상품여부");
		
		composite_17 = new Composite(composite_4, SWT.NONE);
		composite_17.setLayout(new GridLayout(4, false));
		
		// The "apply" radio is disabled and "not apply" preselected, so a user can only save N
		// here; init can still select Y when a stored entry carries it.
		btncshbltyPdY = new Button(composite_17, SWT.RADIO);
		btncshbltyPdY.setText("적용");
		btncshbltyPdY.setEnabled(false);
		
		
		btncshbltyPdN = new Button(composite_17, SWT.RADIO);
		btncshbltyPdN.setText("미적용");
		btncshbltyPdN.setSelection(true);
		
		lblNewLabel_12 = new Label(composite_17, SWT.NONE);
		lblNewLabel_12.setText("- 반드시 '미적용' 으로 선택해 주세요");
		lblNewLabel_12.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		new Label(composite_17, SWT.NONE);
		
		label_12 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_5 = new Composite(composite_1, SWT.NONE);
		composite_5.setLayout(new GridLayout(2, false));
		
		lblNewLabel_6 = new Label(composite_5, SWT.NONE);
		lblNewLabel_6.setForeground(SWTResourceManager.getColor(255, 0, 0));
		lblNewLabel_6.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_6.widthHint = 300;
		lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
		lblNewLabel_6.setText("* 연령제한");
		
		composite_18 = new Composite(composite_5, SWT.NONE);
		composite_18.setLayout(new GridLayout(2, false));
		
		combo_1 = new Combo(composite_18, SWT.NONE);
		GridData gd_combo_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_1.widthHint = 108;
		combo_1.setLayoutData(gd_combo_1);
		
		// Age-limit values are minimum ages as strings, "0" for all ages and "15" or "19" for the
		// restricted entries, with an empty value for the prompt entry that okPressed rejects.
		scb_ageLmtCd = new ShopCombo(combo_1);
		scb_ageLmtCd.add("선택","",0);
		scb_ageLmtCd.add("전연령 구매가능","0",1);
		scb_ageLmtCd.add("15세이상 구매가능","15",2);
		scb_ageLmtCd.add("19세이상 구매가능","19",3);
		scb_ageLmtCd.select(0);
		
		// Mirrors the age-limit label into text_1; init does the same copy after restoring the
		// stored value.
		combo_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_1.setText(combo_1.getText());
			}
		});
		
		text_1 = new Text(composite_18, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_1.widthHint = 146;
		text_1.setLayoutData(gd_text_1);
			
		label_10 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_6 = new Composite(composite_1, SWT.NONE);
		composite_6.setLayout(new GridLayout(2, false));
		
		lblNewLabel_7 = new Label(composite_6, SWT.NONE);
		lblNewLabel_7.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 300;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setText("도서문화비 공제여부");
		
		composite_19 = new Composite(composite_6, SWT.NONE);
		composite_19.setLayout(new GridLayout(2, false));
		
		btnbookCultCstDdctY = new Button(composite_19, SWT.RADIO);
		btnbookCultCstDdctY.setText("적용");
		
		btnbookCultCstDdctN = new Button(composite_19, SWT.RADIO);
		btnbookCultCstDdctN.setText("미적용");
		btnbookCultCstDdctN.setSelection(true);
		
		label_8 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_7 = new Composite(composite_1, SWT.NONE);
		composite_7.setLayout(new GridLayout(2, false));
		
		lblNewLabel_8 = new Label(composite_7, SWT.NONE);
		lblNewLabel_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_8 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_8.widthHint = 300;
		lblNewLabel_8.setLayoutData(gd_lblNewLabel_8);
		lblNewLabel_8.setText("* 판매유형");
		
		composite_22 = new Composite(composite_7, SWT.NONE);
		composite_22.setLayout(new GridLayout(2, false));
		
		combo_2 = new Combo(composite_22, SWT.NONE);
		GridData gd_combo_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_2.widthHint = 88;
		combo_2.setLayoutData(gd_combo_2);
		
		
		// Sale type offers one real entry after the prompt; okPressed refuses the prompt entry.
		scb_slTypCd = new ShopCombo(combo_2);
		scb_slTypCd.add("선택","",0);
		scb_slTypCd.add("일반판매상품","GNRL",1);
		scb_slTypCd.select(0);
		
		combo_2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_2.setText(combo_2.getText());
			}
		});
				
		text_2 = new Text(composite_22, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_2 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_2.widthHint = 163;
		text_2.setLayoutData(gd_text_2);
		
		label_7 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_7.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_8 = new Composite(composite_1, SWT.NONE);
		composite_8.setLayout(new GridLayout(2, false));
		
		lblNewLabel_9 = new Label(composite_8, SWT.NONE);
		lblNewLabel_9.setForeground(SWTResourceManager.getColor(255, 0, 0));
		lblNewLabel_9.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_9 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_9.widthHint = 300;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		lblNewLabel_9.setText("* 상품유형");
		
		composite_23 = new Composite(composite_8, SWT.NONE);
		composite_23.setLayout(new GridLayout(2, false));
		
		combo_3 = new Combo(composite_23, SWT.NONE);
		GridData gd_combo_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_3.widthHint = 99;
		combo_3.setLayoutData(gd_combo_3);
		
		
		// Product type likewise offers one real entry; okPressed checks that the prompt entry is
		// not selected.
		scb_pdTypCd = new ShopCombo(combo_3);
		scb_pdTypCd.add("선택","",0);
		scb_pdTypCd.add("일반판매_일반상품","GNRL_GNRL",1);
		scb_pdTypCd.select(0);
		
		combo_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_3.setText(combo_3.getText());
			}
		});
		
		text_3 = new Text(composite_23, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_3 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_3.widthHint = 170;
		text_3.setLayoutData(gd_text_3);
		
		label_11 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_11.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_10 = new Composite(composite_1, SWT.NONE);
		composite_10.setLayout(new GridLayout(2, false));
		
		lblNewLabel_10 = new Label(composite_10, SWT.NONE);
		lblNewLabel_10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 300;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("브랜드");
		
		composite_24 = new Composite(composite_10, SWT.NONE);
		composite_24.setLayout(new GridLayout(2, false));
		
		// Checked by default. While checked, setBrandSetting disables the two brand-source radios
		// and hides both brand groups, and okPressed saves BrdRegYn as Y without any brand fields.
		btn_brdregyn = new Button(composite_24, SWT.CHECK);
		btn_brdregyn.setText("브랜드 등록안함");
		btn_brdregyn.setSelection(true);
		new Label(composite_24, SWT.NONE);
		btn_brdregyn.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrandSetting();
					
			}
		});
		
		// Product-info source: setBrandSetting shows the "brand not found" choice (fail or
		// register without brand) and hides the brand search; the set-info radio below does the
		// opposite.
		btn_brdpdinfoy= new Button(composite_24, SWT.RADIO);
		btn_brdpdinfoy.setText("상품정보 사용");
		btn_brdpdinfoy.setSelection(true);
		btn_brdpdinfoy.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrandSetting();
				
			}
		});		
			
		
		
		// Set-info source: shows the brand name search, the result combo and its delete button,
		// and okPressed then saves the brand id selected in that combo.
		btn_brdpdinfon = new Button(composite_24, SWT.RADIO);
		btn_brdpdinfon.setText("세트정보 사용");
		btn_brdpdinfon.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setBrandSetting();
			}
		});

		// Uses absolute bounds instead of a layout. The "not found" label and the "brand name"
		// label sit at the same position, and setBrandSetting keeps only one of the two groups
		// visible, so they never show on top of each other.
		composite_12= new Composite(composite_24, SWT.NONE);
		GridData gd_composite_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_12.heightHint = 82;
		gd_composite_12.widthHint = 310;
		composite_12.setLayoutData(gd_composite_12);
				
		lblNewLabel_18 = new Label(composite_12, SWT.NONE);
		lblNewLabel_18.setBounds(10, 10, 164, 15);
		lblNewLabel_18.setText("*브랜드가 조회되지 않을 시");
				
		// Outcome when a brand cannot be found: "fail" saves BrdPdRegPrcYn as Y, "register without
		// brand" (preselected) saves N.
		btn_brdpdregprcy = new Button(composite_12, SWT.RADIO);
		btn_brdpdregprcy.setBounds(10, 31, 91, 16);
		btn_brdpdregprcy.setText("실패처리");
				
		btn_brdpdregprcn= new Button(composite_12, SWT.RADIO);
		btn_brdpdregprcn.setBounds(10, 53, 175, 16);
		btn_brdpdregprcn.setText("브랜드 없이 등록");
		btn_brdpdregprcn.setSelection(true);
				
		lblNewLabel_78 = new Label(composite_12, SWT.NONE);
		lblNewLabel_78.setBounds(10, 10, 56, 15);
		lblNewLabel_78.setText("브랜드명 : ");
				
		text_34 = new Text(composite_12, SWT.BORDER);
		text_34.setBounds(86, 6, 99, 21);
				
		btnNewButton = new Button(composite_12, SWT.NONE);
		btnNewButton.setBounds(193, 5, 49, 25);
		btnNewButton.setText("검색");
		// Searches by brand name. The argument is a ready-made query fragment that setBrandSearch
		// appends to its URL; errors are swallowed, leaving the result combo unchanged.
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			
				try{
					setBrandSearch("&brandNm="+text_34.getText().trim());
				}catch(Exception e1){
					
				}
			}
		});
				
				
		// Result combo for brand searches; setBrandSearch replaces its data, and okPressed reads
		// its selected value as the brand id.
		combo_27 = new Combo(composite_12, SWT.NONE);
		combo_27.setBounds(10, 35, 133, 23);
		scb_setbrand = new ShopCombo(combo_27);
		
		button = new Button(composite_12, SWT.NONE);
		button.setBounds(152, 35, 49, 25);
		button.setText("삭제");
		// Delete empties the brand result combo; a later search fills it again.
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				combo_27.removeAll();
			}
		});
				
		
		label_35 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_79 = new Composite(composite_1, SWT.NONE);
		composite_79.setLayout(new GridLayout(2, false));
		
		lblNewLabel_65 = new Label(composite_79, SWT.NONE);
		lblNewLabel_65.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_65.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_65 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_65.widthHint = 300;
		lblNewLabel_65.setLayoutData(gd_lblNewLabel_65);
		lblNewLabel_65.setText("* 과세구분");
		
		composite_80 = new Composite(composite_79, SWT.NONE);
		composite_80.setLayout(new GridLayout(2, false));
		
		combo_25 = new Combo(composite_80, SWT.NONE);
		GridData gd_combo_25 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_25.widthHint = 118;
		combo_25.setLayoutData(gd_combo_25);
		
		
		// Tax types use two-digit codes 01 to 04 after the prompt entry; okPressed does not check
		// this combo, so the empty prompt value can be saved.
		scb_tdfDvsCd = new ShopCombo(combo_25);
		scb_tdfDvsCd.add("선택","",0);
		scb_tdfDvsCd.add("과세","01",1);
		scb_tdfDvsCd.add("면세","02",2);
		scb_tdfDvsCd.add("영세","03",3);
		scb_tdfDvsCd.add("해당없음","04",4);
		scb_tdfDvsCd.select(0);
		
		combo_25.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_29.setText(combo_25.getText());
			}
		});
		
		text_29 = new Text(composite_80, SWT.BORDER | SWT.READ_ONLY);
		text_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		
		label_9 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_9.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_11 = new Composite(composite_1, SWT.NONE);
		composite_11.setLayout(new GridLayout(2, false));
		
		lblNewLabel_11 = new Label(composite_11, SWT.NONE);
		lblNewLabel_11.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_11 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_11.widthHint = 300;
		lblNewLabel_11.setLayoutData(gd_lblNewLabel_11);
		lblNewLabel_11.setText("원산지");
		
		composite_25 = new Composite(composite_11, SWT.NONE);
		composite_25.setLayout(new GridLayout(2, false));
		
		combo_26 = new Combo(composite_25, SWT.NONE);
		GridData gd_combo_26 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_26.widthHint = 129;
		combo_26.setLayoutData(gd_combo_26);
		
		// Origin starts at index 3, the "see product detail" entry with code 03, rather than at
		// the prompt entry, so a new entry already carries an origin.
		scb_oplcCd = new ShopCombo(combo_26);
		scb_oplcCd.add("선택","",0);
		scb_oplcCd.add("국산","01",1);
		scb_oplcCd.add("수입산","02",2);
		scb_oplcCd.add("상품상세 참조","03",3);
		scb_oplcCd.select(3);
		
		combo_26.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_31.setText(combo_26.getText());
			}
		});
		
		
		
		
		text_31 = new Text(composite_25, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_31 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_31.widthHint = 174;
		text_31.setLayoutData(gd_text_31);
		
		label_3 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_15 = new Composite(composite_1, SWT.NONE);
		composite_15.setLayout(new GridLayout(2, false));
		
		lblNewLabel_14 = new Label(composite_15, SWT.NONE);
		lblNewLabel_14.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_14 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_14.widthHint = 300;
		lblNewLabel_14.setLayoutData(gd_lblNewLabel_14);
		lblNewLabel_14.setText("수입사");
		
		composite_27 = new Composite(composite_15, SWT.NONE);
		composite_27.setLayout(new GridLayout(2, false));
		
		combo_4 = new Combo(composite_27, SWT.NONE);
		combo_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Import division values are text codes; okPressed does not require a choice, so the
		// prompt's empty value may be stored.
		scb_impDvsCd = new ShopCombo(combo_4);
		scb_impDvsCd.add("선택","",0);
		scb_impDvsCd.add("공식수입","DRC_IMP",1);
		scb_impDvsCd.add("병행수입","PRL_IMP",2);
		scb_impDvsCd.add("해당없음","NONE",3);
		scb_impDvsCd.select(0);
		combo_4.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_5.setText(combo_4.getText());
			}
		});		
		
		
		text_5 = new Text(composite_27, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_5 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_5.widthHint = 188;
		text_5.setLayoutData(gd_text_5);
		
		label_13 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_13.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_29 = new Composite(composite_1, SWT.NONE);
		composite_29.setLayout(new GridLayout(2, false));
		
		lblNewLabel_19 = new Label(composite_29, SWT.NONE);
		lblNewLabel_19.setForeground(SWTResourceManager.getColor(255, 0, 0));
		lblNewLabel_19.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_19 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_19.widthHint = 300;
		lblNewLabel_19.setLayoutData(gd_lblNewLabel_19);
		lblNewLabel_19.setText("* 상품상태");
		
		composite_31 = new Composite(composite_29, SWT.NONE);
		composite_31.setLayout(new GridLayout(2, false));
		
		combo_5 = new Combo(composite_31, SWT.NONE);
		combo_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Product state has one real entry after the prompt entry; okPressed refuses the prompt
		// entry.
		scb_pdStatCd = new ShopCombo(combo_5);
		scb_pdStatCd.add("선택","",0);
		scb_pdStatCd.add("새상품","NEW",1);
		scb_pdStatCd.select(0);
		combo_5.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_6.setText(combo_5.getText());
			}
		});		
		
		text_6 = new Text(composite_31, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_6 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_6.widthHint = 160;
		text_6.setLayoutData(gd_text_6);
		
		label_16 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_16.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_32 = new Composite(composite_1, SWT.NONE);
		composite_32.setLayout(new GridLayout(2, false));
		
		lblNewLabel_20 = new Label(composite_32, SWT.NONE);
		GridData gd_lblNewLabel_20 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_20.widthHint = 300;
		lblNewLabel_20.setLayoutData(gd_lblNewLabel_20);
		lblNewLabel_20.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_20.setText("판매기간");
		
		composite_38 = new Composite(composite_32, SWT.NONE);
		composite_38.setLayout(new GridLayout(6, false));
		
		lblNewLabel_30 = new Label(composite_38, SWT.NONE);
		lblNewLabel_30.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_30.setText("판매종료일");
		
		slEndDttm = new Text(composite_38, SWT.BORDER);
		GridData gd_text_8 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text_8.widthHint = 97;
		slEndDttm.setLayoutData(gd_text_8);
		// Clicking the end-date box opens the CommonCal calendar on it. okPressed strips the
		// dashes and appends 235959, and a blank box is saved as 99991231235959, as the note below
		// says.
		slEndDttm.addMouseListener(new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				CommonCal calander = new CommonCal(slEndDttm);
				calander.open();
			}
		});
		
		new Label(composite_38, SWT.NONE);
		new Label(composite_38, SWT.NONE);
		new Label(composite_38, SWT.NONE);
		new Label(composite_38, SWT.NONE);
		
		lblNewLabel_31 = new Label(composite_38, SWT.NONE);
		lblNewLabel_31.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
		lblNewLabel_31.setText("판매기간 미설정시, 판매시작일 : 작업일시/판매종료일 : 9999-12-31일로 전송됩니다.");
		
		label_15 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_15.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_34 = new Composite(composite_1, SWT.NONE);
		composite_34.setLayout(new GridLayout(2, false));
		
		lblNewLabel_23 = new Label(composite_34, SWT.NONE);
		GridData gd_lblNewLabel_23 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_23.widthHint = 300;
		lblNewLabel_23.setLayoutData(gd_lblNewLabel_23);
		lblNewLabel_23.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_23.setText("가격비교 노출여부");
		
		composite_103 = new Composite(composite_34, SWT.NONE);
		composite_103.setLayout(new GridLayout(2, false));
		
		// Price comparison display defaults to Y; the two notes below explain when the marketplace
		// overrides it.
		btnprcCmprEpsrY = new Button(composite_103, SWT.RADIO);
		btnprcCmprEpsrY.setText("노출");
		btnprcCmprEpsrY.setSelection(true);
		
		btnprcCmprEpsrN = new Button(composite_103, SWT.RADIO);
		btnprcCmprEpsrN.setText("노출안함");
		
		lblNewLabel_32 = new Label(composite_103, SWT.NONE);
		lblNewLabel_32.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_32.setText("제휴 프로모션 비동의 상태일시 '가격비교 노출여부' 설정이 노출로 설정되어있어도 사이트에서 노출안함으로 자동설정 됩니다.");
		
		lblNewLabel_33 = new Label(composite_103, SWT.NONE);
		lblNewLabel_33.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_33.setText("제휴 프로모션 동의/비동의 설정은 사이트에서 설정 가능합니다.");
		
		label_23 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_35 = new Composite(composite_1, SWT.NONE);
		composite_35.setLayout(new GridLayout(3, false));
		
		lblNewLabel_24 = new Label(composite_35, SWT.NONE);
		GridData gd_lblNewLabel_24 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_24.widthHint = 300;
		lblNewLabel_24.setLayoutData(gd_lblNewLabel_24);
		lblNewLabel_24.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_24.setText("취소가능여부");
		
		composite_104 = new Composite(composite_35, SWT.NONE);
		composite_104.setLayout(new GridLayout(2, false));
		
		// Cancel and immediate cancel both default to possible; okPressed saves each as its own
		// Y/N flag.
		btncnclPsbY = new Button(composite_104, SWT.RADIO);
		btncnclPsbY.setText("가능");
		btncnclPsbY.setSelection(true);
		
		btncnclPsbN = new Button(composite_104, SWT.RADIO);
		btncnclPsbN.setText("불가능");
		new Label(composite_35, SWT.NONE);
		
		label_14 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_36 = new Composite(composite_1, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));
		
		lblNewLabel_25 = new Label(composite_36, SWT.NONE);
		GridData gd_lblNewLabel_25 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_25.widthHint = 300;
		lblNewLabel_25.setLayoutData(gd_lblNewLabel_25);
		lblNewLabel_25.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_25.setText("즉시취소가능여부");
		
		composite_107 = new Composite(composite_36, SWT.NONE);
		composite_107.setLayout(new GridLayout(2, false));
		
		btnimmdCnclPsbY= new Button(composite_107, SWT.RADIO);
		btnimmdCnclPsbY.setText("가능");
		btnimmdCnclPsbY.setSelection(true);
		
		btnimmdCnclPsbN= new Button(composite_107, SWT.RADIO);
		btnimmdCnclPsbN.setText("불가능");
		
		label_49 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_37 = new Composite(composite_1, SWT.NONE);
		composite_37.setLayout(new GridLayout(2, false));
		
		lblNewLabel_105 = new Label(composite_37, SWT.NONE);
		lblNewLabel_105.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_105 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_105.widthHint = 300;
		lblNewLabel_105.setLayoutData(gd_lblNewLabel_105);
		lblNewLabel_105.setText("폐가전수거여부");
		
		composite_112 = new Composite(composite_37, SWT.NONE);
		composite_112.setLayout(new GridLayout(2, false));
		
		// Appliance pickup, gift and stock radios default to N and are saved as simple Y/N flags
		// from the first radio of each pair.
		btnbrkHmapPkcpPsbY = new Button(composite_112, SWT.RADIO);
		btnbrkHmapPkcpPsbY.setText("사용");
		
		btnbrkHmapPkcpPsbN = new Button(composite_112, SWT.RADIO);
		btnbrkHmapPkcpPsbN.setText("사용안함");
		btnbrkHmapPkcpPsbN.setSelection(true);
		
		label = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_113 = new Composite(composite_1, SWT.NONE);
		composite_113.setLayout(new GridLayout(2, false));
		
		lblNewLabel_121 = new Label(composite_113, SWT.NONE);
		GridData gd_lblNewLabel_121 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_121.widthHint = 300;
		lblNewLabel_121.setLayoutData(gd_lblNewLabel_121);
		lblNewLabel_121.setText("선물가능여부");
		lblNewLabel_121.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_120 = new Composite(composite_113, SWT.NONE);
		composite_120.setLayout(new GridLayout(1,false));
		
		composite_128= new Composite(composite_120, SWT.NONE);
		composite_128.setLayout(new GridLayout(2,false));
		
		btnprstPsbY =new Button(composite_128, SWT.RADIO);
		btnprstPsbY.setText("사용");
		
		btnprstPsbN=new Button(composite_128, SWT.RADIO);
		btnprstPsbN.setText("사용안함");
		btnprstPsbN.setSelection(true);
		
		label_52 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_114 = new Composite(composite_1, SWT.NONE);
		composite_114.setLayout(new GridLayout(3, false));
		
		lblNewLabel_122 = new Label(composite_114, SWT.NONE);
		GridData gd_lblNewLabel_122 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_122.widthHint = 300;
		lblNewLabel_122.setLayoutData(gd_lblNewLabel_122);
		lblNewLabel_122.setText("단품별최소구매여부");
		lblNewLabel_122.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		composite_121 = new Composite(composite_114, SWT.NONE);
		composite_121.setLayout(new GridLayout(1,false));
		
		composite_122= new Composite(composite_121, SWT.NONE);
		composite_122.setLayout(new GridLayout(2,false));
		
		
		// The "use" radio is disabled and "not use" preselected, so only N can be chosen here; the
		// maximum-quantity pair below is set up the same way.
		btnitmByMinPurY = new Button(composite_122, SWT.RADIO);
		btnitmByMinPurY.setText("사용");
		btnitmByMinPurY.setEnabled(false);
		
		btnitmByMinPurN =new Button(composite_122, SWT.RADIO);
		btnitmByMinPurN.setText("사용안함");
		btnitmByMinPurN.setSelection(true);
		
		lblNewLabel_76 = new Label(composite_114, SWT.NONE);
		lblNewLabel_76.setText("- 반드시 '사용안함' 으로 선택해 주세요.");
		lblNewLabel_76.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_55 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_115 = new Composite(composite_1, SWT.NONE);
		composite_115.setLayout(new GridLayout(3, false));
		
		lblNewLabel_123 = new Label(composite_115, SWT.NONE);
		GridData gd_lblNewLabel_123 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_123.widthHint = 300;
		lblNewLabel_123.setLayoutData(gd_lblNewLabel_123);
		lblNewLabel_123.setText("단품별최대구매가능수량여부");
		
		composite_123 = new Composite(composite_115, SWT.NONE);
		composite_123.setLayout(new GridLayout(1,false));
		
		composite_129= new Composite(composite_123, SWT.NONE);
		composite_129.setLayout(new GridLayout(2,false));
		
		btnitmByMaxPurPsbQtyY= new Button(composite_129, SWT.RADIO);
		btnitmByMaxPurPsbQtyY.setText("사용");
		btnitmByMaxPurPsbQtyY.setEnabled(false);
		
		btnitmByMaxPurPsbQtyN = new Button(composite_129, SWT.RADIO);
		btnitmByMaxPurPsbQtyN.setText("사용안함");
		btnitmByMaxPurPsbQtyN.setSelection(true);
		
		lblNewLabel_77= new Label(composite_115, SWT.NONE);
		lblNewLabel_77.setText("- 반드시 '사용안함' 으로 선택해 주세요.");
		lblNewLabel_77.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_53 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_116 = new Composite(composite_1, SWT.NONE);
		composite_116.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_124 = new Label(composite_116, SWT.NONE);
		GridData gd_lblNewLabel_124 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_124.widthHint = 300;
		lblNewLabel_124.setLayoutData(gd_lblNewLabel_124);
		lblNewLabel_124.setText("* A/S안내");
		lblNewLabel_124.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_124.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_124 = new Composite(composite_116, SWT.NONE);
		composite_124.setLayout(new GridLayout(1,false));
		composite_130 = new Composite(composite_124, SWT.NONE);
		composite_130.setLayout(new GridLayout(1,false));
		// A/S guide text is required: okPressed refuses a value that is blank after trimming and
		// focuses this box.
		asGuide = new Text(composite_130, SWT.BORDER);
		GridData gd_text_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_15.heightHint = 126;
		gd_text_15.widthHint = 498;
		asGuide.setLayoutData(gd_text_15);
		
		
		label_54 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_117 = new Composite(composite_1, SWT.NONE);
		composite_117.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_125 = new Label(composite_117, SWT.NONE);
		GridData gd_lblNewLabel_125 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_125.widthHint = 300;
		lblNewLabel_125.setLayoutData(gd_lblNewLabel_125);
		lblNewLabel_125.setText("* 재고관리여부");
		lblNewLabel_125.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_125.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_125 = new Composite(composite_117, SWT.NONE);
		composite_125.setLayout(new GridLayout(1,false));
		composite_131 = new Composite(composite_125, SWT.NONE);
		composite_131.setLayout(new GridLayout(2,false));
		
		// Stock management flag saved as StkMgtYn; the two notes below describe how product
		// quantities are treated for each choice.
		btnstkMgtY= new Button(composite_131, SWT.RADIO);
		btnstkMgtY.setText("사용");
		
		btnstkMgtN= new Button(composite_131, SWT.RADIO);
		btnstkMgtN.setText("사용안함");
		btnstkMgtN.setSelection(true);
		
		
		lblNewLabel_128= new Label(composite_131, SWT.NONE);
		lblNewLabel_128.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_128.setText("-사용함 선택시 상품정보에 수량정보는 필수가 됩니다.");
		
		lblNewLabel_129= new Label(composite_131, SWT.NONE);
		lblNewLabel_129.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_129.setText("-사용안함 선택시 상품정보에 수량은 무시되며, 999,999,999으로 자동 입력됩니다.");
		
		
		label_56 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_118 = new Composite(composite_1, SWT.NONE);
		composite_118.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_126= new Label(composite_118, SWT.NONE);
		GridData gd_lblNewLabel_126 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_126.widthHint = 300;
		lblNewLabel_126.setLayoutData(gd_lblNewLabel_126);
		lblNewLabel_126.setText("상품옵션 수정여부");
		lblNewLabel_126.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_126= new Composite(composite_118, SWT.NONE);
		composite_126.setLayout(new GridLayout(1,false));
		
		composite_132= new Composite(composite_126, SWT.NONE);
		composite_132.setLayout(new GridLayout(2,false));
		
		// "Modify" saves PdOptmodifyYn as Y; the preselected "do not modify" saves N.
		btnRadioButton_26= new Button(composite_132, SWT.RADIO);
		btnRadioButton_26.setText("수정함");
		
		btnRadioButton_27= new Button(composite_132, SWT.RADIO);
		btnRadioButton_27.setText("수정안함");
		btnRadioButton_27.setSelection(true);
		
		lblNewLabel_130= new Label(composite_132, SWT.NONE);
		lblNewLabel_130.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_130.setText("-상품수정시에만 해당 선택사항이 적용됩니다.");
		
		lblNewLabel_131= new Label(composite_132, SWT.NONE);
		lblNewLabel_131.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_131.setText("-필수옵션이 있는 상품의 경우에 수정안함 선택시 수정이 되지 않을 수 있습니다.");
		
		lblNewLabel_132= new Label(composite_132, SWT.NONE);
		lblNewLabel_132.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_132.setText("-수정안함 선택시 [옵션정보, 단품이미지]가 수정되지 않습니다.");
		
		
		label_57 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_119 = new Composite(composite_1, SWT.NONE);
		composite_119.setLayout(new GridLayout(2, false));
		
		
		lblNewLabel_127= new Label(composite_119, SWT.NONE);
		GridData gd_lblNewLabel_127= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_127.widthHint = 300;
		lblNewLabel_127.setLayoutData(gd_lblNewLabel_127);
		lblNewLabel_127.setText("선택형 판매옵션 설정 여부");
		lblNewLabel_127.setFont(SWTResourceManager.getFont("맑은 고딕", 9,SWT.BOLD));
		
		composite_127= new Composite(composite_119, SWT.NONE);
		composite_127.setLayout(new GridLayout(1,false));
		
		composite_133= new Composite(composite_127, SWT.NONE);
		composite_133.setLayout(new GridLayout(2,false));
		
		// Selectable sale option setting, saved as SelSaleOptSetYn, Y only when "set" is chosen.
		btnRadioButton_28= new Button(composite_133, SWT.RADIO);
		btnRadioButton_28.setText("설정함");
		
		btnRadioButton_29= new Button(composite_133, SWT.RADIO);
		btnRadioButton_29.setText("설정안함");
		btnRadioButton_29.setSelection(true);
		
		lblNewLabel_133= new Label(composite_133, SWT.NONE);
		lblNewLabel_133.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_133.setText("*설정안함 선택시, EMP 옵션설정과 무관하게 단일상품으로 등록됩니다.");
		
		
		label_1 = new Label(composite_1, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_40 = new Composite(composite_1, SWT.NONE);
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_40.setLayout(new GridLayout(2,false));
		composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_108= new Label(composite_40, SWT.NONE);
		GridData gd_lblNewLabel_108= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_108.widthHint = 300;
		lblNewLabel_108.setLayoutData(gd_lblNewLabel_108);
		lblNewLabel_108.setText("판매가 설정");
		lblNewLabel_108.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_108.setFont(SWTResourceManager.getFont("맑은고딕", 9,SWT.BOLD));

		// Price setting grid of five columns: a header row of labels, a separator spanning all
		// five, then one box per column in the same order.
		composite_105= new Composite(composite_40, SWT.BORDER);
		
		composite_105.setLayout(new GridLayout(5,false));
		composite_105.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_110= new Label(composite_105, SWT.NONE);
		lblNewLabel_110.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_110 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_110.widthHint = 110;
		lblNewLabel_110.setLayoutData(gd_lblNewLabel_110);
		lblNewLabel_110.setText("판매자즉시할인(%)");
		lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_111= new Label(composite_105, SWT.NONE);
		lblNewLabel_111.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_111.widthHint = 110;
		lblNewLabel_111.setLayoutData(gd_lblNewLabel_111);
		lblNewLabel_111.setText("할인율(%)");
		lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_112= new Label(composite_105, SWT.NONE);
		lblNewLabel_112.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_112 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_112.widthHint = 110;
		lblNewLabel_112.setLayoutData(gd_lblNewLabel_112);
		lblNewLabel_112.setText("정액할인(원)");
		lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_113= new Label(composite_105, SWT.NONE);
		lblNewLabel_113.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_113 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_113.widthHint = 110;
		lblNewLabel_113.setLayoutData(gd_lblNewLabel_113);
		lblNewLabel_113.setText("마진율(%)");
		lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		lblNewLabel_114= new Label(composite_105, SWT.NONE);
		lblNewLabel_114.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_114 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_114.widthHint = 110;
		lblNewLabel_114.setLayoutData(gd_lblNewLabel_114);
		lblNewLabel_114.setText("수수료율(%)");
		lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		label_47 = new Label(composite_105, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
		label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Seller discount, discount rate and flat discount boxes are read-only and only show
		// stored values; okPressed still parses them as floats, treating blank as 0.
		txt_sellerdc= new Text(composite_105,  SWT.BORDER | SWT.READ_ONLY);
		txt_sellerdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
				
		txt_dcrate= new Text(composite_105,  SWT.BORDER | SWT.READ_ONLY);
		txt_dcrate.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		txt_cumdc= new Text(composite_105, SWT.BORDER | SWT.READ_ONLY);
		txt_cumdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		// Margin and commission are editable and start at 10 and 13; init replaces them with the
		// stored values, and okPressed parses them as floats, blank meaning 0.
		txt_margindc= new Text(composite_105, SWT.BORDER);
		txt_margindc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_margindc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_margindc.setText("10");
		
		txt_commdc= new Text(composite_105, SWT.BORDER);
		txt_commdc.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		txt_commdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		txt_commdc.setText("13");
		
		// Content and minimum size for the basic page; the same two calls are repeated after the
		// last tab is built.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		
		
		TabItem tabItem_1= new TabItem(tabFolder, SWT.NONE);
		
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));
		
		// Delivery tab, built like the basic tab but without always-visible scroll bars.
		final ScrolledComposite scrolledComposite_2= new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
		| SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite_2);
		
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);
		
		composite = new Composite(scrolledComposite_2, SWT.NONE);
		composite.setLayout(new GridLayout(1, false));
		
		lblNewLabel_49 = new Label(composite, SWT.NONE);
		lblNewLabel_49.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_49.setText("배송정보 설정");
		lblNewLabel_49.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_49.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		label_17 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_41 = new Composite(composite, SWT.NONE);
		composite_41.setLayout(new GridLayout(2, false));
		
		lblNewLabel_28 = new Label(composite_41, SWT.NONE);
		lblNewLabel_28.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_28 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_28.widthHint = 300;
		lblNewLabel_28.setLayoutData(gd_lblNewLabel_28);
		lblNewLabel_28.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_28.setText("* 국내해외배송구분");
		
		composite_42 = new Composite(composite_41, SWT.NONE);
		composite_42.setLayout(new GridLayout(2, false));
		
		combo_6 = new Combo(composite_42, SWT.NONE);
		GridData gd_combo_6 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_6.widthHint = 106;
		combo_6.setLayoutData(gd_combo_6);
		
		// Only domestic delivery is offered after the prompt entry; okPressed requires it to be
		// chosen.
		scb_dmstOvsDvDvsCd = new ShopCombo(combo_6);
		scb_dmstOvsDvDvsCd.add("선택","",0);
		scb_dmstOvsDvDvsCd.add("국내배송","DMST",1);
		scb_dmstOvsDvDvsCd.select(0);
		
		combo_6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_9.setText(combo_6.getText());
			}
		});		
		
		
		
		text_9 = new Text(composite_42, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_9 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_9.widthHint = 111;
		text_9.setLayoutData(gd_text_9);
		
		
		label_18 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_18.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_43 = new Composite(composite, SWT.NONE);
		composite_43.setLayout(new GridLayout(3, false));
		
		lblNewLabel_29 = new Label(composite_43, SWT.NONE);
		GridData gd_lblNewLabel_29 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_29.widthHint = 300;
		lblNewLabel_29.setLayoutData(gd_lblNewLabel_29);
		lblNewLabel_29.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_29.setText("선재고여부");
		
		composite_51 = new Composite(composite_43, SWT.NONE);
		composite_51.setLayout(new GridLayout(2, false));
		
		// Pre-stock "use" is disabled and "not use" preselected, so only N can be chosen by a
		// user.
		pstkY = new Button(composite_51, SWT.RADIO);
		pstkY.setText("사용");
		pstkY.setEnabled(false);
		pstkN = new Button(composite_51, SWT.RADIO);
		pstkN.setText("사용안함");
		pstkN.setSelection(true);
		
		lblNewLabel_42 = new Label(composite_43, SWT.NONE);
		lblNewLabel_42.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_42.setText("- 반드시 '사용안함' 으로 선택해 주세요.");
		
		label_26 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_44 = new Composite(composite, SWT.NONE);
		composite_44.setLayout(new GridLayout(2, false));
		
		lblNewLabel_35 = new Label(composite_44, SWT.NONE);
		lblNewLabel_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_35 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_35.widthHint = 300;
		lblNewLabel_35.setLayoutData(gd_lblNewLabel_35);
		lblNewLabel_35.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_35.setText("* 배송처리유형");
		
		composite_52 = new Composite(composite_44, SWT.NONE);
		composite_52.setLayout(new GridLayout(2, false));
		
		combo_7 = new Combo(composite_52, SWT.NONE);
		GridData gd_combo_7 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_7.widthHint = 128;
		combo_7.setLayoutData(gd_combo_7);
				
		// Delivery processing type offers one real entry; okPressed rejects the prompt entry.
		scb_dvProcTypCd = new ShopCombo(combo_7);	
		scb_dvProcTypCd.add("선택","",0);
		scb_dvProcTypCd.add("e커머스 업체배송","LO_ENTP",1);
		scb_dvProcTypCd.select(0);
		
		combo_7.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_10.setText(combo_7.getText());
			}
		});		
		
		
		
		text_10 = new Text(composite_52, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_10 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_10.widthHint = 194;
		text_10.setLayoutData(gd_text_10);
		
		
		label_20 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_45 = new Composite(composite, SWT.NONE);
		composite_45.setLayout(new GridLayout(2, false));
		
		lblNewLabel_36 = new Label(composite_45, SWT.NONE);
		lblNewLabel_36.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_36 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_36.widthHint = 300;
		lblNewLabel_36.setLayoutData(gd_lblNewLabel_36);
		lblNewLabel_36.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_36.setText("* 배송상품유형");
		
		composite_53 = new Composite(composite_45, SWT.NONE);
		composite_53.setLayout(new GridLayout(2, false));
		
		combo_8 = new Combo(composite_53, SWT.NONE);
		GridData gd_combo_8 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_8.widthHint = 119;
		combo_8.setLayoutData(gd_combo_8);
		
		// Each delivery product type value carries a suffix after %% that is stored in the DTO
		// exactly as written here, so init's selectValue has to match the whole string including
		// the suffix.
		scb_dvPdTypCd = new ShopCombo(combo_8);
		scb_dvPdTypCd.add("선택","",0);
		scb_dvPdTypCd.add("일반상품","GNRL%%3",1);
		scb_dvPdTypCd.add("주문제작상품","OD_MFG%%15",2);
		scb_dvPdTypCd.add("무료설치상품","FREE_INST%%3",3);
		scb_dvPdTypCd.add("유료설치상품","CHRG_INST%%3",4);
		scb_dvPdTypCd.select(0);
		
		combo_8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_11.setText(combo_8.getText());
			}
		});
								
		text_11 = new Text(composite_53, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_11 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_11.widthHint = 183;
		text_11.setLayoutData(gd_text_11);
					
		
		label_24 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_24.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_46 = new Composite(composite, SWT.NONE);
		composite_46.setLayout(new GridLayout(2, false));
		
		lblNewLabel_37 = new Label(composite_46, SWT.NONE);
		lblNewLabel_37.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_37 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_37.widthHint = 300;
		lblNewLabel_37.setLayoutData(gd_lblNewLabel_37);
		lblNewLabel_37.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_37.setText("* 평일 발송마감시간");
		
		composite_54 = new Composite(composite_46, SWT.NONE);
		composite_54.setLayout(new GridLayout(4, false));
		
		combo_9 = new Combo(composite_54, SWT.NONE);
		GridData gd_combo_9 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_9.widthHint = 53;
		combo_9.setLayoutData(gd_combo_9);
	
		
		// Weekday cut-off labels HH:00 map to HHMM codes, index 1 being 0000 and index 24 being
		// 2300; okPressed requires one of them.
		scb_nldySndCloseTm = new ShopCombo(combo_9);
		scb_nldySndCloseTm.add("선택","",0);
		scb_nldySndCloseTm.add("00:00","0000",1);
		scb_nldySndCloseTm.add("01:00","0100",2);
		scb_nldySndCloseTm.add("02:00","0200",3);
		scb_nldySndCloseTm.add("03:00","0300",4);
		scb_nldySndCloseTm.add("04:00","0400",5);
		scb_nldySndCloseTm.add("05:00","0500",6);
		scb_nldySndCloseTm.add("06:00","0600",7);
		scb_nldySndCloseTm.add("07:00","0700",8);
		scb_nldySndCloseTm.add("08:00","0800",9);
		scb_nldySndCloseTm.add("09:00","0900",10);
		scb_nldySndCloseTm.add("10:00","1000",11);
		scb_nldySndCloseTm.add("11:00","1100",12);
		scb_nldySndCloseTm.add("12:00","1200",13);
		scb_nldySndCloseTm.add("13:00","1300",14);
		scb_nldySndCloseTm.add("14:00","1400",15);
		scb_nldySndCloseTm.add("15:00","1500",16);
		scb_nldySndCloseTm.add("16:00","1600",17);
		scb_nldySndCloseTm.add("17:00","1700",18);
		scb_nldySndCloseTm.add("18:00","1800",19);
		scb_nldySndCloseTm.add("19:00","1900",20);
		scb_nldySndCloseTm.add("20:00","2000",21);
		scb_nldySndCloseTm.add("21:00","2100",22);
		scb_nldySndCloseTm.add("22:00","2200",23);
		scb_nldySndCloseTm.add("23:00","2300",24);
		scb_nldySndCloseTm.select(0);
		
		
		combo_9.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_12.setText(combo_9.getText());
			}
		});
		
		
		text_12 = new Text(composite_54, SWT.BORDER | SWT.READ_ONLY);
		text_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_54, SWT.NONE);
		new Label(composite_54, SWT.NONE);
		
		
		label_22 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_22.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_47= new Composite(composite, SWT.NONE);
		composite_47.setLayout(new GridLayout(3, false));
		
		lblNewLabel_38 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_38 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_38.widthHint = 300;
		lblNewLabel_38.setLayoutData(gd_lblNewLabel_38);
		lblNewLabel_38.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_38.setText("토요일 발송가능 여부");
		
		composite_55 = new Composite(composite_47, SWT.NONE);
		composite_55.setLayout(new GridLayout(2, false));
		
		// Saturday sending: "possible" is disabled and "not possible" preselected. Its listener
		// and init both call btnclose to keep the Saturday cut-off combo's enabled state in line
		// with this choice.
		satSndPsbY = new Button(composite_55, SWT.RADIO);
		satSndPsbY.setText("발송가능");
		satSndPsbY.setEnabled(false);
		
		satSndPsbN = new Button(composite_55, SWT.RADIO);
		satSndPsbN.setText("발송불가");
		satSndPsbN.setSelection(true);
		
		// Choosing "not possible" runs btnclose, which disables the Saturday cut-off combo.
		satSndPsbN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
					btnclose();
				
			}
		});

		lblNewLabel_68 = new Label(composite_47, SWT.NONE);
		lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_68.setText("- 반드시 '발송불가' 로 선택해 주세요.");
		
		
		label_25 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_25.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_48 = new Composite(composite, SWT.NONE);
		composite_48.setLayout(new GridLayout(2, false));
		
		lblNewLabel_39 = new Label(composite_48, SWT.NONE);
		lblNewLabel_39.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_39 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_39.widthHint = 300;
		lblNewLabel_39.setLayoutData(gd_lblNewLabel_39);
		lblNewLabel_39.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_39.setText("* 토요일 발송마감시간");
		
		composite_56= new Composite(composite_48, SWT.NONE);
		composite_56.setLayout(new GridLayout(2, false));
		
		
		combo_11= new Combo(composite_56, SWT.NONE);
		GridData gd_combo_11 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_11.widthHint = 53;
		combo_11.setLayoutData(gd_combo_11);
	
		// Starts at index 1, the "not selectable" entry with code 0000, so a saved entry always
		// carries a Saturday cut-off; okPressed asks for a choice here only when Saturday sending
		// is "possible".
		scb_satSndCloseTm = new ShopCombo(combo_11);
		scb_satSndCloseTm.add("선택","",0);
		scb_satSndCloseTm.add("선택불가","0000",1);
		scb_satSndCloseTm.select(1);
		
		combo_11.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_14.setText(combo_11.getText());
			}
		});
		
		text_14 = new Text(composite_56, SWT.BORDER | SWT.READ_ONLY);
		text_14.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		
		label_21 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_49 = new Composite(composite, SWT.NONE);
		composite_49.setLayout(new GridLayout(2, false));
		
		lblNewLabel_40 = new Label(composite_49, SWT.NONE);
		lblNewLabel_40.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_40 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_40.widthHint = 300;
		lblNewLabel_40.setLayoutData(gd_lblNewLabel_40);
		lblNewLabel_40.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_40.setText("* 배송권역그룹");
		
		composite_57 = new Composite(composite_49, SWT.NONE);
		composite_57.setLayout(new GridLayout(2, false));
		
		combo_13 = new Combo(composite_57, SWT.NONE);
		GridData gd_combo_13 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_13.widthHint = 244;
		combo_13.setLayoutData(gd_combo_13);
		
		// Region groups are added later by getDeliveryCode; until then, or when that call fails,
		// only the prompt entry exists and okPressed blocks saving.
		scb_dvRgsprGrpCd = new ShopCombo(combo_13);
		scb_dvRgsprGrpCd.add("선택","",0);
		scb_dvRgsprGrpCd.select(0);
		
		combo_13.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_17.setText(combo_13.getText());
			}
		});
		
		text_17 = new Text(composite_57, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_17 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_17.widthHint = 202;
		text_17.setLayoutData(gd_text_17);
		
		label_19 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_50 = new Composite(composite, SWT.NONE);
		composite_50.setLayout(new GridLayout(2, false));
		
		lblNewLabel_41 = new Label(composite_50, SWT.NONE);
		lblNewLabel_41.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_41 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_41.widthHint = 300;
		lblNewLabel_41.setLayoutData(gd_lblNewLabel_41);
		lblNewLabel_41.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_41.setText("* 배송수단");
		
		composite_58 = new Composite(composite_50, SWT.NONE);
		composite_58.setLayout(new GridLayout(2, false));
		
		combo_14 = new Combo(composite_58, SWT.NONE);
		GridData gd_combo_14 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_14.widthHint = 93;
		combo_14.setLayoutData(gd_combo_14);
		
		// Delivery means are fixed text codes; okPressed refuses the prompt entry.
		scb_dvMnsCd = new ShopCombo(combo_14);
		
		scb_dvMnsCd.add("선택","",0);
		scb_dvMnsCd.add("전담배송(직접배송)","DGNN_DV",1);
		scb_dvMnsCd.add("택배","DPCL",2);
		scb_dvMnsCd.add("무배송","NONE_DV",3);
		scb_dvMnsCd.add("등기","REG_MAIL",4);
		scb_dvMnsCd.add("우편","ZIP",5);
		scb_dvMnsCd.select(0);
		
		combo_14.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_18.setText(combo_14.getText());
			}
		});		
		
		
		text_18 = new Text(composite_58, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_18 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_18.widthHint = 211;
		text_18.setLayoutData(gd_text_18);
		
		label_27 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_59 = new Composite(composite, SWT.NONE);
		composite_59.setLayout(new GridLayout(2, false));
		
		lblNewLabel_45 = new Label(composite_59, SWT.NONE);
		lblNewLabel_45.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_45 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_45.widthHint = 300;
		lblNewLabel_45.setLayoutData(gd_lblNewLabel_45);
		lblNewLabel_45.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_45.setText("* 출고지");
		
		composite_64 = new Composite(composite_59, SWT.NONE);
		composite_64.setLayout(new GridLayout(2, false));
		
		combo_15= new Combo(composite_64, SWT.NONE);
		GridData gd_combo_15= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_15.widthHint = 363;
		combo_15.setLayoutData(gd_combo_15);
		
		// Shipping addresses are added by getOutAddress; okPressed requires a choice other than
		// the prompt entry.
		scb_owhpNo = new ShopCombo(combo_15);
		scb_owhpNo.add( "----  선택해 주세요 ----"  ,""   ,  0      );
		scb_owhpNo.select(0);
		
		// Unlike most mirrors, this one shows the selected value, the address number, rather than
		// the label.
		combo_15.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_28.setText(scb_owhpNo.getSelectionValue());
			}
		});		
		
		text_28= new Text(composite_64, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_28 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_28.widthHint = 329;
		text_28.setLayoutData(gd_text_28);
		
		
		label_30 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_60 = new Composite(composite, SWT.NONE);
		composite_60.setLayout(new GridLayout(2, false));
		
		lblNewLabel_43 = new Label(composite_60, SWT.NONE);
		lblNewLabel_43.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_43 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_43.widthHint = 300;
		lblNewLabel_43.setLayoutData(gd_lblNewLabel_43);
		lblNewLabel_43.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_43.setText("* 택배사코드");
		
		composite_65 = new Composite(composite_60, SWT.NONE);
		composite_65.setLayout(new GridLayout(2, false));
		
		combo_16 = new Combo(composite_65, SWT.NONE);
		GridData gd_combo_16 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_16.widthHint = 137;
		combo_16.setLayoutData(gd_combo_16);
		
		// Courier for shipping, saved as HdcCd; the return courier combo further down offers the
		// same codes and is saved separately as RtngHdcCd.
		scb_rtngHdcCd = new ShopCombo(combo_16);
		scb_rtngHdcCd.add("선택","",0);
		scb_rtngHdcCd.add("롯데택배","0001",1);
		scb_rtngHdcCd.add("CJ대한통운","0002",2);
		scb_rtngHdcCd.add("현대택배","0003",3);
		scb_rtngHdcCd.add("우체국택배","0004",4);
		scb_rtngHdcCd.add("로젠택배","0005",5);
		scb_rtngHdcCd.add("한진택배","0006",6);
		scb_rtngHdcCd.add("GTX 로지스 택배","0014",7);
		scb_rtngHdcCd.add("KGB택배","0016",8);
		scb_rtngHdcCd.add("건영택배","0023",9);
		scb_rtngHdcCd.add("경동택배","0024",10);
		scb_rtngHdcCd.add("고려택배","0024",11);
		scb_rtngHdcCd.add("대신정기화물택배","0027",12);
		scb_rtngHdcCd.add("대신택배","0028",13);
		scb_rtngHdcCd.add("드림택배","0031",14);
		scb_rtngHdcCd.add("엘로우캡택배","0037",15);
		scb_rtngHdcCd.add("이노지스택배","0040",16);
		scb_rtngHdcCd.add("일양택배","0042",17);
		scb_rtngHdcCd.add("천일택배","0043",18);
		scb_rtngHdcCd.add("편의점택배","0044",19);
		scb_rtngHdcCd.add("하나로택배","0046",20);
		scb_rtngHdcCd.add("한의사랑택배","0048",21);
		scb_rtngHdcCd.add("합동택배","0049",22);
		scb_rtngHdcCd.add("호남택배","0050",23);
		scb_rtngHdcCd.add("기타택배","9999",24);
		scb_rtngHdcCd.select(0);
		combo_16.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_19.setText(combo_16.getText());
			}
		});		
		
		text_19 = new Text(composite_65, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_19 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_19.widthHint = 131;
		text_19.setLayoutData(gd_text_19);
		
		
		label_31 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_31.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_61 = new Composite(composite, SWT.NONE);
		composite_61.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		composite_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_61.setLayout(new GridLayout(2, false));
		
		lblNewLabel_44 = new Label(composite_61, SWT.NONE);
		lblNewLabel_44.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_44 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_44.widthHint = 300;
		lblNewLabel_44.setLayoutData(gd_lblNewLabel_44);
		lblNewLabel_44.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_44.setText("* 배송비정책");
		
		composite_66= new Composite(composite_61, SWT.NONE);
		GridData gd_composite_66 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_66.widthHint = 726;
		composite_66.setLayoutData(gd_composite_66);
		composite_66.setLayout(new GridLayout(8, false));
		
		combo_17 = new Combo(composite_66,  SWT.NONE);
		GridData gd_combo_17 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_17.widthHint = 166;
		combo_17.setLayoutData(gd_combo_17);
	
		// Delivery cost policies of type DV_CST are added by getDeliveryPolicy; okPressed requires
		// one.
		scb_dvCstPolNo = new ShopCombo(combo_17);
		scb_dvCstPolNo.add(  "----  선택해 주세요 ----"  ,""   ,  0      );
		scb_dvCstPolNo.select(0);
		
		// Shows the selected policy number, not its name.
		combo_17.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_20.setText(scb_dvCstPolNo.getSelectionValue());
			}
		});	
		
		text_20 = new Text(composite_66, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_20 = new GridData(SWT.FILL, SWT.CENTER, false, false, 7, 1);
		gd_text_20.widthHint = 342;
		text_20.setLayoutData(gd_text_20);
		
		lblNewLabel_48 = new Label(composite_66, SWT.NONE);
		GridData gd_lblNewLabel_48 = new GridData(SWT.FILL, SWT.CENTER, false, false, 8, 1);
		gd_lblNewLabel_48.widthHint = 517;
		lblNewLabel_48.setLayoutData(gd_lblNewLabel_48);
		lblNewLabel_48.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_48.setText("※ 하위거래처번호 입력시 사이트 내 하위거래처정보로 등록한 배송비정책항목으로 노출됩니다.");
		
		composite_78 = new Composite(composite_66, SWT.NONE);
		composite_78.setLayout(new GridLayout(3, false));
		
		// When checked, shows an information message about the amount, then spr enables the amount
		// box; unchecking disables it. okPressed stores T or F and reads the amount only for T.
		btnCheckButton_3 = new Button(composite_78, SWT.CHECK);
		btnCheckButton_3.setText("상품가격에");
		btnCheckButton_3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				if(btnCheckButton_3.getSelection()){
					 MessageDialog.openInformation(getShell(), "배송비무료", "※배송비를 상품가격에 추가하실경우 상품정보에 있는 배송비를 사용하고싶으시면 값을 \"9999\"로 입력해주세요.상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");
					
				}
				spr();
				
				
			}
		});
		
		
		// Amount box, disabled until the checkbox above is checked; okPressed converts its text
		// with YDMAStringUtil.convertToInt.
		text_30 = new Text(composite_78, SWT.BORDER);
		text_30.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		text_30.setEnabled(false);
		
		lblNewLabel_66 = new Label(composite_78, SWT.NONE);
		lblNewLabel_66.setText("원 추가");
		
		
		

		
		label_28 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_28.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_62 = new Composite(composite, SWT.NONE);
		composite_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_62.setLayout(new GridLayout(2, false));
		
		lblNewLabel_46 = new Label(composite_62, SWT.NONE);
		GridData gd_lblNewLabel_46 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_46.widthHint = 300;
		lblNewLabel_46.setLayoutData(gd_lblNewLabel_46);
		lblNewLabel_46.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_46.setText("추가배송비정책");
		
		composite_67= new Composite(composite_62, SWT.NONE);
		composite_67.setLayout(new GridLayout(2, false));
		
		combo_18= new Combo(composite_67,  SWT.NONE);
		GridData gd_combo_18 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_combo_18.widthHint = 150;
		combo_18.setLayoutData(gd_combo_18);
	
		
		// Additional delivery cost policies: each policy whose type is not DV_CST lands here. Not
		// required by okPressed.
		scb_adtnDvCstPolNo = new ShopCombo(combo_18);
		scb_adtnDvCstPolNo.add("----  선택해 주세요 ----"  ,""   ,  0      );
		scb_adtnDvCstPolNo.select(0);
		
		combo_18.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_21.setText(scb_adtnDvCstPolNo.getSelectionValue());
			}
		});		
		
		
		text_21= new Text(composite_67, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_21 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_21.widthHint = 150;
		text_21.setLayoutData(gd_text_21);
		
		
		label_29 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_29.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_63 = new Composite(composite, SWT.NONE);
		composite_63.setLayout(new GridLayout(4, false));
		
		lblNewLabel_47 = new Label(composite_63, SWT.NONE);
		GridData gd_lblNewLabel_47 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_47.widthHint = 300;
		lblNewLabel_47.setLayoutData(gd_lblNewLabel_47);
		lblNewLabel_47.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_47.setText("묶음배송");
		
		composite_68= new Composite(composite_63, SWT.NONE);
		composite_68.setLayout(new GridLayout(2, false));
		
		// Bundle shipping defaults to "not possible"; the note asks to keep it equal to the bundle
		// return choice, which nothing in this dialog enforces on save.
		cmbnDvPsbY = new Button(composite_68, SWT.RADIO);
		cmbnDvPsbY.setText("가능");
		
		
		cmbnDvPsbN = new Button(composite_68, SWT.RADIO);
		cmbnDvPsbN.setText("불가");
		cmbnDvPsbN.setSelection(true);
		
		lblNewLabel_69= new Label(composite_63, SWT.NONE);
		lblNewLabel_69.setText("- 묶음배송 과 묶음반품여부 는 동일하게 선택해주세요.");
		
		
		
		label_33 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_33.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_69= new Composite(composite, SWT.NONE);
		composite_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_69.setLayout(new GridLayout(2, false));
		
		lblNewLabel_50= new Label(composite_69, SWT.NONE);
		lblNewLabel_50.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_50 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_50.widthHint = 300;
		lblNewLabel_50.setLayoutData(gd_lblNewLabel_50);
		lblNewLabel_50.setText("수량별배송비부과기준");
		
		composite_108= new Composite(composite_69, SWT.NONE);
		composite_108.setLayout(new GridLayout(3, false));
		
		lblNewLabel_59= new Label(composite_108, SWT.NONE);
		lblNewLabel_59.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_59.setText("기본");
		
		// Quantity unit for repeated delivery charges, saved as raw text by okPressed with no
		// numeric check.
		text_22= new Text(composite_108, SWT.BORDER);
		GridData gd_text_22= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_22.widthHint = 148;
		text_22.setLayoutData(gd_text_22);
		
		lblNewLabel_60= new Label(composite_108, SWT.NONE);
		lblNewLabel_60.setText("개 단위 배송비 반복부과");
		
		
		
		
		label_50 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_70= new Composite(composite, SWT.NONE);
		composite_70.setLayout(new GridLayout(2, false));
		
		lblNewLabel_51= new Label(composite_70, SWT.NONE);
		lblNewLabel_51.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_51 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_51.widthHint = 300;
		lblNewLabel_51.setLayoutData(gd_lblNewLabel_51);
		lblNewLabel_51.setText("퀵배송사용여부");
		
		composite_109= new Composite(composite_70, SWT.NONE);
		composite_109.setLayout(new GridLayout(2, false));
		
		// Quick delivery defaults to possible; okPressed saves Y only when the first radio is
		// selected.
		qckDvUseY= new Button(composite_109, SWT.RADIO);
		qckDvUseY.setText("퀵배송가능");
		qckDvUseY.setSelection(true);
		
		qckDvUseN= new Button(composite_109, SWT.RADIO);
		qckDvUseN.setText("퀵배송불가");
		
		label_62 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_62.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_71= new Composite(composite, SWT.NONE);
		composite_71.setLayout(new GridLayout(3, false));
		
		lblNewLabel_52= new Label(composite_71, SWT.NONE);
		lblNewLabel_52.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_52 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_52.widthHint = 300;
		lblNewLabel_52.setLayoutData(gd_lblNewLabel_52);
		lblNewLabel_52.setText("당일배송가능여부");
		
		composite_110= new Composite(composite_71, SWT.NONE);
		composite_110.setLayout(new GridLayout(2, false));
		
		// Same-day "possible" is disabled and "not possible" preselected, so a user can only save
		// N.
		crdayDvPsbY= new Button(composite_110, SWT.RADIO);
		crdayDvPsbY.setText("당일배송가능");
		crdayDvPsbY.setEnabled(false);
		
		crdayDvPsbN= new Button(composite_110, SWT.RADIO);
		crdayDvPsbN.setText("당일배송불가");
		crdayDvPsbN.setSelection(true);
		
		
		lblNewLabel_70=new Label(composite_71, SWT.NONE);
		lblNewLabel_70.setText("- 반드시 '당일배송불가' 로 선택해 주세요.");
		lblNewLabel_70.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		label_60 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_72 = new Composite(composite, SWT.NONE);
		composite_72.setLayout(new GridLayout(2, false));
		
		lblNewLabel_53 = new Label(composite_72, SWT.NONE);
		lblNewLabel_53.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_53.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_53 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_53.widthHint = 300;
		lblNewLabel_53.setLayoutData(gd_lblNewLabel_53);
		lblNewLabel_53.setText("* 주문마감시간");
		
		composite_111 = new Composite(composite_72, SWT.NONE);
		composite_111.setLayout(new GridLayout(4, false));
		
		
		combo_19 = new Combo(composite_111, SWT.NONE);
		combo_19.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		// Order cut-off hours use the same HHMM codes as the weekday sending cut-off; okPressed
		// requires one.
		scb_odCloseTm = new ShopCombo(combo_19);
		scb_odCloseTm.add("선택","",0);
		scb_odCloseTm.add("00:00","0000",1);
		scb_odCloseTm.add("01:00","0100",2);
		scb_odCloseTm.add("02:00","0200",3);
		scb_odCloseTm.add("03:00","0300",4);
		scb_odCloseTm.add("04:00","0400",5);
		scb_odCloseTm.add("05:00","0500",6);
		scb_odCloseTm.add("06:00","0600",7);
		scb_odCloseTm.add("07:00","0700",8);
		scb_odCloseTm.add("08:00","0800",9);
		scb_odCloseTm.add("09:00","0900",10);
		scb_odCloseTm.add("10:00","1000",11);
		scb_odCloseTm.add("11:00","1100",12);
		scb_odCloseTm.add("12:00","1200",13);
		scb_odCloseTm.add("13:00","1300",14);
		scb_odCloseTm.add("14:00","1400",15);
		scb_odCloseTm.add("15:00","1500",16);
		scb_odCloseTm.add("16:00","1600",17);
		scb_odCloseTm.add("17:00","1700",18);
		scb_odCloseTm.add("18:00","1800",19);
		scb_odCloseTm.add("19:00","1900",20);
		scb_odCloseTm.add("20:00","2000",21);
		scb_odCloseTm.add("21:00","2100",22);
		scb_odCloseTm.add("22:00","2200",23);
		scb_odCloseTm.add("23:00","2300",24);
		scb_odCloseTm.select(0);
		combo_19.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_23.setText(combo_19.getText());
			}
		});		
		
		
		text_23= new Text(composite_111, SWT.BORDER | SWT.READ_ONLY);
		text_23.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		
		new Label(composite_111, SWT.NONE);
		new Label(composite_111, SWT.NONE);
		
		
		label_59 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		composite_73= new Composite(composite, SWT.NONE);
		composite_73.setLayout(new GridLayout(3, false));
		
		lblNewLabel_54= new Label(composite_73, SWT.NONE);
		lblNewLabel_54.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_54= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_54.widthHint = 300;
		lblNewLabel_54.setLayoutData(gd_lblNewLabel_54);
		lblNewLabel_54.setText("희망일배송가능여부");
		
		composite_134= new Composite(composite_73, SWT.NONE);
		composite_134.setLayout(new GridLayout(2, false));
		
		// Desired-date "possible" is disabled and "not possible" preselected, so only N can be
		// chosen by a user.
		hpDdDvPsbY= new Button(composite_134, SWT.RADIO);
		hpDdDvPsbY.setText("가능");
		hpDdDvPsbY.setEnabled(false);
		
		hpDdDvPsbN= new Button(composite_134, SWT.RADIO);
		hpDdDvPsbN.setText("불가");
		hpDdDvPsbN.setSelection(true);
		
		lblNewLabel_71= new Label(composite_73, SWT.NONE);
		lblNewLabel_71.setText("- 반드시 '불가' 로 선택해 주세요.");
		lblNewLabel_71.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		
		
		label_58 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_58.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		//저장유형
		composite_74= new Composite(composite, SWT.NONE);
		composite_74.setLayout(new GridLayout(2, false));
		
		lblNewLabel_55= new Label(composite_74, SWT.NONE);
		lblNewLabel_55.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_55= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_55.widthHint = 300;
		lblNewLabel_55.setLayoutData(gd_lblNewLabel_55);
		lblNewLabel_55.setText("저장유형");
		
		composite_135= new Composite(composite_74, SWT.NONE);
		composite_135.setLayout(new GridLayout(2, false));

		combo_21= new Combo(composite_135, SWT.NONE);
		combo_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	
		// Storage type codes; okPressed does not check this combo, so the prompt's empty value may
		// be saved.
		scb_saveTypCd = new ShopCombo(combo_21);
		scb_saveTypCd.add("선택","",0);
		scb_saveTypCd.add("냉장","RFRG",1);
		scb_saveTypCd.add("냉동","FRZN",2);
		scb_saveTypCd.add("신선","FRSH",3);
		scb_saveTypCd.add("해당없음","NONE",4);
		scb_saveTypCd.select(0);
		
		combo_21.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_25.setText(combo_21.getText());
			}
		});	
		
		
		text_25= new Text(composite_135, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_25 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_25.widthHint = 193;
		text_25.setLayoutData(gd_text_25);
		
		
		label_61= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		//반품가능여부
		composite_75= new Composite(composite, SWT.NONE);
		composite_75.setLayout(new GridLayout(3, false));
		
		lblNewLabel_56= new Label(composite_75, SWT.NONE);
		lblNewLabel_56.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_56= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_56.widthHint = 300;
		lblNewLabel_56.setLayoutData(gd_lblNewLabel_56);
		lblNewLabel_56.setText("반품가능여부");
		
		composite_136= new Composite(composite_75, SWT.NONE);
		composite_136.setLayout(new GridLayout(2, false));
		
		// Return, exchange, direct exchange and bundle return are Y/N pairs saved from the first
		// radio of each pair.
		rtngPsbY= new Button(composite_136, SWT.RADIO);
		rtngPsbY.setText("가능");
		rtngPsbY.setSelection(true);
		
		rtngPsN= new Button(composite_136, SWT.RADIO);
		rtngPsN.setText("불가");
		
		new Label(composite_75, SWT.NONE);
		
		label_51= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_76= new Composite(composite, SWT.NONE);
		composite_76.setLayout(new GridLayout(3, false));
		
		lblNewLabel_57= new Label(composite_76, SWT.NONE);
		lblNewLabel_57.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_57= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_57.widthHint = 300;
		lblNewLabel_57.setLayoutData(gd_lblNewLabel_57);
		lblNewLabel_57.setText("교환가능여부");
		
		composite_137= new Composite(composite_76, SWT.NONE);
		composite_137.setLayout(new GridLayout(2, false));
		
		xchgPsbY= new Button(composite_137, SWT.RADIO);
		xchgPsbY.setText("가능");
		xchgPsbY.setSelection(true);
		
		xchgPsbN= new Button(composite_137, SWT.RADIO);
		xchgPsbN.setText("불가");
		
		new Label(composite_76, SWT.NONE);
		
		
		label_34= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_77= new Composite(composite, SWT.NONE);
		composite_77.setLayout(new GridLayout(2, false));
		
		lblNewLabel_58= new Label(composite_77, SWT.NONE);
		lblNewLabel_58.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_58= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_58.widthHint = 300;
		lblNewLabel_58.setLayoutData(gd_lblNewLabel_58);
		lblNewLabel_58.setText("맞교환가능여부");
		
		composite_138= new Composite(composite_77, SWT.NONE);
		composite_138.setLayout(new GridLayout(2, false));
		
		echgPsbY= new Button(composite_138, SWT.RADIO);
		echgPsbY.setText("가능");
		
		echgPsbN= new Button(composite_138, SWT.RADIO);
		echgPsbN.setText("불가");
		echgPsbN.setSelection(true);
		
		label_64 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_142= new Composite(composite, SWT.NONE);
		composite_142.setLayout(new GridLayout(3, false));
		
		lblNewLabel_61= new Label(composite_142, SWT.NONE);
		lblNewLabel_61.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_61= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_61.widthHint = 300;
		lblNewLabel_61.setLayoutData(gd_lblNewLabel_61);
		lblNewLabel_61.setText("묶음반품여부");
		
		composite_143= new Composite(composite_142, SWT.NONE);
		composite_143.setLayout(new GridLayout(2, false));
		
		cmbnRtngPsbY= new Button(composite_143, SWT.RADIO);
		cmbnRtngPsbY.setText("가능");
		
		cmbnRtngPsbN= new Button(composite_143, SWT.RADIO);
		cmbnRtngPsbN.setText("불가");
		cmbnRtngPsbN.setSelection(true);
		
		lblNewLabel_74= new Label(composite_142, SWT.NONE);
		lblNewLabel_74.setText("- 묶음반품여부 와 묶음배송 은 동일하게 선택해주세요. ");
		
		label_65 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_65.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		composite_139= new Composite(composite, SWT.NONE);
		composite_139.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		composite_139.setLayout(new GridLayout(2, false));
		
		lblNewLabel_62= new Label(composite_139, SWT.NONE);
		lblNewLabel_62.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_62.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_62= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_62.widthHint = 300;
		lblNewLabel_62.setLayoutData(gd_lblNewLabel_62);
		lblNewLabel_62.setText("* 반품택배사");
		
		composite_144= new Composite(composite_139, SWT.NONE);
		composite_144.setLayout(new GridLayout(2, false));
		
		combo_22= new Combo(composite_144, SWT.NONE);
		GridData gd_combo_22= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_22.widthHint = 157;
		combo_22.setLayoutData(gd_combo_22);
		
		// Return courier, with the same code list as the shipping courier; okPressed refuses the
		// prompt entry.
		scb2_rtngHdcCd = new ShopCombo(combo_22);
		scb2_rtngHdcCd.add("선택","",0);
		scb2_rtngHdcCd.add("롯데택배","0001",1);
		scb2_rtngHdcCd.add("대한통운","0002",2);
		scb2_rtngHdcCd.add("현대택배","0003",3);
		scb2_rtngHdcCd.add("우체국택배","0004",4);
		scb2_rtngHdcCd.add("로젠택배","0005",5);
		scb2_rtngHdcCd.add("한진택배","0006",6);
		scb2_rtngHdcCd.add("GTX 로지스 택배","0014",7);
		scb2_rtngHdcCd.add("KGB택배","0016",8);
		scb2_rtngHdcCd.add("건영택배","0023",9);
		scb2_rtngHdcCd.add("경동택배","0024",10);
		scb2_rtngHdcCd.add("고려택배","0024",11);
		scb2_rtngHdcCd.add("대신정기화물택배","0027",12);
		scb2_rtngHdcCd.add("대신택배","0028",13);
		scb2_rtngHdcCd.add("드림택배","0031",14);
		scb2_rtngHdcCd.add("엘로우캡택배","0037",15);
		scb2_rtngHdcCd.add("이노지스택배","0040",16);
		scb2_rtngHdcCd.add("일양택배","0042",17);
		scb2_rtngHdcCd.add("천일택배","0043",18);
		scb2_rtngHdcCd.add("편의점택배","0044",19);
		scb2_rtngHdcCd.add("하나로택배","0046",20);
		scb2_rtngHdcCd.add("한의사랑택배","0048",21);
		scb2_rtngHdcCd.add("합동택배","0049",22);
		scb2_rtngHdcCd.add("호남택배","0050",23);
		scb2_rtngHdcCd.add("기타택배","9999",24);
		scb2_rtngHdcCd.select(0);
		combo_22.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_26.setText(combo_22.getText());
			}
		});		
		
		text_26= new Text(composite_144, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_26 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_26.widthHint = 255;
		text_26.setLayoutData(gd_text_26);
		
		
		
		
		label_66= new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_66.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		//반품회수가능여부
		composite_140= new Composite(composite, SWT.NONE);
		composite_140.setLayout(new GridLayout(2, false));
		
		lblNewLabel_63= new Label(composite_140, SWT.NONE);
		lblNewLabel_63.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_63= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_63.widthHint = 300;
		lblNewLabel_63.setLayoutData(gd_lblNewLabel_63);
		lblNewLabel_63.setText("반품회수가능여부");
		
		composite_145= new Composite(composite_140, SWT.NONE);
		composite_145.setLayout(new GridLayout(2, false));
		
		// Return pickup defaults to possible and is saved as RtngRtrvPsbYn.
		rtngRtrvPsbY= new Button(composite_145, SWT.RADIO);
		rtngRtrvPsbY.setText("가능");
		rtngRtrvPsbY.setSelection(true);
		
		rtngRtrvPsbN= new Button(composite_145, SWT.RADIO);
		rtngRtrvPsbN.setText("불가");
		
		
		
		label_63 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_63.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		
		
		composite_141= new Composite(composite, SWT.NONE);
		composite_141.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_141.setLayout(new GridLayout(2, false));
		
		lblNewLabel_64= new Label(composite_141, SWT.NONE);
		lblNewLabel_64.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_64.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_64= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_64.widthHint = 300;
		lblNewLabel_64.setLayoutData(gd_lblNewLabel_64);
		lblNewLabel_64.setText("* 회수지");
		
		composite_146= new Composite(composite_141, SWT.NONE);
		composite_146.setLayout(new GridLayout(2, false));
	
		combo_23= new Combo(composite_146, SWT.NONE);
		GridData gd_combo_23= new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_23.widthHint = 300;
		combo_23.setLayoutData(gd_combo_23);
		
		// Return addresses (type 01) are added by getOutAddress; okPressed requires one.
		scb_rtrpNo= new ShopCombo(combo_23);
		scb_rtrpNo.add( "----  선택해 주세요 ----"  ,""   ,  0      );
		scb_rtrpNo.select(0);
		
		// Shows the selected return address number rather than its name.
		combo_23.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_27.setText(scb_rtrpNo.getSelectionValue());
			}
		});		
		
	
		
		
		text_27 = new Text(composite_146, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_27 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_27.widthHint = 200;
		text_27.setLayoutData(gd_text_27);
		
		
		label_32 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_32.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		scrolledComposite_2.setContent(composite);
		scrolledComposite_2.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		
		// Product notice tab: title usage and the batch "see detail" choice.
		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));
		
		final ScrolledComposite scrolledComposite_3= new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
		| SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);
		
		Composite composite_13 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_13.setLayout(new GridLayout(1, false));
		
		Label lblNewLabel_95 = new Label(composite_13, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_95.setText("상품정보고시 설정");
		lblNewLabel_95.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_95.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Label label_41 = new Label(composite_13, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_89 = new Composite(composite_13, SWT.NONE);
		composite_89.setLayout(new GridLayout(2, false));
		composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_89.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_91 = new Label(composite_89, SWT.NONE);
		GridData gd_lblNewLabel_91= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_91.widthHint = 300;
		lblNewLabel_91.setLayoutData(gd_lblNewLabel_91);
		lblNewLabel_91.setText("품목고시 타이틀 사용여부");
		lblNewLabel_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_91.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_90 = new Composite(composite_89, SWT.NONE);
		composite_90.setLayout(new GridLayout(2, false));
		composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_90.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Notice title usage saved as SbjPstTitUseYn; the red note below shows the output with and
		// without titles.
		btn_pdItmsInfoY = new Button(composite_90, SWT.RADIO);
		btn_pdItmsInfoY.setText("타이틀 사용 함");
		btn_pdItmsInfoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_pdItmsInfoY.setSelection(true);	
		
		btn_pdItmsInfoN = new Button(composite_90, SWT.RADIO);
		btn_pdItmsInfoN.setText("타이틀 사용 안함");
		btn_pdItmsInfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
	
		Label lblNewLabel_92 = new Label(composite_90, SWT.NONE);
		lblNewLabel_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lblNewLabel_92.setText("세부항복으로 나뉘어진 상품정보고시의 타이틀(제목) 사용여부를 설정한다.\n타이틀 사용함 => 발길이:275mm / 굽높이:8cm\t타이틀 사용안함 => playauto / P0001");
		lblNewLabel_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		//상품정보고시 일괄적용 설정
		Label lblNewLabel_90 = new Label(composite_13, SWT.NONE);
		lblNewLabel_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_90.setText("상품정보고시 설정");
		lblNewLabel_90.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_90.setBackground(ResourceManager.getColor(145, 202, 247));
		
		Composite composite_91 = new Composite(composite_13,SWT.NONE);
		composite_91.setLayout(new  GridLayout(2,false));
		composite_91.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_93 = new Label(composite_91, SWT.NONE);
		GridData gd_lblNewLabel_93= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_93.widthHint = 300;
		lblNewLabel_93.setLayoutData(gd_lblNewLabel_93);
		lblNewLabel_93.setText("일괄적용 설정");
		lblNewLabel_93.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_93.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_92= new Composite(composite_91, SWT.NONE);
		composite_92.setLayout(new GridLayout(2, false));
		GridData gd_composite_92 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_composite_92.widthHint = 509;
		composite_92.setLayoutData(gd_composite_92);
		composite_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Batch "see product detail" setting saved as BtcAppSetYn, Y only when the "apply" radio
		// is selected.
		btn_moreinfoN = new Button(composite_92, SWT.RADIO);
		btn_moreinfoN.setText("[상품상세참조] 적용 안함");
		btn_moreinfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_moreinfoN.setSelection(true);	
		
		btn_moreinfoY = new Button(composite_92, SWT.RADIO);
		btn_moreinfoY.setText("[상품상세참조] 적용 함");
		btn_moreinfoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		
		
		combo_24= new Combo(composite_92, SWT.NONE);
		GridData gd_combo_24 = new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1);
		gd_combo_24.widthHint = 267;
		combo_24.setLayoutData(gd_combo_24);
		
		Label lblNewLabel_94= new Label(composite_92, SWT.NONE);
		GridData gd_lblNewLabel_94= new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_lblNewLabel_94.widthHint = 392;
		lblNewLabel_94.setLayoutData(gd_lblNewLabel_94);
		lblNewLabel_94.setText("상품정보고시를 [상세정보 별도표기]로 일괄 적용 여부 설정합니다.\n적용안함 : 상품정보적용\n적용함 : 체크 + 분류선택시 [상품정보 별도표기]로 일괄 적용");
		lblNewLabel_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_94.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		
		
		Label label_40 = new Label(composite_13, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		scrolledComposite_3.setContent(composite_13);
		scrolledComposite_3.setMinSize(composite_13.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		TabItem tabItem_3= new TabItem(tabFolder, SWT.NONE);
		
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));
		
		final ScrolledComposite scrolledComposite_4= new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL
		| SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_4);
		
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);
		
		Composite composite_14 = new Composite(scrolledComposite_4,SWT.NONE);
		composite_14.setLayout(new  GridLayout(1,false));
		
		Label lblNewLabel_104 = new Label(composite_14, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_104.setText("머리말/꼬리말 설정");
		lblNewLabel_104.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_104.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		
		Composite composite_101 = new Composite(composite_14, SWT.NONE);
		composite_101.setLayout(new GridLayout(2,false));
		composite_101.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_101.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_103 = new Label(composite_101, SWT.NONE);
		GridData gd_lblNewLabel_103= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_103.widthHint = 300;
		lblNewLabel_103.setLayoutData(gd_lblNewLabel_103);
		lblNewLabel_103.setText("상품명 출력방법");
		lblNewLabel_103.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_103.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_102 = new Composite(composite_101, SWT.NONE);
		composite_102.setLayout(new GridLayout(2,false));
		composite_102.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_102.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The selection index itself (0 to 5) is saved as PdPrtWay, and init restores it with
		// Integer.parseInt, so the order of these items is part of the stored format.
		cb_prodnmout = new Combo(composite_102, SWT.NONE);
		GridData gd_cb_prodnmout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_prodnmout.widthHint = 100;
		cb_prodnmout.setLayoutData(gd_cb_prodnmout);
		cb_prodnmout.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_prodnmout.setItems(new String[] {"상품명","모델명","상품명 (모델명)","(모델명) 상품명","상품명(공백)모델명","모델명(공백)상품명"});
		cb_prodnmout.select(0);
		cb_prodnmout.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_32.setText(cb_prodnmout.getText());
			}
		});
		
		
		text_32 = new Text(composite_102, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_32= new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text_32.widthHint = 192;
		text_32.setLayoutData(gd_text_32);
		
		Label label_46 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_46.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_100 = new Composite(composite_14, SWT.NONE);
		composite_100.setLayout(new GridLayout(2,false));
		composite_100.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_100.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_101_1 = new Label(composite_100, SWT.NONE);
		GridData gd_lblNewLabel_101_1= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_101_1.widthHint = 300;
		lblNewLabel_101_1.setLayoutData(gd_lblNewLabel_101_1);
		lblNewLabel_101_1.setText("상품명 추가 글귀(앞)");
		lblNewLabel_101_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_101_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_99_1 = new Composite(composite_100, SWT.NONE);
		composite_99_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_99_1.setLayout(new GridLayout(1, false));
		
		// Text put in front of the product name, saved as PdNmAddFrtTxt; the box below it holds
		// the text put after the name.
		txt_prodnmstart = new Text(composite_99_1, SWT.BORDER);
		txt_prodnmstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_prodnmstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodnmstart.widthHint = 150;
		txt_prodnmstart.setLayoutData(gd_txt_prodnmstart);
		
		Label lblNewLabel_102_1 = new Label(composite_99_1, SWT.NONE);
		lblNewLabel_102_1.setText("- 등록할 상품명앞에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_102_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_102_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		
		
		
		Label label_45 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_98= new Composite(composite_14, SWT.NONE);
		composite_98.setLayout(new GridLayout(2, false));
		composite_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_101= new Label(composite_98, SWT.NONE);
		GridData gd_lblNewLabel_101= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_101.widthHint = 300;
		lblNewLabel_101.setLayoutData(gd_lblNewLabel_101);
		lblNewLabel_101.setText("상품명 추가 글귀(뒤)");
		lblNewLabel_101.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_101.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_99= new Composite(composite_98, SWT.NONE);
		composite_99.setLayout(new GridLayout(1, false));
		composite_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_prodnmend = new Text(composite_99, SWT.BORDER);
		GridData gd_txt_prodnmend= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_prodnmend.widthHint = 150;
		txt_prodnmend.setLayoutData(gd_txt_prodnmend);
		txt_prodnmend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_102= new Label(composite_99, SWT.NONE);
		lblNewLabel_102.setText("- 등록할 상품명뒤에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_102.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		//상세정보
		label_37 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		
		// Null layout: the size controls are placed with absolute bounds inside a strip 1135 wide
		// and 77 high.
		composite_261 = new Composite(composite_14, SWT.NONE);
		composite_261.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_composite_261= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_261.heightHint = 77;
		gd_composite_261.widthHint = 1135;
		composite_261.setLayoutData(gd_composite_261);
		composite_261.setLayout(null);
		
		
		
		Label lblNewLabel_80 = new Label(composite_261, SWT.NONE);
		lblNewLabel_80.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_80.setBounds(5, 5, 300, 15);
		lblNewLabel_80.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_80.setText("대표사진 사이즈 변경");
		
			
		// Toggles the four size boxes through setsizeSetting. okPressed requires all four when
		// checked and copies them into the DTO only then.
		btn_changesize= new Button(composite_261, SWT.CHECK);
		btn_changesize.setBounds(310, 5, 97, 16);
		btn_changesize.setText("대표사진 변경");
		btn_changesize.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_changesize.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
				
			}
		});

		
		Label lblNewLabel_82 = new Label(composite_261, SWT.NONE);
		lblNewLabel_82.setBounds(310, 29, 18, 15);
		lblNewLabel_82.setText("X : ");
		lblNewLabel_82.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizex = new Text(composite_261, SWT.BORDER);
		txt_changesizex.setBounds(334, 26, 100, 21);
		
		Label lblNewLabel_83 = new Label(composite_261, SWT.NONE);
		lblNewLabel_83.setBounds(440, 29, 18, 15);
		lblNewLabel_83.setText("Y : ");
		lblNewLabel_83.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizey = new Text(composite_261, SWT.BORDER);
		txt_changesizey.setBounds(464, 26, 103, 21);
		
		Label lblNewLabel_84 = new Label(composite_261, SWT.NONE);
		lblNewLabel_84.setBounds(573, 29, 22, 15);
		lblNewLabel_84.setText("W : ");
		lblNewLabel_84.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizew = new Text(composite_261, SWT.BORDER);
		txt_changesizew.setBounds(601, 26, 100, 21);
		
		Label lblNewLabel_85= new Label(composite_261, SWT.NONE);
		lblNewLabel_85.setBounds(707, 29, 20, 15);
		lblNewLabel_85.setText("H : ");
		lblNewLabel_85.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_changesizeh = new Text(composite_261, SWT.BORDER);
		txt_changesizeh.setBounds(733, 26, 107, 21);
		
		Label label_1141 = new Label(composite_261, SWT.NONE);
		label_1141.setBounds(846, 29, 56, 15);
		label_1141.setText("회전각도 : ");
		label_1141.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Rotation and scale are saved as raw text whether or not the size option is checked.
		txt_rotaion = new Text(composite_261, SWT.BORDER);
		txt_rotaion.setBounds(908, 26, 73, 21);
		
		Label label_1151 = new Label(composite_261, SWT.NONE);
		label_1151.setBounds(987, 29, 47, 15);
		label_1151.setText("확대율 : ");
		label_1151.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		txt_scaled = new Text(composite_261, SWT.BORDER);
		txt_scaled.setBounds(1040, 26, 73, 21);
		
		Label label_552 = new Label(composite_261, SWT.NONE);
		label_552.setText("- 해당 기능을 사용할 경우 이미지편집으로 인해 상품등록 속도가 느려질 수 있습니다.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_552.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_552.setBounds(310, 53, 549, 15);
		
		label_36 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		
		Composite composite_81 = new Composite(composite_14, SWT.NONE);
		composite_81.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_composite_81= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_81.heightHint = 43;
		gd_composite_81.widthHint = 1136;
		composite_81.setLayoutData(gd_composite_81);
		
			
		Label label_44 = new Label(composite_81, SWT.NONE);
		label_44.setText("대표사진 좌우반전 기능 사용 여부");
		label_44.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_44.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		label_44.setBounds(5, 5, 300, 15);
		
		
		// Mirror option saved as MirrorImgYN, Y when checked.
		btn_mirrorImgYN= new Button(composite_81, SWT.CHECK);
		btn_mirrorImgYN.setText("대표사진 좌우반전 기능 사용");
		btn_mirrorImgYN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_mirrorImgYN.setBounds(310, 5, 211, 16);
		
		label_67= new Label(composite_81, SWT.NONE);
		label_67.setText("- 체크 시 대표사진을 좌우반전 시킵니다.");
		label_67.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_67.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_67.setBounds(310, 26, 549, 15);
		
		label_39 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		

		//키워드
		
		Composite composite_281 = new Composite(composite_14, SWT.NONE);
		GridData gd_composite_281= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_281.widthHint = 1137;
		composite_281.setLayoutData(gd_composite_281);
		composite_281.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_281.setLayout(new GridLayout(6, false));
		
		Label lblNewLabel_81= new Label(composite_281, SWT.NONE);
		lblNewLabel_81.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_81= new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_81.widthHint = 300;
		lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
		lblNewLabel_81.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_81.setText("상세페이지 상단 추가");
		
		// Each of the three rows pairs a left and a right HTML fragment around a checkbox. The
		// matching setdetailSetting method enables the row, and okPressed requires both fragments
		// and saves them only while that checkbox is checked.
		txt_detailkeywordL= new Text(composite_281, SWT.BORDER);
		txt_detailkeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_text_41= new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_text_41.widthHint = 500;
		txt_detailkeywordL.setLayoutData(gd_text_41);
		
		btn_detailkeyword = new Button(composite_281, SWT.CHECK);
		btn_detailkeyword.setText("키워드");
		btn_detailkeyword.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting();
			}
		});
		
		
	
		txt_detailkeywordR= new Text(composite_281, SWT.BORDER);
		txt_detailkeywordR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_detailkeywordR= new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_detailkeywordR.widthHint = 185;
		txt_detailkeywordR.setLayoutData(gd_txt_detailkeywordR);

		new Label(composite_281, SWT.NONE);

		txt_detailproductcodeL= new Text(composite_281, SWT.BORDER);
		GridData gd_text_42= new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_text_42.widthHint = 500;
		txt_detailproductcodeL.setLayoutData(gd_text_42);
		btn_detailproductcode = new Button(composite_281, SWT.CHECK);
		btn_detailproductcode.setText("상품코드");
		btn_detailproductcode.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting1();
			}
		});
		
		txt_detailproductcodeR= new Text(composite_281, SWT.BORDER);
		txt_detailproductcodeR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		
		new Label(composite_281, SWT.NONE);

		txt_detailproductnameL= new Text(composite_281, SWT.BORDER);
		GridData gd_text_43= new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_text_43.widthHint = 500;
		txt_detailproductnameL.setLayoutData(gd_text_43);
		btn_detailproductname = new Button(composite_281, SWT.CHECK);
		btn_detailproductname.setText("상품명");
		btn_detailproductname.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_detailproductname.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting2();
			}
		});
		
		txt_detailproductnameR= new Text(composite_281, SWT.BORDER);
		txt_detailproductnameR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		
		
		Label label_441 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_441.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_441.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_97= new Composite(composite_14, SWT.NONE);
		composite_97.setLayout(new GridLayout(2, false));
		composite_97.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_100= new Label(composite_97, SWT.NONE);
		GridData gd_lblNewLabel_100= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_100.widthHint = 300;
		lblNewLabel_100.setLayoutData(gd_lblNewLabel_100);
		lblNewLabel_100.setText("상품상세설명\n앞부분 추가 내용");
		lblNewLabel_100.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_100.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_96_1 = new Composite(composite_97, SWT.NONE);
		composite_96_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_96_1.setLayout(new GridLayout(1, false));
		
		// Multi-line HTML put before the product detail description, saved as PdDtlFrtDec; blank
		// is allowed.
		txt_remarkstart = new Text(composite_96_1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		txt_remarkstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_remarkstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_remarkstart.widthHint = 600;
		gd_txt_remarkstart.heightHint = 100;
		txt_remarkstart.setLayoutData(gd_txt_remarkstart);
		
		Label lblNewLabel_99_1 = new Label(composite_96_1, SWT.NONE);
		lblNewLabel_99_1.setText("- 본 란은 상품 상세설명 상단에 추가될 HTML 입니다. (입력되지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_99_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		
		Label label_43 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_95= new Composite(composite_14, SWT.NONE);
		composite_95.setLayout(new GridLayout(2, false));
		composite_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_95.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_98= new Label(composite_95, SWT.NONE);
		GridData gd_lblNewLabel_98= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_98.widthHint = 300;
		lblNewLabel_98.setLayoutData(gd_lblNewLabel_98);
		lblNewLabel_98.setText("상품상세설명\n뒷부분 추가 내용");
		lblNewLabel_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_98.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Composite composite_96= new Composite(composite_95, SWT.NONE);
		composite_96.setLayout(new GridLayout(1, false));
		composite_96.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Multi-line HTML put after the description, saved as PdDtlBackDec; the combo below
		// chooses where it is inserted.
		txt_remarkend= new Text(composite_96, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_txt_remarkend= new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txt_remarkend.heightHint = 100;
		gd_txt_remarkend.widthHint = 600;
		txt_remarkend.setLayoutData(gd_txt_remarkend);
		txt_remarkend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_99= new Label(composite_96, SWT.NONE);
		lblNewLabel_99.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
		lblNewLabel_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_99.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		Label label_42 = new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Composite composite_93= new Composite(composite_14, SWT.NONE);
		composite_93.setLayout(new GridLayout(2, false));
		composite_93.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_93.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_96= new Label(composite_93, SWT.NONE);
		GridData gd_lblNewLabel_96= new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_96.widthHint = 300;
		lblNewLabel_96.setLayoutData(gd_lblNewLabel_96);
		lblNewLabel_96.setText("상품상세설명\n뒷부분 출력위치");
		lblNewLabel_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_96.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		Composite composite_94= new Composite(composite_93, SWT.NONE);		
		composite_94.setLayout(new GridLayout(2, false));
		composite_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		cb_remarkendout = new Combo(composite_94,SWT.NONE);
		GridData gd_cb_remarkendout = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_remarkendout.widthHint = 210;
		cb_remarkendout.setLayoutData(gd_cb_remarkendout);
		cb_remarkendout.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Saved as the selection index 0 to 2 in PdDtlBackDecPrtLoc and parsed back by init, so
		// the entry order is part of the stored format.
		cb_remarkendout.setItems(new String[] {"①번 상세설명[상세설명(필수)] 뒷부분","②번 상세설명[추가상세설명] 뒷부분","③번 상세설명[광고/홍보] 뒷부분"});
		cb_remarkendout.select(0);
		cb_remarkendout.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_33.setText(cb_remarkendout.getText());
			}
		});
		
		
		text_33 = new Text(composite_94, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_text_33= new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text_33.widthHint = 316;
		text_33.setLayoutData(gd_text_33);
		
		Label lblNewLabel_97= new Label(composite_94, SWT.NONE);
		lblNewLabel_97.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_97.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정 합니다.");
		lblNewLabel_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_97.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		
		Label label_38= new Label(composite_14, SWT.HORIZONTAL | SWT.SEPARATOR);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		 
		Composite composite_811= new Composite(composite_14, SWT.NONE);
		composite_811.setLayout(new GridLayout(3, false));
		
		Label lblNewLabel_79 = new Label(composite_811, SWT.NONE);
		lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_79.widthHint = 300;
		lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
		lblNewLabel_79.setText("옵션 추가");
		
		// Left and right option extras: each checkbox enables its text box through
		// setoptionSetting or setoptionSetting2, and okPressed saves the text only while the box
		// is checked.
		btn_addoptionl = new Button(composite_811, SWT.CHECK );
		btn_addoptionl.setText("왼쪽");
		btn_addoptionl.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting();
			}
		});
		
		txt_addoptionl = new Text(composite_811,SWT.BORDER);
		GridData gd_txt_addoptionl = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_addoptionl.widthHint = 299;
		txt_addoptionl.setLayoutData(gd_txt_addoptionl);
		
		new Label(composite_811, SWT.NONE);
		btn_addoptionr = new Button(composite_811, SWT.CHECK);
		btn_addoptionr.setText("오른쪽");
		btn_addoptionr.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting2();
			}
		});
		
		txt_addoptionr = new Text(composite_811, SWT.BORDER);
		GridData gd_text_36 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_36.widthHint = 308;
		txt_addoptionr.setLayoutData(gd_text_36);
		
		
	
		// Content and minimum size of the last tab, computed after all its controls exist.
		scrolledComposite_4.setContent(composite_14);
		scrolledComposite_4.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		
		
	
		// Second assignment of the basic page content and size, with the same values as the first.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		//생성완료  
		
		
	
		getOutAddress();//출고지 콤보 내용삽입
		
		// The lookups run before init so the combos already hold the server entries that init then
		// selects; each lookup swallows its own failures, leaving only the prompt entry in its
		// combos.
		getDeliveryCode(); //택배사번호조회
		getDeliveryPolicy();//배송비정책
		// Fills the shop name and seller id boxes, which the category search reads later.
		setShopCodeforCategory();//상품분류, 카테고리조회

		init();//수정부분 가져오기위해 화면이 완성된후에 실행한다.
		
		// Closing the caller's indicator is best-effort; a failure here is ignored so the dialog
		// still opens.
		try {
			loading.close();

		} catch (Exception e) {
			
		}
		
		return container;
		
	}
	
	/**
	 * Request body for the contract endpoints: a single affiliate code, serialised by Jackson
	 * through its private field.
	 */
	public static class RequestOut {
		private String afflTrCd;
	}

			
	/**
	 * Loads the seller's registered addresses with a POST to the contract address list and sorts
	 * them into the return address combo and the shipping address combo by their type code. Any
	 * failure leaves both combos with only their prompt entry.
	 */
	private void getOutAddress() {
		try {
			try {
				RequestOut req = new RequestOut();
				req.afflTrCd = dto.getAuthkey1();
				
				ObjectMapper mapper = new ObjectMapper();
				// Jackson's default detection skips private fields without getters; opening field
				// visibility lets it write afflTrCd, producing a body of the form {"afflTrCd":
				// value}.
				mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
				
				String json = mapper.writeValueAsString(req);
				MediaType mediaType = MediaType.parse("application/json");
				RequestBody body = RequestBody.create(mediaType, json);
				Request request = new Request.Builder()
						  .url("https://openapi.lotteon.com".concat("/v1/openapi/contract/v1/dvp/getDvpListSr"))
						  .method("POST", body)
						  .addHeader("Content-Type", "application/json;")
						  .addHeader("Accept", "application/json")
						  .addHeader("X-Timezone", "GMT+09:00")
						  .addHeader("Accept-Language","ko")
						  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
						  .addHeader("Authorization", "Bearer " + dto.getApikey())
						  .build();
				
				
				// try-with-resources closes the response. Only returnCode 0000 counts as success;
				// any other code leaves the combos untouched.
				try(Response response = client.newCall(request).execute()) {
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					String returnCode = result.get( "returnCode").getAsString();
					
					if( returnCode.equals("0000")) {
						JsonArray data = (JsonArray)result.get( "data");	
						
						// Counters start at 1 because index 0 of each combo is the prompt entry,
						// and each list keeps its own position. For a reply of types 02, 01, 02
						// the two 02 entries go to positions 1 and 2 of the shipping combo and the
						// 01 entry to position 1 of the return combo.
						int rcnt = 1;
						int wcnt = 1;
				          
						for (int i = 0; i < data.size(); i++) { 
							JsonObject detailData =  (JsonObject)data.get(i);
							
							// A missing dvpNm or dvpNo key makes get return null and the call
							// throw, which ends the loop and drops the remaining entries.
							String addr = detailData.get( "dvpNm").getAsString();
							String addrNo = detailData.get( "dvpNo").getAsString();
							
							// 01: return address, 02: shipping address
							if( detailData.get( "dvpTypCd").getAsString().equals("01")) {
								scb_rtrpNo.add(addr, addrNo,rcnt);
								rcnt++;
							}else if( detailData.get( "dvpTypCd").getAsString().equals("02")){
								scb_owhpNo.add(addr,addrNo,wcnt);
								wcnt++;
							}
						}
					}
				} catch (Exception e) {
					// A failure inside the call is replaced with a generic message, which the
					// outer catch then discards, so no error reaches the user.
					throw new Exception("출고지와 회수지처리에서 오류가 발생했습니다.");
				}
			} catch (Exception e) {
				// loading errors are ignored
			}
		} catch (Throwable thrown) {
			// Only throwables that are not Exceptions reach here; rethrow$ passes them on
			// unchanged without wrapping.
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * Loads the delivery region groups from the common code list (group DV_RGSPR_GRP_CD, Korean
	 * labels) with a GET and adds each cd and cdNm pair to the region combo from position 1.
	 * Failures of any kind are swallowed, leaving only the prompt entry.
	 */
	private void getDeliveryCode() {
		try {
			try {
				RequestOut req = new RequestOut();
				req.afflTrCd = dto.getAuthkey1();
				
				ObjectMapper mapper = new ObjectMapper();
				mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
				

				Request request = new Request.Builder()
						  .url("https://openapi.lotteon.com".concat("/v1/openapi/bocommon/v1/code/getDetailCodeList?grpCd=DV_RGSPR_GRP_CD&langCd=ko"))
						  .method("GET", null)
						  .addHeader("Content-Type", "application/json;")
						  .addHeader("Accept", "application/json")
						  .addHeader("X-Timezone", "GMT+09:00")
						  .addHeader("Accept-Language","ko")
						  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
						  .addHeader("Authorization", "Bearer " + dto.getApikey())
						  .build();
				
				try(Response response = client.newCall(request).execute()) {
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					String returnCode = result.get( "returnCode").getAsString();
					
					// Entries are added only on returnCode 0000; the counter starts after the
					// prompt entry at index 0.
					if( returnCode.equals("0000")) {
						JsonArray data = (JsonArray)result.get( "data");	
						YDMAStringUtil.Print();
						int cnt = 1;
				          
						for (int i = 0; i < data.size(); i++) { 
							JsonObject detailData =  (JsonObject)data.get(i);			
						
							String code = detailData.get( "cd").getAsString();
							String name = detailData.get( "cdNm").getAsString();
						
							scb_dvRgsprGrpCd.add(name,code,cnt);
							cnt++;
						}
					}
				}
			} catch (Exception e) {
				// loading errors are ignored
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * Loads the seller's delivery cost policies with a POST and splits them by dvCstTypCd between
	 * the delivery policy combo and the additional policy combo. Failures are swallowed like in
	 * getOutAddress.
	 */
	private void getDeliveryPolicy() {
		try {
			try {
				RequestOut req = new RequestOut();
				req.afflTrCd = dto.getAuthkey1();
				
				ObjectMapper mapper = new ObjectMapper();
				mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
				
				String json = mapper.writeValueAsString(req);
				MediaType mediaType = MediaType.parse("application/json");
				RequestBody body = RequestBody.create(mediaType, json);
				Request request = new Request.Builder()
						  .url("https://openapi.lotteon.com".concat("/v1/openapi/contract/v1/dvl/getDvCstListSr"))
						  .method("POST", body)
						  .addHeader("Content-Type", "application/json;")
						  .addHeader("Accept", "application/json")
						  .addHeader("X-Timezone", "GMT+09:00")
						  .addHeader("Accept-Language","ko")
						  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
						  .addHeader("Authorization", "Bearer " + dto.getApikey())
						  .build();

				try(Response response = client.newCall(request).execute()) {
					JsonObject result = (JsonObject)parser.parse(response.body().string());
					String returnCode = result.get( "returnCode").getAsString();
					
					if( returnCode.equals("0000")) {
						JsonArray data = (JsonArray)result.get( "data");	
							
						// user and sys count positions in the two policy combos separately, both
						// starting after the prompt entry.
						int user = 1;
						int sys = 1;
						
						for (int i = 0; i < data.size(); i++) { 
							JsonObject detailData =  (JsonObject)data.get(i);
							
							String name = detailData.get( "dvCstPolNm").getAsString();
							String no = detailData.get( "dvCstPolNo").getAsString();
							
							// DV_CST: delivery cost policy, anything else: additional delivery cost policy
							if( detailData.get( "dvCstTypCd").getAsString().equals("DV_CST")) {
								scb_dvCstPolNo.add(name, no,user);
								user++;
							}
							else {
								scb_adtnDvCstPolNo.add(name, no,sys);
								sys++;
							}
						}	
					}
				} catch (Exception e) {
					// The specific cause is replaced with a generic message that the outer catch
					// then drops.
					throw new Exception("오류가 발생했습니다.");
				}
			} catch (Exception e) {
				// loading errors are ignored
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * Queries the brand search service with a query fragment such as "&brandNm=" plus a name or
	 * "&brnd_id=" plus an id, and replaces the brand combo's data with one CodeItem per hit, code
	 * from brnd_id and name from brnd_nm.
	 */
	public void setBrandSearch(String brand) throws Exception {
		try {
			Request request = new Request.Builder()
					  .url("https://onpick-api.lotteon.com/cheetah/econCheetah.ecn?job=cheetahBrnd" + brand)
					  .method("GET", null)
					  .addHeader("Content-Type", "application/json")					  
					  .addHeader("Accept", "application/json")
					  .addHeader("Accept-Language","ko")
					  .addHeader("X-Agent-Authorization", "AGENT_AUTHORIZATION_PLACEHOLDER")
					  .addHeader("X-Timezone", "GMT+09:00")
					  .addHeader("Authorization", "Bearer " + dto.getApikey())
					  .build();
			
			List<CodeItem> datas = new ArrayList<>();
			
			try(Response response = client.newCall(request).execute()) {
				JsonObject result = null;
				
				// The whole body is read and parsed at once; itemList must be present, otherwise
				// the cast or size call fails and the generic error below is thrown.
				result = (JsonObject)parser.parse(response.body().string().toString());
				
				JsonArray brandList = (JsonArray)result.get( "itemList");
				
				for (int i = 0; i < brandList.size(); i++) {
					JsonObject item = (JsonObject)brandList.get( i);
					JsonObject data = (JsonObject)item.get( "data");
					
					String brandId = data.get( "brnd_id").getAsString();
					String brandNm = data.get( "brnd_nm").getAsString();
					
					CodeItem codelst = new CodeItem();
					
					codelst.setCode(brandId);
					codelst.setName(brandNm);
					
					datas.add(codelst);
				}
				
				// Bound only after every item parsed, so a malformed item leaves the combo's
				// previous list in place.
				scb_setbrand.setDataSource(datas);
				
			} catch (Exception e) {
				// This checked exception leaves through rethrow$; both callers in this file catch
				// and ignore it.
				throw new Exception("롯데온 브랜드 정보를 가져오는 중에 에러가 발생 했습니다.");
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	// enables text_30 only while btnCheckButton_3 is checked
	private void spr() {
		// The amount box follows the checkbox on every toggle; init sets the checkbox without
		// calling this method.
		if(btnCheckButton_3.getSelection() == true) {
			text_30.setEnabled(true);
		}else {
			text_30.setEnabled(false);
		}
	}

	// Fills the dialog's controls from the stored additional-information settings.
	private void init() {
		// Without a stored entry only setBrandSetting runs, so the brand controls match their
		// build-time defaults and everything else keeps the values set while building.
		if (addiDto != null) {

			// Copy mode marks the title with a suffix so the copy is told apart from its source;
			// okPressed still saves whatever the title box holds.
			if (status.equals("copy"))
				txt_title.setText(addiDto.getTitle() + "   -복사본-");
			else
				txt_title.setText(addiDto.getTitle());

			// The second check overrides the first, so the final state depends only on
			// ImgThreeOnFour: "Y" selects 3:4 and anything else selects 1:1. For example, stored
			// flags Y and N end with 1:1 selected.
			if (addiDto.getImgOneOnOne().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			if (addiDto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}

			// selectValue picks the entry whose value equals the stored code; the mirror box is
			// then filled by hand from the combo's current label.
			scb_ctrtTypCd.selectValue(addiDto.getCtrtTypCd());
			text.setText(combo.getText());

			// Each Y/N switch sets both radios, because setting one radio from code does not clear
			// its partner; any other stored string matches no case and leaves the build-time
			// defaults. Switching on a null String throws, so these getters must return non-null.
			switch (addiDto.getCshbltyPdYn()) {
				case "Y":
					btncshbltyPdY.setSelection(true);
					btncshbltyPdN.setSelection(false);
					break;
				case "N":
					btncshbltyPdN.setSelection(true);
					btncshbltyPdY.setSelection(false);
					break;
			}

			scb_ageLmtCd.selectValue(addiDto.getAgeLmtCd());
			text_1.setText(combo_1.getText());

			switch (addiDto.getBookCultCstDdctYn()) {
				case "Y":
					btnbookCultCstDdctY.setSelection(true);
					btnbookCultCstDdctN.setSelection(false);
					break;
				case "N":
					btnbookCultCstDdctN.setSelection(true);
					btnbookCultCstDdctY.setSelection(false);
					break;
			}

			// Restores the "do not register brand" checkbox; setBrandSetting further down applies
			// its effect on the radios and groups.
			switch (addiDto.getBrdRegYn()) {
				case "Y":
					btn_brdregyn.setSelection(true);
					break;
				case "N":
					btn_brdregyn.setSelection(false);
					break;
			}

			switch (addiDto.getBrdPdInfoYn()) {
				case "Y":
					btn_brdpdinfoy.setSelection(true);
					btn_brdpdinfon.setSelection(false);
					break;
				case "N":
					btn_brdpdinfon.setSelection(true);
					btn_brdpdinfoy.setSelection(false);
					break;
			}

			// For the set-info source the stored brand id is fetched through setBrandSearch first,
			// so the combo holds that brand before selectValue; a failed search is ignored and the
			// selection then finds nothing.
			if (addiDto.getBrdPdInfoYn().equals("N")) {
				try {
					setBrandSearch("&brnd_id=" + addiDto.getBrnd_id());
				}catch (Exception e) {

				}
				scb_setbrand.selectValue(addiDto.getBrnd_id());
			} else {
				// For the product-info source only the "not found" choice is restored; the brand
				// id is not used.
				switch(addiDto.getBrdPdRegPrcYn()) {
					case "Y" :
						btn_brdpdregprcy.setSelection(true);
						btn_brdpdregprcn.setSelection(false);
						break;
					case "N" :
						btn_brdpdregprcn.setSelection(true);
						btn_brdpdregprcy.setSelection(false);
						break;
				}
			}

			scb_slTypCd.selectValue(addiDto.getSlTypCd());
			text_2.setText(combo_2.getText());

			scb_pdTypCd.selectValue(addiDto.getPdTypCd());
			text_3.setText(combo_3.getText());

			scb_oplcCd.selectValue(addiDto.getOplcCd());
			text_31.setText(combo_26.getText());

			scb_impDvsCd.selectValue(addiDto.getImpDvsCd());
			text_5.setText(combo_4.getText());

			scb_tdfDvsCd.selectValue(addiDto.getTdfDvsCd());
			text_29.setText(combo_25.getText());

			scb_pdStatCd.selectValue(addiDto.getPdStatCd());
			text_6.setText(combo_5.getText());

			// The stored end time must hold at least eight characters; only the first eight, the
			// date part, are kept. Parsing and formatting with matching digit patterns inserts
			// dashes, e.g. 8 digits YYYYMMDD become YYYY-MM-DD, and on a parse error the raw eight
			// digits are shown.
			String endDate = addiDto.getSlEndDttm();
			endDate = endDate.substring(0,8);
			Date tempDate = null;
			SimpleDateFormat beforeFormat = new SimpleDateFormat("yyyymmdd");
			SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy-mm-dd");
			try{
				tempDate = beforeFormat.parse(endDate);
				endDate =  afterFormat.format(tempDate);
			} catch (ParseException e) {}

			// Runs after the brand radios and checkbox are restored so the visible brand group
			// follows the loaded state.
			setBrandSetting();

			slEndDttm.setText(endDate);

			switch (addiDto.getPrcCmprEpsrYn()) {
				case "Y":
					btnprcCmprEpsrY.setSelection(true);
					btnprcCmprEpsrN.setSelection(false);
					break;
				case "N":
					btnprcCmprEpsrN.setSelection(true);
					btnprcCmprEpsrY.setSelection(false);
					break;
			}

			switch (addiDto.getCnclPsbYn()) {
				case "Y":
					btncnclPsbY.setSelection(true);
					btncnclPsbN.setSelection(false);
					break;
				case "N":
					btncnclPsbN.setSelection(true);
					btncnclPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getImmdCnclPsbYn()) {
				case "Y":
					btnimmdCnclPsbY.setSelection(true);
					btnimmdCnclPsbN.setSelection(false);
					break;
				case "N":
					btnimmdCnclPsbN.setSelection(true);
					btnimmdCnclPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getBrkHmapPkcpPsbYn()) {
				case "Y":
					btnbrkHmapPkcpPsbY.setSelection(true);
					btnbrkHmapPkcpPsbN.setSelection(false);
					break;
				case "N":
					btnbrkHmapPkcpPsbN.setSelection(true);
					btnbrkHmapPkcpPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getPrstPsbYn()) {
				case "Y":
					btnprstPsbY.setSelection(true);
					btnprstPsbN.setSelection(false);
					break;
				case "N":
					btnprstPsbN.setSelection(true);
					btnprstPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getItmByMinPurYn()) {
				case "Y":
					btnitmByMinPurY.setSelection(true);
					btnitmByMinPurN.setSelection(false);
					break;
				case "N":
					btnitmByMinPurN.setSelection(true);
					btnitmByMinPurY.setSelection(false);
					break;
			}

			switch (addiDto.getItmByMaxPurPsbQtyYn()) {
				case "Y":
					btnitmByMaxPurPsbQtyY.setSelection(true);
					btnitmByMaxPurPsbQtyN.setSelection(false);
					break;
				case "N":
					btnitmByMaxPurPsbQtyN.setSelection(true);
					btnitmByMaxPurPsbQtyY.setSelection(false);
					break;
			}

			// String.valueOf turns a null guide into the text "null", which okPressed would then
			// accept as a non-blank guide.
			asGuide.setText(String.valueOf(addiDto.getAsGuide()));

			switch (addiDto.getStkMgtYn()) {
				case "Y":
					btnstkMgtY.setSelection(true);
					btnstkMgtN.setSelection(false);
					break;
				case "N":
					btnstkMgtN.setSelection(true);
					btnstkMgtY.setSelection(false);
					break;
			}

			switch(addiDto.getPdOptmodifyYn()) {
				case "Y":
					btnRadioButton_26.setSelection(true);
					btnRadioButton_27.setSelection(false);
					break;
				case "N" :
					btnRadioButton_27.setSelection(true);
					btnRadioButton_26.setSelection(false);
					break;
			}

			switch(addiDto.getSelSaleOptSetYn()) {
				case "Y":
					btnRadioButton_28.setSelection(true);
					btnRadioButton_29.setSelection(false);
					break;
				case "N" :
					btnRadioButton_29.setSelection(true);
					btnRadioButton_28.setSelection(false);
					break;
			}

			//할인율 세팅
			txt_sellerdc.setText(String.valueOf(addiDto.getSellerdc()));
			// Numeric settings are shown through String.valueOf, so a float prints with its
			// decimal part, e.g. a stored margin of 10 shows as 10.0; okPressed parses it back
			// with Float.parseFloat.
			txt_dcrate.setText(String.valueOf(addiDto.getDc()));
			txt_cumdc.setText(String.valueOf(addiDto.getFlatDc()));
			txt_margindc.setText(String.valueOf(addiDto.getMargin()));
			txt_commdc.setText(String.valueOf(addiDto.getCommission()));

			scb_dmstOvsDvDvsCd.selectValue(addiDto.getDmstOvsDvDvsCd());
			text_9.setText(combo_6.getText());

			switch(addiDto.getPstkYn()) {
				case "Y":
					pstkY.setSelection(true);
					pstkN.setSelection(false);
					break;
				case "N" :
					pstkN.setSelection(true);
					pstkY.setSelection(false);
					break;
			}

			scb_dvProcTypCd.selectValue(addiDto.getDvProcTypCd());
			text_10.setText(combo_7.getText());

			scb_dvPdTypCd.selectValue(addiDto.getDvPdTypCd());
			text_11.setText(combo_8.getText());

			scb_nldySndCloseTm.selectValue(addiDto.getNldySndCloseTm());
			text_12.setText(combo_9.getText());

			// Both branches call btnclose so the Saturday cut-off combo is enabled only when
			// "possible" is restored.
			switch(addiDto.getSatSndPsbYn()) {
				case "Y":
					satSndPsbY.setSelection(true);
					satSndPsbN.setSelection(false);
					btnclose();
					break;
				case "N" :
					satSndPsbN.setSelection(true);
					satSndPsbY.setSelection(false);
					btnclose();
					break;
			}

			scb_satSndCloseTm.selectValue(addiDto.getSatSndCloseTm());
			text_14.setText(combo_11.getText());

			scb_dvRgsprGrpCd.selectValue(addiDto.getDvRgsprGrpCd());
			text_17.setText(combo_13.getText());

			scb_dvMnsCd.selectValue(addiDto.getDvMnsCd());
			text_18.setText(combo_14.getText());

			// Address, policy and return-address boxes show the selected value, the number,
			// matching their listeners.
			scb_owhpNo.selectValue(addiDto.getOwhpNo());
			text_28.setText(scb_owhpNo.getSelectionValue());

			scb_rtngHdcCd.selectValue(addiDto.getHdcCd());
			text_19.setText(combo_16.getText());

			scb_dvCstPolNo.selectValue(addiDto.getDvCstPolNo());
			text_20.setText(scb_dvCstPolNo.getSelectionValue());

			// Entries saved without a free-delivery flag are treated as F; the default is written
			// into addiDto itself, not only into the screen.
			if (addiDto.getFreedelivery() == null) {
				addiDto.setFreedelivery("F");
			}

			// T restores the checkbox and the amount; the amount box's enabled state is set only
			// by spr, which runs on later clicks.
			switch (addiDto.getFreedelivery()) {
				case "T" :
					btnCheckButton_3.setSelection(true);
					text_30.setText(String.valueOf(addiDto.getExpprc()));
					break;
				case "F" :
					btnCheckButton_3.setSelection(false);
					break;
			}

			scb_adtnDvCstPolNo.selectValue(addiDto.getAdtnDvCstPolNo());
			text_21.setText(scb_adtnDvCstPolNo.getSelectionValue());

			switch(addiDto.getCmbnDvPsbYn()) {
				case "Y":
					cmbnDvPsbY.setSelection(true);
					cmbnDvPsbN.setSelection(false);
					break;
				case "N" :
					cmbnDvPsbN.setSelection(true);
					cmbnDvPsbY.setSelection(false);
					break;
			}

			text_22.setText(String.valueOf( addiDto.getDvCstStdQty()));

			switch(addiDto.getQckDvUseYn()) {
				case "Y":
					qckDvUseY.setSelection(true);
					qckDvUseN.setSelection(false);
					break;
				case "N" :
					qckDvUseN.setSelection(true);
					qckDvUseY.setSelection(false);
					break;
			}

			switch(addiDto.getCrdayDvPsbYn()) {
				case "Y":
					crdayDvPsbY.setSelection(true);
					crdayDvPsbN.setSelection(false);
					break;
				case "N" :
					crdayDvPsbN.setSelection(true);
					crdayDvPsbY.setSelection(false);
					break;
			}

			scb_odCloseTm.selectValue(addiDto.getOdCloseTm());
			text_23.setText(combo_19.getText());

			switch(addiDto.getHpDdDvPsbYn()) {
				case "Y":
					hpDdDvPsbY.setSelection(true);
					hpDdDvPsbN.setSelection(false);
					break;
				case "N" :
					hpDdDvPsbN.setSelection(true);
					hpDdDvPsbY.setSelection(false);
					break;
			}

			scb_saveTypCd.selectValue(addiDto.getSaveTypCd());
			text_25.setText(combo_21.getText());

			switch(addiDto.getRtngPsbYn()) {
				case "Y":
					rtngPsbY.setSelection(true);
					rtngPsN.setSelection(false);
					break;
				case "N" :
					rtngPsN.setSelection(true);
					rtngPsbY.setSelection(false);
					break;
			}

			switch(addiDto.getXchgPsbYn()) {
				case "Y":
					xchgPsbY.setSelection(true);
					xchgPsbN.setSelection(false);
					break;
				case "N" :
					xchgPsbN.setSelection(true);
					xchgPsbY.setSelection(false);
					break;
			}

			switch(addiDto.getEchgPsbYn()) {
				case "Y":
					echgPsbY.setSelection(true);
					echgPsbN.setSelection(false);
					break;
				case "N" :
					echgPsbN.setSelection(true);
					echgPsbY.setSelection(false);
					break;
			}

			switch(addiDto.getCmbnRtngPsbYn()) {
				case "Y":
					cmbnRtngPsbY.setSelection(true);
					cmbnRtngPsbN.setSelection(false);
					break;
				case "N" :
					cmbnRtngPsbN.setSelection(true);
					cmbnRtngPsbY.setSelection(false);
					break;
			}

			scb2_rtngHdcCd.selectValue(addiDto.getRtngHdcCd());
			text_26.setText(combo_22.getText());

			switch(addiDto.getRtngRtrvPsbYn()) {
				case "Y":
					rtngRtrvPsbY.setSelection(true);
					rtngRtrvPsbN.setSelection(false);
					break;
				case "N" :
					rtngRtrvPsbN.setSelection(true);
					rtngRtrvPsbY.setSelection(false);
					break;
			}

			scb_rtrpNo.selectValue(addiDto.getRtrpNo());
			text_27.setText(scb_rtrpNo.getSelectionValue());

			switch(addiDto.getSbjPstTitUseYn()) {
				case "Y":
					btn_pdItmsInfoY.setSelection(true);
					btn_pdItmsInfoN.setSelection(false);
					break;
				case "N" :
					btn_pdItmsInfoN.setSelection(true);
					btn_pdItmsInfoY.setSelection(false);
					break;
			}

			switch(addiDto.getBtcAppSetYn()) {
				case "Y":
					btn_moreinfoY.setSelection(true);
					btn_moreinfoN.setSelection(false);
					break;
				case "N" :
					btn_moreinfoN.setSelection(true);
					btn_moreinfoY.setSelection(false);
					break;
			}

			// Stored indexes are parsed back to ints; a value that is not a number throws
			// NumberFormatException out of init, and an index outside the item list leaves the
			// combo as it was.
			cb_prodnmout.select(Integer.parseInt(addiDto.getPdPrtWay()));
			txt_prodnmstart.setText(String.valueOf(addiDto.getPdNmAddFrtTxt()));
			txt_prodnmend.setText(String.valueOf(addiDto.getPdNmAddBackTxt()));
			txt_remarkstart.setText(String.valueOf(addiDto.getPdDtlFrtDec()));
			txt_remarkend.setText(String.valueOf(addiDto.getPdDtlBackDec()));
			cb_remarkendout.select(Integer.parseInt(addiDto.getPdDtlBackDecPrtLoc()));

			text_32.setText(cb_prodnmout.getText());
			text_33.setText(cb_remarkendout.getText());

			// Size, detail and option fields are filled inside their checks and again
			// unconditionally below, so stored values show even when an option is off. Fields set
			// without String.valueOf must be non-null, because SWT's Text.setText rejects null.
			if (addiDto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH());
			}
			txt_rotaion.setText(String.valueOf(addiDto.getAngle()));
			txt_scaled.setText(String.valueOf(addiDto.getScalePercent()));

			if (addiDto.getMirrorImgYN().equals("Y")) {
				btn_mirrorImgYN.setSelection(true);
			}

			if (addiDto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
				txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
			}

			if (addiDto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
			}

			if (addiDto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());
			}

			if (addiDto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(addiDto.getAddOptionL());
			}

			if (addiDto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(addiDto.getAddOptionR());
			}

			txt_changesizex.setText(addiDto.getChangeSizeX());
			txt_changesizey.setText(addiDto.getChangeSizeY());
			txt_changesizew.setText(addiDto.getChangeSizeW());
			txt_changesizeh.setText(addiDto.getChangeSizeH());
			txt_detailkeywordL.setText(String.valueOf(addiDto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(addiDto.getDetailKeywordR()));
			txt_detailproductcodeL.setText(String.valueOf(addiDto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(addiDto.getDetailProductCodeR()));
			txt_detailproductnameL.setText(String.valueOf(addiDto.getDetailProdcutNameL()));
			txt_detailproductnameR.setText(String.valueOf(addiDto.getDetailProdcutNameR()));
			txt_addoptionl.setText(addiDto.getAddOptionL());
			txt_addoptionr.setText(addiDto.getAddOptionR());

			// The category switch is stored as "1" or "0"; other values leave the checkbox
			// unchecked as built.
			switch (addiDto.getIsCategory()) {
				case "1" :
					btn_isCategY.setSelection(true);
					break;
				case "0" :
					btn_isCategY.setSelection(false);
					break;
			}

			// catDto is seeded from the stored codes so okPressed writes them back unchanged
			// unless categorySave or setcategSetting replaces them first.
			txt_categNo.setText(addiDto.getShopcatno());
			txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
			catDto.setShoplagcatcd(addiDto.getLagcatcd());
			catDto.setShopmidcatcd(addiDto.getMidcatcd());
			catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
			catDto.setShopdetcatcd(addiDto.getDetcatcd());
			catDto.setShopcatno(addiDto.getShopcatno());
			catDto.setShopcatsitenm(addiDto.getShopcatsitenm());

		} else {
			setBrandSetting();
		}
	}

	/**
	 * Opens the category-name search view for this dialog and its shop record; the value returned
	 * by open() is not used here.
	 */
	protected void openSearchToCategoryName() {

		ShopSearchToCategoryNameView view = new ShopSearchToCategoryNameView(getShell(), this, dto);
		view.open();
	  
	}
	

	/**
	 * Enables the four size boxes while the size checkbox is checked and disables them otherwise;
	 * init does not call it, so the boxes start enabled.
	 */
	protected void setsizeSetting() {
		if (btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
		  	txt_changesizew.setEnabled(true);
		  	txt_changesizeh.setEnabled(true);
		}
		else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
		  	txt_changesizew.setEnabled(false);
		  	txt_changesizeh.setEnabled(false);
		}	
	  
	}	

	/**
	 * Enables both keyword fragments only while the keyword checkbox is checked; setdetailSetting1
	 * and setdetailSetting2 do the same for the product code and product name rows.
	 */
	protected void setdetailSetting() {
		if (btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
		  	txt_detailkeywordR.setEnabled(true);
		}
		else {
			txt_detailkeywordL.setEnabled(false);
		  	txt_detailkeywordR.setEnabled(false);
		}
	}
	
	protected void setdetailSetting1() {
		if (btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
		  	txt_detailproductcodeR.setEnabled(true);
		}
		else {
			txt_detailproductcodeL.setEnabled(false);
		  	txt_detailproductcodeR.setEnabled(false);
		}
	}	
	
	protected void setdetailSetting2() {
		if (btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
		  	txt_detailproductnameR.setEnabled(true);
		}
		else {
			txt_detailproductnameL.setEnabled(false);
		  	txt_detailproductnameR.setEnabled(false);
		}
	}
	
	/**
	 * Enables the left option text only while its checkbox is checked.
	 */
	protected void setoptionSetting() {
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}
		else {
			txt_addoptionl.setEnabled(false);
		}
	}	
	/**
	 * Enables the right option text only while its checkbox is checked.
	 */
	protected void setoptionSetting2() {
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}
		else {
			txt_addoptionr.setEnabled(false);
		}
	}		
	/**
	 * For shop id shop0372 the record's shop name is replaced with a fixed label before display;
	 * getCatefory later looks up the shop code from the displayed name, so this rewrite decides
	 * which code is found.
	 */
	private void setShopCodeforCategory() {

		if (dto.getShopid().equals("shop0372")) {
			dto.setShopnm("롯데ON");
		}

		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());
	}
	/**
	 * Looks up the shop code and stored credentials for the displayed shop, then loads the large
	 * categories, choosing the request variant that carries the API key when one is stored.
	 * Errors, including a missing shop row, are swallowed.
	 */
	private void getCatefory() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// A separate loading bar is shown for the lookup and closed in finally, even when the
			// lookup throws.
			IShopProgress loading_1 =  new ShopLoadingBar(getShell());
	
			try {

				// 카테고리 LIST
				contents.clear();

				// The shop code comes from the name in txt_shopnam; shopcd keeps the result, and
				// categorySave checks it before saving.
				shopcd		= dao.getShopcd(txt_shopnam.getText());
				shopId		= txt_shopid.getText();

				// The password, affiliate key and API key are read from fixed positions 4, 7 and
				// 12 of the returned detail row, so the row must have at least 13 entries or get
				// throws.
				List<String> shopdtl =  dao.getShopdtlOneList(shopId, shopcd);

				apiKey		= shopdtl.get(12);
				shopPw		= shopdtl.get(4);
				authkey1	= shopdtl.get(7);

				// API 키가 등록된 경우 API 키를 포함해 대분류 조회
				if (!apiKey.equals("")) {
					getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
				} else {
					getLargeCatefory(shopId, shopPw, shopcd, authkey1);
				}
			} finally {
				if(loading_1 != null) loading_1.close();
			}
		} catch (Exception e) {

		}


	}
	
	/**
	 * @param values : key 값으로 중분류가져오기
	 */
	
	protected void setCateglarge(String values) {

		// Asks the level-2 command for the mid categories under the given large code, unless
		// L2_contents already holds rows for it. Each result becomes [mid code, mid name]. Rows
		// are cached even when no command exists (an empty list), but not when the call throws, so
		// a failed call is retried on the next selection.
		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);

		// 카테고리 정보
		dto.setCatSelect("1");			// 선택구분 (1 : 대분류, 2 : 중분류, 3 : 소분류, 4 : 세분류)
		dto.setCatlrgcd(values);			// [선택구분이 2 이상일 때] 대분류 코드
		dto.setShopcd(shopcd);		// 마켓구분 코드

		dto.setApikey(apiKey);		// 11번가 api 사용할 경우 불필요, 롯데온 - 인증키
		dto.setSdcatemath(contents_match); // 카테고리 매치 리스트 (자동매치 기능 사용할 경우 입력)
		
		//중분류 리스트
		List<List<String>> contents1 = new ArrayList<List<String>>();
		
		
		/* 지역 변수 (대분류) 에서 대분류코드 찾아서 -> 중분류 목록 반환 */
		// 중분류 조회할 때 마다 해쉬테이블 (L2_contents) 에 추가
		if (L2_contents.containsKey(values)) {
			contents1 = L2_contents.get(values);

		} else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				// The command is chosen per shop code and level, and the dialog registers itself
				// as listener before running it.
				cmd		= ShopCategoryContext.getContext(shopcd, "2");

				if(cmd != null) {
					((IShopListener) cmd).addEventListner(this);

					resultList = cmd.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						contents1.add(list);
					}
				}

				L2_contents.put(values, contents1);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
			
		// Rebinding the mid combo leaves the small and detail combos untouched; they keep rows
		// from the previous mid choice until a new mid is picked.
		scb_categmidcd.setCodeBind(contents1, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
			
	}

	/**
	 * @param values : key 값으로 소분류 가져오기
	 */

	protected void setCategmidium(String values) {

		// Asks the level-3 command for the small categories under the given mid code, sending the
		// selected large code too, and caches the rows in L3_contents keyed by the mid code; a hit
		// on the cache skips the request. Empty results are cached as well.
		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid	(shopId);
		dto.setShopPw		(shopPw);

		// 카테고리 정보
		dto.setCatSelect	("2");			// 선택구분 (1 : 대분류, 2 : 중분류, 3 : 소분류, 4 : 세분류)
		dto.setCatlrgcd		(scb_categlagcd.getSelectionValue());		// [선택구분이 2 이상일 때] 대분류 코드
		dto.setCatmidcd		(values);		// [선택구분이 3 이상일 때] 중분류 코드
		dto.setShopcd		(shopcd);		// 마켓구분 코드

		dto.setApikey		(apiKey);		// 11번가 api 사용할 경우 불필요, 롯데온 - 인증키
		dto.setSdcatemath	(contents_match); // 카테고리 매치 리스트 (자동매치 기능 사용할 경우 입력)

		//소분류 리스트
		List<List<String>> contents1 = new ArrayList<List<String>>();


        //Hashtable 사용 key=중분류, value=소분류
		if (L3_contents.containsKey(values)) {
			contents1 = L3_contents.get(values);
		} else{

			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				cmd		= ShopCategoryContext.getContext(shopcd, "3");

				if(cmd != null) {
					((IShopListener) cmd).addEventListner(this);

					resultList = cmd.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						contents1.add(list);
					}

				}
				L3_contents.put(values, contents1);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		// Rebinds only the small combo; the detail combo keeps its previous rows until a small
		// category is chosen.
		scb_categsmlcd.setCodeBind(contents1, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");

	}

	/**
	 * Asks the level-4 command for the detail categories under the given small code, sending the
	 * selected large and mid codes too. Unlike the two levels above, the rows are cached in
	 * L4_contents only when a command was found, so a missing command is looked up again on the
	 * next selection.
	 */
	protected void setCategsmall(String values) {
		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid	(shopId);
		dto.setShopPw		(shopPw);

		// 카테고리 정보
		dto.setCatSelect	("3");			// 선택구분 (1 : 대분류, 2 : 중분류, 3 : 소분류, 4 : 세분류)
		dto.setCatlrgcd		(scb_categlagcd.getSelectionValue());		// [선택구분이 2 이상일 때] 대분류 코드
		dto.setCatmidcd		(scb_categmidcd.getSelectionValue());		// [선택구분이 3 이상일 때] 중분류 코드
		dto.setCatsmacd		(values);		// [선택구분이 4 이상일 때] 소분류 코드
		dto.setShopcd		(shopcd);		// 마켓구분 코드

		dto.setApikey		(apiKey);		// 11번가 api 사용할 경우 불필요, 롯데온 - 인증키
		dto.setSdcatemath	(contents_match); // 카테고리 매치 리스트 (자동매치 기능 사용할 경우 입력)

		//세분류 리스트
		List<List<String>> contents1 = new ArrayList<List<String>>();


		//Hashtable 사용 (key : 소분류, value : 세분류)
		if (L4_contents.containsKey(values)) {
			contents1 = L4_contents.get(values);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				cmd		= ShopCategoryContext.getContext(shopcd, "4");

				if(cmd != null) {
					((IShopListener) cmd).addEventListner(this);

					resultList = cmd.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						contents1.add(list);
					}
					L4_contents.put(values, contents1);
				}

				} catch (Exception e) {
					MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				}
			}

		scb_categdetcd.setCodeBind(contents1, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");

	}
	
	/**
	 * Loads the large categories with the seller id, password and affiliate key, appending [code,
	 * name] rows to contents, which getCatefory has just cleared, and binds them to the large
	 * combo.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {

		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);

		// 카테고리 정보
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			// The command is used without a null check; a shop code without a level-1 command
			// raises an exception that ends in the message box below.
			cmd = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) cmd).addEventListner(this);
			resultList = cmd.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}

			// 대분류 ComboBox 삽입
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}

	}


	/**
	 * Same as getLargeCatefory but also puts the API key in the request; getCatefory chooses this
	 * variant whenever a key is stored.
	 */
	private void getLargeCatefory1(String shopId, String shopPw, String shopCd, String authkey1, String apiKey) {

		
		IShopCategoryCommand cmd = null;
		
		/* 객체 인스턴스 생성 */
		ShopCategoryDto dto = new ShopCategoryDto();

		// 접속 계정정보 및 카테고리 정보
		dto.setApikey(apiKey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
		    cmd = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) cmd).addEventListner(this);
			resultList = cmd.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
					List<String> list = new ArrayList<String>();
					list.add(catdto.getCatlrgcd());
					list.add(catdto.getCatlrgnm());
					contents.add(list);
			}
			
			// 콤보박스에 대분류 추가하기
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	
	/**
	 * Resolves the chosen category into catDto and the two read-only boxes. It needs shopcd from a
	 * prior search and takes the deepest non-empty code as the category number, then checks that
	 * number against the stored category map before accepting it.
	 */
	protected void categorySave() {

		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			/* 대,중,소,세분류 코드 사용자 선택값 추출 */
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For shop codes shop0068 and shop00681 each child code carries its parent's code,
			// which is removed here; e.g. large 10 and mid 1020 give mid 20. String.replace
			// removes every occurrence of the parent text, not only a leading one.
			if (shopcd.equals("shop0068") || shopcd.equals("shop00681")){
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(),"");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(),"");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(),"");
			} else {
				midcd = scb_categmidcd.getSelectionValue();
				smlcd = scb_categsmlcd.getSelectionValue();
				detcd = scb_categdetcd.getSelectionValue();
			}

			/* 카테고리 정보 설정 */
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			
			/* 쇼핑몰 카테고리 번호 (세 -> 소 -> 중 -> 대 순으로 체크 ) 우선순위*/
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty()).findFirst().orElse("");
			// The deepest non-empty level wins, checked detail, small, mid, large; e.g. detail
			// empty, small 305, mid 30 give 305, and all empty give an empty string.
			catDto.setShopcatno(val);
			// The full site name comes from the stored category map for this shop and number; a
			// null name is treated as empty.
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd,val);

			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// Empty number and name means nothing was chosen; a number with no name means the map
			// lacks that category. Both stop without updating the read-only boxes, although catDto
			// already holds the new codes.
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
			} else if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			} else {
				txt_categNo.setText(val); //추출된 쇼핑몰 카테고리 번호를 보여준다.
				txt_shopcatsitenm.setText(fullname);
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
			}
		}catch (Exception e) {
		}
	}

	/**
	 * Enables the category group while the switch is checked; unchecking disables it and clears
	 * the shown and saved category number and name, while catDto's level codes stay as they were.
	 */
	protected void setcategSetting() {
		if (btn_isCategY.getSelection()) {
			composite151.setEnabled(true);
		}
		else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}
	}
	
	
	/**
	 * Enables the Saturday cut-off combo only when Saturday sending is possible; with neither
	 * radio selected nothing changes.
	 */
	private void btnclose() {
		if(satSndPsbN.getSelection()) {
			combo_11.setEnabled(false);
		}else if(satSndPsbY.getSelection()) {
			combo_11.setEnabled(true);
		}
	}
	
	/* 이미지 등록 갯수에 따라, 이미지등록 화면이 다르게 나오도록 하기 위함 */
	protected void setImage() {

		// Shows the second image combo only when the first one's selection index is 2.
		if (cb_image1.getSelectionIndex() !=2) {
			cb_image2.setVisible(false);
		} else {
			cb_image2.setVisible(true);
		}

	}

	/**
	 * Whichever ratio radio is selected becomes the only one selected; when both are checked the
	 * 3:4 radio wins because it is checked last.
	 */
	protected void setProductImgRatio() {
		if (btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		if (btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}
	
	//브랜드 등록여부
	protected void setBrandSetting() {

		// With registration on, the product-info source shows the "not found" choice and hides the
		// search, and the set-info source does the reverse; with registration off both radios are
		// disabled and both groups hidden.
		if (!btn_brdregyn.getSelection()) {			
			btn_brdpdinfoy.setEnabled(true);
			btn_brdpdinfon.setEnabled(true);
			
			if (btn_brdpdinfoy.getSelection()) { //브랜드 조회/등록 enable
				lblNewLabel_18.setVisible(true);
				btn_brdpdregprcy.setVisible(true);
				btn_brdpdregprcn.setVisible(true);

				lblNewLabel_78.setVisible(false);
				text_34.setVisible(false);
				btnNewButton.setVisible(false);
				combo_27.setVisible(false);
				button.setVisible(false);				
			}
			else if (btn_brdpdinfon.getSelection()) { //브랜드 조회/등록 disable
				lblNewLabel_18.setVisible(false);
				btn_brdpdregprcy.setVisible(false);
				btn_brdpdregprcn.setVisible(false);

				lblNewLabel_78.setVisible(true);
				text_34.setVisible(true);
				btnNewButton.setVisible(true);
				combo_27.setVisible(true);
				button.setVisible(true);					
			}
		} else {
			btn_brdpdinfoy.setEnabled(false);
			btn_brdpdinfon.setEnabled(false);

			lblNewLabel_18.setVisible(false);
			btn_brdpdregprcy.setVisible(false);
			btn_brdpdregprcn.setVisible(false);

			lblNewLabel_78.setVisible(false);
			text_34.setVisible(false);
			btnNewButton.setVisible(false);
			combo_27.setVisible(false);
			button.setVisible(false);					
		}
	}
	

	/**
	 * Validates the required fields, builds a fresh DTO from every control and saves it. Any
	 * exception thrown while reading controls, such as an unparsable number, ends in the second
	 * message box and keeps the dialog open.
	 */
	@Override
	protected void okPressed() {			
		try
		{
			// Checks run in screen order and stop at the first miss, showing a message and
			// focusing that control.
			if(txt_title.getText().trim().length()==0)
			{
				MessageDialog.openInformation(this.getShell(), TITLE, "부가정보이름을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;
			} 
			
			// With the category switch on, a category number must have been saved through
			// categorySave or restored by init.
			if(btn_isCategY.getSelection())	
			{	
				if(catDto.getShopcatno().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
					btn_isCategY.setFocus();
					return;
				}		
			}
			
			// Index 0 of each required combo is the prompt entry, so selection index 0 means no
			// choice was made.
			if(combo.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "계약유형을 선택하여 주시기 바랍니다.");
				 combo.setFocus();
				 return;
			}
	
			if(combo_1.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "연령제한을 선택하여 주시기 바랍니다.");
				 combo_1.setFocus();
				 return;
			}
			
			if(combo_2.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "판매유형을 선택하여 주시기 바랍니다.");
				 combo_2.setFocus();
				 return;
			}
			
			if(combo_3.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "상품유형을 선택하여 주시기 바랍니다.");
				 combo_3.setFocus();
				 return;
			}
			
			if(combo_5.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "상품상태를 선택하여 주시기 바랍니다.");
				 combo_5.setFocus();
				 return;
			}
			
			if(asGuide.getText().trim().length()==0)
			{
				MessageDialog.openInformation(this.getShell(), TITLE, "A/S안내를 입력하여 주시기 바랍니다.");
				asGuide.setFocus();
				return;
			} 
			
			if(combo_6.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "국내해외배송구분을 선택하여 주시기 바랍니다.");
				 combo_6.setFocus();
				 return;
			}
			
			if(combo_7.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송처리유형을 선택하여 주시기 바랍니다.");
				 combo_7.setFocus();
				 return;
			}
			
			if(combo_8.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송상품유형을 선택하여 주시기 바랍니다.");
				 combo_8.setFocus();
				 return;
			}
			
			if(combo_9.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "평일 발송마감시간을 선택하여 주시기 바랍니다.");
				 combo_9.setFocus();
				 return;
			}
			
			// The Saturday cut-off is required only when Saturday sending is possible; its default
			// index 1 already passes this check.
			if(satSndPsbY.getSelection())
			{
				if(combo_11.getSelectionIndex() == 0)
				{
					 MessageDialog.openInformation(this.getShell(), TITLE, "토요일 발송마감시간을 선택하여 주시기 바랍니다.");
					 combo_11.setFocus();
					 return;
				}
			}		
			
			if(combo_13.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송권역그룹을 선택하여 주시기 바랍니다.");
				 combo_13.setFocus();
				 return;
			}
			
			if(combo_14.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송수단을 선택하여 주시기 바랍니다.");
				 combo_14.setFocus();
				 return;
			}
			
			// Shipping address, courier, policy, order cut-off, return courier and return address
			// are all required; the address and policy combos have only their prompt entry when
			// the lookups failed, which blocks saving.
			if(combo_15.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "출고지를 선택하여 주시기 바랍니다.");
				 combo_15.setFocus();
				 return;
			}
			
			if(combo_16.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "택배사 코드를 선택하여 주시기 바랍니다.");
				 combo_16.setFocus();
				 return;
			}
			
			if(combo_17.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "배송비정책을 선택하여 주시기 바랍니다.");
				 combo_17.setFocus();
				 return;
			}
			
			if(combo_19.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "주문마감시간을 선택하여 주시기 바랍니다.");
				 combo_19.setFocus();
				 return;
			}
			
			if(combo_22.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "반품택배사를 선택하여 주시기 바랍니다.");
				 combo_22.setFocus();
				 return;
			}
			
			if(combo_23.getSelectionIndex() == 0)
			{
				 MessageDialog.openInformation(this.getShell(), TITLE, "회수지를 선택하여 주시기 바랍니다.");
				 combo_23.setFocus();
				 return;
			}
			
			// When an option is checked, its fields must not be empty; whitespace counts as filled
			// because these checks do not trim.
			if(btn_changesize.getSelection())
			{
				if(txt_changesizex.getText().equals("") ||
					txt_changesizey.getText().equals("") ||
					txt_changesizew.getText().equals("") ||
					txt_changesizeh.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}
			
			if(btn_detailkeyword.getSelection())
			{
				if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailkeywordL.setFocus();
					return;
				}
			}
			
			if(btn_detailproductcode.getSelection())
			{
				if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductcodeL.setFocus();
					return;
				}
			}
			
			if(btn_detailproductname.getSelection())
			{
				if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))
				{
					MessageDialog.openInformation(this.getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductnameL.setFocus();
					return;
				}
			}
			
			// A new DTO is always built rather than updating addiDto, so fields not set below keep
			// the DTO's own defaults.
			ShopLotteOnAdditionalDto additiDto = new ShopLotteOnAdditionalDto();
			
			// Category fields come from catDto, not from the read-only boxes.
			additiDto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");
			additiDto.setLagcatcd(catDto.getShoplagcatcd());
			additiDto.setMidcatcd(catDto.getShopmidcatcd());
			additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
			additiDto.setDetcatcd(catDto.getShopdetcatcd());
			additiDto.setShopcatno(catDto.getShopcatno());
			additiDto.setShopcatsitenm(catDto.getShopcatsitenm());
			
			additiDto.setTitle(txt_title.getText());
			additiDto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			additiDto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			additiDto.setShopcd(dto.getShopid());
			
			// Copy mode saves under the target ids passed to the last constructor when both are
			// present, otherwise under dto's ids like the other modes.
			if(status!=null && status.equals("copy")){
				if(shopSeq != null && shoppingId !=null) {
					additiDto.setShopseq(shopSeq);
					additiDto.setShopid(shoppingId);
				} 
				else {
					additiDto.setShopseq(dto.getShopseq());
					additiDto.setShopid(dto.getShop_userid());
				}
			}
			else {
				additiDto.setShopseq(dto.getShopseq());
				additiDto.setShopid(dto.getShop_userid());
			}
			
			//브랜드 상품등록 여부
			additiDto.setBrdRegYn(btn_brdregyn.getSelection() ? "Y" : "N");
			// Brand fields are filled only when brand registration is on: the product-info source
			// stores the not-found choice (Y, N, or empty if neither radio is set) and the
			// set-info source stores the selected brand id.
			if(additiDto.getBrdRegYn().equals("N"))
			{
				 //브랜드 정보 상품등록여부
				additiDto.setBrdPdInfoYn(btn_brdpdinfoy.getSelection() ?  "Y" : "N");
				
				if(additiDto.getBrdPdInfoYn().equals("Y"))
				{
					//브랜드 가격 등록여부
					additiDto.setBrdPdRegPrcYn(btn_brdpdregprcy.getSelection() ? "Y" : btn_brdpdregprcn.getSelection() ? "N" : "");
				}
				else
				{
					//브랜드에 해당되는 브랜드이름 
					additiDto.setBrnd_id(scb_setbrand.getSelectionValue());
				}
			}
			
			// Each blank box becomes "0" before parsing, e.g. blank seller discount gives 0.0 and
			// "12.5" gives 12.5; text that is not a number throws NumberFormatException into the
			// outer message box.
			additiDto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length()!=0?txt_sellerdc.getText():"0"));
			additiDto.setDc(Float.parseFloat(txt_dcrate.getText().trim().length()!=0?txt_dcrate.getText():"0"));
			additiDto.setFlatDc(Float.parseFloat(txt_cumdc.getText().trim().length()!=0?txt_cumdc.getText():"0"));
			additiDto.setMargin(Float.parseFloat(txt_margindc.getText().trim().length()!=0?txt_margindc.getText():"0"));
			additiDto.setCommission(Float.parseFloat(txt_commdc.getText().trim().length()!=0?txt_commdc.getText():"0"));
			
			additiDto.setCtrtTypCd(scb_ctrtTypCd.getSelectionValue());
			additiDto.setCshbltyPdYn(btncshbltyPdY.getSelection() ? "Y" : "N");
			
			additiDto.setAgeLmtCd(scb_ageLmtCd.getSelectionValue());
			
			
			
			additiDto.setBookCultCstDdctYn(btnbookCultCstDdctY.getSelection() ? "Y" : "N");

			additiDto.setSlTypCd(scb_slTypCd.getSelectionValue());
			
			additiDto.setPdTypCd(scb_pdTypCd.getSelectionValue());
			additiDto.setTdfDvsCd(scb_tdfDvsCd.getSelectionValue());
			additiDto.setOplcCd(scb_oplcCd.getSelectionValue());
			
			additiDto.setImpDvsCd(scb_impDvsCd.getSelectionValue());
			additiDto.setPdStatCd(scb_pdStatCd.getSelectionValue());
			// Dashes are removed and the end of day appended, so YYYY-MM-DD becomes
			// YYYYMMDD235959; a blank box stores the far-future value.
			if(slEndDttm.getText().equals("")){
				additiDto.setSlEndDttm("99991231235959");
			}else
			{
				additiDto.setSlEndDttm(slEndDttm.getText().replaceAll("-","")+"235959");
			}
			
			additiDto.setPrcCmprEpsrYn(btnprcCmprEpsrY.getSelection() ? "Y" : "N");
			additiDto.setCnclPsbYn(btncnclPsbY.getSelection() ? "Y" : "N");
			additiDto.setImmdCnclPsbYn(btnimmdCnclPsbY.getSelection() ? "Y" : "N");
			additiDto.setBrkHmapPkcpPsbYn(btnbrkHmapPkcpPsbY.getSelection() ? "Y" : "N");
			additiDto.setPrstPsbYn(btnprstPsbY.getSelection() ? "Y" : "N");
			additiDto.setItmByMinPurYn(btnitmByMinPurY.getSelection() ? "Y" : "N");
			additiDto.setItmByMaxPurPsbQtyYn(btnitmByMaxPurPsbQtyY.getSelection() ? "Y" : "N");
			additiDto.setAsGuide(asGuide.getText());
			
			additiDto.setStkMgtYn(btnstkMgtY.getSelection() ? "Y" : "N");
			additiDto.setPdOptmodifyYn(btnRadioButton_26.getSelection() ? "Y" : "N");
			additiDto.setSelSaleOptSetYn(btnRadioButton_28.getSelection() ? "Y" : "N");
			
			additiDto.setDmstOvsDvDvsCd(scb_dmstOvsDvDvsCd.getSelectionValue());
			additiDto.setPstkYn(pstkY.getSelection() ? "Y" : "N");
			additiDto.setDvProcTypCd(scb_dvProcTypCd.getSelectionValue());
			additiDto.setDvPdTypCd(scb_dvPdTypCd.getSelectionValue());
			additiDto.setNldySndCloseTm(scb_nldySndCloseTm.getSelectionValue());
			additiDto.setSatSndPsbYn(satSndPsbY.getSelection() ? "Y" : "N");
			additiDto.setSatSndCloseTm(scb_satSndCloseTm.getSelectionValue());
			
			additiDto.setDvRgsprGrpCd(scb_dvRgsprGrpCd.getSelectionValue());
			additiDto.setDvMnsCd(scb_dvMnsCd.getSelectionValue());
			additiDto.setOwhpNo(scb_owhpNo.getSelectionValue());
			additiDto.setHdcCd(scb_rtngHdcCd.getSelectionValue());
			
			additiDto.setDvCstPolNo(scb_dvCstPolNo.getSelectionValue());
			// The free-delivery flag is T or F; the amount is converted only for T, so an F entry
			// keeps the DTO's default amount.
			additiDto.setFreedelivery(btnCheckButton_3.getSelection() ? "T" : "F");
			if(additiDto.getFreedelivery().equals("T"))
			additiDto.setExpprc(YDMAStringUtil.convertToInt(text_30.getText()));
			additiDto.setAdtnDvCstPolNo(scb_adtnDvCstPolNo.getSelectionValue());
			additiDto.setCmbnDvPsbYn(cmbnDvPsbY.getSelection() ? "Y" : "N");
			additiDto.setDvCstStdQty(text_22.getText());
			additiDto.setQckDvUseYn(qckDvUseY.getSelection() ? "Y" : "N");
			additiDto.setCrdayDvPsbYn(crdayDvPsbY.getSelection() ? "Y" : "N");
			additiDto.setOdCloseTm(scb_odCloseTm.getSelectionValue());
			additiDto.setHpDdDvPsbYn(hpDdDvPsbY.getSelection() ? "Y" : "N");
			
			additiDto.setSaveTypCd(scb_saveTypCd.getSelectionValue());
			additiDto.setRtngPsbYn(rtngPsbY.getSelection() ? "Y" : "N");
			additiDto.setXchgPsbYn(xchgPsbY.getSelection() ? "Y" : "N");
			additiDto.setEchgPsbYn(echgPsbY.getSelection() ? "Y" : "N");
			additiDto.setCmbnRtngPsbYn(cmbnRtngPsbY.getSelection() ? "Y" : "N");
			additiDto.setRtngHdcCd(scb2_rtngHdcCd.getSelectionValue());
			additiDto.setRtngRtrvPsbYn(rtngRtrvPsbY.getSelection() ? "Y" : "N");
			additiDto.setRtrpNo(scb_rtrpNo.getSelectionValue());
			additiDto.setSbjPstTitUseYn(btn_pdItmsInfoY.getSelection() ? "Y" : "N");
						
			additiDto.setBtcAppSetYn(btn_moreinfoY.getSelection() ? "Y" : "N");
			// The two combo positions are stored as index strings, e.g. "0" for the first item,
			// matching the Integer.parseInt in init.
			additiDto.setPdPrtWay(cb_prodnmout.getSelectionIndex() + "");
			
			additiDto.setPdNmAddFrtTxt(txt_prodnmstart.getText());
			additiDto.setPdNmAddBackTxt(txt_prodnmend.getText());
			additiDto.setPdDtlFrtDec(txt_remarkstart.getText());
			additiDto.setPdDtlBackDec(txt_remarkend.getText());
			
			additiDto.setPdDtlBackDecPrtLoc(cb_remarkendout.getSelectionIndex() + "");
			
			//이미지 사이즈 변경
			additiDto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			additiDto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			additiDto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			additiDto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			additiDto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			// Size fields are copied only when the size option is on; rotation, scale and mirror
			// are copied in every case.
			if(additiDto.getChangesize().equals("Y"))
			{
				additiDto.setChangeSizeX(txt_changesizex.getText());
				additiDto.setChangeSizeY(txt_changesizey.getText());
				additiDto.setChangeSizeW(txt_changesizew.getText());
				additiDto.setChangeSizeH(txt_changesizeh.getText());
			}
			
			additiDto.setAngle(txt_rotaion.getText());
			additiDto.setScalePercent(txt_scaled.getText());
			additiDto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			
			if(additiDto.getDetailkeywordb().equals("Y"))
			{
				additiDto.setDetailKeywordL(txt_detailkeywordL.getText());
				additiDto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(additiDto.getDetailproductcodeb().equals("Y"))
			{
				additiDto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				additiDto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(additiDto.getDetailproductnameb().equals("Y"))
			{
				additiDto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				additiDto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			
			if(additiDto.getAddoptionlb().equals("Y"))
				additiDto.setAddOptionL(txt_addoptionl.getText());
			if(additiDto.getAddoptionrb().equals("Y"))
				additiDto.setAddOptionR(txt_addoptionr.getText());
			
			// The company number comes from the current user session.
			additiDto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			
			
			ShoppingMallDao dao  = new ShoppingMallDao();
			
			try
			{
				// addiDto null inserts a new row, "modify" updates the row with addiDto's
				// sequence, and "copy" inserts a new row; a result of 0 from the DAO is reported
				// as failure and keeps the dialog open.
				if(addiDto == null )
				{
					// The new sequence is one past the highest one the DAO reports for this shop
					// code.
					int seq = dao.getSeqNumber(additiDto.getShopcd());					
					int result = dao.ShopAddrDtlLotteInsert1(additiDto.getShopcd(), additiDto, seq+1);
					
					if(result != 0)
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보를 저장하였습니다.");	
						super.okPressed();
					}
					else
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보저장에 실패하였습니다.");	
					}
				}else if(status.equals("modify"))
				{
					int result = dao.ShopAddrDtlLotteOnUpdate1(additiDto.getShopcd(), additiDto, addiDto.getSeq());
					
					if(result != 0)
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보를 수정하였습니다.");	
						super.okPressed();
					}
					else
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보수정에 실패하였습니다.");	
					}
				}else if(status.equals("copy"))
				{					
					// Copy mode asks for the next sequence with dto's shop id, the same value that
					// setShopcd received above.
					int seq = dao.getSeqNumber(dto.getShopid());					
					int result = dao.ShopAddrDtlLotteInsert1(additiDto.getShopcd(), additiDto, seq+1);					
					
					if(result != 0)
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보를 복사하였습니다.");	
						super.okPressed();
					}
					else
					{
						MessageDialog.openInformation(this.getShell(), TITLE, "부가정보복사에 실패하였습니다.");	
					}
				}
			}
			catch(Exception e)
			{
				// DAO errors are shown with their message and keep the dialog open so the user can
				// retry.
				MessageDialog.openInformation(this.getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
			}

		}
		catch(Exception e){		
			
			MessageDialog.openInformation(this.getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}
	}
	
	/**
	 * Closes without saving; nothing is written unless okPressed reaches a successful DAO call.
	 */
	@Override
	protected void cancelPressed() {
		
		super.cancelPressed();
	}

	/**
	 * The dialog registers itself on each category command through this interface; both callbacks
	 * have empty bodies.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
		
	}

	@Override
	public void onEvent(String val) {
		
	}
	
	
	/**
	 * Opens the help article chosen by a fixed key plus this shop's id in the browser, if one is
	 * found.
	 */
	protected void helpPressed() {
			String url = MLinkHelpArticleManager.getUrl("Product11stManager", dto.getShopid());
			if(url != null)
			{
				YDMAHttpUtil.browser(url);
			}
			
		}
	
	/**
	 * Routes the three button ids to their handlers; other ids are ignored.
	 */
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
			case IDialogConstants.OK_ID :
				this.okPressed();
				break;
			case IDialogConstants.CANCEL_ID :
				this.cancelPressed();
				break;
			case IDialogConstants.HELP_ID :
				this.helpPressed();
				break;
		}
	}
	
	/**
	 * Adds help, save and close buttons in that order, none of them the default button, each with
	 * its icon.
	 */
	protected void createButtonsForButtonBar(final Composite parent) {
   
    	btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
    	btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));	
		
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);	
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);	
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));	
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));	
		
	}
	
	/**
	 * Sets the window title before the base class configures the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);	
		super.configureShell(newShell);
	}
	
	/**
	 * Fixed starting size large enough for the 1135-wide strips on the last tab.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1220, 1216);
	}

	/**
	 * Casts the throwable to an inferred unchecked type parameter and throws it, so a checked
	 * exception can leave a method that does not declare it, without wrapping.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
