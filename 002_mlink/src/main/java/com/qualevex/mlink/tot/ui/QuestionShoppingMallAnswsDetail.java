/*
 * Bulk-answer dialog for a set of selected inquiries: it shows how many were chosen and collects
 * one answer title and body, typed in or filled from a template dialog. On OK it marks every
 * inquiry with status "101", saves them all through QuestListDao in a single call, copies the
 * answer into each DTO and asks the opener to refresh its grid before closing. The template dialog
 * receives this dialog and fills the fields back through setQuestionTitleNAnsws.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.data.dao.QuestListDao;
import com.qualevex.mlink.tot.data.dao.QuestListDto;

import java.awt.TextArea;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class QuestionShoppingMallAnswsDetail extends CommandDialog {
	private static final int S = 0;
	public static String TITLE = "일괄답변달기";
	QuestionsShoppingMallManager opener;
	public int selectedIdx = -1;
	String orderListFullPath;

	Composite composite_table;
	
	public Grid table;
	GridTableViewer tableViewer;
	public String prodcd, prodnm, maxDate;
	private Grid grid;
	private GridTableViewer gridTableViewer;
	private Text txt_answs;

	GridTableViewer tableViewer2;
	Grid table2;

	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	TextArea textArea;
	String qnastat="";
	String quests= "";
	/**
	 * Inquiries to answer, as passed in by the opener; okPressed changes these DTOs in place, so
	 * the opener's refreshed grid can show the new values.
	 */
	List<QuestListDto> list ;
	Button btnOk, btnCancel, btnRadioButton;
	private Label lblNewLabel;
	private Button btnNewButton;
	private Text txt_title;
	private Label lblNewLabel_1;
	private Label lblNewLabel_2;
	/**
	 * The list must be non-null, since createDialogArea reads its size for the count label.
	 */
	public QuestionShoppingMallAnswsDetail(Shell parentShell,
			QuestionsShoppingMallManager opener, List<QuestListDto> list) {
		super(parentShell);

		setShellStyle(SWT.CLOSE | SWT.RESIZE | SWT.TITLE | SWT.BORDER | getDefaultOrientation());
		this.opener = opener;

		this.list = list;

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,
				true, 1, 1));
		
		// Three columns; the bare Labels created below fill the leftover cells so each widget
		// lands on the intended row.
		GridLayout gl_container = new GridLayout(3, false);
		gl_container.marginTop = 7;
		gl_container.marginRight = 7;
		gl_container.marginLeft = 7;
		gl_container.marginBottom = 7;
		container.setLayout(gl_container);
		
		Label label = new Label(container, SWT.NONE);
		label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		label.setText("- 선택하신 문의를 일괄 답변 처리합니다.");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
		
		new Label(container, SWT.NONE);
		
		btnRadioButton = new Button(container, SWT.RADIO);
		btnRadioButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
		// Shows the number of selected inquiries, e.g. three selected gives " 선택한 문의 : 3건".
		btnRadioButton.setText(" 선택한 문의 : " + list.size() +"건");
		
		new Label(container, SWT.NONE);
		
		Label label_1 = new Label(container, SWT.NONE);
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		lblNewLabel.setText(" 답변 제목");
		lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		
		btnNewButton = new Button(container, SWT.NONE);
		btnNewButton.setText("답변 템플릿");
		btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N답변템플릿.png"));
		
		txt_title = new Text(container, SWT.BORDER | SWT.V_SCROLL);
		// Spans all three columns so the title box runs the full width of the dialog.
		GridData gd_txt_title = new GridData(SWT.FILL, SWT.CENTER, true, false, 3, 1);
		gd_txt_title.widthHint = 604;
		txt_title.setLayoutData(gd_txt_title);
		
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// 문의 템플릿 목록 오픈
				openQuestionTemplate();
			}
		});
		new Label(container, SWT.NONE);
		
		lblNewLabel_1 = new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText(" 답변 내용");
		new Label(container, SWT.NONE);
		new Label(container, SWT.NONE);
		
		txt_answs = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		// Grabs extra space both ways, so resizing the dialog mainly enlarges the answer body.
		GridData gd_txt_answs = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
		gd_txt_answs.heightHint = 131;
		txt_answs.setLayoutData(gd_txt_answs);
		txt_answs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		txt_answs.setText(quests);
		return container;
	}
	
	/**
	 * Passing this lets the template dialog write the chosen template back into this dialog's
	 * fields.
	 */
	protected void openQuestionTemplate() {
		// 문의 템플릿 목록 팝업창 오픈.
		QuestionShoppingMallTemplate d = new QuestionShoppingMallTemplate(getShell(), this,false);
		d.open();
	}

	/**
	 * Overwrites both fields, replacing anything the user had already typed.
	 */
	public void setQuestionTitleNAnsws(QuestListDto dto) {
		// 선택된 문의 답변을 입력창에 기입해 준다.( 답변 제목 + 답변 내용 )
		txt_title.setText(dto.getTemptitle());
		txt_answs.setText(dto.getTempansws());
	}
	@Override
	protected void okPressed() {
		// A body of only whitespace counts as empty and stops the save; the title is not checked.
		if (txt_answs.getText().trim().equals("")) {
			MessageDialog.openInformation(getShell(), TITLE, "메세지 입력 후에 진행해 주시기 바랍니다.");
			return;
		}
		
		QuestListDao dao= new QuestListDao();
		
		try{
			// Status is updated on each DTO before the save call, so the DAO receives the list
			// with the new status.
			for(QuestListDto dto : list){
				dto.setQnastat("101");
			}
			
			// All inquiries are saved with the same title and body in one call.
			dao.setAllListAnswer(list, txt_title.getText(), txt_answs.getText());
			MessageDialog.openInformation(getShell(), TITLE, "답변저장이 완료되었습니다."); 
			// The answer is copied into the DTOs only after the save returned without an
			// exception.
			for(QuestListDto dto : list){
				dto.setAnsws(txt_answs.getText());
				dto.setAnswstitle(txt_title.getText());
			}
			
			// Refresh comes before super.okPressed, which closes the dialog.
			opener.setGridTableRefresh();
			super.okPressed();
		}
		catch(Exception e){
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
			e.printStackTrace();
		}
		

	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Using OK_ID routes a click to okPressed; the empty listener adds no behavior of its own.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "일괄 답변", false);
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체선택.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		// Sets the window title from TITLE before the base class configures the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// The monitor size result is not used; the dialog always opens at 539 by 402.
		YDMAPluginUtils.getMonitorSize();
		return new Point( 539, 402);
	}
}
