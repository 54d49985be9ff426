package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing one set of store additional information. okPressed inserts a new record when
 * dto is null and updates the existing one otherwise.
 */
public class ShopNaverStoreAdditionalInformationDetail extends CommandDialog {
	String TITLE = "스토어팜 부가정보 관리";
	private Text txt_title;
	List<String> list;
	private Combo cb_whether;
	Combo cb_idcheck;
	String seq;
	private Text txt_memo;
	private Combo cb_repimage;
	private Button btn_new;
	private Button btn_used;
	private Text txt_suminfo5_1;
	private Text txt_suminfo4_1;
	private Button btn_suminfo3_1;
	private Button btn_suminfo3_2;
	private Button btn_suminfo3_3;
	private Text txt_suminfo3_1;
	private Button btn_suminfo2_1;
	private Button btn_suminfo2_2;
	private Button btn_suminfo2_3;
	private Text txt_suminfo2_1;
	private Button btn_suminfo1_1;
	private Button btn_suminfo1_2;
	private Button btn_suminfo1_3;
	private Text txt_suminfo1_1;
	private Button btn_suminfo4_1;
	private Button btn_suminfo4_2;
	private Button btn_suminfo4_3;
	private Button btn_suminfo5_1;
	private Button btn_suminfo5_2;
	private Button btn_suminfo5_3;
	private Button btn_custom;
	private Button btn_opttyp1;
	private Button btn_opttyp2;
	private Button btn_periodN;
	private Button btn_periodY;
	private Text txt_periodfrom;
	private Text txt_periodto;
	private Combo cb_kcexempt;
	private Button btn_eco;
	private Combo cb_notexempt;
	private Button btn_child;
	private Combo cb_prodcd;
	private Text txt_prodcd;
	private Text txt_retcost;
	private Text txt_changecost;
	private Button btn_jejuNisland1;
	private Button btn_jejuNisland2;
	private Button btn_jejuNisland3;
	private Text txt_jejuNisland1;
	private Text txt_jejuNisland2;
	private Text txt_delvcost;
	private Button btn_delvcosttyp4;
	private Text txt_delvcost4_2;
	private Text txt_delvcost4_3;
	private Text txt_delvcost4_4;
	private Text txt_delvcost4_5;
	private Combo cb_prepayment;
	private Button btn_delvcosttyp3;
	private Button btn_delvcosttyp2;
	private Button btn_delvcosttyp4_1;
	private Text txt_delvcost4_1;
	private Text txt_delvcost2_1;
	private Button btn_delvcosttyp2_1;
	private Button btn_delvcosttyp1;
	private Button btn_bundleshipY;
	private Button btn_bundleshipN;
	private Text txt_bundleshipYcode;
	private Combo cb_shipmethod;
	private Button btn_maximumN;
	private Button btn_maximumY;
	private Text txt_maxiumqty;
	private Text txt_minimumqty;
	Combo cb_maximum;
	Button btn_minimumN;
	Button btn_minimumY;
	private Button btn_reviewY;
	private Button btn_reviewN;
	private Button btn_pricecompY;
	private Button btn_pricecompN;
	private Button btn_minoY;
	Text txt_astelno;
	Text txt_asdtl;
	Button btn_shipattr1;
	Button btn_shipattr2;
	Button btn_shipattrN;
	Button btn_shipattrY;
	Combo cb_shipattrday;
	private Text txt_bottom;
	private Text txt_top;
	private Text txt_end;
	private Text txt_start;
	private Text txt_specifics;
	private Text txt_inputopt1;
	private Text txt_inputopt2;
	private Text txt_inputopt3;
	private Text txt_inputopt4;
	private Text txt_maker;
	private Text txt_brand;
	private Text txt_modelchoice;
	private Text txt_modelnm;
	private Text txt_origin;
	private Text txt_origin1;
	private Text txt_event;
	private Text txt_saller_dc_rate;
	private Text txt_dc_rate;
	private Text txt_float_dc;
	private Text txt_margin_rate;
	private ShopProductNaverStoreAdditionDto dto;
	private Combo cb_retNexchaddr;
	private Combo cb_outaddr;
	private Combo cb_retaddr;
	private ShopCombo scb_retNexchaddr;
	private ShopCombo scb_outaddr;
	private ShopCombo scb_retaddr;

	@Override
	protected void okPressed() {
		// A title of only spaces fails here, yet the saved title is the untrimmed text.
		if (txt_title.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "제목을 입력하시기 바랍니다.");
			txt_title.setFocus();
			return;
		}
		// Index 0 is treated as "nothing chosen", so the first combo entry must not be a real id.
		// The same holds for cb_shipattrday below.
		if (cb_idcheck.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE, "아이디를 선택하시기 바랍니다.");
			cb_idcheck.setFocus();
			return;
		}
		// Either button passes, but prodstat later looks only at btn_new, so "used" is stored as
		// "N".
		if (!btn_new.getSelection() && !btn_used.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE, "상품상태를 선택하시기 바랍니다.");
			btn_new.setFocus();
			return;
		}
		// --------------- A/S 정보 입력 체크 ----------
		if (txt_astelno.getText().trim().length() == 0 || txt_asdtl.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"A/S 정보를 입력하여 주시기 바랍니다.");
			txt_astelno.setFocus();
			return;
		}

		// ---------- 가격비교 사이트 등록/구매평 ----------
		if (!btn_pricecompY.getSelection() && !btn_pricecompN.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"가격비교 사이트 등록을 선택하여 주시기 바랍니다.");
			btn_pricecompY.setFocus();
			return;
		}
		if (!btn_reviewY.getSelection() && !btn_reviewN.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"구매평 노출여부를 선택하여 주시기 바랍니다.");
			btn_reviewN.setFocus();
			return;
		}

		// --------- 배송속성 --------------------
		if (!btn_shipattr1.getSelection() && !btn_shipattr2.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"배송속성을 선택하여 주시기 바랍니다.");
			btn_shipattr1.setFocus();
			return;
		}
		if (!btn_shipattrN.getSelection() && !btn_shipattrY.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"배송속성을 선택하여 주시기 바랍니다.");
			btn_shipattrN.setFocus();
			return;
		}
		if (cb_shipattrday.getSelectionIndex() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"배송속성을 선택하여 주시기 바랍니다.");
			cb_shipattrday.setFocus();
			return;
		}

		// --------- 묶음배송 설정 --------------------
		if (!btn_bundleshipY.getSelection() && !btn_bundleshipN.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"묶음배송설정을 선택하여 주시기 바랍니다.");
			btn_bundleshipY.setFocus();
			return;
		}

		// ------------- 배송비 설정 ------------------
		if (!btn_delvcosttyp1.getSelection()
				&& !btn_delvcosttyp2.getSelection()
				&& !btn_delvcosttyp3.getSelection()
				&& !btn_delvcosttyp4.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"상품별 배송비설정을 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		// The basic delivery cost is required for every type, but it is only read for types 02 to
		// 04. Type 01 saves "0" regardless of what was typed.
		if (txt_delvcost.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"기본배송비를 입력하여 주시기 바랍니다.");
			txt_delvcost.setFocus();
			return;
		}
		// ------------- 반품/교환배송정보 -----------
		if (scb_retNexchaddr.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			cb_retNexchaddr.setFocus();
			return;
		}
		if (txt_retcost.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			txt_retcost.setFocus();
			return;
		}
		if (txt_changecost.getText().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			txt_changecost.setFocus();
			return;
		}
		if (scb_outaddr.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			cb_outaddr.setFocus();
			return;
		}
		if (scb_retaddr.getSelectionValue().trim().length() == 0) {
			MessageDialog.openInformation(getShell(), TITLE,
					"반품/교환 배송정보설정을 입력하여 주시기 바랍니다.");
			cb_retaddr.setFocus();
			return;
		}
		// ------------- 요약상품정보 -----------------------
		if (!btn_suminfo1_1.getSelection() && !btn_suminfo1_2.getSelection()
				&& !btn_suminfo1_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo2_1.getSelection() && !btn_suminfo2_2.getSelection()
				&& !btn_suminfo2_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo3_1.getSelection() && !btn_suminfo3_2.getSelection()
				&& !btn_suminfo3_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo4_1.getSelection() && !btn_suminfo4_2.getSelection()
				&& !btn_suminfo4_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}
		if (!btn_suminfo5_1.getSelection() && !btn_suminfo5_2.getSelection()
				&& !btn_suminfo5_3.getSelection()) {
			MessageDialog.openInformation(getShell(), TITLE,
					"요약상품정보를 선택하여 주시기 바랍니다.");
			btn_delvcosttyp1.setFocus();
			return;
		}

		String title = txt_title.getText(); // 제목
		String memo = txt_memo.getText(); // 메모
		String shopid = cb_idcheck.getText(); // 아이디(선택 인덱스가 아닌 선택된 아이디값)
		String prodstat = btn_new.getSelection() ? "Y" : "N"; // 상품상태 (새상품이면 Y)
		String minor = btn_minoY.getSelection() ? "Y" : "N"; // 미성년자 구매
		String image = String.valueOf(cb_repimage.getSelectionIndex()); // 대표이미지종류
		String astelno = txt_astelno.getText(); // A/S 전화번호
		String asdtl = txt_asdtl.getText(); // A/S 상세내역

		String pricecomparison = btn_pricecompY.getSelection() ? "Y" : "N"; // 가격비교 사이트 등록
		String review = btn_reviewY.getSelection() ? "Y" : "N"; // 구매평
		// Returns "" when neither button is set. The quantity is read only for "01"; otherwise, or
		// when the field is blank, "0" is sent.
		String minimumtyp = btn_minimumY.getSelection() ? "01" : 
							btn_minimumN.getSelection() ? "02" : "";  // 최소구매수량 타입
		String minimumqty = "0"; // 최소구매수량
		if (minimumtyp.equals("01")) {
			minimumqty = txt_minimumqty.getText().trim().length() == 0 ? "0" : txt_minimumqty.getText();
		}
		
		String maximumtyp = btn_maximumY.getSelection() ? "01" : 
						    btn_maximumN.getSelection() ? "02" : ""; // 최대구매수량 타입
		String maximumval = "0"; // 구매한도기간
		String maximumqty = "0"; // 최대구매수량
		if (maximumtyp.equals("01")) {
			// The purchase-limit period is stored as the combo index, e.g. the third entry becomes
			// "2". A missing selection would give "-1".
			maximumval = String.valueOf(cb_maximum.getSelectionIndex());		 
			maximumqty = txt_maxiumqty.getText().trim().length() == 0 ? "0" : txt_maxiumqty.getText();
		}
		
		String generaldelvtyp = btn_shipattr1.getSelection() ? "Y" : "N"; // 배송속성 일반배송 여부
		// The mapping is inverted: "N" when btn_shipattrN is selected and "Y" otherwise. This
		// relies on the check above, which guarantees exactly one of the pair is chosen.
		String customordtyp = btn_shipattrN.getSelection() ? "N" : "Y"; // 주문제작 여부
		String senddate = String.valueOf(cb_shipattrday.getSelectionIndex()); // 발송예정일
		String shipmethod = String.valueOf(cb_shipmethod.getSelectionIndex()); // 발송방법
		String bundledshiptyp = btn_bundleshipY.getSelection() ? "Y" : "N";	// 묶음배송 여부
		String bundledshipcd = "";
		
		if (bundledshiptyp.equals("Y")) {
			bundledshipcd = txt_bundleshipYcode.getText(); // 묶음배송 코드
		}
		
		// "04" is reached by elimination. The earlier check ensures one of the four delivery cost
		// types is selected, so falling through means type 4.
		String shiptyp = btn_delvcosttyp1.getSelection() ? "01" : 
						 btn_delvcosttyp2.getSelection() ? "02" :
						 btn_delvcosttyp3.getSelection() ? "03" : "04"; // 상품별 배송비 타입
		String delvcost = "0";
		String conditionalfreetyp = "";
		String qtydivisiontyp = "";
		String delvcost2 = "0";
		if (shiptyp.equals("02")) { // 조건부무료
			delvcost = txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText(); // 기본배송비			
			delvcost2 = txt_delvcost2_1.getText().trim().length() == 0 ? "0" : txt_delvcost2_1.getText(); // 배송비
			conditionalfreetyp = btn_delvcosttyp2_1.getSelection() ? "Y" : "N"; // 조건부무료 타입
		} else if (shiptyp.equals("03")) { // 유료배송
			delvcost = txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText();
		} else if (shiptyp.equals("04")) { //수량별차등
			delvcost = txt_delvcost.getText().trim().length() == 0 ? "0" : txt_delvcost.getText();
			// "01" uses the single quantity field; any other choice joins the four tier fields
			// into one string.
			qtydivisiontyp = btn_delvcosttyp4_1.getSelection() ? "01" : "02"; // txt_delvcost4_1 or txt_delvcost4_2~5
			if (qtydivisiontyp.equals("01")) {
				delvcost2 = txt_delvcost4_1.getText().trim().length() == 0 ? "0" : txt_delvcost4_1.getText();
			} else {
				// The tier costs are joined by a comma prefix that depends on field position, not
				// on whether an earlier field was filled. So "2","","5","" gives "2,5", but
				// "","5","","" gives ",5" with a leading comma.
				String sear1 = txt_delvcost4_2.getText().trim().length() == 0 ? "" : txt_delvcost4_2.getText();
				String sear2 = txt_delvcost4_3.getText().trim().length() == 0 ? "" : "," + txt_delvcost4_3.getText();	
				String sear3 = txt_delvcost4_4.getText().trim().length() == 0 ? "" : "," + txt_delvcost4_4.getText();	
				String sear4 = txt_delvcost4_5.getText().trim().length() == 0 ? "" : "," + txt_delvcost4_5.getText();	
				String inputtypopt = sear1 + sear2 + sear3 + sear4;
				delvcost2 = inputtypopt;
			}
		}
		String prepayment = String.valueOf(cb_prepayment.getSelectionIndex()); // 선결제여부
		// Returns "" when no region option is set. "02" reads only the Jeju cost, "03" reads both
		// costs, and the rest stay "0".
		String areadelvtyp = btn_jejuNisland1.getSelection() ? "01" : // 지역별배송비 
							 btn_jejuNisland2.getSelection() ? "02" :
							 btn_jejuNisland3.getSelection() ? "03" : "";
		String jejucost = "0";
		String islandcost = "0";
		if (areadelvtyp.equals("02")) { // 제주
			jejucost = txt_jejuNisland1.getText().trim().length() == 0 ? "0" : txt_jejuNisland1.getText();
		} else if (areadelvtyp.equals("03")) { // 제주 및 도서산간
			jejucost = txt_jejuNisland1.getText().trim().length() == 0 ? "0" : txt_jejuNisland1.getText();
			islandcost = txt_jejuNisland2.getText().trim().length() == 0 ? "0" : txt_jejuNisland2.getText();
		}
		String retNcngexp = scb_retNexchaddr.getSelectionValue(); // 반품/교환 비용정보
		String retcost = txt_retcost.getText().trim().length() == 0 ? "0" : txt_retcost.getText(); // 반품배송비
		String changecost = txt_changecost.getText().trim().length() == 0 ? "0" : txt_changecost.getText(); // 교환배송비
		String outaddr = scb_outaddr.getSelectionValue(); // 출고지 주소
		String retaddr = scb_retaddr.getSelectionValue(); // 반품/교환지 주소
		
		// The notice type is compared as an index string. The typed text is kept only for index 2.
		String prodcd = String.valueOf(cb_prodcd.getSelectionIndex()); // 상품정보제공고시
		String prodcdinput = ""; // 직접입력
		if (prodcd.equals("2")) {
			prodcdinput = txt_prodcd.getText();
		}
						
		String childcert = btn_child.getSelection() ? "Y" : "N"; // 어린이제품 인증여부
		String kccert = String.valueOf(cb_notexempt.getSelectionIndex()); // KC 인증대상
		String ecocert = btn_eco.getSelection() ? "Y" : "N"; // 친환경 인증여부 
		String kcexemption = String.valueOf(cb_kcexempt.getSelectionIndex()); // KC 인증면제소명 
		
		// Returns "" when neither button is set. The start and end are sent as typed text, and
		// only for "02".
		String salesperiod = btn_periodN.getSelection() ? "01" : 
							 btn_periodY.getSelection() ? "02" : ""; // 판매기간설정
		String salesfrom = "";
		String salesto = "";
		if (salesperiod.equals("02")) {
			salesfrom = txt_periodfrom.getText(); // 시작
			salesto = txt_periodto.getText(); // 종료
		}
						 
		String optiontyp = btn_opttyp1.getSelection() ? "01" : 
						   btn_opttyp2.getSelection() ? "02" : ""; // 옵션 타입
		
		String custommade = btn_custom.getSelection() ? "Y" : "N";
		
		// "03" is also reached by elimination; the summary checks guarantee one of the three
		// buttons is set. The free-text value is kept only for "03" and is otherwise saved as "".
		String summaryinfotyp1 = btn_suminfo1_1.getSelection() ? "01" : 
						 		 btn_suminfo1_2.getSelection() ? "02" : "03"; // 요약상품정보 1
		String summaryinfoval1 = "";
		if (summaryinfotyp1.equals("03")) {
			summaryinfoval1 = txt_suminfo1_1.getText();
		}
		String summaryinfotyp2 = btn_suminfo2_1.getSelection() ? "01" :
				 				 btn_suminfo2_2.getSelection() ? "02" : "03"; // 요약상품정보 2
		String summaryinfoval2 = "";
		if (summaryinfotyp2.equals("03")) {
			summaryinfoval2 = txt_suminfo2_1.getText();
		}
		String summaryinfotyp3 = btn_suminfo3_1.getSelection() ? "01" :
				 				 btn_suminfo3_2.getSelection() ? "02" : "03"; // 요약상품정보 3
		String summaryinfoval3 = "";
		if (summaryinfotyp3.equals("03")) {
			summaryinfoval3 = txt_suminfo3_1.getText();
		}
		String summaryinfotyp4 = btn_suminfo4_1.getSelection() ? "01" :
				 				 btn_suminfo4_2.getSelection() ? "02" : "03"; // 요약상품정보 4
		String summaryinfoval4 = "";
		if (summaryinfotyp4.equals("03")) {
			summaryinfoval4 = txt_suminfo4_1.getText();
		}
		String summaryinfotyp5 = btn_suminfo5_1.getSelection() ? "01" :
				 				 btn_suminfo5_2.getSelection() ? "02" : "03"; // 요약상품정보 5
		String summaryinfoval5 = "";
		if (summaryinfotyp5.equals("03")) {
			summaryinfoval5 = txt_suminfo5_1.getText();
		}

		String saller_dc_rate = txt_saller_dc_rate.getText(); // 판매자 할인율
		String dc_rate = txt_dc_rate.getText(); // 네이버 할인율
		String float_dc = txt_float_dc.getText(); // 할인판매가
		String margin_rate = txt_margin_rate.getText(); // 수수료율
		// Both rates read txt_margin_rate, so margin_rate and commission_rate always carry the
		// same text.
		String commission_rate = txt_margin_rate.getText();

		String prodnmstart = txt_start.getText(); // 상품명 앞
		String prodnmend = txt_end.getText(); // 뒤
		String prodinfotop = txt_top.getText(); // 상품간단설명
		String prodinfobottom = txt_bottom.getText(); // 상품상세설명
		String specifies = txt_specifics.getText(); // 사양
		String event = txt_event.getText(); // 이벤트
		String origin = txt_origin.getText(); // 원산지(국내)
		String origin1 = txt_origin1.getText(); // 원산지(국외)
		String modelnm = txt_modelnm.getText(); // 모델명
		String modelchoice = txt_modelchoice.getText(); // 모델선택
		String brand = txt_brand.getText(); // 브랜드
		String maker = txt_maker.getText(); // 제조사

		// Input option names are joined by the same rule as the quantity tiers. Blank fields are
		// dropped, and a blank first field leaves a leading comma, e.g. "","색상","","" gives ",색상".
		String sear1 = txt_inputopt1.getText().trim().length() == 0 ? "" : txt_inputopt1.getText(); // 입력옵션명
		String sear2 = txt_inputopt2.getText().trim().length() == 0 ? "" : "," + txt_inputopt2.getText();
		String sear3 = txt_inputopt3.getText().trim().length() == 0 ? "" : "," + txt_inputopt3.getText();
		String sear4 = txt_inputopt4.getText().trim().length() == 0 ? "" : "," + txt_inputopt4.getText();
		String inputopt = sear1 + sear2 + sear3 + sear4;

		// Only index 1 means "Y". Every other index, including -1 when nothing is selected, is
		// saved as "N".
		String useyn = cb_whether.getSelectionIndex() == 1 ? "Y" : "N";
		ShoppingMallDao dao = new ShoppingMallDao();
		try {
			// With no dto a new record is inserted under list.get(0), so list must be non-empty.
			// Its sequence is the number from getSeqNumber plus one, e.g. 7 gives 8. This local
			// seq shadows the String field of the same name.
			if (dto == null) {
				int seq = dao.getSeqNumber(list.get(0));
				 int result = dao.ShopAddrDtlNaverStoreInsert
						(list.get(0), title, memo, shopid, prodstat, minor,  image,
						astelno, asdtl,
						pricecomparison, review,
						minimumtyp, minimumqty, maximumtyp, maximumval, maximumqty,
						generaldelvtyp, customordtyp, senddate, shipmethod, bundledshiptyp, bundledshipcd,
						shiptyp, delvcost, conditionalfreetyp, qtydivisiontyp, delvcost2, 
						prepayment, areadelvtyp, jejucost, islandcost, 
						retNcngexp, retcost, changecost, outaddr, retaddr,
						prodcd, prodcdinput, childcert, kccert, ecocert, kcexemption,
						salesperiod, salesfrom, salesto, 
						optiontyp, custommade,
						summaryinfotyp1,  summaryinfoval1,  summaryinfotyp2,
						summaryinfoval2,  summaryinfotyp3,  summaryinfoval3,
						summaryinfotyp4,  summaryinfoval4,  summaryinfotyp5,
						summaryinfoval5, useyn, saller_dc_rate, dc_rate, float_dc,
						margin_rate, commission_rate,
						prodnmstart, prodnmend, prodinfotop,
						prodinfobottom, specifies,event, origin, origin1, modelnm, modelchoice, brand, maker, inputopt,  seq + 1);
				// A nonzero result counts as success and closes the dialog through
				// super.okPressed(). Zero shows a failure message and keeps the dialog open with
				// the user's input intact.
				if (result != 0) {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
					super.okPressed();
				} else {
					MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
				}
			} else {
				// Updates are keyed by the dto's shop code and seq. The list is not consulted
				// here.
				int result = dao.ShopAddrDtlNaverStoreUpdate
						(dto.getShopcd(), title, memo, shopid, prodstat, minor,  image,
						astelno, asdtl,
						pricecomparison, review,
						minimumtyp, minimumqty, maximumtyp, maximumval, maximumqty,
						generaldelvtyp, customordtyp, senddate, shipmethod, bundledshiptyp, bundledshipcd,
						shiptyp, delvcost, conditionalfreetyp, qtydivisiontyp, delvcost2, 
						prepayment, areadelvtyp, jejucost, islandcost, 
						retNcngexp, retcost, changecost, outaddr, retaddr,
						prodcd, prodcdinput, childcert, kccert, ecocert, kcexemption,
						salesperiod, salesfrom, salesto, 
						optiontyp, custommade,
						summaryinfotyp1,  summaryinfoval1,  summaryinfotyp2,
						summaryinfoval2,  summaryinfotyp3,  summaryinfoval3,
						summaryinfotyp4,  summaryinfoval4,  summaryinfotyp5,
						summaryinfoval5, useyn, saller_dc_rate, dc_rate, float_dc,
						margin_rate, commission_rate,
						prodnmstart, prodnmend, prodinfotop,
						prodinfobottom, specifies, event, origin, origin1, modelnm,
						modelchoice, brand, maker, inputopt,  dto.getSeq());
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
