package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.common.YDMATimeUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for one set of additional product settings. On OK it checks the form, copies every
 * widget's state into dto11st and then inserts or updates that record through ShoppingMallDao.
 */
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {

	String TITLE = "11번가  부가정보 관리";

	/**
	 * 부가정보 제목
	 */
	private Text txt_title;

	private Text text_1;
	private Text text_2;
	private Text text_3;
	private Text text_4;
	private Text text_5;
	private Text text_6;

	private Text text_7;
	private Text text_8;

	private Text text_10;
	private Text text_11;
	private Text text_12;
	private Text text_13;
	private Text text_14;

	/*****************************************************************************
	 * 콤보박스 컬럼
	 ******************************************************************************/

	private Combo combo_2;
	private Combo cb_shopid;

	private Combo combo;



	/*****************************************************************************
	 * 라디오버튼
	 ******************************************************************************/

	/**
	 * 판매상태
	 */
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	private Button btnRadioButton_2;
	private Button btnRadioButton_3;
	private Button btnRadioButton_8;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Button btnRadioButton_7;

	/**
	 * 모델명 옵션
	 */
	private Button btnRadioButton_9;
	private Button btnRadioButton_10;
	private Button btnRadioButton_11;
	private Button btnRadioButton_12;

	/**
	 * 브랜드
	 */
	private Button btnRadioButton_13;
	private Button btnRadioButton_14;
	private Button btnRadioButton_15;

	/**
	 * 미성년자 구매 가능여부
	 */
	private Button btnRadioButton_16;
	private Button btnRadioButton_17;

	/**
	 * 최소구매수량 옵션
	 */
	private Button btnRadioButton1;
	private Button btnRadioButton_111;

	/**
	 * 재고수량
	 */
	private Button btnRadioButton_2a;
	private Button btnRadioButton_3a;
	private Button btnRadioButton_5a;

	/**
	 * 가격비교옵션
	 */
	private Button btnRadioButton_4a;
	private Button btnRadioButton_6a;

	/**
	 * 연말정산
	 */
	private Button btnRadioButton_7a;
	private Button btnRadioButton_8a;

	/**
	 * 해외판매방법
	 */

	private Button btnRadioButton_9a;
	private Button btnRadioButton_10a;

	/**
	 * 사업기념 유무
	 */
	private Button btnRadioButton_11a;
	private Button btnRadioButton_12a;
	private Button btnRadioButton_18;
	private Button btnRadioButton_19;

	/**
	 * 관세구분
	 */

	private Button btnRadioButtona;
	private Button btnRadioButton_1a;
	private Button btnRadioButton_21;

	/**
	 * 패션상품배송 옵션
	 */
	private Button btnRadioButton_31;
	private Button btnRadioButton_41;
	private Button btnRadioButton_51;


	/**
	 * 성분유형 구분
	 */

	private Button btnRadioButton1a;
	private Button btnRadioButton_111a;
	private Button btnRadioButton_211;
	private Button btnRadioButton_61;
	private Button btnRadioButton_71;
	private Button btnRadioButton_81;

	/**
	 * 상품옵션 예외
	 */
	private Button btnProdOptionException;
	private Button btnAddOptionException;

	/**
	 * 상품연동
	 */

	private Button btnRadioButton11;
	private Button  btnRadioButton_1111;
	private Button  btnRadioButton_2111;
	private Button  btnRadioButton_311;
	private Button  btnRadioButton_411;

	/**
	 * 사은품
	 */
	private Button btnRadioButton_21111;
	private Button btnRadioButton_3111;
	private Button btnRadioButton_4111;

	/**
	 *	즉시 할인 쿠폰
	 */
	private Button btnRadioButton_511;
	private Button btnRadioButton_611;
	private Button btnCheckButton11;


	/**
	 * 11pay (포인트 지급금액)
	 */
	private Button btnRadioButton1111;
	private Button btnRadioButton_111111;

	/**
	 * 무이자 할부 옵션
	 */

	private Button btnRadioButton_211111;
	private Button btnRadioButton_31111;

	/**
	 * Plu 전용 상품, 희망후원, 후기 게시판 노출
	 */
	private Button btnRadioButton_41111;
	private Button btnRadioButton_711;
	private Button btnCheckButton_11;
	private Button btnRadioButton_811;
	private Button  btnRadioButton_91;
	private Button  btnRadioButton_101;
	private Button  btnRadioButton_1111111;

	/**
	 * 인증정보 매칭
	 */
	private Button btnRadioButton_121;
	private Button btnRadioButton_13a;

	/**
	 * 상품 언어
	 */

	private Button btnRadioButton1aa;
	private Button btnRadioButton_11aa;

	/**
	 * 해외 배송 설정
	 */

	private Button btnCheckButton_3;





	/**
	 * 배송 정보
	 */
	private Combo cb_exp;
	private Combo combo_13;
	private Combo combo_14;
	private Combo combo_15;
	private Button btnCheckButton_5;
	private Text text_15;
	private Text text_16;
	private Button btnRadioButton_20;
	private Text text_17;
	private Button btnRadioButton_24;
	private Button btnRadioButton_25;
	private Button btnRadioButton_26;
	private Button btnRadioButton_27;
	private Button btnRadioButton_23;
	private Button btnRadioButton_22;
	private Text text_18;
	private Text txt_delv_price1;
	private Text txt_more_price1;
	private Text txt_less_price1;
	private Text text_26;
	private Text text_27;
	private Text text_28;
	private Text text_29;
	private Text text_30;
	private Text text_31;
	private Button btnRadioButton_28;
	private Button btnRadioButton_29;

	/**
	 * 마스터 전용 상품 여부
	 */
	private Button btnRadioButton_30;
	private Button btnRadioButton_32;


	/**
	 * 상품 일괄 등록 여부
	 */
	private Button btnCollectiveAppY;
	private DateTime dateTime_4;

	/**
	 * 마스터 일 때 추가할 옵션
	 */
	private Text text_32;
	private Text text_33;
	private Text text_34;
	private Text text_35;
	private Text text_36;
	private Text text_37;
	private Button btnRadioButton_35;
	private Button btnRadioButton_36;
	private Text text_38;
	private Text text_39;
	private Text text_40;
	private Text text_41;
	private Text text_42;
	private Text text_43;
	private Text text_47;
	private Text text_46;
	private Text text;

	private Text text_48;
	private Text text_44;
	private Text text_45;

	private Button btnCheckButton_12;
	private DateTime dateTime_13;
	private DateTime dateTime_14;
	private DateTime dateTime1a;
	private DateTime dateTime_1;

	@Override
	protected void okPressed() {

		try {
			if (txt_title.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 제목을 입력해주세요.");
				txt_title.setFocus();
				return;
			}

			// A ticked category option needs a confirmed shopcatno. It stays empty until the
			// category is saved.
			if (btn_isCategY.getSelection() && catDto.getShopcatno().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리 입력 후 [저장] 버튼으로 확인해주세요.");
				btn_isCategY.setFocus();
				return;
			}

			// Index 0 of cb_shopid counts as no seller chosen.
			if (cb_shopid.getSelectionIndex() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "판매자 닉네임을 선택해주세요.");
				cb_shopid.setFocus();
				return;
			}

			if(scb_salesperiod.getSelectionValue()== "") {

				MessageDialog.openInformation(getShell(), TITLE, "판매 기간을 선택해주세요.");
				combo_2.setFocus();
				return;
			}

			// Delivery method "03" skips the courier check. Every other method needs a cb_exp
			// entry past index 0.
			if( !scb_delivmethod.getSelectionValue().equals("03")) {
				if(cb_exp.getSelectionIndex()==0){

					MessageDialog.openInformation(getShell(), TITLE, "택배사를 선택해주세요.");
					cb_exp.setFocus();
					return;
				}
			}

			// Fee inputs are checked only for delivery code "01", which is the same case in which
			// they are saved below.
			if(scb_deliv1.getSelectionValue() == "01") {



				if(btnRadioButton_24.getSelection()) {
					// 상품의 결제 금액에 따라
					if(text_17.getText().trim().length() == 0 || text_18.getText().trim().length() == 0) {

						MessageDialog.openInformation(getShell(), TITLE, "상품조건 배송비 및 기준을 입력해주세요.");
						btnRadioButton_24.setFocus();
						return;
					}
				}
				// 수량에 따라
				if(btnRadioButton_25.getSelection()) {

					// Only the first quantity tier is required. Tiers 2 to 10 are saved as
					// entered, including empty text.
					if( txt_delv_price1.getText().trim().length() == 0 ||  txt_more_price1.getText().trim().length() == 0
							|| txt_less_price1.getText().trim().length() == 0) {


						MessageDialog.openInformation(getShell(), TITLE, "수량별 배송비 및 수량을 입력해주세요.");
						return;
					}

				}

				// 1개당
				if(btnRadioButton_26.getSelection()) {

					if(text_26.getText().trim().length() ==0) {
						MessageDialog.openInformation(getShell(), TITLE, "1개 당 배송비를 입력해주세요.");
						text_26.setFocus();
						return;
					}
				}

				// 고정
				if(btnRadioButton_27.getSelection()) {

					if(text_27.getText().trim().length() == 0) {

						MessageDialog.openInformation(getShell(), TITLE, "고정배송비를 입력해주세요.");
						text_27.setFocus();
						return;
					}
				}
			}


			// 11. 제주 추가배송비 선택
			if(btnCheckButton_5.getSelection()) {
				// 제주지역 추가배송비
				if(text_15.getText().trim().length() ==0) {

					// Once the surcharge box is ticked, both the Jeju and the island amounts are
					// required. They are saved only under the same condition.
					MessageDialog.openInformation(getShell(), TITLE, "제주 추가배송비를 입력해주세요.");
					text_15.setFocus();
					return;
				}
				if( text_16.getText().trim().length() == 0) {

					MessageDialog.openInformation(getShell(), TITLE, "도서산간 추가배송비를 입력해주세요.");
					text_16.setFocus();
					return;
				}
			}

			if(scb_delischedule.getSelectionValue() == "") {

				MessageDialog.openInformation(getShell(), TITLE, "발송예정일을 설정하여 주시기 바랍니다.");
				combo_13.setFocus();
				return;
			}

			/**
			 * 출고지 주소
			 */
			if(scb_addrout.getSelectionValue() == "") {
				MessageDialog.openInformation(getShell(), TITLE, "출고지 주소를 설정하여 주시기 바랍니다.");
				combo_14.setFocus();
				return;
			}

			/**
			 * 반품지 주소
			 */
			if(scb_addrreturn.getSelectionValue() == ""){
				MessageDialog.openInformation(getShell(), TITLE, "반품지 주소를 설정하여 주시기 바랍니다.");
				combo_15.setFocus();
				return;
			}


			/**
			 * 반품비
			 */
			if(text_28.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "반품배송비를 입력해주세요.");
				text_28.setFocus();
				return;
			}

			/**
			 * 교환비
			 */
			if(text_29.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환배송비를 입력해주세요.");
				text_29.setFocus();
				return;
			}

			/**
			 * AS 상세설명
			 */
			if(text_30.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "A/S안내정보를 입력해주세요.");
				text_30.setFocus();
				return;
			}

			/**
			 * 교환/반품 상세
			 */
			if(text_31.getText().trim().length() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "교환/반품 안내를 입력해주세요.");
				text_31.setFocus();
				return;
			}
	
			if(btnRadioButton_4111.getSelection()) {
				
				// These checks do not trim, so text of only spaces passes. The delivery and return
				// checks above do trim.
				if(text_7.getText().length() == 0 ) {
					
					MessageDialog.openInformation(getShell(), TITLE, "사은품명을 입력해주세요.");
					text_7.setFocus();
					return;
				}
				
				if(text_8.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "사은품 정보를 입력해주세요.");
					text_8.setFocus();
					return;
				}
			}

			if(btnRadioButton_611.getSelection()) {

				if(text_10.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "기본즉시할인 값을 입력해주세요.");
					text_10.setFocus();
					return;
				}
			}

			if(btnRadioButton_111111.getSelection()) {

				if(text_11.getText().length() == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "11Pay Point 지급 값을 입력해주세요.");
					text_11.setFocus();
					return;
				}
			}

			if(btnRadioButton_711.getSelection()) {

				if(text_12.getText().length() == 0 || text_13.getText().length() == 0) {

					MessageDialog.openInformation(getShell(), TITLE, "복수 구매 할인 값을 입력해주세요.");
					text_12.setFocus();
					return;
				}
			}

			if(btnRadioButton_91.getSelection()) {

				if(text_14.getText().length() == 0) {

					MessageDialog.openInformation(getShell(), TITLE, "희망후원 설정 값을 입력해주세요.");
					text_14.setFocus();
					return;
				}
			}


			// Size change needs all four values, x, y, w and h. They are saved only when the box
			// is ticked.
			if(btn_changesize.getSelection() &&
					(txt_changesizex.getText().equals("") || txt_changesizey.getText().equals("") 
					|| txt_changesizew.getText().equals("") || txt_changesizeh.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "변경할 사이즈를 모두 입력해주세요.");
				txt_changesizex.setFocus();
				return;
			}

			// Each HTML insert option needs both its left and right text before the form is
			// accepted.
			if(btn_detailkeyword.getSelection() && (txt_detailkeywordL.getText().equals("") ||
					txt_detailkeywordR.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML문을 입력해주세요.");
				txt_detailkeywordL.setFocus();
				return;
			}

			if(btn_detailproductcode.getSelection() &&
					(txt_detailproductcodeL.getText().equals("") || txt_detailproductcodeR.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML문을 입력해주세요.");
				txt_detailproductcodeL.setFocus();
				return;
			}

			if(btn_detailproductname.getSelection() &&
					(txt_detailproductnameL.getText().equals("") || txt_detailproductnameR.getText().equals(""))) {

				MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML문을 입력해주세요.");
				txt_detailproductnameL.setFocus();
				return;
			}

			if(txt_margin_rate.getText() == null || txt_margin_rate.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "마진율을 입력해주세요.");
				txt_margin_rate.setFocus();
				return;
			}

			if(txt_commission_rate.getText() == null || txt_commission_rate.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "수수료을을 입력해주세요.");
				txt_commission_rate.setFocus();
				return;
			}

			// Errors from here on are reported as save errors. Errors in the checks above fall
			// through to the outer catch and get the input-error message.
			try {
				this.dto11st.setTitle(txt_title.getText());
				this.dto11st.setImgOneOnOne((btn_imgOneOnOne.getSelection())? "Y":"N");
				this.dto11st.setImgThreeOnFour((btn_imgThreeOnFour.getSelection())? "Y":"N");
				this.dto11st.setChangesize((btn_changesize.getSelection())? "Y":"N");
				this.dto11st.setDetailkeywordb((btn_detailkeyword.getSelection())? "Y":"N");
				this.dto11st.setDetailproductcodeb((btn_detailproductcode.getSelection())? "Y":"N");
				this.dto11st.setDetailproductnameb((btn_detailproductname.getSelection())? "Y":"N");
				this.dto11st.setAddoptionlb((btn_addoptionl.getSelection())? "Y":"N");
				this.dto11st.setAddoptionrb((btn_addoptionr.getSelection())? "Y":"N");

				// Sub-values are written only when their flag is "Y". When it is "N", the matching
				// dto11st fields keep whatever they held before.
				if(dto11st.getChangesize().equals("Y")) {

					this.dto11st.setChangeSizeX(txt_changesizex.getText());
					this.dto11st.setChangeSizeY(txt_changesizey.getText());
					this.dto11st.setChangeSizeW(txt_changesizew.getText());
					this.dto11st.setChangeSizeH(txt_changesizeh.getText());
				}

				this.dto11st.setAngle(txt_rotaion.getText());
				this.dto11st.setScalePercent(txt_scaled.getText());
				this.dto11st.setMirrorImgYN((btn_mirrorImgYN.getSelection())? "Y":"N");

				if(dto11st.getDetailkeywordb().equals("Y")) {

					this.dto11st.setDetailKeywordL(txt_detailkeywordL.getText());
					this.dto11st.setDetailKeywordR(txt_detailkeywordR.getText());
				}

				if(dto11st.getDetailproductcodeb().equals("Y")) {

					this.dto11st.setDetailProductCodeL(txt_detailproductcodeL.getText());
					this.dto11st.setDetailProductCodeR(txt_detailproductcodeR.getText());
				}

				if(dto11st.getDetailproductnameb().equals("Y")) {

					this.dto11st.setDetailProdcutNameL(txt_detailproductnameL.getText());
					this.dto11st.setDetailProdcutNameR(txt_detailproductnameR.getText());
				}


				if(dto11st.getAddoptionlb().equals("Y")) {
					this.dto11st.setAddOptionL(txt_addoptionl.getText());
				}

				if(dto11st.getAddoptionrb().equals("Y")) {
					this.dto11st.setAddOptionR(txt_addoptionr.getText());
				}

				this.dto11st.setIsCategory(btn_isCategY.getSelection()? "1":"0");
				this.dto11st.setLagcatcd(this.catDto.getShoplagcatcd());
				this.dto11st.setMidcatcd(this.catDto.getShopmidcatcd());
				this.dto11st.setSmlcatcd(this.catDto.getShopsmlcatcd());
				this.dto11st.setDetcatcd(this.catDto.getShopdetcatcd());
				this.dto11st.setShopcatno(this.catDto.getShopcatno());
				this.dto11st.setShopcatsitenm(this.catDto.getShopcatsitenm());
				this.dto11st.setSelmthdcd(scb_sale_method.getSelectionValue());
				this.dto11st.setSelmnbdncknm(cb_shopid.getText());
				this.dto11st.setSelprdclfcd(scb_salesperiod.getSelectionValue());

				// Only the "0:100" sales period stores dates: the start date is today and the end
				// date comes from dateTime_14. Other periods leave both dates unchanged.
				if(scb_salesperiod.getSelectionValue().equals("0:100")) {
					String aplenddy = YDMATimeUtil.getShop11stAddDate(dateTime_14);
					String aplbgndy = YDMATimeUtil.getCurrentDate1();
					this.dto11st.setAplbgndy(aplbgndy);

					this.dto11st.setAplenddy(aplenddy);

				}


				// 판매상태
				if(btnRadioButton.getSelection()) {
					prdstatcd = "01";

				}else if(btnRadioButton_1.getSelection()){
					prdstatcd = "03";
				}else if(btnRadioButton_2.getSelection()) {
					prdstatcd = "10";
				}else if(btnRadioButton_3.getSelection()) {
					prdstatcd = "02";
				}else if(btnRadioButton_8.getSelection()) {
					prdstatcd = "08";
				}else if(btnRadioButton_4.getSelection()) {
					prdstatcd = "04";
				}else if(btnRadioButton_5.getSelection()) {
					prdstatcd = "05";
				}else if(btnRadioButton_6.getSelection()) {
					prdstatcd = "09";
				}else if(btnRadioButton_7.getSelection()) {
					prdstatcd = "07";
				}

				this.dto11st.setPrdstatcd(prdstatcd);


				//입고예정일

				if(combo.getSelectionIndex()== 1) {
					this.dto11st.setWrhsplndy(YDMATimeUtil.getShop11stAddDate(dateTime_13));

					if(btnCheckButton_12.getSelection()) {
						this.dto11st.setWrhsplndy("99999");
					}
					
				}


				// btnRadioButton_3 is the radio that maps to status "02" above. The usage-month
				// and paid-price fields are written only for that status.
				if(btnRadioButton_3.getSelection()) {
					
					this.dto11st.setUsemon(text.getText());
					this.dto11st.setPaidselprc(text_48.getText());

					this.dto11st.setExteriorspecialnote(scb_exterior.getSelectionValue());

					if(scb_exterior.getSelectionValue().equals("직접입력")) {
						this.dto11st.setExteriorspecialnote(text_49.getText());
					}
					this.dto11st.setExteriorspecialnote(combo_30.getText());
				}

				//모델명
				if(btnRadioButton_9.getSelection()) {


					this.dto11st.setModel("1");
					this.dto11st.setModelnm(text_1.getText());

				}else if(btnRadioButton_11.getSelection()){

					this.dto11st.setModel("3");

				}else if(btnRadioButton_12.getSelection()) {

					this.dto11st.setModel("4");

				}else if(btnRadioButton_10.getSelection()){

					this.dto11st.setModel("2");

				}

				//브랜드

				if(btnRadioButton_13.getSelection()) {

					this.dto11st.setBrandmethod("1");
					this.dto11st.setBrand(text_2.getText());

				}else if(btnRadioButton_14.getSelection()){

					this.dto11st.setBrandmethod("2");

				}else if(btnRadioButton_15.getSelection()){

					this.dto11st.setBrandmethod("3");
				}



				//미성년자 구매가능여부
				if(btnRadioButton_16.getSelection()) {

					this.dto11st.setMinorselcnyn("Y");

				}else if(btnRadioButton_17.getSelection()){

					this.dto11st.setMinorselcnyn("N");

				}




				//9.최소구매수량설정
				if(btnRadioButton1.getSelection()) {

					this.dto11st.setSelminlimittypcd("00");


				}else if(btnRadioButton_111.getSelection()){

					this.dto11st.setSelminlimittypcd("01");
					this.dto11st.setSelminlimitqty(text_3.getText());

				}


				//10. 재고수량 설정

				if(btnRadioButton_2a.getSelection()) {

					this.dto11st.setSellimittypcd("00");


				}else if(btnRadioButton_3a.getSelection()){

					this.dto11st.setSellimittypcd("01");
					this.dto11st.setSellimitqty(text_4.getText());

				}else if(btnRadioButton_5a.getSelection()) {

					this.dto11st.setSellimittypcd("02");
					this.dto11st.setSellimitqty(text_6.getText());
					this.dto11st.setTownsellmtdy(text_5.getText());

				}


				//11. 가격비교 옵션 선택

				if(btnRadioButton_4a.getSelection()) {

					this.dto11st.setPrccmpexpyn("Y");


				}else if(btnRadioButton_6a.getSelection()){

					this.dto11st.setPrccmpexpyn("N");

				}




				//12. 연말정산 선택

				if(btnRadioButton_7a.getSelection()) {

					this.dto11st.setYearendtaxyn("Y");

				}else if(btnRadioButton_8a.getSelection()){

					this.dto11st.setYearendtaxyn("N");

				}





				//13. 해외판매방법  선택

				if(btnRadioButton_9a.getSelection()) {

					this.dto11st.setForabrdbuyclf("01");



				}else if(btnRadioButton_10a.getSelection()){

					// Method "02" also sets the out/in flags. Method "01" leaves them as they
					// were.
					this.dto11st.setOutsideynout("Y");
					this.dto11st.setOutsideynin("N");
					this.dto11st.setForabrdbuyclf("02");

				}

				//14. 사업기념 유무  선택

				if(btnRadioButton_11a.getSelection()) {

					this.dto11st.setSupldtyfrprdclfcd("00");

				}else if(btnRadioButton_12a.getSelection()){

					this.dto11st.setSupldtyfrprdclfcd("01");

				}else if(btnRadioButton_18.getSelection()) {

					this.dto11st.setSupldtyfrprdclfcd("02");


				}else if(btnRadioButton_19.getSelection()){

					this.dto11st.setSupldtyfrprdclfcd("03");

				}




				//15. 관세구분 선택

				if(btnRadioButtona.getSelection()) {

					this.dto11st.setImportfeecd("01");



				}else if(btnRadioButton_1a.getSelection()){

					this.dto11st.setImportfeecd("02");


				}else if(btnRadioButton_21.getSelection()) {

					this.dto11st.setImportfeecd("03");


				}


				//18. 해외배송대행지 설정
				this.dto11st.setAbrdbuyplace(scb_sales1.getSelectionValue());



				//19. 패션상품 배송 선택

				if(btnRadioButton_31.getSelection()) {

					this.dto11st.setDlvclf("01");



				}else if(btnRadioButton_41.getSelection()){

					this.dto11st.setDlvclf("02");



				}else if(btnRadioButton_51.getSelection()) {

					this.dto11st.setDlvclf("03");


				}


				//20. 성인구분
				this.dto11st.setAgeselect(scbAgeSelect.getSelectionValue());


				//23. 성분유형 구분

				if(btnRadioButton1a.getSelection()) {

					this.dto11st.setRmaterialtypcd("00");


				}else if(btnRadioButton_111a.getSelection()){

					this.dto11st.setRmaterialtypcd("01");



				}else if(btnRadioButton_211.getSelection()) {

					this.dto11st.setRmaterialtypcd("02");


				}else if(btnRadioButton_61.getSelection()) {

					this.dto11st.setRmaterialtypcd("03");


				}else if(btnRadioButton_71.getSelection()) {

					this.dto11st.setRmaterialtypcd("04");


				}else if(btnRadioButton_81.getSelection()) {

					this.dto11st.setRmaterialtypcd("05");


				}


				//24. 상품옵션 수정
				this.dto11st.setProdOptionModify(scbProdOptionModify.getSelectionValue());

				//25. 추가 구성 상품 설정
				this.dto11st.setAddProdModify(scbAddProdModify.getSelectionValue());

				//26. 상품옵션 수정 예외
				this.dto11st.setProdOptionException((btnProdOptionException.getSelection())? "Y":"N");

				//27. 추가 구성 상품 설정
				this.dto11st.setAddOptionException((btnAddOptionException.getSelection())? "Y":"N");

				// 28. 상품 연동


				if(btnRadioButton11.getSelection()) {

					this.dto11st.setPrdexposeclfcd("00");


				}else if(btnRadioButton_1111.getSelection()){

					this.dto11st.setPrdexposeclfcd("01");

				}else if(btnRadioButton_2111.getSelection()) {

					this.dto11st.setPrdexposeclfcd("02");


				}else if(btnRadioButton_311.getSelection()) {

					this.dto11st.setPrdexposeclfcd("03");


				}else if(btnRadioButton_411.getSelection()) {

					this.dto11st.setPrdexposeclfcd("04");


				}


				// 29. 상품이미지 설정
				this.dto11st.setImage(scb_image.getSelectionValue());

				// 30. 사은품 설정

				if(btnRadioButton_21111.getSelection()) {

					this.dto11st.setUsegiftyn("00");


				}else if(btnRadioButton_3111.getSelection()){

					this.dto11st.setUsegiftyn("N");

				}else if(btnRadioButton_4111.getSelection()) {

					this.dto11st.setUsegiftyn("Y");
					this.dto11st.setGiftnm(text_7.getText());
					this.dto11st.setAplbgndt(YDMATimeUtil.getShop11stAddDate(dateTime1a));
					this.dto11st.setAplenddt(YDMATimeUtil.getShop11stAddDate(dateTime_1));
					this.dto11st.setGiftinfo(text_8.getText());


				}

				// 31. 즉시할인 쿠폰도 선택

				if(btnRadioButton_511.getSelection()) {

					this.dto11st.setCuponcheck("N");
				}else if(btnRadioButton_611.getSelection()) {

					this.dto11st.setCuponcheck("Y");
					this.dto11st.setDscamtpercnt(text_10.getText());
					// Only "01" and "02" are copied. Any other discount type leaves cupndscmthdcd
					// unchanged.
					switch(scb_discount.getSelectionValue()) {

					case "01":
						this.dto11st.setCupndscmthdcd("01");
						break;

					case "02":
						this.dto11st.setCupndscmthdcd("02");
						break;
					}

					// The coupon end date is stored only when the limited-period box is ticked.
					// Otherwise only the "N" flag is stored.
					if(btnCheckButton11.getSelection()) {
						this.dto11st.setCupnuselmtdyyn("Y");
						this.dto11st.setCupnlssenddy(YDMATimeUtil.getShop11stAddDate(dateTime_11));
					}else  {
						this.dto11st.setCupnuselmtdyyn("N");
					}




				}





				// 32 11pay




				if(btnRadioButton1111.getSelection()) {

					this.dto11st.setPay11yn("N");
				}else if(btnRadioButton_111111.getSelection()) {

					this.dto11st.setPay11yn("Y");
					this.dto11st.setPay11value(text_11.getText());
					this.dto11st.setPay11wycd(scb_11pay.getSelectionValue());



				}


				// 33 무이자 할부 옵션



				if(btnRadioButton_211111.getSelection()) {

					this.dto11st.setIntfreeyn("N");
				}else if(btnRadioButton_31111.getSelection()) {

					this.dto11st.setIntfreeyn("Y");
					this.dto11st.setIntfreemonclfcd(scb_intfree.getSelectionValue());


				}

				//34. Plu 전용 상품설정

				if(btnRadioButton_41111.getSelection()) {

					this.dto11st.setPluyn("N");
				}else if(btnRadioButton_711.getSelection()) {

					this.dto11st.setPluyn("Y");
					this.dto11st.setPludsccd(scb_buys.getSelectionValue());
					this.dto11st.setPludscbasis(text_12.getText());
					this.dto11st.setPludscmthdcd(scb_wonpercnt.getSelectionValue());
					this.dto11st.setPludscamtpercnt(text_13.getText());


					// The Plu start and end dates are stored only when the period box is ticked.
					if(btnCheckButton_11.getSelection()) {

						this.dto11st.setPluuselmtdyyn("Y");
						this.dto11st.setPlulssstartdy(YDMATimeUtil.getShop11stAddDate(dateTime_2));
						this.dto11st.setPlulssenddy(YDMATimeUtil.getShop11stAddDate(dateTime_3));
					}else {
						this.dto11st.setPluuselmtdyyn("N");
					}


				}

				//35. 희망후원 설정
				if(btnRadioButton_811.getSelection()) {

					this.dto11st.setHopeshpyn("N");
				}else if(btnRadioButton_91.getSelection()) {

					this.dto11st.setHopeshpyn("Y");
					this.dto11st.setHopeshpnt(text_14.getText());
					this.dto11st.setHopeshpwycd(scb_hope.getSelectionValue());


				}
				//36. 후기 게시판 노출 설정


				if(btnRadioButton_101.getSelection()) {

					this.dto11st.setReviewdispyn("N");
				}else if(btnRadioButton_1111111.getSelection()) {

					this.dto11st.setReviewdispyn("Y");
				}

				//40. 국가 별 노출 리스트 설정

				this.dto11st.setDlvcnareacd(scb_salesarea.getSelectionValue());



				//41. 해외 배송 설정
				if(btnCheckButton_3.getSelection()) {

					this.dto11st.setGbldlvyn("N");

				}else {

					this.dto11st.setGbldlvyn("Y");

					this.dto11st.setGblhscode(scb_prodcountry.getSelectionValue());


				}

				// 43. 택배사 리스트
				this.dto11st.setDlvwycd(scb_delivmethod.getSelectionValue());
				this.dto11st.setDlvetprscd(scb_express.getSelectionValue());

				// 46. 발송 마감 시간
				this.dto11st.setDlvsendclosetmpltno(scb_delischedule.getSelectionValue());

				// Address combo values have the form "seq,memberNo". For example, "12,3456" gives
				// address seq "12" and member no "3456". A value without a comma throws
				// ArrayIndexOutOfBoundsException, which the inner catch reports as a save error.
				String outMemNo = this.scb_addrout.getSelectionValue().split(",")[1];
				this.dto11st.setAddrseqout(this.scb_addrout.getSelectionValue().split(",")[0]);
				this.dto11st.setAddseqoutmemno(outMemNo);

				String inMemNo = this.scb_addrreturn.getSelectionValue().split(",")[1];
				this.dto11st.setAddrseqin(this.scb_addrreturn.getSelectionValue().split(",")[0]);
				this.dto11st.setAddseqinmemno(inMemNo);

				delivery = "";
				// "00" stores only the delivery code. "01" also writes the fee policy below. Any
				// other value writes neither.
				switch(scb_deliv1.getSelectionValue()) {

				case "00":
					this.dto11st.setDelivery("00");
					break;
				case "01":
					this.dto11st.setDelivery("01");


					//45. 배송정책 설정 정보
					if(btnRadioButton_20.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("01");
						this.dto11st.setBndldlvcnyn(scb_deliv1a.getSelectionValue());
					}

					if(btnRadioButton_22.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("07");
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					if(btnRadioButton_23.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("08");
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					if(btnRadioButton_24.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("03");
						this.dto11st.setDlvcst1(text_17.getText());
						this.dto11st.setPrdfrdlvbasiamt(text_18.getText());
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					// Ten quantity tiers are stored. The tenth has only a lower count (dlvcnt19)
					// and no upper count.
					if(btnRadioButton_25.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("04");
						this.dto11st.setDlvcst3(txt_delv_price1.getText());
						this.dto11st.setDlvcnt1(txt_more_price1.getText());
						this.dto11st.setDlvcnt2(txt_less_price1.getText());
						this.dto11st.setBndldlvcnyn(scb_deliv2.getSelectionValue());

						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());


						this.dto11st.setDlvcst3_2(txt_delv_price2.getText());
						this.dto11st.setDlvcnt3(txt_more_price2.getText());
						this.dto11st.setDlvcnt4(txt_less_price2.getText());

						this.dto11st.setDlvcst3_3(txt_delv_price3.getText());
						this.dto11st.setDlvcnt5(txt_more_price3.getText());
						this.dto11st.setDlvcnt6(txt_less_price3.getText());

						this.dto11st.setDlvcst3_4(txt_delv_price4.getText());
						this.dto11st.setDlvcnt7(txt_more_price4.getText());
						this.dto11st.setDlvcnt8(txt_less_price4.getText());

						this.dto11st.setDlvcst3_5(txt_delv_price5.getText());
						this.dto11st.setDlvcnt9(txt_more_price5.getText());
						this.dto11st.setDlvcnt10(txt_less_price5.getText());

						this.dto11st.setDlvcst3_6(txt_delv_price6.getText());
						this.dto11st.setDlvcnt11(txt_more_price6.getText());
						this.dto11st.setDlvcnt12(txt_less_price6.getText());

						this.dto11st.setDlvcst3_7(txt_delv_price7.getText());
						this.dto11st.setDlvcnt13(txt_more_price7.getText());
						this.dto11st.setDlvcnt14(txt_less_price7.getText());

						this.dto11st.setDlvcst3_8(txt_delv_price8.getText());
						this.dto11st.setDlvcnt15(txt_more_price8.getText());
						this.dto11st.setDlvcnt16(txt_less_price8.getText());

						this.dto11st.setDlvcst3_9(txt_delv_price9.getText());
						this.dto11st.setDlvcnt17(txt_more_price9.getText());
						this.dto11st.setDlvcnt18(txt_less_price9.getText());

						this.dto11st.setDlvcst3_10(txt_delv_price10.getText());
						this.dto11st.setDlvcnt19(txt_more_price10.getText());
					}

					// A per-item fee always stores bundling as "N", whatever the bundle combos
					// show.
					if(btnRadioButton_26.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("05");
						this.dto11st.setBndldlvcnyn("N");
						this.dto11st.setDlvcst4(text_26.getText());
						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
					}

					// A fixed fee reuses dlvcst1, which the payment-amount option also writes.
					// Only one of these radios is expected to be selected.
					if(btnRadioButton_27.getSelection()) {
						this.dto11st.setDlvcstinstbasicd("02");

						this.dto11st.setDlvcstpaytypcd(scb_payment.getSelectionValue());
						this.dto11st.setDlvcst1(text_27.getText());
						this.dto11st.setBndldlvcnyn(scb_deliv3.getSelectionValue());


						// The delivery info code is stored only for a fixed fee with payment type
						// "02".
						if(scb_payment.getSelectionValue().equals("02")) {
							this.dto11st.setDlvcstinfocd(scb_delivery1.getSelectionValue());
						}
					}

					break;

				}

				// This flag uses "T"/"F", not "Y"/"N". The expected price is converted to int only
				// when the flag is "T".
				this.dto11st.setFreedelivery(btnCheckButton_1.getSelection()? "T":"F");
				if(dto11st.getFreedelivery().equals("T")) {

					this.dto11st.setExpprc(YDMAStringUtil.convertToInt(txt_expprc.getText()));
				}


				if(btnCheckButton_5.getSelection()) {
					this.dto11st.setJejudlvcst(text_15.getText());
					this.dto11st.setIslanddlvcst(text_16.getText());

				}

				//44. 반품 배송비
				this.dto11st.setRtngddlvcst(text_28.getText());

				if(btnRadioButton_28.getSelection()) {

					this.dto11st.setRtngddlvcd("01");

				}else if(btnRadioButton_29.getSelection()) {

					this.dto11st.setRtngddlvcd("02");
				}

				//47. 교환 배송비
				this.dto11st.setExchdlvcst(text_29.getText());

				//48. AS 안내정보
				this.dto11st.setAsdetail(text_30.getText());



				//49. 교환 및 반품 안내

				this.dto11st.setRtngexchdetail(text_31.getText());



				// An empty discount field becomes "0" before parsing, so "" gives 0.0f and "5.5"
				// gives 5.5f. Any other non-numeric text still throws.
				this.dto11st.setSellerDc(Float.parseFloat(txt_saller_dc_rate.getText().equals("")? "0":txt_saller_dc_rate.getText()));
				this.dto11st.setDc(Float.parseFloat(txt_dc_rate.getText().equals("")? "0":txt_dc_rate.getText()));
				this.dto11st.setFlatDc(Float.parseFloat(txt_float_dc.getText().equals("")? "0":txt_float_dc.getText()));
				// Margin and commission have no default, which is why they are required above.
				// Non-numeric text throws NumberFormatException, and the inner catch shows it as a
				// save error.
				this.dto11st.setMargin(Float.parseFloat(txt_margin_rate.getText()));
				this.dto11st.setCommission(Float.parseFloat(txt_commission_rate.getText()));				
				// When neither radio is selected, titleyn is stored as "".
				this.dto11st.setTitleyn(btnRadioButton_30.getSelection()? "Y" :btnRadioButton_32.getSelection()? "N":"");

				this.dto11st.setCollectiveapp(btnCollectiveAppY.getSelection()? "Y":"N");
				
				this.dto11st.setMnfcdy(YDMATimeUtil.getQuestDate(dateTime_4));
				this.dto11st.setMaintitle(text_32.getText());
				this.dto11st.setTranslator(text_33.getText());

				if(btnRadioButton_35.getSelection()) {

					this.dto11st.setBcktexyn("N");

				}else if(btnRadioButton_36.getSelection()) {

					this.dto11st.setBcktexyn("Y");
				}
				this.dto11st.setMaker(text_41.getText());
				this.dto11st.setDvdtitle(text_42.getText());
				this.dto11st.setArtist(text_43.getText());
				this.dto11st.setShopcd(dto.getShopid());

				// When copying, shopSeq and shoppingID are used only if both are set. Otherwise
				// the values come from dto, as they do for new and modify.
				if(this.status != null && this.status.equals("copy")) {		// 복사한 경우 
					if(this.shopSeq != null && this.shoppingID != null) {
						this.dto11st.setShopseq(this.shopSeq);
						this.dto11st.setShopuserid(this.shoppingID);
					}else {
						this.dto11st.setShopseq(dto.getShopseq());
						this.dto11st.setShopuserid(dto.getShop_userid());	
					}
				}else {
					this.dto11st.setShopseq(dto.getShopseq());
					this.dto11st.setShopuserid(dto.getShop_userid());
				}
				

				if(btnRadioButton_121.getSelection()) {

					this.dto11st.setCertmatching("00");

				}else if(btnRadioButton_13a.getSelection()) {

					this.dto11st.setCertmatching("01");
				}

				if(btnRadioButton1aa.getSelection()) {

					this.dto11st.setProlanguage("00");

				}else if(btnRadioButton_11aa.getSelection()) {

					this.dto11st.setProlanguage("01");
				}
				this.dto11st.setPrdimage10(scb_cardview.getSelectionValue());

				this.dto11st.setPicture(text_34.getText());
				this.dto11st.setIsbn13(text_35.getText());


				this.dto11st.setIsbn10(text_36.getText());
				this.dto11st.setAddicode(text_37.getText());
				this.dto11st.setPublication(text_38.getText());
				this.dto11st.setKind(text_39.getText());
				this.dto11st.setTicketnm(text_40.getText());
				this.dto11st.setProdoutput(scb_prodnm.getSelectionValue());
				this.dto11st.setProdnmfront(text_44.getText());
				this.dto11st.setProdnmback(text_45.getText());
				this.dto11st.setProddetailfront(text_46.getText());
				this.dto11st.setProddetailback(text_47.getText());
				this.dto11st.setProddetailoutput(scb_output.getSelectionValue());

				ShoppingMallDao dao = new ShoppingMallDao();
				// A null addidto means a new record. Otherwise status picks modify or copy. In
				// that branch status must be set, because status.equals on null throws. Any other
				// status saves nothing and leaves the dialog open.
				if(this.addidto == null) { // 신규 등록

					// The new record's sequence is the number returned for this shop plus one. For
					// example, 7 becomes 8.
					int seq = dao.getSeqNumber(this.dto.getShopid());
					int result = dao.Shop11stAdditionalInsert(this.dto11st, seq+1);
					// A result of 0 is treated as failure. The dialog stays open so the user can
					// retry.
					if(result != 0) {
						MessageDialog.openInformation(getShell(), TITLE , "부가정보를 저장하였습니다.");
						super.okPressed();
					} else {
						MessageDialog.openInformation(getShell(), TITLE , "부가정보 저장에 실패하였습니다.");
					}

				} else { // 수정 또는 복사

					if(status.equals("modify")) {
						int result = dao.Shop11stAdditionalUpdate(this.addidto.getSeq(), this.addidto.getShopcd(), this.dto11st);

						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보를 수정하였습니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보 수정에 실패하였습니다.");
						}

					}else if(status.equals("copy")) {

						// A copy is inserted as a new record with its own sequence and does not
						// overwrite the source record.
						int seq = dao.getSeqNumber(this.dto.getShopid());
						int result = dao.Shop11stAdditionalInsert(this.dto11st, seq+1);
						if(result != 0) {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보를 복사하였습니다. 다시 한번 수정해주시기 바랍니다.");
							super.okPressed();
						} else {
							MessageDialog.openInformation(getShell(), TITLE , "부가정보 복사에 실패하였습니다.");
						}

					}


				}
			}
			catch(Exception e) {
				// Shows the exception message so the user can see why the save failed. The dialog
				// stays open.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 저장 시 오류가 발생하였습니다\n" + e.getMessage());
			}
		}
		catch(Exception e) {
			// This catches failures while reading the form before the save begins. The dialog
			// stays open.
			MessageDialog.openInformation(getShell(), TITLE , "부가정보 입력하신 내용 중에 오류가 발생하였습니다.\n" + e.getMessage());
		}
	}





}
