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
import com.qualevex.mlink.shop.mlink.MLinkAdditionalCommon;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {

	String TITLE = "11번가  부가정보 관리";

	private ShopOrderMstDto dto;

	private String lrgnm;
	private String smanm;
	private String midnm;

	private IShopProgress loading;
	public Button btn_isCategY;
	private Composite composite151;

	private Text txt_shopnam;
	private Text txt_shopid;

	List<List<String>> contents = new ArrayList<>();
	private List<List<String>> esm_contents = new ArrayList<>();

	/**
	 * Stays empty until getCatefory resolves a shop code, and categorySave refuses to run while it
	 * is empty.
	 */
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;

	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Child-level lists cached by the code of the parent level only. For example, L3_contents is
	 * keyed by the middle code alone, not by the large code together with it.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L6_contents = new Hashtable<>();

	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;

	ShopCatInfDto catDto = new ShopCatInfDto();

	public Text txt_categNo;
	public Text txt_shopcatsitenm;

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

	// 상세크기 비활성화 처리
	protected void setsizeSetting() {
		if (btn_changesize.getSelection()) {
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

	// 상세키워드 비활성화 처리
	protected void setdetailSetting() {
		if (btn_detailkeyword.getSelection()) {
			txt_detailkeywordL.setEnabled(true);
			txt_detailkeywordR.setEnabled(true);

		} else {
			txt_detailkeywordL.setEnabled(false);
			txt_detailkeywordR.setEnabled(false);

		}
	}

	// 상품코드 비활성화 처리
	protected void setdetailSetting1() {
		if (btn_detailproductcode.getSelection()) {
			txt_detailproductcodeL.setEnabled(true);
			txt_detailproductcodeR.setEnabled(true);

		} else {
			txt_detailproductcodeL.setEnabled(false);
			txt_detailproductcodeR.setEnabled(false);

		}
	}

	// 상품명 비활성화 처리
	protected void setdetailSetting2() {
		if (btn_detailproductname.getSelection()) {
			txt_detailproductnameL.setEnabled(true);
			txt_detailproductnameR.setEnabled(true);

		} else {
			txt_detailproductnameL.setEnabled(false);
			txt_detailproductnameR.setEnabled(false);

		}
	}

	// 추가옵션(좌) 비활성화 처리
	protected void setoptionSetting() {
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);

		} else {
			txt_addoptionl.setEnabled(false);

		}
	}

	// 추가옵션(우) 비활성화 처리
	protected void setoptionSetting2() {
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);

		} else {
			txt_addoptionr.setEnabled(false);

		}
	}

	// 쇼핑몰 카테고리
	private void setShopCodeforCategory() {

		if (dto.getShopid().equals("shop0003")) {
			dto.setShopnm("11번가");
		} else if(dto.getShopid().equals("shop00031")) {
			dto.setShopnm("11번가 2.0");
		}

		// getCatefory resolves shopcd from this text field, so the name set above decides which
		// shop code is used.
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());

	}

	// 대분류 부터 세분류까지 api에서 받기
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {

				// Both lists are cleared before reloading, so a second call does not append the
				// large categories twice.
				contents.clear();
				esm_contents.clear();

				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();

				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);

				// Positions in the shop detail row: 12 is the API key, 4 the password, 7 and 8 the
				// two auth keys.
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				authkey2 = shopdtl.get(8);

				// With an API key, the API path fills the large list and the L2–L6 caches
				// together. Without one, only the large list is loaded here, through the category
				// context.
				if (!apiKey.equals("")) {
					List<Hashtable<String, List<List<String>>>> childContents = new ArrayList<>();

					childContents.add(L2_contents);
					childContents.add(L3_contents);
					childContents.add(L4_contents);
					childContents.add(L5_contents);
					childContents.add(L6_contents);

					MLinkAdditionalCommon.get( ).getLargeCateforyApi(shopcd, apiKey, authkey1, authkey2, scb_categlagcd, contents, childContents);

				} else {
					getLargeCatefory(shopId, shopPw, shopcd, authkey1);
				}

			} catch (Exception e) {

			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Fills the middle combo for the given large code, querying level "2" only when L2_contents
	 * has no entry for that key.
	 */
	protected void setCateglarge(String key) {
		IShopCategoryCommand ctx= null;
		ShopCategoryDto dto = new ShopCategoryDto();

		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);

		List<List<String>> midium = new ArrayList<>();
		if (L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		}
		else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");

				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
						midium.add(list);
					}
				}
				// Cached even when no context was found, so an empty list is remembered for this
				// key. After an exception nothing is cached, and the next selection queries again.
				L2_contents.put(key, midium);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

			// Rebinding replaces the middle items. Any previous middle selection is not kept.
			scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
			if(scb_categlagcd.getSelectionItem() != null) {
				lrgnm = scb_categlagcd.getSelectionItem().getName();
			}
	}

	/**
	 * Same flow as setCateglarge, one level down, with L3_contents keyed by the middle code.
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

		List<List<String>> small = new ArrayList<>();
		if (L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		}
		else {

			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");

				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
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
		scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
		if(scb_categmidcd.getSelectionItem() != null) {
			midnm = scb_categmidcd.getSelectionItem().getName();
		}
	}

	/**
	 * Same flow one level down. Here the result is cached only when a context exists, so a missing
	 * context means it is looked up again on every selection.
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

		List<List<String>> detail = new ArrayList<>();
		if (L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		}
		else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");

				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);

					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());

						detail.add(list);
					}
					L4_contents.put(key, detail);

				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
		if(scb_categsmlcd.getSelectionItem() != null) {
			smanm = scb_categsmlcd.getSelectionItem().getName();
		}

	}

	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();

		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);

		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();

		try {
			// Unlike the lower levels, ctx is not checked for null. A missing context ends up in
			// the catch and shows its message.
			ctx = ShopCategoryContext.getContext(shopCd, "1");

			((IShopListener) ctx).addEventListner(this);

			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * A new large list makes every cached child list stale, so L2–L4 are cleared here. L5 and L6
	 * are left as they are.
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		contents.clear();
		contents_match.clear();

		L2_contents.clear();
		L3_contents.clear();
		L4_contents.clear();

		try {

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);

				// Overwritten on each item, so only the last item's match list is kept. An empty
				// resultList leaves it cleared.
				contents_match = catdto.getSdcatemath();
			}

			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	// 쇼핑몰 카테고리 코드 저장 버튼
	protected void categorySave() {
		// 쇼핑몰 카테고리 저장작업
		// 쇼핑몰 코드 값이 있어야 쇼핑몰 카테고리 저장 가능
		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();

			// catDto is filled before the checks below, so an early return still leaves these
			// values in it.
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

			// 가장 하위의 선택된 분류 코드를 카테고리 번호로 사용
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream()
					   .filter(p -> !p.isEmpty()).findFirst().orElse("");
			// The deepest non-empty code wins. For example, detcd "" and smlcd "S12" give "S12".
			// If all four are empty, the result is "".
			catDto.setShopcatno(val);

			//카테고리 조회하여 가져오기
			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// Both empty means nothing was selected. A code with no name means the code is missing
			// from the category map. Only a code with a name is shown in the fields.
			if(fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
				}else if(fullname.equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
					return;
				}else {
					txt_categNo.setText(val);
					txt_shopcatsitenm.setText(fullname);
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");
				}

		} catch (Exception e) {

		}

	}

	protected void setcategSetting() {
		// 11번가 카테고리 사용여부 비활성화
		if (btn_isCategY.getSelection()) {
			composite151.setEnabled(true);
		} else {
			// Turning the option off clears the shown number and name and the ones held in catDto,
			// so no earlier category remains selected.
			composite151.setEnabled(false);
			txt_categNo.setText("");
			txt_shopcatsitenm.setText("");
			catDto.setShopcatsitenm("");
			catDto.setShopcatno("");
		}

	}

}
