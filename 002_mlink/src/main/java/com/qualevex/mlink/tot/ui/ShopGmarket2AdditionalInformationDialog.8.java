package com.qualevex.mlink.tot.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.data.auction.IShopCategoryAuctionCommand;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class ShopGmarket2AdditionalInformationDialog extends CommandDialog implements IShopListener {

	/**
	 * Must be non-null before getExpress runs, which appends to it.
	 */
	private List<ShopDeliveryDto> datasource;
	/**
	 * Lookup list for setoutAddress. The selected combo value is matched against
	 * getShipmentplaceno.
	 */
	List<OutAddress> outaddress;
	private Combo cb_saleperiod;
	private Button btnBrandN;
	private Button btnBrand1_1;
	private Button btnBrand1_2;
	private Label lblNewLabel_38;
	private Button btnBrand2_1;
	private Button btnBrand2_2;
	private Label lblNewLabel_39;
	private Label lblNewLabel_40;
	private Button btnSaleperiodN;

	private Button btnSellerDiscountY;
	private Button btnSellerDiscount1_1;
	private Button btnSellerDiscount1_2;
	private Text txt_sellerDiscount2;
	private Button btnCheckButton_6;
	private Text txt_sellerDiscount3_1;
	private Label lblNewLabel_72;
	private Text txt_sellerDiscount3_2;

	private Text text_24;
	private Text text_25;
	private Text text_26;
	private Text text_27;
	private Text text_28;
	private Text text_29;

	private Composite compositeBundledShipping;
	private Button btnBundledShippingY;
	private Button btnBundledShippingFree;
	private Button btnBundledShippingPay;
	private Text txt_bundledShippingPay;
	private Label lblShippingAmount;
	private Label lblCurrency;

	private Button btnCollectApplicationY;
	private Label lblNewLabel_179;
	private Label lblNewLabel_180;
	private Label lblNewLabel_181;
	private ShopCombo scb_saleperiod;
	private Button btn_maximumbuy1;
	private Button btn_maximumbuy2;
	private Button btn_maximumbuy3;
	private Button btn_maximumbuy4;
	private Composite composite_7;
	private Composite composite_8;
	private Composite composite_85;
	private ShopCombo scb_outAddress;
	private ShopCombo scb_deliveryMethod;

	private Combo cb_deliveryFeeSelect1;

	private Button btn_supportY;

	private Label lblNewLabel_243;
	private Label lblNewLabel_244;
	private Label lblNewLabel_245;
	private Label lblNewLabel_246;
	private Text txt_sptperiodst;
	private Label lblNewLabel_247;
	private Text txt_sptperiodend;
	private Text txt_sptprc;
	private Text txt_sptprctotal;
	private Combo cb_sptmethod;
	private Label lblNewLabel_248;
	private Label lblNewLabel_249;
	private Label lblNewLabel_250;
	private Label lblNewLabel_251;

	private Button btn_smileY;

	private Label lblNewLabel_253;
	private Text txt_smilepoint;
	private Label lblNewLabel_254;
	private Label lblNewLabel_255;
	private Label lblNewLabel_256;

	private Button btn_multiN;
	private Button btn_multiY;
	private Combo cb_multicheck;
	private Label lblNewLabel_99;
	private Label lblNewLabel_100;
	private Text txt_multisrt;
	private Label lblNewLabel_101;
	private Text txt_multiend;
	private Label lblNewLabel_102;
	private Label lblNewLabel_103;
	private Label lblNewLabel_104;
	private Label lblNewLabel_105;
	private Text txt_txt_multicnt;
	private Label lblNewLabel_106;

	private Button btn_todaystart;
	private Label lblNewLabel_4;
	private Label lblNewLabel_12;


	private Button btnCheckButton_3;

	private Label lblNewLabel_80;
	private Label lblNewLabel_82;
	private Text txt_quicknm;
	private Text txt_quicktel;
	private Text txt_quickarea;

	Button btn_quickservice;
	Label lblNewLabel_83;
	Label lblNewLabel_84;
	Label lblNewLabel_85;
	Label lblNewLabel_86;

	private Label lblNewLabel_90;

	private Text txtPlurBuy4;
	private Combo cbPlurBuy5;
	private Label lblNewLabel_94;
	private Label lblNewLabel_95;
	private Text txtPlurBuy6;
	private Combo cbPlurBuy7;
	private Label lblNewLabel_96;

	private Label lblNewLabel_143;
	Button btnImageResizeN;

	private Label lblNewLabel_10;
	private Text text_2;

	private Combo combo;

	private Composite comp_template;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	private Button btnUseAdditionalDelivery;
	JsonParser jsonparser = new JsonParser();
	private Button btnBundledShippingFreeWithCondition;
	private Text txt_condition;
	private Label lbl_condition;

	/**
	 * Loads the delivery-company list with the shared login cookie and fills scb_deliveryMethod.
	 * Network failures surface as IOException. Because HTTP errors are ignored, a non-2xx response
	 * does not throw here; its body is parsed like any other.
	 */
	private void getExpress() throws IOException {
		Connection.Response rs = Jsoup.connect("https://item.esmplus.com/api/ea/shipping/deliveryCompany")
				.cookies(IShopCategoryAuctionCommand.loginCookie).userAgent(
						"Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36")
				.referrer("https://item.esmplus.com/goods/new").method(Connection.Method.GET).ignoreContentType(true)
				.followRedirects(true).ignoreHttpErrors(true).execute();

		// The body must be a JSON object with an integer "resultCode". Anything else throws before
		// the combo is touched.
		JsonObject jsonObject = (JsonObject) jsonparser.parse(rs.body());

		int resultCode = jsonObject.get("resultCode").getAsInt();

		// Only resultCode 0 changes state. For any other code, datasource and the combo stay as
		// they were.
		if (resultCode == 0) {

			JsonObject data = jsonObject.getAsJsonObject("data");
			JsonArray deliveryCompaniesArray = data.getAsJsonArray("deliveryCompanies");

			for (int i = 0; i < deliveryCompaniesArray.size(); i++) {
				JsonObject company = (JsonObject) deliveryCompaniesArray.get(i);

				ShopDeliveryDto dto = new ShopDeliveryDto();
				dto.setDlvID(company.get("deliveryCompCode").getAsString());
				dto.setDivNM(company.get("deliveryCompName").getAsString());
				// datasource is never cleared here. Each call appends to it, so a second call adds
				// every company again.
				datasource.add(dto);

			}

			// The combo is rebuilt from the whole datasource, not just this response. Each item
			// pairs the company code with its name.
			List<CodeItem> datas = datasource.stream()
					.map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
					.collect(Collectors.toList());

			scb_deliveryMethod.setDataSource( datas);

		}

	}

	/**
	 * The two checks run in order, and the first can change the second's input. If both buttons
	 * are selected, the first block clears btn_imgThreeOnFour, the second check then fails, and
	 * only 1:1 stays selected.
	 */
	protected void setProductImgRatio() {

		if (btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		}

		if (btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}

	}

	/**
	 * Labels and fields follow the checkbox. Disabling them keeps any text already typed.
	 */
	protected void setQuickService() {
		if (btn_quickservice.getSelection()) {
			lblNewLabel_83.setEnabled(true);
			txt_quicknm.setEnabled(true);

			lblNewLabel_84.setEnabled(true);
			txt_quicktel.setEnabled(true);

			lblNewLabel_85.setEnabled(true);
			txt_quickarea.setEnabled(true);
			lblNewLabel_86.setEnabled(true);
		} else {
			lblNewLabel_83.setEnabled(false);
			txt_quicknm.setEnabled(false);

			lblNewLabel_84.setEnabled(false);
			txt_quicktel.setEnabled(false);

			lblNewLabel_85.setEnabled(false);
			txt_quickarea.setEnabled(false);
			lblNewLabel_86.setEnabled(false);
		}
	}

	protected void setTodayStart() {
		if (btn_todaystart.getSelection()) {
			lblNewLabel_4.setEnabled(true);
			lblNewLabel_80.setEnabled(true);
			lblNewLabel_82.setEnabled(true);
			lblNewLabel_12.setEnabled(true);
			btnCheckButton_3.setEnabled(true);
		} else {
			lblNewLabel_4.setEnabled(false);
			lblNewLabel_80.setEnabled(false);
			lblNewLabel_82.setEnabled(false);
			lblNewLabel_12.setEnabled(false);
			btnCheckButton_3.setEnabled(false);
		}
	}

	/**
	 * If neither btn_multiY nor btn_multiN is selected, nothing changes. The N branch also
	 * disables the plural-buy fields, but the Y branch does not touch them.
	 */
	protected void setMulti() {
		if (btn_multiY.getSelection()) {
			cb_multicheck.setVisible(true);
			lblNewLabel_99.setEnabled(true);
			lblNewLabel_100.setEnabled(true);
			txt_multisrt.setEnabled(true);
			lblNewLabel_101.setEnabled(true);
			txt_multiend.setEnabled(true);
			lblNewLabel_102.setEnabled(true);
			lblNewLabel_103.setEnabled(true);
			lblNewLabel_104.setEnabled(true);
			lblNewLabel_105.setEnabled(true);
			txt_txt_multicnt.setEnabled(true);
			lblNewLabel_106.setEnabled(true);
			setMultiCheck();

		} else if (btn_multiN.getSelection()) {
			cb_multicheck.setVisible(false);
			lblNewLabel_99.setEnabled(false);
			lblNewLabel_100.setEnabled(false);
			txt_multisrt.setEnabled(false);
			lblNewLabel_101.setEnabled(false);
			txt_multiend.setEnabled(false);
			lblNewLabel_102.setEnabled(false);
			lblNewLabel_103.setEnabled(false);
			lblNewLabel_104.setEnabled(false);
			lblNewLabel_105.setEnabled(false);
			txt_txt_multicnt.setEnabled(false);
			lblNewLabel_106.setEnabled(false);
			lblNewLabel_143.setEnabled(false);

			lblNewLabel_90.setEnabled(false);

			txtPlurBuy4.setEnabled(false);
			cbPlurBuy5.setEnabled(false);

			lblNewLabel_94.setEnabled(false);
			lblNewLabel_95.setEnabled(false);

			txtPlurBuy6.setEnabled(false);
			cbPlurBuy7.setEnabled(false);

			lblNewLabel_96.setEnabled(false);
			lblNewLabel_143.setEnabled(false);
		}
	}

	protected void setSmile() {
		if (btn_smileY.getSelection()) {
			lblNewLabel_253.setEnabled(true);
			txt_smilepoint.setEnabled(true);
			lblNewLabel_254.setEnabled(true);
			lblNewLabel_255.setEnabled(true);
			lblNewLabel_256.setEnabled(true);
		} else {
			lblNewLabel_253.setEnabled(false);
			txt_smilepoint.setEnabled(false);
			lblNewLabel_254.setEnabled(false);
			lblNewLabel_255.setEnabled(false);
			lblNewLabel_256.setEnabled(false);
		}
	}

	protected void setSupport() {
		if (btn_supportY.getSelection()) {
			lblNewLabel_243.setEnabled(true);
			txt_sptperiodst.setEnabled(true);

			lblNewLabel_247.setEnabled(true);
			txt_sptperiodend.setEnabled(true);

			lblNewLabel_244.setEnabled(true);
			txt_sptprc.setEnabled(true);
			lblNewLabel_248.setEnabled(true);
			lblNewLabel_250.setEnabled(true);

			lblNewLabel_245.setEnabled(true);

			txt_sptprctotal.setEnabled(true);

			lblNewLabel_249.setEnabled(true);
			lblNewLabel_251.setEnabled(true);

			lblNewLabel_246.setEnabled(true);
			cb_sptmethod.setEnabled(true);
		} else {
			lblNewLabel_243.setEnabled(false);
			txt_sptperiodst.setEnabled(false);

			lblNewLabel_247.setEnabled(false);
			txt_sptperiodend.setEnabled(false);

			lblNewLabel_244.setEnabled(false);
			txt_sptprc.setEnabled(false);
			lblNewLabel_248.setEnabled(false);
			lblNewLabel_250.setEnabled(false);

			lblNewLabel_245.setEnabled(false);

			txt_sptprctotal.setEnabled(false);

			lblNewLabel_249.setEnabled(false);
			lblNewLabel_251.setEnabled(false);

			lblNewLabel_246.setEnabled(false);
			cb_sptmethod.setEnabled(false);
		}
	}

	/**
	 * An empty selection clears all six address fields. Any other value must match the
	 * shipmentplaceno of an entry in outaddress; otherwise get() throws NoSuchElementException
	 * before any field is set.
	 */
	protected void setoutAddress() {

		String value = this.scb_outAddress.getSelectionValue();

		if (!value.equals("")) {
			OutAddress outAddress = outaddress.stream().filter(d -> d.getShipmentplaceno().equals(value)).findAny().get();
			text_24.setText(outAddress.getShipmentplacename());
			// addr1 and addr2 are joined with no separator, so "A" and "B" show as "AB".
			text_25.setText(outAddress.getAddr1().concat(outAddress.getAddr2()));
			text_26.setText(String.valueOf(outAddress.getJejufee()));
			text_27.setText(String.valueOf(outAddress.getDtcfee()));
			text_28.setText(outAddress.getHometel());
			text_29.setText(outAddress.getCellphone());

			// An IOException from getShipment is dropped. The six fields above are already filled
			// by then.
			try {
				getShipment();
			} catch (IOException e1) {

			}
		} else {
			text_24.setText("");
			text_25.setText("");
			text_26.setText("");
			text_27.setText("");
			text_28.setText("");
			text_29.setText("");
		}
	}

	/**
	 * The combo is enabled for every state except btnImageResizeN selected.
	 */
	protected void setImageResize() {
		if (btnImageResizeN.getSelection()) {
			combo.setEnabled(false);
		} else {
			combo.setEnabled(true);
		}
	}

	protected void setCollectApplication() {
		if (btnCollectApplicationY.getSelection()) {
			lblNewLabel_179.setEnabled(true);
			lblNewLabel_180.setEnabled(true);
			lblNewLabel_181.setEnabled(true);
		} else {
			lblNewLabel_179.setEnabled(false);
			lblNewLabel_180.setEnabled(false);
			lblNewLabel_181.setEnabled(false);
		}
	}

	/**
	 * Choosing N disables the combo and forces scb_saleperiod to "120". Choosing the other option
	 * re-enables it but keeps whatever value it holds.
	 */
	protected void setSaleperiod() {
		if (btnSaleperiodN.getSelection()) {
			cb_saleperiod.setEnabled(false);
			scb_saleperiod.selectValue("120");
		} else {
			cb_saleperiod.setEnabled(true);
		}
	}

	/**
	 * Y shows the template composite and hides the bundled-shipping composite. Otherwise the three
	 * shipping radios follow btnUseAdditionalDelivery, as in setDeliveryType.
	 */
	protected void setBundledShipping() {
		if (btnBundledShippingY.getSelection()) {
			cb_deliveryFeeSelect1.setEnabled(true);
			compositeBundledShipping.setVisible(false);
			comp_template.setVisible(true);
		} else {
			cb_deliveryFeeSelect1.setEnabled(false);
			compositeBundledShipping.setVisible(true);
			comp_template.setVisible(false);

			if (btnUseAdditionalDelivery.getSelection()) {
				btnBundledShippingFree.setEnabled(true);
				btnBundledShippingPay.setEnabled(true);
				btnBundledShippingFreeWithCondition.setEnabled(true);
				setBundledShippingPay();
			} else {
				btnBundledShippingFree.setEnabled(false);
				btnBundledShippingPay.setEnabled(false);
				btnBundledShippingFreeWithCondition.setEnabled(false);
			}
		}
	}

	/**
	 * Pay is checked first and shows only the amount. Conditional free shows the amount plus the
	 * condition. Any other state, including plain free, hides all five controls.
	 */
	protected void setBundledShippingPay() {
		if (btnBundledShippingPay.getSelection()) {
			lblShippingAmount.setVisible(true);
			txt_bundledShippingPay.setVisible(true);
			lblCurrency.setVisible(true);
			txt_condition.setVisible(false);
			lbl_condition.setVisible(false);

		} else if(btnBundledShippingFreeWithCondition.getSelection()) {
			lblShippingAmount.setVisible(true);
			txt_bundledShippingPay.setVisible(true);
			lblCurrency.setVisible(true);
			txt_condition.setVisible(true);
			lbl_condition.setVisible(true);
		}else {
			lblShippingAmount.setVisible(false);
			txt_bundledShippingPay.setVisible(false);
			lblCurrency.setVisible(false);
			txt_condition.setVisible(false);
			lbl_condition.setVisible(false);
			
		}
	}

	/**
	 * When additional delivery is off, the amount and condition controls are hidden directly
	 * instead of through setBundledShippingPay. They stay hidden whichever radio is still
	 * selected.
	 */
	protected void setDeliveryType() {
		if (!btnUseAdditionalDelivery.getSelection()) {
			// NOT USE ADDITIONAL DELIVERY

			btnBundledShippingFree.setEnabled(false);
			btnBundledShippingPay.setEnabled(false);
			btnBundledShippingFreeWithCondition.setEnabled(false);
			
			btnUseAdditionalDelivery.setSelection(false);

			lblShippingAmount.setVisible(false);
			txt_bundledShippingPay.setVisible(false);
			lblCurrency.setVisible(false);

			txt_condition.setVisible(false);
			lbl_condition.setVisible(false);
		} else {
			btnBundledShippingFree.setEnabled(true);
			btnBundledShippingPay.setEnabled(true);
			btnBundledShippingFreeWithCondition.setEnabled(true);
			setBundledShippingPay();
		}

	}

	/**
	 * The range fields are shown or hidden, not enabled or disabled, so they take no space in the
	 * layout while hidden.
	 */
	protected void setSellDiscount1() {
		if (btnCheckButton_6.getSelection()) {
			txt_sellerDiscount3_1.setVisible(true);
			lblNewLabel_72.setVisible(true);
			txt_sellerDiscount3_2.setVisible(true);
		} else {
			txt_sellerDiscount3_1.setVisible(false);
			lblNewLabel_72.setVisible(false);
			txt_sellerDiscount3_2.setVisible(false);
		}
	}

	/**
	 * N disables the options and hides the range fields outright. Y leaves range visibility to
	 * setSellDiscount1, so the fields follow btnCheckButton_6.
	 */
	protected void setSellerDiscount() {
		if (btnSellerDiscountY.getSelection()) {
			btnSellerDiscount1_1.setEnabled(true);
			btnSellerDiscount1_2.setEnabled(true);
			txt_sellerDiscount2.setEnabled(true);
			btnCheckButton_6.setEnabled(true);
			setSellDiscount1();
		} else {
			btnSellerDiscount1_1.setEnabled(false);
			btnSellerDiscount1_2.setEnabled(false);
			txt_sellerDiscount2.setEnabled(false);
			btnCheckButton_6.setEnabled(false);
			txt_sellerDiscount3_1.setVisible(false);
			lblNewLabel_72.setVisible(false);
			txt_sellerDiscount3_2.setVisible(false);
		}
	}

	/**
	 * Choosing btnBrand1_1 also empties text_2. If neither radio is selected, nothing changes.
	 */
	protected void setBrand1() {
		if (btnBrand1_1.getSelection()) {
			lblNewLabel_38.setEnabled(true);
			btnBrand2_1.setEnabled(true);
			btnBrand2_2.setEnabled(true);
			lblNewLabel_39.setEnabled(true);
			lblNewLabel_40.setEnabled(true);

			lblNewLabel_10.setEnabled(false);
			text_2.setEnabled(false);
			text_2.setText("");
		} else if (btnBrand1_2.getSelection()) {
			lblNewLabel_38.setEnabled(false);
			btnBrand2_1.setEnabled(false);
			btnBrand2_2.setEnabled(false);
			lblNewLabel_39.setEnabled(false);
			lblNewLabel_40.setEnabled(false);

			lblNewLabel_10.setEnabled(true);
			text_2.setEnabled(true);
		}
	}

	/**
	 * N disables every brand control but leaves text_2's content as it is. Any other state
	 * re-enables the first pair and lets setBrand1 decide the rest.
	 */
	protected void setBrand() {
		if (btnBrandN.getSelection()) {
			btnBrand1_1.setEnabled(false);
			btnBrand1_2.setEnabled(false);
			lblNewLabel_38.setEnabled(false);
			btnBrand2_1.setEnabled(false);
			btnBrand2_2.setEnabled(false);
			lblNewLabel_39.setEnabled(false);
			lblNewLabel_40.setEnabled(false);

			lblNewLabel_10.setEnabled(false);
			text_2.setEnabled(false);
		} else {
			btnBrand1_1.setEnabled(true);
			btnBrand1_2.setEnabled(true);
			setBrand1();
		}

	}

	/**
	 * At most one of the three composites is visible at a time. If no button is selected,
	 * visibility is left unchanged.
	 */
	protected void setMaximumBuy() {

		if (btn_maximumbuy1.getSelection()) {
			composite_7.setVisible(false);
			composite_8.setVisible(false);
			composite_85.setVisible(false);
		} else if (btn_maximumbuy2.getSelection()) {
			composite_7.setVisible(true);
			composite_8.setVisible(false);
			composite_85.setVisible(false);
		} else if (btn_maximumbuy3.getSelection()) {
			composite_7.setVisible(false);
			composite_8.setVisible(true);
			composite_85.setVisible(false);
		} else if (btn_maximumbuy4.getSelection()) {
			composite_7.setVisible(false);
			composite_8.setVisible(false);
			composite_85.setVisible(true);
		}

	}
}
