/*
 * Points the inherited additional-information dialog at one mall by overriding four protected
 * hooks: a shop code, a table, a DTO class and a field list. Four public constructors take the
 * different opener screens. All of them pass through one private constructor, which hands the
 * opener on as Object and then sets the title.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopWeMarketAdditionDto;

import org.eclipse.swt.widgets.Shell;

/**
 * 위메프 부가정보 (additional information set of a WeMakePrice account).
 * Same form and storage as the Tmon dialog (ShopTmonAdditionalInformationDialog), with the
 * 위메프 fields; sets are kept in shopwemarketadddtl.
 */
public class ShopWeMarketAdditionalInformationDialog extends ShopTmonAdditionalInformationDialog {

	/**
	 * Each row holds a column key, a label and a kind: "YN", "T", or "C:" followed by code=label
	 * pairs joined by "|". For example, "C:D=일|W=주|M=월" offers the codes D, W and M.
	 */
	static final String[][] FIELDS = {
			{ "producttype", "상품종류", "C:N=일반상품|R=렌탈상품|T=여행상품" },
			{ "brandyn", "브랜드 사용", "YN" },
			{ "brandnm", "브랜드명", "T" },
			{ "brandno", "브랜드번호", "T" },
			{ "makeryn", "제조사 사용", "YN" },
			{ "makernm", "제조사명", "T" },
			{ "makerno", "제조사번호", "T" },
			{ "taxyn", "과세여부", "C:Y=과세|N=면세" },
			{ "displayyn", "전시", "YN" },
			{ "saleperiodyn", "판매기간 사용", "YN" },
			{ "saleendperiod", "판매종료일(YYYYMMDD)", "T" },
			{ "purchasemincount", "최소구매수량", "T" },
			{ "purchaselimityn", "구매제한", "YN" },
			{ "purchaselimitduration", "구매제한기간", "C:D=일|W=주|M=월" },
			{ "purchaselimitday", "구매제한 일자", "T" },
			{ "purchaselimitcount", "기간별 구매제한수량", "T" },
			{ "pricecomparisonsiteyn", "가격비교사이트 연동", "C:1=연동함|0=연동안함" },
			{ "adultlimityn", "성인상품 판매제한", "YN" },
			{ "parallelimportyn", "병행수입", "YN" },
			{ "shippolicyno", "배송정책번호", "T" },
			{ "freedelivery", "무료배송", "YN" } };

	public ShopWeMarketAdditionalInformationDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto, ShopWeMarketAdditionDto dto, String status,
			IShopProgress loading) {
		// The (Object) cast selects the private constructor. Without it, this call would resolve
		// to the public eight-argument ProductSetDialog constructor and invoke itself recursively,
		// which does not compile.
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	public ShopWeMarketAdditionalInformationDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto, ShopWeMarketAdditionDto dto, String status,
			IShopProgress loading, String shoppingID, String shopSeq) {
		// Same cast as above: with the typed opener, this constructor would call itself, so the
		// cast routes it to the private one.
		this(parentShell, (Object) opener, mstdto, dto, status, loading, shoppingID, shopSeq);
	}

	public ShopWeMarketAdditionalInformationDialog(Shell parentShell, ShopAdditionalSendDialog opener, ShopOrderMstDto mstdto, ShopWeMarketAdditionDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	public ShopWeMarketAdditionalInformationDialog(Shell parentShell, Product11stManager opener, ShopOrderMstDto mstdto, ShopWeMarketAdditionDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	/**
	 * Every public form ends here; the shorter forms pass null for shoppingID and shopSeq.
	 */
	private ShopWeMarketAdditionalInformationDialog(Shell parentShell, Object opener, ShopOrderMstDto mstdto, ShopWeMarketAdditionDto dto, String status,
			IShopProgress loading, String shoppingID, String shopSeq) {
		super(parentShell, opener, mstdto, dto, status, loading, shoppingID, shopSeq);
		// Assigned after super returns, so this title replaces whatever the parent constructor
		// left in TITLE.
		TITLE = "위메프 부가정보 관리";
	}

	@Override
	protected String shopcd() {
		// Returned as a fixed code; together with table() and dtoClass() it selects this mall's
		// rows in the inherited logic.
		return "shop0287";
	}

	@Override
	protected String table() {
		return "shopwemarketadddtl";
	}

	@Override
	protected Class<? extends ShopProductAdditionDto> dtoClass() {
		return ShopWeMarketAdditionDto.class;
	}

	@Override
	protected String[][] mallFields() {
		// Returns the shared static array itself, not a copy, so any change to it affects every
		// instance.
		return FIELDS;
	}
}
