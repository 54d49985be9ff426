package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class PickupExpListViewManager2 extends Composite {
	public static String TITLE = "할당관리";
	public DateTime dt_orddt;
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
	int[] selectedRowNoMst; // 메인그리드 클릭한 index값
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;

	protected void deletePickupList() {
		// This local hides the field of the same name, which is left unchanged here.
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		// A value of -1 means no 화주사 is selected.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		final int brandcd = bcb_brands.getSelectionValue(); // 화주사 코드

		// The 합동택배 tab itself, or no tab at all, has no grid to delete from.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		switch (tabMenu) {
		case "우체국택배":
			selectedRowNoMst = gd_post.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			break;
		case "택배비초과":
			selectedRowNoMst = gd_HPAmt.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			break;
		case "롯데(3500원미만)":
			selectedRowNoMst = gd_HPLotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			break;
		case "경동택배":
			selectedRowNoMst = gd_kyungdong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			break;
		case "공용":
			selectedRowNoMst = gd_Gongyong.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			break;
		case "대한통운":
			selectedRowNoMst = gd_cj.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			break;
		case "롯데택배":
			selectedRowNoMst = gd_Lotte.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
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
		case "한진택배":
			selectedRowNoMst = gd_hanjin.getSelectionIndices();
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			break;
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "삭제하실 데이터를 선택하여 주시기 바랍니다.");
			return;
		}

		// Selection indices are used directly as positions in the viewer's input list, so grid
		// rows must stay in the same order as that list.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}
		
		final PickupExpressAPIDao dao = new PickupExpressAPIDao();
		final List<PickupDto> delContents;
		List<PickupDto> tmpContents = new ArrayList<PickupDto>();

		try {
			// 출고완료된 건은 삭제 대상에서 제외
			for (PickupDto content : contents) {
				// Rows that are already shipped (출고완료) stay out of delContents; only the rest are
				// sent for deletion.
				if (!dao.isSuppdtNotnull(content, brandcd)) {
					tmpContents.add(content);
				}
			}

			delContents = tmpContents;
			if (delContents.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "총 " + contents.size()
						+ "건 [ 출고완료 : " +(contents.size() - delContents.size()) + "건 / 삭제예정 : " +delContents.size() +"건] 삭제할 내용이 없습니다.");
				return;
			}

			// Counts shown are derived from the selection, e.g. 5 selected with 2 shipped gives
			// 출고완료 2 and 삭제예정 3.
			if (MessageDialog.openQuestion(getShell(), TITLE, "총 " + contents.size() + "건 [ 출고완료 : " +(contents.size() - delContents.size()) + "건 / 삭제예정 : " +delContents.size() +"건] " + "출고완료된 건은 삭제되지 않습니다 진행하시겠습니까?")) {
				// The delete and the update run in this order with the same rows and brand code;
				// if either throws, the grid keeps the rows.
				dao.deletePickupList2(delContents, brandcd);
				dao.setSuppdtUpdate2(delContents, brandcd);

				// Removes from the same list object the viewer holds as input, matching rows by
				// PickupDto.equals.
				for (int i = 0; i < delContents.size(); i++) {
					contents_target.remove(delContents.get(i));
				}

				// Re-setting the input makes the viewer of the active tab redraw the shortened
				// list.
				switch (tabMenu) {
				case "우체국택배":
					tableViewer_post.setInput(contents_target);
					break;
				case "택배비초과":
					tableViewer_HapAmt.setInput(contents_target);
					break;
				case "롯데(3500원미만)":
					tableViewer_HapLotte.setInput(contents_target);
					break;
				case "경동택배":
					tableViewer_kyungdong.setInput(contents_target);
					break;
				case "공용":
					tableViewer_Gong.setInput(contents_target);
					break;
				case "대한통운":
					tableViewer_cj.setInput(contents_target);
					break;
				case "롯데택배":
					tableViewer_Lot.setInput(contents_target);
					break;
				case "대신택배":
					tableViewer_HapDeasin.setInput(contents_target);
					break;
				case "천일택배":
					tableViewer_HapCheonil.setInput(contents_target);
					break;
				case "로젠택배":
					tableViewer_logen.setInput(contents_target);
					break;
				case "한진택배":
					tableViewer_hanjin.setInput(contents_target);
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Moves dt_orddt to a preset start date and always returns the days array, whatever the data
	 * value is. Any value not listed keeps the date taken from days[1].
	 */
	public String[] setDefaultDate(String data) {
		String[] days = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int year = Integer.valueOf(days[1].substring(0, 4));
		int mon = Integer.valueOf(days[1].substring(4, 6));
		int date = Integer.valueOf(days[1].substring(6, 8));

		dt_orddt.setYear(year);
		dt_orddt.setMonth(mon);
		dt_orddt.setDay(date);
		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.KOREA);
			Date currentTime2 = new Date();
			String mTime2 = mSimpleDateFormat.format(currentTime2);
			dt_orddt.setYear(Integer.parseInt(mTime2.substring(0, 4)));
			// SWT DateTime months start at 0, so MM = 03 becomes setMonth(2).
			dt_orddt.setMonth(Integer.parseInt(mTime2.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(mTime2.substring(6, 8)));
			break;
		case "week1":
			Calendar week1 = Calendar.getInstance();
			week1.add(Calendar.DATE, -7);
			Date seven = week1.getTime();
			String newday1 = new SimpleDateFormat("yyyyMMdd").format(seven);
			dt_orddt.setYear(Integer.parseInt(newday1.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(newday1.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(newday1.substring(6, 8)));
			break;
		case "month1":
			Calendar month1 = Calendar.getInstance();
			// Calendar.add adjusts the day to fit the earlier month, so a 31st moved back one
			// month lands on that month's last day.
			month1.add(Calendar.MONTH, -1);
			Date date1 = month1.getTime();
			String month1_ = new SimpleDateFormat("yyyyMMdd").format(date1);
			dt_orddt.setYear(Integer.parseInt(month1_.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(month1_.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(month1_.substring(6, 8)));
			break;
		case "month3":
			Calendar month3 = Calendar.getInstance();
			month3.add(Calendar.MONTH, -3);
			Date date3 = month3.getTime();
			String month3_ = new SimpleDateFormat("yyyyMMdd").format(date3);
			dt_orddt.setYear(Integer.parseInt(month3_.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(month3_.substring(4, 6))-1);
			dt_orddt.setDay(Integer.parseInt(month3_.substring(6, 8)));
			break;
		}
		return days;
	}

}
