package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener {
	
	String TITLE = "고도몰 부가정보 관리";
	ShopOrderMstDto dto;
	private IShopProgress loading;

	private Button goodsPermissionGroupMember;
	private Label label_saleEndDate;
	
	private Map<String, Boolean> goodsColor= new HashMap<>();
	private List<String> ex_title = new ArrayList<>();
	
	private Button btnNewButton_2;
	
	private Text txt_shopnam;
	private Text txt_shopid;
	
	//ESM 카테고리
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
			
	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;

	List<List<String>> contents = new ArrayList<>();
	
	private List<List<String>> esm_contents     = new ArrayList<>();

	private String shopcd = "";
	
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;
	
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
    
	Hashtable<String , List<List<String>>> G2_contents     = new Hashtable<>();
	Hashtable<String , List<List<String>>> G3_contents     = new Hashtable<>();
	Hashtable<String , List<List<String>>> G4_contents     = new Hashtable<>();	
	
	Hashtable<String , List<List<String>>> esm_G2_contents     = new Hashtable<>();

	//자사 카테고리;
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	
	private String lrgnm;
	private String midnm;
	private String smanm;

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
	
	private Button goodsPermissionGroup;
	private Button payLimitFlN;   //고도몰결제수단 사용함
	private Button payLimitFlY;   //고도몰결제수단 사용안함
	
    private Button payLimitGb; //무통장
    private Button payLimitPg; //신용카드 
    private Button payLimitGm; //계좌이체
    private Button payLimitGd; //상품권
    private Button payLimitPayco; //payco

	private Button btn_salePeriodY;
	
	private Text salesEndYmd;
	private Button orderCntN;
	private Button orderCntY;
	
	private Label lblNewLabel_78_4;
	private Text minOrderCnt;
	private Label lblNewLabel_78_5;
	private Label lblNewLabel_78_6;
	private Text maxOrderCnt;
	private Combo combo_35;
	private Text text_shortDescription;
	private Button detailInfoDeliveryN;
	private Button detailInfoDeliveryY;
	private Button detailInfoASN;
	private Button detailInfoASY;
	private Button detailInfoRefundN;
	private Button detailInfoRefundY;
	private Button detailInfoExchangeN;
	private Button detailInfoExchangeY;

	private Combo combo_40;
	private Combo combo_41;
	private Combo combo_42;
	private Combo combo_43;
	
	private Button exN;
	private Composite composite_216;
    private Text infoTitle1;
    private Text infoValue1;
	
	private Label lblNewLabel_185;
	private Combo combo_44;
	private Label lblNewLabel_pdImg1_38;
	private Label lblNewLabel_186;
	private Combo combo_45;
	private Label lblNewLabel_pdImg1_39;
	private Label lblNewLabel_187;
	private Combo combo_46;
	private Label lblNewLabel_pdImg1_40;
	private Button imageAutoY;
	private Button imageAutoN;

	protected void openSearchToCategoryName() {
			// Passes this dialog so the search view can report back to it.
			ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, dto);
			searchToCategoryNameView.open();
	}
	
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
	
	protected void setdetailSetting() {
		if(btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);
		}else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);
		}
	}
	
	protected void setdetailSetting1() {
		if(btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);
		}else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);
		}
	}
	
	protected void setdetailSetting2() {
		if(btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);
		}else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);
		}
	}
	
	protected void setoptionSetting() {
		if(btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		}else {
			txt_addoptionl.setEnabled(false);
		}
	}

	protected void setoptionSetting2() {
		if(btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		}else {
			txt_addoptionr.setEnabled(false);
		}
	}
	
	protected void setDelete() {
		// Clears the extra info pair only while the button is selected.
		if(btnNewButton_2.getSelection()) {
			infoTitle1.setText("");
			infoValue1.setText("");
		}
	}
	
	protected void setGrade() {
		if(goodsPermissionGroup.getSelection()) {
			goodsPermissionGroupMember.setEnabled(true);
		}else {
			goodsPermissionGroupMember.setEnabled(false);
		}
	}
	
	protected String getGoodsColor() {
		// Keeps only colors whose flag is true and joins their keys with "^|^". HashMap gives no
		// order, so {red=true, blue=false, black=true} yields "red^|^black" or "black^|^red". With
		// no true flag the result is "".
		String color = goodsColor.entrySet().stream().filter(x-> x.getValue().equals(true)).map(p -> p.getKey()).collect(Collectors.joining("^|^"));
		return color;
	}
	
	protected String getEx_title() {
		// Joins every title with "||", so ["A", "B"] gives "A||B". An empty list gives "" and a
		// null element becomes "null".
		String ex = ex_title.stream().map(String::valueOf).collect(Collectors.joining("||"));
		return ex;
	}

	protected void setEx() {
        // Only hides the panel; nothing here shows it again.
        if(exN.getSelection()) {
			composite_216.setVisible(false);
        }
	}

	/**
	 * Acts only when one of the two radio buttons is selected. With neither, the limit fields keep
	 * their state.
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

	protected void setImageAuto() {
		// Choosing N enables the three image combos and their labels, and Y disables them. With
		// neither selected nothing changes.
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

	protected void setShortDescription() {
		// Index 0 enables the text and index 1 disables it. Any other index, including -1 for no
		// selection, leaves it as is.
		if(combo_35.getSelectionIndex() == 0) {
			text_shortDescription.setEnabled(true);
		}else if(combo_35.getSelectionIndex() == 1) {
			text_shortDescription.setEnabled(false);
		}
	}

	protected void setSale() {
		if(btn_salePeriodY.getSelection()) {
			label_saleEndDate.setEnabled(true);
			salesEndYmd.setEnabled(true);
		}else {
			label_saleEndDate.setEnabled(false);
			salesEndYmd.setEnabled(false);
		}
	}

	protected void setDetailInfoDelivery() {
		if(detailInfoDeliveryY.getSelection()) {
			combo_40.setEnabled(true);
		}else if(detailInfoDeliveryN.getSelection()) {
			combo_40.setEnabled(false);
		}
	}

	protected void setDetailInfoAS() {
		if(detailInfoASY.getSelection()) {
			combo_41.setEnabled(true);
		}else if(detailInfoASN.getSelection()) {
			combo_41.setEnabled(false);
		}
	}

	protected void setDetailInfoRefund() {
		if(detailInfoRefundY.getSelection()) {
			combo_42.setEnabled(true);
		}else if(detailInfoRefundN.getSelection()) {
			combo_42.setEnabled(false);
		}
	}
	
	protected void setDetailInfoExchange() {
		if(detailInfoExchangeY.getSelection()) {
			combo_43.setEnabled(true);
		}else if(detailInfoExchangeN.getSelection()) {
			combo_43.setEnabled(false);
		}
	}

	protected void setAddItem() {}
	
	protected void setPayment() {
		// Selecting N disables all five payment-method buttons and Y enables them. With neither
		// selected nothing changes.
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

	private void setShopCodeforCategory() {
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());
	}

	/*
	 * ESM/지마켓옥션2.0 카테고리 활성화
	 */
	public void categoryEnable(String shopNm) {
		// The five ESM combos are enabled only for these two exact names; any other name disables
		// them. shopNm must not be null.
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
	
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			// The loading bar is closed when the lookup ends, whether it returned or threw.
			try (IShopProgress loading = new ShopLoadingBar(getShell())){
			// Both lists are cleared because the load methods append to them. A second lookup
			// would otherwise also show the previous shop's rows.
			contents.clear();
			esm_contents.clear();
			// Reads the shop name and user id back from the text fields that
			// setShopCodeforCategory fills, so that method must run first.
			shopcd = dao.getShopcd(txt_shopnam.getText());
			shopId = txt_shopid.getText();
			List<String> shopdtl = dao.getShopdtlOneList(shopId,shopcd);
			// The stored row must hold at least 13 entries. A shorter row throws here and is only
			// printed by the catch below, leaving every category combo unbound.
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

		// Children are cached per parent code for the dialog's lifetime. A code seen once is
		// answered from memory without another mall call.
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
				// The list is stored even when no context exists for the shop, so an empty list is
				// cached. After an exception nothing is stored and the next selection retries.
				G2_contents.put(key, midium);	
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}	
		}
		
		// Always rebinds, so after a failure the middle combo holds only the placeholder. Column 0
		// is the code and column 1 the name, as built above.
		scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
		// With no large selection the previous lrgnm is kept.
		if(scb_categlagcd.getSelectionItem() != null)
			lrgnm = scb_categlagcd.getSelectionItem().getName();
	}
	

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

		// The cache is keyed by the middle code alone. The large code sent with the request is
		// read from the combo's current selection.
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
					// Unlike the large and middle levels, nothing is cached when no context
					// exists, so the lookup is retried each time.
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
				// Rows are appended, and getCatefory clears esm_contents before calling this.
				esm_contents.add(list);
			}
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}	
	}
	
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
						// Only the first row's last flag is checked. When it is set, the rows go
						// to getLargeCatefory1 and the method returns before caching or rebinding
						// the second ESM combo, so picking the same key again queries the mall
						// again.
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
				// As with the other levels, a missing context caches an empty list.
				esm_G2_contents.put(key, datas);	
			} catch (Exception e) {
				// Failures here are only logged, with no message to the user. The possibly partial
				// list is still bound below.
				YDMAStringUtil.Print(e);
			}
		}else {
			datas = esm_G2_contents.get(key);
		}
		
		scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");

	}
}
