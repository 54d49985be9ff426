/*
 * Reads and changes customer-service memo rows in the shopordcs table through JDBC, with
 * connections taken from the DBCPInit pool. getShopCSList joins those rows to their order rows in
 * shopordmst and filters them by the session's company number, a free-text search and a date
 * range, returning DTOs. getCSList and getCSsearchList instead return each memo row as a list of
 * strings, and the batch delete and close-flag methods read the row key back out of that same list
 * layout. Each data-access method takes its own connection, upper-cases its SQL, logs the
 * statement's text form, rethrows failures and frees its resources in a finally block.
 */
package com.qualevex.mlink.shop.dao;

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
import java.util.stream.Collectors;

public class ShopCallServiceDao {
	
	/**
	 * Eagerly created shared instance; the class keeps no per-call state in fields, so every
	 * caller can use it at once and each method opens and frees its own connection.
	 */
	private static ShopCallServiceDao daoInstance = new ShopCallServiceDao();

	/**
	 * Returns the shared instance rather than building a new DAO per caller.
	 */
	public static ShopCallServiceDao get() {
		return daoInstance;
	}

	/**
	 * Column names cannot be bound as JDBC parameters, so any name spliced into the SQL text is
	 * first checked to be a plain identifier (a letter or underscore, then letters, digits or
	 * underscores) and returned trimmed; " ORDER_DATE " becomes "ORDER_DATE", while null or "ORDER
	 * DATE" throws IllegalArgumentException before any connection is used.
	 */
	private static String columnName(String name) {
		if (name == null || !name.trim().matches("[A-Za-z_][A-Za-z0-9_]*")) {
			throw new IllegalArgumentException("Invalid column name: " + name);
		}
		return name.trim();
	}
	
	/**
	 * startdt and enddt go through YDMATimeUtil before binding; search2 names the column for a
	 * single-column search and search3 names the date column used both for the range and for the
	 * sort, and both must pass columnName. searchText and search2 must be non-null, since trim and
	 * matches are called on them.
	 */
	public List<ShopCallServiceDto> getShopCSList(final String startdt, String enddt, final String searchText, final String search2, final String search3) throws Exception{
		List<ShopCallServiceDto> list = new ArrayList<ShopCallServiceDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;		
		try {
            connection = DBCPInit.getInstance().getConnection();
            
            StringBuffer sql = new StringBuffer();

            // Every selected column is wrapped in IFNULL(..., ''), so the DTO setters below
            // receive empty strings instead of nulls; SHOPNM comes from a correlated subquery on
            // shopinfo keyed by the order's SHOPID.
            sql.append(" SELECT \r\n");
            sql.append("IFNULL(a.ORDSEQ,  '' ) AS ORDSEQ,  \r\n");                                                                                                          
            sql.append("IFNULL(a.CSSEQ,  '' ) AS CSSEQ,  \r\n");                                                                                                          
            sql.append("IFNULL(a.CSCLOSE,  '' ) AS CSCLOSE,  \r\n");                                                                                                          
            sql.append("IFNULL((select SHOPNM from shopinfo AS C WHERE C.SHOPCD=M.SHOPID),  '' ) AS SHOPNM,  \r\n");                                                                       
            sql.append("IFNULL(M.SHOP_USERID,  '' ) AS SHOP_USERID,  \r\n");                                                                                                          
            sql.append("IFNULL(M.ORDER_DATE,  '' ) AS ORDER_DATE,  \r\n");                                                                                                          
            sql.append("IFNULL(M.ORDER_ID,  '' ) AS ORDER_ID,  \r\n");                                                                                                          
            sql.append("IFNULL(a.CSMEMO,  '' ) AS CSMEMO,  \r\n");                                                                                                          
            sql.append("IFNULL(M.USER_NAME,  '' ) AS USER_NAME,  \r\n");                                                                                                          
            sql.append("IFNULL(M.RECEIVE_NAME,  '' ) AS RECEIVE_NAME,  \r\n");                                                                                                          
            sql.append("IFNULL(M.P_PRODUCT_NAME,  '' ) AS P_PRODUCT_NAME,  \r\n");                                                                                                       
            sql.append("IFNULL(M.P_SKU_VALUE,  '' ) AS P_SKU_VALUE,  \r\n");                                                                                                         
            sql.append("IFNULL(M.SALE_CNT,  '' ) AS SALE_CNT,  \r\n");                                                                                                          
            sql.append("IFNULL(M.RECEIVE_TEL,  '' ) AS RECEIVE_TEL,  \r\n");                                                                                                          
            sql.append("IFNULL(M.RECEIVE_CEL,  '' ) AS RECEIVE_CEL,  \r\n");                                                                                                          
            sql.append("IFNULL(M.USER_TEL,  '' ) AS USER_TEL,  \r\n");                                                                                                          
            sql.append("IFNULL(M.USER_CEL,  '' ) AS USER_CEL,  \r\n");                                                                                                          
            sql.append("IFNULL(M.RECEIVE_ZIPCODE,  '' ) AS RECEIVE_ZIPCODE,  \r\n");                                                                                                          
            sql.append("IFNULL(M.RECEIVE_ADDR,  '' ) AS RECEIVE_ADDR,  \r\n");                                                                                                          
            sql.append("IFNULL(M.DELV_MSG,  '' ) AS DELV_MSG,  \r\n");                                                                                                          
            sql.append("IFNULL(M.TOTAL_COST,  '' ) AS TOTAL_COST,  \r\n");                                                                                                          
            sql.append("IFNULL(M.PAY_COST,  '' ) AS PAY_COST,  \r\n");                                                                                                          
            sql.append("IFNULL(M.REG_DATE,  '' ) AS REG_DATE  \r\n");                                                                                                          
            sql.append(" FROM shopordcs AS a JOIN shopordmst AS M ON a.ORDSEQ=M.ORDSEQ \r\n");  
            // Parameter 1 is always the company number, which is why the search and date
            // parameters below start counting at index 2.
            sql.append(" WHERE M.COMPNO = ? \r\n");
            // A search such as "12" or "-3.5" picks the amount and count columns, anything else,
            // an empty string included, picks the text columns.
            boolean isNum = searchText.matches("-?\\d+(\\.\\d+)?");
			
			List<String> cols = null;
			
			// The first entry of each list opens the parenthesis and holds no %s; every later
			// entry holds exactly one, which the likeCount arithmetic below relies on.
			if(isNum) {
				cols = Arrays.asList("  AND ( "
						, "  (SALE_CNT %s)"
						, " OR (WON_COST %s)"
						, " OR (MALL_WON_COST %s)"
						, " OR (SALE_COST  %s)"
						, " OR (DELV_COST %s) )"
			    );
			} else {
				cols = Arrays.asList("  AND ( "
						, "  (ORDER_STATUS %s)"
						, " OR (SHOPID %s)"
						, " OR (SHOP_USERID %s)"
						, " OR (RECEIVE_NAME %s)"
						, " OR (USER_NAME %s)"
						, " OR (MALL_PRODUCT_ID %s)"
						, " OR (COMPAYNY_GOODS_CD %s)"
						, " OR (P_PRODUCT_NAME %s)"
						, " OR (P_SKU_VALUE %s)"
						, " OR (DELIVERY_METHOD_STR2 %s)"
						, " OR (DELV_MSG %s)"
						, " OR (DELIVERY_ID %s)"
						, " OR (INVOICE_NO %s)"
						, " OR (LABEL %s) ) ");
			}
			
			// the whole statement is upper-cased, so the bound pattern is too
			String likeText = new StringBuilder("%").append(searchText).append("%").toString().toUpperCase();
			int likeCount = 0;
			// When either the search text or the chosen column is blank, the pattern is matched
			// against the whole column list instead of a single column; with a blank search text
			// the pattern is "%%", which matches any non-null value.
			if(searchText.trim().equals("") || search2.trim().equals("")) {
				String query = "";
				// String.format ignores the unused argument on the leading "AND (" entry, so
				// joining yields "AND ( (COL LIKE ?) OR (COL LIKE ?) ... )".
				query = cols.stream().map(p -> String.format(p, " LIKE ?"))
							 .collect(Collectors.joining());
				// every entry after the leading "AND (" holds one placeholder
				likeCount = cols.size() - 1;
				
				sql.append(query);
			} else {
				// Single-column search qualified with the shopordmst alias, needing exactly one
				// bound pattern.
				sql.append(String.format(" AND M.%s LIKE ? ", columnName(search2)));
				likeCount = 1;
			}
			
            String dateColumn = columnName(search3);
            // Both ends of the range are inclusive, and rows come back newest first on that same
            // date column.
            sql.append(String.format(" AND (M.%s >= ? AND  M.%s <= ?)  ORDER BY %s DESC ", dateColumn, dateColumn, dateColumn));
            
            // The statement text is upper-cased only after all fragments are appended, so the
            // column names validated above and the fixed SQL end up in one case.
            pstmt = connection.prepareStatement(sql.toString().toUpperCase());
            pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
            // Walks the placeholders in the order they were appended: company number, then
            // likeCount copies of the same pattern, then start and end dates.
            int paramIndex = 2;
            for (int n = 0; n < likeCount; n++) {
            	pstmt.setString(paramIndex++, likeText);
            }
            pstmt.setString(paramIndex++, YDMATimeUtil.convertSabangNetOrderDateToOrddt(startdt, false));
            pstmt.setString(paramIndex, YDMATimeUtil.convertSabangNetOrderDateToOrddt(enddt, false));
            YDMAStringUtil.Print( new StringBuilder("[getShopCSList]").append(pstmt.toString()).toString());
            rs = pstmt.executeQuery();
            // Row numbers start at 1 and follow the ORDER BY above, so they match the order in
            // which rows are shown.
            Integer rowNum = 0;
            while ( rs.next() ) {
            	ShopCallServiceDto dto = new ShopCallServiceDto();
            	rowNum ++; //번호
            	dto.setNo(rowNum.toString());
            	dto.setOrdseq(rs.getString("ORDSEQ")); //Ordseq
            	dto.setCsseq(rs.getString("CSSEQ"));	//CsSeq
            	dto.setCsClose(rs.getString("CSCLOSE")); //처리여부
            	dto.setShopnm(rs.getString("SHOPNM")); //쇼핑몰
            	dto.setShop_userid(rs.getString("SHOP_USERID")); //쇼핑몰ID
            	dto.setOrder_date(rs.getString("ORDER_DATE")); //주문일자
            	dto.setOrder_id(rs.getString("ORDER_ID")); //쇼핑몰주문
            	dto.setCsmemo(rs.getString("CSMEMO")); //C/S메모
            	dto.setUser_name(rs.getString("USER_NAME")); //주문자명 
            	dto.setReceive_name(rs.getString("RECEIVE_NAME")); //수령자명
            	dto.setP_product_name(rs.getString("P_PRODUCT_NAME")); //상품명
            	dto.setP_sku_value(rs.getString("P_SKU_VALUE")); //옵션명
            	dto.setSale_cnt(rs.getString("SALE_CNT")); //수량
            	dto.setReceive_tel(rs.getString("RECEIVE_TEL")); //수령자전화
            	dto.setReceive_cel(rs.getString("RECEIVE_CEL")); //수령자핸드폰
            	dto.setUser_tel(rs.getString("USER_TEL")); //주문자전화
            	dto.setUser_cel(rs.getString("USER_CEL")); //주문자핸드폰
            	dto.setReceive_zipcode(rs.getString("RECEIVE_ZIPCODE")); //수취인 우편번호
            	dto.setReceive_addr(rs.getString("RECEIVE_ADDR")); //수취인 주소
            	dto.setDelv_msg(rs.getString("DELV_MSG")); //배송메시지
            	
            	dto.setTotal_cost(rs.getString("TOTAL_COST")); //판매가
            	dto.setPay_cost(rs.getString("PAY_COST")); //결제금액
            	dto.setReg_date(rs.getString("REG_DATE")); //수집일
            	list.add(dto);
            }
		}catch(Exception ex) {
			 // The stack trace is printed here and the same exception is rethrown, so callers
			 // still see the failure while the finally block still frees the connection.
			 ex.printStackTrace();
             throw ex;
		}finally {
			// Runs on success and on failure, returning the pooled connection and closing the
			// statement and result set.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return list;
	}
	//클콜 리스트 불러오기
	public List<List<String>> getCSList(String ordseq) throws Exception{
		// Each inner list has 9 strings: index 0 is the 1-based row number and indices 1 to 8 are
		// ORDSEQ, CSSEQ, CSMEMO, CSCLOSE, INSERTDT, INSERTID, UPDATEDT and UPDATEID; deleteCSList,
		// updateCsClose and updateCsCloseback read the key from indices 1 and 2 of this layout.
		List<List<String>> contents = new ArrayList<List<String>>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			// Columns are read by position below, so their order in this SELECT fixes the list
			// layout; adding or moving one shifts every later index.
			sql="select ifnull(ORDSEQ,'')"
					+ ",ifnull(CSSEQ,'')"
					+ ",ifnull(CSMEMO,'')"
					+ ",ifnull(CSCLOSE,'')"
					+ ",ifnull(INSERTDT,'')"
					+ ",ifnull(INSERTID,'')"
					+ ",ifnull(UPDATEDT,'')"
					+ ",ifnull(UPDATEID,'') "
					+ " from shopordcs where ORDSEQ = ? ";
			// Only the statement text is upper-cased; the order sequence is bound as a parameter,
			// so its case is kept.
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			pstmt.setString(1, ordseq);
			YDMAStringUtil.Print("[getCSList]"+pstmt.toString());

			rs=pstmt.executeQuery();
			
			int rowNum=0;
			// With no ORDER BY, row numbering follows whatever order the database returns the rows
			// in.
			while (rs.next()) {
			List<String> list = new ArrayList<String>();
				
				// Starts at 0 and is bumped before every read because JDBC column indices are
				// 1-based.
				int columnIndex = 0;
				
				rowNum++;
				list.add(String.valueOf(rowNum));  //No
				
				columnIndex++;  
				list.add(rs.getString(columnIndex)); //ORDSEQ
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //CSSEQ
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //CSMEMO
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //CSCLOSE
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //INSERTDT
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //INSERTID
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //UPDATEDT
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //UPDATEID
				
				//전체리스트 추가
				contents.add(list);
			}
			
		}catch(Exception ex) {
			ex.printStackTrace();
            throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return contents;
	}

	//클콜 리스트 검색하기
	public List<List<String>> getCSsearchList(String ordseq,String search,int dt, String fromdt, String todt) throws Exception{
		List<List<String>> contents = new ArrayList<List<String>>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		String sql = "";
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			sql="select ifnull(ORDSEQ,'')"
					+ ",ifnull(CSSEQ,'')"
					+ ",ifnull(CSMEMO,'')"
					+ ",ifnull(CSCLOSE,'')"
					+ ",ifnull(INSERTDT,'')"
					+ ",ifnull(INSERTID,'')"
					+ ",ifnull(UPDATEDT,'')"
					+ ",ifnull(UPDATEID,'') "
					+ " from shopordcs where  ";
			// dt of 0 filters on the insert date; any other value filters on the update date, both
			// ranges inclusive.
			if(dt == 0) {
				sql+="insertdt >= ? and insertdt <= ? ";
			}else {
				sql+="UPDATEDT >= ? and UPDATEDT <= ? ";
			}
			
			sql += "and csmemo like ? ";
			sql=sql.toUpperCase();
			pstmt=connection.prepareStatement(sql);
			// The from and to dates are bound exactly as given, with no conversion, so they must
			// already be in the stored format.
			pstmt.setString(1, fromdt);
			pstmt.setString(2, todt);
			// The search text is wrapped as "%text%", so an empty search matches any non-null
			// memo.
			pstmt.setString(3, new StringBuilder("%").append(search).append("%").toString());
			YDMAStringUtil.Print("[getCSList]"+pstmt.toString());

			rs=pstmt.executeQuery();
			
			int rowNum=0;
			while (rs.next()) {
			List<String> list = new ArrayList<String>();
				
				int columnIndex = 0;
				
				rowNum++;
				list.add(String.valueOf(rowNum));  //No
				
				columnIndex++;  
				list.add(rs.getString(columnIndex)); //ORDSEQ
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //CSSEQ
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //CSMEMO
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //CSCLOSE
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //INSERTDT
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //INSERTID
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //UPDATEDT
				
				columnIndex++; 
				list.add(rs.getString(columnIndex)); //UPDATEID
				
				//전체리스트 추가
				contents.add(list);
			}
			
		}catch(Exception ex) {
			ex.printStackTrace();
            throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return contents;
	}
	
	//C/S메모 삭제
	public int ShopCallServiceDelete(List<ShopCallServiceDto> contents) throws Exception {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;
		
		int result = 0;
		
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		
		try {
		
		String sql = "delete from shopordcs where ordseq = ? and csseq = ? ";
		
		sql=sql.toUpperCase();
		connection = DBCPInit.getInstance().getConnection();
		
		pstmt = connection.prepareStatement(sql);
		statementlist.add(pstmt);
		
		// Each DTO sets both placeholders, adds the pair to the batch and clears them, so no value
		// carries over to the next entry.
		for (ShopCallServiceDto list : contents) {
			int i = 0;
			pstmt.setString(++i, list.getOrdseq());
			pstmt.setString(++i, list.getCsseq());

			YDMAStringUtil.Print( "[ShopCallServiceDelete]" + pstmt.toString());

			// Counts DTOs queued, not rows the database reports as deleted.
			result++;
			pstmt.addBatch();
			pstmt.clearParameters();
		}

		// All queued deletes are sent together here; nothing reaches the database before this
		// call.
		pstmt.executeBatch();
		pstmt.clearBatch();
		
		// Returning inside the try still lets the finally block free the connection.
		return result;
		
	
		} catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
	}
	//C/S메모 삭제 - 단일처리
	public int ShopCallServiceDeleteOne(ShopCallServiceDto list) throws Exception {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;
		
		int result = 0;
		
		
		try {
		
		connection = DBCPInit.getInstance().getConnection();
		String sql = "delete from shopordcs where ordseq = ? and csseq = ? ";
		
		pstmt = connection.prepareStatement(sql.toString().toUpperCase());
		
		int i = 0;
		pstmt.setString(++i, list.getOrdseq());
		pstmt.setString(++i, list.getCsseq());

		YDMAStringUtil.Print( "[ShopCallServiceDeleteOne]" + pstmt.toString());

			// executeUpdate returns the count of rows removed, which is 0 when no row has that key
			// pair.
			result = pstmt.executeUpdate();
			
		} catch (Exception ex) {
            ex.printStackTrace();
            throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
		return result;
		
	}
	
	//클콜 삭제
	public int deleteCSList(List<List<String>> contents) throws Exception {

		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;
		
		int result = 0;
		
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		
		try {

		String sql = "delete from shopordcs where ordseq = ? and csseq = ? ";
		
		sql=sql.toUpperCase();
		connection = DBCPInit.getInstance().getConnection();
		
		pstmt = connection.prepareStatement(sql);
		statementlist.add(pstmt);
		
		for (List<String> list : contents) {
			int i = 0;
			// Index 1 is ORDSEQ and index 2 is CSSEQ, skipping the row number at index 0.
			pstmt.setString(++i, list.get(1));

			pstmt.setString(++i, list.get(2));

			YDMAStringUtil.Print( "[ProductErrordataDelete]" + pstmt.toString());

			pstmt.addBatch();
			pstmt.clearParameters();
		}

		pstmt.executeBatch();
		pstmt.clearBatch();
		
		return result;
		
	
		} catch (Exception ex) {
          ex.printStackTrace();
          throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
	}
	//클콜 처리여부 N 로 업데이트
	public void updateCsClose(List<List<String>> contents) throws Exception {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;
		
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		
		try {

		// The flag value is a literal in the SQL, so upper-casing the statement leaves 'N'
		// unchanged.
		String sql = "update shopordcs set csclose = 'N' where ordseq = ? and csseq = ? ";
		
		sql=sql.toUpperCase();
		connection = DBCPInit.getInstance().getConnection();
		
		pstmt = connection.prepareStatement(sql);
		statementlist.add(pstmt);
		
		for (List<String> list : contents) {
			int i = 0;
			pstmt.setString(++i, list.get(1));

			pstmt.setString(++i, list.get(2));

			YDMAStringUtil.Print( "[ProductErrordataDelete]" + pstmt.toString());

			pstmt.addBatch();
			pstmt.clearParameters();
		}

		pstmt.executeBatch();
		pstmt.clearBatch();
		
	
		} catch (Exception ex) {
          ex.printStackTrace();
          throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
	}
	//클콜 처리여부 Y 로 업데이트 more
	public void updateCsCloseback(List<List<String>> contents) throws Exception {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;
		
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		
		try {

		String sql = "update shopordcs set csclose = 'Y' where ordseq = ? and csseq = ? ";
		
		sql=sql.toUpperCase();
		connection = DBCPInit.getInstance().getConnection();
		
		pstmt = connection.prepareStatement(sql);
		statementlist.add(pstmt);
		
		for (List<String> list : contents) {
			int i = 0;
			pstmt.setString(++i, list.get(1));

			pstmt.setString(++i, list.get(2));

			YDMAStringUtil.Print( "[ProductErrordataDelete]" + pstmt.toString());

			pstmt.addBatch();
			pstmt.clearParameters();
		}

		pstmt.executeBatch();
		pstmt.clearBatch();
		
	
		} catch (Exception ex) {
          ex.printStackTrace();
          throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
		
	}
	//클콜 처리여부 Y 로 업데이트 ONE
	public void updateCsClosebackOne(ShopCallServiceDto list) throws Exception {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;

		try {

		connection = DBCPInit.getInstance().getConnection();
		String sql = "update shopordcs set csclose = 'Y' where ordseq = ? and csseq = ? ";
		
		pstmt = connection.prepareStatement(sql.toString().toUpperCase());
		
		int i = 0;
		pstmt.setString(++i, list.getOrdseq());

		pstmt.setString(++i, list.getCsseq());

		
		YDMAStringUtil.Print( "[updateCsClosebackOne]" + pstmt.toString());

		pstmt.executeUpdate();
		
		} catch (Exception ex) {
	          ex.printStackTrace();
	          throw ex;
		}finally {
				DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
			}
	}
	//클콜 처리여부 N 로 업데이트 ONE
	public void updateCsCloseOne(ShopCallServiceDto list) throws Exception {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;

		try {

		connection = DBCPInit.getInstance().getConnection();
		String sql = "update shopordcs set csclose = 'N' where ordseq = ? and csseq = ? ";
		
		pstmt = connection.prepareStatement(sql.toString().toUpperCase());
		
		int i = 0;
		pstmt.setString(++i, list.getOrdseq());

		pstmt.setString(++i, list.getCsseq());

		
		YDMAStringUtil.Print( "[updateCsCloseOne]" + pstmt.toString());

		pstmt.executeUpdate();
		
		} catch (Exception ex) {
          ex.printStackTrace();
          throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}
	//클콜 메모 수정 ONE
	public void updateCsMemoOne(ShopCallServiceDto list) throws Exception {
		
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		Connection connection = null;

		try {

		connection = DBCPInit.getInstance().getConnection();
		String sql = "update shopordcs set csmemo = ? where ordseq = ? and csseq = ? ";
		
		// The memo is bound as a parameter, so upper-casing the statement does not change the case
		// of the stored text.
		pstmt = connection.prepareStatement(sql.toString().toUpperCase());
		
		int i = 0;
		// Bound in placeholder order: new memo first, then ORDSEQ and CSSEQ for the WHERE clause.
		pstmt.setString(++i, list.getCsmemo());

		pstmt.setString(++i, list.getOrdseq());
		
		pstmt.setString(++i, list.getCsseq());
		
		YDMAStringUtil.Print( "[updateCsMemoOne]" + pstmt.toString());

		pstmt.executeUpdate();
		
		} catch (Exception ex) {
          ex.printStackTrace();
          throw ex;
		}finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}
}
