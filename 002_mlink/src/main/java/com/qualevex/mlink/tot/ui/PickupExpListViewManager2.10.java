package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProgressBar;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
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

	Grid gd_HPDeasin; // 대신택배
	Grid gd_HPAmt; // 택배비초과
	Grid gd_HPLotte; // 롯데(3500원미만)
	Grid gd_HPCheonil; // 천일택배

	Grid gd_Lotte;
	Grid gd_Gongyong;
	BrandCombo bcb_brands;
	int[] selectedRowNoMst;

	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;

   	
	/**
	 * Sends the selected rows of the given tab to its carrier. Only six tab names pass the first
	 * check; every other tab gets a "not ready" message and returns.
	 */
	protected void sendToExpress(String tabMenu) { // 선택한 상품을 택배사로 전송
		int[] selectedRowNoMst = null;
		if (!tabMenu.equals("롯데택배") 
				&& !tabMenu.equals("롯데(3500원미만)") 
				&& !tabMenu.equals("천일택배")
				&& !tabMenu.equals("한진택배")
				&& !tabMenu.equals("경동택배")
				&& !tabMenu.equals("로젠택배")
				) {
			MessageDialog.openInformation(getShell(), TITLE, "서비스 준비중입니다 다른택배사를 선택하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		// DB 접속 주소가 운영 호스트가 아니면 테스트환경으로 보고 확인을 받는다
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			if(!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 택배사 전송을 금지합니다.\n전송하시겠습니까?");
				if(!flag) return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}

		if (tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		}else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		}else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		}else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		}
		else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		}
		else if(tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		}
		else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		}
		else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		}
		else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		}
		else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		}
		else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		// Every tab that passes the first check has a branch above, so the index array is always
		// set by this point.
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
			return;
		}

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			// Selection indices are used directly as positions in the viewer's input list, so the
			// grid must show the rows in the same order as that list.
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		if (contents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 등록할 상품목록이 없습니다.");
			return;
		}

		// Only rows with an empty suppdt, meaning not yet shipped, are sent. For example, 5
		// selected with 2 shipped gives "총 5건중 출고완료 2건을 제외한 나머지 3건".
		List<PickupDto> subContents = contents.stream().filter(d->d.getSuppdt().equals("")).collect(Collectors.toList());
		if(subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 발송하시겠습니까?");
		if (!flag)
			return;

		// Deduplication relies on PickupDto's equals and hashCode, and a HashSet does not keep the
		// selection order, so rows go to the carrier in no fixed order.
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(subContents));
		try {
			if(tabMenu.equals("천일택배")) {
				sendPickupChunilExpress(uniqueItems, tabMenu);
			}else if(tabMenu.equals("한진택배")) {
				sendPickupHanjinExpress(uniqueItems, tabMenu);
			}
			else if(tabMenu.equals("경동택배")) {
				sendPickupkyungdongExpress(uniqueItems, tabMenu);
			}else if(tabMenu.equals("로젠택배")) {
				sendPickup_api(uniqueItems, tabMenu);
			}
			else {
				// Both Lotte tabs reach the generic sender.
				sendPickupExpress(uniqueItems, tabMenu);
			}
		} catch (Exception e1) {
			e1.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e1.getMessage());
		}
	}

	/**
	 * Shared by all senders, so each one resets both values before counting its own results.
	 */
	int failcount=0;
	String error = "";

	private void sendPickupkyungdongExpress(List<PickupDto> cloneContents, String tabMenu2) {
		failcount=0; error="";
		int count = 1;
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<List<String>>();
		CompInfoDao compdao = new CompInfoDao();
		OrderDao ordao = new OrderDao();
		try {
			// The progress bar is sized from the input before the carrier call, and count starts
			// at 1 so the first result shows as step 1.
			YDMAProgressBar.get().start("데이타 수집", cloneContents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("경동택배 -> 송장번호 가져오기중....", ""), 0);
			List<String> expcd = ordao.getExpcd_Lott(tabMenu2);
			List<String> comlist = compdao.getCompNoImage();
			List<PickupDto> contents = dao.sendPickupKyungdongExpress2(cloneContents, orddt, comlist);
			
			if(contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;
			}
			for(PickupDto list : contents) {
				List<String> imsi = new ArrayList<String>();
				// A result row is orddt, ordseq, seq, the two carrier codes and the invoice
				// number. getExpcd_Lott must return at least two entries.
				if(list.getStatus_cd().equals("200")) {
					imsi.add(list.getOrddt());
					imsi.add(list.getOrdseq());
					imsi.add(list.getSeq());
					imsi.add(expcd.get(0));
					imsi.add(expcd.get(1));
					imsi.add(list.getInvno());
					sendResult.add(imsi);					
					YDMAProgressBar.get().setValue(String.format("%s", "Order No : "+list.getSeq()+" 의 택배전송이 정상적으로 등록되었습니다. [송장번호 : "+list.getInvno()+"]"),count++);
				}else {
					failcount++;
					YDMAProgressBar.get().setValue(String.format("%s", "Order No : "+list.getSeq()+", Error : "+list.getStatus_msg()),count++);
				}
			}
			if(sendResult.size() != 0) {
				dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());				
			}
			
			String msg = "";
			if(failcount > 0) {
				msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.";
			}else {
				msg = "택배사 전송이 완료 되었습니다.";
			} 
			YDMAProgressBar.get().setValue(String.format("%s", msg),100);
			getDBExpressAllList();			
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}	
		
		
	}

	private void sendPickupHanjinExpress(List<PickupDto> cloneContents, String tabMenu2) {
		failcount=0; error="";
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<List<String>>();
		CompInfoDao compdao = new CompInfoDao();
		OrderDao ordao = new OrderDao();
		String exp = "";
		try {
			if(tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")) {
				exp = "롯데택배";
			}else if(tabMenu2.equals("대신택배")) {
				exp = "대신화물택배";
			}else if(tabMenu2.equals("천일택배")) {			
				exp = "천일택배";
			}else if(tabMenu2.equals("한진택배")) {
				exp = "한진택배";
			}else if(tabMenu2.equals("경동택배")) {
				exp = "경동택배";
			}else if(tabMenu2.equals("대한통운")) {			
				exp = "대한통운";
			}else if(tabMenu2.equals("우체국택배")) {			
				exp = "우체국택배";
			}else if(tabMenu2.equals("로젠택배")) {			
				exp = "로젠택배";
			}
			
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			List<PickupDto> contents = dao.sendPickupHanjinExpress2(cloneContents, orddt, comlist);
			
			if(contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;
			}
			
			YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("한진택배 -> 송장번호 가져오기중....", ""), 0);
			for(PickupDto list : contents) {
				List<String> imsi = new ArrayList<String>();
				// Hanjin reports success as param1 "Y"; failures are listed by telno with the
				// carrier message from param3.
				if(list.getParam1().equals("Y")) {
					imsi.add(list.getOrddt());
					imsi.add(list.getOrdseq());
					imsi.add(list.getSeq());
					imsi.add(expcd.get(0));
					imsi.add(expcd.get(1));
					sendResult.add(imsi);								
				}else {
					error +="No : "+list.getTelno()+", Error : "+list.getParam3()+"\r\n";
					failcount++;
				}
			}
			if(sendResult.size() != 0) {				
				// Hanjin rows carry no invoice number, so only the send date is written here.
				dao.setExpressSendDT(sendResult);
			}
			String msg = "";
			if(failcount > 0) {
				msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.\r\n"+error;
			}else {
				msg = "택배사 전송이 완료 되었습니다.";
			} 
			YDMAProgressBar.get().setValue(String.format("%s", msg),100);
			getDBExpressAllList();			
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}	
		
		
	}

	private void sendPickupChunilExpress(List<PickupDto> cloneContents, String tabMenu2) {
		failcount=0; error="";
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<List<String>>();
		List<List<String>> errorResult = new ArrayList<List<String>>();
		CompInfoDao compdao = new CompInfoDao();
		OrderDao ordao = new OrderDao();
		String exp = "";
		try {
			if(tabMenu2.equals("롯데택배") || tabMenu2.equals("롯데(3500원미만)")) {
				exp = "롯데택배";
			}else if(tabMenu2.equals("대신택배")) {
				exp = "대신화물택배";
			}else if(tabMenu2.equals("천일택배")) {			
				exp = "천일택배";
			}else if(tabMenu2.equals("한진택배")) {
				exp = "한진택배";
			}else if(tabMenu2.equals("경동택배")) {
				exp = "경동택배";
			}else if(tabMenu2.equals("대한통운")) {			
				exp = "대한통운";
			}else if(tabMenu2.equals("우체국택배")) {			
				exp = "우체국택배";
			}else if(tabMenu2.equals("로젠택배")) {			
				exp = "로젠택배";
			}
			
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			List<PickupDto> contents = dao.sendPickupChunilExpress2(cloneContents, orddt, comlist);
			
			if(contents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;
			}
			
			YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("천일택배 -> 송장번호 가져오기중....", ""), 0);
			
			for(PickupDto list : contents) {
				// 응답은 "송장번호|결과" 형태로 orddt 에 담겨 온다
				String[] express = list.getOrddt().split("\\|");
				List<String> imsi = new ArrayList<String>();
				if(express[1].equals("OK")) {
					imsi.add(list.getOrddt());
					imsi.add(list.getOrdseq());
					imsi.add(list.getSeq());
					imsi.add(expcd.get(0));
					imsi.add(expcd.get(1));
					imsi.add(express[0]);
					sendResult.add(imsi);
					
				}else {
					// Failed rows use rorddt rather than the packed orddt so the order can still
					// be matched when the error is stored.
					List<String> err = new ArrayList<String>();
					err.add(list.getRorddt());
					err.add(list.getOrdseq());
					err.add(list.getSeq());
					err.add(expcd.get(0));
					err.add(expcd.get(1));
					errorResult.add(err);
					error +=String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n"
							, list.getRcvnam(), list.getOrddt(), list.getOrdseq(), list.getSeq(), 
							list.getEtcmsg());
					failcount++;
				}
			}
			// Successful rows are stored before error rows, and each write is skipped when its
			// list is empty.
			if(sendResult.size() != 0) {
				dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());				
			}
			if(errorResult.size() != 0) {
				dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
			}
			String msg = "";
			if(failcount > 0) {
				msg = "택배사전송하는데 [ "+failcount+"] 건이 실패하였습니다.\r\n"+error;
			}else {
				msg = "택배사 전송이 완료 되었습니다.";
			} 
			YDMAProgressBar.get().setValue(String.format("%s", msg),100);
			// The list is reloaded only after the database writes, so the grids show the updated
			// send state.
			getDBExpressAllList();			
		}catch(Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}
}
