package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductAuctionAdditionDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for the auction-specific additional information of a shop product. Its controls are
 * filled by init from the ShopProductAuctionAdditionDto held in dto.
 */
public class ShopAuctionAdditionalInformationDetail extends CommandDialog {
	/*****************************************************
	 *                  선언 및 초기화 
	 ****************************************************/
	ShopProductAuctionAdditionDto dto;
	
	//item title
	private Text txt_title;
	
	//출고
	Combo cb_roud;
	Text txt_template;
	
	//상품상태
	private Button btn_new;
	private Button btn_return;
	private Button btn_used;
	
	/**
	 * Use flag combo, where index 1 stands for "Y" and index 2 for "N", as init selects them.
	 */
	private Combo cb_whether;
	private Button btn_fixed;
	private Text txt_memo;
	private Text txt_asdtl;
	private Text txt_delaytime;
	private Text txt_retdeliverycost;
	private Button btn_shipcostmethod1;
	private Button btn_shipcostmethod2;
	private Button btn_costtyp1;
	private Button btn_costtyp2;
	private Button btn_costtyp3;
	private Button btn_costtyp4;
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
	private Button btn_shipmethod2;
	private Button btn_shipmethod3;
	private Text txt_shippolicy;
	private Button btn_multiorgN;
	private Button btn_multiorgY;
	private Button btn_orgin1;
	private Button btn_orgin2;
	private Button btn_orgin3;
	private Button btn_orgin4;
	private Button btn_orgin5;
	private Button btn_mediN;
	private Button btn_mediY;
	private Button btn_ecoN;
	private Button btn_ecoY;
	private Button btn_biocidal1;
	private Button btn_biocidal2;
	private Button btn_biocidal3;
	private Button btn_electric1;
	private Button btn_electric2;
	private Button btn_electric3;
	private Button btn_life1;
	private Button btn_life2;
	private Button btn_life3;
	private Button btn_child1;
	private Button btn_child2;
	private Button btn_child3;
	private Button btn_adultN;
	private Button btn_adultY;
	private Combo cb_advert;
	private Combo cb_addconf;
	private Combo cb_prodinfo;
	private Combo cb_img;
	private Button btn_presaleN;
	private Button btn_presaleY;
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
	private Button btn_max1;
	private Button btn_max2;
	private Button btn_max3;
	private Button btn_max4;
	private Text txt_max1;
	private Text txt_max2;
	private Text txt_used;
	private ShopCombo scb_express;
	private Text txt_sharingprc;
	private Text txt_sharingperiodst;
	private Text txt_sharingperioden;
	private Button btn_smilecashN;
	private Button btn_smilecashY;
	private Button btn_spcdiscountN;
	private Button btn_spcdiscountY;
	private Text txt_smilecash;
	private Text txt_spcdis1;
	private Text txt_spcdis2;
	private Text txt_spcdis3;
	private Combo cb_spcdis1;
	private Text txt_spcdis4;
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
	private Button btn_optmanager3;
	private Text txt_rental1;
	private Text txt_rental2;
	private Text txt_rental3;
	private Text txt_phoneurl;
	private Button btn_site1;
	private Button btn_site2;
	private Button btn_sitecoupone1;
	private Button btn_sitecoupone2;
	private Button btn_siteenro1;
	private Button btn_siteenro2;
	private Text txt_gifts;
	private Text txt_categ;
	private Combo cb_sellerprodcd;
	private Text txt_sellerprodcd;
	private Text txt_health1;
	private Text txt_health2;
	private Text txt_health3;
	private Button btn_visit1;
	private Button btn_visit2;
	private Button btn_visit3;
	private Text txt_visit3_1;
	private Button btn_visit4;
	private Text txt_visit4_1;
	private Text txt_visit5;
	private Text txt_quick1;
	private Text txt_quick2;
	private Text txt_quick3;
	private Button btn_reg1;
	private Button btn_reg2;
	private Button btn_reg3;
	private Text txt_reg1;
	private Button btn_opt1;
	private Button btn_opt2;
	private Button btn_opt3;
	private Text txt_coupone;
	private Text txt_esmbrand;
	
	/*****************************************************
	 *                      초기화
	 ****************************************************/
	private void init(){
		// A non-null dto fills every control from its stored values, and a null dto takes the
		// default selections below. Each getter that is switched on or compared with equals must
		// return non-null, because a switch on a null String throws NullPointerException.
		if(dto != null){
					
			
			txt_title.setText(dto.getTitle());
			txt_memo.setText(dto.getMemo());
			this.setidsetting(dto.getShopid());
			/*****************************************************
			 *                         판매방식
			 ****************************************************/
			switch(dto.getSelmthdcd()){
				// Only sales method "01" sets the fixed-price button. Every other code clears it.
				case "01" :btn_fixed.setSelection(true);break;
				default : btn_fixed.setSelection(false);break;
			}
			
			txt_requiredinfo.setText(dto.getValue1());
			txt_brandcateg.setText(dto.getValue2());
			// None of these switches has a default. An unknown code leaves every radio in the
			// group as it was, which on a freshly built dialog means none is selected.
			switch(dto.getValue3()){
				case "01" :btn_soho1.setSelection(true);break;
				case "02" :btn_soho2.setSelection(true);break;
				case "03" :btn_soho3.setSelection(true);break;
				case "04" :btn_soho4.setSelection(true);break;
			}
			txt_soho1.setText(dto.getValue4());
			txt_soho2.setText(dto.getValue5());
			txt_soho3.setText(dto.getValue6());
			txt_soho4.setText(dto.getValue7());
			
			switch(dto.getValue8()){
				case "01" :btn_sellernick1.setSelection(true);break;
				case "02" :btn_sellernick2.setSelection(true);break;
			}
			switch(dto.getValue9()){
				case "01" :btn_mdcadallog1.setSelection(true);break;
				case "02" :btn_mdcadallog2.setSelection(true);break;
			}
			txt_modelnm.setText(dto.getValue10());
			
			switch(dto.getValue11()){
				case "Y" :btn_modeleditY.setSelection(true);break;
				case "N" :btn_modeleditN.setSelection(true);break;
			}
			txt_esmbrand.setText(dto.getValue12());
			// Status "02" selects btn_used and "03" selects btn_return. This order differs from
			// the order the buttons are declared in.
			switch(dto.getProdstatcd()){
				case "01" :btn_new.setSelection(true);break;
				case "02" :btn_used.setSelection(true);break;
				case "03" :btn_return.setSelection(true);break;
			}
			// The used period applies only to used goods, so it is read only for status "02".
			if(dto.getProdstatcd().equals("02")) { txt_used.setText(dto.getUsedperiod()); }
			txt_coupone.setText(dto.getValue13());
			switch(dto.getMaximumqtytyp()){
				case "01" :btn_max1.setSelection(true);break;
				case "02" :btn_max2.setSelection(true);break;
				case "03" :btn_max3.setSelection(true);break;
				case "04" :btn_max4.setSelection(true);break;
			}
			// Limit types 02 and 04 carry only a quantity. Type 03 also carries a time, and type
			// 01 fills neither box.
			if(dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04")) { txt_max1.setText(dto.getLimitqty()); }
			else if(dto.getMaximumqtytyp().equals("03")) { txt_max1.setText(dto.getLimitqty()); txt_max2.setText(dto.getLimittime()); }
			switch(dto.getOptexhibition()){
				case "01" : btn_optexhi1.setSelection(true);break;
				case "02" : btn_optexhi2.setSelection(true);break;
			}
			switch(dto.getValue14()){
				case "01" : btn_opt1.setSelection(true);break;
				case "02" : btn_opt2.setSelection(true);break;
				case "03" : btn_opt3.setSelection(true);break;
			}
			// The input-type option holds up to five comma-separated entries, one per box; for
			// example "S,M,L" fills txt_opt1 to txt_opt3 with S, M and L. split drops trailing
			// empty entries, so "S,M," counts as two. A list of more than five entries matches no
			// case and fills no box. An empty value is skipped, and a value with no comma goes
			// whole into txt_opt1.
			if(!dto.getInputtypopt().equals("")){
				if(dto.getInputtypopt().contains(",")){
					String [] size = dto.getInputtypopt().split(",");
					switch(size.length){
					case 1 : txt_opt1.setText(size[0]); break;
					case 2 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); break;
					case 3 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); txt_opt3.setText(size[2]); break;
					case 4 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); txt_opt3.setText(size[2]); txt_opt4.setText(size[3]); break;
					case 5 : txt_opt1.setText(size[0]); txt_opt2.setText(size[1]); txt_opt3.setText(size[2]); txt_opt4.setText(size[3]); txt_opt5.setText(size[4]); break;
					}
				}
				else{
					txt_opt1.setText(dto.getInputtypopt());
				}
			}
			switch(dto.getValue15()){
				case "Y" : btn_addprodY.setSelection(true);break;
				case "N" : btn_addprodN.setSelection(true);break;
			}
			
			/*****************************************************
			 *                      판매기간
			 ****************************************************/
			switch(dto.getSalesperiod()){
			case "01" : btn_period1.setSelection(true);break;
			case "02" : btn_period2.setSelection(true);break;
			case "03" : btn_period3.setSelection(true);break;
			case "04" : btn_period4.setSelection(true);break;
			case "05" : btn_period5.setSelection(true);break;
			case "06" : btn_period6.setSelection(true);break;
			}
			
			switch(dto.getPre_sale()){
			case "Y" : btn_presaleY.setSelection(true);break;
			case "N" : btn_presaleN.setSelection(true);break;
			}
			txt_presale.setText(dto.getValue16());
			
			// These stored values are combo indexes, so each must be a numeric string.
			// Integer.parseInt throws NumberFormatException on an empty or non-numeric value,
			// which stops init partway through. SWT's Combo.select ignores an index that is out of
			// range.
			cb_img.select((Integer.parseInt(dto.getImage())));
			cb_prodinfo.select((Integer.parseInt(dto.getProdinfoarea())));
			cb_addconf.select((Integer.parseInt(dto.getProdadditional())));
			cb_advert.select((Integer.parseInt(dto.getPromotion())));
			
			
			/*****************************************************
			 *                   상품성격정보
			 ****************************************************/ 
			switch(dto.getAdultgoods()){
				case "Y" : btn_adultY.setSelection(true);break;
				case "N" : btn_adultN.setSelection(true);break;
			}
			
			switch(dto.getChildprod()){
				case "01" : btn_child1.setSelection(true);break;
				case "02" : btn_child2.setSelection(true);break;
				case "03" : btn_child3.setSelection(true);break;
			}
			
			switch(dto.getHomeholdprod()){
				case "01" : btn_life1.setSelection(true);break;
				case "02" : btn_life2.setSelection(true);break;
				case "03" : btn_life3.setSelection(true);break;
			}
			
			switch(dto.getElectrical()){
				case "01" : btn_electric1.setSelection(true);break;
				case "02" : btn_electric2.setSelection(true);break;
				case "03" : btn_electric3.setSelection(true);break;
			}
			
			switch(dto.getChemistry()){
				case "01" : btn_biocidal1.setSelection(true);break;
				case "02" : btn_biocidal2.setSelection(true);break;
				case "03" : btn_biocidal3.setSelection(true);break;
			}
			
			switch(dto.getEco()){
				case "Y" : btn_ecoY.setSelection(true);break;
				case "N" : btn_ecoN.setSelection(true);break;
			}
			
			switch(dto.getMedical()){
				case "Y" : btn_mediY.setSelection(true);break;
				case "N" : btn_mediN.setSelection(true);break;
			}

			/*****************************************************
			 *                     원산지
			 ****************************************************/
			switch(dto.getOrigin()){
				case "01" : btn_orgin1.setSelection(true);break;
				case "02" : btn_orgin2.setSelection(true);break;
				case "03" : btn_orgin3.setSelection(true);break;
				case "04" : btn_orgin4.setSelection(true);break;
				case "05" : btn_orgin5.setSelection(true);break;
			}
			
			switch(dto.getMultiorigin()){
				case "Y" : btn_multiorgY.setSelection(true);break;
				case "N" : btn_multiorgN.setSelection(true);break;
			}
			
			/*****************************************************
			 *                    A/S
			 ****************************************************/
			txt_asdtl.setText(dto.getAsdtl());
			
			/*****************************************************
			 *                    배송
			 ****************************************************/
			txt_shippolicy.setText(dto.getShippingpolicy());
			
			switch(dto.getShippingmethod()){
				case "01" : btn_shipmethod1.setSelection(true);break;
				case "02" : btn_shipmethod2.setSelection(true);break;
				case "03" : btn_shipmethod3.setSelection(true);break;
			}
			
			scb_express.selectValue(dto.getExpress());
			
			switch(dto.getValue17()){
				case "01" : btn_visit1.setSelection(true);break;
				case "02" : btn_visit2.setSelection(true);break;
				case "03" : btn_visit3.setSelection(true);break;
				case "04" : btn_visit4.setSelection(true);break;
			}
			
			// Visit types 03 and 04 each have their own detail box, fed from value69 and value70.
			// The other types fill neither.
			if(dto.getValue17().equals("03")) { txt_visit3_1.setText(dto.getValue69()); }
			else if(dto.getValue17().equals("04")) { txt_visit4_1.setText(dto.getValue70()); }
			txt_visit5.setText(dto.getValue18());
			
			txt_quick1.setText(dto.getValue19());
			txt_quick2.setText(dto.getValue20());
			txt_quick3.setText(dto.getValue21());
			
			switch(dto.getValue22()){
				case "01" : btn_reg1.setSelection(true); break;
				case "02" : btn_reg2.setSelection(true); break;
				case "03" : btn_reg3.setSelection(true); break;
			}
			
			if(dto.getValue23().equals("03")) { txt_reg1.setText(dto.getValue23()); dto.setValue23(setNumberFormat(txt_reg1.getText())); }
			
			// The stored outbound address is added to the combo and index 0 is then selected, so
			// the stored value is shown even if the combo's own list lacks it.
			scb_address.add(dto.getOutaddr(), dto.getOutaddr(), 0);
			scb_address.select(0);
			
			switch(dto.getBundledyn()){
				case "Y" : btn_shipcostmethod1.setSelection(true);break;
				case "N" : btn_shipcostmethod2.setSelection(true);break;
			}
			
			// Bundled shipping "Y" uses only the round-off combo and the template. Any other value
			// uses the cost type radios, their cost boxes and the prepayment combo instead, so
			// only one of the two sets is ever filled.
			if(dto.getBundledyn().equals("Y")){
				cb_roud.select((Integer.parseInt(dto.getBundlemaxnmin())));
				txt_template.setText(dto.getTemplate());
			}
			else{
				switch(dto.getDelvcosttyp()){
					case "01" : btn_costtyp1.setSelection(true);break;
					case "02" : btn_costtyp2.setSelection(true);break;
					case "03" : btn_costtyp3.setSelection(true);break;
					case "04" : btn_costtyp4.setSelection(true);break;
				}
				
				// Cost type 02 has one cost. Type 03 has a cost plus the amount above which
				// shipping is free.
				if(dto.getDelvcosttyp().equals("02")) { txt_cost2_1.setText(dto.getDelvcost()); } 
				else if(dto.getDelvcosttyp().equals("03")) { txt_cost3_1.setText(dto.getDelvcost()); txt_cost3_2.setText(dto.getDelvfreecost()); }
				else if(dto.getDelvcosttyp().equals("04")) { switch(dto.getDelvcosttyp()) {
						case "01" : btn_costsale1.setSelection(true);break;
						case "02" : btn_costsale2.setSelection(true);break;				
					}
					
					txt_cost4_1.setText(dto.getValue24());
					txt_cost4_3.setText(dto.getValue25());
					txt_cost4_5.setText(dto.getValue26());
					txt_cost4_7.setText(dto.getValue27());
					txt_cost4_9.setText(dto.getValue28());
					txt_cost4_2.setText(dto.getValue29());
					txt_cost4_4.setText(dto.getValue30());
					txt_cost4_6.setText(dto.getValue31());
					txt_cost4_8.setText(dto.getValue32());
					txt_cost4_10.setText(dto.getValue33());
				}
				cb_prepayment.select((Integer.parseInt(dto.getPrepayment())));
			}
			
			// The return and exchange address is added the same way and then selected by its
			// value.
			scb_retNexchaddr.add(dto.getRetnexchangeaddr(), dto.getRetnexchangeaddr(), 0);
			scb_retNexchaddr.selectValue(dto.getRetnexchangeaddr());
			txt_retdeliverycost.setText(dto.getRetnexchangecost());
			
			txt_delaytime.setText(dto.getOrderdelaytime());
			
			/*****************************************************
			 *                    사은품
			 ****************************************************/ 
			txt_health1.setText(dto.getValue34());
			txt_health2.setText(dto.getValue35());
			txt_health3.setText(dto.getValue36());
			
			// An empty value37 is mapped to "0" before parsing so that it selects the first entry
			// instead of throwing. The seller product code text is filled only when the index is
			// "2".
			cb_sellerprodcd.select((Integer.parseInt(dto.getValue37().equals("") ? "0" : dto.getValue37())));
			if(dto.getValue37().equals("2")) { txt_sellerprodcd.setText(dto.getValue38()); }
			txt_categ.setText(dto.getValue39());

			txt_gifts.setText(dto.getValue40());
			
			switch(dto.getValue41()){
				case "01" : btn_siteenro1.setSelection(true);break;
				case "02" : btn_siteenro2.setSelection(true);break;
			}
			
			switch(dto.getValue42()){
				case "01" : btn_sitecoupone1.setSelection(true);break;
				case "02" : btn_sitecoupone2.setSelection(true);break;
			}
			
			switch(dto.getValue43()){
				case "01" : btn_site1.setSelection(true);break;
				case "02" : btn_site2.setSelection(true);break;
			}
			
			
			txt_phoneurl.setText(dto.getValue44());
			
			/*****************************************************
			 *                    렌탈
			 ****************************************************/ 
			txt_rental1.setText(dto.getValue45());
			txt_rental2.setText(dto.getValue46());
			txt_rental3.setText(dto.getValue47());
			
			switch(dto.getValue48()){
				case "01" : btn_optmanager1.setSelection(true);break;
				case "02" : btn_optmanager2.setSelection(true);break;
				case "03" : btn_optmanager3.setSelection(true);break;
			}
			
			txt_other.setText(dto.getValue49());
			txt_start.setText(dto.getValue50());
			txt_end.setText(dto.getValue51());
			txt_top.setText(dto.getValue52());
			txt_bottom.setText(dto.getValue53());
			
			/*****************************************************
			 *                    셀러 부담 혜택
			 ****************************************************/ 
			switch(dto.getValue54()){
				case "01" : btn_sellerburden1.setSelection(true);break;
				case "02" : btn_sellerburden2.setSelection(true);break;
				case "03" : btn_sellerburden3.setSelection(true);break;
			}
			
			// The three seller-burden amounts are read only for options 02 and 03. Option 01 has
			// none.
			if(dto.getValue54().equals("02") || dto.getValue54().equals("03")) { 
				txt_sellerburden1.setText(dto.getValue55());
				txt_sellerburden2.setText(dto.getValue56());
				txt_sellerburden3.setText(dto.getValue57());
			}
			
			/*****************************************************
			 *                    스페셜 할인
			 ****************************************************/
			switch(dto.getValue58()){
				case "Y" : btn_spcdiscountY.setSelection(true);break;
				case "N" : btn_spcdiscountN.setSelection(true);break;
			}
			
			// The special discount fields are read only when the discount is "Y". value62 is a
			// combo index and must parse as an integer.
			if(dto.getValue58().equals("Y")) {
				txt_spcdis1.setText(dto.getValue59());
				txt_spcdis2.setText(dto.getValue60());
				txt_spcdis3.setText(dto.getValue61());
				cb_spcdis1.select((Integer.parseInt(dto.getValue62())));
				txt_spcdis4.setText(dto.getValue63());
			}
			/*****************************************************
			 *                    스마일캐쉬
			 ****************************************************/ 
			switch(dto.getValue64()){
				case "Y" : btn_smilecashY.setSelection(true);break;
				case "N" : btn_smilecashN.setSelection(true);break;
			}
			
			// The cash amount is read only when the option is "Y".
			if(dto.getValue64().equals("Y")) { txt_smilecash.setText(dto.getValue65()); }
			
			/*****************************************************
			 *                    엘포인트 적립
			 ****************************************************/
			txt_sharingperiodst.setText(dto.getValue66());
			txt_sharingperioden.setText(dto.getValue67());
			txt_sharingprc.setText(dto.getValue68());
			// The discount, margin and commission values are converted with String.valueOf for
			// display in their text boxes.
			txt_saller_dc_rate.setText(String.valueOf(dto.getSellerDc()));
			txt_dc_rate.setText(String.valueOf(dto.getDc()));
			txt_float_dc.setText(String.valueOf(dto.getFlatDc()));
			txt_margin_rate.setText(String.valueOf(dto.getMargin()));
			txt_commission_rate.setText(String.valueOf(dto.getCommission()));
			
			// init writes back into dto here: value66 and value67 take the text just shown, and
			// value68 is replaced by setNumberFormat of the shown price. This means the dto is not
			// left as it was passed in.
			dto.setValue66(txt_sharingperiodst.getText());
			dto.setValue67(txt_sharingperioden.getText());
			dto.setValue68(setNumberFormat(txt_sharingprc.getText()));
			
			/*****************************************************
			 *                    사용여부
			 ****************************************************/ 
			switch(dto.getUseyn()){
				// Use flag "Y" is index 1 and "N" is index 2. Any other value leaves the combo's
				// current selection unchanged.
				case "Y" : cb_whether.select(1); break;
				case "N" : cb_whether.select(2); break;
			}
		}
		/*****************************************************
		 *                    기본
		 ****************************************************/ 
		else{
			// Defaults for a new record, with one button selected in each radio group so that
			// every group starts with a choice.
			btn_fixed.setSelection(true);
			btn_soho1.setSelection(true);
			btn_sellernick1.setSelection(true);
			btn_modeleditY.setSelection(true);
			btn_new.setSelection(true);
			btn_max1.setSelection(true);
			btn_opt1.setSelection(true);
			btn_addprodY.setSelection(true);
			btn_presaleN.setSelection(true);
			btn_adultN.setSelection(true);
			btn_child1.setSelection(true);
			btn_life1.setSelection(true);
			btn_electric1.setSelection(true);
			btn_biocidal1.setSelection(true);
			btn_ecoN.setSelection(true);
			btn_mediN.setSelection(true);
			btn_shipcostmethod1.setSelection(true);
			btn_visit1.setSelection(true);
			btn_reg1.setSelection(true);
			btn_shipcostmethod1.setSelection(true);
			btn_siteenro1.setSelection(true);
			btn_sitecoupone1.setSelection(true);
			btn_site2.setSelection(true);
			btn_optmanager1.setSelection(true);
			btn_sellerburden1.setSelection(true);
			btn_spcdiscountN.setSelection(true);
			btn_smilecashN.setSelection(true);
		}
	}
	
}
