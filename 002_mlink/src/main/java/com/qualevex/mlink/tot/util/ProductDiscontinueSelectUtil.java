/*
 * Rebuilds account objects from checked tree rows by fixed column positions, and fetches the
 * selected products as they are registered at one account, matched by goods code.
 */
package com.qualevex.mlink.tot.util;

import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.swt.widgets.TreeItem;

/**
 * Work of the per-product discontinue dialog (ProductDiscontinueSelectDialog): the checked accounts and
 * the selected products as registered at an account.
 */
public class ProductDiscontinueSelectUtil {

	/**
	 * The accounts of the checked rows. The row texts are, in order: mall name, login id, nickname, shop
	 * code, shop sequence, password, API key, auth key 1, auth key 2, vendor id, supply item, supply rate,
	 * edit auth key, edit API key.
	 */
	public List<ShoppingmallDTO> getSelectedShoppingMallInfos(List<TreeItem> items) {
		List<ShoppingmallDTO> result = new ArrayList<>();
		for (TreeItem item : items) {
			// Each column index is fixed, so moving a tree column shifts every field read after
			// it.
			ShoppingmallDTO info = new ShoppingmallDTO();
			info.setSHOPNM(item.getText(0));
			info.setSHOPPINGID(item.getText(1));
			info.setNICKNM1(item.getText(2));
			info.setSHOPCD(item.getText(3));
			// SHOPSEQ is the only parsed field; a blank or non-numeric text throws
			// NumberFormatException and ends the whole list.
			info.setSHOPSEQ(Integer.parseInt(item.getText(4).trim()));
			info.setPASSWORD(item.getText(5));
			info.setAPIKEY(item.getText(6));
			info.setAUTHKEY1(item.getText(7));
			info.setAUTHKEY2(item.getText(8));
			info.setVENDORID(item.getText(9));
			info.setSUPPSTDITEM(item.getText(10));
			info.setSUPPSTDRATI(item.getText(11));
			info.setEDITAUTHKEY1(item.getText(12));
			info.setEDITAPIKEY(item.getText(13));
			result.add(info);
		}
		return result;
	}

	/** The selected products (by goods code) as registered at account info, i.e. those that have a mall product number. */
	public List<ProductDTO> getSaleProducts(ShoppingmallDTO info, List<ProductDTO> products) {
		// Goods codes are de-duplicated first, so a product selected twice is queried once; the
		// DAO returns the account's rows for those codes.
		List<String> codes = products.stream().map(ProductDTO::getCompayny_goods_cd).distinct().collect(Collectors.toList());
		return ProductDAO.get().selectProductInByGoodsCodes(info, codes);
	}
}
