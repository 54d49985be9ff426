package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CommonDao;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupDto;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.TabFolder;

public class PickupExpListViewManager2 extends Composite {

	public static String TITLE = "할당관리";
	
	public DateTime dt_orddt;
	
	public Combo cb_ordseq;
	
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;
 	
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
	String tabMenu = "";
	
	TabFolder tabFolder_1;
	TabFolder tabFolder;
	
	BrandCombo bcb_brands;
	

	int count = 1;
	JFrame frame1;
	JProgressBar bar1;
	Container container1;
	Toolkit tk1;
	Dimension screen1;
	/**
	 * Shared by both methods; getFailExpress replaces it with the Cheonil viewer's list.
	 */
	List<PickupDto> sheetContents;
	
	protected void getDBExpressAllList() {
		// A brand value of -1 is not rejected here, unlike in getFailExpress, and goes straight to
		// the query.
		int brandcd = bcb_brands.getSelectionValue();
		String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
		// With no sequence selected the index is -1, so getItem throws before the try and no error
		// dialog is shown.
		String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		List<PickupDto> HapDongDeasin = new ArrayList<PickupDto>();
		List<PickupDto> HapDongAmt = new ArrayList<PickupDto>();
		List<PickupDto> HapDongLotte = new ArrayList<PickupDto>();
		List<PickupDto> HapDongCheonil = new ArrayList<PickupDto>();
		List<PickupDto> LotteSheet = new ArrayList<PickupDto>();
		List<PickupDto> GongyongSheet = new ArrayList<PickupDto>();
		List<PickupDto> hanjinSheet = new ArrayList<PickupDto>();
		List<PickupDto> kyungdongSheet = new ArrayList<PickupDto>();
		List<PickupDto> cjSheet = new ArrayList<PickupDto>();
		List<PickupDto> postSheet = new ArrayList<PickupDto>();
		List<PickupDto> logenSheet = new ArrayList<PickupDto>();
		
		
		try {
			PickupDao dao = new PickupDao();
			sheetContents = dao.getExpPickupListView2(brandcd, dateStr, seq);

			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();

			if(sheetContents.size()>0){
				// 프로그래스바 카운트
				int Check = 1;
				
				JFrame frame = new JFrame("저장된 파일을 가지고 오는중입니다.");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				
				JProgressBar bar = new JProgressBar();
				Container container = frame.getContentPane();
				container.add(bar, BorderLayout.CENTER);
				frame.setSize(570, 80);
				
				Toolkit tk = Toolkit.getDefaultToolkit();
				Dimension screen = tk.getScreenSize();
				frame.setLocation(screen.width/2 - 285, screen.height/2-40);
				
				//progressbar 영역
				
				for (PickupDto sheet : sheetContents) {
					// File names are matched after trimming; any name not listed goes to the
					// shared sheet.
					switch (sheet.getExpfile().trim()) {
			            	case "합동택배":
					    		// Under 합동택배 only these four carrier codes are kept; a row with
					    		// any other code goes into no list and is not shown.
					    		String expcd = sheet.getExpcd().trim();
			            		if(expcd.equals("천일택배")){
			            			HapDongCheonil.add(sheet);
			            		} else if(expcd.equals("대신택배")){
			            			HapDongDeasin.add(sheet);
			            		}else if(expcd.equals("택배비초과")){
			            			HapDongAmt.add(sheet);
			            		}else if(expcd.equals("롯데택배")){
			            			HapDongLotte.add(sheet);
			            		}
								break;
							case "롯데택배":
				    			LotteSheet.add(sheet);
								break;
							case "한진택배":
				    			hanjinSheet.add(sheet);
								break;
							case "경동택배":
								kyungdongSheet.add(sheet);
								break;
							case "대한통운":
								cjSheet.add(sheet);
								break;
							case "우체국택배":
								postSheet.add(sheet);
								break;
							case "로젠택배":
								logenSheet.add(sheet);
								break;
							default:
								GongyongSheet.add(sheet);
								break;
					}
					//프로그래스바 체크
					Check++;
					// Check is already 2 on the first row, so with 5 rows it runs from 2 to 6 and
					// the bar shows only while it is below 5; the window is hidden for the last
					// two rows and stays hidden after the loop.
					if(sheetContents.size()>Check)
					{
						bar.setMaximum(sheetContents.size());
				    	bar.setValue(Check);
						bar.setStringPainted(true);
						frame.setVisible(true);
					}else{
						frame.setVisible(false); // 프로그래스바 끄기
					}					
				}    
				
				// 카운트
				count = 0;
				// frame
				frame1 = new JFrame("저장된 파일을 가지고 오는중입니다.");
				frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				
				bar1 = new JProgressBar();
				container1 = frame1.getContentPane();
				container1.add(bar1, BorderLayout.CENTER);
				frame1.setSize(570, 80);
				
				tk1 = Toolkit.getDefaultToolkit();
				screen1 = tk1.getScreenSize();
				frame1.setLocation(screen1.width/2 - 285, screen1.height/2-40);
				
				tableViewer_HapDeasin.setInput(HapDongDeasin);
				tableViewer_HapAmt.setInput(HapDongAmt);
				tableViewer_HapLotte.setInput(HapDongLotte);
				tableViewer_HapCheonil.setInput(HapDongCheonil);
				tableViewer_Lot.setInput(LotteSheet);
				tableViewer_Gong.setInput(GongyongSheet);
				tableViewer_hanjin.setInput(hanjinSheet);
				tableViewer_kyungdong.setInput(kyungdongSheet);
				tableViewer_cj.setInput(cjSheet);
				tableViewer_post.setInput(postSheet);
				tableViewer_logen.setInput(logenSheet);
			
				
				//보여지는 창 기본설정
				if(HapDongDeasin.size() != 0){
					tabFolder_1.setSelection(0);
				}else if(HapDongAmt.size() != 0){
					tabFolder_1.setSelection(1);
				}else if(HapDongLotte.size() != 0){
					tabFolder_1.setSelection(2);
				}else if(HapDongCheonil.size() != 0){
					tabFolder_1.setSelection(3);
				}else if(LotteSheet.size() != 0){
					tabFolder.setSelection(1);
				}else if(GongyongSheet.size() != 0){
					tabFolder.setSelection(2);
				}else if(hanjinSheet.size() != 0){
					tabFolder.setSelection(3);
				}else if(kyungdongSheet.size() != 0){
					tabFolder.setSelection(4);
				}else if(cjSheet.size() != 0){
					tabFolder.setSelection(5);
				}else if(postSheet.size() != 0){
					tabFolder.setSelection(6);
				}else if(logenSheet.size() != 0){
					tabFolder.setSelection(7);
				}else{
					tabFolder_1.setSelection(0);
				}
				
				// Selecting in tabFolder_1 does not change tabFolder, so when the outer tab is
				// 합동택배 the name comes from the inner folder. An outer folder with nothing selected
				// throws here.
				tabMenu = tabFolder.getSelection()[0].getText();
				if(tabMenu.equals("합동택배")){
					tabMenu = tabFolder_1.getSelection()[0].getText();
				}
				
				setListSize();
			}else{

				MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
				tableViewer_HapDeasin.setInput(null);
				tableViewer_HapAmt.setInput(null);
				tableViewer_HapLotte.setInput(null);
				tableViewer_HapCheonil.setInput(null);
				tableViewer_Lot.setInput(null);
				tableViewer_Gong.setInput(null);
				tableViewer_hanjin.setInput(null);
				tableViewer_kyungdong.setInput(null);
				tableViewer_cj.setInput(null);
				tableViewer_post.setInput(null);
				tableViewer_logen.setInput(null);
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
		
		
	}
	
	protected void getFailExpress() {
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());

		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		
		List<PickupDto> HapDongDeasin = new ArrayList<PickupDto>();
		List<PickupDto> HapDongCheonil = new ArrayList<PickupDto>();

		try {

			PickupDao pickdao = new PickupDao();
			
			// A true result means rows for this brand, date and sequence are already confirmed for
			// shipping, as the message says, so the check is refused.
			if(pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq)){
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n배송불가지역을 체크할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
			}else{
				// 영업소 코드 확인 후 배송 안되는 업체는 천일택배로
				PickupExpressAPIDao dao = new PickupExpressAPIDao();
				CommonDao commonDao = new CommonDao();
				
				// 천일택배 꺼 불러옴
				sheetContents = (List<PickupDto>)tableViewer_HapCheonil.getInput();
				// This is the list the Daesin viewer already holds, so the loop below appends to
				// the rows on screen rather than replacing them; the list created above is
				// discarded.
				HapDongDeasin = (List<PickupDto>)tableViewer_HapDeasin.getInput();
				
				// After a load that found no rows the viewer input is null, so size() throws here
				// and the catch below only prints the trace, with no dialog.
				if(sheetContents.size()==0){
					MessageDialog.openInformation(getShell(), TITLE, "천일택배시트에 자료가 없습니다");
					return;
				}

				CompInfoDao comdao = new CompInfoDao();
				comdao.getCompNoImage();
	
				if(sheetContents.size()>0){
	
					// 프로그래스바 카운트
					int Check = 0;
					JFrame frame = new JFrame("배송불가지역 확인중입니다.");
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					
					JProgressBar bar = new JProgressBar();
					Container container = frame.getContentPane();
					container.add(bar, BorderLayout.CENTER);
					frame.setSize(570, 80);
					
					Toolkit tk = Toolkit.getDefaultToolkit();
					Dimension screen = tk.getScreenSize();
					frame.setLocation(screen.width/2 - 285, screen.height/2-40);
					
					List<PickupDto> content = commonDao.checkExpLocationcontents2(sheetContents); 
	
					for (PickupDto sheet : content) {
						
						// FALSE and PASS rows move to Daesin; every other value keeps the row in
						// Cheonil. A null param3 throws and ends the whole check.
						if(sheet.getParam3().equals("FALSE") || sheet.getParam3().equals("PASS")){
							HapDongDeasin.add(sheet);
						}else{
							// 영업소 코드 확인후 일치 하면 대신택배 속하고 아닐시에 천일택배에 속함.
							HapDongCheonil.add(sheet);
						}
						
						Check++;
						if(sheetContents.size()!=Check)
						{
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
					container1.add(bar1, BorderLayout.CENTER);
					frame1.setSize(570, 80);
					
					tk1 = Toolkit.getDefaultToolkit();
					screen1 = tk1.getScreenSize();
					frame1.setLocation(screen1.width/2 - 285, screen1.height/2-40);
					
					//대신택배테이블
					dao.setMoveList2(HapDongDeasin, "대신택배", brandcd);
					tableViewer_HapDeasin.setInput(HapDongDeasin);

					tableViewer_HapCheonil.setInput(HapDongCheonil);
					
				}else{
					MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
				}
			}			
		}catch (Exception e) {
			e.printStackTrace();
			return; 
		}
	}

}
