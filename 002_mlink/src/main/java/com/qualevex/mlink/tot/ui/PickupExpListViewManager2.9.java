package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;

/**
 * Allocation screen that keeps one grid per carrier tab and moves selected pickup rows between
 * them. Each grid's viewer input is a mutable List of PickupDto that the methods below edit in
 * place.
 */
public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리";
	GridTableViewer tableViewer_HapCheonil;		// 합동:천일 TableView
	GridTableViewer tableViewer_Lot;			// 롯데 TableView
	GridTableViewer tableViewer_Gong;			// 공용 TableView
	GridTableViewer tableViewer_HapAmt;			// 합동:택배비초과 TableView
	GridTableViewer tableViewer_HapLotte;		// 합동:롯데(3500원미만) TableView
	GridTableViewer tableViewer_HapDeasin;		// 합동:대신 TableView
	GridTableViewer tableViewer_hanjin;			// 한진택배 TableView
	GridTableViewer tableViewer_kyungdong; 		// 경동택배 TableView
	GridTableViewer tableViewer_cj;			    // CJ대한통운 TableView
	GridTableViewer tableViewer_post;			// 우체국택배 TableView
	GridTableViewer tableViewer_logen; 			// 로젠택배 TableView
	Grid gd_HPDeasin, gd_HPAmt, gd_HPLotte, gd_HPCheonil;
	/**
	 * Name of the selected tab. It starts as "", which matches no carrier branch, and itemsReMove
	 * reads it rather than taking a parameter.
	 */
	String tabMenu = "";
	Grid gd_Lotte, gd_Gongyong;
	private Grid gd_hanjin;		        // 한진택배 Grid
	private Grid gd_kyungdong;   		// 경동택배 Grid
	private Grid gd_cj;	                // CJ대한통운 Grid
	private Grid gd_post;		        // 우체국택배 Grid
	private Grid gd_logen;	    		// 로젠택배 Grid
	BrandCombo bcb_brands;
	/**
	 * Written only by itemsReMove. itemsMove declares a local of the same name and does not touch
	 * this field.
	 */
	int[] selectedRowNoMst;
	
	/**
	 * 선택한 탭의 그리드에서 선택된 아이템을 택배사 이동 화면으로 넘김.
	 */
	protected void itemsMove(String tabMenu) {
		
		YDMAStringUtil.Print(tabMenu);
		int[] selectedRowNoMst = null;
		// A value of -1 means no shipper is selected, so nothing may be moved yet.
		if ( bcb_brands.getSelectionValue() == -1 ) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		List<PickupDto> contents_target = new ArrayList<PickupDto>(); 
		List<PickupDto> contents = new ArrayList<PickupDto>(); 		
		// "합동택배" is the parent tab of the 합동 sub-grids and has no grid of its own. "" means no tab
		// has been chosen.
		if ( tabMenu.equals("합동택배") || tabMenu.equals("") ) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if ( tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		} else if ( tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if ( tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if ( tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			
		} else if ( tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if ( tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		} else if ( tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if ( tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		} else if ( tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		} else if ( tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		} else if ( tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		if ( selectedRowNoMst.length == 0 ) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요.");
			return;
		}
		
		// Selection indices are used as positions in the input list, which assumes grid rows
		// appear in input order.
		PickupDto list = null;
		for ( int i = 0 ; i < selectedRowNoMst.length ; i++) {
			list = (PickupDto) contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		// 출고일자가 비어 있는(출고되지 않은) 아이템만 발송 대상
		List<PickupDto> subContents = (List<PickupDto>) contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
		if ( subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");	
			return;
		}
		// For example, with 5 rows selected and 2 already shipped, the prompt reads "총 5건중 출고완료
		// 2건을 제외한 나머지 3건". Only those 3 rows go to the move dialog.
		if ( MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + (subContents.size()) + "건을 발송하시겠습니까?")) {
			PickupExpressMove2 d = new PickupExpressMove2(getShell(), this, subContents, tabMenu);
			d.open();
		} else {
			MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
		}
		
	}

	/**
	 * 현재 탭에서 선택된 아이템을 제거한 뒤, 이동할 아이템들을 대상 메뉴의 그리드에 추가함.
	 * @param contents
	 * @param menu
	 */
	public void clickMoved(List<PickupDto> contents, String menu) {
		/*
		 * 다른 택배사로 아이템을 옮기기 때문에 
		 * 제거해 주는 과정.
		 */
		itemsReMove();

		List<PickupDto> contents_deasin = new ArrayList<PickupDto>();
		List<PickupDto> contents_amt = new ArrayList<PickupDto>();
		List<PickupDto> contents_lotte3500 = new ArrayList<PickupDto>();
		List<PickupDto> contents_cheonil = new ArrayList<PickupDto>();
		List<PickupDto> contents_lotte = new ArrayList<PickupDto>();
		List<PickupDto> contents_gongyong = new ArrayList<PickupDto>();
		
		List<PickupDto> contents_hanjin = new ArrayList<PickupDto>();
		List<PickupDto> contents_kyungdong = new ArrayList<PickupDto>();
		List<PickupDto> contents_cj = new ArrayList<PickupDto>();
		List<PickupDto> contents_post = new ArrayList<PickupDto>();
		List<PickupDto> contents_logen = new ArrayList<PickupDto>();
		
		// For this menu, itemsReMove has already run by the time this check is reached.
		if ( menu.equals("합동택배") ) { // 합동 택배
			MessageDialog.openInformation(getShell(), TITLE, "하위에 있는 탭은 선택하여 주시기 바랍니다.");
			return;
		} else if ( menu.equals("대신택배") ) { // 대신 택배
			// The target tab's existing input list is appended to in place, then replaced below by
			// a de-duplicated copy.
			contents_deasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			for ( PickupDto list : contents) {
				contents_deasin.add(list);
			}
			// The HashSet collapses rows that PickupDto.equals treats as equal, so a row moved
			// into a tab it is already in appears once. HashSet order is not the list order, so
			// row order in the grid is not kept.
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_deasin));
			tableViewer_HapDeasin.setInput(uniqueItems);
			return;
		} else if ( menu.equals("택배비초과") ) { // 택배비 초과
			contents_amt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			for ( PickupDto list : contents) {
				contents_amt.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_amt));
			tableViewer_HapAmt.setInput(uniqueItems);
			return;
		} else if ( menu.equals("롯데(3500원미만)") ) { // 롯데(3500원미만)
			contents_lotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
			for ( PickupDto list : contents) {
				contents_lotte3500.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_lotte3500));
			tableViewer_HapLotte.setInput(uniqueItems);
			return;
		} else if ( menu.equals("천일택배") ) { // 천일택배
			contents_cheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			for ( PickupDto list : contents) {
				contents_cheonil.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_cheonil));
			tableViewer_HapCheonil.setInput(uniqueItems);
			return;
		} else if ( menu.equals("롯데택배") ) { // 롯데택배
			contents_lotte = (List<PickupDto>) tableViewer_Lot.getInput();
			for ( PickupDto list : contents) {
				contents_lotte.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_lotte));
			tableViewer_Lot.setInput(uniqueItems);
			return;
		} else if ( menu.equals("공용") ) { // 공용
			contents_gongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			for ( PickupDto list : contents) {
				contents_gongyong.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_gongyong));
			tableViewer_Gong.setInput(uniqueItems);
			return;
		} else if ( menu.equals("한진택배") ) { // 한진택배
			contents_hanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_hanjin.setInput(uniqueItems);
			return;
		} else if ( menu.equals("경동택배") ) { // 경동택배
			// contents_hanjin is reused here as scratch for this tab. Only the viewer named in
			// setInput decides which grid changes.
			contents_hanjin = (List<PickupDto>) tableViewer_kyungdong.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_kyungdong.setInput(uniqueItems);
			return;
		} else if ( menu.equals("대한통운") ) { // 대한통운
			contents_hanjin = (List<PickupDto>) tableViewer_cj.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_cj.setInput(uniqueItems);
			return;
		} else if ( menu.equals("우체국택배") ) { // 우체국택배
			contents_hanjin = (List<PickupDto>) tableViewer_post.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_post.setInput(uniqueItems);
			return;
		} else if ( menu.equals("로젠택배") ) { // 로젠택배
			contents_hanjin = (List<PickupDto>) tableViewer_logen.getInput();
			for ( PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet(contents_hanjin));
			tableViewer_logen.setInput(uniqueItems);
			return;
		} 
	}

	/**
	 * 밑에 그리드에서 아이템들을 재사용 할 수 없도록 제거
	 */
	public void itemsReMove() {
		List<PickupDto> contents_target = new ArrayList<PickupDto>(); // 밑에 리스트
		List<PickupDto> contents = new ArrayList<PickupDto>(); // 선택된 아이템
		PickupDto list = new PickupDto();
		// Indices are read from the grid of the current tab, so this must run while the user's
		// selection is still in place, before any viewer input is replaced.
		if ( tabMenu.equals("대신택배") ) { // 대신 택배
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			// Rows are collected first and removed afterwards, because removing them one index at
			// a time would shift the positions of later selected rows.
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			// removeAll matches by equals, so every entry equal to a selected row is dropped,
			// including equal rows that were not selected.
			contents_target.removeAll(contents); 
			// refresh instead of setInput, because the viewer still holds this same list object
			// and only its contents changed.
			tableViewer_HapDeasin.refresh();
			return;

		} else if ( tabMenu.equals("택배비초과") ) { // 택배비초과
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_HapAmt.refresh();
			return;
		} else if ( tabMenu.equals("롯데(3500원미만)") ) { // 롯데(3500원미만)
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_HapLotte.refresh();
			return;
		} else if ( tabMenu.equals("천일택배") ) { // 천일택배
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_HapCheonil.refresh();
			return;
		} else if ( tabMenu.equals("롯데택배") ) { // 롯데택배
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_Lot.refresh();
			return;
		} else if ( tabMenu.equals("공용") ) { // 공용
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_Gong.refresh();
			return;
		} else if ( tabMenu.equals("한진택배") ) { // 한진택배
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_hanjin.refresh();
			return;
		} else if ( tabMenu.equals("경동택배") ) { // 경동택배
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_kyungdong.refresh();
			return;
		} else if ( tabMenu.equals("대한통운") ) { // 대한통운
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_cj.refresh();
			return;
		} else if ( tabMenu.equals("우체국택배") ) { // 우체국택배
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_post.refresh();
			return;
		} else if ( tabMenu.equals("로젠택배") ) { // 로젠택배
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			for ( int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}
			contents_target.removeAll(contents); 
			tableViewer_logen.refresh();
			return;
		} 	
	}
	/**
	 * 문자 코드값을 합산
	 * @param val
	 * @return
	 */
	private Integer getCharArraySum(String val) {
		// Adds the UTF-16 code unit values. For example, "AB" gives 65 + 66 = 131, and an empty
		// string gives 0.
		char[] chs = val.toCharArray();
		Integer sum = 0;
		for ( int i = 0 ; i < chs.length ; i++ ) {
			sum += Integer.valueOf(chs[i]);
		}
		return sum;
	}
}
