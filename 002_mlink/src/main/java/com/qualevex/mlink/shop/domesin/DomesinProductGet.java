/*
 * Fetches product list pages from a remote item-list API, either directly with getApiProduct or in
 * the background with getProduct. getProduct submits the call to a cached thread pool and hands
 * the raw reply to a CompletionHandler. That handler maps the reply with
 * DomesinCommon.getProductMapping and stores it in resultProdList under the page number the reply
 * reports.
 */
package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.common.HttpClientEx;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.nio.channels.CompletionHandler;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DomesinProductGet {

    private static DomesinProductGet instance = new DomesinProductGet();
    private ExecutorService executorService = Executors.newCachedThreadPool();
    /**
     * Filled only by the completion callback, keyed by current_page, so a later reply for the same
     * page replaces the earlier one. Nothing here clears it.
     */
    Map<String, ProductResultDto> resultProdList = new HashMap<>();


    public static DomesinProductGet get() {
        return instance;
    }

    private  CompletionHandler<String, Void> callback = new CompletionHandler<String, Void>() {
        @Override
        public void completed(String result, Void attachment) {
            try
            {
                ProductResultDto productDomesin = DomesinCommon.get().getProductMapping(result, "", "");
                resultProdList.put(productDomesin.current_page, productDomesin);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void failed(Throwable exc, Void attachment) {
            YDMAStringUtil.Print("실패 콜백 완료");
        }
    };

    public String getApiProduct(int page, String userID, String passwd, Map<String, String> parameters)
    {
        String response = null;
        String path = "/API/COUPANG4/item_list.php";
        // Writes page, m_id and api_key into the caller's map in place, so a reused map carries
        // these values into its next use.
        parameters.put("page", String.valueOf(page));
        parameters.put("m_id", DomesinCommon.get().UserId);
        parameters.put("api_key", DomesinCommon.get().UserApiKey);
        String postForm = DomesinCommon.get().ConvertDictionaryToParameter(parameters);
        // API 키는 로그에 남기지 않음
        YDMAStringUtil.Print(postForm.replaceAll("api_key=[^&]*", "api_key=****"));

        response = HttpClientEx.get().addParam("ContentType","application/x-www-form-urlencoded").Post("http://data.domesin.com".concat(path), postForm);

        return response;
    }

    public void getProduct(int page, String userID, String passwd, Map<String, String> parameters)
    {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                try {
                    String response = getApiProduct(page, userID, passwd, parameters);
                    // A null reply is still passed to completed. Exceptions inside completed are
                    // caught there, so failed runs only when getApiProduct throws.
                    callback.completed(response, null);
                } catch (Exception e) {
                   callback.failed(e, null);
                }
            }
        };
        // Returns at once; results reach callers only through resultProdList.
        executorService.submit(task);
    }

}
