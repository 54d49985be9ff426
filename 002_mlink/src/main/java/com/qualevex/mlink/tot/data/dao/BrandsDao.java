/*
 * Lists the company's brands in use as BrandsDto objects through the shared instance returned by
 * get(). A brand whose useyn is null counts as in use.
 */
package com.qualevex.mlink.tot.data.dao;

import java.util.ArrayList;
import java.util.List;

/**
 * Brands (shipper companies) of the logged-in company.
 */
public class BrandsDao {
	private static BrandsDao INSTANCE = new BrandsDao();

	public static BrandsDao get() {
		return INSTANCE;
	}

	/** Every brand in use, by display order. */
	public List<BrandsDto> getBrandsByAll() throws Exception {
		List<BrandsDto> list = new ArrayList<BrandsDto>();
		for (List<String> r : DaoSupport.rows("SELECT brandcd, brandnm, dspseq FROM brands WHERE compno = ? AND IFNULL(useyn,'Y') = 'Y' "
				+ "ORDER BY dspseq, brandcd", DaoSupport.compno())) {
			BrandsDto dto = new BrandsDto();
			// brandcd and dspseq are read as strings and converted with DaoSupport.toInt.
			dto.setBrandcd(DaoSupport.toInt(r.get(0)));
			dto.setBrandnm(r.get(1));
			dto.setDspseq(DaoSupport.toInt(r.get(2)));
			list.add(dto);
		}
		return list;
	}
}
