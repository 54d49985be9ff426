/*
 * Collects the shipper, upload date, sequence and order file for one upload in a modal dialog. On
 * 확인 it checks them and copies them onto the opening OrderListUploadManager through
 * setUploadSource before the dialog closes. Its widgets are built the same way as the manager's
 * top row, so the brand combo position and the 0-based SWT month carry over without conversion.
 * The manager reads the return code after open() and only then loads the file, so the copy has to
 * happen before super.okPressed closes the dialog.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;
import com.qualevex.mlink.tot.data.excel.MyDataManagerFactory;

import java.io.File;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Order source of 주문업로드: the shipper, upload date, sequence and the order file to import. 확인
 * (return code 0) hands them to the opening OrderListUploadManager, which then loads the file.
 */
public class OrderListSourceSelectDialog extends CommandDialog {

	/**
	 * Receives the chosen values in okPressed and also supplies the parent shell to the
	 * constructor.
	 */
	OrderListUploadManager opener;
	private Combo cb_brands;
	BrandCombo bcb_brands;
	DateTime dt_orddt;
	Combo cb_ordseq;
	Text txt_file;

	public OrderListSourceSelectDialog(OrderListUploadManager opener) {
		super(opener.getShell());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(3, false));

		label(container, "화주사(회사)");
		cb_brands = new Combo(container, SWT.NONE);
		cb_brands.setItems(new String[] { "회사선택" });
		cb_brands.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		// Index 0 holds the 회사선택 placeholder until the brand list is loaded at the end of this
		// method.
		cb_brands.select(0);
		bcb_brands = new BrandCombo(cb_brands);

		label(container, "업로드일자");
		dt_orddt = new DateTime(container, SWT.BORDER);
		dt_orddt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		label(container, "차수");
		cb_ordseq = new Combo(container, SWT.READ_ONLY);
		cb_ordseq.setItems(new String[] { "1", "2", "3", "4", "5" });
		cb_ordseq.select(0);
		cb_ordseq.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));

		label(container, "주문파일");
		txt_file = new Text(container, SWT.BORDER);
		GridData gd_file = new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1);
		gd_file.widthHint = 280;
		txt_file.setLayoutData(gd_file);
		Button btn_find = new Button(container, SWT.NONE);
		btn_find.setText("찾기");
		btn_find.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		btn_find.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog dialog = MyDataManagerFactory.createExcelFileSelectionDialog();
				dialog.setText("주문파일찾기");
				String path = dialog.open();
				// A cancelled file dialog returns null, which leaves any earlier path in the
				// field.
				if (path != null) txt_file.setText(path);
			}
		});

		// A failure while loading brands is only printed, so the dialog still opens, and okPressed
		// then stops while getSelectionValue reports -1.
		try {
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto brand : contents) {
				bcb_brands.add(brand.getBrandnm(), brand.getBrandcd(), brand.getDspseq());
			}
			// Preselects position 1 rather than the placeholder at 0.
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return container;
	}

	void label(Composite parent, String text) {
		Label lb = new Label(parent, SWT.NONE);
		lb.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb.setText(text);
	}

	@Override
	protected void okPressed() {
		if (bcb_brands.getSelectionValue() == -1) {
			MessageDialog.openInformation(getShell(), OrderListUploadManager.TITLE, " 특정 화주(회사)를 선택후 수행 해주세요!.");
			return;
		}
		// The path may be typed or picked, so it is trimmed and must name an existing regular
		// file; a directory or a missing file keeps the dialog open.
		String path = txt_file.getText().trim();
		if (path.isEmpty() || !new File(path).isFile()) {
			MessageDialog.openInformation(getShell(), OrderListUploadManager.TITLE, "업로드할 주문파일을 선택하세요.");
			return;
		}
		// The month goes over as SWT's 0-based value and the sequence as its combo index (0 for
		// 1), which is exactly what setUploadSource feeds back into the manager's own DateTime and
		// combo.
		opener.setUploadSource(cb_brands.getSelectionIndex(), dt_orddt.getYear(), dt_orddt.getMonth(), dt_orddt.getDay(),
				cb_ordseq.getSelectionIndex(), path);
		// Closing through OK gives return code 0, which the manager checks before it calls
		// loadOrderList.
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "확인", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(OrderListUploadManager.TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		return new Point(520, 300);
	}
}
