package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.mlink.MLinkCommon;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import java.util.Collection;
import java.util.List;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * Product management view. Builds the top toolbar and the product grid or tree for the
 * selected mode, wires their listeners, fills the page-size choices and attaches
 * the context menu.
 */
public class Product11stManager extends Composite {
	private boolean flag = true;
	String cellText = "";
	private org.eclipse.swt.widgets.Tree tree;
	private TreeViewer gridTableViewer;
	private Tree grid;
	private GridTableViewer gridTableViewer_top;
	private Grid grid_top;
	private Combo cb_listall_top;
	private ShopCombo scb_choicepage;
	private ShopCombo scb_paing;
	private ComboViewer comboViewer_15;
	private Button btn_sendshopok;
	private int checkcount = 0;
	private int totalpage;
	String cmdID = "A";
	private Button btn_editer;

	final Shell shell = getShell();
	private Button btn_excel_top;
	private Button btn_totdelete;
	private Button btn_totmove;
	private Button btn_delThumbnailError;
	private Button btn_sync;
	private TabFolder tabFolder_top;
	private Composite composite_4;
	private Label lblNewLabel_10;
	private Label lblNewLabel_11;
	private Combo cb_choicepage;
	private Button btn_back;
	private Label lblNewLabel_12;
	private Button btn_next;
	private Combo cb_paing;
	private ComboViewer comboViewer;
	private Text txt_datafrom;
	private Text txt_datato;

	/**
	 * Tree content for the non-"U" modes. A List input supplies the root rows, and a
	 * ShopProductDto supplies its getChild() list, so getChildren reuses getElements. Every
	 * element must be a ShopProductDto whose child list is non-null, because hasChildren and
	 * getParent cast without checking.
	 */
	private class ProdMstContentProvider implements ITreeContentProvider {
		@Override public Object[] getElements(Object inputElement) {
			if (inputElement instanceof List<?>) {
				List<?> list = (List<?>) inputElement; return list.toArray();
			} else if (inputElement instanceof ShopProductDto) {
				return ((ShopProductDto) inputElement).getChild().toArray();
			} return new Object[0];
		} @Override public void dispose() { } 
		@Override public void inputChanged(Viewer viewer, Object oldInput, Object newInput) { } 
		@Override public Object[] getChildren(Object parentElement) { return getElements(parentElement); } 
		/**
		 * A null element maps to no parent. Any other element is cast to ShopProductDto.
		 */
		@Override public Object getParent(Object element) { if (element == null) { return null; } return ((ShopProductDto) element).getParent(); } 
		/**
		 * A row shows an expand arrow only when it has at least one child.
		 */
		@Override public boolean hasChildren(Object element) { if (((ShopProductDto) element).getChild().size() > 0) return true; return false; }
	}

	/**
	 * Builds the toolbar, the result viewer, the paging controls and the context menu into
	 * composite_4 in creation order. Because the grid layout places controls by that order, moving
	 * a block moves its control in the row. tabFolder_top, txt_datafrom, txt_datato and, in "U"
	 * mode, tree must already exist when the listeners run.
	 */
	@SuppressWarnings("nls") public void definededDisplayItemsTopTabList(String cmdID){
		btn_sendshopok = new Button(composite_4, SWT.NONE);
		btn_sendshopok.setText("상품송신");
		GridData gd_btn_sendshopok = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_btn_sendshopok.heightHint = 30;
		gd_btn_sendshopok.widthHint = 95;
		btn_sendshopok.setLayoutData(gd_btn_sendshopok);
		btn_sendshopok.setToolTipText("상품쇼핑몰에송신하기");
		btn_sendshopok.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N상품매칭.png"));
		btn_sendshopok.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent e) {
				if (MLinkCommon.get().isPaymentCompleted()) {
					// This local flag shadows the field of the same name. It reads the method
					// parameter cmdID, captured by the listener, and is true only in "U" mode.
					boolean flag = cmdID.equals("U");
					openSendShopAdditionalInfo(flag);
				} else {
					MLinkCommon.get().mlinkFreeInfo(shell);
				}
			}
		});

		comboViewer_15 = new ComboViewer(composite_4, SWT.NONE);
		cb_listall_top = comboViewer_15.getCombo();
		cb_listall_top.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		cb_listall_top.setItems(new String[] { "선택 상품", "현재 페이지 상품", "전체 상품" });
		cb_listall_top.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
		cb_listall_top.select(0);

		btn_excel_top = new Button(composite_4, SWT.NONE);
		btn_excel_top.setText("엑셀저장");
    GridData gd_btn_excel = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_excel.heightHint = 30;gd_btn_excel.widthHint = 95;
		btn_excel_top.setLayoutData(gd_btn_excel);
		btn_excel_top.setToolTipText("검색자료저장하기");
		btn_excel_top.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot","icons/N엑셀저장.png"));
		btn_excel_top.addSelectionListener(new SelectionAdapter() {
			// Forces checkcount to 1 before exporting, overriding whatever the selection listeners
			// last stored.
			@Override public void widgetSelected(SelectionEvent e) { checkcount = 1; saveAsExcel();
			}
		});

		// The button branches here and at 533 read the field this.cmdID. The grid-or-tree choice
		// at 329 and the tab search at 568 read the parameter cmdID, so both must agree for the
		// toolbar and the viewer to match.
		if (this.cmdID.equals("A")) {

			btn_totdelete = new Button(composite_4, SWT.NONE);
			btn_totdelete.setText("검색조건 삭제");
			GridData gd_btn_totdelete = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_totdelete.heightHint = 30;gd_btn_totdelete.widthHint = 120;
			btn_totdelete.setLayoutData(gd_btn_totdelete);
			btn_totdelete.setToolTipText("검색조건 해당 상품들 엠링크에서 전체삭제하기");
			btn_totdelete.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
			btn_totdelete.addSelectionListener(new SelectionAdapter() {
				@Override public void widgetSelected(SelectionEvent e) {
					try {
						deleteConditionProduct();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});

			btn_totmove = new Button(composite_4, SWT.NONE);
			btn_totmove.setText("수정상태로 변경");
			GridData gd_btn_totmove = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_totmove.heightHint = 30;gd_btn_totmove.widthHint = 125;
			btn_totmove.setLayoutData(gd_btn_totmove);
			btn_totmove.setToolTipText("검색조건 상품들중 판매중인 쇼핑몰에서 수정대기 상태로 이동하기");
			btn_totmove.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택삭제.png"));
			btn_totmove.addSelectionListener(new SelectionAdapter() {
				@Override public void widgetSelected(SelectionEvent e) {
					try {
						moveConditionProduct();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});

			btn_delThumbnailError = new Button(composite_4, SWT.NONE);
			btn_delThumbnailError.setText("썸네일오류삭제");
			// Hidden but still laid out: GridData.exclude is not set, so the button keeps its cell
			// and width in the toolbar row.
			btn_delThumbnailError.setVisible(false);
			GridData gd_btn_delThumbnailError = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_delThumbnailError.heightHint = 25;gd_btn_delThumbnailError.widthHint = 120;
			btn_delThumbnailError.setLayoutData(gd_btn_delThumbnailError);
			btn_delThumbnailError.setToolTipText("썸네일 오류상품 수정대기로 보내기");
			btn_delThumbnailError.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N선택삭제.png"));
			btn_delThumbnailError.addSelectionListener(new SelectionAdapter() {
				@Override public void widgetSelected(SelectionEvent e) {
					try {
						moveThumbnailErrorConditionProduct();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
			});
		 } else if (this.cmdID.equals("C")) {
			btn_sync = new Button(composite_4, SWT.NONE);
			btn_sync.setText("동기화1");
			GridData gd_btn_sync = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_sync.heightHint = 30;gd_btn_sync.widthHint = 95;
			btn_sync.setLayoutData(gd_btn_sync);
			btn_sync.setToolTipText("선택한 상품이 쇼핑몰 코드가 없는 경우 쇼핑몰 코드를 가저와 동기화합니다.");
			btn_sync.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
			btn_sync.addSelectionListener(new SelectionAdapter() {
				@Override	public void widgetSelected(SelectionEvent e) { saveAsSyncWithShopcd(); }
			});
			
			// The editor button exists only for these two shop codes. Elsewhere btn_editer stays
			// null.
			if(CommonCode.get().getShopcd().equals("shop0075") || CommonCode.get().getShopcd().equals("shop0055"))
			{
				btn_editer = new Button(composite_4, SWT.NONE);
				btn_editer.setText("에디터변경");
				GridData gd_btn_editer = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_editer.heightHint = 30;
				btn_editer.setLayoutData(gd_btn_editer);
				btn_editer.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
				btn_editer.addSelectionListener(new SelectionAdapter() {
					@Override	public void widgetSelected(SelectionEvent e) { setEditer(); }
				});	
			}
		 } else if (this.cmdID.equals("U")) {
			btn_sync = new Button(composite_4, SWT.NONE);
			btn_sync.setText("동기화2");
			GridData gd_btn_sync = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_btn_sync.heightHint = 30;gd_btn_sync.widthHint = 95;
			btn_sync.setLayoutData(gd_btn_sync);
			btn_sync.setToolTipText("선택한 상품이 쇼핑몰 코드가 없는 경우 쇼핑몰 코드를 가져와 동기화합니다.");
			btn_sync.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
			btn_sync.addSelectionListener(new SelectionAdapter() {
				@Override	public void widgetSelected(SelectionEvent e) { saveAsSync();
				}
			});

			if(CommonCode.get().getShopcd().equals("shop0075") || CommonCode.get().getShopcd().equals("shop0055"))
			{
				btn_editer = new Button(composite_4, SWT.NONE);
				btn_editer.setText("에디터변경");
				// Unlike the "C" branch, this button uses FILL/TOP with no height hint, so it
				// sizes differently in the row.
				btn_editer.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false, 1, 1));
				btn_editer.setToolTipText("선택한 상품이 쇼핑몰 코드가 없는 경우 쇼핑몰 코드를 가저와 동기화합니다.");
				btn_editer.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N재연결.png"));
				btn_editer.addSelectionListener(new SelectionAdapter() {
					@Override	public void widgetSelected(SelectionEvent e) { setEditer(); }
				});	
			}
			
		}
		lblNewLabel_10 = new Label(composite_4, SWT.NONE);
		// This label is the only control here that grabs extra horizontal space, pushing the
		// paging controls to the right edge.
		lblNewLabel_10.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));
		lblNewLabel_10.setBackground(SWTResourceManager.getColor(240, 240, 240));
		lblNewLabel_11 = new Label(composite_4, SWT.NONE);
		lblNewLabel_11.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lblNewLabel_11.setText("페이지당 개수 : ");
		cb_choicepage = new Combo(composite_4, SWT.NONE);
		cb_choicepage.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
		scb_choicepage = new ShopCombo(cb_choicepage);
		cb_choicepage.addSelectionListener(new SelectionAdapter() {
			@Override public void widgetSelected(SelectionEvent e) {
				PageRefresh();
			}
		});
		btn_back = new Button(composite_4, SWT.NONE);
		btn_back.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표좌.png"));
		btn_back.addSelectionListener(new SelectionAdapter() {
			@Override	public void widgetSelected(SelectionEvent e) {	gridListBack(); }
		});
		comboViewer = new ComboViewer(composite_4, SWT.NONE);
		cb_paing = comboViewer.getCombo();

		scb_paing = new ShopCombo(cb_paing);
		GridData gd_combo = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_combo.widthHint = 30;
		cb_paing.setLayoutData(gd_combo);
		
		cb_paing.addSelectionListener(new SelectionAdapter(){
			@Override
        public void widgetDefaultSelected(SelectionEvent arg0)
        {
        	// Fires on Enter in the page combo. The typed text is passed on, while the plain
        	// selection handler below passes an empty string.
        	setbindComboPageSector(scb_paing, cb_paing, totalpage, cb_paing.getText());
    			String prodFrom = "";
    			String prodTo = "";
    			// The date range applies only when both fields are filled. The start gets "
    			// 00:00:00" and the end " 23:59:59", so the whole last day is included. With
    			// either field blank, both bounds stay empty.
    			if(!txt_datafrom.getText().trim().isEmpty() && !txt_datato.getText().trim().isEmpty()){
    				prodFrom=txt_datafrom.getText() + " 00:00:00"; prodTo=txt_datato.getText() + " 23:59:59";
    			}

					if (Product11stManager.this.cmdID.equals("A")) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals("C")) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals("U")) {
						TreeItem[] item = tree.getSelection();
						String shopCd = "";
						String shopSeq = "";
						// Shop code and sequence come from columns 2 and 3 of the first selected
						// row of tree. With no selection both stay empty, and the search still
						// runs with empty values, unlike the tab click at 573, which skips it.
						if (item.length > 0) { shopCd = item[0].getText(2); shopSeq = item[0].getText(3); }
						searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
					}
        }
        
        @Override
        public void widgetSelected(SelectionEvent arg0)
        {
        	setbindComboPageSector(scb_paing, cb_paing, totalpage, "");
    			String prodFrom = "";
    			String prodTo = "";
    			if(!txt_datafrom.getText().trim().isEmpty() && !txt_datato.getText().trim().isEmpty()){
    				prodFrom=txt_datafrom.getText() + " 00:00:00"; prodTo=txt_datato.getText() + " 23:59:59";
    			}

					if (Product11stManager.this.cmdID.equals("A")) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals("C")) {
						search(prodFrom, prodTo, false);
					} else if (Product11stManager.this.cmdID.equals("U")) {
						TreeItem[] item = tree.getSelection();
						String shopCd = "";
						String shopSeq = "";
						if (item.length > 0) { shopCd = item[0].getText(2); shopSeq = item[0].getText(3); }
						searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
					}
        }        
		});
	
		
		lblNewLabel_12 = new Label(composite_4, SWT.NONE);
		GridData gd_lblNewLabel_12 = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);gd_lblNewLabel_12.widthHint = 50;
		lblNewLabel_12.setLayoutData(gd_lblNewLabel_12);
		// Starts as a single page, matching the lone "1" entry added to the page combo at 550.
		lblNewLabel_12.setText("/ 1");
		btn_next = new Button(composite_4, SWT.NONE);
		btn_next.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N화살표우.png"));
		btn_next.addSelectionListener(new SelectionAdapter() {
			@Override	public void widgetSelected(SelectionEvent e) { gridListNext(); }
		});


		if (cmdID.equals("U")) {
			gridTableViewer_top = new GridTableViewer(composite_4, 285278978);
			gridTableViewer_top.setUseHashlookup(true);
			grid_top = gridTableViewer_top.getGrid();
			grid_top.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 13, 1));
			grid_top.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			grid_top.setLinesVisible(true); grid_top.setHeaderVisible(true);
			
			grid_top.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseDown(MouseEvent e) {
					// Only clicks within the header strip sort. Clicks on rows fall through to the
					// copy listener below.
					if (e.y < grid_top.getHeaderHeight()) { 				
						String headerName = grid_top.getColumn(new Point(e.x, e.y)).getText();
						headerClickSort(headerName, gridTableViewer_top);
					}
				}
			});
			
			grid_top.addKeyListener(new KeyAdapter() {

				@Override
				public void keyPressed(KeyEvent e) {
				    // Key code 99 is lowercase 'c'. The exact stateMask comparison means
				    // Ctrl+Shift+C or other extra modifiers do not copy.
				    if (e.keyCode == 99 && e.stateMask == SWT.CONTROL)  // CTRL+C
				    { 
			  	    // A new Clipboard is opened per copy and disposed right after setContents, so
			  	    // no native handle outlives the keystroke.
			  	    Clipboard clipboard = new Clipboard( shell.getDisplay() );
			        String plainText = cellText.toString();
			        String rtfText   = String.format( "{\\rtf1\\b %s}", cellText.toString() );
			 
			        TextTransfer textTransfer = TextTransfer.getInstance();
			        RTFTransfer  rftTransfer  = RTFTransfer.getInstance();
			 
			        clipboard.setContents( new String[]{ plainText, rtfText },
			                new Transfer[]{ textTransfer, rftTransfer } );
			 
			        clipboard.dispose();
				    }
				}
			});

		   gridTableViewer_top.getGrid().addMouseListener(new MouseAdapter() {  
		     public void mouseDown(MouseEvent e) {  
		       // Every mouse down on a cell, including header clicks that also trigger sorting,
		       // copies that cell's text to the clipboard as plain text and as bold RTF. A click
		       // outside any cell makes getCell return null and ends in the empty catch, leaving
		       // the clipboard unchanged.
		       try{
		         Clipboard clipboard = new Clipboard( shell.getDisplay() );
		         ViewerCell viewerCell = gridTableViewer_top.getCell(new Point(e.x, e.y));  
		         // This local shadows the field cellText, so the Ctrl+C handler above still copies
		         // the field's value rather than the last clicked cell.
		         String cellText = viewerCell.getText();  
		         YDMAStringUtil.Print("Cell clicked: " + cellText);
		         String plainText = cellText.toString();
		         String rtfText = String.format( "{\\rtf1\\b %s}", cellText.toString() );
		 
		        TextTransfer textTransfer = TextTransfer.getInstance();
		        RTFTransfer  rftTransfer  = RTFTransfer.getInstance();
		 
		        clipboard.setContents( new String[]{ plainText, rtfText },
		                new Transfer[]{ textTransfer, rftTransfer } );
		 
		        clipboard.dispose();

		       }catch(Exception e1){  
		       }  
		     }  

		     @Override  
		     public void mouseDoubleClick(MouseEvent e) {
		       try {
		         // 클릭된 셀의 정보를 가져옵니다.
		         ViewerCell viewerCell = gridTableViewer_top.getCell(new Point(e.x, e.y));
		         if (viewerCell == null) {
		           return;
		         }

		         // 열 인덱스와 열 이름을 가져옵니다.
		         int columnIndex = viewerCell.getColumnIndex();
		         // Column indexes line up with column_name_mst1 only because the grid columns are
		         // built from that same array in the loop below. Reordering either one breaks the
		         // "변경내용" lookup.
		         String columnName = column_name_mst1[columnIndex][0];

		         // 선택된 아이템과 셀 값 가져오기
		         GridItem item = (GridItem)viewerCell.getItem();
		         String content = item.getText(columnIndex);

		         //  JSON 판단
		         boolean isJson = isJsonFormat(content);

		         // 변경내용 열이면서 JSON이면 상세 창 열기
		         if ("변경내용".equals(columnName) && isJson) {
		           openJobLogDetail(content);
		         }

		       } catch (Exception ex) {
		         ex.printStackTrace();
		       }
		     }
		   }); 

			gridTableViewer_top.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override public void selectionChanged(SelectionChangedEvent event) {
					// In "U" mode any selection change sets checkcount to 1 whatever the number of
					// rows selected. The tree branch at 465 stores the real selection count
					// instead.
					checkcount = 1;
				}
			});
			// One tooltip is shared by the whole grid. Entering the grid hides it, and hover lets
			// getTooltip show it again.
			ToolTip tooltip = new ToolTip(shell, SWT.NONE);
			grid_top.addMouseTrackListener(new MouseTrackListener() {
				@Override	public void mouseHover(MouseEvent e) { getTooltip(tooltip, e); }
				@Override	public void mouseExit(MouseEvent e) { }
				@Override	public void mouseEnter(MouseEvent e) {	tooltip.setVisible(false);	}
			});
			
			final MyColumnHeaderRenderer myHeaderRender2 = new MyColumnHeaderRenderer();
			// Same header colour as the tree header background at 460, so both modes look alike.
			myHeaderRender2.setRGB(0x44, 0x50, 0x5E);
			myHeaderRender2.setFGC(SWT.COLOR_WHITE);
			
			gridTableViewer_top.setContentProvider(new ProdMstContentProvider1());
			gridTableViewer_top.setLabelProvider(new ProdMstLableProvider1());

			for (int i = 0; i < column_name_mst1.length; i++) {
				String[] column = column_name_mst1[i];
				GridColumn tableViewerColumn_x = new GridColumn (grid_top, SWT.NONE);
 	  	  tableViewerColumn_x.setHeaderRenderer(myHeaderRender2);
				// The second entry of each column definition must be an integer string, or
				// parseInt throws while the view is being built.
				tableViewerColumn_x.setWidth(Integer.parseInt(column[1]));
				tableViewerColumn_x.setText(column[0]);
				tableViewerColumn_x.getHeaderTooltip();
			}

			
			// These replace the provider instances set before the columns were created.
			gridTableViewer_top.setLabelProvider(new ProdMstLableProvider1());
			gridTableViewer_top.setContentProvider(new ProdMstContentProvider1());
			
		}else{
			gridTableViewer = new TreeViewer(composite_4, 285278978);
			gridTableViewer.setUseHashlookup(true);
			grid = gridTableViewer.getTree();
			grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 13, 1));
			grid.setHeaderForeground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			grid.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLACK));
			grid.setHeaderBackground(SWTResourceManager.getColor(0x44, 0x50, 0x5E));
			grid.setLinesVisible(true);  grid.setHeaderVisible(true);
			gridTableViewer.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(SelectionChangedEvent event) {
					checkcount = grid.getSelectionCount();
				}
			});
			gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
				@Override
				public void doubleClick(DoubleClickEvent event)
				{	}
			});

			
			
		   gridTableViewer.getTree().addMouseListener(new MouseAdapter() {  
	       @Override  
	       public void mouseDoubleClick(MouseEvent e) {
	         try {
	           // 클릭된 셀의 정보를 가져옵니다.
	           ViewerCell viewerCell = gridTableViewer.getCell(new Point(e.x, e.y));
	           if (viewerCell == null) {
	             return;
	           }

	           // 열 인덱스와 열 이름을 가져옵니다.
	           int columnIndex = viewerCell.getColumnIndex();
	           // Relies on the tree columns being created from column_name_mst in the same order,
	           // as done in the loop below.
	           String columnName = column_name_mst[columnIndex][0];

	           // 선택된 아이템과 셀 값 가져오기
	           TreeItem item = (TreeItem)viewerCell.getItem();
	           String content = item.getText(columnIndex);

	           //  JSON 판단
	           boolean isJson = isJsonFormat(content);

	           // 변경내용 열이면서 JSON이면 상세 창 열기
	           if ("변경내용".equals(columnName) && isJson) {
	             openJobLogDetail(content);
	           }

	         } catch (Exception ex) {
	           ex.printStackTrace();
	         }
	       }
	     }); 
			
		  gridTableViewer.setContentProvider(new ProdMstContentProvider());
		  for (int i = 0; i < column_name_mst.length; i++) {
		    String[] column = column_name_mst[i];
		    TreeViewerColumn tableViewerColumn_x = new TreeViewerColumn(gridTableViewer, SWT.NONE);
		    tableViewerColumn_x.getColumn().setWidth(Integer.parseInt(column[1]));
		    tableViewerColumn_x.getColumn().setText(column[0]);

		    // This sets the label provider for the whole viewer, not per column. Each pass
		    // replaces the previous instance, so one provider serves every column.
		    tableViewerColumn_x.getViewer().setLabelProvider(new ProdMstLableProvider());

		    // 컬럼 클릭 시 정렬 설정
	      final int colIndex = i; // 반드시 final 또는 effectively final 이어야 함
		    tableViewerColumn_x.getColumn().addListener(SWT.Selection, e -> {
		      sortTreeByColumn(colIndex);
		    });
		  }
		}
		// The third argument is the position in the combo. Entries 0–7 are shared by all modes.
		scb_choicepage.add("25", "25", 0);
		scb_choicepage.add("50", "50", 1);
		scb_choicepage.add("100", "100", 2);
		scb_choicepage.add("200", "200", 3);
		scb_choicepage.add("500", "500", 4);
		scb_choicepage.add("700", "700", 5);
		scb_choicepage.add("1000", "1000", 6);
		scb_choicepage.add("1500", "1500", 7);

		// "U" mode adds 2000 to 5000 in steps of 500 (positions 8–14). The other modes add 2000,
		// 3000, 4000 and 5000 (positions 8–11).
		if(this.cmdID.equals("U")){
			scb_choicepage.add("2000", "2000", 8);
			scb_choicepage.add("2500", "2500", 9);  
			scb_choicepage.add("3000", "3000", 10); 
			scb_choicepage.add("3500", "3500", 11); 
			scb_choicepage.add("4000", "4000", 12); 
			scb_choicepage.add("4500", "4500", 13); 
			scb_choicepage.add("5000", "5000", 14); 
		}else{
			scb_choicepage.add("2000", "2000", 8);
			scb_choicepage.add("3000", "3000", 9);
			scb_choicepage.add("4000", "4000", 10);
			scb_choicepage.add("5000", "5000", 11);
		}

		// The default page size is 25, the smallest choice.
		scb_choicepage.selectValue("25");
		
		scb_paing.add("1", "1", 0);
		cb_paing.select(0);
		
		Label label = new Label(composite_4, SWT.NONE);
		Label label_1 = new Label(composite_4, SWT.NONE);
		
		Label label_2 = new Label(composite_4, SWT.NONE);
		
		resetTabFolderListeners();
		tabFolder_top.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// Clicking the tab folder always returns to the first page before searching. "C"
				// mode runs no search here, and "U" mode searches only when a shop sequence is
				// selected.
				cb_paing.select(0);
				String prodFrom = "";
				String prodTo = "";
				if(!txt_datafrom.getText().trim().isEmpty() && !txt_datato.getText().trim().isEmpty()){
					prodFrom=txt_datafrom.getText() + " 00:00:00"; prodTo=txt_datato.getText() + " 23:59:59";
				}	
				if (cmdID.equals("U")) {
					TreeItem[] item = tree.getSelection();
					String shopCd = "";
					String shopSeq = "";
					if (item.length > 0) {	shopCd = item[0].getText(2); shopSeq = item[0].getText(3);	}
					if(!shopSeq.equals("")) searchTopUserID(prodFrom, prodTo, shopCd, shopSeq, false);
				} else if (Product11stManager.this.cmdID.equals("A")) {
					search(prodFrom, prodTo, false);
				}
			}
		});
		
		// The context menu goes on whichever viewer this mode created. The other viewer field is
		// null.
		if (cmdID.equals("U")) {
			createContextMenu(gridTableViewer_top);
		}else{
			createContextMenu(gridTableViewer);
		}

		
	}

  /**
   * Flat content for the "U" grid. An array input is returned as is, a Collection is copied into a
   * new array, and any other input, including null, yields no rows.
   */
  class ProdMstContentProvider1 extends ArrayContentProvider implements IStructuredContentProvider {
		@Override	public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				Collection<?> collection = (Collection<?>) inputElement;
				Object[] items = collection.toArray();
				return items;
			}
			return new Object[0];
		}
	}
	
}
