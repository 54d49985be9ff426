package com.qualevex.mlink.Yd.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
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

public class PickupExpListViewManager extends Composite {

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
	
	Grid gd_HPDeasin;   // 대신택배
	Grid gd_HPAmt;       //초과
	Grid gd_HPLotte;    //롯데(3500원미만)
	Grid gd_HPCheonil;       // 천일택배
	/**
	 * The empty string means no tab has been chosen yet. Otherwise this must equal one of the tab
	 * names compared against below.
	 */
	String tabMenu ="";
	
	Grid gd_Lotte;      //롯데
	Grid gd_Gongyong;   // 공용
	BrandCombo bcb_brands  ; 
	int count=1;
	int [] selectedRowNoMst;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	
	protected void getExpressReception(String selectedTab) {
		// This local variable shadows the field of the same name.
		int[] selectedRowNoMst =null;
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = new ArrayList<List<String>>();
		int brandcd = bcb_brands.getSelectionValue();
		// The selection comes from the active tab (tabMenu), but which courier is used is decided
		// later by selectedTab.
		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapAmt.getInput();
			
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapLotte.getInput();
			
		} else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_hanjin.getInput(); 
		} else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_kyungdong.getInput(); 
		} else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_cj.getInput(); 
		} else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_post.getInput(); 
		} else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(this.getShell(), TITLE,
						"택배사에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target  = (List<List<String>>) tableViewer_logen.getInput(); 
		}
		
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"택배사에 전송할 상품을 선택하세요.");
			return;
		}
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			// Grid selection indices are used directly as positions in the viewer input, so grid
			// row order must match the input list order.
			List<String> list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		// 출고완료되지 않은(47번 항목이 빈) 건만 추린다.
		List<List<String>> subContents  = contents.stream().filter(d->d.get(47).equals("")).collect(Collectors.toList());
		
		if(subContents.size() == 0) {
			MessageDialog.openInformation(this.getShell(), TITLE,
					"전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		// The total counts every selected row, and the rows already shipped are the ones removed
		// by the field-47 filter.
		boolean flag = MessageDialog.openQuestion(this.getShell(), TITLE,
				"총 " + contents.size() + "건중 출고완료 " +(contents.size()-subContents.size()) + "건을 제외한 나머지 "+subContents.size() + "건을 수신하시겠습니까?");
		if (!flag) {
			return;
		}
		
		YDMAStringUtil.Print(" #############   보내는 상품  : "+subContents.size());
		
		if(subContents.size()>0) {
			// 작업을 생성한다.
			Job job = new Job("Long Running Action:"){

			    @Override
				protected IStatus run(IProgressMonitor monitor) {
			        // 작업의 개수를 지정한다.
			        monitor.beginTask("Number counting", subContents.size());
					PickupExpressAPIDao dao=new PickupExpressAPIDao();
					List<List<String>> sendResult=new ArrayList<List<String>>();
					String exp = "";
					try {
						// Both Lotte tabs map to the same courier name, but only the "롯데택배" tab
						// reaches the crawl branch below. The other Lotte tab falls through to the
						// closing message.
						if(selectedTab.equals("롯데택배")||selectedTab.equals("롯데(3500원미만)"))
							exp="롯데택배";
						else if(selectedTab.equals("대신택배"))
							exp="대신화물택배";
						else if(selectedTab.equals("천일택배"))
							exp="천일택배";
						else if(selectedTab.equals("한진택배"))
							exp="한진택배";
						else if(selectedTab.equals("경동택배"))
							exp="경동택배";
						else if(selectedTab.equals("대한통운"))
							exp="대한통운";
						else if(selectedTab.equals("우체국택배"))
							exp="우체국택배";
						else if(selectedTab.equals("로젠택배"))
							exp="로젠택배";
						// This shadows the field count and counts the invoice numbers received in
						// this run.
						int count=0;
						int logen_cnt=0;  
						
						if(selectedTab.equals("한진택배") ) {
							YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
							YDMAProgressBar.get().setValue(String.format("%s -> 송장번호 가져오기중....", exp), count);
							
							sendResult=dao.getHanjinInvoiceNo();
							
							if(sendResult.size()>0) {
								for (List<String> list : sendResult) {
									// Every result is checked against every pending row, so count
									// counts key matches, not distinct rows.
									for (List<String> tarket : subContents) { 
										//키값을 만든다
										String orderno = new StringBuilder().append(tarket.get(0)).append(tarket.get(1)).append(tarket.get(2)).toString();
										//키값을 비교하여 송장번호 업데이트 부분
										if(orderno.equals(list.get(3))) {
											List<String> hanjin = new ArrayList();
											hanjin.add(tarket.get(0)); // 업로드일자
											hanjin.add(tarket.get(1));  // 차수
											hanjin.add(tarket.get(2));  // NO
											hanjin.add(list.get(0) == null ? "":list.get(0)); // 송장번호
											dao.getPickupExpressInvnoUpdate(hanjin, brandcd);
											// Each row here is the same list object held by the
											// viewer's input, so these writes change the grid's
											// data in place: index 39 gets the invoice number and
											// index 42 the receive time.
											tarket.set(39, list.get(0));
											tarket.set(42, YDMATimeUtil.getCurrentTimeByYDFormat());
											YDMAProgressBar.get().setValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, 작업구분 : %s, 사유 : %s"
													,tarket.get(4)
													,tarket.get(0)
													,tarket.get(1)
													,tarket.get(2)
													, list.get(1)
													,list.get(5)
													)
													,count);
											
											count++;
										}
										
									}
								}
								
							} else {
								MessageDialog.openInformation(this.getShell(), TITLE,
										"송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
							}
							YDMAProgressBar.get().setValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(),count),subContents.size());
						} else if(selectedTab.equals("로젠택배") ) {
							YDMAProgressBar.get().start("데이타 수집", subContents.size(), 100, true);
							YDMAProgressBar.get().setValue(String.format("%s -> 송장번호 가져오기중....", exp), count);
							
							sendResult=dao.getHanjinInvoiceNo();
							
							for (List<String> order : subContents) { 
								// getInvoice returns the same list with index 3 overwritten. The
								// update call then reads indices 0 to 3 as date, round, No. and
								// invoice, the same layout as the four-item list built for Hanjin.
								order = getInvoice(order);
								// This is reset for each row, so the no-data message appears once
								// for every row that got no invoice number.
								logen_cnt=0;
								
								
								if(order.get(3).length()>0) {
									dao.getPickupExpressInvnoUpdate(order, brandcd);
									order.set(42, YDMATimeUtil.getCurrentTimeByYDFormat());
									YDMAProgressBar.get().setValue(String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s"
											,order.get(4)
											,order.get(0)
											,order.get(1)
											,order.get(2)
											)
											,count);
									
									count++;
									logen_cnt++;
								}
								if(logen_cnt==0) {
									MessageDialog.openInformation(this.getShell(), TITLE,
											"송장번호 수신한 데이터가 없습니다. 잠시후에 다시 진행하여 주시기 바랍니다.");
								}
								
								YDMAProgressBar.get().setValue(String.format("총 %s건 중에서 %s의 정보를 수집하였습니다.", subContents.size(),count),subContents.size());	
							}
							
						} else if(selectedTab.equals("롯데택배")) {
							
							int taskidx = 0;
							// taskidx is incremented before use, so the label is "SubTaskName1"
							// and the monitor is told 2 units of work are done.
							monitor.subTask("SubTaskName" + ++taskidx);
							monitor.worked(taskidx + 1);
							if (monitor.isCanceled()) {
								// 작업을 멈출 때 (설령 앞에서 CANCEL버튼을 눌렀더라도 누른 시점이라서 아직 작업이 남아 있을 수 있다.)
								return Status.CANCEL_STATUS;
							}

							// The progress bar is started through asyncExec so that it runs on the
							// UI thread, while this job runs on a worker thread.
							Display.getDefault().asyncExec(new Runnable() {
								@Override
								public void run() {
									YDMAStringUtil.Print("택배 전송중입니다.");
									YDMAProgressBar.get().start("택배 전송중입니다.", subContents.size(), 100, true);
								}
							});
							sendResult=dao.getPickupExpressCrawl(subContents,getShell(),exp);
							if(sendResult.size()>0) {
								for (List<String> list : sendResult) {
									// Only result rows whose field 4 is "Y" are written back.
									if(list.get(4).equals("Y"))
										dao.getPickupExpressInvnoUpdate(list,brandcd);
								}
							}
						
						} else if(!selectedTab.equals("경동택배") ) {
							MessageDialog.openInformation(this.getShell(), TITLE,
									"송장수신은 롯데택배, 한진택배, 경동택배만 가능합니다. ");
						}	
						
						
						
					} catch (Exception e) {
						MessageDialog.openInformation(this.getShell(), TITLE,
								e.getMessage());
					}
					
			        // 작업 완료를 알린다.
					monitor.done();
			        return Status.OK_STATUS;
			    }

				// Inside this job, this.getShell() resolves to this method rather than the
				// Composite's, so every dialog opened from run gets a null parent shell.
				private Shell getShell() {
					return null;
				}

			};
			// Adding the hash code keeps the names of concurrent runs distinct in the progress
			// view.
			job.setName(job.getName() + " " + job.hashCode());
			job.setUser(true);
			job.schedule();
		}
		
	}

	
	/**
	 * Looks up an invoice number for one row, using fields 0, 1 and 2 as the key. On IOException
	 * the row is returned unchanged. JSON errors are unchecked and reach the caller's catch.
	 */
	protected List<String> getInvoice(List<String> order) {
	  	JsonParser parser = new JsonParser();
	    try {
	    	Document response_status = Jsoup.connect("https://trace-api-dev.sweettracker.net/reception/example-client/"+order.get(0)+order.get(1)+order.get(2)).followRedirects(true).ignoreContentType(true).method(Connection.Method.GET).get();
	    	
	    	
	    	// jsoup wraps the response in an HTML document, so the body text is the raw JSON.
	    	String rs = response_status.select("body").text();
	    	JsonObject invoice = parser.parse(rs).getAsJsonObject();
	    	JsonArray invoice_arr = invoice.get("data").getAsJsonArray();
	    	for (JsonElement invoice_data : invoice_arr) { 
                List<String> result_list = new ArrayList();
                JsonObject result = invoice_data.getAsJsonObject();
                
                // Elements whose result is "N" or whose invoice is null are skipped. If several
                // elements qualify, the last one's invoice stays at index 3.
                if((result.get("result").isJsonPrimitive() && result.get("result").getAsString().equals("N"))||result.get("invoice").isJsonNull())
                	continue;
                String invoice_num = result.get("invoice").getAsString();
                String resCde = result.get("resCde").getAsString();
                String errMsg ="";
                if(result.get("errMsg") !=null)
                	errMsg = result.get("errMsg").getAsString();
                order.set(3, invoice_num);
	    	}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return order;
		
	}
	
}
