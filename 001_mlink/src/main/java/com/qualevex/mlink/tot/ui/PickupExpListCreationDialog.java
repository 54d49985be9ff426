/*
 * Builds a dialog where the user collects order batches (order date, batch number, optional start
 * and end sequence) in a grid, picks an allocation date and number, and generates allocation rows
 * through PickupDao. addOrderList and deleteOrderList edit the grid's input list in place, and
 * getDBProduce later reads that same list to build a comma-separated key string. getDBProduce
 * fetches matching rows, formats phone numbers, fills missing postal codes through a
 * browser-driven web search, tags remote-area and cargo deliveries, saves the rows and updates
 * order details. On success it calls okPressed, which hands the chosen date and number back to the
 * opener view and refreshes it. If data already exists for that date and number, the user must
 * confirm and the old data is reset first.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.OrderDao;
import com.qualevex.mlink.tot.data.dao.PickupDao;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.CommonUtil;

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
import org.eclipse.jface.window.Window;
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
import org.openqa.selenium.By;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

public class PickupExpListCreationDialog extends CommandDialog {
public static String ID = "com.qualevex.mlink.tot.command.PickupExpListCreationDialog.ID";
	
	public static String TITLE = "온라인할당";
	
	/**
	 * View that opened the dialog: it supplies the brand code when the dialog is built and is
	 * updated and refreshed in okPressed.
	 */
	PickupExpListViewManager opener;
	
	/**
	 * Read twice: getDBProduce turns it into the allocation date string, and okPressed passes its
	 * year, month and day to the opener.
	 */
	DateTime dt_asigndt; // 발급날자
	Combo cb_asignseq;//  발급차수

	/**
	 * Taken once from the opener's brand selection in the constructor, so later changes there do
	 * not reach this dialog; it is zero-padded to five digits in the order key string.
	 */
	private int brandcd;

	Button bt_ordDateAdd; //주문추가
	Button bt_ordDateDel; //주문삭제
	
	GridTableViewer tableViewer_orderDateList; // 테이블
	
	/**
	 * Each entry pairs header text with a pixel width that createDialogArea parses with
	 * Integer.parseInt. The order must match the row lists built in addOrderList (date, batch,
	 * start, end), because MyLableProvider uses the column index as the list index.
	 */
	String [][] column_name = { // 컬럼폭설정
			{"주문일자","130"},{"차수","70"},{"번호시작","90"}, {"번호종료","90"}, 
	};
	private Button btn_ok;
	private Button btn_cancel;
	
	public PickupExpListCreationDialog(Shell parentShell
			,PickupExpListViewManager opener) {
		super(parentShell);
	
		// The brand code is read before the opener is stored, so a null opener fails right here.
		this.brandcd = opener.bcb_brands.getSelectionValue();
		
		this.opener = opener;
		
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite containerx = new Composite(container, SWT.BORDER);
		GridData gd_containerx = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_containerx.heightHint = 427;
		gd_containerx.widthHint = 426;
		containerx.setLayoutData(gd_containerx);
		containerx.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(containerx, SWT.NONE);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.TOP, false, false, 1,	1);
		gd_composite.widthHint = 405;
		gd_composite.heightHint = 38;
		composite.setLayoutData(gd_composite);
		
		
		Label label_4 = new Label(composite, SWT.NONE);
		label_4.setText("1. 주문내역");
		label_4.setBounds(10, 14, 87, 15);
		
		Button bt_ordDateAdd = new Button(composite, SWT.NONE);
		bt_ordDateAdd.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				addOrderList();
			}
		});
		bt_ordDateAdd.setText("주문추가");
		bt_ordDateAdd.setBounds(217, 10, 87, 23);
		bt_ordDateAdd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		
		Button bt_ordDateDel = new Button(composite, SWT.NONE);
		bt_ordDateDel.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteOrderList();
			}
		});
		bt_ordDateDel.setText("주문삭제");
		bt_ordDateDel.setBounds(309, 10, 86, 23);
		bt_ordDateDel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		
		
		Composite composite_1 = new Composite(containerx, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1);
		gd_composite_1.heightHint = 111;
		gd_composite_1.widthHint = 384;
		composite_1.setLayoutData(gd_composite_1);
		
		// MULTI selection lets deleteOrderList remove several rows at once.
		tableViewer_orderDateList = new GridTableViewer(composite_1,  SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
		
		// The row header provider's update does nothing, so row header cells get no text from it.
		tableViewer_orderDateList.setRowHeaderLabelProvider(new GridTableRowHeaderLabelProvider());		
		

	     
		Grid table = tableViewer_orderDateList.getGrid();
		// Grid 테이블 컨트롤의 크기를 지정합니다.
		table.setBounds(0, 0, 384, 111);
		//3. addDoubleClickListener 메소드를 이용하여 마우스 더블클릭 이벤트를 추가합니다.
		tableViewer_orderDateList.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(final DoubleClickEvent event) {
				
			}
		});
		//4. setLinesVisible 메소드를 이용하여 테이블의 행라인을 표시합니다.
		table.setLinesVisible(true);
		// setLineColor 메소드를 이용하여 라인 색상을 지정합니다.
		table.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		// header 도 보이고
		table.setHeaderVisible(true);
		table.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(1);
		
		// One centred column per column_name entry; the column's data holds its index, and all
		// columns share one header renderer.
		for(int i=0; i<column_name.length; i++) {
			String [] column = column_name[i];
			GridColumn tableViewer_x = new GridColumn(table, SWT.CENTER);
			tableViewer_x.setData(i);
			tableViewer_x.setHeaderRenderer(myHeaderRender);
			tableViewer_x.setWidth( Integer.parseInt(column[1]));
			tableViewer_x.setText(column[0]); 
		}
		
		//컨텐츠 프러바이더
		tableViewer_orderDateList.setContentProvider(new MyContentProvider());
		//라벨프러바이더
		tableViewer_orderDateList.setLabelProvider(new MyLableProvider());
	

	// Empty label used as a spacer row between the order grid and the allocation inputs.
	new Label(containerx, SWT.NONE);
	
	Composite composite_main = new Composite(containerx, SWT.NONE);
	// Seven columns per row: each row below is padded with empty labels so it holds exactly seven
	// cells, e.g. the date row is label, DateTime and five empties; adding or removing a control
	// shifts every later row.
	composite_main.setLayout(new GridLayout(7, false));
	GridData gd_composite_main = new GridData(SWT.LEFT, SWT.TOP, true, false, 1, 1);
	gd_composite_main.heightHint = 89;
	gd_composite_main.widthHint = 409;
	composite_main.setLayoutData(gd_composite_main);
	
	/* row-1 */
	  
	Label label_1 = new Label(composite_main, SWT.NONE);
	label_1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false,
			1, 1));
	label_1.setText("2.온라인 할당");
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	
	Label label_3 = new Label(composite_main, SWT.NONE);
	label_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
			1, 1));
	label_3.setText("할당 일자"); //발급일자
	label_3.setAlignment(SWT.RIGHT);
	
	dt_asigndt = new DateTime(composite_main,SWT.BORDER);
	
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	Label label_2 = new Label(composite_main, SWT.NONE);
	
	label_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false,
			1, 1));
	label_2.setText("할당 차수");
	
	cb_asignseq = new Combo(composite_main, SWT.READ_ONLY);
	// Read-only with the first item selected, so getSelectionIndex is never -1. getDBProduce uses
	// the item text and okPressed uses the index: choosing "3" sends "3" to the DAO and 2 to the
	// opener.
	cb_asignseq.setItems(new String[] {"1", "2", "3", "4", "5"});
	cb_asignseq.select(0);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	new Label(composite_main, SWT.NONE);
	Button btn_Produce = new Button(composite_main, SWT.NONE);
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
	
	
	/**
	 * Prompts for up to four values in turn. Cancelling the first prompt aborts with no change;
	 * cancelling a later prompt leaves that value empty and goes on to the next.
	 */
	private void addOrderList()
	{
		//주문 일자,차수,시작번호,종료번호
		String strOrderDate = "";
		String strOrderSeq = "";
		String strSeqStart = "";
		String strSeqEnd = "";
		
		InputDialog dlgGubun = 
				new InputDialog(getShell(),"주문일자","주문일자를 입력하세요.",null,null);
		if (dlgGubun.open() == Window.OK)
		{
			strOrderDate = dlgGubun.getValue();
			InputDialog dlgOrderSeq = 
					new InputDialog(getShell(),"차수","차수를 입력하세요.",null,null);
			if (dlgOrderSeq.open() == Window.OK)
			{
				strOrderSeq = dlgOrderSeq.getValue();
			}else{
				strOrderSeq   ="";
			}
			InputDialog dlgSeqStart = 
					new InputDialog(getShell(),"시작순번","시작 순번을 입력하세요.",null,null);
			if (dlgSeqStart.open() == Window.OK)
			{
				strSeqStart = dlgSeqStart.getValue();
			}else{
				strSeqStart="";
			}
			InputDialog dlgSeqEnd = 
					new InputDialog(getShell(),"종료순번","종료순번을 입력하세요.",null,null);
			if (dlgSeqEnd.open() == Window.OK)
			{
				strSeqEnd = dlgSeqEnd.getValue();
			}else{
				strSeqEnd="";
			}
		}else{
			return;
		}
		
		// With a date, it must parse as yyyyMMdd with lenient parsing off, so a month of 13 or a
		// day past the month's end is rejected. The batch is required and numeric, start and end
		// are optional but numeric, and start may not exceed end.
		if(strOrderDate.length() != 0){
			SimpleDateFormat dateFmt = new SimpleDateFormat("yyyyMMdd");
			try {
				dateFmt.setLenient(false); //strict mode : YYYYDDMM --> error
				dateFmt.parse(strOrderDate);
			} catch (ParseException e) {
				MessageDialog.openInformation(getShell(), TITLE,
						"주문일자가 일자 형식에 맞지 않습니다.");
				return;
			}
		// isNumber accepts anything Double.parseDouble accepts, so values such as "1.5" pass here.
		if(strOrderSeq.length() == 0 || !isNumber(strOrderSeq)){
			MessageDialog.openInformation(getShell(), TITLE,
					"차수가 입력되지 않았거나 숫자이외의 값을 입력하였습니다.");
			return;
		}
		if(strSeqStart.length() != 0 && !isNumber(strSeqStart)){
			MessageDialog.openInformation(getShell(), TITLE,
					"시작 순번을 잘 못 입력하였습니다.");
			return;
		}
		if(strSeqEnd.length() != 0 && !isNumber(strSeqEnd)){
			MessageDialog.openInformation(getShell(), TITLE,
					"종료 순번을 잘 못 입력하였습니다.");
			return;
		}
		if(strSeqStart.length() != 0 && strSeqEnd.length() != 0
				&& Double.parseDouble(strSeqStart)  > Double.parseDouble(strSeqEnd)){
			MessageDialog.openInformation(getShell(), TITLE,
					"종료순번 보다 시작순번이 큽니다.");
			return;
		}
		}else{
			// Without a date, every other value must also be empty; if all four prompts are left
			// blank, a row of four empty strings is still added.
			if(strOrderSeq.length() != 0 || strSeqStart.length() != 0 || strSeqEnd.length() != 0){
				MessageDialog.openInformation(getShell(), TITLE,
						"주문일자가 입력되지 않았습니다.");
				return;
			}
		}
		
		List<List<String>> content = new ArrayList();
		
		List<String> list = new ArrayList();
		list.add(strOrderDate);
		list.add(strOrderSeq);
		list.add(strSeqStart);
		list.add(strSeqEnd);
		
		
		// Reuses the viewer's current input list so earlier rows are kept and the new row is
		// appended; only the first add creates a new list.
		List<List<String>> content2 = (List<List<String>>) tableViewer_orderDateList.getInput();
		if (content2 == null) {
			content.add(list);
		}else {
			content = content2;
			content.add(list);
		}
		
		tableViewer_orderDateList.setInput(content);
		tableViewer_orderDateList.refresh();
		
	}
	
	private void deleteOrderList()
	
	{
		// Selection indices match list indices because MyContentProvider returns the rows in list
		// order.
		int[] selectIdx = tableViewer_orderDateList.getGrid()
				.getSelectionIndices();

		if(selectIdx.length == 0) return;

		List<List<String>> content = (List<List<String>>) tableViewer_orderDateList.getInput();
		// Rows are gathered first and removed afterwards so indices don't shift mid-loop.
		// removeAll compares by content, so every row equal to a selected one is removed,
		// including unselected duplicates.
		List<List<String>> delList = new ArrayList<List<String>>();
		for (int i = 0; i < selectIdx.length; i++) {
			List<String> list = content.get(selectIdx[i]);
			delList.add(list);
		}
		content.removeAll(delList);
		if(content.size() == 0) content = null;
		tableViewer_orderDateList.refresh();
		
	}
	
	/**
	 * Order of work: build the key string, check for existing data, fetch rows, adjust each row,
	 * save, update order details, then verify. Any exception, including a NumberFormatException
	 * from an empty or non-integer start or end value, ends in the catch below, and the dialog
	 * stays open.
	 */
	protected void getDBProduce(String num)
	{
			
		/**
		 * 주문정보 문자열 (주문 1건당, 쉼표로 구분)
		 *   1. 업체번호(5)
		 *   2. 브랜드번호(5)
		 *   3. 주문일자(8)
		 *   4. 차수(2)
		 *   5. 순번시작(5)
		 *   6. 순번종료(5)
		 *   할당일자, 할당차수로 할당 정보를 생성
		 */
		
		
		String orderStr = "";
		
		// Company number is parsed as an int and zero-padded to five digits, e.g. "123" becomes
		// "00123"; a non-numeric value throws before the try block.
		String strCompno = String.format("%05d",Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno())) ;//업체번호
		String strBrandcd = String.format("%05d",brandcd);
		String strOrderDate = "";
		String strOrderSeq = "";
		String strSeqStart = "";
		String strSeqEnd = "";
		String strAsignDate = "";
		String strAsignSeq = "";
		
		strAsignDate = YDMATimeUtil.getOrddtDate(dt_asigndt); 
		// The item text is used, not the index, so "1".."5" reaches the DAO.
		strAsignSeq = cb_asignseq.getItem(cb_asignseq.getSelectionIndex());
		
		
		try{
	
			List<List<String>> orderList = (List<List<String>>) tableViewer_orderDateList.getInput();
	
			// The grid input is null until the first row is added, and an empty list is possible
			// after deletions; both stop here.
			if (orderList == null || orderList.isEmpty())
			{
				MessageDialog.openInformation(
						getShell(), TITLE, "주문일자,차수가 입력되지 않았습니다.");
				return;
			}
			
			// Each row yields a 30-character key: company(5) + brand(5) + date as typed(8) +
			// batch(2) + start(5) + end(5). E.g. company 12, brand 7, batch "3", start "1", end
			// "0" give "00012" + "00007" + date + "03" + "00001" + "99999".
			for ( List<String> cc : orderList ) {
				strOrderDate = cc.get(0);
				strOrderSeq =String.format("%02d",Integer.parseInt(cc.get(1)));
				strSeqStart = String.format("%05d",Integer.parseInt(cc.get(2)));
				int iSeqEnd = 0;
				iSeqEnd = Integer.parseInt(cc.get(3));
				// An end of 0 is replaced by 99999, the largest five-digit value.
				if (iSeqEnd==0)
					iSeqEnd = 99999;
				strSeqEnd = String.format("%05d",iSeqEnd);
                orderStr = orderStr.concat(strCompno).concat(strBrandcd).concat(strOrderDate).concat(strOrderSeq).concat(strSeqStart).concat(strSeqEnd).concat(",");
			}
			// Removes the trailing comma; the list is known to be non-empty, so at least one comma
			// exists.
			orderStr = orderStr.substring(0,orderStr.length()-1);
			
			PickupDao dao = new PickupDao();
			
			// Existing data for this brand, allocation date and number: the user must confirm
			// replacing it before anything is fetched or reset.
			if(dao.isExistExpress(brandcd, strAsignDate, strAsignSeq)) {
				
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "저장되어 있는 파일이 있습니다.\n 새로 저장하시겠습니까?");
				
				//NO 선택
				if(!flag) {
					return;
				}
								
				List<List<String>> sheetContents = dao.getExpPickupList(orderStr);
				
				//주문데이터가 존재하지 않는 경우.
				if(sheetContents.size() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "입력정보와 일치하는  데이타가 없습니다.");
					return;
				}
				
				//이미 출고확정된 할당정보가 있는 경우
				if(dao.isCanExpPickUpListReset(brandcd, strAsignDate, strAsignSeq)) {
										
					MessageDialog.openInformation(getShell(), TITLE, "이미 출고확정된 할당정보가 있기때문에\n할당을 다시 생성 할 수 없습니다.\n\n출고확정된 차수를 취소하시고 다시 진행해야 합니다.");
					return;
				}
				
				
				//기존의 파일 삭제 처리 
				dao.ExpPickUpListReset(brandcd, strAsignDate, strAsignSeq);
								
				int Check = 0;
				// Swing progress window shown alongside the SWT dialog; subtracting half its
				// 570x80 size (285, 40) from the screen centre centres it.
				JFrame frame = new JFrame("파일 저장중입니다."); //프로그레스 바 제목
				 frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				 JProgressBar bar = new JProgressBar();
				 Container container = frame.getContentPane();
				 container.add(bar,BorderLayout.CENTER);
				 frame.setSize(570,80);
				 Toolkit tk = Toolkit.getDefaultToolkit();
				 Dimension screen = tk.getScreenSize();
				 frame.setLocation(screen.width/2-285 ,screen.height/2-40);

				// Rows are modified in place and the same list is saved afterwards. Column use as
				// read here: 3 postal code, 4 address, 5 and 6 phone numbers, 7 quantity, 8 unit
				// price, 20 product code, 24 and 25 delivery fields, 40 a status code.
				for(List<String> list : sheetContents) {
					 Check++;
					// Phone numbers are reformatted only when they hold no hyphen already.
					if( ! CommonUtil.isStringNullEmpty(list.get(5)).contains("-"))
						// 전화번호
						list.set(5, formatPhoneNumber(list.get(5)));
					
					if( ! CommonUtil.isStringNullEmpty(list.get(6)).contains("-"))
						// 핸드폰번호
						list.set(6, formatPhoneNumber(list.get(6)));
					
					// getPostno drives a browser search for each row missing a postal code, so
					// rows without one make the loop much slower.
					if( list.get(3) == null || list.get(3).trim().length() == 0) {
						// 우편번호가 없는경우 생성
						list.set(3, getPostno(list.get(4))	);
					}
					
					String prodCd = list.get(20).trim();
					// The address is split on single spaces, and the first two words go to
					// checkAddr and addShpFee; the addr.length > 1 guards prevent an index error
					// on one-word addresses.
					String [] addr = list.get(4).split(" ");
					
					//제주 도서산간 체크
					if(addr.length > 1 && isCargoProduct(prodCd)) {		//	화물배송인경우
						if(checkAddr("3", addr)) {
							list.set(24, "화물");
							list.set(25, "화물");
						}
					}else{	//	일반배송인경우
						if(addr.length > 1 && checkAddr("2", addr)) {	//	도서산간인지 체크
							list.set(24, "배송비추가지역");
							list.set(25, "배송비추가지역");
						}
					}
					
					// Rows whose column 40 is "3" skip the carrier checks and also the progress
					// update below, but are still saved.
					if(list.get(40).equals("3"))	continue;
					
					// 각각 배송방법 별로 다르게 체크 필요함
					if(list.get(24).equals("합동택배")) {
						// 단가가 3500 보다 적으면 롯데택배
						if(Integer.parseInt(list.get(8)) < 3500) {
							// A unit price below 3500 reassigns column 25 to a different carrier.
							list.set(25, "롯데택배");
						}
						// 도서산간지역인경우 , 초과 된 것은 초과 
						
						if(addr.length > 1 && checkAddr("1", addr)) {
							//	택배도서산간인지 체크
							int shpFee = addShpFee("1", addr); //	도서산간비 FEE
							// Quantity times unit price is compared with the fee from addShpFee,
							// e.g. 2 × 4000 = 8000 against a fee of 3000 marks the row; a fee of 0
							// after a lookup failure makes any positive total exceed it.
							if((Integer.parseInt(list.get(7)) * Integer.parseInt(list.get(8))) >( shpFee)) { //	수량 * 단가 가 도전비보다 큰데 도서산간 지역일경우 
								list.set(25, "택배비초과");	//	추가
							}							
						}
					}
				    // The bar is shown while rows remain and hidden on the last row: with 10 rows,
				    // rows 1 to 9 show 1/10 to 9/10 and row 10 hides it.
				    if(sheetContents.size() != Check){
				    	 bar.setMaximum(sheetContents.size());
						bar.setValue(Check);
						bar.setStringPainted(true);
						frame.setVisible(true);} 
						else{
							frame.setVisible(false);
						}
				}
				frame.setVisible(false);
				
				// All rows are saved, including the ones skipped by the continue above.
				dao.setPickupExp(brandcd, strAsignDate, strAsignSeq, sheetContents);

				// Called once per order row, each call passing the full processed list; the
				// sequence value is always "0".
				for ( List<String> cc : orderList ) {
					strOrderDate = cc.get(0);
					strOrderSeq =String.format("%02d",Integer.parseInt(cc.get(1)));
					String eseq = "0";
					// 유통주문 업데이트(할당상태번호), 할당주문 디테일에 시퀀스 번호 업데이트
					dao.setAsignOrddtl(brandcd, strOrderDate, strOrderSeq, eseq, strAsignDate, strAsignSeq, sheetContents);
				}
				OrderDao dao2 = new OrderDao();
				// 할당주문 디테일에 업데이트확인
				if(!dao2.isExistOrddtl(brandcd, strAsignDate, strAsignSeq)){
					MessageDialog.openInformation(getShell(), TITLE, "할당 생성 중 오류 발생으로 초기화합니다. 잠시 후 재작업 바랍니다.");
					dao.ExpPickUpListReset(brandcd, strAsignDate, strAsignSeq);
					return;
				}
			
			} else {	//	생성된 파일이 존재하지 않는 경우는 무조건 진행 
				
				// Mirrors the branch above from the fetch onwards, without confirmation, blocking
				// check or reset; a change to row processing has to be made in both loops.
				List<List<String>> sheetContents = dao.getExpPickupList(orderStr);
				
				//주문데이터가 존재하지 않는 경우.
				if(sheetContents.size() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "입력정보와 일치하는  데이타가 없습니다.");
					return;
				}

				
				int Check = 0;
				JFrame frame = new JFrame("파일 저장중입니다"); //프로그레스 바 제목
 				 frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
 				 JProgressBar bar = new JProgressBar();
 				 Container container = frame.getContentPane();
 				 container.add(bar,BorderLayout.CENTER);
 				 frame.setSize(570,80);
 				 Toolkit tk = Toolkit.getDefaultToolkit();
 				 Dimension screen = tk.getScreenSize();
 				 frame.setLocation(screen.width/2-285 ,screen.height/2-40);
				
				for(List<String> list : sheetContents) {
					
					
					Check++;
					if( ! CommonUtil.isStringNullEmpty(list.get(5)).contains("-"))
						// 전화번호
						list.set(5, formatPhoneNumber(list.get(5)));
					
					if( ! CommonUtil.isStringNullEmpty(list.get(6)).contains("-"))
						// 핸드폰번호
						list.set(6, formatPhoneNumber(list.get(6)));
					
					if( list.get(3) == null || list.get(3).trim().length() == 0) {
						// 우편번호가 없는경우 생성
						list.set(3, getPostno(list.get(4))	);
					}
					
					String prodCd = list.get(20).trim();
					String [] addr = list.get(4).split(" ");
					
					//제주 도서산간 체크
					if(addr.length > 1 && isCargoProduct(prodCd)) {		//	화물배송인경우
						if(checkAddr("3", addr)) {
							list.set(24, "화물");
							list.set(25, "화물");
						}
					}else{	//	일반배송인경우
						if(addr.length > 1 && checkAddr("2", addr)) {	//	도서산간인지 체크
							list.set(24, "배송비추가지역");
							list.set(25, "배송비추가지역");
						}
					}
					
					if(list.get(40).equals("3"))	continue;
					
					// 각각 배송방법 별로 다르게 체크 필요함
					if(list.get(24).equals("합동택배")) {
						// 단가가 3500 보다 적으면 롯데택배
						if(Integer.parseInt(list.get(8)) < 3500) {
							list.set(25, "롯데택배");
						}
						// 도서산간지역인경우 , 초과 된 것은 초과 
						
						if(addr.length > 1 && checkAddr("1", addr)) {
							//	택배도서산간인지 체크
							int shpFee = addShpFee("1", addr); //	도서산간비 FEE
							if((Integer.parseInt(list.get(7)) * Integer.parseInt(list.get(8))) >( shpFee)) { //	수량 * 단가 가 도전비보다 큰데 도서산간 지역일경우 
								list.set(25, "택배비초과");	//	추가
							}							
						}
					}
					 
					 
				    if(sheetContents.size() != Check){
				    	 bar.setMaximum(sheetContents.size());
						bar.setValue(Check);
						bar.setStringPainted(true);
						frame.setVisible(true);} 
						else{
							frame.setVisible(false);}
					
				}
				frame.setVisible(false);
				
				
				dao.setPickupExp(brandcd, strAsignDate, strAsignSeq, sheetContents);
				
				for ( List<String> cc : orderList ) {
					strOrderDate = cc.get(0);
					strOrderSeq =String.format("%02d",Integer.parseInt(cc.get(1)));
					String eseq = "0";
					// 유통주문 업데이트(할당상태번호), 할당주문 디테일에 시퀀스 번호 업데이트
					dao.setAsignOrddtl(brandcd, strOrderDate, strOrderSeq, eseq, strAsignDate, strAsignSeq, sheetContents);
				}
				OrderDao dao2 = new OrderDao();
				// 할당주문 디테일에 업데이트확인
				if(!dao2.isExistOrddtl(brandcd, strAsignDate, strAsignSeq)){
					MessageDialog.openInformation(getShell(), TITLE, "할당 생성 중 오류 발생으로 초기화합니다. 잠시 후 재작업 바랍니다.");
					dao.ExpPickUpListReset(brandcd, strAsignDate, strAsignSeq);
					return;
				}
			}
			
			// Reached only when a branch finishes without returning early; closes the dialog and
			// refreshes the opener.
			okPressed();			
			
		}catch(Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			
		}
		
	}
	
	
	/**
	 * True when the code contains any of the five listed codes as a substring, not only on an
	 * exact match.
	 */
	private boolean isCargoProduct(String productCode) {

		if (!productCode.contains("WD8007-GR") && !productCode.contains("WD8008-GR")
				&& !productCode.contains("WD8026-GR") && !productCode.contains("WD8024-GR")
				&& !productCode.contains("WD8025-GR")) {
			return false;
		} else
		{
			return true;
		}
		
	}
	
	//	도서산간 체크 
	private boolean checkAddr(String gubun, String [] addr) 
	{
		// Stays false for an unknown type or when the DAO throws, since the exception is only
		// printed.
		Boolean isValid = false;
		// Needs at least two address words; both callers check addr.length > 1 first.
		String addr1 = addr[0];
		String addr2 = addr[1];
		PickupDao dao = new PickupDao();
		
		try {
			
			String str = " AND ADDR2 LIKE ?";
			
			// Type "2" matches on both words, type "3" on the first word only, and type "1" on the
			// first word alone when it contains "세종", otherwise on both.
			if(gubun.equals("2")) {
			
				isValid = dao.getAddrCnt(addr1, addr2, gubun, str);
			
			} else if(gubun.equals("3")) {
				
				isValid = dao.getAddrCnt(addr1, "", gubun, "");
				
			} else if(gubun.equals("1")) {
				
				if(addr1.contains("세종")) {
					isValid = dao.getAddrCnt(addr1, "", gubun, "");
				} else {
					isValid = dao.getAddrCnt(addr1, addr2, gubun, str);
				}
			}
			
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		
		return isValid;
	}
	
	//	택배도서산간 배송산간비 구하기
	private int addShpFee(String gubun, String[] addr) 
	{
		// Returns 0 when the DAO throws, since the exception is only printed.
		int shpFee = 0; 
		
		String addr1 = addr[0];
		String addr2 = addr[1];
		PickupDao dao = new PickupDao();
		
		try {
			// Same first-word rule as type "1" in checkAddr; the LIMIT clause keeps the query to a
			// single row.
			String str = " AND ADDR2 LIKE ? LIMIT 1";
			
			if(addr1.contains("세종")) {
				shpFee = dao.getAddrShpFee(addr1, "", gubun, "");
			}else {
				shpFee = dao.getAddrShpFee(addr1, addr2, gubun, str);
			}
			
		} catch(Exception e) {
			e.printStackTrace();
		}
		return shpFee;
	}
	
	// 전화번호 포맷팅
	public static String formatPhoneNumber(String phoneNumber) {
        // Only the length and a leading "02" decide the format; digits are not checked. A "02"
        // number of any length other than 9 or 10 is returned unchanged.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return "";
        }
     
        if (phoneNumber.startsWith("02")) {
            if (phoneNumber.length() == 10) { // 예: 0212345678
                return insertHyphen(phoneNumber, 2, 6);
            } else if (phoneNumber.length() == 9) { // 예: 021234567
                return insertHyphen(phoneNumber, 2, 5);
            }
        } else {
            if (phoneNumber.length() == 12) { // 12자리: 4-4-4
                return insertHyphen(phoneNumber, 4, 8);
            } else if (phoneNumber.length() == 11) { // 예: 01012345678
                return insertHyphen(phoneNumber, 3, 7);
            } else if (phoneNumber.length() == 10) { // 예: 0101234567
                return insertHyphen(phoneNumber, 3, 6);
            } else if (phoneNumber.length() == 9) { // 9자리: 2-3-4
                return insertHyphen(phoneNumber, 2, 5);
            }
        }
        // 다른 형식은 그대로 반환
        return phoneNumber;
    }
	/**
	 * Positions must be ascending; a hyphen goes before the character at each position, e.g.
	 * ("0212345678", 2, 6) gives "02-1234-5678". Positions at or past the string's length are
	 * ignored.
	 */
	private static String insertHyphen(String str, int... position) {
        StringBuilder result = new StringBuilder();
        int len = str.length();

        int posIdx = 0;
        for (int i = 0; i < len; i++) {
            if (posIdx < position.length && i == position[posIdx]) {
                result.append('-');
                posIdx++;
            }
            result.append(str.charAt(i));
        }
        return result.toString();
    }
	
	public String getPostno(String addr) 
	{
		// The address is cut at the first "(" and then at the first "," so only the leading part
		// is searched.
		if(addr.contains("(")) {
			String [] addrs = addr.split("\\(");
			addr = addrs[0];
		}
		
		if(addr.contains(",")) {
			String [] addrs = addr.split(",");
			addr = addrs[0];
		}
				
		// Selenium Chrome driver from the ChromeExtention singleton; the finally block always
		// quits it, whether or not the lookup succeeded.
		ChromeDriver driver = ChromeExtention.getInstace().getDriver(true,true);
		String postno = "";
		 
		try {
			String URL = "https://search.naver.com/search.naver";
			driver.get(URL);
			// Each wait allows up to 10 seconds for the element; a timeout lands in the catch and
			// leaves postno empty.
			WebDriverWait wait = new WebDriverWait(driver, 10L);
			
			wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"nx_query\"]"))).clear();
			wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"nx_query\"]"))).sendKeys(addr);
			wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"nx_search_form\"]/fieldset/button"))).click();
			String address = wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//*[@id=\"loc-main-section-root\"]/section/div/div[3]/div/div[1]/div[2]/div[1]/span[1]"))).getText();
			
			
			// The last five characters of the result text are taken as the postal code; shorter
			// text is returned whole by right.
			postno = right(address, 5);

			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			driver.quit();
		}
		return postno;
		
	}

	/**
	 * Example: right("abcdefg", 5) gives "cdefg" and right("ab", 5) gives "ab"; a null string
	 * throws.
	 */
	public String right(String str, int length) {
		String rightStr = null; // null로 설정.

		// 길이보다 큰 경우 강제로 길이를 설정해줌.
		if (str.length() < length) {
			length = str.length();
		}
		// 주어진 길이의 오른쪽 문자열을 구함
		rightStr = str.substring(str.length() - length);
		return rightStr;
	}
	
	@Override
	protected void okPressed() {
		// 창이 닫히는 경우 
		// 조회 조건 저장.
		try {
			
			// SWT DateTime months are zero-based, so the opener receives the month as 0..11; the
			// sequence is sent as the combo index, not its text.
			opener.setUploadDate(dt_asigndt.getYear(), dt_asigndt.getMonth(), dt_asigndt.getDay());
			opener.setUploadSeq(cb_asignseq.getSelectionIndex());
			
			// Errors are shown, but super.okPressed still runs after the catch, so the dialog
			// closes either way.
			opener.getDBExpressAllList();
			
		} catch(Exception e) {
			
			e.printStackTrace();
			
			MessageDialog.openInformation(this.getShell(), "랙별픽업리스트출력-오류", e.getMessage());
		}
		
		super.okPressed();
	}
	
	@Override
	protected void cancelPressed() {	
		
		// 창이 닫히는 경우
		super.cancelPressed();
			
	}
	
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// The OK button is labelled as a lookup: pressing it goes straight to okPressed, which
		// refreshes the opener without generating anything.
		btn_ok = createButton(parent, OK, "조회", false);		// 조회 버튼 생성
		btn_cancel = createButton(parent, CANCEL, "닫기", false);  // 닫기 버튼 생성
		
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
		
	}
	
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		return new Point(431, 377);
	}
	
	/**
	 * Each override but update delegates to the superclass; update does nothing, so row header
	 * cells stay blank.
	 */
	private static class GridTableRowHeaderLabelProvider extends CellLabelProvider {
		@Override
		public Image getToolTipImage(Object object) {
			return super.getToolTipImage(object);
		}

		@Override
		public String getToolTipText(Object element) {
			return super.getToolTipText(element);
		}

		@Override
		public Color getToolTipBackgroundColor(Object object) {
			return super.getToolTipBackgroundColor(object);
		}

		@Override
		public Color getToolTipForegroundColor(Object object) {
			return super.getToolTipForegroundColor(object);
		}

		@Override
		public Font getToolTipFont(Object object) {
			return super.getToolTipFont(object);
		}

		@Override
		public Point getToolTipShift(Object object) {
			return super.getToolTipShift(object);
		}

		@Override
		public boolean useNativeToolTip(Object object) {
			return super.useNativeToolTip(object);
		}

		@Override
		public int getToolTipTimeDisplayed(Object object) {
			return super.getToolTipTimeDisplayed(object);
		}

		@Override
		public int getToolTipDisplayDelayTime(Object object) {
			return super.getToolTipDisplayDelayTime(object);
		}

		@Override
		public int getToolTipStyle(Object object) {
			return super.getToolTipStyle(object);
		}

		@Override
		public void update(ViewerCell cell) {
		}

		@Override
		protected void initialize(ColumnViewer viewer, ViewerColumn column) {
			super.initialize(viewer, column);
		}

		@Override
		public void dispose(ColumnViewer viewer, ViewerColumn column) {
			super.dispose(viewer, column);
		}

	};
	
	
	/**
	 * Returns true for anything Double.parseDouble accepts, such as "1.5" or "1e3", and false for
	 * null or empty input.
	 */
	public static boolean isNumber(String str)
	{
	    boolean result = false;
	 
	    try
	    {
	        Double.parseDouble(str);
	        result = true;
	    }
	    catch (Exception e)
	    {
	        
	    }
	 
	    return result;
	}
	
	/**
	 * Accepts an array or any Collection; anything else, including the null input before the first
	 * add, shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		
 		public Object[] getElements(Object inputElement) {
			
			if (inputElement instanceof Object[]){
				return (Object[]) inputElement;
			}else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>)inputElement).toArray() ;
			}
			 
			return new Object[0];
		}
 

	}
	
	
	/**
	 * Each element is one row list from addOrderList, and the column index reads that list entry
	 * directly; null colours and image leave the grid's defaults.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {
	
		public String getColumnText(Object element, int columnIndex) {
			String value =  "";
			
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
		
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
};
	
	
}
