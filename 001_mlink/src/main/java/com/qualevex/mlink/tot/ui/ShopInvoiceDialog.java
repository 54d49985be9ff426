/*
 * Shows a small dialog for entering one courier and one invoice number and writes them to every
 * order it was given. The constructor loads the courier list for the first order's shop, and
 * createDialogArea builds the courier combo and invoice field. It then fills the combo through
 * init and adjusts the selection through deliverynm, so both need the datasource list and the
 * combo to exist first. Pressing the save button runs saveInvoice, which validates the input and
 * updates the orders one by one through ShopCommonDao.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;

import java.awt.FileDialog;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JFrame;
import javax.swing.JLabel;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.nebula.jface.gridviewer.GridTableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

public class ShopInvoiceDialog extends CommandDialog {
	
	
	

	/**
	 * Holds the two cost Text widgets and an order sequence, and its getters read each widget's
	 * current text on every call rather than a stored copy.
	 */
	private static class ShopInvoiceSave{
		private Text txtWonCost;
		private Text txtMallWonCost;
		private String orderSeq = "";
		
		public ShopInvoiceSave(Text txtWonCost, Text txtMallWonCost,String orderSeq) {
			this.txtWonCost = txtWonCost;
			this.txtMallWonCost = txtMallWonCost;
			this.orderSeq = orderSeq;
		}

		/**
		 * @return the txtWonCost
		 */
		public String getTxtWonCost() {
			return txtWonCost.getText();
		}

		/**
		 * @param txtWonCost the txtWonCost to set
		 */
		public void setTxtWonCost(Text txtWonCost) {
			this.txtWonCost = txtWonCost;
		}

		/**
		 * @return the txtMallWonCost
		 */
		public String  getTxtMallWonCost() {
			return txtMallWonCost.getText();
		}

		/**
		 * @param txtMallWonCost the txtMallWonCost to set
		 */
		public void setTxtMallWonCost(Text txtMallWonCost) {
			this.txtMallWonCost = txtMallWonCost;
		}

		/**
		 * @return the orderSeq
		 */
		public String getOrderSeq() {
			return orderSeq;
		}

		/**
		 * @param orderSeq the orderSeq to set
		 */
		public void setOrderSeq(String orderSeq) {
			this.orderSeq = orderSeq;
		}
		
	}
	
	Map<String, ShopInvoiceSave> list_shopInvoiceSave = new HashMap<>();
	
	

	/**
	 * Each inner pair is a column header followed by a width written as a string.
	 */
	String[][] column_name_opt = { { "NO.", "50" }, { "쇼핑몰코드", "0" }, { "쇼핑몰ID", "140" }, { "PASSWORD", "0" },
			{ "닉네임명", "100" }, { "닉네임", "100" }, { "인증키1", "100" }, { "인증키2", "100" }, { "주문엑셀용", "100" },
			{ "주문엑셀용2", "100" }, { "주문엑셀용3", "100" }, { "API", "300" }, { "거래여부", "90" } };

	String TITLE = "송장입력";
	OrderListUpload11stManager opener;
	static String host;

	// dialog buttons
	Button btnOk;
	Button btnCancel;

	JFrame frame;
	FileDialog fd;
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;

	// 이미지 업로드
	Label lbImage1;
	JLabel lb;
	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;
	String Prodprodcd;

	private Label label_3;
	private Label label_4;
	private Composite composite_2;
	private Label lb1;
	private Composite composite_4;
	private Composite composite_5;
	private Composite composite_6;
	private Composite composite_7;
	private Label lb4;
	private Label lb7;
	private Label label_23;
	private Text txtWonCost;
	private Text txtMallWonCost;
	private Label label_19;
	private Label lb10;
	private Text txtInvoiceNo;
	List<String> list;
	private Text txt_shopseq;
	
	ComboViewer comboViewer ;
	
	ShopCombo cb_shopexp ;
	
	Combo cb_exp;	
	
	List<ShopOrderMstDto> shopOrderMstDtos;
	/**
	 * Courier rows for the first order's shop; the constructor always leaves this non-null, and
	 * both init and deliverynm stream over it.
	 */
	private List<ShopDeliveryDto> datasource= null;
	private Label lblNewLabel;
	private Label lblNewLabel_1;
	
	/**
	 * Create the dialog.
	 * @param shell
	 * @param shopOrderMstDtos
	 * @param opener
	 */
	public ShopInvoiceDialog(Shell shell, List<ShopOrderMstDto> shopOrderMstDtos, OrderListUpload11stManager opener) {
		// The list must hold at least one order. The courier list comes from the first order's
		// shop id only. If anything here throws, the error is printed and datasource becomes an
		// empty list, since createDialogArea needs it non-null.
		super(shell);
		this.opener = opener;
		this.shopOrderMstDtos=shopOrderMstDtos;
		try {
			String shopid = shopOrderMstDtos.get(0).getShopid();
			this.datasource = ShopCommonDao.get().getExpress(shopid);
		} catch (Exception e) {
			e.printStackTrace();
			this.datasource = new ArrayList<>();
		}
	}

	/**
	 * Create contents of the dialog.
	 * 
	 * @param parent
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		// Expanding both ways makes the content fill the viewport, and scroll bars appear only
		// when the viewport is smaller than the minimum size set at the end of this method.
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setLayout(new GridLayout(1, false));
		scrolledComposite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);
		

		composite_2 = new Composite(scrolledComposite_1, SWT.BORDER);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));		
		// Three columns per row, so the empty labels below fill the unused cells and push the next
		// caption onto a new row.
		composite_2.setLayout(new GridLayout(3, false));	
		
		label_19 = new Label(composite_2, SWT.NONE);
		label_19.setText("\u25A3 송장입력");
		label_19.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.BOLD));		
		
		new Label(composite_2, SWT.NONE);
		new Label(composite_2, SWT.NONE);
				
		lb7 = new Label(composite_2, SWT.NONE);
		lb7.setText("택배사");
		
		comboViewer = new ComboViewer(composite_2, SWT.NONE);
		cb_exp = comboViewer.getCombo();	
		// Wraps the combo so couriers can be set and selected by their ID code instead of by
		// index.
		this.cb_shopexp = new ShopCombo(cb_exp);
		
		GridData gd_cb_exp = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_exp.widthHint = 130;
		cb_exp.setLayoutData(gd_cb_exp);
		
		new Label(composite_2, SWT.NONE);
		
		lb10 = new Label(composite_2, SWT.NONE);
		lb10.setText("※ 송장입력");
		txtInvoiceNo = new Text(composite_2, SWT.BORDER);
		GridData gd_txtInvoiceNo = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
		gd_txtInvoiceNo.widthHint = 250;
		txtInvoiceNo.setLayoutData(gd_txtInvoiceNo);
		txt_shopseq = new Text(composite_2, SWT.BORDER);
		// Hidden field that is created in the grid but never shown.
		txt_shopseq.setVisible(false);
		new Label(composite_2, 4);
		Label text = new Label(composite_2, 4);
		text.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(SWT.COLOR_DARK_CYAN);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);		
				
		// Order matters: init fills the combo and selects the first order's courier, and
		// deliverynm runs afterwards so a courier matching the configured default name replaces
		// that selection.
		init();
		deliverynm();
		
		scrolledComposite_1.setContent(composite_2);
		// The minimum size is computed only after all children exist, so it reflects the finished
		// form.
		scrolledComposite_1.setMinSize(composite_2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		return container;
	}

	/*
	 * 환경설정의 기본 택배사명과 일치하는 택배사를 콤보에서 선택
	 */
	private void deliverynm() {
		ShopPreferencesDto dto;
		try {
			dto = ShopCommonDao.get().getSystemConf();			
			// Matching is by courier name, not ID; a null name in a row throws, and the exception
			// is caught below, which leaves the earlier selection in place.
			List<ShopDeliveryDto>  list = datasource.stream().filter(d -> d.getDivNM().equals(dto.getDeliverynm())).collect(Collectors.toList());
			if(list.size()!=0) {
				// With several rows of the same name, only the first match's ID is selected; with
				// none, the selection made by init stays.
				String code = list.get(0).getDlvID();			
				this.cb_shopexp.selectValue(code);			
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		
	}

	/** combo 리스트 적용
	 * 
	 */
	public void init() {	 
		// Each courier becomes a code item with its ID as the value and its name as the label, in
		// datasource order.
		List<CodeItem> datas = datasource.stream().map(p -> new CodeItem(p.getDlvID(), p.getDivNM())).collect(Collectors.toList());
		cb_shopexp.setDataSource(datas);		
		// Only the first order's courier is preselected, even when the dialog was given several
		// orders.
		String deliveryID = shopOrderMstDtos.get(0).getDelivery_id();
		this.cb_shopexp.selectValue(deliveryID);		
	}
	
	/**
	 * 송장입력 적용
	 */
	private void saveInvoice() {
		// The same courier and invoice number are written to every order; an empty order list
		// saves nothing and shows no message.
		for(ShopOrderMstDto ordermst:shopOrderMstDtos) {
			// A non-numeric order sequence throws NumberFormatException, which this method does
			// not catch.
			int ordseq = Integer.parseInt(ordermst.getOrdseq());
			String deliveryId = this.cb_shopexp.getSelectionValue();			
			String text2 = String.valueOf(cb_exp.getSelectionIndex()); //콤보박스 idx 위치
			String invoiceNo = txtInvoiceNo.getText().trim();
			
			// An empty courier value stops the save with a message before any update; since this
			// check runs on the first pass, nothing is written.
			if("".equals(deliveryId)) {
				MessageDialog.openError(getShell(), TITLE,"택배사 코드를 선택해주세요");
				return;
			}
			// The invoice text is trimmed first, so input of only spaces counts as empty.
			if(invoiceNo.isEmpty()) {
				MessageDialog.openError(getShell(), TITLE,"송장번호를 입력해 주세요");
				return;
			}
			
			// A failed update is printed and reported, and the remaining orders are not saved.
			try {
				// Example: with three orders where the second update throws, the first stays
				// saved, the error names the second order's sequence, and the third is never
				// tried.
				ShopCommonDao.get().UpdateInvoiceOrder1(ordseq, deliveryId,invoiceNo);
			} catch (Exception e) {			
				e.printStackTrace();
				MessageDialog.openError(getShell(), TITLE, "송장 저장 중 오류가 발생했습니다 (주문번호: " + ordseq + ")");
				return;
			}	
		}
	}

	@Override
	protected void okPressed() {		
		// Only saveInvoice runs here; super.okPressed is not called.
		saveInvoice();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// create OK and Cancel buttons by default
		this.btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		this.btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));		
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		// The title is set before the superclass configures the shell.
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed starting size in pixels, 545 wide and 208 high.
		return new Point(545, 208);
	}

	/**
	 * Content provider for JFace UI(for GridTableViewer)
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			// Arrays are returned as they are and collections are copied to an array; anything
			// else, including null, gives an empty array.
			if (inputElement instanceof Object[])

				return (Object[]) inputElement;
			else if (inputElement instanceof Collection)
				return ((Collection<?>) inputElement).toArray();
			else
				return new Object[0];
		}
	}	

	class MyLableProvider extends LabelProvider  implements ITableLabelProvider, ITableColorProvider {

		@SuppressWarnings("unchecked")
		public String getColumnText(Object element, int columnIndex) {
			String value = "";

			// Each row element must be a List of strings with one entry per column; a shorter row
			// throws IndexOutOfBoundsException.
			List<String> rowContent = (List<String>) element;
			value = rowContent.get(columnIndex);

			return value;
		}

		@Override
		public Color getBackground(Object element, int columnIndex) {	
			List<String> list = (List<String>) element;
			String s = list.get(list.size()-1);
			// Every cell gets a white background whatever the row holds.
			return SWTResourceManager.getColor(SWT.COLOR_WHITE);	
		}

		@Override
		public Color getForeground(Object element, int columnIndex) {
			return null;
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}
	}
}
