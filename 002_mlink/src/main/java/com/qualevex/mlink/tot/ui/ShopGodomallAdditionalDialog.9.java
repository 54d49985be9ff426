package com.qualevex.mlink.tot.ui;

import com.qualevex.mlink.shop.common.CodeItem;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.common.ShopCombo;
import com.qualevex.mlink.shop.dao.ShopOrderMstDto;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wb.swt.ResourceManager;

/**
 * This dialog fills its combos from the Godomall code search service, using the partner and API
 * keys held by dto.
 */
public class ShopGodomallAdditionalDialog extends CommandDialog implements IShopListener {
	
	String TITLE="고도몰 부가정보 관리";
	
	Button btnOk,btnCancel;
	private Text txt_discount;
	private Text txt_insdiscount;
	Button btn_discountN;
	Button btn_discountY;
	ShopOrderMstDto dto;
	private ShopCombo orderDeliveryData;
	private ShopCombo detailInfoDelivery;
	private ShopCombo detailInfoAS;
	private ShopCombo detailInfoRefund;
	private ShopCombo detailInfoExchange;
	
	/**
	 * Create contents of the button bar.
	 * @param parent
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		btnOk= createButton(parent, IDialogConstants.OK_ID, "저장", false);
		btnOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
			}
		});
		btnCancel=createButton(parent, IDialogConstants.CANCEL_ID, "닫기", false);


		btnOk.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N저장.png"));
		btnCancel.setImage(ResourceManager.getPluginImage("com.qualevex.mlink.tot", "icons/N취소.png"));
	}



	protected void configureShell(Shell newShell) {
		newShell.setText(TITLE);
		super.configureShell(newShell);
	}
	@Override
	protected Point getInitialSize() {
		// The dialog opens at a fixed 1152 by 1216 pixels.
		return new Point(1152, 1216);
	}
	@Override
	public void addEventListner(IShopListener listener) {
		
	}
	@Override
	public void onEvent(String val) {
		
	}

	/**
	 * With Y selected the discount text is copied verbatim, and with N selected the field is
	 * forced to "0". If neither is selected, the field is left as it is.
	 */
	private void discount() {
		if(btn_discountY.getSelection()) {
			String discount = txt_discount.getText();
			txt_insdiscount.setText(String.valueOf(discount));
		}else if(btn_discountN.getSelection()) {
			String discount = "0";
			txt_insdiscount.setText(String.valueOf(discount));
		}
	}


	protected void getreturnexp(){
		// dto must be set before this is called. A null dto throws here, outside the try, so the
		// exception reaches the caller.
		String partner_key=dto.getAuthkey1();
		String key=dto.getApikey();

		String url="https://openhub.godo.co.kr/godomall5/";
		String params="?partner_key="+partner_key+"&key="+key;

		OkHttpClient client = new OkHttpClient().newBuilder()
				.hostnameVerifier(new HostnameVerifier() {
					@Override
					public boolean verify(String hostname, SSLSession session) {
						// This delegates to the default verifier, so hostname checks behave the
						// same as plain HttpsURLConnection.
						return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
					}
				})
				.build();

		MediaType mediaType = MediaType.parse("");
		RequestBody body = RequestBody.create(mediaType, params);


		// The five lookups run in a fixed order: delivery, deliveryInfo, asInfo, refundInfo,
		// exchangeInfo. They share one try block, so an exception in an early one skips all the
		// later ones.
		try {
			/////////URL+queryparameter로 전달
			URL obj = new URL(url + "common/Code_Search.php" + params + "&code_type=delivery"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();
			/////////POST방식
			conn.setDoOutput(true);
			// All parameters travel in the query string. The request method is POST, but nothing
			// is written to the connection.
			conn.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br=new BufferedReader(new InputStreamReader(conn.getInputStream(),"UTF-8"));
			String line;
			String xml="";
			// readLine drops line terminators, so the lines are joined with no separator. A text
			// value that spans several lines loses its breaks.
			while((line=br.readLine())!=null) {
				xml+=line;
			}
			br.close();

			JAXBContext jaxbContext= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller= jaxbContext.createUnmarshaller();
			CodeDto cdDto=(CodeDto)unmarshaller.unmarshal(new StringReader(xml.toString()));


			List<CodeDto.Return.Code_data> cdLsit = new ArrayList<>();

			// A header code of 0 marks success. Any other code leaves this combo unchanged, and
			// the method still goes on to the next lookup.
			if(cdDto.header.code==0) {
				for(int i=0;i<cdDto.return1.code_dataList.size();i++) {
					// Only sno, method, collectFl and fixFl are copied. Any other fields of the
					// response entry stay at their defaults in the copy.
					CodeDto.Return.Code_data cd = new CodeDto.Return.Code_data();
					cd.sno=cdDto.return1.code_dataList.get(i).sno;
					cd.method=cdDto.return1.code_dataList.get(i).method;
					cd.collectFl=cdDto.return1.code_dataList.get(i).collectFl;
					cd.fixFl=cdDto.return1.code_dataList.get(i).fixFl;
					cdLsit.add(cd);
				}

				// The combo key is sno written in decimal, so sno 12 becomes "12". The label is
				// the method text.
				List<CodeItem> datas = cdLsit.stream()
						.map(item -> new CodeItem(Integer.toString(item.sno), item.method))
						.collect(Collectors.toList());

				orderDeliveryData.setDataSource(datas);

			}




			/////////URL+queryparameter로 전달
			URL obj2 = new URL(url + "common/Code_Search.php" + params + "&code_type=deliveryInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn2 = (HttpsURLConnection) obj2.openConnection();
			/////////POST방식
			conn2.setDoOutput(true);
			conn2.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br2=new BufferedReader(new InputStreamReader(conn2.getInputStream(),"UTF-8"));
			String line2;
			String xml2="";
			while((line2=br2.readLine())!=null) {
				xml2+=line2;
			}
			br2.close();

			JAXBContext jaxbContext2= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller2= jaxbContext2.createUnmarshaller();
			CodeDto cdDto2=(CodeDto)unmarshaller2.unmarshal(new StringReader(xml2.toString()));


			List<CodeDto.Return.Code_data> cdLsit2 = new ArrayList<>();

			if(cdDto2.header.code==0) {
				for(int i=0;i<cdDto2.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd2 = new CodeDto.Return.Code_data();
					cd2.informCd=cdDto2.return1.code_dataList.get(i).informCd;
					cd2.informNm=cdDto2.return1.code_dataList.get(i).informNm;
					cd2.content=cdDto2.return1.code_dataList.get(i).content;
					cdLsit2.add(cd2);
				}

				// For the info lists the key is informCd in decimal and the label is informNm. The
				// content is copied but not shown in the combo.
				List<CodeItem> datas2 = cdLsit2.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoDelivery.setDataSource(datas2);

			}




			/////////URL+queryparameter로 전달
			URL obj3 = new URL(url + "common/Code_Search.php" + params + "&code_type=asInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn3 = (HttpsURLConnection) obj3.openConnection();
			/////////POST방식
			conn3.setDoOutput(true);
			conn3.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br3=new BufferedReader(new InputStreamReader(conn3.getInputStream(),"UTF-8"));
			String line3;
			String xml3="";
			while((line3=br3.readLine())!=null) {
				xml3+=line3;
			}
			br3.close();

			JAXBContext jaxbContext3= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller3= jaxbContext3.createUnmarshaller();
			CodeDto cdDto3=(CodeDto)unmarshaller3.unmarshal(new StringReader(xml3.toString()));


			List<CodeDto.Return.Code_data> cdLsit3 = new ArrayList<>();

			if(cdDto3.header.code==0) {
				for(int i=0;i<cdDto3.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd3 = new CodeDto.Return.Code_data();
					cd3.informCd=cdDto3.return1.code_dataList.get(i).informCd;
					cd3.informNm=cdDto3.return1.code_dataList.get(i).informNm;
					cd3.content=cdDto3.return1.code_dataList.get(i).content;
					cdLsit3.add(cd3);
				}

				List<CodeItem> datas3 = cdLsit3.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoAS.setDataSource(datas3);

			}



			/////////URL+queryparameter로 전달
			URL obj4 = new URL(url + "common/Code_Search.php" + params + "&code_type=refundInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn4 = (HttpsURLConnection) obj4.openConnection();
			/////////POST방식
			conn4.setDoOutput(true);
			conn4.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br4=new BufferedReader(new InputStreamReader(conn4.getInputStream(),"UTF-8"));
			String line4;
			String xml4="";
			while((line4=br4.readLine())!=null) {
				xml4+=line4;
			}
			br4.close();

			JAXBContext jaxbContext4= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller4= jaxbContext4.createUnmarshaller();
			CodeDto cdDto4=(CodeDto)unmarshaller4.unmarshal(new StringReader(xml4.toString()));


			List<CodeDto.Return.Code_data> cdLsit4 = new ArrayList<>();

			if(cdDto4.header.code==0) {
				for(int i=0;i<cdDto4.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd4 = new CodeDto.Return.Code_data();
					cd4.informCd=cdDto4.return1.code_dataList.get(i).informCd;
					cd4.informNm=cdDto4.return1.code_dataList.get(i).informNm;
					cd4.content=cdDto4.return1.code_dataList.get(i).content;
					cdLsit4.add(cd4);
				}

				List<CodeItem> datas4 = cdLsit4.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoRefund.setDataSource(datas4);

			}



			/////////URL+queryparameter로 전달
			URL obj5 = new URL(url + "common/Code_Search.php" + params + "&code_type=exchangeInfo"+"&scmNo=");
			/////////URL 접속 > openConnection();
			HttpsURLConnection conn5 = (HttpsURLConnection) obj5.openConnection();
			/////////POST방식
			conn5.setDoOutput(true);
			conn5.setRequestMethod("POST");
			///////// BufferedReader 로 한줄씩 읽어 xml 문자열로 합침
			BufferedReader br5=new BufferedReader(new InputStreamReader(conn5.getInputStream(),"UTF-8"));
			String line5;
			String xml5="";
			while((line5=br5.readLine())!=null) {
				xml5+=line5;
			}
			br5.close();

			JAXBContext jaxbContext5= JAXBContext.newInstance(CodeDto.class);
			Unmarshaller unmarshaller5= jaxbContext5.createUnmarshaller();
			CodeDto cdDto5=(CodeDto)unmarshaller5.unmarshal(new StringReader(xml5.toString()));


			List<CodeDto.Return.Code_data> cdLsit5 = new ArrayList<>();

			if(cdDto5.header.code==0) {
				for(int i=0;i<cdDto5.return1.code_dataList.size();i++) {
					CodeDto.Return.Code_data cd5 = new CodeDto.Return.Code_data();
					cd5.informCd=cdDto5.return1.code_dataList.get(i).informCd;
					cd5.informNm=cdDto5.return1.code_dataList.get(i).informNm;
					cd5.content=cdDto5.return1.code_dataList.get(i).content;
					cdLsit5.add(cd5);
				}

				List<CodeItem> datas5 = cdLsit5.stream()
						.map(item -> new CodeItem(Integer.toString(item.informCd), item.informNm))
						.collect(Collectors.toList());

				detailInfoExchange.setDataSource(datas5);

			}

		} catch (Exception e) {
			// Any failure in a request or in parsing lands here and ends the method. Combos filled
			// by earlier lookups keep their new data, and the later ones keep whatever they held
			// before.
			e.printStackTrace();

		}
	}
}
