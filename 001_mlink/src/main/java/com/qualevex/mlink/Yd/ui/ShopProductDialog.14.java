package com.qualevex.mlink.Yd.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import org.eclipse.swt.widgets.Label;

/**
 * Dialog that also acts as a shop listener. cert() rewrites three labels from whatever the
 * certification combo currently shows.
 */
public class ShopProductDialog extends CommandDialog implements IShopListener{

	private ShopCombo scb_cert;
	/**
	 * Labels 100, 101 and 102 each get one fixed text per certification type. Label 105 instead
	 * shows the selection itself.
	 */
	private Label lblNewLabel_100;
	private Label lblNewLabel_101;
	private Label lblNewLabel_102;
	private Label lblNewLabel_105;

	/**
	 * Fills the certification labels according to the selected certification type.
	 */
	protected void cert() {

		// With no selection the method returns before touching any label, so all four keep the
		// text an earlier call gave them.
		if(scb_cert.getSelectionValue() != null) {
			// Label 105 echoes the raw selection in parentheses, e.g. a selection of 원산지증명 shows
			// "(원산지증명)". It is set before any matching, so it changes even when no branch below
			// matches.
			lblNewLabel_105.setText("(" + scb_cert.getSelectionValue() + ")");
		} else {
			return;
		}

		// Every branch but one compares the whole selection text exactly, so spacing and wording
		// must match the combo's values character for character. Branches are tried top to bottom
		// and the first match wins. A value no branch names leaves labels 100 to 102 with their
		// earlier text while label 105 already shows the new selection.
		if (scb_cert.getSelectionValue().equals("국가통합인증(KC마크)")) {

			lblNewLabel_100.setText("[생활용품] 자율안전확인");
			lblNewLabel_101.setText("[생활용품] 공급자적합성확인");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("공산품 안전인증(KPS)")) {

			lblNewLabel_100.setText("[생활용품] 안전인증확인");
			lblNewLabel_101.setText("[생활용품] 안전인증");
			lblNewLabel_102.setText("공산품 안정인증");

		} else if (scb_cert.getSelectionValue().equals("전기용품안전인증(KCC)")) {

			lblNewLabel_100.setText("[전기용품] 안전인증확인");
			lblNewLabel_101.setText("[전기용품] 안전인증");
			lblNewLabel_102.setText("전기용품 안정인증");

		} else if (scb_cert.getSelectionValue().equals("공산품 자율안전확인(KPS)")) {

			lblNewLabel_100.setText("[생활용품] 자율안전확인");
			lblNewLabel_101.setText("[생활용품] 자율안전확인");
			lblNewLabel_102.setText("공산품 자율안전확인");

		} else if (scb_cert.getSelectionValue().equals("전기용품자율안전확인(KCC)")) {

			lblNewLabel_100.setText("[전기용품] 자율안전확인");
			lblNewLabel_101.setText("[전기용품] 안전확인");
			lblNewLabel_102.setText("전기용품 자율 안전 확인");

		} else if (scb_cert.getSelectionValue().equals("방송통신기기 인증(MIC)")) {

			lblNewLabel_100.setText("[방송통신용품] 적합성인증확인");
			lblNewLabel_101.setText("[방송통신기자재] 적합성평가(적합인증 적합등록)");
			lblNewLabel_102.setText("방송통신기기 적합인증");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 유기농산물")) {

			lblNewLabel_100.setText("친환경인증 상품-유기농산물");
			lblNewLabel_101.setText("유기농산물");
			lblNewLabel_102.setText("친환경농산물인증-유기농산물");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 무농약농산물")) {

			lblNewLabel_100.setText("친환경인증 상품-무농약농산물");
			lblNewLabel_101.setText("무농약농산물");
			lblNewLabel_102.setText("친환경농산물인증-무농약농산물");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 저농약농산물")) {

			lblNewLabel_100.setText("친환경인증 상품-저농약농산물");
			lblNewLabel_101.setText("저농약농산물");
			lblNewLabel_102.setText("인증대상");

		} else if (scb_cert.getSelectionValue().equals("우수농산물(GAP인증)")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("농산물 우수관리인증(GAP)");
			lblNewLabel_102.setText("농산물 우수관리인증(GAP)");

		} else if (scb_cert.getSelectionValue().equals("친환경인증 - 유기축산물인증")) {

			lblNewLabel_100.setText("친환경인증 상품-유기축산물");
			lblNewLabel_101.setText("유기축산물");
			lblNewLabel_102.setText("친환경농산물인증-유기축산물");

		} else if (scb_cert.getSelectionValue().equals("도축등명서")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("도축검사증명서");

		} else if (scb_cert.getSelectionValue().equals("HACCP(위해요소중점관리우수축산물)")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("위해요소 중점관리(HACCP)");
			lblNewLabel_102.setText("HACCP");

		} else if (scb_cert.getSelectionValue().equals("농산물이력추척")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("이력추적관리농산물");

		} else if (scb_cert.getSelectionValue().equals("친환경수산물")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("친환경수산물");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("수산물 품질인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("수산물 품질인증");
			lblNewLabel_102.setText("수산물 품질인증");

		} else if (scb_cert.getSelectionValue().equals("가공식품 표준화인증(KS)")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("가공식품 표준화인증 (KS)");
			lblNewLabel_102.setText("가공식품산업표준KS인증");

		} else if (scb_cert.getSelectionValue().equals("유기가공식품인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("유기가공식품 인증");
			lblNewLabel_102.setText("유기가공품식품인증");

		} else if (scb_cert.getSelectionValue().equals("등급판정확인서")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("축산물등급판정확인서");

		} else if (scb_cert.getSelectionValue().equals("우수건강식품제조기준(GMP)인증")) {

			lblNewLabel_100.setText("건강기능식품 대상품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("GMP-우수건강기능식품제조기준");

		} else if (scb_cert.getSelectionValue().equals("건강기능식품인증")) {

			lblNewLabel_100.setText("건강기능식품 대상품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("의료기기광고사전심의")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("의료기기 광고사전심의");

		} else if (scb_cert.getSelectionValue().equals("건강기능식품 광고사전심의")) {

			lblNewLabel_100.setText("사전광고심의 대상");
			lblNewLabel_101.setText("건강기능식품 광고심의");
			lblNewLabel_102.setText("건강기능식품 광고사전심의");

		} else if (scb_cert.getSelectionValue().equals("원산지증명")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("원산지 증명");

		} else if (scb_cert.getSelectionValue().equals("해외안전인증서류")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("해외안정인증");

		} else if (scb_cert.getSelectionValue().equals("수입신고필증")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("수입신고필증");

		} else if (scb_cert.getSelectionValue().equals("형식승인")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("형식승인");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("형식검정 / 형식등록")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("형식검정/형식등록");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("전자파적합등록")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("전자파적합등록");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {

			lblNewLabel_100.setText("[생활용품] 어린이보호포장");
			lblNewLabel_101.setText("어린이보호포장");
			lblNewLabel_102.setText("공산품 어린이보호포장");

		} else if (scb_cert.getSelectionValue().equals("공산품 어린이 보호포장(KPS)")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("수산전통식품 품질인증");
			lblNewLabel_102.setText("전통식품품질인증");

		} else if (scb_cert.getSelectionValue().equals("생활용품 공급자적합성")) {

			lblNewLabel_100.setText("[생활용품] 안전품질 표시");
			lblNewLabel_101.setText("[생활용품]공급자적합성확인");
			lblNewLabel_102.setText("생활용품 공급자적합성확인");

		} else if (scb_cert.getSelectionValue().equals("전기용품 공급자적합성")) {

			lblNewLabel_100.setText("[전기용품] 공급자적합성확인");
			lblNewLabel_101.setText("[전기용품] 공급자적합성확인");
			lblNewLabel_102.setText("전기용품 공급자적합성");

		} else if (scb_cert.getSelectionValue().contains("방송통신기기 적합등록")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("[방송통신기재]적합성평가 (적합인증 적합등록)");
			lblNewLabel_102.setText("방송통신기기 적합등록");

		} else if (scb_cert.getSelectionValue().equals("방송통신기기 잠정인증")) {

			lblNewLabel_100.setText("인증대상아님");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("방송통신기기 잠정인증");

		} else if (scb_cert.getSelectionValue().equals("수산전통식품품질인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("수산전통식품품질인증");

		} else if (scb_cert.getSelectionValue().equals("친환경수산가공품품질인증")) {

			lblNewLabel_100.setText("제조/가공식품");
			lblNewLabel_101.setText("인증대상아님");
			lblNewLabel_102.setText("인증대상아님");

		} else if (scb_cert.getSelectionValue().equals("어린제품 안전인증")) {

			lblNewLabel_100.setText("[어린이제품] 안전인증");
			lblNewLabel_101.setText("[어린이제품] 안전인증");
			lblNewLabel_102.setText("어린이제품 안전인증");

		} else if (scb_cert.getSelectionValue().equals("어린제품 안전확인")) {

			lblNewLabel_100.setText("[어린이제품] 안전확인");
			lblNewLabel_101.setText("[어린이제품] 안전확인");
			lblNewLabel_102.setText("어린이제품 안전확인");

		} else if (scb_cert.getSelectionValue().equals("어린이제품 공급자적합성확인")) {

			lblNewLabel_100.setText("[어린이제품] 공급자적합성확인");
			lblNewLabel_101.setText("[어린이제품] 공급자적합성확인");
			lblNewLabel_102.setText("어린이제품 공급자적합성확인");

		} else if (scb_cert.getSelectionValue().equals("위해우려제품 자가검사번호")) {

			lblNewLabel_100.setText("해당없음");
			lblNewLabel_101.setText("[위해우려제품]자가검사번호");
			lblNewLabel_102.setText("해당없음");

		} else if (scb_cert.getSelectionValue().equals("생활화학제품")) {

			lblNewLabel_100.setText("[화학용품]생활화학제품(위해우려제품)신고확인");
			lblNewLabel_101.setText("해당없음");
			lblNewLabel_102.setText("[생활화학제품]안전확인/승인/신고");

		} else if (scb_cert.getSelectionValue().equals("살생물제품")) {

			lblNewLabel_100.setText("[화학용품]살생물제품 승인확인");
			lblNewLabel_101.setText("해당없음");
			lblNewLabel_102.setText("[살생물제품]승인번호");

		}
	}

}
