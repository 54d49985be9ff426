/*
 * Configures the shared additional-information form of ShopTmonAdditionalInformationDialog for one
 * mall through overrides. The mall code is shopcode, the storage table is shop11staddidtl, the DTO
 * type is ShopProduct11stAdditionDto and the mall-specific inputs are FIELDS. After a save,
 * afterSave asks the opening manager to search again.
 */
package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.dao.ShopProductAdditionDto;
import com.qualevex.mlink.shop.dao.ShopProduct11stAdditionDto;

import java.util.List;

import org.eclipse.swt.widgets.Shell;

/**
 * 11번가 부가정보 (additional information template of an 11st account). Opened from 부가정보 (ShopAdditionalInforMationManager): for a new set with the
 * mall row (list: 0 mall code, 1 mall name) and no set; for an existing one with the stored set
 * and its number (seq). The account is chosen in the form. Same form and storage as
 * ShopTmonAdditionalInformationDialog; sets are kept in shop11staddidtl, and the opener's list is
 * searched again after a save.
 */
public class ShopAdditionalInformationDetail extends ShopTmonAdditionalInformationDialog {

	/**
	 * Each row is the column name, its label and an input spec. A spec is "C:" followed by
	 * code=label pairs split by "|", "YN", or "T"; the parent form decides how each spec is shown.
	 */
	static final String[][] FIELDS = {
			{ "selmthdcd", "판매방식", "C:01=고정가판매|04=예약판매|05=중고판매" },
			{ "prdstatcd", "상품상태", "C:01=새상품|02=중고상품|03=재고상품|10=주문제작|11=리퍼상품" },
			{ "minorselcnyn", "미성년자 구매가능", "YN" },
			{ "brand", "브랜드", "T" },
			{ "modelnm", "모델명", "T" },
			{ "maker", "제조사", "T" },
			{ "dlvwycd", "배송방법", "C:01=택배|02=우편|03=직접전달|04=퀵서비스|05=배송필요없음" },
			{ "dlvcstinstbasicd", "배송비 종류", "C:01=무료|02=고정배송비|03=상품조건부무료|04=수량별차등" },
			{ "dlvcst1", "기본배송비", "T" },
			{ "prdfrdlvbasiamt", "무료배송 기준금액", "T" },
			{ "dlvcstpaytypcd", "배송비 결제방식", "C:01=선결제가능|02=선결제불가(착불)|03=선결제필수" },
			{ "jejudlvcst", "제주 추가배송비", "T" },
			{ "islanddlvcst", "도서산간 추가배송비", "T" },
			{ "rtngddlvcst", "반품배송비", "T" },
			{ "exchdlvcst", "교환배송비", "T" },
			{ "addrseqout", "출고지 주소번호", "T" },
			{ "addrseqin", "반품/교환지 주소번호", "T" },
			{ "asdetail", "A/S 안내", "T" },
			{ "rtngexchdetail", "반품/교환 안내", "T" },
			{ "sellimittypcd", "최대구매수량 제한", "C:00=제한안함|01=1회제한|02=기간제한" },
			{ "sellimitqty", "최대구매수량", "T" },
			{ "selminlimitqty", "최소구매수량", "T" },
			{ "prccmpexpyn", "가격비교 노출", "YN" },
			{ "reviewdispyn", "리뷰 노출", "YN" } };

	ShopAdditionalInforMationManager manager;
	List<String> list;
	String shopcode;

	public ShopAdditionalInformationDetail(Shell parentShell, ShopAdditionalInforMationManager opener, List<String> list, ShopProduct11stAdditionDto dto, String seq) {
		// Passing "modify" only when a DTO exists makes the parent treat a null DTO as a new set.
		// fixedSeq is set afterwards, so anything the parent constructor does cannot see the seq.
		super(parentShell, opener, null, dto, dto == null ? "" : "modify", null, null, null);
		this.manager = opener;
		this.list = list;
		this.fixedSeq = seq;
		// The mall code is taken from list index 0, then from the DTO, and falls back to
		// "shop0003" when both are null or empty. For example, a null list with a DTO whose shopcd
		// is "" gives "shop0003".
		String code = list != null && !list.isEmpty() ? list.get(0) : dto != null ? dto.getShopcd() : "";
		this.shopcode = code == null || code.isEmpty() ? "shop0003" : code;
		TITLE = "11번가 부가정보 관리";
	}

	@Override
	protected String shopcd() {
		return shopcode;
	}

	@Override
	protected String table() {
		return "shop11staddidtl";
	}

	@Override
	protected Class<? extends ShopProductAdditionDto> dtoClass() {
		return ShopProduct11stAdditionDto.class;
	}

	@Override
	protected String[][] mallFields() {
		return FIELDS;
	}

	@Override
	protected void afterSave() {
		// The manager is skipped when it is null or already disposed, so a save after the manager
		// window has closed does not touch disposed widgets.
		if (manager != null && !manager.isDisposed()) manager.getSearchShoppingManager();
	}
}
