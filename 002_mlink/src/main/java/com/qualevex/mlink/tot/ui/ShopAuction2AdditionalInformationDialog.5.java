package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener{

	String TITLE = "옥션2.0 부가정보 관리";
	private ShopOrderMstDto mstdto;
	private IShopProgress loading;
	public Button btn_isCategY;
	public Text txt_shopcatsitenm;
	public Text txt_categNo;
	private Button btnPriceComparisonY;
	private Button btnPriceComparisonN;
	private Button btnBundledShippingFree;
	private Button btnBundledShippingPay;

	private Text txt_bundledShippingPay;
	private shopAuctionAdditionDto adto;
	private List<OutAddress> outaddress;
	private List<InAddress> inaddress;
	private List<ShipMent> shipMents;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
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
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Text txt_shopnam;
	private Text txt_shopid;
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	List<List<String>> contents = new ArrayList<>();
	private List<List<String>> esm_contents = new ArrayList<>();
	
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<String, List<List<String>>>();
	ShopCatInfDto catDto = new ShopCatInfDto();
	private Text txt_rotaion;
	private Text txt_scaled;
	private Button btn_mirrorImgYN;

	private Button btnUseProductDelviery;
	private Button btnUseAdditionalDelivery;
	private Button btnBundledShippingFreeWithCondition;
	private Text txt_condition;
	
	private void init() {
		
		outaddress = new ArrayList<>();
		inaddress = new ArrayList<>();
		shipMents = new ArrayList<>();
		
		
		String loginID = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopcd = mstdto.getShopid();
		try {
			IShopCommonLogin login = new IShopCommonLogin() {};
			
			// The cookie goes into a static field, so every user of IShopCategoryAuctionCommand
			// shares it. A failed login only shows a message, and the form is still filled from
			// adto.
			IShopCategoryAuctionCommand.loginCookie =  login.loginCookie(loginID, password, shopcd, true, mstdto.getAuthkey1());
		} catch (Exception e) {
			MessageDialog.openInformation(this.getShell(), TITLE, "로그인시 오류가 발생하였습니다."+e);
		}
		
		if (adto != null) {
			// A switch on a null string throws. Values other than "0" and "1" leave the checkbox
			// as it is.
			switch (adto.getIsCategory()) {
			case "0":
				btn_isCategY.setSelection(false);
				break;
			case "1":
				btn_isCategY.setSelection(true);
				break;
			}
			txt_categNo.setText(adto.getShopcatno());
			txt_shopcatsitenm.setText(adto.getShopcatsitenm());
			catDto.setShoplagcatcd(adto.getLagcatcd());
			catDto.setShopmidcatcd(adto.getMidcatcd());
			catDto.setShopsmlcatcd(adto.getSmlcatcd());
			catDto.setShopdetcatcd(adto.getDetcatcd());
			catDto.setShopcatno(adto.getShopcatno());
			catDto.setShopcatsitenm(adto.getShopcatsitenm());
			
			// equals is called directly on each flag getter, so this flag and the ones below must
			// not be null.
			if (adto.getChangesize().equals("Y")){
				btn_changesize.setSelection(true);
				txt_changesizex.setText(adto.getChangeSizeX());
				txt_changesizey.setText(adto.getChangeSizeY());
				txt_changesizew.setText(adto.getChangeSizeW());
				txt_changesizeh.setText(adto.getChangeSizeH());
			}
			
			
			txt_rotaion.setText(String.valueOf(adto.getAngle()));
			txt_scaled.setText(String.valueOf(adto.getScalePercent()));
			if (adto.getMirrorImgYN().equals("Y")) btn_mirrorImgYN.setSelection(true);
			
			//키워드
			if (adto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(adto.getDetailKeywordL());
				txt_detailkeywordR.setText(adto.getDetailKeywordR());
			}

			//상품코드
			if (adto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(adto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(adto.getDetailProductCodeR());
			}


			//상품명
			if (adto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(adto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(adto.getDetailProdcutNameR());
			}


			//옵션문구
			if (adto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(adto.getAddOptionL());
			}

			//옵션문구(우측)
			if (adto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(adto.getAddOptionR());
			}



			//이미지 사이즈 변경
			txt_changesizex.setText(adto.getChangeSizeX());
			txt_changesizey.setText(adto.getChangeSizeY());
			txt_changesizew.setText(adto.getChangeSizeW());
			txt_changesizeh.setText(adto.getChangeSizeH());
			
			
			
			if (adto.getMirrorImgYN().equals("Y")) btn_mirrorImgYN.setSelection(true);
			
			
			//키워드
			txt_detailkeywordL.setText(String.valueOf(adto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(adto.getDetailKeywordR()));

			//상품코드
			txt_detailproductcodeL.setText(String.valueOf(adto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(adto.getDetailProductCodeR()));

			//상품명
			txt_detailproductnameL.setText(String.valueOf(adto.getDetailProdcutNameL()));
			txt_detailproductnameR.setText(String.valueOf(adto.getDetailProdcutNameR()));

			//옵션문구
			txt_addoptionl.setText(adto.getAddOptionL());
			//옵션문구(우측)
			txt_addoptionr.setText(adto.getAddOptionR());

			//이미지편집
			if (adto.getImgOneOnOne().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			
			//이미지편집3on4
			if (adto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			
			
			//묶음배송 무료배송
			if (adto.getBundledshippingpayyn().equals("N")) {
				btnBundledShippingFree.setSelection(true);
				setBundledShippingPay();
			}

			//묶음배송
			else if (adto.getBundledshippingpayyn().equals("Y")) {
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingPay.setSelection(true);
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				setBundledShippingPay();	
			}
			
			//조건부묶음배송
			else {
				btnBundledShippingFree.setSelection(false);
				btnBundledShippingFreeWithCondition.setSelection(true);
				txt_bundledShippingPay.setText(adto.getBundledshippingpay());
				txt_condition.setText(adto.getBundledshippingcondition());
				setBundledShippingPay();	
			}
			
			
			//배송비 입력 방법
			if (adto.getUseAdditionalDeliveryType().equals("Y")) {
				btnUseAdditionalDelivery.setSelection(true);
				btnUseProductDelviery.setSelection(false);
				setDeliveryType();	
			}else {
				btnUseAdditionalDelivery.setSelection(false);
				btnUseProductDelviery.setSelection(true);
				setDeliveryType();	
			}
			

		//가격비교 사용여부
		if ("False".equals(adto.getPortalprice())) {
			btnPriceComparisonY.setEnabled(false);
			btnPriceComparisonN.setEnabled(false);
		} else {
			btnPriceComparisonY.setEnabled(true);
			btnPriceComparisonN.setEnabled(true);
		};
		}
	}

	private void setShopCodeforCategory() {
		// The name set here is one of the two that categoryEnable accepts, so this shop gets its
		// category combos enabled.
		if (mstdto.getShopid().equals("shop00671")) mstdto.setShopnm("ESM옥션 2.0");
		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
	}
	
	public void categoryEnable(String shopNm) {
		// Names are matched exactly and case-sensitively. Any other shop disables all five combos,
		// and a null name throws.
		if (!shopNm.equals("ESM옥션 2.0")&&
			!shopNm.equals("ESM지마켓 2.0")
			) {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		} else {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}
	}
	
	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	
	@SuppressWarnings("unused")
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			// The loading bar is closed when the block ends, including when it fails.
			try( IShopProgress loading = new ShopLoadingBar(getShell());
					
					) {
				// Both lists are cleared first because getESM_Level1 appends to esm_contents.
				// Without this, a second call would show every level-1 entry twice.
				contents.clear();
				esm_contents.clear();
			shopcd = dao.getShopcd(txt_shopnam.getText());
			shopId = txt_shopid.getText();
			
			List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
			// The password is read from index 4 of the detail row, which must have at least five
			// entries. Any exception in this block, such as a short row, is dropped, and no
			// level-1 list is loaded.
			shopPw = shopdtl.get(4);
			
			getESM_Level1(shopId,  shopPw, shopcd);
			
			} catch (Exception e) {
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		IShopCategoryCommand ctx = null;
        ShopCategoryDto dto = new ShopCategoryDto();
        dto.setShop_userid(shopId);
        dto.setShopPw(shopPw);
        dto.setShopcd(shopCd);
        List<ShopCategoryDto> args = Arrays.asList(dto);
        List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			// Command "6" loads level 1; "7", "8" and "9" load levels 2 to 4 in the methods below.
			ctx = ShopCategoryContext.getContext(shopCd, "6");
			resultList = ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);
			}
			
			// Each row holds the code at index 0 and the name at index 1, matching the 0 and 1
			// passed to setCodeBind.
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
			
		} catch (Exception e) {
            MessageDialog.openInformation(this.getShell(), TITLE, e.getMessage());
        
		}
	}

	protected void selectedESM_Level1(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level1_cd(key);
		dto.setShopcd(shopcd);
		List<List<String>> datas = new ArrayList<>();
		if (!esm_L2_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "7");
				if (ctx != null) {
					resultList = ctx.Completed(args);
					//마지막 분류이면 결과를 getLargeCatefory1로 넘김
					if (resultList.size() > 0 && resultList.get(0).isLast()) {
						getLargeCatefory1(resultList);
						return;
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level2_cd());
						list.add(catdto.getCat_esm_level2_nm());
						datas.add(list);
					}
				}
				// Caching by parent code lets later selections of the same code reuse this list
				// without a new request. When no command exists for the shop, an empty list is
				// cached. On an exception nothing is cached, the error is printed, and an empty
				// level-2 combo is bound.
				esm_L2_contents.put(key, datas);
			} catch (Exception e) {
				YDMAStringUtil.Print(e);
			}
		} else {
			datas = esm_L2_contents.get(key);
		}
		
		scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
	}
	
	protected void selectedESM_Level2(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(shopcd);
		List<List<String>> datas = new ArrayList<>();
		if (!esm_L3_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "8");
				if (ctx != null) {
					resultList = ctx.Completed(args);
					//마지막 분류이면 결과를 getLargeCatefory1로 넘김
					if (resultList.size() > 0 && resultList.get(0).isLast()) {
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
				esm_L3_contents.put(key, datas);
			} catch (Exception e) {
				// A failure here is rethrown wrapped, so nothing is cached and the level-3 combo
				// keeps its old items.
				throw new Exception(e);
			}
		} else {
			datas = esm_L3_contents.get(key);
		}
		scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");
	}
	
	protected void selectedESM_Level3(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(key);
		dto.setShopcd(shopcd);
		List<List<String>> datas = new ArrayList<>();
		if (!esm_L4_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "9");
				if (ctx != null) {
					resultList = ctx.Completed(args);
					//마지막 분류이면 결과를 getLargeCatefory1로 넘김
					if (resultList.size() > 0 && resultList.get(0).isLast()) {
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
				// This is reached only when the request succeeds. An exception is dropped without
				// a message, and the level-4 combo is bound with the rows collected so far,
				// usually none.
				esm_L4_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else {
			datas = esm_L4_contents.get(key);
		}
		scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");
	}

	

}
