package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.DeliveryAddressDto;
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

public class ShopCoupangAdditionalDialog extends CommandDialog implements IShopListener{
	String TITLE = "쿠팡 부가정보 관리";
	String shopcd;
	
		
	private Text txt_retcentercd;
	private Text txt_retmanager;
	private Text txt_rettel;
	
	private Text txt_retzipcd;
	private Text txt_retaddr;
	private Text txt_retdtl;
	
	ShopOrderMstDto dto;
	private ShopCombo scb_retset;
	
	private List<DeliveryAddressDto> addressRetDto = null;
	
	private IShopProgress loading;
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
	public  Button  btn_isCategY;
	private Composite composite151;
	private Text txt_shopnam;
	private Text txt_shopid;
	
	
	List<List<String>> contents = new ArrayList<List<String>>();
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	private String authkey2;
	
	
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch>();
	
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L5_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L6_contents = new Hashtable<String, List<List<String>>>();
	
	
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	
	private ShopCombo scb_categdetcd;
	ShopCatInfDto catDto = new ShopCatInfDto();
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private ShopCombo scb_categdetcd2;
	private ShopCombo scb_categdetcd3;
	
	
	/**
	 * Only shop "shop0075" gets its display name replaced before the name is shown; getCatefory
	 * later looks the shop code up by this shown name.
	 */
	private void setShopCodeforCategory() {
		
		if(dto.getShopid().equals("shop0075")) {
			dto.setShopnm("쿠팡");
		}
		
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());	
		
		
	}
	
	
	/*
	 * 대분류
	 * 
	 *  */
	private void getCatefory() {
		// anything escaping the inner block is rethrown without being declared
		try {
			ShoppingMallDao shopingmallDao = new ShoppingMallDao();
			try (IShopProgress loading = new ShopLoadingBar(getShell());){
				// Cleared first because getLargeCatefory only appends to contents; a second load
				// would otherwise list every category twice.
				contents.clear();
				
				// The shop code is looked up by the displayed shop name. Every later category call
				// and categorySave reuse this field, so none of them work before this method has
				// run.
				shopcd = shopingmallDao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				List<String> shopdtl = shopingmallDao.getShopdtlOneList(shopId, shopcd);
				
				// The shop detail row is read by fixed positions, so it needs at least 13 entries
				// or get throws and the load is silently dropped.
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);
				authkey2 = shopdtl.get(8);
				
				// A non-empty API key selects the API path, which fills the large combo and may
				// prefill the child caches. Otherwise only the large level is fetched here, and
				// lower levels are fetched on selection.
				if(!apiKey.equals("")) {

					List<Hashtable<String, List<List<String>>>> childContents = new ArrayList<Hashtable<String, List<List<String>>>>();
				    // The order matters: the callee receives the level caches as a list, so L2
				    // through L6 must stay in this sequence.
				    childContents.add( L2_contents);
				    childContents.add( L3_contents);
				    childContents.add( L4_contents);
				    childContents.add( L5_contents);
				    childContents.add( L6_contents);
				    
					MLinkAdditionalCommon.get().getLargeCateforyApi(shopcd, apiKey, authkey1, authkey2, scb_categlagcd, contents, childContents);
				}else {		
					getLargeCatefory(shopId,shopPw, shopcd, authkey1);			
				}
				
			}catch(Exception e1) {
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
	
	protected void openSearchToCategoryName() {
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, dto);
		searchToCategoryNameView.open();
	}
	
	protected void setCateglarge(String key) {
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("1");
		//상위 분류값
		dto.setCatlrgcd(key);	
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		// Rows are [code, name], matching the 0 and 1 column indexes passed to setCodeBind.
		List<List<String>> midium = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L2_contents.containsKey(key)) {
			midium  = L2_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");	
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);	
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<String>();
						
						list.add(catdto.getCatmidcd());
						list.add(catdto.getCatmidnm());			
						midium.add(list);	
					}
				}			
				L2_contents.put(key, midium);
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		scb_categmidcd.setCodeBind(midium, 0, 1,"CLASS_CD2").build("-- 중분류 선택 --");
		
	}
	protected void setCategmidium(String key) {
		
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("2");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> small = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L3_contents.containsKey(key)) {
			small  = L3_contents.get(key);
		}else {			
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");	
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);	
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<String>();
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
		
		scb_categsmlcd.setCodeBind(small, 0, 1,"CLASS_CD3").build("-- 소분류 선택 --");
	}
	
	protected void setCategsmall(String key) {
		
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("3");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());	
		dto.setCatsmacd(key);	
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> detail = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L4_contents.containsKey(key)) {
			detail  = L4_contents.get(key);
		}else {
			List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");	
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);	
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto: resultList) {
						List<String> list = new ArrayList<String>();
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
		
		scb_categdetcd.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 --");
	}
	
	protected void setCategDetail(String key) {
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("4");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());	
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());	
		dto.setCatdtlcd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		
		List<List<String>> detail = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L5_contents.containsKey(key)) {
			detail  = L5_contents.get(key);
		}
		
		scb_categdetcd2.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 2 --");
	}
	
	protected void setCategDetail2(String key) {
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		//리스트 구분
		dto.setCatSelect("5");
		//상위 분류값
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue());	
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());	
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());	
		dto.setCatdtlcd(scb_categdetcd.getSelectionValue());	
		dto.setCatdtlcd2(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> detail = new ArrayList<List<String>>();
		//저장값 HashTable
		if(L6_contents.containsKey(key)) {
			detail  = L6_contents.get(key);
		}
		
		scb_categdetcd3.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 2 --");
	}
	
	/**
	 * Appends the large categories to contents, so the caller has to clear it first. Any failure
	 * is shown as a message rather than thrown.
	 */
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		//콤보 생성
		IShopCategoryCommand ctx = null;		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);
		
		List<ShopCategoryDto> args = Arrays.asList(new ShopCategoryDto[] { dto });		
		List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();

		try {
			ctx = ShopCategoryContext.getContext(shopCd, "1");	
			((IShopListener) ctx).addEventListner(this);	
			resultList = ctx.Completed(args);	
			
			for(ShopCategoryDto catdto: resultList) {
				List<String> list = new ArrayList<String>();
				list.add(catdto.getCatlrgcd());
				list.add(catdto.getCatlrgnm());
				contents.add(list);		
			}
			
			scb_categlagcd.setCodeBind(contents, 0, 1,"CLASS_CD1").build("대분류");
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}	
	}
	
	protected void categorySave() {
		// shopcd is set only by getCatefory, so category loading has to run before a save.
		if(shopcd.equals("")) {
			MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
			return;
		}
		try {
			String lagcd = scb_categlagcd.getSelectionValue();
			String midcd = scb_categmidcd.getSelectionValue();
			String smlcd = scb_categsmlcd.getSelectionValue();
			String detcd = scb_categdetcd.getSelectionValue();
			String detcd2 = scb_categdetcd2.getSelectionValue();
			String detcd3 = scb_categdetcd3.getSelectionValue();
			

			// catDto is one instance reused across saves, and every field is overwritten here each
			// time.
			catDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
			catDto.setShopcatnm("");
			catDto.setShopcd(shopcd);
			catDto.setShopcatsitenm("");		//해당 쇼핑몰 카테고리 명칭
			catDto.setShoplagcatcd(lagcd);
			catDto.setShopmidcatcd(midcd);
			catDto.setShopsmlcatcd(smlcd);
			catDto.setShopdetcatcd(detcd);
			catDto.setShopdetcatcd2(detcd2);
			catDto.setShopdetcatcd3(detcd3);
			catDto.setShopid(shopId);
			catDto.setInsertdt(YDMATimeUtil.getCurrentTimeByYDFormat());
			
			// Takes the deepest level that has a selection. For example, large "10", middle "1020"
			// and all lower levels "" give "1020". If nothing is selected the result is "". Each
			// selection value must be non-null, or isEmpty throws and the save is silently
			// dropped.
			String val = Arrays.asList(detcd3, detcd2, detcd, smlcd, midcd, lagcd)
					.stream()
					.filter(p -> !p.isEmpty())
					.findFirst().orElse("");
			
			//shopcatno 값
			catDto.setShopcatno(val);
			
			// The chosen code must exist in the category map. An empty full name means either
			// nothing was selected or the code is unmapped, and the two cases get different
			// messages.
			ShopCateDto.MallCategoryList gmCatefullname  = ShopProductDao.get().getFindShopCategory(shopcd, val);
			
			
			String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();
			catDto.setShopcatsitenm(fullname);
			

			if(fullname.equals("") && val.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 선택 하세요.");
				return;
			}else if(fullname.equals("")) {
				MessageDialog.openInformation(getShell(),TITLE,"해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				return;
			}else {
				// The text fields are updated only when a mapped name was found, so they never
				// show a code without a name.
				txt_categNo.setText(val);
				txt_shopcatsitenm.setText(fullname);
				MessageDialog.openInformation(getShell(),TITLE,"쇼핑몰 카테고리를 저장했습니다.");
			}			
		} catch (Exception e1) {
		}
	}
 
	
	
	protected void setcategSetting() {
		
	      // Turning category use off also clears the saved number and name, so a previously chosen
	      // category is not kept with the flag off.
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
	
	protected void setdetailSetting() {
		
	      if (btn_detailkeyword.getSelection()) {
	    	  txt_detailkeywordL.setEnabled(true);
	    	  txt_detailkeywordR.setEnabled(true);
	        } else {
	        	txt_detailkeywordL.setEnabled(false);
	        	txt_detailkeywordR.setEnabled(false);
	        }
	}
	
	protected void setdetailSetting1() {
		
	      if (btn_detailproductcode.getSelection()) {
	    	  txt_detailproductcodeL.setEnabled(true);
	    	  txt_detailproductcodeR.setEnabled(true);
	        } else {
	        	txt_detailproductcodeL.setEnabled(false);
	        	txt_detailproductcodeR.setEnabled(false);
	        }
	}
	
	protected void setdetailSetting2() {
		
	      if (btn_detailproductname.getSelection()) {
	    	  txt_detailproductnameL.setEnabled(true);
	    	  txt_detailproductnameR.setEnabled(true);
	        } else {
	        	txt_detailproductnameL.setEnabled(false);
	        	txt_detailproductnameR.setEnabled(false);
	        }
	}

	protected void setoptionSetting() {
		
	      if (btn_addoptionl.getSelection()) {
	    	  txt_addoptionl.setEnabled(true);
	        } else {
	        	txt_addoptionl.setEnabled(false);
	        }
	}
	
	protected void setoptionSetting2() {
		
	      if (btn_addoptionr.getSelection()) {
	    		  txt_addoptionr.setEnabled(true);
	        } else {
	        	txt_addoptionr.setEnabled(false);
	        }
	}
	
	protected void setDeliveryRetAddress() {
		
		String ret = scb_retset.getSelectionValue();
		
		// This marker code is shown in the center code field, but it carries no address, so every
		// other field is cleared.
		if(ret.equals("NO_RETURN_CENTERCODE")) {
			txt_retcentercd.setText(ret);
			txt_rettel.setText("");
			txt_retaddr.setText("");
			txt_retmanager.setText("");
			txt_retzipcd.setText("");
			txt_retdtl.setText("");	
		} else if(!ret.equals("")) {
			// Any other non-empty code has to appear in addressRetDto, or get throws
			// NoSuchElementException. The list must also be loaded before a selection is made,
			// since it starts out null.
			DeliveryAddressDto dto =  addressRetDto.stream().filter(d -> d.getRetcode().equals(ret)).findFirst().get();
			txt_retcentercd.setText(ret);
			txt_rettel.setText(dto.getRetcel());
			txt_retaddr.setText(dto.getRetaddr());
			txt_retmanager.setText(dto.getRetname());
			txt_retzipcd.setText(dto.getRetzipcode());
			txt_retdtl.setText(dto.getRetaddrdtl());
		}else {
			txt_retcentercd.setText("");
			txt_rettel.setText("");
			txt_retaddr.setText("");
			txt_retmanager.setText("");
			txt_retzipcd.setText("");
			txt_retdtl.setText("");	
		}
	}
}
