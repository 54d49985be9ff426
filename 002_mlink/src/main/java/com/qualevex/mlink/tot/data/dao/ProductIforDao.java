/*
 * Reads product notice types, their items and single supplier information records, mapping each
 * query row into string lists or ShopProdAttrnmDto objects through DaoSupport. Every nullable text
 * column is wrapped in IFNULL, so callers read empty strings instead of nulls. The prodinfo
 * look-up is scoped to the current company from DaoSupport.compno(), while the notice tables are
 * read without a company filter.
 */
package com.qualevex.mlink.tot.data.dao;

import com.qualevex.mlink.shop.dao.ShopProdAttrnmDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Product information records (prodinfo: supplier of a product) and the product notice
 * (goods information) types prodattr with their items prodattrnm.
 */
public class ProductIforDao {

	/** Notice type: 0 code, 1 name; empty when the code is unknown. */
	public List<String> getInfonm(String attrcd) throws Exception {
		// The code column is selected without IFNULL, so a matching row always has position 0
		// filled and only the name falls back to empty.
		return DaoSupport.row("SELECT attrcd, IFNULL(attrnm,'') FROM prodattr WHERE attrcd = ?", attrcd);
	}

	/** Items of a notice type in display order, with their default values. */
	public List<ShopProdAttrnmDto> getProductNotice(String attrcd) throws Exception {
		List<ShopProdAttrnmDto> list = new ArrayList<ShopProdAttrnmDto>();
		// Rows come ordered by colseq and the list keeps that order; an unknown code yields an
		// empty list, not null.
		for (List<String> r : DaoSupport.rows("SELECT attrcd, IFNULL(attrnm,''), IFNULL(attrvl,'') FROM prodattrnm WHERE attrcd = ? "
				+ "ORDER BY colseq", attrcd)) {
			ShopProdAttrnmDto dto = new ShopProdAttrnmDto();
			dto.setAttrcd(r.get(0));
			dto.setAttrnm(r.get(1));
			dto.setAttrvl(r.get(2));
			list.add(dto);
		}
		return list;
	}

	/**
	 * One information record: 0 number, 1 name, 2 spec, 3 unit, 4 barcode, 5 buying price,
	 * 6 selling price, 7 tax Y/N, 8 maker, 9 origin, 10 model, 11 brand name, 12 material,
	 * 13 colour, 14 size, 15 weight, 16 made date, 17 warranty, 18 A/S info, 19 memo,
	 * 20 supplier name, 21 supplier business number (custmst.custno); empty when unknown.
	 */
	public List<String> getOpen(String infono) throws Exception {
		// Both filters must match, so the same infono under another company gives the empty
		// result.
		return DaoSupport.row("SELECT infono, IFNULL(infonm,''), IFNULL(specdes,''), IFNULL(unit,''), IFNULL(barcode,''), "
				+ "IFNULL(inprice,''), IFNULL(outprice,''), IFNULL(vatyn,''), IFNULL(maker,''), IFNULL(origin,''), IFNULL(model,''), "
				+ "IFNULL(brandnm,''), IFNULL(material,''), IFNULL(color,''), IFNULL(size,''), IFNULL(weight,''), IFNULL(madedt,''), "
				+ "IFNULL(warranty,''), IFNULL(asinfo,''), IFNULL(memo,''), IFNULL(custnm,''), IFNULL(custno,'') "
				+ "FROM prodinfo WHERE compno = ? AND infono = ?", DaoSupport.compno(), infono);
	}
}
