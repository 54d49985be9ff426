package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.shop.data.godomall.ShopGodomallAdditionalDto;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing Godomall additional info. Whether saving inserts, updates or copies depends
 * on addiDto and status.
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener {

	String 	TITLE = "고도몰 부가정보 관리";
	private Text txt_title;
	ShopOrderMstDto dto;

	ShopGodomallAdditionalDto addiDto;  //부가정보
	String status;
	private String shoppingId;
	private String shopSeq;

	private Combo combo;
	private Text txt_sellerdc;
	private Text txt_dcrate;
	private Text txt_commdc;
	private Text txt_margindc;
	private Text txt_cumdc;

	Combo cb_prodnmout;
	Combo cb_remarkendout;
	private ShopCombo scmNo;
	private Button goodsDisplayMobileFlY;
	private Button goodsSellMobileFlY;
	private Button goodsStateU;
	private ShopCombo  imageStorage;
	private ShopCombo naverImportFlag;
	private ShopCombo naverProductFlag;
	private ShopCombo naverGender;
	private ShopCombo orderDeliveryData;
	private ShopCombo detailInfoDelivery;
	private ShopCombo detailInfoAS;
	private ShopCombo detailInfoRefund;
	private ShopCombo detailInfoExchange;
	public Button btn_isCategY;

	ShopCatInfDto catDto=new ShopCatInfDto();

	private Text txt_changesizex;
	private Text txt_changesizey;
	private Text txt_changesizew;
	private Text txt_changesizeh;
	private Text txt_prodnmstart;
	private Text txt_prodnmend;
	private Text txt_remarkstart;
	private Text txt_remarkend;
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
	private Button  btn_addoptionl;
	private Button btn_addoptionr;
	private Button goodsStateR;
	private Button goodsPermissionMember;
	private Button goodsPermissionGroup;
	private Combo combo_28;
	private Button payLimitFlY;
	private Button btn_salePeriodN;
	private Text salesEndYmd;
	private Button relationFlA;
	private Button relationFlM;
	private Button btn_optionFlY;
	private Button optionDisplayFlD;
	private Button onlyAdultFlY;
	private Button imageUpdateN;
	private Button stockFlY;
	private Button orderCntY;
	private Text minOrderCnt;
	private Text maxOrderCnt;
	private Text text_shortDescription;
	private Button imgDetailViewFlY;
	private Button naverFlY;
	private Button naverAgeGroupA;
	private Button naverAgeGroupY;
	private Button naverAgeGroupC;
	private Text naverAttribute;
	private Text naverTag;
	private Button detailInfoDeliveryN;
	private Button detailInfoDeliveryY;
	private Button detailInfoASN;
	private Button detailInfoASY;
	private Button detailInfoRefundN;
	private Button detailInfoRefundY;
	private Button detailInfoExchangeN;
	private Button detailInfoExchangeY;
	private Text text_goodsPriceString;
	private Text naverProductId;
	private Button restockFlY;

	/**
	 * Checks run in order, and the first one that fails shows a message and returns, so the dialog
	 * stays open. The dialog closes only when the DAO reports a nonzero result.
	 */
	@Override
	protected void okPressed() {
		
	    try{
	    	//이름 유효성검사
	    	if( txt_title.getText().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "부가정보이름을 입력하여 주시기 바랍니다.");
	    		txt_title.setFocus();
	    		return;
	    	}
	    	// A category is required only when category use is selected. The category must already
	    	// be confirmed into catDto, so its shop category number cannot be empty.
	    	if(btn_isCategY.getSelection()==true&&catDto.getShopcatno().equals("")){
	    		MessageDialog.openInformation(getShell(), TITLE, "카테고리를 입력후 저장버튼으로 확인 해주세요.");
	    		btn_isCategY.setFocus();
	    		return;
				}
	    	//공급사 유효성검사
	    	if( combo_28.getSelectionIndex() == 0){
	    		MessageDialog.openInformation(getShell(), TITLE, "공급사를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}
	    	
	    	//배송비 정보 유효성검사
	    	if( orderDeliveryData.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "배송비 정보를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}
	    	//배송안내 유효성검사
	    	if( detailInfoDeliveryY.getSelection() && detailInfoDelivery.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "배송안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}	    	
	    	//A/S안내 유효성검사
	    	if( detailInfoASY.getSelection() && detailInfoAS.getSelectionValue().trim().length() == 0){
	    		MessageDialog.openInformation(getShell(), TITLE, "AS안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}	    	
	    	//환불안내 유효성검사
	    	if( detailInfoRefundY.getSelection() && detailInfoRefund.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "환불안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}	    	
	    	//교환안내 유효성검사
	    	if( detailInfoExchangeY.getSelection() && detailInfoExchange.getSelectionValue().trim().length() == 0 ){
	    		MessageDialog.openInformation(getShell(), TITLE, "교환안내를 선택하여 주시기 바랍니다.");
	    		combo.setFocus();
	    		return;
	    	}

	    	// The left and right HTML must both be non-empty. There is no trim here, so text made
	    	// only of spaces passes.
	    	if( btn_detailkeyword.getSelection()==true && (txt_detailkeywordL.getText().equals("")||txt_detailkeywordR.getText().equals("")) ){
	    		MessageDialog.openInformation(getShell(), TITLE, "추가할 키워드에 해당하는 좌, 우측 HTML 문을 입력하여 주시기 바랍니다.");
	    		txt_changesizex.setFocus();
	    		return;
	    	}
	    	if( btn_detailproductcode.getSelection()==true && (txt_detailproductcodeL.getText().equals("")||txt_detailproductcodeR.getText().equals("")) ){
	    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품코드에 해당하는 좌, 우측 HTML 문을 입력하여 주시기 바랍니다.");
	    		txt_changesizex.setFocus();
	    		return;
	    	}

	    	if( btn_detailproductname.getSelection()==true && (txt_detailproductnameL.getText().equals("")||txt_detailproductnameR.getText().equals("")) ){
	    		MessageDialog.openInformation(getShell(), TITLE, "추가할 상품명에 해당하는 좌, 우측 HTML 문을 입력하여 주시기 바랍니다.");
	    		txt_changesizex.setFocus();
	    		return;
	    	}

	    	
			ShopGodomallAdditionalDto additiDto=new ShopGodomallAdditionalDto();
			additiDto.setIsCategory(btn_isCategY.getSelection()==true?"1":"0");
			additiDto.setLagcatcd(catDto.getShoplagcatcd());
			additiDto.setMidcatcd(catDto.getShopmidcatcd());
			additiDto.setSmlcatcd(catDto.getShopsmlcatcd());
			additiDto.setDetcatcd(catDto.getShopdetcatcd());
			additiDto.setShopcatno(catDto.getShopcatno());
			additiDto.setShopcatsitenm(catDto.getShopcatsitenm());
			additiDto.setShopcd( dto.getShopid());
		    // A copy uses shopSeq and shoppingId only when both are set. Otherwise, like every
		    // other status, it takes the values from dto.
		    if( status != null && status.equals("copy") ){
				if (shopSeq != null&&shoppingId!=null){
					additiDto.setShopseq(shopSeq);
					additiDto.setShopid(shoppingId);
				}else{
					additiDto.setShopseq  ( dto.getShopseq());
					additiDto.setShopid  ( dto.getShop_userid());
				}
			}else{
				additiDto.setShopseq  ( dto.getShopseq());
				additiDto.setShopid  ( dto.getShop_userid()  );
			}
		     additiDto.setTitle ( txt_title.getText() );
			 additiDto.setImgOneOnOne( "Y" );
			 additiDto.setGoodsDisplayMobileFl(goodsDisplayMobileFlY.getSelection() == true ? "y" : "n");  
			 additiDto.setGoodsSellMobileFl(goodsSellMobileFlY.getSelection() == true ? "y" : "n");  
			 // The first selected radio wins: "u", then "r", otherwise "n".
			 additiDto.setGoodsState(goodsStateU.getSelection()==true?"u":goodsStateR.getSelection()==true?"r":"n"); 
			 additiDto.setGoodsPermission(goodsPermissionMember.getSelection()==true?"member":goodsPermissionGroup.getSelection()==true?"group":"all"); 
			 additiDto.setScmNo(scmNo.getSelectionValue());
			 additiDto.setPayLimitFl(payLimitFlY.getSelection()==true?"n":"n");
			if(additiDto.getPayLimitFl().equals("n")){
				 additiDto.setPayLimit("gb^|^pg^|^gm^|^gd^|^payco");
			 }
			 additiDto.setGoodsColor(getGoodsColor());
			 // With no sale period, the end is pinned to 9999-12-31 23:59:59. Otherwise the text
			 // must be yyyy-MM-dd, and the end of that day is appended. Bad text throws
			 // DateTimeParseException, which the outer catch reports as an input error.
			 if(btn_salePeriodN.getSelection()==true) {
				 String dateN="9999-12-31 23:59:59"; 
				 DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
				 LocalDateTime localDateN = LocalDateTime.parse(dateN, dateTimeFormatter);

				 additiDto.setSalesEndYmd(localDateN);
			 }else{
				 String dateY=salesEndYmd.getText() +" 23:59:59";
				 DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
				 LocalDateTime localDateY = LocalDateTime.parse(dateY, dateTimeFormatter);

				 additiDto.setSalesEndYmd(localDateY);
			 }
			 additiDto.setRelationFl(relationFlA.getSelection()==true?"a":relationFlM.getSelection()==true?"m":"n");
			 additiDto.setOnlyAdultFl(btn_optionFlY.getSelection()==true?"y":"n");
			 additiDto.setOptionDisplayFl(optionDisplayFlD.getSelection()==true?"d":"s");
			 additiDto.setGoodsPriceString(text_goodsPriceString.getText());
			 additiDto.setOnlyAdultFl(onlyAdultFlY.getSelection()==true?"y":"n");
			 additiDto.setImageUpdate(imageUpdateN.getSelection()==true?"N":"");
			 additiDto.setImageStorage(imageStorage.getSelectionValue());
			 additiDto.setStockFl(stockFlY.getSelection()==true?"y":"n");
			 if(orderCntY.getSelection()==true) {
				 // Counts are set only when order limits are on. Empty or non-numeric text throws
				 // NumberFormatException, which the outer catch handles.
				 additiDto.setMinOrderCnt(Integer.parseInt(minOrderCnt.getText()));
				 additiDto.setMaxOrderCnt(Integer.parseInt(maxOrderCnt.getText()));
			 }
			 additiDto.setRestockFl(restockFlY.getSelection()==true?"y":"n");
			 additiDto.setShortDescription(text_shortDescription.getText());
			 additiDto.setImgDetailViewFl(imgDetailViewFlY.getSelection()==true?"y":"n");
			 additiDto.setNaverFl(naverFlY.getSelection()==true?"y":"n");
			 additiDto.setNaverImportFlag(naverImportFlag.getSelectionValue());
			 additiDto.setNaverProductFlag(naverProductFlag.getSelectionValue());
			 additiDto.setNaverAgeGroup(naverAgeGroupA.getSelection()==true?"a":naverAgeGroupY.getSelection()==true?"y":naverAgeGroupC.getSelection()?"c":"b");
			 additiDto.setNaverGender(naverGender.getSelectionValue());
			 additiDto.setNaverAttribute(naverAttribute.getText());
			 additiDto.setNaverTag(naverTag.getText());
			 additiDto.setNaverProductId(naverProductId.getText());
			 // The delivery value is already known to be non-empty, but it must also be an integer
			 // string or parsing throws.
			 additiDto.setDeliverySno(Integer.parseInt(orderDeliveryData.getSelectionValue()));
			 // Guide codes are saved as "00" plus the selected value; for example, value "12"
			 // becomes "0012". The "N" radio saves "0" instead, whatever is selected.
			 String str="00";
			 String detailInfoDeliveryCd=str + detailInfoDelivery.getSelectionValue();
				additiDto.setDetailInfoDelivery( detailInfoDeliveryN.getSelection()==true?"0":detailInfoDeliveryCd);
				String detailInfoASCd=str + detailInfoAS.getSelectionValue();
				additiDto.setDetailInfoAS(detailInfoASN.getSelection()==true?"0":detailInfoASCd);
				String detailInfoRefundCd=str + detailInfoRefund.getSelectionValue();
				additiDto.setDetailInfoRefund(detailInfoRefundN.getSelection()==true?"0":detailInfoRefundCd);
				String detailInfoExchangeCd=str + detailInfoExchange.getSelectionValue();
				additiDto.setDetailInfoExchange(detailInfoExchangeN.getSelection()==true?"0":detailInfoExchangeCd);
				// A blank discount field is saved as 0. Non-numeric text throws, and the outer
				// catch reports it.
				additiDto.setSellerDc(Float.parseFloat(txt_sellerdc.getText().trim().length() == 0 ? "0" : txt_sellerdc.getText()));
				additiDto.setDc(Float.parseFloat(txt_dcrate.getText().trim().length() == 0 ? "0" : txt_dcrate.getText()));
				additiDto.setFlatDc(Float.parseFloat(txt_cumdc.getText().trim().length() == 0 ? "0" : txt_cumdc.getText()));
				additiDto.setMargin(Float.parseFloat(txt_margindc.getText().trim().length() == 0 ? "0" : txt_margindc.getText()));
				additiDto.setCommission(Float.parseFloat(txt_commdc.getText().trim().length() == 0 ? "0" : txt_commdc.getText()));
				
			/**
			 * 버튼 적용여부 부분
			 * Y :  적용하겠다.
			 * N : 적용안하겠다. 
			 */
				additiDto.setCompno(YDMASessonUtil.getUserInfo().getCompno());
				
				//물품명의 '옵션 출력'저장 dto
				ShoppingMallDao dao = new ShoppingMallDao();
				// The combo index is saved rather than its text, so reordering the combo items
				// changes what stored values mean.
				additiDto.setPdPrtWay(String.valueOf(cb_prodnmout.getSelectionIndex()));  //앞뒤 선택
				additiDto.setPdNmAddFrtTxt(txt_prodnmstart.getText());  //입력창 시작
				additiDto.setPdNmAddBackTxt(txt_prodnmend.getText());  //입력창 끝
				additiDto.setPdDtlFrtDec(txt_remarkstart.getText());  //입력창 시작
				additiDto.setPdDtlBackDec(txt_remarkend.getText());  //입력창 끝
				additiDto.setPdDtlBackDecPrtLoc((String.valueOf(cb_remarkendout.getSelectionIndex())));

				additiDto.setChangesize(btn_changesize.getSelection()==true?"Y":"N");
				additiDto.setDetailkeywordb(btn_detailkeyword.getSelection()==true?"Y":"N");
				additiDto.setDetailproductcodeb(btn_detailproductcode.getSelection()==true?"Y":"N");
				additiDto.setDetailproductnameb(btn_detailproductname.getSelection()==true?"Y":"N");
				additiDto.setAddoptionlb(btn_addoptionl.getSelection()==true?"Y":"N");
				additiDto.setAddoptionrb(btn_addoptionr.getSelection()==true?"Y":"N");

				// Detail texts are copied only when their flag is "Y". Otherwise the DTO keeps its
				// own defaults for them.
				if(additiDto.getChangesize().equals("Y")){
					additiDto.setChangeSizeX(txt_changesizex.getText());
					additiDto.setChangeSizeY(txt_changesizey.getText());
					additiDto.setChangeSizeW(txt_changesizew.getText());
					additiDto.setChangeSizeH(txt_changesizeh.getText());
				}
				if(additiDto.getDetailkeywordb().equals("Y")){
					additiDto.setDetailKeywordL( txt_detailkeywordL.getText());
					additiDto.setDetailKeywordR( txt_detailkeywordR.getText());
				}
				if(additiDto.getDetailproductcodeb().equals("Y")){
					additiDto.setDetailProductCodeL( txt_detailproductcodeL.getText());
					additiDto.setDetailProductCodeR( txt_detailproductcodeR.getText());
				}
				if(additiDto.getDetailproductnameb().equals("Y")){
					additiDto.setDetailProdcutNameL( txt_detailproductnameL.getText());
					additiDto.setDetailProdcutNameR( txt_detailproductnameR.getText());
				}
				if(additiDto.getAddoptionlb().equals("Y")){
					additiDto.setAddOptionL( txt_addoptionl.getText());
				}
				if(additiDto.getAddoptionrb().equals("Y")){
					additiDto.setAddOptionR( txt_addoptionr.getText());
				}
		
				additiDto.setCompno(YDMASessonUtil.getUserInfo().getCompno());

		    	// This inner try keeps DB errors apart from input errors, which the outer catch
		    	// reports with a different message.
		    	ShoppingMallDao dao1 = new ShoppingMallDao();         
		    	try{
		    		int result = 0;
		    		
		    		// No loaded record means a new one. It is stored with one more than the number
		    		// getSeqNumber returns for this shop.
		    		if( addiDto == null ){  // 부가정보 입력
		    			int seq = dao1.getSeqNumber(additiDto.getShopcd());
		        		result = dao1.ShopAddrDtlGodomallInsert(additiDto.getShopcd(), additiDto, seq+1);
		        		if( result != 0 ){
		        			MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
		        			super.okPressed();
		        		}else{
		        			MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
		        		}		    			
		    		}else{
		    			// "modify" rewrites the loaded record under its existing seq. "copy"
		    			// inserts a new record. Any other status saves nothing and leaves the
		    			// dialog open.
		    			if( status.equals("modify")){  // 부가정보 수정
			        		result = dao1.ShopAddrDtlGodomallUpdate(additiDto.getShopcd(), additiDto, addiDto.getSeq());
			        		if( result != 0 ){
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
			        			super.okPressed();
			        		}else{
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
			        		}
		    			}else if( status.equals("copy")){  // 부가정보 복사
		        			// dto.getShopid() is also what setShopcd received, so the new seq is
		        			// numbered under the same shop as the insert.
		        			int seq = dao1.getSeqNumber(dto.getShopid());
			        		result = dao1.ShopAddrDtlGodomallInsert(additiDto.getShopcd(), additiDto, seq+1);
			        		if( result != 0 ){
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
			        			super.okPressed();
			        		}else{
			        			MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
			        		}		        		
		    			}
		    		}
		    		
		    	} catch(Exception e ){
		    		MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+e.getMessage());
		    	}
			} catch(Exception e ){
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+e.getMessage());
			}
		
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}

}
