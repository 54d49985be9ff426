/*
 * Reads stored marketplace product rows for the session's company and compares them with incoming
 * product items, producing for each changed item a JSON list of the fields that differ.
 * getIF_ModifyProduct runs the caller's query text followed by a fixed SELECT joined to
 * CTE_PRODLIST and matches each row to an incoming item by goods code. For each field that differs
 * it sets the item's modify flags and folds a change record into a JSON array through
 * getDomesinProductChange. getIsModefiyShopCate checks the per-shop category mapping that a row
 * stores as JSON in SHOP_CID_INFO. setIF_ModifyProductIn runs the same kind of joined query but
 * only copies the selected columns of each row into a ShopProductDto, comparing nothing, and both
 * query methods take a pooled connection from DBCPInit and release it in a finally block.
 */
package com.qualevex.mlink.shop.mlink;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.qualevex.mlink.tot.common.YDMASessonUtil;
import com.qualevex.mlink.tot.common.YDMAStringUtil;
import com.qualevex.mlink.tot.data.dao.DBCPInit;
import com.qualevex.mlink.shop.dao.ProductItemDto;
import com.qualevex.mlink.shop.dao.ShopProductDto;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.IntStream;

/**
 * Holds no state apart from the shared instance; each query method opens its own connection,
 * statement and result set and releases them before returning.
 */
public class MLinkProductGetDao {
	/**
	 * Public, static and not final, so get() returns whatever this field holds at the time of the
	 * call.
	 */
	public static MLinkProductGetDao instance = new MLinkProductGetDao();

	/**
	 * Private so that the shared instance and get() are the only way to reach the methods.
	 */
	private MLinkProductGetDao() {
	}

	/**
	 * Returns the shared instance created when the class is loaded.
	 */
	public static MLinkProductGetDao get() {
		return instance;
	}
	
	/**
	 * 쇼핑몰별 매핑 카테고리가 상품의 카테고리와 다른지 확인
	 * @param item
	 * @param shopCidInfoList
	 * @return
	 */
	public boolean getIsModefiyShopCate(ProductItemDto item, List<MLinkMapperShopCateDto> shopCidInfoList) {

		// Walks every mapping entry and stops at the first shop whose mapped category differs from
		// the item's field for that shop; an empty list never enters the loop.
		for(MLinkMapperShopCateDto mapperShopCateDto : shopCidInfoList) {
			// A switch on a String throws NullPointerException when the shop code is null, so each
			// entry needs a non-null code; codes not listed here fall through every case and are
			// ignored.
			switch(mapperShopCateDto.getShopcd()) {
			case "shop0004":	//인터파크 
				// The item's per-shop value is the receiver of equals, so it must be non-null for
				// the comparison to run.
				if(!item.getEs_interpark().equals(mapperShopCateDto.getCid())) return true;
				break;
			case "shop0067":	//옥션
			    // This shop and the next one are checked on two values, the esm category and the
			    // plain cid, and either mismatch alone reports a change.
			    if(!item.getEsm_auction().equals(mapperShopCateDto.getEsm_auction())) return true;
			    if(!item.getEs_auction().equals(mapperShopCateDto.getCid())) return true;
				break;
			case "shop0068":	//지마켓
				 if(!item.getEsm_gmarket().equals(mapperShopCateDto.getEsm_gmarket())) return true;
				 if(!item.getEs_gmarket().equals(mapperShopCateDto.getCid())) return true;
				break;
			case "shop0003":	//11번가
			// Both codes share one comparison against the item's es_11st value, because a case
			// with no statements falls into the next one.
			case "shop00031":	//11번가2
				if(!item.getEs_11st().equals(mapperShopCateDto.getCid())) return true;
				break;
			case "shop0055":	//스토어팜
				if(!item.getEs_storefarm().equals(mapperShopCateDto.getCid())) return true;
				break;
			case "shop0075":	//쿠팡
				if(!item.getEs_coupang().equals(mapperShopCateDto.getCid())) return true;
				break;
			}
		}
		// Reached only when the list is empty or every listed shop's category matches, for example
		// two entries whose cid values equal the item's values for those shops.
		return false;
	}
	
	/**
	 * 저장된 상품정보와 비교해 변경된 상품 목록 불러오기 
	 * @param productItems
	 * @param query
	 * @param shopcd
	 * @return
	 */
	public List<ProductItemDto> getIF_ModifyProduct(List<ProductItemDto> productItems,String query,String shopcd) throws Exception {

		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		List<ProductItemDto> list = new ArrayList<ProductItemDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			// The connection comes from the DBCPInit pool and is handed back in the finally block
			// together with the statement and result set.
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			// The caller's text is placed in front of the SELECT and must define CTE_PRODLIST with
			// an ICODE column, because the join below refers to that name.
			sql.append(query);
			sql.append("\r\n");
			sql.append("SELECT  \r\n");     
			sql.append("PRODSEQ  AS PRODSEQ , \r\n");  
			sql.append("COMPNO  AS COMPNO , \r\n");
			sql.append("COMPAYNY_GOODS_CD AS COMPAYNY_GOODS_CD , \r\n");
			sql.append("GOODS_NM  AS GOODS_NM , \r\n");
			sql.append("CLASS_CD3  AS CLASS_CD3 , \r\n");
			sql.append("SHOP_CID_INFO  AS SHOP_CID_INFO , \r\n");
			sql.append("ORIGIN  AS ORIGIN , \r\n"); 
			sql.append("MAKER  AS MAKER , \r\n");
			sql.append("BRAND_NM  AS BRAND_NM , \r\n");
			sql.append("TAX_YN  AS TAX_YN , \r\n");
			sql.append("DELV_TYPE  AS DELV_TYPE , \r\n");
			sql.append("DELV_COST  AS DELV_COST , \r\n");
			sql.append("GOODS_SEARCH  AS GOODS_SEARCH , \r\n");
			sql.append("GOODS_PRICE  AS GOODS_PRICE , \r\n");
			sql.append("GOODS_CONSUMER_PRICE  AS GOODS_CONSUMER_PRICE , \r\n");
			sql.append("GOODS_REMARKS  AS GOODS_REMARKS , \r\n");
			sql.append("IMG_PATH  AS IMG_PATH , \r\n");
			sql.append("IMG_PATH1  AS IMG_PATH1 , \r\n");
			sql.append("IMG_PATH2 AS IMG_PATH2 , \r\n");
			sql.append("IMG_PATH3 AS IMG_PATH3 , \r\n");
			sql.append("IMG_PATH4 AS IMG_PATH4 , \r\n");
			sql.append("IMG_PATH5 AS IMG_PATH5 , \r\n");
			sql.append("IMG_PATH6  AS IMG_PATH6 , \r\n");
			sql.append("IMG_PATH7  AS IMG_PATH7 , \r\n");
			sql.append("IMG_PATH8 AS IMG_PATH8 , \r\n");
			sql.append("IMG_PATH9 AS IMG_PATH9 , \r\n");
			sql.append("SELECT_OPTION  AS SELECT_OPTION , \r\n");
			sql.append("STATUS  AS STATUS , \r\n");
			sql.append("PROP1_CD  AS PROP1_CD , \r\n");
			sql.append("PROP_VAL1  AS PROP_VAL1 , \r\n");
			sql.append("PROP_VAL2  AS PROP_VAL2 , \r\n");
			sql.append("PROP_VAL3  AS PROP_VAL3 , \r\n");
			sql.append("PROP_VAL4  AS PROP_VAL4 , \r\n");
			sql.append("PROP_VAL5  AS PROP_VAL5 , \r\n");
			sql.append("PROP_VAL6  AS PROP_VAL6 , \r\n");
			sql.append("PROP_VAL7  AS PROP_VAL7 , \r\n");
			sql.append("PROP_VAL8  AS PROP_VAL8 , \r\n");
			sql.append("PROP_VAL9  AS PROP_VAL9 , \r\n");
			sql.append("PROP_VAL10  AS PROP_VAL10 , \r\n");
			sql.append("PROP_VAL11  AS PROP_VAL11 , \r\n");
			sql.append("PROP_VAL12  AS PROP_VAL12 , \r\n");
			sql.append("PROP_VAL13  AS PROP_VAL13 , \r\n");
			sql.append("PROP_VAL14  AS PROP_VAL14 , \r\n");
			sql.append("PROP_VAL15  AS PROP_VAL15 , \r\n");
			sql.append("PROP_VAL16  AS PROP_VAL16 , \r\n");
			sql.append("PROP_VAL17  AS PROP_VAL17 , \r\n");
			sql.append("PROP_VAL18  AS PROP_VAL18 , \r\n");
			sql.append("PROP_VAL19  AS PROP_VAL19 , \r\n");
			sql.append("PROP_VAL20  AS PROP_VAL20 , \r\n");
			sql.append("PROP_VAL21  AS PROP_VAL21 , \r\n");
			sql.append("PROP_VAL22  AS PROP_VAL22 , \r\n");
			sql.append("ShopSendStatus  AS ShopSendStatus , \r\n");
			sql.append("ShopModifyContent  AS ShopModifyContent , \r\n");
			sql.append("SELFMOD_NO  AS SELFMOD_NO  \r\n");
			// The inner join keeps only stored rows whose goods code appears in CTE_PRODLIST, so
			// products missing from the caller's list never reach the loop.
			sql.append("  FROM  shopprodinfo AS A  \r\n");                
			sql.append("   INNER JOIN  CTE_PRODLIST AS B  \r\n");
			sql.append("  ON A.COMPAYNY_GOODS_CD = B.ICODE \r\n");
			// The single placeholder is the company number; it is bound below after the statement
			// is prepared.
			sql.append("  WHERE COMPNO=? ");

			// The whole text is uppercased, the caller's prefix included, so literals in that
			// prefix are uppercased as well; aliases such as ShopModifyContent become
			// SHOPMODIFYCONTENT, and the mixed-case getString lookups later still work because
			// JDBC matches column labels without regard to case.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			YDMAStringUtil.Print("[getIF_ModifyProduct]"+pstmt.toString());
			ObjectMapper mapper = new ObjectMapper();
			// SHOP_CID_INFO may carry keys that MLinkMapperShopCateDto does not declare; with this
			// setting they are skipped instead of failing the parse.
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			// Binds the company number from the session, so only rows of that company are read.
			pstmt.setString(1, YDMASessonUtil.getCompnoInfo().getCompno());
			rs = pstmt.executeQuery();

			while (rs.next()) {

				String company_goods_cd = rs.getString("COMPAYNY_GOODS_CD");
				// Searches the incoming items linearly for the row's goods code; a stored row with
				// no matching incoming item is skipped and never appears in the result.
				ProductItemDto item = productItems.stream().filter(p->p.getIcode().equals(company_goods_cd)).findAny().orElse(null);
				if(item == null) continue;
				String SHOP_CID_INFO = rs.getString("SHOP_CID_INFO");	//카테고리 정보 수정 		
				// A null column gives an empty mapping list, which makes the category check false;
				// malformed JSON is not caught here and ends the whole method through the outer
				// catch, which rethrows.
				List<MLinkMapperShopCateDto> shopCidInfoList = SHOP_CID_INFO == null ? new ArrayList<MLinkMapperShopCateDto>() : mapper.readValue(SHOP_CID_INFO,new TypeReference<List<MLinkMapperShopCateDto>>() {});
				boolean isModeShopCate = getIsModefiyShopCate(item,shopCidInfoList);
				
				
				// A category mismatch sets the flags but adds no entry to the change JSON, so it
				// only reaches the result if some other field or the stored content makes that
				// JSON non-empty.
				if(isModeShopCate) {
					item.setCategoryModify(true);
					item.setBaseInfoModify(true);
				}
				
				// The change list starts from the content already stored for the row, so each
				// comparison below adds to or replaces entries of that list instead of starting
				// from nothing.
				String jsonStr = rs.getString("ShopModifyContent");
					try {
						// Each field below follows the same rule: the incoming value must be
						// non-null and non-empty, a differing stored value sets the flag and
						// records stored value as before and incoming value as after, and any
						// exception inside a block is printed and the next field is still checked.
						if ( (item.getIname() !=null && !item.getIname().equals("")) && !item.getIname().equals(rs.getString("GOODS_NM"))) {
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "상품명", rs.getString("GOODS_NM"), item.getIname());
					}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				
				try {
					if (item.getCid() !=null && !item.getCid().equals("")&&!item.getCid().equals(rs.getString("CLASS_CD3"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "카테고리", rs.getString("CLASS_CD3"), item.getCid());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					if (item.getIcountry() !=null && !item.getIcountry().equals("")&&!item.getIcountry().equals(rs.getString("ORIGIN"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "원산지", rs.getString("ORIGIN"), item.getIcountry());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					if (item.getMaker() !=null && !item.getMaker().equals("")&&!item.getMaker().equals(rs.getString("MAKER"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "메이커", rs.getString("MAKER"), item.getMaker());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
					
				try {
					// TAX_YN holds the feed's tax as received, so it is compared as stored.
					String tax = rs.getString("TAX_YN");
					if (item.getTax() !=null && !item.getTax().equals("") && !item.getTax().equals(tax)) {	//0 = 과세 , 1 = 면세
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "과세여부", (tax), item.getTax());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					if (item.getDelivery_type() !=null && !item.getDelivery_type().equals("")&&!item.getDelivery_type().equals(rs.getString("DELV_TYPE"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "배송타입", rs.getString("DELV_TYPE"), item.getDelivery_type());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					// String.valueOf on a null column gives the text "null", so a stored null
					// delivery cost compared with an incoming "2500" counts as changed and is
					// recorded with before "null".
					if (item.getDelivery_amount() !=null && !item.getDelivery_amount().equals("")&&!item.getDelivery_amount().equals(String.valueOf(rs.getString("DELV_COST")))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "배송금액", String.valueOf(rs.getString("DELV_COST")), item.getDelivery_amount());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					if (item.getKeyword() !=null && !item.getKeyword().equals("")&&!item.getKeyword().equals(rs.getString("GOODS_SEARCH"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "키워드", rs.getString("GOODS_SEARCH"), item.getKeyword());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					// The same "null" text stands for a null GOODS_PRICE in both the comparison
					// and the recorded before value.
					if (item.getPrice() !=null && !item.getPrice().equals("")&&!item.getPrice().equals(String.valueOf(rs.getString("GOODS_PRICE")))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "판매가", String.valueOf(rs.getString("GOODS_PRICE")), item.getPrice());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					// The empty-to-"0" substitution applies only when the incoming value is empty,
					// and the guard on the next line then skips the comparison, so in practice the
					// incoming text is compared as it is.
					String price_consumer = new StringBuilder(String.valueOf(item.getPrice_consumer())).toString().equals("")?"0":new StringBuilder(String.valueOf(item.getPrice_consumer())).toString();
					// The stored consumer price goes through String.valueOf, so a null column is
					// compared and recorded as "null".
					if (item.getPrice_consumer() !=null && !item.getPrice_consumer().equals("")&&!price_consumer.equals(String.valueOf(new StringBuilder(String.valueOf(rs.getString("GOODS_CONSUMER_PRICE"))).toString()))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "소비자가", String.valueOf(rs.getString("GOODS_CONSUMER_PRICE")), item.getPrice_consumer());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				try {
					// Removes every character that is not a Hangul syllable, a digit, an ASCII
					// letter or whitespace, so markup symbols and punctuation do not count:
					// "<p>Hi!</p>" and "<p>Hi</p>" both reduce to "pHip" and are treated as equal.
					String match = "[^가-힣xfe0-9a-zA-Z\\s]";
					// replaceAll runs before the null test, so a null description on either side
					// throws here and the catch leaves this field unrecorded.
					String content = item.getContent().replaceAll(match, "");
					String goods_remarks = rs.getString("GOODS_REMARKS").replaceAll(match, "");
					if (item.getContent() !=null && !item.getContent().equals("")&&!content.equals(goods_remarks)) {
						item.setBaseInfoModify(true);
						// The recorded before and after values are the original, unstripped texts,
						// not the reduced forms used for the comparison.
						jsonStr = this.getDomesinProductChange(jsonStr, "상세설명", rs.getString("GOODS_REMARKS"), item.getContent());
					}
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				String imgs[] = item.getImg();
				// Images are compared only when the item carries a non-empty array; a null or
				// empty array leaves all image columns unchecked.
				if(imgs != null && imgs.length > 0) {
					int img_len = imgs.length;
					try {
						// Slot i of the array is compared with IMG_PATH (for slot 0) or IMG_PATHi,
						// only when the array reaches that slot and the stored column is non-null;
						// with three images only IMG_PATH, IMG_PATH1 and IMG_PATH2 are checked.
						if (img_len>=1 && rs.getString("IMG_PATH") != null && !rs.getString("IMG_PATH").equals(item.getImg()[0])) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "대표이미지", rs.getString("IMG_PATH"), item.getImg()[0]);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try {
						if (img_len>=2 && rs.getString("IMG_PATH1") !=null &&!rs.getString("IMG_PATH1").equals(item.getImg()[1])) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지1", rs.getString("IMG_PATH1"), item.getImg()[1]);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try {
						if (img_len>=3 &&rs.getString("IMG_PATH2") !=null &&!rs.getString("IMG_PATH2").equals(item.getImg()[2])) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지2", rs.getString("IMG_PATH2"), item.getImg()[2]);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
					try 
					{
						if (img_len>=4 && rs.getString("IMG_PATH3") !=null &&!rs.getString("IMG_PATH3").equals(item.getImg()[3])
								) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지3", rs.getString("IMG_PATH3"), item.getImg()[3]);
						}
					} 
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					try 
					{
						if (img_len>=5 &&rs.getString("IMG_PATH4") !=null &&!rs.getString("IMG_PATH4").equals(item.getImg()[4])
								) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지4", rs.getString("IMG_PATH4"), item.getImg()[4]);
						}
					} 
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					try 
					{
						if (img_len>=6 &&rs.getString("IMG_PATH5") !=null && !rs.getString("IMG_PATH5").equals(item.getImg()[5]) 
								) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지5", rs.getString("IMG_PATH5"), item.getImg()[5]);
						}
					} 
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					try 
					{
						if (img_len>=7 &&rs.getString("IMG_PATH6") !=null &&!rs.getString("IMG_PATH6").equals(item.getImg()[6]) 
								) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지6", rs.getString("IMG_PATH6"), item.getImg()[6]);
						}
					} 
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					try 
					{
						if (img_len>=8 &&rs.getString("IMG_PATH7") !=null &&!rs.getString("IMG_PATH7").equals(item.getImg()[7]) 
								) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지7", rs.getString("IMG_PATH7"), item.getImg()[7]);
						}
					} 
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					try 
					{
						if (img_len>=9 &&rs.getString("IMG_PATH8") !=null &&!rs.getString("IMG_PATH8").equals(item.getImg()[8]) 
								) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지8", rs.getString("IMG_PATH8"), item.getImg()[8]);
						}
					} 
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
					try 
					{

						if (img_len>=10 && rs.getString("IMG_PATH9") !=null &&!rs.getString("IMG_PATH9").equals(item.getImg()[9]) 
								) 
						{
							item.setBaseInfoModify(true);
							jsonStr = this.getDomesinProductChange(jsonStr, "이미지9", rs.getString("IMG_PATH9"), item.getImg()[9]);
						}
					} 
					catch (Exception ex) 
					{
						ex.printStackTrace();
					}
				}


				try 
				{
					
					// An option change sets the option flag instead of the base-info flag, which
					// keeps option updates separate from the other fields.
					if (item.getSelect_option() !=null && !item.getSelect_option().equals("") && !item.getSelect_option().equals(rs.getString("SELECT_OPTION"))) 
					{
						item.setOptionModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "옵션", rs.getString("SELECT_OPTION"), item.getSelect_option());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					// Status differences count as a base-info change like the other plain fields.
					if (item.getStatus() !=null && !item.getStatus().equals("") && !item.getStatus().equals(rs.getString("STATUS"))) 
					{
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "상태값", rs.getString("STATUS"), item.getStatus());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}


				try 
				{
					// equals("") is called before the null test, so a null notice value throws and
					// the catch skips that field; null and empty both mean no comparison, and the
					// same holds for notice fields 2 through 22 below.
					if (!item.getGosi1().equals("") && item.getGosi1() != null && !item.getGosi1().equals(rs.getString("PROP_VAL1")) ) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 1", rs.getString("PROP_VAL1"), item.getGosi1());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi2().equals("") && item.getGosi2() != null && !item.getGosi2().equals(rs.getString("PROP_VAL2"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 2", rs.getString("PROP_VAL2"), item.getGosi2());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi3().equals("") && item.getGosi3() != null && !item.getGosi3().equals(rs.getString("PROP_VAL3"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 3", rs.getString("PROP_VAL3"), item.getGosi3());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi4().equals("") && item.getGosi4() != null && !item.getGosi4().equals(rs.getString("PROP_VAL4"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 4", rs.getString("PROP_VAL4"), item.getGosi4());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi5().equals("") && item.getGosi5() != null && !item.getGosi5().equals(rs.getString("PROP_VAL5"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 5", rs.getString("PROP_VAL5"), item.getGosi5());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi6().equals("") && item.getGosi6() != null && !item.getGosi6().equals(rs.getString("PROP_VAL6"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 6", rs.getString("PROP_VAL6"), item.getGosi6());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi7().equals("") && item.getGosi7() != null && !item.getGosi7().equals(rs.getString("PROP_VAL7"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 7", rs.getString("PROP_VAL7"), item.getGosi7());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi8().equals("") && item.getGosi8() != null && !item.getGosi8().equals(rs.getString("PROP_VAL8"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 8", rs.getString("PROP_VAL8"), item.getGosi8());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi9().equals("") && item.getGosi9() != null && !item.getGosi9().equals(rs.getString("PROP_VAL9"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 9", rs.getString("PROP_VAL9"), item.getGosi9());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi10().equals("") && item.getGosi10() != null && !item.getGosi10().equals(rs.getString("PROP_VAL10"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 10", rs.getString("PROP_VAL10"), item.getGosi10());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi11().equals("") && item.getGosi11() != null && !item.getGosi11().equals(rs.getString("PROP_VAL11"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 11", rs.getString("PROP_VAL11"), item.getGosi11());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi12().equals("") && item.getGosi12() != null && !item.getGosi12().equals(rs.getString("PROP_VAL12"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 12", rs.getString("PROP_VAL12"), item.getGosi12());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi13().equals("") && item.getGosi13() != null && !item.getGosi13().equals(rs.getString("PROP_VAL13"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 13", rs.getString("PROP_VAL13"), item.getGosi13());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi14().equals("") && item.getGosi14() != null && !item.getGosi14().equals(rs.getString("PROP_VAL14"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 14", rs.getString("PROP_VAL14"), item.getGosi14());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi15().equals("") && item.getGosi15() != null && !item.getGosi15().equals(rs.getString("PROP_VAL15"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 15", rs.getString("PROP_VAL15"), item.getGosi15());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi16().equals("") && item.getGosi16() != null && !item.getGosi16().equals(rs.getString("PROP_VAL16"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 16", rs.getString("PROP_VAL16"), item.getGosi16());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi17().equals("") && item.getGosi17() != null && !item.getGosi17().equals(rs.getString("PROP_VAL17"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 17", rs.getString("PROP_VAL17"), item.getGosi17());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi18().equals("") && item.getGosi18() != null && !item.getGosi18().equals(rs.getString("PROP_VAL18"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 18", rs.getString("PROP_VAL18"), item.getGosi18());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi19().equals("") && item.getGosi19() != null && !item.getGosi19().equals(rs.getString("PROP_VAL19"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 19", rs.getString("PROP_VAL19"), item.getGosi19());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi20().equals("") && item.getGosi20() != null && !item.getGosi20().equals(rs.getString("PROP_VAL20"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 20", rs.getString("PROP_VAL20"), item.getGosi20());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi21().equals("") && item.getGosi21() != null && !item.getGosi21().equals(rs.getString("PROP_VAL21"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 21", rs.getString("PROP_VAL21"), item.getGosi21());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				try 
				{
					if (!item.getGosi22().equals("") && item.getGosi22() != null && !item.getGosi22().equals(rs.getString("PROP_VAL22"))) {
						item.setBaseInfoModify(true);
						jsonStr = this.getDomesinProductChange(jsonStr, "고시정보 22", rs.getString("PROP_VAL22"), item.getGosi22());
					}
				} 
				catch (Exception ex) 
				{
					ex.printStackTrace();
				}
				
				// An item is left out when the final change text is null or empty; because the
				// text starts from the stored content, a row with non-empty stored content is kept
				// even when no field differs this time.
				if(jsonStr == null || jsonStr.length() == 0) continue;

				// The modify mode and the accumulated JSON are set on the caller's own item
				// object, which is then also placed in the returned list.
				item.setModifyMode(true);
				item.setChange_list(jsonStr);
				list.add(item);
			}
			// Called with no arguments once the rows are read, after the earlier call that took
			// the statement text.
			YDMAStringUtil.Print();
			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
			// Any failure outside the per-field catches, such as a SQL error or a malformed
			// SHOP_CID_INFO, is printed and passed on to the caller, and no partial list is
			// returned.
			throw ex;
		} finally {
			// Runs on both return and throw, so the pooled connection, statement and result set
			// are released in every case.
			DBCPInit.getInstance().freeConnection(connection, pstmt, rs);
		}
	}

	/**
	 * One change record as stored in the JSON list: item is the field label, before the stored
	 * column value and after the incoming item value.
	 */
	private static class DomesinProductChange { 
		private String item;
		private String before;
		private String after;

		/**
		 * Builds a record from its three values; the fields are written directly because the class
		 * declares no setters.
		 */
		public static DomesinProductChange setDomesinProductChange(String item, String before, String after) 
		{
			DomesinProductChange retDto = new DomesinProductChange();
			retDto.item = item;
			retDto.before = before;
			retDto.after = after;
			return retDto;
		}
	}
	// 변경내역 JSON에 항목을 추가하고, 같은 항목이 있으면 교체
	private String getDomesinProductChange(final String modcontents, final String itemName,String before, String after) throws JsonParseException, JsonMappingException, IOException  {
		// Field visibility ANY lets Jackson read and write the private fields item, before and
		// after without getters, and NON_NULL leaves out null values, so a record with a null
		// before is written with only item and after.
		ObjectMapper mapper = new ObjectMapper();
		mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
		mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
		DomesinProductChange change = null;
		// Stays empty if anything below throws, and the empty text then replaces the caller's
		// accumulated change JSON.
		String jsonStr= "";
		try {
			List<DomesinProductChange> changes = new ArrayList<DomesinProductChange>();
			change = DomesinProductChange.setDomesinProductChange(itemName, before, after);
			// Existing records are parsed only when stored content is present; null or empty
			// content starts an empty list.
			if (modcontents != null && !modcontents.equals("")) {
				TypeReference<List<DomesinProductChange>> typeReference = new TypeReference<List<DomesinProductChange>>() {};
				List<DomesinProductChange> list = mapper.readValue(modcontents, typeReference);
				changes.addAll(list);
			}
			// Finds the first non-null record whose label equals itemName, or -1 when none does;
			// null elements in the parsed list are passed over instead of causing an exception.
			int idx = IntStream.range(0, changes.size()).filter(i->Objects.nonNull(changes.get(i))).filter(i -> itemName.equals(changes.get(i).item)).findFirst().orElse(-1);
			// With stored [{"item":"판매가","before":"1000","after":"1200"}] and a new 판매가 change
			// 1000 to 1500, index 0 is replaced and the list keeps one record; a 키워드 change is
			// appended instead, giving two records in their original order.
			if(idx == -1){
				changes.add(change);
			} else {
				changes.set(idx, change);
			}
			mapper.setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			// The whole list, old records included, is written back as one JSON array string.
			jsonStr = mapper.writeValueAsString(changes);
		} catch (Exception e) {
			// Any failure in parsing or writing is printed and the method returns the empty text
			// instead of throwing.
			e.printStackTrace();
		}
		return jsonStr;
	}
	
	/**
	 * Runs the caller's prefix plus a fixed SELECT joined to CTE_PRODLIST for the session's
	 * company and returns one ShopProductDto per joined row, in result order, with no comparison
	 * against incoming items; SQL failures are printed and rethrown.
	 */
	public List<ShopProductDto> setIF_ModifyProductIn(String query) throws Exception {

		String compno = YDMASessonUtil.getCompnoInfo().getCompno();
		List<ShopProductDto> dtolist = new ArrayList<ShopProductDto>();
		Connection connection = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;

		try {
			connection = DBCPInit.getInstance().getConnection();
			StringBuffer sql = new StringBuffer();
			// As in getIF_ModifyProduct, the prefix must define CTE_PRODLIST with an ICODE column
			// for the join to resolve.
			sql.append(query);
			sql.append("\r\n");
			sql.append("SELECT  \r\n");     
			sql.append("PRODSEQ  AS PRODSEQ , \r\n");  
			sql.append("COMPNO  AS COMPNO , \r\n");  
			sql.append("COMPAYNY_GOODS_CD  AS COMPAYNY_GOODS_CD , \r\n");
			sql.append("GOODS_NM  AS GOODS_NM , \r\n");
			sql.append("CLASS_CD1  AS CLASS_CD1 , \r\n");
			sql.append("CLASS_CD2  AS CLASS_CD2 , \r\n");
			sql.append("CLASS_CD3  AS CLASS_CD3 , \r\n");
			sql.append("ORIGIN  AS ORIGIN , \r\n"); 
			sql.append("MAKER  AS MAKER , \r\n");
			sql.append("BRAND_NM  AS BRAND_NM , \r\n");
			sql.append("MODEL_NM  AS MODEL_NM , \r\n");
			sql.append("TAX_YN  AS TAX_YN , \r\n");
			sql.append("DELV_TYPE  AS DELV_TYPE , \r\n");
			sql.append("DELV_COST  AS DELV_COST , \r\n");
			sql.append("GOODS_SEARCH  AS GOODS_SEARCH , \r\n");
			sql.append("GOODS_PRICE  AS GOODS_PRICE , \r\n");
			sql.append("GOODS_CONSUMER_PRICE  AS GOODS_CONSUMER_PRICE , \r\n");
			sql.append("GOODS_REMARKS  AS GOODS_REMARKS , \r\n");
			sql.append("IMG_PATH AS IMG_PATH , \r\n");
			sql.append("IMG_PATH1 AS IMG_PATH1 , \r\n");
			sql.append("IMG_PATH2 AS IMG_PATH2 , \r\n");
			sql.append("IMG_PATH3 AS IMG_PATH3 , \r\n");
			sql.append("IMG_PATH4 AS IMG_PATH4 , \r\n");
			sql.append("IMG_PATH5 AS IMG_PATH5 , \r\n");
			sql.append("IMG_PATH6 AS IMG_PATH6 , \r\n");
			sql.append("IMG_PATH7 AS IMG_PATH7 , \r\n");
			sql.append("IMG_PATH8 AS IMG_PATH8 , \r\n");
			sql.append("IMG_PATH9 AS IMG_PATH9 , \r\n");
			sql.append("SELECT_OPTION  AS SELECT_OPTION , \r\n");
			sql.append("TEXT_OPTION  AS TEXT_OPTION , \r\n");
			sql.append("GOODS_COST  AS GOODS_COST , \r\n");
			sql.append("ISLIMIT  AS ISLIMIT , \r\n");
			sql.append("LIMIT_PRICE  AS LIMIT_PRICE , \r\n");
			sql.append("IS_OVERSEAS  AS IS_OVERSEAS , \r\n");
			sql.append("ADULT  AS ADULT , \r\n");
			sql.append("ISRETURN  AS ISRETURN , \r\n");
			sql.append("ITYPE  AS ITYPE , \r\n");
			sql.append("CHAR_1_NM  AS CHAR_1_NM , \r\n");
			sql.append("CHAR_2_NM  AS CHAR_2_NM , \r\n");
			sql.append("CHAR_2_VAL  AS CHAR_2_VAL , \r\n");
			sql.append("CERT_TYPE  AS CERT_TYPE , \r\n");
			sql.append("CERT  AS CERT , \r\n");
			sql.append("CERTNO  AS CERTNO , \r\n");
			sql.append("STOCK_USE_YN  AS STOCK_USE_YN , \r\n");
			sql.append("OPT_TYPE  AS OPT_TYPE , \r\n");
			sql.append("PROP_EDIT_YN  AS PROP_EDIT_YN , \r\n");
			sql.append("STATUS  AS STATUS , \r\n");
			sql.append("PROP1_CD  AS PROP1_CD , \r\n");
			sql.append("PROP_VAL1  AS PROP_VAL1 , \r\n");
			sql.append("PROP_VAL2  AS PROP_VAL2 , \r\n");
			sql.append("PROP_VAL3  AS PROP_VAL3 , \r\n");
			sql.append("PROP_VAL4  AS PROP_VAL4 , \r\n");
			sql.append("PROP_VAL5  AS PROP_VAL5 , \r\n");
			sql.append("PROP_VAL6  AS PROP_VAL6 , \r\n");
			sql.append("PROP_VAL7  AS PROP_VAL7 , \r\n");
			sql.append("PROP_VAL8  AS PROP_VAL8 , \r\n");
			sql.append("PROP_VAL9  AS PROP_VAL9 , \r\n");
			sql.append("PROP_VAL10  AS PROP_VAL10 , \r\n");
			sql.append("PROP_VAL11  AS PROP_VAL11 , \r\n");
			sql.append("PROP_VAL12  AS PROP_VAL12 , \r\n");
			sql.append("PROP_VAL13  AS PROP_VAL13 , \r\n");
			sql.append("PROP_VAL14  AS PROP_VAL14 , \r\n");
			sql.append("PROP_VAL15  AS PROP_VAL15 , \r\n");
			sql.append("PROP_VAL16  AS PROP_VAL16 , \r\n");
			sql.append("PROP_VAL17  AS PROP_VAL17 , \r\n");
			sql.append("PROP_VAL18  AS PROP_VAL18 , \r\n");
			sql.append("PROP_VAL19  AS PROP_VAL19 , \r\n");
			sql.append("PROP_VAL20  AS PROP_VAL20 , \r\n");
			sql.append("PROP_VAL21  AS PROP_VAL21 , \r\n");
			sql.append("PROP_VAL22  AS PROP_VAL22 , \r\n");
			sql.append("ShopSendStatus  AS ShopSendStatus , \r\n");
			sql.append("ShopModifyContent  AS ShopModifyContent , \r\n");
			sql.append("SELFMOD_NO  AS SELFMOD_NO  \r\n");
			sql.append("  FROM  shopprodinfo AS A  \r\n");                
			sql.append("   INNER JOIN  CTE_PRODLIST AS B  \r\n");
			sql.append("  ON A.COMPAYNY_GOODS_CD = B.ICODE \r\n");
			sql.append("  WHERE COMPNO=? ");

			// The whole text, prefix included, is uppercased before it is prepared, exactly as in
			// getIF_ModifyProduct.
			pstmt = connection.prepareStatement(sql.toString().toUpperCase());
			// Binds the company number read from the session at the start of the method to the
			// single COMPNO placeholder.
			pstmt.setString(1, compno);

			YDMAStringUtil.Print("[getShopProductInList]"+pstmt.toString());
			rs = pstmt.executeQuery();

			ShopProductDto dto = null;
			// A fresh DTO is built for every row, so no values carry over from one row to the
			// next, and an empty result gives an empty list.
			while(rs.next()){
				// Each column is copied as a string with no conversion or null handling, so null
				// columns arrive as null DTO values.
				dto = new ShopProductDto();
				dto.setCompno(rs.getString("COMPNO"));
				dto.setProdseq(rs.getString("PRODSEQ"));
				dto.setCompayny_goods_cd(rs.getString("COMPAYNY_GOODS_CD"));
				dto.setClass_cd1(rs.getString("CLASS_CD1"));
				dto.setClass_cd2(rs.getString("CLASS_CD2"));
				dto.setClass_cd3(rs.getString("CLASS_CD3"));
				dto.setGoods_nm(rs.getString("GOODS_NM"));
				dto.setGoods_search(rs.getString("GOODS_SEARCH"));
				dto.setModel_nm(rs.getString("MODEL_NM"));
				dto.setBrand_nm(rs.getString("BRAND_NM"));
				dto.setSelect_option(rs.getString("SELECT_OPTION"));
				dto.setText_option(rs.getString("TEXT_OPTION"));
				dto.setGoods_cost(rs.getString("GOODS_COST"));
				dto.setIslimit(rs.getString("ISLIMIT"));
				dto.setLimit_price(rs.getString("LIMIT_PRICE"));
				dto.setIs_overseas(rs.getString("IS_OVERSEAS"));
				dto.setAdult(rs.getString("ADULT"));
				dto.setIsreturn(rs.getString("ISRETURN"));
				dto.setItype(rs.getString("ITYPE"));
				dto.setChar_1_nm(rs.getString("CHAR_1_NM"));
				dto.setChar_2_nm(rs.getString("CHAR_2_NM"));
				dto.setChar_2_val(rs.getString("CHAR_2_VAL"));
				dto.setCert_type(rs.getString("CERT_TYPE"));
				dto.setCert(rs.getString("CERT"));
				dto.setCertno(rs.getString("CERTNO"));
				dto.setStock_use_yn(rs.getString("STOCK_USE_YN"));
				dto.setOpt_type(rs.getString("OPT_TYPE"));
				dto.setProp_edit_yn(rs.getString("PROP_EDIT_YN"));
				dto.setMaker(rs.getString("MAKER"));
				dto.setOrigin(rs.getString("ORIGIN"));
				dto.setStatus(rs.getString("STATUS"));
				dto.setTax_yn(rs.getString("TAX_YN"));
				dto.setDelv_type(rs.getString("DELV_TYPE"));
				dto.setDelv_cost(rs.getString("DELV_COST"));
				dto.setGoods_price(rs.getString("GOODS_PRICE"));
				dto.setGoods_consumer_price(rs.getString("GOODS_CONSUMER_PRICE"));
				dto.setImg_path(rs.getString("IMG_PATH"));
				dto.setImg_path1(rs.getString("IMG_PATH1"));
				dto.setImg_path2(rs.getString("IMG_PATH2"));
				dto.setImg_path3(rs.getString("IMG_PATH3"));
				dto.setImg_path4(rs.getString("IMG_PATH4"));
				dto.setImg_path5(rs.getString("IMG_PATH5"));
				dto.setImg_path6(rs.getString("IMG_PATH6"));
				dto.setImg_path7(rs.getString("IMG_PATH7"));
				dto.setImg_path8(rs.getString("IMG_PATH8"));
				dto.setImg_path9(rs.getString("IMG_PATH9"));
				dto.setGoods_remarks(rs.getString("GOODS_REMARKS"));
				dto.setProp1_cd(rs.getString("PROP1_CD"));
				dto.setProp_val1(rs.getString("PROP_VAL1"));
				dto.setProp_val2(rs.getString("PROP_VAL2"));
				dto.setProp_val3(rs.getString("PROP_VAL3"));
				dto.setProp_val4(rs.getString("PROP_VAL4"));
				dto.setProp_val5(rs.getString("PROP_VAL5"));
				dto.setProp_val6(rs.getString("PROP_VAL6"));
				dto.setProp_val7(rs.getString("PROP_VAL7"));
				dto.setProp_val8(rs.getString("PROP_VAL8"));
				dto.setProp_val9(rs.getString("PROP_VAL9"));
				dto.setProp_val10(rs.getString("PROP_VAL10"));
				dto.setProp_val11(rs.getString("PROP_VAL11"));
				dto.setProp_val12(rs.getString("PROP_VAL12"));
				dto.setProp_val13(rs.getString("PROP_VAL13"));
				dto.setProp_val14(rs.getString("PROP_VAL14"));
				dto.setProp_val15(rs.getString("PROP_VAL15"));
				dto.setProp_val16(rs.getString("PROP_VAL16"));
				dto.setProp_val17(rs.getString("PROP_VAL17"));
				dto.setProp_val18(rs.getString("PROP_VAL18"));
				dto.setProp_val19(rs.getString("PROP_VAL19"));
				dto.setProp_val20(rs.getString("PROP_VAL20"));
				dto.setProp_val21(rs.getString("PROP_VAL21"));
				dto.setProp_val22(rs.getString("PROP_VAL22"));
				dto.setProp_val22(rs.getString("PROP_VAL22"));
				// These labels are uppercase to match the uppercased aliases, though JDBC column
				// label lookup ignores case either way.
				dto.setShopmodifycontent(rs.getString("SHOPMODIFYCONTENT"));
				dto.setSendstats(rs.getString("SHOPSENDSTATUS"));
				dto.setSelfmod_no(rs.getString("SELFMOD_NO"));

				dtolist.add(dto);
			}
			// Returned inside the try, so the finally block still releases the connection before
			// the caller receives the list.
			return dtolist;
		}catch(Exception ex){
			ex.printStackTrace();
			throw ex;
		}finally{
			// Releases the pooled connection, statement and result set whether the method returns
			// or throws.
			DBCPInit.getInstance().freeConnection(connection,pstmt,rs);
		}
	}

}
