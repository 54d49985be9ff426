/*
 * Checks whether a product is already listed on a seller site by searching its product
 * registration list for the product's company goods code. Returns the mall product number from the
 * first hit, or an empty string when the search finds nothing. The query parameters are kept in
 * insertion order and sent, with the caller's cookies, through GsShopApiClient.
 */
package com.qualevex.mlink.tot.service;

import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.tot.dto.ProductExistsProcessDTO;
import com.qualevex.mlink.tot.factory.IProductExistsProcess;
import com.qualevex.mlink.shop.data.gsshop.GsShopApiClient;
import com.qualevex.mlink.shop.data.gsshop.GsShopRow;
import com.qualevex.mlink.shop.data.gsshop.GsShopRows;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GS샵에 상품이 등록되어 있는지 조회하는 서비스
 */
public class GsShopProductExistsService implements IProductExistsProcess {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.qualevex.mlink.tot.factory.IProductExistsProcess#isExistsProduct(com.
	 * qualevex.mlink.yellim.dto.ProductExistsProcessDTO)
	 */
	@Override
	public String isExistsProduct(ProductExistsProcessDTO dto) throws Exception {

		ProductDTO productDTO = dto.getPRODUCT();
		String prodNo = "";
		
		// The search window runs from 364 days before today through today, using the Seoul
		// calendar date in yyyyMMdd form.
		String date364DaysAgo = LocalDate.now(ZoneId.of("Asia/Seoul"))
					.minusDays(364)
					.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
			
		String today = LocalDate.now(ZoneId.of("Asia/Seoul"))
						.format(DateTimeFormatter.ofPattern("yyyyMMdd"));
		
		String baseUrl = "https://withgs.gsshop.com/prd/prdRegModifyList_M/list";
		Map<String, String> params = new LinkedHashMap<>();
		params.put("coGoodsCond", "1");          // 기본값 유지
		params.put("coGoodsNmCond", "1");
		params.put("setInfo1", "Y");
		params.put("setInfo2", "Y");
		params.put("setInfo3", "Y");
		params.put("setInfo4", "Y");
		params.put("setInfo5", "Y");
		params.put("coSetDe", "0");
		params.put("coSetMd", "0");
		params.put("coSetSh", "0");
		params.put("coSetQa", "0");
		// The company goods code is the only search text supplied; the other filters are left
		// blank or at fixed defaults.
		params.put("coGoodsTxt", productDTO.getCompayny_goods_cd());
		params.put("coGoodsNmTxt", "");
		params.put("coMediaType", "");
		params.put("blckPrd", "");
		params.put("regSubj", "");
		params.put("dpatOpVal", "");
		params.put("saleEndRsnCd", "");
		params.put("clsChkStCd", "");
		params.put("mdId", "");
		// Only the first page of up to 50 rows is requested, and only its first row is read.
		params.put("rowsPerPage", "50");
		params.put("dateFrom", date364DaysAgo);
		params.put("dateTo", today);
		params.put("pageIdx", "1");
		params.put("pageRange", "10");
		
		
		
		try {
			
			GsShopRows rows = GsShopApiClient.search(baseUrl, params, dto.getCOOKIES());
			
			if(rows.getTotalCount() > 0) {
				
				GsShopRow row = rows.getRows().get(0);
				
				// A row whose status cell reads "판매대기" takes the number from cell 3; any other
				// status takes it from cell 4.
				if("판매대기".equals(row.getCell(1))) {
					prodNo = row.getCell(3);
				}else {
					prodNo = row.getCell(4);
				}
			}
		} catch (Exception e) {
			// Any search failure is rethrown with a fixed lookup-failure message that includes the
			// original exception text.
			throw new Exception("상품조회실패 : 사이트에서 상품을 조회하는 도중에 오류가 발생하였습니다.[" + e + "]");
		}

		// An empty string means no matching product was found in the window.
		return prodNo;
	}

}
