package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.SabangNetDao;
import com.qualevex.mlink.Yd.data.dao.SabangNetDemonThread;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

@SuppressWarnings("restriction")
public class PickupExpListViewManager2  extends Composite{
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


	String tabMenu="";

	Grid gd_Lotte;
	Grid gd_Gongyong;
	
	BrandCombo bcb_brands;

	int sendFailCnt = 0;
	int selectedRowNoMst[];
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	

	// 사방넷으로 보내기(송장번호를 보낸다)
	@SuppressWarnings("unchecked")
	void sendToSabangNet() {

		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();;
		// 단계1 : 선택된 상품들
		if(tabMenu.equals("합동택배") ||tabMenu.equals(""))  {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}else if( tabMenu.equals("대신택배")){			//대신 일경우 
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		}
		else if( tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		}
		else if( tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			
		}else if( tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				
		}else if( tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		}else if( tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		}else if( tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		}else if( tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		}else if( tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		}else if( tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		}else if( tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if(selectedRowNoMst.length==0) {
				MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
				return;
			}
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		// Selection indices are used as positions in the viewer input list, so the input must stay
		// in grid row order.
		for(int i=0;i<selectedRowNoMst.length;i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		// 단계 2: 전체출고인 상품은 필터링해버린다.
		List<PickupDto> subContents = contents.stream().filter((d) -> d.getSuppdt().equals("")).collect(Collectors.toList());
		if (subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}
		// The counts come from the selection. For example, 10 selected with 3 shipped asks to send
		// 7.
		boolean flag1 = MessageDialog.openQuestion(getShell(), TITLE,
				"총 "+contents.size()+"건중 출고완료 "+(contents.size() - subContents.size())+"건을 제외한 나머지 "+subContents.size()+"건을 발송하시겠습니까?");
		if (!flag1) {
			return;
		}
		YDMAStringUtil.Print(contents.size());
		
		// 단계 3: 사방넷 보낼 데이터를 생성한다.
		OrderDao ordao = new OrderDao();

		List<PickupDto> ordcontents = new ArrayList<PickupDto>();
		for (PickupDto gubun : subContents) {
			try {
				// Parse failures are caught below, so a row whose seq is not numeric is skipped
				// and nothing is sent for it.
				String strTemp = gubun.getSeq();
				// A 9-character seq loses its first two characters before parsing. For example
				// "XY2000123" becomes "2000123".
				if (strTemp.length() == 9)
					strTemp = strTemp.substring(2);
				int num = Integer.parseInt(strTemp);
				// Integer division already truncates, so floor changes nothing. 2000123 splits
				// into ordseq 2 and seq 123.
				int ordseq = (int) Math.floor(num / 1000000);
				int	seq = num%1000000;
				// The selected row is added before the lookup, so if getMoveSeqList2 throws, the
				// row is still sent but its related rows are not.
				ordcontents.add(gubun);
				List<PickupDto> orlist = ordao.getMoveSeqList2(gubun.getOrddt(), String.valueOf(ordseq),
						String.valueOf(seq), gubun.getSeq(),bcb_brands.getSelectionValue());
				if( orlist.size() > 0) {
					for( PickupDto olist : orlist) {
						// Related rows take the carrier name and invoice number of the selected
						// row they were found from.
						olist.setExpnm(gubun.getExpnm());
						olist.setInvno(gubun.getInvno());
						ordcontents.add(olist);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// 단계 4: 테스트 환경인 경우와 상용환경인경우 구별한다. 
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			
			// If the database URL does not contain the FTP host, this is treated as a test
			// environment and the user must confirm. If reading the properties throws, the check
			// is skipped and sending goes on.
			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 사방넷 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag) {
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	
		
		// 단계 5: 사방넷으로 보내기(송장번호를 보낸다)
		try {
			// sendProduct300 adds to sendFailCnt, and that count decides which message is shown
			// next.
			sendProduct300(ordcontents);
			String msg = "사방넷에 송정번호를 등록하였습니다.";
			if(sendFailCnt>0) {
				msg = "\n(사방넷 송장번호등록에 실패한 상품이  [ " +sendFailCnt +" ] 건 있습니다.)";
			}
			MessageDialog.openInformation(getShell(), TITLE, msg);
			boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "사방넷에서 쇼핑몰로 송장번호를 전송하시겠습니까?");
			if (flag) {
				// 단계 6 : 쇼핑몰로 보내기(송장번호를 보낸다)
				sendSabangNet();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}


	private void sendSabangNet() {		
		try {
			// 사방넷 연동 스레드 시작
			Thread dt = new Thread(new SabangNetDemonThread());
			// As a daemon thread, it does not keep the application running on exit. The catch
			// below only covers failure to create or start the thread, not errors inside it.
			dt.setDaemon(true);
			dt.start();
		} catch (Exception e1) {
			MessageDialog.openInformation(getShell(), TITLE, "사방넷 로그인을 진행하지 못하였습니다. 다시 진행하여 주시기 바랍니다.");
			return;
		}
	}


	/**
	 * Sends the rows in one call. It adds one to sendFailCnt for each result that is empty or
	 * whose first field lacks "성공". An empty input list sends nothing.
	 */
	public void sendProduct300(List<PickupDto> contents) throws Exception {

		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
		List<List<String>> sendResult = new ArrayList<List<String>>();
		if (contents.size() > 0 ) {
			YDMAStringUtil.Print(contents.size());
			SabangNetDao dao = new SabangNetDao();
			sendResult = dao.sendPickupExpressSabangNet2(contents,getShell());
			if (sendResult.size() > 0) {
				YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
				for (List<String> list : sendResult) {
					YDMAStringUtil.Print(list);
					if (list.size() > 0) {
						if (!list.get(0).contains("성공")  )
							sendFailCnt++;					
					}
					else 
						sendFailCnt++;					
				}
			}
		}
	}

	
	private void sendInvoiceToShoppingmall() {
	}

	protected void saveExcel() {
		
		try {
			// 단계1 : 벤더가 선택되었는지 체크한다.
			if (bcb_brands.getSelectionValue() == -1) {
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
			// 단계2 : 프린트 목록에 대한 정보를 가져온다.
			String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
			// With no order-sequence selection, the index is -1. getItem then throws, and the
			// catch below shows the error.
			String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			// Sequence 1 and 2 are printed as morning and afternoon labels. Any other value is
			// printed as it is.
			if (seq.equals("1")) {
				seq = "오전";
			} else if (seq.equals("2")) {
				seq = "오후";
			}
			
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetdeasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetamt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetlotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetcheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetlotte = (List<PickupDto>) tableViewer_Lot.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetgongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheethanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			@SuppressWarnings("unchecked")
			List<PickupDto> sheetkyungdong = (List<PickupDto>) tableViewer_kyungdong.getInput();
			@SuppressWarnings("unchecked")
			List sheetcj = (List<PickupDto>) tableViewer_cj.getInput();
			@SuppressWarnings("unchecked")
			List sheetpost = (List<PickupDto>) tableViewer_post.getInput();
			@SuppressWarnings("unchecked")
			List sheetlogen = (List<PickupDto>) tableViewer_logen.getInput();

			// The four combined-carrier lists go to one printout. Lotte, shared, Hanjin and
			// Kyungdong each get their own printout.
			printExpPickupListHapdong(dateStr, seq,sheetdeasin,sheetamt,sheetlotte3500,sheetcheonil);
			printExpPickupListLotte(dateStr, seq,sheetlotte);
			printExpPickupListGongyong(dateStr, seq,sheetgongyong);
			printExpPickupListhanjin(dateStr, seq, sheethanjin);
			printExpPickupListkyungdong(dateStr, seq, sheetkyungdong);
			
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
}
