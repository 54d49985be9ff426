package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.CommonDao;
import com.qualevex.mlink.tot.data.dao.CompInfoDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.tot.data.dao.PickupDto;
import com.qualevex.mlink.tot.data.dao.PickupExpressAPIDao;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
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
 * Allocation-management screen that splits pickup rows across carrier tabs, each backed by a
 * GridTableViewer whose input is a List<PickupDto>. TITLE is the caption of its message dialogs.
 */
public class PickupExpListViewManager2 extends Composite{
	
	public static String TITLE = "할당관리";
	
	public DateTime dt_orddt;		
	public Combo cb_ordseq;
	
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;
	
	GridTableViewer tableViewer_HapCheonil;//천일택배
	
	GridTableViewer tableViewer_Lot;//롯데
	GridTableViewer tableViewer_Gong;//공용
	
	GridTableViewer tableViewer_HapAmt;//택배비초과
	GridTableViewer tableViewer_HapLotte ;//합동-롯데3500
	GridTableViewer tableViewer_HapDeasin;//합동-대신
	
	GridTableViewer tableViewer_hanjin;//한진
	GridTableViewer tableViewer_kyungdong;//경동
	
	GridTableViewer tableViewer_cj ;//대한통운
	GridTableViewer tableViewer_post;//우체국
	GridTableViewer tableViewer_logen;//로젠택배
			
	/**
	 * Holds the label of the chosen tab and is matched against fixed tab names in
	 * openSongJangDialog. An empty string gets the same prompt as the combined tab.
	 */
	String tabMenu = "";
	

	BrandCombo bcb_brands;

	int count =1;
	JFrame frame1;
	JProgressBar bar1;
	Container container1;
	Toolkit tk1;
	Dimension screen1;
	List<PickupDto> sheetContents;	
	
	/**
	 * Checks the 천일택배 sheet for undeliverable areas and moves the FALSE and PASS rows to 대신택배. It
	 * needs a brand and an order sequence chosen, and no confirmed shipment for that date and
	 * sequence. cb_ordseq must have a selection: with none, the index is -1 and getItem throws
	 * before the try block.
	 */
	protected void getFailExpress() {
		
		YDMATimeUtil.getOrddtDate(dt_orddt);
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		//체크된 브랜드선택
		if (bcb_brands.getSelectionValue() == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}		
		int brandcd = bcb_brands.getSelectionValue();				
		
		//처리일자 설정
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		//차수 설정
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());		
		
		List<PickupDto> HapDongDeasin = new ArrayList<PickupDto>();
		List<PickupDto> HapDongCheonil = new ArrayList<PickupDto>();
		
		
		try
		{
			PickupDao pickdao = new PickupDao();
			//배송불가지역을 체크하기전에 해당차수에 출고확정된 자료가 있는지 체크한다.
			if (pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)){
				MessageDialog.openInformation(getShell(), TITLE, 
						"이미 출고확정된 할당정보가 있기때문에\n배송불가지역을 체크할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}			
			
			CommonDao commonDao = new CommonDao();
			
			PickupExpressAPIDao dao = new PickupExpressAPIDao();
						
			sheetContents = (List<PickupDto>) tableViewer_HapCheonil.getInput();   //천일택배			
			// This reuses the 대신 viewer's own input list, so rows added below are appended to the
			// existing 대신 rows rather than replacing them.
			HapDongDeasin = (List<PickupDto>) tableViewer_HapDeasin.getInput();    //대신택배
			
			// An empty 천일 sheet stops here, before any progress window is built.
			if(sheetContents.size() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "천일택배시트에 자료가 없습니다");
				return;
			}			
			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();

			
				if(sheetContents.size() > 0){
					
					int Check = 0;
										
					JFrame frame = new JFrame("배송불가지역 확인중입니다.");
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					JProgressBar bar = new JProgressBar();
					Container container = frame.getContentPane();
					container.add(bar,"Center");
					frame.setSize(570, 80);
					Toolkit tk = Toolkit.getDefaultToolkit();
					Dimension screen = tk.getScreenSize();
					// This centres the 570x80 window by subtracting half its size. On a 1920x1080
					// screen it lands at (675, 500).
					frame.setLocation((screen.width)/2 - 285, (screen.height)/2 -40);				
					
					List<PickupDto> content = commonDao.checkExpLocationcontents2(sheetContents);
														
										for (PickupDto sheet : content) {
											// 배송불가(FALSE) 또는 PASS 자료는 대신택배로 옮긴다
											if(sheet.getParam3().equals("FALSE") || sheet.getParam3().equals("PASS")){
												HapDongDeasin.add(sheet);
												
												
											}else{
												HapDongCheonil.add(sheet);
												
											}
											// Progress is measured against the original sheet
											// size. With 10 rows the window shows after rows 1 to
											// 9 and hides after row 10. With a single row it is
											// never shown.
											Check++;
											if(sheetContents.size()!= Check){
												 bar.setMaximum(sheetContents.size());
                       							 bar.setValue(Check);
                       							 bar.setStringPainted(true);
                       							 frame.setVisible(true);
											}else{	
											 frame.setVisible(false);
											}
										}										
										
										count = 0;
										
										frame1 = new JFrame("배송불가지역 확인중입니다.");
										frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
										bar1 = new JProgressBar();
										container1 = frame1.getContentPane();
										container1.add(bar1,"Center");
										frame1.setSize(570, 80);
										tk1 = Toolkit.getDefaultToolkit();
										screen1 = tk1.getScreenSize();
										frame1.setLocation((screen1.width)/2 - 285, (screen1.height)/2 -40);				
										
										
								// The move is saved before the viewers change. If this call
								// throws, both tabs keep their previous contents.
								dao.setMoveList2(HapDongDeasin,  "대신택배", brandcd);
								
								
										
								// The 대신 list now holds its old rows plus the moved ones. The 천일
								// viewer gets a fresh list with only the rows that stayed.
								tableViewer_HapDeasin.setInput(HapDongDeasin);
								tableViewer_HapCheonil.setInput(HapDongCheonil);
		
		
						}else{
							MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
							return;
						}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}	
	
	/**
	 * Opens the invoice dialog for the selected row of the tab named by tabMenu, then redraws that
	 * tab's grid. The brand must be chosen first. A tabMenu value that matches no branch does
	 * nothing.
	 */
	protected void openSongJangDialog() {
		
		YDMATimeUtil.getOrddtDate(dt_orddt);		
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());		
		//체크된 브랜드선택
		if (bcb_brands.getSelectionValue() == -1)
		{
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}

		if(tabMenu.equals("합동택배")||tabMenu.equals("")) {
			
			MessageDialog.openInformation(getShell(), "송장입력", "밑에 탭을 선택후에 진행하여주시기 바랍니다.");

			return;
			}else if(tabMenu.equals("대신택배")) {
			
			if (tableViewer_HapDeasin.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapDeasin.getInput();

				// The grid's selection index is used directly as an index into the input list.
				// This holds only while grid rows keep the same order as that list.
				PickupDto list = contents_opt.get(tableViewer_HapDeasin.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list) ;
				d.open();
				// The grid is redrawn after open returns so the row reflects its current state.
				tableViewer_HapDeasin.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
			
		}else if(tabMenu.equals("택배비초과")) {
			if (tableViewer_HapAmt.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapAmt.getInput();

				PickupDto list = contents_opt.get(tableViewer_HapAmt.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_HapAmt.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("롯데(3500원미만)")) {
			if (tableViewer_HapLotte.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapLotte.getInput();

				PickupDto list = contents_opt.get(tableViewer_HapLotte.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_HapLotte.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("천일택배")) {
			if (tableViewer_HapCheonil.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_HapCheonil.getInput();

				PickupDto list = contents_opt.get(tableViewer_HapCheonil.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_HapCheonil.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("롯데택배")) {
			if (tableViewer_Lot.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Lot.getInput();

				PickupDto list = contents_opt.get(tableViewer_Lot.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_Lot.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}	else if(tabMenu.equals("공용")) {
			if (tableViewer_Gong.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_Gong.getInput();

				PickupDto list = contents_opt.get(tableViewer_Gong.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_Gong.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("한진택배")) {
			if (tableViewer_hanjin.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_hanjin.getInput();

				PickupDto list = contents_opt.get(tableViewer_hanjin.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_hanjin.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("경동택배")) {
			if (tableViewer_kyungdong.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_kyungdong.getInput();

				PickupDto list = contents_opt.get(tableViewer_kyungdong.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_kyungdong.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("대한통운")) {
			if (tableViewer_cj.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_cj.getInput();

				PickupDto list = contents_opt.get(tableViewer_cj.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_cj.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("우체국택배")) {
			if (tableViewer_post.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_post.getInput();

				PickupDto list = contents_opt.get(tableViewer_post.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_post.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}else if(tabMenu.equals("로젠택배")) {
			if (tableViewer_logen.getGrid().getSelectionIndex() >=0) {

				List<PickupDto> contents_opt = (List<PickupDto>) tableViewer_logen.getInput();

				PickupDto list = contents_opt.get(tableViewer_logen.getGrid().getSelectionIndex());


				PickupExpSongJangDialog2 d = new PickupExpSongJangDialog2(getShell(), this, list); 
				d.open();
				tableViewer_logen.refresh();
			}else {
				MessageDialog.openInformation(getShell(), "송장입력", "선택후에 진행하여 주시기 바랍니다.");
				return;
			}
		}
									
	
	}
	
	int sendFailCnt;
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
