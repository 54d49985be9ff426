/*
 * Decides which orders can go to a wholesale supplier and sends them through that supplier's
 * sender. domeSend accepts either a per-account map of orders (batch mode) or a single list. It
 * first marks orders as 역마진 when the supplier cost is above the sale price. It then spreads a 품절
 * or 역마진 status to every order for the same recipient, saves those flagged orders with status
 * codes, and passes the rest to domeSendEach. domeSendEach picks a handler from a static map keyed
 * by shopcd, with two codes handled inline, and may first split orders into supplier-account
 * groups using stored mapping rows.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopDomeOrderHandler;
import com.qualevex.mlink.shop.dao.OwnerClanMyItemInfo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domaemart.DomaemartOrderHandler;
import com.qualevex.mlink.shop.domeatoz.DomeAtozOrderCommon;
import com.qualevex.mlink.shop.domechanggo.DomechanggoOrderHandler;
import com.qualevex.mlink.shop.domeggook.DomeggookOrderHandler;
import com.qualevex.mlink.shop.domesin.Domesin2OrderHandler;
import com.qualevex.mlink.shop.domesin.DomesinOrderHandler;
import com.qualevex.mlink.shop.feelwoo.FeelwooOrderHandler;
import com.qualevex.mlink.shop.funnshopping.FunNOrderHandler;
import com.qualevex.mlink.shop.hubseller.HubsellerOrderHandler;
import com.qualevex.mlink.shop.onchannel.OnChannelOrderHandler;
import com.qualevex.mlink.shop.onnme.OnnmeOrderHandler;
import com.qualevex.mlink.shop.ownerclan.OwnerClanCommon;
import com.qualevex.mlink.shop.roomnoffice.RoomNOfficeOrderHandler;
import com.qualevex.mlink.shop.sellerfriend.SellerfriendOrderHandler;
import com.qualevex.mlink.shop.threemro.ThreeMroOrderHandler;
import com.qualevex.mlink.shop.tobizon.TobizonOrderHandler;
import com.qualevex.mlink.shop.zentrade.ZentradeOrderHandler;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import com.qualevex.mlink.tot.ui.OrderListUpload11stManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Shell;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.openqa.selenium.chrome.ChromeDriver;

public class MLinkDomeOrderSendConnection {
	/**
	 * Eagerly created shared instance returned by get(); the class holds no per-call state besides
	 * the constant title, so one instance serves all callers.
	 */
	static MLinkDomeOrderSendConnection instance = new MLinkDomeOrderSendConnection();
	public static MLinkDomeOrderSendConnection get() {
		return instance;
	}

	// 핸들러 맵 초기화 (static 블록 사용)
	private static final Map<String, IShopDomeOrderHandler> shopDomeOrderHandlerMap = new HashMap<>();
	static {
		// Keyed by the account's shopcd; domeSendEach checks this map before its own switch, so a
		// code listed here never reaches the inline cases.
		shopDomeOrderHandlerMap.put("shop0316", new TobizonOrderHandler());
		shopDomeOrderHandlerMap.put("shop9994", new ThreeMroOrderHandler());
		shopDomeOrderHandlerMap.put("shop0286", new FunNOrderHandler());
		shopDomeOrderHandlerMap.put("shop5001", new HubsellerOrderHandler());
		shopDomeOrderHandlerMap.put("shop0319", new DomeggookOrderHandler());
		shopDomeOrderHandlerMap.put("shop9995", new ZentradeOrderHandler());
		shopDomeOrderHandlerMap.put("shop0203", new DomechanggoOrderHandler());
		shopDomeOrderHandlerMap.put("shop9996", new OnChannelOrderHandler());
		shopDomeOrderHandlerMap.put("shop0283", new DomesinOrderHandler());
		shopDomeOrderHandlerMap.put("shop0284", new Domesin2OrderHandler());
		shopDomeOrderHandlerMap.put("shop9990", new FeelwooOrderHandler());
		shopDomeOrderHandlerMap.put("shop9989", new SellerfriendOrderHandler());
		shopDomeOrderHandlerMap.put("shop9987", new OnnmeOrderHandler());
		shopDomeOrderHandlerMap.put("shop9986", new RoomNOfficeOrderHandler());
		shopDomeOrderHandlerMap.put("shop9985", new DomaemartOrderHandler());
	}
	
	/**
	 * Used as the dialog title for every MessageDialog this class opens.
	 */
	String title = "도매몰 보내기";

	public void domeSend(List<ShopOrderMstDto> retList
			, OrderListUpload11stManager opener
			, Shell shell
			, Map<ShoppingMallDetailDto, List<ShopOrderMstDto>> shopdtoMap
			, ShoppingMallDetailDto shopdto2
			, ChromeDriver driver
			, YDMAProgressBar console) {
		// The calling window stays hidden while orders are sent and is disposed in the finally
		// blocks below.
		if(shell != null) {
			shell.setVisible(false);
		}
		// A non-null console marks a scheduler run: messages go to that console and the shared
		// progress bar is not started.
		boolean isScheduler = console != null;
		
		// Stays false when the system configuration cannot be read, so margin checks run by
		// default.
		boolean allowLossOrder = false;
		try {
			ShopPreferencesDto conf = ShopCommonDao.get().getSystemConf();
			allowLossOrder = "Y".equals(conf.getAllowLossOrder());
		} catch(Exception e) {}
		
		// 쇼핑몰별 일괄 처리
		if(shopdtoMap != null) {
			try {
				// One try wraps the whole loop, so an exception for one account also stops every
				// account after it.
				for(ShoppingMallDetailDto shopdto : shopdtoMap.keySet()) {
					String shopinfo = String.format("[%s - %s]", shopdto.getShopnm(), shopdto.getShoppingid());
					
					// 손실주문허용이 아닐 경우 마진 계산
					if(!allowLossOrder) {
						for(ShopOrderMstDto ret : shopdtoMap.get(shopdto)) {
							// Delivery charges on the supplier side are added only when the order
							// itself charges delivery. Example: won_cost 10000, dsdelv_cost 2500,
							// delv_cost 3000, mall_won_cost 9000 gives domecost 12500 against
							// ordercost 12000, so the order becomes 역마진; a mall_won_cost of "0"
							// skips the check. Non-numeric cost strings throw
							// NumberFormatException.
							int domecost = Integer.parseInt(ret.getWon_cost()) + (ret.getDelv_cost().equals("0") ? 0 : Integer.parseInt(ret.getDsdelv_cost()));
							int ordercost = Integer.parseInt(ret.getMall_won_cost()) + Integer.parseInt(ret.getDelv_cost());
							if(!ret.getMall_won_cost().equals("0") && domecost > ordercost) {
								ret.setDosinstatus("역마진");
							}
						}
					}
					
					// 같은 수령인 주문 중 품절/역마진 건이 있으면 나머지도 역마진 건으로 변경
					shopdtoMap.get(shopdto)
							.stream()
							.collect(
							        Collectors.groupingBy(p -> String.valueOf(
							            p.getReceive_name() +
							            p.getReceive_cel() +
							            p.getReceive_tel() +
							            p.getReceive_addr()
							        ))
							    )
							    .forEach((key, group) -> {
							        // Orders are grouped by the concatenated name, mobile, phone
							        // and address. If any order in a group is 품절 or 역마진, the
							        // group's other orders are changed to 역마진, so none of that
							        // recipient's orders is sent on its own.
							        boolean hasStrange = group.stream().anyMatch(d -> d.getDosinstatus().equals("품절") || d.getDosinstatus().equals("역마진"));

							        if (hasStrange) {
							            group.stream()
							                .filter(d -> !(d.getDosinstatus().equals("품절") || d.getDosinstatus().equals("역마진")))
							                .forEach(d -> d.setDosinstatus("역마진"));
							        }
							    });
					
					// 이상주문처리
					List<ShopOrderMstDto> keep = shopdtoMap.get(shopdto).stream()
													.filter(d -> (d.getDosinstatus().equals("품절") || d.getDosinstatus().equals("역마진")))
													.distinct().collect(Collectors.toList());
					// 품절 orders get order_status "202" and all other flagged orders get "201".
					// Both get result_code "1" before saving.
					for(ShopOrderMstDto ret : keep) {
						ret.setOrder_status(ret.getDosinstatus().equals("품절") ? "202" : "201");
						ret.setResult_code("1");
					}
					// Flagged orders are saved before sending, so they stay recorded even if
					// sending later fails.
					ShopOrderDao.get().SaveOrUpdate(keep);
					
					// 주문 보내기
					List<ShopOrderMstDto> list = shopdtoMap.get(shopdto).stream()
													.filter(d -> (d.getDosinstatus() != null) && !(d.getDosinstatus().equals("역마진")))
													.distinct().collect(Collectors.toList());
					// The progress bar is sized to the number of orders that will actually be
					// sent.
					if(!isScheduler) {
						YDMAProgressBar.get().start("주문정보 도매몰로 보내기", list.size(), 100, true);
					}
					// When every order was excluded, only a SKIP message is written. The flagged
					// orders were already saved above.
					if(list.isEmpty()) {
						setValue(console, shopdto.getShopnm() + " " + shopdtoMap.get(shopdto).size()+ "건의 주문 중 역마진 건 제외 0건이라 SKIP", 0);
					} else {
						// The message mentions the exclusion only when the filter removed orders.
						// For example, 5 orders with 2 excluded reports both 5 and 3.
						String message = shopdtoMap.get(shopdto).size() == list.size() 
								? String.format("%s %s건의 주문정보 전송을 시작합니다.", shopinfo, shopdtoMap.get(shopdto).size())
								: String.format("%s %s건의 주문 중 역마진 건 제외  %s건의 주문정보 전송을 시작합니다."
										, shopinfo, shopdtoMap.get(shopdto).size(), list.size());
						setValue(console, message, 0);
						// The true flag selects batch mode, which lets domeSendEach load wholesale
						// mapping rows for this account.
						domeSendEach(shopdto, list, driver, console, true);
					}
				}
			} catch(Exception e) {
				// The "java.lang.Exception:" prefix is removed from the message before it is
				// shown.
				if(shell != null) {
					MessageDialog.openInformation(shell, title, "오류가 발생하였습니다. " + e.getMessage().replaceAll("java.lang.Exception:", ""));
				} else {
					setValue(console, "오류가 발생하였습니다. " + e.getMessage().replaceAll("java.lang.Exception:", ""), 0);
				}
			} finally {
				// In dialog mode the opener is rebound and the shell disposed whether sending
				// succeeded or failed.
				if(shell != null) {
					opener.bindData();
					shell.dispose();
				}
			}
		} else {
			// Single-list path: the same margin, recipient and flag steps as the batch path,
			// applied to retList with shopdto2 as the account.
			if(!retList.isEmpty()) {
				try {
					// 손실주문허용이 아닐 경우 마진 계산
					if(!allowLossOrder) {
						for(ShopOrderMstDto ret : retList) {
							int domecost = Integer.parseInt(ret.getWon_cost()) + (ret.getDelv_cost().equals("0") ? 0 : Integer.parseInt(ret.getDsdelv_cost()));
							int ordercost = Integer.parseInt(ret.getMall_won_cost()) + Integer.parseInt(ret.getDelv_cost());
							if(!ret.getMall_won_cost().equals("0") && domecost > ordercost) {
								ret.setDosinstatus("역마진");
							}
						}
					}
					
					// 같은 수령인 주문 중 품절/역마진 건이 있으면 나머지도 역마진 건으로 변경
					retList.stream()
							.collect(
							        Collectors.groupingBy(p -> String.valueOf(
							            p.getReceive_name() +
							            p.getReceive_cel() +
							            p.getReceive_tel() +
							            p.getReceive_addr()
							        ))
							    )
							    .forEach((key, group) -> {
							        // Same per-recipient spreading of 품절 or 역마진 as in the batch
							        // path.
							        boolean hasStrange = group.stream().anyMatch(d -> d.getDosinstatus().equals("품절") || d.getDosinstatus().equals("역마진"));

							        if (hasStrange) {
							            group.stream()
							                .filter(d -> !(d.getDosinstatus().equals("품절") || d.getDosinstatus().equals("역마진")))
							                .forEach(d -> d.setDosinstatus("역마진"));
							        }
							    });
					
					// 이상주문처리
					List<ShopOrderMstDto> keep = retList.stream()
													.filter(d -> (d.getDosinstatus().equals("품절") || d.getDosinstatus().equals("역마진")))
													.distinct().collect(Collectors.toList());
					for(ShopOrderMstDto ret : keep) {
						ret.setOrder_status(ret.getDosinstatus().equals("품절") ? "202" : "201");
						ret.setResult_code("1");
					}
					// Flagged orders are saved with the codes set just above before anything is
					// sent.
					ShopOrderDao.get().SaveOrUpdate(keep);
					
					// 주문 보내기
					List<ShopOrderMstDto> list = retList.stream()
													.filter(d -> (d.getDosinstatus() != null) && !(d.getDosinstatus().equals("역마진")))
													.distinct().collect(Collectors.toList());
					if(!isScheduler) {
						YDMAProgressBar.get().start("주문정보 도매몰로 보내기", list.size(), 100, true);
					}
					// The supplier name in the message comes from the first order. The emptiness
					// check above keeps get(0) valid.
					String message = retList.size() == list.size() 
							? String.format("[%s] %s건의 주문정보 전송을 시작합니다.", retList.get(0).getDomemall(), retList.size())
							: String.format("[%s] %s건의 주문 중 역마진 건 제외 %s건의 주문정보 전송을 시작합니다."
									, retList.get(0).getDomemall(), retList.size(), list.size());					
					setValue(console, message, 0);
					// The false flag skips mapping lookup, so all orders go to shopdto2's own
					// account.
					domeSendEach(shopdto2, list, driver, console, false);
				} catch(Exception e) {
					if(shell != null) {
						MessageDialog.openInformation(shell, title, "오류가 발생하였습니다. " + e.getMessage().replaceAll("java.lang.Exception:", ""));
					} else {
						setValue(console, "오류가 발생하였습니다. " + e.getMessage().replaceAll("java.lang.Exception:", ""), 0);
					}
				} finally {
					if(shell != null) {
						opener.bindData();
						shell.dispose();
					}
				}
			} else {
				// Reached only when retList is empty; nothing is saved or sent.
				if(shell != null) {
					MessageDialog.openInformation(shell, title, "주문 넣을 상품이 없습니다.다시 시도해주세요.");
					shell.dispose();
				} else {
					setValue(console, "주문 넣을 상품이 없습니다. 다시 시도해주세요.", 0);
				}
			}
		}
	}

	/**
	 * Sends one account's orders. Mapping rows are loaded only in batch mode, and when rows exist
	 * the orders are pre-grouped by supplier-account sequence. That grouping is passed to the
	 * handler along with the flat list. A shopcd that is neither in the handler map nor in the
	 * switch is skipped without any message.
	 */
	private void domeSendEach(ShoppingMallDetailDto shopdto, List<ShopOrderMstDto> list, ChromeDriver driver, YDMAProgressBar console,
			boolean isBatch) throws Exception {
		String shopcd = shopdto.getShopcd();
		String shopseq = shopdto.getShopseq();
		
		boolean useMapping = false;
		// An empty list in single mode leaves useMapping false and groupedOrders null.
		List<String> mappingInfo = isBatch ? ShoppingMallDao.get().getMappedWholesaleInfo(shopcd) : new ArrayList<>();
		Map<String, List<ShopOrderMstDto>> groupedOrders = null;
		
		if(!mappingInfo.isEmpty()) {
			useMapping = true;
			groupedOrders = groupOrdersByMappingInfo(shopcd, shopseq, mappingInfo, list);
		}

		// 핸들러 맵에서 핸들러 찾기
		IShopDomeOrderHandler handler = shopDomeOrderHandlerMap.get(shopcd);
		// Handlers receive both the flat list and the optional grouping. The useMapping flag tells
		// them which to use.
		if (handler != null) {
			handler.domeSend(list, shopdto, shopcd, console, useMapping, groupedOrders);
		} else {
			switch(shopcd) {
				// 오너클랜
				case "shop0120":
					// vendorId "Y" on the account means a logged-in browser session is opened for
					// sending.
					boolean isParsing = "Y".equals(shopdto.getVendorId());
					if(isBatch) {
						List<ShoppingMallDetailDto> ownerList = ShopCommonDao.get().getShopDtlListWithDome("shop0120");
						// Only accounts whose authkey1 equals "y", ignoring case, get their own
						// products split off. If no account qualifies, everything goes the
						// ordinary way.
						List<ShoppingMallDetailDto> filteredList = ownerList.stream().filter(dto -> "y".equalsIgnoreCase(dto.getAuthkey1())).collect(Collectors.toList());
						
						if(filteredList.isEmpty()) {
							processByOriginalWay(list, shopdto, isParsing, console, useMapping, groupedOrders);
						} else {
							for(ShoppingMallDetailDto filterDto : filteredList) {
								if(list.isEmpty()) break;
								// Orders for this account's own products are removed from the
								// shared list, so later accounts and the final fallback do not
								// send them again. This also changes the caller's list.
								List<ShopOrderMstDto> separatedMyProductList = myItemsMatching(list, filterDto);
								if(!separatedMyProductList.isEmpty()) {
									list.removeAll(separatedMyProductList);
									// Split-off orders are sent under the matching account without
									// mapping.
									processByAccount(separatedMyProductList, filterDto, isParsing, console);
								}
							}
							
							if(!list.isEmpty()) {
								if(useMapping) {
									// The grouping is rebuilt because orders were removed from the
									// list after the first grouping was made.
									groupedOrders = groupOrdersByMappingInfo(shopcd, shopseq, mappingInfo, list);
								}
								processByOriginalWay(list, shopdto, isParsing, console, useMapping, groupedOrders);
							}
						}
					} else {
						processByOriginalWay(list, shopdto, isParsing, console, useMapping, groupedOrders);
					}
					break;
					
				// AtoZ
				case "shop9991":
					// With mapping, each group is sent under the supplier-account sequence that is
					// its key.
					if(useMapping) {
						for(String key : groupedOrders.keySet()) {
							if(groupedOrders.get(key).stream().anyMatch(order -> order.getShopid().equals("shop0273") || order.getShopid().equals("shop0287"))) {
								DomeAtozOrderCommon.get().processOrdersIndividually2(groupedOrders.get(key), key, console);
							} else {
								DomeAtozOrderCommon.get().processOrdersIndividually2(groupedOrders.get(key), key, console);
							}
						}
					} else {
						// Without mapping, a list containing any order from shop0273 or shop0287
						// is processed order by order. Otherwise the whole list is sent in one
						// call.
						if(list.stream().anyMatch(order -> order.getShopid().equals("shop0273") || order.getShopid().equals("shop0287"))) {
							DomeAtozOrderCommon.get().processOrdersIndividually2(list, shopdto.getShopseq(), console);
						} else {
							DomeAtozOrderCommon.get().atozOrderListComplateAll(list, shopdto.getShopseq(), console);
						}
					}
					break;
			}
		}
	}

	/**
	 * Splits orders among supplier accounts. Each mappingInfo entry is "seq-id", and an entry
	 * without "-" throws ArrayIndexOutOfBoundsException. Orders whose "shopid-shopseq-userid" key
	 * appears in that entry's mapping rows are grouped under seq. The rest are checked against the
	 * next entry, and whatever is left over goes under ordsDomeeq. Example: entries ["3-a","5-b"],
	 * where order X matches 3 and order Y matches neither, gives {3:[X], ordsDomeeq:[Y]}.
	 */
	private Map<String, List<ShopOrderMstDto>> groupOrdersByMappingInfo(String shopcd, String ordsDomeeq, 
			List<String> mappingInfo, List<ShopOrderMstDto> list) {
		Map<String, List<ShopOrderMstDto>> groupedOrders = new HashMap<>();
		List<ShopOrderMstDto> nonMatchingOrders = new ArrayList<>();
		
		for(String dome : mappingInfo) {
			String domeSeq = dome.split("-")[0];
			String domeId = dome.split("-")[1];
			
			List<String> mappingkeyList = ShoppingMallDao.get().getShopmallmapping(shopcd, domeSeq, domeId);
		
			// An entry with no mapping rows is skipped and does not narrow the remaining orders.
			if(mappingkeyList.isEmpty()) continue;
			
			List<ShopOrderMstDto> matchingOrders = new ArrayList<>();
			List<ShopOrderMstDto> nonMatchingList = new ArrayList<>();
			
			for(ShopOrderMstDto order : list) {
				String shopid = order.getShopid();
				String shopSeq = order.getShopseq();
				String userId = order.getShop_userid();
				String mappingKey = shopid + "-" + shopSeq + "-" + userId;
				
				if(mappingkeyList.contains(mappingKey)) {
					matchingOrders.add(order);
				} else {
					nonMatchingList.add(order);
				}
			}
			
			for(ShopOrderMstDto order : matchingOrders) {
				groupedOrders.putIfAbsent(domeSeq, new ArrayList<>());
				groupedOrders.get(domeSeq).add(order);
			}
			
			nonMatchingOrders.addAll(nonMatchingList);
			// Only this local reference is reassigned, so the caller's list is not changed; later
			// entries see only orders that are still unmatched.
			list = new ArrayList<>(nonMatchingList);
		}
		
		// 매핑정보에 없는 주문들은 기본 도매몰 계정 순번으로 처리
		if(!list.isEmpty()) {
			// If ordsDomeeq equals a mapped seq, leftover orders are appended to that existing
			// group.
			groupedOrders.putIfAbsent(ordsDomeeq, new ArrayList<>());
			groupedOrders.get(ordsDomeeq).addAll(list);
		}
		
		return groupedOrders;
	}

	// 오너클랜 일반 처리
    private void processByOriginalWay(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto, boolean isParsing, 
			YDMAProgressBar console, boolean useMapping, Map<String, List<ShopOrderMstDto>> groupedOrders) throws Exception {
		// Shared by both branches so the outer finally can close a browser left open by the
		// non-mapping branch.
		ChromeDriver driver = null;

		try {
			if(useMapping) {
				for(String key : groupedOrders.keySet()) {
					// The account for each group is looked up by its sequence key, and its own
					// vendorId decides whether a browser is needed.
					ShoppingMallDetailDto shopdto = ShopCommonDao.get().getShopDtlIdWithDome("shop0120", key);
					boolean requiresParsing = "Y".equals(shopdto.getVendorId());
					
					// 오너클랜은 매번 새로운 크롬 브라우저를 열어서 진행
					if (requiresParsing) {
						try {
							driver = IShopCommonLogin.loginOwnerClan(shopdto.getShoppingid(), shopdto.getPassword(), "shop0120", true);
							OwnerClanCommon.get().ownerClanSendOrder(groupedOrders.get(key), shopdto, console, driver);
						} finally {
							// Each group's browser is closed right after use and the variable
							// cleared, so the outer finally does not quit it again.
							if (driver != null) {
								driver.quit();
								driver = null;
							}
						}
					} else {
						// 크롬 브라우저 불필요
						OwnerClanCommon.get().ownerClanSendOrder(groupedOrders.get(key), shopdto, console, null);
					}
				}
			} else {
				// Without mapping, the passed-in isParsing decides whether a browser is used.
				if(isParsing) {
					driver = IShopCommonLogin.loginOwnerClan(dto.getShoppingid(), dto.getPassword(), "shop0120", true);
					OwnerClanCommon.get().ownerClanSendOrder(list, dto, console, driver);
				} else {
					OwnerClanCommon.get().ownerClanSendOrder(list, dto, console, null);
				}
			}
		} finally {
			if (driver != null) {
				driver.quit();
			}
		}
	}

	/**
	 * Returns the orders whose company goods code is one of this account's own products, plus
	 * partner orders tied to them. With authkey2 "E" the codes come from stored item rows;
	 * otherwise they are read from the live site.
	 */
	private List<ShopOrderMstDto> myItemsMatching(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto) throws Exception {
		List<ShopOrderMstDto> separatedMyProductList = new ArrayList<>();
		if("E".equals(dto.getAuthkey2())) { // 엑셀 파싱한 데이터
			
			OwnerClanMyItemInfo ownerDto = new OwnerClanMyItemInfo();
			ownerDto.setShopcd("shop0120");
			ownerDto.setShoppingid(dto.getShoppingid());
			ownerDto.setShopseq(Integer.parseInt(dto.getShopseq()));
			List<String> items = ShopCommonDao.get().selectOwnerClanMyItemInfo(ownerDto);
			
			// A set gives constant-time lookup per order. Orders whose code is absent from it are
			// not matched.
			Set<String> codeSet = new HashSet<>(items);
			separatedMyProductList = list.stream()
								.filter(dto2 -> codeSet.contains(dto2.getCompayny_goods_cd()))
								.collect(Collectors.toList());
		} else { // 웹에서 파싱한 데이터
			separatedMyProductList = parseOwnerClanProductCodes(list, dto);
		}

		// Adds to the returned list in place. The input list itself is not changed here.
		addGroupedPartnerOrders(list, separatedMyProductList);
		return separatedMyProductList;
	}

	// 하나의 내 상품에 여러개의 파트너 상품이 주문된 경우 파트너 상품 추가하는 메서드
	private void addGroupedPartnerOrders(List<ShopOrderMstDto> ordList, List<ShopOrderMstDto> filteredList) {
		// An order not matched itself is added when it shares order_id, user_name and partner_id
		// with a matched order but has a different p_sku_value. A null id on the matched side never
		// matches.
		List<ShopOrderMstDto> matchedAList = ordList.stream().filter(a -> !filteredList.contains(a) && filteredList.stream()
				.anyMatch(b -> b.getOrder_id() != null && b.getOrder_id().equals(a.getOrder_id())
					&& b.getUser_name() != null && b.getUser_name().equals(a.getUser_name())
					&& b.getPartner_id() != null && b.getPartner_id().equals(a.getPartner_id())
					&& !b.getP_sku_value().equals(a.getP_sku_value())))
				.collect(Collectors.toList());

		// 동일한 조건에 맞는 파트너 상품들을 filteredList에 추가
		filteredList.addAll(matchedAList);
	}

	/**
	 * Logs in, reuses the browser cookies for a plain HTTP GET of the account's own-products page,
	 * and collects one bracketed code per div.selfcode element. The browser is always quit.
	 */
	private List<ShopOrderMstDto> parseOwnerClanProductCodes(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto) throws Exception {
		List<ShopOrderMstDto> matchedList = new ArrayList<>();
		ChromeDriver driver = null;
		try {
			driver = IShopCommonLogin.loginOwnerClan(dto.getShoppingid(), dto.getPassword(), "shop0120", true);
			Map<String, String> cookies = ChromeScript.get().getCookies(driver);
			
			// HTTP error statuses and non-HTML content types do not throw, so an error page is
			// parsed and simply yields no codes.
			Connection.Response response = Jsoup.connect("https://ownerclan.com/V2/service/products_only_me.php?mode=selfcode&searchWord=&condition=all&scrollPosition=1927")
					.cookies(cookies).method(Connection.Method.GET).followRedirects(true).ignoreHttpErrors(true).ignoreContentType(true).execute();
			Document doc = Jsoup.parseBodyFragment(response.body());
			
			Elements selfcodeDivs = doc.select("div.selfcode");
			// Takes the first bracketed token starting with W followed by uppercase letters or
			// digits. For example, "Item [W12AB] x" yields W12AB.
			Pattern pattern = Pattern.compile("\\[(W[A-Z0-9]+)\\]");
			Set<String> matchingCodes = selfcodeDivs.stream()
					.map(Element::text).map(pattern::matcher)
					.filter(Matcher::find)
					.map(matcher -> matcher.group(1))
					.collect(Collectors.toSet());
			
			matchedList = list.stream()
					.filter(dto2 -> matchingCodes.contains(dto2.getCompayny_goods_cd()))
					.collect(Collectors.toList());
		} catch (IOException e) {
			// On IOException the result stays the empty list created at the start, so no orders
			// are split off for this account.
			e.printStackTrace();
		} finally {
			if(driver != null) {
				driver.quit();
			}
		}
		return matchedList;
	}

	/**
	 * Per-account sending always ignores mapping, since these orders are already tied to one
	 * account.
	 */
	private void processByAccount(List<ShopOrderMstDto> list, ShoppingMallDetailDto dto, boolean isParsing, YDMAProgressBar console) throws Exception {
		processByOriginalWay(list, dto, isParsing, console, false, null);
	}

	/**
	 * Every call in this class passes 0 for page and forwards the console, which may be null,
	 * unchanged.
	 */
	private void setValue(YDMAProgressBar console, String message, int page) {
		MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
	}
}
