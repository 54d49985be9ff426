package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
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
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopInterParkAdditionalDialog extends CommandDialog implements IShopCommonLogin , IShopListener {

	String TITLE = "바이즐 부가정보 관리";
	
	String shopcd;
	private ShopCombo scb_productinfo;
	private List<ProductIforDto> attrsource = null;
	ShopOrderMstDto dto;
		
	
	private void setShopCodeforCategory()
	{	
		// The shop name shown here is what getCatefory uses to look up shopcd, so this must run
		// before it.
		if (dto.getShopid().equals("shop0004"))
			dto.setShopnm("바이즐");
		
		txt_shopnam.setText(dto.getShopnm());
		txt_shopid.setText(dto.getShop_userid());
	}
	
	
	private void getCatefory()
	{
		try
		{
			ShoppingMallDao dao = new ShoppingMallDao();
			// The loading bar is closed even when the lookup fails. Exceptions from closing it are
			// also caught by the inner catch.
			try(IShopProgress loading = new com.qualevex.mlink.shop.common.ShopLoadingBar(getShell()))
			{
				// The list is cleared first so that reloading does not append a second copy of the
				// large categories.
				contents.clear();
				shopcd = dao.getShopcd(txt_shopnam.getText());
				shopId = txt_shopid.getText();
				List<String> shopdtl = dao.getShopdtlOneList(shopId, shopcd);
				
				
				// These are fixed positions in the row from getShopdtlOneList. A row with fewer
				// than 13 entries throws here, and the empty catch below swallows it, so the
				// large-category combo stays empty with no message.
				apiKey = shopdtl.get(12);
				shopPw = shopdtl.get(4);
				authkey1 = shopdtl.get(7);

				getLargeCatefory(shopId, shopPw, shopcd, authkey1);
			}
			catch(Exception ex)
			{
				
			}
		}
		catch(Throwable thrown)
		{
			// Only failures outside the inner try reach this catch, such as constructing the dao
			// or an Error.
			throw rethrow$(thrown);
		}
	}
	
	
	/**
	 * Loads the middle categories under the chosen large code, using the cache first. Only the
	 * middle combo is rebound, and the small and detail combos keep their old items.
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
		
		if (L2_contents.containsKey(key))
		{
			midium = L2_contents.get(key);
		}
		else
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "2");
				
				if (ctx != null)
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto : resultList)
					{
						 List<String> list = new ArrayList<>();
						 list.add(catdto.getCatmidcd());
						 list.add(catdto.getCatmidnm());
						 midium.add(list);
					}
				}
				
				// This runs even when no level-2 context exists, so an empty list is cached for
				// the key and never re-queried. A thrown exception skips the put, so that key is
				// retried on the next selection.
				L2_contents.put(key, midium);
			} catch (Exception e) {
				
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			}
		}
		
		// Columns 0 and 1 are the code and name, in the order the loop above adds them.
		scb_categmidcd.setCodeBind(midium, 0, 1,"CLASS_CD2").build("-- 중분류 선택 --");	
		scb_categlagcd.getSelectionItem();
		
	}

	protected void setCategmidium(String key) {
		
		IShopCategoryCommand ctx= null;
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
		
		// The cache key is the middle code alone, and the selected large code is not part of it.
		if (L3_contents.containsKey(key))
		{
			small = L3_contents.get(key);
			
		}
		else
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "3");
				
				if (ctx != null)
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto : resultList)
					{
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
		scb_categsmlcd.setCodeBind(small, 0, 1,"CLASS_CD3").build("-- 소분류 선택 --");	
		
		scb_categmidcd.getSelectionItem();
	}

	protected void setCategsmall(String key) {
		
		IShopCategoryCommand ctx= null;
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
		
		if (L4_contents.containsKey(key))
		{
			detail = L4_contents.get(key);
			
		}
		else
		{
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList =new ArrayList<>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				
				if (ctx != null)
				{
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					
					for(ShopCategoryDto catdto : resultList)
					{
						 List<String> list = new ArrayList<>();
						 list.add(catdto.getCatdtlcd());
						 list.add(catdto.getCatdtlnm());
						 detail.add(list);
					}
					
					// Unlike levels 2 and 3, the cache entry is written only when a context
					// exists. A missing context is therefore asked for again on every selection.
					L4_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
				
			}
			
		}
		scb_categdetcd.setCodeBind(detail, 0, 1,"CLASS_CD4").build("-- 세분류 선택 --");	
		
		scb_categsmlcd.getSelectionItem();
	}
	
	List<List<String>> contents = new ArrayList<>();
	
	private String shopId;
	private String shopPw;
	private String apiKey;
	private String authkey1;
	/**
	 * This is passed unchanged into every level-2 to level-4 query.
	 */
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<>();
	
	/**
	 * These are per-level caches of [code, name] rows, keyed by the parent level's code.
	 */
	Hashtable<String, List<List<String>>> L2_contents = new Hashtable<String, List<List<String>>>();
	
	Hashtable<String, List<List<String>>> L3_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	
	private void getLargeCatefory(String shopId, String shopPw, String shopCd, String authkey1) {
		
		IShopCategoryCommand ctx= null;
		
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setShopcd(shopCd);
		dto.setAuthkey(authkey1);			

		List<ShopCategoryDto> args = Arrays.asList(dto);
		
		List<ShopCategoryDto> resultList =new ArrayList<>();
		
		try {
			
			// The lower levels check for null here, but this one does not. A missing context fails
			// at the cast below and lands in the catch.
			ctx = ShopCategoryContext.getContext(shopCd, "1");
			((IShopListener) ctx).addEventListner(this);
			
			resultList = ctx.Completed(args);
			
			for(ShopCategoryDto catdto : resultList)
			{
				 List<String> list = new ArrayList<>();
				 list.add(catdto.getCatlrgcd());
				 list.add(catdto.getCatlrgnm());
				 contents.add(list);
			}
			
			scb_categlagcd.setCodeBind(contents, 0, 1,"CLASS_CD1").build("대분류");	
			
		} catch (Exception e) {			
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());			
		}
	}

	private Text txt_shopnam;
	private Text txt_shopid;
	private ShopCombo scb_categlagcd;
	private ShopCombo scb_categmidcd;
	private ShopCombo scb_categsmlcd;
	private ShopCombo scb_categdetcd;	
	
	ShopCatInfDto catDto = new ShopCatInfDto();
	
	protected void categorySave() {
	
		// shopcd is only assigned in getCatefory. Until that runs it is null, and this comparison
		// throws outside the try.
		if (shopcd.equals(""))
			MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리 사용여부 확인 하시고.. 쇼핑몰 카테고리를 선택 하세요.");
		else			
		{
			try
			{
				String lagcd = scb_categlagcd.getSelectionValue();
				String midcd = scb_categmidcd.getSelectionValue();
				String smlcd = scb_categsmlcd.getSelectionValue();
				String detcd = scb_categdetcd.getSelectionValue();

				// catDto is filled before validation, so it holds these values even when a message
				// below rejects the choice.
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
				
				// The most specific selected category level becomes the category number
				String val = Arrays.asList(detcd, smlcd, midcd, lagcd)
					       .stream()
					       .filter(p -> !p.isEmpty())
					       .findFirst()
					       .orElse("");							
				// For example, detcd "" and smlcd "0203" with midcd "02" give "0203". A null
				// selection value throws in the filter and is swallowed by the catch.
				catDto.setShopcatno(val);			
				
				ShopProductDao dao = ShopProductDao.get();
				
				// A null result throws on the next line and is swallowed, so no message appears.
				ShopCateDto.MallCategoryList gmCatefullname = dao.getFindShopCategory(shopcd, val);
				
				String fullname = gmCatefullname.getShopcatenm() == null ? "" : gmCatefullname.getShopcatenm();					
				
				catDto.setShopcatsitenm(fullname);
				
				// The empty-selection check must come first, because an empty val also yields no
				// full name.
				if (fullname.equals("") && val.equals(""))
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 선택 하세요.");											
				else if (fullname.equals(""))
					MessageDialog.openInformation(getShell(), TITLE, "해당 카테고리가 엠링크 카테고리 맵에 없습니다. 카테고리 맵을 추가하세요.");
				else
				{
					// Success fills only the two text fields and catDto. Nothing in this method
					// writes through the dao.
					txt_categNo.setText(val);
					txt_shopcatsitenm.setText(fullname);	
					
					MessageDialog.openInformation(getShell(), TITLE, "쇼핑몰 카테고리를 저장했습니다.");		

				}
				
				
			}
			catch (Exception ex)
			{
				
			}
		}
	}

	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	
	
	private void setAttrProductNotice()
	{		
		// attrsource starts as null, so it must be loaded before this is called.
		List<CodeItem> datas = attrsource.stream().map(p -> new CodeItem(p.getAttrcd(), p.getAttrnm())).collect(Collectors.toList());
		scb_productinfo.setDataSource(datas);										
	}

	protected void setcategSetting()
	{
		if (btn_isCategY.getSelection()) {
			composite151.setEnabled(true);				
	     } else {
	    	 composite151.setEnabled(false);		
	    	 
	    	 // Turning the category off also clears catDto's number and site name, so a stale
	    	 // category is not carried forward.
	    	 txt_categNo.setText("");
	    	 txt_shopcatsitenm.setText("");	    	 
	    	 
	    	 catDto.setShopcatsitenm("");	    			 
	    	 catDto.setShopcatno("");
	     }
	}
	
	private Button btn_changesize;
	private Text txt_changesizex;
	private Text txt_changesizey;
	
	private Text txt_changesizew;
	
	private Text txt_changesizeh;

	protected void setsizeSetting()
	{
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
	
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	
	private Text txt_detailkeywordR;
	
	protected void setdetailSetting()
	{
		if (btn_detailkeyword.getSelection()) {
			
			txt_detailkeywordL.setEnabled(true);			
			txt_detailkeywordR.setEnabled(true);                  
	    	


	     } else {
	    	
	    	 txt_detailkeywordL.setEnabled(false);			
			 txt_detailkeywordR.setEnabled(false);                  
		    	
			 	     
	     }
	}

	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	
	protected void setdetailSetting1()
	{
		if (btn_detailproductcode.getSelection()) {
			
			txt_detailproductcodeL.setEnabled(true);	
			txt_detailproductcodeR.setEnabled(true);                  
	    	


	     } else {
	    	
	    	 txt_detailproductcodeL.setEnabled(false);	
	    	 txt_detailproductcodeR.setEnabled(false);		    	 
	     }
	}

  
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;	

	protected void setdetailSetting2()
	{
		if (btn_detailproductname.getSelection()) {
			
			txt_detailproductnameL.setEnabled(true);	
			txt_detailproductnameR.setEnabled(true);                  
	    	


	     } else {
	    	
	    	 txt_detailproductnameL.setEnabled(false);	
	    	 txt_detailproductnameR.setEnabled(false);		    	 
	     }
	}
	
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	
	protected void setoptionSetting()
	{
		if (btn_addoptionl.getSelection()) {

			
			txt_addoptionl.setEnabled(true);	


	     } else {
	    	
	    	
	    	 txt_addoptionl.setEnabled(false);	
	     
	     }
	}
	
	protected void setoptionSetting2()
	{
		if (btn_addoptionr.getSelection()) {

			
			txt_addoptionr.setEnabled(true);	


	     } else {
	    	
	    	
	    	 txt_addoptionr.setEnabled(false);	
	     
	     }
	}
	
	public Button btn_isCategY;
	private Composite composite151;
	
	private List<DeliveryAddressDto> addressRetDto = null;
	ShopCombo scb_retexp;
	protected void getRetAddress()
	{
		try
		{
			addressRetDto = new ArrayList<>();
			IShopCommonLogin is = new IShopCommonLogin() {};
			
			// The anonymous instance uses only the interface's default login. The credentials come
			// from the dto field, not from the text boxes.
			Map<String, String> mapCookie = is.loginCookie(dto.getShop_userid()
					, dto.getShopPw(), dto.getShopid(), true, dto.getAuthkey1());

			// If the cookie map has no "entrNo", the string "null" is built into both URLs.
			String entrNo = mapCookie.get("entrNo");
										
		    Connection.Response rs = Jsoup.connect("https://seller.buyzle.co.kr/enterprise/delivery-cost-policy/list/"+entrNo+"/1/1")
					   .cookies(mapCookie)							   
					   .method(Connection.Method.GET)
					   .ignoreContentType(true)
					   .followRedirects(true)
					   .execute();

		    JsonParser jsonParser = new JsonParser();
			
			JsonObject jsonObject = (JsonObject) jsonParser.parse(rs.body());
			
			JsonArray jsonArray = jsonObject.get("list").getAsJsonArray();
	
			rs = Jsoup.connect("https://seller.buyzle.co.kr/enterprise/delivery-address/return-center/list/"+entrNo+"/1/0")
					   .cookies(mapCookie)
					   .method(Connection.Method.GET)
					   .ignoreContentType(true)
					   .followRedirects(true)
					   .execute();
			
			jsonObject = (JsonObject) jsonParser.parse(rs.body());
			
			jsonArray = jsonObject.get("list").getAsJsonArray();
			
			if(jsonArray.size() > 0)
			{
				for(int i=0; i < jsonArray.size(); i++)
				{
					JsonObject eachObject = jsonArray.get(i).getAsJsonObject();
					
					DeliveryAddressDto dto = new DeliveryAddressDto();
					
					// The code is normalised through BigDecimal, so "3.0" becomes "3" and
					// "1200.00" becomes "1200". toPlainString keeps the "1.2E+3" form that
					// stripTrailingZeros produces from reaching the combo.
					BigDecimal bd = new BigDecimal(eachObject.get("entrDelvInfoNo").getAsString());
					dto.setRetcode(bd.stripTrailingZeros().toPlainString());
					
					// A missing member or JSON null in any row throws, and the empty catch drops
					// the whole list. scb_retexp then keeps its previous items.
					dto.setRetaddr(eachObject.get("delvAddr1").getAsString() + " " +  eachObject.get("delvAddr2").getAsString());
					dto.setRetcel(eachObject.get("delvHp").getAsString());
					dto.setRettel(eachObject.get("delvTelNo").getAsString());

					addressRetDto.add(dto);
				}
			}
				
			// Each item uses the return code as its value and the joined address as its label.
			List<CodeItem> addrdatas = addressRetDto.stream().map(p -> new CodeItem(p.getRetcode(), p.getRetaddr())).collect(Collectors.toList());
				

			scb_retexp.setDataSource(addrdatas);	
			
		}
		catch(Exception ex)
		{
		}
	}

	private IShopProgress loading;
	
}
