package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopGmarketAdditionDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

public class ShopGmarketAdditionalInformationDialog extends CommandDialog implements
		IShopListener {
	String TITLE = "지마켓 부가정보 관리";
	private ShopOrderMstDto mstdto;
	private List<ShopDeliveryDto> datasource;
	List<OutAddress> outaddress;
	List<ExpressMethod> express;
	List<InAddress> inaddress;
	List<ShipMent> shipMents;
	private ShopGmarketAdditionDto adto;
	String status;
	private Text txt_title;
	private Button btn_salesmethod;

	private Button btn_prodstatus1;
	private Button btn_prodstatus2;

	private Button btnCheckButton;
	private Button btnYouthBuyY;
	private Button btnYouthBuyN;

	// 원산지표시
	private Button btnPluralOrigin1;
	private Button btnPluralOrigin2;
	private Button btnModelNameN;
	private Button btnModelName1;
	private Button btnModelName2;

	private Button btnBrandN;
	private Button btnBrand1_2;
	private Button btnBrand2_1;
	private Button btnBrand2_2;

	private Button btnReuiredOptionY;
	private Button btnReuiredOptionN;
	private Button btnAdditionalBuyY;
	private Button btnAdditionalBuyN;
	private Button btnOptionPrice;
	private Button btnOptionInventY;
	private Button btnOptionInventN;
	private Button btnOptionCnt;
	private Button btnRecommendOptionN;
	private Button btnRecommendOptionY;
	private Button btnOptionValue1;
	private Button btnOptionValue2;
	private Button btnOptionValue3;

	private Button btnSellerDiscountN;
	private Button btnSellerDiscountY;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Text txt_sellerDiscount2;

	private Button btnCheckButton_6;
	private Text txt_sellerDiscount3_1;
	private Text txt_sellerDiscount3_2;

	private Button btnPortalPriceY;
	private Button btnPortalPriceN;

	private Button btnPriceComparisonY;
	private Button btnPriceComparisonN;
	private Button btn_siteY;
	private Button btn_siteN;
	private Button btnAddImageN;
	private Button btnAddImageY;
	private Button btnImageResizeN;
	private Button btnImageResizeY;
	private Button btnDetailExplain1;
	private Button btnDetailExplain2;
	private Button btnFreeGiftN;
	private Button btnFreeGiftY;
	private Button btnDeliveryMethod1;
	private Button btn_pickup;
	private Text txt_deliveryFeeSelect1_1;
	private Text txt_deliveryFeeSelect1;

	private Button btnDeliveryFeeSelect2_1;

	private Button btnDeliveryFeeSelect2_2;

	private Button btnDeliveryFeeSelect2_3;

	private Button btnDeliveryFeeSelect2_4;
	private Text txt_deliveryFeeSelect3;

	private Text txt_deliveryFeeSelect5;
	private Text txt_deliveryFeeSelect6;
	private Button btnDeliveryFeeSelect7_1;
	private Button btnDeliveryFeeSelect7_2;
	private Text txt_deliveryFeeSelect8;

	private Text txt_deliveryFeeSelect9;
	private Text txt_deliveryFeeSelect10;
	private Text txt_deliveryFeeSelect11;

	private Text txt_deliveryFeeSelect12;
	private Text txt_deliveryFeeSelect14;
	private Text txt_deliveryFeeSelect16;
	private Text txt_deliveryFeeSelect13;
	private Text txt_deliveryFeeSelect15;
	private Text txt_deliveryFeeSelect17;
	private Text txt_adInfo;
	private Text txt_retExcheDeliFee;
	private Button btnCollectApplicationN;
	private Button btnCollectApplicationY;
	private Button btnTitleY;
	private Button btnTitleN;
	private Text txt_estiDeliveryPeriod;
	private Text txt_otherSpecialNote;
	private Button btnProdGosiLengthY;
	private Button btnProdGosiLengthN;
	private Text txt_prodNmAddBack;
	private Text txt_prodNmAddFront;
	private Text txt_prodDetailFront;
	private Text txt_prodDetailBack;

	private Button btnPremiumY;

	private Button btnPremiumPlusY;

	private ShopCombo scb_saleperiod;
	private Button btn_maximumbuy1;
	private Button btn_maximumbuy2;
	private Button btn_maximumbuy3;
	private Button btn_maximumbuy4;
	private Text txt_maximumvalue1;
	private Text txt_maximumbuyvalue2;

	private Text txt_maximumbuyvalue3;
	private Text txt_maximumbuyvalue4;

	private Button btnOrigin1;
	private Button btnOrigin2;
	private Button btnOrigin3;
	private Button btnOrigin4;
	private Button btnOrigin5;

	private ShopCombo scb_soldoutOption;

	private ShopCombo scb_OptionLength;
	private ShopCombo scb_addImage1;
	private ShopCombo scb_dupliRegist;
	private ShopCombo scb_shipPolicy;
	private ShopCombo scb_outAddress;
	private Text txt_dc;

	/**
	 * Fills the combo lists, logs in, loads the combo values, then copies adto into the widgets.
	 * mstdto must be non-null. When adto is null only the combos are filled. When adto is set,
	 * status and every adto getter compared with equals below must be non-null, or init stops
	 * partway.
	 */
	private void init() {
		datasource = new ArrayList<ShopDeliveryDto>();
		outaddress = new ArrayList<OutAddress>();
		express = new ArrayList<ExpressMethod>();
		inaddress = new ArrayList<InAddress>();
		shipMents = new ArrayList<ShipMent>();
		String loginID = mstdto.getShop_userid();
		String password = mstdto.getShopPw();
		String shopcd = mstdto.getShopid();
		try {
			// The empty anonymous body means loginCookie comes from IShopCommonLogin itself. The
			// cookie goes into a static field, so it is shared by every user of
			// IShopCategoryAuctionCommand, and a later login replaces it.
			IShopCommonLogin login = new IShopCommonLogin() {
			};

			// 로그인 후 쿠키값 저장
			IShopCategoryAuctionCommand.loginCookie = login.loginCookie(loginID, password, shopcd, true, mstdto.getAuthkey1());

		} catch (Exception ex) {
			// A failed login is only reported to the user. init carries on and still loads the
			// combos and copies the saved values.
			ex.printStackTrace();
			MessageDialog.openInformation(getShell(), TITLE, "로그인시 오류가 발생하였습니다."
					+ ex);
		}
		// 콤보박스 값 셋팅.
		try {
			// If one of these calls throws IOException, the calls after it in this list are
			// skipped. Field setting below still runs with whatever lists were filled.
			getExpress();
			getOutAddress();
			getExpressMethod(loginID);
			getInAddress();
			getShipment();

		} catch (IOException e) {
			e.printStackTrace();
		}

		// 값 셋팅
		if (this.adto != null) {
			// The suffix on a copy lets the copied title be told apart from its source when both
			// are listed.
			if (this.status.equals("copy")) {
				txt_title.setText(this.adto.getTitle() + "   -복사본-");

			} else {
				txt_title.setText(this.adto.getTitle());

			}
			if (this.adto.getImgOneOnOne().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			if (this.adto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);

			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}
			if (this.adto.getSalesmethod().equals("1")) {
				btn_salesmethod.setSelection(true);
			}
			scb_saleperiod.selectValue(this.adto.getSaleperiod());

			if (this.adto.getProdstatus().equals("01")) {
				btn_prodstatus1.setSelection(true);
				btn_prodstatus2.setSelection(false);
			} else {
				btn_prodstatus1.setSelection(false);
				btn_prodstatus2.setSelection(true);
				// Cases 02 to 04 turn btn_prodstatus2_1 off, and case 01 turns it on. Any other
				// prodstatus1 value leaves the radios as they were and leaves the period text
				// empty.
				switch (this.adto.getProdstatus1()) {
				case "01":
					btn_prodstatus2_1.setSelection(true);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				case "02":
					btn_prodstatus2_2.setSelection(true);
					btn_prodstatus2_1.setSelection(false);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				case "03":
					btn_prodstatus2_3.setSelection(true);
					btn_prodstatus2_1.setSelection(false);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				case "04":
					btn_prodstatus2_4.setSelection(true);
					btn_prodstatus2_1.setSelection(false);
					txt_prodstatusperiod.setText(adto.getProdstatus2());
					break;
				}
			}
			if (this.adto.getIsbn().equals("1")) {
				btnCheckButton.setSelection(true);
			} else {
				btnCheckButton.setSelection(false);
			}
			// 상품수량 가격
			txt_unitcnt.setText(this.adto.getStandard());
			txt_unitprc.setText(this.adto.getStandard1());

			// 최대구매수
			switch (this.adto.getMaximumbuy()) {
			// In every branch the matching set helper runs only after all four radios are set, and
			// the value text is written after the helper. Keep this order if you add a case. An
			// unknown code selects nothing.
			case "01":
				btn_maximumbuy1.setSelection(true);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(false);
				setMaximumBuy();

				break;
			case "02":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(true);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(false);
				setMaximumBuy();
				txt_maximumvalue1.setText(this.adto.getMaximumbuyvalue1());
				break;
			case "03":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(true);
				btn_maximumbuy4.setSelection(false);
				setMaximumBuy();
				txt_maximumbuyvalue2.setText(this.adto.getMaximumbuyvalue2());
				txt_maximumbuyvalue3.setText(this.adto.getMaximumbuyvalue3());
				break;
			case "04":
				btn_maximumbuy1.setSelection(false);
				btn_maximumbuy2.setSelection(false);
				btn_maximumbuy3.setSelection(false);
				btn_maximumbuy4.setSelection(true);
				setMaximumBuy();
				txt_maximumbuyvalue4.setText(this.adto.getMaximumbuyvalue4());
				break;
			}

			// 19세구매
			if (this.adto.getYouthbuy().equals("Y")) {
				btnYouthBuyY.setSelection(true);
				btnYouthBuyN.setSelection(false);
			} else {
				btnYouthBuyY.setSelection(false);
				btnYouthBuyN.setSelection(true);
			}

			// 원산지

			switch (this.adto.getOrigin()) {
			// Codes 0 to 3 each select one origin radio and clear btnOrigin5. Code 4 selects
			// btnOrigin5 alone. An unknown code leaves every origin radio unchanged.
			case "0":
				btnOrigin1.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
			case "1":
				btnOrigin2.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
			case "2":
				btnOrigin3.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
			case "3":
				btnOrigin4.setSelection(true);
				btnOrigin5.setSelection(false);
				break;
			case "4":
				btnOrigin5.setSelection(true);
				break;
			}
			// 원산지 복수표시
			if (this.adto.getPluralorigin().equals("Y")) {
				btnPluralOrigin1.setSelection(true);
				btnPluralOrigin2.setSelection(false);
			} else {
				btnPluralOrigin1.setSelection(false);
				btnPluralOrigin2.setSelection(true);
			}
			// 모델명
			if (this.adto.getModelname().equals("모델명등록함")) {
				// The stored values are Korean literals, not codes. Only the exact strings matched
				// here turn the model-name and brand options on. Any other text, including a small
				// spelling change, falls into the "not registered" branch.
				btnModelNameN.setSelection(false);
				setModelName();
				if (this.adto.getModelname1().equals("실패처리")) {

					btnModelName1.setSelection(true);

				} else {
					btnModelName2.setSelection(true);
				}
			} else {
				btnModelNameN.setSelection(true);
			}
			// 브랜드
			if (this.adto.getBrand().equals("브랜드등록함")) {
				// setBrand runs in both branches, so the brand sub-options are refreshed whether
				// or not brand registration is on.
				btnBrandN.setSelection(false);
				setBrand();
				if (this.adto.getBrand1().equals("상품정보사용")) {
					if (this.adto.getBrand2().equals("실패처리")) {
						btnBrand2_1.setSelection(true);
					} else {
						btnBrand2_2.setSelection(true);
					}
				} else {
					btnBrand1_2.setSelection(true);
				}

			} else {
				btnBrandN.setSelection(true);
				setBrand();
			}

			// 옵션
			if (this.adto.getRequiredoption().equals("수정함")) {
				btnReuiredOptionY.setSelection(true);
			} else {
				btnReuiredOptionN.setSelection(true);
				btnReuiredOptionY.setSelection(false);
			}
			// 추가구매
			if (this.adto.getAdditionalbuy().equals("수정함")) {
				btnAdditionalBuyY.setSelection(true);
			} else {
				btnAdditionalBuyN.setSelection(true);
				btnAdditionalBuyY.setSelection(false);

			}
			// 옵션제외등록
			if (this.adto.getOptionprice().equals("옵션제외등록")) {
				btnOptionPrice.setSelection(true);
			} else {
				btnOptionPrice.setSelection(false);
			}
			// 옵션개수제외
			if (this.adto.getOptioncnt().equals("옵션개수제외등록")) {
				btnOptionCnt.setSelection(true);
			} else {
				btnOptionCnt.setSelection(false);
			}
			// 재고관리
			if (this.adto.getOptioninvent().equals("재고관리사용함")) {
				btnOptionInventY.setSelection(true);
				btnOptionInventN.setSelection(false);
				setOptionInvent();

				scb_soldoutOption.selectValue(this.adto.getSoldoutoption());
			} else {
				btnOptionInventN.setSelection(true);
				setOptionInvent();
			}
			// 추천옵션
			if (this.adto.getRecommendoption().equals("추천옵션사용")) {
				btnRecommendOptionY.setSelection(true);
			} else {
				btnRecommendOptionN.setSelection(true);
			}
			// 옵션값 정렬
			switch (this.adto.getOptionvalue()) {
			case "등록순":
				btnOptionValue1.setSelection(true);
				btnOptionValue2.setSelection(false);
				btnOptionValue3.setSelection(false);
				break;
			case "가격순":
				btnOptionValue1.setSelection(false);
				btnOptionValue2.setSelection(true);
				btnOptionValue3.setSelection(false);
				break;
			case "가나다순":
				btnOptionValue1.setSelection(false);
				btnOptionValue2.setSelection(false);
				btnOptionValue3.setSelection(true);
				break;
			}
			// 옵션길이
			scb_OptionLength.selectValue(this.adto.getOptioninvent());

			// 판매자가격할인
			if (this.adto.getSellerdiscount().equals("N")) {
				btnSellerDiscountN.setSelection(true);
				setSellerDiscount();
			} else {
				btnSellerDiscountY.setSelection(true);
				btnSellerDiscountN.setSelection(false);
				setSellerDiscount();
				if (this.adto.getSellerdiscount1().equals("1")) {
					btnSellerDiscount1_1.setSelection(true);
					btnSellerDiscount1_2.setSelection(false);
					txt_sellerDiscount2.setText(this.adto.getSellerdiscount2());
					// A discount period is shown only when the start date is a non-empty string.
					// The end date is copied as stored, even if it is empty. Discount type 1 and
					// type 2 differ only in which radio is selected.
					if (this.adto.getSellerstartdate().length() != 0) {
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(this.adto
								.getSellerstartdate());
						txt_sellerDiscount3_2.setText(this.adto
								.getSellerenddate());
					}

				} else if (this.adto.getSellerdiscount1().equals("2")) {
					btnSellerDiscount1_1.setSelection(false);
					btnSellerDiscount1_2.setSelection(true);
					txt_sellerDiscount2.setText(this.adto.getSellerdiscount2());
					if (this.adto.getSellerstartdate().length() != 0) {
						btnCheckButton_6.setSelection(true);
						setSellDiscount1();
						txt_sellerDiscount3_1.setText(this.adto
								.getSellerstartdate());
						txt_sellerDiscount3_2.setText(this.adto
								.getSellerenddate());
					}
				}
			}
			// 포탈가격
			if (this.adto.getPortalprice().equals("True")) {
				// equals is case-sensitive. Portal price, price comparison and site discount
				// expect "True", while event, overseas and multi-buy expect "true". A value stored
				// in the other case reads as off.
				btnPortalPriceY.setSelection(true);
				setPortalPrice();

			} else {
				btnPortalPriceY.setSelection(false);
				btnPortalPriceN.setSelection(true);
				setPortalPrice();
			}

			// 가격비교사이트
			if (this.adto.getPricecomparison().equals("True")) {
				btnPriceComparisonY.setSelection(true);

			} else {
				btnPriceComparisonN.setSelection(true);
				btnPriceComparisonY.setSelection(false);
			}
			// 사이트할인
			if (this.adto.getSitediscount().equals("True")) {
				btn_siteY.setSelection(true);
			} else {
				btn_siteN.setSelection(true);
				btn_siteY.setSelection(false);
			}
			// 이벤트 상품
			if (this.adto.getEventyn().equals("true")) {
				// Lowercase "true" is required here. "True" leaves the checkbox cleared.
				btnCheckButton_1.setSelection(true);
			} else {
				btnCheckButton_1.setSelection(false);
			}
			// 해외사이트 판매
			if (this.adto.getOverseassales().equals("true")) {
				btn_overarea.setSelection(true);
			} else {
				btn_overarea.setSelection(false);
			}
			// 복수구매
			if (this.adto.getPlurbuy().equals("true")) {
				// setMultiCheck runs after the type combo is set, so the type-specific fields are
				// refreshed for that type before they are filled. Type S fills four fields, type P
				// fills the count, and any other type fills only the dates.
				btn_multiN.setSelection(false);
				btn_multiY.setSelection(true);
				setMulti();
				txt_multisrt.setText(this.adto.getPlurbuystartdate()); // 시작일
				txt_multiend.setText(this.adto.getPlurbuyenddate());// 종료일
				scb_multicheck.selectValue(this.adto.getPlurbuy1()); // 유형
				setMultiCheck();
				if (this.adto.getPlurbuy1().equals("S")) {
					txtPlurBuy4.setText(this.adto.getPlurbuy4());
					scbPlurBuy5.selectValue(this.adto.getPlurbuy5());
					txtPlurBuy6.setText(this.adto.getPlurbuy6());
					scbPlurBuy7.selectValue(this.adto.getPlurbuy7());

				} else if (this.adto.getPlurbuy1().equals("P")) {
					txt_txt_multicnt.setText(this.adto.getPlurbuy3());
				}
			} else {
				btn_multiN.setSelection(true);
			}
			// 스마일캐시
			if (this.adto.getSmilecash().equals("1")) {
				btn_smileY.setSelection(true);
				btn_smileN.setSelection(false);
				setSmile();
				txt_smilepoint.setText(this.adto.getSmilecash1());
			} else {
				btn_smileN.setSelection(true);
				setSmile();

			}
			// 기부하기
			if (this.adto.getDonation().equals("1")) {
				btn_supportY.setSelection(true);
				btn_supportN.setSelection(false);
				setSupport();
				txt_sptperiodst.setText(this.adto.getDonationstartdate()); // 기부기간 시작일
				txt_sptperiodend.setText(this.adto.getDonationenddate()); // 기부기간 종료일

				// 기부금액
				txt_sptprc.setText(this.adto.getDonation2());
				txt_sptprctotal.setText(this.adto.getDonation3());
				// 최대 기부 금액

				scb_sptmethod.selectValue(this.adto.getDonation4());
			} else {
				btn_supportN.setSelection(true);
				setSupport();
			}
			// 생산자 크리에이터
			if (this.adto.getBusinesslicense().equals("01")) {
				btn_license1.setSelection(true);
			} else {
				btn_license2.setSelection(true);
			}
			// 추가이미지
			if (this.adto.getAddimage().equals("Y")) {
				btnAddImageY.setSelection(true);
				btnAddImageN.setSelection(false);
			} else {
				btnAddImageN.setSelection(true);
			}
			// 이미지 리사이즈
			if (this.adto.getImageresize().equals("Y")) {
				btnImageResizeY.setSelection(true);
				btnImageResizeN.setSelection(false);
				setImageResize();
				scb_addImage1.selectValue(this.adto.getImageresize1());
			} else {
				btnImageResizeN.setSelection(true);
				setImageResize();
			}
			// 상세설명
			if (this.adto.getDetailexplain().equals("1")) {
				btnDetailExplain1.setSelection(true);
			} else if (this.adto.getDetailexplain().equals("2")) {
				btnDetailExplain2.setSelection(true);
			}
			// 중복 등록방지 사용
			scb_dupliRegist.selectValue(this.adto.getDupliregist());

			// 사은품행사 이용함
			if (this.adto.getFreegift().equals("사용")) {
				btnFreeGiftY.setSelection(true);
				btnFreeGiftN.setSelection(false);
			} else {
				btnFreeGiftN.setSelection(true);

			}

			txt_sellerdc.setText(String.valueOf(this.adto.getSellerDc()));

			txt_dc.setText(String.valueOf(this.adto.getDc()));
			txt_floatdc.setText(String.valueOf(this.adto.getFlatDc()));
			txt_margin.setText(String.valueOf(this.adto.getMargin()));
			txt_comm.setText(String.valueOf(this.adto.getCommission()));
			// 배송
			scb_shipPolicy.selectValue(this.adto.getShipmentpolicy());
			// 택배사
			this.setExpressMethod();
			// 출고지 주소
			scb_outAddress.selectValue(this.adto.getOutaddress());
			this.setoutAddress();

			// 선결제
			if (this.adto.getDeliverymethod().equals("1")) {

				btnDeliveryMethod1.setSelection(true);
			}

			// 후불착불
			scb_deliveryMethod.selectValue(this.adto.getDeliverymethod1());

			// 추가 배송비
			switch (this.adto.getAdddelivery()) {
			// Code 1 is pickup, code 2 is quick service, and code 3 turns on both, repeating the
			// pickup and quick-service steps in the same order. For pickup, sub-code 1 has no
			// text, sub-code 2 fills txt_pickup1, and sub-code 3 fills txt_pickup2.
			case "1":
				btn_pickup.setSelection(true);
				setAddDeliveryP();
				if (this.adto.getAdddelivery1().equals("1")) {

					btn_pickup1.setSelection(true);
				} else if (this.adto.getAdddelivery1().equals("2")) {
					btn_pickup2.setSelection(true);

					txt_pickup1.setText(this.adto.getAdddelivery2());
				} else if (this.adto.getAdddelivery1().equals("3")) {

					btn_pickup3.setSelection(true);

					txt_pickup2.setText(this.adto.getAdddelivery3());
				}

				break;
			case "2":
				btn_quickservice.setSelection(true);
				setQuickService();
				txt_quicknm.setText(this.adto.getAdddelivery4());
				txt_quicktel.setText(this.adto.getAdddelivery5());

				txt_quickarea.setText(this.adto.getAdddelivery6());

				break;
			case "3":
				btn_pickup.setSelection(true);
				setAddDeliveryP();
				if (this.adto.getAdddelivery1().equals("1")) {

					btn_pickup1.setSelection(true);
				} else if (this.adto.getAdddelivery1().equals("2")) {
					btn_pickup2.setSelection(true);

					txt_pickup1.setText(this.adto.getAdddelivery2());
				} else if (this.adto.getAdddelivery1().equals("3")) {

					btn_pickup3.setSelection(true);

					txt_pickup2.setText(this.adto.getAdddelivery3());
				}

				btn_quickservice.setSelection(true);
				setQuickService();
				txt_quicknm.setText(this.adto.getAdddelivery4());
				txt_quicktel.setText(this.adto.getAdddelivery5());

				txt_quickarea.setText(this.adto.getAdddelivery6());

				break;
			}
			// 오늘출발
			if (this.adto.getAdddelivery7().equals("Y")) {

				// The today-start flag sets two checkboxes together. A value other than Y leaves
				// both as they were.
				btn_todaystart.setSelection(true);
				btnCheckButton_3.setSelection(true);

			}
			// 배송비선택
			scb_deliveryFeeSelect.selectValue(this.adto.getDeliveryfeeselect());
			// setDeliveryFeeSelect runs after the fee-select combo is set and before the type-2
			// fields are filled.
			setDeliveryFeeSelect();
			if (this.adto.getDeliveryfeeselect().equals("2")) {
				scb_deliveryFeeSelect1.selectValue(this.adto
						.getDeliveryfeeselect1());
				// The selected value is a comma-separated string, and only its first part goes
				// into the fee text. For example, "2500,x" puts 2500 in the field. The text next
				// to it shows the combo's visible label.
				String values2 = scb_deliveryFeeSelect1.getSelectionValue();
				txt_deliveryFeeSelect1_1.setText(cb_deliveryFeeSelect1
						.getText());

				txt_deliveryFeeSelect1.setText(values2.split(",")[0]);

			}
			// 배송비 유형
			switch (this.adto.getDeliveryfeeselect2()) {
			// Only type 1 uses the free-delivery checkbox and txt_expprc. Types 2 to 4 each
			// restore scb_deliveryFeeSelect4. Type 4 also fills the ten fee texts from 8 to 17. An
			// unknown type selects no fee radio.
			case "1":
				btnDeliveryFeeSelect2_1.setSelection(true);
				setDeliveryFeeSelect1();
				if (this.adto.getFreedelivery().equals("T")) {
					btnCheckButton_2.setSelection(true);
					txt_expprc.setText(String.valueOf(this.adto.getExpprc()));
				} else {
					btnCheckButton_2.setSelection(false);
				}

				break;
			case "2":
				btnDeliveryFeeSelect2_2.setSelection(true);
				setDeliveryFeeSelect1();
				txt_deliveryFeeSelect3.setText(this.adto.getDeliveryfeeselect3());
				scb_deliveryFeeSelect4
						.selectValue(this.adto.getDeliveryfeeselect4());
				break;
			case "3":
				btnDeliveryFeeSelect2_3.setSelection(true);
				setDeliveryFeeSelect1();
				txt_deliveryFeeSelect5.setText(this.adto.getDeliveryfeeselect5());
				txt_deliveryFeeSelect6.setText(this.adto.getDeliveryfeeselect6());
				scb_deliveryFeeSelect4
						.selectValue(this.adto.getDeliveryfeeselect4());
				break;
			case "4":
				btnDeliveryFeeSelect2_4.setSelection(true);
				setDeliveryFeeSelect1();
				if (this.adto.getDeliveryfeeselect7().equals("1")) {
					btnDeliveryFeeSelect7_1.setSelection(true);

				} else if (this.adto.getDeliveryfeeselect7().equals("2")) {
					btnDeliveryFeeSelect7_2.setSelection(true);

				}
				txt_deliveryFeeSelect8.setText(this.adto.getDeliveryfeeselect8());
				txt_deliveryFeeSelect9.setText(this.adto.getDeliveryfeeselect9());
				txt_deliveryFeeSelect10.setText(this.adto
						.getDeliveryfeeselect10());
				txt_deliveryFeeSelect11.setText(this.adto
						.getDeliveryfeeselect11());
				txt_deliveryFeeSelect12.setText(this.adto
						.getDeliveryfeeselect12());

				txt_deliveryFeeSelect13.setText(this.adto
						.getDeliveryfeeselect13());
				txt_deliveryFeeSelect14.setText(this.adto
						.getDeliveryfeeselect14());
				txt_deliveryFeeSelect15.setText(this.adto
						.getDeliveryfeeselect15());
				txt_deliveryFeeSelect16.setText(this.adto
						.getDeliveryfeeselect16());

				txt_deliveryFeeSelect17.setText(this.adto
						.getDeliveryfeeselect17());
				scb_deliveryFeeSelect4
						.selectValue(this.adto.getDeliveryfeeselect4());

				break;

			}
			txt_adInfo.setText(this.adto.getAsinfo());
			scb_returnAddr.selectValue(this.adto.getReturnaddr());
			scb_returnAddr.getSelectionValue();
			this.setReTurnaddr();

			txt_retExcheDeliFee.setText(this.adto.getRetexchdelifee());// 수동 반품비
			// 수거신청
			if (this.adto.getCollectapplication().equals("Y")) {
				// setCollectApplication runs in both branches, so the collection fields follow the
				// radio state either way.
				btnCollectApplicationY.setSelection(true);
				btnCollectApplicationN.setSelection(false);

				setCollectApplication();
			} else {
				btnCollectApplicationN.setSelection(true);
				setCollectApplication();
			}
			// 타이틀
			if (this.adto.getTitleyn().equals("Y")) {
				btnTitleY.setSelection(true);
			} else {
				btnTitleN.setSelection(true);
				btnTitleY.setSelection(false);
			}

			txt_estiDeliveryPeriod.setText(this.adto.getEstideliveryperiod());// 배송예상기간
			txt_otherSpecialNote.setText(this.adto.getOtherspecialnote());// 기타특이사항
			// 상품고시 길이 제한 해제
			if (this.adto.getProdgosilength().equals("Y")) {
				btnProdGosiLengthY.setSelection(true);
			} else {
				btnProdGosiLengthN.setSelection(true);
				btnProdGosiLengthY.setSelection(false);
			}
			// 상품명 치환 기능
			scb_prodNmOutput.selectValue(this.adto.getProdnmoutput());
			txt_prodNmAddFront.setText(this.adto.getProdnmaddfront());
			txt_prodNmAddBack.setText(this.adto.getProdnmaddback());
			txt_prodDetailFront.setText(this.adto.getProddetailfront());
			txt_prodDetailBack.setText(this.adto.getProddetailback());
			scb_prodDetailOutput.selectValue(this.adto.getProddetailoutput());
			// 지마켓 프리미엄 광고
			if (this.adto.getFocus().equals("Y")) {
				// setPremium runs in both branches. The premium combo is restored only when the
				// flag is Y.
				btnPremiumY.setSelection(true);
				setPremium();
				scb_premium1.selectValue(this.adto.getFocus1());
			} else {
				btnPremiumY.setSelection(false);
				setPremium();

			}
			// 지마켓 프리미엄 플러스 광고
			if (this.adto.getFocusplus().equals("Y")) {
				btnPremiumPlusY.setSelection(true);
				setPremiumPlus();
				scb_premiumPlus.selectValue(this.adto.getFocusplus1());
			} else {
				btnPremiumPlusY.setSelection(false);
				setPremiumPlus();

			}
			// 대표 컷 사이즈 변경
			if (this.adto.getChangesize().equals("Y")) {
				// With the flag on, the x, y, w and h texts are filled here. They are filled again
				// below regardless of the flag.
				btn_changesize.setSelection(true);
				txt_changesizex.setText(this.adto.getChangeSizeX());
				txt_changesizey.setText(this.adto.getChangeSizeY());
				txt_changesizew.setText(this.adto.getChangeSizeW());
				txt_changesizeh.setText(this.adto.getChangeSizeH());
			}
			txt_rotaion.setText(String.valueOf(this.adto.getAngle()));//각
			txt_scaled.setText(String.valueOf(this.adto.getScalePercent()));//비율
			if(this.adto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(this.adto.getDetailKeywordL());
				txt_detailkeywordR.setText(this.adto.getDetailKeywordR());
			}
			if(this.adto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(this.adto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(this.adto.getDetailProductCodeR());	
			}
			if(this.adto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(this.adto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(this.adto.getDetailProdcutNameR());
				
			}
			if(this.adto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(this.adto.getAddOptionL());
			}
			if(this.adto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(this.adto.getAddOptionR());
			}
			
			// These texts are filled whatever their checkbox state, so stored values show even
			// when the matching option is off. String.valueOf is used on the keyword, code and
			// name fields but not on the others.
			txt_changesizex.setText(this.adto.getChangeSizeX());
			txt_changesizey.setText(this.adto.getChangeSizeY());
			txt_changesizew.setText(this.adto.getChangeSizeW());
			txt_changesizeh.setText(this.adto.getChangeSizeH());
			txt_detailkeywordL.setText(String.valueOf(this.adto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(this.adto.getDetailKeywordR()));
			txt_detailproductcodeL.setText(String.valueOf(this.adto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(this.adto.getDetailProductCodeR()));
			txt_detailproductnameL.setText(String.valueOf(this.adto.getDetailProdcutNameL()));
			txt_detailproductnameR.setText(String.valueOf(this.adto.getDetailProdcutNameR()));
			txt_addoptionl.setText(this.adto.getAddOptionL());
			txt_addoptionr.setText(this.adto.getAddOptionR());
			
			
			// 지마켓 카테고리
			switch (this.adto.getIsCategory()) {
			// Only 0 and 1 change the checkbox. Any other stored value leaves it unchanged.
			case "0":
				btn_isCategY.setSelection(false);
				break;
			case "1":
				btn_isCategY.setSelection(true);
				break;
			}
			txt_categNo.setText(this.adto.getShopcatno());

			txt_shopcatsitenm.setText(this.adto.getShopcatsitenm());
			// catDto receives the same category codes, number and site name shown in the text
			// fields above.
			catDto.setShoplagcatcd(this.adto.getLagcatcd());
			catDto.setShopmidcatcd(this.adto.getMidcatcd());
			catDto.setShopsmlcatcd(this.adto.getSmlcatcd());
			catDto.setShopdetcatcd(this.adto.getDetcatcd());
			catDto.setShopcatno(this.adto.getShopcatno());
			catDto.setShopcatsitenm(this.adto.getShopcatsitenm());

		}
	}}
