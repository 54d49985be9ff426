/*
 * Dialog that lets the user pick up to five database maintenance jobs with checkboxes and runs the
 * chosen ones when the OK button is pressed. createDialogArea builds the checkbox grid, and
 * okPressed reads the five selections. If none is checked, okPressed keeps the dialog open;
 * otherwise it calls optimizationExecute and then closes. optimizationExecute shows a Swing
 * progress window and runs each selected job in a fixed order on the calling thread. Job 1 goes
 * through updateDBOptimization, which runs SQL statements fetched by FtpUtil, and the other jobs
 * call stored procedures through DBControlDao.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.FtpUtil;
import com.qualevex.mlink.Yd.common.YDMAProperties;
import com.qualevex.mlink.Yd.data.dao.DBControlDao;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JProgressBar;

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

/**
*
* @brief DB최적화
 */
public class ShopDBOptimizationDetail extends CommandDialog {

	/**
	 * Used both as the shell text and as the title of every message dialog this class opens.
	 */
	public String TITLE = "DB 최적화 매니저";	
	
	ShopTaskManager opener;
	
	Button button_save;
	private Composite composite_1;
	private Composite composite_2;
	
	private Composite composite_3;
	private Composite composite_4;

	private Button btn_chk1;
	private Button btn_chk2;
	private Button btn_chk3;
	private Button btn_chk4;
	private Button btnCancel;
	private Composite composite_5;
	private Button btn_chk5;

		
	public ShopDBOptimizationDetail(Shell parentShell, ShopTaskManager opener ) {
		super(parentShell); 
		// RESIZE is included in the style, so the user can resize the dialog from its initial 700
		// by 560 size.
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE | getDefaultOrientation());

		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		// The grid has seven columns and fills its cells left to right, so every empty Label below
		// takes one cell to push the next widget into place; adding or removing one shifts
		// everything after it.
		composite.setLayout(new GridLayout(7, false));
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_composite.heightHint = 253;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel = new Label(composite, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 7, 1));
		lblNewLabel.setText("현재 접속하신 DB서버의 상태를 최적화합니다.");
		lblNewLabel.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 7, 1));
		lblNewLabel_1.setText("\n※ 몰링크 데이터를 변경합니다.\n" +
				"※ 이작업시에는 모두 중단된 상태에서 수행 하세요.\n" +
				"※ 상품관리의 개수 카운트는 수 시간이 소요될 수 있습니다.");
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_RED));
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1_1 = new Label(composite, SWT.NONE);
		lblNewLabel_1_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		GridData gd_lblNewLabel_1_1 = new GridData(SWT.LEFT, SWT.BOTTOM, false, false, 7, 1);
		gd_lblNewLabel_1_1.widthHint = 373;
		gd_lblNewLabel_1_1.heightHint = 81;
		lblNewLabel_1_1.setLayoutData(gd_lblNewLabel_1_1);
		lblNewLabel_1_1.setText("\n\n\n적용할 항목을 선택하십시오.");
		lblNewLabel_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// The fifteen labels from here up to composite_3 fill two full rows plus one cell, so
		// composite_3 starts in column 2 and its span of 6 ends the row exactly.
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
		GridData gd_composite_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_composite_3.widthHint = 588;
		composite_3.setLayoutData(gd_composite_3);
		composite_3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_3.setLayout(new GridLayout(7, false));
		
		// Disabled while selected, so the user can never clear it and job 1 runs on every OK
		// press.
		btn_chk1 = new Button(composite_3, SWT.CHECK);
		btn_chk1.setEnabled(false);
		btn_chk1.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		btn_chk1.setText("기본 실행파일 설치");
		btn_chk1.setSelection(true);		
		btn_chk1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		new Label(composite_3, SWT.NONE);
		// One filler cell in column 1 indents each following checkbox composite, which then spans
		// the other six columns.
		new Label(composite, SWT.NONE);
		
		composite_2 = new Composite(composite, SWT.NONE);
		GridData gd_composite_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_composite_2.widthHint = 603;
		composite_2.setLayoutData(gd_composite_2);
		composite_2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_2.setLayout(new GridLayout(1, false));
		
		btn_chk2 = new Button(composite_2, SWT.CHECK);
		GridData gd_btn_order = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_order.widthHint = 595;
		btn_chk2.setLayoutData(gd_btn_order);
		btn_chk2.setText("상품관리의 판매수량  집계 - 판매개수가 다를때 클리어후 주문관리에서 상품별 주문수량을 재 집계. ");
		btn_chk2.setSelection(true);		
		btn_chk2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		
		composite_1 = new Composite(composite, SWT.NONE);
		GridData gd_composite_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_composite_1.widthHint = 623;
		gd_composite_1.heightHint = 27;
		composite_1.setLayoutData(gd_composite_1);
		composite_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_1.setLayout(new GridLayout(1, false));
		
		btn_chk3 = new Button(composite_1, SWT.CHECK);
		GridData gd_btn_chk3 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		gd_btn_chk3.widthHint = 555;
		btn_chk3.setLayoutData(gd_btn_chk3);
		btn_chk3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_chk3.setText("카테고리 이름 설정 - 상품정보에 카테고리 이름 없는 상품만 다시 설정..");
		btn_chk3.setSelection(true);
		new Label(composite, SWT.NONE);
		
		composite_4 = new Composite(composite, SWT.NONE);
		GridData gd_composite_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1);
		gd_composite_4.widthHint = 597;
		composite_4.setLayoutData(gd_composite_4);
		composite_4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_4.setLayout(new GridLayout(1, false));
	
		btn_chk4 = new Button(composite_4, SWT.CHECK);
		GridData gd_btn_chk4 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		btn_chk4.setLayoutData(gd_btn_chk4);
		btn_chk4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_chk4.setText("상품관리의 상품개수 집계 - 쇼핑몰의 등록된 상품의 개수 가 다를때 클리어후 재집계.. ");
		btn_chk4.setSelection(true);
		new Label(composite, SWT.NONE);
		
		// composite_5 gets no GridData, so it takes a single cell, and the five labels after its
		// checkbox fill columns 3 to 7 to finish the row.
		composite_5 = new Composite(composite, SWT.NONE);
		composite_5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_5.setLayout(new GridLayout(1, false));
		
		btn_chk5 = new Button(composite_5, SWT.CHECK);
		GridData gd_btn_chk5 = new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1);
		btn_chk5.setLayoutData(gd_btn_chk5);
		btn_chk5.setText("상품정보 대표 카테고리 개수집계 - 대표 카테고리가 없는 상품정보를 찾아 대표카테고리를 생성.");
		btn_chk5.setSelection(true);
		btn_chk5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);
		new Label(composite, SWT.NONE);

		return container;

	}

	@Override
	protected void okPressed() {
		boolean chk1;
		boolean chk2;
		boolean chk3;
		boolean chk4;
		boolean chk5;

		// Selections are read here, before super.okPressed closes the dialog and disposes the
		// buttons.
		chk1 = btn_chk1.getSelection();
		chk2 = btn_chk2.getSelection();
		chk3 = btn_chk3.getSelection();
		chk4 = btn_chk4.getSelection();
		chk5 = btn_chk5.getSelection();

		// With nothing checked, the method returns without calling super.okPressed, so the dialog
		// stays open for another choice.
		if (chk1==false && chk2==false &&  chk3==false && chk4==false && chk5==false) {	
			MessageDialog.openInformation(getShell(), TITLE,"1개 이상의 최신화항목을 선택하십시오.");
			return;
		} 
		
		// This call blocks until every selected job has finished, and it catches its own
		// exceptions, so the dialog still closes after a failed job.
		optimizationExecute(chk1, chk2, chk3, chk4, chk5);
		super.okPressed();
	}
	
	/**
	 * @brief 최적화 실행
	 * @param chk1
	 * @param chk2
	 * @param chk3
	 * @param chk4
	 * @param chk5
	 */
	private void optimizationExecute(boolean chk1, boolean chk2, boolean chk3, boolean chk4, boolean chk5)
	{
		final JFrame frmMain = new JFrame("데이터베이스를 최적화 하는 중입니다. 잠시만 기다려주세요");
		// DO_NOTHING_ON_CLOSE stops the user from closing the progress window while the jobs are
		// still running.
		frmMain.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		URL imageIconS = null;
		imageIconS = this.getClass().getResource("/icons/MLink16_red.png");
		ImageIcon imgicon = new ImageIcon(imageIconS);
		frmMain.setIconImage(imgicon.getImage());
		final JProgressBar bar = new JProgressBar();
		Container container = frmMain.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frmMain.setSize(570, 80);
		Toolkit tk = Toolkit.getDefaultToolkit();
		Dimension screen = tk.getScreenSize();
		// Centers the 570 by 80 frame by subtracting half its size; on a 1920 by 1080 screen the
		// frame goes to x 960 minus 285, which is 675, and y 540 minus 40, which is 500.
		frmMain.setLocation(screen.width / 2 - 285, screen.height / 2 - 40);
		frmMain.setVisible(true);
				
		// Jobs run in the order 1 to 5 inside one try block, so an exception thrown out of any job
		// skips all the jobs after it.
		try {
			if (chk1)
			{
				frmMain.setTitle("엠링크 데이터베이스(1)를 최적화 하는 중입니다. 잠시만 기다려주세요");
				// updateDBOptimization catches its own exceptions, so a failure inside it never
				// stops jobs 2 to 5.
				this.updateDBOptimization(0, bar);
				// The bar tracks only the current job: each job sets it to 50 or straight to 100,
				// and never adds to an earlier job's progress.
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);							
			}
			if (chk2)
			{
				frmMain.setTitle("상품관리의 판매수량  집계(2)를 하는 중입니다. 잠시만 기다려주세요");
				// The two procedures are called one after the other, and the bar shows 50 once the
				// first call has returned.
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI7()");
				bar.setMaximum(100);
				bar.setValue(50);
				bar.setStringPainted(true);			
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI8()");	
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);		
			}				
			if (chk3)
			{
				frmMain.setTitle("카테고리 이름 설정(3) 다시 하는 중입니다. 잠시만 기다려주세요");
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI11()");
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);							
			}							
			if (chk4)
			{
				frmMain.setTitle("상품관리의 상품개수 집계(4) 하는 중입니다. \n" +
						"이작업은 수 시간이 소요될수 있습니다. \n" +
						"잠시만 기다려주세요");
				// Here the bar is set to 50 before the one procedure call, so it stays at half for
				// the whole run of YWM_IMSI3.
				bar.setMaximum(100);
				bar.setValue(50);
				bar.setStringPainted(true);	
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI3()");
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);	
			}							
			if (chk5)
			{
				frmMain.setTitle("상품관리의 카테고리개수 최신화 하는 중입니다. \n" +
				"이작업은 수 시간이 소요될수 있습니다. \n" +
				"잠시만 기다려주세요");
				bar.setMaximum(100);
				bar.setValue(50);
				bar.setStringPainted(true);	
				// YWM_IMSI13 and YWM_IMSI14 run back to back with no bar update between them, so
				// the bar stays at 50 until both have returned.
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI13()");
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI14()");	
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);	
			}
		} catch (Exception e) {
			// The exception is only printed, and nothing about it reaches the user.
			e.printStackTrace();
		}finally{
			// The finally block always runs, so the frame is hidden and the same completion
			// message appears whether or not a job threw.
			frmMain.setVisible(false);
			MessageDialog.openInformation(
					getShell(), 
					TITLE,
					"데이터베이스를 최신화 했습니다.");					
		}		
	}
	/**
	 * @brief DB최적화 실행
	 * @param Check
	 * @param bar 
	 * 
	 * FTP 서버에서 받은 SQL 파일을 문장별로 나눠 차례로 실행한다.
	 */
	protected void updateDBOptimization(int Check, JProgressBar bar) {
		try {
			String remoteDir = "";
			// The file name is fixed, and only the remote directory comes from configuration,
			// through the ftp.webpath application property.
			String filename = "dump_procedure_test_02.sql";	  
			remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");				
			String[] file = FtpUtil.downSFtpFileWithSplitPlus(remoteDir, filename);
			// Statements are sent one at a time in array order, so a statement that needs objects
			// made by an earlier one depends on this order.
			for( int i=0; i<file.length; i++){
				String text = file[i];
				DBControlDao.get().setUpdateTable(text);
			}
		} catch (Exception e) {
			// An exception from the download or from any statement ends the loop, so the
			// statements after it are not run, but it is only printed, and the caller goes on to
			// the next job.
			e.printStackTrace();
		}
	}

	@Override
	protected void cancelPressed() {
		// Only delegates to the superclass, so Close dismisses the dialog without running
		// anything.
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The button uses OK_ID, so pressing it routes to okPressed; the false argument means it
		// is not the default button, so pressing Enter does not start the jobs.
		button_save = createButton(parent, IDialogConstants.OK_ID, "DB 최적화",
				false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
		
		// Both images are loaded from the com.qualevex.mlink.Yd plugin bundle by their relative
		// icon paths.
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
		
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// A fixed starting size is returned, which the RESIZE style still lets the user change.
		return new Point(700, 560);
	}
}
