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

public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements IShopListener {
	
	String TITLE = "지마켓 부가정보 관리";
	
	private  List<String> list;
	private  ShopOrderMstDto mstdto;
	
	

	private IShopProgress loading;
	
	/**
	 * 쇼핑몰명 / 쇼핑몰 아이디 UI
	 */
	private Text txt_shopnam;
	private Text txt_shopid;
	
	/**
	 * ESM카테고리 콤보
	 */
	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;
	
	/**
	 * ESM카테고리 바인딩 컴포넌트
	 */
	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;
	private ShopCombo scb_EsmCategory3;
	private ShopCombo scb_EsmCategory4;
	private ShopCombo scb_EsmCategory5;
	
	/**
	 * 카테고리 조회용 데이터
	 */
	List<List<String>> contents= new ArrayList<>();
	private List<List<String>> esm_contents= new ArrayList<>();;
	private String shopcd="";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;
	List<ShopCategoryDto.SDCategMatch> contents_match= new ArrayList<>();
	
	/**
	 * 카테고리 조회 결과 캐시
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	      
	/**
	 * ESM카테고리 조회 결과 캐시
	 */
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L5_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L6_contents = new Hashtable<>();
	
	/**
	 * 카테고리 바인딩 관련 컴포넌트
	 */
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	private String lrgnm;
	private String midnm;
	private String smanm;

	
		
			/**
	 * 쇼핑몰 코드 설정 메서드
	 */
	private void setShopCodeforCategory() {
		
		// Only shop0068 has its display name replaced. The new name is written into mstdto as well
		// as into the text field.
		if(mstdto.getShopid().equals("shop0068")) {
			mstdto.setShopnm("ESM지마켓");
		}
		txt_shopnam.setText(mstdto.getShopnm());
		txt_shopid.setText(mstdto.getShop_userid());
		
	}
	

	
	/**
	 * 쇼핑몰별 ESM 카테고리 콤보의 활성화 여부를 결정 메서드
	 * @param shopNm
	 */
	public void categoryEnable(String shopNm) {
		
		//ESM 오픈마켓등록확인
		if (shopNm.equals("ESM옥션 2.0") || shopNm.equals("ESM지마켓 2.0")){	
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		}else{
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);	
	}
	}
	
	
	
	/**
	 * API와 DB를 선별적으로 해당 카테고리를 호출하는 메서드
	 */
	private void getCatefory() {

		try {
			ShoppingMallDao dao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell())) {
				// Both lists are cleared first so that reloading does not add the rows again after
				// the earlier ones.
				contents.clear();
		        esm_contents.clear();
		        
		        
		        // The shop code is looked up from the displayed shop name, so the renaming in
		        // setShopCodeforCategory also decides which code is used here.
		        shopcd=dao.getShopcd(txt_shopnam.getText());
		        shopId=txt_shopid.getText();
			    
				/**
				 * 쇼핑몰 상세정보 단건 조회
				 */
			    List<String> shopdtl=dao.getShopdtlOneList(shopId, shopcd);
			    // The detail row is read by position: index 12 holds the API key, 4 the password,
			    // and 7 and 8 the two auth keys. A shorter row throws here, and the catch below
			    // only prints it.
			    apiKey=shopdtl.get(12);//13:api Key
			    shopPw=shopdtl.get(4);
			    authkey1=shopdtl.get(7);
			    authkey2=shopdtl.get(8);
			    
			    
				// The ESM shops take the same path whether or not an API key is stored. shop0411
				// and shop0372 use the API-key overload only when apiKey is non-empty; otherwise
				// they fall through to getLargeCatefory.
				if (apiKey.equals("")) {
					       
					if(shopcd.equals("shop00671")||shopcd.equals("shop00681")){
						
						getESM_Level1(shopId, shopPw, shopcd);
					}
					else {
						
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}else {
					if(shopcd.equals("shop00671")||shopcd.equals("shop00681")){
						
						getESM_Level1(shopId, shopPw, shopcd);
					}
					else if(shopcd.equals("shop0411")||shopcd.equals("shop0372")){
						getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
					}
					else {
						
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	
	/**
	 * 쇼핑몰 검색 분류번호반환 창 오픈
	 */
	protected void openSearchToCategoryName() {
		
		// This dialog is passed as the owner, so the view can call back into it with its result.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(this.getShell(), this,  mstdto);
		searchToCategoryNameView.open();
		
		
	}
		
	
	/**
	 * 대분류카테고리 선택시 콜백 이벤트	
	 * @param key 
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
		
		List<List<String>> midium= new ArrayList<List<String>>();

		// Results are cached by the large code alone. A hit skips the query and rebinds the stored
		// list.
		if(L2_contents.containsKey(key)) {
			midium=L2_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
					resultList= ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatmidcd());	
						list.add(catdto.getCatmidnm());
						midium.add(list);;
					}
				}
				// This runs even when no context exists, so an empty list is cached and that key
				// is never queried again. An exception skips the put, so nothing is cached and
				// whatever rows were collected are still bound.
				L2_contents.put(key,midium);

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		
		// Each row is [code, name], and the indexes 0 and 1 select them. For example, a row
		// ["A01", "Outer"] binds code A01 with the label Outer.
		scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
		// The name is read only after rebinding the child combo and only if a large item is
		// selected. Otherwise lrgnm keeps its earlier value.
		if(scb_categlagcd.getSelectionItem()!=null){
		lrgnm=scb_categlagcd.getSelectionItem().getName();
		}
		
	}
	
	/**
	 *중분류카테고리 선택시 콜백 이벤트
	 */
	protected void setCategmidium(String key) {

		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		// catSelect "2" goes with context "3". The large code comes from the current combo
		// selection, not from a parameter.
		dto.setCatSelect("2");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> small= new ArrayList<List<String>>();
		
		// The cache key is the mid code alone. The large code sent in the request does not take
		// part in the lookup.
		if(L3_contents.containsKey(key)) {
			small=L3_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
					resultList= ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatsmacd());	
						list.add(catdto.getCatsmanm());
						small.add(list);;
					}
				}
				L3_contents.put(key,small);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
		
		if(scb_categmidcd.getSelectionItem()!=null){
			midnm=scb_categmidcd.getSelectionItem().getName();
		}
	}
	
	/**
	 * 소분류카테고리 선택시 콜백 이벤트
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
		
		List<List<String>> detail= new ArrayList<List<String>>();

		if(L4_contents.containsKey(key)) {
			detail=L4_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null) {
					((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
					resultList= ctx.Completed(args);
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());	
						list.add(catdto.getCatdtlnm());
						detail.add(list);;
					}
					// Unlike the mid and small lookups, the result is cached only when a context
					// was found, so a missing context is retried on the next selection.
					L4_contents.put(key,detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}

		scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
		if(scb_categsmlcd.getSelectionItem()!=null){
			smanm=scb_categsmlcd.getSelectionItem().getName();
		}

	}	
	
	
	
	/**************************************************************************
	 ****************************ESM에서 사용하는 카테고리********************
	 *************************************************************************/
	
	/**
	 * ESM 대분류 카테고리 호출
	 */
	private void getESM_Level1(String shopId2, String shopPw2, String shopCd) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId2);
		dto.setShopPw(shopPw2);
		dto.setShopcd(shopCd);

		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "6");
			resultList= ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCat_esm_level1_cd());	
				list.add(catdto.getCat_esm_level1_nm());
				esm_contents.add(list);;
			}
			// esm_contents was cleared in getCatefory, so this binding holds only the rows loaded
			// now.
			scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());					
		}

	}
	

	
	
	/**
	 * ESM 중분류 카테고리 호출
	 */
	protected void selectedESM_Level1(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level1_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L2_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "7");
				if(ctx != null) {
					resultList= ctx.Completed(args);
					
					if(resultList.size()>0) {
						// Only the first result's isLast is checked. When it is set, the ESM
						// drill-down ends: the results are turned into ordinary large categories,
						// and the method returns before anything is cached or the level 2 combo is
						// bound. Selecting the same key again therefore queries again.
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level2_cd());	
						list.add(catdto.getCat_esm_level2_nm());
						datas.add(list);;
					}			
				}
				// Empty results are cached as well, so a key that returned nothing is not asked
				// again. A failure is only printed and the combo is still bound.
				esm_L2_contents.put(key, datas);
			} catch (Exception e) {
				YDMAStringUtil.Print(e);
			}
		}else {
			datas=esm_L2_contents.get(key);

		}
		scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
	}
	
	
	/**
	 * ESM 소분류 카테고리 호출
	 */
	protected void selectedESM_Level2(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level2_cd(key);
		dto.setShopcd(shopcd);

		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L3_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "8");
				if(ctx != null) {
					resultList= ctx.Completed(args);
				
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level3_cd());	
						list.add(catdto.getCat_esm_level3_nm());
						datas.add(list);;
					}						
				}
				esm_L3_contents.put(key, datas);
			} catch (Exception e) {
				// Unlike level 1, a failure here is passed to the caller and the level 3 combo is
				// not rebound.
				throw new Exception(e);
			}
		}else {
			datas=esm_L3_contents.get(key);

		}
		scb_EsmCategory3.setCodeBind(datas, 0, 1, "CLASS_CD1").build("소분류");
	}

	
	

	/**
	 * ESM 세분류 카테고리 호출
	 */
	protected void selectedESM_Level3(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level3_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L4_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "9");
				if(ctx != null) {
					resultList= ctx.Completed(args);
			
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level4_cd());	
						list.add(catdto.getCat_esm_level4_nm());
						datas.add(list);;
					}					
				}
				// Exceptions are dropped, so a failed lookup leaves the combo bound to an empty or
				// partial list and caches nothing.
				esm_L4_contents.put(key, datas);
			} catch (Exception e) {
			}
		}else {
			datas=esm_L4_contents.get(key);

		}
		scb_EsmCategory4.setCodeBind(datas, 0, 1, "CLASS_CD1").build("세분류");
	}
	

	/**
	 * ESM 상세분류 카테고리 호출
	 */
	protected void selectedESM_Level4(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level4_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas= new ArrayList<List<String>>();
		if(!esm_L5_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				ctx = ShopCategoryContext.getContext(shopcd, "10");
				if(ctx != null) {
					resultList= ctx.Completed(args);
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}

					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());	
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);;
					}					
				}
				esm_L5_contents.put(key, datas);
			} catch (Exception e) {
			}
		}else {
			datas=esm_L5_contents.get(key);

		}
		scb_EsmCategory5.setCodeBind(datas, 0, 1, "CLASS_CD1").build("상세분류");
	}
	
	
	
	
	/**
	 * ESM 세세분류 카테고리 호출
	 */
	protected void selectedESM_Level5(String key) throws Exception {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCat_esm_level5_cd(key);
		dto.setShopcd(shopcd);
		
		List<List<String>> datas= new ArrayList<List<String>>();
		YDMAStringUtil.Print();
		if(!esm_L6_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			try {	
				// This last level only fills the cache. No combo is bound unless the isLast branch
				// rebuilds the large categories.
				ctx = ShopCategoryContext.getContext(shopcd, "11");
				if(ctx != null) {
					resultList= ctx.Completed(args);
					if(resultList.size()>0) {
						if(resultList.get(0).isLast()) {
							getLargeCatefory1(resultList);
							return;	
						};
					}
					
					for (ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCat_esm_level5_cd());	
						list.add(catdto.getCat_esm_level5_nm());
						datas.add(list);;
					}					
				}
				esm_L6_contents.put(key, datas);
			} catch (Exception e) {
			}
		}else {
			datas=esm_L6_contents.get(key);

		}
	}

	
	/**
	 * 대분류 카테고리 초기화
	 * @param shopId2
	 * @param shopPw2
	 * @param shopCd
	 * @param authkey1
	 */

	private void getLargeCatefory(String shopId2, String shopPw2, String shopCd, String authkey1) {
	
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId2);
		dto.setShopPw(shopPw2);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		
		List<ShopCategoryDto> args = Arrays.asList(dto);
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {	
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener)ctx).addEventListner(ShopGmarketAdditionalInformationDialog.this);
			resultList= ctx.Completed(args);
			for (ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());	
				list.add(catdto.getCatlrgnm());
				contents.add(list);;
			}
			// contents was cleared before this call, so the combo shows only the large categories
			// just returned.
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
		
	}
	
	
	/**
	 * ESM카테고리의 마지막 단계에서 반환된 객체로 대분류 카테고리와 매칭 리스트를 다시 구성
	 * @param resultList
	 */
	private void getLargeCatefory1(List<ShopCategoryDto> resultList) {
		
		// Rebuilding the large categories changes contents_match, which every later mid, small and
		// detail lookup sends with its request. The L2 to L4 caches are therefore emptied so that
		// lists fetched under the previous match list are not reused.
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
				// Each result overwrites contents_match, so the match list of the last result is
				// the one kept.
				contents_match=catdto.getSdcatemath();
			}
			scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
		
	}

}
