package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.BrandCombo;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.Yd.data.dao.CommonDao;
import com.qualevex.mlink.Yd.data.dao.CompInfoDao;
import com.qualevex.mlink.Yd.data.dao.PickupDao;
import com.qualevex.mlink.Yd.data.dao.PickupExpressAPIDao;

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

public class PickupExpListViewManager extends Composite {
	public static String TITLE = "할당관리";
	
	public DateTime dt_orddt;
	public Combo cb_ordseq;
	
	JFrame frame;
	JProgressBar bar;
	Container container;
	Toolkit tk;
	Dimension screen;
	
	// 배송리스트 테이블
	GridTableViewer tableViewer_HapCheonil;		// 화주사 합동탭_천일택배
	GridTableViewer tableViewer_Lot;			// 롯데택배
	GridTableViewer tableViewer_Gong;			// 공용탭
	GridTableViewer tableViewer_HapAmt;			// 화주사 합동탭_택배비초과
	GridTableViewer tableViewer_HapLotte;		// 화주사 합동탭_롯데택배
	GridTableViewer tableViewer_HapDeasin;		// 화주사 합동탭_대신택배
	
	
	GridTableViewer tableViewer_hanjin;			// 한진 택배
	GridTableViewer tableViewer_kyungdong;		// 경동 택배
	GridTableViewer tableViewer_cj;				// CJ대한통운
	GridTableViewer tableViewer_post;			// 우체국 택배
	GridTableViewer tableViewer_logen;			// 로젠
	GridTableViewer tableViewer_cargo;			// 화물
	GridTableViewer tableViewer_addShpfee;		// 배송비추가 지역
	
	String tabMenu = "";
	TabFolder tabFolder_1;
	TabFolder tabFolder;
	BrandCombo bcb_brands;
	

	int count=1;
	JFrame frame1;
	JProgressBar bar1;
	Container container1;
	Toolkit tk1;
	Dimension screen1;
	
	List<List<String>> sheetContents;
	
	/**
	 * DB에서 할당된 택배 자료를 가져와 택배사별 탭에 나눈다.
	 * */
	protected void getDBExpressAllList(){
		
		List<List<String>> HapDongDeasin = new ArrayList<List<String>>(); 	// 화주사 합동탭_대신택배
		List<List<String>> HapDongAmt = new ArrayList<List<String>>(); 		// 화주사 합동탭_택배비초과
		List<List<String>> HapDongLotte = new ArrayList<List<String>>(); 	// 화주사 합동탭_롯데택배
		List<List<String>> HapDongCheonil = new ArrayList<List<String>>(); 	// 화주사 합동탭_천일택배
		
		List<List<String>> LotteSheet = new ArrayList<List<String>>(); 		// 롯데탭
		List<List<String>> GongyongSheet = new ArrayList<List<String>>(); 	// 공용탭
		
		List<List<String>> hanjinSheet = new ArrayList<List<String>>(); 	// 한진
		List<List<String>> kyungdongSheet = new ArrayList<List<String>>(); 	// 경동택배
		List<List<String>> cjSheet = new ArrayList<List<String>>(); 		// CJ대한통운
		List<List<String>> postSheet = new ArrayList<List<String>>(); 		// 우체국택배

		List<List<String>> logenSheet = new ArrayList<List<String>>(); 		// 로젠
		List<List<String>> cargoSheet = new ArrayList<List<String>>(); 		// 화물
		List<List<String>> addiShpFeeSheet = new ArrayList<List<String>>(); 		// 배송비추가지역
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateStr = YDMATimeUtil.getOrddtDate(dt_orddt);
		// A sequence must be selected. This runs outside the try, so an exception from getItem is
		// not caught here.
		String seq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		try {
			PickupDao dao = new PickupDao(); 
			
			sheetContents = dao.getExpPickupListView(brandcd, dateStr, seq);
			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();
			
			
			if(sheetContents.size() > 0) {
				int Check=1;

				JFrame frame = new JFrame("저장된 파일을 가지고 오는중입니다.");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				JProgressBar bar = new JProgressBar();
				Container container  = frame.getContentPane();
				container.add(bar,"Center");

				frame.setSize(570,80);
				Toolkit tk=Toolkit.getDefaultToolkit();
				Dimension screen=tk.getScreenSize();

				// This centers the 570x80 frame, since 95*3 = 285 is half the width and 40 is half
				// the height.
				frame.setLocation(screen.width/2 -95*3, screen.height/2 -40);
				for ( List<String> sheet : sheetContents) {
					String expFile = sheet.get(26).trim();
					String expCd =sheet.get(27).trim();
					
					// Column 26 picks the main tab and column 27 the 합동 sub-tab. A 합동택배 row whose
					// column 27 matches none of the four names lands in no list and is not shown.
					// An unknown column 26 goes to 공용.
					if(expFile.equals("합동택배")) {
						if(expCd.equals("천일택배")) {
							// 물량정보
							HapDongCheonil.add(sheet);
						}else if(expCd.equals("대신택배")) {
							// 물량정보
							HapDongDeasin.add(sheet);
						}else if(expCd.equals("택배비초과")) {
							// 물량정보
							HapDongAmt.add(sheet);
						}else if(expCd.equals("롯데택배")) {
							// 물량정보
							HapDongLotte.add(sheet);
						}
					}else if(expFile.equals("롯데택배")){
						LotteSheet.add(sheet);
					}else if(expFile.equals("한진택배")){
						hanjinSheet.add(sheet);
					}else if(expFile.equals("경동택배")){
						kyungdongSheet.add(sheet);
					}else if(expFile.equals("대한통운")){
						cjSheet.add(sheet);
					}else if(expFile.equals("우체국택배")){
						postSheet.add(sheet);
					}else if(expFile.equals("로젠택배")){
						logenSheet.add(sheet);
					}else if(expFile.equals("화물")){
						cargoSheet.add(sheet);
					}else if(expFile.equals("배송비추가지역")){
						addiShpFeeSheet.add(sheet);
					}else {
						GongyongSheet.add(sheet);
					}
	
				// Check starts at 1 and is raised before the test, so the bar shows only while
				// rows remain and hides on the last row. With 3 rows, Check 2 shows it and Check 3
				// hides it. With 1 row it never appears.
				Check++;
					if(sheetContents.size()>Check) {
						 bar.setMaximum(sheetContents.size());
						 bar.setValue(Check);
						 bar.setStringPainted(true);
						 frame.setVisible(true);
					}else {
						frame.setVisible(false);
					}
				}
				
				count=0;
				

				frame1 = new JFrame("저장된 파일을 가지고 오는중입니다.");
				frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				bar1 = new JProgressBar();
				container1  = frame1.getContentPane();
				container1.add(bar1,"Center");

				
				frame1.setSize(570,80);
				tk1=Toolkit.getDefaultToolkit();
				screen1=tk1.getScreenSize();

				frame1.setLocation(screen1.width/2 -95*3, screen1.height/2 -40);
				
				tableViewer_HapDeasin.setInput(HapDongDeasin);							// 대신택배 탭설정
				tableViewer_HapAmt.setInput(HapDongAmt);								// 택배비 탭설정
				tableViewer_HapLotte.setInput(HapDongLotte);							// 롯데 탭설정
				tableViewer_HapCheonil.setInput(HapDongCheonil);						// 천일택배 탭설정
				tableViewer_Lot.setInput(LotteSheet);									// 롯데택배 설정
				tableViewer_Gong.setInput(GongyongSheet);								// 공용 설정

				tableViewer_hanjin.setInput(hanjinSheet);
				tableViewer_kyungdong.setInput(kyungdongSheet);
				tableViewer_cj.setInput(cjSheet);
				tableViewer_post.setInput(postSheet);
				tableViewer_logen.setInput(logenSheet);
				tableViewer_cargo.setInput(cargoSheet);
				tableViewer_addShpfee.setInput(addiShpFeeSheet);
				

				// 자료가 있는 첫 탭 선택
				if(HapDongDeasin.size()!=0) {
					tabFolder_1.setSelection(0);
				}else if(HapDongAmt.size()!=0) {
					tabFolder_1.setSelection(1);
				}else if(HapDongLotte.size()!=0) {
					tabFolder_1.setSelection(2);
				}else if(HapDongCheonil.size()!=0) {
					tabFolder_1.setSelection(3);
				}else if(LotteSheet.size()!=0) {
					tabFolder.setSelection(1);
				}else if(GongyongSheet.size()!=0) {
					tabFolder.setSelection(2);
				}else if(hanjinSheet.size()!=0) {
					tabFolder.setSelection(3);
				}else if(kyungdongSheet.size()!=0) {
					tabFolder.setSelection(4);
				}else if(cjSheet.size()!=0) {
					tabFolder.setSelection(5);
				}else if(postSheet.size()!=0) {
					tabFolder.setSelection(6);
				}else if(logenSheet.size()!=0) {
					tabFolder.setSelection(7);
				}else if(cargoSheet.size()!=0) {
					tabFolder.setSelection(8);
				}else if(addiShpFeeSheet.size()!=0){
					tabFolder.setSelection(9);
				}else {
					tabFolder_1.setSelection(0);
				}
				// The title comes from the selected main tab. When that is 합동택배, the sub-tab title
				// is used instead.
				tabMenu = tabFolder.getSelection()[0].getText();						// 메인 타이틀 정보 불러오기
				if(tabMenu.equals("합동택배")) {
					tabMenu = tabFolder_1.getSelection()[0].getText();				// 합동일경우 서브 타이틀 정보 불러오기
				}
				
				frame1.setVisible(false);
				setListSize();
				
				frame1.setVisible(false);
			}else {
				MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
				// When nothing is stored, every tab is cleared so that rows from an earlier query
				// are not left showing.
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
				tableViewer_cargo.setInput(null);
				tableViewer_addShpfee.setInput(null);
				
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while loading is shown with the exception message, and the tabs keep
			// their earlier input.
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	
	
	/**
	 * 천일택배 자료 중 배송불가지역 자료를 대신택배로 이동한다.
	 */
	protected void getFailExpress() {
		
		YDMATimeUtil.getOrddtDate(dt_orddt);
		cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		// 화주사 선택 시 선택 작업
		if( bcb_brands.getSelectionValue() == -1 ) {
			MessageDialog.openInformation(getShell(), TITLE, "화주사를 선택하신 후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		int brandcd = bcb_brands.getSelectionValue();
		String dateAsign = YDMATimeUtil.getOrddtDate(dt_orddt);
		String aseq = cb_ordseq.getItem(cb_ordseq.getSelectionIndex());
		
		List<List<String>> HapDongDeasin = new ArrayList<List<String>>(); 	// 화주사 합동탭_대신택배
		List<List<String>> HapDongCheonil = new ArrayList<List<String>>(); 	// 화주사 합동탭_천일택배
		
		try {
			PickupDao pickdao = new PickupDao();
			
			// This aborts before anything changes when a confirmed shipment exists for this brand,
			// date and sequence.
			if( pickdao.isCanExpPickUpListReset(brandcd, dateAsign, aseq) ) {
				MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n배송불가지역을 체크할수 없습니다.\n\n출고확정된 해당 차수를 출고초기화하시고 다시 진행해야 합니다.");
				return;
			}
			
			CommonDao commonDao = new CommonDao();
			PickupExpressAPIDao dao = new PickupExpressAPIDao();
			
			// Requires getDBExpressAllList to have loaded the tabs first. The casts rely on the
			// inputs it set being List<List<String>>, and the size check on line 299 rejects an
			// empty 천일택배 tab.
			sheetContents =  (List<List<String>>)tableViewer_HapCheonil.getInput();	// 천일택배 리스트 업로드
			
			// This reuses the tab's own list rather than a new one. Moved rows are appended after
			// the rows already on the 대신택배 tab, and that list is changed in place.
			HapDongDeasin =  (List<List<String>>)tableViewer_HapDeasin.getInput();	// 대신택배 리스트 업로드
			
			if(sheetContents.size()==0) {
				MessageDialog.openInformation(getShell(), TITLE, "천일택배시트에 자료가 없습니다");
				return;
			}
			
			CompInfoDao comdao = new CompInfoDao();
			comdao.getCompNoImage();
			
			
			if(sheetContents.size()>0) {
				int Check=0;
				JFrame frame = new JFrame("배송불가지역 확인중입니다.");
				frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				JProgressBar bar = new JProgressBar();
				Container container  = frame.getContentPane();
				container.add(bar,"Center");

				frame.setSize(570,80);
				Toolkit tk=Toolkit.getDefaultToolkit();
				Dimension screen=tk.getScreenSize();

				frame.setLocation(screen.width/2 -95*3, screen.height/2 -40);
				List<List<String>> content = commonDao.checkExpLocationcontents(sheetContents);
				
				for ( List<String> sheet : content) {
					// 배송불가(FALSE) 또는 PASS 인 경우 대신택배로 옮기기
					if("FALSE".equals(sheet.get(49)) || "PASS".equals(sheet.get(49))) {
						HapDongDeasin.add(sheet);
					}else {
						HapDongCheonil.add(sheet);
					}
	
					// Check starts at 0 here. With 3 rows, counts 1 and 2 show the bar and 3 hides
					// it.
					Check++;
					if(sheetContents.size()!=Check) {
						 bar.setMaximum(sheetContents.size());
						 bar.setValue(Check);
						 bar.setStringPainted(true);
						 frame.setVisible(true);
					}else {
						frame.setVisible(false);
					}
				}
				

				count=0;
				frame1 = new JFrame("배송불가지역 확인중입니다.");
				frame1.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				bar1 = new JProgressBar();
				container1  = frame1.getContentPane();
				container1.add(bar1,"Center");

				
				frame1.setSize(570,80);
				tk1=Toolkit.getDefaultToolkit();
				screen1=tk1.getScreenSize();

				frame1.setLocation(screen1.width/2 -95*3, screen1.height/2 -40);
				
				// The full 대신택배 list is passed here, so rows that were already on the tab are sent
				// again along with the moved ones.
				dao.setMoveList(HapDongDeasin, "대신택배", brandcd);		// 대신택배로 변경
				
				// The second number is the whole 대신택배 list, not only the moved rows. For example,
				// with 10 천일 rows, 2 rows already on 대신 and 3 moved, it shows 10 and 5.
				MessageDialog.openInformation(getShell(), TITLE, String.format("전체 %s개중 대신택배로 %s개 이동했습니다.",
						sheetContents.size(), HapDongDeasin.size()																								));
				// 대신택배 리스트 업로드
				tableViewer_HapDeasin.setInput(HapDongDeasin);
				// 천일택배 리스트 업로드
				tableViewer_HapCheonil.setInput(HapDongCheonil);
			}else {
				MessageDialog.openInformation(getShell(), TITLE, "저장된 파일이 없습니다. 생성후에 진행하여 주시기 바랍니다");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
	}
	
}
