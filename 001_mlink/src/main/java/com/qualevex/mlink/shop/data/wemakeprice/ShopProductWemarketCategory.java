/*
 * Maps a product's category path to a leaf category code. excute fetches the full category list
 * with the mall's API key through getCategorys and scores each entry by substring overlap between
 * its level names and the product's category segments. It then picks the highest-scoring entry,
 * saves the mapping through the DAOs and returns its code. With no category name or no match it
 * returns a fixed code. Categorys and ResultCategoryData are the JSON shapes Jackson fills, and
 * count holds the score.
 */
package com.qualevex.mlink.shop.data.wemakeprice;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.common.IShopProductCategory;
import com.qualevex.mlink.shop.common.ProductCategoryService;
import com.qualevex.mlink.shop.dao.ShopCatInfDto;
import com.qualevex.mlink.shop.dao.ShopCommonDao;
import com.qualevex.mlink.shop.dao.ShopProductDao;
import com.qualevex.mlink.shop.dao.ShopProductDto;
import com.qualevex.mlink.shop.dao.ShoppingMallDetailDto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShopProductWemarketCategory extends ProductCategoryService implements IShopProductCategory {

	public ShopProductWemarketCategory(IShopProductCategory productcategory){
		super(productcategory);
	}
	
	@Override
	public String excute(ShopProductDto dto, Map<String,String> cookies, ShoppingMallDetailDto shoppingMallDetailDto) throws Exception {
		String code = "";
		
		try{
			//	1.0 상품의 카테고리가 있을경우 체크
			if (dto.getClass_nm1() != null && !dto.getClass_nm1().equals("")) {

				// 2.0 상품 카테고리를 분리한다
				List<String> categs = getCategorySplit(dto.getClass_nm1());
				//  2.0 API서버를 통해 위메프에서 사용되는 전체 카테고리 정보를 All 가져온다
				Categorys categorys = null;	//		위메프는 API를 통해 갖고온다.
							
				// API 키로 카테고리 조회
				categorys = getCategorys(shoppingMallDetailDto.getApikey());

				//	3.0	Api로 가져온 카테고리 중 mlink 상품카테고리가 어디에 속하는지 분류해준다.
				//  (중소몰 전체카테고리에 mlink 상품카테고리와 관련된 위메프 카테고리가 여러개가 존재할수 있기 때문에 가장 가까운 카테고리에 매칭해준다.)
				if(categorys != null){
					// Scores each API entry in place; the count is kept on the entry itself, so
					// the later filter and max read it from the same list.
					for (ResultCategoryData data : categorys.data) {
						int count = 0;
					    String fullname = setCategoryFullname(data.getLcateName(), data.getMcateName(), data.getScateName(), data.getDcateName());
			            if(!fullname.equals("")) {
			            	// Spaces are stripped only from the API name before splitting;
			            	// class_nm1 is split as it is.
			            	List<String> shopcategs = getCategorySplit(fullname.replaceAll(" ", ""));
								
							//		3.1 대,중,소,세 분류를 나눠서 각각이 mlink상품카테고리 포함되어있는 지 확인한다.
							for(String shopcateg: shopcategs) {
								for(String categ : categs) {
									// Each pair of shop segment and product segment adds 1 when
									// the shorter is a substring of the longer, and equal lengths
									// match only when identical. E.g. shop segments [Toys, Blocks]
									// against product segment [BabyToys] give 1, since Toys lies
									// inside BabyToys and Blocks does not.
									if(shopcateg.length() < categ.length()) {
										if(categ.contains(shopcateg)) count+=1;
									} else {
										if(shopcateg.contains(categ)) count +=1;
									}
								}
							}
						   data.setCount(count);
			            }
					}
				}

				//	4.0 가장 가까운 카테고리 리스트를 가져온다.
				List<ResultCategoryData> shopCate = categorys == null ? new ArrayList<ResultCategoryData>() : categorys.data.stream().filter(d-> d.getCount() > 0).collect(Collectors.toList());
				//	5.0 매칭된 카테고리 정보를 갖고올 VO
				ResultCategoryData maxitem = null;

				//	6.0 상품카테고리가 사용되는 위메프 카테고리 정보를 저장하는 곳
				ShopCatInfDto cateDto = new ShopCatInfDto();

				//	6.1	mlink 카테고리를 > 기준으로 나눈다.
				List<String> name = Arrays.asList(dto.getClass_nm1().split(">"));

				//		6.2	상품고유번호 기준으로 분류 카테고리 코드 세팅
				List<String> detCode = getCategoryCode(dto);

				// 7.0 API에서 가져온 카테고리 중 중복된 카테고리가 존재하면 중복된 통수가 가장 큰 카테고리를 최종 매칭된 카테고리로 결정한다.
				if(shopCate.size() > 0) {
					// Stream.max keeps the first entry among equal counts, so API order decides
					// ties; get() cannot fail because the list is non-empty here.
					maxitem = shopCate.stream().max(Comparator.comparing(ResultCategoryData::getCount)).get();
					code = String.valueOf(maxitem.getDcateCode());
					cateDto.setCompno(dto.getCompno());
					cateDto.setShopcd(dto.getShopcd());
					// The last code from getCategoryCode and the last >-separated segment of
					// class_nm1 identify the product's own category; an empty code list throws and
					// lands in the catch.
					cateDto.setShopcatno(detCode.get(detCode.size()-1));
					cateDto.setShopcatnm(dto.getShopcd().concat("_").concat(name.get(name.size()-1))); 
					cateDto.setShopcatsitenm(dto.getClass_nm1());
					cateDto.setShopdetcatcd(String.valueOf(maxitem.getDcateCode()));

					//8.0 로직에 적용될 카테고리로 변환해서 저장해준다.
					String categ = ShopCommonDao.get().getCategorySetting(dto.getShop_cid_info(), dto.getShopcd(), code);
					dto.setShop_cid_info(categ);
					//매칭된 카테고리 저장
					ShopProductDao.get().Category(cateDto, dto, null, dto.getGoods_keyword());
					
				} else {
					
					// No entry scored above zero: the fixed code is returned and cateDto is filled
					// with it under a fixed name, but nothing is written to the DAOs or to
					// shop_cid_info.
					code = "4105238";
					cateDto.setCompno(dto.getCompno());
					cateDto.setShopcd(dto.getShopcd());
					cateDto.setShopcatno(detCode.get(detCode.size()-1));
					cateDto.setShopcatnm(dto.getShopcd().concat("_").concat( "유아/어린이")); 
					cateDto.setShopcatsitenm(dto.getClass_nm1());
					cateDto.setShopdetcatcd("4105238");
					
				}
			} else {
				// A product without class_nm1 skips the API call and gets the same fixed code.
				code = "4105238";
			}
		}catch(Exception e){
			throw new Exception("카테고리 등록시 오류가 발생하였습니다." + e.getMessage());
		}
		
		return code;
	}
			

	//--위메프  상품 카테고리 조회
		private Categorys getCategorys(String apikey){
			Categorys categorys = null;
			try{
				// set url
			    String path = "wemarket/api/v1/getCategoryAPI";
			    ObjectMapper mapper = new ObjectMapper();
			    OkHttpClient client = new OkHttpClient().newBuilder()
			                    .build();
			      
			    Request request = new Request.Builder()
			      		.url("http://api.category.example:8082/" + path)
			      		.method("GET", null)
			      		.addHeader("apiKey", apikey)
			    		.build();
	
				try (Response response = client.newCall(request).execute()) {
					// The body is read once inside try-with-resources so the response is closed
					// afterwards; under Jackson's default settings, unknown JSON fields make the
					// mapping fail.
					categorys = mapper.readValue(response.body().string().toString(), Categorys.class);
		        }
			    
		    } catch (Exception e) {
				  e.printStackTrace();
			}
			return categorys;
		}
		
		
		 public static class Categorys {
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
		 
		 public static class ResultCategoryData {
			private String lcateName;
			private String mcateName;
			private String scateName;
			private String dcateName;
			private int dcateCode;
			private String fullcateName;
			/**
			 * Starts at 0 on each deserialized entry and is set during excute's scoring; entries
			 * whose composed name is empty stay at 0.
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
