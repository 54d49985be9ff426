/*
 * Shows one customer question next to an editable answer, lets the user put a stored header before
 * the answer or append a stored footer to it, and saves the answer through QuestListDao. The
 * constructor only stores the question, answer, status, record key and header/footer rows.
 * createDialogArea places the widgets with absolute bounds, then runs getAnswsUpdate, which
 * rewraps both texts, and getHeader, which fills the two combos. User selections in the combos
 * call getAnswsHead or getAnswsFooter, which fetch the chosen subject's text from the DAO. When
 * the status equals the sent marker, only a close button is created, so nothing can be saved.
 */
package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.YDMAPluginUtils;
import com.qualevex.mlink.Yd.common.YDMAStringUtil;
import com.qualevex.mlink.Yd.data.dao.QuestListDao;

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
    private static final int S = 0;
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
    /**
     * Status text compared with equals when the buttons are made, so callers must pass a non-null
     * value.
     */
    String qnastat="";
    String quests="";
    /**
     * Record key handed to the DAO on save.
     */
    String num="";
    /**
     * Answer text; getAnswsUpdate overwrites it with its wrapped form, and that wrapped form is
     * what getAnswsHead puts after a header.
     */
    String cnts="";
    /**
     * Header/footer rows: index 1 holds the kind and index 2 the subject, so each row needs at
     * least three entries.
     */
    List<List<String>> contents;
    Button btnOk;
    Button btnCancel;
    String headContent = "";
    Combo combo;
    Combo combo_1;
    

    public QuestionDetails(Shell shell, QuestionsManager opener,String qnastat, String quests,String cnts,String num,List<List<String>> contents) {
        super(shell);
          setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE);
        this.opener = opener;
        this.quests = quests;
        this.qnastat = qnastat;
        this.cnts = cnts;
        this.num=num;
        this.contents = contents;
    }

    @Override
    protected Control createDialogArea(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
        // No layout manager: every widget below is placed by setBounds in pixels, sized for the
        // fixed 800 by 500 initial size.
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
        label_3.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
        label_3.setAlignment(SWT.CENTER);
        
        text = new Text(container, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
        text.setBounds(4, 86, 268, 266);
        text.setTouchEnabled(false);
        text.setEditable(false);
        text.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        // This first text is replaced by getAnswsUpdate at the end of createDialogArea; the same
        // holds for the answer text below.
        if (quests != null) {
        text.setText(quests); 
        }
        
        ComboViewer comboViewer = new ComboViewer(container, SWT.NONE);
        combo = comboViewer.getCombo();
        combo.setBounds(317, 86, 148, 31);
        combo.setItems(new String[] {});
        combo.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
        combo.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
        
        // The combo is still empty at this point; its items and first selection are set in
        // getHeader.
        combo.select(0);    
        // Only user selections reach this listener; the programmatic select calls in getHeader
        // send no selection event.
        combo.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(SelectionEvent e) {
    getAnswsHead();
        }
      });
        
        answs = new Text(container, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
        answs.setBounds(509, 86, 268, 266);
        answs.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
        if (cnts != null) {
        answs.append(cnts);
        }
        
        ComboViewer comboViewer_1 = new ComboViewer(container, SWT.NONE);
        combo_1 = comboViewer_1.getCombo();
        combo_1.setBounds(277, 147, 228, 31);
        combo_1.setItems(new String[] {});
        combo_1.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
        combo_1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WIDGET_HIGHLIGHT_SHADOW));
        
        combo_1.select(0);
        combo_1.addSelectionListener(new SelectionAdapter() {
  @Override
  public void widgetSelected(SelectionEvent e) {
getAnswsFooter();
    }
  });
        // Both calls need the text widgets and combos created above, and getAnswsUpdate rewrites
        // cnts before any header selection reuses it.
        getAnswsUpdate();
        getHeader();
        return container;
    }
    /**
     * Builds the combo items from contents. Each list starts with its own fixed label, so that
     * label is item 0 and is selected by default. Rows whose kind equals the header label go to
     * the header list, and all other rows go to the footer list. For example, rows (x, header
     * label, Greeting) and (x, footer label, Thanks) give heads [label, Greeting] and footers
     * [label, Thanks].
     */
    private void getHeader() {
        String head = "머리말/"; // header
            String footer = "꼬리말/"; // footer

        for (List<String> content : contents) {
            if (content.get(1).equals("머리말")) {
                head += content.get(2) + "/";
            }else {
                footer +=  content.get(2)  + "/";
            }

        }
            String[] heads = null;
        String[] footers = null;
        // split drops the trailing empty string left by the final slash; a subject that itself
        // contains a slash becomes several items.
        heads = head.split("/");
            footers = footer.split("/");

        
        combo.setItems(heads);
        combo.select(0); 
            
        combo_1.setItems(footers);
        combo_1.select(0); 
    }
    /**
     * Replaces the whole answer with the header text for the selected subject, a newline and cnts.
     * Anything typed into the answer and any footers added so far are therefore discarded.
     */
    private void getAnswsHead() {
        String subject = combo.getText();
    try {
      QuestListDao dao = new QuestListDao();
      String headContent = dao.getheadSelect(subject);
      answs.setText(headContent); 
      answs.append("\n"); 
      answs.append(cnts); 
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }
    /**
     * Appends a newline and the footer text for the selected subject; each selection appends
     * again, so choosing footers twice leaves two footers in the answer.
     */
    private void getAnswsFooter() {
        String subject = combo_1.getText();
    try {
      QuestListDao dao = new QuestListDao();
      String FooterContent = dao.getFooterSelect(subject);
      
      answs.append("\n");
      answs.append(FooterContent);
      
    } catch (Exception e1) {
      e1.printStackTrace();
    }
  }
    // Breaks the question and answer texts into lines of 17 characters
    private void getAnswsUpdate() {
        YDMAStringUtil.Print(quests);
        
        // Lengths count chars, existing line breaks included, so breaks land at every 17th char
        // without regard to words.
        if (quests != null) {
            if(quests.length() > 17) {
                String aa = "";
                // a is the length of the last piece, from 1 to 17. For length 40, a = 40 -
                // 39/17*17 = 6, the loop adds the pieces ending at 17 and 34, and the tail is
                // substring(34, 40). For length 34, a = 17, and the loop stops after 17 because 34
                // is not below the length.
                int a = quests.length() - (quests.length() - 1) / 17 * 17;
                for(int i =1; i<quests.length(); i++) {
                    if(i % 17 == 0 ){
                        aa += quests.substring(i-17, i)+"\n";
                    }
                }
                quests = aa + quests.substring(quests.length()-a, quests.length());
                text.setText(quests);
            }else {
                text.setText(quests);
            }
        }
        if (cnts != null) {
            String bb = "";
            // Same arithmetic without the length guard. For an empty answer, (-1)/17 truncates to
            // 0, so b is 0 and cnts stays empty.
            int b = cnts.length() - (cnts.length() - 1) / 17 * 17;
            for(int i =1; i<cnts.length(); i++) {
                if(i % 17 == 0 ){
                    bb += cnts.substring(i-17, i)+"\n";
                }
            }
            cnts = bb + cnts.substring(cnts.length()-b, cnts.length());
            answs.setText(cnts);
        }
        
    }
    /**
     * Saves the current answer text under num and reports either success or the exception message.
     * The dialog closes in both cases, because super.okPressed runs after the catch.
     */
    @Override
    protected void okPressed() {
        
         String qnaansws = answs.getText();
         QuestListDao dao = new QuestListDao();
        try {
            dao.getQuestsManagerUpdate(num,qnaansws);
            MessageDialog.openInformation(getShell(), TITLE, "성공적으로 저장되었습니다");
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialog.openInformation(getShell(), TITLE, e.getMessage());
        }
        
        super.okPressed();
    }
    
    @Override
    protected void cancelPressed() {
        super.cancelPressed();
    }
        

    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // With the sent status only a close button exists, so okPressed cannot be reached; btnOk
        // then stays null, which is why it is null-checked below.
        if (qnastat.equals("답변송신")) {
              btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);
        }else {
              btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
              btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,"닫기", false);      
        }
        
        
        if (btnOk != null) {
            btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
        }
        btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N취소.png"));
    }
    @Override
    protected void configureShell(Shell newShell) {
        newShell.setText(TITLE);
        super.configureShell(newShell);
    }
    
    @Override
    protected Point getInitialSize() {
        // The window always opens at 800 by 500 whatever the monitor size; the absolute bounds
        // above end at x 777.
        YDMAPluginUtils.getMonitorSize();
        return new Point((int) (800), (int) (500));
    
    }

}
