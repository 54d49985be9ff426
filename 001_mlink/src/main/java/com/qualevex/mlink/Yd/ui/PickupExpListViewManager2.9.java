package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;

/**
 * Allocation screen that holds one grid and viewer per courier tab and moves selected pickup rows
 * from one tab to another.
 */
public class PickupExpListViewManager2 extends Composite {
	public static String TITLE = "할당관리";
	
	// 데이터바인딩 viewer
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
	/**
	 * Name of the tab the rows are taken from. It starts empty, so itemsReMove removes nothing
	 * until this is set.
	 */
	String tabMenu = "";
	
	Grid gd_Lotte;
	Grid gd_Gongyong;
	BrandCombo bcb_brands;
	/**
	 * Filled by itemsReMove with the source grid's selection at the time of removal.
	 */
	int[] selectedRowNoMst;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;


	/********************************************/
	/********************************************/
	/*           메뉴 MOVE 선택값 설정          */
	/********************************************/
	/********************************************/
	protected void itemsMove(String tabMenu) {
		YDMAStringUtil.Print(tabMenu);
		// This local hides the field of the same name. Only itemsReMove writes the field.
		int[] selectedRowNoMst = null;
		// 1.화주사 선택확인
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();
		
		// "합동택배" is the parent tab and holds no rows itself, so it is refused here, as is an empty
		// tab name.
		if(tabMenu.equals("합동택배")||tabMenu.equals("") ) {
			MessageDialog.openInformation(getShell(), TITLE,"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if(tabMenu.equals("대신택배")){
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if(tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		
		} else if(tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		
		} else if(tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		
		} else if(tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}
		
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요.");
			return;
		}
		
		// Selection indices are used as positions in the viewer's input list, so the grid rows
		// must be in the same order as that list.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
		
			PickupDto list = (PickupDto)contents_target.get(selectedRowNoMst[i]);			
			contents.add(list);
		}
		
		// Only rows whose suppdt is an empty string are passed on. Rows that already carry a
		// shipping date are left where they are.
		List<PickupDto> subContents = (List<PickupDto>)contents.stream().filter(d-> d.getSuppdt().equals("")).collect(Collectors.toList());
		if(subContents.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다.");
		} else {
			// For example, 5 rows selected with 2 already shipped gives "총 5건중 출고완료 2건을 제외한 나머지
			// 3건".
			if(MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 발송하시겠습니까?")){
				// Hands the dialog only the unshipped rows, together with the tab name they came
				// from.
				PickupExpressMove2 d = new PickupExpressMove2(getShell(), this, subContents, tabMenu);
				d.open();
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");	
			}			
		}
		return;
	}
	
	/********************************************/
	/********************************************/
	/*           메뉴 이동후 데이터          */
	/********************************************/
	/********************************************/
	// 선택한 메뉴의 상품분류 이동
	public void clickMoved(List<PickupDto> contents, String menu) {
		// 1. 기존 테이블에서 데이터 제거
		itemsReMove();
		// 2. 이동한 데이터테이블에 삽입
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
		
		

		// 합동택배로 이동 못하도록.
		if(menu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE, "하위에 있는 탭은 선택하여 주시기 바랍니다.");
			return;
		} else if(menu.equals("대신택배")){
			// The list returned by getInput is appended to in place before being replaced as
			// input.
			contents_deasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_deasin.add(list);
			}
			// Copying through a HashSet drops duplicates according to PickupDto equality. Row
			// order is not kept, so grid positions change after every move.
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_deasin));
			tableViewer_HapDeasin.setInput(uniqueItems);
		} else if(menu.equals("택배비초과")){
			contents_amt = (List<PickupDto>) tableViewer_HapAmt.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_amt.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_amt));
			tableViewer_HapAmt.setInput(uniqueItems);
		} else if(menu.equals("롯데(3500원미만)")){
			contents_lotte3500 = (List<PickupDto>) tableViewer_HapLotte.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_lotte3500.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_lotte3500));
			tableViewer_HapLotte.setInput(uniqueItems);
		} else if(menu.equals("천일택배")){
			contents_cheonil = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_cheonil.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_cheonil));
			tableViewer_HapCheonil.setInput(uniqueItems);
		} else if(menu.equals("롯데택배")){
			contents_lotte = (List<PickupDto>) tableViewer_Lot.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_lotte.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_lotte));
			tableViewer_Lot.setInput(uniqueItems);
		} else if(menu.equals("공용")){
			contents_gongyong = (List<PickupDto>) tableViewer_Gong.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_gongyong.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_gongyong));
			tableViewer_Gong.setInput(uniqueItems);

		} else if(menu.equals("한진택배")){
			contents_hanjin = (List<PickupDto>) tableViewer_hanjin.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_hanjin.setInput(uniqueItems);
			
		} else if(menu.equals("경동택배")){
			// The local variable is reused here, but the rows still go to the kyungdong viewer.
			contents_hanjin = (List<PickupDto>) tableViewer_kyungdong.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_kyungdong.setInput(uniqueItems);
			
		} else if(menu.equals("대한통운")){
			contents_hanjin = (List<PickupDto>) tableViewer_cj.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_cj.setInput(uniqueItems);
			
		} else if(menu.equals("우체국택배")){
			contents_hanjin = (List<PickupDto>) tableViewer_post.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_post.setInput(uniqueItems);
			
		} else if(menu.equals("로젠택배")){
			contents_hanjin = (List<PickupDto>) tableViewer_logen.getInput();
			// 추가시작
			for (PickupDto list : contents) {
				contents_hanjin.add(list);
			}
			List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_hanjin));
			tableViewer_logen.setInput(uniqueItems);
			
		}
	}

	/********************************************/
	/********************************************/
	/*           메뉴 이동후 기존 테이블 삭제          */
	/********************************************/
	/********************************************/
	public void itemsReMove() {
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		PickupDto list = new PickupDto();
		
		if(tabMenu.equals("대신택배")){
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				// Rows are collected first and removed afterwards. Removing by index inside the
				// loop would shift later indices.
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			// removeAll drops every element equal to a selected row, so an equal row that was not
			// selected is removed as well.
			contents_target.removeAll(contents);
			// The viewer's own input list is changed in place, so refresh is enough to update the
			// grid without calling setInput.
			tableViewer_HapDeasin.refresh();
		} else if(tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_HapAmt.refresh();
		} else if(tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_HapLotte.refresh();
		} else if(tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_HapCheonil.refresh();
		} else if(tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_Lot.refresh();
		} else if(tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_Gong.refresh();
		} else if(tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_hanjin.refresh();
		} else if(tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_kyungdong.refresh();
		} else if(tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_cj.refresh();
		} else if(tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_post.refresh();
		} else if(tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();	
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			for (int i = 0; i < selectedRowNoMst.length; i++) {
				contents.add(contents_target.get(selectedRowNoMst[i]));
			}	
			contents_target.removeAll(contents);
			tableViewer_logen.refresh();
		}
	}

	// 문자열 총합구하기
	private Integer getCharArraySum(String val) {
		char[] chs = val.toCharArray();
		Integer sum = 0;
		for (int i = 0; i < chs.length; i++) {
			sum = sum + Integer.valueOf((char) chs[i]);
		}
		return sum;
	}

}
