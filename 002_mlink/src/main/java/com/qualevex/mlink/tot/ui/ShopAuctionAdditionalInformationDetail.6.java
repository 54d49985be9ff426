package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that checks the Auction additional-information form and saves it as a
 * ShopProductAuctionAdditionDto. It inserts a new row when the dto field is null and otherwise
 * updates the row that dto identifies.
 */
public class ShopAuctionAdditionalInformationDetail extends CommandDialog{
	String TITLE = "옥션 부가정보 관리";
	private Text txt_title;
	Combo cb_roud;
	Text txt_template;
	/**
	 * Its first element is the shop code used for the sequence lookup and the insert, so it must
	 * be non-empty in create mode.
	 */
	List<String> list;
	private Button btn_new;
	private Button btn_used;
	private Combo cb_whether;
	private Button btn_fixed;
	/**
	 * Null means create mode. When set, its shopcd and seq are the key used for the update, not
	 * the values typed into the form.
	 */
	ShopProductAuctionAdditionDto dto;
	private Text txt_memo;
	private Text txt_asdtl;
	private Text txt_delaytime;
	private Text txt_retdeliverycost;
	private Button btn_shipcostmethod1;
	private Button btn_costtyp1;
	private Button btn_costtyp2;
	private Button btn_costtyp3;
	private Text txt_cost2_1;
	private Button btn_costsale1;
	private Button btn_costsale2;
	private Text txt_cost4_1;
	private Text txt_cost4_3;
	private Text txt_cost4_5;
	private Text txt_cost4_7;
	private Text txt_cost4_9;
	private Text txt_cost4_2;
	private Text txt_cost4_4;
	private Text txt_cost4_6;
	private Text txt_cost4_8;
	private Text txt_cost4_10;
	private Text txt_cost3_1;
	private Text txt_cost3_2;
	private Combo cb_prepayment;
	private Button btn_shipmethod1;
	private Button btn_shipmethod2;
	private Text txt_shippolicy;
	private Button btn_multiorgN;
	private Button btn_multiorgY;
	private Button btn_orgin1;
	private Button btn_orgin2;
	private Button btn_orgin3;
	private Button btn_orgin4;
	private Button btn_orgin5;
	private Button btn_mediN;
	private Button btn_ecoN;
	private Button btn_biocidal1;
	private Button btn_biocidal2;
	private Button btn_electric1;
	private Button btn_electric2;
	private Button btn_life1;
	private Button btn_life2;
	private Button btn_child1;
	private Button btn_child2;
	private Button btn_adultN;
	private Combo cb_advert;
	private Combo cb_addconf;
	private Combo cb_prodinfo;
	private Combo cb_img;
	private Button btn_presaleN;
	private Button btn_period1;
	private Button btn_period2;
	private Button btn_period3;
	private Button btn_period4;
	private Button btn_period5;
	private Button btn_period6;
	private Button btn_optexhi1;
	private Button btn_optexhi2;
	private Text txt_opt1;
	private Text txt_opt2;
	private Text txt_opt3;
	private Text txt_opt4;
	private Text txt_opt5;
	private Button btn_max2;
	private Button btn_max3;
	private Button btn_max4;
	private Text txt_max1;
	private Text txt_max2;
	private Text txt_used;
	private Combo cb_shopid;
	private ShopCombo scb_express;
	private Text txt_sharingprc;
	private Text txt_sharingperiodst;
	private Text txt_sharingperioden;
	private Button btn_smilecashN;
	private Button btn_spcdiscountN;
	private Text txt_smilecash;
	private Text txt_spcdis1;
	private Text txt_spcdis2;
	private Text txt_spcdis3;
	private Combo cb_spcdis1;
	private Text txt_spcdis4;
	private Button btn_sellerburden1;
	private Button btn_sellerburden2;
	private Button btn_sellerburden3;
	private Text txt_sellerburden1;
	private Text txt_sellerburden2;
	private Text txt_sellerburden3;
	private Text txt_bottom;
	private Text txt_top;
	private Text txt_end;
	private Text txt_start;
	private Text txt_other;
	private Button btn_optmanager1;
	private Button btn_optmanager2;
	private Text txt_rental1;
	private Text txt_rental2;
	private Text txt_rental3;
	private Text txt_phoneurl;
	private Button btn_site1;
	private Button btn_sitecoupone1;
	private Button btn_siteenro1;
	private Text txt_gifts;
	private Text txt_categ;
	private Combo cb_sellerprodcd;
	private Text txt_sellerprodcd;
	private Text txt_health1;
	private Text txt_health2;
	private Text txt_health3;
	private Button btn_visit1;
	private Button btn_visit2;
	private Button btn_visit3;
	private Text txt_visit3_1;
	private Text txt_visit4_1;
	private Text txt_visit5;
	private Text txt_quick1;
	private Text txt_quick2;
	private Text txt_quick3;
	private Button btn_reg1;
	private Button btn_reg2;
	private Text txt_reg1;
	private Button btn_opt1;
	private Button btn_opt2;
	private Text txt_coupone;
	private Text txt_esmbrand;
	private Button btn_modeleditY;
	private Text txt_modelnm;
	private Button btn_mdcadallog1;
	private Button btn_mdcadallog2;
	private Button btn_sellernick1;
	private Button btn_soho1;
	private Button btn_soho2;
	private Button btn_soho3;
	private Text txt_soho1;
	private Text txt_soho2;
	private Text txt_soho3;
	private Text txt_soho4;
	private Text txt_brandcateg;
	private Text txt_requiredinfo;
	private Text txt_presale;
	private Button btn_addprodY;
	@Override
	protected void okPressed() {
		if(txt_title.getText().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		// Index 0 is treated as the unselected placeholder entry.
		if (cb_shopid.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하여 주시기 바랍니다.");
			cb_shopid.setFocus();
			return;
		}
		// This guarantees one period button is selected, so the "06" fallback below is reached
		// only by btn_period6.
		if(!btn_period1.getSelection() && !btn_period2.getSelection() && !btn_period3.getSelection() && !btn_period4.getSelection() && !btn_period5.getSelection() && !btn_period6.getSelection()){
			MessageDialog.openInformation(getShell(), TITLE, "판매기간을 선택하여 주시기 바랍니다.");
			btn_period1.setFocus();
			return;
		}
		if(txt_shippolicy.getText().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
			txt_shippolicy.setFocus();
			return;
		}
		
		if(scb_address.getSelectionValue().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
			combo.setFocus();
			return;
		}
		if(txt_delaytime.getText().trim().length() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
			txt_asdtl.setFocus();
			return;
		}
		if(cb_whether.getSelectionIndex()==0){
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 선택하여 주시기 바랍니다.");
			cb_whether.setFocus();
			return;
		}
		// This local shadows the field. this.dto still decides between insert and update further
		// down.
		ShopProductAuctionAdditionDto dto = new ShopProductAuctionAdditionDto();
		
		dto.setTitle(txt_title.getText());
		dto.setShopid(cb_shopid.getText());
		dto.setMemo(txt_memo.getText());
		
		dto.setSelmthdcd(btn_fixed.getSelection()?"01":"");  //판매방식
		
		dto.setValue1(txt_requiredinfo.getText());   /////상품필수 정보
		dto.setValue2(txt_brandcateg.getText());  //브랜드 카테고리
		
		// In these chained ternaries the first selected button wins, and if none is selected the
		// last code is stored, here "04".
		dto.setValue3(btn_soho1.getSelection()?"01":btn_soho2.getSelection()?"02":btn_soho3.getSelection()?"03":"04");   ///쇼호스트
		dto.setValue4(txt_soho1.getText());   //  쇼호스트-추가항목 1
		dto.setValue5(txt_soho2.getText());  //  쇼호스트-추가항목 2
		dto.setValue6(txt_soho3.getText());  //  쇼호스트-추가항목3
		dto.setValue7(txt_soho4.getText());  //  쇼호스트-추가항목 4
		
		dto.setValue8(btn_sellernick1.getSelection()?"01":"02");  //닉네임
		dto.setValue9(btn_mdcadallog1.getSelection()?"01":btn_mdcadallog2.getSelection()?"02":"");

		dto.setValue10(txt_modelnm.getText());  //모델명
		dto.setValue11(btn_modeleditY.getSelection()?"Y":"N");  //모델명 수정여부
		
		dto.setValue12(txt_esmbrand.getText());   //ESM브랜드  - 판매자코드
		
		dto.setProdstatcd(btn_new.getSelection()?"01":btn_used.getSelection()?"02":"03");   //상품상태 코드
		
		// Defaults to "0". The typed text is used only when the product status is "02".
		dto.setUsedperiod("0");
		if(dto.getProdstatcd().equals("02"))
		dto.setUsedperiod(txt_used.getText());      // 중고 상품 사용기간

		// Both limits default to "0" and are overwritten only for the matching limit type. For
		// example, with btn_max3 selected, txt_max1 feeds limitqty and txt_max2 feeds limittime.
		dto.setLimitqty("0");
		dto.setLimittime("0");
		
		dto.setValue13(setNumberFormat(txt_coupone.getText()));

		dto.setMaximumqtytyp(btn_max2.getSelection()?"02":btn_max3.getSelection()?"03":btn_max4.getSelection()?"04":"01");    //구매제한
		if(dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04"))	
		dto.setLimitqty(setNumberFormat(txt_max1.getText()));  //1회 최대 구매수량
		else if(dto.getMaximumqtytyp().equals("03")){
			dto.setLimitqty(setNumberFormat(txt_max1.getText()));	//최대 구매수량
			dto.setLimittime(setNumberFormat(txt_max2.getText()));	//이내 구매제한
		}
		
		dto.setOptexhibition(btn_optexhi1.getSelection()?"01":btn_optexhi2.getSelection()?"02":"");   //옵션 값 표기
		
		dto.setValue14(btn_opt1.getSelection()?"01":btn_opt2.getSelection()?"02":"03");  //옵션 값
		
		// Blank boxes are skipped and the rest are comma-joined untrimmed. "S", "", "L" gives
		// "S,L", while a blank first box with "M" second gives ",M".
		String sear1 = txt_opt1.getText().trim().length()==0?"":txt_opt1.getText();
		String sear2 = txt_opt2.getText().trim().length()==0?"":","+txt_opt2.getText();
		String sear3 = txt_opt3.getText().trim().length()==0?"":","+txt_opt3.getText();
		String sear4 = txt_opt4.getText().trim().length()==0?"":","+txt_opt4.getText();
		String sear5 = txt_opt5.getText().trim().length()==0?"":","+txt_opt5.getText();
		
		String inputtypopt = sear1+sear2+sear3+sear4+sear5;
		dto.setInputtypopt(inputtypopt);    /////옵션값 사용자 입력 텍스트
		
		dto.setValue15(btn_addprodY.getSelection()?"Y":"N");
		
		dto.setSalesperiod(btn_period1.getSelection()?"01":btn_period2.getSelection()?"02":btn_period3.getSelection()?"03":btn_period4.getSelection()?"04":btn_period5.getSelection()?"05":"06");  //판매기간
		
		dto.setPre_sale(btn_presaleN.getSelection()?"N":"Y");
		dto.setValue16(txt_presale.getText());   ///예약판매 배송예정기일 
		
		// These combos are stored as selection indexes, not text, so reordering their items
		// changes the stored codes.
		dto.setImage(String.valueOf(cb_img.getSelectionIndex()));  //이미지 텍스트
		dto.setProdinfoarea(String.valueOf(cb_prodinfo.getSelectionIndex()));  //상품정보 제공공시 선택상품 군
		dto.setProdadditional(String.valueOf(cb_addconf.getSelectionIndex()));  //추가 상품 설정
		dto.setPromotion(String.valueOf(cb_advert.getSelectionIndex()));  //홍보 문구
		
		dto.setAdultgoods(btn_adultN.getSelection()?"N":"Y");   //어덜트용품
		dto.setChildprod(btn_child1.getSelection()?"01":btn_child2.getSelection()?"02":"03"); //어린이제품 여부
		dto.setHomeholdprod(btn_life1.getSelection()?"01":btn_life2.getSelection()?"02":"03");   //생활용품 설정
		dto.setElectrical(btn_electric1.getSelection()?"01":btn_electric2.getSelection()?"02":"03");   //전기용품
		dto.setChemistry(btn_biocidal1.getSelection()?"01":btn_biocidal2.getSelection()?"02":"03");
		dto.setEco(btn_ecoN.getSelection()?"N":"Y");   //친환경 인증 대상 여부
		dto.setMedical(btn_mediN.getSelection()?"N":"Y");   //의료기기 설정
		dto.setOrigin(btn_orgin1.getSelection()?"01":btn_orgin2.getSelection()?"02":btn_orgin3.getSelection()?"03":btn_orgin4.getSelection()?"04":btn_orgin5.getSelection()?"05":"");   //원산지 타입
		dto.setMultiorigin(btn_multiorgN.getSelection()?"N":btn_multiorgY.getSelection()?"Y":"");   ///원산지 형태
		
		dto.setAsdtl(txt_asdtl.getText());
		dto.setShippingpolicy(txt_shippolicy.getText()); //발송정책
		
		dto.setShippingmethod(btn_shipmethod1.getSelection()?"01":btn_shipmethod2.getSelection()?"02":"03"); //발송방법
		
		dto.setExpress(scb_express.getSelectionValue()); //제휴택배사

		dto.setValue17(btn_visit1.getSelection()?"01":btn_visit2.getSelection()?"02":btn_visit3.getSelection()?"03":"04");  //방문 수령
		// Defaults to "0" and is replaced only for pickup type "03". Value70 is set only for "04"
		// and otherwise keeps whatever the new DTO holds.
		dto.setValue69("0");
		if(dto.getValue17().equals("03")){
			dto.setValue69(setNumberFormat(txt_visit3_1.getText())); //발송준비일 설정	
		}
			else if(dto.getValue17().equals("04")){
				dto.setValue70(txt_visit4_1.getText());  //자동발송안내 메세지
			}
		dto.setValue18(txt_visit5.getText());  //불가능 도서산간 지역
		dto.setValue19(txt_quick1.getText());  // 퀵배송
		dto.setValue20(txt_quick2.getText()); //퀵배송 불가능 지역
		dto.setValue21(txt_quick3.getText());   //퀵배송 발송 지
		dto.setValue22(btn_reg1.getSelection()?"01":btn_reg2.getSelection()?"02":"03"); // 지방 반값
		
		// The extra delivery amount is read only for regional option "03"; otherwise it stays "0".
		dto.setValue23("0");
		if(dto.getValue22().equals("03"))
			dto.setValue23(setNumberFormat(txt_reg1.getText())); //배송비 추가금액
		
		dto.setOutaddr(scb_address.getSelectionValue());   //출하지
		
		dto.setBundledyn(btn_shipcostmethod1.getSelection()?"Y":"N");    //배송비 종류
		
		// Only an exactly empty string becomes "0". Whitespace-only text is stored as typed.
		dto.setSaller_dc_rate(txt_saller_dc_rate.getText().equals("") ? "0" : txt_saller_dc_rate.getText());
		dto.setDc_rate(txt_dc_rate.getText().equals("") ? "0" : txt_dc_rate.getText());
		dto.setFloat_dc(txt_float_dc.getText().equals("") ? "0" : txt_float_dc.getText());
		dto.setMargin_rate(txt_margin_rate.getText().equals("") ? "0" : txt_margin_rate.getText());
		dto.setCommission_rate(txt_commission_rate.getText().equals("") ? "0" : txt_commission_rate.getText());

		
		// All cost fields are zeroed first so that fields of a cost type that was not chosen are
		// saved as "0", not left unset.
		dto.setDelvcost("0");
		dto.setDelvfreecost("0");
		dto.setValue24("0");
		dto.setValue25("0");
		dto.setValue26("0");
		dto.setValue27("0");
		dto.setValue28("0");
		dto.setValue29("0");
		dto.setValue30("0");
		dto.setValue31("0");
		dto.setValue32("0");
		dto.setValue33("0");
		
		// A bundled shipping cost stores only the rounding index and the template. Delvcosttyp,
		// costdiscount and prepayment are not set on this path.
		if(dto.getBundledyn().equals("Y")){
			dto.setBundlemaxnmin(String.valueOf(cb_roud.getSelectionIndex()));  //반올림 원단위
			dto.setTemplate(txt_template.getText());
		}
		else{	
			
			// If no cost-type button is selected, type "04" is stored.
			dto.setDelvcosttyp(btn_costtyp1.getSelection()?"01":btn_costtyp2.getSelection()?"02":btn_costtyp3.getSelection()?"03":"04");   //옥션 고정배송비 유형
			
			if(dto.getDelvcosttyp().equals("02"))
				dto.setDelvcost(setNumberFormat(txt_cost2_1.getText()));  //고정배송비 금액
			
			else if(dto.getDelvcosttyp().equals("03")){  //유무료 설정
				dto.setDelvcost(setNumberFormat(txt_cost3_1.getText()));   //이하시 기본 배송비
				dto.setDelvfreecost(setNumberFormat(txt_cost3_2.getText()));   ////무료구매 설정
			}
			else if(dto.getDelvcosttyp().equals("04")){
				dto.setCostdiscount(btn_costsale1.getSelection()?"01":btn_costsale2.getSelection()?"02":"");   ////배송비 할인
				// Base amounts come from the odd-numbered boxes and differential amounts from the
				// even ones. Tier N pairs txt_cost4_(2N-1) with txt_cost4_(2N), e.g. tier 2 is
				// txt_cost4_3 and txt_cost4_4.
				dto.setValue24(setNumberFormat(txt_cost4_1.getText()));  // 기본배송금액-2000 이하
				dto.setValue25(setNumberFormat(txt_cost4_3.getText()));  //기본배송금액 - 5000 이하
				dto.setValue26(setNumberFormat(txt_cost4_5.getText()));  //기본 배송금액 10000 이하
				dto.setValue27(setNumberFormat(txt_cost4_7.getText()));  // 기본배송금액 15000 이하
				dto.setValue28(setNumberFormat(txt_cost4_9.getText()));  // 기본배송금액 20000 이하
				dto.setValue29(setNumberFormat(txt_cost4_2.getText()));  //차등적용금액 2000 이하 ~
				dto.setValue30(setNumberFormat(txt_cost4_4.getText()));  //차등적용금액 5000 이하  ~
				dto.setValue31(setNumberFormat(txt_cost4_6.getText()));  //차등적용금액 10000 이하  ~
				dto.setValue32(setNumberFormat(txt_cost4_8.getText()));  //차등적용금액 15000 이하 ~
				dto.setValue33(setNumberFormat(txt_cost4_10.getText()));  //차등적용금액 20000 이하 ~
			}
			
			dto.setPrepayment(String.valueOf(cb_prepayment.getSelectionIndex()));    ////배송비 선결제
		}
		
		dto.setRetnexchangeaddr(scb_retNexchaddr.getSelectionValue());  // 반품 교환 주소
		
		dto.setRetnexchangecost(setNumberFormat(txt_retdeliverycost.getText()));  //반품 교환 배송비
		
		dto.setOrderdelaytime(txt_delaytime.getText());   ///주문후 예상배송기간


		dto.setValue34(txt_health1.getText());
		dto.setValue35(txt_health2.getText());  // 건강기능식품
		dto.setValue36(txt_health3.getText());   //건강기능식품이외 인증번호
		
		dto.setValue37(String.valueOf(cb_sellerprodcd.getSelectionIndex()));  //판매자 상품코드 (상품번호)
		// The direct seller code is read only when combo index 2 is chosen.
		if(dto.getValue37().equals("2"))
		dto.setValue38(txt_sellerprodcd.getText());   ///판매자 상품코드 (직접만가능)
			
		dto.setValue39(txt_categ.getText());  //제휴 브랜드 카테고리
		
		dto.setValue40(txt_gifts.getText());  //제휴사 사은품
		
		dto.setValue41(btn_siteenro1.getSelection()?"01":"02");   ////사은품 진행상태
		dto.setValue42(btn_sitecoupone1.getSelection()?"01":"02");  //쿠폰 진행상태
		
		dto.setValue43(btn_site1.getSelection()?"01":"02");   //제휴 쇼핑몰 사용
		dto.setValue44(txt_phoneurl.getText());   ///휴대폰 전용 상세정보 판매링크 Url
		
		dto.setValue45(setNumberFormat(txt_rental1.getText()));   //렌탈비용 24개월 이상
		dto.setValue46(setNumberFormat(txt_rental2.getText()));   ///렌탈비용 60개월 이상
		dto.setValue47(setNumberFormat(txt_rental3.getText()));   //렌탈비용 84개월 이상
		dto.setValue48(btn_optmanager1.getSelection()?"01":btn_optmanager2.getSelection()?"02":"03");  //브랜드 공식명칭 여부
		
		dto.setValue49(txt_other.getText());  //Design Note & Welcome Kit Item 구성 이외
		dto.setValue50(txt_start.getText());  //Design Note & Welcome Kit Item 시작기간
		dto.setValue51(txt_end.getText());		//Design Note & Welcome Kit Item 종료기간
		dto.setValue52(txt_top.getText());   //Design Note & Welcome Kit Item 높이
		dto.setValue53(txt_bottom.getText());  //Design Note & Welcome Kit Item 깊이
		
		dto.setValue54(btn_sellerburden1.getSelection()?"01":btn_sellerburden2.getSelection()?"02":btn_sellerburden3.getSelection()?"03":"");  ///쿠폰설정
		
		// The three burden rates are stored only for coupon options "02" and "03".
		if(dto.getValue54().equals("02") || dto.getValue54().equals("03")){   //  판매자 부담율 (%)
			dto.setValue55(setNumberFormat(txt_sellerburden1.getText()));
			dto.setValue56(setNumberFormat(txt_sellerburden2.getText()));
			dto.setValue57(setNumberFormat(txt_sellerburden3.getText()));
		}
		
		dto.setValue58(btn_spcdiscountN.getSelection()?"N":"Y");		//SPC Discount  할인
		
		// The SPC fields are filled only when the No button is not selected.
		if(dto.getValue58().equals("Y")){ // SPC Discount 할인 설정
			dto.setValue59(txt_spcdis1.getText());
			dto.setValue60(txt_spcdis2.getText());  //SPC CD Program
			dto.setValue61(setNumberFormat(txt_spcdis3.getText()));   ///할인율 (%)
			dto.setValue62(String.valueOf(cb_spcdis1.getSelectionIndex()));  ///할인금액 단위  
			dto.setValue63(setNumberFormat(txt_spcdis4.getText()));   /// 할인율
		}
		
		dto.setValue64(btn_smilecashN.getSelection()?"N":"Y");   //Smile Cash 사용여부
		if(dto.getValue64().equals("Y")){
			dto.setValue65(setNumberFormat(txt_smilecash.getText()));   ///스마일 캐쉬 적립율
		}
		dto.setValue66(txt_sharingperiodst.getText());  //판매자 분담쿠폰 적용기간
		dto.setValue67(txt_sharingperioden.getText());   //판매자 분담쿠폰 종료기간
		dto.setValue68(setNumberFormat(txt_sharingprc.getText()));   ///분담 쿠폰가격
		// Index 1 gives "Y" and any other index gives "N". Index 0 has already been rejected
		// above.
		dto.setUseyn(cb_whether.getSelectionIndex() == 1 ? "Y" : "N");
		
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			if(this.dto == null) {			
				// The new row's sequence is the current value from getSeqNumber plus one. An empty
				// list throws here and is handled by the catch below.
				int seq = dao.getSeqNumber(list.get(0));
				int result = dao.ShopAddrDtlAuctionInsert(list.get(0), dto, seq+1);
				
				// A zero result counts as failure and keeps the dialog open for another try.
				if(result != 0){
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				}
				else{
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
				}
			}
			else {
				// The key comes from the record being edited, so a changed shop id goes into the
				// saved data but does not move the row.
				int result = dao.ShopAddrDtlAuctionUpdate(this.dto.getShopcd(), dto, this.dto.getSeq());
				
				if(result != 0){
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
					super.okPressed();
				}
				else{
					MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");

				}
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}
}
