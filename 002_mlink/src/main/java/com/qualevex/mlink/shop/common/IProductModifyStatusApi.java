/*
 * Pushes status changes, edits and deletions of products already listed on online malls, and
 * records each outcome in the work-management tables. excute first resets each product's send
 * state with setSoldOut, then splits the products into groups by send state and calls
 * modifyProduct once per group with a pass code. complate instead runs a deletion pass that
 * reports each product to the progress bar. modifyProduct logs in, checks that each product exists
 * on the mall, and hands the change to the abstract modifyProductStatusDto; after an edit it
 * refreshes the stored option rows through a lookup method chosen by shop code. The shared send
 * DTO has its product list replaced before and during each pass, so callers must read results from
 * the returned DTO.
 */
package com.qualevex.mlink.shop.common;

import com.coupang.openapi.sdk.Hmac;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOptionDto;
import com.qualevex.mlink.shop.dao.ShopOptionProductInfoDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductOptionDto;
import com.qualevex.mlink.shop.dao.ShopProductSendDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDao;
import com.qualevex.mlink.shop.dao.WorkMngDetailDto;
import com.qualevex.mlink.shop.dao.WorkMngDto;
import com.qualevex.mlink.shop.data.ssgmarket.SSGProductRegService;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Subclasses supply the per-mall requests through the abstract methods. The option-lookup helpers
 * here choose their own endpoint by shop code.
 */
public abstract class IProductModifyStatusApi implements IProduct {
	protected ChromeDriver driver;
	/**
	 * modifyProduct replaces this list before each product, so entries added while one product is
	 * processed are not carried over to the next product's deleteFTPServer call.
	 */
	protected List<String> imageDelete = new ArrayList<>();

	/* 판매/중단 전송 상태가 아닌 상품은 상품 상태값에 맞춰 전송 상태를 다시 지정 */
	public void setSoldOut(ShopProductSendDto shopProductSendDto) {
		// Send states 4100 and 4200 are kept as they are. Any other product takes its send state
		// from its status: "1" gives 4000, "2" gives 3000, "3" gives 2000, and any other status
		// keeps the current value. Because of this, excute puts every product with status 1 to 3
		// into the sold-out group. getSendstats and getStatus must not return null.
		for(ShopProductDto dto : shopProductSendDto.getShopProductDto()) {
			if(!dto.getSendstats().equals(String.valueOf(4100)) && !dto.getSendstats().equals(String.valueOf(4200))){
				if(dto.getStatus().equals("1")) {
					dto.setSendstats(String.valueOf(4000));
				} else if(dto.getStatus().equals("2")) {
					dto.setSendstats(String.valueOf(3000));
				} else if(dto.getStatus().equals("3")) {
					dto.setSendstats(String.valueOf(2000));
				}
			}
		}
	}

    /**
     * Returns true when the mall accepted the change for one product. complate passes status "7"
     * and a null addiDto, so implementations must accept null there. On false, modifyProduct
     * reports the product's existing result text if it is non-empty.
     */
    public abstract boolean modifyProductStatusDto(ShopProductDto prodDto, ShopProductAdditionDto addiDto, ShoppingMallDetailDto shopDtl, String status, ShopProductSendDto shopProductSendDto, Map<String, String> loginCookie) throws Exception;
    public abstract boolean deleteProduct(ShopProductDto shopProductDto) throws Exception;
    /**
     * Both callers treat false as a failure for that product and throw before
     * modifyProductStatusDto is tried.
     */
    public abstract boolean isExistProdNo(ShopProductDto prodDto, ShoppingMallDetailDto shopDtl, Map<String, String> loginCookie) throws Exception;
	@Override
	public ShopProductSendDto complate(ShopProductSendDto shopProductSendDto) throws Exception {
		List<ShopProductDto> shopProductDtos = shopProductSendDto.getShopProductDto();
        Map<String, String> loginCookie = null;
        ShoppingMallDetailDto shoppingMallDetailDto = shopProductSendDto.getShoppingMallDetailDto();

        try {
            // A login failure aborts the whole call before any product is touched.
            loginCookie = getLoginCookies(loginCookie, shoppingMallDetailDto);
        } catch(Exception e) {
            throw new Exception(e);
        }

        // i indexes shopProductDtos alongside the for-each loop. count is the one-based position
        // sent to the progress bar. Both advance once per product, whether it succeeds or fails.
        int i = 0;
		int count = 0;
        for(ShopProductDto shopdto : shopProductDtos) {
			// A new buffer for each product means each progress message shows only the current
			// product.
			StringBuffer buffer = new StringBuffer();

            try {
				count++;
                // The flag set here and the status passed below are both "7", which matches the
                // deletion message reported on success.
                shopProductDtos.get(i).setUpdateFlag("7");
                if(!isExistProdNo(shopProductDtos.get(i), shoppingMallDetailDto, loginCookie)) {
                    throw new Exception("상품등록실패 : 상품번호가 존재하지 않습니다.");
                }

                boolean flag = modifyProductStatusDto(shopProductDtos.get(i), null, shoppingMallDetailDto, "7", shopProductSendDto, loginCookie);
                
                if(flag) {
                    String coment = String.format("-> (%s)_[%s] %s\n-> 정상 삭제 처리되었습니다.", shoppingMallDetailDto.getShopnm(), shopProductDtos.get(i).getCompayny_goods_cd(), shopProductDtos.get(i).getGoods_nm());
					buffer.append(coment);
					YDMAProgressBar.get().setValueBack(buffer.toString(), count);

                    // The DTO is narrowed to this one product so saveProductIn stores only that
                    // product. The loop keeps iterating the local list, so later products are
                    // still processed. The returned DTO therefore holds the last product saved
                    // this way, or the original list if no product succeeded.
                    shopProductSendDto.setShopProductDto(Arrays.asList(shopProductDtos.get(i)));
					WorkMngDao.get().saveProductIn(shopProductSendDto);
                } else {
                    String coment = String.format("-> (%s)_[%s] %s\n-> (a)실패 처리되었습니다.", shoppingMallDetailDto.getShopnm(), shopProductDtos.get(i).getCompayny_goods_cd(), shopProductDtos.get(i).getGoods_nm());
					buffer.append(coment);

					YDMAProgressBar.get().setValueBack(coment, count);
                }
            } catch(Exception e) {
				// Exceptions, including the missing-product error above, are printed and shown
				// with the exception text, and the loop continues.
				String coment = String.format("-> (%s)_[%s] %s\n-> (b)실패 처리되었습니다.", shoppingMallDetailDto.getShopnm(), shopProductDtos.get(i).getCompayny_goods_cd(), shopProductDtos.get(i).getGoods_nm());
				buffer.append(coment);
                e.printStackTrace();

				YDMAProgressBar.get().setValueBack(buffer.toString() + " (" + e + ")", count);
				YDMAStringUtil.Print(e.getMessage());
            }

            i++;
        }
        return shopProductSendDto;
	}

    @Override
    public ShopProductSendDto excute(ShopProductSendDto shopProductSendDto) throws Exception {
		setSoldOut(shopProductSendDto);

		// The first three groups drop products whose shop product number is empty, since those
		// have nothing on the mall to change. getShopprodno must not return null.
		List<ShopProductDto> list_discontinued = shopProductSendDto.getShopProductDto().stream().filter(product -> product.getSendstats().equals(String.valueOf(4100))).filter(product -> !product.getShopprodno().isEmpty()).collect(Collectors.toList());
		List<ShopProductDto> list_continued = shopProductSendDto.getShopProductDto().stream().filter(product -> product.getSendstats().equals(String.valueOf(4200))).filter(product -> !product.getShopprodno().isEmpty()).collect(Collectors.toList());
		List<ShopProductDto> list_soldout = shopProductSendDto.getShopProductDto().stream().filter(product -> product.getSendstats().equals(String.valueOf(4000)) || product.getSendstats().equals(String.valueOf(3000)) || product.getSendstats().equals(String.valueOf(2000))).filter(product -> !product.getShopprodno().isEmpty()).collect(Collectors.toList());
		// These two groups keep products even when their shop product number is empty.
		List<ShopProductDto> list_deleteNinsert = shopProductSendDto.getShopProductDto().stream().filter(product -> product.getSendstats().equals(String.valueOf(6200))).collect(Collectors.toList());
		List<ShopProductDto> list_modify = shopProductSendDto.getShopProductDto().stream().filter(product -> product.getSendstats().equals(String.valueOf(7000)) || product.getSendstats().equals(String.valueOf(6000)) || product.getSendstats().equals(String.valueOf(5000))).collect(Collectors.toList());

		// Each call gets its group by overwriting the DTO's product list, because modifyProduct
		// reads the list from the DTO and replaces it as it runs.
		if(list_discontinued != null && list_discontinued.size() > 0) {
			shopProductSendDto.setShopProductDto(list_discontinued);
			modifyProduct(shopProductSendDto, "8");
		}

		if(list_continued != null && list_continued.size() > 0) {
			shopProductSendDto.setShopProductDto(list_continued);
			modifyProduct(shopProductSendDto, "9");
		}

		if(list_soldout != null && list_soldout.size() > 0) {
			shopProductSendDto.setShopProductDto(list_soldout);
			modifyProduct(shopProductSendDto, "7");
		}
		
		if(list_deleteNinsert != null && list_deleteNinsert.size() > 0) {
			shopProductSendDto.setShopProductDto(list_deleteNinsert);
			// Pass "6" makes modifyProduct send its successful products back through registration.
			modifyProduct(shopProductSendDto, "6");
		}

		if(list_modify != null && list_modify.size() > 0) {
			shopProductSendDto.setShopProductDto(list_modify);
			modifyProduct(shopProductSendDto, "0");
		}

		// The returned list is built on list_modify, so it holds modified products first, then
		// discontinued, sold-out and delete-and-reinsert products. Products from list_continued
		// are not added back.
		if(list_discontinued != null && list_discontinued.size() > 0) {
			list_modify.addAll(list_discontinued);
		}
		if(list_soldout != null && list_soldout.size() > 0) {
			list_modify.addAll(list_soldout);
		}
		if(list_deleteNinsert != null && list_deleteNinsert.size() > 0) {
			list_modify.addAll(list_deleteNinsert);
		}

		shopProductSendDto.setShopProductDto(list_modify);
		return shopProductSendDto;
    }
	
	/**
	 * Shared OkHttp clients: client is used by getSSGMallItemInfo and lotteOnClient by
	 * getLotteOnMallItemInfo. The local variable named client in getvendorItemId is a separate
	 * Apache client that hides this field.
	 */
	final OkHttpClient client = new OkHttpClient().newBuilder().build();

	final OkHttpClient lotteOnClient = new OkHttpClient().newBuilder().build();

    /**
     * Returns "" for a JSON null and the string form otherwise. A member missing from the object
     * comes back from JsonObject.get as a Java null and would throw here.
     */
    public String jsonElementNullStr(JsonElement val) {
        if(val.isJsonNull()) {
            return "";
        } else {
            return val.getAsString();
        }
    }

	/**
	 * One parser instance is shared by getvendorItemId, getMallItemInfo and
	 * getLotteOnMallItemInfo.
	 */
	JsonParser parser = new JsonParser();

    /**
     * Reads the mall's items for one seller product over a signed GET and maps each item to an
     * option DTO. Returns an empty list when the status is not 200.
     */
    private List<ShopProductOptionDto> getvendorItemId(String shopprodno, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
        CloseableHttpResponse response = null;
        CloseableHttpClient client = null;
        List<ShopProductOptionDto> dtos = new ArrayList<>();

        // Errors raised in this block, including the non-SUCCESS message thrown below, are caught
        // and not rethrown. Callers therefore only see a shorter or empty list, and
        // modifyProduct's retry checks for this by comparing list sizes.
        try {
            String URL = "/v2/providers/seller_api/apis/api/v1/marketplace/seller-products/%s";
            String acessKey = shoppingMallDetailDto.getAuthkey1();
            String secretKey = shoppingMallDetailDto.getAuthkey2();

            URL = String.format(URL, shopprodno);
            URIBuilder uriBuilder = new URIBuilder().setPath(URL);
            // The signature is computed from the method and the path alone, for example
            // ".../seller-products/123". That is why scheme, host and port are added to the
            // builder only after signing.
            String authorization = Hmac.generate(
                    "GET", uriBuilder.build().toString(), secretKey, acessKey);
    
                    uriBuilder.setScheme("https")
                    .setHost("api-gateway.coupang.com")
                    .setPort(443);
    
            client = HttpClients.createDefault();
            HttpGet requestPatch = new HttpGet(uriBuilder.build().toString());
            requestPatch.addHeader("Authorization", authorization);
            requestPatch.addHeader("content-type", "application/json");
    
            response = client.execute(requestPatch);
            int status = response.getStatusLine().getStatusCode();
    
            if (status == 200) {
                InputStream is = response.getEntity().getContent();
                BufferedReader br = null;
                br = new BufferedReader(new InputStreamReader(is, "utf-8"));
                JsonObject resObject = (JsonObject)parser.parse(br);
    
                String result = jsonElementNullStr(resObject.get("code"));
                String result_message = jsonElementNullStr(resObject.get("message"));
    
                if(result.equals("SUCCESS")) {
                    JsonObject data = (JsonObject)resObject.get("data");
                    JsonArray items = (JsonArray)data.get("items");
    
                    // Field mapping: sellerProductItemId goes to shopprodsku, itemName to
                    // optspecdes, maximumBuyCount to optvertstock, salePrice to optsafestock, and
                    // originalPrice, parsed as an int, to optaddamt.
                    for(int i = 0; i < items.size(); i++) {
                        JsonObject item = (JsonObject)items.get(i);
                        String maximumBuyCount = jsonElementNullStr(item.get("maximumBuyCount"));
                        String sellerProductItemId = jsonElementNullStr(item.get("sellerProductItemId"));
                        String itemName = jsonElementNullStr(item.get("itemName"));
                        String salePrice = jsonElementNullStr(item.get("salePrice"));
                        String originalPrice = jsonElementNullStr(item.get("originalPrice"));

                        ShopProductOptionDto dto = new ShopProductOptionDto();
                        dto.setShopprodno(shopprodno);
                        dto.setShopprodsku(sellerProductItemId);
                        dto.setOptspecdes(itemName);
                        dto.setOptvertstock(maximumBuyCount);
                        dto.setOptsafestock(salePrice);
                        dto.setOptaddamt(Integer.parseInt(originalPrice));

                        dtos.add(dto);
                    }
                } else {
                    throw new Exception(result_message);
                }
            }
		} catch(Exception e) {
		} finally {
            // The response is closed before the client. An IOException while closing either one is
            // rethrown.
            if(response != null) {
                try {
                    response.close();
                } catch(IOException e) {
                    throw e;
                }
            }

            if(client != null) {
                try {
                    client.close();
                } catch(IOException e) {
                    throw e;
                }
            }
        }

        return dtos;
	}

	/**
	 * Reads the product's option combinations with the login cookies and keeps only those whose
	 * joined names match a stored option. Combinations without a match are skipped.
	 */
	private List<ShopProductOptionDto> getMallItemInfo(Map<String, String> loginCookie, ShopProductDto dto, List<ShopProductOptionDto> optInfo) throws Exception {
		List<ShopProductOptionDto> dtos = new ArrayList<>();
		try {
			String url = "https://sell.smartstore.naver.com/api/products/" + dto.getShopprodno();
			Connection.Response response=Jsoup.connect(url)
					.cookies(loginCookie)
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
					.ignoreContentType(true)
					.method(Connection.Method.GET)
					.execute();

			String ret = response.body();
			JsonObject jsonobject = (JsonObject)parser.parse(ret);
			JsonArray products = new JsonArray();
			// The product object is wrapped in a one-element array and read straight back, so
			// object is the same "product" member.
			products.add(jsonobject.get("product"));
			JsonObject object = (JsonObject)products.get(0);
			JsonArray optio = object.get("detailAttribute").getAsJsonObject().get("optionInfo").getAsJsonObject().get("optionCombinations").getAsJsonArray();
			for(int i = 0; i < optio.size(); i++) {
				JsonObject obj = (JsonObject)optio.get(i);
				// Names are joined with ":", so optionName1 "Red" and optionName2 "L" give
				// "Red:L". This must equal the stored optspecdes for the option to match.
				String val = "";
				if(obj.has("optionName1")) {
					val = obj.get("optionName1").getAsString();
				}
				if(obj.has("optionName2")) {
					val = val.concat(":").concat(obj.get("optionName2").getAsString());
				}
				if(obj.has("optionName3")) {
					val = val.concat(":").concat(obj.get("optionName3").getAsString());
				}
				String optionName = val;
				// If several stored options share the name, any one of them may be returned.
				ShopProductOptionDto matchOption = optInfo.stream().filter(option -> option.getOptspecdes().equals(optionName)).findAny().orElseGet(() -> null);

				if(matchOption != null) {
					ShopProductOptionDto optdto = new ShopProductOptionDto();
					optdto.setSendseq(Integer.parseInt(dto.getSendseq()));
					optdto.setSkuseq(matchOption.getSkuseq());
					optdto.setCompno(matchOption.getCompno());
					optdto.setShopprodno(dto.getShopprodno());
					optdto.setShopprodsku(obj.get("id").getAsString());
					optdto.setShopprodsku_nm(dto.getGoods_nm());
					optdto.setProdseq(matchOption.getProdseq());
					// Company goods code "A100" with skuseq 2 gives optprodcd "A100-2".
					optdto.setOptprodcd(dto.getCompayny_goods_cd().concat("-").concat(Integer.toString(matchOption.getSkuseq())));
					optdto.setOptprodnm(matchOption.getOptprodnm());
					optdto.setOptspecdes(optionName);
					// Combination price 1000 plus goods price 15000 is stored as "16000". The
					// combination price alone goes to optaddamt.
					optdto.setOptsafestock(Integer.toString(obj.get("price").getAsInt() + Integer.parseInt(dto.getGoods_price())));
					optdto.setOptvertstock(obj.get("stockQuantity").getAsString());
					optdto.setOptaddamt(obj.get("price").getAsInt());
					optdto.setModifydt(YDMATimeUtil.getCurrentTimeByYDFormat());
					optdto.setModifyid(YDMASessonUtil.getCompnoInfo().getUserId());
					dtos.add(optdto);
				}
			}
		} catch(Exception e) {
			// Any failure, including a missing member or a non-numeric price, becomes this fixed
			// message, and the original cause is not attached.
			throw new Exception("수정정보를 가지고 오지 못하였습니다.");
		}

		return dtos;
	}

    /**
     * Applies one pass code to every product in sendInfo and writes the master and per-product
     * work records. Codes seen here: "0" edit, "6" delete-and-reinsert, "7" delete, "8" stop sale,
     * "9" resume sale.
     */
    public ShopProductSendDto modifyProduct(ShopProductSendDto sendInfo, String status) throws Exception {
        List<ShopProductDto> prodInfos = sendInfo.getShopProductDto();
        Map<String, String> cookies = null;

        String uuid = sendInfo.getWorkgrp();
        ShoppingMallDetailDto shopInfo = sendInfo.getShoppingMallDetailDto();
        ShopProductAdditionDto addiInfo = sendInfo.getProductAdditionDto();
        // The configured proccnt is the scale for progress_rate.
        ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
        WorkMngDto workMngDto = sendInfo.getWorkMngDto();
		workMngDto.setWork_startdate(YDMATimeUtil.getCurrentTimeByYDFormat());
		List<WorkMngDetailDto> workMngDetailDtos = workMngDto.getWork_detail();

        // If the work group was removed from the queue before starting, the master is saved as W02
        // and nothing is sent.
        if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
			workMngDto.setWork_status("W02");
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
			return sendInfo;
		}

		// On login failure the master and the first detail row are marked "-1" with the error
		// text. This path needs at least one detail row.
		try {
			cookies = getLoginCookies(cookies, shopInfo);
		} catch(Exception e) {
			workMngDto.setWork_status("-1");
			WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());

			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.get(0);
			workMngDetailDto.setStatus("-1");
			workMngDetailDto.setMessage(e.getMessage());
			WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			return sendInfo;
		}

		workMngDto.setWork_status("W06");
		WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());
		// size is at least 1. With 3 products and proccnt 100, progress is 33, 66, then 100; the
		// min caps rounding above proccnt.
		int size = Math.max(prodInfos.size(), 1);
        for(int i = 0; i < prodInfos.size(); i++) {
            imageDelete = new ArrayList<>();
            int progress = (int) (( (double)(i + 1) / (double)size) * conf.getProccnt());
            progress = Math.min(progress, conf.getProccnt());
			workMngDto.setProgress_rate(progress);
			// Once any product has failed, the master stays "-1" instead of returning to W08.
			if (!"-1".equals(workMngDto.getWork_status()))
				workMngDto.setWork_status("W08");
			// Observers are notified so they see the new progress and status before the product is
			// sent.
			ShopWorkDataQueue.get().notifyObservers();

            int idx = i;
			// The detail row is found by matching its prodseq to the product's company goods code.
			WorkMngDetailDto workMngDetailDto = workMngDetailDtos.stream().filter(detail -> detail.getProdseq().equals(prodInfos.get(idx).getCompayny_goods_cd())).findAny().orElse(null);
            
			// Checked again for each product, so a cancellation mid-run marks each remaining
			// product W02 and skips it.
			if(!ShopWorkDataQueue.get().isExistGrp(uuid)) {
				workMngDetailDto.setStatus("W02");
				workMngDetailDto.setMessage("취소 처리 되었습니다.");
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
				continue;
			}

			try {
				// Send states 6000, 7000 and 6200 need an addition-info code. Without one, the
				// product fails before anything is sent.
				if((prodInfos.get(i).getSendstats().equals(String.valueOf(6000)) || prodInfos.get(i).getSendstats().equals(String.valueOf(7000)) || prodInfos.get(i).getSendstats().equals(String.valueOf(6200))) && addiInfo.getSeq() == null) {
					throw new Exception("부가정보 코드가 없습니다. 설정 후에 전송하여 주시기 바랍니다.");
				}

				String shopprodno = prodInfos.get(i).getShopprodno();
				prodInfos.get(i).setUpdateFlag(status);
				if(!isExistProdNo(prodInfos.get(i), shopInfo, cookies)) {
					throw new Exception("상품수정실패 : 상품번호가 존재하지 않습니다.");
				}
	
				boolean flag = modifyProductStatusDto(prodInfos.get(i), addiInfo, shopInfo, status, sendInfo, cookies);
				if(flag) {
					prodInfos.get(i).setResult_code("1");
					String comment = String.format("정상적으로 처리되었습니다. [%s]", shopprodno);

					switch (status) {
						case "0":
							comment = String.format("정상적으로 수정 처리되었습니다. [%s]", shopprodno);
							break;
						case "8":
							comment = String.format("정상적으로 중단 처리되었습니다. [%s]", shopprodno);
							break;
						case "9":
							comment = String.format("정상적으로 판매중 처리되었습니다. [%s]", shopprodno);
							break;
						default:
							break;
					}

					prodInfos.get(i).setResult_text(comment);

					workMngDetailDto.setStatus("W06");
					workMngDetailDto.setMessage(comment);
	
					sendInfo.setShopProductDto(Arrays.asList(prodInfos.get(i)));
					// Codes "8" and "9" write the product status as 4100 and 8000. Every other
					// code stores the product through saveProductIn with sendInfo narrowed to this
					// one product. The loop reads the local prodInfos, so narrowing does not cut
					// the iteration short.
					if(status.equals("8")) {
						ShopCommonDao.get().setProductStatusIn(prodInfos.get(i), 4100);
					} else if(status.equals("9")){
						ShopCommonDao.get().setProductStatusIn(prodInfos.get(i), 8000);
					} else {
						WorkMngDao.get().saveProductIn(sendInfo);
					}

					// After an edit, option rows are refreshed by shop code. shop0075, shop0411,
					// shop0372 and shop0106 save through saveOptProductIn, and shop0055 updates
					// rows through updateOptprodin.
					if(status.equals("0")) {
						if(shopInfo.getShopcd().equals("shop0075")) {
							List<ShopOptionDto> shopOptionList = getProductOptions(prodInfos.get(i));
							if(shopOptionList.size() > 0) {
								// Up to three fetches are made while the mall's item count differs
								// from the local option count, with waits of 1, 5 and 5 seconds.
								// The last list fetched is saved even if the counts still differ.
								List<ShopProductOptionDto> ItemList = getvendorItemId(prodInfos.get(i).getShopprodno(), shopInfo);
								Thread.sleep(1000);
								if(shopOptionList.size() != ItemList.size()) {
									ItemList = getvendorItemId(prodInfos.get(i).getShopprodno(), shopInfo);
				
									Thread.sleep(5000);
									if(shopOptionList.size() != ItemList.size()) {
										ItemList = getvendorItemId(prodInfos.get(i).getShopprodno(), shopInfo);
										Thread.sleep(5000);
									}
								}
								WorkMngDao.get().saveOptProductIn(prodInfos.get(i), shopOptionList, ItemList);
							}
						} else if(shopInfo.getShopcd().equals("shop0055")) {
							List<ShopProductOptionDto> optionInfo = ShopOptionProductInfoDao.get().getProdOption(prodInfos.get(i));
							if(optionInfo.size() > 0) {
								// The wait comes before the read, so the mall's option
								// combinations are read only after the edit has had time to apply.
								Thread.sleep(5000);
								List<ShopProductOptionDto> ItemList = getMallItemInfo(cookies, prodInfos.get(i), optionInfo);
								WorkMngDao.get().updateOptprodin(ItemList);
							}
						} else if(shopInfo.getShopcd().equals("shop0411")) {
							List<ShopProductOptionDto> optionInfo = ShopOptionProductInfoDao.get().getProdOption(prodInfos.get(i));
							List<ShopOptionDto> shopOptionList = getProductOptions(prodInfos.get(i));
							if(shopOptionList.size() > 0) {
								Thread.sleep(1000);
								List<ShopProductOptionDto> ItemList = getSSGMallItemInfo(prodInfos.get(i), shopInfo, optionInfo);
								if(ItemList.size() > 0) {
									WorkMngDao.get().saveOptProductIn(prodInfos.get(i), shopOptionList, ItemList);
								}
							}
						} else if(shopInfo.getShopcd().equals("shop0372")) {
							List<ShopOptionDto> shopOptionList = getProductOptions(prodInfos.get(i));
							if(shopOptionList.size() > 0) {
								Thread.sleep(1000);
								List<ShopProductOptionDto> ItemList = getLotteOnMallItemInfo(prodInfos.get(i).getShopprodno(), shopInfo);
								if(ItemList.size() > 0) {
									WorkMngDao.get().saveOptProductIn(prodInfos.get(i), shopOptionList, ItemList);
								}
							}
						} else if(shopInfo.getShopcd().equals("shop0106")) {
							List<ShopOptionDto> shopOptionList = getProductOptions(prodInfos.get(i));
							if(shopOptionList.size() > 0) {
								Thread.sleep(1000);
								List<ShopProductOptionDto> ItemList = getMelchiMallItemInfo(prodInfos.get(i).getShopprodno(), prodInfos.get(i));
								if(ItemList.size() > 0) {
									WorkMngDao.get().saveOptProductIn(prodInfos.get(i), shopOptionList, ItemList);
								}
							}
						}
					} else if(status.equals("7")) {
						// A delete also removes the stored option rows for this send sequence,
						// company and shop product number.
						ShopProductDao.get().deleteOptProdIn(prodInfos.get(i).getSendseq(), prodInfos.get(i).getCompno(), shopprodno);
					} else if(status.equals("8")) {
						
					}
				} else {
					prodInfos.get(i).setResult_code("-1");
					// An empty result text is replaced with a generic error message. A non-empty
					// one is kept for the detail row.
					prodInfos.get(i).setResult_text(prodInfos.get(i).getResult_text().equals("") ? "오류가 발생하였습니다." : prodInfos.get(i).getResult_text());

					workMngDto.setWork_status("-1");
					workMngDetailDto.setStatus("-1");
					workMngDetailDto.setMessage(prodInfos.get(i).getResult_text());
				}
				// The detail row is saved once per product on both the success and failure paths.
				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);

				// deleteFTPServer is skipped only for shop0372 and shop0075.
				if(!(shopInfo.getShopcd().equals("shop0372") || shopInfo.getShopcd().equals("shop0075"))) {
					deleteFTPServer(imageDelete);
				}
			} catch(Exception e) {
				// The failure is recorded on the product, the master and the detail row, and the
				// loop continues with the next product.
				prodInfos.get(i).setResult_code("-1");
				prodInfos.get(i).setResult_text(e.getMessage());
				workMngDto.setWork_status("-1");
				
				workMngDetailDto.setStatus("-1");
				workMngDetailDto.setMessage(e.getMessage());

				WorkMngDao.get().saveDtl(uuid, workMngDetailDto);
			}
        }
		// The master ends as W06 with an end date. Per-product failures stay visible in the detail
		// rows and result codes.
		workMngDto.setWork_status("W06");
		workMngDto.setWork_enddate(YDMATimeUtil.getCurrentTimeByYDFormat());
		WorkMngDao.get().saveMst(uuid, sendInfo.getWorkMngDto());

		try {
			// For delete-and-reinsert, products that succeeded and are still 6200 are set to 9000
			// and passed to the registration bean for this shop code. Products that failed are
			// appended to the returned list afterwards.
			if(status.equals("6")) {
				List<ShopProductDto> list_ok = prodInfos.stream().filter(product -> "1".equals(product.getResult_code()) && product.getSendstats().equals(String.valueOf(6200))).collect(Collectors.toList());
				List<ShopProductDto> list_error = prodInfos.stream().filter(product -> "-1".equals(product.getResult_code()) && product.getSendstats().equals(String.valueOf(6200))).collect(Collectors.toList());
				
				if(list_ok != null && list_ok.size() > 0) {
					for(ShopProductDto dto : list_ok) {
						dto.setSendstats(String.valueOf(9000));
					}
				}

				sendInfo.setShopProductDto(list_ok);
				ProductService service = new ProductService(ProductFactory.getRegisterBean(sendInfo.getShoppingMallDetailDto().getShopcd()));
				try {
		        	sendInfo = service.excute(sendInfo);
				} catch(Exception e) {
					throw e;
				}

				if(list_error.size() > 0) {
					sendInfo.getShopProductDto().addAll(list_error);
				}
			}
		} catch(Exception e) {
			throw e;
		}

        return sendInfo;
    }

    /**
     * Only shop codes outside shop0287, shop0411, shop0273, shop0372 and shop9984 log in here. For
     * those five, the incoming map is returned unchanged, which is null from both callers.
     */
    private Map<String, String> getLoginCookies(Map<String, String> loginCookie, ShoppingMallDetailDto shopDtl) throws Exception {
        if(!(shopDtl.getShopcd().equals("shop0287") || shopDtl.getShopcd().equals("shop0411") || shopDtl.getShopcd().equals("shop0273") || shopDtl.getShopcd().equals("shop0372") || shopDtl.getShopcd().equals("shop9984"))) {
			if(shopDtl.getShopcd().equals("shop0055")) {
				// For shop0055 the API key is split on commas. With two or more parts, the first
				// two are passed as extra login arguments; "a,b" passes "a" and "b".
				List<String> list = Arrays.asList(shopDtl.getApikey().split(","));
				if(list != null && list.size() > 1) {
					loginCookie = loginCookie(shopDtl.getShoppingid(), shopDtl.getPassword(), shopDtl.getShopcd(), true, shopDtl.getAuthkey1(), list.get(0), list.get(1));
				} else {
					loginCookie = loginCookie(shopDtl.getShoppingid(), shopDtl.getPassword(), shopDtl.getShopcd(), true, shopDtl.getAuthkey1());
				}
			} else {
				loginCookie = loginCookie(shopDtl.getShoppingid(), shopDtl.getPassword(), shopDtl.getShopcd(), true, shopDtl.getAuthkey1());
			}
			// An empty cookie map counts as a failed login.
			if(loginCookie.size() == 0) {
				throw new Exception("로그인을 실패하셨습니다.");
			}
		}
		
		return loginCookie;
	}

	/**
	 * Reads the mall's option items for one product and maps each option name to a DTO. A result
	 * code other than "00" is an error.
	 */
	private List<ShopProductOptionDto> getSSGMallItemInfo(ShopProductDto prodInfo, ShoppingMallDetailDto shoppingMallDetailDto, List<ShopProductOptionDto> optionInfo) throws Exception {
		List<ShopProductOptionDto> list = new ArrayList<>();
		ObjectMapper mapper = new ObjectMapper();
		// Unknown response fields are ignored, so extra fields in the response do not fail
		// deserialization.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		try {
			Request request = new Request.Builder().url("https://eapi.ssgadm.com/item/om/itemedit/option/0.1/getOption.ssg?itemId=" + prodInfo.getShopprodno())
			.method("GET", null)
			.addHeader("Authorization", shoppingMallDetailDto.getApikey())
			.addHeader("accept", "application/json")
			.addHeader("Content-Type", "application/json")
			.build();

			try(Response response = client.newCall(request).execute())
			{
				SSGProductRegService.ResponseOption responseOption = mapper.readValue(response.body().string().toString(), SSGProductRegService.ResponseOption.class);
				if(!responseOption.getResult().getResultCode().equals("00")) {
					throw new Exception("상품 등록시 오류가 발생하였습니다.\n" + responseOption.getResult().getResultDesc());
				}

				if(responseOption.getResult() != null && responseOption.getResult().getOption().getOptionNms().size() > 0) {
					for(SSGProductRegService.ResponseOption.Result.Option.OptionNms optionNms : responseOption.getResult().getOption().getOptionNms()) {
						if(optionNms.getOptionNm().size() > 0) {
							for(SSGProductRegService.ResponseOption.Result.Option.OptionNms.OptionNm optionNm : optionNms.getOptionNm()) {
								ShopProductOptionDto dto = new ShopProductOptionDto();
								// Names "Red" and "L" give "Red - L". If the second name is null,
								// the result is just "Red".
								String itemnm = String.format("%s%s", optionNm.getUitemOptnNm1(), optionNm.getUitemOptnNm2() == null ? "" : " - " + optionNm.getUitemOptnNm2());

								dto.setShopprodno(prodInfo.getShopprodno());
								dto.setShopprodsku(optionNm.getUitemId());
								dto.setOptspecdes(itemnm);
								// Both stock fields are fixed at "999" and not read from the
								// response. sellprc must parse as an int.
								dto.setOptvertstock("999");
								dto.setOptsafestock("999");
								dto.setOptaddamt(Integer.parseInt(optionNm.getSellprc()));

								list.add(dto);
							}
						}
					}
				}
			} catch(Exception e) {
				throw new Exception(e);
			}
		} catch(Exception e) {
			throw new Exception(e);
		}

		return list;
	}

	/**
	 * Posts the seller and product numbers to the detail endpoint and maps each returned item to
	 * an option DTO. A return code other than "0000" gives an empty list.
	 */
	private List<ShopProductOptionDto> getLotteOnMallItemInfo(String shopprodno, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		List<ShopProductOptionDto> ItemList = new ArrayList<>();
		String URL = "/v1/openapi/product/v1/product/detail";
		String cusNo = shoppingMallDetailDto.getAuthkey1();

		String Json = "{\"trGrpCd\":\"SR\",\"trNo\":\"" + cusNo + "\",\"spdNo\":\"" + shopprodno + "\"}";
			
		MediaType mediaType = MediaType.parse("application/json");
		RequestBody body = RequestBody.create(mediaType, Json);
		Request request = new Request.Builder()
				.url("https://openapi.lotteon.com".concat(URL))
				.method("POST", body)
				.addHeader("Content-Type", "application/json;")
				.addHeader("Accept", "application/json")
				.addHeader("X-Timezone", "GMT+09:00")
				.addHeader("Accept-Language", "ko")
				.addHeader("X-Agent-Authorization", "YOUR_AGENT_AUTHORIZATION")
				.addHeader("Authorization", "Bearer " + shoppingMallDetailDto.getApikey())
				.build();

		try(Response response = lotteOnClient.newCall(request).execute())
		{
			JsonObject result = (JsonObject)parser.parse(response.body().string());
	        
			if(result.get("returnCode").getAsString().equals("0000")) {
				JsonObject data = (JsonObject)result.get("data");
				JsonArray itmLst = (JsonArray)data.get("itmLst");

				for (int i = 0; i < itmLst.size(); i++) {
					JsonObject itm = (JsonObject)itmLst.get(i);
					// String.valueOf of a JsonElement keeps the JSON quotes, for example
					// "\"P1_S2\"". Splitting on "_" and stripping the quotes yields "S2". An item
					// number without "_" throws.
					String sitmNos = String.valueOf(itm.get("sitmNo"));
					String[] splitSitmNo = sitmNos.split("_");

					String sitmNms = String.valueOf(itm.get("sitmNm"));
					String[] splitSitmNm = sitmNms.split(" / ");

					String sitmNo = splitSitmNo[1].replace("\"", "");
					String stkQty = String.valueOf(itm.get("stkQty"));
					String slPrc = String.valueOf(itm.get("slPrc"));

					ShopProductOptionDto dto = new ShopProductOptionDto();
					if(splitSitmNm.length > 1) {
						// "\"Red / L\"" splits into "\"Red" and "L\"". The second part becomes "L
						// / ", the first is appended, and stripping quotes gives "L / Red", so the
						// two name parts are swapped.
						String sitmNm = splitSitmNm[1].replace("\"", " / ").concat(splitSitmNm[0]).replace("\"", "");
						dto.setOptspecdes(sitmNm);
					} else {
						String sitmNm = sitmNms.replace("\"", "");
						dto.setOptspecdes(sitmNm);
					}

					dto.setShopprodno(shopprodno);
					dto.setShopprodsku(sitmNo);
					// Both stock fields take the item's stock quantity.
					dto.setOptvertstock(stkQty);
					dto.setOptsafestock(stkQty);
					dto.setOptaddamt(Integer.parseInt(slPrc));
	
					ItemList.add(dto);
				}
			}
        } catch(Exception e) {
            // Any failure becomes this fixed message without the original cause.
            throw new Exception("상품을 상세조회하는 도중에 에러가 발생했습니다.");
        }

        return ItemList;
	}

	/**
	 * Builds option DTOs from the locally stored options instead of querying the mall. Every row
	 * uses the shop product number as its SKU.
	 */
	private List<ShopProductOptionDto> getMelchiMallItemInfo(String shopprodno, ShopProductDto prodInfo) throws Exception {
		List<ShopProductOptionDto> ItemList = new ArrayList<>();
		try {
			List<ShopOptionDto> optInfos = getProductOptions(prodInfo);

			for (int i = 0; i < optInfos.size(); i++) {
				ShopProductOptionDto optInDto = new ShopProductOptionDto();
				optInDto.setShopprodno(shopprodno);
				optInDto.setShopprodsku(shopprodno);
				optInDto.setOptprodnm(optInfos.get(i).getName());
				optInDto.setOptspecdes(optInfos.get(i).getOptspecdes());
				optInDto.setOptaddamt(Integer.parseInt(optInfos.get(i).getAmt()));
				// Both stock fields take the stored count, and amt must parse as an int.
				optInDto.setOptsafestock(optInfos.get(i).getCnt());
				optInDto.setOptvertstock(optInfos.get(i).getCnt());

				ItemList.add(optInDto);
			}
		} catch(Exception e) {
			e.printStackTrace();
			// The original message is appended to the fixed text.
			throw new Exception("옵션 정보를 구성하는 도중 오류가 발생했습니다." + e.getMessage());
		}

		return ItemList;
	}
}
