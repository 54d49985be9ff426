/*
 * Shows one shipper's products in two lists, those not yet registered with the remote product
 * registry reached through EcountDao and those whose registration failed, and sends the
 * unregistered ones there. The constructor builds a toolbar and a StackLayout holding two grids.
 * Choosing an option swaps the visible grid and reloads it through getProdcutListByOption. The
 * send button runs sendToEcount, which checks the environment and automation setting, asks for
 * confirmation, then cuts the rows into batches of up to 300 for sendProduct300. Each batch adds
 * its failures to the shared sendFailCnt, and afterSendProduct reloads the list at the end.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YMDAResourceManager;
import com.qualevex.mlink.tot.data.dao.AutomationDao;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.dao.EcountDao;
import com.qualevex.mlink.tot.data.dao.ProductMstDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class EcountProduct extends Composite {

	/**
	 * ID and TITLE are static but not final; TITLE is the title of every dialog this class opens.
	 */
	public static String ID = "com.qualevex.mlink.tot.command.EcountProduct.ID";
	public static String TITLE = "이카운트상품등록";
	
	/**
	 * Static, so all instances share it; sendToEcount overwrites it from the ftp.host property on
	 * each send before comparing it with the JDBC URL.
	 */
	static String host;

	/**
	 * Each row is {header text, width in pixels}, and the width is parsed with Integer.parseInt in
	 * the constructor, so it must be a numeric string. The label provider uses the column index
	 * directly as the index into each data row, so this order must match the row lists returned by
	 * getProdcutListSendToEcount; index 2 is the image column.
	 */
	String[][] column_before = new String[][] {
		{"No.", "65"},
		{"상품코드", "200"},
		{"I", "30"},
		{"상품명", "500"},
		{"등록여부", "100"}
	};

	/**
	 * Same shape with seven columns, so every failure row must hold at least seven values, or
	 * getColumnText throws when it reads them.
	 */
	String[][] column_fail = new String[][] {
		{"No.", "65"},
		{"상품코드", "200"},
		{"I", "30"},
		{"상품명", "500"},
		{"등록여부", "100"},
		{"오류코드", "120"},
		{"오류내용", "500"}
	};

	/**
	 * Parent of both grids; its StackLayout's topControl decides which grid is visible.
	 */
	Composite composite_stack;
	
	public GridTableViewer tableViewer_before;// 미등록상품
	public GridTableViewer tableViewer_fail; // 등록실패상품
	
	private Grid table_before;
	private Grid table_fail;
	private Text txt_count;
	private Text txt_optStr;
	Combo cb_option;
	Button btn_ecount;
	
	/**
	 * Rebuilt by each getProdcutListByOption call and read by both label providers when they draw
	 * column 2; it stays empty until a load with a brand selected.
	 */
	private String img_path = "";
	private Combo cb_brands;
	/**
	 * Wraps cb_brands; getSelectionValue returns the code of the chosen brand, and the code treats
	 * -1 as no specific brand chosen.
	 */
	private BrandCombo bcb_brands;

	/**
	 * The widgets are built top to bottom. The combo listener uses btn_ecount and composite_stack,
	 * which are assigned later, but it fires only on user selection, because SWT's Combo.select
	 * does not send selection events. setBrandNameCheck must run before the first load, which
	 * needs a brand code.
	 */
	public EcountProduct(Composite parent, int style) {
		super(parent, style);
		this.setLayout(new FillLayout(SWT.HORIZONTAL));
		
		Composite composite = new Composite(this, SWT.NONE);
		GridLayout gl_composite = new GridLayout(1, false);
		gl_composite.marginWidth = 0;
		gl_composite.horizontalSpacing = 0;
		gl_composite.marginHeight = 0;
		gl_composite.verticalSpacing = 1;
		composite.setLayout(gl_composite);
		
		Composite composite_1 = new Composite(composite, SWT.NONE);
		// Six columns. The brand label plus the brand combo spanning five fill the first row; the
		// option combo, count, unit label, refresh, spacer and send button fill the second.
		composite_1.setLayout(new GridLayout(6, false));
		GridData gd_composite_1 = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		composite_1.setLayoutData(gd_composite_1);
		
		{
			lblNewLabel = new Label(composite_1, SWT.NONE);
			lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel.setText("화주사(회사)");
			
			cb_brands = new Combo(composite_1, SWT.NONE);
			cb_brands.setItems(new String[] {"회사선택"});
			GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
			gd_cb_brands.widthHint = 100;
			cb_brands.setLayoutData(gd_cb_brands);
			cb_brands.select(0);
			bcb_brands = new BrandCombo(cb_brands);

			ComboViewer comboViewer = new ComboViewer(composite_1, SWT.READ_ONLY);
			// Index 0 shows the send button and the unregistered grid, and index 1 hides the
			// button and shows the failure grid. layout() is needed for the stack to show the new
			// top control, and then the chosen list is reloaded.
			comboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				public void selectionChanged(SelectionChangedEvent event) {
					int optIdx = comboViewer.getCombo().getSelectionIndex();
					btn_ecount.setVisible(optIdx==0?true:false);
					if(optIdx==0) {
						((StackLayout)composite_stack.getLayout()).topControl = table_before;
					} else 
					if(optIdx==1) {
						((StackLayout)composite_stack.getLayout()).topControl = table_fail;
					}
					composite_stack.layout();
					getProdcutListByOption(optIdx);
				}
			});
			cb_option = comboViewer.getCombo();
			cb_option.setItems(new String[] {"미등록상품", "등록실패상품"});
			cb_option.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
			cb_option.select(0);
			
			txt_count = new Text(composite_1, SWT.BORDER | SWT.RIGHT);
			txt_count.setText("0");
			txt_count.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			// Read-only, and set to the row count after every load or resend.
			txt_count.setEditable(false);
			GridData gd_txt_count = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_txt_count.heightHint = 17;
			gd_txt_count.widthHint = 60;
			txt_count.setLayoutData(gd_txt_count);
			
			Label lblNewLabel_1 = new Label(composite_1, SWT.NONE);
			lblNewLabel_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
			lblNewLabel_1.setText("건");
			
			btn_refresh = new Button(composite_1, SWT.NONE);
			GridData gd_btn_refresh = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_btn_refresh.heightHint = 25;
			gd_btn_refresh.widthHint = 65;
			btn_refresh.setLayoutData(gd_btn_refresh);
			// Reloads the current option's list without switching grids.
			btn_refresh.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					int optIdx = comboViewer.getCombo().getSelectionIndex();
					getProdcutListByOption(optIdx);
				}
			});
			btn_refresh.setText("갱신");
			btn_refresh.setToolTipText("갱신하기");
			btn_refresh.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N새로고침.png"));
			
			Label lb_space = new Label(composite_1, SWT.NONE);
			lb_space.setText(" ");
			
			btn_ecount = new Button(composite_1, SWT.NONE);
			// Sends only while the unregistered option is selected; the button is also hidden for
			// the other option.
			btn_ecount.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					int optIdx = comboViewer.getCombo().getSelectionIndex();
					if(optIdx==0) sendToEcount();
				}
			});
			GridData gd_btn_ecount = new GridData(SWT.LEFT, SWT.FILL, false, false, 1, 1);
			gd_btn_ecount.heightHint = 25;
			gd_btn_ecount.widthHint = 65;
			btn_ecount.setLayoutData(gd_btn_ecount);
			btn_ecount.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_LIGHT_SHADOW));
			btn_ecount.setText("전송");
			btn_ecount.setToolTipText("이카운트전송하기");
			btn_ecount.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N내보내기.png"));
		}
		
		composite_stack = new Composite(composite, SWT.NONE);
		composite_stack.setLayout(new StackLayout());
		composite_stack.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_stack.setBounds(0, 0, 64, 64);

		tableViewer_before = new GridTableViewer(composite_stack, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		tableViewer_before.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event) {
			}
		});
		table_before = tableViewer_before.getGrid();
		table_before.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_before.setLinesVisible(true);
		table_before.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_before.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_before.setHeaderVisible(true);
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// One GridColumn per column_before row. Columns 1 and 2 get their own left-aligned cell
		// renderer; the rest keep the centered style.
		for(int i=0;i<column_before.length;i++) {
			String[] column = column_before[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_before, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			if(i==1||i==2) {
				MyCellRenderer myCellRenderer  = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		tableViewer_before.setContentProvider(new MyContentProvider());
		tableViewer_before.setLabelProvider(new MyLableProvider_before());
		
		tableViewer_fail = new GridTableViewer(composite_stack, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		table_fail = tableViewer_fail.getGrid();
		table_fail.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		table_fail.setLinesVisible(true);
		table_fail.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		table_fail.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		table_fail.setHeaderVisible(true);
		
		MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
		myHeaderRender2.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender2.setFGC(SWT.COLOR_WHITE);

		for(int i=0;i<column_fail.length;i++) {
			String[] column = column_fail[i];
			GridColumn tableViewerColumn_x = new GridColumn(table_fail, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
			tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
			tableViewerColumn_x.setText(column[0]);
			// In the failure grid, columns 2 and 6 are left-aligned and 1, 4 and 5 are centered,
			// each with its own renderer instance.
			if(i==2||i==6) {
				MyCellRenderer myCellRenderer  = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.LEFT);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
			if(i==1||i==4||i==5) {
				MyCellRenderer myCellRenderer  = new MyCellRenderer();
				myCellRenderer.setColumnAlign(SWT.CENTER);
				tableViewerColumn_x.setCellRenderer(myCellRenderer);
			}
		}
		tableViewer_fail.setContentProvider(new MyContentProvider());
		tableViewer_fail.setLabelProvider(new MyLableProvider_fail());
		
		((StackLayout)composite_stack.getLayout()).topControl = table_before;
		composite_stack.layout();

		setBrandNameCheck();
						
		// Initial load; if no brand is selected, this shows the select-a-company message instead.
		getProdcutListByOption(cb_option.getSelectionIndex());
	}

	/**
	 * Adds every brand in the session list, in list order, with its display sequence, then passes
	 * index 1 to selectIdex; cb_brands already holds its placeholder item at index 0. Any
	 * exception, such as from reading the session list, is only printed.
	 */
	private void setBrandNameCheck() {
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for(BrandsDto list:contents ) {
				bcb_brands.add(list.getBrandnm(), list.getBrandcd(), list.getDspseq());
			}
			bcb_brands.selectIdex(1);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stops with a message when no brand is selected. Option 0 loads unregistered products; any
	 * other value loads failures for ProductMstDao.GUBUN_E. Input is set to null and the selection
	 * cleared before the new input, so no old selection survives. An empty result still sets the
	 * count to 0 before its message. Any exception is printed and its message shown in a dialog.
	 */
	private void getProdcutListByOption(int opt) {
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd==-1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		try {
			// Joins the configured application image path and the session image folder with a
			// backslash, for example "C:\img" and "A" give "C:\img\A".
			img_path = String.format("%s\\%s", YDMASessonUtil.getAppPath(YDMAProperties.getInstance().getAppProperty("Product.image.productImage")), YDMASessonUtil.getImageFolderName()); 
			if(opt==0) {
				EcountDao dao = new EcountDao();
				List<List<String>> contents = dao.getProdcutListSendToEcount(brandcd);
				tableViewer_before.setInput(null);
				tableViewer_before.getGrid().select(-1);
				tableViewer_before.setInput(contents);
				tableViewer_before.refresh();
				txt_count.setText(contents.size()+"");
				if(contents.size()==0) {
					MessageDialog.openInformation(getShell(), TITLE, "이카운트에 등록되지 않은 상품이 없습니다.");
				}				
			} else {
				EcountDao dao = new EcountDao();
				List<List<String>> contents = dao.getProdcutListSendFail(ProductMstDao.GUBUN_E, brandcd);
				tableViewer_fail.setInput(null);
				tableViewer_fail.getGrid().select(-1);
				tableViewer_fail.setInput(contents);
				tableViewer_fail.refresh();
				txt_count.setText(contents.size()+"");
				if(contents.size()==0) {
					MessageDialog.openInformation(getShell(), TITLE, "이카운트에 등록이 실패한 상품이 없습니다.");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		return;
	}

	/**
	 * Arrays are returned as they are and collections are converted to arrays; anything else,
	 * including null, gives an empty array, which is why setInput(null) shows an empty grid.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider{
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			}
			return new Object[0];
		}
	}
	
	class MyLableProvider_before extends LabelProvider implements ITableLabelProvider, ITableColorProvider{
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			// The row is cast to List<String> and columnIndex is used directly as the list index,
			// so a row shorter than the column count throws IndexOutOfBoundsException.
			List<String> rowContent = (List<String>) element;
			value =  rowContent.get(columnIndex);
			return value;
		}
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		public Image getColumnImage(Object element, int columnIndex) {
		     Image imgValue = null;
		     // Only column 2 has an image, loaded from img_path\value.jpg and trimmed: with
		     // img_path "C:\img\A" and value "P01" that is "C:\img\A\P01.jpg". A
		     // NullPointerException while loading leaves the cell without an image.
		     if(columnIndex==2) {
					List<String> rowContent = (List<String>) element;
					String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(columnIndex), ".jpg");
					
					try {
						imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
						YMDAResourceManager.dispose();
					} catch (NullPointerException e) {
						imgValue = null;
					}     
		     }   
		     return imgValue;
		}
	}

	class MyLableProvider_fail extends LabelProvider implements ITableLabelProvider, ITableColorProvider{
		public String getColumnText(Object element, int columnIndex) {
			String value = "";
			// Same lookup as the unregistered grid, over the seven failure columns.
			List<String> rowContent = (List<String>) element;
			value =  rowContent.get(columnIndex);
			return value;
		}
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}
		public Image getColumnImage(Object element, int columnIndex) {
		     Image imgValue = null;
		     // Same image lookup as the unregistered grid, also on column 2.
		     if(columnIndex==2) {
					List<String> rowContent = (List<String>) element;
					String SRC_FILE = String.format("%s\\%s%s", img_path, rowContent.get(columnIndex), ".jpg");
					
					try {
						imgValue = YMDAResourceManager.getImage(SRC_FILE.trim());
						YMDAResourceManager.dispose();
					} catch (NullPointerException e) {
						imgValue = null;
					}     
		     }   
		     return imgValue;
		}
	}
	/**
	 * Set to 0 at the start of each send, raised by sendProduct300 for each result marked "false"
	 * across all batches, and reported in the final message.
	 */
	int sendFailCnt=0;
	
	void sendToEcount() {
		try {
			
			host   = YDMAProperties.getInstance().getAppProperty("ftp.host");
			String jdbcurl   = YDMAProperties.getInstance().getAppProperty("jdbc.url");
			// When the JDBC URL does not contain the FTP host, the user must confirm, and
			// declining stops the send. If reading either property throws, the exception is
			// printed and the send goes on.
			if(!jdbcurl.contains(host)) {
				boolean flag = MessageDialog.openQuestion(getShell(), TITLE, "테스트환경에서는 이카운트 전송을 금지합니다.\n전송하시겠습니까?");
				if(!flag) return;
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
		try {
			AutomationDao dao = new AutomationDao();
			// When the first value of the API setting is "1", automatic sending is on and a manual
			// send is refused. A lookup error is printed and the send goes on.
			List<String> apiInfo = dao.checkEcountStockApi("YDWMEcountProductApi");
			if(apiInfo.get(0).equals("1")) {
				MessageDialog.openInformation(getShell(), TITLE, "이카운트전송기능이 자동으로 설정되어 있습니다.\n자동화설정에서 수동으로 변경후 실행해주세요.");
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		int optIdx = cb_option.getSelectionIndex();
		List<List<String>> contents = null;
		String sendMsg = null;
		// Only option 0 sets contents; the button handler calls this method only for that option.
		if(optIdx==0) {
			contents = (List<List<String>>) tableViewer_before.getInput();
			sendMsg  = "미등록 상품을 이카운트에 등록하시겠습니까?";
		}
		// With no rows in the grid, nothing is sent.
		if(contents.size()==0) {
			MessageDialog.openInformation(getShell(), TITLE, "등록할 상품목록이 없습니다.");
			return;
		}
		boolean flag = MessageDialog.openQuestion(getShell(), TITLE, sendMsg);
		if(!flag) return;
		
		try {
			sendFailCnt = 0;
			// Removes the image value at index 2 from every row in place, so the rows sent lack
			// it. These lists are the viewer's own input, and afterSendProduct replaces them
			// afterward.
			for(List<String> s : contents) s.remove(2); 
			// 배열의 크기를 체크하여 300개를 넘으면 나누어서 보낸다.
			int totalCount = contents.size();
			int packSize = 300;

			// Example with 650 rows: sendcount 2 and mod 50 give batches [0,300), [300,600) and
			// then [600,650). With 600 rows mod is 0 and no remainder batch is sent. Each batch is
			// copied into a new ArrayList. 300 rows or fewer go in one call.
			if(totalCount > packSize) {
				int sendcount    = totalCount/packSize;
				int mod          = totalCount%packSize;
				
				List<List<String>> cloneContents = null;
				int j=0;
				for(int i=0;i<sendcount;i++) {
					if(i==0) {
						cloneContents = new ArrayList<List<String>>(contents.subList(i, packSize));
						j = packSize;
					} else {
						int end = j+packSize;
						cloneContents = new ArrayList<List<String>>(contents.subList(j, end));
						j = end;
					}
					sendProduct300(cloneContents);
				}
				if(mod>0) {
					cloneContents = new ArrayList<List<String>>(contents.subList(j, totalCount));
					sendProduct300(cloneContents);
				}
			} else {
				sendProduct300(contents);
			}
				
			// An exception in any batch skips the remaining batches and this reload, and shows an
			// error dialog instead of the failure count.
			afterSendProduct(optIdx);

			String msg = "이카운트에 상품목록을 등록하였습니다.";
			if(sendFailCnt>0) {
				msg += "\n(이카운트 상품등록에 실패한 상품이 "+" [ "+sendFailCnt+" ] 건 있습니다.)";
			}
			MessageDialog.openInformation(getShell(), TITLE, msg);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		} 
	}
	
	/**
	 * Unlike getProdcutListByOption, this does not clear the selection or announce an empty list,
	 * and it passes exceptions up to the caller.
	 */
	public void afterSendProduct(int optIdx) throws Exception {
		int brandcd = bcb_brands.getSelectionValue();
		if(brandcd==-1) {
			MessageDialog.openInformation(getShell(), TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		if(optIdx==0) {
			EcountDao dao = new EcountDao();
			List<List<String>> contents = dao.getProdcutListSendToEcount(brandcd);
			tableViewer_before.setInput(contents);
			tableViewer_before.refresh();
			txt_count.setText(contents.size()+"");
		} else {
			EcountDao dao = new EcountDao();
			List<List<String>> contents = dao.getProdcutListSendFail(ProductMstDao.GUBUN_E, brandcd);
			tableViewer_fail.setInput(contents);
			tableViewer_fail.refresh();
			txt_count.setText(contents.size()+"");
		}
	}
		
	/**
	 * An empty list is skipped. For each result row, value 1 is printed, and value 0 equal to
	 * "false" counts one failure. The whole result goes to processEcountProductLog, which is not
	 * called when the result is empty.
	 */
	public void sendProduct300(List<List<String>> contents) throws Exception  {
		YDMAStringUtil.Print(" #############   보내는 상품  : "+contents.size());
		
		if(contents.size()>0) 
		{
			EcountDao dao = new EcountDao(); 
			List<List<String>> sendResult = dao.sendProductListToEcount(contents);
			if(sendResult.size()>0) {
				YDMAStringUtil.Print(" #############   받은 결과 상품  : "+sendResult.size());
				for(List<String> list : sendResult) {
					YDMAStringUtil.Print(list.get(1));
					if(list.get(0).equals("false")) sendFailCnt++;
				}
				dao.processEcountProductLog(sendResult);				
			}
		}
		
	}

	/**
	 * btn_refresh and lblNewLabel are assigned in the constructor.
	 */
	private Button btn_refresh;
	private Composite composite_2;
	private Label lblNewLabel;
	private Combo combo;
}
