/*
 * Edits one saved set of Godomall product-registration extras for a shop and writes it through
 * ShoppingMallDao as a new, updated or copied record. createDialogArea builds four scrolled tabs,
 * fills the shop fields, fetches the delivery and notice code lists from the openhub API in
 * getreturnexp, and only then runs init, so stored values can be selected in those freshly filled
 * combos. The category combos walk shop-specific levels through ShopCategoryContext commands and
 * cache each level by its parent code. okPressed validates the form, copies every widget into a
 * new DTO and closes the dialog only when the DAO reports a nonzero result.
 */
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
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import org.eclipse.swt.widgets.Table;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import org.eclipse.swt.widgets.Shell;
import com.qualevex.mlink.tot.common.CommonCal;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.CodeItem;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

/**
 * Dialog for managing the additional product information sent to Godomall.
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener {
	private static final String Host = "https://openhub.godo.co.kr/";

	List<GodomallProductDto.Return.Code_data> code_dataList = new ArrayList<>();

	/**
	 * JAXB binding for the XML that the openhub Code_Search.php call returns: a data root holding
	 * a header block and a return block. Field access is declared, so JAXB writes the private
	 * fields directly and no getters or setters are needed. getreturnexp unmarshals each of its
	 * five responses into this type, checks header.code and then walks return1.code_dataList to
	 * build combo items.
	 */
	@XmlRootElement(name = "data")
	@XmlAccessorType(XmlAccessType.FIELD)
	static final class CodeDto {
		@XmlElement(name = "header")
		public Header header;

		/**
		 * Named return1 because return is a reserved word in Java; the XmlElement name maps the
		 * field back onto the return element of the response.
		 */
		@XmlElement(name = "return")
		public Return return1;


		/**
		 * Response status. getreturnexp uses the list rows only when code equals 0; with any other
		 * code the matching combo keeps no items.
		 */
		@XmlRootElement(name = "header")
		public static class Header {
			@XmlElement(name = "code")
			private int code;

			@XmlElement(name = "msg")
			private String msg;

			@XmlElement(name = "total")
			private String total;

		}

		/**
		 * Holds every repeated code_data element of the response. The list is created empty, so an
		 * answer without rows gives the loops in getreturnexp a size of zero and they add nothing.
		 */
		@XmlRootElement(name = "return")
		public static class Return {
			@XmlElement(name="code_data")
			private List<Code_data> code_dataList = new ArrayList<>();

			/**
			 * One row of a code list. The delivery list is read through sno and method; the
			 * deliveryInfo, asInfo, refundInfo and exchangeInfo lists are read through informCd,
			 * informNm and content. getreturnexp copies only those fields into new rows before
			 * turning them into combo items.
			 */
			@XmlRootElement(name = "code_data")
			public static class Code_data{
				@XmlElement(name = "sno")
				private int sno;

				@XmlElement(name = "scmNo")
				private int scmNo;

				@XmlElement(name="method")
				private String method;

				@XmlElement(name = "description")
				private String description;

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
	 * Window title, also passed as the caption of every message box this dialog opens, so all
	 * warnings and confirmations share it.
	 */
	String TITLE = "고도몰 부가정보 관리";

	/**
	 * References to the window that opened this dialog; each constructor fills only the field
	 * matching its caller type and leaves the others null.
	 */
	ProductSetDialog opener;
	Product11stManager opener1;
	static String host;
	private Text text_2;

	Button btnOk, btnCancel;
	JFrame frame;
	FileDialog fd;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;
	Label lbImage1;
	JLabel lb;
	String imgTargetPath, imgTargetPath2, imgTargetPath3, Prodprodcd;
	List<String> joinlist;
	String shopseq;
	private ShopCombo scb_delvtype;
	private ShopCombo scb_express;
	/**
	 * Express list for dto's shop id, loaded by every constructor through ShopCommonDao; it stays
	 * null if that lookup throws, because the exception is only printed.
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
	/**
	 * Attribute code list loaded by every constructor next to the express list; like that list, it
	 * stays null when ShopCommonDao throws.
	 */
	private List<ProductIforDto> attrsource = null;
	/**
	 * Shop row the dialog works for. Its shop id drives the constructor lookups and the saved
	 * shopcd, its name and user id fill the category header, its authkey1 and apikey authenticate
	 * the openhub requests, and its sequence and user id normally go into the saved record.
	 */
	ShopOrderMstDto dto;

	private ShopCombo scb_outset;
	private ShopCombo scb_retset;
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
	 * Stored settings being edited or copied. When it is null init fills nothing and okPressed
	 * inserts a new record with the next sequence number; otherwise status decides between update
	 * and copy.
	 */
	ShopGodomallAdditionalDto addiDto;


	ShopCombo scb_delvmethod;
	ShopCombo scb_usedstatus;
	ShopCombo scb_as;
	ShopCombo scb_barcode;

	/**
	 * Mode string from the caller. okPressed treats modify as an update of addiDto's sequence and
	 * copy as a fresh insert, and init appends a copy marker to the title in copy mode. Some
	 * constructors do not take it, leaving it null.
	 */
	String status;
	private ShopAdditionalSendDialog opener2;
	private Button btnCheckButton;

	private Label lblNewLabel_89;
	private Product11stManager opener3;


	/**
	 * Progress indicator opened by the caller before the dialog; createDialogArea closes it after
	 * the form is built and filled, printing any error from close.
	 */
	private IShopProgress loading;
	Label lblNewLabel_21;
	private Label label;
	private Text text_1;
	private ProductSetDialog opener4;
	/**
	 * Target shop user id and sequence, given only through the first constructor. okPressed uses
	 * them in copy mode, and only when both are non-null, to place the copy under another shop.
	 */
	private String shoppingId;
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
	private Button btn_cateEditY;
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



	private Label label_saleEndDate;
	private Composite composite_12_2;
	private ShopCombo imageStorage;
	private ShopCombo magnifyImageData;
	private ShopCombo listImageData;
	private ShopCombo mainImageData;
	private ShopCombo detailImageData;
	private Combo brandSelect1;
	private Combo brandSelect2;
	private Combo brandSelect3;
	private Button goodsColor_E91818;
	private Button goodsColor_F4D324;
	private Button goodsColor_F2F325;
	private Button goodsColor_191919;
	private Button goodsColor_8C8C8C;
	private Button goodsColor_97D0E8;
	private Button goodsColor_3030F8;
	private Button goodsColor_1E2C89;
	private Button goodsColor_F4AA24;
	private Button goodsColor_FFFFFF;
	private Button goodsColor_C5C5C6;
	private Button goodsColor_37B300;
	private Button goodsColor_A4DC0C;
	private ShopCombo shortDescription;
	private ShopCombo naverImportFlag;
	private ShopCombo naverProductFlag;
	private ShopCombo naverGender;
	private ShopCombo orderDeliveryData;
	private ShopCombo detailInfoDelivery;
	private ShopCombo detailInfoAS;
	private ShopCombo detailInfoRefund;
	private ShopCombo detailInfoExchange;
	/**
	 * Color code to ticked state. Every color check box writes its current state here on each
	 * click, and init puts true for each stored code. getGoodsColor keeps only the true entries,
	 * so an unticked box stays in the map as false and is left out of the saved string.
	 */
	private Map<String, Boolean> goodsColor = new HashMap<>();
	/**
	 * Extra title entries that getEx_title joins with a double bar.
	 */
	private List<String> ex_title = new ArrayList<String>();
	private Button btnNewButton_2;
	CodeDto.Return.Code_data code_data = new CodeDto.Return.Code_data();
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private String shopnm;
	private Text txt_shopid;
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;

	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;

	/**
	 * Rows of [large code, large name] bound to the standard large-category combo. getCatefory
	 * clears it before each search and the large-category loaders append their results to it.
	 */
	List<List<String>> contents = new ArrayList<>();
	/**
	 * Rows of [level-1 code, level-1 name] for the first ESM combo; getCatefory clears it and
	 * getESM_Level1 appends to it before binding.
	 */
	private List<List<String>> esm_contents = new ArrayList<>();

	/**
	 * Shop code resolved from the displayed shop name by getCatefory. It stays empty until a
	 * search runs, and categorySave refuses to save while it is empty.
	 */
	private String shopcd = "";
	/**
	 * Shop credentials read by getCatefory from the shop detail row; every later level query
	 * copies them into its request object, so they must be loaded by a search before any level
	 * combo is used.
	 */
	private  String shopId;
	private  String shopPw;
	private  String apiKey;
	private  String authkey1;
	private  String authkey2;

	/**
	 * Category match list carried in every standard level request. getLargeCatefory1 with a result
	 * list clears it and then replaces it with the match list of the last result row.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Child-row caches keyed by the parent code: G2 holds middle rows per large code, G3 small
	 * rows per middle code and G4 detail rows per small code. Reselecting a parent reuses the
	 * cached rows instead of running the category command again.
	 */
	Hashtable<String, List<List<String>>> G2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> G3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> G4_contents = new Hashtable<String, List<List<String>>>();
	/**
	 * The same caching for the ESM levels: each table maps the selected code of one level to the
	 * rows of the level below, from level 2 through level 6.
	 */
	Hashtable<String, List<List<String>>> esm_G2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G5_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_G6_contents = new Hashtable<String, List<List<String>>>();
	private ShopCombo  scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	/**
	 * Names of the last chosen large, middle and small categories, read from the selected combo
	 * item after each child list has been bound.
	 */
	private String lrgnm;
	private String midnm;
	private String smanm;
	/**
	 * Category choice carried into the saved record. init seeds it from the stored codes and
	 * categorySave overwrites it; okPressed copies its four codes, number and site name into the
	 * new DTO.
	 */
	ShopCatInfDto	catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Label label_37;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Composite composite_261;
	private Button btnCheckButton_6;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Label label_36;
	private Button btnCheckButton_7;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btnCheckButton_8;
	private Button btnCheckButton_9;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Button btnCheckButton_4;
	private Text txt_addoptionl;
	private Button btnCheckButton_5;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Text text_35;
	private Text text_36;
	private Text text_37;
	private Composite composite_26;
	private Composite composite_28;
	private Button btnCategoryQuery_1;
	private Label lblNewLabel_2;
	private Label lblNewLabel_86;
	private Label lblNewLabel_87;
	private Composite composite_cateEdit2_1;
	private Button btncshbltyPdY_1;
	private Button btncshbltyPdN_1;
	private Label lblNewLabel_mobile2_1;
	private Composite composite_cateEdit2_2;
	private Button btncshbltyPdY_2;
	private Button btncshbltyPdN_2;
	private Button btn_mobile;
	private Button btn_mobile2;
	private Label lblNewLabel_mobile3;
	private Label lblNewLabel_mobile4;
	private Button btn_mobile3;
	private Button btn_mobile4;
	private Composite composite_4;
	private Composite composite_17;
	private Composite composite_pdStatus2_1;
	private Button btn_pdStatus_1;
	private Button btn_pdStatus2_1;
	private Button btn_pdStatus3_1;
	private Label label_pdStatus_1;
	private Label lblNewLabel_mobile4_1;
	private Composite composite_82;
	private Composite composite_83;
	private Composite composite_81;
	private Label lblNewLabel_88;
	private Composite composite_84;
	private Button btnbookCultCstDdctY_1;
	private Button btnbookCultCstDdctN_1;
	private Label label_12;
	private Composite composite_85;
	private Label lblNewLabel_116;
	private Composite composite_86;
	private Button btnbookCultCstDdctY_2;
	private Button btnbookCultCstDdctN_2;
	private Label label_2;
	private Composite composite_87;
	private Button btnbookCultCstDdctY_3;
	private Button btnbookCultCstDdctN_3;
	private Composite composite_pdImg3_1;
	private Label lblNewLabel_pdImg1_1;
	private Label lblNewLabel_pdImg1_2;
	private Label lblNewLabel_pdImg1_3;
	private Composite composite_88;
	private Label lblNewLabel_117;
	private Composite composite_147;
	private Button btnbookCultCstDdctY_4;
	private Button btn_pdStatusOld;
	private Button goodsStateR;
	private Label label_39;
	private Composite composite_148;
	private Label lblNewLabel_118;
	private Composite composite_149;
	private Button goodsPermissionAll;
	private Button goodsPermissionMember;
	private Button goodsPermissionGroup;
	private Composite composite_pdImg3_2;
	private Label lblNewLabel_pdImg1_4;
	private Label label_44;
	private Composite composite_150;
	private Label lblNewLabel_119;
	private Composite composite_151;
	private Combo combo_28;
	private Label label_67;
	private Composite composite_152;
	private Label lblNewLabel_120;
	private Composite composite_153;
	private Button payLimitFlN;
	private Button payLimitFlY;
	private Composite composite_pdImg3_3;
	private Label lblNewLabel_pdImg1_7;
	private Label label_68;
	private Composite composite_155;
	private Button payLimitGb;
	private Button payLimitPg;
	private Button payLimitGm;
	private Button payLimitGd;
	private Button payLimitPayco;
	private Composite composite_pdImg3_4;
	private Label lblNewLabel_pdImg1_5;
	private Label lblNewLabel_pdImg1_6;
	private Composite composite_156;
	private Label lblNewLabel_134;
	private Button btn_salePeriodN;
	private Button btn_salePeriodY;
	private Composite composite_pdImg3_5;
	private Label lblNewLabel_pdImg1_10;
	private Label label_69;
	private Label lblNewLabel_pdImg1_9;
	private Text salesEndYmd;
	private Composite composite_157;
	private Label lblNewLabel_135;
	private Label lblNewLabel_136;
	private ShopCombo combo_29;
	private Text text_39;
	private Label lblNewLabel_137;
	private Text text_40;
	private Button button_1;
	private Label label_71;
	private Composite composite_158;
	private Label lblNewLabel_138;
	private Composite composite_159;
	private Button relationFlN;
	private Button relationFlA;
	private Button relationFlM;
	private Composite composite_160;
	private Label lblNewLabel_139;
	private Composite composite_161;
	private Button btn_optionFlY;
	private Button btn_optionFlN;
	private Button btn_relatedPdManual_1;
	private Composite composite_162;
	private Label lblNewLabel_140;
	private Composite composite_163;
	private Button optionDisplayFlD;
	private Button optionDisplayFlS;
	private Button btn_relatedPdManual_2;
	private Label label_70;
	private Label label_72;
	private Composite composite_164;
	private Label lblNewLabel_141;
	private Composite composite_165;
	private Button btn_relatedPdNoUse_3;
	private Button btn_relatedPdAuto_3;
	private Label label_73;
	private Label label_74;
	private Composite composite_166;
	private Label lblNewLabel_142;
	private Composite composite_167;
	private Button btn_relatedPdNoUse_4;
	private Button btn_relatedPdAuto_4;
	private Composite composite_12_1;
	private Label lblNewLabel_78_1;
	private Text text_41;
	private Composite composite_12_3;
	private Label lblNewLabel_78_3;
	private Text text_42;
	private Combo combo_33;
	private Composite composite_168;
	private Label lblNewLabel_143;
	private Composite composite_169;
	private Composite composite_pdImg3;
	private Label lblNewLabel_pdImg1;
	private Label lblNewLabel_pdImg1_8;
	private Composite composite_170;
	private Label lblNewLabel_144;
	private Composite composite_pdImg3_6;
	private Label lblNewLabel_pdImg1_11;
	private Label lblNewLabel_pdImg1_12;
	private Label label_75;
	private Composite composite_171;
	private Button onlyAdultFlN;
	private Button onlyAdultFlY;
	private Label label_76;
	private Composite composite_172;
	private Label lblNewLabel_145;
	private Composite composite_173;
	private Button imageUpdateY;
	private Button imageUpdateN;
	private Composite composite_pdImg3_7;
	private Label lblNewLabel_pdImg1_13;
	private Label label_77;
	private Label lblNewLabel_pdImg1_14;
	private Composite composite_174;
	private Label lblNewLabel_146;
	private Composite composite_175;
	private Composite composite_pdImg3_8;
	private Label lblNewLabel_pdImg1_15;
	private Combo combo_32;
	private Text text_44;
	private Composite composite_176;
	private Label lblNewLabel_147;
	private Composite composite_177;
	private Button detailImageDataN;
	private Button detailImageDataY;
	private Composite composite_pdImg3_9;
	private Label lblNewLabel_pdImg1_16;
	private Label lblNewLabel_pdImg1_17;
	private Label label_78;
	private Label label_79;
	private Composite composite_178;
	private Label lblNewLabel_148;
	private Composite composite_179;
	private Combo combo_34;
	private Label label_80;
	private Composite composite_180;
	private Label lblNewLabel_149;
	private Composite composite_181;
	private Button stockFlY;
	private Label label_81;
	private Composite composite_182;
	private Label lblNewLabel_150;
	private Composite composite_183;
	private Button orderCntN;
	private Button orderCntY;
	private Composite composite_pdImg3_10;
	private Label lblNewLabel_pdImg1_18;
	private Label lblNewLabel_pdImg1_19;
	private Label label_82;
	private Composite composite_12_4;
	private Label lblNewLabel_78_4;
	private Text minOrderCnt;
	private Label lblNewLabel_78_5;
	private Label lblNewLabel_78_6;
	private Text maxOrderCnt;
	private Composite composite_184;
	private Label lblNewLabel_151;
	private Composite composite_185;
	private Combo combo_35;
	private Text text_shortDescription;
	private Composite composite_pdImg3_11;
	private Label lblNewLabel_pdImg1_20;
	private Label label_83;
	private Label lblNewLabel_pdImg1_21;
	private Composite composite_186;
	private Label lblNewLabel_152;
	private Composite composite_187;
	private Button imgDetailViewFlY;
	private Button imgDetailViewFlN;
	private Composite composite_pdImg3_12;
	private Label lblNewLabel_pdImg1_22;
	private Label lblNewLabel_pdImg1_23;
	private Label label_84;
	private Label label_85;
	private Composite composite_189;
	private Label lblNewLabel_154;
	private Composite composite_190;
	private Label label_86;
	private Button btn_ex_title;
	private Table table_1;
	private Composite composite_pdImg3_14;
	private Composite composite_191;
	private Label lblNewLabel_155;
	private Composite composite_192;
	private Label label_87;
	private Composite composite_193;
	private Label lblNewLabel_156;
	private Composite composite_194;
	private Button naverFlY;
	private Button naverFlN;
	private Label label_88;
	private Composite composite_195;
	private Label lblNewLabel_157;
	private Combo combo_36;
	private Composite composite_196;
	private Label lblNewLabel_158;
	private Composite composite_197;
	private Button naverAgeGroupA;
	private Button naverAgeGroupY;
	private Button naverAgeGroupC;
	private Button naverAgeGroupB;
	private Composite composite_198;
	private Label lblNewLabel_159;
	private Combo combo_37;
	private Composite composite_199;
	private Label lblNewLabel_160;
	private Combo combo_38;
	private Composite composite_200;
	private Label lblNewLabel_161;
	private Text naverAttribute;
	private Composite composite_pdImg3_15;
	private Label lblNewLabel_pdImg1_28;
	private Label lblNewLabel_pdImg1_29;
	private Composite composite_201;
	private Label lblNewLabel_162;
	private Text naverTag;
	private Composite composite_pdImg3_16;
	private Label lblNewLabel_pdImg1_30;
	private Label lblNewLabel_pdImg1_31;
	private Label label_89;
	private Label label_90;
	private Label label_91;
	private Label label_92;
	private Label label_93;
	private Label label_94;
	private Label label_95;
	private Label label_96;
	private Label lblNewLabel_pdImg1_36;
	private Composite composite_204;
	private Label lblNewLabel_165;
	private Composite composite_205;
	private Combo combo_39;
	private Label lblNewLabel_166;
	private Label label_97;
	private Composite composite_206;
	private Label lblNewLabel_167;
	private Composite composite_207;
	private Button detailInfoDeliveryN;
	private Button detailInfoDeliveryY;
	private Composite composite_208;
	private Label lblNewLabel_168;
	private Composite composite_209;
	private Button detailInfoASN;
	private Button detailInfoASY;
	private Composite composite_210;
	private Label lblNewLabel_169;
	private Composite composite_211;
	private Button detailInfoRefundN;
	private Button detailInfoRefundY;
	private Composite composite_212;
	private Label lblNewLabel_170;
	private Composite composite_213;
	private Button detailInfoExchangeN;
	private Button detailInfoExchangeY;
	private Label label_98;
	private Label label_99;
	private Label label_100;
	private Combo combo_40;
	private Combo combo_41;
	private Combo combo_42;
	private Combo combo_43;
	private Composite composite_214;
	private Label lblNewLabel_90;
	private Composite composite_215;
	private Button exY;
	private Button exN;
	private Label label_102;
	private Composite composite_216;
	private Label lblNewLabel_171;
	private Text text_53;
	private Label lblNewLabel_174;
	private Text text_54;
	private Label lblNewLabel_179;
	private Composite composite_91;
	private Label lblNewLabel_93;
	private Text text_52;
	private Label lblNewLabel_94;
	private Text text_55;
	private Label lblNewLabel_172;
	private Text text_56;
	private Label lblNewLabel_173;
	private Text text_57;
	private Label lblNewLabel_175;
	private Text text_58;
	private Label lblNewLabel_176;
	private Text text_59;
	private Label lblNewLabel_177;
	private Text text_60;
	private Label lblNewLabel_178;
	private Text text_61;
	private Label lblNewLabel_180;
	private Text text_62;
	private Label lblNewLabel_181;
	private Text text_63;
	private Label lblNewLabel_79;
	private Label lblNewLabel_80;
	private Label lblNewLabel_81;
	private Label lblNewLabel_82;
	private Composite composite_92;
	private Composite composite_ex_title1;
	private Label lblNewLabel_83;
	private Text infoTitle1;
	private Text infoValue1;
	private Composite composite_ex_title2;
	private Label lblNewLabel_84;
	private Text infoTitle2;
	private Text infoValue2;
	private Button btnNewButton_3;
	private Composite composite_ex_title3;
	private Label lblNewLabel_85;
	private Text infoTitle3;
	private Text infoValue3;
	private Button btnNewButton_4;
	private Composite composite_ex_title4;
	private Label lblNewLabel_182;
	private Text infoTitle4;
	private Text infoValue4;
	private Button btnNewButton_5;
	private Composite composite_ex_title5;
	private Label lblNewLabel_183;
	private Text infoTitle5;
	private Text infoValue5;
	private Button btnNewButton_6;
	private Label lblNewLabel_pdImg1_27;
	private Label lblNewLabel_184;
	private Composite composite_218;
	private Label lblNewLabel_185;
	private Composite composite_219;
	private Combo combo_44;
	private Label label_38;
	private Composite composite_pdImg3_25;
	private Label lblNewLabel_pdImg1_38;
	private Composite composite_220;
	private Label lblNewLabel_186;
	private Composite composite_221;
	private Combo combo_45;
	private Composite composite_pdImg3_26;
	private Label lblNewLabel_pdImg1_39;
	private Composite composite_222;
	private Label lblNewLabel_187;
	private Composite composite_223;
	private Combo combo_46;
	private Composite composite_pdImg3_27;
	private Label lblNewLabel_pdImg1_40;
	private Label label_101;
	private Label label_103;
	private Composite composite_224;
	private Label lblNewLabel_188;
	private Composite composite_225;
	private Button imageAutoY;
	private Button imageAutoN;
	private Composite composite_pdImg3_28;
	private Label lblNewLabel_pdImg1_41;
	private Label label_104;
	private Composite composite_188;
	private Label lblNewLabel_153;
	private Composite composite_226;
	private Composite composite_227;
	private Composite composite_pdImg3_13;
	private Label lblNewLabel_189;
	private Label lblNewLabel_190;
	private Label lblNewLabel_191;
	private Label lblNewLabel_192;
	private Composite composite_pdImg3_29;
	private Text text_38;
	private Text text_43;
	private Button btnNewButton_1;

	private Composite composite_pdImg3_34;
	private Label lblNewLabel_pdImg1_24;
	private Text text_45;
	private Text text_47;
	private Text text_74;
	private Text text_75;
	private Button goodsColor_8E562E;
	private Text text_goodsPriceString;
	private Label lblNewLabel_pdImg1_34;
	private Composite composite_202;
	private Label lblNewLabel;
	private Composite composite_217;
	private Text naverCategory;
	private Composite composite_pdImg3_17;
	private Label lblNewLabel_pdImg1_25;
	private Label lblNewLabel_pdImg1_26;
	private Composite composite_203;
	private Label lblNewLabel_163;
	private Composite composite_228;
	private Text naverProductId;
	private Composite composite_pdImg3_18;
	private Label lblNewLabel_pdImg1_32;
	private Label lblNewLabel_pdImg1_33;
	private Combo combo_30;
	private Combo combo_31;
	private Combo combo_47;
	private Composite composite_229;
	private Label lblNewLabel_164;
	private Composite composite_230;
	private Button restockFlY;
	private Button restockFlN;
	private Composite composite_pdImg3_30;
	private Label lblNewLabel_pdImg1_35;
	private Label label_105;
	private Composite composite_231;
	private Button goodsColor_6F822E;
	private Button goodsColor_FDC4DA;
	private Label label_1;
	private ShopCombo scb_brandSelect1;
	private ShopCombo scb_brandSelect2;
	private ShopCombo scb_brandSelect3;
	private Composite composite_ex_title5_3;
	private Label lblNewLabel_193;
	private Text infoTitle6;
	private Text infoValue6;
	private Button btnNewButton_7;
	private Composite composite_ex_title5_4;
	private Label lblNewLabel_194;
	private Text infoTitle7;
	private Text infoValue7;
	private Button btnNewButton_8;
	private Composite composite_ex_title5_5;
	private Label lblNewLabel_195;
	private Text infoTitle8;
	private Text infoValue8;
	private Button btnNewButton_9;
	private Composite composite_ex_title5_6;
	private Label lblNewLabel_196;
	private Text infoTitle9;
	private Text infoValue9;
	private Button btnNewButton_10;
	private Composite composite_ex_title5_7;
	private Label lblNewLabel_197;
	private Text infoTitle10;
	private Text infoValue10;
	private Button btnNewButton_11;
	private Composite composite_ex_title5_8;
	private Label lblNewLabel_198;
	private Text infoTitle11;
	private Text infoValue11;
	private Button btnNewButton_12;
	private Composite composite_ex_title5_9;
	private Label lblNewLabel_199;
	private Text infoTitle12;
	private Text infoValue12;
	private Button btnNewButton_13;
	private Composite composite_ex_title5_10;
	private Label lblNewLabel_200;
	private Text infoTitle13;
	private Text infoValue13;
	private Button btnNewButton_14;
	private Composite composite_ex_title5_11;
	private Label lblNewLabel_201;
	private Text infoTitle14;
	private Text infoValue14;
	private Button btnNewButton_15;
	private Button stockFlN;

	/**
	 * Create the dialog opened from a product set dialog with a shopping id and
	 * shop sequence.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ProductSetDialog managerE, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading, String shoppingId,
			String shopSeq) {
		super(parentShell);
		this.opener4 = managerE;
		this.dto = dto;
		this.status = status;
		this.loading = loading;
		this.addiDto = addiDto;
		// This is the only constructor that takes the target shop id and sequence; okPressed
		// applies them in copy mode when both are present.
		this.shoppingId = shoppingId;
		this.shopSeq = shopSeq;
		// Loads the express list for dto's shop id and the attribute codes before any widget
		// exists. dto must be non-null here. A failure is printed and leaves the lists null, so
		// the dialog still opens.
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Variant for a ProductSetDialog caller without a status string; the opener is kept in opener
	 * rather than opener4, and status, shoppingId and shopSeq stay null.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ProductSetDialog managerE, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, IShopProgress loading) {
		super(parentShell);
		this.opener = managerE;
		this.dto = dto;
		this.loading = loading;
		this.addiDto = addiDto;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	/**
	 * ProductSetDialog variant that also takes the status string, kept in opener like the previous
	 * one; shoppingId and shopSeq stay null, so a copy uses dto's shop values.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ProductSetDialog managerE, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading) {
		super(parentShell);
		this.opener = managerE;
		this.dto = dto;
		this.addiDto = addiDto;
		this.status = status;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Variant for a ShopAdditionalSendDialog caller, kept in opener2; no status is passed, so
	 * status stays null.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog sendDialog,
			ShopOrderMstDto dto, ShopGodomallAdditionalDto addiDto, IShopProgress loading) {
		super(parentShell);
		this.opener2 = sendDialog;
		this.dto = dto;
		this.addiDto = addiDto;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ShopAdditionalSendDialog variant with a status string, again stored in opener2; the other
	 * openers stay null.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog sendDialog,
			ShopOrderMstDto dto, ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading) {
		super(parentShell);
		this.opener2 = sendDialog;
		this.dto = dto;
		this.addiDto = addiDto;
		this.status = status;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Variant for a Product11stManager caller, kept in opener3, with a status string; the same two
	 * lookups run with printed errors.
	 */
	public ShopGodomallAdditionalDialog(Shell parentShell, Product11stManager manager, ShopOrderMstDto dto,
			ShopGodomallAdditionalDto addiDto, String status, IShopProgress loading) {
		super(parentShell);
		this.opener3 = manager;
		this.dto = dto;
		this.addiDto = addiDto;
		this.status = status;
		this.loading = loading;
		try {
			this.datasource = ShopCommonDao.get().getExpress(dto.getShopid());
			this.attrsource = ShopCommonDao.get().getAttrCode();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the form tab by tab, each tab a ScrolledComposite whose content and minimum size are
	 * set after its rows exist. All widgets must exist before setShopCodeforCategory, getreturnexp
	 * and init run at the end, because those methods write into them and init selects values in
	 * the combos that getreturnexp fills.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		TabFolder tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		TabItem tabItem = new TabItem(tabFolder, SWT.NONE);
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N기본설정.png"));
		
		// Scrolled holder of the basic-settings tab. Expanding both ways lets the content fill the
		// viewport, while the minimum size set from the finished content makes scroll bars appear
		// when the window is smaller than the form.
		final ScrolledComposite scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setExpandVertical(true);
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		tabItem.setControl(scrolledComposite_1);

		Composite composite_1 = new Composite(scrolledComposite_1,SWT.NONE);
		composite_1.setForeground(SWTResourceManager.getColor(30, 144, 255));
		composite_1.setLayout(new GridLayout(1, false));

		Label lblNewLabel = new Label(composite_1, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel.setText("기본정보");
		lblNewLabel.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));


		// Required title row. okPressed rejects a title that is empty after trimming, and init
		// fills it from the stored title, adding a copy marker in copy mode.
		composite_21 = new Composite(composite_1, SWT.NONE);
		composite_21.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_21.setLayout(new GridLayout(2, false));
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
		composite_20.setLayout(new GridLayout(1, false));
		composite_20.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_20.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		txt_title = new Text(composite_20, SWT.BORDER);
		GridData gd_txt_title = new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1);
		gd_txt_title.widthHint = 200;
		txt_title.setLayoutData(gd_txt_title);
		txt_title.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));

		label_1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		Composite composite_c14 = new Composite(composite_1, SWT.NONE);
		composite_c14.setLayout(new GridLayout(2, false));
		composite_c14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));

		Label lblNewLabel_291 = new Label(composite_c14, SWT.NONE);
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 300;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_291.setText("* 상품분류");

		Composite composite_15 = new Composite(composite_c14, SWT.NONE);
		composite_15.setLayout(new GridLayout(4, false));
		
	    // Unticking runs setcategSetting, which disables the category panel and clears the shown
	    // and stored category number and site name; ticking only enables the panel again.
	    // okPressed saves 1 or 0 from this box and, when ticked, requires a category number.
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
	    composite151 = new Composite(composite_15, SWT.NONE);
	 	composite151.setLayout(new GridLayout(7, false));
	 	composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
	 	
	 	// Read-only shop name and user id, filled from dto by setShopCodeforCategory. getCatefory
	 	// reads them back to resolve the shop code and credentials, and categoryEnable tests the
	 	// name.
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
	 	
	 	btnCategoryQuery = new Button(composite151, SWT.NONE);
	 	btnCategoryQuery.setText("검색");
	 	btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
	 	// Search first enables or disables the ESM combos from the shop name, then loads the top
	 	// category level for this shop into either the ESM or the standard combos.
	 	btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			categoryEnable(txt_shopnam.getText());
	 			getCatefory();
	 		}
	 		
	 	});
	 	
	 	btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
	 	btnCategoryQuery_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
	 	btnCategoryQuery_1.setText("카테고리 검색");
	 	btnCategoryQuery_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
	 	// Opens the name-based category search view, handing it this dialog and dto.
	 	btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			
	 			openSearchToCategoryName();
	 		}
	 	});
	 	
	 	
	 	new Label(composite151, SWT.NONE);
	 	new Label(composite151, SWT.NONE);
	 	
	 	// First of five ESM level combos, all created disabled until categoryEnable sees an ESM
	 	// shop name. Choosing an entry passes its selected code to the matching selectedESM_Level
	 	// method, which fills the next combo; any exception from that method is printed here.
	 	cb_EsmCategory1 = new Combo(composite151, SWT.NONE);
	 	cb_EsmCategory1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	 	cb_EsmCategory1.setEnabled(false);
	 	cb_EsmCategory1.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				selectedESM_Level1(ShopGodomallAdditionalDialog.this.scb_EsmCategory1
	 						.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}

	 	});
	 	// The listener reads the ShopCombo wrapper only when an event fires, so creating the
	 	// wrapper after adding the listener is fine.
	 	this.scb_EsmCategory1 = new ShopCombo(cb_EsmCategory1);

	 	cb_EsmCategory2 = new Combo(composite151, SWT.NONE);
	 	cb_EsmCategory2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	 	cb_EsmCategory2.setEnabled(false);
	 	scb_EsmCategory2 = new ShopCombo(cb_EsmCategory2);
	 	cb_EsmCategory2.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				selectedESM_Level2(ShopGodomallAdditionalDialog.this.scb_EsmCategory2
	 						.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}

	 	});
	 	
	 	cb_EsmCategory3 = new Combo(composite151, SWT.NONE);
	 	cb_EsmCategory3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
	 	cb_EsmCategory3.setEnabled(false);
	 	scb_EsmCategory3 = new ShopCombo(cb_EsmCategory3);
	 	cb_EsmCategory3.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				selectedESM_Level3(ShopGodomallAdditionalDialog.this.scb_EsmCategory3
	 						.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}

	 	});
	 	
	 	cb_EsmCategory4 = new Combo(composite151, SWT.NONE);
	 	cb_EsmCategory4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
	 	cb_EsmCategory4.setEnabled(false);
	 	scb_EsmCategory4 = new ShopCombo(cb_EsmCategory4);
	 	cb_EsmCategory4.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				selectedESM_Level4(ShopGodomallAdditionalDialog.this.scb_EsmCategory4
	 						.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}

	 	});
	 	
	 	cb_EsmCategory5 = new Combo(composite151, SWT.NONE);
	 	cb_EsmCategory5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
	 	cb_EsmCategory5.setEnabled(false);
	 	scb_EsmCategory5 = new ShopCombo(cb_EsmCategory5);
	 	cb_EsmCategory5.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				selectedESM_Level5(ShopGodomallAdditionalDialog.this.scb_EsmCategory5
	 						.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}

	 	});
	 	
	 	// Large, middle, small and detail combos for non-ESM shops, each showing a placeholder
	 	// item until a loader binds rows. Choosing a large, middle or small entry passes its code
	 	// to setCateglarge, setCategmidium or setCategsmall, which bind the next combo; the detail
	 	// combo has no listener because nothing lies below it.
	 	cb_lagcate = new Combo(composite151, SWT.NONE);
	 	GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
	 	gd_cb_lagcate.widthHint = 120;
	 	cb_lagcate.setLayoutData(gd_cb_lagcate);
	 	cb_lagcate.setItems(new String[] {"-- 대분류 선택 --"});
	 	cb_lagcate.select(0);
	 	cb_lagcate.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				setCateglarge(ShopGodomallAdditionalDialog.this.scb_categlagcd.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}
	 	});
	 	this.scb_categlagcd = new ShopCombo(cb_lagcate);

	 	cb_midcate = new Combo(composite151, SWT.NONE);
	 	GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	 	gd_cb_midcate.widthHint = 120;
	 	cb_midcate.setLayoutData(gd_cb_midcate);
	 	cb_midcate.setItems(new String[] {"-- 중분류 선택 --"});
	 	cb_midcate.select(0);
	 	cb_midcate.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				setCategmidium(ShopGodomallAdditionalDialog.this.scb_categmidcd.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}
	 	});
	 	this.scb_categmidcd = new ShopCombo(cb_midcate);

	 	cb_smlcate = new Combo(composite151, SWT.NONE);
	 	GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
	 	gd_cb_smlcate.widthHint = 120;
	 	cb_smlcate.setLayoutData(gd_cb_smlcate);
	 	cb_smlcate.setItems(new String[] {"-- 소분류 선택 --"});
	 	cb_smlcate.select(0);
	 	cb_smlcate.addSelectionListener(new SelectionAdapter() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			try {
	 				setCategsmall(ShopGodomallAdditionalDialog.this.scb_categsmlcd.getSelectionValue());
	 			} catch (Exception e1) {
	 				e1.printStackTrace();
	 			}
	 		}
	 	});
	 	this.scb_categsmlcd = new ShopCombo(cb_smlcate);
	 	
	 	cb_detcate = new Combo(composite151, SWT.NONE);
	 	GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
	 	gd_cb_detcate.widthHint = 120;
	 	cb_detcate.setLayoutData(gd_cb_detcate);
	 	cb_detcate.setItems(new String[] {"-- 세분류 선택 --"});
	 	cb_detcate.select(0);
	 	
	 	scb_categdetcd = new ShopCombo(cb_detcate);
	 	
	 	// Saves the chosen levels into catDto through categorySave and shows the resolved category
	 	// number and full site name in the two read-only fields below.
	 	Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
	 	GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
	 	gd_btnCategorySave_1.widthHint = 92;
	 	btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
	 	btnCategorySave_1.setText("저장");
	 	btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
	 	btnCategorySave_1.addSelectionListener(new SelectionListener() {
	 		@Override
	 		public void widgetSelected(SelectionEvent e) {
	 			categorySave();
	 		}
	 		
	 		@Override
	 		public void widgetDefaultSelected(SelectionEvent e) {}
	 		
	 	});
	 	
	 	txt_shopcatsitenm = new Text(composite151, SWT.READ_ONLY | SWT.BORDER);
	 	txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
	 	
	 	txt_categNo = new Text(composite151, SWT.READ_ONLY | SWT.BORDER);
	 	txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
	 	
	 	new Label(composite_15, SWT.NONE);
	 	new Label(composite_15, SWT.NONE);
	 	new Label(composite_15, SWT.NONE);
	 	

		label_85 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_85.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Selected-category panel with a header and three fixed rows, each holding a
		// representative radio, a name field, a code field and a delete button; the whole panel is
		// created disabled.
		composite_188 = new Composite(composite_1, SWT.NONE);
		composite_188.setLayout(new GridLayout(2, false));
		composite_188.setEnabled(false);

		lblNewLabel_153 = new Label(composite_188, SWT.NONE);
		GridData gd_lblNewLabel_153 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_153.widthHint = 300;
		lblNewLabel_153.setLayoutData(gd_lblNewLabel_153);
		lblNewLabel_153.setText("* 선택된 카테고리");
		lblNewLabel_153.setForeground(ResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_153.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_226 = new Composite(composite_188, SWT.NONE);
		composite_226.setLayout(new GridLayout(1, false));

		composite_227 = new Composite(composite_226, SWT.NONE);
		GridData gd_composite_227 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_227.widthHint = 786;
		gd_composite_227.heightHint = 156;
		composite_227.setLayoutData(gd_composite_227);

		// Header strip in absolute layout; the label bounds place each caption above the matching
		// column of the rows below.
		composite_pdImg3_13 = new Composite(composite_227, SWT.NONE);
		composite_pdImg3_13.setLayout(null);
		composite_pdImg3_13.setBackground(SWTResourceManager.getColor(192, 192, 192));
		composite_pdImg3_13.setBounds(0, 10, 784, 25);

		lblNewLabel_189 = new Label(composite_pdImg3_13, SWT.NONE);
		lblNewLabel_189.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_189.setBackground(SWTResourceManager.getColor(192, 192, 192));
		lblNewLabel_189.setText("대표설정");
		lblNewLabel_189.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_189.setAlignment(SWT.CENTER);
		lblNewLabel_189.setBounds(5, 5, 56, 15);

		lblNewLabel_190 = new Label(composite_pdImg3_13, SWT.NONE);
		lblNewLabel_190.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_190.setBackground(SWTResourceManager.getColor(192, 192, 192));
		lblNewLabel_190.setText("연결된 카테고리");
		lblNewLabel_190.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_190.setAlignment(SWT.CENTER);
		lblNewLabel_190.setBounds(233, 5, 107, 15);

		lblNewLabel_191 = new Label(composite_pdImg3_13, SWT.NONE);
		lblNewLabel_191.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_191.setBackground(SWTResourceManager.getColor(192, 192, 192));
		lblNewLabel_191.setText("카테고리코드");
		lblNewLabel_191.setAlignment(SWT.CENTER);
		lblNewLabel_191.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_191.setBounds(590, 5, 91, 15);

		lblNewLabel_192 = new Label(composite_pdImg3_13, SWT.NONE);
		lblNewLabel_192.setForeground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_192.setBackground(SWTResourceManager.getColor(192, 192, 192));
		lblNewLabel_192.setText("연결해제");
		lblNewLabel_192.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_192.setBounds(726, 5, 48, 15);
		
		composite_pdImg3_29 = new Composite(composite_227, SWT.NONE);
		composite_pdImg3_29.setLayout(null);
		composite_pdImg3_29.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_29.setBounds(0, 41, 784, 33);

		text_38 = new Text(composite_pdImg3_29, SWT.BORDER);
		text_38.setBounds(63, 6, 467, 21);

		text_43 = new Text(composite_pdImg3_29, SWT.BORDER);
		text_43.setBounds(536, 6, 186, 21);

		btnNewButton_1 = new Button(composite_pdImg3_29, SWT.NONE);
		btnNewButton_1.setBounds(728, 4, 53, 25);
		btnNewButton_1.setText("삭제");

		Button button_2 = new Button(composite_pdImg3_29, SWT.RADIO);
		button_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		button_2.setBounds(26, 8, 22, 16);

		Composite composite_pdImg3_29_1 = new Composite(composite_227, SWT.NONE);
		composite_pdImg3_29_1.setLayout(null);
		composite_pdImg3_29_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_29_1.setBounds(0, 79, 784, 33);

		text_45 = new Text(composite_pdImg3_29_1, SWT.BORDER);
		text_45.setBounds(63, 6, 467, 21);

		text_47 = new Text(composite_pdImg3_29_1, SWT.BORDER);
		text_47.setBounds(536, 6, 186, 21);

		Button btnNewButton_1_1 = new Button(composite_pdImg3_29_1, SWT.NONE);
		btnNewButton_1_1.setText("삭제");
		btnNewButton_1_1.setBounds(728, 4, 53, 25);

		Button button_2_1 = new Button(composite_pdImg3_29_1, SWT.RADIO);
		button_2_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		button_2_1.setBounds(26, 8, 22, 16);

		Composite composite_pdImg3_29_2 = new Composite(composite_227, SWT.NONE);
		composite_pdImg3_29_2.setLayout(null);
		composite_pdImg3_29_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_29_2.setBounds(0, 118, 784, 33);

		text_74 = new Text(composite_pdImg3_29_2, SWT.BORDER);
		text_74.setBounds(63, 6, 467, 21);

		text_75 = new Text(composite_pdImg3_29_2, SWT.BORDER);
		text_75.setBounds(536, 6, 186, 21);

		Button btnNewButton_1_2 = new Button(composite_pdImg3_29_2, SWT.NONE);
		btnNewButton_1_2.setText("삭제");
		btnNewButton_1_2.setBounds(728, 4, 53, 25);
		btnNewButton_1_2.setBounds(728, 4, 53, 25);

		Button button_2_2 = new Button(composite_pdImg3_29_2, SWT.RADIO);
		button_2_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		button_2_2.setBounds(26, 8, 22, 16);

		composite_pdImg3_34 = new Composite(composite_226, SWT.NONE);
		composite_pdImg3_34.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_34.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_24 = new Label(composite_pdImg3_34, SWT.NONE);
		lblNewLabel_pdImg1_24.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1_24.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_24.setText(" - 카테고리 등록 시 상위카테고리는 자동 등록되며, 등록된 카테고리에 상품이 노출됩니다.");
		lblNewLabel_pdImg1_24.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_pdImg1_24_1 = new Label(composite_pdImg3_34, SWT.NONE);
		lblNewLabel_pdImg1_24_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1_24_1.setText(" - 상품 노출을 원하지 않는 카테고리는 ‘삭제’버튼을 이용하여 삭제할 수 있습니다.");
		lblNewLabel_pdImg1_24_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_pdImg1_24_2 = new Label(composite_pdImg3_34, SWT.NONE);
		lblNewLabel_pdImg1_24_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1_24_2.setText(" - 등록하신 카테고리들 중 체크된 카테고리가 대표 카테고리로 설정됩니다. ");
		lblNewLabel_pdImg1_24_2.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		label_3 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Category edit choice, created disabled with the no-edit radio selected.
		composite_81 = new Composite(composite_1, SWT.NONE);
		composite_81.setLayout(new GridLayout(2, false));
		composite_81.setEnabled(false);

		lblNewLabel_88 = new Label(composite_81, SWT.NONE);
		GridData gd_lblNewLabel_88 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_88.widthHint = 300;
		lblNewLabel_88.setLayoutData(gd_lblNewLabel_88);
		lblNewLabel_88.setText("카테고리 수정 여부");
		lblNewLabel_88.setEnabled(false);
		lblNewLabel_88.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_84 = new Composite(composite_81, SWT.NONE);
		composite_84.setLayout(new GridLayout(2, false));

		btn_cateEditN = new Button(composite_84, SWT.RADIO);
		btn_cateEditN.setText("수정 안함");
		btn_cateEditN.setSelection(true);
		btn_cateEditN.setEnabled(false);

		btn_cateEditY = new Button(composite_84, SWT.RADIO);
		btn_cateEditY.setText("수정 함");
		btn_cateEditY.setEnabled(false);

		label_2 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		// Mobile display and sale settings. init selects one member of each pair from a stored y
		// or n, and okPressed saves y when the first radio is selected and n otherwise.
		composite_85 = new Composite(composite_1, SWT.NONE);
		composite_85.setLayout(new GridLayout(2, false));

		lblNewLabel_116 = new Label(composite_85, SWT.NONE);
		GridData gd_lblNewLabel_116 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_116.widthHint = 300;
		lblNewLabel_116.setLayoutData(gd_lblNewLabel_116);
		lblNewLabel_116.setText("* 모바일 쇼핑몰 설정");
		lblNewLabel_116.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_116.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		composite_86 = new Composite(composite_85, SWT.NONE);
		composite_86.setLayout(new GridLayout(3, false));

		lblNewLabel_pdImg1_2 = new Label(composite_86, SWT.NONE);
		lblNewLabel_pdImg1_2.setText(" 노출상태 : ");
		lblNewLabel_pdImg1_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		goodsDisplayMobileFlY = new Button(composite_86, SWT.RADIO);
		goodsDisplayMobileFlY.setText("노출함");
		goodsDisplayMobileFlY.setSelection(true);

		goodsDisplayMobileFlN = new Button(composite_86, SWT.RADIO);
		goodsDisplayMobileFlN.setText("노출안함");

		new Label(composite_85, SWT.NONE);

		composite_87 = new Composite(composite_85, SWT.NONE);
		composite_87.setLayout(new GridLayout(3, false));

		lblNewLabel_pdImg1_3 = new Label(composite_87, SWT.NONE);
		lblNewLabel_pdImg1_3.setText(" 판매상태 : ");
		lblNewLabel_pdImg1_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		goodsSellMobileFlY = new Button(composite_87, SWT.RADIO);
		goodsSellMobileFlY.setText("판매함");
		goodsSellMobileFlY.setSelection(true);

		goodsSellMobileFlN = new Button(composite_87, SWT.RADIO);
		goodsSellMobileFlN.setText("판매안함");

		new Label(composite_85, SWT.NONE);

		composite_pdImg3_1 = new Composite(composite_85, SWT.NONE);
		composite_pdImg3_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_1.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_1 = new Label(composite_pdImg3_1, SWT.NONE);
		lblNewLabel_pdImg1_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_1.setText(" - PC쇼핑몰은 자동으로 노출/판매 됩니다.");
		lblNewLabel_pdImg1_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_12 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_12.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_88 = new Composite(composite_1, SWT.NONE);
		composite_88.setLayout(new GridLayout(2, false));

		lblNewLabel_117 = new Label(composite_88, SWT.NONE);
		GridData gd_lblNewLabel_117 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_117.widthHint = 300;
		lblNewLabel_117.setLayoutData(gd_lblNewLabel_117);
		lblNewLabel_117.setText("* 상품상태");
		lblNewLabel_117.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_117.setForeground(ResourceManager.getColor(SWT.COLOR_RED));

		// Product state radios in absolute layout. okPressed saves u for the used radio, r for the
		// return/stock radio and n otherwise, and init reverses that mapping.
		composite_147 = new Composite(composite_88, SWT.NONE);
		composite_147.setLayout(null);

		goodsStateN = new Button(composite_147, SWT.RADIO);
		goodsStateN.setBounds(5, 5, 57, 16);
		goodsStateN.setText("신상품");
		goodsStateN.setSelection(true);

		goodsStateU = new Button(composite_147, SWT.RADIO);
		goodsStateU.setBounds(68, 5, 69, 16);
		goodsStateU.setText("중고상품");

		goodsStateR = new Button(composite_147, SWT.RADIO);
		goodsStateR.setBounds(142, 5, 98, 16);
		goodsStateR.setText("반품/재고상품");

		label_39 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_148 = new Composite(composite_1, SWT.NONE);
		composite_148.setLayout(new GridLayout(2, false));

		lblNewLabel_118 = new Label(composite_148, SWT.NONE);
		GridData gd_lblNewLabel_118 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_118.widthHint = 300;
		lblNewLabel_118.setLayoutData(gd_lblNewLabel_118);
		lblNewLabel_118.setText("* 구매가능 회원등급");
		lblNewLabel_118.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_118.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_149 = new Composite(composite_148, SWT.NONE);
		GridData gd_composite_149 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_149.heightHint = 26;
		composite_149.setLayoutData(gd_composite_149);
		composite_149.setLayout(null);

		// Each permission radio calls setGrade, so the member-grade check box is enabled only
		// while the specific-grade radio is selected. okPressed saves member, group or all,
		// testing member first.
		goodsPermissionAll = new Button(composite_149, SWT.RADIO);
		goodsPermissionAll.setBounds(5, 5, 129, 16);
		goodsPermissionAll.setText("전체(회원 + 비회원)");
		goodsPermissionAll.setSelection(true);
		goodsPermissionAll.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setGrade();
			}
		});

		goodsPermissionMember = new Button(composite_149, SWT.RADIO);
		goodsPermissionMember.setBounds(139, 5, 137, 16);
		goodsPermissionMember.setText("회원전용(비회원제외)");
		goodsPermissionMember.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setGrade();
			}
		});

		goodsPermissionGroup = new Button(composite_149, SWT.RADIO);
		goodsPermissionGroup.setBounds(281, 5, 93, 16);
		goodsPermissionGroup.setText("특정회원등급");
		goodsPermissionGroup.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setGrade();
			}
		});

		new Label(composite_148, SWT.NONE);

		composite_231 = new Composite(composite_148, SWT.NONE);

		goodsPermissionGroupMember = new Button(composite_231, SWT.CHECK);
		goodsPermissionGroupMember.setBounds(10, 0, 94, 16);
		goodsPermissionGroupMember.setText("일반회원");
		goodsPermissionGroupMember.setEnabled(false);

		new Label(composite_148, SWT.NONE);

		composite_pdImg3_2 = new Composite(composite_148, SWT.NONE);
		composite_pdImg3_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_2.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_4 = new Label(composite_pdImg3_2, SWT.NONE);
		lblNewLabel_pdImg1_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_4.setText(" - 어드민에 존재하는 [구매불가 고객 가격 대체문구 사용] 항목은 API 미지원으로 인해 설정이 불가하오니 참고부탁드립니다.");
		lblNewLabel_pdImg1_4.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_44 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_44.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_150 = new Composite(composite_1, SWT.NONE);
		composite_150.setLayout(new GridLayout(2, false));

		lblNewLabel_119 = new Label(composite_150, SWT.NONE);
		GridData gd_lblNewLabel_119 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_119.widthHint = 300;
		lblNewLabel_119.setLayoutData(gd_lblNewLabel_119);
		lblNewLabel_119.setText("* 공급사");
		lblNewLabel_119.setForeground(SWTResourceManager.getColor(255, 0, 0));
		lblNewLabel_119.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_118.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		composite_151 = new Composite(composite_150, SWT.NONE);
		composite_151.setLayout(new GridLayout(1, false));

		combo_28 = new Combo(composite_151, SWT.NONE);
		GridData gd_combo_28 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_28.widthHint = 108;
		combo_28.setLayoutData(gd_combo_28);
		// Supplier combo: index 0 is a placeholder with an empty value and index 1 carries the
		// value 1 and is preselected. okPressed refuses index 0, and init selects the entry whose
		// value matches the stored scmNo.
		scmNo = new ShopCombo(combo_28);
		scmNo.add("공급사", "", 0);
		scmNo.add("본사(기본)", "1", 1);
		scmNo.select(1);

		label_86 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_86.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_152 = new Composite(composite_1, SWT.NONE);
		composite_152.setLayout(new GridLayout(2, false));

		lblNewLabel_120 = new Label(composite_152, SWT.NONE);
		GridData gd_lblNewLabel_120 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_120.widthHint = 300;
		lblNewLabel_120.setLayoutData(gd_lblNewLabel_120);
		lblNewLabel_120.setText("결제수단 설정");
		lblNewLabel_120.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_153 = new Composite(composite_152, SWT.NONE);
		composite_153.setLayout(new GridLayout(2, false));

		// Payment scope radios; both call setPayment, which enables the five method check boxes
		// only for the individual setting. On save the integrated setting stores all five codes
		// joined as gb^|^pg^|^gm^|^gd^|^payco, while the individual setting stores only the ticked
		// ones, so ticking gb and payco gives gb^|^payco and ticking none gives an empty string.
		payLimitFlN = new Button(composite_153, SWT.RADIO);
		payLimitFlN.setText("통합설정");
		payLimitFlN.setSelection(true);
		payLimitFlN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPayment();

			}
		});

		composite_pdImg3_3 = new Composite(composite_153, SWT.NONE);
		composite_pdImg3_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_3.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_7 = new Label(composite_pdImg3_3, SWT.NONE);
		lblNewLabel_pdImg1_7.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_7.setText("(SCM에서 설정한 정책을 따릅니다.)");
		lblNewLabel_pdImg1_7.setEnabled(false);
		lblNewLabel_pdImg1_7.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		payLimitFlY = new Button(composite_153, SWT.RADIO);
		payLimitFlY.setText("개별설정");
		payLimitFlY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setPayment();

			}
		});

		composite_155 = new Composite(composite_153, SWT.NONE);
		composite_155.setLayout(new GridLayout(5, false));

		payLimitGb = new Button(composite_155, SWT.CHECK);
		payLimitGb.setText("무통장 사용");
		payLimitGb.setEnabled(false);

		payLimitPg = new Button(composite_155, SWT.CHECK);
		payLimitPg.setText("PG결제 사용");
		payLimitPg.setEnabled(false);

		payLimitGm = new Button(composite_155, SWT.CHECK);
		payLimitGm.setText("마일리지 사용");
		payLimitGm.setEnabled(false);

		payLimitGd = new Button(composite_155, SWT.CHECK);
		payLimitGd.setText("예치금 사용");
		payLimitGd.setEnabled(false);

		payLimitPayco = new Button(composite_155, SWT.CHECK);
		payLimitPayco.setText("페이코");
		payLimitPayco.setEnabled(false);

		new Label(composite_152, SWT.NONE);

		composite_pdImg3_4 = new Composite(composite_152, SWT.NONE);
		composite_pdImg3_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_4.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_5 = new Label(composite_pdImg3_4, SWT.NONE);
		lblNewLabel_pdImg1_5.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_5.setText(" - 상품의 개별 결제수단을 설정하는 경우 선택된 결제수단으로만 상품 구매가 가능합니다.");
		lblNewLabel_pdImg1_5.setEnabled(false);
		lblNewLabel_pdImg1_5.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_6 = new Label(composite_pdImg3_4, SWT.NONE);
		lblNewLabel_pdImg1_6.setText(" - 일반 상품에 신용카드 거래를 제한하게 되면, 여신 전문금융업법 위반이 되어 처벌받을 수 있습니다.");
		lblNewLabel_pdImg1_6.setEnabled(false);
		lblNewLabel_pdImg1_6.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_87 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_87.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_191 = new Composite(composite_1, SWT.NONE);
		GridData gd_composite_191 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_191.heightHint = 57;
		composite_191.setLayoutData(gd_composite_191);
		composite_191.setLayout(new GridLayout(2, false));

		lblNewLabel_155 = new Label(composite_191, SWT.NONE);
		GridData gd_lblNewLabel_155 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_155.widthHint = 300;
		lblNewLabel_155.setLayoutData(gd_lblNewLabel_155);
		lblNewLabel_155.setText("대표색 설정");
		lblNewLabel_155.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_192 = new Composite(composite_191, SWT.NONE);
		composite_192.setLayout(null);
		GridData gd_composite_192 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_192.heightHint = 47;
		gd_composite_192.widthHint = 491;
		composite_192.setLayoutData(gd_composite_192);

		// Each color check box stores its state in goodsColor under the hex code that appears in
		// its own name, and the label beside it shows a filled swatch. Boxes sit in two absolute
		// rows at y 5 and y 28, stepping about 59 pixels per color from x 5.
		goodsColor_8E562E = new Button(composite_192, SWT.CHECK);
		goodsColor_8E562E.setBounds(5, 5, 13, 16);
		goodsColor_8E562E.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("8E562E",goodsColor_8E562E.getSelection());
			}
		});
		lblNewLabel_184 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184.setBounds(23, 5, 34, 15);
		lblNewLabel_184.setBackground(SWTResourceManager.getColor(139, 69, 19));
		lblNewLabel_184.setText("   ");

		goodsColor_E91818 = new Button(composite_192, SWT.CHECK);
		goodsColor_E91818.setBounds(64, 5, 13, 16);
		goodsColor_E91818.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("E91818",goodsColor_E91818.getSelection());
			}
		});

		Label lblNewLabel_184_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1.setText("   ");
		lblNewLabel_184_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_184_1.setBounds(82, 5, 34, 15);

		goodsColor_F4AA24 = new Button(composite_192, SWT.CHECK);
		goodsColor_F4AA24.setBounds(123, 5, 13, 16);
		goodsColor_F4AA24.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("F4AA24",goodsColor_F4AA24.getSelection());
			}
		});

		Label lblNewLabel_184_1_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_1.setText("   ");
		lblNewLabel_184_1_1.setBackground(SWTResourceManager.getColor(255, 165, 0));
		lblNewLabel_184_1_1.setBounds(141, 5, 34, 15);

		Label lblNewLabel_184_2 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_2.setText("   ");
		lblNewLabel_184_2.setBackground(SWTResourceManager.getColor(204, 204, 51));
		lblNewLabel_184_2.setBounds(199, 5, 34, 15);

		goodsColor_F4D324 = new Button(composite_192, SWT.CHECK);
		goodsColor_F4D324.setBounds(181, 5, 13, 16);
		goodsColor_F4D324.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("F4D324",goodsColor_F4D324.getSelection());
			}
		});

		goodsColor_F2F325 = new Button(composite_192, SWT.CHECK);
		goodsColor_F2F325.setBounds(240, 5, 13, 16);
		goodsColor_F2F325.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("F2F325",goodsColor_F2F325.getSelection());
			}
		});

		Label lblNewLabel_184_1_2 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_2.setText("   ");
		lblNewLabel_184_1_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_YELLOW));
		lblNewLabel_184_1_2.setBounds(258, 5, 34, 15);

		goodsColor_A4DC0C = new Button(composite_192, SWT.CHECK);
		goodsColor_A4DC0C.setBounds(299, 5, 13, 16);
		goodsColor_A4DC0C.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("A4DC0C",goodsColor_A4DC0C.getSelection());
			}
		});

		Label lblNewLabel_184_1_1_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_1_1.setText("   ");
		lblNewLabel_184_1_1_1.setBackground(SWTResourceManager.getColor(173, 255, 47));
		lblNewLabel_184_1_1_1.setBounds(317, 5, 34, 15);

		goodsColor_6F822E = new Button(composite_192, SWT.CHECK);
		goodsColor_6F822E.setBounds(416, 5, 13, 16);
		goodsColor_6F822E.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("6F822E",goodsColor_6F822E.getSelection());
			}
		});

		Label lblNewLabel_184_1_1_1_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_1_1_1.setText("   ");
		lblNewLabel_184_1_1_1_1.setBackground(SWTResourceManager.getColor(51, 102, 0));
		lblNewLabel_184_1_1_1_1.setBounds(434, 5, 34, 15);

		Label lblNewLabel_184_1_2_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_2_1.setText("   ");
		lblNewLabel_184_1_2_1.setBackground(SWTResourceManager.getColor(0, 153, 51));
		lblNewLabel_184_1_2_1.setBounds(375, 5, 34, 15);

		goodsColor_37B300 = new Button(composite_192, SWT.CHECK);
		goodsColor_37B300.setBounds(357, 5, 13, 16);
		goodsColor_37B300.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("37B300",goodsColor_37B300.getSelection());
			}
		});

		goodsColor_97D0E8 = new Button(composite_192, SWT.CHECK);
		goodsColor_97D0E8.setBounds(5, 28, 13, 16);
		goodsColor_97D0E8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("97D0E8",goodsColor_97D0E8.getSelection());
			}
		});

		Label lblNewLabel_184_3 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_3.setText("   ");
		lblNewLabel_184_3.setBackground(SWTResourceManager.getColor(135, 206, 250));
		lblNewLabel_184_3.setBounds(23, 28, 34, 15);

		goodsColor_3030F8 = new Button(composite_192, SWT.CHECK);
		goodsColor_3030F8.setBounds(64, 28, 13, 16);
		goodsColor_3030F8.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("3030F8",goodsColor_3030F8.getSelection());
			}
		});

		Label lblNewLabel_184_1_3 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_3.setText("   ");
		lblNewLabel_184_1_3.setBackground(SWTResourceManager.getColor(0, 0, 205));
		lblNewLabel_184_1_3.setBounds(82, 28, 34, 15);

		goodsColor_1E2C89 = new Button(composite_192, SWT.CHECK);
		goodsColor_1E2C89.setBounds(123, 28, 13, 16);
		goodsColor_1E2C89.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("1E2C89",goodsColor_1E2C89.getSelection());
			}
		});

		Label lblNewLabel_184_1_1_2 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_1_2.setText("   ");
		lblNewLabel_184_1_1_2.setBackground(SWTResourceManager.getColor(0, 0, 128));
		lblNewLabel_184_1_1_2.setBounds(141, 28, 34, 15);

		goodsColor_FDC4DA = new Button(composite_192, SWT.CHECK);
		goodsColor_FDC4DA.setBounds(181, 28, 13, 16);
		goodsColor_FDC4DA.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("FDC4DA",goodsColor_FDC4DA.getSelection());
			}
		});

		Label lblNewLabel_184_2_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_2_1.setText("   ");
		lblNewLabel_184_2_1.setBackground(SWTResourceManager.getColor(255, 192, 203));
		lblNewLabel_184_2_1.setBounds(199, 28, 34, 15);

		goodsColor_FFFFFF = new Button(composite_192, SWT.CHECK);
		goodsColor_FFFFFF.setBounds(240, 28, 13, 16);
		goodsColor_FFFFFF.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("FFFFFF",goodsColor_FFFFFF.getSelection());
			}
		});

		Label lblNewLabel_184_1_2_2 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_2_2.setText("   ");
		lblNewLabel_184_1_2_2.setBackground(SWTResourceManager.getColor(255, 255, 255));
		lblNewLabel_184_1_2_2.setBounds(258, 28, 34, 15);

		goodsColor_C5C5C6 = new Button(composite_192, SWT.CHECK);
		goodsColor_C5C5C6.setBounds(299, 28, 13, 16);
		goodsColor_C5C5C6.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("C5C5C6",goodsColor_C5C5C6.getSelection());
			}
		});

		Label lblNewLabel_184_1_1_1_2 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_1_1_2.setText("   ");
		lblNewLabel_184_1_1_1_2.setBackground(SWTResourceManager.getColor(192, 192, 192));
		lblNewLabel_184_1_1_1_2.setBounds(317, 28, 34, 15);

		goodsColor_8C8C8C = new Button(composite_192, SWT.CHECK);
		goodsColor_8C8C8C.setBounds(357, 28, 13, 16);
		goodsColor_8C8C8C.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("8C8C8C",goodsColor_8C8C8C.getSelection());
			}
		});

		Label lblNewLabel_184_1_2_1_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_2_1_1.setText("   ");
		lblNewLabel_184_1_2_1_1.setBackground(SWTResourceManager.getColor(105, 105, 105));
		lblNewLabel_184_1_2_1_1.setBounds(375, 28, 34, 15);

		goodsColor_191919 = new Button(composite_192, SWT.CHECK);
		goodsColor_191919.setBounds(416, 28, 13, 16);
		goodsColor_191919.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				goodsColor.put("191919",goodsColor_191919.getSelection());
			}
		});

		Label lblNewLabel_184_1_1_1_1_1 = new Label(composite_192, SWT.NONE);
		lblNewLabel_184_1_1_1_1_1.setText("   ");
		lblNewLabel_184_1_1_1_1_1.setBackground(SWTResourceManager.getColor(0, 0, 0));
		lblNewLabel_184_1_1_1_1_1.setBounds(434, 28, 34, 15);

		new Label(composite_191, SWT.NONE);
		new Label(composite_191, SWT.NONE);

		label_67 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_67.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_156 = new Composite(composite_1, SWT.NONE);
		composite_156.setLayout(new GridLayout(2, false));

		lblNewLabel_134 = new Label(composite_156, SWT.NONE);
		GridData gd_lblNewLabel_134 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_134.widthHint = 300;
		lblNewLabel_134.setLayoutData(gd_lblNewLabel_134);
		lblNewLabel_134.setText("판매기간");
		lblNewLabel_134.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		Composite composite_24_1 = new Composite(composite_156, SWT.NONE);
		composite_24_1.setLayout(new GridLayout(2, false));

		// No-sale-period choice, preselected. Both radios call setSale, which enables the end-date
		// field only for direct input. On save this choice becomes the far-future sentinel that
		// init recognizes to select this radio again.
		btn_salePeriodN = new Button(composite_24_1, SWT.RADIO);
		btn_salePeriodN.setText("설정안함");
		btn_salePeriodN.setSelection(true);
		
		btn_salePeriodN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSale();
			}
		});

		btn_salePeriodY = new Button(composite_24_1, SWT.RADIO);
		btn_salePeriodY.setText("직접입력");
		btn_salePeriodY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setSale();
			}
		});

		composite_12_2 = new Composite(composite_24_1, SWT.NONE);
		GridData gd_composite_12_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_12_2.widthHint = 310;
		gd_composite_12_2.heightHint = 37;
		composite_12_2.setLayoutData(gd_composite_12_2);

		label_saleEndDate = new Label(composite_12_2, SWT.NONE);
		label_saleEndDate.setText("└ 직접입력 종료일 :");
		label_saleEndDate.setBounds(10, 10, 113, 15);
		label_saleEndDate.setEnabled(false);

		salesEndYmd = new Text(composite_12_2, SWT.BORDER);
		salesEndYmd.setBounds(129, 7, 106, 21);
		GridData gd_salesEndYmd = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_salesEndYmd.widthHint = 97;
		salesEndYmd.setLayoutData(gd_salesEndYmd);
		salesEndYmd.setEnabled(false);
		// Clicking the end-date field opens a CommonCal picker bound to it. The text must read
		// yyyy-MM-dd, because okPressed appends 23:59:59 and parses it with that pattern; any
		// other form throws and is reported by okPressed's outer handler.
		salesEndYmd.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseUp(MouseEvent e) {
				 CommonCal calander = new CommonCal(salesEndYmd);
				 calander.open();
			}
		});

		new Label(composite_156, SWT.NONE);

		composite_pdImg3_5 = new Composite(composite_156, SWT.NONE);
		composite_pdImg3_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_5.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_10 = new Label(composite_pdImg3_5, SWT.NONE);
		lblNewLabel_pdImg1_10.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_10.setText(" - 설정안함일 경우 [제한없음] 으로 전송됩니다.");
		lblNewLabel_pdImg1_10.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_9 = new Label(composite_pdImg3_5, SWT.NONE);
		lblNewLabel_pdImg1_9.setText(" - 종료일을 지정하실 경우, 시작일은 등록일자로 입력됩니다.");
		lblNewLabel_pdImg1_9.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_69 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_69.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_10 = new Composite(composite_1, SWT.NONE);
		composite_10.setLayout(new GridLayout(2, false));

		lblNewLabel_10 = new Label(composite_10, SWT.NONE);
		lblNewLabel_10.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_10 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_10.widthHint = 300;
		lblNewLabel_10.setLayoutData(gd_lblNewLabel_10);
		lblNewLabel_10.setText("브랜드");

		composite_24 = new Composite(composite_10, SWT.NONE);
		composite_24.setLayout(new GridLayout(4, false));

		// Brand area in absolute layout: three brand-select combos wrapped in ShopCombo, with code
		// and name shown in read-only fields. Choosing a brand passes the selected value to
		// setBrand1, setBrand2 or setBrand3.
		composite_157 = new Composite(composite_24, SWT.NONE);
		composite_157.setLayout(null);
		GridData gd_composite_157 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_157.widthHint = 618;
		composite_157.setLayoutData(gd_composite_157);

		lblNewLabel_135 = new Label(composite_157, SWT.NONE);
		lblNewLabel_135.setBounds(5, 4, 75, 15);
		lblNewLabel_135.setText("브랜드 선택 : ");

		lblNewLabel_136 = new Label(composite_157, SWT.NONE);
		lblNewLabel_136.setBounds(5, 38, 75, 15);
		lblNewLabel_136.setText("브랜드 코드 : ");

		text_39 = new Text(composite_157, SWT.BORDER | SWT.READ_ONLY);
		text_39.setBounds(94, 35, 159, 21);

		lblNewLabel_137 = new Label(composite_157, SWT.NONE);
		lblNewLabel_137.setBounds(259, 38, 63, 16);
		lblNewLabel_137.setText("브랜드 명 : ");

		text_40 = new Text(composite_157, SWT.BORDER | SWT.READ_ONLY);
		text_40.setBounds(328, 35, 159, 21);

		button_1 = new Button(composite_157, SWT.NONE);
		button_1.setBounds(493, 33, 36, 25);
		button_1.setText("삭제");

		combo_30 = new Combo(composite_157, SWT.NONE);
		combo_30.setBounds(94, 1, 146, 23);

		brandSelect1 = new Combo(composite_157, SWT.NONE);
		GridData gd_brandSelect1 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_brandSelect1.widthHint = 120;
		brandSelect1.setLayoutData(gd_brandSelect1);
		brandSelect1.setItems(new String[] {"=브랜드 선택="});
		brandSelect1.select(0);
		brandSelect1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setBrand1(ShopGodomallAdditionalDialog.this.scb_brandSelect1
							.getSelectionValue());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});

		scb_brandSelect1 = new ShopCombo(brandSelect1);

		combo_31 = new Combo(composite_157, SWT.NONE);
		combo_31.setBounds(246, 1, 146, 23);

		brandSelect2 = new Combo(composite_157, SWT.NONE);
		GridData gd_brandSelect2 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_brandSelect2.widthHint = 120;
		brandSelect2.setLayoutData(gd_brandSelect2);
		brandSelect2.setItems(new String[] {"=브랜드 선택="});
		brandSelect2.select(0);
		brandSelect2.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setBrand2(ShopGodomallAdditionalDialog.this.scb_brandSelect2
							.getSelectionValue());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});

		scb_brandSelect2 = new ShopCombo(brandSelect2);

		combo_47 = new Combo(composite_157, SWT.NONE);
		combo_47.setBounds(398, 1, 146, 23);

		brandSelect3 = new Combo(composite_157, SWT.NONE);
		GridData gd_brandSelect3 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_brandSelect3.widthHint = 120;
		brandSelect3.setLayoutData(gd_brandSelect3);
		brandSelect3.setItems(new String[] {"=브랜드 선택="});
		brandSelect3.select(0);
		brandSelect3.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setBrand3(ShopGodomallAdditionalDialog.this.scb_brandSelect3
							.getSelectionValue());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		});

		scb_brandSelect3 = new ShopCombo(brandSelect3);

		new Label(composite_24, SWT.NONE);
		new Label(composite_24, SWT.NONE);
		new Label(composite_24, SWT.NONE);

		label_35 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_158 = new Composite(composite_1, SWT.NONE);
		composite_158.setLayout(new GridLayout(2, false));

		lblNewLabel_138 = new Label(composite_158, SWT.NONE);
		GridData gd_lblNewLabel_138 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_138.widthHint = 300;
		lblNewLabel_138.setLayoutData(gd_lblNewLabel_138);
		lblNewLabel_138.setText("관련상품");
		lblNewLabel_138.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_138.setEnabled(false);

		composite_159 = new Composite(composite_158, SWT.NONE);
		composite_159.setLayout(new GridLayout(3, false));

		// Related-product radios, created disabled with the no-use radio selected; init still
		// restores a stored n, a or m, and okPressed saves a, m or n in that order of testing.
		relationFlN = new Button(composite_159, SWT.RADIO);
		relationFlN.setText("사용안함");
		relationFlN.setSelection(true);
		relationFlN.setEnabled(false);

		relationFlA = new Button(composite_159, SWT.RADIO);
		relationFlA.setText("자동(같은 카테고리 상품을 무작위로 선택합니다)");
		relationFlA.setEnabled(false);

		relationFlM = new Button(composite_159, SWT.RADIO);
		relationFlM.setText("수동");
		relationFlM.setEnabled(false);

		Label lblNewLabel_option = new Label(composite_1, SWT.NONE);
		lblNewLabel_option.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_option.setText("옵션설정");
		lblNewLabel_option.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_option.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		composite_160 = new Composite(composite_1, SWT.NONE);
		composite_160.setLayout(new GridLayout(2, false));

		lblNewLabel_139 = new Label(composite_160, SWT.NONE);
		GridData gd_lblNewLabel_139 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_139.widthHint = 300;
		lblNewLabel_139.setLayoutData(gd_lblNewLabel_139);
		lblNewLabel_139.setText("상품옵션 수정여부");
		lblNewLabel_139.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_139.setEnabled(false);

		composite_161 = new Composite(composite_160, SWT.NONE);
		composite_161.setLayout(new GridLayout(3, false));

		// Option edit radios, created disabled with the edit radio selected.
		btn_optionFlY = new Button(composite_161, SWT.RADIO);
		btn_optionFlY.setText("수정함");
		btn_optionFlY.setSelection(true);
		btn_optionFlY.setEnabled(false);

		btn_optionFlN = new Button(composite_161, SWT.RADIO);
		btn_optionFlN.setText("수정안함");
		btn_optionFlN.setEnabled(false);

		new Label(composite_161, SWT.NONE);

		label_70 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_70.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_162 = new Composite(composite_1, SWT.NONE);
		composite_162.setLayout(new GridLayout(2, false));

		lblNewLabel_140 = new Label(composite_162, SWT.NONE);
		GridData gd_lblNewLabel_140 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_140.widthHint = 300;
		lblNewLabel_140.setLayoutData(gd_lblNewLabel_140);
		lblNewLabel_140.setText("옵션노출타입");
		lblNewLabel_140.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_163 = new Composite(composite_162, SWT.NONE);
		composite_163.setLayout(new GridLayout(3, false));

		// Option display type: okPressed saves d for the separated layout and s otherwise, and
		// init restores either. The combined layout is preselected after the spacer label is
		// added.
		optionDisplayFlD = new Button(composite_163, SWT.RADIO);
		optionDisplayFlD.setText("분리형");

		optionDisplayFlS = new Button(composite_163, SWT.RADIO);
		optionDisplayFlS.setText("일체형");

		new Label(composite_163, SWT.NONE);
		optionDisplayFlS.setSelection(true);

		Label lblNewLabel_regInfo = new Label(composite_1, SWT.NONE);
		lblNewLabel_regInfo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_regInfo.setText("기타 등록 정보");
		lblNewLabel_regInfo.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_regInfo.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		composite_168 = new Composite(composite_1, SWT.NONE);
		composite_168.setLayout(new GridLayout(2, false));

		lblNewLabel_143 = new Label(composite_168, SWT.NONE);
		GridData gd_lblNewLabel_143 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_143.widthHint = 300;
		lblNewLabel_143.setLayoutData(gd_lblNewLabel_143);
		lblNewLabel_143.setText("가격대체문구");
		lblNewLabel_143.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_169 = new Composite(composite_168, SWT.NONE);
		GridData gd_composite_169 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_169.widthHint = 338;
		composite_169.setLayoutData(gd_composite_169);
		composite_169.setLayout(new GridLayout(1, false));

		// Price replacement text, saved exactly as typed and restored through String.valueOf.
		text_goodsPriceString = new Text(composite_169, SWT.BORDER);
		GridData gd_text_76 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_76.widthHint = 370;
		text_goodsPriceString.setLayoutData(gd_text_76);

		new Label(composite_168, SWT.NONE);

		composite_pdImg3 = new Composite(composite_168, SWT.NONE);
		composite_pdImg3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1.setText(" - 가격 대체 문구는 30자 이하만 입력이 가능합니다.");
		lblNewLabel_pdImg1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_8 = new Label(composite_pdImg3, SWT.NONE);
		lblNewLabel_pdImg1_8.setText(" - 가격 대체 문구 내용 입력 시, 해당 상품의 판매가 중단되고 가격 대신 입력 문구가 노출됩니다.");
		lblNewLabel_pdImg1_8.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_75 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_75.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_170 = new Composite(composite_1, SWT.NONE);
		composite_170.setLayout(new GridLayout(2, false));

		lblNewLabel_144 = new Label(composite_170, SWT.NONE);
		GridData gd_lblNewLabel_144 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_144.widthHint = 300;
		lblNewLabel_144.setLayoutData(gd_lblNewLabel_144);
		lblNewLabel_144.setText("성인인증");
		lblNewLabel_144.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_171 = new Composite(composite_170, SWT.NONE);
		composite_171.setLayout(new GridLayout(2, false));

		// Adult-only radios; init restores them from a stored y or n, and okPressed saves y only
		// while onlyAdultFlY is selected.
		onlyAdultFlN = new Button(composite_171, SWT.RADIO);
		onlyAdultFlN.setText("사용안함");
		onlyAdultFlN.setSelection(true);

		onlyAdultFlY = new Button(composite_171, SWT.RADIO);
		onlyAdultFlY.setText("사용함");

		new Label(composite_170, SWT.NONE);

		composite_pdImg3_6 = new Composite(composite_170, SWT.NONE);
		composite_pdImg3_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_6.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_11 = new Label(composite_pdImg3_6, SWT.NONE);
		lblNewLabel_pdImg1_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_11.setText(" - 성인인증을 한 경우만 상품 상세페이지에 접근 가능하도록 설정합니다.");
		lblNewLabel_pdImg1_11.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_76 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_172 = new Composite(composite_1, SWT.NONE);
		composite_172.setLayout(new GridLayout(2, false));

		lblNewLabel_145 = new Label(composite_172, SWT.NONE);
		GridData gd_lblNewLabel_145 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_145.widthHint = 300;
		lblNewLabel_145.setLayoutData(gd_lblNewLabel_145);
		lblNewLabel_145.setText("이미지 수정여부");
		lblNewLabel_145.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_173 = new Composite(composite_172, SWT.NONE);
		composite_173.setLayout(new GridLayout(2, false));

		// Image update radios: okPressed saves N for no update and an empty string for update.
		// init treats any stored value other than n, compared without case, as update.
		imageUpdateY = new Button(composite_173, SWT.RADIO);
		imageUpdateY.setText("수정함");
		imageUpdateY.setSelection(true);

		imageUpdateN = new Button(composite_173, SWT.RADIO);
		imageUpdateN.setText("수정안함");

		new Label(composite_172, SWT.NONE);

		composite_pdImg3_7 = new Composite(composite_172, SWT.NONE);
		composite_pdImg3_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_7.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_13 = new Label(composite_pdImg3_7, SWT.NONE);
		lblNewLabel_pdImg1_13.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_13.setText(" - 상품 수정 시에만 적용됩니다.");
		lblNewLabel_pdImg1_13.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_13.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_14 = new Label(composite_pdImg3_7, SWT.NONE);
		lblNewLabel_pdImg1_14.setText(" - '수정안함' 설정 시 모든 이미지 관련 옵션을 무시하며 사이트에 등록된 이미지는 유지됩니다.");
		lblNewLabel_pdImg1_14.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_14.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_77 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_77.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_174 = new Composite(composite_1, SWT.NONE);
		composite_174.setLayout(new GridLayout(2, false));

		lblNewLabel_146 = new Label(composite_174, SWT.NONE);
		GridData gd_lblNewLabel_146 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_146.widthHint = 300;
		lblNewLabel_146.setLayoutData(gd_lblNewLabel_146);
		lblNewLabel_146.setText("이미지 저장소");
		lblNewLabel_146.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_175 = new Composite(composite_174, SWT.NONE);
		composite_175.setLayout(new GridLayout(2, false));

		combo_32 = new Combo(composite_175, SWT.NONE);
		combo_32.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Storage combo: index 0 is a placeholder with an empty value, index 1 carries local and
		// index 2 url; local is preselected. Selecting any entry copies its visible text into
		// text_44 beside it, and init does the same after restoring the stored value.
		imageStorage = new ShopCombo(combo_32);
		imageStorage.add("=저장소 선택=", "", 0);
		imageStorage.add("기본경로", "local", 1);
		imageStorage.add("URL 직접입력", "url", 2);
		imageStorage.select(1);
		
		combo_32.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				text_44.setText(combo_32.getText());
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		text_44 = new Text(composite_175, SWT.BORDER);
		GridData gd_text_44 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_44.widthHint = 109;
		text_44.setLayoutData(gd_text_44);
		new Label(composite_174, SWT.NONE);

		composite_pdImg3_8 = new Composite(composite_174, SWT.NONE);
		composite_pdImg3_8.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_8.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_15 = new Label(composite_pdImg3_8, SWT.NONE);
		lblNewLabel_pdImg1_15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_15.setText(" - 미선택 시 기본값인 [기본 경로]로 등록됩니다.");
		lblNewLabel_pdImg1_15.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_15.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_78 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_78.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_176 = new Composite(composite_1, SWT.NONE);
		composite_176.setLayout(new GridLayout(2, false));

		lblNewLabel_147 = new Label(composite_176, SWT.NONE);
		GridData gd_lblNewLabel_147 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_147.widthHint = 300;
		lblNewLabel_147.setLayoutData(gd_lblNewLabel_147);
		lblNewLabel_147.setText("이미지 리사이징");
		lblNewLabel_147.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_147.setEnabled(false);

		composite_177 = new Composite(composite_176, SWT.NONE);
		composite_177.setLayout(new GridLayout(2, false));

		// Image resizing radios, created disabled with no resizing selected; init restores them
		// from a stored y or n.
		detailImageDataN = new Button(composite_177, SWT.RADIO);
		detailImageDataN.setText("적용안함");
		detailImageDataN.setSelection(true);
		detailImageDataN.setEnabled(false);

		detailImageDataY = new Button(composite_177, SWT.RADIO);
		detailImageDataY.setText("적용함");
		detailImageDataY.setEnabled(false);

		new Label(composite_176, SWT.NONE);

		composite_pdImg3_9 = new Composite(composite_176, SWT.NONE);
		composite_pdImg3_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_9.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_16 = new Label(composite_pdImg3_9, SWT.NONE);
		lblNewLabel_pdImg1_16.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_16.setText(" - 사용 설정 시 [고도몰5 >> 기본설정 >> 상품정책 >> 상품 이미지 사이즈 설정] 에 설정하신 사이즈로 리사이징 됩니다.");
		lblNewLabel_pdImg1_16.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_16.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1_16.setEnabled(false);

		label_104 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_224 = new Composite(composite_1, SWT.NONE);
		composite_224.setLayout(new GridLayout(2, false));

		lblNewLabel_188 = new Label(composite_224, SWT.NONE);
		GridData gd_lblNewLabel_188 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_188.widthHint = 300;
		lblNewLabel_188.setLayoutData(gd_lblNewLabel_188);
		lblNewLabel_188.setText("이미지 자동생성 여부");
		lblNewLabel_188.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_225 = new Composite(composite_224, SWT.NONE);
		composite_225.setLayout(new GridLayout(2, false));

		// Auto image generation radios; both call setImageAuto, which enables the three
		// image-choice combos and their labels only while the no-auto radio is selected. With auto
		// on, those combos stay disabled at their preselected first image.
		imageAutoY = new Button(composite_225, SWT.RADIO);
		imageAutoY.setText("사용");
		imageAutoY.setSelection(true);
		imageAutoY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setImageAuto();
			}
		});

		imageAutoN = new Button(composite_225, SWT.RADIO);
		imageAutoN.setText("사용안함");
		imageAutoN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setImageAuto();
			}
		});

		new Label(composite_224, SWT.NONE);

		composite_pdImg3_28 = new Composite(composite_224, SWT.NONE);
		composite_pdImg3_28.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_28.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_41 = new Label(composite_pdImg3_28, SWT.NONE);
		lblNewLabel_pdImg1_41.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_41.setText("- 사용 설정시 1번이미지에 설정된 이미지가 확대,썸네일,리스트 이미지에 자동적용됩니다.");
		lblNewLabel_pdImg1_41.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_38 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_218 = new Composite(composite_1, SWT.NONE);
		composite_218.setLayout(new GridLayout(2, false));

		lblNewLabel_185 = new Label(composite_218, SWT.NONE);
		GridData gd_lblNewLabel_185 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_185.widthHint = 300;
		lblNewLabel_185.setLayoutData(gd_lblNewLabel_185);
		lblNewLabel_185.setText("확대이미지 선택");
		lblNewLabel_185.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_185.setEnabled(false);

		composite_219 = new Composite(composite_218, SWT.NONE);
		composite_219.setLayout(new GridLayout(1, false));

		combo_44 = new Combo(composite_219, SWT.NONE);
		combo_44.setEnabled(false);
		GridData gd_combo_44 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_44.widthHint = 121;
		combo_44.setLayoutData(gd_combo_44);

		new Label(composite_218, SWT.NONE);
		// Magnified image choice: eleven entries from image 1 to image 10 plus a no-use entry at
		// index 10, all with empty values; index 0 is preselected. The combo starts disabled until
		// setImageAuto enables it.
		magnifyImageData = new ShopCombo(combo_44);
		magnifyImageData.add("1번 이미지", "", 0);
		magnifyImageData.add("2번 이미지", "", 1);
		magnifyImageData.add("3번 이미지", "", 2);
		magnifyImageData.add("4번 이미지", "", 3);
		magnifyImageData.add("5번 이미지", "", 4);
		magnifyImageData.add("6번 이미지", "", 5);
		magnifyImageData.add("7번 이미지", "", 6);
		magnifyImageData.add("8번 이미지", "", 7);
		magnifyImageData.add("9번 이미지", "", 8);
		magnifyImageData.add("10번 이미지", "", 9);
		magnifyImageData.add("사용안함", "", 10);
		magnifyImageData.select(0);

		composite_pdImg3_25 = new Composite(composite_218, SWT.NONE);
		composite_pdImg3_25.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_25.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_38 = new Label(composite_pdImg3_25, SWT.NONE);
		lblNewLabel_pdImg1_38.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_38.setText("확대이미지로 등록될 이미지를 선택합니다. (가로 500픽셀)");
		lblNewLabel_pdImg1_38.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_38.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1_38.setEnabled(false);

		label_101 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_101.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_220 = new Composite(composite_1, SWT.NONE);
		composite_220.setLayout(new GridLayout(2, false));

		lblNewLabel_186 = new Label(composite_220, SWT.NONE);
		GridData gd_lblNewLabel_186 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_186.widthHint = 300;
		lblNewLabel_186.setLayoutData(gd_lblNewLabel_186);
		lblNewLabel_186.setText("썸네일이미지 선택");
		lblNewLabel_186.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_186.setEnabled(false);

		composite_221 = new Composite(composite_220, SWT.NONE);
		composite_221.setLayout(new GridLayout(1, false));

		combo_45 = new Combo(composite_221, SWT.NONE);
		combo_45.setEnabled(false);
		GridData gd_combo_45 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_45.widthHint = 121;
		combo_45.setLayoutData(gd_combo_45);

		new Label(composite_220, SWT.NONE);
		// Thumbnail image choice, built the same way as the magnified one: ten image entries, a
		// no-use entry at index 10, empty values and index 0 preselected.
		listImageData = new ShopCombo(combo_45);
		listImageData.add("1번 이미지", "", 0);
		listImageData.add("2번 이미지", "", 1);
		listImageData.add("3번 이미지", "", 2);
		listImageData.add("4번 이미지", "", 3);
		listImageData.add("5번 이미지", "", 4);
		listImageData.add("6번 이미지", "", 5);
		listImageData.add("7번 이미지", "", 6);
		listImageData.add("8번 이미지", "", 7);
		listImageData.add("9번 이미지", "", 8);
		listImageData.add("10번 이미지", "", 9);
		listImageData.add("사용안함", "", 10);
		listImageData.select(0);

		composite_pdImg3_26 = new Composite(composite_220, SWT.NONE);
		composite_pdImg3_26.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_26.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_39 = new Label(composite_pdImg3_26, SWT.NONE);
		lblNewLabel_pdImg1_39.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_39.setText("썸네일이미지로 등록될 이미지를 선택합니다. (가로 60픽셀)");
		lblNewLabel_pdImg1_39.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_39.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1_39.setEnabled(false);

		label_103 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_103.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_222 = new Composite(composite_1, SWT.NONE);
		composite_222.setLayout(new GridLayout(2, false));

		lblNewLabel_187 = new Label(composite_222, SWT.NONE);
		GridData gd_lblNewLabel_187 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_187.widthHint = 300;
		lblNewLabel_187.setLayoutData(gd_lblNewLabel_187);
		lblNewLabel_187.setText("리스트이미지 선택");
		lblNewLabel_187.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_187.setEnabled(false);

		composite_223 = new Composite(composite_222, SWT.NONE);
		composite_223.setLayout(new GridLayout(1, false));

		combo_46 = new Combo(composite_223, SWT.NONE);
		combo_46.setEnabled(false);
		GridData gd_combo_46 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_46.widthHint = 121;
		combo_46.setLayoutData(gd_combo_46);

		new Label(composite_222, SWT.NONE);
		// List image choice with the same eleven entries and empty values; it is enabled or
		// disabled together with the other two image combos.
		mainImageData = new ShopCombo(combo_46);
		mainImageData.add("1번 이미지", "", 0);
		mainImageData.add("2번 이미지", "", 1);
		mainImageData.add("3번 이미지", "", 2);
		mainImageData.add("4번 이미지", "", 3);
		mainImageData.add("5번 이미지", "", 4);
		mainImageData.add("6번 이미지", "", 5);
		mainImageData.add("7번 이미지", "", 6);
		mainImageData.add("8번 이미지", "", 7);
		mainImageData.add("9번 이미지", "", 8);
		mainImageData.add("10번 이미지", "", 9);
		mainImageData.add("사용안함", "", 10);
		mainImageData.select(0);

		composite_pdImg3_27 = new Composite(composite_222, SWT.NONE);
		composite_pdImg3_27.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_27.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_40 = new Label(composite_pdImg3_27, SWT.NONE);
		lblNewLabel_pdImg1_40.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_40.setText("리스트이미지로 등록될 이미지를 선택합니다. (가로 180픽셀)");
		lblNewLabel_pdImg1_40.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_40.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_pdImg1_40.setEnabled(false);

		label_80 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_80.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_178 = new Composite(composite_1, SWT.NONE);
		composite_178.setLayout(new GridLayout(2, false));

		lblNewLabel_148 = new Label(composite_178, SWT.NONE);
		GridData gd_lblNewLabel_148 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_148.widthHint = 300;
		lblNewLabel_148.setLayoutData(gd_lblNewLabel_148);
		lblNewLabel_148.setText("상세이미지 사용여부");
		lblNewLabel_148.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_148.setEnabled(false);

		composite_179 = new Composite(composite_178, SWT.NONE);
		composite_179.setLayout(new GridLayout(1, false));

		combo_34 = new Combo(composite_179, SWT.NONE);
		combo_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_34.setEnabled(false);
		
		// Detail image use combo, created disabled, with use at index 0 and no use at index 1,
		// both with empty values; index 0 is preselected.
		detailImageData = new ShopCombo(combo_34);
		detailImageData.add("사용함", "", 0);
		detailImageData.add("사용안함", "", 1);
		detailImageData.select(0);

		label_81 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_81.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_180 = new Composite(composite_1, SWT.NONE);
		composite_180.setLayout(new GridLayout(2, false));

		lblNewLabel_149 = new Label(composite_180, SWT.NONE);
		GridData gd_lblNewLabel_149 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_149.widthHint = 300;
		lblNewLabel_149.setLayoutData(gd_lblNewLabel_149);
		lblNewLabel_149.setText("재고량 연동");
		lblNewLabel_149.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_181 = new Composite(composite_180, SWT.NONE);
		composite_181.setLayout(new GridLayout(1, false));

		// Stock link radios. The stock-based radio is created disabled, so unlimited sale is the
		// only choice a user can make here, though init can select stockFlY from a stored y.
		// okPressed saves y only while stockFlY is selected.
		stockFlY = new Button(composite_181, SWT.RADIO);
		stockFlY.setText("재고량에 따름");
		stockFlY.setEnabled(false);

		stockFlN = new Button(composite_181, SWT.RADIO);
		stockFlN.setText("무한정판매");
		stockFlN.setSelection(true);

		label_82 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_82.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_182 = new Composite(composite_1, SWT.NONE);
		composite_182.setLayout(new GridLayout(2, false));

		lblNewLabel_150 = new Label(composite_182, SWT.NONE);
		GridData gd_lblNewLabel_150 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_150.widthHint = 300;
		lblNewLabel_150.setLayoutData(gd_lblNewLabel_150);
		lblNewLabel_150.setText("구매수량 설정");
		lblNewLabel_150.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_183 = new Composite(composite_182, SWT.NONE);
		GridData gd_composite_183 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_183.widthHint = 640;
		composite_183.setLayoutData(gd_composite_183);
		composite_183.setLayout(new GridLayout(2, false));

		// Purchase-limit radios; both call setOrderCnt, which enables the min and max fields and
		// their labels only for the limited choice. okPressed parses the two texts as integers
		// only then, so an empty or non-numeric entry raises NumberFormatException handled by
		// okPressed's outer catch. init treats a stored minimum of 0 as no limit.
		orderCntN = new Button(composite_183, SWT.RADIO);
		orderCntN.setText("제한없음");
		orderCntN.setSelection(true);
		orderCntN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setOrderCnt();
			}
		});

		new Label(composite_183, SWT.NONE);

		orderCntY = new Button(composite_183, SWT.RADIO);
		orderCntY.setText("제한있음");
		orderCntY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setOrderCnt();
			}
		});

		composite_12_4 = new Composite(composite_183, SWT.NONE);
		GridData gd_composite_12_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_12_4.widthHint = 571;
		composite_12_4.setLayoutData(gd_composite_12_4);

		lblNewLabel_78_4 = new Label(composite_12_4, SWT.NONE);
		lblNewLabel_78_4.setText(" 최소구매수량 : ");
		lblNewLabel_78_4.setBounds(10, 6, 87, 15);
		lblNewLabel_78_4.setEnabled(false);

		minOrderCnt = new Text(composite_12_4, SWT.BORDER);
		minOrderCnt.setBounds(101, 3, 53, 21);
		minOrderCnt.setEnabled(false);

		lblNewLabel_78_5 = new Label(composite_12_4, SWT.NONE);
		lblNewLabel_78_5.setText("개 / 최대구매수량 : ");
		lblNewLabel_78_5.setBounds(160, 6, 108, 15);
		lblNewLabel_78_5.setEnabled(false);

		lblNewLabel_78_6 = new Label(composite_12_4, SWT.NONE);
		lblNewLabel_78_6.setText("개");
		lblNewLabel_78_6.setBounds(332, 6, 27, 15);
		lblNewLabel_78_6.setEnabled(false);

		maxOrderCnt = new Text(composite_12_4, SWT.BORDER);
		maxOrderCnt.setBounds(273, 3, 53, 21);
		maxOrderCnt.setEnabled(false);

		new Label(composite_182, SWT.NONE);

		composite_pdImg3_10 = new Composite(composite_182, SWT.NONE);
		composite_pdImg3_10.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_10.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_18 = new Label(composite_pdImg3_10, SWT.NONE);
		lblNewLabel_pdImg1_18.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_18.setText(" - 최소/최대 구매수량은 옵션별로 적용됩니다.");
		lblNewLabel_pdImg1_18.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_18.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_105 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_105.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_229 = new Composite(composite_1, SWT.NONE);
		composite_229.setLayout(new GridLayout(2, false));

		lblNewLabel_164 = new Label(composite_229, SWT.NONE);
		GridData gd_lblNewLabel_164 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_164.widthHint = 300;
		lblNewLabel_164.setLayoutData(gd_lblNewLabel_164);
		lblNewLabel_164.setText("재입고 알림설정");
		lblNewLabel_164.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_230 = new Composite(composite_229, SWT.NONE);
		GridData gd_composite_230 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_230.widthHint = 640;
		composite_230.setLayoutData(gd_composite_230);
		composite_230.setLayout(new GridLayout(2, false));

		// Restock notice radios, restored from a stored y or n; okPressed saves y while the use
		// radio is selected.
		restockFlY = new Button(composite_230, SWT.RADIO);
		restockFlY.setText("사용");
		restockFlY.setSelection(true);

		restockFlN = new Button(composite_230, SWT.RADIO);
		restockFlN.setText("사용안함");

		new Label(composite_229, SWT.NONE);

		composite_pdImg3_30 = new Composite(composite_229, SWT.NONE);
		composite_pdImg3_30.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_30.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_35 = new Label(composite_pdImg3_30, SWT.NONE);
		lblNewLabel_pdImg1_35.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_35.setText(" - 품절되면 상세페이지에 재입고 알림신청 버튼이 노출됩니다.");
		lblNewLabel_pdImg1_35.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_35.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_83 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_83.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_184 = new Composite(composite_1, SWT.NONE);
		composite_184.setLayout(new GridLayout(2, false));

		lblNewLabel_151 = new Label(composite_184, SWT.NONE);
		GridData gd_lblNewLabel_151 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_151.widthHint = 300;
		lblNewLabel_151.setLayoutData(gd_lblNewLabel_151);
		lblNewLabel_151.setText("짧은설명");
		lblNewLabel_151.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_185 = new Composite(composite_184, SWT.NONE);
		composite_185.setLayout(new GridLayout(2, false));

		combo_35 = new Combo(composite_185, SWT.NONE);
		combo_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		// Short description source: index 0 is direct input and index 1, preselected, is the
		// summary name; both carry empty values. The listener enables the text field only for
		// index 0, and init picks index 0 when a stored description exists and 1 when it is empty.
		shortDescription = new ShopCombo(combo_35);
		shortDescription.add("직접입력", "", 0);
		shortDescription.add("요약상품명", "", 1);
		shortDescription.select(1);
		
		combo_35.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setShortDescription();
			}
		});

		// Short description text, created disabled; okPressed saves its text whatever the combo
		// shows.
		text_shortDescription = new Text(composite_185, SWT.BORDER);
		GridData gd_text_46 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_46.widthHint = 420;
		text_shortDescription.setLayoutData(gd_text_46);
		text_shortDescription.setEnabled(false);

		new Label(composite_184, SWT.NONE);

		composite_pdImg3_11 = new Composite(composite_184, SWT.NONE);
		composite_pdImg3_11.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_11.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_20 = new Label(composite_pdImg3_11, SWT.NONE);
		lblNewLabel_pdImg1_20.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_20.setText(" - 최대 250자까지 입력이 가능합니다.");
		lblNewLabel_pdImg1_20.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_20.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_21 = new Label(composite_pdImg3_11, SWT.NONE);
		lblNewLabel_pdImg1_21.setText(" - 상품을 직관적으로 알릴 수 있는 글귀를 넣으세요. 예) 명품버버리 스타일, 특가할인, 연예인착용 선글라스.");
		lblNewLabel_pdImg1_21.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_21.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_79 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_79.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_186 = new Composite(composite_1, SWT.NONE);
		GridData gd_composite_186 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_186.heightHint = 35;
		composite_186.setLayoutData(gd_composite_186);
		composite_186.setLayout(new GridLayout(2, false));

		lblNewLabel_152 = new Label(composite_186, SWT.NONE);
		GridData gd_lblNewLabel_152 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_152.widthHint = 300;
		lblNewLabel_152.setLayoutData(gd_lblNewLabel_152);
		lblNewLabel_152.setText("상품이미지 돋보기");
		lblNewLabel_152.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_187 = new Composite(composite_186, SWT.NONE);
		composite_187.setLayout(new GridLayout(2, false));

		// Image magnifier radios, restored from a stored y or n; okPressed saves y while the use
		// radio is selected.
		imgDetailViewFlY = new Button(composite_187, SWT.RADIO);
		imgDetailViewFlY.setText("사용함");
		imgDetailViewFlY.setSelection(true);

		imgDetailViewFlN = new Button(composite_187, SWT.RADIO);
		imgDetailViewFlN.setText("사용안함");

		new Label(composite_186, SWT.NONE);
		new Label(composite_186, SWT.NONE);

		new Label(composite_1, SWT.NONE);
		new Label(composite_1, SWT.NONE);

		Label lblNewLabel_naver = new Label(composite_1, SWT.NONE);
		lblNewLabel_naver.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_naver.setText("네이버쇼핑 EP 3.0 등록정보");
		lblNewLabel_naver.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_naver.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

		composite_193 = new Composite(composite_1, SWT.NONE);
		composite_193.setLayout(new GridLayout(2, false));

		lblNewLabel_156 = new Label(composite_193, SWT.NONE);
		GridData gd_lblNewLabel_156 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_156.widthHint = 300;
		lblNewLabel_156.setLayoutData(gd_lblNewLabel_156);
		lblNewLabel_156.setText("네이버 쇼핑 노출 여부");
		lblNewLabel_156.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_194 = new Composite(composite_193, SWT.NONE);
		composite_194.setLayout(new GridLayout(2, false));

		// Naver exposure radios, preselected to expose; okPressed saves y or n and init restores
		// either.
		naverFlY = new Button(composite_194, SWT.RADIO);
		naverFlY.setText("노출함");
		naverFlY.setSelection(true);

		naverFlN = new Button(composite_194, SWT.RADIO);
		naverFlN.setText("노출안함");

		label_89 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_195 = new Composite(composite_1, SWT.NONE);
		composite_195.setLayout(new GridLayout(2, false));

		lblNewLabel_157 = new Label(composite_195, SWT.NONE);
		GridData gd_lblNewLabel_157 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_157.widthHint = 300;
		lblNewLabel_157.setLayoutData(gd_lblNewLabel_157);
		lblNewLabel_157.setText("수입 및 제작 여부");
		lblNewLabel_157.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		combo_36 = new Combo(composite_195, SWT.NONE);
		GridData gd_combo_36 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_36.widthHint = 122;
		combo_36.setLayoutData(gd_combo_36);
		// Import type combo: a placeholder with an empty value, then F, D and O for the three
		// import kinds; the placeholder is preselected. okPressed saves the selected value and
		// init selects by the stored value.
		naverImportFlag = new ShopCombo(combo_36);
		naverImportFlag.add("선택", "", 0);
		naverImportFlag.add("해외구매대행", "F", 1);
		naverImportFlag.add("병행수입", "D", 2);
		naverImportFlag.add("주문제작", "O", 3);
		naverImportFlag.select(0);

		label_90 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_196 = new Composite(composite_1, SWT.NONE);
		composite_196.setLayout(new GridLayout(2, false));

		lblNewLabel_158 = new Label(composite_196, SWT.NONE);
		GridData gd_lblNewLabel_158 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_158.widthHint = 300;
		lblNewLabel_158.setLayoutData(gd_lblNewLabel_158);
		lblNewLabel_158.setText("주요 사용 연령대");
		lblNewLabel_158.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_197 = new Composite(composite_196, SWT.NONE);
		composite_197.setLayout(new GridLayout(4, false));

		// Age-group radios with adult preselected. okPressed tests adult, youth and child in turn
		// and falls back to b, so the infant radio needs no test of its own.
		naverAgeGroupA = new Button(composite_197, SWT.RADIO);
		naverAgeGroupA.setText("성인");
		naverAgeGroupA.setSelection(true);

		naverAgeGroupY = new Button(composite_197, SWT.RADIO);
		naverAgeGroupY.setText("청소년");

		naverAgeGroupC = new Button(composite_197, SWT.RADIO);
		naverAgeGroupC.setText("아동");

		naverAgeGroupB = new Button(composite_197, SWT.RADIO);
		naverAgeGroupB.setText("유아");

		label_91 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_91.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_198 = new Composite(composite_1, SWT.NONE);
		composite_198.setLayout(new GridLayout(2, false));

		lblNewLabel_159 = new Label(composite_198, SWT.NONE);
		GridData gd_lblNewLabel_159 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_159.widthHint = 300;
		lblNewLabel_159.setLayoutData(gd_lblNewLabel_159);
		lblNewLabel_159.setText("판매방식 구분");
		lblNewLabel_159.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		combo_37 = new Combo(composite_198, SWT.NONE);
		GridData gd_combo_37 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_37.widthHint = 122;
		combo_37.setLayoutData(gd_combo_37);
		// Sale method combo with values w, r, h, i, s and b behind a placeholder with an empty
		// value; the wholesale entry at index 1 is preselected, not the placeholder.
		naverProductFlag = new ShopCombo(combo_37);
		naverProductFlag.add("선택", "", 0);
		naverProductFlag.add("도매", "w", 1);
		naverProductFlag.add("렌탈", "r", 2);
		naverProductFlag.add("대여", "h", 3);
		naverProductFlag.add("할부", "i", 4);
		naverProductFlag.add("예약판매", "s", 5);
		naverProductFlag.add("구매대행", "b", 6);
		
		naverProductFlag.select(1);

		label_92 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_199 = new Composite(composite_1, SWT.NONE);
		composite_199.setLayout(new GridLayout(2, false));

		lblNewLabel_160 = new Label(composite_199, SWT.NONE);
		GridData gd_lblNewLabel_160 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_160.widthHint = 300;
		lblNewLabel_160.setLayoutData(gd_lblNewLabel_160);
		lblNewLabel_160.setText("주요 사용 성별");
		lblNewLabel_160.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		combo_38 = new Combo(composite_199, SWT.NONE);
		GridData gd_combo_38 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_38.widthHint = 122;
		combo_38.setLayoutData(gd_combo_38);
		// Gender combo with values m, w and c behind a placeholder; c at index 3 is preselected.
		naverGender = new ShopCombo(combo_38);
		naverGender.add("선택", "", 0);
		naverGender.add("남성", "m", 1);
		naverGender.add("여성", "w", 2);
		naverGender.add("공용", "c", 3);
		naverGender.select(3);

		label_93 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_93.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_200 = new Composite(composite_1, SWT.NONE);
		composite_200.setLayout(new GridLayout(2, false));

		lblNewLabel_161 = new Label(composite_200, SWT.NONE);
		GridData gd_lblNewLabel_161 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_161.widthHint = 300;
		lblNewLabel_161.setLayoutData(gd_lblNewLabel_161);
		lblNewLabel_161.setText("속성 정보");
		lblNewLabel_161.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		// Attribute text saved as typed; the hint below asks for values separated by ^ and
		// restored through String.valueOf.
		naverAttribute = new Text(composite_200, SWT.BORDER);
		GridData gd_text_48 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_48.widthHint = 603;
		naverAttribute.setLayoutData(gd_text_48);

		new Label(composite_200, SWT.NONE);

		composite_pdImg3_15 = new Composite(composite_200, SWT.NONE);
		composite_pdImg3_15.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_15.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_28 = new Label(composite_pdImg3_15, SWT.NONE);
		lblNewLabel_pdImg1_28.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_28.setText("- 최대 500자까지 입력이 가능합니다.");
		lblNewLabel_pdImg1_28.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_28.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_29 = new Label(composite_pdImg3_15, SWT.NONE);
		lblNewLabel_pdImg1_29.setText("- 상품의 속성정보를 ^로 구분하여 입력합니다. 예) 서울^1개^오션뷰");
		lblNewLabel_pdImg1_29.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_29.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_94 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_201 = new Composite(composite_1, SWT.NONE);
		composite_201.setLayout(new GridLayout(2, false));

		lblNewLabel_162 = new Label(composite_201, SWT.NONE);
		GridData gd_lblNewLabel_162 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_162.widthHint = 300;
		lblNewLabel_162.setLayoutData(gd_lblNewLabel_162);
		lblNewLabel_162.setText("검색태그");
		lblNewLabel_162.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		// Search tag text saved as typed; the hint asks for tags separated by a vertical bar.
		naverTag = new Text(composite_201, SWT.BORDER);
		GridData gd_text_49 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_49.widthHint = 603;
		naverTag.setLayoutData(gd_text_49);

		new Label(composite_201, SWT.NONE);

		composite_pdImg3_16 = new Composite(composite_201, SWT.NONE);
		composite_pdImg3_16.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_16.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_30 = new Label(composite_pdImg3_16, SWT.NONE);
		lblNewLabel_pdImg1_30.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_30.setText("- 최대 100자까지 입력이 가능합니다.");
		lblNewLabel_pdImg1_30.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_30.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_31 = new Label(composite_pdImg3_16, SWT.NONE);
		lblNewLabel_pdImg1_31.setText("- 상품의 검색태그를 |(vertical bar)로 구분하여 입력합니다.10개까지 입력 가능하며 10개가 넘는 경우 10개까지만 처리됩니다. \n  예) 물방울패턴원피스|2016 S/S신상|결혼식 아이템|여친룩");
		lblNewLabel_pdImg1_31.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_31.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_95 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_202 = new Composite(composite_1, SWT.NONE);
		composite_202.setLayout(new GridLayout(2, false));

		lblNewLabel = new Label(composite_202, SWT.NONE);
		GridData gd_lblNewLabel = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel.widthHint = 300;
		lblNewLabel.setLayoutData(gd_lblNewLabel);
		lblNewLabel.setText("네이버 카테고리 ID");
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel.setEnabled(false);

		composite_217 = new Composite(composite_202, SWT.NONE);
		GridData gd_composite_217 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_217.widthHint = 223;
		composite_217.setLayoutData(gd_composite_217);
		composite_217.setLayout(new GridLayout(1, false));

		// Naver category id field, disabled after creation; init fills it from the stored value.
		naverCategory = new Text(composite_217, SWT.BORDER);
		GridData gd_text_50 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_50.widthHint = 215;
		naverCategory.setLayoutData(gd_text_50);

		new Label(composite_202, SWT.NONE);
		naverCategory.setEnabled(false);

		composite_pdImg3_17 = new Composite(composite_202, SWT.NONE);
		composite_pdImg3_17.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_17.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_25 = new Label(composite_pdImg3_17, SWT.NONE);
		lblNewLabel_pdImg1_25.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_25.setText(" - 최대 8자까지 입력이 가능합니다.");
		lblNewLabel_pdImg1_25.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_25.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_26 = new Label(composite_pdImg3_17, SWT.NONE);
		lblNewLabel_pdImg1_26.setText(" - 네이버쇼핑 카테고리에 매칭할 수 있는 정보입니다. 카테고리 ID 정보는 네이버쇼핑 쇼핑파트너존에서 다운로드할 수 있습니다.");
		lblNewLabel_pdImg1_26.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_26.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		label_96 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_96.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_203 = new Composite(composite_1, SWT.NONE);
		composite_203.setLayout(new GridLayout(2, false));

		lblNewLabel_163 = new Label(composite_203, SWT.NONE);
		GridData gd_lblNewLabel_163 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_163.widthHint = 300;
		lblNewLabel_163.setLayoutData(gd_lblNewLabel_163);
		lblNewLabel_163.setText("가격비교 페이지 ID");
		lblNewLabel_163.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_163.setEnabled(false);

		composite_228 = new Composite(composite_203, SWT.NONE);
		GridData gd_composite_228 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_228.widthHint = 225;
		composite_228.setLayoutData(gd_composite_228);
		composite_228.setLayout(new GridLayout(1, false));

		// Price-comparison id field, disabled after creation; init fills it and okPressed saves
		// its text.
		naverProductId = new Text(composite_228, SWT.BORDER);
		GridData gd_text_51 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_51.widthHint = 370;
		naverProductId.setLayoutData(gd_text_51);

		new Label(composite_203, SWT.NONE);
		naverProductId.setEnabled(false);

		composite_pdImg3_18 = new Composite(composite_203, SWT.NONE);
		composite_pdImg3_18.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_pdImg3_18.setLayout(new GridLayout(1, false));

		lblNewLabel_pdImg1_32 = new Label(composite_pdImg3_18, SWT.NONE);
		lblNewLabel_pdImg1_32.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_pdImg1_32.setText(" - 최대 50자까지 입력이 가능합니다.");
		lblNewLabel_pdImg1_32.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_32.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		lblNewLabel_pdImg1_33 = new Label(composite_pdImg3_18, SWT.NONE);
		lblNewLabel_pdImg1_33.setText(" - 입력 시 네이버쇼핑에서 가격비교 추천상태로 변경됩니다.\r\n  ID확인 예) http://shopping.naver.com/detail/detail.nhn?nv_mid=8535546055&cat_id=50000151");
		lblNewLabel_pdImg1_33.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_pdImg1_33.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_2_1 = new Label(composite_1, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));
		
		composite_40 = new Composite(composite_1, SWT.NONE);
		composite_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1,1));
		composite_40.setLayout(new GridLayout(2, false));
		composite_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		{
		lblNewLabel_108 = new Label(composite_40, SWT.NONE);
		GridData gd_lblNewLabel_108 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_108.widthHint = 300;
		lblNewLabel_108.setLayoutData(gd_lblNewLabel_108);
		lblNewLabel_108.setText("판매가 설정");
		lblNewLabel_108.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_108.setFont(SWTResourceManager.getFont("맑은고딕", 9, SWT.BOLD));
		composite_105 = new Composite(composite_40, SWT.BORDER);
		composite_105.setLayout(new GridLayout(5,false));
		composite_105.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		composite_105.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		{
		lblNewLabel_110 = new Label(composite_105, SWT.NONE);
		lblNewLabel_110.setAlignment(SWT.CENTER);
		GridData gd_lblNewLabel_110 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_110.widthHint = 110;
		lblNewLabel_110.setLayoutData(gd_lblNewLabel_110);
		lblNewLabel_110.setText("판매자즉시할인(%)");
		lblNewLabel_110.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
				lblNewLabel_111 = new Label(composite_105, SWT.NONE);
				lblNewLabel_111.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_111 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_111.widthHint = 110;
				lblNewLabel_111.setLayoutData(gd_lblNewLabel_111);
				lblNewLabel_111.setText("할인율(%)");
				lblNewLabel_111.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
				lblNewLabel_112 = new Label(composite_105, SWT.NONE);
				lblNewLabel_112.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_112 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_112.widthHint = 110;
				lblNewLabel_112.setLayoutData(gd_lblNewLabel_112);
				lblNewLabel_112.setText("정액할인(원)");
				lblNewLabel_112.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
				lblNewLabel_113 = new Label(composite_105, SWT.NONE);
				lblNewLabel_113.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_113 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_113.widthHint = 110;
				lblNewLabel_113.setLayoutData(gd_lblNewLabel_113);
				lblNewLabel_113.setText("마진율(%)");
				lblNewLabel_113.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
				lblNewLabel_114 = new Label(composite_105, SWT.NONE);
				lblNewLabel_114.setAlignment(SWT.CENTER);
				GridData gd_lblNewLabel_114 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
				gd_lblNewLabel_114.widthHint = 110;
				lblNewLabel_114.setLayoutData(gd_lblNewLabel_114);
				lblNewLabel_114.setText("수수료율(%)");
				lblNewLabel_114.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				label_47 = new Label(composite_105, SWT.SEPARATOR | SWT.HORIZONTAL);
				label_47.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));
				label_47.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				
				// Read-only discount figures that init fills from the stored seller discount, rate
				// and flat amount. The margin and commission fields are editable, start at 10 and
				// 13, and are overwritten by init for a stored record. okPressed parses all five
				// with Float.parseFloat, treating a blank field as 0.
				txt_sellerdc = new Text(composite_105, SWT.READ_ONLY | SWT.BORDER);
				GridData gd_txt_sellerdc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				txt_sellerdc.setLayoutData(gd_txt_sellerdc);
		
				txt_dcrate = new Text(composite_105, SWT.READ_ONLY | SWT.BORDER);
				GridData gd_txt_dcrate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				txt_dcrate.setLayoutData(gd_txt_dcrate);
		
				txt_cumdc = new Text(composite_105, SWT.READ_ONLY | SWT.BORDER);
				GridData gd_txt_cumdc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				txt_cumdc.setLayoutData(gd_txt_cumdc);
				
				txt_margindc = new Text(composite_105, SWT.BORDER);
				GridData gd_txt_margindc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				txt_margindc.setLayoutData(gd_txt_margindc);
				txt_margindc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				txt_margindc.setText("10");
				
				txt_commdc = new Text(composite_105, SWT.BORDER);
				GridData gd_txt_commdc = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
				txt_commdc.setLayoutData(gd_txt_commdc);
				txt_commdc.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
				txt_commdc.setText("13");
		}
		}
		
		

		// Content and minimum size are set only after every row exists, so computeSize reflects
		// the full height of the basic tab.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_1 = new TabItem(tabFolder, SWT.NONE);
		tabItem_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N배송정보설정.png"));

		final ScrolledComposite scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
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

		label_17 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_17.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_204 = new Composite(composite, SWT.NONE);
		composite_204.setLayout(new GridLayout(2, false));

		lblNewLabel_165 = new Label(composite_204, SWT.NONE);
		GridData gd_lblNewLabel_165 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_165.widthHint = 300;
		lblNewLabel_165.setLayoutData(gd_lblNewLabel_165);
		lblNewLabel_165.setText("* 배송비 정보");
		lblNewLabel_165.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_165.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_205 = new Composite(composite_204, SWT.NONE);
		composite_205.setLayout(new GridLayout(1, false));

		// Delivery policy combo, empty until getreturnexp gives it the delivery code list, each
		// item carrying the policy sno as value and its method as label. okPressed requires a
		// non-blank value and parses it as the integer deliverySno.
		combo_39 = new Combo(composite_205, SWT.NONE);
		GridData gd_combo_39 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_39.widthHint = 461;
		combo_39.setLayoutData(gd_combo_39);
		orderDeliveryData = new ShopCombo(combo_39);

		lblNewLabel_166 = new Label(composite_205, SWT.NONE);
		lblNewLabel_166.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		label_97 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_97.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_206 = new Composite(composite, SWT.NONE);
		composite_206.setLayout(new GridLayout(2, false));

		lblNewLabel_167 = new Label(composite_206, SWT.NONE);
		GridData gd_lblNewLabel_167 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_167.widthHint = 300;
		lblNewLabel_167.setLayoutData(gd_lblNewLabel_167);
		lblNewLabel_167.setText("* 배송안내");
		lblNewLabel_167.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_167.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_207 = new Composite(composite_206, SWT.NONE);
		composite_207.setLayout(new GridLayout(3, false));

		// Delivery notice radios; both call setDetailInfoDelivery to enable the notice combo only
		// for use. On save the no-use radio stores 0 and the use radio stores 00 followed by the
		// selected code, so code 1234 is saved as 001234; init takes the last four characters back
		// to 1234.
		detailInfoDeliveryN = new Button(composite_207, SWT.RADIO);
		detailInfoDeliveryN.setText("사용안함");
		detailInfoDeliveryN.setSelection(true);
		detailInfoDeliveryN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoDelivery();
			}
		});

		detailInfoDeliveryY = new Button(composite_207, SWT.RADIO);
		detailInfoDeliveryY.setText("사용함");
		detailInfoDeliveryY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoDelivery();
			}
		});

		combo_40 = new Combo(composite_207, SWT.NONE);
		combo_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_40.setEnabled(false);
		detailInfoDelivery = new ShopCombo(combo_40);

		label_98 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_208 = new Composite(composite, SWT.NONE);
		composite_208.setLayout(new GridLayout(2, false));

		lblNewLabel_168 = new Label(composite_208, SWT.NONE);
		GridData gd_lblNewLabel_168 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_168.widthHint = 300;
		lblNewLabel_168.setLayoutData(gd_lblNewLabel_168);
		lblNewLabel_168.setText("* AS안내");
		lblNewLabel_168.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_168.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_209 = new Composite(composite_208, SWT.NONE);
		composite_209.setLayout(new GridLayout(3, false));

		// AS notice radios, handled like the delivery notice: setDetailInfoAS enables the combo
		// for use, and the saved value is 0 or 00 plus the selected code.
		detailInfoASN = new Button(composite_209, SWT.RADIO);
		detailInfoASN.setText("사용안함");
		detailInfoASN.setSelection(true);
		detailInfoASN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoAS();
			}
		});

		detailInfoASY = new Button(composite_209, SWT.RADIO);
		detailInfoASY.setText("사용함");
		detailInfoASY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoAS();
			}
		});

		combo_41 = new Combo(composite_209, SWT.NONE);
		combo_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_41.setEnabled(false);
		detailInfoAS = new ShopCombo(combo_41);

		label_99 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_210 = new Composite(composite, SWT.NONE);
		composite_210.setLayout(new GridLayout(2, false));

		lblNewLabel_169 = new Label(composite_210, SWT.NONE);
		GridData gd_lblNewLabel_169 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_169.widthHint = 300;
		lblNewLabel_169.setLayoutData(gd_lblNewLabel_169);
		lblNewLabel_169.setText("* 환불안내");
		lblNewLabel_169.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_169.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_211 = new Composite(composite_210, SWT.NONE);
		composite_211.setLayout(new GridLayout(3, false));

		// Refund notice radios with the same enabling and the same 0 or 00-prefixed saved value.
		detailInfoRefundN = new Button(composite_211, SWT.RADIO);
		detailInfoRefundN.setText("사용안함");
		detailInfoRefundN.setSelection(true);
		detailInfoRefundN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoRefund();
			}
		});

		detailInfoRefundY = new Button(composite_211, SWT.RADIO);
		detailInfoRefundY.setText("사용함");
		detailInfoRefundY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoRefund();
			}
		});

		combo_42 = new Combo(composite_211, SWT.NONE);
		combo_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_42.setEnabled(false);
		detailInfoRefund = new ShopCombo(combo_42);

		label_100 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_100.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		composite_212 = new Composite(composite, SWT.NONE);
		composite_212.setLayout(new GridLayout(2, false));

		lblNewLabel_170 = new Label(composite_212, SWT.NONE);
		GridData gd_lblNewLabel_170 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_170.widthHint = 300;
		lblNewLabel_170.setLayoutData(gd_lblNewLabel_170);
		lblNewLabel_170.setText("* 교환안내");
		lblNewLabel_170.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_170.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		composite_213 = new Composite(composite_212, SWT.NONE);
		composite_213.setLayout(new GridLayout(3, false));

		// Exchange notice radios with the same enabling and the same 0 or 00-prefixed saved value.
		detailInfoExchangeN = new Button(composite_213, SWT.RADIO);
		detailInfoExchangeN.setText("사용안함");
		detailInfoExchangeN.setSelection(true);
		detailInfoExchangeN.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoExchange();
			}
		});

		detailInfoExchangeY = new Button(composite_213, SWT.RADIO);
		detailInfoExchangeY.setText("사용함");
		detailInfoExchangeY.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setDetailInfoExchange();
			}
		});

		combo_43 = new Combo(composite_213, SWT.NONE);
		combo_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		combo_43.setEnabled(false);
		detailInfoExchange = new ShopCombo(combo_43);

		// Delivery tab sizing, set after its four notice rows exist.
		scrolledComposite_2.setContent(composite);
		scrolledComposite_2.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// 상품정보고시 추가입력
		TabItem tabItem_2 = new TabItem(tabFolder, SWT.NONE);
		tabItem_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품정보고시추가입력.png"));

		final ScrolledComposite scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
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

		Label label_41 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_41.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		{
		Composite composite_89 = new Composite(composite_13, SWT.NONE);
		composite_89.setLayout(new GridLayout(2, false));
		composite_89.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_89.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		{
		Label lblNewLabel_91 = new Label(composite_89, SWT.NONE);
		GridData gd_lblNewLabel_91 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_91.widthHint = 300;
		lblNewLabel_91.setLayoutData(gd_lblNewLabel_91);
		lblNewLabel_91.setText("품목고시 타이틀 사용여부");
		lblNewLabel_91.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_91.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		Composite composite_90 = new Composite(composite_89, SWT.NONE);
		composite_90.setLayout(new GridLayout(2, false));
		composite_90.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_90.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		{
		// Title use radios for product notice items, with title use preselected.
		btn_pdItmsInfoY = new Button(composite_90, SWT.RADIO);
		btn_pdItmsInfoY.setText("타이틀 사용 함");
		btn_pdItmsInfoY.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_pdItmsInfoN = new Button(composite_90, SWT.RADIO);
		btn_pdItmsInfoN.setText("타이틀 사용 안함");
		btn_pdItmsInfoN.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		btn_pdItmsInfoY.setSelection(true);
		Label lblNewLabel_92 = new Label(composite_90, SWT.NONE);
		lblNewLabel_92.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		lblNewLabel_92.setText("세부항복으로 나눠어진 상품정보고시의 타이틀(제목) 사용여부를 설정한다.\n타이틀 사용함 => 발길이:275mm / 굽높이:8cm\t타이틀 사용안함 => playauto / P0001");
		lblNewLabel_92.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		}
		label_102 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_102.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		label_102.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Extra product info panel, created disabled with the no-use radio selected.
		composite_214 = new Composite(composite_13, SWT.NONE);
		composite_214.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_214.setLayout(new GridLayout(2, false));
		composite_214.setEnabled(false);
		{
		lblNewLabel_90 = new Label(composite_214, SWT.NONE);
		GridData gd_lblNewLabel_90 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_90.widthHint = 300;
		lblNewLabel_90.setLayoutData(gd_lblNewLabel_90);
		lblNewLabel_90.setText("상품 추가 정보 사용여부");
		lblNewLabel_90.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_90.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_215 = new Composite(composite_214, SWT.NONE);
		composite_215.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_215.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_215.setLayout(new GridLayout(2, false));
		exY = new Button(composite_215, SWT.RADIO);
		exY.setText("사용함");
		exY.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		exN = new Button(composite_215, SWT.RADIO);
		exN.setText("사용안함");
		exN.setSelection(true);
		exN.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		exN.addMouseListener(new MouseAdapter() {
			
			@Override
			public void mouseUp(final MouseEvent e) {
			}
		});
		
		}
		Label label_40 = new Label(composite_13, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_40.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		label_40.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		
		// Panel of seven name and description text pairs placed at 24-pixel steps from y 5,
		// created disabled.
		composite_216 = new Composite(composite_13, SWT.NONE);
		GridData gd_composite_216 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite_216.widthHint = 1122;
		composite_216.setLayoutData(gd_composite_216);
		composite_216.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_216.setLayout(null);
		composite_216.setEnabled(false);
		{
		lblNewLabel_171 = new Label(composite_216, SWT.NONE);
		lblNewLabel_171.setBounds(5, 5, 300, 19);
		lblNewLabel_171.setText("상품 추가 정보");
		lblNewLabel_171.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		lblNewLabel_171.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		composite_91 = new Composite(composite_216, SWT.NONE);
		composite_91.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_91.setBounds(310, -2, 558, 190);
		composite_91.setLayout(null);
		
		lblNewLabel_179 = new Label(composite_91, SWT.NONE);
		lblNewLabel_179.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_179.setBounds(5, 8, 47, 15);
		lblNewLabel_179.setText("항목명 : ");
		
		Label lblNewLabel_92_1 = new Label(composite_91, SWT.NONE);
		lblNewLabel_92_1.setBounds(5, 160, 523, 30);
		lblNewLabel_92_1.setText("상품특성에 맞게 항목을 추가할 수 있습니다. (예. 감독, 저자, 출판사, 유통사, 상품영문명 등)");
		lblNewLabel_92_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_92_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		text_53 = new Text(composite_91, SWT.BORDER);
		text_53.setBounds(58, 5, 113, 21);
		
		lblNewLabel_174 = new Label(composite_91, SWT.NONE);
		lblNewLabel_174.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_174.setBounds(177, 8, 35, 15);
		lblNewLabel_174.setText("설명 : ");
		
		text_54 = new Text(composite_91, SWT.BORDER);
		text_54.setBounds(218, 5, 307, 21);
		
		lblNewLabel_93 = new Label(composite_91, SWT.NONE);
		lblNewLabel_93.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_93.setText("항목명 : ");
		lblNewLabel_93.setBounds(5, 32, 47, 15);
		
		text_52 = new Text(composite_91, SWT.BORDER);
		text_52.setBounds(58, 29, 113, 21);
		
		lblNewLabel_94 = new Label(composite_91, SWT.NONE);
		lblNewLabel_94.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_94.setText("설명 : ");
		lblNewLabel_94.setBounds(177, 32, 35, 15);
		
		text_55 = new Text(composite_91, SWT.BORDER);
		text_55.setBounds(218, 29, 307, 21);
		
		lblNewLabel_172 = new Label(composite_91, SWT.NONE);
		lblNewLabel_172.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_172.setText("항목명 : ");
		lblNewLabel_172.setBounds(5, 56, 47, 15);
		
		text_56 = new Text(composite_91, SWT.BORDER);
		text_56.setBounds(58, 53, 113, 21);
		
		lblNewLabel_173 = new Label(composite_91, SWT.NONE);
		lblNewLabel_173.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_173.setText("설명 : ");
		lblNewLabel_173.setBounds(177, 56, 35, 15);
		
		text_57 = new Text(composite_91, SWT.BORDER);
		text_57.setBounds(218, 53, 307, 21);
		
		lblNewLabel_175 = new Label(composite_91, SWT.NONE);
		lblNewLabel_175.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_175.setText("항목명 : ");
		lblNewLabel_175.setBounds(5, 80, 47, 15);
		
		text_58 = new Text(composite_91, SWT.BORDER);
		text_58.setBounds(58, 77, 113, 21);
		
		lblNewLabel_176 = new Label(composite_91, SWT.NONE);
		lblNewLabel_176.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_176.setText("설명 : ");
		lblNewLabel_176.setBounds(177, 80, 35, 15);
		
		text_59 = new Text(composite_91, SWT.BORDER);
		text_59.setBounds(218, 77, 307, 21);
		
		lblNewLabel_177 = new Label(composite_91, SWT.NONE);
		lblNewLabel_177.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_177.setText("항목명 : ");
		lblNewLabel_177.setBounds(5, 104, 47, 15);
		
		text_60 = new Text(composite_91, SWT.BORDER);
		text_60.setBounds(58, 101, 113, 21);
		
		lblNewLabel_178 = new Label(composite_91, SWT.NONE);
		lblNewLabel_178.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_178.setText("설명 : ");
		lblNewLabel_178.setBounds(177, 104, 35, 15);
		
		text_61 = new Text(composite_91, SWT.BORDER);
		text_61.setBounds(218, 101, 307, 21);
		
		lblNewLabel_180 = new Label(composite_91, SWT.NONE);
		lblNewLabel_180.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_180.setText("항목명 : ");
		lblNewLabel_180.setBounds(5, 128, 47, 15);
		
		text_62 = new Text(composite_91, SWT.BORDER);
		text_62.setBounds(58, 125, 113, 21);
		
		lblNewLabel_181 = new Label(composite_91, SWT.NONE);
		lblNewLabel_181.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		lblNewLabel_181.setText("설명 : ");
		lblNewLabel_181.setBounds(177, 128, 35, 15);
		
		text_63 = new Text(composite_91, SWT.BORDER);
		text_63.setBounds(218, 125, 307, 21);
		}
		}
		}
		
		scrolledComposite_3.setContent(composite_13);
		scrolledComposite_3.setMinSize(composite_13.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		TabItem tabItem_3 = new TabItem(tabFolder, SWT.NONE);
		tabItem_3.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N머리말꼬리말.png"));

		final ScrolledComposite scrolledComposite_4 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_4);
		scrolledComposite_4.setExpandHorizontal(true);
		scrolledComposite_4.setExpandVertical(true);
	
		Composite composite_14 = new Composite(scrolledComposite_4, SWT.NONE);
		composite_14.setLayout(new GridLayout(1, false));

		Label lblNewLabel_104 = new Label(composite_14, SWT.NONE);
		lblNewLabel_104.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_104.setText("머리말/꼬리말 설정");
		lblNewLabel_104.setBackground(ResourceManager.getColor(145, 202, 247));
		lblNewLabel_104.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));

			Composite composite_101 = new Composite(composite_14, SWT.NONE);
			composite_101.setLayout(new GridLayout(2, false));
			composite_101.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_101.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			{
			Label lblNewLabel_103 = new Label(composite_101, SWT.NONE);
			GridData gd_lblNewLabel_103 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_103.widthHint = 300;
			lblNewLabel_103.setLayoutData(gd_lblNewLabel_103);
			lblNewLabel_103.setText("상품명 출력방법");
			lblNewLabel_103.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_103.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			
			
			Composite composite_102 = new Composite(composite_101, SWT.NONE);
			composite_102.setLayout(new GridLayout(2, false));
			composite_102.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_102.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			{
			// Six name output modes. okPressed saves the selected index as a string and init
			// selects it back through Integer.parseInt, so reordering these items changes the
			// meaning of stored records. Selecting copies the visible text into the read-only
			// text_32.
			cb_prodnmout = new Combo(composite_102, SWT.NONE);
			GridData gd_cb_prodnmout = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_cb_prodnmout.widthHint = 100;
			cb_prodnmout.setLayoutData(gd_cb_prodnmout);
			cb_prodnmout.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			cb_prodnmout.setItems(new String[] {"상품명","모델명","상품명 (모델명)","(모델명) 상품명","상품명(공백)모델명","모델명(공백)상품명"});
			cb_prodnmout.select(0);
			cb_prodnmout.addSelectionListener(new SelectionListener() {
				
				@Override
				public void widgetSelected(SelectionEvent e) {
					text_32.setText(cb_prodnmout.getText());
				}
				
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {}
			});
			
			text_32 = new Text(composite_102, SWT.READ_ONLY | SWT.BORDER);
			GridData gd_text_32 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_text_32.widthHint = 192;
			text_32.setLayoutData(gd_text_32);
			
			}
			}
			Label label_46 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_46.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_46.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			
			Composite composite_100 = new Composite(composite_14, SWT.NONE);
			composite_100.setLayout(new GridLayout(2, false));
			composite_100.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_100.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			{
			Label lblNewLabel_101_1 = new Label(composite_100, SWT.NONE);
			GridData gd_lblNewLabel_101_1 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_101_1.widthHint = 300;
			lblNewLabel_101_1.setLayoutData(gd_lblNewLabel_101_1);
			lblNewLabel_101_1.setText("상품명 추가 글귀(앞)");
			lblNewLabel_101_1.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			lblNewLabel_101_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			
			Composite composite_99_1 = new Composite(composite_100, SWT.NONE);
			composite_99_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_99_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_99_1.setLayout(new GridLayout(1, false));
			
			// Text placed before the product name, saved as typed and restored through
			// String.valueOf.
			txt_prodnmstart = new Text(composite_99_1, SWT.BORDER);
			txt_prodnmstart.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_prodnmstart = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_prodnmstart.widthHint = 150;
			txt_prodnmstart.setLayoutData(gd_txt_prodnmstart);
			
			Label lblNewLabel_102_1 = new Label(composite_99_1, SWT.NONE);
			lblNewLabel_102_1.setText("- 등록할 상품명앞에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
			lblNewLabel_102_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			lblNewLabel_102_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			}
			Label label_45 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_45.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_45.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
			Composite composite_98 = new Composite(composite_14, SWT.NONE);
			composite_98.setLayout(new GridLayout(2, false));
			composite_98.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			{
			Label lblNewLabel_101 = new Label(composite_98, SWT.NONE);
			GridData gd_lblNewLabel_101 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_101.widthHint = 300;
			lblNewLabel_101.setLayoutData(gd_lblNewLabel_101);
			lblNewLabel_101.setText("상품명 추가 글귀(뒤)");
			lblNewLabel_101.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_101.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			Composite composite_99 = new Composite(composite_98, SWT.NONE);
			composite_99.setLayout(new GridLayout(1, false));
			composite_99.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			// Text placed after the product name, saved and restored the same way.
			txt_prodnmend = new Text(composite_99, SWT.BORDER);
			GridData gd_txt_prodnmend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_prodnmend.widthHint = 150;
			txt_prodnmend.setLayoutData(gd_txt_prodnmend);
			txt_prodnmend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			Label lblNewLabel_102 = new Label(composite_99, SWT.NONE);
			lblNewLabel_102.setText("- 등록할 상품명뒤에 특별히 추가하고자 하는 글귀가 있다면 입력\n- 국문 상품명에만 반영되며, 해외상품명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
			lblNewLabel_102.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			
			label_37 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_37.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			{
			composite_261 = new Composite(composite_14, SWT.NONE);
			composite_261.setLayout(new GridLayout(9, false));
			{
			Label lblNewLabel_80 = new Label(composite_261, SWT.NONE);
			lblNewLabel_80.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lblNewLabel_80 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_80.widthHint = 300;
			lblNewLabel_80.setLayoutData(gd_lblNewLabel_80);
			lblNewLabel_80.setText("대표사진 사이즈 변경");
			
			// Ticked by default; setsizeSetting enables the X, Y, W and H fields while it is
			// ticked. okPressed copies those four texts into the DTO only when it is ticked, and
			// init disables them for a record stored without it.
			btn_changesize = new Button(composite_261, SWT.CHECK);
			btn_changesize.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 8, 1));
			btn_changesize.setText("대표사진 변경");
			btn_changesize.setSelection(true);
			new Label(composite_261, SWT.NONE);
			btn_changesize.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setsizeSetting();
				}
			});
			
			Label lblNewLabel_82 = new Label(composite_261, SWT.NONE);
			lblNewLabel_82.setText("X : ");
			
			txt_changesizex = new Text(composite_261,SWT.BORDER );
			GridData gd_text_37 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_text_37.widthHint = 91;
			txt_changesizex.setLayoutData(gd_text_37);
			
			Label lblNewLabel_83 = new Label(composite_261, SWT.NONE);
			lblNewLabel_83.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_83.setText("Y : ");
			
			txt_changesizey = new Text(composite_261, SWT.BORDER);
			GridData gd_text_38 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_text_38.widthHint = 94;
			txt_changesizey.setLayoutData(gd_text_38);
			
			Label lblNewLabel_84 = new Label(composite_261, SWT.NONE);
			lblNewLabel_84.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_84.setText("W : ");
			
			txt_changesizew = new Text(composite_261, SWT.BORDER);
			GridData gd_text_39 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_text_39.widthHint = 91;
			txt_changesizew.setLayoutData(gd_text_39);
			
			Label lblNewLabel_85 = new Label(composite_261, SWT.NONE);
			lblNewLabel_85.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_85.setText("H : ");
			
			txt_changesizeh = new Text(composite_261, SWT.BORDER);
			GridData gd_text_40 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_text_40.widthHint = 98;
			txt_changesizeh.setLayoutData(gd_text_40);
			new Label(composite_261, SWT.NONE);
			new Label(composite_261, SWT.NONE);
			new Label(composite_261, SWT.NONE);
			
			new Label(composite_261, SWT.NONE);
			new Label(composite_261, SWT.NONE);
			new Label(composite_261, SWT.NONE);
			new Label(composite_261, SWT.NONE);
			new Label(composite_261, SWT.NONE);
			new Label(composite_261, SWT.NONE);
			}
			}
			label_36 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			Composite composite_281 = new Composite(composite_14, SWT.NONE);
			composite_281.setLayout(new GridLayout(6, false));
			{
			Label lblNewLabel_81 = new Label(composite_281, SWT.NONE);
			lblNewLabel_81.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lblNewLabel_81 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_81.widthHint = 300;
			lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
			lblNewLabel_81.setText("상세페이지 상단 추가");
			
			
			
			txt_detailkeywordL = new Text(composite_281, SWT.BORDER);
			txt_detailkeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_text_41 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
			gd_text_41.widthHint = 500;
			txt_detailkeywordL.setLayoutData(gd_text_41);
			// Each of the three check boxes toggles its left and right HTML fields through
			// setdetailSetting, setdetailSetting1 or setdetailSetting2. When a box is ticked
			// okPressed requires both of its sides to be non-empty and copies them; unticked, it
			// copies neither.
			btn_detailkeyword = new Button(composite_281,SWT.CHECK);
			btn_detailkeyword.setText("키워드");
			btn_detailkeyword.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting();
					
				
				}
			});
			txt_detailkeywordR = new Text(composite_281, SWT.BORDER);
			txt_detailkeywordR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_detailkeywordR = new GridData(SWT.FILL, SWT.CENTER, true, false,2, 1);
			gd_txt_detailkeywordR.widthHint = 185;
			txt_detailkeywordR.setLayoutData(gd_txt_detailkeywordR);
			
			new Label(composite_281, SWT.NONE);
			txt_detailproductcodeL = new Text(composite_281, SWT.BORDER);
			GridData gd_text_42 = new GridData(SWT.FILL, SWT.CENTER, true, false,2, 1);
			gd_text_42.widthHint = 500;
			txt_detailproductcodeL.setLayoutData(gd_text_42);
			btn_detailproductcode = new Button(composite_281,SWT.CHECK);
			btn_detailproductcode.setText("상품코드");
			btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting1();
					
				
				}
			});
			txt_detailproductcodeR = new Text(composite_281, SWT.BORDER);
			txt_detailproductcodeR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_detailproductcodeR = new GridData(SWT.FILL, SWT.CENTER, true, false,2, 1);
			txt_detailproductcodeR.setLayoutData(gd_txt_detailproductcodeR);
			
			new Label(composite_281, SWT.NONE);
			txt_detailproductnameL = new Text(composite_281,SWT.BORDER);
			GridData gd_text_43 = new GridData(SWT.FILL, SWT.CENTER, true, false,2, 1);
			gd_text_43.widthHint = 500;
			txt_detailproductnameL.setLayoutData(gd_text_43);
			btn_detailproductname = new Button(composite_281,SWT.CHECK);
			btn_detailproductname.setText("상품명");
			btn_detailproductname.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setdetailSetting2();
					
				
				}
			});
			txt_detailproductnameR = new Text(composite_281, SWT.BORDER);
			txt_detailproductnameR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_txt_detailproductnameR = new GridData(SWT.FILL, SWT.CENTER, true, false,2, 1);
			txt_detailproductnameR.setLayoutData(gd_txt_detailproductnameR);
			}
			
			Label label_441 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_441.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_441.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
			Composite composite_97 = new Composite(composite_14, SWT.NONE);
			composite_97.setLayout(new GridLayout(2, false));
			composite_97.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			{
			Label lblNewLabel_100 = new Label(composite_97, SWT.NONE);
			GridData gd_lblNewLabel_100 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_100.widthHint = 300;
			lblNewLabel_100.setLayoutData(gd_lblNewLabel_100);
			lblNewLabel_100.setText("상품상세설명\n앞부분 추가 내용");
			lblNewLabel_100.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_100.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			Composite composite_96_1 = new Composite(composite_97, SWT.NONE);
			composite_96_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			composite_96_1.setLayout(new GridLayout(1, false));
			// Multi-line HTML placed before the detail description, saved as typed.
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
			}
			
			Label label_43 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_43.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_43.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
			Composite composite_95 = new Composite(composite_14, SWT.NONE);
			composite_95.setLayout(new GridLayout(2, false));
			composite_95.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_95.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			{
			Label lblNewLabel_98 = new Label(composite_95, SWT.NONE);
			GridData gd_lblNewLabel_98 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_98.widthHint = 300;
			lblNewLabel_98.setLayoutData(gd_lblNewLabel_98);
			lblNewLabel_98.setText("상품상세설명\n뒷부분 추가 내용");
			lblNewLabel_98.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_98.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			Composite composite_96 = new Composite(composite_95, SWT.NONE);
			composite_96.setLayout(new GridLayout(1, false));
			composite_96.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			// Multi-line HTML placed after the detail description; where it goes is chosen by the
			// combo below.
			txt_remarkend = new Text(composite_96, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
			GridData gd_txt_remarkend = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_remarkend.heightHint = 100;
			gd_txt_remarkend.widthHint = 600;
			txt_remarkend.setLayoutData(gd_txt_remarkend);
			txt_remarkend.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			Label lblNewLabel_99 = new Label(composite_96, SWT.NONE);
			lblNewLabel_99.setText("- 본 란은 상품 상세설명 하단에 추가될 HTML 입니다. (입력하지 않아도 됩니다.)\n- 기본 상세설명(필수)에만 반영되며, 해외 상세설명(영어, 중국어, 일본어)에는 반영되지 않습니다.");
			lblNewLabel_99.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_99.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			
			Label label_42 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_42.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			label_42.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			
			Composite composite_93 = new Composite(composite_14, SWT.NONE);
			composite_93.setLayout(new GridLayout(2, false));
			composite_93.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_93.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			{
			Label lblNewLabel_96 = new Label(composite_93, SWT.NONE);
			GridData gd_lblNewLabel_96 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
			gd_lblNewLabel_96.widthHint = 300;
			lblNewLabel_96.setLayoutData(gd_lblNewLabel_96);
			lblNewLabel_96.setText("상품상세설명\n뒷부분 출력위치");
			lblNewLabel_96.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_96.setFont(ResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
			Composite composite_94 = new Composite(composite_93, SWT.NONE);
			composite_94.setLayout(new GridLayout(2, false));
			composite_94.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
			composite_94.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			{
			// Three insertion points for the trailing HTML. The selected index round-trips as a
			// string through pdDtlBackDecPrtLoc like the name output mode, and selecting copies
			// the text into the read-only text_33.
			cb_remarkendout = new Combo(composite_94, SWT.NONE);
			GridData gd_cb_remarkendout = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_cb_remarkendout.widthHint = 210;
			cb_remarkendout.setLayoutData(gd_cb_remarkendout);
			cb_remarkendout.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			cb_remarkendout.setItems(new String[] {"①번 상세설명[상세설명(필수)] 뒷부분","②번 상세설명[추가상세설명] 뒷부분","③번 상세설명[광고/홍보] 뒷부분"});
			cb_remarkendout.select(0);
			cb_remarkendout.addSelectionListener(new SelectionListener() {
				
				@Override
				public void widgetSelected(SelectionEvent e) {
					text_33.setText(cb_remarkendout.getText());
				}
				
				@Override
				public void widgetDefaultSelected(SelectionEvent e) {}
			});
			
			text_33 = new Text(composite_94, SWT.READ_ONLY | SWT.BORDER);
			GridData gd_text_33 = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
			gd_text_33.widthHint = 316;
			text_33.setLayoutData(gd_text_33);
			
			Label lblNewLabel_97 = new Label(composite_94, SWT.NONE);
			lblNewLabel_97.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
			lblNewLabel_97.setText("- 상세설명 뒷부분 추가 내용이 삽입이 되는 부분을 설정 합니다.");
			lblNewLabel_97.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
			lblNewLabel_97.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
			}
			}
			Label label_38 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
			label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			{
			Composite composite_811 = new Composite(composite_14, SWT.NONE);
			composite_811.setLayout(new GridLayout(3, false));
			{
			Label lblNewLabel_79 = new Label(composite_811, SWT.NONE);
			lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
			GridData gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_lblNewLabel_79.widthHint = 300;
			lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
			lblNewLabel_79.setText("옵션 추가");
			
			
			// Left and right option texts, each saved only while its check box is ticked; the
			// boxes toggle the fields through setoptionSetting and setoptionSetting2.
			btn_addoptionl = new Button(composite_811,SWT.CHECK);
			btn_addoptionl.setText("왼쪽");
			btn_addoptionl.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setoptionSetting();
					
				
				}
			});
			
			txt_addoptionl = new Text(composite_811, SWT.BORDER);
			GridData gd_txt_addoptionl = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_txt_addoptionl.widthHint = 299;
			txt_addoptionl.setLayoutData(gd_txt_addoptionl);
			
			new Label(composite_811, SWT.NONE);
			
			btn_addoptionr = new Button(composite_811,SWT.CHECK);
			btn_addoptionr.setText("오른쪽");
			btn_addoptionr.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					setoptionSetting2();
					
				
				}
			});
			
			txt_addoptionr = new Text(composite_811,SWT.BORDER);
			GridData gd_txt_addoptionr = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
			gd_txt_addoptionr.widthHint = 308;
			txt_addoptionr.setLayoutData(gd_txt_addoptionr);
			
			}
			}
			

		scrolledComposite_4.setContent(composite_14);
		scrolledComposite_4.setMinSize(composite_14.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// The basic tab's content is set again after all tabs exist, so its minimum size is
		// computed once more.
		scrolledComposite_1.setContent(composite_1);
		scrolledComposite_1.setMinSize(composite_1.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// Order matters: the shop fields are filled first, getreturnexp must fill the delivery and
		// notice combos before init selects stored values in them, and the caller's progress
		// indicator is closed last. A failure while closing is printed and the area is still
		// returned.
		setShopCodeforCategory();
		getreturnexp();
		init();
		try {
			loading.close();
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return container;
	}

	
	   public static class RequestOut  {
		private String afflTrCd;
	}
	
	private void spr() {
        if( this.btnCheckButton_3.getSelection() ) {
                this.text_30.setEnabled(true);
        } else {
               this.text_30.setEnabled(false);
        }
 }

	/** 불러온 추가정보로 화면 위젯 값을 채운다 */
	private void init() {
		// Restores every section from addiDto. Each switch matches lowercase codes, and an
		// unmatched value leaves the defaults from createDialogArea. Radios are set in pairs
		// because SWT's setSelection does not clear sibling radios, and it fires no selection
		// listeners, so enabling normally done by those listeners is set directly where needed.
		if( addiDto != null ){
			// status must be non-null whenever addiDto is non-null, since equals is called on it
			// here.
			if(status.equals("copy")){ // 복사모드일때 제목에 표시
				txt_title.setText(addiDto.getTitle()+"   -복사본-");
			}else{
				txt_title.setText(addiDto.getTitle());
			}
			// 모바일 노출 여부 체크
			switch(addiDto.getGoodsDisplayMobileFl()){
			case "y":
				goodsDisplayMobileFlY.setSelection(true);
				goodsDisplayMobileFlN.setSelection(false);
				break;
			case "n":
				goodsDisplayMobileFlN.setSelection(true);
				goodsDisplayMobileFlY.setSelection(false);
				break;
			}
			// 모바일 판매 여부 체크
			switch(addiDto.getGoodsSellMobileFl()){
			case "y":
				goodsSellMobileFlY.setSelection(true);
				goodsSellMobileFlN.setSelection(false);
				break;
			case "n":
				goodsSellMobileFlN.setSelection(true);
				goodsSellMobileFlY.setSelection(false);
				break;
			}

			//상품 주문 상태체크
			switch(addiDto.getGoodsState()){
			case "n":
				goodsStateN.setSelection(true);
				goodsStateU.setSelection(false);
				goodsStateR.setSelection(false);
				break;
			case "u":
				goodsStateN.setSelection(false);
				goodsStateU.setSelection(true);
				goodsStateR.setSelection(false);
				break;
			case "r":
				goodsStateN.setSelection(false);
				goodsStateU.setSelection(false);
				goodsStateR.setSelection(true);
				break;
			}

			//상품 판매권한 체크 (전체회원, 회원, 특정회원등급)
			switch(addiDto.getGoodsPermission()){
			case "all":
				goodsPermissionAll.setSelection(true);
				goodsPermissionMember.setSelection(false);
				goodsPermissionGroup.setSelection(false);
				break;
			case "member":
				goodsPermissionAll.setSelection(false);
				goodsPermissionMember.setSelection(true);
				goodsPermissionGroup.setSelection(false);
				break;
			case "group":
				goodsPermissionAll.setSelection(false);
				goodsPermissionMember.setSelection(false);
				goodsPermissionGroup.setSelection(true);
				break;
			}

			scmNo.selectValue(addiDto.getScmNo());
			// 구매 제한 설정
			switch(addiDto.getPayLimitFl()){
			case "n":
				payLimitFlY.setSelection(false);
				payLimitFlN.setSelection(true);
				break;
			case "y":
				payLimitFlY.setSelection(true);
				payLimitFlN.setSelection(false);
				break;
			}

			// 상품컬러 선택
			String selectedGoodsColor = addiDto.getGoodsColor();
			// Stored colors are hex codes joined with ^|^; Pattern.quote makes split treat the
			// separator literally instead of as a regex alternation. For example E91818^|^FFFFFF
			// yields two codes, each ticking its box and putting true into goodsColor, so saving
			// unchanged writes them back.
			String colorArray[] = selectedGoodsColor.split(Pattern.quote("^|^"));
			for(String colorCode : colorArray){
				if(colorCode.toString().equals("8E562E") ) {
					goodsColor_8E562E.setSelection(true);
					goodsColor.put("8E562E", true);
				}
				if(colorCode.toString().equals("E91818") ) {
					goodsColor_E91818.setSelection(true);
					goodsColor.put("E91818", true);
				}
				if(colorCode.toString().equals("F4AA24") ) {
					goodsColor_F4AA24.setSelection(true);
					goodsColor.put("F4AA24", true);
				}
				if(colorCode.toString().equals("F4D324") ) {
					goodsColor_F4D324.setSelection(true);
					goodsColor.put("F4D324", true);
				}
				if(colorCode.toString().equals("F2F325") ) {
					goodsColor_F2F325.setSelection(true);
					goodsColor.put("F2F325", true);
				}
				if(colorCode.toString().equals("6F822E") ) {
					goodsColor_6F822E.setSelection(true);
					goodsColor.put("6F822E", true);
				}
				if(colorCode.toString().equals("191919") ) {
					goodsColor_191919.setSelection(true);
					goodsColor.put("191919", true);
				}
				if(colorCode.toString().equals("1E2C89") ) {
					goodsColor_1E2C89.setSelection(true);
					goodsColor.put("1E2C89", true);
				}
				if(colorCode.toString().equals("97D0E8") ) {
					goodsColor_97D0E8.setSelection(true);
					goodsColor.put("97D0E8", true);
				}
				if(colorCode.toString().equals("3030F8") ) {
					goodsColor_3030F8.setSelection(true);
					goodsColor.put("3030F8", true);
				}
				if(colorCode.toString().equals("FDC4DA") ) {
					goodsColor_FDC4DA.setSelection(true);
					goodsColor.put("FDC4DA", true);
				}
				if(colorCode.toString().equals("FFFFFF") ) {
					goodsColor_FFFFFF.setSelection(true);
					goodsColor.put("FFFFFF", true);
				}
				if(colorCode.toString().equals("C5C5C6") ) {
					goodsColor_C5C5C6.setSelection(true);
					goodsColor.put("C5C5C6", true);
				}
				if(colorCode.toString().equals("8C8C8C") ) {
					goodsColor_8C8C8C.setSelection(true);
					goodsColor.put("8C8C8C", true);
				}
				if(colorCode.toString().equals("37B300") ) {
					goodsColor_37B300.setSelection(true);
					goodsColor.put("37B300", true);
				}
				if(colorCode.toString().equals("A4DC0C") ) {
					goodsColor_A4DC0C.setSelection(true);
					goodsColor.put("A4DC0C", true);
				}
			}

			//판매기간 사용여부
			if(addiDto.getSalesEndYmd().toString().equals("9999-12-31T23:59:59")){
				btn_salePeriodN.setSelection(true);
				btn_salePeriodY.setSelection(false);
			}else{
				btn_salePeriodN.setSelection(false);
				btn_salePeriodY.setSelection(true);
				label_saleEndDate.setEnabled(true);
			}

			// The end date is shown as yyyy-MM-dd in both cases, the form okPressed expects when
			// it appends the end-of-day time.
			LocalDateTime endDate = addiDto.getSalesEndYmd();
			String formatDate = endDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
			salesEndYmd.setText(formatDate);

			// 관련상품 사용여부
			switch(addiDto.getRelationFl()){
			case "n":
				relationFlN.setSelection(true);
				relationFlA.setSelection(false);
				relationFlM.setSelection(false);
				break;
			case "a":
				relationFlN.setSelection(false);
				relationFlA.setSelection(true);
				relationFlM.setSelection(false);
				break;
			case "m":
				relationFlN.setSelection(false);
				relationFlA.setSelection(false);
				relationFlM.setSelection(true);
				break;
			}

			//옵션선택방식사용여부 체크
			switch(addiDto.getOptionDisplayFl()){
			case "d":
				optionDisplayFlD.setSelection(true);
				optionDisplayFlS.setSelection(false);
				break;
			case "s":
				optionDisplayFlD.setSelection(false);
				optionDisplayFlS.setSelection(true);
				break;
			}

			//구매가격 대체문구 문자열 설정
			text_goodsPriceString.setText(String.valueOf(addiDto.getGoodsPriceString()));


			//성인인증 사용유무 체크
			switch(addiDto.getOnlyAdultFl()){
			case "n":
				onlyAdultFlY.setSelection(false);
				onlyAdultFlN.setSelection(true);
				break;
			case "y":
				onlyAdultFlY.setSelection(true);
				onlyAdultFlN.setSelection(false);
				break;
			}

			//이미지 업데이트 사용여부
			if(addiDto.getImageUpdate().equalsIgnoreCase("n")){
				imageUpdateN.setSelection(true);
				imageUpdateY.setSelection(false);
			}else{
				imageUpdateN.setSelection(false);
				imageUpdateY.setSelection(true);
			}

			//이미지 저장소 설정
			imageStorage.selectValue(addiDto.getImageStorage());

			// 상세이미지 선택값 표시
			text_44.setText(combo_32.getText());

			//상세이미지 사용유무 선택
			switch(addiDto.getDetailImageData()){
			case "n":
				detailImageDataY.setSelection(false);
				detailImageDataN.setSelection(true);
				break;
			case "y":
				detailImageDataY.setSelection(true);
				detailImageDataN.setSelection(false);
				break;
			}


			//상품 재고관리 선택
			switch(addiDto.getStockFl()){
			case "n":
				stockFlY.setSelection(false);
				stockFlN.setSelection(true);
				break;
			case "y":
				stockFlY.setSelection(true);
				stockFlN.setSelection(false);
				break;
			}

			//최소/최대 주문수량 설정
			if(addiDto.getMinOrderCnt() == 0){
				orderCntN.setSelection(true);
				orderCntY.setSelection(false);
			}else{
				orderCntN.setSelection(false);
				orderCntY.setSelection(true);
				minOrderCnt.setText(String.valueOf(addiDto.getMinOrderCnt()));
				maxOrderCnt.setText(String.valueOf(addiDto.getMaxOrderCnt()));
			}

			//재입고 알림 사용여부
			switch(addiDto.getRestockFl()){
			case "n":
				restockFlY.setSelection(false);
				restockFlN.setSelection(true);
				break;
			case "y":
				restockFlY.setSelection(true);
				restockFlN.setSelection(false);
				break;
			}

			//짧은설명 사용 선택
			if(addiDto.getShortDescription().equals("")){
				combo_35.select(1); //사용안함으로 선택
			}else{
				combo_35.select(0); //사용함으로 설정
			}

			//짧은설명 문구작성
			text_shortDescription.setText(String.valueOf(addiDto.getShortDescription())) ;

			//이미지 상세보기 사용여부 선택
			switch(addiDto.getImgDetailViewFl()){
			case "n":
				imgDetailViewFlY.setSelection(false);
				imgDetailViewFlN.setSelection(true);
				break;
			case "y":
				imgDetailViewFlY.setSelection(true);
				imgDetailViewFlN.setSelection(false);
				break;
			}

			//네이버 상품노출 여부 선택
			switch(addiDto.getNaverFl()){
			case "n":
				naverFlY.setSelection(false);
				naverFlN.setSelection(true);
				break;
			case "y":
				naverFlY.setSelection(true);
				naverFlN.setSelection(false);
				break;
			}

			//네이버전용 수입 구분 선택
			naverImportFlag.selectValue(addiDto.getNaverImportFlag());

			//네이버전용 연령그룹 선택
			switch(addiDto.getNaverAgeGroup()){
			case "a":
				naverAgeGroupA.setSelection(true);
				naverAgeGroupY.setSelection(false);
				naverAgeGroupC.setSelection(false);
				naverAgeGroupB.setSelection(false);
				break;
			case "y":
				naverAgeGroupA.setSelection(false);
				naverAgeGroupY.setSelection(true);
				naverAgeGroupC.setSelection(false);
				naverAgeGroupB.setSelection(false);
				break;
			case "c":
				naverAgeGroupA.setSelection(false);
				naverAgeGroupY.setSelection(false);
				naverAgeGroupC.setSelection(true);
				naverAgeGroupB.setSelection(false);
				break;
			case "b":
				naverAgeGroupA.setSelection(false);
				naverAgeGroupY.setSelection(false);
				naverAgeGroupC.setSelection(false);
				naverAgeGroupB.setSelection(true);
				break;
			}

			//네이버전용 상품 구분 선택
			naverProductFlag.selectValue(addiDto.getNaverProductFlag());

			//네이버전용 성별 선택
			naverGender.selectValue(addiDto.getNaverGender());

			//네이버전용 속성 값
			naverAttribute.setText(String.valueOf(addiDto.getNaverAttribute()));

			//네이버전용 태그
			naverTag.setText(String.valueOf(addiDto.getNaverTag()));

			//네이버전용 카테고리
			naverCategory.setText(String.valueOf(addiDto.getNaverCategory()));

			//네이버전용 상품ID
			naverProductId.setText(String.valueOf(addiDto.getNaverProductId()));

			//주문배송정책 선택
			orderDeliveryData.selectValue(addiDto.getMethod());


			//상품정보 배송정보 선택
			if(addiDto.getDetailInfoDelivery().equals("0")) {
				detailInfoDeliveryN.setSelection(true);
				detailInfoDeliveryY.setSelection(false);
			}else {
				detailInfoDeliveryN.setSelection(false);
				detailInfoDeliveryY.setSelection(true);
				// Stored as 0 when unused, otherwise as 00 plus the notice code; the last four
				// characters are taken as the code, so 001234 selects the item whose value is
				// 1234.
				String deliveryCd = addiDto.getDetailInfoDelivery();
				detailInfoDelivery.selectValue(deliveryCd.substring(deliveryCd.length()-4, deliveryCd.length()));
			}


			//상품정보 AS정보 선택
			if(addiDto.getDetailInfoAS().equals("0")) {
				detailInfoASN.setSelection(true);
				detailInfoASY.setSelection(false);
			}else {
				detailInfoASN.setSelection(false);
				detailInfoASY.setSelection(true);
				// Same decoding for the AS notice: 0 means unused, otherwise the last four
				// characters select the combo value.
				String asCd = addiDto.getDetailInfoAS();
				detailInfoAS.selectValue(asCd.substring(asCd.length()-4, asCd.length()));
			}

			//상품정보 환불정보 선택
			if(addiDto.getDetailInfoRefund().equals("0")) {
				detailInfoRefundN.setSelection(true);
				detailInfoRefundY.setSelection(false);
			}else {
				detailInfoRefundN.setSelection(false);
				detailInfoRefundY.setSelection(true);
				// Same decoding for the refund notice.
				String refundCd = addiDto.getDetailInfoRefund();
				detailInfoRefund.selectValue(refundCd.substring(refundCd.length()-4, refundCd.length()));
			}

			//상품정보 교환정보 선택
			if(addiDto.getDetailInfoExchange().equals("0")) {
				detailInfoExchangeN.setSelection(true);
				detailInfoExchangeY.setSelection(false);
			}else {
				detailInfoExchangeN.setSelection(false);
				detailInfoExchangeY.setSelection(true);
				// Same decoding for the exchange notice.
				String exchangeCd = addiDto.getDetailInfoExchange();
				detailInfoExchange.selectValue(exchangeCd.substring(exchangeCd.length()-4, exchangeCd.length()));
			}


			//카테고리 선택값 표시 Start
			switch(addiDto.getIsCategory()){
			case "0" :
				btn_isCategY.setSelection(false);
				break;
			case "1" :
				btn_isCategY.setSelection(true);
				break;
			}

			// catDto is seeded from the stored codes, number and site name, so saving without a
			// new category choice keeps the old category.
			txt_categNo.setText(addiDto.getShopcatno());
			txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());

			catDto.setShoplagcatcd(addiDto.getLagcatcd());
			catDto.setShopmidcatcd(addiDto.getMidcatcd());
			catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
			catDto.setShopdetcatcd(addiDto.getDetcatcd());
			catDto.setShopcatno(addiDto.getShopcatno());
			catDto.setShopcatsitenm(addiDto.getShopcatsitenm());

			//카테고리 선택값 표시 End

			//상품명/상세설명 앞뒤 문구 설정
			cb_prodnmout.select(Integer.parseInt(addiDto.getPdPrtWay()));
			// Wrapper texts are shown through String.valueOf. The mirrors text_32 and text_33 are
			// refreshed by hand because select on the combos above fires no selection listener.
			txt_prodnmstart.setText(String.valueOf(addiDto.getPdNmAddFrtTxt()));
			txt_prodnmend.setText(String.valueOf(addiDto.getPdNmAddBackTxt()));
			txt_remarkstart.setText(String.valueOf(addiDto.getPdDtlFrtDec()));
			txt_remarkend.setText(String.valueOf(addiDto.getPdDtlBackDec()));
			cb_remarkendout.select(Integer.parseInt(addiDto.getPdDtlBackDecPrtLoc()));
			text_32.setText(cb_prodnmout.getText());
			text_33.setText(cb_remarkendout.getText());

			// With changesize Y the four size texts are filled and stay enabled; otherwise the box
			// is unticked and the four fields are disabled to match it.
			if(addiDto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH());
			}else {
				btn_changesize.setSelection(false);
				txt_changesizex.setEnabled(false);
				txt_changesizey.setEnabled(false);
				txt_changesizew.setEnabled(false);
				txt_changesizeh.setEnabled(false);
			}


			// A stored Y ticks the keyword box and fills its two HTML sides.
			if(addiDto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
				txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
			}

			if(addiDto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
			}

			if(addiDto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());
			}

			if(addiDto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(addiDto.getAddOptionL());
			}

			if(addiDto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(addiDto.getAddOptionR());
			}
			// Pricing figures are shown through String.valueOf, so a float such as 5 appears as
			// 5.0.
			txt_sellerdc.setText(String.valueOf(addiDto.getSellerdc()));
			txt_dcrate.setText(String.valueOf(addiDto.getDc()));
			txt_cumdc.setText(String.valueOf(addiDto.getFlatDc()));
			txt_margindc.setText(String.valueOf(addiDto.getMargin()));
			txt_commdc.setText(String.valueOf(addiDto.getCommission()));

			// These assignments run regardless of the flags above, so the size, keyword, code,
			// name and option texts show their stored values even when their boxes are unticked.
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


			//카테고리 선택값 표시 Start
			switch(addiDto.getIsCategory()){
			case "0" :
				btn_isCategY.setSelection(false);
				break;
			case "1" :
				btn_isCategY.setSelection(true);
				break;
			}
			txt_categNo.setText(addiDto.getShopcatno());
			txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
			catDto.setShoplagcatcd(addiDto.getLagcatcd());
			catDto.setShopmidcatcd(addiDto.getMidcatcd());
			catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
			catDto.setShopdetcatcd(addiDto.getDetcatcd());
			catDto.setShopcatno(addiDto.getShopcatno());
			catDto.setShopcatsitenm(addiDto.getShopcatsitenm());
			//카테고리 선택값 표시 End
		}
	}

	/**
	 * Opens the name-search view, passing the shell, this dialog and dto.
	 */
	protected void openSearchToCategoryName() {
			ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, dto);
			searchToCategoryNameView.open();
	}
	
	/**
	 * Enables the four size fields exactly while the change-size box is ticked and disables them
	 * otherwise.
	 */
	protected void setsizeSetting() {
		if(btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		}else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}
	
	/**
	 * Enables the keyword's left and right HTML fields only while the keyword box is ticked.
	 */
	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		}else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}
	
	/**
	 * Enables the product-code HTML fields only while the product-code box is ticked.
	 */
	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		}else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	
	/**
	 * Enables the product-name HTML fields only while the product-name box is ticked.
	 */
	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		}else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}
	
	/**
	 * Enables the left option text only while its box is ticked.
	 */
	protected void setoptionSetting() {
		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}else {
			txt_addoptionl.setEnabled(false);
		}
	}

	/**
	 * Enables the right option text only while its box is ticked.
	 */
	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}else {
			txt_addoptionr.setEnabled(false);
		}
	}
	
	protected void setDelete() {
		if(btnNewButton_2.getSelection()) {
			infoTitle1.setText("");
			infoValue1.setText("");
		}
	}
	
	/**
	 * Enables the member-grade check box only while the specific-grade radio is selected; the
	 * other two permission radios disable it.
	 */
	protected void setGrade() {
		if(goodsPermissionGroup.getSelection()) {
			goodsPermissionGroupMember.setEnabled(true);
		}else {
			goodsPermissionGroupMember.setEnabled(false);
		}
	}
	
	/**
	 * Joins only the codes whose map value is true with ^|^, the separator init splits on. The
	 * order follows HashMap iteration rather than click order, and with nothing ticked the result
	 * is an empty string.
	 */
	protected String getGoodsColor() {
		return goodsColor.entrySet().stream().filter(x-> x.getValue().equals(true)).map(p -> p.getKey()).collect(Collectors.joining("^|^"));
	}
	
	/**
	 * Joins the entries with a double bar; an empty list gives an empty string.
	 */
	protected String getEx_title() {
		return ex_title.stream().map(String::valueOf).collect(Collectors.joining("||"));
	}

	/**
	 * Hides the extra-info panel while the no-use radio is selected.
	 */
	protected void setEx() {
        if(exN.getSelection()) {
			composite_216.setVisible(false);
        }
	}

	/**
	 * Enables the min and max fields and their three labels for the limited choice and disables
	 * them for no limit; with neither selected nothing changes.
	 */
	protected void setOrderCnt() {
		if(orderCntY.getSelection()) {
			lblNewLabel_78_4.setEnabled(true);
			minOrderCnt.setEnabled(true);
			lblNewLabel_78_5.setEnabled(true);
			lblNewLabel_78_6.setEnabled(true);
			maxOrderCnt.setEnabled(true);
		}else if(orderCntN.getSelection()) {
			lblNewLabel_78_4.setEnabled(false);
			minOrderCnt.setEnabled(false);
			lblNewLabel_78_5.setEnabled(false);
			lblNewLabel_78_6.setEnabled(false);
			maxOrderCnt.setEnabled(false);
		}
	}

	/**
	 * With auto generation off, the magnified, thumbnail and list combos and their labels become
	 * editable; with it on they are disabled.
	 */
	protected void setImageAuto() {
		if(imageAutoN.getSelection()) {
			lblNewLabel_185.setEnabled(true);
			combo_44.setEnabled(true);
			lblNewLabel_pdImg1_38.setEnabled(true);
			lblNewLabel_186.setEnabled(true);
			combo_45.setEnabled(true);
			lblNewLabel_pdImg1_39.setEnabled(true);
			lblNewLabel_187.setEnabled(true);
			combo_46.setEnabled(true);
			lblNewLabel_pdImg1_40.setEnabled(true);
		}else if(imageAutoY.getSelection()) {
			lblNewLabel_185.setEnabled(false);
			combo_44.setEnabled(false);
			lblNewLabel_pdImg1_38.setEnabled(false);
			lblNewLabel_186.setEnabled(false);
			combo_45.setEnabled(false);
			lblNewLabel_pdImg1_39.setEnabled(false);
			lblNewLabel_187.setEnabled(false);
			combo_46.setEnabled(false);
			lblNewLabel_pdImg1_40.setEnabled(false);
		}
	}

	/**
	 * Index 0 (direct input) enables the description text and index 1 disables it; any other index
	 * leaves it as is.
	 */
	protected void setShortDescription() {
		if(combo_35.getSelectionIndex() == 0) {
			text_shortDescription.setEnabled(true);
		}else if(combo_35.getSelectionIndex() == 1) {
			text_shortDescription.setEnabled(false);
		}
	}

	/**
	 * Enables the end-date label and field only while direct input is selected.
	 */
	protected void setSale() {
		if(btn_salePeriodY.getSelection()) {
			label_saleEndDate.setEnabled(true);
			salesEndYmd.setEnabled(true);
		}else {
			label_saleEndDate.setEnabled(false);
			salesEndYmd.setEnabled(false);
		}
	}

	/**
	 * Enables the delivery notice combo only while its use radio is selected.
	 */
	protected void setDetailInfoDelivery() {
		if(detailInfoDeliveryY.getSelection()) {
			combo_40.setEnabled(true);
		}else if(detailInfoDeliveryN.getSelection()) {
			combo_40.setEnabled(false);
		}
	}

	/**
	 * Enables the AS notice combo only while its use radio is selected.
	 */
	protected void setDetailInfoAS() {
		if(detailInfoASY.getSelection()) {
			combo_41.setEnabled(true);
		}else if(detailInfoASN.getSelection()) {
			combo_41.setEnabled(false);
		}
	}

	/**
	 * Enables the refund notice combo only while its use radio is selected.
	 */
	protected void setDetailInfoRefund() {
		if(detailInfoRefundY.getSelection()) {
			combo_42.setEnabled(true);
		}else if(detailInfoRefundN.getSelection()) {
			combo_42.setEnabled(false);
		}
	}
	
	/**
	 * Enables the exchange notice combo only while its use radio is selected.
	 */
	protected void setDetailInfoExchange() {
		if(detailInfoExchangeY.getSelection()) {
			combo_43.setEnabled(true);
		}else if(detailInfoExchangeN.getSelection()) {
			combo_43.setEnabled(false);
		}
	}

	protected void setAddItem() {}
	
	/**
	 * Disables the five payment check boxes for the integrated setting and enables them for the
	 * individual one; their ticks are kept either way, but okPressed reads them only for the
	 * individual setting.
	 */
	protected void setPayment() {
		if(payLimitFlN.getSelection()) {
			payLimitGb.setEnabled(false);
			payLimitPg.setEnabled(false);
			payLimitGm.setEnabled(false);
			payLimitGd.setEnabled(false);
			payLimitPayco.setEnabled(false);
		}else if(payLimitFlY.getSelection()) {
			payLimitGb.setEnabled(true);
			payLimitPg.setEnabled(true);
			payLimitGm.setEnabled(true);
			payLimitGd.setEnabled(true);
			payLimitPayco.setEnabled(true);
		}
	}

	/**
	 * Copies dto's shop name and user id into the read-only fields; getCatefory reads them back,
	 * so this must run before any category search.
	 */
	private void setShopCodeforCategory() {
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());
	}

	/*
	 * ESM/지마켓옥션2.0 카테고리 활성화
	 */
	public void categoryEnable(String shopNm) {
		// Only the two ESM 2.0 shop names switch the five ESM combos on; any other name, including
		// an empty one, switches them off.
		if(shopNm.equals("ESM옥션 2.0") || shopNm.equals("ESM지마켓 2.0")) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
	}
	
	/**
	 * Loads the top category level for the displayed shop. The lookup runs under a ShopLoadingBar
	 * opened in try-with-resources, so the bar closes even when it fails, and errors inside are
	 * printed. Throwables escaping that block are rethrown unchecked through rethrow$.
	 */
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell())){
			contents.clear();
			esm_contents.clear();
			shopcd = dao.getShopcd(txt_shopnam.getText());
			shopId = txt_shopid.getText();
			// The shop detail row is read by position: index 12 holds the API key, 4 the password,
			// 7 and 8 the two auth keys. A shorter row throws IndexOutOfBoundsException, which the
			// inner catch prints, leaving the combos as they were.
			List<String> shopdtl = dao.getShopdtlOneList(shopId,shopcd);
			apiKey   = shopdtl.get(12);
			shopPw    = shopdtl.get(4);
			authkey1  = shopdtl.get(7);
			authkey2  = shopdtl.get(8);

			// 쇼핑몰 코드별 대분류 카테고리 조회
			if(!apiKey.equals("")) {
				if(shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
					getESM_Level1(shopId,shopPw,shopcd);	
				}else if(shopcd.equals("shop0411") || shopcd.equals("shop0372") || shopcd.equals("shop0211")){
					getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
				}else {
					getLargeCatefory(shopId,shopPw,shopcd,authkey1);
				}
			}else {
				if(shopcd.equals("shop00671") || shopcd.equals("shop00681")){
					getESM_Level1(shopId,shopPw,shopcd);	
				}else {
					getLargeCatefory(shopId,shopPw,shopcd,authkey1);
				}
			}
			}catch(Exception e) {
				e.printStackTrace();
			}
		}catch(Throwable thrown) {
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * Fills the middle combo for a chosen large code. A list cached in G2_contents is reused;
	 * otherwise the level-2 command runs with the shop credentials and contents_match, each result
	 * becomes a [middle code, middle name] row, and the list is cached even when the shop has no
	 * such command, leaving an empty list for that key. Command errors show a message and skip
	 * caching.
	 */
	protected void setCateglarge(String key) {
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setAuthkey(authkey1);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> midium = new ArrayList<>();

		if(G2_contents.containsKey(key)) {
			midium = G2_contents.get(key);	
		}else {
			List<ShopCategoryDto> args  = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				// 중분류 카테고리 코드 가져오기
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if(ctx != null){
					((IShopListener)ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				G2_contents.put(key, midium);	
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}	
		}
		
		// Binds column 0 as code and column 1 as name under the middle placeholder, then records
		// the selected large name.
		scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
		if(scb_categlagcd.getSelectionItem() != null)
			lrgnm = scb_categlagcd.getSelectionItem().getName();
	}
	

	/**
	 * Same pattern one level down: the request carries the selected large code and the chosen
	 * middle code, rows of [small code, small name] are cached in G3_contents by middle code, and
	 * the small combo is rebound.
	 */
	protected void setCategmidium(String key) {
		
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setAuthkey(authkey1);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> small = new ArrayList<>();

		if(G3_contents.containsKey(key)) {
			small = G3_contents.get(key);	
		}else {
			List<ShopCategoryDto> args  = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				// 소분류 카테고리 코드 가져오기
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null){
					((IShopListener)ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				G3_contents.put(key, small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}	
		}
		
		scb_categsmlcd.setCodeBind(small, 0, 1,"CLASS_CD3").build("-- 소분류 선택 --");
		if(scb_categmidcd.getSelectionItem() != null)
			midnm = scb_categmidcd.getSelectionItem().getName();
	}
	
	/**
	 * Detail level for a small code, with the selected large and middle codes in the request.
	 * Unlike the two levels above, the rows are cached in G4_contents only when the shop has a
	 * level-4 command.
	 */
	protected void setCategsmall(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setAuthkey(authkey1);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> detail = new ArrayList<>();

		if(G4_contents.containsKey(key)) {
			detail = G4_contents.get(key);	
		}else {
			List<ShopCategoryDto> args  = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				// 세분류 카테고리 코드 가져오기
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null){
					((IShopListener)ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					G4_contents.put(key, detail);	
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}	
			
		}
		scb_categdetcd.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 --");
		if(scb_categsmlcd.getSelectionItem() != null) 
			smanm = scb_categsmlcd.getSelectionItem().getName();
	   }
	
	//ESM 1단계 카테고리 조회
	private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		// Queries ESM level 1 through command 6 with only id, password and shop code; rows of
		// [level-1 code, name] are appended to esm_contents and bound under 대분류. Any failure,
		// including a missing command, is shown in a message box.
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		
		List<ShopCategoryDto> args  = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "6");
			resultList = ctx.Completed(args);			
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);
			}
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}	
	}
	
	/**
	 * Fills ESM level 2 from a level-1 code through command 7, caching rows by that code in
	 * esm_G2_contents. When the first returned row is marked last, the results are final
	 * categories instead: getLargeCatefory1 loads them into the standard large combo and the
	 * method returns without caching or rebinding level 2. Errors are printed, and rows read so
	 * far are bound without caching.
	 */
	protected void selectedESM_Level1(String key) throws Exception  {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level1_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		
		if(!esm_G2_contents.containsKey(key)) {

			List<ShopCategoryDto> args  = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
	
			try {
				ctx = ShopCategoryContext.getContext(shopcd,"7");
				if(ctx != null){		
					
					resultList = ctx.Completed(args);
	
					if(resultList.size() > 0) {
						if(resultList.get(0).isLast()) { 
							//마지막 카테고리일 경우 조회 결과로 카테고리 검색
							getLargeCatefory1(resultList);
							return;
						}
					}
					
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level2_cd());
						list.add(catdto.getCat_esm_level2_nm());
						datas.add(list);
					}
				}
				esm_G2_contents.put(key, datas);	
			} catch (Exception e) {
				YDMAStringUtil.Print(e);
			}
		}else {
			datas = esm_G2_contents.get(key);
		}
		
		scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");

	}	
	
	
	
	/**
	 * ESM level 3 from a level-2 code through command 8, cached in esm_G3_contents, with the same
	 * last-row shortcut. An error is wrapped in a new Exception and rethrown, so the third combo
	 * is not rebound and the combo listener prints it.
	 */
	protected void selectedESM_Level2(String key) throws Exception{
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		if(!esm_G3_contents.containsKey(key)){
			
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"8");
			  if (ctx != null) { 
				  
				  resultList = ctx.Completed(args);
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
				 	}
			 }
			 esm_G3_contents.put(key, datas);
		  } catch (Exception e) { throw new Exception(e); }
	  }else{
		  datas = esm_G3_contents.get(key); 
	  }
	  scb_EsmCategory3.setCodeBind(datas, 0, 1,"CLASS_CD1").build("소분류");
	}
	
	
	/**
	 * ESM level 4 from a level-3 code through command 9, cached in esm_G4_contents, with the same
	 * last-row shortcut. Errors are swallowed: the rows read so far are bound to the fourth combo
	 * and not cached.
	 */
	protected void selectedESM_Level3(String key) throws Exception{
		
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		if(!esm_G4_contents.containsKey(key)){
			
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"9");
			  if (ctx != null) { 
				  
				  resultList = ctx.Completed(args);
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
				 	}
			 }
			 esm_G4_contents.put(key, datas);
		  } catch (Exception e) { }
	  }else{
		  datas = esm_G4_contents.get(key); 
	  }
	  scb_EsmCategory4.setCodeBind(datas, 0, 1,"CLASS_CD1").build("세분류");
	  
	}
	
	
	/**
	 * ESM level 5 from a level-4 code through command 10, cached in esm_G5_contents and bound to
	 * the fifth combo, with the same last-row shortcut and swallowed errors.
	 */
	protected void selectedESM_Level4(String key) throws Exception{
		
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		if(!esm_G5_contents.containsKey(key)){
			
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"10");
			  if (ctx != null) { 
				  
				  resultList = ctx.Completed(args);
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
				 	}
			 }
			 esm_G5_contents.put(key, datas);
		  } catch (Exception e) { }
	  }else{
		  datas = esm_G5_contents.get(key); 
	  }
	  scb_EsmCategory5.setCodeBind(datas, 0, 1,"CLASS_CD1").build("상세분류");
	  
	}
	
	/**
	 * Deepest ESM step, through command 11 and cached in esm_G6_contents by the level-5 code. Rows
	 * use the level-5 getters, and no combo is rebound here; only the last-row shortcut changes
	 * the form.
	 */
	protected void selectedESM_Level5(String key) throws Exception{
		
		IShopCategoryCommand ctx = null;
	    ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas = new ArrayList<>();
		YDMAStringUtil.Print();
		if(!esm_G6_contents.containsKey(key)){
		  
		  List<ShopCategoryDto> args = Arrays.asList(dto);
			
		  List<ShopCategoryDto> resultList = new ArrayList<>();
		  try {
			  ctx= ShopCategoryContext.getContext(shopcd,"11");
			  if (ctx != null) { 
				  
				  resultList = ctx.Completed(args);
				  if(resultList.size() > 0 && resultList.get(0).isLast()){
					  getLargeCatefory1(resultList);
					  return;
				  }
						
				   for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
				 	}
			 }
			 esm_G6_contents.put(key, datas);
		  } catch (Exception e) { }
	  }else{
		  datas = esm_G6_contents.get(key); 
	  }
	}

	/**
	 * Loads the large level through command 1 with id, password, shop code and auth key,
	 * registering this dialog as listener before running it. Rows are appended to contents, which
	 * getCatefory has cleared, and bound under 대분류; any exception, including a missing command,
	 * becomes a message box.
	 */
	private void getLargeCatefory(String shopId,String shopPw,String shopCd,String authkey1) {

		// 키값으로 Contex 조회 후 서비스 get
		IShopCategoryCommand ctx = null;
		// request 객체 생성
		ShopCategoryDto dto = new ShopCategoryDto();
		// 키값 설정
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		// 진행시 임시 키로 생성된 키정보
		dto.setAuthkey(authkey1);
		// impl 클래스 파라매터 전달 위한 생성
		List<ShopCategoryDto> args = Arrays.asList(dto);
		// 카테고리 수신용 리스트 정보
		List<ShopCategoryDto> resultList = new ArrayList<>();
		// 실질적인 get 정보
		try {
			// shopcd 값은 shop 서버에 등록된 번호 shopcd 는 컨트롤러정보 카테고리는 1 결과 셋
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			// 콜백 제어를 위한 리스너 정보 입력
			((IShopListener) ctx).addEventListner(this);
			// 실질적인 비지니스 로직 실행부
			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}

			this.scb_categlagcd.setCodeBind(contents, 0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
		}
	}
	
	/**
	 * Used when an ESM level reports final categories: the rows replace the large-category list,
	 * the G2 to G4 caches are cleared because their parent codes no longer apply, and
	 * contents_match takes the match list of the last row for later standard level requests.
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		
		this.contents.clear();
		this.contents_match.clear();
		
		G2_contents.clear();G3_contents.clear();G4_contents.clear();
		
		// 실질적인 get 정보
		try {
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
				contents_match = catdto.getSdcatemath();
			}
			this.scb_categlagcd.setCodeBind(contents, 0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
		}
	}
	
	/**
	 * Same as getLargeCatefory but also sends the API key, for the shop codes routed here by
	 * getCatefory.
	 */
	private void getLargeCatefory1(String shopId,String shopPw,String shopCd,String authkey1,String apiKey) {

		// 키값으로 Contex 조회 후 서비스 get
		IShopCategoryCommand ctx = null;
		// request 객체 생성
		ShopCategoryDto dto = new ShopCategoryDto();
		// 키값 설정
		dto.setApikey(apiKey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		// 진행시 임시 키로 생성된 키정보
		dto.setAuthkey(authkey1);
		
		// impl 클래스 파라매터 전달 위한 생성
		List<ShopCategoryDto> args = Arrays.asList(dto);
		// 카테고리 수신용 리스트 정보
		List<ShopCategoryDto> resultList = new ArrayList<>();
		// 실질적인 get 정보
		try {
			// shopcd 값은 shop 서버에 등록된 번호 shopcd 는 컨트롤러정보 카테고리는 1 결과 셋
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			// 콜백 제어를 위한 리스너 정보 입력
			((IShopListener) ctx).addEventListner(this);
			
			// 실질적인 비지니스 로직 실행부
			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}

			this.scb_categlagcd.setCodeBind(contents, 0,1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
		}
	}

	
	/**
	 * Turns the current combo choices into catDto and shows the result. A prior search is
	 * required, detected by an empty shopcd. The site name comes from ShopProductDao; an empty
	 * name stops the save with a prompt, though catDto already holds the new codes by then.
	 */
	protected void categorySave() {
		if(this.shopcd.equals("") )
		{
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용 여부 확인 후 쇼핑몰 카테고리를 선택하세요.");
			return;
		}
		try {
			String shopId  = this.txt_shopid.getText();
			String lagcd = this.scb_categlagcd.getSelectionValue();			
			String midcd = "";String smlcd = "";String detcd = "";
			
			// For shop0068 and shop00681 every child code contains its parent's code, so each
			// occurrence of the parent string is removed: a middle code 001002 under large code
			// 001 becomes 002.
			if(!this.shopcd.equals("shop0068") && !this.shopcd.equals("shop00681"))
			{
				midcd = this.scb_categmidcd.getSelectionValue();
				smlcd = this.scb_categsmlcd.getSelectionValue();
				detcd = this.scb_categdetcd.getSelectionValue();
			}
			else
			{
				// 하위 코드에 포함된 상위 코드 부분을 제거
				midcd = this.scb_categmidcd.getSelectionValue().replace(this.scb_categlagcd.getSelectionValue(), "");
				smlcd = this.scb_categsmlcd.getSelectionValue().replace(this.scb_categmidcd.getSelectionValue(), "");
				detcd = this.scb_categdetcd.getSelectionValue().replace(this.scb_categsmlcd.getSelectionValue(), "");
			}
			
			// Company number comes from the session and the insert time from the project's time
			// format; the name fields are reset before the lookup fills the site name.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(this.shopcd);
			catDto.setShopcatsitenm("");
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopid(this.shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			
			// Keeps the deepest non-empty code, testing detail, small, middle and large in that
			// order: with detail empty and small 003, the number is 003; with all empty it is an
			// empty string.
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty() ).findFirst().orElse("");
					
			catDto.setShopcatno(val);
			
			/* GodoMall 카테고리 전체명 확인쿼리 */
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(this.shopcd,val);
			// 맵핑된 상품카테고리명 확인
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
			
			if(fullname.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택하세요.");
				return;
			}
			// The read-only number and name fields are updated only after a site name was found.
			this.txt_categNo.setText(val);
			this.txt_shopcatsitenm.setText(fullname);
			
			
			MessageDialog.openInformation(getShell(), TITLE,"쇼핑몰 카테고리를 저장했습니다.");
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Ticked: only re-enables the category panel. Unticked: disables it and clears the shown
	 * number and name plus catDto's number and site name, so okPressed's category check is skipped
	 * and the saved number is empty.
	 */
	protected void setcategSetting(){
		if(this.btn_isCategY.getSelection()) this.composite151.setEnabled(true);
		else{
			this.composite151.setEnabled(false);
			this.txt_categNo.setText("");
			this.txt_shopcatsitenm.setText("");
			this.catDto.setShopcatsitenm("");
			this.catDto.setShopcatno("");
		}
	}
	private void setBrand1(String brand1) {}
	private void setBrand2(String brand2) {}
	private void setBrand3(String brand3) {}
	private void btnclose() {
		if(satSndPsbN.getSelection()){
			combo_11.setEnabled(false);
		}
		else if(satSndPsbY.getSelection()){
			combo_11.setEnabled(true);
		}
	}
	protected void setDeliveryRetAddress() {
			
			String ret = this.scb_retset.getSelectionValue();
			if(ret.equals("NO_RETURN_CENTERCODE")){
				txt_retcentercd.setText(ret);
				txt_rettel.setText("");
				txt_retaddr.setText("");
				txt_retmanager.setText("");
				txt_retzipcd.setText("");
				txt_retdtl.setText("");	
			}else if(!ret.equals("")){
				DeliveryAddressDto dto = this.addressRetDto.stream().filter( d ->  d.getRetcode().equals(ret)).findFirst().get();
				txt_retcentercd.setText(ret);
				txt_rettel.setText(dto.getRetcel());
				txt_retaddr.setText(dto.getRetaddr());
				txt_retmanager.setText(dto.getRetname());
				txt_retzipcd.setText(dto.getRetzipcode());
				txt_retdtl.setText(dto.getRetaddrdtl());	
			}else{
				txt_retcentercd.setText("");
				txt_rettel.setText("");
				txt_retaddr.setText("");
				txt_retmanager.setText("");
				txt_retzipcd.setText("");
				txt_retdtl.setText("");
			}
	}
	
	
	protected void setDeliveryOutAddress() {
		String out = this.scb_outset.getSelectionValue();
		if(!out.equals("")){
			DeliveryAddressDto dto = this.addressOutDto.stream().filter( d ->  d.getOutcode().equals(out)).findFirst().get();
			txt_outnm.setText(dto.getOutname());
			txt_outtel.setText(dto.getOutcel());
			txt_outtel2.setText(dto.getOuttel());
			txt_outzipcd.setText(dto.getOutzipcode());
			txt_outaddr.setText(dto.getOutaddr());
			txt_outdtl.setText(dto.getOutaddrdtl());	
		}else{
			txt_outnm.setText("");
			txt_outtel.setText("");
			txt_outtel2.setText("");
			txt_outzipcd.setText("");
			txt_outaddr.setText("");
			txt_outdtl.setText("");
		}
	}
	protected void setAS(){
		if(cb_as.getSelectionIndex() != 0){
			txt_asdetail.setEnabled(false);
		}else{
			txt_asdetail.setEnabled(true);
		}
	}
	protected void setBarcode(){
		if(cb_barcode.getSelectionIndex() != 6){
			composite_30.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			txt_barcodersp.setEnabled(false);
		}else{
			composite_30.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			txt_barcodersp.setEnabled(true);
		}
	}
	protected void setImage(){
		if(cb_image1.getSelectionIndex() != 2){
			cb_image2.setVisible(false);
		}else{
			cb_image2.setVisible(true);
		}
	}
	protected void setOverarea() 
	{
		if(btn_overareaN.getSelection()){
			composite_33.setEnabled(false);
			lblNewLabel_27.setEnabled(false);
			btn_coutomcdN.setEnabled(false);
			btn_coutomcdY.setEnabled(false);
		}else{
			composite_33.setEnabled(true);
			lblNewLabel_27.setEnabled(true);
			btn_coutomcdN.setEnabled(true);
			btn_coutomcdY.setEnabled(true);	
		}
	}
	protected void setUsed() {
		if(btn_usedN.getSelection()){
			composite_106.setEnabled(false);
			lblNewLabel_109.setEnabled(false);
			cb_usedstatus.setEnabled(false);
			label_48.setEnabled(false);
			lblNewLabel_115.setEnabled(false);
			txt_useddetail.setEnabled(false);
		}
		else{
			composite_106.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			cb_usedstatus.setEnabled(true);
			label_48.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			txt_useddetail.setEnabled(true);
		}
	}
	protected void setDisCount() {
		if(btn_discountN.getSelection()){
			composite_39.setEnabled(false);
			lblNewLabel_34.setEnabled(false);
			txt_discount.setEnabled(false);
			lblNewLabel_107.setEnabled(false);
			lblNewLabel_106.setEnabled(false);
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		}
		else{
			composite_39.setEnabled(true);
			lblNewLabel_34.setEnabled(true);
			txt_discount.setEnabled(true);
			lblNewLabel_107.setEnabled(true);
			lblNewLabel_106.setEnabled(true);
		}
	}
	
	protected void setProductImgRatio()
	{
		if(btn_imgOneOnOne.getSelection()){
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		if(btn_imgThreeOnFour.getSelection()){
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}

	/**
	 * Validates, builds a new DTO from the widgets and writes it; the dialog closes only after a
	 * nonzero DAO result, so a failed check or write leaves it open. Checks run in order: title,
	 * category, supplier, delivery policy, the four enabled notices, then the three HTML wrapper
	 * pairs. Build errors land in the outer catch, DAO errors in the inner one.
	 */
	@Override
	protected void okPressed() {
		
	    try{
	    	//이름 유효성검사
	    	if( txt_title.getText().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "부가정보이름을 입력하여 주시기 바랍니다.");
	    		txt_title.setFocus();
	    		return;
	    	}
	    	// With the shop category in use, a category number must exist, set either by
	    	// categorySave or by init from the stored record.
	    	if(btn_isCategY.getSelection()==true&&catDto.getShopcatno().equals("")){
	    		MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
	    		btn_isCategY.setFocus();
	    		return;
				}
	    	//공급사 유효성검사
	    	if( combo_28.getSelectionIndex() == 0){
	    		MessageDialog.openInformation(getShell(), TITLE, "공급사를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}
	    	
	    	//배송비 정보 유효성검사
	    	if( orderDeliveryData.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "배송비 정보를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}
	    	//배송안내 유효성검사
	    	if( detailInfoDeliveryY.getSelection() && detailInfoDelivery.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "배송안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}	    	
	    	//A/S안내 유효성검사
	    	if( detailInfoASY.getSelection() && detailInfoAS.getSelectionValue().trim().length() == 0){
	    		MessageDialog.openInformation(getShell(), TITLE, "AS안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}	    	
	    	//환불안내 유효성검사
	    	if( detailInfoRefundY.getSelection() && detailInfoRefund.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "환불안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}	    	
	    	//교환안내 유효성검사
	    	if( detailInfoExchangeY.getSelection() && detailInfoExchange.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "교환안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}

	    	// A ticked wrapper needs both its left and right HTML text; one empty side stops the
	    	// save.
	    	if( btn_detailkeyword.getSelection()==true && (txt_detailkeywordL.getText().equals("")||txt_detailkeywordR.getText().equals("")) ){
	    		MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML 문을 입력하여 주시기 바랍니다.");
	    		txt_changesizex.setFocus();
	    		return;
	    	}
	    	if( btn_detailproductcode.getSelection()==true && (txt_detailproductcodeL.getText().equals("")||txt_detailproductcodeR.getText().equals("")) ){
	    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML 문을 입력하여 주시기 바랍니다.");
	    		txt_changesizex.setFocus();
	    		return;
	    	}

	    	if( btn_detailproductname.getSelection()==true && (txt_detailproductnameL.getText().equals("")||txt_detailproductnameR.getText().equals("")) ){
	    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML 문을 입력하여 주시기 바랍니다.");
	    		txt_changesizex.setFocus();
	    		return;
	    	}

	    	
			// shopcd always comes from dto's shop id. In copy mode the caller's shopSeq and
			// shoppingId replace dto's sequence and user id only when both are given; every other
			// case uses dto's values.
			ShopGodomallAdditionalDto additiDto=new ShopGodomallAdditionalDto();
			additiDto.setIsCategory(btn_isCategY.getSelection()==true?"1":"0");
			additiDto.setLagcatcd(catDto.getShoplagcatcd());
			additiDto.setMidcatcd(catDto.getShopmidcatcd());
			additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
			additiDto.setDetcatcd(catDto.getShopdetcatcd());
			additiDto.setShopcatno(catDto.getShopcatno());
			additiDto.setShopcatsitenm(catDto.getShopcatsitenm());
			additiDto.setShopcd( dto.getShopid());
		    if( status != null && status.equals("copy") ){
				if (shopSeq != null&&shoppingId!=null){
					additiDto.setShopseq(shopSeq);
					additiDto.setShopid(shoppingId);
				}else{
					additiDto.setShopseq  ( dto.getShopseq());
					additiDto.setShopid  ( dto.getShop_userid());
				}
			}else{
				additiDto.setShopseq  ( dto.getShopseq());
				additiDto.setShopid  ( dto.getShop_userid()  );
			}
		     additiDto.setTitle ( txt_title.getText() );
			 // The one-to-one image flag is always saved as Y.
			 additiDto.setImgOneOnOne( "Y" );
			 additiDto.setGoodsDisplayMobileFl(goodsDisplayMobileFlY.getSelection() == true ? "y" : "n");  
			 additiDto.setGoodsSellMobileFl(goodsSellMobileFlY.getSelection() == true ? "y" : "n");  
			 // Nested conditions pick the first selected radio in order, falling back to the last
			 // code: used gives u, return/stock gives r, otherwise n.
			 additiDto.setGoodsState(goodsStateU.getSelection()==true?"u":goodsStateR.getSelection()==true?"r":"n"); 
			 additiDto.setGoodsPermission(goodsPermissionMember.getSelection()==true?"member":goodsPermissionGroup.getSelection()==true?"group":"all"); 
			 additiDto.setScmNo(scmNo.getSelectionValue());
			 additiDto.setPayLimitFl(payLimitFlY.getSelection()==true?"y":"n");
			// Integrated payment stores all five method codes; the individual setting stores only
			// the ticked codes joined with ^|^.
			if(additiDto.getPayLimitFl().equals("n")){
				 additiDto.setPayLimit("gb^|^pg^|^gm^|^gd^|^payco");
			 }else{
				 List<String> payLimit = new ArrayList<>();
				 if(payLimitGb.getSelection()) payLimit.add("gb");
				 if(payLimitPg.getSelection()) payLimit.add("pg");
				 if(payLimitGm.getSelection()) payLimit.add("gm");
				 if(payLimitGd.getSelection()) payLimit.add("gd");
				 if(payLimitPayco.getSelection()) payLimit.add("payco");
				 additiDto.setPayLimit(String.join("^|^", payLimit));
			 }
			 additiDto.setGoodsColor(getGoodsColor());
			 // Without a sale period the far-future sentinel is parsed with the same pattern; with
			 // one, the chosen day gets 23:59:59, so the sale runs through the end of that day.
			 if(btn_salePeriodN.getSelection()==true) {
				 String dateN="9999-12-31 23:59:59"; 
				 DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
				 LocalDateTime localDateN = LocalDateTime.parse(dateN, dateTimeFormatter);

				 additiDto.setSalesEndYmd(localDateN);
			 }else{
				 String dateY=salesEndYmd.getText() +" 23:59:59";
				 DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
				 LocalDateTime localDateY = LocalDateTime.parse(dateY, dateTimeFormatter);

				 additiDto.setSalesEndYmd(localDateY);
			 }
			 additiDto.setRelationFl(relationFlA.getSelection()==true?"a":relationFlM.getSelection()==true?"m":"n");
			 additiDto.setOnlyAdultFl(btn_optionFlY.getSelection()==true?"y":"n");
			 additiDto.setOptionDisplayFl(optionDisplayFlD.getSelection()==true?"d":"s");
			 additiDto.setGoodsPriceString(text_goodsPriceString.getText());
			 // onlyAdultFl is assigned twice; this later assignment from the adult radios is the
			 // value that gets saved.
			 additiDto.setOnlyAdultFl(onlyAdultFlY.getSelection()==true?"y":"n");
			 // N for no image update, an empty string otherwise; init reads anything but n as
			 // update.
			 additiDto.setImageUpdate(imageUpdateN.getSelection()==true?"N":"");
			 additiDto.setImageStorage(imageStorage.getSelectionValue());
			 additiDto.setStockFl(stockFlY.getSelection()==true?"y":"n");
			 // Min and max counts are set only for the limited choice; parsing may throw
			 // NumberFormatException, caught by the outer handler.
			 if(orderCntY.getSelection()==true) {
				 additiDto.setMinOrderCnt(Integer.parseInt(minOrderCnt.getText()));
				 additiDto.setMaxOrderCnt(Integer.parseInt(maxOrderCnt.getText()));
			 }
			 additiDto.setRestockFl(restockFlY.getSelection()==true?"y":"n");
			 additiDto.setShortDescription(text_shortDescription.getText());
			 additiDto.setImgDetailViewFl(imgDetailViewFlY.getSelection()==true?"y":"n");
			 additiDto.setNaverFl(naverFlY.getSelection()==true?"y":"n");
			 additiDto.setNaverImportFlag(naverImportFlag.getSelectionValue());
			 additiDto.setNaverProductFlag(naverProductFlag.getSelectionValue());
			 additiDto.setNaverAgeGroup(naverAgeGroupA.getSelection()==true?"a":naverAgeGroupY.getSelection()==true?"y":naverAgeGroupC.getSelection()?"c":"b");
			 additiDto.setNaverGender(naverGender.getSelectionValue());
			 additiDto.setNaverAttribute(naverAttribute.getText());
			 additiDto.setNaverTag(naverTag.getText());
			 additiDto.setNaverProductId(naverProductId.getText());
			 // The delivery value was checked non-blank above and is parsed as an integer sno; a
			 // non-numeric value would throw into the outer handler.
			 additiDto.setDeliverySno(Integer.parseInt(orderDeliveryData.getSelectionValue()));
			 // Each enabled notice is saved as 00 plus the combo value, the prefix init strips by
			 // keeping the last four characters; disabled notices save 0.
			 String str="00";
			 String detailInfoDeliveryCd=str + detailInfoDelivery.getSelectionValue();
				additiDto.setDetailInfoDelivery( detailInfoDeliveryN.getSelection()==true?"0":detailInfoDeliveryCd);
				String detailInfoASCd=str + detailInfoAS.getSelectionValue();
				additiDto.setDetailInfoAS(detailInfoASN.getSelection()==true?"0":detailInfoASCd);
				String detailInfoRefundCd=str + detailInfoRefund.getSelectionValue();
				additiDto.setDetailInfoRefund(detailInfoRefundN.getSelection()==true?"0":detailInfoRefundCd);
				String detailInfoExchangeCd=str + detailInfoExchange.getSelectionValue();
				additiDto.setDetailInfoExchange(detailInfoExchangeN.getSelection()==true?"0":detailInfoExchangeCd);
				// Blank pricing fields count as 0; other text must parse as a float or the outer
				// handler reports it.
				additiDto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0" : txt_sellerdc.getText()));
				additiDto.setDc(Float.parseFloat(txt_dcrate.getText().trim().length() == 0 ? "0" : txt_dcrate.getText()));
				additiDto.setFlatDc(Float.parseFloat(txt_cumdc.getText().trim().length() == 0 ? "0" : txt_cumdc.getText()));
				additiDto.setMargin(Float.parseFloat(txt_margindc.getText().trim().length() == 0 ? "0" : txt_margindc.getText()));
				additiDto.setCommission(Float.parseFloat(txt_commdc.getText().trim().length() == 0 ? "0" : txt_commdc.getText()));
				
			/**
			 * 버튼 적용여부 부분
			 * Y :  적용하겠다.
			 * N : 적용안하겠다. 
			 */
				additiDto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
				
				//물품명의 '옵션 출력'저장 dto
				ShoppingMallDao dao = new ShoppingMallDao();
				// Combo positions are saved as index strings, which init parses back with
				// Integer.parseInt.
				additiDto.setPdPrtWay(String.valueOf(cb_prodnmout.getSelectionIndex()));  //앞뒤 선택
				additiDto.setPdNmAddFrtTxt(txt_prodnmstart.getText());  //입력창 시작
				additiDto.setPdNmAddBackTxt(txt_prodnmend.getText());  //입력창 끝
				additiDto.setPdDtlFrtDec(txt_remarkstart.getText());  //입력창 시작
				additiDto.setPdDtlBackDec(txt_remarkend.getText());  //입력창 끝
				additiDto.setPdDtlBackDecPrtLoc((String.valueOf(cb_remarkendout.getSelectionIndex())));

				additiDto.setChangesize(btn_changesize.getSelection()==true?"Y":"N");
				additiDto.setDetailkeywordb(btn_detailkeyword.getSelection()==true?"Y":"N");
				additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection()==true?"Y":"N");
				additiDto.setDetailproductnameb(btn_detailproductname.getSelection()==true?"Y":"N");
				additiDto.setAddoptionlb(btn_addoptionl.getSelection()==true?"Y":"N");
				additiDto.setAddoptionrb(btn_addoptionr.getSelection()==true?"Y":"N");

				// Wrapper texts are copied only for flags saved as Y, so unticked wrappers send no
				// text.
				if(additiDto.getChangesize().equals("Y")){
					additiDto.setChangeSizeX(txt_changesizex.getText());
					additiDto.setChangeSizeY(txt_changesizey.getText());
					additiDto.setChangeSizeW(txt_changesizew.getText());
					additiDto.setChangeSizeH(txt_changesizeh.getText());
				}
				if(additiDto.getDetailkeywordb().equals("Y")){
					additiDto.setDetailKeywordL( txt_detailkeywordL.getText());
					additiDto.setDetailKeywordR( txt_detailkeywordR.getText());
				}
				if(additiDto.getDetailproductcodeb().equals("Y")){
					additiDto.setDetailProductCodeL( txt_detailproductcodeL.getText());
					additiDto.setDetailProductCodeR( txt_detailproductcodeR.getText());
				}
				if(additiDto.getDetailproductnameb().equals("Y")){
					additiDto.setDetailProdcutNameL( txt_detailproductnameL.getText());
					additiDto.setDetailProdcutNameR( txt_detailproductnameR.getText());
				}
				if(additiDto.getAddoptionlb().equals("Y")){
					additiDto.setAddOptionL( txt_addoptionl.getText());
				}
				if(additiDto.getAddoptionrb().equals("Y")){
					additiDto.setAddOptionR( txt_addoptionr.getText());
				}
		
				// Company number from the session user, set once more right before the write.
				additiDto.setCompno(YDMASessonUtil.getUserInfo().getCompno());

		    	ShoppingMallDao dao1 = new ShoppingMallDao();         
		    	try{
		    		int result = 0;
		    		
		    		// A null addiDto means a new record, inserted with the sequence from
		    		// getSeqNumber for the shop code plus one.
		    		if( addiDto == null ){  // 부가정보 입력
		    			int seq = dao1.getSeqNumber(additiDto.getShopcd());
		        		result = dao1.ShopAddrDtlGodomallInsert(additiDto.getShopcd(), additiDto, seq+1);
		        		if( result != 0 ){
		        			MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
		        			super.okPressed();
		        		}else{
		        			MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
		        		}		    			
		    		}else{
		    			// Modify updates the stored record in place, keyed by addiDto's sequence.
		    			if( status.equals("modify")){  // 부가정보 수정
			        		result = dao1.ShopAddrDtlGodomallUpdate(additiDto.getShopcd(), additiDto, addiDto.getSeq());
			        		if( result != 0 ){
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
			        			super.okPressed();
			        		}else{
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
			        		}
		    			}else if( status.equals("copy")){  // 부가정보 복사
		        			// Copy inserts a new record with the next sequence for dto's shop id
		        			// and leaves the source untouched. Any status other than modify or
		        			// copy with a loaded record writes nothing and keeps the dialog open.
		        			int seq = dao1.getSeqNumber(dto.getShopid());
			        		result = dao1.ShopAddrDtlGodomallInsert(additiDto.getShopcd(), additiDto, seq+1);
			        		if( result != 0 ){
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
			        			super.okPressed();
			        		}else{
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
			        		}		        		
		    			}
		    		}
		    		
		    	} catch(Exception e ){
		    		// DAO failures are reported with their message and the dialog stays open.
		    		MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
		    	}
			} catch(Exception e ){
				// Failures while reading the form, such as unparsable numbers or dates, are
				// reported here and nothing is written.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
			}
		
	}
	
	/**
	 * Closes without saving through the default handling.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Creates the save and close buttons with the standard OK and CANCEL ids, so JFace routes
		// them to okPressed and cancelPressed.
		btnOk= createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btnCancel=createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);


		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}



	/**
	 * Sets the window title before the default shell setup.
	 */
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	/**
	 * Fixed starting size of 1152 by 1216 pixels; the tabs scroll when less space is available.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1152, 1216);
	}
	/**
	 * Listener registration from IShopListener; the category methods register this dialog with
	 * their commands, and nothing is stored here.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
		
	}
	/**
	 * Events delivered back by the category commands are not acted on in this dialog.
	 */
	@Override
	public void onEvent(String val) {
		
	}

	private void discount() {
		if(btn_discountY.getSelection()) {
			String discount = txt_discount.getText();
			txt_insdiscount.setText(String.valueOf(discount));
		}else if(btn_discountN.getSelection()) {
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		}
	}


	/**
	 * Loads the five openhub code lists behind the delivery-policy and notice combos. Each request
	 * posts to Code_Search.php with partner_key from dto's authkey1, key from dto's apikey, a
	 * code_type and an empty scmNo, reads the body as UTF-8 and unmarshals it into CodeDto. One
	 * try covers all five, so the first failure stops the rest and is printed.
	 */
	protected void getreturnexp(){
		String partner_key=dto.getAuthkey1();
		String key=dto.getApikey();

		String url="https://openhub.godo.co.kr/godomall5/";
		// The same credential query string prefixes all five request URLs.
		String params="?partner_key="+partner_key+"&key="+key;

		OkHttpClient client = new OkHttpClient().newBuilder()
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				})
				.build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);


		try {
			/////////URL+queryparameter로 전달
			URL deliveryUrl = new URL(url + "common/Code_Search.php" + params + "&code_type=delivery"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn = (HttpsURLConnection) deliveryUrl.openConnection();
			/////////POST방식
			conn.setDoOutput(true);
			// setDoOutput with POST makes this a POST whose parameters all travel in the URL; no
			// body is written before getInputStream sends the request.
			conn.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
			String line;
			String xml="";
			// Lines are joined without their line breaks before the XML is parsed.
			while((line=br.readLine())!=null) {
				xml+=line;
			}
			br.close();

			JAXBContext jaxbContext= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller= jaxbContext.createUnmarshaller();
			CodeDto cdDto=(CodeDto)unmarshaller.unmarshal(new StringReader(xml.toString()));


			List<CodeDto.Return.Code_data> cdLsit = new ArrayList<>();

			// Delivery policies: only a header code of 0 fills the combo, with sno as the item
			// value, which okPressed later parses as deliverySno, and method as the label.
			if(cdDto.header.code==0) {
				for(int i=0;i<cdDto.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd = new CodeDto.Return.Code_data();
					cd.sno=cdDto.return1.code_dataList.get(i).sno;
					cd.method=cdDto.return1.code_dataList.get(i).method;
					cd.collectFl=cdDto.return1.code_dataList.get(i).collectFl;
					cd.fixFl=cdDto.return1.code_dataList.get(i).fixFl;
					cdLsit.add(cd);
				}

				List<CodeItem> datas = cdLsit.stream()
						.map(item -> new CodeItem(Integer.toString(item.sno), item.method))
						.collect(Collectors.toList());

				orderDeliveryData.setDataSource(datas);

			}




			/////////URL+queryparameter로 전달
			URL deliveryInfoUrl = new URL(url + "common/Code_Search.php" + params + "&code_type=deliveryInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn2 = (HttpsURLConnection) deliveryInfoUrl.openConnection();
			/////////POST방식
			conn2.setDoOutput(true);
			conn2.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br2=new BufferedReader(new InputStreamReader(conn2.getInputStream(),"UTF-8"));
			String line2;
			String xml2="";
			while((line2=br2.readLine())!=null) {
				xml2+=line2;
			}
			br2.close();

			JAXBContext jaxbContext2= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller2= jaxbContext2.createUnmarshaller();
			CodeDto cdDto2=(CodeDto)unmarshaller2.unmarshal(new StringReader(xml2.toString()));


			List<CodeDto.Return.Code_data> cdLsit2 = new ArrayList<>();

			// Delivery notices map informCd to the item value and informNm to the label; init
			// matches the last four characters of a stored notice against these values.
			if(cdDto2.header.code==0) {
				for(int i=0;i<cdDto2.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd2 = new CodeDto.Return.Code_data();
					cd2.informCd=cdDto2.return1.code_dataList.get(i).informCd;
					cd2.informNm=cdDto2.return1.code_dataList.get(i).informNm;
					cd2.content=cdDto2.return1.code_dataList.get(i).content;
					cdLsit2.add(cd2);
				}

				List<CodeItem> datas2 = cdLsit2.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoDelivery.setDataSource(datas2);

			}




			/////////URL+queryparameter로 전달
			URL asInfoUrl = new URL(url + "common/Code_Search.php" + params + "&code_type=asInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn3 = (HttpsURLConnection) asInfoUrl.openConnection();
			/////////POST방식
			conn3.setDoOutput(true);
			conn3.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br3=new BufferedReader(new InputStreamReader(conn3.getInputStream(),"UTF-8"));
			String line3;
			String xml3="";
			while((line3=br3.readLine())!=null) {
				xml3+=line3;
			}
			br3.close();

			JAXBContext jaxbContext3= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller3= jaxbContext3.createUnmarshaller();
			CodeDto cdDto3=(CodeDto)unmarshaller3.unmarshal(new StringReader(xml3.toString()));


			List<CodeDto.Return.Code_data> cdLsit3 = new ArrayList<>();

			// AS notices are mapped the same way into the AS combo.
			if(cdDto3.header.code==0) {
				for(int i=0;i<cdDto3.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd3 = new CodeDto.Return.Code_data();
					cd3.informCd=cdDto3.return1.code_dataList.get(i).informCd;
					cd3.informNm=cdDto3.return1.code_dataList.get(i).informNm;
					cd3.content=cdDto3.return1.code_dataList.get(i).content;
					cdLsit3.add(cd3);
				}

				List<CodeItem> datas3 = cdLsit3.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoAS.setDataSource(datas3);

			}



			/////////URL+queryparameter로 전달
			URL refundInfoUrl = new URL(url + "common/Code_Search.php" + params + "&code_type=refundInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn4 = (HttpsURLConnection) refundInfoUrl.openConnection();
			/////////POST방식
			conn4.setDoOutput(true);
			conn4.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br4=new BufferedReader(new InputStreamReader(conn4.getInputStream(),"UTF-8"));
			String line4;
			String xml4="";
			while((line4=br4.readLine())!=null) {
				xml4+=line4;
			}
			br4.close();

			JAXBContext jaxbContext4= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller4= jaxbContext4.createUnmarshaller();
			CodeDto cdDto4=(CodeDto)unmarshaller4.unmarshal(new StringReader(xml4.toString()));


			List<CodeDto.Return.Code_data> cdLsit4 = new ArrayList<>();

			// Refund notices are mapped the same way into the refund combo.
			if(cdDto4.header.code==0) {
				for(int i=0;i<cdDto4.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd4 = new CodeDto.Return.Code_data();
					cd4.informCd=cdDto4.return1.code_dataList.get(i).informCd;
					cd4.informNm=cdDto4.return1.code_dataList.get(i).informNm;
					cd4.content=cdDto4.return1.code_dataList.get(i).content;
					cdLsit4.add(cd4);
				}

				List<CodeItem> datas4 = cdLsit4.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoRefund.setDataSource(datas4);

			}



			/////////URL+queryparameter로 전달
			URL exchangeInfoUrl = new URL(url + "common/Code_Search.php" + params + "&code_type=exchangeInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn5 = (HttpsURLConnection) exchangeInfoUrl.openConnection();
			/////////POST방식
			conn5.setDoOutput(true);
			conn5.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br5=new BufferedReader(new InputStreamReader(conn5.getInputStream(),"UTF-8"));
			String line5;
			String xml5="";
			while((line5=br5.readLine())!=null) {
				xml5+=line5;
			}
			br5.close();

			JAXBContext jaxbContext5= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller5= jaxbContext5.createUnmarshaller();
			CodeDto cdDto5=(CodeDto)unmarshaller5.unmarshal(new StringReader(xml5.toString()));


			List<CodeDto.Return.Code_data> cdLsit5 = new ArrayList<>();

			// Exchange notices are mapped the same way into the exchange combo.
			if(cdDto5.header.code==0) {
				for(int i=0;i<cdDto5.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd5 = new CodeDto.Return.Code_data();
					cd5.informCd=cdDto5.return1.code_dataList.get(i).informCd;
					cd5.informNm=cdDto5.return1.code_dataList.get(i).informNm;
					cd5.content=cdDto5.return1.code_dataList.get(i).content;
					cdLsit5.add(cd5);
				}

				List<CodeItem> datas5 = cdLsit5.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoExchange.setDataSource(datas5);

			}

		} catch (Exception e) {
			// A network, parse or cast failure is only printed; combos not yet filled stay empty.
			e.printStackTrace();

		}
	}

	/**
	 * Throws any Throwable without declaring it: the cast to the type parameter is unchecked and
	 * erased, so the original object, checked or not, propagates unchanged. Callers write throw
	 * rethrow$ only to satisfy the compiler, since this method always throws.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
