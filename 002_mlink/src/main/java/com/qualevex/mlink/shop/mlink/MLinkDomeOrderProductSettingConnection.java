/*
 * Checks the wholesale-mall products behind customer orders, attaches sale status, cost and option
 * data to each order, and then hands the orders on. SendDomeOrder works on grid rows and either
 * sends them through sendMLinkOrder or checks one mall in sendDomeOrderEach. SendDomeOrderAll and
 * SendDomeOrderAllByScheduller group a list of orders by mall. Each mall is looked up in one of
 * three ways: SalesNSoldCheckMap, SalesNSoldCheckDataSource, or a ChromeDriver session passed to
 * SalesNSoldCheck. shopOptionSetting or optionSetting then writes the "``"-separated option
 * string. The interactive paths end in a DomemallNewOrdersDetail dialog grouped by recipient; the
 * scheduler path prices each order and calls MLinkDomeOrderSendConnection.domeSend.
 */
package com.qualevex.mlink.shop.mlink;

import static java.util.stream.Collectors.groupingBy;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domaemart.DomaemartOrderCommon;
import com.qualevex.mlink.shop.domeatoz.DomeAtozOrderCommon;
import com.qualevex.mlink.shop.domechanggo.DomechanggoCommon;
import com.qualevex.mlink.shop.domeggook.DomeggookCommon;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinOption;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.feelwoo.FeelwooOrderCommon;
import com.qualevex.mlink.shop.funnshopping.FunNOrderCommon;
import com.qualevex.mlink.shop.hubseller.HubsellerCommon;
import com.qualevex.mlink.shop.onchannel.OnChannelCommon;
import com.qualevex.mlink.shop.onnme.OnnmeOrderCommon;
import com.qualevex.mlink.shop.ownerclan.OwnerClanCommon;
import com.qualevex.mlink.shop.roomnoffice.RoomNOfficeOrderCommon;
import com.qualevex.mlink.shop.sellerfriend.SellerfriendOrderCommon;
import com.qualevex.mlink.shop.sellmall.SellmallCommon;
import com.qualevex.mlink.shop.threemro.ThreeMroCommon;
import com.qualevex.mlink.shop.tobizon.TobizonOrderCommon;
import com.qualevex.mlink.shop.wtrading.WtradingCommon;
import com.qualevex.mlink.shop.zentrade.ZentradeOrderCommon;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.ui.DomemallNewOrdersDetail;
import com.qualevex.mlink.tot.ui.OrderListUpload11stManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Per-call UI state lives in instance fields of one shared instance, so each entry method
 * overwrites the shell, dates and opener left by the previous call.
 */
public class MLinkDomeOrderProductSettingConnection {

	/**
	 * Created eagerly when the class loads; get() always returns this same object.
	 */
	static MLinkDomeOrderProductSettingConnection instance = new MLinkDomeOrderProductSettingConnection();

	public static MLinkDomeOrderProductSettingConnection get() {
		return instance;
	}

	/**
	 * Used as the title of every message dialog in this class.
	 */
	private String title = "주문연동";
	/**
	 * _shell and _opener are set by SendDomeOrder and SendDomeOrderAll, the date pickers only by
	 * SendDomeOrder, and none of them by the scheduler path.
	 */
	private Shell _shell;
	private DateTime _dateTime_from;
	private DateTime _dateTime_to;
	OrderListUpload11stManager _opener;

	// selenium으로 접속하는 샵
	List<String> dtlOpenNeedDriverShop = Arrays.asList("shop0286", "shop9991", "shop9990", "shop9989", "shop9987",
			"shop9986", "shop9985", "shop9988");

	/**
	 * Shops checked through SalesNSoldCheckMap: shop0283 and shop0284 go through DomesinCommon,
	 * and shop7777 through SellmallCommon.
	 */
	List<String> dosinShops = Arrays.asList("shop0283", "shop0284", "shop7777");
	/**
	 * Shops whose product data comes from SalesNSoldCheckDataSource; after option setting,
	 * dataSourceAfterSetting also copies delivery and status values onto their orders.
	 */
	List<String> soldCheckShopsDataSource = Arrays.asList("shop0316", "shop5001","shop0319","shop9995");

	/**
	 * With login type 2, "shop0000" goes to the M-Link send and any other shop code to the
	 * single-mall check. Any other login type asks for confirmation first, and declining does
	 * nothing.
	 */
	public void SendDomeOrder(OrderListUpload11stManager opener, String shopcd, String shopseq, Shell shell,
			GridItem[] gridItems, DateTime dateTime_from, DateTime dateTime_to) {
		this._shell = shell;
		this._dateTime_from = dateTime_from;
		this._dateTime_to = dateTime_to;
		this._opener = opener;
		if (YDMASessonUtil.getLoginType() == 2) {
			if (shopcd.equals("shop0000"))
				sendMLinkOrder(gridItems);
			else
				sendDomeOrderEach(shopseq, shopcd, gridItems);
		} else {
			if (MessageDialog.openQuestion(shell, title, "M-Link 전송 하시겠습니까?"))
				sendMLinkOrder(gridItems);
		}
	}

	
	
	/**
	 * Validates the selection against code "500", sends the rows, sets the sent ones to "201" and
	 * rebinds the grid. Validation or status-update errors reach the outer catch, after
	 * try-with-resources has already closed the loading bar.
	 */
	private void sendMLinkOrder(GridItem[] gridItems) {
		int brandcd = 1;
		if (brandcd == -1) {
			MessageDialog.openInformation(_shell, title,
					"회사선택 상태에서는 검색만 가능합니다.\n 주문 보내기 및 가저오기는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		try {
			try (IShopProgress loading = new ShopLoadingBar(_shell);) {
				commandOrderValidate(gridItems, "500", _dateTime_from, _dateTime_to);
				// Each grid row must carry a ShopOrderMstDto; other data fails the cast and ends
				// in the outer dialog.
				List<ShopOrderMstDto> items = Arrays.stream(gridItems).map(d -> {
					return (ShopOrderMstDto) d.getData();
				}).collect(Collectors.toList());
	
				List<ShopOrderMstDto> sent = new ArrayList<>();
				for (ShopOrderMstDto item : items) {
					try {
						// Orders are sent one by one, and a failure shows a dialog and moves on.
						// Afterwards the orders sent are set to "201" and the grid is rebound.
						ShopOrderDao.get().SendMLinkAutoProcessing(brandcd,Integer.valueOf(item.getOrdseq()), item.getShop_userid());
						sent.add(item);
					} catch (Exception e) {
						MessageDialog.openInformation(_shell, title, e.getMessage());
					}
	
				}
				// The success dialog appears only when no order failed; each failure has already
				// shown its own dialog.
				if (sent.size() == items.size()) {
					MessageDialog.openInformation(_shell, title, "M-Link전송이 정상적으로 완료되었습니다.");
				}
				if (sent.size() > 0) {
					ShopOrderDao.get().setShopOrderMstChange(sent, "201");
				}
				// The grid is rebound even when nothing was sent.
				_opener.bindData();
	
			}
		} catch (Exception e) {
			MessageDialog.openInformation(_shell, title, e.getMessage());
		}

	}

	/**
	 * Checks one mall's orders and opens the detail dialog. For shops in dtlOpenNeedDriverShop the
	 * dialog gets the live browser, which is quit in finally only after open() returns or an
	 * exception is shown.
	 */
	private void sendDomeOrderEach(String shopseq, String shopcd, GridItem[] gridItems) {
		ChromeDriver driver = null;
		try (IShopProgress loading = new ShopLoadingBar(_shell);) {
			commandOrderValidate(gridItems, "500", _dateTime_from, _dateTime_to);
			
			List<ShopOrderMstDto> list = new ArrayList<>();
			for (int i = 0; i < gridItems.length; i++) {
				ShopOrderMstDto dto = (ShopOrderMstDto) gridItems[i].getData();
				list.add(dto);
			}

			// Only orders with status "100" and a goods keyword go on to the mall check.
			list = list.stream().filter(p->p.getOrder_status().equals("100")).filter(p->p.getGoods_keyword()!=null).collect(Collectors.toList());

			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, shopseq);
			Map<String, ProductResultDto> dosinList = new HashMap<>();
			List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();

			// The three lookups exclude each other; only the browser branch creates a driver.
			if (dosinShops.contains(shopcd)) {
				dosinList = SalesNSoldCheckMap(list, shopcd);
				// The map keys are not used; every result's items are merged into one datasource.
				for (String key : dosinList.keySet()) {
					datasource.addAll(dosinList.get(key).items);
				}
			} else if (this.soldCheckShopsDataSource.contains(shopcd)) {
				datasource = SalesNSoldCheckDataSource(list, shopcd, dto);
			} else {
				// getDriver returns null for shop0120 and for codes without a case, and
				// SalesNSoldCheck may return a different list object.
				driver = getDriver(dto, shopcd);
				list = SalesNSoldCheck(list, shopcd, dto, driver);
			}

			// An empty datasource, including an empty result from the map or data-source lookups,
			// falls back to optionSetting, which rebuilds the option text already on each order.
			if (datasource.size() > 0) {
				this.shopOptionSetting(list, datasource);
				// dataSourceAfterSetting pairs orders and items by position, so it runs only for
				// shops whose lookup returns one item per order in list order.
				if (this.soldCheckShopsDataSource.contains(shopcd)) {
					this.dataSourceAfterSetting(list, datasource);
				}
			} else {
				list = this.optionSetting(list);
			}
			// Orders still without a status are dropped. shopOptionSetting sets none on an order
			// that has no matching product.
			list = list.stream().filter(d -> d.getDosinstatus() != null).collect(Collectors.toList());

			if (list.size() == 0)
				throw new Exception("주문할 상품이 없습니다. 해당 도매몰 사이트에서 상품을 확인해주세요.");

			// The key joins recipient name, mobile, phone and address. A null part becomes "null",
			// so name "A", cel "1", tel null and addr "B" give "A1nullB". keys keeps first-seen
			// order for the dialog, and mapList holds each key's orders.
			List<String> keys = list.stream().filter(d -> d.getDosinstatus() != null)
					.map(p -> String
							.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr()))
					.distinct().collect(Collectors.toList());
			Map<String, List<ShopOrderMstDto>> mapList = list.stream()
					.collect(groupingBy(p -> String.valueOf(
							p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())));

			DomemallNewOrdersDetail domeNewOrdersDtl;
			// Only these shops need the logged-in browser inside the dialog.
			if (this.dtlOpenNeedDriverShop.contains(shopcd)) {
				domeNewOrdersDtl = new DomemallNewOrdersDetail(_shell, _opener, mapList, keys, dto, driver);
			} else {
				domeNewOrdersDtl = new DomemallNewOrdersDetail(_shell, _opener, mapList, keys, dto);
			}
			domeNewOrdersDtl.open();

		} catch (Exception e) {
			MessageDialog.openInformation(_shell, title, e.getMessage());
		} finally {
			if (driver != null)
				driver.quit();
		}

	}

	/**
	 * Checks every mall in one pass and opens a single dialog. A mall that throws is printed and
	 * left out, and the others go on. Returns silently when no order has status "100" with a
	 * keyword.
	 */
	public void SendDomeOrderAll(OrderListUpload11stManager opener,Shell shell, List<ShopOrderMstDto> order_list,
			DateTime dateTime_from, DateTime dateTime_to) throws Exception {

		order_list = order_list.stream().filter(p->p.getOrder_status().equals("100")).filter(p->p.getGoods_keyword()!=null).collect(Collectors.toList());
		if(order_list.size()==0) return;
		
		
		this._shell = shell;
		this._opener = opener;
		
		// The date pickers are applied to the orders directly; the _dateTime fields are not
		// updated here.
		order_list.forEach(d -> {
			d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
			d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
		});

		// malls keeps first-appearance order, and order_mapList uses the same key function, so
		// every mall in malls has an entry.
		List<String> malls = order_list.stream().map(p->{
			String companyGoodsCd = p.getCompayny_goods_cd();  
			return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}).distinct().collect(Collectors.toList());
		
		Map<String, List<ShopOrderMstDto>> order_mapList = order_list.stream().collect(groupingBy(p ->{
			String companyGoodsCd = p.getCompayny_goods_cd(); 
			return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}));

		List<ShopOrderMstDto> ordList = new ArrayList<ShopOrderMstDto>();
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		Map<String, ProductResultDto> dosinList = new HashMap<>();
		// Maps each mall's detail to its surviving orders; the dialog receives this map, not a
		// single mall detail.
		Map<ShoppingMallDetailDto ,List<ShopOrderMstDto>> dtoMap = new HashMap<>();
		for(String mall : malls) {
			// A fresh list for each mall keeps one mall's products out of the next mall's option
			// matching.
			List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
			
			try {
				ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);
				list = order_mapList.get(mall);
				ChromeDriver driver = null;
				if (dosinShops.contains(mall)) {
					dosinList = SalesNSoldCheckMap(list, mall);
					for (String key : dosinList.keySet()) {
						datasource.addAll(dosinList.get(key).items);
					}
				} else if (this.soldCheckShopsDataSource.contains(mall)) {
					datasource = SalesNSoldCheckDataSource(list, mall, dto);
				} else {
					driver = getDriver(dto, mall);
					// The browser is quit right after the lookup, because this dialog is built
					// without a driver.
					try {
						list = SalesNSoldCheck(list, mall, dto, driver);
					} finally {
						if (driver != null)
							driver.quit();
					}
				}
				if (datasource.size() > 0) {
					this.shopOptionSetting(list, datasource);
					if (this.soldCheckShopsDataSource.contains(mall)) {
						this.dataSourceAfterSetting(list, datasource);
					}
				} else {
					list = this.optionSetting(list);
				}
				list = list.stream().filter(d -> d.getDosinstatus() != null).collect(Collectors.toList());
				ordList.addAll(list);
				// A mall whose orders were all dropped is still mapped, with an empty list.
				dtoMap.put(dto, list);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}

			// Grouping runs over all malls together, so one recipient's orders from different
			// malls end up in one group.
			List<String> keys = ordList.stream().filter(d -> d.getDosinstatus() != null)
					.map(p -> String
							.valueOf(p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr()))
					.distinct().collect(Collectors.toList());
			Map<String, List<ShopOrderMstDto>> mapList = ordList.stream()
					.collect(groupingBy(p -> String.valueOf(
							p.getReceive_name() + p.getReceive_cel() + p.getReceive_tel() + p.getReceive_addr())));

			DomemallNewOrdersDetail domeNewOrdersDtl;
			domeNewOrdersDtl = new DomemallNewOrdersDetail(_shell, _opener, mapList, keys, dtoMap);
			domeNewOrdersDtl.open();
	}


	/**
	 * Runs without dialogs and takes the date strings as given. Unlike SendDomeOrderAll, it does
	 * not filter by status or keyword. Each mall's orders are priced, and option mismatches
	 * removed, before one domeSend call for all malls.
	 */
	public void SendDomeOrderAllByScheduller(List<ShopOrderMstDto> order_list,String start,String end,YDMAProgressBar console)
			throws Exception {
		order_list.forEach(d -> {
			d.setStartDt(start);
			d.setEndDt(end);
		});

		List<String> malls = order_list.stream().map(p->{
			String companyGoodsCd = p.getCompayny_goods_cd();  
			return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}).distinct().collect(Collectors.toList());
		
		Map<String, List<ShopOrderMstDto>> order_mapList = order_list.stream().collect(groupingBy(p ->{
			String companyGoodsCd = p.getCompayny_goods_cd(); 
			return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}));

		List<ShopOrderMstDto> ordList = new ArrayList<ShopOrderMstDto>();
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		Map<String, ProductResultDto> dosinList = new HashMap<>();
		Map<ShoppingMallDetailDto ,List<ShopOrderMstDto>> dtoMap = new HashMap<>();
		for(String mall : malls) {
			List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
			
			try {
				ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);
				list = order_mapList.get(mall);
				ChromeDriver driver = null;
				if (dosinShops.contains(mall)) {
					dosinList = SalesNSoldCheckMap(list, mall);
					for (String key : dosinList.keySet()) {
						datasource.addAll(dosinList.get(key).items);
					}
				} else if (this.soldCheckShopsDataSource.contains(mall)) {
					datasource = SalesNSoldCheckDataSource(list, mall, dto);
				} else {
					driver = getDriver(dto, mall);
					try {
						list = SalesNSoldCheck(list, mall, dto, driver);
					} finally {
						if (driver != null)
							driver.quit();
					}
				}
				if (datasource.size() > 0) {
					this.shopOptionSetting(list, datasource);
					if (this.soldCheckShopsDataSource.contains(mall)) {
						this.dataSourceAfterSetting(list, datasource);
					}
				} else {
					list = this.optionSetting(list);
				}
				list = list.stream().filter(d -> d.getDosinstatus() != null).collect(Collectors.toList());
				// Runs on one mall's list at a time, so sibling-order removal only sees orders
				// from the same mall. Parse errors inside it drop the whole mall through the catch
				// below.
				preSettingBeforeDomeSend(list,console);
				ordList.addAll(list);
				dtoMap.put(dto, list);
			}catch(Exception e) {
				e.printStackTrace();
			}
		}
			// The first mall's detail is used for the send, which signs in per mall itself. An
			// empty order_list throws here.
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(malls.get(0));
			MLinkDomeOrderSendConnection.get().domeSend(ordList,null,null,dtoMap,dto,null,console);
	}
	
	/**
	 * Sets won_cost on each order and removes orders whose option cannot be matched. It mutates
	 * the list passed in, which the caller then adds to ordList. Partner ids are filled first
	 * because the sibling check compares them.
	 */
	private void preSettingBeforeDomeSend(List<ShopOrderMstDto> ordList,YDMAProgressBar console) {
		List<ShopOrderMstDto> toRemove = new ArrayList<ShopOrderMstDto>();
		List<String> toRemoveOrderNo = new ArrayList<String>();
		getPartnerId(ordList);
		for(ShopOrderMstDto dto: ordList) {
			// Java's split drops trailing empty strings. "옵션선택``" yields one entry, meaning no
			// options, while "옵션선택``Red+0``" yields two.
			String[] optionList = dto.getDosinoption().split("``");
			
			if(optionList.length==1) {
				basicWonCostSetting(dto);
				continue;
			}
			
			
			// Returns "" when the shop-specific parsing throws.
			String shopOption = TrimAndSetOptionNamesByShoppingMall(dto);
			// Entry 0 of the split is the "옵션선택" header, so the exact pass starts at 1 and
			// compares only the name before "+". If no exact match is found, a second pass takes
			// the first priced entry (one with "+") that contains the shop option text; an empty
			// shop option text matches none. -1 means neither pass matched, and the order is
			// queued for removal.
			int index = IntStream.range(1, optionList.length)
				    .filter(i -> optionList[i].substring(0,optionList[i].indexOf("+")).equals(shopOption))
				    .findFirst()
				    .orElseGet(() -> 
				         IntStream.range(0, optionList.length)
				            .filter(i -> !shopOption.isEmpty() && optionList[i].contains("+") && optionList[i].contains(shopOption))
				            .findFirst()
				            .orElse(-1));
			
			// Example: entry "Red:L+1000", goods cost "10000", sale_cnt "2", dsdelv_cost "3000",
			// method "free". price_add = (10000+1000)*2 = 22000, and won_cost becomes "25000".
			if (index != -1) {
			    String selectedOption = optionList[index];
			    dto.setP_sku_value2(selectedOption.substring(0,selectedOption.indexOf("+")));
			    // The option delta may be negative: "Red+-500" parses to -500 and lowers the unit
			    // cost.
			    int price_add = Integer.parseInt(dto.getDsGoods_cost())+ Integer.parseInt(selectedOption.substring(selectedOption.indexOf("+")+1));
			    price_add = Integer.parseInt(dto.getSale_cnt()) * price_add;
			    
			    // Delivery cost is added only when delivery_method_str2 is "무료" or "free"; any
			    // other value leaves it out.
			    if(dto.getDelivery_method_str2().equals("무료") || dto.getDelivery_method_str2().equals("free")) {
			    	dto.setWon_cost(String.valueOf(price_add + Integer.parseInt(dto.getDsdelv_cost())));
			    }else {
			    	dto.setWon_cost(String.valueOf(price_add));
			    }
			} else {
				toRemove.add(dto);
				toRemoveOrderNo.add(dto.getOrder_id());
			}
		}
			
		// Mismatched orders and their sibling orders are logged to the console, set to "201" in
		// the database and removed from the caller's list. A failed status update is only printed,
		// and the orders are removed anyway.
		if(toRemove.size()>0) {
			console.setValue("옵션이 일치하지 않는 주문 "+toRemove.size()+"건은 제외됩니다. [제외 주문번호 : "+String.join(", ", toRemoveOrderNo)+" ]",0);
			toRemove = removeMismatchedOptionOrders(ordList, toRemove, console, toRemoveOrderNo);
			
			try {
				ShopOrderDao.get().setShopOrderMstChange(toRemove,"201");
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			ordList.removeAll(toRemove);
		}
	}
	
	/**
	 * ordList (전체 주문)에서 toRemove 리스트의 주문과 주문번호·주문자·공급사가 같고 옵션이 다른 주문을 찾아
	 * toRemove에 추가하고 콘솔에 출력한 뒤 반환하는 메서드
	 * 
	 * @param ordList 전체 주문 리스트
	 * @param toRemove 옵션이 일치하지 않은 주문 리스트
	 */
	private List<ShopOrderMstDto> removeMismatchedOptionOrders(List<ShopOrderMstDto> ordList, List<ShopOrderMstDto> toRemove,YDMAProgressBar console,List<String> toRemoveOrderNo) {

		// Example: order 1001 has one line with option "A" that did not match and one line with
		// option "B", both from the same buyer and partner. The "B" line is pulled in too. A
		// removed order never matches itself, because its option equals its own. Null id, name or
		// partner id on a removed order match nothing.
		List<ShopOrderMstDto> matchedAList = ordList.stream()
			    .filter(a -> toRemove.stream().anyMatch(b -> 
			        b.getOrder_id() != null && b.getOrder_id().equals(a.getOrder_id()) &&  // 주문번호 같음
			        b.getUser_name() != null && b.getUser_name().equals(a.getUser_name()) && // 주문자 같음
			        b.getPartner_id() != null && b.getPartner_id().equals(a.getPartner_id()) &&  // 공급사 ID 같음
			        !b.getP_sku_value().equals(a.getP_sku_value()) // 옵션이 다름
			    ))
			    .collect(Collectors.toList());

	    
	    // toRemove is extended in place, and both branches return that same list. The console
	    // lists every removed order only when siblings were found.
	    if(matchedAList.size()>0) {
	    	toRemove.addAll(matchedAList);
	    	console.setValue("옵션이 일치하지 않는 경우, 같은 주문번호의 동일 공급사·주문자의 다른 주문들도 처리 대상에서 제외됩니다.",0);
			for(ShopOrderMstDto dto:toRemove) {
				// An empty option is printed as "단품".
				String option = dto.getP_sku_value().equals("")?"단품":dto.getP_sku_value(); 
								
				console.setValue("  · 주문번호 : "+dto.getOrder_id()+" | 주문자 : "+dto.getUser_name()+" | 상품명 : "+ dto.getProduct_name() + " | 옵션 : "+option+" | 상품코드 : "+dto.getCompayny_goods_cd(),0);	
			}
			
	    	return toRemove;
	    }
	   return toRemove;
	}



	/**
	 * Only shop0120 orders are filled, and only when the partner id is null, empty or equal to the
	 * goods code. A failed lookup is printed and leaves the id unchanged.
	 */
	private void getPartnerId(List<ShopOrderMstDto> ordList) {		
		for(ShopOrderMstDto dto:ordList) {
			if(dto.getPartner_id() ==  null||dto.getPartner_id().equals("")||dto.getPartner_id().equals(dto.getCompayny_goods_cd())) {
				if(dto.getGoods_keyword().equals("shop0120")) {
					try {
						String partnerId = OwnerClanCommon.get().getOwnerclanProduct(1, dto.getCompayny_goods_cd());
						dto.setPartner_id(partnerId);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Example: cost "5000", sale_cnt "3", dsdelv_cost "2500". Method "free" gives "17500"; any
	 * other method gives "15000". Non-numeric strings throw NumberFormatException.
	 */
	private void basicWonCostSetting(ShopOrderMstDto orderdto) {
		int sale_cnt = Integer.parseInt(orderdto.getSale_cnt());
		if(orderdto.getDelivery_method_str2().equals("무료" )|| orderdto.getDelivery_method_str2().equals("free")) {
			orderdto.setWon_cost(String.valueOf(Integer.parseInt(orderdto.getDsGoods_cost())*sale_cnt + Integer.parseInt(orderdto.getDsdelv_cost())));
		}else {
			orderdto.setWon_cost(String.valueOf(Integer.parseInt(orderdto.getDsGoods_cost())*sale_cnt));
		}
	}

	/**
	 * Pairs datasource item i with order i. list must have at least as many entries as datasource.
	 * Because this runs after shopOptionSetting, the status set here replaces the one set there.
	 */
	private void dataSourceAfterSetting(List<ShopOrderMstDto> list, List<ProductItemDto> datasource) {
		for (int i = 0; i < datasource.size(); i++) {
			// Delivery type "1" sets the order's delivery cost to "0".
			if (datasource.get(i).getDelivery_type().equals("1")) {
				list.get(i).setDelv_cost("0");
			}
			// An amount longer than one character, such as "2500", marks the order "유료"; "0" does
			// not.
			if (datasource.get(i).getDelivery_amount().length() > 1) {
				list.get(i).setOrder_etc_3("유료");
			}

			// Status "1" or "2" means "품절"; every other value, null excepted, means "판매중".
			if (!datasource.get(i).getStatus().equals("1") && !datasource.get(i).getStatus().equals("2")) {
				list.get(i).setDosinstatus("판매중");
			} else {
				list.get(i).setDosinstatus("품절");
			}
		}
	}

	/**
	 * Before the shop0283/shop0284 check, login type 2 triggers a login when the session has no
	 * large category loaded. Any other shop code goes to SellmallCommon.
	 */
	private Map<String, ProductResultDto> SalesNSoldCheckMap(List<ShopOrderMstDto> list, String shopcd)
			throws Exception {

		Map<String, ProductResultDto> map = new HashMap<String, ProductResultDto>();

		if (shopcd.equals("shop0283") || shopcd.equals("shop0284")) {
			if (YDMASessonUtil.getLoginType() == 2 && DomesinSessonUtil.get().getLargeCategory() == null) {
				DomesinLogin.get().Login();
			}
			map = DomesinCommon.get().OrderOneItemSalesNSoldCheck(list);
		} else {
			map = SellmallCommon.get().OrderOneItemSalesNSoldCheck(list);
		}

		return map;

	}

	/**
	 * Codes without a case return an empty list, which sends the caller to optionSetting.
	 */
	private List<ProductItemDto> SalesNSoldCheckDataSource(List<ShopOrderMstDto> list, String shopcd,
			ShoppingMallDetailDto dto) throws Exception {

		List<ProductItemDto> datasource= new ArrayList<ProductItemDto>();
		
		switch (shopcd) {
			case "shop0319":
				datasource = DomeggookCommon.get().getProductInfo(list, dto);
				break;
			case "shop0316":
				datasource = TobizonOrderCommon.get().getOrderdatas(list, dto);
				break;
			case "shop9992":
				datasource = WtradingCommon.get().getProductInfo(list, dto);
				break;
			case "shop5001":
				datasource = HubsellerCommon.get().getProductInfo(list, dto);
				break;
			case "shop9995":
				datasource = ZentradeOrderCommon.get().getOrderdatas(list, dto);
				break;
		}
		return datasource;
	}

	/**
	 * Logs into the mall with the stored id and password and returns the browser. The caller must
	 * quit it. shop0120 and codes without a case get null. shop0286 uses a login call without the
	 * shop code.
	 */
	private ChromeDriver getDriver(ShoppingMallDetailDto dto, String shopcd) throws Exception {

		if (shopcd.equals("shop0120"))
			return null;

		ChromeDriver driver = null;
		String shoppingId = dto.getShoppingid();
		String password = dto.getPassword();

		switch (shopcd) {
			
			case "shop0203": 
				driver = IShopCommonLogin.loginDomechanggo(shoppingId, password, shopcd,true);  
			break;
			case "shop9985": 
				driver = IShopCommonLogin.loginDomaemart(shoppingId, password, shopcd,true); 
				
				break;
			case "shop9986":
				driver = IShopCommonLogin.loginRoomNOffice(shoppingId, password, shopcd,true);
				break;
			case "shop9987":
				driver = IShopCommonLogin.loginOnnme(shoppingId, password, shopcd,true);
				break;
			case "shop9996":
				driver = IShopCommonLogin.loginOnchannel(shoppingId, password, shopcd,true);
				break;
			case "shop9989":
				driver = IShopCommonLogin.loginSellerfriend(shoppingId, password, shopcd,true);
				break;
			case "shop9990":
				driver = IShopCommonLogin.loginfeelwoo(shoppingId, password, shopcd,true);
				break;
			case "shop9991":
				driver = IShopCommonLogin.loginAtoz(shoppingId, password, shopcd,true);
				break;
			case "shop9994":
				driver = IShopCommonLogin.login3Mro(shoppingId, password, shopcd,true);
				break;
				
			case "shop0286":
				driver = IShopCommonLogin.loginFunN(shoppingId, password,true);
				break;
		}
		return driver;
	}

	/**
	 * Every shop except shop0120 reads cookies from the driver first. shop0120 updates the orders
	 * in place and returns the same list, while the other cases may return a new one. A code
	 * without a case returns the list unchanged.
	 */
	private List<ShopOrderMstDto> SalesNSoldCheck(List<ShopOrderMstDto> list, String shopcd, ShoppingMallDetailDto dto,
			ChromeDriver driver) throws Exception {

		Map<String, String> cookies = new HashMap<String, String>();
		if (!shopcd.equals("shop0120")) {
			cookies = ChromeScript.get().getCookies(driver);
		}

		switch (shopcd) {
			case "shop0120":
				// The mall detail's vendor id "Y" selects the parse-based lookup; anything else
				// fetches a token first.
				if(dto.getVendorId().equals("Y")) OwnerClanCommon.get().getOwnerProd_parse(dto, list);
				else OwnerClanCommon.get().getOwnerProd(OwnerClanCommon.get().getOwnerclanToken(dto), list);
				break;
				
			case "shop0203": 
				list = DomechanggoCommon.get().getSearchDomechanggo(cookies, list, driver);
				break;
			case "shop9985": 
				list = DomaemartOrderCommon.get().getSearchDomaemartProd(cookies, list, driver);
				break;
			case "shop9986":
				list = RoomNOfficeOrderCommon.get().getSearchRoomNOfficeProd(cookies, list, driver);
				break;

			case "shop9987":
				list = OnnmeOrderCommon.get().getSearchOnnmeProd(cookies, list, driver);
				break;
			case "shop9996":
				list = OnChannelCommon.get().getSearchOnchannel(cookies, list, driver);
				break;
			case "shop9989":
				list = SellerfriendOrderCommon.get().getSearchSellerfriendProd(cookies, list, driver);
				break;
			case "shop9990":
				list = FeelwooOrderCommon.get().getSearchFeelwooProd(cookies, list, driver);
				break;
			case "shop9991":
				list = DomeAtozOrderCommon.get().getSearchAtozProd(cookies, list, driver);
				break;
			case "shop9994":
				list = ThreeMroCommon.get().getSearch3Mro(cookies, list);
				break;
			case "shop0286":
				list = FunNOrderCommon.get().getSearchFunN(cookies, list, driver);
				break;
		}

		return list;
	}

	/**
	 * For each order, finds the product whose icode equals the order's goods code. It copies
	 * price, first image, delivery, vendor and return data, then builds the option string.
	 * Example: base price "10000", option "Red"/"L" priced 11000 gives "옵션선택``Red:L+1000``".
	 */
	private void shopOptionSetting(List<ShopOrderMstDto> list, List<ProductItemDto> datasource) throws Exception {

		for (ShopOrderMstDto listDto : list) {

			String optinon = "옵션선택``";

			ProductItemDto item = datasource.stream()
					.filter(d -> d.getIcode().equals(listDto.getCompayny_goods_cd())).findAny().orElse(null);
			// A missing product shows one dialog per order and leaves that order without a new
			// status, so the later null filter drops it unless a status was already set.
			if (item == null) {
				MessageDialog.openInformation(_shell, title,
						listDto.getCompayny_goods_cd() + " 해당 상품은 존재 하지 않습니다.");
				continue;
			}

			listDto.setWon_cost(item.getPrice());
			// Assumes the product has at least one image.
			listDto.setOrdimg(item.getImg()[0]);
			listDto.setDsdelv_cost(String.valueOf(item.getDelivery_amount()));
			listDto.setVendorId(item.getVender_code());
			listDto.setDsGoods_cost(item.getPrice());
			listDto.setDsdelv_type(item.getDelivery_type());
			listDto.setDsdelv_qty(item.getDelivery_qty());
			listDto.setOrder_etc_9(item.getIsreturn());
			// 도매사이트 상태값 넣어주기
			if (item.getIcode().equals(listDto.getCompayny_goods_cd())) {

				// Status 0 maps to "", which is not null, so the order survives the status filter.
				listDto.setDosinstatus(getProductStatus(Integer.parseInt(item.getStatus())));
				String optionString = item.getSelect_option();
				// An empty option string leaves only the header, which preSettingBeforeDomeSend
				// treats as a single-product order.
				if (optionString.isEmpty()) {
					listDto.setDosinoption(optinon);
					continue;
				}
				
				List<DomesinOption> options = DomesinCommon.get().getOrderOptionList(optionString).options;
				for (DomesinOption option : options) {

					// The price stored per option is relative to the base price. An option priced
					// 9500 on a base of 10000 is written "+-500".
					int optionPrice = option.getOptionPrice() - Integer.parseInt(item.getPrice());
					optinon = optinon + (!option.getOptionName1().equals("")
							? option.getOptionName1().concat(
									option.getOptionName2() != null && !option.getOptionName2().equals("")
											? ":" + option.getOptionName2() + "+" + optionPrice
											: "+" + optionPrice)
							: "");
					// The separator is added even when name1 is empty, which leaves an empty entry
					// in the string.
					optinon = optinon + "``";
				}
				listDto.setDosinoption(optinon);
			}

		}

	}

	/**
	 * Rebuilds each order's existing dosinoption into the same "name[:name2]+delta``" form, taking
	 * deltas relative to dsGoods_cost. It returns a new list holding the same, modified order
	 * objects. Here name2 is compared directly, with no null check.
	 */
	private List<ShopOrderMstDto> optionSetting(List<ShopOrderMstDto> list) {
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		for(ShopOrderMstDto dto : list) {
			String optinon = "옵션선택``";
			List<MLinkOption> options = MLinkCommon.get().getOptionList(dto.getDosinoption()).options;
			for (MLinkOption option : options) {
				int optionPrice = option.getOptionPrice() - Integer.parseInt(dto.getDsGoods_cost());
				optinon = optinon + (!option.getOptionName1().equals("")
						? option.getOptionName1()
								.concat(option.getOptionName2().equals("") ? "+" + optionPrice
										: ":" + option.getOptionName2() + "+" + optionPrice)
						: "");
				optinon = optinon + "``";
			}
			dto.setDosinoption(optinon);
			ret.add(dto);
		}
		return ret;
		
	}

	/**
	 * Status 0 and any value other than 1 to 3 give ""; 1, 2 and 3 all give the same not-on-sale
	 * text.
	 */
	private String getProductStatus(int status) {

		String value = "";
		switch (status) {
		case 0:
			value = "";
			break;
		case 1:
			value = "현재 판매중인 상품이 아닙니다.";
			break;
		case 2:
			value = "현재 판매중인 상품이 아닙니다.";
			break;
		case 3:
			value = "현재 판매중인 상품이 아닙니다.";
			break;
		}
		return value;
	}

	/**
	 * Stops at the first row whose status check returns anything but "0", adding that text to the
	 * message. Dates are stamped on the rows only when all of them pass.
	 */
	private void commandOrderValidate(GridItem[] griditems, String code, DateTime dateTime_from, DateTime dateTime_to)
			throws Exception {

		List<ShopOrderMstDto> items = Arrays.stream(griditems).map(d -> {
			return (ShopOrderMstDto) d.getData();
		}).collect(Collectors.toList());

		// An empty selection is reported as an exception, which the callers show as a dialog.
		if (items.size() == 0) {
			throw new Exception("그리드를 선택해  주세요 ");
		}

		for (int i = 0; i < items.size(); i++) {
			String retValitate = OrderStatus.validate(items.get(i).getOrder_status(), code);
			if (!retValitate.equals("0")) {
				throw new Exception("선택한 그리드 값" + retValitate);
			}
		}

		items.forEach(d -> {
			d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
			d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
		});

	}
	
	/**
	 * Maps a goods code prefix to a mall code, ignoring case; an unknown prefix or a null code
	 * falls back to the goods keyword. Example: "dmt55" gives "shop9985", "rm12" gives "shop9986",
	 * and "XY9" gives the keyword. A non-null code shorter than its prefix length throws.
	 */
	private String getMallCodeFromGoodsCd(String companyGoodsCd,String  goodsKeyword) {
		if(companyGoodsCd==null) return goodsKeyword;
		
		// Only DMT and FWC use three characters; every other prefix is compared on two.
		int prefixLength = (companyGoodsCd.toUpperCase().startsWith("DMT") || companyGoodsCd.toUpperCase().startsWith("FWC")) ? 3 : 2;
        // 코드의 앞부분을 잘라서 검사
		String prefix = companyGoodsCd.substring(0, prefixLength).toUpperCase();
        switch (prefix) {
            case "DMT":
                return "shop9985";
            case "RM":
                return "shop9986";
            case "OM":
                return "shop9987";
            case "FWC":
                return "shop9990";
            case "AZ":
                return "shop9991";
            case "SF":
                return "shop9989";
            default:
                return goodsKeyword;
        }
	
	}

	/**
	 * Rewrites the order's option text, chosen by selling shop id, into the colon-joined names
	 * used in dosinoption entries. Any exception, such as a missing separator, returns "".
	 */
	private String TrimAndSetOptionNamesByShoppingMall(ShopOrderMstDto orderdto) {
		String value="";
		try {
			switch(orderdto.getShopid()) {
				// Example: "Color/Red, Size/L" splits on ",", takes the text after "/" in each
				// part and gives "Red:L". A single part is not trimmed.
				case "shop0273": {
					String option = orderdto.getP_sku_value();
					if(option.contains(",")) {
						String[] splitValue = option.split(",");
						StringBuilder sb = new StringBuilder();
						for(int i=0; i<splitValue.length; i++) {
							sb.append(splitValue[i].split("/")[1].trim());
							if(i+1 != splitValue.length) sb.append(":");
						}
						value = sb.toString();
						return value;
					}else {
						value = option.split("/")[1];
						return value;
					}
				}
					
				// shop9982 splits on ",", and shop0372 on "/". The parts are trimmed and joined
				// with ":", so "Red, L" gives "Red:L".
				case "shop9982":
				case "shop0372": {
					String gubunza = orderdto.getShopid().equals("shop9982") ? ",":"/";
					if(orderdto.getP_sku_value().contains(gubunza)) {
						String[] splitValue = orderdto.getP_sku_value().split(gubunza);
						StringBuilder sb = new StringBuilder();
						for(int i=0; i<splitValue.length; i++) {
							sb.append(splitValue[i].trim());
							if(i+1 != splitValue.length) sb.append(":");
						}
						value = sb.toString();
						return value;
					}else {
						value = orderdto.getP_sku_value().trim();
						return value;
					}
				}
				// Keeps the text before the first "/" and trims around any ":", so "Red : L/x"
				// gives "Red:L". The result is returned after the block.
				case "shop0106":{

					String optionValue = orderdto.getP_sku_value().split("/")[0];
					
					if(optionValue.contains(":")) {
						String[] splitValue = optionValue.split("/")[0].split(":");
						StringBuilder sb = new StringBuilder();
						for(int i=0; i<splitValue.length; i++) {
							sb.append(splitValue[i].trim());
							if(i+1 != splitValue.length) sb.append(":");
						}
						value = sb.toString();
						
						}else {
							value = optionValue.split("/")[0].trim();
						}
					}
				return value;		
				// Takes the text before the first "/". If that text contains sku_value, only the
				// part after the first ":" is kept: "Color:Red/1" with sku_value "Color" gives
				// "Red".
				case "shop00681":
				case "shop0067":
				case "shop0068":
				case "shop00671": {
					String optionValue = orderdto.getP_sku_value();
					value = optionValue.substring(0, optionValue.indexOf("/"));
					if(value.contains(orderdto.getSku_value())) {
						value = value.split(":")[1];
					}
					return value;
				}
				// shop0055 splits on "/", and shop9984 on newline. Each part's value after ":" is
				// trimmed and joined, so "Color:Red/Size:L" gives "Red:L".
				case "shop0055": 
				case "shop9984":
				{	
					String gubun = orderdto.getShopid().equals("shop0055") ? "/":"\n";
					if(orderdto.getP_sku_value().contains(gubun)) {
						String[] splitValue = orderdto.getP_sku_value().split(gubun);
						StringBuilder sb = new StringBuilder();
						for(int i=0; i<splitValue.length; i++) {
							sb.append(splitValue[i].split(":")[1].trim());
							if(i+1 != splitValue.length) sb.append(":");
						}
						value = sb.toString();	
						return value;
					}else {
						value = orderdto.getP_sku_value().split(":")[1].trim();
						return value;
					}
					
				}			
				// Spaces become ":" only when the dosinoption text contains ":", so "Red L" gives
				// "Red:L".
				case "shop0075":
					if(orderdto.getDosinoption().contains(":")) {
						value = orderdto.getP_sku_value().replace(" ", ":");
						return value;
					}else {
						value = orderdto.getP_sku_value();
					return value;
				}
				// These shops fall through to the parsing below the switch.
				case "shop0003": 
				case "shop00031":
					break;
				default:
					value = orderdto.getP_sku_value();
					return value;
			}
			
			 
			// Example: "opt:Red/L-1" takes "Red/L-1" after the first ":", cuts it at the first "-"
			// and turns "/" into ":", giving "Red:L". Text with no "-" throws and returns "".
			String optionValue = orderdto.getP_sku_value().split(":")[1];
			optionValue = optionValue.substring(0, optionValue.indexOf("-"));
			if(optionValue.contains("/")) {
				value = optionValue.replaceAll("/", ":");
			}else {
				value = optionValue;
			}
			return value;
		} catch (Exception e) {
		return "";
		}
	}
	
	

}
