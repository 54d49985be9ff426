/*
 * Shows a read-only before-and-after comparison of one product in a dialog, taking the earlier
 * values from one ProductDomeAllItemDto and the later values from a second. The venderCode string
 * picks which rows appear: each digit from 1 to 9 that it contains adds one row to a three-column
 * grid, made of a label, the earlier value and the later value. createDialogArea builds the rows
 * in fixed digit order and grows the grid's height hint as it goes, using the change field to tell
 * the first visible row from later ones. The private helpers format money, status codes, image
 * markup and detail markup for display, and the only button closes the dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.controls.LoadingBar;
import com.qualevex.mlink.tot.dto.ProductDomeAllItemDto;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;
import org.eclipse.wb.swt.SWTResourceManager;

/**
 * All widgets are created inside createDialogArea, so the Text, Label and Composite fields stay
 * null for any row whose digit is absent from venderCode.
 */
public class WholesaleUpdateLogView extends CommandDialog {
	/**
	 * Captured when the dialog object is constructed; the detail preview buttons pass it as the
	 * parent for the loading bar and for the preview dialog.
	 */
	final Shell shell = getShell();
	
	Button btnCancel;
	
	private Text originalProductName;
	private Text updatedProductName;
	
	private Text originalDeliveryCost;
	private Text updatedDeliveryCost;
	
	private Text originalProductPrice;
	private Text updatedProductPrice;
	
	
	private Text updatedProductContent;
	private Text originalProductOption;
	private Text updatedProductOption;
	private Text originalProductStatus;
	private Text updatedProductStatus;
	private Label lblBeforeChange;
	private Label lblAfterChange;
	
	/**
	 * Digits that select the rows to show. It is only tested with contains, so order and repeats
	 * do not matter: "41" shows the same rows as "14", and characters other than 1 to 9 add
	 * nothing.
	 */
	private String venderCode;
	private Composite composite_1;
	private Composite composite_2;
	private Text originalProductContent;
	private Button btnNewButton;
	private Button btnNewButton_2;
	/**
	 * Holds the earlier values, shown in the middle column; its dome code also decides how both
	 * images are rendered.
	 */
	ProductDomeAllItemDto dto;
	/**
	 * Holds the later values, shown in the right column.
	 */
	ProductDomeAllItemDto dto2;
	/**
	 * Set to true by the first row that is built, so every later row adds a larger height step
	 * than the first row did.
	 */
	private boolean change = false;
	private Text originalDeliveryQty;
	private Text updatedDeliveryQty;
	private Text originalTextOption;
	private Text updatedTextOption;

	/**
	 * Only stores the arguments; nothing is read from the DTOs until createDialogArea runs.
	 */
	public WholesaleUpdateLogView(Shell parentShell,ProductDomeAllItemDto dto, String venderCode,ProductDomeAllItemDto dto2) {
		super(parentShell);
		this.venderCode = venderCode;
		this.dto = dto;
		this.dto2 = dto2;
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText("변경 내역");
		super.configureShell(newShell);
	}
	/**
	 * Builds a bordered container holding one three-column grid whose first row is an empty cell
	 * and the two column headings, then appends one row per selected digit; every row adds exactly
	 * three cells, so label, earlier value and later value stay aligned in their columns.
	 */
	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));
		
		Composite composite = new Composite(container, SWT.NONE);
		GridData gd_composite = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_composite.widthHint = 800;
		// The starting 40 covers the heading row; each selected row then raises heightHint on this
		// same GridData object, which is still attached to the composite when the dialog is laid
		// out.
		gd_composite.heightHint = 40;
		composite.setLayoutData(gd_composite);
		composite.setLayout(new GridLayout(3, false));
		
		// empty cell above the row labels
		new Label(composite, SWT.NONE);
		
		lblBeforeChange = new Label(composite, SWT.NONE);
		lblBeforeChange.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblBeforeChange.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblBeforeChange.setText("변경 전");
		
		lblAfterChange = new Label(composite, SWT.NONE);
		lblAfterChange.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
		lblAfterChange.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
		lblAfterChange.setText("변경 후");
		
		// Digit 1 is checked first, so when present it always takes the first-row step of 20 and
		// sets change.
		if(venderCode.contains("1")) {
			Label lblProductName = new Label(composite, SWT.NONE);
			lblProductName.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductName.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductName.setText("상품명");
			
			originalProductName = new Text(composite, SWT.BORDER);
			originalProductName.setEditable(false);
			originalProductName.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_text = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_text.widthHint = 350;
			gd_text.heightHint = 20;
			originalProductName.setLayoutData(gd_text);
			originalProductName.setText(dto.getIname());
			
			updatedProductName = new Text(composite, SWT.BORDER);
			updatedProductName.setEditable(false);
			updatedProductName.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductName = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductName.widthHint = 350;
			gd_updatedProductName.heightHint = 20;
			updatedProductName.setLayoutData(gd_updatedProductName);
			updatedProductName.setText(dto2.getIname());	
			
			change = true;
			gd_composite.heightHint += 20;
		}
		
		if(venderCode.contains("2")) {
			Label lblDeliveryCost = new Label(composite, SWT.NONE);
			lblDeliveryCost.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblDeliveryCost.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblDeliveryCost.setText("배송비");
			
			originalDeliveryCost = new Text(composite, SWT.BORDER);
			originalDeliveryCost.setEditable(false);
			originalDeliveryCost.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalDeliveryCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalDeliveryCost.widthHint = 350;
			gd_originalDeliveryCost.heightHint = 20;
			originalDeliveryCost.setLayoutData(gd_originalDeliveryCost);
			// The amount is grouped by numberFormat and the won sign appended, so 3000 is shown as
			// "3,000원".
			originalDeliveryCost.setText(
					numberFormat(
							dto.getDelivery_amount()
							)+ "원"
					);
			
			updatedDeliveryCost = new Text(composite, SWT.BORDER);
			updatedDeliveryCost.setEditable(false);
			updatedDeliveryCost.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedDeliveryCost = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedDeliveryCost.widthHint = 350;
			gd_updatedDeliveryCost.heightHint = 20;
			updatedDeliveryCost.setLayoutData(gd_updatedDeliveryCost);
			updatedDeliveryCost.setText(
					numberFormat(dto2.getDelivery_amount())+ "원"
					);
			
			// Later rows add 10 more than a first row would; for example venderCode "24" starts at
			// 40, reaches 60 after the delivery cost row and 90 after the price row.
			if(change) {
				gd_composite.heightHint += 30;
			}
			else {
				change = true;
				gd_composite.heightHint += 20;
			}
		}
		
		if(venderCode.contains("3")) {
			Label lblDeliveryQty = new Label(composite, SWT.NONE);
			lblDeliveryQty.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblDeliveryQty.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblDeliveryQty.setText("배송\n수량");
			
			originalDeliveryQty = new Text(composite, SWT.BORDER);
			originalDeliveryQty.setEditable(false);
			originalDeliveryQty.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalDeliveryQty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalDeliveryQty.widthHint = 350;
			gd_originalDeliveryQty.heightHint = 20;
			originalDeliveryQty.setLayoutData(gd_originalDeliveryQty);
			originalDeliveryQty.setText(dto.getDelivery_qty());
			
			updatedDeliveryQty = new Text(composite, SWT.BORDER);
			updatedDeliveryQty.setEditable(false);
			updatedDeliveryQty.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedDeliveryQty = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedDeliveryQty.widthHint = 350;
			gd_updatedDeliveryQty.heightHint = 20;
			updatedDeliveryQty.setLayoutData(gd_updatedDeliveryQty);
			updatedDeliveryQty.setText(dto2.getDelivery_qty());
			
			
			if(change) {
				gd_composite.heightHint += 30;
			}
			else {
				change = true;
				gd_composite.heightHint += 20;
			}
		}
		
		if(venderCode.contains("4")) {
			Label lblProductPrice = new Label(composite, SWT.NONE);
			lblProductPrice.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductPrice.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductPrice.setText("원가");
			
			originalProductPrice = new Text(composite, SWT.BORDER);
			originalProductPrice.setEditable(false);
			originalProductPrice.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalProductPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalProductPrice.widthHint = 350;
			gd_originalProductPrice.heightHint = 20;
			originalProductPrice.setLayoutData(gd_originalProductPrice);
			originalProductPrice.setText(
					numberFormat(
							dto.getPrice()	
							)+ "원"
					);
			
			updatedProductPrice = new Text(composite, SWT.BORDER);
			updatedProductPrice.setEditable(false);
			updatedProductPrice.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductPrice = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductPrice.widthHint = 350;
			gd_updatedProductPrice.heightHint = 20;
			updatedProductPrice.setLayoutData(gd_updatedProductPrice);
			updatedProductPrice.setText(
					numberFormat(
							dto2.getPrice()
							)+ "원"
					);
			
			if(change) {
				gd_composite.heightHint += 30;
			}
			else {
				change = true;
				gd_composite.heightHint += 20;
			}
		}

		// Digit 5 shows the images in two embedded Browser widgets filled with small HTML pages
		// rather than as SWT images.
		if(venderCode.contains("5")) {
			Label lblProductImage = new Label(composite, SWT.NONE);
			lblProductImage.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductImage.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductImage.setText("이미지");
			
			Browser originalProductImage = new Browser(composite, SWT.BORDER);
			originalProductImage.setSize(358, 200);
			originalProductImage.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			
			// Only dome codes 11, 34 and 17 produce markup; for any other code the browser gets no
			// text and stays blank. For 11 and 34 every ".webp" in the path is replaced by ".gif",
			// so "a/b.webp" becomes "a/b.gif", and the picture is drawn at 183 by 183.
			if(dto.getDome_code().equals("11") || dto.getDome_code().equals("34")) {
				String img_url =
				dto.getImg().contains(".webp")?dto.getImg().replace(".webp", ".gif"):
					dto.getImg();
				// The URL is escaped before it goes inside the single-quoted src attribute, so a
				// quote in the path cannot end the attribute early.
				originalProductImage.setText("<html><body><img src='"+ escapeAttribute(img_url) +"' width='183' height='183'></body></html>");
			}
			else if(dto.getDome_code().equals("17")) {
				// For dome code 17 "https:" is put in front of the stored value, and the picture
				// is drawn 340 wide by 183 high.
				originalProductImage.setText("<html><body><img src='https:"+escapeAttribute(dto.getImg())+"' width='340' height='183'></body></html>");
			}

			Browser updatedProductImage = new Browser(composite, SWT.BORDER);
			updatedProductImage.setSize(358, 200);
			updatedProductImage.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			
			// The branch is chosen by dto's dome code, not dto2's, so both images are rendered by
			// the same rule.
			if(dto.getDome_code().equals("11") || dto.getDome_code().equals("34")) {
				String img_url =
				dto2.getImg().contains(".webp")?dto2.getImg().replace(".webp", ".gif"):
					dto2.getImg();
				updatedProductImage.setText("<html><body><img src='"+ escapeAttribute(img_url) +"' width='183' height='183'></body></html>");
			}
			else if(dto.getDome_code().equals("17")) {
				updatedProductImage.setText("<html><body><img src='https:"+escapeAttribute(dto2.getImg())+"' width='340' height='183'></body></html>");
			}
			
			if(change) {
				// Image, detail and option rows are much taller than single-line rows, so their
				// steps are 200 for a first row and 210 for a later one.
				gd_composite.heightHint += 210;
			}
			else {
				change = true;
				gd_composite.heightHint += 200;
			}
		}

		if(venderCode.contains("6")) {
			Label lblProductContent = new Label(composite, SWT.NONE);
			lblProductContent.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductContent.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductContent.setText("상세\n내역");
			
			// Each side of the detail row is a nested composite with no layout, so its text box
			// and button are placed by absolute bounds while the composite itself fills one grid
			// cell.
			composite_1 = new Composite(composite, SWT.NONE);
			composite_1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			
			originalProductContent = new Text(composite_1, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
			originalProductContent.setBounds(0, 0, 359, 182);
			originalProductContent.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			originalProductContent.setEditable(false);
			// The text box shows the markup split into lines by contentFormat, while the preview
			// button below it is given the raw content.
			originalProductContent.setText(contentFormat(dto.getContent()));
			
			btnNewButton = new Button(composite_1, SWT.NONE);
			btnNewButton.setBounds(117, 185, 111, 22);
			btnNewButton.setText("상세내역 보기");
			btnNewButton.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N미리보기.png"));
			// Opens a separate preview of the earlier raw content, creating a LoadingBar on the
			// shared shell first.
			btnNewButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					new LoadingBar(shell);
					WholeSaleDetailPreview d = new WholeSaleDetailPreview(shell,dto.getContent());
					d.open();
				}
			});
			
			composite_2 = new Composite(composite, SWT.NONE);
			composite_2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1));
			
			updatedProductContent = new Text(composite_2, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
			updatedProductContent.setBounds(0, 0, 359, 182);
			updatedProductContent.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			updatedProductContent.setEditable(false);
			updatedProductContent.setText(contentFormat(dto2.getContent()));
			
			btnNewButton_2 = new Button(composite_2, SWT.NONE);
			btnNewButton_2.setBounds(117, 185, 111, 22);
			btnNewButton_2.setText("상세내역 보기");
			btnNewButton_2.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N미리보기.png"));
			btnNewButton_2.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					new LoadingBar(shell);
					WholeSaleDetailPreview d = new WholeSaleDetailPreview(shell,dto2.getContent());
					d.open();
				}
			});
			


			if(change) {
				gd_composite.heightHint += 210;
			}
			else {
				change = true;
				gd_composite.heightHint += 200;
			}
		}
		
		if(venderCode.contains("7")) {
			Label lblProductOption = new Label(composite, SWT.NONE);
			lblProductOption.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductOption.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductOption.setText("옵션\n정보");
			
			// Option values are shown in multi-line scrollable boxes sized 330 by 180, unlike the
			// single-line boxes of the other text rows.
			originalProductOption = new Text(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
			originalProductOption.setEditable(false);
			originalProductOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalProductOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalProductOption.widthHint = 330;
			gd_originalProductOption.heightHint = 180;
			originalProductOption.setLayoutData(gd_originalProductOption);
			originalProductOption.setText(dto.getSelect_option());
			
			updatedProductOption = new Text(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI);
			updatedProductOption.setEditable(false);
			updatedProductOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductOption.widthHint = 330;
			gd_updatedProductOption.heightHint = 180;
			updatedProductOption.setLayoutData(gd_updatedProductOption);
			updatedProductOption.setText(dto2.getSelect_option());
			
			if(change) {
				gd_composite.heightHint += 210;
			}
			else {
				change = true;
				gd_composite.heightHint += 200;
			}
		}
		
		if(venderCode.contains("8")) {
			Label lblProductStatus = new Label(composite, SWT.NONE);
			lblProductStatus.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblProductStatus.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblProductStatus.setText("상태");
			
			originalProductStatus = new Text(composite, SWT.BORDER);
			originalProductStatus.setEditable(false);
			originalProductStatus.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalProductStatus = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_originalProductStatus.widthHint = 350;
			gd_originalProductStatus.heightHint = 20;
			originalProductStatus.setLayoutData(gd_originalProductStatus);
			// The raw status value is turned into a display word by setStatus_code before being
			// shown.
			originalProductStatus.setText(setStatus_code(dto.getStatus()));
			
			updatedProductStatus = new Text(composite, SWT.BORDER);
			updatedProductStatus.setEditable(false);
			updatedProductStatus.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedProductStatus = new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1);
			gd_updatedProductStatus.widthHint = 350;
			gd_updatedProductStatus. heightHint = 20;
			updatedProductStatus.setLayoutData(gd_updatedProductStatus);
			updatedProductStatus.setText(setStatus_code(dto2.getStatus()));
			
			if(change) {
				gd_composite.heightHint += 30;
			}
			else {
				change = true;
				gd_composite.heightHint += 20;
			}
		}
		
		if(venderCode.contains("9")) {
			Label lblTextOption = new Label(composite, SWT.NONE);
			lblTextOption.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false, 1, 1));
			lblTextOption.setFont(SWTResourceManager.getFont("맑은 고딕", 10, SWT.BOLD));
			lblTextOption.setText("추가\n상품");
			
			originalTextOption = new Text(composite, SWT.BORDER);
			originalTextOption.setEditable(false);
			originalTextOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_originalTextOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_originalTextOption.widthHint = 350;
			gd_originalTextOption.heightHint = 20;
			originalTextOption.setLayoutData(gd_originalTextOption);
			originalTextOption.setText(dto.getText_option());
			
			updatedTextOption = new Text(composite, SWT.BORDER);
			updatedTextOption.setEditable(false);
			updatedTextOption.setBackground(SWTResourceManager.getColor(SWT.COLOR_WHITE));
			GridData gd_updatedTextOption = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
			gd_updatedTextOption.widthHint = 350;
			gd_updatedTextOption.heightHint = 20;
			updatedTextOption.setLayoutData(gd_updatedTextOption);
			updatedTextOption.setText(dto2.getText_option());
			
			// The digit 9 row steps 40 when it is not the first row, instead of the 30 used by the
			// other single-line rows.
			if(change) {
				gd_composite.heightHint += 40;
			}
			else {
				change = true;
				gd_composite.heightHint += 20;
			}
		}
		
		return container;
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Only a cancel-id button is created, so the dialog offers no OK button and closing it is
		// the only action.
		btnCancel = createButton(parent, IDialogConstants.CANCEL_ID,
				"닫기", false);
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}
	
	/**
	 * Maps "1" and "2" to their own status words; "0" and any other value give the same word as
	 * "0".
	 */
	private String setStatus_code(String input) {
		String status_code = "";
		switch (input) {
		case "0":
			status_code = "판매중";
			break;
		case "1":
			status_code = "품절";
			break;
		case "2":
			status_code = "단종";
			break;
		default:
			status_code = "판매중";
			break;
		}
		
		
		return status_code;
	}
	
	/**
	 * Replaces the five HTML-special characters with entities, so "a'b&c" becomes "a&#39;b&amp;c";
	 * a null value yields an empty string so the page markup can still be built.
	 */
	private String escapeAttribute(String value) {
		if (value == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c); break;
			}
		}
		return sb.toString();
	}
	
	/**
	 * Groups digits with the Korean locale's separator, so 1234567 becomes "1,234,567"; a new
	 * NumberFormat is created on every call.
	 */
	private String numberFormat(int amount) {
	//숫자 표현 포멧
	NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.KOREA);
	return numberFormat.format(amount);
	
	}
	
	/**
	 * Worked example: "<p>hi</p>" becomes "<p>", a line break, "hi</p>" and a line break; empty
	 * content gives an empty string.
	 */
	private String contentFormat(String content) {
		// put a line break after each '>' so the markup is readable
		Pattern pattern = Pattern.compile("([^>]+)(>)?");
        // Each match is a non-empty run of characters other than '>' plus the '>' that ends it, if
        // any; because the run must be non-empty, a '>' right after another '>' is never matched
        // and does not appear in the result, so "a>>b" becomes "a>" and "b", each followed by a
        // line break.
        Matcher matcher = pattern.matcher(content);
        StringBuilder complite = new StringBuilder();
        while (matcher.find()) {
            // Every match, including a final one with no closing '>', gets a trailing line break.
            complite.append(matcher.group() + "\n");
        }
        return complite.toString();
	}
}
