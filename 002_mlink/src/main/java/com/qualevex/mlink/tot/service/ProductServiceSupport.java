/*
 * Holds static steps shared by the per-mall product services. Imported products go through save,
 * which finds or inserts the master row by goods code and then the account row by the master's
 * PRODSEQ. Each row is re-read so its key is known before the option rows are written. Status
 * changes go through modifyStatus, which maps PROCESS_STATUS with statusCode, converts the product
 * and account to the shop module's types, and reports success through log.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.shop.common.IProductModifyStatusApi;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.dao.CategoryDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductModifyProcessDTO;
import com.qualevex.mlink.tot.dto.ProductOptionDTO;
import com.qualevex.mlink.tot.dto.ResultProcessDTO;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;
import com.qualevex.mlink.tot.ui.CommonProgressDialog;

import java.util.List;

/**
 * Shared steps of the per-mall product services: saving an imported product into the company's tables
 * (master row, account row and their options, inserted when missing, updated otherwise), the shop
 * category of a mall category, and handing a status change to the mall's status sender
 * (IProductModifyStatusApi) of the shop module.
 */
public final class ProductServiceSupport {

	/** Category of products whose mall category has no match (등록보류). */
	static final String DEFAULT_CATEGORY = "350119000";

	/**
	 * Only static helpers are offered, so the class is never instantiated.
	 */
	private ProductServiceSupport() {
	}

	/** The shop category matched to mall category code/name, else the hold category. */
	static CategoryDTO category(String code, String name) {
		CategoryDTO category = null;
		// Without a mall category code, the hold category is returned straight away.
		if (code != null && !code.isEmpty()) {
			// When a name is given, a match on both code and name is tried first. If that finds
			// nothing, the code alone is tried, and if that also fails the hold category is used.
			category = name == null || name.isEmpty() ? null : CategoryDAO.get().selectShoppingMallCategory(code, name);
			if (category == null) {
				category = CategoryDAO.get().selectShoppingMallCategory(code);
			}
		}
		return category != null ? category : CategoryDAO.get().selectCategory(DEFAULT_CATEGORY);
	}

	/** Shop code of the wholesale mall the goods code comes from (by its prefix), or "". */
	static String domeShopCode(String goodsCd, List<DomemallDTO> domemallInfos) {
		// MallCode derives the division from the goods code's prefix. The first wholesale mall
		// with that CODE_DIVISION wins, entries with a null division are skipped, and no match
		// gives an empty string.
		String division = MallCode.getDomeMallProductCodeDivision(goodsCd);
		return domemallInfos.stream().filter(p -> p.getCODE_DIVISION() != null && p.getCODE_DIVISION().equals(division))
				.map(DomemallDTO::getSHOPCD).findFirst().orElse("");
	}

	/**
	 * Saves an imported product of account shop: the master row (by goods code) and the account's row
	 * (by master PRODSEQ), then the options of both. Returns {master rows saved, account rows saved}.
	 */
	static int[] save(ProductDTO product, ShoppingmallDTO shop, String shopInfoLog) {
		// A write is counted only when the DAO reports exactly one affected row.
		int info = 0;
		int in = 0;
		ProductDTO master = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
		if (master == null) {
			if (ProductDAO.get().insertProductInfo(product) == 1) {
				info++;
				CommonProgressDialog.get().setValueProd(String.format(" [%s] 마스터 상품 저장 완료", product.getCompayny_goods_cd()), 50,
						product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 추가되었습니다.", false);
			}
		} else {
			// An existing master row keeps its other fields and takes only the category and shop
			// category info from the import.
			master.setClass_cd3(product.getClass_cd3());
			master.setShop_cid_info(product.getShop_cid_info());
			if (ProductDAO.get().updateProductInfo(master) == 1) {
				info++;
				CommonProgressDialog.get().setValueProd(String.format(" [%s] 마스터 상품 수정 완료", product.getCompayny_goods_cd()), 50,
						product, null, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 마스터 상품이 이미 존재하여 상태가 수정되었습니다.", false);
			}
		}
		// The master is re-read so that a freshly inserted master's PRODSEQ is known. If it is
		// still missing, nothing further is saved and the counts so far are returned.
		master = ProductDAO.get().selectProductInfo(product.getCompayny_goods_cd());
		if (master == null) {
			return new int[] { info, in };
		}

		ProductDTO row = ProductDAO.get().selectProductIn(shop, master.getPRODSEQ());
		if (row == null) {
			// The master's PRODSEQ is set on the import so the new account row points to that
			// master.
			product.setPRODSEQ(master.getPRODSEQ());
			if (ProductDAO.get().insertProductIn(product) == 1) {
				in++;
				CommonProgressDialog.get().setValueProd(String.format(" %s [%s] 쇼핑몰 상품 저장 완료", shopInfoLog, product.getCompayny_goods_cd()),
						50, product, shop, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 엠링크에 추가되었습니다.", true);
			}
		} else {
			// An existing account row takes the mall-side fields of the import, such as names,
			// prices, mall number and states. Its stored keys are left as they are.
			row.setClass_cd3(product.getClass_cd3());
			row.setShop_cid_info(product.getShop_cid_info());
			row.setGoods_nm(product.getGoods_nm());
			row.setShopprodno(product.getShopprodno());
			row.setSaleenddt(product.getSaleenddt());
			row.setMarket_price(product.getMarket_price());
			row.setGoods_price(product.getGoods_price());
			row.setGoods_consumer_price(product.getGoods_consumer_price());
			row.setCompayny_goods_cd(product.getCompayny_goods_cd());
			row.setSaleStatusCd(product.getSaleStatusCd());
			row.setStatus(product.getStatus());
			row.setSendstats(product.getSendstats());
			row.setGoods_keyword(product.getGoods_keyword());
			if (ProductDAO.get().updateProductIn(row) == 1) {
				in++;
				CommonProgressDialog.get().setValueProd(String.format(" %s [%s] 쇼핑몰 상품 수정 완료", shopInfoLog, product.getCompayny_goods_cd()),
						50, product, shop, "YEL_ADD", "성공", "[운영상품관리 - 상품추가] 상품이 이미 존재하여 상태가 엠링크에서 수정되었습니다.", true);
			}
		}
		// The account row is re-read to get its SENDSEQ, which the option rows need.
		row = ProductDAO.get().selectProductIn(shop, master.getPRODSEQ());

		if (product.getOPTIONS() != null && row != null) {
			// PRODSEQ and SENDSEQ are held as strings and parsed here, so a non-numeric value
			// throws out of save.
			int prodseq = Integer.parseInt(master.getPRODSEQ());
			int sendseq = Integer.parseInt(row.getSENDSEQ());
			for (ProductOptionDTO option : product.getOPTIONS()) {
				option.setPRODSEQ(prodseq);
				option.setSENDSEQ(sendseq);
				option.setCOMPAYNY_GOODS_CD(product.getCompayny_goods_cd());
				// Each option is matched by SKUSEQ, first against the master's options and then
				// against the account row's. It is inserted or updated in each independently, and
				// option writes never change the returned counts.
				ProductOptionDTO stored = ProductDAO.get().selectOptProductInfo(master.getPRODSEQ(), option.getSKUSEQ());
				if (stored == null) {
					ProductDAO.get().insertOptProductInfo(option);
				} else {
					ProductDAO.get().updateOptProductInfo(option);
				}
				ProductOptionDTO storedIn = ProductDAO.get().selectOptProductIn(row.getSENDSEQ(), option.getSKUSEQ());
				if (storedIn == null) {
					ProductDAO.get().insertOptProductIn(option);
				} else {
					ProductDAO.get().updateOptProductIn(option);
				}
			}
		}
		// For example, an existing master whose update affects one row, plus a new account row
		// that inserts one row, gives {1, 1}. If the master update affects no rows, the result is
		// {0, 1}.
		return new int[] { info, in };
	}

	/** Status code of the shop module's status senders for a PROCESS_STATUS: 7 delete, 8 stop, 9 resume; null otherwise. */
	static String statusCode(int processStatus) {
		// 3000 and 4000 both mean delete. The null returned for other codes makes modifyStatus
		// refuse the job before contacting the mall.
		switch (processStatus) {
		case 3000:
		case 4000:
			return "7";
		case 4100:
			return "8";
		case 4200:
			return "9";
		default:
			return null;
		}
	}

	/** Action word of a PROCESS_STATUS for the messages. */
	static String action(int processStatus) {
		// Unknown codes get the generic word 처리 rather than null, so every message has an action.
		switch (processStatus) {
		case 3000:
		case 4000:
			return "삭제";
		case 4100:
			return "판매중단";
		case 4200:
			return "판매재개";
		default:
			return "처리";
		}
	}

	/**
	 * Copies the identifying, name, price and state fields into the shop module's product type.
	 * The sender's result text is later read from this copy, not from the original.
	 */
	static ShopProductDto toShopProduct(ProductDTO p) {
		ShopProductDto d = new ShopProductDto();
		d.setCompno(p.getCompno());
		d.setProdseq(p.getPRODSEQ());
		d.setSendseq(p.getSENDSEQ());
		d.setShopcd(p.getShopcd());
		d.setShopseq(p.getShopseq());
		d.setShopuserid(p.getSHOP_USERID());
		d.setShopprodno(p.getShopprodno());
		d.setCompayny_goods_cd(p.getCompayny_goods_cd());
		d.setGoods_nm(p.getGoods_nm());
		d.setGoods_price(p.getGoods_price());
		d.setStatus(p.getStatus());
		d.setSendstats(p.getSendstats());
		return d;
	}

	public static ShoppingMallDetailDto toShopDetail(ShoppingmallDTO s) {
		ShoppingMallDetailDto d = new ShoppingMallDetailDto();
		d.setShopcd(s.getSHOPCD());
		// SHOPSEQ is turned into a string. Login, API and edit keys are all copied so that any
		// mall's sender finds its credentials, while cookies travel separately.
		d.setShopseq(String.valueOf(s.getSHOPSEQ()));
		d.setShopnm(s.getSHOPNM());
		d.setShoppingid(s.getSHOPPINGID());
		d.setPassword(s.getPASSWORD());
		d.setNicknm1(s.getNICKNM1());
		d.setNicknm2(s.getNICKNM2());
		d.setApikey(s.getAPIKEY());
		d.setAuthkey1(s.getAUTHKEY1());
		d.setAuthkey2(s.getAUTHKEY2());
		d.setVendorId(s.getVENDORID());
		d.setSuppstditem(s.getSUPPSTDITEM());
		d.setSuppstdrati(s.getSUPPSTDRATI());
		d.setEditauthkey1(s.getEDITAUTHKEY1());
		d.setEditapikey(s.getEDITAPIKEY());
		return d;
	}

	/**
	 * Applies dto's PROCESS_STATUS at the mall through the shop module's status sender api, for the
	 * account shopDetail (already converted). Logs the outcome; the result carries the product's SENDSEQ.
	 */
	static ResultProcessDTO modifyStatus(IProductModifyStatusApi api, ShoppingMallDetailDto shopDetail, ProductModifyProcessDTO dto,
			String jobType, String logMsg) {
		ShoppingmallDTO shop = dto.getSHOPINFO();
		ProductDTO product = dto.getPRODUCT();
		String status = statusCode(dto.getPROCESS_STATUS());
		// An unknown PROCESS_STATUS is refused before any conversion or call to the mall.
		if (status == null) {
			return new ResultProcessDTO(-1, "처리할 수 없는 작업코드입니다.", product.getSENDSEQ());
		}
		ShopProductDto shopProduct = toShopProduct(product);
		try {
			// The sender reports success as a boolean. The status code and dto's cookies are
			// passed through, and two other arguments are passed as null.
			boolean done = api.modifyProductStatusDto(shopProduct, null, shopDetail, status, null, dto.getCOOKIES());
			if (!done) {
				// On failure, the sender's message on the copy, or an empty string when it has
				// none, is written to the original product and returned.
				String message = shopProduct.getResult_text() == null ? "" : shopProduct.getResult_text();
				product.setResult_code("-1");
				product.setResult_text(message);
				return new ResultProcessDTO(-1, message, product.getSENDSEQ());
			}
			// Only a successful change is logged.
			log(shop, product, action(dto.getPROCESS_STATUS()), jobType, logMsg);
			return new ResultProcessDTO(0, "정상적으로 처리되었습니다.", product.getSENDSEQ());
		} catch (Exception e) {
			// Exceptions from the sender are returned as -1 results carrying their message.
			product.setResult_code("-1");
			product.setResult_text(e.getMessage());
			return new ResultProcessDTO(-1, e.getMessage(), product.getSENDSEQ());
		}
	}

	/** Progress line and job log of a change done at the mall. */
	static void log(ShoppingmallDTO shop, ProductDTO product, String action, String jobType, String logMsg) {
		// The account tag reads [shop name - login id(nickname)] and is followed by the goods code
		// and the action in the progress line.
		String shopInfoLog = String.format("[%s - %s(%s)]", shop.getSHOPNM(), shop.getSHOPPINGID(), shop.getNICKNM1());
		String comment = String.format(" %s [%s]\n → 상품을 쇼핑몰에서 %s 처리했습니다.", shopInfoLog, product.getCompayny_goods_cd(), action);
		CommonProgressDialog.get().setValueBackProd(comment, 50, product, shop, jobType, "성공", logMsg, true);
	}
}
