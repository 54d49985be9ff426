package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ShopNaverStoreAdditionalDialog extends  CommandDialog  implements  FocusListener, IShopListener {

	private ShopOrderMstDto mstdto;
	private IShopProgress loading;

	String TITLE = "스토어팜 부가정보 관리";
	//이미지 설정
	private Button btn_changesize;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	//추가 상세정보
	private Text txt_detailkeywordL;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordR;
	private Text txt_detailproductcodeL;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeR;
	private Text txt_detailproductnameL;
	private Button btn_detailproductname;
	private Text txt_detailproductnameR;
	//상품명 항목조정
	private Button btn_addoptionl;
	private Text txt_addoptionl;
	private Button btn_addoptionr;
	private Text txt_addoptionr;
	//상품분류
	public Button btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;
	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;

	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();

	Hashtable<String , List<List<String>> > L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String , List<List<String>> > L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String , List<List<String>> > L4_contents = new Hashtable<String, List<List<String>>>();

	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;

	ShopCatInfDto catDto = new ShopCatInfDto();
	public Text txt_categNo;
	public Text txt_shopcatsitenm;

	private void setShopCodeforCategory() {

		// The store is renamed before the name is shown, because getCatefory looks up the shop
		// code by the text in txt_shopnam.
		if(mstdto.getShopid().equals("shop0055")) {
			mstdto.setShopnm("스마트스토어");
		}
		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
	}

	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {

				// Cleared first so that reloading does not append a second copy of the large
				// categories.
				contents.clear();
				shopcd = dao.getShopcd(txt_shopnam.getText());

				shopId = txt_shopid.getText();
				// The detail row is read by position: 12 is the API key, 4 the password and 7 the
				// key passed to the large-category request.
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				getLargeCatefory(shopId, shopPw, shopcd, authkey1);

			} catch (Exception e) {
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Loads the middle categories for a large code and caches them in L2_contents by that code, so
	 * a repeat selection makes no second request.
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

				// Cached even when no context exists for the shop, so an empty list is then kept
				// for this key and not fetched again.
				L2_contents.put(key, MidiumList);

			} catch (Exception e) {

				MessageDialog.openInformation(getShell() , TITLE ,e.getMessage());
			}
		}

		// Column 0 holds the code and column 1 the name shown in the combo.
		scb_categmidcd.setCodeBind(MidiumList, 0, 1, "CLASS_CD2")
		.build("-- 중분류 선택 --");

	}


	/**
	 * Same as setCateglarge one level down, with the large code taken from its combo and the
	 * result cached in L3_contents by middle code.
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
	 * Loads detail categories for a small code; unlike the upper levels, the result is cached in
	 * L4_contents only when a context exists.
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
	 * Fills the top-level combo; it sends the auth key rather than the API key used by the lower
	 * levels.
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

		if(shopcd.equals("")) {
			MessageDialog.openInformation(getShell() , TITLE ,"쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For shop0068 and shop00681 each child code contains its parent's code, which is
			// removed so that only this level's own part is kept; e.g. a middle code "1020" under
			// large code "10" becomes "20".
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

			// The category number is the most specific level that is not empty, checked from
			// detail up to large; e.g. detail "" and small "5003" give "5003", and nothing
			// selected gives "".
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream()
					.filter(p -> !p.isEmpty()).findFirst().orElse("");

			catDto.setShopcatno(val);

			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
			// A missing name becomes "" so the checks below tell "nothing selected" apart from
			// "code not in the category map".
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// The text fields are only filled, and success only reported, when both a code and a
			// mapped name exist.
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
	 * Unchecking category use also clears the shown number and name and the stored ones in catDto,
	 * so no earlier choice is kept.
	 */
	protected void setcategSetting() {

		if(btn_isCategY.getSelection()) {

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
	 * The four position and size fields are editable only while resizing is checked.
	 */
	protected void setsizeSetting() {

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
}
