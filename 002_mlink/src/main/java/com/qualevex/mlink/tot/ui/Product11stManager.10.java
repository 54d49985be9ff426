package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCommon;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.jobLog.JobLogDTO;
import com.qualevex.mlink.shop.jobLog.JobLogHelper;
import com.qualevex.mlink.shop.jobLog.JobLogQueue;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.SwingUtilities;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class Product11stManager extends Composite {

	private boolean flag=true;
	
	String cmdID = "A";
	
	final Shell shell = getShell();
	private TabFolder tabFolder_top;	
	
	/**
	 * Returns "" when no tab is selected, so the "수정대기" check is false.
	 */
	private String getSelectedItemText() {
		TabItem[] tabItem = tabFolder_top.getSelection();
		if(tabItem.length > 0 ) {
			return tabItem[0].getText();
		
		}
		else {
			return "";
		}
	}
	
	

	private void changeShopOrderMstStatusAndLog(int status) {
		try {
			List<ShopProductDto> list = this.getSelectionList();
			List<String> userIDs = list.stream().map(p->p.getShopuserid()).distinct().collect(Collectors.toList());

			ShopPreferencesDto userComfig = ShopCommonDao.get().getSystemConf();
			// Applies only when every selected row has an empty shop user id (one distinct value,
			// empty) and the option is "N". Statuses 9000, 7000 and 6000 still go ahead in that
			// case.
			if (userIDs.size() == 1 && userIDs.get(0).equals("") && userComfig.getOutofprodinfo().equals("N")) {
				if(status != 9000 && status != 7000 && status != 6000) {
					MessageDialog.openInformation(shell, "상태변경",
							"쇼핑몰 별 상품의 하위정보가 존재하지 않아 상태변경이 불가능합니다.\n(환경설정의 '아래 쇼핑몰 상품정보 포함' 체크 시 해당 기능을 정상적으로 이용 가능합니다.)");
					return;
				}
			}
			
			// Status 8000 outside the "수정대기" tab opens the additional info window instead of
			// asking for confirmation. Inside that tab it follows the normal path.
			boolean isWaitModify = getSelectedItemText().contains("수정대기");
			if(isWaitModify == false) {
				if(status == 8000) {
					openSendShopAdditionalInfo(false);
					return;
				}
			}
			
			boolean flag = MessageDialog.openQuestion(this.shell, "상태변경", "선택한 상품을 상태변경 하시겠습니까?");
			if (flag) {

				// These statuses run without a progress window.
				boolean useProgress = true;
                // 아래 상태값은 진행창 없이 처리
                if(
                	status == 3000
                	|| status == 2000
                	|| status == 4000
                	|| status == 4100
                	|| status == 4200
                ) {
                	useProgress = false;
                }
                 
				YDMAProgressBar console = null;
				if (useProgress) {
					console = new YDMAProgressBar();
					console.start("[상품관리] 상태변경", 100, 100, true);
				}

				int cnt = 0;
				int totalCount = list.size();
				int processedCount = 0;
				
				String msg = "상태변경 완료";
				for (ShopProductDto dto : list) {
					try {						
						// 현재 처리 중인 데이터 번호 액션 처리
					    processedCount++;
					    // Truncated percentage, e.g. row 3 of 8 gives 37. It runs only inside the
					    // loop, so totalCount is at least 1.
					    int progress = (int) ((processedCount * 100.0) / totalCount);
						
					    String shopInfo = "";
						// Shop label only when a user id is present and the shop code is not "0".
						if (!dto.getShopuserid().isEmpty() && !dto.getShopcd().equals("0")) {
							shopInfo = (String.format(" [%s - %s]", ShopCommon.getShoppingMallName(dto.getShopcd()),
									dto.getShopuserid()));
						}
						// 쇼핑몰 별 상품의 하위정보가 존재하지 않는 경우 마스터 테이블의 상태값을 변경한다.
						if (userComfig.getOutofprodinfo().equals("N") && dto.getShopuserid().equals("")) {
							int result = ShopCommonDao.get().setProductStatusInWithinfo(dto, status);
							if (result > 0) {

								logProductDetail(msg, shopInfo, dto, null, progress, "PRD_MDY_RCL", "[상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true,
										console);

								// Adds the DAO's row count, so one product can add more than 1.
								// The other branches add exactly 1.
								cnt += result;
								
							} else {
					            console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
							}
						} else {

							// Rows already at 9000 or 6100 are skipped with a message and not
							// counted.
							if (dto.getSendstats().equals(String.valueOf(9000)) || dto.getSendstats().equals(String.valueOf(6100))) {
					            console.setValue(String.format("%s [%s] 상태 변경 대상이 아닙니다.", shopInfo, dto.getCompayny_goods_cd()), 0);
							}else {
							
								// 9100 rows update the master status through setProductStatusInfo
								// and are logged without the shop label.
								if(dto.getSendstats().equals(String.valueOf(9100)) ) {
									int result = ShopCommonDao.get().setProductStatusInfo(dto, status);
									if (result > 0) {
										
										logProductDetailFast(msg, "", dto, null, progress, "PRD_MDY_RCL", "[상품관리 - 상태변경] 마스터 상품 상태가 수정되었습니다.", false, console);
										
										cnt += result;
									} else {
							            console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
									}
									
								}
								else {
									// 상품이 쇼핑몰에 등록된 이력이 있는 경우 테이블 업데이트
									if (!dto.getShopprodno().isEmpty()) {
										// 아래 상태값은 DB를 갱신하지 않고 목록의 상태값만 변경
										if(
											status == 3000
											|| status == 2000
											|| status == 4000
											|| status == 4100
											|| status == 4200
										) {
											// For these statuses the new value is set only on the
											// in-memory row, not written by the DAO here, and no
											// log entry is made. The filter after the loop relies
											// on this value to pick the rows for the additional
											// send dialog.
											cnt++;
											dto.setSendstats(String.valueOf(status));
										}
										else {
											int result = ShopCommonDao.get().setProductStatusIn(dto, status);
											if (result > 0) {

												logProductDetailFast(msg, shopInfo, dto, null, progress, "PRD_MDY_RCL",
														"[상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true, console);

												cnt++;
												dto.setSendstats(String.valueOf(status));
												
											} else {
									            console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
											}
										}
									} else {
										// 7000, 6000 상태값은 처리하지 않음
										if (status != 7000 && status != 6000) {
											// A row never registered to a shop (empty shopprodno)
											// accepts only 9000. Other statuses leave it unchanged
											// and print nothing.
											if (status == 9000) {
												int result = ShopCommonDao.get().setProductStatusIn(dto, status);
												if (result > 0) {
													logProductDetail(msg, shopInfo, dto, null, progress, "PRD_MDY_RCL",
															"[상품관리 - 상태변경] 상품 상태가 엠링크에서 수정되었습니다.", true, console);
													cnt++;
													dto.setSendstats(String.valueOf(status));
												} else {
										            console.setValue(String.format(" [%s] 상태 변경 대상이 아닙니다.", dto.getCompayny_goods_cd()), 0);
												}
											}
										}
									}
								}
							}
						}
					} catch (Exception ex) {
						ex.printStackTrace();
						console.setValue(String.format("상품 처리 중 오류 발생 [%s] : %s", dto.getCompayny_goods_cd(),
								ex.getMessage()), 0);
					}
				}

				if (cnt > 0) {
					// 아래 상태값일 경우에만 추가 정보 입력 창 표시
	                if(
	                	status == 3000
	                	|| status == 2000
	                	|| status == 4000
	                	|| status == 4100
	                	|| status == 4200
	                ) {
						// Keeps rows whose current sendstats is one of the listed statuses,
						// including those just set in the loop, so only they are passed to the
						// dialog.
						list = list.stream().filter(p -> p.getSendstats().equals(String.valueOf(3000))
								|| p.getSendstats().equals(String.valueOf(2000))
								|| p.getSendstats().equals(String.valueOf(4000))
								|| p.getSendstats().equals(String.valueOf(4100))
								|| p.getSendstats().equals(String.valueOf(4200))).collect(Collectors.toList());
					
						ShopAdditionalSendDialog d = new ShopAdditionalSendDialog(shell, this, list);
						d.open();
					}
				}
				if (useProgress) {
					if (console != null) {
			            console.setValue("--------------------------------------------------------------------------------------", 100);
			            console.setValue("상품상태 변경 작업이 완료되었습니다.", 100);
						// Short pause so the closing lines are visible before the window ends.
						Thread.sleep(400);
						console.end();
					}
				}

				// In "U" mode the bottom list is refreshed as well.
				if (this.cmdID.equals("U")) {

					this.PageRefresh();
					this.PageRefresh_bottom();
				} else {

					this.PageRefresh();
				}

			} else {
				return;
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(this.shell, "상태변경", "상품상태 변경 시 오류가 발생하였습니다." + e);
			return;
		}
	}

	private void logProductDetail(String msg, String shopInfo, ShopProductDto dto,
			ShoppingMallDetailDto shoppingMallDetailDto, int progress, String jobType, String logMsg, boolean isProdIn,
			YDMAProgressBar console) {

		// 로그 문자열형태 변환
		String comment = "";
		if (shopInfo.isEmpty()) {
			comment = String.format(" [%s] %s", dto.getCompayny_goods_cd(), msg);
		} else {
			comment = String.format("%s [%s] %s", shopInfo, dto.getCompayny_goods_cd(), msg);
		}

		console.setValueProd(comment, progress, "", dto, shoppingMallDetailDto, jobType, "성공", logMsg,  isProdIn);
	}

	private void logProductDetailFast (String msg, String shopInfo, ShopProductDto dto
			, ShoppingMallDetailDto shoppingMallDetailDto, int progress
			, String jobType, String logMsg, boolean isProdIn, YDMAProgressBar console) {
		
		// Declared without an initial value and assigned exactly once, so it stays effectively
		// final and can be captured by the lambda passed to invokeLater below.
		String comment;
		if (shopInfo.isEmpty()) {
			comment = String.format(" [%s] %s", dto.getCompayny_goods_cd(), msg);
		} else {
			comment = String.format("%s [%s] %s", shopInfo, dto.getCompayny_goods_cd(), msg);
		}
		JobLogDTO jobLog = JobLogHelper.createJobLogProd("",dto, shoppingMallDetailDto, jobType, "성공", logMsg,
				isProdIn);
		
		// Only the display update is posted to the Swing event thread; the job log is queued right
		// away on the calling thread instead of being written through the console as
		// logProductDetail does.
		SwingUtilities.invokeLater(() -> console.setValueProdUIOnly(comment, progress));
		JobLogQueue.offer(jobLog);
	}
	
	private void directDeleteFolder(List<String> folders) throws Exception {
		try {
			boolean flag = MessageDialog.openQuestion(this.shell, "폴더삭제", 
					"선택한 폴더를 강제삭제 하시겠습니까?");
			if(flag) {
				int result = ShopCommonDao.get().deleteShopProdFolders(folders);
				if(result == 0) {
					MessageDialog.openInformation(this.shell, "폴더삭제", 
							String.format(" [%s]개의 폴더가 강제삭제되었습니다. "
									+ "종료후 메뉴에서 상품관리를 재실행 해야 합니다."
									, folders.size()));
					this.PageRefresh();
				}
			}
				
			
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
	}
	
	// 강제삭제
	private void directDeleteProductIn(List<ShopProductDto> list) throws Exception {

		boolean flag = MessageDialog.openQuestion(this.shell, "강제삭제",
				"엠링크에서만 삭제되고, 실제 마켓에서 삭제되지 않습니다.\n선택한 상품을 강제삭제 하시겠습니까?");
		if (flag) {

			YDMAProgressBar console = new YDMAProgressBar();
			console.start("[상품관리] 강제삭제", 100, 100, true);

			try {
				// 삭제 처리 시작
				int totalCount = list.size();
		        console.setValue(String.format("총 %s건의 강제삭제 작업을 진행합니다.", String.valueOf(totalCount)), 0);

				// 상품 삭제
				int result = ShopProductDao.get().setProductInDelete(console, list);
				// The summary lines are shown only when the DAO reports at least one deleted row.
				if (result > 0) {
					console.setValue("--------------------------------------------------------------------------------------", 100);
					console.setValue(String.format("총 %d건의 상품이 강제삭제 처리되었습니다.", totalCount), 100);
					Thread.sleep(400);
				}
				
			}catch(Exception e ) {
				MessageDialog.openInformation(this.shell, "강제삭제", e.getMessage());
			} finally {
			    if (console != null) {
			        // Runs in finally so the progress window is released even when the delete
			        // throws.
			        console.hideAndRelease();
			    }
			}
			
			// 목록 새로고침
			this.PageRefresh();
		}
	}
	
	protected boolean isLogin = false;
	
}
