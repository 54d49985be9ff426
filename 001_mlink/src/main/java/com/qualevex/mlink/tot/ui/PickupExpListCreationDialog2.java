/*
 * A dialog for building online allocations: the user types order rows (order date, round, start
 * and end number) into a grid, then picks an allocation date and round and presses the create
 * button. getDBProduce packs every grid row into one comma-separated condition string and asks
 * PickupDao for matching sheet rows. It adjusts the carrier columns of those rows and saves them
 * with the allocation key (brand, date, round). It then records that allocation against each order
 * row. The grid's input list is the only state that addOrderList, deleteOrderList and getDBProduce
 * share, and a successful create ends in okPressed, which refreshes the opening view and closes
 * the dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JProgressBar;

import lombok.SneakyThrows;

import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Owns the opening view manager so it can read the brand when built and push the chosen date and
 * round back to it when closing with OK.
 */
public class PickupExpListCreationDialog2 extends CommandDialog{
	public static String ID = "com.qualevex.mlink.tot.command.PickupExpListCreationDialog.ID";
	public static String TITLE = "온라인할당";
	/**
	 * Supplies the brand code in the constructor and receives the allocation date and round in
	 * okPressed.
	 */
	PickupExpListViewManager2 opener;
	DateTime dt_asigndt;
	Combo cb_asignseq;
	/**
	 * Read once from the opener's brand combo in the constructor, so a brand change in the opener
	 * while the dialog is open is not seen here.
	 */
	private int brandcd;
	Button bt_ordDateAdd, bt_ordDateDel;
	GridTableViewer tableViewer_orderDateList;
	/**
	 * Each entry is a header text and a column width in pixels, and the width is parsed with
	 * Integer.parseInt when the columns are built. The order of entries must match the four values
	 * that addOrderList stores in each row, because the label provider shows row element i in
	 * column i.
	 */
	String[][] column_name = { 
			{"주문일자","130"},
			{"차수","70"}, 
			{"번호시작","90"},
			{"번호종료","90"}
	};

	private Button btn_ok;
	private Button btn_cancel;
	
	/*
	 * 생성자
	 */
	public PickupExpListCreationDialog2(Shell parentShell, PickupExpListViewManager2 opener) {
		super(parentShell);
		// The opener must already have a brand selected, because the brand value is read here,
		// before any widget exists.
		this.brandcd = opener.bcb_brands.getSelectionValue();
		this.opener = opener;		
	}	
	
	/*
	 * 다이얼로그 컴포지트 구성
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		// Fixed size hints keep the bordered area at about 426 by 427 pixels, whatever the
		// dialog's initial size.
		Composite containerx = new Composite(container, SWT.BORDER);
		GridData gd_containerx = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_containerx.heightHint = 427;
		gd_containerx.widthHint = 426;
		containerx.setLayoutData(gd_containerx);
		containerx.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(containerx, SWT.NONE);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.TOP, false, false, 1, 1);
		gd_composite.widthHint = 405;
		gd_composite.heightHint = 38;
		composite.setLayoutData(gd_composite);
		
		Label label_4 = new Label(composite, SWT.NONE);
		label_4.setText("1. 주문내역");
		label_4.setBounds(10, 14, 87, 15);
		
		// Both buttons use absolute bounds inside a composite that has no layout, so their
		// positions are fixed in pixels.
		Button bt_ordDateAdd = new Button(composite, SWT.NONE);
		bt_ordDateAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addOrderList(); // 주문일자추가
			};
		});
		bt_ordDateAdd.setText("주문추가");
		bt_ordDateAdd.setBounds(217, 10, 87, 23);
		bt_ordDateAdd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		Button bt_ordDateDel = new Button(composite, SWT.NONE);
		bt_ordDateDel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteOrderList();	// 주문일자삭제		
			};
		});
		bt_ordDateDel.setText("주문삭제");
		bt_ordDateDel.setBounds(309, 10, 86, 23);
		bt_ordDateDel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		
		Composite composite_1 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_composite_1.heightHint = 111;
		gd_composite_1.widthHint = 384;
		composite_1.setLayoutData(gd_composite_1);
		
		// MULTI selection lets deleteOrderList remove several rows in one press.
		tableViewer_orderDateList = new GridTableViewer(composite_1, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		tableViewer_orderDateList.setRowHeaderLabelProvider(new GridTableRowHeaderLabelProvider());
		Grid table = tableViewer_orderDateList.getGrid();
		
		table.setBounds(0, 0, 384, 111);
		tableViewer_orderDateList.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				
			}
		});
		table.setLinesVisible(true);
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table.setHeaderVisible(true);	
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer(); 
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);		
		
		//주문내역 헤더정보 구성
		for(int i = 0; i < column_name.length; i++){
			String[] column = column_name[i];
			GridColumn tableViewer_x = new GridColumn(table, SWT.CENTER);		    
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth(Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]);
		}
		// The input is expected to be a List of four-string Lists, built by addOrderList.
		tableViewer_orderDateList.setContentProvider(new MyContentProvider());
		tableViewer_orderDateList.setLabelProvider(new MyLableProvider());

		new Label(containerx, SWT.NONE);
		Composite composite_main = new Composite(containerx, SWT.NONE);
		// A seven-column grid, so the empty labels below pad each row out to seven cells and push
		// the next label onto a new line.
		composite_main.setLayout(new GridLayout(7, false));
		GridData gd_composite_main = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
		gd_composite_main.heightHint = 89;
		gd_composite_main.widthHint = 409;
		composite_main.setLayoutData(gd_composite_main);
		
		
		Label label_1 = new Label(composite_main, SWT.NONE);
		label_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		label_1.setText("2.온라인 할당");
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
	
		
		Label label_2 = new Label(composite_main, SWT.NONE);
		label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_2.setText("할당 일자");
		label_2.setAlignment(SWT.RIGHT);
		
		dt_asigndt = new DateTime(composite_main, SWT.NONE|SWT.BORDER);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		
		
		
		Label label_3 = new Label(composite_main, SWT.NONE);
		label_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		label_3.setText("할당 차수");
		
		cb_asignseq = new Combo(composite_main, SWT.READ_ONLY);
									// Allocation rounds are limited to 1 through 5; getDBProduce
									// reads the chosen text, and okPressed passes the zero-based
									// index to the opener.
									cb_asignseq.setItems(new String[] {"1", "2", "3", "4", "5"});
		cb_asignseq.select(0);
		
		
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);
		new Label(composite_main, SWT.NONE);

		
		Button btn_Produce= new Button(composite_main, SWT.NONE);
		GridData gd_btn_Produce = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_btn_Produce.heightHint = 28;
		gd_btn_Produce.widthHint = 94;
		btn_Produce.setLayoutData(gd_btn_Produce);
		btn_Produce.setToolTipText("온라인 할당 생성");
		btn_Produce.setText("생성");
		btn_Produce.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		btn_Produce.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getDBProduce("0");
			}
		});

		return container;
	}	
	

	 /*
	 * 주문내역리스트 추가
	 */
	private void addOrderList() {
			// Asks for four values in a row, through separate input dialogs. Only cancelling the
			// first prompt aborts; cancelling any later prompt leaves that value empty.
			String strOrderDate = "";
			String strOrderSeq ="";
			String strSeqStart = "";
			String strSeqEnd ="";
			////////////////////////////	주문일자
			InputDialog dlgGubun = new InputDialog(getShell(), "주문일자", "주문일자를 입력하세요.", null, null);
			if (dlgGubun.open() == InputDialog.OK) {
				strOrderDate = dlgGubun.getValue();	
				/////////////////차수
				InputDialog dlgOrderSeq = new InputDialog(getShell(), "차수", "차수를 입력하세요.", null, null);
				if (dlgOrderSeq.open() == InputDialog.OK) {
					strOrderSeq = dlgOrderSeq.getValue();	
				}else{
					strOrderSeq = "";
				}
				/////////////////////시작순번
				InputDialog dlgSeqStart = new InputDialog(getShell(), "시작순번", "시작 순번을 입력하세요.", null, null);
				if (dlgSeqStart.open() == InputDialog.OK) {
					strSeqStart = dlgSeqStart.getValue();	
				}else{
					strSeqStart = "";
				}
				//////////////////////종료순번
				InputDialog dlgSeqEnd = new InputDialog(getShell(), "종료순번", "종료순번을 입력하세요.", null, null);
				if (dlgSeqEnd.open() == InputDialog.OK) {
					strSeqEnd = dlgSeqEnd.getValue();	
				}else{
					strSeqEnd = "";
				}
			}else{
				return;
			}
				// When a date is given it must parse strictly as yyyyMMdd, so with leniency off a
				// value such as month 13 is rejected instead of rolling over.
				if(strOrderDate.length() !=0){
					SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
						try{
							dateFmt.setLenient( false );
							dateFmt.parse( strOrderDate ); 
						}catch(ParseException e){
							MessageDialog.openInformation(getShell(), TITLE, "주문일자가 일자 형식에 맞지 않습니다.");
							return;
						}    
					// The round is required. The two numbers may each be left empty at this check,
					// but they must be numeric if given.
					if(strOrderSeq.length()==0 || !isNumber(strOrderSeq)){
						MessageDialog.openInformation(getShell(), TITLE, "차수가 입력되지 않았거나 숫자이외의 값을 입력하였습니다.");
						return;
					}
					if(!(strSeqStart.length()==0) && !isNumber(strSeqStart)){
						MessageDialog.openInformation(getShell(), TITLE, "시작 순번을 잘 못 입력하였습니다.");
						return;
					}
					if(!(strSeqEnd.length()==0) && !isNumber(strSeqEnd)){
						MessageDialog.openInformation(getShell(), TITLE, "종료 순번을 잘 못 입력하였습니다.");
						return;
					}
					// If either number is empty the method returns without adding a row, so any
					// row added here carries both numbers. For example, start 10 and end 5 is
					// rejected, while start 5 and end 10 passes.
					if(strSeqStart.equals("") || strSeqEnd.equals("")){
						return;
					}else{
						if(Integer.parseInt(strSeqStart) > Integer.parseInt(strSeqEnd)){
							MessageDialog.openInformation(getShell(), TITLE, "종료순번 보다 시작순번이 큽니다.");
							return;
						}
					}
				}else{
					// With no date, any other value entered is an error; if all four values are
					// empty, the method goes on to add a row of four empty strings.
					if(strOrderSeq.length()!=0 || strSeqStart.length()!= 0 || strSeqEnd.length()!= 0){
						MessageDialog.openInformation(getShell(), TITLE, "주문일자가 입력되지 않았습니다.");
						return;
					}
				}
				
				// A fresh list is used only when the grid has no input yet; otherwise the new row
				// is appended to the existing input list in place.
				List<List<String>> content = new ArrayList<List<String>>();
				List<String> list = new ArrayList<String>();
				
				list.add(strOrderDate);
				list.add(strOrderSeq);
				list.add(strSeqStart);
				list.add(strSeqEnd);
				List<List<String>> content2 = (List<List<String>>) tableViewer_orderDateList.getInput();
				if(content2 == null){
					content.add(list);
				}else{
					content  =  content2;
					content.add(list);
				}
				tableViewer_orderDateList.setInput(content);
				tableViewer_orderDateList.refresh();
			}

	/*
	 * 주문내역 삭제
	 */
	private void deleteOrderList() {
				// Selection indices map straight to positions in the input list because the viewer
				// has no sorter or filter.
				int [] selectIdx = tableViewer_orderDateList.getGrid().getSelectionIndices();
				if(selectIdx.length == 0){
					return;
				}else{
					List<List<String>> content = (List<List<String>>) tableViewer_orderDateList.getInput();
					List<List<String>> delList = new ArrayList<List<String>>();
					// Rows are gathered first and removed afterwards, so removing one row cannot
					// shift the indices of the others while the loop runs.
					for ( int i = 0; i < selectIdx.length; i++){
						List<String> list = content.get(selectIdx[i]);
						delList.add(list);
					}
					// The removal is made on the grid's own input list, so a refresh is enough to
					// show it.
					content.removeAll(delList);
					if(content.size() == 0){
						content = null;
					}
					tableViewer_orderDateList.refresh();
				}
	}
	/*
	 * 생성
	 */
	@SneakyThrows
	protected void getDBProduce(String num) {
		try{		
			String orderStr = "";
			// The session company number is parsed as an int and zero-padded to five digits; a
			// non-numeric value throws and is reported by the outer catch.
			String strCompno = String.format("%05d",Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
			String strBrandcd = String.format("%05d",brandcd);
			String strOrderDate = "";
			String strOrderSeq = "";
			String strSeqStart = "";
			String strSeqEnd = "";
			String strAsignDate = "";
			String strAsignSeq = "";
			
			// The allocation date and round are fixed before the loading bar opens. Together with
			// brandcd they form the key for every allocation check, reset and save below.
			strAsignDate =  YDMATimeUtil.getOrddtDate(dt_asigndt);
			strAsignSeq = cb_asignseq.getItem(cb_asignseq.getSelectionIndex());
	    	
			/*==========================================================
			 * 주문리스트 입력값 전처리
			 ==========================================================*/
			try(IShopProgress loading = new ShopLoadingBar(getShell())){
				/*==========================================================
				 * 주문정보 cond 만들기
				 ==========================================================*/
				List<List<String>> orderList = (List<List<String>>) tableViewer_orderDateList.getInput();
				if(orderList == null || orderList.isEmpty()){
					MessageDialog.openInformation(getShell(), TITLE, "주문일자,차수가 입력되지 않았습니다.");
					return;
				}else{
					for(List<String> cc : orderList){
						strOrderDate = cc.get(0);
						// Each field is parsed as an int and re-padded, so a round of "1" becomes
						// "01" and a start of "7" becomes "00007".
						strOrderSeq = String.format("%02d",Integer.parseInt(cc.get(1)));
						strSeqStart = String.format("%05d",Integer.parseInt(cc.get(2)));
						int iSeqEnd  = 0;
						iSeqEnd = Integer.parseInt(cc.get(3));
						// An end number of 0 is widened to 99999, the largest five-digit value, so
						// the range runs to the end.
						if(iSeqEnd == 0){
							iSeqEnd = 99999;
						}
						strSeqEnd = String.format("%05d",iSeqEnd);
						// Each row adds a fixed-order segment: company, brand, order date, round,
						// start, end, then a comma. For example, company 12, brand 3, round 1,
						// start 1 and end 0 give "00012", "00003", the date, "01", "00001",
						// "99999", which is 30 characters with an 8-digit date.
						orderStr = orderStr.concat(strCompno).concat(strBrandcd).concat(strOrderDate).concat(strOrderSeq).concat(strSeqStart).concat(strSeqEnd).concat(",");
					}
				}
				// Drops the trailing comma left by the last segment; this is reached only when at
				// least one row exists.
				orderStr = orderStr.substring(0, orderStr.length()-1);
				/*==========================================================
				 * connect DB및 데이타 조회
				 ==========================================================*/
				PickupDao dao = new PickupDao();
				// A new allocation key is saved directly. An existing key first needs the user's
				// consent and a reset, in the else branch.
				if(!dao.isExistExpress(brandcd, strAsignDate, strAsignSeq)){
					List<List<String>> sheetContents = dao.getExpPickupList(orderStr);
				
					// No matching sheet rows means nothing is saved and the dialog stays open.
					if (sheetContents.size() == 0) {
						MessageDialog.openInformation(getShell(), TITLE,"입력정보와 일치하는  데이타가 없습니다.");
						return;
					}
					// A Swing window with a progress bar, centred by subtracting half of its 570
					// by 80 size from the screen centre.
					int  Check = 0;
					JFrame frame = new JFrame("파일 저장중입니다");
					frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
					JProgressBar bar = new JProgressBar();
					Container container = frame.getContentPane();
					container.add(bar, BorderLayout.CENTER);

					frame.setSize(570, 80);
					Toolkit tk = Toolkit.getDefaultToolkit();
					Dimension screen = tk.getScreenSize();
					frame.setLocation(screen.width/2 - 285, screen.height/2 - 40);					
					for(List<String> list : sheetContents){
						Check++;
						// Rows whose column 40 is "3" are passed over before the progress update,
						// so they get no carrier change and do not move the bar.
						if(list.get(40).equals("3")){continue;}
						// For rows whose column 24 matches this carrier name, column 25 is
						// rewritten: when column 7 times column 8 is over 50000 it gets the
						// over-limit label, otherwise when column 8 is under 3500 it gets another
						// carrier name. For example, 2 times 30000 is 60000, which gives the
						// over-limit label, while 1 times 3000 gives the second carrier.
						if(list.get(24).equals("합동택배")){
							if(Integer.parseInt(list.get(7)) * Integer.parseInt(list.get(8)) > 50000){
								list.set(25, "택배비초과");
							}else if(Integer.parseInt(list.get(8)) < 3500){
								list.set(25, "롯데택배");
							}
						}
						// The bar stays visible while rows remain and is hidden on the last row;
						// it is hidden again after the loop in case the last row was skipped.
						if(sheetContents.size() != Check){
							bar.setMaximum(sheetContents.size());
							bar.setValue(Check);
						    bar.setStringPainted(true);
							frame.setVisible(true);
						}else{
							frame.setVisible(false);
						}		
					}
					frame.setVisible(false);
					// The adjusted sheet rows are saved under the allocation key before the
					// per-order records below, which take the same rows.
					dao.setPickupExp(brandcd, strAsignDate, strAsignSeq, sheetContents);
	
					/*
					 * 할당데이타 기록(주문상세리스트)
					 */
					for(List<String> cc : orderList){
						strOrderDate = cc.get(0);
						strOrderSeq = String.format("%02d",Integer.parseInt(cc.get(1)));
						String eseq = "0";
						dao.setAsignOrddtl(brandcd, strOrderDate, strOrderSeq, eseq, strAsignDate, strAsignSeq, sheetContents);
					}	
				}else{
					// The existing allocation is replaced only after the user agrees and after the
					// DAO check on the same key returns false.
					boolean flag = MessageDialog.openQuestion(getShell(), TITLE,"저장되어 있는 파일이 있습니다\n 새로 저장하시겠습니까?");
					if(flag){
						List<List<String>> sheetContents = dao.getExpPickupList(orderStr);
						if (sheetContents.size() == 0) {
							MessageDialog.openInformation(getShell(), TITLE,"입력정보와 일치하는  데이타가 없습니다.");
							return;
						}else{
							// A true result from this check stops the process with a message about
							// shipped allocations, and nothing is reset.
							if(dao.isCanExpPickUpListReset(brandcd, strAsignDate, strAsignSeq)){
								MessageDialog.openInformation(getShell(), TITLE,"이미 출고확정된 할당정보가 있기때문에\n할당을 다시 생성 할 수 없습니다.\n\n출고확정된 차수를 취소하시고 다시 진행해야 합니다.");
								return;
							}else{
								// The reset runs before the save, so the old allocation for this
								// key is gone before the new rows are written; the steps after it
								// repeat the new-allocation branch.
								dao.ExpPickUpListReset(brandcd, strAsignDate, strAsignSeq);
								int  Check = 0;
								JFrame frame = new JFrame("파일 저장중입니다");
								frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
								JProgressBar bar = new JProgressBar();
								Container container = frame.getContentPane();
								container.add(bar, BorderLayout.CENTER);

								frame.setSize(570, 80);
								Toolkit tk = Toolkit.getDefaultToolkit();
								Dimension screen = tk.getScreenSize();
								frame.setLocation(screen.width/2 - 285, screen.height/2 - 40);		
								for(List<String> list : sheetContents){
									Check++;
									if(list.get(40).equals("3")){continue;}
									if(list.get(24).equals("합동택배")){
										if(Integer.parseInt(list.get(7)) * Integer.parseInt(list.get(8)) > 50000){
											list.set(25, "택배비초과");
										}else if(Integer.parseInt(list.get(8)) < 3500){
											list.set(25, "롯데택배");
										}			
									}
									if(sheetContents.size() != Check){
										bar.setMaximum(sheetContents.size());
										bar.setValue(Check);
									    bar.setStringPainted(true);
										frame.setVisible(true);
									}else{
										frame.setVisible(false);
									}		
								}
								frame.setVisible(false);
								dao.setPickupExp(brandcd, strAsignDate, strAsignSeq, sheetContents);
								for(List<String> cc : orderList){
									strOrderDate = cc.get(0);
									strOrderSeq = String.format("%02d",Integer.parseInt(cc.get(1)));
									String eseq = "0";
									dao.setAsignOrddtl(brandcd, strOrderDate, strOrderSeq, eseq, strAsignDate, strAsignSeq, sheetContents);
								}
							}
						}
					}
				}
				// Reached after a save, and also when the user declines to replace an existing
				// allocation, so in both cases the opener is refreshed and the dialog closes.
				okPressed();
			}
		}catch(Exception e){
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
	}
	

	/*
	 * 조회버튼
	 */
	@Override
	protected void okPressed() {
		try{
			// The DateTime month is passed as the widget returns it, unchanged.
			opener.setUploadDate(dt_asigndt.getYear(), dt_asigndt.getMonth(), dt_asigndt.getDay());
			// The zero-based combo index is passed, so round "1" is sent as 0.
			opener.setUploadSeq(cb_asignseq.getSelectionIndex());
			opener.getDBExpressAllList();
		}catch(Exception e){
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), "랙별픽업리스트출력-오류", e.getMessage());
		}
		// Runs even when the refresh fails, so the dialog always closes after the opener has been
		// updated.
		super.okPressed();
	}
	
	/*
	 * 닫기버튼
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent the parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK button is labelled as a query button, so pressing it refreshes the opener through
		// okPressed without creating an allocation.
		btn_ok	= createButton(parent, OK, "조회", false);			
		btn_cancel = createButton(parent, CANCEL, "닫기", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));  
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));  
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Smaller than the size hints of the bordered area, so the dialog may open with part of
		// the content clipped.
		return new Point(431, 377);
		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The shared TITLE is also the caption of every message box in this dialog.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	/*
	 * Content Provider class
	 */
	class MyContentProvider extends ArrayContentProvider  implements IStructuredContentProvider {
		/**
		 * Accepts an array or any Collection as input and gives an empty array otherwise, so a
		 * null input shows no rows.
		 */
		@SuppressWarnings("rawtypes")
		@Override 
		public Object[] getElements(Object inputElement) { 
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement; 
			}
			if (inputElement instanceof Collection) {
				return ((Collection) inputElement).toArray();
			}
			return new Object[0];
		}
	}

	/*
	 *  Label Provider class
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider  {
		/**
		 * Columns are read by position from the row list, so each row must hold at least as many
		 * values as there are columns, which is four.
		 */
		@Override
		@SuppressWarnings("unchecked")
		public String getColumnText(Object element, int columnIndex) {
			String  value = "";
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);
			return value;
		}
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	
	/*
	 * isNumber 확인
	 */
	public static boolean isNumber(String str){
		boolean result = false;
		try{
			// Accepts anything Double.parseDouble parses, including decimals and signs;
			// getDBProduce later reads the same fields with Integer.parseInt.
			Double.parseDouble(str);
			result = true;
		}
		catch(Exception e){}
		return result;
	}
	
	/**
	 * Used as the row header provider; update is left empty, so row headers get no text from it,
	 * and each tooltip method only defers to the superclass.
	 */
	private static class GridTableRowHeaderLabelProvider extends CellLabelProvider {
		public Image getToolTipImage(Object object) {
			return super.getToolTipImage(object);
		}
		public String getToolTipText(Object element) {
			return super.getToolTipText(element);
		}
		public Color getToolTipBackgroundColor(Object object) {
			return super.getToolTipBackgroundColor(object);
		}
		public Color getToolTipForegroundColor(Object object) {
			return super.getToolTipForegroundColor(object);
		}
		public Font getToolTipFont(Object object) {
			return super.getToolTipFont(object);
		}
		public Point getToolTipShift(Object object) {
			return super.getToolTipShift(object);
		}
		public boolean useNativeToolTip(Object object) {
			return super.useNativeToolTip(object);
		}
		public int getToolTipTimeDisplayed(Object object) {
			return super.getToolTipTimeDisplayed(object);
		}
		public int getToolTipDisplayDelayTime(Object object) {
			return super.getToolTipDisplayDelayTime(object);
		}
		public int getToolTipStyle(Object object) {
			return super.getToolTipStyle(object);
		}
		@Override
		public void update(ViewerCell cell) {
		}

		protected void initialize(ColumnViewer viewer, ViewerColumn column) {
			super.initialize(viewer, column);
		}

		public void dispose(ColumnViewer viewer, ViewerColumn column) {
			super.dispose(viewer, column);
		}
	}
}
