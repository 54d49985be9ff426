package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.data.dao.CategoryClassDto;
import com.qualevex.mlink.Yd.data.dao.ShopDetailDto;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCodeItem;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.swt.widgets.Combo;

/**
 * Dialog whose category combos are filled level by level, each from the selection in the combo
 * above it, either from responseCategory or from a shop category command. It registers itself as
 * listener on each command it runs.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {

	ShopProductDto dto;

	/**
	 * Supplies the shop code and credentials for every category request.
	 */
	ShopDetailDto selectShop = new ShopDetailDto();

	/**
	 * Each row is a list of strings read by position: 0 level, 1 name, 2 id, 6 parent id. Index 0
	 * must parse as an integer.
	 */
	List<List<String>> responseCategory = new ArrayList<List<String>>();

	List<CategoryClassDto> shopApiMidCategorys = new ArrayList<CategoryClassDto>();
	List<CategoryClassDto> shopApiSmallCategorys = new ArrayList<CategoryClassDto>();
	List<CategoryClassDto> shopApiDtlCategorys = new ArrayList<CategoryClassDto>();

	private void getShopMidEsmCategory(String shopcd) {
		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("7", null);

			// A null result means getESMCategoryContext already filled the large category combo,
			// so this combo is left as is.
			if (categorys != null) {
				this.scb_EsmCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Loads level "11" through the ESM path, but the result goes to the large category combo
	 * rather than an ESM combo.
	 */
	private void getShopDetailEsmCategory(String shopcd) {
		
		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("11", null);

			if (categorys != null) {
				this.scb_largeCategory2.setDataSource(getSCodeItemList(categorys), "-- 대분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * 중분류 카테고리 데이터 가져와서 콤보박스 데이터 세팅
	 */
	private void getShopMidCategory(String shopcd) {

		try {

			// These three shops read categories from responseCategory, which is already in memory;
			// every other shop queries through getCategoryContext.
			if (shopcd.equals("shop0003") || shopcd.equals("shop00031")|| shopcd.equals("shop0075")) {
				// Rows are read by position: 0 level, 1 name, 2 id, 6 parent id. Only level "2"
				// rows whose parent is the selected large category are kept.
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("2"))
						.filter(p -> p.get(6).equals(this.scb_largeCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				// The list is cleared before refilling so it holds only the current parent's
				// children. With no rows, the combo is still reset and shows only its placeholder.
				shopApiMidCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();

						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiMidCategorys.add(_shopMidCategory);
					}
				}
				this.scb_midCategory2.setDataSource(getSCodeItemList(shopApiMidCategorys), "-- 중분류 선택 --");
			} else {

				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("2", scb_largeCategory2);

				this.scb_midCategory2.setDataSource(getSCodeItemList(categorys), "-- 중분류 선택 --");

			}

		} catch (Exception ex) {
			// Any exception is only printed, and the combo is not refilled.
			ex.printStackTrace();
		}

	}

	/**
	 * ESM 소분류 카테고리
	 * @param shopcd
	 */

	private void getShopEsmSmallCategory(String shopcd) {

		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("8", null);

			if (categorys != null) {
				this.scb_EsmCategory3.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 소분류 카테고리
	 * @param shopcd
	 */

	private void getShopSmallCategory(String shopcd) {

		try {

			if (shopcd.equals("shop0003") || shopcd.equals("shop00031") || shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("3"))
						.filter(p -> p.get(6).equals(this.scb_midCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				shopApiSmallCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();

						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiSmallCategorys.add(_shopMidCategory);
					}
				}
				this.scb_smallCategory2.setDataSource(getSCodeItemList(shopApiSmallCategorys), "-- 소분류 선택 --");
				
			} else {


				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("3", scb_midCategory2);
				
				this.scb_smallCategory2.setDataSource(getSCodeItemList(categorys), "-- 소분류 선택 --");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * ESM 세분류 카테고리
	 * @param shopcd
	 */

	private void getShopEsmDtlCategory(String shopcd) {

		try {
			List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
			categorys = this.getESMCategoryContext("9", null);

			if (categorys != null) {
				this.scb_EsmCategory4.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 세분류 카테고리
	 * @param shopcd
	 */

	private void getShopDtlCategory(String shopcd) {

		try {

			if (shopcd.equals("shop0003") || shopcd.equals("shop00031")|| shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("4"))
						.filter(p -> p.get(6).equals(this.scb_smallCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				// shopApiDtlCategorys is shared by levels 4, 5 and 6, so it holds only the level
				// loaded last.
				shopApiDtlCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();
						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiDtlCategorys.add(_shopMidCategory);
					}
				}
				this.scb_detailCategory2.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택 --");
			}else {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("4", scb_smallCategory2);
				// Unlike the in-memory branch, an empty result leaves the combo's previous items
				// in place.
				if(categorys.size() > 0) {
					this.scb_detailCategory2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 --");
				}				
			}
			


		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void getShopDtlCategory2(String shopcd) {
		
		try {
			// Only shop0075 reads levels 5 and 6 from responseCategory.
			if(shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("5"))
						.filter(p -> p.get(6).equals(this.scb_detailCategory2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				shopApiDtlCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();
						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiDtlCategorys.add(_shopMidCategory);
					}
					this.scb_detailCategory2_2.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택2 --");
				}else {
					// With no rows, scb_detailCategory2_2 keeps its old items even though
					// shopApiDtlCategorys is already cleared.
					return;
				}
			}else {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("5", scb_detailCategory2);
				if(categorys.size() > 0) {
					this.scb_detailCategory2_2.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 2 --");
				}				
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


	private void getShopDtlCategory3(String shopcd) {
		
		try {
			if(shopcd.equals("shop0075")) {
				List<List<String>> _categorys = responseCategory.stream().filter(p -> p.get(0).equals("6"))
						.filter(p -> p.get(6).equals(this.scb_detailCategory2_2.getSelectionValue().getId()))
						.collect(Collectors.toList());

				shopApiDtlCategorys.clear();
				if (_categorys.size() > 0) {
					for (int i = 0; i < _categorys.size(); i++) {
						CategoryClassDto _shopMidCategory = new CategoryClassDto();
						_shopMidCategory.setLevel(Integer.parseInt(_categorys.get(i).get(0)));
						_shopMidCategory.setName(_categorys.get(i).get(1));
						_shopMidCategory.setId(_categorys.get(i).get(2));
						shopApiDtlCategorys.add(_shopMidCategory);
					}
					this.scb_detailCategory2_3.setDataSource(getSCodeItemList(shopApiDtlCategorys), "-- 세분류 선택3 --");
				}else {
					// With no rows, scb_detailCategory2_3 keeps its old items even though
					// shopApiDtlCategorys is already cleared.
					return;
				}
			}else {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("6", scb_detailCategory2_2);
				if(categorys.size() > 0) {
					this.scb_detailCategory2_3.setDataSource(getSCodeItemList(categorys), "-- 세분류 선택 3 --");
				}				
			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * ESM 상세분류 카테고리
	 */

	private void getESMDtlCategory() {
		List<CategoryClassDto> categorys = this.getESMCategoryContext("10", null);
		// A null result means the large category combo was filled instead.
		if (categorys != null) {
			this.scb_EsmCategory5.setDataSource(getSCodeItemList(categorys), "-- 상세분류 선택 --");
		}
	}

	/**
	 * Returns one entry per response row, built for the given level from the current combo
	 * selections.
	 */
	private List<CategoryClassDto> getCategoryContext(String level, SCombo<CategoryClassDto> parent) {

		List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
		try {
			ShopCategoryDto _dto = new ShopCategoryDto();
			_dto.setApikey(selectShop.getApikey());
			_dto.setShop_userid(selectShop.getShoppingid());
			_dto.setShopPw(selectShop.getPassword());
			_dto.setShopcd(selectShop.getShopcd());
			_dto.setAuthkey(selectShop.getAuthkey1());
			// Each level sends the selected ids of every level above it; for example, level 4
			// sends the large, mid and small ids. Level "1" sends none, so it needs no selection.
			if (level.equals("2")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
			} else if (level.equals("3")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
			} else if (level.equals("4")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
				_dto.setCatsmacd(this.scb_smallCategory2.getSelectionValue().getId());
			} else if (level.equals("5")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
				_dto.setCatsmacd(this.scb_smallCategory2.getSelectionValue().getId());
				_dto.setCatdtlcd(this.scb_detailCategory2.getSelectionValue().getId());
			} else if(level.equals("6")) {
				_dto.setCatlrgcd(this.scb_largeCategory2.getSelectionValue().getId());
				_dto.setCatmidcd(this.scb_midCategory2.getSelectionValue().getId());
				_dto.setCatsmacd(this.scb_smallCategory2.getSelectionValue().getId());
				_dto.setCatdtlcd(this.scb_detailCategory2.getSelectionValue().getId());
				_dto.setCatdtlcd2(this.scb_detailCategory2_2.getSelectionValue().getId());
			}

			List<ShopCategoryDto> args = Arrays.asList(_dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			String shopcd = selectShop.getShopcd();
			// "shop00671" is looked up under the "shop0067" context, but the request still carries
			// selectShop's own code.
			if (selectShop.getShopcd().equals("shop00671")) {
				shopcd = "shop0067";
			}
			if (selectShop.getShopcd().equals("shop00681")) {
				shopcd = "shop00681";
			}
			// The returned command must also implement IShopListener, or the cast throws and an
			// empty list comes back. The dialog registers itself on every call.
			IShopCategoryCommand context = ShopCategoryContext.getContext(shopcd, level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);

			for (int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				// The level must be numeric; otherwise parsing throws, the error is printed, and
				// the entries built so far are returned.
				category.setLevel(Integer.parseInt(level));
				// The response field that is read follows the level: 1 large, 2 mid, 3 small, 4
				// detail, 5 detail2, 6 detail3. Any other level gives entries with no name or id.
				if (level.equals("1")) {
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
				} else if (level.equals("2")) {
					category.setName(resultList.get(i).getCatmidnm());
					category.setId(resultList.get(i).getCatmidcd());
				} else if (level.equals("3")) {
					category.setName(resultList.get(i).getCatsmanm());
					category.setId(resultList.get(i).getCatsmacd());
				} else if (level.equals("4")) {
					category.setName(resultList.get(i).getCatdtlnm());
					category.setId(resultList.get(i).getCatdtlcd());
				} else if (level.equals("5")) {
					category.setName(resultList.get(i).getCatdtlnm2());
					category.setId(resultList.get(i).getCatdtlcd2());
				} else if (level.equals("6")) {
					category.setName(resultList.get(i).getCatdtlnm3());
					category.setId(resultList.get(i).getCatdtlcd3());
				}

				categorys.add(category);

			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Never null: on failure the list is empty or partial, which is why callers only check its
		// size.
		return categorys;

	}

	/**
	 * Queries ESM categories using the current ESM combo selections. Returns null when the result
	 * was placed in the large category combo instead.
	 */
	private List<CategoryClassDto> getESMCategoryContext(String level, SCombo<CategoryClassDto> parent) {

		List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
		try {
			ShopCategoryDto _dto = new ShopCategoryDto();
			_dto.setShop_userid(selectShop.getShoppingid());
			_dto.setShopPw(selectShop.getPassword());
			_dto.setShopcd(selectShop.getShopcd());
			String cate1 = "";
			String cate2 = "";
			String cate3 = "";
			String cate4 = "";
			String cate5 = "";

			// SWT reports -1 when nothing is selected. Index 0 is treated the same way, so both
			// send an empty code.
			if (this.cb_EsmCategory1.getSelectionIndex() != 0 && this.cb_EsmCategory1.getSelectionIndex() != -1) {
				cate1 = this.scb_EsmCategory1.getSelectionValue().getId();
			} else {
				cate1 = "";
			}

			if (this.cb_EsmCategory2.getSelectionIndex() != 0 && this.cb_EsmCategory2.getSelectionIndex() != -1) {
				cate2 = this.scb_EsmCategory2.getSelectionValue().getId();
			} else {
				cate2 = "";
			}

			if (this.cb_EsmCategory3.getSelectionIndex() != 0 && this.cb_EsmCategory3.getSelectionIndex() != -1) {
				cate3 = this.scb_EsmCategory3.getSelectionValue().getId();
			} else {
				cate3 = "";
			}

			if (this.cb_EsmCategory4.getSelectionIndex() != 0 && this.cb_EsmCategory4.getSelectionIndex() != -1) {
				cate4 = this.scb_EsmCategory4.getSelectionValue().getId();
			} else {
				cate4 = "";
			}

			if (this.cb_EsmCategory5.getSelectionIndex() != 0 && this.cb_EsmCategory5.getSelectionIndex() != -1) {
				cate5 = this.scb_EsmCategory5.getSelectionValue().getId();
			} else {
				cate5 = "";
			}

			// All five codes are always sent, with unselected levels left empty, whatever level is
			// requested.
			_dto.setCat_esm_level1_cd(cate1);
			_dto.setCat_esm_level2_cd(cate2);
			_dto.setCat_esm_level3_cd(cate3);
			_dto.setCat_esm_level4_cd(cate4);
			_dto.setCat_esm_level5_cd(cate5);

			List<ShopCategoryDto> args = Arrays.asList(_dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			IShopCategoryCommand context = ShopCategoryContext.getContext(selectShop.getShopcd(), level);
			((IShopListener) context).addEventListner(this);
			resultList = context.Completed(args);
			
			List<SCodeItem> largeCategory = new ArrayList<SCodeItem>();
			boolean isLastCode = false;
			// 결과에 빈 대분류 코드가 있으면 레벨 "11" 카테고리로 다시 조회
			if(resultList.size() > 0) {
				long last = resultList.stream().filter(p -> p.getCatlrgcd() + "" == "" ).count();
				if(last > 0) {
					IShopCategoryCommand context1 = ShopCategoryContext.getContext(selectShop.getShopcd(), "11");
					((IShopListener) context1).addEventListner(this);
					// The retry sends the same request, so the ESM selections stay as sent the
					// first time.
					resultList = context1.Completed(args);
				}
			}
			

			for (int i = 0; i < resultList.size(); i++) {
				CategoryClassDto category = new CategoryClassDto();
				// Any row carrying a large category code is taken as a large category and sets
				// isLastCode; these entries get no level.
				if(resultList.get(i).getCatlrgcd() != null && resultList.get(i).getCatdtlcd() != "") {
					category.setName(resultList.get(i).getCatlrgnm());
					category.setId(resultList.get(i).getCatlrgcd());
					categorys.add(category);
					isLastCode = true;
				}else {
					category.setLevel(Integer.parseInt(level));
					// Otherwise the first non-null ESM code wins, from level 1 down to level 5. A
					// row with none of them adds nothing.
					if (resultList.get(i).getCat_esm_level1_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level1_nm());
						category.setId(resultList.get(i).getCat_esm_level1_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level2_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level2_nm());
						category.setId(resultList.get(i).getCat_esm_level2_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level3_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level3_nm());
						category.setId(resultList.get(i).getCat_esm_level3_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level4_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level4_nm());
						category.setId(resultList.get(i).getCat_esm_level4_cd());
						categorys.add(category);
					} else if (resultList.get(i).getCat_esm_level5_cd() != null) {
						category.setName(resultList.get(i).getCat_esm_level5_nm());
						category.setId(resultList.get(i).getCat_esm_level5_cd());
						categorys.add(category);
					}
				}								
			}
			
			// 대분류 코드가 온 경우 대분류 콤보에 직접 세팅하고 null 반환
			if(isLastCode) {
				List<SCodeItem> ret = getLargeCategoryEsmContext(categorys);
				if(ret.size() > 0) {
					this.scb_largeCategory2.setDataSource(ret, "-- 대분류 선택 --");
					// Returning null tells the ESM loaders to leave their own combo alone, because
					// the result went to the large category combo instead. If no id matched the
					// cache, the large category entries are returned as a list, with no level set,
					// and the caller puts them into its ESM combo.
					categorys = null;
				}				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return categorys;
	}

	private List<SCodeItem> getLargeCategoryEsmContext(List<CategoryClassDto> filter) {
		List<SCodeItem> ret = new ArrayList<SCodeItem>();		
		try {
			// Loaded on first use only, and later calls reuse it whatever shop is selected then.
			// An empty load is tried again on the next call.
			if (LargeCategoryEsmCache.size() == 0) {
				List<CategoryClassDto> categorys = new ArrayList<CategoryClassDto>();
				categorys = this.getCategoryContext("1", null);
				
				LargeCategoryEsmCache = getSCodeItemList(categorys);
			}
			
			
			// The output follows the order of filter, and ids not found in the cache are dropped.
			for(CategoryClassDto dto : filter) {
				String id = dto.getId();
				SCodeItem item = (SCodeItem) LargeCategoryEsmCache.stream()
						.filter(p -> ((CategoryClassDto) p.getItem()).getId().equals(id)).findAny().orElse(null);
				if(item != null) {
					ret.add(item);
				}
				System.out.println(dto.toString());
			}			

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return ret;
	}

	private List<SCodeItem> LargeCategoryEsmCache = new ArrayList<SCodeItem>();
	private Combo cb_EsmCategory1;
	private SCombo<CategoryClassDto>  scb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private SCombo<CategoryClassDto>  scb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private SCombo<CategoryClassDto>  scb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private SCombo<CategoryClassDto>  scb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private SCombo<CategoryClassDto>  scb_EsmCategory5;
	private SCombo<CategoryClassDto>  scb_largeCategory2;
	private SCombo<CategoryClassDto>  scb_midCategory2;
	private SCombo<CategoryClassDto>  scb_smallCategory2;
	private SCombo<CategoryClassDto>  scb_detailCategory2;
	private SCombo<CategoryClassDto>  scb_detailCategory2_2;
	private SCombo<CategoryClassDto>  scb_detailCategory2_3;

}
