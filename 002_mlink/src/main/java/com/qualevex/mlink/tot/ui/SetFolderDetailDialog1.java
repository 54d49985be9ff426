/*
 * Shows the products in one folder, with a read-only folder field and a grid, and lets the user
 * add or remove product codes. createDialogArea places the widgets, builds grid columns from
 * col_list, then calls init, which loads the folder's rows through ShopCommonDao into the viewer.
 * Adding opens SetFolderDetailDialog2 and deleting calls the DAO once per selected row; both paths
 * end by calling init again so the grid matches the stored data. The button bar holds only a close
 * button, which ends the dialog with the cancel code.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProdFolderDto;
import com.qualevex.mlink.tot.common.YDMAGridColumn;
import com.qualevex.mlink.tot.common.YDMAGridColumnList;

import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.nebula.widgets.grid.GridItem;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class SetFolderDetailDialog1 extends CommandDialog {
	//---- 공통 사용 변수 --------------------
	public String _title = "폴더별 상품 - 폴더 수정";
	private SetFolderDialog _opener = null;
	private ShopProdFolderDto _item;    //선택 상품
	private List<ShopProdFolderDto> _list;	//폴더보유 상품리스트

	private String _folder;
	private String _flag;

	int search_option_seq = 0;


	private Text txt_folder;
	GridTableViewer gridTableViewer;

	//--- grid 설정------------------------------
	YDMAGridColumnList col_list = new YDMAGridColumnList();
	final Shell shell = getShell();

	//--- 화면 초기화------------------------
	public SetFolderDetailDialog1(Shell shell, SetFolderDialog opener, String folder) {
		super(shell);
		_opener = opener;
		_folder = folder;

	}

	/**
	 * Column 0 gets width 0, so the folder name stays out of view and only the 200-pixel product
	 * code column shows. The indexes here must match the cases in MyLableProvider.getColumnText,
	 * and this must run before the column loop in createDialogArea reads col_list.
	 */
	public void setGridColumns() {
		col_list.add(0, "FOLDER", "폴더이름", 0);
		col_list.add(1, "COMPAYNY_GOODS_CD", "자체상품코드", 200);

	}

	@Override
	protected Control createDialogArea(Composite parent) {
		setGridColumns();

		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		// With a null layout every child is placed only by its setBounds or setLocation values, so
		// moving one widget means adjusting pixel coordinates by hand.
		container.setLayout(null);
		// Declared outside the blocks because the column loop after the buttons needs the grid
		// that is created inside the sash form.
		Grid grid;
		{
			Composite composite_1 = new Composite(container, SWT.NONE);
			composite_1.setBounds(21, 75, 287, 440);
			{
				txt_folder = new Text(composite_1, SWT.BORDER);
				txt_folder.setBounds(105, 0, 151, 21);
			}
			{
				Label lb2 = new Label(composite_1, SWT.NONE);
				lb2.setBounds(0, 3, 86, 15);
				lb2.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
				lb2.setText(" 폴더 이름");
			}
			{
				Label label = new Label(composite_1, SWT.NONE);
				label.setText(" 상품코드");
				label.setFont(SWTResourceManager.getFont("맑은 고딕", 9, SWT.NORMAL));
				label.setBounds(0, 40, 86, 15);
			}
			{
				SashForm sashForm = new SashForm(composite_1, SWT.NONE);
				sashForm.setLocation(105, 40);
				sashForm.setSize(151, 386);
				{
					gridTableViewer = new GridTableViewer(sashForm, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI);
					grid = gridTableViewer.getGrid();
					grid.setLinesVisible(true);
					grid.setLineColor(SWTResourceManager.getColor(SWT.COLOR_WIDGET_NORMAL_SHADOW));
					grid.setHeaderVisible(false);
					grid.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.NORMAL));

				}
				// A single weight for the sash form's single child lets the grid fill the whole
				// 151x386 area.
				sashForm.setWeights(new int[] { 1 });
			}
			// The providers are set before the columns exist and before init supplies input, so
			// rows are first drawn once init sets the list.
			gridTableViewer.setContentProvider(new MyContentProvider());
			gridTableViewer.setLabelProvider(new MyLableProvider());

		}
		{
			Button btn_addCompanyGoodsCd = new Button(container, SWT.NONE);
			btn_addCompanyGoodsCd.setText("상품코드 추가");
			btn_addCompanyGoodsCd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N등록.png"));
			btn_addCompanyGoodsCd.setBounds(10, 17, 121, 33);
			btn_addCompanyGoodsCd.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					openSetFolderDetail2_ADD();

				}
			});
		}
		{
			Button btn_deleteCompanyGoodsCd = new Button(container, SWT.NONE);
			btn_deleteCompanyGoodsCd.setText("상품코드 삭제");
			btn_deleteCompanyGoodsCd.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N삭제.png"));
			btn_deleteCompanyGoodsCd.setBounds(137, 17, 121, 33);
			btn_deleteCompanyGoodsCd.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					deleteFolder();

				}
			});
		}

		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setRGB(68, 80, 94);
		myHeaderRender.setFGC(1);

		// Each column gets its own cell renderer, but all columns share the one header renderer
		// configured above.
		for (YDMAGridColumn col : col_list.getColumns()) {
			GridColumn tableViewerColumn_x = new GridColumn(grid, SWT.CENTER);
			tableViewerColumn_x.setHeaderRenderer(myHeaderRender);
			tableViewerColumn_x.setWidth(col.getWidth());
			tableViewerColumn_x.setText(col.getText());
			tableViewerColumn_x.setAlignment(SWT.LEFT);

			MyCellRenderer myCellRenderer = new MyCellRenderer();
			myCellRenderer.setColumnAlign(SWT.LEFT);
			tableViewerColumn_x.setCellRenderer(myCellRenderer);

		}
		// init runs last because it needs txt_folder and the viewer with its columns already in
		// place.
		init();
		return container;
	}
	public void init() {
		try {

			// 폴더정보
			txt_folder.setEditable(false);
			// SWT rejects a null string in setText, so a null _folder jumps to the catch and
			// leaves the grid unloaded.
			txt_folder.setText(_folder);

			List<ShopProdFolderDto> list = ShopCommonDao.get().getShopprodfoldersByFolder(_folder);
			// Clearing the input first makes the viewer drop its old rows before it takes the
			// freshly loaded list; MyContentProvider turns null into an empty array.
			gridTableViewer.setInput(null);
			gridTableViewer.setInput(list);

		} catch (Exception e) {
			// On any failure the error is only printed, and the grid keeps whatever it showed
			// before.
			e.printStackTrace();
		}

	}
	//------------------------------------------------------
	//--- 상품코드 추가 ---------------------------------------------------
	//------------------------------------------------------
	private void openSetFolderDetail2_ADD() {
		// Passes the folder name shown in the field, together with the "MODIFY" flag, to the
		// second dialog.
		SetFolderDetailDialog2 dialog = new SetFolderDetailDialog2(getShell(),this,txt_folder.getText(),"MODIFY");
		int returnCode = dialog.open();
		// Reloads only when that dialog returns OK; a cancel leaves the grid as it was.
		if(returnCode == Window.OK) {
			init();
		}
	}
	//------------------------------------------------------
	//--- 상품코드 삭제  ---------------------------------------------------
	//------------------------------------------------------

	private void deleteFolder() {
		try {
			int result = 0;
			// Each selected item's data is the ShopProdFolderDto that the viewer attached to that
			// row.
			GridItem[] items = gridTableViewer.getGrid().getSelection();  //선택항목 item 받기
			if(items.length == 0) {
				MessageDialog.openInformation(getShell(), _title, "항목을 선택하신 후에 삭제를 진행하여 주시기 바랍니다.");
				return;
			}

			// loading box
			try(IShopProgress loading = new ShopLoadingBar(shell);) {
				for(GridItem item : items) {
					ShopProdFolderDto dto = (ShopProdFolderDto)item.getData();
					// Rows without data are skipped. For example, three selected rows whose
					// deletes each return 1 give a result of 3 and the message "3건이 정상적으로
					// 삭제되었습니다." A throwing delete ends the loop early: earlier deletes stay done,
					// and no message or reload follows.
					if(dto != null) {
						String folder = dto.getFolder();
						String company_goods_cd = dto.getCompany_goods_cd();
						result += ShopCommonDao.get().deleteShopProdFolders_company_goods_cd(folder, company_goods_cd);  //단일항목 삭제
					}
				}
				//삭제 후 data refresh
				MessageDialog.openInformation(getShell(), _title, String.format("%s건이 정상적으로 삭제되었습니다.", result));
				// Reloads so the removed codes disappear from the grid.
				init();

			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		catch(Throwable ex) {
			throw ex;
		}

	}

    class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
        /**
         * Arrays pass through, collections are copied into arrays, and anything else, including
         * null, yields an empty grid.
         */
        public Object[] getElements(Object inputElement) {
            if (inputElement instanceof Object[])
                return (Object[])inputElement;
            else if (inputElement instanceof Collection<?>)
                return ((Collection<?>)inputElement).toArray();
            return new Object[] {};
        }

    }

    class MyLableProvider extends LabelProvider implements ITableLabelProvider,ITableColorProvider {
    	public String getColumnText(Object element, int columnIndex) {

    		ShopProdFolderDto dto = (ShopProdFolderDto)element;
    		String value = "";

    		// Index 0 maps to the folder and index 1 to the product code; any other index, or a
    		// null or empty value, shows an empty string.
    		if(columnIndex < 3) {
    			switch (columnIndex) {
				case 0:
					String folder = dto.getFolder();
					if(folder != null && !folder.isEmpty())
						value = folder;
					break;
				case 1:
					String company_goods_Cd = dto.getCompany_goods_cd();
					if(company_goods_Cd != null && !company_goods_Cd.isEmpty())
						value = company_goods_Cd;
					break;


				default:
					break;
				}
    		}
    		return value;
    	}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			// Returning null from both colour methods keeps the grid's default foreground and
			// background for every cell.
			Color bgColor = null;
			ShopProdFolderDto dto = (ShopProdFolderDto)element;

			return bgColor;
		}
    	@Override
		public Color getBackground(Object element, int columnIndex) {

			Color bgColor = null;
			ShopProdFolderDto dto = (ShopProdFolderDto)element;

			return bgColor;
		}

    }

	@Override
	protected void okPressed() {
		// 확인 버튼은 사용하지 않음
	}
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	Button btn_ok = null;
	Button btn_cancel = null;
	@Override
	protected void createButtonsForButtonBar(Composite parent) {

		// The only button uses CANCEL_ID, so pressing it goes through cancelPressed and closes the
		// dialog with Window.CANCEL.
		btn_cancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btn_cancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot" , "icons/N취소.png"));

	}

	@Override
	protected void configureShell(Shell newShell) {
		// The title is taken from _title, which the message boxes in deleteFolder also use.
		newShell.setText(_title);
		super.configureShell(newShell);
	}

}
