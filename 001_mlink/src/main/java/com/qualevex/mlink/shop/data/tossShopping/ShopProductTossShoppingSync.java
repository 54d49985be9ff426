/*
 * Pulls the merchant's product list from the Toss shopping merchant API page by page and stores it
 * in the local product tables. complate logs in for each page, looks up the merchant id and reads
 * fifty products. For each product it either updates the existing product row or creates a new
 * item plus product row. syncList, saveTotal and applycnt persist across all pages, while total,
 * infoTotal and inTotal are rebuilt for every product. An IProgressMonitor reports progress and
 * can cancel the results loop.
 */
package com.qualevex.mlink.shop.data.tossShopping;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProductSync;
import com.qualevex.mlink.shop.common.ProductSyncService;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domesin.DomesinShopDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IProgressMonitor;
import org.jsoup.Connection.Method;
import org.jsoup.Connection.Response;
import org.jsoup.Jsoup;

public class ShopProductTossShoppingSync  extends ProductSyncService implements IShopProductSync {

  public ShopProductTossShoppingSync(IShopProductSync productsync) {
    super(productsync);
  }

  @Override
  public List<ShopProductDto> excute(ShoppingMallDetailDto dto,
          Map<String, String> cookies, List<String> prodlist, IProgressMonitor monitor)
          throws Exception {

    // Returns an empty list without making any request; products are read by complate.
    return new ArrayList<>();
  }

  @Override
  public List<ShopProductDto> complate(ShoppingMallDetailDto dto, Map<String, String> loginCookies,
          List<String> prodlist, IProgressMonitor monitor) throws Exception {
    List<ShopProductDto> syncList = new ArrayList<>();
    List<ShopProductDto> totlaSyncList = new ArrayList<>();
    boolean flag = true;

    int page = 0;
    int saveTotal = 0;
    int applycnt = 0;

    IShopCommonLogin is = new IShopCommonLogin() {};

    try {

      while (flag) {
        // Fresh cookies are requested from the shop id and password at the start of every page,
        // and the merchant id is looked up again with them.
        Map<String, String> cookies = is.getTossCookies(dto.getShoppingid(), dto.getPassword());

        /**
         * MerchantID 구하기
         */
        Response merchantRs = Jsoup
                .connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
                .cookies(cookies).method(Method.GET).ignoreHttpErrors(true)
                .ignoreContentType(true).followRedirects(true).execute();

        JsonParser jsonParser = new JsonParser();
        JsonObject jsonObject = (JsonObject) jsonParser.parse(merchantRs.body());
        String resultType = jsonObject.get("resultType").getAsString();
        int merchantID = 0;

        if (resultType.equals("SUCCESS")) {
          JsonObject success = (JsonObject) jsonObject.get("success");
          JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
          JsonObject merchantMappingInfo;

          // authkey1 selects the merchant mapping: 0 and 1 both pick the first entry, and n picks
          // entry n-1, so 3 picks index 2. A non-numeric key throws NumberFormatException, and a
          // key past the array's end throws IndexOutOfBoundsException.
          if (Integer.parseInt(dto.getAuthkey1()) == 0) {
            merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
          } else {
            merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(dto.getAuthkey1()) - 1)
                    .getAsJsonObject();
          }

          merchantID = merchantMappingInfo.get("merchantId").getAsInt();
        } else {
          // The outer catch prints this and rethrows it to the caller.
          throw new Exception ("MerchantID를 가져오던 중 에러발생 . . .");
        }

        YDMAStringUtil.Print("page = " + page);

        StringBuilder urlBuilder = new StringBuilder();
        // Pages are zero-based with fifty products each; the empty reviewStatuses and
        // displayStatuses filters are sent as they stand.
        urlBuilder.append(
                "https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/")
                .append(merchantID)
                .append("/v1/products?page=").append(page).append("&size=50&reviewStatuses=&displayStatuses=");

        Response rs = Jsoup.connect(urlBuilder.toString()).cookies(cookies)
                .method(Method.GET).ignoreHttpErrors(true).ignoreContentType(true)
                .followRedirects(true).execute();

        jsonObject = (JsonObject) jsonParser.parse(rs.body());

        JsonObject success = (JsonObject) jsonObject.get("success");
        JsonObject paging = (JsonObject) success.get("paging");

        // Clearing flag only ends the page loop after this page is processed: the results below
        // are still handled and page++ still runs.
        if (!paging.get("hasNext").getAsBoolean()) {
          flag = false;
        }

        JsonArray results = (JsonArray) success.get("results");

        // Each page starts a new task sized by its result count, and each product below reports
        // work twice.
        monitor.beginTask("데이터를 가져오는 중 입니다.", results.size());

        for (int i = 0; i < results.size(); i++) {
          JsonObject productInfo = results.get(i).getAsJsonObject();
          ShopProductDto syncDto = new ShopProductDto();

          syncDto.setGoods_nm(productInfo.get("productName").getAsString());
          syncDto.setShopprodno(productInfo.get("productId").getAsString());
          syncDto.setInsertdt("2024-10-23 23:59:59");
          syncDto.setSaleenddt("2024-12-31 23:59:59");
          syncDto.setMarket_price(productInfo.get("price").getAsString());
          syncDto.setGoods_price(productInfo.get("price").getAsString());
          syncDto.setGoods_consumer_price(productInfo.get("price").getAsString());
          syncDto.setCompayny_goods_cd(productInfo.get("productId").getAsString());
          // Every product gets sale status 8000, so the 8000 check below always passes.
          syncDto.setSaleStatusCd(String.valueOf(8000));
          
          // syncList is never cleared, so it holds every product seen so far across all pages, and
          // the inner loop below revisits all of them for each new product.
          syncList.add(syncDto);
          
          try {
            monitor.subTask("[상품정보를 가져오는 중 입니다.] " + syncDto.getCompayny_goods_cd() + " " + (i + 1) + " of "
                    + results.size() + "...");
            monitor.worked(1);

            if (monitor.isCanceled()) {
              monitor.done();
              // break leaves only the results loop; the page loop goes on while flag is still
              // true.
              break;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          
          // total is recreated for each product, so the duplicate check below only covers the
          // current pass over syncList.
          List<ShopProductDto> total = new ArrayList<>();

          // Adds the running list size rather than one: after three products saveTotal is 1 + 2 +
          // 3 = 6.
          saveTotal += syncList.size();

          try {
            monitor.subTask("[상품정보를 저장 중 입니다.]");
            monitor.worked(1);

            if (monitor.isCanceled()) {
              monitor.done();
              break;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }

          List<ProductItemDto> infoTotal = new ArrayList<>();
          List<ShopProductDto> inTotal = new ArrayList<>();
          for (ShopProductDto sync : syncList) {


            // Looks up an existing row by company goods code; null means the product does not yet
            // exist locally.
            ShopProductDto infoDto = ShopProductDao.get()
                  .getShopInfOne("COMPAYNY_GOODS_CD", sync.getCompayny_goods_cd());
          
            if (infoDto == null) {
              if (sync.getSaleStatusCd().equals(Integer.toString(8000))) {
                ShopProductDto inDto = new ShopProductDto();
              
                // A new product gets the session's company number, the shop's code, sequence and
                // user id, status 0 and class code 999999999; cost and market price both take the
                // Toss price.
                inDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
                inDto.setCompayny_goods_cd(sync.getCompayny_goods_cd());
                inDto.setGoods_nm(sync.getGoods_nm());
                inDto.setGoods_price(sync.getGoods_price());
                inDto.setGoods_cost(sync.getGoods_price());
                inDto.setMarket_price(sync.getGoods_price());
                inDto.setShopprodno(sync.getShopprodno());
                inDto.setInsertdt(sync.getInsertdt());
                inDto.setSaleenddt(sync.getSaleenddt());
                inDto.setShopcd(dto.getShopcd());
                inDto.setShopseq(dto.getShopseq());
                inDto.setShopuserid(dto.getShoppingid());
                inDto.setSendstats(Integer.toString(8000));
                inDto.setStatus("0");
                inDto.setClass_cd3("999999999");
              
                ProductItemDto newInfoDto = new ProductItemDto();
              
                newInfoDto.setIcode(sync.getCompayny_goods_cd());
                newInfoDto.setIname(sync.getGoods_nm());
                newInfoDto.setPrice(sync.getGoods_price());
                newInfoDto.setPrice_consumer(sync.getGoods_price());
                newInfoDto.setStatus("0");
                newInfoDto.setClass_cd3("999999999");
                newInfoDto.setDelivery_qty("0");
                newInfoDto.setIslimit("0");
                newInfoDto.setCate_depth("3");
                newInfoDto.setCert_type("0");
                newInfoDto.setSearch("shop0000");
              
                // The item record carries 24 image slots, each set to an empty string.
                String[] image = new String[24];
              
                for (int j = 0; j < image.length; j++) {
                  image[j] = "";
                }
              
                newInfoDto.setImg(image);
                newInfoDto.setDelivery_amount("0");
              
                infoTotal.add(newInfoDto);
                inTotal.add(inDto);
              }
            } else {
              
            // Skips a code already queued in this pass, so each code appears once in the list sent
            // to setProductInfoInsertNUpdate.
            ShopProductDto find = total.stream()
              .filter(d -> d.getCompayny_goods_cd().equals(infoDto.getCompayny_goods_cd())).findAny()
              .orElse(null);
            
            if (find != null) {
              continue;
            }
            

            // An existing row gets the Toss name, ids and shop fields written over it, and the one
            // Toss price goes into goods, market and consumer price.
            infoDto.setGoods_nm(sync.getGoods_nm());
            infoDto.setGoods_price(sync.getGoods_price());
            infoDto.setMarket_price(sync.getGoods_price());
            infoDto.setGoods_consumer_price(sync.getGoods_price());
            infoDto.setShopprodno(sync.getShopprodno());
            infoDto.setInsertdt(sync.getInsertdt());
            infoDto.setSaleenddt(sync.getSaleenddt());
            infoDto.setShopcd(dto.getShopcd());
            infoDto.setShopseq(dto.getShopseq());
            infoDto.setShopuserid(dto.getShoppingid());
            infoDto.setSendstats(sync.getSaleStatusCd());
            infoDto.setTax_yn("0");

            total.add(infoDto);
            
            if (monitor.isCanceled()) {
              monitor.done();
              break;
            }
            }
          }

          if (monitor.isCanceled()) {
            monitor.done();
            break;
          }
          
          // applycnt adds the rows written for existing products in every pass, so a product
          // updated in several passes is counted each time.
          if (total.size() > 0) {
            applycnt += total.size();
            ShopProductDao.get().setProductInfoInsertNUpdate(total);
          }
          
          if (infoTotal != null &&  infoTotal.size() > 0) {
            // New items are first saved through saveInfoReverse. Each is then read back by code
            // from the product table and given its shop, price and status fields before one more
            // insert-or-update.
            DomesinShopDao.get().saveInfoReverse(infoTotal, monitor);
            
            List<ShopProductDto> ItemList = new ArrayList<>();
            
            for(ShopProductDto inList : inTotal) {
              ShopProductDto infoDto = ShopProductDao.get()
                  .getShopInfOne("COMPAYNY_GOODS_CD", inList.getCompayny_goods_cd());
              
              infoDto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
              infoDto.setCompayny_goods_cd(inList.getCompayny_goods_cd());
              infoDto.setGoods_nm(inList.getGoods_nm());
              infoDto.setGoods_price(inList.getGoods_price());
              infoDto.setGoods_cost(inList.getGoods_price());
              infoDto.setMarket_price(inList.getGoods_price());
              infoDto.setShopprodno(inList.getShopprodno());
              infoDto.setInsertdt(inList.getInsertdt());
              infoDto.setSaleenddt(inList.getSaleenddt());
              infoDto.setShopcd(dto.getShopcd());
              infoDto.setShopseq(dto.getShopseq());
              infoDto.setShopuserid(dto.getShoppingid());
              infoDto.setSendstats(Integer.toString(8000));
              infoDto.setStatus("0");
              infoDto.setTax_yn("0");
              
              ItemList.add(infoDto);
            }
            
            ShopProductDao.get().setProductInfoInsertNUpdate(ItemList);
          }
        }
        // Advances to the next zero-based page; the loop repeats until a page reports no next
        // page.
        page++;
      }
    } catch (Exception e) {
      // Any failure is printed and then rethrown to the caller.
      e.printStackTrace();
      throw e;
    }

    // Logs the summed saveTotal next to the number of existing-product updates written.
    YDMAStringUtil.Print("target = " + saveTotal + "apply = " + applycnt);
    return totlaSyncList;
  }
}
