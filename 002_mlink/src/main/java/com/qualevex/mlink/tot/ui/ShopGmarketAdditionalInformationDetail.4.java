package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductGmarketAdditionDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for editing a product's Gmarket additional information. The controls fall into the basic,
 * shipping and other sections marked below, and dto holds the record shown, or null for a new one.
 */
public class ShopGmarketAdditionalInformationDetail extends CommandDialog {
	private Text txt_title;
	private Text txt_memo;
	private Text txt_modelnm;
	private Text txt_esmbrand;
	private Text txt_soho1;
	private Text txt_soho2;
	private Text txt_soho3;
	private Text txt_soho4;
	private Text txt_asdtl;
	private Text txt_shippolicy;
	private Text txt_delaytime;
	private Text txt_retdeliverycost;

	// 기본정보
	private Text txt_requiredinfo;
	private Text txt_brandcateg;
	private Text txt_opt1;
	private Text txt_opt2;
	private Text txt_opt3;
	private Text txt_opt4;
	private Text txt_opt5;
	private Text txt_max1;
	private Text txt_max2;
	private Button btn_fixed;
	private Combo cb_img;
	private Combo cb_prodinfo;
	private Combo cb_addconf;
	private Combo cb_advert;
	private Button btn_mdcadallog1;
	private Button btn_mdcadallog2;
	private Button btn_modeleditY;
	private Button btn_modeleditN;
	private Button btn_prodstats1;
	private Button btn_prodstats2;
	private Button btn_prodstats4;
	private Button btn_max1;
	private Button btn_max2;
	private Button btn_max3;
	private Button btn_max4;
	private Button btn_optexhi1;
	private Button btn_optexhi2;
	private Button btn_addprodY;
	private Button btn_addprodN;
	private Button btn_period1;
	private Button btn_period2;
	private Button btn_period3;
	private Button btn_period4;
	private Button btn_period5;
	private Button btn_period6;
	private Button btn_adultY;
	private Button btn_adultN;
	private Button btn_child1;
	private Button btn_child2;
	private Button btn_child3;
	private Button btn_life1;
	private Button btn_life2;
	private Button btn_life3;
	private Button btn_electric1;
	private Button btn_electric2;
	private Button btn_electric3;
	private Button btn_biocidal1;
	private Button btn_biocidal2;
	private Button btn_biocidal3;
	private Button btn_ecoY;
	private Button btn_ecoN;
	private Button btn_multiorgY;
	private Button btn_multiorgN;
	private Button btn_mediY;
	private Button btn_mediN;
	private Button btn_orgin1;
	private Button btn_orgin2;
	private Button btn_orgin3;
	private Button btn_orgin4;
	private Button btn_orgin5;
	private Text txt_used;

	// 배송정보
	private Button btn_shipmethod1;
	private Button btn_shipcostmethod1;
	private Button btn_shipcostmethod2;
	private Button btn_costtyp1;
	private Button btn_costtyp2;
	private Button btn_costtyp3;
	private Button btn_costtyp4;
	private Button btn_costsale1;
	private Button btn_costsale2;
	private Combo cb_prepayment;
	private ShopCombo scb_express;
	private Text txt_cost2_1;
	private Text txt_cost3_1;
	private Text txt_cost3_2;
	private Text txt_cost4_1;
	private Text txt_cost4_2;
	private Text txt_cost4_3;
	private Text txt_cost4_4;
	private Text txt_cost4_5;
	private Text txt_cost4_6;
	private Text txt_cost4_7;
	private Text txt_cost4_8;
	private Text txt_cost4_9;
	private Text txt_cost4_10;
	private Button btn_visit1;
	private Button btn_visit3;
	private Button btn_visit2;
	private Text txt_visit5;
	private Text txt_visit3_1;
	private Button btn_visit4;
	private Text txt_visit4_1;
	private Button btn_reg1;

	// 기타정보
	private Combo cb_sellerprodcd;
	private Text txt_sellerprodcd;
	private Button btn_siteenro1;
	private Button btn_siteenro2;
	private Button btn_sitecoupone1;
	private Button btn_sitecoupone2;
	private Button btn_site1;
	private Button btn_site2;
	private Button btn_sellerburden1;
	private Button btn_sellerburden2;
	private Button btn_multi1;
	private Button btn_multi2;
	private Button btn_focus;
	private Button btn_focus1;
	private Button btn_focusplus;
	private Button btn_focusplus1;
	private Button btn_optmanager1;
	private Button btn_optmanager2;
	private Button btn_optmanager3;
	private Button btn_opt1;
	private Button btn_opt2;
	private Button btn_opt3;
	private Text txt_phoneurl;
	private Text txt_quick1;
	private Text txt_quick2;
	private Text txt_quick3;
	private Text txt_sellerburden1;
	private Text txt_sellerburden2;
	private Text txt_sellerburden3;
	private Text txt_multien;
	private Text txt_multist;
	private Text txt_smilecash;
	private Text txt_top;
	private Text txt_bottom;
	private Text txt_start;
	private Text txt_end;
	private Text txt_rental1;
	private Text txt_rental2;
	private Text txt_rental3;
	private Text txt_categ;
	private Text txt_other;

	ShopProductGmarketAdditionDto dto;
	private Combo cb_focusplus1;
	private Text txt_focus1;
	private Combo cb_focus1;
	private Combo cb_whether;
	private Text txt_gifts;
	Combo cb_roud;
	Text txt_template;

	// Fills the dialog's controls from the product's Gmarket additional-information
	// record, or sets default selections when no record is given.
	private void init() {
		// A null dto only applies the fixed default selections in the else branch. Any other dto
		// must return non-null strings from every getter read here: SWT's Text.setText rejects
		// null, and a switch on a null String throws NullPointerException.
		if (dto != null) {

			txt_title.setText(dto.getTitle());
			txt_memo.setText(dto.getMemo());

			setidsetting(dto.getShopid());

			// Only the code "01" checks btn_fixed. Every other code, including an empty string,
			// clears it.
			switch (dto.getSelmthdcd()) {
			case "01":
				btn_fixed.setSelection(true);
				break;
			default:
				btn_fixed.setSelection(false);
				break;
			}
			txt_requiredinfo.setText(dto.getValue1());
			txt_brandcateg.setText(dto.getValue2());

			txt_bizon.setText(dto.getValue71());
			txt_soho1.setText(dto.getValue4());
			txt_soho2.setText(dto.getValue5());
			txt_soho3.setText(dto.getValue6());
			txt_soho4.setText(dto.getValue7());

			// The code-to-radio switches below only set a button when the code matches. An unknown
			// or empty code leaves the whole group unselected, not defaulted.
			switch (dto.getValue9()) {
			case "01":
				btn_mdcadallog1.setSelection(true);
				break;
			case "02":
				btn_mdcadallog2.setSelection(true);
				break;
			default:
				break;
			}
			txt_modelnm.setText(dto.getValue10());

			switch (dto.getValue11()) {
			case "Y":
				btn_modeleditY.setSelection(true);
				break;
			case "N":
				btn_modeleditN.setSelection(true);
			default:
				break;
			}
			txt_esmbrand.setText(dto.getValue12());
			switch (dto.getProdstatcd()) {
			case "01":
				btn_prodstats1.setSelection(true);
				break;
			case "02":
				btn_prodstats2.setSelection(true);
				break;
			case "03":
				btn_prodstats3.setSelection(true);
				break;
			case "04":
				btn_prodstats4.setSelection(true);
				break;
			case "05":
				btn_prodstats5.setSelection(true);
				break;
			case "06":
				btn_prodstats6.setSelection(true);
				break;
			default:
				break;
			}
			// The used period is only loaded for state "02". For any other state txt_used keeps
			// whatever it held before.
			if (dto.getProdstatcd().equals("02")) {
				txt_used.setText(dto.getUsedperiod());
			}
			switch (dto.getMaximumqtytyp()) {
			case "01":
				btn_max1.setSelection(true);
				break;
			case "02":
				btn_max2.setSelection(true);
				break;
			case "03":
				btn_max3.setSelection(true);
				break;
			case "04":
				btn_max4.setSelection(true);
				break;
			default:
				break;
			}

			// Codes "02" and "04" share the quantity field and "03" uses the time field. Code "01"
			// fills neither.
			if (dto.getMaximumqtytyp().equals("02") || dto.getMaximumqtytyp().equals("04")) {
				txt_max1.setText(dto.getLimitqty());
			} else if (dto.getMaximumqtytyp().equals("03")) {
				txt_max2.setText(dto.getLimittime());
			}

			switch (dto.getOptexhibition()) {
			case "01":
				btn_optexhi1.setSelection(true);
				break;
			case "02":
				btn_optexhi2.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getValue14()) {
			case "01":
				btn_opt1.setSelection(true);
				break;
			case "02":
				btn_opt2.setSelection(true);
				break;
			case "03":
				btn_opt3.setSelection(true);
				break;
			default:
				break;
			}
			// Input-type options are stored as one comma-separated string and spread over up to
			// five fields. For example, "S,M,L" fills txt_opt1 to txt_opt3. A value without a
			// comma goes into txt_opt1 whole.
			if (!dto.getInputtypopt().equals("")) {
				if (dto.getInputtypopt().contains(",")) {
					// String.split drops trailing empty pieces, so "S,M," yields 2 pieces. More
					// than five pieces hits default and fills no field at all.
					String[] size = dto.getInputtypopt().split(",");
					switch (size.length) {
					case 1:
						txt_opt1.setText(size[0]);
						break;
					case 2:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						break;
					case 3:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						txt_opt3.setText(size[2]);
						break;
					case 4:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						txt_opt3.setText(size[2]);
						txt_opt4.setText(size[3]);
						break;
					case 5:
						txt_opt1.setText(size[0]);
						txt_opt2.setText(size[1]);
						txt_opt3.setText(size[2]);
						txt_opt4.setText(size[3]);
						txt_opt5.setText(size[4]);
						break;
					default:
						break;
					}
				} else {
					txt_opt1.setText(dto.getInputtypopt());
				}
			}

			switch (dto.getValue15()) {
			case "Y":
				btn_addprodY.setSelection(true);
				break;
			case "N":
				btn_addprodN.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getSalesperiod()) {
			case "01":
				btn_period1.setSelection(true);
				break;
			case "02":
				btn_period2.setSelection(true);
				break;
			case "03":
				btn_period3.setSelection(true);
				break;
			case "04":
				btn_period4.setSelection(true);
				break;
			case "05":
				btn_period5.setSelection(true);
				break;
			case "06":
				btn_period6.setSelection(true);
				break;
			default:
				break;
			}

			// These values hold combo indices as decimal strings, so "2" selects the third item.
			// An empty or non-numeric value throws NumberFormatException and aborts the rest of
			// init. An out-of-range index is ignored by Combo.select.
			cb_img.select(Integer.parseInt(dto.getImage()));
			cb_prodinfo.select(Integer.parseInt(dto.getProdinfoarea()));

			cb_addconf.select(Integer.parseInt(dto.getProdadditional()));
			cb_advert.select(Integer.parseInt(dto.getPromotion()));

			cb_prodchi.select(Integer.parseInt(dto.getValue72()));
			cb_prodeng.select(Integer.parseInt(dto.getValue73()));

			switch (dto.getAdultgoods()) {
			case "Y":
				btn_adultY.setSelection(true);
				break;
			case "N":
				btn_adultN.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getChildprod()) {
			case "01":
				btn_child1.setSelection(true);
				break;
			case "02":
				btn_child2.setSelection(true);
				break;
			case "03":
				btn_child3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getHomeholdprod()) {
			case "01":
				btn_life1.setSelection(true);
				break;
			case "02":
				btn_life2.setSelection(true);
				break;
			case "03":
				btn_life3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getElectrical()) {
			case "01":
				btn_electric1.setSelection(true);
				break;
			case "02":
				btn_electric2.setSelection(true);
				break;
			case "03":
				btn_electric3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getChemistry()) {
			case "01":
				btn_biocidal1.setSelection(true);
				break;
			case "02":
				btn_biocidal2.setSelection(true);
				break;
			case "03":
				btn_biocidal3.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getEco()) {
			case "Y":
				btn_ecoY.setSelection(true);
				break;
			case "N":
				btn_ecoN.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getMedical()) {
			case "Y":
				btn_mediY.setSelection(true);
				break;
			case "N":
				btn_mediN.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getOrigin()) {
			case "01":
				btn_orgin1.setSelection(true);
				break;
			case "02":
				btn_orgin2.setSelection(true);
				break;
			case "03":
				btn_orgin3.setSelection(true);
				break;
			case "04":
				btn_orgin4.setSelection(true);
				break;
			case "05":
				btn_orgin5.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getMultiorigin()) {
			case "Y":
				btn_multiorgY.setSelection(true);
				break;
			case "N":
				btn_multiorgN.setSelection(true);
				break;
			default:
				break;
			}

			txt_asdtl.setText(dto.getAsdtl());
			txt_shippolicy.setText(dto.getShippingpolicy());
			switch (dto.getShippingmethod()) {
			case "01":
				btn_shipmethod1.setSelection(true);
				break;
			default:
				break;
			}
			scb_express.selectValue(dto.getExpress());
			switch (dto.getValue17()) {
			case "01":
				btn_visit1.setSelection(true);
				break;
			case "02":
				btn_visit2.setSelection(true);
				break;
			case "03":
				btn_visit3.setSelection(true);
				break;
			case "04":
				btn_visit4.setSelection(true);
				break;
			default:
				break;
			}
			// Only the option that takes a detail gets its text: "03" reads value69 and "04" reads
			// value70.
			if (dto.getValue17().equals("03")) {
				txt_visit3_1.setText(dto.getValue69());
			} else if (dto.getValue17().equals("04")) {
				txt_visit4_1.setText(dto.getValue70());
			}
			txt_visit5.setText(dto.getValue18());
			txt_quick1.setText(dto.getValue19());
			txt_quick2.setText(dto.getValue20());
			txt_quick3.setText(dto.getValue21());
			// "Y" checks btn_reg1 and "N" clears it. Any other code leaves its current state.
			switch (dto.getValue22()) {
			case "Y":
				btn_reg1.setSelection(true);
				break;
			case "N":
				btn_reg1.setSelection(false);
				break;
			default:
				break;
			}
			// The record's dispatch address is added at index 0, so the following select(0) always
			// picks it.
			scb_address.add(dto.getOutaddr(), dto.getOutaddr(), 0);
			scb_address.select(0);
			switch (dto.getValue22()) {
			case "Y":
				btn_shipcostmethod1.setSelection(true);
				break;
			case "N":
				btn_shipcostmethod2.setSelection(true);
				break;
			default:
				break;
			}

			// A bundled record loads only the bundle index and template. The cost-type buttons,
			// cost fields and prepayment combo stay untouched in that case.
			if (dto.getBundledyn().equals("Y")) {
				cb_roud.select(Integer.parseInt(dto.getBundlemaxnmin()));
				txt_template.setText(dto.getTemplate());
			} else {
				switch (dto.getDelvcosttyp()) {
				case "01":
					btn_costtyp1.setSelection(true);
					break;
				case "02":
					btn_costtyp2.setSelection(true);
					break;
				case "03":
					btn_costtyp3.setSelection(true);
					break;
				case "04":
					btn_costtyp4.setSelection(true);
					break;
				default:
					break;
				}
				// Each cost type fills only its own fields. "02" has one amount, "03" an amount
				// and a free-shipping threshold, and "04" ten amount fields.
				if (dto.getDelvcosttyp().equals("02")) {
					txt_cost2_1.setText(dto.getDelvcost());
				} else if (dto.getDelvcosttyp().equals("03")) {
					txt_cost3_1.setText(dto.getDelvcost());
					txt_cost3_2.setText(dto.getDelvfreecost());
				} else if (dto.getDelvcosttyp().equals("04")) {
					switch (dto.getDelvcosttyp()) {
					case "01":
						btn_costsale1.setSelection(true);
						break;
					case "02":
						btn_costsale2.setSelection(true);
						break;
					default:
						break;
					}
					// value24 to value28 go to the odd-numbered fields and value29 to value33 to
					// the even-numbered ones. So txt_cost4_1 pairs with txt_cost4_2, and so on.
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
				cb_prepayment.select(Integer.parseInt(dto.getPrepayment()));
			}
			// The return/exchange address is inserted as an item and then selected by value. This
			// relies on selectValue matching the entry just added.
			scb_retNexchaddr.add(dto.getRetnexchangeaddr(), dto.getRetnexchangeaddr(), 0);
			scb_retNexchaddr.selectValue(dto.getRetnexchangeaddr());
			txt_retdeliverycost.setText(dto.getRetnexchangecost());
			txt_delaytime.setText(dto.getOrderdelaytime());
			cb_sellerprodcd.select(Integer.parseInt(dto.getValue37()));
			// The free-text seller code is only read when the combo value is "2", which is also
			// the index selected just above.
			if (dto.getValue37().equals("2")) {
				txt_sellerprodcd.setText(dto.getValue38());
			}
			txt_categ.setText(dto.getValue39());
			txt_gifts.setText(dto.getValue40());
			switch (dto.getValue41()) {
			case "01":
				btn_siteenro1.setSelection(true);
				break;
			case "02":
				btn_siteenro2.setSelection(true);
				break;
			default:
				break;
			}
			switch (dto.getValue42()) {
			case "01":
				btn_sitecoupone1.setSelection(true);
				break;
			case "02":
				btn_sitecoupone2.setSelection(true);
				break;
			default:
				break;
			}

			switch (dto.getValue74()) {
			case "Y":
				btn_overseas.setSelection(true);
				break;
			case "N":
				btn_overseas.setSelection(false);
				break;
			default:
				break;
			}
			switch (dto.getValue43()) {
			case "01":
				btn_site1.setSelection(true);
				break;
			case "02":
				btn_site2.setSelection(true);
				break;
			default:
				break;
			}
			txt_phoneurl.setText(dto.getValue44());

			txt_rental1.setText(dto.getValue45());
			txt_rental2.setText(dto.getValue46());
			txt_rental3.setText(dto.getValue47());
			switch (dto.getValue48()) {
			case "01":
				btn_optmanager1.setSelection(true);
				break;
			case "02":
				btn_optmanager2.setSelection(true);
				break;
			case "03":
				btn_optmanager3.setSelection(true);
				break;
			default:
				break;
			}
			txt_other.setText(dto.getValue49());
			txt_start.setText(dto.getValue50());
			txt_end.setText(dto.getValue51());
			txt_top.setText(dto.getValue52());
			txt_bottom.setText(dto.getValue53());
			switch (dto.getValue54()) {
			case "01":
				btn_sellerburden1.setSelection(true);
				break;
			case "02":
				btn_sellerburden2.setSelection(true);
				break;
			default:
				break;
			}
			// The three burden amounts are loaded for codes "02" and "03". For any other code the
			// fields keep their prior text.
			if (dto.getValue54().equals("02") || dto.getValue54().equals("03")) {
				txt_sellerburden1.setText(dto.getValue55());
				txt_sellerburden2.setText(dto.getValue56());
				txt_sellerburden3.setText(dto.getValue57());
			}
			switch (dto.getValue58()) {
			case "01":
				btn_multi1.setSelection(true);
				break;
			case "02":
				btn_multi2.setSelection(true);
				break;
			case "03":
				btn_multi3.setSelection(true);
				break;
			default:
				break;
			}
			txt_multist.setText(dto.getValue59());
			txt_multien.setText(dto.getValue60());
			// Code "02" loads the two text/combo pairs and "03" the single text field. Values 59
			// and 60 are loaded for every code.
			if (dto.getValue58().equals("02")) {
				txt_app1_1.setText(dto.getValue61());
				cb_app1_1.select(Integer.parseInt(dto.getValue62()));
				txt_app1_2.setText(dto.getValue63());
				cb_app1_2.select(Integer.parseInt(dto.getValue64()));
			} else if (dto.getValue58().equals("03")) {
				txt_app2_1.setText(dto.getValue75());
			}

			txt_smilecash.setText(dto.getValue65());
			txt_supportst.setText(dto.getValue66());
			txt_supporten.setText(dto.getValue67());
			txt_support1.setText(dto.getValue68());
			txt_support2.setText(dto.getValue76());
			cb_support1.select(Integer.parseInt(dto.getValue77()));
			switch (dto.getValue78()) {
			case "Y":
				btn_focus.setSelection(true);
				break;
			case "N":
				btn_focus.setSelection(false);
				break;
			default:
				break;
			}
			// The nested focus settings are only read when value78 is "Y". Otherwise their values
			// are ignored even if present. The same pattern repeats for value85 below.
			if (dto.getValue78().equals("Y")) {
				switch (dto.getValue79()) {
				case "Y":
					btn_focus1.setSelection(true);
					break;
				case "N":
					btn_focus1.setSelection(false);
					break;
				default:
					break;
				}
				if (dto.getValue79().equals("Y")) {
					cb_focus1.select(Integer.parseInt(dto.getValue80()));
				}
				cb_focus2.select(Integer.parseInt(dto.getValue81()));
				// value81 is both the index for cb_focus2 and the switch for which detail control
				// is loaded. "1" loads cb_focus3, and "2" loads cb_focus4 plus txt_focus1.
				if (dto.getValue81().equals("1")) {
					cb_focus3.select(Integer.parseInt(dto.getValue82()));
				} else if (dto.getValue81().equals("2")) {
					cb_focus4.select(Integer.parseInt(dto.getValue83()));
					txt_focus1.setText(dto.getValue84());
				}
			}
			switch (dto.getValue85()) {
			case "Y":
				btn_focusplus.setSelection(true);
				break;
			case "N":
				btn_focusplus.setSelection(false);
				break;
			default:
				break;
			}
			if (dto.getValue85().equals("Y")) {
				switch (dto.getValue86()) {
				case "Y":
					btn_focusplus1.setSelection(true);
					break;
				case "N":
					btn_focusplus1.setSelection(false);
					break;
				default:
					break;
				}
				if (dto.getValue86().equals("Y")) {
					cb_focusplus1.select(Integer.parseInt(dto.getValue87()));
				}
				cb_focusplus2.select(Integer.parseInt(dto.getValue88()));
				if (dto.getValue88().equals("1")) {
					cb_focusplus3.select(Integer.parseInt(dto.getValue89()));
				} else if (dto.getValue88().equals("2")) {
					cb_focus3_1.select(Integer.parseInt(dto.getValue90()));
					txt_focus3_1.setText(dto.getValue91());
				}
			}
			// The discount, margin and commission values are written with String.valueOf rather
			// than passed straight to setText.
			txt_saller_dc_rate.setText(String.valueOf(dto.getSellerDc()));
			txt_dc_rate.setText(String.valueOf(dto.getDc()));
			txt_float_dc.setText(String.valueOf(dto.getFlatDc()));
			txt_margin_rate.setText(String.valueOf(dto.getMargin()));
			txt_commission_rate.setText(String.valueOf(dto.getCommission()));
			// Use flags map to combo positions: "Y" selects index 1 and "N" index 2. Any other
			// value leaves the combo's current selection.
			switch (dto.getUseyn()) {
			case "Y":
				cb_whether.select(1);
				break;
			case "N":
				cb_whether.select(2);
				break;
			default:
				break;
			}
		} else {// default selections
			// 기본정보
			btn_fixed.setSelection(true);
			btn_mdcadallog1.setSelection(true);
			btn_modeleditY.setSelection(true);
			btn_prodstats1.setSelection(true);
			btn_max1.setSelection(true);
			btn_optexhi1.setSelection(true);
			btn_opt1.setSelection(true);
			btn_addprodY.setSelection(true);
			btn_adultN.setSelection(true);
			btn_child1.setSelection(true);
			btn_life1.setSelection(true);
			btn_electric1.setSelection(true);
			btn_biocidal1.setSelection(true);
			btn_ecoN.setSelection(true);
			btn_mediN.setSelection(true);
			// 배송정보
			btn_shipmethod1.setSelection(true);
			btn_visit1.setSelection(true);
			btn_shipcostmethod1.setSelection(true);
			// 기타정보
			btn_siteenro1.setSelection(true);
			btn_sitecoupone1.setSelection(true);
			btn_site2.setSelection(true);
			btn_optmanager1.setSelection(true);
			btn_sellerburden1.setSelection(true);
			btn_multi1.setSelection(true);
		}
	}
}
