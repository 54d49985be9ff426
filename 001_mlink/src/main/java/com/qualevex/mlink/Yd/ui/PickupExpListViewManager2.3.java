package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.BrandsDto;
import com.qualevex.mlink.Yd.data.dao.OrderDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

/**
 * Assignment screen that shows pickup rows in one grid per carrier tab. It lets the user set a
 * carrier on selected rows or merge selected unshipped rows into one.
 */
public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리";

	/* Member Field */
	GridTableViewer tableViewer_HapCheonil, tableViewer_Lot, 
					tableViewer_Gong, tableViewer_HapAmt,
					tableViewer_HapLotte, tableViewer_HapDeasin,
					tableViewer_hanjin, tableViewer_kyungdong, tableViewer_cj,
					tableViewer_post, tableViewer_logen;
	Grid gd_HPDeasin, gd_HPAmt,	gd_HPLotte, gd_HPCheonil, gd_Lotte, gd_Gongyong;

	BrandCombo bcb_brands;
	int[] selectedRowNoMst;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Combo cb_express;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;

	protected void setExpressEdit(String tabMenu) {

		int[] selectedRowNoMst = null;
		// -1 means no shipper is selected. Every action here is scoped to one shipper.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		// The combined tab has no grid of its own, so a sub-tab must be chosen first.
		if (tabMenu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		// This tab-to-grid/viewer mapping is repeated in setPickupListBundle, including its
		// setInput switch. All three must list the same tabs.
		switch (tabMenu) {
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				break;

			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				break;

			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				break;

			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				break;

			case "로젠택배":
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_logen.getInput();
				break;

			case "우체국택배":
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_post.getInput();
				break;

			case "한진택배":
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
				break;

			case "경동택배":
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
				break;

			case "대한통운":
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_cj.getInput();
				break;

			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				break;

			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
				break;
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}

		// Selection indices are used directly as positions in the viewer's input list, so grid
		// rows must stay in the same order as that list.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		// The first combo item is the placeholder added in initExpress and counts as no carrier
		// chosen. Otherwise the full "name_id" item text is passed on.
		String expnm = (cb_express.getText().contains("택배사선택") ? "" : cb_express.getText());

		if (expnm.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"택배사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		try {

			// On success the whole assignment list is reloaded, so the grids show the saved
			// carrier. On failure the error text is shown and nothing is reloaded.
			dao.setExpressNInvoiceUpdate2(expnm, contents);

			/* 2. 할당 리스트 다시 부르기 */
			getDBExpressAllList();

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE,
					"오류가 발생하였습니다.\n" + e.getMessage());
		}
	}

	private void initExpress() {
		String expcode = "택배사선택_000,";
		try {
			OrderDao dao = new OrderDao();
			List<PickupDto> contents = dao.getExpressCodeList2();

			for (PickupDto list : contents) {
				// Example: name "A" with id "01" becomes the item "A_01".
				expcode += list.getDlvnm() + "_" + list.getDlvid() + ",";

			}
			// A comma inside a carrier name or id would split one entry into two. The trailing
			// comma adds no empty item because split drops trailing empty strings.
			String[] cd = expcode.split(",");

			cb_express.setItems(cd);
			cb_express.select(0);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	protected void setPickupListBundle(String tabMenu) {

		int[] selectedRowNoMst = null;
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		if (tabMenu.equals("합동택배")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		if (tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		switch (tabMenu) {
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				break;

			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				break;

			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				break;

			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				break;

			case "한진택배":
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
				break;

			case "경동택배":
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
				break;

			case "대한통운":
				selectedRowNoMst = gd_cj.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_cj.getInput();
				break;
				
			case "우체국택배":
				selectedRowNoMst = gd_post.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_post.getInput();
				break;
				
			case "로젠택배":
				selectedRowNoMst = gd_logen.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_logen.getInput();
				break;

			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				break;

			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
				break;
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
			return;
		}

		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		/* 출고되지 않은(출고일자가 빈) 항목만 합치기 대상 */
		List<PickupDto> subContents = contents.stream().filter(d -> d.getSuppdt().equals(""))
				.collect(Collectors.toList());

		// A merge needs at least two unshipped rows. Shipped rows in the selection are left
		// untouched.
		if (subContents.size() <= 1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"1건이하는 합칠수가 없습니다. 선택된 항목에 출고상태를 확인후에 진행하여 주시기 바랍니다.");
			return;
		}

		if (!MessageDialog.openQuestion(getShell(), TITLE,
				"총 " + contents.size() + "건중 출고완료 " + (contents.size() - subContents.size()) + "건을 제외한 나머지 "
						+ subContents.size() + "건을 합치시겠습니까?")) {

			MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
			return;
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		try {

			// The last unshipped row in selection order survives the merge and receives the summed
			// box quantity.
			PickupDto list = subContents.get(subContents.size() - 1);
			int sum = 0;

			for (PickupDto content : subContents) {

				// An empty quantity counts as 0. A non-numeric one throws here, before any DAO
				// call, so nothing is written and the error is only printed.
				sum += Integer.parseInt((content.getQty2().equals("") ? "0" : content.getQty2()));

			}

			/* 1. 하단이동 순서처리 */
			dao.setOrderMoveseqUpdate2(subContents, list, bcb_brands.getSelectionValue());

			/* 1. 상단 박스수량 정리 */
			dao.pickupQtyUpdate2(list, sum, bcb_brands.getSelectionValue());

			// temp is the viewer's own input list, not a copy, so the removals below change the
			// grid's data directly and setInput afterwards only redraws it.
			List<PickupDto> temp = contents_target;
			/* 2. 기존 합쳐진 항목 삭제처리 */
			dao.deletePickupList2(subContents, bcb_brands.getSelectionValue());

			/* 3. 테이블에서 삭제 */

			for (PickupDto content : subContents) {
				temp.remove(content);
			}

			/* 5. 테이블 업데이트 */
			for (PickupDto content : temp) {

				if (content.equals(list)) {
					content.setQty2(String.valueOf(sum));
				}
			}

			switch (tabMenu) {
				case "롯데택배":
					tableViewer_Lot.setInput(temp);
					break;

				case "롯데(3500원미만)":
					tableViewer_HapLotte.setInput(temp);
					break;

				case "대신택배":
					tableViewer_HapDeasin.setInput(temp);
					break;

				case "천일택배":
					tableViewer_HapCheonil.setInput(temp);
					break;

				case "한진택배":
					tableViewer_hanjin.setInput(temp);
					break;

				case "경동택배":
					tableViewer_kyungdong.setInput(temp);
					break;

				case "대한통운":
					tableViewer_cj.setInput(temp);
					break;
					
			  case "로젠택배": 
				  tableViewer_logen.setInput(temp); 
				  break;
			  
			  case "우체국택배": 
				  tableViewer_post.setInput(temp); 
				  break;

				case "택배비초과":
					tableViewer_HapAmt.setInput(temp);
					break;

				case "공용":
					tableViewer_Gong.setInput(temp);
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void setBrandNameCheck() {

		try {
			// If loading fails partway, the brands already added remain in the combo and no
			// selection is made.
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();

			for (BrandsDto list : contents) {

				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

}
