package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CategoryDao;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import com.qualevex.mlink.Yd.data.dao.ProductMstDao;
import com.qualevex.mlink.Yd.data.excel.MyDataManagerFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;

/**
 * Composite holding one pickup grid per carrier plus a common table; every row is a List<String>
 * read by column index.
 */
public class PickupExpListViewManager extends Composite {

	public static String TITLE = "할당관리";

	// UI Components
	public DateTime dt_orddt; // 출고일자
	public Combo cb_ordseq; // 출고차수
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
	BrandCombo bcb_brands; // 화주사

	/**
	 * Converts gift-certificate rows in the common table into payment changes on matching 착불 rows
	 * in all tables. Needs a brand and a selected order round, and stops if the round already has
	 * confirmed allocations.
	 */
	protected void setGiftCertificate() {

		if(bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		// 업체코드
		int brandcd = bcb_brands.getSelectionValue();
		// 출고일자
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		// 출고차수
		String aseq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );

		// 이미 확정된 할당정보가 있으면 재설정할 수 없다.
		PickupDao pickdao = new PickupDao();
		// If this check throws, the trace is printed and processing continues as if no confirmed
		// allocation existed.
		try {
			if ( pickdao.isCanExpPickUpListReset(brandcd , dateAsign, aseq ) ) {

				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n상품권변경을 처리할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		PickupExpressAPIDao dao = new PickupExpressAPIDao();

		List<List<String>> contents = new ArrayList<>();
		List<List<String>> contents_target = new ArrayList<>();
		// This is the common table's own input list, so the removeAll calls further down change
		// what that grid holds.
		contents_target = (List<List<String>>) tableViewer_Gong.getInput();
		List<List<String>> allContents = new ArrayList<>();
		List<List<String>> search = new ArrayList<>();
		List<List<String>> total = new ArrayList<>();

		if(contents_target == null || contents_target.size() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "공용테이블에 파일이 없습니다.");
			return;
		}
		for (List<String> list : contents_target) {

			List<String> option = new ArrayList<>();
			// A row counts as a gift row when column 31 contains the marker. Gift rows need at
			// least 34 columns, because column 33 is the multiplier.
			if(list.get(31).contains("배송상품권")) {
				option.add(list.get(0));
				option.add(list.get(1));
				option.add(list.get(2));
				option.add(list.get(3));
				option.add(list.get(4));
				option.add(list.get(5));
				option.add(list.get(6));
				// Takes the text between the first '(' and the following ')'. For example
				// "배송상품권(5만원)" gives "5만원". A row with no '(' throws
				// ArrayIndexOutOfBoundsException.
				option.add(list.get(31).split("[(]")[1].split("[)]")[0]);
				// "5만원" becomes "50000" and "3천원" becomes "3000". With a column 33 value of 2, the
				// total is 100000 or 6000. Mixed units such as "1만5천원" are left unparsable, and
				// parseInt throws.
				if(option.get(7).contains("만")) {
					option.set(7, option.get(7).replace("만원", "0000"));
					option.add(String.valueOf((Integer.parseInt(option.get(7))*Integer.parseInt(list.get(33)))));
				}else if(option.get(7).contains("천")) {
					option.set(7, option.get(7).replace("천원", "000"));
					option.add(String.valueOf((Integer.parseInt(option.get(7))*Integer.parseInt(list.get(33)))));
				}else {
					option.set(7, option.get(7).replace("원", ""));
					option.add(String.valueOf((Integer.parseInt(option.get(7))*Integer.parseInt(list.get(33)))));
				}
				contents.add(option);
				total.add(list);
			}else {
				search.add(list);
			}
		}

		List<List<String>> total2 = new ArrayList<>();
		total2.addAll(total);

		// Merges gift rows with equal columns 4 and 6 by summing their totals. For example 50000 +
		// 30000 gives 80000 on the first row. total2 started in the same order as contents, so
		// removing index k from both keeps them aligned. k-- rechecks the row that shifted into k.
		for(int i=0; i<contents.size(); i++) {
			for(int k=i+1; k<contents.size(); k++) {
				if(contents.get(i).get(4).equals(contents.get(k).get(4)) && contents.get(i).get(6).equals(contents.get(k).get(6))) {
					contents.get(i).set(8, String.valueOf(Integer.parseInt(contents.get(i).get(8)) + Integer.parseInt(contents.get(k).get(8))));
					total2.remove(k);
					contents.remove(k);
					k--;
				}
			}
		}

		List<List<String>> daesin = new ArrayList<>();
		List<List<String>> amt = new ArrayList<>();
		List<List<String>> lot3500 = new ArrayList<>();
		List<List<String>> cheonil = new ArrayList<>();
		List<List<String>> lotte = new ArrayList<>();
		List<List<String>> gong = new ArrayList<>();
		List<List<String>> hanjin = new ArrayList<>();
		List<List<String>> kyungdong = new ArrayList<>();
		List<List<String>> cj = new ArrayList<>();
		List<List<String>> post = new ArrayList<>();
		List<List<String>> logen = new ArrayList<>();
		List<List<String>> cargo = new ArrayList<>();
		List<List<String>> addShpfee = new ArrayList<>();
		List<List<String>> alllist = new ArrayList<>();

		// These locals are the grids' own input lists. Status changes made during matching show up
		// once setInput refreshes them.
		if(tableViewer_HapDeasin.getInput() != null) {
			daesin = (List<List<String>>) tableViewer_HapDeasin.getInput();
		}
		if(tableViewer_HapAmt.getInput() != null) {
			amt = (List<List<String>>) tableViewer_HapAmt.getInput();
		}
		if(tableViewer_HapLotte.getInput() != null) {
			lot3500 = (List<List<String>>) tableViewer_HapLotte.getInput();
		}
		if(tableViewer_HapCheonil.getInput() != null) {
			cheonil = (List<List<String>>) tableViewer_HapCheonil.getInput();
		}
		if(tableViewer_Lot.getInput() != null) {
			lotte = (List<List<String>>) tableViewer_Lot.getInput();
		}
		if(tableViewer_hanjin.getInput() != null) {
			hanjin = (List<List<String>>) tableViewer_hanjin.getInput();
		}
		if(tableViewer_kyungdong.getInput() != null) {
			kyungdong = (List<List<String>>) tableViewer_kyungdong.getInput();
		}
		if(tableViewer_cj.getInput() != null) {
			cj = (List<List<String>>) tableViewer_cj.getInput();
		}
		if(tableViewer_post.getInput() != null) {
			post = (List<List<String>>) tableViewer_post.getInput();
		}
		if(tableViewer_logen.getInput() != null) {
			logen = (List<List<String>>) tableViewer_logen.getInput();
		}
		if(tableViewer_cargo.getInput() != null) {
			cargo = (List<List<String>>) tableViewer_cargo.getInput();
		}
		if(tableViewer_addShpfee.getInput() != null) {
			addShpfee = (List<List<String>>) tableViewer_addShpfee.getInput();
		}
		// Only the non-gift rows of the common table take part in matching.
		if(tableViewer_Gong.getInput() != null) {
			gong.addAll(search);
		}

		alllist.addAll(daesin);
		alllist.addAll(amt);
		alllist.addAll(lot3500);
		alllist.addAll(cheonil);
		alllist.addAll(lotte);
		alllist.addAll(hanjin);
		alllist.addAll(kyungdong);
		alllist.addAll(cj);
		alllist.addAll(post);
		alllist.addAll(logen);
		alllist.addAll(cargo);
		alllist.addAll(addShpfee);
		alllist.addAll(gong);

		List<List<String>> moveseq = new ArrayList<>();

		// Each 착불 row switched to 현불 is no longer 착불, so later gift rows cannot consume it again.
		getGiftSetting1(contents, allContents, alllist, moveseq);

		// Drops every gift row whose key (columns 0, 1, 3, 4, 5, 6) matched, so total2 ends up
		// holding only unmatched gift rows.
		for(int k=0; k<allContents.size(); k++) {
			for(int i=0; i<total2.size(); i++) {
				if(total2.get(i).get(0).equals(allContents.get(k).get(0)) && total2.get(i).get(1).equals(allContents.get(k).get(1))
						&& total2.get(i).get(3).equals(allContents.get(k).get(3)) && total2.get(i).get(4).equals(allContents.get(k).get(4))
						&& total2.get(i).get(5).equals(allContents.get(k).get(5)) && total2.get(i).get(6).equals(allContents.get(k).get(6))) {
					total2.remove(total2.get(i));
					i--;
				}
			}
		}

		// Gathers all original gift rows sharing a key with an unmatched one, including the rows
		// merged away above, so they return to the common table.
		List<List<String>> check = new ArrayList<>();
		for(int k=0; k<total2.size(); k++) {
			for(int i=0; i<total.size(); i++) {
				if(total.get(i).get(0).equals(total2.get(k).get(0)) && total.get(i).get(1).equals(total2.get(k).get(1))
						&& total.get(i).get(3).equals(total2.get(k).get(3)) && total.get(i).get(4).equals(total2.get(k).get(4))
						&& total.get(i).get(5).equals(total2.get(k).get(5)) && total.get(i).get(6).equals(total2.get(k).get(6))) {
					check.add(total.get(i));
				}
			}
		}

		try {

			// After these removals the common table's list holds only matched gift rows.
			contents_target.removeAll(search);
			contents_target.removeAll(check);

			for (List<String> move : moveseq) {
				for(List<String> con : contents_target) {
					if(move.get(4).equals(con.get(4)) && move.get(6).equals(con.get(6))) {
						// Appends column 2 of the matching carrier row as a new last column.
						con.add(move.get(2));
					}
				}
			}

			dao.setOrderMoveseq(contents_target, brandcd);

			dao.setDeliveryMethod(moveseq, brandcd);

			// The removal is given only non-gift rows. Unmatched gift rows are added afterwards,
			// so the insert writes both sets.
			dao.removeGongyongFile(search, brandcd);
			search.addAll(check);
			dao.InsertGongyongFile(search, brandcd);

		} catch (Exception e) {
			e.printStackTrace();
		}
		tableViewer_HapDeasin.setInput(daesin);
		tableViewer_HapLotte.setInput(lot3500);
		tableViewer_HapAmt.setInput(amt);
		tableViewer_HapCheonil.setInput(cheonil);
		tableViewer_Lot.setInput(lotte);
		// The common table now shows non-gift rows plus unmatched gift rows.
		tableViewer_Gong.setInput(search);

		tableViewer_hanjin.setInput(hanjin);
		tableViewer_kyungdong.setInput(kyungdong);
		tableViewer_cj.setInput(cj);
		tableViewer_post.setInput(post);
		tableViewer_logen.setInput(logen);
		tableViewer_cargo.setInput(cargo);
		tableViewer_addShpfee.setInput(addShpfee);
	}

	/**
	 * A gift row matches one 착불 row when column 9 × column 10 equals its total. Otherwise same-key
	 * 착불 rows are collected in table order until a running sum equals the total. For example
	 * 3000×2 then 4000×1 matches 10000.
	 */
	private void getGiftSetting1(List<List<String>> contents, List<List<String>> allContents, List<List<String>> daesin, List<List<String>> moveseq) {

		for (List<String> list : contents) {
			List<List<String>> asdf = new ArrayList<>();
			for (List<String> allcheck : daesin) {
				if(allcheck.get(11).equals("착불")) {
					if(list.get(4).equals(allcheck.get(4)) && list.get(6).equals(allcheck.get(6))){
						if(list.get(8).equals(String.valueOf(Integer.parseInt(allcheck.get(9)) * Integer.parseInt(allcheck.get(10))))){
							allcheck.set(11, "현불");
							allContents.add(list);
							moveseq.add(allcheck);
						}else {
							asdf.add(allcheck);
							int price = 0;
							// The sum is rebuilt from the first collected row on every pass, and a
							// prefix that hits the total already counts as a match.
							for(List<String> aa : asdf) {
								price += Integer.parseInt(aa.get(9)) * Integer.parseInt(aa.get(10));
								if(list.get(8).equals(String.valueOf(price))){
									allContents.add(list);
									for (List<String> a1 : asdf) {
										a1.set(11, "현불");
										price = 0;
										moveseq.add(a1);
									}
									asdf = new ArrayList<>();
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Same matching without the 착불 filter and without recording moved rows. Matched groups are
	 * marked through column 2 equality across the whole list.
	 */
	private void getGiftSetting(List<List<String>> contents, List<List<String>> allContents, List<List<String>> daesin) {

		for (List<String> list : contents) {
			List<List<String>> asdf = new ArrayList<>();
			for (List<String> allcheck : daesin) {
				if(list.get(4).equals(allcheck.get(4)) && list.get(6).equals(allcheck.get(6))){
					if(list.get(8).equals(String.valueOf(Integer.parseInt(allcheck.get(9)) * Integer.parseInt(allcheck.get(10))))){
						allcheck.set(11, "현불");
						allContents.add(list);
					}else {
						asdf.add(allcheck);
						int price = 0;
						for(List<String> aa : asdf) {
							price += Integer.parseInt(aa.get(9)) * Integer.parseInt(aa.get(10));
							if(list.get(8).equals(String.valueOf(price))){
								allContents.add(list);

								for (List<String> bb : daesin) {
									for (List<String> cc : asdf) {
										if(bb.get(2).equals(cc.get(2))) {
											bb.set(11, "현불");
										}

									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 택배사별 픽업리스트 엑셀저장
	 */
	protected void allListExcelSave() {

		// Any failure is reported in an error dialog with the exception message.
		try {
			// 출고일자
			@SuppressWarnings("unused")
			String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
			// 출고차수
			String seq = cb_ordseq.getItem( cb_ordseq.getSelectionIndex() );
			if(seq.equals("1")) {
				seq = "오전";
			}else if(seq.equals("2")) {
				seq = "오후";
			}

			if(bcb_brands.getSelectionValue() == -1){
				MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
				return;
			}
   	  List<List<String>> contents_target = new ArrayList<>();

			if(tableViewer_HapDeasin.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapDeasin.getInput());
			}
			if(tableViewer_HapAmt.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapAmt.getInput());
			}
			if(tableViewer_HapLotte.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapLotte.getInput());
			}
			if(tableViewer_HapCheonil.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_HapCheonil.getInput());
			}
			if(tableViewer_Lot.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_Lot.getInput());
			}
			if(tableViewer_Gong.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_Gong.getInput());
			}
			if(tableViewer_hanjin.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_hanjin.getInput());
			}
			if(tableViewer_kyungdong.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_kyungdong.getInput());
			}
			if(tableViewer_cj.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_cj.getInput());
			}
			if(tableViewer_post.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_post.getInput());
			}
			if(tableViewer_logen.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_logen.getInput());
			}
			if(tableViewer_cargo.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_cargo.getInput());
			}
			if(tableViewer_addShpfee.getInput() != null) {
				contents_target.addAll((List<List<String>>) tableViewer_addShpfee.getInput());
			}

			if(contents_target.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "엑셀로 저장할 자료가 없습니다. 확인후에 다시 진행하여 주시기 바랍니다.");
				return;
			}

			// 파일 선택하기
			// 1. 엑셀 파일이름을 입력받기위한 Dialog Box객체 생성하기 for SAVE
	    FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
			// 2. 파일이름을 입력받기위한 Dialog Box 띄우기.
	    String fileSavePath = fileSelectionDialog.open();
	    // 3. 취소한경우.
	    if (fileSavePath == null) {
	    	return;
	    }

			// 중복 행 제거
			List<List<String>> unique = new ArrayList<>(new HashSet<>(contents_target));
   
	    ProductMstDao proddao = new ProductMstDao();
			List<List<String>> contents_List = proddao.getCategoryLargeList(unique);

			// The HashSet removed equal rows but lost their order, so sorting by column 0 gives
			// the file a fixed row order.
			Collections.sort(contents_List, Comparator.comparing(e -> e.get(0)));

			CategoryDao catdao = new CategoryDao();
			List<List<String>> contents_largcate = catdao.getLargeCategory();

			// Large categories are sorted by column 1 before printing.
			Collections.sort(contents_largcate, Comparator.comparing(e -> e.get(1)));

			printExpPickupAllListExcel( contents_largcate, contents_List, fileSavePath);

			getDBExpressAllList();

			MessageDialog.openInformation(getShell(), TITLE, "택배사별 픽업리스트을 출력하였습니다.");
		}
		catch (Exception e) {
  		e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage() );
		}
	}
}
