package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;

public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리"; //$NON-NLS-N$
	
	public DateTime dt_orddt;// 주문일자

	Combo cb_searchcombo;
	BrandCombo bcb_brands;
	
	int[] selectedRowNoMst;
	
	/**
	 * Without a matching keyword, the picker keeps the default from dates[1] (yyyyMMdd) and only
	 * the recognised keywords override it. The switch needs a non-null data. The same dates array
	 * is returned whichever branch runs.
	 */
	public String[] setDefaultDate(String data) {
		String[] dates = YDMATimeUtil.getZMonthDiffDay(-1, "yyyyMMdd");
		int year = Integer.valueOf(dates[1].substring(0, 4));
		int month = Integer.valueOf(dates[1].substring(4, 6));
		int date = Integer.valueOf(dates[1].substring(6, 8));

		dt_orddt.setYear(year);
		// DateTime months are zero-based
		dt_orddt.setMonth(month - 1);
		dt_orddt.setDay(date);

		switch (data) {
		case "오늘":
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyyMMdd", java.util.Locale.KOREA);
			Date currentTime = new Date();
			String mTime = mSimpleDateFormat.format(currentTime);// 오늘

			dt_orddt.setYear(Integer.parseInt(mTime.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(mTime.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(mTime.substring(6, 8)));
			break;

		case "week1": // 1주일전
			Calendar wecal = Calendar.getInstance();
			wecal.add(Calendar.DAY_OF_MONTH, -7);
			Date wedate = wecal.getTime();
			String wetime = new SimpleDateFormat("yyyyMMdd").format(wedate);

			dt_orddt.setYear(Integer.parseInt(wetime.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(wetime.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(wetime.substring(6, 8)));
			break;

		case "month1": // 1달전
			Calendar mocal = Calendar.getInstance();
			// Calendar clamps the day at month end, so March 31 minus one month gives February 28
			// (or 29 in a leap year), not a March date.
			mocal.add(Calendar.MONTH, -1);
			Date modate = mocal.getTime();
			String motime = new SimpleDateFormat("yyyyMMdd").format(modate);

			dt_orddt.setYear(Integer.parseInt(motime.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(motime.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(motime.substring(6, 8)));
			break;

		case "month3": // 3달전
			Calendar mo3cal = Calendar.getInstance();
			// The same clamping applies here: May 31 minus three months gives February 28 or 29.
			mo3cal.add(Calendar.MONTH, -3);
			Date mo3date = mo3cal.getTime();
			String mo3time = new SimpleDateFormat("yyyyMMdd").format(mo3date);

			dt_orddt.setYear(Integer.parseInt(mo3time.substring(0, 4)));
			dt_orddt.setMonth(Integer.parseInt(mo3time.substring(4, 6)) - 1);
			dt_orddt.setDay(Integer.parseInt(mo3time.substring(6, 8)));
			break;
		}

		return dates;
	}
	
	/**
	 * Re-sorts the rows already loaded in the current tab's viewer and puts them back into that
	 * same viewer. No new query is made.
	 */
	protected void getSortPickupList() {
		// Query 결과 결과가 아닌 보고 있는 탭에 해당 결과로 데이터 불러와서 정렬.

		List<PickupDto> contents_target = new ArrayList<PickupDto>();

		// "합동택배" is the group tab with no viewer of its own, and "" means no tab has been chosen
		// yet.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}

		if (tabMenu.equals("대신택배")) {
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
		} else if (tabMenu.equals("택배비초과")) {
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
		} else if (tabMenu.equals("천일택배")) {
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
		} else if (tabMenu.equals("롯데택배")) {
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
		} else if (tabMenu.equals("공용")) {
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
		}
		else if (tabMenu.equals("한진택배")) {
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
		} else if (tabMenu.equals("경동택배")) {
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
		} else if (tabMenu.equals("대한통운")) {
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
		} else if (tabMenu.equals("우체국택배")) {
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
		} else if (tabMenu.equals("로젠택배")) {
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
		}

		// contents_target에서 List<PickupDto>를 비교해서 같은 거는 빼준다.
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_target));
		// Combo indexes 0 to 3 pick a sort key. Any other index, including -1 when nothing is
		// selected, falls through to sorting by shop id. A null key on any row makes the
		// comparator throw.
		if (cb_searchcombo.getSelectionIndex() == 0) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm))
					.collect(Collectors.toList());
		} else if (cb_searchcombo.getSelectionIndex() == 1) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShpfee))
					.collect(Collectors.toList());
		} else if (cb_searchcombo.getSelectionIndex() == 2) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getRcvnam))
					.collect(Collectors.toList());
		} else if (cb_searchcombo.getSelectionIndex() == 3) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getAddr))
					.collect(Collectors.toList());
		} else {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShopid))
					.collect(Collectors.toList());
		}

		if (tabMenu.equals("대신택배")) {
			tableViewer_HapDeasin.setInput(uniqueItems);
		} else if (tabMenu.equals("택배비초과")) {
			tableViewer_HapAmt.setInput(uniqueItems);
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			tableViewer_HapLotte.setInput(uniqueItems);
		} else if (tabMenu.equals("천일택배")) {
			tableViewer_HapCheonil.setInput(uniqueItems);
		} else if (tabMenu.equals("롯데택배")) {
			tableViewer_Lot.setInput(uniqueItems);
		} else if (tabMenu.equals("공용")) {
			tableViewer_Gong.setInput(uniqueItems);
		} else if (tabMenu.equals("한진택배")) {
			tableViewer_hanjin.setInput(uniqueItems);
		} else if (tabMenu.equals("경동택배")) {
			tableViewer_kyungdong.setInput(uniqueItems);
		} else if (tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(uniqueItems);
		} else if (tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(uniqueItems);
		} else if (tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(uniqueItems);
		}

	}
	
	/**
	 * Holds the tab caption text. It must match the strings in the branches below exactly. ""
	 * means no tab has been chosen.
	 */
	String tabMenu = "";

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

	Grid gd_HPDeasin; // 대신택배
	Grid gd_HPAmt; // 택배비초과
	Grid gd_HPLotte; // 롯데(3500원미만)
	Grid gd_HPCheonil; // 천일택배

	Grid gd_Lotte; // 롯데
	Grid gd_Gongyong; // 공용

	/**
	 * Deletes the selected rows of the current tab, but only those that isSuppdtNotnull reports
	 * false for (not shipped). It then removes them from the tab's list.
	 */
	protected void deletePickupList() {
		int[] selectedRowNoMst = null;
		List<PickupDto> contents_target = new ArrayList<PickupDto>();
		List<PickupDto> contents = new ArrayList<PickupDto>();

		// -1 means no shipper is selected. The brand code goes into every DAO call below.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		int brandcd = bcb_brands.getSelectionValue();

		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,
					"밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
		switch (tabMenu) {
			case "대신택배":
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				break;
			case "택배비초과":
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				break;
			case "롯데(3500원미만)":
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				break;
			case "천일택배":
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				break;
			case "롯데택배":
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				break;
			case "공용":
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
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
		}

		if (selectedRowNoMst.length == 0) {
			MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,"삭제하실 데이터를 선택하여 주시기 바랍니다.");
			return;
		}

		// Grid selection indices are used directly as positions in the viewer input. This holds
		// only while the grid rows are in the same order as that list.
		for (int i = 0; i < selectedRowNoMst.length; i++) {
			PickupDto list = contents_target.get(selectedRowNoMst[i]);
			contents.add(list);
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();
		try {
			// 삭제할 목록 (출고건이 아닌 것)
			List<PickupDto> delContents = new ArrayList<PickupDto>();

			for (PickupDto content : contents) {
				boolean ret = dao.isSuppdtNotnull(content, brandcd);
				if (!ret) {
					delContents.add(content);
				}
			}

			// Example: 5 selected with 2 already shipped shows "출고완료 : 2건 / 삭제예정 : 3건". When all 5
			// are shipped, nothing is deleted.
			if (delContents.size() == 0) {
				MessageDialog.openInformation(getShell(), PickupExpListViewManager2.TITLE,
						"총 " + contents.size() + "건 [ 출고완료 : " + (contents.size() - delContents.size()) + "건 / 삭제예정 : "
						+ delContents.size() + "건] " + "삭제할 내용이 없습니다.");
				return;
			}

			boolean ret1 = MessageDialog.openQuestion(getShell(), PickupExpListViewManager2.TITLE,
					"총 " + contents.size() + "건 [ 출고완료 : " + (contents.size() - delContents.size()) + "건 / 삭제예정 : "
							+ delContents.size() + "건] 출고완료된 건은 삭제되지 않습니다 진행하시겠습니까?");

			// Declining the question leaves both the database and the list untouched.
			if (ret1) {
				// Rows are deleted before the suppdt update. If either call throws, the catch
				// below skips the local removal, so the list still shows every row.
				dao.deletePickupList2(delContents, brandcd);
				dao.setSuppdtUpdate2(delContents, brandcd);
				
				for (int i = 0; i < delContents.size(); i++) {
					// This mutates the viewer's own input list in place. remove drops the first
					// element that is equal to each entry.
					contents_target.remove(delContents.get(i));
				}

				// setInput is called again with the same list so the viewer refreshes after the
				// in-place removals.
				switch (tabMenu) {
					case "대신택배":
						tableViewer_HapDeasin.setInput(contents_target);
						break;
					case "택배비초과":
						tableViewer_HapAmt.setInput(contents_target);
						break;
					case "롯데(3500원미만)":
						tableViewer_HapLotte.setInput(contents_target);
						break;
					case "천일택배":
						tableViewer_HapCheonil.setInput(contents_target);
						break;
					case "롯데택배":
						tableViewer_Lot.setInput(contents_target);
						break;
					case "공용":
						tableViewer_Gong.setInput(contents_target);
						break;
					case "한진택배":
						tableViewer_hanjin.setInput(contents_target);
						break;
					case "경동택배":
						tableViewer_kyungdong.setInput(contents_target);
						break;
					case "대한통운":
						tableViewer_cj.setInput(contents_target);
						break;
					case "우체국택배":
						tableViewer_post.setInput(contents_target);
						break;
					case "로젠택배":
						tableViewer_logen.setInput(contents_target);
						break;
				}
			}
		} catch (Exception e) {
			// Errors are only printed. The user gets no dialog when a check or a delete fails.
			e.printStackTrace();
		}

	}
	
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;
	
}
