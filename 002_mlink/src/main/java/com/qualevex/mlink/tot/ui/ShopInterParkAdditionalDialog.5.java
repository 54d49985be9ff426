package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopCommonLogin;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopInterParkAdditionalDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("unused")
public class ShopInterParkAdditionalDialog extends CommandDialog implements IShopCommonLogin, IShopListener{	
	private Text txt_salest;// 판매기간
	private Text txt_saleed;// 판매기간
	private Text txt_remarkend;// 비고끝
	private Text txt_remarkstart;// 비고시작
	private Text txt_prodnmend;// 끝상품명
	private Text txt_prodnmstart;// 시작상품명
	private Text txt_title;
	private Text txt_insdiscount;// 가격할인
	private Text txt_ratediscount;// 비율할인
	private Text txt_cumdiscount;// 누적할인
	private Text txt_margindiscount;// 마진할인
	private Text txt_commdiscount;// 수수료할인
	Button btn_salemethod1;
	Button btn_salemethod2;
	private Text txt_delvdetail;// 배송유의사항
	private ShopCombo scb_productinfo;// 상품 정보 제공고시
	Button btn_allage;
	Button btn_19age;
	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Button btn_noticeY;
	Button btn_noticeN;
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	ShopInterParkAdditionalDto addiDto = new ShopInterParkAdditionalDto();
	private Text txt_point;// 적립금
	private Text txt_uniqueness;// 특이사항
	private Text txt_as;// A/S 안내
	private Text txt_delvcost;// 배송비
	private Text txt_delvconf1;
	private Text txt_delv1cnt1;
	private Text txt_delvncnt1;
	private Text txt_attrimage;// 이미지 추가 사항
	Combo cb_retexccost;
	private Text txt_retexccost;
	private Text txt_jeju;// 제주 추가 배송비
	private Text txt_island;// 도서산간 추가 배송비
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
	Combo cb_point;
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
	private Text txt_salecnt1;
	Button btn_salecntY;
	Button btn_salecntN;
	Button btn_tax;
	ShopCombo scb_salesrtNend;// 판매기간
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
	ShopCombo scb_prodstatus;
	private Text txt_used1;
	Button btn_delvmethod4;
	Button btn_delvmethod3;
	Button btn_delvmethod2;
	Button btn_delvmethod1;
	private Text txt_changesizex; // 이미지 사이즈 변경.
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
	public Button btn_isCategY;
	ShopCatInfDto catDto = new ShopCatInfDto();
	public Text txt_categNo;
	public Text txt_shopcatsitenm;
	
	
	String status;
	private Button btnCheckButton;
	private Text txt_expprc;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Text txt_rotaion;
	private Text txt_scaled;
	
	/**
	 * Fills every widget from addiDto. status must be set first, because status.equals throws
	 * NullPointerException when it is null. Every switch on a String getter and every
	 * getter.equals("Y") also throws NullPointerException if the value is null. A value that
	 * matches no case leaves the widgets in whatever state they already had.
	 */
	private void init(){
		if(addiDto!=null){				
			// In copy mode the loaded title gets a suffix so the copy can be told apart from its
			// source.
			if(status.equals("copy")){
				txt_title.setText(addiDto.getTitle()+"   -복사본-");				
			}else{
				txt_title.setText(addiDto.getTitle());
			}
			
			
			// Only "0" and "1" are handled. Any other value leaves the checkbox as it was.
			switch(addiDto.getIsCategory()){
			case "0": btn_isCategY.setSelection(false); break;
			case "1": btn_isCategY.setSelection(true);  break;
			}
	    	
	    	txt_categNo.setText(addiDto.getShopcatno());
    		txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
    		
    		// catDto is filled from the same stored category fields that feed the two text boxes,
    		// so it matches the loaded category.
    		catDto.setShoplagcatcd(addiDto.getLagcatcd());
        	catDto.setShopmidcatcd(addiDto.getMidcatcd());
        	catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
        	catDto.setShopdetcatcd(addiDto.getDetcatcd());
        	catDto.setShopcatno(addiDto.getShopcatno());
        	catDto.setShopcatsitenm(addiDto.getShopcatsitenm());
        	
        	
        	//1*1
        	if(addiDto.getImgOneOnOne().equals("Y")){
        		btn_imgOneOnOne.setSelection(true);
        		btn_imgThreeOnFour.setSelection(false);
        	}else{
        		btn_imgOneOnOne.setSelection(false);
        		btn_imgThreeOnFour.setSelection(true);
        	}
        	
        	// This check runs after the one above and sets both buttons again. The final pair of
        	// selections therefore depends only on getImgThreeOnFour: "Y" selects the 3:4 button,
        	// anything else selects the 1:1 button.
        	if(addiDto.getImgThreeOnFour().equals("Y")){
        		btn_imgOneOnOne.setSelection(false);
        		btn_imgThreeOnFour.setSelection(true);
        	}else{
        		btn_imgOneOnOne.setSelection(true);
        		btn_imgThreeOnFour.setSelection(false);
        	}
			//판매방식.
			switch(addiDto.getSelmthdcd()){
			case "01" :
				btn_salemethod1.setSelection(true);
				btn_salemethod2.setSelection(false);
				break;
			case "02" :
				btn_salemethod2.setSelection(true);
				btn_salemethod1.setSelection(false);
				break;
			}
			
			// This reads back the button state set by the switch above, so that switch must run
			// first. If the code was neither "01" nor "02", the button keeps its earlier state.
			if(btn_salemethod2.getSelection()){
				scb_salemethod1.selectValue(addiDto.getPresaledate1());
				// The second date text is filled only when the combo's selected value is "999".
				if(scb_salemethod1.getSelectionValue().equals("999")){
					txt_salemethod1.setText(addiDto.getPresaledate2());
				}
			}
			
			//상품상태
			scb_prodstatus.selectValue(addiDto.getProdstatus());
			// The used-months text is filled only when the selected product status value is "02".
			if(scb_prodstatus.getSelectionValue().equals("02")){//중고
				txt_used1.setText(addiDto.getUsedmonths());
			}
			switch(addiDto.getOverseasdelvyn()){
				case "01" : btn_overareaexpY.setSelection(true); //Y
				btn_overareaexpN.setSelection(false);
				break;
				case "02" : btn_overareaexpN.setSelection(true);// N
				btn_overareaexpY.setSelection(false);
				break;
			}
			
			switch(addiDto.getRentalyn()){
			case "Y" : btn_rental.setSelection(true);
				break;
			case "N" : btn_rental.setSelection(false);
				break;	
			}	
			
			// All rental-related fields below are loaded only when the rental checkbox ended up
			// selected. Otherwise their widgets keep their initial contents.
			if(btn_rental.getSelection()){
				txt_rentalcost1.setText(addiDto.getRentalcost());
				txt_rentalprieod1.setText(addiDto.getRentalperiod());		
				
				
				switch(addiDto.getInstyn()){
				
				case "01" :btn_instcost1.setSelection(true);
					  btn_instcost2.setSelection(false);
					  btn_instcost3.setSelection(false);
					  btn_instcost4.setSelection(false);
					  break;
				case "02" :btn_instcost2.setSelection(true);
					  btn_instcost1.setSelection(false);
					  btn_instcost3.setSelection(false);
					  btn_instcost4.setSelection(false);
					  break;
				case "03" :btn_instcost3.setSelection(true);
					  btn_instcost1.setSelection(false);
					  btn_instcost2.setSelection(false);
					  btn_instcost4.setSelection(false);
					  break;
				case "04" :btn_instcost4.setSelection(true);
					  btn_instcost1.setSelection(false);
					  btn_instcost2.setSelection(false);
					  btn_instcost3.setSelection(false);
					  break;
				}
			
				
				// The install cost text is filled only for option "03", the registration cost only
				// for option "02", and the recommendation cost only for option "02".
				if(btn_instcost3.getSelection()){
					txt_instcost1.setText(addiDto.getInstcost());
				}
				
				
				
				switch(addiDto.getRegyn()){
				case "01" :
					btn_regcost1.setSelection(true);
					btn_regcost2.setSelection(false);
					btn_regcost3.setSelection(false);
					break;
				case "02" :
					btn_regcost2.setSelection(true);
					btn_regcost1.setSelection(false);
					btn_regcost3.setSelection(false);
					break;
				case "03" :
					btn_regcost3.setSelection(true);
					btn_regcost1.setSelection(false);
					btn_regcost2.setSelection(false);
					break;
				}
				if(btn_regcost2.getSelection()){			
					txt_regcost1.setText(addiDto.getRegcost());
				}
				
				switch(addiDto.getRecommyn()){
				case "01" : //Y
					btn_recommcost1.setSelection(true);
					btn_recommcost2.setSelection(false);
					
					break;
				case "02" : //N
					btn_recommcost2.setSelection(true);
					btn_recommcost1.setSelection(false);
					
					break;
				}
				
				if(btn_recommcost2.getSelection()){
					txt_recommcost1.setText(addiDto.getRecommcost());
				}
			}	
				switch(addiDto.getSaleperiodyn()){
				case "01" :
					btn_saleprieodN.setSelection(true);
					btn_saleprieodY.setSelection(false);
					break;
				case "02" : //Y
					btn_saleprieodY.setSelection(true);
					btn_saleprieodN.setSelection(false);					
					break;
				}
				
				// The sale-period combo is loaded only when "02" selected the Y button. The start
				// and end texts are filled only when its value is "999".
				if(btn_saleprieodY.getSelection()){
					scb_salesrtNend.selectValue(addiDto.getSaleperiodset());
					if(scb_salesrtNend.getSelectionValue().equals("999")){
						txt_salest.setText(addiDto.getSaleperiodsrt());
						txt_saleed.setText(addiDto.getSaleperiodend());
					}
				}
				switch(addiDto.getMinorselcnyn()){
				case "01" :
					btn_allage.setSelection(true);
					btn_19age.setSelection(false);
					break;
				case "02" : //Y
					btn_19age.setSelection(true);
					btn_allage.setSelection(false);					
					break;
				}
				switch(addiDto.getTaxsmall()){
				case "Y" : btn_tax.setSelection(true);
					break;
				case "N" : btn_tax.setSelection(false);
					break;	
				}	
				
				switch(addiDto.getSellimittypcd()){
				case "N" : // No
					btn_salecntN.setSelection(true);
					btn_salecntY.setSelection(false);
					break;
				case "Y" : // Yes
					btn_salecntY.setSelection(true);
					btn_salecntN.setSelection(false);
					break;
				}
				
				if(btn_salecntY.getSelection()){
					txt_salecnt1.setText(addiDto.getSellimittypcnt());
				}
				
				switch(addiDto.getImportdecyn()){
				case "Y" : btn_importnoY.setSelection(true);
					break;
				case "N" : btn_importnoY.setSelection(false);
					break;	
				}	

				if(btn_importnoY.getSelection()){
					txt_import1.setText(addiDto.getImportno());
				}
				switch(addiDto.getForabrdbuyclf()){
				case "Y" : btn_overarea.setSelection(true);
					break;
				case "N" : btn_overarea.setSelection(false);
					break;	
				}

				txt_as.setText(addiDto.getAsdetail());
				// The stored string is the combo index. parseInt throws NumberFormatException on
				// null or on non-digit text, and SWT's Combo.select ignores an index that is out
				// of range. The same rule applies to the other parseInt calls into select below.
				cb_language.select(Integer.parseInt(addiDto.getProhibitedlan()));
				txt_uniqueness.setText(addiDto.getUniqueness());

				switch(addiDto.getSellburdenyn()){
				case "Y" : btn_sellerdiscount.setSelection(true);
					break;
				case "N" : btn_sellerdiscount.setSelection(false);
					break;	
				}	
				if(btn_sellerdiscount.getSelection()){
					//******************판매자 부담쿠폰 계산******************//
					//판매자 부담할인가 고정비율적용 
					switch(addiDto.getSellburdenfixrateyn()){
					case "01" : btn_prieodseller1.setSelection(true);//Y
						btn_prieodseller2.setSelection(false);
						break;
					case "02" : btn_prieodseller2.setSelection(true);//N 
						btn_prieodseller1.setSelection(false);
						break;	
					}	
					// This text is filled whichever of the two fixed-rate buttons was chosen, as
					// long as the seller discount is selected.
					txt_prieodseller1.setText(addiDto.getSellburdenfixratecost());
				}
				
				//판매자 부담기한 선택 여부
				switch(addiDto.getSellburdenfixrateyn()){
				case "Y" : btn_prieodseller.setSelection(true);
					break;
				case "N" : btn_prieodseller.setSelection(false);
					break;	
				}	
				// The period start and end texts are filled only when btn_prieodseller ended up
				// selected.
				if(btn_prieodseller.getSelection()){
					txt_prieodsrt.setText(addiDto.getSellburdenperiodsrt());
					txt_prieodend.setText(addiDto.getSellburdenperiodend());
				}
				
				txt_insdiscount.setText(String.valueOf(addiDto.getSellerDc()));// 가격할인
				txt_ratediscount.setText(String.valueOf(addiDto.getDc()));// 비율할인
				txt_cumdiscount.setText(String.valueOf(addiDto.getFlatDc()));// 누적할인
				txt_margindiscount.setText(String.valueOf(addiDto.getMargin()));// 마진할인
				txt_commdiscount.setText(String.valueOf(addiDto.getCommission()));// 수수료할인
				
				switch(addiDto.getModifyoptyn()){
				case "Y" : btn_necoptY.setSelection(true);
					btn_necoptN.setSelection(false);
					break;
				case "N" : btn_necoptN.setSelection(true);
					btn_necoptY.setSelection(false);
					break;	
				}	
				
				switch(addiDto.getAddoptyn()){
				case "Y" : btn_addoptY.setSelection(true);
					btn_addoptN.setSelection(false);
					break;
				case "N" : btn_addoptN.setSelection(true);
					btn_addoptY.setSelection(false);
					break;	
				}
				switch(addiDto.getOptexcluded50()){
				case "Y" : btn_opt50.setSelection(true);
					break;
				case "N" : btn_opt50.setSelection(false);
					break;	
				}	
				switch(addiDto.getOptexcluded20()){
				case "Y" : btn_opt20.setSelection(true);
					break;
				case "N" : btn_opt20.setSelection(false);
					break;	
				}	
				switch(addiDto.getOptsortyn()){//옵션 정렬사용 선택여부
				case "01" : btn_optsort1.setSelection(true);
					btn_optsort2.setSelection(false);
					btn_optsort3.setSelection(false);
					break;
				case "02" : btn_optsort2.setSelection(true);
					btn_optsort1.setSelection(false);
					btn_optsort3.setSelection(false);
					break;	
				case "03" : btn_optsort3.setSelection(true);
					btn_optsort1.setSelection(false);
					btn_optsort2.setSelection(false);
					break;	
				}
				switch(addiDto.getAddordoptyn()){//추가구매 선텍 여부
				case "Y" : btn_addiconfY.setSelection(true);
					btn_addiconfN.setSelection(false);
					break;
				case "N" : btn_addiconfN.setSelection(true);
					btn_addiconfY.setSelection(false);
					break;	
				}	
				switch(addiDto.getSoldoptyn()){//품절상품 구매 금지
				case "Y" : btn_soldoutY.setSelection(true);
					btn_soldoutN.setSelection(false);
					break;
				case "N" : btn_soldoutN.setSelection(true);
					btn_soldoutY.setSelection(false);
					break;	
				}	
				switch(addiDto.getCostcomparisonyn()){
				case "Y" : btn_costcomparison.setSelection(true);//선택사용
					break;
				case "N" : btn_costcomparison.setSelection(false);
					break;	
				}	
				switch(addiDto.getInteryn()){
				case "01" :
					btn_insbasic.setSelection(true);
					btn_insnobasic.setSelection(false);
					break;
				case "02" :
					btn_insnobasic.setSelection(true);
					btn_insbasic.setSelection(false);
					break;
				}
				// The installment period texts and the month buttons are loaded only when the
				// non-basic option is selected.
				if(btn_insnobasic.getSelection()){
					txt_term1.setText(addiDto.getInterperiodsrt());
					txt_term2.setText(addiDto.getInterperiodend());
					switch(addiDto.getInterperiodyn()){
					case "03" : //3
						btn_ins3.setSelection(true);
						btn_ins6.setSelection(false);
						btn_ins10.setSelection(false);
						btn_ins12.setSelection(false);
						break;
					case "06" : //6
						btn_ins6.setSelection(true);
						btn_ins3.setSelection(false);
						btn_ins10.setSelection(false);
						btn_ins12.setSelection(false);
						break;
					case "10" : //10 
						btn_ins10.setSelection(true);
						btn_ins3.setSelection(false);
						btn_ins6.setSelection(false);
						btn_ins12.setSelection(false);
						break;
					case "12" : //12 
						btn_ins12.setSelection(true);
						btn_ins3.setSelection(false);
						btn_ins6.setSelection(false);
						btn_ins10.setSelection(false);
						break;
					}
				}	
				
				
			//적립금 부분.
				txt_point.setText(addiDto.getIpointcost());// 적립금
				cb_point.select(Integer.parseInt(addiDto.getIpointtype()));
				
				switch(addiDto.getDelvmethod()){//배송방법
				case "01" : 
					btn_delvmethod1.setSelection(true);
					btn_delvmethod2.setSelection(false);
					btn_delvmethod3.setSelection(false);
					btn_delvmethod4.setSelection(false);
					break;
				case "02" : 
					btn_delvmethod2.setSelection(true);
					btn_delvmethod1.setSelection(false);
					btn_delvmethod3.setSelection(false);
					btn_delvmethod4.setSelection(false);
					break;
				case "03" : 
					btn_delvmethod3.setSelection(true);
					btn_delvmethod1.setSelection(false);
					btn_delvmethod2.setSelection(false);
					btn_delvmethod4.setSelection(false);
					break;
				case "04" : 
					btn_delvmethod4.setSelection(true);
					btn_delvmethod1.setSelection(false);
					btn_delvmethod2.setSelection(false);
					btn_delvmethod3.setSelection(false);
					break;
				}
				
				// The combo index decides which cost section loads below. Index 1 loads the bundle
				// code, index 2 loads the cost options, and any other index loads neither.
				cb_expresstype.select(Integer.parseInt(addiDto.getDelvtype()));
				
				if(cb_expresstype.getSelectionIndex() == 1){//묶음배송
					scb_bundle.selectValue(addiDto.getDelvbundlecd());
				}else if(cb_expresstype.getSelectionIndex() == 2){//개별배송이라면..
					switch(addiDto.getDelvcosttype()){//배송비 옵션
					case "01" : //배송비 옵션 무료  
						btn_delvfree.setSelection(true);
						btn_delvsemen.setSelection(false);
						btn_delvconf.setSelection(false);
						btn_delv1cnt.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "02" : //배송비 옵션 선불	
						btn_delvsemen.setSelection(true);
						btn_delvfree.setSelection(false);
						btn_delvconf.setSelection(false);
						btn_delv1cnt.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "03" : //배송비 옵션 조건부무료
						btn_delvconf.setSelection(true);
						btn_delvfree.setSelection(false);
						btn_delvsemen.setSelection(false);
						btn_delv1cnt.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "04" : //배송비 옵션 수량별
						btn_delv1cnt.setSelection(true);
						btn_delvfree.setSelection(false);
						btn_delvsemen.setSelection(false);
						btn_delvconf.setSelection(false);
						btn_delvncnt.setSelection(false);
						break;
					case "05" : //배송비 옵션 수량별
						btn_delvncnt.setSelection(true);
						btn_delv1cnt.setSelection(false);
						btn_delvfree.setSelection(false);
						btn_delvsemen.setSelection(false);
						btn_delvconf.setSelection(false);
						break;
					}				
					
					// Only the branch for the selected cost option runs. getDelvcost1 feeds a
					// different text box in each of the conditional, per-quantity and
					// purchase-count branches.
					if(btn_delvfree.getSelection()){
						// 배송방법 : 무료
						//무료배송 / 유료배송일 경우 
						switch(addiDto.getFreedelivery()){
						// The expected price is loaded only for "T".
						case "T" : btnCheckButton.setSelection(true);// 조건부 선택.
							txt_expprc.setText(String.valueOf(addiDto.getExpprc()));
							break;
						case "F" : btnCheckButton.setSelection(false);
							break;
						}
						
						
						switch(addiDto.getDelvfreeyn()){
						case "Y" : btn_delvfree1.setSelection(true);
							break;
						case "N" : btn_delvfree1.setSelection(false);
							break;	
						}	
					}else if(btn_delvsemen.getSelection()){
						// 배송방법 : 선불
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
					}else if(btn_delvconf.getSelection()){
						// 배송방법 : 조건부 무료 
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
						txt_delvconf1.setText(addiDto.getDelvcost1());
					}else if(btn_delv1cnt.getSelection()){
						//배송방법 : 수량별 설정
						switch(addiDto.getDelvcntyn()){
						case "Y" : btn_delv1cnt1.setSelection(true);
							break;
						case "N" : btn_delv1cnt1.setSelection(false);
							break;	
						}	
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
						txt_delv1cnt1.setText(addiDto.getDelvcost1());
					}else if(btn_delvncnt.getSelection()){
						//배송방법 : 구매개수 
						txt_delvcost.setText(addiDto.getDelvcost());
						scb_prepay.selectValue(addiDto.getDelvprepayyn());
						txt_delvncnt1.setText(addiDto.getDelvcost1());
					}					
				}

				// The stored string is the index of the quick-delivery combo.
				cb_quick.select(Integer.parseInt(addiDto.getDelvquick()));
				
				
				switch(addiDto.getDelvaddcostyn()){
				case "Y" : btn_jejuNisland.setSelection(true);
					break;
				case "N" : btn_jejuNisland.setSelection(false);
					break;	
				}	
				// The Jeju and island cost texts are filled only when the extra-cost checkbox is
				// selected.
				if(btn_jejuNisland.getSelection()){
					txt_jeju.setText(addiDto.getDelvjejucost());
					txt_island.setText(addiDto.getDelvislandcost());
				}
				
				scb_retexp.selectValue(addiDto.getReturncd());
				cb_retexccost.select(Integer.parseInt(addiDto.getDelvretexcyn()));
								
				// The return or exchange cost text is filled only when the combo's index is 1.
				if(cb_retexccost.getSelectionIndex() == 1){
					txt_retexccost.setText(addiDto.getDelvretexccost());
				}
				
				txt_delvdetail.setText(addiDto.getDelvuniqueness());//배송 특이사항.
				
				
				
				//상품정보 제공고시
				switch(addiDto.getNoticetitleyn()){
				case "Y" : btn_noticeY.setSelection(true);
					btn_noticeN.setSelection(false);
					break;
				case "N" : btn_noticeN.setSelection(true);
					btn_noticeY.setSelection(false);
					break;	
				}	
				
				switch(addiDto.getNoticebatchyn()){
					case "Y" : btn_moreinfoY.setSelection(true);
					btn_moreinfoN.setSelection(false);
					break;
					case "N" : btn_moreinfoN.setSelection(true);
					btn_moreinfoY.setSelection(false);
					break;	
				}
				
				// The notice product code is selected only when the more-info Y button is
				// selected.
				if(btn_moreinfoY.getSelection()){
					scb_productinfo.selectValue(addiDto.getNoticecd());//제공고시 상품 정보
				}
				txt_attrimage.setText(addiDto.getNoticeimg());
				
				
				cb_prodnmout.select(Integer.parseInt(addiDto.getProdoutput()));
				txt_prodnmstart.setText(addiDto.getProdnmfirst());// 시작상품명
				txt_prodnmend.setText(addiDto.getProdnmlast());// 끝상품명
				txt_remarkstart.setText(addiDto.getRemarkfirst());// 비고시작
				txt_remarkend.setText(addiDto.getRemarklast());// 비고끝
				cb_remarkendout.select(Integer.parseInt(addiDto.getRemarkoutput()));

				// This sets the checkbox only for "Y" and never clears it. The four size texts are
				// set again without a condition further down, so they end up filled whatever this
				// flag is.
				if(addiDto.getChangesize().equals("Y")){// 사이즈 변경
					btn_changesize.setSelection(true);
					txt_changesizex.setText(addiDto.getChangeSizeX());
					txt_changesizey.setText(addiDto.getChangeSizeY());
					txt_changesizew.setText(addiDto.getChangeSizeW());
					txt_changesizeh.setText(addiDto.getChangeSizeH());
				}
				
				
				txt_rotaion.setText(String.valueOf(addiDto.getAngle()));
				txt_scaled.setText(String.valueOf(addiDto.getScalePercent()));
												
				// Only "Y" selects the checkbox. Any other value leaves its current state
				// unchanged, and the check is repeated below with the same effect.
				if(addiDto.getMirrorImgYN().equals("Y")){//이미지 반전
					btn_mirrorImgYN.setSelection(true);
				}
				
				
				// The flag blocks from here down decide only the checkbox selections. The text
				// boxes they fill are overwritten by the unconditional sets that follow.
				if(addiDto.getDetailkeywordb().equals("Y")){
					btn_detailkeyword.setSelection(true);
					txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
					txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
				}
				
				if(addiDto.getDetailproductcodeb().equals("Y")){
					btn_detailproductcode.setSelection(true);
					txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
					txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
				}
				
				if(addiDto.getDetailproductnameb().equals("Y")){
					btn_detailproductname.setSelection(true);
					txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
					txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());
				}
				
				if(addiDto.getAddoptionlb().equals("Y")){
					btn_addoptionl.setSelection(true);
					txt_addoptionl.setText(addiDto.getAddOptionL());
				}
				
				if(addiDto.getAddoptionrb().equals("Y")){
					btn_addoptionr.setSelection(true);
					txt_addoptionr.setText(addiDto.getAddOptionR());
				}
			
				// These run after the flag checks, so the size texts always hold the stored
				// values.
				txt_changesizex.setText(addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH());
				
				if(addiDto.getMirrorImgYN().equals("Y")){//이미지 반전
					btn_mirrorImgYN.setSelection(true);
				}
				// String.valueOf turns a null String into the text "null", so these boxes show
				// "null" when a value is missing.
				txt_detailkeywordL.setText(String.valueOf(addiDto.getDetailKeywordL()));
				txt_detailkeywordR.setText(String.valueOf(addiDto.getDetailKeywordR()));
				
				txt_detailproductcodeL.setText(String.valueOf(addiDto.getDetailProductCodeL()));
				txt_detailproductcodeR.setText(String.valueOf(addiDto.getDetailProductCodeR()));
				
				txt_detailproductnameL.setText(String.valueOf(addiDto.getDetailProdcutNameL()));
				txt_detailproductnameR.setText(String.valueOf(addiDto.getDetailProdcutNameR()));
				
				// Unlike the lines above, these pass the value straight to setText, and SWT's
				// Text.setText throws IllegalArgumentException on null.
				txt_addoptionl.setText(addiDto.getAddOptionL());
				txt_addoptionr.setText(addiDto.getAddOptionR());
				
			}
		}
	}
