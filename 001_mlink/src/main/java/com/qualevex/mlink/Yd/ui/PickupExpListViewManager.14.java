package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import java.util.List;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

/**
 * Composite for the allocation screen, holding one grid viewer per carrier tab plus the search,
 * brand and order-date controls.
 */
public class PickupExpListViewManager extends Composite {

	/**
	 * Also used as the dialog title for the shipper-selection prompt.
	 */
	public static String TITLE = "할당관리";
	public  DateTime dt_orddt;
	public  Combo cb_ordseq;
	GridTableViewer tableViewer_Lot, tableViewer_Gong, tableViewer_HapAmt, tableViewer_HapLotte;
 	GridTableViewer tableViewer_HapDeasin, tableViewer_hanjin, tableViewer_kyungdong ;
 	GridTableViewer tableViewer_cj, tableViewer_post, tableViewer_logen, tableViewer_cargo, tableViewer_HapCheonil,tableViewer_addShpfee;
 	/**
 	 * Holds the label of the currently chosen tab and stays empty until one is chosen. The empty
 	 * value is what triggers the tab prompt.
 	 */
 	String tabMenu ="";
	BrandCombo bcb_brands;

	/**
	 * Opens the invoice dialog for the selected row of whichever carrier tab tabMenu names. It
	 * needs a selected order sequence, a selected shipper, a named tab and a selected row in that
	 * tab's grid, and shows an information message for each missing one after the first.
	 */
	protected void openSongJangDialog(){
		YDMATimeUtil.getOrddtDate(dt_orddt);
		// SWT's Combo.getItem throws IllegalArgumentException for an index of -1, so an order
		// sequence must be selected or this method fails before any message is shown.
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

		// A value of -1 means no shipper is selected. This check comes before the tab check, so
		// the shipper prompt takes priority.
		if( bcb_brands.getSelectionValue() == -1){
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
		} else if( !(tabMenu.equals("합동택배") || tabMenu.equals("")) ){
			// Tab names are matched by exact string equality. A non-empty tabMenu other than
			// "합동택배" that matches none of these labels falls through without opening a dialog or
			// showing a message.
			if( tabMenu.equals("대신택배") ){
				if( tableViewer_HapDeasin.getGrid().getSelectionIndex() >=0){
					// The grid's selected row index is used directly as an index into the input
					// list, so rows must appear in the same order as the input, with nothing
					// sorted or filtered out. An empty input with no selection never gets here
					// because of the index check above.
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapDeasin.getInput();
					List<String> list = contents_opt.get(tableViewer_HapDeasin.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					// The viewer is refreshed from its existing input after the dialog, so any
					// change made to the row list shows in the grid.
					tableViewer_HapDeasin.refresh();
				} else {
					// With no row selected in the current tab, only a prompt is shown and the
					// viewer is left as it was.
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("택배비초과") ){
				if( tableViewer_HapAmt.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapAmt.getInput();
					List<String> list = contents_opt.get(tableViewer_HapAmt.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_HapAmt.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("롯데(3500원미만)") ){
				if( tableViewer_HapLotte.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapLotte.getInput();
					List<String> list = contents_opt.get(tableViewer_HapLotte.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_HapLotte.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("천일택배") ){
				if( tableViewer_HapCheonil.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_HapCheonil.getInput();
					List<String> list = contents_opt.get(tableViewer_HapCheonil.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_HapCheonil.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("롯데택배") ){
				if( tableViewer_Lot.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_Lot.getInput();
					List<String> list = contents_opt.get(tableViewer_Lot.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_Lot.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("공용") ){
				if( tableViewer_Gong.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_Gong.getInput();
					List<String> list = contents_opt.get(tableViewer_Gong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_Gong.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("한진택배") ){
				if( tableViewer_hanjin.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_hanjin.getInput();
					List<String> list = contents_opt.get(tableViewer_hanjin.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_hanjin.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("경동택배") ){
				if( tableViewer_kyungdong.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_kyungdong.getInput();
					List<String> list = contents_opt.get(tableViewer_kyungdong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_kyungdong.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("대한통운") ){
				if( tableViewer_cj.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_cj.getInput();
					List<String> list = contents_opt.get(tableViewer_cj.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_cj.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("우체국택배") ){
				if( tableViewer_post.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_post.getInput();
					List<String> list = contents_opt.get(tableViewer_post.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_post.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("로젠택배") ){
				if( tableViewer_logen.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_logen.getInput();
					List<String> list = contents_opt.get(tableViewer_logen.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_logen.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("화물") ){
				if( tableViewer_cargo.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_cargo.getInput();
					List<String> list = contents_opt.get(tableViewer_cargo.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_cargo.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			} else if( tabMenu.equals("배송비추가지역") ){
				if( tableViewer_addShpfee.getGrid().getSelectionIndex() >=0){
					List<List<String>> contents_opt = (List<List<String>>) tableViewer_addShpfee.getInput();
					List<String> list = contents_opt.get(tableViewer_addShpfee.getGrid().getSelectionIndex());
					PickupExpSongJangDialog d = new PickupExpSongJangDialog(getShell(), this, list);
					d.open();
					tableViewer_addShpfee.refresh();
				} else {
					MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				}
			}
		} else {
			MessageDialog.openInformation(getShell(), "송장입력", "밑에 탭을 선택후에 진행하여주시기 바랍니다.");
		}
	}
	int sendFailCnt = 0;
	 int[] selectedRowNoMst ;
	private Text txt_search;
	private Combo cb_result;
	private ComboViewer comboViewer_3;
	private Label label_1;
	private Button btn_AllExcel;
	private Button btn_gift;
	private Label label_3;
	private Combo cb_mallid;
	private ComboViewer comboViewer_4;
	private Combo cb_expprice;
	private ComboViewer comboViewer_6;
	private Button btn_change;
	private Text txt_prodcd;
	private Button btn_prodcd;
	private Label label_4;
	private Label label_5;
	private Label label_6;
	private Label label_7;
	private Button btn_daesinhqp;
	private TabItem tb_hanjin;
	private TabFolder tabFolder_4;
	private TabItem tb_hanjinall;
	private Grid gd_hanjin;
	private GridTableViewer gridTableViewer;
	private Label label_8;
	private Label lblNewLabel_2;
	private TabItem tb_kyungdong;
	private TabItem tabItem;
	private Grid gd_kyungdong;
	private GridTableViewer gridTableViewer_1;
	private Label label_9;
	private Button btnNewButton;
	private Combo cb_express;
	private Button btn_expmove;
	private TabFolder tabFolder_5;
	private TabItem tb_cj;
	private TabItem tb_cjall;
	private Grid gd_cj;
	private TabFolder tabFolder_6;
	private TabItem tb_post;
	private TabItem tb_postall;
	private Grid gd_post;
	private TabFolder tabFolder_7;
	private TabItem tb_logen;
	private TabItem tb_logenall;
	private Grid gd_logen;
	private TabItem tb_cargo;
	private TabItem tb_cargoall;
	private Grid gd_cargo;
	private TabFolder tabFolder_8;
	private TabItem tb_addShpfee;
	private TabItem tb_addShpfeeall;
	private Grid gd_addShpfee;
	private TabFolder tabFolder_9;
}
