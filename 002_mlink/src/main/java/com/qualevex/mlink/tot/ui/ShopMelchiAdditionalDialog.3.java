package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopMelchiAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Edit dialog for one ShopMelchiAdditionalDto record: init() copies its stored codes into the SWT
 * controls, and the dialog also serves as the IShopListener handed to the category search view.
 */
public class ShopMelchiAdditionalDialog extends CommandDialog implements IShopListener {

	private ShopOrderMstDto mstdto;
	
	/**
	 * Only the value "copy" changes behaviour, by adding a suffix to the loaded title; init()
	 * calls equals on it, so it must be non-null before init runs.
	 */
	String status;
	
	private ShopMelchiAdditionalDto mdto;
	

	public Button btn_isCategY;
	ShopCatInfDto catDto = new ShopCatInfDto();
	
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	private Text txt_title;
	private Text txt_sellerdc;
	private Text txt_dc;
	private Text txt_floatdc;
	private Text txt_margin;
	private Text txt_comm;
	private Text text_8;
	private Button btn_isTaxedY;
	private Button btn_isTaxedN;
	private Button btn_saleDisplayTypeY;
	private Button btn_isAdultAuth;
	private Button btn_isUsedProductOptionY;
	private Button btn_isUsedProductOptionN;
	private Button btn_overseas_goods_sales_N;
	private Button btn_overseas_goods_sales_Y;
	private Text txt_releaseTerm;
	private Button btn_shippingMethodY;
	private Button btn_shippingMethodN;
	private Text txt_returnShippingFee;
	private Text txt_changeShippingFee;
	private Button btn_isReturnedAddressY;
	private Button btn_isReturnedAddressN;
	private Button btn_titleUseY;
	private Button btn_titleUseN;
	private Button btn_totalApplicationN;
	private Button btn_totalApplicationY;
	private Button btn_productDiRegMethodY;
	private Button btn_productDiRegMethodN;
	private Combo cb_prodnmout;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Text txt_remarkstart;
	private Text txt_remarkend;
	private Combo cb_remarkendout;
	private Button btn_shippingFeeType_1;
	private Button btn_shippingFeeType_2;
	private Button btn_shippingFeeType_3;
	private Button btn_shippingFeeType_4;
	private Text txt_shippingFeeTmp2;
	private Text txt_shippingFeeTmp4;
	private Text txt_freeShippingAmount;
	private Combo cb_shippingFeePayTypeTmp2;
	private Combo cb_shippingFeeTypeTmp3;
	private Combo cb_shippingFeePayTypeTmp4;
	private Button btn_UI_limitCntUseYn;
	private Button btn_UI_quantityCntUseYn;
	private Text txt_UI_limitCnt;
	private ShopCombo cb_shippingFeePayTypeTmp11;
	private ShopCombo cb_shippingFeePayTypeTmp22;
	private ShopCombo cb_shippingFeePayTypeTmp33;
	private Text txt_expprc;
	private Button btn_expprc;
	private Button btn_isAdditionalShippingFee;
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
	private Text txt_rotaion;
	private Text txt_scaled;
	private Button btn_mirrorImgYN;

	/**
	 * Requires mdto and status to be set. Every switch on a String throws NullPointerException
	 * when the getter returns null, and SWT Text.setText throws IllegalArgumentException on null,
	 * so each getter read here must return a non-null value.
	 */
	private void init(){

		/**
		 * 초기화 시작
		 */
		if(status.equals("copy")){
			// The suffix is appended with three spaces, so a title "A" becomes "A   -복사본-".
			txt_title.setText(mdto.getTitle() + "   -복사본-");
		}else{
			txt_title.setText(mdto.getTitle());
		}
		
		String item = null;
		// --- 자동 텍스트 시작 ---
		
		// 부가세설정
		// 택스면세여부
		item = mdto.getIsTaxedYn();
		// "1" selects the Y radio and "0" the N radio. Any other code leaves both radios as they
		// were built.
		switch (item) {
		case "1":
			btn_isTaxedY.setSelection(true);
			btn_isTaxedN.setSelection(false);
			break;
		case "0":
			btn_isTaxedY.setSelection(false);
			btn_isTaxedN.setSelection(true);
			break;
		default:
			break;
		}		
		
		// 판매상대타입
		item = mdto.getSaleDisplayTypeYn();
		switch (item) {
		case "00":
			btn_saleDisplayTypeY.setSelection(true);
			break;
		case "01":
			btn_saleDisplayTypeY.setSelection(true);
			break;
		default:
			break;
		}		
		
		// 성인인증여부
		item = mdto.getIsAdultAuthYn();
		switch (item) {
		case "1":
			btn_isAdultAuth.setSelection(true);
			break;
		case "0":
			btn_isAdultAuth.setSelection(false);
			break;	
		default:
			break;
		}	
		
		// 실품목판매여부
		item = mdto.getIsUsedProductOptionYn();
		switch (item) {
		case "Y":
			btn_isUsedProductOptionY.setSelection(true);
			btn_isUsedProductOptionN.setSelection(false);
			break;
		case "N":
			btn_isUsedProductOptionY.setSelection(false);
			btn_isUsedProductOptionN.setSelection(true);
			break;	
		default:
			break;
		}	
		
		// 해외구매대행 여부
		item = mdto.getOverseas_goods_sales_Yn();
		switch (item) {
		case "Y":
			btn_overseas_goods_sales_Y.setSelection(false);
			btn_overseas_goods_sales_N.setSelection(true);
			break;
		case "N":
			btn_overseas_goods_sales_Y.setSelection(false);
			btn_overseas_goods_sales_N.setSelection(true);
			break;	
		default:
			break;
		}	
		txt_UI_limitCnt.setText(mdto.getUI_limitCnt());
		
		// Any value other than "1", including an empty string, clears the checkbox.
		if(mdto.getIsAdditionalShippingFee().equals("1")){
			btn_isAdditionalShippingFee.setSelection(true);
		}else{
			btn_isAdditionalShippingFee.setSelection(false);
		}
		text_8.setText(mdto.getAdditionalShippingFee());
		
		// 출고소요일
		txt_releaseTerm.setText(mdto.getReleaseTerm());
		
		// 반품배송비
		txt_returnShippingFee.setText(mdto.getReturnShippingFee());
		
		// 교환배송비
		txt_changeShippingFee.setText(mdto.getChangeShippingFee());
		
		// This flag is checked against "T", not "Y" or "1" as the other flags are.
		if(mdto.getFreeDelivery().equals("T")){
			btn_expprc.setSelection(true);
		}else{
			btn_expprc.setSelection(false);
		}
		// 기본배송비방식설정
		txt_expprc.setText(String.valueOf(mdto.getExpprc()));
		// 조건배송비입력
		txt_shippingFeeTmp2.setText(mdto.getShippingFeeTmp2());
		// 착불배송비설정
		txt_shippingFeeTmp4.setText(mdto.getShippingFeeTmp4());
		// 무료배송비조건금액
		txt_freeShippingAmount.setText(mdto.getFreeShippingAmount());
		// 조건배송비 선결제여부
		cb_shippingFeePayTypeTmp11.selectValue(mdto.getShippingFeePayTypeTmp2());
		// 선결제착불여부
		cb_shippingFeePayTypeTmp22.selectValue(mdto.getShippingFeeTypeTmp3());
		// 무료배송비 선결제여부
		cb_shippingFeePayTypeTmp33.selectValue(mdto.getShippingFeePayTypeTmp4());
		
		// 기본배송비방식설정
		item = mdto.getShippingFeeType();
		// The codes "01" to "04" each select one shipping fee radio and disable the other three,
		// then enable only the inputs that belong to the chosen type. An unknown code changes
		// neither selection nor enabled state.
		switch (item) {
		case "01":
			// In this case btn_shippingFeeType_1 is selected but not disabled, unlike the selected
			// radio in the other three cases.
			btn_shippingFeeType_1.setSelection(true);
			
			btn_expprc.setEnabled(true);
			txt_expprc.setEnabled(true);
			
			btn_shippingFeeType_2.setSelection(false);
			btn_shippingFeeType_2.setEnabled(false);
			btn_shippingFeeType_3.setSelection(false);
			btn_shippingFeeType_3.setEnabled(false);
			btn_shippingFeeType_4.setSelection(false);
			btn_shippingFeeType_4.setEnabled(false);
			
			txt_shippingFeeTmp2.setEnabled(false);
			cb_shippingFeePayTypeTmp2.setEnabled(false);
			
			cb_shippingFeeTypeTmp3.setEnabled(false);

			txt_shippingFeeTmp4.setEnabled(false);
			txt_freeShippingAmount.setEnabled(false);
			cb_shippingFeePayTypeTmp4.setEnabled(false);
			break;
		case "02":
			btn_shippingFeeType_1.setSelection(false);
			btn_shippingFeeType_1.setEnabled(false);
			
			btn_expprc.setEnabled(false);
			txt_expprc.setEnabled(false);

			btn_shippingFeeType_2.setSelection(true);
			btn_shippingFeeType_3.setSelection(false);
			btn_shippingFeeType_3.setEnabled(false);
			
			btn_shippingFeeType_4.setSelection(false);
			btn_shippingFeeType_4.setEnabled(false);
			
			txt_shippingFeeTmp2.setEnabled(true);
			cb_shippingFeePayTypeTmp2.setEnabled(true);
			
			cb_shippingFeeTypeTmp3.setEnabled(false);

			txt_shippingFeeTmp4.setEnabled(false);
			txt_freeShippingAmount.setEnabled(false);
			cb_shippingFeePayTypeTmp4.setEnabled(false);
			break;
		case "03":
			btn_shippingFeeType_1.setSelection(false);
			btn_shippingFeeType_1.setEnabled(false);
			
			btn_expprc.setEnabled(false);
			txt_expprc.setEnabled(false);
			
			btn_shippingFeeType_2.setSelection(false);
			btn_shippingFeeType_2.setEnabled(false);
			btn_shippingFeeType_3.setSelection(true);
			
			btn_shippingFeeType_4.setSelection(false);
			btn_shippingFeeType_4.setEnabled(false);
			
			txt_shippingFeeTmp2.setEnabled(false);
			cb_shippingFeePayTypeTmp2.setEnabled(false);
			cb_shippingFeeTypeTmp3.setEnabled(true);

			txt_shippingFeeTmp4.setEnabled(false);
			txt_freeShippingAmount.setEnabled(false);
			cb_shippingFeePayTypeTmp4.setEnabled(false);				
			break;
		case "04":
			btn_shippingFeeType_1.setSelection(false);
			btn_shippingFeeType_1.setEnabled(false);
			
			btn_expprc.setEnabled(false);
			txt_expprc.setEnabled(false);
			btn_shippingFeeType_2.setSelection(false);
			btn_shippingFeeType_2.setEnabled(false);
			btn_shippingFeeType_3.setSelection(false);
			btn_shippingFeeType_3.setEnabled(false);
			btn_shippingFeeType_4.setSelection(true);
			
			txt_shippingFeeTmp2.setEnabled(false);
			cb_shippingFeePayTypeTmp2.setEnabled(false);
			cb_shippingFeeTypeTmp3.setEnabled(false);

			txt_shippingFeeTmp4.setEnabled(true);
			txt_freeShippingAmount.setEnabled(true);
			cb_shippingFeePayTypeTmp4.setEnabled(true);				
			break;
			
		default:
			break;
		}
		
		// 반품지주소지 선택여부
		item = mdto.getIsReturnedAddressYn();
		switch (item) {
		case "01":
			btn_isReturnedAddressY.setSelection(true);
			btn_isReturnedAddressN.setSelection(false);
			break;
		case "02":
			btn_isReturnedAddressY.setSelection(false);
			btn_isReturnedAddressN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 상품명사용여부
		item = mdto.getTitleUseYn();
		switch (item) {
		case "Y":
			btn_titleUseY.setSelection(true);
			btn_titleUseN.setSelection(false);
			break;
		case "N":
			btn_titleUseY.setSelection(false);
			btn_titleUseN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 전체적용안함여부
		item = mdto.getTotalApplicationYn();
		switch (item) {
		case "Y":
			btn_totalApplicationY.setSelection(true);
			btn_totalApplicationN.setSelection(false);
			break;
		case "N":
			btn_totalApplicationY.setSelection(false);
			btn_totalApplicationN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 실품목 상세표기 등록방식
		item = mdto.getProductDiRegMethodYn();
		switch (item) {
		case "Y":
			btn_productDiRegMethodY.setSelection(true);
			btn_productDiRegMethodN.setSelection(false);
			break;
		case "N":
			btn_productDiRegMethodY.setSelection(false);
			btn_productDiRegMethodN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// 배송방법
		item = mdto.getShippingMethodYn();
		switch (item) {
		case "01":
			btn_shippingMethodY.setSelection(true);
			btn_shippingMethodN.setSelection(false);
			break;
		case "02":
			btn_shippingMethodY.setSelection(false);
			btn_shippingMethodN.setSelection(true);
			break;
		default:
			break;
		}	
		
		// --- 자동 텍스트 종료 ---
		cb_prodnmout.select(Integer.parseInt(mdto.getProdnmout()));
		txt_prodnmstart.setText(mdto.getProdnmstart());
		txt_prodnmend.setText(mdto.getProdnmend());
		txt_remarkstart.setText(mdto.getRemarkstart());
		txt_remarkend.setText(mdto.getRemarkend());
		// Same index rule as cb_prodnmout above.
		cb_remarkendout.select(Integer.parseInt(mdto.getRemarkendout()));
		
		txt_shippingFeeTmp2.setText(mdto.getShippingFeeTmp2());
		txt_shippingFeeTmp4.setText(mdto.getShippingFeeTmp4());
		txt_freeShippingAmount.setText(mdto.getFreeShippingAmount());
		
		txt_sellerdc.setText(String.valueOf(mdto.getSellerDc()));
		txt_dc.setText(String.valueOf(mdto.getDc()));
		txt_floatdc.setText(String.valueOf(mdto.getFlatDc()));
		txt_margin.setText(String.valueOf(mdto.getMargin()));
		txt_comm.setText(String.valueOf(mdto.getCommission()));
		
		
		// -- UI도매사 -- 
		/** -- UI도매사 --  상품별 구매제한 수량 사용여부,상품별 구매제한 수량 **/
		item = mdto.getUI_limitCntUseYn();
		switch (item) {
		case "Y":
			btn_UI_limitCntUseYn.setSelection(true);
			break;
		case "N":
			btn_UI_limitCntUseYn.setSelection(false);
			break;
		default:
			break;
		}	
		/**  --  UI도매사 --  상품별 구매제한 수량사용여부 **/
		item = mdto.getUI_quantityCntUseYn();
		switch (item) {
		case "Y":
			btn_UI_quantityCntUseYn.setSelection(true);
			break;
		case "N":
			btn_UI_quantityCntUseYn.setSelection(false);
			break;
		default:
			break;
		}	
		
		
		// 카테고리 시작
		item = mdto.getIsCategory();
		switch (item) {
		case "1":
			btn_isCategY.setSelection(true);
			break;
		case "0":
			btn_isCategY.setSelection(false);
			break;

		default:
			break;
		}
		txt_categNo.setText(mdto.getShopcatno());
		txt_shopcatsitenm.setText(mdto.getShopcatsitenm());
		
		// catDto is loaded with the record's four category codes, its number and its site name, so
		// it holds the same category that txt_categNo and txt_shopcatsitenm show.
		catDto.setShoplagcatcd(mdto.getLagcatcd());
		catDto.setShopmidcatcd(mdto.getMidcatcd());
		catDto.setShopsmlcatcd(mdto.getSmlcatcd());
		catDto.setShopdetcatcd(mdto.getDetcatcd());
		catDto.setShopcatno(mdto.getShopcatno());
		catDto.setShopcatsitenm(mdto.getShopcatsitenm());
		/**
		 * 이미지 설정 시작 
		 */
		
		if(mdto.getChangesize().equals("Y")){
			btn_changesize.setSelection(true);
			txt_changesizex.setText(mdto.getChangeSizeX());
			txt_changesizey.setText(mdto.getChangeSizeY());
			txt_changesizew.setText(mdto.getChangeSizeW());
			txt_changesizeh.setText(mdto.getChangeSizeH());
		}
		txt_rotaion.setText(String.valueOf(mdto.getAngle()));
		txt_scaled.setText(String.valueOf(mdto.getScalePercent()));
		if(mdto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		if(mdto.getDetailkeywordb().equals("Y")){
			btn_detailkeyword.setSelection(true);
			txt_detailkeywordL.setText(mdto.getDetailKeywordL());
			txt_detailkeywordR.setText(mdto.getDetailKeywordR());
		}
		if(mdto.getDetailproductcodeb().equals("Y")){
			btn_detailproductcode.setSelection(true);
			txt_detailproductcodeL.setText(mdto.getDetailProductCodeL());
			txt_detailproductcodeR.setText(mdto.getDetailProductCodeR());
		}
		if(mdto.getDetailproductnameb().equals("Y")){
			btn_detailproductname.setSelection(true);
			txt_detailproductnameL.setText(mdto.getDetailProdcutNameL());
			txt_detailproductnameR.setText(mdto.getDetailProdcutNameR());
		}
		if(mdto.getAddoptionlb().equals("Y")){
			btn_addoptionl.setSelection(true);
			txt_addoptionl.setText(mdto.getAddOptionL());
		}
		if(mdto.getAddoptionrb().equals("Y")){
			btn_addoptionr.setSelection(true);
			txt_addoptionr.setText(mdto.getAddOptionR());
		}
		
		
		// The size fields are filled again whether or not changesize is "Y", so they always end up
		// holding mdto's values. Whether they can be edited is decided separately by
		// setsizeSetting().
		txt_changesizex.setText(mdto.getChangeSizeX());
		txt_changesizey.setText(mdto.getChangeSizeY());
		txt_changesizew.setText(mdto.getChangeSizeW());
		txt_changesizeh.setText(mdto.getChangeSizeH());
		if(mdto.getMirrorImgYN().equals("Y")){
			btn_mirrorImgYN.setSelection(true);
		}
		
		// These writes run after the flag-guarded blocks above and overwrite those fields
		// unconditionally, so their final text does not depend on the detail flags.
		txt_detailkeywordL.setText(String.valueOf(mdto.getDetailKeywordL()));
		txt_detailkeywordR.setText(String.valueOf(mdto.getDetailKeywordR()));
		txt_detailproductcodeL.setText(String.valueOf(mdto.getDetailProductCodeL()));
		txt_detailproductcodeR.setText(String.valueOf(mdto.getDetailProductCodeR()));
		txt_detailproductnameL.setText(String.valueOf(mdto.getDetailProdcutNameL()));
		txt_detailproductnameR.setText(String.valueOf(mdto.getDetailProdcutNameR()));
		txt_addoptionl.setText(mdto.getAddOptionL());
		txt_addoptionr.setText(mdto.getAddOptionR());
		
		/**
		 * 초기화 종료
		 */
	}

	/**
	 * 카테고리 이름 검색
	 */
	protected void openSearchToCategoryName(){
		// The dialog passes itself as the listener, so results from the search view come back
		// through this class's IShopListener methods. mstdto is forwarded unchanged.
		ShopSearchToCategoryNameView searchToCategoryNameView = new ShopSearchToCategoryNameView(getShell(), this, mstdto);
		searchToCategoryNameView.open();
	}
	
	/**
	 * 이미지 사이즈 수정설정 여부에따른 컴포넌트 제어
	 */
	protected void setsizeSetting(){
		if(btn_changesize.getSelection()){
			txt_changesizex.setEnabled(true);
			txt_changesizey.setEnabled(true);
			txt_changesizew.setEnabled(true);
			txt_changesizeh.setEnabled(true);
		}else{
			txt_changesizex.setEnabled(false);
			txt_changesizey.setEnabled(false);
			txt_changesizew.setEnabled(false);
			txt_changesizeh.setEnabled(false);			
		}
	}
	
}
