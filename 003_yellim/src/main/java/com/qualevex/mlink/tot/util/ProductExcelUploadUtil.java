/*
 * Turns spreadsheet rows, each a list of cell strings, into ProductDTO objects and hands the list
 * to ProductDAO for insertion. getProductUploadMapping loads the system config once, then reads
 * each row's cells by fixed index, resolves the mall keyword, the shop and user pair and the
 * category, and collects the results. registerUploadProducts is the separate step that stores that
 * list. A row that throws is printed and skipped, so one bad row never aborts the batch.
 */
package com.qualevex.mlink.tot.util;

import com.qualevex.mlink.tot.code.MallCode;
import com.qualevex.mlink.tot.dao.CategoryDAO;
import com.qualevex.mlink.tot.dao.DomemallDAO;
import com.qualevex.mlink.tot.dao.PreferencesDAO;
import com.qualevex.mlink.tot.dao.ProductDAO;
import com.qualevex.mlink.tot.dto.CategoryDTO;
import com.qualevex.mlink.tot.dto.DomemallDTO;
import com.qualevex.mlink.tot.dto.PreferencesMallDTO;
import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.mlink.MLinkCommon;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class ProductExcelUploadUtil {

	public List<ProductDTO> getProductUploadMapping(List<List<String>> sheetContents) throws Exception {
		List<ProductDTO> result = new ArrayList<ProductDTO>();
		PreferencesMallDTO preferencesMallDTO = PreferencesDAO.get().selectSystemConfig();
		for (List<String> list : sheetContents) {
			try {
				// Rows with a blank goods-code cell (index 3) or name cell (index 5) are dropped
				// without any log.
				if (list.get(3).trim().equals("") || list.get(5).trim().equals(""))
					continue;
				
				ProductDTO dto = new ProductDTO();
				dto.setRowno(list.get(0).trim());
				dto.setShopprodno(list.get(1).trim());
				dto.setCompayny_goods_cd(list.get(3).trim());
				String prodCd = MLinkCommon.get().setCompanyGoodsCd(dto.getCompayny_goods_cd(), preferencesMallDTO);
				
				// With a blank index-2 cell, the keyword comes from the first DomemallDTO whose
				// code division matches the one derived from prodCd, or "" if none matches.
				if(list.get(2).trim().equals("")) {
					List<DomemallDTO> domemallInfos = DomemallDAO.get().selectDomemallInfos();
					String codeDivision = domemallInfos.stream()
							.filter(p -> p.getCODE_DIVISION().equals(MallCode.getDomeMallProductCodeDivision(prodCd)))
							.map(p -> p.getSHOPCD())
							.findFirst()
							.orElse("");
					dto.setGoods_keyword(codeDivision);
				}
				else {
					dto.setGoods_keyword(MallCode.getDomeMallCode(list.get(2).trim()));
				}
				
				if(!list.get(4).trim().isEmpty()) {
					// Only a cell that splits into exactly two parts sets both fields, so "A-B"
					// gives shop A and user B, while "A" or "A-B-C" leaves both unset.
					String[] shopSplit = list.get(4).trim().split("-");
					if(shopSplit.length == 2) {
						dto.setShopcd(shopSplit[0]);
						dto.setSHOP_USERID(shopSplit[1]);
					}
				}
				
				dto.setGoods_nm(list.get(5).trim());

				CategoryDTO category = CategoryDAO.get().selectCategory(list.get(6).trim());
				if(category != null) {
					dto.setShop_cid_info(category.getSHOPCATE_JSON());
					dto.setGmcategnm(category.getFULL_NAME());			
				}
				else {
					// unknown category: fall back to the default one
					category = CategoryDAO.get().selectCategory("350119000");
					dto.setShop_cid_info(category.getSHOPCATE_JSON());
					dto.setGmcategnm(category.getFULL_NAME());
				}
				
				dto.setGoods_gubun(list.get(7).trim());
				dto.setPartner_id(list.get(8).trim());
				dto.setChar_1_nm(list.get(9).trim());
				dto.setChar_2_nm(list.get(10).trim());
				dto.setModel_nm(list.get(11).trim());
				dto.setOrigin(list.get(12).trim());
				dto.setMaker(list.get(13).trim());
				dto.setBrand_nm(list.get(14).trim());
				// A blank item type becomes "0", and status later copies this value.
				dto.setItype(list.get(15).trim().equals("") ? "0" : list.get(15).trim());
				dto.setDelv_type(list.get(16).trim());
				dto.setDelv_cost(list.get(17).trim());
				
				dto.setGoods_price(list.get(21).trim());
				dto.setGoods_cost(list.get(22).trim());
				
				// A blank index-24 cell is replaced by the current time from getNowDate.
				dto.setInsertdt(list.get(24).trim().equals("") ? getNowDate() : list.get(24).trim());
				dto.setModifydt(list.get(25).trim());
				
				dto.setModifyid(list.get(24).trim().equals("") ? getNowDate() : list.get(24).trim());
				
				dto.setStatus(dto.getItype());
				dto.setSendstats(String.valueOf(8000));
				result.add(dto);
			} catch (Exception e) {
				// Any row with fewer than 26 cells fails here through an index error, because
				// index 25 is read.
				e.printStackTrace();
			}
		}
		return result;
	}
	
	private String getNowDate() {
		LocalDateTime now = LocalDateTime.now();
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        return now.format(formatter);
	}
	
	/**
	 * Returns the DAO's result, or -1 if the insert throws.
	 */
	public int registerUploadProducts(List<ProductDTO> dtos) {
		try {
			return ProductDAO.get().insertProductInfo(dtos);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return -1;
	}
}
