/*
 * Differs from OrderDetailDialog only in the zip code search dialog that it opens.
 */
package com.qualevex.mlink.tot.ui;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * The order editor as the second zip code search (ZipcodeListForOrderDialog2) knows it: the same
 * dialog as OrderDetailDialog, so the chosen zip code and address arrive through the inherited
 * setZipcodeInfo.
 */
public class OrderDetailDialog2 extends OrderDetailDialog {

	public OrderDetailDialog2(Shell parentShell, String[] keys, List<String> order, OrderListManager opener) {
		super(parentShell, keys, order, opener);
	}

	@Override
	void openZipcodeListDialog() {
		ZipcodeListForOrderDialog2 d = new ZipcodeListForOrderDialog2(getShell(), this, null, text("우편번호").getText(),
				text("주소").getText(), true);
		d.open();
	}
}
