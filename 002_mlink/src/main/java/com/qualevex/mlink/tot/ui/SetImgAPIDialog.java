/*
 * Shows the stored image-API credential records (cloud name, key, secret, usage limit, use flag,
 * site login) in a Nebula grid and manages them through ShopCommonDao. init() reloads the grid
 * from the DAO, and every path that adds, edits, deletes or bulk-replaces records ends by calling
 * it again. Usage percentages come from CloudinaryUsageService, but the grid asks for them only
 * while canViewUsage is true, which viewUsage() sets just around one refresh. Records can be
 * replaced from an Excel sheet, exported to a workbook, or used to log in to the Cloudinary site
 * through the shared IShopCommonLogin helper.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.ImageUpload.CloudinaryUsageService;
import com.qualevex.mlink.shop.common.ChromeExtention;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.CloudinaryApiInfoDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;
import com.qualevex.mlink.tot.data.excel.MyExcelManager;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.SneakyThrows;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFCellStyle;
import org.apache.poi.xssf.usermodel.XSSFColor;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;
import org.openqa.selenium.chrome.ChromeDriver;

/**
 * JFace dialog with absolute-positioned controls; its only button-bar button is Close, so its own
 * return code is never OK.
 */
public class SetImgAPIDialog extends CommandDialog {
	String TITLE = "이미지 API 설정";

	ShoppingMallManager opener = null;
	String dateFrom = null;
	String dateTo = null;
	String dateFrom2 = null;
	String dateTo2 = null;
	Button btn_noauto;

	/**
	 * The order in which getColumns() returns these entries fixes the grid column positions that
	 * getColumnText switches on (0 to 8).
	 */
	YDMAGridColumnList col_list = new YDMAGridColumnList();

	GridTableViewer gridTableViewer ;

	protected String copyValue;
	/**
	 * Captured once in the constructor and used by init() as the owner of the loading bar; the
	 * other handlers call getShell() each time instead.
	 */
	final Shell shell;

	private Grid grid;

	/**
	 * When true, getColumnText calls the usage service for every row it labels; viewUsage() turns
	 * it on for exactly one init() call.
	 */
	boolean canViewUsage = false;

	public SetImgAPIDialog(Shell parentShell, ShoppingMallManager opener) {
		super(parentShell);
		this.shell = getShell();
		this.opener = opener;
	}

	/**
	 * Field names given here are also matched by string in createDialogArea to choose each
	 * column's alignment.
	 */
	public void setGridColumns() {
		col_list.add(0, "SEQ", "SEQ", 50);
		col_list.add(1, "CLOUD_NAME", "CLOUD_NAME", 100);
		col_list.add(3, "API_KEY", "API_KEY", 120);
		col_list.add(4, "API_SECRET", "API_SECRET", 250);
		col_list.add(5, "사용율(%)", "사용율(%)", 100);
		col_list.add(6, "USE_LIMIT", "제한 사용율(%)", 100);
		col_list.add(7, "USE_YN", "사용유무(Y/N)", 100);
		col_list.add(8, "ID", "아이디", 150);
		col_list.add(9, "PW", "비밀번호", 150);
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setGridColumns();

		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true,
				1, 1));
		// With no layout, every child below is placed by its own setBounds values, which
		// getInitialSize is sized to hold.
		container.setLayout(null);

		Composite composite = new Composite(container, SWT.NONE);
		composite.setBounds(10, 10, 1127, 134);

		Button btn_addImgAPI = new Button(composite, SWT.NONE);
		btn_addImgAPI.setText("이미지 API 추가");
		btn_addImgAPI.setBounds(0, 5, 138, 33);
		btn_addImgAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
		btn_addImgAPI.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openSetImgAPIDetail_ADD();

			}
		});

		Button btn_modifyImgAPI = new Button(composite, SWT.NONE);
		btn_modifyImgAPI.setText("수정");
		btn_modifyImgAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N수정.png"));
		btn_modifyImgAPI.setBounds(144, 5, 73, 33);
		btn_modifyImgAPI.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				openSetImgAPIDetail_MODIFY();
			}
		});
		
		Button btn_deleteImgAPI = new Button(composite, SWT.NONE);
		btn_deleteImgAPI.setText("삭제");
		btn_deleteImgAPI.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		btn_deleteImgAPI.setBounds(223, 5, 73, 33);
		btn_deleteImgAPI.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Deletion runs only on a yes answer; deleteImgAPI then works on every selected
				// row, not just one.
				Boolean isYes = MessageDialog.openQuestion(getShell(), TITLE, "이미지 API를 삭제하시겠습니까?");	
				if(isYes) {
					deleteImgAPI();
				}
				
			}
		});

		Button btn_viewUsage = new Button(composite, SWT.NONE);
		btn_viewUsage.setText("사용율 조회");
		btn_viewUsage.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N미리보기.png"));
		btn_viewUsage.setBounds(858, 5, 110, 33);
		btn_viewUsage.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				viewUsage();
			}
		});

		Button btn_connectToCloudinary = new Button(composite, SWT.NONE);
		btn_connectToCloudinary.setText("이미지 API 사이트 접속");
		btn_connectToCloudinary.setBounds(974, 5, 153, 33);
		btn_connectToCloudinary.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Uses the login id and password stored on the selected record, not the API key.
				connectToCloudinary2();
			}
		});

		Button btn_excelUpload = new Button(composite, SWT.NONE);
		btn_excelUpload.setText("엑셀 업로드");
		btn_excelUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N업로드.png"));
		btn_excelUpload.setBounds(397, 5, 109, 33);
		btn_excelUpload.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				uploadExcel();
			}
		});

		Button btn_excelSave = new Button(composite, SWT.NONE);
		btn_excelSave.setText("엑셀저장");
		btn_excelSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N엑셀저장.png"));
		btn_excelSave.setBounds(302, 5, 89, 33);
		btn_excelSave.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				saveExcel();
			}
		});

		Composite composite_2 = new Composite(composite, SWT.NONE);
		composite_2.setBounds(0, 51, 583, 76);

		Label label = new Label(composite_2, SWT.NONE);
		label.setBounds(0, 20, 395, 15);
		label.setText(" - 이미지 API가 변경된 경우 반드시 엠링크를 재시작해 주시기 바랍니다.");
		label.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel = new Label(composite_2, SWT.NONE);
		lblNewLabel.setBounds(0, 40, 322, 15);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel.setText(" - 사용율 조회는 하루에 최대 10회까지 조회할 수 있습니다.");

		Label label_1 = new Label(composite_2, SWT.NONE);
		label_1.setBounds(0, 60, 367, 15);
		label_1.setText(" - 사이트 접속 시 구글 로그인은 수동으로 접속해주시기 바랍니다.");
		label_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));

		Label lblNewLabel_1 = new Label(composite_2, SWT.NONE);
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_1.setBounds(0, 0, 573, 15);
		lblNewLabel_1.setText(" - 이미지 API 설정은 API를 사용하는 쇼핑몰에 이미지를 원활하게 등록하기 위한 필수적인 기능입니다.");

		SashForm sashForm = new SashForm(container, SWT.NONE);
		sashForm.setBounds(10, 150, 1127, 662);

		// SWT.MULTI allows several rows to be selected; modify and site login reject that case,
		// while delete handles all of them.
		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);

		// Double-clicking a row takes the same path as the Modify button, including its
		// one-selection checks.
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			@Override
			public void doubleClick(DoubleClickEvent event) {
				openSetImgAPIDetail_MODIFY();
			}
		});

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			int alignment = SWT.NONE;
			// Numeric and short key columns are centred; API_SECRET, ID and PW fall to the else
			// branch and are left-aligned.
			if (col.getFiledName().equals("SEQ") || col.getFiledName().equals("CLOUD_NAME")
					|| col.getFiledName().equals("API_KEY") || col.getFiledName().equals("사용율(%)")
					|| col.getFiledName().equals("USE_LIMIT") || col.getFiledName().equals("USE_YN")) {
				alignment = SWT.CENTER;
			} else {
				alignment = SWT.LEFT;
			}
			tableViewerColumn_x.setAlignment(alignment);
			// A separate cell renderer per column carries that column's alignment, so one instance
			// cannot be shared like the header renderer.
			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(alignment);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}

		sashForm.setWeights(new int[] { 1 });
		// Providers must be set before init() calls setInput, or the viewer cannot turn the DAO
		// list into rows.
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		init();
		return container;
	}

	/**
	 * Reloads all records from the DAO under a loading bar; on any exception the trace is printed
	 * and the grid keeps whatever rows it already had.
	 */
	public void init() {

		try {
			try (IShopProgress loading = new ShopLoadingBar(shell);) {

				List<CloudinaryApiInfoDto> list = ShopCommonDao.get().getListCloudinaryApiInfo();
				
				// Clearing the input first drops all old rows, so each row is labelled again from
				// the new list, which is when canViewUsage is read.
				gridTableViewer.setInput(null);
				gridTableViewer.setInput(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Reloads the grid only when the detail dialog closes with OK; a cancel leaves the current
	 * rows as they are.
	 */
	private void openSetImgAPIDetail_ADD() {
		SetImgAPIDetailDialog dialog = new SetImgAPIDetailDialog(getShell(), this , "이미지 API 추가" , "ADD");
		int returnCode = dialog.open();
		if(returnCode == OK) {
			init();
		}		
		
	}
	
	/**
	 * Requires exactly one selected row, then reloads the grid only if the detail dialog returns
	 * OK.
	 */
	private void openSetImgAPIDetail_MODIFY() {

		if (grid.getSelection().length == 0) {
			openInfoDialog(TITLE, "수정할 이미지 API를 선택해주세요.");
			return;
		}
		if (grid.getSelection().length > 1) {
			openInfoDialog(TITLE, "하나의 API만 선택 후 수정을 진행해주세요.");
			return;
		}
		
		// Maps the grid row back to its record by position, which holds because no sorter or
		// filter reorders rows; selecting the third row gives index 2 and list.get(2).
		CloudinaryApiInfoDto item = ((List<CloudinaryApiInfoDto>) (gridTableViewer.getInput()))
				.get(grid.getSelectionIndex());
		if (item != null) {

			SetImgAPIDetailDialog dialog = new SetImgAPIDetailDialog(getShell(), this , "이미지 API 수정" , item ,"MODIFY");
			int returnCode = dialog.open();
			if(returnCode == OK) {
				init();
			}
			
			
		} else {
			openInfoDialog(TITLE, "선택된 정보가 존재하지 않습니다.");
		}

	}
	
	/**
	 * Arrays are returned as they are, collections are copied into an array, and anything else,
	 * including the null set by init(), yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>)inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}

	/**
	 * Builds a usage service from the record's own cloud name, key and secret on every call; an
	 * empty result counts as 0.0, while -1 passes through and is shown as unavailable.
	 */
	private double getUsage(CloudinaryApiInfoDto dto) {
		double percent = 0;
		CloudinaryUsageService changeUse = new CloudinaryUsageService(dto.getCloudname(), dto.getApikey(), dto.getApisecret());
		percent = (double) changeUse.getUsagePercentage().orElse(0.0);
		return percent;
	}

	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {

			CloudinaryApiInfoDto dto = (CloudinaryApiInfoDto) element;
			
			String value = "";
			// Indexes of 9 or more get an empty string, matching the nine columns built from
			// col_list.
			if(columnIndex < 9) {
				switch(columnIndex) {
				case 0:
					String seq = dto.getSeq();
		            if (seq != null && !seq.isEmpty()) {
		                value = seq;
		            }
					break;
				case 1:
					String cloudName = dto.getCloudname();
		            if (cloudName != null && !cloudName.isEmpty()) {
		                value = cloudName;
		            }
					break;
				case 2:
					String apiKey = dto.getApikey();
		            if (apiKey != null && !apiKey.isEmpty()) {
		                value = apiKey;
		            }
					break;
				case 3:
					String apiSecret = dto.getApisecret();
		            if (apiSecret != null && !apiSecret.isEmpty()) {
		                value = apiSecret;
		            }
					break;
				case 4:
					// Outside a usage query this column is left blank, so an ordinary refresh
					// after add, modify or delete makes no usage calls.
					if(canViewUsage) {
						Double percent = getUsage(dto);
						if(percent == -1) {
							value = "사용불가";
						}else {
							// Pattern "###.##" keeps at most two decimals and drops trailing
							// zeros: 40.0 shows as "40" and 37.456 as "37.46".
							DecimalFormat df = new DecimalFormat("###.##");
							value = df.format(percent);
						}
					}else {
						value = "";
					}
					break;
				case 5:
					int useLimit = dto.getUse_limit();
		            // A limit of 0 is treated as unset and shown blank rather than as "0".
		            if (useLimit != 0) {
		                value = String.valueOf(useLimit);
		            }
					break;
				case 6:
					String useYn = dto.getUse_yn();
		            if (useYn != null && !useYn.isEmpty()) {
		                value = useYn;
		            }
					break;
				case 7:
					String id = dto.getId();
		            if (id != null && !id.isEmpty()) {
		                value = id;
		            }
					break;
				case 8:
					String pw = dto.getPw();
		            if (pw != null && !pw.isEmpty()) {
		                // The grid shows only bullets of the same length, never the stored
		                // password text.
		                value = maskPassword(pw);
		            }
					break;
				}
			}
			
			return value;
		}

		/**
		 * Both colour methods return null, so every cell keeps the grid's default colours.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			CloudinaryApiInfoDto dto = (CloudinaryApiInfoDto) element;
			return bgColor;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			Color bgColor = null;
			CloudinaryApiInfoDto dto = (CloudinaryApiInfoDto) element;
			return bgColor;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {

			return null;
		}
	}
	
	/**
	 * Deletes each selected record by its numeric SEQ and reports the summed row counts; three
	 * selected rows each returning 1 give a message of 3.
	 */
	private void deleteImgAPI() {
		  int result = 0;
		  try {
			  GridItem[] items = gridTableViewer.getGrid().getSelection();
			    if (items.length == 0) {
			        MessageDialog.openInformation(getShell(), TITLE, "항목을 선택하신 후에 삭제를 진행하여 주시기 바랍니다." );
			        return;
			    }
			    for(GridItem item : items) {
			    	CloudinaryApiInfoDto dto = (CloudinaryApiInfoDto)item.getData();
			    	if(dto != null) {
			    		// A SEQ that is not an integer throws here; the exception is only printed,
			    		// no message appears, and records already deleted in this loop stay
			    		// deleted.
			    		int seq = Integer.parseInt(dto.getSeq());
			    		result = result + ShopCommonDao.get().deleteCloudinaryApiInfo(seq);	
			    	}
			    }
			    MessageDialog.openInformation(getShell(), TITLE, String.format("%s건이 정상적으로 삭제되었습니다." , result));  
			    init();
		  }catch(Exception e) {
			  e.printStackTrace();
		  }
	}
	
	/**
	 * Lets checked exceptions escape without a throws clause; most work is inside its own try
	 * block, which shows errors in a dialog instead.
	 */
	@SneakyThrows
	private void uploadExcel() {
		// Upload replaces the whole table, so the user must confirm before a file is even chosen.
		if(!questionDialog(TITLE, "엑셀 파일을 업로드하면 기존에 등록된 모든 데이터가 삭제되고,\n업로드된 파일의 내용으로 새로 저장됩니다.\n\n계속 진행하시겠습니까?")) {
			return;
		}
		// 파일 선택 대화상자 생성
        FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSelectionDialog();
        String filePath = fileSelectionDialog.open();

        // 사용자가 파일을 선택하지 않은 경우 반환
        if (filePath == null) return;
        
        try (IShopProgress loading = new ShopLoadingBar(getShell());){
        	// Excel 데이터 관리자 생성 및 데이터 로딩
	        MyExcelManager readExcelManager = MyDataManagerFactory.createExcelManager(filePath);
	        readExcelManager.loadData();

	        // 시트 내용 가져오기
	        List<List<String>> sheetContents = readExcelManager.getSheetContents(0, 2);

	        // 데이터를 저장할 리스트 준비
	        List<CloudinaryApiInfoDto> items = new ArrayList<>();
	        for(List<String> list : sheetContents) {
	        	// Short rows are padded to nine cells so the get calls for indexes 0 to 8 below
	        	// cannot run off the end.
	        	while (list.size() < 9) {
	        		list.add("");
	        	}
	        	CloudinaryApiInfoDto dto = new CloudinaryApiInfoDto();
	        	dto.setSeq(list.get(0).toString());
	        	dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno());
	        	dto.setCloudname(list.get(1).toString());
	        	dto.setApikey(list.get(2).toString());
	        	dto.setApisecret(list.get(3).toString());
	        	// A blank or non-numeric limit throws here, which aborts the whole upload before
	        	// the table is cleared and lands in the error dialog.
	        	dto.setUse_limit(Integer.valueOf(list.get(5).toString()));  // 숫자 형변환
	        	dto.setUse_yn(list.get(6).toString());
	        	dto.setId(getSafe(list , 7));
	        	dto.setPw(getSafe(list , 8));
	        	
	        	// Rows missing a cloud name, key or secret, or with a limit of 0, are skipped
	        	// without any message, so the reported count can be lower than the sheet's row
	        	// count.
	        	if(!dto.getCloudname().equals("") && !dto.getApikey().equals("") 
	        			&& !dto.getApisecret().equals("")
	        			&& dto.getUse_limit() != 0) {
	        		items.add(dto);
	        	}
	        }
	        // Snapshot taken before clearing so the old records can be written back if the new
	        // insert fails.
	        List<CloudinaryApiInfoDto> previous = ShopCommonDao.get().getListCloudinaryApiInfo();
	        int result1 = ShopCommonDao.get().clearCloudinaryApiInfo();
        	int result2;
        	// If the insert throws, the table is cleared and refilled from the snapshot and the
        	// original error is rethrown; a failure during that restore propagates instead.
        	try {
        		result2 = ShopCommonDao.get().setCloudinaryApiInfo(items);
        	} catch (Exception insertError) {
        		// 등록 실패 시 기존 데이터 복원
        		ShopCommonDao.get().clearCloudinaryApiInfo();
        		ShopCommonDao.get().setCloudinaryApiInfo(previous);
        		throw insertError;
        	}
        	
        	// result1 is the number of rows cleared and result2 the number inserted, for example 4
        	// removed and 3 added when one sheet row was filtered out.
        	MessageDialog.openInformation(getShell(), "api구성", String.format("%s건 삭제 후 %s건 등록했습니다." , result1 , result2));
        	init();
        } catch (Exception e) {
            MessageDialog.openError(getShell(), TITLE, "오류가 발생하였습니다. \n" + e.getMessage());
            e.printStackTrace();
        } 
	}
	
	/**
	 * Returns the cell trimmed, or "" when it is null or empty; only id and password are trimmed,
	 * the other fields are stored as read.
	 */
	private String getSafe(List<String> list , int index) {
		
	    if (list.get(index) == null || list.get(index).equals("")){
	        return "";
	    }
	    String val = list.get(index);
	    return (val != null) ? val.trim() : "";
	}
	
	
	/**
	 * Cancelling the save dialog returns null and nothing is written; export errors are shown with
	 * their message.
	 */
	private void saveExcel() {
		// 파일 저장용 FileDialog 생성
	    FileDialog fileSelectionDialog = MyDataManagerFactory.createExcelFileSaveDialog();
	    String fileSavePath = fileSelectionDialog.open();

	    // 사용자가 파일을 선택하지 않은 경우 반환
	    if (fileSavePath == null) {
	        return;
	    }
		try {
	        // 파일 저장 경로를 인자로 넘김
			printApiList_1(fileSavePath);
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openError(getShell(), TITLE, e.getMessage());
		}
	}
	// 이미지 API 목록 엑셀 출력
	private int printApiList_1(String fileSavePath) throws Exception {

		String newfile = fileSavePath;
		String[] prod11stmst_name = {
			    "SEQ", "CLOUD_NAME", "API_KEY", "API_SECRET",
			    "사용율(%)", "제한사용율(%)", "사용유무(Y/N)",
			    "아이디", "비밀번호"
			};

		XSSFWorkbook workbook = new XSSFWorkbook();

		XSSFColor color_pass = new XSSFColor();
		color_pass.setIndexed(IndexedColors.GREY_40_PERCENT.getIndex());

		// Header style: grey solid fill with wrapping, applied as the default style of the
		// 100-point-high header row.
		XSSFCellStyle cs_center = workbook.createCellStyle();
		cs_center.setAlignment(HorizontalAlignment.LEFT);
		cs_center.setFillForegroundColor(color_pass);
		cs_center.setFillPattern(FillPatternType.SOLID_FOREGROUND);
		cs_center.setWrapText(true); // 자동 줄바꿈

		// 시트 생성
		Sheet prodmanager = workbook.createSheet("이미지 관리 OPEN API 정보");

		if (prodmanager == null) {
			return -1;
		}
		
		XSSFCellStyle cs_wrap = workbook.createCellStyle();
		cs_wrap.setWrapText(true); // 자동 줄바꿈

		// Row 생성 (첫번째 데이터 헤더 부분)
		Row row_head2 = prodmanager.createRow(1);
		row_head2.setHeightInPoints(100);
		row_head2.setRowStyle(cs_center);

		// 헤더 Row에 출력할 컬럼 수만큼 셀 생성
		for (int i = 0; i < prod11stmst_name.length; i++) {
			Cell cell = row_head2.createCell(i);
			cell.setCellValue(prod11stmst_name[i]);

			if (i == 0) {
				// Widths are in 1/256ths of a character, so 1000 is about four characters wide and
				// 8000 about thirty-one.
				prodmanager.setColumnWidth(i, 1000);
			}else if(i == 1) {
				prodmanager.setColumnWidth(i, 3000);
			}else if(i == 2) {
				prodmanager.setColumnWidth(i, 4000);
			} else if(i == 3) {
				prodmanager.setColumnWidth(i, 8000);
			} else if(i == 4) {
				prodmanager.setColumnWidth(i, 3000);
			} else if(i == 5) {
				prodmanager.setColumnWidth(i, 4000);
			} else if(i == 6) {
				prodmanager.setColumnWidth(i, 5000);
			} else if(i == 7) {
				prodmanager.setColumnWidth(i, 5000);
			} else if(i == 8) {
				prodmanager.setColumnWidth(i, 5000);
			}
		}
		
		
		try {
			
	    	int rowIdx = 2;
	    	
	    	List<CloudinaryApiInfoDto> cloudinaryInfos = ShopCommonDao.get().getListCloudinaryApiInfo();
	    	
	        for(CloudinaryApiInfoDto dto : cloudinaryInfos) {
	        	
	        	 // Usage is fetched for every record during export, not only after viewUsage, so
	        	 // saving makes one usage call per record.
	        	 CloudinaryUsageService changeUse = new CloudinaryUsageService(dto.getCloudname(), dto.getApikey(), dto.getApisecret());
	             double percent = (double) changeUse.getUsagePercentage().orElse(0.0);
	             DecimalFormat df = new DecimalFormat("###.##");
	             
	        	 Row row = prodmanager.createRow(rowIdx);
	             Cell cell = null;
	        	
	            for (int i = 0; i < prod11stmst_name.length; i++) {
	                String value;
	                
	                if(i == 0) {
	                	cell = row.createCell(i);
	                	value = dto.getSeq();
		                cell.setCellValue(value);
	                } else if(i == 1) {
		                cell = row.createCell(i);
		                value = dto.getCloudname();
		                cell.setCellValue(value);
		            }
	                else if(i == 2) {
		                cell = row.createCell(i);
		                value = dto.getApikey();
		                cell.setCellValue(value);
		            }
	                else if(i == 3) {
		                cell = row.createCell(i);
		                value = dto.getApisecret();
		                cell.setCellValue(value);
		            }
	                else if(i == 4) {
		                cell = row.createCell(i);
		                // The percentage is written as formatted text with the same "###.##"
		                // pattern as the grid, and -1 is written as "-1" rather than the grid's
		                // unavailable label.
		                value = df.format(percent);
		                cell.setCellValue(value);
		            }
	                else if(i == 5) {
		                cell = row.createCell(i);
		                value = String.valueOf(dto.getUse_limit());
		                cell.setCellValue(value);
		            }
	                else if(i == 6) {
		                cell = row.createCell(i);
		                value = dto.getUse_yn();
		                cell.setCellValue(value);
		            }
	                else if(i == 7) {
		                cell = row.createCell(i);
		                value = dto.getId();
		                cell.setCellValue(value);
		            }
	                else if(i == 8) {
		                cell = row.createCell(i);
		                value = dto.getPw();
		                cell.setCellValue(value);
		            }
	            }
	            
	            rowIdx++;
	        }

		}catch (Exception e) {
			e.printStackTrace();
		}

		FileOutputStream fileOut = new FileOutputStream(newfile);
		workbook.write(fileOut);
		fileOut.close();

		boolean retVal = MessageDialog.openQuestion(getShell(), TITLE, "이미지 관리 API 관리 양식을 엑셀로 저장하였습니다. 파일을 여시겠습니까?");
		if(retVal) {
			// Desktop.edit opens the saved file in the system's associated editing program.
			Desktop.getDesktop().edit(new File(fileSavePath));
		}
		return 0;
	}

	private void connectToCloudinary1() {
		try {
			openCloudinaryLoginPage(false); 
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Needs exactly one selected record that has both a login id and a password before handing
	 * them to the shared login routine.
	 */
	private void connectToCloudinary2() {
		if (grid.getSelection().length == 0) {
			openInfoDialog(TITLE, "사이트 접속할 이미지 API를 선택해주세요.");
			return;
		}
		if (grid.getSelection().length > 1) {
			openInfoDialog(TITLE, "하나의 이미지 API만 선택 후 사이트 접속을 진행해주세요.");
			return;
		}
		
		CloudinaryApiInfoDto item = ((List<CloudinaryApiInfoDto>) (gridTableViewer.getInput()))
				.get(grid.getSelectionIndex());
		if (item != null) {
			
			if(item.getId() == null || item.getId().equals("")){
				openInfoDialog(TITLE, "입력된 아이디가 없습니다.");
				return;
			}
			if(item.getPw() == null || item.getPw().equals("")) {
				openInfoDialog(TITLE, "입력된 비밀번호가 없습니다.");
				return;
			}
			
			try {
				// The anonymous implementation overrides nothing, so login runs the interface's
				// own default code with the "cloudinary" target.
				IShopCommonLogin ishopCommonLogin = new IShopCommonLogin() { };
				ishopCommonLogin.login(item.getId(), item.getPw(), "cloudinary", false , "" , "" , "");
			}catch(Exception e) {
				e.printStackTrace();
			}
			
		}else {
			openInfoDialog(TITLE, "선택된 정보가 존재하지 않습니다.");
			return;
		}

	}

	/**
	 * Takes a driver from the ChromeExtention singleton and opens the Cloudinary login page; on
	 * success the driver is returned still open, and on failure it is closed, quit and the error
	 * rethrown wrapped.
	 */
	private ChromeDriver openCloudinaryLoginPage(boolean headless) throws Exception {
	    // 1. 크롬 드라이버 가져오기 및 페이지 열기
	    ChromeDriver driver = ChromeExtention.getInstace().getDriver(headless);
	    
	    try {
	        String URL = "https://cloudinary.com/users/login";
	        driver.get(URL);
	        
	        // 2. 성공 시 드라이버 반환 (닫지 않음!)
	        return driver;
	        
	    } catch (Exception e) {
	        // 3. 실패 시에만 드라이버 종료
	        try {
	            driver.close();
	            driver.quit();
	        } catch (Exception ignored) {
	            // 종료 시 오류 무시
	        }
	        throw new Exception("Cloudinary 로그인 페이지 열기 실패", e);
	    }
	}

	/**
	 * Asks for confirmation, then turns the flag on for one synchronous init() so each row's label
	 * queries usage, and turns it off again so later refreshes leave the column blank.
	 */
	private void viewUsage() {
		if(!questionDialog(TITLE, "사용량은 하루 최대 10회까지 조회할 수 있습니다. \n"
				+ "현재 기능은 등록된 모든 API를 한 번에 조회하므로, API 개수가 많은 경우에는 \n"
				+ "[추가] 또는 [수정] 화면에서 [API 설정 검증]을 통해 확인해주세요. \n"
				+ "\n"
				+ "계속 진행하시겠습니까?")) return;
		
		canViewUsage = true;
		init();
		canViewUsage = false;
	}
	
	Button btn_ok = null;
	Button btn_cancel = null;

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a Close button is created; it carries CANCEL_ID, so the dialog itself never returns
		// OK.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size large enough for the absolutely placed controls, whose bounds reach x 1137
		// and y 812.
		return new Point(1169, 925);
	}
	
	/**
	 * Returns one "●" per character, so "abc1" becomes "●●●●"; null or empty input gives an empty
	 * string.
	 */
	private String maskPassword(String pw) {
	    if (pw == null || pw.isEmpty()) {
	        return ""; // null 또는 빈 값은 빈 문자열로 반환
	    }
	    
	    StringBuilder sb = new StringBuilder();
	    for(int i = 0; i < pw.length(); i++) {
	        sb.append('\u25CF'); // 글자 수만큼 '●' 문자 추가
	    }
	    return sb.toString();
	}

}
