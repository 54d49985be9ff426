/*
 * Pulls orders from the Kakao shopping API one day at a time across a requested date range and
 * turns each into a ShopOrderMstDto. Completed turns the requested specific status into a list of
 * Kakao status names, then calls getOrder once per day. getOrder pages through the order listing
 * for each status and passes each order either to orderConfirm or to dataMapping. dataMapping
 * fetches the full order through getOrderDetailByOrderNo and appends a filled DTO to the one
 * shared result list. The isBasic field is set at the start of Completed and read by
 * getOrderStatus, getOrder and dataMapping, so Completed must run before any of them in a given
 * run.
 */
package com.qualevex.mlink.shop.data.kakaostore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

class KakaoStoreOrderNewCommand extends IShopOrderKakaoStoreCommand
{
    /**
     * The private constructor and the static instance make getInstance the only way to reach this
     * class, so every caller shares one object and its fields.
     */
    private KakaoStoreOrderNewCommand(){}
    private static IShopOrderCommand instance = new KakaoStoreOrderNewCommand();
    public static IShopOrderCommand getInstance( )
    {
        return instance;
    }
    /**
     * True when the request names no specific status. Each Completed call sets it again, and the
     * flag keeps that value until the next call.
     */
    private boolean isBasic = false;
    /**
     * One parser serves both the listing responses and the order detail responses.
     */
    JsonParser jsonParser = new JsonParser( );
    /**
     * Only the first element of param is read. Its start and end values must have at least eight
     * leading characters in yyyyMMdd form, or substring or parse throws.
     */
    @Override
    public List<ShopOrderMstDto> Completed( List<ShopOrderMstDto> param ) throws Exception {
        List<ShopOrderMstDto> retList = new ArrayList<>( );
        try {
            ShopOrderMstDto dto = param.get( 0 );
            String startdt = dto.getStartDt( ).substring( 0 , 8 );
            String enddt   = dto.getEndDt(   ).substring( 0 , 8 );
            SimpleDateFormat formatter = new SimpleDateFormat ( "yyyyMMdd" );

            Date sdate = formatter.parse( startdt );
            Date edate = formatter.parse( enddt   );

            // The millisecond difference is divided by one day and one is added, so both end days
            // are included. For example, dates two days apart give a range of 3. Because of abs,
            // the count is the same whichever date comes first, but the loop below always steps
            // forward from the start date.
            long range = ( Math.abs( (edate.getTime() - sdate.getTime( )) / ( 1000L * 60 * 60 * 24) ) + 1);

            Calendar cal1 = Calendar.getInstance( );
            Calendar cal2 = Calendar.getInstance( );
            cal1.setTime( sdate );
            cal2.setTime( sdate );

            // Both a null and an empty specific status select the basic set of statuses.
            isBasic = dto.getSpecificStatus()==null||dto.getSpecificStatus().equals("");

            String[] OrderStatus = getOrderStatus( dto.getSpecificStatus( ) );
            // Each pass fetches one day. It then moves cal1 forward one day and reformats startdt
            // for the next pass.
            for( int i=0; i<(int)range; i++ ) {
                getOrder( dto, startdt , retList, OrderStatus );
                cal1.add(Calendar.DATE, 1);
                startdt = formatter.format( cal1.getTime() );
            }
        } catch( Exception e ) {
            // Any failure, including one passed up from getOrder, is replaced by this fixed
            // message, and the orders gathered so far are not returned.
            throw new Exception("카카오스토어 주문 동기화중에 에러가 발생 했습니다." );
        }
        return retList;
    }
    /**
     * In basic mode the argument is ignored, which also keeps a null from reaching the switch.
     * Otherwise a Korean label selects its group of Kakao status names. An unknown label yields an
     * empty array, so getOrder sends no requests and Completed returns an empty list.
     */
    private String[] getOrderStatus( String specifinOrder ) {
        if( isBasic ) {
            return new String[]{"ShippingRequest", "ShippingWaiting", "ShippingComplete", "BuyDecision" };
        } else {
            switch (specifinOrder) {
                case "신규주문": return new String[]{"ShippingRequest" };
                case "발주후주문": return new String[]{"ShippingWaiting"};
                case "교환": return new String[]{"ExchangeRequest", "ExchangeApproved", "ExchangePending", "ExchangeReturning", "ExchangeReturnComplete", "ExchangeShippingProgress", "ExchangeShippingComplete"};
                case "반품": return new String[]{"ReturnRequest", "ReturnApproved", "ReturnPending", "ShippingRefundComplete", "ReturnCancelComplete", "ReturnRefundComplete", "ReturnShippingComplete"};
                case "배송중": return new String[]{"ShippingProgress"};
                case "배송완료": return new String[]{"ShippingComplete"};
                case "구매확정": return new String[]{"BuyDecision"};
                case "취소": return new String[]{"ShippingCancelRequestBuyer", "ShippingCancelRequest", "ShippingCancelRequestSeller", "ShippingCancelComplete", "PayCancelComplete"};
            }
        }
        return new String[]{};
    }
    /**
     * Appends to retList and returns that same list. Any exception ends this day's remaining
     * statuses and is passed on to the caller.
     */
    public List<ShopOrderMstDto> getOrder( ShopOrderMstDto dto, String date, List<ShopOrderMstDto> retList, String[]OrderStatus ) throws Exception{
        String api = "https://kapi.kakao.com/v2/shopping/orders?";
        try {
            // The yyyyMMdd day is converted by the shared time helper into the date form used in
            // the query range below.
            String orderDate = YDMATimeUtil.convertSabangNetClaimDateToClmdt( date, false );
             String apiKey = dto.getApikey(  );
             // Each status is queried on its own, so the same order can be fetched again only if
             // it appears under more than one listed status.
             for( String orderstat: OrderStatus) {
              // Pages of up to size=100 are read per status and day until one comes back short.
              for( int page = 1, cnt = 100; cnt == 100; page++ ) {
                // Worked example: 230 matching orders come back as pages of 100, 100 and 30, so
                // three requests are made. Exactly 200 orders need a third request, which returns
                // 0 and ends the loop.
                StringBuilder urlbuilder = new StringBuilder();
                // %20 is an encoded space between date and time, so each window covers one whole
                // day by modification time.
                urlbuilder.append( api ).append("orderModifiedAtStart=").append(orderDate + "%2000:00:00" )
                                                            .append("&orderModifiedAtEnd=").append(orderDate + "%2023:59:59")
                                                            .append("&orderStatus=").append(orderstat)
                                                            .append("&size=100").append("&page=").append(page);
                URL url = new URL(urlbuilder.toString());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Every Kakao call in this class sends the same header set. A fixed admin key goes
                // in Authorization, and the shop's own key from the DTO goes in
                // Target-Authorization.
                conn.setRequestProperty("Host", "kapi.kakao.com");
                conn.setRequestProperty("channel-ids", "101");
                conn.setRequestProperty("Authorization", "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY");
                conn.setRequestProperty("Target-Authorization", "KakaoAK " + apiKey);
                conn.setRequestProperty("Content-Type", "application/json");
                conn.setDoInput(true);
                // getInputStream throws when the server answers with an error status. That ends
                // the current day through the exception path.
                try ( BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream())))  {
                        StringBuilder sb = new StringBuilder( );
                        String line;
                        while( ( line = br.readLine() ) != null ) {
                            sb.append( line );
                        }
                        JsonObject jsonObject = (JsonObject) jsonParser.parse(sb.toString());
                        JsonArray arr = (JsonArray) jsonObject.get("contents");
                        // The page size just read is what the page loop tests, so a short page
                        // stops paging for this status.
                        cnt = arr.size( );
                    if( arr.size( ) > 0 )
                    {
                        for (JsonElement ele : arr) {
                            // The Kakao status of each order is mapped to the internal code that
                            // is stored on the DTO.
                            String kakaoStat = ele.getAsJsonObject().get("orderStatus").getAsString();
                            String orderStat = getOrderStat(kakaoStat);
                            // New orders are confirmed first instead of being collected
                            if( isBasic && kakaoStat.equals("ShippingRequest") ) {
                                String OdNo =  ele.getAsJsonObject().get("orderId").getAsString();
                                // The confirmed order is not added to retList during this run.
                                orderConfirm(OdNo, apiKey);
                            } else {
                                dataMapping(dto, ele.getAsJsonObject(), orderStat, retList );
                            }
                        }
                    }
                }
              }
             }
        } catch( Exception e ) {
            throw e;
        }
        return retList;
    }

    /**
     * An unknown Kakao status yields an empty string. Several Kakao statuses share one code; for
     * example, both ShippingRequest and ShippingWaiting map to "100".
     */
    private String getOrderStat( String kakaoStat )
    {
        String orderStat = "";
        switch( kakaoStat )
        {
            case "ShippingRequest"                 :  orderStat = "100"; break;// 신규주문
            case "ShippingWaiting"                 :  orderStat = "100"; break;// 발주후 (새주문)
            case "ShippingProgress"                :  orderStat = "403"; break;// 배송중
            case "ShippingComplete"                :  orderStat = "410"; break;// 배송완료
            case "ExchangeRequest"                 :
            case "ExchangeApproved"                :
            case "ExchangePending"                 :
            case "ExchangeReturning"               :  orderStat = "E01"; break;// 교환접수(교환진행)
            case "ExchangeReturnComplete"          :  orderStat = "E01"; break;// 교환반품완료(교환진행)
            case "ExchangeShippingProgress"        :  orderStat = "E01"; break;// 교환배송중(교환진행)
            case "ExchangeShippingComplete"        :  orderStat = "E02"; break;// 교환배송완료(교환완료)
            case "ReturnRequest"                   :  orderStat = "R01"; break;// 반품접수(반품대기)
            case "ReturnApproved"                  :  orderStat = "R01"; break;// 반품접수승인(반품대기)
            case "ReturnPending"                   :  orderStat = "R01"; break;// 반품보류(반품대기)
            case "ReturnCancelComplete"            :  orderStat = "R02"; break;// 반품취소
            case "ShippingRefundComplete"          :
            case "ReturnRefundComplete"            :  orderStat = "R02"; break;// 반품완료
            case "ShippingCancelRequestBuyer"      :
            case "ShippingCancelRequest"           :
            case "ShippingCancelRequestSeller"     :  orderStat = "C01"; break;// 취소접수
            case "BuyDecision"                     :  orderStat = "410"; break;// 구매확정
            case "ShippingCancelComplete"          :
            case "PayCancelComplete"               :  orderStat = "C02"; break;// 결제취소완료
            case "ReturnShippingComplete"          :  orderStat = "R02"; break;// 수거완료
        }
        return orderStat;
    }


    public void orderConfirm( String odNo, String apikey ) throws Exception {
        // The id is placed in the array without quotes, so the body is valid JSON only when odNo
        // is made up of digits.
        String json="{\"orderIds\": [" + odNo + "]}";
        try {
            final Connection.Response response = Jsoup.connect( "https://kapi.kakao.com/v1/shopping/orders/deliveries/status/confirm" )
                                           .header("Host",                   "kapi.kakao.com" )
                                           .header("Authorization",          "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY" )
                                           .header("Target-Authorization",   "KakaoAK " + apikey )
                                           .header("channel-ids",            "101"            )
                                           .header("Content-Type",           "application/json" )
                                           .requestBody( json )
                             .followRedirects( true ).ignoreContentType( true ).ignoreHttpErrors( true)
                             .method( Connection.Method.POST ).execute();
            YDMAStringUtil.Print( response );
        } catch( Exception e ) {
            // The thrown exception leaves getOrder, which skips the day's remaining statuses and
            // then makes Completed throw its own message.
            throw new Exception("카카오스토어 주문확인 중 에러가 발생했습니다." );
        }
    }
    /**
     * Builds at most one DTO per order. Any exception is printed and that order is skipped, so one
     * bad order does not stop the rest of the page.
     */
    public List<ShopOrderMstDto> dataMapping( ShopOrderMstDto param,
                                              JsonObject object, String status, List<ShopOrderMstDto> retList ) {

        try {
            String odNo = object.get( "orderId"   ).getAsString( );
            // Checks whether this order id was already collected earlier in the same run,
            // including under another status or day.
            final boolean ordMatch =  retList.stream( ).anyMatch( s -> s.getOrder_id( ).equals(odNo) );
            // In basic mode, skip orders already stored or already collected in this run
            if( isBasic && ( ShopOrderDao.get( ).isOrdered( odNo ) || ordMatch ) )
            {
                return retList;
            }
            ShopOrderMstDto dto = new ShopOrderMstDto( );
            dto.setShopid( param.getShopid( ) );

            dto.setShop_userid( param.getShop_userid());
            dto.setOrder_id( isNullCheck( object.get( "orderId" )) );
            dto.setReg_date( YDMATimeUtil.getCurrentTimeByYDFormat( ) );
            dto.setOrder_status( status );
            // createdAt must hold at least 14 digits in the order year, month, day, hour, minute,
            // second. It is reshaped into "yyyy-MM-dd HH:mm:ss".
            String ordDt = object.get("createdAt"           ).getAsString(  );
            ordDt =  ordDt.substring( 0 ,  4 ) + "-"
                    + ordDt.substring( 4 ,  6 ) + "-"
                    + ordDt.substring( 6 ,  8 ) + " "
                    + ordDt.substring( 8 , 10 ) + ":"
                    + ordDt.substring( 10, 12 ) + ":"
                    + ordDt.substring( 12, 14 );
            dto.setOrder_date( ordDt );

            // This makes one extra GET per mapped order. If it fails, the order is skipped through
            // the catch block below.
            JsonObject orderDetail = getOrderDetailByOrderNo( odNo, param.getApikey( ) );
            JsonObject orderer = (JsonObject)orderDetail.get( "orderer" );
            // Each "+82 " in the orderer's number becomes "0". The result is used for both
            // user_tel and user_cel.
            final String phoneNumber = isNullCheck( orderer.get( "phoneNumber" ) ).replace( "+82 ", "0" );
            dto.setUser_tel( phoneNumber );

            JsonObject prdinfo =  (JsonObject) orderDetail.get( "orderProduct" );
            dto.setMall_product_id( isNullCheck( prdinfo.get( "id" ) ) );
            dto.setP_product_name( isNullCheck( prdinfo.get( "name" ) ) );
            dto.setProduct_name( isNullCheck( prdinfo.get( "name" ) ) );
            dto.setCompayny_goods_cd( isNullCheck( prdinfo.get( "sellerItemNo" ) ) );
            dto.setProduct_id( isNullCheck( prdinfo.get( "sellerItemNo" ) ) );
            dto.setCompno( param.getCompno( ) );
            dto.setP_sku_value( isNullCheck( prdinfo.get( "optionContent" ) ) );
            // getAsInt throws on a missing or non-numeric field, so an order without all five
            // price fields is dropped.
            int productPrice = prdinfo.get( "settlementBasicPrice" ).getAsInt();
            int optionPrice = prdinfo.get( "optionPrice" ).getAsInt();
            final int baseFee = prdinfo.get( "baseFee" ).getAsInt( );
            final int displayFee = prdinfo.get( "displayFee" ).getAsInt( );
            final int deliveryAmount = prdinfo.get( "deliveryAmount" ).getAsInt( );
            dto.setWon_cost( "0" );
            dto.setSale_cnt( isNullCheck( prdinfo.get( "quantity" ) ) );
            // Worked example: settlementBasicPrice 10000, optionPrice 2000, baseFee 500 and
            // displayFee 300 give a total and sale cost of 12000 and a mall_won_cost of 11200.
            // With deliveryAmount 3000, pay_cost below becomes 15000.
            dto.setTotal_cost( String.valueOf( productPrice + optionPrice) );
            dto.setMall_won_cost(String.valueOf( productPrice+optionPrice - baseFee - displayFee ) );
            dto.setSale_cost( String.valueOf( productPrice+optionPrice) );
            dto.setDelv_cost( isNullCheck( prdinfo.get( "deliveryAmount" ) ) );
            final String deliveryAmountType=deliveryAmountType( prdinfo.get( "deliveryAmountType" ).getAsString() );
            final String PayPointTime = isNullCheck( prdinfo.get( "deliveryAmountPayPointTime" ) );
            // "무료" is used when the delivery type maps to it. Otherwise the value is "선불" only for
            // PayedToOrder, and "착불" for any other value, including a missing pay point time.
            dto.setDelivery_method_str2( deliveryAmountType.equals( "무료" ) ? "무료" : PayPointTime.equals( "PayedToOrder" ) ? "선불" : "착불" );

            // When the detail has no delivery request, the receiver fields are set to empty
            // strings, so none of them is left unset.
            if( orderDetail.has( "orderDeliveryRequest" ) ) {
                JsonObject deliveryReq = (JsonObject) orderDetail.get( "orderDeliveryRequest" );
                dto.setDelv_msg(  isNullCheck(  deliveryReq.get( "requirement"          ) ) );

                final String roadZipCode = isNullCheck(  deliveryReq.get( "roadZipCode" ) );
                dto.setReceive_zipcode ( roadZipCode );

                dto.setReceive_addr    (  isNullCheck(  deliveryReq.get( "receiverAddress" ) ) );
                dto.setReceive_tel     (  isNullCheck(  deliveryReq.get( "receiverPhoneNumber" ) ) );
                dto.setReceive_cel     (  isNullCheck(  deliveryReq.get( "receiverMobileNumber" ) ) );
                dto.setReceive_name    (  isNullCheck(  deliveryReq.get( "receiverName" ) ) );
            } else {
                dto.setReceive_addr    ( "" );
                dto.setDelv_msg(  "" );
                dto.setReceive_tel     ( "" );
                dto.setReceive_cel     ( "" );
                dto.setReceive_name    ( "" );
                dto.setReceive_zipcode ( "" );
            }

            dto.setUser_cel(  phoneNumber );
            dto.setUser_email(  ""  );
            dto.setReceive_email("");

            dto.setUser_id("");
            dto.setUser_name("");
            dto.setDelivery_id(""); // 택배사코드
            dto.setInvoice_no( "" );
            dto.setLabel("");
            dto.setPay_cost( String.valueOf( (productPrice+optionPrice+deliveryAmount) ) );
            dto.setBox_ea("0");

            dto.setMall_exp_cd("0");
            dto.setAuthkey1( param.getAuthkey1() );
            dto.setResult_code( "1" );
            // The DTO is appended only after every field is set. A failure partway through
            // therefore adds nothing.
            retList.add( dto );
        }catch( Exception e ) {
            e.printStackTrace(  );
        }
        return retList;
    }
    /**
     * Unlike orderConfirm, this request does not ignore HTTP errors, so Jsoup throws on an error
     * status. The body must be a JSON object whose orderer and orderProduct objects dataMapping
     * reads.
     */
    private JsonObject getOrderDetailByOrderNo( String odNo, String apikey ) throws Exception {
           Connection.Response response_order = Jsoup.connect( "https://kapi.kakao.com/v1/shopping/order?order_id=" + odNo )
                    .header("Host"                  ,"kapi.kakao.com")
                    .header("Authorization"         , "KakaoAK " + "YOUR_KAKAO_ADMIN_KEY")
                    .header("Target-Authorization"  , "KakaoAK " + apikey)
                    .header("channel-ids"           , "101")
                    .header("Content-Type"          , "application/x-www-form-urlencoded;charset=utf-8")

                    .followRedirects( true).ignoreContentType( true )
                    .method( Connection.Method.GET).execute();
            return jsonParser.parse( response_order.body( ) ).getAsJsonObject( );

    }
    /**
     * An unmapped keyword is returned unchanged.
     */
    public String deliveryAmountType( String keyword )
    {
        switch( keyword )
        {
            case "FREE"              : return "무료";
            case "CONDITIONAL_FREE"  : return "조건부무료";
            case "PAID"              : return "유료";
            case "QUANTITY_PAID"     : return "수량별 부과";
        }
        return keyword;
    }

    /**
     * Returns an empty string for a missing element, a JSON null or an empty string. Otherwise it
     * returns the element's string value.
     */
    private String isNullCheck( JsonElement jsonElement )
    {
         return jsonElement==null ||jsonElement.isJsonNull( ) ? "" :  jsonElement.getAsString( ).isEmpty( )==true ? "" : jsonElement.getAsString( );
    }
}
