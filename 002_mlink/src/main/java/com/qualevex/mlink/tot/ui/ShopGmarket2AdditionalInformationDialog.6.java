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
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that fills cascading category combos for one shop account. Generic shops use four levels
 * (large, middle, small, detail); the two ESM shop codes use a separate chain of up to five
 * combos. When an ESM lookup flags its results as last, they are moved into the generic
 * large-category combo instead.
 */
public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener {
	String TITLE = "\uc9c0\ub9c8\ucf132.0 \ubd80\uac00\uc815\ubcf4 \uad00\ub9ac";
	private IShopProgress loading;
	private ShopOrderMstDto mstdto;
	private Text txt_shopnam;
	private Text txt_shopid;
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;
	
	/**
	 * Rows are two-element lists, code at index 0 and name at index 1, matching setCodeBind(list,
	 * 0, 1, ...) everywhere.
	 */
	List<List<String>> contents = new ArrayList<>();
	private List<List<String>> esm_contents = new ArrayList<>();
	private String shopcd = "", shopId, shopPw, apiKey, authkey1, authkey2;
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	/**
	 * Lookup caches keyed only by the selected parent code. A cached list is the same instance
	 * that was bound before; it is not copied.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<String, List<List<String>>>();
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	
	/**
	 * getCatefory resolves the shop code from txt_shopnam's text, so the name set here must be one
	 * dao.getShopcd knows.
	 */
	private void setShopCodeforCategory() {
		if (mstdto.getShopid().equals("shop00681")) {
			mstdto.setShopnm("ESM지마켓 2.0");
		}

		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
	}

	/**
	 * Only the two ESM display names enable the ESM combos; any other name disables all five.
	 */
	public void categoryEnable(String shopNm) {
		if (shopNm.equals("ESM옥션 2.0")||shopNm.equals("ESM지마켓 2.0")) {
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

	/**
	 * Loads the first category level for the shop shown in the text fields. Both lists are cleared
	 * first because the loaders only append to them.
	 */
	private void getCatefory() {
		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell());) {
				contents.clear();
				esm_contents.clear();
				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				// The detail row must have at least 13 entries, or get(12) throws. That exception,
				// like any other Exception here, is swallowed by the inner catch, and the combos
				// stay empty.
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				authkey2 = shopdtl.get(8);

				// The ESM shop codes always take the ESM chain, whether or not an API key is set.
				// The two shops in the next branch get their own loader only when a key is
				// present; otherwise they fall through to getLargeCatefory.
				if (!apiKey.equals("")) {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					}else if(shopcd.equals("shop0411") || shopcd.equals("shop0372")){
						getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				} else {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}
			} catch (Exception e1) {
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Command and level follow one pattern in the generic chain: selecting level n sends command
	 * n+1 with catSelect n. For example, a large-category pick sends command "2" with catSelect
	 * "1".
	 */
	protected void setCateglarge(String curr_Select) {
		String command = "2";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(curr_Select);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		List<List<String>> midium = new ArrayList<List<String>>();
		if (L2_contents.containsKey(curr_Select)) {
			midium = L2_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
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
				// Stored even when no context exists, so an empty list is cached for this code.
				// After an exception nothing is stored, so the next pick fetches again.
				L2_contents.put(curr_Select, midium);
			} catch (Exception ex) {
				MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
			}
		}
		this.scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
	}

	protected void setCategmidium(String curr_Select) {
		String command = "3";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		// The parent code comes from the large combo's current selection, so that combo must still
		// hold the choice that led here.
		dto.setCatlrgcd(this.scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(curr_Select);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		List<List<String>> small = new ArrayList<List<String>>();
		if (L3_contents.containsKey(curr_Select)) {

			small = L3_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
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
				L3_contents.put(curr_Select, small);

			} catch (Exception ex) {
				MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
			}
		}
		this.scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
	}

	protected void setCategsmall(String curr_Select) {
		String command = "4";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(this.scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(this.scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(curr_Select);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if (L4_contents.containsKey(curr_Select)) {
			detail = L4_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					((IShopListener) ctx).addEventListner(this);

					resultList = ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					// Unlike the two levels above, this one caches only when a context was found.
					L4_contents.put(curr_Select, detail);
				}

			} catch (Exception ex) {
				MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
			}
		}
		this.scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");

	}

	/**
	 * Commands "6" through "11" fetch ESM levels 1 to 6. This one has no null check on the
	 * context, so a missing one raises a NullPointerException that is shown in a dialog.
	 */
	private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		String command = "6";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, command);
			resultList = ctx.Completed(args);

			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);
			}
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}
	}

	/**
	 * Errors here are only printed, and whatever rows were collected before the failure are still
	 * bound below.
	 */
	protected void selectedESM_Level1(String curr_Select) throws Exception {
		String command = "7";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level1_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L2_contents.containsKey(curr_Select)) {
			datas = esm_L2_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						// Only the first row's isLast flag is checked. On that path nothing is
						// cached for this code, so choosing it again repeats the request.
						if (resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level2_cd());
						list.add(catdto.getCat_esm_level2_nm());
						datas.add(list);
					}
				}
				esm_L2_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				YDMAStringUtil.Print(ex);
			}
		}
		this.scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
	}

	protected void selectedESM_Level2(String curr_Select) throws Exception {
		String command = "8";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L3_contents.containsKey(curr_Select)) {
			datas = esm_L3_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level3_cd());
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);
					}
				}
				esm_L3_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				// Level 2 wraps and rethrows. Levels 3 to 5 swallow errors and bind whatever was
				// collected.
				throw new Exception(ex);
			}
		}
		this.scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");

	}

	protected void selectedESM_Level3(String curr_Select) throws Exception{
		String command = "9";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L4_contents.containsKey(curr_Select)) {
			datas = esm_L4_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level4_cd());
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);
					}
				}
				esm_L4_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				
			}
		}
		this.scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");

	}

	protected void selectedESM_Level4(String curr_Select) throws Exception {
		String command = "10";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		if (esm_L5_contents.containsKey(curr_Select)) {
			datas = esm_L5_contents.get(curr_Select);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L5_contents.put(curr_Select, datas);

			} catch (Exception ex) {
				
			}
		}
		this.scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");

	}
	
	/**
	 * Binds no combo itself; results become visible only through the isLast hand-off.
	 */
	protected void selectedESM_Level5(String curr_Select) throws Exception {
		String command = "11";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(curr_Select);
		dto.setShopcd(shopcd);

		List<List<String>> datas = new ArrayList<List<String>>();
		YDMAStringUtil.Print();
		if (!esm_L6_contents.containsKey(curr_Select)) {
			
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, command);
				if (ctx != null) {
					resultList = ctx.Completed(args);
					if(resultList.size() > 0){
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;
						}
					}
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						// This level reads the level-5 code and name fields.
						list.add(catdto.getCat_esm_level5_cd());
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);
					}
				}
				esm_L6_contents.put(curr_Select, datas);
			} catch (Exception ex) {
				
			}
		} else {
			datas = esm_L6_contents.get(curr_Select);
		}
	}
	
	
	/**
	 * Appends to contents, which the caller must clear first, or rows repeat. Unlike the ESM
	 * loader, a null context fails at the listener call and is reported in a dialog.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		String command = "1";
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, command);
			((IShopListener) ctx).addEventListner(this);
			resultList = ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}

	}

	/**
	 * Switches from the ESM chain to the generic chain. The generic caches are cleared because
	 * they belong to the previous large categories.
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
				// Overwritten on every row, so only the last row's match list remains. With rows
				// A, B, C, the list from C is kept.
				contents_match = catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, ex.getMessage());
		}
	}
	
	
}
