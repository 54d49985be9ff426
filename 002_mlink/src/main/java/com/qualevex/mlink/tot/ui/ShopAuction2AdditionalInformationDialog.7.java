package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.shopAuctionAdditionDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog edits one Auction 2.0 additional-info record. okPressed validates the inputs, builds
 * a shopAuctionAdditionDto, and then inserts or updates the record depending on adto and status.
 */
public class ShopAuction2AdditionalInformationDialog extends CommandDialog implements IShopListener{

	String TITLE = "옥션2.0 부가정보 관리";
	
	private ShopOrderMstDto mstdto;
	
	/**
	 * The values compared in okPressed are "modify" and "copy".
	 */
	String status;
	
	private String shoppingId;
	private String shopSeq;
	
	public  Button btn_isCategY;
	
//	카테고리
	private Text txt_title;
	private Button btnCheckButton;
	
//	청소년 구매 제한
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;
	
//	복수원산지
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	
//	모델명 사용유무
	private Button btnModelNameN;
	
//	브랜드
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand2_1;
	
//	판매기간
	private Button btnSaleperiodN;
	private Button btnSaleperiodY;
	
//	판매자 복수구매 할인
	private Button btnSellerDiscountY;		// <-- 판매자 복수구매 할인 여부
	private Button btnSellerDiscount1_1;	// 판매자 복수구매 할인 (%)
	private Button btnSellerDiscount1_2;	// 판매자 복수구매 할인 (원)
	private Text txt_sellerDiscount2;		// 판매자 복수구매 %값 입력
	private Button btnCheckButton_6;		// 특정기간 체크
	private Text txt_sellerDiscount3_1;	// 시작날짜
	private Text txt_sellerDiscount3_2;	// 종료날짜
	
//	판매가 - 포털탭영역
	private Button btnPortalPriceY;
	private Button btnPortalPriceN;
	
	private Button btnPriceComparisonY;
	private Button btnPriceComparisonN;

	private Button btnSiteDiscountY;
	private Button btnSiteDiscountN;
	
		
//	판매자 특별할인
	private Button btnSpecialDiscountN;
	private Button btnSpecialDiscountY;
	private Text txt_specialDiscount1_1; // 특정기간 시작날짜
	private Text txt_specialDiscount1_2; // 특정기간 종료날짜
	private Button btnSpecialDiscount2;  // 우수회원 할인 예, 아니요
	private Text btnSpecialDiscount3;    // 우수회원 할인 (%)
	private Button btnSpecialDiscount4;  // 복수구매 할인 예, 아니요
	private Text txt_specialDiscount6;   // 복수구매 할인값 ( 원, %)
		
//	판매자지급 스마일캐시
	private Button btnSmileCashN;
	private Button btnSmileCashY;
	private Text txt_smileCash1;
	
//	기부하기 쎈스타일
	private Button btnDonationN;
	private Button btnDonationY;
	private Text txt_donation1_1;
	private Text txt_donation1_2;
	private Text txt_donation2;
	
//	상세페이지 이미지 활용
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	
//	배송방법및 배송비 옥션2.0 부가정보설정
	private Text txt_shipmentPolicy;
	private Combo cb_outAddress;
	private Button btnDeliveryMethod1;
	private Button btnDeliveryMethod2;
	private Combo cb_deliveryMethod;
	private Button btnAddDeliveryP;
	private Button btnAddDeliveryQ;
	private Button btnAddDelivery1_1;
	private Button btnAddDelivery1_2;
	private Text txt_addDelivery2;
	private Text txt_addDelivery3;
	private Text txt_addDelivery4;
	private Text txt_deliveryFeeSelect1;
	private Text txt_retExcheDeliFee;
	private Button btnBundledShippingY;	
	private Button btnBundledShippingN;
	private Button btnBundledShippingFree;
	private Button btnBundledShippingPay;
	private Text txt_bundledShippingPay;
	
//	수거신청
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;

//	사은품여부
	private Button btnTitleY;
	private Button btnTitleN;
	private Text txt_otherSpecialNote;
	
//	상품명 조합 설정
	private Text txt_prodNmAddBack;// 추가문구(뒤)
	private Text txt_prodNmAddFront;// 추가문구(앞)
	
//	상품상세정보 조합 설정 
	private Text txt_prodDetailBack;// 추가문구(뒤)
	private Text txt_prodDetailFront;// 추가문구(앞)
	
//	판매기간
	private ShopCombo scb_saleperiod;	
	
//	최대구매 수량제한 설정
	private Button btn_maximumbuy1;
	private Button btn_maximumbuy2;
	private Button btn_maximumbuy3;
	private Button btn_maximumbuy4;
	private Text txt_maximumvalue1;
	private Text txt_maximumbuyvalue2;
	private Text txt_maximumbuyvalue3;
	private Text txt_maximumbuyvalue4;
	
//	판매자 특별 할인 - 원, % 수정
	private ShopCombo scb_specialDiscount5;	// 원 % 콤보박스
	
//	추가이미지 갯수
	private ShopCombo scb_addImage1;
	
//	발송정책
	private ShopCombo scb_shipPolicy;
	
//	출하지
	private ShopCombo scb_outAddress;
	
//	배송방법
	private ShopCombo scb_deliveryMethod;
	
//	배송비템플릿
	private Combo cb_deliveryFeeSelect1;
	private ShopCombo scb_deliveryFeeSelect1;
	
//	반품지
	private ShopCombo scb_returnAddr;
	
//	상품명 설정
	private ShopCombo scb_prodNmOutput;
	
//	상품상세정보
	private ShopCombo scb_prodDetailOutput;
	
	

	private shopAuctionAdditionDto adto;
	
//	판매탭영역 할인/마진/수수료
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;
	
//	사전예약 비활성화
	private Button btnCheckButton_11;
	private Text text_3;
	
//	브랜드명
	private Text text_4;
	
//	무료배송
	private Button btnCheckButton_1;
	private Text txt_expprc;
	
//	이미지 사이즈 변경
	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	
//	상세정보 키워드/상품코드/상품명 HTML
	private Button btn_detailkeyword;
	private Text txt_detailkeywordL;
	private Text txt_detailkeywordR;
	private Button btn_detailproductcode;
	private Text txt_detailproductcodeL;
	private Text txt_detailproductcodeR;
	private Button btn_detailproductname;
	private Text txt_detailproductnameL;
	private Text txt_detailproductnameR;
	
//	추가옵션
	private Text txt_addoptionl;
	private Text txt_addoptionr;
	private Button btn_changesize;
	private Button btn_addoptionl;
	private Button btn_addoptionr;
	
//	이미지 1:1
	private Button btn_imgOneOnOne;
	
	@Override
	protected void okPressed() {
		try {
			// Each check shows a message and returns before anything is built. The first failing
			// check wins, and the dialog stays open.
			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
				txt_title.setFocus();
				return;			
			}
			
			// An empty shop category number means the category has not been confirmed with the
			// save button yet. This check only applies when the category option is on.
			if (btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력 후 [저장] 버튼으로 확인 해주세요.");
				btn_isCategY.setFocus();
				return;			
			}
			
			if (btn_changesize.getSelection() && 
					(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || 
						txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
				txt_changesizex.setFocus();
				return;			
			}
			
			if (btn_detailkeyword.getSelection() && 
					(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailkeywordL.setFocus();
				return;			
			}
			
			if (btn_detailproductcode.getSelection() && 
					(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductcodeL.setFocus();
				return;			
			}

			if (btn_detailproductname.getSelection() && 
					(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) ) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductnameL.setFocus();
				return;			
			}
			
			// A courier is required only for delivery method 1. Focus goes to the plain combo,
			// while the value is read through the ShopCombo.
			if (btnDeliveryMethod1.getSelection() && scb_deliveryMethod.getSelectionValue().trim().length() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				cb_deliveryMethod.setFocus();
				return;			
			}
			
			if (txt_retExcheDeliFee.getText().trim().length() == 0 ) {
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환배송비를 입력하여 주시기 바랍니다.");
				txt_retExcheDeliFee.setFocus();
				return;			
			}
			

			if (scb_shipPolicy.getSelectionValue().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
				txt_shipmentPolicy.setFocus();
				return;
			}
			
			if(scb_outAddress.getSelectionValue().trim().length() == 0  ){
				MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
				cb_outAddress.setFocus();
				return;			
			}
			
			// A fee template is required only when bundled shipping is "Y".
			if(btnBundledShippingY.getSelection() && scb_deliveryFeeSelect1.getSelectionValue().trim().length() == 0 ){
				MessageDialog.openInformation(getShell(), TITLE, "배송비 템플릿을 선택하여 주시기 바랍니다.");
				cb_deliveryFeeSelect1.setFocus();
				return;			
			}
			
			// Only the first missing special-discount value is reported. The period comes first,
			// then the member discount, then the multi-buy discount.
			if(btnSpecialDiscountY.getSelection()) {
				if(txt_specialDiscount1_1.getText().length() == 0 || txt_specialDiscount1_2.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "특별할인 기간을 선택해주세요.");
					return;
				}
				else if(btnSpecialDiscount2.getSelection() && btnSpecialDiscount3.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 우수회원 구매 할인 값을 확인 부탁드립니다");
					return;
				}
				else if(btnSpecialDiscount4.getSelection() && txt_specialDiscount6.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "특별할인 - 복수구매 할인 값을 확인 부탁드립니다");
					return;
				}
			}
			if(btnSmileCashY.getSelection() && txt_smileCash1.getText().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "판매자 지급 스마일 캐시 값을 확인 부탁드립니다.");
				return;
			}
			
			// The per-item fee inputs are only checked when bundled shipping is off and the
			// additional-delivery option is on. The condition mode needs both the fee and the
			// condition amount.
			if(btnBundledShippingN.getSelection() && btnUseAdditionalDelivery.getSelection()) {
				if(btnBundledShippingPay.getSelection()) {
					// 개별 배송비 설정
					if(txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), TITLE, "개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
				}
				else if(btnBundledShippingFreeWithCondition.getSelection()) {
					// 개별 배송비 설정
					if(txt_bundledShippingPay.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), TITLE, "개별 배송비 금액을 입력해주세요.");
						txt_bundledShippingPay.setFocus();
						return;
					}
					if(txt_condition.getText().length() == 0) {
						MessageDialog.openInformation(getShell(), TITLE, "무료 배송 조건 금액을 입력해주세요.");
						txt_condition.setFocus();
						return;
					}
				}
			}
			
			
			
			shopAuctionAdditionDto dto = new shopAuctionAdditionDto();

			dto.setTitle(txt_title.getText());
			dto.setIsCategory(btn_isCategY.getSelection() == true ? "1" : "0");
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() == true ? "Y" : "N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() == true ? "Y" : "N");
			
			// Brand is "N" only when its radio is selected. Every other state stores "Y".
			dto.setBrand(btnBrandN.getSelection() ? "N" : "Y");
			
//			브랜드 입력여부
			dto.setBrand1(btnBrand1_1.getSelection() ? 
					"1"
					:
					"2");
			
//			셀렉션 이용여부
			dto.setBrand2(btnBrand2_1.getSelection() ? 
					"1"
					:
					"2"
				);
			
//			브랜드명 입력 ( brand 정보  )
			dto.setBrand3(text_4.getText());
			
//			판매기간
			dto.setSaleperiodyn(btnSaleperiodN.getSelection() ? 
					"N"
					:
						(btnSaleperiodY.getSelection() ? "Y" : "")
				);
			// Any saleperiodyn other than "Y" stores "120", including the empty string when
			// neither radio is selected.
			if(dto.getSaleperiodyn().equals("Y")) dto.setSaleperiod(scb_saleperiod.getSelectionValue());
			else dto.setSaleperiod("120");
			
			
//			판매자 복수구매 할인
			dto.setSellerdiscount(btnSellerDiscountY.getSelection() ? 
					"Y"
					:
					"N");
			
			// Discount details are stored only when the discount is "Y". The period dates are
			// stored only when the specific-period box is checked as well.
			if(dto.getSellerdiscount().equals("Y")){
//				판매자 복수구매 할인 입력값
				dto.setSellerdiscount1(
						btnSellerDiscount1_1.getSelection() ? "1" : 
							(btnSellerDiscount1_2.getSelection() ? "2" : "")
					);
				
//				판매자 복수구매 할인 %값 입력
				dto.setSellerdiscount2(txt_sellerDiscount2.getText());
				
//				특정기간 체크박스
				if(btnCheckButton_6.getSelection()) {
					dto.setSellerstartdate(txt_sellerDiscount3_1.getText());	// <--옥션2.0 부가정보 판매자복수구매할인 기간 시작날짜
					dto.setSellerendtdate(txt_sellerDiscount3_2.getText());	// <--옥션2.0 부가정보 판매자복수구매할인 기간 끝날짜
				}
			}
			
//			최대구매 수량제한
			dto.setMaximumbuy(
					( btn_maximumbuy1.getSelection() ) ? "01" :
						( btn_maximumbuy2.getSelection() ? "02" : 
							( btn_maximumbuy3.getSelection() ? "03" : 
								( btn_maximumbuy4.getSelection() ? "04" : ""))));
				
			
			// The maximum-buy code decides which values are stored. "01" stores none, "02" stores
			// value1, "03" stores value2 and value3, and "04" stores value4. An empty code matches
			// no case, so nothing is set.
			switch(dto.getMaximumbuy()) {
				case "01" :
					break;
				case "02" :
					dto.setMaximumbuyvalue1(txt_maximumvalue1.getText());
					break;
				case "03" :
					dto.setMaximumbuyvalue2(txt_maximumbuyvalue2.getText());
					dto.setMaximumbuyvalue3(txt_maximumbuyvalue3.getText());
					break;
				case "04" :
					dto.setMaximumbuyvalue4(txt_maximumbuyvalue4.getText());
					break;
			}
			
			dto.setModelname(btnModelNameN.getSelection() ? "N" : "Y");
			
			dto.setPluralorigin(
					btnPluralOrigin1.getSelection() ? "Y" :
						(btnPluralOrigin2.getSelection() ? "N" : "")
				);
			
			
			dto.setImageresize(
					btnImageResizeN.getSelection() ? "N" : 
						(btnImageResizeY.getSelection() ? "Y" : "")
				);
			
			
			if(btnImageResizeY.getSelection()) {
//				이미지 활용
				dto.setImageresize1(scb_addImage1.getSelectionValue());
			}
			
//			사전예약 비활성화
			dto.setPreordersale(btnCheckButton_11.getSelection() ? "true" : "false");
			dto.setPreordersalevalue1(text_3.getText());// 사전예약 비활성화 날짜
			
			
//			청소년 구매 제한
			dto.setYouthbuy( btnYouthBuyY.getSelection() ? "Y" :
						(btnYouthBuyN.getSelection() ? "N" : "")
				);
			
//			옥션 2.0 부가 정보 포탈탭영역
			dto.setPortalprice(
					btnPortalPriceY.getSelection() ? "True" :
						( btnPortalPriceN.getSelection() ? "False" : "")
				);
	
			dto.setPricecomparison(
				btnPriceComparisonY.getSelection() ? "True" :
					( btnPriceComparisonN.getSelection() ? "False" : "")
			);
			
			dto.setSitediscount(
				btnSiteDiscountY.getSelection() ? "True" :
					( btnSiteDiscountN.getSelection() ? "False" : "")
			);
			
			// The literal text is stored as the ISBN when the box is checked. Otherwise an empty
			// string is stored.
			dto.setIsbn(btnCheckButton.getSelection() ? "ISBN코드없음" : "" );
			
			// Special discount uses "1" for yes and "2" for no, unlike the Y/N fields. The period
			// dates below are stored whatever is selected.
			dto.setSpecialdiscount(
				btnSpecialDiscountN.getSelection() ? "2" :
					(btnSpecialDiscountY.getSelection() ? "1" : "")
			);
			
			dto.setSpecialstartdate(txt_specialDiscount1_1.getText());	// <--옥션2.0 부가정보 특별할인 - 특별할인기간 시작날짜
			dto.setSpecialenddate(txt_specialDiscount1_2.getText());		// <--옥션2.0 부가정보 특별할인 - 특별할인기간 끝날짜 
			
			dto.setSpecialdiscount2(btnSpecialDiscount2.getSelection() ? "true" : "false");	// <--옥션2.0 부가정보 우수회원 구매 할인여부
			// The later checks compare against the exact code strings set just above. That is
			// "true" here, "1" for smile cash and donation, and "Y" for the HTML flags. Changing a
			// code on one side means changing it on the other.
			if(dto.getSpecialdiscount2().equals("true")) {
				dto.setSpecialdiscount3(btnSpecialDiscount3.getText());	// 우수회원 구매 할인 값 (%)
			}
			
			dto.setSpecialdiscount4(btnSpecialDiscount4.getSelection() ? "true" : "false");	// <--옥션2.0 부가정보 복수구매할인 여부
			if(dto.getSpecialdiscount4().equals("true")) {
				dto.setSpecialdiscount5(scb_specialDiscount5.getSelectionValue());	// <--옥션2.0 부가정보 % 또는 원 선택
				dto.setSpecialdiscount6(txt_specialDiscount6.getText());				// <--옥션2.0 부가정보 % 또는 원 값
			}
			
			dto.setSmilecash(btnSmileCashN.getSelection() ? "2" : (btnSmileCashY.getSelection() ? "1" : ""));
			if(dto.getSmilecash().equals("1")) {
				dto.setSmilecash1(txt_smileCash1.getText());	// <--옥션2.0 부가정보 판매자지급 스마일캐시
			}
			
			dto.setDonation(btnDonationN.getSelection() ? "2" : (btnDonationY.getSelection() ? "1" : ""));
			if(dto.getDonation().equals("1")) {
				dto.setDonationstartdate(txt_donation1_1.getText());	// <--옥션2.0 부가정보 기부하기 시작날짜
				dto.setDonationenddate(txt_donation1_2.getText());	// <--옥션2.0 부가정보 기부하기 끝날짜
				dto.setDonation2(txt_donation2.getText());			// <--옥션2.0 부가정보 기부하기 센스타일 비율
			}
			
//			옥션 2.0 부가 정보 판매탭영역
			dto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0" : txt_sellerdc.getText()));
			dto.setDc(Float.parseFloat(txt_dc.getText().trim().length() == 0 ? "0" : txt_dc.getText()));
			dto.setFlatDc(Float.parseFloat(txt_floatdc.getText().trim().length() == 0 ? "0" : txt_floatdc.getText()));
			dto.setMargin(Float.parseFloat(txt_margin.getText().trim().length() == 0 ? "0" : txt_margin.getText()));
			dto.setCommission(Float.parseFloat(txt_comm.getText().trim().length() == 0 ? "0" : txt_comm.getText()));

			dto.setShipmentpolicy(scb_shipPolicy.getSelectionValue());
			
			// Delivery method falls back to "3" when neither radio is selected. The courier value
			// below is stored for every method.
			dto.setDeliverymethod(
					btnDeliveryMethod1.getSelection() ? "1" : 
						(btnDeliveryMethod2.getSelection() ? "2" : "3"));
			dto.setDeliverymethod1(scb_deliveryMethod.getSelectionValue());
			
			dto.setAdddeliveryP(btnAddDeliveryP.getSelection() ? "true" : "");
			dto.setAdddeliveryQ(btnAddDeliveryQ.getSelection() ? "true" : "");
			
			// The option codes and texts are stored only when their add-delivery flag is "true".
			// An unchecked flag stores the empty string, not "false".
			if(dto.getAdddeliveryP().equals("true")) {				
				dto.setAdddelivery1(
						btnAddDelivery1_1.getSelection() ? "1" : 
							(btnAddDelivery1_2.getSelection() ? "2" : ""));
			}
			
			dto.setFreedelivery(btnCheckButton_1.getSelection() ? "Y" : "N");
			
			if(dto.getFreedelivery().equals("Y")) {
				dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
			}
			
			if(dto.getAdddeliveryQ().equals("true")) {
				dto.setAdddelivery2(txt_addDelivery2.getText());
				dto.setAdddelivery3(txt_addDelivery3.getText());
				dto.setAdddelivery4(txt_addDelivery4.getText());
			}
			
			dto.setOutaddress(scb_outAddress.getSelectionValue());
			dto.setDeliveryfeeselect1(txt_deliveryFeeSelect1.getText());
			dto.setReturnaddr(scb_returnAddr.getSelectionValue());
			dto.setBundledshippingyn(btnBundledShippingN.getSelection() ? "N" : 
										(btnBundledShippingY.getSelection() ? "Y" : ""));
			
			// Per-item fee codes are "N" for free, "Y" for paid with an amount, and "C" for free
			// above a condition, which stores both amount and condition. Every other case clears
			// the amount. When bundled shipping is not "N", the pay code is emptied.
			if(dto.getBundledshippingyn().equals("N")) {
				dto.setBundledshippingpayyn(btnBundledShippingFree.getSelection() ? "N" : 
											(btnBundledShippingPay.getSelection() ? "Y" : btnBundledShippingFreeWithCondition.getSelection() ?  "C" : ""));
				// 개별 배송비 설정
				if(dto.getBundledshippingpayyn().equals("Y")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
				}
				else if(dto.getBundledshippingpayyn().equals("C")) {
					dto.setBundledshippingpay(txt_bundledShippingPay.getText());
					dto.setBundledshippingcondition(txt_condition.getText());
				}
				else {	// 개별 배송비 설정 N일경우 공백 반환
					dto.setBundledshippingpay("");
				}
			}
			else {
				dto.setBundledshippingpayyn("");
			}
			
			dto.setUseAdditionalDeliveryType(btnUseAdditionalDelivery.getSelection()?"Y":"N");
			
			dto.setRetexchdelifee(txt_retExcheDeliFee.getText());
			
			dto.setCollectapplication(btnCollectApplicationN.getSelection() ? "N" : (btnCollectApplicationY.getSelection() ? "Y" : ""));
			// The collection detail is always stored empty.
			dto.setCollectapplication1("");
			
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : (btnTitleN.getSelection() ? "N" : ""));	// <-- 사은품 여부
			dto.setOtherspecialnote(txt_otherSpecialNote.getText());
			
			
			dto.setProdnmoutput(scb_prodNmOutput.getSelectionValue());
			dto.setProdnmaddfront(txt_prodNmAddFront.getText());
			dto.setProdnmaddback(txt_prodNmAddBack.getText());		
			
			dto.setProddetailfront(txt_prodDetailFront.getText());
			dto.setProddetailback(txt_prodDetailBack.getText());
			dto.setProddetailoutput(scb_prodDetailOutput.getSelectionValue());
			
			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			
			// The size and HTML values are stored only when their flag is "Y". This matches the
			// checks at the top of okPressed, which require every paired field to be filled when
			// its box is checked.
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
			
			dto.setAngle(txt_rotaion.getText());
			dto.setScalePercent(txt_scaled.getText());
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			
			
			
			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());
			}
			
			// shopcd comes from mstdto.getShopid(), while shopid below comes from getShop_userid()
			// or shoppingId. These are two different values.
			dto.setShopcd(mstdto.getShopid());
//			옥션 2.0 부가정보 복사하기로 들어왔을 때
			if(status != null && status.equals("copy")) {
				if(shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				}
				else {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				}
			}
			else {
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			}
			
			
			// The company number comes from the logged-in session, not from the master record.
			dto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
			ShoppingMallDao dao = new ShoppingMallDao();
			
			// This inner catch reports DB failures under its own message. Input errors such as
			// unparsable numbers reach the outer catch instead, and nothing is saved.
			try {
				
				// The record to edit. A null adto always means a fresh insert, checked before
				// status, so a copy with no adto also inserts but shows the plain save message.
				// When adto is set, only "modify" and "copy" do anything. Any other status saves
				// nothing, shows nothing and leaves the dialog open.
				if(adto == null) {					
					// The new seq is the current number plus one. If getSeqNumber returns 7, the
					// row is inserted with seq 8.
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlAuction2Insert(dto.getShopcd(), dto, seq +1);
					// A result of 0 counts as failure. The dialog only closes through
					// super.okPressed after a non-zero result, so the user can retry with the same
					// input.
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				
				}				
				else if(status.equals("modify")) {
					
					// Modify keeps the existing seq from adto instead of taking a new number.
					int result = dao.ShopAddrDtlAuction2Update1(dto.getShopcd(), dto, adto.getSeq());
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
					}
					
					
				}
				
				else if(status.equals("copy")) {
					
					int seq = dao.getSeqNumber(dto.getShopcd());
					int result = dao.ShopAddrDtlAuction2Insert(dto.getShopcd(), dto, seq +1);
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한번 수정 부탁드립니다.");
						super.okPressed();		
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
					}
				}

			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다.\n" + e.getMessage());
			}
			
		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
		
	}
}
