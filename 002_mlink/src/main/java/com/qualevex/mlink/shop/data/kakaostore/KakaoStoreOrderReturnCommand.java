/*
 * Completes pending return claims on the Kakao store seller site for a batch of orders, and
 * records the outcome on each order's DTO. Completed opens the return list page in a Chrome driver
 * and obtains login cookies through IShopCommonLogin. For each DTO it then loads the claim detail
 * page to read a claim item id, and posts that id to the return-complete endpoint. Each DTO is
 * updated in place and added to the returned list. Search only delegates to the parent.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Singleton whose Completed takes the browser on each call and quits it in finally.
 */
public class KakaoStoreOrderReturnCommand extends IShopOrderKakaoStoreCommand {
    ChromeExtention chrome = ChromeExtention.getInstace( );
    private static IShopOrderCommand instance = new KakaoStoreOrderReturnCommand( );

    public static IShopOrderCommand getInstance() {
        return instance;
    }

    private KakaoStoreOrderReturnCommand(){}

    /**
     * Adds nothing to the parent's behaviour.
     */
    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {
        return super.Search(URL, startdt, enddt);
    }

    @Override
    public List<ShopOrderMstDto> Completed( List<ShopOrderMstDto> param ) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>( );
        // The driver is taken before the try block so the finally block can quit it even when the
        // login or a request fails.
        final ChromeDriver driver = chrome.getDriver( );
        try {

            final String URL = "https://store-buy-sell.kakao.com/order/returnList?orderSummaryCount=ReturnToProcess";
            // The return list page is opened and waited on before the login cookies are requested.
            ChromeScript.get().get(driver, URL);
            ChromeScript.get().waitOtherPageSleep(URL, driver);
            IShopCommonLogin is = new IShopCommonLogin(){ };
            // Cookies come from the first DTO's credentials only, and they are used for every
            // DTO's claim.
            Map<String,String> cookies = is.loginCookie( param.get( 0 ).getShop_userid( ),
                                                         param.get( 0 ).getShopPw    ( ),
                                                         param.get( 0 ).getShopid    ( ), true, param.get( 0 ).getAuthkey1( ) );

            for( ShopOrderMstDto dto:  param ) {
                Connection.Response rs = Jsoup.connect( "https://store-buy-sell.kakao.com/orderDetail/claimDetail?paymentId=" + dto.getMall_order_id( )
                        + "&orderClaimId=" + dto.getReceiptid( ) + "&orderClaimTypeId=301" )
                .cookies( cookies )
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                .referrer("https://store-buy-sell.kakao.com/order/returnList?orderSummaryCount=ReturnToProcess")
                .method( Connection.Method.GET ).followRedirects(true).ignoreContentType( true ).execute( );

                Document doc = Jsoup.parseBodyFragment( rs.body() );
                Elements ele =doc.select( "input[type=checkbox]" );
                // Elements.attr gives the attribute from the first matched checkbox that has it.
                // When none has it, the result is an empty string, and that empty value is what
                // gets posted.
                String dlaimitemid = ele.attr( "data-claim-item-id" );

                // The POST sends the claim id, the item id read above and the order id as form
                // data. The detail page is sent as the referrer.
                rs = Jsoup.connect( "https://store-buy-sell.kakao.com/claim/return/returnComplete"  )
                        .cookies(cookies)
                        .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.163 Safari/537.36")
                        .data( "orderClaimId" ,dto.getReceiptid() )
                        .data( "claimItemIds" ,dlaimitemid  )
                        .data( "orderIds", dto.getOrder_id() )
                        .referrer("https://store-buy-sell.kakao.com/orderDetail/claimDetail?paymentId=" + dto.getMall_order_id( )
                                + "&orderClaimId=" + dto.getReceiptid( ) + "&orderClaimTypeId=301" )
                        .method( Connection.Method.POST ).followRedirects(true).ignoreContentType( true ).execute( );

                String body = rs.body( );

                JsonParser jsonparser = new JsonParser( );
                // The response must be a JSON object with status and message. Otherwise an
                // exception ends the whole batch through the rethrow below.
                JsonObject jsonobject = (JsonObject) jsonparser.parse( body );

                String status      = jsonobject.get( "status"  ).getAsString( );
                String message     = jsonobject.get( "message" ).getAsString( );
                // "710" marks a successfully completed return
                if( status.equals( "710" ) )
                {
                    dto.setOrder_status( "R02" );
                    dto.setResult_code( "1" );
                    dto.setResult_text(message);
                } else {
                    // On any other status, only the message is recorded, and the DTO's status and
                    // result code stay as they were.
                    dto.setResult_text(message);
                }
                // Every processed DTO is added whatever the outcome, so callers must check its
                // result code.
                retList.add( dto );
            }
        }catch( Exception e ) {
            // The original exception is rethrown, the finally block still quits the driver, and
            // results gathered so far are not returned.
            throw e;
        } finally {
            if( driver != null ) {
                driver.quit( );
            }
        }
        return retList;
    }
}
