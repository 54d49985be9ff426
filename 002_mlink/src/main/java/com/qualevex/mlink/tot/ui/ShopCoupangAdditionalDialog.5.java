package com.qualevex.mlink.tot.ui;

import com.coupang.openapi.sdk.Hmac;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.DeliveryAddressDto;
import com.qualevex.mlink.shop.dao.ShopDeliveryDto;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import com.qualevex.mlink.tot.data.dao.ProductIforDto;

import java.awt.FileDialog;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JFrame;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog for managing Coupang additional product information.
 */
public class ShopCoupangAdditionalDialog extends CommandDialog implements IShopListener {

	String TITLE = "쿠팡 부가정보 관리";
	JFrame frame;
	FileDialog fd;
	private ShopCombo scb_delvtype;
	private ShopCombo scb_express;
	private List<ShopDeliveryDto> datasource = null;

	private Text txt_brandnm;
	Button btn_proddtl;
	Label lblNewLabel_3;
	Label lblNewLabel_4;
	Label lblNewLabel_5;
	private Text txt_barcodersp;
	private Text txt_outnm;
	private Text txt_outtel;
	private Text txt_outtel2;
	private Text txt_outzipcd;
	private Text txt_outaddr;
	private Text txt_outdtl;
	//기본 배송비
	private Text txt_initcost;
	private Text txt_condcost;
	private Text txt_basiccost;
	//배송비 구분
	private Text txt_delvcosttyp;
	//인증
	private Text txt_func;
	private Text txt_document;
	private Text txt_invoice;
	private Text txt_import;
	private Text txt_car;
	private Text txt_cossale;
	private Text txt_cos;

	//즉시할인
	private Text txt_discount;
	private Text txt_insdiscount;
	Button btn_discountN;
	Composite composite_39;

	Label lblNewLabel_34;
	Label lblNewLabel_107;
	Label lblNewLabel_106;
	
	//중고상품
	private Text txt_useddetail;
	
	Composite composite_106;
	Label lblNewLabel_109;
	Combo cb_usedstatus;
	Label label_48;
	Label lblNewLabel_115;
	Button btn_usedN;
	
	//오버시즈구매대행상품
	Composite composite_33;
	Label lblNewLabel_27;
	Button btn_coutomcdN;
	Button btn_coutomcdY;
	Button btn_overareaN;
	
	//상품이미지 수
	Composite composite_9;
	Combo cb_image1;
	Combo cb_image2;
	
	//정품표시제
	Composite composite_30;
	Label lblNewLabel_22;
	Combo cb_barcode;

	//AS
	private Text txt_asdetail;
	Combo cb_as;

	//묶음배송
	Button btn_shippingY;

	private ShopCombo scb_productinfo;
	private List<ProductIforDto> attrsource = null;
	
	ShopOrderMstDto dto; 
	
	private ShopCombo scb_outset; //출고지
	private ShopCombo scb_retset; //반품지
	private List<DeliveryAddressDto> addressOutDto = null;
	private List<DeliveryAddressDto> addressRetDto = null;
	
	String status;
	private Button btnCheckButton;
	private Text txt_expprc;
	Label lblNewLabel_21;
	private Button btn_imgOneOnOne;
	private Button btn_imgThreeOnFour;
	List<List<String>> contents = new ArrayList<>();

	protected void setDeliveryOutAddress() {
		String out = scb_outset.getSelectionValue();
		// An empty selection value clears all outbound fields.
		if (!out.equals("")) {
			// The selected code must exist in addressOutDto, otherwise get() throws
			// NoSuchElementException.
			DeliveryAddressDto dto = addressOutDto.stream().filter(d -> d.getOutcode().equals(out)).findFirst().get();
			txt_outnm.setText(dto.getOutname());
			// The mobile field takes companyContactNumber and the second phone field takes
			// phoneNumber2, as mapped in getOutAddress.
			txt_outtel.setText(dto.getOutcel());
			txt_outtel2.setText(dto.getOuttel());
			txt_outzipcd.setText(dto.getOutzipcode());
			txt_outaddr.setText(dto.getOutaddr());
			txt_outdtl.setText(dto.getOutaddrdtl());
		} else {
			txt_outnm.setText("");
			txt_outtel.setText("");
			txt_outtel2.setText("");
			txt_outzipcd.setText("");
			txt_outaddr.setText("");
			txt_outdtl.setText("");
		}
	}

	// 출고
	protected void getOutAddress() {
		addressOutDto = new ArrayList<DeliveryAddressDto>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			
			String URL = "/v2/providers/marketplace_openapi/apis/api/v1/vendor/shipping-place/outbound";
			String acessKey = dto.getAuthkey1();
			String secretKey = dto.getAuthKey2();

			// Only the first page of up to 50 outbound places is requested. Any further places
			// never reach the combo.
			URIBuilder uriBuilder = new URIBuilder().setPath(URL).addParameter("pageSize", "50")
					.addParameter("pageNum", "1");
			// The signature covers only the method and the path with its query string, so it is
			// computed before the scheme, host and port are set. Moving this below line 176 would
			// sign the full URL instead.
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);

		
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");
			
			response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br); // 전체 파싱.
				JsonArray datas = (JsonArray) resObject.get("content");
				for (int i = 0; i < datas.size(); i++) {
					JsonObject child = (JsonObject) datas.get(i);
					// This local dto shadows the order field. The auth keys were already read from
					// the field on lines 169 and 170.
					DeliveryAddressDto dto = new DeliveryAddressDto();
					// A missing field makes get() return null and throws here. The outer catch
					// then skips line 218, so the combo keeps its previous items.
					dto.setOutcode(child.get("outboundShippingPlaceCode").isJsonNull() ? ""
							: child.get("outboundShippingPlaceCode").getAsString());
					dto.setOutname(child.get("shippingPlaceName").isJsonNull() ? ""
							: child.get("shippingPlaceName").getAsString());
					JsonArray placeAddresses = (JsonArray) child.get("placeAddresses");
					// Only the first entry of placeAddresses is read. An empty array throws, which
					// ends the whole loop.
					JsonObject child1 = (JsonObject) placeAddresses.get(0);
					dto.setOutcel(child1.get("companyContactNumber").isJsonNull() ? ""
							: child1.get("companyContactNumber").getAsString());
					dto.setOuttel(child1.get("phoneNumber2").isJsonNull() ? ""
							: child1.get("phoneNumber2").getAsString());
					dto.setOutzipcode(child1.get("returnZipCode").isJsonNull() ? ""
							: child1.get("returnZipCode").getAsString());
					dto.setOutaddr(child1.get("returnAddress").isJsonNull() ? ""
							: child1.get("returnAddress").getAsString());
					dto.setOutaddrdtl(child1.get("returnAddressDetail").isJsonNull() ? ""
							: child1.get("returnAddressDetail").getAsString());
					addressOutDto.add(dto);
				}
			}
			List<CodeItem> datas = addressOutDto.stream()
					.map(p -> new CodeItem(p.getOutcode(), p.getOutname()))
					.collect(Collectors.toList());
			
			scb_outset.setDataSource(datas);

		} catch (Exception e) {
			// errors are ignored; the combo keeps whatever was loaded
		} finally {
			if (response != null)
				try {
					response.close();
				} catch (IOException e) {
				}
			if (client != null)
				try {
					client.close();
				} catch (IOException e) {
				}
		}
	}

	//반품지
	protected void getRetAddress() {
		addressRetDto = new ArrayList<DeliveryAddressDto>();
		CloseableHttpResponse response = null;
		CloseableHttpClient client = null;
		try {
			
			String URL = "/v2/providers/openapi/apis/api/v4/vendors/%s/returnShippingCenters";
			String acessKey = dto.getAuthkey1();
			String secretKey = dto.getAuthKey2();
			String vendorid= dto.getVendorId();
			// The vendor id is put into the path before signing, so it is part of the signed
			// string.
			URL = String.format(URL, vendorid);
			URIBuilder uriBuilder = new URIBuilder().setPath(URL).addParameter("pageSize", "50")
					.addParameter("pageNum", "1");
			String authorization = Hmac.generate("GET", uriBuilder.build().toString(), secretKey, acessKey);
			uriBuilder.setScheme("https").setHost("api-gateway.coupang.com").setPort(443);
		
			client = HttpClients.createDefault();
			HttpGet get = new HttpGet(uriBuilder.build().toString());
			get.addHeader("Authorization", authorization);
			get.addHeader("content-type", "application/json");
			
			response = client.execute(get);
			int status = response.getStatusLine().getStatusCode();
			if (status == 200) {
				InputStream is = response.getEntity().getContent();
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				JsonParser parser = new JsonParser();
				JsonObject resObject = (JsonObject) parser.parse(br); // 전체 파싱.
				JsonObject datas = (JsonObject) resObject.get("data");
				// This local list shadows the contents field, and the field is not changed here.
				JsonArray contents = (JsonArray) datas.get("content");
				for (int i = 0; i < contents.size(); i++) {
					// Each return center is parsed in its own try, so one bad entry is skipped and
					// the rest still load.
					try {
					JsonObject child = (JsonObject) contents.get(i);
					// Centers whose usable flag is false are left out of the combo.
					if (child.get("usable").getAsBoolean()) {
						DeliveryAddressDto dto = new DeliveryAddressDto();
						// The == null checks cover only missing keys. A key present with a JSON
						// null value throws in getAsString, and that entry is skipped.
						dto.setRetcode(child.get("returnCenterCode") == null ? "" : child.get("returnCenterCode").getAsString());
						dto.setRetname(child.get("shippingPlaceName") == null ? "" : child.get("shippingPlaceName").getAsString());
						dto.setRetdelvcode(child.get("deliverCode") == null ? "" : child.get("deliverCode").getAsString());
						JsonArray placeAddresses = (JsonArray) child.get("placeAddresses");
						JsonObject child1 = (JsonObject) placeAddresses.get(0);
						dto.setRetcel(child1.get("companyContactNumber") == null ? "" : child1.get("companyContactNumber").getAsString());
						dto.setRettel(child1.has("phoneNumber2") && !child1.get("phoneNumber2").isJsonNull()
								? child1.get("phoneNumber2").getAsString() : "");
						dto.setRetzipcode(child1.get("returnZipCode") == null ? "" : child1.get("returnZipCode").getAsString());
						dto.setRetaddr(child1.get("returnAddress") == null ? "" : child1.get("returnAddress").getAsString());
						dto.setRetaddrdtl(child1.get("returnAddressDetail") == null ? "" : child1.get("returnAddressDetail").getAsString());
						addressRetDto.add(dto);
					}
					}catch(Exception e) {
						// skip entries that cannot be read
					}
				}
			}
			List<CodeItem> datas = addressRetDto.stream()
					.map(p -> new CodeItem(p.getRetcode(), p.getRetname()))
					.collect(Collectors.toList());
			scb_retset.setDataSource(datas);
			
			// The manual-entry choice is appended even when the request returned no centers. It is
			// not added if an exception occurred before this line.
			scb_retset.add("직접입력", "NO_RETURN_CENTERCODE", datas.size()+1);

		} catch (Exception e) {
			// errors are ignored; the combo keeps whatever was loaded
		} finally {
			if (response != null)
				try {
					response.close();
				} catch (IOException e) {
				}
			if (client != null)
				try {
					client.close();
				} catch (IOException e) {
				}
		}
	}

	protected void setImageFunc() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		// getFile() is null when the dialog is cancelled, and the text field is then left
		// unchanged.
		if (fd.getFile() != null) {
			txt_func.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	protected void setImageDocument() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_document.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	protected void setImageInvoice() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_invoice.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	protected void setImageImport() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_import.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	protected void setImageCar() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_car.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	protected void setImageCosSale() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_cossale.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	protected void setImageCos() {
		fd = new FileDialog(frame, "파일열기", FileDialog.LOAD);
		fd.setDirectory("");
		fd.setVisible(true);
		if (fd.getFile() != null) {
			txt_cos.setText(fd.getDirectory() + File.separator + fd.getFile());
		}
	}

	private void setAttrProductNotice() { //상품고시정보
		
		
		// attrsource starts as null and must be assigned before this is called.
		List<CodeItem> datas = attrsource.stream()
				.map(p -> new CodeItem(p.getAttrcd(), p.getAttrnm()))
				.collect(Collectors.toList());
		
		scb_productinfo.setDataSource(datas);
	}

	public void setExpress() {  //택배리스트
		
		// datasource starts as null and must be assigned before this is called.
		List<CodeItem> datas = datasource.stream()
				.map(p -> new CodeItem(p.getDlvID(), p.getDivNM()))
				.collect(Collectors.toList());
			
		scb_express.setDataSource(datas);
	}

	protected void setDelvCostType() { 
		
		// Bundled shipping excludes cash-on-delivery. The selection is reset and the method
		// returns before any cost field is touched.
		if ((btn_shippingY.getSelection()) && (scb_delvtype.getSelectionItem().getName().equals("착불배송"))) {
			MessageDialog.openInformation(getShell(), TITLE, "합배송 사용 가능일 경우, 착불배송은 설정 할 수 없습니다.");
			scb_delvtype.selectValue("");
			return;
		}
		
		txt_delvcosttyp.setText(scb_delvtype.getSelectionItem().getName());
		// Any accepted delivery type enables the extra-price check box and its field.
		btnCheckButton.setEnabled(true);
		txt_expprc.setEnabled(true);
		lblNewLabel_21.setEnabled(true);
		
		// A base cost applies only to paid types, so it is disabled for free, cash-on-delivery and
		// the placeholder.
		if (scb_delvtype.getSelectionItem().getName().equals("무료배송")
			|| scb_delvtype.getSelectionItem().getName().equals("착불배송")
			|| scb_delvtype.getSelectionItem().getName().equals("--선택하세요--")) {
			txt_basiccost.setEnabled(false);
		}else {
			txt_basiccost.setEnabled(true);
		}
		
		if (scb_delvtype.getSelectionItem().getName().equals("조건부무료배송")) {
			txt_condcost.setEnabled(true);
		}else {
			txt_condcost.setEnabled(false);
			// For the fixed-threshold types, the item name itself is copied into the condition
			// field. For example, "9800이상 무료배송" puts that full text there, not 9800.
			if (scb_delvtype.getSelectionItem().getName().equals("9800이상 무료배송")) {
				txt_condcost.setText(scb_delvtype.getSelectionItem().getName());
			}else if (scb_delvtype.getSelectionItem().getName().equals("19800이상 무료배송")) {
				txt_condcost.setText(scb_delvtype.getSelectionItem().getName());
			}else if (scb_delvtype.getSelectionItem().getName().equals("30000이상 무료배송")) {
				txt_condcost.setText(scb_delvtype.getSelectionItem().getName());
			}else {
				// Every type other than conditional-free and the fixed thresholds stores "0" as
				// the condition amount.
				txt_condcost.setText("0");
			}
		}
		// The initial cost field is enabled only for 무료배송.
		if (scb_delvtype.getSelectionItem().getName().equals("무료배송")) {
			txt_initcost.setEnabled(true);
		}else {
			txt_initcost.setEnabled(false);
		}
		
	}

	

	protected void setAS() {
		
		// AS detail text can be entered only while the first AS option (index 0) is selected.
		if (cb_as.getSelectionIndex() != 0) {
			txt_asdetail.setEnabled(false);
		} else {
			txt_asdetail.setEnabled(true);
		}
		
		
	}

	protected void setBarcode() {
		// Only barcode option index 6 enables the response text and its label.
		if (cb_barcode.getSelectionIndex() != 6) {
			composite_30.setEnabled(false);
			lblNewLabel_22.setEnabled(false);
			txt_barcodersp.setEnabled(false);
		} else {
			composite_30.setEnabled(true);
			lblNewLabel_22.setEnabled(true);
			txt_barcodersp.setEnabled(true);
		}
	}
	
	protected void setImage() {
		// The second image combo is shown only when the first combo is at index 2.
		if (cb_image1.getSelectionIndex() != 2) {
			cb_image2.setVisible(false);
		} else {
			cb_image2.setVisible(true);
		}
	}
	
	protected void setBrand() {
		// When this button is selected, the brand name and its labels are disabled.
		if (btn_proddtl.getSelection()) {
			composite_9.setEnabled(false);
			lblNewLabel_3.setEnabled(false);
			txt_brandnm.setEnabled(false);
			lblNewLabel_4.setEnabled(false);
			lblNewLabel_5.setEnabled(false);
		} else {
			composite_9.setEnabled(true);
			lblNewLabel_3.setEnabled(true);
			txt_brandnm.setEnabled(true);
			lblNewLabel_4.setEnabled(true);
			lblNewLabel_5.setEnabled(true);
		}
	}

	protected void setOverarea() {
		// When the "N" overseas button is selected, both customs buttons are disabled.
		if (btn_overareaN.getSelection()) {
			composite_33.setEnabled(false);
			lblNewLabel_27.setEnabled(false);
			btn_coutomcdN.setEnabled(false);
			btn_coutomcdY.setEnabled(false);
		} else {
			composite_33.setEnabled(true);
			lblNewLabel_27.setEnabled(true);
			btn_coutomcdN.setEnabled(true);
			btn_coutomcdY.setEnabled(true);
		}
		
	}
	
	protected void setProductImgRatio() {
		// The second check runs last, so if both ratios are selected, 3:4 wins and 1:1 is cleared.
		if (btn_imgOneOnOne.getSelection()) {
			btn_imgOneOnOne.setSelection(true);
			btn_imgThreeOnFour.setSelection(false);
		} 
		
		if (btn_imgThreeOnFour.getSelection()) {
			btn_imgOneOnOne.setSelection(false);
			btn_imgThreeOnFour.setSelection(true);
		}
	}
	
	protected void setUsed() {
		// When the used-product "N" button is selected, the status combo and detail text are
		// disabled.
		if (btn_usedN.getSelection()) {
			composite_106.setEnabled(false);
			lblNewLabel_109.setEnabled(false);
			cb_usedstatus.setEnabled(false);
			label_48.setEnabled(false);
			lblNewLabel_115.setEnabled(false);
			txt_useddetail.setEnabled(false);
		} else {
			composite_106.setEnabled(true);
			lblNewLabel_109.setEnabled(true);
			cb_usedstatus.setEnabled(true);
			label_48.setEnabled(true);
			lblNewLabel_115.setEnabled(true);
			txt_useddetail.setEnabled(true);
		}
	}

	protected void setDisCount() {
		
		// Choosing no discount forces the instant discount to "0". Selecting discount again does
		// not restore the earlier value.
		if (btn_discountN.getSelection()) {
			composite_39.setEnabled(false);
			lblNewLabel_34.setEnabled(false);
			txt_discount.setEnabled(false);
			lblNewLabel_107.setEnabled(false);
			lblNewLabel_106.setEnabled(false);
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		} else {
			composite_39.setEnabled(true);
			lblNewLabel_34.setEnabled(true);
			txt_discount.setEnabled(true);
			lblNewLabel_107.setEnabled(true);
			lblNewLabel_106.setEnabled(true);
		}
	}

}
