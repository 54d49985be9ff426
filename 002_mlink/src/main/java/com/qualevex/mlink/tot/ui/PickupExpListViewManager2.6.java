package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Text;

/**
 * Holds one viewer and grid pair per tab. tabMenu holds the selected tab's title and decides which
 * pair each action works on. Only the titles tested in the branches below map to a table.
 */
public class PickupExpListViewManager2 extends Composite {
	public static String TITLE = "할당관리";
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
	
	Grid gd_HPDeasin;
	Grid gd_HPAmt;
	Grid gd_HPLotte;
	Grid gd_HPCheonil;
	String tabMenu = "";
	Grid gd_Lotte;
	Grid gd_Gongyong;
	Combo cb_searchcombo;
	BrandCombo bcb_brands;
	private Text txt_search;
	private Combo cb_result;
	private Grid gd_hanjin;
	private Grid gd_kyungdong;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_logen;


	protected void addPickupList() {
		String orddt = YDMATimeUtil.getRoRddtDate(dt_orddt);
		String seq = cb_ordseq.getText();
		List<PickupDto> contents_target = new ArrayList<>();
		PickupDto list =  new PickupDto();
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		bcb_brands.getSelectionValue();
		// An empty tabMenu and "합동택배" have no table here, so the user is asked to choose a tab
		// first.
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
			// The grid's selected row index is used directly as an index into the viewer's input
			// list. The grid must therefore show rows in input-list order, which holds because
			// searching and sorting replace the input instead of using a viewer sorter.
			contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
			list = contents_target.get(gd_HPDeasin.getSelectionIndex());
		} else if (tabMenu.equals("택배비초과")) {
			contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
			list = contents_target.get(gd_HPAmt.getSelectionIndex());
		} else if (tabMenu.equals("롯데(3500원미만)")) {
			contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
			list = contents_target.get(gd_HPLotte.getSelectionIndex());
		} else if (tabMenu.equals("천일택배")) {
			contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
			list = contents_target.get(gd_HPCheonil.getSelectionIndex());
		} else if (tabMenu.equals("롯데택배")) {
			contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
			list = contents_target.get(gd_Lotte.getSelectionIndex());
		} else if (tabMenu.equals("공용")) {
			contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
			list = contents_target.get(gd_Gongyong.getSelectionIndex());
		} else if (tabMenu.equals("한진택배")) {
			contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
			list = contents_target.get(gd_hanjin.getSelectionIndex());
		} else if (tabMenu.equals("경동택배")) {
			contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
			list = contents_target.get(gd_kyungdong.getSelectionIndex());
		} else if (tabMenu.equals("대한통운")) {
			contents_target = (List<PickupDto>) tableViewer_cj.getInput();
			list = contents_target.get(gd_cj.getSelectionIndex());
		} else if (tabMenu.equals("우체국택배")) {
			contents_target = (List<PickupDto>) tableViewer_post.getInput();
			list = contents_target.get(gd_post.getSelectionIndex());
		} else if (tabMenu.equals("로젠택배")) {
			contents_target = (List<PickupDto>) tableViewer_logen.getInput();
			list = contents_target.get(gd_logen.getSelectionIndex());
		}

		if(list == null) {
			MessageDialog.openInformation(getShell(), TITLE, "선택된 파일이 없습니다.");
			return;
		}

		// The dialog receives this composite so it can call back into setListView with the row it
		// builds.
		PickupExpAddListDialog2 d = new PickupExpAddListDialog2(getShell(),this,orddt,seq,list);
		d.open();
	}
	
	
	/**
	 * Appends a row to the current tab's input list in place, then refreshes so the grid redraws
	 * from that same list. The list returned by getInput must therefore be mutable. A titleless or
	 * unknown tab adds nothing.
	 */
	public void setListView(PickupDto view) {
		List<PickupDto> contents_target = new ArrayList<>();
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else {
			if (tabMenu.equals("대신택배")) {
				contents_target = (List<PickupDto>) tableViewer_HapDeasin.getInput();
				contents_target.add(view);
				tableViewer_HapDeasin.refresh();
			
			} else if (tabMenu.equals("택배비초과")) {
				contents_target = (List<PickupDto>) tableViewer_HapAmt.getInput();
				contents_target.add(view);
				tableViewer_HapAmt.refresh();
			
			} else if (tabMenu.equals("롯데(3500원미만)")) {
				contents_target = (List<PickupDto>) tableViewer_HapLotte.getInput();
				contents_target.add(view);
				tableViewer_HapLotte.refresh();
	
			} else if (tabMenu.equals("천일택배")) {
				contents_target = (List<PickupDto>) tableViewer_HapCheonil.getInput();
				contents_target.add(view);
				tableViewer_HapCheonil.refresh();
	
			} else if (tabMenu.equals("롯데택배")) {
				contents_target = (List<PickupDto>) tableViewer_Lot.getInput();
				contents_target.add(view);
				tableViewer_Lot.refresh();
	
			} else if (tabMenu.equals("공용")) {
				contents_target = (List<PickupDto>) tableViewer_Gong.getInput();
				contents_target.add(view);
				tableViewer_Gong.refresh();
				
			} else if (tabMenu.equals("한진택배")) {
				contents_target = (List<PickupDto>) tableViewer_hanjin.getInput();
				contents_target.add(view);
				tableViewer_hanjin.refresh();
			
			} else if (tabMenu.equals("경동택배")) {
				contents_target = (List<PickupDto>) tableViewer_kyungdong.getInput();
				contents_target.add(view);
				tableViewer_kyungdong.refresh();
				
			} else if (tabMenu.equals("대한통운")) {
				contents_target = (List<PickupDto>) tableViewer_cj.getInput();
				contents_target.add(view);
				tableViewer_cj.refresh();
				
			} else if (tabMenu.equals("우체국택배")) {
				contents_target = (List<PickupDto>) tableViewer_post.getInput();
				contents_target.add(view);
				tableViewer_post.refresh();
			
			} else if (tabMenu.equals("로젠택배")) {
				contents_target = (List<PickupDto>) tableViewer_logen.getInput();
				contents_target.add(view);
				tableViewer_logen.refresh();
			
			}
		}
		
	}

	protected void SearchWithinResults() {
		List<PickupDto> contents_target = new ArrayList<>();
		String search = txt_search.getText();
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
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
		} else if (tabMenu.equals("한진택배")) {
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
		
		if(contents_target == null || contents_target.size() ==0) {
			MessageDialog.openInformation(getShell(), TITLE, "검색할 내역이 없습니다.");
			return;
		}
		// matching rows are moved to the front and counted
		int post6cnt = 0;
		List<PickupDto> topContents = new ArrayList<>();
		// Each match is inserted at index 0, so matches end up in reverse of their original order
		// and non-matches keep their order after them. For example, rows A, B, C with A and C
		// matching become C, A, B with a count of 2.
		for (PickupDto list2 : contents_target) {
			if(cb_result.getSelectionIndex() == 0) {
				// The first three modes use contains, so an empty search string matches every row
				// and the whole list comes back reversed. The last mode compares the sequence for
				// exact equality.
				if(list2.getRcvnam().contains(search)) {
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			} else if(cb_result.getSelectionIndex() == 1) {
				if(list2.getAddr().contains(search)) {
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			} else if(cb_result.getSelectionIndex() == 2) {
				if(list2.getExpprodnm().contains(search)) {
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			} else {
				if(list2.getSeq().equals(search)) {
					topContents.add(0, list2);
					post6cnt++;
				} else {
					topContents.add(list2);
				}
			}
		}
		// A new list replaces the viewer input rather than reordering the old one. Later calls
		// that read getInput see this list.
		if(tabMenu.equals("대신택배")) {
			tableViewer_HapDeasin.setInput(topContents);
			// The zero check avoids a selection range of 0 to -1. Otherwise the range from 0 to
			// count-1 covers exactly the matched rows now at the top.
			if(post6cnt != 0)
				gd_HPDeasin.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("택배비초과")) {
			tableViewer_HapAmt.setInput(topContents);
			if(post6cnt != 0)
				gd_HPAmt.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			tableViewer_HapLotte.setInput(topContents);
			if(post6cnt != 0)
				gd_HPLotte.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("천일택배")) {
			tableViewer_HapCheonil.setInput(topContents);
			if(post6cnt != 0)
				gd_HPCheonil.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("롯데택배")) {
			tableViewer_Lot.setInput(topContents);
			if(post6cnt != 0)
				gd_Lotte.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("공용")) {
			tableViewer_Gong.setInput(topContents);
			if(post6cnt != 0)
				gd_Gongyong.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("한진택배")) {
			tableViewer_hanjin.setInput(topContents);
			if(post6cnt != 0)
				gd_hanjin.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("경동택배")) {
			tableViewer_kyungdong.setInput(topContents);
			if(post6cnt != 0)
				gd_kyungdong.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(topContents);
			if(post6cnt != 0)
				gd_cj.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(topContents);
			if(post6cnt != 0)
				gd_post.setSelection(0, post6cnt-1);
		} else if(tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(topContents);
			if(post6cnt != 0)
				gd_logen.setSelection(0, post6cnt-1);
		}
		// The count in the message is the number of rows moved to the front. It is reported even
		// when zero.
		MessageDialog.openInformation(getShell(), TITLE, "찾으신 검색내용 "+post6cnt+"건을 앞쪽으로 이동 하였습니다.");
	}
	
	protected void getSortPickupList() {
		List<PickupDto> contents_target = new ArrayList<>();
		if (tabMenu.equals("합동택배") || tabMenu.equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} else if (tabMenu.equals("대신택배")) {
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
		} else if (tabMenu.equals("한진택배")) {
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
		// duplicates are dropped before sorting
		List<PickupDto> uniqueItems = new ArrayList<>(new HashSet<>(contents_target));
		
		if(cb_searchcombo.getSelectionIndex() == 0) {
			// Comparator.comparing throws NullPointerException if any row has a null value for the
			// chosen key. Every row needs a value for whichever column is selected.
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getExpprodnm))
					.collect(Collectors.toList());
		} else if(cb_searchcombo.getSelectionIndex() == 1) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShpfee))
					.collect(Collectors.toList());
		} else if(cb_searchcombo.getSelectionIndex() == 2) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getRcvnam))
					.collect(Collectors.toList());
		} else if(cb_searchcombo.getSelectionIndex() == 3) {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getAddr))
					.collect(Collectors.toList());
		} else {
			uniqueItems = uniqueItems.stream().sorted(Comparator.comparing(PickupDto::getShopid))
					.collect(Collectors.toList());
		}
				
		
		
		// As in the search, the sorted list becomes the new input object. A title with no branch
		// leaves every viewer untouched.
		if(tabMenu.equals("대신택배")) {
			tableViewer_HapDeasin.setInput(uniqueItems);
		} else if(tabMenu.equals("택배비초과")) {
			tableViewer_HapAmt.setInput(uniqueItems);
		} else if(tabMenu.equals("롯데(3500원미만)")) {
			tableViewer_HapLotte.setInput(uniqueItems);
		} else if(tabMenu.equals("천일택배")) {
			tableViewer_HapCheonil.setInput(uniqueItems);
		} else if(tabMenu.equals("롯데택배")) {
			tableViewer_Lot.setInput(uniqueItems);
		} else if(tabMenu.equals("공용")) {
			tableViewer_Gong.setInput(uniqueItems);
		} else if(tabMenu.equals("한진택배")) {
			tableViewer_hanjin.setInput(uniqueItems);
		} else if(tabMenu.equals("경동택배")) {
			tableViewer_kyungdong.setInput(uniqueItems);
		} else if(tabMenu.equals("대한통운")) {
			tableViewer_cj.setInput(uniqueItems);
		} else if(tabMenu.equals("우체국택배")) {
			tableViewer_post.setInput(uniqueItems);
		} else if(tabMenu.equals("로젠택배")) {
			tableViewer_logen.setInput(uniqueItems);
		}
	}



}
