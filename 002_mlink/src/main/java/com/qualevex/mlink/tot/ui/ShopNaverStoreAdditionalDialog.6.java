package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.awt.event.FocusListener;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing the store add-on settings of one shop. okPressed checks the form in a fixed
 * order and stops at the first missing value. It then copies every control into a fresh
 * ShopProductNaverStoreAdditionDto and inserts or updates it through ShoppingMallDao. The dialog
 * closes only when that save reports a non-zero result.
 */
public class ShopNaverStoreAdditionalDialog extends CommandDialog implements FocusListener, IShopListener {

	private ShopProductNaverStoreAdditionDto addidto;
	private ShopOrderMstDto mstdto;
	private String seq;
	String status;
	private String shopSeq;
	private String shoppingId;

	String TITLE = "스토어팜 부가정보 관리";
	private Text txt_title;
	private Button btnStatsNew;
	private ShopCombo scb_salePeriod;
	private Button btnCheckButton;
	private Button btnRadioButton_4;
	private Text txt_astelno;
	private Text txt_asdtl;
	private Button btnRadioButton_6;
	private Button btnRadioButton_8;
	private Button btnRadioButton_8_1;
	private Button btnRadioButton_8_2;
	private Button btnRadioButton_11;
	private Text txt_minimumqty;
	private Button btnRadioButton_13;
	private Text txt_maximumval;
	private Text txt_maximumqty;
	private ShopCombo scb_tax;
	private Button btnRadioButton_14;
	private Button btn_review01;
	private Button btn_review02;
	private Button btnRadioButton_33;
	private Button btnRadioButton_35;
	private Button btnRadioButton_36;
	private Button btnRadioButton_38;
	private Button btnRadioButton_40;
	private Button btnCheckButton_3;
	private ShopCombo scb_optionlength;
	private ShopCombo scb_addbuyoptionlength;
	private ShopCombo scb_optionchar;
	private ShopCombo scb_addbuychar;
	private Text txt_optionchar;
	private Text txt_addbuychar;
	private Button btnRadioButton_42;
	private Button btnRadioButton_43;
	private Button btnRadioButton_44;
	private Button btnRadioButton_45;
	private Button btnRadioButton_47;
	private Button btnCheckButton_4;
	private Button btnCheckButton_5;
	private Text text_8;
	private ShopCombo scb_pcdiscount;
	private Button btnCheckButton_6;
	private Text text_9;
	private Text text_11;
	private Button button;
	private Text text_12;
	private Text text_13;
	private ShopCombo scb_mobilediscount;
	private ShopCombo scb_pchour1;
	private ShopCombo scb_minutes1;
	private ShopCombo scb_pchour2;
	private Text text_10;
	private ShopCombo scb_minutes2;
	private ShopCombo scb_mobilehour1;
	private ShopCombo scb_mobileminutes1;
	private ShopCombo scb_mobilehour2;
	private ShopCombo scb_mobileminutes2;
	private Button btn_reservationSalePeriod;
	private ShopCombo scb_reservationSalePeriod;
	private Button btnRadioButton_49;
	private Text text_14;
	private Button btnCheckButton_7;
	private Text text_16;
	private Text text_17;
	private ShopCombo scb_pluralbuyvalue1;
	private Text text_15;
	private ShopCombo scb_pluralbuyvalue2;
	private Button btnRadioButton_51;
	private Text text_18;
	private Button btnCheckButton_8;
	private Text text_19;
	private Text text_20;
	private Button btnRadioButton_53;
	private Text text_21;
	private Text text_22;
	private Text text_23;
	private Text text_24;
	private Text text_25;
	private Button btnCheckButton_9;
	private Text text_26;
	private Text text_27;
	private Button btnRadioButton_55;
	private Button btnCheckButton_10;
	private Text text_28;
	private Text text_29;
	private ShopCombo scb_interestfree;
	private Button btnRadioButton_57;
	private Text txtFreeGift1;
	private ShopCombo scb_dupliregist;
	private Button btnRadioButton_59;
	private ShopCombo scb_notice;
	private Button btnCheckButton_11;
	private ShopCombo scb_sendschedule;
	private Button btnRadioButton_60;
	private Button btnRadioButton_61;
	private Text txt_customdelischedule;
	private ShopCombo scb_deliverymethod;
	private Button btnRadioButton_62;
	private Button btnRadioButton_63;
	private Combo cb_bundeldship;
	private Button btnRadioButton_65;
	private Button btnRadioButton_66;
	private Button btnRadioButton_67;
	private Text text_32;
	private Text text_33;
	private Text text_34;
	private Button btnRadioButton_68;
	private Button btnRadioButton_69;
	private Button btnRadioButton_70;
	private Button btnRadioButton_71;
	private Text text_35;
	private Text text_36;
	private Button btnRadioButton_72;
	private Text text_37;
	private Button btnRadioButton_73;
	private Button btnRadioButton_74;
	private Text text_38;
	private Text text_39;
	private Text text_40;
	private Text text_41;
	private Text text_42;
	private Combo cb_retncngexp;
	private Text text_43;
	private Text text_44;
	private Combo cb_outaddr;
	private Combo cb_retaddr;
	private Button btnRadioButton_75;
	private Button btnRadioButton_76;
	private Text text_45;
	private Button btnRadioButton_77;
	private Button btnRadioButton_80;
	private Text txt_banlangvalue;
	private Text text_47;
	private Text text_48;
	private Text text_49;
	private Text text;

	@Override
	protected void okPressed() {

		// This outer try catches errors while reading the form, such as a non-numeric discount
		// field or an address id with no matching list entry. It reports them without saving and
		// without closing.
		try {

			// 파라미터 체크 리스트
			// 1. 제목은 필수값
			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
				txt_title.setFocus();
				return;
			}
			// 2. 새창에 버튼을 눌러 카테고리를 반드시등록
			if (btn_isCategY.getSelection()) {
				if (catDto.getShopcatno().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
					btn_isCategY.setFocus();
					return;
				}
			}
			// 3. 출고지 필수 저장

			if (scb_outaddr.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "출고지를 입력하여 주시기 바랍니다.");
				cb_outaddr.setFocus();
				return;
			}
			// 4. 반품/교환 배송지 필수 저장
			if (scb_retaddr.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환 배송지를 입력하여 주시기 바랍니다.");
				cb_retaddr.setFocus();
				return;
			}
			// 5. 택배사 선택
			if (scb_deliverycompany.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택하여 주시기 바랍니다.");
				cb_deliverycompany.setFocus();
				return;
			}
			// 6. AS정보 입력
			if (txt_astelno.getText().trim().length() == 0 || txt_asdtl.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "A/S 정보를 입력하여 주시기 바랍니다.");
				txt_astelno.setFocus();
				return;
			}
			// 7. 반품교환택배 체크
			if (scb_retncngexp.getSelectionValue().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품/교환택배사를 선택하여 주시기 바랍니다.");
				cb_retncngexp.setFocus();
				return;
			}
			// 8. 묶음배송 정보체크(지정선택시 리스트 선택하지 않았으면 창을 닫지 않는다.)
			if (btnRadioButton_62.getSelection()) {
				if (scb_bundeldship.getSelectionValue().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "묶음배송 그룹을 선택해주세요");
					cb_bundeldship.setFocus();
					return;
				}
			}
			// 12 포인트 상품 구매시 필수 저장
			if (btnRadioButton_51.getSelection()) {
				// Unlike the title check, this uses getText().length() without trim, so
				// whitespace-only input passes here. The same holds for the other length-only
				// checks below.
				String value = text_18.getText();
				if (value.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "포인트 상품 구매시 지급 값을 확인하여 주시기 바랍니다.");
					text_18.setFocus();
					return;
				}
			}
			// 13. 지역별 추가비용 설정
			if (btnRadioButton_63.getSelection()) {
				if (btnRadioButton_65.getSelection()) {
					if (!btnRadioButton_66.getSelection() && !btnRadioButton_67.getSelection()) {
						MessageDialog.openInformation(getShell(), TITLE, "지역별 추가 배송비 설정 조건을 선택하여 주시기 바랍니다.");
						btnRadioButton_66.setFocus();
						return;
					} else {

						if (btnRadioButton_66.getSelection()) {
							if (text_32.getText().length() == 0) {
								MessageDialog.openInformation(getShell(), TITLE, "2권역 배송비를 입력하여 주시기 바랍니다.");
								text_32.setFocus();
								return;
							}
						}
						if (btnRadioButton_67.getSelection()) {
							if (text_33.getText().length() == 0 || text_34.getText().length() == 0) {
								MessageDialog.openInformation(getShell(), TITLE, "3권역 배송비를 입력하여 주시기 바랍니다.");
								text_33.setFocus();
								return;
							}
						}

					}
				}
			}
			// 14. 배송비 유형 02 선택시 필수값 체크
			if (scb_shipdelvtyp.getSelectionValue().equals("02")) {
				// 텍스트 필수 값 체크
				// 배송비 조건 미선택시 경고창
				if (btnRadioButton_68.getSelection() || btnRadioButton_69.getSelection() || btnRadioButton_70.getSelection()
						|| btnRadioButton_71.getSelection()) {
					if (btnRadioButton_69.getSelection()) {
						if (text_35.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "기본배송비를 입력하여 주시기 바랍니다.");
							text_35.setFocus();
							return;
						}
						if (text_36.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "조건부 무료 조건을 입력하여 주시기 바랍니다.");
							text_36.setFocus();
							return;
						}
					}

					if (btnRadioButton_70.getSelection()) {
						if (text_35.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "기본배송비를 입력하여 주시기 바랍니다.");
							text_35.setFocus();
							return;
						}

					}
					if (btnRadioButton_71.getSelection()) {
						if (text_35.getText().length() == 0) {
							MessageDialog.openInformation(getShell(), TITLE, "기본배송비를 입력하여 주시기 바랍니다.");
							text_35.setFocus();
							return;
						} else {
							if (!btnRadioButton_72.getSelection() && !btnRadioButton_73.getSelection() && !btnRadioButton_74.getSelection()) {
								MessageDialog.openInformation(getShell(), TITLE, "수량별 부과 배송비 조건을 선택하여 주시기 바랍니다.");
								btnRadioButton_72.setFocus();
								return;
							}
							if (btnRadioButton_72.getSelection()) {
								if (text_37.getText().length() == 0) {
									MessageDialog.openInformation(getShell(), TITLE, "수량별 부과 배송비 조건을 입력하여 주시기 바랍니다.");
									text_37.setFocus();
									return;
								}
							}
						}
					}

				} else {
					MessageDialog.openInformation(getShell(), TITLE, "배송비 조건을 선택해 주시기 바랍니다.");
					btnRadioButton_68.setFocus();
					return;
				}
			}
			// 15 텍스트 리뷰 작성시 지급값 필수 값 체크
			if (btnRadioButton_53.getSelection()) {
				String value = text_21.getText();
				if (value.length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "텍스트 리뷰 작성시 지급 값을 입력하여 주시기 바랍니다.");
					text_21.setFocus();
					return;
				}
			}
			// 18 사진사이즈 변경시 x,y,w,h필수갑 입력
			if (btn_changesize.getSelection()) {
				// All four of x, y, w and h are required together; any single empty one blocks
				// saving.
				if (txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || txt_changesizew.getText().equals("") || txt_changesizeh
						.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
					txt_changesizex.setFocus();
					return;
				}
			}
			// 19 상세설명 양쪽에 HTML필수갑 입력
			{
				if (btn_detailkeyword.getSelection()) {
					if (txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")) {
						MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
						txt_detailkeywordL.setFocus();
						return;
					}
				}
				if (btn_detailproductcode.getSelection()) {
					if (txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")) {
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
						txt_detailproductcodeL.setFocus();
						return;
					}
				}
				if (btn_detailproductname.getSelection()) {
					if (txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")) {
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명 에 해당하는 좌,우측HTML문 을 입력하여 주시기 바랍니다.");
						txt_detailproductnameL.setFocus();
						return;
					}
				}
			}

			// 20. 즉시할인 선택시 할인 입력값 검증
			if (btnRadioButton_47.getSelection()) {
				// isDiscountSelectionValid shows its own message, so this branch only returns.
				if (!isDiscountSelectionValid()) {
					return;
				}
			}

			// 21. 리뷰노출안함 체크시 사유 입력
			if (btn_review02.getSelection()) {
				// The reason is required only when review exposure is turned off. It is saved only
				// in that case too, in the review mapping below.
				if (txt_reviewUnExposeReason.getText() == null || txt_reviewUnExposeReason.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "리뷰 노출안함 선택 시 사유를 반드시 입력해 주세요.");
					txt_reviewUnExposeReason.setFocus();
					return;
				}
			}

			// A new dto is built on every press. Fields that a branch below does not set keep
			// whatever the dto starts with, so unselected options never carry values from hidden
			// controls.
			ShopProductNaverStoreAdditionDto dto = new ShopProductNaverStoreAdditionDto();
			// 상품불러오기에서 카테고리 값 호출 했는지 여부
			dto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");

			// 카테고리 맵핑
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			dto.setShopcd(mstdto.getShopid());
			// For "copy", the target shop comes from shopSeq and shoppingId, but only when both
			// are non-null. Otherwise, and for any other status, it falls back to mstdto. shopcd
			// is always taken from mstdto.
			if (status != null && status.equals("copy")) {
				if (shopSeq != null && shoppingId != null) {
					dto.setShopseq(shopSeq);
					dto.setShopid(shoppingId);
				} else {
					dto.setShopseq(mstdto.getShopseq());
					dto.setShopid(mstdto.getShop_userid());
				}
			} else {
				dto.setShopseq(mstdto.getShopseq());
				dto.setShopid(mstdto.getShop_userid());
			}
			dto.setTitle(txt_title.getText());
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			// Selected means "01", anything else "02". Most radio pairs below follow this same
			// 01/02 pattern.
			dto.setProdstats(btnStatsNew.getSelection() ? "01" : "02");
			dto.setCustommade("");
			dto.setCustommadevalue1("02");
			dto.setModelchoice("02");
			dto.setSalesperiod(scb_salePeriod.getSelectionValue());
			dto.setOrigin(btnCheckButton.getSelection() ? "01" : "");
			dto.setMinortyp(btnRadioButton_4.getSelection() ? "01" : "02");
			dto.setAstelno(txt_astelno.getText());
			dto.setAsdtl(txt_asdtl.getText());
			dto.setStoremember(btnRadioButton_6.getSelection() ? "01" : "02");

			dto.setPricecomparison(btnRadioButton_8.getSelection() ? "01" : "02");
			dto.setPricecomparison_enuri(btnRadioButton_8_1.getSelection() ? "01" : "02");
			dto.setPricecomparison_danawa(btnRadioButton_8_2.getSelection() ? "01" : "02");
			dto.setMinimumtyp(btnRadioButton_11.getSelection() ? "01" : "02");
			// The quantity is stored only when the minimum limit is on ("01"); with "02" the field
			// is left unset.
			if (dto.getMinimumtyp().equals("01")) {
				dto.setMinimumqty(txt_minimumqty.getText());
			}
			dto.setMaximumtyp(btnRadioButton_13.getSelection() ? "01" : "02");
			if (dto.getMaximumtyp().equals("01")) {
				dto.setMaximumval(txt_maximumval.getText().trim().length() == 0 ? "" : txt_maximumval.getText());
				dto.setMaximumqty(txt_maximumqty.getText().length() == 0 ? "" : txt_maximumqty.getText());
			}
			dto.setSurtax(scb_tax.getSelectionValue());
			dto.setBanlanguage("01");
			dto.setTag(btnRadioButton_14.getSelection() ? "01" : "02");
			if (dto.getTag().equals("01")) {
				dto.setTagvalue1(btnRadioButton_81.getSelection() ? "01" : "02");
				// Both branches set tagvalue3 from btnCheckButton_13; only the "02" branch also
				// stores the text_31 value.
				switch (dto.getTagvalue1()) {
					case "01" :
						dto.setTagvalue3(btnCheckButton_13.getSelection() ? "01" : "02");
						break;
					case "02" :
						dto.setTagvalue2(text_31.getText().trim().length() == 0 ? "" : text_31.getText());
						dto.setTagvalue3(btnCheckButton_13.getSelection() ? "01" : "02");
						break;
				}
			}
			dto.setProddetailmodify("01");
			dto.setProdcatemodify("02");
			dto.setBuyapply("");
			dto.setBuyapplyvalue1("02");
			dto.setDvdalbum("");
			if (btn_review01.getSelection()) {
				dto.setReview("01");
			} else {
				dto.setReview("02");
				dto.setReviewUnExposeReason(txt_reviewUnExposeReason.getText());
			}
			dto.setChildcert("02");
			dto.setMobilecoupon("01");
			dto.setMobilevalue8("01");
			dto.setPublication(btnRadioButton_33.getSelection() ? "01" : "02");
			dto.setPublicationvalue1(btnCheckButton_12.getSelection() ? "01" : "");
			dto.setCulturalexpense(btnRadioButton_35.getSelection() ? "01" : "02");
			dto.setRequiredoption(btnRadioButton_36.getSelection() ? "01" : "02");
			dto.setAddbuyoptmodify(btnRadioButton_38.getSelection() ? "01" : "02");
			dto.setAddbuyoptionyn(btnRadioButton_40.getSelection() ? "01" : "02");
			dto.setExcludeoption(btnCheckButton_3.getSelection() ? "01" : "");
			dto.setOptionlength(scb_optionlength.getSelectionValue());
			dto.setAddbuyoptionlength(scb_addbuyoptionlength.getSelectionValue());
			dto.setSpecialcharvalue1(scb_optionchar.getSelectionValue());
			if (dto.getSpecialcharvalue1().equals("03")) {
				dto.setSpecialcharvalue2(txt_optionchar.getText().trim().length() == 0 ? "" : txt_optionchar.getText());
			}
			dto.setSpecialcharvalue3(scb_addbuychar.getSelectionValue());
			if (dto.getSpecialcharvalue3().equals("03")) {
				dto.setSpecialcharvalue2(txt_addbuychar.getText().trim().length() == 0 ? "" : txt_addbuychar.getText());
			}
			// The first selected of 42..45 wins, giving "01".."04". None selected gives "".
			dto.setOptionsort(btnRadioButton_42.getSelection() ? "01"
					: btnRadioButton_43.getSelection() ? "02"
							: btnRadioButton_44.getSelection() ? "03" : btnRadioButton_45.getSelection() ? "04" : "");
			dto.setImmediscount(btnRadioButton_47.getSelection() ? "01" : "02");
			// Encodes which channels get the immediate discount: both checked gives "00", PC only
			// "01", mobile only "02", neither "".
			dto.setImmediscountvalue1(btnCheckButton_4.getSelection() && btnCheckButton_5.getSelection() ? "00"
					: btnCheckButton_4.getSelection() ? "01" : btnCheckButton_5.getSelection() ? "02" : "");
			if (btnCheckButton_4.getSelection()) {
				dto.setImmediscountvalue2(text_8.getText().trim().length() == 0 ? "" : text_8.getText());
				dto.setImmediscountvalue3(scb_pcdiscount.getSelectionValue());
				if (btnCheckButton_6.getSelection()) {
					// Builds a date-time string as date text + "T" + hour + ":" + minute. For
					// example, hour "09" and minute "30" give "<date text>T09:30". The period is
					// stored only when btnCheckButton_6 is checked.
					dto.setImmedisstartdate(text_9.getText() + "T" + scb_pchour1.getSelectionValue() + ":" + scb_minutes1.getSelectionValue());
					dto.setImmedisenddate(text_10.getText() + "T" + scb_pchour2.getSelectionValue() + ":" + scb_minutes2.getSelectionValue());
				}
			}
			if (btnCheckButton_5.getSelection()) {
				dto.setImmediscountvalue5(text_11.getText().trim().length() == 0 ? "" : text_11.getText());
				dto.setImmediscountvalue6(scb_mobilediscount.getSelectionValue());
				if (button.getSelection()) {
					// A reservation period replaces explicit mobile dates. The start then holds
					// the literal "period" and the end holds the selected period value, not a
					// timestamp.
					if (!btn_reservationSalePeriod.getSelection()) {
						dto.setImmedismobilestartdate(
								text_12.getText() + "T" + scb_mobilehour1.getSelectionValue() + ":" + scb_mobileminutes1.getSelectionValue());
						dto.setImmedismobileenddate(
								text_13.getText() + "T" + scb_mobilehour2.getSelectionValue() + ":" + scb_mobileminutes2.getSelectionValue());
					} else {
						dto.setImmedismobilestartdate("period");
						dto.setImmedismobileenddate(scb_reservationSalePeriod.getSelectionValue());
					}
				}
			}
			dto.setPluralbuy(btnRadioButton_49.getSelection() ? "01" : "02");
			// Bulk-buy values are stored only when the option is on. Blank text becomes "" and
			// dates are added only when btnCheckButton_7 is checked.
			if (dto.getPluralbuy().equals("01")) {
				dto.setPluralbuyvalue1(text_14.getText().trim().length() == 0 ? "" : text_14.getText());
				dto.setPluralbuyvalue2(scb_pluralbuyvalue1.getSelectionValue());
				dto.setPluralbuyvalue3(text_15.getText().trim().length() == 0 ? "" : text_15.getText());
				dto.setPluralbuyvalue4(scb_pluralbuyvalue2.getSelectionValue());
				if (btnCheckButton_7.getSelection()) {
					dto.setPluralbuystartdate(text_16.getText());
					dto.setPluralbuyenddate(text_17.getText());
				}
			}
			dto.setPointprod(btnRadioButton_51.getSelection() ? "01" : "02");
			if (dto.getPointprod().equals("01")) {
				dto.setPointprodvalue1(text_18.getText().trim().length() == 0 ? "" : text_18.getText());
				dto.setPointprodvalue2(scb_pointprod.getSelectionValue());
				if (btnCheckButton_8.getSelection()) {
					dto.setPointprodstartdate(text_19.getText());
					dto.setPointprodenddate(text_20.getText());
				}
			}
			dto.setPointreview(btnRadioButton_53.getSelection() ? "01" : "02");
			if (dto.getPointreview().equals("01")) {
				dto.setPointreviewvalue1(text_21.getText().trim().length() == 0 ? "" : text_21.getText());
				dto.setPointreviewvalue2(text_22.getText().trim().length() == 0 ? "" : text_22.getText());
				dto.setPointreviewvalue3(text_23.getText().trim().length() == 0 ? "" : text_23.getText());
				dto.setPointreviewvalue4(text_24.getText().trim().length() == 0 ? "" : text_24.getText());
				dto.setPointreviewvalue5(text_25.getText().trim().length() == 0 ? "" : text_25.getText());
				if (btnCheckButton_9.getSelection()) {
					dto.setPointreviewstartdate(text_26.getText());
					dto.setPointreviewenddate(text_27.getText());
				}
			}
			dto.setInterestfree(btnRadioButton_55.getSelection() ? "01" : "02");
			if (dto.getInterestfree().equals("01")) {
				dto.setInterestfreevalue1(scb_interestfree.getSelectionValue());
				if (btnCheckButton_10.getSelection()) {
					dto.setInterestfreestartdate(text_28.getText());
					dto.setInterestfreeenddate(text_29.getText());
				}
			}
			// When checked, the send schedule below is also stored.
			dto.setCustomordtyp(btnCheckButton_11.getSelection() ? "01" : "");// 만약
																				// 체크된다면
																				// 발송일
			if (btnCheckButton_11.getSelection()) {
				dto.setSenddate(scb_sendschedule.getSelectionValue());
			}
			dto.setFreegift(btnRadioButton_57.getSelection() ? "Y" : "N");
			if (dto.getFreegift().equals("Y")) {
				dto.setFreegift1(txtFreeGift1.getText());
			}
			dto.setDuplicateregis(scb_dupliregist.getSelectionValue());
			dto.setImageresize(btnRadioButton_59.getSelection() ? "01" : "02");
			if (dto.getImageresize().equals("01")) {
				dto.setImageresize1(scb_addImage1.getSelectionValue());
			}
			dto.setNotice(scb_notice.getSelectionValue());
			dto.setDeliverytype(scb_delitype.getSelectionValue());
			dto.setDeliverycompanyCode(scb_deliverycompany.getSelectionValue());
			String code = scb_deliverycompany.getSelectionValue();
			// Looks up the delivery company by the validated id. If no entry matches, get() throws
			// NoSuchElementException; the outer catch reports it and nothing is saved.
			DeliverycompanyDto delvComp = deliverycompanyDto.stream().filter(d -> d.getId().equals(code)).findAny().get();
			dto.setDeliverycompanyId(delvComp.getName());
			dto.setGeneraldelvtyp(scb_generaldelvtyp.getSelectionValue());
			dto.setOldsenddate(btnRadioButton_60.getSelection() ? "01" : "02");
			// The custom delivery schedule is stored only when both btnRadioButton_61 and
			// btnCheckButton_11 are selected.
			if (btnRadioButton_61.getSelection() && btnCheckButton_11.getSelection()) {
				dto.setOldsenddatevalue1(txt_customdelischedule.getText().trim().length() == 0 ? "" : txt_customdelischedule.getText());
			}
			dto.setShipmethod(scb_deliverymethod.getSelectionValue());
			dto.setBundledshiptyp(btnRadioButton_62.getSelection() ? "01" : "02");
			if (dto.getBundledshiptyp().equals("01")) {
				dto.setBundledshipvalue1(scb_bundeldship.getSelectionValue());
			}
			// The regional extra-fee values are stored only for non-bundled shipping with
			// btnRadioButton_65 on. Zone 2 (66, "01") uses text_32; zone 3 ("02") uses text_33 and
			// text_34.
			if (dto.getBundledshiptyp().equals("02")) {
				dto.setBundledshipvalue2(btnRadioButton_65.getSelection() ? "01" : "02");
				if (dto.getBundledshipvalue2().equals("01")) {
					dto.setBundledshipvalue3(btnRadioButton_66.getSelection() ? "01" : "02");
					if (dto.getBundledshipvalue3().equals("01")) {
						dto.setBundledshipvalue4(text_32.getText().trim().length() == 0 ? "" : text_32.getText());
					}
					if (dto.getBundledshipvalue3().equals("02")) {
						dto.setBundledshipvalue5(text_33.getText().trim().length() == 0 ? "" : text_33.getText());
						dto.setBundledshipvalue6(text_34.getText().trim().length() == 0 ? "" : text_34.getText());
					}
				}
			}
			dto.setShipdelvtyp(scb_shipdelvtyp.getSelectionValue());
			dto.setShipdelvvalue1(btnRadioButton_68.getSelection() ? "01"
					: btnRadioButton_69.getSelection() ? "02"
							: btnRadioButton_70.getSelection() ? "03" : btnRadioButton_71.getSelection() ? "04" : "");
			dto.setFreedelivery(btnCheckButton_14.getSelection() ? "T" : "F");
			if (dto.getFreedelivery().equals("T")) {
				dto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
			}
			// An empty base delivery cost is stored as "0", while most other blank text fields are
			// stored as "".
			dto.setDelvcost(text_35.getText().trim().length() == 0 ? "0" : text_35.getText());
			dto.setShipdelvvalue8(scb_delvfeepaytype.getSelectionValue());
			dto.setShipdelvvalue9(text_42.getText().trim().length() == 0 ? "" : text_42.getText());
			dto.setShipdelvvalue2(text_36.getText().trim().length() == 0 ? "" : text_36.getText());
			// Quantity-based detail applies only for condition "04". btnRadioButton_72 stores a
			// single value; otherwise 73 ("01") stores text_38/text_41 and 74 ("02") stores
			// text_38 to text_41.
			if (dto.getShipdelvvalue1().equals("04")) {
				if (btnRadioButton_72.getSelection()) {
					dto.setShipdelvvalue3(text_37.getText().trim().length() == 0 ? "" : text_37.getText());
				} else {
					dto.setShipdelvvalue10(btnRadioButton_73.getSelection() ? "01" : btnRadioButton_74.getSelection() ? "02" : "");
					if (dto.getShipdelvvalue10().equals("01")) {
						dto.setShipdelvvalue4(text_38.getText().trim().length() == 0 ? "" : text_38.getText());
						dto.setShipdelvvalue7(text_41.getText().trim().length() == 0 ? "" : text_41.getText());
					}
					if (dto.getShipdelvvalue10().equals("02")) {
						dto.setShipdelvvalue4(text_38.getText().trim().length() == 0 ? "" : text_38.getText());
						dto.setShipdelvvalue5(text_39.getText().trim().length() == 0 ? "" : text_39.getText());
						dto.setShipdelvvalue6(text_40.getText().trim().length() == 0 ? "" : text_40.getText());
						dto.setShipdelvvalue7(text_41.getText().trim().length() == 0 ? "" : text_41.getText());
					}
				}
			}

			dto.setShipdelvvalue9(text_42.getText().trim().length() == 0 ? "" : text_42.getText());
			dto.setRetncngexp(scb_retncngexp.getSelectionValue());
			dto.setRetcost(text_43.getText().trim().length() == 0 ? "" : text_43.getText());
			dto.setCngcost(text_44.getText().trim().length() == 0 ? "" : text_44.getText());
			dto.setOutaddr(scb_outaddr.getSelectionValue());
			dto.setRetaddr(scb_retaddr.getSelectionValue());
			// btnRadioButton_76 gives "Y" and 75 gives "N". With neither selected the value is "",
			// and specifies1 is stored only for "Y".
			dto.setSpecifies(btnRadioButton_76.getSelection() ? "Y" : btnRadioButton_75.getSelection() ? "N" : "");
			if ("Y".equals(dto.getSpecifies())) {
				dto.setSpecifies1(text_45.getText().trim().length() == 0 ? "" : text_45.getText());
			}
			dto.setTitleyn(btnRadioButton_77.getSelection() ? "01" : "02");
			dto.setCollectiveapplication(btnRadioButton_80.getSelection() ? "01" : "02");
			// 금지어 및 정보고시
			dto.setBanlang(scb_banlang.getSelectionValue());
			// Custom ban-language text is kept only for selection "03".
			if (dto.getBanlang().equals("03")) {
				dto.setBanlangvalue1(txt_banlangvalue.getText().trim().length() == 0 ? "" : txt_banlangvalue.getText());
			}
			dto.setInfogosivalue1(text_47.getText().trim().length() == 0 ? "" : text_47.getText());
			dto.setInfogosivalue2(text_48.getText().trim().length() == 0 ? "" : text_48.getText());
			dto.setInfogosivalue3(text_49.getText().trim().length() == 0 ? "" : text_49.getText());
			dto.setInfogosivalue4(text_50.getText().trim().length() == 0 ? "" : text_50.getText());
			dto.setInfogosivalue5(text_51.getText().trim().length() == 0 ? "" : text_51.getText());
			// 상품정보 입력옵션
			dto.setProdnmoutput(scb_prodnmoutput.getSelectionValue());
			dto.setProdnmstart(text_52.getText().trim().length() == 0 ? "" : text_52.getText());
			dto.setProdnmend(text_53.getText().trim().length() == 0 ? "" : text_53.getText());
			dto.setProdinfotop(text_54.getText().trim().length() == 0 ? "" : text_54.getText());
			dto.setProdinfobottom(text_55.getText().trim().length() == 0 ? "" : text_55.getText());
			dto.setProddetailendoutput(scb_proddetailendoutput.getSelectionValue());

			// 할인 수수료
			dto.setSellerDc(Float.parseFloat(text.getText().trim().length() == 0 ? "0" : text.getText()));
			dto.setDc(Float.parseFloat(text_1.getText().trim().length() == 0 ? "0" : text_1.getText()));
			dto.setFlatDc(Float.parseFloat(text_46.getText().trim().length() == 0 ? "0" : text_46.getText()));
			dto.setMargin(Float.parseFloat(text_56.getText().trim().length() == 0 ? "0" : text_56.getText()));
			dto.setCommission(Float.parseFloat(text_57.getText().trim().length() == 0 ? "0" : text_57.getText()));

			String retId = scb_retaddr.getSelectionValue();
			// Both address lookups require the selected id to exist in retlist or outlist. A
			// missing id throws from get() before any value is copied.
			NaverRetDto retdto = retlist.stream().filter(d -> d.getId().equals(retId)).findAny().get();
			String outId = scb_outaddr.getSelectionValue();
			NaverOutDto outdto = outlist.stream().filter(d -> d.getId().equals(outId)).findAny().get();
			dto.setOutid(outdto.getId());
			dto.setOutaccountno(outdto.getAccountNo());
			dto.setOutalias(outdto.getAlias());
			dto.setOutaddressbooktype(outdto.getAddressBookType());
			dto.setOutoverseas1(outdto.getOverseas1());
			dto.setOutapitype(outdto.getApiType());
			dto.setOutaddress(outdto.getAddress());
			dto.setOutbasicaddress(outdto.getBasicAddress());
			dto.setOutjibunaddress(outdto.getJibunAddress());
			dto.setOutroadnameaddress(outdto.getRoadNameAddress());
			dto.setOutmassiveaddress(outdto.getMassiveAddress());
			dto.setOutdetailaddress(outdto.getDetailAddress());
			dto.setOutnewzipcode(outdto.getNewZipCode());
			dto.setOutoverseas2(outdto.getOverseas2());
			dto.setOutlatitude(outdto.getLatitude());
			dto.setOutlongitude(outdto.getLongitude());
			dto.setOutplaceid(outdto.getPlaceId());
			dto.setOutnavermapcode(outdto.getNaverMapCode());
			dto.setOutroadgroupid(outdto.getRoadGroupId());
			dto.setOutrepresentaddresstype(outdto.getRepresentAddressType());
			dto.setOutfulladdressinfo(outdto.getFullAddressInfo());
			dto.setOutzipcode(outdto.getZipCode());
			dto.setOuthasroadnameaddress(outdto.getHasRoadNameAddress());
			dto.setOuthasjibunaddress(outdto.getHasJibunAddress());

			dto.setRetid(retdto.getId());
			dto.setRetaccountno(retdto.getAccountNo());
			dto.setRetalias(retdto.getAlias());
			dto.setRetaddressbooktype(retdto.getAddressBookType());
			dto.setRetoverseas1(retdto.getOverseas1());
			dto.setRetapitype(retdto.getApiType());
			dto.setRetaddress(retdto.getAddress());
			dto.setRetbasicaddress(retdto.getBasicAddress());
			dto.setRetjibunaddress(retdto.getJibunAddress());
			dto.setRetroadnameaddress(retdto.getRoadNameAddress());
			dto.setRetmassiveaddress(retdto.getMassiveAddress());
			dto.setRetdetailaddress(retdto.getDetailAddress());
			dto.setRetnewzipcode(retdto.getNewZipCode());
			dto.setRetoverseas2(retdto.getOverseas2());
			dto.setRetlatitude(retdto.getLatitude());
			dto.setRetlongitude(retdto.getLongitude());
			dto.setRetplaceid(retdto.getPlaceId());
			dto.setRetnavermapcode(retdto.getNaverMapCode());
			dto.setRetroadgroupid(retdto.getRoadGroupId());
			dto.setRetrepresentaddresstype(retdto.getRepresentAddressType());
			dto.setRetfulladdressinfo(retdto.getFullAddressInfo());
			dto.setRetzipcode(retdto.getZipCode());
			dto.setRethasroadnameaddress(retdto.getHasRoadNameAddress());
			dto.setRethasjibunaddress(retdto.getHasJibunAddress());

			String retDeliveryId = scb_retncngexp.getSelectionValue();
			// The return/exchange courier details are copied from the rlist entry whose
			// retDeliveryId matches the selection. This includes its own regdate and moddate, not
			// the current time.
			RetDeliveryCompany rdto = rlist.stream().filter(d -> d.getRetDeliveryId().equals(retDeliveryId)).findAny().get();
			dto.setRegdate(rdto.getRegDate());
			dto.setModdate(rdto.getModDate());
			dto.setRetDeliveryId(rdto.getRetDeliveryId());
			dto.setRetdeliveryaccountno(rdto.getRetDeliveryAccountNo());
			dto.setRetdelicomprioritytype(rdto.getRetDeliveryCompanyPriorityType());
			dto.setNaverpayappointment(rdto.getNaverPayAppointment());
			dto.setDeliverycompanyname(rdto.getDeliveryCompanyName());
			dto.setMemberno(rdto.getMemberNo());
			dto.setRetloginid(rdto.getRetloginId());
			dto.setName(rdto.getName());
			dto.setMembertype(rdto.getMemberType());
			dto.setIp(rdto.getIp());
			dto.setRequestid(rdto.getRequestId());
			dto.setAdminviewtext(rdto.getAdminViewText());

			if (btnRadioButton_62.getSelection()) {
				String bundleId = scb_bundeldship.getSelectionValue();
				// Looked up only when bundled shipping is selected. Check 8 ensures a group id is
				// selected, but it must still match an entry in blist.
				BundleGroup bdto = blist.stream().filter(d -> d.getId().equals(bundleId)).findAny().get();
				dto.setBundleid(bdto.getId());
				dto.setBundleaccounno(bdto.getAccountNo());
				dto.setBundlename(bdto.getName());
				dto.setBundlemethodtype(bdto.getDeliveryFeeChargeMethodType());
				dto.setBundlebasegroup(bdto.getBaseGroup());
				dto.setBundleusable(bdto.getUsable());
				dto.setBundleregdate(bdto.getRegisterDate());

			}

			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");

			// Size values are stored only with the resize flag on. Rotation, scale, mirror and
			// text removal below are stored regardless.
			if (dto.getChangesize().equals("Y")) {

				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
			dto.setAngle(txt_rotaion.getText());
			dto.setScalePercent(txt_scaled.getText());
			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			dto.setRemoveImgTextYN(btn_removeImgTextYN.getSelection() ? "Y" : "N");

			if (dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			if (dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			if (dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				dto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			if (dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			if (dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());
			}

			ShoppingMallDao dao = new ShoppingMallDao();
			// This inner try catches errors during the save step itself, including a non-numeric
			// addidto seq or a null status in the modify branch. It shows the DB error message and
			// leaves the dialog open.
			try {
				// This local int shadows the String field seq. New rows are written with one above
				// it; for example, 7 from getSeqNumber gives 8.
				int seq = dao.getSeqNumber(mstdto.getShopid());
				// With no existing record the form is always inserted as new, whatever status
				// holds.
				if (addidto == null) { // 신규등록
					int result = dao.ShopAddrDtlNaverStoreInsert1(dto, seq + 1);

					// A result of 0 means nothing was written. The failure message is shown and
					// the dialog stays open so the user can retry.
					if (result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				} else { // 수정 및 복사
					int seq1 = Integer.parseInt(addidto.getSeq());
					// With an existing record, only "modify" and "copy" save. Any other non-null
					// status does nothing and shows no message, leaving the dialog open.
					if (status.equals("modify")) {
						// An update keys on the existing record's seq and on the shop code taken
						// from mstdto.
						int result = dao.ShopAddrDtlNaverStoreUpdate1(dto, seq1, dto.getShopcd());

						if (result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
						}
					} else if (status.equals("copy")) {
						// A copy is written as a new row under the next sequence, like a new
						// registration, rather than overwriting addidto's row.
						int result = dao.ShopAddrDtlNaverStoreInsert1(dto, seq + 1);

						if (result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
						}
					}

				}
			} catch (Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n" + e.getMessage());
			}

		} catch (Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}



}
