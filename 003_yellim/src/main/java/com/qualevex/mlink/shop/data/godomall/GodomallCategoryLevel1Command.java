/*
 * Fetches the top-level category list from the remote Category_Search endpoint and turns each
 * returned entry into a ShopCategoryDto holding a large-category code and name. Callers take the
 * shared instance from getInstance and call Completed, which hands the list to
 * getHTMLParseManager. That method builds the query from the first element, reads the XML reply
 * over HTTPS and unmarshals it with GodomallProductDto. Login and Search pass straight to the
 * superclass, and onEvent forwards to whichever listener addEventListner stored last.
 */
package com.qualevex.mlink.shop.data.godomall;

import com.qualevex.mlink.shop.common.IShopCategoryCommand;
import com.qualevex.mlink.shop.common.IShopListener;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

class GodomallCategoryLevel1Command extends IShopCategoryGodomallCommand implements IShopListener {

	/**
	 * Built once when the class loads and shared by every caller, so the listener field below is
	 * shared too.
	 */
	private static IShopCategoryCommand instance = new GodomallCategoryLevel1Command();
	public static IShopCategoryCommand getInstance() {
		return instance;
	}
	
	/** 전송 리스너. */
	IShopListener listener = null;

	private GodomallCategoryLevel1Command() {}

	@Override
	public void Login( String loginID, String loginPw,String shopcd,String authkey) throws Exception {
		super.Login( loginID, loginPw,shopcd,authkey);
	}

	@Override
	public int Search( String URL, String loginID, String loginPw ) throws Exception {
		return super.Search( URL, loginID, loginPw );
	}

	@Override
	public List<ShopCategoryDto> Completed( List<ShopCategoryDto> param ) throws Exception {
		try
		{
			return getHTMLParseManager(param);
		}
		catch(Exception e)
		{
			throw e;
		}
	}
	

	/*카테고리 대분류*/
	@SuppressWarnings("unchecked")
	public List<ShopCategoryDto> getHTMLParseManager(List<ShopCategoryDto> param ) throws Exception {

		String cateCd = "";
		// Only param.get(0) is read, for the partner key and API key; an empty list throws
		// IndexOutOfBoundsException here, outside the try, so it escapes without the wrapped
		// message.
		String params =	"?partner_key="+param.get(0).getAuthkey()+
				"&key="+param.get(0).getApikey()+
				"&cateCd="+cateCd;

		try	
		{
			URL obj = new URL("https://openhub.godo.co.kr/godomall5/goods/Category_Search.php" + params);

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

			List<ShopCategoryDto> dtolist = new ArrayList<ShopCategoryDto>();

			JAXBContext jaxbContext = JAXBContext.newInstance (GodomallProductDto.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			GodomallProductDto gddto = (GodomallProductDto)unmarshaller.unmarshal(new StringReader(xml.toString()));
			GodomallProductDto.Return return1 = gddto.return1;
			// Copying return1.category_data into a new list throws NullPointerException if the
			// reply has no category_data, and the catch below reports that as the generic error.
			List<GodomallProductDto.Return.Category_data> ctdList = new ArrayList<GodomallProductDto.Return.Category_data>(return1.category_data);
			for(int i = 0; i<ctdList.size();i++)
			{
				ShopCategoryDto shopCateDto = new ShopCategoryDto();	
				shopCateDto.setShopcd("shop0211");
				shopCateDto.setCatlrgcd(ctdList.get(i).cateCd);
				shopCateDto.setCatlrgnm(ctdList.get(i).cateNm);	
	
				dtolist.add(shopCateDto);
			}		

			return dtolist;
		}
		catch(Exception e)
		{
			throw new Exception("고도몰 카테고리 대분류를 가져오는 중에 에러가 발생했습니다.");
		}

	}
	
	@Override
	public void addEventListner(IShopListener listener) {
		this.listener = listener;
	}

	@Override
	public void onEvent(String val) {	
		listener.onEvent(val);
	}

	@Override
	public List<ShopCategoryDto> excute(List<ShopCategoryDto> param) throws Exception 
	{
		return null;
	}

}
