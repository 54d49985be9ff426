/*
 * Fits SSG into the shared form of ShopTmonAdditionalInformationDialog through four hooks: fixed
 * shop code shop0411, table shopssgaddidtl, ShopSSGAdditionDto as the DTO class, and FIELDS. The
 * parent does the loading, editing and saving with these values. Each public constructor accepts
 * one opener type, casts it to Object and forwards to the private constructor. That constructor
 * passes everything to the parent and then replaces the title.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopSSGAdditionDto;

import org.eclipse.swt.widgets.Shell;

/**
 * SSG 부가정보 (additional information set of an SSG account).
 * Same form and storage as the Tmon dialog (ShopTmonAdditionalInformationDialog), with the
 * SSG fields; sets are kept in shopssgaddidtl.
 */
public class ShopSSGAdditionalDialog extends ShopTmonAdditionalInformationDialog {

	/**
	 * One row per form field as {key, label, kind}. The kind is read by the parent form; C: rows
	 * list their choices as code=label pairs joined by |.
	 */
	static final String[][] FIELDS = {
			{ "brandid", "브랜드ID", "T" },
			{ "prodmanufcntryid", "제조국ID", "T" },
			{ "itemstattypecd", "상품상태", "C:10=새상품|20=중고상품|30=리퍼상품" },
			{ "itemsellwaycd", "판매방식", "C:10=일반판매|20=예약판매" },
			{ "adultitemtypecd", "성인상품", "C:10=일반|20=성인" },
			{ "minonetordpsblqty", "1회 최소 주문수량", "T" },
			{ "maxonetordpsblqty", "1회 최대 주문수량", "T" },
			{ "max1dyordpsblqty", "1일 최대 주문수량", "T" },
			{ "giftpsblyn", "선물포장 가능", "YN" },
			{ "palimpitemyn", "병행수입", "YN" },
			{ "shppmthdcd", "배송방법", "C:10=택배|20=직접배송|30=우편" },
			{ "shppitemdivcd", "배송상품구분", "C:01=일반|02=설치" },
			{ "shpprqrmdcnt", "배송소요일수", "T" },
			{ "retexchpsblyn", "반품/교환 가능", "YN" },
			{ "whoutshppcstid", "출고지 배송비ID", "T" },
			{ "retshppcstid", "반품지 배송비ID", "T" },
			{ "whoutaddrid", "출고지 주소ID", "T" },
			{ "snbkaddrid", "반품지 주소ID", "T" },
			{ "jejushppdisabyn", "제주 배송불가", "YN" },
			{ "ismtarshppdisabyn", "도서산간 배송불가", "YN" },
			{ "invmngyn", "재고관리 사용", "YN" },
			{ "invqty", "재고수량", "T" } };

	/**
	 * Overloads without a shopping ID and set number pass null for both.
	 */
	public ShopSSGAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto, ShopSSGAdditionDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	/**
	 * Forwards the given shopping ID and set number to the parent unchanged.
	 */
	public ShopSSGAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto, ShopSSGAdditionDto dto, String status,
			IShopProgress loading, String shoppingID, String shopSeq) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, shoppingID, shopSeq);
	}

	public ShopSSGAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog opener, ShopOrderMstDto mstdto, ShopSSGAdditionDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	public ShopSSGAdditionalDialog(Shell parentShell, Product11stManager opener, ShopOrderMstDto mstdto, ShopSSGAdditionDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	/**
	 * Single entry point for all public constructors; the cast to Object in each caller selects
	 * this constructor, and the parent receives the opener untyped.
	 */
	private ShopSSGAdditionalDialog(Shell parentShell, Object opener, ShopOrderMstDto mstdto, ShopSSGAdditionDto dto, String status,
			IShopProgress loading, String shoppingID, String shopSeq) {
		super(parentShell, opener, mstdto, dto, status, loading, shoppingID, shopSeq);
		TITLE = "SSG 부가정보 관리";
	}

	/**
	 * Fixed shop code, independent of the opener or the DTO.
	 */
	@Override
	protected String shopcd() {
		return "shop0411";
	}

	@Override
	protected String table() {
		return "shopssgaddidtl";
	}

	@Override
	protected Class<? extends ShopProductAdditionDto> dtoClass() {
		return ShopSSGAdditionDto.class;
	}

	@Override
	protected String[][] mallFields() {
		return FIELDS;
	}
}
