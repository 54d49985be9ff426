package com.qualevex.mlink.Yd.ui;

import com.qualevex.mlink.Yd.common.TimeUtils;
import com.qualevex.mlink.Yd.common.YDMASessonUtil;
import com.qualevex.mlink.Yd.data.dao.NoticeInfoDto;
import com.qualevex.mlink.Yd.data.dao.ProductDtlDescDto;
import com.qualevex.mlink.Yd.data.dao.ShopAddProdInfoDto;
import com.qualevex.mlink.Yd.data.dao.ShopOptProdInfoDto;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.IShopProgress;
import com.qualevex.mlink.shop.common.SCombo;
import com.qualevex.mlink.shop.common.ShopLoadingBar;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.nebula.widgets.grid.Grid;
import org.eclipse.nebula.widgets.grid.GridColumn;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog checks the product form, then stores the product, its detail descriptions, its
 * option rows and its add-on rows in that order through ShopProductDao.
 */
public class ShopProductAddDialog extends CommandDialog implements IShopListener {

	public String TITLE = "상품상세";

	// 상품 업체 상품코드 (자동 채번)
	private Button btn_auto;
	public Text txt_sellerProductCd;

	// 상품분류 선택
	private Combo cb_largeCategory;

	// 판매자 상품명
	private Text txt_productNm;

	// 업체상품명(영문)
	private Combo cb_productNm;

	// 제조사, 브랜드명, 모델명
	private Text txt_modelNm, txt_brandNm, txt_manufacturer;

	// 원산지, 제조년월
	private Text text_origin, txt_manufactureDate;

	// 부가세, 원가, 판매가
	private Combo cb_tax;
	private Text txt_originalPrice, txt_salePrice;

	// 배송비
	private Combo cb_deliveryType;
	private Text txt_deliveryFee;

	// 반품배송비
	private Text text_reDeliveryFee;

	// 옵션 사용여부
	private Button btn_useOption;
	/**
	 * Option grid cells read on save are 1 to 3 for option values, 4 for the extra amount, 5 for
	 * stock, 8 for the barcode and 9 for the managed option code. Cells 4 and 5 must parse as
	 * integers.
	 */
	public Grid grid_option;
	/**
	 * A header that still reads its default "타입1", "타입2" or "타입3" marks that option level as
	 * unused. The save logic compares against these exact strings.
	 */
	public GridColumn gridColumn_type1, gridColumn_type2, gridColumn_type3;

	// 추가구성상품 옵션
	public Grid grid_addOption;
	/**
	 * Add-on grid cells read on save are 1 and 2 for values, 3 for the amount, 4 for the quantity
	 * and 8 for the user code. Cells 3 and 4 must parse as integers.
	 */
	public GridColumn gridColumn1_type1, gridColumn1_type2;

	// 판매수량
	private Text text_salesQt;

	// 유통기한
	private Text dateTime;

	// 대표이미지
	private Label image1;

	/**
	 * Order matters here: entry 0 becomes img_path, entry 1 becomes img_path1, and so on. Only the
	 * first 23 entries are saved.
	 */
	List<String> prodImgList = new ArrayList<>();

	// 카테고리
	String mainCategoryCode = "";

	// 안전인증여부(1-신고 / 2-상세설명입력 / 0-해당없음)
	private Button btn_reportProduct, btn_dtlDescriptReg, btn_nonReportProduct;

	// 안전인증정보
	private Text txt_certno;
	private Text text_cert_date, text_cert_exp_date;
	private Text text_cert_company;
	private Combo cb_ification;
	private Text text_cert_model;
	private Text txt_cert_agency;
	private SCombo<String> scb_certTypeKinds;
	private SCombo<String> scb_exemptionType;

	// 상세설명 저장 맵
	Map<String, ProductDtlDescDto> descSaveMap = new HashMap<>();

	// 상품정보제공 고시
	private SCombo<NoticeInfoDto> scb_ification;
	private Composite composite_itemInfoNeceCon;

	/**
	 * Required fields are checked in a fixed order. The first empty one shows a message, takes
	 * focus where it can and returns so the dialog stays open. Nothing is written until every
	 * check passes.
	 */
	@Override
	protected void okPressed() {

		try {
			// 관리상품코드
			if(!btn_auto.getSelection() ) {
				// A managed product code is required only when auto numbering is off.
				if (txt_sellerProductCd.getText().equals("")) {
					MessageDialog.openInformation(getShell(), TITLE, "관리상품코드를 입력해주세요.");
					txt_sellerProductCd.setFocus();
					return;
				}
			}
			
			// 상품명
			if (txt_productNm.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "상품명을 입력해주세요.");
				txt_productNm.setFocus();
				return;
			}

			// 원산지
			if (text_origin.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "원산지를 입력해주세요.");
				text_origin.setFocus();
				return;
			}

			// 판매가 
			if (txt_salePrice.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "판매가를 입력해주세요.");
				txt_salePrice.setFocus();
				return;
			}

			// 배송비 
			if (txt_deliveryFee.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "배송비를 입력해주세요.");
				txt_deliveryFee.setFocus();
				return;
			}
			
			// 반품배송비
			if(text_reDeliveryFee.getText().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "반품배송비를 입력해주세요.");
				text_reDeliveryFee.setFocus();
				return;
			}

			// 판매가능 수량
			if (text_salesQt.getText().equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "판매수량을 입력해주세요.");
				text_salesQt.setFocus();
				return;
			}

			// 대표이미지
			if (prodImgList.size() == 0) {
				MessageDialog.openInformation(getShell(), TITLE, "대표이미지를 등록해주세요.");
				image1.setFocus();
				return;
			}

			// 카테고리
			if (mainCategoryCode.equals("")) {
				MessageDialog.openInformation(getShell(), TITLE, "카테고리를 등록해주세요.");
				cb_largeCategory.setFocus();
				return;
			}

			// 상세설명 미설정
			if (descSaveMap.get("shopB") == null) {
				MessageDialog.openInformation(getShell(), TITLE, "상세설명(필수)을 입력해주세요.");
				return;
			}

			// 상품정보고시
			if (cb_ification.getText().equals("분류 선택")) {
				MessageDialog.openInformation(getShell(), TITLE, "품목정보를 입력해주세요.");
				cb_ification.setFocus();
				return;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}


		// 상품 등록
		try {
			// 상품데이터 셋업
			try (IShopProgress loading = new ShopLoadingBar(getShell());) {
				ShopProductDto dto = new ShopProductDto();
				dto.setCompno(YDMASessonUtil.getCompnoInfo().getCompno()); 			// 업체코드
				dto.setGoods_nm(txt_productNm.getText()); 							// 상품명
				dto.setGoods_keyword("shop0000"); 									// 검색키워드
				dto.setModel_nm(txt_modelNm.getText()); 							// 모델명
				dto.setModel_no(""); 												// 모델번호
				dto.setBrand_nm(txt_brandNm.getText()); 							// 브랜드명
				dto.setCompayny_goods_cd(txt_sellerProductCd.getText()); 			// 업체 상품코드
				dto.setGoods_search(setKeyword()); 									// 기타설정
				dto.setGoods_gubun(""); 											// 상품구분
				dto.setShop_cid_info(getCategoryJson()); 		 					// 상품카테고리
				dto.setSelect_option(btn_useOption.getSelection() ? getStringOption() : ""); 	// 선택옵션명칭
				dto.setText_option(""); 											// 텍스트옵션
				dto.setClass_cd1("");  												// 분류코드1
				dto.setClass_cd2("");  									 			// 분류코드2
				dto.setClass_cd3(mainCategoryCode);  		 						// 분류코드3
				dto.setClass_cd4(""); 												// 분류코드4
				dto.setGmcategnm(""); 		 										// 카테고리명
				dto.setPartner_id(""); 												// 입점사코드
				dto.setDpartner_id("");												// 고시정보코드
				dto.setMaker(txt_manufacturer.getText());							// 제조사
				dto.setOrigin(text_origin.getText());								// 원산지
				dto.setMake_year("");												// 제조년도
				dto.setMake_dm(txt_manufactureDate.getText());						// 제조일자
				dto.setGoods_season(""); 											// 시즌
				dto.setSex(""); 													// 성별
				dto.setStatus("0"); 		 										// 상태
				dto.setDeliv_able_region(""); 										// 배송지역
				// The combo index itself is stored, so a missing selection gives "-1".
				dto.setTax_yn(String.valueOf(cb_tax.getSelectionIndex())); 		 	// 과세여부
				dto.setDelv_type(Integer.toString(cb_deliveryType.getSelectionIndex())); 								// 배송조건
				// Delivery type index 1 always sends a fee of "0", whatever the fee field holds.
				// Other indexes send the typed fee.
				dto.setDelv_cost(cb_deliveryType.getSelectionIndex() == 1 ? "0" : txt_deliveryFee.getText());											// 배송비
				dto.setDelv_r_cost(text_reDeliveryFee.getText());										// 반품배송비
				dto.setDelv_qty("0"); 												// 배송비조건
				dto.setBanpum_area(""); 											// 반품지역
				// An empty cost falls back to the sale price, so cost "" with sale "12000" stores
				// 12000 as both.
				dto.setGoods_cost(txt_originalPrice.getText().equals("") ? txt_salePrice.getText() : txt_originalPrice.getText());	// 원가
				dto.setGoods_price(txt_salePrice.getText()); 						// 판매가
				dto.setGoods_consumer_price(txt_salePrice.getText()); 				// 시장가
				dto.setIslimit("0"); 												// 한정판매여부
				dto.setLimit_price("0");											// 한정수량
				dto.setIs_overseas("0"); 		 									// 해외상품여부
				dto.setAdult("0"); 													// 성인상품여부
				dto.setIsreturn("1"); 												// 반품여부
				dto.setItype("0"); 			 										// 배송타입
				
				// 옵션사용
				if (btn_useOption.getSelection()) {
					dto.setOptionYN("01"); 											// 사용옵션 01-사용 00-미사용
					// Only a renamed first header sets char_1_nm, and the second header is
					// appended with no separator, so "색상" and "사이즈" give "색상사이즈". If the first
					// header is still the default, char_1_nm is not set here.
					if (!gridColumn_type1.getText().equals("타입1") && gridColumn_type2.getText().equals("타입2")) {
						dto.setChar_1_nm(gridColumn_type1.getText()); 				// 속성
					} else if (!gridColumn_type1.getText().equals("타입1") && !gridColumn_type2.getText().equals("타입2")) {
						dto.setChar_1_nm(gridColumn_type1.getText() + gridColumn_type2.getText()); // 속성
					}
					dto.setChar_1_val(""); 											// 속성값
					dto.setChar_2_nm(""); 			 								// 속성
					dto.setChar_2_val(""); 											// 속성값
				} else {
					dto.setOptionYN("00"); 											// 사용옵션 01-사용 00-미사용	
					dto.setChar_1_nm("단품"); 				 						// 속성
					dto.setChar_1_val(""); 											// 속성값
					dto.setChar_2_nm(""); 			 								// 속성
					dto.setChar_2_val(""); 											// 속성값
				}
				
				// Slots 0 to 22 come from the list, and a slot past the list's end is left empty.
				// Slots 23 and 24 are always empty.
				dto.setImg_path(prodImgList.size() > 0 ? prodImgList.get(0) : "");
				dto.setImg_path1(prodImgList.size() > 1 ? prodImgList.get(1) : "");
				dto.setImg_path2(prodImgList.size() > 2 ? prodImgList.get(2) : "");
				dto.setImg_path3(prodImgList.size() > 3 ? prodImgList.get(3) : "");
				dto.setImg_path4(prodImgList.size() > 4 ? prodImgList.get(4) : "");
				dto.setImg_path5(prodImgList.size() > 5 ? prodImgList.get(5) : "");
				dto.setImg_path6(prodImgList.size() > 6 ? prodImgList.get(6) : "");
				dto.setImg_path7(prodImgList.size() > 7 ? prodImgList.get(7) : "");
				dto.setImg_path8(prodImgList.size() > 8 ? prodImgList.get(8) : "");
				dto.setImg_path9(prodImgList.size() > 9 ? prodImgList.get(9) : "");
				dto.setImg_path10(prodImgList.size() > 10 ? prodImgList.get(10) : "");
				dto.setImg_path11(prodImgList.size() > 11 ? prodImgList.get(11) : "");
				dto.setImg_path12(prodImgList.size() > 12 ? prodImgList.get(12) : "");
				dto.setImg_path13(prodImgList.size() > 13 ? prodImgList.get(13) : "");
				dto.setImg_path14(prodImgList.size() > 14 ? prodImgList.get(14) : "");
				dto.setImg_path15(prodImgList.size() > 15 ? prodImgList.get(15) : "");
				dto.setImg_path16(prodImgList.size() > 16 ? prodImgList.get(16) : "");
				dto.setImg_path17(prodImgList.size() > 17 ? prodImgList.get(17) : "");
				dto.setImg_path18(prodImgList.size() > 18 ? prodImgList.get(18) : "");
				dto.setImg_path19(prodImgList.size() > 19 ? prodImgList.get(19) : "");
				dto.setImg_path20(prodImgList.size() > 20 ? prodImgList.get(20) : "");
				dto.setImg_path21(prodImgList.size() > 21 ? prodImgList.get(21) : "");
				dto.setImg_path22(prodImgList.size() > 22 ? prodImgList.get(22) : "");
				dto.setImg_path23("");
				dto.setImg_path24("");
				dto.setGoods_remarks(descSaveMap.get("shopB").getHtml_desc()); 								// 상품설명
				dto.setGoods_remarks2(descSaveMap.get("shopB").getAdd_desc()); 								// 추가설명
				dto.setGoods_remarks3(descSaveMap.get("shopB").getPrmt_desc()); 								// 프로모션 설명
				
				// 안전인증정보
				// 해당없음
				if (btn_nonReportProduct.getSelection()) {
					dto.setCert_type("0");
				} 
				// 상세설명입력
				else if (btn_dtlDescriptReg.getSelection()) {
					dto.setCert_type("2");
				}
				// 신고
				else if (btn_reportProduct.getSelection()) {
					dto.setCert_type("1");
				}
				
				dto.setCert("");  																// 인증
				// Certificate details are sent only for the report choice. The other two choices
				// send empty strings.
				dto.setCertno(btn_reportProduct.getSelection() ? txt_certno.getText() : ""); 	// 인증번호
				dto.setAvlst_dm(btn_reportProduct.getSelection() ? text_cert_date.getText() : ""); 		// 인증 시작일자
				dto.setAvled_dm(btn_reportProduct.getSelection() ? text_cert_exp_date.getText() : ""); 	// 인증 종료일자
				dto.setIssuedate(""); 															// 발급일자
				dto.setCertdate(btn_reportProduct.getSelection() ? text_cert_date.getText() : "");			// 유효일자
				dto.setCert_agency(btn_reportProduct.getSelection() ? txt_cert_agency.getText() : ""); 			// 발급처
				dto.setCertfield(btn_reportProduct.getSelection() ? scb_certTypeKinds.getSelectionValue() : ""); 	// 분류
				dto.setCertmodel(btn_reportProduct.getSelection() ? text_cert_model.getText() : "");		 		// 인증 모델명
				dto.setCertname(btn_reportProduct.getSelection() ? text_cert_company.getText() : "");		 		// 인증 회사명
				dto.setExemptiontype(btn_reportProduct.getSelection() ? scb_exemptionType.getSelectionValue() : "");// 면제사유
				dto.setMaterial(""); 			// 주원료
				dto.setStock_use_yn("N"); 							// 재고관리수량 사용여부
				dto.setOpt_type("");							// 옵션구분
				dto.setProp_edit_yn("Y"); 								// 상품정보제공고시 직접수정여부
				dto.setProp1_cd(scb_ification.getSelectionValue().getAttrcd()); 			//속성코드
				// 레이블 제외 Text만 필터(전안법 품목에 따라 text,combo 있는 경우 존재하여 필터링)
				List<Control> textList = Arrays.asList(composite_itemInfoNeceCon.getChildren()).stream().filter(p->p.getClass().getSimpleName().equals("Text")).collect(Collectors.toList());
				dto.setProp_val1(textList.size() > 0 ? ((Text)textList.get(0)).getText() : ""); 						//속성값
				dto.setProp_val2(textList.size() > 1 ? ((Text)textList.get(1)).getText() : ""); 						//속성값
				dto.setProp_val3(textList.size() > 2 ? ((Text)textList.get(2)).getText() : ""); 						//속성값
				dto.setProp_val4(textList.size() > 3 ? ((Text)textList.get(3)).getText() : ""); 						//속성값
				dto.setProp_val5(textList.size() > 4 ? ((Text)textList.get(4)).getText() : ""); 						//속성값
				dto.setProp_val6(textList.size() > 5 ? ((Text)textList.get(5)).getText() : ""); 						//속성값
				dto.setProp_val7(textList.size() > 6 ? ((Text)textList.get(6)).getText() : ""); 						//속성값
				dto.setProp_val8(textList.size() > 7 ? ((Text)textList.get(7)).getText() : ""); 						//속성값
				dto.setProp_val9(textList.size() > 8 ? ((Text)textList.get(8)).getText() : ""); 						//속성값
				dto.setProp_val10(textList.size() > 9 ? ((Text)textList.get(9)).getText() : ""); 						//속성값
				dto.setProp_val11(textList.size() > 10 ? ((Text)textList.get(10)).getText() : ""); 					//속성값
				dto.setProp_val12(textList.size() > 11 ? ((Text)textList.get(11)).getText() : ""); 					//속성값
				dto.setProp_val13(textList.size() > 12 ? ((Text)textList.get(12)).getText() : ""); 					//속성값
				dto.setProp_val14(textList.size() > 13 ? ((Text)textList.get(13)).getText() : ""); 					//속성값
				dto.setProp_val15(textList.size() > 14 ? ((Text)textList.get(14)).getText() : ""); 					//속성값
				dto.setProp_val16(textList.size() > 15 ? ((Text)textList.get(15)).getText() : ""); 					//속성값
				dto.setProp_val17(textList.size() > 16 ? ((Text)textList.get(16)).getText() : ""); 					//속성값
				dto.setProp_val18(textList.size() > 17 ? ((Text)textList.get(17)).getText() : ""); 					//속성값
				dto.setProp_val19(textList.size() > 18 ? ((Text)textList.get(18)).getText() : ""); 					//속성값
				dto.setProp_val20(textList.size() > 19 ? ((Text)textList.get(19)).getText() : ""); 					//속성값
				dto.setProp_val21(textList.size() > 20 ? ((Text)textList.get(20)).getText() : ""); 					//속성값
				dto.setProp_val22(textList.size() > 21 ? ((Text)textList.get(21)).getText() : ""); 					//속성값
				dto.setProp_val23(textList.size() > 22 ? ((Text)textList.get(22)).getText() : ""); 					//속성값
				dto.setProp_val24(textList.size() > 23 ? ((Text)textList.get(23)).getText() : ""); 					//속성값
				dto.setProp_val25(textList.size() > 24 ? ((Text)textList.get(24)).getText() : ""); 					//속성값
				dto.setProp_val26(textList.size() > 25 ? ((Text)textList.get(25)).getText() : ""); 					//속성값
				dto.setProp_val27(textList.size() > 26 ? ((Text)textList.get(26)).getText() : ""); 					//속성값
				dto.setProp_val28(textList.size() > 27 ? ((Text)textList.get(27)).getText() : ""); 					//속성값
				dto.setPack_code_str(""); 							// 포장상품옵션
				// The English name reuses the product name text and is sent only when the second
				// combo entry is chosen.
				dto.setGoods_nm_en(cb_productNm.getSelectionIndex() == 1 ? txt_productNm.getText() : ""); 					// 영문상품명
				dto.setGoods_nm_pr(txt_productNm.getText()); 							// 인쇄용상품명
				dto.setImportno(""); 							// 수입신고번호
				dto.setGoods_cost2(""); 						// 실거래가
				dto.setOrigin2(""); 							// 상세원산지
				dto.setExpire_dm(dateTime.getText()); 									// 유통기한
				dto.setSupply_save_yn("");
				dto.setDescrition(""); 													// 설명
				dto.setShopprodno(""); 											// 상품번호
				dto.setInsertdt(TimeUtils.getCurrentTimeFormat()); 				// 생성일자
				dto.setInsertid(YDMASessonUtil.getUserInfo().getUserId()); 	// 생성자
				dto.setModifydt(""); 											// 변경일자
				dto.setModifyid(""); 			// 변경회원
				dto.setSendstats("-1"); 		 								// 전송상태
				dto.setShopmodifycontent("");		// 수정내역
				dto.setSelfmod_no("");

				// 상품데이터 저장
				int successProdCnt = ShopProductDao.get().insertProductInfo(dto);
				
				// A zero count means nothing was stored, and returning leaves the dialog open for
				// another try.
				if(successProdCnt == 0) {
					// 상품 등록 실패
					MessageDialog.openInformation(getShell(), TITLE, "상품 데이터를 저장하는 도중에 오류가 발생했습니다.");
					return;
				}
				
				// 상품상세설명 입력
				List<ProductDtlDescDto> descList = descSaveMap.entrySet().stream().filter(p->p.getValue() != null).filter(p->p.getValue().getType() != 0).map(p->p.getValue()).collect(Collectors.toList());
				// The new row is found again by company product code, so that code must match only
				// this product. prodseq is parsed as an int below, so a null or non-numeric result
				// throws and is only printed by the outer catch.
				Object  prodseq = ShopProductDao.get().getInfoProdSeq(dto.getCompayny_goods_cd());
				
				if(descList != null && descList.size() > 0)	{
					int descCnt = ShopProductDao.get().insertShopprodinremarks(descList,Integer.parseInt(String.valueOf(prodseq)));
					
					if(descCnt == 0) {
						// 상세설명 등록 실패
						MessageDialog.openInformation(getShell(), TITLE, "상세설명 데이터를 저장하는 도중에 오류가 발생했습니다.");
						
						return;
					}
				}
				
				// 옵션과 추가옵션이 모두 없는 경우 등록 완료
				if(!btn_useOption.getSelection() && grid_addOption.getItems().length == 0) {
					MessageDialog.openInformation(getShell(), TITLE, "상품추가가 정상적으로 완료되었습니다.");
					// The loading bar is closed here and again by try-with-resources, so close
					// runs twice on this path.
					loading.close();
					super.close();
					return;
				}
				
				// 옵션 사용인 경우만 옵션 저장프로세스 진행
				if(btn_useOption.getSelection()) {
					List<ShopOptProdInfoDto> optDtoList = new ArrayList<>();
					for (int i = 0; i < grid_option.getItems().length; i++) {
						ShopOptProdInfoDto optDto = new ShopOptProdInfoDto();
						optDto.setProdseq(Integer.parseInt(String.valueOf(prodseq)));
						// Sequence numbers start at 1 and follow grid row order.
						optDto.setSkuseq(i+1);
						optDto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
						optDto.setProdcd(txt_sellerProductCd.getText());
						optDto.setOptprodcd(grid_option.getItem(i).getText(9));											// 관리옵션상품코드
						optDto.setOptea(0);
						optDto.setOptsale("");
						optDto.setOptsaleout("");
						optDto.setOptnotuse("");
						// The same stock cell fills both the safe stock and the stock quantity.
						optDto.setOptsafestock(Integer.parseInt(grid_option.getItem(i).getText(5)));					// 안전재고
						optDto.setOptvertstock(Integer.parseInt(grid_option.getItem(i).getText(5)));					// 재고수량
						optDto.setOptaddamt(Integer.parseInt(grid_option.getItem(i).getText(4)));						// 옵션추가금액
						optDto.setLimit_price(0);
						optDto.setOptdelyn("");
						optDto.setBarcode(grid_option.getItem(i).getText(8));
						optDto.setInsertdt(TimeUtils.getCurrentTimeFormat());
						optDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());
						optDto.setModifydt("");
						optDto.setModifyid("");
						
						// Headers are checked from the third down. For example, headers "색상" and
						// "사이즈" with row values "빨강" and "L" give the name "색상:사이즈" and the detail
						// "빨강:L".
						if(!gridColumn_type3.getText().equals("타입3")) {
							optDto.setOptprodnm(gridColumn_type1.getText() + ":" + gridColumn_type2.getText() + ":" + gridColumn_type3.getText());														// 옵션상품명
							optDto.setOptspecdes(grid_option.getItem(i).getText(1) + ":" + grid_option.getItem(i).getText(2) + ":" + grid_option.getItem(i).getText(3));	// 옵션내역
						}else if(!gridColumn_type2.getText().equals("타입2")) {
							optDto.setOptprodnm(gridColumn_type1.getText() + ":" + gridColumn_type2.getText());												// 옵션상품명
							optDto.setOptspecdes(grid_option.getItem(i).getText(1) + ":" + grid_option.getItem(i).getText(2));	// 옵션내역
						}else {
							optDto.setOptprodnm(gridColumn_type1.getText());																// 옵션상품명
							optDto.setOptspecdes(grid_option.getItem(i).getText(1));																		// 옵션내역
						}
						
						optDtoList.add(optDto);
					}
					
					int successOptCnt = ShopProductDao.get().insertOptProdInfo(optDtoList, "", Integer.parseInt(String.valueOf(prodseq)));
					
					// Any count other than the grid row count is treated as failure. The product
					// row and its descriptions are deleted and the dialog stays open.
					if(successOptCnt != grid_option.getItems().length) {
						// 옵션 등록 실패 롤백(상품정보삭제)
						ShopProductDao.get().setProductDelete(dto.getCompayny_goods_cd());
						
						ShopProductDao.get().deleteShopprodinremarks(Integer.parseInt(String.valueOf(prodseq)));
						
						// 옵션 등록 실패
						MessageDialog.openInformation(getShell(), TITLE, "옵션 데이터를 저장하는 도중에 오류가 발생했습니다.");
					
						return;
					}
				}

				// 추가 옵션상품 테이블 데이터 셋팅
				if(grid_addOption.getItems().length > 0) {
					List<ShopAddProdInfoDto> addOptDtoList = new ArrayList<>();
					for (int i = 0; i < grid_addOption.getItems().length; i++) {
						ShopAddProdInfoDto addOptDto = new ShopAddProdInfoDto();
						addOptDto.setProdseq(Integer.parseInt(String.valueOf(prodseq)));
						// Add-on sequence numbers also start at 1 and follow grid row order.
						addOptDto.setSkuseq(i+1);
						addOptDto.setCompno(Integer.parseInt(YDMASessonUtil.getCompnoInfo().getCompno()));
						addOptDto.setCompayny_goods_cd(txt_sellerProductCd.getText());
						addOptDto.setUser_code(grid_addOption.getItem(i).getText(8));							// User code
						addOptDto.setProd_type1(gridColumn1_type1.getText());									// 제목1
						addOptDto.setProd_val1(grid_addOption.getItem(i).getText(1));							// 제목1값
						addOptDto.setProd_type2(gridColumn1_type2.getText());									// 제목2
						addOptDto.setProd_val2(grid_addOption.getItem(i).getText(2));									// 제목2값
						addOptDto.setProd_amt(Integer.parseInt(grid_addOption.getItem(i).getText(3)));									// 금액
						addOptDto.setProd_cnt(Integer.parseInt(grid_addOption.getItem(i).getText(4)));									// 추가 수량
						addOptDto.setInsertdt(TimeUtils.getCurrentTimeFormat());									// 등록일자
						addOptDto.setInsertid(YDMASessonUtil.getUserInfo().getUserId());									// 등록자 아이디
						addOptDtoList.add(addOptDto);
					}

					int successOptCnt = ShopProductDao.get().insertAddProdInfo(addOptDtoList);
					
					// On a count mismatch the product row and its option rows are deleted and the
					// dialog stays open.
					if(successOptCnt != grid_addOption.getItems().length) {
							// 추가 옵션 등록 실패 롤백(상품정보삭제)
							ShopProductDao.get().setProductDelete(dto.getCompayny_goods_cd());
							
							ShopProductDao.get().deleteOptionInfo(dto.getCompayny_goods_cd());
							
							// 추가옵션 등록 실패
							MessageDialog.openInformation(getShell(), TITLE, "추가옵션 데이터를 저장하는 도중에 오류가 발생했습니다.");
							
							return;
					}else {
						// 추가옵션 등록 성공
						MessageDialog.openInformation(getShell(), TITLE, "상품추가가 정상적으로 완료되었습니다.");
						loading.close();
						super.close();
						return;
					}
					
				}else {
					// 추가옵션이 1개도 없는 경우 상품정보 등록 정상처리
					MessageDialog.openInformation(getShell(), TITLE, "상품추가가 정상적으로 완료되었습니다.");
					loading.close();
					super.close();
					return;
				}
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}


}
