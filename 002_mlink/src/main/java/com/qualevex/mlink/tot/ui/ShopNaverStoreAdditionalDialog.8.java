package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * Dialog that fills the Naver store option combos (notice, bundle shipping, return courier,
 * release and return addresses, delivery company) from the seller site. The focus and listener
 * overrides below do nothing.
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {
	private ShopOrderMstDto mstdto;
	private ShopCombo scb_notice;
	private ShopCombo scb_bundeldship;
     private ShopCombo scb_retncngexp;
     private ShopCombo scb_outaddr;
     private ShopCombo scb_retaddr;
     private ShopCombo scb_deliverycompany;
	/**
	 * These lists are fields and are not cleared, so every call appends to what earlier calls
	 * added. blist is the exception.
	 */
	List<DeliverycompanyDto> deliverycompanyDto=new ArrayList<DeliverycompanyDto>();
	/**
	 * One delivery company from the companies response. Every field holds the string form produced
	 * by jsonElementNullStr.
	 */
	class DeliverycompanyDto {
		String id;
		String name;
		String usingStatus;
		String exposureOrder;
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getUsingStatus() {
			return usingStatus;
		}
		public void setUsingStatus(String usingStatus) {
			this.usingStatus = usingStatus;
		}
		public String getExposureOrder() {
			return exposureOrder;
		}
		public void setExposureOrder(String exposureOrder) {
			this.exposureOrder = exposureOrder;
		}
		
	}
	List<NaverRetDto> retlist=new ArrayList<NaverRetDto> ();
	List<NaverOutDto> outlist=new ArrayList<NaverOutDto> ();
	List<RetDeliveryCompany> rlist=new ArrayList<RetDeliveryCompany>();
	List<BundleGroup> blist = new ArrayList<BundleGroup>();
	List<Bbs> bbslist = new ArrayList<>();
	/**
	 * One seller notice post. bbsno becomes the combo code and bbstitle the label.
	 */
	class Bbs{
		String bbstitle;
		String bbsno;
		public String getBbstitle() {
			return bbstitle;
		}
		public void setBbstitle(String bbstitle) {
			this.bbstitle = bbstitle;
		}
		public String getBbsno() {
			return bbsno;
		}
		public void setBbsno(String bbsno) {
			this.bbsno = bbsno;
		}
		
	}
	/**
	 * Logs in, then fills the combos in this order: delivery companies, return courier, notices,
	 * addresses, bundle groups. Any exception ends the method with no message, so combos filled
	 * before the failing step keep their data and later ones stay as they were.
	 */
	protected void getreturnexp() {
		try {
			String loginId = mstdto.getShop_userid();
		     String password = mstdto.getShopPw();
		     String shopid = mstdto.getShopid();
		     String authkey = mstdto.getAuthkey1();
		     JsonParser jsonparser = new JsonParser();
 		     // The anonymous class has an empty body, so IShopCommonLogin must leave no abstract
 		     // methods, and loginCookie comes from the interface's default methods.
 		     IShopCommonLogin SCL = new IShopCommonLogin() {};
			Map<String, String> cookies = new HashMap<String, String>();
			// With two or more comma-separated parts, only the first two go to the login as extra
			// arguments. For example, "a,b,c" passes "a" and "b". With a single part, the
			// five-argument login is used.
			List<String> list = Arrays.asList(mstdto.getApikey().split(","));
			if (list != null && list.size() > 1) {
				cookies = SCL.loginCookie(loginId, password, shopid, true, authkey, list.get(0), list.get(1));
			}else {
				cookies = SCL.loginCookie(loginId, password, shopid, true, authkey);				
			}
		     // The same user agent is sent on every request below except the bundle-group one.
		     String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/109.0.0.0 Safari/537.36";
		     // ignoreHttpErrors keeps an error status from throwing here. The body is still
		     // parsed, and a non-array body then fails the JsonArray cast.
		     Connection.Response newPIrs = Jsoup.connect("https://sell.smartstore.naver.com/api/product/delivery/companies")
		                .cookies(cookies)
		                .userAgent(userAgent)
		                .header("Host","sell.smartstore.naver.com")
		                .method(Connection.Method.GET)
		                .ignoreContentType(true)
		                .followRedirects(true)
		                .ignoreHttpErrors(true)
		                .execute();
		     JsonArray jsonarraynewPIrs = (JsonArray) jsonparser.parse(newPIrs.body());  
		     for(int i=0;i<jsonarraynewPIrs.size();i++) {
		    	 JsonObject data = (JsonObject) jsonarraynewPIrs.get(i);
		    	 DeliverycompanyDto dto=new DeliverycompanyDto();
		    	 
		    	 dto.setId(ShopCommon.jsonElementNullStr(data.get("id")));
		    	 dto.setName(ShopCommon.jsonElementNullStr(data.get("name")));
		    	 dto.setUsingStatus(ShopCommon.jsonElementNullStr(data.get("usingStatus")));
		    	 dto.setExposureOrder(ShopCommon.jsonElementNullStr(data.get("exposureOrder")));
		    	 
		    	 deliverycompanyDto.add(dto);
		    	 // The combo source is rebuilt from the whole list on every pass, so after the
		    	 // loop it holds every company from this response plus any from earlier calls.
		    	 List<CodeItem> data_ = deliverycompanyDto.stream()
		    	         .map(p -> new CodeItem(p.getId(), p.getName()))
		    	         .collect(Collectors.toList());
		    	 scb_deliverycompany.setDataSource(data_);
		     }	
		    // No ignoreHttpErrors on this request, so Jsoup throws on an error status and the
		    // remaining steps are skipped.
		    Connection.Response newPIrs__ = Jsoup.connect("https://sell.smartstore.naver.com/api/judgment?_action=list&ing=true&represent=true")
	                .cookies(cookies)
	                .userAgent(userAgent)
	                .header("Host","sell.smartstore.naver.com")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .execute();
		    String responseBody=newPIrs__.body();
		    JsonObject responseObject = (JsonObject) new JsonParser().parse(responseBody);
		    // loginAccountNo is the path segment of the next request, so this call must come
		    // before it.
		    String loginAccountNo = responseObject.get("loginAccountNo").getAsString();
		    Connection.Response response = Jsoup.connect("https://sell.smartstore.naver.com/api/products/return-delivery-companies/" + loginAccountNo + "?_action=initReturnDeliveryCompanies")
	                .cookies(cookies)
	                .userAgent(userAgent)
	                .referrer("https://sell.smartstore.naver.com/")
	                .method(Connection.Method.GET)
	                .ignoreContentType(true)
	                .followRedirects(true)
	                .ignoreHttpErrors(true)
	                .execute();
		    JsonObject json = (JsonObject) jsonparser.parse(response.body());
		    // Only the PRIMARY entry is read, so each call adds exactly one return courier to
		    // rlist.
		    JsonObject companies = (JsonObject) json.get("companies");
		    JsonObject PRIMARY = (JsonObject) companies.get("PRIMARY");
		   //반품회수지배송회사번호
		     RetDeliveryCompany rdto=new RetDeliveryCompany();
		     rdto.setRegDate(ShopCommon.jsonElementNullStr(PRIMARY.get("regDate")));
		     rdto.setModDate(ShopCommon.jsonElementNullStr(PRIMARY.get("modDate")));	   
		     rdto.setRetDeliveryId(ShopCommon.jsonElementNullStr(PRIMARY.get("id")));
		     rdto.setRetDeliveryAccountNo(ShopCommon.jsonElementNullStr(PRIMARY.get("accountNo")));
		     rdto.setRetDeliveryCompanyPriorityType(ShopCommon.jsonElementNullStr(PRIMARY.get("returnDeliveryCompanyPriorityType")));
		     rdto.setNaverPayAppointment(ShopCommon.jsonElementNullStr(PRIMARY.get("naverPayAppointment")));
		     rdto.setDeliveryCompanyName(ShopCommon.jsonElementNullStr(PRIMARY.get("deliveryCompanyName")));
		     JsonObject modAuditInfo = (JsonObject) PRIMARY.get("modAuditInfo");    
		     // If the key is absent, the audit fields stay unset on rdto.
		     if(modAuditInfo!=null) {
		         rdto.setMemberNo(  ShopCommon.jsonElementNullStr(modAuditInfo.get("memberNo")) );
		         rdto.setRetloginId(  ShopCommon.jsonElementNullStr(modAuditInfo.get("loginId")) );
		         rdto.setName(  ShopCommon.jsonElementNullStr(modAuditInfo.get("name")) );
		         rdto.setMemberType(  ShopCommon.jsonElementNullStr(modAuditInfo.get("memberType")) );
		         rdto.setIp(  ShopCommon.jsonElementNullStr(modAuditInfo.get("ip")) );
		         rdto.setRequestId(  ShopCommon.jsonElementNullStr(modAuditInfo.get("requestId")) );
		         rdto.setAdminViewText(  ShopCommon.jsonElementNullStr(modAuditInfo.get("adminViewText")) );
		     }
		     rlist.add(rdto);
		     List<CodeItem> datas = rlist.stream()
        					.map(p->new CodeItem(p.getRetDeliveryId(),p.getDeliveryCompanyName()))
        					.collect(Collectors.toList());
		    scb_retncngexp.setDataSource(datas);
		    String apiUrl__ = "https://sell.smartstore.naver.com/api/v3/contents/posts/search-limit?postType=SELLER_NOTICE&sellerNo=101187607&title=%EA%B3%B5%EC%A7%80%EC%82%AC%ED%95%AD";
		    Connection.Response noticeResponse = Jsoup.connect(apiUrl__)
		            .cookies(cookies)
		            .userAgent(userAgent)
		            .header("x-current-state", "https://sell.smartstore.naver.com/#/products/create")
		            .referrer("https://sell.smartstore.naver.com/")
		            .method(Connection.Method.GET)
		            .ignoreContentType(true)
		            .followRedirects(true)
		            .execute();
		    JsonArray arrays = (JsonArray) jsonparser.parse(noticeResponse.body());
		     for(int i=0;i<arrays.size();i++) {
		    	 JsonObject data = (JsonObject) arrays.get(i);
		    	 Bbs dto=new Bbs();
		    	 // getAsString throws when id or postTitle is missing, which stops the address and
		    	 // bundle-group steps. The other fields are read through jsonElementNullStr
		    	 // instead.
		    	 dto.setBbsno(data.get("id").getAsString());
		    	 dto.setBbstitle(data.get("postTitle").getAsString());
				bbslist.add(dto);
		    	 List<CodeItem> datass = bbslist.stream()
        					.map(p->new CodeItem(p.getBbsno(),p.getBbstitle()))
        					.collect(Collectors.toList());
		    	 scb_notice.setDataSource(datass);
		     }
		     Connection.Response accountResponse = Jsoup.connect("https://sell.smartstore.naver.com/api/sellers/account?maskApplyTypes=MEMBER&maskApplyTypes=SETTLEMENT")
		            .cookies(cookies)
		            .userAgent(userAgent)
		            .header("x-current-state", " https://sell.smartstore.naver.com/#/seller/info")
		            .referrer("https://sell.smartstore.naver.com/")
		            .method(Connection.Method.GET)
		            .ignoreContentType(true)
		            .followRedirects(true)
		            .execute();
		    JsonObject account = (JsonObject) jsonparser.parse(accountResponse.body());  
		    JsonArray addressBooks = (JsonArray) account.get("addressBooks");
		    for(int i=0;i<addressBooks.size();i++) {
		    	 JsonObject addressBook = (JsonObject) addressBooks.get(i); 
		    	 JsonObject addressInfo = (JsonObject) addressBook.get("addressInfo"); 
		    	 NaverOutDto outDto=new NaverOutDto();
		    	 // toString gives the quoted JSON text, and contains is a substring match. Each
		    	 // address book is tested for both types independently, so one entry can land in
		    	 // the release list, the return list, both, or neither.
		    	 if(addressBook.get("addressBookType").toString().contains("RELEASE")) {
							outDto.setId(ShopCommon.jsonElementNullStr(addressBook.get("id")) ); 
							outDto.setAccountNo(ShopCommon.jsonElementNullStr(addressBook.get("accountNo")) ); 
							outDto.setAlias(ShopCommon.jsonElementNullStr(addressBook.get("alias")) ); 
							outDto.setAddressBookType(ShopCommon.jsonElementNullStr(addressBook.get("addressBookType")) ); 
							outDto.setOverseas1(ShopCommon.jsonElementNullStr(addressBook.get("isOverseas")) ); 
							// addressInfo is read without a null check, so a matching address book
							// must carry an addressInfo object.
							outDto.setApiType(ShopCommon.jsonElementNullStr(addressInfo.get("apiType"))  ); 
							outDto.setAddress(ShopCommon.jsonElementNullStr(addressInfo.get("address")) ); 
							outDto.setBasicAddress(ShopCommon.jsonElementNullStr(addressInfo.get("basicAddress"))  ); 
							outDto.setJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("jibunAddress"))  ); 
							outDto.setRoadNameAddress	(ShopCommon.jsonElementNullStr(addressInfo.get("roadNameAddress"))  ); 
							outDto.setMassiveAddress(ShopCommon.jsonElementNullStr(addressInfo.get("massiveAddress"))  ); 
							outDto.setDetailAddress(ShopCommon.jsonElementNullStr(addressInfo.get("detailAddress"))  ); 
							outDto.setNewZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("newZipCode"))  ); 
							outDto.setOverseas2(ShopCommon.jsonElementNullStr(addressInfo.get("overseas"))  ); 
							outDto.setLatitude(ShopCommon.jsonElementNullStr(addressInfo.get("latitude"))  ); 
							outDto.setLongitude(ShopCommon.jsonElementNullStr(addressInfo.get("longitude"))  ); 
							outDto.setPlaceId(ShopCommon.jsonElementNullStr(addressInfo.get("placeId"))  ); 
							outDto.setNaverMapCode(ShopCommon.jsonElementNullStr(addressInfo.get("naverMapCode"))  ); 
							outDto.setRoadGroupId(ShopCommon.jsonElementNullStr(addressInfo.get("roadGroupId"))  ); 
							outDto.setRepresentAddressType(ShopCommon.jsonElementNullStr(addressInfo.get("representAddressType"))  ); 
							outDto.setFullAddressInfo(ShopCommon.jsonElementNullStr(addressInfo.get("fullAddressInfo")) ); 
							outDto.setZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("zipCode"))); 
							outDto.setHasRoadNameAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasRoadNameAddress")) ); 
							outDto.setHasJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasJibunAddress"))  ); 
				            outlist.add(outDto);
		    	 }
		    	 NaverRetDto retDto=new NaverRetDto();
		    	 if(addressBook.get("addressBookType").toString().contains("REFUND_OR_EXCHANGE")) {
						retDto.setId(ShopCommon.jsonElementNullStr(addressBook.get("id")) ); 
						retDto.setAccountNo(ShopCommon.jsonElementNullStr(addressBook.get("accountNo")) ); 
						retDto.setAlias(ShopCommon.jsonElementNullStr(addressBook.get("alias")) ); 
						retDto.setAddressBookType(ShopCommon.jsonElementNullStr(addressBook.get("addressBookType")) ); 
						retDto.setOverseas1(ShopCommon.jsonElementNullStr(addressBook.get("isOverseas")) ); 
						retDto.setApiType(ShopCommon.jsonElementNullStr(addressInfo.get("apiType"))  ); 
						retDto.setAddress(ShopCommon.jsonElementNullStr(addressInfo.get("address")) ); 
						retDto.setBasicAddress(ShopCommon.jsonElementNullStr(addressInfo.get("basicAddress"))  ); 
						retDto.setJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("jibunAddress"))  ); 
						retDto.setRoadNameAddress	(ShopCommon.jsonElementNullStr(addressInfo.get("roadNameAddress"))  ); 
						retDto.setMassiveAddress(ShopCommon.jsonElementNullStr(addressInfo.get("massiveAddress"))  ); 
						retDto.setDetailAddress(ShopCommon.jsonElementNullStr(addressInfo.get("detailAddress"))  ); 
						retDto.setNewZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("newZipCode"))  ); 
						retDto.setOverseas2(ShopCommon.jsonElementNullStr(addressInfo.get("overseas"))  ); 
						retDto.setLatitude(ShopCommon.jsonElementNullStr(addressInfo.get("latitude"))  ); 
						retDto.setLongitude(ShopCommon.jsonElementNullStr(addressInfo.get("longitude"))  ); 
						retDto.setPlaceId(ShopCommon.jsonElementNullStr(addressInfo.get("placeId"))  ); 
						retDto.setNaverMapCode(ShopCommon.jsonElementNullStr(addressInfo.get("naverMapCode"))  ); 
						retDto.setRoadGroupId(ShopCommon.jsonElementNullStr(addressInfo.get("roadGroupId"))  ); 
						retDto.setRepresentAddressType(ShopCommon.jsonElementNullStr(addressInfo.get("representAddressType"))  ); 
						retDto.setFullAddressInfo(ShopCommon.jsonElementNullStr(addressInfo.get("fullAddressInfo")) ); 
						retDto.setZipCode(ShopCommon.jsonElementNullStr(addressInfo.get("zipCode"))); 
						retDto.setHasRoadNameAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasRoadNameAddress")) ); 
						retDto.setHasJibunAddress(ShopCommon.jsonElementNullStr(addressInfo.get("hasJibunAddress"))  ); 
			            retlist.add(retDto);    	         
		    	 }
		     }
					     
		     // Both address combos use the address-book id as the code and fullAddressInfo as the
		     // label.
		     List<CodeItem> datas_ = 					     
		    		 	 outlist.stream()
		    		 	 .map(p->new CodeItem(p.getId(),p.getFullAddressInfo()))
		    		 	 .collect(Collectors.toList());
		     List<CodeItem> datassss = 					     
	    		 	 retlist.stream()
	    		 	 .map(p->new CodeItem(p.getId(),p.getFullAddressInfo()))
	    		 	 .collect(Collectors.toList());
		     scb_outaddr.setDataSource(datas_);
		     scb_retaddr.setDataSource(datassss);
		     // Only the first page of at most 500 usable groups is requested. Groups beyond that
		     // are never loaded.
		     Connection.Response newPIrs_ = Jsoup.connect("https://sell.smartstore.naver.com/api/delivery-bundle-groups?_action=queryPage&keywordType=NAME&page=0&size=500&totalCount=0&usable=true")
		    		    .cookies(cookies)
		    		    .method(Connection.Method.GET)
		    		    .ignoreContentType(true)
		    		    .followRedirects(true)
		    		    .execute();
		      JsonObject jsontobject = (JsonObject) jsonparser.parse(newPIrs_.body());
	          JsonArray jsonarr = (JsonArray) jsontobject.get("content");
	          // Unlike the other lists, blist is replaced here, so the bundle combo shows only
	          // this response's groups on repeated calls.
	          blist = new ArrayList<>(); // blist를 초기화합니다.
	          for(int i=0;i<jsonarr.size();i++) {
	              JsonObject data = (JsonObject) jsonarr.get(i);
	              BundleGroup dto = new BundleGroup();
	               dto.setAccountNo(ShopCommon.jsonElementNullStr(data.get("accountNo")));
	               dto.setBaseGroup(ShopCommon.jsonElementNullStr(data.get("baseGroup")));
	               dto.setDeliveryFeeChargeMethodType(ShopCommon.jsonElementNullStr(data.get("deliveryFeeChargeMethodType")));
	               dto.setId(ShopCommon.jsonElementNullStr(data.get("id")));
	               dto.setName(ShopCommon.jsonElementNullStr(data.get("name")));
	               dto.setRegisterDate(ShopCommon.jsonElementNullStr(data.get("registerDate")));
	               dto.setUsable(ShopCommon.jsonElementNullStr(data.get("usable")));
	              blist.add(dto);
	          }
	          List<CodeItem> datasss = blist.stream()
                      .map(p -> new CodeItem(p.getId(), p.getName()))
                      .collect(Collectors.toList());
	          scb_bundeldship.setDataSource(datasss);
		    YDMAStringUtil.Print();
		}catch(Exception e) {}
	}
	/**
	 * Focus events are ignored.
	 */
	@Override
	public void focusLost(FocusEvent arg0) {
	}
	@Override
	public void focusGained(FocusEvent arg0) {
		
	}
	/**
	 * Listener registration and events are ignored, so nothing outside the dialog is notified when
	 * a combo changes.
	 */
	@Override
	public void addEventListner(IShopListener setDeliverCompanyActionPerformed) {
	}
	@Override
	public void onEvent(String string) {
	}
	}
