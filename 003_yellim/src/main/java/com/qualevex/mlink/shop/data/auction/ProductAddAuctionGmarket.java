/*
 * Pulls the seller's product list from a remote item-management endpoint in pages of 100 and syncs
 * it into the local product tables. Each page's JSON rows become ProductDTO values. A row whose
 * manage code already exists locally updates that product. An unknown row is created only when its
 * status maps to 8000: it is saved as a new item through DomesinShopDao, then reloaded and updated
 * like the others. A progress monitor is updated throughout, and cancelling it stops the run.
 */
package com.qualevex.mlink.shop.data.auction;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.ProductAddOptionDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.service.IProductAddService;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

/**
 * IProductAddService implementation whose whole sync runs inside complate, with a 30-second pause
 * between pages.
 */
public class ProductAddAuctionGmarket implements IProductAddService{

	public ProductAddAuctionGmarket() {
		super();
	}

	/**
	 * Returns null; this class does its listing and saving in complate.
	 */
	@Override 
	public  List<ProductDTO> excute(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		return null;
	}
	/**
	 * Loops page by page until the server sends no data, a response fails to parse, or the monitor
	 * is cancelled. It then returns totlaSyncList. cookies must hold an authenticated session for
	 * the endpoint.
	 */
	@Override 
	public  List<ProductDTO>  complate(ShoppingmallDTO shopInfo, ProductAddOptionDTO searchOption, Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor) throws Exception {
		List<ProductDTO> syncList = new ArrayList<ProductDTO>();
		List<ProductDTO> totlaSyncList = new ArrayList<ProductDTO>();
		boolean flag=true;
		int idx = 1;
		int saveTotal = 0;
		int start=0,limit=100;
		int progress = 0;
		// shop0067 queries SiteId "1"; every other shop code queries SiteId "2".
		String site = (shopInfo.getSHOPCD().equals("shop0067"))? "1":"2";
		while(flag)
		{
			// idx is the 1-based page number and start is the row offset. Page 1 sends start 0,
			// page 2 sends start 100, and so on.
			String param = SetStringParam(start,idx,site,shopInfo,searchOption);
			syncList = new ArrayList<ProductDTO>();
			Connection.Response rs = Jsoup.connect("https://www.esmplus.com/Sell/Items/GetItemMngList?_dc=")
			        .timeout(5 * 60 * 1000).cookies(cookies)
			        .header("Host", "www.esmplus.com")
			        .header("Origin", "https://www.esmplus.com")
			        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/107.0.0.0 Safari/537.36")
			        .header("Content-Length",Integer.toString(param.length()))
			        .requestBody(param)
			        .referrer("https://www.esmplus.com/Sell/Items/ItemsMng?menuCode=TDM100")
			        .method(Connection.Method.POST).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();
			String body = rs.body();	
			JsonParser jsonparser = new JsonParser();
			JsonObject jsonobject = null;
			try
			{
				// A body that is not a JSON object, such as an HTML error page (HTTP errors are
				// ignored), ends the sync with what has been returned so far.
				jsonobject = (JsonObject) jsonparser.parse(body);
			}catch(Exception e)
			{
				return totlaSyncList;
			}

			JsonArray playListInformationArray = jsonobject.getAsJsonArray("data");
			// An empty or missing data array is the normal end of paging. With 250 items, requests
			// go out at start 0, 100, 200 and 300, and the fourth one stops the loop.
			if(playListInformationArray == null || playListInformationArray.size() == 0)
				break;
			saveTotal = jsonobject.get("total").getAsInt();
			JsonArray jsonArray = (JsonArray) jsonobject.get("data");
			start=start+limit;
			if(jsonArray == null || jsonArray.size() == 0)
				flag = false;
			// The task is begun once, on the first page, sized by the server's reported total.
			if(idx==1)
				monitor.beginTask("데이터 가지고 오는중입니다.", saveTotal);
			idx++;
			syncList = new ArrayList<ProductDTO>();
			for (int i = 0; i < jsonArray.size(); i++) 
			{
				JsonObject data =  (JsonObject) jsonArray.get(i);
				ProductDTO syncDto = new ProductDTO();
				syncDto.setGoods_nm(ShopCommon.jsonElementNullStr(data.get("GoodsName")));
				syncDto.setShopprodno(ShopCommon.jsonElementNullStr(data.get("SiteGoodsNo")));
				String time = ShopCommon.jsonElementNullStr(data.get("DispStartDate"));
				// Keeps only the text between the first "(" and the first ")", so "X(123)Y"
				// becomes "123". Both parentheses must be present, or substring throws.
				time = time.substring(time.indexOf("(") + 1,time.indexOf(")"));
				String end = ShopCommon.jsonElementNullStr(data.get("DispEndDate"));
				end = end.substring(end.indexOf("(") + 1,end.indexOf(")"));
				// An empty start date falls back to the current time in the YD format before
				// conversion.
				syncDto.setInsertdt(YDMATimeUtil.getLondtoDate((time.equals(""))?YDMATimeUtil.getCurrentTimeByYDFormat():time));
				syncDto.setSaleenddt(YDMATimeUtil.getDate1(end));
				syncDto.setSaleStatusCd(ShopCommon.jsonElementNullStr(data.get("StatusCode")));
				// The single SellPrice value fills the market, sale and consumer price fields
				// alike.
				syncDto.setMarket_price(ShopCommon.jsonElementNullInt(data.get("SellPrice")));
				syncDto.setGoods_price(ShopCommon.jsonElementNullInt(data.get("SellPrice")));
				syncDto.setGoods_consumer_price(ShopCommon.jsonElementNullInt(data.get("SellPrice")));
				syncDto.setCompayny_goods_cd(ShopCommon.jsonElementNullStr(data.get("SellManageCode")));
				syncDto.setQty(ShopCommon.jsonElementNullInt(data.get("StockQty")));
				progress++;
				if(saveTotal > 0)
				{
					try
					{
						monitor.subTask("[상품정보 가져오는중...] "+syncDto.getCompayny_goods_cd() + " " + progress + " of " + saveTotal + "...");
						monitor.worked(1);
						if (monitor.isCanceled())
						{
							monitor.done();
							// This break leaves only the row loop; the cancel check after the
							// progress update then exits the page loop.
							break;
						}
					}catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}
				syncList.add(syncDto);
				if(monitor.isCanceled())
				{
					monitor.done();
					break;
				}
			}
			List<ProductDTO> total = new ArrayList<ProductDTO>();
			saveTotal = saveTotal + syncList.size();
			try {
				monitor.subTask("[상품정보 저장중입니다...]");
				monitor.worked(1);
				if (monitor.isCanceled())
				{
					monitor.done();
					break;
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
			List<ProductItemDto> infoTotal = new ArrayList<ProductItemDto>();
			List<ProductDTO> inTotal = new ArrayList<ProductDTO>();
			for (ProductDTO sync : syncList) 
			{
				// Local products are matched by SellManageCode, stored as the company goods code.
				ProductDTO infoDto = ProductDAO.get().selectProductInfo(sync.getCompayny_goods_cd());
				if(infoDto == null)
				{
					// An unknown product is created only when its remote status is "11", which
					// getStatusCd maps to "8000". Unknown rows with any other status are skipped.
					if(getStatusCd(sync.getSaleStatusCd()).equals(Integer.toString(8000)))
					{
						ProductDTO inDto = new ProductDTO();
						inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
						inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
						inDto.setGoods_nm(sync.getGoods_nm());
						inDto.setGoods_price(sync.getGoods_price());
						inDto.setGoods_cost(sync.getGoods_price());
						inDto.setMarket_price(sync.getGoods_price());
						inDto.setShopprodno(sync.getShopprodno());
						inDto.setInsertdt(sync.getInsertdt());
						inDto.setSaleenddt(sync.getSaleenddt());
						inDto.setShopcd(shopInfo.getSHOPCD());
						inDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
						inDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
						// New products start with send status 2000, status "1" and the fixed class
						// code 999999999.
						inDto.setSendstats(Integer.toString(2000));
						inDto.setStatus("1");
						inDto.setClass_cd3("999999999");
						ProductItemDto newInfoDto = new ProductItemDto();
						newInfoDto.setIcode(sync.getCompayny_goods_cd());
						newInfoDto.setIname(sync.getGoods_nm());
						newInfoDto.setPrice(sync.getGoods_price());
						newInfoDto.setPrice_consumer(sync.getGoods_price());
						newInfoDto.setStatus("3");
						newInfoDto.setClass_cd3("999999999");
						newInfoDto.setDelivery_qty("0");
						newInfoDto.setIslimit("0");
						newInfoDto.setCate_depth("3");
						newInfoDto.setCert_type("0");
						newInfoDto.setSearch("shop0000");
						// All 24 image slots are filled with empty strings, so no slot is null.
						String[] image = new String[24];
						for (int i = 0; i < image.length; i++) { image[i] = ""; }
						newInfoDto.setImg(image);
						newInfoDto.setDelivery_amount("0");
						infoTotal.add(newInfoDto);
						inTotal.add(inDto);
						try
						{
							monitor.subTask("[상품정보 저장 준비중 입니다...] "+inDto.getCompayny_goods_cd() + "...");
							monitor.worked(1);
							if (monitor.isCanceled())
							{
								monitor.done();
								break;
							}
						}catch(Exception ex)
						{
							YDMAStringUtil.Print();
							ex.printStackTrace();
						}
					}
					// New-product rows never reach the update path or the dedupe list below.
					continue;
				}
				else {
					// Dedupes within this page by company goods code. The first row for a code
					// wins, and later rows with the same code are skipped.
					final ProductDTO find = total.stream().filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny().orElse(null);
					if(find != null)
						continue;
					infoDto.setGoods_nm(sync.getGoods_nm());
					infoDto.setGoods_price(sync.getGoods_price());
					infoDto.setMarket_price(sync.getGoods_price());
					infoDto.setGoods_consumer_price(sync.getGoods_price());
					infoDto.setShopprodno(sync.getShopprodno());
					infoDto.setInsertdt(sync.getInsertdt());
					infoDto.setSaleenddt(sync.getSaleenddt());
					infoDto.setShopcd(shopInfo.getSHOPCD());
					infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
					infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
					// The remote status code is translated to the local send status. A code
					// outside the mapped set yields "".
					infoDto.setSendstats(getStatusCd(sync.getSaleStatusCd()));
					total.add(infoDto);
				}
				if(monitor.isCanceled())
				{
					monitor.done();
					break;
				}
			}
			// A cancel during preparation returns before any database write for this page, so the
			// whole page is discarded.
			if(monitor.isCanceled())
			{
				monitor.done();
				return totlaSyncList;
			}
			if(total.size() > 0)
				ProductDAO.get().setProductInfoInsertNUpdate(total);
			if(infoTotal != null && infoTotal.size() > 0)
			{
				// New items are stored first, so the selectProductInfo call below can find each
				// code and return the stored row to be updated.
				DomesinShopDao.get().saveInfoReverse(infoTotal,monitor);
				List<ProductDTO> ItemList = new ArrayList<ProductDTO>();
				for (ProductDTO inList : inTotal) 
				{
					// The reloaded row is dereferenced directly. Each code is expected to exist
					// now, because saveInfoReverse has just stored it.
					ProductDTO infoDto = ProductDAO.get().selectProductInfo(inList.getCompayny_goods_cd());		
					infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
					infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
					infoDto.setGoods_nm(inList.getGoods_nm());
					infoDto.setGoods_price(inList.getGoods_price());
					infoDto.setGoods_cost(inList.getGoods_price());
					infoDto.setMarket_price(inList.getGoods_price());
					infoDto.setShopprodno(inList.getShopprodno());
					infoDto.setInsertdt(inList.getInsertdt());
					infoDto.setSaleenddt(inList.getSaleenddt());
					infoDto.setShopcd(shopInfo.getSHOPCD());
					infoDto.setShopseq(String.valueOf(shopInfo.getSHOPSEQ()));
					infoDto.setSHOP_USERID(shopInfo.getSHOPPINGID());
					infoDto.setSendstats(Integer.toString(2000));
					infoDto.setStatus("1");
					ItemList.add(infoDto);
					try
					{
						monitor.subTask("[상품정보 저장중입니다...] "+inList.getCompayny_goods_cd() + " " + progress + " of " + saveTotal + "...");
						monitor.worked(1);
						if (monitor.isCanceled())
						{
							monitor.done();
							break;
						}
					}catch(Exception ex)
					{
						YDMAStringUtil.Print();
						ex.printStackTrace();
					}
				}
				ProductDAO.get().setProductInfoInsertNUpdate(ItemList);
			}
			// Waits 30 seconds after every processed page, including the last non-empty one,
			// before asking for the next offset.
			Thread.sleep(30000);
		}
		return totlaSyncList;
	}

	/**
	 * Builds the form body for the list request. It carries a JSON filter in paramsData plus page,
	 * start and a fixed limit of 100. That limit must match the step added to start in complate,
	 * or pages would overlap or leave gaps. The date range and seller id come from the caller, and
	 * every other filter is sent as its default or empty value.
	 */
	private String SetStringParam(int start,int page,String site,ShoppingmallDTO shopInfo,ProductAddOptionDTO searchOption)
	{
		StringBuilder sb = new StringBuilder();
		sb.append("paramsData=");
		sb.append("{\"Keyword\":\"\",");
		sb.append("\"SiteId\":\""+site+"\",");
		sb.append("\"SellType\":0,");
		sb.append("\"CategoryCode\":\"\",");
		sb.append("\"CustCategoryCode\":0,");
		sb.append("\"TransPolicyNo\":0,");
		sb.append("\"StatusCode\":\"\",");
		sb.append("\"SearchDateType\":2,");
		sb.append("\"StartDate\":\""+searchOption.getSTART_DATE()+"\",");
		sb.append("\"EndDate\":\""+searchOption.getEND_DATE()+"\",");
		sb.append("\"SellerId\":\""+shopInfo.getSHOPPINGID()+"\",");
		sb.append("\"StockQty\":-1,");
		sb.append("\"SellPeriod\":0,");
		sb.append("\"DeliveryFeeApplyType\":0,");
		sb.append("\"OptAddDeliveryType\":0,");
		sb.append("\"SellMinPrice\":0,");
		sb.append("\"SellMaxPrice\":0,");
		sb.append("\"OptSelUseIs\":-1,");
		sb.append("\"PremiumEnd\":0,");
		sb.append("\"PremiumPlusEnd\":0,");
		sb.append("\"FocusEnd\":0,");
		sb.append("\"FocusPlusEnd\":0,");
		sb.append("\"GoodsIds\":\"\",");
		sb.append("\"SellMngCode\":\"\",");
		sb.append("\"OrderByType\":11,");
		sb.append("\"NotiItemReg\":-1,");
		sb.append("\"EpinMatch\":-1,");
		sb.append("\"UserEvaluate\":\"\",");
		sb.append("\"ShopCateReg\":-1,");
		sb.append("\"IsTPLUse\":\"\",");
		sb.append("\"GoodsName\":\"\",");
		sb.append("\"SdBrandId\":0,");
		sb.append("\"SdBrandName\":\"\",");
		sb.append("\"IsGiftUse\":\"\"}");
		sb.append("&page="+String.valueOf(page));
		sb.append("&start="+String.valueOf(start));
		sb.append("&limit=100");
		return sb.toString();
	}

	/**
	 * Maps remote sale status codes to local send statuses. 01 gives 9000, 11 gives 8000, both 21
	 * and 22 give 3000, and 31 gives 4000. Any other code returns "".
	 */
	private String getStatusCd(String saleStatusCd) {
		String value = "";
		switch(saleStatusCd)
		{
		case "01":
			value = String.valueOf(9000);
			break;
		case "11":
			value = String.valueOf(8000);
			break;
		case "21":
			value = String.valueOf(3000);
			break;
		case "22":
			value = String.valueOf(3000);
			break;
		case "31":
			value = String.valueOf(4000);
			break;
		}
		return value;
	}

}
