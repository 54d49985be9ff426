package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Pattern;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that shows a saved Godomall extra-info setting (addiDto) in its widgets; init() only
 * fills widgets and never writes back to addiDto.
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener  {

	/** designer generated variables begin */

	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;

	Combo cb_prodnmout;
	Combo cb_remarkendout;

	ShopGodomallAdditionalDto addiDto;
	String status;
	private Text txt_sellerdc;
	private Text txt_dcrate;
	private Text txt_commdc;
	private Text txt_margindc;
	private Text txt_cumdc;
	private Text text_32;
	private Text text_33;
	private ShopCombo scmNo;
	private Button goodsDisplayMobileFlY;
	private Button goodsDisplayMobileFlN;
	private Button goodsSellMobileFlY;
	private Button goodsSellMobileFlN;
	private Button goodsStateN;
	private Button goodsStateU;
	private Label label_saleEndDate;
	private ShopCombo imageStorage;
	private ShopCombo detailImageData;
	private Button goodsColor_E91818;
	private Button goodsColor_F4D324;
	private Button goodsColor_F2F325;
	private Button goodsColor_191919;
	private Button goodsColor_8C8C8C;
	private Button goodsColor_97D0E8;
	private Button goodsColor_3030F8;
	private Button goodsColor_1E2C89;
	private Button goodsColor_F4AA24;
	private Button goodsColor_FFFFFF;
	private Button goodsColor_C5C5C6;
	private Button goodsColor_37B300;
	private Button goodsColor_A4DC0C;
	private ShopCombo naverImportFlag;
	private ShopCombo naverProductFlag;
	private ShopCombo naverGender;
	private ShopCombo orderDeliveryData;
	private ShopCombo detailInfoDelivery;
	private ShopCombo detailInfoAS;
	private ShopCombo detailInfoRefund;
	private ShopCombo detailInfoExchange;
	public Button btn_isCategY;
	ShopCatInfDto catDto = new ShopCatInfDto();
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	private Button goodsStateR;
	private Button goodsPermissionAll;
	private Button goodsPermissionMember;
	private Button goodsPermissionGroup;
	private Button payLimitFlN;
	private Button payLimitFlY;
	private Button btn_salePeriodN;
	private Button btn_salePeriodY;
	private Text salesEndYmd;
	private Button relationFlN;
	private Button relationFlA;
	private Button relationFlM;
	private Button optionDisplayFlD;
	private Button optionDisplayFlS;
	private Button onlyAdultFlN;
	private Button onlyAdultFlY;
	private Button imageUpdateY;
	private Button imageUpdateN;
	private Combo combo_32;
	private Text text_44;
	private Button detailImageDataN;
	private Button detailImageDataY;
	private Button stockFlY;
	private Button orderCntN;
	private Button orderCntY;
	private Text minOrderCnt;
	private Text maxOrderCnt;
	private Combo combo_35;
	private Text text_shortDescription;
	private Button imgDetailViewFlY;
	private Button imgDetailViewFlN;
	private Button naverFlY;
	private Button naverFlN;
	private Button naverAgeGroupA;
	private Button naverAgeGroupY;
	private Button naverAgeGroupC;
	private Button naverAgeGroupB;
	private Text naverAttribute;
	private Text naverTag;
	private Button detailInfoDeliveryN;
	private Button detailInfoDeliveryY;
	private Button detailInfoASN;
	private Button detailInfoASY;
	private Button detailInfoRefundN;
	private Button detailInfoRefundY;
	private Button detailInfoExchangeN;
	private Button detailInfoExchangeY;
	private Button goodsColor_8E562E;
	private Text text_goodsPriceString;
	private Text naverCategory;
	private Text naverProductId;
	private Button restockFlY;
	private Button restockFlN;
	private Button goodsColor_6F822E;
	private Button goodsColor_FDC4DA;
	private Button stockFlN;

	/** 불러온 추가정보로 화면 위젯 값을 채운다 */
	private void init() {
		// When addiDto is null, every widget keeps its initial value.
		if( addiDto != null ){
			// status must be non-null. In "copy" mode a suffix is added so the copy's title
			// differs from the source's.
			if(status.equals("copy")){ // 복사모드일때 제목에 표시
				txt_title.setText(addiDto.getTitle()+"   -복사본-");
			}else{
				txt_title.setText(addiDto.getTitle());
			}
			// 모바일 노출 여부 체크
			switch(addiDto.getGoodsDisplayMobileFl()){
			// Each switch needs a non-null flag, since switch on a null String throws
			// NullPointerException. A value outside the listed cases leaves every button in the
			// group unchanged.
			case "y":
				goodsDisplayMobileFlY.setSelection(true);
				goodsDisplayMobileFlN.setSelection(false);
				break;
			case "n":
				goodsDisplayMobileFlN.setSelection(true);
				goodsDisplayMobileFlY.setSelection(false);
				break;
			}
			// 모바일 판매 여부 체크
			switch(addiDto.getGoodsSellMobileFl()){
			case "y":
				goodsSellMobileFlY.setSelection(true);
				goodsSellMobileFlN.setSelection(false);
				break;
			case "n":
				goodsSellMobileFlN.setSelection(true);
				goodsSellMobileFlY.setSelection(false);
				break;
			}

			//상품 주문 상태체크
			switch(addiDto.getGoodsState()){
			case "n":
				goodsStateN.setSelection(true);
				goodsStateU.setSelection(false);
				goodsStateR.setSelection(false);
				break;
			case "u":
				goodsStateN.setSelection(false);
				goodsStateU.setSelection(true);
				goodsStateR.setSelection(false);
				break;
			case "r":
				goodsStateN.setSelection(false);
				goodsStateU.setSelection(false);
				goodsStateR.setSelection(true);
				break;
			}

			//상품 판매권한 체크 (전체회원, 회원, 특정회원등급)
			switch(addiDto.getGoodsPermission()){
			case "all":
				goodsPermissionAll.setSelection(true);
				goodsPermissionMember.setSelection(false);
				goodsPermissionGroup.setSelection(false);
				break;
			case "member":
				goodsPermissionAll.setSelection(false);
				goodsPermissionMember.setSelection(true);
				goodsPermissionGroup.setSelection(false);
				break;
			case "group":
				goodsPermissionAll.setSelection(false);
				goodsPermissionMember.setSelection(false);
				goodsPermissionGroup.setSelection(true);
				break;
			}

			scmNo.selectValue(addiDto.getScmNo());
			// 구매 제한 설정
			switch(addiDto.getPayLimitFl()){
			case "n":
				payLimitFlY.setSelection(false);
				payLimitFlN.setSelection(true);
				break;
			case "y":
				payLimitFlY.setSelection(true);
				payLimitFlN.setSelection(false);
				break;
			}

			// 상품컬러 선택
			String selectedGoodsColor = addiDto.getGoodsColor();
			// The separator is quoted because ^ and | are regex metacharacters. For example,
			// "E91818^|^191919" splits into "E91818" and "191919". Codes with no matching button
			// are skipped. An empty string gives one empty element, which matches nothing.
			String colorArray[] = selectedGoodsColor.split(Pattern.quote("^|^"));
			// Buttons are only ever set to true here, never cleared, so a colour already checked
			// before init() stays checked.
			for(String temp : colorArray){
				if(temp.toString().equals("8E562E") ) {
					goodsColor_8E562E.setSelection(true);
				}
				if(temp.toString().equals("E91818") ) {
					goodsColor_E91818.setSelection(true);
				}
				if(temp.toString().equals("F4AA24") ) {
					goodsColor_F4AA24.setSelection(true);
				}
				if(temp.toString().equals("F4D324") ) {
					goodsColor_F4D324.setSelection(true);
				}
				if(temp.toString().equals("F2F325") ) {
					goodsColor_F2F325.setSelection(true);
				}
				if(temp.toString().equals("6F822E") ) {
					goodsColor_6F822E.setSelection(true);
				}
				if(temp.toString().equals("191919") ) {
					goodsColor_191919.setSelection(true);
				}
				if(temp.toString().equals("1E2C89") ) {
					goodsColor_1E2C89.setSelection(true);
				}
				if(temp.toString().equals("97D0E8") ) {
					goodsColor_97D0E8.setSelection(true);
				}
				if(temp.toString().equals("3030F8") ) {
					goodsColor_3030F8.setSelection(true);
				}
				if(temp.toString().equals("FDC4DA") ) {
					goodsColor_FDC4DA.setSelection(true);
				}
				if(temp.toString().equals("FFFFFF") ) {
					goodsColor_FFFFFF.setSelection(true);
				}
				if(temp.toString().equals("C5C5C6") ) {
					goodsColor_C5C5C6.setSelection(true);
				}
				if(temp.toString().equals("8C8C8C") ) {
					goodsColor_8C8C8C.setSelection(true);
				}
				if(temp.toString().equals("37B300") ) {
					goodsColor_37B300.setSelection(true);
				}
				if(temp.toString().equals("A4DC0C") ) {
					goodsColor_A4DC0C.setSelection(true);
				}
			}

			//판매기간 사용여부
			if(addiDto.getSalesEndYmd().toString().equals("9999-12-31T23:59:59")){
				btn_salePeriodN.setSelection(true);
				btn_salePeriodY.setSelection(false);
			}else{
				btn_salePeriodN.setSelection(false);
				btn_salePeriodY.setSelection(true);
				// The date label is enabled only in this branch; the other branch leaves its
				// enabled state as it is.
				label_saleEndDate.setEnabled(true);
			}

			LocalDateTime endDate = addiDto.getSalesEndYmd();
			// Only the date part is shown. When no period is set, the text box still reads
			// "9999-12-31".
			String formatDate = endDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
			salesEndYmd.setText(formatDate);

			// 관련상품 사용여부
			switch(addiDto.getRelationFl()){
			case "n":
				relationFlN.setSelection(true);
				relationFlA.setSelection(false);
				relationFlM.setSelection(false);
				break;
			case "a":
				relationFlN.setSelection(false);
				relationFlA.setSelection(true);
				relationFlM.setSelection(false);
				break;
			case "m":
				relationFlN.setSelection(false);
				relationFlA.setSelection(false);
				relationFlM.setSelection(true);
				break;
			}

			//옵션선택방식사용여부 체크
			switch(addiDto.getOptionDisplayFl()){
			case "d":
				optionDisplayFlD.setSelection(true);
				optionDisplayFlS.setSelection(false);
				break;
			case "s":
				optionDisplayFlD.setSelection(false);
				optionDisplayFlS.setSelection(true);
				break;
			}

			//구매가격 대체문구 문자열 설정
			text_goodsPriceString.setText(String.valueOf(addiDto.getGoodsPriceString()));


			//성인인증 사용유무 체크
			switch(addiDto.getOnlyAdultFl()){
			case "n":
				onlyAdultFlY.setSelection(false);
				onlyAdultFlN.setSelection(true);
				break;
			case "y":
				onlyAdultFlY.setSelection(true);
				onlyAdultFlN.setSelection(false);
				break;
			}

			//이미지 업데이트 사용여부
			if(addiDto.getImageUpdate().equals("n")){
				imageUpdateN.setSelection(true);
				imageUpdateY.setSelection(false);
			}else{
				imageUpdateN.setSelection(false);
				imageUpdateY.setSelection(true);
			}

			//이미지 저장소 설정
			imageStorage.selectValue(addiDto.getImageStorage());

			// 상세이미지 선택값 표시
			text_44.setText(combo_32.getText());

			//상세이미지 사용유무 선택
			switch(addiDto.getDetailImageData()){
			case "n":
				detailImageDataY.setSelection(false);
				detailImageDataN.setSelection(true);
				break;
			case "y":
				detailImageDataY.setSelection(true);
				detailImageDataN.setSelection(false);
				break;
			}


			//상품 재고관리 선택
			switch(addiDto.getStockFl()){
			case "n":
				stockFlY.setSelection(false);
				stockFlN.setSelection(true);
				break;
			case "y":
				stockFlY.setSelection(true);
				stockFlN.setSelection(false);
				break;
			}

			//최소/최대 주문수량 설정
			if(addiDto.getMinOrderCnt() == 0){
				orderCntN.setSelection(true);
				orderCntY.setSelection(false);
			}else{
				orderCntN.setSelection(false);
				orderCntY.setSelection(true);
				minOrderCnt.setText(String.valueOf(addiDto.getMinOrderCnt()));
				maxOrderCnt.setText(String.valueOf(addiDto.getMaxOrderCnt()));
			}

			//재입고 알림 사용여부
			switch(addiDto.getRestockFl()){
			case "n":
				restockFlY.setSelection(false);
				restockFlN.setSelection(true);
				break;
			case "y":
				restockFlY.setSelection(true);
				restockFlN.setSelection(false);
				break;
			}

			//짧은설명 사용 선택
			if(addiDto.getShortDescription().equals("")){
				// Index 1 is "not used" and index 0 is "used", so the combo item order must stay
				// as it is.
				combo_35.select(1); //사용안함으로 선택
			}else{
				combo_35.select(0); //사용함으로 설정
			}

			//짧은설명 문구작성
			text_shortDescription.setText(String.valueOf(addiDto.getShortDescription())) ;

			//이미지 상세보기 사용여부 선택
			switch(addiDto.getImgDetailViewFl()){
			case "n":
				imgDetailViewFlY.setSelection(false);
				imgDetailViewFlN.setSelection(true);
				break;
			case "y":
				imgDetailViewFlY.setSelection(true);
				imgDetailViewFlN.setSelection(false);
				break;
			}

			//네이버 상품노출 여부 선택
			switch(addiDto.getNaverFl()){
			case "n":
				naverFlY.setSelection(false);
				naverFlN.setSelection(true);
				break;
			case "y":
				naverFlY.setSelection(true);
				naverFlN.setSelection(false);
				break;
			}

			//네이버전용 수입 구분 선택
			naverImportFlag.selectValue(addiDto.getNaverImportFlag());

			//네이버전용 연령그룹 선택
			switch(addiDto.getNaverAgeGroup()){
			case "a":
				naverAgeGroupA.setSelection(true);
				naverAgeGroupY.setSelection(false);
				naverAgeGroupC.setSelection(false);
				naverAgeGroupB.setSelection(false);
				break;
			case "y":
				naverAgeGroupA.setSelection(false);
				naverAgeGroupY.setSelection(true);
				naverAgeGroupC.setSelection(false);
				naverAgeGroupB.setSelection(false);
				break;
			case "c":
				naverAgeGroupA.setSelection(false);
				naverAgeGroupY.setSelection(false);
				naverAgeGroupC.setSelection(true);
				naverAgeGroupB.setSelection(false);
				break;
			case "b":
				naverAgeGroupA.setSelection(false);
				naverAgeGroupY.setSelection(false);
				naverAgeGroupC.setSelection(false);
				naverAgeGroupB.setSelection(true);
				break;
			}

			//네이버전용 상품 구분 선택
			naverProductFlag.selectValue(addiDto.getNaverProductFlag());

			//네이버전용 성별 선택
			naverGender.selectValue(addiDto.getNaverGender());

			//네이버전용 속성 값
			naverAttribute.setText(String.valueOf(addiDto.getNaverAttribute()));

			//네이버전용 태그
			naverTag.setText(String.valueOf(addiDto.getNaverTag()));

			//네이버전용 카테고리
			naverCategory.setText(String.valueOf(addiDto.getNaverCategory()));

			//네이버전용 상품ID
			naverProductId.setText(String.valueOf(addiDto.getNaverProductId()));

			//주문배송정책 선택
			orderDeliveryData.selectValue(addiDto.getMethod());


			//상품정보 배송정보 선택
			if(addiDto.getDetailInfoDelivery().equals("0")) {
				detailInfoDeliveryN.setSelection(true);
				detailInfoDeliveryY.setSelection(false);
			}else {
				detailInfoDeliveryN.setSelection(false);
				detailInfoDeliveryY.setSelection(true);
				String deliveryCd = addiDto.getDetailInfoDelivery();
				// "0" means the item is not used. Any other value is a code whose last 4
				// characters pick the combo entry; for example, "ab0012" selects "0012". A value
				// shorter than 4 characters throws StringIndexOutOfBoundsException.
				detailInfoDelivery.selectValue(deliveryCd.substring(deliveryCd.length()-4, deliveryCd.length()));
			}


			//상품정보 AS정보 선택
			if(addiDto.getDetailInfoAS().equals("0")) {
				detailInfoASN.setSelection(true);
				detailInfoASY.setSelection(false);
			}else {
				detailInfoASN.setSelection(false);
				detailInfoASY.setSelection(true);
				String asCd = addiDto.getDetailInfoAS();
				detailInfoAS.selectValue(asCd.substring(asCd.length()-4, asCd.length()));
			}

			//상품정보 환불정보 선택
			if(addiDto.getDetailInfoRefund().equals("0")) {
				detailInfoRefundN.setSelection(true);
				detailInfoRefundY.setSelection(false);
			}else {
				detailInfoRefundN.setSelection(false);
				detailInfoRefundY.setSelection(true);
				String refundCd = addiDto.getDetailInfoRefund();
				detailInfoRefund.selectValue(refundCd.substring(refundCd.length()-4, refundCd.length()));
			}

			//상품정보 교환정보 선택
			if(addiDto.getDetailInfoExchange().equals("0")) {
				detailInfoExchangeN.setSelection(true);
				detailInfoExchangeY.setSelection(false);
			}else {
				detailInfoExchangeN.setSelection(false);
				detailInfoExchangeY.setSelection(true);
				String exchangeCd = addiDto.getDetailInfoExchange();
				detailInfoExchange.selectValue(exchangeCd.substring(exchangeCd.length()-4, exchangeCd.length()));
			}


			//카테고리 선택값 표시 Start
			switch(addiDto.getIsCategory()){
			// Only "0" and "1" are recognised; any other value leaves the category check box as it
			// is.
			case "0" :
				btn_isCategY.setSelection(false);
				break;
			case "1" :
				btn_isCategY.setSelection(true);
				break;
			}

			txt_categNo.setText(addiDto.getShopcatno());
			txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());

			// catDto keeps the loaded category codes in the field, so they survive after init()
			// returns.
			catDto.setShoplagcatcd(addiDto.getLagcatcd());
			catDto.setShopmidcatcd(addiDto.getMidcatcd());
			catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
			catDto.setShopdetcatcd(addiDto.getDetcatcd());
			catDto.setShopcatno(addiDto.getShopcatno());
			catDto.setShopcatsitenm(addiDto.getShopcatsitenm());

			//카테고리 선택값 표시 End

			//상품명/상세설명 앞뒤 문구 설정
			cb_prodnmout.select(Integer.parseInt(addiDto.getPdPrtWay()));
			txt_prodnmstart.setText(String.valueOf(addiDto.getPdNmAddFrtTxt()));
			txt_prodnmend.setText(String.valueOf(addiDto.getPdNmAddBackTxt()));
			txt_remarkstart.setText(String.valueOf(addiDto.getPdDtlFrtDec()));
			txt_remarkend.setText(String.valueOf(addiDto.getPdDtlBackDec()));
			cb_remarkendout.select(Integer.parseInt(addiDto.getPdDtlBackDecPrtLoc()));
			// These copy the text of the combo entries selected just above, so they must run after
			// both select() calls.
			text_32.setText(cb_prodnmout.getText());
			text_33.setText(cb_remarkendout.getText());

			// This flag is "Y" in upper case, unlike the lower-case flags above. The "Y" branch
			// does not re-enable the fields.
			if(addiDto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH());
			}else {
				btn_changesize.setSelection(false);
				// The fields are disabled here, but the size values are still written into them
				// further down.
				txt_changesizex.setEnabled(false);
				txt_changesizey.setEnabled(false);
				txt_changesizew.setEnabled(false);
				txt_changesizeh.setEnabled(false);
			}


			// If this flag is not "Y", the check box keeps whatever state it already had.
			if(addiDto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
				txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
			}

			if(addiDto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
			}

			if(addiDto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());
			}

			if(addiDto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(addiDto.getAddOptionL());
			}

			if(addiDto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(addiDto.getAddOptionR());
			}
			// Discount and margin values are shown as their String.valueOf() text, for example
			// 10.0 for a double 10.
			txt_sellerdc.setText(String.valueOf(addiDto.getSellerdc()));
			txt_dcrate.setText(String.valueOf(addiDto.getDc()));
			txt_cumdc.setText(String.valueOf(addiDto.getFlatDc()));
			txt_margindc.setText(String.valueOf(addiDto.getMargin()));
			txt_commdc.setText(String.valueOf(addiDto.getCommission()));

			// These values go to setText() without String.valueOf(), so they must be non-null,
			// because SWT Text rejects null. The L/R texts below are written whether their check
			// box is on or not.
			txt_changesizex.setText(addiDto.getChangeSizeX());
			txt_changesizey.setText(addiDto.getChangeSizeY());
			txt_changesizew.setText(addiDto.getChangeSizeW());
			txt_changesizeh.setText(addiDto.getChangeSizeH());
			txt_detailkeywordL.setText(String.valueOf(addiDto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(addiDto.getDetailKeywordR()));
			txt_detailproductcodeL.setText(String.valueOf(addiDto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(addiDto.getDetailProductCodeR()));
			txt_detailproductnameL.setText(String.valueOf(addiDto.getDetailProdcutNameL()));
			txt_detailproductnameR.setText(String.valueOf(addiDto.getDetailProdcutNameR()));

			txt_addoptionl.setText(addiDto.getAddOptionL());
			txt_addoptionr.setText(addiDto.getAddOptionR());


			//카테고리 선택값 표시 Start
			switch(addiDto.getIsCategory()){
			// This block sets the same category values as the block above, so running it a second
			// time gives the same result.
			case "0" :
				btn_isCategY.setSelection(false);
				break;
			case "1" :
				btn_isCategY.setSelection(true);
				break;
			}
			txt_categNo.setText(addiDto.getShopcatno());
			txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
			catDto.setShoplagcatcd(addiDto.getLagcatcd());
			catDto.setShopmidcatcd(addiDto.getMidcatcd());
			catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
			catDto.setShopdetcatcd(addiDto.getDetcatcd());
			catDto.setShopcatno(addiDto.getShopcatno());
			catDto.setShopcatsitenm(addiDto.getShopcatsitenm());
			//카테고리 선택값 표시 End
		}
	}





}
