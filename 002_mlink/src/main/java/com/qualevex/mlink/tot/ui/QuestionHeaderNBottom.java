/*
 * Shows a dialog where the user edits two multi-line texts, a header and a footer placed above and
 * below the answer box when answers are written. createDialogArea builds the labels and both text
 * fields, then calls init, which gets a sequence number from QuestListDao and fills the fields
 * from the list read for it. On save, okPressed reads both fields, fetches the sequence number
 * again, passes the texts with it to the DAO insert, and reports success or the exception message
 * in a message box before closing.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDao;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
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

public class QuestionHeaderNBottom extends CommandDialog{
	
	/**
	 * Subtracted from both dimensions in getInitialSize; at zero the dialog opens at exactly 623
	 * by 527.
	 */
	private static final int S = 0;
	public static String TITLE = "답변 머리말/꼬리말 설정";
	QuestionsShoppingMallManager opener;
	public int selectedIdx = -1;
	String orderListFullPath;
	
	Composite composite_table;
	public Grid table;
	
	GridTableViewer tableViewer;
	public String prodcd;
	public String prodnm;
	public String maxDate;
	private Grid grid;
	private GridTableViewer gridTableViewer;
	GridTableViewer tableViewer2;
	Grid table2;
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	private Text txt_bottom;
	
	Button btnOk;
	Button btnCancel;
	List<String> list;
	private Label lblNewLabel_1;
	private Label lblNewLabel;
	private Label lblNewLabel_2;
	private Text txt_header;
	private Label lblNewLabel_3;
	private Label lblNewLabel_4;
	
	public QuestionHeaderNBottom(Shell shell, QuestionsShoppingMallManager opener) {
		super(shell);		
		// SWT.RESIZE lets the user resize the dialog; the footer field set up below is the one
		// that absorbs the extra space.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;		
	}
	
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		GridLayout gl_container = new GridLayout(1, false);
		gl_container.marginRight = 7;
		gl_container.marginLeft = 7;
		gl_container.marginTop = 7;
		gl_container.marginBottom = 7;
		container.setLayout(gl_container);

		lblNewLabel_1 = new Label(container, SWT.NONE);
		lblNewLabel_1.setText("- 답변을 작성할 때 답변창의 위/아래에 본 내용이 기본으로 작성되어 나타납니다.");
		
		lblNewLabel = new Label(container, SWT.NONE);
		lblNewLabel.setText("");
		
		lblNewLabel_2 = new Label(container, SWT.NONE);
		lblNewLabel_2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_2.setText("답변 머리말");
		
		txt_header = new Text(container, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		GridData gd_txt_header = new GridData(SWT.FILL, SWT.FILL, true, false, 1, 1);
		// The header keeps a preferred height of 144 and does not grab vertical space, so its
		// height stays put when the dialog is resized.
		gd_txt_header.heightHint = 144;
		txt_header.setLayoutData(gd_txt_header);
		
		lblNewLabel_4 = new Label(container, SWT.NONE);
		
		lblNewLabel_3 = new Label(container, SWT.NONE);
		lblNewLabel_3.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.BOLD));
		lblNewLabel_3.setText("답변 꼬리말");
		
		txt_bottom = new Text(container, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		// Unlike the header, the footer grabs excess space in both directions, so it grows with
		// the dialog.
		GridData gd_txt_bottom = new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1);
		gd_txt_bottom.heightHint = 144;
		gd_txt_bottom.widthHint = 200;
		txt_bottom.setLayoutData(gd_txt_bottom);
		
		// Must run after both Text widgets are created, because init writes straight into them.
		init();
		
		return container;
	}
	
	private void init() { // 초기세팅
		QuestListDao dao = new QuestListDao();
		// This call sits outside the try block, so an exception from it is not caught here and
		// leaves createDialogArea.
		int seq = dao.questionSeq();
		
		try {
			List<String> headerFooter = dao.PreFtList1(seq);
			// The list holds the header at index 0 and the footer at index 1. An empty list leaves
			// both fields blank. With a single element, get(1) throws after the header is set; the
			// catch below prints it.
			if(!headerFooter.isEmpty()) {			
				txt_header.setText(headerFooter.get(0));				
				txt_bottom.setText(headerFooter.get(1));								
			}			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void okPressed() { //문의스케줄러 답변머리말 꼬리말 insert
		String header = txt_header.getText();
		String bottom = txt_bottom.getText();
		int seq = 0;
		// These two prints only write the session's user id and company number; neither value is
		// passed to the DAO in this method.
		YDMAStringUtil.Print(YDMASessonUtil.getUserInfo().getUserId());
		YDMAStringUtil.Print(YDMASessonUtil.getCompnoInfo().getCompno());
		QuestListDao dao = new QuestListDao();
		seq = dao.questionSeq();
		
		// When questionSeq returns 0, the insert uses sequence 1 instead; any other value is used
		// as returned.
		if(seq==0) {
			seq=1;
		}
		
		try {
			dao.getPreFtInsert(header, bottom, seq);
			MessageDialog.openInformation(getShell(), TITLE, "머리말/꼬리말 등록이 완료되었습니다");
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		
		// Runs after both the success and the failure message, so the dialog closes either way
		// once the modal message box is dismissed.
		super.okPressed();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	/* 저장버튼, 닫기 버튼 생성 */
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK and CANCEL ids make JFace route these buttons to okPressed and cancelPressed.
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		

		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	/* 창 제목 */
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
		YDMAPluginUtils.getMonitorSize();
		return new Point((623) - S, (527) - S);
	}	
}
