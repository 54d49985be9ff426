package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DomesinShopDao {

	/**
	 * 수정 대상 컬럼 목록
	 */
	private static void addUpdateColumn(List<String> lstUpdate, int workload) {
		
		lstUpdate.add("GOODS_NM");
		lstUpdate.add("GOODS_KEYWORD");
		lstUpdate.add("MODEL_NM");
		lstUpdate.add("BRAND_NM");
		lstUpdate.add("COMPAYNY_GOODS_CD");
		lstUpdate.add("GOODS_SEARCH");
		lstUpdate.add("SHOP_CID_INFO");
		lstUpdate.add("SELECT_OPTION");  //옵션 1
		lstUpdate.add("TEXT_OPTION");   
		lstUpdate.add("CLASS_CD3");
		lstUpdate.add("MAKER");
		lstUpdate.add("ORIGIN");
		lstUpdate.add("STATUS");   //TODO:등록 시 사용, 수정할 경우는 status 를 수정해야 하는지 여부를 구분해서 처리 필요
		lstUpdate.add("TAX_YN");
		lstUpdate.add("DELV_TYPE");
		lstUpdate.add("DELV_COST");
		lstUpdate.add("RETURN_DELV_COST"); //반품 배송비
		lstUpdate.add("GOODS_COST");
		lstUpdate.add("GOODS_PRICE");
		lstUpdate.add("GOODS_CONSUMER_PRICE");
		lstUpdate.add("ISLIMIT");
		lstUpdate.add("LIMIT_PRICE");
		lstUpdate.add("IS_OVERSEAS");
		lstUpdate.add("ADULT"); 
		lstUpdate.add("ISRETURN");	//반품불가 여부
		lstUpdate.add("ITYPE");  //과세 구분
		lstUpdate.add("CHAR_1_NM");   //필수표기정보
		lstUpdate.add("CHAR_2_NM");		//상세설명용 키워드1
		lstUpdate.add("CHAR_2_VAL");
		lstUpdate.add("IMG_PATH");		//대표이미지
		lstUpdate.add("IMG_PATH1");
		lstUpdate.add("IMG_PATH2");
		lstUpdate.add("IMG_PATH3");
		lstUpdate.add("IMG_PATH4");
		lstUpdate.add("IMG_PATH5");
		lstUpdate.add("IMG_PATH6");
		lstUpdate.add("IMG_PATH7");
		lstUpdate.add("IMG_PATH8");
		lstUpdate.add("IMG_PATH9");
		lstUpdate.add("GOODS_REMARKS");   //상세설명
		lstUpdate.add("CERT_TYPE");
		lstUpdate.add("CERT");		//인증정보
		lstUpdate.add("CERTNO");
		lstUpdate.add("STOCK_USE_YN");
		lstUpdate.add("OPT_TYPE");		//변경 = 01, 유지 = 02
		lstUpdate.add("PROP_EDIT_YN");
		lstUpdate.add("PROP1_CD");		//기본정보
		lstUpdate.add("PROP_VAL1");
		lstUpdate.add("PROP_VAL2");
		lstUpdate.add("PROP_VAL3");
		lstUpdate.add("PROP_VAL4");
		lstUpdate.add("PROP_VAL5");
		lstUpdate.add("PROP_VAL6");
		lstUpdate.add("PROP_VAL7");
		lstUpdate.add("PROP_VAL8");
		lstUpdate.add("PROP_VAL9");
		lstUpdate.add("PROP_VAL10");
		lstUpdate.add("PROP_VAL11");
		lstUpdate.add("PROP_VAL12");
		lstUpdate.add("PROP_VAL13");
		lstUpdate.add("PROP_VAL14");
		lstUpdate.add("PROP_VAL15");
		lstUpdate.add("PROP_VAL16");
		lstUpdate.add("PROP_VAL17");
		lstUpdate.add("PROP_VAL18");
		lstUpdate.add("PROP_VAL19");
		lstUpdate.add("PROP_VAL20");
		lstUpdate.add("PROP_VAL21");
		lstUpdate.add("PROP_VAL22"); 

		// A positive workload adds the insert audit columns, and SELFMOD_NO further down. Zero
		// adds only the modify audit columns. A negative workload adds neither.
		if(workload > 0) {
			lstUpdate.add("INSERTDT");
			lstUpdate.add("INSERTID");
			lstUpdate.add("MODIFYID");
		} else if(workload >= 0) {
			lstUpdate.add("MODIFYDT");
			lstUpdate.add("MODIFYID");
		}

		lstUpdate.add("ShopSendStatus");
		lstUpdate.add("ShopModifyContent");
		
		lstUpdate.add("GMCATEGNM");
		lstUpdate.add("DELV_QTY");
		lstUpdate.add("NOTICE");		
		
		if(workload > 0) {
			lstUpdate.add("SELFMOD_NO");
		} 

	}
		
	/**
	* 등록 대상 컬럼 목록
	*/
	private static void addInsertColumn(List<String> lstInsert) {
		
		// Same columns as addUpdateColumn with a positive workload, plus COMPNO first and
		// PARTNER_ID.
		lstInsert.add("COMPNO");
		
		lstInsert.add("GOODS_NM");
		lstInsert.add("GOODS_KEYWORD");
		lstInsert.add("MODEL_NM");
		lstInsert.add("BRAND_NM");
		lstInsert.add("COMPAYNY_GOODS_CD");
		lstInsert.add("PARTNER_ID");
		lstInsert.add("GOODS_SEARCH");
		lstInsert.add("SHOP_CID_INFO");
		lstInsert.add("SELECT_OPTION");  //옵션 1
		lstInsert.add("TEXT_OPTION");   
		lstInsert.add("CLASS_CD3");
		lstInsert.add("MAKER");
		lstInsert.add("ORIGIN");
		lstInsert.add("STATUS");   
		lstInsert.add("TAX_YN");
		lstInsert.add("DELV_TYPE");
		lstInsert.add("DELV_COST");
		lstInsert.add("RETURN_DELV_COST"); //반품 배송비
		lstInsert.add("GOODS_COST");
		lstInsert.add("GOODS_PRICE");
		lstInsert.add("GOODS_CONSUMER_PRICE");
		lstInsert.add("ISLIMIT");
		lstInsert.add("LIMIT_PRICE");
		lstInsert.add("IS_OVERSEAS");
		lstInsert.add("ADULT"); 
		lstInsert.add("ISRETURN");      //반품불가 여부
		lstInsert.add("ITYPE");         //과세 구분
		lstInsert.add("CHAR_1_NM");     //필수표기정보
		lstInsert.add("CHAR_2_NM");     //상세설명용 키워드1
		lstInsert.add("CHAR_2_VAL");
		lstInsert.add("IMG_PATH");      //대표이미지
		lstInsert.add("IMG_PATH1");
		lstInsert.add("IMG_PATH2");
		lstInsert.add("IMG_PATH3");
		lstInsert.add("IMG_PATH4");
		lstInsert.add("IMG_PATH5");
		lstInsert.add("IMG_PATH6");
		lstInsert.add("IMG_PATH7");
		lstInsert.add("IMG_PATH8");
		lstInsert.add("IMG_PATH9");
		lstInsert.add("GOODS_REMARKS");   //상세설명
		lstInsert.add("CERT_TYPE");
		lstInsert.add("CERT");            //인증정보
		lstInsert.add("CERTNO");
		lstInsert.add("STOCK_USE_YN");
		lstInsert.add("OPT_TYPE");        //변경 = 01, 유지 = 02
		lstInsert.add("PROP_EDIT_YN");
		lstInsert.add("PROP1_CD");        //기본정보
		lstInsert.add("PROP_VAL1");
		lstInsert.add("PROP_VAL2");
		lstInsert.add("PROP_VAL3");
		lstInsert.add("PROP_VAL4");
		lstInsert.add("PROP_VAL5");
		lstInsert.add("PROP_VAL6");
		lstInsert.add("PROP_VAL7");
		lstInsert.add("PROP_VAL8");
		lstInsert.add("PROP_VAL9");
		lstInsert.add("PROP_VAL10");
		lstInsert.add("PROP_VAL11");
		lstInsert.add("PROP_VAL12");
		lstInsert.add("PROP_VAL13");
		lstInsert.add("PROP_VAL14");
		lstInsert.add("PROP_VAL15");
		lstInsert.add("PROP_VAL16");
		lstInsert.add("PROP_VAL17");
		lstInsert.add("PROP_VAL18");
		lstInsert.add("PROP_VAL19");
		lstInsert.add("PROP_VAL20");
		lstInsert.add("PROP_VAL21");
		lstInsert.add("PROP_VAL22"); 

			// Insert audit columns are always added here, with no workload switch.
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");
			lstInsert.add("MODIFYID");
		
		lstInsert.add("ShopSendStatus");
		lstInsert.add("ShopModifyContent");
		lstInsert.add("GMCATEGNM");
		lstInsert.add("DELV_QTY");
		lstInsert.add("NOTICE");		

		lstInsert.add("SELFMOD_NO");

	}
	
	// marginmngr 테이블의 컬럼명 확인
	private static String marginColumn(String name) {
		// Only names in this list can reach the SQL text, after trimming and uppercasing. Null
		// becomes an empty name, which is not listed, so it throws like any unknown name.
		String column = name == null ? "" : name.trim().toUpperCase();
		List<String> columns = Arrays.asList("COMPNO", "MARGINSEQ", "SHOPCD", "TITLE", "SHOPID", "TESTPRICE",
				"SELLERDISCOUNT", "DISCOUNTRATE", "CUMDISCOUNT", "MARGINRATE", "COMMRATE", "MARKETSELPRICE",
				"USE_YN", "INSERTDT", "INSERTID", "MODIFYDT", "MODIFYID");
		if (!columns.contains(column)) {
			throw new IllegalArgumentException("Unknown column: " + name);
		}
		return column;
	}
	
	// chunkSize 단위로 목록 분할
	private static List<List<ProductItemDto>> splitList(List<ProductItemDto> originalList, int chunkSize) {
        List<List<ProductItemDto>> result = new ArrayList<>();
        int size = originalList.size();
        // chunkSize must be positive, or the loop never advances. For example, 10 items with
        // chunkSize 4 give chunks of 4, 4 and 2. An empty list gives no chunks.
        for (int i = 0; i < size; i += chunkSize) {
            // Each chunk is copied into its own ArrayList, so it no longer tracks changes to
            // originalList.
            result.add(new ArrayList<>(originalList.subList(i, Math.min(i + chunkSize, size))));
        }
        return result;
    }
	
	private static String getCategorySetting(ProductItemDto list) throws Exception {
		String shopcate_json = "";
		try {

				// With no es value, the category lookup is skipped and only getCateJson supplies
				// the result.
				if(list.getEs() != null && !list.getEs().equals("")) {
					ShopCateDto cateDto = ShopCommonDao.get().getCategoryAPI(list.getEs());
					
					if(cateDto.getId() != null) {
						// es is replaced with the looked-up id, so the update below and the cid
						// assignment use that id.
						list.setEs(cateDto.getId());	//TODO:변경된 카테고리 코드 처리
					}
					
					String domeJson = cateDto.getDomecatg();
					String shopJson = cateDto.getShopcate();
					
					//shop 카테고리 셋팅값 정리
					if(shopJson != null && !shopJson.equals("")) {
						shopcate_json = ShopCommonDao.get().getCategoryShopApiSetting(shopJson, list);   
					} else {
						get();
						shopcate_json = getCateJson(list);     
					}
					
					//dome 카테고리 셋팅값 정리
					String domecate_json = "";
					if(domeJson != null && !domeJson.equals("")) {
						//도메인 에서는 통합몰 카테고리가 들어가야 할 수 있음.	
						domecate_json = ShopCommonDao.get().getCategoryDomeSetting(domeJson, list.getSearch(), list.getCid()); //JSON Type Data
					} else {
						//도메인 에서는 통합몰 카테고리가 들어가야 할 수 있음.	
						domecate_json = ShopCommonDao.get().getCateDomeJson(list); //JSON Type Data
					}
					
					//shop,dome 카테고리 변경 이력이 있는 경우만 업데이트
					//변경 사항이 있는지 체크해서 있는 경우 업데이트 처리 필요 카테고리 오브젝트 비교
					ObjectMapper mapper = new ObjectMapper();
					JsonNode actualObjShop1 = mapper.readTree(shopcate_json);
					JsonNode actualObjShop2 = mapper.readTree(shopJson);
					JsonNode actualObjdome1 = mapper.readTree(domecate_json);
					JsonNode actualObjdome2 = mapper.readTree(domeJson);
					
					// The category map is written only when the shop or dome JSON differs from
					// what was stored.
					if(!actualObjShop1.equals(actualObjShop2) || !actualObjdome1.equals(actualObjdome2)) {	//변경 시에만 업데이트
						ShopCommonDao.get().setCategoryMapUpdateApi(list.getEs(), shopcate_json, domecate_json);
					}
					
					// cid becomes empty when the lookup returned no id. Otherwise it takes the
					// current es value.
					list.setCid(cateDto.getId()==null?"":list.getEs());
				} else {
					get();
					shopcate_json = getCateJson(list);
				}  
		} catch (Exception e) {
			// Any failure, including JSON parse errors, reaches the caller wrapped in a new
			// Exception.
			throw new Exception(e);
		}
		
		return shopcate_json;
	}
	
	public int MarginInsert(String title, String shopid, String testprice, String sellerdiscount, String discountrate, String cumdiscount, String marginrate, String commrate, String marketselprice, String useyn, String shopcd) throws Exception {
		Connection dbconn = null;
		ResultSet rs = null;
		int result = 0;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		try {			
			dbconn = DBCPInit.getInstance().getConnection();

			// Fourteen columns match fourteen placeholders. MARGINSEQ is not supplied here.
			String sql = " insert into marginmngr "
					+ " (compno,SHOPCD,TITLE, SHOPID, TESTPRICE, SELLERDISCOUNT,DISCOUNTRATE,CUMDISCOUNT,MARGINRATE,COMMRATE,MARKETSELPRICE,USE_YN,INSERTDT,INSERTID ) "
					+ "  values (?, ?, ?, ?, ?, ? , ?, ?, ?, ?, ?, ?, ?, ?) ";
			sql = sql.toUpperCase();
			pstmt = dbconn.prepareStatement(sql);
			int i = 0;
			// compno comes from the session, so rows are always written for the current company.
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
			pstmt.setString(++i, shopcd);
			pstmt.setString(++i, title);
			pstmt.setString(++i, shopid);
			pstmt.setString(++i, testprice);
			pstmt.setString(++i, sellerdiscount);
			pstmt.setString(++i, discountrate);
			pstmt.setString(++i, cumdiscount);
			pstmt.setString(++i, marginrate);
			pstmt.setString(++i, commrate);
			pstmt.setString(++i, marketselprice);
			pstmt.setString(++i, useyn);
			// INSERTDT and INSERTID are filled from the current time and the session user, not
			// from the arguments.
			pstmt.setString(++i, YDMATimeUtil.getCurrentTimeByYDFormat());
			pstmt.setString(++i, YDMASessonUtil.getUserInfo().getUserId());
					
			YDMAStringUtil.Print("[CategoryLargeInsert]" + pstmt.toString());
			
			result = pstmt.executeUpdate();
			
		}catch( Exception ex) 
		{   
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(dbconn,statementlist,rs);
		}
		return result; 
	}
	
	
	public List<List<String>> getMarginList(String date,String shopping,String search,String prodFrom,String prodTo, int shopcd, String useyn, List<String> shoplist) 
			throws Exception
	{
		
		List<List<String>> contents = new ArrayList<List<String>>();
		
		Connection dbconn = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try 
		{
			dbconn = DBCPInit.getInstance().getConnection();
			
			String sql = " select MARGINSEQ, ifnull(SHOPCD,'')"
					+ ", ifnull(TITLE,'')"
					+ ", ifnull(SHOPID,'')"
					+ ", ifnull(TESTPRICE,'0')"
					+ ", ifnull(SELLERDISCOUNT,'0')"
					+ ", ifnull(DISCOUNTRATE,'0')"
					+ ",  ifnull(CUMDISCOUNT,'0')"
					+ ", ifnull(MARGINRATE,'0')"
					+ ", ifnull(COMMRATE,'0')"
					+ ", ifnull(MARKETSELPRICE,'0')"
					+ ", ifnull(USE_YN,'')"
					+ ", ifnull(INSERTDT,'')"
					+ ", ifnull(INSERTID,'')"
					+ "  ,  ifnull(MODIFYDT,'')"
					+ ", ifnull(MODIFYID,'') from marginmngr "
					+ " where compno = ? ";
			
			// compno 이후에 바인딩할 값
			List<String> params = new ArrayList<String>();
						
			// The column name is spliced into the SQL text, so it must pass the marginColumn
			// whitelist. The range is inclusive at both ends, and prodFrom and prodTo are always
			// bound.
			String dateColumn = marginColumn(date);
			sql = sql + String.format(" and %s >= ? and %s <= ? ", dateColumn, dateColumn);
			params.add(prodFrom);
			params.add(prodTo);

			// useyn and shopping must not be null, since equals is called on them directly. An
			// empty string skips that filter.
			if(!useyn.equals("")) {
				sql = sql + " and USE_YN = ? ";
				params.add(useyn.toUpperCase());
			}
			
			if(!shopping.equals("")) {
				sql = sql + String.format(" and %s like ? ", marginColumn(shopping));
				// The search text is wrapped for a contains match and uppercased. For example,
				// "abc" is bound as "%ABC%".
				params.add(("%" + search + "%").toUpperCase());
			}
			
			// shopcd only decides whether this filter applies. The value actually bound is the
			// first entry of shoplist.
			if(shopcd !=0) {
				sql = sql + " and shopcd = ? ";
				params.add(shoplist.get(0));
			}

			
			sql = sql.toUpperCase();
			pstmt = dbconn.prepareStatement(sql);
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			int paramIndex = 1;
			for (String param : params) {
				pstmt.setString(++paramIndex, param);
			}
			YDMAStringUtil.Print("[getCategorySearchList]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{
				List<String> list = new ArrayList<String>();
				// Reads the 16 selected expressions in order: index 0 is MARGINSEQ and index 1 is
				// SHOPCD, which is the layout MarginUpdate and MarginListDelete expect.
				int columnIndex = 0;
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				list.add(rs.getString(++columnIndex));
				contents.add(list);
			}

		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(dbconn, pstmt, rs);
		}
		
        return contents;
	}
	
	public int MarginUpdate(String title, String shopid, String testprice, String sellerdiscount, String discountrate, String cumdiscount, String marginrate, String commrate, String marketselprice, String useyn, List<String> uplist) throws Exception {
		Connection dbconn = null;
		ResultSet rs = null;
		int result = 0;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		try {			
			dbconn = DBCPInit.getInstance().getConnection();

			// The WHERE clause limits the update to the session company's row identified by
			// MARGINSEQ and shopcd.
			String sql = " update marginmngr  set TITLE = ?, SHOPID = ?, TESTPRICE = ?, SELLERDISCOUNT = ?,DISCOUNTRATE = ?,CUMDISCOUNT = ?,MARGINRATE = ?, COMMRATE = ?, MARKETSELPRICE = ?, USE_YN = ? ,MODIFYDT = ?,MODIFYID = ? where compno = ? and MARGINSEQ = ? and shopcd = ? ";
					
			sql = sql.toUpperCase();
			pstmt = dbconn.prepareStatement(sql);
			int i = 0;
			pstmt.setString(++i, title);
			pstmt.setString(++i, shopid);
			pstmt.setString(++i, testprice);
			pstmt.setString(++i, sellerdiscount);
			pstmt.setString(++i, discountrate);
			pstmt.setString(++i, cumdiscount);
			pstmt.setString(++i, marginrate);
			pstmt.setString(++i, commrate);
			pstmt.setString(++i, marketselprice);
			pstmt.setString(++i, useyn);
			pstmt.setString(++i, YDMATimeUtil.getCurrentTimeByYDFormat());
			pstmt.setString(++i, YDMASessonUtil.getUserInfo().getUserId());
			pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
			// uplist must hold MARGINSEQ at index 0 and shopcd at index 1.
			pstmt.setString(++i, uplist.get(0));
			pstmt.setString(++i, uplist.get(1));
		
			YDMAStringUtil.Print("[CategoryLargeInsert]" + pstmt.toString());
			
			result = pstmt.executeUpdate();
			
		}catch( Exception ex) 
		{   
			ex.printStackTrace();
			throw ex;
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(dbconn,statementlist,rs);
		}
		return result; 
	}
	
	
	public void MarginListDelete(List<List<String>> contents) throws Exception
	{
		PreparedStatement pstmt = null;
		Connection dbconn = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<>();
		try {
			dbconn = DBCPInit.getInstance().getConnection();
			
			String sql = "delete from marginmngr where compno = ? and MARGINSEQ = ? and shopcd = ? ";
			
			sql = sql.toUpperCase();
			pstmt = dbconn.prepareStatement(sql);
			statementlist.add(pstmt);
			
			// Each inner list supplies MARGINSEQ at index 0 and shopcd at index 1, the same layout
			// getMarginList returns.
			for (List<String> list : contents) {
				int i = 0;
				pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(++i, list.get(0));
				pstmt.setString(++i, list.get(1));
				pstmt.addBatch();
				// Parameters are cleared after each addBatch so no value carries over to the next
				// row.
				pstmt.clearParameters();
			}

			
			YDMAStringUtil.Print("[prodAttrvalInsert]" + pstmt.toString());
			pstmt.executeBatch();
			pstmt.clearParameters();
		}
		catch(Exception e)
		{
			// Errors are printed and not rethrown, so the caller sees no failure from this method.
			e.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(dbconn, pstmt, rs);
		}
	}
	

}
