/*
 * Runs an automated pass that stops or deletes mall listings. ShopMallProductInfoSend first checks
 * the session user's end date and price type, and only when both are valid does it call
 * SoldOutProcess. SoldOutProcess walks every mall code and sequence in the map and counts
 * discontinued and modify-requested rows, once for products with sales and once for those without.
 * Each nonzero count whose configured action is not keep goes to procSoldout or procModifyProd.
 * Those fetch rows 25 per page and hand rows that have a mall product number to processShopProdin,
 * which checks the product on the mall, runs the mall's modify process and then removes or
 * re-flags the local row.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.PreferencesMallDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;
import com.qualevex.mlink.tot.factory.IProductModifyProcess;
import com.qualevex.mlink.tot.factory.ProductProcessFactory;
import com.qualevex.mlink.tot.helper.LoginHelper;
import com.qualevex.mlink.tot.data.dao.DBControlDao;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Callers use the shared instance from get(), so the shell set through setShell is the one every
 * later call sees.
 */
public class ShopMallStatusUpdate {
	
	/**
	 * Created eagerly once; all callers of get() share this object and its fields.
	 */
	static ShopMallStatusUpdate instance = new ShopMallStatusUpdate();
	
	public static ShopMallStatusUpdate get() {
		return instance;
	}
	
	/**
	 * 판매유지
	 */
	public final static String 판매유지 = "K";
	/**
	 * 판매삭제(판매종료)
	 */
	public final static String 판매삭제 = "D";
	/**
	 * 판매중단
	 */
	public final static String 판매중단 = "S";
	
	/**
	 * Used only to stamp the time on the rerun message that SoldOutProcess logs after its closing
	 * wait.
	 */
	DateTimeFormatter myFormatObj = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	
	
	/**
	 * Parent for the expiry dialog; when it is null or disposed, showYellimFreeInformationDialog
	 * opens a new Shell instead.
	 */
	private Shell shell;
	
	public void setShell(Shell shell) {
		this.shell = shell;
	}
	
	/**
	 * 쇼핑몰 상품 정보 전송
	 */
	public void ShopMallProductInfoSend(Map<String, Map<Integer, List<ShoppingmallDTO>>> mapList) throws Exception {
		/////////////////////////////////////////////////////////////////////////
		//사용일자, 가격정책
		/////////////////////////////////////////////////////////////////////////
		SimpleDateFormat formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		// Stays null when the session has no end date, and the check below treats that as expired.
		Date enduse = null;
		
		String enduseStr = YDMASessonUtil.getUserInfo().getEnduse();
		if (enduseStr != null) {
			// A string that does not match the pattern throws ParseException out of this method,
			// so neither the dialog nor the run happens.
			enduse = formatter.parse(enduseStr);
		}
		
		Date today = new Date();
		
		String pricetype = YDMASessonUtil.getUserInfo().getPricetype();
		
		// Any one condition stops the run: no end date, no price type, now not strictly before the
		// end date (an exact match counts as expired), or a price type outside "1" to "6". For
		// example, price type "7" with a future end date still shows the dialog.
		if (enduse == null || pricetype == null 
				|| !today.before(enduse)
				|| !isPriceType(pricetype)) {
			setValueBack("구독 기간이 만료되었습니다.", 0);
			showYellimFreeInformationDialog();
			return;
		}
		
		SoldOutProcess(mapList);
	}
	
	/**
	 * 상품수정, 종료(판매 중단 처리)
	 */
	public void SoldOutProcess(Map<String, Map<Integer, List<ShoppingmallDTO>>> mapList) throws Exception {
		try {
			// Configuration is read once per run; only the second-auth flag is read again, inside
			// processShopProdin.
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			 
			// A null flag defaults to "N", so the later equals("Y") checks turn that search off
			// instead of failing.
			String flag1 = conf.getProdsearchyn() == null ? "N" : conf.getProdsearchyn();
			String flag2 = conf.getProdsearchyn2() == null ? "N" : conf.getProdsearchyn2();
			
			/////////////////////////////////////////////////////////////////////////
			// 설정 처리 관련
			// [판매 중단 처리]
			// - 판매유지 (K)
			// - 판매삭제 (D)
			// - 판매중단 (S)
			/////////////////////////////////////////////////////////////////////////
			// - soldout_yes_sale_action : 판매량 있는 품단종 상품
			// - soldout_no_sale_action : 판매량 없는 품단종 상품
			// - modify_yes_sale_action : 판매량 있는 수정 상품
			// - modify_no_sale_action : 판매량 없는 수정 상품
			/////////////////////////////////////////////////////////////////////////
			
			String soldOutYesSaleAction = conf.getSoldout_yes_sale_action();
			// Each action is only compared with 판매유지; any other value goes to processing, where
			// 판매삭제 means delete and every other value is treated as a stop.
			String soldOutNoSaleAction = conf.getSoldout_no_sale_action();
			
			String modifyYesSaleAction = conf.getModify_yes_sale_action();
			String modifyNoSaleAction = conf.getModify_no_sale_action();
			
			// 판매량 있음, 없음 순서로 각각 처리
			boolean[] saleFlags = new boolean[] { true, false };
			
			// 쇼핑몰 처리 반복
			for (String shopcd : mapList.keySet()) {
				// Outer key is the mall code and inner key is the account sequence, so each mall
				// account is processed on its own.
				Map<Integer, List<ShoppingmallDTO>> map = mapList.get(shopcd);
				for (Integer shopseq: map.keySet()) {
					List<ShoppingmallDTO> shopList = map.get(shopseq);
					// Only the first entry supplies names, login and mall code. An empty list
					// makes get(0) throw before the per-account try, which aborts the whole run
					// through the outer catch.
					ShoppingmallDTO shopInfo = shopList.get(0);
					
					// An error for one account is logged below and the loop moves on to the next
					// account.
					try {

						/////////////////////////////////////////////////////////////////////////
						// (품단종상품 처리) 판매량 있을 경우, 없을 경우 각각 처리
						/////////////////////////////////////////////////////////////////////////
						int soldOutcount = 0;
						
						// Two passes, with sales first and then without, each using its own
						// configured action.
						for (boolean hasSale : saleFlags) {
							
							String saleTypeText = hasSale ? "판매량 있는" : "판매량 없는";
							String action = hasSale ? soldOutYesSaleAction : soldOutNoSaleAction;
							
							// Counts rows whose STATUS is 1, 2 or 3 for this account and sale
							// flag, then sums the values of every returned entry.
							Map<String, String> tabCounts = 
								ShopProductDao.get().getShopProductInTabShopUserCount("STATUS", "1,2,3", shopcd, shopseq, hasSale, action);
							
							for (String val : tabCounts.values()) {
								soldOutcount += YDMAStringUtil.convertToInt(val);
							}
							
							if (soldOutcount > 0) {
								
								// Keep only logs the count; no rows are touched.
								if (action.equals(판매유지)) {
									setValueBack("[" + shopInfo.getSHOPNM() + " - " + shopInfo.getSHOPPINGID() + "] " 
											+ saleTypeText + " 품단종 상품 " + soldOutcount 
											+ "건 조회되었으나 처리방법이 '유지'이므로 작업을 건너뜁니다", 0);
									
									// 작업건너 뛰기
									
								} else {
									// 판매삭제(D) 또는 판매중단(S) 처리
									procSoldout(shopcd, String.valueOf(shopseq), soldOutcount, shopInfo, hasSale, action);									
								}
							} else {
								setValueBack("[" + shopInfo.getSHOPNM() + " - " + shopInfo.getSHOPPINGID() + "] " 
										+ saleTypeText + " 품단종 대상 상품이 없습니다.", 0);
							}
							
							// Reset so the second pass does not add the first pass's total; with 5
							// rows with sales and 0 without, the second pass correctly reports no
							// targets.
							soldOutcount = 0;
						}

					
						/////////////////////////////////////////////////////////////////////////
						// (수정요청상품 처리) 판매량 있을 경우, 없을 경우 각각 처리
						/////////////////////////////////////////////////////////////////////////
						int modifyProdCount = 0;
					
						// For each sale flag, sums rows with send status 7000 when flag1 is "Y"
						// and 6000 when flag2 is "Y"; with both flags "N" the count stays 0 and
						// only the "no target" line is logged.
						for (boolean hasSale : saleFlags) {
							// 수정요청
							if (flag1.equals("Y")) {
								Map<String, String> tabCounts2 = 
									ShopProductDao.get().getShopProductInTabShopUserCount("SHOPSENDSTATUS", String.valueOf(7000), shopcd, shopseq, hasSale, "");
								
								for (String val : tabCounts2.values()) {
									modifyProdCount += YDMAStringUtil.convertToInt(val);
								}
							}
							
							// 판매중지 수정요청
							if (flag2.equals("Y")) {
								Map<String, String> tabCounts3 = 
									ShopProductDao.get().getShopProductInTabShopUserCount("SHOPSENDSTATUS", String.valueOf(6000), shopcd, shopseq, hasSale, "");
								
								for (String val : tabCounts3.values()) {
									modifyProdCount += YDMAStringUtil.convertToInt(val);
								}
							}
							
							// 문구처리
							String saleTypeText = hasSale ? "판매량 있는" : "판매량 없는";
							String action = hasSale ? modifyYesSaleAction : modifyNoSaleAction;
							
							if (modifyProdCount > 0) {
								
								if (action.equals(판매유지)) {
									setValueBack("[" + shopInfo.getSHOPNM() + " - " + shopInfo.getSHOPPINGID() + "] " 
											+ saleTypeText + " 수정 상품 " + modifyProdCount 
											+ "건 발견했으나 처리방법이 '유지' 이므로 별다른 작업을 수행하지 않습니다.", 0);
									
								} else {
									// The same flags are passed on so the per-page queries fetch
									// the same statuses that were counted here.
									procModifyProd(shopcd, String.valueOf(shopseq), modifyProdCount, shopInfo, flag1, flag2, hasSale, action);	
								}
							} else {
								setValueBack("[" + shopInfo.getSHOPNM() + " - " + shopInfo.getSHOPPINGID() + "] " 
										+ saleTypeText + " 수정 대상 상품이 없습니다.", 0);
							}
							
							// Reset for the same reason as the discontinued-product count.
							modifyProdCount = 0;
						}
					} catch (Exception e) {
						// The message is logged and the exception is not rethrown, so the
						// remaining accounts still run.
						setValueBack("[" + shopInfo.getSHOPNM() + " - " + shopInfo.getSHOPPINGID() + "] 처리 중 에러 발생 : " + e.getMessage(), 0);
					}
				}
			}
			// 최종 쇼핑몰 처리 기다리는 로직 마련
			Thread.sleep(7000);
			// Runs after a fixed 7-second wait that follows all accounts.
			String formattedDate = LocalDateTime.now().format(myFormatObj);
			setValueBack("(" + formattedDate + ") 즉시 다시 실행 합니다.",0);
		} catch(Exception e) {
			// Rethrown unchanged, so configuration or empty-list errors reach the caller.
			throw e;
		}
	}
	
	/**
	 * 종료(판매중단) 처리루틴
	 */
	private void procSoldout(String shopcd, String shopseq, int allcount, ShoppingmallDTO shopInfo, boolean hasSale, String actionType) throws Exception {
		// Pages of 25 rows: 60 rows give block 2 and mod 10, so 3 pages; 50 rows give exactly 2.
		int block = allcount / 25;
		int mod = allcount % 25;
		
		int totalpage = block + (mod>0?1:0);
		
		// Forces at least one page, so a zero count still does one lookup.
		if (totalpage == 0) {
			totalpage = 1;
		}
		
		String saleTypeText = hasSale ? "판매량 있는" : "판매량 없는";
		// Only 판매삭제 is labeled delete; every other action is labeled and processed as a stop.
		String action = actionType.equals(판매삭제) ? "삭제" : "중단";
		
		// 지역변수 치환
		String shopinfoStr = String.format("[%s - %s] ",shopInfo.getSHOPNM(),shopInfo.getSHOPPINGID());
		setValueBack(shopinfoStr + "전체 " + totalpage + "페이지, " + saleTypeText + " 품단종 상품, 총 " + allcount +"개 " + action + " 처리를 시작합니다.", 0);
		
		List<ProductDTO> parents_original = new ArrayList<ProductDTO>();
		
		// Pages are fetched in order, and an empty page ends the loop early.
		for(int i = 1; i <= totalpage; i++) {
			setValueBack(shopinfoStr + i + "페이지 검색 중..", 0);
			
			parents_original
			= ProductDAO.get().getShopProductInList_new(25, i, shopcd, shopseq, 0, hasSale, actionType);
			
			if (parents_original.size() <= 0) {
				break;
			}
			// 기등록된 쇼핑몰상품번호가 있을경우만 처리한다.
			List<ProductDTO> products = parents_original.stream()
					.filter(d -> !d.getShopprodno().isEmpty())
					.collect(Collectors.toList());
			
			// The page had rows, but none had a mall product number, so there is nothing to send.
			if (products.size() == 0) {
				setValueBack(shopinfoStr + i + "페이지 이미 삭제 처리되었습니다.", 0);				
			} else {
				// The progress maximum is reset for each page to the number of rows sent.
				CommonProgressDialog.get().setmaximumBack(products.size());
				
				// Send status is set to "2000" on the in-memory rows before they are processed.
				products.stream().forEach(d -> d.setSendstats(String.valueOf(2000)));
				
				setValueBack(shopinfoStr + i + "페이지 " + saleTypeText + " 품단종 상품 " + products.size() + "개 " + action + " 시작", 0);
				
				processShopProdin(products, shopInfo, hasSale, actionType);
			}
			// 쇼핑몰상품번호가 비어있는 행 삭제 처리.
			String text = "delete from shopprodin where compno = 4 and shopcd='"+shopcd+"' and SHOPPRODNO='';";
			// Runs after every page, even one that sent nothing, and removes this mall's rows with
			// a blank SHOPPRODNO for compno 4.
			DBControlDao.get().setUpdateTable(text);
		}
		
		setValueBack(shopinfoStr + "품단종 상품 " + action + "완료", 0);
	}
	
	/**
	 * 상품 수정 처리루틴
	 */
	private void procModifyProd(String shopcd, String shopseq, int allcount, ShoppingmallDTO shopInfo, String prodsearchyn, String prodsearchyn2, boolean hasSale, String actionType) throws Exception {
		
		// Same 25-row paging as procSoldout, but each page runs up to two queries (7000 and 6000),
		// so one page can hold up to 50 rows.
		int block = allcount / 25;
		int mod = allcount % 25;
	
		int totalpage = block + (mod>0?1:0);
		
		if (totalpage == 0) {
			totalpage = 1;
		}
		
		String saleTypeText = hasSale ? "판매량 있는" : "판매량 없는";
		// Label rule matches procSoldout: 판매삭제 is delete, anything else is a stop.
		String action = actionType.equals(판매삭제) ? "삭제" : "중단";
		
		// 지역변수 치환
		String shopinfoStr = String.format("[%s - %s] ",shopInfo.getSHOPNM(),shopInfo.getSHOPPINGID());		
		setValueBack(shopinfoStr + "전체 " + totalpage + "페이지, " + saleTypeText + " 수정상품, 총 " + allcount +"개 " + action + " 처리를 시작합니다.", 0);
				
		for(int i = 1; i <= totalpage; i++) {
			setValueBack(shopinfoStr + i + "페이지 검색 중..", 0);
			// Fresh lists per page so rows from the previous page are not sent again.
			List<ProductDTO> parents_original = new ArrayList<ProductDTO>();
			List<ProductDTO> addData = new ArrayList<ProductDTO>();
			
			if (prodsearchyn.equals("Y")) {
				addData =
						ProductDAO.get().getShopProductInList_new(25, i, shopcd, shopseq, 7000, hasSale, actionType);
				if (addData.size() > 0) { 
					parents_original.addAll(addData); 
				}
			}
			
			if (prodsearchyn2.equals("Y")) {
				addData =
						ProductDAO.get().getShopProductInList_new(25, i, shopcd, shopseq, 6000, hasSale, actionType);
				
				if (addData.size() > 0) { 
					parents_original.addAll(addData); 
				}
			}
			

			// Stops only when both enabled queries return nothing for this page.
			if (parents_original.size() <= 0) {
				break;
			}
			// 기등록된 쇼핑몰상품번호가 있을경우만 처리한다.
			List<ProductDTO> products = parents_original.stream()
					.filter(d -> !d.getShopprodno().isEmpty())
					.collect(Collectors.toList());
			
			if (products.size() == 0) {
				setValueBack(shopinfoStr + i + "페이지 이미 삭제 처리되었습니다.", 0);				
			} else {
					// The maximum is the filtered count, not the fetched count.
					CommonProgressDialog.get().setmaximumBack(products.size());
					
					products.stream().forEach(d -> d.setSendstats(String.valueOf(2000)));
					
					setValueBack(shopinfoStr + i + "페이지 " + saleTypeText + " 수정 상품 " + products.size() + "개 " + action + " 시작", 0);
				
				processShopProdin(products, shopInfo, hasSale, actionType);
			}
			
			// 쇼핑몰상품번호가 비어있는 행 삭제 처리.
			String text = "delete from shopprodin where compno = 4 and shopcd='"+shopcd+"' and SHOPPRODNO='';";
			// Same blank product-number cleanup as in procSoldout, run once per page.
			DBControlDao.get().setUpdateTable(text);
		}
		
		setValueBack(shopinfoStr + "수정 상품 " + action + "처리 완료", 0);
	}
	
	// 로그인 쿠키를 받아서 처리하는 몰 목록
	List<String> mallList = Arrays.asList("shop0004"
									,"shop0055"
									,"shop0106"
									,"shop00671"
									,"shop00681"
									,"shop0076"
									,"shop0110"
									,"shop00031"
									,"shop0075"
									,"shop0007"
									);
	
	/**
	 * 상품 각각 설정에 맞게 처리
	 */
	private void processShopProdin(List<ProductDTO> products, ShoppingmallDTO shopInfo, boolean hasSale, String actionType) {
		
		// Label used only in the error message at the end.
		String action = actionType.equals(판매삭제) ? "삭제" : "중단";
		
		// count drives the per-product progress value and includes failures; resultCnt sums the
		// rows the DAO reports as deleted or updated.
		int count = 0;
		int resultCnt = 0;
		// 지역변수 치환
		String shopnm = shopInfo.getSHOPNM();
		String shopcd = shopInfo.getSHOPCD();
		String shopinfoStr = String.format("[%s - %s(%s)]",shopnm,shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());

		String comment = "";
		
		try {
			// Cookies stay null for malls outside mallList, and for shop00031 unless its
			// second-auth setting is "Y".
			Map<String, String> cookies = null;
			if(mallList.contains(shopcd)) {
				// 11번가는 2차인증 설정이 켜져 있을 때만 쿠키 요청
				boolean isElevenStAuthEnabled = shopcd.equals("shop00031") && "Y".equals(ShopCommonDao.get().getSystemConf().getSecondAuth11styn());
				// Any listed mall other than shop00031 always logs in; shop00031 logs in only when
				// the flag above is true.
				if(isElevenStAuthEnabled || !shopcd.equals("shop00031")) {
					cookies = LoginHelper.loginCookie(shopInfo);
				}
			}
			
			for(ProductDTO product : products){
				
				count++;
				
				String compaynyGoodsCd = product.getCompayny_goods_cd();
				String goodsNm = product.getGoods_nm();
				
				// 조회 결과: "" 는 상품 없음, "ERROR" 는 조회 실패, 그 외는 쇼핑몰상품번호
				String returnValue = procExists(product, shopInfo, cookies);
				
				// An empty result removes the local row and its option rows by SENDSEQ; ERROR only
				// logs. In both cases the mall modify call is skipped.
				if((returnValue.equals("")) || (returnValue.equals("ERROR"))) {
					// 상품을 조회하지 못하는 경우엔 상품코드를 지움.
					if (returnValue.equals("")) {
						resultCnt += ProductDAO.get().deleteProductIn(product.getSENDSEQ());
						ProductDAO.get().deleteOptProductIn(product.getSENDSEQ());
						
						if (resultCnt > 0) {
							comment = String.format(" %s [%s] %s\n → 쇼핑몰에 해당 상품이 존재하지 않아 삭제 처리합니다.", shopinfoStr, compaynyGoodsCd, goodsNm);
							setValueBackProd(comment, count, product, shopInfo, "YEL_DEL_AUT", "실패", "해당 상품이 쇼핑몰에 존재하지 않습니다.",true);
						}
					}else {
						comment = String.format(" %s [%s] %s\n → 상품을 조회하는 도중 에러가 발생하였습니다. 쇼핑몰에서 상품을 확인해 주세요.", shopinfoStr, compaynyGoodsCd, goodsNm);
						setValueBackProd(comment, count, product, shopInfo, "YEL_DEL_AUT", "실패", "삭제 작업 중 실패 처리되었습니다. 쇼핑몰에서 상품을 확인해 주세요.", true);
					}
					
					continue;
				}else {
					// For shop0055 and shop0273, a looked-up number that differs replaces the
					// stored one, so the modify call targets the listing found on the mall.
					if(((shopcd.equals("shop0055") || (shopcd.equals("shop0273")))) && (!product.getShopprodno().equals(returnValue))) {
						
						// 조회된 쇼핑몰상품번호가 다르면 조회된 번호로 변경
						product.setShopprodno(returnValue);
					}
				}

				// The DTO carries the product, the account, the target status and the login
				// cookies into the mall-specific modify process.
				ProductModifyProcessDTO processDTO = new ProductModifyProcessDTO();
				processDTO.setPRODUCT(product);
				processDTO.setSHOPINFO(shopInfo);
				
				if (actionType.equals(판매삭제)) {
					// 4000 is sent for delete and 4100 for any other action.
					processDTO.setPROCESS_STATUS(4000);
				} else {
					processDTO.setPROCESS_STATUS(4100);
				}

				processDTO.setCOOKIES(cookies);
				
				// The implementation is chosen by mall code, so the same loop serves every mall.
				IProductModifyProcess process = ProductProcessFactory.get().getProductModifyObject(shopcd);
				
				// A nonzero RESULT_CODE is a failure unless the mall is shop0055, the result text
				// is "메세지 확인 실패." and a second lookup returns ""; the lookup runs only when the
				// first two hold, and when all three hold the product falls through to the success
				// branch.
				ResultProcessDTO result = process.modifyProcess(processDTO,"YEL_DEL_AUT","상품을 쇼핑몰에서 삭제 처리했습니다.");
				
				// shop0055 가 "메세지 확인 실패." 로 실패한 경우 다시 조회해서 상품이 없으면 성공으로 처리
				if(result.getRESULT_CODE() != 0 && (!shopcd.equals("shop0055")
						|| !"메세지 확인 실패.".equals(processDTO.getPRODUCT().getResult_text())
						|| !procExists(product, shopInfo, cookies).equals(""))) {
					comment = String.format(" %s [%s] %s\n → %s 작업 중 실패 처리되었습니다. 쇼핑몰에서 상품을 확인해 주세요.",shopinfoStr, compaynyGoodsCd, goodsNm, action);
					setValueBackProd(comment, count, product, shopInfo, "YEL_DEL_AUT", "실패", "삭제 작업 중 실패 처리되었습니다. 쇼핑몰에서 상품을 확인해 주세요.", true);
					continue;
				}
				
				if (actionType.equals(판매삭제)) {
					// Deletion uses the product code returned by the modify process, not SENDSEQ.
					resultCnt += ProductDAO.get().deleteProductIn(result.getPRODUCT_CODE());
					ProductDAO.get().deleteOptProductIn(result.getPRODUCT_CODE());
					
					if (resultCnt > 0) {
						comment = String.format(" %s [%s] %s\n → 정상적으로 %s 처리되었습니다.",shopinfoStr, compaynyGoodsCd, goodsNm, action);
						setValueBackProd(comment, count, product, shopInfo, "YEL_DEL_AUT","성공", "[자동 - 삭제] 상품이 엠링크에서 삭제되었습니다.",true);
					}
					
				} else {
					// For a stop, the local row is kept and its send status is set to 4100.
					resultCnt += ProductDAO.get().updateProductInShopSendStatus(4100, product.getSENDSEQ());
					
					if (resultCnt > 0) {
						comment = String.format(" %s [%s] %s\n → 정상적으로 %s 처리되었습니다.", shopinfoStr, compaynyGoodsCd, goodsNm, action);
						
						setValueBackProd(comment, count, product, shopInfo, "YEL_DIS_AUT", "성공", "[자동 - 수정] 상품이 엠링크에서 판매중단 처리되었습니다.", true);
					}
				}
				
			}
			// The total is the sum of affected rows, not the number of products attempted.
			setValueBack(shopinfoStr + " 총 " + String.valueOf(resultCnt) + "건의 상품이 처리되었습니다.", 0);
		} catch(Exception e) {
			// An error in login, the lookup factory or a DAO call ends the rest of this batch; the
			// caller continues with the next page.
			setValueBack(shopinfoStr + " " + action + " 중 에러 발생 : " + e.getMessage() + "]", 0);
		}
	}
	
	/**
	 * Returns the service's answer as is, or "ERROR" when creating the service or the lookup
	 * throws.
	 */
	private String procExists(ProductDTO product, ShoppingmallDTO shopInfo, Map<String, String> cookies) {
		
		String shopprodno = "";
		try {
			IProductExistsProcess service = ProductProcessFactory.get().getProductExistsService(shopInfo.getSHOPCD());
			
			ProductExistsProcessDTO dto = new ProductExistsProcessDTO();
			dto.setPRODUCT(product);
			dto.setSHOPINFO(shopInfo);
			dto.setCOOKIES(cookies);
			
			shopprodno = service.isExistsProduct(dto);

		} catch (Exception e) {
			return "ERROR";
		}
		
		return shopprodno;
	}
	
	// 가격정책 표기
	private boolean isPriceType(String pricetype) {
		// Accepts only the exact strings "1" to "6"; leading zeros or spaces fail.
		if (pricetype.equals("1") || pricetype.equals("2") 
				|| pricetype.equals("3") || pricetype.equals("4") 
				|| pricetype.equals("5") || pricetype.equals("6")) {
			return true;
		}
		return false;
	}
	
	public void showYellimFreeInformationDialog() {
		// Reuses the current thread's Display and creates one only when none exists.
		Display display = Display.getCurrent() != null ? Display.getCurrent() : new Display();
		Shell dialogShell = shell != null && ! shell.isDisposed() ? shell : new Shell(display);

		YellimFreeInfomationDialog dialog = new YellimFreeInfomationDialog(dialogShell);
		dialog.open();
	}
	
	/**
	 * Callers pass 0 for plain status lines; per-product progress goes through setValueBackProd.
	 */
	private void setValueBack(String message, int value) {
		CommonProgressDialog.get().setValueBack(message, value);
	}
	
	/**
	 * Forwards the job type, result text and log message with the progress message, so each
	 * product's outcome is logged along with the progress update.
	 */
	private void setValueBackProd(String message, int value, ProductDTO product, ShoppingmallDTO shopInfo, String jobType, String jobTypeResult, String logMessage, boolean logSend) {
		CommonProgressDialog.get().setValueBackProd(message, value, product, shopInfo, jobType, jobTypeResult, logMessage, logSend);
	}
}
