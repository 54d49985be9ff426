/*
 * Runs a dialog in which the user picks which reference data (category maps, mall categories and
 * three kinds of product attribute data) to refresh in the connected database from a remote HTTP
 * API. okPressed checks that at least one option is selected. It then calls updateExecute, which
 * runs the chosen steps in a fixed order on the calling thread while a Swing window with a
 * progress bar stays open. Most steps fetch page 0, read total_page and total_count from it, pull
 * the remaining pages, flatten them and pass the rows to one ShopCommonDao write call; one step
 * instead runs a single SQL UPDATE through DBControlDao. Steps report failure only through the
 * shared updateFailed flag, and that flag alone decides the final message.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.CaffeineCategoryCache;
import com.qualevex.mlink.shop.dao.ShopCateDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;
import com.qualevex.mlink.tot.data.dao.DBControlDao;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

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
import javax.swing.WindowConstants;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The OK button starts the refresh and closes the dialog afterwards, whether or not the refresh
 * succeeded; the cancel button just closes it.
 */
public class ShopDBUpdateDetail extends CommandDialog {
	/**
	 * Used both as the shell title and as the title of every message box this dialog opens.
	 */
	public String TITLE = "DB 최신화 매니저"; //$NON-NLS-1$
	ShopTaskManager opener;
	
	Button button_save;
	private Button btn_chk1;
	private Button btn_chk2;
	private Button btn_chk3;
	private Button btn_chk4;
	private Button btn_chk5;
	private Button btnCancel;
	/**
	 * Shared failure flag. It is cleared at the start of updateExecute, set to true by any step's
	 * catch block, and read once in updateExecute's finally block to choose between the error and
	 * success messages.
	 */
	private boolean updateFailed;
	/**
	 * Controls the SQL step that rewrites existing product rows; updateExecute reads this checkbox
	 * directly instead of taking its value as a parameter.
	 */
	private Button btn_chk1_1;
	/**
	 * Panel that holds the six checkboxes, each placed at a fixed vertical offset 21 pixels below
	 * the previous one.
	 */
	private Composite composite_6;
	
	public ShopDBUpdateDetail(Shell shell, ShopTaskManager opener) {
		super(shell);
		// RESIZE is added to the border, close and title styles, so the user can resize the dialog
		// from its initial size.
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		// Every child below is placed with FormAttachment numerator 0, so positions are fixed
		// pixel offsets that do not adapt to font or window size.
		Composite container = new Composite(parent, SWT.BORDER);
		GridData gd_container = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		container.setLayoutData(gd_container);
		GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new FormLayout());
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 291;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		FormData fd_lblNewLabel = new FormData();
		fd_lblNewLabel.bottom = new FormAttachment(0, 253);
		fd_lblNewLabel.right = new FormAttachment(0, 426);
		fd_lblNewLabel.top = new FormAttachment(0, 211);
		fd_lblNewLabel.left = new FormAttachment(0, 25);
		lblNewLabel.setLayoutData(fd_lblNewLabel);
		lblNewLabel.setText("- 현재 접속하신 DB 서버의 카테고리, 상품고시정보를 최신화합니다.\n" + 
		"- 카테고리 최신화 작업은 시간이 많이 소요될 수 있습니다.");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1_1 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_1_1 = new FormData();
		fd_lblNewLabel_1_1.bottom = new FormAttachment(0, 46);
		fd_lblNewLabel_1_1.right = new FormAttachment(0, 278);
		fd_lblNewLabel_1_1.top = new FormAttachment(0, 22);
		fd_lblNewLabel_1_1.left = new FormAttachment(0, 24);
		lblNewLabel_1_1.setLayoutData(fd_lblNewLabel_1_1);
		lblNewLabel_1_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_1_1.setText("적용할 항목을 선택하십시오.");
		lblNewLabel_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_6 = new FormData();
		fd_lblNewLabel_6.right = new FormAttachment(0, 705);
		fd_lblNewLabel_6.top = new FormAttachment(0, 112);
		fd_lblNewLabel_6.left = new FormAttachment(0, 675);
		lblNewLabel_6.setLayoutData(fd_lblNewLabel_6);
		lblNewLabel_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_7 = new FormData();
		fd_lblNewLabel_7.right = new FormAttachment(0, 798);
		fd_lblNewLabel_7.top = new FormAttachment(0, 112);
		fd_lblNewLabel_7.left = new FormAttachment(0, 768);
		lblNewLabel_7.setLayoutData(fd_lblNewLabel_7);
		lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_9 = new FormData();
		fd_lblNewLabel_9.right = new FormAttachment(0, 670);
		fd_lblNewLabel_9.top = new FormAttachment(0, 143);
		fd_lblNewLabel_9.left = new FormAttachment(0, 640);
		lblNewLabel_9.setLayoutData(fd_lblNewLabel_9);
		lblNewLabel_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		composite_6 = new Composite(composite, SWT.NONE);
		composite_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		FormData fd_composite_6 = new FormData();
		fd_composite_6.bottom = new FormAttachment(0, 193);
		fd_composite_6.right = new FormAttachment(0, 398);
		fd_composite_6.top = new FormAttachment(0, 52);
		fd_composite_6.left = new FormAttachment(0, 24);
		composite_6.setLayoutData(fd_composite_6);
		composite_6.setLayout(new FormLayout());
		
		// The first three options start selected and the three attribute options start cleared, so
		// pressing OK without changes refreshes category data and reapplies it to products.
		btn_chk1 = new Button(composite_6, SWT.CHECK);
		FormData fd_btn_chk1 = new FormData();
		fd_btn_chk1.top = new FormAttachment(0, 5);
		fd_btn_chk1.left = new FormAttachment(0, 5);
		btn_chk1.setLayoutData(fd_btn_chk1);
		btn_chk1.setText("대표카테고리 - 쇼핑몰별 카테고리 맵핑정보");
		btn_chk1.setSelection(true);
		btn_chk1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// This option is independent of the category-map option above: when only this one is
		// checked, the UPDATE runs against whatever category rows already exist.
		btn_chk1_1 = new Button(composite_6, SWT.CHECK);
		FormData fd_btn_chk1_1 = new FormData();
		fd_btn_chk1_1.top = new FormAttachment(0, 26);
		fd_btn_chk1_1.left = new FormAttachment(0, 5);
		btn_chk1_1.setLayoutData(fd_btn_chk1_1);
		btn_chk1_1.setText("카테고리 최신화 완료 후 기존 상품정보에 변경 적용 여부");
		btn_chk1_1.setSelection(true);
		btn_chk1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_chk2 = new Button(composite_6, SWT.CHECK);
		FormData fd_btn_chk2 = new FormData();
		fd_btn_chk2.top = new FormAttachment(0, 47);
		fd_btn_chk2.left = new FormAttachment(0, 5);
		btn_chk2.setLayoutData(fd_btn_chk2);
		btn_chk2.setText("쇼핑몰별 카테고리(환경설정과 동일)");
		btn_chk2.setSelection(true);
		btn_chk2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_chk3 = new Button(composite_6, SWT.CHECK);
		FormData fd_btn_chk3 = new FormData();
		fd_btn_chk3.top = new FormAttachment(0, 68);
		fd_btn_chk3.left = new FormAttachment(0, 5);
		btn_chk3.setLayoutData(fd_btn_chk3);
		btn_chk3.setText("쇼핑몰 상품고시 - 유형");
		btn_chk3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_chk4 = new Button(composite_6, SWT.CHECK);
		FormData fd_btn_chk4 = new FormData();
		fd_btn_chk4.top = new FormAttachment(0, 89);
		fd_btn_chk4.left = new FormAttachment(0, 5);
		btn_chk4.setLayoutData(fd_btn_chk4);
		btn_chk4.setText("쇼핑몰 상품고시 - 유형별 항목");
		btn_chk4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_chk5 = new Button(composite_6, SWT.CHECK);
		FormData fd_btn_chk5 = new FormData();
		fd_btn_chk5.top = new FormAttachment(0, 110);
		fd_btn_chk5.left = new FormAttachment(0, 5);
		btn_chk5.setLayoutData(fd_btn_chk5);
		btn_chk5.setText("쇼핑몰 상품고시 - 유형별 항목별 선택값");
		btn_chk5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		return container;
	}

	@Override
	protected void okPressed() {
		boolean chk1 = btn_chk1.getSelection();
		boolean chk1_1 = btn_chk1_1.getSelection();
		boolean chk2 = btn_chk2.getSelection();
		boolean chk3 = btn_chk3.getSelection();
		boolean chk4 = btn_chk4.getSelection();
		boolean chk5 = btn_chk5.getSelection();
		// When nothing is selected, returning before super.okPressed keeps the dialog open after
		// the notice is shown.
		if(chk1==false && chk1_1==false && chk2==false && chk3 ==false && chk4 ==false && chk5==false) {
			MessageDialog.openInformation(getShell(), TITLE, "1개 이상의 최신화항목을 선택하십시오."); //$NON-NLS-1$
			return;
		}
		
		// Runs synchronously, so the dialog closes only after every selected step has finished and
		// the modal result box has been dismissed.
		updateExecute(chk1, chk2, chk3, chk4, chk5);
		super.okPressed();
	}
	
	/**
	 * Shows a Swing progress window, runs each selected step in a fixed order, then hides the
	 * window and reports one combined outcome.
	 */
	private void updateExecute(boolean chk1, boolean chk2, boolean chk3, boolean chk4, boolean chk5) {
		JFrame frame = new JFrame("데이터베이스를 최신화 하는 중입니다. 잠시만 기다려주세요"); //$NON-NLS-1$
		// DO_NOTHING_ON_CLOSE keeps the user from closing the progress window; only the finally
		// block hides it.
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		URL imageIconS = null;
		imageIconS = this.getClass().getResource("/icons/MLink16_red.png"); //$NON-NLS-1$
		ImageIcon imgicon = new ImageIcon(imageIconS);
		frame.setIconImage(imgicon.getImage());

		JProgressBar bar = new JProgressBar();
		Container container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570, 80);

		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		// Centres the 570 by 80 window by subtracting half its size from the screen centre; on a
		// 1920 by 1080 screen it lands at (675, 500).
		frame.setLocation(screen.width / 2 - 285, screen.height / 2 - 40);
		
		frame.setVisible(true);
		updateFailed = false;
		// Each step catches its own exceptions and only sets updateFailed, so a failing step does
		// not stop later selected steps. This outer catch sees only what escapes those steps, such
		// as an error from the cache calls.
		try {
			if(chk1) {
				frame.setTitle("카테고리Map를 최신화 하는 중입니다. 잠시만 기다려주세요");
				// All steps share one progress bar, and each resets its maximum and value itself;
				// every call passes 0 as the starting counter.
				getCategoryMapSetting(0, bar);
				//화면 갱신 되도록 캐쉬 비움
				CaffeineCategoryCache.getInstance().invalidateAll();
			}
			// This step follows the category-map step, so when both are selected the UPDATE reads
			// the category rows as they stand after that refresh.
			if(btn_chk1_1.getSelection()) {
				frame.setTitle("카테고리Map을 상품정보에 적용 하는 중입니다. 잠시만 기다려주세요");
				setShopprodinfoCategoryMapSetting(0, bar);
			}
			if(chk2) {
				frame.setTitle("쇼핑몰 카테고리를 최신화 하는 중입니다. 잠시만 기다려주세요");
				getMallCategorySetting(0, bar);
				//화면 갱신 되도록 캐쉬 비움
				CaffeineCategoryCache.getInstance().invalidateAll();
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
		} catch (Exception ex) {
			ex.printStackTrace();
			updateFailed = true;
		}finally {
			// Runs whether or not an exception escaped, so the progress window always disappears
			// and exactly one result box is shown.
			frame.setVisible(false);
			if(updateFailed) {
				MessageDialog.openError(getShell(), TITLE, "데이터베이스 최신화 중 오류가 발생했습니다.");
			} else {
				MessageDialog.openInformation(getShell(), TITLE, "데이터베이스를 최신화 했습니다.");
			}
		}
		
	}

	/**
	 * Fetches every page of the category map through ShopCommonDao.getCategoryMapAPI and writes
	 * all rows in one setCategoryMapInsertNUpdate call; Check is the starting progress value.
	 */
	protected void getCategoryMapSetting(int Check, JProgressBar bar) {
		try {
			Map<Integer, ShopCateDto> response = new HashMap<Integer, ShopCateDto>();
			ShopCateDto dto = ShopCommonDao.get().getCategoryMapAPI(0);
			
			// total_page and total_count arrive as strings, and a null or non-numeric value makes
			// parseInt throw, which the catch turns into updateFailed. With Check at 0, this guard
			// holds for any non-negative page count.
			if(Integer.parseInt(dto.getTotal_page()) >= Check) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			// When total_count is 0, nothing is written and no failure is flagged, so the existing
			// rows stay as they are.
			if (Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);

				if (Integer.parseInt(dto.getTotal_page()) > 1) {
					// Page 0 is already in hand, so the loop requests pages 1 to total_page minus
					// 1. Example: with total_page 3 it fetches pages 1 and 2, sets the bar to 0
					// and then 1 against a maximum of 3, and leaves Check at 2.
					for (int i = 1; i < Integer.parseInt(dto.getTotal_page()); i++) {
						ShopCateDto item = ShopCommonDao.get().getCategoryMapAPI(i);
						response.put(i, item);
						if(Integer.parseInt(dto.getTotal_page()) >= Check) {
							bar.setValue(Check);
							bar.setStringPainted(true);
						}
						Check++;
					}
				}

				List<ShopCateDto.CategoryMapList> catlist = new ArrayList<ShopCateDto.CategoryMapList>();

				// The DAO is called only after every page has been fetched, so an exception on any
				// page means nothing from this step is written.
				for (int key : response.keySet()) {
					ShopCateDto resDto = response.get(key);
					catlist.addAll(resDto.getCategoryMapList());
				}
				
				ShopCommonDao.get().setCategoryMapInsertNUpdate(catlist);
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			updateFailed = true;
		}
	}

	/**
	 * Applies the category table to existing product rows with one SQL UPDATE run through
	 * DBControlDao.setUpdateTable.
	 */
	protected void setShopprodinfoCategoryMapSetting(int Check, JProgressBar bar) {
		try {
			// A single statement reports no progress, so the bar is held at a fixed 10 of 100
			// while it runs.
			bar.setMaximum(100);
			bar.setValue(10);
			bar.setStringPainted(true);
			
			// For each shopprodinfo row whose CLASS_CD3 matches a category ID, copies that
			// category's SHOPCATE into shop_cid_info, and the != condition limits the write to
			// rows that differ. Rows where either value is NULL are not touched, because != with
			// NULL is never true in SQL.
			String text = "UPDATE shopprodinfo INNER JOIN category ON category.ID = shopprodinfo.CLASS_CD3\r\n" + 
					"   SET shopprodinfo.shop_cid_info = category.SHOPCATE\r\n" + 
					" WHERE shopprodinfo.shop_cid_info != category.SHOPCATE";
			
			DBControlDao.get().setUpdateTable(text);
			
		} catch (Exception ex) {
			ex.printStackTrace();
			updateFailed = true;
		}
	}

	/**
	 * Refreshes mall categories one shop at a time: for each row from
	 * ShoppingMallDao.getDealTradeList, downloads all category pages for that shop and replaces
	 * its stored categories.
	 */
	protected void getMallCategorySetting(int Check, JProgressBar bar) {
		List<List<String>> contents = new ArrayList<List<String>>();
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// Only shops that match the status string given here are processed, and column 1 of
			// each returned row is used as the shop code.
			contents = dao.getDealTradeList("거래중");
			for (List<String> list : contents) {
				// Progress here counts shops, not pages: with 4 shops the maximum is 4, and the
				// bar shows 0, 1, 2 and 3 as each shop starts.
				if(contents.size() >= Check) {
					bar.setMaximum(contents.size());
					bar.setValue(Check);
					bar.setStringPainted(true);
				}
				Check++;
				
				String shopcd = list.get(1);
				Map<Integer, ShopCateDto> response = new HashMap<Integer, ShopCateDto>(); 
				ShopCateDto dto = getShopCategorysAPI(0, shopcd);

				// A shop whose first page reports total_count 0 is skipped, so its stored
				// categories are left unchanged rather than cleared.
				if (Integer.parseInt(dto.getTotal_count()) > 0) {
					response.put(0, dto);
					

					// There is no total_page > 1 check here, but for total_page 0 or 1 this loop
					// runs no iterations.
					for (int i = 1; i < Integer.parseInt(dto.getTotal_page()); i++) {
						ShopCateDto item = getShopCategorysAPI(i, shopcd);
						response.put(i, item);
					}

					List<ShopCateDto.MallCategoryList> catlist = new ArrayList<ShopCateDto.MallCategoryList>();

					for (int key : response.keySet()) {
						ShopCateDto resDto = response.get(key);
						catlist.addAll(resDto.getMallCategoryList());
					}
					
					// Called once per shop after all of its pages have arrived. An exception on
					// any shop ends the whole loop, so later shops are not refreshed while earlier
					// ones keep their new data.
					ShopCommonDao.get().replaceShopCategorys(catlist, shopcd);
					
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			updateFailed = true;
		}
	}

	/**
	 * Fetches one page of one shop's mall categories over HTTP and maps the JSON body to
	 * ShopCateDto; idx is formatted as a decimal page number.
	 */
	private ShopCateDto getShopCategorysAPI(int idx, String shopcd) throws IOException {
		String url = String.format("http://api.shop-sync.example:8080/api/v1/searchMallCategory?shopcd=%s&page=%s",shopcd, idx);
		
		// A new client is built on every call, and execute() blocks the calling thread until the
		// response arrives.
		OkHttpClient client = new OkHttpClient().newBuilder()
		  .build();
		Request request = new Request.Builder()
		  .url(url)
		  .method("GET", null)
		  .addHeader("Content-Type", "application/json")
		  .build();
		// execute() returns for any HTTP status, so an error status surfaces only if its body then
		// fails to parse.
		Response response = client.newCall(request).execute();
		
		// response값을 받았을 시 json형태 값을 객체로 변환한다.
		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
		// Ignoring unknown properties lets the response carry fields that ShopCateDto does not
		// declare. Malformed JSON still makes readValue throw an IOException subtype, which the
		// caller's catch turns into updateFailed.
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopCateDto.class);
	}

	/**
	 * Uses the same paging pattern as getCategoryMapSetting, over getProdAttrAPI pages, keeping
	 * the ProdAttrList rows and writing them with setProdAttrInsertNUpdate.
	 */
	protected void getProdAttrSetting(int Check, JProgressBar bar) {
		try {
			Map<Integer, ShopProdAttrnmDto> response = new HashMap<Integer, ShopProdAttrnmDto>();
			ShopProdAttrnmDto dto = getProdAttrAPI(0);
			
			if(Integer.parseInt(dto.getTotal_page()) >= Check) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			if (Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);

				if (Integer.parseInt(dto.getTotal_page()) > 1) {
					for (int i = 1; i < Integer.parseInt(dto.getTotal_page()); i++) {
						ShopProdAttrnmDto item = getProdAttrAPI(i);
						response.put(i, item);
						
						if(Integer.parseInt(dto.getTotal_page()) >= Check) {
							bar.setValue(Check);
							bar.setStringPainted(true);
						}
						Check++;
					}
				}

				List<ShopProdAttrnmDto.ProdAttrList> list = new ArrayList<ShopProdAttrnmDto.ProdAttrList>();

				for (int key : response.keySet()) {
					ShopProdAttrnmDto resDto = response.get(key);
					list.addAll(resDto.getProdAttrList());
				}
				
				ShopCommonDao.get().setProdAttrInsertNUpdate(list);
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			updateFailed = true;
		}
	}

	/**
	 * Fetches one page of the searchProdAttr endpoint, built and parsed the same way as
	 * getShopCategorysAPI.
	 */
	private ShopProdAttrnmDto getProdAttrAPI(int idx) throws IOException {
		String url = String.format("http://api.shop-sync.example:8080/api/v1/searchProdAttr?page=%s", idx);
		
		OkHttpClient client = new OkHttpClient().newBuilder()
		  .build();
		Request request = new Request.Builder()
		  .url(url)
		  .method("GET", null)
		  .addHeader("Content-Type", "application/json")
		  .build();
		Response response = client.newCall(request).execute();
		
		// response값을 받았을 시 json형태 값을 객체로 변환한다.
		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopProdAttrnmDto.class);
	}

	/**
	 * Uses the same paging pattern over getProdAttrNMAPI pages; only the ProdAttrNMList part of
	 * each page is kept and written with setProdAttrNMInsertNUpdate.
	 */
	protected void getProdAttrNMSetting(int Check, JProgressBar bar) {
		try {
			Map<Integer, ShopProdAttrnmDto> response = new HashMap<Integer, ShopProdAttrnmDto>();
			ShopProdAttrnmDto dto = getProdAttrNMAPI(0);
			
			if(Integer.parseInt(dto.getTotal_page()) >= Check) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			
			if (Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);

				if (Integer.parseInt(dto.getTotal_page()) > 1) {
					for (int i = 1; i < Integer.parseInt(dto.getTotal_page()); i++) {
						ShopProdAttrnmDto item = getProdAttrNMAPI(i);
						response.put(i, item);
						
						if(Integer.parseInt(dto.getTotal_page()) >= Check) {
							bar.setValue(Check);
							bar.setStringPainted(true);
						}
						Check++;
					}
				}

				List<ShopProdAttrnmDto.ProdAttrNMList> list = new ArrayList<ShopProdAttrnmDto.ProdAttrNMList>();

				for (int key : response.keySet()) {
					ShopProdAttrnmDto resDto = response.get(key);
					list.addAll(resDto.getProdAttrNMList());
				}
				
				ShopCommonDao.get().setProdAttrNMInsertNUpdate(list);
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			updateFailed = true;
		}
	}

	/**
	 * Fetches one page of the searchProdAttrNM endpoint, deserialised into the same
	 * ShopProdAttrnmDto type as the other attribute calls, with unknown fields ignored.
	 */
	private ShopProdAttrnmDto getProdAttrNMAPI(int idx) throws IOException {
		String url = String.format("http://api.shop-sync.example:8080/api/v1/searchProdAttrNM?page=%s", idx);
		
		OkHttpClient client = new OkHttpClient().newBuilder()
		  .build();
		Request request = new Request.Builder()
		  .url(url)
		  .method("GET", null)
		  .addHeader("Content-Type", "application/json")
		  .build();
		Response response = client.newCall(request).execute();
		
		// response값을 받았을 시 json형태 값을 객체로 변환한다.
		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopProdAttrnmDto.class);
	}

	/**
	 * Uses the same paging pattern over getShopAttrInfoAPI; the ShopAttrInfoInf lists from all
	 * pages go to setShopAttrInfoInsertNUpdate in one call.
	 */
	protected void getShopAttrInfoSetting(int Check, JProgressBar bar) {
		try {
			Map<Integer, ShopProdAttrnmDto> response = new HashMap<Integer, ShopProdAttrnmDto>();
			ShopProdAttrnmDto dto = getShopAttrInfoAPI(0);

			if(Integer.parseInt(dto.getTotal_page()) >= Check) {
				bar.setMaximum(Integer.parseInt(dto.getTotal_page()));
			}
			
			if (Integer.parseInt(dto.getTotal_count()) > 0) {
				response.put(0, dto);

				if (Integer.parseInt(dto.getTotal_page()) > 1) {
					for (int i = 1; i < Integer.parseInt(dto.getTotal_page()); i++) {
						ShopProdAttrnmDto item = getShopAttrInfoAPI(i);
						response.put(i, item);
						
						if(Integer.parseInt(dto.getTotal_page()) >= Check) {
							bar.setValue(Check);
							bar.setStringPainted(true);
						}
						Check++;
					}
				}

				List<ShopProdAttrnmDto.ShopAttrInfoInf> list = new ArrayList<ShopProdAttrnmDto.ShopAttrInfoInf>();

				for (int key : response.keySet()) {
					ShopProdAttrnmDto resDto = response.get(key);
					list.addAll(resDto.getShopAttrInfoInf());
				}
				
				ShopCommonDao.get().setShopAttrInfoInsertNUpdate(list);
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			updateFailed = true;
		}
	}

	/**
	 * Fetches one page of the searchgetShopAttrInfo endpoint, parsed into ShopProdAttrnmDto like
	 * the other attribute pages.
	 */
	private ShopProdAttrnmDto getShopAttrInfoAPI(int idx) throws IOException {
		String url = String.format("http://api.shop-sync.example:8080/api/v1/searchgetShopAttrInfo?page=%s", idx);
		
		OkHttpClient client = new OkHttpClient().newBuilder()
		  .build();
		Request request = new Request.Builder()
		  .url(url)
		  .method("GET", null)
		  .addHeader("Content-Type", "application/json")
		  .build();
		Response response = client.newCall(request).execute();
		
		// response값을 받았을 시 json형태 값을 객체로 변환한다.
		String data = response.body().string();
		ObjectMapper mapper = new ObjectMapper();
		mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		return mapper.readValue(data, ShopProdAttrnmDto.class);
	}
	
	@Override
	protected void cancelPressed() {
		// Adds nothing to the base behaviour; closing through this path never reaches
		// updateExecute.
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK id routes clicks on this button to okPressed and the CANCEL id routes the other
		// to cancelPressed. Because neither is a default button, pressing Enter does not start the
		// refresh.
		button_save = createButton(parent, CommandDialog.OK, "DB 최신화", false);
		btnCancel = createButton(parent, CANCEL, "닫기", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png")); //$NON-NLS-1$ //$NON-NLS-2$
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png")); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels; because the shell style includes RESIZE, the user can
		// change it afterwards.
		return new Point(460, 387);
	}
}
