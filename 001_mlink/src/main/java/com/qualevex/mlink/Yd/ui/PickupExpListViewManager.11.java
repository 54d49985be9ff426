package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;

/**
 * Composite holding one grid and viewer pair per courier tab; tabMenu names the active tab and
 * picks which pair the actions below use.
 */
public class PickupExpListViewManager extends Composite {

	public static String TITLE = "할당관리";
	static String host;

	GridTableViewer 	 tableViewer_HapCheonil, tableViewer_Lot, tableViewer_Gong, tableViewer_HapAmt, tableViewer_HapLotte,
	tableViewer_HapDeasin, tableViewer_hanjin, tableViewer_kyungdong, tableViewer_cj, tableViewer_post,
	tableViewer_logen, tableViewer_cargo, tableViewer_addShpfee
	;
	Grid		 		 gd_HPDeasin, gd_HPAmt, gd_HPLotte, gd_HPCheonil;
	String				 tabMenu				= "";
	Grid 		 		 gd_Lotte, gd_Gongyong;
	int[] 				 selectedRowNoMst;

	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	private Grid gd_cargo;
	private Grid gd_addShpfee;

	/**
	 * Removes the selected rows of the active tab's grid from that viewer's input list, then
	 * refreshes the viewer. If tabMenu matches no tab, nothing changes.
	 */
	public void itemsReMove() {
		List<List<String>>  contents_target = new ArrayList<>();
		List<List<String>>  contents 		= new ArrayList<>();
		List<List<String>>  tmp 			= new ArrayList<List<String>>();


		if(this.tabMenu.equals("대신택배")){
			this.selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapDeasin.getInput();

			// Rows are gathered first and removed afterwards, because removing by index inside the
			// loop would shift the later selection indices.
			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			// removeAll matches by List.equals, so any other row with identical contents is
			// removed too, even if it was not selected.
			contents_target.removeAll(contents);			
			this.tableViewer_HapDeasin.refresh();
		}else if(this.tabMenu.equals("택배비초과")){
			this.selectedRowNoMst = this.gd_HPAmt.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapAmt.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	

			contents_target.removeAll(contents);			
			this.tableViewer_HapAmt.refresh();
		}else if(this.tabMenu.equals("롯데(3500원미만)")){
			this.selectedRowNoMst = this.gd_HPLotte.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapLotte.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_HapLotte.refresh();

		}else if(this.tabMenu.equals("천일택배")){
			this.selectedRowNoMst = this.gd_HPCheonil.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_HapCheonil.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_HapCheonil.refresh();

		}			
		else if(this.tabMenu.equals("롯데택배")){
			this.selectedRowNoMst = this.gd_Lotte.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_Lot.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_Lot.refresh();

		}else if(this.tabMenu.equals("공용")){
			this.selectedRowNoMst = this.gd_Gongyong.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_Gong.getInput();

			for(int i=0; i<this.selectedRowNoMst.length; i++)
			{				
				contents.add(contents_target.get(this.selectedRowNoMst[i]));				
			}	
			contents_target.removeAll(contents);			
			this.tableViewer_Gong.refresh();

		}else if(this.tabMenu.equals("한진택배")){
			this.selectedRowNoMst = this.gd_hanjin.getSelectionIndices();
			contents_target = (List<List<String>>)this.tableViewer_hanjin.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_hanjin.refresh();
		}else if (this.tabMenu.equals("경동택배")) {
			this.selectedRowNoMst = this.gd_kyungdong.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_kyungdong.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_kyungdong.refresh();
		} else if (this.tabMenu.equals("대한통운")) {
			this.selectedRowNoMst = this.gd_cj.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_cj.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_cj.refresh();
		} else if (this.tabMenu.equals("우체국택배")) {
			this.selectedRowNoMst = this.gd_post.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_post.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_post.refresh();
		} else if (this.tabMenu.equals("로젠택배")) {
			this.selectedRowNoMst = this.gd_logen.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_logen.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_logen.refresh();
		} else if (this.tabMenu.equals("화물")) {
			this.selectedRowNoMst = this.gd_cargo.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_cargo.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_cargo.refresh();
		} else if (this.tabMenu.equals("배송비추가지역")) {
			this.selectedRowNoMst = this.gd_addShpfee.getSelectionIndices();
			contents_target = (List<List<String>>) this.tableViewer_addShpfee.getInput();

			for (int i = 0; i < this.selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(this.selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents);
			this.tableViewer_addShpfee.refresh();
		}
	}

	/**
	 * Sorts by the sum of char code values, not alphabetically: "AB" gives 65+66 = 131, and "BA"
	 * also gives 131, so they tie. An empty string gives 0.
	 */
	private Integer getCharArraySum(String val) {
		char[] chs = val.toCharArray();
		Integer sum = 0;
		for (int i = 0; i < chs.length; i++)
			sum += chs[i];
		return sum;
	}

	/**
	 * Sends the selected, not yet shipped rows of the given tab to a courier. Only the six tab
	 * names in the first check get past it.
	 */
	protected void sendToExpress(String tabMenu2) {
		List<List<String>> 	 contents_target 	= new ArrayList<>();
		List<List<String>>    contents 			= new ArrayList<>();
		int[] 				 selectedRowNoMst	= null;

		if (!tabMenu2.equals("롯데택배") && !tabMenu2.equals("롯데(3500원미만)") && !tabMenu2.equals("천일택배") && !tabMenu2.equals("한진택배") && !tabMenu2.equals("경동택배") && !tabMenu2.equals("로젠택배")) {
			MessageDialog.openInformation(getShell(), TITLE, "서비스 준비중입니다 다른택배사를 선택하여 주시기 바랍니다.");
			return;
		}

		// A jdbc.url that does not contain ftp.host counts as a test setup, and sending there
		// needs an explicit yes. An exception while reading the properties is only printed, and
		// the send continues.
		try {
			host = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl = YDMAProperties.getInstance().getAppProperty("jdbc.url");

			if (!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 택배사 전송을 금지합니다.\n전송하시겠습니까?");
				if (!flag) return;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// An empty tab name or the combined tab stops here because no grid is chosen.
		if (tabMenu2.equals("합동택배") || tabMenu2.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu2.equals("대신택배")){ //대신 등록
			selectedRowNoMst = this.gd_HPDeasin.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapDeasin.getInput();

		}else if (tabMenu2.equals("택배비초과")){
			selectedRowNoMst = this.gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapAmt.getInput();

		}else if (tabMenu2.equals("롯데(3500원미만)")){ //합동등록 롯데 3500원 미만
			selectedRowNoMst = this.gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapLotte.getInput();
		}else if (tabMenu2.equals("천일택배")){
			selectedRowNoMst = this.gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_HapCheonil.getInput();
		}		
		else if (tabMenu2.equals("롯데택배")){ //롯데 등록
			selectedRowNoMst = this.gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_Lot.getInput();

		}else if (tabMenu2.equals("공용")){ //공용 등록
			selectedRowNoMst = this.gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length==0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_Gong.getInput();

		} else if (tabMenu2.equals("한진택배")) {
			selectedRowNoMst = this.gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_hanjin.getInput();
		} else if (tabMenu2.equals("경동택배")) { 	// 경동택배탭
			selectedRowNoMst = this.gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }


			contents_target = (List<List<String>>)this.tableViewer_kyungdong.getInput();

		} else if (tabMenu2.equals("대한통운")) { //대한통운 등록
			selectedRowNoMst = this.gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_cj.getInput();

		} else if (tabMenu2.equals("우체국택배")) { //우체국택배 등록
			selectedRowNoMst = this.gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_post.getInput();

		} else if (tabMenu2.equals("로젠택배")) { //로젠택배 등록
			selectedRowNoMst = this.gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) { MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요."); return; }

			contents_target = (List<List<String>>)this.tableViewer_logen.getInput();
		}

		if(selectedRowNoMst.length==0)
		{
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 전송할 상품을 선택하세요.");
			return; 
		}

		// The input list is read at the grid's selection indices, so the grid rows must be in the
		// same order as the input list.
		for (int i=0; i<selectedRowNoMst.length; i++)
		{
			List<String> list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		if(contents.size()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사에 등록할 상품목록이 없습니다.");	
			return;
		}
		
		// Column 47 empty means the row is not yet shipped. Every row needs at least 48 columns,
		// or get(47) throws.
		List<List<String>> subContents =
				contents.stream().filter(d-> d.get(47).equals(""))
								 .collect(Collectors.toList());
		if (subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
			return;
		}

	    // Counts use the selection before duplicates are removed. For example, 10 selected with 3
	    // shipped reports 7 to send, even if some of the 7 are equal rows.
	    boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 발송하시겠습니까?");
	    if (!flag) return;
		
		// 중복 제거 및 정렬 
		List<List<String>> cloneContents = new ArrayList<List<String>>(new HashSet<List<String>>(subContents));
		YDMAStringUtil.Print();

		Comparator<List<String>> comparator = 
				Comparator.comparing(p -> getCharArraySum(p.get(43)));
				// Columns 44 and 45 sort as integers, and empty counts as 1. A value that is not
				// numeric throws NumberFormatException here, outside the try below.
				comparator = comparator.thenComparing(Comparator.comparing(p -> Integer.valueOf(p.get(44).equals("") ? "1" : p.get(44))));
				comparator = comparator.thenComparing(Comparator.comparing(p -> Integer.valueOf(p.get(45).equals("") ? "1" : p.get(45))));
				// Columns 31 and 32 break the remaining ties by plain string order.
				comparator = comparator.thenComparing(Comparator.comparing(p -> p.get(31)));
				comparator = comparator.thenComparing(Comparator.comparing(p -> p.get(32)));

	    cloneContents = cloneContents.stream().sorted(comparator).collect(Collectors.toList());

		try {

			// 천일, 한진 and 경동 have their own senders. 롯데택배 and 롯데(3500원미만) go to sendPickupExpress.
			if(tabMenu2.equals("천일택배")) {
				sendPickupChunilExpress(cloneContents, tabMenu2);
			} else if(tabMenu2.equals("한진택배") ){
				sendPickupHanjinExpress(cloneContents, tabMenu2);
			} else if(tabMenu2.equals("경동택배") ){
				sendPickupkyungdongExpress(cloneContents, tabMenu2);
			} else if(tabMenu2.equals("로젠택배") ){
				
			}  else {
				sendPickupExpress(cloneContents, tabMenu2);
			}

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}

	}

	int failcount=0;
	String error="";
	
}
