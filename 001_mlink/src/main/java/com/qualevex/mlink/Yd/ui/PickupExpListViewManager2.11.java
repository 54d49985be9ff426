package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProgressBar;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;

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

public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리"; // 팝업 제목

	public DateTime dt_orddt; // 주문일자

	public Combo cb_ordseq; // 차수

	BrandCombo bcb_brands;// 업체구분.

	/**
	 * Filled while a send runs; read only for that send's final message.
	 */
	int failcount = 0;
	String error = "";
	
	/**
	 * Sends rows through the Chunil API path and records invoice numbers or errors for each row.
	 */
	private void sendPickupChunilExpress(List<PickupDto> cloneContents,String tabMenu2) {
		
		// failcount and error are shared fields, so they are reset at the start of every send.
		failcount = 0;
		error = "";
		
		final String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();
		List<PickupDto> contents;
		List<List<String>> errorResult = new ArrayList<>();
		 CompInfoDao compdao = new CompInfoDao();
		 OrderDao ordao = new OrderDao();
		String exp="";
		
		try {
			
			// 탭 이름을 택배사 이름으로 바꾼다.
			if(tabMenu2.equals("롯데택배")||tabMenu2.equals("롯데(3500원미만)") ){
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
			
			// expcd must hold at least two entries, since indexes 0 and 1 are read for every row.
			List<String> expcd = ordao.getExpcd_Lott(exp);
			
			List<String> comlist = compdao.getCompNoImage();
			
			contents = dao.sendPickupChunilExpress2(cloneContents,orddt,comlist);
			// An empty result counts as total failure: a dialog is shown and the list is not
			// refreshed.
			if (contents.size() != 0) {
				// contents 에 성공 or 실패정보가 담겨있다.
				// OK인것은 sendResult에, 오류인것은 errorResult에 넣어준다.
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("천일택배 -> 송장번호 가져오기중....", ""), 0);

				String[] express;
				for (PickupDto list : contents) {
					// Each returned row's orddt holds "invoice|status"; an orddt without '|' makes
					// express[1] throw, which lands in the catch below before any DB update runs.
					express = list.getOrddt().split("\\|");// 송장번호|OK
					List<String> imsi = new ArrayList<>();
					if ("OK".equals(express[1])) {
						// Success rows carry six values with the invoice number last; error rows
						// stop after the two carrier codes.
						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(express[0]);
						sendResult.add(imsi);
					} else {
						List<String> err = new ArrayList<>();
						err.add(list.getRorddt());
						err.add(list.getOrdseq());
						err.add(list.getSeq());
						err.add(expcd.get(0));
						err.add(expcd.get(1));
						errorResult.add(err);
						error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n", list.getRcvnam(),
								list.getOrddt(), list.getOrdseq(), list.getSeq(), list.getEtcmsg());
						failcount++;
					}
				}

				// Both DB updates run only after the whole batch has been split, so one batch
				// writes successes and errors together.
				if (sendResult.size()!=0) {
					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				}
				if (errorResult.size()!=0) {
					dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
				}
				
			}	else {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;	
			}
			String msg = "";
			if (failcount > 0) {
				msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
			} else {
				msg = "택배사 전송이 완료 되었습니다.";
			}
			// The final outcome, including every failed row, is shown in the progress bar rather
			// than a dialog.
			YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			getDBExpressAllList();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
			return;
		}

	}
	
	/**
	 * 로젠택배 API로 전송한다.
	 * @param cloneContents
	 * @param tabMenu2
	 */
	private void sendPickup_api(List<PickupDto> cloneContents,String tabMenu2) {
		
		failcount = 0;
		error = "";
		
		final String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> sendResult = new ArrayList<>();
		List<PickupDto> contents;
		List<List<String>> errorResult = new ArrayList<>();
		 CompInfoDao compdao = new CompInfoDao();
		 OrderDao ordao = new OrderDao();
		
		try {
			// Unlike the Chunil path, the tab name goes to the lookup as is, without mapping.
			List<String> expcd = ordao.getExpcd_Lott(tabMenu2);
			List<String> comlist = compdao.getCompNoImage();
			
			contents = dao.sendPickupLogenExpress(cloneContents,orddt,comlist);
			if (contents.size() != 0) {
				// contents 에 성공 or 실패정보가 담겨있다.
				// OK인것은 sendResult에, 오류인것은 errorResult에 넣어준다.
				YDMAProgressBar.get().start("데이타 수집", contents.size(), 100, true);
				YDMAProgressBar.get().setValue(String.format("로젠택배 -> 송장번호 가져오기중....", ""), 0);

				String[] express;
				for (PickupDto list : contents) {
					express = list.getOrddt().split("\\|");// 송장번호|OK
					List<String> imsi = new ArrayList<>();
					if ("OK".equals(express[1])) {
						imsi.add(list.getOrddt());
						imsi.add(list.getOrdseq());
						imsi.add(list.getSeq());
						imsi.add(expcd.get(0));
						imsi.add(expcd.get(1));
						imsi.add(express[0]);
						sendResult.add(imsi);
					} else {
						List<String> err = new ArrayList<>();
						err.add(list.getOrddt());
						err.add(list.getOrdseq());
						err.add(list.getSeq());
						err.add(expcd.get(0));
						err.add(expcd.get(1));
						errorResult.add(err);
						error += String.format("고객명 : %s, 업로드일자 : %s, 차수 : %s, No. : %s, Error : %s \r\n", list.getRcvnam(),
								list.getOrddt(), list.getOrdseq(), list.getSeq(), list.getStatus_msg());
						failcount++;
					}
				}

				if (sendResult.size()!=0) {
					dao.setExpressSendDTAndInvoiceUpdate(sendResult, bcb_brands.getSelectionValue());
				}
				if (errorResult.size()!=0) {
					dao.setExpressErrorUpdate(errorResult, bcb_brands.getSelectionValue());
				}
				
			}	else {
				MessageDialog.openInformation(getShell(), TITLE, "택배전송이 실패되었습니다.");
				return;	
			}
			String msg = "";
			if (failcount > 0) {
				msg = "택배사전송하는데 [ " + failcount + "] 건이 실패하였습니다.\r\n" + error;
			} else {
				msg = "택배사 전송이 완료 되었습니다.";
			}
			YDMAProgressBar.get().setValue(String.format("%s", msg), 100);
			getDBExpressAllList();
		} catch (Exception e) {
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
			return;
		}
	}

/**
 * Sends selected rows by crawling; an empty list does nothing beyond logging its size.
 */
public void sendPickupExpress(List<PickupDto> contents, String tabMenu2) {

			YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
			String exp="";
			if (contents.size() > 0) {
				for (PickupDto list : contents) {
					YDMAStringUtil.Print(list.getRcvnam());
				}
				
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				List<List<String>> sendResult = new ArrayList<>();
				try {
					
					// 탭 이름을 택배사 이름으로 바꾼다.
					if(tabMenu2.equals("롯데택배")||tabMenu2.equals("롯데(3500원미만)") ){
						exp = "롯데택배";
					}else if(tabMenu2.equals("대신택배")) {
						exp = "대신화물택배";
					}else if(tabMenu2.equals("대한통운")) {
						exp = "대한통운";
					}else if(tabMenu2.equals("우체국택배")) {
						exp = "우체국택배";
					}
					
					YDMAStringUtil.Print();
					YDMAProgressBar.get().start("택배 전송중입니다.", contents.size(), 100, true);
					// Addresses are fetched first, and contents is replaced by the returned list
					// before sending.
					contents = dao.getNaverAddress2(contents,getShell(),exp);// 주소를 먼저 가져온다.
					sendResult = dao.sendPickupExpressCrawl2(contents, getShell(),exp);

					// Only a non-empty result records send dates and refreshes the list.
					if (sendResult.size() > 0) {
						YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
						dao.setExpressSendDT(sendResult);
						getDBExpressAllList();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "택배사 접수가 실패하였습니다.");
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}
	
	/**
	 * 선택한 화주, 일자, 차수의 온라인 할당을 초기화한다.
	 */
	protected void setDBAsignDelete() {

			PickupDao dao;
			int brandcd = bcb_brands.getSelectionValue();
			String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
			String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

			// -1 is the all-companies selection, which allows searching only.
			if(brandcd == -1) {
				MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 초기화는 특정 화주(회사)를 선택후 수행 해주세요!.");
				return;
			}
			
			dao = new PickupDao();
			try {
				
	 			// try-with-resources closes the loading bar on every exit, including the early
	 			// return below.
	 			try (IShopProgress loading = new ShopLoadingBar(getShell());) { //자동닫기
	 				// The shipped-check must come first; once it passes, assignment details are
	 				// cleared and then the list is reset.
	 				if(dao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)) {
	 					MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n할당을 초기화 할 수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
	 					return;
	 				}
	 				dao.clearAsignOrddtl(brandcd, dateAsign, aseq);
	 				dao.ExpPickUpListReset(brandcd, dateAsign, aseq);
	 				MessageDialog.openInformation(getShell(), TITLE, "온라인 할당초기화 완료!.");
	 				getDBExpressAllList();
	 				return;
	 			}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
	}

	protected void getDBProduce() {
		int brandcd = bcb_brands.getSelectionValue();

		// Creation, like reset, needs one specific company selected.
		if(brandcd == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "회사선택 상태에서는 검색만 가능합니다.\n온라인할당 생성은 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// The dialog receives this view so it can work back on it.
		PickupExpListCreationDialog2 d = new PickupExpListCreationDialog2(getShell(),this);
		d.open();
		
	}

	int count = 1;
	
	JFrame frame1;
	JProgressBar bar1;
	Container container1;
	Toolkit tk1;
	Dimension screen1;
	
	List<PickupDto> sheetContents;
	

}
