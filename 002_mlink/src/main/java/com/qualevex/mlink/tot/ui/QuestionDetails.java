/*
 * Shows one customer question next to an editable answer and saves that answer under the
 * question's number. createDialogArea places the widgets at fixed positions. It then calls
 * getAnswsUpdate to wrap the question for display and getHeader to fill the header and footer
 * combos from the contents rows. Picking a header rebuilds the answer as header text, a newline
 * and the answer passed in; picking a footer appends footer text. Both texts are fetched through
 * QuestListDao by the selected name. okPressed writes the answer through the same DAO, and the
 * save button is left out when qnastat is "답변송신".
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.YDMAPluginUtils;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.QuestListDao;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class QuestionDetails extends CommandDialog {

	private final static int S=0;
	public static String TITLE = "답변쓰기";

	QuestionsManager opener;
	
	public int selectedIdx = -1;
	String orderListFullPath;
	
	Composite composite_table;
	public Grid table;
	GridTableViewer tableViewer;

	public String prodcd;
	public String prodnm;
	public String maxDate;
	private Text text;
	private Text answs;
	GridTableViewer tableViewer2;
	Grid table2;
	GridColumn tableViewerColumn_sumbasicStock;
	GridColumn tableViewerColumn_sumwearing;
	GridColumn tableViewerColumn_sumsale;
	GridColumn tableViewerColumn_sumwarehouseStock;
	
	String qnastat = "";
	String quests = "";
	String num = "";
	String cnts = "";
	
	List<List<String>> contents;
	Button btnOk;
	Button btnCancel;
	
	String headContent = "";
	
	public QuestionDetails(Shell shell, QuestionsManager opener, String qnastat, String quests, String cnts, String num, List<List<String>> contents) {
		super(shell);
		// The shell is resizable, but the widgets keep their absolute bounds and do not stretch.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.RESIZE);
		this.opener = opener;
		this.quests = quests;
		this.qnastat = qnastat;
		this.cnts = cnts;
		this.num = num;
		this.contents = contents;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);
		
		Label label = new Label(container, SWT.NONE);
		label.setBounds(5, 5, 148, 23);
		label.setText("■ 답변쓰기 편집기");
		label.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		label.setAlignment(SWT.RIGHT);
		
		Label label_1 = new Label(container, SWT.NONE);
		label_1.setBounds(5, 58, 68, 23);
		label_1.setText("문의내용");
		label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		label_1.setAlignment(SWT.CENTER);
		
		Label label_2 = new Label(container, SWT.NONE);
		label_2.setBounds(277, 58, 68, 23);
		label_2.setText("편집기능");
		label_2.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		label_2.setAlignment(SWT.CENTER);
		
		Label label_3 = new Label(container, SWT.NONE);
		label_3.setBounds(510, 58, 68, 23);
		label_3.setText("답변쓰기");
		label_3.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		label_3.setAlignment(SWT.CENTER);
		
		text = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);

		text.setBounds(4, 86, 268, 266);
		text.setTouchEnabled(false);
		text.setEditable(false);
		text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

		// This unwrapped text is replaced by getAnswsUpdate with the 17-character wrapped version.
		if(quests != null){
			text.setText(quests);
		}
		
		ComboViewer comboViewer = new ComboViewer(container, SWT.NONE);
		combo = comboViewer.getCombo();
		combo.setBounds(317, 86, 148, 31);
		combo.setItems(new String[] {});
		combo.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		combo.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW)); 
		// The combo has no items yet, so this select has nothing to pick; getHeader fills the
		// items and selects index 0 later.
		combo.select(S);
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getAnswsHead();
			}
		});
		
		
		
		answs = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		answs.setBounds(509, 86, 268, 266);
		answs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		
		if(cnts !=null){
			// getAnswsUpdate then replaces this with setText(cnts), so the answer appears once
			// rather than twice.
			answs.append(cnts);
		}
		
		
		ComboViewer comboViewer_1 = new ComboViewer(container, SWT.NONE);
		combo_1 = comboViewer_1.getCombo();
		combo_1.setBounds(277, 147, 228, 31);
		combo_1.setItems(new String[] {});
		combo_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		combo_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW)); 
		combo_1.select(S);
		combo_1.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				getAnswsFooter();
			}
		});
		
		
		// Order matters. getAnswsUpdate rewraps quests before the combos are filled, and the
		// header handler later reuses cnts.
		getAnswsUpdate();
		
		getHeader();
		
		return container;
	}
	/**
	 * Rows [x,"머리말","A"] and [x,"꼬리말","B"] give header items {"머리말","A"} and footer items
	 * {"꼬리말","B"}, with the kind name itself first and selected.
	 */
	private void getHeader(){
		String head = "머리말/";
		String footer = "꼬리말/";
		// Each row is read as index 1 = kind and index 2 = name; any kind other than "머리말" goes to
		// the footer list.
		for(List<String> content:contents){
			if(content.get(1).equals("머리말")){
				head = head + content.get(2) + "/";
			}else{
				footer = footer +  content.get(2) + "/";
			}
		}
		String[] heads = null;
		String[] footers = null;
		// The names are joined with "/" and split on it, so a name that contains "/" shows up as
		// separate items, and trailing empty pieces are dropped.
		heads = head.split("/");
		footers = footer.split("/");

		combo.setItems(heads); 
		combo.select(S); 
		
		combo_1.setItems(footers); 
		combo_1.select(S);

	}
	
	Combo combo;
	/**
	 * Selecting a header fetches its text by the shown name and rebuilds the whole answer field
	 * from it.
	 */
	private void getAnswsHead(){
		String subject = combo.getText();
		try{
			QuestListDao dao = new QuestListDao();
			String headContent = dao.getheadSelect(subject);
			answs.setText(headContent);
			answs.append("\n");
			// The body comes from cnts, the answer given to the constructor, so text typed into
			// the field before choosing a header is replaced.
			answs.append(cnts);
		}catch(Exception e1){
			e1.printStackTrace();
		}
	
	}

	Combo combo_1;
	/**
	 * A footer is appended to whatever the field holds, so choosing footers again adds more copies
	 * after a newline each.
	 */
	private void getAnswsFooter(){
		String subject = combo_1.getText();
		try{
			QuestListDao dao = new QuestListDao();
			String FooterContent = dao.getFooterSelect(subject);
			answs.append("\n");
			answs.append(FooterContent);
		}catch(Exception e1){
			e1.printStackTrace();
		}
	
	}
	
	
	// Breaks the question text into lines of 17 characters; the answer field wraps by itself
	private void getAnswsUpdate(){
		String wrapped="";
		YDMAStringUtil.Print(quests);
		if(quests != null){
			if(quests.length()>17){
				// For a 40-character question the remainder is 6; the loop emits chars 0–17 and
				// 17–34, each followed by a newline, then the last 6 characters are added.
				int remainder = (quests.length()%17);

				for(int i = 1 ; i <=quests.length();i++){
					if(i%17 == 0){
						wrapped += quests.substring(i-17, i) + "\n"; 
					}
				}
				// The quests field itself is overwritten with the wrapped text; when the length is
				// an exact multiple of 17 the remainder is 0, so the text ends with a newline.
				quests = wrapped + quests.substring(quests.length()-remainder, quests.length());

				text.setText(quests);
			}else{
				text.setText(quests);
			}
		}
		// The answer is shown as stored, with no inserted newlines; its field wraps long lines.
		if(cnts !=null){
			answs.setText(cnts);
		}
		
	}

	@Override
    protected void okPressed() {
		// The saved text is the answer as written, without display wrapping.
		String qnaansws = answs.getText();
		QuestListDao dao = new QuestListDao();
		try{
			// The typed answer is saved against the question number num.
			dao.getQuestsManagerUpdate(num, qnaansws);
			MessageDialog.openInformation(getShell(), TITLE, "성공적으로 저장되었습니다");
		}catch(Exception e){
			e.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
		}
		// The dialog closes whether or not the update threw; errors are only reported in the
		// message box.
		super.okPressed();
    }
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
			// When the question is already in the "답변송신" state, only the close button is created
			// and btnOk stays null, which the null check below relies on.
			if (qnastat.equals("답변송신")) {
				btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
			} else {
				btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
				btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);

			}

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
		// The fixed 800x500 size fits the absolute layout, whose right-most field ends at x=777
		// (509+268) and bottom at y=352 (86+266).
		return new Point(800,500);
	}
}
