package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCategoryContext;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Dialog for Toss Shopping additional info: category level selection, delivery cost options, and
 * delivery and exchange/return templates loaded from Toss.
 */
public class ShopTossShoppingAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {
	
	ShopProductTossShoppingAdditionDto tossDto;
	private ShopOrderMstDto shopOrderMstDto;
	/**
	 * Maps a location id to its display name. Both location types share this map, so an id seen in
	 * both keeps the name written last.
	 */
	private Map<Integer, String> locationMap = new HashMap<Integer, String> ();

	String TITLE = "토스쇼핑 부가정보 관리";
	Button btn_free;
	Button btn_pay;
	Button btn_conditionalFree;
	public Button btn_isCategY;
	
	private Composite composite151;
	
	private String shopcd = "";
	private String shopId;
	private String shopPw;
	private String apiKey;
	
	List<ShopCategoryDto.SDCategMatch> contents_match = new ArrayList<ShopCategoryDto.SDCategMatch> ();
	/**
	 * Option caches for the 4th to 6th category levels. Each is keyed only by the selected parent
	 * code and kept for the dialog's lifetime. Each row is [code, name].
	 */
	Hashtable<String, List<List<String>>> L4_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L5_contents = new Hashtable<String, List<List<String>>>();
	Hashtable<String, List<List<String>>> L6_contents = new Hashtable<String, List<List<String>>>();
	// 대분류
	private ShopCombo scb_categlagcd;
	// 중분류
	private ShopCombo scb_categmidcd;
	// 소분류
	private ShopCombo scb_categsmlcd;
	// 세분류
	private ShopCombo scb_categdetcd;
	private ShopCombo scb_categdetcd2; 	// 세부분류2
	private ShopCombo scb_categdetcd3;  // 세부분류3
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	ShopCatInfDto catDto = new ShopCatInfDto();
	
	// 배송시 사용 템플릿
	ShopCombo scb_deliveryTemplate; 
	
	// 교환/반품지 설정 사용 템플릿
	ShopCombo scb_exchangeOrReturnTemplate;
	
	// 토스 배송템플릿 저장 목록
	List<ShopProductTossShoppingAdditionDto> deliveryTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto> ();
	
	// 토스 교환/반품지 목록 저장 목록
	List<ShopProductTossShoppingAdditionDto> exchangeOrReturnTemplateList = new ArrayList<ShopProductTossShoppingAdditionDto> ();
	
	Button btnAddDeliveryAmonut ; // 배송비등록
	Button btn_useadditionalDeliveryInfo;
	Text txt_basic_deilvery_fee;
	Label lbl_basic_delivery_fee;
  	Label lbl_won;
  	Text txt_conditional_deilvery_fee;
  	Label lbl_conditionalDeliveryInfo;
	Label lbl_conditionalDeliveryInfo2;
	Label lbl_conditional_hideText;
	
	
	protected void setCategsmall(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("3");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue()); //대분류
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(key);
		dto.setShopcd(shopcd);
		dto.setApikey(apiKey);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		// On a cache hit the remote call is skipped entirely, so a list stays as first loaded
		// until the dialog is recreated.
		if(L4_contents.containsKey(key)){
			detail = L4_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				// Level 4 options are requested with catSelect "3" from the context registered
				// under "4". The next two methods follow the same offset.
				ctx = ShopCategoryContext.getContext(shopcd, "4");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd());
						list.add(catdto.getCatdtlnm());
						detail.add(list);
					}
					// The list is cached only after every result row was copied. An empty result
					// is cached too, but a failure or a null context caches nothing, so the next
					// selection retries.
					L4_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
			}
		}
		// Binding runs even after a failure, leaving only the placeholder entry. Columns 0 and 1
		// of each row are the code and the name.
		scb_categdetcd.setCodeBind(detail, 0, 1 ,"CLASS_CD4").build("-- 세분류 선택 --" );
	}
	
	private void setCategDetail(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("4");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue()); //대분류
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());
		dto.setCatdtlcd(key);
		dto.setShopcd(shopcd);
		dto.setSdcatemath(contents_match);
		
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L5_contents.containsKey(key)){
			detail = L5_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "5");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd2());
						list.add(catdto.getCatdtlnm2());
						detail.add(list);
					}
					L5_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
			}
		}
		scb_categdetcd2.setCodeBind(detail, 0, 1 ,"CLASS_CD5").build("-- 세분류 선택 2 --" );
	}
	
	protected void setCategDetail2(String key) {
		IShopCategoryCommand ctx = null;
		ShopCategoryDto dto = new ShopCategoryDto();
		dto.setShop_userid(shopId);
		dto.setShopPw(shopPw);
		dto.setCatSelect("5");
		dto.setCatlrgcd(scb_categlagcd.getSelectionValue()); //대분류
		dto.setCatmidcd(scb_categmidcd.getSelectionValue());
		dto.setCatsmacd(scb_categsmlcd.getSelectionValue());
		dto.setCatdtlcd(scb_categdetcd.getSelectionValue());
		dto.setCatdtlcd2(key);
		dto.setShopcd(shopcd);
		dto.setSdcatemath(contents_match);
		List<List<String>> detail = new ArrayList<List<String>>();
		if(L6_contents.containsKey(key)){
			detail = L6_contents.get(key);
		} else {
			List<ShopCategoryDto> args = Arrays.asList(dto);
			List<ShopCategoryDto> resultList = new ArrayList<ShopCategoryDto>();
			try {
				ctx = ShopCategoryContext.getContext(shopcd, "6");
				if(ctx != null) {
					((IShopListener) ctx).addEventListner(this);
					resultList = ctx.Completed(args);
					for(ShopCategoryDto catdto : resultList) {
						List<String> list = new ArrayList<String>();
						list.add(catdto.getCatdtlcd3());
						list.add(catdto.getCatdtlnm3());
						detail.add(list);
					}
					L6_contents.put(key, detail);
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, e.getMessage() );
			}
		}
		scb_categdetcd3.setCodeBind(detail, 0, 1 ,"CLASS_CD6").build("-- 세분류 선택 3 --" );
	}
	
	/**
	 * Unchecking clears the category number and name in both the text fields and catDto, so a
	 * disabled panel keeps no stale value.
	 */
	protected void setcategSetting() {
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
	 * 배송비 사용여부 체크 셋팅
	 */
	protected void setDeliverycostsetting() {
		
		// With no radio selected, the radios are enabled but the fee fields keep their previous
		// state.
		if(btn_useadditionalDeliveryInfo.getSelection() ){
			btn_free.setEnabled(true);
			btn_pay.setEnabled(true);
			btn_conditionalFree.setEnabled(true);
			
			//무료 클릭시
			if (btn_free.getSelection() ) {
				// Only the free option touches btnAddDeliveryAmonut; the other branches leave it
				// as it was.
				btnAddDeliveryAmonut.setEnabled(true);
				lbl_basic_delivery_fee.setEnabled(false);
				txt_basic_deilvery_fee.setEnabled(false);
				lbl_won.setEnabled(false);
				
				// 조건부 배송비 설정 비표시
				lbl_conditionalDeliveryInfo.setVisible(false);
				txt_conditional_deilvery_fee.setVisible(false);
				lbl_conditionalDeliveryInfo2.setVisible(false);
				lbl_conditional_hideText.setVisible(false);
				
			} else if(btn_pay.getSelection() ) {
				
				//기본 배송비
				lbl_basic_delivery_fee.setEnabled(true);
				txt_basic_deilvery_fee.setEnabled(true);
				lbl_won.setEnabled(true);
				
				// 조건부 배송비 설정 비표시
				lbl_conditionalDeliveryInfo.setVisible(false);
				txt_conditional_deilvery_fee.setVisible(false);
				lbl_conditionalDeliveryInfo2.setVisible(false);
				lbl_conditional_hideText.setVisible(false);
				
			} else if (btn_conditionalFree.getSelection() ) {
				// 기본 배송비
				lbl_basic_delivery_fee.setEnabled(true);
				txt_basic_deilvery_fee.setEnabled(true);
				lbl_won.setEnabled(true);
				
				// 조건부 배송비 설정 표시
				lbl_conditionalDeliveryInfo.setVisible(true);
				txt_conditional_deilvery_fee.setVisible(true);
				lbl_conditionalDeliveryInfo2.setVisible(true);
				lbl_conditional_hideText.setVisible(true);
			}
		} 
		else {
			btn_free.setEnabled(false);
			btn_pay.setEnabled(false);
			btn_conditionalFree.setEnabled(false);
			
			lbl_basic_delivery_fee.setEnabled(false);
			txt_basic_deilvery_fee.setEnabled(false);
			lbl_won.setEnabled(false);
			
			// 조건부 배송비 설정 비표시
			lbl_conditionalDeliveryInfo.setVisible(false);
			txt_conditional_deilvery_fee.setVisible(false);
			lbl_conditionalDeliveryInfo2.setVisible(false);
			lbl_conditional_hideText.setVisible(false);
		}
	}
	
	/** 
	 * 배송비/교환반품지 템플릿 데이터 호출
	 */
	public void getTemplate() {
		
		List<CodeItem> datas = new ArrayList<CodeItem> ();
		
		// The order DTO's API key is sent as the X-Merchant-ID header on every request below.
		String merchantId = shopOrderMstDto.getApikey();	
		String loginId = shopOrderMstDto.getShop_userid();
		String password = shopOrderMstDto.getShopPw();
		
		// An empty anonymous implementation is enough here because only getTossCookies is used
		// from the interface.
		IShopCommonLogin is = new IShopCommonLogin() {};
		
		Map<String,String> cookies = new HashMap<String, String>();
		   try {
			   // If login fails, nothing is fetched and both template combos keep their previous
			   // contents.
			   cookies = is.getTossCookies(loginId, password);
			 }catch (Exception e) { return; }
		
		// Locations are fetched before templates because template entries look up their location
		// names in locationMap by locationId.
		String[] locationTypes = new String[] {
				"delivery-location",
				"exchange-refund-location"
			};
			
			for (String locType : locationTypes) 
			{
				try {
					
					String locationUrl = "https://api-public.toss.im/api-public/v2/shopping-internal/merchants/group-delivery/" + locType;
					
					Connection.Response locationResponse = Jsoup.connect(locationUrl)
							.cookies(cookies)
							.header("X-Merchant-ID", merchantId)
							.ignoreContentType(true)
							.method(Connection.Method.GET)
							.execute();
					
					JsonParser jsonParser = new JsonParser();
	                JsonObject locationJson = jsonParser.parse(locationResponse.body()).getAsJsonObject();
	                JsonArray locationItems = locationJson.getAsJsonObject("success").getAsJsonArray("items");
					
	                for (JsonElement locElem : locationItems) 
	                { 
	                	JsonObject locObj = locElem.getAsJsonObject(); 
	                	int id = locObj.get("id").getAsInt();
	                	// Delivery locations carry their label under "name" and exchange-refund
	                	// locations under "address".
	                	String name = locType.equals("delivery-location") 
                				? locObj.get("name").getAsString() 
                				: locObj.get("address").getAsString(); // 장소 이름 키가 다름 
                			locationMap.put(id, name);
	                }
				} catch (Exception e) { }
			}
		
		String[] types = new String[] {
			"delivery-templates",
			"exchange-refund-templates"
		};
		
		for (String type : types) 
		{
			try {
				Connection.Response response = Jsoup.connect("https://api-public.toss.im/api-public/v2/shopping-internal/merchants/group-delivery/" + type)
	                    .cookies(cookies)
	                    .header("X-Merchant-ID", merchantId)
	                    .ignoreContentType(true)
	                    .method(Connection.Method.GET)
	                    .execute();
						
						JsonParser jsonParser = new JsonParser();
		                JsonObject jsonObject = jsonParser.parse(response.body()).getAsJsonObject();
		                String resultType = jsonObject.get("resultType").getAsString();
		                 
		                // Any other resultType leaves this template type's list and combo
		                // untouched.
		                if (resultType.equals("SUCCESS")) 
		                {
		                	
		                	JsonArray items = jsonObject.getAsJsonObject("success").getAsJsonArray("items");
		                	String appMethod = "";
		                	
		                	for (JsonElement item : items) 
		                	{
		                		JsonObject templateObj = item.getAsJsonObject();
		                		// Each item gets its own DTO. This local hides the tossDto field,
		                		// which this method leaves unchanged.
		                		ShopProductTossShoppingAdditionDto tossDto = new ShopProductTossShoppingAdditionDto();
		                		
		                		if (type.equals("delivery-templates")) 
		                		{
		                			tossDto.setDelivery_temp_id(templateObj.get("id").getAsString());
		                			tossDto.setDelivery_temp_name(templateObj.get("name").getAsString());
		                			tossDto.setDeliveryMethod(templateObj.get("deliveryMethod").getAsString());
		                			tossDto.setGroupDelivery(templateObj.get("isGroupDelivery").getAsBoolean());
		                			
		                			// An absent or JSON-null locationId leaves both location
		                			// fields at their DTO defaults.
		                			if (!templateObj.has("locationId") || templateObj.get("locationId").isJsonNull()) {} 
		                			else { 
		                				tossDto.setLocationId(templateObj.get("locationId").getAsString());
		                				// The template's locationId arrives as a string and is
		                				// parsed to match the map's integer keys. An id with no
		                				// location entry yields a null name, and a non-numeric id
		                				// throws, ending this template type's pass.
		                				tossDto.setGroupDeliveryName(locationMap.get(Integer.parseInt(tossDto.getLocationId())));
		                			}
		                				
		                			tossDto.setDeliveryFeeType(templateObj.get("deliveryFeeType").getAsString());
		                			tossDto.setDeliveryCost(templateObj.get("deliveryFee").getAsInt());
		                			tossDto.setCanBeDeliveredLongDistance(templateObj.get("isJejuAndIslandsMountainsDelivery").getAsBoolean());
		                			tossDto.setJejuDeliveryFee(templateObj.get("jejuDeliveryFee").getAsInt());
		                			tossDto.setLongDistanceDeliveryCost(templateObj.get("islandsMountainsDeliveryFee").getAsInt());
		                			
		                			// An absent or null minimumPurchasePrice leaves the
		                			// free-shipping threshold at its DTO default.
		                			if (!templateObj.has("minimumPurchasePrice") || templateObj.get("minimumPurchasePrice").isJsonNull()) {} 
		                			else
		                				tossDto.setFreeAmtCond(templateObj.get("minimumPurchasePrice").getAsInt());
		                			deliveryTemplateList.add(tossDto);
		                		}
		                		else if (type.equals("exchange-refund-templates"))
		                		{
		                			tossDto.setExchangeOrReturn_temp_id(templateObj.get("id").getAsString());
		                			tossDto.setExchangeOrReturn_temp_name(templateObj.get("name").getAsString());
		                			tossDto.setRefundExchangeLocationId(templateObj.get("locationId").getAsString());
		                			tossDto.setRefundExchangeName(locationMap.get(Integer.parseInt(tossDto.getRefundExchangeLocationId())));
		                			tossDto.setBothWaysDeliveryCost(templateObj.get("refundOneWayDeliveryFee").getAsInt());
		                			tossDto.setExchangeRoundTripDeliveryFee(templateObj.get("exchangeRoundTripDeliveryFee").getAsInt());
		                			// The placeholder value "__deprecatedFieldValue" is shown as
		                			// the default application method label instead.
		                			appMethod = templateObj.get("applicationMethodDescription").getAsString().equals("__deprecatedFieldValue") 
		                					? "기본 신청 방법" 
		                					: templateObj.get("applicationMethodDescription").getAsString();
		                			tossDto.setApplicationMethodDescription(appMethod);
		                			tossDto.setApplicationTermDescription(templateObj.get("applicationTermDescription").getAsString());
		                			exchangeOrReturnTemplateList.add(tossDto);
		                		}
		                	}
		                	if (type.equals("delivery-templates")) 
		                	{
		                		// The combo is rebuilt from the whole field list, which this
		                		// method only appends to. A second call therefore shows the
		                		// earlier entries again. The combo is bound only after every item
		                		// parsed; if one item throws, items already appended stay in the
		                		// list but the combo is not rebuilt.
		                		datas = deliveryTemplateList.stream().map(p -> new CodeItem(p.getDelivery_temp_id(), p.getDelivery_temp_name())).collect(Collectors.toList());
		                		scb_deliveryTemplate.setDataSource(datas);
		                	}
		                	else if (type.equals("exchange-refund-templates")) 
		                	{
		                		datas = exchangeOrReturnTemplateList.stream().map(p -> new CodeItem(p.getExchangeOrReturn_temp_id() , p.getExchangeOrReturn_temp_name())).collect(Collectors.toList());
		                		scb_exchangeOrReturnTemplate.setDataSource(datas);
		                	}
		                }
			} catch (Exception e) { }
		}
	}
}
