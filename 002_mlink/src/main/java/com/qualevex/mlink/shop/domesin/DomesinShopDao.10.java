package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.tot.common.YDMAProgressBar2;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class DomesinShopDao {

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
            
            	// The status check runs only when workload <= 0. A non-empty modi replaces the
            	// first status code, and any code containing "9" skips the product.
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
				    // prodseq stays 0 when the product has no shopprodinfo row.
				    if (rs.next()) {
				    	prodseq = rs.getInt(1);
				    }
					
					// An empty option string only clears the stored options.
					if (optionString.isEmpty()) {
		                deleteOptProdInfo(prodseq);
		                continue;
		            }
					
		            //옵션정보를 분석하여 테이블에 추가
		            int i = 1; //옵션 등록순번
		            int rowIdx2 = 0;
		            
		            List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
					// Existing option rows are removed before re-inserting, so numbering restarts
					// at 1 with no leftover rows.
					if(options != null) {
						deleteOptProdInfo(prodseq);
					}
		            
		            for(DomesinOption option : options) {
							//취소되면 남은 상품 처리 중단
							if (console != null && console.isCancelled())
								break products;
							
							rowIdx2 = 0;
							// The parameter order must match lstInsert (13 columns) and then
							// lstUpdate (10 columns), 23 in all. The update part starts again at
							// PRODCD.
							pstmt2.setInt(++rowIdx2, prodseq); //상품순번
							pstmt2.setInt(++rowIdx2, i); //한줄씩 추가되며 증가
							pstmt2.setString(++rowIdx2, YDMASessonUtil.getCompnoInfo().getCompno());
							pstmt2.setString(++rowIdx2, list.getIcode());
							// The option code is the item code plus a two-digit sequence, e.g.
							// "A100" with i=3 gives "A100-03".
							String optrprodcd = list.getIcode().concat("-").concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));
							pstmt2.setString(++rowIdx2, optrprodcd); //옵션품목코드

							pstmt2.setString(++rowIdx2, option.getOptionType()); //옵션품목명

							String optionVal ="";
							String optionName1 = option.getOptionName1()==null?"":option.getOptionName1();
							String optionName2 = option.getOptionName2()==null?"":option.getOptionName2();
							String optionName3 = option.getOptionName3()==null?"":option.getOptionName3();
							// Empty names are dropped before joining, so "Red", "", "L" gives
							// "Red:L".
							optionVal = Arrays.asList(optionName1,optionName2, optionName3).stream().filter(p -> !p.isEmpty())
									.collect(Collectors.joining(":"));											           
							pstmt2.setString(++rowIdx2, optionVal); //옵션 스펙

							// A non-sold-out option gets stock 999 and a sold-out one gets 0. The
							// same value fills both safety and available stock.
							int cnt = option.getSoldOut()==0?999:0;
							
							pstmt2.setInt(++rowIdx2, cnt); //안전재고
							pstmt2.setInt(++rowIdx2, cnt); //가용재고
							
							int price = 0;
							// The added amount is the option price minus the product price, e.g.
							// 12000 - 10000 = 2000. An option price of 0 keeps the added amount at
							// 0.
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
	                // The flush counts products, not option rows, so every 1000th product sends
	                // the batch. Switching auto-commit on commits everything queued so far, and a
	                // later rollback cannot undo it.
	                if (result >1 && result % 1000 == 0) {
	                    pstmt2.executeBatch();
	                    connection2.setAutoCommit(true);
	                    pstmt2.clearBatch();
	                    connection2.setAutoCommit(false);
	                    row=0;
	                }
	                
					// Progress is shown only when workload > 0, so console must then be non-null.
					if (workload > 0)
						console.setValueBackWithFont("[옵션정보 처리중..] " + Integer.toString(result) + " of " + workload + "]", 0, 1, 18);
            }                
            
            // Sends the rows left after the last flush, including those queued before a cancel,
            // since the cancel only leaves the loop. Turning auto-commit on commits them.
            if (row > 0) {
                pstmt2.executeBatch();
                connection2.setAutoCommit(true);
                pstmt2.clearBatch();
            }
       
        } catch (Exception ex) {
            // Only the work since the last commit is rolled back. Earlier 1000-product chunks stay
            // committed.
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


				// Passing null for the update list gives an insert-only statement.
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

					if (list.getText_option().isEmpty()) {
		                deleteProdAddInfo(prodseq);						
						continue;
					}
						
					
					 // Line 0 is the add-on name, line 1 the type header, and each line after that
					 // is one detail row with "=" separated fields (3 is the amount, 4 the stock).
					 String[] text_option = list.getText_option().split("\n");
					 
					 int k = 0;
					 int rowIdx2 = 0;
					 // Fewer than three lines queue no rows, but the product is still counted
					 // toward the flush.
					 for (int i = 0; i < text_option.length - 2; i++, k++) {
							//취소되면 남은 상품 처리 중단
							if (console != null && console.isCancelled())
								break products;
							
							rowIdx2 = 0;
							pstmt2.setInt(++rowIdx2, prodseq); //상품순번
							pstmt2.setInt(++rowIdx2, (k + 1)); //한줄씩 추가되며 증가
							// The company number must be numeric here. Otherwise the parse throws
							// and the uncommitted work is rolled back.
							pstmt2.setInt(++rowIdx2, Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
							pstmt2.setString(++rowIdx2, list.getIcode());
							pstmt2.setString(++rowIdx2, text_option[0]);
							// PROD_TYPE1 always holds this fixed label, and PROD_VAL1 holds the
							// first line.
							pstmt2.setString(++rowIdx2, "추가상품명"); //디폴트등록
							pstmt2.setString(++rowIdx2, text_option[0]);
							
							String prod_type2 = "";
							String prod_val2 = "";
							String[] prod_type = text_option[1].split("=");
							String[] detail = text_option[2 + k].split("=");
							
							int amount = Integer.parseInt(detail[3]);
							// A stock of 0 becomes 999, 9999 becomes 0, and any other value is
							// kept, e.g. 5 stays 5.
							int cnt = ((Integer.parseInt(detail[4]) == 0) ? 999 : (Integer.parseInt(detail[4]))==9999?0:Integer.parseInt(detail[4]));

							// A header with "=" holds two types, e.g. "[Color=Size]" gives
							// "Color_Size" and the value "Red_L". Otherwise "[Color]" gives
							// "Color" and the value is detail[0].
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
											
					 result++;
					 if (result >1 && result % 1000 == 0) {
							pstmt2.executeBatch();
							connection2.setAutoCommit(true);
							pstmt2.clearBatch();
							connection2.setAutoCommit(false);
							row=0;
					}

					if (workload > 0) {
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
