/*
 * Adapts the shared additional-information form of ShopTmonAdditionalInformationDialog to one mall
 * through four hooks: the shop code, the storage table, the DTO class and the field list. The
 * constructor passes modify status only when a stored set is given, records the set number in
 * fixedSeq and works out the shop code once. After a save, afterSave makes the opener search its
 * list again.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProductInterParkAdditionDto;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * 인터파크 부가정보 (additional information template of an Interpark account). Opened from 부가정보 (ShopAdditionalInforMationManager): for a new set with the
 * mall row (list: 0 mall code, 1 mall name) and no set; for an existing one with the stored set
 * and its number (seq). The account is chosen in the form. Same form and storage as
 * ShopTmonAdditionalInformationDialog; sets are kept in shopinterparkaddidtl, and the opener's list is
 * searched again after a save.
 */
public class ShopInterparkAdditionalInformationDetail extends ShopTmonAdditionalInformationDialog {

	/**
	 * One row per form field as {key, label, kind}. The kind is read by the parent form; C: rows
	 * list their choices as code=label pairs joined by |.
	 */
	static final String[][] FIELDS = {
			{ "selmthdcd", "판매방식", "C:01=일반판매|02=예약판매" },
			{ "prodstatus", "상품상태", "C:01=새상품|02=중고상품|03=반품상품" },
			{ "minorselcnyn", "미성년자 구매가능", "YN" },
			{ "taxsmall", "과세구분", "C:01=과세|02=면세|03=영세" },
			{ "brandyn", "브랜드 사용", "YN" },
			{ "delvmethod", "배송방법", "T" },
			{ "delvtype", "배송유형", "T" },
			{ "delvcosttype", "배송비 유형", "C:01=무료|02=유료|03=조건부무료" },
			{ "delvcost", "기본배송비", "T" },
			{ "freedelivery", "무료배송 기준금액", "T" },
			{ "delvprepayyn", "선결제", "YN" },
			{ "delvjejucost", "제주 추가배송비", "T" },
			{ "delvislandcost", "도서산간 추가배송비", "T" },
			{ "returncd", "반품지 코드", "T" },
			{ "returnaddr", "반품지 주소", "T" },
			{ "delvretexccost", "반품/교환 배송비", "T" },
			{ "asdetail", "A/S 안내", "T" },
			{ "sellimittypcd", "구매수량 제한", "YN" },
			{ "sellimittypcnt", "최대구매수량", "T" },
			{ "costcomparisonyn", "가격비교 노출", "YN" } };

	ShopAdditionalInforMationManager manager;
	List<String> list;
	String shopcode;

	/**
	 * Keeps the opener typed as manager for afterSave, as well as handing it to the parent. The
	 * code comes from the list row when given, otherwise from the DTO's shopcd, otherwise
	 * shop0004. Example: a row [shop0004, name] gives shop0004; a null list with a DTO uses its
	 * shopcd; a null or empty result from either falls back to shop0004.
	 */
	public ShopInterparkAdditionalInformationDetail(Shell parentShell, ShopAdditionalInforMationManager opener, List<String> list, ShopProductInterParkAdditionDto dto, String seq) {
		super(parentShell, opener, null, dto, dto == null ? "" : "modify", null, null, null);
		this.manager = opener;
		this.list = list;
		this.fixedSeq = seq;
		String code = list != null && !list.isEmpty() ? list.get(0) : dto != null ? dto.getShopcd() : "";
		this.shopcode = code == null || code.isEmpty() ? "shop0004" : code;
		TITLE = "인터파크 부가정보 관리";
	}

	@Override
	protected String shopcd() {
		return shopcode;
	}

	@Override
	protected String table() {
		return "shopinterparkaddidtl";
	}

	@Override
	protected Class<? extends ShopProductAdditionDto> dtoClass() {
		return ShopProductInterParkAdditionDto.class;
	}

	@Override
	protected String[][] mallFields() {
		return FIELDS;
	}

	/**
	 * Refreshes the opener's list only while it exists and is not disposed; otherwise nothing
	 * happens.
	 */
	@Override
	protected void afterSave() {
		if (manager != null && !manager.isDisposed()) manager.getSearchShoppingManager();
	}
}
