package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.nebula.widgets.richtext.RichTextEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Dialog for a product's detail descriptions. It has a shop tree on the left and six description
 * tabs, and each tab offers a browser view, a rich-text editor and a raw HTML view.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener {

	/**
	 * Used as the title of the information dialogs shown when a save is tried without a selected
	 * row.
	 */
	public String TITLE = "상품상세";

	/**
	 * Null until the first row of tree_shopTree is selected. All six per-tab save buttons check it
	 * and show a notice instead of saving while it is still null.
	 */
	TreeItem selectItem = null;

	/**
	 * One image list per description kind. Each list is passed only to the editor-tab handler of
	 * its own kind: detail, additional, promotion, English, Chinese and Japanese. Mixing them up
	 * would attach images to the wrong description.
	 */
	List<String> detailDescImgList = new ArrayList<String>();
	List<String> addDescImgList = new ArrayList<String>();
	List<String> prmtDescImgList = new ArrayList<String>();
	List<String> engDescImgList = new ArrayList<String>();
	List<String> chiDescImgList = new ArrayList<String>();
	List<String> japDescImgList = new ArrayList<String>();

	private TabItem tabItem_requiredDesc;
	/**
	 * Public so other classes can fill or read the shop rows.
	 */
	public Tree tree_shopTree;

	private Button btn_noUseEditor;
	private Button btn_useEditor;
	private Button btn_imgUpload;
	private Button btn_dtlDescSave;
	private RichTextEditor editor;
	private Text text_html;
	private Browser browser;

	private Button btn_addDesc_noUseEditor;
	private Button btn_addDesc_useEditor;
	private Button btn_addDesc_imgUpload;
	private Button btn_addDesc_dtlDescSave;
	private RichTextEditor addDesc_editor;
	private Text text_addHtml;
	private Browser addDesc_browser;

	private Button btn_prmtDesc_noUseEditor;
	private Button btn_prmtDesc_useEditor;
	private Button btn_prmtDesc_imgUpload;
	private Button btn_prmtDesc_dtlDescSave;
	private RichTextEditor prmtDesc_editor;
	private Text text_prmtHtml;
	private Browser prmtDesc_browser;

	private Button btn_engDesc_noUseEditor;
	private Button btn_engDesc_useEditor;
	private Button btn_engDesc_imgUpload;
	private Button btn_engDesc_dtlDescSave;
	private RichTextEditor engDesc_editor;
	private Text text_engHtml;
	private Browser engDesc_browser;

	private Button btn_chiDesc_noUseEditor;
	private Button btn_chiDesc_useEditor;
	private Button btn_chiDesc_imgUpload;
	private Button btn_chiDesc_dtlDescSave;
	private RichTextEditor chiDesc_editor;
	private Browser chiDesc_browser;
	private Text text_chiHtml;

	private Button btn_japDesc_noUseEditor;
	private Button btn_japDesc_useEditor;
	private Button btn_japDesc_imgUpload;
	private Button btn_japDesc_dtlDescSave;
	private RichTextEditor japDesc_editor;
	private Text text_japHtml;
	private Browser japDesc_browser;

	private TabFolder tabFolder;
	private Button btnDescSave;

        // Builds the detail-description tab: shop tree plus one sub-tab per description kind
        private void createDetailDialogArea() {

                //상세설명
                tabItem_requiredDesc = new TabItem(tabFolder, SWT.NONE);
                tabItem_requiredDesc.setText("상세설명");

                Composite composite_requiredDesc = new Composite(tabFolder, SWT.NONE);
                tabItem_requiredDesc.setControl(composite_requiredDesc);
                // Five columns. The four empty labels below fill columns one to four of the first
                // row so the save button lands in column five. Below them the notice spans all
                // five columns, and the tree (one column) plus the inner tab folder (four columns)
                // make up the five again.
                composite_requiredDesc.setLayout(new GridLayout(5, false));

                // Placeholders only; removing any of them shifts the save button left and
                // misaligns every later row of this grid.
                new Label(composite_requiredDesc, SWT.NONE); //미사용
                new Label(composite_requiredDesc, SWT.NONE); //미사용
                new Label(composite_requiredDesc, SWT.NONE); //미사용
                new Label(composite_requiredDesc, SWT.NONE); //미사용

                // Top-level save for all descriptions, separate from the per-tab temporary saves
                // below.
                btnDescSave = new Button(composite_requiredDesc, SWT.NONE);
                // Right-aligned in the fifth column, which is the only cell of the first row not
                // taken by a placeholder.
                btnDescSave.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
                btnDescSave.setText("상세설명저장");
                btnDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
                // A full SelectionListener is used, but default selection does nothing. Only a
                // normal click saves.
                btnDescSave.addSelectionListener(new SelectionListener() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                // Unlike the per-tab save buttons, this one does not check
                                // selectItem before saving.
                                setDescSave();
                        }

                        @Override
                        public void widgetDefaultSelected(SelectionEvent e) {
                        }
                });

                Composite composite_requiredDescNoti = new Composite(composite_requiredDesc, SWT.NONE);
                composite_requiredDescNoti.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                // Spans all five columns of the parent grid so the notices take a full row.
                composite_requiredDescNoti.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
                composite_requiredDescNoti.setLayout(new GridLayout(1, false));
                Label label_requiredDescNoti1 = new Label(composite_requiredDescNoti, SWT.NONE);
                label_requiredDescNoti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
                label_requiredDescNoti1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                label_requiredDescNoti1.setText("- 상품 상세설명은 상세설명(필수), 추가상세설명, 광고/홍보 3가지의 항목으로 구분되어 등록 가능합니다.");
                Label label_requiredDescNoti2 = new Label(composite_requiredDescNoti, SWT.NONE);
                label_requiredDescNoti2.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
                label_requiredDescNoti2.setText("- ESM의 경우 (신)상세설명 사용 시 각 항목에 맞게 등록되며, 타 쇼핑몰의 경우 3개의 상세설명이 조합되어 등록됩니다.");
                label_requiredDescNoti2.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                Label label_requiredDescNoti3 = new Label(composite_requiredDescNoti, SWT.NONE);
                label_requiredDescNoti3.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
                label_requiredDescNoti3.setText("- 상품 상세설명은 상세설명(필수) 항목만 입력하여도 정상적으로 등록됩니다.");
                label_requiredDescNoti3.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));

                Composite composite_shopTree = new Composite(composite_requiredDesc, SWT.NONE);
                GridData gd_composite_shopTree = new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1);
                // Fixes the tree area at 180 pixels while the description tabs beside it take the
                // remaining width.
                gd_composite_shopTree.widthHint = 180;
                composite_shopTree.setLayoutData(gd_composite_shopTree);
                composite_shopTree.setLayout(new GridLayout(1, false));
                tree_shopTree = new Tree(composite_shopTree, SWT.BORDER);
                tree_shopTree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tree_shopTree.setHeaderBackground(SWTResourceManager.getColor(SWT.COLOR_GRAY));
                tree_shopTree.setHeaderVisible(true);
                tree_shopTree.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                // A tree's selection event carries the chosen TreeItem in e.item.
                                // It is kept so the save buttons can reuse it after the tree loses
                                // focus.
                                selectItem = (TreeItem) e.item;

                                // Selecting a row calls processCommand with false and no button,
                                // whereas the save buttons call it with true and their own button.
                                processCommand(false, selectItem, null);

                                // Only the required-description save button is enabled here; the
                                // save buttons of the other five tabs keep whatever state they
                                // already have.
                                btn_dtlDescSave.setEnabled(true);
                        }
                });
                // Only this first column is visible, at 168 pixels, which fits inside the 180
                // pixel width hint of the tree's composite.
                TreeColumn treeColumn_header = new TreeColumn(tree_shopTree, SWT.NONE);
                treeColumn_header.setWidth(168);
                treeColumn_header.setText("쇼핑몰 별 상세설명");
                // Columns two to eight are created with zero width. Each row therefore carries
                // eight cells while showing one. Code that reads a TreeItem's text by column index
                // depends on this count and order.
                TreeColumn column2 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column2.setWidth(0);
                TreeColumn column3 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column3.setWidth(0);
                TreeColumn column4 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column4.setWidth(0);
                TreeColumn column5 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column5.setWidth(0);
                TreeColumn column6 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column6.setWidth(0);
                TreeColumn column7 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column7.setWidth(0);
                TreeColumn column8 = new TreeColumn(tree_shopTree, SWT.CENTER);
                column8.setWidth(0);

                // Tabs are added in a fixed order: required, additional, promotion, English,
                // Chinese, Japanese. Anything that addresses these tabs by index relies on it.
                TabFolder tabFolder_requiredDesc = new TabFolder(composite_requiredDesc, SWT.NONE);
                // Spans four columns so that, with the one-column tree beside it, the row adds up
                // to the five columns of composite_requiredDesc.
                tabFolder_requiredDesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

                //상세설명(필수)
                TabItem tabItem_detailDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_detailDesc.setText("상세설명(필수)");
                Composite composite_detailDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_detailDesc.setControl(composite_detailDesc);
                composite_detailDesc.setLayout(new GridLayout(1, false));
                Composite composite_detailDesc_btnArea = new Composite(composite_detailDesc, SWT.NONE);
                composite_detailDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_detailDesc_btnArea.setLayout(new GridLayout(4, false));
                btn_noUseEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
                btn_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_noUseEditor.setText("에디터 사용안함");
                // Both radios share one parent, so SWT treats them as one group. Switching sends a
                // selection event to the button being cleared and to the button being set, and
                // setEditorEnable runs twice per switch. It has to read the radios' current state
                // instead of assuming which one was clicked.
                btn_noUseEditor.setSelection(true);
                btn_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEditorEnable();
                        }
                });
                btn_useEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
                btn_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_useEditor.setText("에디터 사용함");
                // Starts unselected so that exactly one radio in the group is on: the "no editor"
                // one set just above.
                btn_useEditor.setSelection(false);
                btn_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEditorEnable();
                        }

                });
                btn_imgUpload = new Button(composite_detailDesc_btnArea, SWT.NONE);
                btn_imgUpload.setText("이미지 업로드");
                btn_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
                // Starts disabled while the "no editor" radio is the default selection.
                btn_imgUpload.setEnabled(false);
                btn_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                // Whatever openFileDialog returns, including for a cancelled
                                // dialog, is passed to setImgUpload unchecked.
                                String imgDir = openFileDialog();
                                // "BASIC" names the required description for setImgUpload. The
                                // other tabs use "ADD", "PRMT", "ENG", "CHI" and "JAP", and these
                                // keys must stay paired with the matching tab.
                                setImgUpload(imgDir, "BASIC");
                        }
                });

                btn_dtlDescSave = new Button(composite_detailDesc_btnArea, SWT.NONE);
                btn_dtlDescSave.setText("상세설명(필수) 임시저장");
                btn_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
                btn_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                // A row of the shop tree must be selected first. Otherwise the
                                // user gets an information dialog and nothing is saved.
                                if (selectItem != null) {
                                        // The pressed button is passed on; it is the only argument
                                        // that differs among the six per-tab save buttons, since
                                        // they all share selectItem.
                                        processCommand(true, selectItem, btn_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                // Each description tab has its own inner folder with browser, editor and HTML tabs
                // in that order. Its listener fires when the user switches between them.
                TabFolder tabFolder_editor = new TabFolder(composite_detailDesc, SWT.NONE);
                tabFolder_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Every argument belongs to this tab: its own radio, browser,
                                // editor, HTML text and image list. Copying this block for another
                                // tab means replacing all five together.
                                viewBrowserEditor(tabItem, btn_noUseEditor, browser, editor, text_html, detailDescImgList);

                                // This runs after viewBrowserEditor so any change it makes to the
                                // browser is already in the copied text. The tab is matched by its
                                // label, so renaming the "HTML" tab stops this refresh. Each time
                                // the tab is opened, whatever was typed into text_html is replaced
                                // by the browser's current document.
                                if (tabItem.getText().equals("HTML")) {
                                        text_html.setText(browser.getText());
                                }
                        }
                });

                // A style of 0 is the same as SWT.NONE.
                TabItem tabItem_browser = new TabItem(tabFolder_editor, 0);
                tabItem_browser.setText("상세설명");
                Composite composite_parentBrowser = new Composite(tabFolder_editor, SWT.NONE);
                tabItem_browser.setControl(composite_parentBrowser);
                composite_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_browser = new ScrolledComposite(composite_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_browser.setExpandHorizontal(true);
                scrolledComposite_browser.setExpandVertical(true);
                Composite composite_childBrowser = new Composite(scrolledComposite_browser, SWT.NONE);
                scrolledComposite_browser.setContent(composite_childBrowser);
                // The minimum size is measured while the child composite is still empty, before
                // its layout and browser are added. The browser's size therefore comes from
                // setExpandHorizontal and setExpandVertical stretching the child to the visible
                // area, not from its content.
                scrolledComposite_browser.setMinSize(composite_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_childBrowser.setLayout(new GridLayout(1, false));

                browser = new Browser(composite_childBrowser, SWT.NONE);
                browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                TabItem tabItem_editor = new TabItem(tabFolder_editor, 0);
                tabItem_editor.setText("에디터");
                Composite composite_editor = new Composite(tabFolder_editor, SWT.NONE);
                tabItem_editor.setControl(composite_editor);
                composite_editor.setLayout(new GridLayout(1, false));
                editor = new RichTextEditor(composite_editor);
                editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // This call replaces the GridData set on the line above, so the editor actually
                // fills its cell, grabs spare space both ways and asks for a height of 100 pixels.
                // The earlier LEFT/CENTER data with a span of 2 never takes effect; to change the
                // layout, change this line, since any setLayoutData placed before it is
                // overwritten.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(editor);


                TabItem tabItem_html = new TabItem(tabFolder_editor, 0);
                tabItem_html.setText("HTML");
                Composite composite_html = new Composite(tabFolder_editor, SWT.NONE);
                tabItem_html.setControl(composite_html);
                composite_html.setLayout(new GridLayout(1, false));
                // The only HTML field created as multi-line with wrapping and scroll bars.
                text_html = new Text(composite_html, SWT.BORDER | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
                text_html.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //추가상세설명
                TabItem tabItem_addDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_addDesc.setText("추가 상세설명");
                Composite composite_addDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_addDesc.setControl(composite_addDesc);
                composite_addDesc.setLayout(new GridLayout(1, false));
                Composite composite_addDesc_btnArea = new Composite(composite_addDesc, SWT.NONE);
                composite_addDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_addDesc_btnArea.setLayout(new GridLayout(4, false));
                // Same radio pair as the required tab. Both buttons call setAddEditorEnable, once
                // each per switch.
                btn_addDesc_noUseEditor = new Button(composite_addDesc_btnArea, SWT.RADIO);
                btn_addDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_addDesc_noUseEditor.setText("에디터 사용안함");
                btn_addDesc_noUseEditor.setSelection(true);
                btn_addDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setAddEditorEnable();
                        }
                });
                btn_addDesc_useEditor = new Button(composite_addDesc_btnArea, SWT.RADIO);
                btn_addDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_addDesc_useEditor.setText("에디터 사용함");
                btn_addDesc_useEditor.setSelection(false);
                btn_addDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setAddEditorEnable();
                        }

                });
                btn_addDesc_imgUpload = new Button(composite_addDesc_btnArea, SWT.NONE);
                btn_addDesc_imgUpload.setText("이미지 업로드");
                btn_addDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
                btn_addDesc_imgUpload.setEnabled(false);
                btn_addDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "ADD" pairs this upload with the additional description.
                                setImgUpload(imgDir, "ADD");
                        }
                });

                btn_addDesc_dtlDescSave = new Button(composite_addDesc_btnArea, SWT.NONE);
                btn_addDesc_dtlDescSave.setText("추가 상세설명 임시저장");
                btn_addDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));

                btn_addDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Same rule as the required tab: a tree row must be
                                        // selected, and the pressed button identifies this tab.
                                        processCommand(true, selectItem, btn_addDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                TabFolder tabFolder_addDesc_editor = new TabFolder(composite_addDesc, SWT.NONE);
                tabFolder_addDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_addDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and addDescImgList.
                                viewBrowserEditor(tabItem, btn_addDesc_noUseEditor, addDesc_browser, addDesc_editor, text_addHtml, addDescImgList);

                                // Same label-based refresh; it overwrites text_addHtml with the
                                // browser's document each time the HTML tab opens.
                                if (tabItem.getText().equals("HTML")) {
                                        text_addHtml.setText(addDesc_browser.getText());
                                }
                        }
                });
                TabItem tabItem_addDesc_browser = new TabItem(tabFolder_addDesc_editor, 0);
                tabItem_addDesc_browser.setText("상세설명");
                Composite composite_addDesc_parentBrowser = new Composite(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_browser.setControl(composite_addDesc_parentBrowser);
                composite_addDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_addDesc_browser = new ScrolledComposite(composite_addDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_addDesc_browser.setExpandHorizontal(true);
                scrolledComposite_addDesc_browser.setExpandVertical(true);
                Composite composite_addDesc_childBrowser = new Composite(scrolledComposite_addDesc_browser, SWT.NONE);
                scrolledComposite_addDesc_browser.setContent(composite_addDesc_childBrowser);
                scrolledComposite_addDesc_browser.setMinSize(composite_addDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_addDesc_childBrowser.setLayout(new GridLayout(1, false));
                addDesc_browser = new Browser(composite_addDesc_childBrowser, SWT.NONE);
                addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                TabItem tabItem_addDesc_editor = new TabItem(tabFolder_addDesc_editor, 0);
                tabItem_addDesc_editor.setText("에디터");
                Composite composite_addDesc_editor = new Composite(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_editor.setControl(composite_addDesc_editor);
                composite_addDesc_editor.setLayout(new GridLayout(1, false));
                addDesc_editor = new RichTextEditor(composite_addDesc_editor);
                addDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above, as for the required tab's editor.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(addDesc_editor);
                TabItem tabItem_addDesc_html = new TabItem(tabFolder_addDesc_editor, 0);
                tabItem_addDesc_html.setText("HTML");
                Composite composite_addDesc_html = new Composite(tabFolder_addDesc_editor, SWT.NONE);
                tabItem_addDesc_html.setControl(composite_addDesc_html);
                composite_addDesc_html.setLayout(new GridLayout(1, false));
                text_addHtml = new Text(composite_addDesc_html, SWT.BORDER);
                text_addHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //광고/홍보 상세설명
                TabItem tabItem_prmtDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_prmtDesc.setText("광고/홍보 상세설명");
                Composite composite_prmtDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_prmtDesc.setControl(composite_prmtDesc);
                composite_prmtDesc.setLayout(new GridLayout(1, false));
                Composite composite_prmtDesc_btnArea = new Composite(composite_prmtDesc, SWT.NONE);
                composite_prmtDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_prmtDesc_btnArea.setLayout(new GridLayout(4, false));
                // Same radio pair. Both buttons call setPrmtEditorEnable, once each per switch.
                btn_prmtDesc_noUseEditor = new Button(composite_prmtDesc_btnArea, SWT.RADIO);
                btn_prmtDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_prmtDesc_noUseEditor.setText("에디터 사용안함");
                btn_prmtDesc_noUseEditor.setSelection(true);
                btn_prmtDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setPrmtEditorEnable();
                        }
                });
                btn_prmtDesc_useEditor = new Button(composite_prmtDesc_btnArea, SWT.RADIO);
                btn_prmtDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_prmtDesc_useEditor.setText("에디터 사용함");
                btn_prmtDesc_useEditor.setSelection(false);
                btn_prmtDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setPrmtEditorEnable();
                        }

                });
                btn_prmtDesc_imgUpload = new Button(composite_prmtDesc_btnArea, SWT.NONE);
                btn_prmtDesc_imgUpload.setText("이미지 업로드");
                btn_prmtDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
                btn_prmtDesc_imgUpload.setEnabled(false);
                btn_prmtDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "PRMT" pairs this upload with the promotion description.
                                setImgUpload(imgDir, "PRMT");
                        }
                });

                btn_prmtDesc_dtlDescSave = new Button(composite_prmtDesc_btnArea, SWT.NONE);
                btn_prmtDesc_dtlDescSave.setText("광고/홍보 상세설명 임시저장");
                btn_prmtDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
                btn_prmtDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the promotion tab.
                                        processCommand(true, selectItem, btn_prmtDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                TabFolder tabFolder_prmtDesc_editor = new TabFolder(composite_prmtDesc, SWT.NONE);
                tabFolder_prmtDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_prmtDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and prmtDescImgList.
                                viewBrowserEditor(tabItem, btn_prmtDesc_noUseEditor, prmtDesc_browser, prmtDesc_editor, text_prmtHtml, prmtDescImgList);

                                // Overwrites text_prmtHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_prmtHtml.setText(prmtDesc_browser.getText());
                                }
                        }
                });
                TabItem tabItem_prmtDesc_browser = new TabItem(tabFolder_prmtDesc_editor, 0);
                tabItem_prmtDesc_browser.setText("상세설명");
                Composite composite_prmtDesc_parentBrowser = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_browser.setControl(composite_prmtDesc_parentBrowser);
                composite_prmtDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_prmtDesc_browser = new ScrolledComposite(composite_prmtDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_prmtDesc_browser.setExpandHorizontal(true);
                scrolledComposite_prmtDesc_browser.setExpandVertical(true);
                Composite composite_prmtDesc_childBrowser = new Composite(scrolledComposite_prmtDesc_browser, SWT.NONE);
                scrolledComposite_prmtDesc_browser.setContent(composite_prmtDesc_childBrowser);
                scrolledComposite_prmtDesc_browser.setMinSize(composite_prmtDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_prmtDesc_childBrowser.setLayout(new GridLayout(1, false));
                prmtDesc_browser = new Browser(composite_prmtDesc_childBrowser, SWT.NONE);
                prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                TabItem tabItem_prmtDesc_editor = new TabItem(tabFolder_prmtDesc_editor, 0);
                tabItem_prmtDesc_editor.setText("에디터");
                Composite composite_prmtDesc_editor = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_editor.setControl(composite_prmtDesc_editor);
                composite_prmtDesc_editor.setLayout(new GridLayout(1, false));
                prmtDesc_editor = new RichTextEditor(composite_prmtDesc_editor);
                prmtDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(prmtDesc_editor);
                TabItem tabItem_prmtDesc_html = new TabItem(tabFolder_prmtDesc_editor, 0);
                tabItem_prmtDesc_html.setText("HTML");
                Composite composite_prmtDesc_html = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
                tabItem_prmtDesc_html.setControl(composite_prmtDesc_html);
                composite_prmtDesc_html.setLayout(new GridLayout(1, false));
                text_prmtHtml = new Text(composite_prmtDesc_html, SWT.BORDER);
                text_prmtHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //영어 상세설명
                TabItem tabItem_engDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_engDesc.setText("영어 상세설명");
                Composite composite_engDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_engDesc.setControl(composite_engDesc);
                composite_engDesc.setLayout(new GridLayout(1, false));
                Composite composite_engDesc_btnArea = new Composite(composite_engDesc, SWT.NONE);
                composite_engDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                // Unlike the other description tabs, this row has seven columns: two radios, the
                // upload button and the save button fill four, and the three empty labels below
                // fill the rest.
                composite_engDesc_btnArea.setLayout(new GridLayout(7, false));
                btn_engDesc_noUseEditor = new Button(composite_engDesc_btnArea, SWT.RADIO);
                btn_engDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_engDesc_noUseEditor.setText("에디터 사용안함");
                btn_engDesc_noUseEditor.setSelection(true);
                btn_engDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEngEditorEnable();
                        }
                });
                // Same radio pair. Both buttons call setEngEditorEnable, once each per switch.
                btn_engDesc_useEditor = new Button(composite_engDesc_btnArea, SWT.RADIO);
                btn_engDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_engDesc_useEditor.setText("에디터 사용함");
                btn_engDesc_useEditor.setSelection(false);
                btn_engDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setEngEditorEnable();
                        }

                });
                btn_engDesc_imgUpload = new Button(composite_engDesc_btnArea, SWT.NONE);
                btn_engDesc_imgUpload.setText("이미지 업로드");
                btn_engDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
                btn_engDesc_imgUpload.setEnabled(false);
                btn_engDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "ENG" pairs this upload with the English description.
                                setImgUpload(imgDir, "ENG");
                        }
                });

                btn_engDesc_dtlDescSave = new Button(composite_engDesc_btnArea, SWT.NONE);
                btn_engDesc_dtlDescSave.setText("영어 상세설명 임시저장");
                btn_engDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
                // These three labels only fill the remaining cells of the seven-column row. Adding
                // or removing a widget here means changing the column count to match.
                new Label(composite_engDesc_btnArea, SWT.NONE); //미사용
                new Label(composite_engDesc_btnArea, SWT.NONE); //미사용
                new Label(composite_engDesc_btnArea, SWT.NONE); //미사용

                btn_engDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the English tab.
                                        processCommand(true, selectItem, btn_engDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });

                TabFolder tabFolder_engDesc_editor = new TabFolder(composite_engDesc, SWT.NONE);
                tabFolder_engDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_engDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and engDescImgList.
                                viewBrowserEditor(tabItem, btn_engDesc_noUseEditor, engDesc_browser, engDesc_editor, text_engHtml, engDescImgList);

                                // Overwrites text_engHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_engHtml.setText(engDesc_browser.getText());
                                }
                        }
                });
                TabItem tabItem_engDesc_browser = new TabItem(tabFolder_engDesc_editor, 0);
                tabItem_engDesc_browser.setText("상세설명");
                Composite composite_engDesc_parentBrowser = new Composite(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_browser.setControl(composite_engDesc_parentBrowser);
                composite_engDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_engDesc_browser = new ScrolledComposite(composite_engDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_engDesc_browser.setExpandHorizontal(true);
                scrolledComposite_engDesc_browser.setExpandVertical(true);
                Composite composite_engDesc_childBrowser = new Composite(scrolledComposite_engDesc_browser, SWT.NONE);
                scrolledComposite_engDesc_browser.setContent(composite_engDesc_childBrowser);
                scrolledComposite_engDesc_browser.setMinSize(composite_engDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_engDesc_childBrowser.setLayout(new GridLayout(1, false));
                engDesc_browser = new Browser(composite_engDesc_childBrowser, SWT.NONE);
                engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                TabItem tabItem_engDesc_editor = new TabItem(tabFolder_engDesc_editor, 0);
                tabItem_engDesc_editor.setText("에디터");
                Composite composite_engDesc_editor = new Composite(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_editor.setControl(composite_engDesc_editor);
                composite_engDesc_editor.setLayout(new GridLayout(1, false));
                engDesc_editor = new RichTextEditor(composite_engDesc_editor);
                engDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(engDesc_editor);
                TabItem tabItem_engDesc_html = new TabItem(tabFolder_engDesc_editor, 0);
                tabItem_engDesc_html.setText("HTML");
                Composite composite_engDesc_html = new Composite(tabFolder_engDesc_editor, SWT.NONE);
                tabItem_engDesc_html.setControl(composite_engDesc_html);
                composite_engDesc_html.setLayout(new GridLayout(1, false));
                text_engHtml = new Text(composite_engDesc_html, SWT.BORDER);
                text_engHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //중국어 상세설명
                TabItem tabItem_chiDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_chiDesc.setText("중국어 상세설명");
                Composite composite_chiDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_chiDesc.setControl(composite_chiDesc);
                composite_chiDesc.setLayout(new GridLayout(1, false));
                Composite composite_chiDesc_btnArea = new Composite(composite_chiDesc, SWT.NONE);
                composite_chiDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_chiDesc_btnArea.setLayout(new GridLayout(4, false));
                btn_chiDesc_noUseEditor = new Button(composite_chiDesc_btnArea, SWT.RADIO);
                btn_chiDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_chiDesc_noUseEditor.setText("에디터 사용안함");
                btn_chiDesc_noUseEditor.setSelection(true);
                btn_chiDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setChiEditorEnable();
                        }
                });
                // Same radio pair. Both buttons call setChiEditorEnable, once each per switch.
                btn_chiDesc_useEditor = new Button(composite_chiDesc_btnArea, SWT.RADIO);
                btn_chiDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_chiDesc_useEditor.setText("에디터 사용함");
                btn_chiDesc_useEditor.setSelection(false);
                btn_chiDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setChiEditorEnable();
                        }

                });
                btn_chiDesc_imgUpload = new Button(composite_chiDesc_btnArea, SWT.NONE);
                btn_chiDesc_imgUpload.setText("이미지 업로드");
                btn_chiDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
                btn_chiDesc_imgUpload.setEnabled(false);
                btn_chiDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "CHI" pairs this upload with the Chinese description.
                                setImgUpload(imgDir, "CHI");
                        }
                });

                btn_chiDesc_dtlDescSave = new Button(composite_chiDesc_btnArea, SWT.NONE);
                btn_chiDesc_dtlDescSave.setText("중국어 상세설명 임시저장");
                btn_chiDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));

                btn_chiDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the Chinese tab.
                                        processCommand(true, selectItem, btn_chiDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });


                TabFolder tabFolder_chiDesc_editor = new TabFolder(composite_chiDesc, SWT.NONE);
                tabFolder_chiDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_chiDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and chiDescImgList.
                                viewBrowserEditor(tabItem, btn_chiDesc_noUseEditor, chiDesc_browser, chiDesc_editor, text_chiHtml, chiDescImgList);

                                // Overwrites text_chiHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_chiHtml.setText(chiDesc_browser.getText());
                                }
                        }
                });

                TabItem tabItem_chiDesc_browser = new TabItem(tabFolder_chiDesc_editor, 0);
                tabItem_chiDesc_browser.setText("상세설명");
                Composite composite_chiDesc_parentBrowser = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_browser.setControl(composite_chiDesc_parentBrowser);
                composite_chiDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_chiDesc_browser = new ScrolledComposite(composite_chiDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_chiDesc_browser.setExpandHorizontal(true);
                scrolledComposite_chiDesc_browser.setExpandVertical(true);
                Composite composite_chiDesc_childBrowser = new Composite(scrolledComposite_chiDesc_browser, SWT.NONE);
                scrolledComposite_chiDesc_browser.setContent(composite_chiDesc_childBrowser);
                scrolledComposite_chiDesc_browser.setMinSize(composite_chiDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_chiDesc_childBrowser.setLayout(new GridLayout(1, false));
                chiDesc_browser = new Browser(composite_chiDesc_childBrowser, SWT.NONE);
                chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                TabItem tabItem_chiDesc_editor = new TabItem(tabFolder_chiDesc_editor, 0);
                tabItem_chiDesc_editor.setText("에디터");
                Composite composite_chiDesc_editor = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_editor.setControl(composite_chiDesc_editor);
                composite_chiDesc_editor.setLayout(new GridLayout(1, false));
                chiDesc_editor = new RichTextEditor(composite_chiDesc_editor);
                chiDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(chiDesc_editor);

                TabItem tabItem_chiDesc_html = new TabItem(tabFolder_chiDesc_editor, 0);
                tabItem_chiDesc_html.setText("HTML");
                Composite composite_chiDesc_html = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
                tabItem_chiDesc_html.setControl(composite_chiDesc_html);
                composite_chiDesc_html.setLayout(new GridLayout(1, false));
                text_chiHtml = new Text(composite_chiDesc_html, SWT.BORDER);
                text_chiHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                //일본어 상세설명
                TabItem tabItem_japDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
                tabItem_japDesc.setText("일본어 상세설명");
                Composite composite_japDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
                tabItem_japDesc.setControl(composite_japDesc);
                composite_japDesc.setLayout(new GridLayout(1, false));
                Composite composite_japDesc_btnArea = new Composite(composite_japDesc, SWT.NONE);
                composite_japDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
                composite_japDesc_btnArea.setLayout(new GridLayout(4, false));
                btn_japDesc_noUseEditor = new Button(composite_japDesc_btnArea, SWT.RADIO);
                btn_japDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_japDesc_noUseEditor.setText("에디터 사용안함");
                btn_japDesc_noUseEditor.setSelection(true);
                btn_japDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setJapEditorEnable();
                        }
                });
                // Same radio pair. Both buttons call setJapEditorEnable, once each per switch.
                btn_japDesc_useEditor = new Button(composite_japDesc_btnArea, SWT.RADIO);
                btn_japDesc_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
                btn_japDesc_useEditor.setText("에디터 사용함");
                btn_japDesc_useEditor.setSelection(false);
                btn_japDesc_useEditor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                setJapEditorEnable();
                        }

                });
                btn_japDesc_imgUpload = new Button(composite_japDesc_btnArea, SWT.NONE);
                btn_japDesc_imgUpload.setText("이미지 업로드");
                btn_japDesc_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
                btn_japDesc_imgUpload.setEnabled(false);
                btn_japDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                String imgDir = openFileDialog();
                                // Key "JAP" pairs this upload with the Japanese description.
                                setImgUpload(imgDir, "JAP");
                        }
                });

                btn_japDesc_dtlDescSave = new Button(composite_japDesc_btnArea, SWT.NONE);
                btn_japDesc_dtlDescSave.setText("일본어 상세설명 임시저장");
                btn_japDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));

                btn_japDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
                        public void widgetSelected(SelectionEvent event) {
                                if (selectItem != null) {
                                        // Needs a selected tree row; the button passed identifies
                                        // the Japanese tab.
                                        processCommand(true, selectItem, btn_japDesc_dtlDescSave);
                                } else {
                                        MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
                                }
                        }
                });


                TabFolder tabFolder_japDesc_editor = new TabFolder(composite_japDesc, SWT.NONE);
                tabFolder_japDesc_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                tabFolder_japDesc_editor.addSelectionListener(new SelectionAdapter() {
                        @Override
                        public void widgetSelected(SelectionEvent e) {
                                TabItem tabItem = (TabItem) e.item;
                                // Passes only this tab's widgets and japDescImgList.
                                viewBrowserEditor(tabItem, btn_japDesc_noUseEditor, japDesc_browser, japDesc_editor, text_japHtml, japDescImgList);

                                // Overwrites text_japHtml with the browser's document each time
                                // the HTML tab is opened.
                                if (tabItem.getText().equals("HTML")) {
                                        text_japHtml.setText(japDesc_browser.getText());
                                }
                        }
                });

                TabItem tabItem_japDesc_browser = new TabItem(tabFolder_japDesc_editor, 0);
                tabItem_japDesc_browser.setText("상세설명");
                Composite composite_japDesc_parentBrowser = new Composite(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_browser.setControl(composite_japDesc_parentBrowser);
                composite_japDesc_parentBrowser.setLayout(new GridLayout(1, false));
                ScrolledComposite scrolledComposite_japDesc_browser = new ScrolledComposite(composite_japDesc_parentBrowser, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
                scrolledComposite_japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
                scrolledComposite_japDesc_browser.setExpandHorizontal(true);
                scrolledComposite_japDesc_browser.setExpandVertical(true);
                Composite composite_japDesc_childBrowser = new Composite(scrolledComposite_japDesc_browser, SWT.NONE);
                scrolledComposite_japDesc_browser.setContent(composite_japDesc_childBrowser);
                scrolledComposite_japDesc_browser.setMinSize(composite_japDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
                composite_japDesc_childBrowser.setLayout(new GridLayout(1, false));
                japDesc_browser = new Browser(composite_japDesc_childBrowser, SWT.NONE);
                japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

                TabItem tabItem_japDesc_editor = new TabItem(tabFolder_japDesc_editor, 0);
                tabItem_japDesc_editor.setText("에디터");
                Composite composite_japDesc_editor = new Composite(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_editor.setControl(composite_japDesc_editor);
                composite_japDesc_editor.setLayout(new GridLayout(1, false));
                japDesc_editor = new RichTextEditor(composite_japDesc_editor);
                japDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
                // Overrides the GridData set just above.
                GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(japDesc_editor);

                TabItem tabItem_japDesc_html = new TabItem(tabFolder_japDesc_editor, 0);
                tabItem_japDesc_html.setText("HTML");
                Composite composite_japDesc_html = new Composite(tabFolder_japDesc_editor, SWT.NONE);
                tabItem_japDesc_html.setControl(composite_japDesc_html);
                composite_japDesc_html.setLayout(new GridLayout(1, false));
                text_japHtml = new Text(composite_japDesc_html, SWT.BORDER);
                text_japHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));

        }

}
