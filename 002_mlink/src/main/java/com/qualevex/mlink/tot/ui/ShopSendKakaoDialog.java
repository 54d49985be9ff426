/*
 * Opens the shared alimtalk message dialog prefilled from one mall order. Before the superclass
 * constructor runs, the order is turned into a 14-slot row with only the receiver, product and
 * invoice slots filled. That row is passed with the chosen phone number and the invoice number. A
 * null dto gives an empty invoice and an all-empty row.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopOrderMstDto;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * 문자 of 주문연동 (OrderListUpload11stManager): the alimtalk message dialog for one mall order,
 * addressed to the number the opener picked (receiver or buyer phone) with the order's receiver,
 * product and invoice filled in. Sending, charging and the sent list work as in SendKakaoDialog.
 */
public class ShopSendKakaoDialog extends SendKakaoDialog {

	OrderListUpload11stManager opener;
	ShopOrderMstDto dto;

	public ShopSendKakaoDialog(Shell parentShell, OrderListUpload11stManager opener, String tel, ShopOrderMstDto dto) {
		super(parentShell, tel, dto == null ? "" : dto.getInvoice_no(), orderRow(dto), false);
		this.opener = opener;
		this.dto = dto;
		TITLE = "주문 알림톡 발송";
	}

	/** The order in the row layout the message dialog reads: 1 receiver, 8 product, 13 invoice. */
	static List<String> orderRow(ShopOrderMstDto dto) {
		List<String> row = new ArrayList<String>();
		// All 14 slots start as "", so unused slots are never null and set() on 1, 8 and 13 stays
		// in range.
		for (int i = 0; i < 14; i++) row.add("");
		if (dto != null) {
			// The receiver name wins. A null or empty receiver falls back to the buyer's user
			// name, and a null result becomes "".
			String name = dto.getReceive_name() == null || dto.getReceive_name().isEmpty() ? dto.getUser_name() : dto.getReceive_name();
			row.set(1, name == null ? "" : name);
			row.set(8, dto.getProduct_name() == null ? "" : dto.getProduct_name());
			row.set(13, dto.getInvoice_no() == null ? "" : dto.getInvoice_no());
		}
		return row;
	}
}
