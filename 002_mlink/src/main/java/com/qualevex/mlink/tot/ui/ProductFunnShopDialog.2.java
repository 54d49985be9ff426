package com.qualevex.mlink.tot.ui;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.qualevex.mlink.shop.dao.ProductResultDto;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Dialog whose static nested types carry product data; close() acts on the single dialog held in
 * the static field instance.
 */
public class ProductFunnShopDialog extends JDialog {
	
	/**
	 * Bound to the XML element FUNNProduct, matched case-sensitively, so the class name plays no
	 * part. The class is static so JAXB can build it through its implicit no-argument constructor
	 * without an enclosing dialog.
	 */
	@XmlRootElement(name = "FUNNProduct")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class FunnProduct {
	
		/**
		 * With field access, JAXB reads and writes the fields directly; these accessors serve Java
		 * callers only and do not change the XML mapping.
		 */
		public void setOneWayReturnFee(String oneWayReturnFee) {
			OneWayReturnFee = oneWayReturnFee;
		}
		public String getRoundReturnFee() {
			return RoundReturnFee;
		}
		public void setRoundReturnFee(String roundReturnFee) {
			RoundReturnFee = roundReturnFee;
		}
		public String getKeyWord() {
			return KeyWord;
		}
		public void setKeyWord(String keyWord) {
			KeyWord = keyWord;
		}
		public String getBrand() {
			return Brand;
		}
		public void setBrand(String brand) {
			Brand = brand;
		}
		public String getMaker() {
			return Maker;
		}
		public void setMaker(String maker) {
			Maker = maker;
		}
		public String getPlaceOfOrigin() {
			return PlaceOfOrigin;
		}
		public void setPlaceOfOrigin(String placeOfOrigin) {
			PlaceOfOrigin = placeOfOrigin;
		}
		public String getFunnCategoryCode() {
			return FunnCategoryCode;
		}
		public void setFunnCategoryCode(String funnCategoryCode) {
			FunnCategoryCode = funnCategoryCode;
		}
		public String getFunnCategory() {
			return FunnCategory;
		}
		public void setFunnCategory(String funnCategory) {
			FunnCategory = funnCategory;
		}
		public String getGMARKETCATEGORY() {
			return GMARKETCATEGORY;
		}
		public void setGMARKETCATEGORY(String gMARKETCATEGORY) {
			GMARKETCATEGORY = gMARKETCATEGORY;
		}
		public String getAUCTIONCATEGORY() {
			return AUCTIONCATEGORY;
		}
		public void setAUCTIONCATEGORY(String aUCTIONCATEGORY) {
			AUCTIONCATEGORY = aUCTIONCATEGORY;
		}
		public String getSTCATEGORY() {
			return STCATEGORY;
		}
		public void setSTCATEGORY(String sTCATEGORY) {
			STCATEGORY = sTCATEGORY;
		}
		public String getINTERPARKCATEGORY() {
			return INTERPARKCATEGORY;
		}
		public void setINTERPARKCATEGORY(String iNTERPARKCATEGORY) {
			INTERPARKCATEGORY = iNTERPARKCATEGORY;
		}
		public String getSHOPNCATEGORY() {
			return SHOPNCATEGORY;
		}
		public void setSHOPNCATEGORY(String sHOPNCATEGORY) {
			SHOPNCATEGORY = sHOPNCATEGORY;
		}
		public String getGoodsContent() {
			return GoodsContent;
		}
		public void setGoodsContent(String goodsContent) {
			GoodsContent = goodsContent;
		}
		public String getGoodsNotice_code() {
			return GoodsNotice_code;
		}
		public void setGoodsNotice_code(String goodsNotice_code) {
			GoodsNotice_code = goodsNotice_code;
		}
		public String getGoodsNotice_Name() {
			return GoodsNotice_Name;
		}
		public void setGoodsNotice_Name(String goodsNotice_Name) {
			GoodsNotice_Name = goodsNotice_Name;
		}
		public String getGoodsNotice_Title1() {
			return GoodsNotice_Title1;
		}
		public void setGoodsNotice_Title1(String goodsNotice_Title1) {
			GoodsNotice_Title1 = goodsNotice_Title1;
		}
		public String getGoodsNotice_detail1() {
			return GoodsNotice_detail1;
		}
		public void setGoodsNotice_detail1(String goodsNotice_detail1) {
			GoodsNotice_detail1 = goodsNotice_detail1;
		}
		public String getGoodsNotice_Title2() {
			return GoodsNotice_Title2;
		}
		public void setGoodsNotice_Title2(String goodsNotice_Title2) {
			GoodsNotice_Title2 = goodsNotice_Title2;
		}
		public String getGoodsNotice_detail2() {
			return GoodsNotice_detail2;
		}
		public void setGoodsNotice_detail2(String goodsNotice_detail2) {
			GoodsNotice_detail2 = goodsNotice_detail2;
		}
		public String getGoodsNotice_Title3() {
			return GoodsNotice_Title3;
		}
		public void setGoodsNotice_Title3(String goodsNotice_Title3) {
			GoodsNotice_Title3 = goodsNotice_Title3;
		}
		public String getGoodsNotice_detail3() {
			return GoodsNotice_detail3;
		}
		public void setGoodsNotice_detail3(String goodsNotice_detail3) {
			GoodsNotice_detail3 = goodsNotice_detail3;
		}
		public String getGoodsNotice_Title4() {
			return GoodsNotice_Title4;
		}
		public void setGoodsNotice_Title4(String goodsNotice_Title4) {
			GoodsNotice_Title4 = goodsNotice_Title4;
		}
		public String getGoodsNotice_detail4() {
			return GoodsNotice_detail4;
		}
		public void setGoodsNotice_detail4(String goodsNotice_detail4) {
			GoodsNotice_detail4 = goodsNotice_detail4;
		}
		public String getGoodsNotice_Title5() {
			return GoodsNotice_Title5;
		}
		public void setGoodsNotice_Title5(String goodsNotice_Title5) {
			GoodsNotice_Title5 = goodsNotice_Title5;
		}
		public String getGoodsNotice_detail5() {
			return GoodsNotice_detail5;
		}
		public void setGoodsNotice_detail5(String goodsNotice_detail5) {
			GoodsNotice_detail5 = goodsNotice_detail5;
		}
		public String getGoodsNotice_Title6() {
			return GoodsNotice_Title6;
		}
		public void setGoodsNotice_Title6(String goodsNotice_Title6) {
			GoodsNotice_Title6 = goodsNotice_Title6;
		}
		public String getGoodsNotice_detail6() {
			return GoodsNotice_detail6;
		}
		public void setGoodsNotice_detail6(String goodsNotice_detail6) {
			GoodsNotice_detail6 = goodsNotice_detail6;
		}
		public String getGoodsNotice_Title7() {
			return GoodsNotice_Title7;
		}
		public void setGoodsNotice_Title7(String goodsNotice_Title7) {
			GoodsNotice_Title7 = goodsNotice_Title7;
		}
		public String getGoodsNotice_detail7() {
			return GoodsNotice_detail7;
		}
		public void setGoodsNotice_detail7(String goodsNotice_detail7) {
			GoodsNotice_detail7 = goodsNotice_detail7;
		}
		public String getGoodsNotice_Title8() {
			return GoodsNotice_Title8;
		}
		public void setGoodsNotice_Title8(String goodsNotice_Title8) {
			GoodsNotice_Title8 = goodsNotice_Title8;
		}
		public String getGoodsNotice_detail8() {
			return GoodsNotice_detail8;
		}
		public void setGoodsNotice_detail8(String goodsNotice_detail8) {
			GoodsNotice_detail8 = goodsNotice_detail8;
		}
		public String getGoodsNotice_Title9() {
			return GoodsNotice_Title9;
		}
		public void setGoodsNotice_Title9(String goodsNotice_Title9) {
			GoodsNotice_Title9 = goodsNotice_Title9;
		}
		public String getGoodsNotice_detail9() {
			return GoodsNotice_detail9;
		}
		public void setGoodsNotice_detail9(String goodsNotice_detail9) {
			GoodsNotice_detail9 = goodsNotice_detail9;
		}
		public String getGoodsNotice_Title10() {
			return GoodsNotice_Title10;
		}
		public void setGoodsNotice_Title10(String goodsNotice_Title10) {
			GoodsNotice_Title10 = goodsNotice_Title10;
		}
		public String getGoodsNotice_detail10() {
			return GoodsNotice_detail10;
		}
		public void setGoodsNotice_detail10(String goodsNotice_detail10) {
			GoodsNotice_detail10 = goodsNotice_detail10;
		}
		public String getGoodsNotice_Title11() {
			return GoodsNotice_Title11;
		}
		public void setGoodsNotice_Title11(String goodsNotice_Title11) {
			GoodsNotice_Title11 = goodsNotice_Title11;
		}
		public String getGoodsNotice_detail11() {
			return GoodsNotice_detail11;
		}
		public void setGoodsNotice_detail11(String goodsNotice_detail11) {
			GoodsNotice_detail11 = goodsNotice_detail11;
		}
		public String getGoodsNotice_Title12() {
			return GoodsNotice_Title12;
		}
		public void setGoodsNotice_Title12(String goodsNotice_Title12) {
			GoodsNotice_Title12 = goodsNotice_Title12;
		}
		public String getGoodsNotice_detail12() {
			return GoodsNotice_detail12;
		}
		public void setGoodsNotice_detail12(String goodsNotice_detail12) {
			GoodsNotice_detail12 = goodsNotice_detail12;
		}
		public String getGoodsNotice_Title13() {
			return GoodsNotice_Title13;
		}
		public void setGoodsNotice_Title13(String goodsNotice_Title13) {
			GoodsNotice_Title13 = goodsNotice_Title13;
		}
		public String getGoodsNotice_detail13() {
			return GoodsNotice_detail13;
		}
		public void setGoodsNotice_detail13(String goodsNotice_detail13) {
			GoodsNotice_detail13 = goodsNotice_detail13;
		}
		public String getGoodsNotice_Title14() {
			return GoodsNotice_Title14;
		}
		public void setGoodsNotice_Title14(String goodsNotice_Title14) {
			GoodsNotice_Title14 = goodsNotice_Title14;
		}
		public String getGoodsNotice_detail14() {
			return GoodsNotice_detail14;
		}
		public void setGoodsNotice_detail14(String goodsNotice_detail14) {
			GoodsNotice_detail14 = goodsNotice_detail14;
		}
		public String getGoodsNotice_Title15() {
			return GoodsNotice_Title15;
		}
		public void setGoodsNotice_Title15(String goodsNotice_Title15) {
			GoodsNotice_Title15 = goodsNotice_Title15;
		}
		public String getGoodsNotice_detail15() {
			return GoodsNotice_detail15;
		}
		public void setGoodsNotice_detail15(String goodsNotice_detail15) {
			GoodsNotice_detail15 = goodsNotice_detail15;
		}
		public String getGoodsNotice_Title16() {
			return GoodsNotice_Title16;
		}
		public void setGoodsNotice_Title16(String goodsNotice_Title16) {
			GoodsNotice_Title16 = goodsNotice_Title16;
		}
		public String getGoodsNotice_detail16() {
			return GoodsNotice_detail16;
		}
		public void setGoodsNotice_detail16(String goodsNotice_detail16) {
			GoodsNotice_detail16 = goodsNotice_detail16;
		}
		public String getGoodsNotice_Title17() {
			return GoodsNotice_Title17;
		}
		public void setGoodsNotice_Title17(String goodsNotice_Title17) {
			GoodsNotice_Title17 = goodsNotice_Title17;
		}
		public String getGoodsNotice_detail17() {
			return GoodsNotice_detail17;
		}
		public void setGoodsNotice_detail17(String goodsNotice_detail17) {
			GoodsNotice_detail17 = goodsNotice_detail17;
		}
		public String getGoodsNotice_Title18() {
			return GoodsNotice_Title18;
		}
		public void setGoodsNotice_Title18(String goodsNotice_Title18) {
			GoodsNotice_Title18 = goodsNotice_Title18;
		}
		public String getGoodsNotice_detail18() {
			return GoodsNotice_detail18;
		}
		public void setGoodsNotice_detail18(String goodsNotice_detail18) {
			GoodsNotice_detail18 = goodsNotice_detail18;
		}
		public String getGoodsNotice_Title19() {
			return GoodsNotice_Title19;
		}
		public void setGoodsNotice_Title19(String goodsNotice_Title19) {
			GoodsNotice_Title19 = goodsNotice_Title19;
		}
		public String getGoodsNotice_detail19() {
			return GoodsNotice_detail19;
		}
		public void setGoodsNotice_detail19(String goodsNotice_detail19) {
			GoodsNotice_detail19 = goodsNotice_detail19;
		}
		public String getGoodsNotice_Title20() {
			return GoodsNotice_Title20;
		}
		public void setGoodsNotice_Title20(String goodsNotice_Title20) {
			GoodsNotice_Title20 = goodsNotice_Title20;
		}
		public String getGoodsNotice_detail20() {
			return GoodsNotice_detail20;
		}
		public void setGoodsNotice_detail20(String goodsNotice_detail20) {
			GoodsNotice_detail20 = goodsNotice_detail20;
		}
		public String getGoodsNotice_Title21() {
			return GoodsNotice_Title21;
		}
		public void setGoodsNotice_Title21(String goodsNotice_Title21) {
			GoodsNotice_Title21 = goodsNotice_Title21;
		}
		public String getGoodsNotice_detail21() {
			return GoodsNotice_detail21;
		}
		public void setGoodsNotice_detail21(String goodsNotice_detail21) {
			GoodsNotice_detail21 = goodsNotice_detail21;
		}
		public String getGoodsNotice_Title22() {
			return GoodsNotice_Title22;
		}
		public void setGoodsNotice_Title22(String goodsNotice_Title22) {
			GoodsNotice_Title22 = goodsNotice_Title22;
		}
		public String getGoodsNotice_detail22() {
			return GoodsNotice_detail22;
		}
		public void setGoodsNotice_detail22(String goodsNotice_detail22) {
			GoodsNotice_detail22 = goodsNotice_detail22;
		}
		public String getGoodsNotice_Title23() {
			return GoodsNotice_Title23;
		}
		public void setGoodsNotice_Title23(String goodsNotice_Title23) {
			GoodsNotice_Title23 = goodsNotice_Title23;
		}
		public String getGoodsNotice_detail23() {
			return GoodsNotice_detail23;
		}
		public void setGoodsNotice_detail23(String goodsNotice_detail23) {
			GoodsNotice_detail23 = goodsNotice_detail23;
		}
		public String getGoodsNotice_Title24() {
			return GoodsNotice_Title24;
		}
		public void setGoodsNotice_Title24(String goodsNotice_Title24) {
			GoodsNotice_Title24 = goodsNotice_Title24;
		}
		public String getGoodsNotice_detail24() {
			return GoodsNotice_detail24;
		}
		public void setGoodsNotice_detail24(String goodsNotice_detail24) {
			GoodsNotice_detail24 = goodsNotice_detail24;
		}
		public String getGoodsNotice_Title25() {
			return GoodsNotice_Title25;
		}
		public void setGoodsNotice_Title25(String goodsNotice_Title25) {
			GoodsNotice_Title25 = goodsNotice_Title25;
		}
		public String getGoodsNotice_detail25() {
			return GoodsNotice_detail25;
		}
		public void setGoodsNotice_detail25(String goodsNotice_detail25) {
			GoodsNotice_detail25 = goodsNotice_detail25;
		}
		public String getGoodsNotice_Title26() {
			return GoodsNotice_Title26;
		}
		public void setGoodsNotice_Title26(String goodsNotice_Title26) {
			GoodsNotice_Title26 = goodsNotice_Title26;
		}
		public String getGoodsNotice_detail26() {
			return GoodsNotice_detail26;
		}
		public void setGoodsNotice_detail26(String goodsNotice_detail26) {
			GoodsNotice_detail26 = goodsNotice_detail26;
		}
		public String getRegDate() {
			return RegDate;
		}
		public void setRegDate(String regDate) {
			RegDate = regDate;
		}
		public String getUpdateDate() {
			return UpdateDate;
		}
		public void setUpdateDate(String updateDate) {
			UpdateDate = updateDate;
		}
	
		@XmlElement(name = "OneWayReturnFee")	
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String OneWayReturnFee;
	
		@XmlElement(name = "RoundReturnFee")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String RoundReturnFee;
	
		@XmlElement(name = "KeyWord")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String KeyWord;
	
		@XmlElement(name = "Brand")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Brand;
	
		@XmlElement(name = "Maker")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Maker;
	
		@XmlElement(name = "PlaceOfOrigin")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String PlaceOfOrigin;
	
		@XmlElement(name = "FunnCategoryCode")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String FunnCategoryCode;
	
		@XmlElement(name = "FunnCategory")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String FunnCategory;
	
		/**
		 * The marketplace category fields keep their upper-case names, and the element names must
		 * match the input exactly.
		 */
		@XmlElement(name = "GMARKETCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GMARKETCATEGORY;
	
		@XmlElement(name = "AUCTIONCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String AUCTIONCATEGORY;
	
		@XmlElement(name = "STCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String STCATEGORY;
	
		@XmlElement(name = "INTERPARKCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String INTERPARKCATEGORY;
	
		@XmlElement(name = "SHOPNCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String SHOPNCATEGORY;
	
		@XmlElement(name = "GoodsContent")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsContent;
		
		/**
		 * GoodsNotice_code and GoodsNotice_Name head a run of numbered pairs in which Title n goes
		 * with detail n. The mixed casing of Title and detail is part of the element names and
		 * must be kept as is.
		 */
		@XmlElement(name = "GoodsNotice_code")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_code;
	
		@XmlElement(name = "GoodsNotice_Name")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Name;
	
		@XmlElement(name = "GoodsNotice_Title1")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title1;
	
		@XmlElement(name = "GoodsNotice_detail1")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail1;
	
		@XmlElement(name = "GoodsNotice_Title2")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title2;
	
		@XmlElement(name = "GoodsNotice_detail2")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail2;
	
		@XmlElement(name = "GoodsNotice_Title3")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title3;
	
		@XmlElement(name = "GoodsNotice_detail3")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail3;
	
		@XmlElement(name = "GoodsNotice_Title4")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title4;
	
		@XmlElement(name = "GoodsNotice_detail4")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail4;
	
		@XmlElement(name = "GoodsNotice_Title5")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title5;
	
		@XmlElement(name = "GoodsNotice_detail5")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail5;
	
		@XmlElement(name = "GoodsNotice_Title6")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title6;
	
		@XmlElement(name = "GoodsNotice_detail6")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail6;
	
		@XmlElement(name = "GoodsNotice_Title7")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title7;
	
		@XmlElement(name = "GoodsNotice_detail7")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail7;
	}
	
	public static class CategoryProduct {
		@JsonProperty("key")
		private String key;
		@JsonProperty("name")
		private String name;
		@JsonProperty("fullName")
		private String fullName;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getFullName() {
			return fullName;
		}

		public void setFullName(String fullName) {
			this.fullName = fullName;
		}

	}
	
	// Disposes the shared dialog on the event thread after a one-second pause.
	public static void close() throws InvocationTargetException, InterruptedException {
		// invokeLater queues the task and returns at once, so the caller goes on before the dialog
		// is gone.
		SwingUtilities.invokeLater(new Runnable(){

			@Override
			public void run() {
				try {
					// This pause runs on the event thread, so painting and input for the whole
					// application wait out the full second.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					// An interrupt only cuts the pause short; the dispose below still runs.
					e.printStackTrace();
				}
				// Requires a non-null instance. A second close() queued before a new dialog is
				// stored finds null here.
				instance.dispose();
		        // Cleared so the disposed dialog can no longer be reached through instance.
		        instance = null;
			}
		});
	}
	
	/**
	 * Starts null; readers must check for null before use.
	 */
	Map<String, String> parameters = null;
	
	/**
	 * Keyed by String, so a repeated key replaces the earlier result. HashMap is unsynchronized,
	 * and use from more than one thread needs outside locking.
	 */
	Map<String, ProductResultDto> resultProdList = new HashMap<String, ProductResultDto>();
	
	/**
	 * Starts null; there is no executor until one is assigned.
	 */
	ExecutorService executorService = null;
}
