package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogService;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Data access for the shopprodin table: copies product fields onto each of the product's shop rows
 * in batches and records one job log entry per updated row.
 */
public class DomesinShopDao {

	
	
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
		        
	    // result counts every row bound across all products and decides when to flush. row counts
	    // only the rows bound since the last flush.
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
	             
	             
		        // Uppercasing the whole statement is harmless only while it holds no lowercase
		        // literals. A text literal added here would be uppercased too.
		        PreparedStatement pstmt = connection.prepareStatement(sql.toString().toUpperCase());
		        statementlist.add(pstmt);
		        
		        // 2. 로그를 담을 리스트 생성
	            List<JobLogDTO> asyncJobLogs = new ArrayList<>();
		        
		        for (ShopProductDto dto : parentList) {
		        	
		        	// This uses its own connection. On any error it returns an empty or partial
		        	// list, so that product's shop rows are skipped without failing the batch.
		        	List<ShopProductDto> childList = isShopProductInExits(dto.getProdseq());
		 		       
				       for(ShopProductDto dtoch: childList ) {
				        	
				        	// When workload is 0 or less and modi is not empty, modi replaces the
				        	// shop row's stored codes for this update rather than adding to them.
				        	// modi must not be null in that case.
				        	if(workload <= 0 ) {
				        		if(!modi.equals("")) 
				        			dtoch.setSelfmod_no(modi);
				        			
				        	}
		        	
		        		// A self-modification code on the shop row keeps the shop row's own value for that column
		        		int j = 0;
				        // Parameters are bound strictly in the order of the SET list, ending with
				        // sendseq and compno for the WHERE clause. Adding or removing a column
				        // means moving the matching setString to the same position, or every later
				        // value lands in the wrong column.
				        j++; pstmt.setString(j, dto.getClass_cd1() );
				        j++; pstmt.setString(j, dto.getClass_cd2() );
				        j++; pstmt.setString(j, dto.getClass_cd3() );
				        j++; pstmt.setString(j, dto.getClass_cd4() );
				        
				        // Codes are matched as single characters anywhere in the string. For
				        // example, "24" keeps both the shop row's goods name and its first five
				        // image paths. selfmod_no cannot be null here because the query maps NULL
				        // to an empty string.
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
			        	
			        
				        // A product status of "4" is written as "0", and any other status is
				        // copied as is. getStatus() must not return null.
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
				        
				        // Code 4 covers only IMG_PATH through IMG_PATH4. IMG_PATH5 through
				        // IMG_PATH9 always come from the product.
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
				        // modifyid and compno come from the current session, so only rows of the
				        // session's company are updated.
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
	                asyncJobLogs.add(jobLogDto);
	                
				  }
				       // The count is checked only after all shop rows of one product are bound. A
				       // flush therefore happens only when the running total lands exactly on a
				       // multiple of 1000 at a product boundary. For example, products with 3 rows
				       // each go from 999 to 1002 and skip this check, so rows keep piling up
				       // until the final flush.
				       if(result > 1 && result%1000 == 0) {
			        	
	                        pstmt.executeBatch();//한번에 insert, update, delete처리
	                        // Switching auto-commit back on commits everything executed so far, so
	                        // each flush is permanent. A later failure rolls back only the rows
	                        // batched after the last flush.
	                        connection.setAutoCommit(true);
				            pstmt.clearBatch(); //처리된 데이터 clear
				            connection.setAutoCommit(false);
				            row = 0;
	                }
			      
		        } // end iteration
		        
		        // row is reset at each flush, so it is non-zero only when rows were added after
		        // the last one. The auto-commit switch below commits this final batch.
		        if (row > 0) {
	                pstmt.executeBatch();//한번에 insert, update, delete처리 
	                connection.setAutoCommit(true);
		            pstmt.clearBatch(); //처리된 데이터 clear
	            }
		        
	            // 4. 모든 메인 로직 성공 후, 비동기로 로그 일괄 저장 요청
	            if (!asyncJobLogs.isEmpty()) {
	            	
	            	// Logs are submitted only after the final batch is committed, so any earlier
	            	// exception drops them all. Save failures are only printed and never reach the
	            	// caller.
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
	    	
		    // This undoes only the uncommitted rows, that is, those batched since the last flush.
		    connection.rollback();
		    throw ex;
	    }finally {
	    	
	    	// 5. 스레드 풀 종료
            if (logExecutor != null) {
            	// shutdown() lets the submitted log task finish but does not wait for it, so this
            	// method can return before the logs are stored. Each call creates its own
            	// two-thread pool.
            	logExecutor.shutdown();
            }
	    	
	    	// rs is never assigned in this method, so only the connection and the single update
	    	// statement are released.
	    	DBCPInit.getInstance().freeConnection(connection,statementlist, rs);
	    }
	}
	
	// shopprodin rows of the product, except those with send status 4000, 3000 or 2000
		private List<ShopProductDto> isShopProductInExits(String prodseq) {
			// An empty parentList or a product without matching shop rows yields no update and no
			// log entry.
			List<ShopProductDto> dtolist = new ArrayList<ShopProductDto>();
			Connection connection = null;
			PreparedStatement pstmt_orddtl = null;
			ResultSet rs = null;
			try {

				connection = DBCPInit.getInstance().getConnection();

				// The ifnull defaults keep every value read non-null, so later contains and equals
				// calls on these fields cannot throw. The cost columns default to "0".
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
				// As with the update, uppercasing would also change any lowercase literal added to
				// this query.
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

	
}
