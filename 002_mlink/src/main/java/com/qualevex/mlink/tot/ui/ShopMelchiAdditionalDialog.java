/*
 * Builds and runs a JFace dialog that edits one set of additional product-registration settings
 * for a shop, held as a ShopMelchiAdditionalDto. createDialogArea lays out four tabs of SWT
 * controls and fills the shop name and user id from mstdto; when an existing DTO was passed in,
 * init then copies its values into the controls. The category row loads category levels one at a
 * time through ShopCategoryContext commands and caches each lower level by its parent code;
 * categorySave then folds the chosen codes into the shared catDto. okPressed checks the controls,
 * builds a fresh DTO from them plus catDto and mstdto, and inserts, updates or copies a row
 * through ShoppingMallDao, depending on mdto and status. getCatefory has to run before the lower
 * category combos are used, because it fills shopcd and the shop credentials that every later
 * category request carries.
 */
package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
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
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Point;

public class ShopMelchiAdditionalDialog extends CommandDialog implements IShopListener {
	/**
	 * Serves as the window title in configureShell and as the title of every message box this
	 * dialog opens, so changing it renames all of them together.
	 */
	String TITLE = "멸치쇼핑 부가정보 관리";
	/**
	 * Shop master row the dialog works against. setShopCodeforCategory reads its shop name and
	 * user id into the category row. okPressed takes the shop code, sequence and user id from it,
	 * and helpPressed uses its shop id. It is dereferenced without a null check while the dialog
	 * area is built, so each caller must pass a non-null row.
	 */
	private ShopOrderMstDto mstdto;
	/**
	 * Mode string compared against "copy" and "modify". For "copy", init appends a marker to the
	 * title. When mdto is set, okPressed updates the existing row for "modify" and inserts a new
	 * row for "copy"; with a non-null mdto, any other value makes okPressed save nothing and keeps
	 * the dialog open.
	 */
	String status;
	/**
	 * Progress indicator handed in by the opener. createDialogArea closes it once every control
	 * exists, so it stays visible while the tabs are built.
	 */
	private IShopProgress loading;
	Map<String, String> cookies;
	/**
	 * Existing settings to edit or copy. When it is null, the dialog shows the defaults set at
	 * control creation and okPressed inserts a new row. When it is set, init copies it into the
	 * controls, and in modify mode its getSeq value picks the row to update.
	 */
	private ShopMelchiAdditionalDto mdto;
	/**
	 * Shop user id and sequence used as the target of a copy instead of mstdto's. Only the
	 * eight-argument constructor sets them, and okPressed uses them only in copy mode and only
	 * when both are non-null.
	 */
	private String shoppingId;
	private String shopSeq;


	/**
	 * Among the constructors, only the Product11stManager overload fills addiDto. All four put
	 * the passed DTO in mdto.
	 */
	ShopMelchiAdditionalDto addiDto;
	ShopOrderMstDto dto;
	/**
	 * Checkbox that switches the shop-category row on or off. Its handler enables composite151, or
	 * clears the category, through setcategSetting. init sets it from the stored flag "1" or "0".
	 * okPressed refuses to save while it is checked and catDto has no category number.
	 */
	public Button btn_isCategY;
	/**
	 * Parent of every category control: the shop texts, both search buttons, the four level
	 * combos, the save button and the result texts. setcategSetting blocks input to the whole
	 * group by enabling or disabling only this parent.
	 */
	private Composite composite151;
	/**
	 * Read-only shop name. getCatefory passes its text to ShoppingMallDao.getShopcd, so this field
	 * is where shopcd comes from.
	 */
	private Text txt_shopnam;
	/**
	 * Read-only shop user id. getCatefory copies it into shopId for the shop-detail lookup and for
	 * every category request that follows.
	 */
	private Text txt_shopid;
	/**
	 * Large-category rows as [code, name] pairs that are bound to scb_categlagcd. getCatefory
	 * clears the list before each fetch, so searching twice does not stack a second copy of the
	 * rows.
	 */
	List<List<String>> contents = new ArrayList<>();
	/**
	 * Shop code found by getCatefory. It stays "" until a category search has resolved it, and
	 * categorySave takes "" to mean that no category list has been loaded yet.
	 */
	private String shopcd ="";
	/**
	 * Shop user id, password, API key and auth key, captured by getCatefory and copied into each
	 * category request DTO. The auth key goes only into the large-category request; the API key
	 * goes only into the middle, small and detail requests.
	 */
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	/**
	 * Passed by reference as the match list (setSdcatemath) in each middle, small and detail
	 * category request.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Caches for the middle, small and detail levels. Each is keyed by the parent code whose
	 * selection triggered the fetch and holds [code, name] rows. When the same parent is picked
	 * again, its rows are rebound from the map without a new request, and an empty list returned
	 * by a command is cached like any other.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();

	/**
	 * ShopCombo wrappers over the four level combos. They bind the [code, name] rows and report
	 * the code of the chosen item through getSelectionValue, which the cascade handlers and
	 * categorySave read.
	 */
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	/**
	 * Working copy of the chosen category: level codes, category number and full name. init seeds
	 * it from mdto, categorySave overwrites it, and setcategSetting blanks its number and name.
	 * okPressed copies its fields into the saved DTO instead of reading the combos.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	/**
	 * Public read-only fields showing the saved category number and full name. categorySave writes
	 * them after a successful lookup, and setcategSetting empties them when the category checkbox
	 * is cleared.
	 */
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	Button btnOk;
	Button btnCancel;
	Button btn_help;
	private Composite composite;
	private Composite container;
	private TabFolder tabFolder;
	private TabItem tabItem;
	private ScrolledComposite scrolledComposite_1;
	private Label label;
	private Label label_1;
	private Text txt_title;
	private TabItem tabItem_1;
	private ScrolledComposite scrolledComposite;
	private Composite composite_44;
	private Label label_42;
	private TabItem tabItem_2;
	private ScrolledComposite scrolledComposite_2;
	private Composite composite_66;
	private Label label_75;
	private TabItem tabItem_3;
	private ScrolledComposite scrolledComposite_3;
	private Composite composite_75;
	private Label label_82;
	/**
	 * Price-setting texts. The first three are read-only and only show values copied from mdto;
	 * margin and commission are editable and default to 10.0 and 13.0. okPressed parses all five
	 * as floats and treats a blank field as 0.
	 */
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;

	private Label label_26;
	private Label label_27;
	private Label label_34;
	private Label label_35;
	private Label label_51;
	private Label Salse;

	private Composite composite_22;
	private Label label_38;

	private Composite composite_34;
	private Label label_39;

	private Label label_50;
	private Label lblNewLabel_49;
	private Label lblNewLabel_50;
	private Label lblNewLabel_51;
	private Label label_52;
	private Label lblNewLabel_52;

	private Label lblNewLabel_53;
	private Label lblNewLabel_54;
	private Label label_53;
	private Label label_54;
	private Label label_55;
	private Label label_56;
	private Composite composite_35;

	private Composite composite_36;
	private Composite composite_45;

	private Composite composite_47;
	private Composite composite_48;
	private Label lblNewLabel_55;
	private Label lblNewLabel_56;
	/**
	 * Amount of the additional shipping fee. The field is created disabled and is enabled only
	 * through setAdditionalShippingFeeSetting while btn_isAdditionalShippingFee is checked.
	 * okPressed reads it only while that checkbox is checked.
	 */
	private Text text_8;
	private Label lblNewLabel_57;
	private Label lblNewLabel_59;
	private Label lblNewLabel_60;
	private Label lblNewLabel_61;
	private Label lblNewLabel_62;
	private Label lblNewLabel_63;
	private Composite composite_43;
	private Composite composite_51;
	private Composite composite_52;
	private Label lblNewLabel_82;
	private Label lblNewLabel_83;
	private Label lblNewLabel_84;
	private Label lblNewLabel_85;
	private Label label_57;
	private Composite composite_53;
	private Composite composite_54;
	private Label label_59;
	private Label lblNewLabel_86;
	private Label lblNewLabel_88;
	private Label lblNewLabel_89;
	private Label lblNewLabel_90;
	private Label lblNewLabel_91;
	private Label lblNewLabel_92;

	private Composite composite_58;
	private Label lblNewLabel_93;
	private Label lblNewLabel_94;
	private Label lblNewLabel_95;
	private Label lblNewLabel_96;
	private Label lblNewLabel_97;
	private Label lblNewLabel_98;
	private Label label_60;
	private Label label_61;
	private Label label_64;
	private Label label_66;
	private Label label_68;
	private Composite composite_59;
	private Composite composite_60;
	private Composite composite_61;
	private Composite composite_62;
	private Composite composite_63;
	private Label lblNewLabel_101;
	private Label lblNewLabel_102;
	private Label lblNewLabel_103;
	private Label lblNewLabel_104;
	private Label lblNewLabel_105;
	private Label lblNewLabel_106;
	private Label lblNewLabel_107;
	private Label lblNewLabel_99;
	private Label lblNewLabel_100;
	/**
	 * Tax radio pair. okPressed stores "1" when btn_isTaxedY is selected and "0" otherwise, and
	 * init reads the same codes back.
	 */
	private Button btn_isTaxedY;
	private Button btn_isTaxedN;
	private Button btn_saleDisplayTypeY;
	private Button btn_isAdultAuth;
	private Button btn_isUsedProductOptionY;
	private Button btn_isUsedProductOptionN;
	private Button btn_overseas_goods_sales_N;
	private Button btn_overseas_goods_sales_Y;
	private Text txt_releaseTerm;
	private Button btn_shippingMethodY;
	private Button btn_shippingMethodN;
	private Text txt_returnShippingFee;
	private Text txt_changeShippingFee;
	private Button btn_isReturnedAddressY;
	private Button btn_isReturnedAddressN;
	// 타이틀 앞이나 뒤에 상품명 붙을지 여부
	private Button btn_titleUseY ;
	private Button btn_titleUseN;
	// 상품명 일괄반영
	private Button btn_totalApplicationN;
	private Button btn_totalApplicationY;
	// 상품상세정보 등록 방식
	private Button btn_productDiRegMethodY;
	private Button btn_productDiRegMethodN;

	private Combo cb_prodnmout;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Text txt_remarkstart;
	private Text txt_remarkend;
	private Combo cb_remarkendout;


	/**
	 * Shipping-fee type radios that okPressed maps to the codes "01" to "04". They share one Group
	 * with btn_reset, so SWT keeps at most one of the five selected by the user. setshipSetting
	 * enables only the inputs that belong to the chosen type.
	 */
	private Button btn_shippingFeeType_1;
	private Button btn_shippingFeeType_2;
	private Button btn_shippingFeeType_3;
	private Button btn_shippingFeeType_4;
	/**
	 * Inputs for each fee type: txt_shippingFeeTmp2 and cb_shippingFeePayTypeTmp2 belong to "02",
	 * cb_shippingFeeTypeTmp3 belongs to "03", and txt_shippingFeeTmp4, txt_freeShippingAmount and
	 * cb_shippingFeePayTypeTmp4 belong to "04". okPressed stores null for the inputs of every type
	 * that is not chosen.
	 */
	private Text txt_shippingFeeTmp2;
	private Text txt_shippingFeeTmp4;
	private Text txt_freeShippingAmount;
	private Combo cb_shippingFeePayTypeTmp2;
	private Combo cb_shippingFeeTypeTmp3;
	private Combo cb_shippingFeePayTypeTmp4;
	/**
	 * Purchase-limit and per-quantity checkboxes. Their handlers keep a click from leaving both
	 * checked. They share txt_UI_limitCnt, whose text okPressed saves when exactly one of them is
	 * checked and blanks when neither is.
	 */
	private Button btn_UI_limitCntUseYn;
	private Button btn_UI_quantityCntUseYn;
	private Text txt_UI_limitCnt;
	/**
	 * Code-carrying wrappers over the pay-type combos. Tmp11 and Tmp33 map their items to "",
	 * "02", "03" and "04"; Tmp22 maps its items to "" and "on". okPressed stores the selected
	 * code, and init reselects an item by code.
	 */
	private ShopCombo cb_shippingFeePayTypeTmp11;
	private ShopCombo cb_shippingFeePayTypeTmp22;
	private ShopCombo cb_shippingFeePayTypeTmp33;
	/**
	 * Fifth radio in the fee group. Selecting it deselects any fee type, and setshipSetting then
	 * re-enables every type and input. okPressed saves an empty fee type for it.
	 */
	private Button btn_reset;
	private Label lblNewLabel;
	/**
	 * Amount added to the product price under free shipping. okPressed converts it through
	 * YDMAStringUtil.convertToInt only for type "01" with btn_expprc checked; in every other "01"
	 * case it saves 0.
	 */
	private Text txt_expprc;
	private Button btn_expprc;
	private Button btn_isAdditionalShippingFee;
	private Label label_4;
	private Label label_8;
	private Label label_3;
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
	/**
	 * Checkbox for resizing the main image. It is created disabled. While it is checked,
	 * setsizeSetting enables the four size texts, and okPressed requires all four to be non-empty.
	 */
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Label label_2;
	private Label label_5;
	private GridData gd_lblNewLabel_79;
	private Button btnCategoryQuery_1;
	/**
	 * Rotation and scale texts. Both are created disabled. okPressed saves their text as the angle
	 * and the scale percent on every save, whatever the resize checkbox shows.
	 */
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label lblNewLabel_8;
	private Composite composite_262;
	private Label label_259;
	private Button btn_mirrorImgYN;
	private Label label_269;
	private Label label_359;
	private Label label_85;

	/**
	 * Constructor used from ProductSetDialog. The opener argument is not stored, and shoppingId
	 * and shopSeq stay null, so a copy takes its shop fields from mstdto.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress) {
		super(parentShell);
		this.mstdto = mstdto2;
		this.mdto = mdto2;
		this.loading = progress;
		this.status = status2;
	}

	/**
	 * Same field setup as the ProductSetDialog overload, for calls from ShopAdditionalSendDialog.
	 * The opener is likewise not kept.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog opener, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress) {
		super(parentShell);
		this.mstdto = mstdto2;
		this.mdto = mdto2;
		this.loading = progress;
		this.status = status2;
	}

	/**
	 * Overload that also records a target shop user id and sequence. okPressed uses them in copy
	 * mode when both are non-null, so a copy can be written under another shop account.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, ProductSetDialog productSetDialog, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress, String shoppingId2,
			String shopSeq2) {
		super(parentShell);
		mstdto = mstdto2;
		this.mdto = mdto2;
		loading = progress;
		status = status2;
		shoppingId = shoppingId2;
		shopSeq = shopSeq2;
	}

	/**
	 * Like the other overloads, this one stores the additional-info DTO in mdto. It also keeps
	 * it in addiDto.
	 */
	public ShopMelchiAdditionalDialog(Shell parentShell, Product11stManager product11stManager, ShopOrderMstDto mstdto2,
			ShopMelchiAdditionalDto mdto2, String status2, IShopProgress progress) {
		// The constructors only store state. No control exists until createDialogArea runs, which
		// is why init is called from there and not from here.
		super(parentShell);
		this.mstdto = mstdto2;
		addiDto = mdto2;
		this.mdto = mdto2;
		status = status2;
		loading = progress;
	}

	
	/**
	 * Holder for one address record made of string fields, with one getter and one setter per
	 * field. The fields ending in Yn hold flag text as strings, not booleans.
	 */
	class InAddress {
		private String addrNm;
		private String addrSeqno;
		private String addrTp;
		private String basicAddrYn;
		private String createDt;
		private String creator;
		private String foreignAddrYn;
		private String managerNm;
		private String partnerAddr;
		private String partnerDetailAddr;
		private String partnerNo;
		private String partnerRoadNmAddr;
		private String partnerTelNo;
		private String partnerZipCd;
		private String updateDt;
		private String updater;
		private String useYn;

		public String getAddrNm() {
			return addrNm;
		}

		public void setAddrNm(String addrNm) {
			this.addrNm = addrNm;
		}

		public String getAddrSeqno() {
			return addrSeqno;
		}

		public void setAddrSeqno(String addrSeqno) {
			this.addrSeqno = addrSeqno;
		}

		public String getAddrTp() {
			return addrTp;
		}

		public void setAddrTp(String addrTp) {
			this.addrTp = addrTp;
		}

		public String getBasicAddrYn() {
			return basicAddrYn;
		}

		public void setBasicAddrYn(String basicAddrYn) {
			this.basicAddrYn = basicAddrYn;
		}

		public String getCreateDt() {
			return createDt;
		}

		public void setCreateDt(String createDt) {
			this.createDt = createDt;
		}

		public String getCreator() {
			return creator;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public String getForeignAddrYn() {
			return foreignAddrYn;
		}

		public void setForeignAddrYn(String foreignAddrYn) {
			this.foreignAddrYn = foreignAddrYn;
		}

		public String getManagerNm() {
			return managerNm;
		}

		public void setManagerNm(String managerNm) {
			this.managerNm = managerNm;
		}

		public String getPartnerAddr() {
			return partnerAddr;
		}

		public void setPartnerAddr(String partnerAddr) {
			this.partnerAddr = partnerAddr;
		}

		public String getPartnerDetailAddr() {
			return partnerDetailAddr;
		}

		public void setPartnerDetailAddr(String partnerDetailAddr) {
			this.partnerDetailAddr = partnerDetailAddr;
		}

		public String getPartnerNo() {
			return partnerNo;
		}

		public void setPartnerNo(String partnerNo) {
			this.partnerNo = partnerNo;
		}

		public String getPartnerRoadNmAddr() {
			return partnerRoadNmAddr;
		}

		public void setPartnerRoadNmAddr(String partnerRoadNmAddr) {
			this.partnerRoadNmAddr = partnerRoadNmAddr;
		}

		public String getPartnerTelNo() {
			return partnerTelNo;
		}

		public void setPartnerTelNo(String partnerTelNo) {
			this.partnerTelNo = partnerTelNo;
		}

		public String getPartnerZipCd() {
			return partnerZipCd;
		}

		public void setPartnerZipCd(String partnerZipCd) {
			this.partnerZipCd = partnerZipCd;
		}

		public String getUpdateDt() {
			return updateDt;
		}

		public void setUpdateDt(String updateDt) {
			this.updateDt = updateDt;
		}

		public String getUpdater() {
			return updater;
		}

		public void setUpdater(String updater) {
			this.updater = updater;
		}

		public String getUseYn() {
			return useYn;
		}

		public void setUseYn(String useYn) {
			this.useYn = useYn;
		}
	}
// ExpressPolicy
	class ExpressMethod {

		/**
		 * Pairs a policy description with its policy number, both kept as strings, with a plain
		 * getter and setter for each.
		 */
		private String transpolicydesc;
		private String transpolicyno;

		public String getTranspolicydesc() {
			return transpolicydesc;
		}

		public void setTranspolicydesc(String transpolicydesc) {
			this.transpolicydesc = transpolicydesc;
		}

		public String getTranspolicyno() {
			return transpolicyno;
		}

		public void setTranspolicyno(String transpolicyno) {
			this.transpolicyno = transpolicyno;
		}

	}

	/**
	 * Same field set and accessors as InAddress, declared as a separate type so the two kinds of
	 * address are not mixed up.
	 */
	class OutAddress {
		private String addrNm;
		private String addrSeqno;
		private String addrTp;
		private String basicAddrYn;
		private String createDt;
		private String creator;
		private String foreignAddrYn;
		private String managerNm;
		private String partnerAddr;
		private String partnerDetailAddr;
		private String partnerNo;
		private String partnerRoadNmAddr;
		private String partnerTelNo;
		private String partnerZipCd;
		private String updateDt;
		private String updater;
		private String useYn;

		public String getAddrNm() {
			return addrNm;
		}

		public void setAddrNm(String addrNm) {
			this.addrNm = addrNm;
		}

		public String getAddrSeqno() {
			return addrSeqno;
		}

		public void setAddrSeqno(String addrSeqno) {
			this.addrSeqno = addrSeqno;
		}

		public String getAddrTp() {
			return addrTp;
		}

		public void setAddrTp(String addrTp) {
			this.addrTp = addrTp;
		}

		public String getBasicAddrYn() {
			return basicAddrYn;
		}

		public void setBasicAddrYn(String basicAddrYn) {
			this.basicAddrYn = basicAddrYn;
		}

		public String getCreateDt() {
			return createDt;
		}

		public void setCreateDt(String createDt) {
			this.createDt = createDt;
		}

		public String getCreator() {
			return creator;
		}

		public void setCreator(String creator) {
			this.creator = creator;
		}

		public String getForeignAddrYn() {
			return foreignAddrYn;
		}

		public void setForeignAddrYn(String foreignAddrYn) {
			this.foreignAddrYn = foreignAddrYn;
		}

		public String getManagerNm() {
			return managerNm;
		}

		public void setManagerNm(String managerNm) {
			this.managerNm = managerNm;
		}

		public String getPartnerAddr() {
			return partnerAddr;
		}

		public void setPartnerAddr(String partnerAddr) {
			this.partnerAddr = partnerAddr;
		}

		public String getPartnerDetailAddr() {
			return partnerDetailAddr;
		}

		public void setPartnerDetailAddr(String partnerDetailAddr) {
			this.partnerDetailAddr = partnerDetailAddr;
		}

		public String getPartnerNo() {
			return partnerNo;
		}

		public void setPartnerNo(String partnerNo) {
			this.partnerNo = partnerNo;
		}

		public String getPartnerRoadNmAddr() {
			return partnerRoadNmAddr;
		}

		public void setPartnerRoadNmAddr(String partnerRoadNmAddr) {
			this.partnerRoadNmAddr = partnerRoadNmAddr;
		}

		public String getPartnerTelNo() {
			return partnerTelNo;
		}

		public void setPartnerTelNo(String partnerTelNo) {
			this.partnerTelNo = partnerTelNo;
		}

		public String getPartnerZipCd() {
			return partnerZipCd;
		}

		public void setPartnerZipCd(String partnerZipCd) {
			this.partnerZipCd = partnerZipCd;
		}

		public String getUpdateDt() {
			return updateDt;
		}

		public void setUpdateDt(String updateDt) {
			this.updateDt = updateDt;
		}

		public String getUpdater() {
			return updater;
		}

		public void setUpdater(String updater) {
			this.updater = updater;
		}

		public String getUseYn() {
			return useYn;
		}

		public void setUseYn(String useYn) {
			this.useYn = useYn;
		}
	}



	/**
	 * Builds four tabs inside one TabFolder. Each tab is a ScrolledComposite over a two-column
	 * grid, with label cells on the left and input cells on the right. After the controls exist,
	 * it fills the category row from mstdto, runs init only when mdto was supplied, and closes the
	 * loading indicator. init comes last because it touches controls on every tab, and all of them
	 * must exist before it runs.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {

		container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		tabFolder = new TabFolder(container, SWT.NONE);
		tabFolder.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

		tabItem = new TabItem(tabFolder, SWT.NONE);

		// Tab icons are loaded from the plugin bundle by symbolic name and relative path through
		// ResourceManager. The bundle name must match the plugin that ships the icons folder.
		tabItem.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uAE30\uBCF8\uC124\uC815.png"));
		scrolledComposite_1 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		// Only this first tab keeps both scroll bars visible; the other tabs show them as needed.
		// Expanding in both directions stretches the content to the viewport, and the minimum size
		// set near the end of the method decides when scrolling starts.
		scrolledComposite_1.setAlwaysShowScrollBars(true);
		scrolledComposite_1.setExpandHorizontal(true);
		tabItem.setControl(scrolledComposite_1);
		scrolledComposite_1.setExpandVertical(true);
		composite = new Composite(scrolledComposite_1, SWT.NONE);
		GridLayout gl_composite = new GridLayout(2, false);
		composite.setLayout(gl_composite);

		label = new Label(composite, SWT.NONE);
		GridData gd_label = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		// The width hint of 1166 on each tab's spanning header label makes the content at least
		// that wide. setMinSize later turns that width into the point where horizontal scrolling
		// starts.
		gd_label.widthHint = 1166;
		label.setLayoutData(gd_label);
		label.setText("\uAE30\uBCF8\uC815\uBCF4");

		label.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label.setBackground(SWTResourceManager.getColor(145, 202, 247));

		label_1 = new Label(composite, SWT.NONE);
		GridData gd_label_1 = new GridData(SWT.RIGHT, SWT.TOP, false, false, 1, 1);
		gd_label_1.widthHint = 300;
		label_1.setLayoutData(gd_label_1);
		label_1.setText("* \uBD80\uAC00\uC815\uBCF4 \uC774\uB984");

		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		txt_title = new Text(composite, SWT.BORDER);
		GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
		gd_text.widthHint = 273;
		txt_title.setLayoutData(gd_text);

		label_26 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_26.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Composite composite_14 = new Composite(composite, SWT.NONE);
		composite_14.setLayout(new GridLayout(2, false));
		composite_14.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, true, false, 2, 1));

		Label lblNewLabel_291 = new Label(composite_14, SWT.NONE);
		GridData gd_lblNewLabel_291 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_291.widthHint = 300;
		lblNewLabel_291.setLayoutData(gd_lblNewLabel_291);
		lblNewLabel_291.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_291.setText("\uC1FC\uD551\uBAB0 \uCE74\uD14C\uACE0\uB9AC");

		Composite composite_15 = new Composite(composite_14, SWT.NONE);
		// Four columns. The checkbox and three filler labels make the first row; composite151 and
		// the three fillers added after it make the second row.
		composite_15.setLayout(new GridLayout(4, false));

		btn_isCategY = new Button(composite_15, SWT.CHECK);

		btn_isCategY.setText("\uC1FC\uD551\uBAB0 \uCE74\uD14C\uACE0\uB9AC \uC0AC\uC6A9");

		// Every toggle calls setcategSetting, which either enables composite151 or disables it and
		// clears the saved category number and name.
		btn_isCategY.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setcategSetting();
			}
		});

		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);
		new Label(composite_15, SWT.NONE);

		// Six-column grid holding every category control. Its children fill cells in creation
		// order, so the order of the constructors below fixes where each control appears.
		composite151 = new Composite(composite_15, SWT.NONE);
		composite151.setLayout(new GridLayout(6, false));
		composite151.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		txt_shopnam = new Text(composite151, SWT.BORDER);
		// Both shop texts are read-only. setShopCodeforCategory fills them from mstdto, and
		// getCatefory reads them back as its lookup keys.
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
		GridData gd_btnCategoryQuery = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategoryQuery.heightHint = 25;
		btnCategoryQuery.setLayoutData(gd_btnCategoryQuery);
		btnCategoryQuery.setText("\uAC80\uC0C9");
		btnCategoryQuery.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uAC80\uC0C9.png"));
		// Loads the large categories for this shop. The level combos keep their placeholder item
		// until this succeeds.
		btnCategoryQuery.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				getCatefory();
			}
		});

		btnCategoryQuery_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategoryQuery_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_btnCategoryQuery_1.heightHint = 25;
		btnCategoryQuery_1.setLayoutData(gd_btnCategoryQuery_1);
		btnCategoryQuery_1.setText("\uCE74\uD14C\uACE0\uB9AC \uAC80\uC0C9");
		btnCategoryQuery_1
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uAC80\uC0C9.png"));
		// Opens the search-by-name view as an alternative to walking through the four combos.
		btnCategoryQuery_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				openSearchToCategoryName();

			}
		});

		new Label(composite151, SWT.NONE);

		cb_lagcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_lagcate = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_cb_lagcate.widthHint = 120;
		cb_lagcate.setLayoutData(gd_cb_lagcate);
		// Each level combo starts with one placeholder item selected. The placeholder is replaced
		// when ShopCombo.setCodeBind(...).build binds the fetched rows.
		cb_lagcate.setItems(new String[] { "-- \uB300\uBD84\uB958 \uC120\uD0DD --" });
		cb_lagcate.select(0);
		// Selecting a large category fetches the middle level for its code. The listener reads
		// scb_categlagcd, which is assigned just below. That is still in time, because no
		// selection event can arrive while the dialog area is being built.
		cb_lagcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {
					setCateglarge(scb_categlagcd.getSelectionValue());
				} catch (Exception e1) {

				}

			}
		});
		scb_categlagcd = new ShopCombo(cb_lagcate);

		cb_midcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_midcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_midcate.widthHint = 120;
		cb_midcate.setLayoutData(gd_cb_midcate);
		cb_midcate.setItems(new String[] { "-- \uC911\uBD84\uB958 \uC120\uD0DD --" });
		cb_midcate.select(0);
		// Selecting a middle category fetches the small level for it. The request also carries the
		// large code still selected in scb_categlagcd.
		cb_midcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {

					setCategmidium(scb_categmidcd.getSelectionValue());
				} catch (Exception e1) {

				}

			}
		});
		scb_categmidcd = new ShopCombo(cb_midcate);

		cb_smlcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_smlcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_cb_smlcate.widthHint = 120;
		cb_smlcate.setLayoutData(gd_cb_smlcate);
		cb_smlcate.setItems(new String[] { "-- \uC18C\uBD84\uB958 \uC120\uD0DD --" });
		cb_smlcate.select(0);
		// Selecting a small category fetches the detail level. The request carries the large and
		// middle codes currently selected.
		cb_smlcate.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				try {

					setCategsmall(scb_categsmlcd.getSelectionValue());
				} catch (Exception e1) {

				}
			}
		});
		scb_categsmlcd = new ShopCombo(cb_smlcate);

		// The detail combo has no listener; its code is read only when categorySave runs.
		cb_detcate = new Combo(composite151, SWT.NONE);
		GridData gd_cb_detcate = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_detcate.widthHint = 120;
		cb_detcate.setLayoutData(gd_cb_detcate);
		cb_detcate.setItems(new String[] { "-- \uC138\uBD84\uB958 \uC120\uD0DD --" });
		cb_detcate.select(0);
		scb_categdetcd = new ShopCombo(cb_detcate);

		Button btnCategorySave_1 = new Button(composite151, SWT.NONE);
		GridData gd_btnCategorySave_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCategorySave_1.heightHint = 25;
		gd_btnCategorySave_1.widthHint = 92;
		btnCategorySave_1.setLayoutData(gd_btnCategorySave_1);
		btnCategorySave_1.setText("\uC800\uC7A5");
		btnCategorySave_1.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uC800\uC7A5.png"));
		// Stores the current combo choice into catDto and the result texts through categorySave.
		// That method only reads the category map; the database row is written only by okPressed.
		btnCategorySave_1.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {

				categorySave();

			}

			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});

		// Spans five columns, so together with txt_categNo it fills one full six-column row.
		txt_shopcatsitenm = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_shopcatsitenm.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 1));

		txt_categNo = new Text(composite151, SWT.BORDER | SWT.READ_ONLY);
		txt_categNo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		// Fillers that complete composite_15's second row after composite151.
		new Label(composite_15, SWT.NONE);

		new Label(composite_15, SWT.NONE);

		new Label(composite_15, SWT.NONE);

		label_3 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Label lblNewLabel_44 = new Label(composite, SWT.NONE);
		lblNewLabel_44.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_44.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_44.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_44.setText("*\uACFC\uC138 \uC5EC\uBD80");

		Composite composite_25 = new Composite(composite, SWT.NONE);
		composite_25.setLayout(new GridLayout(2, false));

		// Radios that share a composite form one SWT radio group, so a click on one clears its
		// partner. btn_isTaxedY starts selected, so a new entry is taxed by default.
		btn_isTaxedY = new Button(composite_25, SWT.RADIO);
		btn_isTaxedY.setText("\uACFC\uC138");
		btn_isTaxedY.setSelection(true);
		btn_isTaxedN = new Button(composite_25, SWT.RADIO);
		btn_isTaxedN.setText("\uBE44\uACFC\uC138");

		label_27 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_27.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Label lblNewLabel_45 = new Label(composite, SWT.NONE);
		lblNewLabel_45.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_45.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_45.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_45.setText("*\uD310\uB9E4\uBC29\uC2DD\uC124\uC815");

		Composite composite_26 = new Composite(composite, SWT.NONE);
		composite_26.setLayout(new GridLayout(2, false));

		// The only radio in its composite, selected at creation, so okPressed stores "01" for as
		// long as it stays selected.
		btn_saleDisplayTypeY = new Button(composite_26, SWT.RADIO);
		btn_saleDisplayTypeY.setText("\uC804\uCCB4\uD310\uB9E4 [\uD68C\uC6D0(O) + \uBE44\uD68C\uC6D0(O)]");
		btn_saleDisplayTypeY.setSelection(true);
		new Label(composite_26, SWT.NONE);

		label_34 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_34.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Label lblNewLabel_46 = new Label(composite, SWT.NONE);
		lblNewLabel_46.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_46.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_46.setText("\uC131\uC778\uC778\uC99D\uC720\uBB34");

		Composite composite_31 = new Composite(composite, SWT.NONE);
		composite_31.setLayout(new GridLayout(1, false));

		// Adult check. okPressed saves "1" when it is checked and "0" otherwise, and init reads
		// the same codes.
		btn_isAdultAuth = new Button(composite_31, SWT.CHECK);
		btn_isAdultAuth.setText(" \uB9CC 18\uC138\uC774\uC0C1 \uC131\uC778 \uAD6C\uB9E4 \uAC00\uB2A5");

		label_35 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_35.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Label lblNewLabel_47 = new Label(composite, SWT.NONE);
		lblNewLabel_47.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_47.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_47.setText("\uD544\uC218\uC635\uC158 \uC218\uC815\uC5EC\uBD80");

		Composite composite_33 = new Composite(composite, SWT.NONE);
		composite_33.setLayout(new GridLayout(2, false));

		// Neither option radio is selected at creation. okPressed tests only the Y button, so an
		// untouched new entry saves "N".
		btn_isUsedProductOptionY = new Button(composite_33, SWT.RADIO);
		btn_isUsedProductOptionY.setText("\uC218\uC815\uD568");
		btn_isUsedProductOptionN = new Button(composite_33, SWT.RADIO);
		btn_isUsedProductOptionN.setText("\uC218\uC815\uC548\uD568");

		label_36 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_36.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		Label lblNewLabel_48 = new Label(composite, SWT.NONE);
		lblNewLabel_48.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_48.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_48.setText("\uD574\uC678\uBC30\uC1A1 \uC0C1\uD488 \uD310\uB9E4 \uC5EC\uBD80");

		composite_34 = new Composite(composite, SWT.NONE);
		composite_34.setLayout(new GridLayout(2, false));
		// The overseas pair starts on the N button. okPressed tests that N button, so it stores
		// "N" while N is selected and "Y" otherwise.
		btn_overseas_goods_sales_N = new Button(composite_34, SWT.RADIO);
		btn_overseas_goods_sales_N.setText("\uD574\uC678\uBC30\uC1A1 \uC0C1\uD488\uC774 \uC544\uB2D8");
		btn_overseas_goods_sales_N.setSelection(true);
		btn_overseas_goods_sales_Y = new Button(composite_34, SWT.RADIO);
		btn_overseas_goods_sales_Y.setText("\uD574\uC678\uBC30\uC1A1 \uC0C1\uD488");

		label_38 = new Label(composite, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		label_51 = new Label(composite, SWT.NONE);
		label_51.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		label_51.setText("\uD310\uB9E4\uAC00\uC124\uC815");
		label_51.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_51.setBackground(SWTResourceManager.getColor(145, 202, 247));

		Salse = new Label(composite, SWT.NONE);
		Salse.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		Salse.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		Salse.setText("\uD310\uB9E4\uAC00 \uC124\uC815");
		Salse.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		composite_22 = new Composite(composite, SWT.NONE);
		// Five-column pricing table: a header row of five labels, a separator spanning all five,
		// then one text per column in the same order as the headers.
		composite_22.setLayout(new GridLayout(5, false));
		composite_22.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_235 = new Label(composite_22, SWT.NONE);
		lblNewLabel_235.setAlignment(SWT.CENTER);
		lblNewLabel_235.setText("\uD310\uB9E4\uC790 \uC989\uC2DC\uD560\uC778(%)");
		lblNewLabel_235.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_236 = new Label(composite_22, SWT.NONE);
		lblNewLabel_236.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_236.setAlignment(SWT.CENTER);
		lblNewLabel_236.setText("\uD560\uC778\uC728(%)");
		lblNewLabel_236.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_237 = new Label(composite_22, SWT.NONE);
		lblNewLabel_237.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_237.setText("\uC815\uC561\uD560\uC778(\uC6D0)");
		lblNewLabel_237.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_238 = new Label(composite_22, SWT.NONE);
		lblNewLabel_238.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_238.setText("\uB9C8\uC9C4\uC728(%)");
		lblNewLabel_238.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_239 = new Label(composite_22, SWT.NONE);
		lblNewLabel_239.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_239.setText("\uC218\uC218\uB8CC\uC728(%)");
		lblNewLabel_239.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label label_41 = new Label(composite_22, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_41.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		label_41.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		// The three discount texts are read-only, so they only display values that init copies
		// from mdto. okPressed still saves whatever they show.
		txt_sellerdc = new Text(composite_22, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_sellerdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_sellerdc.widthHint = 130;
		txt_sellerdc.setLayoutData(gd_txt_sellerdc);

		txt_dc = new Text(composite_22, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_dc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_dc.widthHint = 130;
		txt_dc.setLayoutData(gd_txt_dc);

		txt_floatdc = new Text(composite_22, SWT.BORDER | SWT.READ_ONLY);
		GridData gd_txt_floatdc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_floatdc.widthHint = 130;
		txt_floatdc.setLayoutData(gd_txt_floatdc);

		txt_margin = new Text(composite_22, SWT.BORDER);
		GridData gd_txt_margin = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_margin.widthHint = 130;
		txt_margin.setLayoutData(gd_txt_margin);
		txt_margin.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Default margin and commission for a new entry; init replaces both when mdto is given.
		txt_margin.setText("10.0");

		txt_comm = new Text(composite_22, SWT.BORDER);
		GridData gd_txt_comm = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_txt_comm.widthHint = 130;
		txt_comm.setLayoutData(gd_txt_comm);
		txt_comm.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_comm.setText("13.0");

		tabItem_1 = new TabItem(tabFolder, SWT.NONE);

		// The second tab holds the shipping settings. Its content, composite_44, is attached to
		// the scroller only after the first tab's content has been finished.
		tabItem_1.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uBC30\uC1A1\uC815\uBCF4\uC124\uC815.png"));

		scrolledComposite = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_1.setControl(scrolledComposite);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		composite_44 = new Composite(scrolledComposite, SWT.NONE);
		composite_44.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridLayout gl_composite_44 = new GridLayout(2, false);
		composite_44.setLayout(gl_composite_44);

		label_42 = new Label(composite_44, SWT.NONE);
		GridData gd_label_42 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_label_42.widthHint = 1166;
		label_42.setLayoutData(gd_label_42);
		label_42.setText("*\uBC30\uC1A1\uC815\uBCF4 \uC124\uC815");
		label_42.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_42.setBackground(SWTResourceManager.getColor(145, 202, 247));

		label_39 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_39.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_49 = new Label(composite_44, SWT.NONE);
		lblNewLabel_49.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_49 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_49.widthHint = 300;
		lblNewLabel_49.setLayoutData(gd_lblNewLabel_49);
		lblNewLabel_49.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_49.setText("*\uCD9C\uACE0 \uC18C\uC694\uC77C");

		// Release-term text, followed by a unit label and a red hint. okPressed saves the text as
		// typed, without checking that it is a number.
		composite_35 = new Composite(composite_44, SWT.NONE);
		composite_35.setLayout(new GridLayout(3, false));

		txt_releaseTerm = new Text(composite_35, SWT.BORDER);
		GridData gd_text_6 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_6.widthHint = 131;
		txt_releaseTerm.setLayoutData(gd_text_6);

		lblNewLabel_55 = new Label(composite_35, SWT.NONE);
		GridData gd_lblNewLabel_55 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_55.widthHint = 77;
		lblNewLabel_55.setLayoutData(gd_lblNewLabel_55);
		lblNewLabel_55.setText("\uC77C \uB0B4 \uCD9C\uACE0");

		lblNewLabel_56 = new Label(composite_35, SWT.NONE);
		lblNewLabel_56.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_56 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_56.widthHint = 384;
		lblNewLabel_56.setLayoutData(gd_lblNewLabel_56);
		lblNewLabel_56.setText("\u203B\uACE0\uAC1D \uACB0\uC81C\uC77C\uC744 \uD3EC\uD568\uD558\uC5EC \uC785\uB825 (\uC8FC\uB9D0,\uACF5\uD734\uC77C \uC81C\uC678)");

		label_50 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_50.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_50 = new Label(composite_44, SWT.NONE);
		lblNewLabel_50.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_50.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_50.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_50.setText("*\uBC30\uC1A1 \uBC29\uBC95");

		composite_36 = new Composite(composite_44, SWT.NONE);
		composite_36.setLayout(new GridLayout(2, false));

		// Shipping-method pair with Y selected by default. okPressed stores "01" for Y and "02"
		// for N.
		btn_shippingMethodY = new Button(composite_36, SWT.RADIO);
		GridData gd_btnRadioButton_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_5.widthHint = 121;
		btn_shippingMethodY.setLayoutData(gd_btnRadioButton_5);
		btn_shippingMethodY.setText("\uD0DD\uBC30/\uC18C\uD3EC/\uB4F1\uAE30");
		btn_shippingMethodY.setSelection(true);

		btn_shippingMethodN = new Button(composite_36, SWT.RADIO);
		GridData gd_btnRadioButton_8 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_8.widthHint = 170;
		btn_shippingMethodN.setLayoutData(gd_btnRadioButton_8);
		btn_shippingMethodN.setText("\uD310\uB9E4\uC790 \uC9C1\uBC30\uC1A1 \uFF06 \uD654\uBB3C\uBC30\uB2EC");

		label_52 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_52.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_51 = new Label(composite_44, SWT.NONE);
		lblNewLabel_51.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_51.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_51.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_51.setText("*\uBC30\uC1A1\uBE44 \uC120\uD0DD");

		composite_43 = new Composite(composite_44, SWT.NONE);
		composite_43.setLayout(new GridLayout(1, false));

		// Group for the fee-type table. The radios placed directly inside it share one parent,
		// which is what makes SWT treat the four types and the reset radio as one radio group.
		Group group = new Group(composite_43, SWT.NONE);
		group.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		GridData gd_group = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_group.widthHint = 945;
		group.setLayoutData(gd_group);
		// Six columns. The header row uses 1+1+1+3 cells, and each fee-type row puts its radio, an
		// amount cell, a criterion cell and a pay-type control in the same positions.
		group.setLayout(new GridLayout(6, false));

		Label lblNewLabel_64 = new Label(group, SWT.NONE);
		lblNewLabel_64.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_64.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_64.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_64.setText("\uBC30\uC1A1\uBE44\uC885\uB958");

		Label lblNewLabel_65 = new Label(group, SWT.NONE);
		lblNewLabel_65.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_65 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_65.widthHint = 139;
		lblNewLabel_65.setLayoutData(gd_lblNewLabel_65);
		lblNewLabel_65.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_65.setText("\uBC30\uC1A1\uBE44\uD45C\uAE30");

		Label lblNewLabel_66 = new Label(group, SWT.NONE);
		lblNewLabel_66.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_66 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_66.widthHint = 270;
		lblNewLabel_66.setLayoutData(gd_lblNewLabel_66);
		lblNewLabel_66.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_66.setText("\uAE30\uC900");

		Label lblNewLabel_68 = new Label(group, SWT.NONE);
		lblNewLabel_68.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_68.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 3, 1));
		lblNewLabel_68.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
		lblNewLabel_68.setText("\uACB0\uC81C\uBC29\uBC95");

		// Every fee-type radio calls setshipSetting. That method reads the current state of all
		// the radios, so the result is the same whichever button's event triggered it, including
		// the event a radio receives when it loses the selection.
		btn_shippingFeeType_1 = new Button(group, SWT.RADIO);
		GridData gd_btnRadioButton_11 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_11.widthHint = 190;
		btn_shippingFeeType_1.setLayoutData(gd_btnRadioButton_11);
		btn_shippingFeeType_1.setText("\uBB34\uB8CC\uBC30\uC1A1");
		btn_shippingFeeType_1.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setshipSetting();
			}
		});

		Label lblNewLabel_69 = new Label(group, SWT.NONE);
		lblNewLabel_69.setText("0\uC6D0");

		Label lblNewLabel_70 = new Label(group, SWT.NONE);
		GridData gd_lblNewLabel_70 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_70.widthHint = 302;
		lblNewLabel_70.setLayoutData(gd_lblNewLabel_70);
		lblNewLabel_70.setText("\uC218\uB7C9/\uC8FC\uBB38/\uAE08\uC561\uC5D0 \uC0C1\uAD00\uC5C6\uC774 \uBB34\uB8CC");

		btn_expprc = new Button(group, SWT.CHECK);
		GridData gd_btn_expprc = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_expprc.widthHint = 79;
		btn_expprc.setLayoutData(gd_btn_expprc);
		// When the add-to-price box is checked, an information box explains that entering 9999
		// uses the shipping fee from the product information, and that a product fee of 0 falls
		// back to the fee in the environment settings. Unchecking the box shows nothing.
		btn_expprc.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				if (btn_expprc.getSelection()) {
					MessageDialog.openInformation(getShell(), "배송비무료",
							"※배송비를 상품가격에 추가하실경우 상품정보에 있는 배송비를 사용하고싶으시면 값을 \"9999\"로 입력해주세요."
									+ "상품정보에 배송비가 0원이면 환경설정 배송비가 입력됩니다.");

				}
			}
		});
		btn_expprc.setText("\uC0C1\uD488\uAC00\uACA9\uC5D0");
		txt_expprc = new Text(group, SWT.BORDER);
		GridData gd_txt_expprc = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_expprc.widthHint = 78;
		txt_expprc.setLayoutData(gd_txt_expprc);
		lblNewLabel = new Label(group, SWT.NONE);
		lblNewLabel.setText("\uC6D0 \uCD94\uAC00");

		btn_shippingFeeType_2 = new Button(group, SWT.RADIO);
		btn_shippingFeeType_2.setText("\uC720\uB8CC\uBC30\uC1A1");
		btn_shippingFeeType_2.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setshipSetting();
			}
		});

		Composite composite_46 = new Composite(group, SWT.NONE);
		composite_46.setLayout(new GridLayout(2, false));

		// Flat fee amount for type "02". okPressed saves it trimmed to "" when blank and as typed
		// otherwise.
		txt_shippingFeeTmp2 = new Text(composite_46, SWT.BORDER);
		txt_shippingFeeTmp2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblNewLabel_77 = new Label(composite_46, SWT.NONE);
		lblNewLabel_77.setText("\uC6D0");

		Label lblNewLabel_72 = new Label(group, SWT.NONE);
		GridData gd_lblNewLabel_72 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_72.widthHint = 309;
		lblNewLabel_72.setLayoutData(gd_lblNewLabel_72);
		lblNewLabel_72.setText("\uC218\uB7C9/\uC8FC\uBB38/\uAE08\uC561\uC5D0 \uC0C1\uAD00\uC5C6\uC774 \uC801\uC6A9");

		cb_shippingFeePayTypeTmp2 = new Combo(group, SWT.NONE);
		GridData gd_combo_5 = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		gd_combo_5.widthHint = 189;
		cb_shippingFeePayTypeTmp2.setLayoutData(gd_combo_5);

		// Pay-type choices for a paid fee. The first item maps to "" and the others to "02", "03"
		// and "04"; the trailing argument is the item's position. okPressed reads the code, and
		// init selects by code.
		cb_shippingFeePayTypeTmp11 = new ShopCombo(cb_shippingFeePayTypeTmp2);
		cb_shippingFeePayTypeTmp11.add("\uC120\uD0DD", "", 0);
		cb_shippingFeePayTypeTmp11.add("\uCC29\uBD88\uC120\uACB0\uC81C", "02", 1);
		cb_shippingFeePayTypeTmp11.add("\uCC29\uBD88\uB9CC\uAC00\uB2A5", "03", 2);
		cb_shippingFeePayTypeTmp11.add("\uC120\uACB0\uC81C\uB9CC \uAC00\uB2A5", "04", 3);
		cb_shippingFeePayTypeTmp11.select(0);

		btn_shippingFeeType_3 = new Button(group, SWT.RADIO);
		btn_shippingFeeType_3.setText("\uC720\uB8CC\uBC30\uC1A1(\uC608\uC678)");
		btn_shippingFeeType_3.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setshipSetting();
			}
		});

		Label lblNewLabel_79 = new Label(group, SWT.NONE);
		lblNewLabel_79.setText("\uC0C1\uC138\uC124\uBA85\uCC38\uC870");

		Label lblNewLabel_76 = new Label(group, SWT.NONE);
		lblNewLabel_76.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_76.setText("\uC9C0\uC5ED\uB9C8\uB2E4 \uBC30\uC1A1\uB8CC\uAC00 \uB2E4\uB97C \uACBD\uC6B0 \uC801\uC6A9");

		cb_shippingFeeTypeTmp3 = new Combo(group, SWT.NONE);
		cb_shippingFeeTypeTmp3.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		// Exception-fee combo with only the empty choice and the code "on".
		cb_shippingFeePayTypeTmp22 = new ShopCombo(cb_shippingFeeTypeTmp3);
		cb_shippingFeePayTypeTmp22.add("\uC120\uD0DD", "", 0);
		cb_shippingFeePayTypeTmp22.add("\uCC29\uBD88\uB9CC \uAC00\uB2A5", "on", 1);
		cb_shippingFeePayTypeTmp22.select(0);

		btn_shippingFeeType_4 = new Button(group, SWT.RADIO);
		btn_shippingFeeType_4.setText("\uC720\uB8CC\uBC30\uC1A1(\uC870\uAC74\uBD80\uBB34\uB8CC)");
		btn_shippingFeeType_4.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setshipSetting();
			}
		});

		Composite composite_49 = new Composite(group, SWT.NONE);
		composite_49.setLayout(new GridLayout(2, false));

		// Fee amount and free-shipping threshold for type "04". Both are saved only when that type
		// is chosen.
		txt_shippingFeeTmp4 = new Text(composite_49, SWT.BORDER);
		txt_shippingFeeTmp4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		Label lblNewLabel_80 = new Label(composite_49, SWT.NONE);
		lblNewLabel_80.setText("\uC6D0");

		Composite composite_50 = new Composite(group, SWT.NONE);
		composite_50.setLayout(new GridLayout(2, false));

		txt_freeShippingAmount = new Text(composite_50, SWT.BORDER);
		GridData gd_text_13 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_13.widthHint = 149;
		txt_freeShippingAmount.setLayoutData(gd_text_13);

		Label lblNewLabel_81 = new Label(composite_50, SWT.NONE);
		GridData gd_lblNewLabel_81 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_81.widthHint = 125;
		lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
		lblNewLabel_81.setText("\uC6D0 \uC774\uC0C1 \uAD6C\uB9E4\uC2DC \uBB34\uB8CC");

		cb_shippingFeePayTypeTmp4 = new Combo(group, SWT.NONE);
		cb_shippingFeePayTypeTmp4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1));

		// The wrapper is created here, but its items are added after the reset row below; they
		// mirror cb_shippingFeePayTypeTmp11.
		cb_shippingFeePayTypeTmp33 = new ShopCombo(cb_shippingFeePayTypeTmp4);

		// Reset radio. It belongs to the fee group, so choosing it deselects any fee type, and
		// setshipSetting then re-enables every type and its inputs.
		btn_reset = new Button(group, SWT.RADIO);
		btn_reset.setText("\uC120\uD0DD\uBC84\uD2BC \uB9AC\uC14B");
		btn_reset.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setshipSetting();
			}
		});

		// Five filler labels complete the reset radio's six-column row.
		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);
		new Label(group, SWT.NONE);

		new Label(group, SWT.NONE);
		cb_shippingFeePayTypeTmp33.add("\uC120\uD0DD", "", 0);
		cb_shippingFeePayTypeTmp33.add("\uCC29\uBD88\uC120\uACB0\uC81C", "02", 1);
		cb_shippingFeePayTypeTmp33.add("\uCC29\uBD88\uB9CC\uAC00\uB2A5", "03", 2);
		cb_shippingFeePayTypeTmp33.add("\uC120\uACB0\uC81C\uB9CC \uAC00\uB2A5", "04", 3);
		cb_shippingFeePayTypeTmp33.select(0);

		composite_51 = new Composite(composite_43, SWT.NONE);
		composite_51.setLayout(new GridLayout(3, false));

		// The purchase-limit checkbox starts checked. Clicking it runs setLimitCntSetting, which
		// unchecks and disables the per-quantity box while this one is checked.
		btn_UI_limitCntUseYn = new Button(composite_51, SWT.CHECK);
		GridData gd_btnCheckButton_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_2.widthHint = 128;
		btn_UI_limitCntUseYn.setLayoutData(gd_btnCheckButton_2);
		btn_UI_limitCntUseYn.setText("\uD310\uB9E4\uC218\uB7C9 \uC81C\uD55C\uC0AC\uC6A9");
		btn_UI_limitCntUseYn.setSelection(true);
		btn_UI_limitCntUseYn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setLimitCntSetting();
			}
		});

		// Per-quantity checkbox. Clicking it runs setQuantityCntSetting, the mirror of the
		// purchase-limit handler.
		btn_UI_quantityCntUseYn = new Button(composite_51, SWT.CHECK);
		GridData gd_btnCheckButton_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnCheckButton_3.widthHint = 140;
		btn_UI_quantityCntUseYn.setLayoutData(gd_btnCheckButton_3);
		btn_UI_quantityCntUseYn.setText("\uC218\uB7C9\uBCC4 \uBC30\uC1A1\uBE44");
		btn_UI_quantityCntUseYn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setQuantityCntSetting();
			}
		});

		// Shared count text for both limit checkboxes; init loads it whichever of them is on.
		txt_UI_limitCnt = new Text(composite_51, SWT.BORDER);
		GridData gd_text_14 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_14.widthHint = 126;
		txt_UI_limitCnt.setLayoutData(gd_text_14);

		label_53 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_53.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_52 = new Label(composite_44, SWT.NONE);
		lblNewLabel_52.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_52.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_52.setText("\uB3C4\uC11C/\uC0B0\uAC04 \uCD94\uAC00 \uBC30\uC1A1\uBE44");

		composite_45 = new Composite(composite_44, SWT.NONE);
		composite_45.setLayout(new GridLayout(4, false));

		// The additional-fee checkbox toggles text_8 through setAdditionalShippingFeeSetting.
		btn_isAdditionalShippingFee = new Button(composite_45, SWT.CHECK);
		btn_isAdditionalShippingFee.setText("\uB3C4\uC11C/\uC0B0\uAC04 \uCD94\uAC00 \uBC30\uC1A1 \uC0AC\uC6A9 ");
		btn_isAdditionalShippingFee.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {

				setAdditionalShippingFeeSetting();
			}
		});

		text_8 = new Text(composite_45, SWT.BORDER);
		GridData gd_text_8 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_8.widthHint = 132;
		text_8.setLayoutData(gd_text_8);
		// Starts disabled to match the unchecked checkbox above.
		text_8.setEnabled(false);

		lblNewLabel_57 = new Label(composite_45, SWT.NONE);
		lblNewLabel_57.setText("\uC6D0");

		new Label(composite_45, SWT.NONE);

		label_54 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_54.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_53 = new Label(composite_44, SWT.NONE);
		lblNewLabel_53.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_53.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_53.setText("\uBC18\uD488/\uAD50\uD658 \uCD94\uAC00 \uBC30\uC1A1\uBE44");

		composite_47 = new Composite(composite_44, SWT.NONE);
		composite_47.setLayout(new GridLayout(4, false));

		lblNewLabel_59 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_59 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_59.widthHint = 154;
		lblNewLabel_59.setLayoutData(gd_lblNewLabel_59);
		lblNewLabel_59.setText("\uBC18\uD488\uBC30\uC1A1\uC9C0 : \uD3B8\uB3C4\uAE30\uC900");

		// Return and exchange fees are saved as typed, with blank input stored as "".
		txt_returnShippingFee = new Text(composite_47, SWT.BORDER);
		GridData gd_text_9 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_9.widthHint = 157;
		txt_returnShippingFee.setLayoutData(gd_text_9);

		lblNewLabel_61 = new Label(composite_47, SWT.NONE);
		lblNewLabel_61.setText("\uC6D0");

		new Label(composite_47, SWT.NONE);

		lblNewLabel_60 = new Label(composite_47, SWT.NONE);
		GridData gd_lblNewLabel_60 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_60.widthHint = 144;
		lblNewLabel_60.setLayoutData(gd_lblNewLabel_60);
		lblNewLabel_60.setText("\uAD50\uD658\uBC30\uC1A1\uC9C0 : \uC655\uBCF5\uAE30\uC900");

		txt_changeShippingFee = new Text(composite_47, SWT.BORDER);
		txt_changeShippingFee.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

		lblNewLabel_62 = new Label(composite_47, SWT.NONE);
		lblNewLabel_62.setText("\uC6D0");

		lblNewLabel_63 = new Label(composite_47, SWT.NONE);
		lblNewLabel_63.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_63 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_63.widthHint = 289;
		lblNewLabel_63.setLayoutData(gd_lblNewLabel_63);
		lblNewLabel_63.setText("- \uAD6C\uB9E4 \uC2E4\uC218 \uB4F1 \uAD6C\uB9E4\uC790 \uADC0\uCC45 \uC0AC\uC720 \uBC1C\uC0DD \uC2DC \uC0AC\uC6A9");

		label_55 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_55.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_54 = new Label(composite_44, SWT.NONE);
		lblNewLabel_54.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_54.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_54.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_54.setText("*\uBC18\uD488 \uC8FC\uC18C\uC9C0 \uC124\uC815");

		composite_48 = new Composite(composite_44, SWT.NONE);
		composite_48.setLayout(new GridLayout(2, false));

		// Return-address pair with Y selected by default, stored as "01" or "02".
		btn_isReturnedAddressY = new Button(composite_48, SWT.RADIO);
		GridData gd_btnRadioButton_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_9.widthHint = 194;
		btn_isReturnedAddressY.setLayoutData(gd_btnRadioButton_9);
		btn_isReturnedAddressY.setText("\uD310\uB9E4 \uD68C\uC6D0 \uBC18\uD488 \uC8FC\uC18C\uC9C0 \uC801\uC6A9");
		btn_isReturnedAddressY.setSelection(true);

		btn_isReturnedAddressN = new Button(composite_48, SWT.RADIO);
		GridData gd_btnRadioButton_10 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_10.widthHint = 266;
		btn_isReturnedAddressN.setLayoutData(gd_btnRadioButton_10);
		btn_isReturnedAddressN.setText("\uBC18\uD488\uC2DC \uD310\uB9E4\uC790 \uBB38\uC758 \uD6C4 \uBC18\uD488");

		label_56 = new Label(composite_44, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_56.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Content and minimum size are set only once the tabs are complete, because computeSize
		// measures only the children that exist at that moment. Setting them earlier would leave
		// the lower rows outside the scrollable area.
		scrolledComposite_1.setContent(composite);
		scrolledComposite_1.setMinSize(composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		scrolledComposite.setContent(composite_44);
		scrolledComposite.setMinSize(composite_44.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// The third tab holds the product-notice settings and follows the same scroller pattern as
		// the first two.
		tabItem_2 = new TabItem(tabFolder, SWT.NONE);

		tabItem_2.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uC0C1\uD488\uC815\uBCF4\uACE0\uC2DC\uCD94\uAC00\uC785\uB825.png"));
		scrolledComposite_2 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_2.setControl(scrolledComposite_2);
		scrolledComposite_2.setExpandHorizontal(true);
		scrolledComposite_2.setExpandVertical(true);

		composite_66 = new Composite(scrolledComposite_2, SWT.NONE);
		composite_66.setLayout(new GridLayout(2, false));

		label_75 = new Label(composite_66, SWT.NONE);
		GridData gd_label_75 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_label_75.widthHint = 1166;
		label_75.setLayoutData(gd_label_75);
		label_75.setText("\uC0C1\uD488\uC815\uBCF4\uACE0\uC2DC \uC124\uC815");
		label_75.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_75.setBackground(SWTResourceManager.getColor(145, 202, 247));

		lblNewLabel_82 = new Label(composite_66, SWT.NONE);
		lblNewLabel_82.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_82 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_82.widthHint = 300;
		lblNewLabel_82.setLayoutData(gd_lblNewLabel_82);
		lblNewLabel_82.setText("\uD0C0\uC774\uD2C0 \uC0AC\uC6A9\uC5EC\uBD80");

		composite_52 = new Composite(composite_66, SWT.NONE);
		composite_52.setLayout(new GridLayout(2, false));

		// Title-use pair with neither radio selected at creation. okPressed stores "Y" only for
		// btn_titleUseY, so an untouched new entry saves "N".
		btn_titleUseY = new Button(composite_52, SWT.RADIO);
		GridData gd_btnRadioButton_15 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_15.widthHint = 131;
		btn_titleUseY.setLayoutData(gd_btnRadioButton_15);
		btn_titleUseY.setText("\uD0C0\uC774\uD2C0 \uC0AC\uC6A9\uD568");

		btn_titleUseN = new Button(composite_52, SWT.RADIO);
		btn_titleUseN.setText("\uD0C0\uC774\uD2C0 \uC0AC\uC6A9 \uC548\uD568");

		lblNewLabel_86 = new Label(composite_52, SWT.NONE);
		lblNewLabel_86.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_86 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblNewLabel_86.widthHint = 478;
		lblNewLabel_86.setLayoutData(gd_lblNewLabel_86);
		lblNewLabel_86.setText("-\uC138\uBD80\uD56D\uBAA9\uC73C\uB85C \uB098\uB258\uC5B4\uC9C4 \uC0C1\uD488\uC815\uBCF4\uACE0\uC2DC\uC758 \uD0C0\uC774\uD2C0(\uC81C\uBAA9) \uC0AC\uC6A9\uC5EC\uBD80\uB97C \uC124\uC815\uD55C\uB2E4.");

		lblNewLabel_88 = new Label(composite_52, SWT.NONE);
		lblNewLabel_88.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_88.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_88.setText("-\uD0C0\uC774\uD2C0 \uC0AC\uC6A9\uD568 => \uBC1C\uAE38\uC774 :275mm / \uAD7D\uB192\uC774 : 8cm");

		lblNewLabel_89 = new Label(composite_52, SWT.NONE);
		lblNewLabel_89.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_89.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_89.setText("-\uD0C0\uC774\uD2C0 \uC0AC\uC6A9\uC548\uD568 => 275mm / 8cm");

		label_57 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_57.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_83 = new Label(composite_66, SWT.NONE);
		lblNewLabel_83.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_83.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_83.setText("\uC77C\uAD04\uC801\uC6A9 \uC124\uC815");

		composite_53 = new Composite(composite_66, SWT.NONE);
		composite_53.setLayout(new GridLayout(2, false));

		// Same rule for the bulk-application pair: only btn_totalApplicationY gives "Y".
		btn_totalApplicationN = new Button(composite_53, SWT.RADIO);
		GridData gd_btnRadioButton_17 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_17.widthHint = 165;
		btn_totalApplicationN.setLayoutData(gd_btnRadioButton_17);
		btn_totalApplicationN.setText("[\uC0C1\uC138\uC124\uBA85\uCC38\uC870] \uC801\uC6A9 \uC548\uD568");

		btn_totalApplicationY = new Button(composite_53, SWT.RADIO);
		btn_totalApplicationY.setText("[\uC0C1\uC138\uC124\uBA85\uCC38\uC870] \uC801\uC6A9 \uD568");

		lblNewLabel_90 = new Label(composite_53, SWT.NONE);
		lblNewLabel_90.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_90 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_lblNewLabel_90.widthHint = 426;
		lblNewLabel_90.setLayoutData(gd_lblNewLabel_90);
		lblNewLabel_90.setText("-\uC0C1\uD488\uC815\uBCF4\uACE0\uC2DC\uB97C [\uC0C1\uC138\uC124\uBA85\uCC38\uC870]\uB85C \uC77C\uAD04 \uC801\uC6A9 \uC5EC\uBD80 \uC124\uC815\uD55C\uB2E4.");

		lblNewLabel_91 = new Label(composite_53, SWT.NONE);
		lblNewLabel_91.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_91.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_91.setText("-\uC801\uC6A9\uC548\uD568 : \uC0C1\uD488\uC815\uBCF4 \uC801\uC6A9");

		lblNewLabel_92 = new Label(composite_53, SWT.NONE);
		lblNewLabel_92.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_92.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_92.setText("\uC801\uC6A9\uD568 : \uCCB4\uD06C\uC2DC [\uC0C1\uC138\uC124\uBA85\uCC38\uC870]\uB85C \uC77C\uAD04 \uC801\uC6A9");

		lblNewLabel_84 = new Label(composite_66, SWT.NONE);
		lblNewLabel_84.setBackground(SWTResourceManager.getColor(145, 202, 247));
		GridData gd_lblNewLabel_84 = new GridData(SWT.FILL, SWT.TOP, false, false, 2, 1);
		gd_lblNewLabel_84.heightHint = 21;
		lblNewLabel_84.setLayoutData(gd_lblNewLabel_84);
		lblNewLabel_84.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_84.setText("\uAC70\uB798\uC815\uBCF4\uC124\uC815");

		lblNewLabel_85 = new Label(composite_66, SWT.NONE);
		lblNewLabel_85.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_85.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_85.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_85.setText("* \uAC70\uB798\uC815\uBCF4");

		composite_54 = new Composite(composite_66, SWT.NONE);
		composite_54.setLayout(new GridLayout(2, false));

		// Registration-method pair with Y selected by default, stored as "Y" or "N".
		btn_productDiRegMethodY = new Button(composite_54, SWT.RADIO);
		GridData gd_btnRadioButton_19 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_19.widthHint = 156;
		btn_productDiRegMethodY.setLayoutData(gd_btnRadioButton_19);
		btn_productDiRegMethodY.setText("\uAE30\uBCF8 \uC0C1\uC138\uC124\uBA85 \uCC38\uC870 \uB4F1\uB85D");
		btn_productDiRegMethodY.setSelection(true);

		btn_productDiRegMethodN = new Button(composite_54, SWT.RADIO);
		GridData gd_btnRadioButton_20 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btnRadioButton_20.widthHint = 206;
		btn_productDiRegMethodN.setLayoutData(gd_btnRadioButton_20);
		btn_productDiRegMethodN.setText("\uAC1C\uBCC4\uC801\uC73C\uB85C \uC120\uD0DD \uB4F1\uB85D");

		label_59 = new Label(composite_66, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_59.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		scrolledComposite_2.setContent(composite_66);
		scrolledComposite_2.setMinSize(composite_66.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// The fourth tab holds product-name additions, head and tail HTML, image edits and option
		// text.
		tabItem_3 = new TabItem(tabFolder, SWT.NONE);

		tabItem_3.setImage(
				ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N\uBA38\uB9AC\uB9D0\uAF2C\uB9AC\uB9D0.png"));
		scrolledComposite_3 = new ScrolledComposite(tabFolder, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		tabItem_3.setControl(scrolledComposite_3);
		scrolledComposite_3.setExpandHorizontal(true);
		scrolledComposite_3.setExpandVertical(true);

		composite_75 = new Composite(scrolledComposite_3, SWT.NONE);
		composite_75.setLayout(new GridLayout(2, false));

		label_82 = new Label(composite_75, SWT.NONE);
		GridData gd_label_82 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_label_82.widthHint = 1166;
		label_82.setLayoutData(gd_label_82);
		label_82.setText("\uBA38\uB9AC\uB9D0/\uAF2C\uB9AC\uB9D0 \uC124\uC815");
		label_82.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		label_82.setBackground(SWTResourceManager.getColor(145, 202, 247));

		lblNewLabel_93 = new Label(composite_75, SWT.NONE);
		lblNewLabel_93.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_93 = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_lblNewLabel_93.widthHint = 300;
		lblNewLabel_93.setLayoutData(gd_lblNewLabel_93);
		lblNewLabel_93.setText("\uC0C1\uD488\uBA85 \uCD9C\uB825\uBC29\uBC95");

		composite_58 = new Composite(composite_75, SWT.NONE);
		composite_58.setLayout(new GridLayout(1, false));

		cb_prodnmout = new Combo(composite_58, SWT.NONE);
		GridData gd_combo_8 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_8.widthHint = 143;
		cb_prodnmout.setLayoutData(gd_combo_8);
		cb_prodnmout.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Product-name output choice. okPressed saves the selected index as a string, and init
		// passes that string to Integer.parseInt to reselect the item, so the order of this list
		// is part of the stored format. For example, the sixth item is saved as "5".
		cb_prodnmout.setItems(
				new String[] { "상품명", "모델명", "상품명 (모델명)", "(모델명) 상품명", "상품명(공백)모델명", "모델명(공백)상품명" });
		cb_prodnmout.select(0);

		label_60 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_60.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_94 = new Label(composite_75, SWT.NONE);
		lblNewLabel_94.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_94.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_94.setText("\uC0C1\uD488\uBA85 \uCD94\uAC00 \uAE00\uADC0(\uC55E)");

		composite_59 = new Composite(composite_75, SWT.NONE);
		composite_59.setLayout(new GridLayout(1, false));

		// Text added in front of the product name; it is saved as typed, even when empty.
		txt_prodnmstart = new Text(composite_59, SWT.BORDER);
		GridData gd_text_15 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_15.widthHint = 315;
		txt_prodnmstart.setLayoutData(gd_text_15);

		lblNewLabel_99 = new Label(composite_59, SWT.NONE);
		lblNewLabel_99.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		GridData gd_lblNewLabel_99 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_99.widthHint = 466;
		lblNewLabel_99.setLayoutData(gd_lblNewLabel_99);
		lblNewLabel_99.setText("-\uB4F1\uB85D\uD560 \uC0C1\uD488\uBA85\uC55E\uC5D0 \uD2B9\uBCC4\uD788 \uCD94\uAC00\uD558\uACE0\uC790 \uD558\uB294 \uAE00\uADC0\uAC00 \uC788\uB2E4\uBA74 \uC785\uB825");

		lblNewLabel_100 = new Label(composite_59, SWT.NONE);
		lblNewLabel_100.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_100.setText(
				"-\uAD6D\uBB38 \uC0C1\uD488\uBA85\uC5D0\uB9CC \uBC18\uC601\uB418\uBA70, \uD574\uC678\uC0C1\uD488\uBA85(\uC601\uC5B4,\uC911\uAD6D\uC5B4,\uC77C\uBCF8\uC5B4)\uC5D0\uB294 \uBC18\uC601\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.");

		label_61 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_61.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_95 = new Label(composite_75, SWT.NONE);
		lblNewLabel_95.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_95.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_95.setText("\uC0C1\uD488\uBA85 \uCD94\uAC00 \uAE00\uADC0(\uB4A4)");

		composite_60 = new Composite(composite_75, SWT.NONE);
		composite_60.setLayout(new GridLayout(1, false));

		// Text added after the product name; it is saved as typed, even when empty.
		txt_prodnmend = new Text(composite_60, SWT.BORDER);
		GridData gd_text_16 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_16.widthHint = 467;
		txt_prodnmend.setLayoutData(gd_text_16);

		lblNewLabel_101 = new Label(composite_60, SWT.NONE);
		lblNewLabel_101.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_101.setText("-\uB4F1\uB85D\uD560 \uC0C1\uD488\uBA85\uB4A4\uC5D0 \uD2B9\uBCC4\uD788 \uCD94\uAC00\uD558\uACE0\uC790 \uD558\uB294 \uAE00\uADC0\uAC00 \uC788\uB2E4\uBA74 \uC785\uB825");

		lblNewLabel_102 = new Label(composite_60, SWT.NONE);
		lblNewLabel_102.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_102.setText(
				"-\uAD6D\uBB38 \uC0C1\uD488\uBA85\uC5D0\uB9CC \uBC18\uC601\uB418\uBA70, \uD574\uC678\uC0C1\uD488\uBA85(\uC601\uC5B4,\uC911\uAD6D\uC5B4,\uC77C\uBCF8\uC5B4)\uC5D0\uB294 \uBC18\uC601\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.");

		label_2 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		composite_261 = new Composite(composite_75, SWT.NONE);
		// Null layout, so every child here is placed with setBounds in pixels. Adding a control to
		// this block means choosing its coordinates by hand.
		composite_261.setLayout(null);
		GridData gd_composite_261 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_261.heightHint = 77;
		composite_261.setLayoutData(gd_composite_261);

		lblNewLabel_8 = new Label(composite_261, SWT.NONE);
		lblNewLabel_8.setBounds(5, 5, 300, 15);
		lblNewLabel_8.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_8.setText("\uB300\uD45C\uC0AC\uC9C4 \uC0AC\uC774\uC988 \uBCC0\uACBD");

		// Resize checkbox. Clicking it runs setsizeSetting, which enables or disables the four
		// size texts together.
		btn_changesize = new Button(composite_261, SWT.CHECK);
		btn_changesize.setBounds(310, 5, 97, 16);
		btn_changesize.setText("\uB300\uD45C\uC0AC\uC9C4 \uBCC0\uACBD");
		btn_changesize.setEnabled(false);
		btn_changesize.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				setsizeSetting();
			}
		});

		// These local label variables reuse the names of fields from the notice tab. The fields
		// keep pointing at the notice-tab labels.
		Label lblNewLabel_82 = new Label(composite_261, SWT.NONE);
		lblNewLabel_82.setBounds(310, 29, 18, 15);
		lblNewLabel_82.setText("X : ");

		// The X, Y, W and H size texts start disabled and are enabled only while btn_changesize is
		// checked. In that case okPressed requires all four to be non-empty.
		txt_changesizex = new Text(composite_261, SWT.BORDER);
		txt_changesizex.setBounds(334, 26, 100, 21);
		txt_changesizex.setEnabled(false);
		Label lblNewLabel_83 = new Label(composite_261, SWT.NONE);
		lblNewLabel_83.setBounds(440, 29, 18, 15);
		lblNewLabel_83.setText("Y : ");

		txt_changesizey = new Text(composite_261, SWT.BORDER);
		txt_changesizey.setBounds(464, 26, 103, 21);
		txt_changesizey.setEnabled(false);
		Label lblNewLabel_84 = new Label(composite_261, SWT.NONE);
		lblNewLabel_84.setBounds(573, 29, 22, 15);
		lblNewLabel_84.setText("W : ");

		txt_changesizew = new Text(composite_261, SWT.BORDER);

		txt_changesizew.setBounds(601, 26, 100, 21);

		txt_changesizew.setEnabled(false);
		Label lblNewLabel_85 = new Label(composite_261, SWT.NONE);
		lblNewLabel_85.setBounds(707, 29, 20, 15);
		lblNewLabel_85.setText("H : ");

		txt_changesizeh = new Text(composite_261, SWT.BORDER);
		txt_changesizeh.setBounds(733, 26, 107, 21);
		txt_changesizeh.setEnabled(false);

		Label label_1141 = new Label(composite_261, SWT.NONE);
		label_1141.setBounds(846, 29, 56, 15);
		label_1141.setText("\uD68C\uC804\uAC01\uB3C4 : ");

		txt_rotaion = new Text(composite_261, SWT.BORDER);
		txt_rotaion.setBounds(908, 26, 73, 21);
		txt_rotaion.setEnabled(false);

		Label label_1151 = new Label(composite_261, SWT.NONE);
		label_1151.setBounds(987, 29, 47, 15);
		label_1151.setText("\uD655\uB300\uC728 : ");

		// Rotation and scale sit in the same pixel layout as the size texts, but no handler
		// changes their enabled state.
		txt_scaled = new Text(composite_261, SWT.BORDER);
		txt_scaled.setBounds(1040, 26, 73, 21);
		txt_scaled.setEnabled(false);

		Label label_552 = new Label(composite_261, SWT.NONE);
		label_552.setText("- \uD574\uB2F9 \uAE30\uB2A5\uC744 \uC0AC\uC6A9\uD560 \uACBD\uC6B0 \uC774\uBBF8\uC9C0\uD3B8\uC9D1\uC73C\uB85C \uC778\uD574 \uC0C1\uD488\uB4F1\uB85D \uC18D\uB3C4\uAC00 \uB290\uB824\uC9C8 \uC218 \uC788\uC2B5\uB2C8\uB2E4.");
		label_552.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		label_552.setBounds(310, 53, 549, 15);

		label_5 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_5.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		composite_262 = new Composite(composite_75, SWT.NONE);
		GridData gd_composite_262 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
		gd_composite_262.widthHint = 1112;
		gd_composite_262.heightHint = 48;
		composite_262.setLayoutData(gd_composite_262);
		// Second block with pixel positions, for the mirror-image checkbox and its hint.
		composite_262.setLayout(null);

		label_259 = new Label(composite_262, SWT.NONE);

		label_259.setText("\uB300\uD45C\uC0AC\uC9C4 \uC88C\uC6B0\uBC18\uC804 \uAE30\uB2A5 \uC0AC\uC6A9 \uC5EC\uBD80");

		label_259.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));

		label_259.setBounds(5, 5, 214, 15);

		// Mirror checkbox, saved as "Y" or "N" independently of the resize checkbox.
		btn_mirrorImgYN = new Button(composite_262, SWT.CHECK);
		btn_mirrorImgYN.setText("\uB300\uD45C\uC0AC\uC9C4 \uC88C\uC6B0\uBC18\uC804 \uAE30\uB2A5 \uC0AC\uC6A9");
		btn_mirrorImgYN.setBounds(310, 2, 200, 20);

		new Label(composite_262, SWT.NONE);

		label_269 = new Label(composite_262, SWT.NONE);

		label_269.setText("- \uCCB4\uD06C \uC2DC \uB300\uD45C\uC0AC\uC9C4\uC744 \uC88C\uC6B0\uBC18\uC804 \uC2DC\uD0B5\uB2C8\uB2E4.");

		label_269.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		label_269.setBounds(310, 28, 300, 20);

		label_359 = new Label(composite_262, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_359.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		label_85 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_85.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// 상세설명상단추가 배열 //

		Composite composite_281 = new Composite(composite_75, SWT.NONE);
		composite_281.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Six columns per row: a two-cell left HTML text, a checkbox, a two-cell right HTML text,
		// then a filler that starts the next row. Each checkbox is tied to its own left and right
		// texts.
		composite_281.setLayout(new GridLayout(6, false));

		lblNewLabel_81 = new Label(composite_281, SWT.NONE);
		lblNewLabel_81.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		gd_lblNewLabel_81 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_81.widthHint = 300;
		lblNewLabel_81.setLayoutData(gd_lblNewLabel_81);
		lblNewLabel_81.setText("\uC0C1\uC138\uD398\uC774\uC9C0 \uC0C1\uB2E8 \uCD94\uAC00");

		// Left and right HTML for the keyword block. okPressed requires both while
		// btn_detailkeyword is checked and saves them only then.
		txt_detailkeywordL = new Text(composite_281, SWT.BORDER);
		txt_detailkeywordL.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_text_41 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_text_41.widthHint = 500;
		txt_detailkeywordL.setLayoutData(gd_text_41);

		// Clicking runs setdetailSetting, which enables the keyword texts while the box is checked
		// and disables them otherwise.
		btn_detailkeyword = new Button(composite_281, SWT.CHECK);
		btn_detailkeyword.setText("\uD0A4\uC6CC\uB4DC");
		btn_detailkeyword.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				setdetailSetting();
			}
		});

		txt_detailkeywordR = new Text(composite_281, SWT.BORDER);
		txt_detailkeywordR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		GridData gd_txt_detailkeywordR = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_txt_detailkeywordR.widthHint = 185;
		txt_detailkeywordR.setLayoutData(gd_txt_detailkeywordR);

		new Label(composite_281, SWT.NONE);

		// Product-code block. It uses the same checkbox-and-two-texts pattern, driven by
		// setdetailSetting1.
		txt_detailproductcodeL = new Text(composite_281, SWT.BORDER);
		GridData gd_text_42 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_text_42.widthHint = 500;
		txt_detailproductcodeL.setLayoutData(gd_text_42);

		btn_detailproductcode = new Button(composite_281, SWT.CHECK);
		btn_detailproductcode.setText("\uC0C1\uD488\uCF54\uB4DC");
		btn_detailproductcode.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting1();

			}
		});

		txt_detailproductcodeR = new Text(composite_281, SWT.BORDER);
		txt_detailproductcodeR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailproductcodeR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		new Label(composite_281, SWT.NONE);

		// Product-name block, driven by setdetailSetting2, with the same rule of requiring both
		// texts while the box is checked.
		txt_detailproductnameL = new Text(composite_281, SWT.BORDER);
		GridData gd_text_43 = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
		gd_text_43.widthHint = 500;
		txt_detailproductnameL.setLayoutData(gd_text_43);

		btn_detailproductname = new Button(composite_281, SWT.CHECK);
		btn_detailproductname.setText("\uC0C1\uD488\uBA85");
		btn_detailproductname.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setdetailSetting2();

			}
		});
		txt_detailproductnameR = new Text(composite_281, SWT.BORDER);
		txt_detailproductnameR.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_detailproductnameR.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));

		label_8 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_8.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_96 = new Label(composite_75, SWT.NONE);
		lblNewLabel_96.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_96.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_96.setText("\uC0C1\uD488\uC0C1\uC138\uC124\uBA85\n\uC55E\uBD80\uBD84 \uCD94\uAC00 \uB0B4\uC6A9");

		composite_61 = new Composite(composite_75, SWT.NONE);
		composite_61.setLayout(new GridLayout(1, false));

		// Head and tail HTML texts are saved as typed, even when empty.
		txt_remarkstart = new Text(composite_61, SWT.BORDER);
		GridData gd_text_17 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_17.heightHint = 148;
		gd_text_17.widthHint = 545;
		txt_remarkstart.setLayoutData(gd_text_17);

		lblNewLabel_103 = new Label(composite_61, SWT.NONE);
		lblNewLabel_103.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_103.setText("-\uBCF8 \uB780\uC740 \uC0C1\uD488 \uC0C1\uC138\uC124\uBA85 \uC0C1\uB2E8\uC5D0 \uCD94\uAC00\uB420 HTML \uC785\uB2C8\uB2E4. (\uC785\uB825\uD558\uC9C0 \uC54A\uC544\uB3C4 \uB429\uB2C8\uB2E4.)");

		lblNewLabel_104 = new Label(composite_61, SWT.NONE);
		lblNewLabel_104.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_104.setText(
				"-\uAE30\uBCF8 \uC0C1\uC138\uC124\uBA85(\uD544\uC218)\uC5D0\uB9CC \uBC18\uC601\uB418\uBA70, \uD574\uC678 \uC0C1\uC138\uC124\uBA85(\uC601\uC5B4,\uC911\uAD6D\uC5B4,\uC77C\uBCF8\uC5B4)\uC5D0\uB294 \uBC18\uC601\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.");

		label_64 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_64.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_97 = new Label(composite_75, SWT.NONE);
		lblNewLabel_97.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_97.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_97.setText("\uC0C1\uD488\uC0C1\uC138\uC124\uBA85\n\uB4B7\uBD80\uBD84 \uCD94\uAC00 \uB0B4\uC6A9");

		composite_62 = new Composite(composite_75, SWT.NONE);
		composite_62.setLayout(new GridLayout(1, false));

		txt_remarkend = new Text(composite_62, SWT.BORDER);
		GridData gd_text_18 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_18.heightHint = 176;
		gd_text_18.widthHint = 552;
		txt_remarkend.setLayoutData(gd_text_18);

		lblNewLabel_105 = new Label(composite_62, SWT.NONE);
		lblNewLabel_105.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_105.setText("-\uBCF8 \uB780\uC740 \uC0C1\uD488 \uC0C1\uC138\uC124\uBA85 \uC0C1\uB2E8\uC5D0 \uCD94\uAC00\uB420 HTML \uC785\uB2C8\uB2E4. (\uC785\uB825\uD558\uC9C0 \uC54A\uC544\uB3C4 \uB429\uB2C8\uB2E4.)");

		lblNewLabel_106 = new Label(composite_62, SWT.NONE);
		lblNewLabel_106.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_106.setText(
				"-\uAE30\uBCF8 \uC0C1\uC138\uC124\uBA85(\uD544\uC218)\uC5D0\uB9CC \uBC18\uC601\uB418\uBA70, \uD574\uC678 \uC0C1\uC138\uC124\uBA85(\uC601\uC5B4,\uC911\uAD6D\uC5B4,\uC77C\uBCF8\uC5B4)\uC5D0\uB294 \uBC18\uC601\uB418\uC9C0 \uC54A\uC2B5\uB2C8\uB2E4.");

		label_66 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_66.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		lblNewLabel_98 = new Label(composite_75, SWT.NONE);
		lblNewLabel_98.setLayoutData(new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1));
		lblNewLabel_98.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_98.setText("\uC0C1\uD488\uC0C1\uC138\uC124\uBA85\n\uB4B7\uBD80\uBD84 \uCD9C\uB825\uC704\uCE58");

		composite_63 = new Composite(composite_75, SWT.NONE);
		composite_63.setLayout(new GridLayout(1, false));

		cb_remarkendout = new Combo(composite_63, SWT.NONE);
		GridData gd_combo_9 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_combo_9.widthHint = 315;
		cb_remarkendout.setLayoutData(gd_combo_9);
		cb_remarkendout.setBackground(ResourceManager.getColor(SWT.COLOR_WHITE));
		// Tail-position choice. Like cb_prodnmout it is stored as the selected index string, so
		// reordering the three items changes what saved rows mean.
		cb_remarkendout.setItems(new String[] { "\u2460\uBC88 \uC0C1\uC138\uC124\uBA85[\uC0C1\uC138\uC124\uBA85(\uD544\uC218)] \uB4B7\uBD80\uBD84",
				"\u2461\uBC88 \uC0C1\uC138\uC124\uBA85[\uCD94\uAC00\uC0C1\uC138\uC124\uBA85] \uB4B7\uBD80\uBD84", "\u2462\uBC88 \uC0C1\uC138\uC124\uBA85[\uAD11\uACE0/\uD64D\uBCF4] \uB4B7\uBD80\uBD84" });
		cb_remarkendout.select(0);
		lblNewLabel_107 = new Label(composite_63, SWT.NONE);
		lblNewLabel_107.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_107.setText("-\uC0C1\uC138\uC124\uBA85 \uB4B7\uBD80\uBD84 \uCD94\uAC00\uB0B4\uC6A9\uC774 \uC0BD\uC785\uC774 \uB418\uB294\uBD80\uBD84\uC744 \uC124\uC815\uD569\uB2C8\uB2E4.");

		label_68 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_68.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// Added to composite_14 after the other tabs exist. Grid cells follow creation order, so
		// this separator and the three fillers land in the rows below the category row, not where
		// this code sits.
		Label label_38 = new Label(composite_14, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_38.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));

		new Label(composite_14, SWT.NONE);

		new Label(composite_14, SWT.NONE);

		new Label(composite_14, SWT.NONE);
		// 옵션 배열
		Composite composite_811 = new Composite(composite_75, SWT.NONE);
		composite_811.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		composite_811.setLayout(new GridLayout(3, false));

		lblNewLabel_79 = new Label(composite_811, SWT.NONE);
		lblNewLabel_79.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		gd_lblNewLabel_79 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_79.widthHint = 300;
		lblNewLabel_79.setLayoutData(gd_lblNewLabel_79);
		lblNewLabel_79.setText("\uC635\uC158 \uCD94\uAC00");

		// The left option checkbox runs setoptionSetting, which enables txt_addoptionl while the
		// box is checked.
		btn_addoptionl = new Button(composite_811, SWT.CHECK);
		btn_addoptionl.setText("\uC67C\uCABD");

		btn_addoptionl.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				setoptionSetting();
			}
		});

		// Left option text. okPressed saves it only while btn_addoptionl is checked and applies no
		// emptiness check.
		txt_addoptionl = new Text(composite_811, SWT.BORDER);
		GridData gd_txt_addoptionl = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_txt_addoptionl.widthHint = 299;
		txt_addoptionl.setLayoutData(gd_txt_addoptionl);

		new Label(composite_811, SWT.NONE);

		// The right option checkbox runs setoptionSetting2 for txt_addoptionr.
		btn_addoptionr = new Button(composite_811, SWT.CHECK);
		btn_addoptionr.setText("\uC624\uB978\uCABD");
		btn_addoptionr.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setoptionSetting2();

			}
		});

		// Right option text, saved only while btn_addoptionr is checked.
		txt_addoptionr = new Text(composite_811, SWT.BORDER);
		GridData gd_text_36 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_text_36.widthHint = 308;
		txt_addoptionr.setLayoutData(gd_text_36);

		label_4 = new Label(composite_75, SWT.SEPARATOR | SWT.HORIZONTAL);
		label_4.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 1));

		// The fourth tab's content is sized last, after every block above it exists.
		scrolledComposite_3.setContent(composite_75);
		scrolledComposite_3.setMinSize(composite_75.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		// The shop name and user id are filled first, so the category search works for both new
		// and existing entries. init then runs only for an existing DTO, so a new entry keeps the
		// defaults set at creation.
		setShopCodeforCategory();
		if (mdto != null)
			init();

		// 로딩창 종료
		try {
			// Closing the opener's loading indicator here keeps it up for the whole build. A
			// failure while closing does not stop the dialog from opening.
			if (loading != null)
				loading.close();
		} catch (Exception e) {
		}

		return container;
	}

	/**
	 * Copies each stored value of mdto into the controls. Flag codes go through switch statements
	 * whose default case does nothing, so an unexpected code leaves the control in its creation
	 * state; a tax flag of "2", for example, keeps btn_isTaxedY selected. The string getters are
	 * passed straight to switch, equals and setText, so mdto must supply non-null strings for
	 * them.
	 */
	private void init(){

		/**
		 * 초기화 시작
		 */
		if(status.equals("copy")){
			// A copy gets the title plus a marker suffix, so the saved copy's name differs from
			// the source unless the user edits it.
			txt_title.setText(mdto.getTitle() + "   -복사본-");
		}else{
			txt_title.setText(mdto.getTitle());
		}
		
		String item = null;
		// --- 자동 텍스트 시작 ---
		
		// 부가세설정
		// 택스면세여부
		item = mdto.getIsTaxedYn();
		// Tax flag: "1" selects the taxed radio and "0" the untaxed one. Both buttons are set
		// explicitly because setSelection from code does not clear the other radios in an SWT
		// group; only a user click does that.
		switch (item) {
		case "1":
			btn_isTaxedY.setSelection(true);
			btn_isTaxedN.setSelection(false);
			break;
		case "0":
			btn_isTaxedY.setSelection(false);
			btn_isTaxedN.setSelection(true);
			break;
		default:
			break;
		}		
		
		// 판매상대타입
		item = mdto.getSaleDisplayTypeYn();
		// Both stored codes "00" and "01" select the same single radio, so either one loads as
		// that option and is saved back as "01".
		switch (item) {
		case "00":
			btn_saleDisplayTypeY.setSelection(true);
			break;
		case "01":
			btn_saleDisplayTypeY.setSelection(true);
			break;
		default:
			break;
		}		
		
		// 성인인증여부
		item = mdto.getIsAdultAuthYn();
		// Adult check: "1" checks it and "0" clears it; any other value keeps the unchecked
		// default.
		switch (item) {
		case "1":
			btn_isAdultAuth.setSelection(true);
			break;
		case "0":
			btn_isAdultAuth.setSelection(false);
			break;	
		default:
			break;
		}	
		
		// 실품목판매여부
		item = mdto.getIsUsedProductOptionYn();
		switch (item) {
		case "Y":
			btn_isUsedProductOptionY.setSelection(true);
			btn_isUsedProductOptionN.setSelection(false);
			break;
		case "N":
			btn_isUsedProductOptionY.setSelection(false);
			btn_isUsedProductOptionN.setSelection(true);
			break;	
		default:
			break;
		}	
		
		// 해외구매대행 여부
		item = mdto.getOverseas_goods_sales_Yn();
		switch (item) {
		case "Y":
			btn_overseas_goods_sales_Y.setSelection(true);
			btn_overseas_goods_sales_N.setSelection(false);
			break;
		case "N":
			btn_overseas_goods_sales_Y.setSelection(false);
			btn_overseas_goods_sales_N.setSelection(true);
			break;	
		default:
			break;
		}	
		// The limit count text is loaded whichever limit checkbox is on.
		txt_UI_limitCnt.setText(mdto.getUI_limitCnt());
		
		// Only "1" checks the additional-fee box; any other value unchecks it.
		if(mdto.getIsAdditionalShippingFee().equals("1")){
			btn_isAdditionalShippingFee.setSelection(true);
		}else{
			btn_isAdditionalShippingFee.setSelection(false);
		}
		text_8.setText(mdto.getAdditionalShippingFee());
		
		// 출고소요일
		txt_releaseTerm.setText(mdto.getReleaseTerm());
		
		// 반품배송비
		txt_returnShippingFee.setText(mdto.getReturnShippingFee());
		
		// 교환배송비
		txt_changeShippingFee.setText(mdto.getChangeShippingFee());
		
		// Free-delivery flag "T" checks btn_expprc. okPressed writes "T" or "F" back only for fee
		// type "01".
		if(mdto.getFreeDelivery().equals("T")){
			btn_expprc.setSelection(true);
		}else{
			btn_expprc.setSelection(false);
		}
		// 기본배송비방식설정
		txt_expprc.setText(String.valueOf(mdto.getExpprc()));
		// 조건배송비입력
		txt_shippingFeeTmp2.setText(mdto.getShippingFeeTmp2());
		// 착불배송비설정
		txt_shippingFeeTmp4.setText(mdto.getShippingFeeTmp4());
		// 무료배송비조건금액
		txt_freeShippingAmount.setText(mdto.getFreeShippingAmount());
		// 조건배송비 선결제여부
		cb_shippingFeePayTypeTmp11.selectValue(mdto.getShippingFeePayTypeTmp2());
		// 선결제착불여부
		cb_shippingFeePayTypeTmp22.selectValue(mdto.getShippingFeeTypeTmp3());
		// 무료배송비 선결제여부
		cb_shippingFeePayTypeTmp33.selectValue(mdto.getShippingFeePayTypeTmp4());
		
		// 기본배송비방식설정
		item = mdto.getShippingFeeType();
		// Recreates the enabled state that a user click would leave. The stored type's radio is
		// selected together with its own inputs; the other type radios are deselected and
		// disabled; btn_expprc and txt_expprc are enabled only for "01". For example, "04" leaves
		// only radio 4 with its fee, threshold and pay-type inputs active, and the user must pick
		// the reset radio to switch type. An unknown code leaves every radio unselected and
		// enabled.
		switch (item) {
		case "01":
			btn_shippingFeeType_1.setSelection(true);
			
			btn_expprc.setEnabled(true);
			txt_expprc.setEnabled(true);
			
			btn_shippingFeeType_2.setSelection(false);
			btn_shippingFeeType_2.setEnabled(false);
			btn_shippingFeeType_3.setSelection(false);
			btn_shippingFeeType_3.setEnabled(false);
			btn_shippingFeeType_4.setSelection(false);
			btn_shippingFeeType_4.setEnabled(false);
			
			txt_shippingFeeTmp2.setEnabled(false);
			cb_shippingFeePayTypeTmp2.setEnabled(false);
			
			cb_shippingFeeTypeTmp3.setEnabled(false);

			txt_shippingFeeTmp4.setEnabled(false);
			txt_freeShippingAmount.setEnabled(false);
			cb_shippingFeePayTypeTmp4.setEnabled(false);
			break;
		case "02":
			btn_shippingFeeType_1.setSelection(false);
			btn_shippingFeeType_1.setEnabled(false);
			
			btn_expprc.setEnabled(false);
			txt_expprc.setEnabled(false);

			btn_shippingFeeType_2.setSelection(true);
			btn_shippingFeeType_3.setSelection(false);
			btn_shippingFeeType_3.setEnabled(false);
			
			btn_shippingFeeType_4.setSelection(false);
			btn_shippingFeeType_4.setEnabled(false);
			
			txt_shippingFeeTmp2.setEnabled(true);
			cb_shippingFeePayTypeTmp2.setEnabled(true);
			
			cb_shippingFeeTypeTmp3.setEnabled(false);

			txt_shippingFeeTmp4.setEnabled(false);
			txt_freeShippingAmount.setEnabled(false);
			cb_shippingFeePayTypeTmp4.setEnabled(false);
			break;
		case "03":
			btn_shippingFeeType_1.setSelection(false);
			btn_shippingFeeType_1.setEnabled(false);
			
			btn_expprc.setEnabled(false);
			txt_expprc.setEnabled(false);
			
			btn_shippingFeeType_2.setSelection(false);
			btn_shippingFeeType_2.setEnabled(false);
			btn_shippingFeeType_3.setSelection(true);
			
			btn_shippingFeeType_4.setSelection(false);
			btn_shippingFeeType_4.setEnabled(false);
			
			txt_shippingFeeTmp2.setEnabled(false);
			cb_shippingFeePayTypeTmp2.setEnabled(false);
			cb_shippingFeeTypeTmp3.setEnabled(true);

			txt_shippingFeeTmp4.setEnabled(false);
			txt_freeShippingAmount.setEnabled(false);
			cb_shippingFeePayTypeTmp4.setEnabled(false);				
			break;
		case "04":
			btn_shippingFeeType_1.setSelection(false);
			btn_shippingFeeType_1.setEnabled(false);
			
			btn_expprc.setEnabled(false);
			txt_expprc.setEnabled(false);
			btn_shippingFeeType_2.setSelection(false);
			btn_shippingFeeType_2.setEnabled(false);
			btn_shippingFeeType_3.setSelection(false);
			btn_shippingFeeType_3.setEnabled(false);
			btn_shippingFeeType_4.setSelection(true);
			
			txt_shippingFeeTmp2.setEnabled(false);
			cb_shippingFeePayTypeTmp2.setEnabled(false);
			cb_shippingFeeTypeTmp3.setEnabled(false);

			txt_shippingFeeTmp4.setEnabled(true);
			txt_freeShippingAmount.setEnabled(true);
			cb_shippingFeePayTypeTmp4.setEnabled(true);				
			break;
			
		default:
			break;
		}
		
		// 반품지주소지 선택여부
		item = mdto.getIsReturnedAddressYn();
		// Return address: "01" selects Y and "02" selects N.
		switch (item) {
		case "01":
			btn_isReturnedAddressY.setSelection(true);
			btn_isReturnedAddressN.setSelection(false);
			break;
		case "02":
			btn_isReturnedAddressY.setSelection(false);
			btn_isReturnedAddressN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 상품명사용여부
		item = mdto.getTitleUseYn();
		// The title-use, bulk-application and registration-method flags all use "Y" and "N",
		// matching what okPressed writes.
		switch (item) {
		case "Y":
			btn_titleUseY.setSelection(true);
			btn_titleUseN.setSelection(false);
			break;
		case "N":
			btn_titleUseY.setSelection(false);
			btn_titleUseN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 전체적용안함여부
		item = mdto.getTotalApplicationYn();
		switch (item) {
		case "Y":
			btn_totalApplicationY.setSelection(true);
			btn_totalApplicationN.setSelection(false);
			break;
		case "N":
			btn_totalApplicationY.setSelection(false);
			btn_totalApplicationN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 실품목 상세표기 등록방식
		item = mdto.getProductDiRegMethodYn();
		switch (item) {
		case "Y":
			btn_productDiRegMethodY.setSelection(true);
			btn_productDiRegMethodN.setSelection(false);
			break;
		case "N":
			btn_productDiRegMethodY.setSelection(false);
			btn_productDiRegMethodN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 배송방법
		item = mdto.getShippingMethodYn();
		// Shipping method: "01" and "02" match okPressed's mapping.
		switch (item) {
		case "01":
			btn_shippingMethodY.setSelection(true);
			btn_shippingMethodN.setSelection(false);
			break;
		case "02":
			btn_shippingMethodY.setSelection(false);
			btn_shippingMethodN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// --- 자동 텍스트 종료 ---
		cb_prodnmout.select(Integer.parseInt(mdto.getProdnmout()));
		txt_prodnmstart.setText(mdto.getProdnmstart());
		txt_prodnmend.setText(mdto.getProdnmend());
		txt_remarkstart.setText(mdto.getRemarkstart());
		txt_remarkend.setText(mdto.getRemarkend());
		cb_remarkendout.select(Integer.parseInt(mdto.getRemarkendout()));
		
		txt_shippingFeeTmp2.setText(mdto.getShippingFeeTmp2());
		txt_shippingFeeTmp4.setText(mdto.getShippingFeeTmp4());
		txt_freeShippingAmount.setText(mdto.getFreeShippingAmount());
		
		// Numeric settings are shown through String.valueOf, so a stored float margin of 10
		// appears as "10.0".
		txt_sellerdc.setText(String.valueOf(mdto.getSellerDc()));
		txt_dc.setText(String.valueOf(mdto.getDc()));
		txt_floatdc.setText(String.valueOf(mdto.getFlatDc()));
		txt_margin.setText(String.valueOf(mdto.getMargin()));
		txt_comm.setText(String.valueOf(mdto.getCommission()));
		
		
		// -- UI도매사 -- 
		/** -- UI도매사 --  상품별 구매제한 수량 사용여부,상품별 구매제한 수량 **/
		item = mdto.getUI_limitCntUseYn();
		// The purchase-limit and per-quantity checkboxes take "Y" and "N"; other values keep their
		// creation state.
		switch (item) {
		case "Y":
			btn_UI_limitCntUseYn.setSelection(true);
			break;
		case "N":
			btn_UI_limitCntUseYn.setSelection(false);
			break;
		default:
			break;
		}	
		/**  --  UI도매사 --  상품별 구매제한 수량사용여부 **/
		item = mdto.getUI_quantityCntUseYn();
		switch (item) {
		case "Y":
			btn_UI_quantityCntUseYn.setSelection(true);
			break;
		case "N":
			btn_UI_quantityCntUseYn.setSelection(false);
			break;
		default:
			break;
		}	
		
		
		// 카테고리 시작
		item = mdto.getIsCategory();
		// Category flag: "1" checks btn_isCategY and "0" clears it.
		switch (item) {
		case "1":
			btn_isCategY.setSelection(true);
			break;
		case "0":
			btn_isCategY.setSelection(false);
			break;

		default:
			break;
		}
		// The stored category number and full name reappear in the read-only result texts.
		txt_categNo.setText(mdto.getShopcatno());
		txt_shopcatsitenm.setText(mdto.getShopcatsitenm());
		
		// Seeding catDto lets okPressed save the stored category unchanged when the user never
		// runs categorySave. It also satisfies okPressed's check that a checked category has a
		// number.
		catDto.setShoplagcatcd(mdto.getLagcatcd());
		catDto.setShopmidcatcd(mdto.getMidcatcd());
		catDto.setShopsmlcatcd(mdto.getSmlcatcd());
		catDto.setShopdetcatcd(mdto.getDetcatcd());
		catDto.setShopcatno(mdto.getShopcatno());
		catDto.setShopcatsitenm(mdto.getShopcatsitenm());
		/**
		 * 이미지 설정 시작 
		 */
		
		if(mdto.getChangesize().equals("Y")){
			btn_changesize.setSelection(true);
			txt_changesizex.setText(mdto.getChangeSizeX());
			txt_changesizey.setText(mdto.getChangeSizeY());
			txt_changesizew.setText(mdto.getChangeSizeW());
			txt_changesizeh.setText(mdto.getChangeSizeH());
		}
		txt_rotaion.setText(String.valueOf(mdto.getAngle()));
		txt_scaled.setText(String.valueOf(mdto.getScalePercent()));
		if(mdto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		// Each detail checkbox is checked when its stored flag is "Y".
		if(mdto.getDetailkeywordb().equals("Y")){
			btn_detailkeyword.setSelection(true);
			txt_detailkeywordL.setText(mdto.getDetailKeywordL());
			txt_detailkeywordR.setText(mdto.getDetailKeywordR());
		}
		if(mdto.getDetailproductcodeb().equals("Y")){
			btn_detailproductcode.setSelection(true);
			txt_detailproductcodeL.setText(mdto.getDetailProductCodeL());
			txt_detailproductcodeR.setText(mdto.getDetailProductCodeR());
		}
		if(mdto.getDetailproductnameb().equals("Y")){
			btn_detailproductname.setSelection(true);
			txt_detailproductnameL.setText(mdto.getDetailProdcutNameL());
			txt_detailproductnameR.setText(mdto.getDetailProdcutNameR());
		}
		if(mdto.getAddoptionlb().equals("Y")){
			btn_addoptionl.setSelection(true);
			txt_addoptionl.setText(mdto.getAddOptionL());
		}
		if(mdto.getAddoptionrb().equals("Y")){
			btn_addoptionr.setSelection(true);
			txt_addoptionr.setText(mdto.getAddOptionR());
		}
		
		
		// The size, keyword, code, name and option texts receive their stored values whether or
		// not their checkbox is on. okPressed reads them back only while the matching checkbox is
		// checked.
		txt_changesizex.setText(mdto.getChangeSizeX());
		txt_changesizey.setText(mdto.getChangeSizeY());
		txt_changesizew.setText(mdto.getChangeSizeW());
		txt_changesizeh.setText(mdto.getChangeSizeH());
		if(mdto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		
		txt_detailkeywordL.setText(String.valueOf(mdto.getDetailKeywordL()));
		txt_detailkeywordR.setText(String.valueOf(mdto.getDetailKeywordR()));
		txt_detailproductcodeL.setText(String.valueOf(mdto.getDetailProductCodeL()));
		txt_detailproductcodeR.setText(String.valueOf(mdto.getDetailProductCodeR()));
		txt_detailproductnameL.setText(String.valueOf(mdto.getDetailProdcutNameL()));
		txt_detailproductnameR.setText(String.valueOf(mdto.getDetailProdcutNameR()));
		txt_addoptionl.setText(mdto.getAddOptionL());
		txt_addoptionr.setText(mdto.getAddOptionR());
		
		/**
		 * 초기화 종료
		 */
	}

	/**
	 * 카테고리 이름 검색
	 */
	protected void openSearchToCategoryName(){
		// Opens the category-by-name view with this dialog and mstdto. The view receives the
		// dialog itself, whose category checkbox and result texts are public fields.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, mstdto);
		searchToCategoryNameView.open();
	}
	
	/**
	 * 이미지 사이즈 수정설정 여부에따른 컴포넌트 제어
	 */
	protected void setsizeSetting(){
		// Enables the four size texts while btn_changesize is checked and disables them otherwise.
		// Rotation and scale are not affected.
		if(btn_changesize.getSelection()){
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		}else{
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);			
		}
	}
    
    /**
     * Enables both keyword HTML texts while btn_detailkeyword is checked and disables them when it
     * is cleared. The product-code and product-name methods below repeat this pattern for their
     * own pair.
     */
    protected void setdetailSetting() {
        if (btn_detailkeyword.getSelection()) {
            txt_detailkeywordL.setEnabled(true);
            txt_detailkeywordR.setEnabled(true);
        } else {
            txt_detailkeywordL.setEnabled(false);
            txt_detailkeywordR.setEnabled(false);
        }
    }

    /**
     * Product-code pair. okPressed reads these texts only while the box is checked.
     */
    protected void setdetailSetting1() {
        if (btn_detailproductcode.getSelection()) {
            txt_detailproductcodeL.setEnabled(true);
            txt_detailproductcodeR.setEnabled(true);
        } else {
            txt_detailproductcodeL.setEnabled(false);
            txt_detailproductcodeR.setEnabled(false);
        }
    }  

    /**
     * Product-name pair, enabled together with btn_detailproductname.
     */
    protected void setdetailSetting2() {
        if (btn_detailproductname.getSelection()) {
            txt_detailproductnameL.setEnabled(true);
            txt_detailproductnameR.setEnabled(true);
        } else {
            txt_detailproductnameL.setEnabled(false);
            txt_detailproductnameR.setEnabled(false);
        }
    }

    /**
     * The left option text follows btn_addoptionl.
     */
    protected void setoptionSetting() {
        if (btn_addoptionl.getSelection()) {
            txt_addoptionl.setEnabled(true);
        } else {
            txt_addoptionl.setEnabled(false);
        }
    }

    /**
     * The right option text follows btn_addoptionr.
     */
    protected void setoptionSetting2() {
        if (btn_addoptionr.getSelection()) {
            txt_addoptionr.setEnabled(true);
        } else {
            txt_addoptionr.setEnabled(false);
        }
    }
    
    /**
     * Shows the shop name and user id from mstdto. getCatefory later passes this name to
     * ShoppingMallDao.getShopcd to find the shop code.
     */
    private void setShopCodeforCategory() {
    	txt_shopnam.setText(mstdto.getShopnm());
    	txt_shopid.setText(mstdto.getShop_userid());
	}
    
    /**
     * Resolves the shop code and credentials, then loads the large categories. Anything thrown
     * outside the inner catch is passed on through rethrow$.
     */
    private void getCatefory() {
        try {
            ShoppingMallDao dao = new ShoppingMallDao();
            // try-with-resources closes this ShopLoadingBar when the block ends, whether the
            // lookup succeeds or throws. Its local name hides the loading field, which is left
            // untouched.
            try (IShopProgress loading = new ShopLoadingBar(getShell())) {
            	// Clearing first keeps a repeated search from appending a second copy of the large
            	// list.
            	contents.clear();
            	
    			// shopcd and shopId are set here and kept in fields. Every later category request
    			// and categorySave reuse them.
    			shopcd = dao.getShopcd(txt_shopnam.getText());
    			shopId = txt_shopid.getText();	

    			//쇼핑몰 상세정보: 12=API 키, 4=비밀번호, 7=인증키
    			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);			
    			apiKey = shopdtl.get(12);
    			shopPw = shopdtl.get(4);
    			authkey1 = shopdtl.get(7);			
    			// getLargeCatefory shows its own message box if the category request fails.
    			getLargeCatefory(shopId, shopPw, shopcd, authkey1);
    			
    		} catch (Exception e) {
    		}
        } catch (Throwable thrown) {
            // rethrow$ throws the original Throwable. Writing throw in front of the call tells the
            // compiler that this path ends here.
            throw rethrow$(thrown);
        }
	}
    
    /**
     * Loads the middle level under the chosen large code and binds it to the middle combo. The
     * request carries the credentials captured by getCatefory, catSelect "1" and the large code,
     * and is answered by the level "2" command from ShopCategoryContext. For example, choosing
     * large code A the first time fetches the rows and caches them as L2_contents[A]; choosing B
     * and then A again rebinds A's cached rows without a request.
     */
    protected void setCateglarge(String key) {

        IShopCategoryCommand cit2 = null;
        
        ShopCategoryDto shopdto = new ShopCategoryDto();

        shopdto.setShop_userid(shopId);
        shopdto.setShopPw(shopPw);
        shopdto.setCatSelect("1");
        shopdto.setCatlrgcd(key);
        shopdto.setShopcd(shopcd);
        shopdto.setApikey(apiKey);
        shopdto.setSdcatemath(contents_match);
        
        List<List<String>> midium = new ArrayList<List<String>>();

        // Cache hit: reuse the rows fetched earlier for this key.
        if (L2_contents.containsKey(key)) {
            midium = L2_contents.get(key);
        } else {
            List<ShopCategoryDto> param = Arrays.asList(shopdto);
            List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
            try {

                // getContext picks the command for this shop and level. When it returns null,
                // midium stays empty and the empty list is cached under the key.
                cit2 = ShopCategoryContext.getContext(shopcd, "2");
                if (cit2 != null) {
                    ((IShopListener) cit2).addEventListner(this);

                    // Completed runs the request and returns one DTO per middle category. Each
                    // becomes a [code, name] row in the order returned.
                    retCategory = cit2.Completed(param);

                    for (ShopCategoryDto catdto : retCategory) {
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatmidcd());
                        list.add(catdto.getCatmidnm());
                        midium.add(list);
                    }
                }
                L2_contents.put(key, midium);
            } catch (Exception e) {
               // On a failure the message is shown, and the rows gathered so far, possibly none,
               // are still bound below.
               MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
            }
        }
        // Binds the rows with column 0 as the code and column 1 as the label, putting the
        // placeholder text first. This replaces the previous middle list.
        scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
    }
    

    /**
     * Loads the small level under the chosen middle code. It mirrors setCateglarge, using
     * catSelect "2", the level "3" command and the L3_contents cache, and the request also carries
     * the large code currently selected.
     */
    protected void setCategmidium(String key) {

        IShopCategoryCommand cit2 = null;

        ShopCategoryDto shopdto = new ShopCategoryDto();
        shopdto.setShop_userid(shopId);
        shopdto.setShopPw(shopPw);
        
        shopdto.setCatSelect("2");
        shopdto.setCatlrgcd(scb_categlagcd.getSelectionValue());
        shopdto.setCatmidcd(key);
        shopdto.setShopcd(shopcd);
        shopdto.setApikey(apiKey);
        shopdto.setSdcatemath(contents_match);

        List<List<String>> small = new ArrayList<List<String>>();

        // L3_contents is keyed by the middle code alone.
        if (L3_contents.containsKey(key)) {
            small = L3_contents.get(key);
        } else {

            List<ShopCategoryDto> param = Arrays.asList(shopdto);
            List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
            try {
                cit2 = ShopCategoryContext.getContext(shopcd, "3");
                if (cit2 != null) {
                    ((IShopListener) cit2).addEventListner(this);
                    retCategory = cit2.Completed(param);

                    for (ShopCategoryDto catdto : retCategory) {
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatsmacd());
                        list.add(catdto.getCatsmanm());
                        small.add(list);
                    }
                }
                L3_contents.put(key, small);
            } catch (Exception e) {
                
                MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
            }
        }

        // Rebinds the small combo with the fetched or cached rows.
        scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
    }

    /**
     * Loads the detail level under the chosen small code, using catSelect "3", the level "4"
     * command and L4_contents. The request includes the large and middle codes currently selected.
     */
    protected void setCategsmall(String key) {

        IShopCategoryCommand cit2 = null;

        ShopCategoryDto gmdto = new ShopCategoryDto();
        gmdto.setShop_userid(shopId);
        gmdto.setShopPw(shopPw);
        
        gmdto.setCatSelect("3");
        
        gmdto.setCatlrgcd(scb_categlagcd.getSelectionValue());
        gmdto.setCatmidcd(scb_categmidcd.getSelectionValue());
        gmdto.setCatsmacd(key);
        gmdto.setShopcd(shopcd);
        gmdto.setApikey(apiKey);
        gmdto.setSdcatemath(contents_match);

        List<List<String>> detail = new ArrayList<List<String>>();

        if (L4_contents.containsKey(key)) {
            detail = L4_contents.get(key);
        } else {

            List<ShopCategoryDto> param = Arrays.asList(gmdto);
            List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
            try {

                cit2 = ShopCategoryContext.getContext(shopcd, "4");
                if (cit2 != null) {
                    ((IShopListener) cit2).addEventListner(this);
                    retCategory = cit2.Completed(param);

                    for (ShopCategoryDto catdto : retCategory) {
                        List<String> list = new ArrayList<String>();
                        list.add(catdto.getCatdtlcd());
                        list.add(catdto.getCatdtlnm());
                        detail.add(list);
                    }
                    // Rows are cached only after a command has run. When getContext returns null
                    // nothing is stored, so the next selection of this key tries again.
                    L4_contents.put(key, detail);
                }
            } catch (Exception e) {
               
                MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
            }
        }

        // Rebinds the detail combo, whose selected code categorySave reads.
        scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
    }
    
    //대분류 가져오는 부분.
    private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey) {
        // Fetches the top level for the shop. Unlike the lower levels, this request sets the auth
        // key and neither catSelect nor the API key, and its rows are appended to contents instead
        // of being cached by key.
        IShopCategoryCommand cit2 = null;
        ShopCategoryDto gdto = new ShopCategoryDto();
        gdto.setShop_userid(shopId);
        gdto.setShopPw(shopPw);
        gdto.setShopcd(shopCd);
        gdto.setAuthkey(authkey);
        List<ShopCategoryDto> param = Arrays.asList(gdto);
        List<ShopCategoryDto> retCategory = new ArrayList<ShopCategoryDto>();
        try {
            // The level "1" command is used without a null check. A null command raises an
            // exception, which the catch below turns into a message box.
            cit2 = ShopCategoryContext.getContext(shopCd, "1");
            ((IShopListener) cit2).addEventListner(this);
            retCategory = cit2.Completed(param);

            for (ShopCategoryDto catdto : retCategory) {
                List<String> list = new ArrayList<String>();
                list.add(catdto.getCatlrgcd());
                list.add(catdto.getCatlrgnm());
                contents.add(list);
            }

            // Binds the large combo with its placeholder label as the first item.
            scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
        } catch (Exception e) {
           
            MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
        }
    }  
    
    /**
     * Rejects the save while shopcd is still "", which is the case before getCatefory has resolved
     * a shop code.
     */
    protected void categorySave() {
        if(shopcd.equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
            return  ;
        }
        
        try {
            // Reads the code of the item chosen in each level combo.
            String lagcd = scb_categlagcd.getSelectionValue();
            String midcd = scb_categmidcd.getSelectionValue();
            String smlcd = scb_categsmlcd.getSelectionValue();
            String detcd = scb_categdetcd.getSelectionValue();
            
            // catDto is updated before the checks below, so after a rejected save it already holds
            // the new level codes and number.
            catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());// 회사번호
            catDto.setShopcatnm("");
            catDto.setShopcd(shopcd);
            catDto.setShopcatsitenm("");
            catDto.setShoplagcatcd(lagcd);
            catDto.setShopmidcatcd(midcd);
            catDto.setShopsmlcatcd(smlcd);
            catDto.setShopdetcatcd(detcd);
            catDto.setShopid(shopId);
            catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());

            
            //선택된 가장 하위 분류 코드를 카테고리번호로 사용
            String val = Arrays.asList(detcd,smlcd,midcd,lagcd).stream().filter(p->!p.isEmpty()).findFirst().orElse("");
            catDto.setShopcatno(val);
            
            // Looks up the full category name in the stored category map by shop code and number.
            // A null name is treated as "".
            ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
            String fullname  = (gmCatefullname.getShopcatenm() == null) ? "" : gmCatefullname.getShopcatenm();
            catDto.setShopcatsitenm(fullname);
            
            // Two refusals: nothing was chosen, or the map has no name for the chosen number. The
            // read-only texts change and the success box appears only after both checks pass.
            if(fullname.equals("") && val.equals("")) {
                MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
                return  ;
            } else if(fullname.equals("")) {
                 
                MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
                return  ;
            }
            
            txt_categNo.setText(val);
            txt_shopcatsitenm.setText(fullname); 
            MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
     
        } catch (Exception e) {}   
    }
    
    /**
     * Disabling composite151 blocks input to all its children at once. Clearing the checkbox also
     * empties the number and name in both the texts and catDto, so okPressed then saves an empty
     * category number; the four level codes stay in catDto.
     */
    protected void setcategSetting() {

        if (btn_isCategY.getSelection()) {
            composite151.setEnabled(true);
        } else {
            composite151.setEnabled(false);
            txt_categNo.setText("");
            txt_shopcatsitenm.setText("");
            catDto.setShopcatsitenm("");
            catDto.setShopcatno("");
        }
    }
    
    /**
     * 배송비 책정 |  배송비 관련 입력(값 등등 ) , 텍스트, 콤보 박스 Enable 처리
     */
    protected void setshipSetting() {
    	
    	// btn_expprc and txt_expprc are re-enabled on every call, before the branches run,
    	// whichever fee type is chosen.
    	btn_expprc.setEnabled(true);
        txt_expprc.setEnabled(true);

        // The branches are tested in radio order, and at most one radio can be selected, so at
        // most one branch runs. Each branch disables the other type radios, enables only the
        // chosen type's inputs, and keeps reset enabled as the way back.
        if (btn_shippingFeeType_1.getSelection()) {
            btn_shippingFeeType_2.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(false);
            cb_shippingFeePayTypeTmp2.setEnabled(false);

            btn_shippingFeeType_3.setEnabled(false);
            cb_shippingFeeTypeTmp3.setEnabled(false);

            btn_shippingFeeType_4.setEnabled(false);
            txt_shippingFeeTmp4.setEnabled(false);
            txt_freeShippingAmount.setEnabled(false);
            cb_shippingFeePayTypeTmp4.setEnabled(false);
            
            //reset
            btn_reset.setEnabled(true);
        }
        else if (btn_shippingFeeType_2.getSelection()) {
            btn_shippingFeeType_1.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(true);
            cb_shippingFeePayTypeTmp2.setEnabled(true);

            btn_shippingFeeType_3.setEnabled(false);
            cb_shippingFeeTypeTmp3.setEnabled(false);

            btn_shippingFeeType_4.setEnabled(false);
            txt_shippingFeeTmp4.setEnabled(false);
            txt_freeShippingAmount.setEnabled(false);
            cb_shippingFeePayTypeTmp4.setEnabled(false);
            
            //reset
            btn_reset.setEnabled(true);
        }
        else if (btn_shippingFeeType_3.getSelection()) {
            btn_shippingFeeType_1.setEnabled(false);
            btn_shippingFeeType_2.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(false);
            cb_shippingFeePayTypeTmp2.setEnabled(false);

            cb_shippingFeeTypeTmp3.setEnabled(true);

            btn_shippingFeeType_4.setEnabled(false);
            txt_shippingFeeTmp4.setEnabled(false);
            txt_freeShippingAmount.setEnabled(false);
            cb_shippingFeePayTypeTmp4.setEnabled(false);
            
            //reset
            btn_reset.setEnabled(true);
        }
        else if (btn_shippingFeeType_4.getSelection()) {
            btn_shippingFeeType_1.setEnabled(false);
            btn_shippingFeeType_2.setEnabled(false);
            txt_shippingFeeTmp2.setEnabled(false);
            cb_shippingFeePayTypeTmp2.setEnabled(false);

            btn_shippingFeeType_3.setEnabled(false);
            cb_shippingFeeTypeTmp3.setEnabled(false);

            txt_shippingFeeTmp4.setEnabled(true);
            txt_freeShippingAmount.setEnabled(true);
            cb_shippingFeePayTypeTmp4.setEnabled(true);
            
            //reset
            btn_reset.setEnabled(true);
        } else if (btn_reset.getSelection()) {
            // Reset re-enables every type radio and input but leaves the selections alone, so no
            // fee type is chosen until the user picks one.
            btn_shippingFeeType_1.setEnabled(true);
            btn_shippingFeeType_2.setEnabled(true);
            txt_shippingFeeTmp2.setEnabled(true);
            cb_shippingFeePayTypeTmp2.setEnabled(true);

            btn_shippingFeeType_3.setEnabled(true);
            cb_shippingFeeTypeTmp3.setEnabled(true);

            btn_shippingFeeType_4.setEnabled(true);
            txt_shippingFeeTmp4.setEnabled(true);
            txt_freeShippingAmount.setEnabled(true);
            cb_shippingFeePayTypeTmp4.setEnabled(true);
        }
    }
    
    /**
     * 구매수량제한 Enabled 제어
     */
    protected void setLimitCntSetting() {
        // Checking the purchase limit unchecks and disables the per-quantity box, and clearing it
        // enables that box again. setQuantityCntSetting does the mirror image, so clicks alone
        // cannot leave both boxes checked.
        if(btn_UI_limitCntUseYn.getSelection()) {
            btn_UI_quantityCntUseYn.setEnabled(false);
            btn_UI_quantityCntUseYn.setSelection(false);
        } else {
            btn_UI_quantityCntUseYn.setEnabled(true);
        }
    }
    
    
    /**
     * 최소구매수량 Enabled 제어
     */
    protected void setQuantityCntSetting() {
        // Mirror of setLimitCntSetting for the per-quantity box.
        if (btn_UI_quantityCntUseYn.getSelection()) {
            btn_UI_limitCntUseYn.setEnabled(false);
            btn_UI_limitCntUseYn.setSelection(false);
        } else {
            btn_UI_limitCntUseYn.setEnabled(true);
        }
    }

    /**
     * 추가배송비 설정 페어 Enabled 제어
     */
    protected void setAdditionalShippingFeeSetting() {
        // text_8 is editable only while the additional-fee box is checked.
        if(btn_isAdditionalShippingFee.getSelection()) {
            text_8.setEnabled(true);
        } else {
            text_8.setEnabled(false);
        }
    }

	/**
	 * Validate and save the melchi-shopping additional-info form, either as a new row,
	 * an update of the selected row, or a copy.
	 */
	@Override
	protected void okPressed() {

		// The checks run in order. The first failure shows a message, focuses the offending
		// control and returns. The dialog stays open, because super.okPressed is reached only
		// after a database call reports success.
		try {
			if(btn_isCategY.getSelection() == true) {
				// A checked category needs a number in catDto, which comes from init or from a
				// successful categorySave.
				if(catDto.getShopcatno().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "카테고리를 선택후 저장버튼으로 확인 해주세요.");
					btn_isCategY.setFocus();
					return;
				}
			}

			// All four size values are required while resizing is on; their content is not checked
			// for digits.
			if(btn_changesize.getSelection() == true) {
				if(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("")
						|| txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}

			// Each detail block needs both its left and its right HTML text while its checkbox is
			// checked.
			if(btn_detailkeyword.getSelection() == true) {
				if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailkeywordL.setFocus();
					return;
				}
			}

			if(btn_detailproductcode.getSelection() == true) {
				if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductcodeL.setFocus();
					return;
				}
			}

			if(btn_detailproductname.getSelection() == true) {
				if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
					txt_detailproductnameL.setFocus();
					return;
				}
			}

			// A fresh DTO is built from the controls instead of editing mdto, so any field not set
			// below keeps the DTO's starting value.
			ShopMelchiAdditionalDto dto = new ShopMelchiAdditionalDto();

			// The category fields come from catDto, not from the combos, so only what categorySave
			// or init put there is saved.
			dto.setIsCategory(btn_isCategY.getSelection() == true ? "1":"0");
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			dto.setTitle(txt_title.getText());
			// The company number comes from the session's user info.
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			dto.setIsTaxedYn(btn_isTaxedY.getSelection() == true ? "1":"0");
			dto.setSaleDisplayTypeYn(btn_saleDisplayTypeY.getSelection() == true ? "01":"00");
			dto.setIsAdultAuthYn(btn_isAdultAuth.getSelection() == true ? "1":"0");
			dto.setIsUsedProductOptionYn(btn_isUsedProductOptionY.getSelection() == true ? "Y":"N");
			dto.setOverseas_goods_sales_Yn(btn_overseas_goods_sales_N.getSelection() == true ? "N":"Y");
			// Blank price texts become "0"; any other text goes to Float.parseFloat, so "12.5"
			// gives 12.5f. A non-number throws NumberFormatException, which the outer catch
			// reports while the dialog stays open.
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0":txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0":txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0":txt_floatdc.getText()));
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0":txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0":txt_comm.getText()));
			dto.setReleaseTerm(txt_releaseTerm.getText());
			dto.setShippingMethodYn(btn_shippingMethodY.getSelection() == true ? "01":"02");
			// Maps the selected fee radio to its code. Reset gives "", and with no radio selected
			// no setter runs at all, which the null check below treats as a missing choice.
			if(btn_shippingFeeType_1.getSelection() == true) {
				dto.setShippingFeeType("01");
			}else if(btn_shippingFeeType_2.getSelection() == true) {
				dto.setShippingFeeType("02");
			}else if(btn_shippingFeeType_3.getSelection() == true) {
				dto.setShippingFeeType("03");
			}else if(btn_shippingFeeType_4.getSelection() == true) {
				dto.setShippingFeeType("04");
			}else if(btn_reset.getSelection() == true) {
				dto.setShippingFeeType("");
			}
			if(dto.getShippingFeeType() == null) {
				MessageDialog.openInformation(getShell(), TITLE, "배송비를 선택  해주세요.");
				btn_shippingFeeType_1.setFocus();
				return;
			}

			// Only type "01" writes the free-delivery flag and the extra price. With the box
			// unchecked the extra price is 0; otherwise the typed amount is converted by
			// YDMAStringUtil.convertToInt.
			if(dto.getShippingFeeType().equals("01")) {
				dto.setFreeDelivery(btn_expprc.getSelection() == true ? "T":"F");
				if(dto.getFreeDelivery().equals("T")) {
					dto.setExpprc((YDMAStringUtil.convertToInt(txt_expprc.getText())));
				}else {
					dto.setExpprc(0);
				}
			}

			// Each type block saves only the chosen type's inputs and nulls the others, so
			// switching type does not leave old values in the row. With type "" from reset, every
			// block takes its else branch.
			if(dto.getShippingFeeType().equals("02")) {
				dto.setShippingFeeTmp2(txt_shippingFeeTmp2.getText().trim().length() == 0 ? "":txt_shippingFeeTmp2.getText());
				dto.setShippingFeePayTypeTmp2(cb_shippingFeePayTypeTmp11.getSelectionValue());
			}else {
				dto.setShippingFeeTmp2(null);
				dto.setShippingFeePayTypeTmp2(null);
			}

			if(dto.getShippingFeeType().equals("03")) {
				dto.setShippingFeeTypeTmp3(cb_shippingFeePayTypeTmp22.getSelectionValue());
			}else {
				dto.setShippingFeeTypeTmp3(null);
			}

			if(dto.getShippingFeeType().equals("04")) {
				dto.setShippingFeeTmp4(txt_shippingFeeTmp4.getText().trim().length() == 0 ? "":txt_shippingFeeTmp4.getText());
				dto.setFreeShippingAmount(txt_freeShippingAmount.getText().trim().length() == 0 ? "":txt_freeShippingAmount.getText());
				dto.setShippingFeePayTypeTmp4(cb_shippingFeePayTypeTmp33.getSelectionValue());
			}else {
				dto.setShippingFeeTmp4(null);
				dto.setFreeShippingAmount(null);
				dto.setShippingFeePayTypeTmp4(null);
			}

			dto.setUI_limitCntUseYn(btn_UI_limitCntUseYn.getSelection() == true ? "Y":"N");
			dto.setUI_quantityCntUseYn(btn_UI_quantityCntUseYn.getSelection() == true ? "Y":"N");
			// The limit count text is saved when exactly one of the two limit checkboxes is on and
			// blanked when neither is. With both on, no branch runs.
			if(dto.getUI_limitCntUseYn().equals("Y") && dto.getUI_quantityCntUseYn().equals("N")) {
				dto.setUI_limitCnt(txt_UI_limitCnt.getText().trim().length() == 0 ? "":txt_UI_limitCnt.getText());
			}else if(dto.getUI_limitCntUseYn().equals("N") && dto.getUI_quantityCntUseYn().equals("Y")) {
				dto.setUI_limitCnt(txt_UI_limitCnt.getText().trim().length() == 0 ? "":txt_UI_limitCnt.getText());
			}else if(dto.getUI_limitCntUseYn().equals("N") && dto.getUI_quantityCntUseYn().equals("N")) {
				dto.setUI_limitCnt("");
			}

			dto.setIsAdditionalShippingFee(btn_isAdditionalShippingFee.getSelection() == true ? "1":"0");
			// The additional fee amount is written only while the box is checked.
			if(dto.getIsAdditionalShippingFee().equals("1")) {

				dto.setAdditionalShippingFee(text_8.getText().trim().length() == 0 ? "":text_8.getText());
			}
			dto.setReturnShippingFee(txt_returnShippingFee.getText().trim().length() == 0 ? "":txt_returnShippingFee.getText());
			dto.setChangeShippingFee(txt_changeShippingFee.getText().trim().length() == 0 ? "":txt_changeShippingFee.getText());
			dto.setIsReturnedAddressYn(btn_isReturnedAddressY.getSelection() == true ? "01":"02");
			dto.setTitleUseYn(btn_titleUseY.getSelection() == true ? "Y":"N");
			dto.setTotalApplicationYn(btn_totalApplicationY.getSelection() == true ? "Y":"N");
			dto.setProductDiRegMethodYn(btn_productDiRegMethodY.getSelection() == true ? "Y":"N");
			dto.setProdnmstart(txt_prodnmstart.getText());
			dto.setProdnmend(txt_prodnmend.getText());
			// Combo indexes are saved as strings to match init's Integer.parseInt.
			// getSelectionIndex gives -1 when no list item is selected, and that is saved as "-1".
			dto.setProdnmout(String.valueOf(cb_prodnmout.getSelectionIndex()));
			dto.setRemarkstart(txt_remarkstart.getText());
			dto.setRemarkend(txt_remarkend.getText());
			dto.setRemarkendout(String.valueOf(cb_remarkendout.getSelectionIndex()));
 			dto.setChangesize(btn_changesize.getSelection() == true ? "Y":"N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() == true ? "Y":"N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() == true ? "Y":"N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() == true ? "Y":"N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() == true ? "Y":"N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() == true ? "Y":"N");
			// The optional texts are copied only while their checkbox is on.
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
 			// Angle and scale are saved as typed on every save.
 			dto.setAngle(txt_rotaion.getText());
 			dto.setScalePercent(txt_scaled.getText());
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() == true ? "Y":"N");
			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());
			}
			// The row's shop code comes from mstdto.getShopid(), not from the shopcd found by the
			// category search.
			dto.setShopcd(mstdto.getShopid());
			// A copy is written under shopSeq and shoppingId when both were given to the
			// constructor; every other case uses mstdto's sequence and user id.
			if(status != null && status.equals("copy")) {
				if(shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopId(shoppingId);
				} else {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopId(mstdto.getShop_userid());
				}
			} else {
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopId(mstdto.getShop_userid());
			}
			ShoppingMallDao dao = new ShoppingMallDao();
			try {
				// No mdto means a new entry, numbered one more than getSeqNumber returns for the
				// shop code, so 7 gives 8. A non-zero result counts as success and closes the
				// dialog with OK through super.okPressed; zero shows a failure box and keeps the
				// dialog open.
				if(mdto == null) {
					int seq =  dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlMelchiInsert(dto.getShopcd(),dto, seq+1);
					if(result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					}
				} else {
					// Modify updates the row numbered mdto.getSeq(). Copy inserts a new row,
					// numbered the same way as a new entry.
					if(status.equals("modify")) {
						int result = dao.ShopMelchiAdditionalUpdate(mdto.getSeq(), dto.getShopcd(),dto);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						}else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
						}
					}else if(status.equals("copy")) {
						int seq =  dao.getSeqNumber(dto.getShopcd());
						int result = dao.ShopAddrDtlMelchiInsert(dto.getShopcd(),dto, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
							super.okPressed();
						}else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
						}
					}
				}
			} catch (Exception e) {
				// Database exceptions are reported with their message, and the dialog stays open
				// for another try.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
			}

		}catch (Exception e) {
			// Errors raised while reading the controls, such as an unparsable price, end up here.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}

	}

	/**
	 * Closes through the standard cancel path with no extra work.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	/**
	 * Open the help article for this shop in the browser.
	 */
	protected void helpPressed() {
		// Looks up a help URL under the key "Product11stManager" and this shop's id, and opens it
		// only when one is found.
		String url = MLinkHelpArticleManager.getUrl("Product11stManager", mstdto.getShopid());
		if (url != null) {
			YDMAHttpUtil.browser(url);
		}
	}

	/**
	 * Routes the three bar buttons. HELP_ID needs its own case because the standard JFace dialog
	 * acts only on OK and Cancel.
	 */
	@Override
	protected void buttonPressed(int buttonId) {
		switch (buttonId) {
		case IDialogConstants.OK_ID: // 확인
			okPressed();
			break;
		case IDialogConstants.CANCEL_ID: // 취소
			cancelPressed();
			break;
		case IDialogConstants.HELP_ID: // helpId
			helpPressed();
			break;
		default:
			break;
		}
	}
	/**
	 * Creates the help, save and close buttons, with none of them made the shell's default button.
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	/**
	 * Sets the window title from TITLE before the superclass configures the shell.
	 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	/**
	 * Fixed starting size of 1320 by 1030 pixels; content larger than that scrolls inside each
	 * tab.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1320, 1030);
	}


	/**
	 * Empty body: this dialog keeps no listeners of its own.
	 */
	@Override
	public void addEventListner(IShopListener listener) {
	}

	/**
	 * Empty body: this dialog is handed to the category commands through addEventListner, and any
	 * event sent here has no effect.
	 */
	@Override
	public void onEvent(String val) {
	}

	/**
	 * Throws any Throwable without declaring it. The unchecked cast to the type parameter T is
	 * erased at runtime, so a checked exception passes through unchanged while the compiler sees
	 * only an inferred unchecked type. The RuntimeException return type lets callers write throw
	 * rethrow$(x).
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
