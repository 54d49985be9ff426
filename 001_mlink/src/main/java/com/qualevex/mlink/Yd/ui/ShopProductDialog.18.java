package com.qualevex.mlink.Yd.ui;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.CategoryDao;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallCategoryDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Product detail dialog; the selected mall's category choices are saved to the grid, the category
 * table, the product's per-shop category JSON and the category map.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {

	public String		TITLE = "상품상세";

	ShopProductDto dto;

	private Text txt_productNm;
	Map<Integer, List<CategoryClassDto>> categoryClassInfo = new HashMap();
	List<List<String>> categoryInfoList = new ArrayList<List<String>>();

	private GridTableViewer gridTableViewer_category;

	private SCombo<ShopDetailDto> scb_shopId;

	private Combo cb_EsmCategory1;
	private SCombo<CategoryClassDto> scb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private SCombo<CategoryClassDto> scb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private SCombo<CategoryClassDto> scb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private SCombo<CategoryClassDto> scb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private SCombo<CategoryClassDto> scb_EsmCategory5;

	private Combo cb_largeCategory2;
	private SCombo<CategoryClassDto> scb_largeCategory2;
	private Combo cb_midCategory2;
	private SCombo<CategoryClassDto> scb_midCategory2;
	private Combo cb_smallCategory2;
	private SCombo<CategoryClassDto> scb_smallCategory2;
	private Combo cb_detailCategory2;
	private SCombo<CategoryClassDto> scb_detailCategory2;

	private Combo cb_detailCategory2_2;
	private SCombo<CategoryClassDto> scb_detailCategory2_2;
	private Combo cb_detailCategory2_3;
	private SCombo<CategoryClassDto> scb_detailCategory2_3;

	Map<Integer, ShopProductSave> list_shopProductSave = new HashMap<>();


	private Combo cb_certfield;
	private Text text_22;
	private Combo combo_4;
	private Text txt_cert_agency;
	private Text txt_certno;
	private Text text_25;
	private Text text_9;
	private Text text_10;

	/**
	 * Pads the array to four entries with empty strings; an array of four or more is returned
	 * unchanged, since the padding loop then does not run.
	 */
	private List<String> changeArr(String [] arr)
	{
		List<String> list = new ArrayList<>();

		for(int i = 0; i < arr.length; i++)
		{
			list.add(arr[i]);
		}

		if(list.size() != 4)
		{
			int addIndex = 4 - list.size();

			for(int j = 0 ; j <addIndex ; j++)
			{
				list.add("");
			}

			return list;
		}else
		{
			return list;
		}
	}

	private void setCategorySave()
	{
		String esm_cateLevel1 = "";
	    String esm_cateLevel2 = "";
	    String esm_cateLevel3 = "";
	    String esm_cateLevel4 = "";
	    String esm_cateLevel5 = "";
	    String esmLargeNm = "";
	    String esmMidNm = "";
	    String esmSmallNm = "";
	    String esmDetailNm = "";
	    String esmFullCatgoryNm = "";

		String lagcd = "";
		String midcd = "";
		String smlcd = "";
		String detcd = "";
		String detcd2 = "";
		String detcd3 = "";
	    String detailNm3 = "";
	    String detailNm2 = "";
		String detailNm = "";
		String smallNm = "";
		String midNm = "";
		String largeNm = "";
		String fullCatgoryNm = "";

		/* 선택한 쇼핑몰 정보 */
		ShopDetailDto shopDetail = scb_shopId.getSelectionValue();

		//카테고리 부분
		if(shopDetail.getShopcd().equals("shop9984") || shopDetail.getShopcd().equals("shop0075"))
		{
			detailNm3 = cb_detailCategory2_3.getText().equals(
					"-- 세분류 선택 3 --") ? "" : cb_detailCategory2_3.getText();

			// Names are built bottom-up so a level gets a trailing ">" only when the level below
			// it is selected, e.g. large "A", mid "B", small unselected gives "A>B".
			detailNm2 = cb_detailCategory2_2.getText().equals(
					"-- 세분류 선택 2 --") ? ""
					: detailNm3.equals("") ? cb_detailCategory2_2.getText() : cb_detailCategory2_2.getText() + ">";

			detailNm = cb_detailCategory2.getText().equals(
					"-- 세분류 선택 --") ? ""
							: detailNm2.equals("") ? cb_detailCategory2.getText() : cb_detailCategory2.getText() + ">";

			smallNm = cb_smallCategory2.getText()
					.equals("-- 소분류 선택 --") ? "" : detailNm.equals("") ?  cb_smallCategory2.getText() :  cb_smallCategory2.getText() + ">";
			midNm = cb_midCategory2.getText().equals(
					"-- 중분류 선택 --") ? "" : smallNm.equals("") ? cb_midCategory2.getText() : cb_midCategory2.getText() + ">";
			largeNm = cb_largeCategory2.getText().equals(
					"-- 대분류 선택 --") ? "" : midNm.equals("") ? cb_largeCategory2.getText() : cb_largeCategory2.getText() + ">";

			fullCatgoryNm = largeNm + midNm + smallNm + detailNm + detailNm2 + detailNm3;

			// Large and mid are read without a placeholder check, so both must have a selected
			// value here.
			lagcd = scb_largeCategory2.getSelectionValue().getId();

			// Each lower code is stored as a suffix: the parent's id is removed from the child's
			// id, e.g. large "10" and mid "1020" give midcd "20"; replace removes every
			// occurrence, not just the prefix.
			midcd = scb_midCategory2.getSelectionValue().getId()
					.replace(scb_largeCategory2.getSelectionValue().getId(), "");

			smlcd = cb_smallCategory2.getText().equals(
					"-- 소분류 선택 --") ? ""
							: scb_smallCategory2.getSelectionValue().getId()
									.replace(scb_midCategory2.getSelectionValue().getId(), "");

			detcd = cb_detailCategory2.getText().equals("-- 세분류 선택 --") ? ""
					: scb_detailCategory2.getSelectionValue().getId()
							.replace(scb_smallCategory2.getSelectionValue().getId(), "");

			detcd2 = cb_detailCategory2_2.getText().equals(
					"-- 세분류 선택 2 --") ? ""
							: scb_detailCategory2_2.getSelectionValue().getId()
									.replace(scb_detailCategory2.getSelectionValue().getId(), "");

			detcd3 = cb_detailCategory2_3.getText().equals(
					"-- 세분류 선택 3 --") ? ""
							: scb_detailCategory2_3.getSelectionValue().getId()
									.replace(scb_detailCategory2_2.getSelectionValue().getId(), "");
		}
		else
		{
			detailNm = cb_detailCategory2.getText().equals(
					"-- 세분류 선택 --") ? ""
							: cb_detailCategory2.getText();
			smallNm = cb_smallCategory2.getText()
					.equals("-- 소분류 선택 --") ? "" :
						detailNm.equals("") ?  cb_smallCategory2.getText() :  cb_smallCategory2.getText() + ">";
			midNm = cb_midCategory2.getText().equals(
					"-- 중분류 선택 --") ? "" : smallNm.equals("") ? cb_midCategory2.getText() : cb_midCategory2.getText() + ">";
			largeNm = cb_largeCategory2.getText().equals(
					"-- 대분류 선택 --") ? "" : midNm.equals("") ? cb_largeCategory2.getText() : cb_largeCategory2.getText() + ">";

			fullCatgoryNm = largeNm + midNm + smallNm + detailNm;

			lagcd = scb_largeCategory2.getSelectionValue().getId();

			midcd = scb_midCategory2.getSelectionValue().getId()
					.replace(scb_largeCategory2.getSelectionValue().getId(), "");

			smlcd = cb_smallCategory2.getText().equals(
					"-- 소분류 선택 --") ? ""
							: scb_smallCategory2.getSelectionValue().getId()
									.replace(scb_midCategory2.getSelectionValue().getId(), "");

			detcd = cb_detailCategory2.getText().equals("-- 세분류 선택 --") ? ""
					: scb_detailCategory2.getSelectionValue().getId()
							.replace(scb_smallCategory2.getSelectionValue().getId(), "");
		}

		//esm 카테고리 쪽
		if(shopDetail.getShopcd().equals("shop00681") || shopDetail.getShopcd().equals("shop00671"))
		{
			// Levels 1 to 3 are read directly and must be selected; levels 4 and 5 are optional
			// and become "" when their placeholder is shown.
			esm_cateLevel1 = scb_EsmCategory1.getSelectionValue().getId();
			esm_cateLevel2 = scb_EsmCategory2.getSelectionValue().getId();
			esm_cateLevel3 = scb_EsmCategory3.getSelectionValue().getId();
			esm_cateLevel4 = cb_EsmCategory4.getText().equals("-- 세분류 선택 --") ? "" : scb_EsmCategory4.getSelectionValue().getId();
			esm_cateLevel5 = cb_EsmCategory5.getText().equals("-- 상세분류 선택 --") ? "" : scb_EsmCategory5.getSelectionValue().getId();

			if(cb_EsmCategory5.getText().equals("-- 상세분류 선택 --"))
	    	{
	    		esmDetailNm = cb_EsmCategory4.getText().equals(
						"-- 세분류 선택 --") ? ""
								: cb_EsmCategory4.getText();
	    	}else
	    	{
	    		// Level 5 is folded into the detail name with ">" so the full name carries all
	    		// five levels.
	    		esmDetailNm = cb_EsmCategory4.getText().equals(
						"-- 세분류 선택 --") ? ""
								: cb_EsmCategory4.getText() + ">" + cb_EsmCategory5.getText();
	    	}

			esmSmallNm = cb_EsmCategory3.getText()
					.equals("-- 소분류 선택 --") ? "" : esmDetailNm.equals("") ?  cb_EsmCategory3.getText() :  cb_EsmCategory3.getText() + ">";
			esmMidNm = cb_EsmCategory2.getText().equals(
					"-- 중분류 선택 --") ? "" : esmSmallNm.equals("") ? cb_EsmCategory2.getText() : cb_EsmCategory2.getText() + ">";
			esmLargeNm = cb_EsmCategory1.getText().equals(
					"-- 대분류 선택 --") ? "" : esmMidNm.equals("") ? cb_EsmCategory1.getText() : cb_EsmCategory1.getText() + ">";

			esmFullCatgoryNm = esmLargeNm + esmMidNm + esmSmallNm + esmDetailNm;

		}

		String val = "";

		if(shopDetail.getShopcd().equals("shop0004") || shopDetail.getShopcd().equals("shop0273"))
		{
			// For these two shops the suffixes are concatenated back into the full id, e.g. "10" +
			// "20" + "" + "" = "1020".
			val = lagcd.concat(midcd).concat(smlcd).concat(detcd);
		}
		else if(shopDetail.getShopcd().equals("shop9984") || shopDetail.getShopcd().equals("shop0075"))
		{
			// Other shops keep only the deepest selected segment: the first non-empty of detcd3
			// down to lagcd, or "" if none.
			val = Arrays.asList(detcd3,detcd2,detcd,smlcd,midcd,lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
		}
		else
		{
			val = Arrays.asList(detcd,smlcd,midcd,lagcd).stream().filter(p -> !p.isEmpty()).findFirst()
					.orElse("");
		}
		// ESM ids are kept whole, not stripped, and the deepest non-empty level wins; for shops
		// without ESM all levels stay "" and valEsm is "".
		String valEsm = Arrays.asList(esm_cateLevel5,esm_cateLevel4,esm_cateLevel3,esm_cateLevel2,esm_cateLevel1).stream().filter(p -> !p.isEmpty()).findFirst()
				.orElse("");

		try {
			if (gridTableViewer_category.getInput() != null) {

				for (int i = 0; i < categoryInfoList.size(); i++) {
					// Row layout: index 7 is the shop code, 3 the code, 4 the name, 5 the ESM
					// code, 6 the ESM name.
					if (categoryInfoList.get(i).get(7).equals(shopDetail.getShopcd())) {

						categoryInfoList.get(i).set(3, val);
						categoryInfoList.get(i).set(4, fullCatgoryNm);
						categoryInfoList.get(i).set(5, valEsm);
						categoryInfoList.get(i).set(6, esmFullCatgoryNm.equals("") ? "" : esmFullCatgoryNm);

					}
					else
					{
						// Selecting shop00681 also updates rows for shop0068, with the ESM name
						// left empty.
						if(categoryInfoList.get(i).get(7).equals("shop0068") && shopDetail.getShopcd().equals("shop00681"))
						{
							categoryInfoList.get(i).set(3, val);
							categoryInfoList.get(i).set(4, fullCatgoryNm);
							categoryInfoList.get(i).set(5, valEsm);
							categoryInfoList.get(i).set(6, "");
						}
					}
				}
				// Setting the same list again makes the grid show the edited rows.
				gridTableViewer_category.setInput(categoryInfoList);

				// 등록된 카테고리 정보가 없으면 새로 등록
				ShoppingMallCategoryDto shopCategoryDto = CategoryDao.get().getShopCategoryInfo2(shopDetail.getShopcd(),
						val);

				if (shopCategoryDto == null) {

					List<ShopCateDto.MallCategoryList> list = new ArrayList<>();
					ShopCateDto.MallCategoryList resDto = new ShopCateDto.MallCategoryList();
					resDto.setShopcd(shopDetail.getShopcd()); //몰코드
					resDto.setCode(val); // 카테고리 코드
					resDto.setShopcatenm(fullCatgoryNm); // 카테고리 네임
					resDto.setEsmcode(valEsm); // esm 카테고리코드
					resDto.setEsmshopcatenm(esmFullCatgoryNm.equals("") ? "" : esmFullCatgoryNm); // esm  카테고리네임
					list.add(resDto);

					ShopCommonDao.get().setShopCategorysInsertNUpdate(list,shopDetail.getShopcd());

				}

				// 카테고리 맵핑
				String retJsoncate = ShopCommonDao.get().getEsmCategorySetting(
						dto.getShop_cid_info(), shopDetail.getShopcd(), val, valEsm);

				JsonParser jsonParser = new JsonParser();
				JsonArray jsonArray = jsonParser.parse(retJsoncate).getAsJsonArray();

				boolean insert = true;

				// shop_cid_info holds one entry per shopcd; an existing entry is rewritten only
				// when its cid differs, otherwise nothing changes, and a new entry is appended
				// only when none matched.
				for (JsonElement obj : jsonArray) {
					JsonObject jsonObject = obj.getAsJsonObject();
					String parsedShopcd = jsonObject.get("shopcd").getAsString();
					String parsedCid = jsonObject.get("cid").getAsString();

					if (parsedShopcd.equals(shopCategoryDto.getShopCd())) {
						insert = false;
						if (!parsedCid.equals(shopCategoryDto.getCode())) {
							jsonObject.addProperty("cid", shopCategoryDto.getCode());
							jsonObject.addProperty("esm_auction", valEsm);
							jsonObject.addProperty("esm_gmarket", valEsm);

							YDMAStringUtil.Print("업데이트 : " + parsedShopcd + ", " + parsedCid);
						}
					}
				}

				if (insert) {
					JsonObject newObject = new JsonObject();
					newObject.addProperty("cid", shopCategoryDto.getCode());
					newObject.addProperty("shopcd", shopCategoryDto.getShopCd());
					newObject.addProperty("esm_auction", valEsm);
					newObject.addProperty("esm_gmarket", valEsm);

					jsonArray.add(newObject);
				}

				retJsoncate = jsonArray.toString();
				dto.setShop_cid_info(retJsoncate);

				// 카테고리 맵 조회
				List<String> catData = ShopCommonDao.get().getCategoryMapList(dto.getClass_cd3());

				// 로컬 카테고리맵에 업데이트
				ShopCommonDao.get().setNewCategoryMapUpdate(dto.getClass_cd3(), retJsoncate, catData.get(0));

				// A failure here is reported as saved locally only, and the method still returns
				// without the outer handler.
				try {
					// API 적용
					if (YDMASessonUtil.getUserInfo().getUserId().equals("test1")) {
						ShopCommonDao.get().setCategoryMapUpdateApi(dto.getClass_cd3(), retJsoncate, catData.get(0));
					}
				} catch (Exception e) {
					MessageDialog.openInformation(getShell(), TITLE,
							"로컬 카테고리맵에는 저장하였습니다. 다만 서버 카테고리맵에 저장하지 못했습니다. ");
				}

				return;
			}
			// Reached only when the grid has no input, so nothing was written.
			MessageDialog.openInformation(getShell(), TITLE,
					"카테고리 그리드에 카테고리 정보가 없습니다. 카테고리 검색을 하신 후 다시 저장해주세요.");
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/*
	 * 인증필드 활성화 / 비활성화 함수
	 */
	protected void enabled() {
		cb_certfield.setEnabled(true);
		combo_4.setEnabled(true);
		txt_cert_agency.setEnabled(true);
		txt_certno.setEnabled(true);
		text_22.setEnabled(true);
		text_25.setEnabled(true);
		text_9.setEnabled(true);
		text_10.setEnabled(true);

	}

	/**
	 * Text fields 9 and 10 are cleared as well as disabled; enabled() does not restore their
	 * values.
	 */
	protected void falseenabled() {
		cb_certfield.setEnabled(false);
		combo_4.setEnabled(false);
		txt_cert_agency.setEnabled(false);
		txt_certno.setEnabled(false);
		text_22.setEnabled(false);
		text_25.setEnabled(false);
		text_9.setText("");
		text_10.setText("");
		text_9.setEnabled(false);
		text_10.setEnabled(false);
	}

	// null 이면 빈 문자열 반환
	private String getSafeString(String input) {
		return input != null ? input : "";
	}

	// 상위 분류 선택값에 따라 하위 분류 콤보 목록 설정
	private void getCategory(SCombo<CategoryClassDto> scbInfo, int level, SCombo<CategoryClassDto> applyScbInfo, String text) {

		try {
			// Without a parent selection the child combo is reset to an empty list showing only
			// the placeholder text.
			if (scbInfo == null || scbInfo.getSelectionValue() == null) {
				applyScbInfo.setDataSource(Collections.emptyList(), text);
				return;
			}

			CategoryClassDto categoryDto = scbInfo.getSelectionValue();

			if (categoryDto == null || categoryDto.getId() == null) {
				applyScbInfo.setDataSource(Collections.emptyList(), text);
				return;
			}

			// level must be a key in categoryClassInfo; children are matched by parent_code
			// against the parent's id, with null treated as "".
			List<CategoryClassDto> list = categoryClassInfo.get(level).stream().filter(
					p -> Objects.equals(getSafeString(p.getParent_code()), getSafeString(categoryDto.getId())))
					.collect(Collectors.toList());

			applyScbInfo.setDataSource(getSCodeItemList(list), text);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public List<SCodeItem> getSCodeItemList(List<CategoryClassDto> list) {
		List<SCodeItem> codeItems = list.stream()
				.map(p -> new SCodeItem(p.getName(), p))
				.collect(Collectors.toList());
		return codeItems;
	}

	protected void changeGoodsNameWithMall() {
		// Copies the product name into every mall's name field, in no set order.
		for (Integer seq : list_shopProductSave.keySet()) {
			ShopProductSave shopProductSave = list_shopProductSave.get(seq);
			shopProductSave.txt_shopnm.setText(txt_productNm.getText());
		}
	}
}
