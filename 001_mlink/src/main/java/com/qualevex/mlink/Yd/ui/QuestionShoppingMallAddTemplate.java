/*
 * Shows an editing dialog for one customer-question answer template, with a title field and a
 * multi-line answer field. When the caller supplies a list, both fields start from its first
 * entry. On OK, the caller's flag picks the path: the typed text is either saved through
 * ShopQuestionDao as a new template or passed with that list to the DAO's update call. The dialog
 * closes only if the DAO call returns without throwing. Otherwise the stack trace is printed and
 * the dialog stays open.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAPluginUtils;
import com.qualevex.mlink.Yd.data.dao.QuestListDto;
import com.qualevex.mlink.shop.dao.ShopQuestionDao;

import java.awt.TextArea;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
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

public class QuestionShoppingMallAddTemplate extends CommandDialog
{
    private static final int S = 0;
    public static String TITLE = "템플릿 편집";

    QuestionShoppingMallTemplate opener;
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
    List<QuestListDto> content;
     
    
    Button btnOk;
    Button btnCancel;
    // true: save as a new template, false: update the given template
    boolean flag;
    private Label lblNewLabel;
    private Text txt_title;
    private Label lblNewLabel_1;

    /**
     * content may be null: init then leaves the fields as built. The shell style adds RESIZE to
     * the normal dialog trim.
     */
    public QuestionShoppingMallAddTemplate(Shell shell, QuestionShoppingMallTemplate opener, List<QuestListDto> content, boolean flag)
    {
        super(shell);
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
        this.opener = opener;
        this.content = content;
        this.flag = flag;
    }
    
    @Override
    protected Control createDialogArea(Composite parent) {
        
        Composite container = new Composite(parent, SWT.NONE);
        
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        container.setLayout(new GridLayout(3, false));
        
                // The container is a three-column grid, so this two-column heading is paired with
                // an empty label to finish its row.
                Label label = new Label(container, SWT.NONE);
                label.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 2, 1));
                label.setText("고객 문의에 대한 답변 템플릿을 편집 합니다.");
                new Label(container, SWT.NONE);
        
        lblNewLabel = new Label(container, SWT.NONE);
        lblNewLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel.setText("답변 제목 ");
        
        txt_title = new Text(container, SWT.BORDER);
        txt_title.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        
        lblNewLabel_1 = new Label(container, SWT.NONE);
        lblNewLabel_1.setText("답변 내용 ");
        
        txt_answs = new Text(container, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
        txt_answs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        // The answer field spans two columns and two rows. The 545 by 170 hints set its preferred
        // size before the window is resized.
        GridData gd_text = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 2);
        gd_text.widthHint = 545;
        gd_text.heightHint = 170;
        txt_answs.setLayoutData(gd_text);
        // quests is still empty here, so the field starts blank unless init overwrites it.
        txt_answs.setText( quests );
        new Label(container, SWT.NONE);
        
               // Runs after both text fields exist, because init writes into them.
               init();      
        return container;
    }
     
    /**
     * Only the first list element is read. A non-null but empty list makes get(0) throw
     * IndexOutOfBoundsException.
     */
    private void init() {
        
        if( content != null ) {
            txt_title.setText( content.get( 0).getTemptitle());
            txt_answs.setText(content.get(0).getTempansws());
        }
    }

    
    @Override
    protected void okPressed() {
        
        // Both texts are read as typed, with no blank check, and passed unchanged to the DAO.
        String temptitle = txt_title.getText();
        String tempansws = txt_answs.getText();
        
        try {
            if( flag ) {
                ShopQuestionDao.get().qnaTemplateSave( temptitle,tempansws );  
            }else {
                ShopQuestionDao.get().qnaTemplateUpdate( temptitle,tempansws,content );  
                
            }
            
            // Inside the try, so the dialog closes with the OK return code only after the save or
            // update returned normally.
            super.okPressed();
        }catch( Exception e ) {
            e.printStackTrace();
            
        }
   
    }
    
    @Override
    protected void cancelPressed() {
        
        super.cancelPressed();
    }
 
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        
         // OK_ID and CANCEL_ID make JFace route these buttons to okPressed and cancelPressed.
         // Passing false means neither is the default button for Enter.
         btnOk = createButton(parent, IDialogConstants.OK_ID, "등록", false);
         btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
        
         
         
         btnOk.setImage( ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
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
