package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;

public class PickupExpListViewManager extends Composite{
	public static String TITLE = "할당관리";
	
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
	Grid gd_Lotte;
	
	Grid gd_Gongyong;
	
	// orders rows by the number in their third column
	class CustomComparator implements Comparator<List<String>> {
	    @Override
	    public int compare(List<String> o1, List<String> o2) {
	        // Column 2 is parsed as an int on both sides. Equal numbers compare as 0, and a
	        // non-numeric value throws NumberFormatException.
	        return (Integer.parseInt(o1.get(2)) <Integer.parseInt(o2.get(2)) ? -1 : (Integer.parseInt(o1.get(2)) > Integer.parseInt(o2.get(2)) ? 1 : 0));     
	    }
	}  
	BrandCombo bcb_brands;
	
	int[] selectedRowNoMst;
	
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	private Grid gd_cargo;
	private Grid gd_addShpfee;
	
	/**
	 * Collects the selected rows of the tab named by tabMenu and, after confirmation, opens the
	 * move dialog for the ones not yet shipped. It returns early with a message when no brand is
	 * chosen, the tab is the group tab or blank, or no row is selected.
	 */
	protected void itemsMove(String tabMenu){
		YDMAStringUtil.Print(tabMenu);
		 
		// This is a local array; the field of the same name is never touched here.
		int[] selectedRowNoMst = null;
		
		// 브랜드
		if(bcb_brands.getSelectionValue() == -1 ){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다." );
			return;
		}
		
		// This is replaced by the chosen tab's input list; rows are only read from it here.
		List<List<String>> contents_target = new ArrayList<List<String>>();
		List<List<String>> contents = new ArrayList<List<String>>();
		
		// The blank label and the group tab label are rejected, because rows can only be taken
		// from one of the tabs under the group tab.
		if(tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다." );
			return;
		}else if(tabMenu.equals("대신택배")) {
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
			}
		}else if(tabMenu.equals("택배비초과")) {
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
			}
		}else if(tabMenu.equals("롯데(3500원미만)")) {
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
			}
		}else if(tabMenu.equals("천일택배")) {
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
			}
			
		}else if(tabMenu.equals("롯데택배")) {
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_Lot.getInput();
			}
		}else if(tabMenu.equals("공용")) {
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_Gong.getInput();
			}
		}else if(tabMenu.equals("한진택배")) {
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
			}
		}else if(tabMenu.equals("경동택배")) {
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
			}
		}else if(tabMenu.equals("대한통운")) {
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_cj.getInput();
			}
		}else if(tabMenu.equals("우체국택배")) {
			selectedRowNoMst = gd_post.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_post.getInput();
			}
		}else if(tabMenu.equals("로젠택배")) {
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_logen.getInput();
			}
		}else if(tabMenu.equals("화물")) {
			selectedRowNoMst = gd_cargo.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_cargo.getInput();
			}
		}else if(tabMenu.equals("배송비추가지역")) {
			selectedRowNoMst = gd_addShpfee.getSelectionIndices();
			if(selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사이동 할 상품을 선택하세요." );
				return;
			}else{
				contents_target = (List<List<String>>) tableViewer_addShpfee.getInput();
			}
		}
		
		for(int i = 0; i < selectedRowNoMst.length; i++){
			// Selection indices are used as positions in the viewer's input list, so that list
			// must be in the same order as the grid rows.
			List<String> list = (List<String>) contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		
		}
		
		// Only selected rows whose column 47 is empty go on. Rows with a value there count as
		// already shipped and are left out. For example, 5 selected rows with 2 filled in give the
		// prompt "총 5건중 출고완료 2건을 제외한 나머지 3건".
		List<List<String>> subContents = contents.stream() 
		  		.filter(d1 -> d1.get(47).equals(""))
		  		.collect(Collectors.toList());
		
		// Every selected row is already marked in column 47, so there is nothing to send. Stop
		// here.
		if(subContents.size() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "전체 출고완료상태입니다. 출고초기화후에 다시 진행하여 주시기 바랍니다." );
			return;
		}
		
		// Nothing is sent unless the user confirms. Only the unshipped rows and the tab label are
		// handed to the move dialog. Declining just reports the cancellation.
		if(MessageDialog.openQuestion(this.getShell(), TITLE, "총 " + contents.size()+"건중 출고완료 "+ (contents.size() - subContents.size())+"건을 제외한 나머지 " +subContents.size()+ "건을 발송하시겠습니까?" ) ) {
			
			// The dialog gets this view so it can hand rows back through clickMoved.
			PickupExpressMove d = new PickupExpressMove(this.getShell(), this, subContents, tabMenu);
			d.open();
		}else{
			MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다." );
			return;
		}
	}
	
	// 다시 원복
	public void clickMoved(List<List<String>> contents, String menu) {
		// This runs first, before the target tab's list is rebuilt.
		itemsReMove();
		
		List<List<String>> contents_deasin = new ArrayList<List<String>>();
		
		List<List<String>> contents_amt = new ArrayList<List<String>>();
		List<List<String>> contents_lotte3500 = new ArrayList<List<String>>();
		List<List<String>> contents_cheonil = new ArrayList<List<String>>();
		List<List<String>> contents_lotte = new ArrayList<List<String>>();
		List<List<String>> contents_gongyong = new ArrayList<List<String>>();
		List<List<String>> contents_hanjin = new ArrayList<List<String>>();
		List<List<String>> contents_kyungdong = new ArrayList<List<String>>();
		List<List<String>> contents_cj = new ArrayList<List<String>>();
		List<List<String>> contents_post = new ArrayList<List<String>>();
		List<List<String>> contents_logen = new ArrayList<List<String>>();
		List<List<String>> contents_cargo = new ArrayList<List<String>>();
		List<List<String>> contents_addShpfee = new ArrayList<List<String>>();
		
		if(menu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE, "하위에 있는 탭은 선택하여 주시기 바랍니다." );
			return;
		}else if(menu.equals("대신택배")) {
			// The returned rows are appended straight onto the list the viewer currently holds.
			// The viewer is then given a new deduplicated list.
			contents_deasin = (List<List<String>>) tableViewer_HapDeasin.getInput();
			
			for(List<String> list: contents){
				contents_deasin.add(list);
			}
			
			// Passing through a HashSet drops rows that are equal element by element, so a row
			// returned to a tab that still holds it appears only once. The set loses the row
			// order, which is why the sort follows.
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_deasin));
			// This restores the order by the number in column 2. A blank or non-numeric value
			// there throws NumberFormatException. Rows with equal numbers end up in whatever order
			// the set gave them.
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapDeasin.setInput(uniqueItems);
			
		}else if(menu.equals("택배비초과")) {
			contents_amt = (List<List<String>>) tableViewer_HapAmt.getInput();
			
			for(List<String> list: contents){
				contents_amt.add(list);
			}
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_amt));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapAmt.setInput(uniqueItems);
		}else if(menu.equals("롯데(3500원미만)")) {
			contents_lotte3500 = (List<List<String>>) tableViewer_HapLotte.getInput();	
			
			for(List<String> list: contents){
				contents_lotte3500.add(list);
			}
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_lotte3500));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapLotte.setInput(uniqueItems);
		}else if(menu.equals("천일택배")) {
			contents_cheonil = (List<List<String>>) tableViewer_HapCheonil.getInput();			
			
			for(List<String> list: contents){
				contents_cheonil.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_cheonil));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_HapCheonil.setInput(uniqueItems);
			
		}else if(menu.equals("롯데택배")) {
			contents_lotte = (List<List<String>>) tableViewer_Lot.getInput();
			
			for(List<String> list: contents){
				contents_lotte.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_lotte));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_Lot.setInput(uniqueItems);
		}else if(menu.equals("공용")) {
			contents_gongyong = (List<List<String>>) tableViewer_Gong.getInput();
			
			for(List<String> list: contents){
				contents_gongyong.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_gongyong));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_Gong.setInput(uniqueItems);
		}else if(menu.equals("한진택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_hanjin.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_hanjin.setInput(uniqueItems);
		}else if(menu.equals("경동택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_kyungdong.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_kyungdong.setInput(uniqueItems);
		}else if(menu.equals("대한통운")) {
			contents_hanjin = (List<List<String>>) tableViewer_cj.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_cj.setInput(uniqueItems);
		}else if(menu.equals("우체국택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_post.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_post.setInput(uniqueItems);
		}else if(menu.equals("로젠택배")) {
			contents_hanjin = (List<List<String>>) tableViewer_logen.getInput();
			
			for(List<String> list: contents){
				contents_hanjin.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_hanjin));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_logen.setInput(uniqueItems);
		}else if(menu.equals("화물")) {
			contents_cargo = (List<List<String>>) tableViewer_cargo.getInput();
			
			for(List<String> list: contents){
				contents_cargo.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_cargo));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_cargo.setInput(uniqueItems);
		}else if(menu.equals("배송비추가지역")) {
			contents_addShpfee = (List<List<String>>) tableViewer_addShpfee.getInput();
			
			for(List<String> list: contents){
				contents_addShpfee.add(list);
			}
			
			List<List<String>> uniqueItems = new ArrayList<List<String>>(new HashSet<List<String>>(contents_addShpfee));
			Collections.sort(uniqueItems,new CustomComparator());
			tableViewer_addShpfee.setInput(uniqueItems);
		}
	}
}
