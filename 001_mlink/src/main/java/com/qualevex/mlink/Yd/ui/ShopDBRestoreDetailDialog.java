/*
 * A dialog that restores DB tables from a password-protected zip backup. It extracts the zip into
 * a "mbrestore" folder next to it, reads the "mmeta" JSON index of tables and their data files,
 * and for each table parses the JSON rows and passes each row to an MLinkDBBackupDao restore
 * method chosen by table name. The work runs on a background thread that updates the two static
 * progress widgets through Display.syncExec. close() sets the volatile cancelled flag, which the
 * worker reads between tables. The start button stays disabled while a restore runs and is
 * re-enabled on the UI thread when it ends.
 */
package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.EnvironmentBackupDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.mlink.MLinkDBBackupDao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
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

public class ShopDBRestoreDetailDialog extends CommandDialog {
	public String TITLE = "내 컴퓨터로 백업";
	ShopDBBackupDetail opener;
	ShopCombo scb_backperiod;
	String backup,period;
	Button btn_search;
	/**
	 * Static, so the static setProgressbar methods can reach them without an instance; they point
	 * at the widgets of the most recently built dialog and are null until createDialogArea has
	 * run.
	 */
	static ProgressBar progressBar;
	static Label lb_progress;
	Button button_save;
	private Text txt_path;
	private Text txt_detaillog;
	private Button btnCancel;
	/**
	 * Volatile because close() writes it on the UI thread while the restore thread reads it.
	 */
	private volatile boolean cancelled;
	public ShopDBRestoreDetailDialog(Shell shell,ShopDBBackupDetail opener) {
		super(shell);
		setShellStyle(SWT.BORDER | SWT.TITLE | SWT.CLOSE | SWT.RESIZE
				| getDefaultOrientation());
		this.opener = opener;
		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(4, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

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
		// Shows the session user as "name (id)", read from YDMASessonUtil when the dialog area is
		// built.
		lblNewLabel_11.setText("   " + YDMASessonUtil.getUserInfo().getUsernam()+" "+"("+YDMASessonUtil.getUserInfo().getUserId()+")");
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
		
		
		// Spans three columns so the browse button fills the fourth; okPressed reads whatever text
		// is here, typed or chosen.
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
		
		progressBar = new ProgressBar(composite, SWT.NONE);
		progressBar.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
		
		lb_progress = new Label(composite, SWT.NONE);
		lb_progress.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 4, 1));
		lb_progress.setText("0/0");
		return container;
	}

	/**
	 * syncExec runs the update on the UI thread and blocks the calling worker until it is done, so
	 * this may be called from any thread.
	 */
	public static void setProgressbar(String coment) {
		Display.getDefault().syncExec(new Runnable() {
			@Override public void run() {
				lb_progress.setText(coment);
			}
		});
	}
	/**
	 * The maximum is set before the selection so that cnt falls inside the new range; for example
	 * total 5 with cnt 5 shows "5/5" plus the completion text, and total 0 shows completion at
	 * once because 0 >= 0.
	 */
	public static void setProgressbar(int total,int cnt) {
		Display.getDefault().syncExec(new Runnable() {
			@Override public void run() {
				progressBar.setMaximum(total);
				lb_progress.setText(String.valueOf(cnt)+"/"+String.valueOf(total)+"복원 중입니다.");
				progressBar.setSelection(cnt);
				if (cnt>=total) {
					lb_progress.setText(String.valueOf(total)+"/"+String.valueOf(total)+"복원 완료!");
				}
			}
		});
	}
	/**
	 * Uses SWT.SAVE style, so a file name can be typed as well as picked; the dialog starts in
	 * C:/, shows only *.zip and proposes dump_ plus the current scheduler date.
	 */
	protected void getPath() {
		FileDialog fd = new FileDialog(getShell(), SWT.SAVE);
		fd.setText("백업 파일 위치 지정");
		fd.setFilterPath("C:/");
		String[] filterExt = { "*.zip" };
		fd.setFileName("dump_" + YDMATimeUtil.getCurrentDateScheduler()+ ".zip");
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();
		// null when the user cancels the file dialog
		if (selected != null)
			this.txt_path.setText(selected);
	}
	@Override
	protected void okPressed() {
		// The return code is read right after open(), so the code depends on open() returning only
		// once the password dialog has closed.
		ShopDBBackupPassword d=new ShopDBBackupPassword(null);
		d.open();
		String zippath=txt_path.getText();
		// Keeps the directory part up to and including the last backslash; "C:\bk\dump.zip" gives
		// "C:\bk\", and a path without a backslash gives the empty string (-1 + 1 = 0), so
		// extraction then goes relative to the working directory.
		String path=zippath.substring(0, zippath.lastIndexOf("\\")+1);
		String pass=d.getPassword();
		// A cancelled password dialog may still hold the input of a refused OK, so its return
		// code, not the password, tells a cancel.
		if (d.getReturnCode() != Window.OK)
			return;
		ArrayList<File> list=new ArrayList<File>();
		// Disabled before the thread starts so a second restore cannot be launched while one runs;
		// the end of the thread enables it again.
		button_save.setEnabled(false);
		// Runs off the UI thread to keep the dialog responsive; from here, widgets are touched
		// only through syncExec or asyncExec.
		new Thread(() -> {
		try {
			ZipParameters  zipParameters = new ZipParameters();
			zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
			zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL );
			zipParameters.setEncryptFiles(true);
			zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
			zipParameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
			zipParameters.setPassword(pass);
			
			ZipFile uzipFile = new ZipFile(zippath);
			// The password is applied only to an encrypted archive; a wrong one makes extractAll
			// throw, which the catch below reports.
			if (uzipFile.isEncrypted())
				uzipFile.setPassword(pass);
			String file2=path+"mbrestore";

			uzipFile.extractAll(file2);
			// Canonical form of the extraction folder, used below to check that each listed data
			// file resolves inside it.
			File restoreDir = new File(file2).getCanonicalFile();

			byte[] bytes = Files.readAllBytes(Paths.get(file2+"\\mmeta"));
			String response = new String(bytes);
			ObjectMapper mapper = new ObjectMapper();

			// Each entry names a table (tname) and the data files (fnamedtl) that hold its rows.
			EnvironmentBackupDto[] environmentBackupDto=mapper.readValue(response, EnvironmentBackupDto[].class);
			// Progress counts tables, not rows, so the bar moves once per table whatever its size.
			int total=environmentBackupDto.length;
			setProgressbar(total,0);
			int s=0;
			// A row that fails to restore is kept here, and the restore ends with it once every
			// table has been tried.
			Exception failed=null;
			for (EnvironmentBackupDto tab:environmentBackupDto) {
				// Closing the dialog stops the restore before the next table.
				if (cancelled)
					break;
				
				// Built once per table and passed to every row restore call for all of that
				// table's files.
				String sql = MLinkDBBackupDao.get().getRestoreCreateSQL(tab);

				for(String fileName : tab.getFnamedtl()) {
					
					fileName = file2+"\\"+fileName;
					// A listed name that resolves outside the extraction folder, such as one
					// starting with "..\", is skipped and is not queued for deletion.
					if (!new File(fileName).getCanonicalFile().toPath().startsWith(restoreDir.toPath()))
						continue;
					
					
					String line="";
					List<String> reptxt=new ArrayList<>();
					BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), "utf-8"));
					while ((line= br.readLine())!=null) {
						reptxt.add(line);
				      }
					br.close();
					
				    // Lines are joined with no separator, which drops the line breaks; JSON
				    // parsing ignores whitespace between tokens, so the rows still parse.
				    response =reptxt.stream().collect(Collectors.joining());
				    
				    // The table name picks both the row type and the DAO method. The four shop
				    // tables all parse as ShoppingMallDetailDto but each goes to its own restore
				    // call. A name matching none of the five still has its files read and queued
				    // for deletion, but no row is written. Only the last failing row is kept in
				    // failed.
				    if (tab.tname.equals("systemconf")) {
						ShopPreferencesDto[] shopPreferencesDto = mapper.readValue(response, ShopPreferencesDto[].class);
						for (ShopPreferencesDto inDto : shopPreferencesDto) {
							// A row that fails to restore is dropped and the remaining rows still
							// run; the failure is reported at the end.
							try {
								MLinkDBBackupDao.get().setSystemConfRestore(sql, inDto);
							}catch(Exception e){failed=e;}
						}
					}else if (tab.tname.equals("shopdtl")) {
						ShoppingMallDetailDto[] shoppingMallDetailDto =mapper.readValue(response, ShoppingMallDetailDto[].class);
						for (ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
							try {
								MLinkDBBackupDao.get().setShopDtlRestore(sql, inDto);
							}catch(Exception e){failed=e;}
						}
					}else if (tab.tname.equals("shopdtldome")) {
						ShoppingMallDetailDto[] shoppingMallDetailDto =mapper.readValue(response, ShoppingMallDetailDto[].class);
						for (ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
							try {
								MLinkDBBackupDao.get().setShopDtlDomeRestore(sql, inDto);
							}catch(Exception e){failed=e;}
						}
					}else if (tab.tname.equals("shopmst")) {
						ShoppingMallDetailDto[] shoppingMallDetailDto =mapper.readValue(response, ShoppingMallDetailDto[].class);
						for (ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
							try {
								MLinkDBBackupDao.get().setShopMstRestore(sql, inDto);
							}catch(Exception e){failed=e;}
						}
					}else if (tab.tname.equals("shopmstdome")) {
						ShoppingMallDetailDto[] shoppingMallDetailDto =mapper.readValue(response, ShoppingMallDetailDto[].class);
						for (ShoppingMallDetailDto inDto : shoppingMallDetailDto) {
							try {
								MLinkDBBackupDao.get().setShopMstDomeRestore(sql, inDto);
							}catch(Exception e){failed=e;}
						}
					}
					// Queued for deletion, which happens only after every table has been tried
					// without a failure.
					list.add(new File(fileName));
				}
				// Counted after all of a table's files, including tables whose name matched no
				// branch.
				s++;
				setProgressbar(total,s);

			}

			// Throwing here skips the deletion loop, so the extracted data files stay on disk
			// after any failed row.
			if (failed!=null)
				throw failed;
			// Only the data files queued above are deleted; mmeta and the mbrestore folder are
			// left in place.
			for (File filename : list)
				filename.delete();
				
		} catch (Exception e) {
			e.printStackTrace();
			// After the dialog has been closed its widgets are gone, so the failure is only
			// printed and not shown.
			if (!cancelled) {
				setProgressbar("복원 실패: " + e.getMessage());
				// asyncExec keeps the worker from waiting until the user dismisses the error box.
				Display.getDefault().asyncExec(() -> MessageDialog.openError(null, TITLE, "복원 중 오류가 발생했습니다.\n" + e));
			}
		}
		// Checks isDisposed because the dialog may already have been closed when the thread
		// finishes.
		Display.getDefault().asyncExec(() -> {
			if (!button_save.isDisposed())
				button_save.setEnabled(true);
		});
		}).start();
		
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	@Override
	public boolean close() {
		// Set before super.close so the worker sees it at its next table check; rows of the table
		// in progress still finish, and the flag is never cleared.
		cancelled = true;
		return super.close();
	}
	// Override method for create buttons
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID routes this button to okPressed and CANCEL_ID routes the other through
		// cancelPressed to close(); okPressed relies on button_save being set here.
		button_save = createButton(parent, IDialogConstants.OK_ID, "시작", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
	}
	
	// Override method for init
	@Override
	protected void configureShell(Shell newShell) {
		// The same TITLE also titles the error box shown after a failed restore.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// A fixed 800x800 starting size; the RESIZE shell style set in the constructor lets the
		// user change it.
		return new Point(800, 800);
	}
	
}
