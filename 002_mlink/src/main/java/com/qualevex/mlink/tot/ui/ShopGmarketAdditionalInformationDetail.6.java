package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class ShopGmarketAdditionalInformationDetail extends CommandDialog {

	String TITLE = "지마켓 부가정보 관리";
	private Text txt_title;
	Combo cb_roud;
	Text txt_template;
	List<String> list;
	private Button btn_prodstats1;
	private Button btn_prodstats4;
	private Button btn_prodstats2;
	private Combo cb_whether;
	private Button btn_fixed;

	ShopProductGmarketAdditionDto dto;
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
	private Button btn_multi1;
	private Button btn_multi2;
	private Text txt_smilecash;
	private Text txt_multist;
	private Text txt_multien;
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
	private Button btn_opt1;
	private Button btn_opt2;
	private Text txt_esmbrand;
	private Button btn_modeleditY;
	private Text txt_modelnm;
	private Button btn_mdcadallog1;
	private Button btn_mdcadallog2;
	private Text txt_soho1;
	private Text txt_soho2;
	private Text txt_soho3;
	private Text txt_soho4;
	private Text txt_brandcateg;
	private Text txt_requiredinfo;
	private Button btn_addprodY;
	private Button btn_focusplus;
	private Button btn_focusplus1;
	private Combo cb_focusplus1;
	private Text txt_focus1;
	private Button btn_focus;
	private Button btn_focus1;
	private Combo cb_focus1;
	private Combo cb_focus2;
	private Combo cb_focus3;
	Combo cb_focus4;
	Combo cb_focusplus2;
	Combo cb_focusplus3;
	private Text txt_supportst;
	private Text txt_supporten;
	private Text txt_support1;
	private Text txt_support2;
	private Combo cb_support1;
	private Button btn_multi3;
	
	@Override
	protected void okPressed() {
		// Checks run in this order. The first one that fails shows its message and returns, so the
		// dialog stays open and nothing is saved.
		if (txt_title.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하여 주시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		
		// Index 0 counts as no selection, so the first combo entry can never be saved as a shop
		// id.
		if(cb_shopid.getSelectionIndex() == 0){
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하여 주시기 바랍니다.");
			cb_shopid.setFocus();
			return;
		}
		
		if(!(btn_period1.getSelection() || btn_period2.getSelection() || btn_period3.getSelection() || 
				btn_period4.getSelection() || btn_period5.getSelection() || btn_period6.getSelection())){
			MessageDialog.openInformation(getShell(), TITLE, "판매기간을 선택하여 주시기 바랍니다.");
			btn_period1.setFocus();
			return;
		}
		
		if (txt_shippolicy.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "발송정책을 입력하여 주시기 바랍니다.");
			txt_shippolicy.setFocus();
			return;
		}

		if (scb_address.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "출하지를 입력하여 주시기 바랍니다.");
			return;
		}

		if (txt_delaytime.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "주문후 예상 배송기간을 입력하여 주시기 바랍니다.");
			txt_delaytime.setFocus();
			return;
		}
		if (cb_whether.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "사용여부를 선택하여 주시기 바랍니다.");
			cb_whether.setFocus();
			return;
		}

		// This local dto shadows the field. The field (this.dto) decides between insert and update
		// and supplies the update keys, while this object carries the new values.
		ShopProductGmarketAdditionDto dto = new ShopProductGmarketAdditionDto();
		dto.setTitle(txt_title.getText());
		dto.setShopid(cb_shopid.getText());
		dto.setMemo(txt_memo.getText());
		// Only the fixed option is stored, as "01". Otherwise an empty string is saved.
		dto.setSelmthdcd(btn_fixed.getSelection() ? "01" : "");
		dto.setValue1(txt_requiredinfo.getText());	//정보고시 코드
		dto.setValue2(txt_brandcateg.getText());	//브랜드/카테고리 코드
		dto.setValue71(txt_bizon.getText());	//사업자식별번호
		dto.setValue4(txt_soho1.getText());
		dto.setValue5(txt_soho2.getText());
		dto.setValue6(txt_soho3.getText());
		dto.setValue7(txt_soho4.getText());
		dto.setValue9(btn_mdcadallog1.getSelection() ? "01" : btn_mdcadallog2.getSelection() ? "02" : "");
		dto.setValue10(txt_modelnm.getText()); // 모델명
		dto.setValue11(btn_modeleditY.getSelection() ? "Y" : "N");
		dto.setValue12(txt_esmbrand.getText()); // esm 브랜드
		// If none of the first five status buttons is selected, the code falls through to "06".
		dto.setProdstatcd(btn_prodstats1.getSelection() ? "01"
				: btn_prodstats2.getSelection() ? "02" : btn_prodstats3.getSelection() ? "03" : btn_prodstats4.getSelection() ? "04" : btn_prodstats5.getSelection() ? "05" : "06");
		// Used period stays "0" unless the status is "02". In that case it takes the month count
		// from txt_used.
		dto.setUsedperiod("0");
		if(dto.getProdstatcd().equals("02")) dto.setUsedperiod(txt_used.getText()); //개월

		// 최대구매
		dto.setLimitqty("0");
		dto.setLimittime("0");
		dto.setMaximumqtytyp(btn_max2.getSelection() ? "02" : btn_max3.getSelection() ? "03" : btn_max4.getSelection() ? "04" : "01");
		if (dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04")) { // 1회 최대구매 수량
			dto.setLimitqty(setNumberFormat(txt_max1.getText()));
		} else if (dto.getMaximumqtytyp().equals("03")) { // 기간별
			dto.setLimittime(setNumberFormat(txt_max2.getText()));
		}
		// 옵션
		dto.setOptexhibition(btn_optexhi1.getSelection() ? "01" : btn_optexhi2.getSelection() ? "02" : ""); // 옵션선택
		dto.setValue14(btn_opt1.getSelection()? "01":btn_opt2.getSelection() ? "02" : "03");	//옵션사용 구분자
		// Only non-blank fields are joined, each after the first with a leading comma. For
		// example, "A", blank, "B" gives "A,B". The blank test trims, but the appended text does
		// not.
		String sear1 = txt_opt1.getText().trim().length()==0 ? "":txt_opt1.getText();
		String sear2 = txt_opt2.getText().trim().length()==0 ? "":","+txt_opt2.getText();
		String sear3 = txt_opt3.getText().trim().length()==0 ? "":","+txt_opt3.getText();
		String sear4 = txt_opt4.getText().trim().length()==0 ? "":","+txt_opt4.getText();
		String sear5 = txt_opt5.getText().trim().length()==0 ? "":","+txt_opt5.getText();
		String inputtypopt = sear1+sear2+sear3+sear4+sear5;
		dto.setInputtypopt(inputtypopt);	//옵션사용값
		dto.setValue15(btn_addprodY.getSelection() ? "Y" : "N");	//추가상품 사용여부
		// 판매기간
		dto.setSalesperiod(btn_period1.getSelection() ? "01" : btn_period2.getSelection() ? "02" : btn_period3
				.getSelection() ? "03" : btn_period4.getSelection() ? "04" : btn_period5.getSelection() ? "05" : "06");

		// Combo choices are stored as their selection index in text. If nothing is selected, SWT
		// returns -1, which is stored as "-1".
		dto.setImage(String.valueOf(cb_img.getSelectionIndex()));
		dto.setProdinfoarea(String.valueOf(cb_prodinfo.getSelectionIndex()));
		dto.setProdadditional(String.valueOf(cb_addconf.getSelectionIndex()));
		dto.setPromotion(String.valueOf(cb_advert.getSelectionIndex()));
		dto.setValue72(String.valueOf(cb_prodchi.getSelectionIndex()));
		dto.setValue73(String.valueOf(cb_prodeng.getSelectionIndex()));
		// These flags are stored inverted from the button: anything other than the N button
		// selected stores Y.
		dto.setAdultgoods(btn_adultN.getSelection() ? "N" : "Y");
		dto.setChildprod(btn_child1.getSelection() ? "01" : btn_child2.getSelection() ? "02" : "03");
		dto.setHomeholdprod(btn_life1.getSelection() ? "01" : btn_life2.getSelection() ? "02" : "03");
		dto.setElectrical(btn_electric1.getSelection() ? "01" : btn_electric2.getSelection() ? "02" : "03");
		dto.setChemistry(btn_biocidal1.getSelection() ? "01" : btn_biocidal2.getSelection() ? "02" : "03");
		dto.setEco(btn_ecoN.getSelection() ? "N" : "Y");
		dto.setMedical(btn_mediN.getSelection() ? "N" : "Y");
		dto.setOrigin(btn_orgin1.getSelection() ? "01" : btn_orgin2.getSelection() ? "02" : btn_orgin3.getSelection() ? "03" : btn_orgin4
				.getSelection() ? "04" : btn_orgin5.getSelection() ? "05" : "");
		dto.setMultiorigin(btn_multiorgN.getSelection() ? "N" : btn_multiorgY.getSelection() ? "Y" : "");

		// 배송정보
		dto.setAsdtl(txt_asdtl.getText()); // a/s상세내역
		dto.setShippingpolicy(txt_shippolicy.getText()); // 발송정책
		dto.setShippingmethod(btn_shipmethod1.getSelection() ? "01" : ""); // 발송방법.택배 설정..
		dto.setExpress(scb_express.getSelectionValue()); // 택배
		dto.setValue17(btn_visit1.getSelection() ? "01" : btn_visit2.getSelection() ? "02" : btn_visit3.getSelection() ? "03" : "04"); //수령방식
		// value69 defaults to "0" and is filled only for pickup type 03. value70 is set only for
		// 04.
		dto.setValue69("0");
		if(dto.getValue17().equals("03")){
			dto.setValue69(setNumberFormat(txt_visit3_1.getText()));
		} else if(dto.getValue17().equals("04")){
			dto.setValue70(txt_visit4_1.getText());
		}
		dto.setValue18(txt_visit5.getText());	//도서산간 추가 배송비 부과결재방법
		dto.setValue19(txt_quick1.getText());	//퀵 배송비A
		dto.setValue20(txt_quick2.getText());	//퀵 배송비B
		dto.setValue21(txt_quick3.getText());	//퀵 배송비C
		dto.setValue22(btn_reg1.getSelection()? "Y":"N"); //오토레지스터 등록여부
		dto.setOutaddr(scb_address.getSelectionValue());
		dto.setBundledyn(btn_shipcostmethod1.getSelection() ? "Y" : "N");
		// Every cost field starts at "0", so whichever branch is not taken leaves zeros. Bundled
		// shipping (Y) stores only the round index and template. Cost type and prepayment are set
		// only when it is N.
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
		if(dto.getBundledyn().equals("Y")){
			dto.setBundlemaxnmin(String.valueOf(cb_roud.getSelectionIndex()));
			dto.setTemplate(txt_template.getText());
		}
		else{
			dto.setDelvcosttyp((btn_costtyp1.getSelection() ? "01" : btn_costtyp2.getSelection() ? "02" : btn_costtyp3.getSelection() ? "03" : "04"));
			
			// Type 01 keeps both costs at "0". Type 02 sets one cost, and 03 sets a cost plus a
			// free-shipping amount. For 04, the odd-numbered fields fill value24–28 and the
			// even-numbered fields fill value29–33.
			if(dto.getDelvcosttyp().equals("02")){
				dto.setDelvcost(setNumberFormat(txt_cost2_1.getText()));
			} else if(dto.getDelvcosttyp().equals("03")){
				dto.setDelvcost(setNumberFormat(txt_cost3_1.getText()));
				dto.setDelvfreecost(setNumberFormat(txt_cost3_2.getText()));
			} else if(dto.getDelvcosttyp().equals("04")){
				dto.setCostdiscount(btn_costsale1.getSelection() ? "01" : btn_costsale2.getSelection() ? "02" : "");
				dto.setValue24(setNumberFormat(txt_cost4_1.getText()));
				dto.setValue25(setNumberFormat(txt_cost4_3.getText()));
				dto.setValue26(setNumberFormat(txt_cost4_5.getText()));
				dto.setValue27(setNumberFormat(txt_cost4_7.getText()));
				dto.setValue28(setNumberFormat(txt_cost4_9.getText()));
				
				dto.setValue29(setNumberFormat(txt_cost4_2.getText()));
				dto.setValue30(setNumberFormat(txt_cost4_4.getText()));
				dto.setValue31(setNumberFormat(txt_cost4_6.getText()));
				dto.setValue32(setNumberFormat(txt_cost4_8.getText()));
				dto.setValue33(setNumberFormat(txt_cost4_10.getText()));
			}
			dto.setPrepayment(String.valueOf(cb_prepayment.getSelectionIndex()));
		}
		dto.setRetnexchangeaddr(scb_retNexchaddr.getSelectionValue());
		dto.setRetnexchangecost(setNumberFormat(txt_retdeliverycost.getText()));
		dto.setOrderdelaytime(txt_delaytime.getText());

		dto.setValue37(String.valueOf(cb_sellerprodcd.getSelectionIndex()));	//셀러상품코드 타입
		// The seller product code is stored only when combo index 2 is chosen.
		if(dto.getValue37().equals("2")) dto.setValue38(txt_sellerprodcd.getText()); //셀러 상품코드
		
		dto.setValue39(txt_categ.getText());	//비전시카테고리
		dto.setValue40(txt_gifts.getText());	//사은품
		dto.setValue41(btn_siteenro1.getSelection()? "01":"02");	//회원전용
		dto.setValue42(btn_sitecoupone1.getSelection()? "01":"02");	//쿠폰전용
		dto.setValue74(btn_overseas.getSelection()? "Y":"N"); //해외배송상품 여부
		dto.setValue43(btn_site1.getSelection()? "01":"02");	//s+전용
		
		dto.setValue44(txt_phoneurl.getText());	//모바일 전용URL
		
		dto.setValue45(setNumberFormat(txt_rental1.getText()));
		dto.setValue46(setNumberFormat(txt_rental2.getText()));
		dto.setValue47(setNumberFormat(txt_rental3.getText()));
		
		dto.setValue48(btn_optmanager1.getSelection()? "01":btn_optmanager2.getSelection()? "02":"03"); //옵션 무게 및 관리번호
		
		dto.setValue49(txt_other.getText());	//기타옵션
		dto.setValue50(txt_start.getText());
		dto.setValue51(txt_end.getText());
		dto.setValue52(txt_top.getText());
		dto.setValue53(txt_bottom.getText());
		
		// value55 defaults to "0". It is read, along with value56 and value57, only for coupon
		// types 02 and 03.
		dto.setValue55("0");
		dto.setValue54((btn_sellerburden1.getSelection()? "01":btn_sellerburden2.getSelection()? "02":btn_sellerburden3.getSelection()? "03": ""));	//판매자 부담 쿠폰타입
		if(dto.getValue54().equals("02")||dto.getValue54().equals("03")){
			dto.setValue55(setNumberFormat(txt_sellerburden1.getText()));
			dto.setValue56(txt_sellerburden2.getText());
			dto.setValue57(txt_sellerburden3.getText());
		}
		dto.setValue58((btn_multi1.getSelection()? "01":btn_multi2.getSelection()? "02":btn_multi3.getSelection()? "03": ""));	//에누리 타입
		dto.setValue59(txt_multist.getText());
		dto.setValue60(txt_multien.getText());
		
		// These default to "0". Type 02 fills value61–64, and type 03 fills only value75.
		dto.setValue61("0");
		dto.setValue63("0");
		dto.setValue75("0");
		if(dto.getValue58().equals("02")){
			dto.setValue61(setNumberFormat(txt_app1_1.getText()));	//수량
			dto.setValue62(String.valueOf(cb_app1_1.getSelectionIndex()));	//에누리
			dto.setValue63(setNumberFormat(txt_app1_2.getText()));
			dto.setValue64(String.valueOf(cb_app1_2.getSelectionIndex()));
		} else if(dto.getValue58().equals("03")){
			dto.setValue75(setNumberFormat(txt_app2_1.getText()));
		}
		
		dto.setValue65(setNumberFormat(txt_smilecash.getText()));	// 스마일캐시
		
		dto.setValue66(txt_supportst.getText());
		dto.setValue67(txt_supporten.getText());
		dto.setValue68(setNumberFormat(txt_support1.getText()));
		
		dto.setValue76(setNumberFormat(txt_support2.getText()));
		
		dto.setValue77(String.valueOf(cb_support1.getSelectionIndex()));
		
		dto.setValue78(btn_focus.getSelection()? "Y":"N"); //포커스설정 사용여부
		// Sub-settings are written only when focus is enabled. Display index 1 fills value82, and
		// index 2 fills value83 and value84.
		if(dto.getValue78().equals("Y")){
			dto.setValue79(btn_focus1.getSelection()? "Y":"N");
			if(dto.getValue79().equals("Y")) dto.setValue80(String.valueOf(cb_focus1.getSelectionIndex()));
			dto.setValue81(String.valueOf(cb_focus2.getSelectionIndex()));
			if(dto.getValue81().equals("1")){
				dto.setValue82(String.valueOf(cb_focus3.getSelectionIndex()));
			} else if(dto.getValue81().equals("2")){
				dto.setValue83(String.valueOf(cb_focus4.getSelectionIndex()));
				dto.setValue84(txt_focus1.getText()); //전시제목
			}
		}
		
		dto.setValue85(btn_focusplus.getSelection()? "Y":"N"); //스폐셜설정 사용여부
		// This follows the same pattern as focus above. Index 1 fills value89, and index 2 fills
		// value90 and value91.
		if(dto.getValue85().equals("Y")){
			dto.setValue86(btn_focusplus1.getSelection()? "Y":"N");
			if(dto.getValue86().equals("Y")) dto.setValue87(String.valueOf(cb_focusplus1.getSelectionIndex()));
			dto.setValue88(String.valueOf(cb_focusplus2.getSelectionIndex()));
			if(dto.getValue88().equals("1")){
				dto.setValue89(String.valueOf(cb_focusplus3.getSelectionIndex()));
			} else if(dto.getValue88().equals("2")){
				dto.setValue90(String.valueOf(cb_focus3_1.getSelectionIndex()));
				dto.setValue91(txt_focus3_1.getText()); //전시제목
			}
		}
		
		// Float.parseFloat throws NumberFormatException on blank or non-numeric text. The catch
		// below only prints it, so the dialog stays open with no message and nothing is saved.
		dto.setSellerDc(Float.parseFloat(txt_saller_dc_rate.getText()));
		dto.setDc(Float.parseFloat(txt_dc_rate.getText()));
		dto.setFlatDc(Float.parseFloat(txt_float_dc.getText()));
		dto.setMargin(Float.parseFloat(txt_margin_rate.getText()));
		dto.setCommission(Float.parseFloat(txt_commission_rate.getText()));
		
		// Only index 1 maps to Y. Index 0 was rejected above, and every other index stores N.
		dto.setUseyn(cb_whether.getSelectionIndex() == 1 ? "Y" : "N");

		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// no stored dto means a new entry: insert with the next sequence number, otherwise update
			if (this.dto == null) {
				// A new row gets the sequence after the one getSeqNumber returns (e.g. 4 gives 5).
				// list must hold at least one entry, and its first entry is the shop key.
				int seq = dao.getSeqNumber(list.get(0));
				int result = dao.ShopAddrDtlGmarketInsert(list.get(0), dto, seq + 1);
				// A DAO result of 0 counts as failure. super.okPressed closes the dialog only
				// after a nonzero result.
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
				}
			} else {
				// Update is keyed on the stored dto's shopcd and seq, not on list.
				int result = dao.ShopAddrDtlGmarketUpdate(this.dto.getShopcd(), dto, this.dto.getSeq());
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
