package com.qualevex.mlink.shop.domesin;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CategoryDao;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IProgressMonitor;

public class DomesinShopDao {
	/**
	 * Unknown shop codes give "". The "" + concatenation turns a null field into the text "null".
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
			
			Map<String, String> list_shopCd = new HashMap<>();
			list_shopCd.put("shop0055", "스토어팜");
			
			// One category row is made per distinct cid; item is any product carrying that cid.
			List<String> cidList = contents.stream().map(p -> p.getCid()).distinct().collect(Collectors.toList());
			CategoryDao dao = new CategoryDao();
			// Numbering continues after the current maximum for shop0055, and each pass takes the
			// next number.
			int seq = dao.getShopcatinfMaxseq("shop0055")+1;
			
			for (String cid : cidList) {
				String class_cd3 = cid;
				// The middle and large codes are resolved upward from the small code, so all three
				// levels exist before the product category update.
				String class_cd2 = DomesinSessonUtil.get().getParentClassCd(class_cd3);
				String class_cd1 = DomesinSessonUtil.get().getParentClassCd(class_cd2);
				
				String full_cateName = DomesinSessonUtil.get().getFullCateName(cid);
				String cateName = DomesinSessonUtil.get().getCateName(cid);

				ProductItemDto item = contents.stream().filter(p -> p.getCid().equals(cid)).findAny().orElse(null); 
			
				// 대분류작업
				CateDao.get().categoryLargeInsert(class_cd1, DomesinSessonUtil.get().getCateName(class_cd1), "0", "1", "도매의신카테고리", "", contents.get(0).getSearch());
				CateDao.get().categoryMidiumInsert(class_cd1, class_cd2, DomesinSessonUtil.get().getCateName(class_cd2), "0", "1", "도매의신카테고리", "", contents.get(0).getSearch());
				CateDao.get().categorySmallInsert(class_cd2, class_cd3, DomesinSessonUtil.get().getCateName(class_cd3), "0", "1", "도매의신카테고리", "", "", contents.get(0).getSearch());
				
				String class_code = class_cd1.concat(class_cd2).concat(class_cd3);
				for (String shopcode : list_shopCd.keySet()) {
					String catenm = list_shopCd.get(shopcode).concat("_").concat(cateName);
					int i=0;
					
					seq++;
					
					CateDao.get().setProductMstShopCategoryUpdate(class_code, shopcode, String.valueOf(seq), "3", contents.get(0).getSearch());
					i++;		pstmt.setString(i, YDMASessonUtil.getCompnoInfo().getCompno());
					i++;		pstmt.setString(i, shopcode);
					i++;		pstmt.setInt(i, seq);
					i++;		pstmt.setString(i, catenm);
					i++;		pstmt.setString(i, full_cateName);
					
					// 대표카테고리 셋팅
					String code = item.getEs_storefarm();
					// With no storefarm code nothing is batched for this category, but seq has
					// already been incremented, so that number is skipped.
					if (code.isEmpty()) 
						break;
					
					// Each level is a prefix of the full code, e.g. a 15-character code gives 6-,
					// 9-, 12- and 15-character prefixes. Codes shorter than 9 characters throw
					// here.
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
			
			String insertSql = DomesinShopDao.getInsertOrUpdateQueryMapper(lstInsert, lstUpdate, "shop_optprodinfo");
			// The whole statement is uppercased, so any quoted literal added to it would be
			// changed too.
			insertSql = insertSql.toUpperCase();
			pstmtOpt = connection.prepareStatement(insertSql);
			statementlist.add(pstmtOpt);
			
			
			// 해당 상품의 prodseq 를 찾는다
			String sql = "SELECT prodseq  FROM shopprodinfo where compno = ? and compayny_goods_cd=? ";
			sql = sql.toUpperCase();
			pstmt = connection.prepareStatement(sql);
			
			for (ProductItemDto list : contents) {
				// 쇼핑몰 등록여부 확인
				if (workload <= 0) {
					String[] chgitems = DomesinShopDao.isShopProductInfoExits(YDMASessonUtil.getCompnoInfo().getCompno(), list.getIcode());
					
					if (!modi.equals(""))
						chgitems[0] = modi;
				
					if (chgitems[0].contains("9"))
						continue;
				}
				
				if (list.isModifyMode() && !list.isOptionModify()) 
					continue;
				
				String optionString = list.getSelect_option();
				int prodseq = 0;
				
				pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
				pstmt.setString(2, list.getIcode());
				// prodseq stays 0 when no shopprodinfo row matches the product code.
				rs = pstmt.executeQuery();

				if (rs.next()) {
					prodseq = rs.getInt(1);
				}
				
				// deleteOptProdInfo takes its own connection and prints its own errors instead of
				// throwing, so a failed delete does not stop this loop.
				if (optionString.isEmpty()) { // 옵션이 없다면 해당상품의 옵션기본정보 전체삭제한다
					deleteOptProdInfo(prodseq);
					continue;
				} else {
					List<DomesinOption> options = DomesinCommon.get().getOptionList(optionString).options;
					if (options != null) {
						deleteOptProdInfo(prodseq);
					}

					// i is both SKUSEQ and the code suffix, counting from 1 for each product.
					int i = 1;
					for (DomesinOption option : options) {
						int rowIdx = 0;
						
						// The order of these parameters must match lstInsert and then lstUpdate:
						// 13 insert placeholders followed by 10 update placeholders, 23 in all.
						rowIdx++;	pstmtOpt.setInt(rowIdx, prodseq);
						rowIdx++;	pstmtOpt.setInt(rowIdx, i);

						rowIdx++;	pstmtOpt.setString(rowIdx, YDMASessonUtil.getCompnoInfo().getCompno());
						rowIdx++;	pstmtOpt.setString(rowIdx, list.getIcode());
						// Option code is the product code plus the 1-based option index padded to
						// two digits, e.g. "A100" with i=3 gives "A100-03".
						String optrprodcd = list.getIcode().concat("-")
								.concat(YDMAStringUtil.leftPad(String.valueOf(i), 2, "0"));

						rowIdx++;	pstmtOpt.setString(rowIdx, optrprodcd);
						rowIdx++;	pstmtOpt.setString(rowIdx, option.getOptionType());
						String optionVal = "";
						String optionName1 = option.getOptionName1() == null ? "" : option.getOptionName1();
						String optionName2 = option.getOptionName2() == null ? "" : option.getOptionName2();
						String optionName3 = option.getOptionName3() == null ? "" : option.getOptionName3();

						// Joins only the non-empty names, so "Red", "", "L" gives "Red:L", and
						// all-empty names give "".
						optionVal = Arrays.asList(optionName1, optionName2, optionName3).stream().filter(p -> !p.isEmpty()) // 빈값필터
								.collect(Collectors.joining(":")); // 문자열로 반환
						rowIdx++;	pstmtOpt.setString(rowIdx, optionVal);

						// A sold-out value of 0 sets both stock columns to 999; any other value
						// sets them to 0.
						int cnt = option.getSoldOut() == 0 ? 999 : 0;

						rowIdx++;	pstmtOpt.setInt(rowIdx, cnt);
						rowIdx++;	pstmtOpt.setInt(rowIdx, cnt);

						int price = 0;
						// Stores the difference from the product price rather than the option's
						// own price, e.g. 12000 against "10000" gives 2000. An option price of 0
						// means no extra amount.
						if (option.getOptionPrice() != 0) {
							price = option.getOptionPrice() - YDMAStringUtil.convertToInt(list.getPrice());
						}
						
						rowIdx++;	pstmtOpt.setInt(rowIdx, price);	// 옵션추가금액
						rowIdx++;	pstmtOpt.setInt(rowIdx, option.getCompliancePrice());
						rowIdx++;	pstmtOpt.setString(rowIdx, YDMATimeUtil.getCurrentTimeByYDFormat());
						rowIdx++;	pstmtOpt.setString(rowIdx, YDMASessonUtil.getUserInfo().getUserId());
						
						// 업데이트
						rowIdx++;	pstmtOpt.setString(rowIdx, list.getIcode());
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

				// Flushes the option batch once per 1000 products that reach this point; products
				// skipped by continue are not counted. Switching auto-commit on commits the open
				// transaction under JDBC, so each flush is committed and a later rollback cannot
				// undo it.
				if (++result > 1 && result % 1000 == 0) { 
					pstmtOpt.executeBatch();
					connection.setAutoCommit(true);
					pstmtOpt.clearBatch();
					connection.setAutoCommit(false);
					row = 0;
				}
				
				if (workload > 0) {
					try {
						monitor.subTask("[옵션정보 처리중..]  " + result + " of " + workload + "...");
						monitor.worked(1);
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}	// end for
			

			// row counts option rows added since the last flush, so the final flush runs only when
			// rows are pending. The auto-commit switch commits them.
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
				
				// In modify mode only products whose base info changed are updated. Every updated
				// row gets status -2.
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
		// Builds a MySQL upsert with one "?" per insert column, then one "?" per update column.
		// For example, (A,B) with update (B) gives "INSERT INTO t (A,B)  VALUES (?,?) ON DUPLICATE
		// KEY  UPDATE B = ?". A null lstUpdate gives a plain insert.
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

	public static void getCategoryMapSetting() {
		try {
			Map<Integer, ShopCateDto> response = new HashMap<Integer, ShopCateDto>();
			ShopCateDto dto = ShopCommonDao.get().getCategoryMapAPI(0);
			
			// Page 0 is fetched first. When total_page is above 1, pages 1 through total_page
			// inclusive are fetched as well. A zero total count inserts nothing, and any error is
			// printed and swallowed.
			if (Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);
				if (Integer.parseInt(dto.getTotal_page()) > 1) {
					for (int i=1; i <= Integer.parseInt(dto.getTotal_page()); i++) {
						ShopCateDto item = ShopCommonDao.get().getCategoryMapAPI(i);
						response.put(i, item);
					}
				} 
				
				List<ShopCateDto.CategoryMapList> catlist = new ArrayList<ShopCateDto.CategoryMapList>();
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
	
	public static void checkImageStatus(List<ProductItemDto> contents, IProgressMonitor monitor, int workload) throws Exception {
		try {
			
			// Progress-monitor errors are printed and ignored so the image check continues.
			try {
				monitor.subTask("[대표이미지 상태 점검 처리중..] of " + workload + "...");
				monitor.worked(1);
				
				if (monitor.isCanceled())
					monitor.done();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		
			List<ProductItemDto> removeList = new ArrayList<ProductItemDto>();
			for (ProductItemDto list : contents) {
				// Only shop0319 products are checked, and only their first image. Failing products
				// are removed from the caller's list.
				if (!list.getSearch().equals("shop0319")) {
					continue;
				}
				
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
}
