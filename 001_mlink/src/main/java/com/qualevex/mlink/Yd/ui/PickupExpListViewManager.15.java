package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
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

/**
 * Screen for carrier pickup lists. It sends invoice numbers for selected orders to 사방넷 and exports
 * each carrier's list.
 */
public class PickupExpListViewManager extends Composite {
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
	GridTableViewer tableViewer_cargo;
	GridTableViewer tableViewer_addShpfee;
	
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	
	String tabMenu		= "";
	
	Grid gd_Lotte;
	Grid gd_Gongyong;
	
	BrandCombo bcb_brands;
	
	int sendFailCnt = 0;
	int[] selectedRowNoMst;

	private Grid gd_hanjin;

	private Grid gd_kyungdong;

	private Grid gd_cj;

	private Grid gd_post;

	private Grid gd_logen;
	
	/**
	 * Sends the selected rows of the current tab, together with their related rows, to 사방넷. Rows
	 * already shipped are left out. Afterwards it can optionally start the transfer to the
	 * shopping malls.
	 */
	void sendToSabangNet() {
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = new ArrayList<List<String>>();

        // "합동택배" is only a grouping tab. Its sub-tabs (대신, 택배비초과, 롯데 3500원미만, 천일) hold the
        // selectable rows.
        if( (tabMenu.equals("합동택배")) || ( tabMenu.equals(""))) {
        	MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
        }
        
    	if( tabMenu.equals("대신택배")) {
    		selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
    	}else if( tabMenu.equals("택배비초과")){
    		selectedRowNoMst = gd_HPAmt.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_HapAmt.getInput();
        }else if( tabMenu.equals("롯데(3500원미만)")){
    		selectedRowNoMst = gd_HPLotte.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_HapLotte.getInput();
        }else if( tabMenu.equals("천일택배")){
    		selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_HapCheonil.getInput();
        }else if( tabMenu.equals("롯데택배")){
    		selectedRowNoMst = gd_Lotte.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_Lot.getInput();
        }else if( tabMenu.equals("공용")){
    		selectedRowNoMst = gd_Gongyong.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_Gong.getInput();
        }else 	if( tabMenu.equals("한진택배")){
    		selectedRowNoMst = gd_hanjin.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_hanjin.getInput();
        }else if( tabMenu.equals("경동택배")){
    		selectedRowNoMst = gd_kyungdong.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_kyungdong.getInput();
        }else if( tabMenu.equals("대한통운")){
    		selectedRowNoMst = gd_cj.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_cj.getInput();
        }else if( tabMenu.equals("우체국택배")){
    		selectedRowNoMst = gd_post.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_post.getInput();
        }else if( tabMenu.equals("로젠택배")){
    		selectedRowNoMst = gd_logen.getSelectionIndices();
    		if(selectedRowNoMst.length == 0) {
        		MessageDialog.openInformation(getShell(), TITLE, "사방에 전송할 상품을 선택하세요.");
        		return;
			}
    		contents_target	= (List<List<String>>) tableViewer_logen.getInput();
        }
		
    	// Selection indices are used directly as positions in the viewer input, so this relies on
    	// the grid showing that list in its own order.
    	for(int i=0; i< selectedRowNoMst.length; i++) {
			List<String>list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
    	
		// Only rows whose column 47 is empty are sent. Any value there counts as already shipped
		// and excludes the row.
		List<List<String>> subContents = contents.stream()
	            .filter(d -> (d.get(47).equals("")))
	            .collect(Collectors.toList());
		
		if(subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
    		return;
		}
		
		// With 10 selected rows, 3 of them already shipped, the prompt reads 10, 3 and 7, and only
		// the 7 are sent.
		boolean flag1 = MessageDialog.openQuestion(getShell(), TITLE, "총 "+contents.size()+"건중 출고완료 "+ (contents.size()-subContents.size()) + "건을 제외한 나머지 "+ subContents.size() +"건을 발송하시겠습니까?");
        if(!flag1 ) return;
        
        YDMAStringUtil.Print(contents.size());
        OrderDao ordao = new OrderDao();
        List<List<String>> ordcontents = new ArrayList<List<String>>();
        for(List<String> gubun : subContents) {
        	try {	
        		String strTemp = gubun.get(2);
        		// A 9-character id loses its first two characters before parsing. The rest must be
        		// numeric: the part above the last six digits is the order sequence and the last
        		// six digits are the sequence. For example, "3000123" gives ordseq 3 and seq 123.
        		if(strTemp.length() == 9) strTemp = strTemp.substring(2);
        		int num =Integer.parseInt(strTemp);
        		int ordseq = (int) Math.floor(num / 1000000);
        		int seq = num % 1000000 ;
        		
        		// The selected row goes in before its related rows. A parse failure above skips
        		// the row entirely, but a failure in getMoveSeqList leaves the row added without
        		// its related rows.
        		ordcontents.add(gubun);
        		List<List<String>> orlist = ordao.getMoveSeqList(gubun.get(0),String.valueOf(ordseq),String.valueOf(seq), gubun.get(2),bcb_brands.getSelectionValue());
        		if(orlist.size() >0) {
        			for(List<String>olist :orlist) {
        				// Related rows take columns 38 and 39 from the selected row, so they are
        				// sent with the same values as their source.
        				olist.set(38, gubun.get(38));
        				olist.set(39, gubun.get(39));
        				ordcontents.add(olist);
        			}
        		 }
        	}catch(Exception e) {
        		e.printStackTrace();
        	}
        } 
        try {
      
			host 	  	= YDMAProperties.getInstance().getAppProperty("ftp.host");
			
			String jdbcurl	  = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			// A jdbc.url that does not contain the ftp.host value is treated as a test environment
			// and needs confirmation. If reading either property throws, the check is skipped and
			// sending continues.
			if(!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 사방넷 전송을 금지합니다.\n전송하시겠습니까?");
				if(!flag) return;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
        try {
        	sendProduct300(ordcontents);
			
        	String msg = "사방넷에 송정번호를 등록하였습니다.";
        	if(sendFailCnt > 0) msg = "\n(사방넷 송장번호등록에 실패한 상품이  [ " + sendFailCnt + " ] 건 있습니다.)";
  
        	MessageDialog.openInformation(getShell(), TITLE, msg);
        	boolean flag3 = MessageDialog.openQuestion(getShell(), TITLE, "사방넷에서 쇼핑몰로 송장번호를 전송하시겠습니까?");
        	if(flag3 ) sendSabangNet();
        	
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}

	private void sendSabangNet() {
		try {
			// This runs as a daemon thread, so it cannot keep the application alive. The catch
			// only covers creating and starting the thread, not errors raised while it runs.
			Thread dt = new Thread( new SabangNetDemonThread());  //사방넷에서 쇼핑몰로 송장번호 전송
			dt.setDaemon(true);
			dt.start();
	
		}catch(Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "사방넷 로그인을 진행하지 못하였습니다. 다시 진행하여 주시기 바랍니다.");
		}
	}


	/**
	 * Sends the rows in one call and counts the failed results. An empty list skips the DAO call.
	 */
	public void sendProduct300(List<List<String>> contents) throws Exception {
		YDMAStringUtil.Print(" #############   보내는 상품  : " + contents.size());
		List<List<String>> sendResult = new ArrayList<List<String>>();
		// With no rows there is nothing to send, and no failures are counted.
		if( contents.size() > 0) {
			YDMAStringUtil.Print(contents.size());
			SabangNetDao dao = new SabangNetDao();
			sendResult = dao.sendPickupExpressSabangNet(contents, getShell());
			if(sendResult.size() > 0) {
				YDMAStringUtil.Print(" #############   받은 결과 상품  : " + sendResult.size());
				for (List<String> list : sendResult) {
					YDMAStringUtil.Print(list);
					if(list.size() > 0) {
						// A result row counts as a failure unless its first column contains "성공".
						// An empty result row also counts as a failure. sendFailCnt is a field,
						// and this method only ever increments it.
						if(!list.get(0).contains("성공")) sendFailCnt++;
					}else {
						sendFailCnt++;
					}
				}
			}
		}
	}

	
	private void sendInvoiceToShoppingmall() {
	}


	/**
	 * Writes the pickup list of every carrier tab for the selected brand, date and order sequence.
	 */
	protected void saveExcel() {
		try {
			
			// -1 means no brand is selected.
			if(bcb_brands.getSelectionValue() == -1) {
        		MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
        		return;
			}
			
			String dateStr 		= YDMATimeUtil.getOrddtDate(dt_orddt);
			// With nothing selected, getItem(-1) throws, and the catch below shows it as an error.
			String seq 			= cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
			// Sequences 1 and 2 print as 오전 and 오후; any other value prints as it is.
			if(seq.equals("1")) seq= "오전";
			else if(seq.equals("2")) seq= "오후";
			
			List<List<String>> sheetdeasin		= (List<List<String>>) tableViewer_HapDeasin.getInput();//대신
			List<List<String>> sheetamt			= (List<List<String>>) tableViewer_HapAmt.getInput(); // 택배비 초과
			List<List<String>> sheetlotte3500		= (List<List<String>>) tableViewer_HapLotte.getInput();//롯데
			List<List<String>> sheetcheonil		= (List<List<String>>) tableViewer_HapCheonil.getInput(); // 천일
			
			List<List<String>> sheetlotte		= (List<List<String>>) tableViewer_Lot.getInput();
			List<List<String>> sheetgongyong	= (List<List<String>>) tableViewer_Gong.getInput();

			List<List<String>> sheethanjin		= (List<List<String>>) tableViewer_hanjin.getInput();// 한진
			List<List<String>> sheetkyungdong	= (List<List<String>>) tableViewer_kyungdong.getInput();//경동
			
			List<List<String>> sheetcj			= (List<List<String>>) tableViewer_cj.getInput();//대한통운
			List<List<String>> sheetpost			= (List<List<String>>) tableViewer_post.getInput();//우체국택배
			List<List<String>> sheetlogen		= (List<List<String>>) tableViewer_logen.getInput();//로젠택배
			List<List<String>> sheetCargo		= (List<List<String>>) tableViewer_cargo.getInput();//화물
			List<List<String>> sheetAddiExpFee	= (List<List<String>>) tableViewer_addShpfee.getInput();
			
			// The four 합동 sub-tab lists go into one combined output.
			printExpPickupListHapdong(dateStr, seq, sheetdeasin,sheetamt,sheetlotte3500,sheetcheonil);
			printExpPickupListLotte(dateStr, seq, sheetlotte);
			printExpPickupListGongyong(dateStr, seq, sheetgongyong,"공용");

			printExpPickupListhanjin(dateStr,seq,sheethanjin);
			printExpPickupListkyungdong(dateStr, seq, sheetkyungdong);
			
			printExpPickupList("대한통운",dateStr, seq, sheetcj);
			printExpPickupList("우체국택배",dateStr, seq, sheetpost);
			printExpPickupList("로젠택배", dateStr,seq,sheetlogen);
			
			printExpPickupListGongyong(dateStr, seq, sheetCargo, "화물");
			printExpPickupListGongyong(dateStr, seq, sheetAddiExpFee, "배송비추가지역");
			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
}
