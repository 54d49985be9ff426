/*
 * Fetches the direct children of one seller center category as a JSON array, using the session
 * cookies passed in, and turns each element into a ShopCategoryDto. Jackson maps the JSON into the
 * private NaverCate bean, ignoring keys the bean lacks. The element's level decides whether its id
 * and name land in the middle, small or detail code/name pair. getData only prints "end".
 */
package com.qualevex.mlink.shop.data.naverstore;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.shop.dao.ShopCategoryDto;
import com.qualevex.mlink.tot.common.YDMAStringUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jsoup.Connection;
import org.jsoup.Jsoup;

public class NaverStoreCategoryAll {
	
	  /**
	   * Jackson bean for one element of the category-search response. Its field names must match
	   * the JSON keys, and keys without a field are skipped because of the mapper setting in
	   * getCategorySearch.
	   */
	  private  static class NaverCate {
			
		    private String id;
		    private String parentId;
		    private String name;
		    private Integer level;
		    private Boolean deleted;
		    private Boolean juvenileHarmful;
		    private Boolean lastLevel;
		    private Boolean sellBlogUse;
		    private Integer sortOrder;
		    private String wholeCategoryId;
		    private String wholeCategoryName;
		   
		    
			public String getId() {
				return id;
			}
			public void setId(String id) {
				this.id = id;
			}
			
			public String getName() {
				return name;
			}
			public void setName(String name) {
				this.name = name;
			}
			public Integer getLevel() {
				return level;
			}
			public void setLevel(Integer level) {
				this.level = level;
			}
			public Boolean getDeleted() {
				return deleted;
			}
			public void setDeleted(Boolean deleted) {
				this.deleted = deleted;
			}
			public Boolean getJuvenileHarmful() {
				return juvenileHarmful;
			}
			public void setJuvenileHarmful(Boolean juvenileHarmful) {
				this.juvenileHarmful = juvenileHarmful;
			}
			public Boolean getLastLevel() {
				return lastLevel;
			}
			public void setLastLevel(Boolean lastLevel) {
				this.lastLevel = lastLevel;
			}
			public Boolean getSellBlogUse() {
				return sellBlogUse;
			}
			public void setSellBlogUse(Boolean sellBlogUse) {
				this.sellBlogUse = sellBlogUse;
			}
			public Integer getSortOrder() {
				return sortOrder;
			}
			public void setSortOrder(Integer sortOrder) {
				this.sortOrder = sortOrder;
			}
			public String getWholeCategoryId() {
				return wholeCategoryId;
			}
			public void setWholeCategoryId(String wholeCategoryId) {
				this.wholeCategoryId = wholeCategoryId;
			}
			public String getWholeCategoryName() {
				return wholeCategoryName;
			}
			public void setWholeCategoryName(String wholeCategoryName) {
				this.wholeCategoryName = wholeCategoryName;
			}
			public String getParentId() {
				return parentId;
			}
			public void setParentId(String parentId) {
				this.parentId = parentId;
			}
			
			@Override
			public String toString() {
				return "NaverCate [id=" + id + ", name=" + name + ", level=" + level + ", deleted=" + deleted
						+ ", juvenileHarmful=" + juvenileHarmful + ", lastLevel=" + lastLevel + ", sellBlogUse="
						+ sellBlogUse + ", sortOrder=" + sortOrder + ", wholeCategoryId=" + wholeCategoryId
						+ ", wholeCategoryName=" + wholeCategoryName + "]";
			}
		    
	  }
	  
	  private static class NaverCates {

		  List<NaverCate> cate;

			public List<NaverCate> getCate() {
				return cate;
			}

			public void setCate(List<NaverCate> cate) {
				this.cate = cate;
			}

			
		  
	  }

	  public static void getData(String id, String passwd, String authkey) throws  Exception {
		  
	      YDMAStringUtil.Print("end");   
		  
	 }
	 
	  
	  /**
	   * cid is formatted into the URL path as given. The result has one DTO per array element, in
	   * response order.
	   */
	  public static List<ShopCategoryDto> getCategorySearch(Map<String, String > cookies, String cid) throws IOException
	  {
		  
		  List<ShopCategoryDto>	list= new ArrayList<ShopCategoryDto>();
					  
		  String url =  String.format("https://sell.smartstore.naver.com/api/category-search/%s?_action=getChild&isValid=true ",cid );
		  // ignoreContentType lets Jsoup return the JSON body instead of rejecting a non-HTML
		  // response type.
		  Connection.Response response = Jsoup.connect(url)
		   						.cookies(cookies)
		                        .userAgent("User-Agent: Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/80.0.3987.149 Safari/537.36")
								.referrer("https://sell.smartstore.naver.com/")
								.ignoreContentType(true)
								.method(Connection.Method.GET)
								.execute();					
				
				
			String body = response.body();
			

			
			// An empty body gives an empty list rather than a parse error.
			if( body.isEmpty()) {
				return list;
			}
			

			
			YDMAStringUtil.Print(body);
	
				
		  ObjectMapper mapper = new ObjectMapper();
		  mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false); 
		  // The body must be a JSON array. A single object or invalid JSON makes readValue throw
		  // an IOException to the caller.
		  NaverCate[] naverCates=mapper.readValue(body, NaverCate[].class );

		  for(NaverCate cate: naverCates)
		  {
			  ShopCategoryDto shopCateDto = new ShopCategoryDto();
			  
			  
			  // Only one pair is filled per element. For example, a level-3 element sets just
			  // catsmacd and catsmanm, and a level-2 element sets just catmidcd and catmidnm.
			  if(cate.level == 2) {
				  shopCateDto.setCatmidcd(cate.id);
				  shopCateDto.setCatmidnm(cate.name);
			  }
			  if(cate.level == 3) {
				  shopCateDto.setCatsmacd(cate.id);
				  shopCateDto.setCatsmanm(cate.name);
			  }
			  if(cate.level == 4) {
				  shopCateDto.setCatdtlcd(cate.id);
				  shopCateDto.setCatdtlnm(cate.name);
			  }
			  
			  
			  // Elements whose level is not 2, 3 or 4 are still added, with no code or name set.
			  list.add(shopCateDto);
		  }
		  
		  
		  return list;
	  }
	  
}
