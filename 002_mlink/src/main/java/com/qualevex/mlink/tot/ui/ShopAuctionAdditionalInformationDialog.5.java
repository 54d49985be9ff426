package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE = "옥션 부가정보 관리";

	private List<String> list;

	private Combo cb_shipmentPolicy; // 배송비 선불
	private Text txt_shipmentPolicy; // 배송비 선불 값

	private Text text_24; // 출고지 설정
	private Text text_25;
	private Text text_26;
	private Text text_27;
	private Text text_28;
	private Text text_29;

	private Text txt_deliveryFeeSelect1_1;// 묶음배송 사용여부
	private Text txt_deliveryFeeSelect1;// 선택

	private Text txt_returnAddr1;
	private Text txt_returnAddr2;
	private Text txt_returnAddr3;
	private Text txt_returnAddr4;

	private ShopCombo scb_outAddress;
	private Combo cb_deliveryFeeSelect1;// 묶음배송 사용여부

	private ShopCombo scb_deliveryFeeSelect1;// 묶음배송 사용여부
	private ShopCombo scb_returnAddr; // 반품지

	private List<OutAddress> outaddress;
	private List<InAddress> inaddress;

	private Text txt_changesizex; // 사이즈 설정
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;

	private Button btn_detailkeyword; // 상세설명 자동생성
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;

	private Button btn_detailproductcode; // 상세설명 자동생성
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;

	private Button btn_detailproductname; // 상세설명 자동생성
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;

	private Text txt_addoptionl; // 옵션 추가
	private Text txt_addoptionr;

	private Button btn_changesize; // 사이즈변경
	private Button btn_addoptionl; // 옵션 추가
	private Button btn_addoptionr; // 옵션 추가

	public Button btn_isCategY;

	private Composite composite151;

	private Text txt_shopid;

	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;

	/**
	 * InAddress 내부 vo
	 */
	class InAddress {
		private String incode;// 입고지 코드
		private String incodenm;// 입고지 명
		private String inaddr;// 입고지 주소
		private String inhometel;// 입고지 번호
		private String incellphone;// 입고지 휴대폰번호

		public String getIncode() {
			return incode;
		}

		public void setIncode(String incode) {
			this.incode = incode;
		}

		public String getIncodenm() {
			return incodenm;
		}

		public void setIncodenm(String incodenm) {
			this.incodenm = incodenm;
		}

		public String getInaddr() {
			return inaddr;
		}

		public void setInaddr(String inaddr) {
			this.inaddr = inaddr;
		}

		public String getInhometel() {
			return inhometel;
		}

		public void setInhometel(String inhometel) {
			this.inhometel = inhometel;
		}

		public String getIncellphone() {
			return incellphone;
		}

		public void setIncellphone(String incellphone) {
			this.incellphone = incellphone;
		}
	}

	/**
	 * Each row is [code, name]. setCodeBind uses column 0 as the value and column 1 as the label.
	 */
	List<List<String>> contents = new ArrayList<>();// 카테고리

	private String shopcd = "";
	private String shopId, shopPw;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();// 카테고리

	/**
	 * These caches are keyed by the parent category code and hold the child rows in the same
	 * [code, name] form.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();// 카테고리2
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();// 카테고리3
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();// 카테고리4

	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();// 카테고리3
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();// 카테고리4
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();// 카테고리5
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();// 카테고리6

	private ShopCombo scb_categlagcd;// 카테고리 대(1) 오픈마켓
	private ShopCombo scb_categmidcd;// 카테고리 중(2) 오픈마켓
	private ShopCombo scb_categsmlcd;// 카테고리 소(3) 오픈마켓
	private ShopCombo scb_categdetcd;
	ShopCatInfDto catDto = new ShopCatInfDto();

	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;

	/**
	 * 레벨2 카테고리
	 */
	protected void selectedESM_Level2(String key) throws Exception {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<>();

		// This is a per-key cache. The first selection of a key fetches the rows and stores them,
		// even an empty list when no context exists. Later selections rebuild the combo from the
		// cache with no remote call.
		if (!esm_L3_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();

			try {
				// Each ESM level uses its own context command id with the same shop code.
				ctx = ShopCategoryContext.getContext(shopcd, "8");
				if (ctx != null) {
					resultList = ctx.Completed(args);

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						// The leaf flag is read from the first row only and taken to hold for the
						// whole list. A leaf result replaces the large-category combo and returns
						// before caching, so choosing the same key again asks the server again.
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
					}
				}
				esm_L3_contents.put(key, datas);

			} catch (Exception e) {
				// At this level a failure is rethrown to the caller. Levels 3 to 5 swallow it
				// instead, leave the key uncached so the next selection retries, and still bind
				// whatever rows were collected.
				throw new Exception(e);
			}
		} else
			datas = esm_L3_contents.get(key);
		scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");
	}

	/**
	 * 레벨 3 카테고리
	 */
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

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
					}
				}
				esm_L4_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else
			datas = esm_L4_contents.get(key);
		scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");
	}

	/**
	 * 레벨 4 카테고리
	 */
	protected void selectedESM_Level4(String key) throws Exception {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<>();
		if (!esm_L5_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "10");
				if (ctx != null) {
					resultList = ctx.Completed(args);

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L5_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else
			datas = esm_L5_contents.get(key);
		scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");
	}

	/**
	 * 레벨 5 카테고리
	 */
	protected void selectedESM_Level5(String key) throws Exception {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<>();
		YDMAStringUtil.Print();
		if (!esm_L6_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "11");
				if (ctx != null) {
					resultList = ctx.Completed(args);

					// 하위 카테고리가 존재하지 않으면 최하위카테고리이기 때문에 매칭요청
					if (resultList.size() > 0) {
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L6_contents.put(key, datas);
			} catch (Exception e) {
			}
		} else
			datas = esm_L6_contents.get(key);
	}

	/**
	 * This appends to contents without clearing it first, so calling it twice lists the large
	 * categories twice. The context is cast to IShopListener so the dialog receives its events.
	 */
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
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);

			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		// This resets the large, mid and small category state and caches. The esm_ caches are left
		// as they are, so cached lower ESM levels stay valid.
		contents.clear();
		contents_match.clear();
		L2_contents.clear();
		L3_contents.clear();
		L4_contents.clear();

		try {

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
				// contents_match is reassigned on every pass, so it ends up holding the match list
				// of the last row only.
				contents_match = catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}

	/**
	 * This is the same as getLargeCatefory but also passes an API key to the category request.
	 */
	private void getLargeCatefory1(String shopId, String shopPw, String shopCd, String authkey1, String apiKey) {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setApikey(apiKey);
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);

			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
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
	 * 쇼핑몰 카테고리 저장
	 */
	protected void categorySave() {
		// A shop must have been chosen before a category can be saved.
		if (shopcd.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}

		try {
			txt_shopid.getText();

			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = "";
			String smlcd = "";
			String detcd = "";

			// For these shop codes each child code carries its parent's code, and replace removes
			// it. For example, a large code "10" and a mid code "1020" store a mid code of "20".
			// Each level strips only its direct parent's selection.
			if (shopcd.equals("shop0068") || shopcd.equals("shop00681")) { // 상위 카테고리 코드 접두어 제거
				midcd = scb_categmidcd.getSelectionValue().replace(scb_categlagcd.getSelectionValue(), "");
				smlcd = scb_categsmlcd.getSelectionValue().replace(scb_categmidcd.getSelectionValue(), "");
				detcd = scb_categdetcd.getSelectionValue().replace(scb_categsmlcd.getSelectionValue(), "");
			} else {
				midcd = scb_categmidcd.getSelectionValue();
				smlcd = scb_categsmlcd.getSelectionValue();
				detcd = scb_categdetcd.getSelectionValue();
			}

			// catDto is filled before the checks below, so an early return leaves it holding the
			// new codes while the text fields keep the previous ones.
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

			// Picks the deepest level that has a code. For example, detcd "", smlcd "300", midcd
			// "20" and lagcd "1" give "300". If every level is empty the result is "", which the
			// checks below turn into the "select a category" message.
			String val = Arrays.asList(detcd, smlcd, midcd, lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
			catDto.setShopcatno(val);

			ShopCateDto.MallCategoryList gmCatefullname = ShopProductDao.get().getFindShopCategory(shopcd, val);

			// A missing name from the map lookup is treated as "" so the checks below can compare
			// it.
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);

			// This runs before the map check, so an empty selection is reported as "nothing
			// selected" and not as a missing map entry. A non-empty code with no name falls
			// through to the next message.
			if (fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");
				return;
			}

			if (fullname.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}

			txt_categNo.setText(val);
			txt_shopcatsitenm.setText(fullname);
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 카테고리설정 사용여부
	 */
	protected void setcategSetting() {
		// When the setting is turned off, both the text fields and catDto are cleared so no
		// earlier category number or name remains.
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
	 * 이미지 비율설정
	 */
	protected void setProductImgRatio() {
		// This keeps the two ratio buttons exclusive. If both are selected, 3:4 wins because its
		// check runs last.
		if (btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}

		if (btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}

	/**
	 * 사이즈 설정
	 */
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

	/**
	 * 상세설명 설정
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
	 * 상세설명 설정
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
	 * 상세설명 설정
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
	 * 옵션 설정
	 */
	protected void setoptionSetting() {
		if (btn_addoptionl.getSelection()) {
			txt_addoptionl.setEnabled(true);
		} else {
			txt_addoptionl.setEnabled(false);
		}

	}

	/**
	 * 옵션 설정
	 */
	protected void setoptionSetting2() {
		if (btn_addoptionr.getSelection()) {
			txt_addoptionr.setEnabled(true);
		} else {
			txt_addoptionr.setEnabled(false);
		}

	}

	/**
	 * 배송비 설정
	 */
	protected void setShipmentPolicy() {
		txt_shipmentPolicy.setText(cb_shipmentPolicy.getText());
	}

	protected void setBundledSelect() {
		// 묶음배송
		String value = scb_deliveryFeeSelect1.getSelectionValue();
		txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1.getText());
		// This keeps the part before the first comma. For example, "A,B" gives "A", and a value
		// with no comma is used whole.
		txt_deliveryFeeSelect1.setText(value.split(",")[0]);
	}

	// 반품지 설정
	protected void setReturnAddr() {
		String value = scb_returnAddr.getSelectionValue();
		if (!value.equals("")) {
			// get() throws NoSuchElementException when no address has this code. The combo values
			// must therefore come from the same inaddress list.
			InAddress inAddress = inaddress.stream().filter(d -> d.getIncode().equals(value)).findAny().get();
			txt_returnAddr1.setText(inAddress.getIncodenm());
			txt_returnAddr2.setText(inAddress.getInaddr());

			txt_returnAddr3.setText(inAddress.getIncellphone());
			txt_returnAddr4.setText(inAddress.getInhometel());
		} else {
			txt_returnAddr1.setText("");
			txt_returnAddr2.setText("");
			txt_returnAddr3.setText("");
			txt_returnAddr4.setText("");
		}
	}

	/**
	 * 출고지
	 */
	protected void setoutAddress() {
		String value = scb_outAddress.getSelectionValue();
		if (!value.equals("")) {
			// get() throws NoSuchElementException when no entry matches. The combo values must be
			// shipmentplaceno values from outaddress.
			OutAddress outAddress = outaddress.stream().filter(d -> d.getShipmentplaceno().equals(value)).findAny()
					.get();

			text_24.setText(outAddress.getShipmentplacename());
			// The two address parts are joined with no separator.
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			// The fees are written as text through String.valueOf.
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());
		} else {
			text_24.setText("");
			text_25.setText("");
			text_26.setText("");
			text_27.setText("");
			text_28.setText("");
			text_29.setText("");
		}
	}
}
