/*
 * Shows a resizable dialog where the user pastes product codes, one per line, and passes them back
 * to the opening ShopProductSyncDetail. There is no button bar; the only action is the 가져오기
 * button, whose handler splits the text into a list, closes the dialog with an OK result, then
 * calls opener.getShopProduct with that list and false. okPressed is empty, and cancelling only
 * hides the shell. Three label providers map ShopProductDto fields to table columns of differing
 * width.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopProductSyncDetail2 extends CommandDialog {
	/**
	 * Read by configureShell when the shell is created, which happens after the constructor has
	 * set it.
	 */
	public String TITLE = "";

	ShopProductSyncDetail opener;
	
	Button btn_modelmat;
	Button btn_brandmat;
	Button btn_allmat;
	
	ToolItem tb_search;
	ToolItem tb_matsave;
	ShopCombo scb_cmbOnUrl;
	List<ShoppingMallDetailDto> list;
	ShopCombo scb_choice;
	private Text txt_prodcd;
	
	/**
	 * Create the dialog.
	 * @param shell
	 */
	public ShopProductSyncDetail2(Shell shell, ShopProductSyncDetail opener) {
		super(shell);

		// Adds minimize, maximize and resize to the close button and title bar.
		setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.MIN | SWT.MAX | SWT.RESIZE);	
		
		this.opener = opener;
		
		TITLE = "특정";
	}

	/**
	 * Create contents of the dialog.
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
	
		createNoticeControl(container);
		
		// Multi-line field where each line is one product code; it takes all spare space below the
		// notice.
		txt_prodcd = new Text(container, SWT.BORDER | SWT.V_SCROLL | SWT.MULTI);
		txt_prodcd.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		
		return container;
	}

	private void createNoticeControl(Composite container) {
		
		Label lblNewLabel_1 = new Label(container, SWT.NONE);
		
		lblNewLabel_1.setText("\n※ 전체상품 검색 불가. 자체 상품코드를 한줄에 1개씩 입력 하세요.");
		
		Label lblBlueText = new Label(container, SWT.NONE);
		
		lblBlueText.setText("네이버쇼핑에서 원하시는 특정 상품을 클릭해서 들어가신 후\n해당 URL의 숫자 부분까지 드래그해서 복사하신 다음 붙여넣기 하시면 됩니다.\n예시: https://smartstore.naver.com/samplestore/products/5300481447");
		lblBlueText.setForeground(SWTResourceManager.getColor(SWT.COLOR_BLUE));
		
		Button btnNewButton = new Button(container, SWT.NONE);
		btnNewButton.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, true, false, 1, 1));
		btnNewButton.setText("가져오기");
		// This button is the only path to setSyndDetail, because the button bar is left empty.
		btnNewButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				setSyndDetail();
			}
		});
		
	}
	/**
	 * 입력한 상품코드(한줄에 1개)로 상품 정보를 가져온다
	 */
	protected void setSyndDetail() {
		
		// Only the whole text is trimmed: leading and trailing blank lines drop, but inner blank
		// lines and spaces around codes stay, e.g. "A1", a blank line, then " B2" yields the
		// entries "A1", "" and " B2".
		String prodcd = txt_prodcd.getText().trim();
		if(prodcd.length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "상품코드를 입력후에 진행하여 주시기 바랍니다.");
			return;
		}
		
		// Lines are split on CRLF, bare LF or bare CR, so each line becomes one entry.
		List<String> list = Arrays.asList(prodcd.split("\r\n|\r|\n"));
		
		// Sets the OK return code and closes the dialog before the opener loads products.
		super.okPressed();
		
		// The list from Arrays.asList is fixed-size, so adding or removing entries in it throws
		// UnsupportedOperationException.
		opener.getShopProduct(list ,false);
	}
	
	@Override
	protected void okPressed() {
	}

	@Override
	protected void cancelPressed() {
		// Hides rather than closes the shell, so the window and the typed codes stay alive and no
		// cancel return code is set.
		getShell().setVisible(false);
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Starting size in pixels; the code field grows and shrinks with the shell.
		return new Point(500, 890);
	}
	
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
		/**
		 * An array is returned as is, a collection as an array of its elements, and anything else,
		 * including null, as no rows.
		 */
		public Object[] getElements(Object inputElement) {
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			} else if (inputElement instanceof Collection<?>) {
				return ((Collection<?>) inputElement).toArray();
			} else {
				return new Object[0];
			}
		}
	}
	
	//테이블의 간단한 입력 생성.
	class MyLableProvider extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override  //오버라이드는 상속받은 메소드를 재정의하는 것.
		public String getColumnText (Object element, int columnIndex) {				
			ShopProductDto dto = (ShopProductDto)element;
			String value ="";
			
			
			switch(columnIndex) {
			case 0:
				value = dto.getGoods_nm();
				break;
			case 1:
				value = dto.getQty();			
				break;
			case 2:
				value =  dto.getGoods_price();
				break;			
			case 3:
				value = dto.getShopprodno();
				break;
			case 4:
				value =  dto.getCompayny_goods_cd();
				break;
			}
			return value;			
		}
		
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

	}
	
	class MyLableProvider1 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override  //오버라이드는 상속받은 메소드를 재정의하는 것.
		public String getColumnText (Object element, int columnIndex) {				
			ShopProductDto dto = (ShopProductDto)element;
			String value ="";
			
			
			switch(columnIndex) {
			case 0:
				value = dto.getGoods_nm();
				break;
			case 1:
				value = dto.getQty();			
				break;
			case 2:
				value =  dto.getGoods_price();
				break;			
			case 3:
				value = dto.getCompayny_goods_cd();
				break;
			}
			return value;			
		}
		
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
	class MyLableProvider2 extends LabelProvider implements ITableLabelProvider, ITableColorProvider {

		@Override  //오버라이드는 상속받은 메소드를 재정의하는 것.
		public String getColumnText (Object element, int columnIndex) {				
			ShopProductDto dto = (ShopProductDto)element;
			String value ="";
			
			
			switch(columnIndex) {
			case 0:
				value = dto.getGoods_nm();
				break;
			case 1:
				value = dto.getShopprodno();			
				break;
			case 2:
				value =  dto.getCompayny_goods_cd();
				break;			
			}
			return value;			
		}
		
		public Color getBackground(Object element, int columnIndex) {
			return null;
		}
		
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
