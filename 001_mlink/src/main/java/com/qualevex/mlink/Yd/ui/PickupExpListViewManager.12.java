package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class PickupExpListViewManager extends Composite {

	public static String TITLE = "할당관리";

	public DateTime dt_orddt;
	public Combo cb_ordseq;
	BrandCombo bcb_brands;

	private void sendPickupkyungdongExpress(List<List<String>> cloneContents, String tabMenu2) {
		
		failcount = 0;
		error = "";

		int progress = 1;
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		
		CompInfoDao compdao = new CompInfoDao();			// 회사 정보 담은 DAO
		OrderDao ordao = new OrderDao();
		
		String exp = "";
		
		try {
			
			// Maps the tab label to the carrier name the DAO calls expect. Both Lotte tabs map to
			// one carrier, "대신택배" becomes "대신화물택배", and an unmatched label leaves exp empty.
			if(tabMenu2.equals("롯데택배")
					|| tabMenu2.equals("롯데(3500원미만)")){
					exp = "롯데택배";
			}else if(tabMenu2.equals("대신택배")){
				exp = "대신화물택배";
			}else if(tabMenu2.equals("천일택배")){
				exp = "천일택배";
			}else if(tabMenu2.equals("한진택배")){
				exp = "한진택배";
			}else if(tabMenu2.equals("경동택배")){
				exp = "경동택배";
			}else if(tabMenu2.equals("대한통운")){
				exp = "대한통운";
			}else if(tabMenu2.equals("우체국택배")){
				exp = "우체국택배";
			}else if(tabMenu2.equals("로젠택배")){
				exp = "로젠택배";
			}
			
			YDMAProgressBar.get().start("데이타 수집", cloneContents.size(), 100, true);
			YDMAProgressBar.get().setValue(String.format("경동택배 -> 송장번호 가져오기중....",""), 0);
			
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			for (List<String> content : cloneContents) {
				// Created fresh for each row, so each successful row is written to the database by
				// its own call rather than in one batch at the end.
				List<List<String>> sendResult = new ArrayList<>();
				List<String> list = dao.sendPickupKyungdongExpress33(content, orddt, comlist);
				
				
				if(list != null && list.size() > 0){
					List<String> imsi = new ArrayList<String>();
					// Index 3 holds the "Y" success flag, index 4 the error text, index 5 the
					// invoice number and index 6 the shipping fee.
					if(list.get(3).equals("Y")){
						
						imsi.add(list.get(0));
						imsi.add(list.get(1));
						imsi.add(list.get(2));
						// The first two carrier code entries are copied into every result row, so
						// that list must hold at least two items.
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(list.get(5));
						imsi.add(list.get(6));
						sendResult.add(imsi);
						YDMAProgressBar.get().setValue(String.format("%s", "Order No : " + list.get(2) + " 의 택배전송 정상 등록. [송장번호 : " + list.get(5) + "] " + "배송비: " + list.get(6)), progress++);
					}else{
						failcount++;
						YDMAProgressBar.get().setValue(String.format("%s", "Prod No : " + list.get(2) + ", Error : " + list.get(4)), progress++);
					}
				if(sendResult.size() != 0)
					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				
				}else {
					failcount++;
					// With no result, index 29 of the input row supplies the number shown, so
					// input rows must have at least 30 fields.
					YDMAProgressBar.get().setValue(String.format("%s", "Prod No : " + content.get(29) + ", Error : Nothing"), progress++);
				}		
			}
			String msg = "";

				// Success count is derived, not counted. For example, 10 rows with 2 failures
				// reports 8 sent and 2 failed.
				msg = "택배사 전송 완료 [ " +  Integer.toString(cloneContents.size() - failcount) + " ], 실패 [ " + failcount + " ] 수행 하였습니다.";
				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);

			getDBExpressAllList();
			
		} catch (Exception e) {
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
	}
	/**
	 * Shared by the send methods below; each send method resets both at its start, so only the
	 * last run's counts and messages remain.
	 */
	int failcount = 0;
	String error = "";
	private void sendPickupHanjinExpress(List<List<String>> cloneContents, String tabMenu2) {
	
		failcount = 0;
		error = "";

		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<>();
		
		CompInfoDao compdao = new CompInfoDao();			// 회사 정보 담은 DAO
		OrderDao ordao = new OrderDao();
		
		String exp = "";

		try {
			if(tabMenu2.equals("롯데택배")
						|| tabMenu2.equals("롯데(3500원미만)")){
						exp = "롯데택배";
				}else if(tabMenu2.equals("대신택배")){
					exp = "대신화물택배";
				}else if(tabMenu2.equals("천일택배")){
					exp = "천일택배";
				}else if(tabMenu2.equals("한진택배")){
					exp = "한진택배";
				}else if(tabMenu2.equals("경동택배")){
					exp = "경동택배";
				}else if(tabMenu2.equals("대한통운")){
					exp = "대한통운";
				}else if(tabMenu2.equals("우체국택배")){
					exp = "우체국택배";
				}else if(tabMenu2.equals("로젠택배")){
					exp = "로젠택배";
				}
				
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			
			// This carrier is sent as one batch. An empty result skips every update and shows only
			// the failure dialog.
			List<List<String>> contents = dao.sendPickupHanjinExpress(cloneContents, orddt, comlist);
			if(contents.size() != 0) {
				
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
			
				YDMAProgressBar.get().setValue(String.format("한진택배 -> 송장번호 가져오기중....",""), 0);
				for (List<String> list : contents) {
					List<String> imsi = new ArrayList<String>();
					// Here the success flag is at index 0, the saved fields at indexes 3 to 5, and
					// the error text at index 2.
					if( list.get(0).equals("Y")) {
				
						imsi.add(list.get(3));
						imsi.add(list.get(4));
						imsi.add(list.get(5));
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						
						sendResult.add(imsi);
					
					} else { 
						error += "No : " + list.get(5) + ", Error : " + list.get(2) + "\r\n";
						failcount++;
					}
				}
			
			if(sendResult.size() != 0)
				dao.setExpressSendDT(sendResult);
			
			String msg = "";
				if (failcount > 0) 
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
				else
					msg = "택배사 전송이 완료 되었습니다.";
				
				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			
			getDBExpressAllList();
			
		} else {
				MessageDialog.openInformation(this.getShell(), TITLE, "택배전송이 실패되었습니다.");
			}
		} catch (Exception e) {
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		
		}
	}

	private void sendPickupChunilExpress(List<List<String>> cloneContents, String tabMenu2) {

		failcount = 0;
		error = "";

		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<>();
		List<List<String>> errorResult = new ArrayList<>();
		
		CompInfoDao compdao = new CompInfoDao();			// 회사 정보 담은 DAO
		OrderDao ordao = new OrderDao();
		
		String exp = "";

		try {
			if(tabMenu2.equals("롯데택배")
						|| tabMenu2.equals("롯데(3500원미만)")){
						exp = "롯데택배";
				}else if(tabMenu2.equals("대신택배")){
					exp = "대신화물택배";
				}else if(tabMenu2.equals("천일택배")){
					exp = "천일택배";
				}else if(tabMenu2.equals("한진택배")){
					exp = "한진택배";
				}else if(tabMenu2.equals("경동택배")){
					exp = "경동택배";
				}else if(tabMenu2.equals("대한통운")){
					exp = "대한통운";
				}else if(tabMenu2.equals("우체국택배")){
					exp = "우체국택배";
				}else if(tabMenu2.equals("로젠택배")){
					exp = "로젠택배";
				}
				
			List<String> expcd = ordao.getExpcd_Lott(exp);
			List<String> comlist = compdao.getCompNoImage();
			
			List<List<String>> contents = dao.sendPickupChunilExpress(cloneContents, orddt, comlist);
			if (contents.size() != 0) {

				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("천일택배 -> 송장번호 가져오기중....",  ""), 0);

				for (List<String> list : contents) {
					// 결과 형식: 송장번호|상태
					String[] express = list.get(0).split("\\|");
					List<String> imsi = new ArrayList<String>();

					if(express[1].equals("OK")) {
						imsi.add(list.get(1));
						imsi.add(list.get(2));
						imsi.add(list.get(3));
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(express[0]);
						
						sendResult.add(imsi);
					
					} else { 
						// Failed rows are also written back, with the same five fields as a
						// success but no invoice number.
						List<String> err = new ArrayList<String>();
						err.add(list.get(1));
						err.add(list.get(2));
						err.add(list.get(3));
						err.add(expcd.get(0));
						err.add(expcd.get(1));
						errorResult.add(err);

						error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n", list.get(5), list.get(1), list.get(2), list.get(3), list.get(0));
						failcount++;
					}
				}
			
			if(sendResult.size() != 0) 
				dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
			
			if(errorResult.size() != 0)
				dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
			
			String msg = "";
				if (failcount > 0) 
					msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
				else
					msg = "택배사 전송이 완료 되었습니다.";
				YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			
			getDBExpressAllList();
			
			} else {
				MessageDialog.openInformation(this.getShell(), TITLE, "택배전송이 실패되었습니다.");
			}
		} catch (Exception e) {
			MessageDialog.openError(this.getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}

	}

	// 택배사 접수 실행 메소드
	public void sendPickupExpress(List<List<String>> contents, String tabMenu2) {
	
		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
		String exp = "";
		// An empty list does nothing, not even a message.
		if(contents.size() > 0 ) {
			for (List<String> list : contents) {
				YDMAStringUtil.Print(list.get(4));
			}
			
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		List<List<String>> sendResult = new ArrayList<>();
		
			try {
				
				if(tabMenu2.equals("롯데택배")
						|| tabMenu2.equals("롯데(3500원미만)")){
					exp = "롯데택배";
				}else if(tabMenu2.equals("대신택배")){
					exp = "대신화물택배";
				}else if(tabMenu2.equals("천일택배")){
					exp = "천일택배";
				}else if(tabMenu2.equals("한진택배")){
					exp = "한진택배";
				}else if(tabMenu2.equals("경동택배")){
					exp = "경동택배";
				}else if(tabMenu2.equals("대한통운")){
					exp = "대한통운";
				}else if(tabMenu2.equals("우체국택배")){
					exp = "우체국택배";
				}else if(tabMenu2.equals("로젠택배")){
					exp = "로젠택배";
				}
				
				YDMAStringUtil.Print();
				
				YDMAProgressBar.get().start("택배 전송중입니다.", contents.size(), 100, true);
				// The address lookup must finish before the crawl, because its result is passed
				// into the crawl call.
				List<String> addr = dao.getNaverAddress(contents, this.getShell(), exp);
				
				YDMAStringUtil.Print(addr);
				sendResult = dao.sendPickupExpressCrawl(contents, this.getShell(), exp, addr);
				
				if(sendResult.size() > 0) {
					YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
				
					dao.setExpressSendDT(sendResult);
				
					getDBExpressAllList();
				} else {
					MessageDialog.openInformation(this.getShell(), TITLE, "택배사 접수가 실패하였습니다.");				
				}
			} catch (Exception e) {
				// Errors here are only printed; the user gets no dialog.
				e.printStackTrace();
			}
		}
	
	}

	// 온라인 할당 초기화 로직
	protected void setDBAsignDelete() {

		int brandcd = bcb_brands.getSelectionValue();
		
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		// A sequence must be selected. If none is, getItem(-1) throws before the try block is
		// reached.
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		// -1 is the all-companies selection, which only allows searching. A reset must target one
		// company.
		if(brandcd == -1){
			MessageDialog.openInformation(this.getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 초기화는 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}

		PickupDao dao = new PickupDao();
		try {
			
			// A reset is refused once any allocation for this company, date and sequence is
			// confirmed for shipping.
			if (dao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
				MessageDialog.openInformation(this.getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n할당을 초기화 할 수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
			}else{
				// Detail allocations are cleared before the pick-up list is reset, and the list is
				// refreshed only after both succeed.
				dao.clearAsignOrddtl(brandcd, dateAsign, aseq);
				dao.ExpPickUpListReset(brandcd, dateAsign, aseq);
				MessageDialog.openInformation(this.getShell(), TITLE, "온라인 할당초기화 완료!.");
				
				getDBExpressAllList();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	// 온라인 할당 생성 다이얼로그를 여는 로직
	protected void getDBProduce() {
		int brandcd = this.bcb_brands.getSelectionValue();

		// Creating allocations also needs a single company, as the reset does.
		if(brandcd == -1){
			MessageDialog.openInformation(this.getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 생성은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;	
		}

		// The dialog gets this manager so it can act on the current view.
		PickupExpListCreationDialog d = new PickupExpListCreationDialog(this.getShell(), this);
		d.open();
	}
	
	int count = 1;
	JFrame frame1;
	JProgressBar bar1;
	Container container1;
	Toolkit tk1;
	Dimension screen1;
	List<List<String>> sheetContents;	

}
