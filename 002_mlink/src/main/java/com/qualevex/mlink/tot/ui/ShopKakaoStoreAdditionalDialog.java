/*
 * Binds the shared form of ShopTmonAdditionalInformationDialog to one mall: the hooks return shop
 * code shop0273, table shopaddrkakaodtl, ShopKakaoStoreAdditionalDto and FIELDS, and the parent
 * does all loading, editing and saving with them. The public constructors differ only in the
 * opener type they accept and in whether a shopping ID and set number are given. Each casts the
 * opener to Object and forwards to the private constructor, which passes everything to the parent
 * and then replaces the title.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopKakaoStoreAdditionalDto;

import org.eclipse.swt.widgets.Shell;

/**
 * 카카오 스토어 부가정보 (additional information set of a Kakao store account).
 * Same form and storage as the Tmon dialog (ShopTmonAdditionalInformationDialog), with the
 * 카카오 스토어 fields; sets are kept in shopaddrkakaodtl.
 */
public class ShopKakaoStoreAdditionalDialog extends ShopTmonAdditionalInformationDialog {

	/**
	 * One row per form field as {key, label, kind}. The kind is read by the parent form; C: rows
	 * list their choices as code=label pairs joined by |. Keys are used exactly as written, mixed
	 * case included.
	 */
	static final String[][] FIELDS = {
			{ "tax", "과세상품", "C:Y=과세|N=면세" },
			{ "prodcondition", "상품상태", "C:NEW=새상품|USED=중고상품|REFURB=리퍼상품|LESS=부분판매상품|CS=C급상품|AS=AS상품" },
			{ "model", "모델명", "T" },
			{ "brand", "브랜드", "T" },
			{ "manufacturer", "제조사", "T" },
			{ "origin", "원산지(기타)", "T" },
			{ "minpurchaseqty", "최소 구매수량", "T" },
			{ "maxpurchaseqty", "최대 구매수량", "T" },
			{ "maxpurchaseofbuyer", "구매자별 구매제한", "C:N=제한없음|Y=제한함" },
			{ "displaystatus", "활성화", "C:ALLOW=활성화|BLIND=비활성화" },
			{ "talkdisplay", "카카오톡 스토어 노출", "C:ALLOW=노출|BLIND=비노출" },
			{ "delivery", "배송정보 포함", "C:Y=포함|N=없음" },
			{ "deliveryfeetype", "배송비 부과방법", "C:FREE=무료|PAID=유료|CONDITIONAL_FREE=조건부무료" },
			{ "basefee", "기본배송비", "T" },
			{ "freedelivery", "무료배송 기준금액", "T" },
			{ "deliverypaymenttype", "배송비 결제방식", "C:PREPAID=선결제|COLLECT=착불|COLLECT_OR_PREPAID=선결제 또는 착불" },
			{ "shippingaddrid", "출고지ID", "T" },
			{ "returnaddrid", "반품지ID", "T" },
			{ "returndeliveryfee", "반품배송비", "T" },
			{ "exchangedeliveryfee", "교환배송비", "T" },
			{ "jejuDeliveryFee", "제주 추가배송비", "T" },
			{ "mountDeliveryFee", "도서산간 추가배송비", "T" },
			{ "asphonenumber", "A/S 전화번호", "T" },
			{ "asguidewords", "A/S 안내", "T" } };

	/**
	 * Overloads that take no shopping ID or set number pass null for both.
	 */
	public ShopKakaoStoreAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto, ShopKakaoStoreAdditionalDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	/**
	 * Forwards the given shopping ID and set number to the parent unchanged.
	 */
	public ShopKakaoStoreAdditionalDialog(Shell parentShell, ProductSetDialog opener, ShopOrderMstDto mstdto, ShopKakaoStoreAdditionalDto dto, String status,
			IShopProgress loading, String shoppingID, String shopSeq) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, shoppingID, shopSeq);
	}

	public ShopKakaoStoreAdditionalDialog(Shell parentShell, ShopAdditionalSendDialog opener, ShopOrderMstDto mstdto, ShopKakaoStoreAdditionalDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	public ShopKakaoStoreAdditionalDialog(Shell parentShell, Product11stManager opener, ShopOrderMstDto mstdto, ShopKakaoStoreAdditionalDto dto, String status,
			IShopProgress loading) {
		this(parentShell, (Object) opener, mstdto, dto, status, loading, null, null);
	}

	/**
	 * Casting the opener to Object lets every public overload reach this one constructor; the
	 * parent receives the opener untyped.
	 */
	private ShopKakaoStoreAdditionalDialog(Shell parentShell, Object opener, ShopOrderMstDto mstdto, ShopKakaoStoreAdditionalDto dto, String status,
			IShopProgress loading, String shoppingID, String shopSeq) {
		super(parentShell, opener, mstdto, dto, status, loading, shoppingID, shopSeq);
		TITLE = "카카오스토어 부가정보 관리";
	}

	/**
	 * Fixed shop code; unlike the Interpark form, it does not depend on the opener's row.
	 */
	@Override
	protected String shopcd() {
		return "shop0273";
	}

	@Override
	protected String table() {
		return "shopaddrkakaodtl";
	}

	@Override
	protected Class<? extends ShopProductAdditionDto> dtoClass() {
		return ShopKakaoStoreAdditionalDto.class;
	}

	@Override
	protected String[][] mallFields() {
		return FIELDS;
	}
}
