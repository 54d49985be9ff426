/*
 * Fetches order status and invoice results for wholesale-mall orders, saves the rows that succeed,
 * and reports progress through the shared progress bar or through SWT dialogs. A single eager
 * instance keeps the shell, date widgets and opener from the latest entry call, and the private
 * helpers read those fields. CollectDomeOrder either validates the selected grid rows and saves
 * those whose result code is "1", or rebuilds pick and move rows for the date range and writes
 * their delivery codes. CollectDomeOrderAll groups pending orders by a mall code taken from the
 * goods code and runs the per-mall save for each group. It then prints a success and failure
 * tally.
 */
package com.qualevex.mlink.shop.mlink;

import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.ui.OrderListUpload11stManager;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.OrderStatus;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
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

public class MLinkDomeOrderCollectConnection {

	/**
	 * Created when the class loads. Every caller shares this instance, so the fields below hold
	 * whatever the most recent entry call stored in them.
	 */
	static MLinkDomeOrderCollectConnection instance = new MLinkDomeOrderCollectConnection();

	public static MLinkDomeOrderCollectConnection get() {
		return instance;
	}

	/**
	 * Used as the title of every dialog this class opens.
	 */
	String title = "주문연동";

	private Shell _shell;

	private DateTime _dateTime_from;
	private DateTime _dateTime_to;
	OrderListUpload11stManager _opener;

	/**
	 * Stores the shell, dates and opener before branching, because both branches read them from
	 * the fields. A login type of 2 with a shop code other than "shop0000" takes the per-shop grid
	 * path. Every other case rebuilds delivery codes with getMLinkOrddtl.
	 */
	public void CollectDomeOrder(OrderListUpload11stManager opener, String shopcd, String shopseq, Shell shell,
			GridItem[] gridItems, DateTime dateTime_from, DateTime dateTime_to) {

		this._shell = shell;
		this._dateTime_from = dateTime_from;
		this._dateTime_to = dateTime_to;
		this._opener = opener;
		if (YDMASessonUtil.getLoginType() == 2) {
			if (shopcd.equals("shop0000")) {
				getMLinkOrddtl();
			} else {
				CollectDomeOrderEach(shopcd, shopseq, gridItems);
			}
		} else {
			getMLinkOrddtl();
		}
	}

	/**
	 * An empty selection shows a dialog and stops. Any exception, including a failed validation,
	 * shows its message in a dialog, and nothing is saved.
	 */
	private void CollectDomeOrderEach(String shopcd, String shopseq, GridItem[] gridItems) {
		if (gridItems == null || gridItems.length == 0) {
			MessageDialog.openInformation(_shell, title, "선택된 내용이 없습니다. 확인후에 진행하여 주시기 바랍니다.");
			return;
		}

		try {
			// Runs before anything is shown or saved. It throws unless every row passes status
			// check "501", and it stamps the search dates on the row objects.
			commandOrderValidate(gridItems, "501", _dateTime_from, _dateTime_to);

			List<ShopOrderMstDto> list = Arrays.stream(gridItems).map(d -> (ShopOrderMstDto) d.getData())
					.collect(Collectors.toList());

			YDMAProgressBar.get().start(getMessage(shopcd, true), list.size(), 100, true);
			YDMAProgressBar.get().setValue(getMessage(shopcd, false), 0);

			list = getDomeOrderList(list, shopcd, shopseq);
			// Only rows whose result code is exactly "1" are saved. A null result code counts as a
			// failure.
			list = list.stream().filter(d -> ((d.getResult_code() != null) && d.getResult_code().equals("1")))
					.collect(Collectors.toList()); // 실패한 결과 제거

			if (list.size() > 0) {
				ShopOrderDao.get().SaveOrUpdate(list);
			}
		} catch (Exception e) {
			MessageDialog.openInformation(_shell, title, e.getMessage());
		}
	}

	/**
	 * Looks up the shop detail and returns the list it was given, unchanged. If the lookup throws,
	 * the error goes to a dialog, or with no shell the progress line is cleared, and the list is
	 * still returned.
	 */
	private List<ShopOrderMstDto> getDomeOrderList(List<ShopOrderMstDto> list, String shopcd, String shopseq) {
		try {
			ShopCommonDao.get().getShopDtlIdWithDome(shopcd, shopseq);

			switch (shopcd) {
			case "shop0283":
				break;
			default:
				break;
			}
		} catch (Exception e) {
			if (this._shell == null) {
				YDMAProgressBar.get().setValue("", 0);
			} else {
				MessageDialog.openInformation(_shell, title, e.getMessage());
			}
		}
		return list;
	}

	/**
	 * Without a shell the order list comes from the caller. A null or, after filtering, empty list
	 * still prints a zero-count summary through FinishMent, so the progress window always ends
	 * with a result line.
	 */
	public void CollectDomeOrderAll(OrderListUpload11stManager opener, Shell shell, List<ShopOrderMstDto> order_list,
			DateTime dateTime_from, DateTime dateTime_to, String start, String end, boolean isScheduler) {
		if (order_list == null) {
			FinishMent(isScheduler);
			return;
		}
		// Keeps only statuses "500" and "501" that have a goods keyword. The mall-code mapping
		// below falls back to this keyword, so the filter keeps grouping keys non-null, which
		// groupingBy requires.
		order_list = order_list.stream()
				.filter(p -> (p.getOrder_status().equals("500") || p.getOrder_status().equals("501")))
				.filter(p -> p.getGoods_keyword() != null).collect(Collectors.toList());
		if (order_list.size() == 0) {
			FinishMent(isScheduler);
			return;
		}

		// A scheduled run writes into a progress bar that is already running, so it does not start
		// a new one.
		if (!isScheduler)
			YDMAProgressBar.get().start(getMessage("", true), order_list.size(), 100, true);
		YDMAProgressBar.get().setValue("도매몰별 일괄주문 수집 시작...", 0);
		int totalCount = order_list.size();
		// Everything left after the filter is "501". For example, 5 orders with 3 at "500" gives
		// new 3 and prepared 2.
		int newCount = (int) order_list.stream().filter(p -> p.getOrder_status().equals("500")).count();
		int preparedCount = totalCount - newCount;
		YDMAProgressBar.get()
				.setValue("도매신규 [" + newCount + "]건, 도매준비 [" + preparedCount + "]건, " + "총 ["
						+ order_list.size() + "]건의 도매 주문 정보 가져오기를 시작합니다", 0);
		if (isScheduler) {
			order_list.forEach(d -> {
				d.setStartDt(start);
				d.setEndDt(end);
			});
		} else {
			// Only interactive runs replace the stored shell. Scheduled runs report errors to the
			// progress bar instead of a dialog.
			this._shell = shell;
			this._opener = opener;

			order_list.forEach(d -> {
				d.setStartDt(YDMATimeUtil.getRoRddtDate(dateTime_from));
				d.setEndDt(YDMATimeUtil.getRoRddtDate(dateTime_to));
			});
		}

		// 쇼핑몰별로 주문을 나눔
		List<String> malls = order_list.stream().map(p -> {
			String companyGoodsCd = p.getCompayny_goods_cd();
			return getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}).distinct().collect(Collectors.toList());
		// Both the distinct list and the map use the same key function, so every mall in malls has
		// an entry here. The malls list keeps the order in which each mall first appears.
		Map<String, List<ShopOrderMstDto>> order_mapList = order_list.stream().collect(Collectors.groupingBy(p -> {
			String companyGoodsCd = p.getCompayny_goods_cd();
			return getMallCodeFromGoodsCd(companyGoodsCd, p.getGoods_keyword());
		}));

		int succesCount = 0;
		for (String mall : malls) {
			try {
				// If the lookup or the per-mall run throws here, the exception is printed and that
				// mall adds no successes, so its orders end up in the failed count.
				ShoppingMallDetailDto shopdto = ShopCommonDao.get().getShopDtlOneIdWithDome(mall);

				succesCount += CollectDomeOrderAllEach(shopdto.getShopcd(), shopdto.getShopseq(),
						order_mapList.get(mall), isScheduler);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Failed is whatever did not save. For example, 10 orders with 7 saved gives 7 succeeded
		// and 3 failed.
		int failedCount = totalCount - succesCount;
		YDMAProgressBar.get()
				.setValue("--------------------------------------------------------------------------------------", 0);
		YDMAProgressBar.get().setValue(String.format("[전체 결과] 동기화 성공건수 %s건, 실패건수 %s건 입니다.", succesCount, failedCount),
				totalCount);

	}

	/**
	 * Prints the same lines as a real run but with every count at zero, and sets the final value
	 * to 100 so the bar shows as complete.
	 */
	private void FinishMent(boolean isScheduler) {
		if (!isScheduler)
			YDMAProgressBar.get().start(getMessage("", true), 100, 100, true);
		YDMAProgressBar.get().setValue("도매몰별 일괄주문 수집 시작...", 0);
		YDMAProgressBar.get().setValue("도매신규 [" + 0 + "]건, 도매준비 [" + 0 + "]건, " + "총 [" + 0 + "]건의 도매 주문 정보 가져오기를 시작합니다...",
				0);
		YDMAProgressBar.get()
				.setValue("--------------------------------------------------------------------------------------", 0);
		YDMAProgressBar.get().setValue("[전체 결과] 동기화 성공건수 [0]건, 실패건수 [0]건 입니다", 100);

	}

	/**
	 * Returns the number of rows saved for one mall. If the fetch, filter or save throws, it
	 * returns 0 and reports the message to the progress bar in a scheduled run or to a dialog
	 * otherwise.
	 */
	private int CollectDomeOrderAllEach(String shopcd, String shopseq, List<ShopOrderMstDto> list,
			boolean isScheduler) {
		int successCount = 0;
		try {
			YDMAProgressBar.get()
					.setValue("--------------------------------------------------------------------------------------", 0);
			// For "shop0120" the mall label line is not printed, only the divider.
			if (!shopcd.equals("shop0120")) {
				YDMAProgressBar.get().setValue(getMessage(shopcd, false), 0);
			}
			list = getDomeOrderList(list, shopcd, shopseq);
			list = list.stream().filter(d -> ((d.getResult_code() != null) && d.getResult_code().equals("1")))
					.collect(Collectors.toList()); // 실패한 결과 제거
			if (list.size() > 0) {
				ShopOrderDao.get().SaveOrUpdate(list);
			}
			successCount = list.size();
		} catch (Exception e) {
			if (isScheduler) {
				YDMAProgressBar.get().setValue(e.getMessage(), 0);
			} else {
				MessageDialog.openInformation(_shell, title, e.getMessage());
			}
		}

		return successCount;
	}

	/**
	 * Collects pick rows between the two dates, adds their move rows, looks up each row's current
	 * status, and sends delivery codes for rows in status 201, 301 or 401. Any exception stops the
	 * whole run and shows a dialog.
	 */
	private void getMLinkOrddtl() {
		List<ShopOrderMstDto> totalList = new ArrayList<ShopOrderMstDto>();
		// The loading bar closes when the try block exits, whether it ends normally or through an
		// exception.
		try (IShopProgress loading = new ShopLoadingBar(_shell);) {
			List<ShopOrderMstDto> pickexps = ShopOrderDao.get().getPickExpTable(
					YDMATimeUtil.getOrddtDate(_dateTime_from), YDMATimeUtil.getOrddtDate(_dateTime_to));
			for (ShopOrderMstDto pickexp : pickexps) {
				// Keeps the text before the first underscore: "ABC_01" becomes "ABC". A name
				// without an underscore makes substring throw, which ends the run in the catch
				// below.
				pickexp.setExpnm(pickexp.getExpnm().substring(0, pickexp.getExpnm().indexOf("_")));
				totalList.add(pickexp);

				List<ShopOrderMstDto> moveLsts = ShopOrderDao.get().getMoveSeqList(pickexp.getOrddt(),
						pickexp.getOrdseq(), pickexp.getSeq());
				if (moveLsts.size() > 0) {
					for (ShopOrderMstDto moveLst : moveLsts) {
						// Each move row takes the order keys, trimmed courier name and invoice
						// number of its pick row, so it is looked up and updated the same way as
						// that pick row.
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
				// Looks up the master order by sabordno and the trimmed courier name. Its delivery
				// id and status overwrite the row's values, and the filter below depends on that
				// status.
				ShopOrderMstDto dto = ShopOrderDao.get().getOrderMstTable(total.getSabordno(), total.getExpnm());
				total.setDelivery_id(dto.getDelivery_id());
				total.setOrder_status(dto.getOrder_status());
			}

			totalList = totalList.stream()
					.filter(d -> (d.getOrder_status().equals("201") || d.getOrder_status().equals("301") || d
							.getOrder_status().equals("401")))
					.collect(Collectors.toList());

			if (totalList.size() > 0) {
				ShopOrderDao.get().setDeliveryCode(totalList);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(_shell, title, e.getMessage());
		}

	}

	/**
	 * Builds a label from the shop code: a known code gets its bracketed mall-name prefix. With
	 * isStartMessage true the fetch text is appended. An unknown code gives only that text, or an
	 * empty string when isStartMessage is false.
	 */
	private String getMessage(String shopcd, boolean isStartMessage) {
		Map<String, String> shopMessages = new HashMap<>();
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

		String message = (isStartMessage) ? "주문상태 및 송장정보 가져오기" : "";

		if (shopMessages.containsKey(shopcd)) {
			message = shopMessages.get(shopcd) + message;
		}

		return message;
	}

	/**
	 * The first row whose status check returns anything other than "0" throws with that check's
	 * text. Dates are stamped only after every row passes.
	 */
	private void commandOrderValidate(GridItem[] griditems, String code, DateTime dateTime_from, DateTime dateTime_to)
			throws Exception {
		List<ShopOrderMstDto> items = Arrays.stream(griditems).map(d -> (ShopOrderMstDto) d.getData())
				.collect(Collectors.toList());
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
	 * A null goods code maps to the goods keyword. Otherwise the upper-cased prefix picks the shop
	 * code: "az12" gives "AZ" and "shop9991", "dmt5" gives "DMT" and "shop9985", and an unknown
	 * prefix gives the keyword.
	 */
	private String getMallCodeFromGoodsCd(String companyGoodsCd, String goodsKeyword) {
		if (companyGoodsCd == null) {
			return goodsKeyword;
		}
		String shopcode = "";
		int prefixLength = 0;

		// "DMT" and "FWC" are checked without regard to case and use three characters. Every other
		// code uses two, so a one-character code makes substring throw.
		if (companyGoodsCd.toUpperCase().startsWith("DMT") || companyGoodsCd.toUpperCase().startsWith("FWC")) {
			prefixLength = 3; // 앞의 3글자만 자름
		} else
			prefixLength = 2; // 앞의 2글자만 자름
		String prefix = companyGoodsCd.substring(0, prefixLength).toUpperCase();

		switch (prefix) {
		case "AZ":
			shopcode = "shop9991";
			break;
		case "RM":
			shopcode = "shop9986";
			break;
		case "OM":
			shopcode = "shop9987";
			break;
		case "SF":
			shopcode = "shop9989";
			break;
		case "DMT":
			shopcode = "shop9985";
			break;
		case "FWC":
			shopcode = "shop9990";
			break;
		default:
			shopcode = goodsKeyword;
			break;
		}
		return shopcode;

	}

	/**
	 * Spaces are removed on both sides before comparing. Shop0003 convenience-store couriers need
	 * an exact match, shop9984 matches on the division name, and the other cases need a
	 * containment match on ds_code. Because each branch ends in get(), no match throws
	 * NoSuchElementException.
	 */
	public ShopDeliveryDto findDelvName(ShopOrderMstDto dto, String delv, List<ShopDeliveryDto> datasource) {
		ShopDeliveryDto delvname = null;
		if ((dto.getShopid().equals("shop0003") && (delv.equals("편의점택배")))
				|| (dto.getShopid().equals("shop0003") && (delv.equals("CU편의점택배")))) {
			delvname = datasource.stream()
					.filter(d -> d.getDs_code().replaceAll(" ", "").equals(delv.replaceAll(" ", ""))).findAny().get();
		} else if (dto.getShopid().equals("shop0075") && (delv.equals("CJ대한통운"))) {
			delvname = datasource.stream()
					.filter(d -> d.getDs_code().replaceAll(" ", "").contains(delv.replaceAll(" ", ""))).findAny()
					.get();
		} else if (dto.getShopid().equals("shop9984")) {
			delvname = datasource.stream()
					.filter(d -> d.getDivNM().replaceAll(" ", "").contains(delv.replaceAll(" ", ""))).findAny().get();
		} else {
			delvname = datasource.stream()
					.filter(d -> d.getDs_code().replaceAll(" ", "").contains(delv.replaceAll(" ", ""))).findAny().get();
		}
		return delvname;
	}

	/**
	 * Writes one line per order at progress value page. An empty product name falls back to
	 * p_product_name, delivery lines add the invoice number, and a non-empty message is appended
	 * after the transfer label.
	 */
	public void showDomeMessage(ShopOrderMstDto dto, int page, String message, boolean isDelivery) {
		if (isDelivery) {
			if (message.equals("")) {
				YDMAProgressBar.get().setValue(String.format("%s, %s, %s, %s ",
						(dto.getProduct_name().equals("")) ? dto.getP_product_name() : dto.getProduct_name(),
						dto.getReceive_name(), dto.getDs_order_status(), dto.getInvoice_no()), page);
			} else {
				YDMAProgressBar.get().setValue(String.format("%s, %s, %s, %s, 전송내용 : %s",
						(dto.getProduct_name().equals("")) ? dto.getP_product_name() : dto.getProduct_name(),
						dto.getReceive_name(), dto.getDs_order_status(), dto.getInvoice_no(), message), page);
			}
		} else {
			if (message.equals("")) {
				YDMAProgressBar.get().setValue(String.format("%s, %s, %s ",
						(dto.getProduct_name().equals("")) ? dto.getP_product_name() : dto.getProduct_name(),
						dto.getReceive_name(), dto.getDs_order_status()), page);
			} else {
				YDMAProgressBar.get()
						.setValue(String.format("%s, %s, %s, 전송내용 : %s",
								(dto.getProduct_name().equals("")) ? dto.getP_product_name() : dto.getProduct_name(),
								dto.getReceive_name(), dto.getDs_order_status(), message), page);
			}
		}
	}

}
