package com.qualevex.mlink.tot.ui;
import com.qualevex.mlink.shop.common.IShopFunnShopDataListener;
import java.util.List;
import java.util.Map;
import javax.swing.JDialog;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import org.eclipse.swt.widgets.Shell;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.remote.SessionId;

/**
 * Dialog for FUNN shop products. Holds the shared state of the dialog, its
 * singleton accessor, and the XML data model for FUNN product lists with
 * their CDATA-wrapping adapter.
 */
public class ProductFunnShopDialog extends JDialog {

	// Wraps each value in a CDATA section when marshalling; unmarshalling passes it through.
	static final class AdaptorCDATA extends XmlAdapter<String, String> {
		/**
		 * The returned text becomes a real CDATA section only if the marshaller writes it
		 * unescaped. With JAXB's default character escaping, the markers come out as &lt;![CDATA[
		 * and similar entities. A value containing "]]>" closes the section at that point. A null
		 * value would concatenate to the literal text null inside the section.
		 */
		@Override
		public String marshal(String v) throws Exception {
			return "<![CDATA[" + v + "]]>";
		}

		/**
		 * No unwrapping is needed because the XML parser removes CDATA delimiters before JAXB sees
		 * the text. Reading and writing stay symmetric only as long as marshal adds nothing else.
		 */
		@Override
		public String unmarshal(String v) throws Exception {
			return v;
		}
	}

	/**
	 * Shared across the whole process and null until something assigns it. get() returns it as is,
	 * so callers must handle null.
	 */
	static ProductFunnShopDialog instance = null;

	Shell shell;

	/**
	 * Static, so every dialog instance sees the same value, and it persists after a dialog is
	 * gone. Null until assigned.
	 */
	static String token = null;

	/**
	 * Null until a browser session is started. Code using it must check for null first.
	 */
	ChromeDriver driver = null;

	/**
	 * Together with sessionId, both null until a login has been captured. They describe the same
	 * browser session as driver and are only meaningful together with it.
	 */
	Map<String, String> loginCookies = null;
	SessionId sessionId = null;

	IShopFunnShopDataListener iShopFunnShopDataListener;

	/**
	 * Performs no creation or locking and returns whatever instance currently holds, including
	 * null.
	 */
	public static ProductFunnShopDialog get() {
		return instance;
	}


	/**
	 * Root of a product-list document. FIELD access means the list field is bound, not the getter
	 * and setter pair.
	 */
	@XmlRootElement(name = "Funn")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class FunnProducts {

		/**
		 * Each repeated FUNNProduct element under Funn becomes one list entry, with no wrapper
		 * element in between. The field is null until a setter or unmarshalling assigns it.
		 */
		@XmlElement(name = "FUNNProduct")
		private List<FunnProduct> funnProduct = null;

		public List<FunnProduct> getFunnProduct() { return funnProduct;	}
		public void setFunnProduct(List<FunnProduct> funnProduct) {	this.funnProduct = funnProduct;	}
	}


	/**
	 * Also a root element, so a single product can be marshalled or unmarshalled on its own,
	 * outside a Funn list. FIELD access binds every annotated private field directly, so getters
	 * and setters play no part in the XML mapping.
	 */
	@XmlRootElement(name = "FUNNProduct")
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class FunnProduct {
		/**
		 * Every element name is matched case-sensitively against the incoming XML. Renaming a
		 * field is harmless, but changing the name attribute breaks binding for existing
		 * documents. Elements missing from the input leave their field null.
		 */
		@XmlElement(name="GoodsCode")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsCode;

		public String getGoodsCode() { return GoodsCode;	}
		public void setGoodsCode(String goodsCode) {	GoodsCode = goodsCode;	}

		@XmlElement(name="GoodsTitle")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsTitle;

		public String getGoodsTitle() { return GoodsTitle;	}
		public void setGoodsTitle(String goodsTitle) {	GoodsTitle = goodsTitle;	}

		@XmlElement(name="GoodsOption")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsOption;

		public String getGoodsOption() { return GoodsOption;	}
		public void setGoodsOption(String goodsOption) {	GoodsOption = goodsOption;	}

		/**
		 * Ten fixed image slots, each optional. There is no list, so an eleventh image has nowhere
		 * to go.
		 */
		@XmlElement(name="GoodsImage1")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage1;

		public String getGoodsImage1() { return GoodsImage1;	}
		public void setGoodsImage1(String goodsImage1) {	GoodsImage1 = goodsImage1;	}

		@XmlElement(name="GoodsImage2")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage2;

		public String getGoodsImage2() { return GoodsImage2;	}
		public void setGoodsImage2(String goodsImage2) {	GoodsImage2 = goodsImage2;	}

		@XmlElement(name="GoodsImage3")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage3;

		public String getGoodsImage3() { return GoodsImage3;	}
		public void setGoodsImage3(String goodsImage3) {	GoodsImage3 = goodsImage3;	}

		@XmlElement(name="GoodsImage4")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage4;

		public String getGoodsImage4() { return GoodsImage4;	}
		public void setGoodsImage4(String goodsImage4) {	GoodsImage4 = goodsImage4;	}

		@XmlElement(name="GoodsImage5")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage5;

		public String getGoodsImage5() { return GoodsImage5;	}
		public void setGoodsImage5(String goodsImage5) {	GoodsImage5 = goodsImage5;	}

		@XmlElement(name="GoodsImage6")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage6;

		public String getGoodsImage6() { return GoodsImage6;	}
		public void setGoodsImage6(String goodsImage6) {	GoodsImage6 = goodsImage6;	}

		@XmlElement(name="GoodsImage7")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage7;

		public String getGoodsImage7() { return GoodsImage7;	}
		public void setGoodsImage7(String goodsImage7) {	GoodsImage7 = goodsImage7;	}

		@XmlElement(name="GoodsImage8")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage8;

		public String getGoodsImage8() { return GoodsImage8;	}
		public void setGoodsImage8(String goodsImage8) {	GoodsImage8 = goodsImage8;	}

		@XmlElement(name="GoodsImage9")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage9;

		public String getGoodsImage9() { return GoodsImage9;	}
		public void setGoodsImage9(String goodsImage9) {	GoodsImage9 = goodsImage9;	}

		@XmlElement(name="GoodsImage10")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsImage10;

		public String getGoodsImage10() { return GoodsImage10;	}
		public void setGoodsImage10(String goodsImage10) {	GoodsImage10 = goodsImage10;	}

		@XmlElement (name="DealerCompany")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String DealerCompany;

		public String getDealerCompany() { return DealerCompany;	}
		public void setDealerCompany(String dealerCompany) {	DealerCompany = dealerCompany;	}

		@XmlElement (name="DealerClass")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String DealerClass;

		public String getDealerClass() { return DealerClass;	}
		public void setDealerClass(String dealerClass) {	DealerClass = dealerClass;	}

		@XmlElement (name="SaleChannelType")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String SaleChannelType;

		public String getSaleChannelType() { return SaleChannelType;	}
		public void setSaleChannelType(String saleChannelType) {	SaleChannelType = saleChannelType;	}

		@XmlElement (name="SaleType")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String SaleType;

		public String getSaleType() { return SaleType;	}
		public void setSaleType(String saleType) {	SaleType = saleType;	}

		@XmlElement (name="BuyNotice")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String BuyNotice;

		public String getBuyNotice() { return BuyNotice;	}
		public void setBuyNotice(String buyNotice) {	BuyNotice = buyNotice;	}

		@XmlElement (name="GoodsTax")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsTax;

		public String getGoodsTax() { return GoodsTax;	}
		public void setGoodsTax(String goodsTax) {	GoodsTax = goodsTax;	}

		@XmlElement (name="AmountLimit")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String AmountLimit;

		public String getAmountLimit() { return AmountLimit;	}
		public void setAmountLimit(String amountLimit) {	AmountLimit = amountLimit;	}

		/**
		 * Stock, prices, fees, tax and limits are all kept as raw strings, and no numeric parsing
		 * happens here. An empty element yields "", while an absent element yields null, and
		 * callers must tell the two apart.
		 */
		@XmlElement (name="Stock")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Stock;

		public String getStock() { return Stock;	}
		public void setStock(String stock) {	Stock = stock;	}

		@XmlElement (name="PriceType")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String PriceType;

		public String getPriceType() { return PriceType;	}
		public void setPriceType(String priceType) {	PriceType = priceType;	}

		@XmlElement (name="Price")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Price;

		public String getPrice() { return Price;	}
		public void setPrice(String price) {	Price = price;	}

		@XmlElement (name="FollowPrice")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String FollowPrice;

		public String getFollowPrice() { return FollowPrice;	}
		public void setFollowPrice(String followPrice) {	FollowPrice = followPrice;	}

		@XmlElement (name="MarketPrice")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String MarketPrice;

		public String getMarketPrice() { return MarketPrice;	}
		public void setMarketPrice(String marketPrice) {	MarketPrice = marketPrice;	}

		@XmlElement (name="DeliveryMethod")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String DeliveryMethod;

		public String getDeliveryMethod() { return DeliveryMethod;	}
		public void setDeliveryMethod(String deliveryMethod) {	DeliveryMethod = deliveryMethod;	}

		@XmlElement (name="DeliveryFee")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String DeliveryFee;

		public String getDeliveryFee() { return DeliveryFee;	}
		public void setDeliveryFee(String deliveryFee) {	DeliveryFee = deliveryFee;	}

		@XmlElement (name="ReturnDelivery")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String ReturnDelivery;

		public String getReturnDelivery() { return ReturnDelivery;	}
		public void setReturnDelivery(String returnDelivery) {	ReturnDelivery = returnDelivery;	}

		@XmlElement (name="OneWayReturnFee")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String OneWayReturnFee;

		public String getOneWayReturnFee() {return OneWayReturnFee;	}

		/**
		 * From here on the fields have no accessors. JAXB still fills and writes them through
		 * field access, but Java code in this class cannot read or set them.
		 */
		@XmlElement (name="RoundReturnFee")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String RoundReturnFee;

		@XmlElement (name="KeyWord")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String KeyWord;

		@XmlElement (name="Brand")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Brand;

		@XmlElement (name="Maker")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String Maker;

		@XmlElement (name="PlaceOfOrigin")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String PlaceOfOrigin;

		@XmlElement (name="FunnCategoryCode")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String FunnCategoryCode;

		@XmlElement (name="FunnCategory")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String FunnCategory;

		/**
		 * Upper-case element names are matched as written, like every other element.
		 */
		@XmlElement (name="GMARKETCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GMARKETCATEGORY;

		@XmlElement (name="AUCTIONCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String AUCTIONCATEGORY;

		@XmlElement (name="STCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String STCATEGORY;

		@XmlElement (name="INTERPARKCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String INTERPARKCATEGORY;

		@XmlElement (name="SHOPNCATEGORY")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String SHOPNCATEGORY;

		@XmlElement (name="GoodsContent")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsContent;

		/**
		 * Element names here mix cases ("code" lowercase, "Name" capitalized), and they must be
		 * kept exactly as written to match the documents.
		 */
		@XmlElement (name="GoodsNotice_code")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_code;

		@XmlElement (name="GoodsNotice_Name")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Name;

		/**
		 * Title and detail come in numbered pairs from 1 to 26. Slots absent from the input stay
		 * null, so a product with three notice entries fills only pairs 1 to 3.
		 */
		@XmlElement (name="GoodsNotice_Title1")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title1;

		@XmlElement (name="GoodsNotice_detail1")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail1;

		@XmlElement (name="GoodsNotice_Title2")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title2;

		@XmlElement (name="GoodsNotice_detail2")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail2;

		@XmlElement (name="GoodsNotice_Title3")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title3;

		@XmlElement (name="GoodsNotice_detail3")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail3;

		@XmlElement (name="GoodsNotice_Title4")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title4;

		@XmlElement (name="GoodsNotice_detail4")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail4;

		@XmlElement (name="GoodsNotice_Title5")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title5;

		@XmlElement (name="GoodsNotice_detail5")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail5;

		@XmlElement (name="GoodsNotice_Title6")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title6;

		@XmlElement (name="GoodsNotice_detail6")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail6;

		@XmlElement (name="GoodsNotice_Title7")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title7;

		@XmlElement (name="GoodsNotice_detail7")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail7;

		@XmlElement (name="GoodsNotice_Title8")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title8;

		@XmlElement (name="GoodsNotice_detail8")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail8;

		@XmlElement (name="GoodsNotice_Title9")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title9;

		@XmlElement (name="GoodsNotice_detail9")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail9;

		@XmlElement (name="GoodsNotice_Title10")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title10;

		@XmlElement (name="GoodsNotice_detail10")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail10;

		@XmlElement (name="GoodsNotice_Title11")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title11;

		@XmlElement (name="GoodsNotice_detail11")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail11;

		@XmlElement (name="GoodsNotice_Title12")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title12;

		@XmlElement (name="GoodsNotice_detail12")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail12;

		@XmlElement (name="GoodsNotice_Title13")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title13;

		@XmlElement (name="GoodsNotice_detail13")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail13;

		@XmlElement (name="GoodsNotice_Title14")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title14;

		@XmlElement (name="GoodsNotice_detail14")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail14;

		@XmlElement (name="GoodsNotice_Title15")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title15;

		@XmlElement (name="GoodsNotice_detail15")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail15;

		@XmlElement (name="GoodsNotice_Title16")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title16;

		@XmlElement (name="GoodsNotice_detail16")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail16;

		@XmlElement (name="GoodsNotice_Title17")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title17;

		@XmlElement (name="GoodsNotice_detail17")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail17;

		@XmlElement (name="GoodsNotice_Title18")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title18;

		@XmlElement (name="GoodsNotice_detail18")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail18;

		@XmlElement (name="GoodsNotice_Title19")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title19;

		@XmlElement (name="GoodsNotice_detail19")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail19;

		@XmlElement (name="GoodsNotice_Title20")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title20;

		@XmlElement (name="GoodsNotice_detail20")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail20;

		@XmlElement (name="GoodsNotice_Title21")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title21;

		@XmlElement (name="GoodsNotice_detail21")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail21;

		@XmlElement (name="GoodsNotice_Title22")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title22;

		@XmlElement (name="GoodsNotice_detail22")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail22;

		@XmlElement (name="GoodsNotice_Title23")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title23;

		@XmlElement (name="GoodsNotice_detail23")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail23;

		@XmlElement (name="GoodsNotice_Title24")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title24;

		@XmlElement (name="GoodsNotice_detail24")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail24;

		@XmlElement (name="GoodsNotice_Title25")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title25;

		@XmlElement (name="GoodsNotice_detail25")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail25;

		@XmlElement (name="GoodsNotice_Title26")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_Title26;

		@XmlElement (name="GoodsNotice_detail26")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String GoodsNotice_detail26;

		/**
		 * Dates are plain strings with no format check or conversion in this class.
		 */
		@XmlElement (name="RegDate")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String RegDate;

		@XmlElement (name="UpdateDate")
		@XmlJavaTypeAdapter(AdaptorCDATA.class)
		private String UpdateDate;

	}


}
