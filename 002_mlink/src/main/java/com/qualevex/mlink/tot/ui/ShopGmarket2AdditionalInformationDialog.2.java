package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ShopGmarket2AdditionalInformationDialog extends CommandDialog  implements IShopListener{

	/**
	 * Plain holder for one shipping origin address. The Korean notes mark each field as required
	 * (필수) or optional (선택). The shipment place number and name become required when more than one
	 * is possible.
	 */
	class OutAddress{

		//		• 제휴사회원코드 (필수)
		private String masterid;
		//		• 회원 주소번호 (필수)
		private String membaddrno;
		//		• 출고배송비 고유번호 (선택 (다수가능시 필수))
		private String shipmentplaceno;
		//		• 출고배송비 별칭 (선택 (다수가능시 필수))
		private String shipmentplacename;
		//		• 출고지 주소1 (필수)
		private String addr1;
		//		• 출고지 주소2 (필수)
		private String addr2;
		//		• 출고지 휴대폰번호 (선택)
		private String cellphone;
		//		• 출고지 전화번호 (선택)
		private String hometel;
		//		• 제주추가배송비 (필수)
		private String jejufee;
		//		• 도서산간배송비 (필수)
		private String dtcfee;
		//		• 회원 주소로 유지여부 (필수)
		private String defaultis;
		public String getDefaultis() {
			return defaultis;
		}
		public void setDefaultis(String defaultis) {
			this.defaultis = defaultis;
		}
		public String getMasterid() {
			return masterid;
		}
		public void setMasterid(String masterid) {
			this.masterid = masterid;
		}
		public String getMembaddrno() {
			return membaddrno;
		}
		public void setMembaddrno(String membaddrno) {
			this.membaddrno = membaddrno;
		}
		public String getShipmentplaceno() {
			return shipmentplaceno;
		}
		public void setShipmentplaceno(String shipmentplaceno) {
			this.shipmentplaceno = shipmentplaceno;
		}
		public String getShipmentplacename() {
			return shipmentplacename;
		}
		public void setShipmentplacename(String shipmentplacename) {
			this.shipmentplacename = shipmentplacename;
		}
		public String getAddr1() {
			return addr1;
		}
		public void setAddr1(String addr1) {
			this.addr1 = addr1;
		}
		public String getAddr2() {
			return addr2;
		}
		public void setAddr2(String addr2) {
			this.addr2 = addr2;
		}
		public String getCellphone() {
			return cellphone;
		}
		public void setCellphone(String cellphone) {
			this.cellphone = cellphone;
		}
		public String getHometel() {
			return hometel;
		}
		public void setHometel(String hometel) {
			this.hometel = hometel;
		}
		public String getJejufee() {
			return jejufee;
		}
		public void setJejufee(String jejufee) {
			this.jejufee = jejufee;
		}
		public String getDtcfee() {
			return dtcfee;
		}
		public void setDtcfee(String dtcfee) {
			this.dtcfee = dtcfee;
		}
	}

	private ShopOrderMstDto mstdto;
	private String shopseq;
private ShopGmarketAdditionDto adto;
	private Product11stManager opener1;
	private List<String> proddto;
	String status;
	private IShopProgress loading;
	private String shoppingId;
	/**
	 * Differs from shopseq only in case. Only the constructor that also takes shoppingID fills it,
	 * so in every other path it stays null.
	 */
	private String shopSeq;
	/**
	 * The opener argument is not kept, and status stays null, unlike the overload that adds a
	 * status string.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell parentShell,ProductSetDialog opener,ShopOrderMstDto dto, ShopGmarketAdditionDto adto, String seq,IShopProgress loading) {
		super(parentShell);
		this.adto = adto;
		this.mstdto = dto;
		this.shopseq = seq;
		this.loading = loading;

	}

	/**
	 * This is the only constructor that keeps its opener, in opener1, and the only one that sets
	 * proddto. It leaves mstdto, status and loading null.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, Product11stManager opener2,
			List<String> list, ShopGmarketAdditionDto gmarketdto2,
			String seq) {
		super(shell);
		this.opener1 = opener2;
		this.adto = gmarketdto2;
		this.proddto = list;
		this.shopseq = seq;
	}

	public ShopGmarket2AdditionalInformationDialog(Shell shell, ProductSetDialog productSetDialog, ShopOrderMstDto dto,
			ShopGmarketAdditionDto gmarketdto2, String seq, String status,IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status;
		this.loading = loading;
	}

	public ShopGmarket2AdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto, ShopGmarketAdditionDto gmarketdto2, String seq,IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.loading = loading;
	}

	/**
	 * This overload takes no progress object, so loading stays null for dialogs built here.
	 */
	public ShopGmarket2AdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto, ShopGmarketAdditionDto gmarketdto2, String seq, String status2) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
	}

	public ShopGmarket2AdditionalInformationDialog(Shell shell, Product11stManager opener2, ShopOrderMstDto dto,
			ShopGmarketAdditionDto gmarketdto2, String seq, String status2,IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
		this.loading = loading;
	}

	public ShopGmarket2AdditionalInformationDialog(Shell shell, ShopAdditionalSendDialog shopAdditionalSendDialog,
			ShopOrderMstDto dto, ShopGmarketAdditionDto gmarketdto2, String seq, String status2, IShopProgress loading) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
		this.loading = loading;

	}

	public ShopGmarket2AdditionalInformationDialog(Shell shell, ProductSetDialog productSetDialog, ShopOrderMstDto dto,
			ShopGmarketAdditionDto gmarketdto2, String seq, String status2,IShopProgress loading,String shoppingID,String shopseq2) {
		super(shell);
		this.adto = gmarketdto2;
		this.mstdto = dto;
		this.shopseq = seq;
		this.status = status2;
		this.loading = loading;
		this.shoppingId = shoppingID;
		this.shopSeq = shopseq2;
	}

	/**
	 * These initializers run after super(...) returns and before the rest of the constructor body.
	 * Code that runs inside the CommandDialog constructor would still see them as null.
	 */
	List<List<String>> contents = new ArrayList<>();
	private List<List<String>> esm_contents = new ArrayList<>();
	/**
	 * Starts as an empty string rather than null, unlike the other shop credentials below.
	 */
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Hashtable throws NullPointerException on a null key or value. Any code that fills these
	 * per-level maps must skip a null code or a null list.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	/**
	 * The ESM maps go two levels deeper (L2 to L6) than the plain maps (L2 to L4), so the two
	 * category sets cannot share one loop bound.
	 */
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private Combo cb_lagcate;
	private Combo cb_midcate;
	private Combo cb_smlcate;
	private Combo cb_detcate;
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Button btnCategoryQuery;
	private Text txt_rotaion;
	private Text txt_scaled;
	private Label label_59;
	private Button btn_mirrorImgYN;
	private Label label_69;
	private Label label_159;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnUseProductDelviery;
	private Button btnUseAdditionalDelivery;
	private Label label_deliveryType;
	String mozila = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36";
	JsonParser jsonparser = new JsonParser();
	private Composite composite_13;
	private Button btnBundledShippingFreeWithCondition;
	private Text txt_condition;
	private Label lbl_condition;

}
