/*
 * Looks up a product on the remote Goods_Search endpoint by its company goods code and returns the
 * matching goods number as a string, or an empty string when the reply reports a total of "0". The
 * shared instance comes from get(). One overload copies a ShoppingMallDetailDto into a
 * ShoppingmallDTO carrying only the auth key and API key, then calls the other. That second
 * overload does the HTTPS request, reads the XML and unmarshals it with GodomallProductDto.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.tot.dto.ProductDTO;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.tot.dto.ShoppingmallDTO;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class GodomallExitsProductCd {
	 static GodomallExitsProductCd instance = new GodomallExitsProductCd();
	 public static GodomallExitsProductCd get()
	 {
		 return instance;
	 }
	 
	 /**
	  * shopdtlDto is never read, and the delegate receives a null ProductDTO, which it also
	  * ignores.
	  */
	 public String getisExistsProdNo(String compayny_goods_cd, ShopProductDto shopdtlDto, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		 ShoppingmallDTO account = new ShoppingmallDTO();
		 account.setAUTHKEY1(shoppingMallDetailDto.getAuthkey1());
		 account.setAPIKEY(shoppingMallDetailDto.getApikey());
		 return getisExistsProdNo(compayny_goods_cd, (ProductDTO) null, account);
	 }

	 public String getisExistsProdNo(String compayny_goods_cd, ProductDTO shopdtlDto, ShoppingmallDTO shoppingMallDetailDto) throws Exception 
	 {	
		String params =	"?partner_key="+shoppingMallDetailDto.getAUTHKEY1()+
						"&key="+shoppingMallDetailDto.getAPIKEY()+
						"&goodsCd="+compayny_goods_cd;

        OkHttpClient client = new OkHttpClient().newBuilder()
               .build();
       MediaType mediaType = MediaType.parse("");
       RequestBody body = RequestBody.create(mediaType, params);
      
		try	
		{
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Goods_Search.php" + params);

			HttpsURLConnection conn = (HttpsURLConnection) obj.openConnection();

			conn.setDoOutput(true);
			conn.setRequestMethod("POST");

			//response 결과값
			BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()),"UTF-8"));
			String line = null;
			String xml = "";
			while ((line = br.readLine()) != null) {
				xml += line;
			}            
			br.close();
			

			JAXBContext jaxbContext = JAXBContext.newInstance (GodomallProductDto.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(new StringReader(xml));

			//반환 값이 없으면 공백 리턴
			if( gddto.header.total.equals("0"))
			{
				return "";
			}
			
			GodomallProductDto.Return return1 = gddto.return1;
			
			// With several matches only the first goods_data entry is used; an int goodsNo of,
			// say, 1000123 comes back as "1000123".
			String shopprodno = Integer.toString(return1.goods_data.get(0).goodsNo);

			return shopprodno;
		}
		catch(Exception e) 
		{
			throw new Exception("상품번호를 가져오는 도중에 에러가 발생했습니다.");
		}
		
	 }
}
