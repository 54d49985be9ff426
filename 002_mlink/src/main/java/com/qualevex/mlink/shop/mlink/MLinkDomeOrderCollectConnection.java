/*
 * Collects order status and invoice data from wholesale shop integrations and saves the orders
 * that come back successful. CollectDomeOrder either calls one shop's handler for the selected
 * grid rows or runs getMLinkOrddtl's delivery-code update. CollectDomeOrderAll groups orders by
 * mall code and runs CollectDomeOrderAllEach per mall, which calls getDomeOrderList to dispatch to
 * the shop handler and then saves rows with result code "1". CollectDomeOrderAllSync follows the
 * same route through syncDomeOrders to save suspected duplicate orders. All entry points share one
 * instance whose shell, opener and date fields must be set by an entry point before the private
 * helpers read them.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.shop.common.ChromeScript;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderDao;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.domaemart.DomaemartCommon;
import com.qualevex.mlink.shop.domeatoz.DomeAtozOrderCommon;
import com.qualevex.mlink.shop.domechanggo.DomechanggoCommon;
import com.qualevex.mlink.shop.domeggook.DomeggookCommon;
import com.qualevex.mlink.shop.domesin.DomesinCommon;
import com.qualevex.mlink.shop.domesin.DomesinLogin;
import com.qualevex.mlink.shop.domesin.DomesinSessonUtil;
import com.qualevex.mlink.shop.feelwoo.FeelwooCommon;
import com.qualevex.mlink.shop.funnshopping.FunNOrderCommon;
import com.qualevex.mlink.shop.hubseller.HubsellerCommon;
import com.qualevex.mlink.shop.onchannel.OnChannelCommon;
import com.qualevex.mlink.shop.onnme.OnnmeCommon;
import com.qualevex.mlink.shop.ownerclan.OwnerClanCommon;
import com.qualevex.mlink.shop.roomnoffice.RoomNOfficeCommon;
import com.qualevex.mlink.shop.sellerfriend.SellerfriendCommon;
import com.qualevex.mlink.shop.sellmall.SellmallCommon;
import com.qualevex.mlink.shop.threemro.ThreeMroCommon;
import com.qualevex.mlink.shop.tobizon.TobizonOrderCommon;
import com.qualevex.mlink.shop.zentrade.ZentradeCommon;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.ui.OrderListUpload11stManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * Works as a singleton whose fields hold the state of the latest call, so each entry point
 * overwrites what the previous one left.
 */
public class MLinkDomeOrderCollectConnection {

	/**
	 * Created eagerly when the class loads; get() always returns this same object.
	 */
	static MLinkDomeOrderCollectConnection instance = new MLinkDomeOrderCollectConnection();

	public static MLinkDomeOrderCollectConnection get() {
		return instance;
	}

	/**
	 * Used as the caption of every MessageDialog this class opens.
	 */
	String title = "주문연동";
	/**
	 * Set by CollectDomeOrder, and by the two bulk entry points only when not run from the
	 * scheduler; dialogs and the private helpers read it.
	 */
	private Shell _shell;
	/**
	 * The two date widgets are read by getMLinkOrddtl, so CollectDomeOrder must store them before
	 * branching.
	 */
	private DateTime _dateTime_from;
	private DateTime _dateTime_to;
	/**
	 * Its bindData() refreshes the grid once results are saved.
	 */
	OrderListUpload11stManager _opener;

	/**
	 * Fields are stored first because both branches read them. With login type 2 and a shop code
	 * other than "shop0000", the per-shop API path runs; in every other case only the
	 * delivery-code update in getMLinkOrddtl runs.
	 */
	public void CollectDomeOrder(OrderListUpload11stManager opener, String shopcd, String shopseq, Shell shell,
			GridItem[] gridItems, DateTime dateTime_from, DateTime dateTime_to) {
		_shell = shell;
		_dateTime_from = dateTime_from;
		_dateTime_to = dateTime_to;
		_opener = opener;
		if (YDMASessonUtil.getLoginType() == 2) {
			if (shopcd.equals("shop0000"))
				getMLinkOrddtl();
			else
				CollectDomeOrderEach(shopcd, shopseq, gridItems);
		}
		else
			getMLinkOrddtl();
	}

	/**
	 * 도매몰 개별 API 주문연동 처리
	 * 
	 * @param shopcd
	 * @param shopseq
	 * @param gridItems
	 */
	private void CollectDomeOrderEach(String shopcd, String shopseq, GridItem[] gridItems) {
		// An empty selection stops here with a notice, before validation or any progress bar.
		if (gridItems == null || gridItems.length == 0) {
			MessageDialog.openInformation(_shell, title, "선택된 내용이 없습니다. 확인 후에 진행하여 주시기 바랍니다.");
			return;
		}
		try {
			// Throws, with the message shown by the catch below, if any selected status is not
			// allowed for code "501". It also writes the date range into the DTOs, and because
			// getData() returns the objects held by the grid items, the list built next carries
			// those dates.
			commandOrderValidate(gridItems, "501", _dateTime_from, _dateTime_to);
			// Duplicate-suspect rows are dropped here as well, so the progress total counts only
			// the orders actually sent.
			List<ShopOrderMstDto> list = Arrays.stream(gridItems).map(d -> (ShopOrderMstDto) d.getData())
					.filter(d -> !d.getDs_order_status().equals("중복 주문 의심"))
					.collect(Collectors.toList());
			// Progress is sized by the order count; the second call replaces the label with only
			// the shop prefix.
			YDMAProgressBar.get().start(this.getMessage(shopcd, true), list.size(), 100, true);
			YDMAProgressBar.get().setValue(this.getMessage(shopcd, false), 0);

			// With isAll false and no console, every order is filed under the account number given
			// by shopseq, and messages go to dialogs instead of a console.
			list = getDomeOrderList(list, shopcd, shopseq, null, false);

			// 주문 결과 업데이트
			list = list.stream().filter(d -> d.getResult_code() != null && d.getResult_code().equals("1"))
					.collect(Collectors.toList());
			if (list.size() > 0)
				ShopOrderDao.get().SaveOrUpdate(list);

			// The grid is refreshed even when nothing was saved.
			_opener.bindData();
		} catch (Exception e) {
			MessageDialog.openInformation(_shell, title, e.getMessage());
		}
	}

	/**
	 * 도매몰의 API 주문연동 코드 부분
	 * 
	 * @param list
	 * @param shopcd
	 * @param shopseq
	 * @param console
	 * @param isAll
	 * @return
	 */
	private List<ShopOrderMstDto> getDomeOrderList(List<ShopOrderMstDto> list, String shopcd, String shopseq, YDMAProgressBar console,
			boolean isAll) {
		// Collects the handlers' results into this list. If an exception stops the run, the orders
		// gathered before it are still returned, so a caller may save a partial result.
		List<ShopOrderMstDto> retList = new ArrayList<>();
		ChromeDriver driver;
		try {
			driver = null;

			// 동기화할 도매몰 리스트 생성
			Map<Integer, List<ShopOrderMstDto>> map = new HashMap<>();

			// Bulk mode finds each order's account from its order code. For example, "12345-3-1"
			// goes under key 3, while a code with no "-" goes under key 1. A second part that is
			// not numeric throws and ends this shop's run in the catch below.
			if (isAll) {
				// 전체 일 때 처리 로직
				for (ShopOrderMstDto dto : list) {
					String orderCode = dto.getDosinOrder_code();
					if (orderCode.contains("-")) {
						int key = Integer.parseInt(orderCode.split("-")[1]);
						map.putIfAbsent(key, new ArrayList<>());
						map.get(key).add(dto);
					}
					else {
						map.putIfAbsent(1, new ArrayList<>());
						map.get(1).add(dto);
					}
				}
			} else {
				// 단일 처리 일 때 처리 로직
				int key = Integer.parseInt(shopseq);
				map.putIfAbsent(key, new ArrayList<>());
				map.get(key).addAll(list);
			}

			// Reloaded for each account key so every handler call gets the login details of the
			// account its orders belong to.
			ShoppingMallDetailDto dto;
			// Each case runs the same loop: load the account detail, pass that account's orders to
			// the shop handler and append what it returns. An unlisted shop code returns an empty
			// list.
			switch (shopcd) {
			case "shop7777":// 셀몰
				for (Integer key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(SellmallCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop9985":// 도매마트
				for (int key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(DomaemartCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop9986":// 룸앤오피스
				for (int key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(RoomNOfficeCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop9987":// 온미
				for (int key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(OnnmeCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop9989":// 셀러프렌드
				for (int key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(SellerfriendCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop9996":// 온채널
				for (int key : map.keySet())
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(OnChannelCommon.get().OnchannelOrderSearch(map.get(key), dto, console, isAll));
				}
				break;
			case "shop0316":// 투비즈온
				for (int key : map.keySet())
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(TobizonOrderCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop5001":// 허브셀러
				for (int key : map.keySet()) 
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(HubsellerCommon.get().HubsellerOrderSearch(map.get(key), dto, console, isAll));
				}
				break;
			case "shop0319":// 도매매
				for (int key : map.keySet())
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(DomeggookCommon.get().DomeggokOrderSearch(map.get(key), dto, console, isAll));
				}
				break;
			// The session check runs once before the loop, so one login serves every account key
			// of this shop.
			case "shop0283":// 도매의신
				// 도매의신 세션 정보가 없으면 로그인
				if (YDMASessonUtil.getLoginType() == 2 && DomesinSessonUtil.get().getLargeCategory() == null)
					DomesinLogin.get().Login();

				for (int key : map.keySet()) 
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(DomesinCommon.get().OrderListComplateCallBack(map.get(key), console, dto, isAll));
				}
				break;
			case "shop0284":// 도매의신 2
				for (int key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));

					// Each account opens its own browser login, and its cookies are passed to the
					// handler; finally quits the driver even when the handler throws, so no
					// browser is left open between accounts.
					driver = IShopCommonLogin.loginDomesin2(dto.getShoppingid(), dto.getPassword(), true);
					try {
						retList.addAll(DomesinCommon.get().OrderListComplateCallBack2(map.get(key), ChromeScript.get().getCookies(driver), console, isAll));
					} finally {
						if (driver != null)
							driver.quit();
					}
				}

				break;
			case "shop0286":// 펀앤쇼핑
				for (int key : map.keySet())
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(FunNOrderCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop0203":// 도매창고
				for (int key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));

					retList.addAll(DomechanggoCommon.get().DomechanggoOrderSearch(map.get(key), dto, console, isAll));
				}
				break;
			case "shop0120":// 오너클랜
				for (Integer key : map.keySet()) 
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));

					// Only accounts whose vendor id is "Y" log in through a browser to supply
					// cookies; the others call the same handler with null cookies.
					if("Y".equals(dto.getVendorId())) {
						driver = IShopCommonLogin.loginOwnerClan(dto.getShoppingid(), dto.getPassword(),	dto.getShopcd(), true);
						try {
							retList.addAll(OwnerClanCommon.get().ownerClanCollectOrder(map.get(key), dto,	ChromeScript.get().getCookies(driver), console, isAll));
						} finally {
							if (driver != null)
								driver.quit();
						}
					}else {
						retList.addAll(OwnerClanCommon.get().ownerClanCollectOrder(map.get(key), dto, null, console, isAll));
					}
				}
				
				break;
			case "shop9991":// 도매아토즈
				for (int key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(DomeAtozOrderCommon.get().atozOrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;
			case "shop9990":// 필우커머스
				for (int key : map.keySet())
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(FeelwooCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;				
			case "shop9995":// 젠트레이드
				for (int key : map.keySet())
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));

					retList.addAll(ZentradeCommon.get().ZentradeOrderSearch(map.get(key), dto, console, isAll));
				}
				break;				
			case "shop9994":// 쓰리엠알오
				for (int key : map.keySet())
				{
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));
					retList.addAll(ThreeMroCommon.get().OrderListComplateCallBack(map.get(key), dto, console, isAll));
				}
				break;				
			default:
				break;
			}
		} catch (Exception e) {
			// A scheduler run or a call off the UI thread has no usable dialog parent, so the
			// error is replaced by an empty console line instead of a dialog.
			if (_shell == null || Display.getCurrent() == null)
				setValue(console, "", 0);
			else
				MessageDialog.openInformation(_shell, title, e.getMessage());
		}

		return retList;
	}

	private List<ShopOrderMstDto> syncDomeOrders(List<ShopOrderMstDto> list, String shopcd, String shopseq,
			YDMAProgressBar console) {
		// Unlike getDomeOrderList, this always groups by order-code account and handles only
		// "shop0120"; any other shop code returns an empty list.
		List<ShopOrderMstDto> retList = new ArrayList<>();
		try {
			// 도매몰 리스트 생성
			Map<Integer, List<ShopOrderMstDto>> map = new HashMap<>();

			for (ShopOrderMstDto dto : list) {
				String orderCode = dto.getDosinOrder_code();
				if (orderCode.contains("-")) {
					int key = Integer.parseInt(orderCode.split("-")[1]);
					map.putIfAbsent(key, new ArrayList<>());
					map.get(key).add(dto);
				} else {
					map.putIfAbsent(1, new ArrayList<>());
					map.get(1).add(dto);
				}
			}

			ShoppingMallDetailDto dto;
			switch (shopcd) {
			case "shop0120":// 오너클랜
				for (Integer key : map.keySet()) {
					dto = ShopCommonDao.get().getShopDtlIdWithDome(shopcd, String.valueOf(key));

					// As in getDomeOrderList, a null vendor id is treated as not "Y".
					if ("Y".equals(dto.getVendorId())) {
						// Accounts set up for browser login add nothing to the result and only get
						// this console notice.
						setValue(console, "오너클랜 주문 동기화는 API 방식만 사용 가능합니다.", 0);
					} else {
						retList.addAll(OwnerClanCommon.get().syncOwnerClanOrders(map.get(key), dto, console));
					}
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			if (_shell == null || Display.getCurrent() == null)
				setValue(console, "", 0);
			else
				MessageDialog.openInformation(_shell, title, e.getMessage());
		}

		return retList;
	}

	/**
	 * 도매몰 전체 - API 주문연동 실행 메소드
	 * 
	 * @param opener
	 * @param shell
	 * @param order_list
	 * @param dateTime_from
	 * @param dateTime_to
	 * @param start
	 * @param end
	 * @param isScheduler
	 * @param console
	 */
	public void CollectDomeOrderAll(OrderListUpload11stManager opener, Shell shell, List<ShopOrderMstDto> order_list,
			DateTime dateTime_from, DateTime dateTime_to, String start, String end, boolean isScheduler,
			YDMAProgressBar console) {

		// A null list still prints the standard start and zero-result summary, so scheduler logs
		// keep the same shape.
		if (order_list == null) {
			FinishMent(isScheduler, console);
			return;
		}
		// 주문상태 500, 501 주문 처리
		order_list = order_list.stream().filter(p -> p.getOrder_status().equals("500")
				|| p.getOrder_status().equals("501")).filter(p -> p.getGoods_keyword() != null)
				.filter(p -> !p.getDs_order_status().equals("중복 주문 의심")).collect(Collectors.toList());

		if (order_list.size() == 0) {
			FinishMent(isScheduler, console);
			return;
		}
		// Scheduler runs report through the console passed in instead of the shared progress bar.
		if (!isScheduler)
			YDMAProgressBar.get().start(this.getMessage("", true), order_list.size(), 100, true);

		setValue(console, "도매몰별 일괄주문 수집 시작", 0);

		// 수집 주문건수 및 결과 관련 변수 생성
		int totalCount = order_list.size();
		// Orders that are not 500 are all 501 after the filter above. For example, 10 orders with
		// 4 at "500" give 4 new and 6 prepared.
		int newCount = (int) order_list.stream().filter(p -> p.getOrder_status().equals("500"))
				.count();
		int preparedCount = totalCount - newCount;

		setValue(console,
				"도매신규 " + newCount + "건, 도매준비 " + preparedCount + "건, 총 " + order_list.size() + "건의 도매 주문 정보 가져오기를 시작합니다",
				0);

		// Scheduler runs take the date range as strings; interactive runs read the widgets and
		// keep the shell and opener for dialogs and the final refresh.
		if (isScheduler) {
			order_list.forEach(d -> {
				d.setStartDt(start);
				d.setEndDt(end);
			});
		} else {
			_shell = shell;
			_opener = opener;

			order_list.forEach(d -> {
				d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
				d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
			});
		}

		// 몰 별 리스트를 담을 중복 없이 몰 아이디 리스트 생성
		List<String> malls = order_list.stream().map(p -> {
			// distinct() keeps the order in which malls first appear, so malls are processed in
			// that order.
			String companyGoodsCd = p.getCompayny_goods_cd();
			return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}).distinct().collect(Collectors.toList());

		// 도매 몰 별 리스트 생성
		Map<String, List<ShopOrderMstDto>> order_mapList = order_list.stream().collect(Collectors.groupingBy(p -> {
			// Uses the same key function as the mall list, so each mall code finds its group here.
			String companyGoodsCd = p.getCompayny_goods_cd();
			return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}));

		// 수집 성공 건수
		int succesCount = 0;

		// 도매 별 주문 가져오기 진행
		for (String mall : malls) {
			// A mall that fails here adds nothing to the success count, so all its orders show up
			// as failed.
			try {
				// 해당 도매몰에 대한 정보 가져오기
				ShoppingMallDetailDto shopdto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);
				// 도매 별 주문 처리 메소드 호출
				succesCount += this.CollectDomeOrderAllEach(shopdto.getShopcd(), shopdto.getShopseq(), order_mapList.get(mall), isScheduler, console);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 수집 실패 건수 (전체 주문수 - 수집 성공건수)
		int failedCount = totalCount - succesCount;

		// 마지막 메시지
		setValue(console, "--------------------------------------------------------------------------------------", 0);
		// Failures are whatever was not saved; 10 orders with 7 saved report 7 successes and 3
		// failures.
		setValue(console, String.format("[전체 결과] 동기화 성공건수 %s건, 실패건수 %s건 입니다.", succesCount, failedCount),
				totalCount);

		// Scheduler runs have no opener set, so the grid is refreshed only for interactive runs.
		if (!isScheduler)
			_opener.bindData();
	}

	private void FinishMent(boolean isScheduler, YDMAProgressBar console) {
		// Prints the same four lines as a real run but with zeros. The shared progress bar is
		// started with 100 steps and filled by the last line.
		if (!isScheduler)
			YDMAProgressBar.get().start(this.getMessage("", true), 100, 100, true);

		setValue(console, "도매몰별 일괄주문 수집 시작", 0);
		setValue(console, "도매신규 0건, 도매준비 0건, 총 0건의 도매 주문 정보 가져오기를 시작합니다.", 0);
		setValue(console, "--------------------------------------------------------------------------------------", 0);
		setValue(console, String.format("[전체 결과] 동기화 성공건수 %s건, 실패건수 %s건 입니다.", 0, 0), 100);
	}

	private int CollectDomeOrderAllEach(String shopcd, String shopseq, List<ShopOrderMstDto> list, boolean isScheduler,
			YDMAProgressBar console) {
		// Returns how many orders were saved for this mall, or 0 if anything threw before the
		// count was taken.
		int successCount = 0;
		try {
			setValue(console, "--------------------------------------------------------------------------------------",
					0);

			// "shop0120" gets no shop header line from here.
			if (!shopcd.equals("shop0120"))
				setValue(console, this.getMessage(shopcd, false), 0);

			// isAll true makes getDomeOrderList find each order's account from its own order code
			// instead of using shopseq.
			list = getDomeOrderList(list, shopcd, shopseq, console, true);

			// 주문 결과 업데이트
			list = list.stream().filter(d -> d.getResult_code() != null && d.getResult_code().equals("1"))
					.collect(Collectors.toList());
			// Nothing is written when no order came back with result code "1".
			if (list.size() > 0)
				ShopOrderDao.get().SaveOrUpdate(list);

			successCount = list.size();

		} catch (Exception e) {
			if (isScheduler)
				setValue(console, e.getMessage(), 0);
			else
				MessageDialog.openInformation(_shell, title, e.getMessage());
		}

		return successCount;
	}

	/**
	 * 도매몰 전체 - API 주문 동기화 실행 메소드
	 * 
	 * @param opener
	 * @param shell
	 * @param order_list
	 * @param dateTime_from
	 * @param dateTime_to
	 * @param start
	 * @param end
	 * @param isScheduler
	 * @param console
	 */
	public void CollectDomeOrderAllSync(OrderListUpload11stManager opener, Shell shell,
			List<ShopOrderMstDto> order_list, DateTime dateTime_from, DateTime dateTime_to, String start, String end,
			boolean isScheduler, YDMAProgressBar console) {

		if (order_list == null) {
			setValue(console, "동기화할 주문이 존재하지 않습니다.", 0);
			return;
		}

		// Order ids that have any duplicate-suspect row. All rows of such an id are excluded
		// below: if order A has two rows and one is suspect, both are dropped.
		Set<String> dupOrderIds = order_list.stream().filter(p -> p.getDs_order_status().equals("중복 주문 의심"))
				.map(ShopOrderMstDto::getOrder_id).collect(Collectors.toSet());

		// 주문상태 500에 속하고 중복주문이 아닌 경우만 필터링
		List<ShopOrderMstDto> finalOrderList = order_list.stream()
				.filter(p -> p.getOrder_status().equals("500"))
				.filter(p -> !p.getDs_order_status().equals("중복 주문 의심"))
				.filter(p -> !dupOrderIds.contains(p.getOrder_id())).collect(Collectors.toList());

		if (finalOrderList.size() == 0) {
			setValue(console, "동기화할 주문이 존재하지 않습니다.", 0);
			return;
		}
		if (!isScheduler)
			YDMAProgressBar.get().start(this.getMessage("", true), finalOrderList.size(), 100, true);

		// 수집 주문건수 및 결과 관련 변수 생성
		int totalCount = finalOrderList.size();
		// Always equal to totalCount, because the list is already limited to status "500".
		int newCount = (int) finalOrderList.stream().filter(p -> p.getOrder_status().equals("500"))
				.count();

		setValue(console, newCount + "건에 대한 도매 동기화를 시작합니다.", 0);

		if (isScheduler) {
			finalOrderList.forEach(d -> {
				d.setStartDt(start);
				d.setEndDt(end);
			});
		} else {
			_shell = shell;
			_opener = opener;

			finalOrderList.forEach(d -> {
				d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
				d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
			});
		}

		// 몰 별 리스트를 담을 중복 없이 몰 아이디 리스트 생성
		List<String> malls = finalOrderList.stream().map(p -> {
			String companyGoodsCd = p.getCompayny_goods_cd();
			return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}).distinct().collect(Collectors.toList());

		// 도매 몰 별 리스트 생성
		Map<String, List<ShopOrderMstDto>> order_mapList = finalOrderList.stream()
				.collect(Collectors.groupingBy(p -> {
					String companyGoodsCd = p.getCompayny_goods_cd();
					return this.getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
				}));

		// 수집 성공 건수
		int succesCount = 0;

		// 도매 별 주문 가져오기 진행
		for (String mall : malls) {
			try {
				// 해당 도매몰에 대한 정보 가져오기
				ShoppingMallDetailDto shopdto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);
				// 도매 별 주문 처리 메소드 호출
				succesCount += this.CollectDomeOrderAllSyncEach(shopdto, order_mapList.get(mall), isScheduler, console);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 마지막 메시지
		setValue(console, "--------------------------------------------------------------------------------------", 0);
		// Here succesCount is the number of suspected duplicates found, not the number of orders
		// synced.
		setValue(console, String.format("[전체 결과] 중복 주문으로 의심되는 주문이 %s건 있습니다.", succesCount), totalCount);

		if (!isScheduler)
			_opener.bindData();
	}

	/**
	 * @param shopdto
	 * @param list
	 * @param isScheduler
	 * @param console
	 * @return
	 */
	private int CollectDomeOrderAllSyncEach(ShoppingMallDetailDto shopdto, List<ShopOrderMstDto> list,
			boolean isScheduler, YDMAProgressBar console) {
		// Takes the mall detail object directly and reads its code and sequence from it.
		int successCount = 0;

		String shopcd = shopdto.getShopcd();
		String shopseq = shopdto.getShopseq();
		try {
			if (!shopcd.equals("shop0120"))
				setValue(console, this.getMessage(shopcd, false), 0);

			// The returned list holds only the orders the shop flagged; it is empty for every shop
			// except "shop0120".
			list = syncDomeOrders(list, shopcd, shopseq, console);
			if (list.size() > 0) {
				// All flagged orders for the mall are saved in one call before each one is echoed
				// to the grid and console.
				ShopOrderDao.get().SaveDuplicateOrders(list, shopdto, false);
				for (ShopOrderMstDto dto : list) {
					String headerText = " → 중복 주문으로 의심되는 데이터를 수집했습니다.\n     ";
					String comment = String.format("%s | %s | %s", dto.getCompayny_goods_cd(), dto.getReceive_name(),
							dto.getDs_order_status());

					// 그리드 및 콘솔에 표시할 주문 데이터 표시
					setValueOrder(console, headerText + comment, 0, dto, "ORD_DSN_SCH", "성공", comment, true);
				}
			}

			successCount = list.size();

		} catch (Exception e) {
			if (isScheduler)
				setValue(console, e.getMessage(), 0);
			else
				MessageDialog.openInformation(_shell, title, e.getMessage());
		}

		return successCount;
	}

	/**
	 * 도매몰 별 - API 주문연동 실행 메소드
	 * 
	 * @param shopcd
	 * @param shopseq
	 * @param list
	 * @param isScheduler
	 * @param console
	 * @return
	 */
	private int CollectDomeOrderAllSync(String shopcd, String shopseq, List<ShopOrderMstDto> list, boolean isScheduler,
			YDMAProgressBar console) {
		// Follows the same steps as CollectDomeOrderAllEach: route through getDomeOrderList in
		// bulk mode, save rows with result code "1" and return their count.
		int successCount = 0;
		try {
			setValue(console, "--------------------------------------------------------------------------------------",
					0);

			if (!shopcd.equals("shop0120"))
				setValue(console, this.getMessage(shopcd, false), 0);

			list = getDomeOrderList(list, shopcd, shopseq, console, true);

			// 주문 결과 업데이트
			list = list.stream().filter(d -> d.getResult_code() != null && d.getResult_code().equals("1"))
					.collect(Collectors.toList());
			if (list.size() > 0)
				ShopOrderDao.get().SaveOrUpdate(list);

			successCount = list.size();

		} catch (Exception e) {
			if (isScheduler)
				setValue(console, e.getMessage(), 0);
			else
				MessageDialog.openInformation(_shell, title, e.getMessage());
		}

		return successCount;
	}

	


	private void getMLinkOrddtl() {
		// Reads the pick rows for the stored date range, adds the move rows under each one, takes
		// delivery id and status from the order master, and writes delivery codes for statuses
		// 201, 301 and 401. The loading bar is closed by try-with-resources before any error
		// dialog opens.
		List<ShopOrderMstDto> totalList = new ArrayList<ShopOrderMstDto>();
		try {
			try (IShopProgress loading = new ShopLoadingBar(_shell)) {
				List<ShopOrderMstDto> pickexps = ShopOrderDao.get().getPickExpTable(YDMATimeUtil.getOrddtDate(_dateTime_from),
						YDMATimeUtil.getOrddtDate(_dateTime_to));
				for (ShopOrderMstDto pickexp : pickexps) {
					// Cuts the name at the first "_", so "ABC_2" becomes "ABC". A name without "_"
					// makes substring throw, and the catch below then shows the error and ends the
					// whole run.
					pickexp.setExpnm(pickexp.getExpnm().substring(0, pickexp.getExpnm().indexOf("_")));
					totalList.add(pickexp);
					// Move rows take the parent's order keys, move sequence, shortened name and
					// invoice number, so they are updated as part of the same shipment.
					List<ShopOrderMstDto> moveLsts = ShopOrderDao.get().getMoveSeqList(pickexp.getOrddt(), pickexp.getOrdseq(),
							pickexp.getSeq());
					if (moveLsts.size() > 0) {
						for (ShopOrderMstDto moveLst : moveLsts) {
							moveLst.setOrddt(pickexp.getOrddt());
							moveLst.setOrdseq(pickexp.getOrdseq());
							moveLst.setSeq(pickexp.getSeq());
							moveLst.setMoveseq(pickexp.getMoveseq());
							moveLst.setExpnm(pickexp.getExpnm());
							moveLst.setInvno(pickexp.getInvno());
							totalList.add(moveLst);
						}
					}
				}

				for (ShopOrderMstDto total : totalList) {
					// Matched by sabordno and the shortened name, so the cut above must happen
					// before this lookup.
					ShopOrderMstDto dto = ShopOrderDao.get().getOrderMstTable(total.getSabordno(), total.getExpnm());
					total.setDelivery_id(dto.getDelivery_id());
					total.setOrder_status(dto.getOrder_status());
				}

				// 주문상태가 201, 301, 401 인 경우만 주문상태 수집
				totalList = totalList.stream().filter(d -> d.getOrder_status().equals("201")
						|| d.getOrder_status().equals("301")
						|| d.getOrder_status().equals("401")).collect(Collectors.toList());

				// 동기화 실행
				if (totalList.size() > 0) {
					// Runs only when some row has an eligible status; otherwise the grid is not
					// refreshed.
					ShopOrderDao.get().setDeliveryCode(totalList);
					_opener.bindData();
				}
			} // end of try with resource
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(_shell, title, e.getMessage());
		}

	}

	/**
	 * 단일 도매몰 처리시 텍스트 표시
	 * 
	 * @param shopcd
	 * @param isStartMessage
	 * @return
	 */
	private String getMessage(String shopcd, boolean isStartMessage) {
		// The map is rebuilt on every call. A known code is prefixed to the text: ("shop0120",
		// false) gives only the bracketed prefix, ("", true) gives only the start text, and an
		// unknown code with false gives "".
		Map<String, String> shopMessages = new HashMap<String, String>();
		shopMessages.put("shop0283", "[도매의신] ");
		shopMessages.put("shop0284", "[도매의신2] ");
		shopMessages.put("shop0286", "[펀앤쇼핑] ");
		shopMessages.put("shop0120", "[오너클랜] ");
		shopMessages.put("shop9991", "[도매아토즈] ");
		shopMessages.put("shop0316", "[투비즈온] ");
		shopMessages.put("shop9994", "[쓰리엠알오] ");
		shopMessages.put("shop5001", "[허브셀러] ");
		shopMessages.put("shop0319", "[도매매] ");
		shopMessages.put("shop7777", "[셀몰] ");
		shopMessages.put("shop9995", "[젠트레이드] ");
		shopMessages.put("shop0203", "[도매창고] ");
		shopMessages.put("shop9996", "[온채널] ");
		shopMessages.put("shop9990", "[필우커머스] ");
		shopMessages.put("shop9989", "[셀러프렌드] ");
		shopMessages.put("shop9987", "[온미] ");
		shopMessages.put("shop9986", "[룸앤오피스] ");
		shopMessages.put("shop9985", "[도매마트] ");
		String message = isStartMessage ? "주문상태 및 송장정보 가져오기" : "";

		if (shopMessages.containsKey(shopcd)) {
			message = shopMessages.get(shopcd) + message;
		}

		return message;
	}

	// 주문상태 점검 및 조회 기간 설정
	private void commandOrderValidate(GridItem[] griditems, String code, DateTime dateTime_from, DateTime dateTime_to)
			throws Exception {
		// The grid items are read again here, apart from the caller's list, and duplicate-suspect
		// rows are left out in the same way.
		List<ShopOrderMstDto> items = Arrays.stream(griditems).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());
		items = items.stream().filter(d -> !d.getDs_order_status().equals("중복 주문 의심")).collect(Collectors.toList());
		if (items.size() == 0)
			throw new Exception("그리드를 선택해  주세요 ");

		// 리스트 점검
		for (int i = 0; i < items.size(); i++) {
			// OrderStatus.validate returns "0" when the status is allowed for the code. The first
			// other result ends the check and becomes the exception message.
			String retValitate = OrderStatus.validate(items.get(i).getOrder_status(), code);

			if (!retValitate.equals("0"))
				throw new Exception("선택한 그리드 값" + retValitate);
		}

		// 조회 기간 설정
		items.forEach(d -> {
			d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
			d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
		});
	}

	private String getMallCodeFromGoodsCd(String companyGoodsCd, String goodsKeyword) {
		// With no company goods code, the goods keyword serves as the mall code.
		if (companyGoodsCd == null)
			return goodsKeyword;

		// The prefix is case-insensitive: "dmt55" gives "DMT" and maps to "shop9985", and "sf12"
		// gives "SF" and maps to "shop9989". A code shorter than its prefix length makes substring
		// throw.
		int prefixLength = companyGoodsCd.toUpperCase().startsWith("DMT")
				|| companyGoodsCd.toUpperCase().startsWith("FWC") ? 3 : 2;
		String prefix = companyGoodsCd.substring(0, prefixLength).toUpperCase();

		switch (prefix) {
		case "SF": {
			return "shop9989"; // 셀러프렌드
		}
		case "OM": {
			return "shop9987"; // 온미
		}
		case "RM": {
			return "shop9986"; // 룸앤오피스
		}
		case "DMT": {
			return "shop9985"; // 도매마트
		}
		case "FWC": {
			return "shop9990"; // 필우커머스
		}
		case "AZ": {
			return "shop9991"; // 도매아토즈
		}
		// Unknown prefixes fall back to the goods keyword, so the bulk grouping can also key on a
		// shop code taken from the order.
		default:
			return goodsKeyword;
		}
	}

	/**
	 * 택배사 이름으로 매칭
	 */
	public ShopDeliveryDto findDelvName(ShopOrderMstDto dto, String delv, List<ShopDeliveryDto> datasource) {
		// Whitespace is removed from delv and from each candidate before comparing, so "X Y"
		// matches a ds_code of "XY택배" through contains. findAny returns any match, not a ranked
		// one, and null is returned when nothing matches.
		ShopDeliveryDto delvname = null;
		String shopId = dto.getShopid();
		String cleanedDelv = delv.replaceAll("\\s+","");

		// For these two shop ids with these two names, an exact match is needed, so a longer
		// ds_code that merely contains the name is not picked.
		if (("shop0003".equals(shopId) || "shop00031".equals(shopId))
				&& ("편의점택배".equals(delv) || "CU편의점택배".equals(delv))) { // 편의점택배 특수한 케이스
			delvname = datasource.stream().filter(d -> d.getDs_code().replaceAll("\\s+","").equals(cleanedDelv)).findAny()
					.orElse(null);
		} else if ("shop0075".equals(shopId) && "CJ대한통운".equals(delv)) {
			delvname = datasource.stream().filter(d -> d.getDs_code().replaceAll("\\s+","").contains(cleanedDelv)).findAny().orElse(null);
		} else if ("shop9984".equals(shopId)) {
			// This shop is matched on getDivNM() instead of ds_code.
			delvname = datasource.stream().filter(d -> d.getDivNM().replaceAll("\\s+","").contains(cleanedDelv)).findAny().orElse(null);
		} else if ("일양로지스".equals(delv)) { // 일양로지스 → 일양택배
			delvname = datasource.stream().filter(d -> d.getDs_code().replaceAll("\\s+","").contains("일양택배")).findAny().orElse(null);
		} else {
			delvname = datasource.stream().filter(d -> d.getDs_code().replaceAll("\\s+","").contains(cleanedDelv)).findAny().orElse(null);
		}

		return delvname;
	}

	/**
	 * 도매몰 콘솔에 표시
	 * @param dto
	 * @param page
	 * @param message
	 * @param isDelivery
	 * @param console
	 */
	public void showDomeMessage(ShopOrderMstDto dto, int page, String message, boolean isDelivery, YDMAProgressBar console) {
		// Builds a "product | receiver | status" line. Delivery mode adds the invoice number, and
		// a non-empty message is appended as sent content. An empty product name falls back to
		// p_product_name.
		String headerText = " → 처리되었습니다.\n     ";	
		String comment = "";
		
		if (isDelivery) {	// 주문 동기화 (송장처리)
			if (message.equals(""))
				comment = String.format("%s | %s | %s | %s ", dto.getProduct_name().equals("") ? dto.getP_product_name() : dto.getProduct_name()
						, dto.getReceive_name(), dto.getDs_order_status(), dto.getInvoice_no());
			else
				comment = String.format("%s | %s | %s | %s | 전송내용 : %s", dto.getProduct_name().equals("") ? dto.getP_product_name() : dto.getProduct_name()
						, dto.getReceive_name(), dto.getDs_order_status(), dto.getInvoice_no(), message);
		} else {			// 주문 접수
			if (message.equals(""))
				comment = String.format("%s | %s | %s ", dto.getProduct_name().equals("") ? dto.getP_product_name() : dto.getProduct_name()
						, dto.getReceive_name(), dto.getDs_order_status());
			else
				comment = String.format("%s | %s | %s | 전송내용 : %s", dto.getProduct_name().equals("") ? dto.getP_product_name() : dto.getProduct_name()
						, dto.getReceive_name(), dto.getDs_order_status(), message);
		}
			
		// 그리드 및 콘솔에 표시할 주문 데이터 표시
		setValueOrder(console, headerText + comment, page, dto, "ORD_DCL", "성공", comment, false);
	}

	// 콘솔에 표시
	private void setValue(YDMAProgressBar console, String message, int page) {
        // All console output goes through MLinkCommon, which receives the console and decides how
        // to show it for scheduler and interactive runs.
        MLinkCommon.get().setValueYDMAprogrssBarisScheduler(console, message, page);
    }

    // 콘솔에 표시
    private void setValueOrder(YDMAProgressBar console, String message, int page, ShopOrderMstDto shopOrderMstDto
    		, String jobType, String jobResult, String logMsg, boolean isDomeSync) {
        MLinkCommon.get().setValueOrder(console, message, page, shopOrderMstDto, jobType, jobResult, logMsg, isDomeSync);
    }
}
