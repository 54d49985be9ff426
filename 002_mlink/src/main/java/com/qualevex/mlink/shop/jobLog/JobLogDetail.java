/*
 * Shows a three-column comparison dialog of item, before and after values, built from a JSON array
 * string handed to a constructor. createDialogArea first fills the column list and then builds a
 * Nebula grid inside a sash form with one column per definition. It attaches the mouse handlers
 * and finally calls init, which parses the JSON and adds one GridItem per array element directly
 * to the grid. A single click copies the clicked cell's text to the clipboard as plain text and
 * RTF. A double click on a non-empty before or after cell opens a viewer chosen by that row's item
 * text.
 */
package com.qualevex.mlink.shop.jobLog;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;
import com.qualevex.mlink.tot.ui.CommandDialog;
import com.qualevex.mlink.tot.ui.MyCellRenderer;
import com.qualevex.mlink.tot.ui.MyColumnHeaderRenderer;
import com.qualevex.mlink.tot.ui.Product11stManager;
import com.qualevex.mlink.tot.ui.ProductDetailView;
import com.qualevex.mlink.tot.ui.ProductImgView;

import java.util.Collection;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.RTFTransfer;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class JobLogDetail extends CommandDialog{
	/**
	 * Window title, applied in configureShell.
	 */
	String TITLE = "변경내용 비교";
	
	/**
	 * Exactly one of these two is set, depending on which constructor built the dialog; the other
	 * stays null.
	 */
	JobLogManager jobLogManager_opener;
	Product11stManager product11stManager_opener;

	String dateFrom;
	String dateTo;
	
	String dateFrom2;
	String dateTo2;

	Button btn_noauto;
	
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	GridTableViewer gridTableViewer;
	
	protected String copyValue;
	
	final Shell shell = getShell(); 
	
	private Grid grid;
	boolean canViewUsage = false;
	
	String json;
	private SashForm sashForm;
	boolean flag;
	/**
	 * json is only stored here and parsed later in init, so a malformed string does not fail
	 * construction.
	 */
	public JobLogDetail(Shell parentShell, JobLogManager jobLogManager, String json) {
		super(parentShell);
		jobLogManager_opener = jobLogManager;
		
		this.json = json;
	}
	public JobLogDetail(Shell parentShell, Product11stManager product11stManager_opener, String json) {
		super(parentShell);
		this.product11stManager_opener = product11stManager_opener;
		
		this.json = json;
	}

	/**
	 * The order fixes the column indices used elsewhere: 0 is the item label, 1 is before and 2 is
	 * after. init and the double-click handler both rely on these indices.
	 */
	public void setGridColumns() {
		col_list.add(0,"항목", "항목", 120);
		col_list.add(1,"변경 전","변경 전", 440);
		col_list.add(2,"변경 후","변경 후", 450);
	};
	
	@Override
	protected Control createDialogArea(Composite parent) {
		setGridColumns();
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(null);
		
		sashForm = new SashForm(container, SWT.NONE);
		// The container uses a null layout, so the sash needs explicit bounds; they are sized to
		// fit inside the 1047x643 initial dialog size.
		sashForm.setBounds(10, 10, 1005, 522);
		
		gridTableViewer = new GridTableViewer(sashForm, // Parent 
				SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI );
		grid = gridTableViewer.getGrid();
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NONE));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		
		grid.setHeaderVisible(true);
		grid.setAutoHeight(true); // 내용에 따라 높이 자동 조절
		grid.setCellSelectionEnabled(true); // 개별 셀 선택 가능
		// With row selection off and cell selection on, clicks target single cells, which the
		// mouse handlers below depend on.
		grid.setSelectionEnabled(false);
		// Fetched here because the dialog shell exists once createDialogArea runs; the mouse
		// listener uses it for the clipboard's display.
		final Shell shell = getShell(); 
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {

			@Override
			public void doubleClick(DoubleClickEvent event) {
			}		
		});		
		
		
		gridTableViewer.getGrid().addMouseListener(new MouseAdapter() {
			// 클릭한 셀의 내용을 텍스트/RTF 형식으로 클립보드에 복사
			public void mouseDown(MouseEvent e) {
				// A click that hits no cell, or any other error, ends in the empty catch, so
				// nothing is copied.
				try {
					Clipboard clipboard = new Clipboard(shell.getDisplay());
					String value = "";
					ViewerCell vcell = gridTableViewer.getCell(new Point(e.x, e.y));
					value = vcell.getText();

					String text = value.toString();

					// The RTF form wraps the text in a bold group; for example, a cell holding abc
					// becomes {\rtf1\b abc}.
					String rtf = String.format("{\\rtf1\\b %s}", value.toString()); 
					
					Transfer textTransfer = TextTransfer.getInstance();
				    Transfer rftTransfer = RTFTransfer.getInstance();
				    Transfer[] types = new Transfer[] { textTransfer, rftTransfer };
				    // Both formats are offered together, matched by position with the types array,
				    // so the paste target picks whichever it supports.
				    clipboard.setContents(new String[] { text, rtf }, types);
				    
					clipboard.dispose();
				} catch (Exception ee) {
				}

			}
			
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				try {
	                ViewerCell vcell = gridTableViewer.getCell(new Point(e.x, e.y));
	                // Unlike mouseDown, a double click outside any cell returns early here.
	                if (vcell==null) return;
	                int columnIndex = vcell.getColumnIndex();
					GridItem grid_item = (GridItem) vcell.getItem();
					String value = grid_item.getText(columnIndex);
					String title = grid_item.getText(0);
					// Empty cells and the item column open nothing, so only before and after
					// values reach view, together with the row's column-0 text.
					if (value.equals("")) return;
					if (columnIndex==0) return;
					view(title, value);
				} catch(Exception ex) {
					ex.printStackTrace();
				}
				
			}
		});

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68,80,94);
		myHeaderRender.setFGC(1);
		for (int i=0; i<col_list.getColumns().size(); i++) {
			YDMAGridColumn col = col_list.getColumns().get(i);
			GridColumn gridColumn = new GridColumn(grid, SWT.NONE);
			
			gridColumn.setHeaderRenderer(myHeaderRender);
			
			gridColumn.setWidth(col.getWidth());
			gridColumn.setText(col.getText());
			gridColumn.setWordWrap(true);
			MyCellRenderer cellRenderer = new MyCellRenderer();
			cellRenderer.setWordWrap(true);
			cellRenderer.setColumnAlign(SWT.LEFT);
			gridColumn.setCellRenderer(cellRenderer);
		}
		sashForm.setWeights(new int[] {1});
		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());

		init();
		
		return container;
	}
	
	public void init(){
		try {
			JsonParser parser = new JsonParser();
			// The whole string must be a JSON array. Malformed text or a non-array throws into the
			// catch, and any rows already added stay in the grid.
			JsonElement element = parser.parse(json);
			JsonArray jArray = element.getAsJsonArray();
			for (int i= 0; i<jArray.size(); i++) {
				JsonObject job = jArray.get(i).getAsJsonObject();
				GridItem grid_item = new GridItem(grid, SWT.NONE);
				
				// A missing key yields an empty cell. A value that is an object, an array or JSON
				// null makes getAsString throw, which stops the loop at that row.
				String item = job.has("item")?job.get("item").getAsString():"";
				// Literal backslash-n pairs become real line breaks so the word-wrapping renderer
				// shows them on separate lines; stored text a\nb displays as a and b on two lines.
				// The item column is not converted.
				String before = job.has("before")?job.get("before").getAsString().replace("\\n",  "\n"):"";
				String after = job.has("after")?job.get("after").getAsString().replace("\\n",  "\n"):"";
				grid_item.setText(0,item);
				grid_item.setText(1,before);
				grid_item.setText(2,after);
	            
			}
			
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
		
	}
	
	
	Button btn_ok = null;
	Button btn_cancel = null;

	/**
	 * Only a cancel-id button is created, so closing the dialog goes through cancelPressed.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));

	}

	/**
	 * Configure the shell.
	 * 
	 * @param newShell
	 */
	@Override
	protected void configureShell(Shell newShell) {
		// The title is set before the superclass configures the rest of the shell.
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	
	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		return new Point(1047, 643);
	}
	
	
	/**
	 * An array input is returned as is, a Collection is converted to an array, and anything else
	 * yields no elements.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection) {
				return ((Collection<?>) inputElement).toArray();
			} else
				return new Object[0];
		}
	}

	/**
	 * Only an item text exactly equal to "상세설명" opens ProductDetailView. Every other item opens
	 * ProductImgView with the cell value, an empty string and false.
	 */
	private void view(String title, String value) {
		if (title.equals("상세설명")) {
			ProductDetailView d = new ProductDetailView(shell, value);
			d.open();	
		}else {
			ProductImgView d = new ProductImgView(shell, value, "", false);
			d.open();	
		}
	}
	
	/**
	 * Text is returned only for JsonObject elements and columns 0 to 2, and before/after are read
	 * raw, without the newline conversion that init applies. Colours and images are always null,
	 * so the grid defaults apply.
	 */
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			if (!(element instanceof JsonObject)) return "";
			JsonObject job = (JsonObject) element;
			String value = "";
			if (columnIndex<3) {
				switch (columnIndex) {
				case 0: return job.has("item")?job.get("item").getAsString():""; 
				case 1: return job.has("before")?job.get("before").getAsString():"";
				case 2: return job.has("after")?job.get("after").getAsString():"";
				default: return "";
				}
			}else return "";
		}
		

		@Override
		public Color getForeground(Object element, int columnIndex) {
			Color bgColor = null;
			
			return bgColor;
			
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}	
}
