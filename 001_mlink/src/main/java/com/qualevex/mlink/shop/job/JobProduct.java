/*
 * Runs scheduled product-maintenance jobs for the shop accounts stored in the local database, with
 * progress written to a YDMAProgressBar console. execute reads the job data map and sends the job
 * to one of three paths: product state changes, product-number sync, or a bulk clear of records
 * selected by status. The state-change path runs per-shop steps in a fixed order. Each step either
 * reads product numbers from a shop's seller site over HTTP and marks the matching local records
 * with status 7000, or queues new registrations. The only state the jobs share is the static
 * isCanceled flag, and only the sync path reads it.
 */
package com.qualevex.mlink.shop.job;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.CoupangItemWinnerRequestDTO;
import com.qualevex.mlink.shop.dao.CoupangReturnProductRequestDTO;
import com.qualevex.mlink.shop.dao.MallDTO;
import com.qualevex.mlink.shop.dao.NaverCatalogRequestDTO;
import com.qualevex.mlink.shop.dao.NaverCatalogViewDataRequestDTO;
import com.qualevex.mlink.shop.dao.ProductSchedulerSyncDTO;
import com.qualevex.mlink.shop.dao.RegProductOption;
import com.qualevex.mlink.shop.dao.ResultDto;
import com.qualevex.mlink.shop.dao.ScheduleInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShopProductShortDto;
import com.qualevex.mlink.shop.dao.ShopWorkDao;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.shop.mlink.MLinkProductConnection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.quartz.Job;
import org.quartz.JobDataMap;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

/**
 * Quartz creates the job and calls execute, so every path starts there; the private steps keep no
 * instance state and pass the console and shop lists as arguments.
 */
public class JobProduct implements Job {
	/**
	 * Static and volatile because the progress-bar listener thread writes it and the sync loop
	 * reads it. Only syncProduct checks it, and syncProduct sets it back to false at the start of
	 * each run.
	 */
	private static volatile boolean isCanceled = false;
	
	@Override
	public void execute(JobExecutionContext context) throws JobExecutionException {
		
		// The listener is set on the shared progress bar each time the job fires, so a cancel
		// raised from it flips isCanceled for whichever run is active.
		YDMAProgressBar.get().setOperationCanceledListener(new YDMAProgressBar.OperationCanceledListener() {
            @Override
            public void onOperationCanceled() {
                isCanceled = true;
            }
        });
		
		// WORK_GROUP picks the path and PRODUCT holds the list the chosen path needs; the element
		// type of that list depends on the group.
		JobDataMap data = context.getJobDetail().getJobDataMap();
		String group = (String) data.get("WORK_GROUP");
		String execKey = (String) data.get("EXEC_KEY");
		String macAddr = IShopCommonLogin.getLocalMacAddress();
		// The job runs only on the machine whose MAC address equals EXEC_KEY; every other machine
		// returns at once and does nothing.
		if (!execKey.equals(macAddr)) return;
		
		// Groups are matched by substring in this order, so a name containing both OLD_PROD and
		// SYNC takes the state-change path.
		if (group.contains("OLD_PROD")) {
			@SuppressWarnings("unchecked")
			List<ScheduleInfoDto> schedulerInfos = ((List<ScheduleInfoDto>) data.get("PRODUCT"));
			changeProductState(schedulerInfos);
		} 
		else if (group.contains("SYNC")) {
			// The cast is unchecked; if PRODUCT holds some other element type, the error shows up
			// only when syncProduct reads an element.
			@SuppressWarnings("unchecked")
			List<ProductSchedulerSyncDTO> syncInfos = ((List<ProductSchedulerSyncDTO>) data.get("PRODUCT"));
			syncProduct(syncInfos);
		}
		else if (group.contains("CLEAR")) {
			@SuppressWarnings("unchecked")
			List<ScheduleInfoDto> schedulerInfos = ((List<ScheduleInfoDto>) data.get("PRODUCT"));
			clearProductInfo(schedulerInfos);
		}
	}
	
	/**
	 * Runs each enabled step in a fixed order, with the progress values rising from 14 to 100.
	 */
	private void changeProductState(List<ScheduleInfoDto> schedulerInfos) {
		
		YDMAProgressBar console = new YDMAProgressBar();
		console.start("스케쥴러(상품)", 100, 100, true);
		
		String shopString = "";
		try {
			List<ShoppingMallDetailDto> shopInfos = ShopCommonDao.get().ShoppingMallDetailList();
			
			// Every flag is read from the first entry only, so the flags act for the whole list.
			// An empty list makes get(0) throw, and the catch below reports that on the console.
			if (schedulerInfos.get(0).getSitechk().equals("Y")) {
				oldModifyProcess(console, schedulerInfos, shopInfos);
				// Auto registration runs only when both sitechk and autoprodregchk are Y, and only
				// after oldModifyProcess has finished.
				if (schedulerInfos.get(0).getAutoprodregchk().equals("Y"))
					regProcess(console, schedulerInfos, shopInfos);
			}
			
			if (schedulerInfos.get(0).getCoupprodchk().equals("Y"))
				coupangItemWinnerProcess(console, schedulerInfos, shopInfos);
			
			if (schedulerInfos.get(0).getNaverprodchk().equals("Y"))
				naverCatalogProcess(console, schedulerInfos, shopInfos);
			
			if (schedulerInfos.get(0).getTossprodchk().equals("Y"))
				tossReturnItemProcess(console, schedulerInfos, shopInfos);
			
			if (schedulerInfos.get(0).getCoupprodchk2().equals("Y"))
				coupangReturnItemProcess(console, schedulerInfos, shopInfos);
			
			if (schedulerInfos.get(0).getMelprodchk().equals("Y"))
				melchiWaitItemProcess(console, schedulerInfos, shopInfos);
			
			console.setValue("[INFO] 설정하신 모든 스케쥴러 작업이 완료되었습니다.", 100);
			// The final message stays on screen for five seconds before the console closes; on an
			// exception the console is not closed.
			Thread.sleep(5 * 1000);
			console.end();
			
		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 100);
		}
	}
	
	/**
	 * For each scheduler entry, asks the DAO for the products picked by the entry's exclude-date
	 * and quantity settings, then sets each one to status 7000.
	 */
	private void oldModifyProcess(YDMAProgressBar console, List<ScheduleInfoDto> schedulerInfos, List<ShoppingMallDetailDto> shopInfos) {
		console.setValue("[INFO] 쇼핑몰 별 판매상품 삭제대상 구분 작업을 진행합니다..", 14);
		String shopString = "";
		try {
			for(ScheduleInfoDto schedulerInfo : schedulerInfos) {
				String shopName = ShopCommon.getShoppingMallName(schedulerInfo.getShopcd());
				// The nickname comes from the shop row with the same shop code and sequence; when
				// no row matches, the label ends in an empty nickname.
				String shopNickName = shopInfos.stream().filter(p -> p.getShopcd().equals(schedulerInfo.getShopcd()) &&
						p.getShopseq().equals(schedulerInfo.getShopseq())).map(p -> p.getNicknm1()).findFirst().orElse("");
				shopString = shopName + "-" + shopNickName;
				
				// excludeDate is held as a string and parsed here. A non-numeric value throws, and
				// because the try wraps the whole loop, the remaining entries are skipped.
				List<ShopProductDto> sendseqs = ShopProductDao.get().getProductDeleteSchedulerList(schedulerInfo.getShopcd(), schedulerInfo.getShopseq(),
						Integer.parseInt(schedulerInfo.getExcludeDate()), schedulerInfo.getProdQty());
				
				if (sendseqs.size() > 0) {
					int result = 0;
					for (ShopProductDto sendseq : sendseqs) {
						// The count adds up the return values of setProductStatusIn. If three
						// products each return 1, the console reports 3.
						result += ShopCommonDao.get().setProductStatusIn(sendseq, 7000);
					}
					console.setValue(String.format("[%s] %s건의 상품을 수정대기로 변경했습니다.", shopString, result), 14);
				}
			}
			console.setValue("[INFO] 쇼핑몰 별 판매상품 삭제대상 구분 작업이 완료되었습니다.", 14);
			
		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 14);
		}
	}
	
	/**
	 * Queues automatic registrations per shop. It takes products in the chosen send state, filters
	 * them through the MLink connection, sends them, and records the candidates in the schedule
	 * work table.
	 */
	private void regProcess(YDMAProgressBar console, List<ScheduleInfoDto> schedulerInfos, List<ShoppingMallDetailDto> shopInfos) {
		console.setValue("[INFO] 쇼핑몰 별 상품 자동등록을 진행합니다..", 28);
		String shopString = "";
		try {
			// The schedule work table is emptied once before the loop, so it ends up holding only
			// this run's candidates across all shops.
			ShopWorkDao.get().setSchProdinfoDelete();
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			
			for(ScheduleInfoDto schedulerInfo : schedulerInfos) {
				// Entries with no registration quantity or no addition sequence are skipped before
				// any lookup.
				if (schedulerInfo.getRegqty() == 0 || schedulerInfo.getAddition_seq() < 1) continue;
				String shopName = ShopCommon.getShoppingMallName(schedulerInfo.getShopcd());
				String shopNickName = shopInfos.stream().filter(p -> p.getShopcd().equals(schedulerInfo.getShopcd()) &&
						p.getShopseq().equals(schedulerInfo.getShopseq())).map(p -> p.getNicknm1()).findFirst().orElse("");
				shopString = shopName + "-" + shopNickName;
				
				int sendState = 0;
				// reg_target chooses the send state used to pick products: WAIT uses 9000 and SELF
				// uses 6100. Any other value skips the entry.
				if (schedulerInfo.getReg_target().equals("WAIT")) sendState = 9000;
				else if (schedulerInfo.getReg_target().equals("SELF")) sendState = 6100;
				else continue;
				
				// The entry's regqty is passed with its shop code, sequence and send state; the
				// DAO applies these as its filter.
				List<ShopProductDto> prods = ShopProductDao.get().getShopProductInfoList("", "", "", 
						"COMPAYNY_GOODS_CD", "", "", "", schedulerInfo.getRegqty(), 1, "U", schedulerInfo.getShopcd(), schedulerInfo.getShopseq(), sendState, true);
				
				// Category mapping is set on the products first, because the send-list filter and
				// the send call both receive the updated list.
				prods = MLinkCommon.get().getCategorysShopCidSetting(null, prods);

				List<MallDTO> malls = new ArrayList<>();
				// Each send targets exactly one mall, built from the entry's shop code, sequence
				// and addition_seq as a string.
				malls.add(new MallDTO(schedulerInfo.getShopcd(), schedulerInfo.getShopseq(), String.valueOf(schedulerInfo.getAddition_seq())));
				
				List<ShopProductDto> filterProds = MLinkProductConnection.get().getQueueRegProductSendList(prods, malls);
				if (filterProds == null || filterProds.size() == 0) continue;
				
				// All four registration options are N and the sixth argument is null; shopString
				// is passed so the send can label its own output.
				ResultDto ret = MLinkProductConnection.get().sendQueueRegProduct(malls, shopInfos, filterProds, conf, new RegProductOption("N", "N", "N", "N"), null, shopString);
				
				List<ShopProductDto> filters = new ArrayList<>();
				List<ShopProductDto> sendList = ret.getItems();
				if (sendList != null) {
					List<String> sendProdNums = sendList.stream().map(p -> p.getCompayny_goods_cd()).collect(Collectors.toList());
				
					// Products the send did not return count as filtered out. For example, 10
					// candidates with 7 returned gives 3 filtered, and the console prints 7 and 3.
					filters = filterProds.stream().filter(p -> !sendProdNums.contains(p.getCompayny_goods_cd())).collect(Collectors.toList());

				}
				else {
					filters = filterProds;
				}
				
				// Every candidate in filterProds is stored, not only the filtered remainder.
				ShopWorkDao.get().setSchProdinfoInsert(filterProds);
				console.setValue(String.format("[%s] %s건의 상품이 작업리스트에 등록되고 %s건이 필터링 되었습니다.", shopString, sendList == null ? 0 : sendList.size(), filters.size()), 28);
				// After each shop with candidates, the loop waits one minute before moving to the
				// next entry.
				Thread.sleep(60 * 1000);
			}

		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 28);
		}
	}

	//쿠팡 아이템위너 상품 조회 후 코드와 매핑하여 삭제대상 리스트 업데이트
	private void coupangItemWinnerProcess(YDMAProgressBar console, List<ScheduleInfoDto> schedulerInfos, List<ShoppingMallDetailDto> shopInfos) {
		console.setValue("[INFO] 쿠팡 아이템위너 상품 삭제대상 구분 작업을 진행합니다..", 42);
		String shopString = "";
		try {
			// Goes through every stored account with shop code shop0075, whatever the scheduler
			// entries hold.
			List<ShoppingMallDetailDto> coupangInfos = shopInfos.stream().filter(p -> p.getShopcd().equals("shop0075")).collect(Collectors.toList());
			if (coupangInfos != null) {
				for (ShoppingMallDetailDto coupangInfo : coupangInfos) {
					String shopName = ShopCommon.getShoppingMallName(coupangInfo.getShopcd());
					String shopNickName = coupangInfo.getNicknm1();
					shopString = shopName + "-" + shopNickName;
					console.setValue(String.format("[%s] 쇼핑몰의 아이템위너 상품을 조회를 시작합니다..", shopString), 42);
					
					IShopCommonLogin i = new IShopCommonLogin() {};
					// A null authkey1 is sent as an empty string.
					Map<String, String> cookies = i.loginCookie(coupangInfo.getShoppingid(), coupangInfo.getPassword(), coupangInfo.getShopcd(), true,
							coupangInfo.getAuthkey1() == null ? "" : coupangInfo.getAuthkey1());
					
					// Paging starts at 0 and goes on while a page returns at least 100 numbers,
					// which matches the page size of 100 set in getCoupangItemWinnerJson. For
					// example, 230 results come back as pages of 100, 100 and 30, and the loop
					// stops after the third.
					int page = 0;
					List<String> shopprodnos;
					do {
						shopprodnos = getCoupangItemWinnerProducts(cookies, page);
						
						for (String shopprodno : shopprodnos) {
							// This three-argument overload returns the single local product for
							// the shop product number, or null when none qualifies.
							ShopProductDto prodIn = ShopProductDao.get().getProductDeleteSchedulerList(coupangInfo.getShopcd(), coupangInfo.getShopseq(), shopprodno);
							if (prodIn != null) {
								int result = ShopCommonDao.get().setProductStatusIn(prodIn, 7000);
								if (result == 1) {
									console.setValue(String.format("[%s] 수정대기 상태로 변경을 완료했습니다.", shopString), 42);
									console.setValue(String.format("  - 상품번호: %s", shopprodno), 42);
									// The 300 ms pause follows only a successful update, so it
									// slows the loop in proportion to the number of changes made.
									Thread.sleep(300);
								}
							}
						}
						
						page++;
					} while (shopprodnos.size() >= 100);
					
				}
			}
			console.setValue("[INFO] 쿠팡 아이템위너 상품 삭제대상 구분 및 상태변경 작업이 완료되었습니다..", 42);
			
		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 42);
		}
	}
	
	private void naverCatalogProcess(YDMAProgressBar console, List<ScheduleInfoDto> schedulerInfos, List<ShoppingMallDetailDto> shopInfos) {
		console.setValue("[INFO] 네이버 카탈로그 가격관리 상품 삭제대상 구분 작업을 진행합니다..", 56);
		String shopString = "";
		try {
			// Goes through every account with shop code shop0055.
			List<ShoppingMallDetailDto> naverInfos = shopInfos.stream().filter(p -> p.getShopcd().equals("shop0055")).collect(Collectors.toList());
			if (naverInfos != null) {
				for (ShoppingMallDetailDto naverInfo : naverInfos) {
					String shopName = ShopCommon.getShoppingMallName(naverInfo.getShopcd());
					String shopNickName = naverInfo.getNicknm1();
					shopString = shopName + "-" + shopNickName;
					console.setValue(String.format("[%s] 쇼핑몰의 카탈로그 가격관리 상품을 조회를 시작합니다..", shopString), 56);
					
					IShopCommonLogin i = new IShopCommonLogin() {};
					Map<String, String> cookies = new HashMap<>();
					// The API key field is split on commas. With two or more parts, the first two
					// are passed to login; otherwise the shorter overload is used. A null field
					// throws, and the catch reports it.
					List<String> apiKeyList = Arrays.asList(naverInfo.getApikey().split(","));
					
					if (apiKeyList != null && apiKeyList.size() > 1)
						cookies = i.loginCookie(naverInfo.getShoppingid(), naverInfo.getPassword(), naverInfo.getShopcd(), true, naverInfo.getAuthkey1(),
								apiKeyList.get(0),
								apiKeyList.get(1));
					 else 
						cookies = i.loginCookie(naverInfo.getShoppingid(), naverInfo.getPassword(), naverInfo.getShopcd(), true, naverInfo.getAuthkey1());
					
					// Paging starts at 0 and stops when a page returns fewer than 100 product
					// numbers.
					int page = 0;
					List<String> shopprodnos;
					do {
						shopprodnos = getNaverCatalogProducts(cookies, page);
						
						for (String shopprodno : shopprodnos) {
							ShopProductDto prodIn = ShopProductDao.get().getProductDeleteSchedulerList(naverInfo.getShopcd(), naverInfo.getShopseq(), shopprodno);
							if (prodIn != null) {
								int result = ShopCommonDao.get().setProductStatusIn(prodIn, 7000);
								if (result == 1) {
									console.setValue(String.format("[%s] 수정대기 상태로 변경을 완료했습니다.", shopString), 56);
									console.setValue(String.format("  - 상품번호: %s", shopprodno), 56);
									Thread.sleep(300);
								}
							}
							
						}
						
						page++;
					} while (shopprodnos.size() >= 100);
					
				}
			// The completion message is printed inside the null check, after every account has
			// been processed.
			console.setValue("[INFO] 네이버 카탈로그 가격관리 상품 삭제대상 구분 및 상태변경 작업이 완료되었습니다..", 56);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 56);
		}
	}
	
	private void tossReturnItemProcess(YDMAProgressBar console, List<ScheduleInfoDto> schedulerInfos, List<ShoppingMallDetailDto> shopInfos) {
		console.setValue("[INFO] 토스쇼핑 반려상태 상품 삭제대상 구분 작업을 진행합니다..", 72);
		String shopString = "";
		try {
			// Goes through every account with shop code shop9982, using getCookie, which gets Toss
			// cookies for this code.
			List<ShoppingMallDetailDto> tossInfos = shopInfos.stream().filter(p -> p.getShopcd().equals("shop9982")).collect(Collectors.toList());
			if (tossInfos != null) {
				for (ShoppingMallDetailDto tossInfo : tossInfos) {
					String shopName = ShopCommon.getShoppingMallName(tossInfo.getShopcd());
					String shopNickName = tossInfo.getNicknm1();
					shopString = shopName + "-" + shopNickName;
					console.setValue(String.format("[%s] 쇼핑몰의 반려상태 상품 조회를 시작합니다..", shopString), 72);
					
					Map<String, String> cookies = getCookie(console, tossInfo, shopString);
					
					int page = 0;
					List<String> shopprodnos;
					do {
						// Each page call first fetches the merchant ID again inside
						// getTossReturnProducts, then requests that page.
						shopprodnos = getTossReturnProducts(cookies, tossInfo, page);
						
						for (String shopprodno : shopprodnos) {
							ShopProductDto prodIn = ShopProductDao.get().getProductDeleteSchedulerList(tossInfo.getShopcd(), tossInfo.getShopseq(), shopprodno);
							if (prodIn != null) {
								int result = ShopCommonDao.get().setProductStatusIn(prodIn, 7000);
								if (result == 1) {
									console.setValue(String.format("[%s] 수정대기 상태로 변경을 완료했습니다.", shopString), 72);
									console.setValue(String.format("  - 상품번호: %s", shopprodno), 72);
									Thread.sleep(300);
								}
							}
						}
						
						page++;
					} while (shopprodnos.size() >= 100);
					
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 72);
		}
	}
	
	//쿠팡 반려상태 상품조회 후 코드와 매핑하여 삭제대상 리스트 업데이트
	private void coupangReturnItemProcess(YDMAProgressBar console, List<ScheduleInfoDto> schedulerInfos, List<ShoppingMallDetailDto> shopInfos) {
		console.setValue("[INFO] 쿠팡 반려상태 상품 삭제대상 구분 작업을 진행합니다..", 86);
		String shopString = "";
		try {
			List<ShoppingMallDetailDto> coupangInfos = shopInfos.stream().filter(p -> p.getShopcd().equals("shop0075")).collect(Collectors.toList());
			if (coupangInfos != null) {
				for (ShoppingMallDetailDto coupangInfo : coupangInfos) {
					String shopName = ShopCommon.getShoppingMallName(coupangInfo.getShopcd());
					String shopNickName = coupangInfo.getNicknm1();
					shopString = shopName + "-" + shopNickName;
					console.setValue(String.format("[%s] 쇼핑몰의 반려상태 상품 조회를 시작합니다..", shopString), 86);
					
					IShopCommonLogin i = new IShopCommonLogin() {};
					Map<String, String> cookies = i.loginCookie(coupangInfo.getShoppingid(), coupangInfo.getPassword(), coupangInfo.getShopcd(), true,
							coupangInfo.getAuthkey1() == null ? "" : coupangInfo.getAuthkey1());
					
					// Paging for this endpoint starts at 1, unlike the item-winner request, which
					// starts at 0.
					int page = 1;
					List<String> shopprodnos;
					do {
						shopprodnos = getCoupangReturnProducts(cookies, page);
						
						for (String shopprodno : shopprodnos) {
							ShopProductDto prodIn = ShopProductDao.get().getProductDeleteSchedulerList(coupangInfo.getShopcd(), coupangInfo.getShopseq(), shopprodno);
							if (prodIn != null) {
								int result = ShopCommonDao.get().setProductStatusIn(prodIn, 7000);
								if (result == 1) {
									console.setValue(String.format("[%s] 수정대기 상태로 변경을 완료했습니다.", shopString), 86);
									console.setValue(String.format("  - 상품번호: %s", shopprodno), 86);
									Thread.sleep(300);
								}
							}
						}
						
						page++;
					} while (shopprodnos.size() >= 100);
					
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 86);
		}
	}
	
	private void melchiWaitItemProcess(YDMAProgressBar console, List<ScheduleInfoDto> schedulerInfos, List<ShoppingMallDetailDto> shopInfos) {
		console.setValue("[INFO] 멜치쇼핑 판매대기 상품 삭제대상 구분 작업을 진행합니다..", 95);
		String shopString = "";
		try {
			// Goes through every account with shop code shop0106 and scans backward through 30-day
			// date windows.
			List<ShoppingMallDetailDto> melchiInfos = shopInfos.stream().filter(p -> p.getShopcd().equals("shop0106")).collect(Collectors.toList());
			if (melchiInfos != null) {
				for(ShoppingMallDetailDto melchiInfo : melchiInfos) {
					String shopName = ShopCommon.getShoppingMallName(melchiInfo.getShopcd());
					String shopNickName = melchiInfo.getNicknm1();
					shopString = shopName + "-" + shopNickName;
					console.setValue(String.format("[%s] 쇼핑몰의 판매대기 상품 조회를 시작합니다..", shopString), 99);
					
					// standardDate starts 30 days before today and is the end of the first window.
					String standardDate = YDMATimeUtil.getDateMinusDays(30 + 0);
					Map<String, String> cookies = getCookie(console, melchiInfo, shopString);
					while(true) {
						// Each window runs from 30 days before standardDate to standardDate. The
						// first window ends 30 days ago and starts 60 days ago; the next one ends
						// 60 days ago.
						String start = YDMATimeUtil.subtractDays(standardDate, 30);
						List<String> shopprodnos = getMelchiWaitProducts(cookies, start, standardDate);
						
						// The scan for an account stops at the first window that yields no product
						// numbers, so a quiet 30-day gap ends the search even if older items
						// exist.
						if (shopprodnos.size() <= 0) break;
						
						for (String shopprodno : shopprodnos) {
							ShopProductDto prodIn = ShopProductDao.get().getProductDeleteSchedulerList(melchiInfo.getShopcd(), melchiInfo.getShopseq(), shopprodno);
							if (prodIn != null) {
								int result = ShopCommonDao.get().setProductStatusIn(prodIn, 7000);
								if (result == 1) {
									console.setValue(String.format("[%s] 수정대기 상태로 변경을 완료했습니다.", shopString), 99);
									console.setValue(String.format("  - 상품번호: %s", shopprodno), 99);
									Thread.sleep(300);
								}
							}
						}
						
						standardDate = YDMATimeUtil.subtractDays(standardDate, 30 + 0);
					}
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			console.setValue(String.format("[%s] 에러발생: %s", shopString, e.getMessage()), 100);
		}
	}
	
	/**
	 * Checks products with status 8000 per shop, collects those whose stored shop product number
	 * differs from the number getShopprodno returns, and writes all differences in one batch
	 * update per shop.
	 */
	private void syncProduct(List<ProductSchedulerSyncDTO> syncInfos) {
		// The flag is reset first, so a cancel left over from an earlier run does not stop this
		// one.
		isCanceled = false;
		YDMAProgressBar console = new YDMAProgressBar();
		console.startTest("스케쥴러(상품)", 100, 100, true);
		console.setValue("[INFO] 쇼핑몰 별 동기화 작업을 진행합니다..", 0);
		
		String shopString = "";
		try {
			List<ShoppingMallDetailDto> shopInfos = ShopCommonDao.get().ShoppingMallDetailList();
			
			for (ProductSchedulerSyncDTO syncInfo : syncInfos) {
				// Cancel is checked before each shop and before each product. On cancel the method
				// closes the shared progress bar and returns without writing any differences it
				// has already collected.
				if (JobProduct.isCanceled) {
					YDMAProgressBar.get().end();
					return ;
				}
				// syncInfo holds the shop sequence as a number, so it is turned into a string
				// before being compared with the shop row; a sync entry with no matching row is
				// skipped.
				ShoppingMallDetailDto shopInfo = shopInfos.stream().filter(p -> p.getShopcd().equals(syncInfo.getShopcd()) &&
						p.getShopseq().equals(String.valueOf(syncInfo.getShopseq()))).findFirst().orElse(null);
				
				if (shopInfo == null) continue;
				
				String shopName = ShopCommon.getShoppingMallName(syncInfo.getShopcd());
				String shopNickName = syncInfo.getNickname();
				shopString = shopName + "-" + shopNickName;
				
				List<ShopProductDto> prodIns = ShopProductDao.get().getScheduleSyncProductIn(syncInfo.getShopcd(), String.valueOf(syncInfo.getShopseq()), 8000);
				if (prodIns.size() > 0) {
					console.setValue(String.format("[%s] 총 %s건의 상품 동기화 작업을 진행합니다..", shopString, prodIns.size()), 50);	
					List<ShopProductShortDto> syncProds = new ArrayList<>();
					
					// getCookie returns null for some shop codes and when login fails; that null
					// is still passed on per product.
					Map<String, String> cookie = getCookie(console, shopInfo, shopString);
					
					int allCount = prodIns.size();
					int processedCount = 0;
					
					for (int i = 0; i < prodIns.size(); i++) {
						if (JobProduct.isCanceled) {
							YDMAProgressBar.get().end();
							return ;
						}
						String shopprodno = getShopprodno(cookie, shopInfo, prodIns.get(i));

						if (!prodIns.get(i).getShopprodno().equals(shopprodno)) {
							console.setValue(String.format("[%s] 상품번호:'%s' 동기화 대상을 찾았습니다..", shopString, prodIns.get(i).getCompayny_goods_cd()), 50);
							ShopProductShortDto syncProd = new ShopProductShortDto();
							syncProd.setCompayny_goods_cd(prodIns.get(i).getCompayny_goods_cd());
							syncProd.setSendseq(prodIns.get(i).getSendseq());
							syncProd.setShopcd(prodIns.get(i).getShopcd());
							syncProd.setShopseq(prodIns.get(i).getShopseq());
							syncProd.setShopsendstatus(prodIns.get(i).getSendstats());
							syncProd.setShopprodno(shopprodno);
							syncProds.add(syncProd);
						}
						else {
							console.setValue(String.format("[%s] '%s' 조회중...", shopString, prodIns.get(i).getCompayny_goods_cd()), 50);
						}
						
						processedCount++;
						// Progress is printed every 100 products and once at the end. For 250
						// products, the messages appear at 100, 200 and 250.
						if (processedCount % 100 == 0 || processedCount == allCount)
							console.setValue(String.format("[%s] 총 %s개의 상품 중 %s개를 조회했습니다..", shopString, allCount, processedCount), 50);
					}
					
					if (syncProds.size() > 0) {
						// The batch update runs once per shop after the product loop, and the
						// message is printed only when the DAO reports at least one changed row.
						int result = ShopProductDao.get().setProductInUpdate(syncProds);
						if (result > 0) {
							console.setValue(String.format("[%s] 총 %s건의 상품을 동기화 했습니다.", shopString, result), 100);	
						}
					}
					else {
						console.setValue(String.format("[%s] 동기화할 상품 데이터 명세가 존재하지 않습니다.", shopString), 100);
					}
				}
			}
			console.end();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Selects stored records with STATUS values 1, 2 or 3 from both the shop-product table and the
	 * base product-info table, then deletes each set of selected rows.
	 */
	private void clearProductInfo(List<ScheduleInfoDto> schedulerInfos) {
		YDMAProgressBar console = new YDMAProgressBar();
		console.start("스케쥴러(상품)", 100, 100, true);
		
		console.setValue("[INFO] 품단종 상품정보 삭제 작업을 진행합니다..", 0);
		
		try {
			// Both selection calls run before any delete, so the counts printed next reflect the
			// state before deletion.
			List<ShopProductDto> prodIns = ShopProductDao.get().setProductInConditionDelete("", "", "", "STATUS", "1,2,3", "", "");
			List<ShopProductDto> prodInfos = ShopProductDao.get().setProductInfoConditionDelete("", "STATUS", "1,2,3", "", "");
			if (prodIns.size() <= 0 && prodInfos.size() <= 0) {
				console.setValue("[INFO] 삭제 대상이 존재하지 않습니다..", 100);
			}
			else {
				console.setValue(String.format("[INFO] 쇼핑몰 판매상품 %s건, 상품 기본정보 %s건 \r\n[INFO] 총 %s건의 Clear 대상을 삭제합니다..", 
						prodIns.size(), prodInfos.size(), prodIns.size() + prodInfos.size()), 50);
				
				int retIn = 0;
				if (prodIns.size() > 0) {
					retIn = ShopProductDao.get().setProductInDelete(prodIns);
				}
				
				int retInfo = 0;
				if (prodInfos.size() > 0) {
					retInfo = ShopProductDao.get().setProductInfoDelete(prodInfos);
				}
				
				// The deletion summary is printed only when at least one delete call reports rows;
				// if both report zero, the console closes with no result line.
				if (retIn > 0 || retInfo > 0) {
					console.setValue(String.format("[INFO] 쇼핑몰 판매상품 %s건, 상품 기본정보 %s건의 대상이 삭제되었습니다. ", retIn, retInfo), 100);
				}
			}
			console.end();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the session cookies for a shop account, or null. Five listed shop codes return null
	 * without logging in, shop9982 uses the Toss cookie call, shop0055 may pass API key parts, and
	 * every other code uses the generic login.
	 */
	private Map<String, String> getCookie(YDMAProgressBar console, ShoppingMallDetailDto shopInfo, String shopString) {
		Map<String, String> cookie = null;
		
		IShopCommonLogin i = new IShopCommonLogin() {};
		
		try {
			
			// These codes return before the null check below, so no connection-failure message is
			// printed for them.
			if (shopInfo.getShopcd().equals("shop0287") || shopInfo.getShopcd().equals("shop0372") ||
					shopInfo.getShopcd().equals("shop0075") || shopInfo.getShopcd().equals("shop0273") || 
					shopInfo.getShopcd().equals("shop9984")) 
				return cookie;
			else if (shopInfo.getShopcd().equals("shop9982")) {
				cookie = i.getTossCookies(shopInfo.getShoppingid(), shopInfo.getPassword());
				// The Toss branch returns directly, so a null result from getTossCookies also
				// skips the failure message.
				return cookie;
			}
			else {
				
				if (shopInfo.getShopcd().equals("shop0055")) {
					// As in naverCatalogProcess, the first two comma-separated API key parts are
					// passed only when there are at least two.
					List<String> list = Arrays.asList(shopInfo.getApikey().split(","));
					if (list != null && list.size() > 1)
						cookie = i.loginCookie(shopInfo.getShoppingid(), shopInfo.getPassword(), shopInfo.getShopcd(), true,
								shopInfo.getAuthkey1(),
								list.get(0),
								list.get(1));
					else
						cookie = i.loginCookie(shopInfo.getShoppingid(), shopInfo.getPassword(), shopInfo.getShopcd(), true, 
								shopInfo.getAuthkey1());
				}
				else
					cookie = i.loginCookie(shopInfo.getShoppingid(), shopInfo.getPassword(), shopInfo.getShopcd(), true, 
							shopInfo.getAuthkey1());
			}
			
			if (cookie == null) {
				console.setValue(String.format("[%s] 해당 쇼핑몰에 접속 불가합니다.. 쇼핑몰 접속정보 확인 필요..", shopString), 50);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			// On an exception the method still returns the cookie variable, which is null unless
			// it was set before the throw.
			console.setValue(String.format("[%s] 해당 쇼핑몰 접속에 실패했습니다.. %s", shopString, e.getMessage()), 50);
		}
		
		return cookie;
	}
	
	private String getShopprodno(Map<String, String> cookie, ShoppingMallDetailDto shopInfo, ShopProductDto prodIn) {
		try {
			switch (shopInfo.getShopcd()) {
			case "shop0004" :
				break;
			default : return "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * Posts one item-winner search page and returns the vendorInventoryId of each row in the
	 * result array.
	 */
	private List<String> getCoupangItemWinnerProducts(Map<String, String> cookies, int page) {
		List<String> result = new ArrayList<>();
		try {
			
			String json = getCoupangItemWinnerJson(page);
			
			Connection.Response response = 
					Jsoup.connect("https://wing.coupang.com/tenants/seller-price-management/getProductList")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.cookies(cookies)
					.header("Host", "wing.coupang.com")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();

			String body = response.body();
			
			JsonParser parser = new JsonParser();
			JsonObject object = (JsonObject) parser.parse(body);
			JsonArray resultArr = (JsonArray) object.get("result");
			
			for (int i = 0; i < resultArr.size(); i++) {
				JsonObject item = (JsonObject) resultArr.get(i);
				String shopprodno = item.get("vendorInventoryId").getAsString();
				result.add(shopprodno);
			}
			
			return result;
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Lists product IDs for one page of products with reject review status for the merchant picked
	 * by the account's authkey1.
	 */
	private List<String> getTossReturnProducts(Map<String, String> cookies, ShoppingMallDetailDto shopInfo, int page) {
		List<String> result = new ArrayList<>();
		try {
			String merchantID = getMerchantID(cookies, shopInfo);
			// If the merchant ID lookup fails, it returns an empty string, and the URL is built
			// with that empty segment.
			String url = getTossReturnProductURL(merchantID, page);
			
			Connection.Response response = 
					Jsoup.connect(url)
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			JsonParser parser = new JsonParser();
			JsonObject body = (JsonObject) parser.parse(response.body());
			// The product rows sit under success.results; a missing key throws, and an empty list
			// comes back.
			JsonObject success = body.get("success").getAsJsonObject();
			JsonArray results = success.get("results").getAsJsonArray();
			
			for (int i = 0; i < results.size(); i++) {
				JsonObject item = results.get(i).getAsJsonObject();
				String shopprodno = item.get("productId").getAsString();
				result.add(shopprodno);
			}
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Posts one page of the rejected-product inventory search and returns the vendorInventoryId of
	 * each row when the response marks success.
	 */
	private List<String> getCoupangReturnProducts(Map<String, String> cookies, int page) {
		List<String> result = new ArrayList<>();
		try {
			
			String json = getCoupangReturnProductJson(page);
			
			Connection.Response response = 
					Jsoup.connect("https://wing.coupang.com/tenants/seller-web/v2/vendor-inventory/search")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.cookies(cookies)
					.header("Host", "wing.coupang.com")
					.header("Content-Type", "application/json")
					.requestBody(json)
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();
			
			String body = response.body();
			
			JsonParser parser = new JsonParser();
			JsonObject object = parser.parse(body).getAsJsonObject();
			boolean success = object.get("success").getAsBoolean();
			
			if (success) {
				JsonObject data= object.get("data").getAsJsonObject();
				JsonArray productList = data.get("productList").getAsJsonArray();
				
				for (int i = 0; i < productList.size(); i++) {
					JsonObject item = productList.get(i).getAsJsonObject();
					String shopprodno = item.get("vendorInventoryId").getAsString();
					result.add(shopprodno);
				}
				
				return result;
			}
			else {
				// A response with success set to false gives an empty list, which ends the
				// caller's paging after this page.
				return new ArrayList<>();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Pages through the HTML product list for one date window and reads product numbers from the
	 * table rows, until the list runs out or an error occurs.
	 */
	private List<String> getMelchiWaitProducts(Map<String, String> cookies, String start, String end) {
		List<String> result = new ArrayList<>();
		int page = 1;
		try {
			
			while (true) {
				
				Map<String, String> map = getMelchiWaitProductMap(start, end, page);
				Connection.Response response = Jsoup.connect("https://scm.smelchi.com/product/register/productList/list")
						.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0.4664.45 Safari/537.36")
						.cookies(cookies)
						.data(map)
						.method(Connection.Method.POST)
						.followRedirects(true)
						.ignoreHttpErrors(true)
						.ignoreContentType(true)
						.execute();
				
				Document body = Jsoup.parseBodyFragment(response.body());
				Elements datas = body.select("div.sub_section_01 table#table_style04 tbody tr");
				
				// The first two rows of the table body are skipped. A table with two rows or fewer
				// ends paging.
				if (datas.size() > 2) {
					Elements stop = datas.get(2).select("td.alCt");
					// When the first data row, at index 2, holds a td.alCt cell, the page is taken
					// as having no items and paging stops before any rows are read.
					if (stop.size() > 0) break;
					for (int i = 2; i < datas.size(); i++) {
						// Only even-indexed rows from index 2 on are read, so each product takes
						// two table rows.
						if (i % 2 == 0) {
							Elements aa = datas.get(i).getAllElements();
							// getAllElements includes the row itself at index 0, so index 11
							// counts the row and its descendants in document order. A change to
							// the cell layout moves this position.
							String shopprodno = aa.get(11).text();
							result.add(shopprodno);
						}
					}
				}
				else {
					break;
				}
				
				page++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * Fetches the account's merchant info and returns the merchantId picked by authkey1 as a
	 * string, or an empty string on any failure.
	 */
	private String getMerchantID(Map<String, String> cookies, ShoppingMallDetailDto shopInfo) {
		JsonParser parser = new JsonParser();
		try {
			Connection.Response response = 
					Jsoup.connect("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/my-info")
					.cookies(cookies)
					.method(Connection.Method.GET)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.followRedirects(true)
					.execute();
			
			JsonObject body = (JsonObject) parser.parse(response.body());
			String resultType = body.get("resultType").getAsString();
			// Any resultType other than SUCCESS throws here. The catch below turns that into the
			// empty-string result.
			if (!resultType.equals("SUCCESS"))
				throw new Exception("MerchantID를 가져오던 중 에러발생 . . .");
			
			JsonObject success = (JsonObject) body.get("success");
			JsonArray merchantMappingArray = (JsonArray) success.get("merchantMappingInfo");
			
			JsonObject merchantMappingInfo;
			
			// authkey1 is a 1-based index into merchantMappingInfo, and 0 also picks the first
			// entry. For example, authkey1 3 selects index 2. A non-numeric authkey1 or an index
			// past the end throws, and an empty string is returned.
			if (Integer.parseInt(shopInfo.getAuthkey1()) == 0)
				merchantMappingInfo = merchantMappingArray.get(0).getAsJsonObject();
			else
				merchantMappingInfo = merchantMappingArray.get(Integer.parseInt(shopInfo.getAuthkey1()) - 1).getAsJsonObject();
			int merchantID = merchantMappingInfo.get("merchantId").getAsInt();
			
			return String.valueOf(merchantID);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return "";
	}
	
	/**
	 * Posts one page of the catalog best-price product search and returns the productId of each
	 * entry in the content array.
	 */
	private List<String> getNaverCatalogProducts(Map<String, String> cookies, int page) {
		List<String> result = new ArrayList<>();
		try {
			String json = getNaverCatalogProudctJson(page);
			
			Connection.Response response = 
					Jsoup.connect("https://sell.smartstore.naver.com/api/best-price/products?_action=getBestPriceProductsListByAccountNo")
					.userAgent("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
					.referrer("https://sell.smartstore.naver.com/")
					.cookies(cookies)
					.header("Host", "sell.smartstore.naver.com")
					.header("Content-Type", "application/json;charset=UTF-8")
					.requestBody(json)
					.method(Connection.Method.POST)
					.followRedirects(true)
					.ignoreHttpErrors(true)
					.ignoreContentType(true)
					.execute();
			
			String body = response.body();
			
			JsonParser parser = new JsonParser();
			JsonObject object = (JsonObject) parser.parse(body);
			JsonArray content = (JsonArray) object.get("content");
			
			for (int i = 0; i < content.size(); i++) {
				JsonObject item = (JsonObject) content.get(i);
				String shopprodno = item.get("productId").getAsString();
				result.add(shopprodno);
			}
			return result;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Builds the item-winner search body for one page. Only page changes between calls, and the
	 * page size of 100 sets the threshold the caller's paging loop checks.
	 */
	private String getCoupangItemWinnerJson(int page) {
		String json = "";
		try {
			
			CoupangItemWinnerRequestDTO request = new CoupangItemWinnerRequestDTO();
			request.setSearchIds("");
			request.setSortType("MY_VI_SALES_DESC");
			request.setKeywords("");
			request.setRevamp("B");
			request.setDisplayCategoryIds(new ArrayList<>());
			request.setProductName("");
			request.setBrandName("");
			request.setAlarmStatus("ALL");
			request.setAutoPriceStatus("ALL");
			request.setVendorItemStatus("ON_SALE");
			request.setItemWinnerStatus("LOSE_NOT_SUPPRESSED");
			request.setRodBadge("ALL");
			request.setPageSize("100");
			request.setPage(page);
			request.setSearchPresets(null);
			
			ObjectMapper mapper = new ObjectMapper();
			// If Jackson cannot serialize the DTO, an empty string is returned and sent as the
			// request body.
			json = mapper.writeValueAsString(request);
			return json;
			
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Builds the catalog search body for one page. The same status and channel lists go into both
	 * the view data and the top-level request.
	 */
	private String getNaverCatalogProudctJson(int page) {
		String json = "";
		try {
			
			List<String> productStatusTypes = new ArrayList<>();
			productStatusTypes.add("SALE");
			productStatusTypes.add("REJECTION");
			List<String> channelServiceTypes = new ArrayList<>();
			channelServiceTypes.add("STOREFARM");
			channelServiceTypes.add("WINDOW");
			
			NaverCatalogViewDataRequestDTO viewData = new NaverCatalogViewDataRequestDTO();
			viewData.setProductStatusTypes(productStatusTypes);
			viewData.setChannelServiceTypes(channelServiceTypes);
			// Page size is set to 100 in both the view data and the request size, matching the
			// 100-row threshold in naverCatalogProcess.
			viewData.setPageSize(100);
			
			NaverCatalogRequestDTO request = new NaverCatalogRequestDTO();
			request.setSearchKeyword("");
			request.setProductName(null);
			request.setModelName(null);
			request.setMakerName(null);
			request.setBrandName(null);
			request.setAlarm("");
			request.setSearchPeriodType("PROD_REG_DAY");
			request.setBestPriceProductsSearchKeywordType("CHANNEL_PRODUCT_NO");
			request.setFromDate("");
			request.setToDate("");
			request.setViewData(viewData);
			request.setBestPriceProductSearchOrderType("HIGH_PRICE_POWER");
			request.setBestPriceProductStatusType("ALL");
			request.setProductStatusTypes(productStatusTypes);
			request.setChannelServiceTypes(channelServiceTypes);
			request.setPage(page);
			request.setSize(100);
			request.setSort(new ArrayList<>());
			
			ObjectMapper mapper = new ObjectMapper();
			json = mapper.writeValueAsString(request);
					
			return json;
			
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Builds the product-list GET URL from the merchant ID and page. The query asks for 100
	 * products per page with reject review status and an empty display-status filter.
	 */
	private String getTossReturnProductURL(String merchantID, int page) {
		StringBuilder url = new StringBuilder();
		try {
			
			url.append("https://shopping-merchant-api.toss.im/api-public/v3/shopping-merchant/");
			url.append(merchantID);
			url.append("/v1/products?page=");
			url.append(String.valueOf(page));
			url.append("&size=100&reviewStatuses=REJECT&displayStatuses=");
			
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		
		return url.toString();
	}
	
	/**
	 * Builds the rejected-inventory search body for one page, with 100 items per page and deleted
	 * products left out.
	 */
	private String getCoupangReturnProductJson(int page) {
		String json = "";
		try {
			
			List<String> productStatus = new ArrayList<>();
			productStatus.add("REJECTED");
			
			CoupangReturnProductRequestDTO request = new CoupangReturnProductRequestDTO();
			request.setSearchKeywordType("ALL");
			request.setSearchKeywords("");
			request.setSalesMethod("ALL");
			request.setProductStatus(productStatus);
			request.setStockSearchType("ALL");
			request.setShippingFeeSearchType("ALL");
			request.setDisplayCategoryCodes(new ArrayList<>());
			request.setListingStartTime(null);
			request.setListingEndTime(null);
			request.setSaleEndDateSearchType("ALL");
			request.setBundledShippingSearchType("ALL");
			request.setDisplayDeletedProduct(false);
			request.setShippingMethod("ALL");
			request.setExposureStatus("ALL");
			request.setSortMethod("SORT_BY_ITEM_LEVEL_UNIT_SOLD");
			request.setCountPerPage(100);
			request.setPage(page);
			request.setLocale("ko_KR");
			request.setCoupangAttributeOptimized(false);
			request.setUpBundleSearchOption("ALL");
			
			ObjectMapper mapper = new ObjectMapper();
			json = mapper.writeValueAsString(request);
			return json;
			
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Builds the form fields posted for one page of the product list. Only the date window and the
	 * page number change between calls; the other fields are fixed.
	 */
	private Map<String, String> getMelchiWaitProductMap(String start, String end, int page) {
		Map<String, String> map = new HashMap<>();
		
		try {
			map.put("schYn", "Y"); 
			map.put("listType", "list"); 
			map.put("searchDateType", "01"); 
			map.put("searchDateStart", start); 
			map.put("searchDateEnd", end); 
			map.put("searchOptional", "01"); 
			map.put("searchStatus", "01"); 
			map.put("searchListCountType", "02"); 
			map.put("page", String.valueOf(page));
			
			return map;
		} catch (Exception e) {
			e.printStackTrace();
			return new HashMap<>();
		}
	}
}
