/*
 * Collects order and claim lists from the store's seller center by sending its own web requests
 * with a logged-in session's cookies. getCookies logs in through an IShopCommonLogin and returns
 * the cookie map that every request method here takes. getMerchantNo reads the merchant number
 * that each GraphQL query's required $merchantNo variable calls for. Five builders return query
 * texts for delivery status, purchase decisions, cancels, returns and exchanges;
 * postSmartStoreGraphQL sends one query, and getRemainingPages repeats it for pages 2 onward,
 * keyed by the query's list alias. getCode looks up a product id by channel product number, and
 * waitForClaimGrid holds a Selenium driver until the claim grid fits a searched order.
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopOrderCommand;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstNewDto;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * 네이버스토어 주문(발주) : 데이터관리
 *
 */
public class IShopOrderNaverStoreCommand implements IShopOrderCommand{

    @Override
    public void Login(String loginID, String loginPw, String gubun) throws Exception {

    }

    @Override
    public int Search(String URL, String startdt, String enddt) throws Exception {

        return 0;
    }

    @Override
    public int Search_conf(String URL, String startdt, String enddt, String searchkeyword) throws Exception {

        return 0;
    }

    @Override
    public List<ShopOrderMstDto> Completed(List<ShopOrderMstDto> param) throws Exception {

        return null;
    }

    @Override
    public List<ShopOrderMstNewDto> CompletedLite(ShopOrderMstNewDto dto) throws Exception {

        return null;

    }

    /**
     * Waits until the seller center's claim grid shows the searched order number or no row, so rows
     * left from the previous order's search are not taken for this one.
     */
    public static void waitForClaimGrid(ChromeDriver driver, String ordNo) {
        // The XPath accepts a _detailGrid div in either of two states: the tbody inside its
        // _inflexible_area body has no row at all, or the grid's text contains ordNo. contains(.,
        // '%s') tests the whole grid's text as a substring, so the number can sit in any cell.
        // Only the locator is built here; the waiting itself is done by ChromeScript.get().until
        // with this driver, and this method reads no row.
        ChromeScript.get().until(driver, () -> driver.findElementByXPath(String.format("//div[contains(@class,'_detailGrid')]"
                + "[not(div[contains(@class,'_inflexible_area')]/div[contains(@class,'_body')]//tbody/tr) or contains(., '%s')]", ordNo)));
    }

    /**
     * A single anonymous IShopCommonLogin instance per command object, shared by every getCookies
     * call on that object; its empty body adds nothing to the type.
     */
    IShopCommonLogin is = new IShopCommonLogin(){};
    public Map<String, String> getCookies(ShopOrderMstDto dto) throws Exception {

        // apikey is split on commas and must not be null, since split is called on it directly.
        // Arrays.asList wraps the split array, so the list is never null and only its size decides
        // the branch below.
        List<String> list = Arrays.asList(dto.getApikey().split(","));

        // Two or more comma-separated parts pick the seven-argument login and pass only the first
        // two parts. For example, apikey "k1,k2,k3" gives the list [k1, k2, k3] and sends "k1" and
        // "k2", so "k3" is dropped. An apikey without a comma falls to the five-argument form, and
        // the apikey is not passed at all.
        if(list != null && list.size() > 1){
            // In both branches the fourth argument is true, and shop user id, password, shop id
            // and authkey1 are taken from the dto unchanged.
            return is.loginCookie(dto.getShop_userid(), dto.getShopPw(), dto.getShopid(),true  , dto.getAuthkey1(), list.get(0), list.get(1));
        }else{
            return 	is.loginCookie(dto.getShop_userid(), dto.getShopPw(), dto.getShopid(),true, dto.getAuthkey1());
        }
    }

    public String getMerchantNo(Map<String, String> cookies) throws Exception {

        String dataStr = "";
        // Loads the delivery management page with the session cookies. ignoreHttpErrors keeps a
        // non-2xx status from throwing, so an error or login page is parsed below like any other
        // body. followRedirects lets the request end on whatever page a redirect leads to.
        Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/n/sale/delivery")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                .method(Connection.Method.GET)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();

        // The HTML is parsed as a body fragment and all script elements are taken. The merchant
        // number is cut out of script text, not read from a DOM attribute.
        Document doc = Jsoup.parseBodyFragment(rs.body());
        Elements data = doc.select("script");

        // Keeps the text, from the word merchantNo onward, of any one script whose HTML contains
        // that word. When no script contains it, orElseGet yields null.
        dataStr =data.stream()
                .filter(p -> p.toString().contains("merchantNo"))
                .map(p -> p.toString().substring(p.toString().indexOf("merchantNo")))
                .findAny()
                .orElseGet(() -> null);
        // Cuts at the first comma after merchantNo, removes every backslash-quote pair and keeps
        // what follows the first colon. For script text merchantNo\":\"500123\",\"x\", the cut
        // gives merchantNo\":\"500123\". Removing \" gives merchantNo:500123, and split(":")[1]
        // gives 500123. The value must be written with escaped quotes, as inside a JSON string;
        // with plain quotes, the quotes would stay in the result.
        dataStr = dataStr.substring(0,dataStr.indexOf(",")).replace("\\\"","").split(":")[1];


        return dataStr;
    }


    /**
     * Finds the product id for one channel product number through the seller center's product list
     * search, and returns the id of the first row in the response's content array. cookies must
     * come from a logged-in session, such as the map that getCookies returns.
     */
    public String getCode(String productNo,Map<String, String> cookies) throws Exception {


        // The body is a fixed search: the keyword type is the channel product number, only
        // products in SALE status across three channel service types, page 0 with size 100,
        // ordered by registration date. productNo is pasted into the JSON text as is, so it must
        // hold only characters that are valid inside a JSON string, such as digits.
        String json = "{\"searchKeywordType\":\"CHANNEL_PRODUCT_NO\",\"searchKeyword\":\""+productNo+"\",\"productName\":\"\",\"modelName\":\"\",\"manufacturerName\":\"\",\"brandName\":\"\",\"searchPaymentType\":\"ALL\",\"searchPeriodType\":\"PROD_REG_DAY\",\"deliveryAttributeType\":\"\",\"productKindType\":\"\",\"etcCondition\":\"\",\"subscriptionType\":\"\",\"fromDate\":\"\",\"toDate\":\"\",\"viewData\":{\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\",\"\"],\"pageSize\":100},\"searchOrderType\":\"REG_DATE\",\"productStatusTypes\":[\"SALE\"],\"channelServiceTypes\":[\"STOREFARM\",\"WINDOW\",\"AFFILIATE\"],\"page\":0,\"size\":100,\"sort\":[]}";

        String dataStr = "";
        // The headers imitate a same-origin browser fetch made from the delivery page (Origin,
        // referrer and the Sec-Fetch values), and JSON is both sent and accepted. ignoreHttpErrors
        // means an error status still reaches the parser below instead of throwing here.
        Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/api/products/list/search")

                .header("Host", "sell.smartstore.naver.com")
                .header("Sec-Fetch-Site", "same-origin")
                .header("Sec-Fetch-Mode", "cors")
                .header("Sec-Fetch-Dest", "empty")
                .header("Origin", "https://sell.smartstore.naver.com")
                .header("Connection","keep-alive")
                .header("Content-Type", "application/json")
                .header("Host", "sell.smartstore.naver.com")
                .header("Accept","application/json")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                .requestBody(json)
                .referrer("https://sell.smartstore.naver.com/o/v3/iframe/n/sale/delivery")
                .method(Connection.Method.POST)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true)
                .execute();

        JsonParser parser = new JsonParser();
        // Gson parses the whole body as one JSON object; a body that is not an object, such as an
        // HTML error page, makes getAsJsonObject throw.
        JsonObject data = parser.parse(rs.body()).getAsJsonObject();

        // content holds the matched products. With several matches, up to 100 on page 0, the one
        // the server lists first under REG_DATE order is used. An empty array makes get(0) throw.
        JsonArray contents = data.get("content").getAsJsonArray();

        // The id is read with getAsString, so a numeric id comes back as its decimal text.
        dataStr = contents.get(0).getAsJsonObject().get("id").getAsString();


        return dataStr;
    }


    /**
     * SmartStoreFindDeliveryStatusesBySummaryInfoType_ForSaleDeliveryStatus
     */
    public String getDeliveryGraphqlQuery(){

        // Builds the delivery status list query. Of its eight variables, merchantNo, serviceType,
        // summaryInfoType and sellerOrderSearchTypes are required (marked !), and the variables
        // object the caller sends must use exactly these names.
        StringBuilder query = new StringBuilder();
        // The result field is aliased deliveryStatusListMp; that alias is the key under data in
        // the response, and the listName that getRemainingPages needs for this query.
        query.append("query SmartStoreFindDeliveryStatusesBySummaryInfoType_ForSaleDeliveryStatus(")
            .append("$merchantNo: String!, ")
            .append("$paging_page: Int, ")
            .append("$paging_size: Int, ")
            .append("$serviceType: String!, ")
            .append("$sort_direction: SortDirectionType, ")
            .append("$sort_type: SortType, ")
            .append("$summaryInfoType: SummaryInfoType!, ")
            .append("$sellerOrderSearchTypes: [SellerOrderSearchType]! ")
            .append(") {\n")
            .append("  deliveryStatusListMp: SmartStoreFindDeliveryStatusesBySummaryInfoType_ForSaleDeliveryStatus(\n")
            .append("    merchantNo: $merchantNo\n")
            .append("    paging_page: $paging_page\n")
            .append("    paging_size: $paging_size\n")
            .append("    serviceType: $serviceType\n")
            .append("    sort_direction: $sort_direction\n")
            .append("    sort_type: $sort_type\n")
            .append("    summaryInfoType: $summaryInfoType\n")
            .append("    sellerOrderSearchTypes: $sellerOrderSearchTypes\n")
            .append("  ) {\n")
            .append("    elements {\n")
            .append("      ...deliveryStatusElementField\n")
            .append("      __typename\n")
            .append("    }\n")
            .append("    pagination {\n")
            .append("      ...paginationField\n")
            .append("      __typename\n")
            .append("    }\n")
            .append("    __typename\n")
            .append("  }\n")
            .append("}\n\n")
            .append("fragment deliveryStatusElementField on SaleDeliveryStatusSeller {\n")
            .append("  returnCareTarget\n")
            .append("  branchId\n")
            .append("  merchantChannelNo\n")
            .append("  deliveryFeeClass\n")
            .append("  mistakenInvoiceRegDateTime\n")
            .append("  deliveryInvoiceNo\n")
            .append("  orderQuantity\n")
            .append("  productName\n")
            .append("  mistakenInvoiceReason\n")
            .append("  payDateTime\n")
            .append("  deliveryFeeRatingClass\n")
            .append("  mistakenInvoiceYn\n")
            .append("  orderMemberId\n")
            .append("  remoteAreaCostChargeAmt\n")
            .append("  invoiceNo\n")
            .append("  purchaseDecisionRequestDateTime\n")
            .append("  totalDiscountAmt\n")
            .append("  orderNo\n")
            .append("  productClass\n")
            .append("  deliveryCompleteDateTime\n")
            .append("  purchaseDecisionExtensionReason\n")
            .append("  purchaseDecisionExtensionStatusType\n")
            .append("  saleChannelType\n")
            .append("  receiverAddress\n")
            .append("  deliveryCompanyName\n")
            .append("  sellerProductManagementCode\n")
            .append("  claimStatus\n")
            .append("  orderMemberTelNo\n")
            .append("  purchaseDecisionExtensionDateTime\n")
            .append("  deliveryFeeAmt\n")
            .append("  deliveryMethod\n")
            .append("  biztalkAccountId\n")
            .append("  receiverTelNo2\n")
            .append("  productPayAmt\n")
            .append("  receiverTelNo1\n")
            .append("  orderStatus\n")
            .append("  productUnitPrice\n")
            .append("  orderMemberName\n")
            .append("  productOrderNo\n")
            .append("  deliveryCompanyCode\n")
            .append("  productOptionContents\n")
            .append("  productOptionAmt\n")
            .append("  productNo\n")
            .append("  purchaseDecisionExpectDateTime\n")
            .append("  receiverName\n")
            .append("  deliveryNo\n")
            .append("  purchaseDecisionRequestOperator\n")
            .append("  sellerDiscountAmt\n")
            .append("  deliveryFeeDiscountAmt\n")
            .append("  dispatchDateTime\n")
            .append("  receiverZipCode\n")
            .append("  syncDateTime\n")
            .append("  productOrderStatus\n")
            .append("  sellerInternalCode2\n")
            .append("  sellerInternalCode1\n")
            .append("  deliveryBundleGroupSeq\n")
            .append("  productUrl\n")
            .append("  fulfillmentCompanyName\n")
            .append("  deliveryAttributeText\n")
            .append("  initTotalDiscountAmt\n")
            .append("  initProductPayAmt\n")
            .append("  quantityClaimYn\n")
            .append("  membershipsArrivalGuaranteeClaimSupportTarget\n")
            .append("  __typename\n")
            .append("}\n\n")
            .append("fragment paginationField on Pagination {\n")
            .append("  size\n")
            .append("  totalElements\n")
            .append("  page\n")
            .append("  totalPages\n")
            .append("  __typename\n")
            .append("}");
        // The text uses \n line breaks, which GraphQL reads only as whitespace. Each element also
        // asks for __typename, and pagination asks for totalPages, which getRemainingPages reads
        // to know how many more pages to request.
        return query.toString();
    }

    /**
     * SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision
     */
    public String getPurchaseDecisionGraphqlQuery(){

        // This query uses CRLF line breaks where the others use \n; GraphQL treats both as
        // whitespace, so the server reads the same document.
        StringBuilder sb = new StringBuilder();
        // Unlike the summary-type queries, this one filters by claim status, date range, detail
        // search and range type instead of summaryInfoType and sellerOrderSearchTypes. Only
        // merchantNo and serviceType are required here.
        sb.append("query SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision(").append("\r\n");
        sb.append("  $merchantNo: String!,").append("\r\n");
        sb.append("  $serviceType: String!,").append("\r\n");
        sb.append("  $claimStatus: ClaimStatusType,").append("\r\n");
        // dateRange_from and dateRange_to are typed String, so any date text the caller puts in
        // variables is passed to the server as is, without a check here.
        sb.append("  $dateRange_from: String,").append("\r\n");
        sb.append("  $dateRange_to: String,").append("\r\n");
        // detailSearch_keyword and detailSearch_type go together: the keyword is read according to
        // the DetailSearchType value the caller sends.
        sb.append("  $detailSearch_keyword: String,").append("\r\n");
        sb.append("  $detailSearch_type: DetailSearchType,").append("\r\n");
        // paging_page is the variable that getRemainingPages overwrites for each later page;
        // paging_size stays as the caller set it for every page.
        sb.append("  $paging_page: Int,").append("\r\n");
        sb.append("  $paging_size: Int,").append("\r\n");
        sb.append("  $rangeType: RangeType,").append("\r\n");
        sb.append("  $sort_direction: SortDirectionType,").append("\r\n");
        // The last variable has no trailing comma. GraphQL treats commas as insignificant, so
        // adding or removing one here changes nothing.
        sb.append("  $sort_type: SortType").append("\r\n");
        sb.append(") {").append("\r\n");
        // The result is aliased purchaseDecisionList; that is the listName to pass to
        // getRemainingPages for this query.
        sb.append("  purchaseDecisionList: SmartStoreFindPurchaseDecisionsByDetailConditions_ForPurchaseDecision(").append("\r\n");
        // Arguments here are separated by commas, while the other queries leave them out; both
        // forms parse the same.
        sb.append("    merchantNo: $merchantNo,").append("\r\n");
        sb.append("    serviceType: $serviceType,").append("\r\n");
        sb.append("    claimStatus: $claimStatus,").append("\r\n");
        sb.append("    dateRange_from: $dateRange_from,").append("\r\n");
        sb.append("    dateRange_to: $dateRange_to,").append("\r\n");
        sb.append("    detailSearch_keyword: $detailSearch_keyword,").append("\r\n");
        sb.append("    detailSearch_type: $detailSearch_type,").append("\r\n");
        sb.append("    paging_page: $paging_page,").append("\r\n");
        sb.append("    paging_size: $paging_size,").append("\r\n");
        sb.append("    rangeType: $rangeType,").append("\r\n");
        sb.append("    sort_direction: $sort_direction,").append("\r\n");
        sb.append("    sort_type: $sort_type").append("\r\n");
        sb.append("  ) {").append("\r\n");
        // elements lists the rows of the current page, each selected through the fragment defined
        // below.
        sb.append("    elements {").append("\r\n");
        sb.append("      ...purchaseDecisionElementField").append("\r\n");
        sb.append("      __typename").append("\r\n");
        sb.append("    }").append("\r\n");
        // pagination carries the paging counts for the whole result, which getRemainingPages
        // needs.
        sb.append("    pagination {").append("\r\n");
        sb.append("      ...paginationField").append("\r\n");
        sb.append("      __typename").append("\r\n");
        sb.append("    }").append("\r\n");
        sb.append("    __typename").append("\r\n");
        sb.append("  }").append("\r\n");
        sb.append("}").append("\r\n");
        // Appending an empty string plus CRLF leaves a blank line between the operation and its
        // fragments.
        sb.append("").append("\r\n");
        // This fragment has settlement and commission fields (settlementExpectAmt,
        // payCommissionAmt, knowledgeShoppingCommissionAmt) and purchaseDecisionCompleteDateTime,
        // none of which the delivery fragment requests. It has receiverName but no receiver
        // address, phone or zip fields.
        sb.append("fragment purchaseDecisionElementField on PurchaseDecisionSeller {").append("\r\n");
        sb.append("  returnCareTarget").append("\r\n");
        sb.append("  branchId").append("\r\n");
        sb.append("  merchantChannelNo").append("\r\n");
        sb.append("  deliveryFeeAmt").append("\r\n");
        sb.append("  deliveryFeeClass").append("\r\n");
        sb.append("  deliveryMethod").append("\r\n");
        sb.append("  biztalkAccountId").append("\r\n");
        sb.append("  deliveryInvoiceNo").append("\r\n");
        sb.append("  productPayAmt").append("\r\n");
        sb.append("  orderStatus").append("\r\n");
        sb.append("  productUnitPrice").append("\r\n");
        // purchaseDecisionCompleteDateTime appears only in this fragment; the delivery fragment
        // has only the request, extension and expected decision times.
        sb.append("  purchaseDecisionCompleteDateTime").append("\r\n");
        sb.append("  orderQuantity").append("\r\n");
        sb.append("  productName").append("\r\n");
        sb.append("  orderMemberName").append("\r\n");
        sb.append("  payDateTime").append("\r\n");
        sb.append("  productOrderNo").append("\r\n");
        sb.append("  productOptionContents").append("\r\n");
        sb.append("  deliveryFeeRatingClass").append("\r\n");
        sb.append("  orderMemberId").append("\r\n");
        sb.append("  knowledgeShoppingCommissionAmt").append("\r\n");
        sb.append("  remoteAreaCostChargeAmt").append("\r\n");
        sb.append("  productOptionAmt").append("\r\n");
        sb.append("  productNo").append("\r\n");
        sb.append("  payLocationType").append("\r\n");
        sb.append("  totalDiscountAmt").append("\r\n");
        sb.append("  orderNo").append("\r\n");
        sb.append("  payMeansClass").append("\r\n");
        sb.append("  productClass").append("\r\n");
        sb.append("  inflowPath").append("\r\n");
        sb.append("  receiverName").append("\r\n");
        sb.append("  settlementExpectAmt").append("\r\n");
        sb.append("  deliveryNo").append("\r\n");
        sb.append("  deliveryCompleteDateTime").append("\r\n");
        sb.append("  saleChannelType").append("\r\n");
        sb.append("  sellerDiscountAmt").append("\r\n");
        sb.append("  deliveryCompanyName").append("\r\n");
        sb.append("  deliveryFeeDiscountAmt").append("\r\n");
        sb.append("  dispatchDateTime").append("\r\n");
        sb.append("  sellerProductManagementCode").append("\r\n");
        // payCommissionAmt and knowledgeShoppingCommissionAmt appear in no other query in this
        // class.
        sb.append("  payCommissionAmt").append("\r\n");
        sb.append("  syncDateTime").append("\r\n");
        sb.append("  productOrderStatus").append("\r\n");
        sb.append("  sellerInternalCode2").append("\r\n");
        sb.append("  sellerInternalCode1").append("\r\n");
        sb.append("  deliveryBundleGroupSeq").append("\r\n");
        sb.append("  productUrl").append("\r\n");
        sb.append("  fulfillmentCompanyName").append("\r\n");
        // sellerOptionManagementCode is selected only in this fragment, not in the delivery,
        // cancel, return or exchange ones.
        sb.append("  sellerOptionManagementCode").append("\r\n");
        sb.append("  deliveryAttributeText").append("\r\n");
        sb.append("  initTotalDiscountAmt").append("\r\n");
        sb.append("  initProductPayAmt").append("\r\n");
        sb.append("  membershipsArrivalGuaranteeClaimSupportTarget").append("\r\n");
        sb.append("  __typename").append("\r\n");
        sb.append("}").append("\r\n");
        sb.append("").append("\r\n");
        // paginationField is defined again inside each query string, because each string is sent
        // as a separate document and must define every fragment it spreads.
        sb.append("fragment paginationField on Pagination {").append("\r\n");
        sb.append("  size").append("\r\n");
        sb.append("  totalElements").append("\r\n");
        sb.append("  page").append("\r\n");
        // totalPages is the count that getRemainingPages loops up to.
        sb.append("  totalPages").append("\r\n");
        sb.append("  __typename").append("\r\n");
        // There is no line break after the final brace, unlike the return and exchange queries;
        // trailing whitespace does not matter to the server.
        sb.append("}");

        return sb.toString();
    }


    /**
     * findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel
     */
    public String getCancelGraphqlQuery(){

        // Builds the cancel claim list query. It has the same eight variables and the same
        // required set as the delivery query, so one variables object shape serves both.
        StringBuilder sb = new StringBuilder();
        // The result is aliased cancelListMp, which is its listName for getRemainingPages. Field
        // names such as clamRequestDateTime must match the server's schema exactly, because
        // GraphQL rejects a whole query over a single unknown field.
        sb.append("query findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel(")
            .append("$merchantNo: String!, ")
            .append("$paging_page: Int, ")
            .append("$paging_size: Int, ")
            .append("$serviceType: String!, ")
            .append("$sort_direction: SortDirectionType, ")
            .append("$sort_type: SortType, ")
            .append("$summaryInfoType: SummaryInfoType!, ")
            .append("$sellerOrderSearchTypes: [SellerOrderSearchType]!")
            .append(") {").append("\n")
            .append("  cancelListMp: findClaimCancelsBySummaryInfoTypeMp_ForClaimCancel(").append("\n")
            .append("    merchantNo: $merchantNo").append("\n")
            .append("    paging_page: $paging_page").append("\n")
            .append("    paging_size: $paging_size").append("\n")
            .append("    serviceType: $serviceType").append("\n")
            .append("    sort_direction: $sort_direction").append("\n")
            .append("    sort_type: $sort_type").append("\n")
            .append("    summaryInfoType: $summaryInfoType").append("\n")
            .append("    sellerOrderSearchTypes: $sellerOrderSearchTypes").append("\n")
            .append("  ) {").append("\n")
            .append("    elements {").append("\n")
            .append("      ...cancelElementField").append("\n")
            .append("      __typename").append("\n")
            .append("    }").append("\n")
            .append("    pagination {").append("\n")
            .append("      ...paginationField").append("\n")
            .append("      __typename").append("\n")
            .append("    }").append("\n")
            .append("    __typename").append("\n")
            .append("  }").append("\n")
            .append("}").append("\n")
            .append("\n")
            .append("fragment cancelElementField on CancelClaimSeller {").append("\n")
            .append("  deliveryFeeAmt").append("\n")
            .append("  deliveryFeeClass").append("\n")
            .append("  biztalkAccountId").append("\n")
            .append("  giftName").append("\n")
            .append("  receiverTelNo2").append("\n")
            .append("  productPayAmt").append("\n")
            .append("  receiverTelNo1").append("\n")
            .append("  productUnitPrice").append("\n")
            .append("  cancelDateTime").append("\n")
            .append("  orderQuantity").append("\n")
            .append("  productName").append("\n")
            .append("  claimRequestOperatorType").append("\n")
            .append("  clamRequestDateTime").append("\n")
            .append("  orderMemberName").append("\n")
            .append("  payDateTime").append("\n")
            .append("  productOrderNo").append("\n")
            .append("  productOptionContents").append("\n")
            .append("  deliveryFeeRatingClass").append("\n")
            .append("  orderMemberId").append("\n")
            .append("  orderMemberNo").append("\n")
            .append("  productOptionAmt").append("\n")
            .append("  discountAmtChangedInfo").append("\n")
            .append("  productNo").append("\n")
            .append("  refundExpectDateTime").append("\n")
            .append("  totalDiscountAmt").append("\n")
            .append("  claimRequestAdmissionOperator").append("\n")
            .append("  orderNo").append("\n")
            .append("  productClass").append("\n")
            .append("  receiverName").append("\n")
            .append("  deliveryFeeChangedInfo").append("\n")
            .append("  claimRequestReason").append("\n")
            .append("  refundOperator").append("\n")
            .append("  saleChannelType").append("\n")
            .append("  receiverAddress").append("\n")
            .append("  deliveryFeeDiscountAmt").append("\n")
            .append("  receiverZipCode").append("\n")
            .append("  sellerProductManagementCode").append("\n")
            .append("  syncDateTime").append("\n")
            .append("  productOrderStatus").append("\n")
            .append("  sellerInternalCode2").append("\n")
            .append("  claimRequestAdmissionDateTime").append("\n")
            .append("  sellerInternalCode1").append("\n")
            .append("  deliveryBundleGroupSeq").append("\n")
            .append("  productUrl").append("\n")
            .append("  claimStatus").append("\n")
            .append("  orderMemberTelNo").append("\n")
            .append("  fulfillmentCompanyName").append("\n")
            .append("  deliveryAttributeText").append("\n")
            .append("  initTotalDiscountAmt").append("\n")
            .append("  initProductPayAmt").append("\n")
            .append("  quantityClaimYn").append("\n")
            .append("  __typename").append("\n")
            .append("}").append("\n")
            .append("\n")
            .append("fragment paginationField on Pagination {").append("\n")
            .append("  size").append("\n")
            .append("  totalElements").append("\n")
            .append("  page").append("\n")
            .append("  totalPages").append("\n")
            .append("  __typename").append("\n")
            .append("}");

        // The query ends at the closing brace of paginationField, without a trailing newline.
        return sb.toString();
    }


    /**
     * findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn
     */
    public String getReturnGraphqlQuery(){

        // Builds the return claim list query, with the same variables and required set as the
        // delivery and cancel queries.
        StringBuilder sb = new StringBuilder();
        // The result is aliased returnList. The fragment on ClaimReturnSeller adds claim fields
        // that the other fragments lack, such as holdback status and times, collection status and
        // address, back-delivery details and the refund date.
        sb.append("query findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn(")
            .append("$merchantNo: String!, ")
            .append("$paging_page: Int, ")
            .append("$paging_size: Int, ")
            .append("$serviceType: String!, ")
            .append("$sort_direction: SortDirectionType, ")
            .append("$sort_type: SortType, ")
            .append("$summaryInfoType: SummaryInfoType!, ")
            .append("$sellerOrderSearchTypes: [SellerOrderSearchType]!) { ").append("\n")
            .append("  returnList: findClaimReturnsBySummaryInfoTypeMp_ForClaimReturn(").append("\n")
            .append("    merchantNo: $merchantNo").append("\n")
            .append("    paging_page: $paging_page").append("\n")
            .append("    paging_size: $paging_size").append("\n")
            .append("    serviceType: $serviceType").append("\n")
            .append("    sort_direction: $sort_direction").append("\n")
            .append("    sort_type: $sort_type").append("\n")
            .append("    summaryInfoType: $summaryInfoType").append("\n")
            .append("    sellerOrderSearchTypes: $sellerOrderSearchTypes").append("\n")
            .append("  ) {").append("\n")
            .append("    elements {").append("\n")
            .append("      ...returnElementField").append("\n")
            .append("      __typename").append("\n")
            .append("    }").append("\n")
            .append("    pagination {").append("\n")
            .append("      ...paginationField").append("\n")
            .append("      __typename").append("\n")
            .append("    }").append("\n")
            .append("    __typename").append("\n")
            .append("  }").append("\n")
            .append("}").append("\n")
            .append("").append("\n")
            .append("fragment returnElementField on ClaimReturnSeller {").append("\n")
            .append("  returnCareTarget").append("\n")
            .append("  deliveryFeeClass").append("\n")
            .append("  holdbackStatus").append("\n")
            .append("  deliveryInvoiceNo").append("\n")
            .append("  claimExtraFeePayAmt").append("\n")
            .append("  orderQuantity").append("\n")
            .append("  productName").append("\n")
            .append("  payDateTime").append("\n")
            .append("  deliveryFeeRatingClass").append("\n")
            .append("  orderMemberId").append("\n")
            .append("  discountAmtChangedInfo").append("\n")
            .append("  refundExpectDateTime").append("\n")
            .append("  claimCollectStatusExposureText").append("\n")
            .append("  totalDiscountAmt").append("\n")
            .append("  orderNo").append("\n")
            .append("  productClass").append("\n")
            .append("  claimCollectDateTime").append("\n")
            .append("  deliveryFeeChangedInfo").append("\n")
            .append("  claimRequestDateTime").append("\n")
            .append("  claimRequestReason").append("\n")
            .append("  backDeliveryInvoiceNo").append("\n")
            .append("  refundOperator").append("\n")
            .append("  saleChannelType").append("\n")
            .append("  deliveryCompanyName").append("\n")
            .append("  sellerProductManagementCode").append("\n")
            .append("  holdbackReleaseDateTime").append("\n")
            .append("  claimStatus").append("\n")
            .append("  holdbackConfigDateTime").append("\n")
            .append("  orderMemberTelNo").append("\n")
            .append("  orderMemberNo").append("\n")
            .append("  deliveryFeeAmt").append("\n")
            .append("  claimNo").append("\n")
            .append("  backDeliveryMethodExposureText").append("\n")
            .append("  deliveryMethod").append("\n")
            .append("  biztalkAccountId").append("\n")
            .append("  branchDeliveryStartDateTime").append("\n")
            .append("  branchDeliveryEndDateTime").append("\n")
            .append("  branchId").append("\n")
            .append("  merchantChannelNo").append("\n")
            .append("  giftName").append("\n")
            .append("  receiverTelNo2").append("\n")
            .append("  productPayAmt").append("\n")
            .append("  receiverTelNo1").append("\n")
            .append("  claimCollectStatus").append("\n")
            .append("  productUnitPrice").append("\n")
            .append("  claimRequestOperatorType").append("\n")
            .append("  orderMemberName").append("\n")
            .append("  productOrderNo").append("\n")
            .append("  productOptionContents").append("\n")
            .append("  claimCollectAddress").append("\n")
            .append("  claimDeliveryFeeAmt").append("\n")
            .append("  productOptionAmt").append("\n")
            .append("  productNo").append("\n")
            .append("  returnReceiveAddress").append("\n")
            .append("  backDeliveryCompanyName").append("\n")
            .append("  receiverName").append("\n")
            .append("  deliveryNo").append("\n")
            .append("  refundDateTime").append("\n")
            .append("  deliveryFeeDiscountAmt").append("\n")
            .append("  claimRejectDetail").append("\n")
            .append("  backDeliveryMethod").append("\n")
            .append("  syncDateTime").append("\n")
            .append("  productOrderStatus").append("\n")
            .append("  backDeliveryNo").append("\n")
            .append("  sellerInternalCode2").append("\n")
            .append("  sellerInternalCode1").append("\n")
            .append("  deliveryBundleGroupSeq").append("\n")
            .append("  productUrl").append("\n")
            .append("  claimDeliveryFeePayMethod").append("\n")
            .append("  claimDeliveryFeePayMethodText").append("\n")
            .append("  claimExtraFeePayMethod").append("\n")
            .append("  fulfillmentCompanyName").append("\n")
            .append("  collectRemoteAreaCostChargeAmt").append("\n")
            .append("  claimRequestReasonCollectFail").append("\n")
            .append("  deliveryAttributeText").append("\n")
            .append("  initTotalDiscountAmt").append("\n")
            .append("  initProductPayAmt").append("\n")
            .append("  quantityClaimYn").append("\n")
            .append("  membershipsArrivalGuaranteeClaimSupportTarget").append("\n")
            .append("  __typename").append("\n")
            .append("}").append("\n")
            .append("").append("\n")
            .append("fragment paginationField on Pagination {").append("\n")
            .append("  size").append("\n")
            .append("  totalElements").append("\n")
            .append("  page").append("\n")
            .append("  totalPages").append("\n")
            .append("  __typename").append("\n")
            .append("}").append("\n");
        // A trailing newline follows the last brace; as whitespace, it does not change the
        // request.
        return sb.toString();
    }


    /**
     * SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange
     */
    public String getExchangeGraphqlQuery(){

        // Builds the exchange claim list query. serviceType is declared before the paging
        // variables here, but variables are sent by name in JSON, so the order has no effect.
        StringBuilder sb = new StringBuilder();
        // The result is aliased exchangeList. The fragment on ClaimExchangeSeller adds redelivery
        // fields (address, number, invoice, status, method, company), lastClaimNo and
        // beforeClaimNo, and purchase decision extension fields.
        sb.append("query SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange(")
            .append("$merchantNo: String!, ")
            .append("$serviceType: String!, ")
            .append("$paging_page: Int, ")
            .append("$paging_size: Int, ")
            .append("$sort_direction: SortDirectionType, ")
            .append("$sort_type: SortType, ")
            .append("$summaryInfoType: SummaryInfoType!, ")
            .append("$sellerOrderSearchTypes: [SellerOrderSearchType]!) {").append("\n")
            .append("  exchangeList: SmartStoreFindClaimExchangesBySummaryInfoType_ForClaimExchange(").append("\n")
            .append("    merchantNo: $merchantNo").append("\n")
            .append("    serviceType: $serviceType").append("\n")
            .append("    paging_page: $paging_page").append("\n")
            .append("    paging_size: $paging_size").append("\n")
            .append("    sort_direction: $sort_direction").append("\n")
            .append("    sort_type: $sort_type").append("\n")
            .append("    summaryInfoType: $summaryInfoType").append("\n")
            .append("    sellerOrderSearchTypes: $sellerOrderSearchTypes").append("\n")
            .append("  ) {").append("\n")
            .append("    elements {").append("\n")
            .append("      ...exchangeElementField").append("\n")
            .append("      __typename").append("\n")
            .append("    }").append("\n")
            .append("    pagination {").append("\n")
            .append("      ...paginationField").append("\n")
            .append("      __typename").append("\n")
            .append("    }").append("\n")
            .append("    __typename").append("\n")
            .append("  }").append("\n")
            .append("}").append("\n")
            .append("").append("\n")
            .append("fragment exchangeElementField on ClaimExchangeSeller {").append("\n")
            .append("  lastClaimNo").append("\n")
            .append("  beforeClaimNo").append("\n")
            .append("  reDeliveryAddress").append("\n")
            .append("  returnCareTarget").append("\n")
            .append("  branchId").append("\n")
            .append("  merchantChannelNo").append("\n")
            .append("  deliveryFeeClass").append("\n")
            .append("  redeliveryOperationDateTime").append("\n")
            .append("  holdbackStatus").append("\n")
            .append("  deliveryInvoiceNo").append("\n")
            .append("  claimExtraFeePayAmt").append("\n")
            .append("  reDeliveryNo").append("\n")
            .append("  orderQuantity").append("\n")
            .append("  productName").append("\n")
            .append("  claimType").append("\n")
            .append("  payDateTime").append("\n")
            .append("  deliveryFeeRatingClass").append("\n")
            .append("  purchaseDecisionExtensionReasonDetailContent").append("\n")
            .append("  orderMemberId").append("\n")
            .append("  reDeliveryStatus").append("\n")
            .append("  claimCollectStatusExposureText").append("\n")
            .append("  totalDiscountAmt").append("\n")
            .append("  claimRejectDetailContent").append("\n")
            .append("  orderNo").append("\n")
            .append("  productClass").append("\n")
            .append("  claimCollectDateTime").append("\n")
            .append("  reDeliveryInvoiceNo").append("\n")
            .append("  purchaseDecisionExtensionReason").append("\n")
            .append("  claimRequestReason").append("\n")
            .append("  backDeliveryInvoiceNo").append("\n")
            .append("  exchangeRequestDateTime").append("\n")
            .append("  reDeliveryCompanyName").append("\n")
            .append("  deliveryCompanyName").append("\n")
            .append("  sellerProductManagementCode").append("\n")
            .append("  holdbackReleaseDateTime").append("\n")
            .append("  claimStatus").append("\n")
            .append("  holdbackConfigDateTime").append("\n")
            .append("  orderMemberTelNo").append("\n")
            .append("  orderMemberNo").append("\n")
            .append("  purchaseDecisionExtensionDateTime").append("\n")
            .append("  deliveryFeeAmt").append("\n")
            .append("  claimNo").append("\n")
            .append("  backDeliveryMethodExposureText").append("\n")
            .append("  deliveryMethod").append("\n")
            .append("  biztalkAccountId").append("\n")
            .append("  giftName").append("\n")
            .append("  receiverTelNo2").append("\n")
            .append("  productPayAmt").append("\n")
            .append("  receiverTelNo1").append("\n")
            .append("  claimCollectStatus").append("\n")
            .append("  productUnitPrice").append("\n")
            .append("  claimRequestOperatorType").append("\n")
            .append("  orderMemberName").append("\n")
            .append("  productOrderNo").append("\n")
            .append("  productOptionContents").append("\n")
            .append("  claimCollectAddress").append("\n")
            .append("  claimDeliveryFeeAmt").append("\n")
            .append("  productOptionAmt").append("\n")
            .append("  productNo").append("\n")
            .append("  purchaseDecisionExpectDateTime").append("\n")
            .append("  returnReceiveAddress").append("\n")
            .append("  backDeliveryCompanyName").append("\n")
            .append("  receiverName").append("\n")
            .append("  deliveryNo").append("\n")
            .append("  deliveryFeeDiscountAmt").append("\n")
            .append("  reDeliveryMethod").append("\n")
            .append("  syncDateTime").append("\n")
            .append("  productOrderStatus").append("\n")
            .append("  backDeliveryNo").append("\n")
            .append("  sellerInternalCode2").append("\n")
            .append("  sellerInternalCode1").append("\n")
            .append("  deliveryBundleGroupSeq").append("\n")
            .append("  productUrl").append("\n")
            .append("  claimDeliveryFeePayMethod").append("\n")
            .append("  claimDeliveryFeePayMethodText").append("\n")
            .append("  claimExtraFeePayMethod").append("\n")
            .append("  fulfillmentCompanyName").append("\n")
            .append("  collectRemoteAreaCostChargeAmt").append("\n")
            .append("  claimRequestReasonCollectFail").append("\n")
            .append("  deliveryAttributeText").append("\n")
            .append("  purchaseDecisionExtensionStatusType").append("\n")
            .append("  initTotalDiscountAmt").append("\n")
            .append("  initProductPayAmt").append("\n")
            .append("  quantityClaimYn").append("\n")
            .append("  membershipsArrivalGuaranteeClaimSupportTarget").append("\n")
            .append("  __typename").append("\n")
            .append("}").append("\n")
            .append("").append("\n")
            .append("fragment paginationField on Pagination {").append("\n")
            .append("  size").append("\n")
            .append("  totalElements").append("\n")
            .append("  page").append("\n")
            .append("  totalPages").append("\n")
            .append("  __typename").append("\n")
            .append("}").append("\n");

        // Returns the full document text; the caller pairs it with a variables object under the
        // names declared above.
        return sb.toString();
    }

    /**
     * Sends one GraphQL request. json must be the whole request body, holding the query text and
     * its variables; getRemainingPages reads and rewrites a "variables" key in it.
     */
    public Connection.Response postSmartStoreGraphQL(Map<String,String> cookies, String json) throws Exception {
        // timeout(20000) lets the connect and read take up to 20 seconds before jsoup throws. With
        // ignoreHttpErrors, a 4xx or 5xx status returns normally, so callers must deal with an
        // error body themselves.
        Connection.Response rs = Jsoup.connect("https://sell.smartstore.naver.com/o/v3/graphql")

                .header("Host", "sell.smartstore.naver.com")
                .header("Content-Type", "application/json")
                .cookies(cookies)
                .userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/142.0.0.0 Safari/537.36")
                .requestBody(json)
                .method(Connection.Method.POST)
                .timeout(20000)
                .ignoreContentType(true)
                .followRedirects(true)
                .ignoreHttpErrors(true).execute();

        // The raw response is returned, leaving status and body to the caller.
        return rs;
    }

    /**
     * Requests pages 2 to totalPages of the same query and returns their elements.
     */
    protected JsonArray getRemainingPages(Map<String, String> cookies, String strParam, String listName, JsonObject firstPage) throws Exception {
        // Elements from later pages collect here in page order. The first page's elements are not
        // included, so the caller joins them with its own.
        JsonArray rest = new JsonArray();
        // Jackson is used to edit the request JSON as a tree, while Gson parses the responses, as
        // elsewhere in this class.
        ObjectMapper mapper = new ObjectMapper();
        // firstPage is the list object found under data by its alias, holding elements and
        // pagination, not the whole response. totalPages is read from it once and not read again
        // from later pages.
        int totalPages = firstPage.get("pagination").getAsJsonObject().get("totalPages").getAsInt();
        // strParam is parsed afresh, so the caller's string stays unchanged. Its variables key
        // must be a JSON object for the cast below to succeed.
        ObjectNode param = (ObjectNode) mapper.readTree(strParam);
        // Counts from 2 because numbering is taken as starting at 1, with firstPage standing for
        // page 1. With totalPages 0 or 1, no request is made and an empty array is returned. With
        // totalPages 3, pages 2 and 3 are requested one after another.
        for (int page = 2; page <= totalPages; page++) {
            ((ObjectNode) param.get("variables")).put("paging_page", page);
            // Each call blocks until its response arrives or the 20-second timeout throws, so the
            // total time grows with the page count.
            String body = postSmartStoreGraphQL(cookies, mapper.writeValueAsString(param)).body();
            // listName must equal the query's alias (deliveryStatusListMp, purchaseDecisionList,
            // cancelListMp, returnList or exchangeList). A body without data, or a different
            // alias, makes this chain throw, and the pages gathered so far are lost with it.
            JsonObject list = new JsonParser().parse(body).getAsJsonObject().get("data").getAsJsonObject().get(listName).getAsJsonObject();
            // addAll appends this page's elements after those of the earlier pages, keeping server
            // order within each page.
            rest.addAll(list.get("elements").getAsJsonArray());
        }
        // The array holds the elements of pages 2 through totalPages only.
        return rest;
    }


}
