/*
 * An SWT/JFace dialog offers database maintenance tasks as check boxes and runs the chosen ones
 * when its OK button is pressed. createDialogArea builds the boxes into fields, and okPressed
 * reads them and passes the flags to optimizationExecute. That method runs tasks 1 to 5 in fixed
 * order on the calling thread while a separate Swing window shows a progress bar. Task 1 downloads
 * a statement script through updateDBOptimization, and the other tasks call stored procedures
 * through DBControlDao. A message dialog reports the outcome, and the dialog then closes.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.FtpUtil;
import com.qualevex.mlink.tot.common.YDMAProperties;
import com.qualevex.mlink.tot.data.dao.DBControlDao;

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

public class ShopDBOptimizationDetail extends CommandDialog {
	/**
	 * Used both as the shell text and as the title of every message dialog this class opens.
	 */
	public String TITLE = "DB 최적화 매니저";
	ShopTaskManager opener;
	Button button_save;
	private Button btn_chk1;
	private Button btn_chk2;
	private Button btn_chk3;
	private Button btn_chk4;
	private Button btnCancel;
	private Button btn_chk5;
	private Composite composite_6;

	/**
	 * The shell style includes SWT.RESIZE, so the user can resize the dialog from the size
	 * getInitialSize returns.
	 */
	public ShopDBOptimizationDetail(Shell shell,ShopTaskManager sm) {
		super(shell);
		setShellStyle(SWT.BORDER | SWT.CLOSE | SWT.TITLE | SWT.RESIZE
				| getDefaultOrientation());
		opener = sm;		
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1,
				1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new FormLayout());
		GridData gd_composite = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		// A height hint of 253 keeps the white form area tall enough for the absolutely positioned
		// labels, which sit at offsets up to 196.
		gd_composite.heightHint = 253;
		composite.setLayoutData(gd_composite);
		composite.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		Label lblNewLabel_1 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_1 = new FormData();
		fd_lblNewLabel_1.left = new FormAttachment(0, 21);
		fd_lblNewLabel_1.right = new FormAttachment(0, 377);
		lblNewLabel_1.setLayoutData(fd_lblNewLabel_1);
		lblNewLabel_1.setText("- 현재 접속하신 DB서버의 상태를 최적화합니다.\n- 엠링크 데이터를 변경하는 기능입니다.\n- DB 최적화는 다른 작업이 모두 중단된 상태에서 진행하세요.\n- 상품 개수 집계 작업은 시간이 많이 소요될 수 있습니다.");
		lblNewLabel_1.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		lblNewLabel_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_1_1 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_1_1 = new FormData();
		fd_lblNewLabel_1_1.right = new FormAttachment(0, 393);
		fd_lblNewLabel_1_1.top = new FormAttachment(0, 25);
		fd_lblNewLabel_1_1.left = new FormAttachment(0, 20);
		lblNewLabel_1_1.setLayoutData(fd_lblNewLabel_1_1);
		lblNewLabel_1_1.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_1_1.setText("적용할 항목을 선택하십시오.");
		lblNewLabel_1_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				
		Label lblNewLabel_6 = new Label(composite, SWT.NONE);
		// The info label has no top offset of its own and copies lblNewLabel_6's top, so it starts
		// 176 pixels down, below the check box group (54 to 164).
		fd_lblNewLabel_1.top = new FormAttachment(lblNewLabel_6, 0, SWT.TOP);
		FormData fd_lblNewLabel_6 = new FormData();
		fd_lblNewLabel_6.right = new FormAttachment(0, 655);
		fd_lblNewLabel_6.top = new FormAttachment(0, 176);
		fd_lblNewLabel_6.left = new FormAttachment(0, 625);
		lblNewLabel_6.setLayoutData(fd_lblNewLabel_6);
		lblNewLabel_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_7 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_7 = new FormData();
		fd_lblNewLabel_7.right = new FormAttachment(0, 748);
		fd_lblNewLabel_7.top = new FormAttachment(0, 176);
		fd_lblNewLabel_7.left = new FormAttachment(0, 718);
		lblNewLabel_7.setLayoutData(fd_lblNewLabel_7);
		lblNewLabel_7.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		Label lblNewLabel_9 = new Label(composite, SWT.NONE);
		FormData fd_lblNewLabel_9 = new FormData();
		fd_lblNewLabel_9.right = new FormAttachment(0, 620);
		fd_lblNewLabel_9.top = new FormAttachment(0, 196);
		fd_lblNewLabel_9.left = new FormAttachment(0, 590);
		lblNewLabel_9.setLayoutData(fd_lblNewLabel_9);
		lblNewLabel_9.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		// A one-column grid stacks the check boxes vertically inside the band from 54 to 164
		// pixels.
		composite_6 = new Composite(composite, SWT.NONE);
		composite_6.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		FormData fd_composite_6 = new FormData();
		fd_composite_6.bottom = new FormAttachment(0, 164);
		fd_composite_6.top = new FormAttachment(0, 54);
		fd_composite_6.left = new FormAttachment(0, 20);
		composite_6.setLayoutData(fd_composite_6);
		composite_6.setLayout(new GridLayout(1, false));
		
		// Disabled and preselected, so the user cannot clear it and task 1 runs on every OK.
		btn_chk1 = new Button(composite_6, SWT.CHECK);
		btn_chk1.setEnabled(false);
		btn_chk1.setText("기본 실행파일 설치");
		btn_chk1.setSelection(true);
		btn_chk1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_chk2 = new Button(composite_6, SWT.CHECK);
		btn_chk2.setText("상품관리의 판매수량 집계 - 판매개수가 다를 경우 클리어 후 주문관리에서 상품별 주문수량을 재집계 ");
		btn_chk2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		btn_chk3 = new Button(composite_6, SWT.CHECK);
		btn_chk3.setText("카테고리 이름 설정 - 상품정보에 카테고리 이름이 없는 상품만 다시 설정");
		btn_chk3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// Disabled and never selected, so task 3 cannot be chosen from this dialog.
		btn_chk3.setEnabled(false);
		
		btn_chk4 = new Button(composite_6, SWT.CHECK);
		btn_chk4.setText("상품관리의 상품 개수 집계 - 쇼핑몰의 등록된 상품의 개수가 다를 때 클리어 후 재집계");
		btn_chk4.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
				
		btn_chk5 = new Button(composite_6, SWT.CHECK);
		btn_chk5.setText("상품정보 대표 카테고리 개수 집계 - 대표 카테고리가 없는 상품정보를 찾아 대표 카테고리를 생성");
		// Disabled and unselected like box 3, so task 5 is not reachable from the UI.
		btn_chk5.setEnabled(false);
		btn_chk5.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		

		return container;
	}
	@Override
	protected void okPressed() {
		// Selections must be read here, before super.okPressed closes the dialog and disposes
		// these widgets.
		boolean chk1 = btn_chk1.getSelection();
		boolean chk2 = btn_chk2.getSelection();
		boolean chk3 = btn_chk3.getSelection();
		boolean chk4 = btn_chk4.getSelection();
		boolean chk5 = btn_chk5.getSelection();
		
		// Box 1 is always selected, so this check passes and the information message is skipped as
		// long as that box stays fixed.
		if(chk1 || chk2 || chk3 || chk4 || chk5){

		}else{
			MessageDialog.openInformation(getShell(), TITLE,"1개 이상의 최신화항목을 선택하십시오.");
			return;
		}
		optimizationExecute(chk1, chk2, chk3, chk4, chk5);
		// Reached after failures too, because optimizationExecute catches every exception and
		// reports it itself, so the dialog always closes after a run.
		super.okPressed();
		
	}	
	
	private void optimizationExecute(boolean chk1,boolean chk2,boolean chk3,boolean chk4,boolean chk5){
		JFrame frame = new JFrame("데이터베이스를 최적화 하는 중입니다. 잠시만 기다려주세요");
		// The user cannot close the progress window while the tasks block this thread.
		frame.setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
		URL imageIconS = null; 
		imageIconS = this.getClass().getResource("/icons/MLink16_red.png");
		ImageIcon imgicon = new ImageIcon(imageIconS);
		frame.setIconImage(imgicon.getImage());
		JProgressBar bar = new JProgressBar();
		Container container = frame.getContentPane();
		container.add(bar, BorderLayout.CENTER);
		frame.setSize(570, 80);
		Toolkit tk = Toolkit.getDefaultToolkit();  		
		Dimension screen = tk.getScreenSize();
		// Centers the 570 by 80 window by subtracting half its size, so on a 1920 by 1080 screen
		// it lands at (675, 500).
		frame.setLocation(screen.width/2-285, screen.height/2-40);
		frame.setVisible(true);
		boolean failed = false;
		
		// One try block covers all tasks, so an exception in any task skips every later task.
		try {
			if(chk1){		
				frame.setTitle("엠링크 데이터베이스(1)를 최적화 하는 중입니다. 잠시만 기다려주세요");
				// Fills the bar to 100 only after the whole script has run, since
				// updateDBOptimization does not update the bar.
				updateDBOptimization(0,bar);
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);
			}
			if(chk2){
				frame.setTitle("상품관리의 판매수량  집계(2)를 하는 중입니다. 잠시만 기다려주세요");
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI7()");
				bar.setMaximum(100);
				// Fixed values, not measured progress: the bar shows 50 between the two procedure
				// calls and 100 after the second.
				bar.setValue(50);
				bar.setStringPainted(true);
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI8()");
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);
			}
			if(chk3){		
				frame.setTitle("카테고리 이름 설정(3) 다시 하는 중입니다. 잠시만 기다려주세요");
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI11()");
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);
			}
			if(chk4){		
				frame.setTitle("상품관리의 상품개수 집계(4) 하는 중입니다. \n이작업은 수 시간이 소요될수 있습니다. \n잠시만 기다려주세요");
				bar.setMaximum(100);
				// Set to 50 before the single long call, so the bar sits at half for the whole run
				// of YWM_IMSI3.
				bar.setValue(50);
				bar.setStringPainted(true);
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI3()");
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);
			}
			if(chk5){		
				frame.setTitle("상품관리의 카테고리개수 최신화 하는 중입니다. \n이작업은 수 시간이 소요될수 있습니다. \n잠시만 기다려주세요");
				bar.setMaximum(100);
				bar.setValue(50);
				bar.setStringPainted(true);
				// Both procedures run in this order under one progress step, and the bar reaches
				// 100 only after the second.
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI13()");
				DBControlDao.get().setUpdateTable("CALL YWM_IMSI14()");
				bar.setMaximum(100);
				bar.setValue(100);
				bar.setStringPainted(true);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			failed = true;
		}finally{
			frame.setVisible(false);
			if(failed){
				MessageDialog.openError(getShell(), TITLE,"데이터베이스 최적화 중 오류가 발생했습니다.");
			}else{
				MessageDialog.openInformation(getShell(), TITLE,"데이터베이스를 최신화 했습니다.");
			}
		}
	}
	
	// Downloads the procedure dump script and runs each of its statements
	protected void updateDBOptimization(int Check,JProgressBar bar) {
		String remoteDir = "";
		String filename = "dump_procedure_test_02.sql";
		try {				
			// The remote directory comes from the ftp.webpath application property, and the file
			// name is fixed.
			remoteDir = YDMAProperties.getInstance().getAppProperty("ftp.webpath");
			String[] file = FtpUtil.downSFtpFileWithSplitPlus(remoteDir, filename);	

			// Each element of the downloaded array is passed to setUpdateTable in array order, and
			// the first failing statement stops the loop.
			for(String text: file){	
				DBControlDao.get().setUpdateTable(text);
			}
		} catch (Exception e) {
			e.printStackTrace();				
			// Rethrown unchecked so that optimizationExecute's catch marks the run failed and
			// skips the remaining tasks.
			throw new RuntimeException(e);
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK_ID button routes to okPressed, and passing false means it is not the default
		// button, so Enter does not start the run.
		button_save = createButton(parent, IDialogConstants.OK_ID,"DB 최적화", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));		
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);	
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {			
		// The title is set before the superclass configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		// Fixed starting size of 682 by 377 pixels, wide enough for the long check box labels laid
		// out from offset 20.
		return new Point(682, 377);
	}

}
