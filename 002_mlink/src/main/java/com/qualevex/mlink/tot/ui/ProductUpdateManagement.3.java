package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class ProductUpdateManagement extends Composite {

	//전역변수
	public static String TITLE = "상품수정";
	
	public List<ShopProductDto> datasource = null;

	//콤보박스
	private Combo cb_paing;
	private Combo cb_choicepage;
	
	//테이블
	GridTableViewer gridTableViewer; 	//테이블 뷰
	Grid grid;
	
	// 총 갯수
	int allcount = 0;

	// 전체 페이지 수
	private int totalpage;

	// 페이지 번호별 상품 목록
	Map<Integer, List<ProductItemDto>> totalList = null;

	private Text txt_search;
	
	ShopCombo scb_searchstats;
	
	private ShopCombo scb_domemall;

	private Text txt_datafrom;
	
	private Text txt_datato;
	
		
	/**
	 * 디비정보 임시 저장
	 */
	private static class ShopCateItem{
		/**
		 * Filled by Jackson through the setters from each product's shop_cid_info JSON array.
		 */
		private String cid;
		private String shopcd;
		private String esm_auction;
		private String esm_gmarket;
		public String getCid() {
			return cid;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
		public String getShopcd() {
			return shopcd;
		}
		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
		public String getEsm_auction() {
			return esm_auction;
		}
		public void setEsm_auction(String esm_auction) {
			this.esm_auction = esm_auction;
		}
		public String getEsm_gmarket() {
			return esm_gmarket;
		}
		public void setEsm_gmarket(String esm_gmarket) {
			this.esm_gmarket = esm_gmarket;
		}
	}
	
	
	/***********************************************
	 * 한달,오늘,어제 등 기간 셋팅
	 * @param data
	 * @return
	 ***********************************************/
	public String[] setDefaultDate(String data) {
		// Returned whatever the period is. The visible result of this method is the two date
		// fields it fills.
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		
		// A null argument makes the switch throw NullPointerException. An unknown value leaves
		// both date fields unchanged.
		switch (data) {
		case "week1":
			Calendar c1 = Calendar.getInstance();

			// 오늘날짜에서 -7 일한다.
			c1.add(Calendar.DATE, -7);

			// date형으로 받음
			Date resultdate1 = c1.getTime();

	        String aa = new  SimpleDateFormat( "yyyy-MM-dd").format(resultdate1 );
	        	
			txt_datafrom.setText( aa );
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
			break;
		case "month1":
			
			Calendar c2 = Calendar.getInstance();
			// Calendar clamps the day: one month back from the 31st lands on the last day of the
			// shorter month.
			c2.add(Calendar.MONTH, -1);
			Date resultdate2 = c2.getTime();
	        String bb = new  SimpleDateFormat( "yyyy-MM-dd").format(resultdate2 );
			
			txt_datafrom.setText(bb);
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
			break;
		case "month3":
			Calendar c3 = Calendar.getInstance();
			c3.add(Calendar.MONTH, -3);
			Date resultdate3 = c3.getTime();
	        String cc = new  SimpleDateFormat( "yyyy-MM-dd").format(resultdate3 );
			txt_datafrom.setText(cc);
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
			
			break;
	    case "어제":
	    	Calendar c5 = Calendar.getInstance();
			c5.add(Calendar.DATE, -1);
			Date resultdate5 = c5.getTime();
	        SimpleDateFormat mSimpleDateFormat1 = new SimpleDateFormat ( "yyyy-MM-dd" );
	        
	        	
	        String mTime1 = mSimpleDateFormat1.format ( resultdate5 );
	    	
	    	// Yesterday is both the start and the end of the range.
	    	txt_datafrom.setText( mTime1 );
			txt_datato.setText( mTime1 );
	    	break;
	    case "오늘":
	        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat ( "yyyy-MM-dd", java.util.Locale.KOREA );
	        Date currentTime = new Date();
	        	
	        String mTime = mSimpleDateFormat.format ( currentTime );
	    	
	    	txt_datafrom.setText( mTime );
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
	    	
	    	break;
	    case "currentmonth":
	    	SimpleDateFormat mSimpleDateFormat2 = new SimpleDateFormat ( "yyyy-MM", java.util.Locale.KOREA );
	    	Date currentTime2 = new Date();
	        String mTime2 = mSimpleDateFormat2.format ( currentTime2 );
	        
	    	// From is always the first day of the current month.
	    	txt_datafrom.setText( mTime2+"-01" );
			txt_datato.setText( YDMATimeUtil.getCurrentDateScheduler() );
	    	
	    	break;
		}
		
		return days;
	}

	/***********************************************
	 * 데이터 검색
	 ***********************************************/
	protected void search(String prodFrom, String prodTo, boolean isSearch) {
		try {
			String searchgubun = scb_searchstats.getSelectionValue();
			String searchtxt = txt_search.getText();
			
			String dome = "";
			if (YDMASessonUtil.getLoginType() == 2) {
				dome = scb_domemall.getSelectionValue();
			}

			String category = "";
			
			String count = "";
			try {
				// A failed count query clears the grid and returns without a message.
				count = ShopProductDao.get().getNewCountShopProdInfoForUpdate(dome, category, searchgubun, searchtxt, prodFrom, prodTo);
			}catch(Exception e) {
				gridTableViewer.setInput(null);
				return;
			}
			try {
				// Checked before the loading bar opens, so the full product query is never run
				// when memory looks insufficient.
				if(!checkMemory(count)) {
					MessageDialog.openInformation(getShell(), TITLE, "여유 메모리가 부족합니다.");
					gridTableViewer.setInput(null);
					return;
				}
			} catch (IOException e) {
				gridTableViewer.setInput(null);
				return;
			}
			
			try (IShopProgress loading = new ShopLoadingBar(getShell())){

				List<ShopProductDto> parents_original = ShopProductDao.get().getNewShopProductInfoForUpdate(dome, category, searchgubun, searchtxt, prodFrom, prodTo);

				if( parents_original.size() == 0 ) {
					// The loading bar is closed before the modal dialog opens; the
					// try-with-resources still closes it again on exit.
					loading.close();
					MessageDialog.openInformation(getShell(), TITLE, "검색된 내용이 없습니다.");

					gridTableViewer.setInput(null);
					return;
				}
				
				Map<String, ProductResultDto> resultProdList = new HashMap<>();
			
						ProductResultDto productDome = getModel(parents_original);
						// Only one entry is ever stored, so the loop below just copies that
						// product list.
						resultProdList.put("1", productDome);

				List<ProductItemDto> datasource = new ArrayList<>();
				for (String key : resultProdList.keySet()) {
					datasource.addAll(resultProdList.get(key).items);
				}

				// The page-size combo text must be numeric. Otherwise the exception is only
				// printed, and the grid and page combo keep their previous state.
				totalList = ShopCommon.getBlockGroup(Integer.parseInt(cb_choicepage.getText()), datasource.size(), datasource);
				// Keys of totalList are used as 1-based page numbers, so combo index i shows i + 1
				// and page 1 is loaded first.
				totalpage = totalList.size();

				cb_paing.removeAll();

				for (int i = 0; i < totalpage; i++) {
					cb_paing.add(String.valueOf(i + 1), i);
				}

				cb_paing.select(0);

				MessageDialog.openInformation(getShell(), TITLE,
						String.format("%s개의 상품을 수신 완료 했습니다.", datasource.size()));

				gridTableViewer.setInput(totalList.get(1));
				//재조정 한다.
				allcount = (totalList.get(1).size());
				
				countReset();
				
				grid.setAutoHeight(true);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Throwable thrown) {
			// 검사 예외를 그대로 다시 던진다.
			throw rethrow$(thrown);
		}
	}
	
	/**
	 * 
	 * @param count
	 * @throws IOException 
	 */
	protected boolean checkMemory(String count) throws IOException {
			// A non-numeric count makes Integer.parseInt throw NumberFormatException, which the
			// IOException handler in search does not catch.
			long freeMemory = Runtime.getRuntime().freeMemory();
		
			// 상품 1개당 약 6992바이트로 필요한 메모리를 추정한다.
			if(freeMemory< (Integer.parseInt(count) * 6992L) ) {
				return false;
			} else {
				return true;
			}
	}
	
	
	/**
	 * 
	 * @param list
	 * @return
	 * @throws IOException
	 */
	public static long getBytesFromList(List<ShopProductDto> list) throws IOException {
		//입력받은 리스트를 ByteArrayOutputStream을 통해 바이트 배열로 변환한다.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();// byteArrayOS
		// The list and its elements must be Serializable, or writeObject throws
		// NotSerializableException. The result is the serialized size in bytes, not the heap size.
		ObjectOutputStream out = new ObjectOutputStream(baos);
		out.writeObject(list);
		out.close();
		
		//ByteArrayOutputStream에 저장된 바이트 배열의 길이를 반환한다.
		return baos.toByteArray().length;
	}
	
	/**
	 * 상품 정보를 화면용 항목 DTO로 변환한다.
	 * @param parents_original
	 * @return
	 */
	private ProductResultDto getModel(List<ShopProductDto> parents_original) {
		
		ProductResultDto prodresult = new ProductResultDto();
		List<ProductItemDto> proditems = new ArrayList<ProductItemDto>();
		try {
			
			
			for (ShopProductDto proddto : parents_original) {
				
				ProductItemDto dto = new ProductItemDto();
				
				dto.setSelect_option(proddto.getSelect_option());	//필수옵션 set
				dto.setIname(proddto.getGoods_nm());	//품명 set

				dto.setSearch(proddto.getGoods_keyword());	//제품검색어 set

				dto.setIcode(proddto.getModel_nm());	//모델명 set

				dto.setBrand(proddto.getBrand_nm());	//브랜드명 set

				dto.setIcode(proddto.getCompayny_goods_cd());	//자체상품코드 set

				
				dto.setVender_code(proddto.getPartner_id());	//업체코드 set
				dto.setKeyword(proddto.getGoods_search());	//추가 검색어 set
				
				dto.setR_delivery_amount(proddto.getDelv_r_cost());

				//set카테고리
				if(!proddto.getClass_cd4().equals("")) {
					dto.setCate_depth("4");
					dto.setCid(proddto.getClass_cd4()
					);
				}else if(!proddto.getClass_cd3().equals("")) {
					dto.setCate_depth("3");
					dto.setCid(proddto.getClass_cd3()
					);
				}else if(!proddto.getClass_cd2().equals("")) {
					dto.setCate_depth("2");
					dto.setCid(proddto.getClass_cd2()
					);
				}else if(!proddto.getClass_cd1().equals("")) {
					dto.setCate_depth("1");
					dto.setCid(proddto.getClass_cd1()
					);
				}
				
				String json = proddto.getShop_cid_info();
				ObjectMapper mapper = new ObjectMapper();

				// Any parse failure aborts the whole conversion. The catch below then returns
				// prodresult without items assigned, and the rows already built are dropped.
				ShopCateItem[] response = mapper.readValue(json, ShopCateItem[].class);
				
				// 판매몰 코드별 카테고리 설정
				for(ShopCateItem shopCateItem : response) {
					// Entries with an empty cid are skipped. A later entry with the same shopcd
					// overwrites the earlier one. Unknown codes are ignored, and a null shopcd
					// makes the switch throw.
					if(!shopCateItem.cid.equals("")) {
						switch (shopCateItem.shopcd) {
						// Only this case and shop00681 also copy an ESM category alongside the
						// shop category.
						case "shop00671":	//옥션(ESM 포함)
							dto.setEs_auction(shopCateItem.getCid());
							dto.setEsm_auction(shopCateItem.getEsm_auction());
							break;
						case "shop0233":
							dto.setEs_seventytwo(shopCateItem.getCid());
							break;
						case "shop0055"://스토어팜
							dto.setEs_storefarm(shopCateItem.getCid());
							break;
						case "shop00031": //11번가
							dto.setEs_11st(shopCateItem.getCid());
							break;
						case "shop00681"://지마켓(ESM 포함)
							dto.setEs_gmarket(shopCateItem.getCid());
							dto.setEsm_gmarket(shopCateItem.getEsm_gmarket());
							break;
						case "shop0287"://위메프
							dto.setEs_wemarket(shopCateItem.getCid());
							break;
						case "shop9982"://토스
							dto.setEs_tossShopping(shopCateItem.getCid());
							break;
						case "shop0106"://멜치 
							dto.setEs_melchi(shopCateItem.getCid());
							break;	
						case "shop0004": //인터파크
							dto.setEs_interpark(shopCateItem.getCid());
							break;
						case "shop0273": //카카오
							dto.setEs_kakao(shopCateItem.getCid());
							break;	
						case "shop0007": //GS샵
							dto.setEs_gsshop(shopCateItem.getCid());
							break;
						case "shop0411": //SSG
							dto.setEs_ssg(shopCateItem.getCid());
							break;
						case "shop0075": //쿠팡
							dto.setEs_coupang(shopCateItem.getCid());
							break;
						case "shop9984": //올웨이즈
							dto.setEs_alwayz(shopCateItem.getCid());
							break;
						case "shop0076": //티몬 
							dto.setEs_tmon(shopCateItem.getCid());
							break;
						case "shop0372": //롯데온
							dto.setEs_lotteon(shopCateItem.getCid());
							break;
							
						}
						
				
					}
					
					
				}

				dto.setText_option(proddto.getText_option());	//텍스트 옵션 set
				dto.setMaker(proddto.getMaker());	//제조사 set
				
				dto.setIcountry(proddto.getOrigin());	//제조국 set
						
				dto.setStatus(proddto.getStatus());	//판매상태 set
				
				dto.setTax(proddto.getTax_yn());	//부가세 set
				dto.setDelivery_type(proddto.getDelv_type());		//배송비 타입 set
				dto.setDelivery_amount(proddto.getDelv_cost());	//배송비 set
				
				dto.setPrice(proddto.getGoods_cost());	//판매가 set
				
				dto.setPrice(proddto.getGoods_cost());	//판매가 set
				dto.setPrice_consumer(proddto.getGoods_consumer_price());	//소비자가 set
				
				dto.setIslimit(proddto.getIslimit());
				dto.setLimit_price(proddto.getLimit_price());
				dto.setIs_overseas(proddto.getIs_overseas());
				
				dto.setAdult(proddto.getAdult());
				dto.setIsreturn(proddto.getIsreturn());
				
				dto.setItype(proddto.getItype());
				
				// Fixed at ten slots; index 0 holds the main image path, and each slot keeps
				// whatever its getter returns, null included.
				String[] img = new String[10];

				img[0] = proddto.getImg_path();
				img[1] = proddto.getImg_path1();
				img[2] = proddto.getImg_path2();
				img[3] = proddto.getImg_path3();
				img[4] = proddto.getImg_path4();
				img[5] = proddto.getImg_path5();
				img[6] = proddto.getImg_path6();
				img[7] = proddto.getImg_path7();
				img[8] = proddto.getImg_path8();
				img[9] = proddto.getImg_path9();

				dto.setImg(img);
				dto.setContent(proddto.getGoods_remarks());
				dto.setCert_type(proddto.getCert_type());
				dto.setCert(proddto.getCert());
				dto.setCert_no(proddto.getCertno());
				dto.setGosi_code(proddto.getProp1_cd());;
				dto.setGosi1(proddto.getProp_val1());
				dto.setGosi2(proddto.getProp_val2());
				dto.setGosi3(proddto.getProp_val3());
				dto.setGosi4(proddto.getProp_val4());
				dto.setGosi5(proddto.getProp_val5());
				dto.setGosi6(proddto.getProp_val6());
				dto.setGosi7(proddto.getProp_val7());
				dto.setGosi8(proddto.getProp_val8());
				dto.setGosi9(proddto.getProp_val9());
				dto.setGosi10(proddto.getProp_val10());
				dto.setGosi11(proddto.getProp_val11());
				dto.setGosi12(proddto.getProp_val12());
				dto.setGosi13(proddto.getProp_val13());
				dto.setGosi14(proddto.getProp_val14());
				dto.setGosi15(proddto.getProp_val15());
				dto.setGosi16(proddto.getProp_val16());
				dto.setGosi17(proddto.getProp_val17());
				dto.setGosi18(proddto.getProp_val18());
				dto.setGosi19(proddto.getProp_val19());
				dto.setGosi20(proddto.getProp_val20());
				dto.setGosi21(proddto.getProp_val21());
				dto.setGosi22(proddto.getProp_val22());
				dto.setPa_gmarket(proddto.getGmcategnm());

				dto.setDelivery_qty(proddto.getDelv_qty());
				

				proditems.add(dto);
			}
			
			prodresult.items = proditems;
			return prodresult;
			
			
		} //try
		catch (Exception e) {
			e.printStackTrace();
		}
		return prodresult;
	} //func
}
