package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that edits the InterPark additional-info settings. When OK is pressed the form fields
 * are validated and their values are copied into the additional-info DTO before it is saved.
 */
public class ShopInterParkAdditionalDialog extends CommandDialog implements IShopCommonLogin, IShopListener {
	/** 다이얼로그 제목 */
	String TITLE = "바이즘 부가정보 관리";

	private Text txt_salest;
	private Text txt_saleed;
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	/** 부가정보 제목 **/
	private Text txt_title;
	private Text txt_insdiscount;
	private Text txt_ratediscount;
	private Text txt_cumdiscount;
	private Text txt_margindiscount;
	private Text txt_commdiscount;
	Button btn_salemethod2;
	private Text txt_delvdetail;
	private ShopCombo scb_productinfo;
	ShopOrderMstDto dto;
	Button btn_allage;
	Button btn_19age;
	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Button btn_noticeY;
	Button btn_noticeN;
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	/** DTO CLASS DTO CLASS 변수 **/
	ShopInterParkAdditionalDto addiDto = new ShopInterParkAdditionalDto();
	private Text txt_point;
	private Text txt_uniqueness;
	private Text txt_as;
	private Text txt_delvcost;
	private Text txt_delvconf1;
	private Text txt_delv1cnt1;
	private Text txt_delvncnt1;
	private Text txt_attrimage;
	Combo cb_retexccost;
	private Text txt_retexccost;
	private Text txt_jeju;
	private Text txt_island;
	Button btn_jejuNisland;
	Combo cb_quick;
	Combo cb_expresstype;
	Button btn_delvncnt;
	Button btn_delv1cnt1;
	Button btn_delv1cnt;
	Button btn_delvconf;
	Button btn_delvsemen;
	Button btn_delvfree1;
	Button btn_delvfree;
	ShopCombo scb_prepay;
	ShopCombo scb_bundle;
	ShopCombo scb_retexp;
	private Text txt_term1;
	private Text txt_term2;
	Button btn_ins12;
	Button btn_ins10;
	Button btn_ins6;
	Button btn_ins3;
	Button btn_insnobasic;
	Button btn_insbasic;
	Button btn_costcomparison;
	Button btn_soldoutN;
	Button btn_soldoutY;
	Button btn_addiconfN;
	Button btn_addiconfY;
	Button btn_optsort3;
	Button btn_optsort2;
	Button btn_optsort1;
	Button btn_opt20;
	Button btn_opt50;
	Button btn_addoptN;
	Button btn_addoptY;
	Button btn_necoptN;
	Button btn_necoptY;
	private Text txt_prieodseller1;
	private Text txt_prieodsrt;
	private Text txt_prieodend;
	Button btn_prieodseller;
	Button btn_prieodseller2;
	Button btn_prieodseller1;
	Button btn_sellerdiscount;
	Combo cb_language;
	Button btn_overarea;
	Button btn_importnoY;
	private Text txt_import1;
	/** 판매가능 수량 **/
	private Text txt_salecnt1;
	Button btn_salecntY;
	Button btn_salecntN;
	Button btn_tax;
	ShopCombo scb_salesrtNend;
	Button btn_saleprieodN;
	Button btn_saleprieodY;
	private Text txt_rentalcost1;
	private Text txt_rentalprieod1;
	private Text txt_instcost1;
	private Text txt_regcost1;
	private Text txt_recommcost1;
	Button btn_recommcost2;
	Button btn_recommcost1;
	Button btn_regcost3;
	Button btn_regcost2;
	Button btn_regcost1;
	Button btn_instcost4;
	Button btn_instcost3;
	Button btn_instcost2;
	Button btn_instcost1;
	Button btn_rental;
	Button btn_overareaexpN;
	Button btn_overareaexpY;
	ShopCombo scb_salemethod1;
	private Text txt_salemethod1;
	/** 제품상태 콤보 변수 */
	ShopCombo scb_prodstatus;
	/** 중고 사용기간 텍스트박스 변수 */
	private Text txt_used1;
	/** 배송방법4 버튼 변수 */
	Button btn_delvmethod4;
	/** 배송방법3 버튼 변수 */
	Button btn_delvmethod3;
	/** 배송방법2 버튼 변수 */
	Button btn_delvmethod2;
	/** 배송방법1 버튼 변수 */
	Button btn_delvmethod1;
	private ShopCombo scb_point;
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
	private Button btn_mirrorImgYN;
	/** 카테고리 등록 버튼 **/
	public Button btn_isCategY;
	/** DTO CLASS 카테고리 DTO CLASS 변수 **/
	ShopCatInfDto catDto = new ShopCatInfDto();
	/**
	 * Compared against "copy" and "modify" in okPressed. A null value takes the same id path as
	 * any non-copy value.
	 */
	String status;
	private Button btnCheckButton;
	private Text txt_expprc;
	private String shoppingID; // 쇼핑몰 아이디
	private String shopSeq; // 상품번호
	/** 모바일 전용 이미지 유무 1:1*/
	private Button btn_imgOneOnOne;
	/** 모바일 전용 이미지 유무 3:4*/
	private Button btn_imgThreeOnFour;
	
	
	/**
	 * Checks the required fields, builds a new DTO from every control and then inserts, updates or
	 * copies it depending on status. The dialog closes only when the DAO reports a non-zero
	 * result. On a failed check, a zero result or an exception, a message is shown and the dialog
	 * stays open.
	 */
	@Override
	protected void okPressed() {

		// The outer catch handles input errors, such as a Float.parseFloat failure on the discount
		// fields. The inner catch at the DAO call reports database errors separately, so the two
		// kinds of failure get different messages.
		try{

			//필수요소 유효성 체크
			if (txt_title.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 제목을 입력하시기 바랍니다.");
				txt_title.setFocus();
				return;
			}

			// With category registration selected, a category number must already be present in
			// catDto. Otherwise the save is refused before any value is read.
			if (btn_isCategY.getSelection()) {
				if (catDto.getShopcatno().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE,
							"카테고리를 입력 후 [저장] 버튼으로 확인해주세요.");
					btn_isCategY.setFocus();
					return;

				}
			}
			
			if(txt_as.getText().trim().length() == 0){
				MessageDialog.openInformation(getShell(), TITLE, "A/S 가능여부를 작성하여 주시기 바랍니다.");
				txt_as.setFocus();
				return;
			}
			
			//묶음배송
			if(cb_expresstype.getSelectionIndex()==1){
				//묶음배송코드 체크
				if(scb_bundle.getSelectionValue().equals("")){
					MessageDialog.openInformation(getShell(), TITLE, "묶음배송 값을 선택해주시기 바랍니다.");
					return;
				}
			}

			//조건부배송
			if(cb_expresstype.getSelectionIndex() == 2){

				//조건배송 구분 체크
				if(!btn_delvfree.getSelection() && !btn_delvsemen.getSelection() && 
						!btn_delvconf.getSelection() && !btn_delvncnt.getSelection() && !btn_delv1cnt.getSelection()){ 
					MessageDialog.openInformation(getShell(), TITLE, "배송비 조건을 선택하여주시기 바랍니다.");
					return;
				}

				//조건별 입력값 체크
				if (btn_delvsemen.getSelection()){
					// Only length is checked, so a field holding only spaces passes here. It is
					// then stored as it is, because the later trim test sees text.
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}	
				}

				if(btn_delvconf.getSelection()){
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}	

					if(txt_delvconf1.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "수량 조건부 무료 조건을 입력해 주시기 바랍니다.");
						return;
					}
				}

				if(btn_delv1cnt.getSelection()){
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}		
				}

				if(btn_delvncnt.getSelection()){
					if(txt_delvcost.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력하여 주시기 바랍니다.");
						return;
					}

					if(txt_delvncnt1.getText().length()==0){
						MessageDialog.openInformation(getShell(), TITLE, "n개 당 배송비 조건을 입력하여 주시기 바랍니다.");
						return;
					}
				}

				//변경 사이즈 체크
				if(btn_changesize.getSelection()){
					if(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") || 
							txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}

				//추가키워드
				if(btn_detailkeyword.getSelection()){
					if(txt_detailkeywordL.getText().equals("") || txt_detailkeywordR.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}

				//추가상품코드
				if(btn_detailproductcode.getSelection()){
					if(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}

				//추가상품명
				if(btn_detailproductname.getSelection()){
					if(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals("")){
						MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력하여 주시기 바랍니다.");
						txt_changesizex.setFocus();
						return;
					}	
				}
			}


			ShopInterParkAdditionalDto additiDto = new ShopInterParkAdditionalDto();
			
			additiDto.setTitle(txt_title.getText());
			additiDto.setImgOneOnOne(btn_imgOneOnOne.getSelection() ? "Y" : "N");
			additiDto.setImgThreeOnFour(btn_imgThreeOnFour.getSelection() ? "Y" : "N");
			additiDto.setShopcd(dto.getShopid());

			// The shop sequence and id come from shopSeq and shoppingID only in copy mode, and
			// only when both are non-null. In every other case they come from dto.
			if (status!=null){
				if (status.equals("copy")){						//복사 호출시
					if (shopSeq!=null && shoppingID!=null){										//shopSeq: 상품번호
						additiDto.setShopseq(shopSeq);
						additiDto.setShopid(shoppingID);										//쇼핑몰 아이디
					}
					else{																		//따로 받은 값이 없을 때는 dto 값 사용
						additiDto.setShopseq(dto.getShopseq());
						additiDto.setShopid(dto.getShop_userid());	
					}
				}
				else{
					additiDto.setShopseq(dto.getShopseq());
					additiDto.setShopid(dto.getShop_userid());
				}

			}
			else{
				additiDto.setShopseq(dto.getShopseq());
				additiDto.setShopid(dto.getShop_userid());
			}


			// Sale method "02" is pre-sale and requires the date fields below. Any other state is
			// stored as "01".
			additiDto.setSelmthdcd(btn_salemethod2.getSelection() ? "02" : "01");
			//판매예정
			if (additiDto.getSelmthdcd().equals("02")){
				additiDto.setPresaledate1(scb_salemethod1.getSelectionValue());
				// Only when the combo value is "999" is the free-text field read. Any other value
				// leaves the second field unset.
				if (additiDto.getPresaledate1().equals("999")){
					additiDto.setPresaledate2(txt_salemethod1.getText());
				}
			}

			//제품상태
			additiDto.setProdstatus(scb_prodstatus.getSelectionValue());

			//중고일경우
			if (additiDto.getProdstatus().equals("02")){
				additiDto.setUsedmonths(txt_used1.getText());
			}
			//해외직구여부
			additiDto.setOverseasdelvyn(btn_overareaexpY.getSelection() ? "01" : btn_overareaexpN.getSelection() ? "02" : "00");
			//세트상품여부
			additiDto.setSetinfoyn("N");
			//렌탈 여부
			additiDto.setRentalyn(btn_rental.getSelection() ? "Y" : "N");
			//렌탈 시
			if (additiDto.getRentalyn().equals("Y")){
				// Blank numeric text is stored as "0" rather than as an empty string. For example,
				// "  " is stored as "0" and "120" as "120".
				additiDto.setRentalcost(txt_rentalcost1.getText().trim().length() == 0 ? "0" : txt_rentalcost1.getText());
				additiDto.setRentalperiod(txt_rentalprieod1.getText().trim().length() == 0 ? "0" : txt_rentalprieod1.getText());
				// The first selected button in the chain wins. "00" is stored when none of them is
				// selected.
				additiDto.setInstyn(btn_instcost1.getSelection() ? "01" : btn_instcost2.getSelection() ? "02" : btn_instcost3.getSelection() ? "03" : btn_instcost4.getSelection() ? "04" : "00");
				if (additiDto.getInstyn().equals("03")){
					additiDto.setInstcost(txt_instcost1.getText().trim().length() == 0 ? "0" : txt_instcost1.getText());
				}
				additiDto.setRegyn(btn_regcost1.getSelection() ? "01" : btn_regcost2.getSelection() ? "02" : btn_regcost3.getSelection() ? "03" : "00");
				if (additiDto.getRegyn().equals("02")){
					additiDto.setRegcost(txt_regcost1.getText().trim().length() == 0 ? "0" : txt_regcost1.getText());
				}
				additiDto.setRecommyn(btn_recommcost1.getSelection() ? "01" : btn_recommcost2.getSelection() ? "02" : "00");
				if (additiDto.getRecommyn().equals("02")){
					additiDto.setRecommcost(txt_recommcost1.getText().trim().length() == 0 ? "0" : txt_recommcost1.getText());
				}
			}
			//판매기간 사용여부
			additiDto.setSaleperiodyn(btn_saleprieodN.getSelection() ? "01" : btn_saleprieodY.getSelection() ? "02" : "00");
			//판매기간 설정
			if (additiDto.getSaleperiodyn().equals("02")){
				additiDto.setSaleperiodset(scb_salesrtNend.getSelectionValue());
				// As with the pre-sale date, the start and end text fields are read only when the
				// period setting is "999".
				if (additiDto.getSaleperiodset().equals("999")){
					additiDto.setSaleperiodsrt(txt_salest.getText());
					additiDto.setSaleperiodend(txt_saleed.getText());
				}
			}
			//성인상품
			additiDto.setMinorselcnyn(btn_allage.getSelection() ? "01" : btn_19age.getSelection() ? "02" : "00");
			//소형가전
			additiDto.setTaxsmall(btn_tax.getSelection() ? "Y" : "N");
			//브랜드
			additiDto.setBrandyn("00");
			//중분류
			additiDto.setMidcategyn("00");
			//판매수량제한
			additiDto.setSellimittypcd(btn_salecntN.getSelection() ? "N" : btn_salecntY.getSelection() ? "Y" : "00");
			// The limit count is stored only for "Y", and a blank count becomes "0".
			if (additiDto.getSellimittypcd().equals("Y")){
				additiDto.setSellimittypcnt(txt_salecnt1.getText().trim().length() == 0 ? "0" : txt_salecnt1.getText());
			}
			//추천도서
			additiDto.setBooklist("N");
			//수입신고
			additiDto.setImportdecyn(btn_importnoY.getSelection() ? "Y" : "N");
			if (additiDto.getImportdecyn().equals("Y")){
				additiDto.setImportno(txt_import1.getText());
			}
			//해외구매대행
			additiDto.setForabrdbuyclf(btn_overarea.getSelection() ? "Y" : "N");
			//AS 서비스 내역
			additiDto.setAsdetail(txt_as.getText());
			//등록금지어
			additiDto.setProhibitedlan(String.valueOf(cb_language.getSelectionIndex()));
			//특이사항
			additiDto.setUniqueness(txt_uniqueness.getText());
			//판매자 부담할인
			additiDto.setSellburdenyn(btn_sellerdiscount.getSelection() ? "Y" : "N");
			//정액할인
			if (additiDto.getSellburdenyn().equals("Y")){
				// The fixed/rate choice and the amount are stored only when seller-borne discount
				// is enabled. A blank amount becomes "0".
				additiDto.setSellburdenfixrateyn(btn_prieodseller1.getSelection() ? "01" : btn_prieodseller2.getSelection() ? "02" : "00");
				additiDto.setSellburdenfixratecost(txt_prieodseller1.getText().trim().length() == 0 ? "0" : txt_prieodseller1.getText());
			}
			//판매자 기간선정
			additiDto.setSellburdenperiodyn(btn_prieodseller.getSelection() ? "Y" : "N");
			if(additiDto.getSellburdenperiodyn().equals("Y")) {
				additiDto.setSellburdenperiodsrt(txt_prieodsrt.getText());
				additiDto.setSellburdenperiodend(txt_prieodend.getText());
			}
			//판매가에 대한 판매자 일부할인율(%)
			additiDto.setSellerDc(Float.parseFloat(txt_insdiscount.getText().trim().length() == 0 ? "0" : txt_insdiscount.getText()));
			//판매가에 대한 대행사 일부할인
			additiDto.setDc(Float.parseFloat(txt_ratediscount.getText().trim().length() == 0 ? "0" : txt_ratediscount.getText()));
			//판매가에 대한 대행사 정률 할인 금액
			additiDto.setFlatDc(Float.parseFloat(txt_cumdiscount.getText().trim().length() == 0 ? "0" : txt_cumdiscount.getText()));
			//판매가에 대한 마진(%)
			additiDto.setMargin(Float.parseFloat(txt_margindiscount.getText().trim().length() == 0 ? "0" : txt_margindiscount.getText()));
			//판매가에 대한 수수료(%)
			additiDto.setCommission(Float.parseFloat(txt_commdiscount.getText().trim().length() == 0 ? "0" : txt_commdiscount.getText()));
			
			additiDto.setModifyoptyn(btn_necoptY.getSelection() ? "Y" : btn_necoptN.getSelection() ? "N": "00");

			//옵션
			additiDto.setAddoptyn(btn_addoptY.getSelection() ? "Y" : btn_addoptN.getSelection() ? "N" : "00");
			//50개 제외
			additiDto.setOptexcluded50(btn_opt50.getSelection() ? "Y" : "N");
			//20개 제외
			additiDto.setOptexcluded20(btn_opt20.getSelection() ? "Y" : "N");

			//옵션 표출순서
			additiDto.setOptsortyn(btn_optsort1.getSelection() ? "01" : btn_optsort2.getSelection() ? "02" : btn_optsort3.getSelection() ? "03" : "00");
			//추가주문확인사용 유무
			additiDto.setAddordoptyn(btn_addiconfY.getSelection() ? "Y" : btn_addiconfN.getSelection() ? "N" : "00");
			//품절상품 표시
			additiDto.setSoldoptyn(btn_soldoutY.getSelection() ? "Y" : btn_soldoutN.getSelection() ? "N" : "00");
			//가격 비교
			additiDto.setCostcomparisonyn(btn_costcomparison.getSelection() ? "Y" : "N");
			//할부조건
			additiDto.setInteryn(btn_insbasic.getSelection() ? "01" : btn_insnobasic.getSelection() ? "02" : "00");
			// The period fields and the month choice ("03", "06", "10", "12") are stored only for
			// installment option "02".
			if (additiDto.getInteryn().equals("02")){
				additiDto.setInterperiodsrt(txt_term1.getText());
				additiDto.setInterperiodend(txt_term2.getText());
				additiDto.setInterperiodyn(btn_ins3.getSelection() ? "03" : btn_ins6.getSelection() ? "06" : btn_ins10.getSelection() ? "10" : btn_ins12.getSelection() ? "12" : "00");
			}
			//포인트 적립
			additiDto.setIpointcost(txt_point.getText().trim().length() == 0 ? "0" : txt_point.getText().trim());
			additiDto.setIpointtype(String.valueOf(scb_point.getSelectionValue()));
			//포인트 추가
			additiDto.setIpointmallyn("N"); // 미사용
			//상품공시서비스
			additiDto.setProdnoticeerryn("0"); //미사용
			//배송방법
			additiDto.setDelvmethod(btn_delvmethod1.getSelection() ? "01" : btn_delvmethod2.getSelection() ? "02" : btn_delvmethod3.getSelection() ? "03" : btn_delvmethod4.getSelection() ? "04" : "00");
			//배송비 유형
			additiDto.setDelvtype(String.valueOf(cb_expresstype.getSelectionIndex()));
			//묶음배송
			if (additiDto.getDelvtype().equals("1")){
				additiDto.setDelvbundlecd(scb_bundle.getSelectionValue());
			}
			//조건부배송
			if (additiDto.getDelvtype().equals("2")){
				// The fee condition codes run from "01" to "05" in the order free, fixed,
				// conditional, per-one and per-n. Each branch below reads only the fields for its
				// own code.
				additiDto.setDelvcosttype(btn_delvfree.getSelection() ? "01" : btn_delvsemen.getSelection() ? "02" : btn_delvconf.getSelection() ? "03" : btn_delv1cnt.getSelection() ? "04" : btn_delvncnt.getSelection() ? "05" : "00");
				if (additiDto.getDelvcosttype().equals("01")){
					additiDto.setDelvfreeyn(btn_delvfree1.getSelection() ? "Y" : "N");
					
					// 무료배송 기준금액 사용 여부
					additiDto.setFreedelivery(btnCheckButton.getSelection() ? "T" : "F");
					// The free-delivery threshold price is converted and stored only when the
					// threshold checkbox is set ("T").
					if(additiDto.getFreedelivery().equals("T")) {
						additiDto.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
					}
				}
				else if (additiDto.getDelvcosttype().equals("02")){
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
				else if (additiDto.getDelvcosttype().equals("03")){
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					additiDto.setDelvcost1(txt_delvconf1.getText().trim().length() == 0 ? "0" : txt_delvconf1.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
				else if (additiDto.getDelvcosttype().equals("04")){
					additiDto.setDelvcntyn(btn_delv1cnt1.getSelection() ? "Y" : "N");
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					additiDto.setDelvcost1(txt_delv1cnt1.getText().trim().length() == 0 ? "0" : txt_delv1cnt1.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
				else if (additiDto.getDelvcosttype().equals("05")){
					additiDto.setDelvcost(txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText());
					additiDto.setDelvcost1(txt_delvncnt1.getText().trim().length() == 0 ? "0" : txt_delvncnt1.getText());
					additiDto.setDelvprepayyn(scb_prepay.getSelectionValue());
				}
			}
			//퀵서비스 설정
			additiDto.setDelvquick(String.valueOf(cb_quick.getSelectionIndex()));
			//제주도
			additiDto.setDelvaddcostyn(btn_jejuNisland.getSelection() ? "Y" : "N");
			// The Jeju and island surcharges are stored only when the extra-cost option is set.
			// Blank values become "0".
			if (additiDto.getDelvaddcostyn().equals("Y")){
				additiDto.setDelvjejucost(txt_jeju.getText().trim().length() == 0 ? "0" : txt_jeju.getText());
				additiDto.setDelvislandcost(txt_island.getText().trim().length() == 0 ? "0" : txt_island.getText());
			}
			//반품주소
			additiDto.setReturncd(scb_retexp.getSelectionValue());
			// No selected return address gives an empty address name. The return code is still
			// stored from the combo value.
			additiDto.setReturnaddr((scb_retexp.getSelectionItem() == null) ? "" : scb_retexp.getSelectionItem().getName());
			//반품교환 배송비
			additiDto.setDelvretexcyn(String.valueOf(cb_retexccost.getSelectionIndex()));
			// A return/exchange cost is stored only when combo index 1 is selected.
			if (additiDto.getDelvretexcyn().equals("1")){
				additiDto.setDelvretexccost(txt_retexccost.getText().trim().length() == 0 ? "0" : txt_retexccost.getText());
			}

			additiDto.setDelvuniqueness(txt_delvdetail.getText());
			//고시정보
			additiDto.setNoticetitleyn(btn_noticeY.getSelection() ? "Y" : btn_noticeN.getSelection() ? "N" : "00");
			additiDto.setNoticebatchyn(btn_moreinfoN.getSelection() ? "N" : btn_moreinfoY.getSelection() ? "Y" : "00");
			//항목선택
			if (additiDto.getNoticebatchyn().equals("Y")){
				additiDto.setNoticecd(scb_productinfo.getSelectionValue());
			}

			additiDto.setNoticeimg(txt_attrimage.getText());
			additiDto.setProdoutput(String.valueOf(cb_prodnmout.getSelectionIndex()));
			additiDto.setProdnmfirst(txt_prodnmstart.getText());
			additiDto.setProdnmlast(txt_prodnmend.getText());
			additiDto.setRemarkfirst(txt_remarkstart.getText());
			additiDto.setRemarklast(txt_remarkend.getText());
			additiDto.setRemarkoutput(String.valueOf(cb_remarkendout.getSelectionIndex()));
			//사이즈 변경
			additiDto.setChangesize(btn_changesize.getSelection() ? "Y" : "N");
			//추가키워드
			additiDto.setDetailkeywordb(btn_detailkeyword.getSelection() ? "Y" : "N");
			//추가상품코드
			additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection() ? "Y" : "N");
			//추가상품명
			additiDto.setDetailproductnameb(btn_detailproductname.getSelection() ? "Y" : "N");

			additiDto.setAddoptionlb(btn_addoptionl.getSelection() ? "Y" : "N");
			additiDto.setAddoptionrb(btn_addoptionr.getSelection() ? "Y" : "N");

			// The four size values are copied only when resizing is enabled. The earlier
			// all-four-filled check applies only under conditional delivery.
			if (additiDto.getChangesize().equals("Y")){
				additiDto.setChangeSizeX(txt_changesizex.getText());
				additiDto.setChangeSizeY(txt_changesizey.getText());
				additiDto.setChangeSizeW(txt_changesizew.getText());
				additiDto.setChangeSizeH(txt_changesizeh.getText());
			}

			//대표이미지 회전
			additiDto.setAngle(txt_rotaion.getText());
			//대표이미지 확대 축소
			additiDto.setScalePercent(txt_scaled.getText());			
			//대표이미지 상하 반전
			additiDto.setMirrorImgYN(btn_mirrorImgYN.getSelection() ? "Y" : "N");	
			
			// The left and right HTML pieces are stored only when the matching option is "Y". The
			// same holds for the blocks that follow.
			if(additiDto.getDetailkeywordb().equals("Y")){
				additiDto.setDetailKeywordL(txt_detailkeywordL.getText());
				additiDto.setDetailKeywordR(txt_detailkeywordR.getText());
			}
			
			if(additiDto.getDetailproductcodeb().equals("Y")){
				additiDto.setDetailProductCodeL(txt_detailproductcodeL.getText());
				additiDto.setDetailProductCodeR(txt_detailproductcodeR.getText());
			}
			
			if(additiDto.getDetailproductnameb().equals("Y")){
				additiDto.setDetailProdcutNameL(txt_detailproductnameL.getText());
				additiDto.setDetailProdcutNameR(txt_detailproductnameR.getText());
			}
			
			if(additiDto.getAddoptionlb().equals("Y")){
				additiDto.setAddOptionL(txt_addoptionl.getText());
			}
			
			if(additiDto.getAddoptionrb().equals("Y")){
				additiDto.setAddOptionR(txt_addoptionr.getText());
			}
			// 카테고리
			if(btn_isCategY.getSelection())
				additiDto.setIsCategory("1");
			else 
				additiDto.setIsCategory("0");
			
			// The category codes are copied from catDto whether or not category registration is
			// selected. isCategory alone records the choice.
			additiDto.setLagcatcd(catDto.getShoplagcatcd());
			additiDto.setMidcatcd(catDto.getShopmidcatcd());
			additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
			additiDto.setDetcatcd(catDto.getShopdetcatcd());
			additiDto.setShopcatno(catDto.getShopcatno());
			additiDto.setShopcatsitenm(catDto.getShopcatsitenm());

			ShoppingMallDao dao = new ShoppingMallDao();

			// Which branch runs depends on addiDto, the DTO this dialog holds, and on status. A
			// null addiDto means a new record. Otherwise status "modify" updates the record and
			// "copy" inserts another one.
			try{
				if (addiDto == null){
					// The new row gets the returned sequence plus one. If getSeqNumber returns 7
					// for this shop id, the record is inserted with 8.
					int seq = dao.getSeqNumber(dto.getShopid());
					int result = dao.ShopInterParkAdditionalInsert(additiDto, seq+1);
			
					if (result != 0){
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						super.okPressed();
					}
					else{
						MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장에 실패하였습니다.");
					}
				}
				else{
					if (status.equals("modify")){
						// The update is keyed by the seq and shopcd of the held addiDto, not by
						// the freshly built additiDto. The new values replace whatever row that
						// pair identifies.
						int result = dao.ShopInterParkAdditionalUpdate(addiDto.getSeq(), addiDto.getShopcd(), additiDto);

						if (result !=0){
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 수정에 실패하였습니다.");
						}
					}
					else if (status.equals("copy")){
						// A copy is always inserted as a new row with the next sequence number. It
						// is never an update of the source record.
						int seq = dao.getSeqNumber(dto.getShopid());
						int result = dao.ShopInterParkAdditionalInsert(additiDto, seq+1);

						if (result !=0){
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다. 다시 한번 수정 부탁드립니다.");
							super.okPressed();
						}
						else{
							MessageDialog.openInformation(getShell(), TITLE, "부가정보 복사에 실패하였습니다.");
						}
					}
				}

			}catch (Exception e){
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB 저장 시 오류가 발생하였습니다.\n" + e.getMessage());
			}

		}catch (Exception e){
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}
	
}
