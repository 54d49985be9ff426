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
 * Dialog part that builds the per-shop product description tab. It holds a shop list on the left
 * and six description sections beside it, each with browser, editor and HTML views and its own
 * radios, upload and save buttons.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {
	/**
	 * Title for the notice dialogs shown by the save buttons. It is public and not final, so it
	 * can be reassigned from outside.
	 */
	public String TITLE = "상품상세";
	private TabFolder tabFolder;

	/**
	 * Null until the first tree selection. Every save handler checks it before calling
	 * processCommand.
	 */
	TreeItem selectItem = null; 
	/**
	 * One image list per description section, in the order required, additional, promotion,
	 * English, Chinese and Japanese. Each list is handed only to viewBrowserEditor for its own
	 * section.
	 */
	List<String> detailDescImgList = new ArrayList<String>();
	List<String> addDescImgList = new ArrayList<String>();
	List<String> prmtDescImgList = new ArrayList<String>();
	List<String> engDescImgList = new ArrayList<String>();
	List<String> chiDescImgList = new ArrayList<String>();
	List<String> japDescImgList = new ArrayList<String>();
	
	private TabItem tabItem_requiredDesc;
	private Button btn_useEditor;
	private Button btn_noUseEditor;
	private Button btn_dtlDescSave;
	public Tree tree_shopTree;
	private Button btn_imgUpload;
	private RichTextEditor editor;
	private Text text_html;
	private Browser browser;
	private Button btn_addDesc_noUseEditor;
	private Button btn_addDesc_useEditor;
	private Button btn_addDesc_imgUpload;
	private Button btn_addDesc_dtlDescSave;
	private RichTextEditor addDesc_editor;
	private Browser addDesc_browser;
	private Text text_addHtml;
	private Button btn_prmtDesc_noUseEditor;
	private Button btn_prmtDesc_useEditor;
	private Button btn_prmtDesc_imgUpload;
	private Button btn_prmtDesc_dtlDescSave;
	private RichTextEditor prmtDesc_editor;
	private Browser prmtDesc_browser;
	private Text text_prmtHtml;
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
	private Text text_chiHtml;
	private Browser chiDesc_browser;
	private Button btn_japDesc_noUseEditor;
	private Button btn_japDesc_useEditor;
	private Button btn_japDesc_imgUpload;
	private Button btn_japDesc_dtlDescSave;
	private RichTextEditor japDesc_editor;
	private Browser japDesc_browser;
	private Text text_japHtml;

	/**
	 * Builds the description tab inside tabFolder, which must already exist because SWT rejects a
	 * null parent. Listeners registered here read fields such as browser and text_html that are
	 * assigned further down. That works because they run only on user events, after this method
	 * has returned.
	 */
	private void createDetailDialogArea() {
		tabItem_requiredDesc = new TabItem(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setText("상세설명");
		
		Composite composite_requiredDesc = new Composite(tabFolder, SWT.NONE);
		tabItem_requiredDesc.setControl(composite_requiredDesc);
		// Five columns. The notice row spans all five, and the shop tree takes one while the inner
		// tab folder takes the other four (1 + 4 = 5).
		composite_requiredDesc.setLayout(new GridLayout(5, false));
		
		Composite composite_requiredDescNoti = new Composite(composite_requiredDesc, SWT.NONE);
		composite_requiredDescNoti.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		composite_requiredDescNoti.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 5, 1));
		composite_requiredDescNoti.setLayout(new GridLayout(5, false));
		
		Label label_requiredDescNoti1 = new Label(composite_requiredDescNoti, SWT.NONE);
		label_requiredDescNoti1.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 5, 1));
		label_requiredDescNoti1.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		label_requiredDescNoti1.setText("- 상품 상세설명은 상세설명(필수), 추가상세설명, 광고/홍보 3가지의 항목으로 구분되어 등록 가능합니다." );
		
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
		// A width of 180 against the 168 px header column leaves 12 px for the tree border and the
		// layout margins.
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
				// e.item is the row just clicked. It stays in selectItem until another row is
				// chosen, and all six save buttons act on it.
				selectItem = (TreeItem)e.item;
				// Tree selection passes false and no button. Every save handler passes true and
				// its own button, so the button is the only argument that tells the six saves
				// apart.
				processCommand(false, selectItem, null);
			}
		});
		// This is the only visible column, and its header labels the shop list.
		TreeColumn treeColumn_header = new TreeColumn(tree_shopTree, SWT.NONE);
		treeColumn_header.setWidth(168);
		treeColumn_header.setText("쇼핑몰 별 상세설명");
		
		// Columns 2 to 8 have zero width, so they never show. Text an item keeps at indexes 1 to 7
		// stays readable through getText(index), and the creation order below fixes those indexes.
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
		
		// Holds the six description sections. Their tab order is the order in which the TabItems
		// are created below.
		TabFolder tabFolder_requiredDesc = new TabFolder(composite_requiredDesc, SWT.NONE);
		// Spans four of the parent's five columns, next to the one-column tree.
		tabFolder_requiredDesc.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 1));

		// 상세설명(필수)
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
		// "No editor" is the starting mode, and the upload button below starts disabled to match
		// it.
		btn_noUseEditor.setSelection(true);
		// SWT groups radio buttons that share a parent, and it sends a selection event to the
		// button being switched off as well as to the one switched on. setEditorEnable therefore
		// runs twice per change and has to read the radio state rather than flip a flag.
		btn_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});
		
		btn_useEditor = new Button(composite_detailDesc_btnArea, SWT.RADIO);
		btn_useEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_useEditor.setText("에디터 사용함");
		btn_useEditor.setSelection(false);
		// Fires together with the other radio on every switch, so setEditorEnable sees both
		// events.
		btn_useEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEditorEnable();
			}
		});
		
		btn_imgUpload = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_imgUpload.setText("이미지 업로드");
		btn_imgUpload.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N검색.png"));
		// Starts disabled, in line with the "no editor" radio selected at start.
		btn_imgUpload.setEnabled(false);
		btn_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				// "BASIC" is the tag for this section; the others pass ADD, PRMT, ENG, CHI and
				// JAP. The tag is the only argument that differs between the six upload handlers,
				// so it alone ties an upload to its description.
				setImgUpload(imgDir, "BASIC");

			}
		});
		
		btn_dtlDescSave = new Button(composite_detailDesc_btnArea, SWT.NONE);
		btn_dtlDescSave.setText("상세설명(필수) 임시저장");
		btn_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				// A save needs a row chosen in the shop tree. Without one the user only gets a
				// notice and processCommand is not called.
				if (selectItem != null) {
					// Passes this button, which is the only argument that differs from the other
					// five save handlers.
					processCommand(true, selectItem, btn_dtlDescSave);
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "'쇼핑몰 별 상세설명'목록을 선택해야 임시저장을 할 수 있습니다.");
				}
			}
		});
		
		TabFolder tabFolder_editor = new TabFolder(composite_detailDesc, SWT.NONE);
		tabFolder_editor.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		tabFolder_editor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Runs before the HTML copy, so the field receives whatever the browser holds once
				// this call returns. Every argument must belong to this section; passing another
				// section's browser, editor or image list would act on the wrong description.
				viewBrowserEditor(tabItem, btn_noUseEditor, browser, text_html, editor, detailDescImgList);
				// The tab is matched by its label, so the copy below happens only while the item
				// created further down is still labelled "HTML". Renaming that tab silently stops
				// the refresh.
				if(tabItem.getText().equals("HTML")) {
					// The copy goes one way only. The browser's current page source overwrites the
					// field, and edits typed into the field are not pushed back here.
					text_html.setText(browser.getText());
				}
			}
		});
		
		TabItem tabItem_browser = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_browser.setText("상세설명");
		
		Composite composite_parentBrowser = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_browser.setControl(composite_parentBrowser);
		composite_parentBrowser.setLayout(new GridLayout(1, false));
		
		// The browser sits in a ScrolledComposite that expands both ways. It fills the tab while
		// there is room, and scroll bars appear only once the area drops below the minimum size.
		ScrolledComposite scrolledComposite_browser = new ScrolledComposite(composite_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_browser.setExpandHorizontal(true);
		scrolledComposite_browser.setExpandVertical(true);
		
		Composite composite_childBrowser = new Composite(scrolledComposite_browser, SWT.NONE);
		scrolledComposite_browser.setContent(composite_childBrowser);
		scrolledComposite_browser.setMinSize(composite_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_childBrowser.setLayout(new GridLayout(1, false));
		
		browser = new Browser(composite_childBrowser, SWT.NONE);
		browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_editor = new TabItem(tabFolder_editor, SWT.NONE);
		tabItem_editor.setText("에디터");
		
		Composite composite_editor = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_editor.setControl(composite_editor);
		composite_editor.setLayout(new GridLayout(1, false));
		
		editor = new RichTextEditor(composite_editor);
		editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		// Fills and grabs space in both directions. The 100 px is only a preferred height, not a
		// fixed one.
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(editor);
		
		TabItem tabItem_html = new TabItem(tabFolder_editor, SWT.NONE);
		// This label is the key the tab-folder listener above compares against. Change both
		// together or the HTML field stops being filled.
		tabItem_html.setText("HTML");
		
		Composite composite_html = new Composite(tabFolder_editor, SWT.NONE);
		tabItem_html.setControl(composite_html);
		composite_html.setLayout(new GridLayout(1, false));
		
		text_html = new Text(composite_html, SWT.BORDER);
		text_html.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 추가상세설명
		TabItem tabItem_addDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_addDesc.setText("추가 상세설명");
		
		Composite composite_addDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_addDesc.setControl(composite_addDesc);
		composite_addDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_addDesc_btnArea = new Composite(composite_addDesc, SWT.NONE);
		composite_addDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_addDesc_btnArea.setLayout(new GridLayout(4, false));
		
		// Same layout as the required section, but working on the addDesc fields, addDescImgList
		// and the ADD upload tag.
		btn_addDesc_noUseEditor = new Button(composite_addDesc_btnArea, SWT.RADIO);
		btn_addDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_addDesc_noUseEditor.setText("에디터 사용안함");
		btn_addDesc_noUseEditor.setSelection(true);
		// The two radios share a parent, so this handler runs for both the radio turned on and the
		// one turned off.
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
		// Disabled at start to match the default "no editor" radio.
		btn_addDesc_imgUpload.setEnabled(false);
		btn_addDesc_imgUpload.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				String imgDir = openFileDialog();
				setImgUpload(imgDir, "ADD");
			}
		});
		
		btn_addDesc_dtlDescSave = new Button(composite_addDesc_btnArea, SWT.NONE);
		btn_addDesc_dtlDescSave.setText("추가 상세설명 임시저장");
		btn_addDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_addDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					// Its own button is what separates this save from the other five.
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
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Runs before the HTML copy and must receive this section's own widgets and
				// addDescImgList.
				viewBrowserEditor(tabItem, btn_addDesc_noUseEditor, addDesc_browser, text_addHtml, addDesc_editor, addDescImgList);
				// Compared by label text, so it must stay equal to the HTML tab's label further
				// down.
				if(tabItem.getText().equals("HTML")) {
					text_addHtml.setText(addDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_addDesc_browser = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_browser.setText("상세설명");
		
		Composite composite_addDesc_parentBrowser = new Composite(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_browser.setControl(composite_addDesc_parentBrowser);
		composite_addDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_addDesc_browser = new ScrolledComposite(composite_addDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_addDesc_browser.setExpandHorizontal(true);
		scrolledComposite_addDesc_browser.setExpandVertical(true);
		
		Composite composite_addDesc_childBrowser = new Composite(scrolledComposite_addDesc_browser, SWT.NONE);
		scrolledComposite_addDesc_browser.setContent(composite_addDesc_childBrowser);
		scrolledComposite_addDesc_browser.setMinSize(composite_addDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_addDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		addDesc_browser = new Browser(composite_addDesc_childBrowser, SWT.NONE);
		addDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_addDesc_editor = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_editor.setText("에디터");
		
		Composite composite_addDesc_editor = new Composite(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_editor.setControl(composite_addDesc_editor);
		composite_addDesc_editor.setLayout(new GridLayout(1, false));
		
		addDesc_editor = new RichTextEditor(composite_addDesc_editor);
		addDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(addDesc_editor);
		
		TabItem tabItem_addDesc_html = new TabItem(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_html.setText("HTML");
		
		Composite composite_addDesc_html = new Composite(tabFolder_addDesc_editor, SWT.NONE);
		tabItem_addDesc_html.setControl(composite_addDesc_html);
		composite_addDesc_html.setLayout(new GridLayout(1, false));
		
		text_addHtml = new Text(composite_addDesc_html, SWT.BORDER);
		text_addHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 광고 / 홍보
		TabItem tabItem_prmtDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_prmtDesc.setText("광고/홍보 상세설명");
		
		Composite composite_prmtDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_prmtDesc.setControl(composite_prmtDesc);
		composite_prmtDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_prmtDesc_btnArea = new Composite(composite_prmtDesc, SWT.NONE);
		composite_prmtDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_prmtDesc_btnArea.setLayout(new GridLayout(4, false));
		
		// Promotion section. It uses the prmtDesc fields, prmtDescImgList and the PRMT upload tag.
		btn_prmtDesc_noUseEditor = new Button(composite_prmtDesc_btnArea, SWT.RADIO);
		btn_prmtDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_prmtDesc_noUseEditor.setText("에디터 사용안함");
		btn_prmtDesc_noUseEditor.setSelection(true);
		// Runs for both radios on every switch, so setPrmtEditorEnable is called twice.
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
				setImgUpload(imgDir, "PRMT");
			}
		});
		
		btn_prmtDesc_dtlDescSave = new Button(composite_prmtDesc_btnArea, SWT.NONE);
		btn_prmtDesc_dtlDescSave.setText("광고/홍보 상세설명 임시저장");
		btn_prmtDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_prmtDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					// Passes this section's save button, the only argument that differs from the
					// other saves.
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
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Called first, with this section's widgets only, before the HTML field is
				// refreshed.
				viewBrowserEditor(tabItem, btn_prmtDesc_noUseEditor, prmtDesc_browser, text_prmtHtml, prmtDesc_editor, prmtDescImgList);
				// Relies on the HTML tab keeping the exact label "HTML".
				if(tabItem.getText().equals("HTML")) {
					text_prmtHtml.setText(prmtDesc_browser.getText());
				}
			}
		});

		TabItem tabItem_prmtDesc_browser = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_browser.setText("상세설명");
		
		Composite composite_prmtDesc_parentBrowser = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_browser.setControl(composite_prmtDesc_parentBrowser);
		composite_prmtDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_prmtDesc_browser = new ScrolledComposite(composite_prmtDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_prmtDesc_browser.setExpandHorizontal(true);
		scrolledComposite_prmtDesc_browser.setExpandVertical(true);
		
		Composite composite_prmtDesc_childBrowser = new Composite(scrolledComposite_prmtDesc_browser, SWT.NONE);
		scrolledComposite_prmtDesc_browser.setContent(composite_prmtDesc_childBrowser);
		scrolledComposite_prmtDesc_browser.setMinSize(composite_prmtDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_prmtDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		prmtDesc_browser = new Browser(composite_prmtDesc_childBrowser, SWT.NONE);
		prmtDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_prmtDesc_editor = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_editor.setText("에디터");
		
		Composite composite_prmtDesc_editor = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_editor.setControl(composite_prmtDesc_editor);
		composite_prmtDesc_editor.setLayout(new GridLayout(1, false));
		
		prmtDesc_editor = new RichTextEditor(composite_prmtDesc_editor);
		prmtDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(prmtDesc_editor);
		
		TabItem tabItem_prmtDesc_html = new TabItem(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_html.setText("HTML");
		
		Composite composite_prmtDesc_html = new Composite(tabFolder_prmtDesc_editor, SWT.NONE);
		tabItem_prmtDesc_html.setControl(composite_prmtDesc_html);
		composite_prmtDesc_html.setLayout(new GridLayout(1, false));
		
		text_prmtHtml = new Text(composite_prmtDesc_html, SWT.BORDER);
		text_prmtHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 영어 상세설명
		TabItem tabItem_engDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_engDesc.setText("영어 상세설명");
		
		Composite composite_engDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_engDesc.setControl(composite_engDesc);
		composite_engDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_engDesc_btnArea = new Composite(composite_engDesc, SWT.NONE);
		composite_engDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_engDesc_btnArea.setLayout(new GridLayout(4, false));
		
		// English section. It uses the engDesc fields, engDescImgList and the ENG upload tag.
		btn_engDesc_noUseEditor = new Button(composite_engDesc_btnArea, SWT.RADIO);
		btn_engDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_engDesc_noUseEditor.setText("에디터 사용안함");
		btn_engDesc_noUseEditor.setSelection(true);
		// Runs for both radios on every switch, so setEngEditorEnable is called twice.
		btn_engDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setEngEditorEnable();
			}
		});
		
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
				setImgUpload(imgDir, "ENG");
			}
		});
		
		btn_engDesc_dtlDescSave = new Button(composite_engDesc_btnArea, SWT.NONE);
		btn_engDesc_dtlDescSave.setText("영어 상세설명 임시저장");
		btn_engDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_engDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					// Passes this section's save button, the only argument that differs from the
					// other saves.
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
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Called first, with this section's widgets only, before the HTML field is
				// refreshed.
				viewBrowserEditor(tabItem, btn_engDesc_noUseEditor, engDesc_browser, text_engHtml, engDesc_editor, engDescImgList);
				// Relies on the HTML tab keeping the exact label "HTML".
				if(tabItem.getText().equals("HTML")) {
					text_engHtml.setText(engDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_engDesc_browser = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_browser.setText("상세설명");

		Composite composite_engDesc_parentBrowser = new Composite(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_browser.setControl(composite_engDesc_parentBrowser);
		composite_engDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_engDesc_browser = new ScrolledComposite(composite_engDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_engDesc_browser.setExpandHorizontal(true);
		scrolledComposite_engDesc_browser.setExpandVertical(true);
		
		Composite composite_engDesc_childBrowser = new Composite(scrolledComposite_engDesc_browser, SWT.NONE);
		scrolledComposite_engDesc_browser.setContent(composite_engDesc_childBrowser);
		scrolledComposite_engDesc_browser.setMinSize(composite_engDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_engDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		engDesc_browser = new Browser(composite_engDesc_childBrowser, SWT.NONE);
		engDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_engDesc_editor = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_editor.setText("에디터");
		
		Composite composite_engDesc_editor = new Composite(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_editor.setControl(composite_engDesc_editor);
		composite_engDesc_editor.setLayout(new GridLayout(1, false));
		
		engDesc_editor = new RichTextEditor(composite_engDesc_editor);
		engDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(engDesc_editor);
		
		TabItem tabItem_engDesc_html = new TabItem(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_html.setText("HTML");
		
		Composite composite_engDesc_html = new Composite(tabFolder_engDesc_editor, SWT.NONE);
		tabItem_engDesc_html.setControl(composite_engDesc_html);
		composite_engDesc_html.setLayout(new GridLayout(1, false));
		
		text_engHtml = new Text(composite_engDesc_html, SWT.BORDER);
		text_engHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 중국어 상세설명
		TabItem tabItem_chiDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_chiDesc.setText("중국어 상세설명");
		
		Composite composite_chiDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_chiDesc.setControl(composite_chiDesc);
		composite_chiDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_chiDesc_btnArea = new Composite(composite_chiDesc, SWT.NONE);
		composite_chiDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_chiDesc_btnArea.setLayout(new GridLayout(4, false));
		
		// Chinese section. It uses the chiDesc fields, chiDescImgList and the CHI upload tag.
		btn_chiDesc_noUseEditor = new Button(composite_chiDesc_btnArea, SWT.RADIO);
		btn_chiDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_chiDesc_noUseEditor.setText("에디터 사용안함");
		btn_chiDesc_noUseEditor.setSelection(true);
		// Runs for both radios on every switch, so setChiEditorEnable is called twice.
		btn_chiDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setChiEditorEnable();
			}
		});
		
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
				setImgUpload(imgDir, "CHI");
			}
		});
		
		btn_chiDesc_dtlDescSave = new Button(composite_chiDesc_btnArea, SWT.NONE);
		btn_chiDesc_dtlDescSave.setText("중국어 상세설명 임시저장");
		btn_chiDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_chiDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					// Passes this section's save button, the only argument that differs from the
					// other saves.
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
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Called first, with this section's widgets only, before the HTML field is
				// refreshed.
				viewBrowserEditor(tabItem, btn_chiDesc_noUseEditor, chiDesc_browser, text_chiHtml, chiDesc_editor, chiDescImgList);
				// Relies on the HTML tab keeping the exact label "HTML".
				if(tabItem.getText().equals("HTML")) {
					text_chiHtml.setText(chiDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_chiDesc_browser = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_browser.setText("상세설명");
		
		Composite composite_chiDesc_parentBrowser = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_browser.setControl(composite_chiDesc_parentBrowser);
		composite_chiDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_chiDesc_browser = new ScrolledComposite(composite_chiDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_chiDesc_browser.setExpandHorizontal(true);
		scrolledComposite_chiDesc_browser.setExpandVertical(true);
		
		Composite composite_chiDesc_childBrowser = new Composite(scrolledComposite_chiDesc_browser, SWT.NONE);
		scrolledComposite_chiDesc_browser.setContent(composite_chiDesc_childBrowser);
		scrolledComposite_chiDesc_browser.setMinSize(composite_chiDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_chiDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		chiDesc_browser = new Browser(composite_chiDesc_childBrowser, SWT.NONE);
		chiDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_chiDesc_editor = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_editor.setText("에디터");
		
		Composite composite_chiDesc_editor = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_editor.setControl(composite_chiDesc_editor);
		composite_chiDesc_editor.setLayout(new GridLayout(1, false));
		
		chiDesc_editor = new RichTextEditor(composite_chiDesc_editor);
		chiDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(chiDesc_editor);
		
		TabItem tabItem_chiDesc_html = new TabItem(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_html.setText("HTML");
		
		Composite composite_chiDesc_html = new Composite(tabFolder_chiDesc_editor, SWT.NONE);
		tabItem_chiDesc_html.setControl(composite_chiDesc_html);
		composite_chiDesc_html.setLayout(new GridLayout(1, false));
		
		text_chiHtml = new Text(composite_chiDesc_html, SWT.BORDER);
		text_chiHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		// 일본어 상세설명
		TabItem tabItem_japDesc = new TabItem(tabFolder_requiredDesc, SWT.NONE);
		tabItem_japDesc.setText("일본어 상세설명");
		
		Composite composite_japDesc = new Composite(tabFolder_requiredDesc, SWT.NONE);
		tabItem_japDesc.setControl(composite_japDesc);
		composite_japDesc.setLayout(new GridLayout(1, false));
		
		Composite composite_japDesc_btnArea = new Composite(composite_japDesc, SWT.NONE);
		composite_japDesc_btnArea.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		composite_japDesc_btnArea.setLayout(new GridLayout(4, false));
		
		// Japanese section. It uses the japDesc fields, japDescImgList and the JAP upload tag.
		btn_japDesc_noUseEditor = new Button(composite_japDesc_btnArea, SWT.RADIO);
		btn_japDesc_noUseEditor.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		btn_japDesc_noUseEditor.setText("에디터 사용안함");
		btn_japDesc_noUseEditor.setSelection(true);
		// Runs for both radios on every switch, so setJapEditorEnable is called twice.
		btn_japDesc_noUseEditor.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				setJapEditorEnable();
			}
		});
		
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
				setImgUpload(imgDir, "JAP");
			}
		});
		
		btn_japDesc_dtlDescSave = new Button(composite_japDesc_btnArea, SWT.NONE);
		btn_japDesc_dtlDescSave.setText("일본어 상세설명 임시저장");
		btn_japDesc_dtlDescSave.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.Yd", "icons/N저장.png"));
		btn_japDesc_dtlDescSave.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				if (selectItem != null) {
					// Passes this section's save button, the only argument that differs from the
					// other saves.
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
			public void widgetSelected(final SelectionEvent e) {
				TabItem tabItem = (TabItem) e.item;
				
				// Called first, with this section's widgets only, before the HTML field is
				// refreshed.
				viewBrowserEditor(tabItem, btn_japDesc_noUseEditor, japDesc_browser, text_japHtml, japDesc_editor, japDescImgList);
				// Relies on the HTML tab keeping the exact label "HTML".
				if(tabItem.getText().equals("HTML")) {
					text_japHtml.setText(japDesc_browser.getText());
				}
			}
		});
		
		TabItem tabItem_japDesc_browser = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_browser.setText("상세설명");
		
		Composite composite_japDesc_parentBrowser = new Composite(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_browser.setControl(composite_japDesc_parentBrowser);
		composite_japDesc_parentBrowser.setLayout(new GridLayout(1, false));
		
		ScrolledComposite scrolledComposite_japDesc_browser = new ScrolledComposite(composite_japDesc_parentBrowser, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		scrolledComposite_japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_japDesc_browser.setExpandHorizontal(true);
		scrolledComposite_japDesc_browser.setExpandVertical(true);
		
		Composite composite_japDesc_childBrowser = new Composite(scrolledComposite_japDesc_browser, SWT.NONE);
		scrolledComposite_japDesc_browser.setContent(composite_japDesc_childBrowser);
		scrolledComposite_japDesc_browser.setMinSize(composite_japDesc_childBrowser.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		composite_japDesc_childBrowser.setLayout(new GridLayout(1, false));
		
		japDesc_browser = new Browser(composite_japDesc_childBrowser, SWT.NONE);
		japDesc_browser.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		TabItem tabItem_japDesc_editor = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_editor.setText("에디터");
		
		Composite composite_japDesc_editor = new Composite(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_editor.setControl(composite_japDesc_editor);
		composite_japDesc_editor.setLayout(new GridLayout(1, false));
		
		japDesc_editor = new RichTextEditor(composite_japDesc_editor);
		japDesc_editor.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		GridDataFactory.fillDefaults().grab(true, true).hint(SWT.DEFAULT, 100).applyTo(japDesc_editor);
		
		TabItem tabItem_japDesc_html = new TabItem(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_html.setText("HTML");
		
		Composite composite_japDesc_html = new Composite(tabFolder_japDesc_editor, SWT.NONE);
		tabItem_japDesc_html.setControl(composite_japDesc_html);
		composite_japDesc_html.setLayout(new GridLayout(1, false));
		
		text_japHtml = new Text(composite_japDesc_html, SWT.BORDER);
		text_japHtml.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
	}
}
