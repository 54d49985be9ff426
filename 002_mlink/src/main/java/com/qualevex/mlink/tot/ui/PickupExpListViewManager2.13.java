package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.SabangNetDao;
import com.qualevex.mlink.tot.data.dao.SabangNetDemonThread;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

/**
 * Composite for 할당관리 that sends invoice numbers of the pickup rows selected in the current carrier
 * tab to SabangNet and prints per-carrier pickup lists.
 */
public class PickupExpListViewManager2 extends Composite {
	
	public static String TITLE = "할당관리";
	static String host;
	
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	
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
	
	
	BrandCombo  bcb_brands;
	
	int sendFailCnt = 0;

	int[] selectedRowNoMst;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	
	/**
	 * 사방넷으로 전송
	 */
	void sendToSabangNet() {

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		
		// 합동택배 only groups its sub-tabs, so a sub-tab must be chosen first; an empty tabMenu means
		// no tab has been picked yet.
		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;			
		}
		else if (tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapDeasin.getInput();
		}
		else if (tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapAmt.getInput();
		}
		else if (tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapLotte.getInput();
		}
		else if (tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_HapCheonil.getInput();
		}
		else if (tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_Lot.getInput();
		}
		else if (tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_Gong.getInput();
		}
		else if (tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_hanjin.getInput();
		}
		else if (tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_kyungdong.getInput();
		}
		else if (tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_cj.getInput();
		}
		else if (tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_post.getInput();
		}
		else if (tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List) tableViewer_logen.getInput();
		}

		// Selection indices are used as positions in the viewer's input list, so the grid rows
		// must stay in input order.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		// Only rows with an empty suppdt are sent; the rest count as already shipped (출고완료) and
		// are left out of the send.
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
		if(subContents.size()==0){
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		
		// Example: 10 selected rows with 3 already shipped asks whether to send the remaining 7.
		boolean flag1 = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size()-subContents.size()) + "건을 제외한 나머지 " + subContents.size() +"건을 발송하시겠습니까?");
		if (!flag1) {
			return;
		}
		
		YDMAStringUtil.Print(contents.size());
		
		
		OrderDao ordao = new OrderDao();
		List<PickupDto> ordcontents = new ArrayList<PickupDto>();
		
		for (PickupDto gubun : subContents) {
			// A failure on one row is printed and skipped so the other rows still go out; a row
			// whose seq does not parse is never added.
			try{
				String strTemp = gubun.getSeq();
		
				// A 9-character seq loses its first two characters. The remaining number holds
				// ordseq above the last six digits and seq in them: "1234567" gives ordseq 1 and
				// seq 234567.
				if (strTemp.length() == 9) {
					strTemp = strTemp.substring(2);
				}
				int num = Integer.parseInt(strTemp);
				int ordseq = (int) Math.floor(num / 1000000);
				int seq = num % 1000000;
				
				// The selected row is added before its related rows, and those rows take its expnm
				// and invno so they are registered under the same invoice.
				ordcontents.add(gubun);
				List<PickupDto> orlist = ordao.getMoveSeqList2(gubun.getOrddt(), String.valueOf(ordseq), String.valueOf(seq), gubun.getSeq(), bcb_brands.getSelectionValue());
				if (orlist.size() > 0) {
					for (PickupDto olist : orlist) {
						olist.setExpnm(gubun.getExpnm());
						olist.setInvno(gubun.getInvno());
						ordcontents.add(olist);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			// A jdbc.url that does not contain the ftp.host value is treated as a test
			// environment, and sending there needs confirmation. If reading the properties throws,
			// the send goes ahead without asking.
			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE,
						"테스트환경에서는 사방넷 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag) {
					return;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	
		try {
			// product 300 전송
			sendProduct300(ordcontents);
			
			String msg = "사방넷에 송정번호를 등록하였습니다.";
			if (sendFailCnt > 0) {
				msg = "\n(사방넷 송장번호등록에 실패한 상품이  [ " + sendFailCnt + " ] 건 있습니다.)";
			}

			MessageDialog.openInformation(getShell(), TITLE, msg);
			if (MessageDialog.openQuestion(getShell(), TITLE, "사방넷에서 쇼핑몰로 송장번호를 전송하시겠습니까?")) {
				sendSabangNet();
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	private void sendSabangNet(){
		try{
			// Daemon thread, so the SabangNet job does not keep the application alive on exit and
			// does not block the UI thread.
			Thread dt = new Thread(new SabangNetDemonThread());
			dt.setDaemon(true);
			dt.start();
		}catch(Exception e){
			MessageDialog.openInformation(getShell(), TITLE, "사방넷 로그인을 진행하지 못하였습니다. 다시 진행하여 주시기 바랍니다.");
		}
	}

	/**
	 * 300번 사방넷 전송
	 * 
	 * @param contents
	 * @throws Exception
	 */
	public void sendProduct300(List<PickupDto> contents) throws Exception {

		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());

		List<List<String>> sendResult = new ArrayList<List<String>>();

		// An empty list returns before the DAO is created, so no request is made.
		if (contents.size() <= 0)
			return;

		YDMAStringUtil.Print(contents.size());
		SabangNetDao dao = new SabangNetDao();
		sendResult = dao.sendPickupExpressSabangNet2(contents, getShell());

		if (sendResult.size() > 0) {
			YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
			// 실패 건수 집계
			for (List<String> list : sendResult) {
				YDMAStringUtil.Print(list);
				// A result counts as a failure when its first entry does not contain "성공" or when
				// it is empty.
				if (list.size() > 0) {
					if (!list.get(0).contains("성공")) {
						sendFailCnt++;
					}
				} else {
					sendFailCnt++;
				}
			}
		}
	}
	private void sendInvoiceToShoppingmall(){
	}

	protected void saveExcel() {
		try {
			// -1 means no shipper (화주사) is selected.
			if(bcb_brands.getSelectionValue()==-1){
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			
			String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
			String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			// Order sequence "1" prints as 오전 and "2" as 오후; any other value is printed as it is.
			if (seq.equals("1"))
				seq = "오전";
			else if (seq.equals("2"))
				seq = "오후";
			
			// 합동택배 대신택배/ 택배비초과/ 롯데3500원미만/ 천일택배
			List<PickupDto> sheetdeasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			List<PickupDto> sheetamt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			List<PickupDto> sheetlotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();		
			List<PickupDto> sheetcheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			
			// 롯데택배 공용
			List<PickupDto> sheetlotte = (List<PickupDto>) tableViewer_Lot.getInput();
			List<PickupDto> sheetgongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			
			// 한진택배 경동택배 대한통운 우체국택배 로젠택배
			List<PickupDto> sheethanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			List<PickupDto> sheetkyungdong = (List<PickupDto>) tableViewer_kyungdong.getInput();
			List<PickupDto> sheetcj = (List<PickupDto>) tableViewer_cj.getInput();
			List<PickupDto> sheetpost = (List<PickupDto>) tableViewer_post.getInput();
			List<PickupDto> sheetlogen = (List<PickupDto>) tableViewer_logen.getInput();
			
			
			printExpPickupListHapdong(dateStr, seq, sheetdeasin, sheetamt, sheetlotte3500, sheetcheonil);
			printExpPickupListLotte(dateStr, seq, sheetlotte);
			printExpPickupListGongyong(dateStr, seq, sheetgongyong);
			
			printExpPickupListhanjin(dateStr, seq, sheethanjin);
			printExpPickupListkyungdong(dateStr, seq, sheetkyungdong);			
			
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		
	}

}
