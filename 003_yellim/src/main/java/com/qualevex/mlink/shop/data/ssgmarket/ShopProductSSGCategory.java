/*
 * Resolves a product's shop category code by matching its first-level category name and shop code
 * through ShopCommonDao, and rejects the product when no match comes back. All failures, including
 * the class's own rejections, surface as one Exception whose message starts with a fixed prefix. A
 * private helper can fetch a category list over HTTP into the nested Categorys and
 * ResultCategoryData beans, which Jackson fills through their setters.
 */
package com.qualevex.mlink.shop.data.ssgmarket;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;
import com.qualevex.mlink.shop.common.IShopProductCategory;
import com.qualevex.mlink.shop.common.ProductCategoryService;
import com.qualevex.mlink.shop.dao.ShopCommonDao;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShopProductSSGCategory extends ProductCategoryService implements IShopProductCategory {


	public ShopProductSSGCategory(IShopProductCategory productcategory) {
		super(productcategory);	    
	}
	
	@Override
	public String excute(ShopProductDto dto, Map<String, String> cookies, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		String code = ""; 
		try {
			// Stops before any database lookup when class_nm1 is null or empty, because there is
			// nothing to match.
			if(dto.getClass_nm1()==null || dto.getClass_nm1().equals("")) {
				throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다."); 
			} else {
				// The match is keyed on both the category name and the shop code, so the same name
				// can map to different codes in different shops.
				code = ShopCommonDao.get().getCategoryMatch(dto.getClass_nm1(), dto.getShopcd());			
				// An empty string from the lookup means no mapping exists, and the product is
				// rejected.
				if(code.equals("")) {
					throw new Exception("등록할수 없는 카테고리 입니다. 카테고리코드를 확인하시기 바랍니다."); 
				}
				return code;
			}
		} catch (Exception e) {
			// This catch also wraps the two exceptions thrown above, so every message reaching the
			// caller is the fixed prefix, a newline, then the inner message.
			throw new Exception("카테고리 등록시 오류가 발생하였습니다.\n" + e.getMessage());
		}
	};


	/**
	 * Sends a GET with the key in the apiKey header and maps the whole JSON body onto Categorys;
	 * any network or parse error is printed and the method returns null.
	 */
	private Categorys getCategorys(String apikey) {
		Categorys categorys = null;

		try {
			String path = "wemarket/api/v1/getCategoryAPI";

			// ObjectMapper object deserialize
			ObjectMapper mapper = new ObjectMapper();				

			OkHttpClient client = new OkHttpClient().newBuilder().build();

			Request request = new Request.Builder().url("http://api.shop-server.example:8082/".concat(path))
					.method("GET", null)
					.addHeader("apiKey", apikey)

					.build();
			try(Response response = client.newCall(request).execute())
			{				
				// Convert JSON string to Object
				categorys = mapper.readValue(response.body().string().toString(), Categorys.class);
			}				
		} catch (Exception e){
			e.printStackTrace();
		}

		return categorys;
	}


    /* 카테고리 조회 응답 */
    public static class Categorys {
		/**
		 * Filled by Jackson from the top-level resultCode, data and error keys; data holds one
		 * entry per category row.
		 */
		private String resultCode;
		private List<ResultCategoryData> data;
		private String error;
		public String getResultCode() {
			return resultCode;
		}
		public void setResultCode(String resultCode) {
			this.resultCode = resultCode;
		}
		public List<ResultCategoryData> getData() {
			return data;
		}
		public void setData(List<ResultCategoryData> data) {
			this.data = data;
		}
		public String getError() {
			return error;
		}
		public void setError(String error) {
			this.error = error;
		}
		
		    
	}
    
    /**
     * One category row: large, middle, small and detailed level names, the numeric detailed code,
     * and the full joined name.
     */
    public static class ResultCategoryData {
		private String lcateName;
		private String mcateName;
		private String scateName;
		private String dcateName;
		private int dcateCode;
		private String fullcateName;
		/**
		 * Starts at 0 and keeps that value unless a setter or a count key in the JSON changes it.
		 */
		private int count = 0;

		public String getLcateName() {
			return lcateName;
		}

		public void setLcateName(String lcateName) {
			this.lcateName = lcateName;
		}

		public String getMcateName() {
			return mcateName;
		}

		public void setMcateName(String mcateName) {
			this.mcateName = mcateName;
		}

		public String getScateName() {
			return scateName;
		}

		public void setScateName(String scateName) {
			this.scateName = scateName;
		}

		public String getDcateName() {
			return dcateName;
		}

		public void setDcateName(String dcateName) {
			this.dcateName = dcateName;
		}

		public int getDcateCode() {
			return dcateCode;
		}

		public void setDcateCode(int dcateCode) {
			this.dcateCode = dcateCode;
		}

		public String getFullcateName() {
			return fullcateName;
		}

		public void setFullcateName(String fullcateName) {
			this.fullcateName = fullcateName;
		}

		public int getCount() {
			return count;
		}

		public void setCount(int count) {
			this.count = count;
		}	
		
    }

}
