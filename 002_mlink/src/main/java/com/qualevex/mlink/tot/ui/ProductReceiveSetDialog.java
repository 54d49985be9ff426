/*
 * Shows a shop's saved set entries in a single-selection grid and lets the user pick one or delete
 * one. The entries are loaded from ShopProductDao by shop code. Each constructor records one
 * calling product dialog and loads the list at once; createDialogArea then builds the columns and
 * hands the list to the viewer. Double-clicking a row passes its ProdReceiveSetDto to the caller's
 * init method, chosen by shop code, and closes the dialog. The OK button deletes the selected
 * entry through the DAO and reloads the list while the dialog stays open.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ProdReceiveSetDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ProductReceiveSetDialog extends CommandDialog{

	/**
	 * Instance field used both as the shell title and as the heading of every information message.
	 */
	public String TITLE = "세트정보";
	public List<ShopOrderMstDto> datasource = null;
	Map<String, ShopProductAdditionDto> MapProductAddition = new HashMap<>();
	private String shopcd = "";
	List<List<String>> shopcheck = new ArrayList<>();
	
	/**
	 * Caller references: each constructor fills exactly one of these nine fields and leaves the
	 * rest null, so the double-click handler tells callers apart by checking which one is set.
	 */
	ProductDomesinDialog opener;
	ProductOwnerClanDialog opener1;
	ProductFunnShopDialog opener2;
	ProductUpdateDomesinDialog opener3;
	ProductUpdateOwnerClanDialog opener4;
	ProductUpdateFunnShopDialog opener5;
	ProductDomeMallAllDialog opener6;
	ProductUpdateDomeMallAllDialog opener7;
	ProductSellmallDialog sellmallopen;
	GridTableViewer gridTableViewer;
	Grid grid;
	
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	
	private SashForm sashForm;
	
	/**
	 * Rows shown in the grid, replaced after every successful delete; stays null if the initial
	 * load throws.
	 */
	List<ProdReceiveSetDto> shopAddrMstDtos = null;
	ShopOrderMstDto dto;
	
	private int selectedIdx; 
	Button button_save;
	private Table table;
	private Button button_cancel;

	/**
	 * Create the dialog.
	 * 
	 * @param parentShell
	 */
	
	public ProductReceiveSetDialog(Shell parentShell, ProductFunnShopDialog opener, String shopcd) {
		super(parentShell);
		// Trimmed, resizable dialog; every constructor sets this same style.
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener2 = opener;
		this.shopcd = shopcd;
		
		try {
			// Loaded in the constructor, before any widget exists, so the list is ready when
			// createDialogArea calls init; an exception is only printed and leaves the list null.
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same steps as above for a ProductDomesinDialog caller, which the double-click handler serves
	 * for shop code shop0283.
	 */
	public ProductReceiveSetDialog(Shell parentShell, ProductDomesinDialog opener, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener = opener;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Each remaining constructor differs only in which caller field it fills.
	 */
	public ProductReceiveSetDialog(Shell parentShell, ProductOwnerClanDialog opener1, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener1 = opener1;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ProductReceiveSetDialog(Shell parentShell, ProductUpdateDomesinDialog opener1, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener3 = opener1;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ProductReceiveSetDialog(Shell parentShell, ProductUpdateOwnerClanDialog opener1, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener4 = opener1;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ProductReceiveSetDialog(Shell parentShell, ProductUpdateFunnShopDialog opener1, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener5 = opener1;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ProductReceiveSetDialog(Shell parentShell, ProductDomeMallAllDialog opener6, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener6 = opener6;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public ProductReceiveSetDialog(Shell parentShell, ProductUpdateDomeMallAllDialog opener7, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.opener7 = opener7;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public ProductReceiveSetDialog(Shell parentShell, ProductSellmallDialog sellmallopen, String shopcd) {
		super(parentShell);
		setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | getDefaultOrientation());
		this.sellmallopen = sellmallopen;
		this.shopcd = shopcd;
		
		try {
			shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Registers columns by index, field name, header text and width; the indices match the
	 * columnIndex values seen by MyLableProvider, and SEQ has width 0, so it takes a grid column
	 * without being visible.
	 */
	public void setGridColumns() {
		col_list.add(0, "SHOPID", "쇼핑몰명", 100);		
		col_list.add(1, "SEQ", "순번", 0);
		col_list.add(2, "TITLE", "제목", 250);
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		
		// Must run before the column loop below, which creates one GridColumn per registered
		// entry.
		setGridColumns();
		
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		sashForm = new SashForm(composite, SWT.NONE);
		sashForm.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1));
		
		
		// SWT.SINGLE limits selection to one row, which is why both handlers read only item[0].
		gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.SINGLE);
		
		grid = gridTableViewer.getGrid();
		grid.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));
		grid.setLinesVisible(true);
		grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
		grid.setHeaderVisible(true);
		
		gridTableViewer.addDoubleClickListener(new IDoubleClickListener() {
			
			@Override
			public void doubleClick(DoubleClickEvent event) {
				GridItem[] item = gridTableViewer.getGrid().getSelection();
				ProdReceiveSetDto dto = (ProdReceiveSetDto) item[0].getData();
				
				// Shop codes map to caller pairs: the first group goes to opener6 or else opener7,
				// shop0283 to opener or else opener3, and shop7777 to sellmallopen or else
				// opener7. Any other code forwards nothing, yet the dialog still closes.
				switch (shopcd) {
				case "shop0203":
				case "shop0286":
				case "shop0316":
				case "shop0319":
				case "shop5001":
				case "shop9992":
				case "shop9995":				
				case "shop9994":
				case "shop0120":
					if (opener6 != null) {
						opener6.init(dto);
					} else {
						opener7.init(dto);
					}
					break;
				case "shop0283":
					if (opener != null){
						opener.init(dto);
					} else {
						opener3.init(dto);
					}
					break;
				case "shop7777":
					if (sellmallopen != null){
						sellmallopen.init(dto);
					} else {
						opener7.init(dto);
					}
					break;
				}
				// Closing is posted to the event loop, so the dialog is disposed only after this
				// listener has returned.
				Display.getDefault().asyncExec(() -> close());
			}
		});
		
		// One header renderer is shared by all columns, while each column gets its own cell
		// renderer.
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			tableViewerColumn_x.setCellRenderer(myCellRenderer);
		}
		
		gridTableViewer.setContentProvider(new MyContentProvider());
		gridTableViewer.setLabelProvider(new MyLableProvider());
		
		// SashForm.setWeights needs one weight per child; the grid is its only child, so the array
		// has one entry.
		sashForm.setWeights(new int[] {80});
		
		// Runs last, after the content and label providers are set, so the viewer can turn the
		// list into rows.
		init();
		
		return container;
	}
	
	private void init() {
		gridTableViewer.setInput(shopAddrMstDtos);
	}
	
	/**
	 * OK, labelled as the delete button, never closes the dialog. With a selected row and a
	 * confirmed question it calls setInfoDelete; a nonzero result counts as success and triggers a
	 * fresh load for the same shop code.
	 */
	@Override
	protected void okPressed() {
		
			GridItem[] item = gridTableViewer.getGrid().getSelection();
			if (item.length == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "선택된 세트정보가 없습니다.");
			} else {
				if(MessageDialog.openQuestion(getShell(), "", "삭제하시겠습니까?")) {
					ProdReceiveSetDto dto = (ProdReceiveSetDto) item[0].getData();
					int result = 0;
					try {
						result = com.qualevex.mlink.shop.dao.ShopProductDao.get().setInfoDelete(dto);
						
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "삭제되었습니다.");
							shopAddrMstDtos = com.qualevex.mlink.shop.dao.ShopProductDao.get().getProductReceiveSet(shopcd);
							gridTableViewer.setInput(shopAddrMstDtos);
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "삭제하는데 오류가 발생했습니다.");
						}
					} catch (Exception e) {
						// An exception from the delete or the reload is only printed; no message
						// is shown.
						e.printStackTrace();
					}
				}
			}
		
	}
	
	/**
	 * Closes through a posted close() instead of calling super.cancelPressed, so no cancel return
	 * code is set here.
	 */
	@Override
	protected void cancelPressed() {
		Display.getDefault().asyncExec(() -> close());
	}

	/**
	 * Create contents of the button bar.
	 * 
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// OK_ID routes this button to okPressed, the delete action; neither button is made the
		// default.
		button_save = createButton(parent, IDialogConstants.OK_ID, "삭제", false);
		button_save.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
		button_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		button_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell shell) {
		shell.setText(TITLE);
		super.configureShell(shell);
	}

	/**
	 * Return the initial size of the dialog.
	 */
	@Override
	protected Point getInitialSize() {
		// Starting size of 388 by 451 pixels; the shell stays resizable.
		return new Point(388, 451);
	}
	
	/**
	 * Accepts an array or any Collection as input; any other input, null included, yields no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		@Override
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[])
				return (Object[]) inputElement;
			else if (inputElement instanceof Collection)
				return ((Collection) inputElement).toArray();
			else
				return new Object[0];
		}
	}
	
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// Every element is cast to ProdReceiveSetDto, so the input list must hold only that
			// type.
			ProdReceiveSetDto dto = (ProdReceiveSetDto) element;
			
			String value = "";
			// Column 0 shows the user id and column 2 the title. Any other index, here only column
			// 1, is read through col_list by the field name registered for that index.
			switch (columnIndex) {
			case 0:
				value = dto.getUserid();
				break;
			case 2:
				value = dto.getTitle();
				break;
			default: 
				value = col_list.getFieldValue(dto, col_list.getFieldName(columnIndex));
				break;
			}
			
			return value;
		}

		/**
		 * Null colours leave the grid's defaults in place.
		 */
		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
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
