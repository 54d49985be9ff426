/*
 * Shows a dialog for choosing which list columns are shown, their order and their widths, and
 * saves the choice through LiteOrderManagerDao. The constructor loads the hidden ("N") and shown
 * ("Y") column rows into leftList and rightList. createDialogArea then builds two tables (name,
 * width) from those lists, with buttons to move rows between them, reorder the shown table and
 * edit widths. okPressed turns the current rows of both tables back into DTOs and saves them;
 * reset swaps in the defaults. isUserSetting is shared by all of these: it picks user or default
 * widths on load, becomes true on any edit, and gates saving.
 */
package com.qualevex.mlink.shop.liteOrder;

import com.qualevex.mlink.shop.mlink.MLinkHelpArticleManager;
import com.qualevex.mlink.tot.common.YDMAHttpUtil;
import com.qualevex.mlink.tot.ui.CommandDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ColumnOrderDialog extends CommandDialog {
	
	private Table		leftTable;
	private Table		rightTable;

	// center buttons
	private Button		addBtn;
	private Button		removeBtn;

	// right reorder buttons
	private Button		upBtn;
	private Button		downBtn;
	private Button		topBtn;     // Move to Top
	private Button		bottomBtn;  // Move to Bottom  

	private String		_classNm;

	/**
	 * Has two roles: after init it says whether stored user settings exist (so user widths are
	 * shown), and after any edit it marks that there is something to save; okPressed saves only
	 * while it is true.
	 */
	private boolean		isUserSetting =false;

	/**
	 * Rows with use flag "N" feed the left (hidden) table and rows with "Y" the right (shown)
	 * table; they are read only when the tables are filled.
	 */
	private List<DisplayColumnSettingDto>  leftList    = new ArrayList<>();
	private List<DisplayColumnSettingDto>  rightList   = new ArrayList<>();


	public ColumnOrderDialog(Shell parentShell, String classNm) {
		super(parentShell);
		_classNm = classNm;

		// Runs before any widget exists; createDialogArea later fills the tables from the lists
		// loaded here.
		init();
	}

	private void init() {
		try {
			// If a DAO call throws, the exception is swallowed and any list not yet reassigned
			// stays as it was, which at construction is the empty list, so the table opens empty.
			isUserSetting = LiteOrderManagerDao.get().isUserSetting( _classNm);

			if (!isUserSetting) {
				leftList = LiteOrderManagerDao.get().getDefaultSetting( _classNm, "N");
				rightList = LiteOrderManagerDao.get().getDefaultSetting( _classNm, "Y");
			} else {
				leftList = LiteOrderManagerDao.get().getUserSetting( _classNm, "N");
				rightList = LiteOrderManagerDao.get().getUserSetting( _classNm, "Y");
			}
			
		} catch (Exception e) {
		}		
	}

	/**
	 * FONT is used for the banner text and FONT_B for card captions.
	 */
	private Font FONT    = SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL);
	private Font FONT_B  = SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD);

	/**
	 * Builds a tinted two-column strip with an info icon on the left and a wrapping label that
	 * takes the remaining width, so long text breaks onto more lines instead of widening the
	 * dialog.
	 */
	private Composite createBanner(Composite parent, String text) {
	    Composite wrap = new Composite(parent, SWT.NONE);
	    wrap.setBackground(new Color(parent.getDisplay(), 0xFF, 0xF9, 0xDB));
	    GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false);
	    gd.verticalIndent = 4;
	    wrap.setLayoutData(gd);

	    GridLayout gl = new GridLayout(2, false);
	    gl.marginWidth = 12;
	    gl.marginHeight = 8;
	    gl.horizontalSpacing = 8;
	    wrap.setLayout(gl);

	    Label icon = new Label(wrap, SWT.NONE);
	    icon.setBackground(wrap.getBackground());
	    icon.setImage(PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJS_INFO_TSK));

	    Label msg = new Label(wrap, SWT.WRAP);
	    msg.setBackground(wrap.getBackground());
	    msg.setFont(FONT);
	    msg.setText(text);
	    msg.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
	    return wrap;
	}

	/** 카드형 그룹 컴포지트 생성 */
	private Composite createCard(Composite parent, String title, int columns) {
		// 바깥 쉘
		Composite outer = new Composite(parent, SWT.NONE);
	    outer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    GridLayout g0 = new GridLayout(1, false);
	    g0.marginWidth = 0; g0.marginHeight = 0;
	    outer.setLayout(g0);

	    // 실제 카드
	    Composite card = new Composite(outer, SWT.BORDER);
	    card.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	    // INHERIT_FORCE makes child controls paint with the card's white background.
	    card.setBackgroundMode(SWT.INHERIT_FORCE);
	    GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
	    gd.horizontalIndent = 4;
	    gd.verticalIndent = 4;
	    card.setLayoutData(gd);

	    GridLayout gl = new GridLayout(columns, false);
	    gl.marginWidth = 14;
	    gl.marginHeight = 12;
	    gl.horizontalSpacing = 12;
	    gl.verticalSpacing = 8;
	    card.setLayout(gl);

	    Label caption = new Label(card, SWT.NONE);
	    caption.setText(title);
	    caption.setFont(FONT_B);
	    GridData capGD = new GridData(SWT.FILL, SWT.CENTER, true, false);
	    capGD.horizontalSpan = columns;
	    caption.setLayoutData(capGD);

	    // 가벼운 구분선
	    Label sep = new Label(card, SWT.HORIZONTAL | SWT.SEPARATOR);
	    GridData sepGD = new GridData(SWT.FILL, SWT.CENTER, true, false);
	    sepGD.horizontalSpan = columns;
	    sep.setLayoutData(sepGD);

	    return card;
	}

	/** 카드 안에 가변 컬럼의 정갈한 테이블 생성 */
	private static Table createTableWithColumns(Composite parent) {
	    // TableColumnLayout expects the table to be the only child of its composite, hence the
	    // extra wrapper between the card and the table.
	    Composite tableWrap = new Composite(parent, SWT.NONE);
	    tableWrap.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
	    TableColumnLayout tcl = new TableColumnLayout();
	    tableWrap.setLayout(tcl);

	    Table table = new Table(tableWrap, SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.SINGLE);
	    table.setHeaderVisible(true);
	    table.setLinesVisible(true);

	    // 컬럼 1: 이름 (좌측 정렬, 가변가중치)
	    TableColumn c1 = new TableColumn(table, SWT.LEFT);
	    c1.setText("컬럼명");
	    // Spare width is split 70:30 between the name and width columns, and neither shrinks below
	    // 120 or 60 pixels.
	    tcl.setColumnData(c1, new ColumnWeightData(70, 120, true)); // weight, minWidth, resizable

	    // 컬럼 2: 너비 (우측 정렬, 가변가중치)
	    TableColumn c2 = new TableColumn(table, SWT.RIGHT);
	    c2.setText("너비");
	    tcl.setColumnData(c2, new ColumnWeightData(30, 60, true));
	    
	    return table;
	}

	private Button createIconButton(Composite parent, String text, Image img, int width) {
		Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.setImage(img);
	    // The width is fixed and the height stays at its default, so buttons in one column line up
	    // at the same width.
	    GridData gd = new GridData(width, org.eclipse.swt.SWT.DEFAULT);
	    b.setLayoutData(gd);
	    return b;
	}
	
	private Button createIconButton(Composite parent, String text, int width) {
		Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
	    GridData gd = new GridData(width, org.eclipse.swt.SWT.DEFAULT);
	    b.setLayoutData(gd);
	    return b;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = (Composite) super.createDialogArea(parent);
		// Three columns: the banner spans all three, and the left, center and right cards then
		// share the next row.
		container.setLayout(new GridLayout(3, false));
		container.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND));
	
		// 0) 상단 배너
	    Composite banner = createBanner(container, "표시할 컬럼을 선택하고 순서를 정하세요. 드래그/버튼 이동, 너비는 더블클릭으로 설정 가능 합니다.");
	    GridData gdBanner = new GridData(SWT.FILL, SWT.TOP, true, false);
	    gdBanner.horizontalSpan = 3;
	    banner.setLayoutData(gdBanner);

	    // 1) Left card
	    Composite leftCard = createCard(container, "숨김 컬럼", 1);
	    GridData gdLeft = new GridData(SWT.FILL, SWT.FILL, false, true);
	    gdLeft.widthHint = 250;
	    // This GridData replaces the one createCard set on the inner card, including its indents;
	    // the widthHint sizes the card inside its one-column wrapper, and the wrapper is what
	    // occupies the container's cell.
	    leftCard.setLayoutData(gdLeft);
	    leftTable = createTableWithColumns(leftCard);

	    // 2) Center card (buttons)
	    Composite centerCard = createCard(container, "이동", 1);
	    GridData gdCenter = new GridData(SWT.BEGINNING, SWT.FILL, false, true);
	    gdCenter.widthHint = 140;
	    centerCard.setLayoutData(gdCenter);

	    Image addImg = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_FORWARD);
	    Image remImg = PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_TOOL_BACK);

	    addBtn    = createIconButton(centerCard, "추가", addImg, 110);
	    removeBtn = createIconButton(centerCard, "제거", remImg, 110);

	    // 버튼 카드 확장용 스페이서
	    Label spacer = new Label(centerCard, SWT.NONE);
	    // The spacer grabs the leftover vertical space so the two move buttons stay at the top of
	    // the center card.
	    spacer.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

	    // 3) Right card
	    Composite rightCard = createCard(container, "표시 컬럼", 2);
	    GridData gdRight = new GridData(SWT.FILL, SWT.FILL, false, true);
	    gdRight.widthHint = 400;
	    rightCard.setLayoutData(gdRight);
	    rightTable = createTableWithColumns(rightCard);

	    // 4) Right arrows
	    Composite arrowComp = new Composite(rightCard, SWT.NONE);
	    arrowComp.setLayout(new GridLayout(1, false));
	    arrowComp.setLayoutData(new GridData(SWT.BEGINNING, SWT.TOP, false, false));

	    // (텍스트 전용 버전)
	    topBtn    = createIconButton(arrowComp, "△ 맨 위", 110);
	    upBtn     = createIconButton(arrowComp, "▲ 위로", 110);
	    downBtn   = createIconButton(arrowComp, "▼ 아래", 110);
	    bottomBtn = createIconButton(arrowComp, "▽ 맨 아래", 110);	    
			
		// Needs the tables created above and the lists loaded by init; the widths shown follow
		// isUserSetting as it stands now.
		addTableItemLeft( leftTable);
		addTableItemLight( rightTable);

		// 이벤트 바인딩
		bindEvents();


		return container;
	}

	
	/**
	 * Called once after the widgets exist. Moves between tables carry both the name and the width
	 * text, so a width edited on the right survives being hidden and shown again.
	 */
	private void bindEvents() {
	    // 추가
	    addBtn.addListener(SWT.Selection, e -> {
	        // Both tables are single-select, so the selection index names the only row to move;
	        // with no selection it is -1 and nothing happens.
	        int idx = leftTable.getSelectionIndex();
	        if (idx >= 0) {
	            TableItem sel = leftTable.getItem(idx);
	            // The row is appended at the end of the shown table, not at its old position.
	            addTableItem(rightTable, sel.getText(0), sel.getText(1));
	            leftTable.remove(idx);
	            isUserSetting=true;
	        }
	    });

	    // 제거
	    removeBtn.addListener(SWT.Selection, e -> {
	        int idx = rightTable.getSelectionIndex();
	        if (idx >= 0) {
	            TableItem sel = rightTable.getItem(idx);
	            addTableItem(leftTable, sel.getText(0), sel.getText(1));
	            rightTable.remove(idx);
	            isUserSetting=true;
	        }
	    });

	    // 위/아래/맨위/맨아래
	    upBtn.addListener(SWT.Selection, e -> moveItem(rightTable, -1));
	    downBtn.addListener(SWT.Selection, e -> moveItem(rightTable, 1));
	    topBtn.addListener(SWT.Selection, e -> moveToEdge(rightTable, true));
	    bottomBtn.addListener(SWT.Selection, e -> moveToEdge(rightTable, false));

	    // 2번째 컬럼 더블클릭 -> 숫자만 입력
	    final TableEditor editor = new TableEditor(rightTable);
	    editor.horizontalAlignment = SWT.LEFT;
	    editor.grabHorizontal = true;
	    rightTable.addListener(SWT.MouseDoubleClick, e -> {
	        Point pt = new Point(e.x, e.y);
	        TableItem item = rightTable.getItem(pt);
	        if (item == null) return;

	        int columnIndex = -1;
	        // Finds the cell under the pointer by testing each column's bounds; only a hit in the
	        // width column, index 1, opens the editor.
	        for (int i = 0; i < rightTable.getColumnCount(); i++) {
	            if (item.getBounds(i).contains(pt)) {
	                columnIndex = i;
	                break;
	            }
	        }
	        if (columnIndex != 1) return;

	        Text text = new Text(rightTable, SWT.NONE);
	        text.setText(item.getText(columnIndex));
	        text.selectAll();
	        text.setFocus();
	        editor.setEditor(text, item, columnIndex);

	        text.addListener(SWT.Verify, ev -> {
	            // ev.text is the text being inserted, so typing or pasting non-digits is refused;
	            // a deletion inserts "" and still matches.
	            if (!ev.text.matches("[0-9]*")) ev.doit = false;
	        });

	        // An emptied cell keeps its width: 저장 reads every width as a number.
	        text.addListener(SWT.FocusOut, ev -> {
	            if (!text.getText().isEmpty()) item.setText(1, text.getText());
	            text.dispose();
	        });

	        text.addListener(SWT.Traverse, ev -> {
	            if (ev.detail == SWT.TRAVERSE_RETURN) {
	                if (!text.getText().isEmpty()) item.setText(1, text.getText());
	                text.dispose();
	                // Cancelling the traversal keeps Return from also pressing the dialog's
	                // default button and Escape from closing the dialog.
	                ev.doit = false;
	            } else if (ev.detail == SWT.TRAVERSE_ESCAPE) {
	                text.dispose();
	                ev.doit = false;
	            }
	        });
	        
	        // Set as soon as the editor opens, even if the edit is later escaped, so the save path
	        // runs with unchanged widths.
	        isUserSetting=true;
	    });
	}

	/**
	 * Shows the user width when stored user settings exist and the default width otherwise; reset
	 * clears the flag first so defaults appear.
	 */
	private void addTableItemLeft(Table table) {
		
        for (DisplayColumnSettingDto dto : leftList) {
        	TableItem item = new TableItem(table, SWT.NONE);
		    item.setText(0, dto.getItem_nm());
		    
	        if ( isUserSetting ) {
	        	item.setText(1, String.valueOf(dto.getUser_width()) );
	        } else {
	        	item.setText(1, String.valueOf(dto.getDefault_width()) );
	        } 
        }
	}
	
	/**
	 * Same fill as addTableItemLeft, but for the shown columns from rightList.
	 */
	private void addTableItemLight(Table table) {
		
        for (DisplayColumnSettingDto dto : rightList) {
        	TableItem item = new TableItem(table, SWT.NONE);
		    item.setText(0, dto.getItem_nm());
		    
	        if ( isUserSetting ) {
	        	item.setText(1, String.valueOf(dto.getUser_width()) );
	        } else {
	        	item.setText(1, String.valueOf(dto.getDefault_width()) );
	        } 
        }
	}	

	private void addTableItem(Table table, String colName, String width) {
		TableItem item = new TableItem(table, SWT.NONE);
		item.setText(0, colName);
		// Both tables built here have two columns, so the width is always copied.
		if (table.getColumnCount() > 1) {
			item.setText(1, width);
		}
	}

	/**
	 * direction is -1 for up and +1 for down; for example, moving row 0 up gives -1 and is
	 * ignored, as is moving the last row down.
	 */
	private void moveItem(Table table, int direction) {
		int idx = table.getSelectionIndex();
		if (idx < 0) return;

		int newIdx = idx + direction;
		if (newIdx < 0 || newIdx >= table.getItemCount()) return;

		// The two rows' texts are swapped rather than the items moved, and the selection follows
		// to the new position.
		swapItem(table, idx, newIdx);
		table.setSelection(newIdx);
		
		isUserSetting=true;
	}
	
	private void moveToEdge(Table table, boolean top) {
	    int idx = table.getSelectionIndex();
	    if (idx < 0) return;
	    // The bottom target is computed before the removal; for example, with five rows and row 1
	    // selected, newIdx is 4, the removal leaves four rows, and inserting at 4 appends at the
	    // end.
	    int newIdx = top ? 0 : table.getItemCount() - 1;
	    if (idx == newIdx) return;

	    // 단순하게 "복사 후 삽입" 방식
	    String[] values = new String[table.getColumnCount()];
	    TableItem item = table.getItem(idx);
	    for (int i = 0; i < values.length; i++) {
	        values[i] = item.getText(i);
	    }

	    table.remove(idx); // 기존 위치 제거

	    TableItem newItem = new TableItem(table, SWT.NONE, newIdx);
	    newItem.setText(values);
	    table.setSelection(newIdx);
	    
	    isUserSetting = true;
	}
	

	private void swapItem(Table table, int idx1, int idx2) {
		String[] values1 = new String[table.getColumnCount()];
		String[] values2 = new String[table.getColumnCount()];

		TableItem item1 = table.getItem(idx1);
		TableItem item2 = table.getItem(idx2);

		for (int i = 0; i < table.getColumnCount(); i++) {
			values1[i] = item1.getText(i);
			values2[i] = item2.getText(i);
		}

		item1.setText(values2);
		item2.setText(values1);
	}
	
	
	/**
	 * Gives [name, width] pairs for the shown table in display order, with widths as the cell
	 * text.
	 */
	public String[][] getRightItems() {
	    TableItem[] items = rightTable.getItems();
	    String[][] result = new String[items.length][2];
	    for (int i = 0; i < items.length; i++) {
	        result[i][0] = items[i].getText(0);
	        result[i][1] = items[i].getText(1);
	    }
	    return result;
	}
	

	@Override
	protected void okPressed() {

		if (MessageDialog.openConfirm(getShell(), "표시 설정 저장", "지금 설정을 저장하시겠습니까?")) {
			if (isUserSetting) {
				// 유저 설정 업데이트 ( 새로설정 또는 업데이트 )
	            List<DisplayColumnSettingDto> updateList = new ArrayList<>();
	            TableItem[] lItems = leftTable.getItems();  // 사용안함
	            TableItem[] rItems = rightTable.getItems(); // 사용

	            // 왼쪽 테이블 -> N
	            for (int i = 0; i < lItems.length; i++) {
	                DisplayColumnSettingDto dto = new DisplayColumnSettingDto();
	                dto.setUser_seq(i + 1);
	                dto.setUser_use_yn("N");
	                dto.setItem_nm(lItems[i].getText(0));
	                // Width text is digits only, since the editor filters input and never stores
	                // an empty value; rows filled from the DAO hold int values.
	                dto.setUser_width(Integer.parseInt(lItems[i].getText(1)));
	                updateList.add(dto);
	            }

	            // 오른쪽 테이블 -> Y
	            for (int i = 0; i < rItems.length; i++) {
	                DisplayColumnSettingDto dto = new DisplayColumnSettingDto();
	                dto.setUser_seq(i + 1);
	                dto.setUser_use_yn("Y");
	                dto.setItem_nm(rItems[i].getText(0));
	                dto.setUser_width(Integer.parseInt(rItems[i].getText(1)));
	                updateList.add(dto);
	            }				

		        try {
					LiteOrderManagerDao.get().setDisplayColumnUpdate( updateList, _classNm);
				    MessageDialog.openInformation(getShell(), "표시 항목 설정 저장", "정상적으로 저장되었습니다.\n리스트에는 주문 Lite 탭을 닫고 다시 열면 적용됩니다. ");
				    // The dialog closes only after a successful save; on an error or when nothing
				    // changed it stays open.
				    super.okPressed();
				} catch (Exception e) {
					MessageDialog.openInformation(getShell(), "표시 항목 설정 저장", "저장중에 에러가 발생하였습니다. 잠시후에 시도 해주세요 \r\n 에러메세지 : " + e.getMessage() );
				}			
			} else {
			    MessageDialog.openInformation(getShell(), "표시 항목 설정 저장", "바뀐 내용이 없습니다.");
			}
		}
	}
	

	private void reset() {

		// Tables are cleared and refilled with defaults before the stored settings are reset, so
		// if the reset call fails or returns 0 the dialog still shows defaults and stays open.
		if (MessageDialog.openConfirm(getShell(), "표시 설정 초기화", "표시 설정을 기본으로 초기화하시겠습니까?")) {
			isUserSetting =false;
			leftTable.removeAll();
			rightTable.removeAll();

			try {
				leftList = LiteOrderManagerDao.get().getDefaultSetting( _classNm, "N");
				rightList = LiteOrderManagerDao.get().getDefaultSetting( _classNm, "Y");
	
				addTableItemLeft( leftTable);
				addTableItemLight( rightTable);
	
				int result = LiteOrderManagerDao.get().resetDisplayColumnSetting( _classNm);

				if (result > 0) {
				    MessageDialog.openInformation(getShell(), "표시 항목 설정 초기화", "정상적으로 초기화되었습니다.\n리스트에는 주문 Lite 탭을 닫고 다시 열면 적용됩니다. ");
				    // Closes the dialog through the OK path's base method, not this class's
				    // okPressed, so nothing is saved again.
				    super.okPressed();
				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), "표시 설정 초기화 에러", "초기화 중에 에러가 발생하였습니다. 잠시후에 시도 해주세요 \r\n 에러메세지 : " + e.getMessage() );
			}
		}
	}	

	@Override
	protected void createButtonsForButtonBar(Composite parent) { 

		// The help and reset buttons act through their own listeners; 저장 and 닫기 get none here and
		// rely on the inherited button handling for the OK and cancel ids.
		Button btn_help = createButton(parent, IDialogConstants.HELP_ID, "도움말", false);
		btn_help.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/help_20.png"));	
		btn_help.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {

				String url = MLinkHelpArticleManager.getUrl("LiteOrderManager", "Common");
				// With no help URL found, the click does nothing.
				if (url != null) {
					YDMAHttpUtil.browser(url);
				}
			}
		});
		
		Button button_reset = createButton(parent, IDialogConstants.ABORT_ID, "초기화", false);
		button_reset.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N전체새로고침.png"));	
		button_reset.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				ColumnOrderDialog.this.reset();
			}
		});

		Button btn_ok = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btn_ok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N처리완료.png"));
	
		Button btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("표시 항목 설정");
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed size in pixels.
		return new Point(800, 650);
	}
}
