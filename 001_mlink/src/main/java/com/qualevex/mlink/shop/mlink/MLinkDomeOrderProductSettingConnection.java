/*
 * Sends selected or pending shop orders either to M-Link or to per-wholesale-mall ordering.
 * SendDomeOrder is the screen entry: login type 2 skips the confirmation and picks M-Link for
 * shop0000 or the single-mall path for any other code, while other users confirm and always go to
 * M-Link. The mall paths share one pipeline: load the mall account detail, run a sale and stock
 * check chosen by the shop-code lists, build "``"-separated option strings, drop rows whose
 * dosinstatus is null, then group rows by recipient for DomemallNewOrdersDetail or, in the
 * scheduler path, price them and pass them to MLinkDomeOrderSendConnection.domeSend. The singleton
 * keeps the shell, date range and opener from the last screen call in fields that the
 * dialog-showing helpers read, so those calls must come first.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.ui.DomemallNewOrdersDetail;
import com.qualevex.mlink.Yd.ui.OrderListUpload11stManager;
import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.openqa.selenium.chrome.ChromeDriver;

public class MLinkDomeOrderProductSettingConnection {
	
	/**
	 * One shared instance, so _shell, the dates and _opener are overwritten by each call rather
	 * than held per call.
	 */
	static MLinkDomeOrderProductSettingConnection instance = new MLinkDomeOrderProductSettingConnection();
	public static MLinkDomeOrderProductSettingConnection get() {
		return instance;
	}
	private String title = "주문연동";
	private Shell _shell;
	private DateTime _dateTime_from,_dateTime_to;
	OrderListUpload11stManager _opener;
	private String token = "";
	/**
	 * Shops whose detail dialog is built with the browser driver as an extra argument.
	 */
	List<String> dtlOpenNeedDriverShop = Arrays.asList("shop0286", "shop9991", "shop9990","shop9989","shop9987","shop9986","shop9985","shop9988");
	/**
	 * Shops routed to SalesNSoldCheckMap; this list is checked first, so a code placed in more
	 * than one list takes this route.
	 */
	List<String> dosinShops = Arrays.asList("shop0283","shop0284","shop7777");
	/**
	 * Shops routed to SalesNSoldCheckDataSource, whose rows are then also passed through
	 * dataSourceAfterSetting.
	 */
	List<String> soldCheckShopsDataSource = Arrays.asList("shop0316","shop5001","shop0319","shop9995");
	
	
	/**
	 * Stores the shell, dates and opener in fields before branching, because the send and validate
	 * helpers read them from there instead of taking parameters.
	 */
	public void SendDomeOrder(OrderListUpload11stManager opener, String shopcd,String shopseq, Shell shell, GridItem[] gridItems,
			 DateTime dateTime_from, DateTime dateTime_to) {
		_shell = shell;
		_dateTime_from = dateTime_from;
		_dateTime_to = dateTime_to;
		_opener = opener;
		
		
		//관리자용 어카운트 
		if(YDMASessonUtil.getLoginType() == 2 ) {
			//확인 팝업 없이 바로 처리함.
			if(shopcd.equals("shop0000")) {
				sendMLinkOrder(gridItems);
			}else {
				sendDomeOrderEach(shopseq,shopcd,gridItems);
			}
		}else {
			// Non-admin users only ever reach M-Link, and only after answering Yes.
			if(MessageDialog.openQuestion(shell, title, "M-Link 전송 하시겠습니까?")) {
				//mlink 전송
				sendMLinkOrder(gridItems);
			}
		}
	}
	
	//선택한 주문을 M-Link로 전송하고 주문 상태를 201로 변경해준다.
	private void sendMLinkOrder(GridItem[] gridItems) {
		//모든 MLink 대상 주문처리 코드	
		int brandcd = 1;	//화주		
		if(brandcd == -1) {
			MessageDialog.openInformation(_shell, title, "회사선택 상태에서는 검색만 가능합니다.\n 주문 보내기 및 가저오기는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// The try-with-resources closes the loading bar even when validation throws, and any
		// exception thrown outside the per-order loop ends up in one dialog.
		try(IShopProgress loading = new ShopLoadingBar(_shell)){
			// Throws on an empty selection or any row whose status code "500" rejects, so nothing
			// is sent; on success it also stamps the date range on each row.
			commandOrderValidate(gridItems,"500",_dateTime_from,_dateTime_to);
			
			List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
			Arrays.stream(gridItems).forEach(d-> list.add((ShopOrderMstDto) d.getData()));
			
			List<ShopOrderMstDto> sent = new ArrayList<ShopOrderMstDto>();
			// Each order is sent on its own: a failure shows its message and the loop goes on, so
			// a selection can be partly sent.
			for (ShopOrderMstDto item : list) {
				try {
					ShopOrderDao.get().SendMLinkAutoProcessing(brandcd,Integer.valueOf(item.getOrdseq()),item.getShop_userid());
					sent.add(item);
				} catch (Exception e) {
					MessageDialog.openInformation(_shell, title, e.getMessage());
				}
			}
			// Example: 3 orders selected and 1 fails, so no success message is shown, yet the 2
			// that went through still get status 201 below.
			if(sent.size() == list.size()) {
				MessageDialog.openInformation(_shell, title, "M-Link전송이 정상적으로 완료되었습니다.");
			}
			// Status 201 is set after the loop only for orders whose send succeeded.
			if(sent.size() > 0) {
				ShopOrderDao.get().setShopOrderMstChange(sent,"201");
			}
		}catch(Exception ex) {
			MessageDialog.openInformation(_shell, title, ex.getMessage());
		}	
	}
	
	//도매몰별 주문 처리
	private void sendDomeOrderEach(String shopseq,String shopcd,GridItem[] gridItems){
		try(IShopProgress loading = new ShopLoadingBar(_shell)){
			commandOrderValidate(gridItems,"500",_dateTime_from,_dateTime_to);
			List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
			
			for (int i = 0; i < gridItems.length; i++) {
				ShopOrderMstDto dto = (ShopOrderMstDto)gridItems[i].getData();
				list.add(dto);
			}
			
			// Account detail for this shop code and sequence; it is passed to the stock checks and
			// to the detail dialog.
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, shopseq);
			Map<String,ProductResultDto> dosinList = new HashMap<String,ProductResultDto>();
			List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
			//optionSetting처리
			ChromeDriver driver=null;
			// The route is chosen by list membership in this order, and only the last branch asks
			// for a driver.
			if(dosinShops.contains(shopcd)) {
				//판매중지 및 품절 처리.
				dosinList = SalesNSoldCheckMap(list,shopcd);
				for (String key : dosinList.keySet()) {
					datasource.addAll(dosinList.get(key).items);
				}
			}else if(soldCheckShopsDataSource.contains(shopcd)) {
				datasource = SalesNSoldCheckDataSource(list,shopcd,dto);
			}else {
				driver = getDriver(dto, shopcd);
				list = SalesNSoldCheck(list,shopcd,dto,driver);
			}
			// Rows from a data source fill cost, delivery and status fields; without any,
			// optionSetting rebuilds the option string from the existing dosinoption instead.
			if (datasource.size() > 0){
				shopOptionSetting(list,datasource);
				if(soldCheckShopsDataSource.contains(shopcd)){
					dataSourceAfterSetting(list, datasource);
				}
			}else{
				list = optionSetting(list);
			}
			//품절,판매중지 제공않함.
			list = list.stream().filter(d->(d.getDosinstatus() != null)).collect(Collectors.toList());
			
			// Thrown here so the catch shows it as a dialog instead of opening an empty detail
			// window.
			if(list.size() == 0) {
				throw new Exception("주문할 상품이 없습니다.해당 도매몰 사이트에서 상품을 확인부탁드립니다.");
			}
			
			//수령인 정보별로 묶기
			List<String> keys = list.stream().filter(d->(d.getDosinstatus() != null)).map(p->p.getReceive_name()+""+p.getReceive_cel()+""+p.getReceive_tel()+""+p.getReceive_addr()).distinct().collect(Collectors.toList());
			// The key joins name, mobile, phone and address with no separator, and a null part
			// becomes the text "null"; keys keeps first-seen order, which the grouping map does
			// not.
			Map<String, List<ShopOrderMstDto>> mapList= list.stream().collect(Collectors.groupingBy(p->p.getReceive_name()+""+p.getReceive_cel()+""+p.getReceive_tel()+""+p.getReceive_addr()));	
			
			DomemallNewOrdersDetail domeNewOrdersDtl;
			// Only these shops get the driver handed to the detail dialog.
			if(dtlOpenNeedDriverShop.contains(shopcd)) {
				domeNewOrdersDtl = new DomemallNewOrdersDetail(_shell,_opener,mapList,keys,dto,driver);
			}else {
				domeNewOrdersDtl = new DomemallNewOrdersDetail(_shell,_opener,mapList,keys,dto);
			}
			domeNewOrdersDtl.open();
		}catch(Exception ex) {
			MessageDialog.openInformation(_shell, title, ex.getMessage());
		}	
	}
	
	//전체 도매몰 주문 보내기
	public void SendDomeOrderAll(OrderListUpload11stManager opener,Shell shell, List<ShopOrderMstDto> order_list,DateTime dateTime_from, DateTime dateTime_to) throws Exception {
		// Only status "100" rows go on; a null status throws NullPointerException here, before any
		// state is set.
		order_list = order_list.stream().filter(p->p.getOrder_status().equals("100")).collect(Collectors.toList());	//100상태 
		if(order_list.size() == 0) return;
		_shell = shell; _opener = opener;
		
		order_list.forEach(d-> {
			// Both dates are stamped on every remaining row before grouping by mall.
			d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from)); 
			d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
		});
		
		//각사이트 분류 및 목록
		List<String> malls = order_list.stream().map(p->getMallCodeFromGoodsCd(p.getCompayny_goods_cd(),p.getGoods_keyword())).distinct().collect(Collectors.toList());
		// Grouped with the same key function as malls, so every mall in malls has a list here.
		Map<String, List<ShopOrderMstDto>> order_mapList= order_list.stream().collect(Collectors.groupingBy(p->getMallCodeFromGoodsCd(p.getCompayny_goods_cd(),p.getGoods_keyword())));
		
		List<ShopOrderMstDto> ordList = new ArrayList<ShopOrderMstDto>();
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		Map<String,ProductResultDto> dosinList = new HashMap<String,ProductResultDto>();
		List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
		// Maps each mall's account detail to that mall's surviving rows; the detail dialog
		// receives the whole map.
		Map<ShoppingMallDetailDto,List<ShopOrderMstDto>> dtoMap = new HashMap<ShoppingMallDetailDto,List<ShopOrderMstDto>>();
		for (String mall : malls) {
			// A failure for one mall prints the trace and skips it: its rows go into neither
			// ordList nor dtoMap, and the other malls still run.
			try {
				ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);
				list = order_mapList.get(mall);
				
				//상품마다 옵션설정 및 옵션 가격 설정		
				if(dosinShops.contains(mall)) {
					//판매중지 및 품절 처리.
					dosinList = SalesNSoldCheckMap(list,mall);
					for (String key : dosinList.keySet()) {
						datasource.addAll(dosinList.get(key).items);
					}
				}else if(soldCheckShopsDataSource.contains(mall)) {
					datasource = SalesNSoldCheckDataSource(list,mall,dto);
				}else {
					list = SalesNSoldCheck(list,mall,dto,getDriver(dto,mall));
				}
				// Safe per mall only because datasource is reset after each mall, so an earlier
				// mall's items never count here.
				if(datasource.size() > 0 ) {
					shopOptionSetting(list,datasource);
					if(soldCheckShopsDataSource.contains(mall)){
						dataSourceAfterSetting(list, datasource);
					}
				}else{
					list = optionSetting(list);
				}
				
				//품절,판매중지 제공않함.
				list = list.stream().filter(d->(d.getDosinstatus() != null)).collect(Collectors.toList());
				//주문할 로우 및 사이트 보관
				ordList.addAll(list);
				dtoMap.put(dto,list);
			}catch(Exception ex) {
				ex.printStackTrace();
			}
			// The reset runs after failing malls too, since it sits outside the try.
			datasource = new ArrayList<ProductItemDto>();
		} 
		//수령인 정보별로 데이터 정리.
		List<String> keys = ordList.stream().filter(d->(d.getDosinstatus() != null)).map(p->p.getReceive_name()+""+p.getReceive_cel()+""+p.getReceive_tel()+""+p.getReceive_addr()).distinct().collect(Collectors.toList());
		Map<String, List<ShopOrderMstDto>> mapList= ordList.stream().collect(Collectors.groupingBy(p->p.getReceive_name()+""+p.getReceive_cel()+""+p.getReceive_tel()+""+p.getReceive_addr()));
		// The loop below always assigns this, because malls is non-empty once order_list passed
		// the empty check.
		DomemallNewOrdersDetail domeNewOrdersDtl = null;
		// Each pass rebuilds the dialog until a mall that needs a browser driver is reached; that
		// dialog, or else the one built for the last mall, is opened. Every
		// dialog shares mapList, keys and dtoMap covering all malls.
		for (String mall : malls) {
			ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);
			if(dtlOpenNeedDriverShop.contains(mall)) {
				domeNewOrdersDtl = new DomemallNewOrdersDetail(_shell,_opener,mapList,keys,dtoMap,getDriver(dto,mall));
				break;
			}else {
				domeNewOrdersDtl = new DomemallNewOrdersDetail(_shell,_opener,mapList,keys,dtoMap);
			}
		}
		domeNewOrdersDtl.open();		
	}	
	
	//모든 도매 스케쥴.
	public void SendDomeOrderAllByScheduller(List<ShopOrderMstDto> order_list,String start,String end) throws Exception {
		// Same status "100" filter as the screen path; the scheduler gets date strings, so no
		// DateTime conversion is needed.
		order_list = order_list.stream().filter(p->p.getOrder_status().equals("100")).collect(Collectors.toList());	//100상태 
		if(order_list.size() == 0) return;
		order_list.forEach(d-> {d.setStartDt(start); d.setEndDt(end);});
		
		//각사이트 분류 및 목록
		List<String> malls = order_list.stream().map(p->getMallCodeFromGoodsCd(p.getCompayny_goods_cd(),p.getGoods_keyword())).distinct().collect(Collectors.toList());
		Map<String, List<ShopOrderMstDto>> order_mapList= order_list.stream().collect(Collectors.groupingBy(p->getMallCodeFromGoodsCd(p.getCompayny_goods_cd(),p.getGoods_keyword())));
		List<ShopOrderMstDto> ordList = new ArrayList<ShopOrderMstDto>();
		List<ShopOrderMstDto> list = new ArrayList<ShopOrderMstDto>();
		Map<String,ProductResultDto> dosinList = new HashMap<String,ProductResultDto>();
		List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
		Map<ShoppingMallDetailDto,List<ShopOrderMstDto>> dtoMap = new HashMap<ShoppingMallDetailDto,List<ShopOrderMstDto>>();
		for (String mall : malls) {
			try {
				ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);
				list = order_mapList.get(mall);
				
				//상품마다 옵션설정 및 옵션 가격 설정		
				if(dosinShops.contains(mall)) {
					//판매중지 및 품절 처리.
					dosinList = SalesNSoldCheckMap(list,mall);
					for (String key : dosinList.keySet()) {
						datasource.addAll(dosinList.get(key).items);
					}
				}else if(soldCheckShopsDataSource.contains(mall)) {
					datasource = SalesNSoldCheckDataSource(list,mall,dto);
				}else {
					list = SalesNSoldCheck(list,mall,dto,getDriver(dto,mall));
				}
				if(datasource.size() > 0 ) {
					shopOptionSetting(list,datasource);
					if(soldCheckShopsDataSource.contains(mall)){
						dataSourceAfterSetting(list, datasource);
					}
				}else{
					list = optionSetting(list);
				}
				//품절,판매중지 제공않함.
				list = list.stream().filter(d->(d.getDosinstatus() != null)).collect(Collectors.toList());
				//주문할 로우 및 사이트 보관
				ordList.addAll(list);
				dtoMap.put(dto,list);
			}catch(Exception ex) {
				ex.printStackTrace();
			}
			datasource = new ArrayList<ProductItemDto>();
		}
		// Sets won_cost and the selected option on each row and removes rows whose option cannot
		// be matched, all before sending.
		preSettingBeforeDomeSend(ordList);
		// malls is non-empty here thanks to the early return, so the first mall's detail and
		// driver are the ones passed to the send.
		ShoppingMallDetailDto dto = ShopCommonDao.get().getShopDtlOneIdWithDome(malls.get(0));
		MLinkDomeOrderSendConnection.get().domeSend(ordList,null,null,dtoMap,dto,getDriver(dto,malls.get(0)));		
	}
	
	//도매몰로 전송 하기 전에 먼저 세팅해야 될 거 세팅 해주기
	private void preSettingBeforeDomeSend(List<ShopOrderMstDto> ordList) {
		// Rows to drop are collected and removed after the loop, because removing inside the
		// for-each would throw ConcurrentModificationException.
		List<ShopOrderMstDto> remove = new ArrayList<ShopOrderMstDto>();
		List<String> remove_orderNos = new ArrayList<String>();
		for (ShopOrderMstDto dto : ordList) {
			String[] optionList = dto.getDosinoption().split("``");//옵션 "``"이 있으면 옵션 선택이고, 아니면 파싱된 옵션임.
			// Example: "옵션선택``" splits to just ["옵션선택"], since split drops trailing empty strings,
			// so a single-item row skips option matching and gets the basic cost.
			if(optionList.length == 1) {
				//이렇게 처리되면 옵션선택이 단품인 상태 
				basicWonCostSetting(dto);
				continue;
			}
			String shopOption = TrimAndSetOptionNamesByShoppingMall(dto);
			// Takes the first priced option entry that contains the shop's option text. Entry 0 is the
			// "옵션선택" header written by optionSetting or shopOptionSetting.
			int index = Arrays.stream(optionList).filter(s -> !shopOption.isEmpty() && s.contains("+") && s.contains(shopOption)).findFirst().map(s -> Arrays.asList(optionList).indexOf(s)).orElse(-1);
			if(index != -1) {
				String selectedOption = optionList[index];
				// Example entry "Red:L+500": the option name "Red:L" is stored as p_sku_value2 and
				// 500 is the surcharge.
				dto.setP_sku_value2(selectedOption.substring(0, selectedOption.indexOf("+")));
				// Example: goods cost 10000 with "+500" and sale count 2 gives 21000; non-numeric
				// text throws NumberFormatException, which the scheduler path does not catch.
				int price_add = (Integer.parseInt(dto.getDsGoods_cost()) + Integer.parseInt(selectedOption.substring(selectedOption.indexOf("+")+1))); 
				price_add = Integer.parseInt(dto.getSale_cnt()) * price_add;
				// A "무료" delivery method adds the wholesale delivery cost once per order, not per
				// unit: 21000 plus 3000 gives 24000.
				if(dto.getDelivery_method_str2().equals("무료")) {
					dto.setWon_cost(String.valueOf(price_add+Integer.parseInt(dto.getDsdelv_cost())));
				}else {
					dto.setWon_cost(String.valueOf(price_add));
				}
			}
			else {
				//옵션이 맞지 않는 주문은 제외
				remove.add(dto);
				remove_orderNos.add(dto.getOrder_id());
				continue;
			}
		}
		if(remove.size() > 0) {
			// Reports the skipped count and order numbers on the progress bar instead of failing
			// the whole batch.
			YDMAProgressBar.get().setValue("옵션 설정이 안맞는 "+remove.size()+"건은 제외하고 주문합니다. [주문번호 : "+String.join(", ", remove_orderNos)+" ]",0);
			ordList.removeAll(remove);
		}
	}
	
	
	/**
	 * Example: goods cost 10000 and sale count 3 give 30000, or 33000 when the method is "무료" and
	 * the delivery cost is 3000.
	 */
	private void basicWonCostSetting(ShopOrderMstDto orderdto) {
		//기본정보설정
		int sale_cnt = Integer.parseInt(orderdto.getSale_cnt());
		if(orderdto.getDelivery_method_str2().equals("무료")) {
			orderdto.setWon_cost(String.valueOf((Integer.parseInt(orderdto.getDsGoods_cost()) * sale_cnt) + Integer.parseInt(orderdto.getDsdelv_cost())));
		}else {
			orderdto.setWon_cost(String.valueOf((Integer.parseInt(orderdto.getDsGoods_cost()) * sale_cnt)));
		}
	}
	
	/**
	 * Pairs rows by position, so list must follow the same order as datasource and be at least as
	 * long, or get(i) throws IndexOutOfBoundsException.
	 */
	private void dataSourceAfterSetting(List<ShopOrderMstDto> list,List<ProductItemDto> datasource) {
		for (int i = 0; i < datasource.size(); i++) {
			// Delivery type "1" zeroes the order's delivery cost; a delivery amount longer than
			// one character marks order_etc_3 as "유료".
			if(datasource.get(i).getDelivery_type().equals("1")) {
				list.get(i).setDelv_cost("0");
			}
			if(datasource.get(i).getDelivery_amount().length()>1) {
				list.get(i).setOrder_etc_3("유료");
			}
			// Status "1" or "2" gives "품절" and any other status gives "판매중"; both are non-null, so
			// the rows pass the later null filter.
			if(datasource.get(i).getStatus().equals("1") || datasource.get(i).getStatus().equals("2")) {
				list.get(i).setDosinstatus("품절");
			}else {
				list.get(i).setDosinstatus("판매중");
			}
		}
	}
	


	private Map<String,ProductResultDto> SalesNSoldCheckMap(List<ShopOrderMstDto> list, String shopcd) throws Exception {
		//도신
		return new HashMap<String,ProductResultDto> ();
	}
	
	private List<ProductItemDto> SalesNSoldCheckDataSource(List<ShopOrderMstDto> list, String shopcd, ShoppingMallDetailDto dto) throws Exception {
		List<ProductItemDto> datasource = new ArrayList<ProductItemDto>();
		switch (shopcd) {
		case "shop0316":
			break;
		}
		return datasource;
	}
	

	private ChromeDriver getDriver(ShoppingMallDetailDto dto,String shopcd) throws Exception {
		if(shopcd.equals("shop0120")) return null;
		ChromeDriver driver=null;
		String id_input = dto.getShoppingid(); String pw_input = dto.getPassword();
		switch (shopcd) {
			case "shop0286":
				break;
		 }
		return driver;
	}
	
	private List<ShopOrderMstDto> SalesNSoldCheck(List<ShopOrderMstDto> list,String shopcd, ShoppingMallDetailDto dto,ChromeDriver driver) throws Exception {
		Map<String,Object> result = new HashMap<String,Object>();
		// shop0120 skips the cookie step, matching getDriver, which returns before reading account
		// fields for that shop.
		if(!shopcd.equals("shop0120")) {
			ChromeScript.get().getCookies(driver);
		}
		
		switch (shopcd) {
			case "shop0286":
				break;
		 }
		
		return list;
	}
	
	/**
	 * Matches each order to the first data-source item whose icode equals the order's company
	 * goods code.
	 */
	private void shopOptionSetting(List<ShopOrderMstDto> list, List<ProductItemDto> datasource) throws Exception{
		for (ShopOrderMstDto listDto : list) {
			String optinon = "옵션선택``";
			ProductItemDto item = datasource.stream().filter(d->d.getIcode().equals(listDto.getCompayny_goods_cd())).findAny().orElse(null);
			// A missing item shows a dialog per order, which needs _shell to be set, and leaves
			// that row's fields unchanged.
			if(item==null) {
				MessageDialog.openInformation(_shell, title, "" + listDto.getCompayny_goods_cd() +" 해당 상품은 존재 하지 않습니다.");
				continue;
			}
			listDto.setWon_cost(item.getPrice());
			// Takes the first image, so an empty image array throws ArrayIndexOutOfBoundsException
			// and aborts the whole setting pass.
			listDto.setOrdimg(item.getImg()[0]);
			listDto.setDsdelv_cost(String.valueOf(item.getDelivery_amount()));
			listDto.setVendorId(item.getVender_code());
			listDto.setDsGoods_cost(item.getPrice());
			listDto.setDsdelv_type(item.getDelivery_type());
			listDto.setDsdelv_qty(item.getDelivery_qty());
			listDto.setOrder_etc_9(item.getIsreturn());	//반품여부 
			if (item.getIcode().equals(listDto.getCompayny_goods_cd())) {
				// Status 0 maps to an empty, non-null text, so normal items survive the
				// dosinstatus null filter.
				listDto.setDosinstatus(getProductStatus(Integer.parseInt(item.getStatus())));
				String optionString = item.getSelect_option();
				// Only an empty select_option gets the single "옵션선택``" value; otherwise
				// dosinoption keeps its prior contents.
				if(optionString.isEmpty()) {
					listDto.setDosinoption(optinon);	//단품
				}
			}
		}
	}
	
	
	/**
	 * Rebuilds dosinoption as a "옵션선택``" header followed by one "``"-ended entry per option, and
	 * returns every row with none dropped.
	 */
	private List<ShopOrderMstDto> optionSetting(List<ShopOrderMstDto> list){
		List<ShopOrderMstDto> ret = new ArrayList<ShopOrderMstDto>();
		for (ShopOrderMstDto dto : list) {
			String optinon = "옵션선택``";
			List<MLinkOption> options = MLinkCommon.get().getOptionList(dto.getDosinoption()).options;
			for (MLinkOption option : options) {
				// The surcharge is the option price minus the goods cost: goods 10000 and option
				// 10500 named "Red" and "L" give the entry "Red:L+500``".
				int optionPrice = option.getOptionPrice()- Integer.parseInt(dto.getDsGoods_cost());
				// An option with an empty first name adds only the separator, and a missing second
				// name gives the form "Red+500".
				optinon += !option.getOptionName1().equals("") ? option.getOptionName1().concat(option.getOptionName2().equals("") ? "+"+optionPrice:":"+option.getOptionName2()+"+"+optionPrice) : "";
				optinon += "``";
			}
			dto.setDosinoption(optinon);
			ret.add(dto);
		}
		return ret;
	}
	
	/**
	 * Codes 1 to 3 share one "not on sale" text; 0 and any unlisted code return an empty string.
	 */
	private String getProductStatus(int status) {
		String value = "";
		switch (status) {
		case 0:
			value = "";							//정상
			break;
		case 1:
			value = "현재 판매중인 상품이 아닙니다.";	//일시 품절
			break;
		case 2: 
			value = "현재 판매중인 상품이 아닙니다.";	//판매중지
			break;
		case 3:
			value = "현재 판매중인 상품이 아닙니다.";	//삭제
			break;
		}
		return value;
	}
	

	
	
	//그리드의 주문서 상태를 체크하여 처리할 수 없는 상태이면 예외를 던진다.
 	private void commandOrderValidate(GridItem[] griditems, String code ,DateTime dateTime_from, DateTime dateTime_to) throws Exception {
 		List<ShopOrderMstDto> items = Arrays.stream(griditems).map(d->(ShopOrderMstDto)d.getData()).collect(Collectors.toList());
 		if(items.size()==0) {
 			throw new Exception("그리드를 선택해  주세요 ");
 		}
 		for(int i=0;i<items.size();i++) {
 			// Any result other than "0" is the rejection text for that status, and the first
 			// rejected row stops validation.
 			String retValitate = OrderStatus.validate(items.get(i).getOrder_status(),code);
 			if(!retValitate.equals("0")) {
 				throw new Exception("선택한 그리드 값"+retValitate);
 			}
 		}
 		// Dates are stamped only after every row passes, so a rejected selection leaves no row
 		// changed.
 		items.forEach(d-> {
 			d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from)); 
 			d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
 		});
	}
	
	//취합본 자동주문 처리 - 상품코드 접두어(DMT, FWC는 3자리, 그 외 2자리)로 도매몰 코드를 구한다.
	private String getMallCodeFromGoodsCd(String companyGoodsCd,String goodsKeyword){
		if(companyGoodsCd == null) return goodsKeyword;

		// Example: "dmt123" gives prefix "DMT" and shop9985, and "az9" gives "AZ" and shop9991; a
		// one-character code makes substring throw.
		int prifiexLength = (companyGoodsCd.toUpperCase().startsWith("DMT") || companyGoodsCd.toUpperCase().startsWith("FWC")) ? 3 : 2;
		switch (companyGoodsCd.substring(0, prifiexLength).toUpperCase()) {
		case "FWC":
			return "shop9990";
		case "AZ":
			return "shop9991";
		case "DMT":
			return "shop9985";
		case "OM":
			return "shop9987";
		case "RM":
			return "shop9986";
		case "SF":
			return "shop9989";
		default:
			return goodsKeyword;
		}
	}

	/**
	 * Builds the option text that preSettingBeforeDomeSend looks for inside the priced entries,
	 * mostly with parts joined by ":".
	 */
	private String TrimAndSetOptionNamesByShoppingMall(ShopOrderMstDto orderdto) {
		String value = "";
		try {
			switch(orderdto.getShopid()) {
			case "shop0003":
			case "shop00031": {
				// Example: "Size:Red/L-1" keeps "Red/L-1", cuts at "-" to "Red/L", then becomes
				// "Red:L"; a value with no "-" throws and yields "".
				String optionValue = orderdto.getP_sku_value().split(":")[1];
				optionValue = optionValue.substring(0, optionValue.indexOf("-"));
				if(optionValue.contains("/")) {
					value = optionValue.replaceAll("/",":");
				}else {
					value = optionValue;
				}		
				break;
			}
			case "shop0372":
			case "shop9982": {
				// shop9982 splits on commas and shop0372 on slashes; parts are trimmed and joined
				// with ":", so "Red , L" becomes "Red:L".
				String gubunza = orderdto.getShopid().equals("shop9982")  ? ",":"/"; 
				if(orderdto.getP_sku_value().contains(gubunza)) {
					String[] splitValue = orderdto.getP_sku_value().split(gubunza);
					
					StringBuilder sb = new StringBuilder();
					for(int i=0; i<splitValue.length; i++) {
						sb.append(splitValue[i].trim());
						if(i+1 != splitValue.length)
							sb.append(":");
					}
					value = sb.toString();
				}else {
					value=orderdto.getP_sku_value().trim();
				}
				break;
			}
			case "shop0106": {
				// Only the text before the first "/" is kept, then split on ":" and trimmed; "Red
				// : L/extra" gives "Red:L".
				String optionValue = orderdto.getP_sku_value().split("/")[0];
				if(optionValue.contains(":")) {
					String[] splitValue = optionValue.split("/")[0].split(":");
					StringBuilder sb = new StringBuilder();
					for(int i=0; i<splitValue.length; i++) {
						sb.append(splitValue[i].trim());
						if(i+1 != splitValue.length)
							sb.append(":");
					}
					value = sb.toString();
				}else {
					value = optionValue.split("/")[0].trim();
				}
				break;
			}
			case "shop0273": {
				String optionValue = orderdto.getP_sku_value();
				if(optionValue.contains(",")) {
					String[] splitValue = optionValue.split(",");
					StringBuilder sb = new StringBuilder();
					for(int i=0; i<splitValue.length; i++) {
						// Each comma part keeps the text after its first "/": "c/Red,s/L" gives
						// "Red:L"; a part with no "/" throws and yields "".
						sb.append(splitValue[i].split("/")[1].trim());
						if(i+1 != splitValue.length)
							sb.append(":");
					}
					value = sb.toString();
				}else {
					value = optionValue.split("/")[1];
				}
				break;
			}
			case "shop0055":
			case "shop9984": {
				// shop0055 separates parts with "/", shop9984 with newlines; each part keeps the
				// text after ":", so "Color:Red/Size:L" gives "Red:L".
				String gubun = ("shop0055").equals(orderdto.getShopid()) ? "/" : "\n";  
				if(orderdto.getP_sku_value().contains(gubun)) {
					String[] splitValue = orderdto.getP_sku_value().split(gubun);
					StringBuilder sb = new StringBuilder();
					for(int i=0; i<splitValue.length; i++) {
						sb.append(splitValue[i].split(":")[1].trim());
						if(i+1 != splitValue.length)
							sb.append(":");
					}
					value = sb.toString();
				}else {
					value=orderdto.getP_sku_value().split(":")[1].trim();
				}
				break;
			}
			case "shop0067":
			case "shop0068":
			case "shop00671":
			case "shop00681": {
				String optionValue = orderdto.getP_sku_value();
				// Keeps the text before the first "/", and a value without "/" throws and yields
				// ""; when that text contains sku_value, only the part after ":" is kept.
				value = optionValue.substring(0, optionValue.indexOf("/"));
				if(value.contains(orderdto.getSku_value())) {
					value = value.split(":")[1];
				}
				break;
			}
			case "shop0075":
				// Spaces become ":" only when the stored option list itself uses ":" in names.
				if (orderdto.getDosinoption().contains(":")) {
					value = orderdto.getP_sku_value().replace(" ", ":");
				}else {
					value = orderdto.getP_sku_value();
				}
				break;
			default:
				value = orderdto.getP_sku_value();
				break;
			}
		}catch(Exception e) {
			return "";
		}
		return value;
	}

}
