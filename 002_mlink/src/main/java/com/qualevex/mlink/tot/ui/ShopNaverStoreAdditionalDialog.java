/*
 * Edits one stored add-on settings record (a ShopProductNaverStoreAdditionDto) for a store channel
 * inside a JFace dialog. createDialogArea builds every widget in titled groups and wires listeners
 * to the set* methods, which enable, disable, show or hide dependent fields. It then calls
 * getreturnexp, which logs in to the seller-center API and fills the courier, notice, address and
 * bundle-group combos, and after that init copies an existing record into the widgets. okPressed
 * checks the required inputs and reads every widget into a new DTO. It resolves the selected ids
 * against the lists getreturnexp loaded, then inserts or updates through ShoppingMallDao according
 * to addidto and status. A separate category path (getCatefory, setCateglarge, setCategmidium,
 * setCategsmall, categorySave) loads shop category levels, caches them per parent code and leaves
 * the chosen path in catDto for okPressed.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import java.awt.event.FocusListener;
import static org.eclipse.swt.events.SelectionListener.widgetSelectedAdapter;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.stream.IntStream;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.Arrays;
import org.eclipse.jface.dialogs.MessageDialog;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;
import org.eclipse.wb.swt.ResourceManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;
import java.awt.event.FocusEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * @brief      스토어팜 부가정보 관리 다이얼로그
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {

	/**
	 * The record being edited or copied; null means a new record. createDialogArea calls init only
	 * when it is set, and okPressed inserts when it is null and otherwise parses its seq for an
	 * update or inserts a copy.
	 */
	private ShopProductNaverStoreAdditionDto addidto;
	/**
	 * Shop master row. Its login id, password, shop id, auth key and comma-separated api key drive
	 * the seller-center login in getreturnexp, its name and login id fill the category search
	 * line, and its shop id and shopseq go into the saved record.
	 */
	private ShopOrderMstDto mstdto;
	/**
	 * Assigned from the brand-seq argument by each constructor; the save path numbers new rows
	 * from ShoppingMallDao.getSeqNumber in a local variable of the same name instead.
	 */
	private String seq;
	/**
	 * Mode string read by init and okPressed: "copy" marks the loaded title and makes the save
	 * insert a new row, and "modify" makes it update the existing row. The constructors without a
	 * status argument leave it null.
	 */
	String status;
	/**
	 * Progress indicator opened by the caller. createDialogArea closes it once the lists and
	 * stored values are loaded and ignores any exception from the close.
	 */
	private IShopProgress loading;
	
	/**
	 * Set only by the last constructor, from its trailing seq argument. In copy mode, when both
	 * this and shoppingId are non-null, they replace mstdto's shopseq and login id in the saved
	 * record.
	 */
	private String shopSeq;
	/**
	 * Set only by the last constructor; okPressed uses it with shopSeq as the target login id when
	 * a record is copied.
	 */
	private String shoppingId;
	
	/**
	 * 콤보와 마일리지 입력칸을 묶는 클래스
	 *
	 */
	private static class ScbMileage {
		/**
		 * Unit combo whose code "01" means an amount in won and "02" a percentage, as built from
		 * wonOrRate in createDialogArea.
		 */
		ShopCombo combo;
		/**
		 * Amount text that discount() converts with YDMAStringUtil, so blank or odd text does not
		 * stop the stream there.
		 */
		Text txtMileage;
		
		/**
		 * Pairs a unit combo with its amount so discount() can take the larger PC or mobile value
		 * with one stream per unit.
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
		// The caller-dialog argument is not kept. status, shopSeq and shoppingId stay null, so
		// init loads the title unchanged.
		super(parentShell);
		this.addidto = addidto;
		this.mstdto = dto;
		this.seq = seq;
		this.loading = loading;
	}
	
	/**
	 * Same as the first form plus a mode string ("copy" or "modify") that init and okPressed read.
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
	 * Form for the send-dialog caller; like the first form it leaves status, shopSeq and
	 * shoppingId null.
	 */
	public ShopNaverStoreAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog shopAdditionalSendDialog, ShopOrderMstDto dto, ShopProductNaverStoreAdditionDto naverdto, String brandseq, IShopProgress loading) {
		super(parentShell);
		this.addidto = naverdto;
		this.mstdto = dto;
		this.seq = brandseq;
		this.loading = loading;
	}

	/**
	 * Form for the send-dialog caller with a mode string; the caller itself is not kept.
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
	 * Form taking a manager window as caller, with a mode string; the caller is not kept and
	 * shopSeq and shoppingId stay null.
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
	 * Only form that sets shopSeq and shoppingId. brandseq goes to seq and the trailing seq
	 * argument goes to shopSeq, which okPressed uses with shoppingId when copying to another shop.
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
	 * Dialog title, set in configureShell and used as the title of the message boxes this class
	 * opens.
	 */
	String TITLE = "스토어팜 부가정보 관리";
	/**
	 * Required title. okPressed rejects it when blank after trimming, and init appends a copy
	 * marker to the stored title in copy mode.
	 */
	private Text txt_title;
	/**
	 * Save button, created with the OK id so buttonPressed routes it to okPressed.
	 */
	private Button btnOk;
	private Button btnCancel;
	private Button btn_help;
	/**
	 * New-product radio. okPressed saves "01" when it is selected and "02" otherwise, so an
	 * unselected pair also counts as used.
	 */
	private Button btnStatsNew;
	private Button btnStatsUsed;
	/**
	 * Custom-made check. setCustomDisplay enables the agreement radios and the eight notes only
	 * while it is checked.
	 */
	private Button btnCustom;
	/**
	 * Raw combo wrapped by scb_salePeriod. As with the other cb_/scb_ pairs, listeners and
	 * enablement go on the raw Combo while codes are read and selected through the ShopCombo.
	 */
	private Combo cb_salePeriod;
	/**
	 * Sale-period combo with codes "01" to "09". It starts at "01" and init selects the stored
	 * code.
	 */
	private ShopCombo scb_salePeriod;
	/**
	 * Origin check, saved as "01" when checked and "" otherwise.
	 */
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
	/**
	 * Required together with txt_asdtl; okPressed rejects the pair when either is blank after
	 * trimming and focuses this field.
	 */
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
	/**
	 * Row holding the minimum-quantity input and its label; minimumqty() shows it only while
	 * btnRadioButton_11 ("limit") is selected.
	 */
	private Composite composite_9;
	/**
	 * Minimum quantity, saved only when the minimum type is "01".
	 */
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
	/**
	 * Per-order maximum, shown by setmaxbuy and saved only when the maximum type is "01".
	 */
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
	/**
	 * Direct banned-word text, enabled by setbanlanguage only for code "03".
	 */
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
	/**
	 * Replacement text for option-name special characters, loaded and saved only when
	 * scb_optionchar is "03".
	 */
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
	private Combo cb_minutes1;
	private Label lblNewLabel_96;
	private Combo cb_pchour2;
	private Composite composite_40;
	private Label label_35;
	private Label label_36;
	private Text text_11;
	private Combo cb_mobilediscount;
	private Label label_37;
	/**
	 * Mobile-discount period check. isDiscountSelectionValid requires it whenever the mobile
	 * discount is checked, and okPressed writes mobile dates only while it is on.
	 */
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
	/**
	 * When checked, the mobile discount is saved as a day-count period ("period" as the start and
	 * the combo code as the end) instead of explicit dates.
	 */
	private Button btn_reservationSalePeriod;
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
	/**
	 * Direct ship-day text. setgeneraldelvtyp keeps it disabled, and okPressed saves it only when
	 * the direct radio and the custom-order check are both on.
	 */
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
	/**
	 * Shipping-fee type combo; its "02" code opens the fee conditions through setshipdelvtyp.
	 */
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
	/**
	 * Release-address combo filled by getreturnexp; okPressed requires a selection and looks the
	 * id up in outlist.
	 */
	private Combo cb_outaddr;
	private Label label_87;
	private Label lblNewLabel_191;
	private Combo cb_retaddr;
	private Label label_88;


	private Label lblNewLabel_192;
	private Composite composite_77;
	private Button btnRadioButton_75;
	private Button btnRadioButton_76;
	private Text text_45;
	private Label label_89;
	private TabItem tabItem_2;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_78;
	private Label label_90;
	private Label lblNewLabel_193;
	private Composite composite_79;
	private Button btnRadioButton_77;
	private Button btnRadioButton_78;
	private Label lblNewLabel_194;
    private Label lblNewLabel_195;
    private Label lblNewLabel_196;
    private Label label_91;
    private Label lblNewLabel_197;
    private Composite composite_80;
    private Button btnRadioButton_79;
    private Button btnRadioButton_80;
    private Label lblNewLabel_198;
    private Label lblNewLabel_199;
    private Label lblNewLabel_200;
    private Label lblNewLabel_201;
    private Label lblNewLabel_202;
    private Label label_92;
    private Label lblNewLabel_203;
    private Composite composite_81;
    private Combo cb_banlang;
    private Label lblNewLabel_204;
    private Label label_93;
    private Label label_94;
    private Label lblNewLabel_205;
    private Text txt_banlangvalue;
    private Label lblNewLabel_206;
    private Text text_47;
    private Label label_95;
    private Label lblNewLabel_207;
    private Text text_48;
    private Label label_96;
    private Label lblNewLabel_208;
    private Text text_49;
    private Label label_97;
    private Label lblNewLabel_209;
    private Text text_50;
    private Label label_98;
    private Label lblNewLabel_210;
    private Text text_51;
    private TabItem tabItem_3;
    private ScrolledComposite scrolledComposite_3;
    private Composite composite_82;
    private Label label_99;
    private Label lblNewLabel_211;
    private Combo cb_prodnmoutput;
    private Label label_100;
    private Label lblNewLabel_212;
    private Composite composite_83;
    private Text text_52;
    private Label lblNewLabel_213;
    private Label lblNewLabel_214;
    private Label label_101;
    private Label lblNewLabel_215;
    private Composite composite_84;
    private Text text_53;
    private Label lblNewLabel_216;
    private Label lblNewLabel_217;
    private Label label_102;
    private Label lblNewLabel_218;
    private Composite composite_85;
    private Text text_54;
    private Label lblNewLabel_219;
    private Label lblNewLabel_220;
    private Label label_103;
    private Label label_104;
    private Composite composite_86;
    private Text text_55;
    private Label label_105;
    private Label label_106;
    private Label label_107;
    private Label lblNewLabel_221;
    private Composite composite_87;
    private Combo cb_proddetailendoutput;
    private Label lblNewLabel_222;
    private Label label_108;    
    private ShopCombo scb_proddetailendoutput;
    private ShopCombo scb_prodnmoutput;
    private ShopCombo scb_banlang;
    private ShopCombo scb_delitype;
    private ShopCombo scb_generaldelvtyp;
    private ShopCombo scb_pointprod;
    private Button btnCheckButton_12;
    private ShopCombo scb_mobilecouponplace;
    private Composite composite_88;
    private Button btnRadioButton_81;
    private Button btnRadioButton_82;
    private Button btnCheckButton_13;
    private Text text_31;
    private Label lblNewLabel_223;
    private Label lblNewLabel_224;
    private ShopCombo scb_shipdelvtyp;
    private ShopCombo scb_bundeldship;
    private ShopCombo scb_delvfeepaytype;
    private ShopCombo scb_retncngexp;
    private ShopCombo scb_outaddr;
    private ShopCombo scb_retaddr;
    private Label label_109;
    private Label lblNewLabel_225;
    private Composite composite_89;
    private Label lblNewLabel_226;
    private Label lblNewLabel_227;
    private Label lblNewLabel_228;
    private Label lblNewLabel_229;
    private Label lblNewLabel_230;
    /**
     * Seller-discount input. It is parsed as a float in okPressed, and discount() overwrites it
     * with the computed rate.
     */
    private Text text;
    private Text text_1;
    private Text text_46;
    private Text text_56;
    private Text text_57;
    private Label label_110;
    private Label lblNewLabel_231;
    private ShopCombo scb_deliverycompany;
    /**
     * Couriers loaded by getreturnexp. okPressed looks up the selected code here to save the
     * courier name, and a code with no entry makes that lookup throw.
     */
    List<DeliverycompanyDto> deliverycompanyDto = new ArrayList<DeliverycompanyDto>();
    private Label label_113;
    private Combo cb_deliverycompany;
    private Label lblNewLabel_243;
    /**
     * One courier row from the seller-center list; each field holds the string
     * ShopCommon.jsonElementNullStr makes of the JSON value.
     */
    class DeliverycompanyDto {
        String id;
        String name;
        String usingStatus;
        String exposureOrder;

        public String getId() {
            return id;
        }
        public void setId(String id) {
            this.id = id;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getUsingStatus() {
            return usingStatus;
        }
        public void setUsingStatus(String usingStatus) {
            this.usingStatus = usingStatus;
        }
        public String getExposureOrder() {
            return exposureOrder;
        }
        public void setExposureOrder(String exposureOrder) {
            this.exposureOrder = exposureOrder;
        }
    }

    /**
     * Return and exchange addresses, which are entries whose type text contains
     * REFUND_OR_EXCHANGE. okPressed copies the selected one's fields into the record.
     */
    List<NaverRetDto> retlist = new ArrayList<>();
    /**
     * Address-book entry. overseas1 comes from the entry's isOverseas flag and overseas2 from the
     * nested address info's overseas flag.
     */
    class NaverRetDto {
        private String id;
        private String accountNo;
        private String alias;
        private String addressBookType;
        private String overseas1;
        private String apiType;
        private String address;
        private String basicAddress;
        private String jibunAddress;
        private String roadNameAddress;
        private String massiveAddress;
        private String detailAddress;
        private String newZipCode;
        private String overseas2;
        private String latitude;
        private String longitude;
        private String placeId;
        private String naverMapCode;
        private String roadGroupId;
        private String representAddressType;
        private String fullAddressInfo;
        private String zipCode;
        private String hasRoadNameAddress;
        private String hasJibunAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getAddressBookType() {
            return addressBookType;
        }

        public void setAddressBookType(String addressBookType) {
            this.addressBookType = addressBookType;
        }

        public String getOverseas1() {
            return overseas1;
        }

        public void setOverseas1(String overseas1) {
            this.overseas1 = overseas1;
        }
        public String getApiType() {
            return apiType;
        }

        public void setApiType(String apiType) {
            this.apiType = apiType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        public String getBasicAddress() {
            return basicAddress;
        }

        public void setBasicAddress(String basicAddress) {
            this.basicAddress = basicAddress;
        }

        public String getJibunAddress() {
            return jibunAddress;
        }

        public void setJibunAddress(String jibunAddress) {
            this.jibunAddress = jibunAddress;
        }

        public String getRoadNameAddress() {
            return roadNameAddress;
        }

        public void setRoadNameAddress(String roadNameAddress) {
            this.roadNameAddress = roadNameAddress;
        }

        public String getMassiveAddress() {
            return massiveAddress;
        }

        public void setMassiveAddress(String massiveAddress) {
            this.massiveAddress = massiveAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getNewZipCode() {
            return newZipCode;
        }

        public void setNewZipCode(String newZipCode) {
            this.newZipCode = newZipCode;
        }

        public String getOverseas2() {
            return overseas2;
        }

        public void setOverseas2(String overseas2) {
            this.overseas2 = overseas2;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public String getNaverMapCode() {
            return naverMapCode;
        }

        public void setNaverMapCode(String naverMapCode) {
            this.naverMapCode = naverMapCode;
        }

        public String getRoadGroupId() {
            return roadGroupId;
        }

        public void setRoadGroupId(String roadGroupId) {
            this.roadGroupId = roadGroupId;
        }

        public String getRepresentAddressType() {
            return representAddressType;
        }

        public void setRepresentAddressType(String representAddressType) {
            this.representAddressType = representAddressType;
        }

        public String getFullAddressInfo() {
            return fullAddressInfo;
        }

        public void setFullAddressInfo(String fullAddressInfo) {
            this.fullAddressInfo = fullAddressInfo;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }

        public String getHasRoadNameAddress() {
            return hasRoadNameAddress;
        }

        public void setHasRoadNameAddress(String hasRoadNameAddress) {
            this.hasRoadNameAddress = hasRoadNameAddress;
        }

        public String getHasJibunAddress() {
            return hasJibunAddress;
        }

        public void setHasJibunAddress(String hasJibunAddress) {
            this.hasJibunAddress = hasJibunAddress;
        }

    }
    
    /**
     * Release addresses, which are entries whose type text contains RELEASE, from the same account
     * response as retlist.
     */
    List<NaverOutDto> outlist = new ArrayList<>();
    /**
     * Same shape as NaverRetDto, filled from the same JSON keys and copied into the out* fields of
     * the saved record.
     */
    class NaverOutDto {
        private String id;
        private String accountNo;
        private String alias;
        private String addressBookType;
        private String overseas1;
        private String apiType;
        private String address;
        private String basicAddress;
        private String jibunAddress;
        private String roadNameAddress;
        private String massiveAddress;
        private String detailAddress;
        private String newZipCode;
        private String overseas2;
        private String latitude;
        private String longitude;
        private String placeId;
        private String naverMapCode;
        private String roadGroupId;
        private String representAddressType;
        private String fullAddressInfo;
        private String zipCode;
        private String hasRoadNameAddress;
        private String hasJibunAddress;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getAddressBookType() {
            return addressBookType;
        }

        public void setAddressBookType(String addressBookType) {
            this.addressBookType = addressBookType;
        }

        public String getApiType() {
            return apiType;
        }

        public void setApiType(String apiType) {
            this.apiType = apiType;
        }
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
        public String getBasicAddress() {
            return basicAddress;
        }

        public void setBasicAddress(String basicAddress) {
            this.basicAddress = basicAddress;
        }

        public String getJibunAddress() {
            return jibunAddress;
        }

        public void setJibunAddress(String jibunAddress) {
            this.jibunAddress = jibunAddress;
        }

        public String getRoadNameAddress() {
            return roadNameAddress;
        }

        public void setRoadNameAddress(String roadNameAddress) {
            this.roadNameAddress = roadNameAddress;
        }

        public String getMassiveAddress() {
            return massiveAddress;
        }

        public void setMassiveAddress(String massiveAddress) {
            this.massiveAddress = massiveAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getNewZipCode() {
            return newZipCode;
        }

        public void setNewZipCode(String newZipCode) {
            this.newZipCode = newZipCode;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        public String getNaverMapCode() {
            return naverMapCode;
        }

        public void setNaverMapCode(String naverMapCode) {
            this.naverMapCode = naverMapCode;
        }

        public String getRoadGroupId() {
            return roadGroupId;
        }

        public void setRoadGroupId(String roadGroupId) {
            this.roadGroupId = roadGroupId;
        }

        public String getRepresentAddressType() {
            return representAddressType;
        }

        public void setRepresentAddressType(String representAddressType) {
            this.representAddressType = representAddressType;
        }

        public String getFullAddressInfo() {
            return fullAddressInfo;
        }

        public void setFullAddressInfo(String fullAddressInfo) {
            this.fullAddressInfo = fullAddressInfo;
        }

        public String getZipCode() {
            return zipCode;
        }

        public void setZipCode(String zipCode) {
            this.zipCode = zipCode;
        }
        public String getHasRoadNameAddress() {
            return hasRoadNameAddress;
        }

        public void setHasRoadNameAddress(String hasRoadNameAddress) {
            this.hasRoadNameAddress = hasRoadNameAddress;
        }

        public String getHasJibunAddress() {
            return hasJibunAddress;
        }

        public void setHasJibunAddress(String hasJibunAddress) {
            this.hasJibunAddress = hasJibunAddress;
        }

        public String getOverseas1() {
            return overseas1;
        }

        public void setOverseas1(String overseas1) {
            this.overseas1 = overseas1;
        }

        public String getOverseas2() {
            return overseas2;
        }

        public void setOverseas2(String overseas2) {
            this.overseas2 = overseas2;
        }

    }

    /**
     * Return couriers. getreturnexp adds one entry per call, taken from the PRIMARY company of the
     * response.
     */
    List<RetDeliveryCompany> rlist = new ArrayList<RetDeliveryCompany>();
    /**
     * Primary return courier with its audit fields; the audit fields stay null when the response
     * has no modAuditInfo.
     */
    class RetDeliveryCompany {
        String regDate;
        String modDate;
        String retDeliveryId;
        String retDeliveryAccountNo;
        String retDeliveryCompanyPriorityType;
        String naverPayAppointment;
        String deliveryCompanyName;
        String memberNo;
        String retloginId;
        String name;
        String memberType;
        String ip;
        String requestId;
        String adminViewText;

        public String getRegDate() {
            return regDate;
        }

        public void setRegDate(String regDate) {
            this.regDate = regDate;
        }

        public String getModDate() {
            return modDate;
        }

        public void setModDate(String modDate) {
            this.modDate = modDate;
        }

        public String getRetDeliveryId() {
            return retDeliveryId;
        }

        public void setRetDeliveryId(String retDeliveryId) {
            this.retDeliveryId = retDeliveryId;
        }

        public String getRetDeliveryAccountNo() {
            return retDeliveryAccountNo;
        }

        public void setRetDeliveryAccountNo(String retDeliveryAccountNo) {
            this.retDeliveryAccountNo = retDeliveryAccountNo;
        }

        public String getRetDeliveryCompanyPriorityType() {
            return retDeliveryCompanyPriorityType;
        }

        public void setRetDeliveryCompanyPriorityType(String retDeliveryCompanyPriorityType) {
            this.retDeliveryCompanyPriorityType = retDeliveryCompanyPriorityType;
        }

        public String getNaverPayAppointment() {
            return naverPayAppointment;
        }

        public void setNaverPayAppointment(String naverPayAppointment) {
            this.naverPayAppointment = naverPayAppointment;
        }

        public String getDeliveryCompanyName() {
            return deliveryCompanyName;
        }

        public void setDeliveryCompanyName(String deliveryCompanyName) {
            this.deliveryCompanyName = deliveryCompanyName;
        }

        public String getMemberNo() {
            return memberNo;
        }

        public void setMemberNo(String memberNo) {
            this.memberNo = memberNo;
        }

        public String getRetloginId() {
            return retloginId;
        }

        public void setRetloginId(String retloginId) {
            this.retloginId = retloginId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getRequestId() {
            return requestId;
        }

        public void setRequestId(String requestId) {
            this.requestId = requestId;
        }

        public String getAdminViewText() {
            return adminViewText;
        }

        public void setAdminViewText(String adminViewText) {
            this.adminViewText = adminViewText;
        }
    }

    /**
     * Bundle shipping groups. getreturnexp replaces this list with a fresh one before filling it.
     */
    List<BundleGroup> blist = new ArrayList<BundleGroup>();
    /**
     * One usable bundle group. okPressed copies the selected group's fields only when bundled
     * shipping is chosen.
     */
    class BundleGroup {
        String accountNo;
        String id;
        String name;
        String deliveryFeeChargeMethodType;
        String usable;
        String baseGroup;
        String registerDate;

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeliveryFeeChargeMethodType() {
            return deliveryFeeChargeMethodType;
        }

        public void setDeliveryFeeChargeMethodType(String deliveryFeeChargeMethodType) {
            this.deliveryFeeChargeMethodType = deliveryFeeChargeMethodType;
        }

        public String getUsable() {
            return usable;
        }

        public void setUsable(String usable) {
            this.usable = usable;
        }

        public String getBaseGroup() {
            return baseGroup;
        }

        public void setBaseGroup(String baseGroup) {
            this.baseGroup = baseGroup;
        }

        public String getRegisterDate() {
            return registerDate;
        }

        public void setRegisterDate(String registerDate) {
            this.registerDate = registerDate;
        }


    }

    /**
     * Seller notices shown in the notice combo, with the post id as code and the title as name.
     */
    List<Bbs> bbslist = new ArrayList<Bbs>();
    class Bbs {
        String bbstitle;
        String bbsno;

        public String getBbstitle() {
            return bbstitle;
        }

        public void setBbstitle(String bbstitle) {
            this.bbstitle = bbstitle;
        }

        public String getBbsno() {
            return bbsno;
        }

        public void setBbsno(String bbsno) {
            this.bbsno = bbsno;
        }


    }    

	private Button btnCheckButton_14;
	private Label lblNewLabel_169;
	/**
	 * Image-resize size combo; init enables it only when the stored resize code is "01".
	 */
	private Combo combo_1;
	private ShopCombo scb_addImage1;
	private Label lblNewLabel_232;
	private Composite composite_90;
	private Composite composite_91;
	private Text txt_expprc;
	private Label lblNewLabel_233;
	private Label lblNewLabel_234;
	private Button btn_changesize;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Text txt_detailkeywordL;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordR;
	private Text txt_detailproductcodeL;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeR;
	private Text txt_detailproductnameL;
	private Button btn_detailproductname;
	private Text txt_detailproductnameR;
	private Composite composite_92;
	private Label lblNewLabel_235;
	private Label lblNewLabel_236;
	private Label lblNewLabel_237;
	private Label lblNewLabel_238;
	private Label lblNewLabel_239;
	private Composite composite_93;
	private Label label_112;
	private Label lblNewLabel_240;
	private Composite composite_94;
	private Label lblNewLabel_241;
	private Button btn_addoptionl;
	private Text txt_addoptionl;
	private Button btn_addoptionr;
	private Text txt_addoptionr;
	/**
	 * Category-use check. okPressed saves "1" or "0" and, while it is checked, requires a category
	 * number in catDto.
	 */
	public Button btn_isCategY;
	/**
	 * Category search line (shop name, login id, search button, four level combos and save
	 * button). setcategSetting enables or disables it as a whole.
	 */
	private Composite composite151;  
	
	private Text txt_shopnam;
	private Text txt_shopid;
	/**
	 * Large-category rows as [code, name]. getCatefory clears the list and getLargeCatefory
	 * appends to it.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * Shop code from dao.getShopcd. It is empty until a category search runs, and categorySave
	 * refuses to save while it is empty.
	 */
	private String shopcd = "";
	/**
	 * Login id, password, api key and auth key are taken by getCatefory from the shop detail row
	 * and sent with each category request.
	 */
	private String shopId; 
	private String shopPw; 
	private String apiKey; 
	private String authkey1; 
	/**
	 * Passed unchanged to each level request as its match list.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>(); 
	/**
	 * Middle-level rows cached by large code, so choosing a large code again binds without a new
	 * request.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>(); 
	/**
	 * Small-level rows cached by the middle code alone.
	 */
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>(); 
	/**
	 * Detail rows cached by the small code alone; setCategsmall stores here only when a category
	 * command exists.
	 */
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>(); 
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate; 
	private Combo cb_detcate;
	/**
	 * Current category choice. init seeds it from the record, categorySave overwrites it,
	 * setcategSetting clears its number and name, and okPressed copies its codes into the saved
	 * record.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery; 
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnCategoryQuery_1;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label label_116;
	private Button btn_removeImgTextYN;
	private Label label_117;
	private Label label_118;
	private Label label_119;
	private Label label_120;
	private Label label_121;
	/**
	 * Mirror check, saved as "Y" or "N".
	 */
	private Button btn_mirrorImgYN;
	private Label label_122;
	/**
	 * Reason for hiding reviews. init shows it when the stored review code is not "01", and
	 * okPressed requires it while the hide radio is chosen.
	 */
	private Text txt_reviewUnExposeReason;
	private Label lbl_reviewUnExposeReason;
	private Label lblNewLabel_5;

	/**
	 * Plural-purchase discount. btnRadioButton_49 ("set") enables the threshold, unit and discount
	 * inputs and the period check, then lets setpluralbuy1 decide the period fields. Otherwise
	 * everything is disabled, the period inputs included, so they cannot stay enabled from an
	 * earlier check.
	 */
	protected void setpluralbuy() {
		if(btnRadioButton_49.getSelection()) {
			lblNewLabel_98.setEnabled(true);
			text_14.setEnabled(true);
			cb_pluralbuyvalue1.setEnabled(true);

			lblNewLabel_99.setEnabled(true);
			text_15.setEnabled(true);
			cb_pluralbuyvalue2.setEnabled(true);

			lblNewLabel_100.setEnabled(true);
			btnCheckButton_7.setEnabled(true);
			setpluralbuy1();
		} else {
			lblNewLabel_98.setEnabled(false);
			text_14.setEnabled(false);
			cb_pluralbuyvalue1.setEnabled(false);

			lblNewLabel_99.setEnabled(false);
			text_15.setEnabled(false);
			cb_pluralbuyvalue2.setEnabled(false);

			lblNewLabel_100.setEnabled(false);
			btnCheckButton_7.setEnabled(false);
			text_16.setEnabled(false);
			lblNewLabel_101.setEnabled(false);
			text_17.setEnabled(false);
		}
	}

	/**
	 * Only btnCheckButton_7 is read. setpluralbuy keeps it disabled while btnRadioButton_49 is off.
	 */
	protected void setpluralbuy1() {
		if (btnCheckButton_7.getSelection()) {
			text_16.setEnabled(true);
			lblNewLabel_101.setEnabled(true);
			text_17.setEnabled(true);
		} else {
			text_16.setEnabled(false);
			lblNewLabel_101.setEnabled(false);
			text_17.setEnabled(false);
		}
	}

	// 묶음배송
	/**
	 * btnRadioButton_62 ("01") uses the bundle group combo. btnRadioButton_63 uses the choices
	 * below it, whose nested fields setbundledship1 then sets.
	 */
	protected void setbundledship() {
		// Turning bundling on disables the region radios and all three fee inputs, even if one of
		// them was chosen before.
		if (btnRadioButton_62.getSelection()) {
			cb_bundeldship.setEnabled(true);
			btnRadioButton_64.setEnabled(false);
			btnRadioButton_65.setEnabled(false);
			btnRadioButton_66.setEnabled(false);
			btnRadioButton_67.setEnabled(false);
			text_32.setEnabled(false);
			text_33.setEnabled(false);
			text_34.setEnabled(false);
		} else {
			cb_bundeldship.setEnabled(false);
			btnRadioButton_64.setEnabled(true);
			btnRadioButton_65.setEnabled(true);
			// The nested choices are settled by setbundledship1, so switching back to "not
			// bundled" restores the fields that match 64/65 and 66/67.
			setbundledship1();
		}
	}

	/**
	 * btnRadioButton_65 ("01") enables the two extra-fee choices and lets setbundledship2 decide
	 * their fields. Any other state disables them all.
	 */
	protected void setbundledship1() {
		if (btnRadioButton_65.getSelection()) {
			btnRadioButton_66.setEnabled(true);
			btnRadioButton_67.setEnabled(true);
			setbundledship2();
		} else {
			btnRadioButton_66.setEnabled(false);
			btnRadioButton_67.setEnabled(false);
			text_32.setEnabled(false);
			text_33.setEnabled(false);
			text_34.setEnabled(false);
		}
	}

	/**
	 * btnRadioButton_66 uses text_32 alone, btnRadioButton_67 uses text_33 and text_34.
	 */
	protected void setbundledship2() {
		// If neither 66 nor 67 is selected, the three inputs keep their previous state.
		if (btnRadioButton_66.getSelection()) {
			text_32.setEnabled(true);
			text_33.setEnabled(false);
			text_34.setEnabled(false);
		} else if (btnRadioButton_67.getSelection()) {
			text_32.setEnabled(false);
			text_33.setEnabled(true);
			text_34.setEnabled(true);
		}
	}

	// 배송비 유형
	/**
	 * Only type "02" uses the four fee conditions, whose fields setshipdelv then sets. Any other
	 * type disables the conditions and their fields.
	 */
	protected void setshipdelvtyp() {
		// init calls this right after selecting the stored code, so a loaded record starts with
		// the matching enablement.
		if (scb_shipdelvtyp.getSelectionValue().equals("02")) {
			btnRadioButton_68.setEnabled(true);
			btnRadioButton_69.setEnabled(true);
			btnRadioButton_70.setEnabled(true);
			btnRadioButton_71.setEnabled(true);
			setshipdelv();
		} else {
			btnRadioButton_68.setEnabled(false);
			btnRadioButton_69.setEnabled(false);
			btnRadioButton_70.setEnabled(false);
			btnRadioButton_71.setEnabled(false);
			text_35.setEnabled(false);
			text_36.setEnabled(false);
			cb_delvfeepaytype.setEnabled(false);
			btnRadioButton_72.setEnabled(false);
			btnRadioButton_73.setEnabled(false);
			btnRadioButton_74.setEnabled(false);
			text_37.setEnabled(false);
			text_38.setEnabled(false);
			text_39.setEnabled(false);
			text_40.setEnabled(false);
			text_41.setEnabled(false);
		}
	}

	/**
	 * 68 is free delivery and uses no field. 69 is conditional free: cost, condition amount and
	 * pay type. 70 is paid: cost and pay type. 71 is per quantity: cost, pay type and the quantity
	 * choices, whose fields setshipdelv1 and setshipdelv2 set. If no radio is selected, nothing
	 * changes.
	 */
	protected void setshipdelv() {
		if (btnRadioButton_68.getSelection()) {
			text_35.setEnabled(false);
			text_36.setEnabled(false);
			cb_delvfeepaytype.setEnabled(false);
		} else if (btnRadioButton_69.getSelection()) {
			text_35.setEnabled(true);
			text_36.setEnabled(true);
			cb_delvfeepaytype.setEnabled(true);
		} else if (btnRadioButton_70.getSelection() || btnRadioButton_71.getSelection()) {
			text_35.setEnabled(true);
			text_36.setEnabled(false);
			cb_delvfeepaytype.setEnabled(true);
		} else {
			return;
		}

		// For quantity-based fees, 72 routes to setshipdelv1; any other state goes to
		// setshipdelv2, which changes nothing when 73 and 74 are also unselected.
		if (btnRadioButton_71.getSelection()) {
			btnRadioButton_72.setEnabled(true);
			btnRadioButton_73.setEnabled(true);
			btnRadioButton_74.setEnabled(true);
			if (btnRadioButton_72.getSelection()) {
				setshipdelv1();
			} else {
				setshipdelv2();
			}
		} else {
			btnRadioButton_72.setEnabled(false);
			btnRadioButton_73.setEnabled(false);
			btnRadioButton_74.setEnabled(false);
			text_37.setEnabled(false);
			text_38.setEnabled(false);
			text_39.setEnabled(false);
			text_40.setEnabled(false);
			text_41.setEnabled(false);
		}
	}

	/**
	 * btnRadioButton_72 sits in another composite than 73 and 74, so SWT does not clear those two
	 * when it is chosen. They are cleared here, and only text_37 stays enabled.
	 */
	protected void setshipdelv1() {
		if (btnRadioButton_72.getSelection()) {
			btnRadioButton_73.setSelection(false);
			btnRadioButton_74.setSelection(false);
			text_37.setEnabled(true);
			text_38.setEnabled(false);
			text_39.setEnabled(false);
			text_40.setEnabled(false);
			text_41.setEnabled(false);
		}
	}

	/**
	 * Choosing 73 or 74 clears btnRadioButton_72. 73 uses text_38 and text_41, 74 uses text_38 to
	 * text_41. If neither is selected, nothing changes.
	 */
	protected void setshipdelv2() {
		if (btnRadioButton_73.getSelection()) {
			btnRadioButton_72.setSelection(false);
			text_37.setEnabled(false);
			text_38.setEnabled(true);
			text_39.setEnabled(false);
			text_40.setEnabled(false);
			text_41.setEnabled(true);
		} else if (btnRadioButton_74.getSelection()) {
			btnRadioButton_72.setSelection(false);
			text_37.setEnabled(false);
			text_38.setEnabled(true);
			text_39.setEnabled(true);
			text_40.setEnabled(true);
			text_41.setEnabled(true);
		}
	}

	// 특이사항
	protected void setspecifies() {
		// Seller-notes text is usable only while btnRadioButton_76 ("있음") is selected; init calls
		// this after it sets the radios.
		if (btnRadioButton_76.getSelection()) {
			text_45.setEnabled(true);
		} else {
			text_45.setEnabled(false);
		}
	}

	// 구매평 다중옵션
	protected void setpointprod() {
		// Point on purchase. btnRadioButton_51 enables amount, unit and the period check, then
		// setpointprod1 settles the period; off disables the period inputs too. init calls this
		// before writing stored values, so the values land in enabled fields.
		if (btnRadioButton_51.getSelection()) {
			lblNewLabel_102.setEnabled(true);
			text_18.setEnabled(true);
			cb_pointprod.setEnabled(true);

			lblNewLabel_103.setEnabled(true);
			btnCheckButton_8.setEnabled(true);
			setpointprod1();
		} else {
			lblNewLabel_102.setEnabled(false);
			text_18.setEnabled(false);
			cb_pointprod.setEnabled(false);

			lblNewLabel_103.setEnabled(false);
			btnCheckButton_8.setEnabled(false);
			text_19.setEnabled(false);
			lblNewLabel_105.setEnabled(false);
			text_20.setEnabled(false);
		}
	}

	protected void setpointprod1() {
		// The period inputs follow btnCheckButton_8, which setpointprod keeps disabled while
		// points are off.
		if (btnCheckButton_8.getSelection()) {
			text_19.setEnabled(true);
			lblNewLabel_105.setEnabled(true);
			text_20.setEnabled(true);
		} else {
			text_19.setEnabled(false);
			lblNewLabel_105.setEnabled(false);
			text_20.setEnabled(false);
		}
	}

	// 하위구매평
	protected void setpointreview() {
		// Review reward. btnRadioButton_53 enables the five amount inputs with their labels and
		// the period check, then setpointreview1 settles the period. Otherwise everything is
		// disabled, the period inputs included.
		if (btnRadioButton_53.getSelection()) {
			lblNewLabel_107.setEnabled(true);
			text_21.setEnabled(true);
			lblNewLabel_108.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			text_22.setEnabled(true);
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			text_23.setEnabled(true);
			lblNewLabel_112.setEnabled(true);
			lblNewLabel_113.setEnabled(true);
			text_24.setEnabled(true);
			lblNewLabel_114.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			text_25.setEnabled(true);
			lblNewLabel_116.setEnabled(true);

			btnCheckButton_9.setEnabled(true);
			setpointreview1();
		} else {

			lblNewLabel_107.setEnabled(false);
			text_21.setEnabled(false);
			lblNewLabel_108.setEnabled(false);
			lblNewLabel_109.setEnabled(false);
			text_22.setEnabled(false);
			lblNewLabel_110.setEnabled(false);
			lblNewLabel_111.setEnabled(false);
			text_23.setEnabled(false);
			lblNewLabel_112.setEnabled(false);
			lblNewLabel_113.setEnabled(false);
			text_24.setEnabled(false);
			lblNewLabel_114.setEnabled(false);
			lblNewLabel_115.setEnabled(false);
			text_25.setEnabled(false);
			lblNewLabel_116.setEnabled(false);

			btnCheckButton_9.setEnabled(false);
			text_26.setEnabled(false);
			lblNewLabel_117.setEnabled(false);
			text_27.setEnabled(false);
		}
	}

	protected void setpointreview1() {
		// The period inputs follow btnCheckButton_9, which setpointreview keeps disabled while
		// rewards are off.
		if (btnCheckButton_9.getSelection()) {
			text_26.setEnabled(true);
			lblNewLabel_117.setEnabled(true);
			text_27.setEnabled(true);
		} else {
			text_26.setEnabled(false);
			lblNewLabel_117.setEnabled(false);
			text_27.setEnabled(false);
		}
	}

	// 무이자 여부
	protected void setinterestfree() {

		// Interest-free installments. "Not set" (54) disables the months combo, the period check
		// and the period inputs. "Set" (55) enables the combo and check and leaves the period
		// inputs to setinterfree. With neither radio selected, nothing changes.
		if (btnRadioButton_54.getSelection()) {
			cb_interestfree.setEnabled(false);

			btnCheckButton_10.setEnabled(false);
			text_28.setEnabled(false);
			text_29.setEnabled(false);
			lblNewLabel_119.setEnabled(false);
		} else if (btnRadioButton_55.getSelection()) {
			cb_interestfree.setEnabled(true);
			btnCheckButton_10.setEnabled(true);
			setinterfree();
		}
	}

	protected void setinterfree() {
		// The installment period inputs follow btnCheckButton_10.
		if (btnCheckButton_10.getSelection()) {
			text_28.setEnabled(true);
			lblNewLabel_119.setEnabled(true);
			text_29.setEnabled(true);
		} else {
			text_28.setEnabled(false);
			lblNewLabel_119.setEnabled(false);
			text_29.setEnabled(false);
		}
	}

	// 사은품여부
	protected void setfreegift() {
		// The gift text and label are usable only when "set" (57) is chosen; with neither radio
		// selected, nothing changes.
		if (btnRadioButton_56.getSelection()) {
			txtFreeGift1.setEnabled(false);
			lblNewLabel_121.setEnabled(false);

		} else if (btnRadioButton_57.getSelection()) {
			txtFreeGift1.setEnabled(true);
			lblNewLabel_121.setEnabled(true);

		}
	}

	protected void setmaxbuy() {
		// Uses visibility, not enablement. "Limit" (13) shows the per-order and per-person maximum
		// inputs with their labels, and "no limit" (12) hides them; with neither selected nothing
		// changes. okPressed reads the two inputs only when 13 is selected.
		if(btnRadioButton_13.getSelection()) {
			lblNewLabel_32.setVisible(true);
			txt_maximumval.setVisible(true);
			lblNewLabel_34.setVisible(true);
			lblNewLabel_33.setVisible(true);
			txt_maximumqty.setVisible(true);
			lblNewLabel_35.setVisible(true);
		} else if (btnRadioButton_12.getSelection()) {
			lblNewLabel_32.setVisible(false);
			txt_maximumval.setVisible(false);
			lblNewLabel_34.setVisible(false);
			lblNewLabel_33.setVisible(false);
			txt_maximumqty.setVisible(false);
			lblNewLabel_35.setVisible(false);
		}
	}

	protected void setcustomprod() {
		// The custom-order check governs the ship-schedule label and combo; okPressed saves the
		// schedule code only while this check is on.
		if (btnCheckButton_11.getSelection()) {
			lblNewLabel_137.setEnabled(true);
			cb_sendschedule.setEnabled(true);
		} else {
			lblNewLabel_137.setEnabled(false);
			cb_sendschedule.setEnabled(false);
		}
	}

	protected void setgeneraldelvtyp() {
		// Shipping attribute "01" enables the custom-order check, the schedule combo, the ship-day
		// radios and the notes, but keeps the direct-input text disabled. "02" disables them all,
		// and other codes leave them as they are. Under "01" the schedule combo is enabled whether
		// or not the custom-order check is on.
		if(scb_generaldelvtyp.getSelectionValue().equals("01")) {
			btnCheckButton_11.setEnabled(true);
			lblNewLabel_137.setEnabled(true);
			cb_sendschedule.setEnabled(true);
			lblNewLabel_138.setEnabled(true);
			btnRadioButton_60.setEnabled(true);
			btnRadioButton_61.setEnabled(true);
			txt_customdelischedule.setEnabled(false);

			lblNewLabel_139.setEnabled(true);
			lblNewLabel_140.setEnabled(true);
			lblNewLabel_141.setEnabled(true);
			lblNewLabel_142.setEnabled(true);
			lblNewLabel_143.setEnabled(true);
		} else if(scb_generaldelvtyp.getSelectionValue().equals("02")){
			btnCheckButton_11.setEnabled(false);
			lblNewLabel_137.setEnabled(false);
			cb_sendschedule.setEnabled(false);
			lblNewLabel_138.setEnabled(false);
			btnRadioButton_60.setEnabled(false);
			btnRadioButton_61.setEnabled(false);
			txt_customdelischedule.setEnabled(false);

			lblNewLabel_139.setEnabled(false);
			lblNewLabel_140.setEnabled(false);
			lblNewLabel_141.setEnabled(false);
			lblNewLabel_142.setEnabled(false);
			lblNewLabel_143.setEnabled(false);
		}
	}

	// 구매금지제한
	protected void setbanlang() {
		// Product-name banned words: only code "03" (direct input) enables the label and text, and
		// okPressed saves the text only for "03".
		if (scb_banlang.getSelectionValue().equals("03")) {
			lblNewLabel_205.setEnabled(true);
			txt_banlangvalue.setEnabled(true);
		} else {
			lblNewLabel_205.setEnabled(false);
			txt_banlangvalue.setEnabled(false);
		}

	}

	protected void setbanlanguage() {
		// Same rule for the basic-info banned-word combo. okPressed saves that setting as a fixed
		// "01" whatever is chosen here.
		if (scb_banlanguage.getSelectionValue().equals("03")) {
			lblNewLabel_38.setEnabled(true);
			txt_banlanguage.setEnabled(true);
		} else {
			lblNewLabel_38.setEnabled(false);
			txt_banlanguage.setEnabled(false);
		}
	}

	protected void minimumqty() {
		// Hides the whole composite_9 row, input and label, rather than disabling it.
		if(btnRadioButton_11.getSelection()) {
			composite_9.setVisible(true);
		} else {
			composite_9.setVisible(false);
		}
	}

	protected void setCustomDisplay() {
		// Enables or disables the agreement radios and the eight notes together with btnCustom.
		if (btnCustom.getSelection()) {
			lblNewLabel_14.setEnabled(true);
			btnRadioButton_2.setEnabled(true);
			btnRadioButton_2.setEnabled(true);
			lblNewLabel_15.setEnabled(true);
			lblNewLabel_16.setEnabled(true);
			lblNewLabel_17.setEnabled(true);
			lblNewLabel_18.setEnabled(true);
			lblNewLabel_19.setEnabled(true);
			lblNewLabel_20.setEnabled(true);
			lblNewLabel_21.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			btnRadioButton_3.setEnabled(true);
		} else {
			lblNewLabel_14.setEnabled(false);
			btnRadioButton_2.setEnabled(false);
			btnRadioButton_2.setEnabled(false);
			lblNewLabel_15.setEnabled(false);
			lblNewLabel_16.setEnabled(false);
			lblNewLabel_17.setEnabled(false);
			lblNewLabel_18.setEnabled(false);
			lblNewLabel_19.setEnabled(false);
			lblNewLabel_20.setEnabled(false);
			lblNewLabel_21.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			btnRadioButton_3.setEnabled(false);
		}
	}
	/**
	 * Create contents of the dialog: the widget fields the code above and below reads, one line
	 * each, in titled groups of a scrolled area. The seller-site lists and the stored values are
	 * loaded at the end, as the siblings do.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// The base area is the parent; everything else goes into one scrolled body.
		Composite area = (Composite) super.createDialogArea(parent);
		// Expanding both ways lets the body fill the dialog. Scrollbars appear only when the
		// dialog is smaller than the minimum size set after loading.
		scrolledComposite = new ScrolledComposite(area, SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		Composite body = new Composite(scrolledComposite, SWT.NONE);
		// One column, so each group takes a full-width row.
		body.setLayout(new GridLayout(1, false));
		// A group is a titled grid of lines; a line is a title and a row holding its widgets (one
		// radio group per row, so its radio buttons exclude each other).
		Function<String, Composite> group = t -> { Group g = new Group(body, SWT.NONE); g.setText(t); g.setLayout(new GridLayout(2, false)); g.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false)); return g; };
		// In a group's two-column grid a line takes two cells, its title and then its row. An
		// empty title keeps a continuation row aligned under the previous line's widgets.
		BiFunction<Composite, String, Composite> line = (g, t) -> { new Label(g, SWT.NONE).setText(t); Composite r = new Composite(g, SWT.NONE); RowLayout l = new RowLayout(); l.center = true; r.setLayout(l); return r; };
		// Nested row with no top or bottom margin. It is used where one line needs a second radio
		// group or a part that can be hidden alone.
		Function<Composite, Composite> row = p -> { Composite r = new Composite(p, SWT.NONE); RowLayout l = new RowLayout(); l.center = true; l.marginTop = l.marginBottom = 0; r.setLayout(l); return r; };
		BiFunction<Composite, String, Label> label = (p, t) -> { Label l = new Label(p, SWT.NONE); l.setText(t); return l; };
		BiFunction<Composite, String, Button> radio = (p, t) -> { Button b = new Button(p, SWT.RADIO); b.setText(t); return b; };
		BiFunction<Composite, String, Button> check = (p, t) -> { Button b = new Button(p, SWT.CHECK); b.setText(t); return b; };
		// The width is a RowData width hint in pixels; the height follows the font.
		BiFunction<Composite, Integer, Text> input = (p, w) -> { Text t = new Text(p, SWT.BORDER); t.setLayoutData(new RowData(w, SWT.DEFAULT)); return t; };
		// READ_ONLY, so users can pick only listed entries and the selected code stays inside the
		// list.
		Function<Composite, Combo> combo = p -> new Combo(p, SWT.READ_ONLY);
		// items "code=name;code=name;..."; the first is selected
		BiConsumer<ShopCombo, String> items = (s, list) -> { int i = 0; for (String it : list.split(";")) { String[] cn = it.split("=", 2); s.add(cn[1], cn[0], i++); } s.select(0); };
		// Builds twenty-four parts, "00=00시" up to "23=23시", so hour codes are two digits and
		// match the substring(11, 13) slices in init.
		String hours = IntStream.range(0, 24).mapToObj(h -> String.format("%02d=%02d시", h, h)).collect(Collectors.joining(";"));
		// Ten-minute steps; isDiscountSelectionValid accepts exactly these six codes.
		String minutes = "00=00분;10=10분;20=20분;30=30분;40=40분;50=50분";
		// Unit codes shared by the discount and point combos; discount() treats "01" as an amount
		// and "02" as a rate.
		String wonOrRate = "01=원;02=%";
		// g is the current group, r the current line row and r2 a nested row.
		Composite g, r, r2;

		g = group.apply("기본정보");
		r = line.apply(g, "* 부가정보 제목"); txt_title = input.apply(r, 400);
		// The two ratio radios share one row, so picking one clears the other.
		r = line.apply(g, "대표이미지 노출"); btn_imgOneOnOne = radio.apply(r, "기본 이미지 1:1 비율 노출"); btn_imgThreeOnFour = radio.apply(r, "기본 이미지 3:4 비율 노출");
		r = line.apply(g, "* 상품상태"); btnStatsNew = radio.apply(r, "새상품"); btnStatsUsed = radio.apply(r, "중고상품");
		r = line.apply(g, "맞춤제작"); btnCustom = check.apply(r, "특정 주문자의 요구사항에 맞춰 개별 맞춤제작되는 상품");
		// These radios and notes start enabled; setCustomDisplay runs only when btnCustom is
		// clicked.
		r = line.apply(g, ""); lblNewLabel_14 = label.apply(r, "맞춤제작 상품 반품/교환 제한 동의"); btnRadioButton_2 = radio.apply(r, "동의함"); btnRadioButton_3 = radio.apply(r, "동의안함");
		// Switching this row to a one-column grid stacks the notes vertically instead of flowing
		// them side by side.
		r = line.apply(g, ""); r.setLayout(new GridLayout(1, false));
		lblNewLabel_15 = label.apply(r, "* 맞춤제작 상품은 주문 후 개별 제작되므로 단순변심에 의한 반품/교환이 제한될 수 있습니다.");
		lblNewLabel_16 = label.apply(r, "* 제작이 시작된 뒤에는 주문 취소가 제한될 수 있습니다.");
		lblNewLabel_17 = label.apply(r, "* 상품 상세에 제작 기간과 제작 방법을 안내해 주세요.");
		lblNewLabel_18 = label.apply(r, "* 주문자의 요구사항은 주문 시 입력받은 내용으로 제작합니다.");
		lblNewLabel_19 = label.apply(r, "* 상품 하자나 오배송은 반품/교환이 가능합니다.");
		lblNewLabel_20 = label.apply(r, "* 반품/교환 제한 사항을 상품 상세에 반드시 표시해 주세요.");
		lblNewLabel_21 = label.apply(r, "* 동의하지 않으면 일반 상품과 같은 반품/교환 기준이 적용됩니다.");
		lblNewLabel_22 = label.apply(r, "* 해당 카테고리만 적용됩니다.");
		// The combo starts at its first code, "01", until init selects the stored one.
		r = line.apply(g, "판매기간"); scb_salePeriod = new ShopCombo(cb_salePeriod = combo.apply(r)); items.accept(scb_salePeriod, "01=설정안함;02=3일;03=5일;04=7일;05=15일;06=30일;07=60일;08=90일;09=120일");
		r = line.apply(g, "원산지"); btnCheckButton = check.apply(r, "원산지 다른 상품 같이 등록함");
		r = line.apply(g, "* 미성년자 구매"); btnRadioButton_4 = radio.apply(r, "가능"); btnRadioButton_5 = radio.apply(r, "불가능");
		r = line.apply(g, "* A/S 전화번호"); txt_astelno = input.apply(r, 200);
		r = line.apply(g, "* A/S 안내"); txt_asdtl = input.apply(r, 400);
		r = line.apply(g, "스토어찜 회원 전용상품"); btnRadioButton_6 = radio.apply(r, "적용안함"); btnRadioButton_7 = radio.apply(r, "적용함");
		r = line.apply(g, "가격비교 네이버쇼핑"); btnRadioButton_8 = radio.apply(r, "등록함"); btnRadioButton_9 = radio.apply(r, "등록안함");
		r = line.apply(g, "가격비교 에누리"); btnRadioButton_8_1 = radio.apply(r, "등록함"); btnRadioButton_9_1 = radio.apply(r, "등록안함");
		r = line.apply(g, "가격비교 다나와"); btnRadioButton_8_2 = radio.apply(r, "등록함"); btnRadioButton_9_2 = radio.apply(r, "등록안함");
		r = line.apply(g, "최소구매수량"); btnRadioButton_10 = radio.apply(r, "제한안함"); btnRadioButton_11 = radio.apply(r, "제한함");
		// composite_9 is nested so minimumqty can hide the quantity input while the radios stay
		// visible.
		composite_9 = row.apply(r); txt_minimumqty = input.apply(composite_9, 60); label.apply(composite_9, "개 이상 구매 가능");
		r = line.apply(g, "최대구매수량"); btnRadioButton_12 = radio.apply(r, "제한안함"); btnRadioButton_13 = radio.apply(r, "제한함");
		// These three widgets and the three on the next line are the ones setmaxbuy shows or
		// hides.
		lblNewLabel_32 = label.apply(r, "1회 구매 시 최대"); txt_maximumval = input.apply(r, 60); lblNewLabel_34 = label.apply(r, "개");
		lblNewLabel_33 = label.apply(r, "1인 구매 시 최대"); txt_maximumqty = input.apply(r, 60); lblNewLabel_35 = label.apply(r, "개");
		r = line.apply(g, "부가세"); scb_tax = new ShopCombo(cb_tax = combo.apply(r)); items.accept(scb_tax, "01=과세상품;02=면세상품;03=영세상품");
		r = line.apply(g, "금지어"); scb_banlanguage = new ShopCombo(cb_banlanguage = combo.apply(r)); items.accept(scb_banlanguage, "01=사용안함;02=기본 금지어;03=직접입력");
		// Enabled by setbanlanguage only for code "03".
		lblNewLabel_38 = label.apply(r, "직접입력 :"); txt_banlanguage = input.apply(r, 300);
		r = line.apply(g, "태그"); btnRadioButton_14 = radio.apply(r, "사용함"); btnRadioButton_15 = radio.apply(r, "사용안함");
		// A separate line row, so these two radios form their own group apart from 14 and 15
		// above.
		r = line.apply(g, ""); btnRadioButton_81 = radio.apply(r, "상품명으로 자동 등록"); btnRadioButton_82 = radio.apply(r, "직접입력"); text_31 = input.apply(r, 300); btnCheckButton_13 = check.apply(r, "태그사전에 없는 태그 제외");
		r = line.apply(g, "구매평 노출여부"); btn_review01 = radio.apply(r, "노출함"); btn_review02 = radio.apply(r, "노출안함");
		// init shows this label and text when the stored review is hidden.
		lbl_reviewUnExposeReason = label.apply(r, "노출안함 사유 :"); txt_reviewUnExposeReason = input.apply(r, 300);
		r = line.apply(g, "출판물 여부"); btnRadioButton_32 = radio.apply(r, "해당없음"); btnRadioButton_33 = radio.apply(r, "출판물"); btnCheckButton_12 = check.apply(r, "독립출판물");
		r = line.apply(g, "문화비 소득공제"); btnRadioButton_34 = radio.apply(r, "해당없음"); btnRadioButton_35 = radio.apply(r, "해당함");

		g = group.apply("옵션");
		r = line.apply(g, "필수옵션"); btnRadioButton_36 = radio.apply(r, "사용함"); btnRadioButton_37 = radio.apply(r, "사용안함");
		r = line.apply(g, "추가상품 수정"); btnRadioButton_38 = radio.apply(r, "수정함"); btnRadioButton_39 = radio.apply(r, "수정안함");
		r = line.apply(g, "추가상품"); btnRadioButton_40 = radio.apply(r, "사용함"); btnRadioButton_41 = radio.apply(r, "사용안함");
		r = line.apply(g, "옵션 제외"); btnCheckButton_3 = check.apply(r, "품절 옵션 제외");
		r = line.apply(g, "옵션명 길이"); scb_optionlength = new ShopCombo(cb_optionlength = combo.apply(r)); items.accept(scb_optionlength, "01=제한없음;02=25자;03=50자");
		r = line.apply(g, "추가상품명 길이"); scb_addbuyoptionlength = new ShopCombo(cb_addbuyoptionlength = combo.apply(r)); items.accept(scb_addbuyoptionlength, "01=제한없음;02=25자;03=50자");
		r = line.apply(g, "옵션명 특수문자"); scb_optionchar = new ShopCombo(cb_optionchar = combo.apply(r)); items.accept(scb_optionchar, "01=그대로 사용;02=삭제;03=직접입력 문자로 바꿈"); txt_optionchar = input.apply(r, 100);
		r = line.apply(g, "추가상품 특수문자"); scb_addbuychar = new ShopCombo(cb_addbuychar = combo.apply(r)); items.accept(scb_addbuychar, "01=그대로 사용;02=삭제;03=직접입력 문자로 바꿈"); txt_addbuychar = input.apply(r, 100);
		r = line.apply(g, "옵션정렬순서"); btnRadioButton_42 = radio.apply(r, "등록순"); btnRadioButton_43 = radio.apply(r, "가나다순"); btnRadioButton_44 = radio.apply(r, "낮은 가격순"); btnRadioButton_45 = radio.apply(r, "높은 가격순");

		g = group.apply("할인 및 혜택");
		r = line.apply(g, "판매가 즉시할인"); btnRadioButton_46 = radio.apply(r, "설정안함"); btnRadioButton_47 = radio.apply(r, "설정함");
		// PC discount: check, amount text_8 and unit combo. okPressed saves the amount and unit
		// only while the check is on.
		r = line.apply(g, ""); btnCheckButton_4 = check.apply(r, "PC"); lblNewLabel_93 = label.apply(r, "판매가에서"); text_8 = input.apply(r, 80);
		scb_pcdiscount = new ShopCombo(cb_pcdiscount = combo.apply(r)); items.accept(scb_pcdiscount, wonOrRate); lblNewLabel_94 = label.apply(r, "할인");
		// PC period: date texts 9 and 10 with hour and minute combos, joined by okPressed as date
		// + "T" + hour + ":" + minute.
		r = line.apply(g, ""); btnCheckButton_6 = check.apply(r, "기간설정"); text_9 = input.apply(r, 90);
		scb_pchour1 = new ShopCombo(cb_pchour1 = combo.apply(r)); items.accept(scb_pchour1, hours); scb_minutes1 = new ShopCombo(cb_minutes1 = combo.apply(r)); items.accept(scb_minutes1, minutes);
		label.apply(r, "~"); text_10 = input.apply(r, 90);
		scb_pchour2 = new ShopCombo(cb_pchour2 = combo.apply(r)); items.accept(scb_pchour2, hours); scb_minutes2 = new ShopCombo(cb_minutes2 = combo.apply(r)); items.accept(scb_minutes2, minutes);
		// The mobile discount mirrors the PC line, using text_11 and its own unit combo.
		r = line.apply(g, ""); btnCheckButton_5 = check.apply(r, "모바일"); label_35 = label.apply(r, "판매가에서"); text_11 = input.apply(r, 80);
		scb_mobilediscount = new ShopCombo(cb_mobilediscount = combo.apply(r)); items.accept(scb_mobilediscount, wonOrRate); label_36 = label.apply(r, "할인");
		r = line.apply(g, ""); button = check.apply(r, "기간설정"); text_12 = input.apply(r, 90);
		scb_mobilehour1 = new ShopCombo(cb_mobilehour1 = combo.apply(r)); items.accept(scb_mobilehour1, hours); scb_mobileminutes1 = new ShopCombo(cb_mobileminutes1 = combo.apply(r)); items.accept(scb_mobileminutes1, minutes);
		label.apply(r, "~"); text_13 = input.apply(r, 90);
		scb_mobilehour2 = new ShopCombo(cb_mobilehour2 = combo.apply(r)); items.accept(scb_mobilehour2, hours); scb_mobileminutes2 = new ShopCombo(cb_mobileminutes2 = combo.apply(r)); items.accept(scb_mobileminutes2, minutes);
		// Period codes are the day counts padded to two digits; one is saved as the mobile end
		// value when the period check is on.
		btn_reservationSalePeriod = check.apply(r, "기간 선택"); scb_reservationSalePeriod = new ShopCombo(cbo_reservationSalePeriod = combo.apply(r)); items.accept(scb_reservationSalePeriod, "01=1일;03=3일;07=7일;15=15일;30=30일");
		r = line.apply(g, "복수구매할인"); btnRadioButton_48 = radio.apply(r, "설정안함"); btnRadioButton_49 = radio.apply(r, "설정함");
		// Threshold amount with unit ("01" won, "02" count), followed by the discount with the
		// wonOrRate unit.
		r = line.apply(g, ""); lblNewLabel_98 = label.apply(r, "주문 금액(수량)"); text_14 = input.apply(r, 80); scb_pluralbuyvalue1 = new ShopCombo(cb_pluralbuyvalue1 = combo.apply(r)); items.accept(scb_pluralbuyvalue1, "01=원;02=개");
		lblNewLabel_99 = label.apply(r, "이상이면 판매가에서"); text_15 = input.apply(r, 80); scb_pluralbuyvalue2 = new ShopCombo(cb_pluralbuyvalue2 = combo.apply(r)); items.accept(scb_pluralbuyvalue2, wonOrRate); lblNewLabel_100 = label.apply(r, "할인");
		r = line.apply(g, ""); btnCheckButton_7 = check.apply(r, "기간설정"); text_16 = input.apply(r, 90); lblNewLabel_101 = label.apply(r, "~"); text_17 = input.apply(r, 90);
		r = line.apply(g, "포인트"); btnRadioButton_50 = radio.apply(r, "설정안함"); btnRadioButton_51 = radio.apply(r, "설정함");
		// Point amount and unit; okPressed requires the amount text whenever points are set.
		r = line.apply(g, ""); lblNewLabel_102 = label.apply(r, "상품 구매 시 지급"); text_18 = input.apply(r, 80); scb_pointprod = new ShopCombo(cb_pointprod = combo.apply(r)); items.accept(scb_pointprod, wonOrRate);
		lblNewLabel_103 = label.apply(r, "|"); btnCheckButton_8 = check.apply(r, "기간설정"); text_19 = input.apply(r, 90); lblNewLabel_105 = label.apply(r, "~"); text_20 = input.apply(r, 90);
		r = line.apply(g, "리뷰 작성 시 지급"); btnRadioButton_52 = radio.apply(r, "설정안함"); btnRadioButton_53 = radio.apply(r, "설정함");
		// The five reward inputs on these lines are what discount() adds into the flat total.
		r = line.apply(g, ""); lblNewLabel_107 = label.apply(r, "텍스트 리뷰"); text_21 = input.apply(r, 60); lblNewLabel_108 = label.apply(r, "원");
		lblNewLabel_109 = label.apply(r, "포토/동영상 리뷰"); text_22 = input.apply(r, 60); lblNewLabel_110 = label.apply(r, "원");
		lblNewLabel_111 = label.apply(r, "한달사용 텍스트 리뷰"); text_23 = input.apply(r, 60); lblNewLabel_112 = label.apply(r, "원");
		r = line.apply(g, ""); lblNewLabel_113 = label.apply(r, "한달사용 포토/동영상 리뷰"); text_24 = input.apply(r, 60); lblNewLabel_114 = label.apply(r, "원");
		lblNewLabel_115 = label.apply(r, "알림받기 동의 고객 리뷰"); text_25 = input.apply(r, 60); lblNewLabel_116 = label.apply(r, "원");
		r = line.apply(g, ""); btnCheckButton_9 = check.apply(r, "기간설정"); text_26 = input.apply(r, 90); lblNewLabel_117 = label.apply(r, "~"); text_27 = input.apply(r, 90);
		r = line.apply(g, "무이자 할부"); btnRadioButton_54 = radio.apply(r, "설정안함"); btnRadioButton_55 = radio.apply(r, "설정함");
		// Installment months, codes "01" to "04".
		scb_interestfree = new ShopCombo(cb_interestfree = combo.apply(r)); items.accept(scb_interestfree, "01=3개월;02=6개월;03=9개월;04=12개월");
		btnCheckButton_10 = check.apply(r, "기간설정"); text_28 = input.apply(r, 90); lblNewLabel_119 = label.apply(r, "~"); text_29 = input.apply(r, 90);
		r = line.apply(g, "사은품"); btnRadioButton_56 = radio.apply(r, "설정안함"); btnRadioButton_57 = radio.apply(r, "설정함"); lblNewLabel_121 = label.apply(r, "사은품 :"); txtFreeGift1 = input.apply(r, 300);
		// These five inputs feed the float fields okPressed parses; discount() overwrites the
		// first three.
		r = line.apply(g, "판매가 설정"); label.apply(r, "판매자 즉시할인"); text = input.apply(r, 50); label.apply(r, "%  할인율"); text_1 = input.apply(r, 50);
		label.apply(r, "%  정액할인"); text_46 = input.apply(r, 70); label.apply(r, "원  마진율"); text_56 = input.apply(r, 50); label.apply(r, "%  수수료율"); text_57 = input.apply(r, 50); label.apply(r, "%");

		g = group.apply("상품 등록");
		r = line.apply(g, "중복등록"); scb_dupliregist = new ShopCombo(cb_dupliregist = combo.apply(r)); items.accept(scb_dupliregist, "01=허용안함;02=허용함");
		r = line.apply(g, "이미지 리사이징"); btnRadioButton_58 = radio.apply(r, "사용안함"); btnRadioButton_59 = radio.apply(r, "사용함");
		// Codes equal the names, so the saved size reads "600*600" or "1000*1000".
		scb_addImage1 = new ShopCombo(combo_1 = combo.apply(r)); items.accept(scb_addImage1, "600*600=600*600;1000*1000=1000*1000");
		// The notice combo gets no items here; getreturnexp fills it from the seller notices.
		r = line.apply(g, "공지사항"); scb_notice = new ShopCombo(cb_notice = combo.apply(r));
		r = line.apply(g, "카테고리"); btn_isCategY = check.apply(r, "쇼핑몰 카테고리 사용");
		// Shop name and login id come from setShopCodeforCategory, and the search button runs
		// getCatefory with them.
		composite151 = line.apply(g, ""); txt_shopnam = input.apply(composite151, 100); txt_shopid = input.apply(composite151, 100); btnCategoryQuery = new Button(composite151, SWT.NONE); btnCategoryQuery.setText("검색");
		scb_categlagcd = new ShopCombo(cb_lagcate = combo.apply(composite151)); scb_categmidcd = new ShopCombo(cb_midcate = combo.apply(composite151));
		scb_categsmlcd = new ShopCombo(cb_smlcate = combo.apply(composite151)); scb_categdetcd = new ShopCombo(cb_detcate = combo.apply(composite151));
		btnCategoryQuery_1 = new Button(composite151, SWT.NONE); btnCategoryQuery_1.setText("카테고리 저장");
		// Filled by categorySave or by init.
		r = line.apply(g, "선택한 카테고리"); txt_categNo = input.apply(r, 100); txt_shopcatsitenm = input.apply(r, 400);

		g = group.apply("배송");
		r = line.apply(g, "배송여부"); scb_delitype = new ShopCombo(cb_delitype = combo.apply(r)); items.accept(scb_delitype, "01=배송;02=배송없음");
		r = line.apply(g, "배송속성"); scb_generaldelvtyp = new ShopCombo(cb_generaldelvtyp = combo.apply(r)); items.accept(scb_generaldelvtyp, "01=일반배송;02=오늘출발");
		r = line.apply(g, ""); btnCheckButton_11 = check.apply(r, "주문확인 후 제작"); lblNewLabel_137 = label.apply(r, "발송예정일 :");
		// Codes "2" to "14" without zero padding; for example one part reads "5=5일 이내 발송예정".
		scb_sendschedule = new ShopCombo(cb_sendschedule = combo.apply(r)); items.accept(scb_sendschedule, IntStream.rangeClosed(2, 14).mapToObj(d -> d + "=" + d + "일 이내 발송예정").collect(Collectors.joining(";")));
		r = line.apply(g, ""); lblNewLabel_138 = label.apply(r, "발송일 :"); btnRadioButton_60 = radio.apply(r, "기본 발송일"); btnRadioButton_61 = radio.apply(r, "직접입력"); txt_customdelischedule = input.apply(r, 200);
		r = line.apply(g, ""); r.setLayout(new GridLayout(1, false));
		lblNewLabel_139 = label.apply(r, "* 주문확인 후 제작 여부가 'Y'인 상품은 발송예정일을 필수로 선택합니다.");
		lblNewLabel_140 = label.apply(r, "* 발송예정일을 기준으로 발송기한이 설정됩니다.");
		lblNewLabel_141 = label.apply(r, "* 주말, 공휴일을 제외한 영업일 기준으로 선택합니다.");
		lblNewLabel_142 = label.apply(r, "* 직접입력한 발송일은 주문확인 후 제작 상품에만 적용됩니다.");
		lblNewLabel_143 = label.apply(r, "* 오늘출발 상품에는 발송예정일을 설정할 수 없습니다.");
		r = line.apply(g, "배송방법"); scb_deliverymethod = new ShopCombo(cb_deliverymethod = combo.apply(r)); items.accept(scb_deliverymethod, "01=택배,소포,등기;02=직접배송(화물배달)");
		// The courier list comes from getreturnexp; okPressed requires a selection.
		r = line.apply(g, "* 택배사"); scb_deliverycompany = new ShopCombo(cb_deliverycompany = combo.apply(r));
		// The bundle-group combo sits between two radios of the same group, so 62 and 63 exclude
		// each other.
		r = line.apply(g, "묶음배송"); btnRadioButton_62 = radio.apply(r, "묶음배송 가능 - 배송비 묶음그룹 :"); scb_bundeldship = new ShopCombo(cb_bundeldship = combo.apply(r)); btnRadioButton_63 = radio.apply(r, "묶음배송 불가 (배송비 개별 계산)");
		r = line.apply(g, "지역별 추가 배송비"); btnRadioButton_64 = radio.apply(r, "설정안함"); btnRadioButton_65 = radio.apply(r, "설정함");
		// 66 and 67 share one line row, so they form one radio group. text_32 serves the two-zone
		// fee, and text_33 and text_34 the three-zone fees.
		r = line.apply(g, ""); btnRadioButton_66 = radio.apply(r, "2권역 (내륙/제주 및 도서산간)"); text_32 = input.apply(r, 70);
		btnRadioButton_67 = radio.apply(r, "3권역 : 제주"); text_33 = input.apply(r, 70); label.apply(r, "제주 외 도서산간"); text_34 = input.apply(r, 70); label.apply(r, "원 추가");
		// Only "02" makes setshipdelvtyp enable the fee conditions.
		r = line.apply(g, "배송비 유형"); scb_shipdelvtyp = new ShopCombo(cb_shipdelvtyp = combo.apply(r)); items.accept(scb_shipdelvtyp, "01=배송비 묶음그룹 기준;02=상품별 배송비");
		// These conditions are saved as "01" to "04" in this order.
		r = line.apply(g, "배송비 조건"); btnRadioButton_68 = radio.apply(r, "무료"); btnRadioButton_69 = radio.apply(r, "조건부 무료"); btnRadioButton_70 = radio.apply(r, "유료"); btnRadioButton_71 = radio.apply(r, "수량별 부과");
		r = line.apply(g, "기본 배송비"); text_35 = input.apply(r, 80); label.apply(r, "원   상품 구매액 합계"); text_36 = input.apply(r, 80); label.apply(r, "원 이상 무료");
		r = line.apply(g, "결제방식"); scb_delvfeepaytype = new ShopCombo(cb_delvfeepaytype = combo.apply(r)); items.accept(scb_delvfeepaytype, "01=착불;02=선결제;03=착불 또는 선결제");
		// The two nested rows split 72 from 73 and 74 into separate radio groups.
		r = line.apply(g, "수량별 부과"); r2 = row.apply(r); btnRadioButton_72 = radio.apply(r2, "반복부과"); text_37 = input.apply(r2, 50); label.apply(r2, "개마다");
		r2 = row.apply(r); btnRadioButton_73 = radio.apply(r2, "2구간"); btnRadioButton_74 = radio.apply(r2, "3구간");
		// On screen the order is tier-one count (38), its fee (41), tier-two count (39), its fee
		// (40). "2구간" uses 38 and 41, and "3구간" uses all four.
		r = line.apply(g, ""); text_38 = input.apply(r, 50); label.apply(r, "개 이상"); text_41 = input.apply(r, 70); label.apply(r, "원 추가,"); text_39 = input.apply(r, 50); label.apply(r, "개 이상"); text_40 = input.apply(r, 70); label.apply(r, "원 추가");
		// Free-over-amount policy. okPressed saves "T" with the amount converted by
		// YDMAStringUtil.convertToInt, or "F".
		r = line.apply(g, "무료배송"); btnCheckButton_14 = check.apply(r, "구매액합계 이상 무료정책 사용"); txt_expprc = input.apply(r, 80); label.apply(r, "원 이상");
		r = line.apply(g, "지역별 차등배송비"); text_42 = input.apply(r, 400);
		// The return-courier list is the primary company getreturnexp loads.
		r = line.apply(g, "* 반품/교환 택배사"); scb_retncngexp = new ShopCombo(cb_retncngexp = combo.apply(r));
		r = line.apply(g, "반품배송비 (편도)"); text_43 = input.apply(r, 80); label.apply(r, "원   교환배송비 (왕복)"); text_44 = input.apply(r, 80); label.apply(r, "원");
		// The release and return address combos list each address's full text, with its id as
		// code.
		r = line.apply(g, "* 출고지"); scb_outaddr = new ShopCombo(cb_outaddr = combo.apply(r));
		r = line.apply(g, "* 반품/교환지"); scb_retaddr = new ShopCombo(cb_retaddr = combo.apply(r));
		r = line.apply(g, "판매자 특이사항"); btnRadioButton_75 = radio.apply(r, "없음"); btnRadioButton_76 = radio.apply(r, "있음"); text_45 = input.apply(r, 400);

		g = group.apply("상품정보");
		r = line.apply(g, "부가정보 제목 사용"); btnRadioButton_77 = radio.apply(r, "사용함"); btnRadioButton_78 = radio.apply(r, "사용안함");
		r = line.apply(g, "일괄적용"); btnRadioButton_79 = radio.apply(r, "적용안함"); btnRadioButton_80 = radio.apply(r, "일괄적용");
		r = line.apply(g, "상품명 금지어"); scb_banlang = new ShopCombo(cb_banlang = combo.apply(r)); items.accept(scb_banlang, "01=사용안함;02=기본 금지어;03=직접입력"); lblNewLabel_205 = label.apply(r, "금지어 :"); txt_banlangvalue = input.apply(r, 300);
		r = line.apply(g, "정보고시 품명/모델명"); text_47 = input.apply(r, 300);
		r = line.apply(g, "정보고시 인증/허가"); text_48 = input.apply(r, 300);
		r = line.apply(g, "정보고시 제조국"); text_49 = input.apply(r, 300);
		r = line.apply(g, "정보고시 제조자"); text_50 = input.apply(r, 300);
		r = line.apply(g, "정보고시 A/S 책임자"); text_51 = input.apply(r, 300);
		// Name-output codes are single digits, "1" to "6".
		r = line.apply(g, "상품명 출력"); scb_prodnmoutput = new ShopCombo(cb_prodnmoutput = combo.apply(r)); items.accept(scb_prodnmoutput, "1=상품명;2=모델명;3=상품명(모델명);4=(모델명)상품명;5=상품명(공백)모델명;6=모델명(공백)상품명");
		r = line.apply(g, "상품명 앞 추가문구"); text_52 = input.apply(r, 300);
		r = line.apply(g, "상품명 뒷 추가문구"); text_53 = input.apply(r, 300);
		r = line.apply(g, "상품설명 상단 추가문구"); text_54 = input.apply(r, 400);
		r = line.apply(g, "상품설명 하단 추가문구"); text_55 = input.apply(r, 400);
		r = line.apply(g, "상품설명 끝 출력"); scb_proddetailendoutput = new ShopCombo(cb_proddetailendoutput = combo.apply(r)); items.accept(scb_proddetailendoutput, "01=사용안함;02=사용함");

		g = group.apply("대표사진 및 상세설명");
		// X, Y, W and H inputs enabled by setsizeSetting; okPressed requires all four while the
		// check is on.
		r = line.apply(g, "대표사진 사이즈 변경"); btn_changesize = check.apply(r, "대표사진 변경"); label.apply(r, "X :"); txt_changesizex = input.apply(r, 50);
		label.apply(r, "Y :"); txt_changesizey = input.apply(r, 50); label.apply(r, "W :"); txt_changesizew = input.apply(r, 50); label.apply(r, "H :"); txt_changesizeh = input.apply(r, 50);
		r = line.apply(g, "회전 및 확대"); label.apply(r, "회전각도 :"); txt_rotaion = input.apply(r, 50); label.apply(r, "확대율 :"); txt_scaled = input.apply(r, 50);
		r = line.apply(g, "대표사진 좌우반전"); btn_mirrorImgYN = check.apply(r, "대표사진 좌우반전 기능 사용");
		r = line.apply(g, "대표사진 텍스트"); btn_removeImgTextYN = check.apply(r, "대표사진 텍스트 지우기");
		// Left and right HTML around the keyword; okPressed requires both sides while checked.
		r = line.apply(g, "상세설명 추가 HTML"); btn_detailkeyword = check.apply(r, "키워드"); txt_detailkeywordL = input.apply(r, 250); txt_detailkeywordR = input.apply(r, 250);
		r = line.apply(g, ""); btn_detailproductcode = check.apply(r, "상품코드"); txt_detailproductcodeL = input.apply(r, 250); txt_detailproductcodeR = input.apply(r, 250);
		r = line.apply(g, ""); btn_detailproductname = check.apply(r, "상품명"); txt_detailproductnameL = input.apply(r, 250); txt_detailproductnameR = input.apply(r, 250);
		r = line.apply(g, "옵션 추가"); btn_addoptionl = check.apply(r, "왼쪽"); txt_addoptionl = input.apply(r, 250); btn_addoptionr = check.apply(r, "오른쪽"); txt_addoptionr = input.apply(r, 250);

		// The listeners call the methods above that keep the dependent fields in step.
		btnCustom.addSelectionListener(widgetSelectedAdapter(e -> setCustomDisplay()));
		// SWT sends a selection event to the radio that loses selection as well as to the one that
		// gains it, so each handler reads the current state rather than the event.
		for (Button b : new Button[] { btnRadioButton_10, btnRadioButton_11 }) b.addSelectionListener(widgetSelectedAdapter(e -> minimumqty()));
		for (Button b : new Button[] { btnRadioButton_12, btnRadioButton_13 }) b.addSelectionListener(widgetSelectedAdapter(e -> setmaxbuy()));
		cb_banlanguage.addSelectionListener(widgetSelectedAdapter(e -> setbanlanguage()));
		for (Button b : new Button[] { btnRadioButton_48, btnRadioButton_49 }) b.addSelectionListener(widgetSelectedAdapter(e -> setpluralbuy()));
		btnCheckButton_7.addSelectionListener(widgetSelectedAdapter(e -> setpluralbuy1()));
		for (Button b : new Button[] { btnRadioButton_50, btnRadioButton_51 }) b.addSelectionListener(widgetSelectedAdapter(e -> setpointprod()));
		btnCheckButton_8.addSelectionListener(widgetSelectedAdapter(e -> setpointprod1()));
		for (Button b : new Button[] { btnRadioButton_52, btnRadioButton_53 }) b.addSelectionListener(widgetSelectedAdapter(e -> setpointreview()));
		btnCheckButton_9.addSelectionListener(widgetSelectedAdapter(e -> setpointreview1()));
		for (Button b : new Button[] { btnRadioButton_54, btnRadioButton_55 }) b.addSelectionListener(widgetSelectedAdapter(e -> setinterestfree()));
		btnCheckButton_10.addSelectionListener(widgetSelectedAdapter(e -> setinterfree()));
		for (Button b : new Button[] { btnRadioButton_56, btnRadioButton_57 }) b.addSelectionListener(widgetSelectedAdapter(e -> setfreegift()));
		btnCheckButton_11.addSelectionListener(widgetSelectedAdapter(e -> setcustomprod()));
		// Selection events fire on user picks, not on the selectValue and setSelection calls in
		// init, so init calls the matching set* methods itself.
		cb_generaldelvtyp.addSelectionListener(widgetSelectedAdapter(e -> setgeneraldelvtyp()));
		for (Button b : new Button[] { btnRadioButton_62, btnRadioButton_63 }) b.addSelectionListener(widgetSelectedAdapter(e -> setbundledship()));
		for (Button b : new Button[] { btnRadioButton_64, btnRadioButton_65 }) b.addSelectionListener(widgetSelectedAdapter(e -> setbundledship1()));
		for (Button b : new Button[] { btnRadioButton_66, btnRadioButton_67 }) b.addSelectionListener(widgetSelectedAdapter(e -> setbundledship2()));
		cb_shipdelvtyp.addSelectionListener(widgetSelectedAdapter(e -> setshipdelvtyp()));
		for (Button b : new Button[] { btnRadioButton_68, btnRadioButton_69, btnRadioButton_70, btnRadioButton_71 }) b.addSelectionListener(widgetSelectedAdapter(e -> setshipdelv()));
		// Only 72 listens here. Because it is not in the 73/74 group, setshipdelv2 clears 72 when
		// either of those is picked.
		btnRadioButton_72.addSelectionListener(widgetSelectedAdapter(e -> setshipdelv1()));
		for (Button b : new Button[] { btnRadioButton_73, btnRadioButton_74 }) b.addSelectionListener(widgetSelectedAdapter(e -> setshipdelv2()));
		for (Button b : new Button[] { btnRadioButton_75, btnRadioButton_76 }) b.addSelectionListener(widgetSelectedAdapter(e -> setspecifies()));
		cb_banlang.addSelectionListener(widgetSelectedAdapter(e -> setbanlang()));
		// Enables or disables the whole category line.
		btn_isCategY.addSelectionListener(widgetSelectedAdapter(e -> setcategSetting()));
		btnCategoryQuery.addSelectionListener(widgetSelectedAdapter(e -> getCatefory()));
		// Each level's selection loads the next level using the selected code.
		cb_lagcate.addSelectionListener(widgetSelectedAdapter(e -> setCateglarge(scb_categlagcd.getSelectionValue())));
		cb_midcate.addSelectionListener(widgetSelectedAdapter(e -> setCategmidium(scb_categmidcd.getSelectionValue())));
		cb_smlcate.addSelectionListener(widgetSelectedAdapter(e -> setCategsmall(scb_categsmlcd.getSelectionValue())));
		btnCategoryQuery_1.addSelectionListener(widgetSelectedAdapter(e -> categorySave()));
		btn_changesize.addSelectionListener(widgetSelectedAdapter(e -> setsizeSetting()));
		btn_detailkeyword.addSelectionListener(widgetSelectedAdapter(e -> setdetailSetting()));
		btn_detailproductcode.addSelectionListener(widgetSelectedAdapter(e -> setdetailSetting1()));
		btn_detailproductname.addSelectionListener(widgetSelectedAdapter(e -> setdetailSetting2()));
		btn_addoptionl.addSelectionListener(widgetSelectedAdapter(e -> setoptionSetting()));
		btn_addoptionr.addSelectionListener(widgetSelectedAdapter(e -> setoptionSetting2()));

		// Every widget exists now. The seller-site lists (couriers, notices, addresses, bundle
		// groups) are loaded before init() selects the stored codes in them; a new record
		// (addidto null) has nothing to load. The area is measured after, with the lists filled.
		setShopCodeforCategory();
		// The seller-center requests run here on the UI thread, so the dialog shows only after
		// they return or fail. A failure shows a message and leaves the remaining combos empty.
		getreturnexp();
		if (addidto != null) {
			init();
		}
		scrolledComposite.setContent(body);
		// Measured after the lists and stored text are loaded, so long rows widen the scroll area.
		scrolledComposite.setMinSize(body.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		// Any exception from closing the progress indicator is ignored so the dialog still opens.
		try { loading.close(); } catch (Exception e1) {}
		return area;
	}
	/**
	 * Reads string codes with equals and switch, so a null code would throw NullPointerException
	 * out of createDialogArea. After setting a radio it calls the matching set* method wherever
	 * dependent fields must follow, since programmatic selection sends no events.
	 */
	private void init() {
		// "copy".equals does not throw when status is null, as it is for the constructors without
		// a status argument.
		if("copy".equals(status)){
			txt_title.setText(addidto.getTitle()+"   -복사본-");
		}else{
			txt_title.setText(addidto.getTitle());
		}	
		
		// The 3:4 check that follows overrides this one. The final state is 3:4 when
		// imgThreeOnFour is "Y" and 1:1 otherwise, whatever imgOneOnOne holds.
		if(addidto.getImgOneOnOne().equals("Y")){
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}else{
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
		
		if(addidto.getImgThreeOnFour().equals("Y")){
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}else{
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}
		
		// "01" is new; any other code selects used.
		if(addidto.getProdstats().equals("01")){
			btnStatsNew.setSelection(true);
			btnStatsUsed.setSelection(false);
		}else{
			btnStatsNew.setSelection(false);
			btnStatsUsed.setSelection(true);
		}		
		
		
		// Agreement codes are "01" agree and "02" disagree; another code selects neither radio.
		if(addidto.getCustommade().equals("01")){
			btnCustom.setSelection(true);
		
			
			
			switch(addidto.getCustommadevalue1()){
			case "01" : btnRadioButton_2.setSelection(true);break;
			case "02" : btnRadioButton_3.setSelection(true);break;
			}
		}
		
		scb_salePeriod.selectValue(addidto.getSalesperiod());
		
		// The origin check is only set here, so for other codes it keeps its default unchecked
		// state.
		if(addidto.getOrigin().equals("01")){
			btnCheckButton.setSelection(true);
		}
		
		
		// A code other than "01" or "02" leaves both minor-purchase radios unselected.
		switch(addidto.getMinortyp()){
		case "01" : 
			btnRadioButton_4.setSelection(true); 
			btnRadioButton_5.setSelection(false); 
			break;
		case "02" : 
			btnRadioButton_4.setSelection(false); 
			btnRadioButton_5.setSelection(true); 
			break;
		}
		
		txt_astelno.setText(addidto.getAstelno());
		txt_asdtl.setText(addidto.getAsdtl());
		
		switch(addidto.getStoremember()){
		case "01" : 
			btnRadioButton_6.setSelection(true);
			btnRadioButton_7.setSelection(false);
			break;
		case "02" : 
			btnRadioButton_6.setSelection(false);
			btnRadioButton_7.setSelection(true);
			break;
		}
		
		
		switch(addidto.getPricecomparison()){
		case "01": btnRadioButton_8.setSelection(true);btnRadioButton_9.setSelection(false);break;
		case "02": btnRadioButton_8.setSelection(false);btnRadioButton_9.setSelection(true);break;
		}
		
		switch(addidto.getPricecomparison_enuri()){
		case "01": btnRadioButton_8_1.setSelection(true);btnRadioButton_9_1.setSelection(false);break;
		case "02": btnRadioButton_8_1.setSelection(false);btnRadioButton_9_1.setSelection(true);break;
		}
		
		// An empty code is treated like "02", not registered.
		switch(addidto.getPricecomparison_danawa()){
		case "01": btnRadioButton_8_2.setSelection(true);btnRadioButton_9_2.setSelection(false);break;
		case "": btnRadioButton_8_2.setSelection(false);btnRadioButton_9_2.setSelection(true);break;
		case "02": btnRadioButton_8_2.setSelection(false);btnRadioButton_9_2.setSelection(true);break;
		}
		
		
		
		// "01" means a minimum is set and loads its quantity; "02" selects no limit.
		switch(addidto.getMinimumtyp()){
		case "01": 
			btnRadioButton_11.setSelection(true);
			btnRadioButton_10.setSelection(false);
			txt_minimumqty.setText(addidto.getMinimumqty());
			break;
		case "02": btnRadioButton_10.setSelection(true);break;
		}
		
		
		// "01" means a maximum is set and loads both limits; "02" selects no limit.
		switch(addidto.getMaximumtyp()){
		case "01": 
			btnRadioButton_13.setSelection(true);
			btnRadioButton_12.setSelection(false);
			txt_maximumval.setText(addidto.getMaximumval());
			txt_maximumqty.setText(addidto.getMaximumqty());
			break;
		case "02": btnRadioButton_12.setSelection(true);break;
		}
		
		
		scb_tax.selectValue(addidto.getSurtax());
		
		
		// Tag "01" selects "use", enables the tag choices and loads them; "02" selects "not use"
		// without changing enablement.
		switch(addidto.getTag()){
		case "01" :
			btnRadioButton_14.setSelection(true);
			btnRadioButton_15.setSelection(false);
			btnRadioButton_81.setEnabled(true);
			btnRadioButton_82.setEnabled(true);
			text_31.setEnabled(true);
			btnCheckButton_13.setEnabled(true);
			
			switch(addidto.getTagvalue1()){
			case "01" :
				btnRadioButton_81.setSelection(true);
				// tagvalue3 "01" checks the box that excludes tags missing from the tag
				// dictionary.
				if(addidto.getTagvalue3().equals("01")){
					btnCheckButton_13.setSelection(true);
				}else{
					btnCheckButton_13.setSelection(false);
				}
				break;
			case "02" : 
				btnRadioButton_82.setSelection(true);
				btnRadioButton_81.setSelection(false);
				text_31.setText(addidto.getTagvalue2());
				
				if(addidto.getTagvalue3().equals("01")){
					btnCheckButton_13.setSelection(true);
				}else if (addidto.getTagvalue3().equals("02")){
					btnCheckButton_13.setSelection(false);
				}
				break;
			}
			break;
		case "02" :
			btnRadioButton_15.setSelection(true);
			break;
		}
		
		// Any code other than "01" counts as hidden. The reason widgets are shown, and the text is
		// loaded when it is non-null.
		if(addidto.getReview().equals("01")){
			btn_review01.setSelection(true);
			btn_review02.setSelection(false);
		}else{
			btn_review01.setSelection(false);
			btn_review02.setSelection(true);
			lbl_reviewUnExposeReason.setVisible(true);
			txt_reviewUnExposeReason.setVisible(true);
			if(addidto.getReviewUnExposeReason()!=null){
				txt_reviewUnExposeReason.setText(addidto.getReviewUnExposeReason());
			}
			
		}
		
		// The publication code "01" selects the publication radio, and publicationvalue1 "01" also
		// checks the independent-publication box.
		if(addidto.getPublication().equals("01")){
			btnRadioButton_33.setSelection(true);
			
			if(addidto.getPublicationvalue1().equals("01")){
				btnCheckButton_12.setSelection(true);
			}
		}else{
			btnRadioButton_32.setSelection(true);
		}
		
		
		if(addidto.getCulturalexpense().equals("01")){
			btnRadioButton_35.setSelection(true);
		}else{
			btnRadioButton_34.setSelection(true);
		}
		
		// A code other than "01" selects the second radio and explicitly clears the first, which
		// may be selected by default.
		if(addidto.getRequiredoption().equals("01")){
			btnRadioButton_36.setSelection(true);
		}else{
			btnRadioButton_37.setSelection(true);
			btnRadioButton_36.setSelection(false);
		}
		
		if(addidto.getAddbuyoptmodify().equals("01")){
			btnRadioButton_38.setSelection(true);
		}else{
			btnRadioButton_39.setSelection(true);
			btnRadioButton_38.setSelection(false);
		}
		
		if(addidto.getAddbuyoptionyn().equals("01")){
			btnRadioButton_40.setSelection(true);
		}else{
			btnRadioButton_41.setSelection(true);
			btnRadioButton_40.setSelection(false);
		}
		
		if(addidto.getExcludeoption().equals("01")){
			btnCheckButton_3.setSelection(true);
		}
		scb_optionlength.selectValue(addidto.getOptionlength());
		
		scb_addbuyoptionlength.selectValue(addidto.getAddbuyoptionlength());
	
		// Special-character text is loaded only for "03" (replace with typed text), matching what
		// okPressed saves.
		scb_optionchar.selectValue(addidto.getSpecialcharvalue1());
			
		if(scb_optionchar.getSelectionValue().equals("03")){
			txt_optionchar.setText(addidto.getSpecialcharvalue2());
		}
		
		scb_addbuychar.selectValue(addidto.getSpecialcharvalue3());
		if(scb_addbuychar.getSelectionValue().equals("03")){
			txt_addbuychar.setText(addidto.getSpecialcharvalue4());
		}
		
		switch(addidto.getOptionsort()){
		case "01" : btnRadioButton_42.setSelection(true);break;
		case "02" : btnRadioButton_43.setSelection(true);break;
		case "03" : btnRadioButton_44.setSelection(true);break;
		case "04" : btnRadioButton_45.setSelection(true);break;
		}
		
		
		
		// Immediate-discount value1 codes are "01" PC, "02" mobile and "00" both, the same codes
		// okPressed writes.
		if(addidto.getImmediscount().equals("01")){
			btnRadioButton_47.setSelection(true);
			btnRadioButton_46.setSelection(false);
			
			switch(addidto.getImmediscountvalue1()){
			case "01" : btnCheckButton_4.setSelection(true); btnCheckButton_4.setEnabled(true);break;
			case "02" : btnCheckButton_5.setSelection(true); btnCheckButton_5.setEnabled(true);break;
			case "00" : 
				btnCheckButton_4.setSelection(true); btnCheckButton_4.setEnabled(true); 
				btnCheckButton_5.setSelection(true); btnCheckButton_5.setEnabled(true); 
				break;
			}
			
			if(btnCheckButton_4.getSelection()){
				lblNewLabel_93.setEnabled(true);
				lblNewLabel_94.setEnabled(true);
				text_8.setText(addidto.getImmediscountvalue2());
				text_8.setEnabled(true);
				scb_pcdiscount.selectValue(addidto.getImmediscountvalue3());
				cb_pcdiscount.setEnabled(true);
				btnCheckButton_6.setEnabled(true);
				
				// The stored start is date + "T" + "HH" + ":" + "mm", so characters 0–9 are the
				// date, 11–12 the hour and 14–15 the minute. A blank start skips the period.
				if(addidto.getImmedisstartdate().trim().length()!=0){
					btnCheckButton_6.setSelection(true);
					
				
					String date  = addidto.getImmedisstartdate().substring(0, 10);
					String hour  = addidto.getImmedisstartdate().substring(11, 13);
					String min = addidto.getImmedisstartdate().substring(14, 16);
					
					// The end is sliced at the same positions, so it must share the layout
					// whenever a start exists.
					String date1  = addidto.getImmedisenddate().substring(0, 10);
					String hour2  = addidto.getImmedisenddate().substring(11, 13);
					String min3 = addidto.getImmedisenddate().substring(14, 16);
					
					text_9.setText(date);
					text_9.setEnabled(true);
					
					scb_pchour1.selectValue(hour);
					cb_pchour1.setEnabled(true);
					
					scb_minutes1.selectValue(min);
					
					cb_minutes1.setEnabled(true);
					
					
					text_10.setText(date1);
					text_10.setEnabled(true);
					
					scb_pchour2.selectValue(hour2);
					cb_pchour2.setEnabled(true);
					
					scb_minutes2.selectValue(min3);
					cb_minutes2.setEnabled(true);
				
				}
				
				
			
			}
			if(btnCheckButton_5.getSelection()){
				label_35.setEnabled(true);
				label_36.setEnabled(true);
				text_11.setText(addidto.getImmediscountvalue5());
				text_11.setEnabled(true);
				scb_mobilediscount.selectValue(addidto.getImmediscountvalue6());
			
				cb_mobilediscount.setEnabled(true);
				
				
				if(addidto.getImmedismobilestartdate().trim().length()!=0){
					button.setSelection(true);
					btn_reservationSalePeriod.setEnabled(true);
					
					// "period" marks a day-count period, and the end value then holds the period
					// code instead of a date.
					if(addidto.getImmedismobilestartdate().equals("period")){
						btn_reservationSalePeriod.setSelection(true);
						cbo_reservationSalePeriod.setEnabled(true);
						scb_reservationSalePeriod.selectValue(addidto.getImmedismobileenddate());
					}else{
					
						
						String date  = addidto.getImmedismobilestartdate().substring(0, 10);
						String hour  = addidto.getImmedismobilestartdate().substring(11, 13);
						String min = addidto.getImmedismobilestartdate().substring(14, 16);
						
						String date1  = addidto.getImmedismobileenddate().substring(0, 10);
						String hour2  = addidto.getImmedismobileenddate().substring(11, 13);
						String min3 = addidto.getImmedismobileenddate().substring(14, 16);
						
						text_12.setText(date);
						text_12.setEnabled(true);
						
						scb_mobilehour1.selectValue(hour);
						cb_mobilehour1.setEnabled(true);
						
						scb_mobileminutes1.selectValue(min);
						cb_mobileminutes1.setEnabled(true);
						
						text_13.setText(date1);
						text_13.setEnabled(true);
						
						scb_mobilehour2.selectValue(hour2);
						cb_mobilehour2.setEnabled(true);
						
						scb_mobileminutes2.selectValue(min3);
						cb_mobileminutes2.setEnabled(true);
					}
					
				}
			}
		}else{
			btnRadioButton_46.setSelection(true);
			
		}
		
		
		

		// Loads and enables the plural-purchase fields directly rather than through setpluralbuy.
		if(addidto.getPluralbuy().equals("01")){
			
			lblNewLabel_98.setEnabled(true);
			lblNewLabel_99.setEnabled(true);
			lblNewLabel_100.setEnabled(true);
			
			btnRadioButton_49.setSelection(true);
			btnRadioButton_48.setSelection(false);
			text_14.setText(addidto.getPluralbuyvalue1());
			text_14.setEnabled(true);
			scb_pluralbuyvalue1.selectValue(addidto.getPluralbuyvalue2());
			cb_pluralbuyvalue1.setEnabled(true);
			text_15.setText(addidto.getPluralbuyvalue3());
			text_15.setEnabled(true);
			scb_pluralbuyvalue2.selectValue(addidto.getPluralbuyvalue4());
			cb_pluralbuyvalue2.setEnabled(true);
			btnCheckButton_7.setEnabled(true);
			// A non-blank start date checks the period box and fills both dates.
			if(addidto.getPluralbuystartdate().trim().length()!=0){
				btnCheckButton_7.setSelection(true);
				text_16.setText(addidto.getPluralbuystartdate());
				text_16.setEnabled(true);
				text_17.setText(addidto.getPluralbuyenddate());
				text_17.setEnabled(true);
			}
		
		}else{
			btnRadioButton_48.setSelection(true);
		}
		
		if(addidto.getPointprod().equals("01")){
			btnRadioButton_51.setSelection(true);
			btnRadioButton_50.setSelection(false);
	
			
			// Called after selecting radio 51 so the point inputs are enabled before the values
			// arrive.
			setpointprod();
			
			text_18.setText(addidto.getPointprodvalue1());
			scb_pointprod.selectValue(addidto.getPointprodvalue2());
			
			
			
			
			if(addidto.getPointprodstartdate().trim().length()!=0){
				btnCheckButton_8.setSelection(true);
				// The period box is checked first so setpointprod1 enables the date inputs.
				setpointprod1();
				text_19.setText(addidto.getPointprodstartdate());
				text_20.setText(addidto.getPointprodenddate());
			}
		}else{
			btnRadioButton_50.setSelection(true);
	
		}
		
		// Enables the review-reward labels and inputs directly rather than through setpointreview.
		if(addidto.getPointreview().equals("01")){
			lblNewLabel_107.setEnabled(true);
			lblNewLabel_108.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			lblNewLabel_110.setEnabled(true);
			lblNewLabel_111.setEnabled(true);
			lblNewLabel_112.setEnabled(true);
			lblNewLabel_113.setEnabled(true);
			lblNewLabel_114.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			lblNewLabel_116.setEnabled(true);
			
			
			btnRadioButton_53.setSelection(true);
			btnRadioButton_52.setSelection(false);
			text_21.setText(addidto.getPointreviewvalue1());
			text_21.setEnabled(true);
			text_22.setText(addidto.getPointreviewvalue2());
			text_22.setEnabled(true);
			text_23.setText(addidto.getPointreviewvalue3());
			text_23.setEnabled(true);
			text_24.setText(addidto.getPointreviewvalue4());
			text_24.setEnabled(true);
			text_25.setText(addidto.getPointreviewvalue5());
			text_25.setEnabled(true);
			btnCheckButton_9.setEnabled(true);
			if(addidto.getPointreviewstartdate().trim().length()!=0){
				btnCheckButton_9.setSelection(true);
				text_26.setText(addidto.getPointreviewstartdate());
				text_26.setEnabled(true);
				text_27.setText(addidto.getPointreviewenddate());
				text_27.setEnabled(true);
			}
		
		}else{
			btnRadioButton_52.setSelection(true);
		}
		
		if(addidto.getInterestfree().equals("01")){
			btnRadioButton_55.setSelection(true);
			btnRadioButton_54.setSelection(false);
			
			// With 55 selected, setinterestfree enables the months combo and the period check
			// before the stored values are set.
			setinterestfree();
			scb_interestfree.selectValue(addidto.getInterestfreevalue1());
		
			if(addidto.getInterestfreestartdate().trim().length()!=0){
				btnCheckButton_10.setSelection(true);
				setinterfree();
				text_28.setText(addidto.getInterestfreestartdate());
				text_29.setText(addidto.getInterestfreeenddate());
			}
		}else{
			btnRadioButton_54.setSelection(true);
		}
		
		
		// Only "Y" selects the gift; null or any other value leaves "not set".
		if("Y".equals(addidto.getFreegift())){
			btnRadioButton_57.setSelection(true);
			btnRadioButton_56.setSelection(false);
			txtFreeGift1.setText(addidto.getFreegift1());
			txtFreeGift1.setEnabled(true);
		}else{
			btnRadioButton_56.setSelection(true);
		}
		
		scb_dupliregist.selectValue(addidto.getDuplicateregis());
		
		// Resize "01" enables the size combo and selects the stored size; otherwise the combo is
		// disabled.
		if(addidto.getImageresize().equals("01")){
			btnRadioButton_59.setSelection(true);
			btnRadioButton_58.setSelection(false);
			combo_1.setEnabled(true);
			scb_addImage1.selectValue(addidto.getImageresize1());
		}else{
			btnRadioButton_58.setSelection(true);
			combo_1.setEnabled(false);
		}
		
		// The notice list was filled by getreturnexp before init ran, so the stored post id can
		// match.
		scb_notice.selectValue(addidto.getNotice());
		if(addidto.getCustomordtyp().equals("01")){
			btnCheckButton_11.setSelection(true);
		}
		
		// Numeric settings are shown through String.valueOf.
		text.setText(String.valueOf(addidto.getSellerDc()));
		text_1.setText(String.valueOf(addidto.getDc()));
		text_46.setText(String.valueOf(addidto.getFlatDc()));
		
		text_56.setText(String.valueOf(addidto.getMargin()));
		text_57.setText(String.valueOf(addidto.getCommission()));
		
		scb_delitype.selectValue(addidto.getDeliverytype());
		
		scb_generaldelvtyp.selectValue(addidto.getGeneraldelvtyp());
		
		addidto.getOldsenddate().equals("02");
		
		// A stored custom ship day checks the custom-order box and the direct-input radio and
		// loads the text.
		if(addidto.getOldsenddatevalue1().trim().length()!=0){
			btnCheckButton_11.setSelection(true);
			btnRadioButton_61.setSelection(true);
			txt_customdelischedule.setText(addidto.getOldsenddatevalue1());
		};
		
		scb_sendschedule.selectValue(addidto.getSenddate());
		
		// The ship-day radios are then set from oldsenddate: "01" selects the default day, and
		// anything else selects direct input and loads the stored text again.
		if(addidto.getOldsenddate().equals("01")){
			btnRadioButton_60.setSelection(true);
			btnRadioButton_61.setSelection(false);
		}else{
			btnRadioButton_61.setSelection(true);
			btnRadioButton_60.setSelection(false);
			txt_customdelischedule.setText(addidto.getOldsenddatevalue1());
		}
		
		scb_deliverymethod.selectValue(addidto.getShipmethod());
		
		// Replays the clicks in order: bundle radio, setbundledship, then the region choice with
		// its set* calls, then the values.
		if(addidto.getBundledshiptyp().equals("01")){
			btnRadioButton_62.setSelection(true);
			setbundledship();
			// Selected after setbundledship enables the combo, from the list getreturnexp loaded.
			scb_bundeldship.selectValue(addidto.getBundledshipvalue1());
		}else {
			btnRadioButton_63.setSelection(true);
			btnRadioButton_62.setSelection(false);
			
			setbundledship();
			if(addidto.getBundledshipvalue2().equals("01")){
				btnRadioButton_65.setSelection(true);
				setbundledship1();
			
				if(addidto.getBundledshipvalue3().equals("01")){
					btnRadioButton_66.setSelection(true);
					setbundledship2();
					text_32.setText(addidto.getBundledshipvalue4());
				}else{
					btnRadioButton_67.setSelection(true);
					setbundledship2();
					text_33.setText(addidto.getBundledshipvalue5());
					text_34.setText(addidto.getBundledshipvalue6());
				}
			
			}else{
				btnRadioButton_64.setSelection(true);
				setbundledship1();
			}
		}

		
		scb_shipdelvtyp.selectValue(addidto.getShipdelvtyp());
		setshipdelvtyp();
		// Condition fields are loaded only for "02"; for other codes they stay disabled and blank.
		if(addidto.getShipdelvtyp().equals("02")){

			switch(addidto.getShipdelvvalue1()){
			case "01" : 
				btnRadioButton_68.setSelection(true);
				setshipdelv();
				break;
			case "02" : 
				btnRadioButton_69.setSelection(true);
				setshipdelv();
				text_35.setText(addidto.getDelvcost());
				text_36.setText(addidto.getShipdelvvalue2());
				scb_delvfeepaytype.selectValue(addidto.getShipdelvvalue8());
				break;
			case "03" : 
				btnRadioButton_70.setSelection(true);
				setshipdelv();
				text_35.setText(addidto.getDelvcost());
				scb_delvfeepaytype.selectValue(addidto.getShipdelvvalue8());
				break;
			case "04" : 
				btnRadioButton_71.setSelection(true);
				setshipdelv();
				// A non-blank shipdelvvalue3 means a repeat charge every that many items.
				// Otherwise shipdelvvalue10 picks two tiers ("01") or three tiers ("02").
				if(addidto.getShipdelvvalue3().trim().length()!=0){
					btnRadioButton_72.setSelection(true);
					setshipdelv1();
					text_37.setText(addidto.getShipdelvvalue3());
				}else{
					if(addidto.getShipdelvvalue10().equals("01")){
						btnRadioButton_73.setSelection(true);
						setshipdelv2();
						text_38.setText(addidto.getShipdelvvalue4());
						text_41.setText(addidto.getShipdelvvalue7());
					
					}else if(addidto.getShipdelvvalue10().equals("02")){
						btnRadioButton_74.setSelection(true);
						setshipdelv2();
						text_39.setText(addidto.getShipdelvvalue5());
						text_40.setText(addidto.getShipdelvvalue6());
						text_38.setText(addidto.getShipdelvvalue4());
						text_41.setText(addidto.getShipdelvvalue7());
					}
				}
				// Fee and payment type are loaded for each quantity mode.
				text_35.setText(addidto.getDelvcost());
				scb_delvfeepaytype.selectValue(addidto.getShipdelvvalue8());
				break;
			}
		}
		

		
		// Only "T" checks the free-over-amount policy and loads its amount.
		if(addidto.getFreedelivery().equals("T")){
			btnCheckButton_14.setSelection(true);
			txt_expprc.setText(String.valueOf(addidto.getExpprc()));
		}else{
			btnCheckButton_14.setSelection(false);
		}
		
		text_42.setText(addidto.getShipdelvvalue9());
		
		scb_retncngexp.selectValue(addidto.getRetncngexp());
		text_43.setText(addidto.getRetcost());
		text_44.setText(addidto.getCngcost());
		
		// The ids must exist in the lists getreturnexp loaded for these selections to match.
		scb_outaddr.selectValue(addidto.getOutid());
		scb_retaddr.selectValue(addidto.getRetid());
		
		scb_deliverycompany.selectValue(addidto.getDeliverycompanyCode());
		// Only "Y" selects "has notes" and loads the text; setspecifies runs in both branches.
		if("Y".equals(addidto.getSpecifies())){
			btnRadioButton_76.setSelection(true);
			btnRadioButton_75.setSelection(false);			
		
			setspecifies();
			text_45.setText(addidto.getSpecifies1());
		}else{
			btnRadioButton_75.setSelection(true);
			btnRadioButton_76.setSelection(false);
			setspecifies();
		}
		
		if(addidto.getTitleyn().equals("01")){
			btnRadioButton_77.setSelection(true);
			btnRadioButton_78.setSelection(false);
		}else{
			
			btnRadioButton_77.setSelection(false);;
			btnRadioButton_78.setSelection(true);;
		}
		
		
		// Collective-application code "01" selects the second radio.
		if(addidto.getCollectiveapplication().equals("01")){
			btnRadioButton_79.setSelection(false);
			btnRadioButton_80.setSelection(true);
		}else{
			btnRadioButton_79.setSelection(true);
			btnRadioButton_80.setSelection(false);
		}
		
		scb_banlang.selectValue(addidto.getBanlang());

		// The banned-word text is loaded only for "03".
		if(addidto.getBanlang().equals("03")){
			txt_banlangvalue.setText(addidto.getBanlangvalue1());
		}
		
		text_47.setText(addidto.getInfogosivalue1());
		text_48.setText(addidto.getInfogosivalue2());
		text_49.setText(addidto.getInfogosivalue3());
		text_50.setText(addidto.getInfogosivalue4());
		text_51.setText(addidto.getInfogosivalue5());
		
		scb_prodnmoutput.selectValue(addidto.getProdnmoutput());

		text_52.setText(addidto.getProdnmstart());
		text_53.setText(addidto.getProdnmend());
		text_54.setText(addidto.getProdinfotop());
		text_55.setText(addidto.getProdinfobottom());
		scb_proddetailendoutput.selectValue(addidto.getProddetailendoutput());
		
		
		// "Y" checks size change and loads the four size values.
		if(addidto.getChangesize().equals("Y")){
			btn_changesize.setSelection(true);
			txt_changesizex.setText(addidto.getChangeSizeX());
			txt_changesizey.setText(addidto.getChangeSizeY());
			txt_changesizew.setText(addidto.getChangeSizeW());
			txt_changesizeh.setText(addidto.getChangeSizeH());
		}
		
		txt_rotaion.setText(String.valueOf(addidto.getAngle()));
		txt_scaled.setText(String.valueOf(addidto.getScalePercent()));

		if(addidto.getDetailkeywordb().equals("Y")){
			btn_detailkeyword.setSelection(true);
			txt_detailkeywordL.setText(addidto.getDetailKeywordL());
			txt_detailkeywordR.setText(addidto.getDetailKeywordR());
		}
		if(addidto.getDetailproductcodeb().equals("Y")){
			btn_detailproductcode.setSelection(true);
			txt_detailproductcodeL.setText(addidto.getDetailProductCodeL());
			txt_detailproductcodeR.setText(addidto.getDetailProductCodeR());
		}
		if(addidto.getDetailproductnameb().equals("Y")){
			btn_detailproductname.setSelection(true);
			txt_detailproductnameL.setText(addidto.getDetailProdcutNameL());
			txt_detailproductnameR.setText(addidto.getDetailProdcutNameR());
		}
		if(addidto.getAddoptionlb().equals("Y")){
			btn_addoptionl.setSelection(true);
			txt_addoptionl.setText(addidto.getAddOptionL());
		}
		if(addidto.getAddoptionrb().equals("Y")){
			btn_addoptionr.setSelection(true);
			txt_addoptionr.setText(addidto.getAddOptionR());
		}

		
		// The size texts are filled again unconditionally, so stored values show even when the
		// change check is off.
		txt_changesizex.setText(addidto.getChangeSizeX());
		txt_changesizey.setText(addidto.getChangeSizeY());
		txt_changesizew.setText(addidto.getChangeSizeW());
		txt_changesizeh.setText(addidto.getChangeSizeH());
		
		if(addidto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		
		if(addidto.getRemoveImgTextYN().equals("Y")){
			btn_removeImgTextYN.setSelection(true);
		}
		
		
		// These refills run whatever the flags hold; String.valueOf shows a null value as the text
		// "null".
		txt_detailkeywordL.setText(String.valueOf(addidto.getDetailKeywordL()));
		txt_detailkeywordR.setText(String.valueOf(addidto.getDetailKeywordR()));
		txt_detailproductcodeL.setText(String.valueOf(addidto.getDetailProductCodeL()));
		txt_detailproductcodeR.setText(String.valueOf(addidto.getDetailProductCodeR()));
		txt_detailproductnameL.setText(String.valueOf(addidto.getDetailProdcutNameL()));
		txt_detailproductnameR.setText(String.valueOf(addidto.getDetailProdcutNameR()));
		txt_addoptionl.setText(addidto.getAddOptionL());
		txt_addoptionr.setText(addidto.getAddOptionR());
		

		// "0" and "1" set the category check; other values leave it as it is.
		switch(addidto.getIsCategory()){
		case "0" : 
			btn_isCategY.setSelection(false);
			break;
		case "1" : 
			btn_isCategY.setSelection(true);
			break;
		}
		
		txt_categNo.setText(addidto.getShopcatno());
		txt_shopcatsitenm.setText(addidto.getShopcatsitenm());
		
		// Seeding catDto lets okPressed keep the stored category when the user saves without
		// choosing a new one, and it satisfies the category-number check.
		catDto.setShoplagcatcd(addidto.getLagcatcd());
		catDto.setShopmidcatcd(addidto.getMidcatcd());
		catDto.setShopsmlcatcd(addidto.getSmlcatcd());
		catDto.setShopdetcatcd(addidto.getDetcatcd());
		catDto.setShopcatno(addidto.getShopcatno());
		catDto.setShopcatsitenm(addidto.getShopcatsitenm());
		

	}

	/**
	 * Shop id "shop0055" gets a fixed display name written into mstdto itself. getCatefory later
	 * passes the shown name to dao.getShopcd, so the text in txt_shopnam decides which shop code
	 * the category search uses.
	 */
	private void setShopCodeforCategory() {

		if(mstdto.getShopid().equals("shop0055")) {
			mstdto.setShopnm("스마트스토어");
		}
		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
	}

	/**
	 * Category search. It resolves the shop code from the shown name, then reads password, auth
	 * key and api key from positions 4, 7 and 12 of the shop detail row, then loads the large
	 * level. A loading bar wraps the work and is closed by try-with-resources.
	 */
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {

				contents.clear();
				shopcd = dao.getShopcd(txt_shopnam.getText());

				shopId = txt_shopid.getText();
				// Exceptions inside this block, including an index error from a short detail row,
				// are dropped without a message, and the combos keep their state.
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				getLargeCatefory(shopId, shopPw, shopcd, authkey1);

			} catch (Exception e) {
			}
		} catch (Throwable thrown) {
			// Errors outside the inner block, such as one from closing the loading bar, are
			// rethrown unchecked.
			throw rethrow$(thrown);
		}
	}

	/**
	 * Middle level for a large code. Builds a request with catSelect "1" and the large code, and
	 * takes cached rows from L2_contents when present. Otherwise it asks the level "2" command and
	 * caches the rows, even an empty list when no command exists. On an exception a message shows
	 * and nothing is cached, so the next pick retries. Binding uses index 0 as code and index 1 as
	 * name, under a prompt item.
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
		dto.setSdcatemath(contents_match);

		List<List<String>> MidiumList = new ArrayList<List<String>>();
		if(L2_contents.containsKey(key)) {
			MidiumList = L2_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {

				// The command is cast to IShopListener to register this dialog; a command that
				// does not implement it throws ClassCastException, which is caught below.
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);

					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						MidiumList.add(list);
					}
				}

				// Cached after the loop, an empty list included.
				L2_contents.put(key, MidiumList);

			} catch (Exception e) {

				MessageDialog.openInformation(getShell() , TITLE ,e.getMessage());
			}
		}

		scb_categmidcd.setCodeBind(MidiumList, 0, 1, "CLASS_CD2")
		.build("-- 중분류 선택 --");

	}


	/**
	 * Small level for a middle code. The request also carries the selected large code, and the
	 * cache is keyed by the middle code alone. Failure handling matches setCateglarge.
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
		dto.setSdcatemath(contents_match);

		List<List<String>> SmallList = new ArrayList<List<String>>();

		if(L3_contents.containsKey(key)) {
			SmallList = L3_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {

				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {

					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());

						SmallList.add(list);
					}
				}
				L3_contents.put(key, SmallList);
			} catch (Exception e) {

				MessageDialog.openInformation(getShell() , TITLE ,e.getMessage());
			}

		}
		scb_categsmlcd.setCodeBind(SmallList, 0, 1, "CLASS_CD3")
		.build("-- 소분류 선택 --");
	}


	/**
	 * Detail level for a small code. The request carries the selected large and middle codes; on
	 * success the rows are cached under the small code alone.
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
		dto.setSdcatemath(contents_match);

		List<List<String>> DetailList = new ArrayList<List<String>>();

		if(L4_contents.containsKey(key)) {
			DetailList = L4_contents.get(key);
		} else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {

				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null) {

					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						DetailList.add(list);
					}
					// Stored only when a command exists, unlike the middle and small levels.
					L4_contents.put(key, DetailList);
				}
			} catch (Exception e) {

				MessageDialog.openInformation(getShell() , TITLE ,e.getMessage());
			}
		}
		scb_categdetcd.setCodeBind(DetailList, 0, 1, "CLASS_CD4")
		.build("-- 세분류 선택 --");
	}

	/**
	 * Large level. Asks the level "1" command with the credentials and auth key, appends rows to
	 * contents, and binds them under the "대분류" prompt. There is no null check on the command; any
	 * exception, a null command included, ends in a message box.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {

			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);

			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1")
			.build("대분류");

		} catch (Exception e){

			MessageDialog.openInformation(getShell() , TITLE ,e.getMessage());
		}

	}

	/** 카테고리 세팅**/
	protected void categorySave() {

		// Refuses until a category search has set shopcd.
		if(shopcd.equals("")) {
			MessageDialog.openInformation(getShell() , TITLE ,"쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		// Any exception in this block ends the save without a message.
		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For shop codes "shop0068" and "shop00681" each level code includes its parent's
			// code, and replace strips it. Example: large "10" with middle "1002" stores middle
			// "02", and small "100205" against that middle stores "05".
			if(shopcd.equals("shop0068") || shopcd.equals("shop00681")) {
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");
			}else {
				midcd = scb_categmidcd.getSelectionValue();
				smlcd = scb_categsmlcd.getSelectionValue();
				detcd = scb_categdetcd.getSelectionValue();
			}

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

			// The deepest non-empty level wins, checked from detail upward. With detail "" and
			// small "345" the number is "345".
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream()
					.filter(p -> !p.isEmpty()).findFirst().orElse("");

			catDto.setShopcatno(val);

			// The full name comes from the category map for this shop and number; a null name
			// counts as empty.
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// An empty name with an empty number means nothing was chosen; an empty name with a
			// number means the number is not mapped. Both stop without updating the text fields,
			// although catDto already holds the new codes and number.
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
			} else if(fullname.equals("")) {
				MessageDialog.openInformation(getShell() , TITLE ,"해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}
			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);

			MessageDialog.openInformation(getShell() , TITLE ,"쇼핑몰 카테고리를 저장했습니다.");

		} catch (Exception e1) {

		}
	}

	/**
	 * Unchecking clears the shown number and name and catDto's number and name, but keeps its
	 * level codes; okPressed then saves isCategory "0".
	 */
	protected void setcategSetting() {

		if(btn_isCategY.getSelection()) {

			// Disabling the composite makes its child widgets unusable without changing their own
			// enabled flags.
			composite151.setEnabled(true);

		} else {
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}
	}

	protected void setsizeSetting() {

		// Enablement only; okPressed validates and saves the four sizes by the check's state, not
		// by these flags.
		if(btn_changesize.getSelection()) {
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		} else {
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);
		}
	}

	protected void setdetailSetting() {

		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}

	protected void setdetailSetting1() {

		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}

	protected void setdetailSetting2() {

		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}

	protected void setoptionSetting() {

		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		} else {
			txt_addoptionl.setEnabled(false);
		}
	}

	protected void setoptionSetting2() {

		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		} else {
			txt_addoptionr.setEnabled(false);
		}
	}

	/**
	 * Validates in a fixed order and returns at the first failure with a message and focus on the
	 * offending widget, leaving the dialog open. It then builds a new DTO from the widgets,
	 * resolves the selected ids against the lists getreturnexp loaded, and saves through
	 * ShoppingMallDao. super.okPressed closes the dialog only when the DAO reports a non-zero
	 * result, and any exception shows a message and keeps the dialog open.
	 */
	@Override
	protected void okPressed() {

		try {

			// 파라미터 체크 리스트
			// 1. 제목은 필수값
			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			// 2. 새창에 버튼을 눌러 카테고리를 반드시등록
			if (btn_isCategY.getSelection()) {
				// The category number comes from categorySave or from init; a null number would
				// throw here and reach the outer catch.
				if (catDto.getShopcatno().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
					btn_isCategY.setFocus();
					return;
				}
			}
			// 3. 출고지 필수 저장

			if (scb_outaddr.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "출고지를 입력하여 주시기 바랍니다.");
				cb_outaddr.setFocus();
				return;
			}
			// 4. 반품/교환 배송지 필수 저장
			if (scb_retaddr.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환 배송지를 입력하여 주시기 바랍니다.");
				cb_retaddr.setFocus();
				return;
			}
			// 5. 택배사 선택
			if (scb_deliverycompany.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				cb_deliverycompany.setFocus();
				return;
			}
			// 6. AS정보 입력
			if (txt_astelno.getText().trim().length() == 0 || txt_asdtl.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "A/S 정보를 입력하여 주시기 바랍니다.");
				txt_astelno.setFocus();
				return;
			}
			// 7. 반품교환택배 체크
			if (scb_retncngexp.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환택배사를 선택하여 주시기 바랍니다.");
				cb_retncngexp.setFocus();
				return;
			}
			// 8. 묶음배송 정보체크(지정선택시 리스트 선택하지 않았으면 창을 닫지 않는다.)
			if (btnRadioButton_62.getSelection()) {
				// Bundling needs a group chosen from the list getreturnexp loaded.
				if (scb_bundeldship.getSelectionValue().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "묶음배송 그룹을 선택해주세요");
					cb_bundeldship.setFocus();
					return;
				}
			}
			// 12 포인트 상품 구매시 필수 저장
			if (btnRadioButton_51.getSelection()) {
				// Checks the untrimmed length, so only a fully empty box is rejected.
				String value = text_18.getText();
				if (value.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "포인트 상품 구매시 지급 값을 확인하여 주시기 바랍니다.");
					text_18.setFocus();
					return;
				}
			}
			// 13. 지역별 추가비용 설정
			if (btnRadioButton_63.getSelection()) {
				if (btnRadioButton_65.getSelection()) {
					// With regional fees on, one of 66 or 67 must be selected and its fee inputs
					// must be non-empty.
					if (!btnRadioButton_66.getSelection() && !btnRadioButton_67.getSelection()) {
						MessageDialog.openInformation(getShell(), TITLE, "지역별 추가 배송비 설정 조건을 선택하여 주시기 바랍니다.");
						btnRadioButton_66.setFocus();
						return;
					} else {

						if (btnRadioButton_66.getSelection()) {
							if (text_32.getText().length() == 0) {
								MessageDialog.openInformation(getShell(), TITLE, "2권역 배송비를 입력하여 주시기 바랍니다.");
								text_32.setFocus();
								return;
							}
						}
						if (btnRadioButton_67.getSelection()) {
							if (text_33.getText().length() == 0 || text_34.getText().length() == 0) {
								MessageDialog.openInformation(getShell(), TITLE, "3권역 배송비를 입력하여 주시기 바랍니다.");
								text_33.setFocus();
								return;
							}
						}

					}
				}
			}
			// 14. 배송비 유형 02 선택시 필수값 체크
			if (scb_shipdelvtyp.getSelectionValue().equals("02")) {
				// 텍스트 필수 값 체크
				// 배송비 조건 미선택시 경고창
				if (btnRadioButton_68.getSelection() || btnRadioButton_69.getSelection() || btnRadioButton_70.getSelection()
						|| btnRadioButton_71.getSelection()) {
					if (btnRadioButton_69.getSelection()) {
						if (text_35.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "기본배송비를 입력하여 주시기 바랍니다.");
							text_35.setFocus();
							return;
						}
						if (text_36.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "조건부 무료 조건을 입력하여 주시기 바랍니다.");
							text_36.setFocus();
							return;
						}
					}

					if (btnRadioButton_70.getSelection()) {
						if (text_35.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "기본배송비를 입력하여 주시기 바랍니다.");
							text_35.setFocus();
							return;
						}

					}
					if (btnRadioButton_71.getSelection()) {
						if (text_35.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "기본배송비를 입력하여 주시기 바랍니다.");
							text_35.setFocus();
							return;
						} else {
							// For quantity-based fees one of 72, 73 or 74 must be chosen, and only
							// the repeat count of 72 is checked for content.
							if (!btnRadioButton_72.getSelection() && !btnRadioButton_73.getSelection() && !btnRadioButton_74.getSelection()) {
								MessageDialog.openInformation(getShell(), TITLE, "수량별 부과 배송비 조건을 선택하여 주시기 바랍니다.");
								btnRadioButton_72.setFocus();
								return;
							}
							if (btnRadioButton_72.getSelection()) {
								if (text_37.getText().length() == 0) {
									MessageDialog.openInformation(getShell(), TITLE, "수량별 부과 배송비 조건을 입력하여 주시기 바랍니다.");
									text_37.setFocus();
									return;
								}
							}
						}
					}

				} else {
					MessageDialog.openInformation(getShell(), TITLE, "배송비 조건을 선택해 주시기 바랍니다.");
					btnRadioButton_68.setFocus();
					return;
				}
			}
			// 15 텍스트 리뷰 작성시 지급값 필수 값 체크
			if (btnRadioButton_53.getSelection()) {
				String value = text_21.getText();
				if (value.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "텍스트 리뷰 작성시 지급 값을 입력하여 주시기 바랍니다.");
					text_21.setFocus();
					return;
				}
			}
			// 18 사진사이즈 변경시 x,y,w,h필수갑 입력
			if (btn_changesize.getSelection()) {
				if (txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || txt_changesizew.getText().equals("") || txt_changesizeh
						.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}
			// 19 상세설명 양쪽에 HTML필수갑 입력
			{
				if (btn_detailkeyword.getSelection()) {
					if (txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) {
						MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
						txt_detailkeywordL.setFocus();
						return;
					}
				}
				if (btn_detailproductcode.getSelection()) {
					if (txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) {
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
						txt_detailproductcodeL.setFocus();
						return;
					}
				}
				if (btn_detailproductname.getSelection()) {
					if (txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) {
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
						txt_detailproductnameL.setFocus();
						return;
					}
				}
			}

			// 20. 즉시할인 선택시 할인 입력값 검증
			if (btnRadioButton_47.getSelection()) {
				// The discount checks live in isDiscountSelectionValid, which shows its own
				// message.
				if (!isDiscountSelectionValid()) {
					return;
				}
			}

			// 21. 리뷰노출안함 체크시 사유 입력
			if (btn_review02.getSelection()) {
				if (txt_reviewUnExposeReason.getText() == null || txt_reviewUnExposeReason.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "리뷰 노출안함 선택 시 사유를 반드시 입력해 주세요.");
					txt_reviewUnExposeReason.setFocus();
					return;
				}
			}

			// A fresh DTO is filled from the widgets; fields not written here keep whatever
			// defaults the DTO class gives them.
			ShopProductNaverStoreAdditionDto dto = new ShopProductNaverStoreAdditionDto();
			// 상품불러오기에서 카테고리 값 호출 했는지 여부
			dto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");

			// 카테고리 맵핑
			dto.setLagcatcd(catDto.getShoplagcatcd());
			// The category codes come from init or categorySave, even when the category check is
			// off.
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			dto.setShopcd(mstdto.getShopid());
			// Copy mode targets the shop given to the last constructor when both values are
			// present; otherwise the record stays with mstdto's shop.
			if (status != null && status.equals("copy")) {
				if (shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				} else {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				}
			} else {
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			}
			dto.setTitle(txt_title.getText());
			// The two ratio flags are saved independently as "Y" or "N".
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			dto.setProdstats(btnStatsNew.getSelection() ? "01" : "02");
			// These three are saved as fixed codes whatever the custom-made widgets show.
			dto.setCustommade("");
			dto.setCustommadevalue1("02");
			dto.setModelchoice("02");
			dto.setSalesperiod(scb_salePeriod.getSelectionValue());
			dto.setOrigin(btnCheckButton.getSelection() ? "01" : "");
			dto.setMinortyp(btnRadioButton_4.getSelection() ? "01" : "02");
			dto.setAstelno(txt_astelno.getText());
			dto.setAsdtl(txt_asdtl.getText());
			dto.setStoremember(btnRadioButton_6.getSelection() ? "01" : "02");

			dto.setPricecomparison(btnRadioButton_8.getSelection() ? "01" : "02");
			dto.setPricecomparison_enuri(btnRadioButton_8_1.getSelection() ? "01" : "02");
			dto.setPricecomparison_danawa(btnRadioButton_8_2.getSelection() ? "01" : "02");
			dto.setMinimumtyp(btnRadioButton_11.getSelection() ? "01" : "02");
			if (dto.getMinimumtyp().equals("01")) {
				dto.setMinimumqty(txt_minimumqty.getText());
			}
			dto.setMaximumtyp(btnRadioButton_13.getSelection() ? "01" : "02");
			if (dto.getMaximumtyp().equals("01")) {
				// Blank after trimming becomes ""; otherwise the untrimmed text is kept, as in the
				// similar lines below.
				dto.setMaximumval(txt_maximumval.getText().trim().length() == 0 ? "" : txt_maximumval.getText());
				dto.setMaximumqty(txt_maximumqty.getText().length() == 0 ? "" : txt_maximumqty.getText());
			}
			dto.setSurtax(scb_tax.getSelectionValue());
			// Saved as a fixed "01" whatever scb_banlanguage shows.
			dto.setBanlanguage("01");
			dto.setTag(btnRadioButton_14.getSelection() ? "01" : "02");
			if (dto.getTag().equals("01")) {
				dto.setTagvalue1(btnRadioButton_81.getSelection() ? "01" : "02");
				switch (dto.getTagvalue1()) {
					case "01" :
						dto.setTagvalue3(btnCheckButton_13.getSelection() ? "01" : "02");
						break;
					case "02" :
						dto.setTagvalue2(text_31.getText().trim().length() == 0 ? "" : text_31.getText());
						dto.setTagvalue3(btnCheckButton_13.getSelection() ? "01" : "02");
						break;
				}
			}
			// These fields are saved as fixed codes and are not tied to widgets.
			dto.setProddetailmodify("01");
			dto.setProdcatemodify("02");
			dto.setBuyapply("");
			dto.setBuyapplyvalue1("02");
			dto.setDvdalbum("");
			if (btn_review01.getSelection()) {
				dto.setReview("01");
			} else {
				dto.setReview("02");
				dto.setReviewUnExposeReason(txt_reviewUnExposeReason.getText());
			}
			dto.setChildcert("02");
			dto.setMobilecoupon("01");
			dto.setMobilevalue8("01");
			dto.setPublication(btnRadioButton_33.getSelection() ? "01" : "02");
			dto.setPublicationvalue1(btnCheckButton_12.getSelection() ? "01" : "");
			dto.setCulturalexpense(btnRadioButton_35.getSelection() ? "01" : "02");
			dto.setRequiredoption(btnRadioButton_36.getSelection() ? "01" : "02");
			dto.setAddbuyoptmodify(btnRadioButton_38.getSelection() ? "01" : "02");
			dto.setAddbuyoptionyn(btnRadioButton_40.getSelection() ? "01" : "02");
			dto.setExcludeoption(btnCheckButton_3.getSelection() ? "01" : "");
			dto.setOptionlength(scb_optionlength.getSelectionValue());
			dto.setAddbuyoptionlength(scb_addbuyoptionlength.getSelectionValue());
			dto.setSpecialcharvalue1(scb_optionchar.getSelectionValue());
			if (dto.getSpecialcharvalue1().equals("03")) {
				dto.setSpecialcharvalue2(txt_optionchar.getText().trim().length() == 0 ? "" : txt_optionchar.getText());
			}
			dto.setSpecialcharvalue3(scb_addbuychar.getSelectionValue());
			if (dto.getSpecialcharvalue3().equals("03")) {
				dto.setSpecialcharvalue4(txt_addbuychar.getText().trim().length() == 0 ? "" : txt_addbuychar.getText());
			}
			// The first selected sort radio gives "01" to "04"; none selected gives "".
			dto.setOptionsort(btnRadioButton_42.getSelection() ? "01"
					: btnRadioButton_43.getSelection() ? "02"
							: btnRadioButton_44.getSelection() ? "03" : btnRadioButton_45.getSelection() ? "04" : "");
			dto.setImmediscount(btnRadioButton_47.getSelection() ? "01" : "02");
			// Both checked gives "00", PC alone "01", mobile alone "02", none "", which are the
			// codes init reads back.
			dto.setImmediscountvalue1(btnCheckButton_4.getSelection() && btnCheckButton_5.getSelection() ? "00"
					: btnCheckButton_4.getSelection() ? "01" : btnCheckButton_5.getSelection() ? "02" : "");
			if (btnCheckButton_4.getSelection()) {
				dto.setImmediscountvalue2(text_8.getText().trim().length() == 0 ? "" : text_8.getText());
				dto.setImmediscountvalue3(scb_pcdiscount.getSelectionValue());
				if (btnCheckButton_6.getSelection()) {
					// With date text D, hour "09" and minute "30", the value is "DT09:30", the
					// layout init slices.
					dto.setImmedisstartdate(text_9.getText() + "T" + scb_pchour1.getSelectionValue() + ":" + scb_minutes1.getSelectionValue());
					dto.setImmedisenddate(text_10.getText() + "T" + scb_pchour2.getSelectionValue() + ":" + scb_minutes2.getSelectionValue());
				}
			}
			if (btnCheckButton_5.getSelection()) {
				dto.setImmediscountvalue5(text_11.getText().trim().length() == 0 ? "" : text_11.getText());
				dto.setImmediscountvalue6(scb_mobilediscount.getSelectionValue());
				// The mobile period is saved only when its check is on, either as explicit dates
				// or as "period" plus the day-count code.
				if (button.getSelection()) {
					if (!btn_reservationSalePeriod.getSelection()) {
						dto.setImmedismobilestartdate(
								text_12.getText() + "T" + scb_mobilehour1.getSelectionValue() + ":" + scb_mobileminutes1.getSelectionValue());
						dto.setImmedismobileenddate(
								text_13.getText() + "T" + scb_mobilehour2.getSelectionValue() + ":" + scb_mobileminutes2.getSelectionValue());
					} else {
						dto.setImmedismobilestartdate("period");
						dto.setImmedismobileenddate(scb_reservationSalePeriod.getSelectionValue());
					}
				}
			}
			dto.setPluralbuy(btnRadioButton_49.getSelection() ? "01" : "02");
			if (dto.getPluralbuy().equals("01")) {
				dto.setPluralbuyvalue1(text_14.getText().trim().length() == 0 ? "" : text_14.getText());
				dto.setPluralbuyvalue2(scb_pluralbuyvalue1.getSelectionValue());
				dto.setPluralbuyvalue3(text_15.getText().trim().length() == 0 ? "" : text_15.getText());
				dto.setPluralbuyvalue4(scb_pluralbuyvalue2.getSelectionValue());
				if (btnCheckButton_7.getSelection()) {
					dto.setPluralbuystartdate(text_16.getText());
					dto.setPluralbuyenddate(text_17.getText());
				}
			}
			dto.setPointprod(btnRadioButton_51.getSelection() ? "01" : "02");
			if (dto.getPointprod().equals("01")) {
				dto.setPointprodvalue1(text_18.getText().trim().length() == 0 ? "" : text_18.getText());
				dto.setPointprodvalue2(scb_pointprod.getSelectionValue());
				if (btnCheckButton_8.getSelection()) {
					dto.setPointprodstartdate(text_19.getText());
					dto.setPointprodenddate(text_20.getText());
				}
			}
			dto.setPointreview(btnRadioButton_53.getSelection() ? "01" : "02");
			if (dto.getPointreview().equals("01")) {
				dto.setPointreviewvalue1(text_21.getText().trim().length() == 0 ? "" : text_21.getText());
				dto.setPointreviewvalue2(text_22.getText().trim().length() == 0 ? "" : text_22.getText());
				dto.setPointreviewvalue3(text_23.getText().trim().length() == 0 ? "" : text_23.getText());
				dto.setPointreviewvalue4(text_24.getText().trim().length() == 0 ? "" : text_24.getText());
				dto.setPointreviewvalue5(text_25.getText().trim().length() == 0 ? "" : text_25.getText());
				if (btnCheckButton_9.getSelection()) {
					dto.setPointreviewstartdate(text_26.getText());
					dto.setPointreviewenddate(text_27.getText());
				}
			}
			dto.setInterestfree(btnRadioButton_55.getSelection() ? "01" : "02");
			if (dto.getInterestfree().equals("01")) {
				dto.setInterestfreevalue1(scb_interestfree.getSelectionValue());
				if (btnCheckButton_10.getSelection()) {
					dto.setInterestfreestartdate(text_28.getText());
					dto.setInterestfreeenddate(text_29.getText());
				}
			}
			dto.setCustomordtyp(btnCheckButton_11.getSelection() ? "01" : "");// 만약
																				// 체크된다면
																				// 발송일
			if (btnCheckButton_11.getSelection()) {
				dto.setSenddate(scb_sendschedule.getSelectionValue());
			}
			// The gift is saved as "Y" or "N"; init treats only "Y" as set.
			dto.setFreegift(btnRadioButton_57.getSelection() ? "Y" : "N");
			if (dto.getFreegift().equals("Y")) {
				dto.setFreegift1(txtFreeGift1.getText());
			}
			dto.setDuplicateregis(scb_dupliregist.getSelectionValue());
			dto.setImageresize(btnRadioButton_59.getSelection() ? "01" : "02");
			if (dto.getImageresize().equals("01")) {
				dto.setImageresize1(scb_addImage1.getSelectionValue());
			}
			dto.setNotice(scb_notice.getSelectionValue());
			dto.setDeliverytype(scb_delitype.getSelectionValue());
			dto.setDeliverycompanyCode(scb_deliverycompany.getSelectionValue());
			String code = scb_deliverycompany.getSelectionValue();
			// Finds the courier by the selected id to save its name. An id missing from the list
			// makes get() throw NoSuchElementException, and the outer catch shows the error.
			DeliverycompanyDto delvComp = deliverycompanyDto.stream().filter(d -> d.getId().equals(code)).findAny().get();
			dto.setDeliverycompanyId(delvComp.getName());
			dto.setGeneraldelvtyp(scb_generaldelvtyp.getSelectionValue());
			// Ship-day radio: "01" for the default day, "02" otherwise.
			dto.setOldsenddate(btnRadioButton_60.getSelection() ? "01" : "02");
			if (btnRadioButton_61.getSelection() && btnCheckButton_11.getSelection()) {
				dto.setOldsenddatevalue1(txt_customdelischedule.getText().trim().length() == 0 ? "" : txt_customdelischedule.getText());
			}
			dto.setShipmethod(scb_deliverymethod.getSelectionValue());
			dto.setBundledshiptyp(btnRadioButton_62.getSelection() ? "01" : "02");
			if (dto.getBundledshiptyp().equals("01")) {
				dto.setBundledshipvalue1(scb_bundeldship.getSelectionValue());
			}
			if (dto.getBundledshiptyp().equals("02")) {
				dto.setBundledshipvalue2(btnRadioButton_65.getSelection() ? "01" : "02");
				if (dto.getBundledshipvalue2().equals("01")) {
					dto.setBundledshipvalue3(btnRadioButton_66.getSelection() ? "01" : "02");
					if (dto.getBundledshipvalue3().equals("01")) {
						dto.setBundledshipvalue4(text_32.getText().trim().length() == 0 ? "" : text_32.getText());
					}
					if (dto.getBundledshipvalue3().equals("02")) {
						dto.setBundledshipvalue5(text_33.getText().trim().length() == 0 ? "" : text_33.getText());
						dto.setBundledshipvalue6(text_34.getText().trim().length() == 0 ? "" : text_34.getText());
					}
				}
			}
			dto.setShipdelvtyp(scb_shipdelvtyp.getSelectionValue());
			// The first selected condition gives "01" to "04"; none selected gives "".
			dto.setShipdelvvalue1(btnRadioButton_68.getSelection() ? "01"
					: btnRadioButton_69.getSelection() ? "02"
							: btnRadioButton_70.getSelection() ? "03" : btnRadioButton_71.getSelection() ? "04" : "");
			dto.setFreedelivery(btnCheckButton_14.getSelection() ? "T" : "F");
			if (dto.getFreedelivery().equals("T")) {
				dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
			}
			// A blank fee becomes "0", unlike the other blank texts, which become "".
			dto.setDelvcost(text_35.getText().trim().length() == 0 ? "0" : text_35.getText());
			dto.setShipdelvvalue8(scb_delvfeepaytype.getSelectionValue());
			dto.setShipdelvvalue9(text_42.getText().trim().length() == 0 ? "" : text_42.getText());
			dto.setShipdelvvalue2(text_36.getText().trim().length() == 0 ? "" : text_36.getText());
			// Quantity fields are saved only for condition "04": the repeat count for 72, or the
			// tier values for 73 ("01") or 74 ("02").
			if (dto.getShipdelvvalue1().equals("04")) {
				if (btnRadioButton_72.getSelection()) {
					dto.setShipdelvvalue3(text_37.getText().trim().length() == 0 ? "" : text_37.getText());
				} else {
					dto.setShipdelvvalue10(btnRadioButton_73.getSelection() ? "01" : btnRadioButton_74.getSelection() ? "02" : "");
					if (dto.getShipdelvvalue10().equals("01")) {
						dto.setShipdelvvalue4(text_38.getText().trim().length() == 0 ? "" : text_38.getText());
						dto.setShipdelvvalue7(text_41.getText().trim().length() == 0 ? "" : text_41.getText());
					}
					if (dto.getShipdelvvalue10().equals("02")) {
						dto.setShipdelvvalue4(text_38.getText().trim().length() == 0 ? "" : text_38.getText());
						dto.setShipdelvvalue5(text_39.getText().trim().length() == 0 ? "" : text_39.getText());
						dto.setShipdelvvalue6(text_40.getText().trim().length() == 0 ? "" : text_40.getText());
						dto.setShipdelvvalue7(text_41.getText().trim().length() == 0 ? "" : text_41.getText());
					}
				}
			}

			dto.setShipdelvvalue9(text_42.getText().trim().length() == 0 ? "" : text_42.getText());
			dto.setRetncngexp(scb_retncngexp.getSelectionValue());
			dto.setRetcost(text_43.getText().trim().length() == 0 ? "" : text_43.getText());
			dto.setCngcost(text_44.getText().trim().length() == 0 ? "" : text_44.getText());
			dto.setOutaddr(scb_outaddr.getSelectionValue());
			dto.setRetaddr(scb_retaddr.getSelectionValue());
			dto.setSpecifies(btnRadioButton_76.getSelection() ? "Y" : btnRadioButton_75.getSelection() ? "N" : "");
			if ("Y".equals(dto.getSpecifies())) {
				dto.setSpecifies1(text_45.getText().trim().length() == 0 ? "" : text_45.getText());
			}
			dto.setTitleyn(btnRadioButton_77.getSelection() ? "01" : "02");
			dto.setCollectiveapplication(btnRadioButton_80.getSelection() ? "01" : "02");
			// 금지어 및 정보고시
			dto.setBanlang(scb_banlang.getSelectionValue());
			if (dto.getBanlang().equals("03")) {
				dto.setBanlangvalue1(txt_banlangvalue.getText().trim().length() == 0 ? "" : txt_banlangvalue.getText());
			}
			dto.setInfogosivalue1(text_47.getText().trim().length() == 0 ? "" : text_47.getText());
			dto.setInfogosivalue2(text_48.getText().trim().length() == 0 ? "" : text_48.getText());
			dto.setInfogosivalue3(text_49.getText().trim().length() == 0 ? "" : text_49.getText());
			dto.setInfogosivalue4(text_50.getText().trim().length() == 0 ? "" : text_50.getText());
			dto.setInfogosivalue5(text_51.getText().trim().length() == 0 ? "" : text_51.getText());
			// 상품정보 입력옵션
			dto.setProdnmoutput(scb_prodnmoutput.getSelectionValue());
			dto.setProdnmstart(text_52.getText().trim().length() == 0 ? "" : text_52.getText());
			dto.setProdnmend(text_53.getText().trim().length() == 0 ? "" : text_53.getText());
			dto.setProdinfotop(text_54.getText().trim().length() == 0 ? "" : text_54.getText());
			dto.setProdinfobottom(text_55.getText().trim().length() == 0 ? "" : text_55.getText());
			dto.setProddetailendoutput(scb_proddetailendoutput.getSelectionValue());

			// 할인 수수료
			dto.setSellerDc(Float.parseFloat(text.getText().trim().length() == 0 ? "0" : text.getText()));
			dto.setDc(Float.parseFloat(text_1.getText().trim().length() == 0 ? "0" : text_1.getText()));
			dto.setFlatDc(Float.parseFloat(text_46.getText().trim().length() == 0 ? "0" : text_46.getText()));
			dto.setMargin(Float.parseFloat(text_56.getText().trim().length() == 0 ? "0" : text_56.getText()));
			dto.setCommission(Float.parseFloat(text_57.getText().trim().length() == 0 ? "0" : text_57.getText()));

			String retId = scb_retaddr.getSelectionValue();
			// Both address lookups use get(), so an id missing from retlist or outlist throws and
			// stops the save with a message.
			NaverRetDto retdto = retlist.stream().filter(d -> d.getId().equals(retId)).findAny().get();
			String outId = scb_outaddr.getSelectionValue();
			NaverOutDto outdto = outlist.stream().filter(d -> d.getId().equals(outId)).findAny().get();
			dto.setOutid(outdto.getId());
			dto.setOutaccountno(outdto.getAccountNo());
			dto.setOutalias(outdto.getAlias());
			dto.setOutaddressbooktype(outdto.getAddressBookType());
			dto.setOutoverseas1(outdto.getOverseas1());
			dto.setOutapitype(outdto.getApiType());
			dto.setOutaddress(outdto.getAddress());
			dto.setOutbasicaddress(outdto.getBasicAddress());
			dto.setOutjibunaddress(outdto.getJibunAddress());
			dto.setOutroadnameaddress(outdto.getRoadNameAddress());
			dto.setOutmassiveaddress(outdto.getMassiveAddress());
			dto.setOutdetailaddress(outdto.getDetailAddress());
			dto.setOutnewzipcode(outdto.getNewZipCode());
			dto.setOutoverseas2(outdto.getOverseas2());
			dto.setOutlatitude(outdto.getLatitude());
			dto.setOutlongitude(outdto.getLongitude());
			dto.setOutplaceid(outdto.getPlaceId());
			dto.setOutnavermapcode(outdto.getNaverMapCode());
			dto.setOutroadgroupid(outdto.getRoadGroupId());
			dto.setOutrepresentaddresstype(outdto.getRepresentAddressType());
			dto.setOutfulladdressinfo(outdto.getFullAddressInfo());
			dto.setOutzipcode(outdto.getZipCode());
			dto.setOuthasroadnameaddress(outdto.getHasRoadNameAddress());
			dto.setOuthasjibunaddress(outdto.getHasJibunAddress());

			dto.setRetid(retdto.getId());
			dto.setRetaccountno(retdto.getAccountNo());
			dto.setRetalias(retdto.getAlias());
			dto.setRetaddressbooktype(retdto.getAddressBookType());
			dto.setRetoverseas1(retdto.getOverseas1());
			dto.setRetapitype(retdto.getApiType());
			dto.setRetaddress(retdto.getAddress());
			dto.setRetbasicaddress(retdto.getBasicAddress());
			dto.setRetjibunaddress(retdto.getJibunAddress());
			dto.setRetroadnameaddress(retdto.getRoadNameAddress());
			dto.setRetmassiveaddress(retdto.getMassiveAddress());
			dto.setRetdetailaddress(retdto.getDetailAddress());
			dto.setRetnewzipcode(retdto.getNewZipCode());
			dto.setRetoverseas2(retdto.getOverseas2());
			dto.setRetlatitude(retdto.getLatitude());
			dto.setRetlongitude(retdto.getLongitude());
			dto.setRetplaceid(retdto.getPlaceId());
			dto.setRetnavermapcode(retdto.getNaverMapCode());
			dto.setRetroadgroupid(retdto.getRoadGroupId());
			dto.setRetrepresentaddresstype(retdto.getRepresentAddressType());
			dto.setRetfulladdressinfo(retdto.getFullAddressInfo());
			dto.setRetzipcode(retdto.getZipCode());
			dto.setRethasroadnameaddress(retdto.getHasRoadNameAddress());
			dto.setRethasjibunaddress(retdto.getHasJibunAddress());

			String retDeliveryId = scb_retncngexp.getSelectionValue();
			// The return courier is looked up by the selected id in rlist, which holds the primary
			// entry getreturnexp loaded.
			RetDeliveryCompany rdto = rlist.stream().filter(d -> d.getRetDeliveryId().equals(retDeliveryId)).findAny().get();
			dto.setRegdate(rdto.getRegDate());
			dto.setModdate(rdto.getModDate());
			dto.setRetDeliveryId(rdto.getRetDeliveryId());
			dto.setRetdeliveryaccountno(rdto.getRetDeliveryAccountNo());
			dto.setRetdelicomprioritytype(rdto.getRetDeliveryCompanyPriorityType());
			dto.setNaverpayappointment(rdto.getNaverPayAppointment());
			dto.setDeliverycompanyname(rdto.getDeliveryCompanyName());
			dto.setMemberno(rdto.getMemberNo());
			dto.setRetloginid(rdto.getRetloginId());
			dto.setName(rdto.getName());
			dto.setMembertype(rdto.getMemberType());
			dto.setIp(rdto.getIp());
			dto.setRequestid(rdto.getRequestId());
			dto.setAdminviewtext(rdto.getAdminViewText());

			// Bundle-group details are copied only for bundled shipping, and the selected id must
			// be in blist.
			if (btnRadioButton_62.getSelection()) {
				String bundleId = scb_bundeldship.getSelectionValue();
				BundleGroup bdto = blist.stream().filter(d -> d.getId().equals(bundleId)).findAny().get();
				dto.setBundleid(bdto.getId());
				dto.setBundleaccounno(bdto.getAccountNo());
				dto.setBundlename(bdto.getName());
				dto.setBundlemethodtype(bdto.getDeliveryFeeChargeMethodType());
				dto.setBundlebasegroup(bdto.getBaseGroup());
				dto.setBundleusable(bdto.getUsable());
				dto.setBundleregdate(bdto.getRegisterDate());

			}

			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");

			if (dto.getChangesize().equals("Y")) {

				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
			// Rotation and scale are saved as typed, without checks.
			dto.setAngle(txt_rotaion.getText());
			dto.setScalePercent(txt_scaled.getText());
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			dto.setRemoveImgTextYN(btn_removeImgTextYN.getSelection() ? "Y" : "N");

			if (dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			if (dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			if (dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			if (dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			if (dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());
			}

			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				// New and copied rows get the number after the DAO's current one: if getSeqNumber
				// returns 7, the row is inserted with 8.
				int seq = dao.getSeqNumber(mstdto.getShopid());
				if (addidto == null) { // 신규등록
					int result = dao.ShopAddrDtlNaverStoreInsert1(dto, seq + 1);

					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				} else { // 수정 및 복사
					// An existing record's seq must parse as an integer. A status other than
					// "modify" or "copy" writes nothing and leaves the dialog open, and a null
					// status throws into the catch below.
					int seq1 = Integer.parseInt(addidto.getSeq());
					if (status.equals("modify")) {
						int result = dao.ShopAddrDtlNaverStoreUpdate1(dto, seq1, dto.getShopcd());

						if (result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
						}
					} else if (status.equals("copy")) {
						int result = dao.ShopAddrDtlNaverStoreInsert1(dto, seq + 1);

						if (result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
						}
					}

				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n" + e.getMessage());
			}

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
	/**
	 * Checks the PC discount first, then the mobile one, and returns false after the first
	 * message. The mobile discount requires its period check; with the day-count option on,
	 * explicit dates are not checked.
	 */
	private boolean isDiscountSelectionValid() {
		// 기본할인 적용 체크 및 정보 유무 확인
		if (btnCheckButton_4.getSelection()) {
			String tmp_8 = text_8.getText();
			if (tmp_8.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE,
						"기본할인 적용 시, 할인가격이나 할인율을 입력하셔야 합니다.");
				text_8.setFocus();
				return false;
			}
			if (btnCheckButton_6.getSelection()) {
				String tmp_9 = text_9.getText();
				if (tmp_9.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 시작날짜를 선택 하세요.");
					text_9.setFocus();
					return false;
				}
				String tmp_10 = text_10.getText();
				if (tmp_10.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 종료날짜를 선택 하세요.");
					text_10.setFocus();
					return false;
				}
				try {
					// Hours come from the codes "00" to "23", which parse and pass the 0–24 range;
					// a non-numeric code lands in the NumberFormatException branch.
					int tmpHour1 = Integer.parseInt(scb_pchour1.getSelectionValue());
					int tmpHour2 = Integer.parseInt(scb_pchour2.getSelectionValue());
					if (tmpHour1 < 0 || tmpHour1 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"기본할인 특정기간 설정 시, 시작 시간은 숫자[0~24]중에 선택 하세요.");
						cb_pchour1.setFocus();
						return false;
					}
					if (tmpHour2 < 0 || tmpHour2 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"기본할인 특정기간 설정 시, 종료 시간은 숫자[0~24]중에 선택 하세요.");
						cb_pchour2.setFocus();
						return false;
					}
				} catch (NumberFormatException e) {
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 시작 및 종료 시간은 숫자[0~24]중에 선택하세요");
					cb_pchour1.setFocus();
					return false;
				}
				// The same six minute codes the combos offer.
				List<String> minutes = Arrays.asList("00", "10", "20", "30", "40", "50");
				String tmpMin1 = scb_minutes1.getSelectionValue();
				String tmpMin2 = scb_minutes2.getSelectionValue();
				// When both minutes are outside the list, the start minute is reported first.
				if (!(minutes.contains(tmpMin1)) || !(minutes.contains(tmpMin2))) {
					if (!minutes.contains(tmpMin1)) {
						MessageDialog.openInformation(getShell(), TITLE,
								"기본할인 특정기간 설정 시, 시작 분은 [00,10,20,30,40,50] 중에 선택하세요.");
						cb_minutes1.setFocus();
						return false;
					}
					MessageDialog.openInformation(getShell(), TITLE,
							"기본할인 특정기간 설정 시, 종료 분은 [00,10,20,30,40,50] 중에 선택하세요.");
					cb_minutes2.setFocus();
					return false;
				}
			}
		}
		// 예약할인 적용 체크 및 정보 유무 확인
		if (btnCheckButton_5.getSelection()) {
			String tmp_11 = text_11.getText();
			if (tmp_11.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE,
						"예약할인 적용 시, 할인가격이나 할인율을 입력하세요.");
				text_11.setFocus();
				return false;
			}
			if (!(button.getSelection())) {
				MessageDialog.openInformation(getShell(), TITLE,
						"예약할인 적용 시, 특정기간이 반드시 체크 되어야 합니다.");
				button.setFocus();
				return false;
			}
			if (!(btn_reservationSalePeriod.getSelection())) {
				String tmp_12 = text_12.getText();
				if (tmp_12.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 시작날짜를 선택하세요.");
					text_12.setFocus();
					return false;
				}
				String tmp_13 = text_13.getText();
				if (tmp_13.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 종료날짜를 선택하세요.");
					text_13.setFocus();
					return false;
				}
				try {
					int tmpHour1 = Integer.parseInt(scb_mobilehour1.getSelectionValue());
					int tmpHour2 = Integer.parseInt(scb_mobilehour2.getSelectionValue());
					if (tmpHour1 < 0 || tmpHour1 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"예약할인 시작 시간은 [0~24] 중에 선택 하세요.");
						cb_mobilehour1.setFocus();
						return false;
					} else if (tmpHour2 < 0 || tmpHour2 > 24) {
						MessageDialog.openInformation(getShell(), TITLE,
								"예약할인 종료 시간은 [0~24] 중에 선택 하세요.");
						cb_pchour2.setFocus();
						return false;
					}
				} catch (NumberFormatException e) {
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 특정기간 설정 시, 시작 및 종료 시간은 정해진 숫자[0~24]중에 선택하세요.");
					cb_mobilehour1.setFocus();
					return false;
				}
				List<String> minutes = Arrays.asList("00", "10", "20", "30", "40", "50");
				String tmpMin1 = scb_mobileminutes1.getSelectionValue();
				String tmpMin2 = scb_mobileminutes2.getSelectionValue();
				if (!(minutes.contains(tmpMin1)) || !(minutes.contains(tmpMin2))) {
					if (!minutes.contains(tmpMin1)) {
						MessageDialog.openInformation(getShell(), TITLE,
								"예약할인 시작 분은 [ 00,10,20,30,40,50 ]중에 선택 하세요.");
						cb_mobileminutes1.setFocus();
						return false;
					}
					MessageDialog.openInformation(getShell(), TITLE,
							"예약할인 종료 분은 [00,10,20,30,40,50] 중에 선택 하세요.");
					cb_mobileminutes2.setFocus();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Closes through the base class with no extra steps.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * Opens the help article for the shop id under the "Product11stManager" key; a null URL does
	 * nothing.
	 */
	protected void helpPressed() {
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if(url != null) {
			YDMAHttpUtil.browser(url);
		}
	}
	
	/**
	 * Routes the help id in addition to OK and cancel, which the base class routes but help it
	 * does not.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID:	okPressed();	break;
		case IDialogConstants.CANCEL_ID:	cancelPressed();	break;
		case IDialogConstants.HELP_ID:	helpPressed();	break;
		}
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Help is added first so it sits leftmost; none of the three is the default button.
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the base configuration runs.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size; content larger than the screen is reached through the scrolled body.
		return new Point(1235, 1396);
	}
	/**
	 * Logs in, then fills the combos in this order: delivery companies, return courier, notices,
	 * addresses, bundle groups. Any exception ends the method with its message shown, so combos
	 * filled before the failing step keep their data and later ones stay as they were.
	 */
	protected void getreturnexp() {
		try {
			// Login values come from mstdto, the same shop whose record is being edited.
			String loginId = mstdto.getShop_userid();
		     String password = mstdto.getShopPw();
		     String shopid = mstdto.getShopid();
		     String authkey = mstdto.getAuthkey1();
		     JsonParser jsonparser = new JsonParser();
 		     IShopCommonLogin SCL = new IShopCommonLogin() {};
			Map<String, String> cookies = new HashMap<String, String>();
			// A comma splits the api key. With two or more parts, the first two go to the extended
			// login call: "x,y" passes "x" and "y". Otherwise the shorter login call is used.
			List<String> list = Arrays.asList(mstdto.getApikey().split(","));
			if (list != null && list.size() > 1) {
				cookies = SCL.loginCookie(loginId, password, shopid, true, authkey, list.get(0), list.get(1));
			}else {
				cookies = SCL.loginCookie(loginId, password, shopid, true, authkey);				
			}
		     // Fixed browser user-agent sent with each request below that sets one.
		     String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Safari/537.36";
		     // Courier list request. ignoreHttpErrors lets an error response reach the parser,
		     // where a non-array body fails the cast and ends the method.
		     Connection.Response newPIrs = Jsoup.connect("https://sell.smartstore.naver.com/api/product/delivery/companies")
		                .cookies(cookies)
		                .userAgent(userAgent)
		                .header("Host","sell.smartstore.naver.com")
		                .method(Connection.Method.GET)
		                .ignoreContentType(true)
		                .followRedirects(true)
		                .ignoreHttpErrors(true)
		                .execute();
		     JsonArray jsonarraynewPIrs = (JsonArray) jsonparser.parse(newPIrs.body());  
		     for(int i=0;i<jsonarraynewPIrs.size();i++) {
		    	 JsonObject data = (JsonObject) jsonarraynewPIrs.get(i);
		    	 DeliverycompanyDto dto=new DeliverycompanyDto();
		    	 
		    	 dto.setId(ShopCommon.jsonElementNullStr(data.get("id")));
		    	 dto.setName(ShopCommon.jsonElementNullStr(data.get("name")));
		    	 dto.setUsingStatus(ShopCommon.jsonElementNullStr(data.get("usingStatus")));
		    	 dto.setExposureOrder(ShopCommon.jsonElementNullStr(data.get("exposureOrder")));
		    	 
		    	 // The combo data source is rebuilt after each item, and the last pass leaves the
		    	 // whole list.
		    	 deliverycompanyDto.add(dto);
		    	 List<CodeItem> data_ = deliverycompanyDto.stream()
		    	         .map(p -> new CodeItem(p.getId(), p.getName()))
		    	         .collect(Collectors.toList());
		    	 scb_deliverycompany.setDataSource(data_);
		     }	
		    // Account lookup without ignoreHttpErrors: Jsoup throws HttpStatusException on a
		    // non-success status, which ends the method.
		    Connection.Response newPIrs__ = Jsoup.connect("https://sell.smartstore.naver.com/api/judgment?_action=list&ing=true&represent=true")
	                .cookies(cookies)
	                .userAgent(userAgent)
	                .header("Host","sell.smartstore.naver.com")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .execute();
		    String responseBody=newPIrs__.body();
		    JsonObject responseObject = (JsonObject) new JsonParser().parse(responseBody);
		    // The account number from this response is put into the return-courier request path.
		    String loginAccountNo = responseObject.get("loginAccountNo").getAsString();
		    Connection.Response response = Jsoup.connect("https://sell.smartstore.naver.com/api/products/return-delivery-companies/" + loginAccountNo + "?_action=initReturnDeliveryCompanies")
	                .cookies(cookies)
	                .userAgent(userAgent)
	                .referrer("https://sell.smartstore.naver.com/")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .ignoreHttpErrors(true)
	                .execute();
		    JsonObject json = (JsonObject) jsonparser.parse(response.body());
		    JsonObject companies = (JsonObject) json.get("companies");
		    // Only the PRIMARY company is read; if it is missing, the cast or field access throws.
		    JsonObject PRIMARY = (JsonObject) companies.get("PRIMARY");
		   //반품회수지배송회사번호
		     RetDeliveryCompany rdto=new RetDeliveryCompany();
		     rdto.setRegDate(ShopCommon.jsonElementNullStr(PRIMARY.get("regDate")));
		     rdto.setModDate(ShopCommon.jsonElementNullStr(PRIMARY.get("modDate")));	   
		     rdto.setRetDeliveryId(ShopCommon.jsonElementNullStr(PRIMARY.get("id")));
		     rdto.setRetDeliveryAccountNo(ShopCommon.jsonElementNullStr(PRIMARY.get("accountNo")));
		     rdto.setRetDeliveryCompanyPriorityType(ShopCommon.jsonElementNullStr(PRIMARY.get("returnDeliveryCompanyPriorityType")));
		     rdto.setNaverPayAppointment(ShopCommon.jsonElementNullStr(PRIMARY.get("naverPayAppointment")));
		     rdto.setDeliveryCompanyName(ShopCommon.jsonElementNullStr(PRIMARY.get("deliveryCompanyName")));
		     // The audit block is optional; its fields are read only when it exists.
		     JsonObject modAuditInfo = (JsonObject) PRIMARY.get("modAuditInfo");    
		     if(modAuditInfo!=null) {
		         rdto.setMemberNo(  ShopCommon.jsonElementNullStr(modAuditInfo.get("memberNo")) );
		         rdto.setRetloginId(  ShopCommon.jsonElementNullStr(modAuditInfo.get("loginId")) );
		         rdto.setName(  ShopCommon.jsonElementNullStr(modAuditInfo.get("name")) );
		         rdto.setMemberType(  ShopCommon.jsonElementNullStr(modAuditInfo.get("memberType")) );
		         rdto.setIp(  ShopCommon.jsonElementNullStr(modAuditInfo.get("ip")) );
		         rdto.setRequestId(  ShopCommon.jsonElementNullStr(modAuditInfo.get("requestId")) );
		         rdto.setAdminViewText(  ShopCommon.jsonElementNullStr(modAuditInfo.get("adminViewText")) );
		     }
		     rlist.add(rdto);
		     // Combo codes are retDeliveryId values and names are deliveryCompanyName values.
		     List<CodeItem> datas = rlist.stream()
        					.map(p->new CodeItem(p.getRetDeliveryId(),p.getDeliveryCompanyName()))
        					.collect(Collectors.toList());
		    scb_retncngexp.setDataSource(datas);
		    // Notice search with a fixed query string.
		    String apiUrl__ = "https://sell.smartstore.naver.com/api/v3/contents/posts/search-limit?postType=SELLER_NOTICE&sellerNo=101187607&title=%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD";
		    Connection.Response noticeResponse = Jsoup.connect(apiUrl__)
		            .cookies(cookies)
		            .userAgent(userAgent)
		            .header("x-current-state", "https://sell.smartstore.naver.com/#/products/create")
		            .referrer("https://sell.smartstore.naver.com/")
		            .method(Connection.Method.GET)
		            .ignoreContentType(true)
		            .followRedirects(true)
		            .execute();
		    JsonArray arrays = (JsonArray) jsonparser.parse(noticeResponse.body());
		     for(int i=0;i<arrays.size();i++) {
		    	 JsonObject data = (JsonObject) arrays.get(i);
		    	 Bbs dto=new Bbs();
		    	 // getAsString on a missing id or title throws and ends the method.
		    	 dto.setBbsno(data.get("id").getAsString());
		    	 dto.setBbstitle(data.get("postTitle").getAsString());
				bbslist.add(dto);
		    	 List<CodeItem> datass = bbslist.stream()
        					.map(p->new CodeItem(p.getBbsno(),p.getBbstitle()))
        					.collect(Collectors.toList());
		    	 scb_notice.setDataSource(datass);
		     }
		     Connection.Response accountResponse = Jsoup.connect("https://sell.smartstore.naver.com/api/sellers/account?maskApplyTypes=MEMBER&maskApplyTypes=SETTLEMENT")
		            .cookies(cookies)
		            .userAgent(userAgent)
		            .header("x-current-state", " https://sell.smartstore.naver.com/#/seller/info")
		            .referrer("https://sell.smartstore.naver.com/")
		            .method(Connection.Method.GET)
		            .ignoreContentType(true)
		            .followRedirects(true)
		            .execute();
		    JsonObject account = (JsonObject) jsonparser.parse(accountResponse.body());  
		    JsonArray addressBooks = (JsonArray) account.get("addressBooks");
		    // Each entry goes to outlist when its type text contains RELEASE and to retlist when
		    // it contains REFUND_OR_EXCHANGE. toString keeps the JSON quotes, which contains
		    // ignores. An entry matching both goes to both lists.
		    for(int i=0;i<addressBooks.size();i++) {
		    	 JsonObject addressBook = (JsonObject) addressBooks.get(i); 
		    	 JsonObject addressInfo = (JsonObject) addressBook.get("addressInfo"); 
		    	 NaverOutDto outDto=new NaverOutDto();
		    	 if(addressBook.get("addressBookType").toString().contains("RELEASE")) {
							outDto.setId(ShopCommon.jsonElementNullStr(addressBook.get("id")) ); 
							outDto.setAccountNo(ShopCommon.jsonElementNullStr(addressBook.get("accountNo")) ); 
							outDto.setAlias(ShopCommon.jsonElementNullStr(addressBook.get("alias")) ); 
							outDto.setAddressBookType(ShopCommon.jsonElementNullStr(addressBook.get("addressBookType")) ); 
							outDto.setOverseas1(ShopCommon.jsonElementNullStr(addressBook.get("isOverseas")) ); 
							outDto.setApiType(ShopCommon.jsonElementNullStr(addressInfo.get("apiType"))  ); 
							outDto.setAddress(ShopCommon.jsonElementNullStr(addressInfo.get("address")) ); 
							outDto.setBasicAddress(ShopCommon.jsonElementNullStr(addressInfo.get("basicAddress"))  ); 
							outDto.setJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("jibunAddress"))  ); 
							outDto.setRoadNameAddress	(ShopCommon.jsonElementNullStr(addressInfo.get("roadNameAddress"))  ); 
							outDto.setMassiveAddress(ShopCommon.jsonElementNullStr(addressInfo.get("massiveAddress"))  ); 
							outDto.setDetailAddress(ShopCommon.jsonElementNullStr(addressInfo.get("detailAddress"))  ); 
							outDto.setNewZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("newZipCode"))  ); 
							outDto.setOverseas2(ShopCommon.jsonElementNullStr(addressInfo.get("overseas"))  ); 
							outDto.setLatitude(ShopCommon.jsonElementNullStr(addressInfo.get("latitude"))  ); 
							outDto.setLongitude(ShopCommon.jsonElementNullStr(addressInfo.get("longitude"))  ); 
							outDto.setPlaceId(ShopCommon.jsonElementNullStr(addressInfo.get("placeId"))  ); 
							outDto.setNaverMapCode(ShopCommon.jsonElementNullStr(addressInfo.get("naverMapCode"))  ); 
							outDto.setRoadGroupId(ShopCommon.jsonElementNullStr(addressInfo.get("roadGroupId"))  ); 
							outDto.setRepresentAddressType(ShopCommon.jsonElementNullStr(addressInfo.get("representAddressType"))  ); 
							outDto.setFullAddressInfo(ShopCommon.jsonElementNullStr(addressInfo.get("fullAddressInfo")) ); 
							outDto.setZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("zipCode"))); 
							outDto.setHasRoadNameAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasRoadNameAddress")) ); 
							outDto.setHasJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasJibunAddress"))  ); 
				            outlist.add(outDto);
		    	 }
		    	 // A new object is made for every entry but is added only when the type matches.
		    	 NaverRetDto retDto=new NaverRetDto();
		    	 if(addressBook.get("addressBookType").toString().contains("REFUND_OR_EXCHANGE")) {
						retDto.setId(ShopCommon.jsonElementNullStr(addressBook.get("id")) ); 
						retDto.setAccountNo(ShopCommon.jsonElementNullStr(addressBook.get("accountNo")) ); 
						retDto.setAlias(ShopCommon.jsonElementNullStr(addressBook.get("alias")) ); 
						retDto.setAddressBookType(ShopCommon.jsonElementNullStr(addressBook.get("addressBookType")) ); 
						retDto.setOverseas1(ShopCommon.jsonElementNullStr(addressBook.get("isOverseas")) ); 
						retDto.setApiType(ShopCommon.jsonElementNullStr(addressInfo.get("apiType"))  ); 
						retDto.setAddress(ShopCommon.jsonElementNullStr(addressInfo.get("address")) ); 
						retDto.setBasicAddress(ShopCommon.jsonElementNullStr(addressInfo.get("basicAddress"))  ); 
						retDto.setJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("jibunAddress"))  ); 
						retDto.setRoadNameAddress	(ShopCommon.jsonElementNullStr(addressInfo.get("roadNameAddress"))  ); 
						retDto.setMassiveAddress(ShopCommon.jsonElementNullStr(addressInfo.get("massiveAddress"))  ); 
						retDto.setDetailAddress(ShopCommon.jsonElementNullStr(addressInfo.get("detailAddress"))  ); 
						retDto.setNewZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("newZipCode"))  ); 
						retDto.setOverseas2(ShopCommon.jsonElementNullStr(addressInfo.get("overseas"))  ); 
						retDto.setLatitude(ShopCommon.jsonElementNullStr(addressInfo.get("latitude"))  ); 
						retDto.setLongitude(ShopCommon.jsonElementNullStr(addressInfo.get("longitude"))  ); 
						retDto.setPlaceId(ShopCommon.jsonElementNullStr(addressInfo.get("placeId"))  ); 
						retDto.setNaverMapCode(ShopCommon.jsonElementNullStr(addressInfo.get("naverMapCode"))  ); 
						retDto.setRoadGroupId(ShopCommon.jsonElementNullStr(addressInfo.get("roadGroupId"))  ); 
						retDto.setRepresentAddressType(ShopCommon.jsonElementNullStr(addressInfo.get("representAddressType"))  ); 
						retDto.setFullAddressInfo(ShopCommon.jsonElementNullStr(addressInfo.get("fullAddressInfo")) ); 
						retDto.setZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("zipCode"))); 
						retDto.setHasRoadNameAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasRoadNameAddress")) ); 
						retDto.setHasJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasJibunAddress"))  ); 
			            retlist.add(retDto);    	         
		    	 }
		     }
					     
		     // Codes are the ids and names are the full address texts.
		     List<CodeItem> datas_ = 					     
		    		 	 outlist.stream()
		    		 	 .map(p->new CodeItem(p.getId(),p.getFullAddressInfo()))
		    		 	 .collect(Collectors.toList());
		     List<CodeItem> datassss = 					     
	    		 	 retlist.stream()
	    		 	 .map(p->new CodeItem(p.getId(),p.getFullAddressInfo()))
	    		 	 .collect(Collectors.toList());
		     scb_outaddr.setDataSource(datas_);
		     scb_retaddr.setDataSource(datassss);
		     // Bundle groups: the first page of up to 500 usable groups.
		     Connection.Response newPIrs_ = Jsoup.connect("https://sell.smartstore.naver.com/api/delivery-bundle-groups?_action=queryPage&keywordType=NAME&page=0&size=500&totalCount=0&usable=true")
		    		    .cookies(cookies)
		    		    .method(Connection.Method.GET)
		    		    .ignoreContentType(true)
		    		    .followRedirects(true)
		    		    .execute();
		      JsonObject jsontobject = (JsonObject) jsonparser.parse(newPIrs_.body());
	          JsonArray jsonarr = (JsonArray) jsontobject.get("content");
	          // blist is replaced, so any entries from an earlier call are dropped.
	          blist = new ArrayList<>(); // blist를 초기화합니다.
	          for(int i=0;i<jsonarr.size();i++) {
	              JsonObject data = (JsonObject) jsonarr.get(i);
	              BundleGroup dto = new BundleGroup();
	               dto.setAccountNo(ShopCommon.jsonElementNullStr(data.get("accountNo")));
	               dto.setBaseGroup(ShopCommon.jsonElementNullStr(data.get("baseGroup")));
	               dto.setDeliveryFeeChargeMethodType(ShopCommon.jsonElementNullStr(data.get("deliveryFeeChargeMethodType")));
	               dto.setId(ShopCommon.jsonElementNullStr(data.get("id")));
	               dto.setName(ShopCommon.jsonElementNullStr(data.get("name")));
	               dto.setRegisterDate(ShopCommon.jsonElementNullStr(data.get("registerDate")));
	               dto.setUsable(ShopCommon.jsonElementNullStr(data.get("usable")));
	              blist.add(dto);
	          }
	          List<CodeItem> bundleItems = blist.stream()
                      .map(p -> new CodeItem(p.getId(), p.getName()))
                      .collect(Collectors.toList());
	          scb_bundeldship.setDataSource(bundleItems);
		    YDMAStringUtil.Print();
		}catch(Exception e) {MessageDialog.openInformation(getShell(), TITLE, "판매자센터 정보를 가져오는 중에 오류가 발생하였습니다.\n" + e.getMessage());}
	}
	/**
	 * Empty FocusListener obligations; no focus listener is registered with these.
	 */
	@Override
	public void focusLost(FocusEvent e) {
	}
	@Override
	public void focusGained(FocusEvent e) {
		
	}
	/**
	 * Category commands receive this dialog through their own addEventListner; this one ignores
	 * the listener passed to it.
	 */
	@Override
	public void addEventListner(IShopListener setDeliverCompanyActionPerformed) {
	}
	/**
	 * Messages from the category commands are ignored.
	 */
	@Override
	public void onEvent(String string) {
	}

	/**
	 * Computes display totals into text, text_1 and text_46. Worked example with both devices
	 * checked: PC 1000 with "01", mobile 5 with "02", plural 3 with "02", point 500 with "01", and
	 * each review reward 100. The result is text "5.0", text_1 "3.0" and text_46 "2000" (500
	 * rewards + 1000 + 0 + 500).
	 */
	protected void discount() {
		// 할인계산

		int bxgift_3 = 0; // 박스선물 할인금액
		int bxgift_5 = 0; // 박스선물 할인금액
		int bxgift_7 = 0; // 박스선물 할인금액
		int bxgift_10 = 0; // 박스선물 할인금액
		int bxgift_15 = 0; // 박스선물 할인금액

		float p_max = 0; // 할인율(02) 중 높은 값 (할인율은 백분율이기에 float로 한다)
		int w_max = 0; // 할인금액(01) 중 높은 값
		int c = 0; // 복수구매 할인금액
		float c1 = 0; // 복수구매 할인율
		int d = 0; // 포인트 상품 할인금액
		float d1 = 0; // 포인트 상품 할인율

		if (btnRadioButton_47.getSelection()) {
			// PC와 모바일 할인 모두 체크하는 경우
			if (btnCheckButton_4.getSelection() && btnCheckButton_5.getSelection()) {

				// With both devices checked, the rate is the larger of the rates whose unit is
				// "02" and the amount the larger of those whose unit is "01", each 0 when none
				// applies.
				List<ScbMileage> scbMileages = Arrays.asList(
						new ScbMileage(scb_pcdiscount, text_8),
						new ScbMileage(scb_mobilediscount, text_11)
				);

				// PC와 모바일 중 할인율(02)이 선택된 값 중 높은 값, 없으면 0

				 p_max = (float) scbMileages.stream()
						.filter(p -> p.combo.getSelectionValue().equals("02"))
						.mapToDouble(p -> YDMAStringUtil.convertToFloat(p.txtMileage.getText()))
						.max()
						.orElse(0);

				// PC와 모바일 중 할인금액(01)이 선택된 값 중 높은 값, 없으면 0
				 w_max = scbMileages.stream()
						.filter(p -> p.combo.getSelectionValue().equals("01"))
						.mapToInt(p -> YDMAStringUtil.convertToInt(p.txtMileage.getText()))
						.max()
						.orElse(0);

			}

			// PC상품할인만 체크하는 경우
			else if (btnCheckButton_4.getSelection()) {
				// With one device, unit "01" takes the amount and "02" the rate. Integer.parseInt
				// and Float.valueOf throw on non-numeric text, unlike the YDMAStringUtil
				// conversions used for two devices.
				if (scb_pcdiscount.getSelectionValue().equals("01")) {
					w_max = text_8.getText().equals("") ? 0 : Integer.parseInt(text_8.getText());
					p_max = 0.0f;
				} else if (scb_pcdiscount.getSelectionValue().equals("02")) {
					p_max = text_8.getText().equals("") ? 0.0f : Float.valueOf(text_8.getText());
					w_max = 0;
				}
			}
			// 모바일상품할인만 체크하는 경우
			else if (btnCheckButton_5.getSelection()) {
				if (scb_mobilediscount.getSelectionValue().equals("01")) {
					w_max = text_11.getText().equals("") ? 0 : Integer.parseInt(text_11.getText());
					p_max = 0.0f;
				} else if (scb_mobilediscount.getSelectionValue().equals("02")) {
					p_max = text_11.getText().equals("") ? 0.0f : Float.valueOf(text_11.getText());
					w_max = 0;
				}
			}
		} else {
			p_max = 0.0f;
			w_max = 0;
		}

		// 복수구매 할인혜택
		if (btnRadioButton_49.getSelection()) {
			// Plural purchase contributes either a won amount (c) or a rate (c1) by its unit code.
			if (scb_pluralbuyvalue2.getSelectionValue().equals("01")) {
				c = text_15.getText().equals("") ? 0 : Integer.parseInt(text_15.getText());
				c1 = 0.0f;
			} else if (scb_pluralbuyvalue2.getSelectionValue().equals("02")) {
				c1 = text_15.getText().equals("") ? 0.0f : Float.valueOf(text_15.getText());
				c = 0;
			}
		} else {
			c = 0;
			c1 = 0.0f;
		}

		// 포인트상품 할인혜택
		if (btnRadioButton_51.getSelection()) {
			// The point reward contributes either a won amount (d) or a rate (d1) by its unit
			// code.
			if (scb_pointprod.getSelectionValue().equals("01")) {
				d = text_18.getText().equals("") ? 0 : Integer.parseInt(text_18.getText());
				d1 = 0.0f;
			} else if (scb_pointprod.getSelectionValue().equals("02")) {
				d1 = text_18.getText().equals("") ? 0.0f : Float.valueOf(text_18.getText());
				d = 0;
			}
		} else {
			d = 0;
			d1 = 0.0f;
		}

		// 박스선물 입력시
		if (btnRadioButton_53.getSelection()) {
			// The five review rewards are parsed as integers and added into the flat total.
			bxgift_3 = text_21.getText().equals("") ? 0 : Integer.parseInt(text_21.getText());
			bxgift_5 = text_22.getText().equals("") ? 0 : Integer.parseInt(text_22.getText());
			bxgift_7 = text_23.getText().equals("") ? 0 : Integer.parseInt(text_23.getText());
			bxgift_10 = text_24.getText().equals("") ? 0 : Integer.parseInt(text_24.getText());
			bxgift_15 = text_25.getText().equals("") ? 0 : Integer.parseInt(text_25.getText());
		}

		// 결과 표시
		this.text.setText(String.valueOf(p_max));
		this.text_1.setText(String.valueOf(c1 + d1));
		this.text_46.setText(String.valueOf(bxgift_3 + bxgift_5 + bxgift_7 + bxgift_10 + bxgift_15 + w_max + c + d));

	}

	/**
	 * Throws any Throwable without declaring it. At the call site T is inferred as
	 * RuntimeException, so the unchecked cast is accepted and the original exception propagates
	 * unchanged. The return type only lets callers write throw rethrow$(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
