package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.BrandsDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class PickupExpListViewManager  extends Composite {
	public static String TITLE = "할당관리";
	GridTableViewer tableViewer_Gong;
	GridTableViewer tableViewer_Lot;
	GridTableViewer tableViewer_logen;
	GridTableViewer tableViewer_post;
	GridTableViewer tableViewer_cj;
	GridTableViewer tableViewer_kyungdong;
	GridTableViewer tableViewer_hanjin; 
	GridTableViewer tableViewer_HapLotte;
	GridTableViewer tableViewer_HapCheonil;
	GridTableViewer tableViewer_HapDeasin;
	GridTableViewer tableViewer_HapAmt;
	GridTableViewer tableViewer_cargo;
	GridTableViewer tableViewer_addShpfee;
	Grid gd_HPCheonil;
	Grid gd_HPAmt;
	Grid gd_HPDeasin;
	Grid gd_HPLotte; 
	String tabMenu ="";
	Grid gd_Lotte;
	Grid gd_Gongyong;
	private Grid gd_logen; 
	private Label lblNewLabel_2;
	private Grid gd_hanjin;
	private Grid gd_cj;
	private Grid gd_post;
	private Grid gd_kyungdong;
	BrandCombo bcb_brands; 
	int[] selectedRowNoMst;
	/**
	 * Merges the selected, not-yet-released rows of the given tab into one pickup row, then shows
	 * the shortened list. The parameter hides the tabMenu field, so the caller decides which tab
	 * is used.
	 */
	protected void setPickupListBundle(String tabMenu) {
		// This local hides the field of the same name, so the selection read here never reaches
		// the field.
		int[] selectedRowNoMst = null;
		
		// -1 means no brand is chosen in the combo.
		if(bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		List<List<String>> contents_target = new ArrayList();
		List<List<String>>contents = new ArrayList();
		
		// The combined tab and an empty tab name are rejected. Merging covers only the tabs listed
		// below, not cargo or extra-fee tabs.
		if(!tabMenu.equals("합동택배") && !tabMenu.equals("")) {
			if( tabMenu.equals("대신택배")){
				selectedRowNoMst = gd_HPDeasin.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_HapDeasin.getInput();	
			}else if( tabMenu.equals("택배비초과")){
				selectedRowNoMst = gd_HPAmt.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target= (List<List<String>>)tableViewer_HapAmt.getInput();
			}else if( tabMenu.equals("롯데(3500원미만)")){
				selectedRowNoMst = gd_HPLotte.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target= (List<List<String>>)tableViewer_HapLotte.getInput();
			}else if( tabMenu.equals("천일택배")){
				selectedRowNoMst = gd_HPCheonil.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_HapCheonil.getInput();	
			}else if( tabMenu.equals("롯데택배")){
				selectedRowNoMst = gd_Lotte.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target= (List<List<String>>)tableViewer_Lot.getInput();
			}else if( tabMenu.equals("공용")){
				selectedRowNoMst = gd_Gongyong.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_Gong.getInput();
			}else if( tabMenu.equals("한진택배")){
				selectedRowNoMst = gd_hanjin.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_hanjin.getInput();	
			}else if( tabMenu.equals("경동택배")){
				selectedRowNoMst = gd_kyungdong.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_kyungdong.getInput();
			}else if( tabMenu.equals("대한통운")){
				selectedRowNoMst = gd_cj.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_cj.getInput();
			}else if( tabMenu.equals("우체국택배")){
				selectedRowNoMst = gd_post.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_post.getInput();
			}else if( tabMenu.equals("로젠택배")){
				selectedRowNoMst = gd_logen.getSelectionIndices();
				if(selectedRowNoMst.length == 0){
					MessageDialog.openInformation(getShell(), TITLE, "합치기를 할 상품을 선택하시고 진행하여 주시기 바랍니다.");
					return;
				}
				contents_target = (List<List<String>>)tableViewer_logen.getInput();

			}		
			for(int i=0; i<selectedRowNoMst.length; i++) {
				// Grid selection indices are used as positions in the viewer input, so grid rows
				// must be in input order.
				List<String> list=(List<String>)contents_target.get(selectedRowNoMst[i]);
				contents.add(list);
			}
			// only rows with an empty column 47 (not yet released) can be merged
			List<List<String>> subContents = contents.stream()
					.filter(d -> d.get(47).equals(""))
					.collect(Collectors.toList());
			// A merge needs at least two unreleased rows. Released rows in the selection are only
			// counted, never merged.
			if(subContents.size()<=1) {
				MessageDialog.openInformation(getShell(), TITLE, "1건이하는 합칠수가 없습니다. 선택된 항목에 출고상태를 확인후에 진행하여 주시기 바랍니다.");
				return;
			}else {
				// Example: 5 rows selected with 3 unreleased reports 2 released and asks to merge
				// 3.
				if( MessageDialog.openQuestion(getShell(), TITLE, "총 "+ contents.size() +"건중 출고완료 "+(contents.size() - subContents.size())+"건을 제외한 나머지 "+subContents.size()+"건을 합치시겠습니까?")) {
					PickupExpressAPIDao dao = new PickupExpressAPIDao();
					try{
						
						// the rows are merged into the last one, which gets the summed quantity (column 33)
						List<String> list= subContents.get(subContents.size()-1);
						// A blank quantity counts as 0. For example, quantities "2", "" and "3"
						// give 5. Any other non-number throws here, before any DAO call is made.
						int sum =0;
						for(int i =0;i<subContents.size();i++){
							sum +=Integer.parseInt(subContents.get(i).get(33).equals("") ? "0":subContents.get(i).get(33));
						}
						
						// Order matters: sequences are moved onto the surviving row and its
						// quantity is set before the merged rows are deleted.
						dao.setOrderMoveseqUpdate(subContents,list,bcb_brands.getSelectionValue());
						dao.pickupQtyUpdate(list,sum,bcb_brands.getSelectionValue());
						dao.deletePickupList(subContents,bcb_brands.getSelectionValue());
						for(int i=0;i<subContents.size();i++) {
							contents_target.remove(subContents.get(i));
						}
						for (int i = 0; i < contents_target.size(); i++) {
							if(contents_target.get(i).equals(list)) {
								contents_target.get(i).set(33, String.valueOf(sum));
							}
						}
						// Only the viewer of the current tab gets the updated list back.
						if( tabMenu.equals("대신택배")){
							tableViewer_HapDeasin.setInput(contents_target);	
						}else if( tabMenu.equals("택배비초과")){
							tableViewer_HapAmt.setInput(contents_target);	
						}else if( tabMenu.equals("롯데(3500원미만)")){
							tableViewer_HapLotte.setInput(contents_target);	
						}else if( tabMenu.equals("천일택배")){
							tableViewer_HapCheonil.setInput(contents_target);	
						}else if( tabMenu.equals("롯데택배")){
							tableViewer_Lot.setInput(contents_target);	
						}else if( tabMenu.equals("공용")){
							tableViewer_Gong.setInput(contents_target);	
						}else if( tabMenu.equals("한진택배")){
							tableViewer_hanjin.setInput(contents_target);	
						}else if( tabMenu.equals("경동택배")){
							tableViewer_kyungdong.setInput(contents_target);	
						}else if( tabMenu.equals("대한통운")){
							tableViewer_cj.setInput(contents_target);	
						}else if( tabMenu.equals("우체국택배")){
							tableViewer_post.setInput(contents_target);	
						}else if( tabMenu.equals("로젠택배")){
							tableViewer_logen.setInput(contents_target);	
						}
						// On success the method ends here. Any exception from parsing or the DAO
						// calls is only printed, and the grid keeps its old input.
						return;
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				else {
					MessageDialog.openInformation(getShell(), TITLE, "취소하였습니다.");
					return;
				}
			}
		}else {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		}
	
	}
	/**
	 * Fills the brand combo from the session brand list, then calls selectIdex(1). Exceptions are
	 * only printed, leaving whatever entries were already added.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto list :contents) {			
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
		       e.printStackTrace();
		}
	}
	/**
	 * Shows the shipping total and row count of the current tab. This uses the tabMenu field, and
	 * unlike merging it also covers the cargo and extra-fee tabs.
	 */
	protected void setListSize() {
		List<List<String>> contents_target = new ArrayList();
		
		if(!tabMenu.equals("합동택배") && !tabMenu.equals("")) {
			if( tabMenu.equals("대신택배")){
				contents_target = (List<List<String>>)tableViewer_HapDeasin.getInput();	
			}else if( tabMenu.equals("택배비초과")){
				contents_target= (List<List<String>>)tableViewer_HapAmt.getInput();
			}else if( tabMenu.equals("롯데(3500원미만)")){
				contents_target= (List<List<String>>)tableViewer_HapLotte.getInput();
			}else if( tabMenu.equals("천일택배")){
				contents_target = (List<List<String>>)tableViewer_HapCheonil.getInput();	
			}else if( tabMenu.equals("롯데택배")){
				contents_target= (List<List<String>>)tableViewer_Lot.getInput();
			}else if( tabMenu.equals("공용")){
				contents_target = (List<List<String>>)tableViewer_Gong.getInput();
			}else if( tabMenu.equals("한진택배")){
				contents_target = (List<List<String>>)tableViewer_hanjin.getInput();	
			}else if( tabMenu.equals("경동택배")){
				contents_target = (List<List<String>>)tableViewer_kyungdong.getInput();
			}else if( tabMenu.equals("대한통운")){
				contents_target = (List<List<String>>)tableViewer_cj.getInput();
			}else if( tabMenu.equals("우체국택배")){
				contents_target = (List<List<String>>)tableViewer_post.getInput();
			}else if( tabMenu.equals("로젠택배")){
				contents_target = (List<List<String>>)tableViewer_logen.getInput();
			}else if( tabMenu.equals("화물")){
				contents_target = (List<List<String>>)tableViewer_cargo.getInput();
			}else if( tabMenu.equals("배송비추가지역")){
				contents_target = (List<List<String>>)tableViewer_addShpfee.getInput();
			}		
			
			// An empty viewer shows zero totals instead of failing.
			if(contents_target == null) {
				lblNewLabel_2.setText("현 페이지 배송비 계 : "+'0'+"원"+"\t현 페이지 갯수 : "+'0'+"건");
				return;
			}
			// shipping total: box count (column 9) times box fee (column 10)
			int shipping = contents_target.stream()
		    .mapToInt(p -> Integer.parseInt(p.get(9))*Integer.parseInt(p.get(10)))
		    .sum();
			
			// %,d adds thousands separators, e.g. 10000 becomes 10,000.
			lblNewLabel_2.setText("현 페이지 배송비 계 : "+String.format("%,d", shipping)+"원"+"\t현 페이지 갯수 : "+contents_target.size()+"건");
		}else {
			MessageDialog.openInformation(getShell(), TITLE, "밑에 탭을 선택후에 진행하여 주시기 바랍니다.");
			return;
		} 
	
	}

}
