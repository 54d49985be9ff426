package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopProductNaverStoreAdditionDto;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

/****************************************************************
 *
 * @title : 네이버 스토어팜 추가상품정보
 * @comment : 네이버 스토어팜 추가상품정보
 */

public class ShopNaverStoreAdditionalInformationDetail extends CommandDialog {


	private Text txt_title;
	private Combo cb_whether;
	private Text txt_memo;
	private Combo cb_repimage;
	private Button btn_new;
	private Button btn_used;
	private Text txt_suminfo5_1;
	private Text txt_suminfo4_1;

	private Button btn_suminfo3_1;
	private Button btn_suminfo3_2;
	private Button btn_suminfo3_3;
	private Text txt_suminfo3_1;

	private Button btn_suminfo2_1;
	private Button btn_suminfo2_2;
	private Button btn_suminfo2_3;
	private Text txt_suminfo2_1;

	private Button btn_suminfo1_1;
	private Button btn_suminfo1_2;
	private Button btn_suminfo1_3;
	private Text txt_suminfo1_1;

	private Button btn_suminfo4_1;
	private Button btn_suminfo4_2;
	private Button btn_suminfo4_3;
	private Button btn_suminfo5_1;
	private Button btn_suminfo5_2;
	private Button btn_suminfo5_3;

	private Button btn_custom;
	private Button btn_opttyp1;
	private Button btn_opttyp2;
	private Combo cb_kcexempt;
	private Button btn_eco;
	private Combo cb_notexempt;
	private Button btn_child;
	private Combo cb_prodcd;
	private Text txt_prodcd;


	private Text txt_retcost;
	private Text txt_changecost;
	private Button btn_jejuNisland1;
	private Button btn_jejuNisland2;
	private Button btn_jejuNisland3;
	private Text txt_jejuNisland1;
	private Text txt_jejuNisland2;

	private Text txt_delvcost;
	private Button btn_delvcosttyp4;
	private Button btn_delvcosttyp4_2;
	private Text txt_delvcost4_2;
	private Text txt_delvcost4_3;
	private Text txt_delvcost4_4;
	private Text txt_delvcost4_5;
	private Combo cb_prepayment;
	private Button btn_delvcosttyp3;
	private Button btn_delvcosttyp2;
	private Button btn_delvcosttyp4_1;
	private Text txt_delvcost4_1;
	private Text txt_delvcost2_1;
	private Button btn_delvcosttyp2_1;
	private Button btn_delvcosttyp1;
	private Button btn_bundleshipY;
	private Button btn_bundleshipN;
	private Text txt_bundleshipYcode;
	private Combo  cb_shipmethod;
	private Button btn_maximumN;
	private Button btn_maximumY;
	private Text txt_maxiumqty;
	private Text txt_minimumqty;
	Combo cb_maximum;
	Button btn_minimumN;
	Button btn_minimumY;

	private Button btn_reviewY;
	private Button btn_reviewN;
	private Button btn_pricecompY;
	private Button btn_pricecompN;
	private Button btn_minoY;
	private Button btn_minoN;
	Text txt_astelno;
	Text txt_asdtl;
	Button btn_shipattr1;
	Button btn_shipattr2;
	Button btn_shipattrN;
	Button btn_shipattrY;
	Combo cb_shipattrday;

	private Text txt_bottom;
	private Text txt_top;
	private Text txt_end;
	private Text txt_start;
	private Text txt_specifics;
	private Text txt_inputopt1;
	private Text txt_inputopt2;
	private Text txt_inputopt3;
	private Text txt_inputopt4;
	private Text txt_maker;
	private Text txt_brand;
	private Text txt_modelchoice;
	private Text txt_modelnm;
	private Text txt_origin;
	private Text txt_origin1;
	private Text txt_event;
	private Text txt_saller_dc_rate;
	private Text txt_dc_rate;
	private Text txt_float_dc;
	private Text txt_margin_rate;
	private Text txt_commission_rate;

	private ShopProductNaverStoreAdditionDto dto;

	private ShopCombo scb_retNexchaddr;

	private ShopCombo scb_outaddr;
	private ShopCombo scb_retaddr;

	/**
	 * Copies the stored settings into the widgets. It does nothing when dto is null. Each String
	 * switch throws NullPointerException on a null getter value, and a value not listed leaves its
	 * radio buttons as they were.
	 */
	private void init(){
		if(dto!=null){
			txt_title.setText(dto.getTitle());
			setidsetting(dto.getShopid());
			txt_memo.setText(dto.getMemo());
			switch(dto.getProdstats()){
				case "Y" :
					btn_new.setSelection(true);
					break;
				case "N" :
					btn_used.setSelection(true);
					break;
			}

			switch(dto.getMinortyp()){
				case "Y" :
					btn_minoY.setSelection(true);
					break;
				case "N" :
					btn_minoN.setSelection(true);
					break;
			}


			// An empty image value selects index 0. Any other value must be a numeric combo index,
			// or parseInt throws NumberFormatException.
			cb_repimage.select(Integer.parseInt(dto.getImage().equals("")?"0":dto.getImage()));

			txt_astelno.setText(dto.getAstelno());
			txt_asdtl.setText(dto.getAsdtl());

			switch(dto.getPricecomparison()){
				case "Y" :
					btn_pricecompY.setSelection(true);
					break;
				case "N" :
					btn_pricecompN.setSelection(true);
					break;
			}

			switch(dto.getReview()){
				case "Y" :
					btn_reviewY.setSelection(true);
					break;
				case "N" :
					btn_reviewN.setSelection(true);
					break;
			}

			switch(dto.getMinimumtyp()){
				case "01" :
					btn_minimumY.setSelection(true);
					break;
				case "02" :
					btn_minimumN.setSelection(true);
					break;
			}

			// The minimum quantity is shown only for type 01. For type 02 the text field keeps its
			// prior content.
			if(dto.getMinimumtyp().equals("01")) {
				txt_minimumqty.setText(dto.getMinimumqty());
			}

			switch(dto.getMaximumtyp()){
				case "01" :
					btn_maximumY.setSelection(true);
					break;
				case "02" :
					btn_maximumN.setSelection(true);
					break;
			}

			if(dto.getMaximumtyp().equals("01")) {
				// The stored maximum value is a combo index, not a label. It is read only when the
				// maximum type is 01.
				cb_maximum.select(Integer.parseInt(dto.getMaximumval()));
				txt_maxiumqty.setText(dto.getMaximumqty());
			}

			switch(dto.getGeneraldelvtyp()){
				case "Y" :
					btn_shipattr1.setSelection(true);
					break;
				case "N" :
					btn_shipattr2.setSelection(true);
					break;
			}

			switch(dto.getCustomordtyp()){
				case "Y" :
					btn_shipattrY.setSelection(true);
					break;
				case "N" :
					btn_shipattrN.setSelection(true);
					break;
			}

			// Send date and ship method are stored as combo indexes. Empty or non-numeric values
			// throw here, and an index past the item count leaves the combo as it was.
			cb_shipattrday.select(Integer.parseInt(dto.getSenddate()));
			cb_shipmethod.select(Integer.parseInt(dto.getShipmethod()));

			switch(dto.getBundledshiptyp()){
				case "Y" :
					btn_bundleshipY.setSelection(true);
					break;
				case "N" :
					btn_bundleshipN.setSelection(true);
					break;
			}

			// The bundle code is filled only when bundled shipping is Y.
			if(dto.getBundledshiptyp().equals("Y")) {
				txt_bundleshipYcode.setText(dto.getBundledshipcd());
			}

			switch(dto.getShipdelvtyp()){
				case "01" :
					btn_delvcosttyp1.setSelection(true);
					break;
				case "02" :
					btn_delvcosttyp2.setSelection(true);
					break;
				case "03" :
					btn_delvcosttyp3.setSelection(true);
					break;
				case "04" :
					btn_delvcosttyp4.setSelection(true);
					break;
			}

			// The cost fields depend on the delivery type: 02 adds the conditional flag and a
			// second amount, 03 has the base cost only, and 04 splits the second amount by
			// quantity mode. Type 01 fills no cost field.
			if(dto.getShipdelvtyp().equals("02")) {
				txt_delvcost.setText(dto.getDelvcost());

				switch(dto.getConditionaltyp()) {
					case "Y":
						btn_delvcosttyp2_1.setSelection(true);
						break;
					case "N":
						// "N" clears the checkbox explicitly. Any other value leaves its current
						// state.
						btn_delvcosttyp2_1.setSelection(false);
						break;
				}
				txt_delvcost2_1.setText(dto.getDelvcost2());
			}else if(dto.getShipdelvtyp().equals("03")) {
				txt_delvcost.setText(dto.getDelvcost());
			}else if(dto.getShipdelvtyp().equals("04")) {
				txt_delvcost.setText(dto.getDelvcost());

				switch(dto.getQtydivisiontyp()) {
					case "01":
						btn_delvcosttyp4_1.setSelection(true);
						break;
					case "02":
						btn_delvcosttyp4_2.setSelection(true);
						break;
				}
				if(dto.getQtydivisiontyp().equals("01")) {
					txt_delvcost4_1.setText(dto.getDelvcost2());
				}else{
					// Types 01 and 02 share the delvcost2 value. For 02 it holds up to four
					// comma-separated tiers, e.g. "2000,3000" puts 2000 in txt_delvcost4_2 and
					// 3000 in txt_delvcost4_3. String.split drops trailing empty parts, so
					// "2000,," yields one tier. Five or more parts fill no tier field.
					if(dto.getDelvcost2().contains(",")) {
						String[] size = dto.getDelvcost2().split(",");
						switch (size.length) {
							case 1:
								txt_delvcost4_2.setText(size[0]);
								break;
							case 2:
								txt_delvcost4_2.setText(size[0]);
								txt_delvcost4_3.setText(size[1]);
								break;
							case 3:
								txt_delvcost4_2.setText(size[0]);
								txt_delvcost4_3.setText(size[1]);
								txt_delvcost4_4.setText(size[2]);
								break;
							case 4:
								txt_delvcost4_2.setText(size[0]);
								txt_delvcost4_3.setText(size[1]);
								txt_delvcost4_4.setText(size[2]);
								txt_delvcost4_5.setText(size[3]);
								break;
						}
					}else{
						txt_delvcost4_2.setText(dto.getDelvcost2());
					}
				}
			}

			// Prepayment, product code type, KC certificate and KC exemption are all stored as
			// combo indexes and carry the same parse rule as above.
			cb_prepayment.select(Integer.parseInt(dto.getPrepayment()));
			switch(dto.getAreadelvtyp()){
				case "01" :
					btn_jejuNisland1.setSelection(true);
					break;
				case "02" :
					btn_jejuNisland2.setSelection(true);
					break;
				case "03" :
					btn_jejuNisland3.setSelection(true);
					break;
			}

			// Jeju cost applies to area types 02 and 03. Only 03 also carries the island cost.
			if(dto.getAreadelvtyp().equals("02")) {
				txt_jejuNisland1.setText(dto.getJejucost());
			}else if(dto.getAreadelvtyp().equals("03")) {
				txt_jejuNisland1.setText(dto.getJejucost());
				txt_jejuNisland2.setText(dto.getIslandcost());
			}

			// The stored return and exchange value is passed as both label and value at position
			// 0. Index 0 is then selected, while the two address combos below are selected by
			// matching the value.
			scb_retNexchaddr.add(dto.getRetncngexp(),dto.getRetncngexp(),0);
			scb_retNexchaddr.select(0);
			txt_retcost.setText(dto.getRetcost());

			txt_changecost.setText(dto.getCngcost());

			scb_outaddr.add(dto.getOutaddr(),dto.getOutaddr(),0);
			scb_outaddr.selectValue(dto.getOutaddr());

			scb_retaddr.add(dto.getRetaddr(),dto.getRetaddr(),0);
			scb_retaddr.selectValue(dto.getRetaddr());

			cb_prodcd.select(Integer.parseInt(dto.getProdcdtyp()));

			// Product code type "2" is both the combo index and the case that shows the typed-in
			// code.
			if(dto.getProdcdtyp().equals("2")) {
				txt_prodcd.setText(dto.getProdcdinput());
			}
			switch(dto.getChildcert()){
				case "Y" :
					btn_child.setSelection(true);
					break;
				case "N" :
					btn_child.setSelection(false);
					break;
			}

			cb_notexempt.select(Integer.parseInt(dto.getKccert()));
			switch(dto.getEcocert()){
				case "Y" :
					btn_eco.setSelection(true);
					break;
				case "N" :
					btn_eco.setSelection(false);
					break;
			}

			cb_kcexempt.select(Integer.parseInt(dto.getKcexemption()));

			switch(dto.getOptiontyp()){
				case "01" :
					btn_opttyp1.setSelection(true);
					break;
				case "02" :
					btn_opttyp2.setSelection(true);
					break;
			}

			switch(dto.getCustommade()){
				case "Y" :
					btn_custom.setSelection(true);
					break;
				case "N" :
					btn_custom.setSelection(false);
					break;
			}


			switch(dto.getSummarytyp1()){
				case "01" :
					btn_suminfo1_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo1_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo1_3.setSelection(true);
					break;
			}

			// In each summary group, only type 03 carries a free-text value. Types 01 and 02
			// select a button only.
			if(dto.getSummarytyp1().equals("03")) {
				txt_suminfo1_1.setText(dto.getSummaryval1());
			}

			switch(dto.getSummarytyp2()){
				case "01" :
					btn_suminfo2_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo2_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo2_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp2().equals("03")) {
				txt_suminfo2_1.setText(dto.getSummaryval2());
			}

			switch(dto.getSummarytyp3()){
				case "01" :
					btn_suminfo3_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo3_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo3_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp3().equals("03")) {
				txt_suminfo3_1.setText(dto.getSummaryval3());
			}

			switch(dto.getSummarytyp4()){
				case "01" :
					btn_suminfo4_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo4_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo4_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp4().equals("03")) {
				txt_suminfo4_1.setText(dto.getSummaryval4());
			}

			switch(dto.getSummarytyp5()){
				case "01" :
					btn_suminfo5_1.setSelection(true);
					break;
				case "02" :
					btn_suminfo5_2.setSelection(true);
					break;
				case "03" :
					btn_suminfo5_3.setSelection(true);
					break;
			}

			if(dto.getSummarytyp5().equals("03")) {
				txt_suminfo5_1.setText(dto.getSummaryval5());
			}

			txt_saller_dc_rate.setText(dto.getSaller_dc_rate());
			txt_dc_rate.setText(dto.getDc_rate());
			txt_float_dc.setText(dto.getFloat_dc());
			txt_margin_rate.setText(dto.getMargin_rate());
			txt_commission_rate.setText(dto.getCommission_rate());

			txt_start.setText(dto.getProdnmstart());
			txt_end.setText(dto.getProdnmend());

			txt_top.setText(dto.getProdinfotop());
			txt_bottom.setText(dto.getProdinfobottom());
			txt_specifics.setText(dto.getSpecifies());
			txt_event.setText(dto.getEvent());


			txt_origin.setText(dto.getOrigin());
			txt_origin1.setText(dto.getOrigin1());
			txt_modelnm.setText(dto.getModelnm());
			txt_modelchoice.setText(dto.getModelchoice());
			txt_brand.setText(dto.getBrand());
			txt_maker.setText(dto.getMaker());
			// An empty value fills no input option field. A value without a comma goes wholly into
			// the first field. Comma-separated values fill up to four fields in order, and five or
			// more fill none.
			if(!dto.getInputopt().equals("")) {
				if (dto.getInputopt().contains(",")) {
					String[] size = dto.getInputopt().split(",");
					switch (size.length) {
						case 1:
							txt_inputopt1.setText(size[0]);
							break;
						case 2:
							txt_inputopt1.setText(size[0]);
							txt_inputopt2.setText(size[1]);
							break;
						case 3:
							txt_inputopt1.setText(size[0]);
							txt_inputopt2.setText(size[1]);
							txt_inputopt3.setText(size[2]);
							break;
						case 4:
							txt_inputopt1.setText(size[0]);
							txt_inputopt2.setText(size[1]);
							txt_inputopt3.setText(size[2]);
							txt_inputopt4.setText(size[3]);
							break;
					}
				} else {
					txt_inputopt1.setText(dto.getInputopt());
				}
			}

			// Y maps to index 1 and N to index 2. Index 0 is never chosen here, so other values
			// keep the current selection.
			switch (dto.getUseyn()) {
				case "Y":
					cb_whether.select(1);
					break;
				case "N":
					cb_whether.select(2);
					break;
			}
		}
	}


}
