/*
 * Shows a dialog with five checkboxes, all selected at the start, that choose which reference
 * tables to refresh from a remote HTTP API into the connected database. On OK, okPressed rejects
 * an empty selection and then calls updateExecute. updateExecute shows a Swing progress window and
 * runs the chosen refresh methods in a fixed order: category map, per-shop categories, attribute
 * types, attribute items, then per-shop attribute values. Each refresh method pages through a JSON
 * endpoint starting at page 0, merges the pages and passes the combined rows to ShopCommonDao in
 * one call. The steps share the updateFailed flag: a step that fails inside its own try sets it
 * without stopping later steps, and updateExecute reads it at the end to pick an error or a
 * success message.
 */
package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.data.dao.ShoppingMallDao;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopDBUpdateDetail extends CommandDialog {
	/**
	 * Serves as the shell title in configureShell and as the title of every message box this
	 * dialog opens.
	 */
	public String TITLE = "DB 최신화 매니저"; 
	ShopTaskManager opener;
	Button button_save;
	private Composite composite_1;
	private Composite composite_2;
	private Composite composite_3;
	private Composite composite_4;
	private Composite composite_5;
	private Button btn_chk1;
	private Button btn_chk2;
	private Button btn_chk3;
	private Button btn_chk4;
	private Button btn_chk5;
	private Button btnCancel;
	/**
	 * Reset to false at the start of each updateExecute and set to true by any step's catch block;
	 * the finally block of updateExecute reads it to choose the closing message.
	 */
	private boolean updateFailed;

	/**
	 * @wbp.parser.constructor
	 */
	public ShopDBUpdateDetail(Shell shell, ShopTaskManager opener) {
		super(shell);
		// Gives the dialog a close button, a title bar and a resizable border, with no minimize or
		// maximize.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		// Seven columns with no equal widths; rows are padded with empty labels so that each
		// checkbox composite sits after two blank cells and spans the remaining five (2 + 5 = 7).
		composite.setLayout(new GridLayout(7, false));
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 253;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 7, 1));
		lblNewLabel.setText("현재 접속하신 DB서버의 카테고리, 상품고시정보를 최신화합니다.");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1));
		lblNewLabel_1.setText("\n\u203B \uC1FC\uD551\uBAB0\uBCC4 \uCE74\uD14C\uACE0\uB9AC\uB294 \uC218 \uBD84\uC774 \uC18C\uC694\uB420 \uC218 \uC788\uC2B5\uB2C8\uB2E4.");
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_1_1 = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 7, 1);
		gd_lblNewLabel_1_1.widthHint = 373;
		gd_lblNewLabel_1_1.heightHint = 81;
		lblNewLabel_1_1.setLayoutData(gd_lblNewLabel_1_1);
		lblNewLabel_1_1.setText("\n\n\n적용할 항목을 선택하십시오.");
		lblNewLabel_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);	
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_6 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_6.widthHint = 30;
		lblNewLabel_6.setLayoutData(gd_lblNewLabel_6);
		lblNewLabel_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_7 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_7.widthHint = 30;
		lblNewLabel_7.setLayoutData(gd_lblNewLabel_7);
		lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_9.widthHint = 30;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		lblNewLabel_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		composite_3 = new Composite(composite, SWT.NONE);
		GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_composite_3.widthHint = 387;
		composite_3.setLayoutData(gd_composite_3);
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// This inner grid also has seven columns, so the checkbox plus the six empty labels below
		// fill exactly one row of it.
		composite_3.setLayout(new GridLayout(7, false));
		
		btn_chk1 = new Button(composite_3, SWT.CHECK);
		btn_chk1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_chk1.setText("대표카테고리 - 쇼핑몰별 카테고리 맵핑정보");
		// Every checkbox starts selected, so pressing OK without changes runs all five refresh
		// steps.
		btn_chk1.setSelection(true);
		btn_chk1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		// These two blank cells open the next row of the outer grid before composite_2 takes its
		// five-column span.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		composite_2 = new Composite(composite, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_composite_2.widthHint = 389;
		composite_2.setLayoutData(gd_composite_2);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_2.setLayout(new GridLayout(1, false));
		
		btn_chk2 = new Button(composite_2, SWT.CHECK);
		GridData gd_btn_order = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_order.widthHint = 315;
		btn_chk2.setLayoutData(gd_btn_order);
		btn_chk2.setText("쇼핑몰별 카테고리(환경설정과 동일)");
		btn_chk2.setSelection(true);
		btn_chk2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_composite_1.widthHint = 385;
		gd_composite_1.heightHint = 27;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_1.setLayout(new GridLayout(1, false));
		
		btn_chk3 = new Button(composite_1, SWT.CHECK);
		btn_chk3.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_chk3.setText("쇼핑몰 상품고시 - 유형");
		btn_chk3.setSelection(true);
		btn_chk3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		composite_4 = new Composite(composite, SWT.NONE);
		GridData gd_composite_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_composite_4.widthHint = 388;
		composite_4.setLayoutData(gd_composite_4);
		composite_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_4.setLayout(new GridLayout(1, false));
		
		btn_chk4 = new Button(composite_4, SWT.CHECK);
		btn_chk4.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_chk4.setText("쇼핑몰 상품고시 - 유형별 항목");
		btn_chk4.setSelection(true);
		btn_chk4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		composite_5 = new Composite(composite, SWT.NONE);
		GridData gd_composite_5 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1);
		gd_composite_5.widthHint = 387;
		composite_5.setLayoutData(gd_composite_5);
		composite_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_5.setLayout(new GridLayout(1, false));
		
		btn_chk5 = new Button(composite_5, SWT.CHECK);
		btn_chk5.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_chk5.setText("쇼핑몰 상품고시 - 유형별 항목별 선택값");
		btn_chk5.setSelection(true);
		btn_chk5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);

		// JFace places the returned container above the button bar built in
		// createButtonsForButtonBar.
		return container;
	}
	
	@Override
	protected void okPressed() {
		// The selections are read here, while the widgets still exist, because super.okPressed
		// below closes the dialog.
		boolean chk1 = btn_chk1.getSelection();
		boolean chk2 = btn_chk2.getSelection();
		boolean chk3 = btn_chk3.getSelection();
		boolean chk4 = btn_chk4.getSelection();
		boolean chk5 = btn_chk5.getSelection();
		// When nothing is checked, an information box is shown and the method returns before
		// super.okPressed, so the dialog stays open for another choice.
		if(!chk1 && !chk2 && !chk3 && !chk4 && !chk5) {
			MessageDialog.openInformation(getShell(), TITLE,  "1개 이상의 최신화항목을 선택하십시오.");
			return;
		}

		// Runs synchronously and reports its own outcome; super.okPressed is then called whether
		// or not the update failed, so the dialog always closes after a run.
		updateExecute(chk1, chk2, chk3, chk4, chk5);//최신화 작업 실행
		super.okPressed();
	}

	//최신화 작업 실행
	private void updateExecute(boolean chk1, boolean chk2, boolean chk3, boolean chk4, boolean chk5) {
		// A separate Swing window serves as the progress display; its title is replaced at the
		// start of each step below.
		JFrame frame = new JFrame("데이터베이스를 최신화 하는 중입니다. 잠시만 기다려주세요");
		// Clicking the window's close button does nothing, so the window cannot be dismissed while
		// the steps run; it is hidden in the finally block instead.
		frame.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		URL imageIconS = null;
		imageIconS = getClass().getResource("/icons/MLink16_red.png");
		ImageIcon imgicon = new ImageIcon(imageIconS);
		frame.setIconImage(imgicon.getImage());
		JProgressBar bar = new JProgressBar();
		Container container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		
		// 프레임 크기 설정
		frame.setSize(570, 80);
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		// Centres the 570×80 window by subtracting half its size from the screen centre; on a
		// 1920×1080 screen it is placed at (960 − 285, 540 − 40) = (675, 500).
		frame.setLocation(screen.width / 2 - 285,
				screen.height / 2 - 40);
		frame.setVisible(true);
		// Cleared here so that a failure from an earlier run does not carry into this one.
		updateFailed = false;
		try
		{
		// Each step receives Check 0 and the same bar, so each one sets its own maximum and counts
		// its values again from 0.
		if(chk1) {
			frame.setTitle("카테고리Map를 최신화 하는 중입니다. 잠시만 기다려주세요");
			getCategoryMapSetting(0, bar);
		}
		if(chk2){
			frame.setTitle("쇼핑몰 카테고리를 최신화 하는 중입니다. 잠시만 기다려주세요");
			getMallCategorySetting(0, bar);
		}
		if(chk3) {
			frame.setTitle("쇼핑몰 속성정보 유형을 최신화 하는 중입니다. 잠시만 기다려주세요");
			getProdAttrSetting(0, bar);
		}
		if(chk4) {
			frame.setTitle("쇼핑몰 상품속성 유형별 항목을 최신화 하는 중입니다. 잠시만 기다려주세요");
			getProdAttrNMSetting(0, bar);
		}
		if(chk5) {
			frame.setTitle("쇼핑몰별 상품속성을 최신화 하는 중입니다. 잠시만 기다려주세요");
			getShopAttrInfoSetting(0, bar);
		}
		}catch(Exception e) {
			// Only exceptions that escape a step's own try land here, such as one from the
			// ShoppingMallDao constructor; unlike the per-step catches, this one skips every
			// remaining step.
			e.printStackTrace();
			updateFailed = true;
		}
		finally {
		frame.setVisible(false);
		// Runs after both success and failure, so exactly one message box follows each run.
		if(updateFailed) {
			MessageDialog.openError(getShell(), TITLE,  "데이터베이스 최신화 중 오류가 발생했습니다.");
		} else {
			MessageDialog.openInformation(getShell(), TITLE,  "데이터베이스를 최신화 했습니다.");
		}
		}
	}
	
	//대표카테고리 - 쇼핑몰별 매핑정보 최신화 작업
	protected void getCategoryMapSetting(int Check, JProgressBar bar) {
		// Check is the first progress value; callers pass 0.
		try {
			Map<Integer, ShopCateDto> response = new HashMap<Integer, ShopCateDto>();
			// Page 0 is always fetched first, and its total_page and total_count decide the rest;
			// a non-numeric value in either makes Integer.parseInt throw, which the catch below
			// turns into updateFailed.
			ShopCateDto dto = ShopCommonDao.get().getCategoryMapAPI(0);
			// With Check 0, any non-negative total_page passes this test, so the bar maximum
			// becomes the page count.
			if(Integer.parseInt(dto.getTotal_page())>=(Check)) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			// When total_count is 0, nothing is merged or written, and the stored category map is
			// left as it was.
			if(Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);
				// Further pages are fetched only when total_page is above 1, and the loop runs
				// to total_page - 1, as pages count from 0. For example, with total_page 3 it
				// requests pages 1 and 2 after page 0, and the bar is given values 0 and 1 out of a
				// maximum of 3.
				if(Integer.parseInt(dto.getTotal_page()) > 1) {
				for(int i=1; i<Integer.parseInt(dto.getTotal_page()); i++) {
					ShopCateDto item;
					item = ShopCommonDao.get().getCategoryMapAPI(i);
					response.put(i, item);
					if(Integer.parseInt(dto.getTotal_page()) >= (Check)) {
						bar.setValue(Check);
						bar.setStringPainted(true);
					}
					Check++;
				}
			}
			// Rows from every fetched page are merged into one list, so the DAO receives a single
			// call per step.
			List<ShopCateDto.CategoryMapList> catlist = new ArrayList<ShopCateDto.CategoryMapList>(); 
			for(Integer integer : response.keySet() ) {
				 int key = integer.intValue();
				 ShopCateDto resDto = response.get(key);
				 catlist.addAll(resDto.getCategoryMapList());
			}
			// Reached only when every page fetched without throwing; if any page request fails,
			// nothing from this step is written.
			ShopCommonDao.get().setCategoryMapInsertNUpdate(catlist);
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateFailed = true;
		}
	}

	//쇼핑몰 카테고리 최신화 작업
	protected void getMallCategorySetting(int Check, JProgressBar bar) {
		List<List<String>> contents = new ArrayList<List<String>>();
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
				// Each returned row stands for one shop, and the argument is passed as the filter
				// that selects which shops are included.
				contents = dao.getDealTradeList("거래중");
				for (List<String> list : contents) {
					// Progress here counts shops, not pages: the maximum is the number of shops
					// and the value is the index before the increment, so 4 shops give values 0,
					// 1, 2 and 3 out of 4.
					if (contents.size() >= (Check)) {
						bar.setMaximum(contents.size());
						bar.setValue(Check);
						bar.setStringPainted(true);
					}
					Check++;
					// The shop code is taken from column index 1 of the row; a row with fewer than
					// two entries throws, and the catch below ends the loop for every shop that
					// remains.
					String shopcd = list.get(1);
					Map<Integer, ShopCateDto> response = new HashMap<Integer, ShopCateDto>();
					ShopCateDto dto = getShopCategorysAPI(0, shopcd);
					if(Integer.parseInt(dto.getTotal_count()) > 0) {
						response.put(0, dto);
						if(Integer.parseInt(dto.getTotal_page()) > 1) {
							// Pages 1 to total_page − 1 of the same shop are fetched without
							// progress updates, because the bar here tracks shops.
							for(int i=1; i<Integer.parseInt(dto.getTotal_page()); i++) {
								ShopCateDto item;
								item = getShopCategorysAPI(i, shopcd);
								response.put(i, item);
							}
						}
						List<ShopCateDto.MallCategoryList> catlist = new ArrayList<ShopCateDto.MallCategoryList>(); 
						for(Integer integer : response.keySet() ) {
							 int key = integer.intValue();
							 ShopCateDto resDto = response.get(key);
							 catlist.addAll(resDto.getMallCategoryList());
						}
						
						// The shop's existing categories are deleted only after all of its pages
						// have been fetched, and only when total_count is above zero. A shop whose
						// API reports zero keeps its old rows, and a shop whose fetch or insert
						// throws keeps its old rows (the delete and the insert are one transaction).
						ShopCommonDao.get().replaceShopCategorys(catlist, shopcd);
					}
				}
				
		}catch(Exception e) {
			// Because the try wraps the whole loop, one failing shop stops the loop; shops handled
			// before it keep their newly written categories.
			e.printStackTrace();
			updateFailed = true;
		}
	}
	/**
	 * Requests one page of one shop's categories with a GET and a new OkHttpClient on each call,
	 * then reads the body as a string and maps it onto ShopCateDto. An IOException from the call
	 * or from parsing goes to the caller, whose catch sets updateFailed.
	 */
	private ShopCateDto getShopCategorysAPI(int idx, String shopcd) throws IOException {
		String url = String.format("http://api.shopsync.example:8080/api/v1/searchMallCategory?shopcd=%s&page=%s", shopcd, idx);
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		Request request = new Request.Builder().url(url).method("GET", null).addHeader("Content-Type", "application/json").build();
		Response response = client.newCall(request).execute();

		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
				// Turning off failure on unknown properties lets the JSON carry fields that
				// ShopCateDto does not declare without the parse throwing.
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopCateDto.class);
	}

	//쇼핑몰 속성정보 유형 최신화 작업
	protected void getProdAttrSetting(int Check, JProgressBar bar) {
		// Follows the paging pattern described below and sends the attribute-type rows to
		// setProdAttrInsertNUpdate.
		try {
			Map<Integer, ShopProdAttrnmDto> response = new HashMap<Integer, ShopProdAttrnmDto>();
			ShopProdAttrnmDto dto = getProdAttrAPI(0);
			if(Integer.parseInt(dto.getTotal_page()) >= (Check)) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			// Same paging pattern as getCategoryMapSetting: page 0 sets the bar maximum, pages 1
			// to total_page - 1 are merged, and one write follows.
			if(Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);
				if(Integer.parseInt(dto.getTotal_page()) > 1) {
				for(int i=1; i<Integer.parseInt(dto.getTotal_page()); i++) {
					ShopProdAttrnmDto item;
					item = getProdAttrAPI(i);
					response.put(i, item);
					if(Integer.parseInt(dto.getTotal_page()) >= (Check)) {
						bar.setValue(Check);
						bar.setStringPainted(true);
					}
					Check++;
				}
			}
			// Collects only getProdAttrList from each page, although the shared ShopProdAttrnmDto
			// type has other lists as well.
			List<ShopProdAttrnmDto.ProdAttrList> list = new ArrayList<ShopProdAttrnmDto.ProdAttrList>(); 
			for(Integer integer : response.keySet() ) {
				 int key = integer.intValue();
				 ShopProdAttrnmDto resDto = response.get(key);
				 list.addAll(resDto.getProdAttrList());
			}
			// One write per run, made only after all pages were fetched and total_count was above
			// zero.
			ShopCommonDao.get().setProdAttrInsertNUpdate(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateFailed = true;
		}
	}
	/**
	 * Works like getShopCategorysAPI but has no shop parameter; only the page index changes from
	 * call to call.
	 */
	private ShopProdAttrnmDto getProdAttrAPI(int idx) throws IOException {
		String url = String.format("http://api.shopsync.example:8080/api/v1/searchProdAttr?page=%s", idx);
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		Request request = new Request.Builder().url(url).method("GET", null).addHeader("Content-Type", "application/json").build();
		Response response = client.newCall(request).execute();

		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopProdAttrnmDto.class);
	}

	//쇼핑몰 상품고시 항목 최신화 작업
	protected void getProdAttrNMSetting(int Check, JProgressBar bar) {
		// Same paging, progress and single-write pattern as getProdAttrSetting, with its own
		// endpoint, and it takes the attribute-item list from each page.
		try {
			Map<Integer, ShopProdAttrnmDto> response = new HashMap<Integer, ShopProdAttrnmDto>();
			ShopProdAttrnmDto dto = getProdAttrNMAPI(0);
			if(Integer.parseInt(dto.getTotal_page()) >= (Check)) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			if(Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);
				if(Integer.parseInt(dto.getTotal_page()) > 1) {
				for(int i=1; i<Integer.parseInt(dto.getTotal_page()); i++) {
					ShopProdAttrnmDto item;
					item = getProdAttrNMAPI(i);
					response.put(i, item);
					if(Integer.parseInt(dto.getTotal_page()) >= (Check)) {
						bar.setValue(Check);
						bar.setStringPainted(true);
					}
					Check++;
				}
			}
			// Reads getProdAttrNMList, the item list of the same ShopProdAttrnmDto type that
			// getProdAttrSetting reads a different list from.
			List<ShopProdAttrnmDto.ProdAttrNMList> list = new ArrayList<ShopProdAttrnmDto.ProdAttrNMList>(); 
			for(Integer integer : response.keySet() ) {
				 int key = integer.intValue();
				 ShopProdAttrnmDto resDto = response.get(key);
				 list.addAll(resDto.getProdAttrNMList());
			}
			// As in the other steps, an exception on any page skips this write and leaves the
			// stored items unchanged.
			ShopCommonDao.get().setProdAttrNMInsertNUpdate(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateFailed = true;
		}
	}
	/**
	 * Same request-and-parse sequence as getProdAttrAPI against a different endpoint, producing
	 * the same DTO type.
	 */
	private ShopProdAttrnmDto getProdAttrNMAPI(int idx) throws IOException {
		String url = String.format("http://api.shopsync.example:8080/api/v1/searchProdAttrNM?page=%s", idx);
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		Request request = new Request.Builder().url(url).method("GET", null).addHeader("Content-Type", "application/json").build();
		Response response = client.newCall(request).execute();

		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopProdAttrnmDto.class);
	}

	//쇼핑몰별 상품속성 최신화 작업
	protected void getShopAttrInfoSetting(int Check, JProgressBar bar) {
		// Same pattern again for the per-shop attribute values; its progress starts at Check and
		// moves over the pages, as in getCategoryMapSetting.
		try {
			Map<Integer, ShopProdAttrnmDto> response = new HashMap<Integer, ShopProdAttrnmDto>();
			ShopProdAttrnmDto dto = getShopAttrInfoAPI(0);
			if(Integer.parseInt(dto.getTotal_page()) >= (Check)) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			if(Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);
				if(Integer.parseInt(dto.getTotal_page()) > 1) {
				for(int i=1; i<Integer.parseInt(dto.getTotal_page()); i++) {
					ShopProdAttrnmDto item;
					item = getShopAttrInfoAPI(i);
					response.put(i, item);
					if(Integer.parseInt(dto.getTotal_page()) >= (Check)) {
						bar.setValue(Check);
						bar.setStringPainted(true);
					}
					Check++;
				}
			}
			// Rows come from getShopAttrInfoInf, so this step reads a third list of
			// ShopProdAttrnmDto.
			List<ShopProdAttrnmDto.ShopAttrInfoInf> list = new ArrayList<ShopProdAttrnmDto.ShopAttrInfoInf>(); 
			for(Integer integer : response.keySet() ) {
				 int key = integer.intValue();
				 ShopProdAttrnmDto resDto = response.get(key);
				 list.addAll(resDto.getShopAttrInfoInf());
			}
			// The last step in updateExecute, so its outcome is the final thing to affect
			// updateFailed before the message box.
			ShopCommonDao.get().setShopAttrInfoInsertNUpdate(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateFailed = true;
		}
	}
	/**
	 * All three page-only fetchers return ShopProdAttrnmDto; the calling step decides which of its
	 * lists to read.
	 */
	private ShopProdAttrnmDto getShopAttrInfoAPI(int idx) throws IOException {
		String url = String.format("http://api.shopsync.example:8080/api/v1/searchgetShopAttrInfo?page=%s", idx);
		OkHttpClient client = new OkHttpClient().newBuilder().build();
		Request request = new Request.Builder().url(url).method("GET", null).addHeader("Content-Type", "application/json").build();
		Response response = client.newCall(request).execute();

		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
				mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopProdAttrnmDto.class);
	}

	@Override
	protected void cancelPressed() {
		// Closes the dialog without running any refresh step.
		super.cancelPressed();

	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The button IDs route clicks to okPressed and cancelPressed through JFace's standard
		// dispatch; the false argument means neither button becomes the default button.
		button_save = createButton(parent, IDialogConstants.OK_ID,	"DB 최신화", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		// Both icons are loaded from the plugin bundle named here, so they depend on that bundle
		// being present at runtime.
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));

	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is set from TITLE before the base class finishes configuring the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	  protected Point getInitialSize() {
	    // Fixes the opening size at 700×560 whatever size the dialog area would compute, and the
	    // RESIZE style set in the constructor still lets the user change it.
	    return new Point(700, 560);  		
	  }

}
