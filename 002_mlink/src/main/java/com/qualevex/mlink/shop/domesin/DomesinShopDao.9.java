package com.qualevex.mlink.shop.domesin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.shop.mlink.MLinkShopDao;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.core.runtime.IProgressMonitor;

public class DomesinShopDao {

	/**
	 * 상품정보 유무체크
	 * 
	 * 
	 * @return
	 * @throws Exception
	 */
	public List<ProductItemDto> isExitsShopprodInfo(List<ProductItemDto> params) throws Exception {
		
		Connection connection = null;
		PreparedStatement pstmt_orddtl = null;
		ResultSet rs = null;
		
		String sql_orddtl = "";
		
		try {
		
			connection = DBCPInit.getInstance().getConnection();
		
			// 상품정보 테이블에 상품데이터가 존재하는지 count 조회
			sql_orddtl = " SELECT COUNT(PRODSEQ) AS CNT from shopprodinfo WHERE compno = ? AND COMPAYNY_GOODS_CD = ? ";
			// Uppercasing the whole query is harmless because it holds no quoted literals. Values
			// are bound through placeholders.
			sql_orddtl = sql_orddtl.toUpperCase();
			
			for(ProductItemDto dto : params) {
				
				pstmt_orddtl = connection.prepareStatement(sql_orddtl);
				
				pstmt_orddtl.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt_orddtl.setString(2, dto.getIcode());
				
				rs = pstmt_orddtl.executeQuery();
				// COUNT always returns exactly one row, so each dto's count is set whenever its
				// query succeeds.
				while ( rs.next() ) 
				{
					dto.setCount(rs.getInt("CNT"));
				}
			}
				
				return params;
			
        } catch (Exception ex){
            // Errors are only printed. The caller gets the same list, with counts set only for the
            // items processed before the failure.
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
				// prodseq stays 0 when no shopprodinfo row matches the company and goods code.
				int prodseq = 0;
				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, list.getIcode());
				rs = pstmt.executeQuery();
				if(rs.next()) {
					prodseq = rs.getInt(1);
				}
				
				// 옵션정보가 없는데 기존에 존재하면 삭제
				if(list.getText_option().isEmpty() ) {
					// This delete runs on its own connection, so it is not part of connection2's
					// transaction and is not undone by the rollback below.
					deleteProdAddInfo(prodseq);
				}else {
				String[] text_option = list.getText_option().split("\n");
				
				// Line 0 of the option text is the product name and line 1 is the "[...]" type
				// header. Detail lines start at index 2, so k walks text_option[2+k] and SKUSEQ
				// runs from 1. With fewer than three lines, no rows are queued.
				for(int k = 0 ; k < text_option.length-2 ; k++) {
					int rowIdx2 = 0;
		
						// Parameters must be bound in the same order as the 13 names in lstInsert,
						// from PRODSEQ through INSERTID. Adding a column means adding it in both
						// places, in the same position.
						pstmt2.setInt(++rowIdx2, prodseq);
						pstmt2.setInt(++rowIdx2, (k+1));
						pstmt2.setInt(++rowIdx2, Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
						pstmt2.setString(++rowIdx2, list.getIcode());
						pstmt2.setString(++rowIdx2, text_option[0]);
					
						// 상품명 대신 고정 문자열 삽입
						pstmt2.setString(++rowIdx2, "추가상품명");
						pstmt2.setString(++rowIdx2, text_option[0]);
						
						
						String prod_type2 = "";
						String prod_val2 = "";
						String[] prod_type = text_option[1].split("=");
						
						// A detail line needs at least five '='-separated fields: [3] is the
						// amount and [4] is the stock. A shorter line throws, and the whole save
						// rolls back.
						String[] detail = text_option[2+k].split("=");
						
						int amount = Integer.parseInt(detail[3]);
						
						// 재고값 0은 999로, 9999는 0으로 변환
						int cnt = Integer.parseInt(detail[4]) == 0? 999 : 
										(Integer.parseInt(detail[4])==9999)? 0 : Integer.parseInt(detail[4]);
						
						// With two option axes the header has the form "[A=B]". prod_type2 becomes
						// "A_B", and the value joins detail fields 0 and 1 with "_". A single-axis
						// header "[A]" gives "A" and the value is detail[0].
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
				// result counts only products that have option text, and a flush happens every
				// 1000 of them. Per JDBC, switching autocommit on commits the open transaction,
				// which is what commits each flushed batch.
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
			
			// Queues any rows left since the last flush and commits them the same way. The
			// rollback below only reaches rows not yet committed by a flush.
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
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		try {
			if (console != null && console.isCancelled())
				return;
			console.setValueBackWithFont("[" + sdf.format(new java.util.Date(System.currentTimeMillis())) + "] 대표이미지 상태 점검 처리중..+ of " + workload + "]", 0, 1, 18);
			int idx = 0;
			
			List<ProductItemDto> removeList = new ArrayList<ProductItemDto>();
			
			for(ProductItemDto list : contents) {
				if (console != null && console.isCancelled())
					return;
				
				// Only items whose search value is "shop0319" have their first image checked. idx
				// counts only those items.
				if(!list.getSearch().equals("shop0319"))
					continue;
				
					if(!ShopCommon.checkDownloadImgFileJPG(list.getImg()[0]))
						removeList.add(list);
				
				idx++;
				console.setValueBackWithFont("[대표이미지 상태 점검 처리중.. + "+ Integer.toString(idx) + " of " + workload + "]", 0, 1, 18);
				
			}

		// Matching items are removed only after the loop, so contents is never changed while it is
		// iterated. The caller's list is changed in place. A cancel returns before anything is
		// removed.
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
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			if (console != null && console.isCancelled())
				return ;
			
			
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
					
					// When the looked-up category has no id, both stored JSON strings stay empty.
					// The category JSON is then rebuilt from the item itself.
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
					
					// JsonNode equality compares parsed trees, so whitespace and object field
					// order do not trigger a mapping update.
					if (!actualObjShop1.equals(actualObjShop2) || !actualObjdome1.equals(actualObjdome2)) {
						ShopCommonDao.get().setNewCategoryMapUpdate(list.getEs(), shopcate_json, domecate_json);
					}
					// cid becomes the new category id, or "" when the lookup returned no id.
					list.setCid(cateDto.getId() == null ? "" : list.getEs());
				} else {					
					DomesinShopDao.get();
					shopcate_json = getCateJson(list);
				}
				
				idx++;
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
		int result = 0;
		int successCnt = 0;
		Connection connection = null;
		PreparedStatement pstmt1 = null;

		ResultSet rs = null;

		ExecutorService logExecutor = Executors.newFixedThreadPool(2);
		// blockSize must equal batchSize: numBatches is computed from batchSize but indexes the
		// blocks split by blockSize. For example, 2500 items give 3 blocks of 1000, 1000 and 500.
		// An empty list gives 0 blocks and returns 0.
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
		console.setValueBackWithFont("[" + sdf.format(new java.util.Date(System.currentTimeMillis())) + "] 데이터 저장중", 0, 1, 18);
		
		try {
			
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
						
						if(pstmtSetting(modi, productItemDto, pstmt1, workload)) {
							result++;
						}

						if (console != null && workload > 0) {
							String msg = "[상품정보 처리 중..] " + productItemDto.getIcode() + " "  + result + " of " + workload + "...";
							console.setValueBackWithFont(msg, result, 1, 18);
						}

						// blockSuccessCnt counts every queued row, whatever pstmtSetting returned.
						// An item whose setup throws is left out of the batch and gets no log.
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
				
				// This branch is reached only when cancel is seen after the whole block has been
				// queued. That block is executed and committed, but no job log is written for it.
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
						pstmt1.executeBatch();
						// The block's job logs are submitted only after this commit. Log failures
						// are printed and never change successCnt.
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
						// The failed block is re-run one row at a time in autocommit mode, so one
						// bad row does not lose the rest of the block. Turning autocommit on also
						// commits whatever part of the failed batch the driver had already
						// applied.
						YDMAStringUtil.Print((block + 1) + "블락 오류 발생, 한 건씩 인서트 시작 message : [" + ex.getMessage() + "]"
								);
						pstmt1.clearBatch();
						connection.setAutoCommit(true); // 단건 처리는 AutoCommit true 상태로 진행

						for (ProductItemDto productItemDto : dataSource.get(block)) {
							if (console != null && console.isCancelled()) break blockLoop;

							try {
								
								// Here the return value of pstmtSetting is ignored. successCnt
								// counts each row that executes.
								pstmtSetting(modi, productItemDto, pstmt1, workload);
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
			
			// commit() is called only while autocommit is off. Autocommit is still on after a
			// cancel during single-row mode, and committing in that state would throw.
			if(connection != null && !connection.getAutoCommit()) {
				connection.commit();
			}
			return successCnt;
				
		} catch (Exception ex) {
			if(connection != null) {
				// Rollback errors are swallowed so that the original exception is the one
				// rethrown.
				try {connection.rollback();} catch(Exception e2) {}
			}
			
			ex.printStackTrace();
			throw ex;
		} finally {
			DBCPInit.getInstance().freeConnection(connection, statementlist, rs);
		}
	}
}
