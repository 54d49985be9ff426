/*
 * Writes one answer title and body and stores them for every question in the list the caller
 * passes in. A template button opens QuestionShoppingMallTemplate with this dialog as its opener;
 * setQuestionTitleNAnsws copies a template's title and answer into the fields. On OK, a blank
 * answer is refused. Otherwise each item's qnastat is set to "101" and
 * QuestListDao.setAllListAnswer saves them. Only after that call returns are the items' answer
 * fields updated, so the caller's objects show what was saved. On an exception the message is
 * shown and the dialog stays open.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAPluginUtils;
import com.qualevex.mlink.Yd.data.dao.QuestListDao;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;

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

public class QuestionShoppingMallAnswsDetail extends CommandDialog
{
    private static final int S = 0;
    public static String TITLE = "일괄답변달기";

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
    List<QuestListDto> list;
     
    
    Button btnOk;
    Button btnCancel;
    Button btnRadioButton;
    private Label lblNewLabel;
    private Button btnNewButton;
    private Text txt_title;

    /**
     * list must not be null: createDialogArea calls list.size() for the radio button text, and
     * okPressed iterates it.
     */
    public QuestionShoppingMallAnswsDetail(Shell shell, QuestionsShoppingMallManager opener, List<QuestListDto> list)
    {
        super(shell);
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
        this.opener = opener;
        this.list = list;
    }
    
    @Override
    protected Control createDialogArea(Composite parent) {
        
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        container.setLayout(new GridLayout(3, false));
        
                // Three-column grid: the heading spans two columns and an empty label fills the
                // third.
                Label label = new Label(container, SWT.NONE);
                label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
                label.setText("선택하신 문의건을 일괄 답변처리합니다.");
                label.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
                new Label(container, SWT.NONE);
                
                btnRadioButton = new Button(container, SWT.RADIO);
                btnRadioButton.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
                // The label shows how many questions the answer will be applied to.
                btnRadioButton.setText("선택한자료 (" + list.size() + ")건");
                new Label(container, SWT.NONE);
                
                // label_1 and the two empty labels after it fill one row of three cells, leaving a
                // blank row before the answer heading.
                Label label_1 = new Label(container, SWT.NONE);
                label_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
        
        new Label(container, SWT.NONE);
        
        new Label(container, SWT.NONE);
        
        lblNewLabel = new Label(container, SWT.NONE);
        lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
        lblNewLabel.setText("답변작성");
        lblNewLabel.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
        
        // This button takes the third column of the heading row.
        btnNewButton = new Button(container, SWT.NONE);
        btnNewButton.setText("답변 템플릿");
        btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N답변템플릿.png"));
        // This empty cell fills the first column, so the title field below sits in columns two and
        // three with the answer field.
        new Label(container, SWT.NONE);
        
        btnNewButton.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                
                openQuestionTemplate();
            }
        });
        
        // Single-line field. The 604 width hint sets its preferred width.
        txt_title = new Text(container, SWT.BORDER | SWT.V_SCROLL );
        GridData gd_txt_title = new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1);
        gd_txt_title.widthHint = 604;
        txt_title.setLayoutData(gd_txt_title);
        new Label(container, SWT.NONE);
        
        txt_answs = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
        txt_answs.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        txt_answs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        // quests is empty, so the answer starts blank until typed or filled from a template.
        txt_answs.setText( quests );
        
     
        return container;
    }
     
    
    protected void openQuestionTemplate() {

        // This dialog is passed as the opener so the template dialog can refer back to it.
        QuestionShoppingMallTemplate d = new QuestionShoppingMallTemplate(getShell(), this,false);
        d.open();
        
    }
    
    
    /**
     * Replaces whatever is in both fields, including text the user already typed.
     */
    public void setQuestionTitleNAnsws( QuestListDto dto ) {
        
        txt_title.setText(dto.getTemptitle());
        txt_answs.setText(dto.getTempansws());
        
    }
    
    
    @Override
    protected void okPressed() {
        
        // Trimming makes a whitespace-only answer count as empty. The title is not checked, so it
        // may be blank.
        if(txt_answs.getText().trim().equals("")) {
            MessageDialog.openInformation(getShell(), TITLE, "메세지 입력후에 진행하여 주시기 바랍니다." );
            return;
        }
        
        
        // A new DAO is created on each OK press.
        QuestListDao dao = new QuestListDao();
    
        
         
        try {
            
             
            // The status is set on each item first, so the DAO receives the items already marked
            // "101".
            for( QuestListDto dto : list ) {
                dto.setQnastat("101");
            }
            
            // The same title and answer are stored for every item in the list.
            dao.setAllListAnswer( list ,txt_title.getText(), txt_answs.getText()  );
            
            // The confirmation appears before the dialog closes, while the shell is still open to
            // parent it.
            MessageDialog.openInformation(getShell(), TITLE, "답변저장이 완료되었습니다." );

            // The answer is copied onto the caller's objects only after the save succeeded, so
            // they are not changed by a failed save.
            for ( QuestListDto dto : list )  {
                dto.setAnsws( txt_answs.getText() );
                dto.setAnswstitle( txt_title.getText() );
            }
 
 
            
            // Closes with the OK return code so the opener can tell the batch answer was saved.
            super.okPressed();

        }catch( Exception e ) {
            // The dialog stays open after an error, so the user can correct the input and press OK
            // again.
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
        
         // OK_ID makes JFace call okPressed when this button is clicked.
         btnOk = createButton(parent, IDialogConstants.OK_ID, "일괄 답변", false);
         btnOk.addSelectionListener(new SelectionAdapter() {
             @Override
             public void widgetSelected(SelectionEvent e) {
                 
             }
         });
         
         btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
        
         
         
         btnOk.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N전체선택.png"));
         btnCancel.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
    }

    @Override
    protected void configureShell(Shell newShell) {
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }

    @Override
    protected Point getInitialSize() {
        // The dialog opens at a fixed 650 by 500 whatever the screen size.
        YDMAPluginUtils.getMonitorSize();
        return new Point(650, 500);
    }

     
}
