package com.qualevex.mlink.Yd.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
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
	
	protected void getExpressReception(String menu) {
		
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();
		
		int brandcd = bcb_brands.getSelectionValue();
		
		// Only a carrier tab gets this far. The combined tab and the state with no tab selected
		// both fall through to the prompt at the end.
		if (!this.tabMenu.equals("합동택배") && !this.tabMenu.equals("")) {
			switch (this.tabMenu) {
			case "대신택배" :
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				break;
			case "택배비초과" :
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapAmt.getInput();
				break;
			case "롯데(3500원미만)" :
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapLotte.getInput();
				break;
			case "천일택배" :
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				break;
			case "롯데택배" :
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_Lot.getInput();
				break;
			case "공용" :
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_Gong.getInput();
				break;
			case "한진택배" :
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_hanjin.getInput();
				break;
			case "경동택배" :
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_kyungdong.getInput();
				break;
			case "대한통운" :
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_cj.getInput();
				break;
			case "우체국택배" :
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_post.getInput();
				break;
			case "로젠택배" :
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = (List<PickupDto>)tableViewer_logen.getInput();
				break;
			default : break;
			}

			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
				return;
			}
			
			// Selection indices are used as positions in the viewer's input list, so grid row
			// order must match the input order.
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				PickupDto list = (PickupDto)contents_target.get(selectedRowNoMst[i]);
				contents.add(list);
			}
			
			// Only rows whose suppdt is empty, meaning not yet shipped, are sent. For example, if
			// 10 rows are selected and 3 are shipped, the question counts 3 excluded and 7 to
			// receive.
			List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
			if (subContents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
				return;
			}
			
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 수신하시겠습니까?");
			if (!flag) return;
			YDMAStringUtil.Print(" #############   보내는 상품  : " + subContents.size());
			if (subContents.size() > 0) {
				// Everything below runs on a job thread. The captured subContents, menu and
				// brandcd are read from there.
				Job job = new Job("Long Running Action:") {
					@Override
					protected IStatus run(IProgressMonitor monitor) {
						int taskidx = 0;
						monitor.beginTask("Number counting", subContents.size());
						
						PickupExpressAPIDao dao = new PickupExpressAPIDao();
						
						List<List<String>> sendResult = new ArrayList<>();
						String exp = "";
						try {
							// This maps the tab name to the carrier name passed to the crawl. Both
							// Lotte tabs map to the same carrier.
							if (menu.equals("롯데택배") || menu.equals("롯데(3500원미만)")) {
								exp = "롯데택배";
							}else if (menu.equals("대신택배")) {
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
							
							// This local count shadows the field and only drives the progress
							// value.
							int count = 0;
							if (menu.equals("한진택배")) {
								YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
								YDMAProgressBar.get().setValue(String.format("한진택배 -> 송장번호 가져오기중....", ""), count);
								sendResult = dao.getHanjinInvoiceNo();
								if (sendResult.size() > 0) {
									for (List<String> list : sendResult) {
										
										for (PickupDto tarket : subContents) {
											// The order key is orddt, ordseq and seq joined with
											// no separator, so "A", 2, 5 gives "A25". It is
											// compared with column 3 of each result row.
											String orderno = String.valueOf(tarket.getOrddt()) + tarket.getOrdseq() + tarket.getSeq();
											if (orderno.equals(list.get(3))) {
												PickupDto hanjin = new PickupDto();
												hanjin.setOrddt(tarket.getOrddt());
												hanjin.setOrdseq(tarket.getOrdseq());
												hanjin.setSeq(tarket.getSeq());
												// A null invoice is stored as an empty string in the
												// update, while the in-memory row keeps the raw
												// value.
												hanjin.setInvno(list.get(0) == null ? "" : list.get(0));
												
												// Each match is written immediately. The nested loop
												// checks every result row against every target, so
												// one row can update several targets.
												dao.getPickupExpressInvnoUpdate(hanjin, brandcd);
												tarket.setInvno(list.get(0));
												tarket.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
												YDMAProgressBar.get().setValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, 작업구분 : %s, 사유 : %s", tarket.getRcvnam(), tarket.getOrddt(), tarket.getOrdseq(), tarket.getSeq(), list.get(1), list.get(5)), count);
												count++;
											}
										}
										
									}
									
								} else {
									MessageDialog.openInformation(getShell(), TITLE, "송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
								}
								YDMAProgressBar.get().setValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count), subContents.size());
							} else if (menu.equals("로젠택배")) {
								YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
								YDMAProgressBar.get().setValue(String.format("로젠택배 -> 송장번호 가져오기중....", ""), count);
								sendResult = dao.getHanjinInvoiceNo();
								for (PickupDto order : subContents) {
									order = getInvoice(order);
									int logen_cnt = 0;
									// Only orders with a non-empty rorddt after the lookup are
									// written and counted.
									if (order.getRorddt().length() > 0) {
										dao.getPickupExpressInvnoUpdate(order, brandcd);
										
										order.setExprecvdt(YDMATimeUtil.getCurrentTimeByYDFormat());
										YDMAProgressBar.get().setValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s", order.getRcvnam(), order.getOrddt(), order.getOrdseq(), order.getSeq()), count);
										count++;
										logen_cnt++;
									}
									if (logen_cnt == 0) {
										MessageDialog.openInformation(getShell(), TITLE, "송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
									}
									YDMAProgressBar.get().setValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(), count), subContents.size());
								}
							} else if (!menu.equals("경동택배")) {
								if (!menu.equals("롯데택배")) {
									MessageDialog
											.openInformation(getShell(), TITLE,
													"송장수신은 롯데택배, 한진택배, 경동택배만 가능합니다. ");
								} else {
									/////////////////////////////////////////////////////////////////////////////////////////////
									taskidx = 0;
									monitor.subTask("SubTaskName" + (++taskidx));
									monitor.worked(taskidx + 1);
									
									if (monitor.isCanceled()) {
										return Status.CANCEL_STATUS;
									}
									/////////////////////////////////////////////////////////////////////////////////////////////
									
									Display.getDefault().asyncExec(new Runnable() {
										public void run() {
											YDMAStringUtil.Print("택배 전송중입니다.");
											// 프로그레스
											YDMAProgressBar.get().start("택배 전송중입니다.", subContents.size(), 100, true);
										}
									});
									
									sendResult = dao.getPickupExpressCrawl2(subContents, getShell(), exp);
									if (sendResult.size() > 0) {
										for (List<String> list : sendResult) {
											// Only result rows flagged "Y" in column 4 are written
											// back.
											if (list.get(4).equals("Y")) {
												dao.getPickupExpressInvnoUpdate(list, brandcd);
											}
										}
									}
								}
							}

						} catch (Exception e) {
							MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
						}

						monitor.done();
						return Status.OK_STATUS;
					}

					// Dialogs opened from this job get no parent shell
					private Shell getShell() {
						return null;
					}
				};
				// The hash code suffix tells concurrent runs apart in the progress view.
				job.setName(job.getName() + " " + job.hashCode());
				// A user job makes the platform show its progress to the user.
				job.setUser(true);
				job.schedule();
			}
			return;
		}
		MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
	}
	
	/**
	 * This looks up an invoice for one order by its concatenated key and sets invno on the same
	 * object it returns. If several entries are not "N", the last non-null invoice wins. An
	 * IOException is printed and the order comes back unchanged. JSON errors propagate to the
	 * caller.
	 */
	protected PickupDto getInvoice(PickupDto order) {
		JsonParser parser = new JsonParser();
		String base_url = "https://trace-api-dev.sweettracker.net/reception/YOUR_CLIENT_ID/";
		try {
			Document response_status = Jsoup.connect(base_url + order.getOrddt() + order.getOrdseq() + order.getSeq())
					.followRedirects(true)
					.ignoreContentType(true)
					.method(Connection.Method.GET)
					.get();
			// ignoreContentType lets Jsoup accept the JSON response. Jsoup wraps that response in
			// an HTML document, so the body text is the raw JSON.
			String rs = response_status.select("body").text();

			JsonObject obj = parser.parse(rs).getAsJsonObject();
			JsonArray d2 = obj.get("data").getAsJsonArray();
			for (JsonElement e : d2) {
				JsonObject ee = e.getAsJsonObject();
				// JsonPrimitive equality compares values. A missing "result" yields null, which is
				// not equal, so that entry is still processed.
				if (new JsonPrimitive("N").equals(ee.get("result"))) {
					continue;
				}

				if (!ee.get("invoice").isJsonNull()) {
					String invoice = ee.get("invoice").getAsString();
					order.setInvno(invoice);
				}
			}
		} catch (IOException err) {
			err.printStackTrace();
		}
		return order;
	}
}
