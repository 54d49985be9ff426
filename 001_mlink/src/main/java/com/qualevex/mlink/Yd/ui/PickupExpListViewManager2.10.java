package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리";

	static String host;

	public DateTime dt_orddt;

	GridTableViewer tableViewer_HapCheonil;
	GridTableViewer tableViewer_Lot;
	GridTableViewer tableViewer_Gong;
	GridTableViewer tableViewer_HapAmt;

	GridTableViewer tableViewer_HapLotte;
	GridTableViewer tableViewer_HapDeasin;

	GridTableViewer tableViewer_hanjin;
	GridTableViewer tableViewer_kyungdong;
	GridTableViewer tableViewer_cj;

	GridTableViewer tableViewer_post;
	GridTableViewer tableViewer_logen;

	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	Grid gd_Lotte;
	Grid gd_Gongyong;

	BrandCombo bcb_brands;
	int[] selectedRowNoMst;

	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;

	protected void sendToExpress(String tabMenu) {
		int[] selectedRowNoMst = null;

		// Only these six tab labels get past this check. Any other label shows the notice and
		// returns.
		if (tabMenu.equals("롯데택배") || tabMenu.equals("롯데(3500원미만)") || tabMenu.equals("천일택배")
				|| tabMenu.equals("한진택배") || tabMenu.equals("경동택배") || tabMenu.equals("로젠택배")) {

		} else {
			MessageDialog.openInformation(getShell(), TITLE,
					"서비스 준비중입니다 다른택배사를 선택하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();

		// If reading either property throws, the trace is printed and sending goes on without
		// asking about the test environment.
		try {

			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");

			// a database URL not pointing at the configured host means a test environment
			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"테스트환경에서는 택배사 전송을 금지합니다.\n전송하시겠습니까?");

				if (!flag) {
					return;
				}
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();

		} else if (tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if (tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		} else if (tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if (tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		} else if (tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if (tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		} else if (tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		} else if (tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		} else if (tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
			return;
		}

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			// Grid selection indices are used directly as positions in the viewer's input list, so
			// both must keep the same row order.
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		if (contents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 등록할 상품목록이 없습니다.");
			return;
		}

		// A row with a non-empty suppdt counts as already shipped and is left out. For example, 5
		// selected rows with 2 of them dated gives the prompt "5 total, 2 excluded, 3 to send".
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals(""))
				.collect(Collectors.toList());

		if (subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}

		boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
				"총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 "
						+ subContents.size() + "건을 발송하시겠습니까?");

		if (!flag) {
			return;
		}

		// Duplicates are dropped using PickupDto's equals and hashCode, so the order sent to the
		// carrier is not the selection order.
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(subContents));

		// Both Lotte tabs fall through to sendPickupExpress.
		try {
			if (tabMenu.equals("천일택배")) {

				sendPickupChunilExpress(uniqueItems, tabMenu);

			} else if (tabMenu.equals("한진택배")) {
				sendPickupHanjinExpress(uniqueItems, tabMenu);
			} else if (tabMenu.equals("경동택배")) {
				sendPickupkyungdongExpress(uniqueItems, tabMenu);
			} else if (tabMenu.equals("로젠택배")) {
				sendPickup_api(uniqueItems, tabMenu);
			} else {
				sendPickupExpress(uniqueItems, tabMenu);
			}

		} catch (Exception e) {

			e.printStackTrace();

			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	/**
	 * These are shared between the send methods, and each method resets them before use.
	 */
	int failcount = 0;
	String error = "";

	/**
	 * Sends to Kyungdong and stores the invoice number of each successful row with the selected
	 * brand. The list is reloaded only when the carrier returned at least one row.
	 */
	private void sendPickupkyungdongExpress(List<PickupDto> cloneContents, String tabMenu2) {

		failcount = 0;
		error = "";

		int count = 1;
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();

		CompInfoDao compdao = new CompInfoDao();

		OrderDao ordao = new OrderDao();

		try {

			// The progress range is sized from the rows sent, before the carrier reply is known.
			YDMAProgressBar.get().start("데이타 수집", cloneContents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("경동택배 -> 송장번호 가져오기중....", ""), 0);

			// The code list must hold at least two entries, because entries 0 and 1 go into every
			// success row.
			List<String> expcd = ordao.getExpcd_Lott(tabMenu2);

			List<String> comlist = compdao.getCompNoImage();

			List<PickupDto> contents = dao.sendPickupKyungdongExpress2(cloneContents, orddt, comlist);

			if (contents.size() != 0) {

				for (PickupDto list : contents) {

					List<String> imsi = new ArrayList<>();

					// Only status "200" counts as success. Every other status adds to failcount.
					if (list.getStatus_cd().equals("200")) {

						// The row layout is orddt, ordseq, seq, code 0, code 1, invno. The update
						// call depends on this order.
						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(list.getInvno());

						sendResult.add(imsi);

						// count advances on both success and failure, so the bar tracks every
						// returned row.
						YDMAProgressBar.get().setValue(
								String.format("%s",
										"Order No : " + list.getSeq() + " 의 택배전송이 정상적으로 등록되었습니다. [송장번호 : "
												+ list.getInvno() + "]"),
								count++);

					} else {

						failcount = failcount + 1;

						YDMAProgressBar.get().setValue(
								String.format("%s", "Order No : " + list.getSeq() + ", Error : " + list.getStatus_msg()),
								count++);

					}

				}

				if (sendResult.size() != 0) {

					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				}

				String msg = "";

				if (failcount > 0) {
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.";
				} else {
					msg = "택배사 전송이 완료 되었습니다.";
				}

				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);

				getDBExpressAllList();

			} else {
				// An empty reply from the carrier is reported as a total failure, and no list
				// refresh happens.
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
			}

		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Sends to Hanjin and records only the send date. Unlike Kyungdong, no invoice number is
	 * stored here.
	 */
	private void sendPickupHanjinExpress(List<PickupDto> cloneContents, String tabMenu2) {

		failcount = 0;
		error = "";

		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();

		CompInfoDao compdao = new CompInfoDao();

		OrderDao ordao = new OrderDao();

		String exp = "";

		try {

			// The tab label is mapped to a carrier name before the code lookup, so both Lotte tabs
			// resolve to the same codes.
			if (tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")) {
				exp = "롯데택배";
			} else if (tabMenu2.equals("대신택배")) {
				exp = "대신화물택배";
			} else if (tabMenu2.equals("천일택배")) {
				exp = "천일택배";
			} else if (tabMenu2.equals("한진택배")) {
				exp = "한진택배";
			} else if (tabMenu2.equals("경동택배")) {
				exp = "경동택배";
			} else if (tabMenu2.equals("대한통운")) {
				exp = "대한통운";
			} else if (tabMenu2.equals("우체국택배")) {
				exp = "우체국택배";
			} else if (tabMenu2.equals("로젠택배")) {
				exp = "로젠택배";
			}

			List<String> expcd = ordao.getExpcd_Lott(exp);

			List<String> comlist = compdao.getCompNoImage();

			List<PickupDto> contents = dao.sendPickupHanjinExpress2(cloneContents, orddt, comlist);

			if (contents.size() != 0) {

				// Here the progress range is sized from the carrier reply, not from the rows sent.
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("한진택배 -> 송장번호 가져오기중....", ""), 0);

				for (PickupDto list : contents) {

					List<String> imsi = new ArrayList<>();

					// For Hanjin, success is marked by param1 "Y". Failures collect telno and
					// param3 into the error text shown in the final message.
					if (list.getParam1().equals("Y")) {

						// The row layout is orddt, ordseq, seq, code 0, code 1, with no invoice
						// column.
						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));

						sendResult.add(imsi);

					} else {

						error += "No : " + list.getTelno() + ", Error : " + list.getParam3() + "\r\n";
						failcount = failcount + 1;

					}

				}

				if (sendResult.size() != 0) {
					dao.setExpressSendDT(sendResult);
				}

				String msg = "";

				if (failcount > 0) {
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다." + "\r\n" + error;
				} else {
					msg = "택배사 전송이 완료 되었습니다.";
				}

				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);

				getDBExpressAllList();

			} else {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
			}

		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}

}
