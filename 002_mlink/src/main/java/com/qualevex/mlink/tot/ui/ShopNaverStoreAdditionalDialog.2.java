package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * The widgets are SWT, but the FocusListener implemented here is java.awt.event's. Its focusGained
 * and focusLost take java.awt.event.FocusEvent. SWT widgets report focus through
 * org.eclipse.swt.events.FocusListener, which is a separate type, so registering this class with
 * an SWT widget needs that interface instead.
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {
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
    private Text text;
    private Text text_1;
    private Text text_46;
    private Text text_56;
    private Text text_57;
    private Label label_110;
    private Label lblNewLabel_231;
    private ShopCombo scb_deliverycompany;
    /**
     * This starts as an empty list, so code can iterate it before anything is loaded. It becomes
     * null only if reassigned.
     */
    List<DeliverycompanyDto> deliverycompanyDto = new ArrayList<DeliverycompanyDto>();
    private Label label_113;
    private Combo cb_deliverycompany;
    private Label lblNewLabel_243;
    /**
     * This is a non-static inner class, so each instance holds a reference to its dialog. It can
     * only be created from dialog instance code or through dialogInstance.new
     * DeliverycompanyDto(). The fields are package-private as well as having accessors, so code in
     * this package can skip the setters.
     */
    class DeliverycompanyDto {
        String id;
        String name;
        String usingStatus;
        /**
         * exposureOrder is held as text, so sorting on it compares characters, and "10" comes
         * before "2". Parse it to an int for numeric order. Integer.parseInt throws
         * NumberFormatException on empty or non-digit text.
         */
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
     * This is kept apart from outlist even though the two element types carry the same fields. The
     * compiler stops one list's elements from being added to the other.
     */
    List<NaverRetDto> retlist = new ArrayList<>();
    /**
     * The field set matches NaverOutDto one for one. Any field added, renamed or removed here
     * needs the same change there if both are filled from the same kind of record.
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
        /**
         * latitude and longitude are text, so any distance or comparison must parse them first.
         * Double.parseDouble throws NullPointerException on null and NumberFormatException on
         * empty text.
         */
        private String latitude;
        private String longitude;
        private String placeId;
        private String naverMapCode;
        private String roadGroupId;
        private String representAddressType;
        private String fullAddressInfo;
        private String zipCode;
        /**
         * These two flags are Strings, not booleans. Test them with a string comparison, and
         * handle null as a case separate from any text value.
         */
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
    
    List<NaverOutDto> outlist = new ArrayList<>();
    /**
     * This has the same shape as NaverRetDto, so keep the two field lists in step. Being separate
     * types, an out address cannot be passed where a ret address is expected without a conversion.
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
     * This starts empty and is separate from deliverycompanyDto; the element types share no
     * supertype.
     */
    List<RetDeliveryCompany> rlist = new ArrayList<RetDeliveryCompany>();
    /**
     * regDate and modDate are plain text. Ordering by them gives time order only when every value
     * uses one fixed-width, zero-padded layout with the largest unit first.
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
     * This starts empty, so code can loop over it before any groups are loaded.
     */
    List<BundleGroup> blist = new ArrayList<BundleGroup>();
    /**
     * usable and baseGroup are text rather than booleans, so checks on them must compare strings
     * and must allow for null.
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

    List<Bbs> bbslist = new ArrayList<Bbs>();
    /**
     * bbsno is text, so sorting on it is by character: "9" sorts after "10". Parse it for numeric
     * order.
     */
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
	private Combo combo_1;
	private ShopCombo scb_addImage1;
	private Label lblNewLabel_232;
	private Composite composite_90;
	private Composite composite_91;
	/**
	 * This field holds text; converting it to a number must handle empty input, which makes
	 * Integer.parseInt and Double.parseDouble throw NumberFormatException.
	 */
	private Text txt_expprc;
	private Label lblNewLabel_233;
	private Label lblNewLabel_234;
	private Button btn_changesize;
	/**
	 * The x, y, w and h size fields are Text widgets, not numeric ones. Check each for empty or
	 * non-digit input before parsing, or the conversion throws NumberFormatException.
	 */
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
	 * Unlike the other widgets, this one is public, as are txt_categNo and txt_shopcatsitenm.
	 * Other classes may read or set them directly, so renaming, retyping or recreating them
	 * affects code outside this dialog.
	 */
	public Button btn_isCategY;
	private Composite composite151;  
	
	private Text txt_shopnam;
	private Text txt_shopid;
	/**
	 * Each inner list is one row of strings; the outer list starts empty and never null.
	 */
	List<List<String>> contents = new ArrayList<List<String>>();
	/**
	 * shopcd starts non-null, so string calls on it work before assignment. shopId, shopPw, apiKey
	 * and authkey1 stay null until set, and calling a method on them before that throws
	 * NullPointerException.
	 */
	private String shopcd = "";
	private String shopId; 
	private String shopPw; 
	private String apiKey; 
	private String authkey1; 
	/**
	 * The element type is the SDCategMatch nested in ShopCategoryDto; this list starts empty.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>(); 
	/**
	 * L2_contents, L3_contents and L4_contents are Hashtables. put with a null key or null value
	 * throws NullPointerException, and so does get(null), so a lookup key must be checked for null
	 * first. Each single call is synchronized, but a get followed by a put is not atomic.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>(); 
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>(); 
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
	 * catDto is created with the dialog, so it is never null unless reassigned.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery; 
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnCategoryQuery_1;
	/**
	 * Rotation and scale arrive as text and must be parsed before use. Empty input throws on
	 * parseInt or parseDouble.
	 */
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label label_116;
	private Button btn_removeImgTextYN;
	private Label label_117;
	private Label label_118;
	private Label label_119;
	private Label label_120;
	private Label label_121;
	private Button btn_mirrorImgYN;
	private Label label_122;
	private Text txt_reviewUnExposeReason;
	private Label lbl_reviewUnExposeReason;
	private Label lblNewLabel_5; 
}
