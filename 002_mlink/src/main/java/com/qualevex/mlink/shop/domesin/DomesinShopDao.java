/*
 * Writes wholesale product data into the product tables and keeps the related category, option,
 * add-on and margin rows in step with it. Two save pipelines run the same steps in the same order.
 * One runs inside a JFace progress dialog (saveProdInfo with saveProdThread); the other reports to
 * a YDMAProgressBar2 console (saveProdInfo2 and the methods whose names end in 2). Each pipeline
 * drops shop0319 products whose first image fails a JPG check, refreshes category data, upserts
 * shopprodinfo, then rewrites option and add-on rows. The option and add-on steps look up each
 * product's prodseq by company number and product code, so they must run after the product row is
 * saved. Every statement takes the company number and user id from the session helper, and the
 * per-row binder follows the column lists built by addInsertColumn and addUpdateColumn.
 */
package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;

import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Shell;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import java.util.HashMap;
import java.util.Map;
import com.fasterxml.jackson.databind.JsonNode;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.shop.mlink.MLinkShopDao;
import java.sql.BatchUpdateException;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.Iterator;
import java.text.DateFormat;

public class DomesinShopDao {
	/**
	 * Holder that getGosiInfoJson serialises. Jackson reads its public getters, so the JSON keys
	 * are gosi1 to gosi22. Under the default ObjectMapper used there, null fields are written as
	 * JSON null.
	 */
	private static class ShopGosiInfo{
		private String gosi1;
		private String gosi2;
		private String gosi3;
		private String gosi4;
		private String gosi5;
		private String gosi6;
		private String gosi7;
		private String gosi8;
		private String gosi9;
		private String gosi10;
		private String gosi11;
		private String gosi12;
		private String gosi13;
		private String gosi14;
		private String gosi15;
		private String gosi16;
		private String gosi17;
		private String gosi18;
		private String gosi19;
		private String gosi20;
		private String gosi21;
		private String gosi22;
		
		public String getGosi1() {
			return gosi1;
		}
		public void setGosi1(String gosi1) {
			this.gosi1 = gosi1;
		}
		public String getGosi2() {
			return gosi2;
		}
		public void setGosi2(String gosi2) {
			this.gosi2 = gosi2;
		}
		public String getGosi3() {
			return gosi3;
		}
		public void setGosi3(String gosi3) {
			this.gosi3 = gosi3;
		}
		public String getGosi4() {
			return gosi4;
		}
		public void setGosi4(String gosi4) {
			this.gosi4 = gosi4;
		}
		public String getGosi5() {
			return gosi5;
		}
		public void setGosi5(String gosi5) {
			this.gosi5 = gosi5;
		}
		public String getGosi6() {
			return gosi6;
		}
		public void setGosi6(String gosi6) {
			this.gosi6 = gosi6;
		}
		public String getGosi7() {
			return gosi7;
		}
		public void setGosi7(String gosi7) {
			this.gosi7 = gosi7;
		}
		public String getGosi8() {
			return gosi8;
		}
		public void setGosi8(String gosi8) {
			this.gosi8 = gosi8;
		}
		public String getGosi9() {
			return gosi9;
		}
		public void setGosi9(String gosi9) {
			this.gosi9 = gosi9;
		}
		public String getGosi10() {
			return gosi10;
		}
		public void setGosi10(String gosi10) {
			this.gosi10 = gosi10;
		}
		public String getGosi11() {
			return gosi11;
		}
		public void setGosi11(String gosi11) {
			this.gosi11 = gosi11;
		}
		public String getGosi12() {
			return gosi12;
		}
		public void setGosi12(String gosi12) {
			this.gosi12 = gosi12;
		}
		public String getGosi13() {
			return gosi13;
		}
		public void setGosi13(String gosi13) {
			this.gosi13 = gosi13;
		}
		public String getGosi14() {
			return gosi14;
		}
		public void setGosi14(String gosi14) {
			this.gosi14 = gosi14;
		}
		public String getGosi15() {
			return gosi15;
		}
		public void setGosi15(String gosi15) {
			this.gosi15 = gosi15;
		}
		public String getGosi16() {
			return gosi16;
		}
		public void setGosi16(String gosi16) {
			this.gosi16 = gosi16;
		}
		public String getGosi17() {
			return gosi17;
		}
		public void setGosi17(String gosi17) {
			this.gosi17 = gosi17;
		}
		public String getGosi18() {
			return gosi18;
		}
		public void setGosi18(String gosi18) {
			this.gosi18 = gosi18;
		}
		public String getGosi19() {
			return gosi19;
		}
		public void setGosi19(String gosi19) {
			this.gosi19 = gosi19;
		}
		public String getGosi20() {
			return gosi20;
		}
		public void setGosi20(String gosi20) {
			this.gosi20 = gosi20;
		}
		public String getGosi21() {
			return gosi21;
		}
		public void setGosi21(String gosi21) {
			this.gosi21 = gosi21;
		}
		public String getGosi22() {
			return gosi22;
		}
		public void setGosi22(String gosi22) {
			this.gosi22 = gosi22;
		}
		
	}
	
	/**
	 * One entry of the per-shop category JSON built by getCateJson. Jackson serialises it through
	 * its getters as shopcd, esm_gmarket, esm_auction and cid.
	 */
	private static class ShopCateItem{
		private String shopcd;
		private String esm_gmarket;
		private String esm_auction;
		private String cid;
		
		public String getShopcd() {
			return shopcd;
		}
		public void setShopcd(String shopcd) {
			this.shopcd = shopcd;
		}
		public String getEsm_gmarket() {
			return esm_gmarket;
		}
		public void setEsm_gmarket(String esm_gmarket) {
			this.esm_gmarket = esm_gmarket;
		}
		public String getEsm_auction() {
			return esm_auction;
		}
		public void setEsm_auction(String esm_auction) {
			this.esm_auction = esm_auction;
		}
		public String getCid() {
			return cid;
		}
		public void setCid(String cid) {
			this.cid = cid;
		}
	}
	
	
	/**
	 * Single shared instance handed out by get(). The constructor is private, so other classes
	 * reach the instance methods only through get() or this field.
	 */
	public static  DomesinShopDao instance = new DomesinShopDao();
	private DomesinShopDao() {
	}
	public static DomesinShopDao get()
	{
		return instance;
	}
	
	/**
	 * Escapes a value for use inside a single-quoted SQL literal. Each backslash is doubled first,
	 * then each single quote is doubled, so O'Neil\ becomes O''Neil\\. A null input returns null.
	 * Only the CTE text built in excelupdateProdThread uses it, because there the product codes
	 * are spliced into the SQL instead of being bound.
	 */
	private static String escapeSqlLiteral(String value)
	{
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/**
	 * INSERT 작업
	 * @param contents
	 * @return 저장한 상품 수
	 * @throws Exception 
	 */
	public int saveOrUpdate(List<ProductItemDto> contents) throws Exception
	{
		// Counts the products added to the batch. That count is returned as the number saved,
		// whether a row was inserted or only had its name rewritten by the duplicate-key clause.
		int result = 0; 
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<>();
		try
		{
			connection = DBCPInit.getInstance().getConnection();
			// All products go into one transaction. The batch is committed once at the end, and
			// any failure rolls back every queued row before the exception is rethrown to the
			// caller.
			connection.setAutoCommit(false);
			// Upsert into ds_shopprodinfo with 33 insert placeholders plus one for ON DUPLICATE
			// KEY UPDATE, so each product binds 34 values. On a key clash only iname is rewritten,
			// using the same trimmed name as the insert.
			String sql="INSERT INTO ds_shopprodinfo("
					+ "icode,iname,cid,shop_cid_info,icountry,"
					+ " maker,brand,tax,vender_code,delivery_type,"
					+ " delivery_amount,delivery_qty,keyword,price,price_consumer,"
					+ " islimit,limit_price,content,img,select_option,"
					+ " text_option,notice,itype,status,adult,"
					+ " reg_datetime,up_datetime,isreturn,cert_type,cert,"
					+ " cert_no,gosi_code,gosi_info) "
					+ "VALUES("
					+ " ?,?,?,?,?  \r\n"
					+ " ,?,?,?,?,? \r\n"
					+ " ,?,?,?,?,? \r\n"
					+ " ,?,?,?,?,? \r\n"
					+ " ,?,?,?,?,? \r\n"
					+ " ,?,?,?,?,? \r\n"
					+ "  ,?,?,?)"
					+ "  ON DUPLICATE KEY UPDATE iname = ? "
					+ " \r\n";
			
			// The whole statement is upper-cased. It contains no quoted literals, so only keywords
			// and identifiers change case and the placeholders are unaffected.
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			int rowIdx = 0;
			for(ProductItemDto item : contents)
			{
				// The index restarts at zero for each product. The set calls must follow the
				// INSERT column order exactly, and the 34th value repeats the trimmed name for the
				// update clause.
				rowIdx = 0;
				pstmt.setString(++rowIdx, item.getIcode());
				pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(item.getIname(),100));
				pstmt.setString(++rowIdx, item.getCid());
				pstmt.setString(++rowIdx, getCateJson(item)); //상점별 카테고리 정보
				pstmt.setString(++rowIdx, item.getIcountry());
				
				pstmt.setString(++rowIdx, item.getMaker());
				pstmt.setString(++rowIdx, item.getBrand());
				pstmt.setString(++rowIdx, item.getTax());
				pstmt.setString(++rowIdx, item.getVender_code());
				pstmt.setString(++rowIdx, item.getDelivery_type());
				
				// Amounts and prices pass through YDMAStringUtil.convertToInt and are bound as
				// integers. The other fields are bound as the strings the DTO holds.
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getDelivery_amount()));
				pstmt.setString(++rowIdx, item.getDelivery_qty());
				pstmt.setString(++rowIdx, item.getKeyword());
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice()));
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice_consumer()));
				
				pstmt.setString(++rowIdx, item.getIslimit());
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getLimit_price()));
				
				// Double quotes become single quotes, then every backslash is removed; in Java
				// source, the regex written "\\\\" matches one backslash. The text 5\" box is
				// therefore stored as 5' box.
				String content = item.getContent().replaceAll("\"", "'");
				content = content.replaceAll("\\\\","");
				pstmt.setString(++rowIdx, content);
				
				// Image URLs are joined with commas in array order, so {a.jpg, b.jpg} is stored as
				// a.jpg,b.jpg. An empty array gives an empty string.
				String img = Arrays.asList(item.getImg())
	                     .stream()
	                     .collect(Collectors.joining(","));
				
				pstmt.setString(++rowIdx, img);
				pstmt.setString(++rowIdx, getOptionJson(item.getSelect_option())); //옵션은 JSON으로 저장
				pstmt.setString(++rowIdx, item.getText_option());
				pstmt.setString(++rowIdx, item.getNotice());
				pstmt.setString(++rowIdx, item.getItype());
				pstmt.setString(++rowIdx, item.getStatus());
				pstmt.setString(++rowIdx, item.getAdult());
				
				pstmt.setString(++rowIdx, item.getReg_datetime());
				pstmt.setString(++rowIdx, item.getUp_datetime());
				pstmt.setString(++rowIdx, item.getIsreturn());
				pstmt.setString(++rowIdx, item.getCert_type());
				pstmt.setString(++rowIdx, item.getCert());
				
				pstmt.setString(++rowIdx, item.getCert_no());
				pstmt.setString(++rowIdx, item.getGosi_code());
				//고시정보는 JSON으로 저장
				String gosijson = getGosiInfoJson(item);
				pstmt.setString(++rowIdx, gosijson);
				pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(item.getIname(),100));
				// result is counted before the batch runs. It is the number of rows sent, not the
				// number the database reports as changed.
				result++;
				YDMAStringUtil.Print("[insert shopprodinfo]"+pstmt.toString());
				pstmt.addBatch();
				pstmt.clearParameters();
				
			}
			// executeBatch sends every queued product in one call. The commit follows only when
			// the whole batch succeeds; otherwise the catch block rolls back.
			pstmt.executeBatch();
			pstmt.clearParameters();
			connection.commit();
		} 
		catch (Exception ex) { 
			connection.rollback();
			ex.printStackTrace(); 
			throw ex;
		} 
		finally
		{
			// The statement is registered in statementlist so it is handed to freeConnection
			// together with the connection and the result set.
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		return result;
	}
	
	
	/**
	 * 옵션상품 정보 JSON으로 생산
	 * @param optionString
	 * @return
	 * @throws JsonProcessingException
	 */
	public String getOptionJson(String optionString) throws JsonProcessingException
	{
		// Parses the raw option text with DomesinCommon.getOptionList and serialises its options
		// list as a JSON array. A JsonProcessingException from Jackson is passed on to the caller.
		ObjectMapper mapper = new ObjectMapper();
		List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
		return mapper.writeValueAsString(options);
	}
	
	/**
	 * 고시정보 JSON으로 생산
	 * @param item
	 * @return
	 * @throws JsonProcessingException
	 */
	public String getGosiInfoJson(ProductItemDto item) throws JsonProcessingException
	{
		ObjectMapper mapper = new ObjectMapper();
		// Copies the 22 notice fields one by one, so the JSON carries the keys gosi1 to gosi22
		// with this item's values.
		ShopGosiInfo shopGosiInfo = new ShopGosiInfo();
		
		shopGosiInfo.setGosi1(item.getGosi1());
		shopGosiInfo.setGosi2(item.getGosi2());
		shopGosiInfo.setGosi3(item.getGosi3());
		shopGosiInfo.setGosi4(item.getGosi4());
		shopGosiInfo.setGosi5(item.getGosi5());
		shopGosiInfo.setGosi6(item.getGosi6());
		shopGosiInfo.setGosi7(item.getGosi7());
		shopGosiInfo.setGosi8(item.getGosi8());
		shopGosiInfo.setGosi9(item.getGosi9());
		shopGosiInfo.setGosi10(item.getGosi10());
		shopGosiInfo.setGosi11(item.getGosi11());
		shopGosiInfo.setGosi12(item.getGosi12());
		shopGosiInfo.setGosi13(item.getGosi13());
		shopGosiInfo.setGosi14(item.getGosi14());
		shopGosiInfo.setGosi15(item.getGosi15());
		shopGosiInfo.setGosi16(item.getGosi16());
		shopGosiInfo.setGosi17(item.getGosi17());
		shopGosiInfo.setGosi18(item.getGosi18());
		shopGosiInfo.setGosi19(item.getGosi19());
		shopGosiInfo.setGosi20(item.getGosi20());
		shopGosiInfo.setGosi21(item.getGosi21());
		shopGosiInfo.setGosi22(item.getGosi22());
		
		return mapper.writeValueAsString(shopGosiInfo);
	}
	
	/**
	 * 카테고리 정보 JSON으로 생산
	 * @param item
	 * @return
	 * @throws JsonProcessingException
	 */
	public static String getCateJson(ProductItemDto item) throws JsonProcessingException
	{
		ObjectMapper mapper = new ObjectMapper();
		// The ManagerShop list decides how many entries the JSON holds: one per shop code, in list
		// order. An empty list gives [].
		List<String> shopList = DomesinSessonUtil.ManagerShop; 
		//카테고리는 상점숫자만큼 객체로 생성
		List<ShopCateItem> cate_list = new ArrayList<ShopCateItem>();
		
		//shop0068,shop00681은 esm_gmarket, shop0067,shop00671은 esm_auction 값을 담는다.
		for(String shopcd : shopList)
		{
			ShopCateItem cateItem = new ShopCateItem();
			// Only shop0068 and shop00681 carry esm_gmarket, and only shop0067 and shop00671 carry
			// esm_auction; every other shop gets empty strings. For ManagerShop = [shop0068,
			// shop0055], the first entry has the item's esm_gmarket, an empty esm_auction and cid
			// "" (getCategoryCd has no case for shop0068). The second has both esm fields empty
			// and cid from getEs_storefarm.
			String esm_gmarket = shopcd.equals("shop0068") ? item.getEsm_gmarket() : (shopcd.equals("shop00681") ? item.getEsm_gmarket() : "");
			String esm_auction = shopcd.equals("shop0067") ? item.getEsm_auction() : (shopcd.equals("shop00671") ? item.getEsm_auction() : "");
			
			cateItem.shopcd = shopcd; 
			cateItem.esm_gmarket = esm_gmarket; 
			cateItem.esm_auction = esm_auction; 
			cateItem.cid= getCategoryCd(shopcd, item);
	        cate_list.add(cateItem);
	    }
		
		String json = mapper.writeValueAsString(cate_list);
		
		return json;
	}
	
	
	/**
	 * 수정상품 상태 변경
	 * @param contents
	 * @throws Exception 
	 */
	public boolean excelUpdateOrdInfo(List<ProductItemDto> contents) throws Exception
	{
		// Runs excelupdateProdThread in a forked, cancelable progress dialog on a new Shell and
		// blocks until it ends. It returns true when the run completes. Every failure is printed
		// and rethrown, so false is never returned.
		boolean ret = false;
		try {
			IRunnableWithProgress op = new excelupdateProdThread(contents);
			// In run(true, true, op), the first flag runs op on a background thread and the second
			// enables cancelling. An InterruptedException thrown by op reaches this method
			// unchanged; other exceptions arrive wrapped in InvocationTargetException.
			new ProgressMonitorDialog(new Shell()).run(true, true, op);
			ret = true;
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
			throw ex;
		} 
		catch(InterruptedException ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		
		return ret;
	}
	

	/**
	 * 수정상품 변경 작업 쓰레드
	 */
	private static class excelupdateProdThread implements IRunnableWithProgress{
		/**
		 * Product count taken at construction. It sizes the monitor budget and is passed to the
		 * status updaters for their progress text.
		 */
		private int workload;
		List<ProductItemDto> contents;

		public excelupdateProdThread(List<ProductItemDto> contents) {
			workload = contents.size();
			this.contents = contents;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			
			// Six units per product are budgeted. When a platform number is set, each of the four
			// status passes reports one unit per product.
			monitor.beginTask("데이터 저장 중..",(workload*6));
			try
			{
				monitor.subTask("init");
				//*************************************************************
				//1. 시스템 변수 가져오기
				//*************************************************************
				ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
				
				//*************************************************************
				//2. ##정상 상품 변경 작업##
				//*************************************************************
				
				if(!dto.getSelfmod_no().equals("")){ //자체플랫폼사 번호가 있을 경우 먼저 빈 값으로 수정상품 등록
					// The first pass empties SELFMOD_NO before the modification record is written.
					// shopprodinfo gets status 6100 here, and shopprodin gets 6000, which
					// excelProductInUpdate sets itself.
					DomesinShopDao.excelProductInfoUpdate(6100, "", contents, monitor, workload);
					DomesinShopDao.excelProductInUpdate("", contents, monitor, workload);
				}
				
				//엑셀업로드한 상품들의 수정상태 변경
				String query = contents.stream()
					.map(p -> String.format("SELECT '%s' AS ICODE,'%s' AS MODIFYID  \r\n",DomesinShopDao.escapeSqlLiteral(p.getIcode()),YDMATimeUtil.getCurrentTimeByYDFormat()))
					.collect(Collectors.joining(" UNION ALL ",
							"WITH CTE_PRODLIST AS( ",
							")"
					));
				// The CTE text, the offset 0, job type PRD_MDY and two log messages go to
				// getModifyProduct together with the product list.
				DomesinProductGetDao.get().getModifyProduct(contents, query,0,"PRD_MDY","[상품수정] 마스터 상품이 수정되었습니다.","[상품수정] 상품이 엠링크에서 수정되었습니다.");
				
				monitor.subTask("finish");
				
				//*************************************************************
				//3. 자체플랫폼사 정상 등록일 경우 : 플랫폼사 수정상품 등록
				//*************************************************************
				if(!dto.getSelfmod_no().equals("")){
					// The second pass writes the configured platform number into SELFMOD_NO of
					// both tables, again with status 6100 for shopprodinfo and 6000 for
					// shopprodin.
					DomesinShopDao.excelProductInfoUpdate(6100, dto.getSelfmod_no(), contents,monitor, workload);
					DomesinShopDao.excelProductInUpdate(dto.getSelfmod_no(), contents,monitor, workload);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Any failure is printed and rethrown as an InterruptedException that carries only
				// the message. ProgressMonitorDialog hands it on to excelUpdateOrdInfo.
				throw new InterruptedException(e.getMessage());
			}
			monitor.done();			
		}
	}

	/**
	 * 선택한 상품 SHOPINFO 저장
	 * @param modi
	 * @param contents
	 * @param resultContainer
	 * @param shell
	 * @param jobType
	 * @param logMsg
	 * @throws Exception 
	 */
	public boolean saveProdInfo(String modi, List<ProductItemDto> contents,int[] resultContainer,Shell shell,String jobType,String logMsg) throws Exception {
		// Runs saveProdThread in a forked, cancelable progress dialog, parented to shell when one
		// is given and to a new Shell otherwise. When the thread finishes it returns true and
		// copies the thread's saved-row count into resultContainer[0] if that array has a slot.
		// Failures are printed and rethrown, so false is never returned.
		boolean ret = false;
		try {
			IRunnableWithProgress op = new saveProdThread(modi, contents,jobType,logMsg);
			if(shell ==null)
			{
				new ProgressMonitorDialog(new Shell()).run(true, true, op);
			}
			else
			{
				new ProgressMonitorDialog(shell).run(true, true, op);
			}
			ret = true;
			
			//결과값 반환
			if(resultContainer!=null)
			{
				if(resultContainer.length>0)
				{
					// op was built as a saveProdThread a few lines above, so the cast always
					// holds. getResult is read only after run has returned.
					resultContainer[0] = ((saveProdThread)op).getResult();
				}
			}
		} catch (InvocationTargetException ex) {
			ex.printStackTrace();
			throw ex;
		} 
		catch(InterruptedException ex)
		{
			ex.printStackTrace();
			throw ex;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
		
		return ret;
		
	}
	
	/**
	 * 상품 및 로그 저장 쓰레드
	 */
	private static class saveProdThread implements IRunnableWithProgress{
		private int workload;
		private int result;
		private String modi;
		List<ProductItemDto> contents;
		private String jobDetail;
		private String jobType;
		private String logMsg;
		
		public saveProdThread(String modi, List<ProductItemDto> contents, String jobType, String logMsg) {
			workload = contents.size();
			this.contents = contents;
			result = 0;
			this.modi = modi;
			this.jobType = jobType;
			this.logMsg = logMsg;
		}
		public int getResult() {
			return result;
		}
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			
			// Four units per product are budgeted. Each later step reports about one unit per
			// product it handles.
			monitor.beginTask("데이터 저장 중..",(workload*4));
			try
			{
				monitor.subTask("saveCategoryShop");
				
				//*************************************************************
				//1. ##상품업데이트 가능여부 체크##
				// 이미지 상태 체크
				//*************************************************************
				DomesinShopDao.checkImageStatus(contents,monitor, workload);
				// checkImageStatus removes failing items from contents, the same list the caller
				// passed, so the caller sees the removals too. If nothing is left, the
				// InterruptedException with an empty message ends the run and surfaces from
				// saveProdInfo.
				if(contents.size()==0)
				{
					throw new InterruptedException("");
				}
				
				//*************************************************************
				//2.##카테고리 고시정보 설정하기 ##
				//*************************************************************
				if(contents.size() > 0) DomesinShopDao.updateCategoryShopApiSetting(contents,monitor, workload);
				
				//*************************************************************
				//3.##신규,수정상품 개별 업데이트##
				//*************************************************************
				monitor.subTask("saveShopProdInfo");
				// Here workload is the product count captured at construction and is positive.
				// pstmtSetting therefore takes its workload > 0 path and never reads stored
				// self-modification codes.
				if(contents.size() > 0) result = DomesinShopDao.saveShopProdInfoAndLog(modi, contents,monitor, workload,jobType,logMsg);
		
				//모니터 체크해서, 취소시 바로끝냄
				if(monitor.isCanceled())
				{
					// After a cancel the option and add-on steps are skipped. Product blocks
					// already committed by the save step stay in the database.
					monitor.done();
					return;
				}

				//*************************************************************
				//4.##신규,수정상품 옵션작업 업데이트## 
				//*************************************************************
				monitor.subTask("saveShopOptProdInfo");
				
				// Option rows are written with an empty modi and the positive workload.
				// saveShopOptProdInfo therefore skips its stored-code lookup and rebuilds options
				// for every product that modify mode does not exclude.
				if(contents.size() > 0) DomesinShopDao.saveShopOptProdInfo("",contents,monitor, workload);
				
				//*************************************************************
				//5.##신규,수정상품 추가옵션 업데이트## 
				//*************************************************************
				monitor.subTask("saveShopAddProdInfo");
				
				if(contents.size() > 0) DomesinShopDao.saveShopAddProdInfo(contents,monitor, workload);
				
			}catch(Exception e)
			{
				e.printStackTrace();
				// Any exception from the steps is printed and rethrown as an InterruptedException
				// carrying only its message.
				throw new InterruptedException(e.getMessage());
			}
			monitor.done();
		}
		
	}
	
	
	/**
	 * Console counterpart of saveProdInfo that runs on the calling thread. It checks
	 * console.isCancelled() before and after each step and returns false on a cancel or on any
	 * exception, which is printed but not rethrown. It returns true when every step finishes or
	 * when the image check leaves no products. console may be null; then no cancel checks or
	 * progress text happen.
	 */
	public boolean saveProdInfo2(YDMAProgressBar2 console, String modi, List<ProductItemDto> contents,int[] resultContainer,Shell shell,String jobType,String logMsg) throws Exception {
		
		int workload=contents.size();
		int result=0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		try {
			//*************************************************************
			//1. ##상품업데이트 가능여부 체크##
			// 이미지 상태 체크
			//*************************************************************
			if(console!=null)
			{
				if(console.isCancelled()) 
					return false;
			}
			// Removes failing shop0319 items from contents in place. If a cancel is seen inside
			// checkImageStatus2, it returns before removing anything.
			DomesinShopDao.checkImageStatus2(contents,console, workload);
			if(console!=null)
			{
				if(console.isCancelled()) 
					return false;
			}
			// An empty list after the image check counts as success here, while the dialog
			// pipeline aborts in the same case.
			if(contents.size()==0)
			{
				return true;
			}
			
			//*************************************************************
			//2.##카테고리 고시정보 설정하기 ##
			//*************************************************************
			if(contents.size() > 0) DomesinShopDao.updateCategoryShopApiSetting2(contents,console, workload);
			if(console!=null)
			{
				if(console.isCancelled()) 
					return false;
			}
			
			//*************************************************************
			//3.##신규,수정상품 개별 업데이트##
			//*************************************************************
			if(contents.size() > 0)
			{
				// resultContainer[0] receives the count as soon as the product step ends, so a
				// later cancel or failure still leaves it set.
				result = DomesinShopDao.saveShopProdInfoAndLog2(modi, contents,console, workload,jobType,logMsg);
				if(resultContainer!=null)
				{
					if(resultContainer.length>0)
					{
						resultContainer[0] = result;
					}
				}
			} 
			if(console!=null)
			{
				if(console.isCancelled()) 
					return false;
			}
			
			//*************************************************************
			//4.##신규,수정상품 옵션작업 업데이트## 
			//*************************************************************
			if(contents.size() > 0) DomesinShopDao.saveShopOptProdInfo2("",contents,console, workload);
			if(console!=null)
			{
				if(console.isCancelled()) 
					return false;
			}
			
			//*************************************************************
			//5.##신규,수정상품 추가옵션 업데이트## 
			//*************************************************************
			if(console!=null)
			{
				// The image, category and product steps print their own start lines from inside
				// the called methods; this step announces its start here.
				console.setValueBackWithFont("["+sdf.format(new Date(System.currentTimeMillis()))+"] Start 옵션정보 저장", 0, 1,18);
			}
			if(contents.size() > 0) DomesinShopDao.saveShopAddProdInfo2(contents,console, workload);
			if(console!=null)
			{
				if(console.isCancelled()) 
					return false;
			}
			return true;	
		}catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Maps a shop code to the item's category code for that shop. The "" + prefix turns the value
	 * into text, so a null code becomes the text null. Shop codes without a case, including
	 * shop0068 and shop0067, yield "". Paired codes such as shop0003 and shop00031 read the same
	 * source field.
	 */
	public static String getCategoryCd(String shopcd, ProductItemDto item) {
		switch (shopcd) {
		case "shop0003":
		case "shop00031":
			return ""+item.getEs_11st();

		case "shop00681":
			return ""+item.getEs_gmarket();
			
		case "shop00671":
			return ""+item.getEs_auction();

		case "shop0007":
			return ""+item.getEs_gsshop();

		case "shop0004":
			return ""+item.getEs_interpark();

		case "shop0075":
			return ""+item.getEs_coupang();

		case "shop0372":
			return ""+item.getEs_lotteon();

		case "shop0411":
			return ""+item.getEs_ssg();
			
		case "shop0076":
			return ""+item.getEs_tmon();
			
		case "shop9982":
			return ""+item.getEs_tossShopping();
		case "shop9984":
			return ""+item.getEs_alwayz();

		case "shop0273":
			return ""+item.getEs_kakao();

		case "shop0055":
			return ""+item.getEs_storefarm();
			
		case "shop0106":
			return ""+item.getEs_melchi();
			
		case "shop0287":
			return ""+item.getEs_wemarket();
			
		default:
			return "";
		}
	}
	
	/**
	 * For each distinct category code in contents, registers the three-level category chain
	 * through CateDao. It also queues a shopcatinf row for each shop in list_shopCd. The queued
	 * rows run in one batch and commit together; a failure rolls them back and is rethrown.
	 */
	public void saveShopCatInfo(List<ProductItemDto> contents) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			String sql = "insert into shopcatinf (compno, shopcd, shopcatno, shopcatnm, shopcatsitenm, shoplagcatcd, shopmidcatcd, shopsmlcatcd, shopdetcatcd, serviceprod, use_yn, SHOPGENERAL, SHOPID, insertdt, SHOPCOMMIS )   values (?, ?, ?, ?, ? ,?, ? , ?, ?, ?, ?, ?, ?, ?, ? ) ";
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			
			// Only shop0055 is registered. Its label becomes the prefix of shopcatnm in the form
			// label_categoryName.
			Map<String, String> list_shopCd = new HashMap<>();
			list_shopCd.put("shop0055", "스토어팜");
			
			// Duplicates are removed so each category code is handled once, in first-seen order.
			List<String> cidList = contents.stream().map(p -> p.getCid()).distinct().collect(Collectors.toList());
			CategoryDao dao = new CategoryDao();
			// seq starts one past the stored maximum and is incremented again before first use.
			// With a stored maximum of 40, the first row gets 42.
			int seq = dao.getShopcatinfMaxseq("shop0055")+1;
			
			for (String cid : cidList) {
				String class_cd3 = cid;
				// Parents are found by walking up from the leaf: class_cd3 is the product's cid,
				// class_cd2 its parent and class_cd1 the grandparent.
				String class_cd2 = DomesinSessonUtil.get().getParentClassCd(class_cd3);
				String class_cd1 = DomesinSessonUtil.get().getParentClassCd(class_cd2);
				
				String full_cateName = DomesinSessonUtil.get().getFullCateName(cid);
				String cateName = DomesinSessonUtil.get().getCateName(cid);

				// Any product with this cid supplies the storefarm code used for the
				// representative category below.
				ProductItemDto item = contents.stream().filter(p -> p.getCid().equals(cid)).findAny().orElse(null); 
			
				// 대분류작업
				CateDao.get().categoryLargeInsert(class_cd1, DomesinSessonUtil.get().getCateName(class_cd1), "0", "1", "도매의신카테고리", "", contents.get(0).getSearch());
				// Large, medium and small categories are written parent first. Each is tagged with
				// the first product's search value, whichever product the category came from.
				CateDao.get().categoryMidiumInsert(class_cd1, class_cd2, DomesinSessonUtil.get().getCateName(class_cd2), "0", "1", "도매의신카테고리", "", contents.get(0).getSearch());
				CateDao.get().categorySmallInsert(class_cd2, class_cd3, DomesinSessonUtil.get().getCateName(class_cd3), "0", "1", "도매의신카테고리", "", "", contents.get(0).getSearch());
				
				// class_code is the three codes concatenated, so L1, M2 and S3 give L1M2S3.
				String class_code = class_cd1.concat(class_cd2).concat(class_cd3);
				for (String shopcode : list_shopCd.keySet()) {
					String catenm = list_shopCd.get(shopcode).concat("_").concat(cateName);
					int i=0;
					
					seq++;
					
					// The master shop-category mapping is updated before the row is bound, so it
					// is written even when the storefarm code below turns out empty.
					CateDao.get().setProductMstShopCategoryUpdate(class_code, shopcode, String.valueOf(seq), "3", contents.get(0).getSearch());
					i++;		pstmt.setString(i, YDMASessonUtil.getCompnoInfo().getCompno());
					i++;		pstmt.setString(i, shopcode);
					i++;		pstmt.setInt(i, seq);
					i++;		pstmt.setString(i, catenm);
					i++;		pstmt.setString(i, full_cateName);
					
					// 대표카테고리 셋팅
					String code = item.getEs_storefarm();
					// An empty storefarm code ends the shop loop before addBatch, so no shopcatinf
					// row is queued for this category; seq has already advanced.
					if (code.isEmpty()) 
						break;
					
					// The code must have at least 9 characters. Its first 6 and 9 characters give
					// the large and medium codes. The small code is the first 12 characters when
					// the code is longer than 10, and the detail code is the first 15 when it is
					// longer than 14. A 12-character code fills large, medium and small and leaves
					// detail empty.
					String lagcd = code.substring(0, 6);
					String midcd = code.substring(0, 9);
					String smlcd = code.length() > 10 ? code.substring(0, 12) : "";
					String detcd = code.length() > 14 ? code.substring(0, 15) : "";
					
					i++;		pstmt.setString(i, lagcd);
					i++;		pstmt.setString(i, midcd);
					i++;		pstmt.setString(i, smlcd);
					i++;		pstmt.setString(i, detcd);
					i++;		pstmt.setString(i, "일반배송상품");
					i++;		pstmt.setString(i, "Y");
					i++;		pstmt.setString(i, "01");
					i++;		pstmt.setString(i, YDMASessonUtil.getUserInfo().getUserId());
					i++;		pstmt.setString(i, YDMATimeUtil.getCurrentTimeByYDFormat());
							
					i++;		pstmt.setFloat(i, 0);
					
					
					pstmt.addBatch();
					pstmt.clearParameters();
				}
			}

			YDMAStringUtil.Print("[smlCategoryInsert]" + pstmt.toString());
			// One executeBatch writes every queued row, then the whole transaction commits. Any
			// failure rolls it back and is rethrown.
			pstmt.executeBatch();
			pstmt.clearParameters();
			
			connection.commit();
			
		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	
	/**
	 * Rebuilds the shop_optprodinfo rows of each product: existing rows for its prodseq are
	 * deleted and one upsert row is queued per parsed option. With workload <= 0 the stored
	 * self-modification code, or modi when given, is read first, and a code containing 9 skips the
	 * product. Rows are executed in batches committed every 1000 processed products, with a final
	 * flush at the end.
	 */
	public static void saveShopOptProdInfo(String modi, List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception {
		int result = 0;
		int row = 0;
		Connection connection = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmtOpt = null;
		
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);

			// 구매처별옵션설정정보
			List<String> lstInsert = new ArrayList<>();
			lstInsert.add("PRODSEQ");
			lstInsert.add("SKUSEQ");
			lstInsert.add("COMPNO");
			lstInsert.add("PRODCD");
			lstInsert.add("OPTPRODCD");
			lstInsert.add("OPTPRODNM");
			lstInsert.add("OPTSPECDES");
			lstInsert.add("OPTSAFESTOCK");
			lstInsert.add("OPTVERTSTOCK");
			lstInsert.add("OPTADDAMT");
			lstInsert.add("LIMIT_PRICE");
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");
			
			List<String> lstUpdate = new ArrayList<>();
			lstUpdate.add("PRODCD");
			lstUpdate.add("OPTPRODCD");
			lstUpdate.add("OPTPRODNM");
			lstUpdate.add("OPTSPECDES");
			lstUpdate.add("OPTSAFESTOCK");
			lstUpdate.add("OPTVERTSTOCK");
			lstUpdate.add("OPTADDAMT");
			lstUpdate.add("LIMIT_PRICE");
			lstUpdate.add("MODIFYDT");
			lstUpdate.add("MODIFYID");
			
			// Produces an INSERT of 13 columns with an ON DUPLICATE KEY UPDATE of 10, so each
			// option binds 23 values: the insert values first, then the update values in lstUpdate
			// order.
			String insertSql = DomesinShopDao.getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shop_optprodinfo");
			insertSql = insertSql.toUpperCase();
			pstmtOpt = connection.prepareStatement(insertSql);
			statementlist.add(pstmtOpt);
			
			
			// 해당 상품의 prodseq 를 찾는다
			String sql = "SELECT prodseq  FROM shopprodinfo where compno = ? and compayny_goods_cd=? ";
			sql = sql.toUpperCase();
			// prodseq is looked up by company number and product code on this connection, so the
			// product row must already be saved. When no row matches, prodseq stays 0.
			pstmt = connection.prepareStatement(sql);
			
			for (ProductItemDto list : contents) {
				// 쇼핑몰 등록여부 확인
				if (workload <= 0) {
					String[] chgitems = DomesinShopDao.isShopProductInfoExits(YDMASessonUtil.getCompnoInfo().getCompno(), list.getIcode());
					
					// A non-empty modi replaces the stored code, so the caller's code decides
					// whether the 9 check below skips the product.
					if (!modi.equals(""))
						chgitems[0] = modi;
				
					if (chgitems[0].contains("9"))
						continue;
				}
				
				// In modify mode, only products flagged for an option change are rewritten.
				if (list.isModifyMode() && !list.isOptionModify()) 
					continue;
				
				String optionString = list.getSelect_option();
				int prodseq = 0;
				
				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, list.getIcode());
				rs = pstmt.executeQuery();

				if (rs.next()) {
					prodseq = rs.getInt(1);
				}
				
				if (optionString.isEmpty()) { // 옵션이 없다면 해당상품의 옵션기본정보 전체삭제한다
					// deleteOptProdInfo runs on its own pooled connection. The delete is therefore
					// not part of this method's transaction and is not undone by its rollback.
					deleteOptProdInfo(prodseq);
					continue;
				} else {
					List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
					// Existing rows are cleared before the new set is queued, so options dropped
					// from the text leave no rows behind.
					if (options != null) {
						deleteOptProdInfo(prodseq);
					}

					// i is the 1-based SKU sequence within the product and also forms the option
					// code suffix.
					int i = 1;
					for (DomesinOption option : options) {
						int rowIdx = 0;
						
						rowIdx++;	pstmtOpt.setInt(rowIdx, prodseq);
						rowIdx++;	pstmtOpt.setInt(rowIdx, i);

						rowIdx++;	pstmtOpt.setString(rowIdx, YDMASessonUtil.getCompnoInfo().getCompno());
						rowIdx++;	pstmtOpt.setString(rowIdx, list.getIcode());
						// The option code is the product code, a dash and the sequence padded to
						// two digits, so P100 with i = 3 gives P100-03.
						String optrprodcd = list.getIcode().concat("-")
								.concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));

						rowIdx++;	pstmtOpt.setString(rowIdx, optrprodcd);
						rowIdx++;	pstmtOpt.setString(rowIdx, option.getOptionType());
						String optionVal = "";
						String optionName1 = option.getOptionName1() == null ? "" : option.getOptionName1();
						String optionName2 = option.getOptionName2() == null ? "" : option.getOptionName2();
						String optionName3 = option.getOptionName3() == null ? "" : option.getOptionName3();

						// Non-empty option names are joined with colons: Red, empty and L give
						// Red:L. All names empty gives an empty string.
						optionVal = Arrays.asList(optionName1, optionName2, optionName3).stream().filter(p -> !p.isEmpty()) // 빈값필터
								.collect(Collectors.joining(":")); // 문자열로 반환
						rowIdx++;	pstmtOpt.setString(rowIdx, optionVal);

						// A sold-out flag of 0 means in stock, and both safety and available stock
						// become 999; any other flag sets both to 0.
						int cnt = option.getSoldOut() == 0 ? 999 : 0;

						rowIdx++;	pstmtOpt.setInt(rowIdx, cnt);
						rowIdx++;	pstmtOpt.setInt(rowIdx, cnt);

						int price = 0;
						// The stored amount is the option price minus the product price, so 12000
						// against 10000 gives 2000. An option price of 0 stores 0 instead of a
						// negative difference.
						if (option.getOptionPrice() != 0) {
							price = option.getOptionPrice() - YDMAStringUtil.convertToInt(list.getPrice());
						}
						
						rowIdx++;	pstmtOpt.setInt(rowIdx, price);	// 옵션추가금액
						rowIdx++;	pstmtOpt.setInt(rowIdx, option.getCompliancePrice());
						rowIdx++;	pstmtOpt.setString(rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
						rowIdx++;	pstmtOpt.setString(rowIdx, YDMASessonUtil.getUserInfo().getUserId());
						
						// 업데이트
						rowIdx++;	pstmtOpt.setString(rowIdx, list.getIcode());
						// The ten update values repeat the insert values from PRODCD onward, with
						// the current time and user as modify date and id.
						rowIdx++;	pstmtOpt.setString(rowIdx, optrprodcd);
						rowIdx++;	pstmtOpt.setString(rowIdx, option.getOptionType());
						rowIdx++;	pstmtOpt.setString(rowIdx, optionVal);
						rowIdx++;	pstmtOpt.setInt(rowIdx, cnt);
						rowIdx++;	pstmtOpt.setInt(rowIdx, cnt);
						rowIdx++;	pstmtOpt.setInt(rowIdx, price);	// 옵션추가금액
						rowIdx++;	pstmtOpt.setInt(rowIdx, option.getCompliancePrice());
						
						rowIdx++;	pstmtOpt.setString(rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
						rowIdx++;	pstmtOpt.setString(rowIdx, YDMASessonUtil.getUserInfo().getUserId());
						

						pstmtOpt.addBatch();
						pstmtOpt.clearParameters();
						
						i++;
						row++;
					}

				}

				// result counts products that reach this point, not option rows, so a flush
				// happens after every 1000 such products. Turning auto-commit on commits the open
				// transaction, because JDBC commits whenever the mode changes mid-transaction.
				// Turning it off again starts the next transaction.
				if (++result > 1 && result % 1000 == 0) { 
					pstmtOpt.executeBatch();
					connection.setAutoCommit(true);
					pstmtOpt.clearBatch();
					connection.setAutoCommit(false);
					// row counts options queued since the last flush. The final flush below runs
					// only when it is positive.
					row = 0;
				}
				
				// Progress is reported only for positive workloads. Monitor errors are printed and
				// ignored so they cannot stop the save.
				if (workload > 0) {
					try {
						monitor.subTask("[옵션정보 처리중..]  " + result + " of " + workload + "...");
						monitor.worked(1);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}	// end for
			

			// The remaining options are executed and committed by switching auto-commit on, and
			// the connection is released in that state.
			if (row > 0) {
				pstmtOpt.executeBatch();
				connection.setAutoCommit(true);
				pstmtOpt.clearBatch();
			}
				
		} catch (Exception ex) {
			connection.rollback();	
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		
	
	}

	/**
	 * Deletes every shop_optprodinfo row of one prodseq on a separate pooled connection. Errors
	 * are printed and swallowed, so callers carry on even when the delete fails. With prodseq 0 it
	 * deletes rows stored under 0.
	 */
	public static void deleteOptProdInfo(int prodseq) throws Exception {
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
		
			connection = DBCPInit.getInstance().getConnection();
			String sql = "delete from shop_optprodinfo where prodseq = ? ";
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			
			pstmt.setInt(1, prodseq);
			pstmt.executeUpdate();
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}

	}

	/**
	 * Sets send status -2 and the product's change list as modify content on each product's
	 * shopprodinfo row. Products in modify mode without a base-information change are skipped. All
	 * updates commit together or roll back together, and the exception is rethrown.
	 */
	public int updateShopProdStatus(List<ProductItemDto> contents) throws Exception {
		int result=0;
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			String sql = "UPDATE shopprodinfo\r\n"
					+ "SET\r\n"
					+ "    ShopSendStatus =? \r\n"
					+ "  , ShopModifyContent =?\r\n"
					+ "WHERE\r\n"
					+ "  COMPAYNY_GOODS_CD =?\r\n"
					+ "  AND COMPNO = ?";
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			
			for (ProductItemDto list : contents) {
				int rowIdx = 0;
				
				if (list.isModifyMode()) {
					if (!list.isBaseInfoModify()) {	
						continue;
					}
				}
				
				String modifyContent = list.getChange_list();
				
				rowIdx++;	pstmt.setInt(rowIdx, -2);
				rowIdx++;	pstmt.setString(rowIdx, modifyContent);
				rowIdx++;	pstmt.setString(rowIdx, list.getIcode());
				rowIdx++;	pstmt.setString(rowIdx, YDMASessonUtil.getCompnoInfo().getCompno());
				
				YDMAStringUtil.Print("[insert shopprodinfo]" + pstmt.toString());
				
				pstmt.addBatch();
				pstmt.clearParameters();
			}	// end for

			pstmt.executeBatch();
			pstmt.clearParameters();
			
			connection.commit();
			
		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
		
		return result;
	
	}
	
	
	/**
	 * Insert쿼리 & on duplicate update 쿼리 생성한다 (Insert 시 관련정보가 중복될경우 Update문으로 변환처리 된다)
	 * 
	 * @param lstInsert
	 * @param lstUpdate
	 * @param tableName
	 * @return
	 */
	public static String getInsertOrUpdateQueryMapper(List<String> lstInsert, List<String> lstUpdate, String tableName) {
		// Builds a MySQL-style upsert text from column lists. For lstInsert [A,B], lstUpdate [B]
		// and table t, the result is INSERT INTO t (A,B)  VALUES (?,?) followed by ON DUPLICATE
		// KEY  UPDATE B = ?. Callers bind all insert values first, then the update values, each in
		// list order. Table and column names are written in as text, so they must come from fixed
		// lists.
		StringBuilder sb_result = new StringBuilder();

		sb_result.append(String.format("INSERT INTO %s ", tableName));

		// Insert
		String head = lstInsert.stream().collect(Collectors.joining(",", "(", ") "));
		String bottom = lstInsert.stream().map(p -> String.valueOf("?")).collect(Collectors.joining(",", " VALUES (", ") "));
		sb_result.append(head);
		sb_result.append(bottom);

		// On duplicate update

		if (lstUpdate != null) { // 업데이트정보가 없을경우 onDuplicate 미적용된다
			sb_result.append("\r\n ON DUPLICATE KEY  UPDATE \r\n");
			String str_update = lstUpdate.stream().map(p -> p.concat(" = ?")).collect(Collectors.joining(","));
			sb_result.append(str_update);
		}
		

		return sb_result.toString();
	}

	/**
	 * Downloads every page of the category map through ShopCommonDao.getCategoryMapAPI and saves
	 * the merged entries in one setCategoryMapInsertNUpdate call.
	 */
	public static void getCategoryMapSetting() {
		try {
			Map<Integer, ShopCateDto> response = new HashMap<Integer, ShopCateDto>();
			ShopCateDto dto = ShopCommonDao.get().getCategoryMapAPI(0);
			
			// Page 0 is fetched first. When total_page is above 1, pages 1 through total_page - 1
			// (pages count from 0) are fetched as well. A zero total count inserts nothing, and any
			// error is printed and swallowed.
			if (Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);
				if (Integer.parseInt(dto.getTotal_page()) > 1) {
					for (int i=1; i < Integer.parseInt(dto.getTotal_page()); i++) {
						ShopCateDto item = ShopCommonDao.get().getCategoryMapAPI(i);
						response.put(i, item);
					}
				} 
				
				List<ShopCateDto.CategoryMapList> catlist = new ArrayList<ShopCateDto.CategoryMapList>();
				// Entries from every fetched page are appended to one list before the single save
				// call.
				for (int key : response.keySet()) {
					ShopCateDto resDto = response.get(key);
					catlist.addAll(resDto.getCategoryMapList());
				}				
				
				ShopCommonDao.get().setCategoryMapInsertNUpdate(catlist);
				
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Drops products whose first image fails ShopCommon.checkDownloadImgFileJPG, but only for
	 * products whose search code is shop0319; all others pass untouched. Progress is reported once
	 * at the start and once per checked product.
	 */
	public static void checkImageStatus(List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception {
		try {
			
			try {
				monitor.subTask("[대표이미지 상태 점검 처리중..] of " + workload + "...");
				monitor.worked(1);
				
				// Calling done on cancel does not leave the method; the checks continue to the end
				// of the list.
				if (monitor.isCanceled())
					monitor.done();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		
			// Failures are collected first and removed after the loop. Removing from contents
			// while the for-each loop walks it would throw ConcurrentModificationException.
			List<ProductItemDto> removeList = new ArrayList<ProductItemDto>();
			for (ProductItemDto list : contents) {
				if (!list.getSearch().equals("shop0319")) {
					continue;
				}
				
				// img[0] is read directly, so a shop0319 product needs at least one image entry.
				if (!ShopCommon.checkDownloadImgFileJPG(list.getImg()[0])) {
					removeList.add(list);
				}
				
				try {
					monitor.subTask("[대표이미지 상태 점검 처리중..] of " + workload + "...");
					monitor.worked(1);
					
					if (monitor.isCanceled())
						monitor.done();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			contents.removeAll(removeList);
			
			
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	
	}

	/**
	 * 상품별 카테고리 코드(es)로 신규 카테고리 정보를 조회하여 상품에 반영하고,
	 * 마켓/도매 카테고리 맵이 기존 값과 다르면 DB에 갱신합니다.
	 * 
	 * @param contents 카테고리 설정을 확인할 대상 상품 리스트
	 * @param monitor 작업 진행 상태를 보고할 IProgressMonitor 객체
	 * @param workload 전체 작업량 (진행 메시지 표시용)
	 * @throws Exception DB 조회 또는 매핑 처리 중 발생하는 예외 처리
	 */
	public static void updateCategoryShopApiSetting(List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception{
		String shopcate_json = "";
		try {
			// 진행 상태 업데이트 및 취소 여부 확인
			try {
				monitor.subTask("[카테고리정보 수집 처리중..] of "+workload+"...");
				monitor.worked(1);
				if(monitor.isCanceled()) monitor.done();
			}catch(Exception e) {e.printStackTrace();} // 모니터 관련 오류는 작업 중단 사유가 아니므로 로그만 남김

			for(ProductItemDto list:contents) {
				// 1. 카테고리 코드(es)가 비어있거나 특정 검색 대상인 경우 출력 (디버깅용)
				if(list.getEs() == null || list.getEs().equals("") || list.getSearch().equals("shop0120")) {
					YDMAStringUtil.Print();
				}
				
				// 2. 카테고리 정보(es)가 존재할 경우에만 신규 카테고리 조회 수행
				if(list.getEs() == null || list.getEs().equals("")) {						
					get();
					shopcate_json = getCateJson(list);
				}else {
					// 3. [핵심 로직] MLinkShopDao를 통해 현재 상품의 설정과 일치하는 신규/수정 정보를 DB에서 조회
					MLinkShopDao.get();
					ShopCateDto cateDto = MLinkShopDao.getNewCategorys(list.getEs());
					
					String domeJson = "";
					String shopJson = "";					
					// 4. 기존 카테고리 정보를 상품 DTO에 세팅
					if(cateDto.getId() == null || cateDto.getId().equals("")) {
					}else {
						// When an id comes back, es is replaced with it, and the stored shop and
						// wholesale JSON become the baseline for the comparison below; otherwise
						// both baselines stay empty. cid later becomes es for a non-null id and ""
						// for a null one, so an empty id keeps the incoming es as cid.
						list.setEs(cateDto.getId());
						domeJson = cateDto.getDomecatg();
						shopJson = cateDto.getShopcate();						
					}
					// 5. 상품 정보 및 마켓 API 연동에 필요한 카테고리 맵(shopcate_json) 생성
					if(shopJson == null || shopJson.equals("")) {						
						get();
						shopcate_json = getCateJson(list);
					}else {
						// With a stored shop mapping, getCategoryShopApiSetting2 rebuilds the shop
						// JSON from it; without one, getCateJson builds it from the product's own
						// fields.
						shopcate_json = ShopCommonDao.get().getCategoryShopApiSetting2(shopJson, list);						
					}

					String domecate_json = "";
					if(domeJson == null || domeJson.equals("")) {
						// 도매 카테고리 정보가 없는 경우 상품 기준으로 생성
						domecate_json = ShopCommonDao.get().getCateDomeJson(list);						
					}else {
						domecate_json = ShopCommonDao.get().getCategoryDomeSetting(domeJson, list.getSearch(), list.getCid());	
					}
					
					// [정합성 체크] 새롭게 생성된 JSON 맵과 기존 저장된 JSON 맵을 비교
					ObjectMapper mapper = new ObjectMapper();
				    // Both sides are parsed into JsonNode trees, so formatting and member order do
				    // not count as differences. The map is rewritten only when the shop or
				    // wholesale JSON differs from what was stored.
				    JsonNode actualObjShop1 = mapper.readTree(shopcate_json);
				    JsonNode actualObjShop2 = mapper.readTree(shopJson);
					JsonNode actualObjdome1 = mapper.readTree(domecate_json);				    
				    JsonNode actualObjdome2 = mapper.readTree(domeJson);
				    
				    // 두 JSON 트리 구조가 다르면 최신 맵 정보를 DB에 업데이트
				    if(actualObjShop1.equals(actualObjShop2) && actualObjdome1.equals(actualObjdome2) ) {				    	
				    }else {
				    	ShopCommonDao.get().setNewCategoryMapUpdate(list.getEs(), shopcate_json, domecate_json);
				    }

					// 카테고리 ID 설정
					list.setCid(cateDto.getId()==null?"":list.getEs());
				}
				
				// 처리 진행 상태 보고
				try {
					monitor.subTask("[카테고리정보 수집 처리중..] of "+workload+"...");
					monitor.worked(1);
					if(monitor.isCanceled()) monitor.done();
				}catch(Exception e) {e.printStackTrace();}
			}	
		}catch(Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 상품 정보를 1000건 단위 배치로 shopprodinfo 테이블에 저장하며,
	 * 배치 실행이 실패한 블록은 한 건씩 다시 저장합니다.
	 *
	 * @param modi 작업 유형
	 * @param contents 저장할 대상 상품 리스트
	 * @param monitor 진행 상태 보고용 모니터
	 * @param workload 전체 작업량
	 * @return 성공적으로 처리된 건수
	 * @throws Exception 저장 로직 실패 시 예외 throw
	 */
	public static int saveShopProdInfo(String modi, List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception {
		int result = 0;
		int successCnt = 0;
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<>();
		// 1. Batch 처리를 위한 데이터 분할 (1000 건 단위)
		int batchSize = 1000; 
		int totalSize = contents.size();
        // numBatches uses batchSize while splitList uses the literal 1000, and the two must stay
        // equal so each chunk is visited exactly once. For example, 2500 products give chunks of
        // 1000, 1000 and 500 and three loop passes.
        int numBatches = (int) Math.ceil((double) totalSize / batchSize);         
		List<List<ProductItemDto>> dataSource = splitList(contents, 1000);
		
		// 2. 쿼리 생성을 위한 컬럼 리스트 설정 (Insert/Update 구분)
		List<String> lstInsert = new ArrayList<String>();
		// The insert list has 80 columns. The update list depends on workload: 78 values when
		// positive, 76 at zero, 74 when negative. pstmtSetting binds exactly those counts in the
		// same order.
		addInsertColumn(lstInsert);
		
		List<String> lstUpdate = new ArrayList<String>();
		addUpdateColumn(lstUpdate, workload);
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			// 3. Insert/Update 통합 쿼리 매퍼 생성
			String sql = getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shopprodinfo");			
			pstmt = connection.prepareStatement(sql.toUpperCase());
			statementlist.add(pstmt);

			for(int block=0; block<numBatches; block++) {
				int blockSuccessCnt = 0;
				// 전달받은 상품 정보 리스트를 배치 사이즈 만큼 잘라서 아래의 로직을 반복적으로 수행하게 해주는 로직
				for(ProductItemDto list : dataSource.get(block)) {
					try {
						// [단일 Insert/Update 설정] 현재 상품 정보를 Statement에 매핑 및 addBatch
						boolean bound = pstmtSetting(modi, list, pstmt, workload);
						// result counts rows bound by pstmtSetting, while blockSuccessCnt counts
						// rows actually queued; only the latter feeds successCnt.
						if (bound) {
						    result++;
						}
						if(workload>0) {
							try {
								monitor.subTask("[상품정보 처리 중..] "+list.getIcode()+" "+result+" of "+ workload+ "...");
								monitor.worked(1);
								// A cancel closes the monitor and leaves only this block's item
								// loop. Rows already queued in the block are still executed below,
								// and later blocks still run.
								if(monitor.isCanceled()) {
									monitor.done();
									break;
								}
							}catch(Exception e) {e.printStackTrace();}
						}	
						if (!bound) continue;
						blockSuccessCnt++;
						pstmt.addBatch();
					}catch(Exception e) {
						// A binding error skips only that product; rows queued before it stay in
						// the batch.
						YDMAStringUtil.Print("pstmt 세팅 도중 오류 발생 " + e.getMessage());
					}
				}   
				// 한 블럭 건이 모두 세팅이 되었을 때 최종적으로 한번에 execute 하는 로직
				try {
					// executeBatch sends the block, and switching auto-commit on commits it. Each
					// block is therefore committed on its own, and a later failure cannot roll it
					// back.
					pstmt.executeBatch();
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);
					successCnt = successCnt+blockSuccessCnt;	
				} catch (BatchUpdateException e) {
					// [오류 복구 로직] 배치 실행 오류 시 한 건씩 쿼리 인서트 시작
					YDMAStringUtil.Print((block+1)+"블락 오류 발생, 한 건씩 인서트 시작 message : ["+e.getMessage()+"]");
					// The failed batch is discarded, and auto-commit stays on during the retry, so
					// each single upsert commits as it runs.
					pstmt.clearBatch();
					connection.setAutoCommit(true);
					// [예외 상황] 배치 중 하나라도 에러 발생 시, 전체 배치 실패 대신 에러난 블록만 격리하여 
					// 개별 상품 단위(Individual)로 다시 시도하여 최대한의 데이터 보존
					for(ProductItemDto list : dataSource.get(block)) {
						try {
							// The retry covers every row of the block, including rows whose
							// setting failed during batching, but not rows that bind nothing.
							if (!pstmtSetting(modi, list, pstmt, workload)) continue;
							pstmt.executeUpdate();
							successCnt++;
						} catch (Exception ex) {
							YDMAStringUtil.Print((block+1)+"블락에서 오류 발생하여 단건 인서트 중 오류 발생 "+ex.getMessage());
						}
					}			
					pstmt.clearBatch();
					connection.setAutoCommit(false);
				}
			}
		    // successCnt counts the rows executed: every row of blocks whose batch succeeded, plus
		    // single rows that succeeded in retries.
		    return successCnt;
		}catch (Exception e) {
			// Rollback reaches only work not yet committed by the auto-commit toggles, that is,
			// the block in progress.
			connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

	/**
	 * 상품 정보를 1000건 단위 배치로 shopprodinfo 테이블에 저장하고,
	 * 저장에 성공한 상품의 잡 로그(JobLog)를 비동기로 기록합니다.
	 * 배치 실행이 실패한 블록은 한 건씩 다시 저장합니다.
	 *
	 * @param modi 작업 유형
	 * @param contents 저장할 대상 상품 리스트
	 * @param monitor 진행 상태 보고용 모니터
	 * @param workload 전체 작업량
	 * @param jobType 작업 이력 기록을 위한 태그
	 * @param logMsg 상세 로그 메시지 기록용
	 * @return 최종 성공 건수
	 * @throws Exception 오류 발생시 처리 후 예외 반환
	 */
	public static int saveShopProdInfoAndLog(String modi, List<ProductItemDto> contents, IProgressMonitor monitor, int workload, String jobType, String logMsg) throws Exception {

		int result = 0;
		int successCnt = 0;
		Connection connection= null;
		PreparedStatement pstmt1 =null;
		ResultSet rs = null;
		// Two worker threads write job logs in the background so the product save does not wait
		// for them. shutdown in the finally block lets submitted log tasks finish but accepts no
		// new ones.
		ExecutorService logExecutor = Executors.newFixedThreadPool(2);
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		
		// 1. 대량 데이터 처리를 위해 1,000건 단위로 리스트를 쪼개기 위한 기초 데이터 설정
		int batchSize = 1000; 
		int totalSize = contents.size();
        int numBatches = (int) Math.ceil((double) totalSize / batchSize);        
		List<List<ProductItemDto>> dataSource = splitList(contents, 1000);
		
		List<String> lstInsert1 = new ArrayList<String>();
		addInsertColumn(lstInsert1);
		
		List<String> lstUpdate = new ArrayList<String>();
		addUpdateColumn(lstUpdate, workload);
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false); // auto 커밋은 false로 관리
			
			// 2. 상품정보 테이블(shopprodinfo)용 쿼리 매퍼 생성 (Insert or Update 대응)
			String sql = getInsertOrUpdateQueryMapper(lstInsert1, lstUpdate, "shopprodinfo");			
			pstmt1 = connection.prepareStatement(sql.toUpperCase());
			statementlist.add(pstmt1);

			// 3. 1,000건 단위로 배열을 순회하며 데이터를 DB로 입력하는 반복문 시작
			for(int i = 0; i < numBatches; i++) {
				int blockSuccessCnt = 0;
				// Logs are collected per block and submitted only after that block's batch
				// succeeds. A failed block therefore logs only the rows that succeed in the
				// single-row retry.
				List<JobLogDTO> asyncJobLogs = new ArrayList<JobLogDTO>();
				
				for(ProductItemDto list : dataSource.get(i)) {
					try {
						// 현재 상품 정보를 Statement에 매핑하고 배치(묶음) 추가
						boolean bound = pstmtSetting(modi, list, pstmt1, workload);
						if (bound) {
						    result++;
						}
						
						// 실시간 작업 진행 상황 보고 (ProgressMonitor)
						if(workload > 0) {
							try {
								monitor.subTask("[상품정보 처리 중..] " + list.getIcode() + " " + result + " of " + workload + "...");
								monitor.worked(1);
								// 사용자가 작업을 취소했다면 현재 블록 처리 중단 및 모니터 종료
								if(monitor.isCanceled()) {
									monitor.done();
									break;
								}
							} catch(Exception e) {e.printStackTrace();}
						}
						
						if (!bound) continue;
						blockSuccessCnt++;
						pstmt1.addBatch();
						// 잡 로그(JobLog) 리스트 준비
						if(jobType.equals("PRD_MDY") || jobType.equals("PRD_MDY")) {logMsg = list.getChange_list();}		
						// For job type PRD_MDY the log message is taken from the product's change
						// list. The replaced value also stays in logMsg for the products that
						// follow.
						JobLogDTO jobLogDto = JobLogHelper.createJobLogDome(list, jobType, "성공", logMsg);
						asyncJobLogs.add(jobLogDto);
											
					}catch(Exception e) {
						YDMAStringUtil.Print("pstmt 세팅 도중 오류 발생 " + e.getMessage());
					}
				}   
				
				// 4. DB에 데이터 실제 밀어넣기 (executeBatch)
				try {
					pstmt1.executeBatch();
					connection.setAutoCommit(true); // 현재 배치분까지 커밋하여 데이터 확정
					pstmt1.clearBatch(); // 다음 배치를 위해 Statement 청소
					connection.setAutoCommit(false); // 다시 수동 커밋 모드로 전환
					successCnt = successCnt + blockSuccessCnt;
					
					if (!asyncJobLogs.isEmpty()) {
						// 잡 로그는 비동기로 저장
						logExecutor.submit(() -> {
							try {
								JobLogService.get().addLogBatch(asyncJobLogs);
		        			} catch (Exception ex) {
		        				YDMAStringUtil.Print("[비동기 JobLog 저장 실패] " + ex.getMessage());
		        				// 로그 작업 중 오류가 나더라도 이미 상품 저장은 성공한 상태이므로 예외처리
		        			}
						});
					}					
				} catch (BatchUpdateException e) {
					// 5. [오류 발생 시 복구 로직] 배치 실행 중 에러가 나면
					// 해당 블록(1,000건) 전체를 건별(Single) 처리로 전환하여 정상 데이터 저장 시도
					YDMAStringUtil.Print((i+1)+"블락 오류 발생, 한 건씩 인서트 시작 message : ["+e.getMessage()+"]");
					pstmt1.clearBatch();
					connection.setAutoCommit(true); // 건별 실행을 위해 auto 커밋으로 전환
					
					for(ProductItemDto list : dataSource.get(i)) {
						try {
							if (!pstmtSetting(modi, list, pstmt1, workload)) continue;
							pstmt1.executeUpdate(); // 한 건씩 실행하여 정상 데이터 살리기
							successCnt++;
							// 개별(단건입력 한 상품정보만) 잡로그 저장 시 상세 Modify 내역 기록
							if(jobType.equals("PRD_MDY") || jobType.equals("PRD_MDY")) {logMsg = list.getShopModifyContent();}									
							// In the retry path, PRD_MDY messages come from getShopModifyContent
							// rather than the change list used in the batch path.
							JobLogDTO jobLogDto = JobLogHelper.createJobLogDome(list, jobType, "성공", logMsg);
							List<JobLogDTO> singleLog = Collections.singletonList(jobLogDto);
							// Each retried row is logged as its own one-element batch.
							logExecutor.submit(() -> {
								try {
									JobLogService.get().addLogBatch(singleLog);
								} catch (Exception ex) {
									YDMAStringUtil.Print("[비동기 JobLog 단건 저장 실패] " + ex.getMessage());
			        			}
							});				
						} catch (Exception ex) {
							YDMAStringUtil.Print((i+1)+"블락에서 오류 발생하여 단건 인서트 중 오류 발생 "+ex.getMessage());
						}
					}		
					
					pstmt1.clearBatch();
					connection.setAutoCommit(false);
				}
			}

			return successCnt;
			
		}catch(Exception e) {
			connection.rollback();
			e.printStackTrace();
			throw e;
		} finally {
			if (logExecutor != null) {
				logExecutor.shutdown();
			}
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
	/**
	 * Binds one product into the upsert built from addInsertColumn and addUpdateColumn: first the
	 * 80 insert values, then the update values. It returns true after binding. It returns false
	 * without binding anything for a product in modify mode with no base-information change. For
	 * spreadsheet rows flagged Y, it first rewrites the DTO's option text, certification fields
	 * and delivery type, so those changes stay on the object after the call.
	 */
	private static boolean pstmtSetting(String modi, ProductItemDto list, PreparedStatement pstmt, int workload) throws Exception {
	    int rowIdx = 0;
		
		if (list.isModifyMode() && !list.isBaseInfoModify()) return false;// 수정모드 인데 기본정보수정 아니면 리턴
	    get();
		String cate_json = getCateJson(list);
		
		if ( list.geteSellersExcelYN() != null && list.geteSellersExcelYN().equals("Y") ) {
		
			String select_option_cnt;
			String select_op = "";
		
			// Spreadsheet options are reformatted only when the first line of the option-name text
			// is non-empty. The name lines build a header: the names Color and Size give
			// [Color=Size], and a single name, or three or more, gives [first name].
			if (!list.getSelect_option_name().split("\n")[0].equals("")) {
				
				select_option_cnt = ""+list.getSelect_option_name().split("\n").length;
				if (Integer.parseInt(select_option_cnt) > 0) {
					select_op = "["+list.getSelect_option_name().split("\n")[0];
					if (Integer.parseInt(select_option_cnt) == 2) {
						select_op += ("="+list.getSelect_option_name().split("\n")[1]+"]");
					} else {
						select_op += "]";
					}
						
				}
	
				String s_option = list.getSelect_option_config();
				
			    String[] lines = s_option.split("\n");
			    StringBuilder formattedOutputBuilder = new StringBuilder();
			    
			    for(String line : lines){
			    	// Each config line is split on *. When the second field is set, the add-on
			    	// price is at index 3 and the sold-out flag at index 4; otherwise they are at
			    	// 2 and 3. With base price 10000, an empty limit price and consumer price
			    	// 12000, Red*L*x*500*0 becomes Red=L=10500=0=12000=1, and Red**300*1 becomes
			    	// Red==10300=0=12000=0.
			    	String[] opt_val = line.split("\\*");
			    	String option_nm1 = opt_val[0];
			    	String option_nm2 = opt_val[1];
			    
			    	String formattedOutputLine = "";
			    	
			    	int option_price = 0;
			    	String option_sellerscode = "";
			    	int option_consumer_price = 0;
	
			    	String option_use = "";
	
			    	if ( option_nm2.isEmpty() == false ) {
			    		option_price = Integer.parseInt(list.getPrice())+Integer.parseInt(opt_val[3]);
			    		option_sellerscode = list.getLimit_price().equals("")?"0":list.getLimit_price();
			    		option_consumer_price = Integer.parseInt(list.getPrice_consumer().equals("")?"0":list.getPrice_consumer());
			    		option_use = Integer.parseInt(opt_val[4])==0?"1":"0";
			    		
			    	} else {
			    		option_price = Integer.parseInt(list.getPrice())+Integer.parseInt(opt_val[2]);
			    		option_sellerscode = list.getLimit_price().equals("")?"0":list.getLimit_price();
			    		option_consumer_price = Integer.parseInt(list.getPrice_consumer().equals("")?"0":list.getPrice_consumer());
			    		option_use = Integer.parseInt(opt_val[3])==0?"1":"0";
			    	}
	
			    	formattedOutputLine = ""+option_nm1+"="+option_nm2+"="+option_price+"="+option_sellerscode+"="+option_consumer_price+"="+option_use+"";
	
			        formattedOutputBuilder.append(formattedOutputLine).append("\n");
			        
			    }
				
	
				select_option_cnt = select_op;
				
				// The stored option text is the header line followed by one line per option, each
				// ending in a newline, for example [Color=Size], then Red=L=10500=0=12000=1.
				list.setSelect_option(select_option_cnt+"\n"+formattedOutputBuilder.toString());
			
			}
			
			
			String certType = list.getCert();
			
			// Certification text may span several lines. In that case only the first line's fields
			// are read, as type and name, and the number is cleared. On a single line the fields
			// are type, name and number, and a lone field sets only the type. Type letters map A
			// to 1, B to 0, C to 2 and anything else to 0, so A*KC*123 gives type 1, certificate
			// KC and number 123.
			String[] cert_cnt = certType.split("\n");
			
			if ( cert_cnt.length > 1 ) {
				String[] cert_val = cert_cnt[0].split("\\*");
				
				list.setCert_type(cert_val[0].equals("A")?"1":cert_val[0].equals("B")?"0":cert_val[0].equals("C")?"2":"0");
				
				list.setCert(cert_val[1].equals("")?"":cert_val[1]);
				list.setCert_no("");
				
			} else {
				
				String[] cert_val = certType.split("\\*");
				if ( cert_val.length == 1) {
					
					list.setCert_type(cert_val[0].equals("A")?"1":cert_val[0].equals("B")?"0":cert_val[0].equals("C")?"2":"0");
					
					list.setCert("");
					list.setCert_no("");			
					
				} else {
					list.setCert_type(cert_val[0].equals("A")?"1":cert_val[0].equals("B")?"0":cert_val[0].equals("C")?"2":"0");
					
					list.setCert(cert_val[1].equals("")?"":cert_val[1]);
					list.setCert_no(cert_val[2].equals("")?"":cert_val[2]);
				}
			}
			
			// The delivery type follows the spreadsheet amount: null or empty gives 1, a positive
			// amount gives 0, and zero or a negative amount leaves the DTO's type unchanged. A
			// non-numeric amount throws from parseInt.
			if ( list.getDelivery_amount() == null ) {
				list.setDelivery_type("1");// 묶음
			} else if ( list.getDelivery_amount().equals("") ) {
				list.setDelivery_type("1");// 묶음
			} else {
				
				if ( Integer.parseInt(list.getDelivery_amount()) > 0 ) {
					list.setDelivery_type("0");// 기본
				}
				
			}
			
		}

		String select_option = list.getSelect_option();
		String class_cd3 = list.getCid();
		
		// !!! ***** INSERT ALL 필드 순서대로 바인딩 시작
        pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getCompno());
        // The values must follow addInsertColumn position by position, 80 in total, ending with
        // modi for SELFMOD_NO.
        pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getIname(), 100));
        pstmt.setString(++rowIdx, list.getSearch());
        // The model name goes through setTextStrtok with 50 only when present; a null model is
        // bound as SQL NULL.
        if ( list.getModel() != null ) {
        	pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getModel(), 50));
        } else {
        	pstmt.setString(++rowIdx, list.getModel());
        }
        pstmt.setString(++rowIdx, list.getBrand());
        pstmt.setString(++rowIdx, list.getIcode());
        pstmt.setString(++rowIdx, list.getVender_code());
        pstmt.setString(++rowIdx, list.getKeyword());
        pstmt.setString(++rowIdx, cate_json);
        pstmt.setString(++rowIdx, select_option);
        pstmt.setString(++rowIdx, list.getText_option());              // tmp_3
        pstmt.setString(++rowIdx, class_cd3);                                // CATE CD
        pstmt.setString(++rowIdx, list.getMaker());
        // An empty country falls back to the origin field, and the status value 4 is stored as 0.
        pstmt.setString(++rowIdx, list.getIcountry().equals("")?list.getOrigin():list.getIcountry());
             														// icountry
        pstmt.setString(++rowIdx,  list.getStatus().equals("4")?"0":list.getStatus()); // 상품상태 0판매중 1품절 2숨김 3삭제됨 4대기중
        pstmt.setString(++rowIdx, list.getTax());
        pstmt.setString(++rowIdx, list.getDelivery_type());         // 배송타입 0기본[착불] 1묶음[선불]
        // Null or empty delivery and return-delivery amounts are stored as "0".
        pstmt.setString(++rowIdx, list.getDelivery_amount() == null?"0":list.getDelivery_amount().equals("")?"0":list.getDelivery_amount());           // 배송비[택배착불]
        pstmt.setString(++rowIdx, list.getR_delivery_amount() == null?"0":list.getR_delivery_amount().equals("")?"0":list.getR_delivery_amount());    // 배송비[지역착불]
        
        // The price is bound twice, for GOODS_COST and GOODS_PRICE, and then the consumer price.
        // Flags and counts all go through convertToInt.
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));       // 판매가
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));       // 도매가
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice_consumer()));                                       // 소비자가
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIslimit()));                                            // 구매제한 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getLimit_price()));                                      // 구매제한 수량
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIs_overseas()));                                        // 해외 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getAdult()));                                              // 성인 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIsreturn()));                                           // 반품 여부
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getItype()));
        
		
        // 옵션 주입
        DomesinOptionList options = DomesinCommon.get().getOptionList(list.getSelect_option());
        
        // The option name defaults to the label 단품 when the parsed option list has no first name.
        // The second name and value are bound as parsed.
        String option = options.getChar_1_nm().isEmpty() ? "단품" : options.getChar_1_nm();
		pstmt.setString(++rowIdx, option);
		pstmt.setString(++rowIdx, options.getChar_2_nm());
		pstmt.setString(++rowIdx, options.getChar_2_val());
		 
		// 이미지 주입
		List<String> imgs = new ArrayList<>();
		// Exactly ten image values are bound: the product's images in order, padded with empty
		// strings. Three images give three paths and seven empty values, and images past the tenth
		// are ignored.
		for(int i=0;i<10;i++){
			if (i > list.getImg().length-1) {
				imgs.add("");
			}else {
				imgs.add(list.getImg()[i]);
			}
		}
		for (String img : imgs) {
			pstmt.setString(++rowIdx, img);
		}
		
		// Quotes and backslashes are handled as in saveOrUpdate before the detail text is bound;
		// the same text is reused in the update half.
		String content = list.getContent().replaceAll("\"", "\'");
		content = content.replaceAll("\\\\", "");
		pstmt.setString(++rowIdx, content);     // 내용
		pstmt.setString(++rowIdx, list.getCert_type());
		pstmt.setString(++rowIdx, list.getCert());
		pstmt.setString(++rowIdx, list.getCert_no());
		pstmt.setString(++rowIdx, "N");     // 회원할인 여부 미사용
		pstmt.setString(++rowIdx, "9");     // 지점구분 0예비 1지점 2작업중 9미사용
		pstmt.setString(++rowIdx, "Y");     // sms발송
		// The notice code keeps only its digits, behind a leading 0, so A-12 becomes 012.
		pstmt.setString(++rowIdx, "0" + list.getGosi_code().replaceAll("[^0-9]", ""));     // 고시 코드
		pstmt.setString(++rowIdx, list.getGosi1());     // 고시품명1
		pstmt.setString(++rowIdx, list.getGosi2());     // 고시정보2
		pstmt.setString(++rowIdx, list.getGosi3());     // 고시정보3
		pstmt.setString(++rowIdx, list.getGosi4());     // 고시정보4
		pstmt.setString(++rowIdx, list.getGosi5());     // 고시정보5
		pstmt.setString(++rowIdx, list.getGosi6());     // 고시정보6
		pstmt.setString(++rowIdx, list.getGosi7());     // 고시정보7
		pstmt.setString(++rowIdx, list.getGosi8());     // 고시정보8
		pstmt.setString(++rowIdx, list.getGosi9());     // 고시정보9
		pstmt.setString(++rowIdx, list.getGosi10());     // 고시정보10
		pstmt.setString(++rowIdx, list.getGosi11());     // 고시정보11
		pstmt.setString(++rowIdx, list.getGosi12());     // 고시정보12
		pstmt.setString(++rowIdx, list.getGosi13());     // 고시정보13
		pstmt.setString(++rowIdx, list.getGosi14());     // 고시정보14
		pstmt.setString(++rowIdx, list.getGosi15());     // 고시정보15
		pstmt.setString(++rowIdx, list.getGosi16());     // 고시정보16
		pstmt.setString(++rowIdx, list.getGosi17());     // 고시정보17
		pstmt.setString(++rowIdx, list.getGosi18());     // 고시정보18
		pstmt.setString(++rowIdx, list.getGosi19());     // 고시정보19
		pstmt.setString(++rowIdx, list.getGosi20());     // 고시정보20
		pstmt.setString(++rowIdx, list.getGosi21());     // 고시정보21
		pstmt.setString(++rowIdx, list.getGosi22());     // 고시정보22
		
        // The time, the user id and the time again fill INSERTDT, INSERTID and MODIFYID.
        pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
        pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getUserId());
        pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
        pstmt.setInt(++rowIdx, list.getShopSendStatus());
        
        String modifyContent = list.getChange_list();
        pstmt.setString(++rowIdx, modifyContent);              // 수정내용
        // When pa_gmarket is empty, the category name is stored in GMCATEGNM instead.
        pstmt.setString(++rowIdx, list.getPa_gmarket().equals("")?list.getCateg_nm():list.getPa_gmarket());              // G마켓
        
        // The delivery quantity is normalised through convertToInt and bound back as text.
        pstmt.setString(++rowIdx, String.valueOf(YDMAStringUtil.convertToInt(list.getDelivery_qty())));
        pstmt.setString(++rowIdx, list.getNotice());              // 특이사항
        
        pstmt.setString(++rowIdx, modi);
        // !!! ***** INSERT ALL 필드 순서대로 바인딩 끝 
        
        /**
         * 수정 모드 시작
         */
        List<String> chgitems = new ArrayList<>(Collections.nCopies(20, ""));// 빈 문자열로 초기화된 ArrayList 생성
        // chgitems holds the stored row's values in the slot order of isShopProductInfoExits, with
        // slot 0 as the self-modification code. With workload > 0 that slot stays empty, so none
        // of the override branches below fires and every update value comes from the product.
        if ( workload <= 0 ) {
        	
        	// With workload <= 0 the stored row is read, and a non-empty modi replaces its code.
        	// The code is a set of characters, each keeping the stored value of one column group,
        	// so code 29 keeps the stored name, the stored option text and the stored option name.
        	String[] result = isShopProductInfoExits(YDMASessonUtil.getUserInfo().getCompno(),list.getIcode());
        	
        	chgitems = new ArrayList<>(Arrays.asList(result));

        	if( !modi.equals("") ) {
        		chgitems.set(0, modi);// 인덱스 0에 modi 값을 설정합니다.
        	}
        	
        } else {
        	
        	chgitems.set(0, "");
        	
        }

        
      //네이버 상품명
		if (chgitems.get(0).contains("2")) {
			// Code 2 keeps the stored name (slot 5).
			pstmt.setString(++rowIdx, chgitems.get(5));	
		} else {
			pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getIname(), 100));
		}
		
        pstmt.setString(++rowIdx, list.getSearch());
        
      //모델명
        if (chgitems.get(0).contains("B")) {
			// Code B keeps the stored model (slot 20).
			pstmt.setString(++rowIdx, chgitems.get(20));	
		} else {
			if ( list.getModel() != null ) {
	        	pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(list.getModel(), 50));
	        } else {
	        	pstmt.setString(++rowIdx, list.getModel());
	        }
		}
      
      //브랜드명
        if (chgitems.get(0).contains("C")) {
			// Code C keeps the stored brand (slot 21).
			pstmt.setString(++rowIdx, chgitems.get(21));	
		} else {
			pstmt.setString(++rowIdx, list.getBrand());
		}
        pstmt.setString(++rowIdx, list.getIcode());
        
      //검색어 (태그)
        if (chgitems.get(0).contains("3")) {
			// Code 3 keeps the stored search text (slot 6).
			pstmt.setString(++rowIdx, chgitems.get(6));	
		} else {
			pstmt.setString(++rowIdx, list.getKeyword());
		}
        
        // Code 1 keeps both the stored shop category JSON (slot 13) here and the stored class code
        // (slot 3) a few values further on.
        if (chgitems.get(0).contains("1")) {
			pstmt.setString(++rowIdx, chgitems.get(13));	
		} else {
			pstmt.setString(++rowIdx, cate_json);
		}
        
        // Code 9 keeps the stored option text (slot 19) here and the stored option name (slot 17)
        // further down.
        if (chgitems.get(0).contains("9")) {
			pstmt.setString(++rowIdx, chgitems.get(19));	
		} else {
			pstmt.setString(++rowIdx, select_option);
		}

        pstmt.setString(++rowIdx, list.getText_option());   
        
        if (chgitems.get(0).contains("1")) {
			pstmt.setString(++rowIdx, chgitems.get(3));	
		} else {
			pstmt.setString(++rowIdx, class_cd3);   
		}
        
        // Code D keeps the stored maker (slot 22).
        if (chgitems.get(0).contains("D")) {
			pstmt.setString(++rowIdx, chgitems.get(22));	
		} else {
			pstmt.setString(++rowIdx, list.getMaker());
		}
        
        // Code 8 keeps the stored origin (slot 16).
        if (chgitems.get(0).contains("8")) {
			pstmt.setString(++rowIdx, chgitems.get(16));	
		} else {
			pstmt.setString(++rowIdx, list.getIcountry().equals("")?list.getOrigin():list.getIcountry());    
		}
        
        pstmt.setString(++rowIdx,  list.getStatus().equals("4")?"0":list.getStatus()); 
        pstmt.setString(++rowIdx, list.getTax());
        pstmt.setString(++rowIdx, list.getDelivery_type());   
        
        // Code 7 keeps the stored delivery cost (slot 15).
        if (chgitems.get(0).contains("7")) {
			pstmt.setString(++rowIdx, chgitems.get(15));	
		} else {
			pstmt.setString(++rowIdx, list.getDelivery_amount());    
		}
        
        // Code A keeps the stored return delivery cost (slot 18).
        if (chgitems.get(0).contains("A")) {
			pstmt.setString(++rowIdx, chgitems.get(18));	
		} else {
			pstmt.setString(++rowIdx, list.getR_delivery_amount() == null?"0":list.getR_delivery_amount().equals("")?"0":list.getR_delivery_amount());    
		}
        
        // Code 6 binds the stored goods cost (slot 14) into all three price columns, so a stored
        // 15000 sets cost, price and consumer price to 15000. The stored text must be numeric
        // because it goes through Integer.parseInt.
        if (chgitems.get(0).contains("6")) {
			pstmt.setInt(++rowIdx, Integer.parseInt(chgitems.get(14)));
			pstmt.setInt(++rowIdx, Integer.parseInt(chgitems.get(14)));
			pstmt.setInt(++rowIdx, Integer.parseInt(chgitems.get(14)));
		} else {
			pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));
	        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice()));       // 도매가
	        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getPrice_consumer()));     
		}
        
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIslimit()));   
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getLimit_price()));     
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIs_overseas()));     
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getAdult()));         
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getIsreturn())); 
        pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(list.getItype()));  
        
        if (chgitems.get(0).contains("9")) {
			pstmt.setString(++rowIdx, chgitems.get(17));	
		} else {
			pstmt.setString(++rowIdx, option);    
		}
        
		pstmt.setString(++rowIdx, options.getChar_2_nm());
		pstmt.setString(++rowIdx, options.getChar_2_val());
		
		
		// Code 4 keeps the stored first five image paths (slots 7 to 11) and takes the last five
		// from the new list.
		if (!chgitems.get(0).contains("4")) {
			for (String img : imgs) {
				pstmt.setString(++rowIdx, img);
			}
		} else {
			pstmt.setString(++rowIdx, chgitems.get(7));
			pstmt.setString(++rowIdx, chgitems.get(8));
			pstmt.setString(++rowIdx, chgitems.get(9));
			pstmt.setString(++rowIdx, chgitems.get(10));
			pstmt.setString(++rowIdx, chgitems.get(11));
			pstmt.setString(++rowIdx, (imgs.get(5) == null ? "" : imgs.get(5).toString()));
			pstmt.setString(++rowIdx, (imgs.get(6) == null ? "" : imgs.get(6).toString()));
			pstmt.setString(++rowIdx, (imgs.get(7) == null ? "" : imgs.get(7).toString()));
			pstmt.setString(++rowIdx, (imgs.get(8) == null ? "" : imgs.get(8).toString()));
			pstmt.setString(++rowIdx, (imgs.get(9) == null ? "" : imgs.get(9).toString()));
		}
		
        
        // Code 5 keeps the stored detail text (slot 12).
        if (chgitems.get(0).contains("5")) {
			pstmt.setString(++rowIdx, chgitems.get(12));	
		} else {
			pstmt.setString(++rowIdx, content);     // 내용 
		}  
        
        
        
		pstmt.setString(++rowIdx, list.getCert_type());
		pstmt.setString(++rowIdx, list.getCert());
		pstmt.setString(++rowIdx, list.getCert_no());
		pstmt.setString(++rowIdx, "N");     // 회원할인 여부 미사용
		pstmt.setString(++rowIdx, "9");     // 지점구분 0예비 1지점 2작업중 9미사용
		pstmt.setString(++rowIdx, "Y");     // sms발송
		pstmt.setString(++rowIdx, "0" + list.getGosi_code().replaceAll("[^0-9]", ""));     // 고시 코드 
		pstmt.setString(++rowIdx, list.getGosi1());     // 고시품명1
		pstmt.setString(++rowIdx, list.getGosi2());     // 고시정보2
		pstmt.setString(++rowIdx, list.getGosi3());     // 고시정보3
		pstmt.setString(++rowIdx, list.getGosi4());     // 고시정보4
		pstmt.setString(++rowIdx, list.getGosi5());     // 고시정보5
		pstmt.setString(++rowIdx, list.getGosi6());     // 고시정보6
		pstmt.setString(++rowIdx, list.getGosi7());     // 고시정보7
		pstmt.setString(++rowIdx, list.getGosi8());     // 고시정보8
		pstmt.setString(++rowIdx, list.getGosi9());     // 고시정보9
		pstmt.setString(++rowIdx, list.getGosi10());     // 고시정보10
		pstmt.setString(++rowIdx, list.getGosi11());     // 고시정보11
		pstmt.setString(++rowIdx, list.getGosi12());     // 고시정보12
		pstmt.setString(++rowIdx, list.getGosi13());     // 고시정보13
		pstmt.setString(++rowIdx, list.getGosi14());     // 고시정보14
		pstmt.setString(++rowIdx, list.getGosi15());     // 고시정보15
		pstmt.setString(++rowIdx, list.getGosi16());     // 고시정보16
		pstmt.setString(++rowIdx, list.getGosi17());     // 고시정보17
		pstmt.setString(++rowIdx, list.getGosi18());     // 고시정보18
		pstmt.setString(++rowIdx, list.getGosi19());     // 고시정보19
		pstmt.setString(++rowIdx, list.getGosi20());     // 고시정보20
		pstmt.setString(++rowIdx, list.getGosi21());     // 고시정보21
		pstmt.setString(++rowIdx, list.getGosi22());     // 고시정보22
		
        
        // The timestamp values mirror the workload branches of addUpdateColumn. There are three
        // when workload is positive, two at zero (the second being the product's up_datetime) and
        // none when it is negative.
        if (workload > 0) {
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
            pstmt.setString(++rowIdx, YDMASessonUtil.getUserInfo().getUserId());
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
        } else if(workload >= 0) {
            pstmt.setString(++rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
            pstmt.setString(++rowIdx, list.getUp_datetime());
        }
		
		pstmt.setInt(++rowIdx, list.getShopSendStatus());
		
		pstmt.setString(++rowIdx, modifyContent);
		pstmt.setString(++rowIdx, list.getPa_gmarket().equals("")?list.getCateg_nm():list.getPa_gmarket());              // G마켓
		
		pstmt.setString(++rowIdx, String.valueOf(YDMAStringUtil.convertToInt(list.getDelivery_qty())));
		pstmt.setString(++rowIdx, list.getNotice());              // 특이사항
        
        // modi is bound for SELFMOD_NO only when workload is positive, matching the column list.
        if (workload > 0) {

        	pstmt.setString(++rowIdx, modi);
        }
        
		return true;
	}

	/**
	 * 수정 대상 컬럼 목록
	 */
	private static void addUpdateColumn(List<String> lstUpdate, int workload) {
		
		// Builds the ON DUPLICATE KEY UPDATE column list. It differs from the insert list by
		// leaving out COMPNO and PARTNER_ID, and its tail depends on workload. A positive workload
		// adds INSERTDT, INSERTID, MODIFYID and SELFMOD_NO; zero adds MODIFYDT and MODIFYID; a
		// negative workload adds none of these. pstmtSetting binds values in this exact order, so
		// the two must change together.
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
		
		// Fixed list of 80 insert columns. pstmtSetting binds 80 values in this order, so adding
		// or moving a column means changing both places.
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
		// Accepts only the listed marginmngr column names, trimmed and upper-cased, and throws
		// IllegalArgumentException for anything else. getMarginList needs this check because
		// column names cannot be bound as parameters and are formatted into the SQL text. "
		// insertdt " becomes INSERTDT; null becomes "" and is rejected.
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
        // Cuts the list into consecutive chunks of chunkSize, each copied into its own ArrayList
        // so it no longer depends on the source list. 2500 items with size 1000 give chunks of
        // 1000, 1000 and 500, and an empty list gives no chunks.
        List<List<ProductItemDto>> result = new ArrayList<>();
        int size = originalList.size();
        for (int i = 0; i < size; i += chunkSize) {
            result.add(new ArrayList<>(originalList.subList(i, Math.min(i + chunkSize, size))));
        }
        return result;
    }
	
	private static String getCategorySetting(ProductItemDto list) throws Exception {
		String shopcate_json = "";
		try {

				// Follows the same lookup, rebuild and compare flow as
				// updateCategoryShopApiSetting, but through getCategoryAPI and
				// setCategoryMapUpdateApi, and it returns the shop category JSON. Here any
				// non-null id replaces es. Without an es code it only builds the JSON with
				// getCateJson.
				if(list.getEs() != null && !list.getEs().equals("")) {
					ShopCateDto cateDto = ShopCommonDao.get().getCategoryAPI(list.getEs());
					
					if(cateDto.getId() != null) {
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
					
					if(!actualObjShop1.equals(actualObjShop2) || !actualObjdome1.equals(actualObjdome2)) {	//변경 시에만 업데이트
						ShopCommonDao.get().setCategoryMapUpdateApi(list.getEs(), shopcate_json, domecate_json);
					}
					
					list.setCid(cateDto.getId()==null?"":list.getEs());
				} else {
					get();
					shopcate_json = getCateJson(list);
				}  
		} catch (Exception e) {
			// Any failure is wrapped in a new Exception that keeps the original as its cause.
			throw new Exception(e);
		}
		
		return shopcate_json;
	}
	
	/**
	 * Inserts one marginmngr row for the session's company and user, stamped with the current
	 * time. The other values are stored as passed, and the driver's affected-row count is
	 * returned.
	 */
	public int MarginInsert(String title, String shopid, String testprice, String sellerdiscount, String discountrate, String cumdiscount, String marginrate, String commrate, String marketselprice, String useyn, String shopcd) throws Exception {
		Connection dbconn = null;
		ResultSet rs = null;
		int result = 0;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		try {			
			dbconn = DBCPInit.getInstance().getConnection();

			String sql = " insert into marginmngr "
					+ " (compno,SHOPCD,TITLE, SHOPID, TESTPRICE, SELLERDISCOUNT,DISCOUNTRATE,CUMDISCOUNT,MARGINRATE,COMMRATE,MARKETSELPRICE,USE_YN,INSERTDT,INSERTID ) "
					+ "  values (?, ?, ?, ?, ?, ? , ?, ?, ?, ?, ?, ?, ?, ?) ";
			sql = sql.toUpperCase();
			pstmt = dbconn.prepareStatement(sql);
			int i = 0;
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
	
	
	/**
	 * Lists the session company's marginmngr rows, always filtered by a range on the date column
	 * named by date. Optional filters are the use flag, a LIKE search on the column named by
	 * shopping, and the first shop code in shoplist when shopcd is non-zero. Each row is a list of
	 * 16 strings in SELECT order, with nulls replaced by empty text or 0.
	 */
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
						
			// The column name goes through marginColumn before being formatted into the text,
			// while the two range values are bound.
			String dateColumn = marginColumn(date);
			sql = sql + String.format(" and %s >= ? and %s <= ? ", dateColumn, dateColumn);
			params.add(prodFrom);
			params.add(prodTo);

			if(!useyn.equals("")) {
				sql = sql + " and USE_YN = ? ";
				params.add(useyn.toUpperCase());
			}
			
			if(!shopping.equals("")) {
				sql = sql + String.format(" and %s like ? ", marginColumn(shopping));
				// The search is wrapped as %search% and upper-cased to match the upper-casing of
				// the whole SQL text, so abc becomes %ABC%.
				params.add(("%" + search + "%").toUpperCase());
			}
			
			// shopcd only switches the filter on. The bound value is shoplist.get(0), so shoplist
			// must then be non-empty.
			if(shopcd !=0) {
				sql = sql + " and shopcd = ? ";
				params.add(shoplist.get(0));
			}

			
			sql = sql.toUpperCase();
			pstmt = dbconn.prepareStatement(sql);
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			// Index 1 holds the company number, so the extra parameters start at 2 in the order
			// they were added.
			int paramIndex = 1;
			for (String param : params) {
				pstmt.setString(++paramIndex, param);
			}
			YDMAStringUtil.Print("[getCategorySearchList]"+pstmt.toString());
			
			rs = pstmt.executeQuery();
			
			while(rs.next())
			{
				List<String> list = new ArrayList<String>();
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
	
	/**
	 * Updates one margin row matched by company, MARGINSEQ = uplist[0] and shop code = uplist[1],
	 * stamping the modify time and user. Returns the affected-row count.
	 */
	public int MarginUpdate(String title, String shopid, String testprice, String sellerdiscount, String discountrate, String cumdiscount, String marginrate, String commrate, String marketselprice, String useyn, List<String> uplist) throws Exception {
		Connection dbconn = null;
		ResultSet rs = null;
		int result = 0;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		PreparedStatement pstmt = null;
		try {			
			dbconn = DBCPInit.getInstance().getConnection();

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
	
	
	/**
	 * Deletes margin rows in one batch; each inner list gives MARGINSEQ at index 0 and the shop
	 * code at index 1. Errors are printed and not rethrown.
	 */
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
			
			for (List<String> list : contents) {
				int i = 0;
				pstmt.setString(++i, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(++i, list.get(0));
				pstmt.setString(++i, list.get(1));
				pstmt.addBatch();
				pstmt.clearParameters();
			}

			
			YDMAStringUtil.Print("[prodAttrvalInsert]" + pstmt.toString());
			pstmt.executeBatch();
			pstmt.clearParameters();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			DBCPInit.getInstance().freeConnection(dbconn, pstmt, rs);
		}
	}
	/**
	 * Returns every margin row of the session company for one shop code as DTOs, in query order,
	 * with nulls replaced by empty text or 0.
	 */
	public List<DomesinMarginDto> getMarginSelectList(String shopcd) throws Exception {
		List<DomesinMarginDto> list = new ArrayList<DomesinMarginDto>();
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet rs = null;        
        try {
        	conn = DBCPInit.getInstance().getConnection();  
        	String query = "select MARGINSEQ, ifnull(SHOPCD,''), ifnull(TITLE,''), ifnull(SHOPID,''), ifnull(TESTPRICE,'0'), ifnull(SELLERDISCOUNT,'0'), ifnull(DISCOUNTRATE,'0'),  ifnull(CUMDISCOUNT,'0'), ifnull(MARGINRATE,'0'), ifnull(COMMRATE,'0'), ifnull(MARKETSELPRICE,'0'), ifnull(USE_YN,''), ifnull(INSERTDT,''), ifnull(INSERTID,''),  ifnull(MODIFYDT,''), ifnull(MODIFYID,'') from marginmngr where compno = ? and shopcd = ? ";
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
	 * Returns the margin row for a shop code and sequence. With no match the DTO comes back with
	 * no fields set; with several matches the last row's values remain.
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
	 * Looks up the tracking URL for the first element's delivery code in expressdeliverys and
	 * stores it on that element only. The list must be non-empty, and the same list is returned.
	 * With no match the URL is left as it was.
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
	 * Copies master product values onto every shopprodin row that isShopProductInExits returns for
	 * the product, binding 76 values per row. Each row's self-modification code keeps that row's
	 * own value for the matching columns: 2 name, 3 search, 1 category JSON, B model, C brand, 9
	 * option text, 6 cost, D maker, 8 origin, 7 delivery cost, A return cost, 4 first five images,
	 * 5 detail text. When cntall <= 0 and modi is non-empty, modi replaces each row's code.
	 */
	public void setShopProductInUpdate(String modi , List<ShopProductDto> all , int cntall) throws Exception 
    {
		int cnt = 0;        
		int batchnum = 0;
		Connection conn = null;
		List<PreparedStatement> lstatement = new ArrayList<PreparedStatement>();
        ResultSet rs = null;
        try {
        	conn = DBCPInit.getInstance().getConnection();  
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
            PreparedStatement pstmt = conn.prepareStatement(query);
            lstatement.add(pstmt);
            
            for(ShopProductDto dto : all) {
            	List<ShopProductDto> pt = this.isShopProductInExits(dto.getProdseq());
            	 for(ShopProductDto dt : pt) {
            		 if((cntall <=0 ) && (!modi.equals(""))) { //마켓 단독으로 상품수정일 경우
            			 dt.setSelfmod_no(modi);
            		 }
           		 	int inx = 0;
           		 
           		 	pstmt.setString(++inx, dto.getClass_cd1());
           		 	pstmt.setString(++inx, dto.getClass_cd2());
           		 	pstmt.setString(++inx, dto.getClass_cd3());
           		 	pstmt.setString(++inx, dto.getClass_cd4());
           		 	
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
           		 		
           		 		// Status 4 is stored as 0 here as well.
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
           		 	
           		 	// For the send status, a stored 9000 stays 9000 and 6000 stays 6000. A stored
           		 	// 8000 becomes 6000 when the row has a code, and anything else becomes 7000. A
           		 	// null stored status reads as 9000 because of the ifnull in
           		 	// isShopProductInExits.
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
           			pstmt.clearParameters();  
            	 }
                // cnt counts rows queued across all products. The batch is executed and committed
                // by the auto-commit toggle when the count is a multiple of 1000 at the end of a
                // product.
                if((cnt) > 1 && (cnt)%1000 == 0 ) {                
                	pstmt.executeBatch();
               		conn.setAutoCommit(true); 
               		pstmt.clearBatch();
               		conn.setAutoCommit(false);
                	batchnum = 0;
                }
            }
            // batchnum is the number of rows still queued; the last group is executed and
            // committed by switching auto-commit on.
            if(batchnum > 0) {
            	pstmt.executeBatch();
           		conn.setAutoCommit(true); 
           		pstmt.clearBatch();
            }
        } catch (Exception e) {
        	// Rollback reaches only rows not yet committed by earlier flushes; the exception is
        	// rethrown without being printed.
        	conn.rollback();
        	throw e;
        }finally {
        	DBCPInit.getInstance().freeConnection(conn, lstatement, rs);
        }             
    }

	
	
	/**
	 * shopprodin Table Update on Batch and Job log write
	 * @param modi self-modification codes set on the shop rows when workload is 0 or less
	 * @param parentList products whose shop rows are updated
	 * @param workload
	 * @param jobType job type written to the job log
	 * @param logMsg message written to the job log
	 * @throws Exception
	 */
	public void setShopProductInUpdateAndLog(String modi, List<ShopProductDto> parentList,  int workload,String jobType,String logMsg) throws Exception {
		        
	    int result = 0;
	    int row = 0;
	    Connection connection = null;
	    List<PreparedStatement> statementlist = new ArrayList<>();
	    ResultSet rs = null;
        
        // 1. 비동기 작업을 위한 스레드 풀 생성
        ExecutorService logExecutor = Executors.newFixedThreadPool(2);
	    
	    try {
	            connection = DBCPInit.getInstance().getConnection();
	            connection.setAutoCommit(false);
	            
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
	             
	             
		        PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());
		        statementlist.add(pstmt);
		        
		        // 2. 로그를 담을 리스트 생성
	            List<JobLogDTO> asyncJobLogs = new ArrayList<>();
		        
		        for (ShopProductDto dto : parentList) {
		        	
		        	// A failed lookup yields an empty list, so that product updates no rows.
		        	List<ShopProductDto> childList = isShopProductInExits(dto.getProdseq());
		 		       
				       for(ShopProductDto dtoch: childList ) {
				        	
				        	if(workload <= 0 ) {
				        		if(!modi.equals("")) 
				        			dtoch.setSelfmod_no(modi);
				        			
				        	}
		        	
		        		// A self-modification code on the shop row keeps the shop row's own value for that column
		        		int j = 0;
				        j++; pstmt.setString(j, dto.getClass_cd1() );
				        j++; pstmt.setString(j, dto.getClass_cd2() );
				        j++; pstmt.setString(j, dto.getClass_cd3() );
				        j++; pstmt.setString(j, dto.getClass_cd4() );
				        
				        if(dtoch.getSelfmod_no().contains("2")) {
				        	 j++; pstmt.setString(j, dtoch.getGoods_nm() );
				        }else {
				        	 j++; pstmt.setString(j, dto.getGoods_nm() );
				        }
				        
				        if(dtoch.getSelfmod_no().contains("3")) {
				        	j++; pstmt.setString(j, dtoch.getGoods_search());
				        }else {
				        	j++; pstmt.setString(j, dto.getGoods_search());
				        }
				        
				        if(dtoch.getSelfmod_no().contains("1")) {
				        	j++; pstmt.setString(j, dtoch.getShop_cid_info());
				        }else {
				        	j++; pstmt.setString(j, dto.getShop_cid_info());
				        }
				        
				        if(dtoch.getSelfmod_no().contains("B")) {
				        	j++; pstmt.setString(j, dtoch.getModel_nm());
				        }else {
				        	j++; pstmt.setString(j, dto.getModel_nm());
				        }
			
				        if(dtoch.getSelfmod_no().contains("C")) {
				        	j++; pstmt.setString(j, dtoch.getBrand_nm() );
				        }else {
				        	j++; pstmt.setString(j, dto.getBrand_nm() );
				        }
				        
				        if(dtoch.getSelfmod_no().contains("9")) {
				        	j++; pstmt.setString(j, dtoch.getSelect_option());
				        }else {
				        	j++; pstmt.setString(j, dto.getSelect_option());
				        }
				        
				        
				        j++; pstmt.setString(j, dto.getText_option());
				        
				        if(dtoch.getSelfmod_no().contains("6")) {
				        	j++; pstmt.setString(j, dtoch.getGoods_cost() );
				        }else {
				        	j++; pstmt.setString(j, dto.getGoods_cost() );
				        }
				        
				        j++; pstmt.setString(j, dto.getIslimit());
				        j++; pstmt.setString(j, dto.getLimit_price());
				        j++; pstmt.setString(j, dto.getIs_overseas());
				        j++; pstmt.setString(j, dto.getAdult());
				        j++; pstmt.setString(j, dto.getIsreturn());
				        j++; pstmt.setString(j, dto.getItype());
				        j++; pstmt.setString(j, dto.getChar_1_nm() );
				        j++; pstmt.setString(j, dto.getChar_2_nm());
				        j++; pstmt.setString(j, dto.getChar_2_val());
				        j++; pstmt.setString(j, dto.getCert_type());
				        j++; pstmt.setString(j, dto.getCert());
				        j++; pstmt.setString(j, dto.getCertno());
				        j++; pstmt.setString(j, dto.getStock_use_yn());
				        j++; pstmt.setString(j, dto.getOpt_type() );
				        j++; pstmt.setString(j, dto.getProp_edit_yn() );
				        
				        if(dtoch.getSelfmod_no().contains("D")) {
				        	j++; pstmt.setString(j, dtoch.getMaker() );
			        	}else {
			        		 j++; pstmt.setString(j, dto.getMaker() );
			        	}
			        	
				        if(dtoch.getSelfmod_no().contains("8")) {        	
			        		j++; pstmt.setString(j, dtoch.getOrigin()  );
			        	}else {
			        		j++; pstmt.setString(j, dto.getOrigin()  );
			        	}
			        	
			        
				        j++; pstmt.setString(j, dto.getStatus().equals("4") ? "0":dto.getStatus() );
				        j++; pstmt.setString(j, dto.getTax_yn() );
				        j++; pstmt.setString(j, dto.getDelv_type());
				        
			        	if(dtoch.getSelfmod_no().contains("7")) {        	
			        		j++; pstmt.setString(j, dtoch.getDelv_cost() );
			        	}else {
			        		j++; pstmt.setString(j, dto.getDelv_cost() );
			        	}
			        	
			        	if(dtoch.getSelfmod_no().contains("A")) {
			        		j++; pstmt.setString(j, dtoch.getDelv_r_cost() );
			        	}else {
			        		j++; pstmt.setString(j, dto.getDelv_r_cost() );
			        	}
			        	
			        	
				        j++; pstmt.setString(j, dto.getGoods_price());
				        j++; pstmt.setString(j, dto.getGoods_consumer_price());
				        
				        if(dtoch.getSelfmod_no().contains("4")) {
				        	j++; pstmt.setString(j, dtoch.getImg_path()  );
					        j++; pstmt.setString(j, dtoch.getImg_path1()  );
					        j++; pstmt.setString(j, dtoch.getImg_path2()  );
					        j++; pstmt.setString(j, dtoch.getImg_path3()  );
					        j++; pstmt.setString(j, dtoch.getImg_path4()  );
				        }else {
				        	j++; pstmt.setString(j, dto.getImg_path()  );
					        j++; pstmt.setString(j, dto.getImg_path1()  );
					        j++; pstmt.setString(j, dto.getImg_path2()  );
					        j++; pstmt.setString(j, dto.getImg_path3()  );
					        j++; pstmt.setString(j, dto.getImg_path4()  );
				        }
				        j++; pstmt.setString(j, dto.getImg_path5()  );
				        j++; pstmt.setString(j, dto.getImg_path6()  );
				        j++; pstmt.setString(j, dto.getImg_path7()  );
				        j++; pstmt.setString(j, dto.getImg_path8()  );
				        j++; pstmt.setString(j, dto.getImg_path9()  );
				        
				        if(dtoch.getSelfmod_no().contains("5")) {
				        	j++; pstmt.setString(j, dtoch.getGoods_remarks());
				        }else {
				        	j++; pstmt.setString(j, dto.getGoods_remarks());
				        }
				        
				        
				        j++; pstmt.setString(j,dto.getProp1_cd());
				        j++; pstmt.setString(j,dto.getProp_val1() );
				        j++; pstmt.setString(j, dto.getProp_val2() );
				        j++; pstmt.setString(j, dto.getProp_val3() );
				        j++; pstmt.setString(j, dto.getProp_val4() );
				        j++; pstmt.setString(j, dto.getProp_val5() );
				        j++; pstmt.setString(j, dto.getProp_val6() );
				        j++; pstmt.setString(j, dto.getProp_val7() );
				        j++; pstmt.setString(j, dto.getProp_val8() );
				        j++; pstmt.setString(j, dto.getProp_val9() );
				        j++; pstmt.setString(j,dto.getProp_val10() );
				        j++; pstmt.setString(j,dto.getProp_val11() );
				        j++; pstmt.setString(j,dto.getProp_val12() );
				        j++; pstmt.setString(j,dto.getProp_val13() );
				        j++; pstmt.setString(j,dto.getProp_val14() );
				        j++; pstmt.setString(j,dto.getProp_val15() );
				        j++; pstmt.setString(j,dto.getProp_val16() );
				        j++; pstmt.setString(j, dto.getProp_val17() );
				        j++; pstmt.setString(j, dto.getProp_val18() );
				        j++; pstmt.setString(j, dto.getProp_val19() );
				        j++; pstmt.setString(j, dto.getProp_val20() );
				        j++; pstmt.setString(j, dto.getProp_val21() );
				        j++; pstmt.setString(j,dto.getProp_val22() );
			        
				        j++; pstmt.setString(j,dto.getShopmodifycontent());
				        
				        // 9000 and 6000 are kept, 8000 with self-modification codes becomes 6000, anything else 7000
				        if(dtoch.getSendstats().equals(String.valueOf(9000)) ) {
				        	j++; pstmt.setInt(j, 9000);
				        } else if(dtoch.getSendstats().equals(String.valueOf(6000))) {
				        	j++; pstmt.setInt(j, 6000);
				        } else if(dtoch.getSendstats().equals(String.valueOf(8000)) && dtoch.getSelfmod_no().length()>0) {
				        	j++; pstmt.setInt(j, 6000);
				        } else {
				        	j++; pstmt.setInt(j, 7000);
				        }
				        
				        j++; pstmt.setString(j, YDMATimeUtil.getCurrentTimeByYDFormat());
				        j++; pstmt.setString(j,  YDMASessonUtil.getUserInfo().getUserId());
				        j++; pstmt.setString(j, dtoch.getSendseq() );
				        j++; pstmt.setString(j,  YDMASessonUtil.getCompnoInfo().getCompno() );
				        
				        YDMAStringUtil.Print("[setShopProductInUpdate]" + pstmt.toString());
				        
				        result++;
				        row++;
				        pstmt.addBatch();
				        pstmt.clearParameters();
			        
			        
			        // 3. Job 로그 객체 생성 기록
	                JobLogDTO jobLogDto = JobLogHelper.createJobLogProd(null, dto, null, jobType, "성공", logMsg, true);
	                // One job log is built per updated shop row from the master DTO. The logs are
	                // gathered for the whole run and submitted only after the final flush
	                // succeeds, so a failure before then records no logs.
	                asyncJobLogs.add(jobLogDto);
	                
				  }
				       // result counts rows across all products; a multiple of 1000 at the end of
				       // a product executes and commits the queued rows.
				       if(result > 1 && result%1000 == 0) {
			        	
	                        pstmt.executeBatch();//한번에 insert, update, delete처리
	                        connection.setAutoCommit(true);
				            pstmt.clearBatch(); //처리된 데이터 clear
				            connection.setAutoCommit(false);
				            row = 0;
	                }
			      
		        } // end iteration
		        
		        if (row > 0) {
	                pstmt.executeBatch();//한번에 insert, update, delete처리 
	                connection.setAutoCommit(true);
		            pstmt.clearBatch(); //처리된 데이터 clear
	            }
		        
	            // 4. 모든 메인 로직 성공 후, 비동기로 로그 일괄 저장 요청
	            if (!asyncJobLogs.isEmpty()) {
	            	
	            	// The whole log list goes to one background task. shutdown in the finally
	            	// block lets the task finish after this method returns.
	            	logExecutor.submit(() -> {
	                    try {
	                    	// JobLogService의 배치 로그 저장 메소드 호출
	                        JobLogService.get().addLogBatch(asyncJobLogs);
	                    } catch (Exception e) {
	                        YDMAStringUtil.Print("[비동기 JobLog 저장 실패] " + e.getMessage());
	                        // 로그 저장이 실패해도 메인 프로세스는 영향을 받지 않음
	                    }
	                });
	            }
		        
	    } catch (Exception ex) {
	    	
		    connection.rollback();
		    throw ex;
	    }finally {
	    	
	    	// 5. 스레드 풀 종료
            if (logExecutor != null) {
            	logExecutor.shutdown();
            }
	    	
	    	DBCPInit.getInstance().freeConnection(connection,statementlist, rs);
	    }
	}
	
	// shopprodin rows of the product, except those with send status 4000, 3000 or 2000
		private List<ShopProductDto> isShopProductInExits(String prodseq) {
			List<ShopProductDto> dtolist = new ArrayList<ShopProductDto>();
			Connection connection = null;
			PreparedStatement pstmt_orddtl = null;
			ResultSet rs = null;
			try {

				connection = DBCPInit.getInstance().getConnection();

				// Nulls become empty text or 0, and a null send status becomes 9000, so callers
				// can compare and bind these values directly.
				String sql_orddtl = "SELECT sendseq AS SENDSEQ, "
						+ "\t\tifnull(SHOPSENDSTATUS,9000) as SHOPSENDSTATUS, "
						+ "\t\tifnull(SELFMOD_NO,'') as SELFMOD_NO, "
						+ "\t\tifnull(CLASS_CD1,'') as CLASS_CD1, "
						+ "\t\tifnull(CLASS_CD2,'') as CLASS_CD2, "
						+ "\t\tifnull(CLASS_CD3,'') as CLASS_CD3, "
						+ "\t\tifnull(CLASS_CD4,'') as CLASS_CD4, "
						+ "\t\tifnull(GOODS_NM,'') as GOODS_NM, "
						+ "\t\tifnull(GOODS_SEARCH,'') as GOODS_SEARCH, "
						+ "\t\tifnull(IMG_PATH,'') as IMG_PATH,"
						+ "ifnull(IMG_PATH1,'') as IMG_PATH1,"
						+ "\t\tifnull(IMG_PATH2,'') as IMG_PATH2,"
						+ "ifnull(IMG_PATH3,'') as IMG_PATH3,"
						+ "\t\tifnull(IMG_PATH4,'') as IMG_PATH4,"
						+ "\t\tifnull(GOODS_REMARKS,'') as GOODS_REMARKS,"
						+ "\t\tifnull(SHOP_CID_INFO,'') as SHOP_CID_INFO,"
						+ "\t\tifnull(GOODS_COST,'0') as GOODS_COST,"
						+ "\t\tifnull(DELV_COST,'0') as DELV_COST,"
						+ "\t\tifnull(ORIGIN,'') as ORIGIN,"
						+ "\t\tifnull(CHAR_1_NM,'') as CHAR_1_NM,"
						+ "\t\tifnull(RETURN_DELV_COST,'0') as RETURN_DELV_COST,"
						+ "\t\tifnull(SELECT_OPTION,'') as SELECT_OPTION,"
						+ "\t\tifnull(MODEL_NM,'') as MODEL_NM,"
						+ "\t\tifnull(BRAND_NM,'') as BRAND_NM,"
						+ "\t\tifnull(MAKER,'') as MAKER "
						+ " FROM shopprodin "
						+ " WHERE compno = ? and PRODSEQ=? and SHOPSENDSTATUS NOT IN('4000','3000','2000')";
				sql_orddtl = sql_orddtl.toUpperCase();
				pstmt_orddtl = connection.prepareStatement(sql_orddtl);
				pstmt_orddtl.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt_orddtl.setString(2, prodseq);
	
				YDMAStringUtil.Print("[존재 유무]" + pstmt_orddtl.toString());
				rs = pstmt_orddtl.executeQuery();
				while (rs.next()) {
					ShopProductDto dto = new ShopProductDto();
					dto.setSendseq(rs.getString("SENDSEQ"));
					dto.setSendstats(rs.getString("SHOPSENDSTATUS"));
					
					dto.setSelfmod_no(rs.getString("SELFMOD_NO"));
					dto.setClass_cd1(rs.getString("CLASS_CD1"));
					dto.setClass_cd2(rs.getString("CLASS_CD2"));
					dto.setClass_cd3(rs.getString("CLASS_CD3"));
					dto.setClass_cd4(rs.getString("CLASS_CD4"));
					dto.setGoods_nm(rs.getString("GOODS_NM"));
					dto.setGoods_search(rs.getString("GOODS_SEARCH"));
					dto.setImg_path(rs.getString("IMG_PATH"));
					dto.setImg_path1(rs.getString("IMG_PATH1"));
					dto.setImg_path2(rs.getString("IMG_PATH2"));
					dto.setImg_path3(rs.getString("IMG_PATH3"));
					dto.setImg_path4(rs.getString("IMG_PATH4"));
					dto.setGoods_remarks(rs.getString("GOODS_REMARKS"));
					dto.setShop_cid_info(rs.getString("SHOP_CID_INFO"));
					dto.setGoods_cost(rs.getString("GOODS_COST"));
					dto.setDelv_cost(rs.getString("DELV_COST"));
					dto.setOrigin(rs.getString("ORIGIN"));
					dto.setChar_1_nm(rs.getString("CHAR_1_NM"));
					dto.setDelv_r_cost(rs.getString("RETURN_DELV_COST"));
					
					dto.setSelect_option(rs.getString("SELECT_OPTION"));
					dto.setModel_nm(rs.getString("MODEL_NM"));
					dto.setBrand_nm(rs.getString("BRAND_NM"));
					dto.setMaker(rs.getString("MAKER"));
					
					
					dtolist.add(dto);

				}
			} catch (Exception ex) {
				// Errors are printed, and the list built so far, possibly empty, is returned.
				ex.printStackTrace();
			} finally {
				try {
					DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			return dtolist;
		}

	/**
	 * Reads the stored self-modification code and editable fields of the shopprodinfo row matched
	 * by company, product code and prodseq. Slots 0 to 13 are filled and slots 14 to 19 always
	 * stay empty. With several matching rows the last one wins, and errors are printed without
	 * being rethrown.
	 */
	public static String[] isShopProductInfoEditExits(String compno, String company_goods_cd, String prodseq) {

		List<Object> parameters = new ArrayList<Object>();
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;

		// values in SELECT order; all empty when no row matches
		String[] result = new String[20];

		for (int i = 0; i < 20; i++) {
			result[i] = "";
		}

		try {

			connection = DBCPInit.getInstance().getConnection();

			String sql_orddtl = "SELECT ifnull(SELFMOD_NO,'') as SELFMOD_NO," +
					"\t\tifnull(CLASS_CD1,'') as CLASS_CD1," +
					"\t\tifnull(CLASS_CD2,'') as CLASS_CD2," +
					"\t\tifnull(CLASS_CD3,'') as CLASS_CD3," +
					"\t\tifnull(CLASS_CD4,'') as CLASS_CD4," +
					"\t\tifnull(GOODS_NM,'') as GOODS_NM," +
					"\t\tifnull(GOODS_SEARCH,'') as GOODS_SEARCH," +
					"\t\tifnull(IMG_PATH,'') as IMG_PATH,"
					+ "ifnull(IMG_PATH1,'') as IMG_PATH1," +
					"\t\tifnull(IMG_PATH2,'') as IMG_PATH2,"
					+ "ifnull(IMG_PATH3,'') as IMG_PATH3," +
					"\t\tifnull(IMG_PATH4,'') as IMG_PATH4," +
					"\t\tifnull(GOODS_REMARKS,'') as GOODS_REMARKS,"
					+
					"\t\tifnull(SHOP_CID_INFO,'') as SHOP_CID_INFO "
					+
					" FROM shopprodinfo " + " WHERE compno=?  " + "  and COMPAYNY_GOODS_CD=? and prodseq = ? ";

			sql_orddtl = sql_orddtl.toUpperCase();

			pstmt_orddtl = connection.prepareStatement(sql_orddtl);

			pstmt_orddtl.setString(1, compno);
			pstmt_orddtl.setString(2, company_goods_cd);
			pstmt_orddtl.setString(3, prodseq);

			rs = pstmt_orddtl.executeQuery();

			while (rs.next()) {
				int i = 0;
				result[i++] = rs.getString("SELFMOD_NO");
				result[i++] = rs.getString("CLASS_CD1");
				result[i++] = rs.getString("CLASS_CD2");
				result[i++] = rs.getString("CLASS_CD3");
				result[i++] = rs.getString("CLASS_CD4");
				result[i++] = rs.getString("GOODS_NM");
				result[i++] = rs.getString("GOODS_SEARCH");
				result[i++] = rs.getString("IMG_PATH");
				result[i++] = rs.getString("IMG_PATH1");
				result[i++] = rs.getString("IMG_PATH2");
				result[i++] = rs.getString("IMG_PATH3");
				result[i++] = rs.getString("IMG_PATH4");
				result[i++] = rs.getString("GOODS_REMARKS");
				result[i++] = rs.getString("SHOP_CID_INFO");

			}

		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {

			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Slot layout that pstmtSetting relies on: 0 code, 1 to 4 class codes, 5 name, 6 search text,
	 * 7 to 11 first five images, 12 detail text, 13 shop category JSON, 14 goods cost, 15 delivery
	 * cost, 16 origin, 17 option name, 18 return delivery cost, 19 option text, 20 model, 21
	 * brand, 22 maker. Nulls are replaced in SQL, and with several matching rows the last one
	 * wins.
	 */
	public static String[] isShopProductInfoExits(String compno, String company_goods_cd) {

		List<Object> parameters = new ArrayList<Object>();
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;

		// values in SELECT order; all empty when no row matches
		String[] result = new String[23];

		for (int i = 0; i < 23; i++) {
			result[i] = "";
		}

		try {

			connection = DBCPInit.getInstance().getConnection();

			String sql_orddtl = "SELECT ifnull(SELFMOD_NO,'') as SELFMOD_NO," +
					"\t\tifnull(CLASS_CD1,'') as CLASS_CD1," +
					"\t\tifnull(CLASS_CD2,'') as CLASS_CD2," +
					"\t\tifnull(CLASS_CD3,'') as CLASS_CD3," +
					"\t\tifnull(CLASS_CD4,'') as CLASS_CD4," +
					"\t\tifnull(GOODS_NM,'') as GOODS_NM," +
					"\t\tifnull(GOODS_SEARCH,'') as GOODS_SEARCH," +
					"\t\tifnull(IMG_PATH,'') as IMG_PATH,"
					+ "ifnull(IMG_PATH1,'') as IMG_PATH1," +
					"\t\tifnull(IMG_PATH2,'') as IMG_PATH2,"
					+ "ifnull(IMG_PATH3,'') as IMG_PATH3," +
					"\t\tifnull(IMG_PATH4,'') as IMG_PATH4," +
					"\t\tifnull(GOODS_REMARKS,'') as GOODS_REMARKS,"
					+
					"\t\tifnull(SHOP_CID_INFO,'') as SHOP_CID_INFO,"
					+
					"\t\tifnull(GOODS_COST,'0') as GOODS_COST," +
					"\t\tifnull(DELV_COST,'0') as DELV_COST," +
					"\t\tifnull(ORIGIN,'') as ORIGIN," +
					"\t\tifnull(CHAR_1_NM,'') as CHAR_1_NM," +
					"\t\tifnull(RETURN_DELV_COST,'0') as RETURN_DELV_COST," +
					"\t\tifnull(SELECT_OPTION,'') as SELECT_OPTION," +
					"\t\tifnull(MODEL_NM,'') as MODEL_NM," +
					"\t\tifnull(BRAND_NM,'') as BRAND_NM," +
					"\t\tifnull(MAKER,'') as MAKER  FROM shopprodinfo " + " WHERE compno=?  " + "  and COMPAYNY_GOODS_CD=?";

			sql_orddtl = sql_orddtl.toUpperCase();

			pstmt_orddtl = connection.prepareStatement(sql_orddtl);

			pstmt_orddtl.setString(1, compno);
			pstmt_orddtl.setString(2, company_goods_cd);

			rs = pstmt_orddtl.executeQuery();

			while (rs.next()) {
				int i = 0;
				result[i++] = rs.getString("SELFMOD_NO");
				result[i++] = rs.getString("CLASS_CD1");
				result[i++] = rs.getString("CLASS_CD2");
				result[i++] = rs.getString("CLASS_CD3");
				result[i++] = rs.getString("CLASS_CD4");
				result[i++] = rs.getString("GOODS_NM");
				result[i++] = rs.getString("GOODS_SEARCH");
				result[i++] = rs.getString("IMG_PATH");
				result[i++] = rs.getString("IMG_PATH1");
				result[i++] = rs.getString("IMG_PATH2");
				result[i++] = rs.getString("IMG_PATH3");
				result[i++] = rs.getString("IMG_PATH4");
				result[i++] = rs.getString("GOODS_REMARKS");
				result[i++] = rs.getString("SHOP_CID_INFO");
				result[i++] = rs.getString("GOODS_COST");
				result[i++] = rs.getString("DELV_COST");
				result[i++] = rs.getString("ORIGIN");
				result[i++] = rs.getString("CHAR_1_NM");
				result[i++] = rs.getString("RETURN_DELV_COST");
				result[i++] = rs.getString("SELECT_OPTION");
				result[i++] = rs.getString("MODEL_NM");
				result[i++] = rs.getString("BRAND_NM");
				result[i++] = rs.getString("MAKER");

			}

		} catch (Exception ex) {
			ex.printStackTrace();

		} finally {

			try {
				DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl, rs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Job that saves product rows and then option rows for a list, with an empty modi. Unlike
	 * saveProdThread, it skips the image, category, log and add-on steps, and saveInfoReverse
	 * calls its run directly on the caller's monitor.
	 */
	private static class saveProdThreadReverse implements IRunnableWithProgress {

		private int workload;
		List<ProductItemDto> contents;

		public saveProdThreadReverse(List<ProductItemDto> contents) {

			workload = contents.size();
			this.contents = contents;
		}

		/* (non-Javadoc)
		 * @see org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core.runtime.IProgressMonitor)
		 */
		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

			// Four units per product are budgeted, while only the two save steps report progress.
			monitor.beginTask("데이터 저장중..", workload * 4);

			try {

				monitor.subTask("saveShopProdInfo");
				//상품정보저장
				saveShopProdInfo("", contents, monitor, workload);

				// A cancel during the product save skips the option step.
				if (monitor.isCanceled()) {
					monitor.done();
					return;
				}

				//옵션정보저장
				monitor.subTask("saveShopOptProdInfo");

				saveShopOptProdInfo("", contents, monitor, workload);

			} catch (Exception e) {

				e.printStackTrace();

				throw new InterruptedException(e.getMessage());
			}

			monitor.done();
		}

	}

	/**
	 * Writes option rows into shop_optprodin for every shopprodin row carrying the product code,
	 * so each option is repeated per shop row with the SKU sequence restarting at 1. Rows are
	 * upserted without deleting old ones first. Everything goes in one batch that is committed at
	 * the end by switching auto-commit on.
	 */
	static public void saveShopOptProdIn(String modi, List<ProductItemDto> contents, int workload) throws Exception {

		int row = 0, i = 0;

		PreparedStatement pstmt2 = null;
		String sql = "", sql2 = "";

		Connection connection2 = null;

		List<PreparedStatement> statementlist2 = new ArrayList<PreparedStatement>();

		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {

			connection2 = DBCPInit.getInstance().getConnection();
			connection2.setAutoCommit(false);

			List<String> lstInsert = new ArrayList<String>();
			lstInsert.add("SENDSEQ");
			lstInsert.add("SKUSEQ");
			lstInsert.add("COMPNO");
			lstInsert.add("SHOPPRODNO");
			lstInsert.add("SHOPPRODSKU_NM");
			lstInsert.add("PRODSEQ");
			lstInsert.add("OPTPRODCD");
			lstInsert.add("OPTPRODNM");
			lstInsert.add("OPTSPECDES");
			lstInsert.add("OPTSAFESTOCK");
			lstInsert.add("OPTVERTSTOCK");
			lstInsert.add("OPTADDAMT");
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");

			List<String> lstUpdate = new ArrayList<String>();
			lstUpdate.add("SHOPPRODSKU_NM");
			lstUpdate.add("OPTPRODCD");
			lstUpdate.add("OPTPRODNM");
			lstUpdate.add("OPTSPECDES");
			lstUpdate.add("OPTSAFESTOCK");
			lstUpdate.add("OPTVERTSTOCK");
			lstUpdate.add("OPTADDAMT");
			lstUpdate.add("MODIFYDT");
			lstUpdate.add("MODIFYID");

			sql2 = getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shop_optprodin");
			sql2 = sql2.toUpperCase();
			pstmt2 = connection2.prepareStatement(sql2);
			statementlist2.add(pstmt2);

			//기존정보 읽어오기
			sql = "SELECT sendseq,shopprodno,prodseq   FROM shopprodin  where compno = ?  " + "  and compayny_goods_cd= ? ";
			sql = sql.toUpperCase();
			pstmt = connection2.prepareStatement(sql);

			for (ProductItemDto list : contents) { //이것만할때가 있고 조제옵션만 할때가 잇다 

				// With a positive workload the stored-code check is skipped. Otherwise a stored
				// code containing 9, or a modi containing 9, skips the product.
				if (workload > 0) {
				} else {
					String[] chgitems = DomesinShopDao.isShopProductInfoExits(YDMASessonUtil.getCompnoInfo().getCompno(), list.getIcode());
					if (!modi.equals("")) {
						chgitems[0] = modi;
					}

					if (chgitems[0].contains("9")) { //옵션도 업데이트하는 상품이면 패스한다
						continue;
					}
				}

				if (list.isModifyMode() && !list.isOptionModify()) {
					continue; //옵션변경이 아니면 패스한다
				}

				String optionString = list.getSelect_option();
				if (optionString.isEmpty())
					continue;

				YDMAStringUtil.Print();
				List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;

				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, list.getIcode());

				rs = pstmt.executeQuery();
				while (rs.next()) {

					int sendseq = rs.getInt(1);
					String shopprodno = rs.getString(2);
					int prodseq = rs.getInt(3);
					i = 0;

					for (DomesinOption option : options) { //각 옵션수만큼 등록한다

						int idx = 0;
						i++;
						pstmt2.setInt(++idx, sendseq);
						pstmt2.setInt(++idx, i);
						pstmt2.setString(++idx, YDMASessonUtil.getCompnoInfo().getCompno());
						pstmt2.setString(++idx, shopprodno);
						// SHOPPRODSKU_NM and OPTPRODNM both take the first option name.
						pstmt2.setString(++idx, option.getOptionName1());
						pstmt2.setInt(++idx, prodseq);
						String optrprodcd = list.getIcode().concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));
						pstmt2.setString(++idx, optrprodcd);
						pstmt2.setString(++idx, option.getOptionName1());

						String opt1 = option.getOptionName1();
						String opt2 = option.getOptionName2();
						String spec = "";
						// The spec is name1:name2 when both names are non-empty, name1 alone when
						// the second is null or empty, and empty when the first is null or empty.
						if (opt1 != null) {
							if (!opt1.isEmpty()) {
								if (opt2 != null) {
									if (!opt2.isEmpty()) {
										spec = opt1 + ":" + opt2;
									} else {
										spec = opt1;
									}
								} else {
									spec = opt1;
								}
							}
						}

						pstmt2.setString(++idx, spec);
						int cnt = 0;
						if (option.getSoldOut() == 0)
							cnt = 999;

						pstmt2.setInt(++idx, cnt);
						pstmt2.setInt(++idx, cnt);

						// The add amount is the option price minus the product price, so 12000
						// against 10000 gives 2000.
						int price = option.getOptionPrice() - YDMAStringUtil.convertToInt(list.getPrice());

						pstmt2.setInt(++idx, price);
						pstmt2.setString(++idx, YDMATimeUtil.getCurrentTimeByYDFormat());
						pstmt2.setString(++idx, YDMASessonUtil.getUserInfo().getUserId());
						// Update half: nine values for the nine lstUpdate columns, after the 14
						// insert values.
						pstmt2.setString(++idx, option.getOptionName1());
						pstmt2.setString(++idx, optrprodcd);
						pstmt2.setString(++idx, option.getOptionName1());
						pstmt2.setString(++idx, spec);
						pstmt2.setInt(++idx, cnt);
						pstmt2.setInt(++idx, cnt);
						pstmt2.setInt(++idx, price);
						pstmt2.setString(++idx, YDMATimeUtil.getCurrentTimeByYDFormat());
						pstmt2.setString(++idx, YDMASessonUtil.getUserInfo().getUserId());

						YDMAStringUtil.Print(pstmt2.toString());
						row++;
						pstmt2.addBatch();
						pstmt2.clearParameters();
					}
				}
			}

			// row counts every queued option row; nothing has been executed before this point.
			if (row > 0) {
				pstmt2.executeBatch();
				connection2.setAutoCommit(true);
				pstmt2.clearBatch();
			}

		} catch (Exception ex) {

			connection2.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection2, statementlist2, rs);
		}

		return;

	}

	/**
	 * Sets SHOPSENDSTATUS 6000 and SELFMOD_NO = selfmod on every shopprodin row of each product
	 * code in list. The batch is committed every 1000 products and once at the end, and the method
	 * returns the number of products processed. A cancel stops the loop; rows queued before it are
	 * still flushed.
	 */
	public static int excelProductInUpdate(String selfmod, List<ProductItemDto> list, IProgressMonitor monitor, int workload) throws Exception {

		int result = 0;
		int row = 0;

		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);

			StringBuilder sql = new StringBuilder();
			sql.append(" update shopprodin set \r\n");
			sql.append("SHOPSENDSTATUS = ? ,\r\n ");
			sql.append("SELFMOD_NO = ? \r\n ");
			sql.append("where compno = ? and COMPAYNY_GOODS_CD = ?");

			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			statementlist.add(pstmt);

			for (ProductItemDto dto : list) {

				int j = 0;
				j++;
				pstmt.setInt(j, 6000);

				j++;
				pstmt.setString(j, selfmod);

				j++;
				pstmt.setString(j, YDMASessonUtil.getCompnoInfo().getCompno());

				j++;
				pstmt.setString(j, dto.getIcode());

				YDMAStringUtil.Print("[excelProductInfoUpdate]" + pstmt.toString());

				result++;
				row++;

				try {
					//서브태스크 메세지 설정
					monitor.subTask("[쇼핑몰 상품정보 처리중..] " + dto.getIcode() + " " + result + " of " + workload + "...");
					monitor.worked(1);
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}

				pstmt.addBatch();
				pstmt.clearParameters();

				if (result > 1 && result % 1000 == 0) {
					pstmt.executeBatch();
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);

					row = 0;
				}

			}

			if (row > 0) {
				pstmt.executeBatch();
				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}

			return result;
		} catch (Exception ex) {
			connection.rollback();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

	/**
	 * Same pattern on shopprodinfo, with the status supplied by the caller; excelupdateProdThread
	 * passes 6100.
	 */
	public static int excelProductInfoUpdate(int shopsendstatus, String selfmod, List<ProductItemDto> list, IProgressMonitor monitor, int workload) throws Exception {

		int result = 0;
		int row = 0;

		Connection connection = null;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		ResultSet rs = null;

		try {

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);

			StringBuilder sql = new StringBuilder();
			sql.append(" update shopprodinfo set \r\n");
			sql.append("SHOPSENDSTATUS = ? ,\r\n ");
			sql.append("SELFMOD_NO = ? \r\n ");
			sql.append("where compno = ? and COMPAYNY_GOODS_CD = ?");

			PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			statementlist.add(pstmt);

			for (ProductItemDto dto : list) {

				int j = 0;
				j++;
				pstmt.setInt(j, shopsendstatus);

				j++;
				pstmt.setString(j, selfmod);

				j++;
				pstmt.setString(j, YDMASessonUtil.getCompnoInfo().getCompno());

				j++;
				pstmt.setString(j, dto.getIcode());

				result++;
				row++;

				try {
					//서브태스크 메세지 설정
					monitor.subTask("[상품정보 처리 중..] " + dto.getIcode() + " " + result + " of " + workload + "...");
					monitor.worked(1);
					if (monitor.isCanceled()) {
						monitor.done();
						break;
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				YDMAStringUtil.Print("[excelProductInfoUpdate]" + pstmt.toString());
				pstmt.addBatch();
				pstmt.clearParameters();

				if (result > 1 && result % 1000 == 0) {
					pstmt.executeBatch();
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);

					row = 0;
				}

			}

			if (row > 0) {
				pstmt.executeBatch();
				connection.setAutoCommit(true);
				pstmt.clearBatch();
			}

			return result;
		} catch (Exception ex) {
			connection.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

	public boolean saveInfoReverse(List<ProductItemDto> contents, IProgressMonitor monitor) throws Exception {

		boolean ret = false;

		// a failure is only printed; the method then reports false
		try {

			try {

				// Runs synchronously on the caller's thread and monitor, with no dialog.
				IRunnableWithProgress op = new saveProdThreadReverse(contents);

				op.run(monitor);

				ret = true;

			} catch (Exception ex) {

				ex.printStackTrace();
				throw ex;

			}

		} catch (Throwable e) {
		}

		return ret;
	}

	/**
	 * 상품정보 유무체크
	 * 
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<ProductItemDto> isExitsShopprodInfo(List<ProductItemDto> params) throws Exception {
		
		// Sets on each product the number of shopprodinfo rows for the session company and its
		// product code, then returns the same list. Errors are printed, and the list is returned
		// with the counts set so far.
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;
		
		String sql_orddtl = "";
		
		try {
		
			connection = DBCPInit.getInstance().getConnection();
		
			// 상품정보 테이블에 상품데이터가 존재하는지 count 조회
			sql_orddtl = " SELECT COUNT(PRODSEQ) AS CNT from shopprodinfo WHERE compno = ? AND COMPAYNY_GOODS_CD = ? ";
			sql_orddtl = sql_orddtl.toUpperCase();
			
			for(ProductItemDto dto : params) {
				
				pstmt_orddtl = connection.prepareStatement(sql_orddtl);
				
				pstmt_orddtl.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt_orddtl.setString(2, dto.getIcode());
				
				rs = pstmt_orddtl.executeQuery();
				while ( rs.next() ) 
				{
					dto.setCount(rs.getInt("CNT"));
				}
			}
				
				return params;
			
        } catch (Exception ex){
            ex.printStackTrace();
            
        }finally{
            DBCPInit.getInstance().freeConnection(connection, pstmt_orddtl,rs);
        }
		
		return params;
    }
	
	/**
	 * 국내용 쇼핑몰 상품정보 JDBC Update 처리
	 * text옵션 항목을 컬럼별로 나눠준다음 테이블저장
	 * @param contents
	 * @param monitor
	 * @param workload
	 * @throws Exception
	 */
	public static void saveShopAddProdInfo(List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception
	{
		// Rewrites the add-on rows of each product in shopaddprodinfo. The product's prodseq is
		// looked up, old rows are deleted, and one insert is queued per detail line of the add-on
		// text; the statement has no update clause.
		int result = 0;
		int row = 0;
		Connection connection2 = null;
		PreparedStatement pstmt = null;
		PreparedStatement pstmt2 = null;

		ResultSet rs = null;

		List<PreparedStatement> statementlist2 = new ArrayList<PreparedStatement>();
		
		try {
			
			connection2 = DBCPInit.getInstance().getConnection();
			connection2.setAutoCommit(false);
			
			List<String> lstInsert = new ArrayList<String>();
			lstInsert.add("PRODSEQ");
			lstInsert.add("SKUSEQ");
			lstInsert.add("COMPNO");
			lstInsert.add("COMPAYNY_GOODS_CD");
			lstInsert.add("USER_CODE");
			lstInsert.add("PROD_TYPE1");
			lstInsert.add("PROD_VAL1");
			lstInsert.add("PROD_TYPE2");
			lstInsert.add("PROD_VAL2");	
			lstInsert.add("PROD_AMT");
			lstInsert.add("PROD_CNT");
			lstInsert.add("INSERTDT");
			lstInsert.add("INSERTID");
			
			
			String sql2 = "";
			sql2 = getInsertOrUpdateQueryMapper(lstInsert, null, "shopaddprodinfo");
			sql2 = sql2.toUpperCase();
				
			pstmt2 = connection2.prepareStatement(sql2);
			statementlist2.add(pstmt2);
			String sql = "SELECT prodseq  FROM shopprodinfo where compno = ? and compayny_goods_cd=? ";
			sql = sql.toUpperCase();
			pstmt = connection2.prepareStatement(sql);
			
			for (ProductItemDto list : contents) {				
				int prodseq = 0;
				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, list.getIcode());
				rs = pstmt.executeQuery();
				if(rs.next()) {
					prodseq = rs.getInt(1);
				}
				
				// 옵션정보가 없는데 기존에 존재하면 삭제
				if(list.getText_option().isEmpty() ) {
					// Existing add-on rows of the prodseq are deleted in both branches, on a
					// separate connection outside this transaction.
					deleteProdAddInfo(prodseq);
				}else {
				deleteProdAddInfo(prodseq);
				String[] text_option = list.getText_option().split("\n");
				
				for(int k = 0 ; k < text_option.length-2 ; k++) {
					int rowIdx2 = 0;
		
						pstmt2.setInt(++rowIdx2, prodseq);
						pstmt2.setInt(++rowIdx2, (k+1));
						// The company number is bound as an integer here, so it must be numeric
						// text.
						pstmt2.setInt(++rowIdx2, Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
						pstmt2.setString(++rowIdx2, list.getIcode());
						pstmt2.setString(++rowIdx2, text_option[0]);
					
						// 상품명 대신 고정 문자열 삽입
						pstmt2.setString(++rowIdx2, "추가상품명");
						pstmt2.setString(++rowIdx2, text_option[0]);
						
						
						String prod_type2 = "";
						String prod_val2 = "";
						String[] prod_type = text_option[1].split("=");
						
						// In a detail line, fields 0 and 1 are values, field 3 the amount and
						// field 4 the stock, so each line needs at least five = separated fields.
						String[] detail = text_option[2+k].split("=");
						
						int amount = Integer.parseInt(detail[3]);
						
						// 재고값 0은 999로, 9999는 0으로 변환
						int cnt = Integer.parseInt(detail[4]) == 0? 999 : 
										(Integer.parseInt(detail[4])==9999)? 0 : Integer.parseInt(detail[4]);
						
						// A header containing = names two types: [Color=Size] gives Color_Size,
						// and the value becomes detail[0]_detail[1]. A header without =, such as
						// [Color], gives Color and the value detail[0].
						if(text_option[1].contains("=")) {
							// [0]의 string 잘라서 넣기
							prod_type2 = prod_type[0].substring(prod_type[0].indexOf("[")+1) + "_"+ 
										prod_type[1].substring(0, prod_type[1].indexOf("]"));
							prod_val2 = detail[0] + "_" + detail[1];
						} else {
							prod_type2 = prod_type[0].substring(prod_type[0].indexOf("[")+1, prod_type[0].indexOf("]"));
							prod_val2 = detail[0];
						}
						
						++rowIdx2; pstmt2.setString(rowIdx2, prod_type2);
						++rowIdx2; pstmt2.setString(rowIdx2, prod_val2);
						++rowIdx2; pstmt2.setInt(rowIdx2, amount);
						++rowIdx2; pstmt2.setInt(rowIdx2, cnt);
										
						++rowIdx2; pstmt2.setString(rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat());
						++rowIdx2; pstmt2.setString(rowIdx2, YDMASessonUtil.getUserInfo().getUserId());
						
						pstmt2.addBatch();
						pstmt2.clearParameters();
						row++;
				}
				// result counts products with add-on text; every 1000th such product flushes and
				// commits the queued rows.
				result ++;
				if(result > 1) {
					if(result%1000 == 0) {
						pstmt2.executeBatch();
						connection2.setAutoCommit(true);						
						pstmt2.clearBatch();
						connection2.setAutoCommit(false);
						row = 0;
					}
				}
				if(workload > 0) {
					try {
						monitor.subTask("[추가 옵션 처리중..]  " + result + " of " + workload + "."+ "..");
						monitor.worked(1);
					}catch(Exception e) {
						e.printStackTrace();
					}
				}
				
				}
				
				
			}
			
			if(row > 0) {
				pstmt2.executeBatch();
				connection2.setAutoCommit(true);
				pstmt2.clearBatch();	
			}
			
		}catch(Exception ex) {
			connection2.rollback();
			ex.printStackTrace();
			throw ex;
		}finally {

			DBCPInit.getInstance().freeConnection(connection2, statementlist2, rs);
		}
	}
	
	
	/**
	 * Deletes every shopaddprodinfo row of one prodseq on a separate pooled connection. Errors are
	 * printed and swallowed, so callers continue even when the delete fails.
	 */
	public static void deleteProdAddInfo(int prodseq) throws Exception{

		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		
		try {
			connection = DBCPInit.getInstance().getConnection();
			
			String sql = "delete from shopaddprodinfo where prodseq = ? ";
			sql = sql.toUpperCase();

			pstmt = connection.prepareStatement(sql);
			pstmt.setInt(1, prodseq);
				
			pstmt.executeUpdate();
		}catch(Exception e) {
			e.printStackTrace();
		}finally{
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * 대표이미지 상태값 점검처리 진행
	 * @param contents
	 * @param console
	 * @param workload
	 * @throws Exception
	 */
	public static void checkImageStatus2(List<ProductItemDto> contents, YDMAProgressBar2 console, int workload) throws Exception
	{
		// Console version of checkImageStatus with the same shop0319 first-image rule. A cancel
		// returns before removeAll, leaving contents unchanged, and the progress text counts only
		// checked products.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			if (console != null && console.isCancelled())
				return;
			if (console != null)
				console.setValueBackWithFont("[" + sdf.format(new java.util.Date(System.currentTimeMillis())) + "] 대표이미지 상태 점검 처리중..+ of " + workload + "]", 0, 1, 18);
			int idx = 0;
			
			List<ProductItemDto> removeList = new ArrayList<ProductItemDto>();
			
			for(ProductItemDto list : contents) {
				if (console != null && console.isCancelled())
					return;
				
				if(!list.getSearch().equals("shop0319"))
					continue;
				
					if(!ShopCommon.checkDownloadImgFileJPG(list.getImg()[0]))
						removeList.add(list);
				
				idx++;
				if (console != null)
					console.setValueBackWithFont("[대표이미지 상태 점검 처리중.. + "+ Integer.toString(idx) + " of " + workload + "]", 0, 1, 18);
				
			}

		contents.removeAll(removeList);
		
		
	} catch (Exception ex) {
		ex.printStackTrace();
		throw ex;
	}
		
	}
	
	/**
	 * 카테고리 정의 처리하는 부분.
	 * @param contents
	 * @param console
	 * @param workload
	 * @throws Exception
	 */
	
	public static void updateCategoryShopApiSetting2(List<ProductItemDto> contents, YDMAProgressBar2 console, int workload) throws Exception 
	{
		// Console version of updateCategoryShopApiSetting with the same lookup, rebuild, compare
		// and update steps. A cancel returns at once: earlier products are already updated and
		// later ones are left untouched.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if (console != null && console.isCancelled())
				return ;
			
			
			if (console != null)
				console.setValueBackWithFont("[" + sdf.format(new java.util.Date(System.currentTimeMillis())) + "] 카테고리정보 ..of " + workload + "]", 0, 1, 18);
			int idx = 0;
			String shopcate_json = "";
			for(ProductItemDto list : contents) {
				if (console != null && console.isCancelled())
					return ;
					if(list.getEs() == null || list.getEs().equals("") || list.getSearch().equals("shop0120")) {
						YDMAStringUtil.Print();
					}					
				if(list.getEs() != null && !list.getEs().equals("")) {

					ShopCateDto cateDto = MLinkShopDao.get().getNewCategorys(list.getEs());
					String domeJson = "";
					
					String shopJson = "";
					
					// Only a non-empty id replaces es and supplies the stored JSON baselines;
					// otherwise both baselines stay empty.
					if(cateDto.getId() != null && !cateDto.getId().equals("")) {
						list.setEs(cateDto.getId());
						domeJson = cateDto.getDomecatg();
						shopJson = cateDto.getShopcate();
					}
					
						
					if(shopJson != null && !shopJson.equals("")) {
						shopcate_json = ShopCommonDao.get().getCategoryShopApiSetting2(shopJson, list);
					} 
					else {
				
							DomesinShopDao.get();
							shopcate_json = getCateJson(list);
					}
					
					String domecate_json = "";
					if (domeJson != null && !domeJson.equals("")) {
						domecate_json = ShopCommonDao.get().getCategoryDomeSetting(domeJson, list.getSearch(), list.getCid());
					}
					else {
						domecate_json = ShopCommonDao.get().getCateDomeJson(list);
					}
					
					ObjectMapper mapper;
					JsonNode actualObjShop1;
					JsonNode actualObjShop2;
					
					JsonNode actualObjdome1;
					JsonNode actualObjdome2;
					
					mapper = new ObjectMapper(); actualObjShop1 = mapper.readTree(shopcate_json);
					actualObjShop2 = mapper.readTree(shopJson);
					
					mapper = new ObjectMapper(); actualObjdome1 = mapper.readTree(domecate_json);
					actualObjdome2 = mapper.readTree(domeJson);		
					
					// The map is rewritten only when either parsed tree differs from its stored
					// counterpart.
					if (!actualObjShop1.equals(actualObjShop2) || !actualObjdome1.equals(actualObjdome2)) {
						ShopCommonDao.get().setNewCategoryMapUpdate(list.getEs(), shopcate_json, domecate_json);
					}
					list.setCid(cateDto.getId() == null ? "" : list.getEs());
				} else {					
					DomesinShopDao.get();
					shopcate_json = getCateJson(list);
				}
				
				idx++;
				if (console != null)
					console.setValueBackWithFont("[카테고리정보 점검 처리중.. + "+ Integer.toString(idx) + " of " + workload + "]", 0, 1, 18);
			}

		
		return ;
		
		} catch (Exception ex) {
			ex.printStackTrace();
			throw ex;
		}
	}
	
	
	/**
	 * 초대량 상품상세 등록
	 * 
	 * @param modi
	 * @param contents
	 * @param console
	 * @param workload
	 * @param jobType
	 * @param logMsg
	 * @return
	 * @throws Exception
	 */
	
	
	public static int saveShopProdInfoAndLog2(String modi, List<ProductItemDto> contents,	YDMAProgressBar2 console, int workload, String jobType, String logMsg) throws Exception 
	{
		// Console counterpart of saveShopProdInfoAndLog, with the same chunking, per-block commit,
		// single-row retry and background job logs. It adds cancel handling at the item level and
		// the block level.
		int result = 0;
		int successCnt = 0;
		Connection connection = null;
		PreparedStatement pstmt1 = null;

		ResultSet rs = null;

		ExecutorService logExecutor = Executors.newFixedThreadPool(2);
		// blockSize drives splitList and batchSize drives numBatches. Both are 1000, so the loop
		// visits each chunk exactly once.
		int blockSize = 1_000;
		List<PreparedStatement> statementlist = new ArrayList<PreparedStatement>();
		int batchSize = 1000;
		int totalSize = contents.size();
		int numBatches = (int) Math.ceil((double) totalSize / batchSize);
		
		List<List<ProductItemDto>> dataSource = splitList(contents, blockSize);
		
		List<String> lstInsert1 = new ArrayList<String>();
		addInsertColumn(lstInsert1);
		
		List<String> lstUpdate = new ArrayList<String>();
		addUpdateColumn(lstUpdate, workload);
		
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (console != null)
			console.setValueBackWithFont("[" + sdf.format(new java.util.Date(System.currentTimeMillis())) + "] 데이터 저장중", 0, 1, 18);
		
		try {
			
			// A cancel seen before connecting returns 0 without touching the database.
			if (console != null && console.isCancelled()) {
				return 0;
			}

			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			
			String sql = "";
			sql = getInsertOrUpdateQueryMapper(lstInsert1, lstUpdate, "shopprodinfo");
			pstmt1 = connection.prepareStatement(sql.toUpperCase());
			statementlist.add(pstmt1);
			
			blockLoop:
			for (int block = 0; block < numBatches; block++) {
				int blockSuccessCnt = 0;
				List<JobLogDTO> asyncJobLogs = new ArrayList<>();
				for (ProductItemDto productItemDto : dataSource.get(block)) {
					// 처리 도중 취소되면 현재 블록의 배치를 실행하지 않고 종료
					if (console != null && console.isCancelled()) break blockLoop;
					
					try {
						
						boolean bound = pstmtSetting(modi, productItemDto, pstmt1, workload);
						if(bound) {
							result++;
						}

						if (console != null && workload > 0) {
							String msg = "[상품정보 처리 중..] " + productItemDto.getIcode() + " "  + result + " of " + workload + "...";
							console.setValueBackWithFont(msg, result, 1, 18);
						}

						// blockSuccessCnt counts every queued row. An item that binds nothing or
						// whose setup throws is left out of the batch and gets no log.
						if (!bound) continue;
						blockSuccessCnt++;
						pstmt1.addBatch();
						
						if (jobType.equals("PRD_MDY") || jobType.equals("PRD_MDY")) {
							logMsg = productItemDto.getChange_list();
						}

						JobLogDTO jobLogDto = JobLogHelper.createJobLogDome(productItemDto, jobType, "성공", logMsg);
						asyncJobLogs.add(jobLogDto);
					
					}catch(Exception ex) {
						YDMAStringUtil.Print("pstmt 세팅 도중 오류 발생 " + ex.getMessage());
					}
					
				}
				
				// When a cancel is seen after a block is filled, its queued rows are executed and
				// committed explicitly and the loop ends. That block's logs are not submitted, and
				// a batch error on this path rolls the block back instead.
				if (console != null && console.isCancelled()) 
				{
					try {

						pstmt1.executeBatch();
						connection.commit(); 
						pstmt1.clearBatch();
						
						successCnt += blockSuccessCnt;
						break;
					} catch (BatchUpdateException be) {
						connection.rollback();
						break;
					}
				} else {
					try {
						// Normal path: the block is committed by the auto-commit toggle, and only
						// then are its logs handed to the background threads.
						pstmt1.executeBatch();
						connection.setAutoCommit(true);
						pstmt1.clearBatch();
						connection.setAutoCommit(false);
						
						successCnt += blockSuccessCnt;
						if(!asyncJobLogs.isEmpty()) {
							logExecutor.submit(() -> {
								try {
									JobLogService.get().addLogBatch(asyncJobLogs);
								}catch(Exception e) {
									YDMAStringUtil.Print("[비동기 JobLog 저장 실패] " + e.getMessage());
								}
						});
						}
					} catch (BatchUpdateException ex) {
						YDMAStringUtil.Print((block + 1) + "블락 오류 발생, 한 건씩 인서트 시작 message : [" + ex.getMessage() + "]"
								);
						pstmt1.clearBatch();
						connection.setAutoCommit(true); // 단건 처리는 AutoCommit true 상태로 진행

						for (ProductItemDto productItemDto : dataSource.get(block)) {
							// A cancel during the retry ends the run with auto-commit still on;
							// rows retried so far are already committed.
							if (console != null && console.isCancelled()) break blockLoop;

							try {
								
								// An item that binds nothing is skipped. successCnt counts each
								// row that executes.
								if (!pstmtSetting(modi, productItemDto, pstmt1, workload)) continue;
								pstmt1.executeUpdate();
								successCnt += 1;
								if (console != null && workload > 0) {
									String msg = "[상품정보(단건) 처리 중..] " + productItemDto.getIcode() + " " 
										+ successCnt + " of " + workload + "...";
									console.setValueBackWithFont(msg, successCnt, 1, 18);
								}
								
								if (jobType.equals("PRD_MDY")  || jobType.equals("PRD_MDY") ) {
									logMsg = productItemDto.getShopModifyContent();
								}
								
								JobLogDTO jobLogDto = JobLogHelper.createJobLogDome(productItemDto, jobType, "성공", logMsg);
								List<JobLogDTO> singleLog = Collections.singletonList(jobLogDto);
								logExecutor.submit(() -> {
									try {
										JobLogService.get().addLogBatch(singleLog);
									}catch(Exception e) {
										YDMAStringUtil.Print("[비동기 JobLog 단건 저장 실패] " + e.getMessage());
									}
								});
								
							} catch (Exception ex2) {
								YDMAStringUtil.Print((block + 1) + "블락에서 오류 발생하여 단건 인서트 중 오류 발생 " + ex2.getMessage());
							}
						}
						pstmt1.clearBatch();
						connection.setAutoCommit(false); // 단건 처리가 끝나면 다시 오토커밋을 false 상태로 변경
					}
				}
			
			}
			
			// Commits any open transaction left when the loop exits with auto-commit off. After a
			// cancel in the retry path, auto-commit is on and the check skips the commit.
			if(connection != null && !connection.getAutoCommit()) {
				connection.commit();
			}
			return successCnt;
				
		} catch (Exception ex) {
			if(connection != null) {
				// The rollback is wrapped so that its own failure cannot replace the original
				// exception, which is printed and rethrown.
				try {connection.rollback();} catch(Exception e2) {}
			}
			
			ex.printStackTrace();
			throw ex;
		} finally {
			if (logExecutor != null) {
				logExecutor.shutdown();
			}
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}

    /**
     * 상품별 옵션정보를 shop_optprodinfo 테이블에 일괄 등록/수정한다.
     */
    public static void saveShopOptProdInfo2(String modi,final java.util.List<ProductItemDto> contents,final YDMAProgressBar2 console, int workload) throws Exception {
        int result = 0;
        int row = 0;
        Connection connection2 = null;
        PreparedStatement pstmt = null;
        PreparedStatement pstmt2 = null;
        ResultSet rs = null;
        DateFormat formatNow;
        formatNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<PreparedStatement> statementlist2 = new ArrayList<>();
        try {
               connection2 = DBCPInit.getInstance().getConnection();
            connection2.setAutoCommit(false);
        
            String sql = "";       
           
            java.util.List<String> lstInsert = new ArrayList<>();
            lstInsert.add("PRODSEQ");
            lstInsert.add("SKUSEQ");
            lstInsert.add("COMPNO");
            lstInsert.add("PRODCD");
            lstInsert.add("OPTPRODCD");
            lstInsert.add("OPTPRODNM");
            lstInsert.add("OPTSPECDES");
            lstInsert.add("OPTSAFESTOCK");
            lstInsert.add("OPTVERTSTOCK");
            lstInsert.add("OPTADDAMT");
			lstInsert.add("LIMIT_PRICE");
            lstInsert.add("INSERTDT");
            lstInsert.add("INSERTID");
            java.util.List<String> lstUpdate = new ArrayList<>();            
            lstUpdate.add("PRODCD");
            lstUpdate.add("OPTPRODCD");
            lstUpdate.add("OPTPRODNM");
            lstUpdate.add("OPTSPECDES");
            lstUpdate.add("OPTSAFESTOCK");
            lstUpdate.add("OPTVERTSTOCK");
            lstUpdate.add("OPTADDAMT");
			lstUpdate.add("LIMIT_PRICE");            
            lstUpdate.add("MODIFYDT");
            lstUpdate.add("MODIFYID");
                    
            sql = getInsertOrUpdateQueryMapper(lstInsert,lstUpdate,"shop_optprodinfo");            
            sql=sql.toUpperCase();
            pstmt2 = connection2.prepareStatement(sql);
			statementlist2.add(pstmt2);
			
			//상품순번 조회
            sql = "SELECT prodseq  FROM shopprodinfo where compno = ? and compayny_goods_cd=? ";
            sql=sql.toUpperCase();
            pstmt = connection2.prepareStatement(sql);
            
            products:
            for (ProductItemDto list : contents) {
            
            	// With workload <= 0 the stored code, or modi, is read, and a code containing 9
            	// skips the product. With a positive workload every product goes on to the
            	// modify-mode check.
            	if(workload <= 0) {
            		String chgitems[] = isShopProductInfoExits(YDMASessonUtil.getCompnoInfo().getCompno(), list.getIcode());          		          		
            		//전체수정이면 modi 코드 적용
            		if(!modi.equals("")) {
            			chgitems[0] = modi;
            		}
               		//삭제면 처리하지 않고 진행          		
            		if(chgitems[0].contains("9") )  continue;
            	}
            	
            	
            	if(list.isModifyMode() && !list.isOptionModify()) continue;


					String optionString = list.getSelect_option();
					int prodseq = 0;
					pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
		        	pstmt.setString(2, list.getIcode());
				    rs = pstmt.executeQuery();
				    if (rs.next()) {
				    	prodseq = rs.getInt(1);
				    }
					
					// An empty option text deletes the product's option rows and queues nothing.
					if (optionString.isEmpty()) {
		                deleteOptProdInfo(prodseq);
		                continue;
		            }
					
		            //옵션정보를 분석하여 테이블에 추가
		            int i = 1; //옵션 등록순번
		            int rowIdx2 = 0;
		            
		            List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
					if(options != null) {
						// Old rows are deleted before the new set is queued, so options dropped
						// from the text leave no rows behind.
						deleteOptProdInfo(prodseq);
					}
		            
		            // A cancel is checked before each option. break products jumps past the
		            // remaining products to the final flush, so rows queued so far, including part
		            // of the current product's options, are still written.
		            for(DomesinOption option : options) {
							//취소되면 남은 상품 처리 중단
							if (console != null && console.isCancelled())
								break products;
							
							rowIdx2 = 0;
							pstmt2.setInt(++rowIdx2, prodseq); //상품순번
							pstmt2.setInt(++rowIdx2, i); //한줄씩 추가되며 증가
							pstmt2.setString(++rowIdx2, YDMASessonUtil.getCompnoInfo().getCompno());
							pstmt2.setString(++rowIdx2, list.getIcode());
							// Same code, spec, stock and price rules as saveShopOptProdInfo: P100
							// with i = 3 gives P100-03, and an option price of 0 stores 0.
							String optrprodcd = list.getIcode().concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));
							pstmt2.setString(++rowIdx2, optrprodcd); //옵션품목코드

							pstmt2.setString(++rowIdx2, option.getOptionType()); //옵션품목명

							String optionVal ="";
							String optionName1 = option.getOptionName1()==null?"":option.getOptionName1();
							String optionName2 = option.getOptionName2()==null?"":option.getOptionName2();
							String optionName3 = option.getOptionName3()==null?"":option.getOptionName3();
							optionVal = Arrays.asList(optionName1,optionName2, optionName3).stream().filter(p -> !p.isEmpty())
									.collect(Collectors.joining(":"));											           
							pstmt2.setString(++rowIdx2, optionVal); //옵션 스펙

							int cnt = option.getSoldOut()==0?999:0;
							
							pstmt2.setInt(++rowIdx2, cnt); //안전재고
							pstmt2.setInt(++rowIdx2, cnt); //가용재고
							
							int price = 0;
							if(option.getOptionPrice() !=0) {
								price =	option.getOptionPrice() - YDMAStringUtil.convertToInt(list.getPrice());
							}
								
							pstmt2.setInt(++rowIdx2, price); //추가금액
							pstmt2.setInt(++rowIdx2, option.getCompliancePrice()); //제한가격	
							pstmt2.setString(++rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat()); //입력일시
	        				pstmt2.setString(++rowIdx2, YDMASessonUtil.getUserInfo().getUserId()); //입력자id
							
	        				//update
	        				pstmt2.setString(++rowIdx2, list.getIcode());
	        				pstmt2.setString(++rowIdx2, optrprodcd); //옵션품목코드
	        				pstmt2.setString(++rowIdx2, option.getOptionType()); //옵션품목명
	        				pstmt2.setString(++rowIdx2, optionVal); //옵션 스펙	        

	        				pstmt2.setInt(++rowIdx2, cnt); //안전재고
	        				pstmt2.setInt(++rowIdx2, cnt); //가용재고
	        								
							pstmt2.setInt(++rowIdx2, price); //추가금액
							pstmt2.setInt(++rowIdx2, option.getCompliancePrice()); //제한가격
	        				pstmt2.setString(++rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat()); //수정일시
	        				pstmt2.setString(++rowIdx2, YDMASessonUtil.getUserInfo().getUserId()); //수정자id	        				
	        				pstmt2.addBatch();
	        				pstmt2.clearParameters();
	        				
							i++;
			                row++;
		            }                                
	                result++;
	                // result counts products that reach this point; every 1000th one flushes and
	                // commits through the auto-commit toggle.
	                if (result >1 && result % 1000 == 0) {
	                    pstmt2.executeBatch();
	                    connection2.setAutoCommit(true);
	                    pstmt2.clearBatch();
	                    connection2.setAutoCommit(false);
	                    row=0;
	                }
	                
					// Progress is shown only when workload > 0 and console is non-null.
					if (console != null && workload > 0)
						console.setValueBackWithFont("[옵션정보 처리중..] " + Integer.toString(result) + " of " + workload + "]", 0, 1, 18);
            }                
            
            if (row > 0) {
                pstmt2.executeBatch();
                connection2.setAutoCommit(true);
                pstmt2.clearBatch();
            }
       
        } catch (Exception ex) {
            connection2.rollback();
            ex.printStackTrace();
            throw ex;
        } finally {
        	DBCPInit.getInstance().freeConnection(connection2, statementlist2, rs );
        }
    }
    
    
	/**
	 * 상품별 추가상품 정보를 shopaddprodinfo 테이블에 일괄 등록한다.
	 */
	public static void saveShopAddProdInfo2(final java.util.List<ProductItemDto> contents,final YDMAProgressBar2 console, int workload) throws Exception {
		int result = 0;
		int row = 0;
	    Connection connection2 = null;
	    PreparedStatement pstmt = null;
	    PreparedStatement pstmt2 = null;
	    ResultSet rs = null;
	    List<PreparedStatement> statementlist2 = new ArrayList<>();
            
		DateFormat formatNow;
		formatNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {

				connection2 = DBCPInit.getInstance().getConnection();
				connection2.setAutoCommit(false);

				java.util.List<String> lstInsert = new ArrayList<>();

				lstInsert.add("PRODSEQ");
				lstInsert.add("SKUSEQ");
				lstInsert.add("COMPNO");
				lstInsert.add("COMPAYNY_GOODS_CD");
				lstInsert.add("USER_CODE");
				lstInsert.add("PROD_TYPE1");
				lstInsert.add("PROD_VAL1");
				lstInsert.add("PROD_TYPE2");
				lstInsert.add("PROD_VAL2");
				lstInsert.add("PROD_AMT");
				lstInsert.add("PROD_CNT");
				lstInsert.add("INSERTDT");
				lstInsert.add("INSERTID");


				String sql = getInsertOrUpdateQueryMapper(lstInsert, null, "shopaddprodinfo");

				sql = sql.toUpperCase();
				pstmt2 = connection2.prepareStatement(sql);

				statementlist2.add(pstmt2);				

				sql = "SELECT prodseq  FROM shopprodinfo where compno = ? and compayny_goods_cd=? ";
				sql = sql.toUpperCase();
				pstmt = connection2.prepareStatement(sql);

				products:
				for (ProductItemDto list : contents) {

					int prodseq = 0;
					pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
					pstmt.setString(2, list.getIcode());
					rs = pstmt.executeQuery();
					if (rs.next()) {
						prodseq = rs.getInt(1);
					}

					// Existing add-on rows are deleted before the empty check, so a product
					// without add-on text ends up with none. The delete uses its own connection.
					deleteProdAddInfo(prodseq);
					if (list.getText_option().isEmpty()) {
						continue;
					}
						
					
					 String[] text_option = list.getText_option().split("\n");
					 
					 int k = 0;
					 int rowIdx2 = 0;
					 for (int i = 0; i < text_option.length - 2; i++, k++) {
							//취소되면 남은 상품 처리 중단
							if (console != null && console.isCancelled())
								break products;
							
							rowIdx2 = 0;
							pstmt2.setInt(++rowIdx2, prodseq); //상품순번
							pstmt2.setInt(++rowIdx2, (k + 1)); //한줄씩 추가되며 증가
							// The company number is bound as an integer, so it must be numeric
							// text.
							pstmt2.setInt(++rowIdx2, Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
							pstmt2.setString(++rowIdx2, list.getIcode());
							pstmt2.setString(++rowIdx2, text_option[0]);
							pstmt2.setString(++rowIdx2, "추가상품명"); //디폴트등록
							pstmt2.setString(++rowIdx2, text_option[0]);
							
							String prod_type2 = "";
							String prod_val2 = "";
							String[] prod_type = text_option[1].split("=");
							String[] detail = text_option[2 + k].split("=");
							
							int amount = Integer.parseInt(detail[3]);
							int cnt = ((Integer.parseInt(detail[4]) == 0) ? 999 : (Integer.parseInt(detail[4]))==9999?0:Integer.parseInt(detail[4]));

							if (text_option[1].contains("=")) {
								prod_type2 = prod_type[0].substring(prod_type[0].indexOf('[') + 1) + "_"
										+ prod_type[1].substring(0, prod_type[1].indexOf(']'));
								prod_val2 = detail[0] + "_" + detail[1];
							} else {
								prod_type2 = prod_type[0].substring(prod_type[0].indexOf('[') + 1,
										prod_type[0].indexOf(']'));
								prod_val2 = detail[0];
							}
													
							
							pstmt2.setString(++rowIdx2, prod_type2);
							pstmt2.setString(++rowIdx2, prod_val2);
							pstmt2.setInt(++rowIdx2, amount); //금액
							pstmt2.setInt(++rowIdx2, cnt); //재고			
							pstmt2.setString(++rowIdx2, YDMATimeUtil.getCurrentTimeByYDFormat());
							pstmt2.setString(++rowIdx2, YDMASessonUtil.getUserInfo().getUserId()); //입력자id
							pstmt2.addBatch();
							pstmt2.clearParameters();
							row++;
					  }
											
					 // result counts every product with add-on text that finished its loop; every
					 // 1000th one flushes the queued rows.
					 result++;
					 if (result >1 && result % 1000 == 0) {
							pstmt2.executeBatch();
							connection2.setAutoCommit(true);
							pstmt2.clearBatch();
							connection2.setAutoCommit(false);
							row=0;
					}

					if (console != null && workload > 0) {
						console.setValueBackWithFont("[추가 옵션 처리중.. " + result + " of " + workload + "...", 0, 1, 18);
					}					
				}

			if (row > 0) {
				pstmt2.executeBatch();
				connection2.setAutoCommit(true);
				pstmt2.clearBatch();
			}

		} catch (Exception ex
				) {
			connection2.rollback();
			ex.printStackTrace();
			throw ex;
		} finally {
	    	DBCPInit.getInstance().freeConnection(connection2, statementlist2, rs );
		}
	}
}
