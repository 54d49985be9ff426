package com.qualevex.mlink.shop.domesin;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.shop.mlink.MLinkShopDao;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import java.sql.BatchUpdateException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.eclipse.core.runtime.IProgressMonitor;

public class DomesinShopDao {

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
				// Cancelling only marks the monitor done. The product loop still runs to the end.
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
					// The map built here is not stored on the product or in the DB.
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
						list.setEs(cateDto.getId());
						domeJson = cateDto.getDomecatg();
						shopJson = cateDto.getShopcate();						
					}
					// 5. 상품 정보 및 마켓 API 연동에 필요한 카테고리 맵(shopcate_json) 생성
					if(shopJson == null || shopJson.equals("")) {						
						get();
						shopcate_json = getCateJson(list);
					}else {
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
				    // Comparing parsed trees means key order or whitespace alone does not trigger
				    // an update.
				    JsonNode actualObjShop1 = mapper.readTree(shopcate_json);
				    JsonNode actualObjShop2 = mapper.readTree(shopJson);
					JsonNode actualObjdome1 = mapper.readTree(domecate_json);				    
				    JsonNode actualObjdome2 = mapper.readTree(domeJson);
				    
				    // 두 JSON 트리 구조가 다르면 최신 맵 정보를 DB에 업데이트
				    if(actualObjShop1.equals(actualObjShop2) && actualObjdome1.equals(actualObjdome2) ) {				    	
				    }else {
				    	// The key is es, which by now holds the looked-up category id when one was
				    	// found.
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
        // For example, 2500 rows give ceil(2.5) = 3 blocks of 1000, 1000 and 500. An empty list
        // gives 0 blocks and a return of 0. This must match the number of sublists splitList makes
        // with the same size.
        int numBatches = (int) Math.ceil((double) totalSize / batchSize);         
		List<List<ProductItemDto>> dataSource = splitList(contents, 1000);
		
		// 2. 쿼리 생성을 위한 컬럼 리스트 설정 (Insert/Update 구분)
		List<String> lstInsert = new ArrayList<String>();
		addInsertColumn(lstInsert);
		
		List<String> lstUpdate = new ArrayList<String>();
		addUpdateColumn(lstUpdate, workload);
		try {
			connection = DBCPInit.getInstance().getConnection();
			connection.setAutoCommit(false);
			// 3. Insert/Update 통합 쿼리 매퍼 생성
			String sql = getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shopprodinfo");			
			// The whole SQL string is upper-cased, including any literal text in it.
			pstmt = connection.prepareStatement(sql.toUpperCase());
			statementlist.add(pstmt);

			for(int block=0; block<numBatches; block++) {
				int blockSuccessCnt = 0;
				// 전달받은 상품 정보 리스트를 배치 사이즈 만큼 잘라서 아래의 로직을 반복적으로 수행하게 해주는 로직
				for(ProductItemDto list : dataSource.get(block)) {
					try {
						// [단일 Insert/Update 설정] 현재 상품 정보를 Statement에 매핑 및 addBatch
						if (pstmtSetting(modi, list, pstmt, workload)) {
						    result++;
						}
						if(workload>0) {
							try {
								monitor.subTask("[상품정보 처리 중..] "+list.getIcode()+" "+result+" of "+ workload+ "...");
								monitor.worked(1);
								if(monitor.isCanceled()) {
									monitor.done();
									// This break leaves only the current block's loop. That
									// block's batch still executes and later blocks still run.
									break;
								}
							}catch(Exception e) {e.printStackTrace();}
						}	
						// Only rows that reach addBatch count toward the block's success. The
						// result counter above feeds only the progress text.
						blockSuccessCnt++;
						pstmt.addBatch();
					}catch(Exception e) {
						YDMAStringUtil.Print("pstmt 세팅 도중 오류 발생 " + e.getMessage());
					}
				}   
				// 한 블럭 건이 모두 세팅이 되었을 때 최종적으로 한번에 execute 하는 로직
				try {
					pstmt.executeBatch();
					// Switching auto-commit on commits this block's batch. Switching it back off
					// makes the next block its own transaction, so a later failure cannot undo
					// earlier blocks.
					connection.setAutoCommit(true);
					pstmt.clearBatch();
					connection.setAutoCommit(false);
					successCnt = successCnt+blockSuccessCnt;	
				} catch (BatchUpdateException e) {
					// [오류 복구 로직] 배치 실행 오류 시 한 건씩 쿼리 인서트 시작
					YDMAStringUtil.Print((block+1)+"블락 오류 발생, 한 건씩 인서트 시작 message : ["+e.getMessage()+"]");
					pstmt.clearBatch();
					// Each single-row executeUpdate now commits on its own, so one failing row
					// does not discard the others in the block.
					connection.setAutoCommit(true);
					// [예외 상황] 배치 중 하나라도 에러 발생 시, 전체 배치 실패 대신 에러난 블록만 격리하여 
					// 개별 상품 단위(Individual)로 다시 시도하여 최대한의 데이터 보존
					for(ProductItemDto list : dataSource.get(block)) {
						try {
							// The retry covers every row of the block, including rows whose
							// setting failed during batching.
							pstmtSetting(modi, list, pstmt, workload);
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
		    return successCnt;
		}catch (Exception e) {
			// This rolls back only work not yet committed. Blocks already committed stay saved.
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
		// Two threads write the logs. shutdown in finally lets queued tasks run but does not wait
		// for them, so the method can return before the logs are stored.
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
				// This list is new for each block, so each async task writes only its own block's
				// logs. If executeBatch fails, these logs are dropped and per-row logs are written
				// instead.
				List<JobLogDTO> asyncJobLogs = new ArrayList<JobLogDTO>();
				
				for(ProductItemDto list : dataSource.get(i)) {
					try {
						// 현재 상품 정보를 Statement에 매핑하고 배치(묶음) 추가
						if (pstmtSetting(modi, list, pstmt1, workload)) {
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
									// This break leaves only the current block's loop. That
									// block's batch still executes and later blocks still run.
									break;
								}
							} catch(Exception e) {e.printStackTrace();}
						}
						
						blockSuccessCnt++;
						pstmt1.addBatch();
						// 잡 로그(JobLog) 리스트 준비
						if(jobType.equals("PRD_MDY") || jobType.equals("PRD_MDY")) {logMsg = list.getChange_list();}		
						JobLogDTO jobLogDto = JobLogHelper.createJobLogDome(list, jobType, "성공", logMsg);
						asyncJobLogs.add(jobLogDto);
											
					}catch(Exception e) {
						YDMAStringUtil.Print("pstmt 세팅 도중 오류 발생 " + e.getMessage());
					}
				}   
				
				// 4. DB에 데이터 실제 밀어넣기 (executeBatch)
				try {
					pstmt1.executeBatch();
					// Turning auto-commit on commits the block. Later blocks and the rollback
					// below cannot undo it.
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
							pstmtSetting(modi, list, pstmt1, workload);
							pstmt1.executeUpdate(); // 한 건씩 실행하여 정상 데이터 살리기
							successCnt++;
							// 개별(단건입력 한 상품정보만) 잡로그 저장 시 상세 Modify 내역 기록
							if(jobType.equals("PRD_MDY") || jobType.equals("PRD_MDY")) {logMsg = list.getShopModifyContent();}									
							JobLogDTO jobLogDto = JobLogHelper.createJobLogDome(list, jobType, "성공", logMsg);
							List<JobLogDTO> singleLog = Collections.singletonList(jobLogDto);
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
}
