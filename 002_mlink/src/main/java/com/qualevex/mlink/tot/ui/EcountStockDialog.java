/*
 * A modal prompt shown before the stock deduction tab loads. It offers brand, upload date and
 * sequence, and on 조회 passes the brand and sequence indexes and the raw date parts to the opener,
 * which loads its list from them. Closing the dialog leaves the opener untouched.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.tot.common.BrandCombo;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.BrandsDto;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Asked when the e-count stock deduction tab opens: picks the brand, the upload date and the
 * order sequence, and hands them to the opening EcountStock on 조회 (return code 0). The opener
 * then loads its order list.
 */
public class EcountStockDialog extends CommandDialog {

	EcountStock opener;
	DateTime dt_orddt;
	Combo cb_ordseq;
	private Combo cb_brands;
	BrandCombo bcb_brands;

	public EcountStockDialog(EcountStock opener) {
		super(opener.getShell());
		this.opener = opener;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.BORDER);
		container.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 1, 1));
		container.setLayout(new GridLayout(1, false));

		Composite composite_main = new Composite(container, SWT.NONE);
		composite_main.setLayout(new GridLayout(2, false));
		composite_main.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true, 1, 1));

		Label lb_brand = new Label(composite_main, SWT.NONE);
		lb_brand.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_brand.setText("화주사(회사)");

		cb_brands = new Combo(composite_main, SWT.NONE);
		// A placeholder at index 0; BrandCombo adds the brands after it.
		cb_brands.setItems(new String[] { "회사선택" });
		GridData gd_cb_brands = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_brands.widthHint = 140;
		cb_brands.setLayoutData(gd_cb_brands);
		cb_brands.select(0);
		// BrandCombo ties each combo item to its brand code and sort order.
		bcb_brands = new BrandCombo(cb_brands);

		Label lb_date = new Label(composite_main, SWT.NONE);
		lb_date.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_date.setText("업로드일자");

		dt_orddt = new DateTime(composite_main, SWT.BORDER);
		dt_orddt.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

		Label lb_seq = new Label(composite_main, SWT.NONE);
		lb_seq.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
		lb_seq.setText("차수");

		cb_ordseq = new Combo(composite_main, SWT.READ_ONLY);
		GridData gd_cb_ordseq = new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1);
		gd_cb_ordseq.widthHint = 50;
		cb_ordseq.setLayoutData(gd_cb_ordseq);
		// Same items, in the same order, as the opener's sequence combo: only the index is handed over.
		cb_ordseq.setItems(new String[] { "1", "2", "3", "Re3", "4", "5" });
		// The first sequence is preselected.
		cb_ordseq.select(0);

		try {
			// The brands come from the session; if this fails, only the placeholder is listed and
			// the dialog still opens.
			List<BrandsDto> contents = YDMASessonUtil.getBrandcodelist();
			for (BrandsDto brand : contents) {
				bcb_brands.add(brand.getBrandnm(), brand.getBrandcd(), brand.getDspseq());
			}
			// Index 1 is the first brand after the placeholder.
			bcb_brands.selectIdex(1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return container;
	}

	@Override
	protected void okPressed() {
		try {
			// The opener receives the combo index, not the brand code, so its own brand combo must
			// list the same items in the same order; index 0 is the placeholder.
			opener.setBrand(cb_brands.getSelectionIndex());
			// DateTime months are zero-based (January is 0) and are passed on unchanged.
			opener.setDate(dt_orddt.getYear(), dt_orddt.getMonth(), dt_orddt.getDay());
			// Passes the index, e.g. "Re3" is index 3 and "4" is index 4.
			opener.setSeq(cb_ordseq.getSelectionIndex());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs after errors too, so the dialog always closes with OK once 조회 is pressed.
		super.okPressed();
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		createButton(parent, IDialogConstants.OK_ID, "조회", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N검색.png"));
		createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false)
				.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}

	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(EcountStock.TITLE);
		super.configureShell(newShell);
	}

	@Override
	protected Point getInitialSize() {
		// Fixed initial size of 420 × 240 pixels.
		return new Point(420, 240);
	}
}
