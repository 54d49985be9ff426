/*
 * Runs one account's import as a template: addProcess asks the subclass for pages 1, 2, 3 and so
 * on, and passes every product to ProductServiceSupport.save. It adds up the two counts each save
 * returns and writes progress lines to the shared CommonProgressDialog. addProcess2 only swaps in
 * another account and labels the monitor before the same run. newProduct fills the fields all
 * malls share, including the category lookup and the wholesale-mall code kept in goods_keyword.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.tot.dao.DomemallDAO;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductAddProcessDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.factory.IProductAddProcess;
import com.qualevex.mlink.tot.helper.DateHelper;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;
import com.qualevex.mlink.tot.ui.ProductAddDialog;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Import run shared by the mall import services that read the mall's product list page by page: each
 * page's products are bound to ProductDTOs by the mall service (readPage) and saved into the company's
 * tables (ProductServiceSupport.save). The run ends on an empty page, when the import is cancelled or
 * on a failure.
 */
abstract class AbstractProductAddService implements IProductAddProcess {

	/**
	 * Products of page (from 1) of the account's product list in dto's period, bound with the shop,
	 * goods code, name, prices, category, states and wholesale mall; empty when the list has no more.
	 */
	protected abstract List<ProductDTO> readPage(ProductAddProcessDTO dto, int page, List<DomemallDTO> domemallInfos) throws Exception;

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto) throws Exception {
		return addProcess(dto, new ArrayList<>());
	}

	@Override
	public ResultProcessDTO addProcess(ProductAddProcessDTO dto, List<String> specificCodes) throws Exception {
		ShoppingmallDTO shopInfo = dto.getSHOPINFO();
		String shopInfoLog = String.format("[%s - %s(%s)]", shopInfo.getSHOPNM(), shopInfo.getSHOPPINGID(), shopInfo.getNICKNM1());
		String date = DateHelper.getCurrentTimeString();
		CommonProgressDialog.get().setValue(String.format("%s %s 쇼핑몰 상품 데이터 추가를 진행합니다.", date, shopInfoLog), 0);
		// infoRet and inRet sum the first and second entries of each save result. They are
		// returned on cancel and on failure too, so a partial run still reports what was already
		// saved.
		int infoRet = 0;
		int inRet = 0;
		try {
			// The wholesale-mall list is read once per run and passed to every readPage call
			// instead of being reloaded for each page.
			List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
			String previousFirst = null;
			// There is no upper page bound: the loop ends only on an empty page, a repeated first
			// product, a cancel or an exception.
			for (int page = 1;; page++) {
				List<ProductDTO> products = readPage(dto, page, domemallInfos);
				if (products == null || products.isEmpty()) {
					break;
				}
				// a list that does not page (the same first product again) has been read whole
				String first = products.get(0).getShopprodno() + "/" + products.get(0).getCompayny_goods_cd();
				// Example: a mall that ignores the page number returns the same rows for pages 1
				// and 2, so page 2's first key, say "123/ABC", equals page 1's and the loop stops
				// instead of saving the same rows forever. Only the first product is compared, so
				// two different pages that start with the same product also end the run.
				if (first.equals(previousFirst)) {
					break;
				}
				previousFirst = first;
				for (ProductDTO product : products) {
					// Cancellation is checked before each product, so a cancel stops at the next
					// product and returns code 0 with the counts so far; the completion message is
					// not written in that case.
					if (ProductAddDialog.getIsCanceled()) {
						return new ResultProcessDTO(0, "", infoRet, inRet);
					}
					// A null or empty specificCodes imports everything. Otherwise only listed
					// goods codes are saved, and the rest of the page is still read.
					if (specificCodes != null && !specificCodes.isEmpty() && !specificCodes.contains(product.getCompayny_goods_cd())) {
						continue;
					}
					int[] saved = ProductServiceSupport.save(product, shopInfo, shopInfoLog);
					infoRet += saved[0];
					inRet += saved[1];
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonProgressDialog.get().setValue(String.format("%s %s %s", date, shopInfoLog, e.getMessage() != null ? e.getMessage() : "알 수 없는 오류 발생"), 100);
			CommonProgressDialog.get().setValue("--------------------------------------------------------------------------------------", 100);
			return new ResultProcessDTO(-1, e.getMessage(), infoRet, inRet);
		}
		CommonProgressDialog.get().setValue(String.format("%s %s 총 %s건의 상품 데이터 추가를 완료했습니다.", date, shopInfoLog, inRet), 100);
		CommonProgressDialog.get().setValue("--------------------------------------------------------------------------------------", 100);
		return new ResultProcessDTO(0, "", infoRet, inRet);
	}

	/** Same as addProcess(dto, specificCodes) for the account shopInfo; the monitor is told the account. */
	@Override
	public ResultProcessDTO addProcess2(ProductAddProcessDTO dto, List<String> specificCodes, IProgressMonitor monitor,
			ShoppingmallDTO shopInfo) throws Exception {
		// A null shopInfo keeps the account already in dto; a given one overwrites it, which
		// changes the caller's dto.
		if (shopInfo != null) {
			dto.setSHOPINFO(shopInfo);
		}
		if (monitor != null) {
			monitor.subTask(dto.getSHOPINFO().getSHOPNM() + " " + dto.getSHOPINFO().getSHOPPINGID());
		}
		return addProcess(dto, specificCodes);
	}

	/** A product of account shop with the fields every mall binds the same way. */
	protected static ProductDTO newProduct(ShoppingmallDTO shop, String shopprodno, String goodsCd, String name, String price,
			String categoryCode, String categoryName, List<DomemallDTO> domemallInfos) {
		ProductDTO product = new ProductDTO();
		product.setShopcd(shop.getSHOPCD());
		product.setShopseq(String.valueOf(shop.getSHOPSEQ()));
		product.setSHOP_USERID(shop.getSHOPPINGID());
		product.setShopprodno(shopprodno);
		product.setCompayny_goods_cd(goodsCd);
		product.setGoods_nm(name);
		// The single list price fills the market, sale and consumer prices alike.
		product.setMarket_price(price);
		product.setGoods_price(price);
		product.setGoods_consumer_price(price);
		CategoryDTO category = ProductServiceSupport.category(categoryCode, categoryName);
		// When the category lookup finds nothing, class_cd3, shop_cid_info and gmcategnm stay
		// unset.
		if (category != null) {
			product.setClass_cd3(category.getCODE());
			product.setShop_cid_info(category.getSHOPCATE_JSON());
			product.setGmcategnm(category.getFULL_NAME());
		}
		product.setGoods_keyword(ProductServiceSupport.domeShopCode(goodsCd, domemallInfos));
		product.setChar_1_nm("단품");
		product.setChar_1_val("");
		product.setChar_2_nm("");
		product.setChar_2_val("");
		return product;
	}
}
