package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.Shop72TimeAdditionalDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.data.dao.ShoppingMallDao;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

public class Shop72TimeAdditionalDialog extends CommandDialog implements IShopListener{
	
	/**
	 * Used as the shell text and as the title of every message box.
	 */
	String TITLE = "72타임 부가정보 관리";
	Button btnOk;
	Button btnCancel;
	
	String shopseq;

	
	/****************************************************
	 * 쇼핑몰별 정보처리 용도
	 ****************************************************/
	private Text txt_detailEnd;
	private Text txt_detailStart;
	private Text txt_pdNmEnd;
	private Text txt_pdNmStart;
	
	
	/****************************************************
	 * 상품본제목
	 ****************************************************/
	private Text txt_additionalNmtitle;
	private Text txt_discount;
	private Text txt_insdiscount;
	Button btn_discountN;
	Button btn_discountY;
	
	ShopOrderMstDto masterDto;

	Button btn_moreinfoN;
	Button btn_moreinfoTopY;
	
	Combo cb_pdNmOut;
	Combo cb_detailEndOut;
	
	Shop72TimeAdditionalDto addiDto;
	String status;
	
	
	private Button btnPsDvBasic;
	private Button btnPsDvAdd_1;
	private Button btn_titleY;
	private Button btn_titleN;
	private Text txt_commdc;
	private Text txt_margindc;
	
	
	private String shopId;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Text txt_ptSzChangeX;
	private Text txt_ptSzChangeY;
	private Text txt_ptSzChangeW;
	private Text txt_ptSzChangeH;
	private Button btn_detailKeyword;
	private Text txt_detailKeywordL;
	private Text txt_detailKeywordR;
	private Button btn_detailPdCode;
	private Text txt_detailPdCodeL;
	private Text txt_detailPdCodeR;
	private Button btn_detailPdNm;
	private Text txt_detailPdNmL;
	private Text txt_detailPdNmR;
	private Text txt_addOptionL;
	private Text txt_addOptionR;
	private Button btn_ptSzChange;
	private Button btn_addOptionL;
	private Button btn_addOptionR;
	private Combo cb_pdStatus;
	private Text txt_limitedQtt;
	private Button btn_dcCoupon;
	private Text txt_volumeWeight;
	private Button btn_optionReY;
	private Button btn_optionSort;
	private Text txt_responsiblePhone;
	private Button btnPsDvAdd_2;
	private Button btnPsDvAdd_3;
	private Text txt_preDv;
	private Text txt_preDv_1;
	private Text txt_dvPolicy;
	private Button btn_moreInfoLowY;

	private Button btn_overseasY;
	private Button btn_adultPdY;
	private Combo cb_salesMtd;
	private Combo cb_brand;
	private Button btn_preDv;
	private Button btn_freeDv;
	private Button btn_cashOnDv;
	private Button btn_pdQuantityDv;
	private Button btn_sellerPolicyDv;
	private Text txt_cashOnDv_1;
	private Text txt_pdQuantityDv;
	private Text txt_pdQuantityDv_1;
	private Text txt_cashOnDv;
	
	// 우체국의 배송정책
	private void setPostDvSelectedEvent()
	{
		// The buttons are checked in order and the first selected one clears the rest. If several
		// are set, Basic takes priority, then Add_1, Add_2 and Add_3.
		if(btnPsDvBasic.getSelection()) {
			btnPsDvBasic.setSelection(true);
			btnPsDvAdd_1.setSelection(false);
			btnPsDvAdd_2.setSelection(false);
			btnPsDvAdd_3.setSelection(false);
		}
		if(btnPsDvAdd_1.getSelection()) {
			btnPsDvBasic.setSelection(false);
			btnPsDvAdd_1.setSelection(true);
			btnPsDvAdd_2.setSelection(false);
			btnPsDvAdd_3.setSelection(false);
		}
		if(btnPsDvAdd_2.getSelection()) {
			btnPsDvBasic.setSelection(false);
			btnPsDvAdd_1.setSelection(false);
			btnPsDvAdd_2.setSelection(true);
			btnPsDvAdd_3.setSelection(false);
		}
		if(btnPsDvAdd_3.getSelection()) {
			btnPsDvBasic.setSelection(false);
			btnPsDvAdd_1.setSelection(false);
			btnPsDvAdd_2.setSelection(false);
			btnPsDvAdd_3.setSelection(true);
		}
		
	}
	// 상품정보제공고시 상품명 출력 앞 뒤 선택
		private void setProdInfoTitleYNSelectedEvent()
		{
			// If both are selected, Y wins, because N is cleared before its own check runs.
			if(btn_titleY.getSelection()) {
				btn_titleY.setSelection(true);
				btn_titleN.setSelection(false);
			}
			if(btn_titleN.getSelection()) {
				btn_titleY.setSelection(false);
				btn_titleN.setSelection(true);
			}
			
		}
		// 추가상품 사용상세설명 선택
		private void setMoreInfoSelectedEvent()
		{
			// Same first-wins rule as the post delivery buttons: N, then top, then bottom.
			if(btn_moreinfoN.getSelection()) {
				btn_moreinfoN.setSelection(true);
				btn_moreinfoTopY.setSelection(false);
				btn_moreInfoLowY.setSelection(false);
			}
			if(btn_moreinfoTopY.getSelection()) {
				btn_moreinfoN.setSelection(false);
				btn_moreinfoTopY.setSelection(true);
				btn_moreInfoLowY.setSelection(false);
			}
			if(btn_moreInfoLowY.getSelection()) {
				btn_moreinfoN.setSelection(false);
				btn_moreinfoTopY.setSelection(false);
				btn_moreInfoLowY.setSelection(true);
			}

		}
	// 상품이미지 사이즈 변경 선택 
	private void setImgSizeSelectedEvent()
	{
		// The X, Y, W and H fields are editable only while the checkbox is on. okPressed reads
		// them under the same condition.
		if(btn_ptSzChange.getSelection()) {
			txt_ptSzChangeX.setEnabled(true);
			txt_ptSzChangeY.setEnabled(true);
			txt_ptSzChangeW.setEnabled(true);
			txt_ptSzChangeH.setEnabled(true);
		}
		else {
			txt_ptSzChangeX.setEnabled(false);
			txt_ptSzChangeY.setEnabled(false);
			txt_ptSzChangeW.setEnabled(false);
			txt_ptSzChangeH.setEnabled(false);
			
		}
	}
	
	// 상세 키워드 선택
	private void setDetailKeywordSelectedEvent()
	{
		if(btn_detailKeyword.getSelection()) {
			txt_detailKeywordL.setEnabled(true);
			txt_detailKeywordR.setEnabled(true);
		}
		else {
			txt_detailKeywordL.setEnabled(false);
			txt_detailKeywordR.setEnabled(false);
			
		}
	}
	
	// 아이템 코드 선택
	private void setDetailPdCodeSelectedEvent()
	{
		if(btn_detailPdCode.getSelection()) {
			txt_detailPdCodeL.setEnabled(true);
			txt_detailPdCodeR.setEnabled(true);
		}
		else {
			txt_detailPdCodeL.setEnabled(false);
			txt_detailPdCodeR.setEnabled(false);
			
		}
	}
	
	// 아이템명 선택
	private void setDetailPdNmSelectedEvent()
	{
		if(btn_detailPdNm.getSelection()) {
			txt_detailPdNmL.setEnabled(true);
			txt_detailPdNmR.setEnabled(true);
		}
		else {
			txt_detailPdNmL.setEnabled(false);
			txt_detailPdNmR.setEnabled(false);
			
		}
	}
	
	// 추가옵션 앞단 적용
	private void setAddOptionLSelectedEvent()
	{
		if(btn_addOptionL.getSelection()) {
			txt_addOptionL.setEnabled(true);
		}
		else {
			txt_addOptionL.setEnabled(false);
			
		}
	}
	
	// 추가옵션 뒷단 적용
	private void setAddOptionRSelectedEvent()
	{
		if(btn_addOptionR.getSelection()) {
			txt_addOptionR.setEnabled(true);
		}
		else {
			txt_addOptionR.setEnabled(false);
			
		}
	}
	
	@Override
	protected void okPressed() {
		
		
		try {
			
			// 파라미터 체크
			if(txt_additionalNmtitle.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 이름을 입력해주세요.");
				txt_additionalNmtitle.setFocus();
				return;
			}
			if(txt_margindc.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "마진율을 입력해주세요.");
				txt_margindc.setFocus();
				return;
			}			
			if(txt_commdc.getText().trim().isEmpty()) {
				MessageDialog.openInformation(getShell(), TITLE, "수수료율을 입력해주세요.");
				txt_commdc.setFocus();
				return;
			}	
			// Delivery amounts are required only for the selected delivery type. The free-delivery
			// threshold fields are never required.
			if(btn_cashOnDv.getSelection())
			{
				if(txt_cashOnDv.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "착불 배송비를 입력해주세요.");
					txt_cashOnDv.setFocus();
					return;
				}	
			}
			if(btn_preDv.getSelection())
			{
				if(txt_preDv.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "선불 배송비를 입력해주세요.");
					txt_preDv.setFocus();
					return;
				}	
			}
			if(btn_pdQuantityDv.getSelection())
			{
				if(txt_pdQuantityDv.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "배송별 상품수량을 입력해주세요.");
					txt_pdQuantityDv.setFocus();
					return;
				}	
				if(txt_pdQuantityDv_1.getText().trim().isEmpty()) {
					MessageDialog.openInformation(getShell(), TITLE, "상품수량별 배송비를 입력해주세요.");
					txt_pdQuantityDv_1.setFocus();
					return;
				}	
			}
			
			
			
		}
		catch(Exception ex)
		{
			// An exception during validation is only logged. Execution then falls through to
			// building and saving the record.
			ex.printStackTrace();
		}
		
		try {
			
			
			Shop72TimeAdditionalDto dto = new Shop72TimeAdditionalDto();
			dto.setTitle(txt_additionalNmtitle.getText().trim());
			dto.setImgoneonone(btn_imgOneOnOne.getSelection()?"Y":"N");
			dto.setImgthreeonfour(btn_imgThreeOnFour.getSelection()?"Y":"N");
			
			// Index n is stored as the two-digit code "0n", e.g. index 2 gives "02". With no
			// selection the index is -1, and the default leaves the field unset.
			switch (cb_pdStatus.getSelectionIndex()) {
			case 0:
				dto.setProdstatus("00");
				break;
			case 1:
				dto.setProdstatus("01");
				break;
			case 2:
				dto.setProdstatus("02");
				break;
			case 3:
				dto.setProdstatus("03");
				break;
			case 4:
				dto.setProdstatus("04");
				break;
			case 5:
				dto.setProdstatus("05");
				break;
			default:
				break;
			}
			
			// Same index-to-code mapping as the product status combo, covering indexes 0 to 6.
			switch (cb_salesMtd.getSelectionIndex()) {
		    case 0:
		    	dto.setSalesmethod("00");
		        break; 
		    case 1:
		    	dto.setSalesmethod("01");
		        break; 
		    case 2:
		    	dto.setSalesmethod("02");
		        break; 
		    case 3:
		    	dto.setSalesmethod("03");
		        break; 
		    case 4:
		    	dto.setSalesmethod("04");
		        break; 
		    case 5:
		    	dto.setSalesmethod("05");
		        break; 
		    case 6:
		    	dto.setSalesmethod("06");
		        break; 
		    default:
		        break;
			} 
			
			//overseasPurchased	해외직구여부
			dto.setOverseaspurchased(btn_overseasY.getSelection()?"Y":"N");
			//adultOnlyYN	청소년 유해 상품여부
			dto.setAdultonlyyn(btn_adultPdY.getSelection()?"Y":"N");
			// 브랜드 설정
			switch (cb_brand.getSelectionIndex()) {
		    case 0:
		    	dto.setBrand("00");
		        break; 
		    case 1:
		    	dto.setBrand("01");
		        break; 
		    case 2:
		    	dto.setBrand("02");
		        break; 
		    case 3:
		    	dto.setBrand("03");
		        break; 
		    case 4:
		    	dto.setBrand("04");
		        break; 
		    case 5:
		    	dto.setBrand("05");
		        break; 
		    case 6:
		    	dto.setBrand("06");
		        break; 
		    case 7:
		    	dto.setBrand("07");
		        break; 
		    case 8:
		    	dto.setBrand("08");
		        break; 
		    case 9:
		    	dto.setBrand("09");
		        break;
		    default:
		        break;
			} 
			
			//maximumBuyPersonsCount	제한수량 기본값 :0
			dto.setMaximumbuyperson(txt_limitedQtt.getText().isEmpty()?0:Integer.parseInt(txt_limitedQtt.getText().trim()));
			dto.setDccouponyn(btn_dcCoupon.getSelection()?"Y":"N");
			//standard	규격 -> 체적무게
			dto.setStandard(txt_volumeWeight.getText().trim());
			//sellerPhone	담당전화번호
			dto.setSellerphone(txt_responsiblePhone.getText().trim());
			//prodOptYN	옵션여부
			dto.setProdoptyn(btn_optionReY.getSelection()?"Y":"N");
			//optionPriceYN	옵션순서
			dto.setOptionpriceyn(btn_optionSort.getSelection()?"Y":"N");
			
			
			
			//sellerDC	판매자 기본값 :0
			dto.setSellerdc(0);
			//dcRate	할인율 기본값 :0
			dto.setDcrate(0);
			//cumDC	적립금 기본값 :0
			dto.setCumdc(0);
			//marginDC	마진율
			dto.setMargindc(Integer.parseInt(txt_margindc.getText().trim()));
			//commDC	수수료율
			dto.setCommdc(Integer.parseInt(txt_commdc.getText().trim()));
			
			//배송비타입선택
			// 무료
			if(btn_freeDv.getSelection()) {				
				// The type is stored as the button's label text, so renaming a delivery button
				// changes the saved value. The first selected button in this chain wins.
				dto.setDeliverychargetype(btn_freeDv.getText());
				//deliveryCharge 배송비 :0
				dto.setDeliveryfee("0");
			}
			// 착불
			else if(btn_cashOnDv.getSelection()) {				
				dto.setDeliverychargetype(btn_cashOnDv.getText());
				//deliveryCharge 배송비
				dto.setDeliveryfee(txt_cashOnDv.getText().trim());
				//freeDeliveryFee 무료배송 기준금액
				dto.setFreedeliveryfee(txt_cashOnDv_1.getText().trim());
			}	
			// 선불
			else if(btn_preDv.getSelection()) {				
				dto.setDeliverychargetype(btn_preDv.getText());
				//deliveryCharge 배송비
				dto.setDeliveryfee(txt_preDv.getText().trim());
				//freeDeliveryFee 무료배송 기준금액
				dto.setFreedeliveryfee(txt_preDv_1.getText().trim());
			}	
			// 배송별 수량별 배송비
			else if(btn_pdQuantityDv.getSelection()) {				
				dto.setDeliverychargetype(btn_pdQuantityDv.getText());
				dto.setDelprodcnt(txt_pdQuantityDv.getText().trim());
				dto.setDeliveryfee(txt_pdQuantityDv_1.getText().trim());
			}			
			// 판매자 정책에 따른 배송비 선택
			else if(btn_sellerPolicyDv.getSelection()) {				
				// Seller policy stores only the type; no fee fields are written.
				dto.setDeliverychargetype(btn_sellerPolicyDv.getText());
			}	
			
			
			
			dto.setDeliverypolicy(txt_dvPolicy.getText().trim());
			
			
			
			
			// 우체국 배송
			if(btnPsDvBasic.getSelection()) {
				// If no post delivery button is selected, postdelivery stays unset.
				dto.setPostdelivery("00");
			}
			else if(btnPsDvAdd_1.getSelection()) {
				dto.setPostdelivery("01");
			}
			else if(btnPsDvAdd_2.getSelection()) {
				dto.setPostdelivery("02");
			}
			else if(btnPsDvAdd_3.getSelection()) {
				dto.setPostdelivery("03");
			}
			
			// # 상품정보제공고시부분
			dto.setAttrcdtitleyn(btn_titleY.getSelection()?"Y":"N");
			
			// # 추가상품사용상세설명
			if(btn_moreinfoN.getSelection()) {
				// If none of the three is selected, moreinfo stays unset.
				dto.setMoreinfo("00");
			}
			else if(btn_moreinfoTopY.getSelection()) {
				dto.setMoreinfo("01");
			}
			else if(btn_moreInfoLowY.getSelection()) {
				dto.setMoreinfo("02");
			}
			
			
			// # 상품명 출력 설정
			switch (cb_pdNmOut.getSelectionIndex()) {
		    case 0:
		    	dto.setProdouttype("00");
		        break; 
		    case 1:
		    	dto.setProdouttype("01");
		        break; 
		    case 2:
		    	dto.setProdouttype("02");
		        break; 
		    case 3:
		    	dto.setProdouttype("03");
		        break; 
		    case 4:
		    	dto.setProdouttype("04");
		        break; 
		    case 5:
		    	dto.setProdouttype("05");
		        break; 
		    default:
		        break;
			} 
			
			
			
			
			// Prefix and suffix texts are stored untrimmed, so surrounding spaces are kept as
			// typed.
			dto.setProdnmfirst(txt_pdNmStart.getText());
			dto.setProdnmend(txt_pdNmEnd.getText());	
			
			dto.setChangesize(btn_ptSzChange.getSelection()?"Y":"N");
			// The size values are written only when the checkbox is on. Otherwise they stay unset,
			// matching the fields disabled by setImgSizeSelectedEvent.
			if(dto.getChangesize().equals("Y"))
			{
				//changeImgSizeX/Y/W/H	이미지규격 변경값
				dto.setChangesizex(txt_ptSzChangeX.getText().trim());
				dto.setChangesizey(txt_ptSzChangeY.getText().trim());
				
				dto.setChangesizew(txt_ptSzChangeW.getText().trim());
				dto.setChangesizeh(txt_ptSzChangeH.getText().trim());
			}
			dto.setDetailkeywordb(btn_detailKeyword.getSelection()?"Y":"N");
			if(dto.getDetailkeywordb().equals("Y"))
			{
				// 키워드왼쪽
				dto.setDetailkeywordl(txt_detailKeywordL.getText());
				// 키워드오른쪽
				dto.setDetailkeywordr(txt_detailKeywordR.getText());
			}
			
			dto.setDetailproductcodeb(btn_detailPdCode.getSelection()?"Y":"N");
			if(dto.getDetailproductcodeb().equals("Y"))
			{
				// 상품코드왼쪽
				dto.setDetailproductcodel(txt_detailPdCodeL.getText().trim());
				// 상품코드오른쪽
				dto.setDetailproductcoder(txt_detailPdCodeR.getText().trim());


			}
		
			dto.setDetailproductnameb(btn_detailPdNm.getSelection()?"Y":"N");
			if(dto.getDetailproductnameb().equals("Y"))
			{
				// 상품명왼쪽
				dto.setDetailproductnamel(txt_detailPdNmL.getText());
				// 상품명오른쪽
				dto.setDetailproductnamer(txt_detailPdNmR.getText());
			}
			
			
			dto.setProdnmdtltop(txt_detailStart.getText());
			dto.setProdnmdtlbottom(txt_detailEnd.getText());
			
			
			switch (cb_detailEndOut.getSelectionIndex()) {
		    case 0:
		    	dto.setProddetailoutput("00");
		        break; 
		    case 1:
		    	dto.setProddetailoutput("01");
		        break; 
		    case 2:
		    	dto.setProddetailoutput("02");
		        break; 
		    default:
		        break;
			} 
			
			// 추가옵션 앞단, 뒷단 지정
			dto.setAddoptionlb(btn_addOptionL.getSelection()?"Y":"N");			
			if(dto.getAddoptionlb().equals("Y")) {
				dto.setAddoptionl(txt_addOptionL.getText());
			}
			dto.setAddoptionrb(btn_addOptionR.getSelection()?"Y":"N");
			if(dto.getAddoptionrb().equals("Y")) {
				dto.setAddoptionr(txt_addOptionR.getText());
			}
			
			
			// Without a shopseq, the shop keys come from masterDto, so one of the two must be set.
			// Otherwise the resulting exception is reported by the outer catch and nothing is
			// saved.
			if(shopseq!=null) {
				dto.setShopseq(shopseq);
				dto.setShopuserid(shopId);
			}
			else {
				dto.setShopseq(masterDto.getShopseq());
				dto.setShopuserid(masterDto.getShopid());
			}
			
			try {
				
				// With no existing record, this always inserts. With one, status chooses update or
				// copy. Any other status value saves nothing and leaves the dialog open without a
				// message.
				if(addiDto==null) {
					// 마스터 시퀀스 조회
					Object seq = ShoppingMallDao.get().getAdditionalMasterSeq();
					
					// The sequence value is cast to Long, so getAdditionalMasterSeq must return a
					// Long. A failed cast is reported by the inner catch as a DB save error.
					int result = ShoppingMallDao.get().insert72TimeAdditionalMaster(dto,"shop0233", (Long)seq);
					// Success is judged on the sum of the master and detail insert results. For
					// example 1 + 0 = 1, so a nonzero total means at least one of the two inserts
					// reported a row.
					result += ShoppingMallDao.get().insert72TimeAdditional(dto,(Long)seq);
					
					if(result!=0)
					{		
						MessageDialog.openInformation(getShell(), TITLE, "부가정보를 저장하였습니다.");
						// The dialog closes only on success. On a zero result it stays open so the
						// input can be corrected.
						super.okPressed();						
					}
					else
						MessageDialog.openInformation(getShell(), TITLE, "부가정보저장에 실패하였습니다.");
					
				}
				else {
					// 수정
					if(status.equals("modify"))
					{
						int result = ShoppingMallDao.get().update72TimeAdditional(dto,addiDto);
						
						if(result!=0)
						{				
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 수정하였습니다.");
							super.okPressed();						
						}
						else
							MessageDialog.openInformation(getShell(), TITLE, "부가정보수정에 실패하였습니다.");
					}
					// 복사
					else if(status.equals("copy"))
					{
						// 마스터 시퀀스 조회
						Object seq = ShoppingMallDao.get().getAdditionalMasterSeq();
							
						// A copy takes a fresh master sequence and inserts new rows. The existing
						// record in addiDto is left untouched.
						int result = ShoppingMallDao.get().insert72TimeAdditionalMaster(dto,"shop0233", (Long)seq);
						result += ShoppingMallDao.get().insert72TimeAdditional(dto,(Long)seq);
						
						if(result!=0)
						{		
							MessageDialog.openInformation(getShell(), TITLE, "부가정보를 복사하였습니다.");
							super.okPressed();						
						}
						else
							MessageDialog.openInformation(getShell(), TITLE, "부가정보복사에 실패하였습니다.");
						
					}
					
					
				}
				
			}
			catch(Exception ex) {
				// Exceptions from the DAO calls land here, separate from the input errors handled
				// by the outer catch, and the dialog stays open.
				MessageDialog.openInformation(getShell(), TITLE, "부가정보 DB저장시 오류가 발생하였습니다\n"+ex.getMessage());
			}
			
			
		}
		catch(Exception ex) {
			// Parse failures land here, such as non-numeric margin, commission or limit text, and
			// the dialog stays open for correction.
			MessageDialog.openInformation(getShell(), TITLE, "부가정보 입력하신내용 중에 오류가 발생하였습니다.\n"+ex.getMessage());
			ex.printStackTrace();
		}
		
		
	}
	
	@Override
	protected void cancelPressed() {
		super.cancelPressed();
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// Ids 0 and 1 equal the JFace OK and Cancel button ids, which tie these buttons to
		// okPressed and cancelPressed.
		btnOk = createButton(parent, 0, "저장", false);
        btnCancel = createButton(parent, 1, "닫기", false);
        btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
        btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));        
	}
	@Override
	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// Fixed initial size in pixels.
		return new Point(1889, 1719);
	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		
	}
	@Override
	public void onEvent(String val) {
		
	}
	
	private void discount() {
		// Y copies the entered discount and N writes "0". With neither selected, the field is left
		// unchanged.
		if(btn_discountY.getSelection()) {
			
			String discount = txt_discount.getText();
			txt_insdiscount.setText(String.valueOf(discount));
		
		}else if(btn_discountN.getSelection()){
			
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		}		
	}
}
