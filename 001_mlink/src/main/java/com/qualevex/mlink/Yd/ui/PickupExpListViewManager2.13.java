package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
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
 * Composite holding one grid viewer per courier tab; tabMenu decides which grid openSongJangDialog
 * works on.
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

	/**
	 * Empty means no tab chosen. openSongJangDialog compares this against exact tab labels, so a
	 * value that matches none of its branches does nothing at all.
	 */
	String tabMenu = "";

	BrandCombo bcb_brands;

	/**
	 * Opens the waybill entry dialog for the selected row of the current tab's grid. It needs a
	 * brand, a tab other than 합동택배, and a selected row, and shows a message for each of these that
	 * is missing.
	 */
	protected void openSongJangDialog() {

		YDMATimeUtil.getOrddtDate(dt_orddt);
		// An order sequence must be selected; with none, getSelectionIndex returns -1 and
		// getItem(-1) throws before any message below is shown.
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

		// -1 means no brand is chosen; this check runs before the tab check, so the brand message
		// wins when both are missing.
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE,
					"화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		// 합동택배 is handled like no tab at all: both fall through to the "select a tab below"
		// message.
		if ((!tabMenu.equals("합동택배")) && (!tabMenu.equals(""))) {

			if (tabMenu.equals("대신택배")) {
				// 송장입력
				if (tableViewer_HapDeasin.getGrid().getSelectionIndex() >= 0) {
					// Every branch below follows the same steps on its own viewer. The grid's
					// selection index is used directly as a position in the input list, so grid
					// rows must stay in input order; the cast needs the input to be a List of
					// PickupDto.
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapDeasin.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapDeasin.getGrid().getSelectionIndex());
					// The dialog gets the same PickupDto object that sits in the viewer's input,
					// not a copy.
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					// Redraws the grid after open() returns, so edits the dialog made to the
					// shared row object show up.
					tableViewer_HapDeasin.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("택배비초과")) {

				// 송장입력
				if (tableViewer_HapAmt.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapAmt.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapAmt.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_HapAmt.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("롯데(3500원미만)")) {

				// 송장입력
				if (tableViewer_HapLotte.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapLotte.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapLotte.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_HapLotte.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("천일택배")) {

				// 송장입력
				if (tableViewer_HapCheonil.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapCheonil.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_HapCheonil.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_HapCheonil.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("롯데택배")) {

				// 송장입력
				if (tableViewer_Lot.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Lot.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_Lot.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_Lot.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("공용")) {

				// 송장입력
				if (tableViewer_Gong.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Gong.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_Gong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_Gong.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("한진택배")) {

				// 송장입력
				if (tableViewer_hanjin.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_hanjin.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_hanjin.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_hanjin.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("경동택배")) {

				// 송장입력
				if (tableViewer_kyungdong.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_kyungdong.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_kyungdong.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_kyungdong.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("대한통운")) {

				// 송장입력
				if (tableViewer_cj.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_cj.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_cj.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_cj.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("우체국택배")) {

				// 송장입력
				if (tableViewer_post.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_post.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_post.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_post.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			} else if (tabMenu.equals("로젠택배")) {

				// 송장입력
				if (tableViewer_logen.getGrid().getSelectionIndex() >= 0) {
					List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_logen.getInput();
					PickupDto list = (PickupDto) contents_opt.get(tableViewer_logen.getGrid().getSelectionIndex());
					PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list);
					d.open();
					tableViewer_logen.refresh();
				} else {
					MessageDialog.openInformation(this.getShell(), "송장입력",
							"선택후에 진행하여 주시기 바랍니다.");
				}

			}

		} else {
			// Reached when no tab is chosen or 합동택배 is chosen.
			MessageDialog.openInformation(this.getShell(), "송장입력",
					"밑에 탭을 선택후에 진행하여주시기 바랍니다.");
		}

	}

	int sendFailCnt = 0;
	int[] selectedRowNoMst;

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
}
