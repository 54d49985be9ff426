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
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for auction additional information. It fills its controls from adto and loads shop
 * categories level by level. Each category context it uses registers it as a listener.
 */
public class ShopAuctionAdditionalInformationDialog extends CommandDialog implements IShopListener { 

	String TITLE = "옥션 부가정보 관리";
	
	private List<String> list;
	
	private ShopOrderMstDto mstdto;
	
	private IShopProgress loading;
	
	private shopAuctionAdditionDto adto;
	
	
	
	
	private List<OutAddress> outaddress;
	private List<ExpressMethod> express;
	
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
	
	public Button btn_isCategY;
	private Text txt_shopnam;
	private Text txt_shopid;

	private Combo cb_EsmCategory1;
	private Combo cb_EsmCategory2;
	private Combo cb_EsmCategory3;
	private Combo cb_EsmCategory4;
	private Combo cb_EsmCategory5;

	private ShopCombo scb_EsmCategory1;
	private ShopCombo scb_EsmCategory2;

	List<List<String>> contents = new ArrayList<>();
	private List<List<String>> esm_contents = new ArrayList<>();
	
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;

	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<>();
	Hashtable<String, List<List<String>>> esm_L2_contents = new Hashtable<>();

	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;
	
	private String lrgnm;
	private String midnm;
	private String smanm;
	
	ShopCatInfDto catDto = new ShopCatInfDto();
	
	public Text txt_categNo;
	public Text txt_shopcatsitenm;

	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Text txt_rotaion;
	private Text txt_scaled;

	
	private void init() {
		outaddress = new ArrayList<>();
		express = new ArrayList<>();
		
		inaddress = new ArrayList<>();
		shipMents = new ArrayList<>();
		
		String loginID = this.mstdto.getShop_userid();
		String password = this.mstdto.getShopPw();
		String shopcd = this.mstdto.getShopid();
		try {
			IShopCommonLogin i = new IShopCommonLogin() {
				};
			// The cookie is stored in a static field, so it is shared by every user of
			// IShopCategoryAuctionCommand. If login fails, only a message is shown, the earlier
			// cookie stays, and init carries on.
			IShopCategoryAuctionCommand.loginCookie = i.loginCookie(loginID, password, shopcd, true, this.mstdto.getAuthkey1());
		}catch(Exception e) {
			  e.printStackTrace();
			  MessageDialog.openInformation(getShell(), this.TITLE, "로그인시 오류가 발생하였습니다." + e);
		}
		
		if(this.adto != null) {
			
			// A null flag throws here. Any value other than "0" or "1" leaves the checkbox
			// unchanged.
			switch(this.adto.getIsCategory()) {
			case "0":
				btn_isCategY.setSelection(false);
				break;
			case "1":
				btn_isCategY.setSelection(true);
				break;
			}
			
			this.txt_categNo.setText(this.adto.getShopcatno());
	        this.txt_shopcatsitenm.setText(this.adto.getShopcatsitenm());
	        this.catDto.setShoplagcatcd(this.adto.getLagcatcd());
	        this.catDto.setShopmidcatcd(this.adto.getMidcatcd());
	        this.catDto.setShopsmlcatcd(this.adto.getSmlcatcd());
	        this.catDto.setShopdetcatcd(this.adto.getDetcatcd());  
	        this.catDto.setShopcatno(this.adto.getShopcatno());
	        this.catDto.setShopcatsitenm(this.adto.getShopcatsitenm());
			
			// 이미지변환부분
			if (adto.getImgOneOnOne().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			// This check runs after the one above and always sets both buttons again. The final
			// selection therefore follows getImgThreeOnFour alone.
			if (adto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			
			
			// 이미지 사이즈변환 부분
			if (adto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(adto.getChangeSizeX());
				txt_changesizey.setText(adto.getChangeSizeY());
				txt_changesizew.setText(adto.getChangeSizeW());
				txt_changesizeh.setText(adto.getChangeSizeH());
			}
			this.txt_rotaion.setText(String.valueOf(adto.getAngle()));
			this.txt_scaled.setText(String.valueOf(adto.getScalePercent()));
			
			// 상세설명 태그 부분
			if (adto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(adto.getDetailKeywordL());
				txt_detailkeywordR.setText(adto.getDetailKeywordR());
			}
			
			if (adto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(adto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(adto.getDetailProductCodeR());
			}
			
			if (adto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(adto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(adto.getDetailProdcutNameR());
			}

			// 추가옵션 부분
			if (adto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(adto.getAddOptionL());
			}

			if (adto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(adto.getAddOptionR());
			}
			
			// These fields are refilled whatever the Y flags say, so the values set inside the
			// flag blocks are overwritten. String.valueOf turns a null getter result into the text
			// "null".
			this.txt_changesizex.setText(adto.getChangeSizeX());
			this.txt_changesizey.setText(adto.getChangeSizeY());
			this.txt_changesizew.setText(adto.getChangeSizeW());
			this.txt_changesizeh.setText(adto.getChangeSizeH());
			this.txt_detailkeywordL.setText(String.valueOf(adto.getDetailKeywordL()));
			this.txt_detailkeywordR.setText(String.valueOf(adto.getDetailKeywordR()));
			
			this.txt_detailproductcodeL.setText(String.valueOf(adto.getDetailProductCodeL()));
			this.txt_detailproductcodeR.setText(String.valueOf(adto.getDetailProductCodeR()));
			
			this.txt_detailproductnameL.setText(String.valueOf(adto.getDetailProdcutNameL()));
			this.txt_detailproductnameR.setText(String.valueOf(adto.getDetailProdcutNameR()));
			
			// SWT Text.setText rejects null, so a null add-option value throws here.
			this.txt_addoptionl.setText(adto.getAddOptionL());
			this.txt_addoptionr.setText(adto.getAddOptionR());
		}
	}
	
	
	
	private void setShopCodeforCategory() {
		// The display name is replaced for this code before it is shown. getCatefory later maps
		// txt_shopnam back to a shop code, so the shown name decides which code is used.
		if(mstdto.getShopid().equals("shop0067"))
			mstdto.setShopnm("ESM옥션");
		this.txt_shopnam.setText(this.mstdto.getShopnm());
		this.txt_shopid.setText(this.mstdto.getShop_userid());
	}
	
	public void categoryEnable(String shopNm) {
		// The ESM level combos are enabled only for these two exact names.
		if(shopNm.equals("ESM옥션 2.0")  || shopNm.equals("ESM지마켓 2.0") ) {
			cb_EsmCategory1.setEnabled(true);
			cb_EsmCategory2.setEnabled(true);
			cb_EsmCategory3.setEnabled(true);
			cb_EsmCategory4.setEnabled(true);
			cb_EsmCategory5.setEnabled(true);
		} else {
			cb_EsmCategory1.setEnabled(false);
			cb_EsmCategory2.setEnabled(false);
			cb_EsmCategory3.setEnabled(false);
			cb_EsmCategory4.setEnabled(false);
			cb_EsmCategory5.setEnabled(false);
		}
	}
	
	private void getCatefory() {
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			IShopProgress loading = new ShopLoadingBar(getShell());
			try {
				contents.clear();
				esm_contents.clear();

				// The level caches (L2/L3/L4) are not cleared here. Entries from an earlier load
				// stay keyed by parent code.
				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				// The detail row must hold at least 13 entries. Index 12 is the API key, 4 the
				// password, and 7 and 8 the auth keys.
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1  = shopdtl.get(7);
				authkey2  = shopdtl.get(8);
				
				// An empty API key sends the shop to the login-based loaders. Only some shop codes
				// have an API-based path.
				if (apiKey.equals("")) {
					if (shopcd.equals("shop00671") || shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				} else {
					if (shopcd.equals("shop0003") || 
						shopcd.equals("shop00031") || 
						shopcd.equals("shop0075")) {
						getLargeCateforyApi(shopcd, apiKey, authkey1, authkey2);
					} else if (shopcd.equals("shop00671") || 
						shopcd.equals("shop00681")) {
						getESM_Level1(shopId, shopPw, shopcd);
					} else if (shopcd.equals("shop0411") || 
						shopcd.equals("shop0372")) {
						getLargeCatefory1(shopId, shopPw, shopcd, authkey1, apiKey);
					} else {
						getLargeCatefory(shopId, shopPw, shopcd, authkey1);
					}
				}
			} finally {
				if (loading != null)
					loading.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@SuppressWarnings("unchecked")
	private void getLargeCateforyApi(String shopcd, String apikey, String authkey1, String authkey2) {
		List<List<String>> categapi = new ArrayList<>();
		
		ShoppingMallDao dao = new ShoppingMallDao();
		if (shopcd.equals("shop0003") || shopcd.equals("shop00031")) {
			// 옥션 대분류 조회 
			categapi = dao.getLargeCategory(apiKey);
		} else {
			categapi = dao.getCoupangCategory(apiKey, authkey1, authkey2);
		}

		
		// Each row must hold at least 7 entries: 0 is the level "1".."4", 1 the name, 2 the code
		// and 6 the parent code. The sort compares the level as text. It is stable, so rows keep
		// their fetched order within a level.
		Collections.sort(categapi, Comparator.comparing(e -> e.get(0)));
        for(int i=0 ; i<categapi.size(); i++) {
            // Built as [code, name] to match setCodeBind(…, 0, 1, …).
            List<String> list = new ArrayList<>();
            list.add(categapi.get(i).get(2));
            list.add(categapi.get(i).get(1));
            String key = categapi.get(i).get(6);
            
            // Only level 1 goes straight into the first combo. Levels 2-4 are grouped under their
            // parent code, and rows with any other level are dropped. Hashtable rejects a null
            // key, so a level 2-4 row needs a parent code.
            if(categapi.get(i).get(0).equals("1")) {
                contents.add(list);
            } else if(categapi.get(i).get(0).equals("2")){
            	if( L2_contents.get( key ) == null ) {
            		List<List<String>> tempList = new ArrayList<>();
                    L2_contents.put(key, tempList);
            	}
                L2_contents.get(key).add(list);
            } else if(categapi.get(i).get(0).equals("3")){         
            	if( L3_contents.get( key ) == null ) {
            		List<List<String>> tempList = new ArrayList<>();
                    L3_contents.put(key, tempList);
            	}
                L3_contents.get(key).add(list);
            } else if(categapi.get(i).get(0).equals("4")) {
            	if( L4_contents.get( key ) == null ) {
            		List<List<String>> tempList = new ArrayList<>();
            		L4_contents.put(key, tempList);
            	}
                L4_contents.get(key).add(list);
            }
        }

        scb_categlagcd.setCodeBind(contents, 0, 1, "CLASS_CD1").build("-- 대분류 선택 --");
	}

	protected void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this,this.mstdto);
		searchToCategoryNameView.open();
	}
	
	
	// 대분류 선택시 중분류 조회
	protected void setCateglarge(String key) {
		IShopCategoryCommand ctx = null;
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("1");
		dto.setCatlrgcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(this.apiKey);
		dto.setSdcatemath(this.contents_match);
		List<List<String>> midium = new ArrayList<>();

		// A cached list is reused without a new fetch. A miss is fetched once and cached, even
		// when no context exists and the list stays empty.
		if(L2_contents.containsKey(key)) {
			midium = L2_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());
				
						midium.add(list);
					}
				}
				// Not reached when the fetch throws. The key is then retried on the next
				// selection, and the combo shows whatever rows were already added.
				L2_contents.put(key, midium);
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			}
		}
		
		this.scb_categmidcd.setCodeBind(midium, 0, 1, "CLASS_CD2").build("-- 중분류 선택 --");
		if(this.scb_categlagcd.getSelectionItem() != null)
			this.lrgnm = this.scb_categlagcd.getSelectionItem().getName();
	}
	
	protected void setCategmidium(String key) {
		IShopCategoryCommand ctx = null;

		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("2");
		// Uses the large code currently selected in its combo, not a remembered one.
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(this.apiKey);
		dto.setSdcatemath(this.contents_match);
		List<List<String>> small = new ArrayList<>();
		
		if(L3_contents.containsKey(key)) {
			small = L3_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();

						list.add(catdto.getCatsmacd());
						list.add(catdto.getCatsmanm());
						small.add(list);
					}
				}
				L3_contents.put(key, small);
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			}
		}
		
		this.scb_categsmlcd.setCodeBind(small, 0, 1, "CLASS_CD3").build("-- 소분류 선택 --");
		if(this.scb_categmidcd.getSelectionItem() != null)
			this.midnm = this.scb_categmidcd.getSelectionItem().getName();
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
		dto.setApikey(this.apiKey);
		dto.setSdcatemath(this.contents_match);
		List<List<String>> detail = new ArrayList<>();
		
		if(L4_contents.containsKey(key)) {
			detail = L4_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<>();
						
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					// Unlike levels 2 and 3, this level is cached only when a context exists, so a
					// missing context is retried every time.
					L4_contents.put(key, detail);
				}
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			}
		}
		
		this.scb_categdetcd.setCodeBind(detail, 0, 1, "CLASS_CD4").build("-- 세분류 선택 --");
		if(this.scb_categsmlcd.getSelectionItem() != null)
			this.smanm = this.scb_categsmlcd.getSelectionItem().getName();
	}
	
	@SuppressWarnings("unchecked")
	private void getESM_Level1(String shopId, String shopPw, String shopCd) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		
		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[]{dto});
		List<ShopCategoryDto> resultList = new ArrayList<>();
		try {
			ctx = ShopCategoryContext.getContext(shopCd, "6");
			// The context is not null-checked. A missing one ends in the catch and shows a
			// message.
			resultList = ctx.Completed(args);
			for(ShopCategoryDto catdto : resultList) {
				List<String> list = new ArrayList<>();
				
				list.add(catdto.getCat_esm_level1_cd());
				list.add(catdto.getCat_esm_level1_nm());
				
				esm_contents.add(list);
				
			}
			this.scb_EsmCategory1.setCodeBind(esm_contents, 0, 1, "CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), this.TITLE , e.getMessage());
			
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
		
		// Level-2 ESM lists are cached per level-1 code. After a thrown fetch nothing is cached
		// and an empty list is bound.
		if(!esm_L2_contents.containsKey(key)) {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "7");
				if(ctx != null) {
					resultList = ctx.Completed(args);
					
					if(resultList.size() > 0) {
						// When the first result is marked last, the level-1 code has no second
						// level. The results go to getLargeCatefory1, and the method returns
						// without caching or binding the level-2 combo.
						if(resultList.get(0).isLast()) {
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
				esm_L2_contents.put(key, datas);
			} catch(Exception e) {
				YDMAStringUtil.Print(e);
			}
		} else {
			datas = esm_L2_contents.get(key);
		}
		
		this.scb_EsmCategory2.setCodeBind(datas, 0, 1, "CLASS_CD1").build("중분류");
		
	}
	
	    
}
