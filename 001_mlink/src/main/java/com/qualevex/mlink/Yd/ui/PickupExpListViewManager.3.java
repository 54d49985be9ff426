package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class PickupExpListViewManager extends Composite {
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
	Grid gd_HPDeasin;
	Grid gd_HPAmt;// 합치기
	Grid gd_HPLotte;// 롯데합치기
	Grid gd_HPCheonil;// 합치기
	Grid gd_Lotte;
	Grid gd_Gongyong;
	BrandCombo bcb_brands;
	int[] selectedRowNoMst;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Combo cb_express;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	
	
	/**
	 * Copies the rows selected in the grid of the named tab, then sends them with the chosen
	 * courier item to the DAO and reloads all lists. Every check prompts and returns before any
	 * update is made.
	 */
	protected void setExpressEdit(String tabMenu) {
		List<List<String>> contents;
		List<List<String>> contents_target;
		// This local shadows the field of the same name, so this method never updates the field.
		int[] selectedRowNoMst = null;

	
		// A value of -1 is treated as nothing chosen in the brand combo.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		} 
		
		contents_target = new ArrayList<List<String>>();  // gridview 
		contents = new ArrayList<List<String>>();  // 선택한 로우 값
		// An empty tab name and this tab name are rejected before any grid is read.
		if(tabMenu.equals("합동택배") || tabMenu.equals("")){
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		// Each branch pairs a grid's selection with the input of the viewer of the same tab. The
		// two must refer to the same rows.
		if(tabMenu.equals("대신택배")){
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapDeasin.getInput();
		} else if(tabMenu.equals("택배비초과")){
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapAmt.getInput();
		} else if(tabMenu.equals("롯데(3500원미만)")){
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapLotte.getInput();
		} else if(tabMenu.equals("천일택배")){
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_HapCheonil.getInput();
		} else if(tabMenu.equals("롯데택배")){
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Lot.getInput();
		} else if(tabMenu.equals("공용")){
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		} else if(tabMenu.equals("한진택배")){
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_hanjin.getInput();
		} else if(tabMenu.equals("경동택배")){
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_kyungdong.getInput();
		} else if(tabMenu.equals("대한통운")){
			selectedRowNoMst = gd_cj.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_cj.getInput();
		} else if(tabMenu.equals("우체국택배")){
			selectedRowNoMst = gd_post.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_post.getInput();
		} else if(tabMenu.equals("로젠택배")){
			selectedRowNoMst = gd_logen.getSelectionIndices();
			if (selectedRowNoMst.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
				return;
			}
			contents_target = (List<List<String>>) tableViewer_logen.getInput();
		} 
		
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			List<String> list;
			// Selection indices are used as positions in the viewer input. This holds only while
			// the grid shows the input rows in input order.
			list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		// The whole item text, such as "Alpha_01", is passed on. Only the placeholder item maps to
		// "".
		String expnm  = cb_express.getText().contains("택배사선택") ? "" :cb_express.getText();
		if (expnm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하신 후에 진행하여 주시기 바랍니다.");

			return;
		}
		
		try{
			dao.setExpressNInvoiceUpdate(expnm,contents);
			// The lists are reloaded only after a successful update. On failure the grids keep
			// their current rows.
			getDBExpressAllList(); // 자료 재 바인딩
		}catch (Exception ex) {
			MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다.\n"+ex.getMessage());
		}
	}
	
	private void initExpress() {
		try {
			// The placeholder comes first so that select(0) leaves no courier chosen. A row
			// ["01","Alpha"] adds "Alpha_01,". split drops the trailing empty item. A comma inside
			// a name would split it into two items.
			String expcode = "택배사선택_000,";
			OrderDao dao = new OrderDao();
			List<List<String>> contents = dao.getExpressCodeList();
			for (List<String> list : contents) {
				expcode = expcode + list.get(1) + "_" + list.get(0) + ",";
			}
			String[] expcode_d = expcode.split(",");
			cb_express.setItems(expcode_d);
			cb_express.select(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
