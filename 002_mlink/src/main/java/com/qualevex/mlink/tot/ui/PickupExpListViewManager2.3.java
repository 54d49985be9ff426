package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Assignment screen holding one grid per carrier tab; every action first resolves the active tab
 * name to that tab's grid and viewer.
 */
public class PickupExpListViewManager2 extends Composite {
	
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
	Grid gd_HPAmt; 
	Grid gd_HPLotte; 
	Grid gd_HPCheonil; 

	String tabMenu = "";
	Grid gd_Lotte;
	Grid gd_Gongyong;
	
	BrandCombo bcb_brands;

	int[] selectedRowNoMst;
	// 선택지정
	protected void setExpressEdit(String tabMenu) {
		// 화주사 선택 확인
		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();
		PickupDto list;
		
		// The "합동택배" tab has no grid of its own in the switch, so rows must be picked from a
		// specific sub-tab.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		switch (tabMenu) {
		case "로젠택배": 
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			break;
		case "경동택배": 
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "대신택배": 
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			break;
		case "롯데(3500원미만)": 
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "롯데택배": 
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			break;
		case "우체국택배": 
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "한진택배": 
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		case "택배비초과": 
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "대한통운": 
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "천일택배": 
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			break;
		case "공용": 
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		}
		
		// An empty selection stops here, before any carrier check or database call.
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}
		
		// 선택된 행 수집
		for (int i = 0; i  < selectedRowNoMst.length; i++) {
			// Selection indices are used directly as positions in the viewer input. This holds
			// only while grid rows match the input list order.
			list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		// 각 택배사별 update 후, 할당리스트 새로고침
		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		// Combo items are "name_code" strings. Index 0 is the "택배사선택_000" placeholder, which maps
		// to empty and aborts. Any real item is passed through whole, including its "_code"
		// suffix.
		String expnm = cb_express.getText().contains("택배사선택") ? "" : cb_express.getText();
		// 택배사를 선택하지 않은 경우 진행하지 않음
		if (expnm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		try {
			dao.setExpressNInvoiceUpdate2(expnm, contents);
			// After a successful update the whole assignment list is reloaded from the database.
			// Failures show the error in a dialog instead.
			getDBExpressAllList();
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
	
	private Label lblNewLabel_2;
	private Combo cb_express;
	

	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;

	/**
	 * Fills the carrier combo with the placeholder first and leaves it selected. If loading fails,
	 * the combo keeps whatever items it had.
	 */
	private void initExpress() {
		String append;
		List<PickupDto> contents;
		append = "택배사선택_000,";
		try {
			OrderDao dao = new OrderDao();
			contents = dao.getExpressCodeList2();
			for (PickupDto list : contents) {
				append += list.getDlvnm() + "_" + list.getDlvid() + ",";
			}
			// The trailing comma yields no empty item, since split drops trailing empty strings.
			// Three carriers give four items, with the placeholder first.
			String[] expcode = append.split(",");
			cb_express.setItems(expcode);
			cb_express.select(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 피킹리스트 합치기
	protected void setPickupListBundle(String tabMenu) {
		// 화주사 선택 확인
		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<>();
		List<PickupDto> contents = new ArrayList<>();
		PickupDto list;
		
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		// 택배사별 선택항목 투입
		switch (tabMenu) {
		case "로젠택배": 
			selectedRowNoMst = gd_logen.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			break;
		case "경동택배": 
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "대신택배": 
			selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			break;
		case "롯데(3500원미만)": 
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "롯데택배": 
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			break;
		case "우체국택배": 
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "한진택배": 
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		case "택배비초과": 
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "대한통운": 
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "천일택배": 
			selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			break;
		case "공용": 
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		}
		
		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}
		
		// 선택된 행 수집
		for (int i = 0; i  < selectedRowNoMst.length; i++) {
			list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		// 출고완료를 제외한 묶기 작업
		// 선택된 리스트 중 suppdt가 비어있으면서 1건이 넘는 경우
		// 이 리스트는 1개의 수거행으로 합치고 나머지는 삭제 후, 선택된 리스트에서도 삭제
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals("")).collect(Collectors.toList());
		// Merging needs at least two unshipped rows. Already shipped rows in the selection are
		// ignored, not rejected.
		if (subContents.size() > 1) {
			// 합치기 할 주문이 2개 이상인경우
			if (MessageDialog.openQuestion(getShell(), TITLE, 
					"총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 " + subContents.size() + "건을 합치시겠습니까?")) {
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				try {
					// The last unshipped row in selection order is the anchor. Grid selection
					// indices come back in row order, so this is the lowest unshipped row on
					// screen.
					PickupDto list2 = subContents.get(subContents.size() -1);
					
					int sum = 0;
					
					// 작업할 건 중 마지막 주문을 기준으로 수량 합산
					for (PickupDto content : subContents) {
						// Blank quantities count as 0. Selecting "3", "" and "5" gives sum 8. A
						// non-numeric value throws and is only printed below, with no dialog and
						// no database change.
						sum += Integer.parseInt(content.getQty2().equals("") ? "0" : content.getQty2());
					}
					
					// 모두 마지막 피킹리스트 기준으로 변경
					dao.setOrderMoveseqUpdate2(subContents, list2, bcb_brands.getSelectionValue());
					// 수량변경 하기
					dao.pickupQtyUpdate2(list2, sum, bcb_brands.getSelectionValue());
					// 묶인 다른 피킹리스트 데이터를 삭제함.
					dao.deletePickupList2(subContents, bcb_brands.getSelectionValue());
					
					// 새로고침 전, 삭제된 라인을 삭제함
					for (PickupDto content : subContents) {
						// The list is the viewer's own input object, so rows are removed in place
						// without a database reload.
						contents_target.remove(content);
					}
					// 기준 행에 합산 수량 반영
					for (PickupDto content : contents_target) {
						if (content.equals(list2)) {
							content.setQty2(String.valueOf(sum));
						}
					}
					
					// 테이블 새로고침
					switch (tabMenu) {
					case "로젠택배": 
						tableViewer_logen.setInput(contents_target);
						break;
					case "경동택배": 
						tableViewer_kyungdong.setInput(contents_target);
						break;
					case "대신택배":
						tableViewer_HapDeasin.setInput(contents_target);
						break;
					case "롯데(3500원미만)": 
						tableViewer_HapLotte.setInput(contents_target);
						break;
					case "롯데택배": 
						tableViewer_Lot.setInput(contents_target);
						break;
					case "우체국택배":
						tableViewer_post.setInput(contents_target);
						break;
					case "한진택배": 
						tableViewer_hanjin.setInput(contents_target);
						break;
					case "택배비초과":
						tableViewer_HapAmt.setInput(contents_target);
						break;
					case "대한통운":
						tableViewer_cj.setInput(contents_target);
						break;
					case "천일택배":
						tableViewer_HapCheonil.setInput(contents_target);
						break;
					case "공용":
						tableViewer_Gong.setInput(contents_target);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
			}
		} else {
			MessageDialog.openInformation(getShell(), TITLE, "1건이하는 합칠수가 없습니다. 선택된 항목에 출고상태를 확인후에 진행하여 주시기 바랍니다.");
		}
	}
	
	// 콤보 박스에 화주사 데이터를 로드함
	private void setBrandNameCheck() {
		try {
			// Shippers come from the session cache, and each is added with its name, code and
			// display order.
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			
			for(BrandsDto list : contents) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	// 현재 탭의 목록 건수 표시
	protected void setListSize() {
		List<PickupDto> contents_target = new ArrayList<>();

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		switch (tabMenu) {
		case "로젠택배": 
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			break;
		case "경동택배": 
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "대신택배": 
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			break;
		case "롯데(3500원미만)": 
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "롯데택배": 
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			break;
		case "우체국택배": 
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "한진택배": 
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		case "택배비초과": 
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "대한통운": 
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "천일택배": 
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			break;
		case "공용": 
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		}
		// A tab whose viewer was never given input reports 0 rows instead of failing.
		if (contents_target == null) {
			lblNewLabel_2.setText("현 페이지 갯수 : 0건");
		} else {
			lblNewLabel_2.setText("현 페이지 갯수 : " + contents_target.size() + "건");
		}
	}
}
