/*
 * Shows a small dialog for registering a parcel shipment for a batch of orders. The constructor
 * loads the carrier list for the first order's shop; createDialogArea then builds a carrier combo
 * and an invoice-number field and fills the combo. The combo first selects the first order's
 * delivery id in init(), then deliverynm() replaces that with the carrier whose name matches the
 * system preference, when one exists. Pressing Save runs saveInvoice(), which checks, for each
 * order, that a carrier is chosen and an invoice number is entered, showing an error and stopping
 * at the first failure.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopPreferencesDto;

import java.awt.FileDialog;
import java.util.Collection;
import java.util.Collections;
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

public class ShopParcelServiceDialog extends CommandDialog {
   /**
    * Pairs two cost text fields with an order sequence; the cost getters read the widget's current
    * text on each call rather than a stored copy, so the widgets must still exist when they are
    * read.
    */
   private static class ShopInvoiceSave{
	   private Text txtWonCost;
	   private Text txtMallWonCost;
	   private String orderSeq = "";
	   
	public ShopInvoiceSave(Text txtWonCost, Text txtMallWonCost, String orderSeq) {
		this.txtWonCost = txtWonCost;
		this.txtMallWonCost = txtMallWonCost;
		this.orderSeq = orderSeq;
	}
	public String getTxtWonCost() {
		return txtWonCost.getText();
	}
	public void setTxtWonCost(Text txtWonCost) {
		this.txtWonCost = txtWonCost;
	}
	public String getTxtMallWonCost() {
		return txtMallWonCost.getText();
	}
	public void setTxtMallWonCost(Text txtMallWonCost) {
		this.txtMallWonCost = txtMallWonCost;
	}
	public String getOrderSeq() {
		return orderSeq;
	}
	public void setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
	}
	   
   }
   Map<String, ShopInvoiceSave> list_shopInvoiceSave = new HashMap<>();
    
	String TITLE = "택배 접수하기";

	OrderListUpload11stManager opener;
	static String host;
	Button btnOk;
	Button btnCancel;
	JFrame frame;
	FileDialog fd;
	
	Composite composite_opt;
	public GridTableViewer tableViewer_opt;

	Label lbImage1;
	JLabel lb;
	
	String imgTargetPath;
	String imgTargetPath2;
	String imgTargetPath3;

	String Prodprodcd;
	private Composite composite_2;
	private Label lb7;
	private Label label_19;
	private Label lb10;
	private Text txtInvoiceNo;
	List<String> list;
	private Text txt_shopseq;
	ComboViewer comboViewer;
	ShopCombo cb_shopexp;
	Combo cb_exp;		// 택배사
	List<ShopOrderMstDto> shopOrderMstDtos;
	/**
	 * An empty or null order list, or any DAO failure, is caught and leaves an empty carrier list,
	 * so the combo can still be built, though init() later reads the first order again without a
	 * catch.
	 */
	public ShopParcelServiceDialog(Shell shell, List<ShopOrderMstDto> shopOrderMstDtos, OrderListUpload11stManager opener) {
		super(shell);	
		this.opener = opener;
		this.shopOrderMstDtos = shopOrderMstDtos;
		
		try {
			String shopid = shopOrderMstDtos.get(0).getShopid();
		    datasource = ShopCommonDao.get().getExpress(shopid);	
		}catch(Exception e) {
			e.printStackTrace();
			datasource = Collections.emptyList();
		}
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
		
		ScrolledComposite scrolledComposite_1 = new ScrolledComposite(container, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
		scrolledComposite_1.setLayout(new GridLayout(1, false));
		scrolledComposite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		scrolledComposite_1.setExpandHorizontal(true);
		scrolledComposite_1.setExpandVertical(true);
				
		// Three-column grid: the unnamed Label widgets below fill the cells a row does not use,
		// e.g. the title row pads its two remaining cells, so each label, input and third cell
		// stay in their columns.
		composite_2 = new Composite(scrolledComposite_1, SWT.BORDER);
		composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		composite_2.setLayout(new GridLayout(3, false));
		
				label_19 = new Label(composite_2, SWT.NONE);
				label_19.setText("▣ 택배접수");
				label_19.setFont(SWTResourceManager.getFont("맑은 고딕", 11, SWT.BOLD));
				new Label(composite_2, SWT.NONE);
				new Label(composite_2, SWT.NONE);
						
				lb7 = new Label(composite_2, SWT.NONE);
				lb7.setText("택배사");
				
				comboViewer = new ComboViewer(composite_2, SWT.NONE);
				cb_exp = comboViewer.getCombo();
				cb_shopexp = new ShopCombo(cb_exp);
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

				// Hidden third cell of the invoice row; it still takes up its grid column.
				txt_shopseq = new Text(composite_2, SWT.BORDER);
				txt_shopseq.setVisible(false);
				
				new Label(composite_2, SWT.SHADOW_IN);
				
	
				Label text = new Label(composite_2, SWT.SHADOW_IN);
				text.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		
		MyColumnHeaderRenderer myHeaderRender = new MyColumnHeaderRenderer();
		myHeaderRender.setBGC(14);
		myHeaderRender.setFGC(SWT.COLOR_WHITE);

		// init() must run after cb_shopexp is created above, and deliverynm() after init(), so the
		// configured carrier replaces the order's carrier.
		init();
		deliverynm();
		scrolledComposite_1.setContent(composite_2);
		// Minimum size is taken from the filled content, so the scrolled area shows scrollbars
		// instead of squeezing the form when the shell is smaller.
		scrolledComposite_1.setMinSize(composite_2.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		
		return container;
	}
	private void deliverynm(){
		try {
			
			ShopPreferencesDto dto = ShopCommonDao.get().getSystemConf();
			// Carriers are matched by display name against the configured delivery name; a null
			// carrier name or null preferences makes the filter throw, which is caught below and
			// keeps the earlier selection.
			List<ShopDeliveryDto> list = datasource.stream().filter(d->d.getDivNM().equals(dto.getDeliverynm())).collect(Collectors.toList());
			// No match keeps the selection made by init(); with several matches the first in DAO
			// order wins.
			if(list.size() != 0) {
			String code = list.get(0).getDlvID();
			cb_shopexp.selectValue(code);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	private List<ShopDeliveryDto> datasource = null;
	public void init() {
		
			// Each carrier becomes a CodeItem built from its id and its name; the id is then what
			// gets passed to selectValue, here and in deliverynm().
			List<CodeItem> datas = 
					
					datasource.stream().map(p-> new CodeItem(p.getDlvID(), p.getDivNM())).collect(Collectors.toList());
			
		cb_shopexp.setDataSource(datas);
		// Only the first order's carrier is preselected; an empty order list makes this get(0)
		// throw.
		String deliveryID = shopOrderMstDtos.get(0).getDelivery_id();
		cb_shopexp.selectValue(deliveryID);
	}
	/**
	 * 택배사와 송장번호 입력 확인
	 */
	private void saveInvoice() {	
		
		for(ShopOrderMstDto ordermst : shopOrderMstDtos) {
			
			String ordseq = ordermst.getOrdseq();
			// A non-numeric or null ordseq makes this parse throw before the checks below run.
			int i = Integer.parseInt(ordseq);		
					
			String deliveryId = cb_shopexp.getSelectionValue();
			String invoiceNo = txtInvoiceNo.getText().trim();
						
            // An empty string means no carrier is selected; the first failing check shows an error
            // and returns, so later orders are not examined.
            if("".equals(deliveryId)){
				MessageDialog.openError(getShell(), TITLE, "택배사 코드를 선택해주세요");				
				return;
			}
			if(invoiceNo.isEmpty()){
				MessageDialog.openError(getShell(), TITLE, "송장번호를 입력해 주세요");				
				return;				
			}
		}		
		
	}
	
	@Override
	protected void okPressed() {
		// super.okPressed() is not called, so Save leaves the dialog open and does not set the OK
		// return code.
		saveInvoice();
	}

	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk = createButton(parent, IDialogConstants.OK_ID, "저장", false);
		
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);
		
		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Starting size in pixels; content that does not fit is reached through the scrolled
		// composite.
		return new Point(545, 208);
	}
	
	/**
	 * Accepts an array as is, a collection as an array of its elements, and anything else,
	 * including null, as no rows.
	 */
	class MyContentProvider extends ArrayContentProvider implements IStructuredContentProvider {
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
			String value="";
			// Each row is a List<String> indexed by column, e.g. column 2 shows the third string;
			// a row with fewer entries than columns throws IndexOutOfBoundsException.
			List<String> rowContent = (List<String>)element;
			value = rowContent.get(columnIndex);
			return value;
		}
		
		public Color getBackground(Object element, int columnIndex) {
			List<String> list = (List<String>)element;
			String s = list.get(list.size()-1);
			
			// Every cell gets a white background whatever the row holds.
			return SWTResourceManager.getColor(SWT.COLOR_WHITE);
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
