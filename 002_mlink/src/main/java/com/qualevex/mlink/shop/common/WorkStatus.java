/*
 * Defines string codes for work statuses (W01 to W09), job types (100 to 800), actions and
 * results, and maps them to SWT background colours and Korean labels. It also loads the
 * shopordstatus table into an in-memory list that translates each shop's mall order-status codes
 * into internal codes. getInstance loads that list the first time it is found empty, and bind
 * clears it and reloads it. The list is then used by findCode, findCodeString and
 * setMappingStatusShopMst.
 */
package com.qualevex.mlink.shop.common;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDtoList;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.graphics.Color;
import org.eclipse.wb.swt.SWTResourceManager;

public class WorkStatus {
    public static final String WEB_DRIVER_ID   = "webdriver.chrome.driver";
    /**
     * Built once, when the class loads, from the application path with backslash separators.
     */
    public static final String WEB_DRIVER_PATH = YDMASessonUtil.getAppPath() + "\\YDwmsData\\chromedriver.exe";
    public static final String 대기    = "W01";
    public static final String 취소    = "W02";
    public static final String 진행중   = "W03";
    public static final String 오류    = "W04";
    public static final String 실패    = "W05";
    public static final String 완료    = "W06";
    public static final String 전체    = "W07";
    public static final String 처리중   = "W08";
    public static final String 필터링    = "W09";
    
    
    public static final String 상품등록    = "100";
    public static final String 상품수정    = "200";
    public static final String 주문수집   = "300";
    public static final String 문의수집    = "400";
    public static final String 상품품절   = "500";
    public static final String 상품삭제    = "600";
    public static final String 상품중단    = "700";
    public static final String 상품재개   = "800";
    
    
    public static final String 조회    = "1000";
    public static final String 저장    = "2000";
    public static final String 업데이트   = "3000";
    
    
    public static final String 데이타없음    = "0";
    public static final String 에러발생    = "-1";
    public static final String 정상처리   = "1";
    
    
    String result = "";
    private WorkStatus() { }
    /**
     * Created without any rows. If the load returns no rows, for example from an empty table or a
     * failed query, every later getInstance call queries again.
     */
    private static WorkStatus instance = new WorkStatus();
    public static WorkStatus getInstance() {
        if( instance.items.size() == 0 ) {
            instance.bind();
        }
        return instance;
    }
    
    /**
     * Codes that match no case, including 처리중 (W08) and 필터링 (W09), get the same yellow as 진행중. A
     * null code throws NullPointerException in the string switch.
     */
    public Color workfindColor(String code) {
        Color bgColor = null;
        switch(code) {
            case WorkStatus.대기: bgColor = SWTResourceManager.getColor(255, 251, 234);             break;
            case WorkStatus.취소     : bgColor = SWTResourceManager.getColor(255, 248, 191);        break;
            case WorkStatus.진행중  : bgColor = SWTResourceManager.getColor(255, 255, 0);    break;
            case WorkStatus.오류    : bgColor = SWTResourceManager.getColor(255, 177, 177);        break;
            case WorkStatus.실패    : bgColor = SWTResourceManager.getColor(255, 4, 4);            break;
            case WorkStatus.완료    : bgColor = SWTResourceManager.getColor(246, 246, 246);        break;
            case WorkStatus.전체    : bgColor = SWTResourceManager.getColor(255, 255, 255);        break;
            default: bgColor = SWTResourceManager.getColor(255, 255, 0);
        }
        return bgColor;
    }
    
    /**
     * Covers status codes and job-type codes. 전체, 필터링, the action and result codes, and unknown
     * codes return an empty string.
     */
    public String findCode(String code) {
        String result = "";
        switch(code) {
            case WorkStatus.대기     : result = "대기";     break;
            case WorkStatus.취소     : result = "취소";     break;
            case WorkStatus.진행중  : result = "진행중";  break;
            case WorkStatus.오류    : result = "오류";     break;
            case WorkStatus.실패    : result = "실패";     break;
            case WorkStatus.완료    : result = "완료";     break;
            case WorkStatus.처리중  : result = "처리중";   break;
            case WorkStatus.상품등록: result = "상품등록";  break;
            case WorkStatus.상품수정: result = "상품수정";  break;
            case WorkStatus.주문수집: result = "주문수집";  break;
            case WorkStatus.문의수집: result = "문의수집";  break;
            case WorkStatus.상품품절: result = "상품품절";  break;
            case WorkStatus.상품삭제: result = "상품삭제";  break;
            case WorkStatus.상품중단: result = "상품중단";  break;
            case WorkStatus.상품재개: result = "상품재개";  break;
        }
        return result;
    }
    public CodeItem findCode(String shopcd, String mall_code) {
        CodeItem item = new CodeItem();
        // An empty item is returned when no row matches. mall_code is compared without trimming, unlike
        // findCodeString.
        OrderCodeMapperDto dto =  items.stream().filter(p -> p.getShopid().equals(shopcd) && p.mall_code.equals(mall_code)).findFirst().orElse(null);
        if (dto == null) return item;
        item.setCode(dto.code);
        item.setName(dto.getName());
        return item;
    }
    public String findCodeString(String shopcd, String mall_code) {
    	String result = "";
        for(OrderCodeMapperDto dto: items) {
            // The stored mall code is trimmed but the argument is not, so a stored " 10 " matches
            // an argument "10", while "10 " as an argument matches nothing.
            if(dto.getShopid().equals(shopcd) && dto.getMall_code().trim().equals(mall_code)) {
                result = dto.getCode();
                break;
            }
        }
    // When no row matches, the argument is returned unchanged, so an unmapped status passes
    // through as it is.
    if( result == "" )result = mall_code;
    return result;
    }
    public void setStatusShopMst(String code, ShopOrderMstDtoList list) {
        for(ShopOrderMstDto dto:list.getList()) {
            dto.setOrder_status(code);
        }
    }
    /**
     * Rewrites each order status in place using findCodeString; statuses with no mapping keep
     * their mall value.
     */
    public void setMappingStatusShopMst(String shopID ,ShopOrderMstDtoList list) {
        for(ShopOrderMstDto dto:list.getList()) {
            String code = findCodeString(shopID, dto.getOrder_status());
            dto.setOrder_status(code);
        }
    }
    private List<OrderCodeMapperDto> items = new ArrayList<OrderCodeMapperDto>();
    public WorkStatus bind() {
        // Clearing first keeps a reload from adding the rows a second time.
        items.clear();
        setCodeMapper();
        return this;
    }
    public void setCodeMapper() {
        Connection connection = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;
        try {    
            connection = DBCPInit.getInstance().getConnection();
            StringBuffer sql = new StringBuffer();
              sql.append(" SELECT \r\n") 
                 .append("IFNULL(SHOPID,  '' ) AS SHOPID,  \r\n" )
                 .append("IFNULL(CODE,  '' ) AS CODE,  \r\n") 
                 .append("IFNULL(MALL_CODE,  '' ) AS MALL_CODE,  \r\n")
                 .append("IFNULL(NAME,  '' ) AS NAME  \r\n")
            .append(" FROM shopordstatus  \r\n");

            // Upper-casing applies to the whole statement, including the table name. The IFNULL
            // calls turn NULL columns into empty strings, so the equals calls in the lookups do
            // not meet null fields.
            pstmt = connection.prepareStatement(sql.toString().toUpperCase());
            YDMAStringUtil.Print("[ShopOrderStatus]" + pstmt.toString());
            rs = pstmt.executeQuery();
            while (rs.next()){
                OrderCodeMapperDto dto    = new OrderCodeMapperDto(); 
                
                dto.setShopid(rs.getString("SHOPID"));
                dto.setCode(rs.getString("CODE"));
                dto.setMall_code(rs.getString("MALL_CODE"));
                dto.setName(rs.getString("NAME"));
                items.add(dto);
            }
        } catch (Exception ex) {
            // Errors are printed and swallowed, so items keeps whatever rows were read before the
            // failure.
            ex.printStackTrace();
        }finally {
            try {   
                // Connection, statement and result set are released here on both the success and
                // the failure path.
                DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * As a non-static inner class, each instance is tied to a WorkStatus object; getInstance
     * returns the static singleton, not that enclosing object.
     */
    class OrderCodeMapperDto {
        private String shopid;
        private String code;
        private String name;
        private String mall_code;
        public String getShopid() {
            return shopid;
        }
        public void setShopid(String shopid) {
            this.shopid = shopid;
        }
        public String getCode() {
            return code;
        }
        public void setCode(String code) {
            this.code = code;
        }
        public String getName() {
            return name;
        }
        public void setName(String name) {
            this.name = name;
        }
        public String getMall_code() {
            return mall_code;
        }
        public void setMall_code(String mall_code) {
            this.mall_code = mall_code;
        }
        public WorkStatus getInstance() {
            return instance;
        }
    }
}
