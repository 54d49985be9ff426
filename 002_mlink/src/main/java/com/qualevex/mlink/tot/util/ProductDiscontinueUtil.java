/*
 * Wraps ProductDAO reads for the discontinued-product grid and adds per-page numbering, handing
 * excel export and the mall page lookups to the operating screen's ProductOperatingUtil.
 * getGridItems reads one page of products, then all their options in a single query, and splits
 * the options back per product. getProductTotalPage counts the same search to size the pager; both
 * branch on commandID the same way, so they agree only when given the same arguments.
 */
package com.qualevex.mlink.tot.util;

import com.qualevex.mlink.tot.controls.ComboItem;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dao.ProductOperatingDAO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductDiscontinueOptionDTO;
import com.qualevex.mlink.tot.dto.ProductFolderDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultSearchDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Data of the discontinued-product screen (products sold out, discontinued or ended: STATUS 1, 2, 3):
 * grid pages with their options, totals, folder and account lists, excel export and the lookups of a
 * product's page at the malls. The export and the mall lookups are those of the operating screen.
 */
public class ProductDiscontinueUtil {
	/**
	 * One helper instance shared by the delegated lookups; the export uses ProductOperatingUtil's
	 * static method instead.
	 */
	private final ProductOperatingUtil operating = new ProductOperatingUtil();

	/** The wholesale malls for the mall picker (null when they cannot be read). */
	public List<ComboItem> getDomemallComboItems() {
		return operating.getDomemallComboItems();
	}

	/**
	 * One page of discontinued products: commandID A = the company's products (with their options), S or
	 * U = the products of a mall (shopCode) or account (shopCode, shopSeq) with their options there. next
	 * is true when dto's page was raised for the next-page button. Null when commandID is unknown or the
	 * read fails.
	 */
	public List<ProductDTO> getGridItems(ProductDiscontinueOptionDTO dto, String commandID, String shopCode, String shopSeq,
			boolean next) {
		List<ProductDTO> result = null;
		try {
			switch (commandID) {
			case "A": {
				result = ProductDAO.get().getDiscontinueProducts(dto);
				// Options for every PRODSEQ on the page come from one query and are then split per
				// product with a filter pass over the whole option list.
				List<String> prodseqs = result.stream().map(ProductDTO::getPRODSEQ).collect(Collectors.toList());
				List<ProductOptionDTO> options = ProductDAO.get().selectAllOptProductInfoByProdSeq(prodseqs);
				for (int i = 0; i < result.size(); i++) {
					ProductDTO product = result.get(i);
					// Row numbers restart at 1 on each page, and option row numbers at 1 for each
					// product, so a product with three options gets 1, 2, 3.
					product.setRowno(String.valueOf(i + 1));
					// PRODSEQ is held as a string but compared as an int; a non-numeric value
					// throws, and the whole page becomes null.
					int prodseq = Integer.parseInt(product.getPRODSEQ());
					List<ProductOptionDTO> option = options.stream().filter(p -> p.getPRODSEQ() == prodseq).collect(Collectors.toList());
					for (int j = 0; j < option.size(); j++) {
						option.get(j).setROWNO(j + 1);
						// Each option is labelled with its product's goods name.
						option.get(j).setSHOPPRODSKU_NM(product.getGoods_nm());
					}
					product.setOPTIONS(option);
				}
				break;
			}
			case "S":
			case "U": {
				// S and U pass commandID, shop and next straight to the DAO; options here are
				// matched by SENDSEQ, the product's row at the mall, instead of PRODSEQ.
				result = ProductDAO.get().getDiscontinueProductsIn(dto, commandID, shopCode, shopSeq, next);
				List<String> sendseqs = result.stream().map(ProductDTO::getSENDSEQ).collect(Collectors.toList());
				List<ProductOptionDTO> options = ProductDAO.get().selectAllOptProductInBySendSeq(sendseqs);
				for (int i = 0; i < result.size(); i++) {
					ProductDTO product = result.get(i);
					product.setRowno(String.valueOf(i + 1));
					int sendseq = Integer.parseInt(product.getSENDSEQ());
					List<ProductOptionDTO> option = options.stream().filter(p -> p.getSENDSEQ() == sendseq).collect(Collectors.toList());
					for (int j = 0; j < option.size(); j++) {
						option.get(j).setROWNO(j + 1);
						// Each option carries the product's mall code and seller login id.
						option.get(j).setSHOPCD(product.getShopcd());
						option.get(j).setSHOPPINGID(product.getSHOP_USERID());
					}
					product.setOPTIONS(option);
				}
				break;
			}
			// An unknown commandID leaves result null.
			default:
				break;
			}
		} catch (Exception ex) {
			// Any failure, including parsing PRODSEQ or SENDSEQ, gives null rather than a partial
			// page.
			ex.printStackTrace();
			result = null;
		}
		return result;
	}

	/** Number of rows and pages (of dto's page size) of the search; zeros when it cannot be counted. */
	public ResultSearchDTO getProductTotalPage(ProductDiscontinueOptionDTO dto, String commandID, String shopCode, String shopSeq) {
		ResultSearchDTO result = new ResultSearchDTO();
		int cnt = 0;
		// An unknown commandID counts 0 rows.
		switch (commandID) {
		case "A":
			cnt = ProductDAO.get().getDiscontinueProductAllCount(dto);
			break;
		case "S":
		case "U":
			cnt = ProductDAO.get().getDiscontinueProductInAllCount(dto, commandID, shopCode, shopSeq);
			break;
		default:
			break;
		}
		int block = dto.getSearchBlock();
		result.setTOTAL_CNT(cnt);
		// Pages are cnt divided by block, rounded up: 45 rows at 20 per page give 2 + 1 = 3 pages,
		// 40 rows give 2. A block of 0 or less gives 0 pages, which keeps the division from
		// dividing by zero.
		result.setTOTAL_PAGE(block > 0 ? (cnt / block) + (cnt % block > 0 ? 1 : 0) : 0);
		return result;
	}

	/** The company's (folder, goods code) rows. */
	public List<ProductFolderDTO> getProductFolders() {
		return ProductOperatingDAO.get().getProductFolders();
	}

	/** Number of discontinued products per account (SHOPCD, SHOPSEQ, COUNTS) within the conditions. */
	public List<ProductDTO> getShoppingMallTreeItems(ProductDiscontinueOptionDTO dto) {
		List<ProductDTO> result = ProductDAO.get().getDiscontinueProductInDistinctItem(dto);
		// A null from the DAO becomes an empty list, so callers can iterate without a check.
		return result == null ? new ArrayList<>() : result;
	}

	/** Writes the products to an xlsx file at savePath (the operating screen's layout). */
	public void exportDataToExcel(String savePath, List<ProductDTO> products) {
		ProductOperatingUtil.exportDataToExcel(savePath, products);
	}

	/** Coupang product id and first vendor item id of the product (empty when it cannot be read). */
	public List<String> getCoupangProductCodes(ProductDTO dto) throws Exception {
		return operating.getCoupangProductCodes(dto);
	}

	/** Page address of the product at the smart store ("" when not found). */
	public String getNaverURL(ProductDTO dto) {
		return operating.getNaverURL(dto);
	}

	/** Store domain of the product's Kakao store account ("" when not found). */
	public String getKakaoDomain(ProductDTO dto) {
		return operating.getKakaoDomain(dto);
	}
}
