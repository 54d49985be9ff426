package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.data.lotteon.ShopLotteOnAdditionalDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Text;

public class ShopLotteOnAdditionalDialog extends CommandDialog implements IShopListener{
	private Text txt_remarkend;
	private Text txt_remarkstart;
	private Text txt_prodnmend;
	private Text txt_prodnmstart;
	private Text txt_title;
	Button btn_moreinfoN;
	Button btn_moreinfoY;
	Combo cb_prodnmout;
	Combo cb_remarkendout;
	ShopLotteOnAdditionalDto addiDto;
	String status;
	private Button btnRadioButton_26;
	private Button btnRadioButton_27;
	private Button btnRadioButton_28;
	private Button btnRadioButton_29;
	private Text text_1;
	private Text text_2;
	private Text text_5;
	private Text text_6;
	private Combo combo;
	private Combo combo_1;
	private Combo combo_2;
	private Combo combo_3;
	private Text text_3;
	private Combo combo_4;
	private Combo combo_5;
	private ShopCombo scb_ctrtTypCd;
	private Button btncshbltyPdY;
	private Button btncshbltyPdN;
	private ShopCombo scb_ageLmtCd;
	private Button btnbookCultCstDdctY;
	private Button btnbookCultCstDdctN;
	private ShopCombo scb_slTypCd;
	private ShopCombo scb_pdTypCd;
	private ShopCombo scb_impDvsCd;
	private ShopCombo scb_pdStatCd;
	private Button btnprcCmprEpsrY;
	private Button btnprcCmprEpsrN;
	private Button btncnclPsbY;
	private Button btncnclPsbN;
	private Button btnimmdCnclPsbY;
	private Button btnimmdCnclPsbN;
	private Button btnbrkHmapPkcpPsbY;
	private Button btnbrkHmapPkcpPsbN;
	private Button btnprstPsbY;
	private Button btnprstPsbN;
	private Button btnitmByMinPurY;
	private Button btnitmByMinPurN;
	private Button btnitmByMaxPurPsbQtyY;
	private Button btnitmByMaxPurPsbQtyN;
	private Button btnstkMgtY;
	private Button btnstkMgtN;
	private Text text;
	private Text text_10;
	private Text text_12;
	private Text text_17;
	private Text text_18;
	private Text text_19;
	private Text text_20;
	private Text text_21;
	private Combo combo_7;
	private Combo combo_8;
	private Text text_11;
	private Combo combo_9;
	private Combo combo_11;
	private Text text_14;
	private Combo combo_13;
	private Combo combo_14;
	private Combo combo_16;
	private Text text_22;
	private Combo combo_19;
	private Text text_23;
	private Combo combo_21;
	private Text text_25;
	private Combo combo_22;
	private Text text_26;
	private Text text_27;
	private ShopCombo scb_dmstOvsDvDvsCd;
	private ShopCombo scb_dvProcTypCd;
	private Button pstkY;
	private Button pstkN;
	private ShopCombo scb_dvPdTypCd;
	private ShopCombo scb_nldySndCloseTm;
	private Button satSndPsbY;
	private Button satSndPsbN;
	private ShopCombo scb_satSndCloseTm;
	private ShopCombo scb_dvRgsprGrpCd;
	private ShopCombo scb_dvMnsCd;
	private ShopCombo scb_owhpNo;
	private ShopCombo scb_rtngHdcCd;
	private ShopCombo scb_dvCstPolNo;
	private ShopCombo scb_adtnDvCstPolNo;
	private Button cmbnDvPsbY;
	private Button cmbnDvPsbN;
	private Button qckDvUseY;
	private Button qckDvUseN;
	private Button crdayDvPsbY;
	private Button crdayDvPsbN;
	private ShopCombo scb_odCloseTm;
	private Button hpDdDvPsbY;
	private Button hpDdDvPsbN;
	private ShopCombo scb_saveTypCd;
	private Button rtngPsbY;
	private Button rtngPsN;
	private Button xchgPsbY;
	private Button xchgPsbN;
	private Button echgPsbY;
	private Button echgPsbN;
	private Button cmbnRtngPsbY;
	private Button cmbnRtngPsbN;
	private Button rtngRtrvPsbY;
	private Button rtngRtrvPsbN;
	private ShopCombo scb_rtrpNo;
	private Combo combo_6;
	private Text text_9;
	private Button btn_pdItmsInfoY;
	private Button btn_pdItmsInfoN;
	private Text text_28;
	private Button btnCheckButton_3;
	private Text text_30;
	private Text slEndDttm;
	private Text asGuide;
	private Text txt_sellerdc;
	private Text txt_dcrate;
	private Text txt_commdc;
	private Text txt_margindc;
	private Text txt_cumdc;
	private ShopCombo scb2_rtngHdcCd;
	private Combo combo_25;
	private Text text_29;
	private ShopCombo scb_tdfDvsCd;
	private Combo combo_26;
	private Text text_31;
	private ShopCombo scb_oplcCd;
	private Text text_32;
	private Text text_33;
	private Button btn_brdpdinfoy;
	private Button btn_brdregyn;
	private Button btn_brdpdinfon;
	private Button btn_brdpdregprcy;

	// Fills the dialog's controls from the stored additional-information settings.
	private void init() {
		// A null DTO means there is nothing to load.
		if (addiDto != null) {

			// status must be non-null whenever addiDto is set. A "copy" gets a suffix so its title
			// differs from the entry it was copied from.
			if (status.equals("copy"))
				txt_title.setText(addiDto.getTitle() + "   -복사본-");
			else
				txt_title.setText(addiDto.getTitle());

			if (addiDto.getImgOneOnOne().equals("Y")) {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			} else {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			}
			if (addiDto.getImgThreeOnFour().equals("Y")) {
				btn_imgOneOnOne.setSelection(false);
				btn_imgThreeOnFour.setSelection(true);
			} else {
				btn_imgOneOnOne.setSelection(true);
				btn_imgThreeOnFour.setSelection(false);
			}

			scb_ctrtTypCd.selectValue(addiDto.getCtrtTypCd());
			// Each text field copies the label of its combo right after the matching selectValue
			// call. New pairs should keep that order so the copied label is the current one.
			text.setText(combo.getText());

			// Each Y/N switch touches the buttons only for exactly "Y" or "N"; any other value
			// leaves both as they were. A null value throws NullPointerException, so every flag
			// read this way must be set.
			switch (addiDto.getCshbltyPdYn()) {
				case "Y":
					btncshbltyPdY.setSelection(true);
					btncshbltyPdN.setSelection(false);
					break;
				case "N":
					btncshbltyPdN.setSelection(true);
					btncshbltyPdY.setSelection(false);
					break;
			}

			scb_ageLmtCd.selectValue(addiDto.getAgeLmtCd());
			text_1.setText(combo_1.getText());

			switch (addiDto.getBookCultCstDdctYn()) {
				case "Y":
					btnbookCultCstDdctY.setSelection(true);
					btnbookCultCstDdctN.setSelection(false);
					break;
				case "N":
					btnbookCultCstDdctN.setSelection(true);
					btnbookCultCstDdctY.setSelection(false);
					break;
			}

			switch (addiDto.getBrdRegYn()) {
				case "Y":
					btn_brdregyn.setSelection(true);
					break;
				case "N":
					btn_brdregyn.setSelection(false);
					break;
			}

			switch (addiDto.getBrdPdInfoYn()) {
				case "Y":
					btn_brdpdinfoy.setSelection(true);
					btn_brdpdinfon.setSelection(false);
					break;
				case "N":
					btn_brdpdinfon.setSelection(true);
					btn_brdpdinfoy.setSelection(false);
					break;
			}

			// With brand product info "N", the brand list is searched by the stored brand id
			// before that id is selected. A failing search is silently ignored and the selection
			// is still attempted. With any other value, only the registration-price radios are set
			// and no brand is selected.
			if (addiDto.getBrdPdInfoYn().equals("N")) {
				try {
					setBrandSearch("&brnd_id=" + addiDto.getBrnd_id());
				}catch (Exception e) {

				}
				scb_setbrand.selectValue(addiDto.getBrnd_id());
			} else {
				switch(addiDto.getBrdPdRegPrcYn()) {
					case "Y" :
						btn_brdpdregprcy.setSelection(true);
						btn_brdpdregprcn.setSelection(false);
						break;
					case "N" :
						btn_brdpdregprcn.setSelection(true);
						btn_brdpdregprcy.setSelection(false);
						break;
				}
			}

			scb_slTypCd.selectValue(addiDto.getSlTypCd());
			text_2.setText(combo_2.getText());

			scb_pdTypCd.selectValue(addiDto.getPdTypCd());
			text_3.setText(combo_3.getText());

			scb_oplcCd.selectValue(addiDto.getOplcCd());
			text_31.setText(combo_26.getText());

			scb_impDvsCd.selectValue(addiDto.getImpDvsCd());
			text_5.setText(combo_4.getText());

			scb_tdfDvsCd.selectValue(addiDto.getTdfDvsCd());
			text_29.setText(combo_25.getText());

			scb_pdStatCd.selectValue(addiDto.getPdStatCd());
			text_6.setText(combo_5.getText());

			// The stored end value must hold at least eight characters. Only the first eight are
			// kept, so a fourteen-character value is cut to eight before parsing. A null or
			// shorter value throws before the try block is reached. If parsing fails, the
			// exception is swallowed and the raw eight characters are shown unchanged.
			String endDate = addiDto.getSlEndDttm();
			endDate = endDate.substring(0,8);
			Date tempDate = null;
			SimpleDateFormat beforeFormat = new SimpleDateFormat("yyyymmdd");
			SimpleDateFormat afterFormat = new SimpleDateFormat("yyyy-mm-dd");
			try{
				tempDate = beforeFormat.parse(endDate);
				endDate =  afterFormat.format(tempDate);
			} catch (ParseException e) {}

			// setBrandSetting runs in both branches. Here it comes after the brand search and
			// selection above.
			setBrandSetting();

			slEndDttm.setText(endDate);

			switch (addiDto.getPrcCmprEpsrYn()) {
				case "Y":
					btnprcCmprEpsrY.setSelection(true);
					btnprcCmprEpsrN.setSelection(false);
					break;
				case "N":
					btnprcCmprEpsrN.setSelection(true);
					btnprcCmprEpsrY.setSelection(false);
					break;
			}

			switch (addiDto.getCnclPsbYn()) {
				case "Y":
					btncnclPsbY.setSelection(true);
					btncnclPsbN.setSelection(false);
					break;
				case "N":
					btncnclPsbN.setSelection(true);
					btncnclPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getImmdCnclPsbYn()) {
				case "Y":
					btnimmdCnclPsbY.setSelection(true);
					btnimmdCnclPsbN.setSelection(false);
					break;
				case "N":
					btnimmdCnclPsbN.setSelection(true);
					btnimmdCnclPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getBrkHmapPkcpPsbYn()) {
				case "Y":
					btnbrkHmapPkcpPsbY.setSelection(true);
					btnbrkHmapPkcpPsbN.setSelection(false);
					break;
				case "N":
					btnbrkHmapPkcpPsbN.setSelection(true);
					btnbrkHmapPkcpPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getPrstPsbYn()) {
				case "Y":
					btnprstPsbY.setSelection(true);
					btnprstPsbN.setSelection(false);
					break;
				case "N":
					btnprstPsbN.setSelection(true);
					btnprstPsbY.setSelection(false);
					break;
			}

			switch (addiDto.getItmByMinPurYn()) {
				case "Y":
					btnitmByMinPurY.setSelection(true);
					btnitmByMinPurN.setSelection(false);
					break;
				case "N":
					btnitmByMinPurN.setSelection(true);
					btnitmByMinPurY.setSelection(false);
					break;
			}

			switch (addiDto.getItmByMaxPurPsbQtyYn()) {
				case "Y":
					btnitmByMaxPurPsbQtyY.setSelection(true);
					btnitmByMaxPurPsbQtyN.setSelection(false);
					break;
				case "N":
					btnitmByMaxPurPsbQtyN.setSelection(true);
					btnitmByMaxPurPsbQtyY.setSelection(false);
					break;
			}

			// If the getter returns a null object, String.valueOf renders it as the text "null" in
			// the field.
			asGuide.setText(String.valueOf(addiDto.getAsGuide()));

			switch (addiDto.getStkMgtYn()) {
				case "Y":
					btnstkMgtY.setSelection(true);
					btnstkMgtN.setSelection(false);
					break;
				case "N":
					btnstkMgtN.setSelection(true);
					btnstkMgtY.setSelection(false);
					break;
			}

			switch(addiDto.getPdOptmodifyYn()) {
				case "Y":
					btnRadioButton_26.setSelection(true);
					btnRadioButton_27.setSelection(false);
					break;
				case "N" :
					btnRadioButton_27.setSelection(true);
					btnRadioButton_26.setSelection(false);
					break;
			}

			switch(addiDto.getSelSaleOptSetYn()) {
				case "Y":
					btnRadioButton_28.setSelection(true);
					btnRadioButton_29.setSelection(false);
					break;
				case "N" :
					btnRadioButton_29.setSelection(true);
					btnRadioButton_28.setSelection(false);
					break;
			}

			//할인율 세팅
			txt_sellerdc.setText(String.valueOf(addiDto.getSellerdc()));
			// Getter and field names do not match one for one: getDc fills txt_dcrate and
			// getFlatDc fills txt_cumdc.
			txt_dcrate.setText(String.valueOf(addiDto.getDc()));
			txt_cumdc.setText(String.valueOf(addiDto.getFlatDc()));
			txt_margindc.setText(String.valueOf(addiDto.getMargin()));
			txt_commdc.setText(String.valueOf(addiDto.getCommission()));

			scb_dmstOvsDvDvsCd.selectValue(addiDto.getDmstOvsDvDvsCd());
			text_9.setText(combo_6.getText());

			switch(addiDto.getPstkYn()) {
				case "Y":
					pstkY.setSelection(true);
					pstkN.setSelection(false);
					break;
				case "N" :
					pstkN.setSelection(true);
					pstkY.setSelection(false);
					break;
			}

			scb_dvProcTypCd.selectValue(addiDto.getDvProcTypCd());
			text_10.setText(combo_7.getText());

			scb_dvPdTypCd.selectValue(addiDto.getDvPdTypCd());
			text_11.setText(combo_8.getText());

			scb_nldySndCloseTm.selectValue(addiDto.getNldySndCloseTm());
			text_12.setText(combo_9.getText());

			// btnclose runs only for "Y" or "N", and only after both radios have been set.
			switch(addiDto.getSatSndPsbYn()) {
				case "Y":
					satSndPsbY.setSelection(true);
					satSndPsbN.setSelection(false);
					btnclose();
					break;
				case "N" :
					satSndPsbN.setSelection(true);
					satSndPsbY.setSelection(false);
					btnclose();
					break;
			}

			scb_satSndCloseTm.selectValue(addiDto.getSatSndCloseTm());
			text_14.setText(combo_11.getText());

			scb_dvRgsprGrpCd.selectValue(addiDto.getDvRgsprGrpCd());
			text_17.setText(combo_13.getText());

			scb_dvMnsCd.selectValue(addiDto.getDvMnsCd());
			text_18.setText(combo_14.getText());

			scb_owhpNo.selectValue(addiDto.getOwhpNo());
			// This field shows the ShopCombo's selection value rather than a separate combo's
			// label.
			text_28.setText(scb_owhpNo.getSelectionValue());

			scb_rtngHdcCd.selectValue(addiDto.getHdcCd());
			text_19.setText(combo_16.getText());

			scb_dvCstPolNo.selectValue(addiDto.getDvCstPolNo());
			text_20.setText(scb_dvCstPolNo.getSelectionValue());

			// A null flag is replaced with "F" in the DTO itself before the switch, because
			// switching on a null String throws NullPointerException.
			if (addiDto.getFreedelivery() == null) {
				addiDto.setFreedelivery("F");
			}

			// Only "T" fills the expected-price field. "F" leaves text_30 as it was.
			switch (addiDto.getFreedelivery()) {
				case "T" :
					btnCheckButton_3.setSelection(true);
					text_30.setText(String.valueOf(addiDto.getExpprc()));
					break;
				case "F" :
					btnCheckButton_3.setSelection(false);
					break;
			}

			scb_adtnDvCstPolNo.selectValue(addiDto.getAdtnDvCstPolNo());
			text_21.setText(scb_adtnDvCstPolNo.getSelectionValue());

			switch(addiDto.getCmbnDvPsbYn()) {
				case "Y":
					cmbnDvPsbY.setSelection(true);
					cmbnDvPsbN.setSelection(false);
					break;
				case "N" :
					cmbnDvPsbN.setSelection(true);
					cmbnDvPsbY.setSelection(false);
					break;
			}

			text_22.setText(String.valueOf( addiDto.getDvCstStdQty()));

			switch(addiDto.getQckDvUseYn()) {
				case "Y":
					qckDvUseY.setSelection(true);
					qckDvUseN.setSelection(false);
					break;
				case "N" :
					qckDvUseN.setSelection(true);
					qckDvUseY.setSelection(false);
					break;
			}

			switch(addiDto.getCrdayDvPsbYn()) {
				case "Y":
					crdayDvPsbY.setSelection(true);
					crdayDvPsbN.setSelection(false);
					break;
				case "N" :
					crdayDvPsbN.setSelection(true);
					crdayDvPsbY.setSelection(false);
					break;
			}

			scb_odCloseTm.selectValue(addiDto.getOdCloseTm());
			text_23.setText(combo_19.getText());

			switch(addiDto.getHpDdDvPsbYn()) {
				case "Y":
					hpDdDvPsbY.setSelection(true);
					hpDdDvPsbN.setSelection(false);
					break;
				case "N" :
					hpDdDvPsbN.setSelection(true);
					hpDdDvPsbY.setSelection(false);
					break;
			}

			scb_saveTypCd.selectValue(addiDto.getSaveTypCd());
			text_25.setText(combo_21.getText());

			switch(addiDto.getRtngPsbYn()) {
				case "Y":
					rtngPsbY.setSelection(true);
					rtngPsN.setSelection(false);
					break;
				case "N" :
					rtngPsN.setSelection(true);
					rtngPsbY.setSelection(false);
					break;
			}

			switch(addiDto.getXchgPsbYn()) {
				case "Y":
					xchgPsbY.setSelection(true);
					xchgPsbN.setSelection(false);
					break;
				case "N" :
					xchgPsbN.setSelection(true);
					xchgPsbY.setSelection(false);
					break;
			}

			switch(addiDto.getEchgPsbYn()) {
				case "Y":
					echgPsbY.setSelection(true);
					echgPsbN.setSelection(false);
					break;
				case "N" :
					echgPsbN.setSelection(true);
					echgPsbY.setSelection(false);
					break;
			}

			switch(addiDto.getCmbnRtngPsbYn()) {
				case "Y":
					cmbnRtngPsbY.setSelection(true);
					cmbnRtngPsbN.setSelection(false);
					break;
				case "N" :
					cmbnRtngPsbN.setSelection(true);
					cmbnRtngPsbY.setSelection(false);
					break;
			}

			scb2_rtngHdcCd.selectValue(addiDto.getRtngHdcCd());
			text_26.setText(combo_22.getText());

			switch(addiDto.getRtngRtrvPsbYn()) {
				case "Y":
					rtngRtrvPsbY.setSelection(true);
					rtngRtrvPsbN.setSelection(false);
					break;
				case "N" :
					rtngRtrvPsbN.setSelection(true);
					rtngRtrvPsbY.setSelection(false);
					break;
			}

			scb_rtrpNo.selectValue(addiDto.getRtrpNo());
			text_27.setText(scb_rtrpNo.getSelectionValue());

			switch(addiDto.getSbjPstTitUseYn()) {
				case "Y":
					btn_pdItmsInfoY.setSelection(true);
					btn_pdItmsInfoN.setSelection(false);
					break;
				case "N" :
					btn_pdItmsInfoN.setSelection(true);
					btn_pdItmsInfoY.setSelection(false);
					break;
			}

			switch(addiDto.getBtcAppSetYn()) {
				case "Y":
					btn_moreinfoY.setSelection(true);
					btn_moreinfoN.setSelection(false);
					break;
				case "N" :
					btn_moreinfoN.setSelection(true);
					btn_moreinfoY.setSelection(false);
					break;
			}

			// The stored value is an index into the combo's items. Integer.parseInt throws
			// NumberFormatException on null or non-numeric text. SWT ignores an index outside the
			// item range, which leaves the previous selection in place.
			cb_prodnmout.select(Integer.parseInt(addiDto.getPdPrtWay()));
			txt_prodnmstart.setText(String.valueOf(addiDto.getPdNmAddFrtTxt()));
			txt_prodnmend.setText(String.valueOf(addiDto.getPdNmAddBackTxt()));
			txt_remarkstart.setText(String.valueOf(addiDto.getPdDtlFrtDec()));
			txt_remarkend.setText(String.valueOf(addiDto.getPdDtlBackDec()));
			cb_remarkendout.select(Integer.parseInt(addiDto.getPdDtlBackDecPrtLoc()));

			// These labels are read only after both select calls, so they show the entries just
			// chosen.
			text_32.setText(cb_prodnmout.getText());
			text_33.setText(cb_remarkendout.getText());

			// Checkboxes in this section are only ever turned on. A flag other than "Y" leaves the
			// control in whatever state it already had.
			if (addiDto.getChangesize().equals("Y")) {
				btn_changesize.setSelection(true);
				txt_changesizex.setText(addiDto.getChangeSizeX());
				txt_changesizey.setText(addiDto.getChangeSizeY());
				txt_changesizew.setText(addiDto.getChangeSizeW());
				txt_changesizeh.setText(addiDto.getChangeSizeH());
			}
			txt_rotaion.setText(String.valueOf(addiDto.getAngle()));
			txt_scaled.setText(String.valueOf(addiDto.getScalePercent()));

			if (addiDto.getMirrorImgYN().equals("Y")) {
				btn_mirrorImgYN.setSelection(true);
			}

			if (addiDto.getDetailkeywordb().equals("Y")) {
				btn_detailkeyword.setSelection(true);
				txt_detailkeywordL.setText(addiDto.getDetailKeywordL());
				txt_detailkeywordR.setText(addiDto.getDetailKeywordR());
			}

			if (addiDto.getDetailproductcodeb().equals("Y")) {
				btn_detailproductcode.setSelection(true);
				txt_detailproductcodeL.setText(addiDto.getDetailProductCodeL());
				txt_detailproductcodeR.setText(addiDto.getDetailProductCodeR());
			}

			if (addiDto.getDetailproductnameb().equals("Y")) {
				btn_detailproductname.setSelection(true);
				txt_detailproductnameL.setText(addiDto.getDetailProdcutNameL());
				txt_detailproductnameR.setText(addiDto.getDetailProdcutNameR());
			}

			if (addiDto.getAddoptionlb().equals("Y")) {
				btn_addoptionl.setSelection(true);
				txt_addoptionl.setText(addiDto.getAddOptionL());
			}

			if (addiDto.getAddoptionrb().equals("Y")) {
				btn_addoptionr.setSelection(true);
				txt_addoptionr.setText(addiDto.getAddOptionR());
			}

			// These fields are filled whether or not their checkbox flag is "Y", so stored values
			// always appear. SWT's setText rejects null, so the size and add-option getters must
			// not return null. The keyword, code and name fields go through String.valueOf and
			// never receive null.
			txt_changesizex.setText(addiDto.getChangeSizeX());
			txt_changesizey.setText(addiDto.getChangeSizeY());
			txt_changesizew.setText(addiDto.getChangeSizeW());
			txt_changesizeh.setText(addiDto.getChangeSizeH());
			txt_detailkeywordL.setText(String.valueOf(addiDto.getDetailKeywordL()));
			txt_detailkeywordR.setText(String.valueOf(addiDto.getDetailKeywordR()));
			txt_detailproductcodeL.setText(String.valueOf(addiDto.getDetailProductCodeL()));
			txt_detailproductcodeR.setText(String.valueOf(addiDto.getDetailProductCodeR()));
			txt_detailproductnameL.setText(String.valueOf(addiDto.getDetailProdcutNameL()));
			txt_detailproductnameR.setText(String.valueOf(addiDto.getDetailProdcutNameR()));
			txt_addoptionl.setText(addiDto.getAddOptionL());
			txt_addoptionr.setText(addiDto.getAddOptionR());

			// This flag uses "1" and "0" rather than Y/N. Any other value leaves the checkbox
			// unchanged.
			switch (addiDto.getIsCategory()) {
				case "1" :
					btn_isCategY.setSelection(true);
					break;
				case "0" :
					btn_isCategY.setSelection(false);
					break;
			}

			// The stored category codes are copied into catDto as well as shown, so both must be
			// filled from the same DTO.
			txt_categNo.setText(addiDto.getShopcatno());
			txt_shopcatsitenm.setText(addiDto.getShopcatsitenm());
			catDto.setShoplagcatcd(addiDto.getLagcatcd());
			catDto.setShopmidcatcd(addiDto.getMidcatcd());
			catDto.setShopsmlcatcd(addiDto.getSmlcatcd());
			catDto.setShopdetcatcd(addiDto.getDetcatcd());
			catDto.setShopcatno(addiDto.getShopcatno());
			catDto.setShopcatsitenm(addiDto.getShopcatsitenm());

		} else {
			// With no stored settings, nothing else is filled and the controls keep their
			// defaults.
			setBrandSetting();
		}
	}
}
