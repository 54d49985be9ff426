package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Dialog for one shop product. Only the item-information tab is built in the method shown. That
 * tab has one required sub-tab and four more sub-tabs. Field suffixes _1 to _4 belong to the
 * sub-tabs titled 품목정보2 to 품목정보5, so the suffix is the tab number minus one.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {
    /**
     * setNotice reads this product from the field when the user picks an entry in cb_ification,
     * not when the listener is registered. It uses whatever dto holds at that moment.
     */
    ShopProductDto dto;
    private Combo cb_ification;
    /**
     * Typed wrapper over cb_ification. Both references point to one widget, and the selection
     * listener is attached to the underlying Combo.
     */
    private SCombo<NoticeInfoDto> scb_ification;
    private Button btn_templet;
    private Composite composite_itemInfoNeceCon;
    private TabFolder tabFolder;
    private TabItem tbtmNewItem_5;
    private TabItem tbtmNewItem_6;
    private TabItem tbtmNewItem_7;
    private TabItem tbtmNewItem_8;
    private Composite composite_41;
    private Label lblNewLabel_151;
    /**
     * Header widgets of 품목정보2: a combo, a read-only text and two icon buttons. The _2, _3 and _4
     * combos, text_47 to text_49 and buttons 27 to 32 repeat this header for 품목정보3 to 품목정보5.
     */
    private Combo cb_ification_1;
    private Text text_46;
    private Button btnNewButton_25;
    private Button btnNewButton_26;
    private Composite composite_43;
    private Label lblNewLabel_152;
    private Combo cb_ification_2;
    private Text text_47;
    private Button btnNewButton_27;
    private Button btnNewButton_28;
    private Composite composite_44;
    private Label lblNewLabel_153;
    private Combo cb_ification_3;
    private Text text_48;
    private Button btnNewButton_29;
    private Button btnNewButton_30;
    private Composite composite_45;
    private Label lblNewLabel_154;
    private Combo cb_ification_4;
    private Text text_49;
    private Button btnNewButton_31;
    private Button btnNewButton_32;
    /**
     * composite_47 wraps composite_48, which holds the attribute grid of 품목정보2. composite_49 and
     * composite_50 do the same for 품목정보3.
     */
    private Composite composite_47;
    private Composite composite_48;
    /**
     * Each attribute is a triple of numN, lb_attrnmN and one text field, with N from 1 to 28. The
     * triples are declared in the same interleaved order as they are created.
     */
    private Label num1_1;
    private Label lb_attrnm1_1;
    private Text text_51;
    private Label num15_1;
    private Label lb_attrnm15_1;
    private Text text_52;
    private Label num2_1;
    private Label lb_attrnm2_1;
    private Text text_53;
    private Label num16_1;
    private Label lb_attrnm16_1;
    private Text text_54;
    private Label num3_1;
    private Label lb_attrnm3_1;
    private Text text_55;
    private Label num17_1;
    private Label lb_attrnm17_1;
    private Text text_56;
    private Label num4_1;
    private Label lb_attrnm4_1;
    private Text text_57;
    private Label num18_1;
    private Label lb_attrnm18_1;
    private Text text_58;
    private Label num5_1;
    private Label lb_attrnm5_1;
    private Text text_59;
    private Label num19_1;
    private Label lb_attrnm19_1;
    private Text text_60;
    private Label num6_1;
    private Label lb_attrnm6_1;
    private Text text_61;
    private Label num20_1;
    private Label lb_attrnm20_1;
    private Text text_62;
    private Label num7_1;
    private Label lb_attrnm7_1;
    private Text text_63;
    private Label num21_1;
    private Label lb_attrnm21_1;
    private Text text_64;
    private Label num8_1;
    private Label lb_attrnm8_1;
    private Text text_65;
    private Label num22_1;
    private Label lb_attrnm22_1;
    private Text text_66;
    private Label num9_1;
    private Label lb_attrnm9_1;
    private Text text_67;
    private Label num23_1;
    private Label lb_attrnm23_1;
    private Text text_68;
    private Label num10_1;
    private Label lb_attrnm10_1;
    private Text text_69;
    private Label num24_1;
    private Label lb_attrnm24_1;
    private Text text_70;
    private Label num11_1;
    private Label lb_attrnm11_1;
    private Text text_71;
    private Label num25_1;
    private Label lb_attrnm25_1;
    private Text text_72;
    private Label num12_1;
    private Label lb_attrnm12_1;
    private Text text_73;
    private Label num26_1;
    private Label lb_attrnm26_1;
    private Text text_74;
    private Label num13_1;
    private Label lb_attrnm13_1;
    private Text text_75;
    private Label num27_1;
    private Label lb_attrnm27_1;
    private Text text_76;
    private Label num14_1;
    private Label lb_attrnm14_1;
    private Text text_77;
    private Label num28_1;
    private Label lb_attrnm28_1;
    private Text text_78;
    private Composite composite_49;
    private Composite composite_50;
    private Label num1_2;
    private Label lb_attrnm1_2;
    private Text text_79;
    private Label num15_2;
    private Label lb_attrnm15_2;
    private Text text_80;
    private Label num2_2;
    private Label lb_attrnm2_2;
    private Text text_81;
    private Label num16_2;
    private Label lb_attrnm16_2;
    private Text text_82;
    private Label num3_2;
    private Label lb_attrnm3_2;
    private Text text_83;
    private Label num17_2;
    private Label lb_attrnm17_2;
    private Text text_84;
    private Label num4_2;
    private Label lb_attrnm4_2;
    private Text text_85;
    private Label num18_2;
    private Label lb_attrnm18_2;
    private Text text_86;
    private Label num5_2;
    private Label lb_attrnm5_2;
    private Text text_87;
    private Label num19_2;
    private Label lb_attrnm19_2;
    private Text text_88;
    private Label num6_2;
    private Label lb_attrnm6_2;
    private Text text_89;
    private Label num20_2;
    private Label lb_attrnm20_2;
    private Text text_90;
    private Label num7_2;
    private Label lb_attrnm7_2;
    private Text text_91;
    private Label num21_2;
    private Label lb_attrnm21_2;
    private Text text_92;

    // Builds the product information tab with its sub-tabs, combos, buttons and hidden attribute fields.
    private void createInfomationDialogArea() {
        // Precondition: tabFolder must already exist and must not be disposed. SWT throws
        // IllegalArgumentException for a null parent and SWTException for a disposed one. Tabs
        // show in creation order, so this tab comes after any tab added to tabFolder earlier.
        TabItem tabItem_itemInfo = new TabItem(tabFolder, SWT.NONE);
        tabItem_itemInfo.setText("품목정보");

        Composite composite_itemInfo = new Composite(tabFolder, SWT.NONE);
        // setControl accepts only a control whose parent is this same TabFolder, and SWT throws
        // otherwise. That is why composite_itemInfo is created on tabFolder rather than inside the
        // tab item.
        tabItem_itemInfo.setControl(composite_itemInfo);
        composite_itemInfo.setLayout(new GridLayout(1, false));

        btnItemInfoSave = new Button(composite_itemInfo, SWT.NONE);
        btnItemInfoSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        btnItemInfoSave.setText("품목정보저장");
        // The icon loads from the plug-in bundle named by this symbolic id, so the id must match
        // the bundle that ships the icons folder.
        btnItemInfoSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
        // Saving runs only on a click. Default selection is left empty, so it does nothing.
        btnItemInfoSave.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                setItemInfoSave();
            }

            public void widgetDefaultSelected(SelectionEvent e) {

            }
        });

        // None of the notice labels has SWT.WRAP, so their long lines stay on one line and widen
        // the preferred size of the tab. Only the first notice grabs spare horizontal space.
        Label label_noti1 = new Label(composite_itemInfo, SWT.NONE);
        label_noti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
        // The notice tells users that a literal marker typed into a field makes the four markets
        // listed in the text use their own detailed-description reference. The marker must be
        // typed exactly as shown. The apply button further down carries the same marker in its
        // caption.
        label_noti1.setText("＊ 4대 오픈마켓(옥션,G마켓,11번가,인터파크)의 경우 각 입력 정보에 '[상세설명참조]' 를 입력하시면 각 마켓의 상세설명참조로 적용됩니다.");

        Label label_noti2 = new Label(composite_itemInfo, SWT.NONE);
        // Warns that bulk-applying the marker can cause registration errors on some malls. The
        // apply button does that bulk step.
        label_noti2.setText("＊ [상세설명참조] 문구 일괄 적용 시 종합몰 등록 형식에 따라 등록 오류가 발생 할 수 있습니다.");

        Label label_noti3 = new Label(composite_itemInfo, SWT.NONE);
        // This notice speaks of entering item information up to level 5. The five sub-tabs below
        // match it: one required sub-tab plus 품목정보2 to 품목정보5.
        label_noti3.setText("＊ 쇼핑몰에 따라 원하는 품목정보가 상이한 경우, 분류5 까지 품목정보를 입력해 주시면 해당 쇼핑몰이 원하는 정보로 등록이 가능합니다.");

        TabFolder tabFolder_itemInfo = new TabFolder(composite_itemInfo, SWT.NONE);
        GridData gd_tabFolder_itemInfo = new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1);
        // The width hint fixes the preferred width at 1215 px whatever the content. Each attribute
        // grid below needs at least 2 × 380 = 760 px for its two text columns, plus room for the
        // name labels and margins.
        gd_tabFolder_itemInfo.widthHint = 1215;
        tabFolder_itemInfo.setLayoutData(gd_tabFolder_itemInfo);

        TabItem tabItem_itemInfoNece = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tabItem_itemInfoNece.setText("품목정보(필수)");

        Composite composite_itemInfoNece = new Composite(tabFolder_itemInfo, SWT.NONE);
        tabItem_itemInfoNece.setControl(composite_itemInfoNece);
        // Six columns: the spacer label, combo, template button, apply button (spanning 2) and a
        // filler label give 1 + 1 + 1 + 2 + 1 = 6. That completes the row, so
        // composite_itemInfoNeceCon starts a full row of its own.
        composite_itemInfoNece.setLayout(new GridLayout(6, false));

        Label label_space = new Label(composite_itemInfoNece, SWT.NONE);
        label_space.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        // Takes column 1 so the combo starts in column 2, matching the header rows of sub-tabs 2
        // to 5.
        label_space.setText(" ");

        cb_ification = new Combo(composite_itemInfoNece, SWT.NONE);
        GridData gd_cb_ification = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        // Every sub-tab uses the same 328 px hint for its combo, so the combo keeps its size when
        // the user switches sub-tabs.
        gd_cb_ification.widthHint = 328;
        cb_ification.setLayoutData(gd_cb_ification);
        // setNotice is reached only by a user's selection. Calling select or setText on the combo
        // from code sends no selection event. Any exception is only printed to stderr, and the
        // dialog shows no error.
        cb_ification.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                try {
                    setNotice(dto);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
        scb_ification = new SCombo<NoticeInfoDto>(cb_ification);

        btn_templet = new Button(composite_itemInfoNece, SWT.NONE);
        GridData gd_btnNewButton_templet = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_templet.heightHint = 25;
        btn_templet.setLayoutData(gd_btnNewButton_templet);
        btn_templet.setText("템플릿");
        btn_templet.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N로그.png"));

        Button btn_apply = new Button(composite_itemInfoNece, SWT.NONE);
        // Spans 2 columns, so one filler label is enough to bring the row to 6 cells.
        GridData gd_btn_apply = new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1);
        gd_btn_apply.heightHint = 25;
        btn_apply.setLayoutData(gd_btn_apply);
        btn_apply.setText("상세설명참조 일괄적용");
        btn_apply.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N답변완료.png"));
        btn_apply.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                setDefaultNoticeVal();
            }
        });

        // Empty label for column 6, closing the first row of the required sub-tab.
        new Label(composite_itemInfoNece, SWT.NONE);

        composite_itemInfoNeceCon = new Composite(composite_itemInfoNece, SWT.NONE);
        // Spans all 6 columns and grabs space both ways, so it takes the rest of the required
        // sub-tab. It is created empty, and its one-column layout stacks any children one below
        // another.
        GridData gd_composite_37 = new GridData(SWT.FILL, SWT.FILL, true, true, 6, 1);
        composite_itemInfoNeceCon.setLayoutData(gd_composite_37);
        composite_itemInfoNeceCon.setLayout(new GridLayout(1, false));

        // Sub-tabs 2 to 5 share one layout. Fields ending in _1 belong to this sub-tab, _2 to
        // 품목정보3, _3 to 품목정보4 and _4 to 품목정보5.
        tbtmNewItem_5 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_5.setText("품목정보2");

        composite_41 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_5.setControl(composite_41);
        // Header row: spacer, combo, filler, read-only text and two icon buttons make 6 cells.
        // composite_47 spans 6, so it starts on the next row.
        composite_41.setLayout(new GridLayout(6, false));

        lblNewLabel_151 = new Label(composite_41, SWT.NONE);
        lblNewLabel_151.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        // Single space taking column 1, so the combo sits in column 2 as on the required sub-tab.
        lblNewLabel_151.setText(" ");

        cb_ification_1 = new Combo(composite_41, SWT.NONE);
        GridData gd_cb_ification_1 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_1.widthHint = 328;
        cb_ification_1.setLayoutData(gd_cb_ification_1);

        // Empty label filling column 3, which pushes the read-only text into column 4. Without it
        // every later header cell moves left by one.
        new Label(composite_41, SWT.NONE);

        // Users cannot type into a READ_ONLY text; only code can change its content.
        text_46 = new Text(composite_41, SWT.BORDER | SWT.READ_ONLY);
        text_46.setText("");
        GridData gd_text_46 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_46.widthHint = 114;
        text_46.setLayoutData(gd_text_46);

        btnNewButton_25 = new Button(composite_41, SWT.NONE);
        btnNewButton_25.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N로그.png"));
        GridData gd_btnNewButton_25 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_25.heightHint = 25;
        btnNewButton_25.setLayoutData(gd_btnNewButton_25);
        btnNewButton_25.setText("");

        btnNewButton_26 = new Button(composite_41, SWT.NONE);
        GridData gd_btnNewButton_26 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_26.heightHint = 25;
        btnNewButton_26.setLayoutData(gd_btnNewButton_26);
        btnNewButton_26.setText("");
        btnNewButton_26.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N답변완료.png"));

        composite_47 = new Composite(composite_41, SWT.NONE);
        // Spans the whole 6-column header width. Its one-column layout lets composite_48 take its
        // own preferred size.
        composite_47.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_47.setLayout(new GridLayout(1, false));

        composite_48 = new Composite(composite_47, SWT.NONE);
        // Six columns hold two attributes per row, each as a num label, a name label and a text
        // field. The creation order 1, 15, 2, 16 … 14, 28 puts attribute n on the left and
        // attribute n + 14 on the right of the same row, giving 14 rows. Moving or removing one
        // triple shifts every cell after it into the wrong column.
        composite_48.setLayout(new GridLayout(6, false));

        // Hidden controls still keep their grid cell, because they have no layout data with
        // exclude set. This keeps the three-cell pattern while the num labels stay invisible.
        num1_1 = new Label(composite_48, SWT.NONE);
        num1_1.setVisible(false);

        // Unlike the num label and text beside it, the name label is not hidden at start.
        // Attribute 1 starts with empty text, and attributes 2 to 28 start with the literal "New
        // Label".
        lb_attrnm1_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm1_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_1.setText("");

        // The text fields start hidden. With SWT.MULTI and a 43 px height hint each one shows a
        // few lines. Attribute n (1 to 14) uses text_(51 + 2(n − 1)) and attribute n + 14 uses
        // text_(52 + 2(n − 1)). For example, attribute 2 uses text_53, attribute 15 uses text_52
        // and attribute 28 uses text_78.
        text_51 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_51.setVisible(false);
        text_51.setText("");
        GridData gd_text_51 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_51.widthHint = 380;
        gd_text_51.heightHint = 43;
        text_51.setLayoutData(gd_text_51);

        num15_1 = new Label(composite_48, SWT.NONE);
        num15_1.setVisible(false);

        lb_attrnm15_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm15_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_1.setText("New Label");

        // Right-hand cell of row 1: attribute 15 sits beside attribute 1 because it is created
        // straight after it.
        text_52 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_52.setVisible(false);
        text_52.setText("");
        GridData gd_text_52 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_52.widthHint = 380;
        gd_text_52.heightHint = 43;
        text_52.setLayoutData(gd_text_52);

        num2_1 = new Label(composite_48, SWT.NONE);
        num2_1.setVisible(false);

        lb_attrnm2_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm2_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_1.setText("New Label");

        text_53 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_53.setVisible(false);
        text_53.setText("");
        GridData gd_text_53 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_53.widthHint = 380;
        gd_text_53.heightHint = 43;
        text_53.setLayoutData(gd_text_53);

        num16_1 = new Label(composite_48, SWT.NONE);
        num16_1.setVisible(false);

        lb_attrnm16_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm16_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_1.setText("New Label");

        text_54 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_54.setVisible(false);
        text_54.setText("");
        GridData gd_text_54 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_54.widthHint = 380;
        gd_text_54.heightHint = 43;
        text_54.setLayoutData(gd_text_54);

        num3_1 = new Label(composite_48, SWT.NONE);
        num3_1.setVisible(false);

        lb_attrnm3_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm3_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_1.setText("New Label");

        text_55 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_55.setVisible(false);
        text_55.setText("");
        GridData gd_text_55 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_55.widthHint = 380;
        gd_text_55.heightHint = 43;
        text_55.setLayoutData(gd_text_55);

        num17_1 = new Label(composite_48, SWT.NONE);
        num17_1.setVisible(false);

        lb_attrnm17_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm17_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_1.setText("New Label");

        text_56 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_56.setVisible(false);
        text_56.setText("");
        GridData gd_text_56 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_56.widthHint = 380;
        gd_text_56.heightHint = 43;
        text_56.setLayoutData(gd_text_56);

        num4_1 = new Label(composite_48, SWT.NONE);
        num4_1.setVisible(false);

        lb_attrnm4_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm4_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_1.setText("New Label");

        text_57 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_57.setVisible(false);
        text_57.setText("");
        GridData gd_text_57 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_57.widthHint = 380;
        gd_text_57.heightHint = 43;
        text_57.setLayoutData(gd_text_57);

        num18_1 = new Label(composite_48, SWT.NONE);
        num18_1.setVisible(false);

        lb_attrnm18_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm18_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_1.setText("New Label");

        text_58 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_58.setVisible(false);
        text_58.setText("");
        GridData gd_text_58 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_58.widthHint = 380;
        gd_text_58.heightHint = 43;
        text_58.setLayoutData(gd_text_58);

        num5_1 = new Label(composite_48, SWT.NONE);
        num5_1.setVisible(false);

        lb_attrnm5_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm5_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_1.setText("New Label");

        text_59 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_59.setVisible(false);
        text_59.setText("");
        GridData gd_text_59 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_59.widthHint = 380;
        gd_text_59.heightHint = 43;
        text_59.setLayoutData(gd_text_59);

        num19_1 = new Label(composite_48, SWT.NONE);
        num19_1.setVisible(false);

        lb_attrnm19_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm19_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_1.setText("New Label");

        text_60 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_60.setVisible(false);
        text_60.setText("");
        GridData gd_text_60 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_60.widthHint = 380;
        gd_text_60.heightHint = 43;
        text_60.setLayoutData(gd_text_60);

        num6_1 = new Label(composite_48, SWT.NONE);
        num6_1.setVisible(false);

        lb_attrnm6_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm6_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_1.setText("New Label");

        text_61 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_61.setVisible(false);
        text_61.setText("");
        GridData gd_text_61 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_61.widthHint = 380;
        gd_text_61.heightHint = 43;
        text_61.setLayoutData(gd_text_61);

        num20_1 = new Label(composite_48, SWT.NONE);
        num20_1.setVisible(false);

        lb_attrnm20_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm20_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_1.setText("New Label");

        text_62 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_62.setVisible(false);
        text_62.setText("");
        GridData gd_text_62 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_62.widthHint = 380;
        gd_text_62.heightHint = 43;
        text_62.setLayoutData(gd_text_62);

        num7_1 = new Label(composite_48, SWT.NONE);
        num7_1.setVisible(false);

        lb_attrnm7_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm7_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_1.setText("New Label");

        text_63 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_63.setVisible(false);
        text_63.setText("");
        GridData gd_text_63 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_63.widthHint = 380;
        gd_text_63.heightHint = 43;
        text_63.setLayoutData(gd_text_63);

        num21_1 = new Label(composite_48, SWT.NONE);
        num21_1.setVisible(false);

        lb_attrnm21_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm21_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_1.setText("New Label");

        text_64 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_64.setVisible(false);
        text_64.setText("");
        GridData gd_text_64 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_64.widthHint = 380;
        gd_text_64.heightHint = 43;
        text_64.setLayoutData(gd_text_64);

        num8_1 = new Label(composite_48, SWT.NONE);
        num8_1.setVisible(false);

        lb_attrnm8_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm8_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_1.setText("New Label");

        text_65 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_65.setVisible(false);
        text_65.setText("");
        GridData gd_text_65 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_65.widthHint = 380;
        gd_text_65.heightHint = 43;
        text_65.setLayoutData(gd_text_65);

        num22_1 = new Label(composite_48, SWT.NONE);
        num22_1.setVisible(false);

        lb_attrnm22_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm22_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_1.setText("New Label");

        text_66 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_66.setVisible(false);
        text_66.setText("");
        GridData gd_text_66 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_66.widthHint = 380;
        gd_text_66.heightHint = 43;
        text_66.setLayoutData(gd_text_66);

        num9_1 = new Label(composite_48, SWT.NONE);
        num9_1.setVisible(false);

        lb_attrnm9_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm9_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_1.setText("New Label");

        text_67 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_67.setVisible(false);
        text_67.setText("");
        GridData gd_text_67 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_67.widthHint = 380;
        gd_text_67.heightHint = 43;
        text_67.setLayoutData(gd_text_67);

        num23_1 = new Label(composite_48, SWT.NONE);
        num23_1.setVisible(false);

        lb_attrnm23_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm23_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_1.setText("New Label");

        text_68 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_68.setVisible(false);
        text_68.setText("");
        GridData gd_text_68 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_68.widthHint = 380;
        gd_text_68.heightHint = 43;
        text_68.setLayoutData(gd_text_68);

        num10_1 = new Label(composite_48, SWT.NONE);
        num10_1.setVisible(false);

        lb_attrnm10_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm10_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_1.setText("New Label");

        text_69 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_69.setVisible(false);
        text_69.setText("");
        GridData gd_text_69 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_69.widthHint = 380;
        gd_text_69.heightHint = 43;
        text_69.setLayoutData(gd_text_69);

        num24_1 = new Label(composite_48, SWT.NONE);
        num24_1.setVisible(false);

        lb_attrnm24_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm24_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_1.setText("New Label");

        text_70 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_70.setVisible(false);
        text_70.setText("");
        GridData gd_text_70 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_70.widthHint = 380;
        gd_text_70.heightHint = 43;
        text_70.setLayoutData(gd_text_70);

        num11_1 = new Label(composite_48, SWT.NONE);
        num11_1.setVisible(false);

        lb_attrnm11_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm11_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_1.setText("New Label");

        text_71 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_71.setVisible(false);
        text_71.setText("");
        GridData gd_text_71 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_71.widthHint = 380;
        gd_text_71.heightHint = 43;
        text_71.setLayoutData(gd_text_71);

        num25_1 = new Label(composite_48, SWT.NONE);
        num25_1.setVisible(false);

        lb_attrnm25_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm25_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_1.setText("New Label");

        text_72 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_72.setVisible(false);
        text_72.setText("");
        GridData gd_text_72 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_72.widthHint = 380;
        gd_text_72.heightHint = 43;
        text_72.setLayoutData(gd_text_72);

        num12_1 = new Label(composite_48, SWT.NONE);
        num12_1.setVisible(false);

        lb_attrnm12_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm12_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_1.setText("New Label");

        text_73 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_73.setVisible(false);
        text_73.setText("");
        GridData gd_text_73 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_73.widthHint = 380;
        gd_text_73.heightHint = 43;
        text_73.setLayoutData(gd_text_73);

        num26_1 = new Label(composite_48, SWT.NONE);
        num26_1.setVisible(false);

        lb_attrnm26_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm26_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_1.setText("New Label");

        text_74 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_74.setVisible(false);
        text_74.setText("");
        GridData gd_text_74 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_74.widthHint = 380;
        gd_text_74.heightHint = 43;
        text_74.setLayoutData(gd_text_74);

        num13_1 = new Label(composite_48, SWT.NONE);
        num13_1.setVisible(false);

        lb_attrnm13_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm13_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_1.setText("New Label");

        text_75 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_75.setVisible(false);
        text_75.setText("");
        GridData gd_text_75 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_75.widthHint = 380;
        gd_text_75.heightHint = 43;
        text_75.setLayoutData(gd_text_75);

        num27_1 = new Label(composite_48, SWT.NONE);
        num27_1.setVisible(false);

        lb_attrnm27_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm27_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_1.setText("New Label");

        text_76 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_76.setVisible(false);
        text_76.setText("");
        GridData gd_text_76 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_76.widthHint = 380;
        gd_text_76.heightHint = 43;
        text_76.setLayoutData(gd_text_76);

        num14_1 = new Label(composite_48, SWT.NONE);
        num14_1.setVisible(false);

        lb_attrnm14_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm14_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_1.setText("New Label");

        text_77 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_77.setVisible(false);
        text_77.setText("");
        GridData gd_text_77 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_77.widthHint = 380;
        gd_text_77.heightHint = 43;
        text_77.setLayoutData(gd_text_77);

        num28_1 = new Label(composite_48, SWT.NONE);
        num28_1.setVisible(false);

        lb_attrnm28_1 = new Label(composite_48, SWT.NONE);
        lb_attrnm28_1.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_1.setText("New Label");

        text_78 = new Text(composite_48, SWT.BORDER | SWT.MULTI);
        text_78.setVisible(false);
        text_78.setText("");
        GridData gd_text_78 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_78.widthHint = 380;
        gd_text_78.heightHint = 43;
        text_78.setLayoutData(gd_text_78);

        // Sub-tab 품목정보3. Its fields end in _2, and its layout matches 품목정보2 cell for cell.
        tbtmNewItem_6 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_6.setText("품목정보3");

        composite_43 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_6.setControl(composite_43);
        // Same 6-cell header as 품목정보2: spacer, combo, filler, read-only text and two icon buttons.
        composite_43.setLayout(new GridLayout(6, false));

        lblNewLabel_152 = new Label(composite_43, SWT.NONE);
        lblNewLabel_152.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel_152.setText(" ");

        cb_ification_2 = new Combo(composite_43, SWT.NONE);
        GridData gd_cb_ification_2 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_2.widthHint = 328;
        cb_ification_2.setLayoutData(gd_cb_ification_2);

        // Filler for column 3, as on 품목정보2. Without it the read-only text and buttons move one
        // column left.
        new Label(composite_43, SWT.NONE);

        text_47 = new Text(composite_43, SWT.BORDER | SWT.READ_ONLY);
        text_47.setText("");
        GridData gd_text_47 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_47.widthHint = 114;
        text_47.setLayoutData(gd_text_47);

        btnNewButton_27 = new Button(composite_43, SWT.NONE);
        GridData gd_btnNewButton_27 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_27.heightHint = 25;
        btnNewButton_27.setLayoutData(gd_btnNewButton_27);
        btnNewButton_27.setText("");
        btnNewButton_27.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N로그.png"));

        btnNewButton_28 = new Button(composite_43, SWT.NONE);
        GridData gd_btnNewButton_28 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_28.heightHint = 24;
        btnNewButton_28.setLayoutData(gd_btnNewButton_28);
        btnNewButton_28.setText("");
        btnNewButton_28.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N답변완료.png"));

        composite_49 = new Composite(composite_43, SWT.NONE);
        // Spans the header width and holds composite_50, the attribute grid of this sub-tab.
        composite_49.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_49.setLayout(new GridLayout(1, false));

        composite_50 = new Composite(composite_49, SWT.NONE);
        // Two attributes per row in the same 1, 15, 2, 16 … 14, 28 order as composite_48.
        // Attribute n uses text_(79 + 2(n − 1)) and attribute n + 14 uses text_(80 + 2(n − 1)).
        // For example, attribute 8 uses text_93 and attribute 28 uses text_106.
        composite_50.setLayout(new GridLayout(6, false));

        // Hidden, but it keeps its grid cell, so the three-cell pattern per attribute holds.
        num1_2 = new Label(composite_50, SWT.NONE);
        num1_2.setVisible(false);

        // Stays visible from the start. Only the num label and text field of each triple are
        // hidden.
        lb_attrnm1_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm1_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_2.setText("");

        text_79 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_79.setVisible(false);
        text_79.setText("");
        GridData gd_text_79 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_79.widthHint = 380;
        gd_text_79.heightHint = 43;
        text_79.setLayoutData(gd_text_79);

        num15_2 = new Label(composite_50, SWT.NONE);
        num15_2.setVisible(false);

        lb_attrnm15_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm15_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_2.setText("New Label");

        text_80 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_80.setVisible(false);
        text_80.setText("");
        GridData gd_text_80 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_80.widthHint = 380;
        gd_text_80.heightHint = 43;
        text_80.setLayoutData(gd_text_80);

        num2_2 = new Label(composite_50, SWT.NONE);
        num2_2.setVisible(false);

        lb_attrnm2_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm2_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_2.setText("New Label");

        text_81 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_81.setVisible(false);
        text_81.setText("");
        GridData gd_text_81 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_81.widthHint = 380;
        gd_text_81.heightHint = 43;
        text_81.setLayoutData(gd_text_81);

        num16_2 = new Label(composite_50, SWT.NONE);
        num16_2.setVisible(false);

        lb_attrnm16_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm16_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_2.setText("New Label");

        text_82 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_82.setVisible(false);
        text_82.setText("");
        GridData gd_text_82 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_82.widthHint = 380;
        gd_text_82.heightHint = 43;
        text_82.setLayoutData(gd_text_82);

        num3_2 = new Label(composite_50, SWT.NONE);
        num3_2.setVisible(false);

        lb_attrnm3_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm3_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_2.setText("New Label");

        text_83 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_83.setVisible(false);
        text_83.setText("");
        GridData gd_text_83 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_83.widthHint = 380;
        gd_text_83.heightHint = 43;
        text_83.setLayoutData(gd_text_83);

        num17_2 = new Label(composite_50, SWT.NONE);
        num17_2.setVisible(false);

        lb_attrnm17_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm17_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_2.setText("New Label");

        text_84 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_84.setVisible(false);
        text_84.setText("");
        GridData gd_text_84 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_84.widthHint = 380;
        gd_text_84.heightHint = 43;
        text_84.setLayoutData(gd_text_84);

        num4_2 = new Label(composite_50, SWT.NONE);
        num4_2.setVisible(false);

        lb_attrnm4_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm4_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_2.setText("New Label");

        text_85 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_85.setVisible(false);
        text_85.setText("");
        GridData gd_text_85 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_85.widthHint = 380;
        gd_text_85.heightHint = 43;
        text_85.setLayoutData(gd_text_85);

        num18_2 = new Label(composite_50, SWT.NONE);
        num18_2.setVisible(false);

        lb_attrnm18_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm18_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_2.setText("New Label");

        text_86 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_86.setVisible(false);
        text_86.setText("");
        GridData gd_text_86 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_86.widthHint = 380;
        gd_text_86.heightHint = 43;
        text_86.setLayoutData(gd_text_86);

        num5_2 = new Label(composite_50, SWT.NONE);
        num5_2.setVisible(false);

        lb_attrnm5_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm5_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_2.setText("New Label");

        text_87 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_87.setVisible(false);
        text_87.setText("");
        GridData gd_text_87 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_87.widthHint = 380;
        gd_text_87.heightHint = 43;
        text_87.setLayoutData(gd_text_87);

        num19_2 = new Label(composite_50, SWT.NONE);
        num19_2.setVisible(false);

        lb_attrnm19_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm19_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_2.setText("New Label");

        text_88 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_88.setVisible(false);
        text_88.setText("");
        GridData gd_text_88 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_88.widthHint = 380;
        gd_text_88.heightHint = 43;
        text_88.setLayoutData(gd_text_88);

        num6_2 = new Label(composite_50, SWT.NONE);
        num6_2.setVisible(false);

        lb_attrnm6_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm6_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_2.setText("New Label");

        text_89 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_89.setVisible(false);
        text_89.setText("");
        GridData gd_text_89 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_89.widthHint = 380;
        gd_text_89.heightHint = 43;
        text_89.setLayoutData(gd_text_89);

        num20_2 = new Label(composite_50, SWT.NONE);
        num20_2.setVisible(false);

        lb_attrnm20_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm20_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_2.setText("New Label");

        text_90 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_90.setVisible(false);
        text_90.setText("");
        GridData gd_text_90 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_90.widthHint = 380;
        gd_text_90.heightHint = 43;
        text_90.setLayoutData(gd_text_90);

        num7_2 = new Label(composite_50, SWT.NONE);
        num7_2.setVisible(false);

        lb_attrnm7_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm7_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_2.setText("New Label");

        text_91 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_91.setVisible(false);
        text_91.setText("");
        GridData gd_text_91 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_91.widthHint = 380;
        gd_text_91.heightHint = 43;
        text_91.setLayoutData(gd_text_91);

        num21_2 = new Label(composite_50, SWT.NONE);
        num21_2.setVisible(false);

        lb_attrnm21_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm21_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_2.setText("New Label");

        text_92 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_92.setVisible(false);
        text_92.setText("");
        GridData gd_text_92 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_92.widthHint = 380;
        gd_text_92.heightHint = 43;
        text_92.setLayoutData(gd_text_92);

        num8_2 = new Label(composite_50, SWT.NONE);
        num8_2.setVisible(false);

        lb_attrnm8_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm8_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_2.setText("New Label");

        text_93 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_93.setVisible(false);
        text_93.setText("");
        GridData gd_text_93 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_93.widthHint = 380;
        gd_text_93.heightHint = 43;
        text_93.setLayoutData(gd_text_93);

        num22_2 = new Label(composite_50, SWT.NONE);
        num22_2.setVisible(false);

        lb_attrnm22_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm22_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_2.setText("New Label");

        text_94 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_94.setVisible(false);
        text_94.setText("");
        GridData gd_text_94 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_94.widthHint = 380;
        gd_text_94.heightHint = 43;
        text_94.setLayoutData(gd_text_94);

        num9_2 = new Label(composite_50, SWT.NONE);
        num9_2.setVisible(false);

        lb_attrnm9_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm9_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_2.setText("New Label");

        text_95 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_95.setVisible(false);
        text_95.setText("");
        GridData gd_text_95 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_95.widthHint = 380;
        gd_text_95.heightHint = 43;
        text_95.setLayoutData(gd_text_95);

        num23_2 = new Label(composite_50, SWT.NONE);
        num23_2.setVisible(false);

        lb_attrnm23_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm23_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_2.setText("New Label");

        text_96 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_96.setVisible(false);
        text_96.setText("");
        GridData gd_text_96 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_96.widthHint = 380;
        gd_text_96.heightHint = 43;
        text_96.setLayoutData(gd_text_96);

        num10_2 = new Label(composite_50, SWT.NONE);
        num10_2.setVisible(false);

        lb_attrnm10_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm10_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_2.setText("New Label");

        text_97 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_97.setVisible(false);
        text_97.setText("");
        GridData gd_text_97 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_97.widthHint = 380;
        gd_text_97.heightHint = 43;
        text_97.setLayoutData(gd_text_97);

        num24_2 = new Label(composite_50, SWT.NONE);
        num24_2.setVisible(false);

        lb_attrnm24_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm24_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_2.setText("New Label");

        text_98 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_98.setVisible(false);
        text_98.setText("");
        GridData gd_text_98 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_98.widthHint = 380;
        gd_text_98.heightHint = 43;
        text_98.setLayoutData(gd_text_98);

        num11_2 = new Label(composite_50, SWT.NONE);
        num11_2.setVisible(false);

        lb_attrnm11_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm11_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_2.setText("New Label");

        text_99 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_99.setVisible(false);
        text_99.setText("");
        GridData gd_text_99 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_99.widthHint = 380;
        gd_text_99.heightHint = 43;
        text_99.setLayoutData(gd_text_99);

        num25_2 = new Label(composite_50, SWT.NONE);
        num25_2.setVisible(false);

        lb_attrnm25_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm25_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_2.setText("New Label");

        text_100 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_100.setVisible(false);
        text_100.setText("");
        GridData gd_text_100 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_100.widthHint = 380;
        gd_text_100.heightHint = 43;
        text_100.setLayoutData(gd_text_100);

        num12_2 = new Label(composite_50, SWT.NONE);
        num12_2.setVisible(false);

        lb_attrnm12_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm12_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_2.setText("New Label");

        text_101 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_101.setVisible(false);
        text_101.setText("");
        GridData gd_text_101 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_101.widthHint = 380;
        gd_text_101.heightHint = 43;
        text_101.setLayoutData(gd_text_101);

        num26_2 = new Label(composite_50, SWT.NONE);
        num26_2.setVisible(false);

        lb_attrnm26_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm26_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_2.setText("New Label");

        text_102 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_102.setVisible(false);
        text_102.setText("");
        GridData gd_text_102 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_102.widthHint = 380;
        gd_text_102.heightHint = 43;
        text_102.setLayoutData(gd_text_102);

        num13_2 = new Label(composite_50, SWT.NONE);
        num13_2.setVisible(false);

        lb_attrnm13_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm13_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_2.setText("New Label");

        text_103 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_103.setVisible(false);
        text_103.setText("");
        GridData gd_text_103 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_103.widthHint = 380;
        gd_text_103.heightHint = 43;
        text_103.setLayoutData(gd_text_103);

        num27_2 = new Label(composite_50, SWT.NONE);
        num27_2.setVisible(false);

        lb_attrnm27_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm27_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_2.setText("New Label");

        text_104 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_104.setVisible(false);
        text_104.setText("");
        GridData gd_text_104 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_104.widthHint = 380;
        gd_text_104.heightHint = 43;
        text_104.setLayoutData(gd_text_104);

        num14_2 = new Label(composite_50, SWT.NONE);
        num14_2.setVisible(false);

        lb_attrnm14_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm14_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_2.setText("New Label");

        text_105 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_105.setVisible(false);
        text_105.setText("");
        GridData gd_text_105 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_105.widthHint = 380;
        gd_text_105.heightHint = 43;
        text_105.setLayoutData(gd_text_105);

        num28_2 = new Label(composite_50, SWT.NONE);
        num28_2.setVisible(false);

        lb_attrnm28_2 = new Label(composite_50, SWT.NONE);
        lb_attrnm28_2.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_2.setText("New Label");

        text_106 = new Text(composite_50, SWT.BORDER | SWT.MULTI);
        text_106.setVisible(false);
        text_106.setText("");
        GridData gd_text_106 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_106.widthHint = 380;
        gd_text_106.heightHint = 43;
        text_106.setLayoutData(gd_text_106);

        // Sub-tab 품목정보4. Its fields end in _3, and its layout matches 품목정보2.
        tbtmNewItem_7 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_7.setText("품목정보4");

        composite_44 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_7.setControl(composite_44);
        // Same 6-cell header as the other numbered sub-tabs.
        composite_44.setLayout(new GridLayout(6, false));

        lblNewLabel_153 = new Label(composite_44, SWT.NONE);
        lblNewLabel_153.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel_153.setText(" ");

        cb_ification_3 = new Combo(composite_44, SWT.NONE);
        GridData gd_cb_ification_3 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_3.widthHint = 328;
        cb_ification_3.setLayoutData(gd_cb_ification_3);

        // Filler for column 3, so the read-only text lands in column 4.
        new Label(composite_44, SWT.NONE);

        text_48 = new Text(composite_44, SWT.BORDER | SWT.READ_ONLY);
        text_48.setText("");
        GridData gd_text_48 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_48.widthHint = 114;
        text_48.setLayoutData(gd_text_48);

        btnNewButton_29 = new Button(composite_44, SWT.NONE);
        GridData gd_btnNewButton_29 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_29.heightHint = 24;
        btnNewButton_29.setLayoutData(gd_btnNewButton_29);
        btnNewButton_29.setText("");
        btnNewButton_29.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N로그.png"));

        btnNewButton_30 = new Button(composite_44, SWT.NONE);
        GridData gd_btnNewButton_30 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_30.heightHint = 24;
        btnNewButton_30.setLayoutData(gd_btnNewButton_30);
        btnNewButton_30.setText("");
        btnNewButton_30.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N답변완료.png"));

        composite_62 = new Composite(composite_44, SWT.NONE);
        // Spans the header width and holds composite_63, the attribute grid of this sub-tab.
        composite_62.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_62.setLayout(new GridLayout(1, false));

        composite_63 = new Composite(composite_62, SWT.NONE);
        // Two attributes per row in the 1, 15, 2, 16 … order. Attribute n uses text_(107 + 2(n −
        // 1)) and attribute n + 14 uses text_(108 + 2(n − 1)). For example, attribute 1 uses
        // text_107 and attribute 28 uses text_134.
        composite_63.setLayout(new GridLayout(6, false));

        // Hidden, but it keeps its grid cell like the num labels on the other sub-tabs.
        num1_3 = new Label(composite_63, SWT.NONE);
        num1_3.setVisible(false);

        lb_attrnm1_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm1_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_3.setText("");

        text_107 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_107.setVisible(false);
        text_107.setText("");
        GridData gd_text_107 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_107.widthHint = 380;
        gd_text_107.heightHint = 43;
        text_107.setLayoutData(gd_text_107);

        num15_3 = new Label(composite_63, SWT.NONE);
        num15_3.setVisible(false);

        lb_attrnm15_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm15_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_3.setText("New Label");

        text_108 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_108.setVisible(false);
        text_108.setText("");
        GridData gd_text_108 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_108.widthHint = 380;
        gd_text_108.heightHint = 43;
        text_108.setLayoutData(gd_text_108);

        num2_3 = new Label(composite_63, SWT.NONE);
        num2_3.setVisible(false);

        lb_attrnm2_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm2_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_3.setText("New Label");

        text_109 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_109.setVisible(false);
        text_109.setText("");
        GridData gd_text_109 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_109.widthHint = 380;
        gd_text_109.heightHint = 43;
        text_109.setLayoutData(gd_text_109);

        num16_3 = new Label(composite_63, SWT.NONE);
        num16_3.setVisible(false);

        lb_attrnm16_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm16_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_3.setText("New Label");

        text_110 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_110.setVisible(false);
        text_110.setText("");
        GridData gd_text_110 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_110.widthHint = 380;
        gd_text_110.heightHint = 43;
        text_110.setLayoutData(gd_text_110);

        num3_3 = new Label(composite_63, SWT.NONE);
        num3_3.setVisible(false);

        lb_attrnm3_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm3_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_3.setText("New Label");

        text_111 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_111.setVisible(false);
        text_111.setText("");
        GridData gd_text_111 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_111.widthHint = 380;
        gd_text_111.heightHint = 43;
        text_111.setLayoutData(gd_text_111);

        num17_3 = new Label(composite_63, SWT.NONE);
        num17_3.setVisible(false);

        lb_attrnm17_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm17_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_3.setText("New Label");

        text_112 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_112.setVisible(false);
        text_112.setText("");
        GridData gd_text_112 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_112.widthHint = 380;
        gd_text_112.heightHint = 43;
        text_112.setLayoutData(gd_text_112);

        num4_3 = new Label(composite_63, SWT.NONE);
        num4_3.setVisible(false);

        lb_attrnm4_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm4_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_3.setText("New Label");

        text_113 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_113.setVisible(false);
        text_113.setText("");
        GridData gd_text_113 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_113.widthHint = 380;
        gd_text_113.heightHint = 43;
        text_113.setLayoutData(gd_text_113);

        num18_3 = new Label(composite_63, SWT.NONE);
        num18_3.setVisible(false);

        lb_attrnm18_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm18_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_3.setText("New Label");

        text_114 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_114.setVisible(false);
        text_114.setText("");
        GridData gd_text_114 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_114.widthHint = 380;
        gd_text_114.heightHint = 43;
        text_114.setLayoutData(gd_text_114);

        num5_3 = new Label(composite_63, SWT.NONE);
        num5_3.setVisible(false);

        lb_attrnm5_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm5_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_3.setText("New Label");

        text_115 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_115.setVisible(false);
        text_115.setText("");
        GridData gd_text_115 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_115.widthHint = 380;
        gd_text_115.heightHint = 43;
        text_115.setLayoutData(gd_text_115);

        num19_3 = new Label(composite_63, SWT.NONE);
        num19_3.setVisible(false);

        lb_attrnm19_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm19_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_3.setText("New Label");

        text_116 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_116.setVisible(false);
        text_116.setText("");
        GridData gd_text_116 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_116.widthHint = 380;
        gd_text_116.heightHint = 43;
        text_116.setLayoutData(gd_text_116);

        num6_3 = new Label(composite_63, SWT.NONE);
        num6_3.setVisible(false);

        lb_attrnm6_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm6_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_3.setText("New Label");

        text_117 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_117.setVisible(false);
        text_117.setText("");
        GridData gd_text_117 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_117.widthHint = 380;
        gd_text_117.heightHint = 43;
        text_117.setLayoutData(gd_text_117);

        num20_3 = new Label(composite_63, SWT.NONE);
        num20_3.setVisible(false);

        lb_attrnm20_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm20_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_3.setText("New Label");

        text_118 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_118.setVisible(false);
        text_118.setText("");
        GridData gd_text_118 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_118.widthHint = 380;
        gd_text_118.heightHint = 43;
        text_118.setLayoutData(gd_text_118);

        num7_3 = new Label(composite_63, SWT.NONE);
        num7_3.setVisible(false);

        lb_attrnm7_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm7_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_3.setText("New Label");

        text_119 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_119.setVisible(false);
        text_119.setText("");
        GridData gd_text_119 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_119.widthHint = 380;
        gd_text_119.heightHint = 43;
        text_119.setLayoutData(gd_text_119);

        num21_3 = new Label(composite_63, SWT.NONE);
        num21_3.setVisible(false);

        lb_attrnm21_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm21_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_3.setText("New Label");

        text_120 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_120.setVisible(false);
        text_120.setText("");
        GridData gd_text_120 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_120.widthHint = 380;
        gd_text_120.heightHint = 43;
        text_120.setLayoutData(gd_text_120);

        num8_3 = new Label(composite_63, SWT.NONE);
        num8_3.setVisible(false);

        lb_attrnm8_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm8_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_3.setText("New Label");

        text_121 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_121.setVisible(false);
        text_121.setText("");
        GridData gd_text_121 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_121.widthHint = 380;
        gd_text_121.heightHint = 43;
        text_121.setLayoutData(gd_text_121);

        num22_3 = new Label(composite_63, SWT.NONE);
        num22_3.setVisible(false);

        lb_attrnm22_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm22_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_3.setText("New Label");

        text_122 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_122.setVisible(false);
        text_122.setText("");
        GridData gd_text_122 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_122.widthHint = 380;
        gd_text_122.heightHint = 43;
        text_122.setLayoutData(gd_text_122);

        num9_3 = new Label(composite_63, SWT.NONE);
        num9_3.setVisible(false);

        lb_attrnm9_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm9_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_3.setText("New Label");

        text_123 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_123.setVisible(false);
        text_123.setText("");
        GridData gd_text_123 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_123.widthHint = 380;
        gd_text_123.heightHint = 43;
        text_123.setLayoutData(gd_text_123);

        num23_3 = new Label(composite_63, SWT.NONE);
        num23_3.setVisible(false);

        lb_attrnm23_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm23_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_3.setText("New Label");

        text_124 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_124.setVisible(false);
        text_124.setText("");
        GridData gd_text_124 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_124.widthHint = 380;
        gd_text_124.heightHint = 43;
        text_124.setLayoutData(gd_text_124);

        num10_3 = new Label(composite_63, SWT.NONE);
        num10_3.setVisible(false);

        lb_attrnm10_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm10_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_3.setText("New Label");

        text_125 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_125.setVisible(false);
        text_125.setText("");
        GridData gd_text_125 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_125.widthHint = 380;
        gd_text_125.heightHint = 43;
        text_125.setLayoutData(gd_text_125);

        num24_3 = new Label(composite_63, SWT.NONE);
        num24_3.setVisible(false);

        lb_attrnm24_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm24_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_3.setText("New Label");

        text_126 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_126.setVisible(false);
        text_126.setText("");
        GridData gd_text_126 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_126.widthHint = 380;
        gd_text_126.heightHint = 43;
        text_126.setLayoutData(gd_text_126);

        num11_3 = new Label(composite_63, SWT.NONE);
        num11_3.setVisible(false);

        lb_attrnm11_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm11_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_3.setText("New Label");

        text_127 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_127.setVisible(false);
        text_127.setText("");
        GridData gd_text_127 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_127.widthHint = 380;
        gd_text_127.heightHint = 43;
        text_127.setLayoutData(gd_text_127);

        num25_3 = new Label(composite_63, SWT.NONE);
        num25_3.setVisible(false);

        lb_attrnm25_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm25_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_3.setText("New Label");

        text_128 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_128.setVisible(false);
        text_128.setText("");
        GridData gd_text_128 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_128.widthHint = 380;
        gd_text_128.heightHint = 43;
        text_128.setLayoutData(gd_text_128);

        num12_3 = new Label(composite_63, SWT.NONE);
        num12_3.setVisible(false);

        lb_attrnm12_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm12_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_3.setText("New Label");

        text_129 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_129.setVisible(false);
        text_129.setText("");
        GridData gd_text_129 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_129.widthHint = 380;
        gd_text_129.heightHint = 43;
        text_129.setLayoutData(gd_text_129);

        num26_3 = new Label(composite_63, SWT.NONE);
        num26_3.setVisible(false);

        lb_attrnm26_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm26_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_3.setText("New Label");

        text_130 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_130.setVisible(false);
        text_130.setText("");
        GridData gd_text_130 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_130.widthHint = 380;
        gd_text_130.heightHint = 43;
        text_130.setLayoutData(gd_text_130);

        num13_3 = new Label(composite_63, SWT.NONE);
        num13_3.setVisible(false);

        lb_attrnm13_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm13_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_3.setText("New Label");

        text_131 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_131.setVisible(false);
        text_131.setText("");
        GridData gd_text_131 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_131.widthHint = 380;
        gd_text_131.heightHint = 43;
        text_131.setLayoutData(gd_text_131);

        num27_3 = new Label(composite_63, SWT.NONE);
        num27_3.setVisible(false);

        lb_attrnm27_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm27_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_3.setText("New Label");

        text_132 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_132.setVisible(false);
        text_132.setText("");
        GridData gd_text_132 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_132.widthHint = 380;
        gd_text_132.heightHint = 43;
        text_132.setLayoutData(gd_text_132);

        num14_3 = new Label(composite_63, SWT.NONE);
        num14_3.setVisible(false);

        lb_attrnm14_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm14_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_3.setText("New Label");

        text_133 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_133.setVisible(false);
        text_133.setText("");
        GridData gd_text_133 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_133.widthHint = 380;
        gd_text_133.heightHint = 43;
        text_133.setLayoutData(gd_text_133);

        num28_3 = new Label(composite_63, SWT.NONE);
        num28_3.setVisible(false);

        lb_attrnm28_3 = new Label(composite_63, SWT.NONE);
        lb_attrnm28_3.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_3.setText("New Label");

        text_134 = new Text(composite_63, SWT.BORDER | SWT.MULTI);
        text_134.setVisible(false);
        text_134.setText("");
        GridData gd_text_134 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_134.widthHint = 380;
        gd_text_134.heightHint = 43;
        text_134.setLayoutData(gd_text_134);

        // Sub-tab 품목정보5, the last one. Its fields end in _4, and its layout matches 품목정보2.
        tbtmNewItem_8 = new TabItem(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_8.setText("품목정보5");

        composite_45 = new Composite(tabFolder_itemInfo, SWT.NONE);
        tbtmNewItem_8.setControl(composite_45);
        // Same 6-cell header as the other numbered sub-tabs.
        composite_45.setLayout(new GridLayout(6, false));

        lblNewLabel_154 = new Label(composite_45, SWT.NONE);
        lblNewLabel_154.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lblNewLabel_154.setText(" ");

        cb_ification_4 = new Combo(composite_45, SWT.NONE);
        GridData gd_cb_ification_4 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_cb_ification_4.widthHint = 328;
        cb_ification_4.setLayoutData(gd_cb_ification_4);

        // Filler for column 3, so the read-only text lands in column 4.
        new Label(composite_45, SWT.NONE);

        text_49 = new Text(composite_45, SWT.BORDER | SWT.READ_ONLY);
        text_49.setText("");
        GridData gd_text_49 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_49.widthHint = 114;
        text_49.setLayoutData(gd_text_49);

        btnNewButton_31 = new Button(composite_45, SWT.NONE);
        GridData gd_btnNewButton_31 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_31.heightHint = 24;
        btnNewButton_31.setLayoutData(gd_btnNewButton_31);
        btnNewButton_31.setText("");
        btnNewButton_31.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N로그.png"));

        btnNewButton_32 = new Button(composite_45, SWT.NONE);
        GridData gd_btnNewButton_32 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
        gd_btnNewButton_32.heightHint = 23;
        btnNewButton_32.setLayoutData(gd_btnNewButton_32);
        btnNewButton_32.setText("");
        btnNewButton_32.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N답변완료.png"));

        composite_64 = new Composite(composite_45, SWT.NONE);
        // Spans the header width and holds composite_65, the attribute grid of this sub-tab.
        composite_64.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 6, 1));
        composite_64.setLayout(new GridLayout(1, false));

        composite_65 = new Composite(composite_64, SWT.NONE);
        // Two attributes per row in the 1, 15, 2, 16 … order. Attribute n uses text_(135 + 2(n −
        // 1)) and attribute n + 14 uses text_(136 + 2(n − 1)). For example, attribute 14 uses
        // text_161 and attribute 28 uses text_162.
        composite_65.setLayout(new GridLayout(6, false));

        // Hidden, but it keeps its grid cell like the num labels on the other sub-tabs.
        num1_4 = new Label(composite_65, SWT.NONE);
        num1_4.setVisible(false);

        lb_attrnm1_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm1_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm1_4.setText("");

        text_135 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_135.setVisible(false);
        text_135.setText("");
        GridData gd_text_135 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_135.widthHint = 380;
        gd_text_135.heightHint = 43;
        text_135.setLayoutData(gd_text_135);

        num15_4 = new Label(composite_65, SWT.NONE);
        num15_4.setVisible(false);

        lb_attrnm15_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm15_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm15_4.setText("New Label");

        text_136 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_136.setVisible(false);
        text_136.setText("");
        GridData gd_text_136 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_136.widthHint = 380;
        gd_text_136.heightHint = 43;
        text_136.setLayoutData(gd_text_136);

        num2_4 = new Label(composite_65, SWT.NONE);
        num2_4.setVisible(false);

        lb_attrnm2_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm2_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm2_4.setText("New Label");

        text_137 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_137.setVisible(false);
        text_137.setText("");
        GridData gd_text_137 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_137.widthHint = 380;
        gd_text_137.heightHint = 43;
        text_137.setLayoutData(gd_text_137);

        num16_4 = new Label(composite_65, SWT.NONE);
        num16_4.setVisible(false);

        lb_attrnm16_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm16_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm16_4.setText("New Label");

        text_138 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_138.setVisible(false);
        text_138.setText("");
        GridData gd_text_138 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_138.widthHint = 380;
        gd_text_138.heightHint = 43;
        text_138.setLayoutData(gd_text_138);

        num3_4 = new Label(composite_65, SWT.NONE);
        num3_4.setVisible(false);

        lb_attrnm3_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm3_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm3_4.setText("New Label");

        text_139 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_139.setVisible(false);
        text_139.setText("");
        GridData gd_text_139 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_139.widthHint = 380;
        gd_text_139.heightHint = 43;
        text_139.setLayoutData(gd_text_139);

        num17_4 = new Label(composite_65, SWT.NONE);
        num17_4.setVisible(false);

        lb_attrnm17_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm17_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm17_4.setText("New Label");

        text_140 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_140.setVisible(false);
        text_140.setText("");
        GridData gd_text_140 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_140.widthHint = 380;
        gd_text_140.heightHint = 43;
        text_140.setLayoutData(gd_text_140);

        num4_4 = new Label(composite_65, SWT.NONE);
        num4_4.setVisible(false);

        lb_attrnm4_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm4_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm4_4.setText("New Label");

        text_141 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_141.setVisible(false);
        text_141.setText("");
        GridData gd_text_141 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_141.widthHint = 380;
        gd_text_141.heightHint = 43;
        text_141.setLayoutData(gd_text_141);

        num18_4 = new Label(composite_65, SWT.NONE);
        num18_4.setVisible(false);

        lb_attrnm18_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm18_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm18_4.setText("New Label");

        text_142 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_142.setVisible(false);
        text_142.setText("");
        GridData gd_text_142 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_142.widthHint = 380;
        gd_text_142.heightHint = 43;
        text_142.setLayoutData(gd_text_142);

        num5_4 = new Label(composite_65, SWT.NONE);
        num5_4.setVisible(false);

        lb_attrnm5_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm5_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm5_4.setText("New Label");

        text_143 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_143.setVisible(false);
        text_143.setText("");
        GridData gd_text_143 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_143.widthHint = 380;
        gd_text_143.heightHint = 43;
        text_143.setLayoutData(gd_text_143);

        num19_4 = new Label(composite_65, SWT.NONE);
        num19_4.setVisible(false);

        lb_attrnm19_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm19_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm19_4.setText("New Label");

        text_144 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_144.setVisible(false);
        text_144.setText("");
        GridData gd_text_144 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_144.widthHint = 380;
        gd_text_144.heightHint = 43;
        text_144.setLayoutData(gd_text_144);

        num6_4 = new Label(composite_65, SWT.NONE);
        num6_4.setVisible(false);

        lb_attrnm6_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm6_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm6_4.setText("New Label");

        text_145 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_145.setVisible(false);
        text_145.setText("");
        GridData gd_text_145 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_145.widthHint = 380;
        gd_text_145.heightHint = 43;
        text_145.setLayoutData(gd_text_145);

        num20_4 = new Label(composite_65, SWT.NONE);
        num20_4.setVisible(false);

        lb_attrnm20_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm20_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm20_4.setText("New Label");

        text_146 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_146.setVisible(false);
        text_146.setText("");
        GridData gd_text_146 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_146.widthHint = 380;
        gd_text_146.heightHint = 43;
        text_146.setLayoutData(gd_text_146);

        num7_4 = new Label(composite_65, SWT.NONE);
        num7_4.setVisible(false);

        lb_attrnm7_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm7_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm7_4.setText("New Label");

        text_147 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_147.setVisible(false);
        text_147.setText("");
        GridData gd_text_147 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_147.widthHint = 380;
        gd_text_147.heightHint = 43;
        text_147.setLayoutData(gd_text_147);

        num21_4 = new Label(composite_65, SWT.NONE);
        num21_4.setVisible(false);

        lb_attrnm21_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm21_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm21_4.setText("New Label");

        text_148 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_148.setVisible(false);
        text_148.setText("");
        GridData gd_text_148 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_148.widthHint = 380;
        gd_text_148.heightHint = 43;
        text_148.setLayoutData(gd_text_148);

        num8_4 = new Label(composite_65, SWT.NONE);
        num8_4.setVisible(false);

        lb_attrnm8_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm8_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm8_4.setText("New Label");

        text_149 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_149.setVisible(false);
        text_149.setText("");
        GridData gd_text_149 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_149.widthHint = 380;
        gd_text_149.heightHint = 43;
        text_149.setLayoutData(gd_text_149);

        num22_4 = new Label(composite_65, SWT.NONE);
        num22_4.setVisible(false);

        lb_attrnm22_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm22_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm22_4.setText("New Label");

        text_150 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_150.setVisible(false);
        text_150.setText("");
        GridData gd_text_150 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_150.widthHint = 380;
        gd_text_150.heightHint = 43;
        text_150.setLayoutData(gd_text_150);

        num9_4 = new Label(composite_65, SWT.NONE);
        num9_4.setVisible(false);

        lb_attrnm9_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm9_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm9_4.setText("New Label");

        text_151 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_151.setVisible(false);
        text_151.setText("");
        GridData gd_text_151 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_151.widthHint = 380;
        gd_text_151.heightHint = 43;
        text_151.setLayoutData(gd_text_151);

        num23_4 = new Label(composite_65, SWT.NONE);
        num23_4.setVisible(false);

        lb_attrnm23_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm23_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm23_4.setText("New Label");

        text_152 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_152.setVisible(false);
        text_152.setText("");
        GridData gd_text_152 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_152.widthHint = 380;
        gd_text_152.heightHint = 43;
        text_152.setLayoutData(gd_text_152);

        num10_4 = new Label(composite_65, SWT.NONE);
        num10_4.setVisible(false);

        lb_attrnm10_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm10_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm10_4.setText("New Label");

        text_153 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_153.setVisible(false);
        text_153.setText("");
        GridData gd_text_153 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_153.widthHint = 380;
        gd_text_153.heightHint = 43;
        text_153.setLayoutData(gd_text_153);

        num24_4 = new Label(composite_65, SWT.NONE);
        num24_4.setVisible(false);

        lb_attrnm24_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm24_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm24_4.setText("New Label");

        text_154 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_154.setVisible(false);
        text_154.setText("");
        GridData gd_text_154 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_154.widthHint = 380;
        gd_text_154.heightHint = 43;
        text_154.setLayoutData(gd_text_154);

        num11_4 = new Label(composite_65, SWT.NONE);
        num11_4.setVisible(false);

        lb_attrnm11_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm11_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm11_4.setText("New Label");

        text_155 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_155.setVisible(false);
        text_155.setText("");
        GridData gd_text_155 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_155.widthHint = 380;
        gd_text_155.heightHint = 43;
        text_155.setLayoutData(gd_text_155);

        num25_4 = new Label(composite_65, SWT.NONE);
        num25_4.setVisible(false);

        lb_attrnm25_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm25_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm25_4.setText("New Label");

        text_156 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_156.setVisible(false);
        text_156.setText("");
        GridData gd_text_156 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_156.widthHint = 380;
        gd_text_156.heightHint = 43;
        text_156.setLayoutData(gd_text_156);

        num12_4 = new Label(composite_65, SWT.NONE);
        num12_4.setVisible(false);

        lb_attrnm12_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm12_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm12_4.setText("New Label");

        text_157 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_157.setVisible(false);
        text_157.setText("");
        GridData gd_text_157 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_157.widthHint = 380;
        gd_text_157.heightHint = 43;
        text_157.setLayoutData(gd_text_157);

        num26_4 = new Label(composite_65, SWT.NONE);
        num26_4.setVisible(false);

        lb_attrnm26_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm26_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm26_4.setText("New Label");

        text_158 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_158.setVisible(false);
        text_158.setText("");
        GridData gd_text_158 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_158.widthHint = 380;
        gd_text_158.heightHint = 43;
        text_158.setLayoutData(gd_text_158);

        num13_4 = new Label(composite_65, SWT.NONE);
        num13_4.setVisible(false);

        lb_attrnm13_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm13_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm13_4.setText("New Label");

        text_159 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_159.setVisible(false);
        text_159.setText("");
        GridData gd_text_159 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_159.widthHint = 380;
        gd_text_159.heightHint = 43;
        text_159.setLayoutData(gd_text_159);

        num27_4 = new Label(composite_65, SWT.NONE);
        num27_4.setVisible(false);

        lb_attrnm27_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm27_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm27_4.setText("New Label");

        text_160 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_160.setVisible(false);
        text_160.setText("");
        GridData gd_text_160 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_160.widthHint = 380;
        gd_text_160.heightHint = 43;
        text_160.setLayoutData(gd_text_160);

        num14_4 = new Label(composite_65, SWT.NONE);
        num14_4.setVisible(false);

        lb_attrnm14_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm14_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm14_4.setText("New Label");

        text_161 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_161.setVisible(false);
        text_161.setText("");
        GridData gd_text_161 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_161.widthHint = 380;
        gd_text_161.heightHint = 43;
        text_161.setLayoutData(gd_text_161);

        num28_4 = new Label(composite_65, SWT.NONE);
        num28_4.setVisible(false);

        lb_attrnm28_4 = new Label(composite_65, SWT.NONE);
        lb_attrnm28_4.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
        lb_attrnm28_4.setText("New Label");

        text_162 = new Text(composite_65, SWT.BORDER | SWT.MULTI);
        text_162.setVisible(false);
        text_162.setText("");
        GridData gd_text_162 = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
        gd_text_162.widthHint = 380;
        gd_text_162.heightHint = 43;
        text_162.setLayoutData(gd_text_162);
    }

}
