/*
 * Shows a modeless dialog that dumps server tables to local files and packs them into one zip
 * file, chosen by the user and encrypted with AES-256. Pressing start asks for a password through
 * ShopDBBackupPassword. A worker thread then reads each environment table (when the env flag is
 * set) in blocks of 1000 rows through MLinkDBBackupDao and writes each block to its own file. It
 * also writes a JSON metadata file listing those files, zips everything it collected and deletes
 * the loose files. Progress reaches the widgets through static setProgressbar methods that run on
 * the display thread, and the volatile cancelled flag, set on close, is polled by the worker
 * between blocks and before zipping.
 */
package com.qualevex.mlink.Yd.ui;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.common.YDMATimeUtil;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.EnvironmentBackupDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkDBBackupDao;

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

	public String TITLE = "내 컴퓨터로 백업";
	ShopDBBackupDetail opener;

	ShopCombo scb_backperiod;
	int orderfrom;
	int inquiryfrom;
	
	Button btn_search;

	/**
	 * Static so the setProgressbar methods can reach them without an instance; they hold the
	 * widgets of whichever dialog built its area most recently.
	 */
	static ProgressBar progressBar;
	static Label lb_progress;

	boolean env;
	boolean product;
	boolean order;
	boolean inquiry;

  Button button_save;
  private Text txt_path;
  private Button btnCancel;
  /**
   * Volatile because close writes it on the display thread while the backup worker thread reads
   * it.
   */
  private volatile boolean cancelled;

  static Text txt_detaillog;




	public ShopDBBackupDetailDialog(Shell parentShell, ShopDBBackupDetail ShopDBBackupDetail, int orderfrom, int inquiryfrom, boolean env, boolean product, boolean order, boolean inquiry) {
		super(parentShell);
		// SWT.MODELESS keeps the parent shell usable while a long backup runs.
		setShellStyle(SWT.MODELESS | SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER | getDefaultOrientation());

		opener = ShopDBBackupDetail;

		this.orderfrom = orderfrom;
		this.inquiryfrom = inquiryfrom;

		this.env = env;
		this.product = product;
		this.order = order;
		this.inquiry = inquiry;

	}

	/**
	 * Create contents of the dialog.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gridLayout = new GridLayout(1, false);
		container.setLayout(gridLayout);


		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(4, false));
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		composite.setLayoutData(gd_composite);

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
		lblNewLabel_11.setText("   "+YDMASessonUtil.getUserInfo().getUsernam() + " (" + YDMASessonUtil.getUserInfo().getUserId() +")");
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
	 * syncExec makes the calling worker wait until the label text has been set on the display
	 * thread.
	 */
	public static void setProgressbar(final String coment){

		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				lb_progress.setText(coment);
			}

		});

	}

	/**
	 * The maximum is reset on every call so the same bar follows a new total. Example: total 2800
	 * and cnt 1000 show 1000/2800; cnt 2800 or more switches to the completion text. With total 0,
	 * the first call with cnt 0 already shows completion.
	 */
	public static void setProgressbar(final int total, final int cnt){

		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {
				progressBar.setMaximum(total);
				lb_progress.setText(String.valueOf(cnt) +"/"+ String.valueOf(total) + "백업 중입니다.");
				progressBar.setSelection(cnt);

				if (cnt >= total){
					lb_progress.setText(String.valueOf(total) +"/"+ String.valueOf(total) + "백업 완료!");
				}

			}

		});

	}

	public static void setGridTableSetting(final List<ShopProductDto> outlst){

		Display.getDefault().syncExec(new Runnable() {

			@Override
			public void run() {

			}

		});

	}

	protected void getPath() {
		FileDialog fd = new FileDialog(getShell(), SWT.SAVE);
		fd.setText("백업 파일 위치 지정");
		
		String defaultPath = "C:/";

		fd.setFilterPath(defaultPath);
		String[] filterExt = { "*.zip"};
		
		// The suggested name embeds the current time from YDMATimeUtil; open returns null on
		// cancel, which leaves any earlier path in the text field.
		fd.setFileName("dump_"+ YDMATimeUtil.getCurrentDateScheduler()+".zip");
		fd.setFilterExtensions(filterExt);
		String selected = fd.open();
		if (selected != null) {
			txt_path.setText(selected);
		}

	}

	 @Override
	  protected void okPressed() {

	    try {
			String zippath = txt_path.getText();

			// Returns without a message when no path has been entered.
			if(zippath.equals("") && zippath.isEmpty())return;
			
			// JFace dialogs block on open by default, so the getters below hold what was typed at
			// the last OK press, or null if OK was never pressed.
			ShopDBBackupPassword d = new ShopDBBackupPassword(null);
			d.open();
				
				// Directory part of the chosen path with its trailing backslash: C:\bak\dump.zip
				// gives C:\bak\. With no backslash, lastIndexOf gives -1, so path is empty and the
				// temporary files land relative to the working directory.
				String path = zippath.substring(0, zippath.lastIndexOf("\\") + 1);
				String pass = d.getPassword();
				String cpass = d.getCpassword();
				
				// Both entries must be non-empty and equal; otherwise the backup does not start.
				if(pass == null || cpass == null || pass.equals("") || cpass.equals(""))return;
				
				if (!pass.equals(cpass))return;

				// Every entry is deflated at normal level and encrypted with AES-256 using the
				// entered password.
				ZipParameters zipParameters = new ZipParameters();
				zipParameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
				zipParameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
				zipParameters.setEncryptFiles(true);
				zipParameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_AES);
				zipParameters.setAesKeyStrength(Zip4jConstants.AES_STRENGTH_256);
				zipParameters.setPassword(pass);
				
				ZipFile zipFile = new ZipFile(zippath);
				// 압축 파일이 존재하면
				if (zipFile.isValidZipFile()) {
					File file = new File(zippath);

					// A valid archive already at the path is removed so the new zip is built from
					// scratch.
					file.delete();
				}
				// Collects every file written in this run; it feeds createZipFile and both cleanup
				// loops.
				ArrayList<File> list = new ArrayList<File>();
				// Disabled so a second run cannot start while the worker fills this list; the
				// asyncExec at the end of the worker enables it again.
				button_save.setEnabled(false);
				// The dump and zip run on a worker thread; progress reaches the UI through syncExec.
				// Closing the dialog stops it at the next block, and then no zip is written.
				new Thread(() -> {
				try {
				List<EnvironmentBackupDto> tabLst = new ArrayList<EnvironmentBackupDto>();
				if(env){
					tabLst = this.getEnvironmentBackup(path, tabLst, list);
				}
				
				// The metadata file is written even when env is false; Jackson then writes an
				// empty JSON array.
				setMetaFile(path+"mmeta",tabLst, list);

				if(!cancelled){
					zipFile.createZipFile(list, zipParameters);
				}
				
				//임시파일 삭제
				for (File filename : list) {
					filename.delete();
				}
				} catch (Exception ex) {
					// On failure the loose files are still removed, and no message is shown when
					// the failure followed a close.
					for (File filename : list) {
						filename.delete();
					}
					if(!cancelled){
						setProgressbar("백업 실패: " + ex.getMessage());
					}
				}
				// asyncExec keeps the worker from waiting on the display thread; the disposed
				// check covers a dialog that was closed during the run.
				Display.getDefault().asyncExec(() -> {
					if(!button_save.isDisposed()){
						button_save.setEnabled(true);
					}
				});
				}).start();
			 
			
		}catch(Exception ex){
			// Catches only failures before the worker starts, such as building the ZipFile; errors
			// inside the worker are handled there.
			setProgressbar("백업 실패: " + ex.getMessage());
			return;
		}

	  }
	 
	 /**
	  * The incoming tabLst is replaced by the list from setTargetTableList. Progress counts rows,
	  * not files. With tables of 300 and 2500 rows, total is 2800, and the second table reports
	  * 1300, 2300 and 2800 after its three blocks.
	  */
	 protected List<EnvironmentBackupDto> getEnvironmentBackup(String path, List<EnvironmentBackupDto> tabLst, ArrayList<File> list) throws Exception{
		 
		String file2 = path + "environment";
		BufferedWriter output = null;
		
		List<String> tables = new ArrayList<String>();
		tables.add("systemconf");
		tables.add("shopdtl");
		tables.add("shopdtldome");
		tables.add("shopmst");
		tables.add("shopmstdome");
		
		tabLst = setTargetTableList(file2, tables);
		
		int total = tabLst.stream().mapToInt(o -> o.getCnt()).sum();
		setProgressbar(total, 0);
		int done = 0;
		for (EnvironmentBackupDto tab : tabLst) {
			try {
				ObjectMapper mapper = new ObjectMapper();
				
				int s = 0;
				
				// Bare names of the block files kept for this table; they are set on tab only when
				// at least one exists, so the metadata lists them.
				List<String> fnamedtl = new ArrayList<String>();
				// each block of 1000 goes into its own file, suffixed with its offset
				while(s < tab.getCnt() && !cancelled){
					// The file name ends with the block offset. With a row count of 2500, offsets 0, 1000
					// and 2000 give fname+"0", fname+"1000" and fname+"2000".
					String filePath = tab.getFname() + Integer.toString(s);

					File file = new File(filePath);

					// The file exists before the fetch and is opened for appending, so a block
					// that yields no text must be deleted in the finally below.
					file.createNewFile();
					
					output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath,true),"UTF8"));
					
					boolean written = false;
					try {
					// The DAO receives the row offset s and the table descriptor and returns that
					// block's text.
					String json = MLinkDBBackupDao.get().getEnvironmentBackup(s, tab);
					if(!json.isEmpty()){
						output.write(json);
						output.close();
						list.add(new File(filePath));
						fnamedtl.add(file.getName());
						written = true;
					}
					} finally {
						output.close();
						// A block with empty text, or one whose fetch threw, leaves no file behind
						// and is not listed.
						if(!written){
							file.delete();
						}
					}
					
					s += 1000;		
					// Math.min caps the last block so the reported count never passes the table's
					// row total.
					setProgressbar(total, done + Math.min(s, tab.getCnt()));
				}
				
				if(fnamedtl.size()>0){
					tab.setFnamedtl(fnamedtl);					
				}

			} catch (Exception e1) {
				// A failing table is logged and skipped; its rows still count toward done, so
				// later tables report correct totals.
				e1.printStackTrace();
			}
			done += tab.getCnt();
			
		}
		
		return tabLst;
		 
	 }
	 
	 
	 /**
	  * Each descriptor passes through three DAO calls before getCnt is read for block bounds and
	  * progress. Example: file2 C:\bak\environment and table shopmst give fname
	  * C:\bak\environmentshopmstenc, and the block files end in enc0, enc1000 and so on.
	  */
	 protected List<EnvironmentBackupDto> setTargetTableList(String file2, List<String> tables) throws Exception{
		 List<EnvironmentBackupDto> tabLst = new ArrayList<EnvironmentBackupDto>();
			for (String tname : tables) {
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
	  * Serializes the descriptors, including each table's list of block file names, into one JSON
	  * file and adds it to the zip list. An error is only logged, and the zip is then built
	  * without it.
	  */
	 protected void setMetaFile(String filePath, List<EnvironmentBackupDto> tabLst, ArrayList<File> list){
		 BufferedWriter output = null;

		 try {
			 File file = new File(filePath);
			file.createNewFile();
			 
			 output = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath,true),"UTF8"));
			 
			 ObjectMapper mapper = new ObjectMapper();
			 String json = mapper.writeValueAsString(tabLst);
			 output.write(json);
			 output.close();
			 list.add(new File(filePath));
		 } catch (Exception e1) {
				e1.printStackTrace();
			}
	 }
	 
	 
	 
	protected void getProductBackup(String path, ArrayList<File> list) throws Exception{

	}

	protected void getOrderBackup(String path, ArrayList<File> list) throws Exception{

	}

	protected void getInquiryBackup(String path, ArrayList<File> list) throws Exception{

	}




	@Override
	  protected void cancelPressed() {

		super.cancelPressed();
	  }

	@Override
	  public boolean close() {
		// Set before closing so the worker stops at its next block check and skips creating the
		// zip.
		cancelled = true;
		return super.close();
	  }

  protected void createButtonsForButtonBar(Composite parent) {


      // Kept in a field so okPressed can disable it for the length of a run.
      button_save = createButton(parent, IDialogConstants.OK_ID, "시작", false);
      btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);

    button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
    btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));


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
