/*
 * Backs up the environment tables of the connected database into a password-protected ZIP chosen
 * by the user, showing progress in the dialog. The user picks a target path with getPath, then
 * presses 시작, which runs okPressed. okPressed asks for a password through ShopDBBackupPassword and
 * exports each table in pages of JSON through getEnvironmentBackup. It then writes a meta file
 * with setMetaFile, packs every collected file with zip4j using AES-256, and deletes the temporary
 * files. The static progress widgets let setProgressbar report from the export loop without a
 * dialog reference.
 */
package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.EnvironmentBackupDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkDBBackupDao;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.eclipse.jface.dialogs.IDialogConstants;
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

public class ShopDBBackupDetailDialog extends CommandDialog {

	/**
	 * Shown as the window title by configureShell.
	 */
	public String TITLE = "내 컴퓨터로 백업";
	ShopDBBackupDetail opener;
	ShopCombo scb_backperiod;
	int orderfrom;
	int inquiryfrom;

	Button btn_search;
	/**
	 * These static fields point at the widgets of the most recently created dialog area, so the
	 * static setProgressbar methods only work after createDialogArea has run.
	 */
	static ProgressBar progressBar;
	static Label lb_progress;

	/**
	 * Of the four flags, okPressed reads only env, which decides whether the environment tables
	 * are exported at all.
	 */
	boolean env;
	boolean product;
	boolean order;
	boolean inquiry;
	
	// button
	Button button_save;

	private Text txt_path;
	private Button btnCancel;

	static Text txt_detaillog; // 작업로그
	
	/**
	 * The shell style adds SWT.RESIZE to the trim, so the user can resize the dialog from the
	 * initial size set in getInitialSize.
	 */
	public ShopDBBackupDetailDialog(Shell shell, ShopDBBackupDetail opener
			, int orderfrom, int inquiryfrom, boolean env, boolean product, boolean order, boolean inquiry) {
		super(shell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.orderfrom = orderfrom;
		this.inquiryfrom = inquiryfrom;
		this.env = env;
		this.product = product;
		this.order = order;
		this.inquiry = inquiry;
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
		lblNewLabel.setText("현재 접속한 DB서버의 모든 내용을 파일로 백업하여 내 컴퓨터에 저장 합니다.");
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
		lblNewLabel_11.setText("   "+YDMASessonUtil.getUserInfo().getUsernam()+" ("+YDMASessonUtil.getUserInfo().getUserId()+")");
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
		lblNewLabel_1.setText("\n※ 데이터 양에 따라 수분~수시간이 소요될 수 있습니다.");
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		
		Label lblNewLabel_15 = new Label(composite, SWT.NONE);
		lblNewLabel_15.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_15.setText("※ 작업 중 PC 및 접속하신 DB서버가 종료되지 않도록 주의 하시기 바랍니다.");
		lblNewLabel_15.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		Label lblNewLabel_16 = new Label(composite, SWT.NONE);
		lblNewLabel_16.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_16.setText("※ 준비를 완료하셨으면, [시작] 버튼을 클릭하십시오.");
		lblNewLabel_16.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));

		Label lblNewLabel_2 = new Label(composite, SWT.NONE);
		lblNewLabel_2.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_2.setText("\n백업 파일이 저장될 경로\n");
		
		// Holds the full archive path that okPressed reads; it is either typed in or filled by
		// getPath.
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

		// Four empty labels fill one whole row of the four-column grid, which leaves a blank gap
		// above the progress section.
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		
		Label lblNewLabel_3 = new Label(composite, SWT.NONE);
		lblNewLabel_3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 4, 1));
		lblNewLabel_3.setText("\n작업 진행 상태");
		
		progressBar = new ProgressBar(composite, SWT.NONE);
		GridData gd_progressBar = new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1);
		gd_progressBar.heightHint = 25;
		progressBar.setLayoutData(gd_progressBar);
		
		lb_progress = new Label(composite, SWT.NONE);
		lb_progress.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, true, 4, 1));
		lb_progress.setText("0/0");
		
		return container;
	}

	/**
	 * syncExec makes the label update run on the UI thread. When called from the UI thread itself,
	 * as it is from okPressed, the update runs at once.
	 */
	public static void setProgressbar(String coment) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				lb_progress.setText(coment);
			}
		});
	}
	
	/**
	 * Rescales the bar to total on every call and shows "cnt/total". For example, (2800, 1000)
	 * shows 1000/2800 with the bar at that position.
	 */
	public static void setProgressbar(int total, int cnt) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
				progressBar.setMaximum(total);
				lb_progress.setText(String.valueOf(cnt)+"/"+String.valueOf(total)+"백업 중입니다.");
				progressBar.setSelection(cnt);
				// Once cnt reaches total, the text switches to the completion message. With total
				// 0 this happens on the first call and shows 0/0.
				if(cnt >= total) {
					lb_progress.setText(String.valueOf(total)+"/"+String.valueOf(total)+"백업 완료!");
				}
			}
		});
	}

	public static void setGridTableSetting(List<ShopProductDto> list) {
		Display.getDefault().syncExec(new Runnable() {
			@Override
			public void run() {
			}
		});
	}
	
	/**
	 * Suggests a default file name of dump_ plus the current scheduler timestamp plus .zip. A
	 * cancelled dialog leaves the current path unchanged.
	 */
	protected void getPath() {
		FileDialog fd = new FileDialog(getShell(), SWT.SAVE);
		fd.setText("백업 파일 위치 지정");
		fd.setFilterPath("C:/");
		String[] filterExt = { "*.zip" };
		fd.setFileName("dump_"+YDMATimeUtil.getCurrentDateScheduler()+".zip");
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();
		// 취소 시 null 반환
		if(selected != null) txt_path.setText(selected);
	}
	
	/**
	 * Does not call super.okPressed, so the dialog stays open after a backup and its progress
	 * stays visible. An empty path or an unconfirmed password ends the method silently.
	 */
	@Override
	protected void okPressed() {
		try {
			String zippath = txt_path.getText();
			if(zippath == null || zippath.trim().isEmpty()) return;
			// open blocks until the password dialog closes. Its getters return null when it was
			// closed without a confirmed password.
			ShopDBBackupPassword d = new ShopDBBackupPassword(null);
			d.open();
			// The working directory is everything up to and including the last backslash, e.g.
			// C:\backup\dump.zip gives C:\backup\. A path with no backslash gives an empty prefix,
			// so the temporary files are created relative to the process's working directory.
			String path = zippath.substring(0,zippath.lastIndexOf("\\")+1);
			String pass = d.getPassword();
			String cpass = d.getCpassword();
			if(pass == null || cpass == null || pass.isEmpty() || cpass.isEmpty()) return;
			if(!pass.equals(cpass)) return;
			ZipParameters zipParameters = new ZipParameters();
		    zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE); // 압축 방식
		    zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL); // 압축 레벨
		    // 암호화 설정
		    zipParameters.setEncryptFiles(true);
		    zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
		    zipParameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
		    zipParameters.setPassword(pass);
		    ZipFile zipFile = new ZipFile(zippath);
		    // A valid ZIP already at the target path is deleted first, so the archive is built
		    // from scratch rather than extended.
		    if (zipFile.isValidZipFile()) {
	            File file = new File(zippath);
	            // 파일 삭제
	            if (file.exists()) {
	                if (file.delete()) {
	                } else {
	                    System.err.println("파일 삭제 실패: " + file.getAbsolutePath());
	                }
	            }
	        }
		    // Collects every temporary file that goes into the archive; the cleanup loops below
		    // delete exactly these files.
		    ArrayList<File> list = new ArrayList<File>();
		    try {
		    List<EnvironmentBackupDto> tabLst = new ArrayList<EnvironmentBackupDto>();
		    // When env is false, tabLst stays empty and the meta file holds an empty JSON array.
		    if(env) tabLst = getEnvironmentBackup(path, tabLst, list);
		    // The meta file is named mmeta and sits in the same directory as the page files.
		    setMetaFile(path+"mmeta", tabLst, list);
		    zipFile.createZipFile(list, zipParameters);
		    // The temporary files are removed once the zip is written; a failure removes them too.
		    for (File filename : list) {
		        if (filename.exists()) {
		        	if (filename.delete()) {
		                // 삭제 성공
		            } else {
		                // 삭제 실패
		                System.err.println("임시 파일 삭제 실패: " + filename.getAbsolutePath());
		            }
		        }
		    }
		    } catch (Exception ex) {
		    	ex.printStackTrace();
		    	for (File filename : list) {
		    		filename.delete();
		    	}
		    	// The failure reason replaces the progress text, since the dialog stays open.
		    	setProgressbar("백업 실패: " + ex.getMessage());
		    }
		} catch (Exception e) {
			e.printStackTrace();
			setProgressbar("백업 실패: " + e.getMessage());
		}
	}

	/**
	 * Exports the five fixed tables page by page. Each non-empty page becomes a UTF-8 JSON file
	 * that is added to list, and its name is recorded on the table's DTO. Any page failure is
	 * rethrown after printing, so okPressed deletes every file collected so far.
	 */
	protected List<EnvironmentBackupDto> getEnvironmentBackup(String path, List<EnvironmentBackupDto> tabLst, ArrayList<File> list) throws Exception {
		String file2 = path+"environment";
		BufferedWriter output = null;
		List<String> tables = new ArrayList<String>();
		tables.add("systemconf");tables.add("shopdtl");tables.add("shopdtldome");tables.add("shopmst");
		tables.add("shopmstdome");
		tabLst = setTargetTableList(file2, tables);
		// total is the row count summed over all five tables, and it drives the progress bar; each
		// table's page loop runs to its own row count.
		int total = tabLst.stream().mapToInt(o -> o.getCnt()).sum();
		setProgressbar(total, 0);
		int done = 0;
		for(EnvironmentBackupDto tab : tabLst) {
			try {
				ObjectMapper mapper = new ObjectMapper();
				int s = 0;
				List<String> fnamedtl = new ArrayList<String>();
				// s is the offset passed to the DAO and grows by 1000 per page. With a row count of
				// 2500, pages are read at 0, 1000 and 2000.
				while(s < tab.getCnt()) {
					// A page file name is the table's fname plus the offset, e.g.
					// C:\backup\environmentshopmstenc plus 1000.
					String filePath = tab.getFname()+Integer.toString(s);
					File file = new File(filePath);
					file.createNewFile();
					// Opened without append, so a file already at this path is overwritten by the
					// page.
					output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, false), "UTF8"));
					boolean written = false;
					try {
					String json = MLinkDBBackupDao.get().getEnvironmentBackup(s, tab);
					// Only a non-empty page is recorded in list and fnamedtl. An empty page's file
					// is deleted and left out of the archive.
					if(!json.isEmpty()) {
						// json 형식으로 파일에 저장
						output.write(json);
						output.close();
						list.add(new File(filePath));		
						fnamedtl.add(file.getName());
						written = true;
					}
					} finally {
						output.close();
						if(!written) file.delete();
					}
					s = s + 1000;
					// Progress counts rows finished in earlier tables plus this page, capped at
					// the table's count. For tables of 2500 and 300 rows, total is 2800 and the
					// reported values are 1000, 2000, 2500, then 2800.
					ShopDBBackupDetailDialog.setProgressbar(total , done + Math.min(s, tab.getCnt()));
				}
				// A table whose pages all came back empty keeps whatever fnamedtl the DAO gave it,
				// since it is not set here.
				if(fnamedtl.size() > 0) tab.setFnamedtl(fnamedtl);
			} catch (Exception e1) {
				e1.printStackTrace();
				// Rethrowing stops the remaining tables. okPressed's inner catch then removes the
				// pages already written.
				throw e1;
			}
			done += tab.getCnt();
			
		}
		return tabLst;
	}

	/**
	 * For each table name, the DAO fills in the row count, SQL and primary keys on a fresh DTO.
	 * The base file name is the prefix plus the table name plus enc, e.g. C:\backup\environment +
	 * systemconf + enc.
	 */
	protected List<EnvironmentBackupDto> setTargetTableList(String file2, List<String> tables) throws Exception {
		List<EnvironmentBackupDto> tabLst = new ArrayList<EnvironmentBackupDto>();
		for(String tname : tables) {
			EnvironmentBackupDto tab = new EnvironmentBackupDto();
			tab.setTname(tname);
			MLinkDBBackupDao.get().getBackupCnt(tab);
			MLinkDBBackupDao.get().getBackupSQL(tab);
			MLinkDBBackupDao.get().getBackupPrimaryKeys(tab);
			tab.setFname(file2.concat(tname).concat("enc"));
			tabLst.add(tab);
		}
		return tabLst;
	}

	/**
	 * Serialises the whole table list, including each fnamedtl, as JSON. Errors are only printed,
	 * so if this fails the archive is still built, just without the meta file.
	 */
	protected void setMetaFile(String filePath, List<EnvironmentBackupDto> tabLst, ArrayList<File> list) {
		BufferedWriter output = null;
		try {
			File file = new File(filePath);
			file.createNewFile();
			output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath, false), "UTF8"));
			ObjectMapper mapper = new ObjectMapper();
			String json = mapper.writeValueAsString(tabLst);
			output.write(json);
			output.close();
			list.add(new File(filePath));		
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	protected void getProductBackup(String path, ArrayList<File> list) throws Exception {
		
	}

	protected void getOrderBackup(String path, ArrayList<File> list) throws Exception {
		
	}

	protected void getInquiryBackup(String path, ArrayList<File> list) throws Exception {
		
	}

	/**
	 * Only closes the dialog; an export running inside okPressed is not affected by this path.
	 */
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/**
	 * OK_ID routes 시작 to okPressed and CANCEL_ID routes 닫기 to cancelPressed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// '시작', '닫기' 버튼 생성
		button_save = createButton(parent, IDialogConstants.OK_ID, "시작", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(706, 529);
	}
}
