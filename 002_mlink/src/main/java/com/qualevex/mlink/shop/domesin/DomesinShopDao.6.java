package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads margin settings and delivery URLs, and batch-updates stored shop products. Every query is
 * scoped to the company number taken from the session.
 */
public class DomesinShopDao {
	/**
	 * Returns every margin row for the session's company and the given shop, or an empty list when
	 * none match. Null text columns come back as '' and null numeric columns as '0'.
	 */
	public List<DomesinMarginDto> getMarginSelectList(String shopcd) throws Exception {
		List<DomesinMarginDto> list = new ArrayList<DomesinMarginDto>();
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;        
        try {
        	conn = DBCPInit.getInstance().getConnection();  
        	String query = "select MARGINSEQ, ifnull(SHOPCD,''), ifnull(TITLE,''), ifnull(SHOPID,''), ifnull(TESTPRICE,'0'), ifnull(SELLERDISCOUNT,'0'), ifnull(DISCOUNTRATE,'0'),  ifnull(CUMDISCOUNT,'0'), ifnull(MARGINRATE,'0'), ifnull(COMMRATE,'0'), ifnull(MARKETSELPRICE,'0'), ifnull(USE_YN,''), ifnull(INSERTDT,''), ifnull(INSERTID,''),  ifnull(MODIFYDT,''), ifnull(MODIFYID,'') from marginmngr where compno = ? and shopcd = ? ";
        	// Uppercasing also changes the string literals in the query, but they are only '' and
        	// '0', so the default values are unaffected.
        	query = query.toUpperCase();
        	pstmt = conn.prepareStatement(query);
        	int inx = 0;
        	pstmt.setString(++inx, YDMASessonUtil.getCompnoInfo().getCompno());
        	pstmt.setString(++inx, shopcd);
        	
        	YDMAStringUtil.Print("[getCategorySearchList]"+pstmt.toString());
        	rs = pstmt.executeQuery();
        	while(rs.next()) {
        		inx = 0;
        		DomesinMarginDto mrdto = new DomesinMarginDto();        		
        		// These reads follow the SELECT column order by position, so a column added to the
        		// query must be read here at the same position.
        		mrdto.setMarginseq(rs.getString(++inx));
        		mrdto.setShopcd(rs.getString(++inx));
        		mrdto.setTitle(rs.getString(++inx));
        		mrdto.setShopid(rs.getString(++inx));
        		mrdto.setTestprice(rs.getString(++inx));
        		mrdto.setSellerdiscount(rs.getString(++inx));
        		mrdto.setDiscountrate(rs.getString(++inx));
        		mrdto.setCumdiscount(rs.getString(++inx));
        		mrdto.setMarginrate(rs.getString(++inx));
        		mrdto.setCommrate(rs.getString(++inx));
        		mrdto.setMarketselprice(rs.getString(++inx));
        		mrdto.setUse_yn(rs.getString(++inx));
        		mrdto.setInsertdt(rs.getString(++inx));
        		mrdto.setInsertid(rs.getString(++inx));
        		mrdto.setModifydt(rs.getString(++inx));
        		mrdto.setModifyid(rs.getString(++inx));
        		list.add(mrdto);
        	}
        	return list;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;                
        }
        finally {
            DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
        }
	}
	/**
	 * Never returns null. When no row matches, the DTO is returned with all fields unset. When
	 * several rows match, the last one read overwrites the earlier ones.
	 */
	public DomesinMarginDto MarginOneSelect(String marginseq,String shopcd) throws Exception {
		DomesinMarginDto mrdto = new DomesinMarginDto();
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;        
        try {
        	conn = DBCPInit.getInstance().getConnection();  
        	String query = "select MARGINSEQ, ifnull(SHOPCD,''), ifnull(TITLE,''), ifnull(SHOPID,''), ifnull(TESTPRICE,'0'), ifnull(SELLERDISCOUNT,'0'), ifnull(DISCOUNTRATE,'0'),  ifnull(CUMDISCOUNT,'0'), ifnull(MARGINRATE,'0'), ifnull(COMMRATE,'0'), ifnull(MARKETSELPRICE,'0'), ifnull(USE_YN,''), ifnull(INSERTDT,''), ifnull(INSERTID,''),  ifnull(MODIFYDT,''), ifnull(MODIFYID,'') from marginmngr where compno = ? and shopcd = ? and MARGINSEQ = ? ";
        	query = query.toUpperCase();
        	pstmt = conn.prepareStatement(query);
        	int inx = 0;
        	pstmt.setString(++inx, YDMASessonUtil.getCompnoInfo().getCompno());
        	pstmt.setString(++inx, shopcd);
        	pstmt.setString(++inx, marginseq);
        	YDMAStringUtil.Print("[getCategorySearchList]"+pstmt.toString());
        	rs = pstmt.executeQuery();
        	while(rs.next()) {
        		inx = 0;
        		mrdto.setMarginseq(rs.getString(++inx));
        		mrdto.setShopcd(rs.getString(++inx));
        		mrdto.setTitle(rs.getString(++inx));
        		mrdto.setShopid(rs.getString(++inx));
        		mrdto.setTestprice(rs.getString(++inx));
        		mrdto.setSellerdiscount(rs.getString(++inx));
        		mrdto.setDiscountrate(rs.getString(++inx));
        		mrdto.setCumdiscount(rs.getString(++inx));
        		mrdto.setMarginrate(rs.getString(++inx));
        		mrdto.setCommrate(rs.getString(++inx));
        		mrdto.setMarketselprice(rs.getString(++inx));
        		mrdto.setUse_yn(rs.getString(++inx));
        		mrdto.setInsertdt(rs.getString(++inx));
        		mrdto.setInsertid(rs.getString(++inx));
        		mrdto.setModifydt(rs.getString(++inx));
        		mrdto.setModifyid(rs.getString(++inx));
        	}
        	return mrdto;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;                
        }
        finally {
            DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
        }
	}
	/**
	 * Reads only the first element's delivery code and writes the URL back to that same element,
	 * then returns the same list. An empty list throws IndexOutOfBoundsException. If no code
	 * matches, delvurl is left unchanged.
	 */
	public List<ShopOrderMstDto> getNaverDeliveryCode(List<ShopOrderMstDto> list) throws Exception {		
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;        
        try {
        	conn = DBCPInit.getInstance().getConnection();  
        	StringBuilder sql = new StringBuilder();
            sql.append("select ifnull(URL,'') from expressdeliverys where CODE = ? ");
        	 
        	String query = sql.toString();
        	query = query.toUpperCase();
        	pstmt = conn.prepareStatement(query);
        	int inx = 0;
        	pstmt.setString(++inx , list.get(0).getDelvcode());
        	YDMAStringUtil.Print("[getCategorySearchList]"+pstmt.toString());
        	rs = pstmt.executeQuery();
        	while(rs.next()) {
        		inx = 0;  
        		list.get(0).setDelvurl(rs.getString(++inx));        		
        	}
        	return list;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;                
        }
        finally {
            DBCPInit.getInstance().freeConnection(conn, pstmt, rs);
        }
	}
	/**
	 * Updates every stored row of each given product in batches on one connection. Fields whose
	 * self-modify flag is set keep their stored values, and all other fields take the dto's
	 * values.
	 */
	public void setShopProductInUpdate(String modi , List<ShopProductDto> all , int cntall) throws Exception 
    {
		int cnt = 0;        
		int batchnum = 0;
		Connection conn = null;
		// Kept as a list because freeConnection is called with a list of statements here.
		List<PreparedStatement> lstatement = new ArrayList<PreparedStatement>();
        ResultSet rs = null;
        try {
        	conn = DBCPInit.getInstance().getConnection();  
        	// Auto-commit is turned off so that rows are committed in chunks, not one statement at
        	// a time.
        	conn.setAutoCommit(false); 
        	
            StringBuilder sql = new StringBuilder();
            sql.append(" update shopprodin set \r\n");
            sql.append("CLASS_CD1 = ? ,\r\n "); 
            sql.append("CLASS_CD2 = ? ,\r\n ");
            sql.append("CLASS_CD3 = ? ,\r\n ");
            sql.append("CLASS_CD4 = ? ,\r\n ");
            sql.append("GOODS_NM = ? ,\r\n ");
            sql.append("GOODS_SEARCH = ? ,\r\n ");
            sql.append("SHOP_CID_INFO = ? ,\r\n");
            sql.append("MODEL_NM = ? ,\r\n ");
            sql.append("BRAND_NM = ? ,\r\n ");
            sql.append("SELECT_OPTION = ? ,\r\n ");
            sql.append("TEXT_OPTION = ? ,\r\n ");
            sql.append("GOODS_COST = ? ,\r\n ");
            sql.append("ISLIMIT = ? ,\r\n ");
            sql.append("LIMIT_PRICE = ? ,\r\n ");
            sql.append("IS_OVERSEAS = ? ,\r\n ");
            sql.append("ADULT = ? ,\r\n ");
            sql.append("ISRETURN = ? ,\r\n ");
            sql.append("ITYPE = ? ,\r\n ");
            sql.append("CHAR_1_NM = ? ,\r\n ");
            sql.append("CHAR_2_NM = ? ,\r\n ");
            sql.append("CHAR_2_VAL = ? ,\r\n ");
            sql.append("CERT_TYPE = ? ,\r\n ");
            sql.append("CERT = ? ,\r\n ");
            sql.append("CERTNO = ? ,\r\n ");
            sql.append("STOCK_USE_YN = ? ,\r\n ");
            sql.append("OPT_TYPE = ? ,\r\n ");
            sql.append("PROP_EDIT_YN = ? ,\r\n ");
            sql.append("MAKER = ? ,\r\n ");
            sql.append("ORIGIN = ? ,\r\n ");
            sql.append("STATUS = ? ,\r\n ");
            sql.append("TAX_YN = ? ,\r\n ");
            sql.append("DELV_TYPE = ? ,\r\n ");
            sql.append("DELV_COST = ? ,\r\n ");
            sql.append("RETURN_DELV_COST = ? ,\r\n ");
            sql.append("GOODS_PRICE = ? ,\r\n ");
            sql.append("GOODS_CONSUMER_PRICE = ? ,\r\n ");
            sql.append("IMG_PATH = ? ,\r\n ");
            sql.append("IMG_PATH1 = ? ,\r\n ");
            sql.append("IMG_PATH2 = ? ,\r\n ");
            sql.append("IMG_PATH3 = ? ,\r\n ");
            sql.append("IMG_PATH4 = ? ,\r\n ");
            sql.append("IMG_PATH5 = ? ,\r\n ");
            sql.append("IMG_PATH6 = ? ,\r\n ");
            sql.append("IMG_PATH7 = ? ,\r\n ");
            sql.append("IMG_PATH8 = ? ,\r\n ");
            sql.append("IMG_PATH9 = ? ,\r\n ");
            sql.append("GOODS_REMARKS = ? ,\r\n ");
            sql.append("PROP1_CD = ? ,\r\n ");
            sql.append("PROP_VAL1 = ? ,\r\n ");
            sql.append("PROP_VAL2 = ? ,\r\n ");
            sql.append("PROP_VAL3 = ? ,\r\n ");
            sql.append("PROP_VAL4 = ? ,\r\n ");
            sql.append("PROP_VAL5 = ? ,\r\n ");
            sql.append("PROP_VAL6 = ? ,\r\n ");
            sql.append("PROP_VAL7 = ? ,\r\n ");
            sql.append("PROP_VAL8 = ? ,\r\n ");
            sql.append("PROP_VAL9 = ? ,\r\n ");
            sql.append("PROP_VAL10 = ? ,\r\n ");
            sql.append("PROP_VAL11 = ? ,\r\n ");
            sql.append("PROP_VAL12 = ? ,\r\n ");
            sql.append("PROP_VAL13 = ? ,\r\n ");
            sql.append("PROP_VAL14 = ? ,\r\n ");
            sql.append("PROP_VAL15 = ? ,\r\n ");
            sql.append("PROP_VAL16 = ? ,\r\n ");
            sql.append("PROP_VAL17 = ? ,\r\n ");
            sql.append("PROP_VAL18 = ? ,\r\n ");
            sql.append("PROP_VAL19 = ? ,\r\n ");
            sql.append("PROP_VAL20 = ? ,\r\n ");
            sql.append("PROP_VAL21 = ? ,\r\n ");
            sql.append("PROP_VAL22 = ? ,\r\n ");
            sql.append("SHOPMODIFYCONTENT = ? ,\r\n ");
            sql.append("SHOPSENDSTATUS = ? ,\r\n ");
            sql.append("modifydt = ? ,\r\n ");
            sql.append("modifyid = ? \r\n ");
        	sql.append("where sendseq = ? and compno = ? ");
                        
            String query = sql.toString();
        	query = query.toUpperCase();                        
            // This SQL has 76 placeholders: 74 SET columns, then sendseq and compno. The ++inx
            // bindings below must follow exactly this order, so a column added to the SQL needs a
            // binding at the matching position.
            PreparedStatement pstmt = conn.prepareStatement(query);
            lstatement.add(pstmt);
            
            for(ShopProductDto dto : all) {
            	// Each stored row returned for this prodseq gets its own UPDATE, keyed by that
            	// row's sendseq. If no rows come back, nothing is batched for this dto.
            	List<ShopProductDto> pt = this.isShopProductInExits(dto.getProdseq());
            	 for(ShopProductDto dt : pt) {
            		 // When the caller passes no count (cntall of zero or less) and a non-empty
            		 // modi, modi replaces the self-modify flags of every stored row for this
            		 // product, so the per-field choices below follow the caller rather than what
            		 // each row had saved. A null modi throws here.
            		 if((cntall <=0 ) && (!modi.equals(""))) { //마켓 단독으로 상품수정일 경우
            			 dt.setSelfmod_no(modi);
            		 }
           		 	int inx = 0;
           		 
           		 	pstmt.setString(++inx, dto.getClass_cd1());
           		 	pstmt.setString(++inx, dto.getClass_cd2());
           		 	pstmt.setString(++inx, dto.getClass_cd3());
           		 	pstmt.setString(++inx, dto.getClass_cd4());
           		 	
           		 		// Each flag character found in the row's selfmod_no keeps that row's own
           		 		// stored value instead of the incoming dto value. Flags used: 1
           		 		// shop_cid_info, 2 goods_nm, 3 goods_search, 4 img_path to img_path4, 5
           		 		// goods_remarks, 6 goods_cost, 7 delv_cost, 8 origin, 9 select_option, A
           		 		// delv_r_cost, B model_nm, C brand_nm, D maker. A null selfmod_no throws a
           		 		// NullPointerException.
           		 		if(dt.getSelfmod_no().contains("2")) {
           		 			pstmt.setString(++inx, dt.getGoods_nm()); 
           		 		}else{
           		 			pstmt.setString(++inx, dto.getGoods_nm()); 
           		 		}
           		 		
           		 		if(dt.getSelfmod_no().contains("3")) {
           		 			pstmt.setString(++inx, dt.getGoods_search()); 		
           		 		}else {
           		 			pstmt.setString(++inx, dto.getGoods_search());
           		 		}
           		 		
           		 		if(dt.getSelfmod_no().contains("1")) {
           		 			pstmt.setString(++inx, dt.getShop_cid_info());	//shop_cid_info 변경
           		 		}else {
           		 			pstmt.setString(++inx, dto.getShop_cid_info());
           		 		}
           		 		
           		 		if(dt.getSelfmod_no().contains("B")) {
           		 			pstmt.setString(++inx, dt.getModel_nm()); 
           		 		}else {
           		 			pstmt.setString(++inx, dto.getModel_nm()); 
           		 		}
           		 		if(dt.getSelfmod_no().contains("C")) {
           		 			pstmt.setString(++inx, dt.getBrand_nm());
           		 		}else {
           		 			pstmt.setString(++inx, dto.getBrand_nm());
           		 		}
           		 		if(dt.getSelfmod_no().contains("9")) {
           		 			pstmt.setString(++inx, dt.getSelect_option());
		           		}else {
		       		 		pstmt.setString(++inx, dto.getSelect_option());
		       		 	}
           		 		
           		 	pstmt.setString(++inx, dto.getText_option());
           		 	
           		 		if(dt.getSelfmod_no().contains("6")) {
           		 			pstmt.setString(++inx, dt.getGoods_cost());
           		 		}else {
           		 			pstmt.setString(++inx, dto.getGoods_cost());
           		 		}
           		 		
           		 	
           		 	pstmt.setString(++inx, dto.getIslimit());
           		 	pstmt.setString(++inx, dto.getLimit_price());
           		 	pstmt.setString(++inx, dto.getIs_overseas());
           		 	pstmt.setString(++inx, dto.getAdult());
           		 	pstmt.setString(++inx, dto.getIsreturn());
           		 	pstmt.setString(++inx, dto.getItype());
           		 	pstmt.setString(++inx, dto.getChar_1_nm());
           		 	pstmt.setString(++inx, dto.getChar_2_nm());
           		 	pstmt.setString(++inx, dto.getChar_2_val());
           		 	pstmt.setString(++inx, dto.getCert_type());
           		 	pstmt.setString(++inx, dto.getCert());
           		 	pstmt.setString(++inx, dto.getCertno());
           		 	pstmt.setString(++inx, dto.getStock_use_yn());
           		 	pstmt.setString(++inx, dto.getOpt_type());
           		 	pstmt.setString(++inx, dto.getProp_edit_yn());
           		 	
           		 		if(dt.getSelfmod_no().contains("D")) {
           		 			pstmt.setString(++inx, dt.getMaker());	
           		 		}else {
           		 			pstmt.setString(++inx, dto.getMaker());
           		 		}
           		 		if(dt.getSelfmod_no().contains("8")) {
           		 			pstmt.setString(++inx, dt.getOrigin());
	           		 	}else {
		 		 			pstmt.setString(++inx, dto.getOrigin());	
		 		 		}
           		 		
           		 		// A status of "4" is stored as "0", and every other status is stored
           		 		// unchanged. A null status throws.
           		 		pstmt.setString(++inx, dto.getStatus().equals("4") ? "0" : dto.getStatus());
           		 	
	
           		 	pstmt.setString(++inx, dto.getTax_yn());
           		 	pstmt.setString(++inx, dto.getDelv_type());
	           		 	
	           		 	if(dt.getSelfmod_no().contains("7")) {
	           		 		pstmt.setString(++inx, dt.getDelv_cost());
	           		 	}else {
	         		 		pstmt.setString(++inx, dto.getDelv_cost());
	         		 	}
           		 	
	           		 	if(dt.getSelfmod_no().contains("A")) {
	           		 		pstmt.setString(++inx, dt.getDelv_r_cost());
	           		 	}else {
	           		 		pstmt.setString(++inx, dto.getDelv_r_cost());
	           		 	}
           		 	
           		 	pstmt.setString(++inx, dto.getGoods_price());
           		 	pstmt.setString(++inx, dto.getGoods_consumer_price());
           		 	
           		 		if(dt.getSelfmod_no().contains("4")) {
           		 			pstmt.setString(++inx, dt.getImg_path());
	           		 		pstmt.setString(++inx, dt.getImg_path1());
	           		 		pstmt.setString(++inx, dt.getImg_path2());
	           		 		pstmt.setString(++inx, dt.getImg_path3());
	           		 		pstmt.setString(++inx, dt.getImg_path4());
           		 		}else {  
		 		 			pstmt.setString(++inx, dto.getImg_path());
		 		 			pstmt.setString(++inx, dto.getImg_path1());
		 		 			pstmt.setString(++inx, dto.getImg_path2());
		 		 			pstmt.setString(++inx, dto.getImg_path3());
		 		 			pstmt.setString(++inx, dto.getImg_path4());
	           		 } 
           		 		
         		 	pstmt.setString(++inx, dto.getImg_path5());	
         		 	pstmt.setString(++inx, dto.getImg_path6());
         		 	pstmt.setString(++inx, dto.getImg_path7());
         		 	pstmt.setString(++inx, dto.getImg_path8());
         		 	pstmt.setString(++inx, dto.getImg_path9());
           		 	
           		 		if(dt.getSelfmod_no().contains("5")) {
           		 			pstmt.setString(++inx, dt.getGoods_remarks());
           		 		}else {
           		 			pstmt.setString(++inx, dto.getGoods_remarks());
           		 		}
           		 		
           		 	
           		 	pstmt.setString(++inx, dto.getProp1_cd());
           		 	pstmt.setString(++inx, dto.getProp_val1());
           		 	pstmt.setString(++inx, dto.getProp_val2());
           		 	pstmt.setString(++inx, dto.getProp_val3());
           		 	pstmt.setString(++inx, dto.getProp_val4());
           		 	pstmt.setString(++inx, dto.getProp_val5());
           		 	pstmt.setString(++inx, dto.getProp_val6());
           		 	pstmt.setString(++inx, dto.getProp_val7());
           		 	pstmt.setString(++inx, dto.getProp_val8());
           		 	pstmt.setString(++inx, dto.getProp_val9());
           		 	pstmt.setString(++inx, dto.getProp_val10());
           		 	pstmt.setString(++inx, dto.getProp_val11());
           		 	pstmt.setString(++inx, dto.getProp_val12());
           		 	pstmt.setString(++inx, dto.getProp_val13());
           		 	pstmt.setString(++inx, dto.getProp_val14());
           		 	pstmt.setString(++inx, dto.getProp_val15());
           		 	pstmt.setString(++inx, dto.getProp_val16());
           		 	pstmt.setString(++inx, dto.getProp_val17());
           		 	pstmt.setString(++inx, dto.getProp_val18());
           		 	pstmt.setString(++inx, dto.getProp_val19());
           		 	pstmt.setString(++inx, dto.getProp_val20());
           		 	pstmt.setString(++inx, dto.getProp_val21());
           		 	pstmt.setString(++inx, dto.getProp_val22());
           		 	pstmt.setString(++inx, dto.getShopmodifycontent());
           		 	
           		 	// SHOPSENDSTATUS: 9000 and 6000 are kept as they are. 8000 becomes 6000 only
           		 	// when the row has at least one self-modify flag. Every other status,
           		 	// including 8000 with no flags, is written as 7000.
           		 	if(dt.getSendstats().equals(String.valueOf(9000))) {
           		 		pstmt.setInt(++inx, 9000);
           		 	}
           		 	else if(dt.getSendstats().equals(String.valueOf(6000)))  {
           		 		pstmt.setInt(++inx, 6000);
           		 	}else if((dt.getSendstats().equals(String.valueOf(8000))) && (dt.getSelfmod_no().length() > 0)) {
           		 		pstmt.setInt(++inx, 6000);
           		 	}
           		 	else {
           		 		pstmt.setInt(++inx, 7000);
           		 	}

           		 	pstmt.setString(++inx, YDMATimeUtil.getCurrentTimeByYDFormat());
           		 	pstmt.setString(++inx, YDMASessonUtil.getUserInfo().getUserId());
           		 	pstmt.setString(++inx, dt.getSendseq());
           		 	pstmt.setString(++inx, YDMASessonUtil.getCompnoInfo().getCompno());
           				 	
           		 	YDMAStringUtil.Print("[setShopProductInUpdate]"+pstmt.toString());
           		 	cnt++;
           			batchnum++;
           			pstmt.addBatch();
           			// Clears the bound values so that nothing from this row carries over into the
           			// next one.
           			pstmt.clearParameters();  
            	 }
                // Runs once per product, after all of that product's rows are batched, so it fires
                // only when the running row count is exactly a multiple of 1000 at that moment.
                // With 3 rows per product, for example, the count goes 999, 1002 and never stops
                // on 1000.
                if((cnt) > 1 && (cnt)%1000 == 0 ) {                
                	pstmt.executeBatch();
               		// Switching auto-commit on in the middle of a transaction commits it under
               		// JDBC. Each flushed chunk is therefore committed here, and a later failure
               		// rolls back only rows batched after this point.
               		conn.setAutoCommit(true); 
               		pstmt.clearBatch();
               		conn.setAutoCommit(false);
                	batchnum = 0;
                }
            }
            if(batchnum > 0) {
            	pstmt.executeBatch();
           		// Commits the final partial batch. If batchnum is already 0, nothing is executed
           		// and no commit happens here.
           		conn.setAutoCommit(true); 
           		pstmt.clearBatch();
            }
        } catch (Exception e) {
        	// Undoes only the rows not yet committed by an earlier chunk flush.
        	conn.rollback();
        	throw e;
        }finally {
        	DBCPInit.getInstance().freeConnection(conn, lstatement, rs);
        }             
    } 
}
