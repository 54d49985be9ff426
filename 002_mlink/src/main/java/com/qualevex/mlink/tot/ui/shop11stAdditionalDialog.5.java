package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

// 상품 수정
public class shop11stAdditionalDialog extends CommandDialog implements IShopListener {
	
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
	private Combo cb_shopid;
	private Button btnRadioButton;
	private Button btnRadioButton_1;
	private Button btnRadioButton_2;
	private Button btnRadioButton_3;
	private Button btnRadioButton_8;
	private Button btnRadioButton_4;
	private Button btnRadioButton_5;
	private Button btnRadioButton_6;
	private Button btnRadioButton_7;
	private Button btnRadioButton_9;
	private Button btnRadioButton_10;
	private Button btnRadioButton_11;
	private Button btnRadioButton_12;
	private Button btnRadioButton_13;
	private Button btnRadioButton_14;
	private Button btnRadioButton_15;
	private Button btnRadioButton_16;
	private Button btnRadioButton_17;
	private Button btnRadioButton1;
	private Button btnRadioButton_111;
	private Button btnRadioButton_2a;
	private Button btnRadioButton_3a;
	private Button btnRadioButton_5a;
	private Button btnRadioButton_4a;
	private Button btnRadioButton_6a;
	private Button btnRadioButton_7a;
	private Button btnRadioButton_8a;
	private Button btnRadioButton_9a;
	private Button btnRadioButton_10a;
	private Button btnRadioButton_11a;
	private Button btnRadioButton_12a;
	private Button btnRadioButton_18;
	private Button btnRadioButton_19;
	private Button btnRadioButtona;
	private Button btnRadioButton_1a;
	private Button btnRadioButton_21;
	private Button btnRadioButton_31;
	private Button btnRadioButton_41;
	private Button btnRadioButton_51;
	private Button btnRadioButton1a;
	private Button btnRadioButton_111a;
	private Button btnRadioButton_211;
	private Button btnRadioButton_61;
	private Button btnRadioButton_71;
	private Button btnRadioButton_81;
	private Button btnRadioButton11;
	private Button btnRadioButton_1111;
	private Button btnRadioButton_2111;
	private Button btnRadioButton_311;
	private Button btnRadioButton_411;
	private Button btnProdOptionException;
	private Button btnAddOptionException;
	private Button btnRadioButton_21111;
	private Button btnRadioButton_3111;
	private Button btnRadioButton_4111;
	private Button btnRadioButton_511;
	private Button btnRadioButton_611;
	private Button btnRadioButton1111;
	private Button btnRadioButton_111111;
	private Button btnRadioButton_211111;
	private Button btnRadioButton_31111;
	private Button btnRadioButton_41111;
	private Button btnRadioButton_711;
	private Button btnCheckButton_11;
	private Button btnRadioButton_811;
	private Button btnRadioButton_91;
	private Button btnRadioButton_101;
	private Button btnRadioButton_1111111;
	private Button btnRadioButton_121;
	private Button btnRadioButton_13a;
	private Button btnRadioButton1aa;
	private Button btnRadioButton_11aa;
	private Button btnCheckButton_3;
	private Button btnCheckButton_5;
	private Text text_15;
	private Label lblNewLabel_49;
	private Label lblNewLabel_50;
	private Label lblNewLabel_52;
	private Text text_16;
	private Label lblNewLabel_53;
	private Label lblNewLabel_56;
	private Label lblNewLabel_55;
	private Label lblNewLabel_54;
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
	private Button btnRadioButton_28;
	private Button btnRadioButton_29;
	private Text text_30;
	private Text text_31;
	private Button btnRadioButton_30;
	private Button btnRadioButton_32;
	private Button btnCollectiveAppN;
	private Button btnCollectiveAppY;
	private DateTime dateTime_4;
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
	private Text text_44;
	private Text text_45;
	private Text text_46;
	private Text text_47;
	private Text text;
	private Text text_48;
	private DateTime dateTime_13;
	private DateTime dateTime_14;
	private DateTime dateTime1a;
	private DateTime dateTime_1;
	private DateTime dateTime_2;
	private String delivery;

	/**
	 * Fills the dialog's widgets from addidto. Switch statements on String throw
	 * NullPointerException for a null value, so every code read here with switch or a direct
	 * equals must be non-null. Codes no case lists leave their widgets unchanged.
	 */
	private void init() {
		// Set before the addidto check, so item 1 of cb_shopid shows the dto's shop id even with
		// no record. The combo must already hold at least two items, or SWT rejects the index.
		cb_shopid.setItem(1, dto.getShop_userid());

		if(addidto != null){

				// status must be non-null here. A copy gets a marked title and can take shoppingID
				// in place of the dto's own shop id.
				if(status.equals("copy")){
					txt_title.setText(addidto.getTitle() + "   -복사본-");
					if(shoppingID != null){
						cb_shopid.setItem(1,shoppingID );
					}else{
						cb_shopid.setItem(1,dto.getShop_userid() );
					}
					
					cb_shopid.select(1);
				}else{
					txt_title.setText(addidto.getTitle());
					cb_shopid.setItem(1, dto.getShop_userid() );
					cb_shopid.select(1);
				}
				
				// Image ratio radios are written one after the other, so the second flag decides
				// the final state.
				if(addidto.getImgOneOnOne().equals("Y")){
					btn_imgOneOnOne.setSelection(true);
					btn_imgThreeOnFour.setSelection(false);
				} else{
					btn_imgOneOnOne.setSelection(false);
					btn_imgThreeOnFour.setSelection(true);
				}
				
				if(addidto.getImgThreeOnFour().equals("Y")){
					btn_imgOneOnOne.setSelection(false);
					btn_imgThreeOnFour.setSelection(true);
				} else{
					btn_imgOneOnOne.setSelection(true);
					btn_imgThreeOnFour.setSelection(false);
				}
				
				scb_sale_method.selectValue(addidto.getSelmthdcd());
				scb_salesperiod.selectValue(addidto.getSelprdclfcd());

				
				// Only sales period "0:100" reads aplenddy. Dates here must be "yyyy?MM?dd" with
				// separators at index 4 and 7. Characters 5 and 6 give the month, minus one
				// because SWT DateTime months run 0 to 11, so "01" becomes 0. A shorter string
				// throws StringIndexOutOfBoundsException, and non-digits throw
				// NumberFormatException.
				if(addidto.getSelprdclfcd().equals("0:100")){
				dateTime_14.setYear(Integer.valueOf(addidto.getAplenddy().substring(0, 4)));
				dateTime_14.setMonth(Integer.valueOf(addidto.getAplenddy().substring(5, 7))-1);
				dateTime_14.setDay(Integer.valueOf(addidto.getAplenddy().substring(8, 10)));}

				
				// Only sale method "04" carries a date in wrhsplndy.
				if(addidto.getSelmthdcd().equals("04")){
				
				dateTime_13.setYear(Integer.valueOf(addidto.getWrhsplndy().substring(0, 4)));
				dateTime_13.setMonth(Integer.valueOf(addidto.getWrhsplndy().substring(5, 7))-1);
				dateTime_13.setDay(Integer.valueOf(addidto.getWrhsplndy().substring(8, 10)));}
				//-----------------------------------------
				//상품상태
				switch(addidto.getPrdstatcd()){
				// "01" keeps the default radio. Every other code selects its own radio and clears
				// btnRadioButton explicitly, because setSelection on an SWT radio button does not
				// deselect the others in its group.
				case "01":
					btnRadioButton.setSelection(true);
					break;
				// Status "02" alone fills the extra fields for months of use, paid price and
				// exterior note.
				case "02":  
					btnRadioButton_3.setSelection(true);;
					btnRadioButton.setSelection(false);
					text.setText(addidto.getUsemon());
					text_48.setText(addidto.getPaidselprc());
					scb_exterior.selectValue(addidto.getExteriorspecialnote());
					
					// The raw note goes into the free-text field only when the combo resolves to
					// the direct-entry item.
					if(scb_exterior.getSelectionValue().equals("직접입력")){
						text_49.setText(addidto.getExteriorspecialnote());
					}
					
					break;
				case "03":  btnRadioButton_1.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "04":  btnRadioButton_4.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "05":  btnRadioButton_5.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "07":  btnRadioButton_7.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "08":  btnRadioButton_8.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "09":  btnRadioButton_6.setSelection(true);
				btnRadioButton.setSelection(false);
							break;
				case "10":  btnRadioButton_2.setSelection(true);
				btnRadioButton.setSelection(false);
				break;
				}
				

				//모델 코드 
				switch(addidto.getModel()){
				// Only model method "1" carries a model name to show.
				case "1":  btnRadioButton_9.setSelection(true);
				text_1.setText(addidto.getModelnm());
				btnRadioButton_10.setSelection(false);
				btnRadioButton_11.setSelection(false);
				btnRadioButton_12.setSelection(false);
							break;
				case "2":  
				btnRadioButton_9.setSelection(false);
				btnRadioButton_10.setSelection(true);
				btnRadioButton_11.setSelection(false);
				btnRadioButton_12.setSelection(false);
							break;
				case "3":  btnRadioButton_9.setSelection(false);
				btnRadioButton_10.setSelection(false);
				btnRadioButton_11.setSelection(true);
				btnRadioButton_12.setSelection(false);
							break;
				case "4":  btnRadioButton_9.setSelection(false);
				btnRadioButton_10.setSelection(false);
				btnRadioButton_11.setSelection(false);
				btnRadioButton_12.setSelection(true);
							break;
				}
				
				
				//Brand 
				switch(addidto.getBrandmethod()){
				// Only brand method "1" carries a brand text.
				case "1":  btnRadioButton_13.setSelection(true);
				btnRadioButton_15.setSelection(false);
				text_2.setText(addidto.getBrand());
							break;
				case "2":  btnRadioButton_14.setSelection(true);
							break;
				case "3":  btnRadioButton_15.setSelection(true);
							break;
				}
				//미성년자구매 코드 
				switch(addidto.getMinorselcnyn()){
				case "Y":  btnRadioButton_16.setSelection(true);
							break;
				case "N":  btnRadioButton_17.setSelection(true);
							break;
				}
				//최소구매제한유무 
				switch(addidto.getSelminlimittypcd()){
				case "00":  btnRadioButton1.setSelection(true);
							break;
				// Only limit type "01" carries a minimum quantity.
				case "01":  btnRadioButton_111.setSelection(true);
				btnRadioButton1.setSelection(false);
				text_3.setText(addidto.getSelminlimitqty());
							break;
				
			
				}
				//최대구매 제한 유무 코드  
				switch(addidto.getSellimittypcd()){
				case "00":  btnRadioButton_2a.setSelection(true);
				btnRadioButton_3a.setSelection(false);
				btnRadioButton_5a.setSelection(false);
							break;
				// Types "01" and "02" both read sellimitqty but write it to different fields. Only
				// "02" also fills text_5 from townsellmtdy.
				case "01":  btnRadioButton_3a.setSelection(true);
				btnRadioButton_2a.setSelection(false);
				btnRadioButton_5a.setSelection(false);
				text_4.setText(addidto.getSellimitqty());
							break;
				case "02":  btnRadioButton_5a.setSelection(true);
				btnRadioButton_2a.setSelection(false);
				btnRadioButton_3a.setSelection(false);
				text_6.setText(addidto.getSellimitqty());
				text_5.setText(addidto.getTownsellmtdy());
							break;
				}
				//가격비교 노출 여부 코드 
				switch(addidto.getPrccmpexpyn()){
				case "Y":  btnRadioButton_4a.setSelection(true);
				btnRadioButton_6a.setSelection(false);
							break;
				case "N":  btnRadioButton_6a.setSelection(true);
				btnRadioButton_4a.setSelection(false);
							break;
				}
				//연말정산 유무 코드 
				switch(addidto.getYearendtaxyn()){
				case "Y":  btnRadioButton_7a.setSelection(true);
				btnRadioButton_8a.setSelection(false);
							break;
				case "N":  btnRadioButton_8a.setSelection(true);
				btnRadioButton_7a.setSelection(false);
							break;
				}
				//해외구매 코드 
				switch(addidto.getForabrdbuyclf()){
				case "01":  btnRadioButton_9a.setSelection(true);
				btnRadioButton_10a.setSelection(false);
							break;
				case "02":  btnRadioButton_10a.setSelection(true);
				btnRadioButton_9a.setSelection(false);
							break;
				}
				//부가세/면세 구분 코드 
				switch(addidto.getSupldtyfrprdclfcd()){
				case "00":  btnRadioButton_11a.setSelection(true);
				btnRadioButton_18.setSelection(false);
				btnRadioButton_19.setSelection(false);
				btnRadioButton_12a.setSelection(false);
							break;
				case "01":  btnRadioButton_12a.setSelection(true);
				btnRadioButton_11a.setSelection(false);
				btnRadioButton_18.setSelection(false);
				btnRadioButton_19.setSelection(false);
							break;
				case "02":  btnRadioButton_18.setSelection(true);
				btnRadioButton_19.setSelection(false);
				btnRadioButton_12a.setSelection(false);
				btnRadioButton_11a.setSelection(false);
							break;
				case "03":  btnRadioButton_19.setSelection(true);
				btnRadioButton_11a.setSelection(false);
				btnRadioButton_18.setSelection(false);
				btnRadioButton_12a.setSelection(false);
							break;
				}
				//수입대행 서비스 
				switch(addidto.getImportfeecd()){
				case "01":  btnRadioButtona.setSelection(true);
				btnRadioButton_21.setSelection(false);
							break;
				case "02":  btnRadioButton_1a.setSelection(true);
				btnRadioButton_21.setSelection(false);
							break;
				case "03":  btnRadioButton_21.setSelection(true);
							break;
				}
				//구매처 
				scb_sales1.selectValue(addidto.getAbrdbuyplace());
				
				//배송 주체 
				switch(addidto.getDlvclf()){
				case "01":  btnRadioButton_31.setSelection(true);
				btnRadioButton_41.setSelection(false);
							break;
				case "02":  btnRadioButton_41.setSelection(true);
							break;
				case "03":  btnRadioButton_51.setSelection(true);
				btnRadioButton_41.setSelection(false);
							break;
				}
				//원재료 유형 
				switch(addidto.getRmaterialtypcd()){
				case "00":  btnRadioButton1a.setSelection(true);
							break;
				case "01":  btnRadioButton_111a.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "02":  btnRadioButton_211.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "03":  btnRadioButton_61.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "04":  btnRadioButton_71.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				case "05":  btnRadioButton_81.setSelection(true);
				btnRadioButton1a.setSelection(false);
							break;
				}
				
				// 옵션 수정여부, 추가상품 수정여부 
				scbProdOptionModify.selectValue(addidto.getProdOptionModify());
				scbAddProdModify.selectValue(addidto.getAddProdModify());
				// 옵션예외, 추가상품예외
				if("Y".equals(addidto.getProdOptionException())){
					btnProdOptionException.setSelection(true);
				}
				if("Y".equals(addidto.getAddOptionException())){
					btnAddOptionException.setSelection(true);
				}
				
				// 연령등급 선택
				scbAgeSelect.selectValue(addidto.getAgeselect());
				
				//상품 노출 여부 
				switch(addidto.getPrdexposeclfcd()){
				case "00":  btnRadioButton11.setSelection(true);
							break;
				case "01":  btnRadioButton_1111.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
				case "02":  btnRadioButton_2111.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
				case "03":  btnRadioButton_311.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
				case "04":  btnRadioButton_411.setSelection(true);
				btnRadioButton11.setSelection(false);
							break;
	
				}
				
				//상품노출 이미지 
				scb_image.selectValue(addidto.getImage());
				
				//사은품 유무
				switch(addidto.getUsegiftyn()){
				case "N":  btnRadioButton_3111.setSelection(true);
				btnRadioButton_21111.setSelection(false);
							break;
				// Only "Y" reads aplbgndt and aplenddt, so both must be full date strings when a
				// gift is set.
				case "Y":  btnRadioButton_4111.setSelection(true);
				btnRadioButton_21111.setSelection(false);
				text_7.setText(addidto.getGiftnm());
				text_8.setText(addidto.getGiftinfo());
				dateTime1a.setYear(Integer.valueOf(addidto.getAplbgndt().substring(0, 4)));
				dateTime1a.setMonth(Integer.valueOf(addidto.getAplbgndt().substring(5, 7))-1);
				dateTime1a.setDay(Integer.valueOf(addidto.getAplbgndt().substring(8, 10)));
				dateTime_1.setYear(Integer.valueOf(addidto.getAplenddt().substring(0, 4)));
				dateTime_1.setMonth(Integer.valueOf(addidto.getAplenddt().substring(5, 7))-1);
				dateTime_1.setDay(Integer.valueOf(addidto.getAplenddt().substring(8, 10)));
							break;
				case "00":  btnRadioButton_21111.setSelection(true);
				
				}
				
				//쿠폰 여부 
				switch(addidto.getCuponcheck()){
				case "N":  btnRadioButton_511.setSelection(true);
							btnRadioButton_611.setSelection(false);
					break;
				case "Y":  btnRadioButton_611.setSelection(true);
				btnRadioButton_511.setSelection(false);
							
				// The discount value and method are filled only for coupon method "01" or "02".
				// Other methods leave them blank.
				switch(addidto.getCupndscmthdcd()){
				case "01":  
				text_10.setText(addidto.getDscamtpercnt());
				scb_discount.selectValue(addidto.getCupndscmthdcd());
				break;
				
				case "02":  
				text_10.setText(addidto.getDscamtpercnt());
				scb_discount.selectValue(addidto.getCupndscmthdcd());
				break;
							
				}
				
				
				
				
				break;
				
				}
				
				txt_saller_dc_rate.setText(String.valueOf(addidto.getSellerDc()));
				
				txt_saller_dc_rate.setText(String.valueOf(addidto.getSellerDc()));
				
				
				//11페이적립 유무 
				switch(addidto.getPay11yn()){
				case "N":  btnRadioButton1111.setSelection(true);
				btnRadioButton_111111.setSelection(false);
							break;
				// Only "Y" fills the 11pay value and method.
				case "Y":  btnRadioButton_111111.setSelection(true);
				btnRadioButton1111.setSelection(false);
						text_11.setText(addidto.getPay11value());
						scb_11pay.selectValue(addidto.getPay11wycd());
							break;
	
				}
				
				//무이자할부유무 
				switch(addidto.getIntfreeyn()){
				case "N":  btnRadioButton_211111.setSelection(true);
				btnRadioButton_31111.setSelection(false);
							break;
				case "Y":  btnRadioButton_31111.setSelection(true);
				btnRadioButton_211111.setSelection(false);
						scb_intfree.selectValue(addidto.getIntfreemonclfcd());
							break;
	
				}
				
				//PLU사용유무
				   switch(addidto.getPluyn()){
				   case "N":  btnRadioButton_41111.setSelection(true);
				   btnRadioButton_711.setSelection(false);
				   break;
				   // For "Y" the PLU combos and texts are filled. Only a limited-period flag of
				   // "Y" parses both period dates.
				   case "Y":  btnRadioButton_711.setSelection(true);
				   btnRadioButton_41111.setSelection(false);
				   scb_buys.selectValue(addidto.getPludsccd());
				   text_12.setText(addidto.getPludscbasis());
				   scb_wonpercnt.selectValue(addidto.getPludscmthdcd());
				   text_13.setText(addidto.getPludscamtpercnt());
               	switch(addidto.getPluuselmtdyyn()){
               	case "Y":  btnCheckButton_11.setSelection(true);
               	dateTime_2.setYear(Integer.valueOf(addidto.getPlulssstartdy().substring(0, 4)));
               	dateTime_2.setMonth(Integer.valueOf(addidto.getPlulssstartdy().substring(5, 7))-1);
               	dateTime_2.setDay(Integer.valueOf(addidto.getPlulssstartdy().substring(8, 10)));
               	dateTime_3.setYear(Integer.valueOf(addidto.getPlulssenddy().substring(0, 4)));
               	dateTime_3.setMonth(Integer.valueOf(addidto.getPlulssenddy().substring(5, 7))-1);
               	dateTime_3.setDay(Integer.valueOf(addidto.getPlulssenddy().substring(8, 10)));
               	break;
               	}
			
						break;
						}
				
				//희망후원 유무
				   switch(addidto.getHopeshpyn()){
				   case "N":  btnRadioButton_811.setSelection(true);
				   btnRadioButton_91.setSelection(false);
				   break;
				   // Only "Y" fills the sponsorship text and method.
				   case "Y":  btnRadioButton_91.setSelection(true);
				   btnRadioButton_811.setSelection(false);
				   text_14.setText(addidto.getHopeshpnt());
					   	   scb_hope.selectValue(addidto.getHopeshpwycd());
					   	   break;
					   	   }
				
				   //상품평노출유무
				   switch(addidto.getReviewdispyn()){
				   case "N":  btnRadioButton_101.setSelection(true);
				   btnRadioButton_1111111.setSelection(false);
				   break;
				   case "Y":  btnRadioButton_1111111.setSelection(true);
				   btnRadioButton_101.setSelection(false);
				   break;
				   }
				   scb_salesarea.selectValue(addidto.getDlvcnareacd());
					   	   
				//해외배송등록유무
				   switch(addidto.getGbldlvyn()){
				   // The check box is selected for "N" and cleared for "Y". Only "Y" selects the
				   // HS code combo.
				   case "N":  btnCheckButton_3.setSelection(true);
				   break;
				   case "Y":  btnCheckButton_3.setSelection(false);
				   scb_prodcountry.selectValue(addidto.getGblhscode());
				   break;
				 
				   }
				   scb_delivmethod.selectValue(addidto.getDlvwycd());
				   scb_express.selectValue(addidto.getDlvetprscd());
				   scb_delischedule.selectValue(addidto.getDlvsendclosetmpltno());
				   // Address combos are keyed by "seq,memno". For example, seq "3" and member
				   // "1001" select "3,1001".
				   scb_addrout.selectValue(addidto.getAddrseqout() +","+addidto.getAddseqoutmemno());
				   scb_addrreturn.selectValue(addidto.getAddrseqin() +","+addidto.getAddseqinmemno());
				   
				   // Free delivery is flagged with "T", not "Y". Only then is the expected price
				   // shown.
				   if(addidto.getFreedelivery().equals("T")){
						btnCheckButton_1.setSelection(true);
						txt_expprc.setText(String.valueOf(addidto.getExpprc()));
					}else{
						btnCheckButton_1.setSelection(false);

					}
					//배송비 
				   switch(addidto.getDelivery()){
				    case "00":  scb_deliv1.selectValue(addidto.getDelivery());
			    		break;
					case "01":  scb_deliv1.selectValue(addidto.getDelivery());
						//배송비 종류별 
						   switch(addidto.getDlvcstinstbasicd()){
						   case "01":  btnRadioButton_20.setSelection(true);
						   scb_deliv1a.selectValue(addidto.getBndldlvcnyn());
						   break;
						   case "02":  btnRadioButton_27.setSelection(true);
						   text_27.setText(addidto.getDlvcst1());
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   // This reads the payment combo just set above, so the selectValue call
						   // must come first. The delivery info combo is filled only for payment
						   // type "02".
						   if(scb_payment.getSelectionValue().equals("02")){
							   scb_delivery1.selectValue(addidto.getDlvcstinfocd());
						   }
						   //묶음배송
						  scb_deliv3.selectValue(addidto.getBndldlvcnyn());
						   
						   break;
						   case "03":  btnRadioButton_24.setSelection(true);
						   text_17.setText(addidto.getDlvcst1());
						   text_18.setText(addidto.getPrdfrdlvbasiamt());
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   // Tiered cost. Tier n takes its price from getDlvcst3 (tier 1) or
						   // getDlvcst3_n, and its bounds from dlvcnt(2n-1) and dlvcnt(2n). For
						   // example, tier 3 reads dlvcnt5 and dlvcnt6.
						   case "04":  
							   btnRadioButton_25.setSelection(true);
							   txt_delv_price1.setText(addidto.getDlvcst3());
							   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
							   txt_more_price1.setText(addidto.getDlvcnt1());
							   txt_less_price1.setText(addidto.getDlvcnt2());
							   scb_deliv2.selectValue(addidto.getBndldlvcnyn());
							   //(2)
							   txt_delv_price2.setText(addidto.getDlvcst3_2());
							   txt_more_price2.setText(addidto.getDlvcnt3());
							   txt_less_price2.setText(addidto.getDlvcnt4());
							   //(3)
							   txt_delv_price3.setText(addidto.getDlvcst3_3());
							   txt_more_price3.setText(addidto.getDlvcnt5());
							   txt_less_price3.setText(addidto.getDlvcnt6());
						//4	   
							   txt_delv_price4.setText(addidto.getDlvcst3_4());
							   txt_more_price4.setText(addidto.getDlvcnt7());
							   txt_less_price4.setText(addidto.getDlvcnt8());
						//5
							   txt_delv_price5.setText(addidto.getDlvcst3_5());
							   txt_more_price5.setText(addidto.getDlvcnt9());
							   txt_less_price5.setText(addidto.getDlvcnt10());
						//6	
							   txt_delv_price6.setText(addidto.getDlvcst3_6());
							   txt_more_price6.setText(addidto.getDlvcnt11());
							   txt_less_price6.setText(addidto.getDlvcnt12());
						//7
							   txt_delv_price7.setText(addidto.getDlvcst3_7());
							   txt_more_price7.setText(addidto.getDlvcnt13());
							   txt_less_price7.setText(addidto.getDlvcnt14());
					    //8
							   txt_delv_price8.setText(addidto.getDlvcst3_8());
							   txt_more_price8.setText(addidto.getDlvcnt15());
							   txt_less_price8.setText(addidto.getDlvcnt16());
					    //9	   
							   txt_delv_price9.setText(addidto.getDlvcst3_9());
							   txt_more_price9.setText(addidto.getDlvcnt17());
							   txt_less_price9.setText(addidto.getDlvcnt18());
					    //10	   
							   txt_delv_price10.setText(addidto.getDlvcst3_10());
							   txt_more_price10.setText(addidto.getDlvcnt19());
							   
							   break;
						   case "05":  btnRadioButton_26.setSelection(true);
						   text_26.setText(addidto.getDlvcst4());
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   case "07":  btnRadioButton_22.setSelection(true);
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   case "08":  btnRadioButton_23.setSelection(true);
						   scb_payment.selectValue(addidto.getDlvcstpaytypcd());
						   break;
						   }
						   break;
					}
					//도서산간별 배송비
					if(!addidto.getJejudlvcst().equals("")&&!addidto.getIslanddlvcst().equals("")){
						btnCheckButton_5.setSelection(true);
						text_15.setText(addidto.getJejudlvcst());
						text_16.setText(addidto.getIslanddlvcst());
						lblNewLabel_49.setEnabled(true);
						text_15.setEnabled(true);
						lblNewLabel_50.setEnabled(true);
						lblNewLabel_52.setEnabled(true);
						text_16.setEnabled(true);
						lblNewLabel_53.setEnabled(true);
						
						lblNewLabel_54.setEnabled(true);
						lblNewLabel_55.setEnabled(true);
						lblNewLabel_56.setEnabled(true);
						
					}
					//반송비
					text_28.setText(addidto.getRtngddlvcst());
					switch(addidto.getRtngddlvcd()){
					case "01":  btnRadioButton_28.setSelection(true);
						   break;
					case "02":  btnRadioButton_29.setSelection(true);
					   		   break;
					}
					
					text_29.setText(addidto.getExchdlvcst());
					text_30.setText(addidto.getAsdetail());
					text_31.setText(addidto.getRtngexchdetail());
				   
				   // Depends on the 11pay, PLU and sponsorship switches above having run. The rate
				   // is shown only if one of those "Y" radios ended up selected.
				   if(btnRadioButton_111111.getSelection()||btnRadioButton_711.getSelection()||btnRadioButton_91.getSelection()){
						txt_dc_rate.setText(String.valueOf(addidto.getDc()));
					}
					if(btnRadioButton_111111.getSelection()||btnRadioButton_711.getSelection()||btnRadioButton_91.getSelection()){
						txt_float_dc.setText(String.valueOf(addidto.getFlatDc()));
					}
					txt_margin_rate.setText(String.valueOf(addidto.getMargin()));
					txt_commission_rate.setText(String.valueOf(addidto.getCommission()));
					
					//제조일자 
					dateTime_4.setYear(Integer.valueOf(addidto.getMnfcdy().substring(0, 4)));
					dateTime_4.setMonth(Integer.valueOf(addidto.getMnfcdy().substring(5, 7))-1);
					dateTime_4.setDay(Integer.valueOf(addidto.getMnfcdy().substring(8, 10)));
				
					text_32.setText(addidto.getMaintitle());
					switch(addidto.getBcktexyn()){
					case "N":  btnRadioButton_35.setSelection(true);
						   break;
					case "Y":  btnRadioButton_36.setSelection(true);
					   		   break;
					
					}
					
					 
					// "Y".equals tolerates null. Any value other than "Y", null included, selects
					// the second radio.
					if("Y".equals(addidto.getTitleyn())){
						btnRadioButton_30.setSelection(true);
						btnRadioButton_32.setSelection(false);
					}else{ 
						btnRadioButton_30.setSelection(false);
						btnRadioButton_32.setSelection(true);
					}
				    
					//복수구매 유무 
					if("Y".equals(addidto.getCollectiveapp())){
						btnCollectiveAppY.setSelection(true);
						btnCollectiveAppN.setSelection(false);
					}else{
						btnCollectiveAppN.setSelection(true);
						btnCollectiveAppY.setSelection(false);
					}
					
					text_41.setText(addidto.getMaker());
					text_42.setText(addidto.getDvdtitle());
					text_43.setText(addidto.getArtist());
					
					//일치여부 
					switch(addidto.getCertmatching()){
					// For these two codes the radio is enabled, not selected.
					case "00":  btnRadioButton_121.setEnabled(true);
						   break;
					case "01":  btnRadioButton_13a.setEnabled(true);
					   break;
					
					}
					//언어 
					switch(addidto.getProlanguage()){
					case "00":  btnRadioButton1aa.setSelection(true);
						   break;
					case "01":  btnRadioButton_11aa.setSelection(true);
					   		   break;
					
					}
					
					//카드 뷰
					scb_cardview.selectValue(addidto.getPrdimage10());
					
					text_34.setText(addidto.getPicture());
					text_35.setText(addidto.getIsbn13());
					text_36.setText(addidto.getIsbn10());
					text_37.setText(addidto.getAddicode());
					text_38.setText(addidto.getPublication());
					text_39.setText(addidto.getKind());
					text_40.setText(addidto.getTicketnm());
				
					
					//상품명구성
					scb_prodnm.selectValue(addidto.getProdoutput());
					
					 //상품명구성 
					text_44.setText(addidto.getProdnmfront());
					text_45.setText(addidto.getProdnmback());
					text_46.setText(addidto.getProddetailfront());
					text_47.setText(addidto.getProddetailback());
					scb_output.selectValue(addidto.getProddetailoutput());
					text_33.setText(addidto.getTranslator());
					
					// Resize, detail keyword, product code, product name and option fields are
					// checked only for "Y". Each flag getter must be non-null.
					if(addidto.getChangesize().equals("Y")){
						btn_changesize.setSelection(true);
						txt_changesizex.setText(addidto.getChangeSizeX());
						txt_changesizey.setText(addidto.getChangeSizeY());
						txt_changesizew.setText(addidto.getChangeSizeW());
						txt_changesizeh.setText(addidto.getChangeSizeH());
					}
					
					txt_rotaion.setText(String.valueOf(addidto.getAngle()));
					txt_scaled.setText(String.valueOf(addidto.getScalePercent()));
					if(addidto.getMirrorImgYN().equals("Y")){
						btn_mirrorImgYN.setSelection(true);
					}
					if(addidto.getDetailkeywordb().equals("Y")){
						btn_detailkeyword.setSelection(true);
						txt_detailkeywordL.setText(addidto.getDetailKeywordL());
						txt_detailkeywordR.setText(addidto.getDetailKeywordR());
					}
					if(addidto.getDetailproductcodeb().equals("Y")){
						btn_detailproductcode.setSelection(true);
						txt_detailproductcodeL.setText(addidto.getDetailProductCodeL());
						txt_detailproductcodeR.setText(addidto.getDetailProductCodeR());
					}
					if(addidto.getDetailproductnameb().equals("Y")){
						btn_detailproductname.setSelection(true);
						txt_detailproductnameL.setText(addidto.getDetailProdcutNameL());
						txt_detailproductnameR.setText(addidto.getDetailProdcutNameR());
					}
					if(addidto.getAddoptionlb().equals("Y")){
						btn_addoptionl.setSelection(true);
						txt_addoptionl.setText(addidto.getAddOptionL());
					}
					if(addidto.getAddoptionrb().equals("Y")){
						btn_addoptionr.setSelection(true);
						txt_addoptionr.setText(addidto.getAddOptionR());
					}
						txt_changesizex.setText(addidto.getChangeSizeX());
						txt_changesizey.setText(addidto.getChangeSizeY());
						txt_changesizew.setText(addidto.getChangeSizeW());
						txt_changesizeh.setText(addidto.getChangeSizeH());
					if(addidto.getMirrorImgYN().equals("Y")){
						btn_mirrorImgYN.setSelection(true);
					}
						txt_detailkeywordL.setText(String.valueOf(addidto.getDetailKeywordL()));
						txt_detailkeywordR.setText(String.valueOf(addidto.getDetailKeywordR()));
						txt_detailproductcodeL.setText(String.valueOf(addidto.getDetailProductCodeL()));
					    txt_detailproductcodeR.setText(String.valueOf(addidto.getDetailProductCodeR()));
						txt_detailproductnameL.setText(String.valueOf(addidto.getDetailProdcutNameL()));
						txt_detailproductnameR.setText(String.valueOf(addidto.getDetailProdcutNameR()));
						txt_addoptionl.setText(addidto.getAddOptionL());
					    txt_addoptionr.setText(addidto.getAddOptionR());
					    
					    // Category flag uses "0" and "1" rather than "N" and "Y".
					    switch(addidto.getIsCategory()){
					    case "0":  this.btn_isCategY.setSelection(false);
					    	break;
					    case "1":  this.btn_isCategY.setSelection(true);
					    	break;
					    }
					    //카테고리
					    this.txt_categNo.setText(addidto.getShopcatno());
					    this.txt_shopcatsitenm.setText(addidto.getShopcatsitenm());
					    // Copies the four category levels, number and site name into catDto, so
					    // the dialog's category state matches the loaded record.
					    catDto.setShoplagcatcd(addidto.getLagcatcd());
						catDto.setShopmidcatcd(addidto.getMidcatcd());
						catDto.setShopsmlcatcd(addidto.getSmlcatcd());
						catDto.setShopdetcatcd(addidto.getDetcatcd());
						catDto.setShopcatno(addidto.getShopcatno());
						catDto.setShopcatsitenm(addidto.getShopcatsitenm());
		}
		
	}
	
}
