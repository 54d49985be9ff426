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

public class DomesinShopDao {
	/**
	 * Holds the 22 notice values of one product so they can be written as a single JSON object.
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
	 * One entry per managed shop in the shop_cid_info JSON. Its keys come from the getters:
	 * shopcd, esm_gmarket, esm_auction, cid.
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
	 * Single shared instance. The constructor is private, so get() and this field are the only
	 * ways to reach it.
	 */
	public static  DomesinShopDao instance = new DomesinShopDao();
	private DomesinShopDao() {
	}
	public static DomesinShopDao get()
	{
		return instance;
	}
	
	private static String escapeSqlLiteral(String value)
	{
		if (value == null) {
			return null;
		}
		// Doubles backslashes and single quotes so the value can sit inside a single-quoted SQL
		// literal: O'Brien becomes O''Brien, and a\b becomes a\\b. Null passes through as null.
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
		int result = 0; 
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		List<PreparedStatement> statementlist = new ArrayList<>();
		try
		{
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			// The statement takes 34 parameters: 33 for the column list in the order written, plus
			// one for the iname assignment in ON DUPLICATE KEY UPDATE. The setters below must
			// follow this order exactly, so a new column needs its ? and its setter at the same
			// position. On a duplicate key only iname changes, and every other stored column keeps
			// its value.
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
			
			// Uppercasing the whole text leaves the data untouched only because every value
			// travels through placeholders. A quoted literal added to this SQL would be uppercased
			// too.
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			statementlist.add(pstmt);
			int rowIdx = 0;
			for(ProductItemDto item : contents)
			{
				// Reset for every item so each row binds from parameter 1.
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
				
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getDelivery_amount()));
				pstmt.setString(++rowIdx, item.getDelivery_qty());
				pstmt.setString(++rowIdx, item.getKeyword());
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice()));
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getPrice_consumer()));
				
				pstmt.setString(++rowIdx, item.getIslimit());
				pstmt.setInt(++rowIdx, YDMAStringUtil.convertToInt(item.getLimit_price()));
				
				// getContent() must not be null, because a null here throws and rolls back the
				// whole batch. Double quotes become single quotes first, then every backslash is
				// removed (the regex "\\\\" matches one backslash), so a\"b ends as a'b.
				String content = item.getContent().replaceAll("\"", "'");
				content = content.replaceAll("\\\\","");
				pstmt.setString(++rowIdx, content);
				
				// The image entries are stored as one comma-joined string, so entries a.jpg and
				// b.jpg become "a.jpg,b.jpg".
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
				// Parameter 34 feeds the ON DUPLICATE KEY UPDATE clause. It repeats the value
				// bound as parameter 2, so an existing row gets the same name a new row would.
				pstmt.setString(++rowIdx, YDMAStringUtil.setTextStrtok(item.getIname(),100));
				// This counts rows queued, not rows the batch reports as inserted or updated. The
				// return therefore equals contents.size() whenever the commit succeeds, and an
				// empty list returns 0.
				result++;
				YDMAStringUtil.Print("[insert shopprodinfo]"+pstmt.toString());
				pstmt.addBatch();
				// addBatch has already captured this row's values, so clearing only prepares the
				// statement for the next item.
				pstmt.clearParameters();
				
			}
			// All queued rows go to the server in one batch inside one transaction. Nothing is
			// visible until the commit, and any exception before it rolls back every row of the
			// list.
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
		ObjectMapper mapper = new ObjectMapper();
		List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
		String json = mapper.writeValueAsString(options);
		return json;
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
		
		// Jackson names the JSON keys after the public getters (gosi1 to gosi22). Renaming a
		// getter changes the keys written to gosi_info.
		String json = mapper.writeValueAsString(shopGosiInfo);
		return json;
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
		// The JSON holds one object per code in this list, in list order. An empty list gives
		// "[]".
		List<String> shopList = DomesinSessonUtil.ManagerShop; 
		//카테고리는 상점숫자만큼 객체로 생성
		List<ShopCateItem> cate_list = new ArrayList<ShopCateItem>();
		
		//shop0068,shop00681은 esm_gmarket, shop0067,shop00671은 esm_auction 값을 담는다.
		for(String shopcd : shopList)
		{
			ShopCateItem cateItem = new ShopCateItem();
			// Shops other than the two named codes get an empty string rather than null, so every
			// object carries both keys.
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
		boolean ret = false;
		try {
			IRunnableWithProgress op = new excelupdateProdThread(contents);
			// fork=true runs op off the UI thread, cancelable=true offers cancelling, and run
			// returns only when op has ended. Exceptions from op arrive as
			// InvocationTargetException and cancellation as InterruptedException. This method
			// either returns true or throws; it never returns false.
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
		private int workload;
		List<ProductItemDto> contents;

		public excelupdateProdThread(List<ProductItemDto> contents) {
			// Workload is fixed at construction, so later changes to the list size do not change
			// the monitor total.
			workload = contents.size();
			this.contents = contents;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			
			// Total work is six units per product, so 10 products give 60. The helper calls below
			// receive workload as well.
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
					// These helpers run here with an empty number and again in step 3 with
					// dto.getSelfmod_no(), after the modify-state update, so the three steps must
					// stay in this order. getSelfmod_no() must not be null.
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
				DomesinProductGetDao.get().getModifyProduct(contents, query,0,"PRD_MDY","[상품수정] 마스터 상품이 수정되었습니다.","[상품수정] 상품이 엠링크에서 수정되었습니다.");
				
				monitor.subTask("finish");
				
				//*************************************************************
				//3. 자체플랫폼사 정상 등록일 경우 : 플랫폼사 수정상품 등록
				//*************************************************************
				if(!dto.getSelfmod_no().equals("")){
					DomesinShopDao.excelProductInfoUpdate(6100, dto.getSelfmod_no(), contents,monitor, workload);
					DomesinShopDao.excelProductInUpdate(dto.getSelfmod_no(), contents,monitor, workload);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
				// Every failure, not only cancellation, reaches the caller as an
				// InterruptedException carrying the original message. monitor.done() is skipped on
				// that path.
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
					// This is read only after run has returned, so the count from step 3 is final.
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
			
			// Four work units per product, so 10 products give 40.
			monitor.beginTask("데이터 저장 중..",(workload*4));
			try
			{
				monitor.subTask("saveCategoryShop");
				
				//*************************************************************
				//1. ##상품업데이트 가능여부 체크##
				// 이미지 상태 체크
				//*************************************************************
				DomesinShopDao.checkImageStatus(contents,monitor, workload);
				// The list is checked again after the image check. An empty list stops the job
				// with an InterruptedException whose message is empty, and saveProdInfo rethrows
				// it.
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
				if(contents.size() > 0) result = DomesinShopDao.saveShopProdInfoAndLog(modi, contents,monitor, workload,jobType,logMsg);
		
				//모니터 체크해서, 취소시 바로끝냄
				if(monitor.isCanceled())
				{
					monitor.done();
					return;
				}

				//*************************************************************
				//4.##신규,수정상품 옵션작업 업데이트## 
				//*************************************************************
				monitor.subTask("saveShopOptProdInfo");
				
				if(contents.size() > 0) DomesinShopDao.saveShopOptProdInfo("",contents,monitor, workload);
				
				//*************************************************************
				//5.##신규,수정상품 추가옵션 업데이트## 
				//*************************************************************
				monitor.subTask("saveShopAddProdInfo");
				
				if(contents.size() > 0) DomesinShopDao.saveShopAddProdInfo(contents,monitor, workload);
				
			}catch(Exception e)
			{
				e.printStackTrace();
				throw new InterruptedException(e.getMessage());
			}
			monitor.done();
		}
		
	}
	
	
	/**
	 * Runs the same steps as saveProdThread, but on the calling thread and reporting to console. A
	 * null console means no cancel checks and no messages. Returns false on cancel or on any
	 * exception, which is printed and swallowed. Returns true when the image check leaves no
	 * products, whereas saveProdInfo throws in both cases.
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
			DomesinShopDao.checkImageStatus2(contents,console, workload);
			if(console!=null)
			{
				if(console.isCancelled()) 
					return false;
			}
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
				result = DomesinShopDao.saveShopProdInfoAndLog2(modi, contents,console, workload,jobType,logMsg);
				if(resultContainer!=null)
				{
					if(resultContainer.length>0)
					{
						// Set right after step 3, so the count survives even if a later step is
						// cancelled or fails.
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
				// The timestamp uses the pattern yyyy-MM-dd HH:mm:ss from the local clock.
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
}
