package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.dao.ShopProductTossShoppingAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.awt.event.FocusListener;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that saves Toss Shopping additional info. A null tossDto means a new record; otherwise
 * status picks update ("modify") or insert as a new row ("copy").
 */
public class ShopTossShoppingAdditionalDialog  extends CommandDialog implements FocusListener, IShopListener {
	/**
	 * Null when the dialog creates a new record. When set, its seq identifies the row that
	 * "modify" updates.
	 */
	ShopProductTossShoppingAdditionDto tossDto;
	private ShopOrderMstDto shopOrderMstDto;
	
	// 등록/수정/복사 여부 확인을 위한 필드
	String status;
	
	/**
	 * Used only in "copy" mode, and only when shoppingId is also non-null; otherwise the account
	 * comes from shopOrderMstDto.
	 */
	private String shopSeq; /**< 사용자 시퀀스 */
	private String shoppingId; /**< 사용자 고유ID */
	
	String TITLE = "토스쇼핑 부가정보 관리";
	
	/** 제목 */
	private Text txt_title;
	
	/** 셀러 부담 할인금액 */
	private Text txt_insdiscount;
	
	/** 할인율 */
	private Text txt_ratediscount;
	
	/** 정액 할인금액 */
	private Text txt_flatdiscount;
	
	/** 마진율할인 */
	private Text txt_margindiscount;
	
	/** 수수료할인 */
	private Text txt_commdiscount;
	
	/** AD 이미지 사용여부 */
	private Combo cb_adImg;
	
	/** 1:1 비율 사용여부 */
	private Button btn_imgOneOnOne;
	
	/** 3:4 비율 사용여부 */
	private Button btn_imgThreeOnFour;
	
	/** 썸네일 사이즈 변경여부 */
	Button btn_thumbY;
	
	/** AD 사이즈 변경여부 */
	Button btn_adY;
	
	/** 묶음 배송여부 */
	Button btn_groupDeliveryY;
	
	/** 묶음 배송 타이틀 */
	Text txt_groupDelivery;
		
	/** 묶음 배송 번호 */
	Text txt_groupDeliveryNo;
	
	/** 배송비 유형(무료) */
	Button btn_free;
	
	/** 배송비 유형(유료) */
	Button btn_pay;
	
	/** 배송비 유형(조건부 무료) */
	Button btn_conditionalFree;
	
	/** 도서산간지역 배송여부 : 배송가능 */
	Button btn_canBeDeliveredLongDistanceY;
		
	/** 추가배송비(제주) */
	Text txt_jejuDeliveryCost;
	
	/** 추가배송비(도서,산간) */
	Text txt_longDistanceDeliveryCost;
	
	/** 교환/반품지 이름 */
	Text txt_exchangeOrReturn;

	/** 교환/반품지 번호 */
	Text txt_exchangeOrReturnNo;
	
	/** 신청 가능 기간 */
	Text txt_applicationTermDescription;
	
	/** 왕복 배송비 */
	Text txt_returnCost;
	
	/** 교환 배송비 */
	Text txt_exchangeCost;
	
	/** 상품고시 일괄적용여부 */
	Button btnCollectApplicationY;
	
	/** 상품고시 일괄적용 값 */
	ShopCombo scb_collectApplication1;
	
	/** 배송 탬플릿 */
	ShopCombo scb_deliveryTemplate;
		
	/** 교환, 반품지 */
	ShopCombo scb_exchangeOrReturnTemplate;
		
	/** 타이틀수정 여부 */
	Button btnTitleY;
	Button btnTitleN;
	
	/** 상품명 추출데이터 구분 */
	private ShopCombo scb_prodnmoutput;
		
	/** 결합상품명 데이터 출력구분 */
	private ShopCombo scb_proddetailoutput;
		
	/** 상품명 시작 */
	private Text txt_prodnmstart;
		
	/** 상품명 끝 */
	private Text txt_prodnmend;
					
	/* 결합상품명 시작 */
	private Text txt_remarkstart;
		
	/* 결합상품명 끝 */
	private Text txt_remarkend;
		
	/* 크기변경여부 */
	private Button btn_changesize;
		
	/* 크기변경 x값 */
	private Text txt_changesizex;
		
	/* 크기변경 y값 */
	private Text txt_changesizey;
		
	/* 크기변경 Width값 */
	private Text txt_changesizew;
		
	/* 크기변경 Height값 */
	private Text txt_changesizeh;
		
	/* 회전 */
	private Text txt_rotaion;
		
	/* 확대, 축소 */
	private Text txt_scaled;
			
	/* 추가키워드d HTML 좌 */
	private Text txt_detailkeywordL;
		
	/* 추가키워드d HTML 우 */
	private Text txt_detailkeywordR;
	
	/* 추가상품코드d HTML 좌 */
	private Text txt_detailproductcodeL;
		
	/* 추가상품코드 HTML 우 */
	private Text txt_detailproductcodeR;
	
	/* 추가상품명 HTML 좌 */
	private Text txt_detailproductnameL;
		
	/* 추가상품명 HTML 우 */
	private Text txt_detailproductnameR;
	
	/* 추가옵션(RightClick)좌 */
	private Text txt_addoptionl;
	
	/* 추가옵션(RightClick)우 */
	private Text txt_addoptionr;
	
	/* 이미지 수정에서 이미지 내 텍스트 이미지 텍스트 제거 */
	private Button btn_removeImgTextYN;

	/* 이미지 수정에서 이미지 좌우 반전 */
	private Button btn_mirrorImgYN;
	
	/* 이미지 수정에서 이미지 텍스트 제외 */
	private Button btn_imgTextExcludeYN;
		
	/* 키워드d */
	private Button btn_detailkeyword;
		
	/* 상품코드d */
	private Button btn_detailproductcode;
		
	/* 상품명d */
	private Button btn_detailproductname;
		
	/* 추가옵션l */
	private Button btn_addoptionl;
		
	/* 추가옵션r */
	private Button btn_addoptionr;
	
	/* 카테고리 설정 */
	public Button btn_isCategY;

	/**
	 * Category fields are copied into the DTO from this object even when btn_isCategY is
	 * unchecked.
	 */
	ShopCatInfDto catDto = new ShopCatInfDto();
	
	/** 판매가에 배송비 추가여부 */
	Button btnAddDeliveryAmonut;
	
	/** 상품 추가가격 */
	Text txt_expprc;
	
	/** 사용자 할인 여부 */
	Button btn_isUserSaleYN;
	
	/** 사용자 할인율 */
	Text txt_isUserSalePercent;
	
	/** 추가 배송정보 사용여부 */
	Button btn_useadditionalDeliveryInfo;
	
	/** 기본배송비 */
	Text txt_basic_deilvery_fee;
	
	/** 조건부 배송비 */
	Text txt_conditional_deilvery_fee;
	
	/**
	 * OK 버튼 클릭이벤트
	 * 토스쇼핑 부가정보 DB 저장
	 */
	@Override
	protected void okPressed() {
		// The outer catch reports input errors, such as a NumberFormatException from a parse
		// below. Any early return or exception leaves the dialog open, because only
		// super.okPressed() closes it.
		try {
			// The checks run in order and stop at the first failure, which shows its message and
			// focuses that field.
			if(txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
				txt_title.setFocus();
				return;
			} 
			
			// A category is required only when the category option is checked and catDto has no
			// shop category number.
			if(btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력 후 저장 버튼으로 확인해주세요.");
				btn_isCategY.setFocus();
				return;
			}

			if(txt_exchangeOrReturn.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환 반품지를 입력하여 주시기 바랍니다.");
				txt_exchangeOrReturn.setFocus();
				return;
			} else if(txt_applicationTermDescription.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "신청 가능 기간을 입력하여 주시기 바랍니다.");
				txt_applicationTermDescription.setFocus();
				return;
			} else if(txt_returnCost.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품 배송비를 입력하여 주시기 바랍니다.");
				txt_returnCost.setFocus();
				return;
			} else if(txt_exchangeCost.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환 배송비를 입력하여 주시기 바랍니다.");
				txt_exchangeCost.setFocus();
				return;
			}
			
			// 크기변경 및 HTML 추가 입력값 확인
			if(btn_changesize.getSelection() && (txt_changesizex.getText().equals("") 
					|| txt_changesizey.getText().equals("") || txt_changesizew.getText().equals("") 
					|| txt_changesizeh.getText().equals(""))) {
				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
				txt_changesizex.setFocus();
				return;
			} else if(btn_detailkeyword.getSelection() && (txt_detailkeywordL.getText().equals("") 
					|| txt_detailkeywordR.getText().equals(""))) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailkeywordL.setFocus();
				return;
			} else if(btn_detailproductcode.getSelection() && (txt_detailproductcodeL.getText().equals("") 
					|| txt_detailproductcodeR.getText().equals(""))) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductcodeL.setFocus();
				return;
			} else if(btn_detailproductname.getSelection() && (txt_detailproductnameL.getText().equals("") 
					|| txt_detailproductnameR.getText().equals(""))) {
				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
				txt_detailproductnameL.setFocus();
				return;
			} 
			
			// "\\d+" needs at least one digit and allows no sign, decimal point or blank, so ""
			// and "-1" are rejected. This field is checked even when btnAddDeliveryAmonut is
			// unchecked and its value is not saved.
			if(!txt_expprc.getText().matches("\\d+")) {
				MessageDialog.openInformation(getShell(), TITLE, "상품에 추가가격에는 숫자만 입력 가능합니다.");
				txt_expprc.setFocus();
				return;
			}
			
			if(!txt_basic_deilvery_fee.getText().matches("\\d+")) {
				MessageDialog.openInformation(getShell(), TITLE, "기본배송비는 숫자만 입력 가능합니다.");
				txt_basic_deilvery_fee.setFocus();
				return;
			}
			
			if(!txt_conditional_deilvery_fee.getText().matches("\\d+")) {
				MessageDialog.openInformation(getShell(), TITLE, "조건부 배송비는 숫자만 입력 가능합니다.");
				txt_conditional_deilvery_fee.setFocus();
				return;
			}
			
			ShopProductTossShoppingAdditionDto dto = new ShopProductTossShoppingAdditionDto();
			
			dto.setIsCategory(btn_isCategY.getSelection() ? "1" : "0");
			dto.setLagcatcd(catDto.getShoplagcatcd());
			dto.setMidcatcd(catDto.getShopmidcatcd());
			dto.setSmlcatcd(catDto.getShopsmlcatcd());
			dto.setDetcatcd(catDto.getShopdetcatcd());
			
			dto.setShopcatno(catDto.getShopcatno());
			dto.setShopcatsitenm(catDto.getShopcatsitenm());
			
			//1) 쇼핑몰 코드
			dto.setShopcd(shopOrderMstDto.getShopid());
			
			//2) 쇼핑몰계정
			if(status != null) {
				if(status.equals("copy")) {
										
					// Copy mode takes the account from shopSeq/shoppingId only when both are set;
					// otherwise it falls back to the order master, as the other branches do.
					if(shopSeq != null && shoppingId != null) {
						dto.setShopseq(shopSeq);
						dto.setShopid(shoppingId);
					} else {
						dto.setShopseq(shopOrderMstDto.getShopseq());
						dto.setShopid(shopOrderMstDto.getShop_userid());	
					}
				} else {
					dto.setShopseq(shopOrderMstDto.getShopseq());
					dto.setShopid(shopOrderMstDto.getShop_userid());
				}
			} else {
				dto.setShopseq(shopOrderMstDto.getShopseq());
				dto.setShopid(shopOrderMstDto.getShop_userid());
			}
		
			dto.setTitle(txt_title.getText());
			
			dto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			dto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			
			// Y only when the combo text is exactly "사용함"; any other text saves N.
			dto.setUseADImgYN(cb_adImg.getText().equals("사용함") ? "Y" : "N");
			
			dto.setResizeThumbnailYN(btn_thumbY.getSelection() ? "Y" : "N");
			dto.setResizeADYN(btn_adY.getSelection() ? "Y" : "N");
			
			// A blank discount is saved as 0. Any other text goes to Float.parseFloat, so "abc"
			// fails here through the outer catch.
			dto.setSellerdc(Float.parseFloat(txt_insdiscount.getText().trim().length() == 0 ? "0" : txt_insdiscount.getText()));
			dto.setDcrate(Float.parseFloat(txt_ratediscount.getText().trim().length() == 0 ? "0" : txt_ratediscount.getText()));
			dto.setFlatdc(Float.parseFloat(txt_flatdiscount.getText().trim().length() == 0 ? "0" : txt_flatdiscount.getText()));
			dto.setMargindc(Float.parseFloat(txt_margindiscount.getText().trim().length() == 0 ? "0" : txt_margindiscount.getText()));
			dto.setCommdc(Float.parseFloat(txt_commdiscount.getText().trim().length() == 0 ? "0" : txt_commdiscount.getText()));
			
			//배송 탬플릿
			dto.setDelivery_temp_id(scb_deliveryTemplate.getSelectionItem().getCode());
			//묶음 배송
			dto.setGroupDelivery(btn_groupDeliveryY.getSelection());
			dto.setGroupDeliveryName(txt_groupDelivery.getText());
			dto.setLocationId(txt_groupDeliveryNo.getText());
			
			// 도서산간지역 배송여부
			dto.setCanBeDeliveredLongDistance(btn_canBeDeliveredLongDistanceY.getSelection());
						
			// 추가배송비(제주)
			if(txt_jejuDeliveryCost.getText().length() != 0) {
				// Parsed only when non-empty. Integer.parseInt does not trim, so " 3000" throws.
				// When the field is empty, the DTO keeps its own default.
				dto.setJejuDeliveryFee(Integer.parseInt(txt_jejuDeliveryCost.getText()));
			}
				
			// 추가배송비(도서,산간)
			if(txt_longDistanceDeliveryCost.getText().length() != 0) {
				dto.setLongDistanceDeliveryCost(Integer.parseInt(txt_longDistanceDeliveryCost.getText()));
			}
			
			//교환 탬플릿
			dto.setExchangeOrReturn_temp_id(scb_exchangeOrReturnTemplate.getSelectionItem().getCode());

			// 교환지			
			dto.setRefundExchangeName(txt_exchangeOrReturn.getText());
			// The return and exchange costs below passed only a trimmed non-blank check, so
			// non-digit text fails in Integer.parseInt through the outer catch.
			dto.setRefundExchangeLocationId(txt_exchangeOrReturnNo.getText());
			
			//신청 가능 기간
			dto.setApplicationMethodDescription("__deprecatedFieldValue");
			dto.setApplicationTermDescription(txt_applicationTermDescription.getText());
			
			// 왕복 배송비
			dto.setBothWaysDeliveryCost(Integer.parseInt(txt_returnCost.getText()));
			
			// 교환 배송비
			dto.setExchangeRoundTripDeliveryFee(Integer.parseInt(txt_exchangeCost.getText()));
			
			//상품고시 일괄적용여부
			dto.setCollectiveapplication(btnCollectApplicationY.getSelection() ? "Y" : "N");
			dto.setCollectiveappvalue(scb_collectApplication1.getSelectionValue());
			
			//타이틀 수정 여부
			dto.setTitleyn(btnTitleY.getSelection() ? "Y" : (btnTitleN.getSelection() ? "N" : ""));
			
			//상품명 추출 데이터 구분
			dto.setProdnmoutput(scb_prodnmoutput.getSelectionValue());
			dto.setProdnmaddfront(txt_prodnmstart.getText());
			dto.setProdnmaddback(txt_prodnmend.getText());
			
			//결합상품명 추출 데이터 구분
			dto.setProddetailfront(txt_remarkstart.getText());
			dto.setProddetailback(txt_remarkend.getText());
			dto.setProddetailoutput(scb_proddetailoutput.getSelectionValue());
			
			dto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			dto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			dto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			dto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");
			dto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			dto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");
			
			// Size values are copied only when resizing is on; the check above ensured they are
			// non-empty. They stay text and are not parsed.
			if(dto.getChangesize().equals("Y")) {
				dto.setChangeSizeX(txt_changesizex.getText());
				dto.setChangeSizeY(txt_changesizey.getText());
				dto.setChangeSizeW(txt_changesizew.getText());
				dto.setChangeSizeH(txt_changesizeh.getText());
			}
			
			dto.setAngle(txt_rotaion.getText());
			dto.setScalePercent(txt_scaled.getText());

			dto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");
			dto.setRemoveImgTextYN(btn_removeImgTextYN.getSelection() ? "Y" : "N");
			dto.setImgTextExcludeYN(btn_imgTextExcludeYN.getSelection() ? "Y" : "N");
			
			// Each HTML pair is copied only when its option is on; otherwise the DTO keeps its own
			// default.
			if(dto.getDetailkeywordb().equals("Y")) {
				dto.setDetailKeywordL(txt_detailkeywordL.getText());
				dto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(dto.getDetailproductcodeb().equals("Y")) {
				dto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				dto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(dto.getDetailproductnameb().equals("Y")) {
				dto.setDetailProductNameL(txt_detailproductnameL.getText());
				dto.setDetailProductNameR(txt_detailproductnameR.getText());
			}
			
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddOptionL(txt_addoptionl.getText());
			}
			
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddOptionR(txt_addoptionr.getText());		
			}
			
			// 배송비 유형
			if(btn_free.getSelection()){
				dto.setDeliveryType("F"); //"F" : 무료배송
			} else if(btn_pay.getSelection()){
				dto.setDeliveryType("P"); // "P" : 유료배송 
				
			} else if(btn_conditionalFree.getSelection()){
				dto.setDeliveryType("C"); // "C" : 조건부 무료배송
			}
			
			dto.setPriceAddDeliveryCostYN(btnAddDeliveryAmonut.getSelection() ? "Y" : "N");
			// When adding delivery cost is off, "0" is stored regardless of the text field.
			dto.setExpprc(btnAddDeliveryAmonut.getSelection() ? txt_expprc.getText() : "0");
			
			dto.setUserSaleYN(btn_isUserSaleYN.getSelection() ? "Y" : "N");
			// Parsed whether or not user sale is checked, so an empty percent field stops the save
			// with an input error.
			dto.setUserSalePercent(Integer.parseInt(txt_isUserSalePercent.getText()));
			
			dto.setUseAdditionalDeliveryTypeYN(btn_useadditionalDeliveryInfo.getSelection() ? "Y" : "N");
			// The regex passed these fields but has no length limit, so "99999999999" overflows
			// int and throws here.
			dto.setBaseFee(Integer.parseInt(txt_basic_deilvery_fee.getText()));
			dto.setFreeAmtCond(Integer.parseInt(txt_conditional_deilvery_fee.getText()));
			
			ShoppingMallDao dao = new ShoppingMallDao();
			
			// Only errors from the DAO calls and the save branches land in this catch; they get
			// the DB-error message, not the input-error one.
			try {
				
				// Both insert paths pass seq + 1; for example, seq 41 inserts with 42.
				int seq = dao.getSeqNumber(shopOrderMstDto.getShopid());
				
				// A null tossDto always inserts, whatever status holds.
				if(tossDto == null) {
					int result = dao.ShopAddrDtlTossShoppingInsert(dto, seq+1);
					if(result != 0) {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				} else {
					// Parsed before status is checked, so a non-numeric seq stops even a copy.
					int seq1 = Integer.parseInt(tossDto.getSeq());
					
					// status must be non-null here. A status other than "modify" or "copy" saves
					// nothing and leaves the dialog open.
					if(status.equals("modify")) {
						// The update is keyed by the existing row's seq and the shop code.
						int result = dao.ShopAddrDtlTossShoppingUpdate(dto, seq1, dto.getShopcd());
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
						}
					} else if(status.equals("copy")) {
						// Copy inserts a new row with the same next number a new record would get;
						// tossDto's seq is not reused.
						int result = dao.ShopAddrDtlTossShoppingInsert(dto, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한 번 수정 부탁드립니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
						}
					}
				}
			} catch(Exception e) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다.\n"+e.getMessage());
			}
		} catch(Exception e) {
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
		}
	}

}
