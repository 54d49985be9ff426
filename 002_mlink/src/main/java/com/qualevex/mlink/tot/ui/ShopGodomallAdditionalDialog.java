package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.DeliveryAddressDto;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.godomall.GodomallProductDto;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;

import java.awt.FileDialog;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for managing the additional product information sent to Godomall.
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener {
	/**
	 * Fixed base address of the Godomall Open Hub API. It is a constant, unlike the mutable static
	 * host field, whose name differs only by case.
	 */
	private static final String Host = "https://openhub.godo.co.kr/";

	/**
	 * Element type is GodomallProductDto.Return.Code_data, not the nested CodeDto.Return.Code_data
	 * below. The two are separate classes, so values cannot be moved between them without copying
	 * each field. The list starts empty and is never null here.
	 */
	List<GodomallProductDto.Return.Code_data> code_dataList = new ArrayList<>();

	/**
	 * JAXB binding for a response whose root element is "data". FIELD access binds the private
	 * fields directly, so these classes need no getters or setters.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	static final class CodeDto {
		@XmlElement(name = "header")
		public Header header;

		/**
		 * The Java field cannot be named return because that is a reserved word, so it is return1
		 * and the XmlElement name maps it back to the "return" element.
		 */
		@XmlElement(name = "return")
		public Return return1;


		@XmlRootElement(name = "header")
		public static class Header {
			/**
			 * An int field has no null state. If the code element is missing, the field keeps 0,
			 * so 0 cannot tell an absent code from a real one.
			 */
			@XmlElement(name = "code")
			private int code;

			@XmlElement(name = "msg")
			private String msg;

			/**
			 * Kept as text rather than a number, so callers must parse it themselves and handle a
			 * missing or non-numeric value.
			 */
			@XmlElement(name = "total")
			private String total;

		}

		@XmlRootElement(name = "return")
		public static class Return {
			/**
			 * Each code_data element sits directly under return with no wrapper element, and each
			 * one becomes an entry of this list. JAXB builds the object through its no-arg
			 * constructor, so the initializer runs first and a response with no code_data leaves
			 * the list empty rather than null.
			 */
			@XmlElement(name="code_data")
			private List<Code_data> code_dataList = new ArrayList<>();

			@XmlRootElement(name = "code_data")
			public static class Code_data{
				/**
				 * sno, scmNo and informCd are ints and default to 0 when their element is absent.
				 * The String fields in this class stay null instead.
				 */
				@XmlElement(name = "sno")
				private int sno;

				@XmlElement(name = "scmNo")
				private int scmNo;

				@XmlElement(name="method")
				private String method;

				@XmlElement(name = "description")
				private String description;

				/**
				 * collectFl and fixFl are read as raw strings. No check is made on which values
				 * are allowed.
				 */
				@XmlElement(name = "collectFl")
				private String collectFl;

				@XmlElement(name = "fixFl")
				private String fixFl;

				@XmlElement(name = "informCd")
				private int informCd;

				@XmlElement(name = "informNm")
				private String informNm;

				@XmlElement(name = "content")
				private String content;
			}
		}

	}


	/**
	 * An instance field, not a constant, despite its upper-case name. Each dialog holds its own
	 * copy, and the field can be reassigned.
	 */
	String TITLE = "고도몰 부가정보 관리";

	/**
	 * Two fields each hold a ProductSetDialog (opener, opener4) and two hold a Product11stManager
	 * (opener1, opener3). They are assigned independently, so one being set says nothing about the
	 * others.
	 */
	ProductSetDialog opener;
	Product11stManager opener1;
	/**
	 * Static, so every instance of this dialog shares one value, and a change made through one
	 * dialog is seen by all others. It is not the same field as the constant Host.
	 */
	static String host;
	private Text text_2;

	Button btnOk, btnCancel;
	/**
	 * frame and fd come from Swing and AWT, while every other widget here is SWT. They run on
	 * different toolkits and event threads.
	 */
	JFrame frame;
	FileDialog fd;
	Composite composite_opt;
	/**
	 * Public, so code outside this class can reach the option grid directly.
	 */
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	String imgTargetPath, imgTargetPath2, imgTargetPath3, Prodprodcd;
	List<String> joinlist;
	/**
	 * A separate field from shopSeq. The two names differ only by case, so a value set in one is
	 * not visible through the other.
	 */
	String shopseq;
	private ShopCombo scb_delvtype;
	private ShopCombo scb_express;
	/**
	 * Starts as null rather than an empty list, so code that reads it before it is filled must
	 * check for null. The same holds for attrsource, addressOutDto and addressRetDto.
	 */
	private List<ShopDeliveryDto> datasource = null;
	private Text txt_brandnm;// 브랜드

	Button btn_proddtl, btn_setdtl;

	Composite composite_3;
	Label lblNewLabel_3;
	Label lblNewLabel_4;

	Label lblNewLabel_5;
	private Text txt_barcodersp;
	private Text txt_salest;// 판매시작시간
	private Text txt_saleed;// 판매종료시간
	private Text txt_asno;// AS 정책 번호
	private Text txt_max;// 구매 최대 수량
	private Text txt_permax;// 1인당 최대 구매 수량(묶음배송일때)
	private Text txt_outtime;// 출고 소요시간
	private Text txt_retcost;// 반품 금액
	private Text txt_retcentercd;// 본부코드
	private Text txt_retmanager;// 담당자명
	private Text txt_rettel;// 반품 연락처
	private Text txt_retzipcd;// 반품지 우편번호
	private Text txt_retaddr;// 상세주소
	private Text txt_retdtl;// 섹부주소 -->
	private Text txt_outnm;// 출고지명
	private Text txt_outtel;// 출고지 전화번호
	private Text txt_outtel2;// 출고지 휴대폰번호
	private Text txt_outzipcd;// 우편번호
	private Text txt_outaddr;// 섹부주소 -->
	private Text txt_outdtl;// 기본주소
	private Text txt_initcost;// 최초 배송비
	private Text txt_condcost;// 조건부 배송비
	private Text txt_basiccost;// 구매 조건 금액
	private Text txt_delvcosttyp;// 배송비 조건
	private Text txt_mobile;// 구매자 휴대폰번호
	private Text txt_remarkend;// 상품상세설명 종료 HTML코드
	private Text txt_remarkstart;// 상품상세설명 시작 HTML코드
	private Text txt_prodnmend;// 제품명 종료 HTML코드
	private Text txt_prodnmstart;// 제품명 시작 HTML코드
	private Text txt_title;// 기본정보 Title
	/**
	 * First of two sets of discount text fields. A second group (sellerDc, dc, flatdc, margin,
	 * commission and the txt_*dc fields) is declared separately, and the two groups do not share
	 * state.
	 */
	private Text txt_discount;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_cumdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;
	Button btn_discountN, btn_discountY;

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
	private Text txt_useddetail;
	Composite composite_106;
	Label lblNewLabel_109;
	Combo cb_usedstatus;
	Label label_48;
	Label lblNewLabel_115;
	Button btn_usedN, btn_usedY, btn_importN, btn_importY;
	Composite composite_33;
	Label lblNewLabel_27;
	Button btn_coutomcdN, btn_coutomcdY;
	Button btn_overareaY, btn_overareaN;
	Composite composite_9;
	Combo cb_image1;
	Combo cb_image2;

	Composite composite_30;
	Label lblNewLabel_22;
	Combo cb_barcode;
	private Text txt_asdetail;
	Combo cb_as;
	Combo cb_delvcosttyp;
	Combo cb_express;
	private ShopCombo scb_productinfo;
	private List<ProductIforDto> attrsource = null;
	ShopOrderMstDto dto;

	private ShopCombo scb_outset;
	private ShopCombo scb_retset;
	/**
	 * Outbound and return addresses are kept in separate lists of the same type. Each starts as
	 * null.
	 */
	private List<DeliveryAddressDto> addressOutDto = null;
	private List<DeliveryAddressDto> addressRetDto = null;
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
	 * Holds the additional-information values as a ShopGodomallAdditionalDto. It stays null until
	 * assigned.
	 */
	ShopGodomallAdditionalDto addiDto;


	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	ShopCombo scb_as;
	ShopCombo scb_barcode;

	String status;
	/**
	 * The only field typed as ShopAdditionalSendDialog.
	 */
	private ShopAdditionalSendDialog opener2;
	private Button btnCheckButton;

	private Label lblNewLabel_89;
	private Product11stManager opener3;


	/**
	 * Progress reporter of type IShopProgress. It stays null until assigned, so calls on it need a
	 * null check.
	 */
	private IShopProgress loading;
	Label lblNewLabel_21;
	private Label label;
	private Text text_1;
	private ProductSetDialog opener4;
	private String shoppingId;
	/**
	 * See shopseq: this is an independent field, not an alias of it.
	 */
	private String shopSeq;
	private Label label_4;
	private Label lblNewLabel_17;
	private Label lblNewLabel_13;
	private Composite composite_20;
	private Composite composite_21;
	private Label label_6;
	private Composite composite_37;
	private Label lblNewLabel_105;
	private Composite composite_112;
	private Button btnRadioButton_14;
	private Button btnRadioButton_17;
	private Text text_15;
	private Composite composite_113;
	private Label lblNewLabel_121;
	private Composite composite_120;
	private Label label_52;
	private Composite composite_114;
	private Label lblNewLabel_122;
	private Composite composite_121;
	private Composite composite_122;
	private Button btnRadioButton_19;
	private Button btnRadioButton_22;
	private Label label_55;
	private Composite composite_115;
	private Composite composite_128;
	private Button btnRadioButton_18;
	private Button btnRadioButton_21;
	private Label lblNewLabel_123;
	private Composite composite_123;
	private Composite composite_129;
	private Button btnRadioButton_20;
	private Button btnRadioButton_23;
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
	private Button btnRadioButton_24;
	private Button btnRadioButton_25;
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
	private Text text_4;
	private Text text_5;
	private Text text_6;
	private Composite composite_2;
	private Label lblNewLabel_1;
	private Composite composite_16;
	private Combo combo;
	private Label lblNewLabel_15;
	private Label lblNewLabel_16;
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	private Label label_cateEdit;
	private Composite composite_5;
	private Label lblNewLabel_6;
	private Composite composite_18;
	private Combo combo_1;
	private Label label_10;
	private Composite composite_6;
	private Label lblNewLabel_7;
	private Composite composite_19;
	private Button btnRadioButton_2;
	private Button btnRadioButton_9;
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
	private Button btnCheckButton_1;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Label label_9;
	private Composite composite_11;
	private Label lblNewLabel_11;
	private Composite composite_25;
	private Button btnRadioButton_3;
	private Button btnRadioButton_4;
	private Label label_3;
	private Composite composite_15;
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
	private Label lblNewLabel_26;
	private DateTime dateTime;
	private Label lblNewLabel_30;
	private Label lblNewLabel_31;
	private Label label_15;
	private Composite composite_34;
	private Label lblNewLabel_23;
	private Composite composite_103;
	private Button btnRadioButton_10;
	private Button btnRadioButton_11;
	private Label lblNewLabel_32;
	private Label lblNewLabel_33;
	private Label label_23;
	private Composite composite_35;
	private Label lblNewLabel_24;
	private Composite composite_104;
	private Button btnRadioButton_12;
	private Button btnRadioButton_15;
	private Label label_14;
	private Composite composite_36;
	private Label lblNewLabel_25;
	private Composite composite_107;
	private Button btnRadioButton_13;
	private Label label_49;
	private Button btnRadioButton_16;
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
	private Text text_7;
	private Text text_8;
	private Text text_10;
	private Text text_12;
	private Text text_13;
	private Text text_16;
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
	private Button btnRadioButton_30;
	private Button btnRadioButton_31;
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
	private Combo combo_10;
	private Label label_22;
	private Composite composite_47;
	private Label lblNewLabel_38;
	private Composite composite_55;
	private Button btnRadioButton_32;
	private Button btnRadioButton_33;
	private Label label_25;
	private Composite composite_48;
	private Label lblNewLabel_39;
	private Composite composite_56;
	private Combo combo_11;
	private Text text_14;
	private Combo combo_12;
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
	private Button btnRadioButton_34;
	private Button btnRadioButton_35;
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
	private Button btnRadioButton_36;
	private Button btnRadioButton_37;
	private Button btnRadioButton_38;
	private Button btnRadioButton_39;
	private Combo combo_19;
	private Text text_23;
	private Combo combo_20;
	private Text text_24;
	private Button btnRadioButton_40;
	private Button btnRadioButton_41;
	private Combo combo_21;
	private Text text_25;
	private Button btnRadioButton_42;
	private Button btnRadioButton_43;
	private Button btnRadioButton_44;
	private Button btnRadioButton_45;
	private Button btnRadioButton_46;
	private Button btnRadioButton_47;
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
	private Button btnRadioButton_48;
	private Button btnRadioButton_49;
	private Combo combo_22;
	private Text text_26;
	private Button btnRadioButton_50;
	private Button btnRadioButton_51;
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
	/**
	 * Pairs with rtngPsbY as the No choice, even though its name lacks the "b".
	 */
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
	private Text text_28;
	private Composite composite_78;
	private Button btnCheckButton_3;
	private Text text_30;
	private Label lblNewLabel_66;
	private Text slStrtDttm;
	private Text slEndDttm;
	private Text asGuide;
	/**
	 * Second discount group. See txt_discount for the first.
	 */
	private Text sellerDc;
	private Text dc;
	private Text flatdc;
	private Text margin;
	private Text commission;
	private Text txt_sellerdc;
	private Text txt_dcrate;
	private Text txt_commdc;
	private Text txt_margindc;
	private Text txt_cumdc;
	private ShopCombo scb2_rtngHdcCd;
	/**
	 * Plain string state, not a widget, so it is not tied to any control's lifetime.
	 */
	private String sndBgtDdInfo;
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
	private Button btnCheckButton_2;
	private Text text_32;
	private Text text_33;
	private Label lblNewLabel_12;
	private Label lblNewLabel_67;
	private Label lblNewLabel_68;
	private Label label_5;
	private Label lblNewLabel_69;
	private Label lblNewLabel_70;
	private Label lblNewLabel_71;
	private Label lblNewLabel_72;
	private Label lblNewLabel_73;
	private Label lblNewLabel_74;
	private Label lblNewLabel_75;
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
	/**
	 * Yes/No radio pair for category editing. The N button is declared separately as
	 * btn_cateEditN.
	 */
	private Button btn_cateEditY;
	/**
	 * This is a combo widget. It only shares its name with the int scmNo field of Code_data.
	 */
	private ShopCombo scmNo;
	private Button goodsDisplayMobileFlY;
	private Button btn_cateEditN;
	private Button goodsDisplayMobileFlN;
	private Button goodsSellMobileFlY;
	private Button goodsSellMobileFlN;
	private Button goodsStateN;
	private Button goodsStateU;
	private Button btncnclPsbY1;
	private Button btncnclPsbN1;
	private Composite composite_351;
	private Composite composite_1041;
	private Label lblNewLabel_241;
	private Label label_141;
	private Button goodsPermissionGroupMember;


}
