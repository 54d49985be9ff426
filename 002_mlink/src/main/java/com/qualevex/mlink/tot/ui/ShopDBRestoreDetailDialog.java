/*
 * Restores the connected database from a password-protected zip backup that the user picks, inside
 * an SWT dialog showing the session user, a path field, a log area and a progress bar. Pressing 시작
 * asks for the password. A worker thread then unpacks the archive into a mbrestore folder beside
 * it and reads the mmeta JSON list of tables. For each table it parses the data files as JSON rows
 * and passes each row to the MLinkDBBackupDao restore method that matches the table name. Progress
 * reaches the UI through the two static setProgressbar methods, and row failures are collected so
 * every table is still tried.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.EnvironmentBackupDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDBBackupDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * The dialog stays open through a restore, because okPressed does not call the superclass method
 * that would close it; only 닫기 closes it.
 */
public class ShopDBRestoreDetailDialog extends CommandDialog {

	public String TITLE = "내 컴퓨터로 백업";
	ShopDBBackupDetail opener;
	ShopCombo scb_backperiod;
	String backup;
	String period;
	Button btn_search;
	/**
	 * These are static so the static setProgressbar methods can reach them; each createDialogArea
	 * call replaces them, so with two dialogs open only the newer one receives progress.
	 */
	static ProgressBar progressBar;
	static Label lb_progress;
	
	Button button_save; 
	private Text txt_path;
	private Text txt_detaillog;
	private Button btnCancel;
	
	public ShopDBRestoreDetailDialog(Shell shell, ShopDBBackupDetail opener) {
		super(shell);
		// Resizable dialog with the standard title bar trim, laid out in the default orientation.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(4, false));
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true, 1, 1));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		lblNewLabel.setText("지정한 DB파일의 내용을 가져와 현재 접속한 DB서버의 내용을 교체합니다.");
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은고딕", 15, SWT.BOLD));
		
		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_9 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_9.widthHint = 30;
		lblNewLabel_9.setLayoutData(gd_lblNewLabel_9);
		
		Label lblNewLabel_10 = new Label(composite, SWT.NONE);
		lblNewLabel_10.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_10.setText("가입자ID : ");
		
		Label lblNewLabel_11 = new Label(composite, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Shows the session user as name (ID), read once when the dialog area is built.
		lblNewLabel_11.setText("   " + YDMASessonUtil.getUserInfo().getUsernam() + " (" + YDMASessonUtil.getUserInfo().getUserId() + ")");
		lblNewLabel_11.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Label lblNewLabel_12 = new Label(composite, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_lblNewLabel_12.widthHint = 30;
		lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
		
		Label lblNewLabel_13 = new Label(composite, SWT.NONE);
		lblNewLabel_13.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_13.setText("DB서버 : ");
		
		Label lblNewLabel_14 = new Label(composite, SWT.NONE);
		lblNewLabel_14.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel_14.setText("   [호스팅사용]");
		lblNewLabel_14.setFont(SWTResourceManager.getFont("맑은고딕", 12, SWT.BOLD));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_1.setText("\n※ 데이터 가져오기 작업은 데이터 양에 따라 수분~수시간이 소요될 수 있습니다.");
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_15.setText("※ 작업 중 PC 및 접속하신 DB서버가 종료되지 않도록 주의 하시기 바랍니다.");
		lblNewLabel_15.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_16 = new Label(composite, SWT.NONE);
		lblNewLabel_16.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_16.setText("※ 데이터량이 100만건을 초과하는 경우는 최근 100만건만 수집됩니다.");
		lblNewLabel_16.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_4 = new Label(composite, SWT.NONE);
		lblNewLabel_4.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_4.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_4.setText("※ 준비를 완료하셨으면, [시작] 버튼을 클릭하십시오.");
		
		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_2.setText("\n가져올 DB백업 파일 경로\n");
		
		// okPressed reads this field as it stands, so a typed path is used just like one chosen
		// through 찾아보기.
		txt_path = new Text(composite, SWT.BORDER);
		GridData gd_txt_path = new GridData(SWT.FILL, SWT.FILL, true, false, 3, 1);
		gd_txt_path.widthHint = 650;
		txt_path.setLayoutData(gd_txt_path);
				
		btn_search = new Button(composite, SWT.NONE);
		btn_search.setText("찾아보기...");		
		btn_search.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getPath();
			}
		});
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_3.setText("\n작업 진행 상태");
		
		txt_detaillog = new Text(composite, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		GridData gd_txt_detaillog = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		gd_txt_detaillog.heightHint = 200;
		txt_detaillog.setLayoutData(gd_txt_detaillog);
		txt_detaillog.setEditable(false);
		
		// This replaces the static bar shared with setProgressbar; its range is set from the table
		// count once a restore starts.
		progressBar = new ProgressBar(composite, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		// Starts at 0/0 and later shows count/total with a status word, or a failure message.
		lb_progress = new Label(composite, SWT.NONE);
		lb_progress.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 4, 1));
		lb_progress.setText("0/0");
		
		return container;
	}

	/**
	 * syncExec runs the update on the UI thread and blocks the calling worker until it is done;
	 * the disposed check keeps a restore that outlived the dialog from touching a dead label.
	 */
	public static void setProgressbar(String coment) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				if (lb_progress.isDisposed()) return;
				lb_progress.setText(coment);
			}
		});
	}

	/**
	 * Shows cnt of total tables. With 5 tables, (5, 2) puts the bar at 2 of 5 and the label at
	 * "2/5복원 중입니다."; once cnt reaches total the label switches to the completion text, so an empty
	 * meta list shows "0/0복원 완료!" on the first call (0, 0).
	 */
	public static void setProgressbar(int total, int cnt) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				// Only the bar is checked, since it and the label share the same parent composite
				// and are disposed together.
				if (progressBar.isDisposed()) return;
				progressBar.setMaximum(total);
				lb_progress.setText(String.valueOf(cnt) + "/" + String.valueOf(total) + "복원 중입니다.");
				progressBar.setSelection(cnt);
				if(cnt >= total) {
					lb_progress.setText(String.valueOf(total) + "/" + String.valueOf(total) + "복원 완료!");
				}
			}
		});
	}

	/**
	 * Lets the user browse for the backup zip, with a dated dump_ name prefilled and only .zip
	 * files listed.
	 */
	protected void getPath() {
	    // A save-style dialog also returns a name that does not exist on disk yet.
	    FileDialog fd = new FileDialog(getShell(), SWT.SAVE);
	    fd.setText("백업 파일 위치 지정");
	    fd.setFilterPath("C:/");
	    String[] filterExt = { "*.zip" };
	    fd.setFileName("dump_" + YDMATimeUtil.getCurrentDateScheduler() + ".zip" );
	    fd.setFilterExtensions(filterExt);
	    String selected = fd.open();
	    
	    // open() returns null when the dialog is cancelled
	    if (selected != null) {
	        txt_path.setText(selected);
	    }
	}

	@Override
	protected void okPressed() {
		// Passing null gives the password dialog no parent shell.
		ShopDBBackupPassword d = new ShopDBBackupPassword(null);
		d.open();

		// The path is read here on the UI thread, because SWT widgets may not be touched from the
		// worker thread started below.
		String zippath = txt_path.getText();
		// Keeps the folder part including its last backslash, so "C:\bak\dump.zip" gives
		// "C:\bak\". A path with no backslash gives an empty prefix, and the archive is then
		// unpacked into mbrestore relative to the working directory.
		String path = zippath.substring(0, zippath.lastIndexOf("\\")+1);
		String pass = d.getPassword();
		// A cancelled password dialog may still hold the input of a refused OK, so its return
		// code, not the password, tells a cancel.
		if (d.getReturnCode() != Window.OK) return;
		// Collects the data files that were processed, to be deleted only after a restore with no
		// failed row.
		ArrayList<File> list = new ArrayList<>();
		// The restore runs off the UI thread so the window and its progress bar stay live; 시작
		// stays disabled until it ends.
		button_save.setEnabled(false);
		new Thread(() -> {
		try {
            ZipParameters zipParameters = new ZipParameters();
            zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
            zipParameters.setCompressionLevel(5);
            zipParameters.setEncryptFiles(true);
            zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
            zipParameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
            zipParameters.setPassword(pass);
			
            // The password is set only when the archive reports encryption, so an unencrypted zip
            // extracts whatever password was typed.
            ZipFile uzipFile = new ZipFile(zippath);
            if (uzipFile.isEncrypted()) {
                uzipFile.setPassword(pass);
            }
            
            String file2 = path + "mbrestore";
            uzipFile.extractAll(file2);
            // The meta file lists each backed-up table with its data files
            byte[] bytes = Files.readAllBytes(Paths.get(file2 + "\\mmeta"));
            // The meta JSON is decoded with the platform default charset, while the data files
            // below are read as UTF-8.
            String response = new String(bytes);
			
			ObjectMapper mapper = new ObjectMapper();
			// Each entry names a table (tname) and its data files (getFnamedtl); JSON that is not
			// an array of these makes Jackson throw, which ends the restore with the failure
			// message.
			EnvironmentBackupDto[] environmentBackupDto = mapper.readValue(response, EnvironmentBackupDto[].class);

			// total counts tables, not files or rows, so the bar moves once per table.
			int total = environmentBackupDto.length;
			setProgressbar(total, 0);
			int s = 0;
			// A row that fails to restore is kept here, and the restore ends with it once every
			// table has been tried.
			Exception failed = null;
			for(EnvironmentBackupDto tab : environmentBackupDto) {
				// The SQL is built once per table and reused for every row of all its files.
				String sql = MLinkDBBackupDao.get().getRestoreCreateSQL(tab);
				
				for(String fileName : tab.getFnamedtl()) {
					fileName = file2 + "\\" + fileName;
					// A listed name must resolve strictly inside mbrestore: "..\x.json" normalizes
					// to a file beside the folder and is skipped, so it is neither restored nor
					// deleted.
					if (!isInsideFolder(file2, fileName)) {
						continue;
					}
		            String line = "";
		            List<String> reptxt = new ArrayList<>();
					
		            // Read and parse errors here are not caught per row, so they end the whole
		            // restore through the outer catch.
		            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "utf-8"));
		            while ((line = br.readLine()) != null) {
		                reptxt.add(line);
		            }
		            br.close();
		            // Lines are joined with no separator, so the file's line breaks are dropped
		            // before JSON parsing.
		            response = reptxt.stream().collect(Collectors.joining());
		            
		            // Names are matched exactly; a table with any other name has its files read
		            // but no rows restored, and those files are still queued for deletion.
		            if(tab.tname.equals("systemconf")) {
		            	ShopPreferencesDto[] shopPreferencesDto = mapper.readValue(response, ShopPreferencesDto[].class);
		            	for(ShopPreferencesDto inDto : shopPreferencesDto) {
		            		// A failing row is skipped, and the remaining rows of the file are
		            		// still restored; the failure is reported at the end.
		            		try {
			            		MLinkDBBackupDao.get().setSystemConfRestore(sql, inDto);
		            		} catch (Exception e) { failed = e; }
		            	}
	            	} else if(tab.tname.equals("shopdtl")) {
		            	ShoppingMallDetailDto[] shoppingMallDetailDto = mapper.readValue(response, ShoppingMallDetailDto[].class);
		            	for(ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
		            		try {
		            			// Each catch overwrites failed, so the final message reports only
		            			// the last failing row.
		            			MLinkDBBackupDao.get().setShopDtlRestore(sql, inDto);
		            		} catch (Exception e) { failed = e; }
		            	}
	            	} else if(tab.tname.equals("shopdtldome")) {
		            	ShoppingMallDetailDto[] shoppingMallDetailDto = mapper.readValue(response, ShoppingMallDetailDto[].class);
		            	for(ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
		            		try {
		            			MLinkDBBackupDao.get().setShopDtlDomeRestore(sql, inDto);
		            		} catch (Exception e) { failed = e; }
		            	}
	            	} else if(tab.tname.equals("shopmst")) {
		            	ShoppingMallDetailDto[] shoppingMallDetailDto = mapper.readValue(response, ShoppingMallDetailDto[].class);
		            	for(ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
		            		try {
		            			MLinkDBBackupDao.get().setShopMstRestore(sql, inDto);
		            		} catch (Exception e) { failed = e; }
		            	}
	            	} else if(tab.tname.equals("shopmstdome")) {
		            	ShoppingMallDetailDto[] shoppingMallDetailDto = mapper.readValue(response, ShoppingMallDetailDto[].class);
		            	for(ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
		            		try {
		            			MLinkDBBackupDao.get().setShopMstDomeRestore(sql, inDto);
		            		} catch (Exception e) { failed = e; }
		            	}
	            	}
					list.add(new File(fileName));
				}
				// A table counts as done after all its files, even when some of its rows failed.
				s++;
				setProgressbar(total, s);
			}
			
			// Rethrowing sends the kept failure to the catch below and skips the clean-up, so the
			// unpacked data files stay in mbrestore.
			if (failed != null) throw failed;
			// Only the restored data files are deleted; mmeta, the mbrestore folder and skipped
			// files remain, and the delete result is not checked.
			for(File filename : list) {
				filename.delete();
			}
			
		} catch (Exception e) {
			// The error shows in the progress label; the bar keeps the position it had reached.
			e.printStackTrace();
			setProgressbar("복원 실패: " + e.getMessage());
		}
		// This runs after success and failure alike, so 시작 can be pressed again; asyncExec is
		// enough because the worker has nothing left to wait for, and the disposed check covers a
		// dialog closed mid-restore.
		Display.getDefault().asyncExec(() -> {
			if (!button_save.isDisposed()) button_save.setEnabled(true);
		});
		}).start();
	}

	/**
	 * Both paths are made absolute and normalized before comparing. Path.startsWith compares whole
	 * name elements, so "mbrestore2\a" is not inside "mbrestore", and the folder itself is
	 * rejected.
	 */
	private static boolean isInsideFolder(String base, String fileName) {
		Path basePath = Paths.get(base).toAbsolutePath().normalize();
		Path target = Paths.get(fileName).toAbsolutePath().normalize();
		return target.startsWith(basePath) && !target.equals(basePath);
	}

	@Override
	protected void cancelPressed() {
		// Closes with CANCEL; a running restore thread is not stopped, and its later UI updates
		// rely on the disposed checks.
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK id routes a click to okPressed and CANCEL to cancelPressed; button_save must be
		// assigned here before okPressed disables it.
		button_save = createButton(parent, OK, "시작", false);
		
		btnCancel = createButton(parent, CANCEL,  "닫기", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));		
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));			
	}

	@Override
	protected void configureShell(Shell newShell) {
		// The shell title comes from the public TITLE field.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed 800 by 800 starting size, which the RESIZE style lets the user change.
		return new Point(800, 800);
	}

}
