package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class PickupExpListViewManager2 extends Composite {
	public static String TITLE = "할당관리";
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
	String tabMenu = "";
	Grid gd_Lotte;
	Grid gd_Gongyong;
	BrandCombo bcb_brands;

	int count = 1;
	int[] selectedRowNoMst;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;

	// 송장번호 수신 후 업데이트
	protected void getExpressReception(String menu) {
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		int brandcd = bcb_brands.getSelectionValue();
		// An empty tab name or the combined 합동택배 tab means no carrier tab is chosen, which falls
		// through to the prompt at the end.
		if (!(tabMenu.equals("합동택배") || tabMenu.equals(""))) {
			switch (tabMenu) {
			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapLotte.getInput());
				break;
			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapAmt.getInput());
				break;
			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapDeasin.getInput());
				break;
			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_Gong.getInput());
				break;
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_Lot.getInput());
				break;
			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_HapCheonil.getInput());
				break;
			case "한진택배":
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_hanjin.getInput());
				break;
			case "경동택배":
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_kyungdong.getInput());
				break;
			case "대한통운":
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_cj.getInput());
				break;
			case "우체국택배":
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_post.getInput());
				break;
			case "로젠택배":
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = ((List<PickupDto>) tableViewer_logen.getInput());
				break;
			}
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
				return;
			}
			// Selection indices are used as positions in the viewer's input list, so the grid must
			// show rows in the same order as that list.
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				PickupDto list = contents_target.get(selectedRowNoMst[i]);
				contents.add(list);
			}

			// Only rows with an empty suppdt, meaning not yet shipped, go on to invoice reception.
			List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals(""))
					.collect(Collectors.toList());
			if (subContents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
				return;
			}

			// For example, with 10 rows selected and 3 already shipped, this asks about receiving
			// the remaining 7.
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 "
					+ (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 수신하시겠습니까?");
			if (!flag)
				return;
			YDMAStringUtil.Print(" #############   보내는 상품  : " + subContents.size());
			if (subContents.size() > 0) {
				// The carrier calls run in a background job, off the UI thread.
				Job job = new Job("Long Running Action:") {
					@Override
					protected IStatus run(final IProgressMonitor monitor) {
						monitor.beginTask("Number counting", (subContents.size()));
						PickupExpressAPIDao dao = new PickupExpressAPIDao();
						List<List<String>> sendResult = new ArrayList<List<String>>();
						String exp = "";
						try {

							// Both Lotte tabs map to the same carrier name, which is passed to the
							// crawl call.
							if (menu.equals("롯데택배") || menu.equals("롯데(3500원미만)")) {
								exp = "롯데택배";
							} else if (menu.equals("대신택배")) {
								exp = "대신화물택배";
							} else if (menu.equals("천일택배")) {
								exp = "천일택배";
							} else if (menu.equals("한진택배")) {
								exp = "한진택배";
							} else if (menu.equals("경동택배")) {
								exp = "경동택배";
							} else if (menu.equals("대한통운")) {
								exp = "대한통운";
							} else if (menu.equals("우체국택배")) {
								exp = "우체국택배";
							} else if (menu.equals("로젠택배")) {
								exp = "로젠택배";
							}

							// This count shadows the field. It counts matched rows and is used as
							// the progress value.
							int count = 0;
							if (menu.equals("한진택배")) {
								YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
								YDMAProgressBar.get().setValue(
										String.format("한진택배 -> 송장번호 가져오기중....", ""),
										count);
								sendResult = dao.getHanjinInvoiceNo();
								if (sendResult.size() > 0) {
									// Every result row is checked against every target row. A
									// target that matches several result rows is updated once for
									// each match.
									for (List<String> list : sendResult) {
										for (PickupDto tarket : subContents) {
											// The order key joins orddt, ordseq and seq with no
											// separator and must equal column 3 of the result row.
											// Column 0 holds the invoice number, and a null value
											// is stored as an empty string.
											String orderno = tarket.getOrddt() + tarket.getOrdseq() + tarket.getSeq();
											if (orderno.equals(list.get(3))) {
												PickupDto hanjin = new PickupDto();
												hanjin.setOrddt(tarket.getOrddt());
												hanjin.setOrdseq(tarket.getOrdseq());
												hanjin.setSeq(tarket.getSeq());
												hanjin.setInvno((list.get(0) == null ? "" : list.get(0)));
												dao.getPickupExpressInvnoUpdate(hanjin, brandcd);
												tarket.setInvno(list.get(0));
												tarket.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
												YDMAProgressBar.get().setValue(String.format(
														"고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, 작업구분 : %s, 사유 : %s",
														tarket.getRcvnam(), tarket.getOrddt(), tarket.getOrdseq(), tarket.getSeq(), list.get(1), list.get(5)),
														count);
												count++;
											}
										}
									}
								} else {
									MessageDialog.openInformation(getShell(), TITLE,
											"송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
								}
								YDMAProgressBar.get().setValue(String.format(
										"총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count),
										subContents.size());
							} else if (menu.equals("로젠택배")) {
								YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
								YDMAProgressBar.get().setValue(
										String.format("로젠택배 -> 송장번호 가져오기중....", ""),
										count);
								sendResult = dao.getHanjinInvoiceNo();
								int logen_cnt = 0;
								for (PickupDto order : subContents) {
									// The per-order lookup fills in the invoice. Only orders whose
									// rorddt is non-empty after the lookup are written back.
									order = getInvoice(order);
									logen_cnt = 0;
									if (order.getRorddt().length() > 0) {
										dao.getPickupExpressInvnoUpdate(order, brandcd);
										order.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
										YDMAProgressBar.get().setValue(
												String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s",
														order.getRcvnam(), order.getOrddt(), order.getOrdseq(),
														order.getSeq()),
												count);
										count++;
										logen_cnt++;
									}
									if (logen_cnt == 0) {
										MessageDialog.openInformation(getShell(), TITLE,
												"송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
									}
									YDMAProgressBar.get().setValue(String.format(
											"총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count),
											subContents.size());
								}
							} else if (menu.equals("경동택배")) {
								// 경동택배는 송장 수신 처리를 하지 않는다.
							} else if (menu.equals("롯데택배")) {
								// taskidx is always 1 here, so the monitor reports 2 units of
								// work. Cancellation is checked only once, before the crawl
								// starts.
								int taskidx = 0;
								taskidx++;
								monitor.subTask("SubTaskName" + taskidx);
								monitor.worked(taskidx + 1);
								if (monitor.isCanceled()) {
									return Status.CANCEL_STATUS;
								}
								// Progress bar setup is posted to the UI thread because this code
								// runs inside the job.
								Display.getDefault().asyncExec(new Runnable() {
									@Override
									public void run() {
										YDMAStringUtil.Print("택배 전송중입니다.");
										YDMAProgressBar.get().start("택배 전송중입니다.", subContents.size(), 100, true);
									}
								});
								sendResult = dao.getPickupExpressCrawl2(subContents, getShell(), exp);
								if (sendResult.size() > 0) {
									for (List<String> list : sendResult) {
										// Only result rows whose column 4 is "Y" are written back.
										if (list.get(4).equals("Y")) {
											dao.getPickupExpressInvnoUpdate(list, brandcd);
										}
									}
								}
							} else {
								MessageDialog.openInformation(getShell(), TITLE,
										"송장수신은 롯데택배, 한진택배, 경동택배만 가능합니다. ");
							}
						} catch (Exception e) {
							MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
						}
						monitor.done();
						return Status.OK_STATUS;
					}

					// Dialogs opened from inside the job use this method, so they get a null
					// parent shell.
					private Shell getShell() {
						return null;
					}

				};
				// The hash code is appended to keep the names of concurrent jobs apart.
				job.setName(job.getName() + " " + job.hashCode());
				// A user job shows up in the workbench progress UI.
				job.setUser(true);
				job.schedule();
			}

		} else {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
	}

	/**
	 * Looks up the invoice for one order by its joined order key. The order is returned unchanged
	 * on IOException. JSON errors and a missing "data" field are not caught here.
	 */
	protected PickupDto getInvoice(PickupDto order) {
		JsonParser parser = new JsonParser();
		try {
			// ignoreContentType lets Jsoup accept a JSON response. The JSON is then read back from
			// the body text.
			Document response_status = Jsoup
					.connect("https://trace-api-dev.sweettracker.net/reception/YOUR_CLIENT_ID/"+order.getOrddt() + order.getOrdseq() + order.getSeq())
					.followRedirects(true).ignoreContentType(true).method(org.jsoup.Connection.Method.GET)
					.get();
			String rs = response_status.select("body")
					.text();

			JsonObject invoice = parser.parse(rs).getAsJsonObject();
			JsonArray invoice_arr = invoice.get("data").getAsJsonArray();
			for (JsonElement invoice_data : invoice_arr) {
				JsonObject result = invoice_data.getAsJsonObject();
				// Entries whose result is "N", and entries with a null invoice, are skipped. If
				// several entries are valid, the last one wins.
				if (result.get("result").isJsonPrimitive() && "N".equals(result.get("result").getAsString())) {
					continue;
				}
				if (result.get("invoice").isJsonNull()) {
					continue;
				}
				String invoice_num = result.get("invoice").getAsString();
				order.setInvno(invoice_num);
			}
			return order;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return order;
	}

}
