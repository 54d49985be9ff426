/*
 * Sends one typed text, together with every row of editdata, to QuestListDao.getEditdataUpdate in
 * a single save. createDialogArea stacks a heading, an empty spacer label, a caption and a
 * multi-line text field in a one-column grid. createButtonsForButtonBar joins the index-1 value of
 * every row. When that joined string contains "답변송신", it offers only the close button and shows a
 * notice. okPressed saves and then closes the dialog whether or not the update threw.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.data.dao.QuestListDao;

import java.awt.TextArea;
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

public class QuestionDetails2 extends CommandDialog {

	private final static int S=0;
	public static String TITLE = "자료일괄수정";

	QuestionsManager opener;
	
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
	private Text txt_answs;
	GridTableViewer tableViewer2;
	Grid table2;
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	TextArea textArea;
	
	String qnastat = "";
	String quests = "";
	List<List<String>> editdata;
	Button btnOk;
	Button btnCancel;
	
	public QuestionDetails2(Shell shell, QuestionsManager opener , List<List<String>> editdata) {
		super(shell);
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.quests = quests;
		this.qnastat = qnastat;
		this.editdata = editdata;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Label label = new Label(container, SWT.NONE);
		label.setText("■ 답변쓰기 편집기");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		label.setAlignment(SWT.RIGHT);
		
		// This label has no text and serves as a vertical spacer in the one-column grid.
		Label label_2 = new Label(container, SWT.NONE);
		
		Label label_1 = new Label(container, SWT.NONE);
		label_1.setText("※화면표시 자료 일괄수정");
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		label_1.setAlignment(SWT.CENTER);
		
		txt_answs = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		txt_answs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		// The 545x170 hints keep the text field inside the fixed 600x400 initial window size.
		GridData gd_text = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_text.widthHint = 545;
		gd_text.heightHint = 170;
		txt_answs.setLayoutData(gd_text);
		
		txt_answs.setText(quests);

		
		return container;
	}
	

	@Override
    protected void okPressed() {
		
		String answs = txt_answs.getText();
		QuestListDao dao = new QuestListDao();
		try{
			// All selected rows go to the DAO in one call with the same text.
			dao.getEditdataUpdate(answs,editdata);
			MessageDialog.openInformation(getShell(), TITLE, "성공적으로 저장되었습니다");
		}catch(Exception e){
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		// The dialog closes even after a failed update; the error is only shown in the message
		// box.
		super.okPressed();
    }
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
			String et ="";
			// Row values "A" and "답변송신" join to "A답변송신", so a single row in that state is enough
			// to drop the save button.
			for(List<String> edit:editdata){
				et = et+edit.get(1);
			}
			
			if (et.contains("답변송신")) {
				btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
				// The notice appears while the button bar is being built, before the user can act
				// in the dialog.
				MessageDialog.openInformation(getShell(), TITLE, "선택하신것 중에 답변송신이 포함되어있습니다");
			} else {
				btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
				btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);

			}

			// btnOk is null when only the close button was created, so the image is set only if
			// the save button exists.
			if (btnOk != null) {
				btnOk.setImage(ResourceManager.getPluginImage(
						"com.qualevex.mlink.tot", "icons/N검색.png"));
			}
			btnCancel.setImage(ResourceManager.getPluginImage(
					"com.qualevex.mlink.tot", "icons/N취소.png"));
			
	}
	
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	
	@Override
	protected Point getInitialSize() {
	    YDMAPluginUtils.getMonitorSize();
		// The window opens at a fixed 600x400 regardless of screen size.
		return new Point(600,400);
	}
}
